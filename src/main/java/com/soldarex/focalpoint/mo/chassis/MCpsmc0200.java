/*
 * Models a two-slot chassis as a JPA entity whose fields are filled through SNMP annotations. It
 * answers the slot questions declared by MChassis from its own fields. getPwrState and setPwrState
 * map a slot number of 1 or 2 onto the matching status field, and getSupportedSlotCount reports
 * that range. onSnmpTaskFinished only wraps the base handling in debug logging.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.7", description = "chassisCpsmc0200Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.3.1", desc = "cpsMc0200Table", oidType = 1)
public class MCpsmc0200 extends MChassis {

    private static final Log log = LogFactory.getLog(MCpsmc0200.class);


    /**
     * Both slot fields use the same column OID and differ only in instanceIdPart, which must match
     * the case label that reads or writes the field below.
     */
    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "1")
    private Integer slotPwrStat1;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5, instanceIdPart = "2")
    private Integer slotPwrStat2;

    @SNMP(oid = "3", desc = "cpsMc0200MRevision")
    private Integer MRevision;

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
        // The field is unboxed on return, so a slot whose field still holds null throws
        // NullPointerException; any number other than 1 or 2 falls through to 0.
        switch (slotNo) {
            case 1:
                return slotPwrStat1;
            case 2:
                return slotPwrStat2;
        }
        return 0;
    }
    @Override
    public boolean setPwrState(int slotNo, int pwrState) {
        // A slot number outside 1 to 2 changes no field, yet the method still returns true.
        switch (slotNo) {
            case 1:
                this.slotPwrStat1 = pwrState;
                break;
            case 2:
                this.slotPwrStat2 = pwrState;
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
