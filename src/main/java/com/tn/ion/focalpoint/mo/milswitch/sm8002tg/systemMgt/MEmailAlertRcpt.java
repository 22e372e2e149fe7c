/*
 * Maps the syslog email alert recipient entry to an entity holding an index and an address, owned
 * many-to-one by MSyslogMgt. Every instance resolves to SNMP index "1", whatever its
 * EmailAlertRcptIndex value.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity

@SNMP(oid = "1.3.6.1.4.1.835.2.10.1.4.9.1", oidType = 1, desc = "switchSyslogEmailAlertRcptEntry")
public class MEmailAlertRcpt extends MObject{
	private static final Log log = LogFactory.getLog(MEmailAlertRcpt.class);
	@ManyToOne
	private MSyslogMgt parent;
	

    // Always addressed at index 1
    public void inheritSnmpIndexFromParent() {
        // The fixed index ignores both the parent's index and EmailAlertRcptIndex.
        this.setSnmpIndex("1");
    }

	
	public MEmailAlertRcpt(MSyslogMgt dev) {
		parent = dev;
	}
	public MEmailAlertRcpt() {
	}
	
	public MSyslogMgt getParent() {
		return parent;
	}

	public void setParent(MSyslogMgt parent) {
		this.parent = parent;
	}
	
	/**
	 * The index can only be read. Only the email address has a setter.
	 */
	@SNMP(oid = "1", desc = "swSyslogEmailAlertRcptIndex")
	private Integer EmailAlertRcptIndex;
	
	@SNMP(oid = "2", desc = "swSyslogEmailAlertRcptEmailAddr")
	private String EmailAlertRcptEmailAddr;
	
	
	public Integer getEmailAlertRcptIndex() {
		return EmailAlertRcptIndex;
	}
	
	public String getEmailAlertRcptEmailAddr() {
		return EmailAlertRcptEmailAddr;
	}
	
	public void setEmailAlertRcptEmailAddr(String param) {
		this.EmailAlertRcptEmailAddr = param;
	}
	
	
}
