/*
 * Models one crmfe100 card as a JPA entity filled from the SNMP table named in the class
 * annotation, with its local values in columns 1 to 24. Remote-side values and bandwidth counters
 * live in two one-to-one children, PCrmfe100Rmt and PCrmfe100Advance, and every persistence
 * operation on the card cascades to them; both are marked for auto-discovery. The MCard hooks read
 * these fields: remote support is fixed to true, detection comes from RmtDetected, and hardware
 * mode comes from the remote child's ConfigMode. Model strings join the model name, the connector
 * types of ConnB then ConnA, and MRevision through AppUtils.getDeviceModel.
 */
package com.tn.ion.focalpoint.mo.converter.crmfe;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType=1,
    desc="crmfe100Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.24", description="crmfe100Id")
public class MCrmfe100 extends MCard {

    //major attributs
    private static final Log log = LogFactory.getLog(MCrmfe100.class);
    /**
     * BiaIndex and SlotIndex are read through getters that override MCard, so callers holding the
     * base card type reach these values.
     */
    @SNMP(oid="1",desc="crmfe100BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid="2",desc="crmfe100SlotIndex")
    private Integer SlotIndex;

    /**
     * Groups is the only String among the column values, and both its getter and setter override
     * MCard.
     */
    @SNMP(oid="3",desc="crmfe100Groups")
    private String Groups;

    @SNMP(oid="4",desc="crmfe100MRevision")
    private Integer MRevision;

    @SNMP(oid="5",desc="crmfe100CfgMatch")
    private Integer CfgMatch;

    @SNMP(oid="6",desc="crmfe100SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid="7",desc="crmfe100ConnA")
    private Integer ConnA;

    @SNMP(oid="8",desc="crmfe100ConnB")
    private Integer ConnB;

    @SNMP(oid="9",desc="crmfe100TPLink")
    private Integer TPLink;

    @SNMP(oid="10",desc="crmfe100FiberLink")
    private Integer FiberLink;

    @SNMP(oid="11",desc="crmfe100Fault")
    private Integer Fault;

    @SNMP(oid="12",desc="crmfe100Autonegot")
    private Integer Autonegot;

    @SNMP(oid="13",desc="crmfe100Enabled")
    private Integer Enabled;

    @SNMP(oid="14",desc="crmfe100Pause")
    private Integer Pause;

    @SNMP(oid="15",desc="crmfe100LinkPassthrough")
    private Integer LinkPassthrough;

    @SNMP(oid="16",desc="crmfe100AutoCross")
    private Integer AutoCross;

    @SNMP(oid="17",desc="crmfe100TPActivity")
    private Integer TPActivity;

    @SNMP(oid="18",desc="crmfe100FiberActivity")
    private Integer FiberActivity;

    @SNMP(oid="19",desc="crmfe100ConfigMode")
    private Integer ConfigMode;

    @SNMP(oid="20",desc="crmfe100FarEndFault")
    private Integer FarEndFault;

    @SNMP(oid="21",desc="crmfe100NetworkMode")
    private Integer NetworkMode;

    /**
     * Uptime is embedded, so its columns sit in this card's table. It is the only column here with
     * setType=2, and it has no initializer, so getUptime and resetUptime throw
     * NullPointerException until it is populated.
     */
    @SNMP(oid="22",desc="crmfe100UpTime", setType=2)
    @Embedded
    private JTimeTicks Uptime;

    @SNMP(oid="23",desc="crmfe100FirmwareRevision")
    private Integer FirmwareRevision;

    @SNMP(oid="24",desc="crmfe100RmtDetected")
    private Integer RmtDetected;

    /**
     * The remote child owns the foreign key through its parent field, so the link is saved only
     * when that child's parent is set; assigning this field alone writes no join column.
     */
    @OneToOne(mappedBy="parent", cascade= CascadeType.ALL)
    @AutoDiscover
    private PCrmfe100Rmt crmfe100rmt;

    /**
     * Same inverse mapping as the remote child: PCrmfe100Advance owns the join column through its
     * own parent field.
     */
    @OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
    @AutoDiscover
    private PCrmfe100Advance crmfe100Advance;

    /**
     * JPA needs this no-argument constructor; the name-taking one hands the name to MCard.
     */
    public MCrmfe100(){
    }

    public MCrmfe100(String name){
        super(name);
    }

    /**
     * The tick count is zeroed before sendSnmpSetManually so that the pushed value is zero. The
     * call takes no argument and names no field, unlike the resets in PCrmfe100Advance. Returns
     * true whenever the call returns normally.
     */
    public boolean resetUptime() {
        Uptime.setValue(0L);
        sendSnmpSetManually();
        return true;
    }

    /**
     * Fixed to true for this card type, whatever RmtDetected holds.
     */
    @Override
    public boolean isRmtSupported() {
        return true;
    }

    /**
     * RmtDetected is unboxed for the comparison with 1, so a null value throws
     * NullPointerException. A value of 1 gives true, and any other number, such as 0 or 2, gives
     * false.
     */
    @Override
    public boolean isRmtDetected() {
        return this.getRmtDetected() == 1? true : false;
    }

    /**
     * A missing remote child yields false before its ConfigMode is read. Otherwise the answer
     * comes from comparing that value with the inherited CONFIG_MODE_HARDWARE.
     */
    @Override
    public boolean isRmtHardwareMode() {
        if (crmfe100rmt == null) return false;
        return this.crmfe100rmt.getConfigMode() == CONFIG_MODE_HARDWARE? true: false;
    }
    
    @Override
    public Integer getBiaIndex() {
        return this.BiaIndex;
    }

    public void setBiaIndex(Integer BiaIndex) {
        this.BiaIndex = BiaIndex;
    }

    @Override
    public Integer getSlotIndex() {
        return this.SlotIndex;
    }

    public void setSlotIndex(Integer SlotIndex) {
        this.SlotIndex = SlotIndex;
    }

    @Override
    public String getGroups() {
        return this.Groups;
    }

    @Override
    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    @Override
    public Integer getMRevision() {
        return this.MRevision;
    }

    public void setMRevision(Integer MRevision) {
        this.MRevision = MRevision;
    }

    @Override
    public Integer getCfgMatch() {
        return this.CfgMatch;
    }

    public void setCfgMatch(Integer CfgMatch) {
        this.CfgMatch = CfgMatch;
    }

    @Override
    public Integer getSerialNumber() {
        return this.SerialNumber;
    }

    public void setSerialNumber(Integer SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public Integer getConnA() {
        return this.ConnA;
    }

    public void setConnA(Integer ConnA) {
        this.ConnA = ConnA;
    }

    public Integer getConnB() {
        return this.ConnB;
    }

    public void setConnB(Integer ConnB) {
        this.ConnB = ConnB;
    }

    public Integer getTPLink() {
        return this.TPLink;
    }

    public void setTPLink(Integer TPLink) {
        this.TPLink = TPLink;
    }

    public Integer getFiberLink() {
        return this.FiberLink;
    }

    public void setFiberLink(Integer FiberLink) {
        this.FiberLink = FiberLink;
    }

    public Integer getFault() {
        return this.Fault;
    }

    public void setFault(Integer Fault) {
        this.Fault = Fault;
    }

    public Integer getAutonegot() {
        return this.Autonegot;
    }

    public void setAutonegot(Integer Autonegot) {
        this.Autonegot = Autonegot;
    }

    public Integer getEnabled() {
        return this.Enabled;
    }

    public void setEnabled(Integer Enabled) {
        this.Enabled = Enabled;
    }

    public Integer getPause() {
        return this.Pause;
    }

    public void setPause(Integer Pause) {
        this.Pause = Pause;
    }

    public Integer getLinkPassthrough() {
        return this.LinkPassthrough;
    }

    public void setLinkPassthrough(Integer LinkPassthrough) {
        this.LinkPassthrough = LinkPassthrough;
    }

    public Integer getAutoCross() {
        return this.AutoCross;
    }

    public void setAutoCross(Integer AutoCross) {
        this.AutoCross = AutoCross;
    }

    public Integer getTPActivity() {
        return this.TPActivity;
    }

    public void setTPActivity(Integer TPActivity) {
        this.TPActivity = TPActivity;
    }

    public Integer getFiberActivity() {
        return this.FiberActivity;
    }

    public void setFiberActivity(Integer FiberActivity) {
        this.FiberActivity = FiberActivity;
    }

    @Override
    public Integer getConfigMode() {
        return this.ConfigMode;
    }

    public void setConfigMode(Integer ConfigMode) {
        this.ConfigMode = ConfigMode;
    }

    public Integer getFarEndFault() {
        return this.FarEndFault;
    }

    public void setFarEndFault(Integer FarEndFault) {
        this.FarEndFault = FarEndFault;
    }

    public Integer getNetworkMode() {
        return this.NetworkMode;
    }

    public void setNetworkMode(Integer NetworkMode) {
        this.NetworkMode = NetworkMode;
    }

    public Integer getFirmwareRevision() {
        return this.FirmwareRevision;
    }

    public void setFirmwareRevision(Integer FirmwareRevision) {
        this.FirmwareRevision = FirmwareRevision;
    }

    public Integer getRmtDetected() {
        return this.RmtDetected;
    }

    public void setRmtDetected(Integer RmtDetected) {
        this.RmtDetected = RmtDetected;
    }

    /**
     * Returns the text form of the embedded ticks, not a number.
     */
    public String getUptime() {
        return this.Uptime.toString();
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
     * Each connector code is turned into a String, mapped by CpsConnector.getConnectorType, then
     * turned back into a String, and ConnB is passed before ConnA. A null ConnA, ConnB or
     * MRevision throws NullPointerException on toString.
     */
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(this.getModel(), String.valueOf(CpsConnector.getConnectorType(this.getConnB().toString())),
            String.valueOf(CpsConnector.getConnectorType(this.getConnA().toString())), this.getMRevision().toString());
    }

    /**
     * Same assembly as getFullModel, but it starts from getShortModel instead of getModel.
     */
    @Override
    public String getLongModel() {
        return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(this.getConnB().toString())),
            String.valueOf(CpsConnector.getConnectorType(this.getConnA().toString())), this.getMRevision().toString());
    }
}
