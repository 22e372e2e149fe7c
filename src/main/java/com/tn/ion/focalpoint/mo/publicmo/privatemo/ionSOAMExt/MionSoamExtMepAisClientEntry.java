/*
 * Represents one AIS client row for a card as a JPA entity with SNMP mapping annotations. It holds
 * a client type, four Long index columns and a row-status column. Unlike the other SOAM extension
 * entries in this package, none of these field annotations sets setType. A static list names the
 * editable fields, and the row-status field name is returned separately. The SNMP context is read
 * straight from the parent card, so a parent must be set before getSnmpContext is called.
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
 * MEPAIS客户端表
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.5.1",oidType = 1,desc = "ionSoamExtMepAisClientEntry")
public class MionSoamExtMepAisClientEntry extends MObject {
    private static final Log log = LogFactory.getLog(MionSoamExtMepAisClientEntry.class);

    /**
     * Many AIS client rows may share one card, and getSnmpContext dereferences this link directly.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;

    /**
     * The annotations on this field and the five that follow give only oid and desc, with no
     * setType.
     */
    @SNMP(oid="1",desc = "ionSoamExtAisClientTableClientType")
    private Integer SoamExtAisClientTableClientType;

    /**
     * The index columns are Long rather than Integer, so callers setting them must pass Long
     * values.
     */
    @SNMP(oid="2",desc = "ionSoamExtAisClientTableMepMdIndex")
    private Long SoamExtAisClientTableMepMdIndex;

    @SNMP(oid="3",desc = "ionSoamExtAisClientTableMepMaIndex")
    private Long SoamExtAisClientTableMepMaIndex;

    @SNMP(oid="4",desc = "ionSoamExtAisClientTableMepMepIndex")
    private Long SoamExtAisClientTableMepMepIndex;

    @SNMP(oid="5",desc = "ionSoamExtAisClientTableMipIndex")
    private Long SoamExtAisClientTableMipIndex;

    @SNMP(oid="6",desc = "ionSoamExtAisClientTableRowStatus")
    private Integer SoamExtAisClientTableRowStatus;

    /**
     * Required by JPA for loading; parent stays null, so getSnmpContext must not be called until
     * setParent has been called.
     */
    public MionSoamExtMepAisClientEntry(){

    }

    public MionSoamExtMepAisClientEntry(IonMCard parent){
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return this.parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Integer getSoamExtAisClientTableClientType() {
        return SoamExtAisClientTableClientType;
    }

    public void setSoamExtAisClientTableClientType(Integer soamExtAisClientTableClientType) {
        SoamExtAisClientTableClientType = soamExtAisClientTableClientType;
    }

    public Long getSoamExtAisClientTableMepMdIndex() {
        return SoamExtAisClientTableMepMdIndex;
    }

    public void setSoamExtAisClientTableMepMdIndex(Long soamExtAisClientTableMepMdIndex) {
        SoamExtAisClientTableMepMdIndex = soamExtAisClientTableMepMdIndex;
    }

    public Long getSoamExtAisClientTableMepMaIndex() {
        return SoamExtAisClientTableMepMaIndex;
    }

    public void setSoamExtAisClientTableMepMaIndex(Long soamExtAisClientTableMepMaIndex) {
        SoamExtAisClientTableMepMaIndex = soamExtAisClientTableMepMaIndex;
    }

    public Long getSoamExtAisClientTableMepMepIndex() {
        return SoamExtAisClientTableMepMepIndex;
    }

    public void setSoamExtAisClientTableMepMepIndex(Long soamExtAisClientTableMepMepIndex) {
        SoamExtAisClientTableMepMepIndex = soamExtAisClientTableMepMepIndex;
    }

    public Long getSoamExtAisClientTableMipIndex() {
        return SoamExtAisClientTableMipIndex;
    }

    public void setSoamExtAisClientTableMipIndex(Long soamExtAisClientTableMipIndex) {
        SoamExtAisClientTableMipIndex = soamExtAisClientTableMipIndex;
    }

    public Integer getSoamExtAisClientTableRowStatus() {
        return SoamExtAisClientTableRowStatus;
    }

    public void setSoamExtAisClientTableRowStatus(Integer soamExtAisClientTableRowStatus) {
        SoamExtAisClientTableRowStatus = soamExtAisClientTableRowStatus;
    }

    public static String[] getEditableFields(){
        // The MD index and the row status are not in this list; every name must match its field
        // name exactly, and each call builds a new array.
        return new String[]{"SoamExtAisClientTableClientType","SoamExtAisClientTableMepMaIndex",
                "SoamExtAisClientTableMepMepIndex","SoamExtAisClientTableMipIndex"};
    }

    public static String getEditRowStatus(){
        // Gives the name of the row-status field that is kept out of the editable list.
        return "SoamExtAisClientTableRowStatus";
    }

    @Override
    public String getSnmpContext() {
        // Unlike the other entries in this package, there is no null test here, so a null parent
        // makes this call throw NullPointerException.
        return parent.getSnmpIndex();
    }
}
