/*
 * Holds one switch's IP settings: DHCP status, address, subnet mask, gateway and two DNS servers.
 * Each setting is tied to a single-arc SNMP oid, while the class annotation carries the entry's
 * full oid. The entry hangs off an MSwitchIPCfg through a one-to-one link owned here. It always
 * takes index "1" instead of deriving one from that parent, and every value is null until a setter
 * fills it.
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
@SNMP(oid="1.3.6.1.4.1.835.2.10.1.2.1.1", oidType=1, desc="switchIpCfgEntry")
public class MSwitchIPCfgEntry extends MObject{
	private static final Log log = LogFactory.getLog(MSwitchIPCfgEntry.class);

	@OneToOne
	@JoinColumn
	private MSwitchIPCfg parent;
	
	public MSwitchIPCfgEntry(MSwitchIPCfg dev) {
		this.parent=dev;
	}
	
	public MSwitchIPCfgEntry() {}

	/**
	 * Fixes the SNMP index at "1" whatever the parent is, so the parent's own index plays no part
	 * in addressing this entry.
	 */
	@Override
	public void inheritSnmpIndexFromParent(){
		this.setSnmpIndex("1");
	}
	
	@Override
	public MSwitchIPCfg getParent() {
		return parent;
	}

	public void setParent(MSwitchIPCfg parent) {
		this.parent = parent;
	}  
 	
	/**
	 * An Integer rather than a string like the address fields below, and, unlike them, it carries
	 * no valueType.
	 */
	@SNMP(oid="2", desc="swIpCfgDHCPStatus")
	private Integer IpCfgDHCPStatus = null;
	
	public Integer getIpCfgDHCPStatus() {
		return IpCfgDHCPStatus;
	}

	public void setIpCfgDHCPStatus(Integer ipCfgDHCPStatus) {
		IpCfgDHCPStatus = ipCfgDHCPStatus;
	}
	
	@SNMP(oid="3", desc="swIpCfgAddress", valueType=2)
	private String SwIpCfgAddress = null;
	
	public String getSwIpCfgAddress() {
		return SwIpCfgAddress;
	}

	public void setSwIpCfgAddress(String SwIpCfgAddress) {
		this.SwIpCfgAddress = SwIpCfgAddress;
	}
	
	@SNMP(oid="4", desc="swIpCfgSubMask", valueType=2)
	private String IpCfgSubMask = null;
	
	public String getIpCfgSubMask() {
		return IpCfgSubMask;
	}

	public void setIpCfgSubMask(String ipCfgSubMask) {
		IpCfgSubMask = ipCfgSubMask;
	}
	
	@SNMP(oid="5", desc="swIpCfgGateway", valueType=2)
	private String IpCfgGateway = null;
	
	public String getIpCfgGateway() {
		return IpCfgGateway;
	}

	public void setIpCfgGateway(String ipCfgGateway) {
		IpCfgGateway = ipCfgGateway;
	}
	
	@SNMP(oid="6", desc="swIpCfgDNS1", valueType=2)
	private String IpCfgDNS1 = null;
	
	public String getIpCfgDNS1() {
		return IpCfgDNS1;
	}

	public void setIpCfgDNS1(String ipCfgDNS1) {
		IpCfgDNS1 = ipCfgDNS1;
	}
	
	@SNMP(oid="7", desc="swIpCfgDNS2", valueType=2)
	private String IpCfgDNS2 = null;

	public String getIpCfgDNS2() {
		return IpCfgDNS2;
	}

	public void setIpCfgDNS2(String ipCfgDNS2) {
		IpCfgDNS2 = ipCfgDNS2;
	}

	
}
