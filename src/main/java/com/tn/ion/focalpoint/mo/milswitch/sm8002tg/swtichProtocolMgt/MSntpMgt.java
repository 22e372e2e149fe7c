/*
 * Models the SNTP settings as one persistent node under MSwtichProtocolMgt, holding seven scalar
 * SNMP fields that each carry a full OID, plus a separate child entity for the switch timer. After
 * an SNMP get, the pre-finish hook checks the client status just read. Only when it equals 1 does
 * the hook ask for the timer child to be discovered, so the timer is fetched as a further step
 * rather than with the scalars. The timer child is cascaded through its one-to-one mapping, so JPA
 * persist and remove on this node carry through to it. The display name comes from a resource key.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSntpMgt extends MObject implements ISM8002TG {
    private static final Log log = LogFactory.getLog(MSntpMgt.class);
    @OneToOne
    @JoinColumn
    private MSwtichProtocolMgt parent;
    /**
     * Unlike the table row types, each scalar here carries its full OID on the field itself.
     * sntpClientStatus has to be filled by the get before the hook below can decide whether to
     * read the timer.
     */
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.1", oidType = 1, desc = "sntpClientStatus")
    private Integer sntpClientStatus;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.2", oidType = 1, desc = "sntpDaylightSavingTime")
    private Integer sntpDaylightSavingTime;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.3", oidType = 1, desc = "sntpUTCTimezone")
    private Integer sntpUTCTimezone;
    /**
     * Only the server IP sets valueType, to 2; the other scalars leave the annotation's default.
     */
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.4", oidType = 1, desc = "sntpServerIP", valueType = 2)
    private String sntpServerIP;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.6", oidType = 1, desc = "sntpDaylightSavingPeriodStart")
    private String sntpDaylightSavingPeriodStart;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.7", oidType = 1, desc = "sntpDaylightSavingPeriodEnd")
    private String sntpDaylightSavingPeriodEnd;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.4.8", oidType = 1, desc = "sntpDaylightSavingOffset")
    private Integer sntpDaylightSavingOffset;

    /**
     * Has no AutoDiscover annotation, unlike the children of MSwtichProtocolMgt, so it is read
     * only when onPreSnmpGetFinished calls autoDiscoverField. Because of mappedBy,
     * MSntpSwitchTimer holds the foreign key.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private MSntpSwitchTimer sntpSwitchTimer;

    public MSntpMgt() {
    }

    public MSntpMgt(MSwtichProtocolMgt parent) {
        this.parent = parent;
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0) {
            return false;
        }
        //read timer only when sntpClientStatus==1
        if (sntpClientStatus != null && sntpClientStatus.intValue() == 1) {
            // The literal must match the field name, so renaming sntpSwitchTimer means changing
            // this string too.
            autoDiscoverField("sntpSwitchTimer");
        }
        return true;
    }

    @Override
    public MSwtichProtocolMgt getParent() {
        return parent;
    }

    public void setParent(MSwtichProtocolMgt parent) {
        this.parent = parent;
    }

    public Integer getSntpClientStatus() {
        return sntpClientStatus;
    }

    public void setSntpClientStatus(Integer sntpClientStatus) {
        this.sntpClientStatus = sntpClientStatus;
    }

    public Integer getSntpDaylightSavingTime() {
        return sntpDaylightSavingTime;
    }

    public void setSntpDaylightSavingTime(Integer sntpDaylightSavingTime) {
        this.sntpDaylightSavingTime = sntpDaylightSavingTime;
    }

    public Integer getSntpUTCTimezone() {
        return sntpUTCTimezone;
    }

    public void setSntpUTCTimezone(Integer sntpUTCTimezone) {
        this.sntpUTCTimezone = sntpUTCTimezone;
    }

    public String getSntpServerIP() {
        return sntpServerIP;
    }

    public void setSntpServerIP(String sntpServerIP) {
        this.sntpServerIP = sntpServerIP;
    }

    public String getSntpDaylightSavingPeriodStart() {
        return sntpDaylightSavingPeriodStart;
    }

    public void setSntpDaylightSavingPeriodStart(String sntpDaylightSavingPeriodStart) {
        this.sntpDaylightSavingPeriodStart = sntpDaylightSavingPeriodStart;
    }

    public String getSntpDaylightSavingPeriodEnd() {
        return sntpDaylightSavingPeriodEnd;
    }

    public void setSntpDaylightSavingPeriodEnd(String sntpDaylightSavingPeriodEnd) {
        this.sntpDaylightSavingPeriodEnd = sntpDaylightSavingPeriodEnd;
    }

    public Integer getSntpDaylightSavingOffset() {
        return sntpDaylightSavingOffset;
    }

    public void setSntpDaylightSavingOffset(Integer sntpDaylightSavingOffset) {
        this.sntpDaylightSavingOffset = sntpDaylightSavingOffset;
    }

    public MSntpSwitchTimer getSntpSwitchTimer() {
        return sntpSwitchTimer;
    }

    public void setSntpSwitchTimer(MSntpSwitchTimer sntpSwitchTimer) {
        this.sntpSwitchTimer = sntpSwitchTimer;
    }

    @Override
    public String getDisplayName() {
        return Utils.getResourceString("GUI_SM8002TG_SNTP");
    }

}
