/*
 * Maps one SNMP table row of system settings to a JPA entity, with each field tied to a numbered
 * column by its @SNMP annotation. The row belongs one-to-one to a PSfbrmInfo parent, and
 * inheritSnmpIndexFromParent builds this row's SNMP index from the parent's index. Plain getters
 * and setters only change the Java fields. The two action methods, systemReset and tftpUpgStart,
 * also hand field names to the inherited sendSnmpSetManually so that chosen values are written
 * out. Those calls name fields by string, so each string and its field must be renamed together.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.1.1.1",oidType=1,desc="sfbrm100SystemTable")
public class PSfbrmSystemInfo extends MObject{
	 private static final Log log = LogFactory.getLog( PSfbrmSystemInfo.class );
	 
	 /**
	  * One-to-one JPA link to the owning PSfbrmInfo. It is also the only source of this row's SNMP
	  * index: until it is set, through the one-argument constructor or setParent,
	  * inheritSnmpIndexFromParent leaves the index untouched.
	  */
	 @OneToOne
     @JoinColumn
	 private PSfbrmInfo parent;
	 
	 @SNMP(oid="1",desc="sfbrm100SysLocPortIndex")
	 private Integer LocPortIndex;
	 @SNMP(oid="2",desc="sfbrm100SysSecIndex")
	 private Integer SecIndex;
	 @SNMP(oid="3",desc="sfbrm100SysGrpString")
	 private String GrpString;
	 @SNMP(oid="4",desc="sfbrm100SysMRevision")
	 private Integer MRevision;
	 @SNMP(oid="5",desc="sfbrm100SysCfgMatch")
	 private Integer CfgMatch;
	 @SNMP(oid="6",desc="sfbrm100SysBootLoaderRevision")
	 private String BootLoaderRevision;
	 @SNMP(oid="7",desc="sfbrm100SysFirmwareRevision")
	 private String FirmwareRevision;
	 @SNMP(oid="8",desc="sfbrm100SysSerialNumber")
	 private Integer SerialNumber;
	 @SNMP(oid="9",desc="sfbrm100SysBIAddress")
	 private Integer BIAddress;
	 @SNMP(oid="10",desc="sfbrm100SysSlotIndex")
	 private Integer SlotIndex;
	 @SNMP(oid="11",desc="sfbrm100SysNumPorts")
	 private Integer NumPorts;
	 @SNMP(oid="12",desc="sfbrm100SysMACAddress")
	 private String MACAddress;
	 
	 /**
	  * Only this field and TFTPCmd carry setType=2, and they are the two values the action methods
	  * below first set to 1 and then send.
	  */
	 @SNMP(oid="13",desc="sfbrm100SystemReset",setType=2)
	 private Integer temReset;
	 /**
	  * valueType=2 marks the same group of string fields throughout: IP address, subnet mask,
	  * default gateway, trap manager, RADIUS server and TFTP server. A new address-like column
	  * would follow the same pattern.
	  */
	 @SNMP(oid="14",desc="sfbrm100SysIPaddress",valueType=2)
	 private String IPaddress;
	 @SNMP(oid="15",desc="sfbrm100SysSubnetMask",valueType=2)
	 private String SubnetMask;
	 @SNMP(oid="16",desc="sfbrm100SysDefGateway",valueType=2)
	 private String DefGateway;
	 @SNMP(oid="17",desc="sfbrm100SysSNMPTrapMgr",valueType=2)
	 private String SNMPTrapMgr;
	 @SNMP(oid="18",desc="sfbrm100SysRadiusAuth")
	 private Integer RadiusAuth;
	 @SNMP(oid="19",desc="sfbrm100SysRadiusServerAddr",valueType=2)
	 private String RadiusServerAddr;
	 @SNMP(oid="20",desc="sfbrm100SysRadiusSecret")
	 private String RadiusSecret;
	 @SNMP(oid="21",desc="sfbrm100SysRadiusRetry")
	 private Integer RadiusRetry;
	 @SNMP(oid="22",desc="sfbrm100SysRadiusTimeout")
	 private Integer RadiusTimeout;
	 @SNMP(oid="23",desc="sfbrm100SysDHCPEnable")
	 private Integer DHCPEnable;
	 @SNMP(oid="24",desc="sfbrm100SysSerialAccess")
	 private Integer SerialAccess;
	 @SNMP(oid="25",desc="sfbrm100SysTLPT")
	 private Integer TLPT;
	 /**
	  * setType=3 appears only here and on TFTPfilename, the two values tftpUpgStart sends before
	  * the command.
	  */
	 @SNMP(oid="26",desc="sfbrm100SysTFTPServerAddr",valueType=2,setType=3)
	 private String TFTPServerAddr;
	 @SNMP(oid="27",desc="sfbrm100SysTFTPfilename",setType=3)
	 private String TFTPfilename;
	 @SNMP(oid="28",desc="sfbrm100SysTFTPCmd",setType=2)
	 private Integer TFTPCmd;
	 @SNMP(oid="29",desc="sfbrm100SysTFTPServerIgnore")
	 private Integer TFTPServerIgnore;
	 @SNMP(oid="30",desc="sfbrm100SysMgmtVlanId")
	 private Integer MgmtVlanId;
	 @SNMP(oid="31",desc="sfbrm100SysSNMPAccess")
	 private Integer SNMPAccess;
	 @SNMP(oid="32",desc="sfbrm100SysIPAccess")
	 private Integer IPAccess;
	 @SNMP(oid="33",desc="sfbrm100SysLastGaspPdu")
	 private Integer LastGaspPdu;
	 @SNMP(oid="34",desc="sfbrm100SysLastGaspPort")
	 private Integer LastGaspPort;
	 @SNMP(oid="35",desc="sfbrm100SysLocalLPT")
	 private Integer LocalLPT;
	 @SNMP(oid="36",desc="sfbrm100SysLPTPort")
	 private Integer LPTPort;
	 @SNMP(oid="37",desc="sfbrm100SysAutoUpgrade")
	 private Integer AutoUpgrade;
	 @SNMP(oid="38",desc="sfbrm100SysFormFactorSlot")
	 private Integer FormFactorSlot;
	 @SNMP(oid="39",desc="sfbrm100SysFormFactorPort")
	 private Integer FormFactorPort;
	 
	 
	 
	 
	 
	/**
	 * Stores the owner right away, so a row built this way can derive its SNMP index without a
	 * later setParent call.
	 */
	public PSfbrmSystemInfo(PSfbrmInfo devCmefg100) {
		this.parent=devCmefg100;
	}
	/**
	 * JPA needs a no-argument constructor to create entities when loading them. A row made this
	 * way has a null parent until setParent is called.
	 */
	public PSfbrmSystemInfo() {
	}
	/**
	 * Narrows the inherited return type to PSfbrmInfo, so callers get the concrete owner without a
	 * cast.
	 */
	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}

	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}

	/**
	 * Each getter and setter reads or writes its field directly, with no checks and with null
	 * allowed. Setting a value sends nothing by itself; only the action methods further down pass
	 * field names to sendSnmpSetManually.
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
	public void setMRevision(Integer revision) {
		MRevision = revision;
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
	public void setBIAddress(Integer address) {
		BIAddress = address;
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
	public void setMACAddress(String address) {
		MACAddress = address;
	}
	public Integer getTemReset() {
		return temReset;
	}
	/**
	 * Setting this alone does not reset anything, because only systemReset pairs the value 1 with
	 * a send.
	 */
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
	public void setSNMPTrapMgr(String trapMgr) {
		SNMPTrapMgr = trapMgr;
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
	public void setRadiusServerAddr(String radiusServerAddr) {
		RadiusServerAddr = radiusServerAddr;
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
	 * Sets temReset to 1 first, so the value sent for the "temReset" field is 1 and not whatever
	 * was stored before.
	 */
	public void systemReset(){
		this.temReset=1;
		// The string must match the field name exactly, including its lowercase start, which
		// differs from the other capitalised fields.
		sendSnmpSetManually("temReset");
	}
	
	/**
	 * Sends the server address and then the filename, each with its current stored value and not
	 * reset here, so both must be set beforehand. TFTPCmd is set to 1 and sent last. Moving that
	 * step earlier would send the command before its parameters.
	 */
	public void tftpUpgStart(){
		sendSnmpSetManually("TFTPServerAddr");
		sendSnmpSetManually("TFTPfilename");
		this.TFTPCmd=1;
		sendSnmpSetManually("TFTPCmd");
	}
	/**
	 * With the parent's index "3", this row's index becomes "3.1". If the parent or its index is
	 * null, the method returns early and keeps any index already set.
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		if(this.parent==null||this.parent.getSnmpIndex()==null) return ;
		this.setSnmpIndex(this.parent.getSnmpIndex()+".1");
	}

	

	
	
	
}
