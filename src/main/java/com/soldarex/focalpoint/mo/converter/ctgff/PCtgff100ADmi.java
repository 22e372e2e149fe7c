/*
 * Holds the A-side child of MCtgff100 as a JPA entity that owns the one-to-one link through its
 * parent column. Every other field is tagged with a column number under the same SNMP table OID
 * that the parent class declares. Values pass through plain getters and setters, except
 * getConnectorType, which rewrites one code when it is read. The parent must be set, by the
 * one-argument constructor or by setParent, for the link to be written, since MCtgff100.dmiA is
 * the mapped side.
 */
package com.soldarex.focalpoint.mo.converter.ctgff;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table OID matches MCtgff100's. The columns here (44–60 and 79) use numbers the device class
 * leaves free, so the two classes do not collide.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.37.1", oidType = 1, desc = "ctgff100Table")

public class PCtgff100ADmi extends MObject {

    private static final Log LOG = LogFactory.getLog(PCtgff100ADmi.class);

    /**
     * No-argument constructor that JPA needs. The parent stays null until setParent is called.
     */
    public PCtgff100ADmi(){

    }

    /**
     * Sets only this side of the link. The caller must still pass this object to the device's
     * setDmiA. Otherwise that entity's dmiA stays null in memory until it is reloaded.
     */
    public PCtgff100ADmi(MCtgff100 sic){
        this.parent = sic;
    }

    @OneToOne
    @JoinColumn
    private MCtgff100 parent;
    /**
     * Returns the concrete device type, so callers holding this class can reach its columns
     * without a cast.
     */
    @Override
    public MCtgff100 getParent() { return this.parent; }
    public void setParent(MCtgff100 parent) { this.parent = parent; }

    /**
     * All column fields are Integer, so a column never filled reads as null rather than zero.
     * Callers that do arithmetic on these values must check for null first.
     */
    @SNMP(oid = "44", desc = "ctgff100ADmiRxPower")
    private Integer RxPower;
    public Integer getRxPower() { return RxPower; }
    public void setRxPower(Integer rxPower) { RxPower = rxPower; }

    @SNMP(oid = "45", desc = "ctgff100ADmiRxPowerAlarm")
    private Integer RxPowerAlarm;
    public Integer getRxPowerAlarm() { return RxPowerAlarm; }
    public void setRxPowerAlarm(Integer rxPowerAlarm) { RxPowerAlarm = rxPowerAlarm; }

    @SNMP(oid = "46", desc = "ctgff100ADmiTemp")
    private Integer Temp;
    public Integer getTemp() { return Temp; }
    public void setTemp(Integer temp) { Temp = temp; }

    @SNMP(oid = "47", desc = "ctgff100ADmiTempAlarm")
    private Integer TempAlarm;
    public Integer getTempAlarm() { return TempAlarm; }
    public void setTempAlarm(Integer tempAlarm) { TempAlarm = tempAlarm; }

    @SNMP(oid = "48", desc = "ctgff100ADmiTxBiasAlarm")
    private Integer TxBiasAlarm;
    public Integer getTxBiasAlarm() { return TxBiasAlarm; }
    public void setTxBiasAlarm(Integer txBiasAlarm) { TxBiasAlarm = txBiasAlarm; }

    @SNMP(oid = "49", desc = "ctgff100ADmiTxBiasCurrent")
    private Integer TxBiasCurrent;
    public Integer getTxBiasCurrent() { return TxBiasCurrent; }
    public void setTxBiasCurrent(Integer txBiasCurrent) { TxBiasCurrent = txBiasCurrent; }

    @SNMP(oid = "50", desc = "ctgff100ADmiTxPower")
    private Integer TxPower;
    public Integer getTxPower() { return TxPower; }
    public void setTxPower(Integer txPower) { TxPower = txPower; }

    @SNMP(oid = "51", desc = "ctgff100ADmiTxPowerAlarm")
    private Integer TxPowerAlarm;
    public Integer getTxPowerAlarm() { return TxPowerAlarm; }
    public void setTxPowerAlarm(Integer txPowerAlarm) { TxPowerAlarm = txPowerAlarm; }

    @SNMP(oid = "52", desc = "ctgff100ADmiRxPowerThreshold")
    private Integer RxPowerThreshold;
    public Integer getRxPowerThreshold() { return RxPowerThreshold; }
    public void setRxPowerThreshold(Integer rxPowerThreshold) { RxPowerThreshold = rxPowerThreshold; }

    @SNMP(oid = "53", desc = "ctgff100ADmiConnectorType")
    private Integer ConnectorType;
    public Integer getConnectorType() {
        // The getter rewrites the stored field, not just the returned value. After the first read
        // of 127, the entity holds 49, and a later persist writes 49. A null value is returned as
        // it is.
        if(ConnectorType != null && ConnectorType.intValue() == 127) { // connector type 127 is stored and reported as 49
            ConnectorType = 49;
        }
        return ConnectorType;
    }
    public void setConnectorType(Integer connectorType) { ConnectorType = connectorType; }

    @SNMP(oid = "54", desc = "ctgff100ADmiBitRate")
    private Integer BitRate;
    public Integer getBitRate() { return BitRate; }
    public void setBitRate(Integer bitRate) { BitRate = bitRate; }

    @SNMP(oid = "55", desc = "ctgff100ADmiLenSupp9125")
    private Integer LenSupp9125;
    public Integer getLenSupp9125() { return LenSupp9125; }
    public void setLenSupp9125(Integer lenSupp9125) { LenSupp9125 = lenSupp9125; }

    @SNMP(oid = "56", desc = "ctgff100ADmiLenSupp50125")
    private Integer LenSupp50125;
    public Integer getLenSupp50125() { return LenSupp50125; }
    public void setLenSupp50125(Integer lenSupp50125) { LenSupp50125 = lenSupp50125; }

    @SNMP(oid = "57", desc = "ctgff100ADmiLenSupp625125")
    private Integer LenSupp625125;
    public Integer getLenSupp625125() { return LenSupp625125; }
    public void setLenSupp625125(Integer lenSupp625125) { LenSupp625125 = lenSupp625125; }

    @SNMP(oid = "58", desc = "ctgff100ADmiLenSuppCopper")
    private Integer LenSuppCopper;
    public Integer getLenSuppCopper() { return LenSuppCopper; }
    public void setLenSuppCopper(Integer lenSuppCopper) { LenSuppCopper = lenSuppCopper; }

    @SNMP(oid = "59", desc = "ctgff100ADmiWavelength")
    private Integer Wavelength;
    public Integer getWavelength() { return Wavelength; }
    public void setWavelength(Integer wavelength) { Wavelength = wavelength; }

    @SNMP(oid = "60", desc = "ctgff100ADmiIdent")
    private Integer Ident;
    public Integer getIdent() { return Ident; }
    public void setIdent(Integer ident) { Ident = ident; }

    /**
     * Column 79 sits apart from 44–60, right after the device's 78. Before picking a number for a
     * new column, check both ranges here and the device class.
     */
    @SNMP(oid = "79", desc = "ctgff100ADmiLenSuppE50125")
    private Integer LenSuppE50125;
    public Integer getLenSuppE50125() {return LenSuppE50125;}
    public void setLenSuppE50125(Integer lenSupp50125) {LenSuppE50125 = lenSupp50125;}
}
