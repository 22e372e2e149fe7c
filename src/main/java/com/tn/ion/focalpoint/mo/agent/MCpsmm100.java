/*
 * Binds an agent module to its SNMP table: each private field is one column, its annotation giving
 * the column sub-OID under the table OID, and the product-ID annotation gives a separate product
 * identifier. The entity is persisted, with the uptime value embedded in the same row. Most
 * accessors read or write one field, and the overridden ones serve the MAgent base. Two actions,
 * reset and saveToFlash, set a field to 1 and then push that one field by name, and isDoubleWide
 * derives its flag from the second digit of the revision number.
 */
package com.tn.ion.focalpoint.mo.agent;

import com.tn.ion.focalpoint.mo.MAgent;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 *	SMM M100 module
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.1.1", oidType = 1, desc = "cpsmm100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.1", description = "cpsmM100Id")
public class MCpsmm100 extends MAgent{
	
	/**
	 * Column numbers run from 1 to 31 in field order with no gaps; the capitalised field names
	 * Reset and SaveConfig are also passed as strings to sendSnmpSetManually, so renaming either
	 * field means changing its matching string.
	 */
	@SNMP(oid = "1", desc = "cpsmm100BiaIndex")
	private Integer BiaIndex;
	
	@SNMP(oid = "2", desc = "cpsmm100SlotIndex")
	private Integer SlotIndex;
	
	@SNMP(oid = "3", desc = "cpsmm100Groups")
	private String Groups;
	
	@SNMP(oid = "4", desc = "cpsmm100Reset", setType = 2)
	private Integer Reset;

	@SNMP(oid = "5", desc = "cpsmm100SaveConfig", setType = 2)
	private Integer SaveConfig;

	@SNMP(oid = "6", desc = "cpsmm100HwRevision")
	private String HwRevision;

	@SNMP(oid = "7", desc = "cpsmm100SwRevision")
	private String SwRevision;
	
	@SNMP(oid = "8", desc = "cpsmm100IPAddress", valueType = 2)
	private String IPAddress;
	
	@SNMP(oid = "9", desc = "cpsmm100SubnetMask", valueType = 2)
	private String SubnetMask;
	
	@SNMP(oid = "10", desc = "cpsmm100Gateway", valueType = 2)
	private String Gateway;

	@SNMP(oid = "11", desc = "cpsmm100IsPrimary")
	private Integer IsPrimary;

	@SNMP(oid = "12", desc = "cpsmm100WantPrimary")
	private Integer WantPrimary;
	
	@SNMP(oid = "13", desc = "cpsmm100CanPrimary")
	private Integer CanPrimary;
	
	@SNMP(oid = "14", desc = "cpsmm100EthernetLink")
	private Integer EthernetLink;

	@SNMP(oid = "15", desc = "cpsmm100TntRIP", valueType = 2)
	private String TntRIP;
	
	@SNMP(oid = "16", desc = "cpsmm100TntRIPMask", valueType = 2)
	private String TntRIPMask;

	@SNMP(oid = "17", desc = "cpsmm100SNMPTrapMgr", valueType = 2)
	private String SNMPTrapMgr;

	@SNMP(oid = "18", desc = "cpsmm100SNMPTrapInterval")
	private Integer SNMPTrapInterval;
	
	/**
	 * Embedded, so its parts are stored as columns of this entity's row rather than in a table of
	 * their own; the class has a getter but no setter for it.
	 */
	@Embedded
	@SNMP(oid = "19", desc = "cpsmm100SysUpTime", setType = 2)
	private JTimeTicks SysUpTime;
	
	@SNMP(oid = "20", desc = "cpsmm100SysContact")
	private String SysContact;
	
	@SNMP(oid = "21", desc = "cpsmm100SysName")
	private String SysName;

	@SNMP(oid = "22", desc = "cpsmm100SysLocation")
	private String SysLocation;

	@SNMP(oid = "23", desc = "cpsmm100CfgMatch")
	private Integer CfgMatch;
	
	@SNMP(oid = "24", desc = "cpsmm100SerialNumber")
	private Integer SerialNumber;
	
	@SNMP(oid = "25", desc = "cpsmm100ICIF")
	private Integer ICIF;

	@SNMP(oid = "26", desc = "cpsmm100MRevision")
	private Integer MRevision;

	@SNMP(oid = "27", desc = "cpsmm100LastGasp")
	private Integer LastGasp;

	@SNMP(oid = "28", desc = "cpsmm100SNMPTrapMgr2", valueType = 2)
	private String SNMPTrapMgr2;
	
	@SNMP(oid = "29", desc = "cpsmm100SNMPTrapMgr3", valueType = 2)
	private String SNMPTrapMgr3;
	
	@SNMP(oid = "30", desc = "cpsmm100SNMPTrapMgr4", valueType = 2)
	private String SNMPTrapMgr4;
	
	@SNMP(oid = "31", desc = "cpsmm100CacheClean")
	private Integer CacheClean;

	/**
	 * No-argument constructor, which JPA needs to create instances when loading rows.
	 */
	public MCpsmm100() {
		super();
	}

	/**
	 * Passes the name to the MAgent constructor; no field of this class is set.
	 */
	public MCpsmm100(String name) {
		super(name);
	}
	
