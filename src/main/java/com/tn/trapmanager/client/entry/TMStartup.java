/*
 * Starts the trap manager application. The static initializer runs first. It takes a lock file and
 * exits with status -1 if another instance holds it, then creates ../log. main starts the trap
 * server in this process, shows the main frame and the alarm tray window, and then asks the trap
 * server manager from ClientService to start trap receiving unless its port is reported as in use.
 * A failed server start is printed and does not stop the window from opening.
 */
package com.tn.trapmanager.client.entry;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.MainFrame;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.window.AlarmTrayWindow;
import com.tn.trapmanager.common.utils.OSUtil;
import com.tn.trapmanager.server.TrapServer;

import java.io.File;

public class TMStartup
{
	/**
	 * This runs once at class load, before main, so a second instance exits before any window or
	 * server is created.
	 */
	static
	{
		if ( !OSUtil.tryApplock( new File("./~TM.lck")) )
		{
			System.err.println("Only one application instance is allowed to run at a time!");
			System.exit(-1);
		}

		try
		{
			File f = new File("../log");
			if ( !f.exists() )
			{
				// Failures here are only printed, so startup goes on without a log directory.
				f.mkdirs();
			}
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}
	}

	private TMStartup()
	{

	}

	private void startup()
	{
		long t1 = System.currentTimeMillis();

		try
		{
			TrapServer.getInstance().startServer();
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		MainFrame frame = new MainFrame();
		frame.setVisible(true);

		new AlarmTrayWindow(frame);

		try2SetupTrapConnection();

		long t2 = System.currentTimeMillis();
		// The elapsed time is printed in seconds, so 2500 ms of startup prints 2.5s.
		System.out.println ("Trap Manager Startup Elapsed Time: " + ((t2 - t1) / 1000.0f) + "s");
	}

	/**
	 * Called at the end of startup. A port check that throws does not stop the second block from
	 * trying to start the service.
	 */
	private void try2SetupTrapConnection()
	{
		try
		{
			TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
			if ( manager.isTrapReceivingPortUsed() )
			{
				System.err.println("The server port has been used.");
				return;
			}
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		try
		{
			TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
			manager.startTrapReceivingService();
		}
		catch (Exception exp)
		{
			System.err.println("Failed to start the trap receiving service. Exception=" + exp);
		}
	}

	public static void main(String[] args)
	{
		TMStartup startup = new TMStartup();
		startup.startup();
	}
}
