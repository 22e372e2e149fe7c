/*
 * Maps one dot1agCfmStackEntry row onto a JPA entity tied one-to-one to an Mdot1agCfmObject. Its
 * four index parts are not SNMP columns: setSnmpIndex splits the dotted row index and stores them
 * in plain fields. Columns 5 to 8 are annotated fields exposed through getters only.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.111.2.802.1.1.8.1.1.1.1", oidType=1, desc="dot1agCfmStackEntry")
public class Mdot1agCfmStackEntry extends MObject{
	private static final Log log = LogFactory.getLog(Mdot1agCfmStackEntry.class);

	/**
	 * One-to-one here, whereas the card-owned entries in this package use many-to-one.
	 */
	@OneToOne
    @JoinColumn
	private Mdot1agCfmObject parent;
	
	/**
	 * Filled by setSnmpIndex from the row index. The setters below can overwrite them, and the
	 * next setSnmpIndex call replaces them again.
	 */
	private Integer dot1agCfmStackifIndex;	
	private Integer dot1agCfmStackVlanIdOrNone;
	private Integer dot1agCfmStackMdLevel;	
	private Integer dot1agCfmStackDirection;

	
	//Start -common attributes
	
	@SNMP(oid="5",desc = "dot1agCfmStackMdIndex")
	private Long AgCfmStackMdIndex;
	
	/**
	 * Columns 5 to 8 have no setters, so no code in this class writes them.
	 */
	@SNMP(oid="6",desc = "dot1agCfmStackMaIndex")
	private Long AgCfmStackMaIndex;
	
	@SNMP(oid="7",desc = "dot1agCfmStackMepId")
	private Long AgCfmStackMepId;
	
	@SNMP(oid="8",desc = "dot1agCfmStackMacAddress")
	private String AgCfmStackMacAddress;
	
	//End -common attributes

	public Mdot1agCfmStackEntry(){
	}
	
	@SuppressWarnings("static-access")
	public Mdot1agCfmStackEntry(Mdot1agCfmObject parent){
		this.parent=parent;
	}

	@Override
	public Mdot1agCfmObject getParent() {
		return parent;
	}

	public void setParent(Mdot1agCfmObject parent) {
		this.parent = parent;
	}

	public Long getAgCfmStackMdIndex() {
		return AgCfmStackMdIndex;
	}

	public Long getAgCfmStackMaIndex() {
		return AgCfmStackMaIndex;
	}

	public Long getAgCfmStackMepId() {
		return AgCfmStackMepId;
	}

	public String getAgCfmStackMacAddress() {
		return AgCfmStackMacAddress;
	}
	
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		// A null index skips parsing and leaves the four fields at their previous values.
		if(snmpIndex!=null)
		{
			// index layout: ifIndex.vlanIdOrNone.mdLevel.direction
			String index[]=snmpIndex.split("\\.");
			dot1agCfmStackifIndex=Integer.parseInt(index[0]);
			dot1agCfmStackVlanIdOrNone=Integer.parseInt(index[1]);
			dot1agCfmStackMdLevel=Integer.parseInt(index[2]);
			dot1agCfmStackDirection=Integer.parseInt(index[3]);
		}
	}

	public Integer getDot1agCfmStackDirection() {
		return dot1agCfmStackDirection;
	}

	public void setDot1agCfmStackDirection(Integer dot1agCfmStackDirection) {
		this.dot1agCfmStackDirection = dot1agCfmStackDirection;
	}

	public Integer getDot1agCfmStackifIndex() {
		return dot1agCfmStackifIndex;
	}

	public void setDot1agCfmStackifIndex(Integer dot1agCfmStackifIndex) {
		this.dot1agCfmStackifIndex = dot1agCfmStackifIndex;
	}

	public Integer getDot1agCfmStackMdLevel() {
		return dot1agCfmStackMdLevel;
	}

	public void setDot1agCfmStackMdLevel(Integer dot1agCfmStackMdLevel) {
		this.dot1agCfmStackMdLevel = dot1agCfmStackMdLevel;
	}

	public Integer getDot1agCfmStackVlanIdOrNone() {
		return dot1agCfmStackVlanIdOrNone;
	}

	public void setDot1agCfmStackVlanIdOrNone(Integer dot1agCfmStackVlanIdOrNone) {
		this.dot1agCfmStackVlanIdOrNone = dot1agCfmStackVlanIdOrNone;
	}
}
