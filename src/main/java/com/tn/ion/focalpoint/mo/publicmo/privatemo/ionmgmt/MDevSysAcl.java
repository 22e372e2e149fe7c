/*
 * Persists the three access-control settings of an IonMMCard, aclState, aclCmd and saveOnRestart,
 * as an entity linked one-to-one to that card. Each Integer carries an @SNMP oid suffix under the
 * class-level table oid, and the values pass through getters and setters unchanged.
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
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.16.1.1",
		oidType=1,
		desc="aclMgmtEntry")
public class MDevSysAcl extends MObject {

	
	private static final Log log = LogFactory.getLog(MDevSysAcl.class);
	
	@OneToOne
	@JoinColumn
	private IonMMCard parent;
	
	@SNMP(oid="1",
			desc="aclState")
	private Integer aclState;
	
	@SNMP(oid="2",
			desc="aclCmd")
	private Integer aclCmd;
	
	@SNMP(oid="3",
			desc="saveOnRestart")
	private Integer saveOnRestart;

	public MDevSysAcl() {
		super();
	}

	/**
	 * Unlike the no-argument form this relies on the implicit super() call, which has the same
	 * effect, then stores the card link.
	 */
	public MDevSysAcl(IonMMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getAclState() {
		return aclState;
	}

	public void setAclState(Integer aclState) {
		this.aclState = aclState;
	}

	public Integer getAclCmd() {
		return aclCmd;
	}

	public void setAclCmd(Integer aclCmd) {
		this.aclCmd = aclCmd;
	}

	public Integer getSaveOnRestart() {
		return saveOnRestart;
	}

	public void setSaveOnRestart(Integer saveOnRestart) {
		this.saveOnRestart = saveOnRestart;
	}
	
}
