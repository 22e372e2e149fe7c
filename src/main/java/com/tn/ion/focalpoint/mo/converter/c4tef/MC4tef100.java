/*
 * Models one card as a persisted entity whose scalar fields are filled from columns of an SNMP
 * table row. Its port, VLAN and MAC children are each rows in that same table, created by the card
 * itself. setSnmpIndex must run before children are built, because it stores the instance id that
 * every child index ends with. In round 0 of a get, onPreSnmpGetFinished sizes the three child
 * sets from PortCount, RmtSerialNumber and VlanEnable. onPostSnmpGetFinished then schedules
 * discovery of every child while the card is itself discovering. The model-name methods read the
 * connector types of the first two ports.
 */
package com.tn.ion.focalpoint.mo.converter.c4tef;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType=1 , desc="c4tef100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.28" , description="c4tef100Id")
public class MC4tef100 extends MCard {

	private static final Log log = LogFactory.getLog(MC4tef100.class);

	public MC4tef100(String unitURI) {
		super(unitURI);
	}

	public MC4tef100() {
	}

	/**
	 * Holds one entry per port, each indexed "n.idForEntry" with n from 1. The count is PortCount,
	 * or twice that when a remote unit is detected.
	 */
	@OneToMany(mappedBy = "parent", cascade=CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PC4tef100Port> c4tef100Ports = new ArrayList<PC4tef100Port>();

	@OneToMany(mappedBy = "parent", cascade=CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PC4tef100Vlan> c4tef100Vlans = new ArrayList<PC4tef100Vlan>();

	@OneToMany(mappedBy = "parent", cascade=CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PC4tef100Mac> c4tef100Macs = new ArrayList<PC4tef100Mac>();

	
	/**
	 * Holds the raw instance id given to setSnmpIndex, without the "1." prefix the card's own
	 * index carries. Every child index is built as a row number, a dot, and this id.
	 */
	private String idForEntry = null;

	
	@SNMP(oid = "1" , desc="c4tef100SubDeviceIndex")
	private Integer SubDeviceIndex;

	@SNMP(oid = "2" , desc="c4tef100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "3" , desc="c4tef100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "4" , desc="c4tef100Groups")
	private String Groups;

	@SNMP(oid = "5" , desc="c4tef100MRevision")
	private Integer MRevision;

	@SNMP(oid = "6" , desc="c4tef100CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "7" , desc="c4tef100LocFirmwareRevision")
	private Integer LocFirmwareRevision;

	@SNMP(oid = "8" , desc="c4tef100RmtFirmwareRevision")
	private Integer RmtFirmwareRevision;

	@SNMP(oid = "9" , desc="c4tef100LocSerialNumber")
	private Integer LocSerialNumber;

	@SNMP(oid = "10" , desc="c4tef100RmtSerialNumber")
	private Integer RmtSerialNumber;

	@SNMP(oid = "11" , desc="c4tef100LocConfigMode")
	private Integer LocConfigMode;

	@SNMP(oid = "12" , desc="c4tef100RmtConfigMode")
	private Integer RmtConfigMode;

	@SNMP(oid = "13" , desc="c4tef100RmtMRevision")
	private Integer RmtMRevision;

	@SNMP(oid = "14" , desc="c4tef100PortCount")
	private Integer PortCount;

	@SNMP(oid = "57" , desc="c4tef100TxFxBwaKb")
	private Integer TxFxBwaKb;

	@SNMP(oid = "58" , desc="c4tef100FxTxBwaKb")
	private Integer FxTxBwaKb;

	@SNMP(oid = "59" , desc="c4tef100TxFxBwaMb")
	private Integer TxFxBwaMb;

	@SNMP(oid = "60" , desc="c4tef100FxTxBwaMb")
	private Integer FxTxBwaMb;

	@SNMP(oid = "61" , desc="c4tef100VlanEnable")
	private Integer VlanEnable;

	@SNMP(oid = "65" , desc="c4tef100VlanReplaceNull")
	private Integer VlanReplaceNull;

	
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}

	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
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
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public Integer getLocFirmwareRevision() {
		return LocFirmwareRevision;
	}

	public void setLocFirmwareRevision(Integer locFirmwareRevision) {
		LocFirmwareRevision = locFirmwareRevision;
	}

	public Integer getRmtFirmwareRevision() {
		return RmtFirmwareRevision;
	}

	public void setRmtFirmwareRevision(Integer rmtFirmwareRevision) {
		RmtFirmwareRevision = rmtFirmwareRevision;
	}

	/**
	 * Exposes LocSerialNumber under the card's general serial-number accessor.
	 */
	@Override
	public Integer getSerialNumber() {
		return LocSerialNumber;
	}

	public void setSerialNumber(Integer locSerialNumber) {
		LocSerialNumber = locSerialNumber;
	}

	public Integer getRmtSerialNumber() {
		return RmtSerialNumber;
	}

	public void setRmtSerialNumber(Integer rmtSerialNumber) {
		RmtSerialNumber = rmtSerialNumber;
	}

	public Integer getLocConfigMode() {
		return LocConfigMode;
	}

	public void setLocConfigMode(Integer locConfigMode) {
		LocConfigMode = locConfigMode;
	}

	public Integer getRmtConfigMode() {
		return RmtConfigMode;
	}

	public void setRmtConfigMode(Integer rmtConfigMode) {
		RmtConfigMode = rmtConfigMode;
	}

	public Integer getRmtMRevision() {
		return RmtMRevision;
	}

	public void setRmtMRevision(Integer rmtMRevision) {
		RmtMRevision = rmtMRevision;
	}

	@Override
	public Integer getPortCount() {
		return PortCount;
	}

	public void setPortCount(Integer portCount) {
		PortCount = portCount;
	}

	public Integer getTxFxBwaKb() {
		return TxFxBwaKb;
	}

	public void setTxFxBwaKb(Integer txFxBwaKb) {
		TxFxBwaKb = txFxBwaKb;
	}

	public Integer getFxTxBwaKb() {
		return FxTxBwaKb;
	}

	public void setFxTxBwaKb(Integer fxTxBwaKb) {
		FxTxBwaKb = fxTxBwaKb;
	}

	public Integer getTxFxBwaMb() {
		return TxFxBwaMb;
	}

	public void setTxFxBwaMb(Integer txFxBwaMb) {
		TxFxBwaMb = txFxBwaMb;
	}

	public Integer getFxTxBwaMb() {
		return FxTxBwaMb;
	}

	public void setFxTxBwaMb(Integer fxTxBwaMb) {
		FxTxBwaMb = fxTxBwaMb;
	}

	public Integer getVlanEnable() {
		return VlanEnable;
	}

	public void setVlanEnable(Integer vlanEnable) {
		VlanEnable = vlanEnable;
	}

	public Integer getVlanReplaceNull() {
		return VlanReplaceNull;
	}

	public void setVlanReplaceNull(Integer vlanReplaceNull) {
		VlanReplaceNull = vlanReplaceNull;
	}

	
	/**
	 * Builds child sets only in round 0; later rounds return false at once. A set is rebuilt only
	 * when its size differs from the target, so repeated polls with unchanged counts create
	 * nothing.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round != 0)
			return false;

		log.debug("find port number Entries: " + PortCount);
		ArrayList<SnmpTransportable> pis = null;
		// With no PortCount yet, no ports are built, but the MAC and VLAN checks below still run.
		if (PortCount != null) {
			int pc = PortCount;
			// a detected remote unit doubles the port count
			if (RmtSerialNumber != null && RmtSerialNumber > 0)
				pc += pc;

			// For example, PortCount 2 with RmtSerialNumber 512 gives pc 4. With idForEntry "7", a
			// set that does not already hold four ports gets new ones indexed "1.7" to "4.7".
			if (c4tef100Ports==null || c4tef100Ports.size()!=pc){
				pis = newChildArray(PC4tef100Port.class);
				for (int i=0; i<pc;i++){
					PC4tef100Port newPort = new PC4tef100Port(this);
					newPort.setSnmpIndex(Integer.toString(i+1) + "." + idForEntry );
					pis.add(newPort);
				}
			}
		}

		// The MAC set is fixed at 8 entries, indexed "1.id" to "8.id".
		if (c4tef100Macs==null || c4tef100Macs.size()!=8){
			pis = newChildArray(PC4tef100Mac.class);
			for (int i=1; i<9;i++){
				PC4tef100Mac mac = new PC4tef100Mac(this);
				mac.setSnmpIndex(Integer.toString(i) + "." + idForEntry );
				pis.add(mac);
			}
		}

		// When the VLAN set is not 16 entries, a new child array is requested every time. It is
		// filled with 16 entries, "1.id" to "16.id", only when VlanEnable is 1; otherwise it stays
		// empty.
		if (c4tef100Vlans==null || c4tef100Vlans.size()!=16){
			pis = newChildArray(PC4tef100Vlan.class);
			if (VlanEnable!=null && VlanEnable==1){
				for (int i=1; i<17;i++){
					PC4tef100Vlan vlan = new PC4tef100Vlan(this);
					vlan.setSnmpIndex(Integer.toString(i) + "." + idForEntry );
					pis.add(vlan);
				}
			}
		}
		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Children are scheduled only while the card's own discovery status is Discovering. A
		// plain poll leaves them alone.
		if (getDiscoveryStatus() == Discovering){
			for (PC4tef100Port port: c4tef100Ports){
				port.scheduleDiscovery();
			}
			for (PC4tef100Vlan vlan: c4tef100Vlans){
				vlan.scheduleDiscovery();
			}
			for (PC4tef100Mac mac: c4tef100Macs){
				mac.scheduleDiscovery();
			}
		}
		return true;
	}

	public boolean removePort(PC4tef100Port mc) {
		return removeChild(mc, c4tef100Ports);
	}
	
	/**
	 * For example, setSnmpIndex("7") gives the card index "1.7" and stores "7" for its children,
	 * so its third port becomes "3.7".
	 */
	@Override
	public void setSnmpIndex(String snmpInstantID) {
		super.setSnmpIndex("1."+snmpInstantID );
		idForEntry = snmpInstantID;
	}


	public Collection<PC4tef100Port> getPorts() {
		return c4tef100Ports;
	}

	public void setPorts(Collection<PC4tef100Port> ports) {
		c4tef100Ports = ports;
	}

	public Collection<PC4tef100Vlan> getVlans() {
		return c4tef100Vlans;
	}

	public void setVlans(Collection<PC4tef100Vlan> vlans) {
		c4tef100Vlans = vlans;
	}

	public Collection<PC4tef100Mac> getMacs() {
		return c4tef100Macs;
	}

	public void setMacs(Collection<PC4tef100Mac> macs) {
		c4tef100Macs = macs;
	}

	public String getIdForEntry() {
		return idForEntry;
	}

	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}
	
	/**
	 * Each of these flags is fixed to true for this card type.
	 */
	public boolean isDoubleWide(){
		return true;
	}
	
	public boolean isRmtSupported(){
		return true;
	}
	
	/**
	 * A remote unit counts as present only when its serial number is set and positive. A null or 0
	 * serial means no remote, which also keeps the port count undoubled.
	 */
	public boolean isRmtDetected(){
		return (RmtSerialNumber != null && RmtSerialNumber > 0) ? true : false;
	}

	/**
	 * A missing RmtConfigMode counts as not hardware mode. Mode 2 counts as hardware mode.
	 */
	public boolean isRmtHardwareMode(){
		return (RmtConfigMode != null && RmtConfigMode.intValue() == 2) ? true : false;
	}
	
	/**
	 * Takes a zero-based index and returns the first port, in collection order, whose SNMP index
	 * begins with the text of index+1. For example, getPort(0) looks for the prefix "1". It
	 * returns null when none matches.
	 */
	public PC4tef100Port getPort(int index){
		for (PC4tef100Port port: c4tef100Ports){
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index+1))){
				return port;
			}
		}
		return null;
	}

	/**
	 * Matches the same way as getPort: the first MAC whose index text begins with index+1.
	 */
	public PC4tef100Mac getMac(int index){
		for (PC4tef100Mac mac: c4tef100Macs){
			String si = mac.getSnmpIndex();
			if (si.startsWith(Integer.toString(index+1))){
				return mac;
			}
		}
		return null;
	}

	/**
	 * Requires a dot after the number, so getVlan(0) matches "1.7" but not "10.7" or "16.7".
	 */
	public PC4tef100Vlan getVlan(int index){
		for (PC4tef100Vlan vlan: c4tef100Vlans){
			String si = vlan.getSnmpIndex();
			if (si.startsWith(Integer.toString(index+1) + ".")){
				return vlan;
			}
		}
		return null;
	}
	
	@Override
	public int getPortStyle(){
		return PORT_STYLE_MULTIPLE;
	}

	/**
	 * Only when ports 0 and 1 both exist does it combine the model, port 1's connector type, port
	 * 0's connector type and the MRevision text, in that order. Otherwise it returns the plain
	 * model.
	 */
	@Override
	public String getFullModel() {
		if ((null != this.getPort(0))
				&& (null != this.getPort(1))) {

			return AppUtils.getDeviceModel(this.getModel(),
				String.valueOf(CpsConnector.getConnectorType(this.getPort(1).getConnectorTbl().intValue())),
				String.valueOf(CpsConnector.getConnectorType(this.getPort(0).getConnectorTbl().intValue())),
				this.getMRevision().toString());
		} else {
			return this.getModel();
		}
	}

	/**
	 * Works like getFullModel but starts from the short model. When a port is missing, it falls
	 * back to getModel rather than getShortModel.
	 */
	@Override
	public String getLongModel() {
		if ((null != this.getPort(0))
				&& (null != this.getPort(1))) {

			return AppUtils.getDeviceModel(this.getShortModel(),
				String.valueOf(CpsConnector.getConnectorType(this.getPort(1).getConnectorTbl().intValue())),
				String.valueOf(CpsConnector.getConnectorType(this.getPort(0).getConnectorTbl().intValue())),
				this.getMRevision().toString());
		} else {
			return this.getModel();
		}
	}
}
