/*
 * Persistent row of the CFM default maintenance domain table under an Mdot1agCfmObject, with the
 * status, level, MHF creation and ID permission columns mapped through @SNMP. The component ID and
 * primary VID that key the row are parsed from the SNMP index rather than fetched. Unlike the
 * card-level entries in this package, it has a one-to-one parent and does not override
 * getSnmpContext.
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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.2.4.1", oidType=1, desc="dot1agCfmDefaultMdEntry")
public class Mdot1agCfmDefaultMdEntry extends MObject {
	private static final Log log = LogFactory
			.getLog(Mdot1agCfmDefaultMdEntry.class);

	@OneToOne
	@JoinColumn
	private Mdot1agCfmObject parent;

	private Integer dot1agCfmDefaultMdComponentId;
	private Integer dot1agCfmDefaultMdPrimaryVid;
		
	@SNMP(oid = "3", desc="dot1agCfmDefaultMdStatus")
	private Integer AgCfmDefaultMdStatus;

	@SNMP(oid = "4", desc="dot1agCfmDefaultMdLevel")	
	private Integer AgCfmDefaultMdLevel;	
	
	@SNMP(oid = "5", desc="dot1agCfmDefaultMdMhfCreation")	
	private Integer AgCfmDefaultMdMhfCreation;	

	@SNMP(oid = "6", desc="dot1agCfmDefaultMdIdPermission")			
	private Integer AgCfmDefaultMdIdPermission;	


	/**
	 * JPA needs this no-arg constructor to build instances when loading rows; the other
	 * constructor attaches the parent in one step.
	 */
	public Mdot1agCfmDefaultMdEntry() {
		super();
	}

	public Mdot1agCfmDefaultMdEntry(Mdot1agCfmObject dot1agCfmObject) {
		this.parent = dot1agCfmObject;
	}
	
	@Override
	public Mdot1agCfmObject getParent() {
		return parent;
	}
	public void setParent(Mdot1agCfmObject parent) {
		this.parent = parent;
	}
	
	public Integer getAgCfmDefaultMdStatus() {
		return AgCfmDefaultMdStatus;
	}

	public Integer getAgCfmDefaultMdLevel() {
		return AgCfmDefaultMdLevel;
	}
	public void setAgCfmDefaultMdLevel(Integer agCfmDefaultMdLevel) {
		AgCfmDefaultMdLevel = agCfmDefaultMdLevel;
	}
	public Integer getAgCfmDefaultMdMhfCreation() {
		return AgCfmDefaultMdMhfCreation;
	}
	public void setAgCfmDefaultMdMhfCreation(Integer agCfmDefaultMdMhfCreation) {
		AgCfmDefaultMdMhfCreation = agCfmDefaultMdMhfCreation;
	}
	public Integer getAgCfmDefaultMdIdPermission() {
		return AgCfmDefaultMdIdPermission;
	}
	public void setAgCfmDefaultMdIdPermission(Integer agCfmDefaultMdIdPermission) {
		AgCfmDefaultMdIdPermission = agCfmDefaultMdIdPermission;
	}

	/**
	 * Example: "1.100" gives component ID 1 and primary VID 100. An index with fewer than two
	 * dot-separated parts, or with a non-numeric first or second part, throws after
	 * super.setSnmpIndex has already stored the new index, and the key fields keep their old
	 * values.
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if(snmpIndex != null){
			 String[] indexs = snmpIndex.split("\\.");  		
		     dot1agCfmDefaultMdComponentId = Integer.parseInt(indexs[0]);  
			 dot1agCfmDefaultMdPrimaryVid = Integer.parseInt(indexs[1]);
		}
	}

}
