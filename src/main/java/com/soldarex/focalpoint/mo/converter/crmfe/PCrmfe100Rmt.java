package com.soldarex.focalpoint.mo.converter.crmfe;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.JTimeTicks;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Remote-side crmfe100 columns (oids 25 to 38) in their own entity on the same table oid;
 * MCrmfe100 uses ConfigMode here to decide hardware mode.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType = 1, desc = "crmfe100Table")
public class PCrmfe100Rmt extends MObject {
	private static final Log log = LogFactory
			.getLog(PCrmfe100Rmt.class);

	/**
	 * This side owns the one-to-one join column referenced by MCrmfe100.crmfe100rmt through
	 * mappedBy "parent".
	 */
	@OneToOne
	@JoinColumn
	private MCrmfe100 parent;

	@SNMP(oid = "25", desc = "crmfe100RmtTPLink")
	private Integer TPLink;

	@SNMP(oid = "26", desc = "crmfe100RmtFiberLink")
	private Integer FiberLink;

	@SNMP(oid = "27", desc = "crmfe100RmtFault")
	private Integer Fault;

	@SNMP(oid = "28", desc = "crmfe100RmtAutonegot")
	private Integer Autonegot;

	@SNMP(oid = "29", desc = "crmfe100RmtPause")
	private Integer Pause;

	@SNMP(oid = "30", desc = "crmfe100RmtLinkPassthrough")
	private Integer LinkPassthrough;

	@SNMP(oid = "31", desc = "crmfe100RmtAutoCross")
	private Integer AutoCross;

	@SNMP(oid = "32", desc = "crmfe100RmtTPActivity")
	private Integer TPActivity;

	@SNMP(oid = "33", desc = "crmfe100RmtFiberActivity")
	private Integer FiberActivity;

	@SNMP(oid = "34", desc = "crmfe100RmtConfigMode")
	private Integer ConfigMode;

	@SNMP(oid = "35", desc = "crmfe100RmtFarEndFault")
	private Integer FarEndFault;

	@SNMP(oid = "36", desc = "crmfe100RmtLoopback")
	private Integer Loopback;

	@SNMP(oid = "37", desc = "crmfe100RmtNetworkMode")
	private Integer NetworkMode;

	/**
	 * Remote uptime, embedded and using set type 2 like the card's own uptime column.
	 */
	@SNMP(oid = "38", desc = "crmfe100RmtUpTime", setType = 2)
	@Embedded
	private JTimeTicks Uptime;

	/**
	 * Instantiates a new crmfe100.
	 */
	public PCrmfe100Rmt() {
	}

	/**
	 * Instantiates a new crmfe100.
	 * 
	 * @param crmfe100
	 *            the crmfe100
	 */
	public PCrmfe100Rmt(MCrmfe100 crmfe100) {
		this.parent = crmfe100;
	}

	@Override
	public MCrmfe100 getParent() {
		return parent;
	}

	public void setParent(MCrmfe100 crmfe100) {
		parent = crmfe100;
	}

	/**
	 * Reset uptime.
	 * 
	 * @return true, if successful
	 */
	public boolean resetUptime() {
		// Sets the local value to zero before the send so that zero is what gets sent. Unlike the
		// named sends in PCrmfe100Advance, this call takes no field name. Throws if Uptime was
		// never loaded.
		Uptime.setValue(0l);
		sendSnmpSetManually();
		return true;
	}

	/**
	 * Gets the tP link.
	 * 
	 * @return the tP link
	 */
	public Integer getTPLink() {
		return TPLink;
	}

	/**
	 * Sets the tP link.
	 * 
	 * @param link
	 *            the new tP link
	 */
	public void setTPLink(Integer link) {
		TPLink = link;
	}

	/**
	 * Gets the fiber link.
	 * 
	 * @return the fiber link
	 */
	public Integer getFiberLink() {
		return FiberLink;
	}

