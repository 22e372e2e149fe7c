/*
 * Pairs an SNMP4J variable binding with an optional display name used when printing it.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;

import org.snmp4j.smi.VariableBinding;

public class TrapVB implements Serializable
{
    private String displayName;
    private VariableBinding vb;

    public TrapVB(String displayName, VariableBinding vb)
    {
        this.displayName = displayName;
        this.vb = vb;
    }


    public String getDisplayName()
    {
        return displayName;
    }

    public VariableBinding getVb()
    {
        return vb;
    }

    /**
     * With no binding the result is empty even if a display name is set. Otherwise a non-blank
     * display name wins, and failing that the binding prints as its OID, "=", and its variable.
     */
    public String toString()
    {
        if(vb == null) return "";
        if(displayName != null && displayName.trim().length() > 0)
        {
            return displayName;
        }
        StringBuffer sb = new StringBuffer(128);
        sb.append(vb.getOid());
        sb.append("=");
        sb.append(vb.getVariable());
        return sb.toString();
    }
}
