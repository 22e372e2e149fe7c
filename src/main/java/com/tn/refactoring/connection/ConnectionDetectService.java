/*
 * Tracks whether each device IP is reachable by running one background polling thread per IP.
 * Every three seconds a thread tries an ICMP reachability check and, only if that passes, an SNMP
 * read of sysObjectID. The outcome is stored in a shared map read by isEquipmentConnected and
 * broadcast through ConnectionObservable on every cycle, not only on changes. startService and
 * stopService stop all threads, while the add and remove methods start or stop the thread for one
 * IP.
 */
package com.tn.refactoring.connection;

import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.utils.NetUtil;

import java.util.HashMap;
import java.util.Hashtable;

public class ConnectionDetectService {
	
	private boolean serviceStopped;
	private final HashMap<String, ConnectionDetectService.PollingThread> ip_thread_map = new HashMap<String, ConnectionDetectService.PollingThread>();
	/**
	 * A Hashtable, so polling threads can write while callers read without the service lock;
	 * entries stay after polling for an IP stops, so the last result is kept.
	 */
	private final Hashtable<String, Boolean> ip_conn_map = new Hashtable<String, Boolean>();
	private static ConnectionDetectService instance = null;
	
	private ConnectionDetectService() {	
	}
	
	public static synchronized ConnectionDetectService getInstance() {
		if (instance == null) {
			instance = new ConnectionDetectService();
		}
		
		return instance;
	}
	
	public void startService() {
		serviceStopped = false;
		clearConnectionPollings();
	}
	
	public void stopService() {
		serviceStopped = true;
		clearConnectionPollings();
	}
	
	public synchronized void addConnectionPolling(String IP) {
		// Stopping any existing thread first keeps at most one poller per IP.
		removeConnectionPolling(IP);
		
		ConnectionDetectService.PollingThread pollingThread = new ConnectionDetectService.PollingThread(IP);
		pollingThread.start();
		ip_thread_map.put(IP, pollingThread);
	}
	
	public synchronized void removeConnectionPolling(String IP) {
		ConnectionDetectService.PollingThread pollingThread = ip_thread_map.remove(IP);
		if (pollingThread == null) {
			return;
		}
		
		pollingThread.stopPolling();
	}
	
	private synchronized void clearConnectionPollings() {
		for (ConnectionDetectService.PollingThread each: ip_thread_map.values()) {
			try {
				each.stopPolling();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		ip_thread_map.clear();
	}
	
	public boolean isEquipmentConnected(String IP) {
		Boolean connected = ip_conn_map.get(IP);
		// An IP that was never polled reports false.
		return (connected == null) ? (false) : (connected.booleanValue());
	}
	
	private void setEquipmentConnected(String IP, boolean connected) {
		ip_conn_map.put(IP, connected ? Boolean.TRUE : Boolean.FALSE);
	}
	
	private class PollingThread extends Thread {
		
		private final int waitSeconds = 3;
		private final int timeoutSeconds = 2;
		private boolean pollingStopped;
		private String IP;
		
		private PollingThread(String IP) {
			this.IP = IP;
		}
		
		@Override
		public void run() {
			// stopPolling sets the flag and interrupts the sleep; the swallowed
			// InterruptedException returns control here, where the flag ends the loop.
			while ((pollingStopped == false)) {
				if (isIcmpPingOK()) {
					if (isSnmpPingOK()) {
						setEquipmentConnected(IP, true);
						ConnectionObservable.getInstance().fireNodeConnected(IP);
					}
					else {
						setEquipmentConnected(IP, false);
						ConnectionObservable.getInstance().fireNodeDisconnected(IP);
					}
				}
				else {
					setEquipmentConnected(IP, false);
					ConnectionObservable.getInstance().fireNodeDisconnected(IP);
				}
					
				try {
					Thread.sleep(waitSeconds * 1000L);
				} catch (InterruptedException e) {
				}
			}
		}
		
		private boolean isIcmpPingOK() {
			try {
				return NetUtil.isReachable(IP);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		
		private boolean isSnmpPingOK() {
			try {
				SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);
				Object result = snmpExe.getScalar(MibScalarDef.sysObjectID);
				
				// A null reply or any exception counts as not connected; for example, a reply of
				// 1.3.6.1.4.1.9 passes while 1.3.6.1.2.1 fails.
				if (result == null) {
					return false;
				}
				String value = result.toString();
				
				// an enterprise sysObjectID means the agent answered properly
				if ((value != null) && value.trim().startsWith("1.3.6.1.4.1.")) {
					return true;
				}
				else {
					return false;
				}
			} catch (Exception e) {
				System.err.println("isSnmpPingOK() returns failure. Exception = " + e.toString());
				return false;
			}
		}
		
		private void stopPolling() {
			pollingStopped = true;
			// Interrupting wakes a thread asleep between polls, so it stops without waiting out
			// the three-second pause.
			if (this.isAlive()) {
				this.interrupt();
			}
		}
	}
}
