package com.soldarex.focalpoint.mo.converter.crmfe;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.JTimeTicks;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card entity for the crmfe100Table, found by its product id; its columns are split across this
 * class, PCrmfe100Advance and PCrmfe100Rmt, and all three share the same table oid.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType = 1, desc = "crmfe100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.24", description = "crmfe100Id")
public class MCrmfe100 extends MCard {
    private static final Log log = LogFactory.getLog(MCrmfe100.class);

    /**
     * The child owns the join column, and cascade ALL means saving or deleting this card also
     * saves or deletes the advanced settings.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCrmfe100Advance crmfe100Advance;

    /**
     * The remote data follows the same ownership and cascade rules as crmfe100Advance and may be
     * null until discovered.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCrmfe100Rmt crmfe100rmt;

    @SNMP(oid = "1", desc = "crmfe100BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "2", desc = "crmfe100SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "3", desc = "crmfe100Groups")
    private String Groups;

    @SNMP(oid = "4", desc = "crmfe100MRevision")
    private Integer MRevision;

    @SNMP(oid = "5", desc = "crmfe100CfgMatch")
    private Integer CfgMatch;

    @SNMP(oid = "6", desc = "crmfe100SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "7", desc = "crmfe100ConnA")
    private Integer ConnA;

    @SNMP(oid = "8", desc = "crmfe100ConnB")
    private Integer ConnB;

    @SNMP(oid = "9", desc = "crmfe100TPLink")
    private Integer TPLink;

    @SNMP(oid = "10", desc = "crmfe100FiberLink")
    private Integer FiberLink;

    @SNMP(oid = "11", desc = "crmfe100Fault")
    private Integer Fault;

    @SNMP(oid = "12", desc = "crmfe100Autonegot")
    private Integer Autonegot;

    @SNMP(oid = "13", desc = "crmfe100Enabled")
    private Integer Enabled;

    @SNMP(oid = "14", desc = "crmfe100Pause")
    private Integer Pause;

    @SNMP(oid = "15", desc = "crmfe100LinkPassthrough")
    private Integer LinkPassthrough;

    @SNMP(oid = "16", desc = "crmfe100AutoCross")
    private Integer AutoCross;

    @SNMP(oid = "17", desc = "crmfe100TPActivity")
    private Integer TPActivity;

    @SNMP(oid = "18", desc = "crmfe100FiberActivity")
    private Integer FiberActivity;

    @SNMP(oid = "19", desc = "crmfe100ConfigMode")
    private Integer ConfigMode;

    @SNMP(oid = "20", desc = "crmfe100FarEndFault")
    private Integer FarEndFault;

    @SNMP(oid = "21", desc = "crmfe100NetworkMode")
    private Integer NetworkMode;

    /**
     * setType 2 marks this column for a different set handling than the plain Integer columns;
     * JTimeTicks is embedded, so its value is stored in this card's own table.
     */
    @SNMP(oid = "22", desc = "crmfe100UpTime", setType = 2)
    @Embedded
    private JTimeTicks Uptime;

    @SNMP(oid = "23", desc = "crmfe100FirmwareRevision")
    private Integer FirmwareRevision;

    @SNMP(oid = "24", desc = "crmfe100RmtDetected")
    private Integer RmtDetected;

    /**
     * Instantiates a new crmfe100.
     * 
     * @param name
     *            the name
     */
    public MCrmfe100(String name) {
	super(name);
    }

    /**
     * Instantiates a new crmfe100.
     */
    public MCrmfe100() {
    }

    /**
     * Writes zero into the local uptime and then pushes it to the device; the order matters,
     * because sending first would transmit the old value. Throws NullPointerException if Uptime
     * was never loaded, and returns true whatever the set does.
     */
    public boolean resetUptime() {
	Uptime.setValue(0l);
	sendSnmpSetManually();
	return true;
    }

    @Override
    public boolean isRmtSupported() {
	return true;
    }

    /**
     * Auto-unboxing throws NullPointerException when RmtDetected has not been read yet; only the
     * value 1 counts as detected.
     */
    @Override
    public boolean isRmtDetected() {
	return getRmtDetected() == 1;
    }

    /**
     * Is true only when remote data is present and its config mode is 2. A loaded remote row with
     * a null config mode throws on unboxing.
     */
    @Override
    public boolean isRmtHardwareMode() {
	return (crmfe100rmt != null && crmfe100rmt.getConfigMode() == CONFIG_MODE_HARDWARE) ? true
		: false;
    }

