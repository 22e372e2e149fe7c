/*
 * Stores one row of a card's upgrade target table, naming a module and an entry status. Both
 * fields are marked with a setType, and both are listed by getEditableFields. Targets link
 * many-to-one to a card, so a card can hold several of them. The four constructors that take a
 * parent differ only in the card type they accept, and each stores it in the single IonMMCard
 * field.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.3.1", oidType = 1, desc = "ionUpgradeTargetEntry")
public class MUpgradeTarget extends MObject {
    private static final Log log = LogFactory.getLog(MUpgradeTarget.class);

    /**
     * The foreign key to the card lives in this entity's table.
     */
    @ManyToOne
    @JoinColumn
    private IonMMCard parent;

    @SNMP(oid = "2", desc = "upgradeTargetModule", setType = 2)
    private Integer upgradeTargetModule;
    @SNMP(oid = "3", desc = "upgradeTargetEntryStatus", setType = 2)
    private Integer upgradeTargetEntryStatus;

    public MUpgradeTarget() {
        super();
    }

    public MUpgradeTarget(IonMMCard parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeTarget(IonMAgentCard parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeTarget(IonMCardFBRM parent) {
        super();
        this.parent = parent;
    }

    /**
     * Accepts a 323x card as the IonMMCard parent; a bare null argument is ambiguous across the
     * four overloads and will not compile.
     */
    public MUpgradeTarget(IonMCard323x parent) {
        super();
        this.parent = parent;
    }

    @Override
    public IonMMCard getParent() {
        return parent;
    }

    public void setParent(IonMMCard parent) {
        this.parent = parent;
    }

    public Integer getUpgradeTargetModule() {
        return upgradeTargetModule;
    }

    public void setUpgradeTargetModule(Integer upgradeTargetModule) {
        this.upgradeTargetModule = upgradeTargetModule;
    }

    public Integer getUpgradeTargetEntryStatus() {
        return upgradeTargetEntryStatus;
    }

    public void setUpgradeTargetEntryStatus(Integer upgradeTargetEntryStatus) {
        this.upgradeTargetEntryStatus = upgradeTargetEntryStatus;
    }

    /**
     * Builds a new array on each call, and its strings must match the field names above, so
     * renaming a field means editing this list.
     */
    public static String[] getEditableFields() {
        return new String[] { "upgradeTargetModule", "upgradeTargetEntryStatus" };
    }

}
