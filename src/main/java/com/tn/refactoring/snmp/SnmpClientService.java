package com.tn.refactoring.snmp;

import com.tn.ion.focalpoint.mo.ion.IonMAgent;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;
import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.topology.TopologyManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide entry to the agents. It keeps one connected executer per IP, built by
 * SnmpExecuterFactory from the IP's connection parameters: those registered here by discovery or
 * an update, else those of the saved topology.
 * No lock is held while talking to an agent or to TopologyManager (whose own lock calls back into
 * disconnect), so slow agents do not block each other.
 */
public class SnmpClientService {

	/**
	 * sysObjectID subtrees of the Point System products (the product IDs of the Point System
	 * managed-object classes: bridges under .1.3, chassis and modules under .1.4).
	 */
	private static final String[] POINTSYSTEM_PRODUCT_OIDS = { "1.3.6.1.4.1.868.1.3.", "1.3.6.1.4.1.868.1.4." };
	/** The sysObjectID of an ION agent: the product ID of the ION agent's managed-object class. */
	private static final String ION_AGENT_PRODUCT_ID = IonMAgent.class.getAnnotation(TNProductID.class).id();

	private static SnmpClientService instance = null;

	// keys are lower-cased IPs
	private final Map<String, SnmpConnParam> ip_param_map = new ConcurrentHashMap<String, SnmpConnParam>();
	/**
	 * The declared type is ConcurrentHashMap so that putIfAbsent is available to settle threads
	 * that connect the same IP at once.
	 */
	private final ConcurrentHashMap<String, SnmpExecuter> ip_executer_map = new ConcurrentHashMap<String, SnmpExecuter>();
	/**
	 * This map uses the same lower-cased keys as the two maps above.
	 */
	private final Map<String, NETypeEnum> ip_type_map = new ConcurrentHashMap<String, NETypeEnum>();

	private SnmpClientService() {
	}

	public static synchronized SnmpClientService getInstance() {
		if (instance == null) {
			instance = new SnmpClientService();
		}
		return instance;
	}

	public SnmpConnParam getConnectionParameter(String IP) {
		if (IP == null) {
			return null;
		}
		SnmpConnParam param = ip_param_map.get(key(IP));
		// Parameters registered here win over those of the saved topology.
		return (param != null) ? param : TopologyManager.getInstance().getSnmpConnParam(IP);
	}

	/**
	 * The connected executer of this IP, connected on first use; null when the IP has no
	 * parameters or the connection cannot be set up.
	 */
	public SnmpExecuter getSnmpExecuter(String IP) {
		if (IP == null) {
			return null;
		}
		SnmpExecuter exe = ip_executer_map.get(key(IP));
		if (exe != null) {
			return exe;
		}
		SnmpConnParam param = getConnectionParameter(IP);
		if (param == null) {
			return null;
		}
		try {
			exe = connect(param);
		} catch (Exception e) {
			System.err.println("Can not connect to \"" + IP + "\". Exception = " + e);
			return null;
		}
		// Two threads may connect the same IP at once. The first executer stored wins and the
		// other is closed, so each IP keeps one executer.
		SnmpExecuter previous = ip_executer_map.putIfAbsent(key(IP), exe);
		if (previous != null) {
			disconnectQuietly(exe);
			return previous;
		}
		return exe;
	}

	/**
	 * An executer for exactly these parameters: the IP's own one when it was built from this
	 * object, else a newly connected one that the caller owns. Null when it cannot connect.
	 */
	public SnmpExecuter getSnmpExecuter(SnmpConnParam connParam) {
		SnmpExecuter exe = ip_executer_map.get(key(connParam.getIP()));
		// This is an identity check, so equal but separate parameter objects still get a new
		// connection.
		if (exe != null && exe.getConnectionParameter() == connParam) {
			return exe;
		}
		try {
			// This executer is not stored in the map, so the caller must disconnect it.
			return connect(connParam);
		} catch (Exception e) {
			System.err.println("Can not connect to \"" + connParam.getIP() + "\". Exception = " + e);
			return null;
		}
	}

