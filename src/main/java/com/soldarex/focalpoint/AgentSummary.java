/*
 * Builds a multi-line text summary of one SNMP agent: address, mask, gateway, name, location and
 * uptime. Two fetch rounds run in order. setAgentSession first fetches a lookup table to find the
 * row whose IP matches the session's agent address. The match then triggers getAgentSummaryPriv,
 * which starts the detail fetch with this object as its listener. dataFetchCompleted relays the
 * refreshed result to the wrapped user, who then reads getAgentSummary. A Milan/FBRM cabinet skips
 * the index lookup and reads generic tables with fixed indices.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

public class AgentSummary implements MibDataUser {
	/**
	 * Built in getAgentSummaryPriv; bia "3" and slot "5" give "3.5", the row key for every
	 * non-Milan value read in getAgentSummary.
	 */
	private String   _instance;  // For the form biaindex.slotindex
	private String   _biaIndex, _slotIndex;
	private String   _agentIPAddress;

	protected AgentSession _agentSession;
	/**
	 * True only while the wrapped user's dataFetchCompleted is running, so isDataFetchCompleted
	 * reports whether the call is coming from inside that notification.
	 */
	private boolean        _userNotified;
	/**
	 * Detail fetch; only completions from this object, not the lookup fetch, are passed on to the
	 * user.
	 */
	MibData _cpsmmMibData = null;
	MibData _summaryMibData = null; //Used to get the primary agent, incase the passed agent session is a secondary agent

	/**
	 * Listener that receives the relayed completion; it is given null instead of the internal
	 * MibData.
	 */
	private MibDataUser _user;

	public AgentSummary(MibDataUser user) {
		_user = user;
		_userNotified = false;
	}

	/**
	 * Earlier fetches are disposed first so a late callback from the old session cannot overwrite
	 * fields. The address must be stored before findPrimaryAgent, because the lookup callback
	 * compares rows against it.
	 */
	public void setAgentSession(AgentSession agentsession) {
		disposeDetails();
		_agentSession = agentsession;
		_agentIPAddress = _agentSession.getAgentAddress();
		findPrimaryAgent();

	}

	/**
	 * Both branches fetch a table, scan its rows for the agent's address, store the bia/slot pair
	 * and start the detail fetch. The flag passed to getAgentSummaryPriv tells it which table
	 * layout to request.
	 */
	private void findPrimaryAgent() {

		CabinetManager _cm = _agentSession.getCabinetManager();
		if (!_cm.isMilan() && !_cm.isFBRM()) {

			_summaryMibData = new MibData(_agentSession);
			_summaryMibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1");
			_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100BiaIndex", 1, 2);
			_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100SlotIndex", 2, 2);
			_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8, 2);
			MibDataUser cpsmmDataUser =
				new MibDataUser() {

				public void dataFetchCompleted(MibData md, boolean refresh) {

					// The null check in the condition stops the scan after a match, because the
					// match disposes and clears _summaryMibData.
					for (int i = 0; _summaryMibData != null && i < _summaryMibData.getInstanceCount("cpsmm100Entry"); i++) {

						String ip = _summaryMibData.getValue("cpsmm100IPAddress", i);
						String bia = _summaryMibData.getValue("cpsmm100BiaIndex", i);
						String slot = _summaryMibData.getValue("cpsmm100SlotIndex", i);
						// Only the first matching row is used; with no match no detail fetch is
						// started and the user is never notified.
						if (ip.equals(_agentIPAddress)) {

							_biaIndex = bia;
							_slotIndex = slot;
							_summaryMibData.dispose();
							_summaryMibData = null;
							getAgentSummaryPriv(false);

						}

					}

				}

				// Lookup errors are ignored, so the user gets no completion call for this session.
				public void dataFetchError(MibData md, int error_code) {
				}

			};
			_summaryMibData.setMibDataUser(cpsmmDataUser);
			_summaryMibData.fetchData();

		} else {

			_summaryMibData = new MibData(_agentSession);
			_summaryMibData.addTable("cpsmm100Entry", ".1.3.6.1.2.1.4.20.1");
			_summaryMibData.addTableObject("cpsmm100Entry", "ipAdEntAddr", 1, 2);
			MibDataUser cpsmmDataUser =
				new MibDataUser() {

				public void dataFetchCompleted(MibData md, boolean refresh) {

					for (int i = 0; _summaryMibData != null && i < _summaryMibData.getInstanceCount("cpsmm100Entry"); i++) {

						String ip = _summaryMibData.getValue("ipAdEntAddr", i);
						// This table has no bia/slot columns, so both indices are fixed at "1" for
						// any match.
						String bia = "1";
						String slot = "1";
						if (ip.equals(_agentIPAddress)) {

							_biaIndex = bia;
							_slotIndex = slot;
							_summaryMibData.dispose();
							_summaryMibData = null;
							// true selects the Milan/FBRM layout in getAgentSummaryPriv.
							getAgentSummaryPriv(true);

						}

					}

				}

				public void dataFetchError(MibData md, int error_code) {
				}

			};
			_summaryMibData.setMibDataUser(cpsmmDataUser);
			_summaryMibData.fetchData();

		}

	}

	/**
	 * Relays only refreshed completions of the detail fetch; the lookup fetch uses its own
	 * anonymous listener, so it never reaches here.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean refresh) {
		if (md == _cpsmmMibData && refresh) {

			_userNotified = true;

			// User knows nothing about the _summaryMibData, so pass null for the MibData
			_user.dataFetchCompleted(null, refresh);
			// Reset right after the call returns, so the flag is never left set between
			// notifications.
			_userNotified = false;

		}
		
	}

	public boolean isDataFetchCompleted() {
		return _userNotified;
	}

	public void dataFetchError(MibData md, int error_code) {
	}

	/**
	 * Safe to call repeatedly; each field is disposed only when present and then cleared.
	 */
	public synchronized void disposeDetails() {

		if (_cpsmmMibData != null) {
			_cpsmmMibData.dispose();
			_cpsmmMibData = null;
		}

		if (_summaryMibData != null) {

			_summaryMibData.dispose();
			_summaryMibData = null;

		}

	}

	/**
	 * The false branch reads one row of the detail table keyed by _instance. The true branch reads
	 * a scalar group at instance "0" plus two whole tables that getAgentSummary reads at row 0.
	 * The detail fetch replaces any earlier one in _cpsmmMibData.
	 */
	public void getAgentSummaryPriv(boolean devMilan) {

		if (!devMilan) {

			_cpsmmMibData = new MibData(_agentSession);
			_instance = _biaIndex + "." + _slotIndex;
			_cpsmmMibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1", _instance, true);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SubnetMask", 9, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100Gateway", 10, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr", 17, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SysUpTime", 19, 67);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SysContact", 20, 4);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SysName", 21, 4);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SysLocation", 22, 4);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr2", 28, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr3", 29, 64);
			_cpsmmMibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr4", 30, 64);

		} else {

			_cpsmmMibData = new MibData(_agentSession);
			_instance = _biaIndex + "." + _slotIndex;
			//milan
			_cpsmmMibData.addTable("cpsmm100Entry2",".1.3.6.1.2.1.1","0",true);
			_cpsmmMibData.addTableObject("cpsmm100Entry2", "sysUpTime",3,67);
			_cpsmmMibData.addTableObject("cpsmm100Entry2","sysContact",4,4);
			_cpsmmMibData.addTableObject("cpsmm100Entry2","sysName",5,4);
			_cpsmmMibData.addTableObject("cpsmm100Entry2","sysLocation",6,4);

			_cpsmmMibData.addTable("cpsmm100Entry3",".1.3.6.1.2.1.4.20.1");
			_cpsmmMibData.addTableObject("cpsmm100Entry3","ipAdEntAddr",1,64);
			_cpsmmMibData.addTableObject("cpsmm100Entry3","ipAdEntNetMask",3,64);

			_cpsmmMibData.addTable("cpsmm100Entry1", ".1.3.6.1.2.1.3.1.1");
			_cpsmmMibData.addTableObject("cpsmm100Entry1", "atNetAddress", 3, 64);

		}
		// Registering this object makes dataFetchCompleted the place where the result is relayed.
		_cpsmmMibData.setMibDataUser(this);
		_cpsmmMibData.fetchData();

	}

	/**
	 * Call only after the detail fetch has completed; it reads _cpsmmMibData directly. The cabinet
	 * type is checked again here, so it must match the branch chosen in findPrimaryAgent.
	 */
	public String getAgentSummary() {
		long days, hours, minutes, seconds;
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		CabinetManager _cm;
		_cm = _agentSession.getCabinetManager();

		// Uptime in hundredths of a second; stays 0 if the value can't be parsed
		long seconds2 = 0;
		try{
			if (!_cm.isMilan() && !_cm.isFBRM())
				seconds2 = Long.parseLong(_cpsmmMibData.getValue("cpsmm100SysUpTime", _instance));
			else
				seconds2 = Long.parseLong(_cpsmmMibData.getValue("sysUpTime","0"));
		}catch(NumberFormatException E ){
		 } 
		 
		// 8640000 hundredths make a day, 360000 an hour and 6000 a minute. For example, 8649150
		// gives D 1, remainder 9150, H 0, M 1, remainder 3150, printed as S 31.
		days = seconds2 / 8640000;
		seconds2 = seconds2 - days*8640000;

		hours = seconds2/ 360000;
		seconds2 = seconds2 - hours * 360000;

		minutes = seconds2 / 6000;
		seconds2 = seconds2 - minutes * 6000;

		// Still in hundredths; each summary line divides by 100 when printing.
		seconds = seconds2; 


		String summary;

		if (!_cm.isMilan() && !_cm.isFBRM()) {
			summary = 
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP")    + labelSep + _cpsmmMibData.getValue("cpsmm100IPAddress", _instance) +"\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep + _cpsmmMibData.getValue("cpsmm100SubnetMask", _instance) +"\n"+  
				Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY") + labelSep + _cpsmmMibData.getValue("cpsmm100Gateway", _instance) +"\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep + _cpsmmMibData.getValue("cpsmm100SysName", _instance)+"\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep + _cpsmmMibData.getValue("cpsmm100SysLocation", _instance) +"\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep + "D "+days +" H "+hours+" M "+minutes+" S "+seconds/100+"\n";
		}else if (_cm.isMilan()) {
			summary=
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep + _cpsmmMibData.getValue("ipAdEntAddr",0) + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep + _cpsmmMibData.getValue("ipAdEntNetMask",0) + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY") + labelSep + _cpsmmMibData.getValue("atNetAddress",0) + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep + _cpsmmMibData.getValue("sysName", "0") + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep + _cpsmmMibData.getValue("sysLocation", "0") + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep + "D "+days +" H "+hours+" M "+minutes+" S "+seconds/100+"\n";
		}else {
			
			// FBRM summaries have no gateway line; all other fields are read the same way as for
			// Milan.
			summary=
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep + _cpsmmMibData.getValue("ipAdEntAddr",0) + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep + _cpsmmMibData.getValue("ipAdEntNetMask",0) + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep + _cpsmmMibData.getValue("sysName", "0") + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep + _cpsmmMibData.getValue("sysLocation", "0") + "\n"+
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep + "D "+days +" H "+hours+" M "+minutes+" S "+seconds/100+"\n";
		}
		return summary;
	}
}
