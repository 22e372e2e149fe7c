/*
 * Represents a second agent product as a persistent MAgent with only five SNMP columns: BiaIndex,
 * SlotIndex, SerialNumber, ICIF and MRevision, each with plain accessors. The MAgent members
 * without a matching column get fixed answers. getCfgMatch always returns 0, getGroups always
 * returns null, and setGroups has no effect. Unlike MCpsmm100, this class declares no
 * isDoubleWide, reset or saveToFlash.
 */
package com.soldarex.focalpoint.mo.agent;

import com.soldarex.focalpoint.mo.MAgent;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.2.1", oidType = 1, desc = "cpsmm200Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.2", description = "cpsmM200Id")
public class MCpsmm200 extends MAgent
{
    @SNMP(oid = "1", desc = "cpsmm200BiaIndex")
    private Integer BiaIndex;

    @SNMP(oid = "2", desc = "cpsmm200SlotIndex")
    private Integer SlotIndex;

    @SNMP(oid = "3", desc = "cpsmm200SerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "4", desc = "cpsmm200ICIF")
    private Integer ICIF;

    @SNMP(oid = "5", desc = "cpsmm200MRevision")
    private Integer MRevision;

    /**
     * JPA needs this no-argument constructor to build the entity. The String constructor passes
     * its name on to MAgent.
     */
    public MCpsmm200()
    {
        super();
    }

    public MCpsmm200(String name)
    {
        super(name);
    }

    @Override
    public Integer getBiaIndex()
    {
        return BiaIndex;
    }

    public void setBiaIndex(Integer biaIndex)
    {
        BiaIndex = biaIndex;
    }

    @Override
    public Integer getSlotIndex()
    {
        return SlotIndex;
    }

    public void setSlotIndex(Integer slotIndex)
    {
        SlotIndex = slotIndex;
    }

    @Override
    public Integer getSerialNumber()
    {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber)
    {
        SerialNumber = serialNumber;
    }

    public Integer getICIF()
    {
        return ICIF;
    }

    public void setICIF(Integer icif)
    {
        ICIF = icif;
    }

    /**
     * Overrides the MAgent accessor, so generic agent code reads this entry's stored revision.
     */
    @Override
    public Integer getMRevision()
    {
        return MRevision;
    }

    public void setMRevision(Integer revision)
    {
        MRevision = revision;
    }

    /**
     * Returns a fixed 0 because no column feeds it. Code reading cfgMatch through MAgent always
     * gets 0 for this type, whatever the device reports.
     */
    @Override
    public Integer getCfgMatch()
    {
        return 0;
    }

    @Override
    public String getGroups()
    {
        return null;
    }

    /**
     * Discards its argument and stores nothing, so getGroups still returns null after any call.
     */
    @Override
    public void setGroups(String groups)
    {
    }
}
