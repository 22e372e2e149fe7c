/*
 * One row of a card's MAC address table, read over SNMP as columns 62 to 65 and persisted as an
 * entity under its PMefgMacAddrDB. PMefgMacAddrDB creates the rows and gives each one an index
 * made of its row number followed by the rest of the table object's own index.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgMacAddrEntry extends MObject {
    private static final Log log = LogFactory.getLog(PMefgMacAddrEntry.class);
    /**
     * Many rows share one table object; this field is the owning side that PMefgMacAddrDB's
     * macEntries names through mappedBy.
     */
    @ManyToOne
    @JoinColumn
    private PMefgMacAddrDB parent;

    public PMefgMacAddrEntry(PMefgMacAddrDB macDB) {
        this.parent = macDB;
    }

    public PMefgMacAddrEntry() {
        super();
    }

    @SNMP(oid = "62", desc = "cmefg100LadMacTbl")
    private String MacTbl;
    @SNMP(oid = "63", desc = "cmefg100LadPortTbl")
    private Integer PortTbl;
    /**
     * StaticTbl is read with the row, but it is not copied into the edit command when
     * PMefgMacAddrDB writes this row back.
     */
    @SNMP(oid = "64", desc = "cmefg100LadStaticTbl")
    private Integer StaticTbl;
    @SNMP(oid = "65", desc = "cmefg100LadVidTbl")
    private Integer VidTbl;

    @Override
    public PMefgMacAddrDB getParent() {
        return parent;
    }

    public void setParent(PMefgMacAddrDB parent) {
        this.parent = parent;
    }

    public String getMacTbl() {
        return MacTbl;
    }

    public void setMacTbl(String macTbl) {
        MacTbl = macTbl;
    }

    public Integer getPortTbl() {
        return PortTbl;
    }

    public void setPortTbl(Integer portTbl) {
        PortTbl = portTbl;
    }

    public Integer getStaticTbl() {
        return StaticTbl;
    }

    public void setStaticTbl(Integer staticTbl) {
        StaticTbl = staticTbl;
    }

    public Integer getVidTbl() {
        return VidTbl;
    }

    public void setVidTbl(Integer vidTbl) {
        VidTbl = vidTbl;
    }
}
