/*
 * Maps one row of the cgfeb105 SNMP table onto a persisted card that owns a variable set of port
 * children and, for three-port modules, a redundancy record. In round 0, onPreSnmpGetFinished
 * reads NumPorts, asks for the redundancy record when NumPorts is 3, and builds one port per index
 * when the held count differs. onPostSnmpGetFinished then schedules discovery on each port while
 * the card is discovering. setSnmpIndex stores the raw instance ID that port indexes reuse, so it
 * must run before ports are built. The model strings use the first two ports' connector types.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1, desc = "cgfeb105Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.33", description="cgfeb105Id")
public class MCgfeb105 extends MCard
{
	private static final Log log = LogFactory.getLog(MCgfeb105.class);

	/**
	 * Owned through the record's parent field with full cascade. onPreSnmpGetFinished asks
	 * autoDiscoverField for it only when NumPorts is 3.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PCgfeb105RedundEntry redundEntry;

	/**
	 * The ports load lazily and cascade all operations. The collection starts as an empty list, so
	 * size checks and loops work before any port exists.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PCgfeb105Port> cgfeb105Ports = new ArrayList<PCgfeb105Port>();

	public MCgfeb105 (String name)
	{
		super(name);
	}

	public MCgfeb105()
	{}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		// Only round 0 does this setup; any other round returns false at once.
		if(round != 0)
			return false;

		if (NumPorts != null && NumPorts.intValue() == 3)
			autoDiscoverField("redundEntry");								

		// Ports are built only when NumPorts is known and the held count differs from it. For
		// example, NumPorts 4 with four ports held creates nothing.
		if (NumPorts != null && (cgfeb105Ports == null || cgfeb105Ports.size() != this.NumPorts.intValue()))
		{
			ArrayList<SnmpTransportable> pis = newChildArray(PCgfeb105Port.class);

			// Indexes run from 1 to NumPorts, each followed by idForEntry. With NumPorts 2 and
			// idForEntry "5" this gives "1.5" and "2.5", and NumPorts 0 adds none.
			for (int i=1; i<=NumPorts.intValue(); i++)
			{
				PCgfeb105Port newPort= new PCgfeb105Port(this);
				newPort.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
				pis.add(newPort);
			}
		}

		return true;
	}
	
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round)
	{		
		// Ports are scheduled only while the card is itself in the Discovering status, and the
		// method returns true either way.
		if (getDiscoveryStatus() == Discovering)
			for (PCgfeb105Port port : cgfeb105Ports)
				port.scheduleDiscovery();

		return true;
	}

	/**
	 * Column sub-identifiers 1 to 21 sit under the class's table oid. FactoryReset, CounterReset
	 * and Reset carry setType 2 and are sent by the reset helpers below.
	 */
	@SNMP(oid = "1", desc="cgfeb105SubDeviceIndex")
	private Integer SubDeviceIndex;
	@SNMP(oid = "2", desc="cgfeb105BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "3", desc="cgfeb105SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "4", desc="cgfeb105Groups")
	private String Groups;
	@SNMP(oid = "5", desc="cgfeb105CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc="cgfeb105ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "7", desc="cgfeb105Mrevision")
	private Integer Mrevision;
	/**
	 * Drives port creation and the redundancy lookup in onPreSnmpGetFinished and is returned by
	 * getPortCount. While it is null, both steps are skipped.
	 */
	@SNMP(oid = "8", desc="cgfeb105NumPorts")
	private Integer NumPorts;
	@SNMP(oid = "9", desc="cgfeb105SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "10", desc="cgfeb105FirmwareRev")
	private Integer FirmwareRev;
	@SNMP(oid = "11", desc="cgfeb105LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid = "12", desc="cgfeb105VlanPort1To2")
	private Integer VlanPort1To2;
	@SNMP(oid = "13", desc="cgfeb105VlanPort2To1")
	private Integer VlanPort2To1;
	@SNMP(oid = "14", desc="cgfeb105FactoryReset", setType=2)
	private Integer FactoryReset;
	@SNMP(oid = "15", desc="cgfeb105AgeTime")
	private Integer AgeTime;
	@SNMP(oid = "16", desc="cgfeb105CounterReset", setType=2)
	private Integer CounterReset;
	@SNMP(oid = "17", desc="cgfeb105Reset", setType=2)
	private Integer Reset;
	@SNMP(oid = "18", desc="cgfeb105SwitchFail")
	private Integer SwitchFail;
	@SNMP(oid = "19", desc="cgfeb105FormFactorSlots")
	private Integer FormFactorSlots;
	@SNMP(oid = "20", desc="cgfeb105FormFactorPorts")
	private Integer FormFactorPorts;
	@SNMP(oid = "21", desc="cgfeb105Redundancy")
	private Integer Redundancy;

	//Begin Getter and setter
	
	@Override
	public Integer getSubDeviceIndex() {
		return this.SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer subDeviceIndex) {
		this.SubDeviceIndex = subDeviceIndex;
	}
	
	@Override
	public Integer getBiaIndex() {
		return this.BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}
	
	@Override
	public Integer getSlotIndex() {
		return this.SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}
	
	@Override
	public String getGroups() {
		return this.Groups;
	}

	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}
	
	@Override
	public Integer getCfgMatch() {
		return this.CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}
	
	@Override
	public Integer getConfigMode() {
		return this.ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}
	
	/**
	 * Exposes the Mrevision column under MCard's getMRevision name; both model strings append it
	 * as text.
	 */
	@Override
	public Integer getMRevision() {
		return this.Mrevision;
	}

	public void setMRevision(Integer mrevision) {
		this.Mrevision = mrevision;
	}

	public Integer getNumPorts() {
		return NumPorts;
	}

	public void setNumPorts(Integer numPorts) {
		this.NumPorts = numPorts;
	}

	@Override
	public Integer getSerialNumber() {
		return this.SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}
	
	public Integer getFirmwareRev() {
		return this.FirmwareRev;
	}

	public void setFirmwareRev(Integer firmwareRev) {
		this.FirmwareRev = firmwareRev;
	}
	
	public Integer getLinkPassthrough() {
		return this.LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}
	
	public Integer getVlanPort1To2() {
		return this.VlanPort1To2;
	}

	public void setVlanPort1To2(Integer vlanPort1To2) {
		this.VlanPort1To2 = vlanPort1To2;
	}
	
	public Integer getVlanPort2To1() {
		return this.VlanPort2To1;
	}

	public void setVlanPort2To1(Integer vlanPort2To1) {
		this.VlanPort2To1 = vlanPort2To1;
	}
	
	public Integer getFactoryReset() {
		return this.FactoryReset;
	}

	public void setFactoryReset(Integer factoryReset) {
		this.FactoryReset = factoryReset;
	}
	
	public Integer getAgeTime() {
		return this.AgeTime;
	}

	public void setAgeTime(Integer ageTime) {
		this.AgeTime = ageTime;
	}
	
	public Integer getCounterReset() {
		return this.CounterReset;
	}

	public void setCounterReset(Integer counterReset) {
		this.CounterReset = counterReset;
	}
	
	public Integer getReset() {
		return this.Reset;
	}

	public void setReset(Integer reset) {
		this.Reset = reset;
	}
	
	public Integer getSwitchFail() {
		return this.SwitchFail;
	}

	public void setSwitchFail(Integer switchFail) {
		this.SwitchFail = switchFail;
	}
	
	public Integer getFormFactorSlots() {
		return this.FormFactorSlots;
	}

	public void setFormFactorSlots(Integer formFactorSlots) {
		this.FormFactorSlots = formFactorSlots;
	}
	
	public Integer getFormFactorPorts() {
		return this.FormFactorPorts;
	}

	public void setFormFactorPorts(Integer formFactorPorts) {
		this.FormFactorPorts = formFactorPorts;
	}
	
	public Integer getRedundancy() {
		return this.Redundancy;
	}

	public void setRedundancy(Integer redundancy) {
		this.Redundancy = redundancy;
	}
	//End Getter and setter

	public boolean removePort(PCgfeb105Port mc)
	{
		// Hands this card's port collection to removeChild and returns its result.
		return removeChild(mc, cgfeb105Ports);
	}

	/**
	 * Holds the raw instance ID passed to setSnmpIndex and stays null until then; every port index
	 * built in onPreSnmpGetFinished ends with it.
	 */
	private String idForEntry = null;
	/** Change the snmpindex and idForEntry
	 * @param snmpInstantID
	 */
	@Override
	public void setSnmpIndex(String snmpInstantID)
	{
		// The card's own index gets a leading "1." while children keep the raw ID. For example,
		// "5" gives card index "1.5" and port suffix "5".
		super.setSnmpIndex("1."+snmpInstantID);		// set our own index
		this.idForEntry = snmpInstantID;			// and our child ID
	}
	
	public void reset ()
	{
		// Writes 1 into the column and then sends it by field name through sendSnmpSetManually.
		// counterReset and factoryReset follow the same two steps.
		this.Reset = 1;
		this.sendSnmpSetManually("Reset");
	}
	
	public void counterReset ()
	{
		this.CounterReset = 1;
		this.sendSnmpSetManually("CounterReset");
	}
	
	public void factoryReset ()
	{
		this.FactoryReset = 1;
		this.sendSnmpSetManually("FactoryReset");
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

	public void setPorts(Collection<PCgfeb105Port> ports) {
		this.cgfeb105Ports = ports;
	}

	/**
	 * Takes a zero-based index and returns the first port whose SNMP index text starts with
	 * index+1, so index 0 looks for "1". It returns null when no port matches.
	 */
	public PCgfeb105Port getPort(int index) {
		for (PCgfeb105Port port : cgfeb105Ports) {
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index + 1)))
				return port;
		}
		return null;
	}
	
	@Override
	public int getPortStyle() {
		// Reports the multiple-port style, and getPortCount returns NumPorts, which is null before
		// the first get.
		return PORT_STYLE_MULTIPLE;
	}

	@Override
	public Integer getPortCount() {
		return this.NumPorts;
	}
	
	@Override
	public String getFullModel() {
		// Both the port at index 0 and the port at index 1 must exist; otherwise the bare model is
		// returned.
		if (getPort(0) == null || getPort(1) == null) {
			return this.getModel();
		}
		// The connector type of the index-0 port is passed first and that of the index-1 port
		// second. Each ConnectorPTbl value is unboxed, so both must be set, as must the revision.
		return AppUtils.getDeviceModel(this.getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorPTbl().intValue())), 
				String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorPTbl().intValue())),
				this.getMRevision().toString());
	}
	
	/**
	 * For CGFEB modules we need to get the A Connector and B connector from the port entry table.
	 */
	@Override
	public String getLongModel() {
		// Uses the same guard and the same fallback to getModel as getFullModel.
		if (getPort(0) == null || getPort(1) == null) {
			return this.getModel();
		}
		// Starts from getShortModel instead of getModel and is otherwise the same as getFullModel.
		return AppUtils.getDeviceModel(this.getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorPTbl().intValue())), 
				String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorPTbl().intValue())),
				this.getMRevision().toString());
	}
}
