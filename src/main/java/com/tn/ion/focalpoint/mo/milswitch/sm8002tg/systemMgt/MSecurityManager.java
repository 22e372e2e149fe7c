/*
 * Holds the security manager's ID and password as a persisted entity tied one-to-one to an
 * MSystemMgt parent. Both values are plain strings mapped to full SNMP OIDs, so they start null
 * and only gain values through their setters. The parent is set by the one-argument constructor or
 * by setParent. The no-argument constructor leaves it null, which suits JPA's need to create
 * entities without arguments.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSecurityManager extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MSecurityManager.class);

	/**
	 * Owning side of the one-to-one link, so the join column for the parent lives in this entity's
	 * table.
	 */
	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	
	public MSecurityManager(MSystemMgt dev) {
		this.parent=dev;
	}
	
	public MSecurityManager() {}
	
	@Override
	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}

	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.5.1", oidType=1, desc="swSecurityManagerID")
	private String SecurityManagerID = null;
	
	public String getSecurityManagerID() {
		return SecurityManagerID;
	}
	
	public void setSecurityManagerID(String securityManagerID) {
		SecurityManagerID = securityManagerID;
	}
	
	@SNMP(oid="1.3.6.1.4.1.835.2.10.1.5.2", oidType=1, desc="swSecurityManagerPassword")
	private String SecurityManagerPassword = null;
	
	public void setSecurityManagerPassword(String securityManagerPassword) {
		SecurityManagerPassword = securityManagerPassword;
	}

	public String getSecurityManagerPassword() {
		return SecurityManagerPassword;
	}
	
	@Override
	public String getDisplayName(){
		return Utils.getResourceString("GUI_SM8002TG_SecurityManager");
	}
	
	
}
