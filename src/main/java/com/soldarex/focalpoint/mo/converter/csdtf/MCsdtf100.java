/*
 * Holds the polled column values of one card as a JPA entity extending MCard, and links it
 * one-to-one to a PCsdtf100Rmt entity that holds the remote unit's columns from the same SNMP
 * table. The remote entity owns that link, so its parent must be set for the association to be
 * stored. Remote detection, hardware mode and the model strings are worked out from these fields
 * on demand. The model methods need ConnA, ConnB and MRevision to be non-null, and the remote
 * variants need the same from an attached remote entity. Event listeners added here are passed on
 * to the remote entity if one is attached at that moment.
 */
package com.soldarex.focalpoint.mo.converter.csdtf;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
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
 * Columns below are suffixes 1 to 24 under the table OID given here; PCsdtf100Rmt carries the same
 * table OID with suffixes 25 to 41, so the two entities divide the table's columns without
 * overlap.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.9.1", oidType=1, desc="csdtf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.9", description="csdtf100Id")
public class MCsdtf100 extends MCard {

    private static final Log log = LogFactory.getLog(MCsdtf100.class);

    /**
     * Inverse side of the one-to-one: the foreign key lives in PCsdtf100Rmt.parent, so assigning
     * this field alone does not store the link. CascadeType.ALL makes persist, merge, remove,
     * refresh and detach on this card apply to the remote entity as well. The field is null while
     * no remote entity is attached; isRmtHardwareMode and addMoEventListener check for that, but
     * the remote model methods do not.
     */
    @OneToOne(mappedBy = "parent", cascade=CascadeType.ALL)
    @AutoDiscover
    private PCsdtf100Rmt csdtf100Rmt;

    @SNMP(oid = "1", desc="csdtf100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid = "2", desc="csdtf100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid = "3", desc="csdtf100Groups")
    private String Groups;
    @SNMP(oid = "4", desc="csdtf100MRevision")
    private Integer MRevision;
    @SNMP(oid = "5", desc="csdtf100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid = "6", desc="csdtf100SerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "7", desc="csdtf100ConnA")
    private Integer ConnA;
    @SNMP(oid = "8", desc="csdtf100ConnB")
    private Integer ConnB;
    @SNMP(oid = "9", desc="csdtf100CopperLink")
    private Integer CopperLink;
    @SNMP(oid = "10", desc="csdtf100FiberLink")
    private Integer FiberLink;
    @SNMP(oid = "11", desc="csdtf100Fault")
    private Integer Fault;
    @SNMP(oid = "12", desc="csdtf100TAOSFiber")
    private Integer TAOSFiber;
    @SNMP(oid = "13", desc="csdtf100TAOSCopper")
    private Integer TAOSCopper;
    @SNMP(oid = "14", desc="csdtf100AISFiber")
    private Integer AISFiber;
    @SNMP(oid = "15", desc="csdtf100AISCopper")
    private Integer AISCopper;
    @SNMP(oid = "16", desc="csdtf100CopperLoopback")
    private Integer CopperLoopback;
    @SNMP(oid = "17", desc="csdtf100CopperLongHaul")
    private Integer CopperLongHaul;
    @SNMP(oid = "18", desc="csdtf100T1E1")
    private Integer T1E1;
    @SNMP(oid = "19", desc="csdtf100ConfigMode")
    private Integer ConfigMode;
    @SNMP(oid = "20", desc="csdtf100TPCoax")
    private Integer TPCoax;
    @SNMP(oid = "21", desc="csdtf100CopperLineBuildout")
    private Integer CopperLineBuildout;
    @SNMP(oid = "22", desc="csdtf100FiberLoopback")
    private Integer FiberLoopback;
    @SNMP(oid = "23", desc="csdtf100RmtSupported")
    private Integer RmtSupported;
    @SNMP(oid = "24", desc="csdtf100RmtDetected")
    private Integer RmtDetected;

    /**
     * Passes the name straight to MCard; every column field stays null until its setter is called.
     */
    public MCsdtf100(String name) {
        super(name);
    }

    /**
     * No-argument form, which JPA needs in order to create the entity when loading it; column
     * fields stay null until set.
     */
    public MCsdtf100() {
        super();
    }

    @Override
    public boolean isRmtSupported() {
        // Returns a constant; it does not read the polled RmtSupported column, which stays
        // reachable only through getRmtSupported.
        return true;
    }

    //isRmtDetected and isRmtHardwareMode provide convenience and are derived from the standard MIB element
    @Override
    public boolean isRmtDetected() {
        // Unboxes the polled value, so 1 gives true, any other value such as 0 or 2 gives false,
        // and a null value throws NullPointerException.
        return getRmtDetected() == 1;
    }

