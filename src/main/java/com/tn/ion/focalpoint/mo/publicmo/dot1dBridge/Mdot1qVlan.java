/*
 * Maps the dot1qVlan scalar group to a JPA entity that sits under MqBridgeMIBObjects and above
 * seven child entities. Each child link here is a mappedBy field with cascade ALL, so persisting,
 * merging or removing a Mdot1qVlan applies the same operation to each non-null child. The key back
 * to the parent lives in this entity's own join column. Four scalar values carry @SNMP tags whose
 * short oids sit beside the class-level dotted oid.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4", oidType = 1, desc = "dot1qVlan")
public class Mdot1qVlan extends MObject {
    private final static Log log = LogFactory.getLog(Mdot1qVlan.class);

    /**
     * Owning side of the link, because the join column lives in this entity's table. This field,
     * not MqBridgeMIBObjects.dot1qVlan, decides what the database stores.
     */
    @OneToOne
    @JoinColumn
    private MqBridgeMIBObjects parent;

    @SNMP(oid = "1", desc = "dot1qVlanNumDeletes")
    private Long VlanNumDeletes;

    @SNMP(oid = "4", desc = "dot1qNextFreeLocalVlanIndex")
    private Integer NextFreeLocalVlanIndex;

    @SNMP(oid = "9", desc = "dot1qConstraintSetDefault")
    private Integer ConstraintSetDefault;

    @SNMP(oid = "10", desc = "dot1qConstraintTypeDefault")
    private Integer ConstraintTypeDefault;

    /**
     * Inverse side, because the child's parent field holds the key. A child must either get
     * setParent(this) or be built with this as its parent, or the link is not stored on save.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qVlanCurrentEntry vlanCurrentEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qVlanStaticEntry vlanStaticEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qPortVlanEntry portVlanEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qPortVlanStatisticsEntry portVlanStatisticsEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qPortVlanHCStatisticsEntry portVlanHCStatisticsEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qLearningConstraintsEntry learningConstraintsEntry;

    /**
     * JPA needs a no-argument constructor to build instances when it loads rows.
     */
    public Mdot1qVlan() {
    }

    public Mdot1qVlan(MqBridgeMIBObjects parent) {
        this.parent = parent;
    }

    @Override
    public MqBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MqBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public Long getVlanNumDeletes() {
        return VlanNumDeletes;
    }

    public Integer getNextFreeLocalVlanIndexs() {
        return NextFreeLocalVlanIndex;
    }

    public Integer getConstraintSetDefault() {
        return ConstraintSetDefault;
    }

    public void setConstraintSetDefault(Integer constraintSetDefault) {
        ConstraintSetDefault = constraintSetDefault;
    }

    public Integer getConstraintTypeDefault() {
        return ConstraintTypeDefault;
    }

    public void setConstraintTypeDefault(Integer constraintTypeDefault) {
        ConstraintTypeDefault = constraintTypeDefault;
    }

}
