/*
 * Persistent entity for one row of the SNMP switch settings table. Each Integer field carries an
 * SNMP annotation with a column number from 1 to 19. Discovery starts in onStartDiscover, which
 * needs an index and a parent chain down to the form-factor value. It discovers the base fields,
 * then, depending on that form factor, the swEntry2 and/or swEntry3 child entities, which hold
 * columns 20 to 24 of the same table. The row index comes from the parent's index plus ".1". Two
 * action methods write 1 into a flag field and push that single field to the agent.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds SFBRM switch settings for particular module
 * 
 *
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.2.1.1", oidType=1, desc="sfbrm100SwTable")
public class PSfbrmSwEntry extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);
	
	/**
	 * Owning side of the one-to-one link to PSfbrmInfo. The parent supplies the index copied by
	 * inheritSnmpIndexFromParent and the system info read by onStartDiscover.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmInfo parent;
	
	/**
	 * Inverse side, mapped by the parent field of PSfbrmSwEntry2, which holds columns 20 to 22.
	 * CascadeType.ALL carries every persistence operation on this entity on to the child.
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	private PSfbrmSwEntry2 swEntry2;
	/**
	 * Inverse side for PSfbrmSwEntry3 (columns 23 and 24), cascaded the same way as swEntry2.
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	private PSfbrmSwEntry3 swEntry3;
	
	@SNMP(oid="1", desc="sfbrm100SwPortIndex")	private Integer PortIndex;
	@SNMP(oid="2", desc="sfbrm100SwSecIndex")	private Integer SecIndex;
	@SNMP(oid="3", desc="sfbrm100SwATUAgeTimeout")	private Integer ATUAgeTimeout;
	@SNMP(oid="4", desc="sfbrm100SwIngressMonPort")	private Integer IngressMonPort;
	@SNMP(oid="5", desc="sfbrm100SwEgressMonPort")	private Integer EgressMonPort;
	/**
	 * This field and ResetCounters are written as 1 by setFactoryDefaults() and resetCounters()
	 * below, each sending only its own field.
	 */
	@SNMP(oid="6", desc="sfbrm100SwFactoryDefaults", setType=2)	private Integer FactoryDefaults;
	@SNMP(oid="7", desc="sfbrm100SwResetCounters", setType=2)	private Integer ResetCounters;
	@SNMP(oid="8", desc="sfbrm100SwHistMode")	private Integer HistMode;
	/**
	 * Eight remap fields numbered 0 to 7 occupy columns 9 through 16.
	 */
	@SNMP(oid="9", desc="sfbrm100SwIEEEPriRemap0")	private Integer IEEEPriRemap0;
	@SNMP(oid="10", desc="sfbrm100SwIEEEPriRemap1")	private Integer IEEEPriRemap1;
	@SNMP(oid="11", desc="sfbrm100SwIEEEPriRemap2")	private Integer IEEEPriRemap2;
	@SNMP(oid="12", desc="sfbrm100SwIEEEPriRemap3")	private Integer IEEEPriRemap3;
	@SNMP(oid="13", desc="sfbrm100SwIEEEPriRemap4")	private Integer IEEEPriRemap4;
	@SNMP(oid="14", desc="sfbrm100SwIEEEPriRemap5")	private Integer IEEEPriRemap5;
	@SNMP(oid="15", desc="sfbrm100SwIEEEPriRemap6")	private Integer IEEEPriRemap6;
	@SNMP(oid="16", desc="sfbrm100SwIEEEPriRemap7")	private Integer IEEEPriRemap7;
	@SNMP(oid="17", desc="sfbrm100SwFlushFdb")	private Integer FlushFdb;
	@SNMP(oid="18", desc="sfbrm100SwFlushVlandb")	private Integer FlushVlandb;
	@SNMP(oid="19", desc="sfbrm100SwUseDoubleTagData")	private Integer UseDoubleTagData;
	
	//-----------------------------------------------------------------------------
	public PSfbrmSwEntry(PSfbrmInfo prt) { parent = prt; }
	/**
	 * No-argument constructor required by JPA to instantiate the entity when loading it.
	 */
	public PSfbrmSwEntry() {}
	
	// ----------------------------------------------------------------------------------
	@Override
	public boolean onStartDiscover(){
		// Returns false before calling super, so nothing is discovered when any link is missing.
		// The chain must be non-null because the form factor is unboxed to an int on the next
		// lines.
		if (getSnmpIndex()==null || parent==null || parent.getSystemInfo()==null || parent.getSystemInfo().getFormFactorPort()==null) return false;		
		// Base columns are discovered for every form factor, before any child is considered.
		boolean result = super.onStartDiscover();
		// The form factor selects children: 5 discovers swEntry2, 7 or 9 discovers swEntry3, and 8
		// discovers both. Any other value, e.g. 6, returns only the base result.
		int ff = parent.getSystemInfo().getFormFactorPort();
		if (ff == 5){
			// Each discovery runs into a local before the OR, so a true base result does not skip
			// the child discovery.
			boolean result2 = autoDiscoverField("swEntry2");
			return result || result2;
		}else if (ff==7 || ff==9){
			boolean result3 = autoDiscoverField("swEntry3");
			return result || result3;
		}else if (ff==8){
			boolean result2 = autoDiscoverField("swEntry2");
			// With form factor 8 both children are discovered, and the method returns true if any
			// of the three steps returned true.
			boolean result3 = autoDiscoverField("swEntry3");
			return result || result2 || result3;
		}
		return result;
	}
	
	// ----------------------------------------------------------------------------------	
	/**
	 * Parent passes its index to this object's index 
	 */
	@Override
	public void inheritSnmpIndexFromParent(){
		// With no parent or parent index, the current index is left unchanged.
		if (parent==null || parent.getSnmpIndex()==null) return;
		// Appends ".1" to the parent's index; e.g. a parent index of 3 yields 3.1.
		setSnmpIndex(parent.getSnmpIndex() + ".1");
	}
	
	// --------------------------------------------------------------------------------
	@Override
	public PSfbrmInfo getParent() {					return parent; 	}
	public void setParent(PSfbrmInfo parent) { 		this.parent = parent;	}
	public Integer getPortIndex() {					return PortIndex; 	}
	public void setPortIndex(Integer portIndex) { 	PortIndex = portIndex;	}
	public Integer getSecIndex() {					return SecIndex; 	}
	public void setSecIndex(Integer secIndex) { 	SecIndex = secIndex;	}
	public Integer getATUAgeTimeout() {				return ATUAgeTimeout; 	}
	public void setATUAgeTimeout(Integer ageTimeout) { ATUAgeTimeout = ageTimeout;	}
	public Integer getIngressMonPort() {			return IngressMonPort; 	}
	public void setIngressMonPort(Integer ingressMonPort) { IngressMonPort = ingressMonPort;	}
	public Integer getEgressMonPort() {				return EgressMonPort; 	}
	public void setEgressMonPort(Integer egressMonPort) { EgressMonPort = egressMonPort;	}
	public Integer getFactoryDefaults() {			return FactoryDefaults; 	}
	public void setFactoryDefaults(Integer factoryDefaults) { FactoryDefaults = factoryDefaults;	}
	public Integer getResetCounters() {				return ResetCounters; 	}
	public void setResetCounters(Integer resetCounters) { ResetCounters = resetCounters;	}
	public Integer getHistMode() {					return HistMode; 	}
	public void setHistMode(Integer histMode) { 	HistMode = histMode;	}
	public Integer getIEEEPriRemap0() {				return IEEEPriRemap0; 	}
	public void setIEEEPriRemap0(Integer priRemap0) { IEEEPriRemap0 = priRemap0;	}
	public Integer getIEEEPriRemap1() {				return IEEEPriRemap1; 	}
	public void setIEEEPriRemap1(Integer priRemap1) { IEEEPriRemap1 = priRemap1;	}
	public Integer getIEEEPriRemap2() {				return IEEEPriRemap2; 	}
	public void setIEEEPriRemap2(Integer priRemap2) { IEEEPriRemap2 = priRemap2;	}
	public Integer getIEEEPriRemap3() {				return IEEEPriRemap3; 	}
	public void setIEEEPriRemap3(Integer priRemap3) { IEEEPriRemap3 = priRemap3;	}
	public Integer getIEEEPriRemap4() {				return IEEEPriRemap4; 	}
	public void setIEEEPriRemap4(Integer priRemap4) { IEEEPriRemap4 = priRemap4;	}
	public Integer getIEEEPriRemap5() {				return IEEEPriRemap5; 	}
	public void setIEEEPriRemap5(Integer priRemap5) { IEEEPriRemap5 = priRemap5;	}
	public Integer getIEEEPriRemap6() {				return IEEEPriRemap6; 	}
	public void setIEEEPriRemap6(Integer priRemap6) { IEEEPriRemap6 = priRemap6;	}
	public Integer getIEEEPriRemap7() {				return IEEEPriRemap7; 	}
	public void setIEEEPriRemap7(Integer priRemap7) { IEEEPriRemap7 = priRemap7;	}
	public Integer getFlushFdb() {					return FlushFdb; 	}
	public void setFlushFdb(Integer flushFdb) { 	FlushFdb = flushFdb;	}
	public Integer getFlushVlandb() {				return FlushVlandb; 	}
	public void setFlushVlandb(Integer flushVlandb) { FlushVlandb = flushVlandb;	}
	public Integer getUseDoubleTagData() {			return UseDoubleTagData; 	}
	public void setUseDoubleTagData(Integer useDoubleTagData) { UseDoubleTagData = useDoubleTagData;	}
	
	/**
	 * swEntry2 and swEntry3 are mapped-by links. Setting only these fields does not store the
	 * association; the child's own parent field must also point here for the join column to be
	 * written.
	 */
	public PSfbrmSwEntry2 getSwEntry2() {			return swEntry2; 	}
	public void setSwEntry2(PSfbrmSwEntry2 swEntry2) { this.swEntry2 = swEntry2;	}
	public PSfbrmSwEntry3 getSwEntry3() {			return swEntry3; 	}
	public void setSwEntry3(PSfbrmSwEntry3 swEntry3) { this.swEntry3 = swEntry3;	}
	
	// --------------------------------------------------------------------------------
	/** sets the factory defaults flag and sends it to the SNMP agent */
	public void setFactoryDefaults(){
		// The flag is assigned first because the send call is given only the field's name, not a
		// value.
		FactoryDefaults=1;
		sendSnmpSetManually("FactoryDefaults");
	}
	/** sets the reset counters flag and sends it to the SNMP agent */
	public void resetCounters(){
		// Same pattern as setFactoryDefaults(): the field is set to 1, then sent by name.
		ResetCounters=1;
		sendSnmpSetManually("ResetCounters");
	}
	
}
