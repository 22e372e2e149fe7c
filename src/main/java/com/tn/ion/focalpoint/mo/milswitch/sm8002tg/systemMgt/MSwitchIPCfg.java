/*
 * Groups the switch's IP configuration under an MSystemMgt as an entity whose only data is one
 * child MSwitchIPCfgEntry holding the actual address values. The link to the parent is owned here.
 * The link to the child is owned by the entry's own parent field.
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
public class MSwitchIPCfg extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MSwitchIPCfg.class);

	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	
	public MSwitchIPCfg(MSystemMgt dev) {
		this.parent=dev;
	}
	
	public MSwitchIPCfg() {}
	
	@Override
	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}

	/**
	 * mappedBy points at MSwitchIPCfgEntry's parent field. Cascade ALL carries persist, merge and
	 * remove through to the entry, so it needs no separate save.
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	@AutoDiscover
	private MSwitchIPCfgEntry switchIPCfgEntry;

	public MSwitchIPCfgEntry getSwitchIPCfgEntry() {
		return switchIPCfgEntry;
	}

	public void setSwitchIPCfgEntry(MSwitchIPCfgEntry switchIPCfgEntry) {
		this.switchIPCfgEntry = switchIPCfgEntry;
	}
	
	@Override
	public String getDisplayName(){
		return Utils.getResourceString("GUI_SM8002TG_IPCFG");
	}
	
}
