/*
 * Holds one row of MA auto-discovery settings for a card as a JPA entity that also carries SNMP
 * mapping annotations. It has two Integer values (enable flag and timer) tagged with SNMP oids 1
 * and 2, and a many-to-one link to the owning IonMCard. A static list names the fields that may be
 * edited. The row's SNMP context is read from the parent card's SNMP index, so the parent should
 * be set first.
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

/**
 * MA表
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.10.1",oidType = 1,desc = "ionSoamExtMaEntry")
public class MionSoamExtMaEntry extends MObject {
    private static final Log log = LogFactory.getLog(MionSoamExtMaEntry.class);

    /**
     * Many entries can point at one card, and this link is the only input getSnmpContext uses.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;

    @SNMP(oid="1",desc = "ionSoamExtMaAutoDiscovery",setType = 2)
    private Integer SoamExtMaAutoDiscovery;                     //MA自动发现使能

    @SNMP(oid="2",desc = "ionSoamExtMaAutoDiscoveryTo",setType = 2)
    private Integer SoamExtMaAutoDiscoveryTo;                   //MA自动发现定时器

    /**
     * No-argument constructor that JPA needs to build entities when loading rows; parent stays
     * null until setParent is called.
     */
    public MionSoamExtMaEntry(){

    }

    public MionSoamExtMaEntry(IonMCard parent){
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return this.parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Integer getSoamExtMaAutoDiscovery() {
        return SoamExtMaAutoDiscovery;
    }

    public void setSoamExtMaAutoDiscovery(Integer soamExtMaAutoDiscovery) {
        SoamExtMaAutoDiscovery = soamExtMaAutoDiscovery;
    }

    public Integer getSoamExtMaAutoDiscoveryTo() {
        return SoamExtMaAutoDiscoveryTo;
    }

    public void setSoamExtMaAutoDiscoveryTo(Integer soamExtMaAutoDiscoveryTo) {
        SoamExtMaAutoDiscoveryTo = soamExtMaAutoDiscoveryTo;
    }

    @Override
    public String getSnmpContext() {
        // parent is declared as IonMCard, so this test fails only when parent is null, and then
        // null is returned instead of a NullPointerException.
        if (parent instanceof IonMCard){
            return parent.getSnmpIndex();
        }
        return null;
    }

    public static String[] getEditableFields(){
        // These strings must match the field names exactly, including the leading capital S, so
        // renaming a field means editing this array too; each call returns a fresh array.
        return new String[]{"SoamExtMaAutoDiscovery","SoamExtMaAutoDiscoveryTo"};
    }
}
