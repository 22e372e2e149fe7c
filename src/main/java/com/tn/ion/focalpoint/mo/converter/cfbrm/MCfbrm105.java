/*
 * Models a converter card as a persistent entity that is filled from one row of an SNMP table and
 * owns a collection of switch children. In SNMP round 0, onPreSnmpGetFinished creates one switch
 * per reported NumSwitches, each indexed by its position and the card's own SNMP index. While
 * discovering, onPostSnmpGetFinished schedules discovery of every switch. The first character of a
 * switch's SNMP index picks its role: '1' is local, '2' is rmt1 and '3' is rmt2. Port counts,
 * remote detection, name and model strings are then read from those switches' card summaries,
 * falling back to the superclass when a switch or summary is absent.
 */
package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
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

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.30", description = "cfbrm105Id")
public class MCfbrm105 extends MCard {
    private static final Log log = LogFactory.getLog(MCfbrm105.class);

    /**
     * Owned children mapped through their parent field, with every persistence operation cascaded
     * and loaded lazily; it is filled by onPreSnmpGetFinished and is the only source for
     * getLocalSwitch, getRmt1 and getRmt2.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL,
               fetch = FetchType.LAZY)
    private Collection<PCfbrm105Switch> switches =
        new ArrayList<PCfbrm105Switch>();

    // SNMP member data definitions
    @SNMP(oid = "1.1", desc = "cfbrm105SubDeviceIndex")
    private Integer SubDeviceIndex;

    @SNMP(oid = "2.1", desc = "cfbrm105BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "3.1", desc = "cfbrm105SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "4.1", desc = "cfbrm105Groups")
    private String Groups;

    @SNMP(oid = "5.1", desc = "cfbrm105CfgMatch")
    private Integer CfgMatch;

    /**
     * Sets how many switch children onPreSnmpGetFinished builds; while it is null no switches are
     * created.
     */
    @SNMP(oid = "6.1", desc = "cfbrm105NumSwitches")
    private Integer NumSwitches;

    @SNMP(oid = "7.1", desc = "cfbrm105MrevisionSTbl")
    private Integer MrevisionSTbl;

    @SNMP(oid = "11.1", desc = "cfbrm105SerialNumberSTbl")
    private Integer SerialNumberSTbl;

    /**
     * The first two are returned by getModel and getShortModel for certain form factors, and the
     * last is appended to the name by getName.
     */
    private static final String CBFFG105 = "CBFFG105";
    private static final String CBFFG = "CBFFG";
    private static final String JUMBO = "(Jumbo)";

    public MCfbrm105(String name) {
        super(name);
    }

    public MCfbrm105() {
        super();
    }

    /**
     * Does work only in round 0 and returns false for any later round. Switches are rebuilt only
     * when the collection size differs from NumSwitches; for example, NumSwitches 3 on a card with
     * index "7" gives children indexed "1.7", "2.7" and "3.7".
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0) {
            return false;
        }
        if (NumSwitches != null &&
            (switches == null || switches.size() != NumSwitches.intValue())) {

            ArrayList<SnmpTransportable> pis =
                newChildArray(PCfbrm105Switch.class);

            // Numbering starts at 1 so that the leading digit of each index matches the role test
            // in getLocalSwitch, getRmt1 and getRmt2.
            for (int i = 1; i <= NumSwitches.intValue(); i++) {
                PCfbrm105Switch newSwitch = new PCfbrm105Switch(this);

                newSwitch.setSnmpIndex(Integer.toString(i) + "." +
                                       getSnmpIndex());
                pis.add(newSwitch);

            }
        }
        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {


        // Child discovery is scheduled only while this card is itself discovering, so later polls
        // leave the switches alone.
        if (getDiscoveryStatus() == Discovering) {
            for (PCfbrm105Switch oSwitch : switches) {
                oSwitch.scheduleDiscovery();
            }
        }
        return true;
    }

    /**
     * Removes a PCfbrm105Switch from the list of PCfbrm105Switches
     * stored in the collection.
     * @param mc A PCfbrm105Switch to be removed from the list of
     * PCfbrm105Switches
     */
    public boolean removeSwitch(PCfbrm105Switch mc) {
        // Delegates to the inherited removeChild with this card's own switch collection as the
        // target.
        return removeChild(mc, this.switches);
    }

