/*
 * Probes one unit's row of the system table. The object is not persisted, since it has no entity
 * annotation. Its index is "prefix.subfix". When its SNMP task finishes, it hands itself to the
 * parent through onNewChildFound, and MSfbrm.onPreSnmpGetFinished then reads its port count and
 * prefix to decide whether a unit exists.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Reads the number of ports reported for one unit (row "prefix.subfix")
 * of the system table, so the parent can tell which units are present.
 */
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.1.1.1", oidType=1, desc="sfbrm100SystemTable")
public class PSfbrmDetect extends MObject {
	private static final Log log = LogFactory.getLog(PSfbrmDetect.class);
	
	/**
	 * Plain field with no persistence mapping; if it stays null, the probe never reports back.
	 */
	private MSfbrm parent;
	
	private int prefix;
	private int subfix;
	
	@SNMP(oid="11", desc="sfbrm100SysNumPorts") private Integer NumPorts;

	/**
	 * Leaves prefix and subfix at 0 and sets no SNMP index.
	 */
	public PSfbrmDetect(MSfbrm parent) {
		super();
		this.parent = parent;
	}
	
	public PSfbrmDetect() {
	}
	
	public PSfbrmDetect(MSfbrm parent, int prefix, int subfix) {
		super();
		this.parent = parent;
		this.prefix = prefix;
		this.subfix = subfix;
		// Builds the row index from both numbers, so (2, 1) gives "2.1".
		this.setSnmpIndex(prefix+"."+subfix);
	}

	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSnmpTaskFinished(SnmpTask ti) {
		log.debug("Enter onSnmpTaskFinished");
		// The superclass handling runs first, then the parent is notified; with no parent, the
		// notification is skipped.
		super.onSnmpTaskFinished(ti);
		
		log.debug("onSnmpTaskFinished 1");
		
		if (parent!=null) {
			parent.onNewChildFound(this, ti.getSnmpAddr());
		}
		
		log.debug("Exit onSnmpTaskFinished");
	}

	public Integer getNumPorts() {
		return NumPorts;
	}

	public void setNumPorts(Integer numPorts) {
		NumPorts = numPorts;
	}

	public int getPrefix() {
		return prefix;
	}

	public int getSubfix() {
		return subfix;
	}
	
}
