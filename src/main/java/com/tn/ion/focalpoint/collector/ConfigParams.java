/*
 * Holds a poll rate and a port number, both set once at construction.
 */
package com.tn.ion.focalpoint.collector;

public class ConfigParams
{
    public int	    _pollRate;
    public int	    _port;
    
    public ConfigParams(int poll, int portNo)
    {
	_pollRate = poll;
	_port = portNo;
    }
}
