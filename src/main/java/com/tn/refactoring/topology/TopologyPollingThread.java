/*
 * Polls one piece of equipment on its own thread. It resolves the equipment type, asks the factory
 * for an action, and runs preparePolling once. It then loops, calling doPolling only while
 * ConnectionDetectService reports the IP as connected and sleeping the action's interval between
 * passes. stopPolling sets the flag and interrupts the sleep so the loop ends promptly, and an
 * exception from a pass is printed without ending the loop.
 */
package com.tn.refactoring.topology;

import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.enums.NETypeEnum;

/**
 * Periodically runs the polling action of one equipment until stopped.
 * 
 */
public class TopologyPollingThread extends Thread
{
	// Equipment IP.
	private String IP;

	// Stop flag.
	private boolean pollingStopped;

	protected TopologyPollingThread(String IP)
	{
		this.IP = IP;
	}

	private NETypeEnum identifyEquipmentType()
	{
		// Always ION, so the null check in run never triggers with this body.
		return NETypeEnum.ION;
	}

	public void run()
	{
		if (IP == null)
		{
			return;
		}

		NETypeEnum typeEnum = identifyEquipmentType();
		if (typeEnum == null)
		{
			return;
		}

		TopologyPollingAction action = TopologyPollingActionFactory
				.getInstance().createPollingAction(IP, typeEnum);
		if (action == null)
		{
			return;
		}

		// A stop requested before this point skips preparePolling entirely.
		if (pollingStopped)
		{
			return;
		}

		if (!action.preparePolling())
		{
			return;
		}

		while (!pollingStopped)
		{
			try
			{
				// Only connected equipment can be polling.
				if (ConnectionDetectService.getInstance().isEquipmentConnected(
						IP))
				{
					action.doPolling();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			int pollingInterval;
			try
			{
				pollingInterval = action.getPollingIntervalSeconds();
				// A negative interval falls back to the default, e.g. -1 gives sleep(6000).
				if (pollingInterval < 0)
				{
					pollingInterval = TopologyPollingAction.DEFAULT_POLLING_INTERVAL_SECONDS;
				}
				sleep(1000L * pollingInterval);
			}
			catch (InterruptedException e)
			{
				// the loop condition decides whether polling goes on
			}
		}

	}

	public void stopPolling()
	{
		pollingStopped = true;

		if (this.isAlive())
		{
			this.interrupt();
		}

	}

}
