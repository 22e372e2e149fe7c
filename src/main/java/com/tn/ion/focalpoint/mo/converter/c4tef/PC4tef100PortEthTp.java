/*
 * Models one Ethernet-port record belonging to a PC4tef100Port as a JPA entity, with each value
 * held in a nullable Integer field tagged with an @SNMP sub-identifier. The class-level @SNMP
 * annotation repeats the table OID and description used by the other port and VLAN classes in this
 * package, so only the field identifiers set the classes apart. Data moves only through plain
 * getters and setters, and nothing here validates or converts a value.
 */
package com.tn.ion.focalpoint.mo.converter.c4tef;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType = 1, desc = "c4tef100Table")
public class PC4tef100PortEthTp extends MObject {
	private static final Log log = LogFactory.getLog(PC4tef100PortEthTp.class);
	/**
	 * Stored as a one-to-one link through a join column; getParent overrides the inherited
	 * accessor with the narrower PC4tef100Port return type.
	 */
	@OneToOne
	@JoinColumn
	private PC4tef100Port parent;
	
	@ Override
	public PC4tef100Port getParent() {
		return parent;
	}
	public void setParent(PC4tef100Port parent) {
		this.parent = parent;
	}
	
	/**
	 * Sets only the owner; every SNMP-tagged field stays null until its setter runs.
	 */
	public PC4tef100PortEthTp(PC4tef100Port parent)
	{
		this.parent = parent;
	}
	
	/**
	 * JPA needs this no-argument constructor to build the entity when it loads a row.
	 */
	public PC4tef100PortEthTp()
	{
	}
	
	/**
	 * These use the same identifiers, 62, 63, 64, 66 and 67, as the VLAN fields of
	 * PC4tef100PortTdmFbr.
	 */
	@SNMP(oid = "62", desc = "c4tef100VlanDropNonPVIDTbl")
	private Integer VlanDropNonPVIDTbl;
	@SNMP(oid = "63", desc = "c4tef100VlanIngressInsDelTbl")
	private Integer VlanIngressInsDelTbl;
	@SNMP(oid = "64", desc = "c4tef100VlanPriLimitTbl")
	private Integer VlanPriLimitTbl;
	@SNMP(oid = "66", desc = "c4tef100VlanDefaultPriTbl")
	private Integer VlanDefaultPriTbl;
	@SNMP(oid = "67", desc = "c4tef100VlanDefaultVidTbl")
	private Integer VlanDefaultVidTbl;
	public Integer getVlanDropNonPVIDTbl() {
		return VlanDropNonPVIDTbl;
	}
	/**
	 * The parameter starts lower-case and the field upper-case, so the bare assignment reaches the
	 * field; a parameter named exactly like the field would turn this into a self-assignment.
	 */
	public void setVlanDropNonPVIDTbl(Integer vlanDropNonPVIDTbl) {
		VlanDropNonPVIDTbl = vlanDropNonPVIDTbl;
	}
	public Integer getVlanIngressInsDelTbl() {
		return VlanIngressInsDelTbl;
	}
	public void setVlanIngressInsDelTbl(Integer vlanIngressInsDelTbl) {
		VlanIngressInsDelTbl = vlanIngressInsDelTbl;
	}
	public Integer getVlanPriLimitTbl() {
		return VlanPriLimitTbl;
	}
	public void setVlanPriLimitTbl(Integer vlanPriLimitTbl) {
		VlanPriLimitTbl = vlanPriLimitTbl;
	}
	public Integer getVlanDefaultPriTbl() {
		return VlanDefaultPriTbl;
	}
	public void setVlanDefaultPriTbl(Integer vlanDefaultPriTbl) {
		VlanDefaultPriTbl = vlanDefaultPriTbl;
	}
	public Integer getVlanDefaultVidTbl() {
		return VlanDefaultVidTbl;
	}
	public void setVlanDefaultVidTbl(Integer vlanDefaultVidTbl) {
		VlanDefaultVidTbl = vlanDefaultVidTbl;
	}		

	
	/**
	 * The link and traffic fields use identifiers 30 to 38, a range that no other class in this
	 * package reuses.
	 */
	@SNMP(oid = "30", desc = "c4tef100EthTpLinkTbl")
	private Integer LinkTbl;
	@SNMP(oid = "31", desc = "c4tef100EthTpAnegTbl")
	private Integer AnegTbl;
	@SNMP(oid = "32", desc = "c4tef100EthTpDuplexTbl")
	private Integer DuplexTbl;
	@SNMP(oid = "33", desc = "c4tef100EthTpSpeedTbl")
	private Integer SpeedTbl;
	@SNMP(oid = "34", desc = "c4tef100EthTpLptTbl")
	private Integer LptTbl;
	@SNMP(oid = "35", desc = "c4tef100EthTpLpDuplexTbl")
	private Integer LpDuplexTbl;
	@SNMP(oid = "36", desc = "c4tef100EthTpLpSpeedTbl")
	private Integer LpSpeedTbl;
	@SNMP(oid = "37", desc = "c4tef100EthTpTxDropTbl")
	private Integer TxDropTbl;
	@SNMP(oid = "38", desc = "c4tef100EthTpRxDropTbl")
	private Integer RxDropTbl;
	
	public Integer getLinkTbl() {
		return LinkTbl;
	}
	public void setLinkTbl(Integer linkTbl) {
		LinkTbl = linkTbl;
	}
	public Integer getAnegTbl() {
		return AnegTbl;
	}
	public void setAnegTbl(Integer anegTbl) {
		AnegTbl = anegTbl;
	}
	public Integer getDuplexTbl() {
		return DuplexTbl;
	}
	public void setDuplexTbl(Integer duplexTbl) {
		DuplexTbl = duplexTbl;
	}	
	public Integer getSpeedTbl() {
		return SpeedTbl;
	}
	public void setSpeedTbl(Integer speedTbl) {
		SpeedTbl = speedTbl;
	}
	public Integer getLptTbl() {
		return LptTbl;
	}
	public void setLptTbl(Integer lptTbl) {
		LptTbl = lptTbl;
	}
	public Integer getLpDuplexTbl() {
		return LpDuplexTbl;
	}
	public void setLpDuplexTbl(Integer lpDuplexTbl) {
		LpDuplexTbl = lpDuplexTbl;
	}
	public Integer getLpSpeedTbl() {
		return LpSpeedTbl;
	}
	public void setLpSpeedTbl(Integer lpSpeedTbl) {
		LpSpeedTbl = lpSpeedTbl;
	}
	public Integer getTxDropTbl() {
		return TxDropTbl;
	}
	public void setTxDropTbl(Integer txDropTbl) {
		TxDropTbl = txDropTbl;
	}
	/**
	 * A boxed Integer lets null mean no value, separate from 0; unboxing a null result from any
	 * getter here into an int throws NullPointerException.
	 */
	public Integer getRxDropTbl() {
		return RxDropTbl;
	}
	public void setRxDropTbl(Integer rxDropTbl) {
		RxDropTbl = rxDropTbl;
	}	
}
