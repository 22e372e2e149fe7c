/*
 * Maps one row of an SNMP switch-settings table onto a persisted entity linked one-to-one to a
 * PSfbrmInfo. Columns 1 to 19 are held here as Integer fields tagged with their @SNMP column
 * numbers, and columns 20 to 24 live in the child entities PSfbrmSwEntry2 and PSfbrmSwEntry3.
 * During discovery the row takes its SNMP index from the parent by appending ".1". onStartDiscover
 * then uses the parent system's port form factor to choose which child entities to discover. Two
 * action methods each write 1 to a column and hand that column's field name to
 * sendSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.2.1.1", oidType = 1, desc = "sfbrm100SwTable")
public class PSfbrmSwEntry extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);	
	
	/**
	 * This is the owning side of the link, so the join column to PSfbrmInfo sits in this entity's
	 * table. Both onStartDiscover and inheritSnmpIndexFromParent do nothing useful while this is
	 * null.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmInfo parent;
	
	/**
	 * This is the inverse side, and the join column lives in PSfbrmSwEntry2's parent field.
	 * CascadeType.ALL carries persist, merge and remove from this row to the child. The field
	 * stays null until it is discovered or set.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)	
	private PSfbrmSwEntry2 swEntry2;
	
	/**
	 * The same mapping as swEntry2 but for PSfbrmSwEntry3, with operations cascaded the same way.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)	
	private PSfbrmSwEntry3 swEntry3;	
	
	
	@SNMP(oid = "1", desc = "sfbrm100SwPortIndex")
	private Integer PortIndex;	

	@SNMP(oid = "2", desc = "sfbrm100SwSecIndex")
	private Integer SecIndex;

	@SNMP(oid = "3", desc = "sfbrm100SwATUAgeTimeout")
	private Integer ATUAgeTimeout;

	@SNMP(oid = "4", desc = "sfbrm100SwIngressMonPort")
	private Integer IngressMonPort;

	@SNMP(oid = "5", desc = "sfbrm100SwEgressMonPort")
	private Integer EgressMonPort;

	/**
	 * FactoryDefaults and ResetCounters are the only columns here tagged setType=2. They are
	 * written through the no-argument action methods at the end of the class.
	 */
	@SNMP(oid = "6", desc = "sfbrm100SwFactoryDefaults", setType=2)
	private Integer FactoryDefaults;

	@SNMP(oid = "7", desc = "sfbrm100SwResetCounters", setType=2)
	private Integer ResetCounters;

	@SNMP(oid = "8", desc = "sfbrm100SwHistMode")
	private Integer HistMode;

	@SNMP(oid = "9", desc = "sfbrm100SwIEEEPriRemap0")
	private Integer IEEEPriRemap0;

	@SNMP(oid = "10", desc = "sfbrm100SwIEEEPriRemap1")
	private Integer IEEEPriRemap1;

	@SNMP(oid = "11", desc = "sfbrm100SwIEEEPriRemap2")
	private Integer IEEEPriRemap2;

	@SNMP(oid = "12", desc = "sfbrm100SwIEEEPriRemap3")
	private Integer IEEEPriRemap3;

	@SNMP(oid = "13", desc = "sfbrm100SwIEEEPriRemap4")
	private Integer IEEEPriRemap4;

	@SNMP(oid = "14", desc = "sfbrm100SwIEEEPriRemap5")
	private Integer IEEEPriRemap5;

	@SNMP(oid = "15", desc = "sfbrm100SwIEEEPriRemap6")
	private Integer IEEEPriRemap6;

	@SNMP(oid = "16", desc = "sfbrm100SwIEEEPriRemap7")
	private Integer IEEEPriRemap7;
	
	@SNMP(oid = "17", desc = "sfbrm100SwFlushFdb")
	private Integer FlushFdb;
	
	@SNMP(oid = "18", desc = "sfbrm100SwFlushVlandb")
	private Integer FlushVlandb;	
	
	@SNMP(oid = "19", desc = "sfbrm100SwUseDoubleTagData")
	private Integer UseDoubleTagData;	
	
	/**
	 * Only the parent is stored. The SNMP index is not set here and comes later from
	 * inheritSnmpIndexFromParent.
	 */
	public PSfbrmSwEntry(PSfbrmInfo prt) {
		this.parent = prt;
	}
	/**
	 * JPA needs a no-argument constructor to load rows. The parent then stays null until setParent
	 * is called.
	 */
	public PSfbrmSwEntry() {	}		
	
	/**
	 * Discovers the extension entries that apply to the port form factor.
	 */
	@Override
	public boolean onStartDiscover(){
		// If the SNMP index, the parent, its system info or the form factor is missing, this
		// returns false before super.onStartDiscover runs, so neither this row nor its children
		// are discovered.
		if (getSnmpIndex()==null || parent == null || parent.getSystemInfo()==null || parent.getSystemInfo().getFormFactorPort()==null) return false;
		// Base discovery runs first, and its result is OR-ed with the child results below.
		boolean result = super.onStartDiscover();
		// The guard above has already rejected a null form factor, so unboxing it here cannot
		// throw.
		int ff = parent.getSystemInfo().getFormFactorPort();
		boolean result2, result3;
		// For example, form factor 5 discovers swEntry2 only, 7 or 9 discover swEntry3 only, and 8
		// discovers both. Any other value, such as 6, returns the base result alone.
		if (ff == 5) {
			// The child result is stored before the OR, so autoDiscoverField runs even when result
			// is already true.
			result2 = autoDiscoverField("swEntry2");
			return result || result2;
		} else if (ff == 7 || ff == 9) {
			result3 = autoDiscoverField("swEntry3");
			return result || result3;
		} else if (ff == 8) {
			// Both calls finish before the return expression is evaluated, so swEntry3 is still
			// discovered when swEntry2 returns true. A single || chain would skip the later calls.
			result2 = autoDiscoverField("swEntry2");
			result3 = autoDiscoverField("swEntry3");
			return result || result2 || result3;
		} else {
			return result;
		}
	}	
	@Override
	public void inheritSnmpIndexFromParent() {
		// For example, a parent index of "4" gives this row "4.1". If the parent or its index is
		// null, the current index is left unchanged, and if it was never set, onStartDiscover
		// returns false.
		if(parent!=null && parent.getSnmpIndex()!=null)
			setSnmpIndex(parent.getSnmpIndex()+".1");
		else
			return;
	}
	
	/**
	 * GETTER
	 */
	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}
	public PSfbrmSwEntry2 getSwEntry2() {
		return swEntry2;
	}
	public PSfbrmSwEntry3 getSwEntry3() {
		return swEntry3;
	}		
	public Integer getPortIndex() {
		return PortIndex;
	}
	public Integer getSecIndex() {		
		return SecIndex;
	}
	public Integer getATUAgeTimeout() {		
		return ATUAgeTimeout;
	}
	public Integer getIngressMonPort() {		
		return IngressMonPort;
	}
	public Integer getEgressMonPort() {		
		return EgressMonPort;
	}
	public Integer getFactoryDefaults() {		
		return FactoryDefaults;
	}	
	public Integer getResetCounters() {		
		return ResetCounters;
	}
	public Integer getHistMode() {		
		return HistMode;
	}
	public Integer getIEEEPriRemap0() {
		return IEEEPriRemap0;
	}
	public Integer getIEEEPriRemap1() {
		return IEEEPriRemap1;
	}
	public Integer getIEEEPriRemap2() {
		return IEEEPriRemap2;
	}
	public Integer getIEEEPriRemap3() {
		return IEEEPriRemap3;
	}
	public Integer getIEEEPriRemap4() {
		return IEEEPriRemap4;
	}
	public Integer getIEEEPriRemap5() {
		return IEEEPriRemap5;
	}
	public Integer getIEEEPriRemap6() {
		return IEEEPriRemap6;
	}
	public Integer getIEEEPriRemap7() {
		return IEEEPriRemap7;
	}	
	public Integer getFlushFdb() {
		return FlushFdb;
	}
	public Integer getFlushVlandb() {
		return FlushVlandb;
	}
	public Integer getUseDoubleTagData() {
		return UseDoubleTagData;
	}
	
	
	/**
	 * SETTER
	 */	
	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}
	public void setPortIndex(Integer portIndex) {
		PortIndex = portIndex;
	}
	public void setSecIndex(Integer secIndex) {
		SecIndex = secIndex;
	}
	public void setATUAgeTimeout(Integer ageTimeout) {
		ATUAgeTimeout = ageTimeout;
	}	
	public void setIngressMonPort(Integer ingressMonPort) {
		IngressMonPort = ingressMonPort;
	}
	public void setEgressMonPort(Integer egressMonPort) {
		EgressMonPort = egressMonPort;
	}
	public void setFactoryDefaults(Integer factoryDefaults) {
		FactoryDefaults = factoryDefaults;		
	}
	public void setResetCounters(Integer resetCounters) {
		ResetCounters = resetCounters;		
	}
	public void setHistMode(Integer histMode) {
		HistMode = histMode;		
	}
	public void setIEEEPriRemap0(Integer priRemap0) {
		IEEEPriRemap0 = priRemap0;		
	}
	public void setIEEEPriRemap1(Integer priRemap1) {
		IEEEPriRemap1 = priRemap1;		
	}
	public void setIEEEPriRemap2(Integer priRemap2) {
		IEEEPriRemap2 = priRemap2;		
	}
	public void setIEEEPriRemap3(Integer priRemap3) {
		IEEEPriRemap3 = priRemap3;		
	}
	public void setIEEEPriRemap4(Integer priRemap4) {
		IEEEPriRemap4 = priRemap4;		
	}
	public void setIEEEPriRemap5(Integer priRemap5) {
		IEEEPriRemap5 = priRemap5;		
	}
	public void setIEEEPriRemap6(Integer priRemap6) {
		IEEEPriRemap6 = priRemap6;		
	}
	public void setIEEEPriRemap7(Integer priRemap7) {
		IEEEPriRemap7 = priRemap7;		
	}
	
	public void setFlushFdb(Integer flushFdb) {
		FlushFdb = flushFdb;
	}
	public void setFlushVlandb(Integer flushVlandb) {
		FlushVlandb = flushVlandb;
	}
	public void setUseDoubleTagData(Integer useDoubleTagData) {
		UseDoubleTagData = useDoubleTagData;
	}
	public void setSwEntry2(PSfbrmSwEntry2 swEntry2) {
		this.swEntry2 = swEntry2;
	}
	
	
	public void setSwEntry3(PSfbrmSwEntry3 swEntry3) {
		this.swEntry3 = swEntry3;
	}
	
	
	/**
	 * Unlike setFactoryDefaults(Integer), which only stores a value, this overload stores 1 and
	 * then passes the field's own name to sendSnmpSetManually.
	 */
	public void setFactoryDefaults() {
		this.FactoryDefaults = 1;
		super.sendSnmpSetManually("FactoryDefaults");		
	}	
	/**
	 * Follows the same pattern for ResetCounters: store 1, then send that field by name.
	 */
	public void resetCounters() {		
		this.ResetCounters = 1;
		super.sendSnmpSetManually("ResetCounters");
	}
	
	
	

	
}
