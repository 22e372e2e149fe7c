/*
 * Exposes the server's user store over RMI. Each remote call goes straight to the shared
 * ServerDataSet singleton, so adds, lookups, counts, listings and removals from any remote client
 * act on the same server-side data. Users are addressed by engine ID together with user name, as
 * the lookup and removal signatures show.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.UsmUserInfo;
import com.tn.trapmanager.common.manager.TrapUserManager;
import com.tn.trapmanager.server.datastruct.ServerDataSet;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class TrapUserManagerRmiImpl
    extends UnicastRemoteObject
        implements TrapUserManager {

    /**
     * Extending UnicastRemoteObject means the superclass constructor exports this object as it is
     * built, which is why construction can throw RemoteException.
     */
    public TrapUserManagerRmiImpl() throws RemoteException {
    }

    @Override
    public String getName() throws RemoteException {
        return "TrapUserManager";
    }

    @Override
    public void addUser(UsmUserInfo user) throws RemoteException {
        ServerDataSet.getInstance().addUser(user);
    }

    @Override
    public UsmUserInfo getUser(String engineID, String userName)
        throws RemoteException {
        return ServerDataSet.getInstance().getUser(engineID, userName);
    }

    @Override
    public int getUserSize() throws RemoteException {
        return ServerDataSet.getInstance().getUserSize();
    }

    @Override
    public List<UsmUserInfo> listUsers() throws RemoteException {
        return ServerDataSet.getInstance().listUsers();
    }

    @Override
    public void removeUser(String engineID, String userName)
        throws RemoteException {
        ServerDataSet.getInstance().removeUser(engineID, userName);
    }

}
