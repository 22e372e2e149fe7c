/*
 * Persistable row of a physical-entity MIB table. Each SNMP-backed field carries its column OID,
 * SMI type and read access in MibObjectType, and physicalIndex is marked as index part 0 with
 * length 1.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.snmp.annotation.MibIndex;
import com.tn.ion.focalpoint.snmp.annotation.MibObjectType;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class PhysicalEntry extends MIBObject {
	private static final long serialVersionUID = 2400666456135855704L;
	/**
	 * Database key generated by the persistence layer, kept apart from physicalIndex, which is the
	 * MIB index.
	 */
	@Id
	@GeneratedValue
	private Long id;
	/** entPhysicalIndex */
	@MibIndex(no = 0, length = 1)
	@MibObjectType(oid = "1.3.6.1.2.1.47.1.1.1.1.1", smiType = SmiType.INTEGER32, access = MibObjectType.Access.READ)
	private Integer physicalIndex;
	
	/**
	 * Index and class columns are typed INTEGER here, while physicalIndex uses INTEGER32. The
	 * accessors below read and write these capitalized fields directly with no conversion, so a
	 * null stays null.
	 */
	@MibObjectType(oid = "1.3.6.1.2.1.47.1.1.1.1.4", smiType = SmiType.INTEGER, access = MibObjectType.Access.READ)
	private Integer ContainedIn;
	@MibObjectType(oid = "1.3.6.1.2.1.47.1.1.1.1.5", smiType = SmiType.INTEGER, access = MibObjectType.Access.READ)
	private Integer Clazz;
	@MibObjectType(oid = "1.3.6.1.2.1.47.1.1.1.1.10", smiType = SmiType.OCTET_STRING, access = MibObjectType.Access.READ)
	private String SoftwareRev;
	@MibObjectType(oid = "1.3.6.1.2.1.47.1.1.1.1.13", smiType = SmiType.OCTET_STRING, access = MibObjectType.Access.READ)
	private String ModelName;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Integer getPhysicalIndex() {
		return physicalIndex;
	}
	public void setPhysicalIndex(Integer physicalIndex) {
		this.physicalIndex = physicalIndex;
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
	public String getModelName() {
		return ModelName;
	}
	public void setModelName(String modelName) {
		ModelName = modelName;
	}
	public String getSoftwareRev() {
		return SoftwareRev;
	}
	public void setSoftwareRev(String softwareRev) {
		SoftwareRev = softwareRev;
	}
	
	
}
