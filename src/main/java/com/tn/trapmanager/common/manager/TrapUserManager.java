/*
 * Remote manager for UsmUserInfo entries, each addressed by a userName and ueID pair for lookup
 * and removal. It can also add, count and list the entries.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.datastruct.UsmUserInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface TrapUserManager extends ManagerInf {

	String NAME = "TrapUserManager";

	void addUser(UsmUserInfo user) throws RemoteException;

	void removeUser(String userName, String ueID) throws RemoteException;

	UsmUserInfo getUser(String userName, String ueID) throws RemoteException;

	int getUserSize() throws RemoteException;

	List<UsmUserInfo> listUsers() throws RemoteException;
}
