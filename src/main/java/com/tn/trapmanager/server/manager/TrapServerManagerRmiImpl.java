/*
 * Exposes the trap server's administration over Java RMI, so a remote client can read and change
 * settings and control trap reception. Each setting getter and setter passes straight through to
 * the ServerAdminInfo singleton, so a value written here is what any other user of that singleton
 * in the same JVM reads next. Start, stop and status calls go to the ReceiveTrapService singleton.
 * The port check works by briefly binding a UDP socket itself.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.enums.TimeUnitEnum;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.server.datastruct.ServerAdminInfo;
import com.tn.trapmanager.server.service.ReceiveTrapService;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class TrapServerManagerRmiImpl extends UnicastRemoteObject implements TrapServerManager
{
    /**
     * The implicit super() call to UnicastRemoteObject exports this object on an anonymous port,
     * which is why the constructor declares RemoteException even with an empty body.
     */
    public TrapServerManagerRmiImpl() throws RemoteException
    {

    }

    /**
     * Returns a fixed name that does not depend on any server state.
     */
    public String getName() throws RemoteException
    {
        return "TrapServerManager";
    }

    public String getServerIP() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getServerIP();
    }

    public void setServerIP(String serverIP) throws RemoteException
    {
        ServerAdminInfo.getInstance().setServerIP(serverIP);
    }

    public int getServerPort() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getServerPort();
    }

    public void setServerPort(int serverPort) throws RemoteException
    {
        ServerAdminInfo.getInstance().setServerPort(serverPort);
    }

    public String getEngineID() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getEngineID();
    }

    public void setEngineID(String engineID) throws RemoteException
    {
        ServerAdminInfo.getInstance().setEngineID(engineID);
    }

    /**
     * The size is returned exactly as ServerAdminInfo holds it; no unit conversion is done here.
     */
    public int getTrapLogFileSize() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getLogFileSize();
    }

    public void setTrapLogFileSize(int logSize) throws RemoteException
    {
        ServerAdminInfo.getInstance().setLogFileSize(logSize);
    }

    public String getTrapLogDir() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getLogDir();
    }

    public void setTrapLogDir(String logDir) throws RemoteException
    {
        ServerAdminInfo.getInstance().setLogDir(logDir);
    }

    public String getSmtpServer() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getSmtpServer();
    }

    public void setSmtpServer(String smtpServer) throws RemoteException
    {
        ServerAdminInfo.getInstance().setSmtpServer(smtpServer);
    }

    public String getSmtpAccountName() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getSmtpAccountName();
    }

    public void setSmtpAccountName(String accountName) throws RemoteException
    {
        ServerAdminInfo.getInstance().setSmtpAccountName(accountName);
    }

    public String getSmtpPassword() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getSmtpPassword();
    }

    public void setSmtpPassword(String smtpPassword) throws RemoteException
    {
        ServerAdminInfo.getInstance().setSmtpPassword(smtpPassword);
    }

    /**
     * Always true; a client learns the server is reachable simply because the remote call returns
     * instead of throwing RemoteException.
     */
    public boolean sayHelloToServer() throws RemoteException
    {
        return true;
    }

    /**
     * Reports true when the configured address and port cannot be bound, for example when the
     * receiving service already holds that port.
     */
    public boolean isTrapReceivingPortUsed() throws RemoteException
    {
        //test whether the port is used
        DatagramSocket socket = null;
        try
        {
            // Binding succeeds only if no other socket holds this port on this address, so
            // reaching the next line means the port is free.
            socket = new DatagramSocket(
                    ServerAdminInfo.getInstance().getServerPort(),
                    InetAddress.getByName(
                            ServerAdminInfo.getInstance().getServerIP())
            );

            return false;
        }
        catch (Exception e)
        {
            // Any failure counts as "used", including a bind error or a host name that getByName
            // cannot resolve.
            return true;
        }
        finally
        {
            // The socket stays null when the constructor threw, so only a socket that actually
            // bound gets closed, releasing the port before the service may need it.
            if (socket != null)
            {
                try
                {
                    socket.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startTrapReceivingService() throws RemoteException
    {
        ReceiveTrapService.getInstance().startService();
    }

    public void stopTrapReceivingService() throws RemoteException
    {
        ReceiveTrapService.getInstance().stopService();
    }

    public boolean isTrapReceivingServiceStarted() throws RemoteException
    {
        // The service exposes only a stopped flag, so it is negated here to answer "started".
        return !ReceiveTrapService.getInstance().isServiceStopped();
    }

    public int getClientLogPollingInterval() throws RemoteException
    {
        // The interval has no meaning on its own; clients read it together with the unit from
        // getClientLogPollingUnit.
        return ServerAdminInfo.getInstance().getLogPollingInterval();
    }

    public void setClientLogPollingInterval(int pollingInterval) throws RemoteException
    {
        ServerAdminInfo.getInstance().setLogPollingInterval(pollingInterval);
    }

    public TimeUnitEnum getClientLogPollingUnit() throws RemoteException
    {
        return ServerAdminInfo.getInstance().getLogPollingUnit();
    }

    public void setClientLogPollingUnit(TimeUnitEnum pollingUnit) throws RemoteException
    {
        ServerAdminInfo.getInstance().setLogPollingUnit(pollingUnit);
    }
}
