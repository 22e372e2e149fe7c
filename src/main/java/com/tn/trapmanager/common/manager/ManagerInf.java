/*
 * Base RMI remote interface for these managers, each reporting its name.
 */
package com.tn.trapmanager.common.manager;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ManagerInf extends Remote {

	String getName() throws RemoteException;
}
