package com.tn.ion.focalpoint;

import javax.swing.JComponent;

/**
 * Placeholder for a device whose model OID is not recognised; it only shows a button and does
 * nothing else.
 */
public class DevUnknown extends BaseDevice {

	private String _devModelOid = null;
	
	/**
	 * This creates an object for an unknown device.  It does not know the
	 * name, type or slot.  It only knows the model OID for the device
	 * that was found.
	 */
	public DevUnknown(AgentSession session, int devType, String biaIndex, int slotIndex, 
						int orient, String deviceModelOid) {
		super(session, devType, biaIndex, slotIndex, orient);
		this._devModelOid = deviceModelOid;

		// The button is given the model OID, since that is the only thing this object knows about
		// the device.
		_devButton = new UnknownDeviceButton(getSlotIndex(), this._devModelOid, orient);
	}


	public void dataFetchCompleted(MibData md, boolean changed) {}
	public void dataFetchError(MibData md, int errorCode) {}
	public void showDetails() {}
	public void showDetails(JComponent pan) {}
	/**
	 * Returns null, so callers must handle no affected-device table for an unknown device.
	 */
	public AffectedDevicesTableModel getAffectedDevices() { return null; }
	public String getDeviceGroupControlString() { return null; }
	public void setDeviceGroupControlString(String grpControlString) {}
	public void disposeDetails() {}
	public String getDeviceSummary() { return ""; }
}
