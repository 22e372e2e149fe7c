/*
 * Remote callback for alerting on a trap, either by a message hint carrying the trap and a trap
 * limit, or by an audio beep.
 */
package com.tn.trapmanager.common.callback;

import com.tn.trapmanager.common.datastruct.UniversalTrap;

import java.rmi.RemoteException;

public interface TrapReceivedCallback extends RMICallback
{
    String CALL_BACK_NAME = "TRAP_RECEIVE_CALLBACK";

    public void alertMessageHints(UniversalTrap trap, int maxTraps) throws RemoteException;

    public void alertAudioBeep() throws RemoteException;
}
