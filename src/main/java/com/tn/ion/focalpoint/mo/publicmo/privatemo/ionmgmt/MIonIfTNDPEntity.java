/*
 * Persisted entity holding one port's TNDP transmit state as a single SNMP column, linked
 * one-to-one to its IonMPort.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionIfTNDPEntity", oid = "1.3.6.1.4.1.868.2.5.3.1.2.8.1", oidType = 1)
public class MIonIfTNDPEntity extends MObject {
    @OneToOne
    @JoinColumn
    private IonMPort parent;

    /**
     * Defaults to 1, so an entity built by either constructor reports 1 until it is set; the
     * column carries valueType = 5.
     */
    @SNMP(desc = "ionIfTNDPTxState", oid = "1", valueType = 5)
    private Integer ifTNDPTxState = 1;

    public MIonIfTNDPEntity(){

    };
    public MIonIfTNDPEntity(IonMPort parent) {
        this.parent = parent;
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public Integer getIfTNDPTxState() {
        return ifTNDPTxState;
    }

    /**
     * Assigns directly with no check, so passing null replaces the default of 1 with null.
     */
    public void setIfTNDPTxState(Integer IfTNDPTxState) {
            ifTNDPTxState = IfTNDPTxState;
    }


}
