/*
 * Runs SNMP discovery for a list of connection parameters on a pool of three threads. Each address
 * is checked for reachability, its device type is detected, and a plugin discovery task is
 * started, with status text pushed back to the FPDiscoveryUI. workingCount starts at the number of
 * addresses and is lowered as each one is skipped, scanned or dropped. isDone reports when it
 * reaches zero. Successfully started plugin tasks go into disTasks, which the UI's monitor polls
 * and drains.
 */
package com.tn.refactoring.ui.main;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.utils.NetUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FPDiscoveryWorker {

    private List<SnmpConnParam> snmpParamList = new ArrayList<SnmpConnParam>();
    /**
     * Shared with the monitor thread, which locks the list itself while iterating over it. Pool
     * threads add to it without holding that lock.
     */
    private volatile List<DiscoveryTaskInf> disTasks = Collections
            .synchronizedList(new LinkedList<DiscoveryTaskInf>());

    private volatile boolean stop;
    /**
     * Addresses not yet accounted for. It is changed only while holding this object's lock.
     */
    private int workingCount = 0;

    private FPDiscoveryUI discoveryUI;
    private ExecutorService exeService;


    public FPDiscoveryWorker(List<SnmpConnParam> snmpAddrs, FPDiscoveryUI discoveryUI) {
        this.snmpParamList = snmpAddrs;
        this.discoveryUI = discoveryUI;
        // use a fixed thread pool
        exeService = Executors.newFixedThreadPool(3);
    }

    /**
     * start discovery task for each SNMP connection parameter
     *
     */
    public synchronized void startDiscoveryWorker() {
        // Addresses already known to TopologyManager are counted as scanned immediately and never
        // reach the pool. With 10 addresses of which 2 are known, the bar starts at 2/10.
        this.workingCount = snmpParamList.size();
        final int total = workingCount;
        discoveryUI.displayProgressBarMessage("Scanned/Total : 0/" + total);
        for (Iterator<SnmpConnParam> it = snmpParamList.iterator(); !stop && it.hasNext();) {
            final SnmpConnParam snmpConnParam = it.next();
            if (TopologyManager.getInstance().getSnmpConnParam(snmpConnParam.getIP()) != null) {
                discoveryUI.displayTableMessage(snmpConnParam.getIP(), "Already existing.");
                workingCount--;
                discoveryUI.displayProgressBarMessage("Scanned/Total : " + (total - workingCount) + "/" + total);
                continue;
            }
            // The Thread object is used only as a Runnable. The pool's own threads run it.
            exeService.execute(new Thread() {
                public void run() {
                    try {
                        // Lets tasks that were queued before a stop exit without scanning. They
                        // still pass through the count-down below.
                        if (stop) {
                            return;
                        }
                        System.out.println("Scanning IP: " + snmpConnParam.getIP());
                        discoveryUI.displayTableMessage(snmpConnParam.getIP(), "Scanning ...");
                        executeWorkerTask(snmpConnParam);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println("Scanned IP: " + snmpConnParam.getIP());
                    // The same lock as setStop and isDone, so the count and the progress text stay
                    // consistent.
                    synchronized (FPDiscoveryWorker.this) {
                        workingCount--;
                        discoveryUI.displayProgressBarMessage("Scanned/Total : " + (total - workingCount) + "/"
                                + total);
                    }
                }
            });
        }
    }

    /**
     * Returns true only when a plugin task was started and queued. Every failure path returns
     * false. Each outcome before the plugin task starts writes its own status to the row, except a
     * null plugin task or a failed start.
     */
    private boolean executeWorkerTask(SnmpConnParam snmpConnParam) {
        String IP = snmpConnParam.getIP();
        // check if this IP is reachable
        if (!isIPReachable(IP)) {
            discoveryUI.displayTableMessage(IP, "Not reachable.");
            return false;
        }
        try {
            // Any equipment already loaded at this address is unloaded before the device type is
            // probed.
            TopologyManager.getInstance().unloadEquipment(snmpConnParam.getIP());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // snmp discovery NEType
        NETypeEnum neType = SnmpClientService.getInstance().discoveryNEType(snmpConnParam);
        // check if snmp discovery be canceled
        if (!stop && neType != null) {
            // check if the NEType is supported
            NEPluginInf plugin = PluginContext.getInstance().getNEPlugin(neType);
            if (!stop && plugin != null) {
                DiscoveryTaskInf task = plugin.getDiscoveryTask();
                if (!stop && task != null) {
                    // start discovery
                    try {
                        if (!task.startDiscover(snmpConnParam)) {
                            return false;
                        }
                        // add to discovery task list
                        disTasks.add(task);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                discoveryUI.displayTableMessage(IP, "Unsupported device.");
                return false;
            }
        } else {
            discoveryUI.displayTableMessage(IP, "Unknown device.");
            return false;
        }
    }

    private boolean isIPReachable(String IP) {
        try {
            return NetUtil.isReachable(IP);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized void setStop(boolean stop) {
        this.stop = stop;
        // shutdownNow interrupts running scans and drops queued ones. Dropped tasks are counted
        // down here, so isDone still becomes true after a stop.
        workingCount -= exeService.shutdownNow().size();
    }

    /**
     * Polled by the monitor together with an empty task list to decide that discovery is over.
     */
    public synchronized boolean isDone() {
        return workingCount <= 0;
    }

    public List<DiscoveryTaskInf> getDisTasks() {
        return disTasks;
    }

    /**
     * Counts every address given, including ones skipped as already existing.
     */
    public int getDisTaskCount() {
        return snmpParamList.size();
    }

}
