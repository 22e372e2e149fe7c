/*
 * Persists the in-band loopback and code settings of one c4tef120 T1E1 port as an entity tied
 * one-to-one to its PC4tef120PortT1E1. Most columns are Integer, but the two bit-code columns are
 * held as String, so code that reads them must not treat them as numbers. The accessors only copy
 * values, and every field stays null until it is set.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120InBand extends MObject {

    /**
     * The join column lives on this side, linking this record to one PC4tef120PortT1E1.
     */
    @OneToOne
    @JoinColumn
    private PC4tef120PortT1E1 parent;

    /**
     * This class maps column numbers 67 to 72 and 76 of the c4tef120 table identifier; 73 to 75
     * are not mapped here.
     */
    @SNMP(oid = "67", desc = "c4tef120TDMibToFibLoopBackTbl")
    private Integer TDMibToFibLoopBackTbl;

    @SNMP(oid = "68", desc = "c4tef120TDMibToTPLoopBackTbl")
    private Integer TDMibToTPLoopBackTbl;

    @SNMP(oid = "69", desc = "c4tef120InBandFACTbl")
    private Integer FACTbl;

    /**
     * UPBitCodeTbl and DNBitCodeTbl are String fields, unlike the other columns, so they keep
     * whatever text is set without numeric conversion.
     */
    @SNMP(oid = "70", desc = "c4tef120InBandUPBitCodeTbl")
    private String UPBitCodeTbl;

    @SNMP(oid = "71", desc = "c4tef120InBandDNBitCodeTbl")
    private String DNBitCodeTbl;

    @SNMP(oid = "72", desc = "c4tef120InBandUBitsTbl")
    private Integer UBitsTbl;

    @SNMP(oid = "76", desc = "c4tef120InBandUBitsDactTbl")
    private Integer UBitsDactTbl;

    public PC4tef120InBand() {
    }

    public PC4tef120InBand(PC4tef120PortT1E1 parent) {
        this.parent = parent;
    }

    @Override
    public PC4tef120PortT1E1 getParent() {
        return parent;
    }

    public void setParent(PC4tef120PortT1E1 parent) {
        this.parent = parent;
    }

    public Integer getTDMibToFibLoopBackTbl() {
        return TDMibToFibLoopBackTbl;
    }

    /**
     * Parameter names differ from the field names, and the explicit this qualifier makes the
     * target field unambiguous either way.
     */
    public void setTDMibToFibLoopBackTbl(Integer tPLoopBackFibTbl) {
        this.TDMibToFibLoopBackTbl = tPLoopBackFibTbl;
    }

    public Integer getTDMibToTPLoopBackTbl() {
        return TDMibToTPLoopBackTbl;
    }

    public void setTDMibToTPLoopBackTbl(Integer tPLoopBackCopTbl) {
        this.TDMibToTPLoopBackTbl = tPLoopBackCopTbl;
    }

    public Integer getFACTbl() {
        return FACTbl;
    }

    public void setFACTbl(Integer inBandFACTbl) {
        this.FACTbl = inBandFACTbl;
    }

    public String getUPBitCodeTbl() {
        return UPBitCodeTbl;
    }

    public void setUPBitCodeTbl(String inBandUPBitCodeTbl) {
        this.UPBitCodeTbl = inBandUPBitCodeTbl;
    }

    public String getDNBitCodeTbl() {
        return DNBitCodeTbl;
    }

    public void setDNBitCodeTbl(String inBandDNBitCodeTbl) {
        this.DNBitCodeTbl = inBandDNBitCodeTbl;
    }

    public Integer getUBitsTbl() {
        return UBitsTbl;
    }

    public void setUBitsTbl(Integer inBandUBitsTbl) {
        this.UBitsTbl = inBandUBitsTbl;
    }

    public Integer getUBitsDactTbl() {
        return UBitsDactTbl;
    }

    public void setUBitsDactTbl(Integer inBandUBitsDactTbl) {
        this.UBitsDactTbl = inBandUBitsDactTbl;
    }
}
