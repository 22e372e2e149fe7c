/*
 * Holds the local OAM readings of one MCmefg100 card as a persistent entity that is also mapped to
 * SNMP. The class-level @SNMP names the table oid, and each field's @SNMP gives a short column
 * oid, from 89 to 114, with its description. Values are filled in and read back only through the
 * plain getter and setter pairs, and no field is derived from another. The card link is stored in
 * the Card_ID join column.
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
public class PMefgLocOam extends MObject {
	private static final Log log = LogFactory.getLog(PMefgLocOam.class);
	
	/**
	 * One-to-one link to the owning card, kept in the Card_ID column; it stays null after the
	 * no-argument constructor until setParent is called.
	 */
	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

    
    /**
     * Every status field is an Integer wrapper rather than an int, so a column that has not been
     * filled in stays null instead of reading as zero.
     */
    @SNMP(oid = "89", desc = "cmefg100LocOamActiveMode")
    private Integer ActiveMode;
    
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
    
    /**
     * The oid strings are the only tie between a field and its column, so changing one, such as 99
     * here or 100 below, maps that field to a different column.
     */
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
     * MacAddress is the only String column in this class; it is stored and returned as given, with
     * no format check.
     */
    @SNMP(oid = "104", desc = "cmefg100LocOamMacAddress")
    private String MacAddress;
    
    @SNMP(oid = "105", desc = "cmefg100LocOamMaxOamPduSize")
    private Integer MaxOamPduSize;
    
    @SNMP(oid = "106", desc = "cmefg100LocOamMultiplexorState")
    private Integer MultiplexorState;
    
    
    /**
     * OperStatus, like the other state fields, is kept as the raw Integer code with no range check
     * here.
     */
    @SNMP(oid = "107", desc = "cmefg100LocOamOperStatus")
    private Integer OperStatus;
    
    @SNMP(oid = "108", desc = "cmefg100LocOamOrgSpecificRx")
    private Integer OrgSpecificRx;
    
    @SNMP(oid = "109", desc = "cmefg100LocOamOrgSpecificTx")
    private Integer OrgSpecificTx;
    
    /**
     * ParserState and MultiplexorState hold state codes as plain Integers; nothing in this class
     * limits them to known values.
     */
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
     * Binds the new row to its card; every SNMP field stays null until a setter fills it.
     */
    public PMefgLocOam(MCmefg100 devCmefg100) {
    	
        this.parent = devCmefg100; 
                
    }
    
    /**
     * No-argument constructor, which JPA needs in order to create instances when it loads rows.
     */
    public PMefgLocOam() {}

	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * Replaces the card link; the new link is written through the Card_ID join column.
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Integer getActiveMode() {
		return ActiveMode;
	}

	/**
	 * Setters assign the capitalized field directly; the parameter starts in lowercase, so it does
	 * not shadow the field and no this prefix is needed.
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

	/**
	 * Counter-style values such as this one are returned as Integer and may be null before the
	 * first fill.
	 */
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
	 * Returns the stored string unchanged, or null if none was set.
	 */
	public String getMacAddress() {
		return MacAddress;
	}

	/**
	 * Accepts any string, including null or empty, without validation.
	 */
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

	/**
	 * Returns the raw status code as stored; no translation happens here.
	 */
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
