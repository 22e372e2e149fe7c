/*
 * Holds the IP security settings of a switch as a persisted entity: three Integer status values
 * and ten security IP strings, each field tied by its SNMP annotation to its own full oid. It
 * hangs off an MSwitchSecurityMgt through a one-to-one link and implements ISM8002TG. The ten IP
 * slots are separate fields rather than an array, so callers reach them by number through
 * getIPSecuritySecurityIP and setIPSecuritySecurityIP, which turn a slot from 1 to 10 into the
 * matching field. No method here sends anything to the device; each one only reads or writes
 * fields.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MIPSecurityMgt extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MIPSecurityMgt.class);
	/**
	 * One-to-one link to the owning switch security object; it is filled either by the parent
	 * constructor or by setParent, and returned by the overridden getParent.
	 */
	@OneToOne
	@JoinColumn
	private MSwitchSecurityMgt parent;

	/**
	 * ipSecurity status.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.1", oidType = 1, desc = "ipSecurityStatus")
	private Integer ipSecurityStatus;
	
	/**
	 * IP security HTTP server status.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.2", oidType = 1, desc = "ipSecurityHTTPServerStatus")
	private Integer ipSecurityHTTPServerStatus;
	
	/**
	 * IP security telnet server status.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.3", oidType = 1, desc = "ipSecurityTelnetServerStatus")
	private Integer ipSecurityTelnetServerStatus;
	
	/**
	 * IP security security IP. String type.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.4", oidType = 1, desc = "ipSecuritySecurityIP1", valueType = 2)
	private String ipSecuritySecurityIP1;
	
	/**
	 * Slots 2 to 10 follow the pattern of slot 1: each is a String with valueType 2, and its oid
	 * ends one higher than the slot before, from .5 for slot 2 up to .13 for slot 10.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.5", oidType = 1, desc = "ipSecuritySecurityIP2", valueType = 2)
	private String ipSecuritySecurityIP2;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.6", oidType = 1, desc = "ipSecuritySecurityIP3", valueType = 2)
	private String ipSecuritySecurityIP3;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.7", oidType = 1, desc = "ipSecuritySecurityIP4", valueType = 2)
	private String ipSecuritySecurityIP4;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.8", oidType = 1, desc = "ipSecuritySecurityIP5", valueType = 2)
	private String ipSecuritySecurityIP5;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.9", oidType = 1, desc = "ipSecuritySecurityIP6", valueType = 2)
	private String ipSecuritySecurityIP6;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.10", oidType = 1, desc = "ipSecuritySecurityIP7", valueType = 2)
	private String ipSecuritySecurityIP7;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.11", oidType = 1, desc = "ipSecuritySecurityIP8", valueType = 2)
	private String ipSecuritySecurityIP8;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.12", oidType = 1, desc = "ipSecuritySecurityIP9", valueType = 2)
	private String ipSecuritySecurityIP9;
	
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.3.13", oidType = 1, desc = "ipSecuritySecurityIP10", valueType = 2)
	private String ipSecuritySecurityIP10;

	/**
	 * JPA needs a no-argument constructor for an entity; the parent stays null here until
	 * setParent is called.
	 */
	public MIPSecurityMgt() {
		super();
	}

	public MIPSecurityMgt(MSwitchSecurityMgt parent) {
		super();
		this.parent = parent;
	}
	
	@Override
	public MSwitchSecurityMgt getParent() {
		return parent;
	}

	public void setParent(MSwitchSecurityMgt parent) {
		this.parent = parent;
	}
	
	public Integer getIpSecurityStatus() {
		return ipSecurityStatus;
	}

	public void setIpSecurityStatus(Integer ipSecurityStatus) {
		this.ipSecurityStatus = ipSecurityStatus;
	}

	public Integer getIpSecurityHTTPServerStatus() {
		return ipSecurityHTTPServerStatus;
	}

	public void setIpSecurityHTTPServerStatus(Integer ipSecurityHTTPServerStatus) {
		this.ipSecurityHTTPServerStatus = ipSecurityHTTPServerStatus;
	}

	public Integer getIpSecurityTelnetServerStatus() {
		return ipSecurityTelnetServerStatus;
	}

	public void setIpSecurityTelnetServerStatus(Integer ipSecurityTelnetServerStatus) {
		this.ipSecurityTelnetServerStatus = ipSecurityTelnetServerStatus;
	}

	/**
	 * Maps a 1-based slot number to its field, so 3 returns ipSecuritySecurityIP3. Any index
	 * outside 1 to 10 takes the default branch and returns slot 1, so 0 and 11 both give
	 * ipSecuritySecurityIP1 rather than null or an exception.
	 */
	public String getIPSecuritySecurityIP(int index) {
		String ip = "";
		switch (index) {
		case 1:
			ip = ipSecuritySecurityIP1;
			break;
		case 2:
			ip = ipSecuritySecurityIP2;
			break;
		case 3:
			ip = ipSecuritySecurityIP3;
			break;
		case 4:
			ip = ipSecuritySecurityIP4;
			break;
		case 5:
			ip = ipSecuritySecurityIP5;
			break;
		case 6:
			ip = ipSecuritySecurityIP6;
			break;
		case 7:
			ip = ipSecuritySecurityIP7;
			break;
		case 8:
			ip = ipSecuritySecurityIP8;
			break;
		case 9:
			ip = ipSecuritySecurityIP9;
			break;
		case 10:
			ip = ipSecuritySecurityIP10;
			break;
		default:
			ip = ipSecuritySecurityIP1;
			break;
		}
		return ip;
	}

	/**
	 * Writes slot 1 to 10 only. Any other index, such as 0 or 11, changes nothing and gives no
	 * sign of it, whereas the getter falls back to slot 1.
	 */
	public void setIPSecuritySecurityIP(int index, String securityIP) {
		switch (index) {
		case 1:
			this.ipSecuritySecurityIP1 = securityIP;
			break;
		case 2:
			this.ipSecuritySecurityIP2 = securityIP;
			break;
		case 3:
			this.ipSecuritySecurityIP3 = securityIP;
			break;
		case 4:
			this.ipSecuritySecurityIP4 = securityIP;
			break;
		case 5:
			this.ipSecuritySecurityIP5 = securityIP;
			break;
		case 6:
			this.ipSecuritySecurityIP6 = securityIP;
			break;
		case 7:
			this.ipSecuritySecurityIP7 = securityIP;
			break;
		case 8:
			this.ipSecuritySecurityIP8 = securityIP;
			break;
		case 9:
			this.ipSecuritySecurityIP9 = securityIP;
			break;
		case 10:
			this.ipSecuritySecurityIP10 = securityIP;
			break;
		default:
			break;
		}
	}

	@Override
	public String getDisplayName() {
		// The name comes from Utils.getResourceString with a fixed key, so it is the same for
		// every instance and does not depend on any field.
		return Utils.getResourceString("GUI_SM8002TG_IPSecurity");
	}
}
