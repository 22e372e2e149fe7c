/*
 * Single entry point for topology changes, wrapping one TopologyInfo. Each mutating call updates
 * the in-memory topology and then saves the whole topology to file, so every successful change is
 * persisted immediately. Loading, clearing and unloading also start or stop connection and
 * topology polling and notify TopologyObservable; those notifications are fired after the monitor
 * is released. The rest maps this code's MO types to the ION entity tree held by MOManager,
 * matching by IP and SNMP index.
 */
package com.tn.refactoring.topology;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.ion.IIonEntity;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSensor;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;

import java.util.ArrayList;
import java.util.Collection;

public class TopologyManager {

    /**
     * Only accessed while holding this manager's monitor, layered over TopologyInfo's own locking.
     */
    private TopologyInfo topologyInfo = new TopologyInfo();

    private static TopologyManager instance = null;

    private TopologyManager() {

    }

    /**
     * Lazy creation guarded by the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized TopologyManager getInstance() {

        if (instance == null) {

            instance = new TopologyManager();
        }

        return instance;
    }

    /**
     * IPs are collected under the lock and events fired after it, so listeners can call back into
     * the manager without waiting on the lock.
     */
    public void loadTopology() throws Exception {

        ArrayList<String> fire_list = new ArrayList<String>();

        synchronized (this) {

            topologyInfo.loadFromFile();

            Collection<String> ipList = topologyInfo.getIPList();

            for (String eachIP : ipList) {

                NEGroup group = topologyInfo.getNEGroup(eachIP);

                // Equipment without a registered group is skipped: no event, no polling.
                if (group == null) {

                    continue;
                }

                fire_list.add(eachIP);

                MOStack stack = topologyInfo.getMOStack(eachIP);

                // Polling starts only for equipment that has a stack object; other equipment in a
                // group still gets a discovered event.
                if (stack != null) {

                    ConnectionDetectService.getInstance().addConnectionPolling(eachIP);

                    TopologyDetectService.getInstance().addTopologyPolling(eachIP);
                }
            }
        }

        for (String eachIP : fire_list) {

            // Each event is isolated, so one failing listener does not stop the rest.
            try {

                TopologyObservable.getInstance().fireEquipmentDiscoveried(eachIP);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public void clearTopology() throws Exception {

        synchronized (this) {

            Collection<String> ipList = topologyInfo.getIPList();

            for (String eachIP : ipList) {

                // A failed disconnect is printed and the cleanup of that IP continues.
                try {

                    SnmpClientService.getInstance().disconnect(eachIP);
                } catch (Exception e) {

                    e.printStackTrace();
                }

                topologyInfo.removeEquipment(eachIP);

                TopologyDetectService.getInstance().removeTopologyPolling(eachIP);

                ConnectionDetectService.getInstance().removeConnectionPolling(eachIP);
            }

            // getNEGroupList returns a copy, so removing groups, including already removed
            // descendants, does not disturb this loop.
            Collection<NEGroup> groupList = topologyInfo.getNEGroupList();

            for (NEGroup eachGroup : groupList) {

                if (eachGroup.isRootGroup()) {

                    continue;
                }

                topologyInfo.removeGroup(eachGroup);
            }

            // Resets the maps and reinstates the root after the per-item removals, then persists
            // the empty topology.
            topologyInfo.clearTopology();

            saveTopology();
        }

        TopologyObservable.getInstance().fireTopologyCleared();
    }

    /**
     * Save errors are printed and swallowed, so callers' changes stay in memory even when they are
     * not on disk.
     */
    private synchronized void saveTopology() {

        try {

            topologyInfo.saveToFile();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public synchronized Collection<NEGroup> getNEGroupList() {

        return topologyInfo.getNEGroupList();
    }

    public synchronized NEGroup getRootGroup() {

        return topologyInfo.getRootGroup();
    }

    public synchronized NEGroup getNEGroup(String IP) {

        return topologyInfo.getNEGroup(IP);
    }

    public synchronized NEGroup getNEGroup(int groupID) {

        return topologyInfo.getNEGroup(groupID);
    }

    /**
     * Copies name and parent onto the registered group with the same ID; unknown IDs change
     * nothing and skip the save.
     */
    public synchronized void updateGroup(NEGroup newGroup) {

        NEGroup group = topologyInfo.getNEGroup(newGroup.getID());

        if (group != null) {

            group.setName(newGroup.getName());
            group.setParentGroup(newGroup.getParentGroup());

            saveTopology();
        }
    }

    /**
     * Saves even when TopologyInfo ignored the move.
     */
    public synchronized void moveGroup(NEGroup from, NEGroup to) {

        topologyInfo.moveGroup(from, to);

        saveTopology();
    }

    public synchronized void moveGroup(String IP, NEGroup to) {

        topologyInfo.moveGroup(IP, to);

        saveTopology();
    }

    public synchronized NEGroup addGroup(NEGroup parentGroup, String name) {

        NEGroup addedGroup = topologyInfo.addGroup(parentGroup, name);

        saveTopology();

        return addedGroup;
    }

    public synchronized void removeGroup(NEGroup rmGroup) {

        topologyInfo.removeGroup(rmGroup);

        saveTopology();
    }

    public synchronized MOStack getMOStack(String IP) {

        return topologyInfo.getMOStack(IP);
    }

    public synchronized Collection<String> getIPList() {

        return topologyInfo.getIPList();
    }

    public synchronized MO getMO(String IP, String physicalIndex) {

        return topologyInfo.getMO(IP, physicalIndex);
    }

    /**
     * Objects are accepted only for equipment that already has connection settings, i.e. after
     * discoveryEquipment.
     */
    public synchronized void updateMOs(String IP, Collection<MO> moList) {

        if (topologyInfo.getSnmpConnParam(IP) == null) {

            return;
        }

        topologyInfo.updateMOs(IP, moList);

        saveTopology();
    }

    public synchronized void discoveryEquipment(SnmpConnParam snmpConn, boolean setupPolling) {

        if (snmpConn == null) {

            return;
        }

        // Registers the equipment under the root group, replacing any earlier group, before the
        // save.
        topologyInfo.addSnmpConnParam(snmpConn);

        topologyInfo.addToDefaultNEGroup(snmpConn.getIP());

        saveTopology();

        // Polling services receive the lower-cased IP, while the topology maps keep the IP as
        // given.
        if (setupPolling) {

            ConnectionDetectService.getInstance().addConnectionPolling(snmpConn.getIP().toLowerCase());

            TopologyDetectService.getInstance().addTopologyPolling(snmpConn.getIP().toLowerCase());
        }
    }

    public synchronized SnmpConnParam getSnmpConnParam(String IP) {

        return topologyInfo.getSnmpConnParam(IP);
    }

    /**
     * Only replaces existing settings; an unknown IP is ignored and nothing is saved.
     */
    public synchronized void updateSnmpConnParam(SnmpConnParam snmpConn) {

        if (topologyInfo.getSnmpConnParam(snmpConn.getIP()) == null) {

            return;
        }

        topologyInfo.addSnmpConnParam(snmpConn);

        saveTopology();
    }

    /**
     * Disconnects, removes and saves under the lock; the unloaded event fires after release, and
     * its failure is only printed.
     */
    public void unloadEquipment(String IP) {

        synchronized (this) {

            try {

                SnmpClientService.getInstance().disconnect(IP);
            } catch (Exception e) {

                e.printStackTrace();
            }

            topologyInfo.removeEquipment(IP);

            saveTopology();

            TopologyDetectService.getInstance().removeTopologyPolling(IP);

            ConnectionDetectService.getInstance().removeConnectionPolling(IP);
        }

        try {

            TopologyObservable.getInstance().fireEquipmentUnloaded(IP);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Picks the ION lookup by MO type: a stack by IP alone, a chassis among chassis, a card or
     * power supply among cards, a port, sensor or fan among ports; any other type yields null.
     */
    public synchronized IIonEntity getIonEntityObject(MO mobj) {

        IIonEntity ionEntity = null;

        if (mobj instanceof MOStack) {

            ionEntity = getIonMStack(mobj.getIP());
        } else if (mobj instanceof MOChassis) {

            ionEntity = getIonMChassis(mobj.getIP(), mobj.getPhysicalIndex());
        } else if (mobj instanceof MOCard || mobj instanceof MOPowerSupply) {

            ionEntity = getIonMCard(mobj.getIP(), mobj.getPhysicalIndex());
        } else if (mobj instanceof MOPort || mobj instanceof MOSensor || mobj instanceof MOFan) {

            ionEntity = getIonMPort(mobj.getIP(), mobj.getPhysicalIndex());
        }

        return ionEntity;
    }

    /**
     * Reads the IP from the ancestor that holds it (one level up for a chassis, two for a card,
     * three for a port) and uses the SNMP index as the physical index key.
     */
    public synchronized MO getMO(IIonEntity ionEntity) {

        String IP = null;
        String context = null;

        if (ionEntity instanceof IonMCard) {

            IonMCard card = (IonMCard) ionEntity;

            IP = card.getParent().getParent().getIP();

            context = card.getSnmpIndex();
        }
        else if (ionEntity instanceof IonMChassis) {

            IonMChassis chassis = (IonMChassis) ionEntity;

            IP = chassis.getParent().getIP();

            context = chassis.getSnmpIndex();
        }
        else if (ionEntity instanceof IonMStack) {

            IonMStack stack = (IonMStack) ionEntity;

            IP = stack.getIP();

            context = stack.getSnmpIndex();
        }
        else if (ionEntity instanceof IonMPort) {

            IonMPort port = (IonMPort) ionEntity;

            IP = port.getParent().getParent().getParent().getIP();

            context = port.getSnmpIndex();
        }

        return IP == null || context == null ? null : getMO(IP, context);
    }

    /**
     * Milliseconds: 20 seconds for ports, sensors and fans, 10 seconds for every other type,
     * including unknown ones.
     */
    public synchronized int getIonEntityPollingRate(MO mobj) {

        if (mobj instanceof MOStack) {

            return 10 * 1000;
        }
        else if (mobj instanceof MOChassis) {

            return 10 * 1000;
        }
        else if (mobj instanceof MOCard || mobj instanceof MOPowerSupply) {

            return 10 * 1000;
        }
        else if (mobj instanceof MOPort || mobj instanceof MOSensor || mobj instanceof MOFan) {

            return 20 * 1000;
        }

        return 10 * 1000;
    }

    /**
     * Linear scan of the main manager's root stacks with an exact, case-sensitive IP match; null
     * when none matches.
     */
    public synchronized IonMStack getIonMStack(String IP) {

        MGroup mgroup = MOManager.getMainManager().getRoot();

        for (IonMStack eachStack : mgroup.getIonStacks()) {

            if (eachStack.getIP().equals(IP)) {

                return eachStack;
            }
        }

        return null;
    }

    public synchronized IonMChassis getIonMChassis(String IP, String physicalIndex) {

        IonMStack ionStack = getIonMStack(IP);

        if (ionStack == null) {

            return null;
        }

        for (IonMChassis eachChassis : ionStack.getIonChassis()) {

            if (eachChassis.getSnmpIndex().equals(physicalIndex)) {

                return eachChassis;
            }
        }

        return null;
    }

    public IonMCard getIonMCard(String IP, String physicalIndex) {

        IonMStack ionStack = getIonMStack(IP);

        if (ionStack == null) {

            return null;
        }

        // Searches every chassis of the stack and returns the first card whose SNMP index equals
        // the physical index.
        for (IonMChassis eachChassis : ionStack.getIonChassis()) {

            for (IonMCard eachCard : eachChassis.getIonCards()) {

                if (eachCard.getSnmpIndex().equals(physicalIndex)) {

                    return eachCard;
                }
            }
        }

        return null;
    }

    public IonMPort getIonMPort(String IP, String physicalIndex) {

        IonMStack ionStack = getIonMStack(IP);

        if (ionStack == null) {

            return null;
        }

        for (IonMChassis eachChassis : ionStack.getIonChassis()) {

            for (IonMCard eachCard : eachChassis.getIonCards()) {

                for (IonMPort eachPort : eachCard.getIonPorts()) {

                    if (eachPort.getSnmpIndex().equals(physicalIndex)) {

                        return eachPort;
                    }
                }
            }
        }

        return null;
    }
}
