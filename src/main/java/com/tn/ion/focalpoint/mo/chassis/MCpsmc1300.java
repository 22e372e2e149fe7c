/*
 * Binds a thirteen-slot chassis to an SNMP table and a persistent entity. Besides per-slot power
 * status, it holds two pairs of power-supply values and a revision. Slot fields are reached by
 * number through the parallel switches in getPwrState and setPwrState, bounded by
 * getSupportedSlotCount. getPowerCard searches the sub-cards inherited from MChassis for a child
 * card of type MCpsmp110, so it only finds one after those sub-cards have been attached.
 * getOrientation returns 1 here, unlike the two- and eight-slot chassis, which return 2.
 */
package com.tn.ion.focalpoint.mo.chassis;

import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.mo.cpsmp.MCpsmp110;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.6", description = "chassisCpsmc1300Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.2.1", oidType = 1, desc = "cpsMc1300Table")
public class MCpsmc1300 extends MChassis {

    @SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(MCpsmc1300.class);

    /**
     * The thirteen slot fields share one column OID. Each instanceIdPart matches the case number
     * that reaches the field in getPwrState and setPwrState.
     */
    @SNMP(instanceIdPart = "1", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat1;

    @SNMP(instanceIdPart = "2", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat2;

    @SNMP(instanceIdPart = "3", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat3;

    @SNMP(instanceIdPart = "4", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat4;

    @SNMP(instanceIdPart = "5", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat5;

    @SNMP(instanceIdPart = "6", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat6;

    @SNMP(instanceIdPart = "7", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat7;

    @SNMP(instanceIdPart = "8", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat8;

    @SNMP(instanceIdPart = "9", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat9;

    @SNMP(instanceIdPart = "10", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat10;

    @SNMP(instanceIdPart = "11", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat11;

    @SNMP(instanceIdPart = "12", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat12;

    @SNMP(instanceIdPart = "13", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat13;

    /**
     * The power-supply fields and MRevision use short relative oids 3 to 7, read against the
     * class-level table OID. Two supplies are covered, each with a power value and an in-use
     * value.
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
    
    @Override
    public Integer getMRevision() {
     return MRevision;
    }
    
    public void setMRevision(Integer mRevision) {
        MRevision = mRevision;
    }


    /**
     * Returns the unboxed status for slots 1 to 13. A slot whose field has not been filled throws
     * NullPointerException from the unboxing.
     */
    @Override
    public int getPwrState(int slotNumber) {
        switch (slotNumber) {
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
        // Only slot numbers outside 1..13 reach this fallback of 0.
        return 0;
    }


    /**
     * Stores the value for slots 1 to 13. Any other slot number leaves every field unchanged.
     */
    @Override
    public boolean setPwrState(int slotNumber, int value) {
        switch (slotNumber) {
            case 1:
                slotPwrStat1 = value;
                break;
            case 2:
                slotPwrStat2 = value;
                break;
            case 3:
                slotPwrStat3 = value;
                break;
            case 4:
                slotPwrStat4 = value;
                break;
            case 5:
                slotPwrStat5 = value;
                break;
            case 6:
                slotPwrStat6 = value;
                break;
            case 7:
                slotPwrStat7 = value;
                break;
            case 8:
                slotPwrStat8 = value;
                break;
            case 9:
                slotPwrStat9 = value;
                break;
            case 10:
                slotPwrStat10 = value;
                break;
            case 11:
                slotPwrStat11 = value;
                break;
            case 12:
                slotPwrStat12 = value;
                break;
            case 13:
                slotPwrStat13 = value;
                break;
        }
        // The result is true in every case, including an unmatched slot number.
        return true;
    }

    public Integer getPSPower1() {
        return PSPower1;
    }


    public void setPSPower1(Integer pSPower1) {
        PSPower1 = pSPower1;
    }


    public Integer getPSInUse1() {
        return PSInUse1;
    }


    public void setPSInUse1(Integer pSInUse1) {
        PSInUse1 = pSInUse1;
    }


    public Integer getPSPower2() {
        return PSPower2;
    }


    public void setPSPower2(Integer pSPower2) {
        PSPower2 = pSPower2;
    }


    public Integer getPSInUse2() {
        return PSInUse2;
    }


    public void setPSInUse2(Integer pSInUse2) {
        PSInUse2 = pSInUse2;
    }


    /**
     * Equals the highest slot case handled by the two switch statements; the three must change
     * together.
     */
    @Override
    public int getSupportedSlotCount() {
        return 13;
    }

    @Override
    public int getOrientation() {
        return 1;
    }

    /**
     * Returns the first sub-card that passes both the index test and the type test. If no card
     * qualifies, or the sub-card collection is null, the result is null, so callers must check for
     * it.
     */
    public MCpsmp110 getPowerCard() {
        if (getSubCards() != null) {
            for (MCard child : getSubCards()) {
                // Cards without an SNMP index can't be placed, so they are skipped before the
                // suffix test would dereference null.
                if (child.getSnmpIndex() == null) {
                    continue;
                }
                // the power card sits at the index ending in 125
                if (child.getSnmpIndex().endsWith("125")) {
                    // A card at a matching index that is not an MCpsmp110 is passed over, and the
                    // search continues with the next child.
                    if (child instanceof MCpsmp110)
                        return (MCpsmp110) child;
                }
            }
        }
        // Reached when the loop finishes without a match or when getSubCards returns null.
        return null;

    }
}
