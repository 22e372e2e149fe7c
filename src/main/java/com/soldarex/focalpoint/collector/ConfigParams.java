/*
 * Holds a poll rate and a port number, set once in the constructor.
 */
package com.soldarex.focalpoint.collector;

public class ConfigParams
{
	public int _pollRate;
	public int _port;
	
	public ConfigParams(int poll, int portNo)
	{
		_pollRate = poll;
		_port = portNo;
	}

}
