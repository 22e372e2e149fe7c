package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.NodeData;
import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 *	Collector Server is responsible for getting the list of agents and invoking 
 *  a CollectorThread for each agent for collection.
 */
public class CollectorServer
{
	private		ServerSocket	_serverSocket;
	private		FPDatabase		_database;
	private		String			_agent;
	private		Calendar		_calendar;
	private		DateFormat		_dateFormat;
	private 	Hashtable	    _collAgents;
	private		int				_pollInterval;
	private		NodeData	    _nodeData;    // information about the nodes
	
	/**
	 *	Constructor - Initialize the collector application server
	 */ 
	public CollectorServer()
	{
		// Initialize the database
		try
		{
			// Get a reference to the database
			_database = new FPDatabase();
            // Open the databaase
            _database.initDatabase();
		}
		catch (SQLException se)
		{
			System.err.println("Unable to open database " + se.getLocalizedMessage());
			System.exit(1);
		}

        // Initialize the nodeData - information about the nodes
        _nodeData = new NodeData();
		
		if (Debug.isEnabled(5))
            Debug.debugMessage("Connected to the database");

        // Get the current time
        _calendar = new GregorianCalendar();
		_dateFormat = DateFormat.getInstance();
		
		
		// Agents currently being collected, keyed by agent IP
		_collAgents = new Hashtable();

		// Get the configuration parameters from the database
		ConfigParams cp = _database.getConfigParams();
		if (cp == null)
		{
			System.err.println("Unable to get Collection Configuration parameters from database");
			System.exit(1);
		}

		// Get the collection polling rate from the database
		_pollInterval = cp._pollRate;
		// Port for server management
		int		port = cp._port;

		// Create a Server socket for managinf the server
		try
		{
			if (Debug.isEnabled(5))
				Debug.debugMessage("Creating Server socket on localhost using port " + port);
			// Bound to the loopback address with a backlog of 50, so only local processes can send
			// management commands.
			_serverSocket = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
			Log.topMessage(3, "Using port " + port + " for server management");
		}
		catch (Exception e)
		{
			System.err.println("Unable to create Server socket on localhost using port " + port);
			System.err.println(e.getLocalizedMessage());
			_database.closeDatabase();
			System.exit(1);
		}
	}
	
	/**
	 * Never returns normally; the process ends only through stop(), which calls System.exit.
	 */
	public void run()
	{
		// Process the list of configured agents
		processConfiguredAgents();

		// Now for the server socket-stuff
		while (true)
		{
			try
			{
				// Receive connections on the server socket
				if (Debug.isEnabled(5))
					Debug.debugMessage("Accepting connections on server socket ");
				// Clients are served one at a time on this thread. A client that connects but
				// sends nothing blocks all later commands at the read below.
				Socket					s = _serverSocket.accept();
				InputStream				is = s.getInputStream();
				OutputStream			os = s.getOutputStream();

				// Wait for data on the socket
				int	b = is.read();

				// A read of -1 (client closed without sending) falls to the default case and is
				// only logged.
				switch (b)
				{
					case CollectorServerMgmt.IS_SERVER_ALIVE:
						if (Debug.isEnabled(5))
							Debug.debugMessage("Got IS_SERVER_ALIVE message from client");
						// Just return back the same value
						os.write(b);
						break;
					
					case CollectorServerMgmt.STOP_SERVER:
						if (Debug.isEnabled(5))
							Debug.debugMessage("Got STOP_SERVER message from client");
						// stop() exits the JVM, so this socket is never closed and no reply is
						// written; stopServer does not wait for one.
						stop();
						break;
						
					case CollectorServerMgmt.RELOAD_AGENTS:
						if (Debug.isEnabled(5))
							Debug.debugMessage("Got RELOAD_AGENTS message from client");
						// Reload the list of configured agents
						processConfiguredAgents();
						// Just return back the same value
						os.write(b);
						break;
						
					default:
						if (Debug.isEnabled(5))
							Debug.debugMessage("Unknown message from client - " + b);
						break;
				}

				s.close();
				if (Debug.isEnabled(5))
					Debug.debugMessage("Closed connection with client");
			}
			catch (IOException e)
			{ 
 	    		// IO errors are logged and the loop keeps accepting, so one bad client does not
 	    		// end the server.
 	    		Log.bottomMessage(e.getLocalizedMessage());
 	    		Log.topMessage(1, "Server socket error");
			}
		}
	}

