/*
 * Persisted entity for one SNMP row of an iptables chain table held by an IonMMCard, storing a
 * chain index, table index, chain name and policy. It overrides two MObject hooks.
 * inheritSnmpIndexFromParent builds its own SNMP index from its SNMP parent's index, and
 * getSnmpContext supplies the card's index as the SNMP context.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "iptableChainsEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.16.2.1", oidType = 1)
public class MIptableChains extends MObject {
    private static final  Log log = LogFactory.getLog(MIptableChains.class);
    /**
     * One-to-one link to the owning card; getSnmpContext reads its SNMP index.
     */
    @OneToOne
    @JoinColumn
    private IonMMCard parent;

    /**
     * The chain and table indexes are stored as ordinary columns under suffixes 1 and 2, next to
     * the name and policy.
     */
    @SNMP(desc = "chainIndexC", oid = "1")
    private Integer chainIndexC;
    @SNMP(desc = "tableIndexC", oid = "2")
    private Integer tableIndexC;
    @SNMP(desc = "chainNameC", oid = "3")
    private String chainNameC;
    @SNMP(desc = "chainPolicyC", oid = "4")
    private Integer chainPolicyC;


    public MIptableChains( ){

    }
    public MIptableChains(IonMMCard parent) {
        this.parent = parent;
    }

    /**
     * Appends ".2.2" to the SNMP parent's index, so a parent index "3" becomes "3.2.2". When
     * getSnmpParent or its index is null, the current index is left unchanged.
     */
    @Override
    public void inheritSnmpIndexFromParent() {
        if(getSnmpParent() != null && getSnmpParent().getSnmpIndex() != null){
            setSnmpIndex(getSnmpParent().getSnmpIndex() + ".2.2");
        }
    }

    @Override
    public IonMMCard getParent() {
        return parent;
    }

    public void setParent(IonMMCard parent) {
        this.parent = parent;
    }

    public Integer getChainIndexC() {
        return chainIndexC;
    }

    public void setChainIndexC(Integer chainIndexC) {
        this.chainIndexC = chainIndexC;
    }

    public Integer getTableIndexC() {
        return tableIndexC;
    }

    public void setTableIndexC(Integer tableIndexC) {
        this.tableIndexC = tableIndexC;
    }

    public String getChainNameC() {
        return chainNameC;
    }

    public void setChainNameC(String chainNameC) {
        this.chainNameC = chainNameC;
    }

    public Integer getChainPolicyC() {
        return chainPolicyC;
    }

    public void setChainPolicyC(Integer chainPolicyC) {
        this.chainPolicyC = chainPolicyC;
    }
    /**
     * Returns the card's SNMP index. Because instanceof is false for null, a missing parent gives
     * null rather than throwing.
     */
    @Override
    public String getSnmpContext() {
        if (parent instanceof  IonMMCard){
            return parent.getSnmpIndex();
        }
        else
            return null;
    }

}
