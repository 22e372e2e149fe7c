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
	private Integer FarEndEquipCode;
	@SNMP(oid="3",desc = "dsx3FarEndLocationIDCode")
	private Integer FarEndLocationIDCode;
	/**
	 * Oids 4 to 6 are held as Long while oids 2 and 3 are Integer, so a change to the setters or
	 * to the SNMP conversion must keep each type.
	 */
	@SNMP(oid="4",desc = "dsx3FarEndFrameIDCode")
	private Long FarEndFrameIDCode;
	@SNMP(oid="5",desc = "dsx3FarEndUnitCode")
	private Long FarEndUnitCode;
	@SNMP(oid="6",desc = "dsx3FarEndFacilityIDCode")
	private Long FarEndFacilityIDCode;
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
	public Integer getFarEndEquipCode() {
		return FarEndEquipCode;
	}
	/**
	 * @param farEndEquipCode the farEndEquipCode to set
	 */
	public void setFarEndEquipCode(Integer farEndEquipCode) {
		FarEndEquipCode = farEndEquipCode;
	}
	/**
	 * @return the farEndLocationIDCode
	 */
	public Integer getFarEndLocationIDCode() {
		return FarEndLocationIDCode;
	}
	/**
	 * @param farEndLocationIDCode the farEndLocationIDCode to set
	 */
	public void setFarEndLocationIDCode(Integer farEndLocationIDCode) {
		FarEndLocationIDCode = farEndLocationIDCode;
	}
	/**
	 * @return the farEndFrameIDCode
	 */
	public Long getFarEndFrameIDCode() {
		return FarEndFrameIDCode;
	}
	/**
	 * @param farEndFrameIDCode the farEndFrameIDCode to set
	 */
	public void setFarEndFrameIDCode(Long farEndFrameIDCode) {
		FarEndFrameIDCode = farEndFrameIDCode;
	}
	/**
	 * @return the farEndUnitCode
	 */
	public Long getFarEndUnitCode() {
		return FarEndUnitCode;
	}
	/**
	 * @param farEndUnitCode the farEndUnitCode to set
	 */
	public void setFarEndUnitCode(Long farEndUnitCode) {
		FarEndUnitCode = farEndUnitCode;
	}
	/**
	 * @return the farEndFacilityIDCode
	 */
	public Long getFarEndFacilityIDCode() {
		return FarEndFacilityIDCode;
	}
	/**
	 * @param farEndFacilityIDCode the farEndFacilityIDCode to set
	 */
	public void setFarEndFacilityIDCode(Long farEndFacilityIDCode) {
		FarEndFacilityIDCode = farEndFacilityIDCode;
	}
	
}
