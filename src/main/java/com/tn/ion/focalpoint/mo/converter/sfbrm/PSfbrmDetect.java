/*
 * Transient probe, not a JPA entity, that reads column 11 of a system table at index
 * "prefix.subfix" to learn how many ports a switch position reports. When its SNMP task finishes,
 * it hands itself to the parent through onNewChildFound. MSfbrm.onPreSnmpGetFinished then reads
 * its port count and prefix to build PSfbrmInfo rows.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(
   oid = "1.3.6.1.4.1.868.2.3.1.1.1.1",
   oidType = 1,
   desc = "sfbrm100SystemTable")
public class PSfbrmDetect extends MObject {

    private static final Log log = LogFactory.getLog(PSfbrmDetect.class);

    private MSfbrm parent;
    private int prefix;
    private int subfix;

    @SNMP(
       oid = "11",
       desc = "sfbrm100SysNumPorts")
    private Integer NumPorts;

    public PSfbrmDetect(MSfbrm devCmefg100) {
        this.parent = devCmefg100;
    }

    public PSfbrmDetect() {
    }

    /**
     * Builds the index from both numbers, so prefix 2 and subfix 1 give "2.1". The other
     * constructors leave prefix and subfix at 0 and set no index.
     */
    public PSfbrmDetect(MSfbrm parent, int prefix, int subfix) {
        this.parent = parent;
        this.prefix = prefix;
        this.subfix = subfix;
        this.setSnmpIndex(prefix + "." + subfix);
    }

    @Override
    public MSfbrm getParent() {
        return parent;
    }

    public void setParent(MSfbrm parent) {
        this.parent = parent;
    }

    @Override
    public void onSnmpTaskFinished(SnmpTask ti) {
        log.debug("Enter onSnmpTaskFinished");
        super.onSnmpTaskFinished(ti);
        log.debug("onSnmpTaskFinished 1");
        if (parent != null) {
            parent.onNewChildFound(this);
        }
        log.debug("Exit onSnmpTaskFinished");
    }

    public Integer getNumPorts() {
        return NumPorts;
    }

    public void setNumPorts(Integer numPorts) {
        NumPorts = numPorts;
    }

    public int getPrefix() {
        return prefix;
    }

    public int getSubfix() {
        return subfix;
    }

}
