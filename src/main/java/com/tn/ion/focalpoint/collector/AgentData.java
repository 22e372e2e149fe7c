package com.tn.ion.focalpoint.collector;

/**
 * Stores the IP Address and the Agent name.
 */
public class AgentData
{

    /**
     * Held as given, so callers compare it case-insensitively.
     */
    public String agentIP;
    public String agentName;
    
    public AgentData(String ip, String name)
    {
        agentIP = ip;
        agentName = name;
    }
}
