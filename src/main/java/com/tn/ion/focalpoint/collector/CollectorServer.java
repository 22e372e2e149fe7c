/*
 * Runs the collector as a long-lived process that keeps one CollectorThread per configured agent
 * and takes management commands over a localhost socket. The constructor opens the database, reads
 * the poll rate and management port from its configuration, and binds the server socket. run()
 * then starts a thread for each agent listed in the database and loops forever, reading a single
 * command byte from each connection. Running threads live in _collAgents, keyed by lower-cased
 * agent IP, and are reconciled against the database at startup and on each reload request. Setup
 * failures end the process with status 1, and a stop request ends it with status 0.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.NodeData;
import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.io.IOException;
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
 * This class is the main class for collector server.
 */
public class CollectorServer
{
 
    /**
     * Server Socket used for managing the collector from external programs.
     */
    private ServerSocket _serverSocket;
    
    /**
     * Database instance.
     */
    private FPDatabase _database;
    
    private String _agent;

    /**
     * Date time obect.
     */
    private Calendar _calendar;

    /**
     * Date format object.
     */
    private DateFormat _dateFormat;

    /**
     * Hashtable to store the CollectorThread for each Agent.
     */
    private Hashtable _collAgents;


    /**
     * Read once from the configuration in the constructor and copied into every thread that is
     * started, so a reload does not refresh it.
     */
    private int _pollInterval;

    /**
     * Supplies per-agent SNMP settings for agents it knows about; agents it does not know get
     * fixed defaults in processConfiguredAgents.
     */
    private NodeData _nodeData;

