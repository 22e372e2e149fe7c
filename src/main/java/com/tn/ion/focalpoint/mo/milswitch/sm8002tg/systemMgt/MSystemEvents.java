/*
 * Holds the switch's syslog settings for four system events: cold start, warm start,
 * authentication failure and XRing topology change. Many of these rows can belong to one
 * MSyslogMgt, which lists them in its systemEvents collection and schedules a new one each time
 * discovery starts. Fields use single-arc oids 2 to 5, while the class annotation carries the full
 * oid. Unlike MSysInfo, this class sets no fixed SNMP index.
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
@SNMP(oid="1.3.6.1.4.1.835.2.10.1.4.10.1", oidType=1, desc="switchSyslogSystemEventsEntry")
public class MSystemEvents extends MObject{
	private static final Log log = LogFactory.getLog(MSystemEvents.class);

	/**
	 * Owning side of the many-to-one link; MSyslogMgt's systemEvents collection is mapped by this
	 * field.
	 */
	@ManyToOne
	@JoinColumn
	private MSyslogMgt parent;
	
	public MSystemEvents(MSyslogMgt dev) {
		this.parent=dev;
	}
	
	public MSystemEvents() {}
	
	@Override
	public MSyslogMgt getParent() {
		return parent;
	}

	public void setParent(MSyslogMgt parent) {
		this.parent = parent;
	}
	
	/**
	 * Each event setting is an Integer that stays null until its setter runs.
	 */
	@SNMP(oid="2", desc="swSyslogDeviceColdStartEvent")
	private Integer ColdStartEvent = null;
	
	public Integer getColdStartEvent() {
		return ColdStartEvent;
	}

	public void setColdStartEvent(Integer coldStartEvent) {
		ColdStartEvent = coldStartEvent;
	}
	
	@SNMP(oid="3", desc="swSyslogDeviceWarmStartEvent")
	private Integer WarmStartEvent = null;
	
	public Integer getWarmStartEvent() {
		return WarmStartEvent;
	}

	public void setWarmStartEvent(Integer warmStartEvent) {
		WarmStartEvent = warmStartEvent;
	}
	
	@SNMP(oid="4", desc="swSyslogAuthenticationFailureEvent")
	private Integer AuthenticationFailureEvent = null;

	public Integer getAuthenticationFailureEvent() {
		return AuthenticationFailureEvent;
	}

	public void setAuthenticationFailureEvent(Integer authenticationFailureEvent) {
		AuthenticationFailureEvent = authenticationFailureEvent;
	}
	
	@SNMP(oid="5", desc="swSyslogXRingTopologyChangeEvent")
	private Integer XRingTopologyChangeEvent = null;

	public Integer getXRingTopologyChangeEvent() {
		return XRingTopologyChangeEvent;
	}

	public void setXRingTopologyChangeEvent(Integer xRingTopologyChangeEvent) {
		XRingTopologyChangeEvent = xRingTopologyChangeEvent;
	}
	
}
