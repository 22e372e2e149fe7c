/*
 * Persisted entity for one SNMP row of TDM interface settings on a single IonMPort. It covers AIS
 * transmit and format, alarm indication, long-haul mode, interface type, T1/E1 and DS3/E3 line
 * buildouts, and connector type. Each Integer field is tagged with a column suffix from 1 to 8
 * under the class OID. The class adds only accessors and the parent link, and no field is marked
 * with setType.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionIfTDMEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.2.6.1", oidType = 1)
public class MIonIfTDMEntry extends MObject{
    /**
     * One-to-one link to the owning port; the overriding getParent returns it as IonMPort.
     */
    @OneToOne
    @JoinColumn()
    private IonMPort parent;

    /**
     * All eight values are boxed Integers, so any column that was never filled stays null rather
     * than 0.
     */
    @SNMP(desc = "ionIfTDMAISTransmit", oid = "1")
    private Integer AISTransmit;
    @SNMP(desc = "ionIfTDMAISFormat", oid = "2")
    private Integer AISFormat;
    @SNMP(desc = "ionIfTDMAlarmIndicationSignal", oid = "3")
    private Integer AlarmIndicationSignal;
    @SNMP(desc = "ionIfTDMLongHaul", oid = "4")
    private Integer LongHaul;
    @SNMP(desc = "ionIfTDMType", oid = "5")
    private Integer Type;
    @SNMP(desc = "ionIfTDMT1E1LineBuildout", oid = "6")
    private Integer T1E1LineBuildout;
    @SNMP(desc = "ionIfTDMDS3E3LineBuildout", oid = "7")
    private Integer DS3E3LineBuildout;
    @SNMP(desc = "ionIfTDMConnectorType", oid = "8")
    private Integer ConnectorType;

    /**
     * Empty constructor that JPA needs when loading the entity; parent stays null until set.
     */
    public MIonIfTDMEntry() {};
    public MIonIfTDMEntry(IonMPort parent) {
        this.parent = parent;
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public Integer getAISTransmit() {
        return AISTransmit;
    }

    public void setAISTransmit(Integer aISTransmit) {
        AISTransmit = aISTransmit;
    }

    public Integer getAISFormat() {
        return AISFormat;
    }

    public void setAISFormat(Integer aISFormat) {
        AISFormat = aISFormat;
    }

    public Integer getAlarmIndicationSignal() {
        return AlarmIndicationSignal;
    }

    public void setAlarmIndicationSignal(Integer alarmIndicationSignal) {
        AlarmIndicationSignal = alarmIndicationSignal;
    }

    public Integer getLongHaul() {
        return LongHaul;
    }

    public void setLongHaul(Integer longHaul) {
        LongHaul = longHaul;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public Integer getT1E1LineBuildout() {
        return T1E1LineBuildout;
    }

    public void setT1E1LineBuildout(Integer t1e1LineBuildout) {
        T1E1LineBuildout = t1e1LineBuildout;
    }

    public Integer getDS3E3LineBuildout() {
        return DS3E3LineBuildout;
    }

    public void setDS3E3LineBuildout(Integer dS3E3LineBuildout) {
        DS3E3LineBuildout = dS3E3LineBuildout;
    }

    public Integer getConnectorType() {
        return ConnectorType;
    }

    public void setConnectorType(Integer connectorType) {
        ConnectorType = connectorType;
    }
}
