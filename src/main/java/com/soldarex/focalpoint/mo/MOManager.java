/*
 * Coordinates the managed-object model through one shared, lazily created manager. It caches the
 * root group (row 1) and the application config (row 2) from Hibernate, and resetDB rebuilds both
 * rows and clears the caches. Edits are serialized by a monitor-based lock: beginModifyMoByGui or
 * beginModifyMoBySnmp waits until no user holds it, and saveAll commits, releases it and wakes
 * waiters. A single worker thread runs discovery and SNMP result handling in submit order, and the
 * result handler copies returned values into object fields while holding that lock. Node
 * connection and SNMP set results are forwarded to one optional listener.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.event.INodeEventListener;
import com.soldarex.focalpoint.mo.util.MoConsistencyChecker;
import com.soldarex.focalpoint.snmp.SnmpMoQueue;
import com.soldarex.focalpoint.snmp.SnmpPolling;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransport;
import com.soldarex.focalpoint.snmp.SnmpTransportable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;

public class MOManager {
    private static final Log log = LogFactory.getLog(MOManager.class);
    private static MOManager mainManager = null;

    /**
     * Synchronized on the class so two first callers cannot create two managers.
     */
    public synchronized static MOManager getMainManager() {
        if (mainManager == null) {
            mainManager = new MOManager();
        }
        return mainManager;
    }

    private MGroup root = null;
    private MAppConfig config = null;

    /**
     * Creates the single worker thread and calls getInstance on polling and transport so both
     * exist once the manager does.
     */
    private MOManager() {
        singleSnmpDataThread = Executors.newSingleThreadExecutor();
        SnmpPolling.getInstance();
        SnmpTransport.getInstance();
    }

    /**
     * Loads row 1 once and runs the consistency check on it; if Hibernate finds no row, root stays
     * null and the next call tries again.
     */
    public synchronized MGroup getRoot() {
        if (root == null) {
            final Session session = HibernateUtil.getSession();
            root = (MGroup) session.get(MGroup.class, new Long(1));
            HibernateUtil.getSession().beginTransaction().commit();
            MoConsistencyChecker.checkAndFix(root);
        }
        return root;
    }

    public synchronized MAppConfig getConfig() {
        if (config == null) {
            final Session session = HibernateUtil.getSession();
            // Loads the config row with id 2; like root, resetDB clears this cache.
            config = (MAppConfig) session.get(MAppConfig.class, new Long(2));
            HibernateUtil.getSession().beginTransaction().commit();
        }
        return config;
    }


    /**
     * SNMP polling, transport and queue are reset before the database is rebuilt; the new rows use
     * ids 1 and 2, matching what getRoot and getConfig read, and clearing both caches makes the
     * next calls reload them.
     */
    public synchronized void resetDB() {
        SnmpPolling.getInstance().reset();
        SnmpTransport.getInstance().reset();
        SnmpMoQueue.getInstance().reset();
        HibernateUtil.resetDB();
        MGroup mg = new MGroup("Root");
        mg.setId(new Long(1));
        HibernateUtil.saveObject(mg);
        MAppConfig mac = new MAppConfig();
        mac.setSetCommunity("private");
        mac.setGetCommunity("private");
        mac.setConcurentCmd(3);
        mac.setDescription(" ");
        mac.setPollingrate(30000);
        mac.setPort(161);
        mac.setRetries(3);
        mac.setTimeout(6000);
        mac.setId(new Long(2));
        HibernateUtil.saveObject(mac);
        root = null;
        config = null;
    }

    /**
     * willExit is set first, so any saveAll after this returns without committing.
     */
    public void shutdown() {
        willExit = true;
        SnmpPolling.getInstance().shutdown();
        SnmpTransport.getInstance().shutdown();
        SnmpMoQueue.getInstance().reset();

        HibernateUtil.shutdown();
    }

    private String modifyingUser = null;
    /**
     * Volatile because isSnmpNeeded reads it without taking the monitor.
     */
    private volatile boolean isSnmpNeeded = false;

    public boolean isSnmpNeeded() {
        return this.isSnmpNeeded;
    }

    /**
     * The flag is set only after the lock is held and stays true until saveAll resets it.
     */
    public synchronized void beginModifyMoByGui(String modifyingUser) {
        log.debug("beginModifyMoByGui BY " + modifyingUser);
        this.beginModifyMo(modifyingUser);
        isSnmpNeeded = true;
    }

    /**
     * Same lock as the GUI path, but leaves isSnmpNeeded false for the edit.
     */
    public synchronized void beginModifyMoBySnmp(String modifyingUser) {
        log.debug("beginModifyMoBySnmp BY " + modifyingUser);
        this.beginModifyMo(modifyingUser);
        isSnmpNeeded = false;
    }

    /**
     * wait releases the monitor so saveAll can clear modifyingUser; an interrupt is logged and the
     * loop keeps waiting, and after notifyAll only one waiter takes the lock while the rest loop
     * back.
     */
    private synchronized void beginModifyMo(String modifyingUser) {
        while (this.modifyingUser != null) {
            log.debug(this.modifyingUser + " already busy in modify Managed Object, wait...");
            try {
                this.wait();
            } catch (InterruptedException e) {
                log.debug("InterruptedException " + e);
            }
        }

        this.modifyingUser = modifyingUser;
    }

    private volatile boolean willExit = false;

    /**
     * notifyAll wakes every thread blocked in beginModifyMo once modifyingUser is cleared.
     */
    public synchronized void saveAll() {
        if (willExit) return;
        log.debug("saveAll BY " + modifyingUser);
        HibernateUtil.getSession().beginTransaction().commit();
        modifyingUser = null;
        isSnmpNeeded = false;
        this.notifyAll();
    }

    /**
     * One thread means discovery tasks and SNMP result handling never overlap and run in the order
     * they were queued.
     */
    private ExecutorService singleSnmpDataThread = null;

    /**
     * When onStartDiscover does not report true, endDiscovery(null) is called right away on the
     * same thread.
     */
    public void doMoDiscovery(final SnmpTransportable mo) {
        singleSnmpDataThread.execute(new Runnable() {
            public void run() {
                if (true != mo.onStartDiscover()) {
                    mo.endDiscovery(null);
                }
            }
        });
    }

    /**
     * Unlike doMoDiscovery, nothing is done when onStartDiscover reports failure.
     */
    public void startMoDiscovery(final SnmpTransportable mo) {
        singleSnmpDataThread.execute(new Runnable() {
            public void run() {
                mo.onStartDiscover();
            }
        });
    }

    public void snmpDataPostProcess(SnmpTask snmpTask) {
        singleSnmpDataThread.execute(new RunnableSnmpTask(snmpTask));
    }

    private class RunnableSnmpTask implements Runnable {
        private SnmpTask snmpTask;

        public void run() {
            boolean changed = false;
            SnmpTransportable mo = snmpTask.getTargetMo();
            if (mo == null) {
                log.error("mo is null!!!");
                return;
            }

            // OK and GetNext-mismatch results are usable; anything else only notifies the MO that
            // the task finished.
            if (snmpTask.getResult() != SnmpTask.SNMP_RESP_OK && snmpTask.getResult() != SnmpTask.SNMP_RESP_NEXT_MISMATCH) {
                // somehow failed
                log.info(mo + " snmp failed, skip this task");
                mo.onSnmpTaskFinished(snmpTask);
                return;
            }

            // Takes the edit lock in SNMP mode; this worker blocks here while another user holds
            // it, which also holds back all queued tasks.
            MOManager.getMainManager().beginModifyMoBySnmp(snmpTask.getTargetMo() + " modify the attribute from SNMP for " + snmpTask);
            try {
                for (SnmpTask.TaskItem ti : snmpTask.getTis()) {
                    try {
                        // Values are written by reflection; an item whose field cannot be read or
                        // set is logged and skipped, and the loop goes on.
                        Object old = ti.field.get(mo);
                        // Only a non-null value that differs from the old one is written, so null
                        // never clears a field; for example, old 5 and returned 5 leave the field
                        // alone, while old 5 and returned 7 set 7 and mark changed.
                        if (old != ti.returnValue &&
                                ti.returnValue != null && !ti.returnValue.equals(old)) {
                            ti.field.set(mo, ti.returnValue);
                            log.debug(mo + " attribute changed: " + ti.field.getName() + " from " + old + " to " + ti.returnValue);
                            changed = true;
                        }
                    } catch (IllegalArgumentException e) {
                        log.error("can not assign return value to MO:" + e);
                    } catch (IllegalAccessException e) {
                        log.error("can not assign return value to MO:" + e);
                    }
                }
            } catch (Exception e) {
                log.error("error when snmp assign values for " + e);
                e.printStackTrace();
            }
            // Runs after the loop whatever happened, committing and releasing the lock taken
            // above; without it every later beginModifyMo would wait forever.
            MOManager.getMainManager().saveAll();

            // The event is fired only after the commit, and only when at least one field actually
            // changed.
            if (changed && mo instanceof MObject) {
                ((MObject) mo).fireAttributeChangedEvent();
            }
            mo.onSnmpTaskFinished(snmpTask);
        }

        public RunnableSnmpTask(SnmpTask snmpTask) {
            this.snmpTask = snmpTask;
        }
    }

    /**
     * The delete is queued in the current session and reaches the database with the next commit,
     * such as the one in saveAll.
     */
    public void deleteObjectFromDB(Object ob) {
        HibernateUtil.getSession().delete(ob);
    }

    private INodeEventListener nodeEventListerner;

    public INodeEventListener getNodeEventListerner() {
        return nodeEventListerner;
    }

    public void setNodeEventListerner(INodeEventListener nodeEventListerner) {
        this.nodeEventListerner = nodeEventListerner;
    }

    /**
     * With no listener registered, this returns before the connected flag is updated on the stack
     * or stand-alone.
     */
    public void fireNodeConnectionEvent(MObject source, boolean connected) {
        if (source == null || nodeEventListerner == null) {
            return;
        }
        if (source instanceof MStack) {
            ((MStack) source).setConnected(connected);
        } else if (source instanceof MStandAlone) {
            ((MStandAlone) source).setConnected(connected);
        }

        nodeEventListerner.onNodeConnected(source, connected);
    }

    /**
     * The result is forwarded only when a listener is registered; otherwise it is dropped.
     */
    public void fireNodeSnmpSetResponseEvent(MObject source, int result) {
        if (nodeEventListerner != null) {
            nodeEventListerner.onNodeSnmpSetResponse(source, result);
        }
    }
}
