package com.tn.ion.focalpoint.snmp;

import java.io.Serializable;

/**
 * Base of the POJOs that hold one row of a MIB table; the subclasses mark their fields with
 * MibObjectType and MibIndex (see SnmpResponsePojoMapping).
 */
public class MIBObject implements Serializable {

	/**
	 * getMibFields stops at this class, so any field declared here would never be mapped.
	 */
	private static final long serialVersionUID = 1L;
}
