/*
 * Represents one row of an SNMP module table in which only column 3, the model string, is mapped,
 * and the class carries no persistence annotation. Its only constructor requires the parent, kept
 * in a public field with no SNMP mapping.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.1.1.1", oidType = 2, desc = "cpsModuleTable")
@SNMPGETNEXT
public class PCardModule extends MObject {

    private static final Log log = LogFactory.getLog(PCardModule.class);
    
    @SNMP(oid = "3", desc = "cpsModuleModel")
    public String model;

    public MObject parent;

    public String getModel() {
    	return this.model;
    }
    
    public PCardModule(MObject parent) {
    	this.parent = parent;
    }

}
