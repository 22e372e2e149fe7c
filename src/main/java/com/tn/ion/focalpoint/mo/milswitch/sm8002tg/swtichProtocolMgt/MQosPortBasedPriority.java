/*
 * Maps one row of the QoS port-based priority table: a port number and that port's priority, read
 * as columns under the entry OID on the class. MQosMgt asks for one row per switch port through
 * disOneToManyChildren when its priority type is 1 and the row count differs from the port count.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.3.3.1", oidType=1, desc="qosPortBasedPriorityEntry")
@SuppressWarnings({ "serial" })
public class MQosPortBasedPriority extends MObject {
	private static final Log log = LogFactory.getLog(MQosPortBasedPriority.class);

	// Owning side of MQosMgt.qosPortBasedPriorities; setting this field is what links a row to its
	// manager when stored.
	@ManyToOne @JoinColumn() private MQosMgt parent;

	// Port numbers here are what MQosMgt's port count is compared against only by row count, not
	// by value.
	@SNMP (oid="1", desc="qosPortBasedPriorityPortNum") private Integer qosPortBasedPriorityPortNum;
	@SNMP (oid="2", desc="qosPortBasedPriority") private Integer qosPortBasedPriority;

	public MQosPortBasedPriority() {
		super();
	}

	public MQosPortBasedPriority(MQosMgt parent) {
		super();
		this.parent = parent;
	}

	@Override
	public MQosMgt getParent() {
		return parent;
	}

	public void setParent(MQosMgt parent) {
		this.parent = parent;
	}

	public Integer getQosPortBasedPriorityPortNum() {
		return qosPortBasedPriorityPortNum;
	}

	public void setQosPortBasedPriorityPortNum(Integer qosPortBasedPriorityPortNum) {
		this.qosPortBasedPriorityPortNum = qosPortBasedPriorityPortNum;
	}

	public Integer getQosPortBasedPriority() {
		return qosPortBasedPriority;
	}

	public void setQosPortBasedPriority(Integer qosPortBasedPriority) {
		this.qosPortBasedPriority = qosPortBasedPriority;
	}

	
}
