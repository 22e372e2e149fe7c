/*
 * Maps one row of a converter card's SNMP table to a JPA entity and keeps a child port object for
 * each port the card reports. Each @SNMP field is a column suffix under the class-level table oid;
 * SNMP gets fill those fields, and the accessors expose them, many as overrides of MCard.
 * setSnmpIndex stores the row's instance id, which becomes the suffix of every port index when
 * onPreSnmpGetFinished rebuilds the ports in round 0 to match NumPorts. onPostSnmpGetFinished then
 * schedules discovery of each port. The model strings combine the card model with the connector
 * types of ports 0 and 1 and the card revision.
 */
package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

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
 * MCbftf130
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.32.1", oidType = 1, desc = "cbftf130Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.32", description = "cbftf130Id")
public class MCbftf130 extends MCard {
    private static final Log log = LogFactory.getLog(MCbftf130.class);

    public MCbftf130(final String name) {
        super(name);
    }

    public MCbftf130() {
    }

    /**
     * Port children of this card: mappedBy "parent" puts the link on the port side, and cascade
     * ALL carries persist, merge and remove of the card down to its ports; lazy fetch loads the
     * collection only when it is first used.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PCbftf130Port> cbftf130ports = new ArrayList<PCbftf130Port>();


    /**
     * Raw SNMP instance id of this row, without the "1." prefix that setSnmpIndex adds for the
     * card itself; port indexes are built as "<port number>.<idForEntry>", so it must be set
     * before the ports are rebuilt.
     */
    private String idForEntry = null;
    /*
    * SNMP Parameters
    *
    * Section 4: CBFTFx30 Configuration Information
    */
    @SNMP(oid = "1", desc = "cbftf130SubdeviceIndex")
    private Integer SubdeviceIndex;

    @SNMP(oid = "2", desc = "cbftf130BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "3", desc = "cbftf130SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "4", desc = "cbftf130Groups")
    private String Groups;

    @SNMP(oid = "5", desc = "cbftf130MRevision")
    private Integer MRevision;

    @SNMP(oid = "6", desc = "cbftf130CfgMatch")
    private Integer CfgMatch;

