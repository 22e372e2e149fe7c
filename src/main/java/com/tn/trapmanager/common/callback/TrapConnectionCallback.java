/*
 * Remote callback told when the trap connection is made or lost, identified by a fixed callback
 * name constant.
 */
package com.tn.trapmanager.common.callback;

import java.rmi.RemoteException;

public interface TrapConnectionCallback extends RMICallback
{
    String CALL_BACK_NAME = "TRAP_CONNECTION_CALLBACK";

    public void connected() throws RemoteException;

    public void disconnected() throws RemoteException;

}
