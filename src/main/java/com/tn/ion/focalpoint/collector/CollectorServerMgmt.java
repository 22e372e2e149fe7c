/*
 * Client side of the collector's one-byte management protocol. Each call opens a TCP connection to
 * localhost on _port and writes one command byte; for IS_SERVER_ALIVE and RELOAD_AGENTS it then
 * waits for the server to echo the same byte. setServerPort must be called first. main reads the
 * port from the database configuration, then handles one of -start, -stop, -isrunning or
 * -reloadagents. I/O errors are swallowed and come back as false or are ignored.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Utils;

import java.io.IOException;
import java.net.Socket;
import java.sql.SQLException;

public class CollectorServerMgmt
{

    /**
     * These are the command byte values CollectorServer switches on; the commands that expect a
     * reply compare the echoed byte with the same constant.
     */
    public static final int     IS_SERVER_ALIVE = 1;
    public static final int     STOP_SERVER = 2;
    public static final int     RELOAD_AGENTS = 3;


    /**
     * Must match the port the collector reads from its configuration; it is static, so every
     * method here uses it.
     */
    public static int _port;

    private CollectorServerMgmt()
    {
    }
    
    public static void setServerPort(int port)
    {
        _port = port;
    }
    
    /**
     * Returns true only when the server echoes IS_SERVER_ALIVE. A refused connection, end of
     * stream (-1) or any other byte gives false.
     */
    public static boolean isServerRunning()
    {
        try
        {
            Socket s;
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
            }
            s = new Socket("localhost", _port);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Sending IS_SERVER_ALIVE message");
            }
            s.getOutputStream().write(IS_SERVER_ALIVE);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Reading response from server");
            }
            int resp = s.getInputStream().read();
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Response - " + resp);
            }
            s.close();
            if (resp != IS_SERVER_ALIVE)
            {
                return false;
            }
            return true;
        }
        catch(IOException e)
        {
        }
        return false;
    }


    /**
     * Launches the collector program only when no server answers, then checks up to 5 times with
     * 2-second sleeps, about 10 seconds at most. It does not tell the caller whether the server
     * came up.
     */
    public static void startServer()
    {
        // Check if server is already running.
        if (isServerRunning())
        {
            return;
        }
        
        String[] cmd = new String[1];
        cmd[0] = Utils.getCmdPath("collector");
        // A missing command path is reported in an error dialog, and nothing is started.
        if (cmd[0] == null)
        {
            Utils.errorDlg(null, "Unable to find the full path for command \"collector\"");
            return;
        }
        
        if (! Utils.startProgram(cmd))
        {
            return;
        }

        // Check if the server has started properly.
        // Try up to 5 times, sleeping between attempts.
        int count = 0;
        while (count < 5)
        {
            if (isServerRunning())
            {
                break;
            }
            count++;
            Utils.sleep(2000);
        }
    }


 
    /**
     * Sends STOP_SERVER without reading a reply, because the server exits without writing one.
     * Errors are ignored, so callers must check with isServerRunning afterwards, as main does.
     */
    public static void stopServer()
    {
        try
        {
            Socket s;
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
            }
            s = new Socket("localhost", _port);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Sending STOP_SERVER message");
            }
            s.getOutputStream().write(STOP_SERVER);
            s.close();
        }
        catch(IOException e)
        {
        }
    }

    /**
     * Blocks until the server has reconciled its agents and echoed RELOAD_AGENTS; an I/O error or
     * a different byte gives false.
     */
    public static boolean reloadAgents()
    {
        try
        {
            Socket s;
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Creating client socket and connecting to server on localhost and port " + _port);
            }
            s = new Socket("localhost", _port);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Sending RELOAD_AGENTS message");
            }
            s.getOutputStream().write(RELOAD_AGENTS);
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Reading response from server");
            }
            int resp = s.getInputStream().read();
            if (Debug.isEnabled(5))
            {
                Debug.debugMessage("Response - " + resp);
            }
            s.close();
            if (resp != RELOAD_AGENTS)
            {
                return false;
            }
            return true;
        }
        catch(IOException e)
        {
        }
        return false;
    }

    
    /**
     * Opens the database only to read the management port, closes it, then runs exactly one
     * command.
     */
    public static void main(String[] args)
    {
        FPDatabase database = null;

        Utils.setDaemonMode(true);
        Utils.initInstalledPath("FP2HOME");

        try
        {
            database = new FPDatabase();
            boolean ret = database.initDatabase();
            // A false return is treated like an open exception.
            if (!ret)
            {
                System.err.println("Unable to open database ");
                System.exit(1);
            }
        }
        catch (SQLException e)
        {
            System.err.println("Unable to open database " + e.getLocalizedMessage());
            System.exit(1);
        }

        
        ConfigParams cp = database.getConfigParams();
        if (cp == null)
        {
            System.err.println("Unable to get Collection Configuration parameters from database");
            System.exit(1);
        }
        setServerPort(cp._port);
        
        database.closeDatabase();

        
        // Arguments are checked only after the port has been read, so even a usage error needs a
        // reachable database.
        if (args.length != 1 || (("-help".startsWith(args[0]) && (args[0].length() > 1))))
        {
            System.out.println(Utils.getResourceString("MESG_COLLECTOR_SERVER_MGMT_USAGE"));
            System.exit(1);
        }
        if (args[0].equals("-start"))
        {
            startServer();
        }
        else if (args[0].equals("-stop"))
        {
            System.out.println("Stopping collector server");
            stopServer();
            System.out.println("Done");
            try
            {
                // The 2-second pause gives the server time to exit before its state is checked.
                Thread.sleep(2000);
            }
            catch(InterruptedException e)
            {
            }
            if (isServerRunning())
            {
                System.out.println("Collector is still running");
            }
            else
            {
                System.out.println("Collector is NOT running");
            }
        }
        else if (args[0].equals("-isrunning"))
        {
            System.out.println("Checking collector server");
            if (isServerRunning())
            {
                System.out.println("Collector is running");
            }
            else
            {
                System.out.println("Collector is NOT running");
            }
        }
        else if (args[0].equals("-reloadagents"))
        {
            System.out.println("Checking collector server");
            if (reloadAgents())
            {
                System.out.println("Collector reloaded Agents");
            }
            else
            {
                System.out.println("Collector error while reloading Agents");
            }
        }
        
        else
        {
            System.out.println(Utils.getResourceString("MESG_COLLECTOR_SERVER_MGMT_USAGE"));
            System.exit(1);
        }

    }

}
