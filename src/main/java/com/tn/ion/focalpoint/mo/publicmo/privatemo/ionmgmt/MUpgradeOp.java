/*
 * Persists a card's single upgrade-operation row as a JPA entity, with each field tagged by its
 * SNMP column id under the entry OID on the class. A card is linked through a one-to-one join
 * column, and getParent hands it to the MObject base. upgradeOpCommand is the only field with a
 * setType and the name editField reports, while upgradeOpStatus has none.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.1.1", oidType = 1, desc = "ionUpgradeOpEntry")
public class MUpgradeOp extends MObject {
    private static final Log log = LogFactory.getLog(MUpgradeOp.class);

    /**
     * Mapped one-to-one, with the foreign key column held in this entity's table.
     */
    @OneToOne
    @JoinColumn
    private IonMMCard parent;

    @SNMP(oid = "1", desc = "upgradeOpCommand", setType = 2)
    private Integer upgradeOpCommand;
    @SNMP(oid = "2", desc = "upgradeOpStatus")
    private Integer upgradeOpStatus;

    public MUpgradeOp() {
        super();
    }

    /**
     * Passing a bare null is ambiguous among the three card overloads and will not compile, so use
     * the no-argument constructor and then setParent.
     */
    public MUpgradeOp(IonMMCard parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeOp(IonMCardFBRM parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeOp(IonMCard323x parent) {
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

    public Integer getUpgradeOpCommand() {
        return upgradeOpCommand;
    }

    public void setUpgradeOpCommand(Integer upgradeOpCommand) {
        this.upgradeOpCommand = upgradeOpCommand;
    }

    public Integer getUpgradeOpStatus() {
        return upgradeOpStatus;
    }

    public void setUpgradeOpStatus(Integer upgradeOpStatus) {
        this.upgradeOpStatus = upgradeOpStatus;
    }

    /**
     * Returns the field name as a string literal, so renaming upgradeOpCommand means changing this
     * literal too.
     */
    public static String editField() {
        return "upgradeOpCommand";
    }
}
