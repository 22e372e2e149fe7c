/*
 * Holds one device's system settings as a persisted entity that mirrors an SNMP table row: each
 * private field carries an @SNMP annotation with a column number and description, and the
 * class-level annotation names the table. Getters and setters move values in and out with no
 * checks, so a field reads null until something assigns it. The two action methods, systemReset
 * and tftpUpgStart, assign trigger values and push single fields to the device through the
 * inherited sendSnmpSetManually, naming each field by its Java name as a string. The row's index
 * comes from the one-to-one parent PSfbrmInfo through inheritSnmpIndexFromParent, so the parent
 * must be set first, either by the constructor or by setParent.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The full table oid appears only here; the field annotations below carry only the column numbers
 * 1 to 39.
 */
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.1.1.1", oidType = 1, desc="sfbrm100SystemTable")
@Entity
@Table
public class  PSfbrmSystemInfo extends MObject {
	private static final Log log = LogFactory
			.getLog(PSfbrmSystemInfo.class);
	/**
	 * Owning side of the one-to-one link: the join column lives in this entity's table and points
	 * at the PSfbrmInfo row that inheritSnmpIndexFromParent reads its index from.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmInfo parent;

	/**
	 * Binds the parent at creation so the index can be inherited at once; the argument is stored
	 * as given, including null.
	 */
	public PSfbrmSystemInfo(PSfbrmInfo devCmefg100) {
		this.parent = devCmefg100;
	}

	/**
	 * JPA needs this no-argument constructor to build instances from rows; parent stays null until
	 * setParent is called, and until then inheritSnmpIndexFromParent returns without changing
	 * anything.
	 */
	public PSfbrmSystemInfo(){
		
	}

