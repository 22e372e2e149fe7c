/*
 * Holds one card's local-port detail values as a JPA entity linked one-to-one to its MCmefg100
 * card through the Card_ID column. Each field is tagged with an @SNMP column oid and a descriptive
 * name under the table oid declared on the class. Callers fill and read the values through plain
 * getter/setter pairs, and the boxed Integer and String types let any value stay null until it is
 * set. Uptime is the exception: it is embedded as a JTimeTicks, read back only as text, and
 * written solely through resetLocUptime, which zeroes it and then triggers the inherited manual
 * SNMP set.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.JTimeTicks;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgLocDetail extends MObject {
	private final static Log log = LogFactory.getLog(PMefgLocDetail.class);

	/**
	 * Owning side of the one-to-one link, so this entity's own table holds the Card_ID foreign
	 * key. It is filled by the one-argument constructor or setParent and returned by getParent.
	 */
	@OneToOne
	@JoinColumn(name="Card_ID")
	private MCmefg100 parent;
	
	/**
	 * The only text-typed value here; every other scalar column is an Integer.
	 */
	@SNMP(oid="4", desc="cmefg100Groups")
	private String Groups;
	
	/**
	 * The field is mRevision but its accessors are getMRevision/setMRevision, so bean
	 * introspection sees the property as MRevision, not mRevision.
	 */
	@SNMP(oid="5", desc="cmefg100MRevision")
	private Integer mRevision;
	
	@SNMP(oid="66", desc="cmefg100LocColdstart")
	private Integer Coldstart;
	
	@SNMP(oid="75", desc="cmefg100LocFiberAdv1000FDX")
	private Integer FiberAdv1000FDX;
	
	@SNMP(oid="76", desc="cmefg100LocFiberAdv1000HDX")
	private Integer FiberAdv1000HDX;
	
	@SNMP(oid="77", desc="cmefg100LocFiberAutoNegot")
	private Integer FiberAutoNegot;
	
	@SNMP(oid="78", desc="cmefg100LocFiberConnA")
	private Integer fiberConnA;
	
	@SNMP(oid="79", desc="cmefg100LocFiberDuplex")
	private Integer fiberDuplex;
	
	@SNMP(oid="80", desc="cmefg100LocFiberLink")
	private Integer FiberLink;
	
	@SNMP(oid="81", desc="cmefg100LocFiberPause")
	private Integer FiberPause;
	
	@SNMP(oid="82", desc="cmefg100LocFiberQosPause")
	private Integer FiberQosPause;
	
	@SNMP(oid="83", desc="cmefg100LocFiberSacEnable")
	private Integer FiberSacEnable;
	
	@SNMP(oid="84", desc="cmefg100LocFiberSacStatus")
	private Integer FiberSacStatus;
	
	@SNMP(oid="85", desc="cmefg100LocFirmwareRevision")
	private Integer FirmwareRevision;
	
	@SNMP(oid="86", desc="cmefg100LocFpgaRev")
	private Integer FpgaRev;
	
	@SNMP(oid="87", desc="cmefg100LocFxTxBwaKb")
	private Integer FxTxBwaKb;
	
	@SNMP(oid="88", desc="cmefg100LocFxTxBwaMb")
	private Integer FxTxBwaMb;
	
	@SNMP(oid="115", desc="cmefg100LocSelfTestFailed")
	private Integer SelfTestFailed;
	
	@SNMP(oid="117", desc="cmefg100LocTpAdv1000FDX")
	private Integer TpAdv1000FDX;
	
	@SNMP(oid="118", desc="cmefg100LocTpAdv1000HDX")
	private Integer TpAdv1000HDX;
	
	@SNMP(oid="119", desc="cmefg100LocTpAdv100FDX")
	private Integer TpAdv100FDX;
	
	@SNMP(oid="120", desc="cmefg100LocTpAdv100HDX")
	private Integer TpAdv100HDX;
	
	@SNMP(oid="121", desc="cmefg100LocTpAdv10FDX")
	private Integer TpAdv10FDX;
	
	@SNMP(oid="122", desc="cmefg100LocTpAdv10HDX")
	private Integer TpAdv10HDX;
	
	@SNMP(oid="123", desc="cmefg100LocTpAutoNegot")
	private Integer TpAutoNegot;
	
	@SNMP(oid="124", desc="cmefg100LocTpConnB")
	private Integer TpConnB;
	
	@SNMP(oid="125", desc="cmefg100LocTpCross")
	private Integer TpCross;
	
	@SNMP(oid="126", desc="cmefg100LocTpDuplex")
	private Integer TpDuplex;
	
	@SNMP(oid="127", desc="cmefg100LocTpLink")
	private Integer TpLink;
	
	@SNMP(oid="128", desc="cmefg100LocTpPause")
	private Integer TpPause;
	
	@SNMP(oid="129", desc="cmefg100LocTpQosPause")
	private Integer TpQosPause;
	
	@SNMP(oid="130", desc="cmefg100LocTpSacEnable")
	private Integer TpSacEnable;
	
	@SNMP(oid="131", desc="cmefg100LocTpSacStatus")
	private Integer TpSacStatus;
	
	@SNMP(oid="132", desc="cmefg100LocTpSpeed")
	private Integer TpSpeed;
	
	@SNMP(oid="133", desc="cmefg100LocTxFxBwaKb")
	private Integer TxFxBwaKb;
	
	@SNMP(oid="134", desc="cmefg100LocTxFxBwaMb")
	private Integer TxFxBwaMb;
	
	@SNMP(oid="135", desc="cmefg100LocUptime", setType=2)
	@Embedded
	private JTimeTicks Uptime;

	@SNMP(oid="136", desc="cmefg100QosHqWeight")
	private Integer QosHqWeight;
	
	@SNMP(oid="137", desc="cmefg100QosLqWeight")
	private Integer QosLqWeight;
	
	@SNMP(oid="138", desc="cmefg100QosPriority")
	private Integer QosPriority;
	
	@SNMP(oid="219", desc="cmefg100LinkPassthrough")
	private Integer LinkPassthrough;
	
	/**
	 * Zeroes the embedded tick counter first and only then calls the inherited
	 * sendSnmpSetManually, so the set that follows sees 0 rather than the old uptime. It returns
	 * true on every path that completes, and an exception from the send propagates instead of
	 * returning false. If Uptime is null, the setValue call throws NullPointerException before
	 * anything is sent.
	 */
	public boolean resetLocUptime() {
		this.Uptime.setValue(0L);
		this.sendSnmpSetManually();
		return true;
	}

	/**
	 * Binds the new detail row to its card up front. Every SNMP value still starts null until a
	 * setter or a load fills it.
	 */
	public PMefgLocDetail(MCmefg100 devCmefg100) {
		this.parent = devCmefg100;
	}
	
	/**
	 * No-argument constructor that JPA needs to instantiate the entity when loading rows; parent
	 * and all values start null.
	 */
	public PMefgLocDetail() {
		
	}

	/**
	 * Narrows the inherited getParent to the card type, so callers get an MCmefg100 without a
	 * cast.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * Changes only this side's reference. Because this entity owns the Card_ID column, persisting
	 * it is what moves the link.
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public String getGroups() {
		return Groups;
	}

	public void setGroups(String groups) {
		this.Groups = groups;
	}

	public Integer getMRevision() {
		return mRevision;
	}

	public void setMRevision(Integer revision) {
		this.mRevision = revision;
	}

	public Integer getColdstart() {
		return Coldstart;
	}

	public void setColdstart(Integer coldstart) {
		this.Coldstart = coldstart;
	}

	public Integer getFiberAdv1000FDX() {
		return FiberAdv1000FDX;
	}

	public void setFiberAdv1000FDX(Integer fiberAdv1000FDX) {
		this.FiberAdv1000FDX = fiberAdv1000FDX;
	}

	public Integer getFiberAdv1000HDX() {
		return FiberAdv1000HDX;
	}

	public void setFiberAdv1000HDX(Integer fiberAdv1000HDX) {
		this.FiberAdv1000HDX = fiberAdv1000HDX;
	}

	public Integer getFiberAutoNegot() {
		return FiberAutoNegot;
	}

	public void setFiberAutoNegot(Integer fiberAutoNegot) {
		this.FiberAutoNegot = fiberAutoNegot;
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
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
	}

	public Integer getFiberPause() {
		return FiberPause;
	}

	public void setFiberPause(Integer fiberPause) {
		this.FiberPause = fiberPause;
	}

	public Integer getFiberQosPause() {
		return FiberQosPause;
	}

	public void setFiberQosPause(Integer fiberQosPause) {
		this.FiberQosPause = fiberQosPause;
	}

	public Integer getFiberSacEnable() {
		return FiberSacEnable;
	}

	public void setFiberSacEnable(Integer fiberSacEnable) {
		this.FiberSacEnable = fiberSacEnable;
	}

	public Integer getFiberSacStatus() {
		return FiberSacStatus;
	}

	public void setFiberSacStatus(Integer fiberSacStatus) {
		this.FiberSacStatus = fiberSacStatus;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		this.FirmwareRevision = firmwareRevision;
	}

	public Integer getFpgaRev() {
		return FpgaRev;
	}

	public void setFpgaRev(Integer fpgaRev) {
		this.FpgaRev = fpgaRev;
	}

	public Integer getFxTxBwaKb() {
		return FxTxBwaKb;
	}

	public void setFxTxBwaKb(Integer fxTxBwaKb) {
		this.FxTxBwaKb = fxTxBwaKb;
	}

	public Integer getFxTxBwaMb() {
		return FxTxBwaMb;
	}

	public void setFxTxBwaMb(Integer fxTxBwaMb) {
		this.FxTxBwaMb = fxTxBwaMb;
	}

	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		this.SelfTestFailed = selfTestFailed;
	}

	public Integer getTpAdv1000FDX() {
		return TpAdv1000FDX;
	}

	public void setTpAdv1000FDX(Integer tpAdv1000FDX) {
		this.TpAdv1000FDX = tpAdv1000FDX;
	}

	public Integer getTpAdv1000HDX() {
		return TpAdv1000HDX;
	}

	public void setTpAdv1000HDX(Integer tpAdv1000HDX) {
		this.TpAdv1000HDX = tpAdv1000HDX;
	}

	public Integer getTpAdv100FDX() {
		return TpAdv100FDX;
	}

	public void setTpAdv100FDX(Integer tpAdv100FDX) {
		this.TpAdv100FDX = tpAdv100FDX;
	}

	public Integer getTpAdv100HDX() {
		return TpAdv100HDX;
	}

	public void setTpAdv100HDX(Integer tpAdv100HDX) {
		this.TpAdv100HDX = tpAdv100HDX;
	}

	public Integer getTpAdv10FDX() {
		return TpAdv10FDX;
	}

	public void setTpAdv10FDX(Integer tpAdv10FDX) {
		this.TpAdv10FDX = tpAdv10FDX;
	}

	public Integer getTpAdv10HDX() {
		return TpAdv10HDX;
	}

	public void setTpAdv10HDX(Integer tpAdv10HDX) {
		this.TpAdv10HDX = tpAdv10HDX;
	}

	public Integer getTpAutoNegot() {
		return TpAutoNegot;
	}

	public void setTpAutoNegot(Integer tpAutoNegot) {
		this.TpAutoNegot = tpAutoNegot;
	}

	public Integer getTpConnB() {
		return TpConnB;
	}

	public void setTpConnB(Integer tpConnB) {
		this.TpConnB = tpConnB;
	}

	public Integer getTpCross() {
		return TpCross;
	}

	public void setTpCross(Integer tpCross) {
		this.TpCross = tpCross;
	}

	public Integer getTpDuplex() {
		return TpDuplex;
	}

	public void setTpDuplex(Integer tpDuplex) {
		this.TpDuplex = tpDuplex;
	}

	public Integer getTpLink() {
		return TpLink;
	}

	public void setTpLink(Integer tpLink) {
		this.TpLink = tpLink;
	}

	public Integer getTpPause() {
		return TpPause;
	}

	public void setTpPause(Integer tpPause) {
		this.TpPause = tpPause;
	}

	public Integer getTpQosPause() {
		return TpQosPause;
	}

	public void setTpQosPause(Integer tpQosPause) {
		this.TpQosPause = tpQosPause;
	}

	public Integer getTpSacEnable() {
		return TpSacEnable;
	}

	public void setTpSacEnable(Integer tpSacEnable) {
		this.TpSacEnable = tpSacEnable;
	}

	public Integer getTpSacStatus() {
		return TpSacStatus;
	}

	public void setTpSacStatus(Integer tpSacStatus) {
		this.TpSacStatus = tpSacStatus;
	}

	public Integer getTpSpeed() {
		return TpSpeed;
	}

	public void setTpSpeed(Integer tpSpeed) {
		this.TpSpeed = tpSpeed;
	}

	public Integer getTxFxBwaKb() {
		return TxFxBwaKb;
	}

	public void setTxFxBwaKb(Integer txFxBwaKb) {
		this.TxFxBwaKb = txFxBwaKb;
	}

	public Integer getTxFxBwaMb() {
		return TxFxBwaMb;
	}

	public void setTxFxBwaMb(Integer txFxBwaMb) {
		this.TxFxBwaMb = txFxBwaMb;
	}

	/**
	 * Returns the JTimeTicks text rendering from toString rather than the raw tick count, and
	 * there is no matching setter. It throws NullPointerException when Uptime has not been
	 * populated.
	 */
	public String getUptime() {
		return Uptime.toString();
	}

	public Integer getQosHqWeight() {
		return QosHqWeight;
	}

	public void setQosHqWeight(Integer qosHqWeight) {
		this.QosHqWeight = qosHqWeight;
	}

	public Integer getQosLqWeight() {
		return QosLqWeight;
	}

	public void setQosLqWeight(Integer qosLqWeight) {
		this.QosLqWeight = qosLqWeight;
	}

	public Integer getQosPriority() {
		return QosPriority;
	}

	public void setQosPriority(Integer qosPriority) {
		this.QosPriority = qosPriority;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}
}
