/*
 * Holds one card's local OAM readings as a persisted entity whose fields are filled from SNMP. The
 * class-level @SNMP names the cmefg100Table table with oidType 1, and every data field carries its
 * own short oid number, from 89 to 114, plus a desc name, which ties each value to its column. The
 * object hangs off a single MCmefg100 through the Card_ID join column, and getParent hands that
 * card back as the typed parent. Apart from the two constructors and the parent accessors, every
 * method is a plain getter or setter over one field, with no checks or conversion.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgLocOam extends MObject {
    private static final Log log = LogFactory.getLog(PMefgLocOam.class);
    /**
     * One-to-one link to the owning card, stored in the Card_ID column; PMefgMacAddrDB uses the
     * same column name for its own link to the card.
     */
    @OneToOne
    @JoinColumn(name = "Card_ID")
    private MCmefg100 parent;
    /**
     * Every counter and state field is a boxed Integer, so a value that has not been filled in yet
     * stays null rather than 0; callers that unbox one must check for null first.
     */
    @SNMP(oid = "89", desc = "cmefg100LocOamActiveMode")
    private Integer ActiveMode;
    /**
     * From here the oid numbers run without a gap up to 114, in the same order as the fields are
     * declared.
     */
    @SNMP(oid = "91", desc = "cmefg100LocOamConfigRevision")
    private Integer ConfigRevision;
    @SNMP(oid = "92", desc = "cmefg100LocOamControlInUnknownOpcodes")
    private Integer ControlInUnknownOpcodes;
    @SNMP(oid = "93", desc = "cmefg100LocOamCriticalEvent")
    private Integer CriticalEvent;
    @SNMP(oid = "94", desc = "cmefg100LocOamDuplicateEventNotificationRx")
    private Integer DuplicateEventNotificationRx;
    @SNMP(oid = "95", desc = "cmefg100LocOamFramesLostDueToOamError")
    private Integer FramesLostDueToOamError;
    @SNMP(oid = "96", desc = "cmefg100LocOamInformationRx")
    private Integer InformationRx;
    @SNMP(oid = "97", desc = "cmefg100LocOamInformationTx")
    private Integer InformationTx;
    @SNMP(oid = "98", desc = "cmefg100LocOamLastGasp")
    private Integer LastGasp;
    @SNMP(oid = "99", desc = "cmefg100LocOamLinkEvents")
    private Integer LinkEvents;
    @SNMP(oid = "100", desc = "cmefg100LocOamLinkFault")
    private Integer LinkFault;
    @SNMP(oid = "101", desc = "cmefg100LocOamLocDteDisc")
    private Integer LocDteDisc;
    @SNMP(oid = "102", desc = "cmefg100LocOamLoopbackControlRx")
    private Integer LoopbackControlRx;
    @SNMP(oid = "103", desc = "cmefg100LocOamLoopbackControlTx")
    private Integer LoopbackControlTx;
    /**
     * The MAC address is the only String field; it is kept exactly as set, with no format check
     * anywhere in this class.
     */
    @SNMP(oid = "104", desc = "cmefg100LocOamMacAddress")
    private String MacAddress;
    @SNMP(oid = "105", desc = "cmefg100LocOamMaxOamPduSize")
    private Integer MaxOamPduSize;
    @SNMP(oid = "106", desc = "cmefg100LocOamMultiplexorState")
    private Integer MultiplexorState;
    @SNMP(oid = "107", desc = "cmefg100LocOamOperStatus")
    private Integer OperStatus;
    @SNMP(oid = "108", desc = "cmefg100LocOamOrgSpecificRx")
    private Integer OrgSpecificRx;
    @SNMP(oid = "109", desc = "cmefg100LocOamOrgSpecificTx")
    private Integer OrgSpecificTx;
    @SNMP(oid = "110", desc = "cmefg100LocOamParserState")
    private Integer ParserState;
    @SNMP(oid = "111", desc = "cmefg100LocOamRmtDteDisc")
    private Integer RmtDteDisc;
    @SNMP(oid = "112", desc = "cmefg100LocOamRmtLoopback")
    private Integer RmtLoopback;
    @SNMP(oid = "113", desc = "cmefg100LocOamUnidirectional")
    private Integer Unidirectional;
    @SNMP(oid = "114", desc = "cmefg100LocOamVarRetrieval")
    private Integer VarRetrieval;
    
    /**
     * Builds the entity already attached to its card, for code that creates it under a known
     * MCmefg100; every data field starts out null.
     */
    public PMefgLocOam(MCmefg100 devCmefg100) {
        this.parent = devCmefg100;
    }

    /**
     * No-argument constructor, which JPA needs to create instances when it loads rows; the parent
     * stays null until setParent or the persistence layer fills it.
     */
    public PMefgLocOam() {
        super();
    }

    /**
     * Narrows MObject's parent type to MCmefg100, so callers get the card without a cast.
     */
    @Override
    public MCmefg100 getParent() {
        return parent;
    }

    public void setParent(MCmefg100 parent) {
        this.parent = parent;
    }

    public Integer getActiveMode() {
        return ActiveMode;
    }

    /**
     * The fields are capitalised and the parameters are not, which is why the bare assignment
     * reaches the field; giving a parameter the field's exact name would turn the setter into a
     * self-assignment that changes nothing. The same holds for every setter below.
     */
    public void setActiveMode(Integer activeMode) {
        ActiveMode = activeMode;
    }

    public Integer getConfigRevision() {
        return ConfigRevision;
    }

    public void setConfigRevision(Integer configRevision) {
        ConfigRevision = configRevision;
    }

    public Integer getControlInUnknownOpcodes() {
        return ControlInUnknownOpcodes;
    }

    public void setControlInUnknownOpcodes(Integer controlInUnknownOpcodes) {
        ControlInUnknownOpcodes = controlInUnknownOpcodes;
    }

    public Integer getCriticalEvent() {
        return CriticalEvent;
    }

    public void setCriticalEvent(Integer criticalEvent) {
        CriticalEvent = criticalEvent;
    }

    public Integer getDuplicateEventNotificationRx() {
        return DuplicateEventNotificationRx;
    }

    public void setDuplicateEventNotificationRx(Integer duplicateEventNotificationRx) {
        DuplicateEventNotificationRx = duplicateEventNotificationRx;
    }

    public Integer getFramesLostDueToOamError() {
        return FramesLostDueToOamError;
    }

    public void setFramesLostDueToOamError(Integer framesLostDueToOamError) {
        FramesLostDueToOamError = framesLostDueToOamError;
    }

    public Integer getInformationRx() {
        return InformationRx;
    }

    public void setInformationRx(Integer informationRx) {
        InformationRx = informationRx;
    }

    public Integer getInformationTx() {
        return InformationTx;
    }

    public void setInformationTx(Integer informationTx) {
        InformationTx = informationTx;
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

    public Integer getLoopbackControlRx() {
        return LoopbackControlRx;
    }

    public void setLoopbackControlRx(Integer loopbackControlRx) {
        LoopbackControlRx = loopbackControlRx;
    }

    public Integer getLoopbackControlTx() {
        return LoopbackControlTx;
    }

    public void setLoopbackControlTx(Integer loopbackControlTx) {
        LoopbackControlTx = loopbackControlTx;
    }

    /**
     * Returns the address string as stored, which is null until a value has been set.
     */
    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public Integer getMaxOamPduSize() {
        return MaxOamPduSize;
    }

    public void setMaxOamPduSize(Integer maxOamPduSize) {
        MaxOamPduSize = maxOamPduSize;
    }

    public Integer getMultiplexorState() {
        return MultiplexorState;
    }

    public void setMultiplexorState(Integer multiplexorState) {
        MultiplexorState = multiplexorState;
    }

    public Integer getOperStatus() {
        return OperStatus;
    }

    public void setOperStatus(Integer operStatus) {
        OperStatus = operStatus;
    }

    public Integer getOrgSpecificRx() {
        return OrgSpecificRx;
    }

    public void setOrgSpecificRx(Integer orgSpecificRx) {
        OrgSpecificRx = orgSpecificRx;
    }

    public Integer getOrgSpecificTx() {
        return OrgSpecificTx;
    }

    public void setOrgSpecificTx(Integer orgSpecificTx) {
        OrgSpecificTx = orgSpecificTx;
    }

    public Integer getParserState() {
        return ParserState;
    }

    public void setParserState(Integer parserState) {
        ParserState = parserState;
    }

    public Integer getRmtDteDisc() {
        return RmtDteDisc;
    }

    public void setRmtDteDisc(Integer rmtDteDisc) {
        RmtDteDisc = rmtDteDisc;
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

    public Integer getVarRetrieval() {
        return VarRetrieval;
    }

    public void setVarRetrieval(Integer varRetrieval) {
        VarRetrieval = varRetrieval;
    }
}
