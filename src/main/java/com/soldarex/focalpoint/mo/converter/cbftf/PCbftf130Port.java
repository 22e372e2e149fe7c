/*
 * Maps one row of an SNMP table to a persisted port record under an MCbftf130 parent, holding
 * per-port settings and status as nullable Integers. Each field's @SNMP oid gives its column
 * within the table oid declared on the class. Columns 37 through 53 of the same row are held by a
 * separate PCbftf130PortCounter entity that declares the same table oid. The port and its counter
 * are linked one-to-one: the counter owns the join column, and this side cascades every
 * persistence operation to it.
 */
package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid is the same as the one on PCbftf130PortCounter, and each class claims its
 * own column numbers under it. A new column therefore has to go into exactly one of the two
 * classes.
 */
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.32.1", oidType = 1, desc = "cbftf130Table")
@Entity
@Table
public class PCbftf130Port extends MObject {

	private static final Log log = LogFactory.getLog(PCbftf130Port.class);

	/**
	 * Many ports point to one MCbftf130. This side holds the join column, so the foreign key is
	 * written from this field.
	 */
	@ManyToOne
	@JoinColumn
	private MCbftf130 parent;

	/**
	 * This is the inverse side of the one-to-one link; mappedBy names PCbftf130PortCounter.parent,
	 * which owns the join column. Assigning only this field does not record the link, so the
	 * counter's parent must be set too. Cascade ALL carries persist, merge, remove and refresh
	 * from the port to its counter.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCbftf130PortCounter cbftf130PortCounter;

	/**
	 * Column numbers run from 18 to 36 here and then jump to 54 for LinkTbl, because 37 to 53 are
	 * on the counter entity. Every value is a boxed Integer, so any of them may be null, and
	 * unboxing a null one throws NullPointerException.
	 */
	@SNMP(oid = "18", desc = "cbftf130MirrorSelTbl")
	private Integer MirrorSelTbl;

	@SNMP(oid = "19", desc = "cbftf130MirrorInTbl")
	private Integer MirrorInTbl;

	@SNMP(oid = "20", desc = "cbftf130MirrorOutTbl")
	private Integer MirrorOutTbl;

	@SNMP(oid = "21", desc = "cbftf130AnegTbl")
	private Integer AnegTbl;

	@SNMP(oid = "22", desc = "cbftf130Adv10HDXTbl")
	private Integer Adv10HDXTbl;

	@SNMP(oid = "23", desc = "cbftf130Adv10FDXTbl")
	private Integer Adv10FDXTbl;

	@SNMP(oid = "24", desc = "cbftf130Adv100HDXTbl")
	private Integer Adv100HDXTbl;

	@SNMP(oid = "25", desc = "cbftf130Adv100FDXTbl")
	private Integer Adv100FDXTbl;

	@SNMP(oid = "26", desc = "cbftf130SpeedTbl")
	private Integer SpeedTbl;

	@SNMP(oid = "27", desc = "cbftf130DuplexTbl")
	private Integer DuplexTbl;

	@SNMP(oid = "28", desc = "cbftf130PauseTbl")
	private Integer PauseTbl;

	@SNMP(oid = "29", desc = "cbftf130FarEndFaultTbl")
	private Integer FarEndFaultTbl;

	@SNMP(oid = "30", desc = "cbftf130CrossTbl")
	private Integer CrossTbl;

	@SNMP(oid = "31", desc = "cbftf130VlanDefaultPriTbl")
	private Integer VlanDefaultPriTbl;

	@SNMP(oid = "32", desc = "cbftf130VlanDefaultVidTbl")
	private Integer VlanDefaultVidTbl;

	@SNMP(oid = "33", desc = "cbftf130VlanTagTbl")
	private Integer VlanTagTbl;

	@SNMP(oid = "34", desc = "cbftf130VlanUntagTbl")
	private Integer VlanUntagTbl;

	@SNMP(oid = "35", desc = "cbftf130ModeTbl")
	private Integer ModeTbl;

	@SNMP(oid = "36", desc = "cbftf130ConnectorTbl")
	private Integer ConnectorTbl;

	@SNMP(oid = "54", desc = "cbftf130LinkTbl")
	private Integer LinkTbl;

	/**
	 * Sets only this side of the parent link; nothing here touches the parent object itself.
	 */
	public PCbftf130Port(MCbftf130 parent) {
		super();
		this.parent = parent;
	}

	/**
	 * JPA needs this no-argument constructor to create the entity when loading it. The parent then
	 * comes from the join column.
	 */
	public PCbftf130Port() {
		super();
	}

	/**
	 * Narrows the inherited getParent return type to MCbftf130, so callers need no cast.
	 */
	@Override
	public MCbftf130 getParent() {
		return parent;
	}

