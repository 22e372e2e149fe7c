/*
 * A single RMI-exported registry of client callbacks, which the server uses to push trap alerts
 * and connection state changes. Clients register a callback, which is rebound in the local RMI
 * registry under its own name and kept in a Vector. Each fire method picks the callbacks that
 * implement the matching interface and calls them in turn. getInstance creates the one instance
 * lazily under the class lock.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.callback.RMICallback;
import com.tn.trapmanager.common.callback.TrapConnectionCallback;
import com.tn.trapmanager.common.callback.TrapReceivedCallback;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.manager.CallbackManager;
import com.tn.trapmanager.common.utils.RMIUtil;
import com.tn.trapmanager.server.service.TrapRMIService;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Vector;

public class CallbackManagerRmiImpl extends UnicastRemoteObject implements CallbackManager {

    /**
     * Created lazily. It stays null if export in the constructor throws, and the next getInstance
     * call tries again.
     */
    private static CallbackManagerRmiImpl instance;
    /**
     * Vector synchronizes each add, remove and element access on the list.
     */
    private final Vector<RMICallback> callbackList = new Vector<RMICallback>();

    /**
     * The implicit super() call to UnicastRemoteObject exports the object, which is why this
     * constructor can throw RemoteException.
     */
    private CallbackManagerRmiImpl() throws RemoteException {
        // call super constructor to export object via RMI
    }

    public static synchronized CallbackManagerRmiImpl getInstance() {
        if (instance == null) {
            try {
                instance = new CallbackManagerRmiImpl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    @Override
    public String getName() throws RemoteException {
        return "CallbackManager";
    }

    //== TrapReceivedCallback =================================================
    public void fireAlertAudioBeep() {
        ArrayList<TrapReceivedCallback> list = new ArrayList<TrapReceivedCallback>();
        for (RMICallback each : callbackList) {
            if (each instanceof TrapReceivedCallback) {
                list.add((TrapReceivedCallback) each);
            }
        }

        for (TrapReceivedCallback each : list) {
            try {
                each.alertAudioBeep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the trap and displayNum unchanged to each trap-received callback, using the same
     * filter-then-call pattern.
     */
    public void fireAlertMessageHints(UniversalTrap trap, int displayNum) {
        ArrayList<TrapReceivedCallback> list = new ArrayList<TrapReceivedCallback>();
        for (RMICallback each : callbackList) {
            if (each instanceof TrapReceivedCallback) {
                list.add((TrapReceivedCallback) each);
            }
        }

        for (TrapReceivedCallback each : list) {
            try {
                each.alertMessageHints(trap, displayNum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //== TrapConnectionCallback ===============================================
    public void fireTrapConnectionConnected() {
        ArrayList<TrapConnectionCallback> list = new ArrayList<TrapConnectionCallback>();
        for (RMICallback each : callbackList) {
            if (each instanceof TrapConnectionCallback) {
                list.add((TrapConnectionCallback) each);
            }
        }

        for (TrapConnectionCallback each : list) {
            try {
                each.connected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void fireTrapConnectionDisconnected() {
        ArrayList<TrapConnectionCallback> list = new ArrayList<TrapConnectionCallback>();
        for (RMICallback each : callbackList) {
            if (each instanceof TrapConnectionCallback) {
                list.add((TrapConnectionCallback) each);
            }
        }

        for (TrapConnectionCallback each : list) {
            try {
                each.disconnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //== IMPL METHODS =========================================================
    @Override
    public void registerRMICallBack(RMICallback callback) {
        // Binds the callback under its callback name at the local RMI port; rebind replaces any
        // existing binding with that name. If building the URL or binding throws, the callback is
        // not added to the list.
        try {
            String url = RMIUtil.getLocalRMINamingURL(TrapRMIService.getInstance().getLocalRMIPort(), callback.getCallbackName());
            Naming.rebind(url, callback);
            this.callbackList.add(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deregisterRMICallBack(RMICallback callback) {
        // If unbind throws, the exception is printed and the callback stays in the list, so it
        // keeps receiving events.
        try {
            String url = RMIUtil.getLocalRMINamingURL(TrapRMIService.getInstance().getLocalRMIPort(), callback.getCallbackName());
            Naming.unbind(url);
            this.callbackList.remove(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
