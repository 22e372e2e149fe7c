/*
 * Persists dot3OamEventLogEntry rows, many per IonMPort, each recording one OAM event with its
 * timestamp, OUI, type, location, window and threshold values, event value and totals. The class
 * carries @SNMPGETNEXT alongside its @SNMP table mapping. The log index has no @SNMP binding.
 * setSnmpIndex derives it from the last component of the SNMP index string, so it stays unset
 * until that method, or setOamEventLogIndex, supplies it.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.2.1.158.1.6.1", oidType = 1,desc = "dot3OamEventLogEntry")
public class MDot3OamEventLogEntry   extends MObject{
	private static final Log log = LogFactory.getLog(MDot3OamEventLogEntry.class);
	
	/**
	 * Unlike the other dot3 entries, this is ManyToOne: one port can own many log rows, each
	 * holding a foreign key to it.
	 */
	@ManyToOne
	@JoinColumn
	private IonMPort parent;
	
	/**
	 * Filled by setSnmpIndex or setOamEventLogIndex, and null while neither has given it a value.
	 */
	private Integer OamEventLogIndex;
	
	/**
	 * The override stores the timeTicks attribute of the JTimeTicks value in a column named
	 * dot3OamEventLogTimestamp.
	 */
	@AttributeOverride(name = "timeTicks", column = @Column(name = "dot3OamEventLogTimestamp"))
	@SNMP(oid = "2",desc = "dot3OamEventLogTimestamp")
	private JTimeTicks OamEventLogTimestamp;
	
	@SNMP(oid = "3",desc = "dot3OamEventLogOui")
	private String OamEventLogOui;

	@SNMP(oid = "4",desc = "dot3OamEventLogType")
	private Integer OamEventLogType;

	@SNMP(oid = "5",desc = "dot3OamEventLogLocation")
	private Integer OamEventLogLocation;
	
	/**
	 * Window and threshold are kept as separate Hi and Lo Integer fields, and nothing in this
	 * class combines them.
	 */
	@SNMP(oid = "6",desc = "dot3OamEventLogWindowHi")
	private Integer OamEventLogWindowHi;

	@SNMP(oid = "7",desc = "dot3OamEventLogWindowLo")
	private Integer OamEventLogWindowLo;
	
	@SNMP(oid = "8",desc = "dot3OamEventLogThresholdHi")
	private Integer OamEventLogThresholdHi;
	
	@SNMP(oid = "9",desc = "dot3OamEventLogThresholdLo")
	private Integer OamEventLogThresholdLo;
	
	/**
	 * The event value and running total are Longs, while the event total is an Integer.
	 */
	@SNMP(oid = "10",desc = "dot3OamEventLogValue")
	private Long OamEventLogValue;

	@SNMP(oid = "11",desc = "dot3OamEventLogRunningTotal")
	private Long OamEventLogRunningTotal;
	
	@SNMP(oid = "12",desc = "dot3OamEventLogEventTotal")
	private Integer OamEventLogEventTotal;
	
	public MDot3OamEventLogEntry() {
	}
	
	/**
	 * Binds the new log row to its port. The index stays null until an SNMP index is set.
	 */
	public MDot3OamEventLogEntry(IonMPort parent) {
		this.parent = parent;
	}
	
	@Override
	public IonMPort getParent() {
		return parent;
	}
	
	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	public Integer getOamEventLogIndex() {
		return OamEventLogIndex;
	}
	
	public void setOamEventLogIndex(Integer oamEventLogIndex) {
		OamEventLogIndex = oamEventLogIndex;
	}
	
	public Integer getOamEventLogThresholdHi() {
		return OamEventLogThresholdHi;
	}
	
	public void setOamEventLogThresholdHi(Integer oamEventLogThresholdHi) {
		OamEventLogThresholdHi = oamEventLogThresholdHi;
	}
	
	
	
	public void setOamEventLogTimestamp(JTimeTicks oamEventLogTimestamp) {
		OamEventLogTimestamp = oamEventLogTimestamp;
	}

	public void setOamEventLogOui(String oamEventLocationOui) {
		OamEventLogOui = oamEventLocationOui;
	}

	public void setOamEventLogType(Integer oamEventType) {
		OamEventLogType = oamEventType;
	}

	public void setOamEventLogLocation(Integer oamEventLogLocation) {
		OamEventLogLocation = oamEventLogLocation;
	}

	public void setOamEventLogWindowHi(Integer oamEventLogWindowHi) {
		OamEventLogWindowHi = oamEventLogWindowHi;
	}

	public void setOamEventLogWindowLo(Integer oamEventLogWindowLo) {
		OamEventLogWindowLo = oamEventLogWindowLo;
	}

	public void setOamEventLogThresholdLo(Integer oamEventLogThresholdLo) {
		OamEventLogThresholdLo = oamEventLogThresholdLo;
	}

	public void setOamEventLogValue(Long oamEventLogValue) {
		OamEventLogValue = oamEventLogValue;
	}

	public void setOamEventLogRunningTotal(Long oamEventLogRunningTotal) {
		OamEventLogRunningTotal = oamEventLogRunningTotal;
	}
	
	
	public JTimeTicks getOamEventLogTimestamp() {
		return OamEventLogTimestamp;
	}

	public String getOamEventLogOui() {
		return OamEventLogOui;
	}

	public void setOamEventLogEventTotal(Integer oamEventLogEventTotal) {
		OamEventLogEventTotal = oamEventLogEventTotal;
	}

	public Integer getOamEventLogType() {
		return OamEventLogType;
	}

	public Integer getOamEventLogLocation() {
		return OamEventLogLocation;
	}

	public Integer getOamEventLogWindowHi() {
		return OamEventLogWindowHi;
	}

	public Integer getOamEventLogWindowLo() {
		return OamEventLogWindowLo;
	}

	/**
	 * Returns the same field as getOamEventLogThresholdHi.
	 */
	public Integer getdot3OamEventLogThresholdHi() {
		return OamEventLogThresholdHi;
	}

	public Integer getOamEventLogThresholdLo() {
		return OamEventLogThresholdLo;
	}

	public Long getOamEventLogValue() {
		return OamEventLogValue;
	}

	public Long getOamEventLogRunningTotal() {
		return OamEventLogRunningTotal;
	}

	public Integer getOamEventLogEventTotal() {
		return OamEventLogEventTotal;
	}
	
	// The log index is the last component of the SNMP index
	@Override
	public void setSnmpIndex(String snmpIndex) {
		// The superclass call runs first, so it has already handled the full index string if
		// parsing the last component below throws.
		super.setSnmpIndex(snmpIndex);
		// For "5.3", lastIndexOf(".") is 1 and the substring from 2 is "3", giving index 3. A null
		// index or one with no dot leaves the field unchanged. An empty or non-numeric last
		// component, such as the one in "5.", makes parseInt throw NumberFormatException.
		if(snmpIndex != null && snmpIndex.contains("."))
			OamEventLogIndex = Integer.parseInt(snmpIndex.substring(snmpIndex.lastIndexOf(".")+1, snmpIndex.length()));
	}

}
