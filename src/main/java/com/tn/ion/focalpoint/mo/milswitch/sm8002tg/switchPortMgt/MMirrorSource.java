/*
 * One row of the port mirror source SNMP table under MPortMirrorMgt. Column OIDs 1 and 2 are
 * relative to the entry OID on the class. The many-to-one parent join is the owning side of the
 * manager's mirrorSource collection, and only the source port has a setter.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.2.4.3.1", oidType = 1, desc = "switchPortMirrorSourceEntry")
public class MMirrorSource extends MObject {
    private static final Log log = LogFactory.getLog(MMirrorSource.class);

    @ManyToOne
    @JoinColumn
    private MPortMirrorMgt parent;

    @SNMP(oid = "1", desc = "swPortMirrorPortNum")
    private Integer MirrorPortNum;

    @SNMP(oid = "2", desc = "swPortMirrorSourcePort")
    private Integer MirrorSourcePort;

    /**
     * Binds the row to its manager so the join column is filled when the row is persisted.
     */
    public MMirrorSource(MPortMirrorMgt dev) {
        super();
        parent = dev;
    }

    public MMirrorSource() {
        super();
    }

    @Override
    public MPortMirrorMgt getParent() {
        return parent;
    }

    public void setParent(MPortMirrorMgt parent) {
        this.parent = parent;
    }

    /**
     * Read-only here: there is no setter, so this value changes only through direct field writes.
     */
    public Integer getMirrorPortNum() {
        return MirrorPortNum;
    }

    public Integer getMirrorSourcePort() {
            return MirrorSourcePort;
    }

    public void setMirrorSourcePort(Integer val) {
        this.MirrorSourcePort = val;
    }
    
    
}
