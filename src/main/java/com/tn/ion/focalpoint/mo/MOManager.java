/*
 * Serves as the single shared entry point to the managed-object model: it loads and caches the
 * root group and application config through Hibernate, and it lets only one modification of
 * managed objects happen at a time, guarded by a wait/notify slot. Callers claim the slot with
 * beginModifyMoByGui or beginModifyMoBySnmp and must finish with saveAll, which commits and frees
 * it. SNMP discovery and SNMP result processing are queued on one background executor thread, so
 * they run one after another in the order they were submitted. For each finished SNMP task, the
 * changed field values are copied into the target object under the slot, committed, and then an
 * attribute-changed event is fired. Node connection state and SNMP set results are passed on to a
 * single listener, if one is registered.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.database.HibernateUtil;
import com.tn.ion.focalpoint.mo.event.INodeEventListener;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.util.MoConsistencyChecker;
import com.tn.ion.focalpoint.snmp.SnmpConstants;
import com.tn.ion.focalpoint.snmp.SnmpMoQueue;
import com.tn.ion.focalpoint.snmp.SnmpPolling;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransport;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;

public class MOManager {

	private final static Log log = LogFactory.getLog(MOManager.class);

	/**
	 * Holds the session that saveAll last fetched from HibernateUtil; it is only written, inside
	 * saveAll.
	 */
	private Session session = null;

	/**
	 * Set once by getMainManager; resetDB and shutdown keep the same instance.
	 */
	private static MOManager mainManager = null;
	// <AGENT_INFO_ID>,[<mo list>]
	private static HashMap<String, List<String>> moCheckMap = new HashMap<String, List<String>>();

	/**
	 * When this is null, fireNodeConnectionEvent and fireNodeSnmpSetResponseEvent do nothing at
	 * all.
	 */
	private INodeEventListener nodeEventListerner;

	/**
	 * The method synchronizes on the class, so two threads making the first call at the same
	 * moment still create only one instance.
	 */
	public static synchronized MOManager getMainManager() {
		if (mainManager == null)
			mainManager = new MOManager();

		return mainManager;
	}

	/**
	 * Both caches stay filled until resetDB sets them back to null.
	 */
	private MGroup root = null;
	private MAppConfig config = null;

	/**
	 * Calling getInstance here creates the polling and transport singletons before any discovery
	 * or SNMP task can be queued through this manager.
	 */
	private MOManager() {
		SnmpPolling.getInstance();
		SnmpTransport.getInstance();
	}

	/**
	 * On the first call, this loads the MGroup with id 1, begins and commits a transaction at
	 * once, and runs the consistency check on the loaded tree. Later calls return the cached
	 * object without touching the database or running the check again.
	 */
	public synchronized MGroup getRoot() {
		if (root == null) {
			Session session = HibernateUtil.getSession();
			root = (MGroup) session.get(MGroup.class, new Long(1));
			HibernateUtil.getSession().beginTransaction().commit();

			// check consistency from root
			MoConsistencyChecker.checkAndFix(root);
		}

		return root;
	}

	/**
	 * Works like getRoot, but loads MAppConfig with id 2 and runs no consistency check.
	 */
	public synchronized MAppConfig getConfig() {
		if (config == null) {
			Session session = HibernateUtil.getSession();
			config = (MAppConfig) session.get(MAppConfig.class, new Long(2));
			HibernateUtil.getSession().beginTransaction().commit();
		}

		return config;
	}

	/**
	 * The SNMP polling, transport and queue are reset before the database is wiped. Then a fresh
	 * root group is saved with id 1, the id getRoot looks for, along with a freshly reset config.
	 */
	public synchronized void resetDB() {
		log.debug("resetDB~~~~~~~~~");

		SnmpPolling.getInstance().reset();
		SnmpTransport.getInstance().reset();
		SnmpMoQueue.getInstance().reset();
		HibernateUtil.resetDB();
		// initialize the root group and app config
		MGroup mg = new MGroup("Root");
		mg.setId(new Long(1));
		HibernateUtil.saveObject(mg);

		MAppConfig mac = new MAppConfig();
		mac.reset();
		HibernateUtil.saveObject(mac);

		// Clearing the cache makes the next getRoot reload the new root and run the consistency
		// check again. The config cache is cleared too, so getConfig loads the new config.
		root = null;
		config = null;
	}

	/**
	 * willExit is set first, so any saveAll that runs during or after the shutdown returns at once
	 * without committing. Only after that are SNMP polling and transport stopped, the queue
	 * cleared and Hibernate shut down.
	 */
	public void shutdown() {
		willExit = true;
		SnmpPolling.getInstance().shutdown();
		SnmpTransport.getInstance().shutdown();
		SnmpMoQueue.getInstance().reset();
		HibernateUtil.shutdown();
	}

	// only one thread can modify the MO value at a time
	private String modifyingUser = null;
	// when come from SNMP request, not need to trigger SNMP again
	private volatile boolean isSnmpNeeded = false;

	/**
	 * This is true only between beginModifyMoByGui and the next saveAll. The field is volatile, so
	 * callers can read it without holding the monitor.
	 */
	public boolean isSnmpNeeded() {
		return isSnmpNeeded;
	}

	/**
	 * This blocks until no other modification is in progress. It then marks the change as coming
	 * from the GUI, so it still has to be sent out over SNMP.
	 */
	public synchronized void beginModifyMoByGui(String modifyingUser) {
		log.debug("beginModifyMoByGui BY " + modifyingUser);
		beginModifyMo(modifyingUser);
		isSnmpNeeded = true;
	}

	/**
	 * Claims the slot the same way, but clears isSnmpNeeded, because values that arrived from SNMP
	 * must not be written back to the device.
	 */
	public synchronized void beginModifyMoBySnmp(String modifyingUser) {
		log.debug("beginModifyMoBySnmp BY " + modifyingUser);
		beginModifyMo(modifyingUser);
		isSnmpNeeded = false;
	}

	/**
	 * The slot is "taken" while modifyingUser is non-null. wait() gives up the monitor, so saveAll
	 * can run on another thread and free it. An interrupt is only logged and the loop waits again,
	 * so it never cuts the wait short. The same thread calling this twice without saveAll in
	 * between would wait on itself forever. Passing null as the user leaves the slot looking free
	 * to the next caller.
	 */
	private synchronized void beginModifyMo(String modifyingUser) {
		while (this.modifyingUser != null) {
			log.debug(this.modifyingUser
					+ " already busy in modify Managed Object, wait...");
			try {
				wait();
			} catch (InterruptedException e) {
				log.debug("InterruptedException " + e);
			}
		}
		this.modifyingUser = modifyingUser;
	}

	private volatile boolean willExit = false;

	/**
	 * A commit error is only logged. The finally block still clears the user and isSnmpNeeded,
	 * then notifyAll wakes every waiter. Exactly one waiter gets the slot, and the rest see it
	 * taken again and go back to waiting.
	 */
	public synchronized void saveAll() {
		if (willExit)
			return; // don't commit
		log.debug("saveAll BY " + modifyingUser);
		try {
			session = HibernateUtil.getSession();

			session.beginTransaction().commit();
		} catch (HibernateException e) {
			log.error("hibernate session commit error. exception=" + e);
		} finally {
			modifyingUser = null;
			isSnmpNeeded = false;
			notifyAll();
			log.debug("notifyAll BY " + modifyingUser);
		}
	}

	// single thread for data process
	private ExecutorService singleSnmpDataThread = Executors
			.newSingleThreadExecutor();

	static {

		// Arrays.asList returns fixed-size lists, so entries can be changed but none can be added
		// or removed.
		moCheckMap
				.put("AGENT",
						Arrays.asList(new String[] { "MDevSysCfg",
								"MSysVlanMgmt", "MSystem", "MDot1dBase",
								"MDevSysipmgmt", "MDnsServer", "MDevSysSntp",
								"MSntpServer", "MDevSysHttps", "MDevSysSsh",
								"MSshUser", "MDevSysSnmpmgmt", "MUpgradeOp",
								"MUpgradeFirmwareDB", "MSnmpTrapManager",
								"MDevSysTftp", "MionSyslogMgmt",
								"MDevSysAcl", "MIptableChains",
								"MDevSysProvision", "MIptableRules",
								"MIptableConditions", "MUpgradeFirmware",
								"MRadiusClientMgmt", "MRadiusAuthServer",
								"MUpgradeTarget", "MUpgradeResult",
								"MInterface" }));

		moCheckMap.put("C2110", Arrays.asList(new String[] {
				"MSystem", "MDevSysCfg", "MDevSysLpt", "MifMauAutoNegEntry",
				"MInterface", "MEthInterface", "MIfLoopback", "MIfTDRResult",
				"MDMInfo" }));

		moCheckMap.put("C2210", Arrays.asList(new String[] {
				"MSystem", "MDevSysCfg", "MDevSysLpt", "MifMauAutoNegEntry",
				"MInterface", "MEthInterface", "MIfLoopback",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C2220", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MFidDb", "MVlanDbMgmt", "MDevSysipmgmt",
				"MDnsServer", "MDevSysSntp", "MSntpServer", "MDevSysHttps",
				"MDevSysSsh", "MSshUser", "MDevSysSnmpmgmt",
				"MSnmpTrapManager", "MDevSysTftp", "MionSyslogMgmt",
				"MDevSysAcl", "MIptableChains", "MDevSysProvision",
				"MIptableRules", "MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C3220", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MFidDb", "MVlanDbMgmt", "MDevSysipmgmt",
				"MDnsServer", "MDevSysSntp", "MSntpServer", "MDevSysHttps",
				"MDevSysSsh", "MSshUser", "MDevSysSnmpmgmt",
				"MSnmpTrapManager", "MDevSysTftp", "MionSyslogMgmt",
				"MDevSysAcl", "MIptableChains", "MDevSysProvision",
				"MIptableRules", "MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C3221", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MFidDb", "MVlanDbMgmt", "MDevSysipmgmt",
				"MDnsServer", "MDevSysSntp", "MSntpServer", "MDevSysHttps",
				"MDevSysSsh", "MSshUser", "MDevSysSnmpmgmt",
				"MSnmpTrapManager", "MDevSysTftp", "MionSyslogMgmt",
				"MDevSysAcl", "MIptableChains", "MDevSysProvision",
				"MIptableRules", "MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("S2220", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MFidDb", "MVlanDbMgmt", "MDevSysipmgmt",
				"MDnsServer", "MDevSysSntp", "MSntpServer", "MDevSysHttps",
				"MDevSysSsh", "MSshUser", "MDevSysSnmpmgmt",
				"MSnmpTrapManager", "MDevSysTftp", "MionSyslogMgmt",
				"MDevSysAcl", "MIptableChains", "MDevSysProvision",
				"MIptableRules", "MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("S3220", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MFidDb", "MVlanDbMgmt", "MDevSysipmgmt",
				"MDnsServer", "MDevSysSntp", "MSntpServer", "MDevSysHttps",
				"MDevSysSsh", "MSshUser", "MDevSysSnmpmgmt",
				"MSnmpTrapManager", "MDevSysTftp", "MionSyslogMgmt",
				"MDevSysAcl", "MIptableChains", "MDevSysProvision",
				"MIptableRules", "MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C3230", Arrays.asList(new String[] {
				"MDevSysCfg", "MDevSysLpt", "MDot1dTp", "MSysVlanMgmt",
				"MSystem", "MRedundancy", "MDot1dBase", "MDevSysPriorityMgmt",
				"MSwlEEEPrio", "MionSoamExtSystemLevelSenderIdTlv",
				"MionSoamExtMepDbExtension", "MionSoamExtPortIdlvEntry",
				"MionSoamExtMegEntry", "Mdot1agCfmMdEntry",
				"Mdot1agCfmMaNetEntry", "MionSoamExtMaEntry",
				"Mdot1agCfmMaCompEntry", "Mdot1agCfmMepEntry",
				"Mdot1agCfmMepEntry2", "Mdot1agCfmVlanEntry",
				"Mdot1agCfmMaMepListEntry", "Mdot1agCfmMepDbEntry",
				"MionSoamExtMipEntry", "MionSoamExtMipStatisticsEntry",
				"Mdot1agCfmConfigErrorListEntry", "Mdot1agCfmLtrEntry",
				"MFidDb", "MVlanDbMgmt", "MDevSysipmgmt", "MDnsServer",
				"MDevSysSntp", "MSntpServer", "MDevSysHttps", "MDevSysSsh",
				"MSshUser", "MDevSysSnmpmgmt", "MSnmpTrapManager",
				"MDevSysTftp", "MionSyslogMgmt", "MDevSysAcl",
				"MIptableChains", "MDevSysProvision", "MIptableRules",
				"MIptableConditions", "MRadiusClientMgmt",
				"MRadiusAuthServer", "MVlanServiceMgmt",
				"MionSoamExtMepCcExtension",
				"MionSoamExtMepLtExtensionEntry",
				"MionSoamExtMepLtrExtensionEntry",
				"MionSoamExtMepAisExtensionEntry",
				"MionSoamExtMepAisClientEntry",
				"MionSoamExtMepMccExtensionEntry",
				"MionSoamExtMepUcastLoopbackResultsEntry",
				"MionSoamExtMepMcastLoopbackResultsEntry",
				"MionSoamExtMepMcastLoopbackSession",
				"MionSoamExtMepTestExtensionEntry",
				"MionSoamExtMepFlmExtensionEntry", "MionSoamExtMepDmExtension",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MIfBWAlloc", "MIfFwdPortList", "MIfTDRTest",
				"MIfTDRResult", "MIfMACSecurity", "MIfPriority",
				"MIfPriorityRemap", "MIfVLAN", "MIfVLANTagMgmt",
				"MDot3OamStatsEntry", "MDot3OamEntry", "MDot3OamPeerEntry",
				"MDot3OamLoopbackEntry", "MDot3OamEventConfigEntry",
				"MDot3OamEventLogEntry", "MDot3PauseEntry",
				"MDot3ControlEntry", "MionLOAMIfMgmtEntry",
				"MDot3StatsEntry", "MIfX", "MionSoamExtMaNetEntry",
				"MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C3210", Arrays.asList(new String[] {
				"MSystem", "MDevSysCfg", "MDevSysLpt", "MDot1dTp",
				"MifMauAutoNegEntry", "MInterface", "MEthInterface",
				"MIfLoopback", "MDMInfo", "MIfBWAlloc", "MIfFwdPortList",
				"MIfTDRTest", "MIfTDRResult", "MIfMACSecurity",
				"MIfPriority", "MIfPriorityRemap", "MIfVLAN",
				"MIfVLANTagMgmt", "MDot3PauseEntry", "MDot3ControlEntry",
				"MDot3StatsEntry", "MIfX", "MRmonEtherStats", "MDMInfo" }));

		moCheckMap.put("C3110", Arrays.asList(new String[] {
				"MSystem", "MDevSysCfg", "MDevSysLpt", "MifMauAutoNegEntry",
				"MInterface", "MEthInterface", "MIfLoopback", "MDMInfo" }));

		moCheckMap.put("IONPS", Arrays.asList(new String[] {
				"MEntSensorThreshold", "MionEntSensorExtEntry",
				"MEntitySensorValue" }));

	}

	/**
	 * Runs on the single data thread behind any work already queued. If onStartDiscover returns
	 * false, endDiscovery(null) is called right away to close the discovery.
	 */
	public void doMoDiscovery(final SnmpTransportable mo) {
		singleSnmpDataThread.execute(new Runnable() {
			public void run() {
				log.info("now doMODiscovery: " + mo.toString());
				if (!mo.onStartDiscover())
					mo.endDiscovery(null);
			}
		});
	}

	/**
	 * Same as doMoDiscovery, but the result of onStartDiscover is ignored and endDiscovery is
	 * never called here.
	 */
	public void startMoDiscovery(final SnmpTransportable mo) {
		singleSnmpDataThread.execute(new Runnable() {
			public void run() {
				log.info("now startMoDiscovery: " + mo.toString());
				mo.onStartDiscover();
			}
		});
	}

	/**
	 * Returns at once. The task is processed later on the single data thread, in submission order,
	 * alongside any discovery work.
	 */
	public void snmpDataPostProcess(final SnmpTask snmpTask) {// asynchronous
																// execution
																// task
		singleSnmpDataThread.execute(new RunnableSnmpTask(snmpTask));
	}

	/**
	 * Carries one finished SNMP task from the transport into the data thread.
	 */
	private class RunnableSnmpTask implements Runnable {
		private SnmpTask snmpTask;

		public RunnableSnmpTask(SnmpTask snmpTask) {
			this.snmpTask = snmpTask;
		}

		/**
		 * A task with no target object is logged and dropped, so onSnmpTaskFinished is not called
		 * for it.
		 */
		public void run() {
			SnmpTransportable mo = snmpTask.getTargetMo();
			if (mo == null) {
				log.error("mo is null!!!");
				return;
			}

			// OK and GetNext-mismatch results still carry values to assign
			if (snmpTask.getResult() == SnmpConstants.SNMP_RESP_OK
					|| snmpTask.getResult() == SnmpConstants.SNMP_RESP_NEXT_MISMATCH) {
				assignSnmpTaskValues();
			} else {
				log.error("SNMP Error: result is: " + snmpTask.getResult());
				log.info(mo + " snmp failed, skip this task");
			}

			// This is called for successful and failed results alike, so the object always learns
			// that its task has ended.
			mo.onSnmpTaskFinished(snmpTask);
		}

		/**
		 * The target object's fields are read and written by reflection through each TaskItem's
		 * field. A null return value never overwrites a field, and an equal value is skipped. For
		 * example, if the old value is "up", a returned "up" leaves changed false, while a
		 * returned "down" is set and marks changed true.
		 */
		private void assignSnmpTaskValues() {
			SnmpTransportable mo = snmpTask.getTargetMo();
			if (mo == null) {
				log.error("mo is null!!!");
				return;
			}

			boolean changed = false;
			// This runs on the single data thread. While a GUI edit holds the slot, all later
			// post-processing and discovery queued behind this task wait as well.
			MOManager.getMainManager().beginModifyMoBySnmp(
					snmpTask.getTargetMo()
							+ " modify the attribute from SNMP for "
							+ snmpTask);

			try {

				for (SnmpTask.TaskItem ti : snmpTask.getTaskItems()) {
					try {
						// A failure on one item, such as an inaccessible field or a type mismatch,
						// is logged and that item is skipped; the other items are still applied.
						Object old = ti.field.get(mo);
						if (ti.returnValue == null
								|| ti.returnValue.equals(old))
							continue;

						ti.field.set(mo, ti.returnValue);
						log.debug(mo + " attribute changed: "
								+ ti.field.getName() + " from " + old + " to "
								+ ti.returnValue);
						changed = true;
					} catch (Exception e) {

						log.error("value error");
						continue;
					}
				}

			} catch (Exception e) {
				log.error("error when snmp assign values for " + e);
			}

			// This is reached even when the assignment loop fails, so the slot claimed above is
			// always handed back.
			MOManager.getMainManager().saveAll();

			// The event fires only if at least one field actually changed and the target is an
			// MObject.
			if (changed && mo instanceof MObject) {
				((MObject) mo).fireAttributeChangedEvent();
			}
		}
	}

	/**
	 * The object is deleted in the current Hibernate session. No transaction is begun or committed
	 * here.
	 */
	public void deleteObjectFromDB(Object ob) {
		HibernateUtil.getSession().delete(ob);
	}

	public INodeEventListener getNodeEventListerner() {
		return nodeEventListerner;
	}

	public void setNodeEventListerner(INodeEventListener nodeEventListerner) {
		this.nodeEventListerner = nodeEventListerner;
	}

	/**
	 * Without a listener, the method returns early and the connected flag is not set either. Only
	 * MStack, IonMStack, MStandAlone and MSwitch get the flag set, checked in that order. Any
	 * other MObject is passed to the listener unchanged.
	 */
	public void fireNodeConnectionEvent(MObject source, boolean connected) {
		if (source == null || nodeEventListerner == null)
			return;// do nothing

		if (source instanceof MStack)
			((MStack) source).setConnected(connected);
		else if (source instanceof IonMStack)
			((IonMStack) source).setConnected(connected);
		else if (source instanceof MStandAlone)
			((MStandAlone) source).setConnected(connected);
		else if (source instanceof MSwitch)
			((MSwitch) source).setConnected(connected);

		nodeEventListerner.onNodeConnected(source, connected);
	}

	/**
	 * The source and result go to the listener as they are; nothing else is changed here.
	 */
	public void fireNodeSnmpSetResponseEvent(MObject source, int result) {

		if (nodeEventListerner != null) {
			nodeEventListerner.onNodeSnmpSetResponse(source, result);
		}
	}

}
