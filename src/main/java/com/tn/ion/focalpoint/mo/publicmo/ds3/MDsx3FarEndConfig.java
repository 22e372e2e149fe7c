package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent row for one entry of dsx3FarEndConfigTable; each relative oid is appended to
 * 1.3.6.1.2.1.10.30.9.1.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.30.9.1",oidType=1,desc="dsx3FarEndConfigEntry")
public class MDsx3FarEndConfig extends MObject {
	
	private static final Log log = LogFactory.getLog(MDsx3FarEndConfig.class);
	
	/**
	 * Owning side of MDsx3ConfigObject.farendconfig, which maps back through mappedBy="parent".
	 */
	@OneToOne
	@JoinColumn
	private MDsx3ConfigObject parent;
	
	@SNMP(oid="1",desc = "dsx3FarEndLineIndex")
	private Integer FarEndLineIndex;
	@SNMP(oid="2",desc = "dsx3FarEndEquipCode")
	private String FarEndEquipCode;
	@SNMP(oid="3",desc = "dsx3FarEndLocationIDCode")
	private String FarEndLocationIDCode;
	/**
	 * Oids 2 to 6 are DisplayString codes in the MIB, so they are held as String like the other
	 * text columns.
	 */
	@SNMP(oid="4",desc = "dsx3FarEndFrameIDCode")
	private String FarEndFrameIDCode;
	@SNMP(oid="5",desc = "dsx3FarEndUnitCode")
	private String FarEndUnitCode;
	@SNMP(oid="6",desc = "dsx3FarEndFacilityIDCode")
	private String FarEndFacilityIDCode;
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MDsx3FarEndConfig() {
		super();
	}
	/**
	 * Sets only this side of the link; the parent's farendconfig field is not updated here.
	 */
	public MDsx3FarEndConfig(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	/**
	 * Returns the owning MDsx3ConfigObject, narrowing the MObject parent type.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}
	/**
	 * @return the farEndLineIndex
	 */
	public Integer getFarEndLineIndex() {
		return FarEndLineIndex;
	}
	/**
	 * @param farEndLineIndex the farEndLineIndex to set
	 */
	public void setFarEndLineIndex(Integer farEndLineIndex) {
		FarEndLineIndex = farEndLineIndex;
	}
	/**
	 * @return the farEndEquipCode
	 */
	public String getFarEndEquipCode() {
		return FarEndEquipCode;
	}
	/**
	 * @param farEndEquipCode the farEndEquipCode to set
	 */
	public void setFarEndEquipCode(String farEndEquipCode) {
		FarEndEquipCode = farEndEquipCode;
	}
	/**
	 * @return the farEndLocationIDCode
	 */
	public String getFarEndLocationIDCode() {
		return FarEndLocationIDCode;
	}
	/**
	 * @param farEndLocationIDCode the farEndLocationIDCode to set
	 */
	public void setFarEndLocationIDCode(String farEndLocationIDCode) {
		FarEndLocationIDCode = farEndLocationIDCode;
	}
	/**
	 * @return the farEndFrameIDCode
	 */
	public String getFarEndFrameIDCode() {
		return FarEndFrameIDCode;
	}
	/**
	 * @param farEndFrameIDCode the farEndFrameIDCode to set
	 */
	public void setFarEndFrameIDCode(String farEndFrameIDCode) {
		FarEndFrameIDCode = farEndFrameIDCode;
	}
	/**
	 * @return the farEndUnitCode
	 */
	public String getFarEndUnitCode() {
		return FarEndUnitCode;
	}
	/**
	 * @param farEndUnitCode the farEndUnitCode to set
	 */
	public void setFarEndUnitCode(String farEndUnitCode) {
		FarEndUnitCode = farEndUnitCode;
	}
	/**
	 * @return the farEndFacilityIDCode
	 */
	public String getFarEndFacilityIDCode() {
		return FarEndFacilityIDCode;
	}
	/**
	 * @param farEndFacilityIDCode the farEndFacilityIDCode to set
	 */
	public void setFarEndFacilityIDCode(String farEndFacilityIDCode) {
		FarEndFacilityIDCode = farEndFacilityIDCode;
	}
	
}
