package com.tn.ion.focalpoint.mo.publicmo.ds3;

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
 * Persistent row for one entry of the dsx3ConfigTable; the class-level oid is the table entry, and
 * each field's relative oid is appended to it to form the column oid.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.30.5.1",oidType=1,desc="dsx3ConfigEntry")
public class MDsx3Config extends MObject {
	
	private static final Log log = LogFactory.getLog(MDsx3Config.class);
	/**
	 * Owning side of the one-to-one with MDsx3ConfigObject, whose dsx3config field maps back
	 * through mappedBy="parent", so this join column is what links the two rows.
	 */
	@OneToOne
	@JoinColumn
	private MDsx3ConfigObject parent;
	
	/**
	 * Relative oid "1" is joined to the entry oid, giving 1.3.6.1.2.1.10.30.5.1.1 for this column;
	 * the field values are set only through the setters shown here.
	 */
	@SNMP(oid="1",desc = "dsx3LineIndex")
	private Integer LineIndex;
	@SNMP(oid="2",desc = "dsx3IfIndex")
	private Integer IfIndex;
	@SNMP(oid="3",desc = "dsx3TimeElapsed")
	private String TimeElapsed;
	@SNMP(oid="4",desc = "dsx3ValidIntervals")
	private Integer ValidIntervals;
	@SNMP(oid="5",desc = "dsx3LineType")
	private Integer LineType;
	@SNMP(oid="6",desc = "dsx3LineCoding")
	private Integer LineCoding;
	@SNMP(oid="7",desc = "dsx3SendCode")
	private Integer SendCode;
	@SNMP(oid="8",desc = "dsx3CircuitIdentifier")
	private String CircuitIdentifier;
	@SNMP(oid="9",desc = "dsx3LoopbackConfig")
	private Integer LoopbackConfig;
	@SNMP(oid="10",desc = "dsx3LineStatus")
	private Integer LineStatus;
	@SNMP(oid="11",desc = "dsx3TransmitClockSource")
	private Integer TransmitClockSource;
	@SNMP(oid="12",desc = "dsx3InvalidIntervals")
	private Integer InvalidIntervals;
	@SNMP(oid="13",desc = "dsx3LineLength")
	private Integer LineLength;
	/**
	 * JTimeTicks is embedded, so its timeTicks property is stored in a column named UpTime instead
	 * of the default name.
	 */
	@AttributeOverride(name="timeTicks",column = @Column(name = "UpTime"))
	@SNMP(oid="14",desc = "dsx3LineStatusLastChange")
	private JTimeTicks LineStatusLastChange;
	@SNMP(oid="15",desc = "dsx3LineStatusChangeTrapEnable")
	private Integer LineStatusChangeTrapEnable;
	@SNMP(oid="16",desc = "dsx3LoopbackStatus")
	private Integer LoopbackStatus;
	@SNMP(oid="17",desc = "dsx3Channelization")
	private Integer Channelization;
	@SNMP(oid="18",desc = "dsx3Ds1ForRemoteLoop")
	private Integer Ds1ForRemoteLoop;
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MDsx3Config() {
		super();
	}
	/**
	 * Sets only this side of the link; the parent's dsx3config field is not updated here.
	 */
	public MDsx3Config(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	/**
	 * Narrows the MObject parent to MDsx3ConfigObject, which owns all of the DS3 table rows.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}
	/**
	 * @return the lineIndex
	 */
	public Integer getLineIndex() {
		return LineIndex;
	}
	/**
	 * @param lineIndex the lineIndex to set
	 */
	public void setLineIndex(Integer lineIndex) {
		LineIndex = lineIndex;
	}
	/**
	 * @return the ifIndex
	 */
	public Integer getIfIndex() {
		return IfIndex;
	}
	/**
	 * @param ifIndex the ifIndex to set
	 */
	public void setIfIndex(Integer ifIndex) {
		IfIndex = ifIndex;
	}
	/**
	 * @return the timeElapsed
	 */
	public String getTimeElapsed() {
		return TimeElapsed;
	}
	/**
	 * @param timeElapsed the timeElapsed to set
	 */
	public void setTimeElapsed(String timeElapsed) {
		TimeElapsed = timeElapsed;
	}
	/**
	 * @return the validIntervals
	 */
	public Integer getValidIntervals() {
		return ValidIntervals;
	}
	/**
	 * @param validIntervals the validIntervals to set
	 */
	public void setValidIntervals(Integer validIntervals) {
		ValidIntervals = validIntervals;
	}
	/**
	 * @return the lineType
	 */
	public Integer getLineType() {
		return LineType;
	}
	/**
	 * @param lineType the lineType to set
	 */
	public void setLineType(Integer lineType) {
		LineType = lineType;
	}
	/**
	 * @return the lineCoding
	 */
	public Integer getLineCoding() {
		return LineCoding;
	}
	/**
	 * @param lineCoding the lineCoding to set
	 */
	public void setLineCoding(Integer lineCoding) {
		LineCoding = lineCoding;
	}
	/**
	 * @return the sendCode
	 */
	public Integer getSendCode() {
		return SendCode;
	}
	/**
	 * @param sendCode the sendCode to set
	 */
	public void setSendCode(Integer sendCode) {
		SendCode = sendCode;
	}
	/**
	 * @return the circuitIdentifier
	 */
	public String getCircuitIdentifier() {
		return CircuitIdentifier;
	}
	/**
	 * @param circuitIdentifier the circuitIdentifier to set
	 */
	public void setCircuitIdentifier(String circuitIdentifier) {
		CircuitIdentifier = circuitIdentifier;
	}
	/**
	 * @return the loopbackConfig
	 */
	public Integer getLoopbackConfig() {
		return LoopbackConfig;
	}
	/**
	 * @param loopbackConfig the loopbackConfig to set
	 */
	public void setLoopbackConfig(Integer loopbackConfig) {
		LoopbackConfig = loopbackConfig;
	}
	/**
	 * @return the lineStatus
	 */
	public Integer getLineStatus() {
		return LineStatus;
	}
	/**
	 * @param lineStatus the lineStatus to set
	 */
	public void setLineStatus(Integer lineStatus) {
		LineStatus = lineStatus;
	}
	/**
	 * @return the transmitClockSource
	 */
	public Integer getTransmitClockSource() {
		return TransmitClockSource;
	}
	/**
	 * @param transmitClockSource the transmitClockSource to set
	 */
	public void setTransmitClockSource(Integer transmitClockSource) {
		TransmitClockSource = transmitClockSource;
	}
	/**
	 * @return the invalidIntervals
	 */
	public Integer getInvalidIntervals() {
		return InvalidIntervals;
	}
	/**
	 * @param invalidIntervals the invalidIntervals to set
	 */
	public void setInvalidIntervals(Integer invalidIntervals) {
		InvalidIntervals = invalidIntervals;
	}
	/**
	 * @return the lineLength
	 */
	public Integer getLineLength() {
		return LineLength;
	}
	/**
	 * @param lineLength the lineLength to set
	 */
	public void setLineLength(Integer lineLength) {
		LineLength = lineLength;
	}
	/**
	 * @return the lineStatusLastChange
	 */
	public JTimeTicks getLineStatusLastChange() {
		return LineStatusLastChange;
	}
	/**
	 * @param lineStatusLastChange the lineStatusLastChange to set
	 */
	public void setLineStatusLastChange(JTimeTicks lineStatusLastChange) {
		LineStatusLastChange = lineStatusLastChange;
	}
	/**
	 * @return the lineStatusChangeTrapEnable
	 */
	public Integer getLineStatusChangeTrapEnable() {
		return LineStatusChangeTrapEnable;
	}
	/**
	 * @param lineStatusChangeTrapEnable the lineStatusChangeTrapEnable to set
	 */
	public void setLineStatusChangeTrapEnable(Integer lineStatusChangeTrapEnable) {
		LineStatusChangeTrapEnable = lineStatusChangeTrapEnable;
	}
	/**
	 * @return the loopbackStatus
	 */
	public Integer getLoopbackStatus() {
		return LoopbackStatus;
	}
	/**
	 * @param loopbackStatus the loopbackStatus to set
	 */
	public void setLoopbackStatus(Integer loopbackStatus) {
		LoopbackStatus = loopbackStatus;
	}
	/**
	 * @return the channelization
	 */
	public Integer getChannelization() {
		return Channelization;
	}
	/**
	 * @param channelization the channelization to set
	 */
	public void setChannelization(Integer channelization) {
		Channelization = channelization;
	}
	/**
	 * @return the ds1ForRemoteLoop
	 */
	public Integer getDs1ForRemoteLoop() {
		return Ds1ForRemoteLoop;
	}
	/**
	 * @param ds1ForRemoteLoop the ds1ForRemoteLoop to set
	 */
	public void setDs1ForRemoteLoop(Integer ds1ForRemoteLoop) {
		Ds1ForRemoteLoop = ds1ForRemoteLoop;
	}
	
}