	/**
	 * Overrides MObject's getParent with PSfbrmInfo as the declared return type, so callers get
	 * the concrete parent without a cast.
	 */
	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}

	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}

	/**
	 * The fields use boxed types, so a value that was never set stays null and can be told apart
	 * from 0.
	 */
	@SNMP(oid="1", desc="sfbrm100SysLocPortIndex")
	private Integer LocPortIndex;
	@SNMP(oid="2", desc="sfbrm100SysSecIndex")
	private Integer SecIndex;
	@SNMP(oid="3", desc="sfbrm100SysGrpString")
	private String GrpString;
	@SNMP(oid="4", desc="sfbrm100SysMRevision")
	private Integer MRevision;
	@SNMP(oid="5", desc="sfbrm100SysCfgMatch")
	private Integer CfgMatch;
	@SNMP(oid="6", desc="sfbrm100SysBootLoaderRevision")
	private String BootLoaderRevision;
	@SNMP(oid="7", desc="sfbrm100SysFirmwareRevision")
	private String FirmwareRevision;
	@SNMP(oid="8", desc="sfbrm100SysSerialNumber")
	private Integer SerialNumber;
	@SNMP(oid="9", desc="sfbrm100SysBIAddress")
	private Integer BIAddress;
	@SNMP(oid="10", desc="sfbrm100SysSlotIndex")
	private Integer SlotIndex;
	@SNMP(oid="11", desc="sfbrm100SysNumPorts")
	private Integer NumPorts;
	@SNMP(oid="12", desc="sfbrm100SysMACAddress")
	private String MACAddress;
	/**
	 * Column 13 is the trigger that systemReset writes; it shares setType = 2 with TFTPCmd, the
	 * other field that a method assigns just before sending it.
	 */
	@SNMP(oid="13", desc="sfbrm100SystemReset", setType = 2)
	private Integer temReset;
	/**
	 * The String fields at columns 15, 16, 17, 19 and 26 carry the same valueType = 2 flag; this
	 * class only declares the flag and never reads it.
	 */
	@SNMP(oid="14", desc="sfbrm100SysIPaddress", valueType = 2)
	private String IPaddress;
	@SNMP(oid="15", desc="sfbrm100SysSubnetMask", valueType = 2)
	private String SubnetMask;
	@SNMP(oid="16", desc="sfbrm100SysDefGateway", valueType = 2)
	private String DefGateway;
	@SNMP(oid="17", desc="sfbrm100SysSNMPTrapMgr", valueType = 2)
	private String SNMPTrapMgr;
	@SNMP(oid="18", desc="sfbrm100SysRadiusAuth")
	private Integer RadiusAuth;
	@SNMP(oid="19", desc="sfbrm100SysRadiusServerAddr", valueType = 2)
	private String RadiusServerAddr;
	@SNMP(oid="20", desc="sfbrm100SysRadiusSecret")
	private String RadiusSecret;
	@SNMP(oid="21", desc="sfbrm100SysRadiusRetry")
	private Integer RadiusRetry;
	@SNMP(oid="22", desc="sfbrm100SysRadiusTimeout")
	private Integer RadiusTimeout;
	@SNMP(oid="23", desc="sfbrm100SysDHCPEnable")
	private Integer DHCPEnable;
	@SNMP(oid="24", desc="sfbrm100SysSerialAccess")
	private Integer SerialAccess;
	@SNMP(oid="25", desc="sfbrm100SysTLPT")
	private Integer TLPT;
	/**
	 * Columns 26 and 27 carry setType = 3 and are the two values that tftpUpgStart sends before
	 * the command in column 28.
	 */
	@SNMP(oid="26", desc="sfbrm100SysTFTPServerAddr", valueType = 2, setType = 3)
	private String TFTPServerAddr;
	@SNMP(oid="27", desc="sfbrm100SysTFTPfilename", setType = 3)
	private String TFTPfilename;
	@SNMP(oid="28", desc="sfbrm100SysTFTPCmd", setType = 2)
	private Integer TFTPCmd;
	@SNMP(oid="29", desc="sfbrm100SysTFTPServerIgnore")
	private Integer TFTPServerIgnore;
	@SNMP(oid="30", desc="sfbrm100SysMgmtVlanId")
	private Integer MgmtVlanId;
	@SNMP(oid="31", desc="sfbrm100SysSNMPAccess")
	private Integer SNMPAccess;
	@SNMP(oid="32", desc="sfbrm100SysIPAccess")
	private Integer IPAccess;
	@SNMP(oid="33", desc="sfbrm100SysLastGaspPdu")
	private Integer LastGaspPdu;
	@SNMP(oid="34", desc="sfbrm100SysLastGaspPort")
	private Integer LastGaspPort;
	@SNMP(oid="35", desc="sfbrm100SysLocalLPT")
	private Integer LocalLPT;
	@SNMP(oid="36", desc="sfbrm100SysLPTPort")
	private Integer LPTPort;
	@SNMP(oid="37", desc="sfbrm100SysAutoUpgrade")
	private Integer AutoUpgrade;
	@SNMP(oid="38", desc="sfbrm100SysFormFactorSlot")
	private Integer FormFactorSlot;
	@SNMP(oid="39", desc="sfbrm100SysFormFactorPort")
	private Integer FormFactorPort;

	/**
	 * Each setter below stores its argument unchanged and none sends anything to the device;
	 * values reach the device only through the sendSnmpSetManually calls.
	 */
	public Integer getLocPortIndex() {
		return LocPortIndex;
	}

	public void setLocPortIndex(Integer locPortIndex) {
		LocPortIndex = locPortIndex;
	}

	public Integer getSecIndex() {
		return SecIndex;
	}

	public void setSecIndex(Integer secIndex) {
		SecIndex = secIndex;
	}

	public String getGrpString() {
		return GrpString;
	}

	public void setGrpString(String grpString) {
		GrpString = grpString;
	}

	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer mReversion) {
		MRevision = mReversion;
	}

	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public String getBootLoaderRevision() {
		return BootLoaderRevision;
	}

	public void setBootLoaderRevision(String bootLoaderRevision) {
		BootLoaderRevision = bootLoaderRevision;
	}

	public String getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(String firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	public Integer getBIAddress() {
		return BIAddress;
	}

	public void setBIAddress(Integer iaddress) {
		BIAddress = iaddress;
	}

	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}	

	public Integer getNumPorts() {
		return NumPorts;
	}

	public void setNumPorts(Integer numPorts) {
		NumPorts = numPorts;
	}

	public String getMACAddress() {
		return MACAddress;
	}

	public void setMACAddress(String maddress) {
		MACAddress = maddress;
	}

	public Integer getTemReset() {
		return temReset;
	}

	public void setTemReset(Integer temReset) {
		this.temReset = temReset;
	}

	public String getIPaddress() {
		return IPaddress;
	}

	public void setIPaddress(String paddress) {
		IPaddress = paddress;
	}

	public String getSubnetMask() {
		return SubnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		SubnetMask = subnetMask;
	}

	public String getDefGateway() {
		return DefGateway;
	}

	public void setDefGateway(String defGateway) {
		DefGateway = defGateway;
	}

	public String getSNMPTrapMgr() {
		return SNMPTrapMgr;
	}

	public void setSNMPTrapMgr(String tmgr) {
		SNMPTrapMgr = tmgr;
	}

	public Integer getRadiusAuth() {
		return RadiusAuth;
	}

	public void setRadiusAuth(Integer radiusAuth) {
		RadiusAuth = radiusAuth;
	}

	public String getRadiusServerAddr() {
		return RadiusServerAddr;
	}

	public void setRadiusServerAddr(String serverAddr) {
		RadiusServerAddr = serverAddr;
	}

	public String getRadiusSecret() {
		return RadiusSecret;
	}

	public void setRadiusSecret(String radiusSecret) {
		RadiusSecret = radiusSecret;
	}

	public Integer getRadiusRetry() {
		return RadiusRetry;
	}

	public void setRadiusRetry(Integer radiusRetry) {
		RadiusRetry = radiusRetry;
	}

	public Integer getRadiusTimeout() {
		return RadiusTimeout;
	}

	public void setRadiusTimeout(Integer radiusTimeout) {
		RadiusTimeout = radiusTimeout;
	}

	public Integer getDHCPEnable() {
		return DHCPEnable;
	}

	public void setDHCPEnable(Integer enable) {
		DHCPEnable = enable;
	}

	public Integer getSerialAccess() {
		return SerialAccess;
	}

	public void setSerialAccess(Integer serialAccess) {
		SerialAccess = serialAccess;
	}

	public Integer getTLPT() {
		return TLPT;
	}

	public void setTLPT(Integer tlpt) {
		TLPT = tlpt;
	}

	public String getTFTPServerAddr() {
		return TFTPServerAddr;
	}

	public void setTFTPServerAddr(String serverAddr) {
		TFTPServerAddr = serverAddr;
	}

	public String getTFTPfilename() {
		return TFTPfilename;
	}

	public void setTFTPfilename(String pfilename) {
		TFTPfilename = pfilename;
	}

	public Integer getTFTPCmd() {
		return TFTPCmd;
	}

	public void setTFTPCmd(Integer cmd) {
		TFTPCmd = cmd;
	}

	public Integer getTFTPServerIgnore() {
		return TFTPServerIgnore;
	}

	public void setTFTPServerIgnore(Integer serverIgnore) {
		TFTPServerIgnore = serverIgnore;
	}

	public Integer getMgmtVlanId() {
		return MgmtVlanId;
	}

	public void setMgmtVlanId(Integer mgmtVlanId) {
		MgmtVlanId = mgmtVlanId;
	}

	public Integer getSNMPAccess() {
		return SNMPAccess;
	}

	public void setSNMPAccess(Integer access) {
		SNMPAccess = access;
	}

	public Integer getIPAccess() {
		return IPAccess;
	}

	public void setIPAccess(Integer access) {
		IPAccess = access;
	}

	public Integer getLastGaspPdu() {
		return LastGaspPdu;
	}

	public void setLastGaspPdu(Integer lastGaspPdu) {
		LastGaspPdu = lastGaspPdu;
	}

	public Integer getLastGaspPort() {
		return LastGaspPort;
	}

	public void setLastGaspPort(Integer lastGaspPort) {
		LastGaspPort = lastGaspPort;
	}

	public Integer getLocalLPT() {
		return LocalLPT;
	}

	public void setLocalLPT(Integer localLPT) {
		LocalLPT = localLPT;
	}

	public Integer getLPTPort() {
		return LPTPort;
	}

	public void setLPTPort(Integer port) {
		LPTPort = port;
	}

	public Integer getAutoUpgrade() {
		return AutoUpgrade;
	}

	public void setAutoUpgrade(Integer autoUpgrade) {
		AutoUpgrade = autoUpgrade;
	}

	public Integer getFormFactorSlot() {
		return FormFactorSlot;
	}

	public void setFormFactorSlot(Integer formFactorSlot) {
		FormFactorSlot = formFactorSlot;
	}

	public Integer getFormFactorPort() {
		return FormFactorPort;
	}

	public void setFormFactorPort(Integer formFactorPort) {
		FormFactorPort = formFactorPort;
	}

	/**
	 * Assigns 1 before the send so the field holds that value when it goes out, and it stays 1
	 * afterwards; the string literal must keep matching the field name temReset, so a rename has
	 * to change both.
	 */
	public void systemReset(){
		temReset=1;
		sendSnmpSetManually("temReset");
	}

	/**
	 * The server address and file name are sent as already held, so a caller sets both with their
	 * setters before calling. Only then is the command assigned 1 and sent, making it the last of
	 * three separate sends. All three string literals must match the field names exactly.
	 */
	public void tftpUpgStart(){
		sendSnmpSetManually("TFTPServerAddr");
		sendSnmpSetManually("TFTPfilename");
		TFTPCmd = 1;
		sendSnmpSetManually("TFTPCmd");
	}

	/**
	 * Sets this entity's snmpIndex to the parent's snmpIndex followed by ".1".
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		// With no parent, or a parent without an index, the method returns and any existing index
		// is left as it was. A parent index of "7" gives "7.1", and a parent index of "7.2" gives
		// "7.2.1".
		if (parent == null || parent.getSnmpIndex() == null)
			return;
		setSnmpIndex(parent.getSnmpIndex() + ".1");
	}

	
	
}
