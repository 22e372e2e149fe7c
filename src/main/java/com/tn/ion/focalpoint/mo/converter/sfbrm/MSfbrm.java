/*
 * Persistent managed device for a stand-alone unit, holding the standard system-group values and
 * four lazily loaded child tables: info rows, IP addresses, forwarding entries and VLAN entries.
 * Discovery runs in steps. onStartDiscover schedules the child tables and four PSfbrmDetect
 * probes, onPreSnmpGetFinished turns probes that report ports into PSfbrmInfo rows, and
 * onPostSnmpGetFinished schedules those rows while the status is still Discovering. Remote
 * detection, port counts, name and model strings are then answered from the info rows, found by
 * their SNMP index through getInfo and ifPort. Forward and VLAN entries are sent to the device by
 * an SNMP set before being kept locally.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.3.2", description = "brdgFBRMId")
public class MSfbrm extends MStandAlone {

    private static final Log log = LogFactory.getLog(MSfbrm.class);

    // /-- Start of System Group --/
    @SNMP(oid = "1.3.6.1.2.1.1.1", oidType = 1)
    private String sysDescr;

    @SNMP(oid = "1.3.6.1.2.1.1.2", oidType = 1)
    private String sysObjectID;

    /**
     * Starts at zero ticks, so getSysUpTime has an object to format before any poll has filled it;
     * the class has no setter for it.
     */
    @SNMP(oid = "1.3.6.1.2.1.1.3", oidType = 1, setType = 2)
    @Embedded
    private JTimeTicks sysUpTime = new JTimeTicks(0L);

    @SNMP(oid = "1.3.6.1.2.1.1.4", oidType = 1)
    private String sysContact;

    @SNMP(oid = "1.3.6.1.2.1.1.5", oidType = 1)
    private String sysName;

    @SNMP(oid = "1.3.6.1.2.1.1.6", oidType = 1)
    private String sysLocation;

    // Child tables
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PSfbrmInfo> sfbrmInfos = new ArrayList<PSfbrmInfo>();

    /**
     * Each child table is the inverse side of the child's field named parent (mappedBy), so that
     * field name must stay as it is; every persistence operation cascades from this device to its
     * children.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PIpAddr> sfbrmIpAddrs = new ArrayList<PIpAddr>();

    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PSfbrmForwardEntry> sfbrmFwdTable = new ArrayList<PSfbrmForwardEntry>();

    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PSfbrmVlanEntry> sfbrmVlanTable = new ArrayList<PSfbrmVlanEntry>();

    /**
     * Model strings used by getModel and getShortModel. getName appends JUMBO to the base name
     * with no separating space.
     */
    private static final String SFBRM105 = "SFBRM105";
    private static final String SBFFG105 = "SBFFG105";
    private static final String SFBRM = "SFBRM";
    private static final String SBFFG = "SBFFG";
    private static final String JUMBO = "(Jumbo)";


    /**
     * Runs the base discovery first, then schedules the IP address, forwarding and VLAN tables and
     * four detect probes. The probes get prefixes 0 to 3 with subfix 1, so they ask for indices
     * "0.1", "1.1", "2.1" and "3.1". Returns true in every case.
     */
    @Override
    public boolean onStartDiscover() {

        log.debug("Enter discover");
        super.onStartDiscover();

        new PIpAddr(this).scheduleDiscovery(Discovering);
        new PSfbrmForwardEntry(this).scheduleDiscovery(Discovering);
        new PSfbrmVlanEntry(this).scheduleDiscovery(Discovering);
        new PSfbrmDetect(this, 0, 1).scheduleDiscovery(Discovering);
        new PSfbrmDetect(this, 1, 1).scheduleDiscovery(Discovering);
        new PSfbrmDetect(this, 2, 1).scheduleDiscovery(Discovering);
        new PSfbrmDetect(this, 3, 1).scheduleDiscovery(Discovering);

        log.debug("Exit discover");

        return true;
    }

    /**
     * Returns false when no detect probe came back, leaving the new child list as it was.
     * Otherwise the probes are removed from the new child list and a fresh PSfbrmInfo list is
     * filled from them. Example: probes 0.1 with 8 ports, 1.1 with null and 2.1 with 0 yield one
     * PSfbrmInfo, built with prefix 0.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        log.debug("enter MSbrm onPreSnmpGetFinished");
        ArrayList<SnmpTransportable> pds = getChildArray(PSfbrmDetect.class);
        if (pds != null && pds.size() >= 1) {
            // Remove old records
            removeFromNewChildArray(PSfbrmDetect.class);

            // Create a PSfbrmInfo for each detected switch that reports ports
            ArrayList<SnmpTransportable> pis = newChildArray(PSfbrmInfo.class);
            for (SnmpTransportable st : pds) {
                PSfbrmDetect psd = (PSfbrmDetect) st;
                // A null or zero port count is treated as no switch at that position, so no info
                // row is made for it.
                if (psd.getNumPorts() != null && psd.getNumPorts() > 0) {
                    log.info("Switch:" +  psd.getSnmpIndex() + " Find Local Port Number: " + psd.getNumPorts());
                    PSfbrmInfo info = new PSfbrmInfo(this, psd.getPrefix());
                    pis.add(info);
                }
            }
        } else {
            // Didn't find any children
            return false;
        }
        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Info rows in sfbrmInfos are scheduled only during discovery; outside discovery this hook
        // just returns true.
        if (this.getDiscoveryStatus() == Discovering) {
            for (PSfbrmInfo info : sfbrmInfos) {
                info.scheduleDiscovery();
            }
        }

        return true;
    }

    /**
     * The SNMP index is "0.0." followed by the MAC in the decimal form from MoUtility.hextodecMAC.
     * The entry status is 1 when sendSnmpSetManually runs. The local copy is then set to 3 before
     * being added to sfbrmFwdTable, and this method does not send that 3. Returns true whatever
     * the set did.
     */
    public boolean addForwardEntry(String mac) {
        PSfbrmForwardEntry fe = new PSfbrmForwardEntry(this);
        fe.setMacAddress(mac);
        fe.setSnmpIndex("0.0." + MoUtility.hextodecMAC(mac));
        fe.setEntryStatus(1);
        fe.sendSnmpSetManually();
        fe.setEntryStatus(3);
        sfbrmFwdTable.add(fe);
        return true;
    }

    /**
     * Same sequence as addForwardEntry, with the VLAN ID as the last index part, so VLAN 100 gets
     * the index "0.0.100".
     */
    public boolean addVlanEntry(int vlanID) {
        PSfbrmVlanEntry fe = new PSfbrmVlanEntry(this);
        fe.setVID(vlanID);
        fe.setSnmpIndex("0.0." + vlanID);
        fe.setEntryStatus(1);
        fe.sendSnmpSetManually();
        fe.setEntryStatus(3);
        sfbrmVlanTable.add(fe);
        return true;
    }

    public String getSysDescr() {
        return sysDescr;
    }

    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;
    }

    public String getSysObjectID() {
        return sysObjectID;
    }

    public void setSysObjectID(String sysObjectID) {
        this.sysObjectID = sysObjectID;
    }

    public String getSysUpTime() {
        return sysUpTime.toString();
    }

    public String getSysContact() {
        return sysContact;
    }

    public void setSysContact(String sysContact) {
        this.sysContact = sysContact;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getSysLocation() {
        return sysLocation;
    }

    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    public Collection<PSfbrmInfo> getInfos() {
        return sfbrmInfos;
    }

    public void setInfos(Collection<PSfbrmInfo> infos) {
        this.sfbrmInfos = infos;
    }

    public Collection<PIpAddr> getIpAddrs() {
        return sfbrmIpAddrs;
    }

    public void setIpAddrs(Collection<PIpAddr> ipAddrs) {
        this.sfbrmIpAddrs = ipAddrs;
    }

    public Collection<PSfbrmForwardEntry> getFwdTable() {
        return sfbrmFwdTable;
    }

    public void setFwdTable(Collection<PSfbrmForwardEntry> fwdTable) {
        this.sfbrmFwdTable = fwdTable;
    }

    public Collection<PSfbrmVlanEntry> getVlanTable() {
        return sfbrmVlanTable;
    }

    public void setVlanTable(Collection<PSfbrmVlanEntry> vlanTable) {
        this.sfbrmVlanTable = vlanTable;
    }

    /**
     * Needs at least two info rows and one whose SNMP index is exactly "1"; a single row never
     * counts, even with index "1".
     */
    @Override
    public boolean isRmt1Detected() {
        if (sfbrmInfos != null && sfbrmInfos.size() >= 2 && ifPort("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Three info rows are enough on their own; otherwise, with two or more rows, one must have index "2".
     */
    @Override
    public boolean isRmt2Detected() {
        if (sfbrmInfos != null && sfbrmInfos.size() == 3) {
            return true;
        } else if (sfbrmInfos != null && sfbrmInfos.size() >= 2 && ifPort("2")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Four info rows are enough on their own; otherwise exactly two rows are needed, one with
     * index "3". Rows "0", "1" and "3" give false, since three rows match neither branch.
     */
    @Override
    public boolean isRmt3Detected() {
        if (sfbrmInfos != null && sfbrmInfos.size() == 4) {
            return true;
        } else if (sfbrmInfos != null && sfbrmInfos.size() == 2 && ifPort("3")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Remotes 1 to 3 each report support while isRmtSupported reports none; these are fixed
     * answers, independent of what discovery found.
     */
    @Override
    public boolean isRmt1Supported() {
        return true;
    }

    @Override
    public boolean isRmt2Supported() {
        return true;
    }

    @Override
    public boolean isRmt3Supported() {
        return true;
    }

    @Override
    public boolean isRmtSupported() {
        return false;
    }

    /**
     * loc_rmt is passed to getInfo, so 1 means the local unit and 3, 4 and 5 the remotes; any
     * other value finds no info row. Without an info row or its system info, the count comes from
     * super.getPortCount(). That is the base class's no-argument version, so the call does not
     * loop back into this class's override.
     */
    public Integer getPortCount(int loc_rmt) {
        Integer num;
        if (getInfo(loc_rmt) != null &&
            getInfo(loc_rmt).getSystemInfo() != null) {
            num = getInfo(loc_rmt).getSystemInfo().getNumPorts();
        } else {
            num = super.getPortCount();
        }
        return num;
    }

    @Override
    public Integer getPortCount() {
        return getPortCount(1);
    }

    /**
     * Remote N uses location N + 2, matching the index mapping in getInfo.
     */
    @Override
    public Integer getRmt1PortCount() {
        return getPortCount(3);
    }

    @Override
    public Integer getRmt2PortCount() {
        return getPortCount(4);
    }

    @Override
    public Integer getRmt3PortCount() {
        return getPortCount(5);
    }

    @Override
    public int getPortStyle() {
        return PORT_STYLE_MULTIPLE;
    }

    /**
     * Both removals go through removeChild, each with the collection the entry belongs to.
     */
    public void removeVlan(PSfbrmVlanEntry ve) {
        removeChild(ve, sfbrmVlanTable);
    }

    public void removeMac(PSfbrmForwardEntry ve) {
        removeChild(ve, sfbrmFwdTable);
    }

    /**
     * Index 1 returns the first row whose SNMP index starts with "0" (Integer.toString of 0); 3, 4
     * and 5 need an exact "1", "2" or "3". Any other index, including 2, returns null. Each call
     * rescans sfbrmInfos, and when several rows match, the collection's iteration order decides.
     * Example: with rows "0" and "1", getInfo(1) gives the "0" row and getInfo(3) the "1" row.
     */
    public PSfbrmInfo getInfo(int index) {
        for (PSfbrmInfo info : sfbrmInfos) {
            String si = info.getSnmpIndex();
            if (index == 1 && si.startsWith(Integer.toString(index - 1))) {
                return info;
            } else if (index == 3 && si.equals("1")) {
                return info;
            } else if (index == 4 && si.equals("2")) {
                return info;
            } else if (index == 5 && si.equals("3")) {
                return info;
            }
        }
        return null;
    }

    /**
     * Exact string match against each info row's SNMP index, with none of the prefix matching that
     * getInfo(1) uses.
     */
    public boolean ifPort(String port) {
        for (PSfbrmInfo info : sfbrmInfos) {
            String si = info.getSnmpIndex();
            if (si.equals(port)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Form factors 7 and 8 of the local unit add "(Jumbo)" to the base name, so "X" becomes
     * "X(Jumbo)". With no local info or system info, the base name is returned.
     */
    @Override
    public String getName() {
        if (getInfo(1) != null &&
            getInfo(1).getSystemInfo() != null) {
            int formFactor = getInfo(1).getSystemInfo().getFormFactorPort();
            if (formFactor == 7 || formFactor == 8) {
                return super.getName() + JUMBO;
            }
        }
        return super.getName();
    }

    /**
     * Form factors 3, 4, 6, 7 and 8 give SBFFG105 and every other value gives SFBRM105. When the
     * local unit's system info is missing, both names are joined as "SFBRM105/SBFFG105".
     */
    @Override
    public String getModel() {
        if (getInfo(1) != null &&
            getInfo(1).getSystemInfo() != null) {
            int formFactor = getInfo(1).getSystemInfo().getFormFactorPort();
            if (formFactor == 3 || formFactor == 4 ||
                formFactor == 6 || formFactor == 7 ||
                formFactor == 8) {
                return SBFFG105;
            } else {
                return SFBRM105;
            }
        }
        return SFBRM105 + "/" + SBFFG105;
    }

    /**
     * Same form-factor split as getModel, using the short names, with "SFBRM/SBFFG" when nothing
     * is known.
     */
    @Override
    public String getShortModel() {
        if (getInfo(1) != null &&
            getInfo(1).getSystemInfo() != null) {
            int formFactor = getInfo(1).getSystemInfo().getFormFactorPort();
            if (formFactor == 3 || formFactor == 4 ||
                formFactor == 6 || formFactor == 7 ||
                formFactor == 8) {
                return SBFFG;
            } else {
                return SFBRM;
            }
        }
        return SFBRM + "/" + SBFFG;
    }

    /**
     * Needs the local info, its system info and summaries for ports 1 and 2; otherwise it falls
     * back to getModel. Port 1's connector type goes in the second argument and port 2's in the
     * third, followed by the revision string.
     */
    @Override
    public String getFullModel() {
        if (getInfo(1) != null &&
            getInfo(1).getSystemInfo() != null &&
            getInfo(1).getPort(1) != null &&
            getInfo(1).getPort(1).getSummary() != null &&
            getInfo(1).getPort(2) != null &&
            getInfo(1).getPort(2).getSummary() != null) {
            int connA = getInfo(1).getPort(2).getSummary().getConnType();
            int connB = getInfo(1).getPort(1).getSummary().getConnType();
            return AppUtils.getDeviceModel(getModel(),
                                           String.valueOf(CpsConnector.getConnectorType(connB)),
                                           String.valueOf(CpsConnector.getConnectorType(connA)),
                                           getInfo(1).getSystemInfo().getMRevision().toString());
        } else {
            return getModel();
        }
    }

    /**
     * Same checks and argument order as getFullModel, built on getShortModel instead of getModel.
     */
    @Override
    public String getLongModel() {
        if (getInfo(1) != null &&
            getInfo(1).getSystemInfo() != null &&
            getInfo(1).getPort(1) != null &&
            getInfo(1).getPort(1).getSummary() != null &&
            getInfo(1).getPort(2) != null &&
            getInfo(1).getPort(2).getSummary() != null) {
            int connA = getInfo(1).getPort(2).getSummary().getConnType();
            int connB = getInfo(1).getPort(1).getSummary().getConnType();
            return AppUtils.getDeviceModel(getShortModel(),
                                           String.valueOf(CpsConnector.getConnectorType(connB)),
                                           String.valueOf(CpsConnector.getConnectorType(connA)),
                                           getInfo(1).getSystemInfo().getMRevision().toString());
        } else {
            return getShortModel();
        }
    }

}
