/*
 * Enumerates SNMP error outcomes, each holding a display string identical to its constant name,
 * which getDisplay returns.
 */
package com.tn.refactoring.snmp;

public enum SnmpErrEnum 
{
    noerror ("noerror"),
    unknown ("unknown"),
    noSuchObject ("noSuchObject"),
    undoFailed ("undoFailed"),
    notWritable ("notWritable"),
    requestTimeout ("requestTimeout");
    
    private String display;

    private SnmpErrEnum(String display)
    {
        this.display = display;
    }
    
    public String getDisplay()
    {
        return display;
    }
}