    public Collection<PCfbrm105Switch> getSwitches() {
        return switches;
    }

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer CfgMatch) {
        this.CfgMatch = CfgMatch;
    }

    @Override
    public Integer getSubDeviceIndex() {
        return SubDeviceIndex;
    }

    public void setSubDeviceIndex(Integer SubDeviceIndex) {
        this.SubDeviceIndex = SubDeviceIndex;
    }

    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer BiaIndex) {
        this.BiaIndex = BiaIndex;
    }

    @Override
    public Integer getSlotIndex() {
        return this.SlotIndex;
    }

    public void setSlotIndex(Integer index) {
        this.SlotIndex = index;
    }

    /**
     * The accessor name differs from the field; it exposes MrevisionSTbl, which getFullModel and
     * getLongModel require to be non-null.
     */
    @Override
    public Integer getMRevision() {
        return MrevisionSTbl;
    }

    public void setMRevision(Integer mrevisionSTbl) {
        MrevisionSTbl = mrevisionSTbl;
    }

    @Override
    public Integer getSerialNumber() {
        return SerialNumberSTbl;
    }

    public void setSerialNumber(Integer serialNumberSTbl) {
        SerialNumberSTbl = serialNumberSTbl;
    }

    public Integer getNumSwitches() {
        return NumSwitches;
    }

    public void setNumSwitches(Integer NumSwitches) {
        this.NumSwitches = NumSwitches;
    }

    @Override
    public boolean isRmt1Supported() {
        return true;
    }

    @Override
    public boolean isRmt2Supported() {
        return true;
    }

    /**
     * True only when rmt1 exists, has a summary, and that summary's switch port value is 1.
     */
    @Override
    public boolean isRmt1Detected() {
        return (getRmt1() != null &&
                getRmt1().getPcCardSummary() != null &&
                getRmt1().getPcCardSummary().getSwitchPortSTbl().intValue() ==
                1);
    }

    /**
     * True when either remote switch's summary reports switch port 2, so a single remote on port 2
     * still counts as rmt2 being detected.
     */
    @Override
    public boolean isRmt2Detected() {
        return ((getRmt1() != null &&
                 getRmt1().getPcCardSummary() != null &&
                 getRmt1().getPcCardSummary().getSwitchPortSTbl().intValue() ==
                 2) ||
                (getRmt2() != null &&
                 getRmt2().getPcCardSummary() != null &&
                 getRmt2().getPcCardSummary().getSwitchPortSTbl().intValue() ==
                 2));
    }

    /**
     * Returns the first switch in collection order whose index starts with '1', or null when none
     * matches, for example before round 0 has built the switches.
     */
    public PCfbrm105Switch getLocalSwitch() {
        for (PCfbrm105Switch sw : switches) {
            if (sw.getSnmpIndex().charAt(0) == '1') {
                return sw;
            }
        }
        return null;
    }

    public PCfbrm105Switch getRmt1() {
        for (PCfbrm105Switch sw : switches) {
            if (sw.getSnmpIndex().charAt(0) == '2') {
                return sw;
            }
        }
        return null;
    }

    public PCfbrm105Switch getRmt2() {
        for (PCfbrm105Switch sw : switches) {
            if (sw.getSnmpIndex().charAt(0) == '3') {
                return sw;
            }
        }
        return null;
    }

    /**
     * Reads the local switch's summary port count; the superclass value is used until that switch
     * and its summary exist.
     */
    @Override
    public Integer getPortCount() {

        if (getLocalSwitch() != null &&
            getLocalSwitch().getPcCardSummary() != null) {
            return getLocalSwitch().getPcCardSummary().getNumPortsSTbl();
        } else {
            return super.getPortCount();
        }
    }

    @Override
    public Integer getRmt1PortCount() {

        if (getRmt1() != null && getRmt1().getPcCardSummary() != null) {
            return getRmt1().getPcCardSummary().getNumPortsSTbl();
        } else {
            return super.getRmt1PortCount();
        }
    }

    /**
     * Falls back to rmt1's count when rmt2 is missing; for example, with only "2.7" present and
     * its summary reporting 4 ports, this returns 4.
     */
    @Override
    public Integer getRmt2PortCount() {

        if (getRmt2() != null && getRmt2().getPcCardSummary() != null) {
            return getRmt2().getPcCardSummary().getNumPortsSTbl();
        } else if (getRmt1() != null &&
                   getRmt1().getPcCardSummary() != null) {
            return getRmt1().getPcCardSummary().getNumPortsSTbl();
        } else {
            return super.getRmt2PortCount();
        }
    }

    /**
     * Returns the multiple-port style for every instance of this card, whatever the switches
     * report.
     */
    @Override
    public int getPortStyle() {
        return PORT_STYLE_MULTIPLE;
    }

    /**
     * Appends the suffix only for local form factors 7, 8 and 9, so a base name "X" becomes
     * "X(Jumbo)". Any other value, or a missing local summary, leaves the name unchanged.
     */
    @Override
    public String getName() {

        if (getLocalSwitch() != null &&
            getLocalSwitch().getPcCardSummary() != null) {

            int formFactor =
                getLocalSwitch().getPcCardSummary().getFormFactorSTbl();

            if (formFactor == 7 ||
                formFactor == 8 ||
                formFactor == 9) {
                return super.getName() + JUMBO;
            }

            return super.getName();

        } else {
            return super.getName();
        }
    }

    /**
     * Form factors 3, 4 and 6 through 9 map to the fixed model string, and every other value goes
     * to the superclass. The same set is used in getShortModel, so the two methods must change
     * together.
     */
    @Override
    public String getModel() {

        if (getLocalSwitch() != null &&
            getLocalSwitch().getPcCardSummary() != null) {

            int formFactor =
                getLocalSwitch().getPcCardSummary().getFormFactorSTbl();

            if (formFactor == 3 ||
                formFactor == 4 ||
                formFactor == 6 ||
                formFactor == 7 ||
                formFactor == 8 ||
                formFactor == 9) {
                return CBFFG105;
            }

            return super.getModel();

        } else {
            return super.getModel();
        }
    }

    @Override
    public String getShortModel() {

        if (getLocalSwitch() != null &&
            getLocalSwitch().getPcCardSummary() != null) {

            int formFactor =
                getLocalSwitch().getPcCardSummary().getFormFactorSTbl();

            if (formFactor == 3 ||
                formFactor == 4 ||
                formFactor == 6 ||
                formFactor == 7 ||
                formFactor == 8 ||
                formFactor == 9) {
                return CBFFG;
            }

            return super.getShortModel();

        } else {
            return super.getShortModel();
        }
    }

    @Override
    public String getFullModel() {

        // The connector-based model string needs both local ports, their summaries and the
        // revision. If any is missing, the plain model is returned instead.
        if (getMRevision() == null ||
            getLocalSwitch() == null || getLocalSwitch().getPort(0) == null ||
            getLocalSwitch().getPort(1) == null ||
            getLocalSwitch().getPort(0).getSummary() == null ||
            getLocalSwitch().getPort(1).getSummary() == null) {
            return getModel();
        } else {
            // The connector codes come from ports 0 and 1 through getPort, which shifts each
            // position by the summary's first port number before matching the port's SNMP index.
            return AppUtils.getDeviceModel(getModel(),
                                           String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(0).getSummary().getConnectorPTbl().intValue())),
                                           String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(1).getSummary().getConnectorPTbl().intValue())),
                                           getMRevision().toString());
        }
    }

    /**
     * Follows the same checks and composition as getFullModel but starts from the short model, so
     * either method can yield the plain model string when ports, summaries or the revision are
     * missing.
     */
    @Override
    public String getLongModel() {

        if (getMRevision() == null ||
            getLocalSwitch() == null || getLocalSwitch().getPort(0) == null ||
            getLocalSwitch().getPort(1) == null ||
            getLocalSwitch().getPort(0).getSummary() == null ||
            getLocalSwitch().getPort(1).getSummary() == null) {
            return getShortModel();
        } else {
            return AppUtils.getDeviceModel(getShortModel(),
                                           String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(0).getSummary().getConnectorPTbl().intValue())),
                                           String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(1).getSummary().getConnectorPTbl().intValue())),
                                           getMRevision().toString());
        }
    }
}
