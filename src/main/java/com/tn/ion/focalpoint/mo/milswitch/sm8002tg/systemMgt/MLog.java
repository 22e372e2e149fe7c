/*
 * Maps one syslog log entry to an entity holding an index and a description. The class is marked
 * SNMPGETNEXT and the entity is owned many-to-one by MSyslogMgt. Both values have setters, unlike
 * the read-only index in MEmailAlertRcpt.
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
@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.4.12.1", oidType = 1, desc = "switchSyslogLogEntry")
public class MLog extends MObject{
	private static final Log log = LogFactory.getLog(MLog.class);
	@ManyToOne
	@JoinColumn
	private MSyslogMgt parent;
	
	public MLog(MSyslogMgt dev) {
		parent = dev;
	}
	public MLog() {
	}
	
	

    public MSyslogMgt getParent() {
		return parent;
	}

	public void setParent(MSyslogMgt parent) {
		this.parent = parent;
	}

	/**
	 * The boxed Integer stays null until filled, so callers of getLogIndex must handle null.
	 */
	@SNMP(oid = "1", desc = "swSyslogLogIndex")
	private Integer LogIndex;
	
	@SNMP(oid = "2", desc = "swSyslogLogDescription")
	private String LogDescription;

	public Integer getLogIndex() {
		return LogIndex;
	}
	
	public void setLogIndex(Integer logIndex) {
		LogIndex = logIndex;
	}
	
	public String getLogDescription() {
		return LogDescription;
	}
	
	public void setLogDescription(String logDescription) {
		LogDescription = logDescription;
	}
}
