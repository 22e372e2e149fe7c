/*
 * Maps an IF-MIB ifXEntry row at 1.3.6.1.2.1.31.1.1.1 to a JPA entity owned one-to-one by an
 * MIfObjMO, with ten annotated columns each exposed through a getter and setter. Packet counters
 * and speed use Long, status flags use Integer, and columns 6 to 13 have no field here, so those
 * values are not kept.
 */
package com.tn.ion.focalpoint.mo.publicmo.ifobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MIfObjMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.31.1.1.1", oidType =1, desc = "ifXEntry")
public class MIfX extends MObject{
	private static final Log log = LogFactory.getLog(MIfX.class);
	/**
	 * Foreign key to the owning MIfObjMO; getParent returns it with that narrower type.
	 */
	@OneToOne
	@JoinColumn
	private MIfObjMO parent;
	
	@SNMP(oid = "1", desc = "ifName")
	private String Name;
	/**
	 * Counters are Long because Counter32 values reach 4294967295, above Integer's maximum of
	 * 2147483647; they wrap to 0 after that, so differences between polls must allow for
	 * wraparound.
	 */
	@SNMP(oid = "2", desc = "ifInMulticastPkts")
	private Long InMulticastPkts;
	@SNMP(oid = "3", desc = "ifInBroadcastPkts")
	private Long InBroadcastPkts;
	@SNMP(oid = "4", desc = "ifOutMulticastPkts")
	private Long OutMulticastPkts;
	@SNMP(oid = "5", desc = "ifOutBroadcastPkts")
	private Long OutBroadcastPkts;
	/**
	 * Stored as the raw IF-MIB code, 1 for enabled and 2 for disabled; the promiscuous and
	 * connector flags below likewise use 1 for true and 2 for false.
	 */
	@SNMP(oid = "14", desc = "ifLinkUpDownTrapEnable")
	private Integer LinkUpDownTrapEnable;
	/**
	 * Speed in units of 1,000,000 bits per second, so a 10 Gbit/s port reads 10000; Long holds the
	 * full unsigned 32-bit range.
	 */
	@SNMP(oid = "15", desc = "ifHighSpeed")
	private Long HighSpeed;
	@SNMP(oid = "16", desc = "ifPromiscuousMode")
	private Integer PromiscuousMode;
	@SNMP(oid = "17", desc = "ifConnectorPresent")
	private Integer ConnectorPresent;
	@SNMP(oid = "18", desc = "ifAlias")
	private String Alias;
	
	public MIfX(){}
	
	public MIfX (MIfObjMO parent){
		this.parent = parent;
	}

	@Override
	public MIfObjMO getParent() {
		return parent;
	}

	public void setParent(MIfObjMO parent) {
		this.parent = parent;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public Long getInMulticastPkts() {
		return InMulticastPkts;
	}

	public void setInMulticastPkts(Long inMulticastPkts) {
		InMulticastPkts = inMulticastPkts;
	}

	public Long getInBroadcastPkts() {
		return InBroadcastPkts;
	}

	public void setInBroadcastPkts(Long inBroadcastPkts) {
		InBroadcastPkts = inBroadcastPkts;
	}

	public Long getOutMulticastPkts() {
		return OutMulticastPkts;
	}

	public void setOutMulticastPkts(Long outMulticastPkts) {
		OutMulticastPkts = outMulticastPkts;
	}

	public Long getOutBroadcastPkts() {
		return OutBroadcastPkts;
	}

	public void setOutBroadcastPkts(Long outBroadcastPkts) {
		OutBroadcastPkts = outBroadcastPkts;
	}

	public Integer getLinkUpDownTrapEnable() {
		return LinkUpDownTrapEnable;
	}

	public void setLinkUpDownTrapEnable(Integer linkUpDownTrapEnable) {
		LinkUpDownTrapEnable = linkUpDownTrapEnable;
	}

	public Long getHighSpeed() {
		return HighSpeed;
	}

	public void setHighSpeed(Long highSpeed) {
		HighSpeed = highSpeed;
	}

	public Integer getPromiscuousMode() {
		return PromiscuousMode;
	}

	public void setPromiscuousMode(Integer promiscuousMode) {
		PromiscuousMode = promiscuousMode;
	}

	public Integer getConnectorPresent() {
		return ConnectorPresent;
	}

	public void setConnectorPresent(Integer connectorPresent) {
		ConnectorPresent = connectorPresent;
	}

	public String getAlias() {
		return Alias;
	}

	public void setAlias(String alias) {
		Alias = alias;
	}
	
}
