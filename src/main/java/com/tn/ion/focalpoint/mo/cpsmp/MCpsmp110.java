/*
 * Models a power card whose SNMP row holds scalar attributes plus four counts (PSCount,
 * CurrSensorCount, TempSensorCount and FanCount), and which owns one persisted child entity per
 * counted item in four collections. setSnmpIndex stores the card's own index with a '1.' prefix
 * and keeps the bare id in idForEntry. After the first get round, onPreSnmpGetFinished compares
 * each count with its collection's size and, on a mismatch, builds that many new children indexed
 * as item number, a dot, then idForEntry. When a get finishes while discovery is under way,
 * onPostSnmpGetFinished schedules discovery on every child. Lookup helpers pick a child by its
 * leading item number, and getPs, getCurrent, getFan and getTemperature also require the index to
 * end with the slot index.
 */
package com.tn.ion.focalpoint.mo.cpsmp;

import com.tn.ion.focalpoint.mo.MPowerCard;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The three PCpsmp110 child classes carry this same class-level oid and desc; card and children
 * are told apart by the field oids each one declares.
 */
@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.10.1",
    oidType = 1,
    desc="cpsmp110Table"
)
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.10", description="cpsmp110Id")
public class MCpsmp110 extends MPowerCard {
    private static final Log log = LogFactory
            .getLog(MCpsmp110.class);

    public MCpsmp110(String name) {
        super(name);
    }

    public MCpsmp110() {
    }

    @SNMP(oid="1", desc="cpsmp110SubDeviceIndex")
    private Integer SubDeviceIndex;

    @Override
    public Integer getSubDeviceIndex() {
        return SubDeviceIndex;
    }

    public void setSubDeviceIndex(Integer subDeviceIndex) {
        SubDeviceIndex = subDeviceIndex;
    }

