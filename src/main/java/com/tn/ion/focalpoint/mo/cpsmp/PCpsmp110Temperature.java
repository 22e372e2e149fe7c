/*
 * Persists one child entry of an MCpsmp110 card, holding two SNMP attributes at oids 17 and 20
 * that the card itself does not declare. The card creates one per unit of its TempSensorCount in
 * onPreSnmpGetFinished through the parent-taking constructor and indexes each entry as its number,
 * a dot and the card's entry id. The no-argument constructor leaves parent null for JPA to fill.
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
public class PCpsmp110Temperature extends MObject {
    private static final Log log = LogFactory
            .getLog(PCpsmp110Temperature.class);

    /**
     * Owning side of the card's temperatures mapping (mappedBy = "parent"); the join column holds
     * the card's key.
     */
    @ManyToOne
    @JoinColumn
    private MCpsmp110 parent;

    public PCpsmp110Temperature(MCpsmp110 parent) {
        this.parent = parent;
    }

    public PCpsmp110Temperature() {
    }

    @Override
    public MCpsmp110 getParent() {
        return parent;
    }

    public void setParent(MCpsmp110 parent) {
        this.parent = parent;
    }

    @SNMP(oid="17", desc="cpsmp110TemperatureTbl")
    private Integer TemperatureTbl;
    public Integer getTemperatureTbl() {
        return TemperatureTbl;
    }

    public void setTemperatureTbl(Integer temperatureTbl) {
        TemperatureTbl = temperatureTbl;
    }

    @SNMP(oid="20", desc="cpsmp110TempFaultTbl")
    private Integer TempFaultTbl;
    
    public Integer getTempFaultTbl() {
        return TempFaultTbl;
    }

    public void setTempFaultTbl(Integer tempFaultTbl) {
        TempFaultTbl = tempFaultTbl;
    }

}
