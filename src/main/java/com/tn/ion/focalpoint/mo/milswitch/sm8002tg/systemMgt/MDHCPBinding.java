/*
 * Maps one row of the DHCP server IP-binding table to an entity holding a port number and an
 * address, linked many-to-one to MDHCPMgt. MDHCPMgt asks for as many of these rows as the device
 * reports ports whenever the counts differ.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity

@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.3.3.1", oidType = 1, desc = "switchDHCPServerIPBindingEntry")
public class MDHCPBinding extends MObject {
	private static final Log log = LogFactory.getLog(MDHCPBinding.class);
	@SuppressWarnings("unused")
	@ManyToOne
	@JoinColumn
	private MDHCPMgt parent;
	
	public MDHCPBinding(MDHCPMgt dev) {
		parent = dev;
	}
	public MDHCPBinding() {
	}
	
	public MDHCPMgt getParent() {
		return parent;
	}

	public void setParent(MDHCPMgt parent) {
		this.parent = parent;
	}
	
	/**
	 * Field OIDs here are single column arcs. The full entry OID is set on the class, unlike
	 * MXRingMgt's full per-field OIDs.
	 */
	@SNMP(oid = "1", desc = "swDHCPServerIPBindingPortNum")
	private Integer IPBindingPortNum;

	@SNMP(oid = "2", desc = "swDHCPServerIPBindingAddr", valueType = 2)
	private String IPBindingAddr;

	
	/**
	 * The port number has a getter but no setter. Only the address can be changed from code.
	 */
	public Integer getIPBindingPortNum() {
		return IPBindingPortNum;
	}

	public String getIPBindingAddr() {
		return IPBindingAddr;
	}

	public void setIPBindingAddr(String addr) {
		IPBindingAddr = addr;
	}
}
