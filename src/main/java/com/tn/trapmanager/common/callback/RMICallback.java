/*
 * Base for remote callbacks: each is an RMI Remote, is serializable and reports its own name.
 */
package com.tn.trapmanager.common.callback;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RMICallback extends Remote, Serializable
{
    String getCallbackName() throws RemoteException;
}
