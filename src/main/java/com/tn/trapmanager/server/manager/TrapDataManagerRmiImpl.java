/*
 * RMI-exported object for reading and clearing received traps. The list calls and the per-device
 * clear delegate to the ServerDataSet singleton. The log-file calls work on the file path held by
 * ServerAdminInfo.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.manager.TrapDataManager;
import com.tn.trapmanager.common.utils.TrapLogUtil;
import com.tn.trapmanager.server.datastruct.ServerAdminInfo;
import com.tn.trapmanager.server.datastruct.ServerDataSet;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Map;

public class TrapDataManagerRmiImpl extends UnicastRemoteObject implements TrapDataManager {

    public TrapDataManagerRmiImpl() throws RemoteException {
        // call super constructor to export object via RMI
    }

    @Override
    public String getName() throws RemoteException {
        return "TrapDataManager";
    }

    @Override
    public List<UniversalTrap> listTraps(String IP) throws RemoteException {
        // Returns the traps ServerDataSet holds for one source IP.
        return ServerDataSet.getInstance().listTraps(IP);
    }

    @Override
    public List<UniversalTrap> listTraps() throws RemoteException {
        return ServerDataSet.getInstance().listTraps();
    }

    @Override
    public List<Map<String, String>> listTrapsFromLog() throws RemoteException {
        // Reads entries from the trap log file rather than from memory, with each entry returned
        // as a string map.
        File logFile = new File(ServerAdminInfo.getInstance().getLogFilePath());
        return TrapLogUtil.importFromLogFile(logFile, true);
    }

    @Override
    public void clearTraps(String neIP) throws RemoteException {
        // Clears only the in-memory traps for one device; the log file is left as it is.
        ServerDataSet.getInstance().clearTraps(neIP);
    }

    @Override
    public void clearTraps() throws RemoteException {
        // The log file is emptied by deleting and recreating it before the in-memory set is
        // cleared. If creating the file throws, the exception is printed and the in-memory traps
        // remain.
        try {
            // clear log file
            File logFile = new File(ServerAdminInfo.getInstance().getLogFilePath());
            logFile.delete();
            logFile.createNewFile();

            ServerDataSet.getInstance().clearTraps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
