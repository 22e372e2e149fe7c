/*
 * Groups six protocol management nodes as one-to-one children of a single persistent node under an
 * MSM8002TG parent. Every child is marked AutoDiscover and mapped with cascade ALL, so JPA persist
 * and remove on this node carry through to all six. getChildren builds its collection from the
 * one-to-one fields rather than from a list kept here. RSTP and X-Ring can each be dropped on
 * their own by methods that name their field as a string. The display name and the detail message
 * both come from resource keys.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.MSM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * This node is to manage the switching protocol functions such as VLAN/RSTP/QoS/SNTP/IGMP/X-Ring.
 * </pre>
 */
@Entity
public class MSwtichProtocolMgt extends MObject implements ISM8002TG, IDetailMessage {
    private static final Log log = LogFactory.getLog(MSwtichProtocolMgt.class);
    /**
     * The join column is on this side, so this node stores the key of its MSM8002TG parent.
     */
    @OneToOne
    @JoinColumn
    private MSM8002TG parent;

    /**
     * Each child maps back through its own field named parent, so the foreign key lives in the
     * child's table and cascade ALL reaches the child from here.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MVlanMgt vlanMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MRstpMgt rstpMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MQosMgt qosMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MSntpMgt sntpMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MIgmpMgt igmpMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MXRingMgt xRingMgt;

    public MSwtichProtocolMgt() {
    }

    public MSwtichProtocolMgt(MSM8002TG parent) {
        this.parent = parent;
    }

    @Override
    public MSM8002TG getParent() {
        return parent;
    }

    public void setParent(MSM8002TG parent) {
        this.parent = parent;
    }

    @Override
    public Collection<MObject> getChildren() {
        return MoUtility.getDirectOneToOneChildren(this, new String[]{"parent"});
    }

    public MVlanMgt getVlanMgt() {
        return vlanMgt;
    }

    public void setVlanMgt(MVlanMgt vlanMgt) {
        this.vlanMgt = vlanMgt;
    }

    public MRstpMgt getRstpMgt() {
        return rstpMgt;
    }

    public void setRstpMgt(MRstpMgt rstpMgt) {
        this.rstpMgt = rstpMgt;
    }

    public MQosMgt getQosMgt() {
        return qosMgt;
    }

    public void setQosMgt(MQosMgt qosMgt) {
        this.qosMgt = qosMgt;
    }

    public MSntpMgt getSntpMgt() {
        return sntpMgt;
    }

    public void setSntpMgt(MSntpMgt sntpMgt) {
        this.sntpMgt = sntpMgt;
    }

    public MIgmpMgt getIgmpMgt() {
        return igmpMgt;
    }

    public void setIgmpMgt(MIgmpMgt igmpMgt) {
        this.igmpMgt = igmpMgt;
    }

    public MXRingMgt getXRingMgt() {
        return xRingMgt;
    }

    public void setXRingMgt(MXRingMgt ringMgt) {
        xRingMgt = ringMgt;
    }

    /**
     * Removes by field name, so the literals "rstpMgt" and "xRingMgt" must keep matching the
     * declared fields if either is renamed.
     */
    public void removeRstpMgt() {
        removeChildByField("rstpMgt");
    }

    public void removeXRingMgt() {
        removeChildByField("xRingMgt");
    }

    @Override
    public String getDisplayName() {
        return Utils.getResourceString("GUI_SM8002TG_ProtocolManagement");
    }

    @Override
    public String getDetailMessage() {
        return Utils.getResourceString("GUI_SM8002TG_DETAIL_ProtocolManagement");
    }
}
