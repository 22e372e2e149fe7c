/*
 * JPA entity for one DOT3-MAU-MGT-MIB ifMauEntry row attached to an IonMPort. It covers MAU
 * identity and type, status, media availability, jabber state and false-carrier counters, each
 * tagged with its SNMP column. All fields but one are exposed read-only, and only the default MAU
 * type has a setter.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**<b>Managed Object Name</b>: DOT3-MAU-MGT-MIB:MIfMauEntry<p>
 * This class is used for 1.3.6.1.2.1.26.2.1.1
 * */ 

@Entity
@SNMP(oid = "1.3.6.1.2.1.26.2.1.1", oidType =1, desc = "ifMauEntry")
public class MifMauEntry extends MObject {
	/**Logger for this class*/
	private static final Log log = LogFactory.getLog(MifMauEntry.class);
	
	/**
	 * This link is many-to-one, unlike the auto-negotiation entry's one-to-one link, so a single
	 * port may own several MAU entries.
	 */
	@ManyToOne
	@JoinColumn
    private IonMPort parent;
	
	@SNMP(oid = "1", desc = "ifMauIfIndex")
	private Integer IfMauIfIndex;
	
	@SNMP(oid = "2", desc = "ifMauIndex")
	private Integer IfMauIndex;
	
	@SNMP(oid = "3", desc = "ifMauType")
	private Integer IfMauType;
	
	@SNMP(oid = "4", desc = "ifMauStatus")
	private Integer IfMauStatus;
	
	@SNMP(oid = "5", desc = "ifMauMediaAvailable")
	private Integer IfMauMediaAvailable;
	
	/**
	 * State-exit counts, state-enter counts and false carriers use Long, whose range covers
	 * unsigned 32-bit counter values that an int cannot hold.
	 */
	@SNMP(oid = "6", desc = "ifMauMediaAvailableStateExits")
	private Long IfMauMediaAvailableStateExits;
	
	@SNMP(oid = "7", desc = "ifMauJabberState")
	private Integer IfMauJabberState;
	
	@SNMP(oid = "8", desc = "ifMauJabberingStateEnters")
	private Long IfMauJabberingStateEnters;
	
	@SNMP(oid = "9", desc = "ifMauFalseCarriers")
	private Long IfMauFalseCarriers;
	
	@SNMP(oid = "11", desc = "ifMauDefaultType")
	private Integer IfMauDefaultType;
	
	@SNMP(oid = "12", desc = "ifMauAutoNegSupported")
	private Integer IfMauAutoNegSupported;
	
	@SNMP(oid = "13", desc = "ifMauTypeListBits")
	private Integer IfMauTypeListBits;
	
	/**
	 * Uses BigDecimal rather than Long so that a 64-bit unsigned counter above Long.MAX_VALUE
	 * (9223372036854775807) still fits without turning negative.
	 */
	@SNMP(oid = "14", desc = "ifMauHCFalseCarriers")
	private BigDecimal IfMauHCFalseCarriers;
	
	public MifMauEntry(){
		
	}
	
	/**
	 * Sets only the parent, so every SNMP field starts as null.
	 */
	public MifMauEntry(IonMPort parent){
		this.parent = parent;
	}
	
	@Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }
    
    /**
     * Getters return boxed values, so a field that was never filled holds null, and unboxing it
     * into an int throws NullPointerException.
     */
    public Integer getIfMauIfIndex(){
    	return IfMauIfIndex;
    }

	
    public Integer getIfMauIndex(){
    	return IfMauIndex;
    }
    
    public Integer getIfMauType(){
    	return IfMauType;
    }
    
    public Integer getIfMauStatus(){
    	return IfMauStatus;
    }

	
    public Integer getIfMauMediaAvailable(){
    	return IfMauMediaAvailable;
    }
    
    public Long getIfMauMediaAvailableStateExits(){
    	return IfMauMediaAvailableStateExits;
    }

	
    public Integer getIfMauJabberState(){
    	return IfMauJabberState;
    }
    
    public Long getIfMauJabberingStateEnters(){
    	return IfMauJabberingStateEnters;
    }

	
    public Long getIfMauFalseCarriers(){
    	return IfMauFalseCarriers;
    }
    
    public Integer getIfMauDefaultType(){
    	return IfMauDefaultType;
    }
    
    /**
     * Stores the value as given, including null, and applies no range check.
     */
    public void setIfMauDefaultType(Integer IfMauDefaultType){
    	this.IfMauDefaultType = IfMauDefaultType;
    }
    

	
    public Integer getIfMauAutoNegSupported(){
    	return IfMauAutoNegSupported;
    }
    
    public Integer getIfMauTypeListBits(){
    	return IfMauTypeListBits;
    }

	
    public BigDecimal getIfMauHCFalseCarriers(){
    	return IfMauHCFalseCarriers;
    }
}
