/*
 * Builds one SNMP v1 request (get, get-next or set) for a single managed object, sends it
 * asynchronously through SNMP4J and handles the reply as its own ResponseListener. Callers set the
 * target, task type and address, then add one TaskItem per OID before calling sendPdu, and reply
 * bindings are matched to items by position. onResponse converts returned variables into each
 * item's returnValue and tracks the get-next index on the target. It then removes the task from
 * the sent set and either fires a set-response event or hands the task to the main manager. A
 * static map shared by all tasks makes reads of recently set OIDs be skipped for 30 seconds.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MAppConfig;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpTask implements ResponseListener {
	private static final Log log = LogFactory.getLog(SnmpTask.class);

	/**
	 * One requested binding; targetMo is captured when the item is added, and onResponse fills
	 * returnValue.
	 */
	public class TaskItem {
		private SnmpTransportable targetMo;
		public OID oid;
		public Object value;
		public Field field;
		public Object returnValue;

		public TaskItem(SnmpTransportable mo, OID oid, Object value, Field field) {
			this.targetMo = mo;
			this.oid = oid;
			this.value = value;
			this.field = field;
		}

		public String toString() {
			return "targetMo: " + targetMo + " field: " + field.getName()
					+ " oid: " + oid + " value: " + value;
		}

	}

	/**
	 * The two negative codes are local; onResponse stores the reply's error status directly in
	 * result, so 0 to 18 are compared against the SNMP error-status numbers.
	 */
	public static final int SNMP_RESP_NEXT_MISMATCH = -2;
	public static final int SNMP_RESP_TIMEOUT = -1;
	public static final int SNMP_RESP_OK = 0;
	public static final int SNMP_RESP_PDU_Too_BIG = 1;
	public static final int SNMP_RESP_No_SUCH_NAME = 2;
	public static final int SNMP_RESP_BAD_VALUE = 3;
	public static final int SNMP_RESP_READONLY = 4;
	public static final int SNMP_RESP_BINDING_ERROR = 5;
	public static final int SNMP_RESP_NO_ACCESS = 6;
	public static final int SNMP_RESP_WRONG_TYPE = 7;
	public static final int SNMP_RESP_LENGTH_INCORRECT = 8;
	public static final int SNMP_RESP_WRONG_ENCODING = 9;
	public static final int SNMP_RESP_WRONG_VALUE = 10;
	public static final int SNMP_RESP_NO_CREATE = 11;
	public static final int SNMP_RESP_INCONSISTENT = 12;
	public static final int SNMP_RESP_UNAVAILABLE = 13;
	public static final int SNMP_RESP_COMMIT_FAIL = 14;
	public static final int SNMP_RESP_UNDO_FAIL = 15;
	public static final int SNMP_RESP_AUTHORIZATION_ERROR = 16;
	public static final int SNMP_RESP_NO_WRITE = 17;
	public static final int SNMP_RESP_WRONG_NAME = 18;
	
	/**
	 * Returns the constant's own name, or null for any value outside -2 to 18.
	 */
	public static String getSNMPRespDesc(int type) {
		switch (type) {
		case SNMP_RESP_NEXT_MISMATCH:
			return "SNMP_RESP_NEXT_MISMATCH"; 
		case SNMP_RESP_TIMEOUT:
			return "SNMP_RESP_TIMEOUT"; 
		case SNMP_RESP_OK:
			return "SNMP_RESP_OK"; 
		case SNMP_RESP_PDU_Too_BIG:
			return "SNMP_RESP_PDU_Too_BIG"; 
		case SNMP_RESP_No_SUCH_NAME:
			return "SNMP_RESP_No_SUCH_NAME"; 
		case SNMP_RESP_BAD_VALUE:
			return "SNMP_RESP_BAD_VALUE"; 
		case SNMP_RESP_READONLY:
			return "SNMP_RESP_READONLY"; 
		case SNMP_RESP_BINDING_ERROR:
			return "SNMP_RESP_BINDING_ERROR"; 
		case SNMP_RESP_NO_ACCESS:
			return "SNMP_RESP_NO_ACCESS"; 
		case SNMP_RESP_WRONG_TYPE:
			return "SNMP_RESP_WRONG_TYPE"; 
		case SNMP_RESP_LENGTH_INCORRECT:
			return "SNMP_RESP_LENGTH_INCORRECT"; 
		case SNMP_RESP_WRONG_ENCODING:
			return "SNMP_RESP_WRONG_ENCODING"; 
		case SNMP_RESP_WRONG_VALUE:
			return "SNMP_RESP_WRONG_VALUE"; 
		case SNMP_RESP_NO_CREATE:
			return "SNMP_RESP_NO_CREATE"; 
		case SNMP_RESP_INCONSISTENT:
			return "SNMP_RESP_INCONSISTENT"; 
		case SNMP_RESP_UNAVAILABLE:
			return "SNMP_RESP_UNAVAILABLE"; 
		case SNMP_RESP_COMMIT_FAIL:
			return "SNMP_RESP_COMMIT_FAIL"; 
		case SNMP_RESP_UNDO_FAIL:
			return "SNMP_RESP_UNDO_FAIL"; 
		case SNMP_RESP_AUTHORIZATION_ERROR:
			return "SNMP_RESP_AUTHORIZATION_ERROR"; 
		case SNMP_RESP_NO_WRITE:
			return "SNMP_RESP_NO_WRITE"; 
		case SNMP_RESP_WRONG_NAME:
			return "SNMP_RESP_WRONG_NAME"; 
		default:return null;
		}
	}

	public static final int PDUGET = PDU.GET;
	public static final int PDUGETNEXT = PDU.GETNEXT;
	public static final int PDUSET = PDU.SET;

	private int result;

	public SnmpTransportable getTargetMo() {
		return targetMo;
	}

	/**
	 * Always returns true; call it before addVaribleBinding, since each TaskItem captures targetMo
	 * and addToRefreshWaitMap reads its class.
	 */
	public boolean setTargetMo(SnmpTransportable obj) {
		targetMo = obj;
		return true;
	}

	/**
	 * setTaskType must come first too, or a set's refresh wait is not recorded.
	 */
	public void addVaribleBinding(OID oid, Object value, Field field) {
		tis.add(new TaskItem(targetMo, oid, value, field));
		addToRefreshWaitMap(oid);
	}

	/**
	 * If we set a node in cloud, the MO in MA may not be updated because we get
	 * from the unit may be later than the time set.
	 * 
	 * @param oid
	 * 
	 * 
	 */
	private void addToRefreshWaitMap(OID oid) {
		if (oid == null)
			return;
		// Only set tasks on classes without the SNMPGETNEXT annotation are recorded; the time is
		// taken when the binding is added, not when the PDU is sent.
		if (taskType == PDUSET) {
			if (targetMo.getClass().getAnnotation(SNMPGETNEXT.class) == null) {
				refreshWaitMap.put(oid, System.currentTimeMillis());
				log.debug("add a refresh wait time for " + oid.toString());
			}
		}
	}

	public int getVaribleBindingNumber() {
		return tis.size();
	}

	/**
	 * The field must carry the SNMP annotation. IP-typed fields parse the value's string;
	 * otherwise the Java class picks the type: String to OctetString, Integer to Integer32, Long
	 * to Counter32, JTimeTicks to TimeTicks. A bad IP or any other class yields null.
	 */
	private Variable convertToSnmpValue(Object value, Field field) {

		if (value == null)
			return null;

		Object result = null;
		SNMP annotation = field.getAnnotation(SNMP.class);
		if (annotation.valueType() == SNMP.TypeIpAddress) {
			try {
				result = new IpAddress(value.toString());
			} catch (IllegalArgumentException e) {
				log.error("IP address is not good: " + value + " for " + e);
			}
		} else {
			if (value instanceof String) {
				result = new OctetString((String) value);
			} else if (value instanceof Integer) {
				result = new Integer32((Integer) value);
			} else if (value instanceof Long) {
				result = new Counter32((Long) value);
			} else if (value instanceof JTimeTicks) {
				result = new TimeTicks(((JTimeTicks) value).getValue());
			} else {
				log.error("can not convert to Snmp Value for "
						+ value.getClass().getSimpleName() + " of " + value);
			}
		}
		return (Variable) result;
	}

	/**
	 * Returns false on every path, sent or not; the outcome arrives later through onResponse with
	 * this task as listener.
	 */
	public boolean sendPdu(Snmp snmp) {

		log.debug("Enter Send PDU" + " targetMo: " + targetMo);

		// The config is the one captured when the task was built; without it or a full address
		// nothing is sent.
		if (mAppConfig == null || snmpAddr == null
				|| snmpAddr.getIpAddress() == null
				|| snmpAddr.getPort() == null) {
			log.debug("Exit sendPdu as no snmpAttribute or address: "
					+ snmpAddr);
			return false;
		}

		// SNMP4J's UdpAddress parses the ip/port form built here.
		Address targetaddress = new UdpAddress(snmpAddr.getIpAddress() + "/"
				+ snmpAddr.getPort());

		// Set tasks use the set community, and get and get-next tasks use the get community.
		String community = taskType == PDUSET ? snmpAddr.getSetCommunity()
				: snmpAddr.getGetCommunity();
		CommunityTarget comtarget = new CommunityTarget();
		comtarget.setCommunity(new OctetString(community));
		comtarget.setVersion(SnmpConstants.version1);
		comtarget.setAddress(targetaddress);
		comtarget.setRetries(snmpAddr.getRetries());
		comtarget.setTimeout(snmpAddr.getTimeout().intValue());

		PDU pdu = new PDU();
		pdu.setType(taskType);
		// Bindings go in list order, which lets onResponse pair reply binding i with tis.get(i). A
		// set value that converts to null is sent as a bare OID.
		for (TaskItem vb : tis) {
			if (taskType == PDUSET) {
				Variable va = convertToSnmpValue(vb.value, vb.field);
				pdu.add(va == null ? new VariableBinding(new OID(vb.oid))
						: new VariableBinding(new OID(vb.oid), va));
			} else {
				pdu.add(new VariableBinding(new OID(vb.oid)));
			}
		}

		try {
			snmp.send(pdu, comtarget, null, this);
		} catch (IOException e) {
			log.error("sendPdu: can not get response");
			// onResponse never runs after a failed send, so the task is ended here as a timeout.
			result = SNMP_RESP_TIMEOUT;
			Nodes.getInstance().removeSentTask(this);
			if (getTaskType() == PDUSET)
				MOManager.getMainManager().fireNodeSnmpSetResponseEvent((MObject) targetMo, result);
			else
				MOManager.getMainManager().snmpDataPostProcess(this);
		}
		log.debug("Exit Send PDU" + " targetMo: " + targetMo);

		return false;
	}

	private MAppConfig mAppConfig = MOManager.getMainManager().getConfig();
	private SnmpAddr snmpAddr;
	private int taskType;
	private ArrayList<TaskItem> tis = new ArrayList<TaskItem>();
	private SnmpTransportable targetMo;

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public SnmpAddr getSnmpAddr() {
		return snmpAddr;
	}

	public void setSnmpAddr(SnmpAddr snmpAddr) {
		this.snmpAddr = snmpAddr;
	}

	/**
	 * Integer32 and Counter32 keep their numeric values, Gauge32 becomes an int, OID and IpAddress
	 * become strings, and TimeTicks becomes JTimeTicks. Printable OctetStrings or those of length
	 * 3, 4 or 6 use OctetString.toString; others decode the raw bytes with the platform charset.
	 * Unknown types give null.
	 */
	private Object convertFromSnmpValue(Object obj) {
		Object result = null;
		if (obj instanceof Integer32) {
			result = ((Integer32) obj).getValue();
		} else if (obj instanceof OID) {
			result = obj.toString();
		} else if (obj instanceof OctetString) {
			OctetString os = (OctetString) obj;
			if (os.isPrintable())
				result = os.toString();
			else if (os.length() == 6 || os.length() == 3 || os.length() == 4)
				result = os.toString();
			else
				result = new String(os.getValue());
		} else if (obj instanceof TimeTicks) {
			result = new JTimeTicks(((TimeTicks) obj).getValue());
		} else if (obj instanceof IpAddress) {
			result = obj.toString();
		} else if (obj instanceof Counter32) {
			result = ((Counter32) obj).getValue();
		} else if (obj instanceof Gauge32) {
			result = ((Gauge32) obj).toInt();
		} else {
			log.error("convertFromSnmpValue can not do with "
					+ obj.getClass().getCanonicalName());
		}
		return result;
	}

	@Override
	public void onResponse(ResponseEvent event) {

		log.debug("enter onResponse" + " targetMo: " + targetMo);

		if (event == null) {
			log.info("Event is null");
			return;
		}

		((Snmp) event.getSource()).cancel(event.getRequest(), this);
		result = SNMP_RESP_OK;
		log.debug("Get response, " + event.toString());
		PDU pduresponse = event.getResponse();
		// A missing response is a timeout; tis must hold at least one item for the log line.
		if (pduresponse == null) {
			log.error("Response is null");
			log.info("First OID in this task is " + tis.get(0).oid);
			result = SNMP_RESP_TIMEOUT;
		} else if (pduresponse.getErrorStatus() != PDU.noError) {
			log.info("Error status is "
					+ pduresponse.getErrorStatusText() + " ip: "
					+ snmpAddr.getIpAddress() + " MO: " + targetMo);
			result = pduresponse.getErrorStatus();
		}

		// Going through the transport also notifies its send loop.
		SnmpTransport.getInstance().removeSentTask(this);

		// Get-next clears the index so the first matching binding records a fresh one. Set tasks
		// end here with the event, skipping value conversion and post-processing.
		if (getTaskType() == PDUGETNEXT)
			targetMo.setSnmpIndex(null);
		else if(getTaskType() == PDUSET) {
				log.debug("Set return ");
				MOManager.getMainManager().fireNodeSnmpSetResponseEvent((MObject)targetMo, result);
				return;
		}

		// Timeouts and error statuses are still post-processed, with no return values filled in.
		if (result != SnmpTask.SNMP_RESP_OK
				&& result != SnmpTask.SNMP_RESP_NEXT_MISMATCH) {
			MOManager.getMainManager().snmpDataPostProcess(this);
			log.debug("Exit onResponse because of error" + " targetMo: "
					+ targetMo);
			return;
		}

		log.debug("Get response pdu for targetMo: " + targetMo
				+ ", has values of "
				+ pduresponse.getVariableBindings().size());

		// Pairs bindings with items by position, so the reply must not carry more bindings than
		// tis has items.
		for (int i = 0; i < pduresponse.getVariableBindings().size(); i++) {
			VariableBinding vb = (VariableBinding) pduresponse
					.getVariableBindings().elementAt(i);
			OID oid = vb.getOid();
			log.debug("Enter Get return value "
					+ convertFromSnmpValue(vb.getVariable()) + " for " + oid
					+ " for targetMo: " + targetMo);
			TaskItem ti = tis.get(i);
			OID tiOid = OidMapping.getOIDbyField(ti.field);
			if (getTaskType() == PDUGETNEXT) {
				log.debug("Snmp GETNext");
				OID gnPreOid;
				// The expected prefix is the field's OID, extended by the previous index when one
				// is known: field OID 1.3.6.1.2.1.2.2.1.2 with previous index 3 gives
				// 1.3.6.1.2.1.2.2.1.2.3.
				if (targetMo.getGnPreSnmpIndex() != null) {
					gnPreOid = new OID(tiOid);
					gnPreOid.append(targetMo.getGnPreSnmpIndex());
				} else
					gnPreOid = tiOid;

				// A reply outside the prefix means the walk left the column: the index is cleared,
				// the remaining bindings are ignored, and post-processing still runs with the
				// mismatch code.
				if (!oid.startsWith(gnPreOid)) {
					targetMo.setSnmpIndex(null);
					result = SnmpTask.SNMP_RESP_NEXT_MISMATCH;
					log.debug("GetNext mismatch:" + "\nwanted oid: " + tiOid
							+ " Get OID: " + oid);
					break;
				}
				// Strips the field OID and its dot from the reply: field 1.3.6.1.2.1.2.2.1.2 with
				// reply 1.3.6.1.2.1.2.2.1.2.7 gives index "7". Later bindings keep that index.
				if (targetMo.getSnmpIndex() == null) {
					String strId = tiOid.toString();
					int len = strId.length() + 1;
					strId = oid.toString();
					strId = strId.substring(len);
					targetMo.setSnmpIndex(strId);
					log.debug("new snmp instant Id: "
							+ targetMo.getSnmpIndex() + " for targetMo: "
							+ targetMo + " hash code: " + targetMo.hashCode());
				}
			} else {
				log.debug("Snmp GET");
			}
			// Values of recently set OIDs are dropped, leaving returnValue null.
			if (!needRefreshWait(oid)) {
				ti.returnValue = convertFromSnmpValue(vb.getVariable());
				// Classes are compared exactly, so a primitive or supertype field counts as a
				// mismatch; the check only logs, and returnValue keeps the converted value.
				if (ti.returnValue == null
						|| ti.returnValue.getClass() != ti.field.getType()) {
					log.error("can not assign return value to MO:" + "\noid: "
							+ oid + " snmp type: "
							+ vb.getVariable().getClass().getName() + "\nField:"
							+ ti.field.getName() + " of class "
							+ ti.targetMo.getClass().getSimpleName()
							+ " type:" + ti.field.getType().getName());
				}
				log.debug("Exit Get return value " + ti.returnValue + " for "
						+ oid + " for targetMo: " + targetMo);
				log.debug("Exit TaskItems: " + tis);
			}
		}

		MOManager.getMainManager().snmpDataPostProcess(this);
		log.debug("Exit onResponse" + " targetMo: " + targetMo);
	}

	/**
	 * decide whether need to discard this refresh for recently SNMP Set.
	 * 
	 * @param oid
	 * @return true for need, false not neeed.
	 */

	private static final int MaxRefreshWaitTimeAfterSnmpSet = 30000;
	/**
	 * Shared by all tasks; an entry is removed only when a read finds it expired or finds the
	 * object still discovering.
	 */
	private static Map<OID, Long> refreshWaitMap = new Hashtable<OID, Long>();

	/**
	 * A null OID is always skipped. For a set recorded at time t, a read at t+12000 ms is skipped,
	 * while a read at t+31000 ms removes the entry and is accepted. A discovering object is
	 * accepted even inside the window.
	 */
	private boolean needRefreshWait(OID oid) {
		if(oid == null)
			return true;
		Long refreshWaitingtime = refreshWaitMap.get(oid);
		if(refreshWaitingtime != null) {
			long diff = (System.currentTimeMillis() - refreshWaitingtime);
			// discovery status 3: the MO is still being created
			if (diff < MaxRefreshWaitTimeAfterSnmpSet && targetMo.getDiscoveryStatus() != SnmpTransportable.Discovering) {
				log.info(oid.toString() + " has SNMP Set before: " + diff + " ignore this refresh");
				return true;
			} else {
				refreshWaitMap.remove(oid);
				log.info(oid.toString() + " has SNMP Set after: " + diff);
				return false;
			}
		}
		return false;
	}
	
	public int getResult() {
		return result;
	}

	public ArrayList<TaskItem> getTis() {
		return tis;
	}

}
