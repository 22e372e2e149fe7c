/*
 * Maps one row of the DHCP server client table to an entity: address, ID, type and status strings
 * plus an Integer lease at arcs 2 to 6. Unlike the binding and configuration rows, the class is
 * marked SNMPGETNEXT. Every field is read-only from code. MDHCPMgt.onStartDiscover schedules a
 * fresh instance with itself as parent on each call.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.3.2.1", oidType = 1, desc = "switchDHCPServerClientInfoEntry")
public class MDHCPClient extends MObject {
	private static final Log log = LogFactory.getLog(MDHCPClient.class);

	/**
	 * MDHCPMgt.dhcpClients is mapped by the name "parent". Renaming this field breaks that inverse
	 * mapping.
	 */
	@ManyToOne
	@JoinColumn
	private MDHCPMgt parent;
	
	public MDHCPClient(MDHCPMgt dev) {
		parent = dev;
	}
	public MDHCPClient() {
	}

	public MDHCPMgt getParent() {
		return parent;
	}

	public void setParent(MDHCPMgt parent) {
		this.parent = parent;
	}

	/**
	 * Arc 1 has no field here. The columns used begin at 2.
	 */
	@SNMP(oid = "2", desc = "swDHCPServerClientInfoIPAddr")
	private String ClientInfoIPAddr;

	@SNMP(oid = "3", desc = "swDHCPServerClientInfoID")
	private String ClientInfoID;

	@SNMP(oid = "4", desc = "swDHCPServerClientInfoType")
	private String ClientInfoType;

	@SNMP(oid = "5", desc = "swDHCPServerClientInfoStatus")
	private String ClientInfoStatus;

	@SNMP(oid = "6", desc = "swDHCPServerClientInfoLease")
	private Integer ClientInfoLease;

	public String getClientInfoIPAddr() {
		return ClientInfoIPAddr;
	}
	

	public String getClientInfoID() {
		return ClientInfoID;
	}

	public String getClientInfoType() {
		return ClientInfoType;
	}

	public String getClientInfoStatus() {
		return ClientInfoStatus;
	}

	public Integer getClientInfoLease() {
		return ClientInfoLease;
	}
	
	
}
