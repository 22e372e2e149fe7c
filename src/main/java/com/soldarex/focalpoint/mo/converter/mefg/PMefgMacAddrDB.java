/*
 * Models a card's MAC address table: it reads the row count and cache state over SNMP, builds one
 * PMefgMacAddrEntry per row, and sends edits for single rows through its PMefgMacEdit child. In
 * round 0 of a read the row objects are rebuilt when the count differs from the list, and after
 * the read each row is scheduled for discovery while this object is Discovering. The GUI methods
 * load macCmd with a command and one row's values before a manual set.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgMacAddrDB extends MObject {
    private static final Log log = LogFactory.getLog(PMefgMacAddrDB.class);
    @OneToOne
    @JoinColumn(name = "Card_ID")
    private MCmefg100 parent;
    
    public PMefgMacAddrDB(MCmefg100 devCmefg100) {
        this.parent = devCmefg100;
    }
    
    public PMefgMacAddrDB() {
        super();
    }

    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PMefgMacAddrEntry> macEntries = new ArrayList<PMefgMacAddrEntry>();
    
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PMefgMacEdit macCmd;
    
    @SNMP(oid = "55", desc = "cmefg100LadCacheCmd", setType = 2)
    private Integer CacheCmd;
    @SNMP(oid = "56", desc = "cmefg100LadCacheState")
    private Integer CacheState;
    @SNMP(oid = "61", desc = "cmefg100LadEntries")
    private Integer Entries;
    
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        // Row objects are built only in the first round; any later round returns false at once.
        if (round != 0)
            return false;
        
        // Entry index is "<row>.<rest of this object's index>"
        String idForEntry = snmpIndex.substring(snmpIndex.indexOf('.') + 1);
        
        // Rows are rebuilt only when a count has arrived and differs from the list size. With
        // snmpIndex "1.5" and Entries 3, idForEntry is "5" and the rows get "1.5", "2.5" and
        // "3.5". A null Entries or a matching size leaves the list as it is.
        if (Entries != null && (macEntries == null || macEntries.size() != Entries)) {
            // Rows go into the list newChildArray returns for PMefgMacAddrEntry; loop counter i
            // becomes row number i + 1, so rows start at 1.
            ArrayList<SnmpTransportable> pis = newChildArray(PMefgMacAddrEntry.class);
            for (int i = 0; i < Entries; i++) {
                PMefgMacAddrEntry ent = new PMefgMacAddrEntry(this);
                ent.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
                pis.add(ent);
            }
        }
        
        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Each row's discovery is scheduled only in the Discovering status; in any other status
        // the rows are left alone.
        if (getDiscoveryStatus() == Discovering) {
            for (PMefgMacAddrEntry vEntry : macEntries)
                vEntry.scheduleDiscovery();
        }
        
        return true;
    }

    @Override
    public MCmefg100 getParent() {
        return parent;
    }

    public void setParent(MCmefg100 parent) {
        this.parent = parent;
    }

    public Collection<PMefgMacAddrEntry> getMacEntries() {
        return macEntries;
    }

    public void setMacEntries(Collection<PMefgMacAddrEntry> macEntries) {
        this.macEntries = macEntries;
    }

    public Integer getCacheCmd() {
        return CacheCmd;
    }

    public void setCacheCmd(Integer cacheCmd) {
        CacheCmd = cacheCmd;
    }

    public Integer getCacheState() {
        return CacheState;
    }

    public void setCacheState(Integer cacheState) {
        CacheState = cacheState;
    }

    public Integer getEntries() {
        return Entries;
    }

    public void setEntries(Integer entries) {
        Entries = entries;
    }

    public PMefgMacEdit getMacCmd() {
        return macCmd;
    }

    /**
     * Copies the row's MAC, port and VID into macCmd and sends them in one manual set; callers
     * must set the edit command first, and macCmd must already exist. A null row returns false
     * without sending, though the command set by the caller stays in macCmd.
     */
    private boolean changeMacEntry(PMefgMacAddrEntry ve) {
        if (ve == null)
            return false;
        
        macCmd.setEditMac(ve.getMacTbl());
        macCmd.setEditPort(ve.getPortTbl());
        macCmd.setEditVid(ve.getVidTbl());
        macCmd.sendSnmpSetManually();
        
        return true;
    }

    public boolean addOrModifyMacEntryByGUI(PMefgMacAddrEntry ve) {
        macCmd.setEditCmd(PMefgMacEdit.CmdWrite);
        return changeMacEntry(ve);
    }

    public boolean removeMacEntryByGUI(PMefgMacAddrEntry ve) {
        macCmd.setEditCmd(PMefgMacEdit.CmdDelete);
        return changeMacEntry(ve);
    }

    /**
     * Writes cache command 1 to this object and sends it; releaseCache does the same with 3.
     */
    public void loadCache() {
        setCacheCmd(1);
        sendSnmpSetManually();
    }

    public void releaseCache() {
        setCacheCmd(3);
        sendSnmpSetManually();
    }
}
