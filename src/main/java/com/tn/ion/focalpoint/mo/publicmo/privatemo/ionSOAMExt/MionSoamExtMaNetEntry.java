/*
 * Represents one row of the MA network-segment table (VLAN type and S-VLAN id) as a JPA entity
 * with SNMP mapping annotations, owned by an IonMCard through a many-to-one link. The SNMP context
 * comes from the parent card's SNMP index and is null when no parent is set. A static method lists
 * the two field names that may be edited.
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
 * MA网络段表
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.19.1",oidType = 1,desc = "ionSoamExtMaNetEntry")
public class MionSoamExtMaNetEntry extends MObject {
    private static final Log log = LogFactory.getLog(MionSoamExtMaNetEntry.class);

    /**
     * Several network-segment rows may belong to the same card; getSnmpContext depends on this
     * being set.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;

    @SNMP(oid="1",desc = "ionSoamExtMaNetVlanType",setType = 2)
    private Integer SoamExtMaNetVlanType;                     //MA网络段VLAN类型

    @SNMP(oid="2",desc = "ionSoamExtMaNetSVlanId",setType = 2)
    private Integer SoamExtMaNetSVlanId;                   //MA网络段Svid

    /**
     * Needed by JPA to instantiate the entity; leaves parent null.
     */
    public MionSoamExtMaNetEntry(){

    }

    public MionSoamExtMaNetEntry(IonMCard parent){
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return this.parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Integer getSoamExtMaNetVlanType() {
        return SoamExtMaNetVlanType;
    }

    public void setSoamExtMaNetVlanType(Integer soamExtMaNetVlanType) {
        SoamExtMaNetVlanType = soamExtMaNetVlanType;
    }

    public Integer getSoamExtMaNetSVlanId() {
        return SoamExtMaNetSVlanId;
    }

    public void setSoamExtMaNetSVlanId(Integer soamExtMaNetSVlanId) {
        SoamExtMaNetSVlanId = soamExtMaNetSVlanId;
    }

    @Override
    public String getSnmpContext() {
        // The instanceof check acts as a null check, because the declared type is already
        // IonMCard.
        if (parent instanceof IonMCard){
            return parent.getSnmpIndex();
        }
        return null;
    }

    public static String[] getEditableFields(){
        // The two names mirror the annotated field names character for character, so keep them in
        // step when fields change.
        return new String[]{"SoamExtMaNetVlanType","SoamExtMaNetSVlanId"};
    }
}
