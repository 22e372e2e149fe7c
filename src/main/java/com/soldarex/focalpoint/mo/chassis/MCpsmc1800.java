/*
 * Models an eighteen-slot chassis as a JPA entity filled through SNMP annotations. It keeps
 * per-slot power status in eighteen numbered fields that share one column OID and differ only by
 * instance part. It also keeps two power-supply pairs and a revision under short oids. getPwrState
 * and setPwrState map a slot number from 1 to 18 onto the matching field, and
 * getSupportedSlotCount reports that range. Apart from debug logging around the base call,
 * onSnmpTaskFinished does nothing of its own.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.3", description = "chassisCpsmc1800Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.1.1", desc = "cpsMc1800Table", oidType = 1)
public class MCpsmc1800 extends MChassis {

    private static final Log log = LogFactory.getLog(MCpsmc1800.class);

    /**
     * Slot N is bound to instanceIdPart "N". The instance part, the field suffix and the case
     * label in both switches must agree, or a slot reads or writes the wrong status.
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

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "9")
    private Integer slotPwrStat9;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "10")
    private Integer slotPwrStat10;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "11")
    private Integer slotPwrStat11;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "12")
    private Integer slotPwrStat12;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "13")
    private Integer slotPwrStat13;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "14")
    private Integer slotPwrStat14;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "15")
    private Integer slotPwrStat15;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "16")
    private Integer slotPwrStat16;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "17")
    private Integer slotPwrStat17;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "18")
    private Integer slotPwrStat18;

    /**
     * The two power-supply pairs and the revision use short oids 3 to 7 with desc labels, the same
     * layout as the thirteen-slot chassis.
     */
    @SNMP(oid = "3", desc = "cpsMc1800PSPower1")
    private Integer PSPower1;

    @SNMP(oid = "4", desc = "cpsMc1800PSInUse1")
    private Integer PSInUse1;

    @SNMP(oid = "5", desc = "cpsMc1800PSPower2")
    private Integer PSPower2;

    @SNMP(oid = "6", desc = "cpsMc1800PSInUse2")
    private Integer PSInUse2;

    @SNMP(oid = "7", desc = "cpsMc1800MRevision")
    private Integer MRevision;

    /**
     * Only debug tracing is added around the base class handling; nothing is derived from the task
     * here.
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

    /**
     * The power-supply getters and setters do no conversion, so a value not yet filled comes back
     * as null.
     */
    public Integer getPSPower1() {
        return PSPower1;
    }

    public void setPSPower1(Integer PSPower1) {
        this.PSPower1 = PSPower1;
    }

    public Integer getPSInUse1() {
        return PSInUse1;
    }

    public void setPSInUse1(Integer PSInUse1) {
        this.PSInUse1 = PSInUse1;
    }

    public Integer getPSPower2() {
        return PSPower2;
    }

    public void setPSPower2(Integer PSPower2) {
        this.PSPower2 = PSPower2;
    }

    public Integer getPSInUse2() {
        return PSInUse2;
    }

    public void setPSInUse2(Integer PSInUse2) {
        this.PSInUse2 = PSInUse2;
    }

    @Override
    public int getPwrState(int slotNo) {
        // For example, getPwrState(18) returns slotPwrStat18 and getPwrState(0) or getPwrState(19)
        // returns 0. Because each field is an Integer unboxed to int, a slot still holding null
        // throws NullPointerException rather than returning 0.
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
            case 9:
                return slotPwrStat9;
            case 10:
                return slotPwrStat10;
            case 11:
                return slotPwrStat11;
            case 12:
                return slotPwrStat12;
            case 13:
                return slotPwrStat13;
            case 14:
                return slotPwrStat14;
            case 15:
                return slotPwrStat15;
            case 16:
                return slotPwrStat16;
            case 17:
                return slotPwrStat17;
            case 18:
                return slotPwrStat18;
        }
        return 0;
    }

    @Override
    public boolean setPwrState(int slotNo, int pwrState) {
        // Each case assigns one field and breaks; slot numbers outside 1 to 18 match no case and
        // change nothing. True is returned in every case, so the result cannot tell a stored value
        // from an ignored one.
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
            case 9:
                this.slotPwrStat9 = pwrState;
                break;
            case 10:
                this.slotPwrStat10 = pwrState;
                break;
            case 11:
                this.slotPwrStat11 = pwrState;
                break;
            case 12:
                this.slotPwrStat12 = pwrState;
                break;
            case 13:
                this.slotPwrStat13 = pwrState;
                break;
            case 14:
                this.slotPwrStat14 = pwrState;
                break;
            case 15:
                this.slotPwrStat15 = pwrState;
                break;
            case 16:
                this.slotPwrStat16 = pwrState;
                break;
            case 17:
                this.slotPwrStat17 = pwrState;
                break;
            case 18:
                this.slotPwrStat18 = pwrState;
                break;
        }
        return true;
    }

    @Override
    public int getSupportedSlotCount() {
        // Must equal the eighteen slot fields and switch cases above. A caller looping over slots
        // 1 to this count reaches every field, and a larger count would read 0 for the extra
        // slots.
        return 18;
    }

    @Override
    public int getOrientation() {
        // Returns 1 like the thirteen-slot chassis, where the two- and eight-slot classes return
        // 2.
        return 1;
    }
}
