/*
 * Maps the per-card settings and status columns of the SNMP table named on the class to a
 * persisted entity, one field per column, each tagged with its column oid. A PCfbrm105Switch owns
 * the row through the one-to-one parent link. The getters and setters only move values in memory.
 * The action methods at the end set a field first and then pass that field's name to the inherited
 * sendSnmpSetManually, so a value goes out only through that call. tftpUpgStart sends the TFTP
 * server address and file name as they currently stand, so both must be set beforehand.
 */
package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmCardDetail extends MObject {
    private static final Log	log	= LogFactory
												.getLog(PCfbrmCardDetail.class);

    /**
     * Owning side of the link to the switch: the join column sits in this entity's table, so the
     * stored row references its switch only after setParent has been called.
     */
    @OneToOne
    @JoinColumn
    private PCfbrm105Switch parent;
    
    /**
     * Oids 8, 9 and 10 are also mapped by PCfbrmCardSummary against the same table, so each of the
     * two entities holds its own copy of these column values.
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
     * Like UptimeResetSTbl, CounterResetSTbl and ResetSTbl below, this field is written by an
     * action method at the end of the class that stores 1 in it and then sends it; calling the
     * setter on its own changes only the in-memory value.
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
     * Sent by tftpUpgStart, together with TftpFilenameSTbl, ahead of the start trigger, so both
     * fields must hold their intended values before that call.
     */
    @SNMP(oid = "98", desc = "cfbrm105TftpServerIpSTbl", valueType = 2, setType = 3)
	private String TftpServerIpSTbl;
    
    @SNMP(oid = "99", desc = "cfbrm105TftpFilenameSTbl", setType = 3)
	private String TftpFilenameSTbl;
    
    /**
     * tftpUpgStart sets this to 1 and sends it as its final step.
     */
    @SNMP(oid = "100", desc = "cfbrm105TftpUpgStartSTbl", setType = 2)
	private Integer TftpUpgStartSTbl;
    
    @SNMP(oid = "101", desc = "cfbrm105AutoUpgradeEnableSTbl")
	private Integer AutoUpgradeEnableSTbl;
    
    @SNMP(oid = "103", desc = "cfbrm105LptMgmtSTbl")
	private Integer LptMgmtSTbl;
    
    @SNMP(oid = "109", desc = "cfbrm105BootloaderRevStbl")
	private Integer BootloaderRevStbl;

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
	 * Returns the text of the embedded time ticks, not the JTimeTicks object itself; UptimeSTbl
	 * must be non-null here, because toString is called on it directly.
	 */
	public String getUptimeSTbl() {
		return UptimeSTbl.toString();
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

// Methods
    public void fbrmReset() {
    	// sendSnmpSetManually receives only a field name as a plain string, so the value is stored
    	// in the field first; renaming ResetSTbl or any other field used by these actions also
    	// requires changing the matching string.
    	this.ResetSTbl = 1;
        this.sendSnmpSetManually("ResetSTbl");
    }
    public void factoryReset() {
    	// Same pattern as fbrmReset: store 1 in FactoryResetSTbl, then send that field by name.
    	this.FactoryResetSTbl = 1;
        this.sendSnmpSetManually("FactoryResetSTbl");
    }
    public void counterReset() {
    	// Same pattern: store 1 in CounterResetSTbl, then send it by name.
    	this.CounterResetSTbl = 1;
        this.sendSnmpSetManually("CounterResetSTbl");
    }
    public void uptimeReset() {
    	// Same pattern: store 1 in UptimeResetSTbl, then send it by name.
    	this.UptimeResetSTbl = 1;
        this.sendSnmpSetManually("UptimeResetSTbl");
    }
    public void tftpUpgStart() {
    	// Sends whatever the server address and file name fields hold, null included, and does so
    	// before the start flag, so both settings go out ahead of the start command.
    	this.sendSnmpSetManually("TftpServerIpSTbl");
    	this.sendSnmpSetManually("TftpFilenameSTbl");
    	// The start flag is set only after both settings have been sent, and it is sent last.
    	this.TftpUpgStartSTbl = 1;
        this.sendSnmpSetManually("TftpUpgStartSTbl");
    }

}
