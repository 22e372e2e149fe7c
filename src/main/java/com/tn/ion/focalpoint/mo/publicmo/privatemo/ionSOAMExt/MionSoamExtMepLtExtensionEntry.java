/*
 * Maps one ionSoamExtMepLtExtensionEntry row, four Long counter columns with oids "1" to "4", onto
 * a JPA entity with a getter and setter for each. Unlike the one-to-one entries of this package,
 * each row belongs to an IonMCard through a many-to-one join. getSnmpContext hands that card's
 * SNMP index back as the row's context.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(desc = "ionSoamExtMepLtExtensionEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.12.1", oidType = 1)
@SNMPGETNEXT
@Entity
public class MionSoamExtMepLtExtensionEntry extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepLtExtensionEntry.class);

    /**
     * Many-to-one: several entries may reference the same IonMCard row through the default-named
     * join column.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;
    @SNMP(desc = "ionSoamExtMepLtExtensionLtmReceived", oid = "1")
    private Long SoamExtMepLtExtensionLtmReceived;
    @SNMP(desc = "ionSoamExtMepLtExtensionLtrReceived", oid = "2")
    private Long SoamExtMepLtExtensionLtrReceived;
    @SNMP(desc = "ionSoamExtMepLtExtensionLtrSent", oid = "3")
    private Long SoamExtMepLtExtensionLtrSent;
    @SNMP(desc = "ionSoamExtMepLtExtensionLtrBadDestMacReceived", oid = "4")
    private Long SoamExtMepLtExtensionLtrBadDestMacReceived;

    /**
     * No-argument constructor for JPA; parent stays null, so getSnmpContext returns null until
     * setParent is called.
     */
    public MionSoamExtMepLtExtensionEntry() {
    }

    public MionSoamExtMepLtExtensionEntry(IonMCard parent) {
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Long getSoamExtMepLtExtensionLtmReceived() {
        return SoamExtMepLtExtensionLtmReceived;
    }

    public void setSoamExtMepLtExtensionLtmReceived(Long SoamExtMepLtExtensionLtmReceived) {
        this.SoamExtMepLtExtensionLtmReceived = SoamExtMepLtExtensionLtmReceived;
    }

    public Long getSoamExtMepLtExtensionLtrBadDestMacReceived() {
        return SoamExtMepLtExtensionLtrBadDestMacReceived;
    }

    public void setSoamExtMepLtExtensionLtrBadDestMacReceived(Long SoamExtMepLtExtensionLtrBadDestMacReceived) {
        this.SoamExtMepLtExtensionLtrBadDestMacReceived = SoamExtMepLtExtensionLtrBadDestMacReceived;
    }

    public Long getSoamExtMepLtExtensionLtrReceived() {
        return SoamExtMepLtExtensionLtrReceived;
    }

    public void setSoamExtMepLtExtensionLtrReceived(Long SoamExtMepLtExtensionLtrReceived) {
        this.SoamExtMepLtExtensionLtrReceived = SoamExtMepLtExtensionLtrReceived;
    }

    public Long getSoamExtMepLtExtensionLtrSent() {
        return SoamExtMepLtExtensionLtrSent;
    }

    public void setSoamExtMepLtExtensionLtrSent(Long SoamExtMepLtExtensionLtrSent) {
        this.SoamExtMepLtExtensionLtrSent = SoamExtMepLtExtensionLtrSent;
    }

    /**
     * Returns the owning card's SNMP index as context. The instanceof test also fails when parent
     * is null, so an entry without a card yields null instead of throwing; with a card set,
     * whatever getSnmpIndex returns is passed straight through.
     */
    @Override
    public String getSnmpContext() {
        if (parent instanceof IonMCard) {
            return (parent).getSnmpIndex();
        }
        return null;
    }
}
