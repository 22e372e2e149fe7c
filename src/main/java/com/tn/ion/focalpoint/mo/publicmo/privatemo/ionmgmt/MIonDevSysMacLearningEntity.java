/*
 * Persisted entity holding the MAC learning state of one IonMCard as a single SNMP column. Unlike
 * the port-level entities here, its parent is a card, and its one value is a String tagged with
 * valueType = 3.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionDevSysMacLearningEntity", oid = "1.3.6.1.4.1.868.2.5.3.1.1.4.1.1", oidType = 1)
public class MIonDevSysMacLearningEntity extends MObject {
    /**
     * One-to-one link to the owning card; the overriding getParent returns it as IonMCard.
     */
    @OneToOne
    @JoinColumn
    private IonMCard parent;
    @SNMP(desc = "ionSysPortMacLearningState", oid = "1",valueType = 3)
    private String ionSysPortMacLearningState;
    /**
     * Empty constructor that JPA needs when loading the entity; parent stays null until set.
     */
    public MIonDevSysMacLearningEntity(){

    };
    public MIonDevSysMacLearningEntity(IonMCard parent) {
        this.parent = parent;
    }

    public String getIonSysPortMacLearningState() {
        return ionSysPortMacLearningState;
    }

    public void setIonSysPortMacLearningState(String ionSysPortMacLearningState) {
        this.ionSysPortMacLearningState = ionSysPortMacLearningState;
    }

    @Override
    public IonMCard getParent() {
        return parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

}
