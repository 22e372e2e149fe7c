/*
 * JPA container that hangs under a PublicMO and owns one each of the VLAN current entry,
 * rpMauEntry, rpJackEntry and ifJackEntry through cascading one-to-one links. Saving or deleting
 * it therefore saves or deletes those children. The children hold the foreign keys, and each is
 * linked by setting its own parent field.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.Mdot1qVlanCurrentEntry;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**<b>Managed Object Name</b>: DOT3-MAU-MGT-MIB:MsnmpDot3MauMgt<p>
 * Holds the auto-discovered DOT3-MAU-MGT-MIB entries
 * (rpMauEntry, rpJackEntry, ifJackEntry) and the VLAN current entry
 */

@Entity
public class MsnmpDot3MauMgt extends MObject{
	/**Logger for this class*/
	private static final Log log = LogFactory.getLog(MsnmpDot3MauMgt.class );
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * mappedBy "parent" makes this the inverse side, so assigning this field alone does not store
	 * the link. The child's parent must point here for the link to be saved.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qVlanCurrentEntry vlanCurrentEntry;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MrpMauEntry rpMauEntry;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MrpJackEntry rpJackEntry;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MifJackEntry ifJackEntry;
    
    
    //default constructor
    public MsnmpDot3MauMgt(){
    	
    }
    
    
    public MsnmpDot3MauMgt(PublicMO parent){
    	this.parent = parent;
    }
    
    
    @Override
    public PublicMO getParent() {
        return parent;
    }

    public void setParent(PublicMO parent) {
        this.parent = parent;
    }

}
