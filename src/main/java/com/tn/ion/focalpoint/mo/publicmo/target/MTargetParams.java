/*
 * Maps one row of the SNMP target parameters table to a JPA entity. Its fields hold the message
 * processing model, the security model, name and level, the storage type and the row status,
 * tagged with column OIDs 1 to 7 under the entry OID on the class. Its parent field owns the
 * one-to-one link to MTargetObject and is set through the constructor or setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.target;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
// SEQUENCE
@SNMP(oid = "1.3.6.1.6.3.12.1.3.1",oidType=1, desc = "snmpTargetParamsEntry")
public class MTargetParams extends MObject {

	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTargetParams.class);
	
	/**
	 * The join column lives in this table and is what MTargetObject's targeparams names through
	 * mappedBy, so a null parent leaves the row unattached even when it is saved by cascade.
	 */
	@OneToOne
	@JoinColumn
	private MTargetObject parent;
	
	/**
	 * ParamsName is the value an address row's AddrParams names to select its parameters. In these
	 * entities, address and parameters are joined only through MTargetObject, not by this text.
	 */
	@SNMP(oid = "1", desc = "snmpTargetParamsName")
	private String ParamsName;
	@SNMP(oid = "2", desc = "snmpTargetParamsMPModel")
	private Integer ParamsMPModel;
	@SNMP(oid = "3", desc = "snmpTargetParamsSecurityModel")
	private Integer ParamsSecurityModel;
	@SNMP(oid = "4", desc = "snmpTargetParamsSecurityName")
	private String ParamsSecurityName;
	@SNMP(oid = "5", desc = "snmpTargetParamsSecurityLevel")
	private Integer ParamsSecurityLevel;
	@SNMP(oid = "6", desc = "snmpTargetParamsStorageType")
	private Integer ParamsStorageType;
	@SNMP(oid = "7", desc = "snmpTargetParamsRowStatus")
	private Integer ParamsRowStatus;
	
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MTargetParams() {
		super();
	}

	public MTargetParams(MTargetObject parent) {
		super();
		this.parent=parent;
	}

	@Override
	public MTargetObject getParent() {
		return parent;
	}

	public void setParent(MTargetObject parent) {
		this.parent = parent;
	}

	public String getParamsName() {
		return ParamsName;
	}

	public void setParamsName(String paramsName) {
		ParamsName = paramsName;
	}

	public Integer getParamsMPModel() {
		return ParamsMPModel;
	}

	public void setParamsMPModel(Integer paramsMPModel) {
		ParamsMPModel = paramsMPModel;
	}

	public Integer getParamsSecurityModel() {
		return ParamsSecurityModel;
	}

	public void setParamsSecurityModel(Integer paramsSecurityModel) {
		ParamsSecurityModel = paramsSecurityModel;
	}

	public String getParamsSecurityName() {
		return ParamsSecurityName;
	}

	public void setParamsSecurityName(String paramsSecurityName) {
		ParamsSecurityName = paramsSecurityName;
	}

	public Integer getParamsSecurityLevel() {
		return ParamsSecurityLevel;
	}

	public void setParamsSecurityLevel(Integer paramsSecurityLevel) {
		ParamsSecurityLevel = paramsSecurityLevel;
	}

	public Integer getParamsStorageType() {
		return ParamsStorageType;
	}

	public void setParamsStorageType(Integer paramsStorageType) {
		ParamsStorageType = paramsStorageType;
	}

	public Integer getParamsRowStatus() {
		return ParamsRowStatus;
	}

	public void setParamsRowStatus(Integer paramsRowStatus) {
		ParamsRowStatus = paramsRowStatus;
	}

	
	
}
