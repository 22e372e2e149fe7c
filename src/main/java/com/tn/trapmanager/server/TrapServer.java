package com.tn.trapmanager.server;

import com.tn.trapmanager.server.datastruct.ServerAdminInfo;
import com.tn.trapmanager.server.datastruct.ServerDataSet;
import com.tn.trapmanager.server.service.MibInfoService;
import com.tn.trapmanager.server.service.ReceiveTrapService;
import com.tn.trapmanager.server.service.TrapRMIService;

/**
 * The Trap Server
 * 
 * 
 */
public class TrapServer {
	private static TrapServer instance;
	private boolean started;

	/**
	 * The private constructor
	 */
	private TrapServer() {
		// do nothing
	}

	/**
	 * Get the instance of Trap Server
	 * 
	 * @return the instance of Trap Server
	 */
	public static synchronized TrapServer getInstance() {
		if (instance == null) {
			instance = new TrapServer();
		}
		return instance;
	}

	/**
	 * Start the Server
	 * 
	 * @throws Exception
	 *             the exception when start the server
	 */
	public synchronized void startServer() throws Exception {
		// A second call returns at once, so loading and RMI startup run only once per start.
		if (started) {
			return;
		}

		// Startup order matters: MIB info first, then the admin info and server data from disk,
		// then RMI, and only after the data set is loaded are its users pushed into the USM.
		MibInfoService.getInstance().startService();
		System.out.println("Trap Server Startup: MIB Info is loaded!");

		ServerAdminInfo.getInstance().loadFromFile();
		System.out.println("Trap Server Startup: Admin Info is loaded!");

		ServerDataSet.getInstance().loadFromFile();
		System.out.println("Trap Server Startup: Server Data is loaded!");

		TrapRMIService.getInstance().startService();
		System.out.println("Trap Server Startup: RMI Service is started!");

		ServerDataSet.getInstance().loadUsersToUSM();
		System.out.println("Trap Server Startup: Load Users to USM!");

		// Set only after every step succeeded; if any step throws, the flag stays false and a
		// later call reruns the whole sequence.
		started = true;
		System.out.println("Trap Server is started!");
	}

	/**
	 * Stop the Server
	 * 
	 * @throws Exception
	 *             the exception when stop the server
	 */
	public synchronized void stopServer() throws Exception {
		// Both stores are written out before the services stop, so state changed up to this point
		// is kept on disk.
		ServerAdminInfo.getInstance().saveToFile();
		System.out.println("Trap Server Stop: Admin Info is saved!");

		ServerDataSet.getInstance().saveToFile();
		System.out.println("Trap Server Stop: Server Data is saved!");

		TrapRMIService.getInstance().stopService();
		System.out.println("Trap Server Stop: RMI Service is stopped!");

		ReceiveTrapService.getInstance().stopService();
		System.out.println("Trap Server Stop:  Trap Receiving Service is stopped!");

		MibInfoService.getInstance().stopService();
		System.out.println("Trap Server Stop:  MIB Info is cleared!");

		// Unlike start, stop has no guard and runs its steps again even when the server was never
		// started.
		started = false;
		System.out.println("Trap Server is stopped!");
	}

	public synchronized boolean hasStated() {
		return started;
	}

	/**
	 * The main method
	 * 
	 * @param args
	 *            the given arguments
	 * @throws Exception
	 *             the exception when start the server
	 */
	public static void main(String[] args) throws Exception {
		// Starts the server, then its trap receiving service as a client's Start Server does.
		TrapServer.getInstance().startServer();
		ReceiveTrapService.getInstance().startService();
	}

}