    @SNMP(oid = "7", desc = "cbftf130SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "8", desc = "cbftf130ConfigMode")
    private Integer ConfigMode;

    @SNMP(oid = "9", desc = "cbftf130FirmwareRevision")
    private Integer FirmwareRevision;

    /**
     * Port count reported by the card; onPreSnmpGetFinished compares it with the size of the port
     * collection, and getPortCount returns it.
     */
    @SNMP(oid = "10", desc = "cbftf130NumPorts")
    private Integer NumPorts;

    @SNMP(oid = "11", desc = "cbftf130NumSlots")
    private Integer NumSlots;

    @SNMP(oid = "12", desc = "cbftf130FormFactor")
    private Integer FormFactor;

    @SNMP(oid = "13", desc = "cbftf130SelfTestFailed")
    private Integer SelfTestFailed;

    /**
     * Section 6: CBFTFx30 Operation
     */
    @SNMP(oid = "14", desc = "cbftf130CounterResetAll", setType = 2)
    private Integer CounterResetAll;

    @SNMP(oid = "15", desc = "cbftf130LinkPassthrough")
    private Integer LinkPassthrough;

    @SNMP(oid = "16", desc = "cbftf130SpanningTree")
    private Integer SpanningTree;

    @SNMP(oid = "17", desc = "cbftf130MirrorCfg")
    private Integer MirrorCfg;

    /**
     * Section 5: CBFTFx30 Redundancy Proxy Group Information
     */
    @SNMP(oid = "55", desc = "cbftf130RedundantPath")
    private Integer RedundantPath;


    @SNMP(oid = "56", desc = "cbftf130CacheClean")
    private Integer CacheClean;

    @SNMP(oid = "57", desc = "cbftf130PathStatus")
    private Integer PathStatus;

    public Integer getSubdeviceIndex() {
        return SubdeviceIndex;
    }

    public void setSubdeviceIndex(Integer subdeviceIndex) {
        this.SubdeviceIndex = subdeviceIndex;
    }

    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer biaIndex) {
        this.BiaIndex = biaIndex;
    }

    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    public void setSlotIndex(Integer slotIndex) {
        this.SlotIndex = slotIndex;
    }

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String groups) {
        this.Groups = groups;
    }

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        this.MRevision = revision;
    }

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer cfgMatch) {
        this.CfgMatch = cfgMatch;
    }

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.SerialNumber = serialNumber;
    }

    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        this.ConfigMode = configMode;
    }

    public Integer getFirmwareRevision() {
        return FirmwareRevision;
    }

    public void setFirmwareRevision(Integer firmwareRevision) {
        this.FirmwareRevision = firmwareRevision;
    }

    public Integer getNumPorts() {
        return NumPorts;
    }

    public void setNumPorts(Integer numPorts) {
        this.NumPorts = numPorts;
    }

    /**
     * MCard's port count comes from NumPorts (column 10), so it stays null until that column has
     * been read.
     */
    @Override
    public Integer getPortCount() {
        return NumPorts;
    }

    public Integer getNumSlots() {
        return NumSlots;
    }

    public void setNumSlots(Integer numSlots) {
        this.NumSlots = numSlots;
    }

    public Integer getFormFactor() {
        return FormFactor;
    }

    public void setFormFactor(Integer formFactor) {
        this.FormFactor = formFactor;
    }

    public Integer getSelfTestFailed() {
        return SelfTestFailed;
    }

    public void setSelfTestFailed(Integer selfTestFailed) {
        this.SelfTestFailed = selfTestFailed;
    }

    public Integer getCounterResetAll() {
        return CounterResetAll;
    }

    public void setCounterResetAll(Integer counterResetAll) {
        this.CounterResetAll = counterResetAll;
    }

    public Integer getLinkPassthrough() {
        return LinkPassthrough;
    }

    public void setLinkPassthrough(Integer linkPassthrough) {
        this.LinkPassthrough = linkPassthrough;
    }

    public Integer getSpanningTree() {
        return SpanningTree;
    }

    public void setSpanningTree(Integer spanningTree) {
        this.SpanningTree = spanningTree;
    }

    public Integer getMirrorCfg() {
        return MirrorCfg;
    }

    public void setMirrorCfg(Integer mirrorCfg) {
        this.MirrorCfg = mirrorCfg;
    }

    public Integer getRedundantPath() {
        return RedundantPath;
    }

    public void setRedundantPath(Integer redundantPath) {
        this.RedundantPath = redundantPath;
    }

    public Integer getCacheClean() {
        return CacheClean;
    }

    public void setCacheClean(Integer cacheClean) {
        this.CacheClean = cacheClean;
    }

    public Integer getPathStatus() {
        return PathStatus;
    }

    public void setPathStatus(Integer pathStatus) {
        this.PathStatus = pathStatus;
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        // Only round 0 does any work; every later round returns false at once and leaves the ports
        // untouched.
        if (round != 0) {
            return false;
        }
        // rebuild the port children when the reported port count differs
        if (NumPorts != null && (cbftf130ports == null ||
                cbftf130ports.size() != NumPorts)) {
            // Reached only when NumPorts is known and the collection is missing or has a different
            // size; with NumPorts 0 and an empty collection, nothing is built. The new ports go
            // into the list that newChildArray returns for the port class.
            ArrayList<SnmpTransportable> pis =
                newChildArray(PCbftf130Port.class);
            for (int i = 0; i < NumPorts; i++) {
                PCbftf130Port newPort = new PCbftf130Port(this);
                // Port numbers start at 1 while i starts at 0: with idForEntry "7" and NumPorts 2,
                // the ports get indexes "1.7" and "2.7".
                newPort.setSnmpIndex(Integer.toString(i + 1) + "." +
                    idForEntry);
                pis.add(newPort);
            }
        }

        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Port discovery is scheduled only while this card is itself being discovered and its own
        // get has finished, so each port already has the index that the pre-step gave it.
        if (getDiscoveryStatus() == Discovering) {
            for (PCbftf130Port mc : cbftf130ports) {
                mc.scheduleDiscovery();
            }
        }
        return true;
    }

    public boolean removePort(PCbftf130Port mc) {
        // Delegates to MCard's removeChild with this card's port collection; the boolean result
        // comes from that call.
        return removeChild(mc, cbftf130ports);
    }

    @Override
    public void setSnmpIndex(String snmpInstantID) {
        // The card's own row index is "1." plus the instance id, so "5" becomes "1.5"; the bare id
        // goes into idForEntry for building port indexes.
        super.setSnmpIndex("1." + snmpInstantID);
        this.idForEntry = snmpInstantID;
    }

    public Collection<PCbftf130Port> getPorts() {
        return cbftf130ports;
    }

    public void setPorts(Collection<PCbftf130Port> ports) {
        this.cbftf130ports = ports;
    }

    public String getIdForEntry() {
        return idForEntry;
    }

    public void setIdForEntry(String idForEntry) {
        this.idForEntry = idForEntry;
    }

    /**
     * Reset stats counters for this card.
     */
    public void resetCounters() {
        // The field must hold 1 before the call, because the set request names the field rather
        // than carrying a value; the field still holds 1 afterwards.
        CounterResetAll = 1;
        sendSnmpSetManually("CounterResetAll");
    }

    public PCbftf130Port getPort(final int index) {
        // Scans the ports in collection order and matches on a text prefix of index + 1, so index
        // 0 looks for "1" and index 1 looks for "2"; it returns the first match, or null when no
        // port matches.
        for (PCbftf130Port port : cbftf130ports) {
            String si = port.getSnmpIndex();
            if (si.startsWith(Integer.toString(index + 1))) {
                return port;
            }
        }
        return null;
    }

    @Override
    public int getPortStyle() {
        return PORT_STYLE_MULTIPLE;
    }

    @Override
    public String getFullModel() {
        // Built only when ports 0 and 1 both exist, from the model, then the connector type of
        // port 1, then that of port 0, then the revision as text; otherwise the plain model is
        // returned.
        if (this.getPort(0) != null && this.getPort(1) != null) {
            return AppUtils.getDeviceModel(this.getModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),
                    String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),
                    this.getMRevision().toString());
        } else {
            return this.getModel();
        }
    }

    @Override
    public String getLongModel() {
        // Same as getFullModel but starts from getShortModel; without both ports it returns
        // getModel().
        if (this.getPort(0) != null && this.getPort(1) != null) {
            return AppUtils.getDeviceModel(this.getShortModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),
                    String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),
                    this.getMRevision().toString());
        } else {
            return this.getModel();
        }
    }
}
