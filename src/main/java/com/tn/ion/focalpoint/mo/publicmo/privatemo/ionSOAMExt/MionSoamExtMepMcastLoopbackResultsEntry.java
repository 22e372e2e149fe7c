/*
 * Maps one ionSoamExtMepMcastLoopbackResultsEntry row onto a JPA entity: an Integer index column
 * with oid "1" and a MAC address column with oid "2" held as a String. The entity is owned
 * one-to-one by a MionSoamExtObj, set through the constructor or setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(desc = "ionSoamExtMepMcastLoopbackResultsEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.9.1", oidType = 1)
@Entity
public class MionSoamExtMepMcastLoopbackResultsEntry extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepMcastLoopbackResultsEntry.class);

    /**
     * One-to-one join to the owning MionSoamExtObj using JPA's default join column name; null
     * until set.
     */
    @OneToOne
    @JoinColumn
    private MionSoamExtObj parent;
    @SNMP(desc = "ionSoamExtMepMcastLoopbackResultsIndex", oid = "1")
    private Integer SoamExtMepMcastLoopbackResultsIndex;
    @SNMP(desc = "ionSoamExtMepMcastLoopbackResultsMacAddress", oid = "2")
    private String SoamExtMepMcastLoopbackResultsMacAddress;

    public MionSoamExtMepMcastLoopbackResultsEntry() {
    }

    public MionSoamExtMepMcastLoopbackResultsEntry(MionSoamExtObj parent) {
        this.parent = parent;
    }

    @Override
    public MionSoamExtObj getParent() {
        return parent;
    }

    public void setParent(MionSoamExtObj parent) {
        this.parent = parent;
    }

    /**
     * Both columns expose only getters here; no setter is declared, so this class offers no method
     * to fill them.
     */
    public Integer getSoamExtMepMcastLoopbackResultsIndex() {
        return SoamExtMepMcastLoopbackResultsIndex;
    }

    public String getSoamExtMepMcastLoopbackResultsMacAddress() {
        return SoamExtMepMcastLoopbackResultsMacAddress;
    }

}
