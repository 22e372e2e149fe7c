/*
 * JPA entity tied one-to-one to a PublicMO, holding the interface count from the scalar ifNumber.
 */
package com.tn.ion.focalpoint.mo.publicmo.ifobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MInterfaces extends MObject {
	private static final Log log =LogFactory.getLog(MInterfaces.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	/**
	 * Given as a full scalar OID, since the class has no table OID for a column number to be
	 * appended to.
	 */
	@SNMP(oid = "1.3.6.1.2.1.2.1", oidType = 1, desc = "ifNumber")
	private Integer Number;

}
