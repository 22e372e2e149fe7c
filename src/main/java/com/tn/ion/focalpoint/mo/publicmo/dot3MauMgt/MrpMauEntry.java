/*
 * JPA entity for one DOT3-MAU-MGT-MIB rpMauEntry row under an MsnmpDot3MauMgt. Its SNMP-tagged
 * columns hold the group, port and MAU indexes, the MAU type and status, media and jabber states,
 * and three counters. Status is the only field with a setter, and the rest are exposed through
 * getters alone.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**<b>Managed Object Name</b>: DOT3-MAU-MGT-MIB:MrpMauEntry<p>
 * This class is used for 1.3.6.1.2.1.26.1.1.1 
 */

@Entity
@SNMP(oid = "1.3.6.1.2.1.26.1.1.1", oidType =1, desc = "rpMauEntry")
public class MrpMauEntry extends MObject {
	/**Loger for this class*/
	private static final Log log = LogFactory.getLog(MrpMauEntry.class);
	
	/**
	 * This is the owning side of the one-to-one, and the parent's rpMauEntry field is mapped by
	 * it. The parent's cascade persists and removes this row along with the parent.
	 */
	@OneToOne
	@JoinColumn
	private MsnmpDot3MauMgt parent;
	
	/**
	 * The index fields for SNMP columns 1 to 3 are plain nullable Integers, and nothing here
	 * checks that they are set or unique.
	 */
	@SNMP(oid = "1", desc = "rpMauGroupIndex")
	private Integer GroupIndex;
	
	@SNMP(oid = "2", desc = "rpMauPortIndex")
	private Integer PortIndex;
	
	@SNMP(oid = "3", desc = "rpMauGroupIndex")
	private Integer RpMauIndex;
	
	@SNMP(oid = "4", desc = "rpMauType")
	private Integer RpMauType;
	
	@SNMP(oid = "5", desc = "rpMauStatus")
	private Integer RpMauStatus;
	
	@SNMP(oid = "6", desc = "rpMauMediaAvailable")
	private Integer RpMauMediaAvailable;
	
	/**
	 * Counters use Long so that an unsigned 32-bit value above Integer.MAX_VALUE still fits.
	 */
	@SNMP(oid = "7", desc = "rpMauMediaAvailableStateExits")
	private Long RpMauMediaAvailableStateExits;
	
	@SNMP(oid = "8", desc = "rpMauJabberState")
	private Integer RpMauJabberState;
	
	@SNMP(oid = "9", desc = "rpMauJabberingStateEnters")
	private Long RpMauJabberingStateEnters;
	
	@SNMP(oid = "10", desc = "rpMauFalseCarriers")
	private Long RpMauFalseCarriers;

	public MrpMauEntry(){
		
	}
	
	public MrpMauEntry(MsnmpDot3MauMgt parent){
		this.parent = parent;
	}
	
	@Override
    public MsnmpDot3MauMgt getParent() {
        return parent;
    }

    public void setParent(MsnmpDot3MauMgt parent) {
        this.parent = parent;
    }
    
    public Integer getGroupIndex(){
    	return GroupIndex;
    }

	
	public Integer getPortIndex(){
		return PortIndex;
	}
	
	public Integer getrpMauIndex(){
    	return RpMauIndex;
    }
    
    public Integer getRpMauType(){
    	return RpMauType;
    }
    
    public Integer getRpMauStatus(){
    	return RpMauStatus;
    }
    
    /**
     * Accepts any Integer, including null, without checking it.
     */
    public void setRpMauStatus(Integer rpMauStatus){
    	this.RpMauStatus = rpMauStatus;
    }

	
	public Integer getRpMauMediaAvailable(){
	   return RpMauMediaAvailable;
	 }
	  
	public Long getRpMauMediaAvailableStateExits(){
	  return RpMauMediaAvailableStateExits;
	}
	
	
	public Integer getRpMauJabberState(){
	  return RpMauJabberState;
	}
	  
	public Long getRpMauJabberingStateEnters(){
	  return RpMauJabberingStateEnters;
	}
	
	public Long getRpMauFalseCarriers(){
		   return RpMauFalseCarriers;
		 }
}
