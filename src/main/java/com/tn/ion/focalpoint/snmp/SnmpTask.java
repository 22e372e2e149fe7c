/*
 * Builds one SNMP request (GET, GETNEXT or SET) for a single agent address from a list of
 * OID/field pairs, sends it asynchronously through SNMP4J and maps the reply back onto a managed
 * object. A caller sets the target MO and task type, adds bindings with addVaribleBinding, then
 * calls sendPdu with the shared Snmp session. The task is its own ResponseListener: onResponse
 * removes it from SnmpTransport, reports SET results through MOManager's set-response event, and
 * for reads fills each TaskItem's returnValue before calling snmpDataPostProcess. A static map
 * shared by every task records when each OID was last set, so that reads arriving within 30
 * seconds are not applied. Whether a v1/v2c community target or a v3 user target is built, and
 * which context is used, depends on the connection parameters SnmpClientService holds for the IP.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassisSlot;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntPhysicalContains;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConnParamV1;
import com.tn.refactoring.snmp.SnmpConnParamV2;
import com.tn.refactoring.snmp.SnmpConnParamV3;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.tools.debugger.SnmpDebugInfo;
import com.tn.tools.debugger.SnmpDebugInfoSendingService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * targetMo must be set before sendPdu, because context resolution dereferences it before any null
 * check.
 */
public class SnmpTask implements ResponseListener {
	private static final Log log = LogFactory.getLog(SnmpTask.class);
	
	/**
	 * Membership in this set is the only test isOptimizedVersion applies to a stack's software
	 * revision; listed revisions select the legacy context rule.
	 */
	private static Set<String> legacyVersionsSet = new HashSet<String>();
	private static String[] legacyVersionsArray = { "0.5.1","0.5.2","0.5.3","0.5.4","0.5.5","0.5.6","0.5.7","0.5.8","0.5.9","0.5.10",
        								"0.5.11","0.5.12","0.5.13","0.5.14","0.5.15","0.5.16","0.5.17","0.6.5","0.7.1","1.0.0",
        								"1.0.1","1.0.2","1.0.3","1.0.4","1.0.5","1.1.0"};
	static {
		for (String s : legacyVersionsArray) {
			legacyVersionsSet.add(s);
		}
	}
	
