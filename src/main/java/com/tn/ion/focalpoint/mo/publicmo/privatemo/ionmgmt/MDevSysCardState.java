/*
 * Stores a single card-state code for an IonMMCard as an entity linked one-to-one to that card,
 * tagged by @SNMP oid 1 under the class-level table oid, with no decoding of the code.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity 
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.41.1.1", 
		oidType=1,
		desc="ionDevSysCardStateEntry")
public class MDevSysCardState extends MObject{

	private static final Log log = LogFactory.getLog(MDevSysCardState.class);
	
	@OneToOne 
	@JoinColumn
	private IonMMCard parent;
	
	@SNMP(oid="1",
		desc="ionDevSysCardState")
	private Integer CsCardState;
	
	/**
	 * JPA needs this no-argument constructor; the parent link stays null until setParent is
	 * called.
	 */
	public MDevSysCardState() {}

	public MDevSysCardState(IonMMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getCsCardState() {
		return CsCardState;
	}

	public void setCsCardState(Integer csCardState) {
		CsCardState = csCardState;
	}
}
