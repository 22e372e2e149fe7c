/*
 * Maps twelve Ethernet twisted-pair columns of one c4tef120Table row onto a JPA entity tied
 * one-to-one to its PC4tef120Port. The class-level annotation names the table and each field's
 * annotation gives its column number. Getters return boxed Integers, which are null until a value
 * is stored.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Ethernet twisted-pair details of a c4tef120 port, used when the port's TypeTbl is 2; it reads
 * the port's row.
 * Column numbers sit in the c4tef120Table's free columns.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120PortEthTp extends MObject {

    @OneToOne
    @JoinColumn
    private PC4tef120Port parent;

    @SNMP(oid = "37", desc = "c4tef120EthToFiberLoopBackTbl")
    private Integer EthToFiberLoopBackTbl;

    @SNMP(oid = "38", desc = "c4tef120EthToTPLoopBackTbl")
    private Integer EthToTPLoopBackTbl;

    @SNMP(oid = "42", desc = "c4tef120EthTpLptTbl")
    private Integer LptTbl;

    /**
     * RxDropTbl, TxDropTbl, LpDuplexTbl and LpSpeedTbl have getters but no setters, so code here
     * can read them but cannot assign them.
     */
    @SNMP(oid = "43", desc = "c4tef120EthTpRxDropTbl")
    private Integer RxDropTbl;

    @SNMP(oid = "44", desc = "c4tef120EthTpTxDropTbl")
    private Integer TxDropTbl;

    @SNMP(oid = "45", desc = "c4tef120EthTpAdv10HDXPTbl")
    private Integer Adv10HDXPTbl;

    @SNMP(oid = "46", desc = "c4tef120EthTpAdv10FDXPTbl")
    private Integer Adv10FDXPTbl;

    @SNMP(oid = "47", desc = "c4tef120EthTpAdv100HDXPTbl")
    private Integer Adv100HDXPTbl;

    @SNMP(oid = "48", desc = "c4tef120EthTpAdv100FDXPTbl")
    private Integer Adv100FDXPTbl;

    @SNMP(oid = "49", desc = "c4tef120EthTpPausePTbl")
    private Integer PausePTbl;

    @SNMP(oid = "96", desc = "c4tef120EthTpLpDuplexTbl")
    private Integer LpDuplexTbl;

    @SNMP(oid = "97", desc = "c4tef120EthTpLpSpeedTbl")
    private Integer LpSpeedTbl;

    /**
     * Builds the child for a known port. The parent is fixed here because this class has no
     * setParent.
     */
    public PC4tef120PortEthTp(PC4tef120Port parent) {
        this.parent = parent;
    }

    /**
     * JPA requires this no-argument constructor to instantiate loaded rows.
     */
    public PC4tef120PortEthTp() {
    }

    /**
     * Overrides the MObject accessor with the narrower PC4tef120Port return type, so callers get
     * the port without a cast.
     */
    @Override
    public PC4tef120Port getParent() {
        return parent;
    }

    public Integer getEthToFiberLoopBackTbl() {
        return EthToFiberLoopBackTbl;
    }

    /**
     * Setters take int, so once a field is set it cannot be cleared back to null through them.
     */
    public void setEthToFiberLoopBackTbl(int ethToFiberLoopBackTbl) {
        this.EthToFiberLoopBackTbl = ethToFiberLoopBackTbl;
    }

    public Integer getEthToTPLoopBackTbl() {
        return EthToTPLoopBackTbl;
    }

    public void setEthToTPLoopBackTbl(int ethToTPLoopBackTbl) {
        this.EthToTPLoopBackTbl = ethToTPLoopBackTbl;
    }

    public Integer getLptTbl() {
        return LptTbl;
    }

    public void setLptTbl(int lptTbl) {
        this.LptTbl = lptTbl;
    }

    public Integer getRxDropTbl() {
        return RxDropTbl;
    }

    public Integer getTxDropTbl() {
        return TxDropTbl;
    }

    public Integer getAdv10HDXPTbl() {
        return Adv10HDXPTbl;
    }

    public void setAdv10HDXPTbl(int adv10HDXPTbl) {
        this.Adv10HDXPTbl = adv10HDXPTbl;
    }

    public Integer getAdv10FDXPTbl() {
        return Adv10FDXPTbl;
    }

    public void setAdv10FDXPTbl(int adv10FDXPTbl) {
        this.Adv10FDXPTbl = adv10FDXPTbl;
    }

    public Integer getAdv100HDXPTbl() {
        return Adv100HDXPTbl;
    }

    public void setAdv100HDXPTbl(int adv100HDXPTbl) {
        this.Adv100HDXPTbl = adv100HDXPTbl;
    }

    public Integer getAdv100FDXPTbl() {
        return Adv100FDXPTbl;
    }

    public void setAdv100FDXPTbl(int adv100FDXPTbl) {
        this.Adv100FDXPTbl = adv100FDXPTbl;
    }

    /**
     * This getter for PausePTbl is named getcPausePTbl, while its setter is setPausePTbl.
     */
    public Integer getcPausePTbl() {
        return PausePTbl;
    }

    public void setPausePTbl(int pausePTbl) {
        this.PausePTbl = pausePTbl;
    }

    public Integer getLpDuplexTbl() {
        return LpDuplexTbl;
    }

    public Integer getLpSpeedTbl() {
        return LpSpeedTbl;
    }
}