	/**
	 * Read by isDoubleWide, which throws NullPointerException while this is still null.
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}
	
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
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
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}

	public Integer getReset() {
		return Reset;
	}

	public void setReset(Integer reset) {
		Reset = reset;
	}

	public Integer getSaveConfig() {
		return SaveConfig;
	}

	public void setSaveConfig(Integer saveConfig) {
		SaveConfig = saveConfig;
	}

	public String getHwRevision() {
		return HwRevision;
	}

	public void setHwRevision(String hwRevision) {
		HwRevision = hwRevision;
	}

	public String getSwRevision() {
		return SwRevision;
	}

	public void setSwRevision(String swRevision) {
		SwRevision = swRevision;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String address) {
		IPAddress = address;
	}

	public String getSubnetMask() {
		return SubnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		SubnetMask = subnetMask;
	}

	public String getGateway() {
		return Gateway;
	}

	public void setGateway(String gateway) {
		Gateway = gateway;
	}

	public Integer getIsPrimary() {
		return IsPrimary;
	}

	public void setIsPrimary(Integer isPrimary) {
		IsPrimary = isPrimary;
	}

	public Integer getWantPrimary() {
		return WantPrimary;
	}

	public void setWantPrimary(Integer wantPrimary) {
		WantPrimary = wantPrimary;
	}

	public Integer getCanPrimary() {
		return CanPrimary;
	}

	public void setCanPrimary(Integer canPrimary) {
		CanPrimary = canPrimary;
	}

	public Integer getEthernetLink() {
		return EthernetLink;
	}

	public void setEthernetLink(Integer ethernetLink) {
		EthernetLink = ethernetLink;
	}

	public String getTntRIP() {
		return TntRIP;
	}

	public void setTntRIP(String tntRIP) {
		TntRIP = tntRIP;
	}

	public String getTntRIPMask() {
		return TntRIPMask;
	}

	public void setTntRIPMask(String tntRIPMask) {
		TntRIPMask = tntRIPMask;
	}

	public String getSNMPTrapMgr() {
		return SNMPTrapMgr;
	}

	public void setSNMPTrapMgr(String trapMgr) {
		SNMPTrapMgr = trapMgr;
	}

	public Integer getSNMPTrapInterval() {
		return SNMPTrapInterval;
	}

	public void setSNMPTrapInterval(Integer trapInterval) {
		SNMPTrapInterval = trapInterval;
	}

	/**
	 * Returns the text form of the embedded tick value rather than the value itself; a null
	 * SysUpTime makes this throw NullPointerException.
	 */
	public String getSysUpTime() {
		return SysUpTime.toString();
	}

	public String getSysContact() {
		return SysContact;
	}

	public void setSysContact(String sysContact) {
		SysContact = sysContact;
	}

	public String getSysName() {
		return SysName;
	}

	public void setSysName(String sysName) {
		SysName = sysName;
	}

	public String getSysLocation() {
		return SysLocation;
	}

	public void setSysLocation(String sysLocation) {
		SysLocation = sysLocation;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public Integer getICIF() {
		return ICIF;
	}

	public void setICIF(Integer icif) {
		ICIF = icif;
	}
	
	public Integer getLastGasp() {
		return LastGasp;
	}

	public void setLastGasp(Integer lastGasp) {
		LastGasp = lastGasp;
	}

	public String getSNMPTrapMgr2() {
		return SNMPTrapMgr2;
	}

	public void setSNMPTrapMgr2(String trapMgr2) {
		SNMPTrapMgr2 = trapMgr2;
	}

	public String getSNMPTrapMgr3() {
		return SNMPTrapMgr3;
	}

	public void setSNMPTrapMgr3(String trapMgr3) {
		SNMPTrapMgr3 = trapMgr3;
	}

	public String getSNMPTrapMgr4() {
		return SNMPTrapMgr4;
	}

	public void setSNMPTrapMgr4(String trapMgr4) {
		SNMPTrapMgr4 = trapMgr4;
	}

	public Integer getCacheClean() {
		return CacheClean;
	}

	public void setCacheClean(Integer cacheClean) {
		CacheClean = cacheClean;
	}

	/**
	 * Returns true only when the decimal form of the revision has 0 as its second character: 105
	 * gives "105", whose second character is "0", so true; 115 gives "1", so false; a one-digit
	 * revision such as 7 leaves code empty and gives false.
	 */
	@Override
	public boolean isDoubleWide() {
		String mrStr = this.getMRevision().toString();
		String code = "";
		// Guards the substring, which would throw on a one-character string.
		if (mrStr.length() > 1) {
			code = mrStr.substring(1, 2);
		}
		// Comparing strings lets the empty default fall through to false.
		if (code.equals("0")) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Writes 1 into Reset and then sends only that field; the string argument names the field just
	 * written.
	 */
	public void reset() {
		Reset = 1;
		sendSnmpSetManually("Reset");
	}
	/**
	 * Same pattern as reset(): SaveConfig is set to 1 before the named set is sent.
	 */
	public void saveToFlash() {
		SaveConfig = 1;
		sendSnmpSetManually("SaveConfig");
	}
}
