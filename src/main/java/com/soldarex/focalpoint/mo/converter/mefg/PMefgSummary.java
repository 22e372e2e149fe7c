package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgSummary extends MObject {
	private static final Log log = LogFactory.getLog(PMefgSummary.class);

	/**
	 * One-to-one owning side: this entity holds the Card_ID foreign key, so the parent card must
	 * be set before persisting or the link is stored as null.
	 */
	@OneToOne
	@JoinColumn(name="Card_ID")
	private MCmefg100 parent;

	/**
	 * Fields are boxed Integer so that a column the device did not report stays null rather than
	 * reading as zero.
	 */
	@SNMP(oid ="78",desc= "cmefgLocFiberConnA")
	private Integer fiberConnA;
	@SNMP(oid ="79",desc= "cmefgLocFiberDuplex")
	private Integer fiberDuplex;
	@SNMP(oid ="80",desc= "cmefgLocFiberLink")
	private Integer fiberLink;
	@SNMP(oid ="124",desc= "cmefgLocTpConnB")
	private Integer tpConnB;
	@SNMP(oid ="125",desc= "cmefgLocTpCross")
	private Integer tpCross;
	@SNMP(oid ="126",desc= "cmefgLocTpDuplex")
	private Integer tpDuplex;
	@SNMP(oid ="127",desc= "cmefgLocTpLink")
	private Integer tpLink;
	@SNMP(oid ="132",desc= "cmefgLocTpSpeed")
	private Integer tpSpeed;
	/**
	 * The Loc and Rmt alarm and bit-rate columns are read separately; a null remote value does not
	 * mean the local value is absent.
	 */
	@SNMP(oid ="68",desc= "cmefg100LocDmiRxPowerAlarm")
	private Integer dmiRxPowerAlarm;
	@SNMP(oid ="90",desc= "cmefg100LocOamAdminControl")
	private Integer oamAdminControl;
	@SNMP(oid ="197",desc= "cmefg100VlanEnable")
	private Integer vlanEnable;
	@SNMP(oid ="221",desc= "cmefg100LocDmiConnectorType")
	private Integer dmiConnectorType;
	@SNMP(oid ="222",desc= "cmefg100LocDmiBitRate")
	private Integer dmiBitRate;
	@SNMP(oid ="142",desc= "cmefg100RmtDmiRxPowerAlarm")
	private Integer rmtDmiRxPowerAlarm;
	@SNMP(oid ="231",desc= "cmefg100RmtDmiBitRate")
	private Integer rmtDmiBitRate;


	/**
	 * Used when a card creates its summary child; the no-argument constructor exists only for the
	 * persistence provider and leaves parent null.
	 */
	public PMefgSummary(MCmefg100 devCmefg100) {
		super();
		this.parent = devCmefg100;
	}

	public PMefgSummary() {
	}

	/**
	 * Narrows the inherited getParent to the card type; the unchecked warning comes from the
	 * generic return of the overridden method.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}


	/**
	 * @return the fiberConnA
	 */
	public Integer getFiberConnA() {
		return fiberConnA;
	}


	/**
	 * @param fiberConnA the fiberConnA to set
	 */
	public void setFiberConnA(Integer fiberConnA) {
		this.fiberConnA = fiberConnA;
	}


	/**
	 * @return the fiberDuplex
	 */
	public Integer getFiberDuplex() {
		return fiberDuplex;
	}


	/**
	 * @param fiberDuplex the fiberDuplex to set
	 */
	public void setFiberDuplex(Integer fiberDuplex) {
		this.fiberDuplex = fiberDuplex;
	}


	/**
	 * @return the fiberLink
	 */
	public Integer getFiberLink() {
		return fiberLink;
	}


	/**
	 * @param fiberLink the fiberLink to set
	 */
	public void setFiberLink(Integer fiberLink) {
		this.fiberLink = fiberLink;
	}


	/**
	 * @return the tpConnB
	 */
	public Integer getTpConnB() {
		return tpConnB;
	}


	/**
	 * @param tpConnB the tpConnB to set
	 */
	public void setTpConnB(Integer tpConnB) {
		this.tpConnB = tpConnB;
	}


	/**
	 * @return the tpCross
	 */
	public Integer getTpCross() {
		return tpCross;
	}


	/**
	 * @param tpCross the tpCross to set
	 */
	public void setTpCross(Integer tpCross) {
		this.tpCross = tpCross;
	}


	/**
	 * @return the tpDuplex
	 */
	public Integer getTpDuplex() {
		return tpDuplex;
	}


	/**
	 * @param tpDuplex the tpDuplex to set
	 */
	public void setTpDuplex(Integer tpDuplex) {
		this.tpDuplex = tpDuplex;
	}


	/**
	 * @return the tpLink
	 */
	public Integer getTpLink() {
		return tpLink;
	}


	/**
	 * @param tpLink the tpLink to set
	 */
	public void setTpLink(Integer tpLink) {
		this.tpLink = tpLink;
	}


	/**
	 * @return the tpSpeed
	 */
	public Integer getTpSpeed() {
		return tpSpeed;
	}


	/**
	 * @param tpSpeed the tpSpeed to set
	 */
	public void setTpSpeed(Integer tpSpeed) {
		this.tpSpeed = tpSpeed;
	}


	/**
	 * @return the dmiRxPowerAlarm
	 */
	public Integer getDmiRxPowerAlarm() {
		return dmiRxPowerAlarm;
	}


	/**
	 * @param dmiRxPowerAlarm the dmiRxPowerAlarm to set
	 */
	public void setDmiRxPowerAlarm(Integer dmiRxPowerAlarm) {
		this.dmiRxPowerAlarm = dmiRxPowerAlarm;
	}


	/**
	 * @return the oamAdminControl
	 */
	public Integer getOamAdminControl() {
		return oamAdminControl;
	}


	/**
	 * @param oamAdminControl the oamAdminControl to set
	 */
	public void setOamAdminControl(Integer oamAdminControl) {
		this.oamAdminControl = oamAdminControl;
	}


	/**
	 * @return the vlanEnable
	 */
	public Integer getVlanEnable() {
		return vlanEnable;
	}


	/**
	 * @param vlanEnable the vlanEnable to set
	 */
	public void setVlanEnable(Integer vlanEnable) {
		this.vlanEnable = vlanEnable;
	}


	/**
	 * @return the dmiConnectorType
	 */
	public Integer getDmiConnectorType() {
		return dmiConnectorType;
	}


	/**
	 * @param dmiConnectorType the dmiConnectorType to set
	 */
	public void setDmiConnectorType(Integer dmiConnectorType) {
		this.dmiConnectorType = dmiConnectorType;
	}


	/**
	 * @return the dmiBitRate
	 */
	public Integer getDmiBitRate() {
		return dmiBitRate;
	}


	/**
	 * @param dmiBitRate the dmiBitRate to set
	 */
	public void setDmiBitRate(Integer dmiBitRate) {
		this.dmiBitRate = dmiBitRate;
	}


	/**
	 * @return the rmtDmiRxPowerAlarm
	 */
	public Integer getRmtDmiRxPowerAlarm() {
		return rmtDmiRxPowerAlarm;
	}


	/**
	 * @param rmtDmiRxPowerAlarm the rmtDmiRxPowerAlarm to set
	 */
	public void setRmtDmiRxPowerAlarm(Integer rmtDmiRxPowerAlarm) {
		this.rmtDmiRxPowerAlarm = rmtDmiRxPowerAlarm;
	}


	/**
	 * @return the rmtDmiBitRate
	 */
	public Integer getRmtDmiBitRate() {
		return rmtDmiBitRate;
	}


	/**
	 * @param rmtDmiBitRate the rmtDmiBitRate to set
	 */
	public void setRmtDmiBitRate(Integer rmtDmiBitRate) {
		this.rmtDmiBitRate = rmtDmiBitRate;
	}


}