    public CollectorServer()
    {
        // The database must be open before the configuration can be read, so an open failure ends
        // the process at once.
        try
        {
            _database = new FPDatabase();
            _database.initDatabase();
        }
        catch (SQLException e)
        {
            System.err.println("Unable to open database " + e.getLocalizedMessage());
            System.exit(1);
        }

        _nodeData = new NodeData();
            
        if (Debug.isEnabled(5))
        {
            Debug.debugMessage("Connected to the database");
        }

        _calendar = new GregorianCalendar();
        _dateFormat = DateFormat.getInstance();
        _collAgents = new Hashtable();
        
        // The poll rate and management port both come from this record; without it the server
        // cannot bind, so it exits.
        ConfigParams cp = _database.getConfigParams();
        if (cp == null)
        {
            System.err.println("Unable to get Collection Configuration parameters from database");
            System.exit(1);
        }
        _pollInterval = cp._pollRate;
        
        int port = cp._port;
        
        
        
        try
        {
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Creating Server socket on localhost using port " + port);
            }
            // The backlog is 50 pending connections, and binding to the loopback name means only
            // clients on the same host can connect.
            _serverSocket = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
            Log.topMessage(3, "Using port " + port + " for server management");            
        }
        catch(Exception e)
        {
            System.err.println("Unable to create Server socket on localhost using port " + port);
            System.err.println(e.getLocalizedMessage());
            // The database was already opened above, so it is closed before exiting.
            _database.closeDatabase();
            System.exit(1);
        }
    }

    
    /**
     * Starts collection for the configured agents first, then serves management connections one at
     * a time; the loop never ends on its own and leaves only through stop() or an exit.
     */
    public void run()
    {
        processConfiguredAgents();
        
        while(true)
        {
            try
            {
                if (Debug.isEnabled(5))
                {
                    Debug.debugMessage("Accepting connections on server socket ");
                }
                
                Socket s = _serverSocket.accept();
                // Only the first byte of each connection is read; a client that closes without
                // sending gives -1, which falls to the default case.
                int b = s.getInputStream().read();
                switch (b)
                {
                    case CollectorServerMgmt.IS_SERVER_ALIVE :
                        if (Debug.isEnabled(5))
                        {
                            Debug.debugMessage("Got IS_SERVER_ALIVE message from client");
                        }
                        // Echoing the same byte back is the reply
                        // CollectorServerMgmt.isServerRunning checks for.
                        s.getOutputStream().write(b);
                        break;
                
                    case CollectorServerMgmt.STOP_SERVER :
                        if (Debug.isEnabled(5))
                        {
                            Debug.debugMessage("Got STOP_SERVER message from client");
                        }
                        // stop() calls System.exit, so no reply is written and the socket close
                        // below is never reached.
                        stop();
                        break;
                
                    case CollectorServerMgmt.RELOAD_AGENTS :
                        if (Debug.isEnabled(5))
                        {
                            Debug.debugMessage("Got RELOAD_AGENTS message from client");
                        }
                        processConfiguredAgents();
                        // The reply is written only after reconciliation finishes, so a waiting
                        // reloadAgents client learns that the reload is complete.
                        s.getOutputStream().write(b);
                        break;
                
                    default:
                        if (Debug.isEnabled(5))
                        {
                            Debug.debugMessage("Unknown message from client - " + b);
                        }                        
                        break;
                }
                s.close();
                if (Debug.isEnabled(5))
                {
                    Debug.debugMessage("Closed connection with client");
                }
            }
            catch (IOException e)
            {
                // An I/O error is logged and the loop goes back to accept, so one bad client does
                // not stop the server.
                Log.bottomMessage(e.getLocalizedMessage());                    
                Log.topMessage(1, "Server socket error");
            }
        }
    }
    
    /**
     * Reconciles the running threads with the database agent list, starting a thread for each
     * listed IP not yet in _collAgents and stopping each running one that is no longer listed.
     * Example: with {a, b} running and {b, c} in the database, removedAgents ends as {a} and
     * addedAgents as {c}.
     */
    private void processConfiguredAgents()
    {
        if (Debug.isEnabled(5))
        {
            Debug.debugMessage("Processing Configured Agents");
        }
        
        LinkedList addedAgents = new LinkedList();
        LinkedList removedAgents = new LinkedList();
        
        // Every running agent is a removal candidate until found in the database
        Enumeration keys = _collAgents.keys();
        while(keys.hasMoreElements())
        {
            removedAgents.add(keys.nextElement());
        }
        
        LinkedList agents = _database.getAgentsList();
        for (int i = 0; i < agents.size(); i++)
        {
            AgentData ad = (AgentData) agents.get(i);
            
            // Lower-casing gives one key form for containsKey and put, so an IP stored in
            // different case does not start a second thread.
            String agentIP = ad.agentIP.toLowerCase();
            if (! _collAgents.containsKey(agentIP))
            {
                addedAgents.add(agentIP);
            }
            
            for (int j = 0; j < removedAgents.size(); j++)
            {
                if (agentIP.equalsIgnoreCase((String) removedAgents.get(j)))
                {
                    // Each agent found in the database is taken off the candidate list, so only
                    // agents absent from the database remain to be stopped.
                    removedAgents.remove(j);
                    break;
                }
            }
            
        }
  
        if (removedAgents.size() > 0)
        {
            for (int i = 0; i < removedAgents.size(); i++)
            {
                String agent = (String) removedAgents.get(i);
                Log.topMessage(3, "Stopping collection for agent - " + agent);
                if (Debug.isEnabled(5))
                {
                    Debug.debugMessage("Stopping collection for agent - " + agent);
                }
                // The thread is removed from the table before it is stopped, so the table no
                // longer holds a stopping thread.
                CollectorThread t = (CollectorThread) _collAgents.remove(agent);
                if (t != null)
                {
                    t.stopCollection();
                }
            }
        }
        
        if (addedAgents.size() > 0)
        {
            for (int i = 0; i < addedAgents.size(); i++)
            {
                String agent = (String) addedAgents.get(i);
                Log.topMessage(3, "Starting collection for agent - " + agent);
                if (Debug.isEnabled(5))
                {
                    Debug.debugMessage("Starting collection for agent - " + agent);
                }
                CollectorThread t = null;
                // The Agent is configured, get the configured SNMP parameters.
                if (_nodeData.isNodeAdded(agent))
                {
                    t = new CollectorThread(_database, agent, _nodeData.getPort(agent), _nodeData.getGetCommunityString(agent), _nodeData.getTimeout(agent), _nodeData.getRetries(agent));
                }
                else    // Undiscovered device.
                {
                    // Agents without node data get the standard SNMP port 161, community "public",
                    // a 5.0 timeout and 3 retries.
                    t = new CollectorThread(_database, agent, 161, "public", 5.0, 3);
                }
                // The interval is set before start() so the thread has it from its first poll.
                t._pollInterval = _pollInterval;
                t.start();
                // Stored under the lower-cased IP, so the next reconciliation finds it.
                _collAgents.put(agent, t);
            }
        }
    }

    /**
     * Stops every collection thread, closes the database and ends the process with status 0; it
     * never returns to run().
     */
    private void stop()
    {
        if (Debug.isEnabled(5))
        {
            Debug.debugMessage("Stopping collection");
        }
        Enumeration keys = _collAgents.keys();
        while(keys.hasMoreElements())
        {
            String agent = (String) keys.nextElement();
            Log.topMessage(3, "Stopping collection for agent - " + agent);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Stopping collection for agent - " + agent);
            }
            CollectorThread t = (CollectorThread) _collAgents.remove(agent);
            if (t != null)
            {
                t.stopCollection();
            }
        }
        _collAgents.clear();
        _database.closeDatabase();
        Log.topMessage(3, "Exiting...");
        if (Debug.isEnabled(5))
        {
            Debug.debugMessage("Exiting...");
        }
        System.exit(0);
    }


    /**
     * Accepts either no argument, which runs the server, or exactly "-dump". For example, "-h" is
     * a prefix of "-help" and prints usage to stderr, while "-" or "-x" prints usage to stdout;
     * both exit with status 1.
     */
    public static void main(String[] args)
    {
        Utils.setDaemonMode(true);
        
        int argIx = 0;
        boolean dump = false;
        
        if (args.length > 0)
        {
            if (args.length > 1 || (("-help".startsWith(args[0]) && (args[0].length() > 1))))
            {
                System.err.println(Utils.getResourceString("MESG_COLLECTOR_USAGE"));
                System.exit(1);
            }
            if (args[0].equals("-dump"))
            {
                dump = true;
            }
            else
            {
                System.out.println(Utils.getResourceString("MESG_COLLECTOR_USAGE"));
                System.exit(1);
            }
        }

        // Debug, the install path and the log are set up before the server is built, because the
        // constructor already logs and debugs.
        Debug.initialize("CollectorDebugSettings");
        Utils.initInstalledPath("FP2HOME");
        Log.initialize("collector.log", "Collector");

        try
        {
            CollectorServer app = new CollectorServer();
            // Dump mode still runs the constructor, which binds the management port, so a dump
            // exits with status 1 while a running server holds that port.
            if (dump)
            {
                app.dumpRecords();
            }
            else
            {
                app.run();
            }
        }
        catch (Throwable e)
        {
            // Any Throwable from the constructor, the dump or the run loop is logged and ends the
            // process with status 1.
            Log.topMessage(1, "Unexpected error", e);
            System.exit(1);
        }

    }

    
    /**
     * Prints every agent IP and then the fields of every stored data record to standard output,
     * without starting any collection threads.
     */
    public void dumpRecords()
    {
        DataRecord dr = null;
        AgentData ar = null;
        LinkedList l = _database.getAgentsList();
        for (int i = 0; i < l.size(); i++)
        {
            ar = (AgentData) l.get(i);
            System.out.println("AgentIP : " + ar.agentIP);
        }
        
        l = _database.getRecords();
        for (int i = 0; i < l.size(); i++)
        {
            dr = (DataRecord) l.get(i);
            System.out.println("Record " + i);
            System.out.println("    Date      : " + dr.rcvdDate.toString());
            System.out.println("    Time      : " + dr.rcvdTime);
            System.out.println("    BIA       : " + dr.biaIndex);
            System.out.println("    Port      : " + dr.port);
            System.out.println("    TXOctets  : " + dr.octTxCount);
        }
    }
}
