/*
 * Models the switch's syslog and email-alert settings for an MSystemMgt, along with four child
 * collections: email alert recipients, system events, port events and log objects. When discovery
 * starts, it brings the recipients to six and then schedules discovery of a fresh system-events,
 * port-events and log object, each built with this object as parent. The scalar settings are SNMP
 * fields with full OIDs and stay null until set. onPreSnmpGetFinished answers true only for round
 * 0.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSyslogMgt extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MSyslogMgt.class);

	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	
	public MSyslogMgt(MSystemMgt dev) {
		this.parent=dev;
	}
	
	public MSyslogMgt() {}
	
	/**
	 * Runs the inherited start-of-discovery step first and then builds out the children. It
	 * returns true whatever the inherited call returned.
	 */
	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");
		super.onStartDiscover();

		// Fires on any count other than six: an empty collection (size 0) or one holding 7 both
		// call disOneToManyChildren with 6, while exactly six skips it.
		if (this.emailAlertRcpt.size()!=6) {
			this.disOneToManyChildren(MEmailAlertRcpt.class, 6);
		}
		
		// system events
		new MSystemEvents(this).scheduleDiscovery(Discovering);
		
		// port events
		new MPortEvents(this).scheduleDiscovery(Discovering);
		
		// log
		new MLog(this).scheduleDiscovery(Discovering);

		// Three new child objects have now been created and scheduled with the inherited
		// Discovering value, each holding this object as parent. Every discovery start builds new
		// ones.
		log.debug("Exit discover");
		return true;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Returns true for round 0 and false for any other round; round 1, for example, yields
		// false.
		if (round!=0) return false;
		
		return true;
	}
	
	@Override
	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}
	
	/**
	 * Owned by MEmailAlertRcpt's parent field, and cascade ALL reaches each recipient. The
	 * ArrayList start value keeps size() usable in onStartDiscover on a new object.
	 */
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MEmailAlertRcpt> emailAlertRcpt = new ArrayList<MEmailAlertRcpt>();

	public Collection<MEmailAlertRcpt> getEmailAlertRcpt() {
		return emailAlertRcpt;
	}

	public void setEmailAlertRcpt(Collection<MEmailAlertRcpt> emailAlertRcpt) {
		this.emailAlertRcpt = emailAlertRcpt;
	}
	
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MSystemEvents> systemEvents = new ArrayList<MSystemEvents>();

	public Collection<MSystemEvents> getSystemEvents() {
		return systemEvents;
	}

	public void setSystemEvents(Collection<MSystemEvents> systemEvents) {
		this.systemEvents = systemEvents;
	}
	
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MPortEvents> portEvents = new ArrayList<MPortEvents>();

	public Collection<MPortEvents> getPortEvents() {
		return portEvents;
	}

	public void setPortEvents(Collection<MPortEvents> portEvents) {
		this.portEvents = portEvents;
	}
	
	/**
	 * Named logMgmt because the static logger already takes the name log; the accessors still use
	 * getLog and setLog.
	 */
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MLog> logMgmt = new ArrayList<MLog>();

	public Collection<MLog> getLog() {
		return logMgmt;
	}

	/**
	 * Inside this setter, log refers to the collection parameter, not the static logger.
	 */
	public void setLog(Collection<MLog> log) {
		this.logMgmt = log;
	}
	
	/**
	 * Each setting from here on uses a full OID with oidType 1, unlike the single-arc oids inside
	 * the entry classes.
	 */
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.1", oidType=1, desc="swSyslogStatus")
	private Integer SyslogStatus = null;
	
	public Integer getSyslogStatus() {
		return SyslogStatus;
	}

	public void setSyslogStatus(Integer syslogStatus) {
		this.SyslogStatus = syslogStatus;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.2", oidType=1, desc="swSyslogServerAddr", valueType=2)
	private String SyslogServerAddr = null;
	
	public String getSyslogServerAddr() {
		return SyslogServerAddr;
	}

	public void setSyslogServerAddr(String syslogServerAddr) {
		this.SyslogServerAddr = syslogServerAddr;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.3", oidType=1, desc="swSyslogEmailAlertStatus")
	private Integer SyslogEmailAlertStatus = null;
	
	public Integer getSyslogEmailAlertStatus() {
		return SyslogEmailAlertStatus;
	}

	public void setSyslogEmailAlertStatus(Integer syslogEmailAlertStatus) {
		this.SyslogEmailAlertStatus = syslogEmailAlertStatus;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.4", oidType=1, desc="swSyslogEmailAlertAddr", valueType=2)
	private String SyslogEmailAlertAddr = null;

	public String getSyslogEmailAlertAddr() {
		return SyslogEmailAlertAddr;
	}

	public void setSyslogEmailAlertAddr(String syslogEmailAlertAddr) {
		this.SyslogEmailAlertAddr = syslogEmailAlertAddr;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.5", oidType=1, desc="swSyslogEmailAlertSender")
	private String SyslogEmailAlertSender = null;
	
	public String getSyslogEmailAlertSender() {
		return SyslogEmailAlertSender;
	}

	public void setSyslogEmailAlertSender(String syslogEmailAlertSender) {
		this.SyslogEmailAlertSender = syslogEmailAlertSender;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.6", oidType=1, desc="swSyslogEmailAlertAuthentication")
	private Integer SyslogEmailAlertAuthentication = null;

	public Integer getSyslogEmailAlertAuthentication() {
		return SyslogEmailAlertAuthentication;
	}

	public void setSyslogEmailAlertAuthentication(Integer syslogEmailAlertAuthentication) {
		this.SyslogEmailAlertAuthentication = syslogEmailAlertAuthentication;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.7", oidType=1, desc="swSyslogEmailAlertAccount")
	private String SyslogEmailAlertAccount = null;
	
	public String getSyslogEmailAlertAccount() {
		return SyslogEmailAlertAccount;
	}

	public void setSyslogEmailAlertAccount(String syslogEmailAlertAccount) {
		this.SyslogEmailAlertAccount = syslogEmailAlertAccount;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.8", oidType=1, desc="swSyslogEmailAlertPassword")
	private String SyslogEmailAlertPassword = null;

	public String getSyslogEmailAlertPassword() {
		return SyslogEmailAlertPassword;
	}

	public void setSyslogEmailAlertPassword(String syslogEmailAlertPassword) {
		this.SyslogEmailAlertPassword = syslogEmailAlertPassword;
	}
	
	@Override
	public String getDisplayName(){
		return Utils.getResourceString("GUI_SM8002TG_SysEventLog");
	}
	
}
