/*
 * Holds the Rs232 values of one PC4tef100Port as a JPA entity: five nullable Integer fields tagged
 * with @SNMP identifiers 52 to 56 under the table OID shared by the other classes in this package,
 * read and written only through plain accessors.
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
public class PC4tef100PortRs232 extends MObject{
	private static final Log log = LogFactory.getLog(PC4tef100PortRs232.class);
	/**
	 * One-to-one link to the owning port, stored as a join column; getParent returns it typed as
	 * PC4tef100Port.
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
	 * Fills in only the owner and leaves every value null.
	 */
	public PC4tef100PortRs232(PC4tef100Port parent)
	{
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA requires for loading rows.
	 */
	public PC4tef100PortRs232()
	{
	}
	
	/**
	 * This SpeedTbl is a separate column from PC4tef100PortEthTp's SpeedTbl: identifier 52 here
	 * versus 33 there.
	 */
	@SNMP(oid = "52", desc = "c4tef100rs232SpeedTbl")
	private Integer SpeedTbl;
	@SNMP(oid = "53", desc = "c4tef100rs232ParityCfgTbl")
	private Integer ParityCfgTbl;
	@SNMP(oid = "54", desc = "c4tef100rs232ModeTbl")
	private Integer ModeTbl;
	@SNMP(oid = "55", desc = "c4tef100rs232OverrunTbl")
	private Integer OverrunTbl;
	@SNMP(oid = "56", desc = "c4tef100rs232ParityStatTbl")
	private Integer ParityStatTbl;

	public Integer getSpeedTbl() {
		return SpeedTbl;
	}
	public void setSpeedTbl(Integer speedTbl) {
		SpeedTbl = speedTbl;
	}
	public Integer getParityCfgTbl() {
		return ParityCfgTbl;
	}
	public void setParityCfgTbl(Integer parityCfgTbl) {
		ParityCfgTbl = parityCfgTbl;
	}
	public Integer getModeTbl() {
		return ModeTbl;
	}
	public void setModeTbl(Integer modeTbl) {
		ModeTbl = modeTbl;
	}
	public Integer getOverrunTbl() {
		return OverrunTbl;
	}
	public void setOverrunTbl(Integer overrunTbl) {
		OverrunTbl = overrunTbl;
	}
	public Integer getParityStatTbl() {
		return ParityStatTbl;
	}
	public void setParityStatTbl(Integer parityStatTbl) {
		ParityStatTbl = parityStatTbl;
	}
}
