/*
 * SNMPv3 form of the trap record, adding whether the notification was an inform and its security
 * level; these stay false and null until their setters are called.
 */
package com.tn.trapmanager.common.datastruct;

import com.tn.refactoring.enums.snmp.SecurityLevelEnum;

import java.io.Serializable;
import java.util.Date;

public final class PrimitiveTrapV3 extends PrimitiveTrap implements Serializable
{
    private boolean inform;
    private SecurityLevelEnum securityLevel;

    public PrimitiveTrapV3(String neIP, Date timestamp)
    {
        super(neIP, timestamp);
    }

    
    public boolean isInform()
    {
        return inform;
    }

    public void setInform(boolean inform)
    {
        this.inform = inform;
    }


    public SecurityLevelEnum getSecurityLevel()
    {
        return securityLevel;
    }

    public void setSecurityLevel(SecurityLevelEnum securityLevel)
    {
        this.securityLevel = securityLevel;
    }
    
}
