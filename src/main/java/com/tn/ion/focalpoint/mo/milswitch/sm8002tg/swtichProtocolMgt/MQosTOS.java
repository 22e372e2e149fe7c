/*
 * Maps one row of the QoS type-of-service table: a priority column and a TOS column under the
 * entry OID on the class. MQosMgt builds sixty-four of these, indexed 0 to 63, when its priority
 * type is 3, 4 or 5.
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
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.3.5.1", oidType=1, desc="qosTOSEntry")
@SuppressWarnings({ "serial" })
public class MQosTOS extends MObject {
	private static final Log log = LogFactory.getLog(MQosTOS.class);

	// Owning side of MQosMgt.qosTOSes; the link stored for a row comes from this field.
	@ManyToOne @JoinColumn() private MQosMgt parent;

	@SNMP (oid="1", desc="qosTOSPriority") private Integer qosTOSPriority;
	@SNMP (oid="2", desc="qosTOS") private Integer qosTOS;

	public MQosTOS() {
	}

	public MQosTOS(MQosMgt parent) {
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

	public Integer getQosTOSPriority() {
		return qosTOSPriority;
	}

	public void setQosTOSPriority(Integer qosTOSPriority) {
		this.qosTOSPriority = qosTOSPriority;
	}

	public Integer getQosTOS() {
		return qosTOS;
	}

	public void setQosTOS(Integer qosTOS) {
		this.qosTOS = qosTOS;
	}

	
}
