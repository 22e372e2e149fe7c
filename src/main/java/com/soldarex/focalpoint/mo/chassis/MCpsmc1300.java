/*
 * Models a thirteen-slot chassis as a JPA entity filled through SNMP annotations. It keeps
 * per-slot power status in thirteen numbered fields that share one column OID. Alongside them it
 * keeps two power-supply pairs and a revision under short oids. The slot accessors translate a
 * slot number from 1 to 13 into the matching field, mirroring the smaller chassis classes.
 * getPowerCard searches the sub-cards held by MChassis for the MCpsmp110 module whose SNMP index
 * ends in "125". onSnmpTaskFinished adds only debug logging around the base handling.
 */
package com.soldarex.focalpoint.mo.chassis;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.cpsmp.MCpsmp110;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.6", description = "chassisCpsmc1300Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.2.1", desc = "cpsMc1300Table", oidType = 1)
public class MCpsmc1300 extends MChassis {

    private static final Log log = LogFactory.getLog(MCpsmc1300.class);


    /**
     * Slot N is bound to instanceIdPart "N" on a shared OID; each field needs a matching case in
     * getPwrState and setPwrState.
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

    /**
     * The power-supply values and the revision use short oids 3 to 7; here the revision sits at
     * "7", not at "3" as in the two- and eight-slot chassis.
     */
    @SNMP(oid = "3", desc = "cpsMc1300PSPower1")
    private Integer PSPower1;

    @SNMP(oid = "4", desc = "cpsMc1300PSInUse1")
    private Integer PSInUse1;

    @SNMP(oid = "5", desc = "cpsMc1300PSPower2")
    private Integer PSPower2;

    @SNMP(oid = "6", desc = "cpsMc1300PSInUse2")
    private Integer PSInUse2;

    @SNMP(oid = "7", desc = "cpsMc1300MRevision")
    private Integer MRevision;



    /**
     * Only debug tracing wraps the base call; no chassis-specific state is touched after a task
     * finishes.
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
        // For example, getPwrState(13) returns slotPwrStat13 and getPwrState(14) returns 0. A slot
        // whose Integer field is still null throws NullPointerException on unboxing.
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
        }
        return 0;
    }
    @Override
    public boolean setPwrState(int slotNo, int pwrState) {
        // A slot number outside 1 to 13 matches no case, so no field changes, and the method still
        // returns true.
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
        }
        return true;
    }

    /**
     * The power-supply getters and setters pass the Integer through unchanged, so a value not yet
     * filled is returned as null.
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
    public int getSupportedSlotCount() {
        // Must equal the thirteen slot fields and switch cases kept above.
        return 13;
    }

    @Override
    public int getOrientation() {
        // Returns 1, where the two- and eight-slot chassis return 2; the value is a bare constant
        // with no field behind it.
        return 1;
    }

    /**
     * Returns the first sub-card in iteration order that has a non-null snmpIndex ending in "125"
     * and is an MCpsmp110. It returns null when getSubCards is null, empty or has no such card.
     * The null test comes before endsWith, so cards without an index are skipped instead of
     * throwing. The match is a plain suffix test: "2.125" and "1125" both match, while "125.2"
     * does not.
     */
    public MCpsmp110 getPowerCard() {
        if(getSubCards()!=null) {
            for(MCard card: getSubCards()) {
                if(card.getSnmpIndex()!=null && card.getSnmpIndex().endsWith("125") && card instanceof MCpsmp110) {
                    return (MCpsmp110) card;
                }
            }
        }
        return null;
    }
}
