/*
 * Holds the remote unit's values (columns 25 to 38) of the same crmfe100 SNMP table row as
 * MCrmfe100, stored as a JPA entity joined one-to-one to that card, which cascades persistence
 * operations down to it. Every field but Loopback shares its name with a local field of the card
 * but maps to a different column. MCrmfe100.isRmtHardwareMode reads ConfigMode from here, and
 * resetUptime zeroes the embedded ticks and pushes them with sendSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.converter.crmfe;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType=1,
    desc="crmfe100Table")
public class PCrmfe100Rmt extends MObject {

    //major attributs
    private static final Log log = LogFactory.getLog(PCrmfe100Rmt.class);
    @SNMP(oid="25",desc="crmfe100RmtTPLink")
    private Integer TPLink;

    @SNMP(oid="26",desc="crmfe100RmtFiberLink")
    private Integer FiberLink;

    @SNMP(oid="27",desc="crmfe100RmtFault")
    private Integer Fault;

    @SNMP(oid="28",desc="crmfe100RmtAutonegot")
    private Integer Autonegot;

    @SNMP(oid="29",desc="crmfe100RmtPause")
    private Integer Pause;

    @SNMP(oid="30",desc="crmfe100RmtLinkPassthrough")
    private Integer LinkPassthrough;

    @SNMP(oid="31",desc="crmfe100RmtAutoCross")
    private Integer AutoCross;

    @SNMP(oid="32",desc="crmfe100RmtTPActivity")
    private Integer TPActivity;

    @SNMP(oid="33",desc="crmfe100RmtFiberActivity")
    private Integer FiberActivity;

    /**
     * MCrmfe100.isRmtHardwareMode reads this field and compares it with CONFIG_MODE_HARDWARE
     * whenever this child exists.
     */
    @SNMP(oid="34",desc="crmfe100RmtConfigMode")
    private Integer ConfigMode;

    @SNMP(oid="35",desc="crmfe100RmtFarEndFault")
    private Integer FarEndFault;

    /**
     * Loopback appears only on the remote side; the card has no matching column.
     */
    @SNMP(oid="36",desc="crmfe100RmtLoopback")
    private Integer Loopback;

    @SNMP(oid="37",desc="crmfe100RmtNetworkMode")
    private Integer NetworkMode;

    /**
     * Embedded in this entity's table and flagged setType=2. It has no initializer here, so
     * getUptime and resetUptime throw NullPointerException until it is populated.
     */
    @SNMP(oid="38",desc="crmfe100RmtUpTime", setType=2)
    @Embedded
    private JTimeTicks Uptime;

    /**
     * This side owns the join column, and MCrmfe100 maps back through mappedBy, so the link is
     * written only when this field is set.
     */
    @OneToOne
    @JoinColumn
    private MCrmfe100 parent;

    /**
     * JPA needs this no-argument constructor; parent stays null until it is set.
     */
    public PCrmfe100Rmt(){
    }

    public PCrmfe100Rmt(MCrmfe100 parent) {
        this.parent = parent;
    }
    
    @Override
    public MCrmfe100 getParent() {
        return parent;
    }

    public void setParent(MCrmfe100 parent) {
        this.parent = parent;
    }

    /**
     * The ticks are zeroed before sendSnmpSetManually so that the pushed value is zero. As in
     * MCrmfe100.resetUptime, the call passes no field name. Returns true whenever the call returns
     * normally.
     */
    public boolean resetUptime() {
        this.Uptime.setValue(0L);
        sendSnmpSetManually();
        return true;
    }
    
    public Integer getTPLink() {
        return this.TPLink;
    }

    public void setTPLink(Integer TPLink) {
        this.TPLink = TPLink;
    }

    public Integer getFiberLink() {
        return this.FiberLink;
    }

    public void setFiberLink(Integer FiberLink) {
        this.FiberLink = FiberLink;
    }

    public Integer getFault() {
        return this.Fault;
    }

    public void setFault(Integer Fault) {
        this.Fault = Fault;
    }

    public Integer getAutonegot() {
        return this.Autonegot;
    }

    public void setAutonegot(Integer Autonegot) {
        this.Autonegot = Autonegot;
    }

    public Integer getPause() {
        return this.Pause;
    }

    public void setPause(Integer Pause) {
        this.Pause = Pause;
    }

    public Integer getLinkPassthrough() {
        return this.LinkPassthrough;
    }

    public void setLinkPassthrough(Integer LinkPassthrough) {
        this.LinkPassthrough = LinkPassthrough;
    }

    public Integer getAutoCross() {
        return this.AutoCross;
    }

    public void setAutoCross(Integer AutoCross) {
        this.AutoCross = AutoCross;
    }

    public Integer getTPActivity() {
        return this.TPActivity;
    }

    public void setTPActivity(Integer TPActivity) {
        this.TPActivity = TPActivity;
    }

    public Integer getFiberActivity() {
        return this.FiberActivity;
    }

    public void setFiberActivity(Integer FiberActivity) {
        this.FiberActivity = FiberActivity;
    }

    public Integer getConfigMode() {
        return this.ConfigMode;
    }

    public void setConfigMode(Integer ConfigMode) {
        this.ConfigMode = ConfigMode;
    }

    public Integer getFarEndFault() {
        return this.FarEndFault;
    }

    public void setFarEndFault(Integer FarEndFault) {
        this.FarEndFault = FarEndFault;
    }

    public Integer getLoopback() {
        return this.Loopback;
    }

    public void setLoopback(Integer Loopback) {
        this.Loopback = Loopback;
    }

    public Integer getNetworkMode() {
        return this.NetworkMode;
    }

    public void setNetworkMode(Integer NetworkMode) {
        this.NetworkMode = NetworkMode;
    }

    /**
     * Returns the text form of the embedded ticks rather than a number.
     */
    public String getUptime() {
        return this.Uptime.toString();
    }

}
