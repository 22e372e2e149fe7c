/*
 * JPA entity for one DOT3-MAU-MGT-MIB rpJackEntry row. It holds the jack type under SNMP column 2
 * and is linked one-to-one to the MsnmpDot3MauMgt that cascades all operations to it.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**<b>Managed Object Name</b>: DOT3-MAU-MGT-MIB:MrpJackEntry<p>
 * This class is used for 1.3.6.1.2.1.26.1.2.1
 * */

@Entity
@SNMP(oid = "1.3.6.1.2.1.26.1.2.1", oidType =1, desc = "rpJackEntry")
public class MrpJackEntry extends MObject {
	/**Loger for this class*/
	private static final Log log = LogFactory.getLog(MrpJackEntry.class);
	
	/**
	 * This is the owning side of the link, and MsnmpDot3MauMgt's rpJackEntry field is mapped by
	 * it. The association is saved only when this parent is set.
	 */
	@OneToOne
	@JoinColumn
	private MsnmpDot3MauMgt parent;
	
	@SNMP(oid = "2", desc = "rpJackType")
	private Integer RpJackType;
	
	public MrpJackEntry(){
		
	}
	
	public MrpJackEntry(MsnmpDot3MauMgt parent){
		this.parent = parent;
	}
	
	@Override
    public MsnmpDot3MauMgt getParent() {
        return parent;
    }

    public void setParent(MsnmpDot3MauMgt parent) {
        this.parent = parent;
    }
    
    public Integer getrpJackType(){
    	return RpJackType;
    }
	

}
