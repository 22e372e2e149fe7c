/*
 * Keeps one polling thread per device IP in a lazily built singleton. Adding an IP stops any
 * thread already polling it before starting a new one, and starting or stopping the service stops
 * and forgets every thread. Map changes run under the instance lock.
 */
package com.tn.refactoring.topology;

import java.util.HashMap;

public class TopologyDetectService 
{
	private static TopologyDetectService instance = null;
	
	private boolean serviceStopped;
	
	private final HashMap<String,TopologyPollingThread> ip_thread_map;
	
	private TopologyDetectService()
	{ 
		ip_thread_map = new HashMap<String,TopologyPollingThread>();
	}
	
	public static synchronized TopologyDetectService getInstance()
	{
		if(instance==null) {
			instance = new TopologyDetectService();
		}
		return instance;
	}
	
	public void startService()
	{
		serviceStopped = false;
		clearTopologyPolling();
	}
	
	public void stopService()
	{
		serviceStopped = true;
		clearTopologyPolling();
	}
	
	public synchronized void addTopologyPolling(String IP) 
	{
		// Replaces rather than duplicates: an older thread for the same IP is stopped first.
		removeTopologyPolling(IP);
		TopologyPollingThread pollingThread = new TopologyPollingThread(IP);
		pollingThread.start();
		ip_thread_map.put(IP, pollingThread);
	}
	
	public synchronized void removeTopologyPolling(String IP)
	{
		TopologyPollingThread pollingThread = ip_thread_map.remove(IP);
		if(pollingThread==null) {
			return;
		}
		pollingThread.stopPolling();
	}
	
	/**
	 * A failure stopping one thread is printed and does not keep the others from being stopped;
	 * the map is emptied either way.
	 */
	private synchronized void clearTopologyPolling()
	{
		for(TopologyPollingThread each:ip_thread_map.values()){
			try {
				each.stopPolling();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ip_thread_map.clear();
	}
	
}
