/*
 * Holds the QoS scalars (policy and priority type) and three child tables: per-port priorities,
 * class-of-service entries and type-of-service entries. The priority type read from the switch
 * decides which tables the get hook sizes or builds. The post-get hook then schedules discovery
 * for every row held in the three collections while this object is Discovering. The port count is
 * read two levels up, through MSwtichProtocolMgt's parent, so the port-based branch needs that
 * parent chain set.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
public class MQosMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MQosMgt.class);

	@OneToOne @JoinColumn() private MSwtichProtocolMgt parent;
	
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.3.1", oidType=1, desc="qosPolicy") private Integer qosPolicy;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.3.2", oidType=1, desc="qosPriorityType") private Integer qosPriorityType;
	// Each of these three collections is the inverse side of its row class's parent field, lazily
	// loaded, with every operation cascaded to the rows.
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MQosPortBasedPriority> qosPortBasedPriorities = new ArrayList<MQosPortBasedPriority>();
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MQosCOS> qosCOSes = new ArrayList<MQosCOS>();
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MQosTOS> qosTOSes = new ArrayList<MQosTOS>();

	/* value of fetch element can be
	 * FetchType.LAZY
	 *  Defines that data must be lazily loaded from the
	 *  database when the field or property is accessed.
	 *  This is the default for collections of elements.
	 * FetchType.EAGER
	 *  Defines that data must be eagerly fetched
	 * */
	
	public MQosMgt() {
		super();
	}

	public MQosMgt(MSwtichProtocolMgt parent) {
		super();
		this.parent = parent;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Rows are sized only in round 0; later rounds return false without touching children.
		if (round!=0) {
			return false;
		}
		
		// While no priority type has been read, nothing is built and the hook still returns true.
		if (qosPriorityType != null) {
			List<SnmpTransportable> children=null;
			
			// Type 1 keeps one port-priority row per switch port: with 8 ports and 8 rows nothing
			// is requested, while 5 rows leads to a request for 8.
			if (qosPriorityType == 1) {
				int portCount = parent.getParent().getPortCount();
				if (qosPortBasedPriorities.size() != portCount) {
					disOneToManyChildren(MQosPortBasedPriority.class, portCount, false);
				}
			}
			// The COS and TOS checks are separate ifs, not else-ifs. Type 4 or 5 passes both and
			// builds 8 COS rows and 64 TOS rows, while type 2 gives only COS and type 3 only TOS.
			if (qosPriorityType == 2 || qosPriorityType == 4 || qosPriorityType == 5) {
				if (qosCOSes.size() != 8) {
					children = newChildArray(MQosCOS.class);
					for(int i=0;i<8;i++) {
						MQosCOS newChild=new com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt.MQosCOS(this);
						// Each row's SNMP index is the decimal string of its position, "0" to "7".
						newChild.setSnmpIndex(Integer.toString(i));
						children.add(newChild);
					}
				}
			}
			if (qosPriorityType == 3 || qosPriorityType == 4 || qosPriorityType == 5) {
				if (qosTOSes.size() != 64) {
					children = newChildArray(MQosTOS.class);
					for(int i=0;i<64;i++) {
						MQosTOS newChild=new com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt.MQosTOS(this);
						// TOS rows follow the same scheme, with indexes "0" to "63".
						newChild.setSnmpIndex(Integer.toString(i));
						children.add(newChild);
					}
				}
			}
		}

		return true;
	}
	
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Row discovery is scheduled only while this object is Discovering; in any other state,
		// and in any round, the hook just returns true.
		if (getDiscoveryStatus() == Discovering) {
			for(MQosPortBasedPriority child: qosPortBasedPriorities) {
				child.scheduleDiscovery();
			}
			for(MQosCOS child: qosCOSes) {
				child.scheduleDiscovery();
			}
			for(MQosTOS child: qosTOSes) {
				child.scheduleDiscovery();
			}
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

	public Integer getQosPolicy() {
		return qosPolicy;
	}

	public void setQosPolicy(Integer qosPolicy) {
		this.qosPolicy = qosPolicy;
	}

	public Integer getQosPriorityType() {
		return qosPriorityType;
	}

	public void setQosPriorityType(Integer qosPriorityType) {
		this.qosPriorityType = qosPriorityType;
	}

	public Collection<MQosPortBasedPriority> getQosPortBasedPriorities() {
		return qosPortBasedPriorities;
	}

	public void setQosPortBasedPriorities(Collection<MQosPortBasedPriority> qosPortBasedPriorities) {
		this.qosPortBasedPriorities = qosPortBasedPriorities;
	}

	public Collection<MQosCOS> getQosCOSes() {
		return qosCOSes;
	}

	public void setQosCOSes(Collection<MQosCOS> qosCOSes) {
		this.qosCOSes = qosCOSes;
	}

	public Collection<MQosTOS> getQosTOSes() {
		return qosTOSes;
	}

	public void setQosTOSes(Collection<MQosTOS> qosTOSes) {
		this.qosTOSes = qosTOSes;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_QoS");
	}
	
}
