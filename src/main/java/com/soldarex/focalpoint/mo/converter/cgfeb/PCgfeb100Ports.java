/*
 * Holds one row's port settings and status columns from the cgfeb100Table SNMP table as a JPA
 * entity. The columns fall into two groups: a twisted-pair group that starts at ConnA and a fiber
 * group that starts at ConnB. Each field is an Integer tied by @SNMP to a column number and its
 * MIB name. Many settings come in pairs whose names end in Cfg and Stat; these are held as
 * separate fields that the class never compares or keeps in step. Data moves only through plain
 * getters and setters, and the row is tied to one MCgfeb100 through parent.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.23.1", oidType=1, desc="cgfeb100Table")
public class PCgfeb100Ports extends MObject { /** cgfeb100Table port columns */
	private static final Log log = LogFactory.getLog(PCgfeb100Ports.class);
	
	/**
	 * Column numbers run from 16 to 55 with no gaps, 40 fields in all across both groups. Each is
	 * a boxed Integer, so null means the column was never set, and unboxing such a value into an
	 * int throws NullPointerException.
	 */
	@SNMP(oid="16", desc="cgfeb100ConnA")
	private Integer ConnA;

	@SNMP(oid="17", desc="cgfeb100TPLink")
	private Integer TPLink;

	/**
	 * The Cfg and Stat speed values are separate columns, 18 and 19, and nothing here keeps them
	 * equal. The same holds for every Cfg/Stat pair below, such as 20 and 21 or 40 and 41.
	 */
	@SNMP(oid="18", desc="cgfeb100TPSpeedCfg")
	private Integer TPSpeedCfg;

	@SNMP(oid="19", desc="cgfeb100TPSpeedStat")
	private Integer TPSpeedStat;

	@SNMP(oid="20", desc="cgfeb100TPFullDuplexCfg")
	private Integer TPFullDuplexCfg;

	@SNMP(oid="21", desc="cgfeb100TPFullDuplexStat")
	private Integer TPFullDuplexStat;

	@SNMP(oid="22", desc="cgfeb100TPCrossCfg")
	private Integer TPCrossCfg;

	@SNMP(oid="23", desc="cgfeb100TPCrossStat")
	private Integer TPCrossStat;

	/**
	 * Columns 25 to 30 give each speed-and-duplex name its own column rather than one packed
	 * value, so adding a combination means adding a field, an annotation and an accessor pair.
	 */
	@SNMP(oid="24", desc="cgfeb100TPAutoNegot")
	private Integer TPAutoNegot;

	@SNMP(oid="25", desc="cgfeb100TPAdv10HDX")
	private Integer TPAdv10HDX;

	@SNMP(oid="26", desc="cgfeb100TPAdv10FDX")
	private Integer TPAdv10FDX;

	@SNMP(oid="27", desc="cgfeb100TPAdv100HDX")
	private Integer TPAdv100HDX;

	@SNMP(oid="28", desc="cgfeb100TPAdv100FDX")
	private Integer TPAdv100FDX;

	@SNMP(oid="29", desc="cgfeb100TPAdv1000HDX")
	private Integer TPAdv1000HDX;

	@SNMP(oid="30", desc="cgfeb100TPAdv1000FDX")
	private Integer TPAdv1000FDX;

	/**
	 * Column 31 holds TPLpAdvPause ahead of the TPLpAdv speed columns 32 to 37, while on the fiber
	 * side FiberLpAdvPause comes after its speed columns, at 51. The annotation's column number,
	 * not the field name, decides the mapping.
	 */
	@SNMP(oid="31", desc="cgfeb100TPLpAdvPause")
	private Integer TPLpAdvPause;

	@SNMP(oid="32", desc="cgfeb100TPLpAdv10HDX")
	private Integer TPLpAdv10HDX;

	@SNMP(oid="33", desc="cgfeb100TPLpAdv10FDX")
	private Integer TPLpAdv10FDX;

	@SNMP(oid="34", desc="cgfeb100TPLpAdv100HDX")
	private Integer TPLpAdv100HDX;

	@SNMP(oid="35", desc="cgfeb100TPLpAdv100FDX")
	private Integer TPLpAdv100FDX;

	@SNMP(oid="36", desc="cgfeb100TPLpAdv1000HDX")
	private Integer TPLpAdv1000HDX;

	@SNMP(oid="37", desc="cgfeb100TPLpAdv1000FDX")
	private Integer TPLpAdv1000FDX;

	@SNMP(oid="38", desc="cgfeb100TPAdvPause")
	private Integer TPAdvPause;

	@SNMP(oid="39", desc="cgfeb100TPQosPause")
	private Integer TPQosPause;

	@SNMP(oid="40", desc="cgfeb100TPSacCfg")
	private Integer TPSacCfg;

	@SNMP(oid="41", desc="cgfeb100TPSacStat")
	private Integer TPSacStat;

	/**
	 * ConnB at column 42 opens the fiber group. That group has no speed or cross columns, and its
	 * advertisement fields cover only the 1000 names, at 47 and 48.
	 */
	@SNMP(oid="42", desc="cgfeb100ConnB")
	private Integer ConnB;

	@SNMP(oid="43", desc="cgfeb100FiberLink")
	private Integer FiberLink;

	@SNMP(oid="44", desc="cgfeb100FiberFullDuplexCfg")
	private Integer FiberFullDuplexCfg;

	@SNMP(oid="45", desc="cgfeb100FiberFullDuplexStat")
	private Integer FiberFullDuplexStat;

	@SNMP(oid="46", desc="cgfeb100FiberAutoNegot")
	private Integer FiberAutoNegot;

	@SNMP(oid="47", desc="cgfeb100FiberAdv1000HDX")
	private Integer FiberAdv1000HDX;

	@SNMP(oid="48", desc="cgfeb100FiberAdv1000FDX")
	private Integer FiberAdv1000FDX;

	@SNMP(oid="49", desc="cgfeb100FiberLpAdv1000HDX")
	private Integer FiberLpAdv1000HDX;

	@SNMP(oid="50", desc="cgfeb100FiberLpAdv1000FDX")
	private Integer FiberLpAdv1000FDX;

	@SNMP(oid="51", desc="cgfeb100FiberLpAdvPause")
	private Integer FiberLpAdvPause;

	@SNMP(oid="52", desc="cgfeb100FiberAdvPause")
	private Integer FiberAdvPause;

	@SNMP(oid="53", desc="cgfeb100FiberQosPause")
	private Integer FiberQosPause;

	@SNMP(oid="54", desc="cgfeb100FiberSacCfg")
	private Integer FiberSacCfg;

	@SNMP(oid="55", desc="cgfeb100FiberSacStat")
	private Integer FiberSacStat;

	/* getters and setters */
	@Override
	public MCgfeb100 getParent() { return parent; }
	/**
	 * Overrides the MObject parent accessor with return type MCgfeb100, so no cast is needed. The
	 * setter accepts null and does not touch the MCgfeb100 side of the link.
	 */
	public void setParent(MCgfeb100 parent) { this.parent = parent; }
	public Integer getConnA() { return ConnA; }
	/**
	 * Fields begin with an upper-case letter, while setter parameters begin with a lower-case one,
	 * so ConnA=connA needs no this. prefix. If a parameter were renamed to the exact field name,
	 * the assignment would write the parameter to itself and leave the field unchanged.
	 */
	public void setConnA(Integer connA) { ConnA=connA; }
	public Integer getTPLink() { return TPLink; }
	/**
	 * Some parameters also drop the group prefix, as link does here for TPLink. The assignment
	 * still targets the prefixed field, and the value is stored as is, null included.
	 */
	public void setTPLink(Integer link) { TPLink=link; }
	public Integer getTPSpeedCfg() { return TPSpeedCfg; }
	public void setTPSpeedCfg(Integer speedCfg) { TPSpeedCfg=speedCfg; }
	public Integer getTPSpeedStat() { return TPSpeedStat; }
	public void setTPSpeedStat(Integer speedStat) { TPSpeedStat=speedStat; }
	public Integer getTPFullDuplexCfg() { return TPFullDuplexCfg; }
	public void setTPFullDuplexCfg(Integer fullDuplexCfg) { TPFullDuplexCfg=fullDuplexCfg; }
	public Integer getTPFullDuplexStat() { return TPFullDuplexStat; }
	public void setTPFullDuplexStat(Integer fullDuplexStat) { TPFullDuplexStat=fullDuplexStat; }
	public Integer getTPCrossCfg() { return TPCrossCfg; }
	public void setTPCrossCfg(Integer crossCfg) { TPCrossCfg=crossCfg; }
	public Integer getTPCrossStat() { return TPCrossStat; }
	public void setTPCrossStat(Integer crossStat) { TPCrossStat=crossStat; }
	public Integer getTPAutoNegot() { return TPAutoNegot; }
	public void setTPAutoNegot(Integer autoNegot) { TPAutoNegot=autoNegot; }
	public Integer getTPAdv10HDX() { return TPAdv10HDX; }
	public void setTPAdv10HDX(Integer adv10HDX) { TPAdv10HDX=adv10HDX; }
	public Integer getTPAdv10FDX() { return TPAdv10FDX; }
	public void setTPAdv10FDX(Integer adv10FDX) { TPAdv10FDX=adv10FDX; }
	public Integer getTPAdv100HDX() { return TPAdv100HDX; }
	public void setTPAdv100HDX(Integer adv100HDX) { TPAdv100HDX=adv100HDX; }
	public Integer getTPAdv100FDX() { return TPAdv100FDX; }
	public void setTPAdv100FDX(Integer adv100FDX) { TPAdv100FDX=adv100FDX; }
	public Integer getTPAdv1000HDX() { return TPAdv1000HDX; }
	public void setTPAdv1000HDX(Integer adv1000HDX) { TPAdv1000HDX=adv1000HDX; }
	public Integer getTPAdv1000FDX() { return TPAdv1000FDX; }
	public void setTPAdv1000FDX(Integer adv1000FDX) { TPAdv1000FDX=adv1000FDX; }
	public Integer getTPLpAdvPause() { return TPLpAdvPause; }
	public void setTPLpAdvPause(Integer lpAdvPause) { TPLpAdvPause=lpAdvPause; }
	public Integer getTPLpAdv10HDX() { return TPLpAdv10HDX; }
	public void setTPLpAdv10HDX(Integer lpAdv10HDX) { TPLpAdv10HDX=lpAdv10HDX; }
	public Integer getTPLpAdv10FDX() { return TPLpAdv10FDX; }
	public void setTPLpAdv10FDX(Integer lpAdv10FDX) { TPLpAdv10FDX=lpAdv10FDX; }
	public Integer getTPLpAdv100HDX() { return TPLpAdv100HDX; }
	public void setTPLpAdv100HDX(Integer lpAdv100HDX) { TPLpAdv100HDX=lpAdv100HDX; }
	public Integer getTPLpAdv100FDX() { return TPLpAdv100FDX; }
	public void setTPLpAdv100FDX(Integer lpAdv100FDX) { TPLpAdv100FDX=lpAdv100FDX; }
	public Integer getTPLpAdv1000HDX() { return TPLpAdv1000HDX; }
	public void setTPLpAdv1000HDX(Integer lpAdv1000HDX) { TPLpAdv1000HDX=lpAdv1000HDX; }
	public Integer getTPLpAdv1000FDX() { return TPLpAdv1000FDX; }
	public void setTPLpAdv1000FDX(Integer lpAdv1000FDX) { TPLpAdv1000FDX=lpAdv1000FDX; }
	public Integer getTPAdvPause() { return TPAdvPause; }
	public void setTPAdvPause(Integer advPause) { TPAdvPause=advPause; }
	public Integer getTPQosPause() { return TPQosPause; }
	public void setTPQosPause(Integer qosPause) { TPQosPause=qosPause; }
	public Integer getTPSacCfg() { return TPSacCfg; }
	public void setTPSacCfg(Integer sacCfg) { TPSacCfg=sacCfg; }
	public Integer getTPSacStat() { return TPSacStat; }
	public void setTPSacStat(Integer sacStat) { TPSacStat=sacStat; }
	public Integer getConnB() { return ConnB; }
	public void setConnB(Integer connB) { ConnB=connB; }
	public Integer getFiberLink() { return FiberLink; }
	public void setFiberLink(Integer fiberLink) { FiberLink=fiberLink; }
	public Integer getFiberFullDuplexCfg() { return FiberFullDuplexCfg; }
	public void setFiberFullDuplexCfg(Integer fiberFullDuplexCfg) { FiberFullDuplexCfg=fiberFullDuplexCfg; }
	public Integer getFiberFullDuplexStat() { return FiberFullDuplexStat; }
	public void setFiberFullDuplexStat(Integer fiberFullDuplexStat) { FiberFullDuplexStat=fiberFullDuplexStat; }
	public Integer getFiberAutoNegot() { return FiberAutoNegot; }
	public void setFiberAutoNegot(Integer fiberAutoNegot) { FiberAutoNegot=fiberAutoNegot; }
	public Integer getFiberAdv1000HDX() { return FiberAdv1000HDX; }
	public void setFiberAdv1000HDX(Integer fiberAdv1000HDX) { FiberAdv1000HDX=fiberAdv1000HDX; }
	public Integer getFiberAdv1000FDX() { return FiberAdv1000FDX; }
	public void setFiberAdv1000FDX(Integer fiberAdv1000FDX) { FiberAdv1000FDX=fiberAdv1000FDX; }
	public Integer getFiberLpAdv1000HDX() { return FiberLpAdv1000HDX; }
	public void setFiberLpAdv1000HDX(Integer fiberLpAdv1000HDX) { FiberLpAdv1000HDX=fiberLpAdv1000HDX; }
	public Integer getFiberLpAdv1000FDX() { return FiberLpAdv1000FDX; }
	public void setFiberLpAdv1000FDX(Integer fiberLpAdv1000FDX) { FiberLpAdv1000FDX=fiberLpAdv1000FDX; }
	public Integer getFiberLpAdvPause() { return FiberLpAdvPause; }
	public void setFiberLpAdvPause(Integer fiberLpAdvPause) { FiberLpAdvPause=fiberLpAdvPause; }
	public Integer getFiberAdvPause() { return FiberAdvPause; }
	public void setFiberAdvPause(Integer fiberAdvPause) { FiberAdvPause=fiberAdvPause; }
	public Integer getFiberQosPause() { return FiberQosPause; }
	public void setFiberQosPause(Integer fiberQosPause) { FiberQosPause=fiberQosPause; }
	public Integer getFiberSacCfg() { return FiberSacCfg; }
	public void setFiberSacCfg(Integer fiberSacCfg) { FiberSacCfg=fiberSacCfg; }
	public Integer getFiberSacStat() { return FiberSacStat; }
	public void setFiberSacStat(Integer fiberSacStat) { FiberSacStat=fiberSacStat; }

	@OneToOne
	@JoinColumn
	private MCgfeb100 parent;
	/** default constructor */
	public PCgfeb100Ports() {
		// JPA needs this no-argument constructor to build the entity when it reads a row; parent
		// stays null until setParent runs or the link is loaded.
		super();
	} /* end default constructor */
	/** constructor with parent */
	public PCgfeb100Ports(MCgfeb100 m) {
		// Only this object's parent is set: nothing is written to m, and a null m leaves the row
		// unlinked.
		super();
			parent = m;
	} /* end constructor with parent */

} /* end PCgfeb100Ports Class */
