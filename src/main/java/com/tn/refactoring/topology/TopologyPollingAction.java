package com.tn.refactoring.topology;

/**
 * One polling action per equipment IP; subclasses supply the work and may change the interval.
 */
public abstract class TopologyPollingAction
{
	protected static final int DEFAULT_POLLING_INTERVAL_SECONDS = 6;

	protected String IP;

	public TopologyPollingAction(String IP)
	{
		this.IP = IP;
	}

	public String getIP()
	{
		return IP;
	}

	/**
	 * The thread sleeps this many seconds between runs; a negative value falls back to the
	 * default, zero polls without pause.
	 */
	protected int getPollingIntervalSeconds()
	{
		return DEFAULT_POLLING_INTERVAL_SECONDS;
	}
	
	/**
	 * Returns true when this method executed successfully.
	 * Then, method <code>doPolling()</code> will be executed subsequently by the polling thread.
	 * 
	 * For example:
	 * If the polling action was high latency and if it is running at UI thread, 
	 * this method can be overridden because it will be executed at worker thread.
	 * 
	 * @return Flag
	 */
	protected boolean preparePolling()
	{
		return true;
	}

	protected abstract void doPolling();
}
