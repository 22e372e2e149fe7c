/*
 * Runs one discovery as its own thread: a PingManager fills a shared alive list from the address
 * list while a ProbeManager reads that list and reports into the table model. After the ping
 * thread ends the probe manager is told pinging is done, and this thread polls until probing ends,
 * then restores the cursor and tells its DiscoveryUser. interrupt stops both child threads and
 * clears their fields, which also ends the polling loop.
 */
package com.soldarex.focalpoint.discovery;

import java.awt.Cursor;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.JFrame;

public class DiscoveryManager extends Thread 
	implements DiscoveryUser
{

	private LinkedList _addressList;
	private LinkedList _aliveList;
	private LinkedList _agentList;
	private LinkedList _fpList;

	private JFrame _dlg;

	private int _concurrentPingLimit = 5;
	private int _concurrentProbeLimit = 100;
	
	private PingManager _pm = null;
	private ProbeManager _prm = null;

	private DiscoveryNodeTableData _tableData;
	private boolean _isInterrupted = false;
	
	private DiscoveryUser _dmUser;


	/**
	 * This form has no table, user or frame, so interrupt would fail on the null frame.
	 */
	public DiscoveryManager(
		LinkedList addrList, 
		LinkedList aliveList, 
		LinkedList agentList, 
		LinkedList fpList)
	{
		_addressList = addrList;
		_aliveList = aliveList;
		_agentList = agentList;
		_fpList = fpList;
	}
	
	public DiscoveryManager(
		LinkedList addrList, 
		DiscoveryNodeTableData nodeTable, 
		DiscoveryUser dmUser) 
	{
		_addressList = addrList;
		// The user must be a JFrame as well, since it is cast here and its cursor is changed
		// during the run.
		_dlg = (JFrame)dmUser;
		_dmUser = dmUser;
		// These three lists are created here and shared between the ping and probe threads.
		_aliveList = new LinkedList();
		_agentList = new LinkedList();
		_fpList = new LinkedList();
		_tableData = nodeTable;		
	}

	public void run() {
		
		new Date();

		if (_dlg != null)
			_dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Both child threads are created and started together, so probing can begin while
		// addresses are still being added to the alive list.
		_pm = new PingManager(_addressList, _aliveList,
			_concurrentPingLimit);
		_pm.start();

		_prm = new ProbeManager(_aliveList, _agentList, _fpList,
			_concurrentProbeLimit, _tableData);
		_prm.start();
		// Marks the ping stage done only once PingManager has finished.
		PingManager pm = _pm;
		// Local copies are used because interrupt may set the fields to null while this thread
		// waits.
		ProbeManager prm = _prm;
		try {
			if (pm != null)
				pm.join();
		} catch (InterruptedException ie) {
		}
		if (prm != null)
			prm.setPingDone();

		// Polls every 100 ms; the loop ends when the probe thread finishes or interrupt sets _prm
		// to null.
		while (_prm != null &&
			_prm.isAlive()) {

			try {
				sleep(100);
			} catch (InterruptedException ie) {
			}
		}	
	
		if (_dmUser != null) {
			// Resets the cursor set at the start of run before notifying the user.
			_dlg.setCursor(Cursor.getDefaultCursor());
			_dmUser.discoveryCompleted();
		}
		new Date();
	}

	/**
	 * Sets the flag and cursor, interrupts and drops each child thread still running, then
	 * interrupts this thread to break any join or sleep in run.
	 */
	@Override
	public void interrupt() {
		_isInterrupted = true;

		_dlg.setCursor(Cursor.getDefaultCursor());

		if (_pm != null &&
			_pm.isAlive()) {

			_pm.interrupt();
			_pm = null;
		}
		if (_prm != null && _prm.isAlive()) {

			_prm.interrupt();
			_prm = null;
		}

		super.interrupt();
	}
	
	public void discoveryCompleted() {
	}


	public static void main (String args[]) {
		LinkedList addrList = new LinkedList();
		LinkedList aliveList = new LinkedList();
		LinkedList agentList = new LinkedList();
		LinkedList fpList = new LinkedList();

		for (int i = 1; i < 255; i++)
			addrList.add("203.0.113." + i);

		DiscoveryManager dm = new DiscoveryManager(
			addrList, aliveList, agentList, fpList);
		dm.start();
	}
}
