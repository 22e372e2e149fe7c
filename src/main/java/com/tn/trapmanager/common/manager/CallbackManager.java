/*
 * Remote manager, found by NAME, through which a client adds or removes an RMICallback; each call
 * can fail with RemoteException.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.callback.RMICallback;

import java.rmi.RemoteException;

public interface CallbackManager extends ManagerInf {

	String NAME = "CallbackManager";

	void registerRMICallBack(RMICallback callback) throws RemoteException;

	void deregisterRMICallBack(RMICallback callback) throws RemoteException;
}
