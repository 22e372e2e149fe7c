/*
 * Maps one row of the SNMP table that the class annotation calls cbftf130Table onto a persisted
 * entity, with each column value held in a nullable Integer field tagged by a short oid. Each row
 * links many-to-one to an MCbftf130 parent and one-to-one to a PCbftf130PortCounter, which holds
 * the rest of that table's columns. The class has only plain accessors, so reading, writing and
 * storing these values happen outside it.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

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

/**
 * The class oid and desc match those on PCbftf130PortCounter, so the two entities split one
 * table's columns: oids 18 to 36 and 54 are here, and 37 to 53 are there.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.32.1", oidType = 1, desc = "cbftf130Table")

public class PCbftf130Port extends MObject {
	private static final Log log = LogFactory.getLog(PCbftf130Port.class);

	/**
	 * This is the owning side of the many-to-one link, so the join column lives in this entity's
	 * table and many port rows can point at one MCbftf130.
	 */
	@ManyToOne
	@JoinColumn
	private MCbftf130 parent;

	/**
	 * This is the inverse side, because the foreign key sits in the counter's parent field.
	 * CascadeType.ALL carries persist, merge, remove and refresh from a port to its counter.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCbftf130PortCounter cbftf130PortCounter;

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
	/**
	 * The oid jumps from 36 to 54 because 37 to 53 are declared on PCbftf130PortCounter. A new
	 * column for this table should take a number outside both ranges.
	 */
	@SNMP(oid = "54", desc = "cbftf130LinkTbl")
	private Integer LinkTbl;

	/******************************************/
	/****** Constructors **********************/
	/******************************************/
	public PCbftf130Port(MCbftf130 parent) {
		// This sets only the parent link. Every SNMP field and cbftf130PortCounter stay null until
		// their setters are called.
		this.parent = parent;
	}

	/**
	 * JPA needs this no-argument constructor to create the entity when it loads a row. It leaves
	 * parent null.
	 */
	public PCbftf130Port() {

	}

	/************************************/
	/****** getters and  setters ********/
	/************************************/
	@Override
	public MCbftf130 getParent() {
		// This narrows the return type of the MObject method it overrides to MCbftf130.
		return parent;
	}

	public void setParent(MCbftf130 parent) {
		this.parent = parent;
	}

	public PCbftf130PortCounter getCbftf130PortCounter() {
		return cbftf130PortCounter;
	}

	public void setCbftf130PortCounter(PCbftf130PortCounter cbftf130PortCounter) {
		// This changes only the inverse side. The stored link comes from the counter's own parent
		// field, not from this one.
		this.cbftf130PortCounter = cbftf130PortCounter;
	}

	public Integer getMirrorSelTbl() {
		return MirrorSelTbl;
	}

	public void setMirrorSelTbl(Integer mirrorSelTbl) {
		// Parameters start lower-case and fields start upper-case, so no this. is needed. A
		// parameter renamed to match its field would assign itself and leave the field unchanged.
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

	public void setAdv10HDXTbl(Integer adv10hdxTbl) {
		Adv10HDXTbl = adv10hdxTbl;
	}

	public Integer getAdv10FDXTbl() {
		return Adv10FDXTbl;
	}

	public void setAdv10FDXTbl(Integer adv10fdxTbl) {
		Adv10FDXTbl = adv10fdxTbl;
	}

	public Integer getAdv100HDXTbl() {
		return Adv100HDXTbl;
	}

	public void setAdv100HDXTbl(Integer adv100hdxTbl) {
		Adv100HDXTbl = adv100hdxTbl;
	}

	public Integer getAdv100FDXTbl() {
		return Adv100FDXTbl;
	}

	public void setAdv100FDXTbl(Integer adv100fdxTbl) {
		Adv100FDXTbl = adv100fdxTbl;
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
