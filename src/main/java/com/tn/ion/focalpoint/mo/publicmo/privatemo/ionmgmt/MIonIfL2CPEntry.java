/*
 * Persisted entity for one SNMP row of layer-2 control protocol forwarding settings on a single
 * IonMPort. Eight Integer fields, one per protocol group, are tagged with column suffixes 1
 * through 8 under the class OID. The class only stores these values and links to the parent port.
 * None of the fields carries setType and there is no getEditField, so nothing in this class marks
 * a field as writable.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionIfL2CPEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.2.7.1", oidType = 1)
public class MIonIfL2CPEntry extends MObject{
    /**
     * One-to-one link to the port; the overriding getParent returns it with type IonMPort, so
     * callers need no cast.
     */
    @OneToOne
    @JoinColumn()
    private IonMPort parent;


    /**
     * Values are boxed Integers, so a column that was never filled stays null; the oid suffixes 1
     * to 8 run in declaration order.
     */
    @SNMP(desc = "ionIfL2CPSTPProtocolsFwd", oid = "1")
    private Integer STPProtocolsFwd;
    @SNMP(desc = "ionIfL2CPSlowProtocolsFwd", oid = "2")
    private Integer SlowProtocolsFwd;
    @SNMP(desc = "ionIfL2CPPortAuthProtocolFwd", oid = "3")
    private Integer PortAuthProtocolFwd;
    @SNMP(desc = "ionIfL2CPELMIProtocolFwd", oid = "4")
    private Integer ELMIProtocolFwd;
    @SNMP(desc = "ionIfL2CPLLDPProtocolFwd", oid = "5")
    private Integer LLDPProtocolFwd;
    @SNMP(desc = "ionIfL2CPBridgeMgmtProtocolsFwd", oid = "6")
    private Integer BridgeMgmtProtocolsFwd;
    @SNMP(desc = "ionIfL2CPGARPBlockProtocolsFwd", oid = "7")
    private Integer GARPBlockProtocolsFwd;
    @SNMP(desc = "ionIfL2CPBridgeBlkOtherMulticastsFwd", oid = "8")
    private Integer BridgeBlkOtherMulticastsFwd;

    /**
     * Empty constructor that JPA needs to instantiate the entity; parent stays null until
     * setParent is called.
     */
    public MIonIfL2CPEntry() {};
    public MIonIfL2CPEntry(IonMPort parent) {
        this.parent = parent;
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public Integer getSTPProtocolsFwd() {
        return STPProtocolsFwd;
    }

    public void setSTPProtocolsFwd(Integer sTPProtocolsFwd) {
        STPProtocolsFwd = sTPProtocolsFwd;
    }

    public Integer getSlowProtocolsFwd() {
        return SlowProtocolsFwd;
    }

    public void setSlowProtocolsFwd(Integer slowProtocolsFwd) {
        SlowProtocolsFwd = slowProtocolsFwd;
    }

    public Integer getPortAuthProtocolFwd() {
        return PortAuthProtocolFwd;
    }

    public void setPortAuthProtocolFwd(Integer portAuthProtocolFwd) {
        PortAuthProtocolFwd = portAuthProtocolFwd;
    }

    public Integer getELMIProtocolFwd() {
        return ELMIProtocolFwd;
    }

    public void setELMIProtocolFwd(Integer eLMIProtocolFwd) {
        ELMIProtocolFwd = eLMIProtocolFwd;
    }

    public Integer getLLDPProtocolFwd() {
        return LLDPProtocolFwd;
    }

    public void setLLDPProtocolFwd(Integer lLDPProtocolFwd) {
        LLDPProtocolFwd = lLDPProtocolFwd;
    }

    public Integer getBridgeMgmtProtocolsFwd() {
        return BridgeMgmtProtocolsFwd;
    }

    public void setBridgeMgmtProtocolsFwd(Integer bridgeMgmtProtocolsFwd) {
        BridgeMgmtProtocolsFwd = bridgeMgmtProtocolsFwd;
    }

    public Integer getGARPBlockProtocolsFwd() {
        return GARPBlockProtocolsFwd;
    }

    public void setGARPBlockProtocolsFwd(Integer gARPBlockProtocolsFwd) {
        GARPBlockProtocolsFwd = gARPBlockProtocolsFwd;
    }

    public Integer getBridgeBlkOtherMulticastsFwd() {
        return BridgeBlkOtherMulticastsFwd;
    }

    public void setBridgeBlkOtherMulticastsFwd(
            Integer bridgeBlkOtherMulticastsFwd) {
        BridgeBlkOtherMulticastsFwd = bridgeBlkOtherMulticastsFwd;
    }
}
