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

/**
 * Each column is read from the cmefg100Table base OID. The short oid on each field is a column
 * number under that base, so changing one points the field at a different device column.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")

public class PMefgRmtDetail extends MObject {

    private static final Log log = LogFactory.getLog(PMefgRmtDetail.class);
    /**
     * One detail row belongs to at most one card. The JoinColumn here has no name, unlike the DMI
     * and OAM classes that join on Card_ID, so the column name comes from the persistence
     * provider's default.
     */
    @OneToOne
    @JoinColumn
    private MCmefg100 parent;
    /*
    CMEFG100 REMOTE DETAIL
     */
    @SNMP(oid = "139", desc = "cmefg100RmtColdStart")
    private Integer ColdStart;
    @SNMP(oid = "140", desc = "cmefg100RmtDetected")
    private Integer Detected;
    /**
     * The setType of 2 marks this column as writable. setRmtFactoryReset is the only code here
     * that writes it.
     */
    @SNMP(oid = "149", desc = "cmefg100RmtFactoryReset", setType = 2)
    private Integer FactoryReset;
    @SNMP(oid = "150", desc = "cmefg100RmtFiberAutoNegot")
    private Integer FiberAutoNegot;
    @SNMP(oid = "151", desc = "cmefg100RmtFiberLink")
    private Integer FiberLink;
    @SNMP(oid = "152", desc = "cmefg100RmtFiberPause")
    private Integer FiberPause;
    @SNMP(oid = "153", desc = "cmefg100RmtFiberQosPause")
    private Integer FiberQosPause;
    @SNMP(oid = "154", desc = "cmefg100RmtFirmwareRevision")
    private Integer FirmwareRevision;
    @SNMP(oid = "155", desc = "cmefg100RmtFpgaRev")
    private Integer FpgaRev;
    @SNMP(oid = "173", desc = "cmefg100RmtSelfTestFailed")
    private Integer SelfTestFailed;
    @SNMP(oid = "174", desc = "cmefg100RmtSerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "175", desc = "cmefg100RmtTpAdv1000FDX")
    private Integer TpAdv1000FDX;
    @SNMP(oid = "176", desc = "cmefg100RmtTpAdv1000HDX")
    private Integer TpAdv1000HDX;
    @SNMP(oid = "177", desc = "cmefg100RmtTpAdv100FDX")
    private Integer TpAdv100FDX;
    @SNMP(oid = "178", desc = "cmefg100RmtTpAdv100HDX")
    private Integer TpAdv100HDX;
    @SNMP(oid = "179", desc = "cmefg100RmtTpAdv10FDX")
    private Integer TpAdv10FDX;
    @SNMP(oid = "180", desc = "cmefg100RmtTpAdv10HDX")
    private Integer TpAdv10HDX;
    @SNMP(oid = "181", desc = "cmefg100RmtTpAutoNegot")
    private Integer TpAutoNegot;
    @SNMP(oid = "182", desc = "cmefg100RmtTpCross")
    private Integer TpCross;
    @SNMP(oid = "183", desc = "cmefg100RmtTpDuplex")
    private Integer TpDuplex;
    @SNMP(oid = "184", desc = "cmefg100RmtTpLink")
    private Integer TpLink;
    @SNMP(oid = "185", desc = "cmefg100RmtTpPause")
    private Integer TpPause;
    @SNMP(oid = "186", desc = "cmefg100RmtTpQosPause")
    private Integer TpQosPause;
    @SNMP(oid = "187", desc = "cmefg100RmtTpSpeed")
    private Integer TpSpeed;
    /**
     * This column is also writable, and it is embedded as time ticks rather than held as an
     * Integer. getUptime dereferences it, so it throws if it was never loaded.
     */
    @SNMP(oid = "188", desc = "cmefg100RmtUptime", setType = 2)
    @Embedded
    private JTimeTicks Uptime;
    /**
     * This column is writable too. It has no getter or setter, so setRmtSerialReset is the only
     * way to change it.
     */
    @SNMP(oid = "218", desc = "cmefg100RmtSerialReset", setType = 2)
    private Integer SerialReset;

    /**
     * This binds the detail row to its card. The no-argument constructor below leaves parent null,
     * as the persistence provider needs.
     */
    public PMefgRmtDetail(MCmefg100 devCmefg100) {
        this.parent = devCmefg100;
    }

    public PMefgRmtDetail() {
    }

    /**
     * This sets the cached uptime to zero ticks and then pushes the field named "Uptime" to the
     * device. The value must be set before the push, because the push sends the current field
     * value. It always returns true, whatever the push does.
     */
    public boolean resetRmtUptime() {
        this.Uptime = new JTimeTicks(0L);
        sendSnmpSetManually("Uptime");

        return true;

    }

    public boolean setRmtSerialReset() {
        /*
        1 = reset
         */
        this.SerialReset = 1;

        // The field must be assigned before this call, because the set sends whatever SerialReset
        // holds at that moment. The string must match the field name exactly.
        sendSnmpSetManually("SerialReset");

        return true;
    }

    /**
     * This writes 1 to the factory reset column on the remote unit. As with the other actions, it
     * reports true without checking the result of the set.
     */
    public boolean setRmtFactoryReset() {
        /*
        1 = reset
         */
 
        this.FactoryReset = 1;

        // The string "FactoryReset" has to stay equal to the field name, or the set will find no
        // column.
        sendSnmpSetManually("FactoryReset");

        return true;
    }

    /**
     * @return the ColdStart
     */
    public Integer getColdStart() {
        return ColdStart;
    }

    /**
     * @param ColdStart the ColdStart to set
     */
    public void setColdStart(Integer ColdStart) {
        this.ColdStart = ColdStart;
    }

    /**
     * @return the Detected
     */
    public Integer getDetected() {
        return Detected;
    }

    /**
     * @param Detected the Detected to set
     */
    public void setDetected(Integer Detected) {
        this.Detected = Detected;
    }

    /**
     * @return the FiberAutoNegot
     */
    public Integer getFiberAutoNegot() {
        return FiberAutoNegot;
    }

    /**
     * @param FiberAutoNegot the FiberAutoNegot to set
     */
    public void setFiberAutoNegot(Integer FiberAutoNegot) {
        this.FiberAutoNegot = FiberAutoNegot;
    }

    /**
     * @return the FiberLink
     */
    public Integer getFiberLink() {
        return FiberLink;
    }

    /**
     * @param FiberLink the FiberLink to set
     */
    public void setFiberLink(Integer FiberLink) {
        this.FiberLink = FiberLink;
    }

    /**
     * @return the FiberPause
     */
    public Integer getFiberPause() {
        return FiberPause;
    }

    /**
     * @param FiberPause the FiberPause to set
     */
    public void setFiberPause(Integer FiberPause) {
        this.FiberPause = FiberPause;
    }

    /**
     * @return the FiberQosPause
     */
    public Integer getFiberQosPause() {
        return FiberQosPause;
    }

    /**
     * @param FiberQosPause the FiberQosPause to set
     */
    public void setFiberQosPause(Integer FiberQosPause) {
        this.FiberQosPause = FiberQosPause;
    }

    /**
     * @return the FirmwareRevision
     */
    public Integer getFirmwareRevision() {
        return FirmwareRevision;
    }

    /**
     * @param FirmwareRevision the FirmwareRevision to set
     */
    public void setFirmwareRevision(Integer FirmwareRevision) {
        this.FirmwareRevision = FirmwareRevision;
    }

    /**
     * @return the fpgaRev
     */
    public Integer getFpgaRev() {
        return FpgaRev;
    }

    /**
     * @param fpgaRev the fpgaRev to set
     */
    public void setFpgaRev(Integer fpgaRev) {
        this.FpgaRev = fpgaRev;
    }

    /**
     * @return the SelfTestFailed
     */
    public Integer getSelfTestFailed() {
        return SelfTestFailed;
    }

    /**
     * @param SelfTestFailed the SelfTestFailed to set
     */
    public void setSelfTestFailed(Integer SelfTestFailed) {
        this.SelfTestFailed = SelfTestFailed;
    }

    /**
     * @return the SerialNumber
     */
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    /**
     * @param SerialNumber the SerialNumber to set
     */
    public void setSerialNumber(Integer SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    /**
     * @return the TpAdv1000FDX
     */
    public Integer getTpAdv1000FDX() {
        return TpAdv1000FDX;
    }

    /**
     * @param TpAdv1000FDX the TpAdv1000FDX to set
     */
    public void setTpAdv1000FDX(Integer TpAdv1000FDX) {
        this.TpAdv1000FDX = TpAdv1000FDX;
    }

    /**
     * @return the TpAdv1000HDX
     */
    public Integer getTpAdv1000HDX() {
        return TpAdv1000HDX;
    }

    /**
     * @param TpAdv1000HDX the TpAdv1000HDX to set
     */
    public void setTpAdv1000HDX(Integer TpAdv1000HDX) {
        this.TpAdv1000HDX = TpAdv1000HDX;
    }

    /**
     * @return the TpAdv100FDX
     */
    public Integer getTpAdv100FDX() {
        return TpAdv100FDX;
    }

    /**
     * @param TpAdv100FDX the TpAdv100FDX to set
     */
    public void setTpAdv100FDX(Integer TpAdv100FDX) {
        this.TpAdv100FDX = TpAdv100FDX;
    }

    /**
     * @return the TpAdv100HDX
     */
    public Integer getTpAdv100HDX() {
        return TpAdv100HDX;
    }

    /**
     * @param TpAdv100HDX the TpAdv100HDX to set
     */
    public void setTpAdv100HDX(Integer TpAdv100HDX) {
        this.TpAdv100HDX = TpAdv100HDX;
    }

    /**
     * @return the TpAdv10FDX
     */
    public Integer getTpAdv10FDX() {
        return TpAdv10FDX;
    }

    /**
     * @param TpAdv10FDX the TpAdv10FDX to set
     */
    public void setTpAdv10FDX(Integer TpAdv10FDX) {
        this.TpAdv10FDX = TpAdv10FDX;
    }

    /**
     * @return the TpAdv10HDX
     */
    public Integer getTpAdv10HDX() {
        return TpAdv10HDX;
    }

    /**
     * @param TpAdv10HDX the TpAdv10HDX to set
     */
    public void setTpAdv10HDX(Integer TpAdv10HDX) {
        this.TpAdv10HDX = TpAdv10HDX;
    }

    /**
     * @return the TpAutoNegot
     */
    public Integer getTpAutoNegot() {
        return TpAutoNegot;
    }

    /**
     * @param TpAutoNegot the TpAutoNegot to set
     */
    public void setTpAutoNegot(Integer TpAutoNegot) {
        this.TpAutoNegot = TpAutoNegot;
    }

    /**
     * @return the TpCross
     */
    public Integer getTpCross() {
        return TpCross;
    }

    /**
     * @param TpCross the TpCross to set
     */
    public void setTpCross(Integer TpCross) {
        this.TpCross = TpCross;
    }

    /**
     * @return the TpDuplex
     */
    public Integer getTpDuplex() {
        return TpDuplex;
    }

    /**
     * @param TpDuplex the TpDuplex to set
     */
    public void setTpDuplex(Integer TpDuplex) {
        this.TpDuplex = TpDuplex;
    }

    /**
     * @return the TpLink
     */
    public Integer getTpLink() {
        return TpLink;
    }

    /**
     * @param TpLink the TpLink to set
     */
    public void setTpLink(Integer TpLink) {
        this.TpLink = TpLink;
    }

    /**
     * @return the TpPause
     */
    public Integer getTpPause() {
        return TpPause;
    }

    /**
     * @param TpPause the TpPause to set
     */
    public void setTpPause(Integer TpPause) {
        this.TpPause = TpPause;
    }

    /**
     * @return the TpQosPause
     */
    public Integer getTpQosPause() {
        return TpQosPause;
    }

    /**
     * @param TpQosPause the TpQosPause to set
     */
    public void setTpQosPause(Integer TpQosPause) {
        this.TpQosPause = TpQosPause;
    }

    /**
     * @return the TpSpeed
     */
    public Integer getTpSpeed() {
        return TpSpeed;
    }

    /**
     * @param TpSpeed the TpSpeed to set
     */
    public void setTpSpeed(Integer TpSpeed) {
        this.TpSpeed = TpSpeed;
    }

    /**
     * @return the Uptime
     */
    public String getUptime() {
        return this.Uptime.toString();
    }
}
