/*
 * Callback contract for topology changes of a device by IP, plus clearing of everything.
 */
package com.tn.refactoring.topology;

public interface TopologyChangedListener {
	
	public void onEquipmentDiscoveried(String IP);
	public void onEquipmentUnloaded(String IP);
	public void onEquipmentRefreshed(String IP);
	public void onTopologyCleared();
}
