/*
 * Holds one card's SNTP client settings as a JPA entity linked one-to-one to the card. It covers
 * client status, the daylight-saving flag, period start, end and offset, the UTC timezone and the
 * device timer. Each field carries its SNMP column number, 1 to 7, under the entry OID on the
 * class. The accessors only copy values, with no checks.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.11.1.1",oidType=1,desc="sntpClientMgmtEntry")
public class MDevSysSntp extends MObject {
	
	private static final Log log=LogFactory.getLog(MDevSysSntp.class);

	@OneToOne
    @JoinColumn
	private IonMMCard parent;

	/**
	 * Fields keep capitalized names, so the setters assign them without this; the period bounds
	 * and device timer are Strings, while the flag, timezone and offset are Integers that stay
	 * null until set.
	 */
	@SNMP(oid="1",desc="sntpClientStatus")
	private Integer ClientStatus;
	@SNMP(oid="2",desc="sntpDaylightSavingTime")
	private Integer  DaylightSavingTime;
	@SNMP(oid="3",desc="sntpUTCTimezone")
	private Integer UTCTimezone;
	@SNMP(oid="4",desc="sntpDeviceTimer")
	private String DeviceTimer;
	@SNMP(oid="5",desc="sntpDaylightSavingPeriodStart")
	private String DaylightSavingPeriodStart;
	@SNMP(oid="6",desc="sntpDaylightSavingPeriodEnd")
	private String DaylightSavingPeriodEnd;
	@SNMP(oid="7",desc="sntpDaylightSavingOffset")
	private Integer DaylightSavingOffset;
	
	
     /**
      * No-argument constructor for JPA; parent stays null until setParent is called.
      */
     public MDevSysSntp(){}
	
	 /**
	  * Unlike the SNMP management and SSH entries, only an IonMMCard constructor exists here, so
	  * other card types must be passed as IonMMCard.
	  */
	 public MDevSysSntp(IonMMCard parent){
        this.parent=parent;
	 }
  
     @Override
     public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getClientStatus() {
		return ClientStatus;
	}

	public void setClientStatus(Integer clientStatus) {
		ClientStatus = clientStatus;
	}

	public Integer getDaylightSavingTime() {
		return DaylightSavingTime;
	}

	public void setDaylightSavingTime(Integer daylightSavingTime) {
		DaylightSavingTime = daylightSavingTime;
	}

	public Integer getUTCTimezone() {
		return UTCTimezone;
	}

	/**
	 * The parameter name drops the UTC prefix but still sets UTCTimezone.
	 */
	public void setUTCTimezone(Integer timezone) {
		UTCTimezone = timezone;
	}

	public String getDeviceTimer() {
		return DeviceTimer;
	}

	public void setDeviceTimer(String deviceTimer) {
		DeviceTimer = deviceTimer;
	}

	public String getDaylightSavingPeriodStart() {
		return DaylightSavingPeriodStart;
	}

	public void setDaylightSavingPeriodStart(String daylightSavingPeriodStart) {
		DaylightSavingPeriodStart = daylightSavingPeriodStart;
	}

	public String getDaylightSavingPeriodEnd() {
		return DaylightSavingPeriodEnd;
	}

	public void setDaylightSavingPeriodEnd(String daylightSavingPeriodEnd) {
		DaylightSavingPeriodEnd = daylightSavingPeriodEnd;
	}

	public Integer getDaylightSavingOffset() {
		return DaylightSavingOffset;
	}

	public void setDaylightSavingOffset(Integer daylightSavingOffset) {
		DaylightSavingOffset = daylightSavingOffset;
	}
	
	
}
