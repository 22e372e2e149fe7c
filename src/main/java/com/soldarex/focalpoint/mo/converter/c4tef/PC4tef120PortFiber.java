/*
 * Maps nine fiber columns of a c4tef120Table row onto a JPA entity linked one-to-one to its port.
 * On the first SNMP pass it also creates the PC4tef120Dmi child that reads the same row. Getters
 * expose the boxed column values; only the power threshold has a setter.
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
 * Fiber details of a c4tef120 port, used when the port's TypeTbl is 1; it reads the port's row.
 * Columns follow the c4tef100 fiber columns, placed in the c4tef120Table after the port columns.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120PortFiber extends MObject {

    /**
     * Owning side of the link to the port; the foreign key lives in this entity's table.
     */
    @OneToOne
    @JoinColumn
    private PC4tef120Port parent;

    /**
     * Inverse side, owned by the child's parent field. CascadeType.ALL carries persist, merge and
     * remove of this entity through to the dmi row.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120Dmi dmi;

    @SNMP(oid = "20", desc = "c4tef120FbrRxPowerTbl")
    private Integer RxPowerTbl;

    @SNMP(oid = "21", desc = "c4tef120FbrRxPowerAlarmTbl")
    private Integer RxPowerAlarmTbl;

    @SNMP(oid = "22", desc = "c4tef120FbrTempTbl")
    private Integer TempTbl;

    @SNMP(oid = "23", desc = "c4tef120FbrTempAlarmTbl")
    private Integer TempAlarmTbl;

    @SNMP(oid = "24", desc = "c4tef120FbrTxBiasAlarmTbl")
    private Integer TxBiasAlarmTbl;

    @SNMP(oid = "25", desc = "c4tef120FbrTxBiasCurrentTbl")
    private Integer TxBiasCurrentTbl;

    @SNMP(oid = "26", desc = "c4tef120FbrTxPowerTbl")
    private Integer TxPowerTbl;

    @SNMP(oid = "27", desc = "c4tef120FbrTxPowerAlarmTbl")
    private Integer TxPowerAlarmTbl;

    @SNMP(oid = "75", desc = "c4tef120FbrPowerThresholdTbl")
    private Integer PowerThresholdTbl;

    public PC4tef120PortFiber(PC4tef120Port parent) {
        this.parent = parent;
    }

    public PC4tef120PortFiber() {
    }

    @Override
    public PC4tef120Port getParent() {
        return parent;
    }

    /**
     * onPreSnmpGetFinished uses a null value here to decide whether to create the child.
     */
    public PC4tef120Dmi getDmi() {
        return dmi;
    }

    public Integer getRxPowerTbl() {
        return RxPowerTbl;
    }

    public Integer getRxPowerAlarmTbl() {
        return RxPowerAlarmTbl;
    }

    public Integer getTempTbl() {
        return TempTbl;
    }

    public Integer getTempAlarmTbl() {
        return TempAlarmTbl;
    }

    public Integer getTxBiasAlarmTbl() {
        return TxBiasAlarmTbl;
    }

    public Integer getTxBiasCurrentTbl() {
        return TxBiasCurrentTbl;
    }

    public Integer getTxPowerTbl() {
        return TxPowerTbl;
    }

    public Integer getTxPowerAlarmTbl() {
        return TxPowerAlarmTbl;
    }

    public Integer getPowerThresholdTbl() {
        return PowerThresholdTbl;
    }

    /**
     * The only setter in this class. It takes int, so it cannot reset the threshold to null.
     */
    public void setPowerThresholdTbl(int powerThresholdTbl) {
        this.PowerThresholdTbl = powerThresholdTbl;
    }

    /**
     * The PC4tef120Dmi child reads the same table row; it is created once, on the first pass.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask task, int round) {
        // Any round after the first returns false without touching the child.
        if (round != 0) {
            return false;
        }
        if (dmi == null) {
            // The new child is not assigned to dmi here; the link is held by the child's own
            // parent reference.
            PC4tef120Dmi child = new PC4tef120Dmi(this);
            // The index is copied before scheduleDiscovery, so the child is queued with this row's
            // index. It is then marked for writing to the database.
            child.setSnmpIndex(this.getSnmpIndex());
            child.setDbStatus(DB_Status_ToDB);
            child.setParentHoldPos(null);
            child.scheduleDiscovery();
        }
        // Round 0 returns true whether or not a child was created.
        return true;
    }
}
