/*
 * Holds a port's values for columns 97 to 105 of the same SNMP table as the other PCgfeb105Port
 * classes, persisted as a JPA entity linked one-to-one to the port. EnablePTbl is the one column
 * marked setType 2, and enableVCT writes it through the inherited sendSnmpSetManually. The other
 * eight fields are Pair0 to Pair3 status and distance values with plain accessors.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1, desc="cgfeb105Table")
public class PCgfeb105PortVCT extends MObject {	
	private static final Log LOG = LogFactory.getLog(PCgfeb105PortVCT.class);
	@OneToOne
	@JoinColumn
	private PCgfeb105Port parent;
	/**
	 * This is the only column here with setType=2, and enableVCT is the method that writes it.
	 */
	@SNMP(oid="97", desc="cgfeb105VCTEnablePTbl", setType=2)
	private Integer EnablePTbl;
	/**
	 * Columns alternate status then distance for pairs 0 to 3, so pair N status sits at column 98
	 * plus 2N and its distance at 99 plus 2N; for example, pair 2 uses 102 and 103.
	 */
	@SNMP(oid="98", desc="cgfeb105VCTPair0StatusPTbl")
	private Integer Pair0StatusPTbl;
	@SNMP(oid="99", desc="cgfeb105VCTPair0DistancePTbl")
	private Integer Pair0DistancePTbl;
	@SNMP(oid="100", desc="cgfeb105VCTPair1StatusPTbl")
	private Integer Pair1StatusPTbl;
	@SNMP(oid="101", desc="cgfeb105VCTPair1DistancePTbl")
	private Integer Pair1DistancePTbl;
	@SNMP(oid="102", desc="cgfeb105VCTPair2StatusPTbl")
	private Integer Pair2StatusPTbl;
	@SNMP(oid="103", desc="cgfeb105VCTPair2DistancePTbl")
	private Integer Pair2DistancePTbl;
	@SNMP(oid="104", desc="cgfeb105VCTPair3StatusPTbl")
	private Integer Pair3StatusPTbl;
	@SNMP(oid="105", desc="cgfeb105VCTPair3DistancePTbl")
	private Integer Pair3DistancePTbl;
	
	public PCgfeb105PortVCT(PCgfeb105Port parent) {
		this.parent = parent;
	}
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public PCgfeb105PortVCT() {
	}
	@Override
	public PCgfeb105Port getParent() {
		return parent;
	}
	public void setParent(PCgfeb105Port parent) {
		this.parent = parent;
	}
	public Integer getEnablePTbl() {
		return EnablePTbl;
	}
	
	public void setEnablePTbl(Integer enablePTbl) {
		EnablePTbl = enablePTbl;
	}
	
	public Integer getPair0StatusPTbl() {
		return Pair0StatusPTbl;
	}
	
	public void setPair0StatusPTbl(Integer pair0StatusPTbl) {
		Pair0StatusPTbl = pair0StatusPTbl;
	}
	
	public Integer getPair0DistancePTbl() {
		return Pair0DistancePTbl;
	}
	
	public void setPair0DistancePTbl(Integer pair0DistancePTbl) {
		Pair0DistancePTbl = pair0DistancePTbl;
	}
	
	public Integer getPair1StatusPTbl() {
		return Pair1StatusPTbl;
	}
	
	public void setPair1StatusPTbl(Integer pair1StatusPTbl) {
		Pair1StatusPTbl = pair1StatusPTbl;
	}
	
	public Integer getPair1DistancePTbl() {
		return Pair1DistancePTbl;
	}
	
	public void setPair1DistancePTbl(Integer pair1DistancePTbl) {
		Pair1DistancePTbl = pair1DistancePTbl;
	}
	
	public Integer getPair2StatusPTbl() {
		return Pair2StatusPTbl;
	}
	
	public void setPair2StatusPTbl(Integer pair2StatusPTbl) {
		Pair2StatusPTbl = pair2StatusPTbl;
	}
	
	public Integer getPair2DistancePTbl() {
		return Pair2DistancePTbl;
	}
	
	public void setPair2DistancePTbl(Integer pair2DistancePTbl) {
		Pair2DistancePTbl = pair2DistancePTbl;
	}
	
	public Integer getPair3StatusPTbl() {
		return Pair3StatusPTbl;
	}
	
	public void setPair3StatusPTbl(Integer pair3StatusPTbl) {
		Pair3StatusPTbl = pair3StatusPTbl;
	}
	
	public Integer getPair3DistancePTbl() {
		return Pair3DistancePTbl;
	}
	
	public void setPair3DistancePTbl(Integer pair3DistancePTbl) {
		Pair3DistancePTbl = pair3DistancePTbl;
	}
	
	/**
	 * Sets EnablePTbl to 1, then passes the field's Java name to sendSnmpSetManually, so the
	 * string must change if the field is renamed. The pair status and distance fields are not
	 * touched here.
	 */
	public void enableVCT(){
		EnablePTbl = 1;
		sendSnmpSetManually("EnablePTbl");
	}
}
