/*
 * Persists a block of per-port Integer values as a JPA entity linked one-to-one to its owning
 * PSfbrmPort, with each value field tagged by an @SNMP oid number relative to the oid on the
 * class. Values move in and out only through plain getters and setters, which store whatever they
 * are given, null included, with no range check. Three action methods at the end each set one
 * trigger field to 1 and then call the inherited sendSnmpSetManually with that field's name.
 * PSfbrmPortDetail2 and PSfbrmPortDetail3 carry the same class-level @SNMP values and continue the
 * field oids from 80.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid and oidType = 1 sit above every field below, whose own oid is a short number
 * from 33 to 78 rather than a full dotted path; each field's desc is the field name with a
 * sfbrm100Port prefix.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", oidType = 1, desc = "sfbrm100PortTable")
public class PSfbrmPortDetail extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);

	/**
	 * Owning side of the one-to-one link: the join column lives in this entity's table and points
	 * at the PSfbrmPort row. It stays null after the no-argument constructor until setParent is
	 * called or the entity is loaded.
	 */
	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;

	/**
	 * All 46 value fields are boxed Integer, so each one is null until a value is loaded or set;
	 * their oids run from 33 to 78 with no gaps, in declaration order.
	 */
	@SNMP(oid = "33", desc = "sfbrm100PortUseBothTC")
	private Integer UseBothTC;
	
	@SNMP(oid = "34", desc = "sfbrm100PortVLANTunnel")
	private Integer VLANTunnel;
	
	@SNMP(oid = "35", desc = "sfbrm100PortFwdUnknown")
	private Integer FwdUnknown;
	
	@SNMP(oid = "36", desc = "sfbrm100PortDefForward")
	private Integer DefForward;
	
	@SNMP(oid = "37", desc = "sfbrm100PortAdminState")
	private Integer AdminState;
	
	@SNMP(oid = "38", desc = "sfbrm100PortVTUPriOverride")
	private Integer VTUPriOverride;
	
	@SNMP(oid = "39", desc = "sfbrm100PortSAPriOverride")
	private Integer SAPriOverride;
	
	@SNMP(oid = "40", desc = "sfbrm100PortDAPriOverride")
	private Integer DAPriOverride;
	
	@SNMP(oid = "41", desc = "sfbrm100PortVLANStatus")
	private Integer VLANStatus;
	
	@SNMP(oid = "42", desc = "sfbrm100PortDiscardTagged")
	private Integer DiscardTagged;
	
	@SNMP(oid = "43", desc = "sfbrm100PortDiscardUntagged")
	private Integer DiscardUntagged;
	
	@SNMP(oid = "44", desc = "sfbrm100PortEgressMonitor")
	private Integer EgressMonitor;
	
	@SNMP(oid = "45", desc = "sfbrm100PortIngressMonitor")
	private Integer IngressMonitor;
	
	/**
	 * The four per-priority ingress fields count down from priority 3 to 0 as the oid rises: Pri3
	 * is at 46, Pri2 at 47, Pri1 at 48 and Pri0 at 49.
	 */
	@SNMP(oid = "46", desc = "sfbrm100PortPri3IngressRateCtrl")
	private Integer Pri3IngressRateCtrl;
	
	@SNMP(oid = "47", desc = "sfbrm100PortPri2IngressRateCtrl")
	private Integer Pri2IngressRateCtrl;
	
	@SNMP(oid = "48", desc = "sfbrm100PortPri1IngressRateCtrl")
	private Integer Pri1IngressRateCtrl;
	
	@SNMP(oid = "49", desc = "sfbrm100PortPri0IngressRate")
	private Integer Pri0IngressRate;
	
	@SNMP(oid = "50", desc = "sfbrm100PortIngressLimitMode")
	private Integer IngressLimitMode;
	
	@SNMP(oid = "51", desc = "sfbrm100PortEgressRate")
	private Integer EgressRate;
	
	@SNMP(oid = "52", desc = "sfbrm100PortDefaultPriority")
	private Integer DefaultPriority;
	
	@SNMP(oid = "53", desc = "sfbrm100PortForceDefVLANId")
	private Integer ForceDefVLANId;
	
	@SNMP(oid = "54", desc = "sfbrm100PortDefaultVLANId")
	private Integer DefaultVLANId;
	
	@SNMP(oid = "55", desc = "sfbrm100PortBasedVLANTbl")
	private Integer BasedVLANTbl;
	
	/**
	 * The eight remap fields are indexed 0 to 7 and sit at oid 56 plus their index, e.g.
	 * IEEEPriRemap5 at 56 + 5 = 61 and IEEEPriRemap7 at 63.
	 */
	@SNMP(oid = "56", desc = "sfbrm100PortIEEEPriRemap0")
	private Integer IEEEPriRemap0;
	
	@SNMP(oid = "57", desc = "sfbrm100PortIEEEPriRemap1")
	private Integer IEEEPriRemap1;
	
	@SNMP(oid = "58", desc = "sfbrm100PortIEEEPriRemap2")
	private Integer IEEEPriRemap2;
	
	@SNMP(oid = "59", desc = "sfbrm100PortIEEEPriRemap3")
	private Integer IEEEPriRemap3;
	
	@SNMP(oid = "60", desc = "sfbrm100PortIEEEPriRemap4")
	private Integer IEEEPriRemap4;
	
	@SNMP(oid = "61", desc = "sfbrm100PortIEEEPriRemap5")
	private Integer IEEEPriRemap5;
	
	@SNMP(oid = "62", desc = "sfbrm100PortIEEEPriRemap6")
	private Integer IEEEPriRemap6;
	
	@SNMP(oid = "63", desc = "sfbrm100PortIEEEPriRemap7")
	private Integer IEEEPriRemap7;
	
	/**
	 * VCTest, ResetCounters and ResetOAMCounters are the only fields here with setType = 2, and
	 * they are exactly the three fields that vcTest, counterReset and oamCounterReset write before
	 * their manual set.
	 */
	@SNMP(oid = "64", desc = "sfbrm100PortVCTest", setType= 2)
	private Integer VCTest;
	
	/**
	 * Oids 65 to 72 form status and distance pairs for MDI 0 to 3, status at 65 + 2n and distance
	 * at 66 + 2n; for MDI 2 that gives 69 and 70. Only the status fields carry the VC prefix in
	 * their names.
	 */
	@SNMP(oid = "65", desc = "sfbrm100PortVCTxMDI0Status")
	private Integer VCTxMDI0Status;
	
	@SNMP(oid = "66", desc = "sfbrm100PortTxMDI0Dist")
	private Integer TxMDI0Dist;
	
	@SNMP(oid = "67", desc = "sfbrm100PortVCRxMDI1Status")
	private Integer VCRxMDI1Status;
	
	@SNMP(oid = "68", desc = "sfbrm100PortRxMDI1Dist")
	private Integer RxMDI1Dist;
	
	@SNMP(oid = "69", desc = "sfbrm100PortVCMDI2Status")
	private Integer VCMDI2Status;
	
	@SNMP(oid = "70", desc = "sfbrm100PortMDI2Dist")
	private Integer MDI2Dist;
	
	@SNMP(oid = "71", desc = "sfbrm100PortVCMDI3Status")
	private Integer VCMDI3Status;
	
	@SNMP(oid = "72", desc = "sfbrm100PortMDI3Dist")
	private Integer MDI3Dist;
	
	@SNMP(oid = "73", desc = "sfbrm100PortResetCounters", setType= 2)
	private Integer ResetCounters;
	
	@SNMP(oid = "74", desc = "sfbrm100PortIPTrafficAccess")
	private Integer IPTrafficAccess;
	
	@SNMP(oid = "75", desc = "sfbrm100PortResetOAMCounters", setType= 2)
	private Integer ResetOAMCounters;
	
	@SNMP(oid = "76", desc = "sfbrm100PortForceAutoUpgrade")
	private Integer ForceAutoUpgrade;
	
	@SNMP(oid = "77", desc = "sfbrm100PortModeType")
	private Integer ModeType;
	
	@SNMP(oid = "78", desc = "sfbrm100PortOAMMode")
	private Integer OAMMode;
	
	/**
	 * Ties the new detail to its port at construction without checking for null; every value field
	 * still starts as null.
	 */
	public PSfbrmPortDetail(PSfbrmPort pairedDevice) {
		this.parent = pairedDevice;
	}

	/**
	 * JPA needs a no-argument constructor to create the entity when loading rows; here parent
	 * stays null until setParent is called or the persistence provider fills it.
	 */
	public PSfbrmPortDetail() {
	}

	/**
	 * Overrides the MObject accessor, returning the owning port already typed as PSfbrmPort so
	 * callers need no cast.
	 */
	@Override
	public PSfbrmPort getParent() {
		return parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getUseBothTC() {
		return UseBothTC;
	}

	/**
	 * Fields start with a capital letter and each setter's parameter differs from its field only
	 * in the case of the first letter, so the bare assignment hits the field; giving the parameter
	 * the field's exact name would turn this into a self-assignment and leave the field unchanged.
	 */
	public void setUseBothTC(Integer useBothTC) {
		UseBothTC = useBothTC;
	}

	public Integer getVLANTunnel() {
		return VLANTunnel;
	}

	public void setVLANTunnel(Integer vLANTunnel) {
		VLANTunnel = vLANTunnel;
	}

	public Integer getFwdUnknown() {
		return FwdUnknown;
	}

	public void setFwdUnknown(Integer fwdUnknown) {
		FwdUnknown = fwdUnknown;
	}

	public Integer getDefForward() {
		return DefForward;
	}

	public void setDefForward(Integer defForward) {
		DefForward = defForward;
	}

	public Integer getAdminState() {
		return AdminState;
	}

	public void setAdminState(Integer adminState) {
		AdminState = adminState;
	}

	public Integer getVTUPriOverride() {
		return VTUPriOverride;
	}

	public void setVTUPriOverride(Integer vTUPriOverride) {
		VTUPriOverride = vTUPriOverride;
	}

	public Integer getSAPriOverride() {
		return SAPriOverride;
	}

	public void setSAPriOverride(Integer sAPriOverride) {
		SAPriOverride = sAPriOverride;
	}

	public Integer getDAPriOverride() {
		return DAPriOverride;
	}

	public void setDAPriOverride(Integer dAPriOverride) {
		DAPriOverride = dAPriOverride;
	}

	public Integer getVLANStatus() {
		return VLANStatus;
	}

	public void setVLANStatus(Integer vLANStatus) {
		VLANStatus = vLANStatus;
	}

	public Integer getDiscardTagged() {
		return DiscardTagged;
	}

	public void setDiscardTagged(Integer discardTagged) {
		DiscardTagged = discardTagged;
	}

	public Integer getDiscardUntagged() {
		return DiscardUntagged;
	}

	public void setDiscardUntagged(Integer discardUntagged) {
		DiscardUntagged = discardUntagged;
	}

	public Integer getEgressMonitor() {
		return EgressMonitor;
	}

	public void setEgressMonitor(Integer egressMonitor) {
		EgressMonitor = egressMonitor;
	}

	public Integer getIngressMonitor() {
		return IngressMonitor;
	}

	public void setIngressMonitor(Integer ingressMonitor) {
		IngressMonitor = ingressMonitor;
	}

	public Integer getPri3IngressRateCtrl() {
		return Pri3IngressRateCtrl;
	}

	public void setPri3IngressRateCtrl(Integer pri3IngressRateCtrl) {
		Pri3IngressRateCtrl = pri3IngressRateCtrl;
	}

	public Integer getPri2IngressRateCtrl() {
		return Pri2IngressRateCtrl;
	}

	public void setPri2IngressRateCtrl(Integer pri2IngressRateCtrl) {
		Pri2IngressRateCtrl = pri2IngressRateCtrl;
	}

	public Integer getPri1IngressRateCtrl() {
		return Pri1IngressRateCtrl;
	}

	public void setPri1IngressRateCtrl(Integer pri1IngressRateCtrl) {
		Pri1IngressRateCtrl = pri1IngressRateCtrl;
	}

	public Integer getPri0IngressRate() {
		return Pri0IngressRate;
	}

	public void setPri0IngressRate(Integer pri0IngressRate) {
		Pri0IngressRate = pri0IngressRate;
	}

	public Integer getIngressLimitMode() {
		return IngressLimitMode;
	}

	public void setIngressLimitMode(Integer ingressLimitMode) {
		IngressLimitMode = ingressLimitMode;
	}

	public Integer getEgressRate() {
		return EgressRate;
	}

	public void setEgressRate(Integer egressRate) {
		EgressRate = egressRate;
	}

	public Integer getDefaultPriority() {
		return DefaultPriority;
	}

	public void setDefaultPriority(Integer defaultPriority) {
		DefaultPriority = defaultPriority;
	}

	public Integer getForceDefVLANId() {
		return ForceDefVLANId;
	}

	public void setForceDefVLANId(Integer forceDefVLANId) {
		ForceDefVLANId = forceDefVLANId;
	}

	public Integer getDefaultVLANId() {
		return DefaultVLANId;
	}

	public void setDefaultVLANId(Integer defaultVLANId) {
		DefaultVLANId = defaultVLANId;
	}

	public Integer getBasedVLANTbl() {
		return BasedVLANTbl;
	}

	public void setBasedVLANTbl(Integer basedVLANTbl) {
		BasedVLANTbl = basedVLANTbl;
	}

	public Integer getIEEEPriRemap0() {
		return IEEEPriRemap0;
	}

	public void setIEEEPriRemap0(Integer iEEEPriRemap0) {
		IEEEPriRemap0 = iEEEPriRemap0;
	}

	public Integer getIEEEPriRemap1() {
		return IEEEPriRemap1;
	}

	public void setIEEEPriRemap1(Integer iEEEPriRemap1) {
		IEEEPriRemap1 = iEEEPriRemap1;
	}

	public Integer getIEEEPriRemap2() {
		return IEEEPriRemap2;
	}

	public void setIEEEPriRemap2(Integer iEEEPriRemap2) {
		IEEEPriRemap2 = iEEEPriRemap2;
	}

	public Integer getIEEEPriRemap3() {
		return IEEEPriRemap3;
	}

	public void setIEEEPriRemap3(Integer iEEEPriRemap3) {
		IEEEPriRemap3 = iEEEPriRemap3;
	}

	public Integer getIEEEPriRemap4() {
		return IEEEPriRemap4;
	}

	public void setIEEEPriRemap4(Integer iEEEPriRemap4) {
		IEEEPriRemap4 = iEEEPriRemap4;
	}

	public Integer getIEEEPriRemap5() {
		return IEEEPriRemap5;
	}

	public void setIEEEPriRemap5(Integer iEEEPriRemap5) {
		IEEEPriRemap5 = iEEEPriRemap5;
	}

	public Integer getIEEEPriRemap6() {
		return IEEEPriRemap6;
	}

	public void setIEEEPriRemap6(Integer iEEEPriRemap6) {
		IEEEPriRemap6 = iEEEPriRemap6;
	}

	public Integer getIEEEPriRemap7() {
		return IEEEPriRemap7;
	}

	public void setIEEEPriRemap7(Integer iEEEPriRemap7) {
		IEEEPriRemap7 = iEEEPriRemap7;
	}

	public Integer getVCTest() {
		return VCTest;
	}

	public void setVCTest(Integer vCTest) {
		VCTest = vCTest;
	}

	public Integer getVCTxMDI0Status() {
		return VCTxMDI0Status;
	}

	public void setVCTxMDI0Status(Integer vCTxMDI0Status) {
		VCTxMDI0Status = vCTxMDI0Status;
	}

	public Integer getTxMDI0Dist() {
		return TxMDI0Dist;
	}

	public void setTxMDI0Dist(Integer txMDI0Dist) {
		TxMDI0Dist = txMDI0Dist;
	}

	public Integer getVCRxMDI1Status() {
		return VCRxMDI1Status;
	}

	public void setVCRxMDI1Status(Integer vCRxMDI1Status) {
		VCRxMDI1Status = vCRxMDI1Status;
	}

	public Integer getRxMDI1Dist() {
		return RxMDI1Dist;
	}

	public void setRxMDI1Dist(Integer rxMDI1Dist) {
		RxMDI1Dist = rxMDI1Dist;
	}

	public Integer getVCMDI2Status() {
		return VCMDI2Status;
	}

	public void setVCMDI2Status(Integer vCMDI2Status) {
		VCMDI2Status = vCMDI2Status;
	}

	public Integer getMDI2Dist() {
		return MDI2Dist;
	}

	public void setMDI2Dist(Integer mDI2Dist) {
		MDI2Dist = mDI2Dist;
	}

	public Integer getVCMDI3Status() {
		return VCMDI3Status;
	}

	public void setVCMDI3Status(Integer vCMDI3Status) {
		VCMDI3Status = vCMDI3Status;
	}

	public Integer getMDI3Dist() {
		return MDI3Dist;
	}

	public void setMDI3Dist(Integer mDI3Dist) {
		MDI3Dist = mDI3Dist;
	}

	public Integer getResetCounters() {
		return ResetCounters;
	}

	/**
	 * Only stores the value; unlike counterReset, it makes no sendSnmpSetManually call. The same
	 * holds for setVCTest and setResetOAMCounters.
	 */
	public void setResetCounters(Integer resetCounters) {
		ResetCounters = resetCounters;
	}

	public Integer getIPTrafficAccess() {
		return IPTrafficAccess;
	}

	public void setIPTrafficAccess(Integer iPTrafficAccess) {
		IPTrafficAccess = iPTrafficAccess;
	}

	public Integer getResetOAMCounters() {
		return ResetOAMCounters;
	}

	public void setResetOAMCounters(Integer resetOAMCounters) {
		ResetOAMCounters = resetOAMCounters;
	}

	public Integer getForceAutoUpgrade() {
		return ForceAutoUpgrade;
	}

	public void setForceAutoUpgrade(Integer forceAutoUpgrade) {
		ForceAutoUpgrade = forceAutoUpgrade;
	}

	public Integer getModeType() {
		return ModeType;
	}

	public void setModeType(Integer modeType) {
		ModeType = modeType;
	}

	public Integer getOAMMode() {
		return OAMMode;
	}

	public void setOAMMode(Integer oAMMode) {
		OAMMode = oAMMode;
	}

	/**
	 * Stores 1 in ResetCounters before the call, so the field already holds it when
	 * sendSnmpSetManually runs. The string is the field's exact Java name, so renaming the field
	 * means changing this literal as well.
	 */
	public void counterReset() {
		this.ResetCounters = 1;
		this.sendSnmpSetManually("ResetCounters");
	}

	/**
	 * Same pattern as counterReset for ResetOAMCounters: assign 1 first, then pass the field's
	 * exact name.
	 */
	public void oamCounterReset() {
		this.ResetOAMCounters = 1;
		this.sendSnmpSetManually("ResetOAMCounters");
	}

	/**
	 * Same pattern for VCTest; nothing in this class sets any of the three trigger fields back
	 * after the call.
	 */
	public void vcTest() {
		this.VCTest = 1;
		this.sendSnmpSetManually("VCTest");
	}
}
