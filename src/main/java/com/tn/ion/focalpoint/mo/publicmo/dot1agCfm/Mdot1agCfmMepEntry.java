/*
 * Holds one row of an SNMP table of maintenance endpoint settings and counters as a JPA entity,
 * tied to the card that owns it. Each mapped field carries an @SNMP column number under the entry
 * OID declared on the class. Two values come from outside the fields: setSnmpIndex takes the
 * endpoint identifier from the dotted row index, and getSnmpContext borrows the parent card's
 * index, so the parent must be set before that call. The static methods return groups of field
 * names for callers: the general field set, the row status field, and the Long counters.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class OID names the table entry, while each field below gives only a short column number,
 * running 2 through 30 and then jumping to 45.
 */
@Entity()
@SNMPGETNEXT
@SNMP(oid = "1.3.111.2.802.1.1.8.1.7.1.1", oidType = 1, desc = "dot1agCfmMepEntry")
public class Mdot1agCfmMepEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMepEntry.class);
	/**
	 * Many entries can point at one card through this join column; it is null after the
	 * no-argument constructor until setParent is called.
	 */
	@ManyToOne @JoinColumn
	private IonMCard parent;
	private Integer dot1agCfmMepIdentifier;
	/**
	 * Every mapped field uses setType=2; some also set valueType=5, and those are kept as given
	 * without any conversion in this class.
	 */
	@SNMP(oid = "2", desc = "dot1agCfmMepIfIndex", setType = 2)
    private Integer AgCfmMepIfIndex; 
	@SNMP(oid = "3", desc = "dot1agCfmMepDirection", setType = 2)
    private Integer AgCfmMepDirection; 
	@SNMP(oid = "4", desc = "dot1agCfmMepPrimaryVid", setType = 2, valueType=5)
    private Integer AgCfmMepPrimaryVid; 
	@SNMP(oid = "5", desc = "dot1agCfmMepActive", setType = 2)
    private Integer AgCfmMepActive; 
	@SNMP(oid = "6", desc = "dot1agCfmMepFngState", setType = 2)
    private Integer AgCfmMepFngState; 
	@SNMP(oid = "7", desc = "dot1agCfmMepCciEnabled", setType = 2)
    private Integer AgCfmMepCciEnabled; 
	@SNMP(oid = "8", desc = "dot1agCfmMepCcmLtmPriority", setType = 2, valueType=5)
    private Integer AgCfmMepCcmLtmPriority; 
	/**
	 * Held as a String exactly as supplied; nothing here checks or normalises the address format.
	 */
	@SNMP(oid = "9", desc = "dot1agCfmMepMacAddress", setType = 2)
    private String AgCfmMepMacAddress; 
	@SNMP(oid = "10", desc = "dot1agCfmMepLowPrDef", setType = 2)
    private Integer AgCfmMepLowPrDef; 
	@SNMP(oid = "11", desc = "dot1agCfmMepFngAlarmTime", setType = 2)
    private Integer AgCfmMepFngAlarmTime; 
	@SNMP(oid = "12", desc = "dot1agCfmMepFngResetTime", setType = 2)
    private Integer AgCfmMepFngResetTime; 
	@SNMP(oid = "13", desc = "dot1agCfmMepHighestPrDefect", setType = 2)
    private Integer AgCfmMepHighestPrDefect; 
	@SNMP(oid = "14", desc = "dot1agCfmMepDefects", setType = 2)
    private String AgCfmMepDefects; 
	@SNMP(oid = "15", desc = "dot1agCfmMepErrorCcmLastFailure", setType = 2)
    private String AgCfmMepErrorCcmLastFailure; 
	@SNMP(oid = "16", desc = "dot1agCfmMepXconCcmLastFailure", setType = 2)
    private String AgCfmMepXconCcmLastFailure; 
	/**
	 * Typed Long rather than Integer, which leaves room for counts above Integer.MAX_VALUE
	 * (2147483647).
	 */
	@SNMP(oid = "17", desc = "dot1agCfmMepCcmSequenceErrors", setType = 2, valueType=5)
    private Long AgCfmMepCcmSequenceErrors; 
	@SNMP(oid = "18", desc = "dot1agCfmMepCciSentCcms", setType = 2, valueType=5)
    private Long AgCfmMepCciSentCcms; 
	@SNMP(oid = "19", desc = "dot1agCfmMepNextLbmTransId", setType = 2, valueType=5)
    private Integer AgCfmMepNextLbmTransId; 
	@SNMP(oid = "20", desc = "dot1agCfmMepLbrIn", setType = 2, valueType=5)
    private Long AgCfmMepLbrIn; 
	@SNMP(oid = "21", desc = "dot1agCfmMepLbrInOutOfOrder", setType = 2, valueType=5)
    private Long AgCfmMepLbrInOutOfOrder; 
	@SNMP(oid = "22", desc = "dot1agCfmMepLbrBadMsdu", setType = 2, valueType=5)
    private Long AgCfmMepLbrBadMsdu; 
	@SNMP(oid = "23", desc = "dot1agCfmMepLtmNextSeqNumber", setType = 2, valueType=5)
    private Integer AgCfmMepLtmNextSeqNumber; 
	@SNMP(oid = "24", desc = "dot1agCfmMepUnexpLtrIn", setType = 2, valueType=5)
    private Long AgCfmMepUnexpLtrIn; 
	@SNMP(oid = "25", desc = "dot1agCfmMepLbrOut", setType = 2, valueType=5)
    private Long AgCfmMepLbrOut; 
	@SNMP(oid = "26", desc = "dot1agCfmMepTransmitLbmStatus", setType = 2, valueType=5)
    private Integer AgCfmMepTransmitLbmStatus; 
	@SNMP(oid = "27", desc = "dot1agCfmMepTransmitLbmDestMacAddress", setType = 2)
    private String AgCfmMepTransmitLbmDestMacAddress; 
	@SNMP(oid = "28", desc = "dot1agCfmMepTransmitLbmDestMepId", setType = 2, valueType=5)
    private Integer AgCfmMepTransmitLbmDestMepId; 
	@SNMP(oid = "29", desc = "dot1agCfmMepTransmitLbmDestIsMepId", setType = 2)
    private Integer AgCfmMepTransmitLbmDestIsMepId; 
	@SNMP(oid = "30", desc = "dot1agCfmMepTransmitLbmMessages", setType = 2)
    private Integer AgCfmMepTransmitLbmMessages; 
	/**
	 * Row status sits apart at column 45 and is left out of getEditFields; callers reach its name
	 * through getMepStatus instead.
	 */
	@SNMP(oid = "45", desc = "dot1agCfmMepRowStatus", setType = 2)
    private Integer AgCfmMepRowStatus;

	/**
	 * JPA needs a no-argument constructor to build entities it loads; parent stays null here.
	 */
	public Mdot1agCfmMepEntry(){
		
	}
	/**
	 * Sets only the owning card; every other field stays null until a setter or setSnmpIndex fills
	 * it.
	 */
	public Mdot1agCfmMepEntry(IonMCard parent) 	{
		this.parent = parent;
	}
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public Integer getAgCfmMepIfIndex() {
		return AgCfmMepIfIndex;
	}
	public void setAgCfmMepIfIndex(Integer agCfmMepIfIndex) {
		AgCfmMepIfIndex = agCfmMepIfIndex;
	}
	public Integer getDot1agCfmMepIdentifier() {
		return dot1agCfmMepIdentifier;
	}
	/**
	 * A later setSnmpIndex call whose index has at least three parts overwrites whatever is set
	 * here.
	 */
	public void setDot1agCfmMepIdentifier(Integer dot1agCfmMepIdentifier) {
		this.dot1agCfmMepIdentifier = dot1agCfmMepIdentifier;
	}
	public Integer getAgCfmMepDirection() {
		return AgCfmMepDirection;
	}
	public void setAgCfmMepDirection(Integer agCfmMepDirection) {
		AgCfmMepDirection = agCfmMepDirection;
	}
	public Integer getAgCfmMepPrimaryVid() {
		return AgCfmMepPrimaryVid;
	}
	public void setAgCfmMepPrimaryVid(Integer agCfmMepPrimaryVid) {
		AgCfmMepPrimaryVid = agCfmMepPrimaryVid;
	}
	public Integer getAgCfmMepActive() {
		return AgCfmMepActive;
	}
	public void setAgCfmMepActive(Integer agCfmMepActive) {
		AgCfmMepActive = agCfmMepActive;
	}
	public Integer getAgCfmMepFngState() {
		return AgCfmMepFngState;
	}
	public void setAgCfmMepFngState(Integer agCfmMepFngState) {
		AgCfmMepFngState = agCfmMepFngState;
	}
	public Integer getAgCfmMepCciEnabled() {
		return AgCfmMepCciEnabled;
	}
	public void setAgCfmMepCciEnabled(Integer agCfmMepCciEnabled) {
		AgCfmMepCciEnabled = agCfmMepCciEnabled;
	}
	public Integer getAgCfmMepCcmLtmPriority() {
		return AgCfmMepCcmLtmPriority;
	}
	public void setAgCfmMepCcmLtmPriority(Integer agCfmMepCcmLtmPriority) {
		AgCfmMepCcmLtmPriority = agCfmMepCcmLtmPriority;
	}
	public String getAgCfmMepMacAddress() {
		return AgCfmMepMacAddress;
	}
	public void setAgCfmMepMacAddress(String agCfmMepMacAddress) {
		AgCfmMepMacAddress = agCfmMepMacAddress;
	}
	public Integer getAgCfmMepLowPrDef() {
		return AgCfmMepLowPrDef;
	}
	public void setAgCfmMepLowPrDef(Integer agCfmMepLowPrDef) {
		AgCfmMepLowPrDef = agCfmMepLowPrDef;
	}
	public Integer getAgCfmMepFngAlarmTime() {
		return AgCfmMepFngAlarmTime;
	}
	public void setAgCfmMepFngAlarmTime(Integer agCfmMepFngAlarmTime) {
		AgCfmMepFngAlarmTime = agCfmMepFngAlarmTime;
	}
	public Integer getAgCfmMepFngResetTime() {
		return AgCfmMepFngResetTime;
	}
	public void setAgCfmMepFngResetTime(Integer agCfmMepFngResetTime) {
		AgCfmMepFngResetTime = agCfmMepFngResetTime;
	}
	public Integer getAgCfmMepHighestPrDefect() {
		return AgCfmMepHighestPrDefect;
	}
	public void setAgCfmMepHighestPrDefect(Integer agCfmMepHighestPrDefect) {
		AgCfmMepHighestPrDefect = agCfmMepHighestPrDefect;
	}
	public String getAgCfmMepDefects() {
		return AgCfmMepDefects;
	}
	public void setAgCfmMepDefects(String agCfmMepDefects) {
		AgCfmMepDefects = agCfmMepDefects;
	}
	public String getAgCfmMepErrorCcmLastFailure() {
		return AgCfmMepErrorCcmLastFailure;
	}
	public void setAgCfmMepErrorCcmLastFailure(String agCfmMepErrorCcmLastFailure) {
		AgCfmMepErrorCcmLastFailure = agCfmMepErrorCcmLastFailure;
	}
	public String getAgCfmMepXconCcmLastFailure() {
		return AgCfmMepXconCcmLastFailure;
	}
	public void setAgCfmMepXconCcmLastFailure(String agCfmMepXconCcmLastFailure) {
		AgCfmMepXconCcmLastFailure = agCfmMepXconCcmLastFailure;
	}
	public Long getAgCfmMepCcmSequenceErrors() {
		return AgCfmMepCcmSequenceErrors;
	}
	public void setAgCfmMepCcmSequenceErrors(Long agCfmMepCcmSequenceErrors) {
		AgCfmMepCcmSequenceErrors = agCfmMepCcmSequenceErrors;
	}
	public Long getAgCfmMepCciSentCcms() {
		return AgCfmMepCciSentCcms;
	}
	public void setAgCfmMepCciSentCcms(Long agCfmMepCciSentCcms) {
		AgCfmMepCciSentCcms = agCfmMepCciSentCcms;
	}
	public Integer getAgCfmMepNextLbmTransId() {
		return AgCfmMepNextLbmTransId;
	}
	public void setAgCfmMepNextLbmTransId(Integer agCfmMepNextLbmTransId) {
		AgCfmMepNextLbmTransId = agCfmMepNextLbmTransId;
	}
	public Long getAgCfmMepLbrIn() {
		return AgCfmMepLbrIn;
	}
	public void setAgCfmMepLbrIn(Long agCfmMepLbrIn) {
		AgCfmMepLbrIn = agCfmMepLbrIn;
	}
	public Long getAgCfmMepLbrInOutOfOrder() {
		return AgCfmMepLbrInOutOfOrder;
	}
	public void setAgCfmMepLbrInOutOfOrder(Long agCfmMepLbrInOutOfOrder) {
		AgCfmMepLbrInOutOfOrder = agCfmMepLbrInOutOfOrder;
	}
	public Long getAgCfmMepLbrBadMsdu() {
		return AgCfmMepLbrBadMsdu;
	}
	public void setAgCfmMepLbrBadMsdu(Long agCfmMepLbrBadMsdu) {
		AgCfmMepLbrBadMsdu = agCfmMepLbrBadMsdu;
	}
	public Integer getAgCfmMepLtmNextSeqNumber() {
		return AgCfmMepLtmNextSeqNumber;
	}
	public void setAgCfmMepLtmNextSeqNumber(Integer agCfmMepLtmNextSeqNumber) {
		AgCfmMepLtmNextSeqNumber = agCfmMepLtmNextSeqNumber;
	}
	public Long getAgCfmMepUnexpLtrIn() {
		return AgCfmMepUnexpLtrIn;
	}
	public void setAgCfmMepUnexpLtrIn(Long agCfmMepUnexpLtrIn) {
		AgCfmMepUnexpLtrIn = agCfmMepUnexpLtrIn;
	}
	public Long getAgCfmMepLbrOut() {
		return AgCfmMepLbrOut;
	}
	public void setAgCfmMepLbrOut(Long agCfmMepLbrOut) {
		AgCfmMepLbrOut = agCfmMepLbrOut;
	}
	public Integer getAgCfmMepTransmitLbmStatus() {
		return AgCfmMepTransmitLbmStatus;
	}
	public void setAgCfmMepTransmitLbmStatus(Integer agCfmMepTransmitLbmStatus) {
		AgCfmMepTransmitLbmStatus = agCfmMepTransmitLbmStatus;
	}
	/**
	 * The destination MAC is a String, like the endpoint's own address, with no parsing or
	 * validation.
	 */
	public String getAgCfmMepTransmitLbmDestMacAddress() {
		return AgCfmMepTransmitLbmDestMacAddress;
	}
	public void setAgCfmMepTransmitLbmDestMacAddress(
			String agCfmMepTransmitLbmDestMacAddress) {
		AgCfmMepTransmitLbmDestMacAddress = agCfmMepTransmitLbmDestMacAddress;
	}
	public Integer getAgCfmMepTransmitLbmDestMepId() {
		return AgCfmMepTransmitLbmDestMepId;
	}
	public void setAgCfmMepTransmitLbmDestMepId(Integer agCfmMepTransmitLbmDestMepId) {
		AgCfmMepTransmitLbmDestMepId = agCfmMepTransmitLbmDestMepId;
	}
	public Integer getAgCfmMepTransmitLbmDestIsMepId() {
		return AgCfmMepTransmitLbmDestIsMepId;
	}
	public void setAgCfmMepTransmitLbmDestIsMepId(
			Integer agCfmMepTransmitLbmDestIsMepId) {
		AgCfmMepTransmitLbmDestIsMepId = agCfmMepTransmitLbmDestIsMepId;
	}
	public Integer getAgCfmMepTransmitLbmMessages() {
		return AgCfmMepTransmitLbmMessages;
	}
	public void setAgCfmMepTransmitLbmMessages(Integer agCfmMepTransmitLbmMessages) {
		AgCfmMepTransmitLbmMessages = agCfmMepTransmitLbmMessages;
	}
	public Integer getAgCfmMepRowStatus() {
		return AgCfmMepRowStatus;
	}
	public void setAgCfmMepRowStatus(Integer agCfmMepRowStatus) {
		AgCfmMepRowStatus = agCfmMepRowStatus;
	}
	
	@Override
	public void setSnmpIndex(String snmpIndex) {
		// The superclass call comes first, so the raw index is stored even when the index is too
		// short or its third part cannot be parsed.
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex != null) {
			// the MEP identifier is the third component of the index
			String[] values = snmpIndex.split("\\.");
			// Example: an index of "3.1.7" splits into ["3","1","7"] and sets the identifier to 7.
			// An index of "3.1" has only two parts and leaves the old identifier unchanged. A
			// third part such as "x" makes Integer.parseInt throw NumberFormatException after the
			// index is already stored.
			if (values.length >= 3) {
				this.dot1agCfmMepIdentifier = Integer.parseInt(values[2]);
			}
		}
	}
	@Override
	public String getSnmpContext() {
		// Gives back the parent card's own SNMP index rather than any index of this row, and
		// dereferences parent, so calling it while parent is null throws NullPointerException.
		return parent.getSnmpIndex();
	}
	/**
	 * Returns a new array on each call, so a caller can change it without affecting others. The
	 * strings match the declared field names letter for letter, including the leading capital on
	 * the Ag fields, so a field rename must be mirrored here. The list starts with the identifier
	 * and covers columns 2 through 30 in order, without the row status.
	 */
	public static String[] getEditFields(){
        return new String[]{"dot1agCfmMepIdentifier","AgCfmMepIfIndex", "AgCfmMepDirection",
				"AgCfmMepPrimaryVid", "AgCfmMepActive", "AgCfmMepFngState", "AgCfmMepCciEnabled", "AgCfmMepCcmLtmPriority", "AgCfmMepMacAddress", 
				"AgCfmMepLowPrDef", "AgCfmMepFngAlarmTime", "AgCfmMepFngResetTime", "AgCfmMepHighestPrDefect", "AgCfmMepDefects", "AgCfmMepErrorCcmLastFailure", 
				"AgCfmMepXconCcmLastFailure", "AgCfmMepCcmSequenceErrors", "AgCfmMepCciSentCcms", "AgCfmMepNextLbmTransId", "AgCfmMepLbrIn", "AgCfmMepLbrInOutOfOrder",
				"AgCfmMepLbrBadMsdu", "AgCfmMepLtmNextSeqNumber", "AgCfmMepUnexpLtrIn", "AgCfmMepLbrOut", "AgCfmMepTransmitLbmStatus", "AgCfmMepTransmitLbmDestMacAddress",
				"AgCfmMepTransmitLbmDestMepId", "AgCfmMepTransmitLbmDestIsMepId", "AgCfmMepTransmitLbmMessages"};
				
    } 
    /**
     * Returns the row status field's name as a single string, matching the declared field name
     * exactly.
     */
    public static String getMepStatus(){
        return "AgCfmMepRowStatus";
    }
    /**
     * Each of these six names refers to a Long counter field, all of which also appear in
     * getEditFields. A new array is built on every call.
     */
    public static String[] getEditMepStatistics(){
        return new String[]{
				"AgCfmMepCciSentCcms", "AgCfmMepCcmSequenceErrors", "AgCfmMepLbrIn",
				"AgCfmMepLbrInOutOfOrder", "AgCfmMepLbrBadMsdu", "AgCfmMepLbrOut"
				};
    }
}
