/*
 * Persists one child entry of an MCpsmp110 card with a single SNMP attribute at oid 19. The card
 * creates one per unit of its FanCount in onPreSnmpGetFinished, passing itself to the constructor
 * and indexing each entry as its number, a dot and the card's entry id.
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
public class PCpsmp110Fan extends MObject {
    private static final Log log = LogFactory
            .getLog(PCpsmp110Fan.class);

    /**
     * Owning side of the card's fans mapping (mappedBy = "parent").
     */
    @ManyToOne
    @JoinColumn
    private MCpsmp110 parent;

    public PCpsmp110Fan(MCpsmp110 parent) {
        this.parent = parent;
    }

    public PCpsmp110Fan() {
    }

    @Override
    public MCpsmp110 getParent() {
        return parent;
    }

    public void setParent(MCpsmp110 parent) {
        this.parent = parent;
    }

    @SNMP(oid="19", desc="cpsmp110FanStatusTbl")
    private Integer StatusTbl;
    
    public Integer getStatusTbl() {
        return StatusTbl;
    }

    public void setStatusTbl(Integer statusTbl) {
        StatusTbl = statusTbl;
    }

}
