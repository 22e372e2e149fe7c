/*
 * Models one cmefg100 card row from the SNMP table named on the class and stores it with JPA. Each
 * scalar field carries an @SNMP column suffix and is filled from that column. Ten one-to-one child
 * entities hang off the card, and each is marked for auto-discovery. The card overrides the shared
 * MCard accessors for indices, groups, revision, config match, serial number and remote detection.
 * It builds its full and long model strings from the local-detail connector values plus the M
 * revision, and falls back to the plain model until all three are known.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.27", description = "cmefg100Id")
public class MCmefg100 extends MCard {

	private static final Log log = LogFactory.getLog(MCmefg100.class);

	/**
	 * Hands the index straight to MCard.
	 */
	public MCmefg100(String snmpIndex) {
		super(snmpIndex);
	}

	/**
	 * JPA needs a no-argument constructor to build the entity when it loads it.
	 */
	public MCmefg100() {

	}

	@Override
	public void setSnmpIndex(String snmpIndex) {
		// Every index set here gains a leading "1." before MCard stores it, so "3.2" is kept as
		// "1.3.2".
		super.setSnmpIndex("1." + snmpIndex);
	}

	/**
	 * Exposes the VLAN enable value read from column 197.
	 */
	public Integer getVlanEnable() {
		return VlanEnable;
	}

	public void setVlanEnable(Integer vlanEnable) {
		VlanEnable = vlanEnable;
	}

	/**
	 * The child holds the owning "parent" side of the link. Cascade ALL makes persisting, merging
	 * or removing the card do the same to the child. The same holds for every child field below.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgSummary pmSummary;

	public PMefgSummary getPmSummary() {
		return pmSummary;
	}

	public void setPmSummary(PMefgSummary pmSummary) {
		this.pmSummary = pmSummary;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgRmtOam pmRmtOam;

	public PMefgRmtOam getPmRmtOam() {
		return pmRmtOam;
	}

	public void setPmRmtOam(PMefgRmtOam pmRmtOam) {
		this.pmRmtOam = pmRmtOam;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgLocOam pmLocOam;

	public PMefgLocOam getPmLocOam() {
		return pmLocOam;
	}

	public void setPmLocOam(PMefgLocOam pmLocOam) {
		this.pmLocOam = pmLocOam;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgRmtDmi pmRmtDmi;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgLocDmi pmLocDmi;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgLocDetail pmLocDetail;

	public PMefgLocDetail getPmLocDetail() {
		return pmLocDetail;
	}

	public void setPmLocDetail(PMefgLocDetail pmLocDetail) {
		this.pmLocDetail = pmLocDetail;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgRmtDetail pmRmtDetail;

	public PMefgRmtDetail getPmRmtDetail() {
		return pmRmtDetail;
	}

	public void setPmRmtDetail(PMefgRmtDetail pmRmtDetail) {
		this.pmRmtDetail = pmRmtDetail;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgImcCtrl pmImcCtrl;

	public PMefgImcCtrl getPmImcCtrl() {
		return pmImcCtrl;
	}

	public void setPmImcCtrl(PMefgImcCtrl pmImcCtrl) {
		this.pmImcCtrl = pmImcCtrl;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgMacAddrDB pmMacAddrDB;

	public PMefgMacAddrDB getPmMacAddrDB() {
		return pmMacAddrDB;
	}

	public void setPmMacAddrDB(PMefgMacAddrDB pmMacAddrDB) {
		this.pmMacAddrDB = pmMacAddrDB;
	}

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgVlan pmVlan;

	public PMefgVlan getPmVlan() {
		return pmVlan;
	}

	public void setPmVlan(PMefgVlan pmVlan) {
		this.pmVlan = pmVlan;
	}

	/** 1 Sub-device index */
	@SNMP(oid = "1", desc = "cmefg100SubDeviceIndex")
	private Integer SubDeviceIndex;

	/** 2 BIA index */
	@SNMP(oid = "2", desc = "cmefg100BiaIndex")
	private Integer BiaIndex;

	/** 3 Card Slot index */
	@SNMP(oid = "3", desc = "cmefg100SlotIndex")
	private Integer SlotIndex;

	/** 4 Groups */
	@SNMP(oid = "4", desc = "cmefg100Groups")
	private String cmefg100Groups;

	/** 5 Card M */
	@SNMP(oid = "5", desc = "cmefg100MRevision")
	private Integer mRevision;

	/** 6 Config Match Alarm */
	@SNMP(oid = "6", desc = "cmefg100CfgMatch")
	private Integer cfgMatch;

	/** 116 Card serial number */
	@SNMP(oid = "116", desc = "cmefg100LocSerialNumber")
	private Integer SerialNumber;

	@SNMP(oid = "197", desc = "cmefg100VlanEnable")
	private Integer VlanEnable;

	/**
	 * getGroups and getCmefg100Groups read the same field, so a call to either setter changes what
	 * both getters return.
	 */
	@Override
	public String getGroups() {
		return cmefg100Groups;
	}

	@Override
	public void setGroups(String groups) {
		cmefg100Groups = groups;
	}

	@Override
	public Integer getMRevision() {
		return mRevision;
	}

	public void setMRevision(Integer mRevision) {
		this.mRevision = mRevision;
	}

	@Override
	public Integer getCfgMatch() {
		return cfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.cfgMatch = cfgMatch;
	}

	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}

	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	@Override
	public boolean isRmtSupported() {
		// This card type reports remote support in every case, whatever has been polled.
		return true;
	}

	@SNMP(oid = "140", desc = "cmefg100RmtDetected")
	private Integer rmtDetected;

	@Override
	public boolean isRmtDetected() {
		// Only the exact value 1 counts as detected. Null (not yet read) or any other code, e.g.
		// 2, gives false. Checking null first keeps the comparison from unboxing a null.
		return rmtDetected != null && rmtDetected == 1;
	}

	public PMefgRmtDmi getPmRmtDmi() {
		return pmRmtDmi;
	}

	public void setPmRmtDmi(PMefgRmtDmi pmRmtDmi) {
		this.pmRmtDmi = pmRmtDmi;
	}

	public PMefgLocDmi getPmLocDmi() {
		return pmLocDmi;
	}

	public void setPmLocDmi(PMefgLocDmi pmLocDmi) {
		this.pmLocDmi = pmLocDmi;
	}

	public String getCmefg100Groups() {
		return cmefg100Groups;
	}

	public void setCmefg100Groups(String cmefg100Groups) {
		this.cmefg100Groups = cmefg100Groups;
	}

	@Override
	public String getFullModel() {
		// Falls back to the plain model while the local detail, either connector value or the
		// revision is still unread.
		if (getPmLocDetail() == null || getPmLocDetail().getTpConnB() == null
				|| getPmLocDetail().getFiberConnA() == null || getMRevision() == null)
			return getModel();

		// Each connector value is turned to text, mapped through CpsConnector.getConnectorType,
		// and rendered with String.valueOf. AppUtils then combines the model, the copper-B type,
		// the fiber-A type and the revision text.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail()
				.getTpConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail()
				.getFiberConnA().toString())), getMRevision().toString());
	}

	@Override
	public String getLongModel() {
		// This uses the same guard as getFullModel. The fallback here is getModel(), not
		// getShortModel(), so an incomplete card shows the plain model in both methods.
		if (getPmLocDetail() == null || getPmLocDetail().getTpConnB() == null
				|| getPmLocDetail().getFiberConnA() == null || getMRevision() == null)
			return getModel();

		// This differs from getFullModel only in passing getShortModel() as the base name.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector
				.getConnectorType(getPmLocDetail().getTpConnB().toString())), String
				.valueOf(CpsConnector.getConnectorType(getPmLocDetail().getFiberConnA().toString())), getMRevision()
				.toString());
	}

}
