/*
 * Persistent port mirror settings under the switch port manager. Two scalar OIDs hold the TX and
 * RX destination ports, and a one-to-many collection holds the per-port mirror source rows. When
 * discovery starts, the collection size is compared with the switch port count, and the children
 * are rebuilt through disOneToManyChildren when they differ. As in MPortCtrlMgt,
 * onPreSnmpGetFinished answers true only for round 0.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MPortMirrorMgt extends MObject implements ISM8002TG {
    private static final Log log = LogFactory.getLog(MPortMirrorMgt.class);

    @OneToOne
    @JoinColumn
    private MSwitchPortMgt parent;

    /**
     * Field initializers run before the constructor body, so mirrorSource is already an empty list
     * in either constructor.
     */
    public MPortMirrorMgt(MSwitchPortMgt dev) {
        super();
        parent = dev;
    }

    public MPortMirrorMgt() {
        super();
    }

    /**
     * Inverse side mapped by MMirrorSource.parent, loaded lazily; cascade carries persistence to
     * the source rows.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MMirrorSource> mirrorSource = new ArrayList<MMirrorSource>();
    
    /**
     * Scalar values, so the full OID is given rather than a column suffix.
     */
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.2.4.1", oidType = 1, desc = "swPortMirrorDestinationPortTX")
    private Integer MirrorDestinationPortTX;

    @SNMP(oid = "1.3.6.1.4.1.835.2.10.2.4.2", oidType = 1, desc = "swPortMirrorDestinationPortRX")
    private Integer MirrorDestinationPortRX;
    
    
    @Override
    public boolean onStartDiscover() {
        boolean result = super.onStartDiscover();
        // Requires parent and its switch to be set, otherwise this throws a NullPointerException.
        // Before the switch's system info is discovered, the count falls back to 9.
        int cnt = parent.getParent().getPortCount();
        // For example, with 9 ports and an empty collection, 0 differs from 9, so children are
        // requested with a count of 9 and true is returned. A matching size returns the result of
        // super instead.
        if (mirrorSource.size() != cnt) {            
            disOneToManyChildren(MMirrorSource.class, cnt);
            return true;
        }
        return result;
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0)
            return false;
        return true;
    }

    @Override
    public MSwitchPortMgt getParent() {
        return parent;
    }

    public void setParent(MSwitchPortMgt parent) {
        this.parent = parent;        
    }

    public Integer getMirrorDestinationPortTX() {
            return MirrorDestinationPortTX;
    }    

    public void setMirrorDestinationPortTX(Integer val) {
        this.MirrorDestinationPortTX = val;
    }

    public Integer getMirrorDestinationPortRX() {
            return MirrorDestinationPortRX;
    } 
    
    public void setMirrorDestinationPortRX(Integer val) {
        this.MirrorDestinationPortRX = val;
    }
    
    public Collection<MMirrorSource> getMirrorSource() {
        return mirrorSource;
    }

    public void setMirrorSource(Collection<MMirrorSource> mirrorSource) {
        this.mirrorSource = mirrorSource;
    }

    @Override
    public String getDisplayName() {
        return Utils.getResourceString("GUI_SM8002TG_PortMirror");
    }

}
