/*
 * SNMPv1 form of the trap record, adding the generic and specific trap codes and the enterprise
 * OID; the codes stay 0 and the OID stays null until set.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;
import java.util.Date;

import org.snmp4j.smi.OID;

public final class PrimitiveTrapV1 extends PrimitiveTrap implements Serializable
{
    protected int genericTrap;
    protected int specifiedTrap;
    protected OID enterprise;

    public PrimitiveTrapV1(String neIP, Date timestamp)
    {
        super(neIP, timestamp);
    }


    public int getGenericTrap()
    {
        return genericTrap;
    }

    public void setGenericTrap(int genericTrap)
    {
        this.genericTrap = genericTrap;
    }

    public int getSpecifiedTrap()
    {
        return specifiedTrap;
    }

    public void setSpecifiedTrap(int specifiedTrap)
    {
        this.specifiedTrap = specifiedTrap;
    }

    public OID getEnterprise()
    {
        return enterprise;
    }

    public void setEnterprise(OID enterprise)
    {
        this.enterprise = enterprise;
    }
}
