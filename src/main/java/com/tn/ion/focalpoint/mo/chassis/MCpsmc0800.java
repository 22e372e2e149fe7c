/*
 * Binds an eight-slot chassis to an SNMP table and a persistent entity, with the same layout as
 * the two-slot model but a wider slot range. Each slot's power status is a separate annotated
 * field. getPwrState and setPwrState select that field by slot number through parallel switch
 * statements, so both must keep the same case list. getSupportedSlotCount reports 8 as the upper
 * bound of that list.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.5", description = "chassisCpsmc0800Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.6.1", oidType = 1, desc = "cpsMc0800Table")
public class MCpsmc0800 extends MChassis {

    @SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(MCpsmc0800.class);

    /**
     * All eight slot fields use one column OID. Each instanceIdPart equals the slot number that
     * selects the field in both switch statements; adding a slot means adding a field and a case
     * to each switch.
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
    
    /**
     * This short relative oid "3" is read against the class-level table OID rather than being a
     * full OID like the slot fields.
     */
    @SNMP(oid = "3", desc = "cpsMc0800MRevision")
    private Integer MRevision;
    
    @Override
    public Integer getMRevision() {
     return MRevision;
    }
    
    public void setMRevision(Integer mRevision) {
        MRevision = mRevision;
    }


    /**
     * Maps a slot number from 1 to 8 to its field and unboxes it. A slot whose field is still null
     * throws NullPointerException rather than returning 0.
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
        }
        // Reached only for slot numbers outside 1..8, for example 0 or 9.
        return 0;
    }


    /**
     * Writes the value into the slot's field. The int is boxed, so a later getPwrState for that
     * slot returns it unchanged.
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
        }
        // True is returned whether or not a case matched, so a caller cannot tell from the result
        // that slot 9 was ignored.
        return true;
    }

    /**
     * Must stay equal to the highest case in the two switch statements.
     */
    @Override
    public int getSupportedSlotCount() {
        return 8;
    }

    @Override
    public int getOrientation() {
        return 2;
    }

}
