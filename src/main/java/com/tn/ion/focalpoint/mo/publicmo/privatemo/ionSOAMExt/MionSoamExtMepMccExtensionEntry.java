/*
 * Maps one ionSoamExtMepMccExtensionEntry row onto a JPA entity with eight column fields, oids "1"
 * to "8", each with a getter and setter. Rows belong to an IonMCard through a many-to-one join,
 * and getSnmpContext returns that card's SNMP index as the row's context. Two static helpers name
 * fields by string: getEditFields lists the five columns from DestMacAddress to Oui, leaving out
 * the sent, received and status columns, and getMepMccExtensionStatus names the status column.
 * Field names here start lowercase, unlike the other entries of this package, and the strings in
 * those helpers are spelled to match.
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

@SNMP(desc = "ionSoamExtMepMccExtensionEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.15.1", oidType = 1)
@Entity
@SNMPGETNEXT
public class MionSoamExtMepMccExtensionEntry extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepMccExtensionEntry.class);

    /**
     * Many-to-one join: several entries may share one IonMCard; the join column takes JPA's
     * default name.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;
    /**
     * The sent, received and status columns (oids 1 to 3) are the ones left out of getEditFields;
     * columns 4 to 8 are the ones it lists.
     */
    @SNMP(desc = "ionSoamExtMepMccExtensionMccSent", oid = "1")
    private Long soamExtMepMccExtensionMccSent;
    @SNMP(desc = "ionSoamExtMepMccExtensionMccReceived", oid = "2")
    private Long soamExtMepMccExtensionMccReceived;
    @SNMP(desc = "ionSoamExtMepMccExtensionMccStatus", oid = "3")
    private Integer soamExtMepMccExtensionMccStatus;
    @SNMP(desc = "ionSoamExtMepMccExtensionDestMacAddress", oid = "4")
    private String soamExtMepMccExtensionDestMacAddress;
    @SNMP(desc = "ionSoamExtMepMccExtensionDestMepId", oid = "5")
    private Integer soamExtMepMccExtensionDestMepId;
    @SNMP(desc = "ionSoamExtMepMccExtensionDestIsMepId", oid = "6")
    private Integer soamExtMepMccExtensionDestIsMepId;
    @SNMP(desc = "ionSoamExtMepMccExtensionData", oid = "7")
    private String soamExtMepMccExtensionData;
    @SNMP(desc = "ionSoamExtMepMccExtensionOui", oid = "8")
    private String soamExtMepMccExtensionOui;

    public MionSoamExtMepMccExtensionEntry() {
    }

    public MionSoamExtMepMccExtensionEntry(IonMCard parent) {
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Long getSoamExtMepMccExtensionMccSent() {
        return soamExtMepMccExtensionMccSent;
    }

    public void setSoamExtMepMccExtensionMccSent(Long soamExtMepMccExtensionMccSent) {
        this.soamExtMepMccExtensionMccSent = soamExtMepMccExtensionMccSent;
    }

    public Long getSoamExtMepMccExtensionMccReceived() {
        return soamExtMepMccExtensionMccReceived;
    }

    public void setSoamExtMepMccExtensionMccReceived(Long soamExtMepMccExtensionMccReceived) {
        this.soamExtMepMccExtensionMccReceived = soamExtMepMccExtensionMccReceived;
    }

    public Integer getSoamExtMepMccExtensionMccStatus() {
        return soamExtMepMccExtensionMccStatus;
    }

    public void setSoamExtMepMccExtensionMccStatus(Integer soamExtMepMccExtensionMccStatus) {
        this.soamExtMepMccExtensionMccStatus = soamExtMepMccExtensionMccStatus;
    }

    public String getSoamExtMepMccExtensionDestMacAddress() {
        return soamExtMepMccExtensionDestMacAddress;
    }

    public void setSoamExtMepMccExtensionDestMacAddress(String soamExtMepMccExtensionDestMacAddress) {
        this.soamExtMepMccExtensionDestMacAddress = soamExtMepMccExtensionDestMacAddress;
    }

    public Integer getSoamExtMepMccExtensionDestMepId() {
        return soamExtMepMccExtensionDestMepId;
    }

    public void setSoamExtMepMccExtensionDestMepId(Integer soamExtMepMccExtensionDestMepId) {
        this.soamExtMepMccExtensionDestMepId = soamExtMepMccExtensionDestMepId;
    }

    public Integer getSoamExtMepMccExtensionDestIsMepId() {
        return soamExtMepMccExtensionDestIsMepId;
    }

    public void setSoamExtMepMccExtensionDestIsMepId(Integer soamExtMepMccExtensionDestIsMepId) {
        this.soamExtMepMccExtensionDestIsMepId = soamExtMepMccExtensionDestIsMepId;
    }

    public String getSoamExtMepMccExtensionData() {
        return soamExtMepMccExtensionData;
    }

    public void setSoamExtMepMccExtensionData(String soamExtMepMccExtensionData) {
        this.soamExtMepMccExtensionData = soamExtMepMccExtensionData;
    }

    public String getSoamExtMepMccExtensionOui() {
        return soamExtMepMccExtensionOui;
    }

    public void setSoamExtMepMccExtensionOui(String soamExtMepMccExtensionOui) {
        this.soamExtMepMccExtensionOui = soamExtMepMccExtensionOui;
    }

    /**
     * Builds a fresh five-element array on each call, so a caller that changes it does not alter
     * later results. Each string is a field name of this class exactly as declared, lowercase
     * first letter included; renaming one of those fields without changing the string leaves it
     * naming no field.
     */
    public static String[] getEditFields() {
        String[] Fields = {
            "soamExtMepMccExtensionDestMacAddress", "soamExtMepMccExtensionDestMepId", "soamExtMepMccExtensionDestIsMepId", "soamExtMepMccExtensionData", "soamExtMepMccExtensionOui"};

        return Fields;
    }

    /**
     * Returns the status field's name, not its value; the string must keep matching the declared
     * field soamExtMepMccExtensionMccStatus.
     */
    public static String getMepMccExtensionStatus() {
        return "soamExtMepMccExtensionMccStatus";
    }

    /**
     * Returns the owning card's SNMP index; instanceof is false for a null parent, so a row with
     * no card gives null instead of a NullPointerException.
     */
    @Override
    public String getSnmpContext() {
        if (parent instanceof IonMCard) {
            return (parent).getSnmpIndex();
        }
        return null;
    }
}
