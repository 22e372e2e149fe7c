/*
 * Binds a two-slot chassis to an SNMP table and a persistent entity. Each slot's power status sits
 * in its own field, and getPwrState and setPwrState turn a slot number into that field.
 * getSupportedSlotCount gives the valid slot range of 1 to 2.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.7", description = "chassisCpsmc0200Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.3.1", oidType = 1, desc = "cpsMc0200Table")
public class MCpsmc0200 extends MChassis {

    @SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(MCpsmc0200.class);

    /**
     * Both slot fields share one column OID and differ only in instanceIdPart. That value equals
     * the slot number the switch statements map to the field.
     */
    @SNMP(instanceIdPart = "1", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat1;

    @SNMP(instanceIdPart = "2", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
    private Integer slotPwrStat2;

    @SNMP(oid = "3", desc = "cpsMc0200MRevision")
    private Integer MRevision;
    
    
    @Override
    public Integer getMRevision() {
     return MRevision;
    }
    
    public void setMRevision(Integer mRevision) {
        MRevision = mRevision;
    }


    /**
     * Auto-unboxing the Integer means the slot's field must already be populated. Slot numbers
     * other than 1 and 2 skip the switch and return 0.
     */
    @Override
    public int getPwrState(int slotNumber) {
        switch (slotNumber) {
            case 1:
                return slotPwrStat1;
            case 2:
                return slotPwrStat2;
        }
        return 0;
    }


    /**
     * A slot number outside 1..2 matches no case and changes nothing, yet the method still returns
     * true.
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
        }
        return true;
    }
    
    @Override
    public int getSupportedSlotCount() {
        return 2;
    }

    @Override
    public int getOrientation() {
        return 2;
    }
}