    /**
     * Gets the bia index.
     * 
     * @return the bia index
     */
    @Override
    public Integer getBiaIndex() {
	return BiaIndex;
    }

    /**
     * Sets the bia index.
     * 
     * @param biaIndex
     *            the new bia index
     */
    public void setBiaIndex(Integer biaIndex) {
	BiaIndex = biaIndex;
    }

    /**
     * Gets the slot index.
     * 
     * @return the slot index
     */
    @Override
    public Integer getSlotIndex() {
	return SlotIndex;
    }

    /**
     * Sets the slot index.
     * 
     * @param slotIndex
     *            the new slot index
     */
    public void setSlotIndex(Integer slotIndex) {
	SlotIndex = slotIndex;
    }

    /**
     * Gets the groups.
     * 
     * @return the groups
     */
    @Override
    public String getGroups() {
	return Groups;
    }

    /**
     * Sets the groups.
     * 
     * @param groups
     *            the new groups
     */
    @Override
    public void setGroups(String groups) {
	Groups = groups;
    }

    /**
     * Gets the m revision.
     * 
     * @return the m revision
     */
    @Override
    public Integer getMRevision() {
	return MRevision;
    }

    /**
     * Sets the m revision.
     * 
     * @param revision
     *            the new m revision
     */
    public void setMRevision(Integer revision) {
	MRevision = revision;
    }

    /**
     * Gets the cfg match.
     * 
     * @return the cfg match
     */
    @Override
    public Integer getCfgMatch() {
	return CfgMatch;
    }

    /**
     * Sets the cfg match.
     * 
     * @param cfgMatch
     *            the new cfg match
     */
    public void setCfgMatch(Integer cfgMatch) {
	CfgMatch = cfgMatch;
    }

    /**
     * Gets the serial number.
     * 
     * @return the serial number
     */
    @Override
    public Integer getSerialNumber() {
	return SerialNumber;
    }

    /**
     * Sets the serial number.
     * 
     * @param serialNumber
     *            the new serial number
     */
    public void setSerialNumber(Integer serialNumber) {
	SerialNumber = serialNumber;
    }

    /**
     * Gets the conn a.
     * 
     * @return the conn a
     */
    public Integer getConnA() {
	return ConnA;
    }

    /**
     * Sets the conn a.
     * 
     * @param connA
     *            the new conn a
     */
    public void setConnA(Integer connA) {
	ConnA = connA;
    }

    /**
     * Gets the conn b.
     * 
     * @return the conn b
     */
    public Integer getConnB() {
	return ConnB;
    }

    /**
     * Sets the conn b.
     * 
     * @param connB
     *            the new conn b
     */
    public void setConnB(Integer connB) {
	ConnB = connB;
    }

    /**
     * Gets the tP link.
     * 
     * @return the tP link
     */
    public Integer getTPLink() {
	return TPLink;
    }

    /**
     * Sets the tP link.
     * 
     * @param link
     *            the new tP link
     */
    public void setTPLink(Integer link) {
	TPLink = link;
    }

    /**
     * Gets the fiber link.
     * 
     * @return the fiber link
     */
    public Integer getFiberLink() {
	return FiberLink;
    }

    /**
     * Sets the fiber link.
     * 
     * @param fiberLink
     *            the new fiber link
     */
    public void setFiberLink(Integer fiberLink) {
	FiberLink = fiberLink;
    }

    /**
     * Gets the fault.
     * 
     * @return the fault
     */
    public Integer getFault() {
	return Fault;
    }

    /**
     * Sets the fault.
     * 
     * @param fault
     *            the new fault
     */
    public void setFault(Integer fault) {
	Fault = fault;
    }

    /**
     * Gets the autonegot.
     * 
     * @return the autonegot
     */
    public Integer getAutonegot() {
	return Autonegot;
    }

    /**
     * Sets the autonegot.
     * 
     * @param autonegot
     *            the new autonegot
     */
    public void setAutonegot(Integer autonegot) {
	Autonegot = autonegot;
    }

    /**
     * Gets the enabled.
     * 
     * @return the enabled
     */
    public Integer getEnabled() {
	return Enabled;
    }

    /**
     * Sets the enabled.
     * 
     * @param enabled
     *            the new enabled
     */
    public void setEnabled(Integer enabled) {
	Enabled = enabled;
    }

    /**
     * Gets the pause.
     * 
     * @return the pause
     */
    public Integer getPause() {
	return Pause;
    }

