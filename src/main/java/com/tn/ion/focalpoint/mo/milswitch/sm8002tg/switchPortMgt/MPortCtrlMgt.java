/*
 * Persistent container for port control rows under the switch port manager. When discovery starts,
 * it builds one MPortCtrl bound to itself and schedules that row's discovery with the Discovering
 * flag. onPreSnmpGetFinished answers true only for round 0. The display name comes from a resource
 * key.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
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
public class MPortCtrlMgt extends MObject implements ISM8002TG {    
    private static final Log log = LogFactory.getLog(MPortCtrlMgt.class);

    @OneToOne
    @JoinColumn
    private MSwitchPortMgt parent;
    
    /**
     * Inverse side mapped by MPortCtrl.parent and loaded lazily. It starts as an empty list, so
     * getPortCtrls never returns null for a newly built manager.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MPortCtrl> portCtrls = new ArrayList<MPortCtrl>();
    
    public MPortCtrlMgt() {
        super();
    }

    public MPortCtrlMgt(MSwitchPortMgt parent) {
        this.parent = parent;
    }

    /**
     * The seed row holds this manager as parent but is not added to portCtrls here. The super call
     * runs first, and its result is ignored in favour of true.
     */
    @Override
    public boolean onStartDiscover() {
        super.onStartDiscover();
        MPortCtrl mo = new MPortCtrl(this);
        mo.scheduleDiscovery(Discovering);
        return true;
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
    
    public Collection<MPortCtrl> getPortCtrls() {
        return portCtrls;
    }

    public void setPortCtrls(Collection<MPortCtrl> portCtrls) {
        this.portCtrls = portCtrls;
    }

    @Override
    public String getDisplayName() {
        return Utils.getResourceString("GUI_SM8002TG_PortCfg");
    }

}
