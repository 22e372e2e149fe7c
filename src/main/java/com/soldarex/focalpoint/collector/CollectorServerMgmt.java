package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.sql.SQLException;

/**
 *	This class starts and stops the Collector server
 */
public class CollectorServerMgmt
{
	// Messages defined for interprocess commmunication between this client and the server
	public static final		int	IS_SERVER_ALIVE = 1;
	/**
	 * These byte values must match the cases in CollectorServer.run. Only the low 8 bits are sent,
	 * so each must stay within 0 to 255.
	 */
	public static final		int	STOP_SERVER = 2;
	public static final		int	RELOAD_AGENTS = 3;

	// port used for opening the server socket
	public static int		_port;
	
	/**
	 * Private constructor, don't allow instantiation
	 */
	private CollectorServerMgmt()
	{
	}
	
	/**
	 *	Set the port to be used for opening server socket. Needed to open Client socket in methods below
	 */
	public static void setServerPort(int port)
	{
		// Must be called before any of the client methods below. Otherwise they connect to port 0.
		_port = port;
	}
	
	/**
	 *	Check if a server is already running
	 */
	public static boolean isServerRunning()
	{
		try
		{
			if (Debug.isEnabled(5))
				Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
			// A refused connection throws IOException, which is reported as not running.
			Socket				s = new Socket("localhost", _port);
			if (Debug.isEnabled(5))
				Debug.debugMessage("Sending IS_SERVER_ALIVE message");
			OutputStream 	os = s.getOutputStream();
			os.write(IS_SERVER_ALIVE);
			
			if (Debug.isEnabled(5))
				Debug.debugMessage("Reading response from server");
			InputStream		is = s.getInputStream();
			// Wait for response
			int	resp = is.read();
			if (Debug.isEnabled(5))
				Debug.debugMessage("Response - " + resp);
			s.close();

			// The server is alive only if it echoes the same byte back. A closed stream gives -1
			// and counts as not running.
			if (resp != IS_SERVER_ALIVE)
				return false;
		}
		catch (IOException e)
		{
			return false;
		}
		
		return true;
	}

	/**
	 *	Start the Collector server
	 */
	public static void startServer()
	{
		// Avoids starting a second server, which would fail to bind the same port.
		if (isServerRunning())
			return;

		// Run a new program to start the server
		String[] cmd = new String[1];
		cmd[0] = Utils.getCmdPath("collector");
        if (cmd[0] == null)
        {
            Utils.errorDlg(null, "Unable to find the full path for command \"collector\"");
            return;
        }

		if (!Utils.startProgram(cmd))
			return;
			
		// Try up to 5 times for server to come up
		int		count = 0;
		// Polls at most five times with a pause after each failed check. If the server never
		// answers, this returns silently.
		while (count < 5)
		{
			if (isServerRunning())
				break;
			// Wait for sometime for server to start and check again
			count++;
			Utils.sleep(2000);
		}
	}

	/**
	 *	Stop the server.
	 */
	public static void stopServer()
	{
		try
		{
			if (Debug.isEnabled(5))
				Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
			Socket				s = new Socket("localhost", _port);
			if (Debug.isEnabled(5))
				Debug.debugMessage("Sending STOP_SERVER message");
			OutputStream 	os = s.getOutputStream();
			os.write(STOP_SERVER);
			// No reply is read, because the server exits on STOP_SERVER without answering.
			s.close();
		}
		catch (IOException e)
		{
		}
	}
	
	/**
	 *	Reload the list of agents. Assume that server is running
	 */
	public static boolean reloadAgents()
	{
		try
		{
			if (Debug.isEnabled(5))
				Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
			Socket				s = new Socket("localhost", _port);
			if (Debug.isEnabled(5))
				Debug.debugMessage("Sending RELOAD_AGENTS message");
			OutputStream 	os = s.getOutputStream();
			os.write(RELOAD_AGENTS);

			if (Debug.isEnabled(5))
				Debug.debugMessage("Reading response from server");
			InputStream		is = s.getInputStream();
			// Wait for response
			int	resp = is.read();
			if (Debug.isEnabled(5))
				Debug.debugMessage("Response - " + resp);
			s.close();

			// Success requires the echoed RELOAD_AGENTS byte, which the server sends only after
			// reloading.
			if (resp != RELOAD_AGENTS)
				return false;
		}
		catch (IOException e)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * The port is read from the same configuration row the server uses, so both sides agree.
	 */
	public static void main(String[] args)
    {
        FPDatabase 	database = null;

        Utils.setDaemonMode(true);
        // Initialize the installed path
        Utils.initInstalledPath("FP2HOME");

		try
		{
			// Get a reference to the database
			database = new FPDatabase();
	        // Open the databaase
    	    boolean ret = database.initDatabase();
			if (!ret)
			{
				System.err.println("Unable to open database ");
				System.exit(1);
			}

		}
		catch (SQLException se)
		{
			System.err.println("Unable to open database " + se.getLocalizedMessage());
			System.exit(1);
		}

		// Get the configuration parameters from the database
		ConfigParams cp = database.getConfigParams();
		if (cp == null)
		{
			System.err.println("Unable to get Collection Configuration parameters from database");
			System.exit(1);
		}
		setServerPort(cp._port);
		// The database is closed before the command runs. Only the port was needed from it.
		database.closeDatabase();

		// Check the args for correctness
		if (args.length != 1 || ("-help".startsWith(args[0]) && args[0].length() > 1))
		{
			System.out.println(Utils.getResourceString("MESG_COLLECTOR_SERVER_MGMT_USAGE"));
			System.exit(1);
		}

		// Determine if we want to start the server or stop the server
		if (args[0].equals("-start"))
			startServer();
		else if (args[0].equals("-stop"))
		{
			System.out.println("Stopping collector server");
			stopServer();
			System.out.println("Done");
			// Wait for sometime and then check again to see if server stopped
			try
			{
				// Gives the server 2000 ms to shut down before checking whether it is still
				// answering.
				Thread.sleep(2000);
			}
			catch (InterruptedException e)
			{
			}

			if (isServerRunning())
				System.out.println("Collector is still running");
			else
				System.out.println("Collector is NOT running");
		}
		else if (args[0].equals("-isrunning"))
		{
			System.out.println("Checking collector server");
			if (isServerRunning())
				System.out.println("Collector is running");
			else
				System.out.println("Collector is NOT running");
		}		
		else if (args[0].equals("-reloadagents"))
		{
			System.out.println("Checking collector server");
			if (reloadAgents())
				System.out.println("Collector reloaded Agents");
			else
				System.out.println("Collector error while reloading Agents");
		}		
		else
		{
			System.out.println(Utils.getResourceString("MESG_COLLECTOR_SERVER_MGMT_USAGE"));
			System.exit(1);
		}
	}
}
