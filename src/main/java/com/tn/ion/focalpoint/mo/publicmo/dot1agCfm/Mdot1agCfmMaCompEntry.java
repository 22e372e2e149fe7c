/*
 * Maps one row of the dot1agCfmMaCompEntry SNMP table onto a JPA entity owned by an IonMCard.
 * setSnmpIndex keeps the row's index in the base class and parses its first dot-separated part
 * into the component id. The parent card's own index becomes the SNMP context. The static helpers
 * return the editable, row status and permission fields as plain strings, so they must track any
 * renaming of those fields.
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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.2.1", oidType = 1, desc = "dot1agCfmMaCompEntry")
public class Mdot1agCfmMaCompEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMaCompEntry.class);

	/**
	 * Many entries can point to one card, and the join column links each row to it. getSnmpContext
	 * depends on this being set.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	private Integer dot1agCfmMaComponentId;
	@SNMP(oid = "2", desc = "dot1agCfmMaCompPrimaryVlanId", setType = 2)
	private Integer AgCfmMaCompPrimaryVlanId;

	@SNMP(oid = "3", desc = "dot1agCfmMaCompMhfCreation", setType = 2)
	private Integer AgCfmMaCompMhfCreation;

	@SNMP(oid = "4", desc = "dot1agCfmMaCompIdPermission", setType = 2)
	private Integer AgCfmMaCompIdPermission;

	@SNMP(oid = "5", desc = "dot1agCfmMaCompNumberOfVids", setType = 2)
	private Integer AgCfmMaCompNumberOfVids;
	
	@SNMP(oid = "6", desc = "dot1agCfmMaCompRowStatus", setType = 2)
	private Integer AgCfmMaCompRowStatus;

	/***************************************************************
	 * service method 
	 ***************************************************************/
	public Mdot1agCfmMaCompEntry() {
		super();
	}

	public Mdot1agCfmMaCompEntry(IonMCard parent) {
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
	public Integer getAgCfmMaCompPrimaryVlanId() {
		return AgCfmMaCompPrimaryVlanId;
	}

	public void setAgCfmMaCompPrimaryVlanId(Integer agCfmMaCompPrimaryVlanId) {
		AgCfmMaCompPrimaryVlanId = agCfmMaCompPrimaryVlanId;
	}

	public Integer getAgCfmMaCompMhfCreation() {
		return AgCfmMaCompMhfCreation;
	}

	public void setAgCfmMaCompMhfCreation(Integer agCfmMaCompMhfCreation) {
		AgCfmMaCompMhfCreation = agCfmMaCompMhfCreation;
	}

	public Integer getAgCfmMaCompIdPermission() {
		return AgCfmMaCompIdPermission;
	}

	public void setAgCfmMaCompIdPermission(Integer agCfmMaCompIdPermission) {
		AgCfmMaCompIdPermission = agCfmMaCompIdPermission;
	}

	public Integer getAgCfmMaCompNumberOfVids() {
		return AgCfmMaCompNumberOfVids;
	}
	
	public Integer getAgCfmMaCompRowStatus() {
		return AgCfmMaCompRowStatus;
	}

	public void setAgCfmMaCompRowStatus(Integer agCfmMaCompRowStatus) {
		AgCfmMaCompRowStatus = agCfmMaCompRowStatus;
	}
	
	/**
	 * Stores the index first, then takes part 0 of the dot-split string, so "3.7" gives component
	 * id 3. A null index leaves the id as it was, and a non-numeric first part throws
	 * NumberFormatException.
	 */
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex != null) {
			String[] idx = snmpIndex.split("\\.");
			this.dot1agCfmMaComponentId = Integer.parseInt(idx[0]);
		}
	}
	/**
	 * Because parent is declared as IonMCard, the instanceof test fails only when parent is null,
	 * and then no context is returned.
	 */
	public String getSnmpContext() {
		if (this.parent instanceof IonMCard)
			return this.parent.getSnmpIndex();
		else {
			return null;
		}
	}

	public Integer getDot1agCfmMaComponentId() {
		return this.dot1agCfmMaComponentId;
	}

	public void setDot1agCfmMaComponentId(Integer dot1agCfmMaComponentId) {
		this.dot1agCfmMaComponentId = dot1agCfmMaComponentId;
	}
	
	/**
	 * These strings must match the field names exactly as declared, including the leading capital
	 * A.
	 */
	public static String[] getEditableFields() {
		return new String[]{"AgCfmMaCompIdPermission", "AgCfmMaCompPrimaryVlanId"};
	}
	
	public static String getRowStatusField() {
		return "AgCfmMaCompRowStatus";
	}
	
	public static String getPermissionField() {
		return "AgCfmMaCompIdPermission";
	}
	
}
