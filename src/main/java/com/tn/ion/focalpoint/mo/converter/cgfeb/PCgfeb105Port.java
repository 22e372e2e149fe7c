/*
 * Maps one row of an SNMP port table onto a JPA entity that belongs to an MCgfeb105 and links
 * one-to-one to four child entities: counter, detail, DMI and VCT. Each SNMP-annotated Integer
 * field holds one column value from that row. Because of mappedBy, the JPA link to each child is
 * written from the child's own parent field, and every persist, merge or remove on a port cascades
 * to the children it refers to. Access is through plain getters and setters with no checks.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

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
 * The class annotation carries the full dotted table OID with oidType 1, while the field
 * annotations below carry only short numbers.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1, desc = "cgfeb105Table")
public class PCgfeb105Port extends MObject {

	private static final Log log = LogFactory.getLog(PCgfeb105Port.class);
	/**
	 * Many ports can share one MCgfeb105, and the JoinColumn puts that foreign key in this
	 * entity's table, so this side decides what is stored.
	 */
	@ManyToOne
	@JoinColumn
	private MCgfeb105 parent;
	/**
	 * mappedBy makes the counter's own parent field the owning side, so the link is saved only
	 * when that field is set, and setting just this field changes nothing in the database;
	 * CascadeType.ALL carries persist, merge, remove, refresh and detach from the port to the
	 * counter.
	 */
	@OneToOne(mappedBy = "parent", cascade = { javax.persistence.CascadeType.ALL})
	@AutoDiscover
	private PCgfeb105PortCounter cgfeb105PortCounter;
	/**
	 * Detail, DMI and VCT use the same inverse mapping and cascade as the counter, each referring
	 * back through its own field named parent.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCgfeb105PortDetail cgfeb105PortDetail;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCgfeb105PortDmi cgfeb105PortDmi;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCgfeb105PortVCT cgfeb105PortVCT;

	 /**
	  * Integer wrappers rather than int, so a value never set stays null instead of 0; the oids 22
	  * to 38 run without gaps, one per field in declaration order.
	  */
	 @SNMP(oid = "22", desc ="cgfeb105LinkPTbl") private Integer LinkPTbl;
	 @SNMP(oid = "23", desc ="cgfeb105ModePTbl") private Integer ModePTbl;
	 @SNMP(oid = "24", desc ="cgfeb105ConnectorPTbl") private Integer ConnectorPTbl;
	 @SNMP(oid = "25", desc ="cgfeb105AdminDownPTbl") private Integer AdminDownPTbl;
	 @SNMP(oid = "26", desc ="cgfeb105PortModePTbl") private Integer PortModePTbl;
	 @SNMP(oid = "27", desc ="cgfeb105AnegPTbl") private Integer AnegPTbl;
	 @SNMP(oid = "28", desc ="cgfeb105Adv1000FDXPTbl") private Integer Adv1000FDXPTbl;
	 @SNMP(oid = "29", desc ="cgfeb105Adv1000HDXPTbl") private Integer Adv1000HDXPTbl;
	 @SNMP(oid = "30", desc ="cgfeb105Adv100FDXPTbl") private Integer Adv100FDXPTbl;
	 @SNMP(oid = "31", desc ="cgfeb105Adv100HDXPTbl") private Integer Adv100HDXPTbl;
	 @SNMP(oid = "32", desc ="cgfeb105Adv10FDXPTbl") private Integer Adv10FDXPTbl;
	 @SNMP(oid = "33", desc ="cgfeb105Adv10HDXPTbl") private Integer Adv10HDXPTbl;
	 @SNMP(oid = "34", desc ="cgfeb105PausePTbl") private Integer PausePTbl;
	 @SNMP(oid = "35", desc ="cgfeb105CrossPTbl") private Integer CrossPTbl;
	 @SNMP(oid = "36", desc ="cgfeb105SpeedPTbl") private Integer SpeedPTbl;
	 @SNMP(oid = "37", desc ="cgfeb105DuplexPTbl") private Integer DuplexPTbl;
	 @SNMP(oid = "38", desc ="cgfeb105FarEndFaultPTbl") private Integer FarEndFaultPTbl;


	/**
	 * Binds the port to its MCgfeb105 at creation, while the child links stay null until they are
	 * set.
	 */
	public PCgfeb105Port(MCgfeb105 parent) {
		this.parent = parent;
	}
	/**
	 * JPA needs this no-argument constructor to build the entity when loading a row, and parent
	 * stays null until setParent is called.
	 */
	public PCgfeb105Port() {
	}
	
	/**
	 * Overrides MObject's getParent with the narrower MCgfeb105 return type, so callers get the
	 * owning MCgfeb105 without a cast.
	 */
	@Override
	public MCgfeb105 getParent() {
		return parent;
	}
	public void setParent(MCgfeb105 parent) {
		this.parent = parent;
	}
	
	public PCgfeb105PortCounter getCgfeb105PortCounter() {
		return cgfeb105PortCounter;
	}
	public void setCgfeb105PortCounter(PCgfeb105PortCounter cgfeb105PortCounter) {
		this.cgfeb105PortCounter = cgfeb105PortCounter;
	}
	
	public PCgfeb105PortDetail getCgfeb105PortDetail() {
		return cgfeb105PortDetail;
	}
	public void setCgfeb105PortDetail(PCgfeb105PortDetail cgfeb105PortDetail) {
		this.cgfeb105PortDetail = cgfeb105PortDetail;
	}
	/**
	 * The accessors from here to the DMI pair copy values in and out with no range check, so any
	 * Integer, null included, is stored as given.
	 */
	public Integer getLinkPTbl() {
		return LinkPTbl;
	}
	public void setLinkPTbl(Integer linkPTbl) {
		LinkPTbl = linkPTbl;
	}
	public Integer getModePTbl() {
		return ModePTbl;
	}
	public void setModePTbl(Integer modePTbl) {
		ModePTbl = modePTbl;
	}
	public Integer getConnectorPTbl() {
		return ConnectorPTbl;
	}
	public void setConnectorPTbl(Integer connectorPTbl) {
		ConnectorPTbl = connectorPTbl;
	}
	public Integer getAdminDownPTbl() {
		return AdminDownPTbl;
	}
	public void setAdminDownPTbl(Integer adminDownPTbl) {
		AdminDownPTbl = adminDownPTbl;
	}
	public Integer getPortModePTbl() {
		return PortModePTbl;
	}
	public void setPortModePTbl(Integer portModePTbl) {
		PortModePTbl = portModePTbl;
	}
	public Integer getAnegPTbl() {
		return AnegPTbl;
	}
	public void setAnegPTbl(Integer anegPTbl) {
		AnegPTbl = anegPTbl;
	}
	public Integer getAdv1000FDXPTbl() {
		return Adv1000FDXPTbl;
	}
	public void setAdv1000FDXPTbl(Integer adv1000FDXPTbl) {
		Adv1000FDXPTbl = adv1000FDXPTbl;
	}
	public Integer getAdv1000HDXPTbl() {
		return Adv1000HDXPTbl;
	}
	public void setAdv1000HDXPTbl(Integer adv1000HDXPTbl) {
		Adv1000HDXPTbl = adv1000HDXPTbl;
	}
	public Integer getAdv100FDXPTbl() {
		return Adv100FDXPTbl;
	}
	public void setAdv100FDXPTbl(Integer adv100FDXPTbl) {
		Adv100FDXPTbl = adv100FDXPTbl;
	}
	public Integer getAdv100HDXPTbl() {
		return Adv100HDXPTbl;
	}
	public void setAdv100HDXPTbl(Integer adv100HDXPTbl) {
		Adv100HDXPTbl = adv100HDXPTbl;
	}
	public Integer getAdv10FDXPTbl() {
		return Adv10FDXPTbl;
	}
	public void setAdv10FDXPTbl(Integer adv10FDXPTbl) {
		Adv10FDXPTbl = adv10FDXPTbl;
	}
	public Integer getAdv10HDXPTbl() {
		return Adv10HDXPTbl;
	}
	public void setAdv10HDXPTbl(Integer adv10HDXPTbl) {
		Adv10HDXPTbl = adv10HDXPTbl;
	}
	public Integer getPausePTbl() {
		return PausePTbl;
	}
	public void setPausePTbl(Integer pausePTbl) {
		PausePTbl = pausePTbl;
	}
	public Integer getCrossPTbl() {
		return CrossPTbl;
	}
	public void setCrossPTbl(Integer crossPTbl) {
		CrossPTbl = crossPTbl;
	}
	public Integer getSpeedPTbl() {
		return SpeedPTbl;
	}
	public void setSpeedPTbl(Integer speedPTbl) {
		SpeedPTbl = speedPTbl;
	}
	public Integer getDuplexPTbl() {
		return DuplexPTbl;
	}
	public void setDuplexPTbl(Integer duplexPTbl) {
		DuplexPTbl = duplexPTbl;
	}
	public Integer getFarEndFaultPTbl() {
		return FarEndFaultPTbl;
	}
	public void setFarEndFaultPTbl(Integer farEndFaultPTbl) {
		FarEndFaultPTbl = farEndFaultPTbl;
	}
	/**
	 * The DMI and VCT accessors sit after the table values but behave like the counter and detail
	 * ones above, setting only this inverse side of the link.
	 */
	public PCgfeb105PortDmi getCgfeb105PortDmi() {
		return cgfeb105PortDmi;
	}
	public void setCgfeb105PortDmi(PCgfeb105PortDmi cgfeb105PortDmi) {
		this.cgfeb105PortDmi = cgfeb105PortDmi;
	}
	public PCgfeb105PortVCT getCgfeb105PortVCT() {
		return cgfeb105PortVCT;
	}
	public void setCgfeb105PortVCT(PCgfeb105PortVCT cgfeb105PortVCT) {
		this.cgfeb105PortVCT = cgfeb105PortVCT;
	}
}
