/*
 * Holds integer status values for one MCmefg100 card as a persistent entity, so they are stored
 * with the card and read back later. Each value field carries an SNMP oid and desc. The class
 * carries the same table-level oid as the other classes in this package. There are no hooks of its
 * own: values move only through the plain getters and setters, and the parent link is the one
 * piece of state that ties a row to its card.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level SNMP annotation here has no setType, unlike PMefgVlanEdit and PMefgVlanEntry,
 * which use the same oid and desc but add setType = 2.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgSummary extends MObject {
	private static final Log log = LogFactory.getLog(PMefgSummary.class);

	/**
	 * Owning card; the Card_ID join column holds the link in this entity's table, so saving with a
	 * null parent leaves that column empty.
	 */
	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

	/**
	 * Every value field is a boxed Integer, so a value never filled in stays null rather than
	 * reading as zero; callers must check for null before unboxing.
	 */
	@SNMP(oid = "78", desc = "cmefgLocFiberConnA")
	private Integer fiberConnA;

	@SNMP(oid = "79", desc = "cmefgLocFiberDuplex")
	private Integer fiberDuplex;

	@SNMP(oid = "80", desc = "cmefgLocFiberLink")
	private Integer fiberLink;

	@SNMP(oid = "124", desc = "cmefgLocTpConnB")
	private Integer tpConnB;

	@SNMP(oid = "125", desc = "cmefgLocTpCross")
	private Integer tpCross;

	@SNMP(oid = "126", desc = "cmefgLocTpDuplex")
	private Integer tpDuplex;

	@SNMP(oid = "127", desc = "cmefgLocTpLink")
	private Integer tpLink;

	@SNMP(oid = "132", desc = "cmefgLocTpSpeed")
	private Integer tpSpeed;

	@SNMP(oid = "68", desc = "cmefg100LocDmiRxPowerAlarm")
	private Integer dmiRxPowerAlarm;

	@SNMP(oid = "90", desc = "cmefg100LocOamAdminControl")
	private Integer oamAdminControl;
	
	@SNMP(oid = "197", desc = "cmefg100VlanEnable")
	private Integer vlanEnable;

	@SNMP(oid = "221", desc = "cmefg100LocDmiConnectorType")
	private Integer dmiConnectorType;

	@SNMP(oid = "222", desc = "cmefg100LocDmiBitRate")
	private Integer dmiBitRate;

	/**
	 * The two fields below use the Rmt descs, while those above use Loc, except vlanEnable, whose
	 * desc has neither.
	 */
	@SNMP(oid = "142", desc = "cmefg100RmtDmiRxPowerAlarm")
	private Integer rmtDmiRxPowerAlarm;

	@SNMP(oid = "231", desc = "cmefg100RmtDmiBitRate")
	private Integer rmtDmiBitRate;

	/**
	 * Sets only the parent link; every value starts null.
	 */
	public PMefgSummary(MCmefg100 devCmefg100) {
		parent = devCmefg100;
	}

	/**
	 * No-argument form, which JPA needs to create the entity when loading it.
	 */
	public PMefgSummary() {
		super();
	}

	/**
	 * Narrows the MObject return type to MCmefg100, so callers get the card without a cast.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Integer getFiberConnA() {
		return fiberConnA;
	}

	public void setFiberConnA(Integer fiberConnA) {
		this.fiberConnA = fiberConnA;
	}

	public Integer getFiberDuplex() {
		return fiberDuplex;
	}

	public void setFiberDuplex(Integer fiberDuplex) {
		this.fiberDuplex = fiberDuplex;
	}

	public Integer getFiberLink() {
		return fiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		this.fiberLink = fiberLink;
	}

	public Integer getTpConnB() {
		return tpConnB;
	}

	public void setTpConnB(Integer tpConnB) {
		this.tpConnB = tpConnB;
	}

	public Integer getTpCross() {
		return tpCross;
	}

	public void setTpCross(Integer tpCross) {
		this.tpCross = tpCross;
	}

	public Integer getTpDuplex() {
		return tpDuplex;
	}

	public void setTpDuplex(Integer tpDuplex) {
		this.tpDuplex = tpDuplex;
	}

	public Integer getTpLink() {
		return tpLink;
	}

	public void setTpLink(Integer tpLink) {
		this.tpLink = tpLink;
	}

	public Integer getTpSpeed() {
		return tpSpeed;
	}

	public void setTpSpeed(Integer tpSpeed) {
		this.tpSpeed = tpSpeed;
	}

	public Integer getDmiRxPowerAlarm() {
		return dmiRxPowerAlarm;
	}

	public void setDmiRxPowerAlarm(Integer dmiRxPowerAlarm) {
		this.dmiRxPowerAlarm = dmiRxPowerAlarm;
	}

	public Integer getOamAdminControl() {
		return oamAdminControl;
	}

	public void setOamAdminControl(Integer oamAdminControl) {
		this.oamAdminControl = oamAdminControl;
	}

	public Integer getVlanEnable() {
		return vlanEnable;
	}

	public void setVlanEnable(Integer vlanEnable) {
		this.vlanEnable = vlanEnable;
	}

	public Integer getDmiConnectorType() {
		return dmiConnectorType;
	}

	public void setDmiConnectorType(Integer dmiConnectorType) {
		this.dmiConnectorType = dmiConnectorType;
	}

	public Integer getDmiBitRate() {
		return dmiBitRate;
	}

	public void setDmiBitRate(Integer dmiBitRate) {
		this.dmiBitRate = dmiBitRate;
	}

	public Integer getRmtDmiRxPowerAlarm() {
		return rmtDmiRxPowerAlarm;
	}

	public void setRmtDmiRxPowerAlarm(Integer rmtDmiRxPowerAlarm) {
		this.rmtDmiRxPowerAlarm = rmtDmiRxPowerAlarm;
	}

	public Integer getRmtDmiBitRate() {
		return rmtDmiBitRate;
	}

	public void setRmtDmiBitRate(Integer rmtDmiBitRate) {
		this.rmtDmiBitRate = rmtDmiBitRate;
	}

}
