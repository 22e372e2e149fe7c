/*
 * Remote settings and control point for the trap server: its listening IP, port and engine ID,
 * SMTP server, account and password, and the trap log size and directory. It also starts, stops
 * and reports on the trap receiving service and checks whether the receiving port is in use. The
 * client log polling period comes in two parts, a count and a TimeUnitEnum. Every call can fail
 * with RemoteException.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.enums.TimeUnitEnum;

import java.rmi.RemoteException;

public interface TrapServerManager extends ManagerInf {

	String NAME = "TrapServerManager";

	String getServerIP() throws RemoteException;

	void setServerIP(String serverIP) throws RemoteException;

	int getServerPort() throws RemoteException;

	void setServerPort(int serverPort) throws RemoteException;

	String getEngineID() throws RemoteException;

	void setEngineID(String engineID) throws RemoteException;

	String getSmtpServer() throws RemoteException;

	void setSmtpServer(String smtpServer) throws RemoteException;

	String getSmtpAccountName() throws RemoteException;

	void setSmtpAccountName(String smtpAccountName) throws RemoteException;

	String getSmtpPassword() throws RemoteException;

	void setSmtpPassword(String smtpPassword) throws RemoteException;

	boolean sayHelloToServer() throws RemoteException;

	int getTrapLogFileSize() throws RemoteException;

	void setTrapLogFileSize(int value) throws RemoteException;

	String getTrapLogDir() throws RemoteException;

	void setTrapLogDir(String dir) throws RemoteException;

	/**
	 * Reports whether the receiving port is already taken.
	 */
	boolean isTrapReceivingPortUsed() throws RemoteException;

	void startTrapReceivingService() throws RemoteException;

	void stopTrapReceivingService() throws RemoteException;

	boolean isTrapReceivingServiceStarted() throws RemoteException;

	/**
	 * The interval counts units of getClientLogPollingUnit, so 5 with minute means a five-minute
	 * period.
	 */
	int getClientLogPollingInterval() throws RemoteException;

	void setClientLogPollingInterval(int interval) throws RemoteException;

	TimeUnitEnum getClientLogPollingUnit() throws RemoteException;

	void setClientLogPollingUnit(TimeUnitEnum unit) throws RemoteException;
}
