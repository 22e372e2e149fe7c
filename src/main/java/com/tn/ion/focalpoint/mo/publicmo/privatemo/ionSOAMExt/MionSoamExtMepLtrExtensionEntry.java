/*
 * Persists a single-column SNMP table entry holding the sender MAC address as a JPA entity, tied
 * one-to-one to a MionSoamExtObj owner that is set through the constructor or setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(desc = "ionSoamExtMepLtrExtensionEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.13.1", oidType = 1)
@Entity
public class MionSoamExtMepLtrExtensionEntry extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepLtrExtensionEntry.class);

    /**
     * One-to-one join to the owning MionSoamExtObj using JPA's default join column name; null
     * until set.
     */
    @OneToOne
    @JoinColumn
    private MionSoamExtObj parent;
    /**
     * The sender MAC column is a six-octet string, held as a String like the other MAC fields of
     * this package.
     */
    @SNMP(desc = "ionSoamExtMepLtrExtensionSenderMacAddr", oid = "1")
    private String SoamExtMepLtrExtensionSenderMacAddr;

    /**
     * No-argument constructor used by JPA; the MAC column stays null until its setter runs.
     */
    public MionSoamExtMepLtrExtensionEntry() {
    }

    public MionSoamExtMepLtrExtensionEntry(MionSoamExtObj parent) {
        this.parent = parent;
    }

    /**
     * Narrows the MObject parent accessor to MionSoamExtObj.
     */
    @Override
    public MionSoamExtObj getParent() {
        return parent;
    }

    public void setParent(MionSoamExtObj parent) {
        this.parent = parent;
    }

    public String getSoamExtMepLtrExtensionSenderMacAddr() {
        return SoamExtMepLtrExtensionSenderMacAddr;
    }

    public void setSoamExtMepLtrExtensionSenderMacAddr(String SoamExtMepLtrExtensionSenderMacAddr) {
        this.SoamExtMepLtrExtensionSenderMacAddr = SoamExtMepLtrExtensionSenderMacAddr;
    }
}
