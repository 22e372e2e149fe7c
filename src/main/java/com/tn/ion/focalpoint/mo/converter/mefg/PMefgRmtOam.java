/*
 * Holds the remote unit's OAM columns from the same SNMP table as a persisted entity, linked
 * one-to-one to its MCmefg100 card through the Card_ID join column. The fields cover oids 156 to
 * 172 in one unbroken run. Three of them hold Strings, and the rest hold Integers. Values move
 * only through plain getter and setter pairs, and no field is marked for writing back to the
 * device.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgRmtOam extends MObject {

	/** The Constant log. */
	private static final Log log = LogFactory.getLog(PMefgRmtOam.class);

    /**
     * The join column is named Card_ID, matching PMefgRmtDmi. getParent and setParent below are
     * the only way this class exposes the link.
     */
    @OneToOne
    @JoinColumn(name="Card_ID")
	private MCmefg100 parent;
    /**
     * Seventeen columns with consecutive oids from 156 to 172, declared in oid order, so a column
     * added between them would have to reuse or skip a number.
     */
    @SNMP(oid = "156", desc = "cmefg100RmtOamActiveMode")
    private Integer ActiveMode;
    @SNMP(oid = "157", desc = "cmefg100RmtOamCriticalEvent")
    private Integer CriticalEvent;
    @SNMP(oid = "158", desc = "cmefg100RmtOamLastGasp")
    private Integer LastGasp;
    @SNMP(oid = "159", desc = "cmefg100RmtOamLinkEvents")
    private Integer LinkEvents;
    @SNMP(oid = "160", desc = "cmefg100RmtOamLinkFault")
    private Integer LinkFault;
    @SNMP(oid = "161", desc = "cmefg100RmtOamLocDteDisc")
    private Integer LocDteDisc;
    @SNMP(oid = "162", desc = "cmefg100RmtOamPeerConfigRevision")
    private Integer PeerConfigRevision;
    /**
     * Kept as a String because the column is textual. The value is stored exactly as received,
     * with no format check on the address.
     */
    @SNMP(oid = "163", desc = "cmefg100RmtOamPeerMacAddress")
    private String PeerMacAddress;
    @SNMP(oid = "164", desc = "cmefg100RmtOamPeerMaxOamPduSize")
    private Integer PeerMaxOamPduSize;
    @SNMP(oid = "165", desc = "cmefg100RmtOamPeerMultiplexorState")
    private Integer PeerMultiplexorState;
    @SNMP(oid = "166", desc = "cmefg100RmtOamPeerParserState")
    private Integer PeerParserState;
    /**
     * The two vendor fields below are also Strings, so null means not read, not empty.
     */
    @SNMP(oid = "167", desc = "cmefg100RmtOamPeerVendorInfo")
    private String PeerVendorInfo;
    @SNMP(oid = "168", desc = "cmefg100RmtOamPeerVendorOui")
    private String PeerVendorOui;
    /**
     * The field drops the Rmt prefix that the description carries. It maps to oid 169, which is
     * separate from LocDteDisc at oid 161.
     */
    @SNMP(oid = "169", desc = "cmefg100RmtOamRmtDteDisc")
    private Integer DteDisc;
    @SNMP(oid = "170", desc = "cmefg100RmtOamRmtLoopback")
    private Integer RmtLoopback;
    @SNMP(oid = "171", desc = "cmefg100RmtOamUnidirectional")
    private Integer Unidirectional;
    @SNMP(oid = "172", desc = "cmefg100RmtOamVarRetrieval")
    private Integer VarRetrieval;
    
    /**
     * Only the card link is set; every OAM field stays null until it is populated.
     */
    public PMefgRmtOam(MCmefg100 devCmefg100) {
    	this.parent = devCmefg100;
	}

	/**
	 * No-argument constructor required by JPA. The parent remains null until setParent is called
	 * or the row is loaded.
	 */
	public PMefgRmtOam() {
		super();
	}

	/**
	 * Narrows the inherited return type to MCmefg100. It returns null until a parent has been set.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * Replaces the card link without any check, so passing null detaches the entity from its card.
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Integer getActiveMode() {
		return ActiveMode;
	}

	public void setActiveMode(Integer activeMode) {
		ActiveMode = activeMode;
	}

	public Integer getCriticalEvent() {
		return CriticalEvent;
	}

	public void setCriticalEvent(Integer criticalEvent) {
		CriticalEvent = criticalEvent;
	}

	public Integer getLastGasp() {
		return LastGasp;
	}

	public void setLastGasp(Integer lastGasp) {
		LastGasp = lastGasp;
	}

	public Integer getLinkEvents() {
		return LinkEvents;
	}

	public void setLinkEvents(Integer linkEvents) {
		LinkEvents = linkEvents;
	}

	public Integer getLinkFault() {
		return LinkFault;
	}

	public void setLinkFault(Integer linkFault) {
		LinkFault = linkFault;
	}

	public Integer getLocDteDisc() {
		return LocDteDisc;
	}

	public void setLocDteDisc(Integer locDteDisc) {
		LocDteDisc = locDteDisc;
	}

	public Integer getPeerConfigRevision() {
		return PeerConfigRevision;
	}

	public void setPeerConfigRevision(Integer peerConfigRevision) {
		PeerConfigRevision = peerConfigRevision;
	}

	public String getPeerMacAddress() {
		return PeerMacAddress;
	}

	public void setPeerMacAddress(String peerMacAddress) {
		PeerMacAddress = peerMacAddress;
	}

	public Integer getPeerMaxOamPduSize() {
		return PeerMaxOamPduSize;
	}

	public void setPeerMaxOamPduSize(Integer peerMaxOamPduSize) {
		PeerMaxOamPduSize = peerMaxOamPduSize;
	}

	public Integer getPeerMultiplexorState() {
		return PeerMultiplexorState;
	}

	public void setPeerMultiplexorState(Integer peerMultiplexorState) {
		PeerMultiplexorState = peerMultiplexorState;
	}

	public Integer getPeerParserState() {
		return PeerParserState;
	}

	public void setPeerParserState(Integer peerParserState) {
		PeerParserState = peerParserState;
	}

	public String getPeerVendorInfo() {
		return PeerVendorInfo;
	}

	public void setPeerVendorInfo(String peerVendorInfo) {
		PeerVendorInfo = peerVendorInfo;
	}

	public String getPeerVendorOui() {
		return PeerVendorOui;
	}

	public void setPeerVendorOui(String peerVendorOui) {
		PeerVendorOui = peerVendorOui;
	}

	/**
	 * Returns the remote value at oid 169, not the local one that getLocDteDisc returns.
	 */
	public Integer getDteDisc() {
		return DteDisc;
	}

	public void setDteDisc(Integer dteDisc) {
		DteDisc = dteDisc;
	}

	public Integer getRmtLoopback() {
		return RmtLoopback;
	}

	public void setRmtLoopback(Integer rmtLoopback) {
		RmtLoopback = rmtLoopback;
	}

	public Integer getUnidirectional() {
		return Unidirectional;
	}

	public void setUnidirectional(Integer unidirectional) {
		Unidirectional = unidirectional;
	}

	/**
	 * The last column, oid 172. Like every Integer getter here, it yields null until the value has
	 * been read.
	 */
	public Integer getVarRetrieval() {
		return VarRetrieval;
	}

	public void setVarRetrieval(Integer varRetrieval) {
		VarRetrieval = varRetrieval;
	}
	
	
   
}
