/*
 * Holds one row of a card's upgrade result table: the module, its status, a reason text, and start
 * and completion times as JTimeTicks. Several rows can point at the same card through the
 * many-to-one parent link. They are told apart by upgradeResultIndex, which carries no SNMP tag
 * and is instead taken from the second dot-separated part of the index passed to setSnmpIndex. The
 * constructors differ only in the card type they accept, and each stores it in the one IonMMCard
 * field.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1", oidType = 1, desc = "ionUpgradeResultEntry")
public class MUpgradeResult extends MObject {
    private static final Log log = LogFactory.getLog(MUpgradeResult.class);

    /**
     * Many-to-one, so one card may own any number of result rows, with the foreign key kept in
     * this table.
     */
    @ManyToOne
    @JoinColumn
    private IonMMCard parent;

    /**
     * Has no SNMP tag and is filled only by setSnmpIndex, so it stays null until an index with
     * exactly two parts arrives.
     */
    private Integer upgradeResultIndex;
    @SNMP(oid = "2", desc = "upgradeResultModule")
    private Integer upgradeResultModule;
    @SNMP(oid = "3", desc = "upgradeResultStatus")
    private Integer upgradeResultStatus;
    @SNMP(oid = "4", desc = "upgradeResultReason")
    private String upgradeResultReason;
    /**
     * Both time fields embed an attribute of the same name, timeTicks, so each overrides its
     * column name to keep the two from colliding in one table.
     */
    @AttributeOverride(name = "timeTicks", column = @Column(name = "upgradeResultTimeStarted"))
    @SNMP(oid = "5", desc = "upgradeResultTimeStarted")
    private JTimeTicks upgradeResultTimeStarted;
    @AttributeOverride(name = "timeTicks", column = @Column(name = "upgradeResultTimeCompleted"))
    @SNMP(oid = "6", desc = "upgradeResultTimeCompleted")
    private JTimeTicks upgradeResultTimeCompleted;

    public MUpgradeResult() {
        super();
    }

    public MUpgradeResult(IonMMCard parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeResult(IonMAgentCard parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeResult(IonMCardFBRM parent) {
        super();
        this.parent = parent;
    }

    public MUpgradeResult(IonMCard323x parent) {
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

    public Integer getUpgradeResultIndex() {
        return upgradeResultIndex;
    }

    public void setUpgradeResultIndex(Integer upgradeResultIndex) {
        this.upgradeResultIndex = upgradeResultIndex;
    }

    public Integer getUpgradeResultModule() {
        return upgradeResultModule;
    }

    public void setUpgradeResultModule(Integer upgradeResultModule) {
        this.upgradeResultModule = upgradeResultModule;
    }

    public Integer getUpgradeResultStatus() {
        return upgradeResultStatus;
    }

    public void setUpgradeResultStatus(Integer upgradeResultStatus) {
        this.upgradeResultStatus = upgradeResultStatus;
    }

    public String getUpgradeResultReason() {
        return upgradeResultReason;
    }

    public void setUpgradeResultReason(String upgradeResultReason) {
        this.upgradeResultReason = upgradeResultReason;
    }

    public JTimeTicks getUpgradeResultTimeStarted() {
        return upgradeResultTimeStarted;
    }

    public void setUpgradeResultTimeStarted(JTimeTicks upgradeResultTimeStarted) {
        this.upgradeResultTimeStarted = upgradeResultTimeStarted;
    }

    public JTimeTicks getUpgradeResultTimeCompleted() {
        return upgradeResultTimeCompleted;
    }

    public void setUpgradeResultTimeCompleted(JTimeTicks upgradeResultTimeCompleted) {
        this.upgradeResultTimeCompleted = upgradeResultTimeCompleted;
    }

    /**
     * The base index is stored before parsing, so a NumberFormatException from a non-numeric
     * second part leaves the base updated but upgradeResultIndex unchanged.
     */
    @Override
    public void setSnmpIndex(String snmpIndex) {
        super.setSnmpIndex(snmpIndex);
        if (snmpIndex != null) {
            // Splits on a literal dot, which the regex must escape. For "5.3" this gives ["5","3"]
            // and the index becomes 3, while "5" or "1.2.3" leave the field as it was. Trailing
            // empty parts are dropped, so "5.3." also yields 3.
            String[] parts = snmpIndex.split("\\.");

            if (parts.length == 2) {
                upgradeResultIndex = Integer.parseInt(parts[1]);
            }
        }
    }
}
