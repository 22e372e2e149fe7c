/*
 * Stores five Long values and persists them as a JPA entity linked one-to-one to a PublicMO
 * parent. Each value is tagged by @SNMP with a full OID under the enterprise prefix
 * 1.3.6.1.4.1.868 and oidType=1. MRadiusAuthServer rows point back here through their many-to-one
 * parent field, so one instance can be the parent of several of them. Values move in and out only
 * through the plain setters and getters, and nothing in this class reads the @SNMP metadata
 * itself.
 */
package com.tn.ion.focalpoint.mo.publicmo.radius;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persisted as its own entity, so the five values and the parent link are stored as columns of one
 * row.
 */
@Entity
public class MRadiusAuthCli extends MObject{

	private static final Log log = LogFactory.getLog(MRadiusAuthCli.class);
	
	/**
	 * JPA needs a no-argument constructor to build instances when loading rows; it leaves every
	 * field, the parent included, null.
	 */
	public MRadiusAuthCli(){}
	
	/**
	 * Sets only the parent link; all five values stay null until their setters run or the row is
	 * loaded.
	 */
	public MRadiusAuthCli(PublicMO parent){
		this.parent = parent;
	}
	
	/**************** 参数定义区 ******************/
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * These OIDs run from .1 to .5 under one branch and are full paths with oidType=1, unlike the
	 * short relative OIDs in MRadiusAuthServer, whose class annotation carries the entry OID.
	 */
	@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.22.1.1",oidType=1,desc="ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype")
    private Long SoamExtSystemLevelSenderIdTlvChassisIdSubtype;
	
	@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.22.1.2",oidType=1,desc="ionSoamExtSystemLevelSenderIdTlvChassisId")
    private Long SoamExtSystemLevelSenderIdTlvChassisId;
	
	@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.22.1.3",oidType=1,desc="ionSoamExtSystemLevelSenderIdTlvManAddressDomain")
    private Long SoamExtSystemLevelSenderIdTlvManAddressDomain;
	
	@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.22.1.4",oidType=1,desc="ionSoamExtSystemLevelSenderIdTlvManAddress")
    private Long SoamExtSystemLevelSenderIdTlvManAddress;
	
	@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.22.1.5",oidType=1,desc="ionSoamExtSystemLevelSenderIdTlvStatus")
    private Long SoamExtSystemLevelSenderIdTlvStatus;
	
	
	
	/*************** 方法区 ********************/
	
	/**
	 * @return the parent
	 */
	@Override
	public PublicMO getParent() {
		// Returns null for an instance made by the no-argument constructor until a parent is set
		// or loaded.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(PublicMO parent) {
		// This entity holds the join column, so the parent assigned here is what gets written as
		// the foreign key when the change is flushed.
		this.parent = parent;
	}

	/**
	 * @return the soamExtSystemLevelSenderIdTlvChassisId
	 */
	public Long getSoamExtSystemLevelSenderIdTlvChassisId() {
		// The field is a boxed Long, so null means no value has been stored yet, which is distinct
		// from 0.
		return SoamExtSystemLevelSenderIdTlvChassisId;
	}

	/**
	 * @param soamExtSystemLevelSenderIdTlvChassisId the soamExtSystemLevelSenderIdTlvChassisId to set
	 */
	public void setSoamExtSystemLevelSenderIdTlvChassisId(
			Long soamExtSystemLevelSenderIdTlvChassisId) {
		SoamExtSystemLevelSenderIdTlvChassisId = soamExtSystemLevelSenderIdTlvChassisId;
	}

	/**
	 * @return the soamExtSystemLevelSenderIdTlvChassisIdSubtype
	 */
	public Long getSoamExtSystemLevelSenderIdTlvChassisIdSubtype() {
		return SoamExtSystemLevelSenderIdTlvChassisIdSubtype;
	}

	/**
	 * @param soamExtSystemLevelSenderIdTlvChassisIdSubtype the soamExtSystemLevelSenderIdTlvChassisIdSubtype to set
	 */
	public void setSoamExtSystemLevelSenderIdTlvChassisIdSubtype(
			Long soamExtSystemLevelSenderIdTlvChassisIdSubtype) {
		SoamExtSystemLevelSenderIdTlvChassisIdSubtype = soamExtSystemLevelSenderIdTlvChassisIdSubtype;
	}

	/**
	 * @return the soamExtSystemLevelSenderIdTlvManAddress
	 */
	public Long getSoamExtSystemLevelSenderIdTlvManAddress() {
		return SoamExtSystemLevelSenderIdTlvManAddress;
	}

	/**
	 * @param soamExtSystemLevelSenderIdTlvManAddress the soamExtSystemLevelSenderIdTlvManAddress to set
	 */
	public void setSoamExtSystemLevelSenderIdTlvManAddress(
			Long soamExtSystemLevelSenderIdTlvManAddress) {
		SoamExtSystemLevelSenderIdTlvManAddress = soamExtSystemLevelSenderIdTlvManAddress;
	}

	/**
	 * @return the soamExtSystemLevelSenderIdTlvManAddressDomain
	 */
	public Long getSoamExtSystemLevelSenderIdTlvManAddressDomain() {
		return SoamExtSystemLevelSenderIdTlvManAddressDomain;
	}

	/**
	 * @param soamExtSystemLevelSenderIdTlvManAddressDomain the soamExtSystemLevelSenderIdTlvManAddressDomain to set
	 */
	public void setSoamExtSystemLevelSenderIdTlvManAddressDomain(
			Long soamExtSystemLevelSenderIdTlvManAddressDomain) {
		SoamExtSystemLevelSenderIdTlvManAddressDomain = soamExtSystemLevelSenderIdTlvManAddressDomain;
	}

	/**
	 * @return the soamExtSystemLevelSenderIdTlvStatus
	 */
	public Long getSoamExtSystemLevelSenderIdTlvStatus() {
		return SoamExtSystemLevelSenderIdTlvStatus;
	}

	/**
	 * @param soamExtSystemLevelSenderIdTlvStatus the soamExtSystemLevelSenderIdTlvStatus to set
	 */
	public void setSoamExtSystemLevelSenderIdTlvStatus(
			Long soamExtSystemLevelSenderIdTlvStatus) {
		SoamExtSystemLevelSenderIdTlvStatus = soamExtSystemLevelSenderIdTlvStatus;
	}

   
}