    @SNMP(oid="2", desc="cpsmp110BiaIndex")
    private Integer BiaIndex;

    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer biaIndex) {
        BiaIndex = biaIndex;
    }

    @SNMP(oid="3", desc="cpsmp110SlotIndex")
    private Integer SlotIndex;

    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    public void setSlotIndex(Integer slotIndex) {
        SlotIndex = slotIndex;
    }

    @SNMP(oid="4", desc="cpsmp110Groups")
    private String Groups;

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String groups) {
        Groups = groups;
    }

    @SNMP(oid="5", desc="cpsmp110MRevision")
    private Integer MRevision;

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        MRevision = revision;
    }

    @SNMP(oid="6", desc="cpsmp110CfgMatch")
    private Integer CfgMatch;

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer cfgMatch) {
        CfgMatch = cfgMatch;
    }

    @SNMP(oid="7", desc="cpsmp110SerialNumber")
    private Integer SerialNumber;

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    @SNMP(oid="8", desc="cpsmp110ConfigMode")
    private Integer ConfigMode;
    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    @SNMP(oid="9", desc="cpsmp110MasterTempFault")
    private Integer MasterTempFault;

    public Integer getMasterTempFault() {
        return MasterTempFault;
    }

    public void setMasterTempFault(Integer masterTempFault) {
        MasterTempFault = masterTempFault;
    }

    @SNMP(oid="10", desc="cpsmp110MasterCurrentFault")
    private Integer MasterCurrentFault;

    public Integer getMasterCurrentFault() {
        return MasterCurrentFault;
    }

    public void setMasterCurrentFault(Integer masterCurrentFault) {
        MasterCurrentFault = masterCurrentFault;
    }

    @SNMP(oid="11", desc="cpsmp110MasterFanFault")
    private Integer MasterFanFault;

    public Integer getMasterFanFault() {
        return MasterFanFault;
    }

    public void setMasterFanFault(Integer masterFanFault) {
        MasterFanFault = masterFanFault;
    }

    @SNMP(oid="12", desc="cpsmp110FirmwareRevision")
    private Integer FirmwareRevision;

    public Integer getFirmwareRevision() {
        return FirmwareRevision;
    }

    public void setFirmwareRevision(Integer firmwareRevision) {
        FirmwareRevision = firmwareRevision;
    }

    /**
     * Field oids jump from 12 to 22 here because 17 to 21 are declared on the child classes:
     * temperature 17 and 20, current 18 and 21, fan 19. PSCount sets how many PCpsmp110ps children
     * onPreSnmpGetFinished expects.
     */
    @SNMP(oid="22", desc="cpsmp110PSCount")
    private Integer PSCount;

    public Integer getPSCount() {
        return PSCount;
    }

    public void setPSCount(Integer count) {
        PSCount = count;
    }

    @SNMP(oid="23", desc="cpsmp110TempSensorCount")
    private Integer TempSensorCount;

    public Integer getTempSensorCount() {
        return TempSensorCount;
    }

    public void setTempSensorCount(Integer tempSensorCount) {
        TempSensorCount = tempSensorCount;
    }

    @SNMP(oid="24", desc="cpsmp110CurrSensorCount")
    private Integer CurrSensorCount;

    public Integer getCurrSensorCount() {
        return CurrSensorCount;
    }

    public void setCurrSensorCount(Integer currSensorCount) {
        CurrSensorCount = currSensorCount;
    }

    @SNMP(oid="25", desc="cpsmp110FanCount")
    private Integer FanCount;

    public Integer getFanCount() {
        return FanCount;
    }

    public void setFanCount(Integer fanCount) {
        FanCount = fanCount;
    }

    @SNMP(oid="26", desc="cpsmp110CacheClean")
    private Integer CacheClean;

    public Integer getCacheClean() {
        return CacheClean;
    }

    public void setCacheClean(Integer cacheClean) {
        CacheClean = cacheClean;
    }

    /**
     * mappedBy = "parent" makes the parent field on each PCpsmp110ps the owning side of the link.
     * Cascade ALL carries persist, merge and remove from the card to its entries, and LAZY defers
     * loading them until first access. The list starts empty, not null.
     */
    @OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    private Collection<PCpsmp110ps> pss = new ArrayList<PCpsmp110ps>();

    public Collection<PCpsmp110ps> getPss() {
        return pss;
    }

    /**
     * A null collection makes getPs return null and makes onPreSnmpGetFinished treat PSCount as
     * mismatched.
     */
    public void setPss(Collection<PCpsmp110ps> pss) {
        this.pss = pss;
    }

    /**
     * Delegates to the inherited removeChild with pss as the collection and returns whatever that
     * call reports.
     */
    public boolean removePort(PCpsmp110ps mc) {
        return removeChild(mc, this.pss);
    }

    /**
     * index is 0-based while child numbers start at 1, hence index + 1, and a match also needs the
     * index to end with this card's slot index. For example, getPs(0) with slot index 4 returns
     * the first child in collection order whose index starts with '1' and ends with '4', such as
     * '1.4'. getSlotIndex() is read once a child passes the prefix test, so it must be non-null by
     * then.
     */
    public PCpsmp110ps getPs(int index) {
        if (pss != null) {
            for (PCpsmp110ps ps : pss) {
                if (ps.getSnmpIndex() != null && 
                    ps.getSnmpIndex().startsWith(String.valueOf(index + 1)) &&
                    ps.getSnmpIndex().endsWith(this.getSlotIndex().toString())  ) {
                    return ps;
                }
            }
        }
        return null;
    }

    /**
     * Bare instance id as passed to setSnmpIndex, without the '1.' prefix. It is null until that
     * call and is appended to every child index built in onPreSnmpGetFinished.
     */
    private String idForEntry = null;
    
    @Override
    public void setSnmpIndex(String snmpInstantID) {
        // the card's own entry is prefixed with "1."; children use the bare id
        super.setSnmpIndex("1." + snmpInstantID);
        // For example, passing "3" stores "1.3" as the card's index and "3" here; the children
        // then get "1.3", "2.3" and so on.
        this.idForEntry = snmpInstantID;
    }
    
    
    /**
     * Uses the same 0-based to 1-based shift as getPs, but checks only the leading number, not the
     * slot. Neither pss nor each child's index is tested for null first, so both must be set.
     */
    public PCpsmp110ps getPort(int index) {
        for (PCpsmp110ps port : pss) {
            String si = port.getSnmpIndex();
            if (si.startsWith(Integer.toString(index + 1))) {
                return port;
            }
        }
        return null;
    }

    /**
     * Mapped like pss; CurrSensorCount decides how many entries onPreSnmpGetFinished expects.
     */
    @OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    private Collection<PCpsmp110Current> currents = new ArrayList<PCpsmp110Current>();

    public Collection<PCpsmp110Current> getCurrents() {
        return currents;
    }

    public void setCurrents(Collection<PCpsmp110Current> currents) {
        this.currents = currents;
    }
    
    /**
     * Same matching as getPs: getCurrent(1) on slot 2 picks the first entry whose index starts
     * with '2' and ends with '2', such as '2.2'.
     */
    public PCpsmp110Current getCurrent (int index) {
        if (currents != null) {
            for (PCpsmp110Current curr : currents) {
                if (curr.getSnmpIndex() != null && 
                    curr.getSnmpIndex().startsWith(String.valueOf(index + 1)) &&
                    curr.getSnmpIndex().endsWith(this.getSlotIndex().toString())  ) {
                    return curr;
                }
            }
        }
        return null;
    }
    
    /**
     * Mapped like pss and sized against FanCount.
     */
    @OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    private Collection<PCpsmp110Fan> fans = new ArrayList<PCpsmp110Fan>();
    public Collection<PCpsmp110Fan> getFans() {
        return fans;
    }

    public void setFans(Collection<PCpsmp110Fan> fans) {
        this.fans = fans;
    }

    /**
     * Same matching as getPs, over fans.
     */
    public PCpsmp110Fan getFan (int index) {
        if (fans != null) {
            for (PCpsmp110Fan fan : fans) {
                if (fan.getSnmpIndex() != null && 
                    fan.getSnmpIndex().startsWith(String.valueOf(index + 1)) &&
                    fan.getSnmpIndex().endsWith(this.getSlotIndex().toString())  ) {
                    return fan;
                }
            }
        }
        return null;
    }

    /**
     * Mapped like pss and sized against TempSensorCount.
     */
    @OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    private Collection<PCpsmp110Temperature> temperatures = new ArrayList<PCpsmp110Temperature>();

    public Collection<PCpsmp110Temperature> getTemperatures() {
        return temperatures;
    }

    public void setTemperatures(Collection<PCpsmp110Temperature> temperatures) {
        this.temperatures = temperatures;
    }
    /**
     * Same matching as getPs, over temperatures.
     */
    public PCpsmp110Temperature getTemperature (int index) {
        if (temperatures != null) {
            for (PCpsmp110Temperature temp : temperatures) {
                if (temp.getSnmpIndex() != null && 
                    temp.getSnmpIndex().startsWith(String.valueOf(index + 1)) &&
                    temp.getSnmpIndex().endsWith(this.getSlotIndex().toString())  ) {
                    return temp;
                }
            }
        }
        return null;
    }
    

    /**
     * left power module is ps2
     * @return PCpsmp110ps for the left power module of pss
     */
    
    public PCpsmp110ps getLeftPowerModule () {
        // Unlike getPs, there is no index offset and no slot check: the first child in collection
        // order whose index starts with "2" wins.
        if (pss != null) {
            for (PCpsmp110ps ps : pss) {
                if (ps.getSnmpIndex() != null && ps.getSnmpIndex().startsWith("2") ) {
                    return ps;
                }
            }
        }
        return null;
    }
    /* ps1 is right power module */
    public PCpsmp110ps getRightPowerModule () {
        // Mirror of getLeftPowerModule on the prefix "1", the same prefix that getPs(0) and
        // getPort(0) test.
        if (pss != null) {
            for (PCpsmp110ps ps : pss) {
                if (ps.getSnmpIndex() != null && ps.getSnmpIndex().startsWith("1") ) {
                    return ps;
                }
            }
        }
        return null;
        
    }
    
    /**
     * Only round 0 does work, so children are rebuilt from the counts just read in that round
     * alone. The method returns false for any other round, and true after round 0 whether or not
     * children were built.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0) {
            return false;
        }
        // A null count skips that kind of child entirely, and a size equal to the count leaves the
        // existing collection untouched. With PSCount 2, idForEntry "3" and an empty pss, two
        // entries indexed "1.3" and "2.3" are created.
        if (this.PSCount != null) {
            // ps:
            if (pss == null || pss.size() != this.PSCount) {
                // wrong number of ps:
                ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110ps.class);
                // 1-based index
                for (int i = 1; i <= this.PSCount.intValue(); i++) {
                    // Each new child gets this card as parent through its constructor and is added
                    // to the list from newChildArray; pss itself is not touched here. idForEntry
                    // must already be set by setSnmpIndex, or the concatenation yields indices
                    // such as "1.null".
                    PCpsmp110ps ps = new PCpsmp110ps (this);
                    // index is the ps number followed by the card's entry id
                    ps.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
                    pis.add(ps);
                }
            }
        }
        
        // Same rebuild rule, driven by CurrSensorCount. A count of 0 against an empty collection
        // matches and builds nothing, while 0 against a non-empty one yields an empty list.
        if (this.CurrSensorCount != null) {
            // current:
            if (currents == null || currents.size() != this.CurrSensorCount) {
                // wrong number of current sensor:
                ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Current.class);
                for (int i = 1; i <= this.CurrSensorCount.intValue(); i++) {
                    PCpsmp110Current ps = new PCpsmp110Current (this);
                    ps.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
                    pis.add(ps);
                }
            }
        }
        
        // Same rebuild rule, driven by TempSensorCount.
        if (this.TempSensorCount != null) {
            // temperature:
            if (temperatures == null || temperatures.size() != this.TempSensorCount) {
                ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Temperature.class);
                for (int i = 1; i <= this.TempSensorCount.intValue(); i++) {
                    PCpsmp110Temperature ps = new PCpsmp110Temperature (this);
                    ps.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
                    pis.add(ps);
                }
            }
        }
       // Same rebuild rule, driven by FanCount.
       if (this.FanCount != null) {
            // fan:
            if (fans == null || fans.size() != this.FanCount) {
                ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Fan.class);
                for (int i = 1; i <= this.FanCount.intValue(); i++) {
                    PCpsmp110Fan ps = new PCpsmp110Fan (this);
                    ps.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
                    pis.add(ps);
                }
           }
            
        }
        
         
         return true;
    }
    
    /**
     * Acts only while getDiscoveryStatus() equals Discovering. It then calls scheduleDiscovery on
     * every entry of pss, fans, temperatures and currents in that order, and it returns true in
     * every case.
     */
    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {

        // discovery finished successfully
        if (this.getDiscoveryStatus() == Discovering) {
            // These loops do not test the collections for null, so each must be non-null here; the
            // initial empty lists satisfy this unless a setter has replaced one with null.
            for (PCpsmp110ps ps : this.pss) {
                ps.scheduleDiscovery();
            }
            for (PCpsmp110Fan ps : this.fans) {
                ps.scheduleDiscovery();
            }
            
            for (PCpsmp110Temperature ps : this.temperatures) {
                ps.scheduleDiscovery();
            }
            for (PCpsmp110Current ps : this.currents) {
                ps.scheduleDiscovery();
            }
            
        }
        return true;
    }

}
