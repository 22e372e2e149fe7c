/*
 * Holds one row of per-port detail values that are read from and written to a device over SNMP,
 * and is stored as a JPA entity linked one-to-one to its PCfbrmPort. Each Integer field carries a
 * short OID suffix and a name, while the class annotation carries the full OID of the table entry.
 * Plain getters and setters move values in and out. Two action methods, vctStart and counterReset,
 * put 1 into a trigger field and then ask the inherited sendSnmpSetManually to push only that
 * field, naming it by a string.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPortDetail extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmPortDetail.class);
	/**
	 * This is the owning side of the one-to-one link: this entity's table holds the join column
	 * that points at the parent port, and JPA defaults choose the column name. The field stays
	 * null until a parent is given through the constructor or setParent.
	 */
	@OneToOne
	@JoinColumn
	private PCfbrmPort parent;

	/**
	 * Field OIDs are short suffixes such as 32 rather than full dotted paths, and the numbers skip
	 * values, so keep each suffix exactly as written when adding or moving fields. The fields are
	 * boxed Integer, so a value that was never filled stays null rather than 0.
	 */
	@SNMP(oid = "32", desc = "cfbrm105PortPTbl")
	private Integer PortPTbl;

	@SNMP(oid = "34", desc = "cfbrm105MgmtRxPTbl")
	private Integer MgmtRxPTbl;

	@SNMP(oid = "35", desc = "cfbrm105AdminDownPTbl")
	private Integer AdminDownPTbl;

	@SNMP(oid = "36", desc = "cfbrm105IgnoreLoopbackPTbl")
	private Integer IgnoreLoopbackPTbl;

	@SNMP(oid = "37", desc = "cfbrm105RmtLoopbackPTbl")
	private Integer RmtLoopbackPTbl;

	/**
	 * Only this field and VctStartPTbl carry setType = 2, and they are the two fields that the
	 * action methods at the end of the class set to 1 and send.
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
	 * The public setter below only changes the in-memory value and sends nothing by itself;
	 * vctStart is the path that both stores 1 and triggers the send.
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

	@SNMP(oid = "114", desc = "cfbrm105VlanStatusPtbl")
	private Integer VlanStatusPtbl;

	/**
	 * The Java field is named PortModePtbl while its desc says PModePtbl, so searching by either
	 * name alone finds only one of them.
	 */
	@SNMP(oid = "115", desc = "cfbrm105PModePtbl")
	private Integer PortModePtbl;

	/**
	 * Links the detail to its port at creation. The reference is stored as given, with no null
	 * check and no back-link set on the parent.
	 */
	public PCfbrmPortDetail(PCfbrmPort parent) {
		super();
		this.parent = parent;
	}

	/**
	 * No-argument constructor that JPA needs in order to build instances when loading rows; it
	 * leaves parent and every value field null.
	 */
	public PCfbrmPortDetail() {
		super();
	}

	/**
	 * Overrides the MObject method with the narrower return type PCfbrmPort, so callers that hold
	 * this class get the port without a cast.
	 */
	@Override
	public PCfbrmPort getParent() {
		return parent;
	}

	public void setParent(PCfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * PortPTbl has a getter but no matching setter in this class.
	 */
	public Integer getPortPTbl() {
		return PortPTbl;
	}

	public Integer getMgmtRxPTbl() {
		return MgmtRxPTbl;
	}

	public void setMgmtRxPTbl(Integer mgmtRxPTbl) {
		MgmtRxPTbl = mgmtRxPTbl;
	}

	public Integer getAdminDownPTbl() {
		return AdminDownPTbl;
	}

	public void setAdminDownPTbl(Integer adminDownPTbl) {
		AdminDownPTbl = adminDownPTbl;
	}

	public Integer getIgnoreLoopbackPTbl() {
		return IgnoreLoopbackPTbl;
	}

	public void setIgnoreLoopbackPTbl(Integer ignoreLoopbackPTbl) {
		IgnoreLoopbackPTbl = ignoreLoopbackPTbl;
	}

	public Integer getRmtLoopbackPTbl() {
		return RmtLoopbackPTbl;
	}

	public void setRmtLoopbackPTbl(Integer rmtLoopbackPTbl) {
		RmtLoopbackPTbl = rmtLoopbackPTbl;
	}

	public Integer getCounterResetPTbl() {
		return CounterResetPTbl;
	}

	/**
	 * Assigning here only changes this object's field; counterReset is the method that also sends
	 * the value to the device.
	 */
	public void setCounterResetPTbl(Integer counterResetPTbl) {
		CounterResetPTbl = counterResetPTbl;
	}

	public Integer getOamPTbl() {
		return OamPTbl;
	}

	public void setOamPTbl(Integer oamPTbl) {
		OamPTbl = oamPTbl;
	}

	public Integer getPausePTbl() {
		return PausePTbl;
	}

	public void setPausePTbl(Integer pausePTbl) {
		PausePTbl = pausePTbl;
	}

	public Integer getAdv1000FDXPTbl() {
		return Adv1000FDXPTbl;
	}

	public void setAdv1000FDXPTbl(Integer adv1000FDXPTbl) {
		Adv1000FDXPTbl = adv1000FDXPTbl;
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

	public Integer getFarEndFaultPTbl() {
		return FarEndFaultPTbl;
	}

	public void setFarEndFaultPTbl(Integer farEndFaultPTbl) {
		FarEndFaultPTbl = farEndFaultPTbl;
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

	public Integer getAnegPTbl() {
		return AnegPTbl;
	}

	public void setAnegPTbl(Integer anegPTbl) {
		AnegPTbl = anegPTbl;
	}

	public Integer getPri3InRatePTbl() {
		return Pri3InRatePTbl;
	}

	public void setPri3InRatePTbl(Integer pri3InRatePTbl) {
		Pri3InRatePTbl = pri3InRatePTbl;
	}

	public Integer getPri2InRatePTbl() {
		return Pri2InRatePTbl;
	}

	public void setPri2InRatePTbl(Integer pri2InRatePTbl) {
		Pri2InRatePTbl = pri2InRatePTbl;
	}

	public Integer getPri1InRatePTbl() {
		return Pri1InRatePTbl;
	}

	public void setPri1InRatePTbl(Integer pri1InRatePTbl) {
		Pri1InRatePTbl = pri1InRatePTbl;
	}

	public Integer getPri0InRatePTbl() {
		return Pri0InRatePTbl;
	}

	public void setPri0InRatePTbl(Integer pri0InRatePTbl) {
		Pri0InRatePTbl = pri0InRatePTbl;
	}

	public Integer getRateModePTbl() {
		return RateModePTbl;
	}

	public void setRateModePTbl(Integer rateModePTbl) {
		RateModePTbl = rateModePTbl;
	}

	public Integer getEgressRatePTbl() {
		return EgressRatePTbl;
	}

	public void setEgressRatePTbl(Integer egressRatePTbl) {
		EgressRatePTbl = egressRatePTbl;
	}

	public Integer getModePTbl() {
		return ModePTbl;
	}

	public void setModePTbl(Integer modePTbl) {
		ModePTbl = modePTbl;
	}

	public Integer getLinkPTbl() {
		return LinkPTbl;
	}

	public void setLinkPTbl(Integer linkPTbl) {
		LinkPTbl = linkPTbl;
	}

	public Integer getConnectorPTbl() {
		return ConnectorPTbl;
	}

	public void setConnectorPTbl(Integer connectorPTbl) {
		ConnectorPTbl = connectorPTbl;
	}

	public Integer getAutoUpgradeForcePTbl() {
		return AutoUpgradeForcePTbl;
	}

	public void setAutoUpgradeForcePTbl(Integer autoUpgradeForcePTbl) {
		AutoUpgradeForcePTbl = autoUpgradeForcePTbl;
	}

	public Integer getVctStartPTbl() {
		return VctStartPTbl;
	}

	public void setVctStartPTbl(Integer vctStartPTbl) {
		VctStartPTbl = vctStartPTbl;
	}

	public Integer getVctTxStatusPtbl() {
		return VctTxStatusPtbl;
	}

	public void setVctTxStatusPtbl(Integer vctTxStatusPtbl) {
		VctTxStatusPtbl = vctTxStatusPtbl;
	}

	public Integer getVctTxLengthPtbl() {
		return VctTxLengthPtbl;
	}

	public void setVctTxLengthPtbl(Integer vctTxLengthPtbl) {
		VctTxLengthPtbl = vctTxLengthPtbl;
	}

	public Integer getVctRxStatusPtbl() {
		return VctRxStatusPtbl;
	}

	public void setVctRxStatusPtbl(Integer vctRxStatusPtbl) {
		VctRxStatusPtbl = vctRxStatusPtbl;
	}

	public Integer getVctRxLengthPtbl() {
		return VctRxLengthPtbl;
	}

	public void setVctRxLengthPtbl(Integer vctRxLengthPtbl) {
		VctRxLengthPtbl = vctRxLengthPtbl;
	}

	public Integer getVctMdi2StatusPtbl() {
		return VctMdi2StatusPtbl;
	}

	public void setVctMdi2StatusPtbl(Integer vctMdi2StatusPtbl) {
		VctMdi2StatusPtbl = vctMdi2StatusPtbl;
	}

	public Integer getVctMdi2LengthPtbl() {
		return VctMdi2LengthPtbl;
	}

	public void setVctMdi2LengthPtbl(Integer vctMdi2LengthPtbl) {
		VctMdi2LengthPtbl = vctMdi2LengthPtbl;
	}

	public Integer getVctMdi3StatusPtbl() {
		return VctMdi3StatusPtbl;
	}

	public void setVctMdi3StatusPtbl(Integer vctMdi3StatusPtbl) {
		VctMdi3StatusPtbl = vctMdi3StatusPtbl;
	}

	public Integer getVctMdi3LengthPtbl() {
		return VctMdi3LengthPtbl;
	}

	public void setVctMdi3LengthPtbl(Integer vctMdi3LengthPtbl) {
		VctMdi3LengthPtbl = vctMdi3LengthPtbl;
	}

	public Integer getVlanStatusPtbl() {
		return VlanStatusPtbl;
	}

	public void setVlanStatusPtbl(Integer vlanStatusPtbl) {
		VlanStatusPtbl = vlanStatusPtbl;
	}

	public Integer getPortModePtbl() {
		return PortModePtbl;
	}

	public void setPortModePtbl(Integer portModePtbl) {
		PortModePtbl = portModePtbl;
	}

	/**
	 * Writes 1 to VctStartPTbl and sends only that field. The assignment comes first so the field
	 * already holds 1 when sendSnmpSetManually is called. The string literal repeats the field's
	 * name exactly, so renaming the field means changing this string too.
	 */
	public void vctStart() {
		VctStartPTbl = 1;
		sendSnmpSetManually("VctStartPTbl");
	}

	/**
	 * Follows the same pattern as vctStart for CounterResetPTbl: store 1 first, then send only the
	 * field named by the string, which must keep matching the field's name.
	 */
	public void counterReset() {
		CounterResetPTbl = 1;
		sendSnmpSetManually("CounterResetPTbl");
	}

}
