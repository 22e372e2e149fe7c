package com.soldarex.focalpoint.collector;

/**
 * Holds one agent row as read from the database; both fields stay public and mutable.
 */
public class AgentData
{
    public String	agentIP;		// IP address of the agent
    public String	agentName;		// qualified hostname of the agent

    public AgentData(String ip, String name)
    {
        agentIP = ip;
        agentName = name;
    }
}