	/**
	 * Static, so one switch covers every task; when true, each request and each response builds an
	 * SnmpDebugInfo that is queued in a finally block.
	 */
	private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean debugEnabled) {
        SnmpTask.debugEnabled = debugEnabled;        
    }
	
	private SnmpTransportable targetMo;
	/**
	 * Holds a PDU type constant; it becomes the PDU type and also picks the write community for
	 * SET and the read community otherwise.
	 */
	private int taskType;
	/**
	 * 0 on success, -1 on timeout or send failure, -2 after a GETNEXT mismatch, otherwise the
	 * agent's error status.
	 */
	private int result;
	/**
	 * Key for both the SnmpClientService connection lookup and the TopologyManager stack lookup,
	 * and the address of the v3 target.
	 */
	private String IP;

	public SnmpTask(String IP) {
		super();
		this.IP = IP;
	}

	public SnmpTransportable getTargetMo() {
		return targetMo;
	}

	public void setTargetMo(SnmpTransportable targetMo) {
		this.targetMo = targetMo;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public String getSnmpAddr() {
		return IP;
	}

	public int getResult() {
		return result;
	}

	// MO attribute mappings
	public class TaskItem {
		/**
		 * Inner, non-static class, so toString can print the enclosing task's targetMo; value is
		 * used only when building a SET, and returnValue is filled by assignRetValue.
		 */
		public OID oid;
		public Object value;
		public Field field;
		public Object returnValue;

		public TaskItem(OID oid, Object value, Field field) {
			this.oid = oid;
			this.value = value;
			this.field = field;
		}
		
		@Override
		public String toString() {
			return "targetMo: " + targetMo + " field: " + field.getName() + " oid: " + 
			this.oid + " value: " + this.value + " returnValue: " + this.returnValue; 
		}
	}

	/**
	 * Order matters: processVariableBindings pairs the i-th response binding with the i-th item
	 * here.
	 */
	private ArrayList<TaskItem> taskItems = new ArrayList<TaskItem>();

	public ArrayList<TaskItem> getTaskItems() {
		return taskItems;
	}
	
	// if there is SnmpSet for an oid, we need to wait for a period of time SnmpSet take effect instead of do get back right the way
	
	// max waiting time in milliseconds
	private static final int MaxRefreshWaitTimeAfterSnmpSet = 30000;
	
	/**
	 * Hashtable shared by all tasks and threads; maps an OID to the millisecond time at which a
	 * SET for it was built.
	 */
	private static Map<OID, Long> refreshWaitMap = new Hashtable<OID, Long>();
	
	/**
	 * Only SET tasks on MOs that are not GetNext MOs record a time, so taskType must be set before
	 * addVaribleBinding is called, or the default 0 skips the recording.
	 */
	private void addToRefreshWaitMap(OID oid) {
		if (oid != null && taskType == PDU.SET && !targetMo.isGetNextMo()) {
			refreshWaitMap.put(oid, System.currentTimeMillis());	
			log.debug("add a refresh wait time for " + oid.toString());
		}
	}
	
	/**
	 * True means the returned value must not be applied. Example: an OID set at time t and read
	 * back at t+10000 gives diff 10000 < 30000, so the value is skipped unless the MO is
	 * discovering. Read at t+31000, the entry is removed and false is returned, so this read and
	 * later ones are applied. A null OID is always skipped.
	 */
	private boolean needRefreshWait(OID oid) {
		if (oid == null) {
			return true;
		}
		Long refreshWaitingtime = refreshWaitMap.get(oid);
		if (refreshWaitingtime != null) {
			//check whether it exceeds wait period (discovery status 3 skips the wait)
			long diff = System.currentTimeMillis() - refreshWaitingtime;
			if (diff < MaxRefreshWaitTimeAfterSnmpSet && targetMo.getDiscoveryStatus() != SnmpTransportable.Discovering) {
				//didn't wait long enough, don't get back this one, treat as it is still in progress
				log.info(oid.toString() + " has SNMP Set before: " + diff + " ignore this refresh");
				return true;
			}
			//exceeds the wait, remove it do get back
			refreshWaitMap.remove(oid);
			log.info(oid.toString() + " has SNMP Set after: " + diff);
			return false;
		}
		return false;		
	}
	
	/**
	 * The set time is recorded when the binding is added, not when the PDU is sent.
	 */
	public void addVaribleBinding(OID oid, Object value, Field field) {
		taskItems.add(new TaskItem(oid, value, field));
		addToRefreshWaitMap(oid);		
	}
	
	/**
	 * Looks up the stack registered for this task's address; any revision not in the legacy set
	 * counts as optimized.
	 */
	private boolean isOptimizedVersion() {
		String softwareRevision = "";
		MOStack moStack = TopologyManager.getInstance().getMOStack(getSnmpAddr());
		if (moStack != null) {
			softwareRevision = moStack.getSoftwareRevision();
		}
		return !legacyVersionsSet.contains(softwareRevision);
	}
	
	/**
	 * A chassis slot, matched by exact class so subclasses are not included, gets a fixed context.
	 * Cards and ports get null, meaning no context. Any other MO walks up to the ancestor just
	 * below a card. Example: X under Y under card C: X's parent Y is not a card, so s becomes Y;
	 * Y's parent C is a card, so the loop stops and C's SNMP index is returned on optimized
	 * firmware, or X's own context on legacy firmware.
	 */
	private String getProperContextString() {
		SnmpTransportable s = targetMo;
		String contextString = targetMo.getSnmpContext();
		if (targetMo.getClass().equals(IonMChassisSlot.class)) {
			// if target MO is a chassis slot, context = 0x8000000
			return "134217728";
		} else if (s instanceof IonMCard || s instanceof IonMPort) {
			return null;
		}
		// Stops at the first node whose parent is a card or has no parent; if no card is found on
		// the way up, the method returns null.
		while (s instanceof MObject) {
			if (((MObject) s).getParent() == null || ((MObject) s).getParent() instanceof IonMCard) {
				break;
			}
			s = (SnmpTransportable) ((MObject) s).getParent();
		}

		// Optimized versions use the owning card's SNMP index as context,
		// legacy versions use the MO's own context.
		if (((MObject) s).getParent() == null) {
			return null;
		} else {
			String cardSnmpIndex = ((MObject) s).getParent().getSnmpIndex();
			return isOptimizedVersion() ? 
    					  cardSnmpIndex :
    					  contextString;
		}
	}

	/**
	 * Returns true only when the PDU was handed to snmp.send; missing session, connection
	 * parameters or target give false with no callback, while a send IOException also finishes the
	 * task at once with result -1.
	 */
	public boolean sendPdu(Snmp snmp) {
		SnmpDebugInfo debugInfo = null;
		if (debugEnabled) {
			debugInfo = new SnmpDebugInfo(new Date());
			debugInfo.setSnmpGet(taskType != PDU.SET);
			debugInfo.setSnmpRequest(true);		
			if (targetMo != null) {
				String className = targetMo.getClass().getName();
				int lastDotPos = className.lastIndexOf('.');
				if (lastDotPos > 0) {
					debugInfo.setTargetMOClassName(className.substring(lastDotPos + 1) + 
							" (" + className.substring(0, lastDotPos) + ")");
				}
			}
		}
		try {
			// Computed before the null checks so the debug record carries the context even when
			// sending stops early.
			String snmpContext = getProperContextString();
			if (debugEnabled) {
				debugInfo.setContext(snmpContext);			
			}
			log.debug("Enter Send PDU targetMo: " + targetMo);
	
			if (snmp == null) {
				log.error("snmp is null");
				return false;
			}
			SnmpConnParam connParam 
				= SnmpClientService.getInstance().getConnectionParameter(IP); 
			if (connParam == null || connParam.getIP() == null) {
				log.debug("Exit sendPdu as no snmp attribute or address: " + IP);
				return false;
			}
			if (debugEnabled) {
				debugInfo.setSourceIP(connParam.getIP());
			}
			// Called only after connParam has been checked, since selectSnmpTarget looks the
			// parameters up again and does not test them for null.
			Target snmpTarget = selectSnmpTarget(snmpContext);
			if (snmpTarget == null) {
				log.error("snmp Target is null");
				return false;
			}
			if (debugEnabled) {
				switch (snmpTarget.getVersion()) {
				case SnmpConstants.version1:
					debugInfo.setSnmpVer(SnmpVersionEnum.V1);
					break;
				case SnmpConstants.version2c:
					debugInfo.setSnmpVer(SnmpVersionEnum.V2_C);
					break;
				case SnmpConstants.version3:
					debugInfo.setSnmpVer(SnmpVersionEnum.V3);
					break;
				default:
					// do nothing for now
				}
				if (snmpTarget instanceof CommunityTarget) {
					CommunityTarget commTarget = (CommunityTarget) snmpTarget;
					String commStr = commTarget.getCommunity() == null ? 
							               null :
							               commTarget.getCommunity().toString();
					if (debugInfo.isSnmpGet()) {
						debugInfo.setGetCommunity(commStr);
					} else {
						debugInfo.setSetCommunity(commStr);
					}
				} else if (snmpTarget instanceof UserTarget) {
					UserTarget userTarget = (UserTarget) snmpTarget;
					debugInfo.setSecurityLevel(SecurityLevelEnum.getByValue(userTarget.getSecurityLevel()));
					debugInfo.setSecurityName(userTarget.getSecurityName() == null ?
							                      null :
							                      userTarget.getSecurityName().toString());							
				}
			}
		
			// create a correspond pdu
			PDU pdu = null;
			if (snmpTarget instanceof UserTarget) {
				// in case this is SNMPv3
				OctetString localEngineID = new OctetString(MPv3.createLocalEngineID());
				// Reuses the session's USM when it has one; otherwise it creates one and registers
				// it with the global SecurityModels.
				USM usmModel = snmp.getUSM(); 
				if (usmModel == null) {
					usmModel = new USM(SecurityProtocols.getInstance(), localEngineID, 0);
					SecurityModels.getInstance().addSecurityModel(usmModel);	
				}
				SnmpConnParamV3 connParamV3 = (SnmpConnParamV3) connParam;
				OctetString userName = new OctetString(connParamV3.getSecurityName());
				// The v3 user is built from the stored security name, auth and priv protocols and
				// passwords, and is added only if the USM does not already hold it.
				if (usmModel.getUser(localEngineID, userName) == null) { 
					UsmUser usmUser = new UsmUser(
						   userName,
						   new OID(connParamV3.getAuthProtocol().getOid()),
						   new OctetString(connParamV3.getAuthPassword()),
						   new OID(connParamV3.getPrivProtocol().getOid()),
						   new OctetString(connParamV3.getPrivPassword())
				    ); 
					usmModel.addUser(userName, usmUser);
				}
				ScopedPDU scopedPdu = new ScopedPDU(); 
				// For v3 the context goes into the scoped PDU's context name; for v1/v2c the same
				// context is carried in the community string by newCommunityTarget.
				if (snmpContext != null && snmpContext.trim().length() > 0) {
					// entity MIB objects are queried without a context
					if (this.targetMo instanceof MEntPhysicalContains) {
						// do nothing
					} else if (this.targetMo instanceof MEntityPhysical) {
						// do nothing
					} else {
						scopedPdu.setContextName(new OctetString(snmpContext));
					}
				}
				pdu = scopedPdu;
			} else {
				// regular community based snmp agent
				pdu = new PDU();
			}
			// A SET binding carries the converted field value, or only the OID when conversion
			// yields null; reads always send bare OIDs.
			pdu.setType(taskType);
			for (TaskItem vb : taskItems) {
				if (taskType == PDU.SET) { 
					Variable va = SnmpUtils.convertToSnmpValue(vb.value, vb.field);
					pdu.add(va == null ? new VariableBinding(new OID(vb.oid))
							: new VariableBinding(new OID(vb.oid), va));
					if (debugEnabled) {
						debugInfo.addVB(va == null ? new VariableBinding(new OID(vb.oid))
								: new VariableBinding(new OID(vb.oid), va));
					}
				} else {
					pdu.add(new VariableBinding(new OID(vb.oid)));
					if (debugEnabled) {
						debugInfo.addVB(new VariableBinding(new OID(vb.oid)));
					}
				}
			}
		
			try {
				// The response comes back asynchronously in onResponse; after an IOException
				// onResponse never runs, so the task is ended here as a timeout.
				snmp.send(pdu, snmpTarget, null, this);
			} catch (IOException e) {
				log.error("sendPdu: can not get response");
				// -1 is the same value onResponse assigns on a timeout, and the task is completed
				// here because no response callback will follow.
				result = -1;
				Nodes.getInstance().removeSentTask(this);
				if (taskType == PDU.SET) {
					MOManager.getMainManager().fireNodeSnmpSetResponseEvent((MObject) targetMo, result);
				} else {
					MOManager.getMainManager().snmpDataPostProcess(this);
				}
				return false;
			}
			// The request ID is assigned during send, so it is read only afterwards.
			if (debugEnabled && pdu.getRequestID() != null) {
				debugInfo.setRequestID(pdu.getRequestID().getValue());
			}
			log.debug("Exit Send PDU targetMo: " + targetMo);
			return true;		
		} finally {
			// Runs on every exit, early false returns included; exceptions from the debug service
			// are swallowed so they cannot change the outcome.
			if (debugEnabled) {
				try {
					SnmpDebugInfoSendingService.getInstance().addDebugInfoSendingTask(debugInfo);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Only a stored version of V3 yields a UserTarget; every other version, V1 and V2c included,
	 * yields a CommunityTarget.
	 */
	public Target selectSnmpTarget(String snmpContext) {
		// Find snmp version
		SnmpConnParam connParam = SnmpClientService.getInstance()
				.getConnectionParameter(IP);

		if (SnmpVersionEnum.V3.equals(connParam.getSnmpVersion())) {
			return newUserTarget(snmpContext);
		} else {
			return newCommunityTarget(snmpContext);
		}
	}

	/**
	 * Only V1 and V2 parameters supply communities. The context is appended as community@context:
	 * read community "public" with context "3" becomes "public@3". V1 maps to version1, and any
	 * other version maps to version2c.
	 */
	private CommunityTarget newCommunityTarget(String snmpContext) {
		SnmpConnParam connParam = SnmpClientService.getInstance()
				.getConnectionParameter(IP);

		Address targetAddress = new UdpAddress(connParam.getIP() + "/"
				+ connParam.getSnmpPort());

		String getComm = connParam instanceof SnmpConnParamV1 ? ((SnmpConnParamV1) connParam)
				.getSnmpReadCommunity()
				: connParam instanceof SnmpConnParamV2 ? ((SnmpConnParamV2) connParam)
						.getSnmpReadCommunity()
						: null;
		String setComm = connParam instanceof SnmpConnParamV1 ? ((SnmpConnParamV1) connParam)
				.getSnmpWriteCommunity()
				: connParam instanceof SnmpConnParamV2 ? ((SnmpConnParamV2) connParam)
						.getSnmpWriteCommunity()
						: null;

		String community = taskType == PDU.SET ? setComm
				: getComm;
		if (snmpContext != null && snmpContext.trim().length() > 0) {
			// entity MIB objects are queried without a context
			if (this.targetMo instanceof MEntPhysicalContains) {
				// do nothing
			} else if (this.targetMo instanceof MEntityPhysical) {
				// do nothing
			} else {
				community += "@" + snmpContext;
			}
		}
		CommunityTarget target = new CommunityTarget();
		target.setCommunity(new OctetString(community));
		target.setVersion(SnmpVersionEnum.V1.equals(connParam.getSnmpVersion()) ? SnmpConstants.version1
				: SnmpConstants.version2c);
		target.setAddress(targetAddress);
		target.setRetries(connParam.getRetries());
		target.setTimeout(connParam.getTimeout());
		return target;
	}
	
	/**
	 * Takes the security level and name from the v3 parameters, caps request PDUs at 8192 bytes
	 * and builds the address from this task's IP and the v3 port.
	 */
	private UserTarget newUserTarget(String snmpContext) {
		SnmpConnParam connParam = SnmpClientService.getInstance()
				.getConnectionParameter(IP);
		SnmpConnParamV3 connParamV3 = (SnmpConnParamV3) connParam;
		OctetString securityName = new OctetString(connParamV3.getSecurityName());
	
		UserTarget userTarget = new UserTarget();
		userTarget.setMaxSizeRequestPDU(8192);
		userTarget.setVersion(SnmpConstants.version3);
		userTarget.setRetries(connParamV3.getRetries());
		userTarget.setTimeout(connParamV3.getTimeout());
		userTarget.setSecurityLevel(connParamV3.getSecurityLevel().getValue());  
		userTarget.setSecurityName(securityName);
		Address targetAddress = new UdpAddress(IP 
				+ "/" + connParamV3.getSnmpPort());
		userTarget.setAddress(targetAddress);
		return userTarget;
	}

	/**
	 * Clears the request from the session, sets result, unregisters the task and then either
	 * reports a SET result or applies read values and post-processes them.
	 */
	public void onResponse(ResponseEvent resEvent) {
		log.debug("enter onResponse targetMo: " + targetMo);
		SnmpDebugInfo debugInfo = null;
		if (debugEnabled) {
			debugInfo = new SnmpDebugInfo(new Date());
			debugInfo.setSnmpGet(taskType != PDU.SET);
			debugInfo.setSnmpRequest(false);
		}
		try {
			if (resEvent == null) {
				log.info("Response Event is null");
				return;
			}
	
			((Snmp) resEvent.getSource()).cancel(resEvent.getRequest(), this);
			// Reset before inspection: a null response PDU means timeout (-1), and a non-zero
			// error status becomes the result.
			result = 0;
	
			log.debug("Get response event: " + resEvent.toString());
	
			// process response PDU
			PDU resPdu = resEvent.getResponse();
			if (resPdu == null) {
				log.error("Response PDU is null, snmp timed out.");
				if (!taskItems.isEmpty()) {
					log.info("First OID in this task is " + taskItems.get(0).oid);
				}
				result = -1;
			} else if (resPdu.getErrorStatus() != 0) {
				log.info("Snmp response error, status is "
						+ resPdu.getErrorStatusText() + " ip: " + IP + " MO: " + targetMo);			
				result = resPdu.getErrorStatus();
			}
			
			if (debugEnabled) {
				if (resPdu == null) {
					PDU reqPdu = resEvent.getRequest();
					if (reqPdu != null && reqPdu.getRequestID() != null) {
						debugInfo.setRequestID(reqPdu.getRequestID().getValue());
					}
				} else {
					debugInfo.setResponseErrorStatus(resPdu.getErrorStatus());
					debugInfo.setResponseErrorStatusText(resPdu.getErrorStatusText());
					if (resPdu.getRequestID() != null) {
						debugInfo.setRequestID(resPdu.getRequestID().getValue());
					}
					for (Object eachObj : resPdu.getVariableBindings()) {
						VariableBinding eachVB = (VariableBinding) eachObj;
						debugInfo.addVB(eachVB);
					}
				}
			}
			
			// Removing the task also wakes the SnmpTransport loop, so queued tasks for the node
			// can be sent.
			SnmpTransport.getInstance().removeSentTask(this);
	
			// GETNEXT clears the MO's index so that processGetNextMo stores the index found in
			// this response; SET ends here without reading any bindings.
			if (getTaskType() == PDU.GETNEXT) {
				this.targetMo.setSnmpIndex(null);
			} else if (getTaskType() == PDU.SET) {
				log.debug("Set return for targetMo: " + targetMo
						+ "result: " + this.result);				
				MOManager.getMainManager().fireNodeSnmpSetResponseEvent((MObject) targetMo, this.result);
				return;
			}
	
			// Successful reads with a response have their bindings applied and then go to
			// post-processing; errors and timeouts go straight to post-processing, where the
			// non-zero result is visible.
			if (this.result == 0 || this.result == -2) {
				// process the response data
				if (resPdu != null) {
					processVariableBindings(resPdu.getVariableBindings());
					MOManager.getMainManager().snmpDataPostProcess(this);
					
					log.debug("Exit onResponse targetMo: " + targetMo);
				}
			} else {
				// no need to process error return value
				MOManager.getMainManager().snmpDataPostProcess(this);
				
				log.debug("Exit onResponse because of error targetMo: " + targetMo
						+ " response result is " + this.result);
			}
		} finally {
			if (debugEnabled) {
				try {
					SnmpDebugInfoSendingService.getInstance().addDebugInfoSendingTask(debugInfo);
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Pairs bindings with task items by position, so the response must keep the order and length
	 * of the request.
	 */
	private void processVariableBindings(List variableBindings) {
		if (variableBindings == null) {
			return;
		}
		log.debug("Get response pdu for targetMo: " + targetMo
				+ ", has values of " + variableBindings.size());		
		// VariableBinding sequence is same with the request
		for (int i = 0; i < variableBindings.size(); i++) {
			VariableBinding vb = (VariableBinding) variableBindings.get(i);
			OID oid = vb.getOid();
			log.debug("Enter Get return value " + SnmpUtils.convertFromSnmpValue(vb.getVariable(), oid) 
					+ " for oid: " + oid + " for targetMo: " + targetMo);
			
			TaskItem taskItem = this.taskItems.get(i);
			if (getTaskType() == PDU.GETNEXT) {
				log.debug("Snmp GETNext");
				// A GETNEXT binding outside the requested column is skipped and its returnValue
				// stays null.
				if (!processGetNextMo(vb, taskItem)) {
					continue;
				}
			} else {
				log.debug("Snmp GET");
			}
						
			// OIDs set recently are skipped without assignment, so their returnValue stays null.
			if (needRefreshWait(oid)) {
				//needs to wait for SNMP Refresh, don't do assignValue, continue to next one
				log.debug("need refresh wait oid, continue");
				continue;
			}
			assignRetValue(taskItem, vb.getOid(), vb.getVariable());
			log.debug("Exit Get return value " + taskItem.returnValue 
					+ " for " + oid + " for targetMo: " + targetMo);
		}		
	}
		
	/*
	 * Checks that a GETNEXT response still lies under the requested column
	 * (plus the MO's GetNext prefix index, if any) and is not endOfMibView.
	 * On a match the index taken from the response oid is stored as the MO's
	 * snmp index if it has none yet; otherwise the snmp index is cleared and
	 * the result is marked as -2.
	 */
	private boolean processGetNextMo(VariableBinding vb, TaskItem taskItem) {
		if (vb == null || taskItem == null) {
			return false;
		}
		OID oid = vb.getOid();
		OID tiOid = OidMapping.getOIDbyField(taskItem.field);
		OID gnPreOid = new OID(tiOid);
		
		if (targetMo.getGnPreSnmpIndex() != null) {
			gnPreOid.append(targetMo.getGnPreSnmpIndex());
		}
 
		if (oid.startsWith(gnPreOid)
				&& !vb.getVariable().equals(Null.endOfMibView)) {
			if (targetMo.getSnmpIndex() == null) {
				String snmpIndex = oid.toString().substring(
						tiOid.toString().length() + 1);
				targetMo.setSnmpIndex(snmpIndex);
				log.debug("new snmp instant Id: " + targetMo.getSnmpIndex()+ " for targetMo: " 
						+ targetMo + " hash code: " + targetMo.hashCode());
			}
			return true;
		} else {
			// mark the task as a GetNext mismatch
			targetMo.setSnmpIndex(null);			
			this.result = -2;
			log.debug("GetNext mismatch:\nwanted oid: " + tiOid
					+ " Get OID: " + oid);
		}
		return false;
	}

	/**
	 * A value is assigned cleanly only when the converted object's class equals the field's
	 * declared type; a null conversion or a mismatch is logged, and the converted value is stored
	 * either way.
	 */
	private void assignRetValue(TaskItem taskItem, OID oid, Variable retVar) {
    	if (taskItem == null) {
    		log.error("taskItem is null for Variable: "
    				+ retVar);
    		return;
    	}
		Object retValue = SnmpUtils.convertFromSnmpValue(retVar, oid);
		if (retValue == null || retValue.getClass() != taskItem.field.getType()) {
    		log.error("can not assign return value to MO:\noid: "
    				+ taskItem.oid + " snmp type: "
					+ retVar.getClass().getName() + "\n" + "Field: "
					+ taskItem.field.getName() + " of class "
					+ targetMo.getClass().getSimpleName() + " type:"
					+ taskItem.field.getType().getSimpleName());
		}
		taskItem.returnValue = retValue;
	}
}
