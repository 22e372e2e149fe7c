/*
 * One row of a switch port table read by SNMP get-next walks. It holds only a port name and is
 * persisted under an MPortSecurityMgt through a many-to-one link.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMPGETNEXT
@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.2.1.1", oidType = 1, desc = "switchPortMgtEntry")
public class MPortSecurityPortName extends MObject {
	private static final Log log = LogFactory.getLog(MPortSecurityPortName.class);
	@ManyToOne
	@JoinColumn
	private MPortSecurityMgt parent;

	/**
	 * port security port name. String type.
	 */
	@SNMP(oid = "2", desc="swPortMgtPortName")
	private String PortName;

	public MPortSecurityPortName() {
		super();
	}

	/**
	 * MPortSecurityMgt.onStartDiscover calls this with itself as parent to build the object whose
	 * discovery it schedules.
	 */
	public MPortSecurityPortName(MPortSecurityMgt parent) {
		super();
		this.parent = parent;
	}

	@Override
	public MPortSecurityMgt getParent() {
		return parent;
	}

	public void setParent(MPortSecurityMgt parent) {
		this.parent = parent;
	}

	public String getPortName() {
		return PortName;
	}

	/**
	 * The backing field is spelled PortName with a capital P; any code that names the field as a
	 * string must use that spelling.
	 */
	public void setPortName(String portName) {
		PortName = portName;
	}
}
