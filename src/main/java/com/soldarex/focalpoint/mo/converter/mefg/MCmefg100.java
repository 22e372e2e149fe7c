/*
 * Represents one CMEFG-100 card as a persisted MCard whose own fields are filled from SNMP
 * columns, and it carries a product ID annotation. It owns ten child objects, each a one-to-one
 * relation mapped by the child's parent field with all operations cascaded, so saving or deleting
 * the card carries through to them. setSnmpIndex prefixes every index with "1.", and isRmtDetected
 * reads the rmtDetected column. getFullModel and getLongModel combine the local detail's two
 * connector fields and the module revision into a model string, and fall back to getModel when any
 * part is missing.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The CMEFG-100 Media Converter Managed Object. This represents a single
 * CMEFG-100 Media Converter.
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.27" , description = "cmefg100Id")
public class MCmefg100 extends MCard {
	private static final Log log = LogFactory.getLog(MCmefg100.class);

	/**
	 * mappedBy parent means each child's parent column holds the link, so a child must have its
	 * parent set, as PMefgImcCtrl's constructor does, before it is saved for the relation to be
	 * stored.
	 */
	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgSummary pmSummary;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgRmtOam pmRmtOam;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgLocOam pmLocOam;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgRmtDmi pmRmtDmi;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgLocDmi pmLocDmi;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgLocDetail pmLocDetail;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgRmtDetail pmRmtDetail;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgImcCtrl pmImcCtrl;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgMacAddrDB pmMacAddrDB;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private PMefgVlan pmVlan;

	/**
	 * The value fields are Integer or String, so columns that have not been read stay null. A null
	 * mRevision is one of the cases that makes getFullModel and getLongModel fall back to
	 * getModel.
	 */
	@SNMP(oid = "1", desc = "cmefg100SubDeviceIndex")
    private Integer SubDeviceIndex;

	@SNMP(oid = "2", desc = "cmefg100BiaIndex")
    private Integer BiaIndex;

	@SNMP(oid = "3", desc = "cmefg100SlotIndex")
    private Integer SlotIndex;

	@SNMP(oid = "4", desc = "cmefg100Groups")
    private String cmefg100Groups;

	@SNMP(oid = "5", desc = "cmefg100MRevision")
    private Integer mRevision;

	@SNMP(oid = "6", desc = "cmefg100CfgMatch")
    private Integer cfgMatch;

	@SNMP(oid = "116", desc = "cmefg100LocSerialNumber")
    private Integer SerialNumber;

	@SNMP(oid = "197", desc = "cmefg100VlanEnable")
       private Integer VlanEnable;

   /**
    * Only a value of exactly 1 counts as detected in isRmtDetected.
    */
   @SNMP(oid = "140", desc="cmefg100RmtDetected")
	private Integer rmtDetected;


	/**
	 * Passes the model name to MCard; the no-argument form below serves JPA.
	 */
	public MCmefg100(String modelName){
		super(modelName);
	}
	public MCmefg100() {
		super();
	}

	/**
	 * Every index passed in gets "1." in front, so "7" is stored as "1.7". The prefix is added on
	 * each call, so passing "1.7" would store "1.1.7".
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex("1." + snmpIndex);
	}


	public Integer getVlanEnable() {
		return VlanEnable;
	}


	public void setVlanEnable(Integer vlanEnable) {
		VlanEnable = vlanEnable;
	}


	public PMefgSummary getPmSummary() {
		return pmSummary;
	}

	public void setPmSummary(PMefgSummary pmSummary) {
		this.pmSummary = pmSummary;
	}

	public PMefgRmtOam getPmRmtOam() {
		return pmRmtOam;
	}

	public void setPmRmtOam(PMefgRmtOam pmRmtOam) {
		this.pmRmtOam = pmRmtOam;
	}

	public PMefgLocOam getPmLocOam() {
		return pmLocOam;
	}

	public void setPmLocOam(PMefgLocOam pmLocOam) {
		this.pmLocOam = pmLocOam;
	}

	public PMefgLocDetail getPmLocDetail() {
		return pmLocDetail;
	}

	public void setPmLocDetail(PMefgLocDetail pmLocDetail) {
		this.pmLocDetail = pmLocDetail;
	}

	public PMefgRmtDetail getPmRmtDetail() {
		return pmRmtDetail;
	}

	public void setPmRmtDetail(PMefgRmtDetail pmRmtDetail) {
		this.pmRmtDetail = pmRmtDetail;
	}

	public PMefgImcCtrl getPmImcCtrl() {
		return pmImcCtrl;
	}

	public void setPmImcCtrl(PMefgImcCtrl pmImcCtrl) {
		this.pmImcCtrl = pmImcCtrl;
	}

	public PMefgMacAddrDB getPmMacAddrDB() {
		return pmMacAddrDB;
	}

	public void setPmMacAddrDB(PMefgMacAddrDB pmMacAddrDB) {
		this.pmMacAddrDB = pmMacAddrDB;
	}

	public PMefgVlan getPmVlan() {
		return pmVlan;
	}

	public void setPmVlan(PMefgVlan pmVlan) {
		this.pmVlan = pmVlan;
	}

	/**
	 * getGroups/setGroups and getCmefg100Groups/setCmefg100Groups read and write the same
	 * cmefg100Groups field.
	 */
	public String getGroups() {
		return cmefg100Groups;
	}

	public void setGroups(String cmefg100Groups) {
		this.cmefg100Groups = cmefg100Groups;
	}

	public Integer getMRevision() {
		return mRevision;
	}

	public void setMRevision(Integer revision) {
		mRevision = revision;
	}

	public Integer getCfgMatch() {
		return cfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.cfgMatch = cfgMatch;
	}

	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}

	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	/**
	 * Always true for this card, whatever rmtDetected holds.
	 */
	@Override
	public boolean isRmtSupported(){
		return true;
	}

	/**
	 * rmtDetected is an Integer, so the null check comes first to avoid unboxing null. A value of
	 * 1 gives true, while null, 0 or 2 give false.
	 */
	@Override
	public boolean isRmtDetected() {
		return (rmtDetected != null && rmtDetected == 1);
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

	/**
	 * The detailed model is built only when local detail, both connector fields and the revision
	 * are present.
	 * Each connector value is turned into text, mapped through CpsConnector, and joined with the
	 * module revision. Otherwise the plain model name is returned.
	 */
	@Override
	public String getFullModel() {
	    // All four checks are needed because toString is called on TpConnB, FiberConnA and the
	    // revision, and a null in any of them would throw NullPointerException. TpConnB's
	    // converted value is passed before FiberConnA's.
	    if(getPmLocDetail() != null && getPmLocDetail().getTpConnB() != null && getPmLocDetail().getFiberConnA() != null && getMRevision() != null){
	        return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail().getTpConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail().getFiberConnA().toString())), getMRevision().toString());
	    }
	    else {
	        return getModel();
	    }
	}

	/**
	 * Uses the same conditions and arguments as getFullModel, but the base is getShortModel. The
	 * fallback still returns getModel, not getShortModel.
	 */
	@Override
	public String getLongModel() {
		if(getPmLocDetail() != null && getPmLocDetail().getTpConnB() != null && getPmLocDetail().getFiberConnA() != null && getMRevision() != null){
		    return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail().getTpConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getPmLocDetail().getFiberConnA().toString())), getMRevision().toString());
		}
		else {
			return getModel();
		}

	}


}
