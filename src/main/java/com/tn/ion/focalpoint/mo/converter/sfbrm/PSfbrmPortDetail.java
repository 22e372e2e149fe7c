/*
 * Holds one port's row of extra settings and test results from the sfbrm100PortTable SNMP table,
 * as a JPA entity linked one-to-one to a PSfbrmPort. Each Integer field has an @SNMP annotation
 * that gives its column number and column name, and these sit beside the class-level table OID.
 * The getters and setters only store and return values. Three action methods at the end set a
 * trigger field to 1 and then call the inherited sendSnmpSetManually with that field's name.
 * Renaming any of those three fields therefore means changing the matching string as well.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The same table OID appears on PSfbrmPortDetail2 and PSfbrmPortDetail3, so the three entities
 * split the columns of one table: 33 to 78 here, 80 to 81 and 82 to 83 there.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1",oidType = 1,desc = "sfbrm100PortTable")
public class PSfbrmPortDetail extends MObject{

	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);
	
	/**
	 * This is the owning side of the one-to-one link, because the join column to PSfbrmPort lives
	 * in this entity's table. It is filled by the one-argument constructor or by setParent, and
	 * getParent returns it.
	 */
	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;

	/**
	 * The fields are boxed Integer, so a value that has never been filled stays null rather than
	 * 0. The column numbers run up by one from 33 in declaration order.
	 */
	@SNMP(oid = "33",desc = "sfbrm100PortUseBothTC")
	private Integer UseBothTC;

	@SNMP(oid = "34",desc = "sfbrm100PortVLANTunnel")
	private Integer VLANTunnel;

	@SNMP(oid = "35",desc = "sfbrm100PortFwdUnknown")
	private Integer FwdUnknown;

	@SNMP(oid = "36",desc = "sfbrm100PortDefForward")
	private Integer DefForward;

	@SNMP(oid = "37",desc = "sfbrm100PortAdminState")
	private Integer AdminState;

	@SNMP(oid = "38",desc = "sfbrm100PortVTUPriOverride")
	private Integer VTUPriOverride;

	@SNMP(oid = "39",desc = "sfbrm100PortSAPriOverride")
	private Integer SAPriOverride;

	@SNMP(oid = "40",desc = "sfbrm100PortDAPriOverride")
	private Integer DAPriOverride;

	@SNMP(oid = "41",desc = "sfbrm100PortVLANStatus")
	private Integer VLANStatus;

	@SNMP(oid = "42",desc = "sfbrm100PortDiscardTagged")
	private Integer DiscardTagged;

	@SNMP(oid = "43",desc = "sfbrm100PortDiscardUntagged")
	private Integer DiscardUntagged;

	@SNMP(oid = "44",desc = "sfbrm100PortEgressMonitor")
	private Integer EgressMonitor;

	@SNMP(oid = "45",desc = "sfbrm100PortIngressMonitor")
	private Integer IngressMonitor;

	@SNMP(oid = "46",desc = "sfbrm100PortPri3IngressRateCtrl")
	private Integer Pri3IngressRateCtrl;

	@SNMP(oid = "47",desc = "sfbrm100PortPri2IngressRateCtrl")
	private Integer Pri2IngressRateCtrl;

	@SNMP(oid = "48",desc = "sfbrm100PortPri1IngressRateCtrl")
	private Integer Pri1IngressRateCtrl;

	@SNMP(oid = "49",desc = "sfbrm100PortPri0IngressRate")
	private Integer Pri0IngressRate;

	@SNMP(oid = "50",desc = "sfbrm100PortIngressLimitMode")
	private Integer IngressLimitMode;

	@SNMP(oid = "51",desc = "sfbrm100PortEgressRate")
	private Integer EgressRate;

	@SNMP(oid = "52",desc = "sfbrm100PortDefaultPriority")
	private Integer DefaultPriority;

	@SNMP(oid = "53",desc = "sfbrm100PortForceDefVLANId")
	private Integer ForceDefVLANId;

	@SNMP(oid = "54",desc = "sfbrm100PortDefaultVLANId")
	private Integer DefaultVLANId;

	@SNMP(oid = "55",desc = "sfbrm100PortBasedVLANTbl")
	private Integer BasedVLANTbl;

	/**
	 * There are eight remap columns, 56 to 63, one for each index 0 through 7, and each has its
	 * own getter and setter rather than sharing an array.
	 */
	@SNMP(oid = "56",desc = "sfbrm100PortIEEEPriRemap0")
	private Integer IEEEPriRemap0;

	@SNMP(oid = "57",desc = "sfbrm100PortIEEEPriRemap1")
	private Integer IEEEPriRemap1;

	@SNMP(oid = "58",desc = "sfbrm100PortIEEEPriRemap2")
	private Integer IEEEPriRemap2;

	@SNMP(oid = "59",desc = "sfbrm100PortIEEEPriRemap3")
	private Integer IEEEPriRemap3;

	@SNMP(oid = "60",desc = "sfbrm100PortIEEEPriRemap4")
	private Integer IEEEPriRemap4;

	@SNMP(oid = "61",desc = "sfbrm100PortIEEEPriRemap5")
	private Integer IEEEPriRemap5;

	@SNMP(oid = "62",desc = "sfbrm100PortIEEEPriRemap6")
	private Integer IEEEPriRemap6;

	@SNMP(oid = "63",desc = "sfbrm100PortIEEEPriRemap7")
	private Integer IEEEPriRemap7;

	/**
	 * setType = 2 appears only on VCTest, ResetCounters and ResetOAMCounters. These are the three
	 * fields that vcTest, counterReset and oamCounterReset write before they send a set.
	 */
	@SNMP(oid = "64",desc = "sfbrm100PortVCTest",setType = 2)
	private Integer VCTest;

	/**
	 * Columns 65 to 72 come in status and distance pairs for MDI 0 through 3, directly after the
	 * VCTest trigger at 64.
	 */
	@SNMP(oid = "65",desc = "sfbrm100PortVCTxMDI0Status")
	private Integer VCTxMDI0Status;

	@SNMP(oid = "66",desc = "sfbrm100PortTxMDI0Dist")
	private Integer TxMDI0Dist;

	@SNMP(oid = "67",desc = "sfbrm100PortVCRxMDI1Status")
	private Integer VCRxMDI1Status;

	@SNMP(oid = "68",desc = "sfbrm100PortRxMDI1Dist")
	private Integer RxMDI1Dist;

	@SNMP(oid = "69",desc = "sfbrm100PortVCMDI2Status")
	private Integer VCMDI2Status;

	@SNMP(oid = "70",desc = "sfbrm100PortMDI2Dist")
	private Integer MDI2Dist;

	@SNMP(oid = "71",desc = "sfbrm100PortVCMDI3Status")
	private Integer VCMDI3Status;

	@SNMP(oid = "72",desc = "sfbrm100PortMDI3Dist")
	private Integer MDI3Dist;

	/**
	 * This is a trigger column written by counterReset, and its field name is the string that
	 * method passes to sendSnmpSetManually.
	 */
	@SNMP(oid = "73",desc = "sfbrm100PortResetCounters",setType = 2)
	private Integer ResetCounters;

	@SNMP(oid = "74",desc = "sfbrm100PortIPTrafficAccess")
	private Integer IPTrafficAccess;

	/**
	 * This is a trigger column written by oamCounterReset; the field name and the string in that
	 * method must match.
	 */
	@SNMP(oid = "75",desc = "sfbrm100PortResetOAMCounters",setType = 2)
	private Integer ResetOAMCounters;

	@SNMP(oid = "76",desc = "sfbrm100PortForceAutoUpgrade")
	private Integer ForceAutoUpgrade;

	@SNMP(oid = "77",desc = "sfbrm100PortModeType")
	private Integer ModeType;

	@SNMP(oid = "78",desc = "sfbrm100PortOAMMode")
	private Integer OAMMode;

	/**
	 * Binds the new row to its port at construction, so getParent returns that port without a
	 * separate setParent call.
	 */
	public PSfbrmPortDetail(PSfbrmPort devCmefg100) {
		super();
		this.parent = devCmefg100;
	}

	/**
	 * JPA needs a no-argument constructor to build instances when it loads rows. This form leaves
	 * parent null, so callers that use it must call setParent before relying on getParent.
	 */
	public PSfbrmPortDetail() {
	}

	/**
	 * Returns the stored link typed as PSfbrmPort. It is null for a row made with the no-argument
	 * constructor until setParent runs.
	 */
	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
		
	}

	/**
	 * The accessors from here on only read and write their field, with no range checks. Any
	 * Integer, including null, is accepted, and no SNMP traffic comes from them; sending happens
	 * only in the three action methods at the end.
	 */
	public Integer getUseBothTC() {
		return UseBothTC;
	}

	public void setUseBothTC(Integer useBothTC) {
		UseBothTC = useBothTC;
	}

	public Integer getVLANTunnel() {
		return VLANTunnel;
	}

	public void setVLANTunnel(Integer tunnel) {
		VLANTunnel = tunnel;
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

	public void setVTUPriOverride(Integer priOverride) {
		VTUPriOverride = priOverride;
	}

	public Integer getSAPriOverride() {
		return SAPriOverride;
	}

	public void setSAPriOverride(Integer priOverride) {
		SAPriOverride = priOverride;
	}

	public Integer getDAPriOverride() {
		return DAPriOverride;
	}

	public void setDAPriOverride(Integer priOverride) {
		DAPriOverride = priOverride;
	}

	public Integer getVLANStatus() {
		return VLANStatus;
	}

	public void setVLANStatus(Integer status) {
		VLANStatus = status;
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

	public void setIEEEPriRemap0(Integer priRemap0) {
		IEEEPriRemap0 = priRemap0;
	}

	public Integer getIEEEPriRemap1() {
		return IEEEPriRemap1;
	}

	public void setIEEEPriRemap1(Integer priRemap1) {
		IEEEPriRemap1 = priRemap1;
	}

	public Integer getIEEEPriRemap2() {
		return IEEEPriRemap2;
	}

	public void setIEEEPriRemap2(Integer priRemap2) {
		IEEEPriRemap2 = priRemap2;
	}

	public Integer getIEEEPriRemap3() {
		return IEEEPriRemap3;
	}

	public void setIEEEPriRemap3(Integer priRemap3) {
		IEEEPriRemap3 = priRemap3;
	}

	public Integer getIEEEPriRemap4() {
		return IEEEPriRemap4;
	}

	public void setIEEEPriRemap4(Integer priRemap4) {
		IEEEPriRemap4 = priRemap4;
	}

	public Integer getIEEEPriRemap5() {
		return IEEEPriRemap5;
	}

	public void setIEEEPriRemap5(Integer priRemap5) {
		IEEEPriRemap5 = priRemap5;
	}

	public Integer getIEEEPriRemap6() {
		return IEEEPriRemap6;
	}

	public void setIEEEPriRemap6(Integer priRemap6) {
		IEEEPriRemap6 = priRemap6;
	}

	public Integer getIEEEPriRemap7() {
		return IEEEPriRemap7;
	}

	public void setIEEEPriRemap7(Integer priRemap7) {
		IEEEPriRemap7 = priRemap7;
	}

	public Integer getVCTest() {
		return VCTest;
	}

	public void setVCTest(Integer test) {
		VCTest = test;
	}

	public Integer getVCTxMDI0Status() {
		return VCTxMDI0Status;
	}

	public void setVCTxMDI0Status(Integer txMDI0Status) {
		VCTxMDI0Status = txMDI0Status;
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

	public void setVCRxMDI1Status(Integer rxMDI1Status) {
		VCRxMDI1Status = rxMDI1Status;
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

	public void setVCMDI2Status(Integer status) {
		VCMDI2Status = status;
	}

	public Integer getMDI2Dist() {
		return MDI2Dist;
	}

	public void setMDI2Dist(Integer dist) {
		MDI2Dist = dist;
	}

	public Integer getVCMDI3Status() {
		return VCMDI3Status;
	}

	public void setVCMDI3Status(Integer status) {
		VCMDI3Status = status;
	}

	public Integer getMDI3Dist() {
		return MDI3Dist;
	}

	public void setMDI3Dist(Integer dist) {
		MDI3Dist = dist;
	}

	public Integer getResetCounters() {
		return ResetCounters;
	}

	public void setResetCounters(Integer resetCounters) {
		ResetCounters = resetCounters;
	}

	public Integer getIPTrafficAccess() {
		return IPTrafficAccess;
	}

	public void setIPTrafficAccess(Integer trafficAccess) {
		IPTrafficAccess = trafficAccess;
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

	public void setOAMMode(Integer mode) {
		OAMMode = mode;
	}
	
	/**
	 * Writes 1 into ResetCounters first, then asks the base class to send a set for the field
	 * named "ResetCounters". The field is not cleared afterwards, so the entity still shows 1
	 * until something overwrites it.
	 */
	public void counterReset() {
		this.ResetCounters = 1;
		sendSnmpSetManually("ResetCounters");
		
	}
	
	/**
	 * Works the same way as counterReset but for ResetOAMCounters: the field is set to 1, then
	 * sendSnmpSetManually is called with that field's name, and the 1 stays in the field after the
	 * call.
	 */
	public void oamCounterReset() {
		this.ResetOAMCounters = 1;
		sendSnmpSetManually("ResetOAMCounters");
		
	}
	
	/**
	 * Sets VCTest to 1 and then sends a set for the field named "VCTest". Any results would appear
	 * in the status and distance columns 65 to 72, which this method does not read.
	 */
	public void vcTest() {
		this.VCTest = 1;
		sendSnmpSetManually("VCTest");
		
	}
}
