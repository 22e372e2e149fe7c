package com.soldarex.focalpoint;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

/**
 * receive notification when the cabinet window is closed.
 */
class CabinetListener extends WindowAdapter
{
	/**
	 * the cabinet for this view.
	 */
	private BaseCabinet _cabinet;
	
	/**
	 * list of cabinets we keep track of.
	 */
	private LinkedList _cabinets;
	
	/**
	 * Build a listener on the given cabinet.
	 * @param cabinet the cabinet to listen to.
	 * @param cabinets the list of cabinets we track.
	 */
	public CabinetListener(BaseCabinet cabinet, LinkedList cabinets)
	{
		_cabinet = cabinet;
		_cabinets = cabinets;
	}
	
	// When the window closes, remove the cabinet from the list.
	public void windowClosed(WindowEvent e) 
	{
		// Locks the shared list, since other threads may change the same cabinet list while the
		// window closes.
		synchronized(_cabinets)
		{
			_cabinets.remove(_cabinet);
		}
	}
}
