/*
 * Maps one row of the QoS class-of-service table: a priority column and a COS column under the
 * entry OID on the class. MQosMgt builds eight of these, indexed 0 to 7, when its priority type is
 * 2, 4 or 5.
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
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.3.4.1", oidType=1, desc="qosCOSEntry")
@SuppressWarnings({ "serial" })
public class MQosCOS extends MObject {
	private static final Log log = LogFactory.getLog(MQosCOS.class);

	// Owning side of MQosMgt.qosCOSes; the link stored for a row comes from this field.
	@ManyToOne @JoinColumn() private MQosMgt parent;

	@SNMP (oid="1", desc="qosCOSPriority") private Integer qosCOSPriority;
	@SNMP (oid="2", desc="qosCOS") private Integer qosCOS;

	public MQosCOS() {
	}

	public MQosCOS(MQosMgt parent) {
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

	public Integer getQosCOSPriority() {
		return qosCOSPriority;
	}

	public void setQosCOSPriority(Integer qosCOSPriority) {
		this.qosCOSPriority = qosCOSPriority;
	}

	public Integer getQosCOS() {
		return qosCOS;
	}

	public void setQosCOS(Integer qosCOS) {
		this.qosCOS = qosCOS;
	}
}
