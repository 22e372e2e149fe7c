package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This holds the remote DMI readings of one cmefg100 card. It reads from the same table base OID
 * as the detail and OAM classes, and its column numbers do not overlap theirs.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")

public class PMefgRmtDmi extends MObject {

    private static final Log log = LogFactory.getLog(PMefgRmtDmi.class);
    /**
     * The link is one-to-one through Card_ID, the same join column name that PMefgRmtOam uses.
     */
    @OneToOne
    @JoinColumn(name = "Card_ID")
    private MCmefg100 parent;
    /*
    CMEFG100 REMOTE DMI
     */
    @SNMP(oid = "141", desc = "cmefg100RmtDmiRxPower")
    private Integer RxPower;
    @SNMP(oid = "142", desc = "cmefg100RmtDmiRxPowerAlarm")
    private Integer RxPowerAlarm;
    @SNMP(oid = "143", desc = "cmefg100RmtDmiTemp")
    private Integer Temp;
    @SNMP(oid = "144", desc = "cmefg100RmtDmiTempAlarm")
    private Integer TempAlarm;
    @SNMP(oid = "145", desc = "cmefg100RmtDmiTxBiasAlarm")
    private Integer TxBiasAlarm;
    @SNMP(oid = "146", desc = "cmefg100RmtDmiTxBiasCurrent")
    private Integer TxBiasCurrent;
    @SNMP(oid = "147", desc = "cmefg100RmtDmiTxPower")
    private Integer TxPower;
    @SNMP(oid = "148", desc = "cmefg100RmtDmiTxPowerAlarm")
    private Integer TxPowerAlarm;
    /**
     * Columns 229 to 237 are not contiguous with 141 to 148. Each field must keep its own column
     * number and must not be renumbered in sequence.
     */
    @SNMP(oid = "229", desc = "cmefg100RmtDmiRxPowerThreshold")
    private Integer RxPowerThreshold;
    @SNMP(oid = "230", desc = "cmefg100RmtDmiConnectorType")
    private Integer ConnectorType;
    @SNMP(oid = "231", desc = "cmefg100RmtDmiBitRate")
    private Integer BitRate;
    /**
     * The digits in these names come straight from the column descriptions. Keep the field names
     * unchanged, because each getter and setter is paired with its field by name.
     */
    @SNMP(oid = "232", desc = "cmefg100RmtDmiLenSupp9125")
    private Integer LenSupp9125;
    @SNMP(oid = "233", desc = "cmefg100RmtDmiLenSupp50125")
    private Integer LenSupp50125;
    @SNMP(oid = "234", desc = "cmefg100RmtDmiLenSupp625125")
    private Integer LenSupp625125;
    @SNMP(oid = "235", desc = "cmefg100RmtDmiLenSuppCopper")
    private Integer LenSuppCopper;
    @SNMP(oid = "236", desc = "cmefg100RmtDmiWavelength")
    private Integer Wavelength;
    @SNMP(oid = "237", desc = "cmefg100RmtDmiIdent")
    private Integer Ident;

    /**
     * This binds the DMI row to its card. The no-argument constructor leaves parent null, as the
     * persistence provider needs.
     */
    public PMefgRmtDmi(MCmefg100 devCmefg100) {
        this.parent = devCmefg100;
    }

    public PMefgRmtDmi() {
    }

    /**
     * This overrides the MObject parent accessor with the narrower card type, so callers get an
     * MCmefg100 without a cast.
     */
    @Override
    public MCmefg100 getParent() {
        return parent;
    }

    /**
     * Reassigning the parent moves this row to a different card when it is next persisted.
     */
    public void setParent(MCmefg100 parent) {
        this.parent = parent;
    }
    
    

    public Integer getRxPower() {
        return RxPower;
    }

    /**
     * @param RxPower the RxPower to set
     */
    public void setRxPower(Integer RxPower) {
        this.RxPower = RxPower;
    }

    /**
     * @return the RxPowerAlarm
     */
    public Integer getRxPowerAlarm() {
        return RxPowerAlarm;
    }

    /**
     * @param RxPowerAlarm the RxPowerAlarm to set
     */
    public void setRxPowerAlarm(Integer RxPowerAlarm) {
        this.RxPowerAlarm = RxPowerAlarm;
    }

    /**
     * @return the Temp
     */
    public Integer getTemp() {
        return Temp;
    }

    /**
     * @param Temp the Temp to set
     */
    public void setTemp(Integer Temp) {
        this.Temp = Temp;
    }

