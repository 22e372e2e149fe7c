/*
 * Represents one port under a PSfbrmInfo, stored as a JPA entity and discovered over SNMP together
 * with its one-to-one child tables. The PORT_TYPE constants are the port numbers that
 * PSfbrmInfo.getPort resolves to snmp indexes. Most child tables carry @AutoDiscover. The
 * exceptions are l2cp, detail2 and detail3, which onStartDiscover requests by name only for
 * certain form factors read from the parent's systemInfo.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *<p>
 * this is the array member managed object of sfbrmPort
 *<p>
 */

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", oidType = 1, desc="sfbrm100PortTable")
public class PSfbrmPort extends MObject {
	private static final Log log = LogFactory.getLog(PSfbrmPort.class);
	@ManyToOne
	@JoinColumn
	private PSfbrmInfo parent;

	/**
	 * port type definition
	 */
	public static final int PORT_TYPE_LOCAL_PORT1 = 1;
	public static final int PORT_TYPE_LOCAL_PORT2 = 2;
	public static final int PORT_TYPE_LOCAL_PORT3 = 3;
	/**
	 * Types 4 to 12 come in three groups of three. PSfbrmInfo.getPort maps group g, port p to the
	 * snmp index "g.p", so 11 becomes "3.2".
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
	 * The argument becomes the owning PSfbrmInfo. onStartDiscover reads its systemInfo, so the
	 * parent must be set before discovery.
	 */
	public PSfbrmPort(PSfbrmInfo devCmefg100) {
		this.parent = devCmefg100;
	}

	public PSfbrmPort() {
	}

	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}

	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}

	@Override
	public boolean onStartDiscover() {
		// Discovery is refused before super.onStartDiscover runs if the port lacks an index, a
		// parent, the parent's systemInfo or a form factor.
		if (this.getSnmpIndex() == null || parent == null
				|| parent.getSystemInfo() == null
				|| parent.getSystemInfo().getFormFactorPort() == null)
			return false;
		boolean result = super.onStartDiscover();
		int ff = parent.getSystemInfo().getFormFactorPort();
		// some form factors carry extra tables that are discovered on demand
		if (ff == 5) {
			boolean result4 = this.autoDiscoverField("l2cp");
			return result || result4;
		} else if (ff == 7
				|| ff == 8
				|| ff == 9) {
			// Each autoDiscoverField result is stored before the results are ORed, so every call
			// runs even when an earlier one returned true. The method returns true if any of them
			// did. With form factor 7, all three extra tables are requested.
			boolean result4 = this.autoDiscoverField("l2cp");
			boolean result5 = this.autoDiscoverField("detail2");
			boolean result6 = this.autoDiscoverField("detail3");
			return result || result4 || result5 || result6;
		}
		// Other form factors, such as 6, request no extra tables and return only the base result.
		return result;
	}

	/**
	 * Each mappedBy = "parent" side is owned by the child's parent field, and CascadeType.ALL
	 * carries persistence operations from this port to the child.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortState state;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortSummary summary;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortDetail detail;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortDmi dmi;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortOam oam;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortOamStats oamStats;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortEtherStats etherStats;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortOam2 oam2;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmPortOamStats2 oamStats2;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	private PSfbrmPortL2CpEntry l2cp;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	private PSfbrmPortDetail2 detail2;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	private PSfbrmPortDetail3 detail3;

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
		return this.oam2;
	}

	public PSfbrmPortOamStats2 getportOamStats2() {
		return this.oamStats2;
	}
	
	public PSfbrmPortL2CpEntry getL2Cp(){
		return this.l2cp;
	}

}
