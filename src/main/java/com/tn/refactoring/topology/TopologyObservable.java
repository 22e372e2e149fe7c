/*
 * A single shared instance keeps a list of topology listeners and relays four kinds of event to
 * them: equipment discovered, unloaded, refreshed, and topology cleared. Each fire method walks
 * the list in registration order and calls the matching callback with the equipment IP. Every
 * method is synchronized on the instance, so registration and dispatch never interleave across
 * threads. A listener added twice is notified twice, and remove drops only one of its entries.
 */
package com.tn.refactoring.topology;

import java.util.Iterator;
import java.util.Vector;

public class TopologyObservable
{
	private final Vector<TopologyChangedListener> moListenerList = new Vector<TopologyChangedListener>();
	/**
	 * Created lazily by getInstance; the class-level lock there ensures that only one instance is
	 * ever built.
	 */
	private static TopologyObservable instance = null;

	// Hide the constructor so that it can not create instance.
	private TopologyObservable()
	{
	}

	public static synchronized TopologyObservable getInstance()
	{
		if (instance == null)
		{
			instance = new TopologyObservable();
		}

		return instance;
	}

	public synchronized void addMOChangedListener(TopologyChangedListener listener)
	{
		moListenerList.add(listener);
	}

	public synchronized void removeMOChangedListener(TopologyChangedListener listener)
	{
		moListenerList.remove(listener);
	}

	public synchronized void fireEquipmentDiscoveried(String IP)
	{
		// The Vector iterator fails fast, so a callback that adds or removes a listener on this
		// same thread would break the loop.
		Iterator<TopologyChangedListener> it = moListenerList.iterator();
		while (it.hasNext())
		{
			it.next().onEquipmentDiscoveried(IP);
		}
	}

	public synchronized void fireEquipmentUnloaded(String IP)
	{
		Iterator<TopologyChangedListener> it = moListenerList.iterator();
		while (it.hasNext())
		{
			it.next().onEquipmentUnloaded(IP);
		}
	}

	public synchronized void fireTopologyRefreshed(String IP)
	{
		Iterator<TopologyChangedListener> it = moListenerList.iterator();
		while (it.hasNext())
		{
			it.next().onEquipmentRefreshed(IP);
		}
	}
	
	public synchronized void fireTopologyCleared()
	{
		Iterator<TopologyChangedListener> it = moListenerList.iterator();
		while (it.hasNext())
		{
			it.next().onTopologyCleared();
		}
	}
}
