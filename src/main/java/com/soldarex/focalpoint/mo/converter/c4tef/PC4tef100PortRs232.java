/*
 * Holds the serial-port settings and status for a port as a JPA entity. PC4tef100Port creates it
 * when its TypeTbl is 4 and gives it the port's SNMP index; the table OID matches the port's.
 * Columns 52 to 56 fill its fields, which are exposed through plain accessors.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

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
@SNMP(
		oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1",
		oidType = 1,
		desc = "c4tef100Table"
)
public class PC4tef100PortRs232 extends MObject {

    private static final Log log = LogFactory.getLog(PC4tef100PortRs232.class);
    
    /**
     * This side holds the join column that PC4tef100Port.rs232 maps by "parent".
     */
    @OneToOne
    @JoinColumn
    private PC4tef100Port parent;
    
    /**
     * Speed, parity configuration, mode, overrun and parity status are read as raw Integer codes
     * with no conversion here.
     */
    @SNMP(
			oid = "52",
			desc = "c4tef100rs232SpeedTbl"
	)
	private Integer SpeedTbl; 
	@SNMP(
			oid = "53",
			desc = "c4tef100rs232ParityCfgTbl"
	)
	private Integer ParityCfgTbl; 
	@SNMP(
			oid = "54",
			desc = "c4tef100rs232ModeTbl"
	)
	private Integer ModeTbl; 
	@SNMP(
			oid = "55",
			desc = "c4tef100rs232OverrunTbl"
	)
	private Integer OverrunTbl; 
	@SNMP(
			oid = "56",
			desc = "c4tef100rs232ParityStatTbl"
	)
	private Integer ParityStatTbl; 

	/**
	 * Called by PC4tef100Port.onPreSnmpGetFinished before it copies the index and schedules
	 * discovery.
	 */
	public PC4tef100PortRs232(PC4tef100Port parent) {
		this.parent = parent;
	}
	/**
	 * This no-argument constructor is the one JPA uses when loading an entity.
	 */
	public PC4tef100PortRs232() {}

	@Override
	public PC4tef100Port getParent() {
		return parent;	
	}

	public void setParent(PC4tef100Port parent) {
		this.parent = parent;
	}
	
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
