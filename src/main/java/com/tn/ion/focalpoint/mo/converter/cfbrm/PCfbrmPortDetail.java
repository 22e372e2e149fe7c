/*
 * Holds one row of a table read over SNMP as a JPA entity. Each Integer field tagged with @SNMP
 * carries the oid of one column, and the class-level @SNMP carries the full table oid with oidType
 * 1. The row is tied one-to-one to a PCfbrmPort parent, which getParent returns. Most members are
 * plain accessors with no checks, so any Integer, including null, is stored as given. Two action
 * methods, vctStart and counterReset, write the trigger value 1 into the two fields marked setType
 * 2 and pass those field names to the inherited sendSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPortDetail extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmPortDetail.class);

	@OneToOne
	@JoinColumn
	private PCfbrmPort parent;
	private Integer PortPTbl;

	/**
	 * Field oids are short column numbers, unlike the full oid on the class. They rise but are not
	 * contiguous, so a new field's oid cannot be inferred from its neighbours.
	 */
	@SNMP(oid = "34", desc = "cfbrm105MgmtRxPTbl")
	private Integer MgmtRxPTbl;

	@SNMP(oid = "35", desc = "cfbrm105AdminDownPTbl")
	private Integer AdminDownPTbl;

	@SNMP(oid = "36", desc = "cfbrm105IgnoreLoopbackPTbl")
	private Integer IgnoreLoopbackPTbl;

	@SNMP(oid = "37", desc = "cfbrm105RmtLoopbackPTbl")
	private Integer RmtLoopbackPTbl;

	/**
	 * setType = 2 appears on only two fields in this class: this one, which counterReset pushes,
	 * and VctStartPTbl, which vctStart pushes.
	 */
	@SNMP(oid = "38", desc = "cfbrm105CounterResetPTbl", setType = 2)
	private Integer CounterResetPTbl;

	@SNMP(oid = "39", desc = "cfbrm105OamPTbl")
	private Integer OamPTbl;

	@SNMP(oid = "40", desc = "cfbrm105PausePTbl")
	private Integer PausePTbl;

	@SNMP(oid = "41", desc = "cfbrm105Adv1000FDXPTbl")
	private Integer Adv1000FDXPTbl;

	@SNMP(oid = "43", desc = "cfbrm105Adv100FDXPTbl")
	private Integer Adv100FDXPTbl;

	@SNMP(oid = "44", desc = "cfbrm105Adv100HDXPTbl")
	private Integer Adv100HDXPTbl;

	@SNMP(oid = "45", desc = "cfbrm105Adv10FDXPTbl")
	private Integer Adv10FDXPTbl;

	@SNMP(oid = "46", desc = "cfbrm105Adv10HDXPTbl")
	private Integer Adv10HDXPTbl;

	@SNMP(oid = "47", desc = "cfbrm105FarEndFaultPTbl")
	private Integer FarEndFaultPTbl;

	@SNMP(oid = "48", desc = "cfbrm105CrossPTbl")
	private Integer CrossPTbl;

	@SNMP(oid = "49", desc = "cfbrm105SpeedPTbl")
	private Integer SpeedPTbl;

	@SNMP(oid = "50", desc = "cfbrm105DuplexPTbl")
	private Integer DuplexPTbl;

	@SNMP(oid = "51", desc = "cfbrm105AnegPTbl")
	private Integer AnegPTbl;

	@SNMP(oid = "52", desc = "cfbrm105Pri3InRatePTbl")
	private Integer Pri3InRatePTbl;

	@SNMP(oid = "53", desc = "cfbrm105Pri2InRatePTbl")
	private Integer Pri2InRatePTbl;

	@SNMP(oid = "54", desc = "cfbrm105Pri1InRatePTbl")
	private Integer Pri1InRatePTbl;

	@SNMP(oid = "55", desc = "cfbrm105Pri0InRatePTbl")
	private Integer Pri0InRatePTbl;

	@SNMP(oid = "56", desc = "cfbrm105RateModePTbl")
	private Integer RateModePTbl;

	@SNMP(oid = "57", desc = "cfbrm105EgressRatePTbl")
	private Integer EgressRatePTbl;

	@SNMP(oid = "75", desc = "cfbrm105ModePTbl")
	private Integer ModePTbl;

	@SNMP(oid = "76", desc = "cfbrm105LinkPTbl")
	private Integer LinkPTbl;

	@SNMP(oid = "93", desc = "cfbrm105ConnectorPTbl")
	private Integer ConnectorPTbl;

	@SNMP(oid = "102", desc = "cfbrm105AutoUpgradeForcePTbl")
	private Integer AutoUpgradeForcePTbl;

	/**
	 * vctStart writes 1 here before its SNMP set. Nothing in this class pushes the Vct fields that
	 * follow (oids 105 to 113); their values change only through their setters.
	 */
	@SNMP(oid = "104", desc = "cfbrm105VctStartPTbl", setType = 2)
	private Integer VctStartPTbl;

	@SNMP(oid = "105", desc = "cfbrm105VctTxStatusPtbl")
	private Integer VctTxStatusPtbl;

	@SNMP(oid = "106", desc = "cfbrm105VctTxLengthPtbl")
	private Integer VctTxLengthPtbl;

	@SNMP(oid = "107", desc = "cfbrm105VctRxStatusPtbl")
	private Integer VctRxStatusPtbl;

	@SNMP(oid = "108", desc = "cfbrm105VctRxLengthPtbl")
	private Integer VctRxLengthPtbl;

	@SNMP(oid = "110", desc = "cfbrm105VctMdi2StatusPtbl")
	private Integer VctMdi2StatusPtbl;

	@SNMP(oid = "111", desc = "cfbrm105VctMdi2LengthPtbl")
	private Integer VctMdi2LengthPtbl;

	@SNMP(oid = "112", desc = "cfbrm105VctMdi3StatusPtbl")
	private Integer VctMdi3StatusPtbl;

	@SNMP(oid = "113", desc = "cfbrm105VctMdi3LengthPtbl")
	private Integer VctMdi3LengthPtbl;

	private Integer VlanStatusPtbl;
	
	private Integer PortModePtbl;

	/* constructure method */
	public PCfbrmPortDetail(PCfbrmPort parent) {
		super();
		// Only this side of the link is set here. Nothing in this constructor records this detail
		// on the parent.
		this.parent = parent;
	}

	/**
	 * JPA needs a no-argument constructor to build the entity when loading it. The parent stays
	 * null until setParent is called or the persistence layer fills it.
	 */
	public PCfbrmPortDetail() {
		super();
	}

	/* getter and setter method */
	@Override
	public PCfbrmPort getParent() {
		// This overrides the MObject accessor, so code that works through MObject reaches this
		// entity's PCfbrmPort link.
		return parent;
	}

	public void setParent(PCfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getPortPTbl() {
		return PortPTbl;
	}

	public Integer getMgmtRxPTbl() {
		return MgmtRxPTbl;
	}

	public void setMgmtRxPTbl(Integer MgmtRxPTbl) {
		this.MgmtRxPTbl = MgmtRxPTbl;
	}

	public Integer getAdminDownPTbl() {
		return AdminDownPTbl;
	}

	public void setAdminDownPTbl(Integer AdminDownPTbl) {
		this.AdminDownPTbl = AdminDownPTbl;
	}

	public Integer getIgnoreLoopbackPTbl() {
		return IgnoreLoopbackPTbl;
	}

	public void setIgnoreLoopbackPTbl(Integer IgnoreLoopbackPTbl) {
		this.IgnoreLoopbackPTbl = IgnoreLoopbackPTbl;
	}

	public Integer getRmtLoopbackPTbl() {
		return RmtLoopbackPTbl;
	}

	public void setRmtLoopbackPTbl(Integer RmtLoopbackPTbl) {
		this.RmtLoopbackPTbl = RmtLoopbackPTbl;
	}

	public Integer getCounterResetPTbl() {
		return CounterResetPTbl;
	}

	/**
	 * This setter only stores the value locally and sends nothing to the device. counterReset both
	 * stores 1 and sends it.
	 */
	public void setCounterResetPTbl(Integer CounterResetPTbl) {
		this.CounterResetPTbl = CounterResetPTbl;
	}

	public Integer getOamPTbl() {
		return OamPTbl;
	}

	public void setOamPTbl(Integer OamPTbl) {
		this.OamPTbl = OamPTbl;
	}

	public Integer getPausePTbl() {
		return PausePTbl;
	}

	public void setPausePTbl(Integer PausePTbl) {
		this.PausePTbl = PausePTbl;
	}

	public Integer getAdv1000FDXPTbl() {
		return Adv1000FDXPTbl;
	}

	public void setAdv1000FDXPTbl(Integer Adv1000FDXPTbl) {
		this.Adv1000FDXPTbl = Adv1000FDXPTbl;
	}

	public Integer getAdv100FDXPTbl() {
		return Adv100FDXPTbl;
	}

	public void setAdv100FDXPTbl(Integer Adv100FDXPTbl) {
		this.Adv100FDXPTbl = Adv100FDXPTbl;
	}

	public Integer getAdv100HDXPTbl() {
		return Adv100HDXPTbl;
	}

	public void setAdv100HDXPTbl(Integer Adv100HDXPTbl) {
		this.Adv100HDXPTbl = Adv100HDXPTbl;
	}

	public Integer getAdv10FDXPTbl() {
		return Adv10FDXPTbl;
	}

	public void setAdv10FDXPTbl(Integer Adv10FDXPTbl) {
		this.Adv10FDXPTbl = Adv10FDXPTbl;
	}

	public Integer getAdv10HDXPTbl() {
		return Adv10HDXPTbl;
	}

	public void setAdv10HDXPTbl(Integer Adv10HDXPTbl) {
		this.Adv10HDXPTbl = Adv10HDXPTbl;
	}

	public Integer getFarEndFaultPTbl() {
		return FarEndFaultPTbl;
	}

	public void setFarEndFaultPTbl(Integer FarEndFaultPTbl) {
		this.FarEndFaultPTbl = FarEndFaultPTbl;
	}

	public Integer getCrossPTbl() {
		return CrossPTbl;
	}

	public void setCrossPTbl(Integer CrossPTbl) {
		this.CrossPTbl = CrossPTbl;
	}

	public Integer getSpeedPTbl() {
		return SpeedPTbl;
	}

	public void setSpeedPTbl(Integer SpeedPTbl) {
		this.SpeedPTbl = SpeedPTbl;
	}

	public Integer getDuplexPTbl() {
		return DuplexPTbl;
	}

	public void setDuplexPTbl(Integer DuplexPTbl) {
		this.DuplexPTbl = DuplexPTbl;
	}

	public Integer getAnegPTbl() {
		return AnegPTbl;
	}

	public void setAnegPTbl(Integer AnegPTbl) {
		this.AnegPTbl = AnegPTbl;
	}

	public Integer getPri3InRatePTbl() {
		return Pri3InRatePTbl;
	}

	public void setPri3InRatePTbl(Integer Pri3InRatePTbl) {
		this.Pri3InRatePTbl = Pri3InRatePTbl;
	}

	public Integer getPri2InRatePTbl() {
		return Pri2InRatePTbl;
	}

	public void setPri2InRatePTbl(Integer Pri2InRatePTbl) {
		this.Pri2InRatePTbl = Pri2InRatePTbl;
	}

	public Integer getPri1InRatePTbl() {
		return Pri1InRatePTbl;
	}

	public void setPri1InRatePTbl(Integer Pri1InRatePTbl) {
		this.Pri1InRatePTbl = Pri1InRatePTbl;
	}

	public Integer getPri0InRatePTbl() {
		return Pri0InRatePTbl;
	}

	public void setPri0InRatePTbl(Integer Pri0InRatePTbl) {
		this.Pri0InRatePTbl = Pri0InRatePTbl;
	}

	public Integer getRateModePTbl() {
		return RateModePTbl;
	}

	public void setRateModePTbl(Integer RateModePTbl) {
		this.RateModePTbl = RateModePTbl;
	}

	public Integer getEgressRatePTbl() {
		return EgressRatePTbl;
	}

	public void setEgressRatePTbl(Integer EgressRatePTbl) {
		this.EgressRatePTbl = EgressRatePTbl;
	}

	public Integer getModePTbl() {
		return ModePTbl;
	}

	public void setModePTbl(Integer ModePTbl) {
		this.ModePTbl = ModePTbl;
	}

	public Integer getLinkPTbl() {
		return LinkPTbl;
	}

	public void setLinkPTbl(Integer LinkPTbl) {
		this.LinkPTbl = LinkPTbl;
	}

	public Integer getConnectorPTbl() {
		return ConnectorPTbl;
	}

	public void setConnectorPTbl(Integer ConnectorPTbl) {
		this.ConnectorPTbl = ConnectorPTbl;
	}

	public Integer getAutoUpgradeForcePTbl() {
		return AutoUpgradeForcePTbl;
	}

	public void setAutoUpgradeForcePTbl(Integer AutoUpgradeForcePTbl) {
		this.AutoUpgradeForcePTbl = AutoUpgradeForcePTbl;
	}

	public Integer getVctStartPTbl() {
		return VctStartPTbl;
	}

	/**
	 * As with setCounterResetPTbl, this setter changes the field without sending anything.
	 * vctStart is the method that pushes the trigger.
	 */
	public void setVctStartPTbl(Integer VctStartPTbl) {
		this.VctStartPTbl = VctStartPTbl;
	}

	public Integer getVctTxStatusPtbl() {
		return VctTxStatusPtbl;
	}

	public void setVctTxStatusPtbl(Integer VctTxStatusPtbl) {
		this.VctTxStatusPtbl = VctTxStatusPtbl;
	}

	public Integer getVctTxLengthPtbl() {
		return VctTxLengthPtbl;
	}

	public void setVctTxLengthPtbl(Integer VctTxLengthPtbl) {
		this.VctTxLengthPtbl = VctTxLengthPtbl;
	}

	public Integer getVctRxStatusPtbl() {
		return VctRxStatusPtbl;
	}

	public void setVctRxStatusPtbl(Integer VctRxStatusPtbl) {
		this.VctRxStatusPtbl = VctRxStatusPtbl;
	}

	public Integer getVctRxLengthPtbl() {
		return VctRxLengthPtbl;
	}

	public void setVctRxLengthPtbl(Integer VctRxLengthPtbl) {
		this.VctRxLengthPtbl = VctRxLengthPtbl;
	}

	public Integer getVctMdi2StatusPtbl() {
		return VctMdi2StatusPtbl;
	}

	public void setVctMdi2StatusPtbl(Integer VctMdi2StatusPtbl) {
		this.VctMdi2StatusPtbl = VctMdi2StatusPtbl;
	}

	public Integer getVctMdi2LengthPtbl() {
		return VctMdi2LengthPtbl;
	}

	public void setVctMdi2LengthPtbl(Integer VctMdi2LengthPtbl) {
		this.VctMdi2LengthPtbl = VctMdi2LengthPtbl;
	}

	public Integer getVctMdi3StatusPtbl() {
		return VctMdi3StatusPtbl;
	}

	public void setVctMdi3StatusPtbl(Integer VctMdi3StatusPtbl) {
		this.VctMdi3StatusPtbl = VctMdi3StatusPtbl;
	}

	public Integer getVctMdi3LengthPtbl() {
		return VctMdi3LengthPtbl;
	}

	public void setVctMdi3LengthPtbl(Integer VctMdi3LengthPtbl) {
		this.VctMdi3LengthPtbl = VctMdi3LengthPtbl;
	}

	public Integer getVlanStatusPtbl() {
		return VlanStatusPtbl;
	}

	public void setVlanStatusPtbl(Integer VlanStatusPtbl) {
		this.VlanStatusPtbl = VlanStatusPtbl;
	}

	public Integer getPortModePtbl() {
		return PortModePtbl;
	}

	public void setPortModePtbl(Integer PortModePtbl) {
		this.PortModePtbl = PortModePtbl;
	}

	/* sets the trigger value and pushes it to the device by SNMP set */
	public void vctStart() {
		// The field is assigned before the call so that it already holds the trigger value 1 when
		// the set is made for it.
		this.VctStartPTbl = 1;
		// The argument is the field name, spelled exactly as declared, not the SNMP desc string.
		// Renaming the field therefore means changing this string as well.
		this.sendSnmpSetManually("VctStartPTbl");
	}

	public void counterReset() {
		// This follows the same order as vctStart: 1 is stored first, then the field named
		// CounterResetPTbl is passed to sendSnmpSetManually.
		this.CounterResetPTbl = 1;
		// As in vctStart, the string must match the declared field name exactly, including its
		// case.
		this.sendSnmpSetManually("CounterResetPTbl");
	}

}
