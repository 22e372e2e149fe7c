/*
 * Records one SNMP request or response for the debugger. The sending side fills it through its
 * setters, serializes it and sends it by UDP, and the debugger view turns each received record
 * into one table row. Only the timestamp is fixed at construction, and every other field stays
 * null, false or zero until it is set.
 */
package com.tn.tools.debugger;

import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.snmp4j.smi.VariableBinding;

/**
 * One SNMP request or response of the main application, sent to the debugger.
 */
public class SnmpDebugInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Final and set only by the constructor. The view filters on this value and treats a null time
	 * as falling outside any time bound.
	 */
	private final Date time;
	private String targetMOClassName;
	private String context;
	private String sourceIP;
	/**
	 * The view uses this flag to choose the get or the set community when no security name is
	 * present, and to print Get or Set.
	 */
	private boolean snmpGet;
	/**
	 * True marks a request and false a response. For a request the view leaves the error status
	 * column blank.
	 */
	private boolean snmpRequest;
	private SnmpVersionEnum snmpVer;
	/**
	 * The community fields are used for v1 and v2c, while the security level and name are used for
	 * v3. The view shows the security name whenever it is non-null and falls back to a community
	 * only when it is null.
	 */
	private String getCommunity;
	private String setCommunity;
	private SecurityLevelEnum securityLevel;
	private String securityName;
	/**
	 * Kept as a primitive, so it reads 0 when never set, and the view shows that 0 in the same way
	 * as a real ID.
	 */
	private int requestID;
	/**
	 * Used only for responses. The view prints the number followed by the status text when that
	 * text is present.
	 */
	private int responseErrorStatus;
	private String responseErrorStatusText;
	/**
	 * Serialized together with the rest of the record, so every binding added here has to
	 * serialize as well, or the whole send fails.
	 */
	private final ArrayList<VariableBinding> vbList = new ArrayList<VariableBinding>();
	/**
	 * The view shows this prepared text in its last column, and it does not read the binding list.
	 */
	private String vbDisplay;

	public SnmpDebugInfo(Date time) {
		this.time = time;
	}

	public Date getTime() {
		return time;
	}

	public String getTargetMOClassName() {
		return targetMOClassName;
	}

	public void setTargetMOClassName(String targetMOClassName) {
		this.targetMOClassName = targetMOClassName;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getSourceIP() {
		return sourceIP;
	}

	public void setSourceIP(String sourceIP) {
		this.sourceIP = sourceIP;
	}

	public boolean isSnmpGet() {
		return snmpGet;
	}

	public void setSnmpGet(boolean snmpGet) {
		this.snmpGet = snmpGet;
	}

	public boolean isSnmpRequest() {
		return snmpRequest;
	}

	public void setSnmpRequest(boolean snmpRequest) {
		this.snmpRequest = snmpRequest;
	}

	public SnmpVersionEnum getSnmpVer() {
		return snmpVer;
	}

	public void setSnmpVer(SnmpVersionEnum snmpVer) {
		this.snmpVer = snmpVer;
	}

	public String getGetCommunity() {
		return getCommunity;
	}

	public void setGetCommunity(String getCommunity) {
		this.getCommunity = getCommunity;
	}

	public String getSetCommunity() {
		return setCommunity;
	}

	public void setSetCommunity(String setCommunity) {
		this.setCommunity = setCommunity;
	}

	public SecurityLevelEnum getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(SecurityLevelEnum securityLevel) {
		this.securityLevel = securityLevel;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public int getRequestID() {
		return requestID;
	}

	public void setRequestID(int requestID) {
		this.requestID = requestID;
	}

	public int getResponseErrorStatus() {
		return responseErrorStatus;
	}

	public void setResponseErrorStatus(int responseErrorStatus) {
		this.responseErrorStatus = responseErrorStatus;
	}

	public String getResponseErrorStatusText() {
		return responseErrorStatusText;
	}

	public void setResponseErrorStatusText(String responseErrorStatusText) {
		this.responseErrorStatusText = responseErrorStatusText;
	}

	public void addVB(VariableBinding vb) {
		vbList.add(vb);
	}

	/**
	 * Returns the list itself rather than a copy, so changes made through it change the record.
	 */
	public List<VariableBinding> getVbList() {
		return vbList;
	}

	public String getVbDisplay() {
		return vbDisplay;
	}

	public void setVbDisplay(String vbDisplay) {
		this.vbDisplay = vbDisplay;
	}
}
