package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This holds the remote OAM state of one cmefg100 card, using columns 156 to 172 of the shared
 * table.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")

public class PMefgRmtOam extends MObject {

    private static final Log log = LogFactory.getLog(PMefgRmtOam.class);
    /**
     * The link is one-to-one through Card_ID, the same as PMefgRmtDmi.
     */
    @OneToOne
    @JoinColumn(name = "Card_ID")
    private MCmefg100 parent;
    /*
    CMEFG100 REMOTE OAM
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
     * Columns 163, 167 and 168 are Strings, while every other column here is an Integer. Changing
     * any of these types changes how the column is converted.
     */
    @SNMP(oid = "163", desc = "cmefg100RmtOamPeerMacAddress")
    private String PeerMacAddress;
    @SNMP(oid = "164", desc = "cmefg100RmtOamPeerMaxOamPduSize")
    private Integer PeerMaxOamPduSize;
    @SNMP(oid = "165", desc = "cmefg100RmtOamPeerMultiplexorState")
    private Integer PeerMultiplexorState;
    @SNMP(oid = "166", desc = "cmefg100RmtOamPeerParserState")
    private Integer PeerParserState;
    @SNMP(oid = "167", desc = "cmefg100RmtOamPeerVendorInfo")
    private String PeerVendorInfo;
    @SNMP(oid = "168", desc = "cmefg100RmtOamPeerVendorOui")
    private String PeerVendorOui;
    /**
     * The field name drops the "Rmt" that appears in the column description. Code that refers to
     * the field by name must use DteDisc.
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
     * This binds the OAM row to its card. The no-argument constructor leaves parent null, as the
     * persistence provider needs.
     */
    public PMefgRmtOam(MCmefg100 devCmefg100) {
        this.parent = devCmefg100;
    }

    public PMefgRmtOam() {
    }

    /**
     * This overrides the MObject parent accessor with the card type, so callers get an MCmefg100
     * without a cast.
     */
    @Override
    public MCmefg100 getParent() {
        return parent;
    }

    /**
     * Reassigning the parent moves this row to a different card when it is next persisted. No
     * field in this class is marked writable, so nothing here is sent to the device.
     */
    public void setParent(MCmefg100 parent) {
        this.parent = parent;
    }
    
    
    public Integer getActiveMode() {
        return ActiveMode;
    }

    /**
     * @param ActiveMode the ActiveMode to set
     */
    public void setActiveMode(Integer ActiveMode) {
        this.ActiveMode = ActiveMode;
    }

    /**
     * @return the CriticalEvent
     */
    public Integer getCriticalEvent() {
        return CriticalEvent;
    }

    /**
     * @param CriticalEvent the CriticalEvent to set
     */
    public void setCriticalEvent(Integer CriticalEvent) {
        this.CriticalEvent = CriticalEvent;
    }

    /**
     * @return the LastGasp
     */
    public Integer getLastGasp() {
        return LastGasp;
    }

    /**
     * @param LastGasp the LastGasp to set
     */
    public void setLastGasp(Integer LastGasp) {
        this.LastGasp = LastGasp;
    }

    /**
     * @return the LinkEvents
     */
    public Integer getLinkEvents() {
        return LinkEvents;
    }

    /**
     * @param LinkEvents the LinkEvents to set
     */
    public void setLinkEvents(Integer LinkEvents) {
        this.LinkEvents = LinkEvents;
    }

    /**
     * @return the LinkFault
     */
    public Integer getLinkFault() {
        return LinkFault;
    }

    /**
     * @param LinkFault the LinkFault to set
     */
    public void setLinkFault(Integer LinkFault) {
        this.LinkFault = LinkFault;
    }

    /**
     * @return the LocDteDisc
     */
    public Integer getLocDteDisc() {
        return LocDteDisc;
    }

    /**
     * @param LocDteDisc the LocDteDisc to set
     */
    public void setLocDteDisc(Integer LocDteDisc) {
        this.LocDteDisc = LocDteDisc;
    }

    /**
     * @return the PeerConfigRevision
     */
    public Integer getPeerConfigRevision() {
        return PeerConfigRevision;
    }

    /**
     * @param PeerConfigRevision the PeerConfigRevision to set
     */
    public void setPeerConfigRevision(Integer PeerConfigRevision) {
        this.PeerConfigRevision = PeerConfigRevision;
    }

    /**
     * @return the PeerMacAddress
     */
    public String getPeerMacAddress() {
        return PeerMacAddress;
    }

    /**
     * @param PeerMacAddress the PeerMacAddress to set
     */
    public void setPeerMacAddress(String PeerMacAddress) {
        this.PeerMacAddress = PeerMacAddress;
    }

    /**
     * @return the PeerMaxOamPduSize
     */
    public Integer getPeerMaxOamPduSize() {
        return PeerMaxOamPduSize;
    }

    /**
     * @param PeerMaxOamPduSize the PeerMaxOamPduSize to set
     */
    public void setPeerMaxOamPduSize(Integer PeerMaxOamPduSize) {
        this.PeerMaxOamPduSize = PeerMaxOamPduSize;
    }

    /**
     * @return the PeerMultiplexorState
     */
    public Integer getPeerMultiplexorState() {
        return PeerMultiplexorState;
    }

    /**
     * @param PeerMultiplexorState the PeerMultiplexorState to set
     */
    public void setPeerMultiplexorState(Integer PeerMultiplexorState) {
        this.PeerMultiplexorState = PeerMultiplexorState;
    }

    /**
     * @return the PeerParserState
     */
    public Integer getPeerParserState() {
        return PeerParserState;
    }

    /**
     * @param PeerParserState the PeerParserState to set
     */
    public void setPeerParserState(Integer PeerParserState) {
        this.PeerParserState = PeerParserState;
    }

    /**
     * @return the PeerVendorInfo
     */
    public String getPeerVendorInfo() {
        return PeerVendorInfo;
    }

    /**
     * @param PeerVendorInfo the PeerVendorInfo to set
     */
    public void setPeerVendorInfo(String PeerVendorInfo) {
        this.PeerVendorInfo = PeerVendorInfo;
    }

    /**
     * @return the PeerVendorOui
     */
    public String getPeerVendorOui() {
        return PeerVendorOui;
    }

    /**
     * @param PeerVendorOui the PeerVendorOui to set
     */
    public void setPeerVendorOui(String PeerVendorOui) {
        this.PeerVendorOui = PeerVendorOui;
    }

    /**
     * @return the DteDisc
     */
    public Integer getDteDisc() {
        return DteDisc;
    }

    /**
     * @param DteDisc the DteDisc to set
     */
    public void setDteDisc(Integer DteDisc) {
        this.DteDisc = DteDisc;
    }

    /**
     * @return the RmtLoopback
     */
    public Integer getRmtLoopback() {
        return RmtLoopback;
    }

    /**
     * @param RmtLoopback the RmtLoopback to set
     */
    public void setRmtLoopback(Integer RmtLoopback) {
        this.RmtLoopback = RmtLoopback;
    }

    /**
     * @return the Unidirectional
     */
    public Integer getUnidirectional() {
        return Unidirectional;
    }

    /**
     * @param Unidirectional the Unidirectional to set
     */
    public void setUnidirectional(Integer Unidirectional) {
        this.Unidirectional = Unidirectional;
    }

    /**
     * @return the VarRetrieval
     */
    public Integer getVarRetrieval() {
        return VarRetrieval;
    }

    /**
     * @param VarRetrieval the VarRetrieval to set
     */
    public void setVarRetrieval(Integer VarRetrieval) {
        this.VarRetrieval = VarRetrieval;
    }

    
}