    @Override
    public boolean isRmtHardwareMode() {
        // Reads the remote entity's ConfigMode, not this card's own ConfigMode column; with no
        // remote entity attached, the short-circuit returns false without touching it.
        return csdtf100Rmt != null && csdtf100Rmt.getConfigMode() == CONFIG_MODE_HARDWARE;
    }

    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer BiaIndex) {
        this.BiaIndex = BiaIndex;
    }

    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    public void setSlotIndex(Integer SlotIndex) {
        this.SlotIndex = SlotIndex;
    }

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer MRevision) {
        this.MRevision = MRevision;
    }

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer CfgMatch) {
        this.CfgMatch = CfgMatch;
    }

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public Integer getConnA() {
        return ConnA;
    }

    public void setConnA(Integer ConnA) {
        this.ConnA = ConnA;
    }

    public Integer getConnB() {
        return ConnB;
    }

    public void setConnB(Integer ConnB) {
        this.ConnB = ConnB;
    }

    public Integer getCopperLink() {
        return CopperLink;
    }

    public void setCopperLink(Integer CopperLink) {
        this.CopperLink = CopperLink;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer FiberLink) {
        this.FiberLink = FiberLink;
    }

    public Integer getFault() {
        return Fault;
    }

    public void setFault(Integer Fault) {
        this.Fault = Fault;
    }

    public Integer getTAOSFiber() {
        return TAOSFiber;
    }

    public void setTAOSFiber(Integer TAOSFiber) {
        this.TAOSFiber = TAOSFiber;
    }

    public Integer getTAOSCopper() {
        return TAOSCopper;
    }

    public void setTAOSCopper(Integer TAOSCopper) {
        this.TAOSCopper = TAOSCopper;
    }

    public Integer getAISFiber() {
        return AISFiber;
    }

    public void setAISFiber(Integer AISFiber) {
        this.AISFiber = AISFiber;
    }

    public Integer getAISCopper() {
        return AISCopper;
    }

    public void setAISCopper(Integer AISCopper) {
        this.AISCopper = AISCopper;
    }

    public Integer getCopperLoopback() {
        return CopperLoopback;
    }

    public void setCopperLoopback(Integer CopperLoopback) {
        this.CopperLoopback = CopperLoopback;
    }

    public Integer getCopperLongHaul() {
        return CopperLongHaul;
    }

    public void setCopperLongHaul(Integer CopperLongHaul) {
        this.CopperLongHaul = CopperLongHaul;
    }

    public Integer getT1E1() {
        return T1E1;
    }

    public void setT1E1(Integer T1E1) {
        this.T1E1 = T1E1;
    }

    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer ConfigMode) {
        this.ConfigMode = ConfigMode;
    }

    public Integer getTPCoax() {
        return TPCoax;
    }

    public void setTPCoax(Integer TPCoax) {
        this.TPCoax = TPCoax;
    }

    public Integer getCopperLineBuildout() {
        return CopperLineBuildout;
    }

    public void setCopperLineBuildout(Integer CopperLineBuildout) {
        this.CopperLineBuildout = CopperLineBuildout;
    }

    public Integer getFiberLoopback() {
        return FiberLoopback;
    }

    public void setFiberLoopback(Integer FiberLoopback) {
        this.FiberLoopback = FiberLoopback;
    }

    public Integer getRmtSupported() {
        return RmtSupported;
    }

    public void setRmtSupported(Integer RmtSupported) {
        this.RmtSupported = RmtSupported;
    }

    public Integer getRmtDetected() {
        return RmtDetected;
    }

    public void setRmtDetected(Integer RmtDetected) {
        this.RmtDetected = RmtDetected;
    }

    public PCsdtf100Rmt getCsdtf100Rmt() {
        return csdtf100Rmt;
    }

    public void setCsdtf100Rmt(PCsdtf100Rmt csdtf100Rmt) {
        // Sets only the inverse side; the remote entity's parent must also point to this card for
        // JPA to store the link.
        this.csdtf100Rmt = csdtf100Rmt;
    }

    @Override
    public String getFullModel() {
        // Connector B's type is passed before connector A's, and the revision comes last. Each
        // connector number is turned into text, mapped by CpsConnector.getConnectorType, and the
        // result is turned back into text with String.valueOf. A null ConnA, ConnB or MRevision
        // throws NullPointerException at toString.
        return AppUtils.getDeviceModel(getModel(),
                String
                        .valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String
                        .valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }

    //remote model: local model name with its first character replaced by "S"
    public String getRemoteFullModel() {
        String obProdId = getModel();
        // The substring drops only the first character, so a model of "C100" becomes "S100"; an
        // empty model string throws, and a null remote entity or remote connector or revision
        // throws NullPointerException.
        return AppUtils.getDeviceModel("S" + obProdId.substring(1),
                String
                        .valueOf(CpsConnector.getConnectorType(getCsdtf100Rmt().getConnB().toString())),
                String
                        .valueOf(CpsConnector.getConnectorType(getCsdtf100Rmt().getConnA().toString())),
                getCsdtf100Rmt().getMRevision().toString());
    }

    @Override
    public String getLongModel() {
        // Same argument order and null rules as getFullModel, but the base name comes from
        // getShortModel instead of getModel.
        return AppUtils.getDeviceModel(getShortModel(),
                String
                        .valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String
                        .valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }

    public String getRemoteLongModel() {
        String obShortProdId = getShortModel();
        // Mirrors getRemoteFullModel on the short model: the first character is replaced by "S",
        // then the remote entity's ConnB, ConnA and MRevision follow in that order. It needs an
        // attached remote entity with those three values non-null and a non-empty short model.
        return AppUtils.getDeviceModel("S" + obShortProdId.substring(1),
                String
                        .valueOf(CpsConnector.getConnectorType(getCsdtf100Rmt().getConnB().toString())),
                String
                        .valueOf(CpsConnector.getConnectorType(getCsdtf100Rmt().getConnA().toString())),
                getCsdtf100Rmt().getMRevision().toString());
    }

    //if the CSDTF-100 module has a remote module then add this listener on the PCsdtf100Rmt class as well.
    @Override
    public boolean addMoEventListener(IMOEventListener el) {
        // Only the remote entity attached at call time gets the listener; a remote entity set
        // later through setCsdtf100Rmt does not receive listeners registered before it.
        if (csdtf100Rmt != null) {
            csdtf100Rmt.addMoEventListener(el);
        }
        // The return value reflects only the registration on this card, not the one on the remote
        // entity.
        return super.addMoEventListener(el);
    }
}
