/*
 * Extends the physical-entity base with three one-to-one statistics children for a port: ifX, RMON
 * Ethernet and dot3. Each child is mapped by its own parent field, cascaded, and tagged
 * AutoDiscover like the base's MEntityPhysical child. JOINED inheritance stores these links in a
 * table of this class, joined to the base table by key.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.rmon.MRmonEtherStats;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class represents the port interface mo, holding its ifX, RMON and dot3 statistics.
 */

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class MIfObjMO extends MEntityPhysicalMO {

	private static final Log log = LogFactory.getLog(MIfObjMO.class);

	/**
	 * Protected rather than private, so subclasses can reach the child directly as well as through
	 * the getter.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MIfX ifx;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MRmonEtherStats rmonEtherStats;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MDot3StatsEntry dot3Stats;

	public MIfX getIfx() {
		return ifx;
	}

	public void setIfx(MIfX ifx) {
		this.ifx = ifx;
	}

	public MRmonEtherStats getRmonEtherStats() {
		return rmonEtherStats;
	}

	public void setRmonEtherStats(MRmonEtherStats rmonEtherStats) {
		this.rmonEtherStats = rmonEtherStats;
	}

	public MDot3StatsEntry getDot3Stats() {
		return dot3Stats;
	}

	public void setDot3Stats(MDot3StatsEntry dot3Stats) {
		this.dot3Stats = dot3Stats;
	}

}
