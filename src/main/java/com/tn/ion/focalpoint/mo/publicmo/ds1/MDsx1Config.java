/*
 * JPA entity holding per-line DS1 values, one field for each column of the dsx1ConfigEntry row
 * whose oid the class carries. Each field's SNMP annotation gives its column number, running from
 * 1 to 22 without gaps, and the getters and setters pass values through with no checks or
 * conversion. The entity owns its one-to-one link to MDsx1ConfigObject, whose dsx1config field
 * maps back to it, so setting parent here is what records the relation.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MO class.
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.10.18.6.1", oidType = 1, desc = "dsx1ConfigEntry")
public class MDsx1Config extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx1Config.class);
	
	/**
	 * Owning side of the link: the join column lives in this entity's table, and CascadeType.ALL
	 * on MDsx1ConfigObject.dsx1config means saving or removing that object also saves or removes
	 * this one.
	 */
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	
	/**
	 * Field names begin with capitals and, under JPA's default naming, double as column names, so
	 * renaming one moves its data to a new column.
	 */
	@SNMP(oid = "1", desc = "dsx1LineIndex")
	private Integer LineIndex ; 
	@SNMP(oid = "2", desc = "dsx1IfIndex")
	private Integer IfIndex ; 
	/**
	 * Kept as a String rather than a number, so the stored value is whatever text the caller sets.
	 */
	@SNMP(oid = "3", desc = "dsx1TimeElapsed")
	private String TimeElapsed ;
	@SNMP(oid = "4", desc = "dsx1ValidIntervals")
	private Integer ValidIntervals ; 
	/**
	 * Integer fields accept null, which leaves the column empty; these setters enforce no range or
	 * set of allowed values.
	 */
	@SNMP(oid = "5", desc = "dsx1LineType")
	private Integer LineType ;
	@SNMP(oid = "6", desc = "dsx1LineCoding")
	private Integer LineCoding ;
	@SNMP(oid = "7", desc = "dsx1SendCode")
	private Integer SendCode ;
	@SNMP(oid = "8", desc = "dsx1CircuitIdentifier")
	private String CircuitIdentifier ;
	@SNMP(oid = "9", desc = "dsx1LoopbackConfig")
	private Integer LoopbackConfig ;
	@SNMP(oid = "10", desc = "dsx1LineStatus")
	private Integer LineStatus ;
	@SNMP(oid = "11", desc = "dsx1SignalMode")
	private Integer SignalMode ;
	@SNMP(oid = "12", desc = "dsx1TransmitClockSource")
	private Integer TransmitClockSource;
	/**
	 * Also stored as text; no parsing or length check happens here.
	 */
	@SNMP(oid = "13", desc = "dsx1Fdl")
	private String Fdl;
	@SNMP(oid = "14", desc = "dsx1InvalidIntervals")
	private Integer InvalidIntervals ;
	@SNMP(oid = "15", desc = "dsx1LineLength")
	private Integer LineLength ; 
	/**
	 * The override stores this value's timeTicks attribute in a column named UpTime instead of the
	 * default name.
	 */
	@SNMP(oid = "16", desc = "dsx1LineStatusLastChange")
	@AttributeOverride(name="timeTicks",column=@Column(name="UpTime"))
	private JTimeTicks LineStatusLastChange ;
	@SNMP(oid = "17", desc = "dsx1LineStatusChangeTrapEnable")
	private Integer LineStatusChangeTrapEnable ;
	@SNMP(oid = "18", desc = "dsx1LoopbackStatus")
	private Integer LoopbackStatus ;
	@SNMP(oid = "19", desc = "dsx1Ds1ChannelNumber")
	private Integer Ds1ChannelNumber ;
	@SNMP(oid = "20", desc = "dsx1Channelization")
	private Integer Channelization ;
	@SNMP(oid = "21", desc = "dsx1LineMode")
	private Integer LineMode ;
	@SNMP(oid = "22", desc = "dsx1LineBuildOut")
	private Integer LineBuildOut ;
	
	 /**
	  * No-argument constructor required by JPA; all 22 SNMP fields start as null.
	  */
	 public MDsx1Config() {
		 
	}
	
	/**
	 * Links the new row to its parent only; the caller still fills each column through the setters
	 * before persisting.
	 */
	public MDsx1Config(MDsx1ConfigObject parent) {
		 this.parent = parent;
	}
	
	
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
		this.parent = parent;
	}

	/**
	 * Like every accessor here, this returns the stored Integer unchanged, so an unset column
	 * reads as null rather than 0.
	 */
	public Integer getLineIndex() {
		return LineIndex;
	}

	public void setLineIndex(Integer lineIndex) {
		LineIndex = lineIndex;
	}

	public Integer getIfIndex() {
		return IfIndex;
	}

	public void setIfIndex(Integer ifIndex) {
		IfIndex = ifIndex;
	}

	public String getTimeElapsed() {
		return TimeElapsed;
	}

	public void setTimeElapsed(String timeElapsed) {
		TimeElapsed = timeElapsed;
	}

	public Integer getValidIntervals() {
		return ValidIntervals;
	}

	public void setValidIntervals(Integer validIntervals) {
		ValidIntervals = validIntervals;
	}

	public Integer getLineType() {
		return LineType;
	}

	public void setLineType(Integer lineType) {
		LineType = lineType;
	}

	public Integer getLineCoding() {
		return LineCoding;
	}

	public void setLineCoding(Integer lineCoding) {
		LineCoding = lineCoding;
	}

	public Integer getSendCode() {
		return SendCode;
	}

	public void setSendCode(Integer sendCode) {
		SendCode = sendCode;
	}

	public String getCircuitIdentifier() {
		return CircuitIdentifier;
	}

	public void setCircuitIdentifier(String circuitIdentifier) {
		CircuitIdentifier = circuitIdentifier;
	}

	public Integer getLoopbackConfig() {
		return LoopbackConfig;
	}

	public void setLoopbackConfig(Integer loopbackConfig) {
		LoopbackConfig = loopbackConfig;
	}

	public Integer getLineStatus() {
		return LineStatus;
	}

	public void setLineStatus(Integer lineStatus) {
		LineStatus = lineStatus;
	}

	public Integer getSignalMode() {
		return SignalMode;
	}

	public void setSignalMode(Integer signalMode) {
		SignalMode = signalMode;
	}

	public Integer getTransmitClockSource() {
		return TransmitClockSource;
	}

	public void setTransmitClockSource(Integer transmitClockSource) {
		TransmitClockSource = transmitClockSource;
	}

	public String getFdl() {
		return Fdl;
	}

	public void setFdl(String fdl) {
		Fdl = fdl;
	}

	public Integer getInvalidIntervals() {
		return InvalidIntervals;
	}

	public void setInvalidIntervals(Integer invalidIntervals) {
		InvalidIntervals = invalidIntervals;
	}

	public Integer getLineLength() {
		return LineLength;
	}

	public void setLineLength(Integer lineLength) {
		LineLength = lineLength;
	}

	/**
	 * Returns the held JTimeTicks reference, not a copy.
	 */
	public JTimeTicks getLineStatusLastChange() {
		return LineStatusLastChange;
	}

	/**
	 * Stores the given reference as is, without copying.
	 */
	public void setLineStatusLastChange(JTimeTicks lineStatusLastChange) {
		LineStatusLastChange = lineStatusLastChange;
	}

	public Integer getLineStatusChangeTrapEnable() {
		return LineStatusChangeTrapEnable;
	}

	public void setLineStatusChangeTrapEnable(Integer lineStatusChangeTrapEnable) {
		LineStatusChangeTrapEnable = lineStatusChangeTrapEnable;
	}

	public Integer getLoopbackStatus() {
		return LoopbackStatus;
	}

	public void setLoopbackStatus(Integer loopbackStatus) {
		LoopbackStatus = loopbackStatus;
	}

	public Integer getDs1ChannelNumber() {
		return Ds1ChannelNumber;
	}

	public void setDs1ChannelNumber(Integer ds1ChannelNumber) {
		Ds1ChannelNumber = ds1ChannelNumber;
	}

	public Integer getChannelization() {
		return Channelization;
	}

	public void setChannelization(Integer channelization) {
		Channelization = channelization;
	}

	public Integer getLineMode() {
		return LineMode;
	}

	public void setLineMode(Integer lineMode) {
		LineMode = lineMode;
	}

	public Integer getLineBuildOut() {
		return LineBuildOut;
	}

	public void setLineBuildOut(Integer lineBuildOut) {
		LineBuildOut = lineBuildOut;
	}


}