	public void setParent(MCbftf130 parent) {
		this.parent = parent;
	}

	/**
	 * Returns the counter entity that is cascaded with this port, or null when none has been
	 * attached.
	 */
	public PCbftf130PortCounter getCbftf130PortCounter() {
		return cbftf130PortCounter;
	}

	public void setCbftf130PortCounter(PCbftf130PortCounter cbftf130PortCounter) {
		this.cbftf130PortCounter = cbftf130PortCounter;
	}

	public Integer getMirrorSelTbl() {
		return MirrorSelTbl;
	}

	public void setMirrorSelTbl(Integer mirrorSelTbl) {
		MirrorSelTbl = mirrorSelTbl;
	}

	public Integer getMirrorInTbl() {
		return MirrorInTbl;
	}

	public void setMirrorInTbl(Integer mirrorInTbl) {
		MirrorInTbl = mirrorInTbl;
	}

	public Integer getMirrorOutTbl() {
		return MirrorOutTbl;
	}

	public void setMirrorOutTbl(Integer mirrorOutTbl) {
		MirrorOutTbl = mirrorOutTbl;
	}

	public Integer getAnegTbl() {
		return AnegTbl;
	}

	public void setAnegTbl(Integer anegTbl) {
		AnegTbl = anegTbl;
	}

	public Integer getAdv10HDXTbl() {
		return Adv10HDXTbl;
	}

	public void setAdv10HDXTbl(Integer adv10HDXTbl) {
		Adv10HDXTbl = adv10HDXTbl;
	}

	public Integer getAdv10FDXTbl() {
		return Adv10FDXTbl;
	}

	public void setAdv10FDXTbl(Integer adv10FDXTbl) {
		Adv10FDXTbl = adv10FDXTbl;
	}

	public Integer getAdv100HDXTbl() {
		return Adv100HDXTbl;
	}

	public void setAdv100HDXTbl(Integer adv100HDXTbl) {
		Adv100HDXTbl = adv100HDXTbl;
	}

	public Integer getAdv100FDXTbl() {
		return Adv100FDXTbl;
	}

	public void setAdv100FDXTbl(Integer adv100FDXTbl) {
		Adv100FDXTbl = adv100FDXTbl;
	}

	public Integer getSpeedTbl() {
		return SpeedTbl;
	}

	public void setSpeedTbl(Integer speedTbl) {
		SpeedTbl = speedTbl;
	}

	public Integer getDuplexTbl() {
		return DuplexTbl;
	}

	public void setDuplexTbl(Integer duplexTbl) {
		DuplexTbl = duplexTbl;
	}

	public Integer getPauseTbl() {
		return PauseTbl;
	}

	public void setPauseTbl(Integer pauseTbl) {
		PauseTbl = pauseTbl;
	}

	public Integer getFarEndFaultTbl() {
		return FarEndFaultTbl;
	}

	public void setFarEndFaultTbl(Integer farEndFaultTbl) {
		FarEndFaultTbl = farEndFaultTbl;
	}

	public Integer getCrossTbl() {
		return CrossTbl;
	}

	public void setCrossTbl(Integer crossTbl) {
		CrossTbl = crossTbl;
	}

	public Integer getVlanDefaultPriTbl() {
		return VlanDefaultPriTbl;
	}

	public void setVlanDefaultPriTbl(Integer vlanDefaultPriTbl) {
		VlanDefaultPriTbl = vlanDefaultPriTbl;
	}

	public Integer getVlanDefaultVidTbl() {
		return VlanDefaultVidTbl;
	}

	public void setVlanDefaultVidTbl(Integer vlanDefaultVidTbl) {
		VlanDefaultVidTbl = vlanDefaultVidTbl;
	}

	public Integer getVlanTagTbl() {
		return VlanTagTbl;
	}

	public void setVlanTagTbl(Integer vlanTagTbl) {
		VlanTagTbl = vlanTagTbl;
	}

	public Integer getVlanUntagTbl() {
		return VlanUntagTbl;
	}

	public void setVlanUntagTbl(Integer vlanUntagTbl) {
		VlanUntagTbl = vlanUntagTbl;
	}

	public Integer getModeTbl() {
		return ModeTbl;
	}

	public void setModeTbl(Integer modeTbl) {
		ModeTbl = modeTbl;
	}

	public Integer getConnectorTbl() {
		return ConnectorTbl;
	}

	public void setConnectorTbl(Integer connectorTbl) {
		ConnectorTbl = connectorTbl;
	}

	public Integer getLinkTbl() {
		return LinkTbl;
	}

	public void setLinkTbl(Integer linkTbl) {
		LinkTbl = linkTbl;
	}

}
