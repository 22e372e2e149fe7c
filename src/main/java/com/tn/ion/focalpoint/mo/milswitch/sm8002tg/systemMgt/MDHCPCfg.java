/*
 * Holds the DHCP server's single configuration row as an entity: status, the low and high ends of
 * the address range, subnet mask, gateway, DNS and lease time. Each value is tagged with a column
 * arc under the entry OID on the class. The row is owned one-to-one by MDHCPMgt, whose dhcpCfg
 * field is marked AutoDiscover. The row's SNMP index is fixed rather than derived from that
 * parent.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity

@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.3.1.1", oidType = 1, desc = "switchDHCPServerCfgEntry")
public class MDHCPCfg extends MObject {
	private static final Log log = LogFactory.getLog(MDHCPCfg.class);
	@SuppressWarnings("unused")
	@OneToOne
	@JoinColumn
	private MDHCPMgt parent;
	
	public MDHCPCfg(MDHCPMgt dev) {
		parent = dev;
	}
	public MDHCPCfg() {
	}

	/**
	 * Column arcs start at 2. No field in this class maps arc 1.
	 */
	@SNMP(oid = "2", desc = "swDHCPServerCfgStatus")
	private Integer CfgStatus;

	/**
	 * The four address-style fields (low, high, mask and gateway) set valueType 2. CfgDNS at arc 7
	 * sets no valueType, even though it is also a String.
	 */
	@SNMP(oid = "3", desc = "swDHCPServerCfgLowIPAddr", valueType = 2)
	private String CfgLowIPAddr;

	@SNMP(oid = "4", desc = "swDHCPServerCfgHighIPAddr", valueType = 2)
	private String CfgHighIPAddr;

	@SNMP(oid = "5", desc = "swDHCPServerCfgSubMask", valueType = 2)
	private String CfgSubMask;

	@SNMP(oid = "6", desc = "swDHCPServerCfgGateway", valueType = 2)
	private String CfgGateway;

	@SNMP(oid = "7", desc = "swDHCPServerCfgDNS")
	private String CfgDNS;
	
	@SNMP(oid = "8", desc = "swDHCPServerCfgLeaseTime")
	private Integer CfgLeaseTime;
	

    // The configuration table has a single row, always at index 1
    public void inheritSnmpIndexFromParent() {
        // The index stays "1" even when the parent MDHCPMgt was built with a prefix index.
        this.setSnmpIndex("1");
    }
	
	

	public MDHCPMgt getParent() {
		return parent;
	}

	public void setParent(MDHCPMgt parent) {
		this.parent = parent;
	}

	public Integer getCfgStatus() {
		return CfgStatus;
	}

	public void setCfgStatus(Integer cfgStatus) {
		CfgStatus = cfgStatus;
	}

	public String getCfgLowIPAddr() {
		return CfgLowIPAddr;
	}

	public void setCfgLowIPAddr(String cfgLowIPAddr) {
		CfgLowIPAddr = cfgLowIPAddr;
	}

	public String getCfgHighIPAddr() {
		return CfgHighIPAddr;
	}

	public void setCfgHighIPAddr(String cfgHighIPAddr) {
		CfgHighIPAddr = cfgHighIPAddr;
	}

	public String getCfgSubMask() {
		return CfgSubMask;
	}

	public void setCfgSubMask(String cfgSubMask) {
		CfgSubMask = cfgSubMask;
	}

	public String getCfgGateway() {
		return CfgGateway;
	}

	public void setCfgGateway(String cfgGateway) {
		CfgGateway = cfgGateway;
	}

	public String getCfgDNS() {
		return CfgDNS;
	}

	public void setCfgDNS(String cfgDNS) {
		CfgDNS = cfgDNS;
	}

	public Integer getCfgLeaseTime() {
		return CfgLeaseTime;
	}

	public void setCfgLeaseTime(Integer cfgLeaseTime) {
		CfgLeaseTime = cfgLeaseTime;
	}
}
