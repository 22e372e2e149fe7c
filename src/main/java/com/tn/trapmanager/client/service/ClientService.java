/*
 * Hands out remote manager stubs from a lazily created singleton. Each getter looks its name up in
 * the local RMI registry through java.rmi.Naming, on the port held in localRMIPort. Every call
 * does a fresh lookup; only the port is kept between calls. getTrapServerManager is the only
 * getter that reads the cached port again while it is still -1. The other getters use whatever
 * value is held, so they get a newly cached port only after getTrapServerManager has run.
 */
package com.tn.trapmanager.client.service;

import com.tn.trapmanager.common.manager.CallbackManager;
import com.tn.trapmanager.common.manager.TrapDataManager;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.manager.TrapNotificationManager;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.manager.TrapUserManager;
import com.tn.trapmanager.common.utils.RMIUtil;

import java.rmi.Naming;

import javax.swing.JFrame;

public class ClientService
{
	private static ClientService instance = null;

	/**
	 * Read at construction from the cached port; while none is cached (-1), it is read again on
	 * the next server manager lookup, so a trap server started later is found.
	 */
	private int localRMIPort = -1;

	/**
	 * MainFrame's constructor sets this; it stays null until then.
	 */
	public static JFrame mainFrame;

	private ClientService()
	{
		localRMIPort = RMIUtil.readCachedRMIPort();
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance and read the port
	 * only once.
	 */
	public static synchronized ClientService getInstance()
	{
		if (instance == null)
		{
			instance = new ClientService();
		}
		return instance;
	}

	public TrapServerManager getTrapServerManager() throws Exception
	{
		if (localRMIPort < 0)
			localRMIPort = RMIUtil.readCachedRMIPort();
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapServerManager");
		// Naming.lookup throws when the name is not bound or the registry cannot be reached, and
		// callers receive that as Exception.
		return (TrapServerManager) Naming.lookup(url);
	}

	public TrapUserManager getTrapUserManager() throws Exception
	{
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapUserManager");
		return (TrapUserManager) Naming.lookup(url);
	}

	public TrapEmailManager getTrapEmailManager() throws Exception
	{
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapEmailManager");
		return (TrapEmailManager) Naming.lookup(url);
	}

	public TrapNotificationManager getTrapNotificationManager() throws Exception
	{
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapNotificationManager");
		return (TrapNotificationManager) Naming.lookup(url);
	}

	public TrapDataManager getTrapDataManager() throws Exception
	{
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapDataManager");
		return (TrapDataManager) Naming.lookup(url);
	}

	public CallbackManager getCallbackManager() throws Exception
	{
		String url = RMIUtil.getLocalRMINamingURL(localRMIPort, "CallbackManager");
		return (CallbackManager) Naming.lookup(url);
	}

	public boolean checkTrapServerStarted()
	{
		try
		{
			// Lookup failures and remote errors both end in the catch and give false, as does a
			// false reply from the server.
			TrapServerManager manager = getTrapServerManager();
			if (manager == null)
				return false;
			return manager.sayHelloToServer();
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
			return false;
		}
	}
}
