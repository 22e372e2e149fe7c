/*
 * Maps an ENTITY-MIB physical entity row at 1.3.6.1.2.1.47.1.1.1.1 to a JPA entity owned
 * one-to-one by an MEntityPhysicalMO, exposing each mapped column through a getter and setter
 * pair. Only the annotated columns 2, 4, 5, 7, 8, 9, 10, 11 and 13 are mapped; columns such as 3,
 * 6 and 12 have no field, so their values are not kept here.
 */
package com.tn.ion.focalpoint.mo.publicmo.entityobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.47.1.1.1.1", oidType = 1, desc = "entPhysicalEntry")
public class MEntityPhysical extends MObject {
	private static final Log log = LogFactory.getLog(MEntityPhysical.class);
	/**
	 * Foreign key to the owning MEntityPhysicalMO; getParent returns it with that narrower type
	 * instead of a general MObject.
	 */
	@OneToOne
	@JoinColumn
	private MEntityPhysicalMO parent;
	@SNMP(oid = "2", desc = "entPhysicalDescr")
	private String Descr;
	/**
	 * Holds another row's index, so rows form a containment tree; in ENTITY-MIB a value of 0 means
	 * the entity is not contained in any other.
	 */
	@SNMP(oid = "4", desc = "entPhysicalContainedIn")
	private Integer ContainedIn;
	/**
	 * Kept as the raw integer class code; nothing in this class maps it to a name.
	 */
	@SNMP(oid = "5", desc = "entPhysicalClass")
	private Integer Clazz;
	@SNMP(oid = "7", desc = "entPhysicalName")
	private String Name;
	@SNMP(oid = "8", desc = "entPhysicalHardwareRev")
	private String HardwareRev;
	@SNMP(oid = "9", desc = "entPhysicalFirmwareRev")
	private String FirmwareRev;
	@SNMP(oid = "10", desc = "entPhysicalSoftwareRev")
	private String SoftwareRev;
	@SNMP(oid = "11", desc = "entPhysicalSerialNum")
	private String SerialNum;
	@SNMP(oid = "13", desc = "entPhysicalModelName")
	private String ModelName;

	public MEntityPhysical() {
	}

	public MEntityPhysical(MEntityPhysicalMO parent) {
		this.parent = parent;
	}

	@Override
	public MEntityPhysicalMO getParent() {
		return parent;
	}

	public void setParent(MEntityPhysicalMO parent) {
		this.parent = parent;
	}

	public String getDescr() {
		return Descr;
	}

	public void setDescr(String descr) {
		Descr = descr;
	}

	public Integer getContainedIn() {
		return ContainedIn;
	}

	public void setContainedIn(Integer containedIn) {
		ContainedIn = containedIn;
	}

	public Integer getClazz() {
		return Clazz;
	}

	public void setClazz(Integer clazz) {
		Clazz = clazz;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getHardwareRev() {
		return HardwareRev;
	}

	public void setHardwareRev(String hardwareRev) {
		HardwareRev = hardwareRev;
	}

	public String getFirmwareRev() {
		return FirmwareRev;
	}

	public void setFirmwareRev(String firmwareRev) {
		FirmwareRev = firmwareRev;
	}

	public String getSoftwareRev() {
		return SoftwareRev;
	}

	public void setSoftwareRev(String softwareRev) {
		SoftwareRev = softwareRev;
	}

	public String getSerialNum() {
		return SerialNum;
	}

	public void setSerialNum(String serialNum) {
		SerialNum = serialNum;
	}

	public String getModelName() {
		return ModelName;
	}

	public void setModelName(String modelName) {
		ModelName = modelName;
	}

}