    /**
     * @return the TempAlarm
     */
    public Integer getTempAlarm() {
        return TempAlarm;
    }

    /**
     * @param TempAlarm the TempAlarm to set
     */
    public void setTempAlarm(Integer TempAlarm) {
        this.TempAlarm = TempAlarm;
    }

    /**
     * @return the TxBiasAlarm
     */
    public Integer getTxBiasAlarm() {
        return TxBiasAlarm;
    }

    /**
     * @param TxBiasAlarm the TxBiasAlarm to set
     */
    public void setTxBiasAlarm(Integer TxBiasAlarm) {
        this.TxBiasAlarm = TxBiasAlarm;
    }

    /**
     * @return the TxBiasCurrent
     */
    public Integer getTxBiasCurrent() {
        return TxBiasCurrent;
    }

    /**
     * @param TxBiasCurrent the TxBiasCurrent to set
     */
    public void setTxBiasCurrent(Integer TxBiasCurrent) {
        this.TxBiasCurrent = TxBiasCurrent;
    }

    /**
     * @return the TxPower
     */
    public Integer getTxPower() {
        return TxPower;
    }

    /**
     * @param TxPower the TxPower to set
     */
    public void setTxPower(Integer TxPower) {
        this.TxPower = TxPower;
    }

    /**
     * @return the TxPowerAlarm
     */
    public Integer getTxPowerAlarm() {
        return TxPowerAlarm;
    }

    /**
     * @param TxPowerAlarm the TxPowerAlarm to set
     */
    public void setTxPowerAlarm(Integer TxPowerAlarm) {
        this.TxPowerAlarm = TxPowerAlarm;
    }

    /**
     * @return the RxPowerThreshold
     */
    public Integer getRxPowerThreshold() {
        return RxPowerThreshold;
    }

    /**
     * @param RxPowerThreshold the RxPowerThreshold to set
     */
    public void setRxPowerThreshold(Integer RxPowerThreshold) {
        this.RxPowerThreshold = RxPowerThreshold;
    }

    /**
     * @return the ConnectorType
     */
    public Integer getConnectorType() {
        return ConnectorType;
    }

    /**
     * @param ConnectorType the ConnectorType to set
     */
    public void setConnectorType(Integer ConnectorType) {
        this.ConnectorType = ConnectorType;
    }

    /**
     * @return the BitRate
     */
    public Integer getBitRate() {
        return BitRate;
    }

    /**
     * @param BitRate the BitRate to set
     */
    public void setBitRate(Integer BitRate) {
        this.BitRate = BitRate;
    }

    /**
     * @return the LenSupp9125
     */
    public Integer getLenSupp9125() {
        return LenSupp9125;
    }

    /**
     * @param LenSupp9125 the LenSupp9125 to set
     */
    public void setLenSupp9125(Integer LenSupp9125) {
        this.LenSupp9125 = LenSupp9125;
    }

    /**
     * @return the LenSupp50125
     */
    public Integer getLenSupp50125() {
        return LenSupp50125;
    }

    /**
     * @param LenSupp50125 the LenSupp50125 to set
     */
    public void setLenSupp50125(Integer LenSupp50125) {
        this.LenSupp50125 = LenSupp50125;
    }

    /**
     * @return the LenSupp625125
     */
    public Integer getLenSupp625125() {
        return LenSupp625125;
    }

    /**
     * @param LenSupp625125 the LenSupp625125 to set
     */
    public void setLenSupp625125(Integer LenSupp625125) {
        this.LenSupp625125 = LenSupp625125;
    }

    /**
     * @return the LenSuppCopper
     */
    public Integer getLenSuppCopper() {
        return LenSuppCopper;
    }

    /**
     * @param LenSuppCopper the LenSuppCopper to set
     */
    public void setLenSuppCopper(Integer LenSuppCopper) {
        this.LenSuppCopper = LenSuppCopper;
    }

    /**
     * @return the Wavelength
     */
    public Integer getWavelength() {
        return Wavelength;
    }

    /**
     * @param Wavelength the Wavelength to set
     */
    public void setWavelength(Integer Wavelength) {
        this.Wavelength = Wavelength;
    }

    /**
     * @return the Ident
     */
    public Integer getIdent() {
        return Ident;
    }

    /**
     * @param Ident the Ident to set
     */
    public void setIdent(Integer Ident) {
        this.Ident = Ident;
    }

}
