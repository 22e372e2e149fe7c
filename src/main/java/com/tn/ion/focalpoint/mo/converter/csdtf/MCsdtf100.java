/*
 * Models one card of the csdtf100 converter family as a persisted entity whose fields are filled
 * from SNMP columns of one table, keyed by the table and product oids on the class. The card's 24
 * local columns are stored here. The remote-unit columns are stored in a companion PCsdtf100Rmt
 * entity, linked one-to-one through that entity's parent field. The remote-unit checks inherited
 * from MCard are answered from the RmtDetected column and from the companion's ConfigMode. The two
 * model-string methods combine a base model with the connector types of ConnB and ConnA and the
 * module revision.
 */
package com.tn.ion.focalpoint.mo.converter.csdtf;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.9.1", oidType = 1, desc = "csdtf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.9", description = "csdtf100Id")
public class MCsdtf100 extends MCard {

    private static final Log log = LogFactory.getLog(MCsdtf100.class);

    /**
     * This is the inverse side of the link: mappedBy "parent" means the foreign key belongs to
     * PCsdtf100Rmt, so setting only this field does not store the association and the remote's
     * parent must be set too. Cascade ALL carries persist, merge and remove from the card to its
     * remote entity.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCsdtf100Rmt csdtf100Rmt;

    /**
     * Field oids are short column numbers 1 through 24 under the table oid declared on the class.
     * PCsdtf100Rmt declares the same table oid and takes 25 through 41, so the two entities split
     * one table's columns.
     */
    @SNMP(oid = "1", desc = "csdtf100BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "2", desc = "csdtf100SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "3", desc = "csdtf100Groups")
    private String Groups;

    @SNMP(oid = "4", desc = "csdtf100MRevision")
    private Integer MRevision;

    @SNMP(oid = "5", desc = "csdtf100CfgMatch")
    private Integer CfgMatch;

