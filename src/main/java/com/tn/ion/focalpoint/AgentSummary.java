/*
 * Builds a text summary of an SNMP agent in two asynchronous stages. setAgentSession disposes any
 * earlier fetches and starts a discovery fetch on _summaryMibData, which looks for the row whose
 * address equals the agent's own address. On a match it records the bia and slot indexes, drops
 * the discovery data and calls getAgentSummaryPriv. That method starts the detail fetch on
 * _cpsmmMibData with this object as listener. When that fetch reports a change the owning
 * MibDataUser is called back, and getAgentSummary can then format the fetched values, with the
 * cabinet manager's isMilan and isFBRM flags choosing the tables and layout at each stage.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

public class AgentSummary implements MibDataUser {

   protected AgentSession _agentSession;
   /**
    * Detail fetch, created by getAgentSummaryPriv and read by getAgentSummary; it stays null until
    * discovery has matched the agent, and disposeDetails sets it back to null.
    */
   MibData _cpsmmMibData = null;
   /**
    * Discovery fetch used only to locate the agent's row; it is set back to null as soon as a
    * match is found or disposeDetails runs.
    */
   MibData _summaryMibData = null;
   private MibDataUser _user;
   /**
    * True only while _user's dataFetchCompleted callback is running, so isDataFetchCompleted
    * returns true only while that call is in progress.
    */
   private boolean _userNotified;
   private String _biaIndex;
   private String _slotIndex;
   private String _agentIPAddress;
   /**
    * Instance suffix made of the bia index, a dot and the slot index, e.g. bia "2" and slot "5"
    * give "2.5"; it addresses the detail table row.
    */
   private String _instance;
   public AgentSummary(MibDataUser user) {

      _user = user;
      _userNotified = false;

   }

   /**
    * Requires a non-null session. Earlier fetches are disposed first so the previous session's
    * MibData objects are released before new ones are created.
    */
   public void setAgentSession(AgentSession agentSession) {
      disposeDetails();
      _agentSession = agentSession;
      // Captured before discovery starts because both discovery callbacks compare each row's
      // address against it.
      _agentIPAddress = _agentSession.getAgentAddress();
      findPrimaryAgent();
   }

   private void findPrimaryAgent() {
      CabinetManager _cm = _agentSession.getCabinetManager();
      if (_cm.isMilan() || _cm.isFBRM()) {
      	_summaryMibData = new MibData(_agentSession);
      	_summaryMibData.addTable("cpsmm100Entry", ".1.3.6.1.2.1.4.20.1" );
      	_summaryMibData.addTableObject("cpsmm100Entry", "ipAdEntAddr", 1, 2); 
      	
      	
      	 MibDataUser cpsmmDataUser = new MibDataUser() {

        		public void dataFetchCompleted(MibData data, boolean changed) { 
            	
        
          	// This table supplies addresses only, so bia and slot are fixed at "1". The null test
          	// in the loop condition ends the loop right after a match, because the match disposes
          	// and clears _summaryMibData and the next iteration would otherwise dereference null.
          	for (int _i=0; (_summaryMibData != null) && (_i<_summaryMibData.getInstanceCount("cpsmm100Entry")); _i++) {
               String ipAddress = _summaryMibData.getValue("ipAdEntAddr", _i);
               String biaIndex = "1";
               String slotIndex = "1";
               if ( ipAddress.equals(_agentIPAddress) ) {
                  _biaIndex = biaIndex;
                  _slotIndex = slotIndex;
                  _summaryMibData.dispose();				 
                  _summaryMibData = null;
                  // true selects the multi-table branch of getAgentSummaryPriv instead of the
                  // single indexed detail row.
                  getAgentSummaryPriv(true);
               } 
            }	
            
           } 

            // Errors are ignored here, so no detail fetch is started and the user is not notified.
            public void dataFetchError(MibData data, int reason) {}
         };
         _summaryMibData.setMibDataUser(cpsmmDataUser);
         _summaryMibData.fetchData();   
      }  
      else {
	      // Other cabinets expose bia index, slot index and address columns in one table, so the
	      // matching row supplies the real indexes for the detail fetch.
	      _summaryMibData = new MibData(_agentSession);
   	  	_summaryMibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1");
   		_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100BiaIndex", 1, 2);
  	   	_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100SlotIndex", 2, 2);
    		_summaryMibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8, 2);
   		MibDataUser cpsmmDataUser = new MibDataUser() {
	
       		public void dataFetchCompleted(MibData data, boolean changed) {
            	for (int _i=0; (_summaryMibData != null) && (_i<_summaryMibData.getInstanceCount("cpsmm100Entry")); _i++) {
               		String ipAddress = _summaryMibData.getValue("cpsmm100IPAddress", _i);
               		String biaIndex = _summaryMibData.getValue("cpsmm100BiaIndex", _i);
               		String slotIndex = _summaryMibData.getValue("cpsmm100SlotIndex", _i);
               		if ( ipAddress.equals(_agentIPAddress) ) {
                  			_biaIndex = biaIndex;
                  			_slotIndex = slotIndex;
                  			_summaryMibData.dispose();				 
                  			_summaryMibData = null;
                  			// false selects the single detail row addressed by _instance.
                  			getAgentSummaryPriv(false);
               		} 
            	}	
     		}

         	public void dataFetchError(MibData data, int reason) {}
      	};
      	_summaryMibData.setMibDataUser(cpsmmDataUser);
      	_summaryMibData.fetchData();
      }
   }


   /**
    * Forwards only notifications from the detail fetch that report changed data; the discovery
    * fetches have their own listeners and do not reach here. The user receives null rather than
    * the MibData, so it reads results through getAgentSummary.
    */
   public synchronized void dataFetchCompleted(MibData data, boolean changed) {

      if (data == _cpsmmMibData) {
         if (changed == true) {
            _userNotified = true;
            _user.dataFetchCompleted(null, changed);
            _userNotified = false;
         }
      }
   }

   public boolean isDataFetchCompleted() {
      return _userNotified;
   }

   public void dataFetchError(MibData data, int reason) {}

   /**
    * The null checks let this run repeatedly: each existing fetch is disposed and its field
    * cleared, and later calls find nothing to do.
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
    * Builds the detail fetch and starts it with this object as listener. With devMilan false it
    * requests the one row of the indexed table at _instance. With true it requests the scalar
    * group at instance "0" plus two whole tables, whose first rows getAgentSummary reads.
    */
   public void getAgentSummaryPriv(boolean devMilan) {
   	if (devMilan == false) {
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
      	_cpsmmMibData.addTable("cpsmm100Entry2", ".1.3.6.1.2.1.1", "0", true);
      	
      	_cpsmmMibData.addTableObject("cpsmm100Entry2", "sysUpTime", 3, 67); 
      	_cpsmmMibData.addTableObject("cpsmm100Entry2", "sysContact", 4, 4);
      	_cpsmmMibData.addTableObject("cpsmm100Entry2", "sysName", 5, 4); 
      	_cpsmmMibData.addTableObject("cpsmm100Entry2", "sysLocation", 6, 4);
      	
      	_cpsmmMibData.addTable("cpsmm100Entry3", ".1.3.6.1.2.1.4.20.1" );
		_cpsmmMibData.addTableObject("cpsmm100Entry3", "ipAdEntAddr", 1, 64); 
      	_cpsmmMibData.addTableObject("cpsmm100Entry3", "ipAdEntNetMask", 3, 64);
      	
      	_cpsmmMibData.addTable("cpsmm100Entry1", ".1.3.6.1.2.1.3.1.1");
      	_cpsmmMibData.addTableObject("cpsmm100Entry1", "atNetAddress", 3, 64);
   	}
   	_cpsmmMibData.setMibDataUser(this);
   	_cpsmmMibData.fetchData();
   }

   /**
    * Precondition: the detail fetch must exist, meaning discovery has matched and
    * getAgentSummaryPriv has run; otherwise _cpsmmMibData is null. A non-numeric uptime falls back
    * to zero.
    */
   public String getAgentSummary() {

    String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
    CabinetManager _cm = _agentSession.getCabinetManager();
	long sysUpTime = 0;	
	try {
		if ( (_cm.isMilan() == false) && (_cm.isFBRM() == false) ) {
      	 	sysUpTime = Long.parseLong(_cpsmmMibData.getValue("cpsmm100SysUpTime", _instance));
      	} else {
      		sysUpTime = Long.parseLong(_cpsmmMibData.getValue("sysUpTime", "0"));	
      	}
   	} catch (NumberFormatException e) {
   	   	sysUpTime = 0;
   	}
	// sysUpTime is in hundredths of a second
	long days = sysUpTime/8640000;
	// Uptime is split by successive division and subtraction: 8640000 hundredths per day, 360000
	// per hour, 6000 per minute, and the remainder divided by 100 gives seconds. For example
	// 9006100 yields "D 1 H 1 M 1 S 1".
	sysUpTime -= days * 8640000;
	long hours = sysUpTime/360000;
	sysUpTime -= hours * 360000;
	long minutes = sysUpTime/6000;
	sysUpTime -= minutes * 6000;
	String summary = "";
	// Three layouts: the indexed detail row for other cabinets, the first rows of the address
	// tables with atNetAddress as gateway when isMilan is true, and the same without a gateway
	// line for FBRM.
	if ( (_cm.isMilan() == false) && (_cm.isFBRM() == false) ) {
   	    summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep +
		_cpsmmMibData.getValue("cpsmm100IPAddress", _instance) + "\n" +
        Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep +
		_cpsmmMibData.getValue("cpsmm100SubnetMask", _instance) + "\n" + 
        Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY") + labelSep +
		_cpsmmMibData.getValue("cpsmm100Gateway", _instance) + "\n" + 
        Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep +
		_cpsmmMibData.getValue("cpsmm100SysName", _instance) + "\n" +  
        Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep +
		_cpsmmMibData.getValue("cpsmm100SysLocation", _instance) + "\n" +
		Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep +
		"D " + days + " H " + hours + " M " + minutes + " S " + (sysUpTime/100) + "\n";   
   	} else if (_cm.isMilan() == true) {
   		summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep +
			_cpsmmMibData.getValue("ipAdEntAddr", 0) + "\n" +
        	Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep +
			_cpsmmMibData.getValue("ipAdEntNetMask", 0) + "\n" + 
        	Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY") + labelSep +
			_cpsmmMibData.getValue("atNetAddress", 0) + "\n" + 
			Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep +
			_cpsmmMibData.getValue("sysName", "0") + "\n" +  
        	Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep +
			_cpsmmMibData.getValue("sysLocation", "0") + "\n" +
			Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep +
			"D " + days + " H " + hours + " M " + minutes + " S " + (sysUpTime/100) + "\n";   
   	} else {
   		summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep +
			_cpsmmMibData.getValue("ipAdEntAddr", 0) + "\n" +
        	Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK") + labelSep +
			_cpsmmMibData.getValue("ipAdEntNetMask", 0) + "\n" + 
			Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME") + labelSep +
			_cpsmmMibData.getValue("sysName", "0") + "\n" +  
        	Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION") + labelSep +
			_cpsmmMibData.getValue("sysLocation", "0") + "\n" +
			Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME") + labelSep +
			"D " + days + " H " + hours + " M " + minutes + " S " + (sysUpTime/100) + "\n";   
   	} 
   	return(summary);
   }
}
