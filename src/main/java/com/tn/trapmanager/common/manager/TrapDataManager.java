/*
 * Remote manager for stored traps. It lists or clears them either for one neIP or for all, and
 * reads log records as string-keyed maps.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.datastruct.UniversalTrap;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TrapDataManager extends ManagerInf {

	String NAME = "TrapDataManager";

	List<UniversalTrap> listTraps(String neIP) throws RemoteException;

	List<UniversalTrap> listTraps() throws RemoteException;

	List<Map<String, String>> listTrapsFromLog() throws RemoteException;

	void clearTraps(String neIP) throws RemoteException;

	void clearTraps() throws RemoteException;
}
