/*
 * Binds an eighteen-slot chassis to an SNMP table and a persistent entity. It carries a power
 * status per slot, two pairs of power-supply values, and a revision. The slot fields are reached
 * by number through two parallel switch statements, and getSupportedSlotCount gives their upper
 * bound of 18. The supply and revision fields are plain getter/setter pairs that hold whatever the
 * annotated SNMP mapping fills in.
 */
package com.tn.ion.focalpoint.mo.chassis;

import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.3", description = "chassisCpsmc1800Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.1.1", oidType = 1, desc = "cpsMc1800Table")
public class MCpsmc1800 extends MChassis {

    @SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(MCpsmc1800.class);

    /**
     * Each of the eighteen slot fields uses the same column OID. Its instanceIdPart equals the
     * slot number by which getPwrState and setPwrState select it.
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

    @SNMP(instanceIdPart = "14", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat14;

    @SNMP(instanceIdPart = "15", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat15;

    @SNMP(instanceIdPart = "16", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat16;

    @SNMP(instanceIdPart = "17", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat17;

    @SNMP(instanceIdPart = "18", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat18;

    /**
     * The four power-supply fields and MRevision take the relative oids 3 to 7 in order, resolved
     * under the class-level table OID. The slot fields, by contrast, carry a full column OID.
     */
    @SNMP(oid = "3", desc = "cpsMc1800PSPower1")
    private Integer PSPower1;

    @SNMP(oid = "4", desc = "cpsMc1800PSInUse1")
    private Integer PSInUse1;

    @SNMP(oid = "5", desc = "cpsMc1800PSPower2")
    private Integer PSPower2;

    @SNMP(oid = "6", desc = "cpsMc1800PSInUse2")
    private Integer PSInUse2;
    
    /**
     * Overrides the MChassis accessor, so code that holds only an MChassis reads this model's
     * revision field.
     */
    @SNMP(oid = "7", desc = "cpsMc1800MRevision")
    private Integer MRevision;
    
    @Override
    public Integer getMRevision() {
        return MRevision;
    }
    
    public void setMRevision(Integer mRevision) {
        MRevision = mRevision;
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
     * Translates a slot number into its field and auto-unboxes the value. The field for the
     * requested slot must already hold a value, or the unboxing throws NullPointerException.
     */
    @Override
    public int getPwrState(int slotNumber) {

        // Cases run from 1 to 18 with no gaps. For example, slot 13 returns slotPwrStat13 and slot
        // 19 matches nothing.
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
        // Default for slot numbers outside 1..18, such as 0 or 19. It is the same value a caller
        // gets for any unknown slot on the other chassis models.
        return 0;
    }

    /**
     * Each case boxes the int into the slot's field, so a following getPwrState for the same slot
     * returns this value.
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
        case 14:
            slotPwrStat14 = value;
            break;
        case 15:
            slotPwrStat15 = value;
            break;
        case 16:
            slotPwrStat16 = value;
            break;
        case 17:
            slotPwrStat17 = value;
            break;
        case 18:
            slotPwrStat18 = value;
            break;
        }
        // Returned even when no case matched, so an out-of-range slot number is ignored silently.
        return true;
    }

    /**
     * Has to match the last case in both switch statements; adding slot 19 means a new field, two
     * new cases and a new count.
     */
    @Override
    public int getSupportedSlotCount() {
        return 18;
    }

    /**
     * Returns 1, like the thirteen-slot chassis; the two- and eight-slot chassis return 2.
     */
    @Override
    public int getOrientation() {
        return 1;
    }

}
