/*
 * Maps one row of the dot1agCfmMdEntry SNMP table onto a JPA entity owned by an IonMCard. The row
 * holds a maintenance domain's format, name, level, MHF settings, next MA index and row status.
 * setSnmpIndex stores the index and parses its first part as a Long MD index, and the parent
 * card's index is the SNMP context. Static helpers name the fields allowed at creation, those
 * allowed in an edit, and the row status field, all as strings that must match the declared names.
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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.5.2.1", oidType = 1, desc = "dot1agCfmMdEntry")
public class Mdot1agCfmMdEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMdEntry.class);
	
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	/**
	 * Kept as a Long, unlike the Integer indexes of the other entries shown alongside it. It is
	 * set only from the index or its own setter.
	 */
	private Long dot1agCfmMdIndex; //snmpindex中的MD id

	/**
	 * Unlike name, level, MHF id permission and row status, this field and the fields at oids 5
	 * and 7 carry no setType. None of these three appears in the create or edit lists.
	 */
	@SNMP(oid = "2", desc = "dot1agCfmMdFormat")
	private Integer AgCfmMdFormat;
	
	@SNMP(oid = "3", desc = "dot1agCfmMdName", setType = 2)
	private String AgCfmMdName;
	
	@SNMP(oid = "4", desc = "dot1agCfmMdMdLevel", setType = 2)
	private Integer AgCfmMdMdLevel;
	
	@SNMP(oid = "5", desc = "dot1agCfmMdMhfCreation")
	private Integer AgCfmMdMhfCreation;
	
	@SNMP(oid = "6", desc = "dot1agCfmMdMhfIdPermission", setType = 2)
	private Integer AgCfmMdMhfIdPermission;
	
	@SNMP(oid = "7", desc = "dot1agCfmMdMaNextIndex")
	private Integer AgCfmMdMaNextIndex;
	
	@SNMP(oid = "8", desc = "dot1agCfmMdRowStatus", setType = 2)
	private Integer AgCfmMdRowStatus;

	/***************************************************************
	 * service method 
	 ***************************************************************/
	public Mdot1agCfmMdEntry() {
		super();
	}

	public Mdot1agCfmMdEntry(IonMCard parent) {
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
	public Integer getAgCfmMdFormat() {
		return AgCfmMdFormat;
	}

	public void setAgCfmMdFormat(Integer agCfmMdFormat) {
		AgCfmMdFormat = agCfmMdFormat;
	}

	public String getAgCfmMdName() {
		return AgCfmMdName;
	}

	public void setAgCfmMdName(String agCfmMdName) {
		AgCfmMdName = agCfmMdName;
	}

	public Integer getAgCfmMdMdLevel() {
		return AgCfmMdMdLevel;
	}

	public void setAgCfmMdMdLevel(Integer agCfmMdMdLevel) {
		AgCfmMdMdLevel = agCfmMdMdLevel;
	}

	public Integer getAgCfmMdMhfCreation() {
		return AgCfmMdMhfCreation;
	}

	public void setAgCfmMdMhfCreation(Integer agCfmMdMhfCreation) {
		AgCfmMdMhfCreation = agCfmMdMhfCreation;
	}

	public Integer getAgCfmMdMhfIdPermission() {
		return AgCfmMdMhfIdPermission;
	}

	public void setAgCfmMdMhfIdPermission(Integer agCfmMdMhfIdPermission) {
		AgCfmMdMhfIdPermission = agCfmMdMhfIdPermission;
	}

	public Integer getAgCfmMdMaNextIndex() {
		return AgCfmMdMaNextIndex;
	}

	public Integer getAgCfmMdRowStatus() {
		return AgCfmMdRowStatus;
	}

	public void setAgCfmMdRowStatus(Integer agCfmMdRowStatus) {
		AgCfmMdRowStatus = agCfmMdRowStatus;
	}
	
	public Long getDot1agCfmMdIndex() {
		return this.dot1agCfmMdIndex;
	}

	public void setDot1agCfmMdIndex(Long dot1agCfmMdIndex) {
		this.dot1agCfmMdIndex = dot1agCfmMdIndex;
	}
	
	/**
	 * Uses Long.parseLong on part 0, so "4.1" gives MD index 4. A non-numeric value or one beyond
	 * Long range throws NumberFormatException, and a null index leaves the field as it was.
	 */
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex != null) {
			String[] idx = snmpIndex.split("\\.");
			this.dot1agCfmMdIndex = Long.parseLong(idx[0]);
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
	 * 返回可创建字段
	 * @return 可创建字段
	 */
	public static String[] getCreateFields() {
		return new String[]{"AgCfmMdName", "AgCfmMdMdLevel", "AgCfmMdMhfIdPermission"};
	}
	
	/**
	 * 返回可编辑字段
	 * @return 可编辑字段
	 */
	public static String[] getEditFields() {
		// An edit may change only the MHF id permission, which is a subset of the create fields.
		return new String[]{"AgCfmMdMhfIdPermission"};
	}

	public static String getSOAMMdStatus(){
		return "AgCfmMdRowStatus";
	}
	

}
