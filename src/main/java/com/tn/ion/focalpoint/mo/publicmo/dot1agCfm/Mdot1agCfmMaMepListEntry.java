/*
 * Maps one row of the dot1agCfmMaMepListEntry SNMP table onto a JPA entity under an IonMCard,
 * holding only its row status. The MEP list identifier is not read as a column; setSnmpIndex
 * parses it from the third part of the SNMP index. The parent card's index serves as the SNMP
 * context.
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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.3.1", oidType = 1, desc = "dot1agCfmMaMepListEntry")
public class Mdot1agCfmMaMepListEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMaMepListEntry.class);

	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	private Integer dot1agCfmMaMepListIdentifier;
	
	@SNMP(oid = "2", desc = "dot1agCfmMaMepListRowStatus", setType = 2)
	private Integer AgCfmMaMepListRowStatus;
	
	public Mdot1agCfmMaMepListEntry() {
		super();
	}

	public Mdot1agCfmMaMepListEntry(IonMCard parent) {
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
	
	public Integer getAgCfmMaMepListRowStatus() {
		return AgCfmMaMepListRowStatus;
	}

	public void setAgCfmMaMepListRowStatus(Integer agCfmMaMepListRowStatus) {
		AgCfmMaMepListRowStatus = agCfmMaMepListRowStatus;
	}
	
	/**
	 * Takes part 2 of the dot-split index, so "2.5.10" gives identifier 10. An index with fewer
	 * than three parts throws ArrayIndexOutOfBoundsException, and null leaves the identifier
	 * untouched.
	 */
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex != null) {
			String[] idx = snmpIndex.split("\\.");
			this.dot1agCfmMaMepListIdentifier = Integer.parseInt(idx[2]);
		}
	}
	
	public String getSnmpContext() {
		if (this.parent instanceof IonMCard)
			return this.parent.getSnmpIndex();
		else {
			return null;
		}
	}
	
	/**
	 * Returns the row status field's name exactly as declared, for code that addresses the field
	 * by name, so a rename must be mirrored here.
	 */
	public static String getMaMepStatus(){
		return "AgCfmMaMepListRowStatus";
	}

	public Integer getDot1agCfmMaMepListIdentifier() {
		return dot1agCfmMaMepListIdentifier;
	}

	public void setDot1agCfmMaMepListIdentifier(Integer dot1agCfmMaMepListIdentifier) {
		this.dot1agCfmMaMepListIdentifier = dot1agCfmMaMepListIdentifier;
	}

}
