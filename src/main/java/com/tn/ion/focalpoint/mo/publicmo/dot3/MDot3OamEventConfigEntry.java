/*
 * Persists one dot3OamEventConfigEntry row per IonMPort. It holds the windows, thresholds and
 * notification-enable flags for the symbol-period, frame-period, frame and frame-seconds events,
 * plus the dying-gasp and critical-event enables. Each field has a plain getter and setter with no
 * checks, so any value, null included, is stored as given. Fields are bound to column numbers 1
 * through 16 by @SNMP. Every Long field also carries valueType = 5 in its annotation, and no
 * Integer field does.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.158.1.5.1", oidType = 1,desc = "dot3OamEventConfigEntry")
public class MDot3OamEventConfigEntry extends MObject{
	private static final Log log = LogFactory.getLog(MDot3OamEventConfigEntry.class);

	/**
	 * One config entry per port through OneToOne. The join column holding the port's key lives on
	 * this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	/**
	 * The symbol-period window and threshold are each split into Hi and Lo fields. This class
	 * stores the halves separately and never combines them, so any combined value must be built by
	 * the caller.
	 */
	@SNMP(oid = "1",desc = "dot3OamErrSymPeriodWindowHi",valueType = 5)
	private Long OamErrSymPeriodWindowHi;
	@SNMP(oid = "2",desc = "dot3OamErrSymPeriodWindowLo",valueType = 5)
	private Long OamErrSymPeriodWindowLo;
	@SNMP(oid = "3",desc = "dot3OamErrSymPeriodThresholdHi",valueType = 5)
	private Long OamErrSymPeriodThresholdHi;

	@SNMP(oid = "4",desc = "dot3OamErrSymPeriodThresholdLo",valueType = 5)
	private Long OamErrSymPeriodThresholdLo;
	/**
	 * Notification enable for the symbol-period event, stored as an Integer with no range check.
	 */
	@SNMP(oid = "5",desc = "dot3OamErrSymPeriodEvNotifEnable")
	private Integer OamErrSymPeriodEvNotifEnable;

	/**
	 * The frame-period and frame events each have a single Long window and threshold, not the
	 * Hi/Lo split used above.
	 */
	@SNMP(oid = "6",desc = "dot3OamErrFramePeriodWindow",valueType = 5)
	private Long OamErrFramePeriodWindow;
	@SNMP(oid = "7",desc = "dot3OamErrFramePeriodThreshold",valueType = 5)
	private Long OamErrFramePeriodThreshold;

	@SNMP(oid = "8",desc = "dot3OamErrFramePeriodEvNotifEnable")
	private Integer OamErrFramePeriodEvNotifEnable;
	@SNMP(oid = "9",desc = "dot3OamErrFrameWindow",valueType = 5)
	private Long  OamErrFrameWindow;
	@SNMP(oid = "10",desc = "dot3OamErrFrameThreshold",valueType = 5)
	private Long OamErrFrameThreshold;
	
	@SNMP(oid = "11",desc = "dot3OamErrFrameEvNotifEnable")
	private Integer OamErrFrameEvNotifEnable;
	
	/**
	 * The frame-seconds summary window and threshold are Integers rather than Longs, and their
	 * annotations carry no valueType.
	 */
	@SNMP(oid = "12",desc = "dot3OamErrFrameSecsSummaryWindow")
	private Integer OamErrFrameSecsSummaryWindow;
	@SNMP(oid = "13",desc = "dot3OamErrFrameSecsSummaryThreshold")
	private Integer OamErrFrameSecsSummaryThreshold;

	@SNMP(oid = "14",desc = "dot3OamErrFrameSecsEvNotifEnable")
	private Integer OamErrFrameSecsEvNotifEnable;
	/**
	 * These two enables stand alone, with no window or threshold fields paired with them.
	 */
	@SNMP(oid = "15",desc = "dot3OamDyingGaspEnable")
	private Integer OamDyingGaspEnable;
	@SNMP(oid = "16",desc = "dot3OamCriticalEventEnable")
	private Integer OamCriticalEventEnable;
	
	
	/**
	 * No-argument constructor for JPA. The parent stays null until setParent runs or the entity is
	 * loaded.
	 */
	public MDot3OamEventConfigEntry() {
	}
	
	/**
	 * Binds the new entry to its port at creation; every other field starts as null.
	 */
	public MDot3OamEventConfigEntry(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * Covariant override of MObject.getParent that narrows the return type to IonMPort.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}
	
	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	
	public Long getOamErrSymPeriodWindowHi() {
		return OamErrSymPeriodWindowHi;
	}
	/**
	 * Setters in this class assign directly with no validation, so passing null clears the stored
	 * value.
	 */
	public void setOamErrSymPeriodWindowHi(Long oamErrSymPeriodWindowHi) {
		OamErrSymPeriodWindowHi = oamErrSymPeriodWindowHi;
	}
	
	
	
	public Long getOamErrSymPeriodWindowLo() {
		return OamErrSymPeriodWindowLo;
	}
	public void setOamErrSymPeriodWindowLo(Long oamErrSymPeriodWindowLo) {
		OamErrSymPeriodWindowLo = oamErrSymPeriodWindowLo;
	}
	
	
	
	public Long getOamErrSymPeriodThresholdHi() {
		return OamErrSymPeriodThresholdHi;
	}
	public void setOamErrSymPeriodThresholdHi(Long oamErrSymPeriodThresholdHi) {
		OamErrSymPeriodThresholdHi = oamErrSymPeriodThresholdHi;
	}
	
	
	
	public Long getOamErrSymPeriodThresholdLo() {
		return OamErrSymPeriodThresholdLo;
	}
	public void setOamErrSymPeriodThresholdLo(Long oamErrSymPeriodThresholdLo) {
		OamErrSymPeriodThresholdLo = oamErrSymPeriodThresholdLo;
	}
	
	
	
	public Integer getOamErrSymPeriodEvNotifEnable() {
		return OamErrSymPeriodEvNotifEnable;
	}
	public void setOamErrSymPeriodEvNotifEnable(Integer oamErrSymPeriodEvNotifEnable) {
		OamErrSymPeriodEvNotifEnable = oamErrSymPeriodEvNotifEnable;
	}
	
	
	
	public Long getOamErrFramePeriodWindow() {
		return OamErrFramePeriodWindow;
	}
	public void setOamErrFramePeriodWindow(Long oamErrFramePeriodWindow) {
		OamErrFramePeriodWindow = oamErrFramePeriodWindow;
	}
	
	
	
	public Long getOamErrFramePeriodThreshold() {
		return OamErrFramePeriodThreshold;
	}
	public void setOamErrFramePeriodThreshold(Long oamErrFramePeriodThreshold) {
		OamErrFramePeriodThreshold = oamErrFramePeriodThreshold;
	}
	
	
	
	public Integer getOamErrFramePeriodEvNotifEnable() {
		return OamErrFramePeriodEvNotifEnable;
	}
	public void setOamErrFramePeriodEvNotifEnable(Integer oamErrFramePeriodEvNotifEnable) {
		OamErrFramePeriodEvNotifEnable = oamErrFramePeriodEvNotifEnable;
	}
	
	
	
	public Long getOamErrFrameWindow() {
		return OamErrFrameWindow;
	}
	public void setOamErrFrameWindow(Long oamErrFrameWindow) {
		OamErrFrameWindow = oamErrFrameWindow;
	}
	
	
	
	public Long getOamErrFrameThreshold() {
		return OamErrFrameThreshold;
	}
	
	public void setOamErrFrameThreshold(Long oamErrFrameThreshold) {
		OamErrFrameThreshold = oamErrFrameThreshold;
	}
	
	
	
	public Integer getOamErrFrameEvNotifEnable() {
		return OamErrFrameEvNotifEnable;
	}
	
	public void setOamErrFrameEvNotifEnable(Integer oamErrFrameEvNotifEnable) {
		OamErrFrameEvNotifEnable = oamErrFrameEvNotifEnable;
	}
	
	
	
	public Integer getOamErrFrameSecsSummaryWindow() {
		return OamErrFrameSecsSummaryWindow;
	}
	
	public void setOamErrFrameSecsSummaryWindow(Integer oamErrFrameSecsSummaryWindow) {
		OamErrFrameSecsSummaryWindow = oamErrFrameSecsSummaryWindow;
	}
	
	
	
	public Integer getOamErrFrameSecsSummaryThreshold() {
		return OamErrFrameSecsSummaryThreshold;
	}
	
	public void setOamErrFrameSecsSummaryThreshold(
			Integer oamErrFrameSecsSummaryThreshold) {
		OamErrFrameSecsSummaryThreshold = oamErrFrameSecsSummaryThreshold;
	}
	
	
	
	public Integer getOamErrFrameSecsEvNotifEnable() {
		return OamErrFrameSecsEvNotifEnable;
	}
	
	public void setOamErrFrameSecsEvNotifEnable(Integer oamErrFrameSecsEvNotifEnable) {
		OamErrFrameSecsEvNotifEnable = oamErrFrameSecsEvNotifEnable;
	}
	
	
	
	public Integer getOamDyingGaspEnable() {
		return OamDyingGaspEnable;
	}
	
	public void setOamDyingGaspEnable(Integer oamDyingGaspEnable) {
		OamDyingGaspEnable = oamDyingGaspEnable;
	}
	
	
	
	public Integer getOamCriticalEventEnable() {
		return OamCriticalEventEnable;
	}
	public void setOamCriticalEventEnable(Integer oamCriticalEventEnable) {
		OamCriticalEventEnable = oamCriticalEventEnable;
	}
	
	

}
