/*
 * Maps one row of an SNMP table (the class-level OID ending 30.1) onto a JPA entity that is linked
 * one-to-one to a PCfbrm105Switch. Each field's @SNMP oid names a column suffix within that table.
 * Integer, String and embedded JTimeTicks fields hold the values and are exposed through plain
 * getters and setters, except uptime, which is read-only and returned as text. Five command
 * methods store a value in a field and then call the inherited sendSnmpSetManually with that
 * field's name. Because only the name is passed, the field must already hold the value to send
 * when the call is made.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.JTimeTicks;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * PCfbrmCardSummary and PCfbrmPort carry the same table OID and desc. This class maps the
 * configuration, network and firmware columns of that table, and it shares suffixes 8, 9 and 10
 * with PCfbrmCardSummary.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmCardDetail extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmCardDetail.class);

	@OneToOne
	@JoinColumn
	private PCfbrm105Switch parent;

	/**
	 * Suffixes 7, 11 and 97 of the same table are mapped by PCfbrmCardSummary instead of here.
	 */
	@SNMP(oid = "8", desc = "cfbrm105SwitchPortSTbl")
	private Integer SwitchPortSTbl;

	@SNMP(oid = "9", desc = "cfbrm105NumPortsSTbl")
	private Integer NumPortsSTbl;

	@SNMP(oid = "10", desc = "cfbrm105Port1SdSTbl")
	private Integer Port1SdSTbl;

	@SNMP(oid = "12", desc = "cfbrm105FirmwareRevSTbl")
	private Integer FirmwareRevSTbl;

	@SNMP(oid = "13", desc = "cfbrm105LinkPassthroughSTbl")
	private Integer LinkPassthroughSTbl;

	/**
	 * FactoryResetSTbl, UptimeResetSTbl, CounterResetSTbl, ResetSTbl and TftpUpgStartSTbl all
	 * carry setType = 2. These are the fields that the command methods below set to 1 before
	 * sending. Their plain setters only store a value and send nothing.
	 */
	@SNMP(oid = "14", desc = "cfbrm105FactoryResetSTbl", setType = 2)
	private Integer FactoryResetSTbl;

	@SNMP(oid = "15", desc = "cfbrm105UsbSTbl")
	private Integer UsbSTbl;

	@SNMP(oid = "16", desc = "cfbrm105UptimeResetSTbl", setType = 2)
	private Integer UptimeResetSTbl;

	@SNMP(oid = "17", desc = "cfbrm105CounterResetSTbl", setType = 2)
	private Integer CounterResetSTbl;

	@SNMP(oid = "18", desc = "cfbrm105DhcpSTbl")
	private Integer DhcpSTbl;

	@SNMP(oid = "19", desc = "cfbrm105ResetSTbl", setType = 2)
	private Integer ResetSTbl;

	@SNMP(oid = "20", desc = "cfbrm105SnmpSTbl")
	private Integer SnmpSTbl;

	@SNMP(oid = "21", desc = "cfbrm105IpEnableSTbl")
	private Integer IpEnableSTbl;

	/**
	 * Embedded, so the JTimeTicks columns live in this entity's table. There is no setter, so with
	 * field access only JPA or code inside this class can change it.
	 */
	@SNMP(oid = "22", desc = "cfbrm105UptimeSTbl", setType = 2)
	@Embedded
	private JTimeTicks UptimeSTbl;

	@SNMP(oid = "23", desc = "cfbrm105IpAddrSTbl", valueType = 2)
	private String IpAddrSTbl;

	@SNMP(oid = "24", desc = "cfbrm105SubnetSTbl", valueType = 2)
	private String SubnetSTbl;

	@SNMP(oid = "25", desc = "cfbrm105GatewaySTbl", valueType = 2)
	private String GatewaySTbl;

	@SNMP(oid = "26", desc = "cfbrm105TrapMgrSTbl", valueType = 2)
	private String TrapMgrSTbl;

	@SNMP(oid = "27", desc = "cfbrm105MacAddrSTbl")
	private String MacAddrSTbl;

	@SNMP(oid = "28", desc = "cfbrm105MgmtVidSTbl")
	private Integer MgmtVidSTbl;

	@SNMP(oid = "29", desc = "cfbrm105SwitchFailSTbl")
	private Integer SwitchFailSTbl;

	@SNMP(oid = "95", desc = "cfbrm105LastGaspSTbl")
	private Integer LastGaspSTbl;

	@SNMP(oid = "96", desc = "cfbrm105TransLinkPassthroughSTbl")
	private Integer TransLinkPassthroughSTbl;

	/**
	 * TftpServerIpSTbl and TftpFilenameSTbl are the only fields with setType = 3. No command
	 * method assigns them, so they must be set through their setters before tftpUpgStart is
	 * called.
	 */
	@SNMP(oid = "98", desc = "cfbrm105TftpServerIpSTbl", valueType = 2, setType = 3)
	private String TftpServerIpSTbl;

	@SNMP(oid = "99", desc = "cfbrm105TftpFilenameSTbl", setType = 3)
	private String TftpFilenameSTbl;

	@SNMP(oid = "100", desc = "cfbrm105TftpUpgStartSTbl", setType = 2)
	private Integer TftpUpgStartSTbl;

	@SNMP(oid = "101", desc = "cfbrm105AutoUpgradeEnableSTbl")
	private Integer AutoUpgradeEnableSTbl;

	@SNMP(oid = "103", desc = "cfbrm105LptMgmtSTbl")
	private Integer LptMgmtSTbl;

	@SNMP(oid = "109", desc = "cfbrm105BootloaderRevStbl")
	private Integer BootloaderRevStbl;

	/**
	 * Narrows the inherited getParent to the switch type. Returns null until setParent is called
	 * or JPA loads the join.
	 */
	@Override
	public PCfbrm105Switch getParent() {
		return parent;
	}

	public void setParent(PCfbrm105Switch parent) {
		this.parent = parent;
	}

	public Integer getSwitchPortSTbl() {
		return SwitchPortSTbl;
	}

	public void setSwitchPortSTbl(Integer switchPortSTbl) {
		SwitchPortSTbl = switchPortSTbl;
	}

	public Integer getNumPortsSTbl() {
		return NumPortsSTbl;
	}

	public void setNumPortsSTbl(Integer numPortsSTbl) {
		NumPortsSTbl = numPortsSTbl;
	}

	public Integer getPort1SdSTbl() {
		return Port1SdSTbl;
	}

	public void setPort1SdSTbl(Integer port1SdSTbl) {
		Port1SdSTbl = port1SdSTbl;
	}

	public Integer getFirmwareRevSTbl() {
		return FirmwareRevSTbl;
	}

	public void setFirmwareRevSTbl(Integer firmwareRevSTbl) {
		FirmwareRevSTbl = firmwareRevSTbl;
	}

	public Integer getLinkPassthroughSTbl() {
		return LinkPassthroughSTbl;
	}

	public void setLinkPassthroughSTbl(Integer linkPassthroughSTbl) {
		LinkPassthroughSTbl = linkPassthroughSTbl;
	}

	public Integer getFactoryResetSTbl() {
		return FactoryResetSTbl;
	}

	public void setFactoryResetSTbl(Integer factoryResetSTbl) {
		FactoryResetSTbl = factoryResetSTbl;
	}

	public Integer getUsbSTbl() {
		return UsbSTbl;
	}

	public void setUsbSTbl(Integer usbSTbl) {
		UsbSTbl = usbSTbl;
	}

	public Integer getUptimeResetSTbl() {
		return UptimeResetSTbl;
	}

	public void setUptimeResetSTbl(Integer uptimeResetSTbl) {
		UptimeResetSTbl = uptimeResetSTbl;
	}

	public Integer getCounterResetSTbl() {
		return CounterResetSTbl;
	}

	public void setCounterResetSTbl(Integer counterResetSTbl) {
		CounterResetSTbl = counterResetSTbl;
	}

	public Integer getDhcpSTbl() {
		return DhcpSTbl;
	}

	public void setDhcpSTbl(Integer dhcpSTbl) {
		DhcpSTbl = dhcpSTbl;
	}

	public Integer getResetSTbl() {
		return ResetSTbl;
	}

	public void setResetSTbl(Integer resetSTbl) {
		ResetSTbl = resetSTbl;
	}

	public Integer getSnmpSTbl() {
		return SnmpSTbl;
	}

	public void setSnmpSTbl(Integer snmpSTbl) {
		SnmpSTbl = snmpSTbl;
	}

	public Integer getIpEnableSTbl() {
		return IpEnableSTbl;
	}

	public void setIpEnableSTbl(Integer ipEnableSTbl) {
		IpEnableSTbl = ipEnableSTbl;
	}

	/**
	 * There is no setter, and the value is read through toString, so this returns a string rather
	 * than the embedded ticks object. A null UptimeSTbl returns null.
	 */
	public String getUptimeSTbl() {
		return UptimeSTbl == null ? null : UptimeSTbl.toString();
	}

	public String getIpAddrSTbl() {
		return IpAddrSTbl;
	}

	public void setIpAddrSTbl(String ipAddrSTbl) {
		IpAddrSTbl = ipAddrSTbl;
	}

	public String getSubnetSTbl() {
		return SubnetSTbl;
	}

	public void setSubnetSTbl(String subnetSTbl) {
		SubnetSTbl = subnetSTbl;
	}

	public String getGatewaySTbl() {
		return GatewaySTbl;
	}

	public void setGatewaySTbl(String gatewaySTbl) {
		GatewaySTbl = gatewaySTbl;
	}

	public String getTrapMgrSTbl() {
		return TrapMgrSTbl;
	}

	public void setTrapMgrSTbl(String trapMgrSTbl) {
		TrapMgrSTbl = trapMgrSTbl;
	}

	public String getMacAddrSTbl() {
		return MacAddrSTbl;
	}

	public void setMacAddrSTbl(String macAddrSTbl) {
		MacAddrSTbl = macAddrSTbl;
	}

	public Integer getMgmtVidSTbl() {
		return MgmtVidSTbl;
	}

	public void setMgmtVidSTbl(Integer mgmtVidSTbl) {
		MgmtVidSTbl = mgmtVidSTbl;
	}

	public Integer getSwitchFailSTbl() {
		return SwitchFailSTbl;
	}

	public void setSwitchFailSTbl(Integer switchFailSTbl) {
		SwitchFailSTbl = switchFailSTbl;
	}

	public Integer getLastGaspSTbl() {
		return LastGaspSTbl;
	}

	public void setLastGaspSTbl(Integer lastGaspSTbl) {
		LastGaspSTbl = lastGaspSTbl;
	}

	public Integer getTransLinkPassthroughSTbl() {
		return TransLinkPassthroughSTbl;
	}

	public void setTransLinkPassthroughSTbl(Integer transLinkPassthroughSTbl) {
		TransLinkPassthroughSTbl = transLinkPassthroughSTbl;
	}

	public String getTftpServerIpSTbl() {
		return TftpServerIpSTbl;
	}

	public void setTftpServerIpSTbl(String tftpServerIpSTbl) {
		TftpServerIpSTbl = tftpServerIpSTbl;
	}

	public String getTftpFilenameSTbl() {
		return TftpFilenameSTbl;
	}

	public void setTftpFilenameSTbl(String tftpFilenameSTbl) {
		TftpFilenameSTbl = tftpFilenameSTbl;
	}

	public Integer getTftpUpgStartSTbl() {
		return TftpUpgStartSTbl;
	}

	public void setTftpUpgStartSTbl(Integer tftpUpgStartSTbl) {
		TftpUpgStartSTbl = tftpUpgStartSTbl;
	}

	public Integer getAutoUpgradeEnableSTbl() {
		return AutoUpgradeEnableSTbl;
	}

	public void setAutoUpgradeEnableSTbl(Integer autoUpgradeEnableSTbl) {
		AutoUpgradeEnableSTbl = autoUpgradeEnableSTbl;
	}

	public Integer getLptMgmtSTbl() {
		return LptMgmtSTbl;
	}

	public void setLptMgmtSTbl(Integer lptMgmtSTbl) {
		LptMgmtSTbl = lptMgmtSTbl;
	}

	public Integer getBootloaderRevStbl() {
		return BootloaderRevStbl;
	}

	public void setBootloaderRevStbl(Integer bootloaderRevStbl) {
		BootloaderRevStbl = bootloaderRevStbl;
	}

	/**
	 * The assignment must come before the send, because sendSnmpSetManually receives only the
	 * field name and not the value.
	 */
	public void fbrmReset() {
		ResetSTbl = 1;
		sendSnmpSetManually("ResetSTbl");
	}

	/**
	 * Follows the same pattern as fbrmReset: store 1 in FactoryResetSTbl, then send that field by
	 * name.
	 */
	public void factoryReset() {
		FactoryResetSTbl = 1;
		sendSnmpSetManually("FactoryResetSTbl");
	}

	/**
	 * The string passed is the field's own name. A rename of CounterResetSTbl or UptimeResetSTbl
	 * must also update its literal here.
	 */
	public void counterReset() {
		CounterResetSTbl = 1;
		sendSnmpSetManually("CounterResetSTbl");
	}

	public void uptimeReset() {
		UptimeResetSTbl = 1;
		sendSnmpSetManually("UptimeResetSTbl");
	}

	/**
	 * Sends the TFTP server address and filename exactly as they stand in their fields, then
	 * stores and sends the start value last, so both parameters are written before the trigger.
	 * This method does not check either field for null before sending it.
	 */
	public void tftpUpgStart() {
		sendSnmpSetManually("TftpServerIpSTbl");
		sendSnmpSetManually("TftpFilenameSTbl");
		
		TftpUpgStartSTbl = 1;
		sendSnmpSetManually("TftpUpgStartSTbl");
	}
}
