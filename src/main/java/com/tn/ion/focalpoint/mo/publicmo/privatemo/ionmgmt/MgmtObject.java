/*
 * Groups management objects under a public managed object. It keeps a one-to-one join to its
 * PublicMO parent and owns a host-to-ip child and a card-state child, each mapped back through its
 * own parent field.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MgmtObject extends MObject {
    private static final Log log = LogFactory.getLog(MgmtObject.class);

    @OneToOne
    @JoinColumn
    private PublicMO parent;

    /**
     * mappedBy puts the foreign key on the child's parent field, and cascade ALL persists and
     * removes the child along with this object.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MHostToip hosttolp;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MDevSysCardState dedvsyscardstate;

    public MgmtObject() {
        super();
    }

    public MgmtObject(PublicMO parent) {
        super();
        this.parent = parent;
    }
}