    /**
     * Sets the pause.
     * 
     * @param pause
     *            the new pause
     */
    public void setPause(Integer pause) {
	Pause = pause;
    }

    /**
     * Gets the link passthrough.
     * 
     * @return the link passthrough
     */
    public Integer getLinkPassthrough() {
	return LinkPassthrough;
    }

    /**
     * Sets the link passthrough.
     * 
     * @param linkPassthrough
     *            the new link passthrough
     */
    public void setLinkPassthrough(Integer linkPassthrough) {
	LinkPassthrough = linkPassthrough;
    }

    /**
     * Gets the auto cross.
     * 
     * @return the auto cross
     */
    public Integer getAutoCross() {
	return AutoCross;
    }

    /**
     * Sets the auto cross.
     * 
     * @param autoCross
     *            the new auto cross
     */
    public void setAutoCross(Integer autoCross) {
	AutoCross = autoCross;
    }

    /**
     * Gets the tP activity.
     * 
     * @return the tP activity
     */
    public Integer getTPActivity() {
	return TPActivity;
    }

    /**
     * Sets the tP activity.
     * 
     * @param activity
     *            the new tP activity
     */
    public void setTPActivity(Integer activity) {
	TPActivity = activity;
    }

    /**
     * Gets the fiber activity.
     * 
     * @return the fiber activity
     */
    public Integer getFiberActivity() {
	return FiberActivity;
    }

    /**
     * Sets the fiber activity.
     * 
     * @param fiberActivity
     *            the new fiber activity
     */
    public void setFiberActivity(Integer fiberActivity) {
	FiberActivity = fiberActivity;
    }

    /**
     * Gets the config mode.
     * 
     * @return the config mode
     */
    @Override
    public Integer getConfigMode() {
	return ConfigMode;
    }

    /**
     * Sets the config mode.
     * 
     * @param configMode
     *            the new config mode
     */
    public void setConfigMode(Integer configMode) {
	ConfigMode = configMode;
    }

    /**
     * Gets the far end fault.
     * 
     * @return the far end fault
     */
    public Integer getFarEndFault() {
	return FarEndFault;
    }

    /**
     * Sets the far end fault.
     * 
     * @param farEndFault
     *            the new far end fault
     */
    public void setFarEndFault(Integer farEndFault) {
	FarEndFault = farEndFault;
    }

    /**
     * Gets the network mode.
     * 
     * @return the network mode
     */
    public Integer getNetworkMode() {
	return NetworkMode;
    }

    /**
     * Sets the network mode.
     * 
     * @param networkMode
     *            the new network mode
     */
    public void setNetworkMode(Integer networkMode) {
	NetworkMode = networkMode;
    }

    public Integer getFirmwareRevision() {
	return FirmwareRevision;
    }

    public void setFirmwareRevision(Integer firmwareRevision) {
	FirmwareRevision = firmwareRevision;
    }

    public Integer getRmtDetected() {
	return RmtDetected;
    }

    public void setRmtDetected(Integer rmtDetected) {
	RmtDetected = rmtDetected;
    }

    /**
     * Throws NullPointerException when Uptime is null, for example on a card that has not been
     * polled.
     */
    public String getUptime() {
	return Uptime.toString();
    }

    public PCrmfe100Advance getCrmfe100Advance() {
	return crmfe100Advance;
    }

    public void setCrmfe100Advance(PCrmfe100Advance crmfe100Advance) {
	this.crmfe100Advance = crmfe100Advance;
    }

    public PCrmfe100Rmt getCrmfe100rmt() {
	return crmfe100rmt;
    }

    public void setCrmfe100rmt(PCrmfe100Rmt crmfe100rmt) {
	this.crmfe100rmt = crmfe100rmt;
    }

    /**
     * Builds the model string from the model name, the connector types of ConnB and then ConnA,
     * and the revision. The B before A order is part of the string passed on, so swapping them
     * changes the result. Any null among ConnA, ConnB or MRevision throws.
     */
    @Override
    public String getFullModel() {
	return AppUtils.getDeviceModel(getModel(), String
		.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
		String.valueOf(CpsConnector.getConnectorType(getConnA()
			.toString())), getMRevision().toString());
    }

    /**
     * Same as getFullModel, but starts from the short model name; it has the same argument order
     * and the same null rules.
     */
    @Override
    public String getLongModel() {
	return AppUtils.getDeviceModel(getShortModel(), String
		.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
		String.valueOf(CpsConnector.getConnectorType(getConnA()
			.toString())), getMRevision().toString());
    }

}
