/*
 * Polls a chassis on a background thread and refreshes the per-slot data behind its detail screen.
 * Each cycle, renewData fetches a fresh chassis tree from TopologyManager and binds six port
 * properties for every port of every carded slot. It fetches all of them in one call and then,
 * under the object's lock, copies card, port status, speed, duplex and fiber values into the
 * IonSlotUIInfo objects. After each renewData the chassis screen is told to update. The
 * synchronized getters share that lock, so readers never see a slot half refreshed. start and stop
 * manage the single thread reference and the stopped flag.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.topology.TopologyManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class IonChassisPollingService {

	/**
	 * Checked at the top of each polling loop; set by stop and cleared by start.
	 */
	private boolean stopped;
	private Thread pollingThread;

	private String IP;
	private MOChassis chassisMO;
	private IonChassisUI chassisUI;
	/**
	 * One entry per slot, keyed by slot number and kept in the chassis child order. It is filled
	 * only in the constructor; renewData later looks entries up by slot number.
	 */
	private final Map<Integer, IonSlotUIInfo> slotnum_slotinfo_map = new LinkedHashMap<Integer, IonSlotUIInfo>();
	/**
	 * Reused every cycle: it is unbound, rebound and fetched again each time.
	 */
	private PropertiesForm portPropForm;

	/**
	 * Non-slot children of the chassis are skipped, so the map holds exactly the slots present
	 * when the service was made.
	 */
	protected IonChassisPollingService(MOChassis chassisMO, IonChassisUI chassisUI) {
		IP = chassisMO.getIP();
		this.chassisMO = chassisMO;
		this.chassisUI = chassisUI;

		for (MO eachMO : chassisMO.getChildren()) {
			if (eachMO instanceof MOSlot == false)
				continue;

			final MOSlot eachSlotMO = (MOSlot)eachMO;
			final IonSlotUIInfo slotInfo = new IonSlotUIInfo(IP, chassisMO.getPhysicalIndex(), eachSlotMO.getSlotNumber());
			slotnum_slotinfo_map.put(slotInfo.getSlotNumber(), slotInfo);
		}

		portPropForm = new PropertiesForm(IP);
	}

	protected synchronized IonSlotUIInfo getSlotUIInfo(int slotNumber) {
		return slotnum_slotinfo_map.get(slotNumber);
	}

	protected synchronized MOChassis getChassisMO() {
		return chassisMO;
	}

	protected void renewData() {
		final  MOChassis chassisNew = (MOChassis)TopologyManager.getInstance().getMO(IP, chassisMO.getPhysicalIndex());

		// Drops the previous cycle's bindings, so ports that have since disappeared are not
		// fetched again.
		portPropForm.unbindAll();

		for (MO eachMO : chassisNew.getChildren()) {
			if (eachMO instanceof MOSlot == false)
				continue;

			final MOSlot eachSlotMO = (MOSlot)eachMO;
			if (eachSlotMO.getChildrenSize() == 0)
				continue;

			// Only a slot's first child is looked at, and it must be a card; anything else leaves
			// the slot without port bindings.
			MO nextMO = eachSlotMO.getChildren().iterator().next();
			if (nextMO instanceof MOCard == false)
				continue;

			final MOCard eachCardMO = (MOCard)nextMO;
			for (MO eachMO2 : eachCardMO.getChildren()) {
				if (eachMO2 instanceof MOPort == false)
					continue;

				final MOPort eachPortMO = (MOPort)eachMO2;

				final String cardContext = eachCardMO.getPhysicalIndex();
				final String portPhysicalIndex = eachPortMO.getPhysicalIndex();

				portPropForm.bindProperty(MibTableDef.ifOperStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberActiveLine, portPhysicalIndex, cardContext, null);
			}
		}

		// Runs outside the lock, so the synchronized getters are not held up while the fetch runs.
		portPropForm.fetch();

		// Second pass over the same fresh tree reads the cached results into the slot infos.
		synchronized (this) {
			for (MO eachMO : chassisNew.getChildren()) {
				if (eachMO instanceof MOSlot == false)
					continue;

				final MOSlot eachSlotMO = (MOSlot)eachMO;
				final IonSlotUIInfo eachSlotInfo = slotnum_slotinfo_map.get(eachSlotMO.getSlotNumber());
				eachSlotInfo.setSlotMO(eachSlotMO);
				// The card, oper status and duplex are reset first, so a slot whose card is gone
				// shows no card rather than the last one seen.
				eachSlotInfo.setCardMO(null);
				eachSlotInfo.clearPortOperStatus();
				eachSlotInfo.clearPortEthDuplex();

				if (eachSlotMO.getChildrenSize() == 0)
					continue;

				MO nextMO = eachSlotMO.getChildren().iterator().next();
				if (nextMO instanceof MOCard == false)
					continue;

				final MOCard eachCardMO = (MOCard)nextMO;
				eachSlotInfo.setCardMO(eachCardMO);

				for (MO eachChildMO : eachCardMO.getChildren()) {
					if (eachChildMO instanceof MOPort == false)
						continue;

					final MOPort eachPortMO = (MOPort)eachChildMO;

					final String cardContext = eachCardMO.getPhysicalIndex();
					final String portPhysicalIndex = eachPortMO.getPhysicalIndex();

					// A null cached value leaves that port's entry as it was before this cycle.
					final JavaValue jvOperStatus = portPropForm.getCachedValue(MibTableDef.ifOperStatus, portPhysicalIndex, cardContext);
					if (jvOperStatus != null)
						eachSlotInfo.setPortOperStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvOperStatus.toInt()));

					final JavaValue jvEthSpeed = portPropForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, portPhysicalIndex, cardContext);
					if (jvEthSpeed != null)
						eachSlotInfo.setPortEthSpeed(eachPortMO.getPortNumber(), IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvEthSpeed.toInt()));
					
					final JavaValue jvEthDeplex = portPropForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, portPhysicalIndex, cardContext);
					if (jvEthDeplex != null)
						eachSlotInfo.setPortEthDuplex(eachPortMO.getPortNumber(), IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvEthDeplex.toInt()));

					final JavaValue jvFiberPrimaryLinkStatus = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, portPhysicalIndex, cardContext);
					if (jvFiberPrimaryLinkStatus != null)
						eachSlotInfo.setFiberPrimaryLinkStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvFiberPrimaryLinkStatus.toInt()));

					final JavaValue jvFiberSecondaryLinkStatus = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus, portPhysicalIndex, cardContext);
					if (jvFiberSecondaryLinkStatus != null)
						eachSlotInfo.setFiberSecondLinkStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvFiberSecondaryLinkStatus.toInt()));
					
					final JavaValue jvFiberActiveLine = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberActiveLine, portPhysicalIndex, cardContext);
					if (jvFiberActiveLine != null)
						eachSlotInfo.setFiberActiveLine(eachPortMO.getPortNumber(), jvFiberActiveLine.toInt());
				}
			}

			// Swapped in under the lock so getChassisMO returns the same tree the slot infos were
			// built from.
			if (chassisNew != null)
				this.chassisMO = chassisNew;
		}
	}

	private void doPolling() {
		while (stopped == false) {
			if (chassisUI == null)
				return;

			// Ends the thread once the detail panel caches a different UI object for this chassis,
			// meaning this screen was replaced.
			if (chassisUI != DetailPanel.getInstance().getCachedUI(IP, chassisMO.getPhysicalIndex()))
				return;

			try {
				// Polls every 3 seconds; an interrupt from stop lands here and ends the thread.
				Thread.sleep(3000);
			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			}

			// While the screen is not shown in the panel, the cycle skips the refresh but keeps
			// polling.
			if (DetailPanel.getInstance().isAncestorOf(chassisUI) == false)
				continue;

			// A failing refresh is printed and the loop goes on, so one bad cycle does not stop
			// polling.
			try {
				renewData();

				chassisUI.updateUIChassis();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Calls stop first, so a live previous thread is interrupted before a new one is created.
	 */
	protected synchronized void start() {
		stop();
		// the previous thread was interrupted; let the new one run
		stopped = false;

		pollingThread = new Thread() {

			@Override
        	public void run() {
				System.out.println("The thread to polling chassis \"" + (IP == null? "" : IP) + "\" has started.");
				doPolling();
				System.out.println("The thread to polling chassis \"" +  (IP == null? "" : IP) + "\" has stopped.");
        	}
        };

        pollingThread.start();
	}

	protected synchronized void stop() {
		// A missing or finished thread needs nothing, and stopped is left unchanged.
		if (pollingThread == null || pollingThread.isAlive() == false)
			return;

		stopped = true;
		pollingThread.interrupt();
		pollingThread = null;
	}

}