	/**
	 *	private method to process the list of configured agents
	 */
	private void processConfiguredAgents()
	{
		if (Debug.isEnabled(5))
			Debug.debugMessage("Processing Configured Agents");
		
		// Decide whether to add new threads to listen to new agent data
		// or remove old threads that are no more needed
		LinkedList		addedAgents = new LinkedList();
		LinkedList		removedAgents = new LinkedList();

		// Copy the current set of collection agents into removed list
		for (Enumeration e = _collAgents.keys(); e.hasMoreElements();)
			removedAgents.add(e.nextElement());
		
		LinkedList		agents = _database.getAgentsList();
		String			agentIP;
		for (int i = 0; i < agents.size(); i++)
		{
			AgentData ad = (AgentData)agents.get(i);
			agentIP = ad.agentIP;
			// First check if there's something to add
			agentIP = agentIP.toLowerCase();
			if (!_collAgents.containsKey(agentIP))
			// We have a new agent to listen to
				addedAgents.add(agentIP);
			// Now search for agents that can be removed
			for (int j = 0; j < removedAgents.size(); j++)
			{
				if (agentIP.equalsIgnoreCase((String)removedAgents.get(j)))
				{
					removedAgents.remove(j);
					break;
				}
			}
		}
		
		// Let's stop listening to devices not in the list
		if (removedAgents.size() > 0)
		{
			for (int i = 0; i < removedAgents.size(); i++)
			{
				String agent = (String)removedAgents.get(i);
				Log.topMessage(3, "Stopping collection for agent - " + agent);
				if (Debug.isEnabled(5))
					Debug.debugMessage("Stopping collection for agent - " + agent);
				// remove returns null for a key that is not present, hence the null check.
				CollectorThread t = (CollectorThread)_collAgents.remove(agent);

				if (t != null)
				{
					t.stopCollection();
				}
			}
		}

		// Now add new threads for agents to listen data from
		if (addedAgents.size() > 0)
		{
			for (int i = 0; i < addedAgents.size(); i++)
			{
				String agent = (String)addedAgents.get(i);
				Log.topMessage(3, "Starting collection for agent - " + agent);
				if (Debug.isEnabled(5))
					Debug.debugMessage("Starting collection for agent - " + agent);

				CollectorThread t = null;
                // Nodes with their own settings use them. Any other agent gets the SNMP defaults:
                // port 161, community "public", timeout 5.0 and 3 retries.
                if (_nodeData.isNodeAdded(agent))
                    t = new CollectorThread(_database,
                                            agent,
                                            _nodeData.getPort(agent),
                                            _nodeData.getGetCommunityString(agent),
                                            _nodeData.getTimeout(agent),
                                            _nodeData.getRetries(agent));
                else
                    t = new CollectorThread(_database, agent, 161, "public", 5.0, 3);

				t._pollInterval = _pollInterval;
				// The thread is registered under the same lower-cased key used by the removal
				// pass, so a later reload can find and stop it.
				t.start();
                _collAgents.put(agent, t);
			}
		}

	}

	/**
	 *	private method stop collecting data. Stop all the Collector threads and exit
	 */
	private void stop()
	{
		if (Debug.isEnabled(5))
			Debug.debugMessage("Stopping collection");
		for (Enumeration e = _collAgents.keys(); e.hasMoreElements();)
		{
			String agent = (String)e.nextElement();
			Log.topMessage(3, "Stopping collection for agent - " + agent);
			if (Debug.isEnabled(5))
				Debug.debugMessage("Stopping collection for agent - " + agent);
			CollectorThread t = (CollectorThread)_collAgents.remove(agent);

			if (t != null)
			{
				t.stopCollection();
			}
		}

		// Clears anything the loop above did not remove before the database is closed under the
		// threads.
		_collAgents.clear();
		_database.closeDatabase();
		Log.topMessage(3, "Exiting...");
		if (Debug.isEnabled(5))
			Debug.debugMessage("Exiting...");
		System.exit(0);
	}
	
	public static void main(String[] args)
    {
        Utils.setDaemonMode(true);

		int		argIx = 0;
		boolean	dump = false;
		
		// Check the args for correctness
		if (args.length > 0)
		{
			// More than one argument, or any prefix of "-help" of two or more characters ("-h",
			// "-he" through "-help"), prints usage and exits.
			if (args.length > 1  || ("-help".startsWith(args[0]) && args[0].length() > 1))
			{
				System.err.println(Utils.getResourceString("MESG_COLLECTOR_USAGE"));
				System.exit(1);
			}

			// "-dump" is the only accepted argument. Anything else is a usage error.
			if (args[0].equals("-dump"))
				dump = true;
			else
			{
				System.out.println(Utils.getResourceString("MESG_COLLECTOR_USAGE"));
				System.exit(1);
			}
		}

		// Initialize the debugging 
		Debug.initialize("CollectorDebugSettings");
		// Initialize the installed path
		Utils.initInstalledPath("FP2HOME");
		// Initialize the log file and the appender name
		Log.initialize("collector.log", "Collector");

		try
		{
			CollectorServer app = new CollectorServer();
			if (dump)
				app.dumpRecords();
			else
				app.run();
		}
		catch (Throwable t)
		{
			Log.topMessage(1, "Unexpected error", t);
			System.exit(1);
		}
	}
	
	/**
	 *	Dump the data records in the database. Used in debugging
	 */
	public void dumpRecords()
	{
		// Debug output only: lists configured agents and then every stored record.
		LinkedList l = _database.getAgentsList();
		for (int i = 0; i < l.size(); i++)
		{
			AgentData ar = (AgentData)l.get(i);
			System.out.println("AgentIP : " + ar.agentIP);
		}
		
		l = _database.getRecords();
		for (int i = 0; i < l.size(); i++)
		{
			DataRecord dr = (DataRecord)l.get(i);
			System.out.println("Record " + i);
			System.out.println("    Date      : " + dr.rcvdDate.toString());
			System.out.println("    Time      : " + dr.rcvdTime);
			System.out.println("    BIA       : " + dr.biaIndex);
			System.out.println("    Port      : " + dr.port);
			System.out.println("    TXOctets  : " + dr.octTxCount);
		}
	}

}