    @SNMP(oid = "6", desc = "csdtf100SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "7", desc = "csdtf100ConnA")
    private Integer ConnA;

    @SNMP(oid = "8", desc = "csdtf100ConnB")
    private Integer ConnB;

    @SNMP(oid = "9", desc = "csdtf100CopperLink")
    private Integer CopperLink;

    @SNMP(oid = "10", desc = "csdtf100FiberLink")
    private Integer FiberLink;

    @SNMP(oid = "11", desc = "csdtf100Fault")
    private Integer Fault;

    @SNMP(oid = "12", desc = "csdtf100TAOSFiber")
    private Integer TAOSFiber;

    @SNMP(oid = "13", desc = "csdtf100TAOSCopper")
    private Integer TAOSCopper;

    @SNMP(oid = "14", desc = "csdtf100AISFiber")
    private Integer AISFiber;

    @SNMP(oid = "15", desc = "csdtf100AISCopper")
    private Integer AISCopper;

    @SNMP(oid = "16", desc = "csdtf100CopperLoopback")
    private Integer CopperLoopback;

    @SNMP(oid = "17", desc = "csdtf100CopperLongHaul")
    private Integer CopperLongHaul;

    @SNMP(oid = "18", desc = "csdtf100T1E1")
    private Integer T1E1;

    @SNMP(oid = "19", desc = "csdtf100ConfigMode")
    private Integer ConfigMode;

    @SNMP(oid = "20", desc = "csdtf100TPCoax")
    private Integer TPCoax;

    @SNMP(oid = "21", desc = "csdtf100CopperLineBuildout")
    private Integer CopperLineBuildout;

    @SNMP(oid = "22", desc = "csdtf100FiberLoopback")
    private Integer FiberLoopback;

    /**
     * Stored as read from the table, but isRmtSupported does not consult it.
     */
    @SNMP(oid = "23", desc = "csdtf100RmtSupported")
    private Integer RmtSupported;

    /**
     * Read by isRmtDetected, where only the value 1 counts as detected.
     */
    @SNMP(oid = "24", desc = "csdtf100RmtDetected")
    private Integer RmtDetected;

    public MCsdtf100(String name) {
        super(name);
    }

    /**
     * JPA uses this no-argument constructor to instantiate the entity when loading rows.
     */
    public MCsdtf100() {
        super();
    }

    /**
     * Answers true for every instance, whatever the RmtSupported column holds.
     */
    @Override
    public boolean isRmtSupported() {
        return true;
    }

    /**
     * The comparison with 1 unboxes the Integer, so RmtDetected must be set before this is called.
     * Any other value, such as 0 or 2, yields false.
     */
    @Override
    public boolean isRmtDetected() {
        return getRmtDetected() == 1;
    }

    /**
     * Returns false when no remote entity is attached. Otherwise it compares the remote unit's
     * ConfigMode, not this card's, against the inherited hardware-mode constant.
     */
    @Override
    public boolean isRmtHardwareMode() {
        return csdtf100Rmt != null && csdtf100Rmt.getConfigMode() == CONFIG_MODE_HARDWARE;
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
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String groups) {
        Groups = groups;
    }

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        MRevision = revision;
    }

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer cfgMatch) {
        CfgMatch = cfgMatch;
    }

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    public Integer getConnA() {
        return ConnA;
    }

    public void setConnA(Integer connA) {
        ConnA = connA;
    }

    public Integer getConnB() {
        return ConnB;
    }

    public void setConnB(Integer connB) {
        ConnB = connB;
    }

    public Integer getCopperLink() {
        return CopperLink;
    }

    public void setCopperLink(Integer copperLink) {
        CopperLink = copperLink;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer fiberLink) {
        FiberLink = fiberLink;
    }

    public Integer getFault() {
        return Fault;
    }

    public void setFault(Integer fault) {
        Fault = fault;
    }

    public Integer getTAOSFiber() {
        return TAOSFiber;
    }

    public void setTAOSFiber(Integer fiber) {
        TAOSFiber = fiber;
    }

    public Integer getTAOSCopper() {
        return TAOSCopper;
    }

    public void setTAOSCopper(Integer copper) {
        TAOSCopper = copper;
    }

    public Integer getAISFiber() {
        return AISFiber;
    }

    public void setAISFiber(Integer fiber) {
        AISFiber = fiber;
    }

    public Integer getAISCopper() {
        return AISCopper;
    }

    public void setAISCopper(Integer copper) {
        AISCopper = copper;
    }

    public Integer getCopperLoopback() {
        return CopperLoopback;
    }

    public void setCopperLoopback(Integer copperLoopback) {
        CopperLoopback = copperLoopback;
    }

    public Integer getCopperLongHaul() {
        return CopperLongHaul;
    }

    public void setCopperLongHaul(Integer copperLongHaul) {
        CopperLongHaul = copperLongHaul;
    }

    public Integer getT1E1() {
        return T1E1;
    }

    public void setT1E1(Integer t1e1) {
        T1E1 = t1e1;
    }

    /**
     * This is the local card's mode. isRmtHardwareMode ignores it and looks at the remote entity's
     * ConfigMode instead.
     */
    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    public Integer getTPCoax() {
        return TPCoax;
    }

    public void setTPCoax(Integer coax) {
        TPCoax = coax;
    }

    public Integer getCopperLineBuildout() {
        return CopperLineBuildout;
    }

    public void setCopperLineBuildout(Integer copperLineBuildout) {
        CopperLineBuildout = copperLineBuildout;
    }

    public Integer getFiberLoopback() {
        return FiberLoopback;
    }

    public void setFiberLoopback(Integer fiberLoopback) {
        FiberLoopback = fiberLoopback;
    }

    public Integer getRmtSupported() {
        return RmtSupported;
    }

    public void setRmtSupported(Integer rmtSupported) {
        RmtSupported = rmtSupported;
    }

    public Integer getRmtDetected() {
        return RmtDetected;
    }

    public void setRmtDetected(Integer rmtDetected) {
        RmtDetected = rmtDetected;
    }

    /**
     * Returns null while no remote entity is attached; isRmtHardwareMode checks for that before
     * dereferencing.
     */
    public PCsdtf100Rmt getCsdtf100Rmt() {
        return csdtf100Rmt;
    }

    public void setCsdtf100Rmt(PCsdtf100Rmt csdtf100Rmt) {
        this.csdtf100Rmt = csdtf100Rmt;
    }

    /**
     * Passes getModel(), then the connector type of ConnB, then that of ConnA, then the revision
     * as text, to AppUtils.getDeviceModel. ConnB, ConnA and MRevision are each dereferenced with
     * toString, so all three must be non-null. Each connector value reaches
     * CpsConnector.getConnectorType as its decimal string, for example ConnA 3 becomes "3", and
     * the result is turned back into text with String.valueOf.
     */
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }

    /**
     * Uses the same assembly as getFullModel, with the same argument order and the same non-null
     * needs, but starts from getShortModel() instead of getModel().
     */
    @Override
    public String getLongModel() {
        return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }
}
