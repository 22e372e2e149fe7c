/*
 * Persists one child entry of an MCpsmp110 card, carrying two SNMP attributes at oids 18 and 21
 * that the card itself does not declare. The card builds one per unit of its CurrSensorCount in
 * onPreSnmpGetFinished, passing itself to the constructor and indexing each entry as its number, a
 * dot and the card's entry id.
 */
package com.tn.ion.focalpoint.mo.cpsmp;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.10.1",
    oidType = 1,
    desc="cpsmp110Table"
)
public class PCpsmp110Current extends MObject {
    private static final Log log = LogFactory
            .getLog(PCpsmp110Current.class);

    /**
     * Owning side of the card's currents mapping (mappedBy = "parent"); the join column holds the
     * card's key.
     */
    @ManyToOne
    @JoinColumn
    private MCpsmp110 parent;

    public PCpsmp110Current(MCpsmp110 parent) {
        this.parent = parent;
    }

    public PCpsmp110Current() {
    }

    @Override
    public MCpsmp110 getParent() {
        return parent;
    }

    public void setParent(MCpsmp110 parent) {
        this.parent = parent;
    }
    @SNMP(oid="18", desc="cpsmp110CurrentTbl")
    private Integer CurrentTbl;

    public Integer getCurrentTbl() {
        return CurrentTbl;
    }

    public void setCurrentTbl(Integer currentTbl) {
        CurrentTbl = currentTbl;
    }
    
    @SNMP(oid="21", desc="cpsmp110CurrFaultTbl")
    private Integer CurrFaultTbl;

    public Integer getCurrFaultTbl() {
        return CurrFaultTbl;
    }

    public void setCurrFaultTbl(Integer currFaultTbl) {
        CurrFaultTbl = currFaultTbl;
    }

}
