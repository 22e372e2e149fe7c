/*
 * Holds the IGMP scalars (status and query, read by full OID) and the collection of IGMP entry
 * rows beneath them, as a persisted child of MSwtichProtocolMgt. Row discovery starts in
 * onStartDiscover, which schedules a fresh MIgmpEntries bound to this manager. The QoS and RSTP
 * managers instead pre-build their rows in the SNMP get hook.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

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
@SuppressWarnings({ "serial" })
public class MIgmpMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MIgmpMgt.class);
	@OneToOne @JoinColumn() private MSwtichProtocolMgt parent;

	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.5.1", oidType=1, desc="igmpStatus") private Integer igmpStatus;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.5.2", oidType=1, desc="igmpQuery") private Integer igmpQuery;
	// Inverse side, mapped by MIgmpEntries.parent and lazily loaded; with cascade ALL, persisting
	// or removing this manager carries its rows with it.
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MIgmpEntries> igmpEntrieses=new ArrayList<MIgmpEntries>();
	
	public MIgmpMgt(){
		super();
	}

	public MIgmpMgt(MSwtichProtocolMgt parent){
		super();
		this.parent=parent;
	}
	
	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");
		super.onStartDiscover();
		// The new entry gets this manager as parent before discovery is scheduled in the
		// Discovering state; the method returns true whatever the superclass call did.
		new MIgmpEntries(this).scheduleDiscovery(Discovering);
		log.debug("Exit discover");
		return true;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 yields true; every later round returns false.
		if (round!=0) {
			return false;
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

	public Integer getIgmpStatus() {
		return igmpStatus;
	}

	public void setIgmpStatus(Integer igmpStatus) {
		this.igmpStatus = igmpStatus;
	}

	public Integer getIgmpQuery() {
		return igmpQuery;
	}

	public void setIgmpQuery(Integer igmpQuery) {
		this.igmpQuery = igmpQuery;
	}

	public Collection<MIgmpEntries> getIgmpEntrieses() {
		return igmpEntrieses;
	}

	public void setIgmpEntrieses(Collection<MIgmpEntries> igmpEntrieses) {
		this.igmpEntrieses = igmpEntrieses;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_IGMP");
	}

	
}
