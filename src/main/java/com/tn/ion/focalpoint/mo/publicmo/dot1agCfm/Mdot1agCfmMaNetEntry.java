/*
 * Maps one row of the dot1agCfmMaNetEntry SNMP table onto a JPA entity owned by an IonMCard: an
 * MA's format, name, CCM interval and row status. setSnmpIndex keeps the full index in the base
 * class and pulls the MA index from its second part. getSnmpContext supplies the parent card's
 * index. The static helpers expose field names as plain strings that must match the declared
 * names.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.1.1", oidType = 1, desc = "dot1agCfmMaNetEntry")
public class Mdot1agCfmMaNetEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMaNetEntry.class);

	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	/**
	 * Filled from part 1 of the SNMP index, not from an SNMP column.
	 */
	private Integer dot1agCfmMaIndex;
	@SNMP(oid = "2", desc = "dot1agCfmMaNetFormat", setType = 2)
	private Integer AgCfmMaNetFormat;

	@SNMP(oid = "3", desc = "dot1agCfmMaNetName", setType = 2)
	private String AgCfmMaNetName;

	@SNMP(oid = "4", desc = "dot1agCfmMaNetCcmInterval", setType = 2)
	private Integer AgCfmMaNetCcmInterval;

	@SNMP(oid = "5", desc = "dot1agCfmMaNetRowStatus", setType = 2)
	private Integer AgCfmMaNetRowStatus;

	/***************************************************************
	 * service method 
	 ***************************************************************/
	public Mdot1agCfmMaNetEntry() {
		super();
	}

	public Mdot1agCfmMaNetEntry(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	/***************************************************************
	 * getter / setter method 
	 ***************************************************************/
	public Integer getAgCfmMaNetFormat() {
		return AgCfmMaNetFormat;
	}

	public void setAgCfmMaNetFormat(Integer agCfmMaNetFormat) {
		AgCfmMaNetFormat = agCfmMaNetFormat;
	}

	public String getAgCfmMaNetName() {
		return AgCfmMaNetName;
	}

	public void setAgCfmMaNetName(String agCfmMaNetName) {
		AgCfmMaNetName = agCfmMaNetName;
	}

	public Integer getAgCfmMaNetCcmInterval() {
		return AgCfmMaNetCcmInterval;
	}

	public void setAgCfmMaNetCcmInterval(Integer agCfmMaNetCcmInterval) {
		AgCfmMaNetCcmInterval = agCfmMaNetCcmInterval;
	}

	public Integer getAgCfmMaNetRowStatus() {
		return AgCfmMaNetRowStatus;
	}

	public void setAgCfmMaNetRowStatus(Integer agCfmMaNetRowStatus) {
		AgCfmMaNetRowStatus = agCfmMaNetRowStatus;
	}
	
	/**
	 * Part 0 is skipped and part 1 is used, so "2.5" gives MA index 5. A one-part index such as
	 * "2" throws ArrayIndexOutOfBoundsException, and a null index leaves the field unchanged.
	 */
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex != null) {
			String[] idx = snmpIndex.split("\\.");
			this.dot1agCfmMaIndex = Integer.parseInt(idx[1]);
		}
	}
	
	/**
	 * Returns null only when no parent card is set, since parent is declared as IonMCard.
	 */
	public String getSnmpContext() {
		if (this.parent instanceof IonMCard)
			return this.parent.getSnmpIndex();
		else {
			return null;
		}
	}

	public Integer getDot1agCfmMaIndex() {
		return this.dot1agCfmMaIndex;
	}

	public void setDot1agCfmMaIndex(Integer dot1agCfmMaIndex) {
		this.dot1agCfmMaIndex = dot1agCfmMaIndex;
	}
	
	/**
	 * Only the name and CCM interval are offered for editing; format and row status are left out.
	 */
	public static String[] getEditFields() {
		return new String[]{"AgCfmMaNetName", "AgCfmMaNetCcmInterval"};
	}
	
	public static String getMaNetRowStatusField(){
		return "AgCfmMaNetRowStatus";
	}
	
	/**
	 * This is the same string listed in getEditFields, so both must change together if the field
	 * is renamed.
	 */
	public static String getMaNetCcmIntervalField(){
		return "AgCfmMaNetCcmInterval";
	}
}
