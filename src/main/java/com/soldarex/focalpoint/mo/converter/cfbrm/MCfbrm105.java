/*
 * Models a card read over SNMP as a persisted entity. Its scalar columns come from one table row,
 * and its children are switch objects. In SNMP round 0 it builds one switch child per reported
 * switch. After each get finishes, it schedules discovery on every switch while the card is
 * discovering. Switches are then found by the leading digit of their SNMP index. Name, model, port
 * count and remote detection all read the matching switch's summary or ports, and fall back to the
 * base card's values when that data is absent.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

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

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType=1, desc = "cfbrm105Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.30", description = "cfbrm105Id")
public class MCfbrm105 extends MCard {
    private static final Log log = LogFactory.getLog(MCfbrm105.class);

	public MCfbrm105(String name) {
		super(name);
	}

    public MCfbrm105() {
    }

	/**
	 * Owned switch children with cascade ALL, so persisting or removing the card carries them
	 * along. They load lazily on first access. getLocalSwitch, getRmt1 and getRmt2 all scan this
	 * collection in iteration order.
	 */
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch = FetchType.LAZY)    private Collection<PCfbrm105Switch> switches = new ArrayList<PCfbrm105Switch>();

	@SNMP(oid="1.1",desc="cfbrm105SubDeviceIndex")
	private Integer SubDeviceIndex;

	@SNMP(oid="2.1",desc="cfbrm105BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid="3.1",desc="cfbrm105SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid="4.1",desc="cfbrm105Groups")
	private String  Groups;

	@SNMP(oid="5.1",desc="cfbrm105CfgMatch")
	private Integer CfgMatch;

	/**
	 * Switch count reported by the card. It decides how many switch children onPreSnmpGetFinished
	 * creates, and while it is null none are built.
	 */
	@SNMP(oid="6.1",desc="cfbrm105NumSwitches")
	private Integer NumSwitches;

	@SNMP(oid="7.1",desc="cfbrm105MrevisionSTbl")
	private Integer MrevisionSTbl;

	@SNMP(oid="11.1",desc="cfbrm105SerialNumberSTbl")
	private Integer SerialNumberSTbl;

	/**
	 * Labels returned by the model methods: the CBFFG strings for the listed form factors, the
	 * Jumbo suffix for the name, and CFBRM as the fallback for the remote short models.
	 */
	private static final String CBFFG105 = "CBFFG105";
	private static final String CBFFG = "CBFFG";
	private static final String JUMBO = "(Jumbo)";
	private static final String CFBRM = "CFBRM";

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 can build children. Later rounds return false, while round 0 returns true
		// whether or not anything was created.
		if (round!=0)
			return false;

		// Create one child switch per reported switch; index is "<switch>.<card index>"
		if (NumSwitches!=null && (switches==null || switches.size() != NumSwitches.intValue())) {
			ArrayList<SnmpTransportable> pis = newChildArray(PCfbrm105Switch.class);
			for (int i = 1; i <= NumSwitches; i++) {
				PCfbrm105Switch newSwitch = new PCfbrm105Switch(this);
				newSwitch.setSnmpIndex(Integer.toString(i) + "." +getSnmpIndex());
				pis.add(newSwitch);
			}
		};

		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Switch discovery is scheduled only while this card's status is Discovering; in any other
		// status the switches are left untouched.
		if (getDiscoveryStatus() == Discovering) {
			for (PCfbrm105Switch oSwitch : switches) {
				oSwitch.scheduleDiscovery();
			}
		}

		return true;
	}

	public boolean removeSwitch(PCfbrm105Switch mc) {
		return removeChild(mc, switches);
	}

	public Collection<PCfbrm105Switch> getSwitches() {
		return switches;
	}

	@Override
	public String getGroups() {
		return Groups;
	}
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}
	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}
	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}
	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}
	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}
	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}
	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}
	/**
	 * Revision and serial number are served from the STbl columns under the base class's getter
	 * names.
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
	public void setNumSwitches(Integer numSwitches) {
		NumSwitches = numSwitches;
	}

	/**
	 * Both remote positions always report as supported. Whether a remote is actually present is
	 * decided by the detection methods below from live summary data.
	 */
	@Override
	public boolean isRmt1Supported() {
		return true;
	}

	@Override
	public boolean isRmt2Supported() {
		return true;
	}

	/**
	 * Remote 1 counts as detected only when the switch whose index starts with 2 has a summary
	 * whose switch port value is exactly 1.
	 */
	@Override
	public boolean isRmt1Detected() {
		return getRmt1() != null && getRmt1().getPcCardSummary() != null && getRmt1().getPcCardSummary().getSwitchPortSTbl().intValue() == 1 ;
	}

	/**
	 * Remote 2 is detected when remote 1's summary reports switch port 2, or when the switch
	 * indexed 3 does. A card holding only the 2-indexed switch can therefore show remote 2 instead
	 * of remote 1.
	 */
	@Override
	public boolean isRmt2Detected() {
		return (getRmt1() != null && getRmt1().getPcCardSummary() != null && getRmt1().getPcCardSummary().getSwitchPortSTbl().intValue() == 2 ||
				(getRmt2() != null && getRmt2().getPcCardSummary() != null && getRmt2().getPcCardSummary().getSwitchPortSTbl().intValue() == 2 ));
	}

	// Switches are told apart by the first digit of their SNMP index: 1 local, 2 remote 1, 3 remote 2
	public PCfbrm105Switch getLocalSwitch() {
		// Returns the first switch in collection order whose index starts with the character 1,
		// and null when none does or the collection is empty. Only the first character of the
		// index is compared.
		for (PCfbrm105Switch sw : switches) {
			if (sw.getSnmpIndex().charAt(0) == '1')
				return sw;
		}
		return null;
	}

	public PCfbrm105Switch getRmt1() {
		for (PCfbrm105Switch sw : switches) {
			if (sw.getSnmpIndex().charAt(0) == '2')
				return sw;
		}
		return null;
	}

	public PCfbrm105Switch getRmt2() {
		for (PCfbrm105Switch sw : switches) {
			if (sw.getSnmpIndex().charAt(0) == '3')
				return sw;
		}
		return null;
	}

	@Override
	public Integer getPortCount() {
		// Uses the local switch summary's port count when that summary exists; otherwise it
		// returns the base card's value.
		if (getLocalSwitch() != null && getLocalSwitch().getPcCardSummary() != null ) {
			return getLocalSwitch().getPcCardSummary().getNumPortsSTbl();
		}
		return super.getPortCount();
	}

	@Override
	public Integer getRmt1PortCount() {
		if (getRmt1() != null && getRmt1().getPcCardSummary() != null) {
			return getRmt1().getPcCardSummary().getNumPortsSTbl();
		}
		return super.getRmt1PortCount();
	}

	@Override
	public Integer getRmt2PortCount() {
		// Remote 2's count falls back first to remote 1's summary and then to the base class, so a
		// card with only remote 1 reports that remote's count in both places.
		if (getRmt2() != null && getRmt2().getPcCardSummary() != null) {
			return getRmt2().getPcCardSummary().getNumPortsSTbl();
		}
		if (getRmt1() != null && getRmt1().getPcCardSummary() != null) {
			return getRmt1().getPcCardSummary().getNumPortsSTbl();
		}
		return super.getRmt2PortCount();
	}

	@Override
	public int getPortStyle() {
		// The port style is fixed at multiple for this card.
		return PORT_STYLE_MULTIPLE;
	}

	@Override
	public String getName() {

		// Form factors 7, 8 and 9 append the Jumbo suffix. Any other value, or a missing local
		// summary, returns the base name unchanged.
		if (getLocalSwitch() != null && getLocalSwitch().getPcCardSummary() !=null ) {
			int formFactor = getLocalSwitch().getPcCardSummary().getFormFactorSTbl();
			if  (formFactor == 7 ||
					formFactor == 8 ||
					formFactor == 9) {
				return super.getName() +  JUMBO;
			}
		}
		return super.getName();
	}

	@Override
	public String getModel() {
		// Form factors 3, 4, 6, 7, 8 and 9 give CBFFG105, and every other value falls through to
		// the base model. Example: form factor 8 yields the name plus (Jumbo) and the model
		// CBFFG105, while form factor 5 keeps both base values.
		if (getLocalSwitch() != null && getLocalSwitch().getPcCardSummary() !=null ) {
			int formFactor = getLocalSwitch().getPcCardSummary().getFormFactorSTbl();
			if  (formFactor == 3 ||
					formFactor == 4 ||
					formFactor == 6 ||
					formFactor == 7 ||
					formFactor == 8 ||
					formFactor == 9) {
				return CBFFG105;
			}
		}
		return super.getModel();
	}

	@Override
	public String getShortModel() {
		if (getLocalSwitch() != null && getLocalSwitch().getPcCardSummary() !=null ) {
			int formFactor = getLocalSwitch().getPcCardSummary().getFormFactorSTbl();
			if  (formFactor == 3 ||
					formFactor == 4 ||
					formFactor == 6 ||
					formFactor == 7 ||
					formFactor == 8 ||
					formFactor == 9) {
				return CBFFG;
			}
		}
		return super.getShortModel();
	}

	/**
	 * Uses the same form factor set as getShortModel, but reads remote 1's summary. When that
	 * summary is missing or the value is outside the set, it returns the fixed CFBRM string
	 * instead of a base class value, so the result is never null.
	 */
	public String getRmt1ShortModel() {
		if (getRmt1() != null && getRmt1().getPcCardSummary() !=null ) {
			int formFactor = getRmt1().getPcCardSummary().getFormFactorSTbl();
			if  (formFactor == 3 ||
					formFactor == 4 ||
					formFactor == 6 ||
					formFactor == 7 ||
					formFactor == 8 ||
					formFactor == 9) {
				return CBFFG;
			}
		}
		return CFBRM;
	}

	/**
	 * Mirrors getRmt1ShortModel for the switch indexed 3.
	 */
	public String getRmt2ShortModel() {
		if (getRmt2() != null && getRmt2().getPcCardSummary() !=null ) {
			int formFactor = getRmt2().getPcCardSummary().getFormFactorSTbl();
			if  (formFactor == 3 ||
					formFactor == 4 ||
					formFactor == 6 ||
					formFactor == 7 ||
					formFactor == 8 ||
					formFactor == 9) {
				return CBFFG;
			}
		}
		return CFBRM;
	}



	@Override
	public String getFullModel() {
		if (getMRevision() != null && getLocalSwitch() != null && getLocalSwitch().getPort(0) !=null &&
				getLocalSwitch().getPort(1) != null && getLocalSwitch().getPort(0).getSummary() !=null  &&
				getLocalSwitch().getPort(1).getSummary() !=null ) {

			// The full model needs the revision, the local switch's ports 0 and 1 and both summaries. It
			// combines the model, the connector type of each port and the card's revision. If any
			// piece is absent, the plain model is returned.
			return AppUtils.getDeviceModel(getModel(),
					String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(0).getSummary().getConnectorPTbl().intValue())),
					String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(1).getSummary().getConnectorPTbl().intValue())),
					getMRevision().toString());
		}
		return getModel();
	}

	@Override
	public String getLongModel() {
		// Uses the same guard as getFullModel, but builds on getShortModel, so the result starts
		// from CBFFG or the base short model.
		if (getMRevision() != null && getLocalSwitch() != null && getLocalSwitch().getPort(0) !=null &&
				getLocalSwitch().getPort(1) != null && getLocalSwitch().getPort(0).getSummary() !=null  &&
				getLocalSwitch().getPort(1).getSummary() !=null ) {

			return AppUtils.getDeviceModel(getShortModel(),
					String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(0).getSummary().getConnectorPTbl().intValue())),
					String.valueOf(CpsConnector.getConnectorType(getLocalSwitch().getPort(1).getSummary().getConnectorPTbl().intValue())),
					getMRevision().toString());
		}
		return getShortModel();

	}

	/**
	 * Only remote 1's long model is exposed through this accessor.
	 */
	public String getRemoteLongModel() {
		return getRmt1LongModel();
	}


	private String getRmt1LongModel() {
		// Combines remote 1's two port connector types with this card's own revision. If remote 1,
		// either port or either summary is missing, it returns getRmt1ShortModel instead.
		if (getRmt1() != null && getRmt1().getPort(0) !=null &&
				getRmt1().getPort(1) != null && getRmt1().getPort(0).getSummary() !=null  &&
				getRmt1().getPort(1).getSummary() !=null ) {

			return AppUtils.getDeviceModel(getRmt1ShortModel(),
					String.valueOf(CpsConnector.getConnectorType(getRmt1().getPort(0).getSummary().getConnectorPTbl().intValue())),
					String.valueOf(CpsConnector.getConnectorType(getRmt1().getPort(1).getSummary().getConnectorPTbl().intValue())),
					getMRevision().toString());
		}
		return getRmt1ShortModel();
	}

	private String getRmt2LongModel() {
		// Mirrors getRmt1LongModel for the switch indexed 3, using getRmt2ShortModel both as the
		// base and as the fallback.
		if (getRmt2() != null && getRmt2().getPort(0) !=null &&
				getRmt2().getPort(1) != null && getRmt2().getPort(0).getSummary() !=null  &&
				getRmt2().getPort(1).getSummary() !=null ) {

			return AppUtils.getDeviceModel(getRmt2ShortModel(),
					String.valueOf(CpsConnector.getConnectorType(getRmt2().getPort(0).getSummary().getConnectorPTbl().intValue())),
					String.valueOf(CpsConnector.getConnectorType(getRmt2().getPort(1).getSummary().getConnectorPTbl().intValue())),
					getMRevision().toString());
		}
		return getRmt2ShortModel();
	}
}
