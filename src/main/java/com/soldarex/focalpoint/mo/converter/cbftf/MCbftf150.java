/*
 * Maps one row of a converter card's SNMP table to a JPA entity and keeps a child port object for
 * each port the card reports. SNMP gets fill the @SNMP column fields under the class table oid,
 * and the accessors expose them, some as MCard overrides. setSnmpIndex records the row's instance
 * id; onPreSnmpGetFinished uses it in round 0 to rebuild the ports so that their number matches
 * PortCount, and onPostSnmpGetFinished schedules discovery of each port. isDoubleWide and the
 * model strings are derived from FormFactor, the first two ports' connectors and the revision.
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
 * MCbftf150
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.22.1", oidType = 1, desc = "cbftf150Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.22", description = "cbftf150Id")
public class MCbftf150 extends MCard {
    private static final Log log = LogFactory.getLog(MCbftf150.class);

    public MCbftf150(final String name) {
        super(name);
    }

    public MCbftf150() {
    }

    /**
     * Port children of this card, linked through the port's "parent"; cascade ALL carries
     * persistence operations down to the ports, and lazy fetch loads them on first use.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<PCbftf150Port> cbftf150ports = new ArrayList<PCbftf150Port>();



    /**
     * Bare instance id of this row, without the "1." that setSnmpIndex prefixes for the card; it
     * becomes the suffix of every port index.
     */
    private String idForEntry = null;
    /*
    * SNMP Parameters
    */

    @SNMP(oid = "1", desc = "cbftf150SubDeviceIndex")
    private Integer SubDeviceIndex;

    @SNMP(oid = "2", desc = "cbftf150BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "3", desc = "cbftf150SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "4", desc = "cbftf150Groups")
    private String Groups;

    @SNMP(oid = "5", desc = "cbftf150MRevision")
    private Integer MRevision;

    @SNMP(oid = "6", desc = "cbftf150CfgMatch")
    private Integer CfgMatch;

    @SNMP(oid = "7", desc = "cbftf150SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "8", desc = "cbftf150ConfigMode")
    private Integer ConfigMode;

    @SNMP(oid = "9", desc = "cbftf150FirmwareRevision")
    private Integer FirmwareRevision;


    @SNMP(oid = "10", desc = "cbftf150FormFactor")
    private Integer FormFactor;

    /**
     * Port count is column 18 here, while column 10 holds FormFactor; onPreSnmpGetFinished sizes
     * the port list from this value.
     */
    @SNMP(oid = "18", desc = "cbftf150PortCount")
    private Integer PortCount;


    /**
     * Returns the same collection as getPorts.
     */
    public Collection<PCbftf150Port> getCbftf150ports() {
        return cbftf150ports;
    }

    public void setCbftf150ports(Collection<PCbftf150Port> cbftf150ports) {
        this.cbftf150ports = cbftf150ports;
    }

    public String getIdForEntry() {
        return idForEntry;
    }

    public void setIdForEntry(String idForEntry) {
        this.idForEntry = idForEntry;
    }

    @Override
    public Integer getSubDeviceIndex() {
        return SubDeviceIndex;
    }
    
    public void setSubDeviceIndex(Integer subDeviceIndex) {
        this.SubDeviceIndex = subDeviceIndex;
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


    public Integer getFormFactor() {
        return FormFactor;
    }

    public void setFormFactor(Integer formFactor) {
        this.FormFactor = formFactor;
    }

    @Override
    public Integer getPortCount() {
        return PortCount;
    }

    public void setPortCount(Integer portCount) {
        this.PortCount = portCount;
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        // Only round 0 rebuilds ports; later rounds return false straight away.
        if (round != 0) {
            return false;
        }
        // rebuild the port children when the reported port count differs
        if (PortCount != null && (cbftf150ports == null ||
                cbftf150ports.size() != PortCount)) {
            // Runs only when PortCount is known and the collection is missing or differs in size;
            // the new ports go into the list that newChildArray returns for the port class.
            ArrayList<SnmpTransportable> pis =
                newChildArray(PCbftf150Port.class);
            for (int i = 0; i < PortCount; i++) {
                PCbftf150Port newPort = new PCbftf150Port(this);
                // For idForEntry "2" and PortCount 3, this gives the indexes "1.2", "2.2" and
                // "3.2".
                newPort.setSnmpIndex(Integer.toString(i + 1) + "." +
                    idForEntry);
                pis.add(newPort);
            }
        }

        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Discovery of each port is scheduled only while the card itself is being discovered,
        // after its own get has finished.
        if (getDiscoveryStatus() == Discovering) {
            for (PCbftf150Port mc : cbftf150ports) {
                mc.scheduleDiscovery();
            }
        }
        return true;
    }

    public boolean removePort(PCbftf150Port mc) {
        return removeChild(mc, cbftf150ports);
    }

    @Override
    public void setSnmpIndex(String snmpInstantID) {
        // For instance id "4", the card is indexed as "1.4" and idForEntry keeps "4" for its
        // ports.
        super.setSnmpIndex("1." + snmpInstantID);
        this.idForEntry = snmpInstantID;
    }

    public Collection<PCbftf150Port> getPorts() {
        return cbftf150ports;
    }

    public void setPorts(Collection<PCbftf150Port> ports) {
        this.cbftf150ports = ports;
    }

    @Override
    public boolean isDoubleWide() {
        // Form factors 4 and 5 count as double wide; 1, 2, 3 and any other value count as single.
        switch (FormFactor) {
            case 4:
                return true;
            case 5:
                return true;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }

    public PCbftf150Port getPort(final int index) {
        // Scans in collection order and returns the first port whose SNMP index begins with the
        // text of index + 1 (index 1 looks for "2"), or null when none does.
        for (PCbftf150Port port : cbftf150ports) {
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
        // Needs both ports 0 and 1: the model, then the connector type of port 1, then that of
        // port 0, then the revision; otherwise the plain model is returned.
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
        // Like getFullModel but built from getShortModel; without both ports it returns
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
