/*
 * Wraps the switch information entry for an MSystemMgt as an entity whose only data is a
 * one-to-one child MSysInfo. The parent link's join column sits in this table, while the child's
 * sits in MSysInfo's table.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSwitchInfo extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MSwitchInfo.class);

	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	
	public MSwitchInfo(MSystemMgt dev) {
		this.parent=dev;
	}
	
	public MSwitchInfo() {}
	
	@Override
	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}

	/**
	 * mappedBy points at MSysInfo's parent field, and cascade ALL makes saves and deletes of this
	 * object reach the child too.
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	@AutoDiscover
	private MSysInfo systemInfo;

	public MSysInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(MSysInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
	
	@Override
	public String getDisplayName(){
		return Utils.getResourceString("GUI_SM8002TG_SystemInfo");
	}
}
