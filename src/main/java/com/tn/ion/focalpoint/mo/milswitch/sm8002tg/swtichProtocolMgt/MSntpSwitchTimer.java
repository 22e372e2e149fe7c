/*
 * Holds the SNTP switch timer as a one-column entity paired one-to-one with MSntpMgt, which reads
 * it only when the SNTP client status is 1.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSntpSwitchTimer extends MObject {
    private static final Log log = LogFactory.getLog(MSntpSwitchTimer.class);
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.5", oidType = 1, desc = "sntpSwitchTimer")
    private String sntpSwitchTimer;
    /**
     * Owning side of the pair: the join column lives here, and MSntpMgt maps back to it through
     * the field name parent.
     */
    @OneToOne
    @JoinColumn
    private MSntpMgt parent;

    public MSntpSwitchTimer() {
    }

    public MSntpSwitchTimer(MSntpMgt parent) {
        this.parent = parent;
    }

    @Override
    public MSntpMgt getParent() {
        return parent;
    }

    public void setParent(MSntpMgt parent) {
        this.parent = parent;
    }

    /**
     * The accessor names drop the sntp prefix that the field keeps, so callers use getSwitchTimer
     * and setSwitchTimer.
     */
    public String getSwitchTimer() {
        return sntpSwitchTimer;
    }

    public void setSwitchTimer(String switchTimer) {
        this.sntpSwitchTimer = switchTimer;
    }

}
