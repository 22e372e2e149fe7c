/*
 * Maps a set of columns from the SNMP table cmefg100Table onto a JPA entity. The entity is linked
 * one-to-one to its MCmefg100 card through the Card_ID column. Each field carries an @SNMP column
 * oid and is reached through a getter and setter that only assign or return it. The one piece of
 * behaviour beyond storage is the uptime reset: it changes the embedded JTimeTicks and then calls
 * the SNMP send inherited from MObject.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid is the full dotted table OID, while each field's oid is a bare column
 * number. PMefgLocDmi carries exactly the same table OID, oidType and Card_ID join, and the two
 * classes split the table's columns between them, so a change to the table OID belongs in both.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgLocDetail extends MObject {
	private static final Log log = LogFactory.getLog(PMefgLocDetail.class);
	/**
	 * This is the owning side of the one-to-one link, so the Card_ID foreign key column lives in
	 * this entity's own table. A row has no card until this field is set.
	 */
	@OneToOne
	@JoinColumn(name="Card_ID")
	private MCmefg100	parent;
	/**
	 * Groups is the only String column. Every other field except Uptime is a boxed Integer, so a
	 * column that was never filled stays null rather than reading as zero.
	 */
	@SNMP(oid="4", desc="cmefg100Groups")
	private String Groups;
	/**
	 * The lowercase m gives the accessor pair getMRevision/setMRevision under JavaBeans naming,
	 * not getmRevision.
	 */
	@SNMP(oid="5", desc="cmefg100MRevision")
	private Integer mRevision;
	@SNMP(oid="66", desc="cmefg100LocColdstart")
	private Integer	Coldstart;
	@SNMP(oid="75", desc="cmefg100LocFiberAdv1000FDX")
	private Integer	FiberAdv1000FDX;
	@SNMP(oid="76", desc="cmefg100LocFiberAdv1000HDX")
	private Integer	FiberAdv1000HDX;
	@SNMP(oid="77", desc="cmefg100LocFiberAutoNegot")
	private Integer	FiberAutoNegot;
	@SNMP(oid="78", desc="cmefg100LocFiberConnA")
	private Integer	fiberConnA;
	@SNMP(oid="79", desc="cmefg100LocFiberDuplex")
	private Integer	fiberDuplex;
	@SNMP(oid="80", desc="cmefg100LocFiberLink")
	private Integer	FiberLink;
	@SNMP(oid="81", desc="cmefg100LocFiberPause")
	private Integer	FiberPause;
	@SNMP(oid="82", desc="cmefg100LocFiberQosPause")
	private Integer	FiberQosPause;
	@SNMP(oid="83", desc="cmefg100LocFiberSacEnable")
	private Integer	FiberSacEnable;
	@SNMP(oid="84", desc="cmefg100LocFiberSacStatus")
	private Integer	FiberSacStatus;
	@SNMP(oid="85", desc="cmefg100LocFirmwareRevision")
	private Integer	FirmwareRevision;
	@SNMP(oid="86", desc="cmefg100LocFpgaRev")
	private Integer	FpgaRev;
	@SNMP(oid="87", desc="cmefg100LocFxTxBwaKb")
	private Integer	FxTxBwaKb;
	@SNMP(oid="88", desc="cmefg100LocFxTxBwaMb")
	private Integer	FxTxBwaMb;
	/**
	 * Column oids jump from 88 to 115 and then to 117. A new column must be given its exact oid
	 * rather than the next number in sequence.
	 */
	@SNMP(oid="115", desc="cmefg100LocSelfTestFailed")
	private Integer	SelfTestFailed;
	@SNMP(oid="117", desc="cmefg100LocTpAdv1000FDX")
	private Integer	TpAdv1000FDX;
	@SNMP(oid="118", desc="cmefg100LocTpAdv1000HDX")
	private Integer	TpAdv1000HDX;
	@SNMP(oid="119", desc="cmefg100LocTpAdv100FDX")
	private Integer	TpAdv100FDX;
	@SNMP(oid="120", desc="cmefg100LocTpAdv100HDX")
	private Integer	TpAdv100HDX;
	@SNMP(oid="121", desc="cmefg100LocTpAdv10FDX")
	private Integer	TpAdv10FDX;
	@SNMP(oid="122", desc="cmefg100LocTpAdv10HDX")
	private Integer	TpAdv10HDX;
	@SNMP(oid="123", desc="cmefg100LocTpAutoNegot")
	private Integer	TpAutoNegot;
	@SNMP(oid="124", desc="cmefg100LocTpConnB")
	private Integer	TpConnB;
	@SNMP(oid="125", desc="cmefg100LocTpCross")
	private Integer	TpCross;
	@SNMP(oid="126", desc="cmefg100LocTpDuplex")
	private Integer	TpDuplex;
	@SNMP(oid="127", desc="cmefg100LocTpLink")
	private Integer	TpLink;
	@SNMP(oid="128", desc="cmefg100LocTpPause")
	private Integer	TpPause;
	@SNMP(oid="129", desc="cmefg100LocTpQosPause")
	private Integer	TpQosPause;
	@SNMP(oid="130", desc="cmefg100LocTpSacEnable")
	private Integer	TpSacEnable;
	@SNMP(oid="131", desc="cmefg100LocTpSacStatus")
	private Integer	TpSacStatus;
	@SNMP(oid="132", desc="cmefg100LocTpSpeed")
	private Integer	TpSpeed;
	@SNMP(oid="133", desc="cmefg100LocTxFxBwaKb")
	private Integer	TxFxBwaKb;
	@SNMP(oid="134", desc="cmefg100LocTxFxBwaMb")
	private Integer	TxFxBwaMb;
	/**
	 * Uptime is the only embedded value and the only field whose annotation sets setType. JPA
	 * stores JTimeTicks' own columns in this entity's row. There is no setter for it; within this
	 * class it changes only through resetLocUptime.
	 */
	@SNMP(oid="135", desc="cmefg100LocUptime", setType=2)
	@Embedded
	private JTimeTicks	Uptime;
	@SNMP(oid="136", desc="cmefg100QosHqWeight")
	private Integer	QosHqWeight;
	@SNMP(oid="137", desc="cmefg100QosLqWeight")
	private Integer	QosLqWeight;
	@SNMP(oid="138", desc="cmefg100QosPriority")
	private Integer	QosPriority;
	/**
	 * LinkPassthrough's oid 219 sits apart from the 136-138 run, directly below the 220-228
	 * columns mapped by PMefgLocDmi.
	 */
	@SNMP(oid="219", desc="cmefg100LinkPassthrough")
	private Integer	LinkPassthrough;

	/**
	 * Binds the row to its card at construction, which is equivalent to the no-arg constructor
	 * followed by setParent.
	 */
	public PMefgLocDetail(MCmefg100 devCmefg100) {
		parent = devCmefg100;
	}

	/**
	 * Leaves parent null; JPA needs a no-argument constructor to instantiate entities when loading
	 * them.
	 */
	public PMefgLocDetail() {
	}

	/**
	 * Returns the bound card, or null if the no-arg constructor was used and setParent has not
	 * been called yet.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}
	
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public String getGroups() {
		return Groups;
	}

	/**
	 * The value is stored exactly as given, with no null or empty check, so null or an empty
	 * string is persisted unchanged.
	 */
	public void setGroups(String groups) {
		Groups = groups;
	}

	public Integer getMRevision() {
		return mRevision;
	}

	public void setMRevision(Integer revision) {
		mRevision = revision;
	}

	public Integer getColdstart() {
		return Coldstart;
	}

	public void setColdstart(Integer coldstart) {
		Coldstart = coldstart;
	}

	public Integer getFiberAdv1000FDX() {
		return FiberAdv1000FDX;
	}

	public void setFiberAdv1000FDX(Integer fiberAdv1000FDX) {
		FiberAdv1000FDX = fiberAdv1000FDX;
	}

	public Integer getFiberAdv1000HDX() {
		return FiberAdv1000HDX;
	}

	public void setFiberAdv1000HDX(Integer fiberAdv1000HDX) {
		FiberAdv1000HDX = fiberAdv1000HDX;
	}

	public Integer getFiberAutoNegot() {
		return FiberAutoNegot;
	}

	public void setFiberAutoNegot(Integer fiberAutoNegot) {
		FiberAutoNegot = fiberAutoNegot;
	}

	public Integer getFiberConnA() {
		return fiberConnA;
	}

	/**
	 * Needs this. because the field and the parameter share the lowercase name. Most other setters
	 * assign a capitalized field that the parameter name cannot shadow.
	 */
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
		FiberLink = fiberLink;
	}

	public Integer getFiberPause() {
		return FiberPause;
	}

	public void setFiberPause(Integer fiberPause) {
		FiberPause = fiberPause;
	}

	public Integer getFiberQosPause() {
		return FiberQosPause;
	}

	public void setFiberQosPause(Integer fiberQosPause) {
		FiberQosPause = fiberQosPause;
	}

	public Integer getFiberSacEnable() {
		return FiberSacEnable;
	}

	public void setFiberSacEnable(Integer fiberSacEnable) {
		FiberSacEnable = fiberSacEnable;
	}

	public Integer getFiberSacStatus() {
		return FiberSacStatus;
	}

	public void setFiberSacStatus(Integer fiberSacStatus) {
		FiberSacStatus = fiberSacStatus;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	public Integer getFpgaRev() {
		return FpgaRev;
	}

	public void setFpgaRev(Integer fpgaRev) {
		FpgaRev = fpgaRev;
	}

	public Integer getFxTxBwaKb() {
		return FxTxBwaKb;
	}

	public void setFxTxBwaKb(Integer fxTxBwaKb) {
		FxTxBwaKb = fxTxBwaKb;
	}

	public Integer getFxTxBwaMb() {
		return FxTxBwaMb;
	}

	public void setFxTxBwaMb(Integer fxTxBwaMb) {
		FxTxBwaMb = fxTxBwaMb;
	}

	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		SelfTestFailed = selfTestFailed;
	}

	public Integer getTpAdv1000FDX() {
		return TpAdv1000FDX;
	}

	public void setTpAdv1000FDX(Integer tpAdv1000FDX) {
		TpAdv1000FDX = tpAdv1000FDX;
	}

	public Integer getTpAdv1000HDX() {
		return TpAdv1000HDX;
	}

	public void setTpAdv1000HDX(Integer tpAdv1000HDX) {
		TpAdv1000HDX = tpAdv1000HDX;
	}

	public Integer getTpAdv100FDX() {
		return TpAdv100FDX;
	}

	public void setTpAdv100FDX(Integer tpAdv100FDX) {
		TpAdv100FDX = tpAdv100FDX;
	}

	public Integer getTpAdv100HDX() {
		return TpAdv100HDX;
	}

	public void setTpAdv100HDX(Integer tpAdv100HDX) {
		TpAdv100HDX = tpAdv100HDX;
	}

	public Integer getTpAdv10FDX() {
		return TpAdv10FDX;
	}

	public void setTpAdv10FDX(Integer tpAdv10FDX) {
		TpAdv10FDX = tpAdv10FDX;
	}

	public Integer getTpAdv10HDX() {
		return TpAdv10HDX;
	}

	public void setTpAdv10HDX(Integer tpAdv10HDX) {
		TpAdv10HDX = tpAdv10HDX;
	}

	public Integer getTpAutoNegot() {
		return TpAutoNegot;
	}

	public void setTpAutoNegot(Integer tpAutoNegot) {
		TpAutoNegot = tpAutoNegot;
	}

	public Integer getTpConnB() {
		return TpConnB;
	}

	public void setTpConnB(Integer tpConnB) {
		TpConnB = tpConnB;
	}

	public Integer getTpCross() {
		return TpCross;
	}

	public void setTpCross(Integer tpCross) {
		TpCross = tpCross;
	}

	public Integer getTpDuplex() {
		return TpDuplex;
	}

	public void setTpDuplex(Integer tpDuplex) {
		TpDuplex = tpDuplex;
	}

	public Integer getTpLink() {
		return TpLink;
	}

	public void setTpLink(Integer tpLink) {
		TpLink = tpLink;
	}

	public Integer getTpPause() {
		return TpPause;
	}

	public void setTpPause(Integer tpPause) {
		TpPause = tpPause;
	}

	public Integer getTpQosPause() {
		return TpQosPause;
	}

	public void setTpQosPause(Integer tpQosPause) {
		TpQosPause = tpQosPause;
	}

	public Integer getTpSacEnable() {
		return TpSacEnable;
	}

	public void setTpSacEnable(Integer tpSacEnable) {
		TpSacEnable = tpSacEnable;
	}

	public Integer getTpSacStatus() {
		return TpSacStatus;
	}

	public void setTpSacStatus(Integer tpSacStatus) {
		TpSacStatus = tpSacStatus;
	}

	public Integer getTpSpeed() {
		return TpSpeed;
	}

	public void setTpSpeed(Integer tpSpeed) {
		TpSpeed = tpSpeed;
	}

	public Integer getTxFxBwaKb() {
		return TxFxBwaKb;
	}

	public void setTxFxBwaKb(Integer txFxBwaKb) {
		TxFxBwaKb = txFxBwaKb;
	}

	public Integer getTxFxBwaMb() {
		return TxFxBwaMb;
	}

	public void setTxFxBwaMb(Integer txFxBwaMb) {
		TxFxBwaMb = txFxBwaMb;
	}

	/**
	 * Returns the text form from JTimeTicks.toString rather than the object itself. It
	 * dereferences Uptime, so the embedded value must be present before this is called.
	 */
	public String getUptime() {
		return Uptime.toString();
	}

	public Integer getQosHqWeight() {
		return QosHqWeight;
	}

	public void setQosHqWeight(Integer qosHqWeight) {
		QosHqWeight = qosHqWeight;
	}

	public Integer getQosLqWeight() {
		return QosLqWeight;
	}

	public void setQosLqWeight(Integer qosLqWeight) {
		QosLqWeight = qosLqWeight;
	}

	public Integer getQosPriority() {
		return QosPriority;
	}

	public void setQosPriority(Integer qosPriority) {
		QosPriority = qosPriority;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}
	
	// Zeroes the uptime counter and pushes it to the device.
	public boolean resetLocUptime() {
		// The zero is written before sendSnmpSetManually runs so that the inherited send sees the
		// reset value rather than the old tick count.
		this.Uptime.setValue(0L);
		sendSnmpSetManually();		
		// Returns true regardless of what sendSnmpSetManually did, so callers learn nothing about
		// the send's outcome from this value.
		return true;
	}


}
