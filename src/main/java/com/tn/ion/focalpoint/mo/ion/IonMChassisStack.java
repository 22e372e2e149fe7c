/*
 * Persisted entity mapped to the chassis stack table named at class level. It holds the serial
 * number, chassis ID and slot count from columns 1 to 3, tied one-to-one to an IonMChassis. It has
 * accessors only and no discovery logic of its own.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ion MIB
 */

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.1.1.1.1", oidType = 1,
        desc = "ionChassisStackEntry")
public class IonMChassisStack extends MObject {
    @Override
    public IonMChassis getParent() {
        return parent;
    }

    public void setParent(IonMChassis parent) {
        this.parent = parent;
    }

    /**
     * No-argument constructor as JPA requires; the parent stays null until it is set.
     */
    public IonMChassisStack() {
    }

    public IonMChassisStack(IonMChassis parent) {
        this.parent = parent;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public Integer getNoOfSlots() {
        return noOfSlots;
    }

    public void setNoOfSlots(Integer noOfSlots) {
        this.noOfSlots = noOfSlots;
    }

    /**
     * One-to-one, unlike the many-to-one parent link that chassis slots use, so each chassis has
     * at most one stack row.
     */
    @OneToOne
    @JoinColumn
    private IonMChassis parent;

    @SNMP(oid = "1", desc = "ionChassisStackSerialNo")
    private String serialNo;

    @SNMP(oid = "2", desc = "ionChassisStackChassisID")
    private Integer chassisID;

    /**
     * The reported slot count; IonMChassis.discoveryChassisSlot uses a fixed 24 rather than this
     * value.
     */
    @SNMP(oid = "3", desc = "ionChassisStackNoOfSlots")
    private Integer noOfSlots;

    private static final Log log = LogFactory.getLog(IonMChassisStack.class);
}
