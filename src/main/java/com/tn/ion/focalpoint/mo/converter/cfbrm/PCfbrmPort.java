/*
 * Represents one port of a PCfbrm105Switch as a persisted entity grouping three child records:
 * summary, detail and static data. Each child holds the foreign key back to this port. Many ports
 * may share one switch through the many-to-one parent link, and all entity operations on a port
 * cascade to its three children.
 */
package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPort extends MObject {

	private static final Log	log	= LogFactory.getLog(PCfbrmPort.class);

	@ManyToOne
	@JoinColumn
	private PCfbrm105Switch parent;
	
	/**
	 * mappedBy points at each child's own parent field, so calling setSummary alone does not store
	 * the link; the child's parent must also be set to this port.
	 */
	@OneToOne(mappedBy="parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private PCfbrmPortSummary summary;

	@OneToOne(mappedBy="parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private PCfbrmPortDetail detail;

	@OneToOne(mappedBy="parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private PCfbrmPortStatic pStatic;

	public PCfbrmPort(PCfbrm105Switch devCmefg100) {
	    super();
        this.parent = devCmefg100;
	}

	/**
	 * JPA needs a no-argument constructor to create instances when loading them from the database.
	 */
	public PCfbrmPort() { }
	
	@Override
	public PCfbrm105Switch getParent() {
		return parent;
	}

	public void setParent(PCfbrm105Switch parent) {
		this.parent = parent;
	}

	public PCfbrmPortSummary getSummary() {
		return summary;
	}

	public void setSummary(PCfbrmPortSummary summary) {
		this.summary = summary;
	}

	public PCfbrmPortDetail getDetail() {
		return detail;
	}

	public void setDetail(PCfbrmPortDetail detail) {
		this.detail = detail;
	}

	public PCfbrmPortStatic getPStatic() {
		return pStatic;
	}

	public void setPStatic(PCfbrmPortStatic pStatic) {
		this.pStatic = pStatic;
	}
}
