/*
 * Holds one row of per-port settings and status values as a JPA entity linked to a PSfbrmPort. It
 * sits alongside the counter entity in this package and shares the same parent type. The
 * class-level @SNMP annotation gives a full table OID with oidType 1, and each field carries an
 * oid number from 1 to 32. Apart from the constructors, the class only stores values set through
 * its setters and returns them through its getters. Every field is a boxed wrapper and reads null
 * until set.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", oidType = 1, desc = "sfbrm100PortTable")
public class PSfbrmPortSummary extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmPortSummary.class);

	/**
	 * Several summary rows may refer to the same port. No cascade is declared, so the port has to
	 * be persisted on its own before this row can be saved.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmPort parent;

	// Indexes
	@SNMP(oid="1", desc="sfbrm100PortLocIndex")
	private Integer LocIndex;
	/**
	 * The local and remote index values are stored as given. Nothing here checks them against the
	 * parent or against each other.
	 */
	@SNMP(oid="2", desc="sfbrm100PortRmtIndex")
	private Integer RmtIndex;

	/**
	 * GrpString is the only text field. All the others hold raw integer codes that this class
	 * never maps to named meanings or checks against a set of allowed values.
	 */
	@SNMP(oid="3", desc="sfbrm100PortGrpString")
	private String GrpString;
	@SNMP(oid="4", desc="sfbrm100PortConnType")
	private Integer ConnType;
	@SNMP(oid="5", desc="sfbrm100PortOAMState")
	private Integer OAMState;
	@SNMP(oid="6", desc="sfbrm100PortOAMModeCtrl")
	private Integer OAMModeCtrl;
	@SNMP(oid="7", desc="sfbrm100PortRmtLoopback")
	private Integer RmtLoopback;
	@SNMP(oid="8", desc="sfbrm100PortIgnoreLoopback")
	private Integer IgnoreLoopback;
	@SNMP(oid="9", desc="sfbrm100PortAdvPause")
	private Integer AdvPause;
	@SNMP(oid="10", desc="sfbrm100PortAdv1000FDX")
	private Integer Adv1000FDX;
	@SNMP(oid="11", desc="sfbrm100PortAdv1000HDX")
	private Integer Adv1000HDX;
	@SNMP(oid="12", desc="sfbrm100PortAdv100FDX")
	private Integer Adv100FDX;
	@SNMP(oid="13", desc="sfbrm100PortAdv100HDX")
	private Integer Adv100HDX;
	@SNMP(oid="14", desc="sfbrm100PortAdv10FDX")
	private Integer Adv10FDX;
	@SNMP(oid="15", desc="sfbrm100PortAdv10HDX")
	private Integer Adv10HDX;
	@SNMP(oid="16", desc="sfbrm100PortAutoneg")
	private Integer Autoneg;
	/**
	 * FDuplex and FSpeed are separate fields from Duplex and Speed (oids 23 and 24). Each of the
	 * four is set and read on its own, and nothing here keeps them in step.
	 */
	@SNMP(oid="17", desc="sfbrm100PortFDuplex")
	private Integer FDuplex;
	@SNMP(oid="18", desc="sfbrm100PortFSpeed")
	private Integer FSpeed;
	@SNMP(oid="19", desc="sfbrm100PortLpPauseAbility")
	private Integer LpPauseAbility;
	@SNMP(oid="20", desc="sfbrm100PortLpAutonegAbility")
	private Integer LpAutonegAbility;
	@SNMP(oid="21", desc="sfbrm100PortLinkState")
	private Integer LinkState;
	@SNMP(oid="22", desc="sfbrm100PortAutonegState")
	private Integer AutonegState;
	@SNMP(oid="23", desc="sfbrm100PortDuplex")
	private Integer Duplex;
	@SNMP(oid="24", desc="sfbrm100PortSpeed")
	private Integer Speed;
	@SNMP(oid="25", desc="sfbrm100PortFEFI")
	private Integer FEFI;
	@SNMP(oid="26", desc="sfbrm100PortAutocross")
	private Integer Autocross;
	@SNMP(oid="27", desc="sfbrm100PortLock")
	private Integer Lock;
	@SNMP(oid="28", desc="sfbrm100PortIgnoreWrongData")
	private Integer IgnoreWrongData;
	@SNMP(oid="29", desc="sfbrm100PortIGMPSnoop")
	private Integer IGMPSnoop;
	@SNMP(oid="30", desc="sfbrm100PortDoubleTagging")
	private Integer DoubleTagging;
	@SNMP(oid="31", desc="sfbrm100PortUseIPTC")
	private Integer UseIPTC;
	@SNMP(oid="32", desc="sfbrm100PortUseTagTC")
	private Integer UseTagTC;

	/**
	 * The argument becomes the parent link. All 32 value fields are left null.
	 */
	public PSfbrmPortSummary(PSfbrmPort devSfbrm100) {
		this.parent = devSfbrm100;
	}

	/**
	 * Required by JPA to create instances when reading rows. The parent stays null until setParent
	 * is called.
	 */
	public PSfbrmPortSummary() {
	}

	/**
	 * Overrides the MObject method and returns the stored port unchanged. It returns null if no
	 * parent was ever set.
	 */
	@Override
	public PSfbrmPort getParent() {
		return parent;
	}
	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getLocIndex() {
		return LocIndex;
	}
	public void setLocIndex(Integer locIndex) {
		LocIndex = locIndex;
	}

	public Integer getRmtIndex() {
		return RmtIndex;
	}
	public void setRmtIndex(Integer rmtIndex) {
		RmtIndex = rmtIndex;
	}

	/**
	 * May return null, and can also return whatever string was stored, including an empty one.
	 */
	public String getGrpString() {
		return GrpString;
	}
	public void setGrpString(String grpString) {
		GrpString = grpString;
	}

	public Integer getConnType() {
		return ConnType;
	}
	public void setConnType(Integer connType) {
		ConnType = connType;
	}

	public Integer getOAMState() {
		return OAMState;
	}
	/**
	 * The parameter name differs from the field name, but the value is assigned directly to
	 * OAMState.
	 */
	public void setOAMState(Integer state) {
		OAMState = state;
	}

	public Integer getOAMModeCtrl() {
		return OAMModeCtrl;
	}
	public void setOAMModeCtrl(Integer modeCtrl) {
		OAMModeCtrl = modeCtrl;
	}

	public Integer getRmtLoopback() {
		return RmtLoopback;
	}
	public void setRmtLoopback(Integer rmtLoopback) {
		RmtLoopback = rmtLoopback;
	}

	public Integer getIgnoreLoopback() {
		return IgnoreLoopback;
	}
	public void setIgnoreLoopback(Integer ignoreLoopback) {
		IgnoreLoopback = ignoreLoopback;
	}

	public Integer getAdvPause() {
		return AdvPause;
	}
	public void setAdvPause(Integer advPause) {
		AdvPause = advPause;
	}

	public Integer getAdv1000FDX() {
		return Adv1000FDX;
	}
	public void setAdv1000FDX(Integer adv1000FDX) {
		Adv1000FDX = adv1000FDX;
	}

	public Integer getAdv1000HDX() {
		return Adv1000HDX;
	}
	public void setAdv1000HDX(Integer adv1000HDX) {
		Adv1000HDX = adv1000HDX;
	}

	public Integer getAdv100FDX() {
		return Adv100FDX;
	}
	public void setAdv100FDX(Integer adv100FDX) {
		Adv100FDX = adv100FDX;
	}

	public Integer getAdv100HDX() {
		return Adv100HDX;
	}
	public void setAdv100HDX(Integer adv100HDX) {
		Adv100HDX = adv100HDX;
	}

	public Integer getAdv10FDX() {
		return Adv10FDX;
	}
	public void setAdv10FDX(Integer adv10FDX) {
		Adv10FDX = adv10FDX;
	}

	public Integer getAdv10HDX() {
		return Adv10HDX;
	}
	public void setAdv10HDX(Integer adv10HDX) {
		Adv10HDX = adv10HDX;
	}

	public Integer getAutoneg() {
		return Autoneg;
	}
	public void setAutoneg(Integer autoneg) {
		Autoneg = autoneg;
	}

	public Integer getFDuplex() {
		return FDuplex;
	}
	/**
	 * Writes FDuplex, not the Duplex field that setDuplex writes.
	 */
	public void setFDuplex(Integer duplex) {
		FDuplex = duplex;
	}

	public Integer getFSpeed() {
		return FSpeed;
	}
	/**
	 * Writes FSpeed only. Speed is set separately through setSpeed.
	 */
	public void setFSpeed(Integer speed) {
		FSpeed = speed;
	}

	public Integer getLpPauseAbility() {
		return LpPauseAbility;
	}
	public void setLpPauseAbility(Integer lpPauseAbility) {
		LpPauseAbility = lpPauseAbility;
	}

	public Integer getLpAutonegAbility() {
		return LpAutonegAbility;
	}
	public void setLpAutonegAbility(Integer lpAutonegAbility) {
		LpAutonegAbility = lpAutonegAbility;
	}

	public Integer getLinkState() {
		return LinkState;
	}
	public void setLinkState(Integer linkState) {
		LinkState = linkState;
	}

	public Integer getAutonegState() {
		return AutonegState;
	}
	public void setAutonegState(Integer autonegState) {
		AutonegState = autonegState;
	}

	public Integer getDuplex() {
		return Duplex;
	}
	public void setDuplex(Integer duplex) {
		Duplex = duplex;
	}

	public Integer getSpeed() {
		return Speed;
	}
	public void setSpeed(Integer speed) {
		Speed = speed;
	}

	public Integer getFEFI() {
		return FEFI;
	}
	public void setFEFI(Integer fefi) {
		FEFI = fefi;
	}

	public Integer getAutocross() {
		return Autocross;
	}
	public void setAutocross(Integer autocross) {
		Autocross = autocross;
	}

	public Integer getLock() {
		return Lock;
	}
	public void setLock(Integer lock) {
		Lock = lock;
	}

	public Integer getIgnoreWrongData() {
		return IgnoreWrongData;
	}
	public void setIgnoreWrongData(Integer ignoreWrongData) {
		IgnoreWrongData = ignoreWrongData;
	}

	public Integer getIGMPSnoop() {
		return IGMPSnoop;
	}
	public void setIGMPSnoop(Integer snoop) {
		IGMPSnoop = snoop;
	}

	public Integer getDoubleTagging() {
		return DoubleTagging;
	}
	public void setDoubleTagging(Integer doubleTagging) {
		DoubleTagging = doubleTagging;
	}

	public Integer getUseIPTC() {
		return UseIPTC;
	}
	public void setUseIPTC(Integer useIPTC) {
		UseIPTC = useIPTC;
	}

	public Integer getUseTagTC() {
		return UseTagTC;
	}
	/**
	 * Last setter in the class. As with the others, the argument is stored directly, and a new
	 * column needs an annotated field plus its own getter and setter.
	 */
	public void setUseTagTC(Integer useTagTC) {
		UseTagTC = useTagTC;
	}

}
