/*
 * Maps one row of a per-port sensor-threshold table, with column OIDs given as suffixes of the
 * class entry OID. Many rows may belong to one IonMPort. Four columns carry setType=2 and
 * Evaluation does not. getEditableField lists exactly those four names, so callers can tell which
 * values may be written back.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.1.2.1.1", oidType = 1, desc="ionEntSensorThresholdEntry")
public class MEntSensorThreshold extends MObject {
	/**
	 * Many-to-one, so a port can hold several threshold rows, each told apart by its SNMP index.
	 */
	@ManyToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP(oid = "2", desc="ionEntSensorThresholdSeverity", setType=2)
	private Integer Severity;
	
	@SNMP(oid = "3", desc="ionEntSensorThresholdRelation", setType=2)
	private Integer Relation;
	
	@SNMP(oid = "4", desc="ionEntSensorThresholdValue", setType=2)
	private Integer Value;
	
	/**
	 * Left without setType, which keeps it out of getEditableField.
	 */
	@SNMP(oid = "5", desc="ionEntSensorThresholdEvaluation")
	private Integer Evaluation;
	
	@SNMP(oid = "6", desc="ionEntSensorThresholdNotificationEnable", setType=2)
	private Integer NotificationEnable;

	public MEntSensorThreshold() {
	}

	public MEntSensorThreshold(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getSeverity() {
		return Severity;
	}

	public void setSeverity(Integer severity) {
		Severity = severity;
	}

	public Integer getRelation() {
		return Relation;
	}

	public void setRelation(Integer relation) {
		Relation = relation;
	}

	public Integer getValue() {
		return Value;
	}

	public void setValue(Integer value) {
		Value = value;
	}

	public Integer getEvaluation() {
		return Evaluation;
	}

	public void setEvaluation(Integer evaluation) {
		Evaluation = evaluation;
	}

	public Integer getNotificationEnable() {
		return NotificationEnable;
	}

	public void setNotificationEnable(Integer notificationEnable) {
		NotificationEnable = notificationEnable;
	}
	
	public static String[] getEditableField() {
		// Entries must match the field names exactly, capital letter included, so renaming a field
		// means updating this array. A new array is built on each call.
		String[] out = {"Severity", "Relation", "Value", "NotificationEnable"};
		return out;
	}

}
