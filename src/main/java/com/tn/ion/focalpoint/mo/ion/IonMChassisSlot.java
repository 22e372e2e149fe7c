/*
 * Persisted row of the chassis slot table named at class level: one physical slot of an
 * IonMChassis. Its number, status and power status come from columns 1 to 3. IonMChassis creates
 * 24 of these, indexed "<chassis index>.1" to ".24", and looks them up by number to answer power
 * and occupancy queries.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ion MIB for physical slot
 */

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.2.1.1.1", oidType = 1, desc = "ionChassisSlotEntry")
public class IonMChassisSlot extends MObject {
    @Override
    public IonMChassis getParent() {
        return parent;
    }

    public void setParent(IonMChassis parent) {
        this.parent = parent;
    }

    /**
     * No-argument constructor as JPA requires; it leaves parent null.
     */
    public IonMChassisSlot() {
    }

    public IonMChassisSlot(IonMChassis parent) {
        this.parent = parent;
    }

    public Integer getNumber() {
        return Number;
    }

    public void setNumber(Integer number) {
        Number = number;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getPowerStatus() {
        return PowerStatus;
    }

    public void setPowerStatus(Integer powerStatus) {
        PowerStatus = powerStatus;
    }


    @ManyToOne
    @JoinColumn
    private IonMChassis parent;

    /**
     * Compared with the slot index passed to the IonMChassis queries; the first slot whose number
     * matches is the one used.
     */
    @SNMP(oid = "1", desc = "ionChassisSlotNumber")
    private Integer Number;

    /**
     * IonMChassis.isOcupied treats only the value 2 as occupied.
     */
    @SNMP(oid = "2", desc = "ionChassisSlotStatus")
    private Integer Status;

    /**
     * IonMChassis.isPowerStateOn treats only the value 1 as on.
     */
    @SNMP(oid = "3", desc = "ionChassisSlotPowerStatus")
    private Integer PowerStatus;

    private static final Log log = LogFactory.getLog(IonMChassisSlot.class);
}
