/*
 * One row of the port management SNMP table, with columns 2 through 8 mapped relative to the entry
 * OID and column 1 not held as a field. The SNMPGETNEXT annotation marks the row class for table
 * walking. MPortCtrlMgt creates one instance bound to itself when its discovery starts. The port
 * name has only a getter, while status, negotiation, speed, duplex, flow control and security each
 * have a getter and a setter that just assigns the field.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.835.2.10.2.1.1", oidType = 1, desc = "switchPortMgtEntry")
public class MPortCtrl extends MObject {
    private static final Log log = LogFactory.getLog(MPortCtrl.class);

    /**
     * Many-to-one owning side of MPortCtrlMgt.portCtrls; the join column stores the manager's key.
     */
    @ManyToOne
    @JoinColumn
    private MPortCtrlMgt parent;

    @SNMP(oid = "2", desc = "swPortMgtPortName")
    private String PortName;

    @SNMP(oid = "3", desc = "swPortMgtPortStatus")
    private Integer PortStatus;

    @SNMP(oid = "4", desc = "swPortMgtNegotiation")
    private Integer PortNegot;

    @SNMP(oid = "5", desc = "swPortMgtSpeed")
    private Integer PortSpeed;

    @SNMP(oid = "6", desc = "swPortMgtDuplex")
    private Integer PortDuplex;

    @SNMP(oid = "7", desc = "swPortMgtFlowControl")
    private Integer PortFlow;

    @SNMP(oid = "8", desc = "swPortMgtSecurity")
    private Integer PortSecurity;    

    /**
     * Ties the row to its manager, as MPortCtrlMgt.onStartDiscover does before scheduling
     * discovery.
     */
    public MPortCtrl(MPortCtrlMgt dev) {
        super();
        parent = dev;
    }

    public MPortCtrl() {
        super();
    }

    @Override
    public MPortCtrlMgt getParent() {
        return parent;
    }

    public void setParent(MPortCtrlMgt parent) {
        this.parent = parent;
    }

    /**
     * Read-only here: no setter exists, so the name comes only from direct field writes.
     */
    public String getPortName() {
        return PortName;
    }
    
    public Integer getPortStatus() {
            return PortStatus;
    }

    /**
     * Only assigns the field; this class sends nothing to the device.
     */
    public void setPortStatus(Integer val) {
        this.PortStatus = val;
    }

    public Integer getPortNegot() {
            return PortNegot;
    }    

    public void setPortNegot(Integer val) {
        this.PortNegot = val;
    }

    public Integer getPortSpeed() {
            return PortSpeed;
    }

    public void setPortSpeed(Integer val) {
        this.PortSpeed = val;
    }

    public Integer getPortDuplex() {
            return PortDuplex;
    }

    public void setPortDuplex(Integer val) {
        this.PortDuplex = val;
    }

    public Integer getPortFlow() {
            return PortFlow;
    }    
    
    public void setPortFlow(Integer val) {
        this.PortFlow = val;
    }

    public Integer getPortSecurity() {
            return PortSecurity;
    }     
    
    public void setPortSecurity(Integer val) {
        this.PortSecurity = val;
    }
    
}
