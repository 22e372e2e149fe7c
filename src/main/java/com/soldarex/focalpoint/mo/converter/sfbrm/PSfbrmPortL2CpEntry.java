/*
 * Holds one row of layer 2 control protocol forwarding settings for a port as a persistable
 * managed object. It is a JPA entity whose class-level @SNMP annotation names
 * sfbrm100PortL2CPTable, with eight Integer fields mapped to column sub-OIDs 3 through 10. Its
 * parent PSfbrmPort is set through the constructor or setParent. It does not override
 * inheritSnmpIndexFromParent, so it keeps the index handling of MObject, and every other method is
 * a plain accessor.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class which represents SFBRM100 port layer2 control protocol MO, which maps to sfbrm100PortL2CPTable SNMP table.
 * It is identified via <i>SNMPIndex</i>.  
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.4.1", desc = "sfbrm100PortL2CPTable", oidType = 1)
public class PSfbrmPortL2CpEntry extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortSummary.class);
	
	/**
	 * This link is many-to-one, unlike the one-to-one links of the DMI, statistics and OAM rows,
	 * so several of these entries may point at the same port. The foreign key column lives in this
	 * entity's table.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmPort parent;
	
	/**
	 * Columns 1 and 2 of the table are not mapped; each forwarding setting is a boxed Integer that
	 * stays null until it is set.
	 */
	@SNMP(oid = "3", desc = "sfbrm100STPProtocolsFwd")
	private Integer STPProtocol;
	
	@SNMP(oid = "4", desc = "sfbrm100SlowProtocolsFwd")
	private Integer SlowProtocols;
	
	@SNMP(oid="5", desc="sfbrm100PortAuthProtocolFwd")
	private Integer PortAuthProtocol;
	
	@SNMP(oid="6", desc="sfbrm100ELMIprotocolFwd")
	private Integer ELMIprotocol;
	
	@SNMP(oid="7", desc="sfbrm100LLDPProtocolFwd")
	private Integer LLDPProtocol;
	
	@SNMP(oid="8", desc="sfbrm100BridgeMgmtProtocolsFwd")
	private Integer BridgeMgmtProtocols;
	
	@SNMP(oid="9", desc="sfbrm100GARPBlockProtocolsFwd")
	private Integer GARPBlockProtocols;
	
	@SNMP(oid="10", desc="sfbrm100BridgeBlkOtherMulticastFwd")
	private Integer BridgeBlkOtherMulticast;

	/**
	 * Stores the port as given, with no null check.
	 */
	public PSfbrmPortL2CpEntry(PSfbrmPort dev) {
		this.parent = dev;
	}

	public PSfbrmPortL2CpEntry() {}

	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getSTPProtocol() {
		return STPProtocol;
	}

	public void setSTPProtocol(Integer sTPProtocol) {
		STPProtocol = sTPProtocol;
	}

	public Integer getSlowProtocols() {
		return SlowProtocols;
	}

	public void setSlowProtocols(Integer slowProtocols) {
		SlowProtocols = slowProtocols;
	}

	public Integer getPortAuthProtocol() {
		return PortAuthProtocol;
	}

	public void setPortAuthProtocol(Integer portAuthProtocol) {
		PortAuthProtocol = portAuthProtocol;
	}

	public Integer getELMIprotocol() {
		return ELMIprotocol;
	}

	public void setELMIprotocol(Integer eLMIprotocol) {
		ELMIprotocol = eLMIprotocol;
	}

	public Integer getLLDPProtocol() {
		return LLDPProtocol;
	}

	public void setLLDPProtocol(Integer lLDPProtocol) {
		LLDPProtocol = lLDPProtocol;
	}

	public Integer getBridgeMgmtProtocols() {
		return BridgeMgmtProtocols;
	}

	public void setBridgeMgmtProtocols(Integer bridgeMgmtProtocols) {
		BridgeMgmtProtocols = bridgeMgmtProtocols;
	}

	public Integer getGARPBlockProtocols() {
		return GARPBlockProtocols;
	}

	public void setGARPBlockProtocols(Integer gARPBlockProtocols) {
		GARPBlockProtocols = gARPBlockProtocols;
	}

	public Integer getBridgeBlkOtherMulticast() {
		return BridgeBlkOtherMulticast;
	}

	public void setBridgeBlkOtherMulticast(Integer bridgeBlkOtherMulticast) {
		BridgeBlkOtherMulticast = bridgeBlkOtherMulticast;
	}
	
	
}
