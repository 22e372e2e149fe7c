/*
 * Groups the bridge MIB object sets under a PublicMO parent as a JPA entity. It holds no SNMP
 * values itself. It owns one MpBridgeMIBObjects child and one MqBridgeMIBObjects child, each
 * marked @AutoDiscover.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class Mdot1dBridge extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dBridge.class);

	@OneToOne
	@JoinColumn
	private PublicMO parent;

	/**
	 * mappedBy puts the foreign key in the child's parent field, and CascadeType.ALL carries
	 * persist, merge and remove from this bridge to the child.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MpBridgeMIBObjects mpBridgeMIBObjects;	
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MqBridgeMIBObjects mqBridgeMIBObjects;
	

	public Mdot1dBridge() {
		super();
	}

	public Mdot1dBridge(PublicMO parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Overrides getParent with the narrower PublicMO return type, so callers get the parent
	 * without a cast.
	 */
	@Override
	public PublicMO getParent() {
		return parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

}