	/**
	 * Asks the agent which kind of equipment it is, by its sysObjectID: ION for the ION agent's
	 * product ID, Point System for a Point System product, null when it does not answer or is
	 * neither. A recognised agent's parameters and connection are kept for its IP.
	 */
	public NETypeEnum discoveryNEType(SnmpConnParam connParam) {
		SnmpExecuter exe;
		try {
			// This is always a new connection, even when the IP already has one, so it tests
			// exactly the given parameters.
			exe = connect(connParam);
		} catch (Exception e) {
			System.err.println("Can not connect to \"" + connParam.getIP() + "\". Exception = " + e);
			return null;
		}
		NETypeEnum neType = askNEType(exe);
		if (neType == null) {
			// For an agent that is not recognised, the connection is closed and nothing is kept.
			disconnectQuietly(exe);
			return null;
		}
		String key = key(connParam.getIP());
		ip_param_map.put(key, connParam);
		ip_type_map.put(key, neType);
		// put, unlike putIfAbsent, lets the fresh connection replace the old one, which is then
		// closed.
		SnmpExecuter previous = ip_executer_map.put(key, exe);
		if (previous != null && previous != exe) {
			disconnectQuietly(previous);
		}
		return neType;
	}

	/**
	 * Takes new parameters for an IP: the IP's connection is dropped (the next request reconnects
	 * with them) and the plug-in that manages the IP stores them with its equipment.
	 */
	public void updateSnmpConnParam(SnmpConnParam connParam) {
		String key = key(connParam.getIP());
		// The parameters are stored before the executer is removed, so a concurrent
		// getSnmpExecuter reconnects with the new ones.
		ip_param_map.put(key, connParam);
		SnmpExecuter previous = ip_executer_map.remove(key);
		if (previous != null) {
			disconnectQuietly(previous);
		}

		// The type is found from the registered type, then the topology's stack, then by asking
		// the agent. Asking the agent also registers the connection on success.
		NETypeEnum neType = ip_type_map.get(key);
		if (neType == null) {
			MOStack stack = TopologyManager.getInstance().getMOStack(connParam.getIP());
			neType = (stack != null) ? stack.getTypeEnum() : null;
		}
		if (neType == null) {
			neType = discoveryNEType(connParam);
		}
		// When the type or plug-in is unknown, the parameters stay here but no plug-in stores
		// them.
		NEPluginInf plugin = (neType == null) ? null : PluginContext.getInstance().getNEPlugin(neType);
		DiscoveryTaskInf task = (plugin == null) ? null : plugin.getDiscoveryTask();
		if (task != null) {
			task.updateSnmpConnParam(connParam);
		}
	}

	/**
	 * Closes the IP's connection and forgets what discovery or an update registered for it.
	 */
	public void disconnect(String IP) throws Exception {
		String key = key(IP);
		// The maps are cleared before the executer is closed, so nothing is left registered if
		// disconnect throws.
		ip_param_map.remove(key);
		ip_type_map.remove(key);
		SnmpExecuter exe = ip_executer_map.remove(key);
		if (exe != null) {
			exe.disconnect();
		}
	}

	private NETypeEnum askNEType(SnmpExecuter exe) {
		String sysObjectID;
		try {
			JavaValue jv = exe.getScalar(MibScalarDef.sysObjectID);
			// A null answer becomes "", which matches no type.
			sysObjectID = (jv == null) ? "" : jv.toString().trim();
		} catch (Exception e) {
			// A failed read counts as not recognised.
			return null;
		}
		if (sysObjectID.equals(ION_AGENT_PRODUCT_ID)) {
			return NETypeEnum.ION;
		}
		for (String each : POINTSYSTEM_PRODUCT_OIDS) {
			// Point System is matched by prefix, and the trailing dot keeps
			// "1.3.6.1.4.1.868.1.30..." from matching the ".1.3." entry.
			if (sysObjectID.startsWith(each)) {
				return NETypeEnum.POINTSYSTEM;
			}
		}
		return null;
	}

	private SnmpExecuter connect(SnmpConnParam connParam) throws Exception {
		// The factory returns null for parameters it cannot handle. That is turned into an
		// exception so that every caller treats it as a failed connection.
		SnmpExecuter exe = SnmpExecuterFactory.getInstance().createSnmpExecuter(connParam);
		if (exe == null) {
			throw new IllegalArgumentException("Unsupported SNMP connection parameters " + connParam);
		}
		exe.connect();
		return exe;
	}

	private void disconnectQuietly(SnmpExecuter exe) {
		// This is used only where the connection is being dropped anyway, so a failure is just
		// printed.
		try {
			exe.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String key(String IP) {
		return (IP == null) ? "" : IP.trim().toLowerCase();
	}
}
