/*
 * Maps one card in the cgfeb105 SNMP table onto a JPA entity, with a cascading one-to-one
 * redundancy child and a lazily loaded collection of port children. In the first SNMP get round it
 * discovers the redundancy entry when the card reports three ports, and it builds port objects to
 * match NumPorts. When the get finishes during discovery, it schedules discovery on each port.
 * setSnmpIndex stores a "1."-prefixed index and keeps the raw value, which new ports append to
 * their own index. The reset actions write 1 into a field and push it with a manual SNMP set.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(desc = "cgfeb105Table", oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1)
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.33", description = "cgfeb105Id")
public class MCgfeb105 extends MCard {
    private static final Log log = LogFactory.getLog(MCgfeb105.class);

    public MCgfeb105(String snmpIndex) {
        super(snmpIndex);
    }

    public MCgfeb105() {
        super();
    }

    @OneToOne(mappedBy = "parent", cascade = {CascadeType.ALL})
    private PCgfeb105RedundEntry redundEntry;

    @OneToMany(mappedBy = "parent", cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
    private Collection<PCgfeb105Port> cgfeb105Ports=new ArrayList<PCgfeb105Port>();

    /**
     * Holds the raw index last given to setSnmpIndex, without the "1." prefix. It stays null until
     * setSnmpIndex runs, so ports built before that would get indexes like "1.null".
     */
    private String idForEntry = null;

    @SNMP(desc = "cgfeb105SubDeviceIndex", oid = "1") @Getter @Setter
    private Integer SubDeviceIndex;

    @SNMP(desc = "cgfeb105BiaIndex", oid = "2") @Getter @Setter
    private Integer BiaIndex;

    @SNMP(desc = "cgfeb105SlotIndex", oid = "3") @Getter @Setter
    private Integer SlotIndex;

    @SNMP(desc = "cgfeb105Groups", oid = "4") @Getter @Setter
    private String Groups;

    @SNMP(desc = "cgfeb105CfgMatch", oid = "5") @Getter @Setter
    private Integer CfgMatch;

    @SNMP(desc = "cgfeb105ConfigMode", oid = "6") @Getter @Setter
    private Integer ConfigMode;

    /**
     * Has no Lombok accessors. It is exposed through getMRevision/setMRevision below, under the
     * name that the base class's overridden getter uses.
     */
    @SNMP(desc = "cgfeb105Mrevision", oid = "7")
    private Integer Mrevision;

    @SNMP(desc = "cgfeb105NumPorts", oid = "8") @Getter @Setter
    private Integer NumPorts;

    @SNMP(desc = "cgfeb105SerialNumber", oid = "9") @Getter @Setter
    private Integer SerialNumber;

    @SNMP(desc = "cgfeb105FirmwareRev", oid = "10") @Getter @Setter
    private Integer FirmwareRev;

    @SNMP(desc = "cgfeb105LinkPassthrough", oid = "11") @Getter @Setter
    private Integer LinkPassthrough;

    @SNMP(desc = "cgfeb105VlanPort1To2", oid = "12") @Getter @Setter
    private Integer VlanPort1To2;

    @SNMP(desc = "cgfeb105VlanPort2To1", oid = "13") @Getter @Setter
    private Integer VlanPort2To1;

    @SNMP(desc = "cgfeb105FactoryReset", oid = "14", setType = 2) @Getter @Setter
    private Integer FactoryReset;

    @SNMP(desc = "cgfeb105AgeTime", oid = "15") @Getter @Setter
    private Integer AgeTime;

    @SNMP(desc = "cgfeb105CounterReset", oid = "16", setType = 2) @Getter @Setter
    private Integer CounterReset;

    @SNMP(desc = "cgfeb105Reset", oid = "17", setType = 2) @Getter @Setter
    private Integer Reset;

    @SNMP(desc = "cgfeb105SwitchFail", oid = "18") @Getter @Setter
    private Integer SwitchFail;

    @SNMP(desc = "cgfeb105FormFactorSlots", oid = "19") @Getter @Setter
    private Integer FormFactorSlots;

    @SNMP(desc = "cgfeb105FormFactorPorts", oid = "20") @Getter @Setter
    private Integer FormFactorPorts;

    @SNMP(desc = "cgfeb105Redundancy", oid = "21") @Getter @Setter
    private Integer Redundancy;

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        // Only round 0 does any work. Later rounds return false at once.
        if (round != 0) return false;

        if (NumPorts != null && NumPorts == 3)
            autoDiscoverField("redundEntry");

        // New port objects are built only when NumPorts is known and the collection is null or its
        // size differs. Ports are numbered from 1: with idForEntry "7" and NumPorts 2, the indexes
        // are "1.7" and "2.7".
        if(NumPorts != null && (cgfeb105Ports == null || cgfeb105Ports.size() != NumPorts)) {
            // rebuild the port children when the port count has changed
            ArrayList<SnmpTransportable> pis = newChildArray(PCgfeb105Port.class);
            for(int i=1; i<= NumPorts; i++) {
                PCgfeb105Port newPort = new PCgfeb105Port(this);
                newPort.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
                pis.add(newPort);
            }
        }

        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Port discovery is scheduled only while this card is itself in the Discovering state.
        // Otherwise the ports are left alone.
        if (getDiscoveryStatus() == Discovering)
            for (PCgfeb105Port p : cgfeb105Ports) {
                p.scheduleDiscovery();
            }
        return true;
    }

    @Override
    public Integer getMRevision() {
        return Mrevision;
    }

    public void setMRevision(Integer mrevision) {
        Mrevision = mrevision;
    }

    public boolean removePort(PCgfeb105Port mc) {
        return removeChild(mc, cgfeb105Ports);
    }

    @Override
    public int getPortStyle() {
        return PORT_STYLE_MULTIPLE;
    }

    @Override
    public Integer getPortCount() {
        return NumPorts;
    }

    @Override
    public void setSnmpIndex(String value) {
        // For value "7", the card's SNMP index becomes "1.7" and idForEntry becomes "7".
        String s="1."+value;
        super.setSnmpIndex(s);
        this.idForEntry = value;
    }

    public void reset() {
        // The field must hold 1 before sendSnmpSetManually sends the field by name; the same order
        // holds in counterReset and factoryReset.
        setReset(1);
        sendSnmpSetManually("Reset");
    }

    public void counterReset() {
        setCounterReset(1);
        sendSnmpSetManually("CounterReset");
    }

    public void factoryReset() {
        setFactoryReset(1);
        sendSnmpSetManually("FactoryReset");
    }

    public PCgfeb105RedundEntry getRedundEntry() {
        return redundEntry;
    }

    public void setRedundEntry(PCgfeb105RedundEntry redundEntry) {
        this.redundEntry = redundEntry;
    }

    public Collection<PCgfeb105Port> getPorts() {
        return cgfeb105Ports;
    }

    public void setPorts(Collection<PCgfeb105Port> cgfeb105Ports) {
        this.cgfeb105Ports = cgfeb105Ports;
    }

    /**
     * Takes a zero-based index and looks for a port whose SNMP index starts with index+1 as text.
     * getPort(0) searches for "1", and the first such port in the collection's iteration order is
     * returned. It returns null when no port matches.
     */
    public PCgfeb105Port getPort(int index) {
        for (PCgfeb105Port p : cgfeb105Ports) {
            String si = p.getSnmpIndex();
                if(si.startsWith(Integer.toString(index+1)))
                    return p;
        }
        return null;
    }

    @Override
    public String getFullModel() {
        // Requires both port 0 and port 1. Port 0's connector type comes first, and each port's
        // getConnectorPTbl must be non-null. Each getPort call scans the collection again.
        if (getPort(0) != null && getPort(1) != null)
            return AppUtils.getDeviceModel(getModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorPTbl().intValue())),
                    String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorPTbl().intValue())),
                    getMRevision().toString());
        else
            return getModel();
    }

    @Override
    public String getLongModel() {
        // Same as getFullModel but starts from the short model. The fallback returns the full
        // getModel().
        if (getPort(0) != null && getPort(1) != null)
            return AppUtils.getDeviceModel(getShortModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorPTbl().intValue())),
                    String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorPTbl().intValue())),
                    getMRevision().toString());
        else
            return getModel();
    }
}
