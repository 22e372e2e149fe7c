/*
 * Persisted entity holding one SNMP row of MAC security settings for a single IonMPort: source
 * address locking, the lock action, and filtering of unknown unicast and multicast traffic. Each
 * field is tagged with its column suffix under the class OID, and the class adds only accessors
 * and the parent link. Unlike the loopback and TDR test entities, none of its fields carries
 * setType and it defines no getEditField.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "ionIfMACSecurityEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.4.3.1", oidType = 1)
public class MIfMACSecurity extends MObject {
    private static final Log log = LogFactory.getLog(MIfMACSecurity.class);

    /**
     * One-to-one link to the owning port, returned by the overriding getParent as an IonMPort.
     */
    @OneToOne
    @JoinColumn
    private IonMPort parent;

    /**
     * All four values are boxed Integers, so a column that was never filled stays null rather than
     * 0; the oid suffixes 1 to 4 run in declaration order.
     */
    @SNMP(desc = "ionIfSourceAddrLock", oid = "1")
    private Integer SourceAddrLock;
    @SNMP(desc = "ionIfSourceAddrLockAction", oid = "2")
    private Integer SourceAddrLockAction;
    @SNMP(desc = "ionIfFilterUnknownUnicast", oid = "3")
    private Integer FilterUnknownUnicast;
    @SNMP(desc = "ionIfFilterUnknownMulticast", oid = "4")
    private Integer FilterUnknownMulticast;


    /**
     * Empty constructor that JPA needs to create the entity when loading it.
     */
    public MIfMACSecurity() {
    }

    public MIfMACSecurity(IonMPort parent) {
        this.parent = parent;
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public Integer getSourceAddrLock() {
        return SourceAddrLock;
    }

    public void setSourceAddrLock(Integer sourceAddrLock) {
        SourceAddrLock = sourceAddrLock;
    }

    public Integer getSourceAddrLockAction() {
        return SourceAddrLockAction;
    }

    public void setSourceAddrLockAction(Integer sourceAddrLockAction) {
        SourceAddrLockAction = sourceAddrLockAction;
    }

    public Integer getFilterUnknownUnicast() {
        return FilterUnknownUnicast;
    }

    public void setFilterUnknownUnicast(Integer filterUnknownUnicast) {
        FilterUnknownUnicast = filterUnknownUnicast;
    }

    public Integer getFilterUnknownMulticast() {
        return FilterUnknownMulticast;
    }

    public void setFilterUnknownMulticast(Integer filterUnknownMulticast) {
        FilterUnknownMulticast = filterUnknownMulticast;
    }
}
