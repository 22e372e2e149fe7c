package com.tn.refactoring.plugin.nemanagement;

import com.tn.refactoring.snmp.SnmpConnParam;

/**
 * A discovery job for one device, whose address is given by getIP.
 */
public interface DiscoveryTaskInf
{
	public static final int STATUS_ERROR = -1;
	public static final int STATUS_READY = 0;
	public static final int STATUS_BUSY = 1;
	
	/**
	 * Start discovery process
	 * @param snmpCSs - SNMP communication settings
	 * @return - true if the process is started, otherwise false
	 */
	public boolean startDiscover(SnmpConnParam snmpCSs);
	
	/**
	 * Changes the SNMP settings used by this task.
	 */
	public void updateSnmpConnParam(SnmpConnParam snmpCSs);
	
	/*
	 * The status can be one of following:
	 *   STATUS_ERROR = -1
	 *   STATUS_READY = 0
	 *   STATUS_BUSY = 1
	 */
	public int getStatus();
	
	public String getIP();
}
