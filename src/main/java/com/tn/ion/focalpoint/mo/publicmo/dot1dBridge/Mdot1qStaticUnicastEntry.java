/*
 * Represents one static unicast row fetched through SNMP as a JPA entity tied to an
 * MpBridgeMIBObjects parent. The allowed-to-go-to port set is kept as a string and the status as a
 * nullable Integer. It owns the parent foreign key and cascades entity operations to an inverse
 * Mdot1dPortCapabilitiesEntry mapped by that entry's parent field.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mdot1qStaticUnicastEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.3.1.1",oidType=1,desc="dot1qStaticUnicastEntry")
public class Mdot1qStaticUnicastEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qStaticUnicastEntry.class);

    /**
     * Foreign key to the parent row, held on this side of the one-to-one.
     */
    @OneToOne
    @JoinColumn
    private MpBridgeMIBObjects parent;

    @SNMP(oid="3",desc="dot1qStaticUnicastAllowedToGoTo")
    private String StaticUnicastAllowedToGoTo; 

    /**
     * Boxed Integer, so an absent status is null rather than 0.
     */
    @SNMP(oid="4",desc="dot1qStaticUnicastStatus")
    private Integer StaticUnicastStatus; 

    /**
     * Inverse side: CascadeType.ALL means saving, merging or deleting this row also does so for
     * the linked Mdot1dPortCapabilitiesEntry.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * Ties the new row to its parent at construction.
     */
    public Mdot1qStaticUnicastEntry(MpBridgeMIBObjects parent) {
        super();
        this.parent = parent;
    }

    /**
     * Empty constructor used by JPA when loading.
     */
    public Mdot1qStaticUnicastEntry() {
        super();
    }

    /**
     * Returns the parent as MpBridgeMIBObjects.
     */
    @Override
    public MpBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MpBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public String getStaticUnicastAllowedToGoTos() {
        return StaticUnicastAllowedToGoTo;
    }

    public void setStaticUnicastAllowedToGoTo(
            String StaticUnicastAllowedToGoTo) {
        this.StaticUnicastAllowedToGoTo = StaticUnicastAllowedToGoTo;
    }

    public Integer getStaticUnicastStatus() {
        return StaticUnicastStatus;
    }
    public void setStaticUnicastStatus(
            Integer StaticUnicastStatus) {
        this.StaticUnicastStatus = StaticUnicastStatus;
    }
}
