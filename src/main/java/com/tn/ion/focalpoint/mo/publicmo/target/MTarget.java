/*
 * Stores the scalar objects of the SNMP target group as one JPA entity linked to a PublicMO, and
 * reaches one address entry and one parameters entry through cascading one-to-one links marked
 * @AutoDiscover. Each scalar field carries its full OID in @SNMP. Saving or removing an MTarget
 * cascades to both linked entries.
 */
package com.tn.ion.focalpoint.mo.publicmo.target;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MTarget extends MObject {

	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTarget.class);
	
	/**
	 * Owning side of the link to the PublicMO, so the foreign key sits in this entity's table and
	 * is written from this field alone.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	// Object
	@SNMP(oid = "1.3.6.1.6.3.12.1.1",oidType=1, desc = "snmpTargetSpinLock")
	private Integer SpinLock;
	/**
	 * Long rather than Integer, because a 32-bit unsigned counter can reach 4294967295, which is
	 * above Integer's maximum of 2147483647.
	 */
	@SNMP(oid = "1.3.6.1.6.3.12.1.4",oidType=1, desc = "snmpUnavailableContexts")
	private Long UnavailableContexts;
	@SNMP(oid = "1.3.6.1.6.3.12.1.5",oidType=1, desc = "snmpUnknownContexts")
	private Long UnknownContexts;
	
	/**
	 * This side owns the link: MTargetAddr.parent is typed MTargetObject, so it cannot join the
	 * address back to an MTarget.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetAddr targetaddr;
	
	/**
	 * Same as targetaddr: MTargetParams.parent is typed MTargetObject, so this side owns the link.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetParams targetparams;

	
	public MTarget() {
		super();
	}

	public MTarget(PublicMO parent) {
		super();
		this.parent=parent;
	}

	@Override
	public PublicMO getParent() {
		return parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	public Integer getSpinLock() {
		return SpinLock;
	}

	public void setSpinLock(Integer spinLock) {
		SpinLock = spinLock;
	}

	public Long getUnavailableContexts() {
		return UnavailableContexts;
	}

	public void setUnavailableContexts(Long unavailableContexts) {
		UnavailableContexts = unavailableContexts;
	}

	public Long getUnknownContexts() {
		return UnknownContexts;
	}

	public void setUnknownContexts(Long unknownContexts) {
		UnknownContexts = unknownContexts;
	}

	
}
