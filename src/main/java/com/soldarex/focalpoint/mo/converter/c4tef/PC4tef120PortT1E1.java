/*
 * Maps eleven T1/E1 columns of a c4tef120Table row onto a JPA entity linked one-to-one to its
 * port. On the first SNMP pass it also spawns the PC4tef120InBand child that reads the same row.
 * Six columns have int setters; the other five expose getters only.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * T1/E1 details of a c4tef120 port, used when the port's TypeTbl is 3; it reads the port's row.
 * Columns follow the c4tef100 T1/E1 columns, placed in the c4tef120Table's free columns.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120PortT1E1 extends MObject {

    /**
     * Owning side of the port link; the foreign key sits in this entity's table.
     */
    @OneToOne
    @JoinColumn
    private PC4tef120Port parent;

    /**
     * Inverse side, owned by PC4tef120InBand's parent field. CascadeType.ALL applies persist,
     * merge and remove of this entity to the in-band row as well.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120InBand inBand;

    @SNMP(oid = "51", desc = "c4tef120T1E1LineSettingTbl")
    private Integer LineSettingTbl;

    @SNMP(oid = "52", desc = "c4tef120T1E1QrssPrbsCfgTbl")
    private Integer QrssPrbsCfgTbl;

    @SNMP(oid = "53", desc = "c4tef120T1E1QrssPrbsStatTbl")
    private Integer QrssPrbsStatTbl;

    @SNMP(oid = "54", desc = "c4tef120T1E1AIStoTPTbl")
    private Integer AIStoTPTbl;

    @SNMP(oid = "55", desc = "c4tef120T1E1AisStatTbl")
    private Integer AisStatTbl;

    /**
     * Columns run from 51 to 62 with 56 left unmapped, so AisFStatTbl follows AisStatTbl at column
     * 57.
     */
    @SNMP(oid = "57", desc = "c4tef120T1E1AisFStatTbl")
    private Integer AisFStatTbl;

    @SNMP(oid = "58", desc = "c4tef120T1E1RxEqualizerStatTbl")
    private Integer RxEqualizerStatTbl;

    @SNMP(oid = "59", desc = "c4tef120T1E1LineDriverTbl")
    private Integer LineDriverTbl;

    @SNMP(oid = "60", desc = "c4tef120T1E1EncodingTbl")
    private Integer EncodingTbl;

    /**
     * The field, its getter and its setter all use the name TDMtoFibLoopBackTb, and they map
     * column 61.
     */
    @SNMP(oid = "61", desc = "c4tef120TDMtoFibLoopBackTbl")
    private Integer TDMtoFibLoopBackTb;

    @SNMP(oid = "62", desc = "c4tef120TDMtoTPLoopBackTbl")
    private Integer TDMtoTPLoopBackTbl;

    /**
     * Takes the owning port. There is no setParent, so code here fixes the link only at
     * construction.
     */
    public PC4tef120PortT1E1(PC4tef120Port parent) {
        this.parent = parent;
    }

    public PC4tef120PortT1E1() {
    }

    /**
     * Narrows MObject's return type to PC4tef120Port, so callers need no cast.
     */
    @Override
    public PC4tef120Port getParent() {
        return parent;
    }

    public PC4tef120InBand getInBand() {
        return inBand;
    }

    public Integer getLineSettingTbl() {
        return LineSettingTbl;
    }

    /**
     * Int setters box the value, so a column set here cannot be reset to null through them.
     */
    public void setLineSettingTbl(int lineSettingTbl) {
        this.LineSettingTbl = lineSettingTbl;
    }

    public Integer getQrssPrbsCfgTbl() {
        return QrssPrbsCfgTbl;
    }

    public void setQrssPrbsCfgTbl(int qrssPrbsCfgTbl) {
        this.QrssPrbsCfgTbl = qrssPrbsCfgTbl;
    }

    public Integer getQrssPrbsStatTbl() {
        return QrssPrbsStatTbl;
    }

    public Integer getAIStoTPTbl() {
        return AIStoTPTbl;
    }

    public void setAIStoTPTbl(int aIStoTPTbl) {
        this.AIStoTPTbl = aIStoTPTbl;
    }

    public Integer getAisStatTbl() {
        return AisStatTbl;
    }

    public Integer getAisFStatTbl() {
        return AisFStatTbl;
    }

    public Integer getRxEqualizerStatTbl() {
        return RxEqualizerStatTbl;
    }

    public Integer getLineDriverTbl() {
        return LineDriverTbl;
    }

    public Integer getEncodingTbl() {
        return EncodingTbl;
    }

    public void setEncodingTbl(int encodingTbl) {
        this.EncodingTbl = encodingTbl;
    }

    public Integer getTDMtoFibLoopBackTb() {
        return TDMtoFibLoopBackTb;
    }

    public void setTDMtoFibLoopBackTb(int tDMtoFibLoopBackTb) {
        this.TDMtoFibLoopBackTb = tDMtoFibLoopBackTb;
    }

    public Integer getTDMtoTPLoopBackTbl() {
        return TDMtoTPLoopBackTbl;
    }

    public void setTDMtoTPLoopBackTbl(int tDMtoTPLoopBackTbl) {
        this.TDMtoTPLoopBackTbl = tDMtoTPLoopBackTbl;
    }

    /**
     * The PC4tef120InBand child reads the same table row; it is created once, on the first pass.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask task, int round) {
        // Later rounds return false and leave the child alone.
        if (round != 0) {
            return false;
        }
        if (inBand == null) {
            // Nothing here assigns inBand; the association is recorded on the child's side through
            // its parent reference.
            PC4tef120InBand child = new PC4tef120InBand(this);
            // Copying the index points the child at the same row. The child is marked for database
            // writing before discovery is scheduled.
            child.setSnmpIndex(this.getSnmpIndex());
            child.setDbStatus(DB_Status_ToDB);
            child.setParentHoldPos(null);
            child.scheduleDiscovery();
        }
        // Round 0 returns true whether or not a child was built.
        return true;
    }
}
