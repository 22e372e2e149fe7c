/*
 * Holds the TdmFbr values of one PC4tef100Port as a JPA entity: five VLAN fields and eleven link,
 * loop, power, temperature and bias fields, each a nullable Integer tagged with an @SNMP
 * sub-identifier under the table OID shared with the other classes in this package. The VLAN block
 * repeats the field names and identifiers of PC4tef100PortEthTp, while the remaining block uses 19
 * to 29. The owner comes in through the constructor or setParent and each value through its
 * setter, with no validation or conversion.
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
public class PC4tef100PortTdmFbr extends MObject {
	private static final Log log = LogFactory.getLog(PC4tef100PortTdmFbr.class);
	/**
	 * One-to-one link to the owning port, persisted as a join column; getParent overrides the
	 * inherited accessor with the narrower PC4tef100Port type.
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
	 * Sets only the owner; all sixteen values remain null until their setters run.
	 */
	public PC4tef100PortTdmFbr(PC4tef100Port parent)
	{
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA uses to instantiate the entity when loading.
	 */
	public PC4tef100PortTdmFbr()
	{
	}
	
	/**
	 * Identifiers 62, 63, 64, 66 and 67 match the VLAN fields of PC4tef100PortEthTp, so the two
	 * classes map the same VLAN columns.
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
	 * LinkTbl here carries identifier 19, not the 30 on PC4tef100PortEthTp's LinkTbl, so the same
	 * field name maps to a different column.
	 */
	@SNMP(oid = "19", desc = "c4tef100TdmFbrLinkTbl")
	private Integer LinkTbl;
	@SNMP(oid = "20", desc = "c4tef100TdmFbrEthLoopTbl")
	private Integer EthLoopTbl;
	@SNMP(oid = "21", desc = "c4tef100TdmFbrT1E1LoopTbl")
	private Integer T1E1LoopTbl;
	@SNMP(oid = "22", desc = "c4tef100TdmFbrRxPowerTbl")
	private Integer RxPowerTbl;
	@SNMP(oid = "23", desc = "c4tef100TdmFbrRxPowerAlarmTbl")
	private Integer RxPowerAlarmTbl;
	@SNMP(oid = "24", desc = "c4tef100TdmFbrTempTbl")
	private Integer TempTbl;
	@SNMP(oid = "25", desc = "c4tef100TdmFbrTempAlarmTbl")
	private Integer TempAlarmTbl;
	/**
	 * The bias pair puts the alarm first and the current second, at 26 and 27, unlike the power
	 * and temperature pairs, where the value comes before its alarm.
	 */
	@SNMP(oid = "26", desc = "c4tef100TdmFbrTxBiasAlarmTbl")
	private Integer TxBiasAlarmTbl;
	@SNMP(oid = "27", desc = "c4tef100TdmFbrTxBiasCurrentTbl")
	private Integer TxBiasCurrentTbl;
	@SNMP(oid = "28", desc = "c4tef100TdmFbrTxPowerTbl")
	private Integer TxPowerTbl;
	@SNMP(oid = "29", desc = "c4tef100TdmFbrTxPowerAlarmTbl")
	private Integer TxPowerAlarmTbl;
	
	public Integer getLinkTbl() {
		return LinkTbl;
	}
	public void setLinkTbl(Integer linkTbl) {
		LinkTbl = linkTbl;
	}
	public Integer getEthLoopTbl() {
		return EthLoopTbl;
	}
	public void setEthLoopTbl(Integer ethLoopTbl) {
		EthLoopTbl = ethLoopTbl;
	}
	public Integer getT1E1LoopTbl() {
		return T1E1LoopTbl;
	}
	/**
	 * The parameter is named loopTbl rather than t1E1LoopTbl, and the assignment still reaches
	 * T1E1LoopTbl because the two names differ.
	 */
	public void setT1E1LoopTbl(Integer loopTbl) {
		T1E1LoopTbl = loopTbl;
	}
	public Integer getRxPowerTbl() {
		return RxPowerTbl;
	}
	public void setRxPowerTbl(Integer rxPowerTbl) {
		RxPowerTbl = rxPowerTbl;
	}
	public Integer getRxPowerAlarmTbl() {
		return RxPowerAlarmTbl;
	}
	public void setRxPowerAlarmTbl(Integer rxPowerAlarmTbl) {
		RxPowerAlarmTbl = rxPowerAlarmTbl;
	}
	public Integer getTempTbl() {
		return TempTbl;
	}
	public void setTempTbl(Integer tempTbl) {
		TempTbl = tempTbl;
	}
	public Integer getTempAlarmTbl() {
		return TempAlarmTbl;
	}
	public void setTempAlarmTbl(Integer tempAlarmTbl) {
		TempAlarmTbl = tempAlarmTbl;
	}
	public Integer getTxBiasAlarmTbl() {
		return TxBiasAlarmTbl;
	}
	public void setTxBiasAlarmTbl(Integer txBiasAlarmTbl) {
		TxBiasAlarmTbl = txBiasAlarmTbl;
	}
	public Integer getTxBiasCurrentTbl() {
		return TxBiasCurrentTbl;
	}
	public void setTxBiasCurrentTbl(Integer txBiasCurrentTbl) {
		TxBiasCurrentTbl = txBiasCurrentTbl;
	}
	public Integer getTxPowerTbl() {
		return TxPowerTbl;
	}
	public void setTxPowerTbl(Integer txPowerTbl) {
		TxPowerTbl = txPowerTbl;
	}
	/**
	 * Like every value here, this returns null until set; 0 is a stored value, distinct from null.
	 */
	public Integer getTxPowerAlarmTbl() {
		return TxPowerAlarmTbl;
	}
	public void setTxPowerAlarmTbl(Integer txPowerAlarmTbl) {
		TxPowerAlarmTbl = txPowerAlarmTbl;
	}
	
}
