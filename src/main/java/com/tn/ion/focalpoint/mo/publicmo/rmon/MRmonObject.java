/*
 * Ties a PublicMO to one Ethernet statistics entry. This side holds the foreign key to the
 * PublicMO, and the @AutoDiscover child is persisted and removed along with it.
 */
package com.tn.ion.focalpoint.mo.publicmo.rmon;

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
public class MRmonObject extends MObject{
	private static final Log log = LogFactory.getLog(MRmonObject.class);
    @OneToOne
    @JoinColumn
    private PublicMO parent;
    public MRmonObject(){}
    public MRmonObject(PublicMO parent){this.parent = parent;}
    /**
     * Through mappedBy, the child's parent field owns the link, so setting only this field writes
     * no key.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
 	private MRmonEtherStats StatsEntry;
}
