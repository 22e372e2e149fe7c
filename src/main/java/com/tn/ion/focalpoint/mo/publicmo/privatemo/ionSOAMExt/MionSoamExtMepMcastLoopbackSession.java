/*
 * Maps one ionSoamExtMepMcastLoopbackSessionEntry row, with a status column ("1") and a replies
 * column ("2"), onto a JPA entity owned one-to-one by a MionSoamExtObj. The status column can be
 * read and written through its accessor pair, while replies has only a getter.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(desc = "ionSoamExtMepMcastLoopbackSessionEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.8.1", oidType = 1)
@Entity
public class MionSoamExtMepMcastLoopbackSession extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepMcastLoopbackSession.class);

    /**
     * One-to-one join to the owning MionSoamExtObj using JPA's default join column name; null
     * until set.
     */
    @OneToOne
    @JoinColumn
    private MionSoamExtObj parent;
    @SNMP(desc = "ionSoamExtMepMcastLoopbackSessionStatus", oid = "1")
    private Integer SoamExtMepMcastLoopbackSessionStatus;
    @SNMP(desc = "ionSoamExtMepMcastLoopbackSessionReplies", oid = "2")
    private Integer SoamExtMepMcastLoopbackSessionReplies;

    /**
     * No-argument constructor for JPA; status and replies start null.
     */
    public MionSoamExtMepMcastLoopbackSession() {
    }

    public MionSoamExtMepMcastLoopbackSession(MionSoamExtObj parent) {
        this.parent = parent;
    }

    /**
     * Narrows the MObject parent accessor to MionSoamExtObj so no cast is needed.
     */
    @Override
    public MionSoamExtObj getParent() {
        return parent;
    }

    public void setParent(MionSoamExtObj parent) {
        this.parent = parent;
    }

    public Integer getSoamExtMepMcastLoopbackSessionStatus() {
        return SoamExtMepMcastLoopbackSessionStatus;
    }

    public void setSoamExtMepMcastLoopbackSessionStatus(Integer SoamExtMepMcastLoopbackSessionStatus) {
        this.SoamExtMepMcastLoopbackSessionStatus = SoamExtMepMcastLoopbackSessionStatus;
    }

    public Integer getSoamExtMepMcastLoopbackSessionReplies() {
        return SoamExtMepMcastLoopbackSessionReplies;
    }

}
