package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent row for one entry of the port configuration and status table named in the class
 * annotation. Fields map to columns by the sub-identifier in their "oid" value, appended to the
 * table prefix.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", oidType = 1, desc = "sfbrm100PortTable")
public class PSfbrmPortSummary extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmPortSummary.class);
	/**
	 * Many summary rows may reference the same port. The link stays null until set through the
	 * constructor or setParent.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmPort parent;
	/**
	 * LocIndex and RmtIndex are the first columns and are stored as ordinary values. This class
	 * does not use them for lookup or equality.
	 */
	@SNMP(oid = "1", desc = "sfbrm100PortLocIndex")
	private Integer LocIndex;
	@SNMP(oid = "2", desc = "sfbrm100PortRmtIndex")
	private Integer RmtIndex;
	/**
	 * GrpString is the only text column. It is stored as received, with no length or content check
	 * here.
	 */
	@SNMP(oid = "3", desc = "sfbrm100PortGrpString")
	private String GrpString;
	/**
	 * The remaining columns are kept as raw Integer codes. No mapping to names or ranges is
	 * applied in this class, so any meaning must be taken from the table's own definitions.
	 */
	@SNMP(oid = "4", desc = "sfbrm100PortConnType")
	private Integer ConnType;
	@SNMP(oid = "5", desc = "sfbrm100PortOAMState")
	private Integer OAMState;
	@SNMP(oid = "6", desc = "sfbrm100PortOAMModeCtrl")
	private Integer OAMModeCtrl;
	@SNMP(oid = "7", desc = "sfbrm100PortRmtLoopback")
	private Integer RmtLoopback;
	@SNMP(oid = "8", desc = "sfbrm100PortIgnoreLoopback")
	private Integer IgnoreLoopback;
	@SNMP(oid = "9", desc = "sfbrm100PortAdvPause")
	private Integer AdvPause;
	@SNMP(oid = "10", desc = "sfbrm100PortAdv1000FDX")
	private Integer Adv1000FDX;
	@SNMP(oid = "11", desc = "sfbrm100PortAdv1000HDX")
	private Integer Adv1000HDX;
	@SNMP(oid = "12", desc = "sfbrm100PortAdv100FDX")
	private Integer Adv100FDX;
	@SNMP(oid = "13", desc = "sfbrm100PortAdv100HDX")
	private Integer Adv100HDX;
	@SNMP(oid = "14", desc = "sfbrm100PortAdv10FDX")
	private Integer Adv10FDX;
	@SNMP(oid = "15", desc = "sfbrm100PortAdv10HDX")
	private Integer Adv10HDX;
	/**
	 * Autoneg, FDuplex and FSpeed sit apart from AutonegState, Duplex and Speed, which come later.
	 * Each group has its own column number, so changing one group leaves the other group's values
	 * untouched.
	 */
	@SNMP(oid = "16", desc = "sfbrm100PortAutoneg")
	private Integer Autoneg;
	@SNMP(oid = "17", desc = "sfbrm100PortFDuplex")
	private Integer FDuplex;
	@SNMP(oid = "18", desc = "sfbrm100PortFSpeed")
	private Integer FSpeed;
	@SNMP(oid = "19", desc = "sfbrm100PortLpPauseAbility")
	private Integer LpPauseAbility;
	@SNMP(oid = "20", desc = "sfbrm100PortLpAutonegAbility")
	private Integer LpAutonegAbility;
	@SNMP(oid = "21", desc = "sfbrm100PortLinkState")
	private Integer LinkState;
	@SNMP(oid = "22", desc = "sfbrm100PortAutonegState")
	private Integer AutonegState;
	@SNMP(oid = "23", desc = "sfbrm100PortDuplex")
	private Integer Duplex;
	@SNMP(oid = "24", desc = "sfbrm100PortSpeed")
	private Integer Speed;
	@SNMP(oid = "25", desc = "sfbrm100PortFEFI")
	private Integer FEFI;
	@SNMP(oid = "26", desc = "sfbrm100PortAutocross")
	private Integer Autocross;
	@SNMP(oid = "27", desc = "sfbrm100PortLock")
	private Integer Lock;
	@SNMP(oid = "28", desc = "sfbrm100PortIgnoreWrongData")
	private Integer IgnoreWrongData;
	@SNMP(oid = "29", desc = "sfbrm100PortIGMPSnoop")
	private Integer IGMPSnoop;
	@SNMP(oid = "30", desc = "sfbrm100PortDoubleTagging")
	private Integer DoubleTagging;
	@SNMP(oid = "31", desc = "sfbrm100PortUseIPTC")
	private Integer UseIPTC;
	@SNMP(oid = "32", desc = "sfbrm100PortUseTagTC")
	private Integer UseTagTC;
	
	/**
	 * Sets only the parent link. Every column field stays null until populated, so null means "not
	 * read" rather than zero.
	 */
	public PSfbrmPortSummary(PSfbrmPort parent){
		this.parent = parent;
	}
	/**
	 * No-argument constructor; JPA requires one on an entity. The parent stays null until
	 * setParent is called.
	 */
	public PSfbrmPortSummary(){
		
	}

	/**
	 * @return the parent
	 */
	@Override
	public PSfbrmPort getParent() {
		// Returns null when neither the constructor nor setParent supplied a port.
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}
	/**
	 * @return the locIndex
	 */
	public Integer getLocIndex() {
		return LocIndex;
	}
	/**
	 * @param locIndex the locIndex to set
	 */
	public void setLocIndex(Integer locIndex) {
		LocIndex = locIndex;
	}
	/**
	 * @return the rmtIndex
	 */
	public Integer getRmtIndex() {
		return RmtIndex;
	}
	/**
	 * @param rmtIndex the rmtIndex to set
	 */
	public void setRmtIndex(Integer rmtIndex) {
		RmtIndex = rmtIndex;
	}
	/**
	 * @return the grpString
	 */
	public String getGrpString() {
		return GrpString;
	}
	/**
	 * @param grpString the grpString to set
	 */
	public void setGrpString(String grpString) {
		GrpString = grpString;
	}
	/**
	 * @return the connType
	 */
	public Integer getConnType() {
		return ConnType;
	}
	/**
	 * @param connType the connType to set
	 */
	public void setConnType(Integer connType) {
		ConnType = connType;
	}
	/**
	 * @return the oAMState
	 */
	public Integer getOAMState() {
		return OAMState;
	}
	/**
	 * @param state the oAMState to set
	 */
	public void setOAMState(Integer state) {
		OAMState = state;
	}
	/**
	 * @return the oAMModeCtrl
	 */
	public Integer getOAMModeCtrl() {
		return OAMModeCtrl;
	}
	/**
	 * @param modeCtrl the oAMModeCtrl to set
	 */
	public void setOAMModeCtrl(Integer modeCtrl) {
		OAMModeCtrl = modeCtrl;
	}
	/**
	 * @return the rmtLoopback
	 */
	public Integer getRmtLoopback() {
		return RmtLoopback;
	}
	/**
	 * @param rmtLoopback the rmtLoopback to set
	 */
	public void setRmtLoopback(Integer rmtLoopback) {
		RmtLoopback = rmtLoopback;
	}
	/**
	 * @return the ignoreLoopback
	 */
	public Integer getIgnoreLoopback() {
		return IgnoreLoopback;
	}
	/**
	 * @param ignoreLoopback the ignoreLoopback to set
	 */
	public void setIgnoreLoopback(Integer ignoreLoopback) {
		IgnoreLoopback = ignoreLoopback;
	}
	/**
	 * @return the advPause
	 */
	public Integer getAdvPause() {
		return AdvPause;
	}
	/**
	 * @param advPause the advPause to set
	 */
	public void setAdvPause(Integer advPause) {
		AdvPause = advPause;
	}
	/**
	 * @return the adv1000FDX
	 */
	public Integer getAdv1000FDX() {
		return Adv1000FDX;
	}
	/**
	 * @param adv1000fdx the adv1000FDX to set
	 */
	public void setAdv1000FDX(Integer adv1000fdx) {
		Adv1000FDX = adv1000fdx;
	}
	/**
	 * @return the adv1000HDX
	 */
	public Integer getAdv1000HDX() {
		return Adv1000HDX;
	}
	/**
	 * @param adv1000hdx the adv1000HDX to set
	 */
	public void setAdv1000HDX(Integer adv1000hdx) {
		Adv1000HDX = adv1000hdx;
	}
	/**
	 * @return the adv100FDX
	 */
	public Integer getAdv100FDX() {
		return Adv100FDX;
	}
	/**
	 * @param adv100fdx the adv100FDX to set
	 */
	public void setAdv100FDX(Integer adv100fdx) {
		Adv100FDX = adv100fdx;
	}
	/**
	 * @return the adv100HDX
	 */
	public Integer getAdv100HDX() {
		return Adv100HDX;
	}
	/**
	 * @param adv100hdx the adv100HDX to set
	 */
	public void setAdv100HDX(Integer adv100hdx) {
		Adv100HDX = adv100hdx;
	}
	/**
	 * @return the adv10FDX
	 */
	public Integer getAdv10FDX() {
		return Adv10FDX;
	}
	/**
	 * @param adv10fdx the adv10FDX to set
	 */
	public void setAdv10FDX(Integer adv10fdx) {
		Adv10FDX = adv10fdx;
	}
	/**
	 * @return the adv10HDX
	 */
	public Integer getAdv10HDX() {
		return Adv10HDX;
	}
	/**
	 * @param adv10hdx the adv10HDX to set
	 */
	public void setAdv10HDX(Integer adv10hdx) {
		Adv10HDX = adv10hdx;
	}
	/**
	 * @return the autoneg
	 */
	public Integer getAutoneg() {
		return Autoneg;
	}
	/**
	 * @param autoneg the autoneg to set
	 */
	public void setAutoneg(Integer autoneg) {
		Autoneg = autoneg;
	}
	/**
	 * @return the fDuplex
	 */
	public Integer getFDuplex() {
		return FDuplex;
	}
	/**
	 * @param duplex the fDuplex to set
	 */
	public void setFDuplex(Integer duplex) {
		FDuplex = duplex;
	}
	/**
	 * @return the fSpeed
	 */
	public Integer getFSpeed() {
		return FSpeed;
	}
	/**
	 * @param speed the fSpeed to set
	 */
	public void setFSpeed(Integer speed) {
		FSpeed = speed;
	}
	/**
	 * @return the lpPauseAbility
	 */
	public Integer getLpPauseAbility() {
		return LpPauseAbility;
	}
	/**
	 * @param lpPauseAbility the lpPauseAbility to set
	 */
	public void setLpPauseAbility(Integer lpPauseAbility) {
		LpPauseAbility = lpPauseAbility;
	}
	/**
	 * @return the lpAutonegAbility
	 */
	public Integer getLpAutonegAbility() {
		return LpAutonegAbility;
	}
	/**
	 * @param lpAutonegAbility the lpAutonegAbility to set
	 */
	public void setLpAutonegAbility(Integer lpAutonegAbility) {
		LpAutonegAbility = lpAutonegAbility;
	}
	/**
	 * @return the linkState
	 */
	public Integer getLinkState() {
		return LinkState;
	}
	/**
	 * @param linkState the linkState to set
	 */
	public void setLinkState(Integer linkState) {
		LinkState = linkState;
	}
	/**
	 * @return the autonegState
	 */
	public Integer getAutonegState() {
		return AutonegState;
	}
	/**
	 * @param autonegState the autonegState to set
	 */
	public void setAutonegState(Integer autonegState) {
		AutonegState = autonegState;
	}
	/**
	 * @return the duplex
	 */
	public Integer getDuplex() {
		return Duplex;
	}
	/**
	 * @param duplex the duplex to set
	 */
	public void setDuplex(Integer duplex) {
		Duplex = duplex;
	}
	/**
	 * @return the speed
	 */
	public Integer getSpeed() {
		return Speed;
	}
	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(Integer speed) {
		Speed = speed;
	}
	/**
	 * @return the fEFI
	 */
	public Integer getFEFI() {
		return FEFI;
	}
	/**
	 * @param fefi the fEFI to set
	 */
	public void setFEFI(Integer fefi) {
		FEFI = fefi;
	}
	/**
	 * @return the autocross
	 */
	public Integer getAutocross() {
		return Autocross;
	}
	/**
	 * @param autocross the autocross to set
	 */
	public void setAutocross(Integer autocross) {
		Autocross = autocross;
	}
	/**
	 * @return the lock
	 */
	public Integer getLock() {
		return Lock;
	}
	/**
	 * @param lock the lock to set
	 */
	public void setLock(Integer lock) {
		Lock = lock;
	}
	/**
	 * @return the ignoreWrongData
	 */
	public Integer getIgnoreWrongData() {
		return IgnoreWrongData;
	}
	/**
	 * @param ignoreWrongData the ignoreWrongData to set
	 */
	public void setIgnoreWrongData(Integer ignoreWrongData) {
		IgnoreWrongData = ignoreWrongData;
	}
	/**
	 * @return the iGMPSnoop
	 */
	public Integer getIGMPSnoop() {
		return IGMPSnoop;
	}
	/**
	 * @param snoop the iGMPSnoop to set
	 */
	public void setIGMPSnoop(Integer snoop) {
		IGMPSnoop = snoop;
	}
	/**
	 * @return the doubleTagging
	 */
	public Integer getDoubleTagging() {
		return DoubleTagging;
	}
	/**
	 * @param doubleTagging the doubleTagging to set
	 */
	public void setDoubleTagging(Integer doubleTagging) {
		DoubleTagging = doubleTagging;
	}
	/**
	 * @return the useIPTC
	 */
	public Integer getUseIPTC() {
		return UseIPTC;
	}
	/**
	 * @param useIPTC the useIPTC to set
	 */
	public void setUseIPTC(Integer useIPTC) {
		UseIPTC = useIPTC;
	}
	/**
	 * @return the useTagTC
	 */
	public Integer getUseTagTC() {
		return UseTagTC;
	}
	/**
	 * @param useTagTC the useTagTC to set
	 */
	public void setUseTagTC(Integer useTagTC) {
		UseTagTC = useTagTC;
	}
}
