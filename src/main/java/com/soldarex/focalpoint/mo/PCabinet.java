/*
 * Models one row of the SNMP cabinet table as a persistent entity. Four column values are held in
 * public fields, each tagged with a short column oid beside the full table oid on the class, plus
 * a link to an owning object. The owner can be given to the constructor as an MStack, or set later
 * as any MObject through setParent. It is stored through a one-to-one join column.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.1.1.1", oidType = 2, desc = "cpsCabinetTable")
public class PCabinet extends MObject
{
    private static final Log log = LogFactory.getLog(PCabinet.class);

    @SNMP(oid = "1", desc = "cpsCabinetBiaIndex")
    public Integer biaIndex;

    @SNMP(oid = "2", desc = "cpsCabinetModel")
    public String model;

    @SNMP(oid = "3", desc = "cpsCabinetDescription")
    public String description;

    @SNMP(oid = "4", desc = "cpsCabinetSequence")
    public Integer sequence;

    /**
     * Declared as MObject, so setParent accepts owners other than the MStack the constructor
     * takes. No getter reads it back here.
     */
    @OneToOne
    @JoinColumn
    private MObject parent;

    public PCabinet(MStack parent)
    {
        this.parent = parent;
    }

    /**
     * Leaves parent null until setParent is called. JPA needs a no-argument constructor to build
     * the entity.
     */
    public PCabinet()
    {
    }

    public String getModel()
    {
        return model;
    }

    public Integer getBiaIndex()
    {
        return biaIndex;
    }

    public void setBiaIndex(Integer biaIndex)
    {
        this.biaIndex = biaIndex;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Integer getSequence()
    {
        return sequence;
    }

    public void setSequence(Integer sequence)
    {
        this.sequence = sequence;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setParent(MObject parent)
    {
        this.parent = parent;
    }
}
