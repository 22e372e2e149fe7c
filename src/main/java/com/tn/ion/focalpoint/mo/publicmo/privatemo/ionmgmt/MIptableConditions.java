/*
 * Maps one row of the SNMP iptable condition table onto a persisted entity owned by a managed
 * card. Each annotated field binds one column sub-identifier under the table OID. The card is both
 * the persisted link and, through getSnmpContext, the source of the SNMP context. The static name
 * helpers tell callers which properties may be edited and which one holds the row status, so they
 * must match the field names.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity

@SNMPGETNEXT
@SNMP(desc = "iptableConditionsEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1", oidType = 1)
public class MIptableConditions extends MObject {
	private static final Log log = LogFactory.getLog(MIptableConditions.class);

	/**
	 * Many condition rows may share one card. The FBRM and 323x constructors also store into this
	 * IonMMCard field, so both of those types are assignable to it.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;

	/**
	 * Column 1 is the row key and is the only column here without a setType.
	 */
	@SNMP(desc = "gConditionIndex", oid = "1")
	private Integer gConditionIndex;

	@SNMP(desc = "gRuleIndexC", oid = "2", setType = 2)
	private Integer gRuleIndexC;

	@SNMP(desc = "conditionType", oid = "3", setType = 2)
	private Integer conditionType;

	@SNMP(desc = "srcDst", oid = "4", setType = 2)
	private Integer srcDst;

	@SNMP(desc = "operation", oid = "5", setType = 2)
	private Integer operation;


	@SNMP(desc = "conditionValue", oid = "6", valueType = 3, setType = 2)
	private String conditionValue;
	
	@SNMP(desc = "conditionStatus", oid = "7", setType = 2)
	private Integer conditionStatus;

	public MIptableConditions() { /* Hibernate support. */
	}

	public MIptableConditions(IonMMCard parent) {
		this.parent = parent;
	}

	public MIptableConditions(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public MIptableConditions(IonMCard323x parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getGConditionIndex() {
		return gConditionIndex;
	}

	public void setGConditionIndex(Integer conditionIndex) {
		gConditionIndex = conditionIndex;
	}

	public Integer getGRuleIndexC() {
		return gRuleIndexC;
	}

	public void setGRuleIndexC(Integer ruleIndexC) {
		gRuleIndexC = ruleIndexC;
	}

	public Integer getConditionType() {
		return conditionType;
	}

	public void setConditionType(Integer conditionType) {
		this.conditionType = conditionType;
	}

	public Integer getSrcDst() {
		return srcDst;
	}

	public void setSrcDst(Integer srcDst) {
		this.srcDst = srcDst;
	}

	public Integer getOperation() {
		return operation;
	}

	public void setOperation(Integer operation) {
		this.operation = operation;
	}

	public String getConditionValue() {
		return conditionValue;
	}

	public void setConditionValue(String conditionValue) {
		this.conditionValue = conditionValue;
	}

	public Integer getConditionStatus() {
		return conditionStatus;
	}

	public void setConditionStatus(Integer conditionStatus) {
		this.conditionStatus = conditionStatus;
	}

	/**
	 * Leaves out the key gConditionIndex and also conditionStatus, which getStatusFieldName
	 * reports on its own. Each string must equal a declared field name exactly, so renaming a
	 * field means changing it here too.
	 */
	public static String[] getEditableFieldNames() {
		return new String[] { "gRuleIndexC", "conditionType", "srcDst", "operation", "conditionValue" };
	}

	public static String getStatusFieldName() {
		return "conditionStatus";
	}

	/**
	 * Returns the one name of the rule-index column, which must likewise be kept equal to the
	 * field name.
	 */
	public static String getGRuleIndexCFieldNames() {
		return "gRuleIndexC";
	}

	/**
	 * Because parent is declared as IonMMCard, this test is false only for a null parent, and then
	 * the context is null.
	 */
	@Override
	public String getSnmpContext() {
		if (parent instanceof IonMMCard) {
			return parent.getSnmpIndex();
		}
		return null;
	}
}
