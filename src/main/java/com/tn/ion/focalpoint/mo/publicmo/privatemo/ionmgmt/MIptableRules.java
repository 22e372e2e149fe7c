/*
 * Persists one row of the SNMP iptable rule table under its owning card, in the same way as the
 * condition entity. Annotated fields bind the table's seven columns, and the card link supplies
 * the SNMP context. The static helpers name the editable properties and the status property.
 * Column 1, gRuleIndex, is the row key and is the only column with no setType.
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
@SNMP(desc = "iptableRulesEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1", oidType = 1)
public class MIptableRules extends MObject {
	private static final Log log = LogFactory.getLog(MIptableRules.class);

	/**
	 * Several rule rows can share one card. The FBRM and 323x constructors store into this
	 * IonMMCard field as well, so both types are assignable to it.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(desc = "gRuleIndex", oid = "1")
	private Integer gRuleIndex;

	@SNMP(desc = "ruleIndexR", oid = "2", setType = 2)
	private Integer ruleIndexR;

	@SNMP(desc = "chainIndexR", oid = "3", setType = 2)
	private Integer chainIndexR;

	@SNMP(desc = "tableIndexR", oid = "4", setType = 2)
	private Integer tableIndexR;

	@SNMP(desc = "trapRate", oid = "5", setType = 2)
	private Integer trapRate;

	@SNMP(desc = "policy", oid = "6", setType = 2)
	private Integer policy;
	
	@SNMP(desc = "ruleStatus", oid = "7", setType = 2)
	private Integer ruleStatus;

	public MIptableRules() { /* Hibernate support. */
	}

	public MIptableRules(IonMMCard parent) {
		this.parent = parent;
	}

	public MIptableRules(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public MIptableRules(IonMCard323x parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getGRuleIndex() {
		return gRuleIndex;
	}

	public void setGRuleIndex(Integer ruleIndex) {
		gRuleIndex = ruleIndex;
	}

	public Integer getRuleIndexR() {
		return ruleIndexR;
	}

	public void setRuleIndexR(Integer ruleIndexR) {
		this.ruleIndexR = ruleIndexR;
	}

	public Integer getChainIndexR() {
		return chainIndexR;
	}

	public void setChainIndexR(Integer chainIndexR) {
		this.chainIndexR = chainIndexR;
	}

	public Integer getTableIndexR() {
		return tableIndexR;
	}

	public void setTableIndexR(Integer tableIndexR) {
		this.tableIndexR = tableIndexR;
	}

	public Integer getTrapRate() {
		return trapRate;
	}

	public void setTrapRate(Integer trapRate) {
		this.trapRate = trapRate;
	}

	public Integer getPolicy() {
		return policy;
	}

	public void setPolicy(Integer policy) {
		this.policy = policy;
	}

	public Integer getRuleStatus() {
		return ruleStatus;
	}

	public void setRuleStatus(Integer ruleStatus) {
		this.ruleStatus = ruleStatus;
	}

	/**
	 * Excludes the key gRuleIndex and also ruleStatus, which getStatusFieldName returns
	 * separately. Every string has to equal a declared field name, or the property will not match.
	 */
	public static String[] getEditableFieldNames() {
		return new String[] { "ruleIndexR", "chainIndexR", "tableIndexR", "trapRate", "policy" };
	}

	public static String getStatusFieldName() {
		return "ruleStatus";
	}

	/**
	 * The declared type of parent makes this check filter out only a null parent. In that case the
	 * context is null instead of an exception being thrown.
	 */
	@Override
	public String getSnmpContext() {
		if (parent instanceof IonMMCard) {
			return parent.getSnmpIndex();
		}
		return null;
	}
}
