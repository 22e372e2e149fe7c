/*
 * Represents one row of the table at 1.3.6.1.2.1.47.1.3.3.1 as a plain object rather than a JPA
 * entity, so JPA does not map it, and its parent is a general MObject rather than a typed entity.
 * Both fields are public and also reachable through accessors, and the only constructor takes the
 * parent.
 */
package com.tn.ion.focalpoint.mo.publicmo.entityobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.2.1.47.1.3.3.1", oidType = 2, desc = "entPhysicalContainsEntry")
public class MEntPhysicalContains extends MObject {
	private static final Log log =LogFactory.getLog(MEntPhysicalContains.class);
	@SNMP(oid = "1", desc = "entPhysicalChildIndex")
	public Integer childIndex;
	public MObject parent;

	public MEntPhysicalContains(MObject parent) {
		this.parent = parent;
	}

	public Integer getChildIndex() {
		return childIndex;
	}

	public void setChildIndex(Integer childIndex) {
		this.childIndex = childIndex;
	}

	@Override
	public MObject getParent() {
		return parent;
	}

	public void setParent(MObject parent) {
		this.parent = parent;
	}

}
