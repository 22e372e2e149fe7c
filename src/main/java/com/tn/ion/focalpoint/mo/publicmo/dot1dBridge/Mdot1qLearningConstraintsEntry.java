/*
 * Stores one learning-constraint row read over SNMP as a JPA entity under an Mdot1qVlan parent,
 * with the constraint type and status kept as nullable integers. It owns the foreign key to its
 * parent and is the inverse side of a one-to-one with Mdot1dPortCapabilitiesEntry, whose field
 * named parent holds that join column. Entity operations on this row cascade to that entry.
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

/**
 * Mdot1qLearningConstraintsEntry
 *
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.8.1",oidType=1,desc="dot1qLearningConstraintsEntry")
public class Mdot1qLearningConstraintsEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qLearningConstraintsEntry.class);

    /**
     * Holds the foreign key to the Mdot1qVlan row, null until set by the constructor or setParent.
     */
    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    /**
     * Boxed Integer, so a value that was never read stays null instead of defaulting to 0.
     */
    @SNMP(oid="3",desc="dot1qConstraintType")
    private Integer ConstraintType; 
    @SNMP(oid="4",desc="dot1qConstraintStatus")
    private Integer ConstraintStatus; 
    
    /**
     * Inverse side: the join column lives in Mdot1dPortCapabilitiesEntry's parent field, and
     * CascadeType.ALL passes persist, merge, remove, refresh and detach from this row on to that
     * entry.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    public Mdot1qLearningConstraintsEntry(Mdot1qVlan parent) {
        super();
        this.parent = parent;
    }

    public Mdot1qLearningConstraintsEntry() {
        super();
    }

    /**
     * Returns the concrete Mdot1qVlan type in place of MObject's parent type.
     */
    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public Integer getConstraintType() {
        return ConstraintType;
    }

    public void setConstraintType(Integer constraintType) {
        ConstraintType = constraintType;
    }

    public Integer getConstraintStatus() {
        return ConstraintStatus;
    }

    public void setConstraintStatus(Integer constraintStatus) {
        ConstraintStatus = constraintStatus;
    }    
}
