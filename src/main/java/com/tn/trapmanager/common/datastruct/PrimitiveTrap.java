/*
 * Common record for a trap: sender IP and port, a timestamp, a security name and its variable
 * bindings in the order added. Version-specific subclasses add their own fields and reach these
 * protected fields directly.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.snmp4j.smi.VariableBinding;

public class PrimitiveTrap implements Serializable
{
    protected String neIP;
    protected int nePort;
    protected Date timestamp;
    protected String securityName;
    protected List<VariableBinding> vbList = new ArrayList<VariableBinding>();

    public PrimitiveTrap(String neIP, Date timestamp)
    {
        this.neIP = neIP;
        this.timestamp = timestamp;
    }

    public String getNeIP()
    {
        return neIP;
    }

    public void setNeIP(String neIP)
    {
        this.neIP = neIP;
    }

    public int getNePort()
    {
        return nePort;
    }

    public void setNePort(int nePort)
    {
        this.nePort = nePort;
    }

    public Date getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(Date timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * Returns a copy, so callers cannot add or remove bindings through it, though the
     * VariableBinding objects themselves are shared.
     */
    public List<VariableBinding> getVbList()
    {
        return new ArrayList<VariableBinding>(vbList);
    }

    public void addVariableBinding(VariableBinding vb)
    {
        vbList.add(vb);
    }

    /**
     * Appends in order; a null list throws from ArrayList.addAll.
     */
    public void addVariableBindings(List<VariableBinding> vbList)
    {
        this.vbList.addAll(vbList);
    }

    public int getVBSize()
    {
        return vbList.size();
    }

    /**
     * Removes only the first binding equal to vb, and does nothing if none matches.
     */
    public void removeVariableBinding(VariableBinding vb)
    {
        vbList.remove(vb);
    }

    public void clearVBs()
    {
        vbList.clear();
    }

    public String getSecurityName()
    {
        return securityName;
    }

    public void setSecurityName(String securityName)
    {
        this.securityName = securityName;
    }
}
