/*
 * Holds the eight priority-map values of one VLAN row as persisted columns, each read over SNMP
 * from its own sub-OID under the table OID. Callers can reach a value through its numbered getter
 * and setter, or through getPriMapTbl(int) and setPriMapTbl(int, Integer), which map index 1..8
 * onto the same fields. The row takes its own SNMP index from its parent VLAN through
 * inheritSnmpIndexFromParent, so the parent needs an index before that call has any effect.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgVlanPriority extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlanPriority.class);
	
	/**
	 * One-to-one link to the owning VLAN row; inheritSnmpIndexFromParent reads its index from
	 * here.
	 */
	@OneToOne @JoinColumn private PMefgVlan parent;
	
	/**
	 * All eight columns share one desc and differ only in the last sub-OID, 206.1 to 206.8; the
	 * field with suffix n is the one reached by index n in the indexed accessors.
	 */
	@SNMP(oid="206.1", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl1;
	@SNMP(oid="206.2", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl2;
	@SNMP(oid="206.3", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl3;
	@SNMP(oid="206.4", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl4;
	@SNMP(oid="206.5", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl5;
	@SNMP(oid="206.6", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl6;
	@SNMP(oid="206.7", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl7;
	@SNMP(oid="206.8", desc="cmefg100VlanPriMapTbl") private Integer PriMapTbl8;
	
	/**
	 * Used when a row is built under a known parent; the no-argument constructor below leaves
	 * parent null, and JPA needs such a constructor to load entities.
	 */
	public PMefgVlanPriority(PMefgVlan parent) {
		super();
		this.parent = parent;
	}
	
	public PMefgVlanPriority() {
	}

	@Override
	public PMefgVlan getParent() {
		return parent;
	}

	public void setParent(PMefgVlan parent) {
		this.parent = parent;
	}

	public Integer getPriMapTbl1() {
		return PriMapTbl1;
	}

	public void setPriMapTbl1(Integer priMapTbl1) {
		PriMapTbl1 = priMapTbl1;
	}

	public Integer getPriMapTbl2() {
		return PriMapTbl2;
	}

	public void setPriMapTbl2(Integer priMapTbl2) {
		PriMapTbl2 = priMapTbl2;
	}

	public Integer getPriMapTbl3() {
		return PriMapTbl3;
	}

	public void setPriMapTbl3(Integer priMapTbl3) {
		PriMapTbl3 = priMapTbl3;
	}

	public Integer getPriMapTbl4() {
		return PriMapTbl4;
	}

	public void setPriMapTbl4(Integer priMapTbl4) {
		PriMapTbl4 = priMapTbl4;
	}

	public Integer getPriMapTbl5() {
		return PriMapTbl5;
	}

	public void setPriMapTbl5(Integer priMapTbl5) {
		PriMapTbl5 = priMapTbl5;
	}

	public Integer getPriMapTbl6() {
		return PriMapTbl6;
	}

	public void setPriMapTbl6(Integer priMapTbl6) {
		PriMapTbl6 = priMapTbl6;
	}

	public Integer getPriMapTbl7() {
		return PriMapTbl7;
	}

	public void setPriMapTbl7(Integer priMapTbl7) {
		PriMapTbl7 = priMapTbl7;
	}

	public Integer getPriMapTbl8() {
		return PriMapTbl8;
	}

	public void setPriMapTbl8(Integer priMapTbl8) {
		PriMapTbl8 = priMapTbl8;
	}

	/**
	 * Any index outside 1..8, including 0, returns null, which looks the same to a caller as a
	 * field that was never set.
	 */
	public Integer getPriMapTbl(int index) {
		switch (index) {
		case 1: return getPriMapTbl1();
		case 2: return getPriMapTbl2();
		case 3: return getPriMapTbl3();
		case 4: return getPriMapTbl4();
		case 5: return getPriMapTbl5();
		case 6: return getPriMapTbl6();
		case 7: return getPriMapTbl7();
		case 8: return getPriMapTbl8();
		}
		return null;
	}
	
	/**
	 * An index outside 1..8 matches no case, so the call changes nothing and reports nothing.
	 */
	public void setPriMapTbl(int index, Integer value) {
		switch (index) {
		case 1: setPriMapTbl1(value); break;
		case 2: setPriMapTbl2(value); break;
		case 3: setPriMapTbl3(value); break;
		case 4: setPriMapTbl4(value); break;
		case 5: setPriMapTbl5(value); break;
		case 6: setPriMapTbl6(value); break;
		case 7: setPriMapTbl7(value); break;
		case 8: setPriMapTbl8(value); break;
		}
		return;
	}
	
	@Override
	public void inheritSnmpIndexFromParent() {
		// With no parent, or a parent without an index, the row keeps whatever index it already
		// has.
		if (parent == null || parent.getSnmpIndex()==null)
			return;
		// Drops the parent index up to and including its first dot, so "3.17" becomes "17"; with
		// no dot, indexOf gives -1, the substring starts at 0 and the whole index is kept.
		setSnmpIndex(parent.getSnmpIndex().substring(parent.getSnmpIndex().indexOf('.')+1));
	}
	
	
}
