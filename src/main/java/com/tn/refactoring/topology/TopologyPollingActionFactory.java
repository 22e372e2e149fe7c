/*
 * Maps an equipment type to its polling action: ION gets an IonTopologyPollingAction, and every
 * other type gets null, which callers must treat as "no polling".
 */
package com.tn.refactoring.topology;

import com.tn.refactoring.enums.NETypeEnum;

public class TopologyPollingActionFactory
{
	private static TopologyPollingActionFactory instance = null;

	private TopologyPollingActionFactory()
	{
	}

	public static synchronized TopologyPollingActionFactory getInstance()
	{
		if (instance == null)
		{
			instance = new TopologyPollingActionFactory();
		}

		return instance;

	}

	public TopologyPollingAction createPollingAction(String IP,
			NETypeEnum typeEnum)
	{
		switch (typeEnum)
		{
			case ION:
				return new IonTopologyPollingAction(IP);
			default:
				return null;
		}
	}

}
