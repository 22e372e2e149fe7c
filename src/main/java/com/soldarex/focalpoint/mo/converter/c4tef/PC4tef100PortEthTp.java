/*
 * Holds the Ethernet twisted-pair settings and counters for a port as a JPA entity. PC4tef100Port
 * creates it when its TypeTbl is 2 and gives it the port's SNMP index. The class-level OID matches
 * the port's, so these columns come from the same table row. The fields are filled from columns 30
 * to 38 and 62 to 67 and exposed through plain accessors.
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
public class PC4tef100PortEthTp extends MObject {

	private static final Log log = LogFactory.getLog(PC4tef100PortEthTp.class);
	
	/**
	 * This side holds the join column. PC4tef100Port.ethTp maps back to it through mappedBy
	 * "parent", so the link is saved from here.
	 */
	@OneToOne
    @JoinColumn
    private PC4tef100Port parent;
    
    /**
     * Columns 30 to 38 hold link, autonegotiation, duplex and speed values, the lpt, LpDuplex and
     * LpSpeed values, and the transmit and receive drop values, each stored as a raw Integer.
     */
    @SNMP(
			oid = "30",
			desc = "c4tef100EthTpLinkTbl"
	)
	private Integer LinkTbl; 
	@SNMP(
			oid = "31",
			desc = "c4tef100EthTpAnegTbl"
	)
	private Integer AnegTbl; 
	@SNMP(
			oid = "32",
			desc = "c4tef100EthTpDuplexTbl"
	)
	private Integer DuplexTbl; 
	@SNMP(
			oid = "33",
			desc = "c4tef100EthTpSpeedTbl"
	)
	private Integer SpeedTbl; 
	@SNMP(
			oid = "34",
			desc = "c4tef100EthTpLptTbl"
	)
	private Integer LptTbl; 
	@SNMP(
			oid = "35",
			desc = "c4tef100EthTpLpDuplexTbl"
	)
	private Integer LpDuplexTbl; 
	@SNMP(
			oid = "36",
			desc = "c4tef100EthTpLpSpeedTbl"
	)
	private Integer LpSpeedTbl; 
	@SNMP(
			oid = "37",
			desc = "c4tef100EthTpTxDropTbl"
	)
	private Integer TxDropTbl; 
	@SNMP(
			oid = "38",
			desc = "c4tef100EthTpRxDropTbl"
	)
	private Integer RxDropTbl; 
	/**
	 * These VLAN columns are numbered separately from the Ethernet ones: 62, 63, 64, 66 and 67.
	 */
	@SNMP(
			oid = "62",
			desc = "c4tef100VlanDropNonPVIDTbl"
	)
	private Integer VlanDropNonPVIDTbl; 
	@SNMP(
			oid = "63",
			desc = "c4tef100VlanIngressInsDelTbl"
	)
	private Integer VlanIngressInsDelTbl; 
	@SNMP(
			oid = "64",
			desc = "c4tef100VlanPriLimitTbl"
	)
	private Integer VlanPriLimitTbl; 
	@SNMP(
			oid = "66",
			desc = "c4tef100VlanDefaultPriTbl"
	)
	private Integer VlanDefaultPriTbl; 
	@SNMP(
			oid = "67",
			desc = "c4tef100VlanDefaultVidTbl"
	)
	private Integer VlanDefaultVidTbl; 

	/**
	 * Used by PC4tef100Port.onPreSnmpGetFinished, which sets the SNMP index and DB status right
	 * after construction and before scheduling discovery.
	 */
	public PC4tef100PortEthTp(PC4tef100Port parent) {
		this.parent = parent;
	}
	/**
	 * JPA needs a no-argument constructor to build entities loaded from the database; the parent
	 * is then set by the mapping.
	 */
	public PC4tef100PortEthTp() {}

	/**
	 * The return type is narrowed to PC4tef100Port, so callers get the owning port without a cast.
	 */
	@Override
	public PC4tef100Port getParent() {
		return parent;	
	}

	public void setParent(PC4tef100Port parent) {
		this.parent = parent;
	}	

	/**
	 * The accessors copy values as they are, with no range check; a field stays null until a get
	 * or a setter fills it.
	 */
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

	public Integer getRxDropTbl() {
		return RxDropTbl;
	}

	public void setRxDropTbl(Integer rxDropTbl) {
		RxDropTbl = rxDropTbl;
	}
	
}
