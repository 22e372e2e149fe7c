/*
 * Models an eight-slot chassis as a JPA entity filled through SNMP annotations. Per-slot power
 * status is kept in eight numbered fields that share one column OID and differ only by instance
 * part. getPwrState and setPwrState translate a slot number from 1 to 8 into the matching field,
 * and getSupportedSlotCount reports that range. The revision is the only other mapped value, and
 * onSnmpTaskFinished adds nothing beyond debug logging around the base handling.
 */
package com.soldarex.focalpoint.mo.chassis;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.5", description = "chassisCpsmc0800Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.6.1", desc = "cpsMc0800Table", oidType = 1)
public class MCpsmc0800 extends MChassis {

    private static final Log log = LogFactory.getLog(MCpsmc0800.class);

    /**
     * Slot N is bound to instanceIdPart "N"; adding a slot needs a new field, a case in both
     * switches and a larger count in getSupportedSlotCount.
     */
    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "1")
    private Integer slotPwrStat1;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "2")
    private Integer slotPwrStat2;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "3")
    private Integer slotPwrStat3;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "4")
    private Integer slotPwrStat4;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "5")
    private Integer slotPwrStat5;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "6")
    private Integer slotPwrStat6;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "7")
    private Integer slotPwrStat7;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "8")
    private Integer slotPwrStat8;

    /**
     * Unlike the slot fields, the revision uses the short oid "3" with a desc label rather than a
     * full OID.
     */
    @SNMP(oid = "3", desc = "cpsMc0800MRevision")
    private Integer MRevision;

    /**
     * Only debug tracing is added, so whatever the base class does when a task finishes is
     * unchanged for this chassis.
     */
    @Override
    public void onSnmpTaskFinished(SnmpTask task) {
        log.debug("Enter onSnmpTaskFinished");
        super.onSnmpTaskFinished(task);


        log.debug("Exit onSnmpTaskFinished");
    }

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer MRevision) {
        this.MRevision = MRevision;
    }

    @Override
    public int getPwrState(int slotNo) {
        // For example, getPwrState(5) returns slotPwrStat5 and getPwrState(9) returns 0. A slot
        // whose field is still null throws NullPointerException on unboxing instead of returning
        // 0.
        switch (slotNo) {
            case 1:
                return slotPwrStat1;
            case 2:
                return slotPwrStat2;
            case 3:
                return slotPwrStat3;
            case 4:
                return slotPwrStat4;
            case 5:
                return slotPwrStat5;
            case 6:
                return slotPwrStat6;
            case 7:
                return slotPwrStat7;
            case 8:
                return slotPwrStat8;
        }
        return 0;
    }
    @Override
    public boolean setPwrState(int slotNo, int pwrState) {
        // Slot numbers outside 1 to 8 leave every field untouched, but true is returned whatever
        // the slot number.
        switch (slotNo) {
            case 1:
                this.slotPwrStat1 = pwrState;
                break;
            case 2:
                this.slotPwrStat2 = pwrState;
                break;
            case 3:
                this.slotPwrStat3 = pwrState;
                break;
            case 4:
                this.slotPwrStat4 = pwrState;
                break;
            case 5:
                this.slotPwrStat5 = pwrState;
                break;
            case 6:
                this.slotPwrStat6 = pwrState;
                break;
            case 7:
                this.slotPwrStat7 = pwrState;
                break;
            case 8:
                this.slotPwrStat8 = pwrState;
                break;
        }
        return true;
    }
    @Override
    public int getSupportedSlotCount() {
        // Must equal the number of slot fields and switch cases; callers iterating slots 1..count
        // would otherwise get 0 for slots past the last case.
        return 8;
    }

    @Override
    public int getOrientation() {
        return 2;
    }
}
