/*
 * Persisted entity for one SNMP row that drives a TDR test on a single IonMPort, holding an action
 * code and a status. Both fields carry setType = 2, but getEditField reports only Action, and it
 * returns a single String rather than an array as the loopback entity does.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "ionIfTDRTestEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.3.1.1", oidType = 1)
public class MIfTDRTest extends MObject {
    private static final  Log log = LogFactory.getLog(MIfTDRTest.class);

    /**
     * One-to-one link to the port under test; getParent returns it typed as IonMPort.
     */
    @OneToOne
    @JoinColumn()
    private IonMPort parent;

    @SNMP(desc = "ionIfTDRTestAction", oid = "1",setType = 2)
    private Integer Action;

    @SNMP(desc = "ionIfTDRTestStatus", oid = "2", setType = 2)
    private Integer Status;


    public MIfTDRTest() {};

    public MIfTDRTest(IonMPort parent) {
        this.parent = parent;
    }


    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public Integer getAction() {
        return Action;
    }

    public void setAction(Integer action) {
        Action = action;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    /**
     * Returns one name, spelled exactly as the declared Action field, so callers receive a String,
     * not a String array.
     */
    public static String getEditField(){
        return "Action";
    }
}
