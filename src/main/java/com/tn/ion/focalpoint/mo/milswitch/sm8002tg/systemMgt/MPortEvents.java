/*
 * Maps one row of the per-port syslog event table to an entity holding a port number and two
 * Integer event settings. The class is marked SNMPGETNEXT and the entity is owned many-to-one by
 * MSyslogMgt.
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
@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.4.11.1", oidType = 1, desc = "switchSyslogPortEventsEntry")
public class MPortEvents extends MObject{
	private static final Log log = LogFactory.getLog(MPortEvents.class);
	@ManyToOne
	@JoinColumn
	private MSyslogMgt parent;
	
	public MPortEvents(MSyslogMgt dev) {
		parent = dev;
	}
	public MPortEvents() {
	}
	
	public MSyslogMgt getParent() {
		return parent;
	}

	public void setParent(MSyslogMgt parent) {
		this.parent = parent;
	}
	
	/**
	 * The port number has no setter, so it can only be read from code.
	 */
	@SNMP(oid = "1", desc = "swSyslogPortNumber")
	private Integer PortNumber;
	
	/**
	 * The log and SMTP settings at arcs 2 and 3 each have a setter that stores the value without
	 * any check.
	 */
	@SNMP(oid = "2", desc = "swSyslogPortEventLog")
	private Integer PortEventLog;
	
	@SNMP(oid = "3", desc = "swSyslogPortEventSMTP")
	private Integer PortEventSMTP;

	public Integer getPortNumber() {
		return PortNumber;
	}
	
	
	public Integer getPortEventLog() {
		return PortEventLog;
	}
	
	public void setPortEventLog(Integer param) {
		this.PortEventLog = param;
	}
	
	public Integer getPortEventSMTP() {
		return PortEventSMTP;
	}
	
	public void setPortEventSMTP(Integer param) {
		this.PortEventSMTP = param;
	}
	
}
