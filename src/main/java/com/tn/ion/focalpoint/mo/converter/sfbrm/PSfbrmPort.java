/*
 * Represents one row of the SNMP port table as a persistent entity owned by a PSfbrmInfo, and
 * groups the per-port state, statistics, DMI and OAM children under it. Nine of the children are
 * annotated for automatic discovery. The L2CP entry and the second and third detail blocks are
 * requested in onStartDiscover only for the form factors that use them. That choice reads the form
 * factor from the parent's systemInfo, so a port cannot start discovery until its parent and that
 * value are in place. The integer constants are the port type numbers that PSfbrmInfo.getPort
 * resolves to SNMP indexes.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", desc = "sfbrm100PortTable", oidType = 1)
public class PSfbrmPort extends MObject {

	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(PSfbrmPort.class);

	/**
	 * Types 1 to 3 are local ports, which PSfbrmInfo.getPort finds through the leading digit of a
	 * port's SNMP index.
	 */
	public static final int PORT_TYPE_LOCAL_PORT1 = 1;
	public static final int PORT_TYPE_LOCAL_PORT2 = 2;
	public static final int PORT_TYPE_LOCAL_PORT3 = 3;

	/**
	 * Types 4 to 12 are remote ports, and getPort maps each one to an exact index, from "1.1" for
	 * type 4 to "3.3" for type 12.
	 */
	public static final int PORT_TYPE_REMOTE_PORT1 = 4;
	public static final int PORT_TYPE_REMOTE_PORT2 = 5;
	public static final int PORT_TYPE_REMOTE_PORT3 = 6;

	public static final int PORT_TYPE_REMOTE2_PORT1 = 7;
	public static final int PORT_TYPE_REMOTE2_PORT2 = 8;
	public static final int PORT_TYPE_REMOTE2_PORT3 = 9;

	public static final int PORT_TYPE_REMOTE3_PORT1 = 10;
	public static final int PORT_TYPE_REMOTE3_PORT2 = 11;
	public static final int PORT_TYPE_REMOTE3_PORT3 = 12;
	
	/**
	 * Set by the constructor taking a PSfbrmInfo or by setParent; onStartDiscover returns false
	 * while it is null.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmInfo parent;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortState state;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortSummary summary;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortDetail detail;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortDmi dmi;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortOam oam;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortOamStats oamStats;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortEtherStats etherStats;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortOam2 oam2;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmPortOamStats2 oamStats2;

	/**
	 * This field and the next two lack AutoDiscover. They are filled only through the explicit
	 * requests in onStartDiscover, and only for form factors 5, 7, 8 or 9.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PSfbrmPortL2CpEntry l2cp;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PSfbrmPortDetail2 detail2;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PSfbrmPortDetail3 detail3;

	public PSfbrmPort(PSfbrmInfo parent) {
		super();
		this.parent = parent;
	}

	public PSfbrmPort() {
		super();
	}

	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}

	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}

	/**
	 * Returns false without discovering anything when the index, the parent, its systemInfo or its
	 * form factor is missing. Otherwise the default discovery runs first. Form factor 5 adds only
	 * the L2CP entry, 7, 8 or 9 add L2CP plus detail2 and detail3, and any other value keeps the
	 * default result alone. Each extra request is stored in its own variable before the results
	 * are combined, so every request is made even after an earlier one returned true. The method
	 * returns true if any of them did.
	 */
	@Override
	public boolean onStartDiscover() {
		if (this.getSnmpIndex() == null || parent == null || parent.getSystemInfo() == null
				|| parent.getSystemInfo().getFormFactorPort() == null) {
			return false;
		}

		boolean result = super.onStartDiscover();

		int ff = parent.getSystemInfo().getFormFactorPort(); 
        if (ff == 5) {
        	// this form factor also supports the L2CP entry
        	boolean result4 = autoDiscoverField("l2cp");
            return result || result4;
        } 
        if (ff == 7 || ff == 8 || ff == 9) {
        	// these form factors also support L2CP and the extra port details
        	boolean result4 = autoDiscoverField("l2cp");
        	boolean result5 = autoDiscoverField("detail2");
        	boolean result6 = autoDiscoverField("detail3");
        	return result || result4 || result5 || result6;
        }

		return result;
	}

	public PSfbrmPortState getState() {
		return state;
	}

	public void setState(PSfbrmPortState state) {
		this.state = state;
	}

	public PSfbrmPortSummary getSummary() {
		return summary;
	}

	public void setSummary(PSfbrmPortSummary summary) {
		this.summary = summary;
	}

	public PSfbrmPortDetail getDetail() {
		return detail;
	}

	public void setDetail(PSfbrmPortDetail detail) {
		this.detail = detail;
	}
	
	public PSfbrmPortDetail2 getDetail2() {
		return detail2;
	}

	public void setDetail2(PSfbrmPortDetail2 detail2) {
		this.detail2 = detail2;
	}
	
	public PSfbrmPortDetail3 getDetail3() {
		return detail3;
	}

	public void setDetail3(PSfbrmPortDetail3 detail3) {
		this.detail3 = detail3;
	}

	public PSfbrmPortDmi getDmi() {
		return dmi;
	}

	public void setDmi(PSfbrmPortDmi dmi) {
		this.dmi = dmi;
	}
	
	/**
	 * These getters for the Ethernet and OAM statistics children have no matching setters in this
	 * class.
	 */
	public PSfbrmPortEtherStats getportEtherStats() {
		return etherStats;
	}
	
	public PSfbrmPortOam getportOam() {
		return oam;
	}
	
	public PSfbrmPortOamStats getportOamStats() {
		return oamStats;
	}
	
	public PSfbrmPortOam2 getportOam2() {
		return oam2;
	}
	
	public PSfbrmPortOamStats2 getportOamStats2() {
		return oamStats2;
	}
	public PSfbrmPortL2CpEntry getL2Cp() {
		return l2cp;
	}
}
