package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Per-port row of the L2 control-protocol table at the class oid. Field oids 3 to 10 are the
 * column numbers; columns 1 and 2 are not mapped.
 */
@Entity @Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.4.1",oidType=1,desc="sfbrm100PortL2CPTable")
public class PSfbrmPortL2CpEntry extends MObject {
	/**
	 * This logger is created under PSfbrmPortSummary, not this class, so its output appears under
	 * that name.
	 */
	private static final Log log = LogFactory.getLog(PSfbrmPortSummary.class);
	/**
	 * Many-to-one, unlike the sibling tables: a port can own several of these rows.
	 */
	@ManyToOne @JoinColumn private PSfbrmPort parent;
	/**
	 * Field names drop the "Fwd" suffix of the column descriptions; the oid alone decides which
	 * column is read.
	 */
	@SNMP(oid = "3",desc="sfbrm100STPProtocolsFwd") private Integer STPProtocol;
	@SNMP(oid = "4",desc="sfbrm100SlowProtocolsFwd") private Integer SlowProtocols;
	@SNMP(oid = "5",desc="sfbrm100PortAuthProtocolFwd") private Integer PortAuthProtocol;
	@SNMP(oid = "6",desc="sfbrm100ELMIprotocolFwd") private Integer ELMIprotocol;
	@SNMP(oid = "7",desc="sfbrm100LLDPProtocolFwd") private Integer LLDPProtocol;
	@SNMP(oid = "8",desc="sfbrm100BridgeMgmtProtocolsFwd") private Integer BridgeMgmtProtocols;
	@SNMP(oid = "9",desc="sfbrm100GARPBlockProtocolsFwd") private Integer GARPBlockProtocols;
	@SNMP(oid = "10",desc="sfbrm100BridgeBlkOtherMulticastFwd") private Integer BridgeBlkOtherMulticast; 
	
	/**
	 * Stores the given port as parent without a null check.
	 */
	public PSfbrmPortL2CpEntry(PSfbrmPort dev) {
		this.parent = dev;
	}
	
	/**
	 * No-argument constructor for the persistence provider. All fields start out null.
	 */
	public PSfbrmPortL2CpEntry() {
		
	}

	@Override
	public PSfbrmPort getParent() {
		return parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}
	/**
	 * @return the sTPProtocol
	 */
	public Integer getSTPProtocol() {
		return STPProtocol;
	}

	/**
	 * @param sTPProtocol the sTPProtocol to set
	 */
	public void setSTPProtocol(Integer sTPProtocol) {
		STPProtocol = sTPProtocol;
	}

	/**
	 * @return the slowProtocols
	 */
	public Integer getSlowProtocols() {
		return SlowProtocols;
	}

	/**
	 * @param slowProtocols the slowProtocols to set
	 */
	public void setSlowProtocols(Integer slowProtocols) {
		SlowProtocols = slowProtocols;
	}

	/**
	 * @return the portAuthProtocol
	 */
	public Integer getPortAuthProtocol() {
		return PortAuthProtocol;
	}

	/**
	 * @param portAuthProtocol the portAuthProtocol to set
	 */
	public void setPortAuthProtocol(Integer portAuthProtocol) {
		PortAuthProtocol = portAuthProtocol;
	}

	/**
	 * @return the eLMIprotocol
	 */
	public Integer getELMIprotocol() {
		return ELMIprotocol;
	}

	/**
	 * @param eLMIprotocol the eLMIprotocol to set
	 */
	public void setELMIprotocol(Integer eLMIprotocol) {
		ELMIprotocol = eLMIprotocol;
	}

	/**
	 * @return the lLDPProtocol
	 */
	public Integer getLLDPProtocol() {
		return LLDPProtocol;
	}

	/**
	 * @param lLDPProtocol the lLDPProtocol to set
	 */
	public void setLLDPProtocol(Integer lLDPProtocol) {
		LLDPProtocol = lLDPProtocol;
	}

	/**
	 * @return the bridgeMgmtProtocols
	 */
	public Integer getBridgeMgmtProtocols() {
		return BridgeMgmtProtocols;
	}

	/**
	 * @param bridgeMgmtProtocols the bridgeMgmtProtocols to set
	 */
	public void setBridgeMgmtProtocols(Integer bridgeMgmtProtocols) {
		BridgeMgmtProtocols = bridgeMgmtProtocols;
	}

	/**
	 * @return the gARPBlockProtocols
	 */
	public Integer getGARPBlockProtocols() {
		return GARPBlockProtocols;
	}

	/**
	 * @param gARPBlockProtocols the gARPBlockProtocols to set
	 */
	public void setGARPBlockProtocols(Integer gARPBlockProtocols) {
		GARPBlockProtocols = gARPBlockProtocols;
	}

	/**
	 * @return the bridgeBlkOtherMulticast
	 */
	public Integer getBridgeBlkOtherMulticast() {
		return BridgeBlkOtherMulticast;
	}

	/**
	 * @param bridgeBlkOtherMulticast the bridgeBlkOtherMulticast to set
	 */
	public void setBridgeBlkOtherMulticast(Integer bridgeBlkOtherMulticast) {
		BridgeBlkOtherMulticast = bridgeBlkOtherMulticast;
	}



}
