/*
 * Places a slot device that shows an UnknownDeviceButton built from the slot index, the model OID
 * and the orientation, and fetches no data; its detail, summary and group methods do nothing or
 * return empty values.
 */
package com.soldarex.focalpoint;

import javax.swing.JComponent;

public class DevUnknown extends BaseDevice
{
    private String _devModelOid = null;
    
	public DevUnknown( AgentSession agentSession, int devGroup, String biaIndex, int slotIndex, int orientation, String devModelOid )
	{
		super( agentSession, devGroup, biaIndex, slotIndex, orientation );
		_devModelOid = devModelOid;
		_devButton = new UnknownDeviceButton( getSlotIndex(), _devModelOid, orientation );
	}

	public void dataFetchCompleted( MibData mibData, boolean bChange )
	{
	}
	
    public void dataFetchError( MibData mibData, int errorStatus )
    {
    }

	
	public void showDetails()
	{
	}
	
	public void showDetails( JComponent pan )
	{
	}

	public AffectedDevicesTableModel getAffectedDevices()
	{
		return( null );
	}

    public String getDeviceGroupControlString()
	{
		// Returns null, not "" as DevCpsmp110 and DevEmpty do, so callers must allow for it.
		return( null );
	}

	public void setDeviceGroupControlString( String grpControlString )
	{
	}

	public void disposeDetails()
	{
	}

	public String getDeviceSummary()
	{
		return "";
	}
}
