/*
 * Holds the model column of an SNMP module table row together with the SnmpTransportable it
 * belongs to. Unlike PCabinet, this class is not annotated as an entity, and its parent is marked
 * transient.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.1.1.1", oidType = 2, desc = "cpsModuleTable")
public class PCardModule extends MObject
{
    private static final Log log = LogFactory.getLog(PCardModule.class);

    @SNMP(oid = "3", desc = "cpsModuleModel")
    public String model;

    @Transient
    public SnmpTransportable parent;

    public String getModel()
    {
        return model;
    }

    /**
     * The only constructor, so every instance is created with its parent already set.
     */
    public PCardModule(SnmpTransportable parent)
    {
        this.parent = parent;
    }
}