	/**
	 * Sets the fiber link.
	 * 
	 * @param fiberLink
	 *            the new fiber link
	 */
	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	/**
	 * Gets the fault.
	 * 
	 * @return the fault
	 */
	public Integer getFault() {
		return Fault;
	}

	/**
	 * Sets the fault.
	 * 
	 * @param fault
	 *            the new fault
	 */
	public void setFault(Integer fault) {
		Fault = fault;
	}

	/**
	 * Gets the autonegot.
	 * 
	 * @return the autonegot
	 */
	public Integer getAutonegot() {
		return Autonegot;
	}

	/**
	 * Sets the autonegot.
	 * 
	 * @param autonegot
	 *            the new autonegot
	 */
	public void setAutonegot(Integer autonegot) {
		Autonegot = autonegot;
	}

	/**
	 * Gets the pause.
	 * 
	 * @return the pause
	 */
	public Integer getPause() {
		return Pause;
	}

	/**
	 * Sets the pause.
	 * 
	 * @param pause
	 *            the new pause
	 */
	public void setPause(Integer pause) {
		Pause = pause;
	}

	/**
	 * Gets the link passthrough.
	 * 
	 * @return the link passthrough
	 */
	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	/**
	 * Sets the link passthrough.
	 * 
	 * @param linkPassthrough
	 *            the new link passthrough
	 */
	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	/**
	 * Gets the auto cross.
	 * 
	 * @return the auto cross
	 */
	public Integer getAutoCross() {
		return AutoCross;
	}

	/**
	 * Sets the auto cross.
	 * 
	 * @param autoCross
	 *            the new auto cross
	 */
	public void setAutoCross(Integer autoCross) {
		AutoCross = autoCross;
	}

	/**
	 * Gets the tP activity.
	 * 
	 * @return the tP activity
	 */
	public Integer getTPActivity() {
		return TPActivity;
	}

	/**
	 * Sets the tP activity.
	 * 
	 * @param activity
	 *            the new tP activity
	 */
	public void setTPActivity(Integer activity) {
		TPActivity = activity;
	}

	/**
	 * Gets the fiber activity.
	 * 
	 * @return the fiber activity
	 */
	public Integer getFiberActivity() {
		return FiberActivity;
	}

	/**
	 * Sets the fiber activity.
	 * 
	 * @param fiberActivity
	 *            the new fiber activity
	 */
	public void setFiberActivity(Integer fiberActivity) {
		FiberActivity = fiberActivity;
	}

	/**
	 * Gets the config mode.
	 * 
	 * @return the config mode
	 */
	public Integer getConfigMode() {
		return ConfigMode;
	}

	/**
	 * Sets the config mode.
	 * 
	 * @param configMode
	 *            the new config mode
	 */
	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}

	/**
	 * Gets the far end fault.
	 * 
	 * @return the far end fault
	 */
	public Integer getFarEndFault() {
		return FarEndFault;
	}

	/**
	 * Sets the far end fault.
	 * 
	 * @param farEndFault
	 *            the new far end fault
	 */
	public void setFarEndFault(Integer farEndFault) {
		FarEndFault = farEndFault;
	}

	/**
	 * Gets the loopback.
	 * 
	 * @return the loopback
	 */
	public Integer getLoopback() {
		return Loopback;
	}

	/**
	 * Sets the loopback.
	 * 
	 * @param loopback
	 *            the new loopback
	 */
	public void setLoopback(Integer loopback) {
		Loopback = loopback;
	}

	/**
	 * Gets the network mode.
	 * 
	 * @return the network mode
	 */
	public Integer getNetworkMode() {
		return NetworkMode;
	}

	/**
	 * Sets the network mode.
	 * 
	 * @param networkMode
	 *            the new network mode
	 */
	public void setNetworkMode(Integer networkMode) {
		NetworkMode = networkMode;
	}

	/**
	 * Gets the uptime.
	 * 
	 * @return the uptime
	 */
	public String getUptime() {
		// Throws NullPointerException when the remote uptime has not been loaded.
		return Uptime.toString();
	}
}
