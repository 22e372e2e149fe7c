package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Carries the RMT columns of the same cbftf100 table row as its parent, so it uses the parent's
 * table OID.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1,  desc = "cbftf100Table")
public class MCbftf100Rmt extends MObject{

	static final private Log log = LogFactory.getLog(MCbftf100Rmt.class);
	
	/**
	 * Owning side of the one-to-one link. MCbftf100.cbftf100Rmt is mapped by this field.
	 */
	@OneToOne
	@JoinColumn
	private MCbftf100 parent;
	
	@SNMP(oid = "37", desc = "cbftf100TransparentLPT")
	private Integer TransparentLPT;
	
	@SNMP(oid = "38", desc = "cbftf100LoopBackMode")
	private Integer LoopBackMode;
	
	/**
	 * The only field here with a setType. loopbackTest writes it through sendSnmpSetManually.
	 */
	@SNMP(oid = "39", desc = "cbftf100LoopBackTest", setType = 2)
	private Integer LoopBackTest;
	
	@SNMP(oid = "40", desc = "cbftf100LBGoodPkts")
	private Integer LBGoodPkts;
	
	@SNMP(oid = "41", desc = "cbftf100LBCRCerrors")
	private Integer LBCRCerrors;
	
	@SNMP(oid = "42", desc = "cbftf100LBTimeouts")
	private Integer LBTimeouts;
	
	/**
	 * isRmtDetected on the parent treats 2 as detected.
	 */
	@SNMP(oid = "45", desc = "cbftf100RmtDetected")
	private Integer RmtDetected;
	
	@SNMP(oid = "46", desc = "cbftf100RmtLastGasp")
	private Integer RmtLastGasp;
	
	@SNMP(oid = "47", desc = "cbftf100RmtLoopBackMode")
	private Integer RmtLoopBackMode;
	
	@SNMP(oid = "48", desc = "cbftf100RmtTPLink")
	private Integer RmtTPLink;
	
	@SNMP(oid = "49", desc = "cbftf100RmtTPAutoNeg")
	private Integer RmtTPAutoNeg;
	
	@SNMP(oid = "50", desc = "cbftf100RmtTPSpeed")
	private Integer RmtTPSpeed;
	
	@SNMP(oid = "51", desc = "cbftf100RmtTPDuplex")
	private Integer RmtTPDuplex;
	
	@SNMP(oid = "52", desc = "cbftf100RmtFiberLink")
	private Integer RmtFiberLink;
	
		
	/**
	 * No-argument constructor used by persistence. Code should pass the parent so that getParent
	 * is not null.
	 */
	public MCbftf100Rmt() {}
	
	public MCbftf100Rmt(MCbftf100 parent) {
		this.parent = parent;
	}

	/**
	 * @return the parent
	 */
	@Override
	public MCbftf100 getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(MCbftf100 parent) {
		this.parent = parent;
	}

	/**
	 * Gets TransparentLPT
	 * 
	 * @return The TransparentLPT
	 */
	public Integer getTransparentLPT() {
		return TransparentLPT;
	}

	/**
	 * Sets TransparentLPT
	 * 
	 * @param transparentLPT The TransparentLPT
	 */
	public void setTransparentLPT(Integer transparentLPT) {
		TransparentLPT = transparentLPT;
	}

	/**
	 * Gets LoopBackMode
	 * 
	 * @return The LoopBackMode
	 */
	public Integer getLoopBackMode() {
		return LoopBackMode;
	}

	/**
	 * Sets LoopBackMode
	 * 
	 * @param loopBackMode The LoopBackMode
	 */
	public void setLoopBackMode(Integer loopBackMode) {
		LoopBackMode = loopBackMode;
	}

	/**
	 * Gets LoopBackTest
	 * 
	 * @return The LoopBackTest
	 */
	public Integer getLoopBackTest() {
		return LoopBackTest;
	}

	/**
	 * Sets LoopBackTest
	 * 
	 * @param loopBackTest The LoopBackTest
	 */
	public void setLoopBackTest(Integer loopBackTest) {
		LoopBackTest = loopBackTest;
	}

	/**
	 * Gets LBGoodPkts
	 * 
	 * @return The LBGoodPkts
	 */
	public Integer getLBGoodPkts() {
		return LBGoodPkts;
	}

	/**
	 * Sets LBGoodPkts
	 * 
	 * @param goodPkts The LBGoodPkts
	 */
	public void setLBGoodPkts(Integer goodPkts) {
		LBGoodPkts = goodPkts;
	}

	/**
	 * Gets LBCRCerrors
	 * 
	 * @return The LBCRCerrors
	 */
	public Integer getLBCRCerrors() {
		return LBCRCerrors;
	}

	/**
	 * Sets LBCRCerrors
	 * 
	 * @param cerrors The LBCRCerrors
	 */
	public void setLBCRCerrors(Integer cerrors) {
		LBCRCerrors = cerrors;
	}

	/**
	 * Gets LBTimeouts
	 * 
	 * @return The LBTimeouts
	 */
	public Integer getLBTimeouts() {
		return LBTimeouts;
	}

	/**
	 * Sets LBTimeouts
	 * 
	 * @param timeouts The LBTimeouts
	 */
	public void setLBTimeouts(Integer timeouts) {
		LBTimeouts = timeouts;
	}

	/**
	 * Gets RmtDetected
	 * 
	 * @return The RmtDetected
	 */
	public Integer getRmtDetected() {
		return RmtDetected;
	}

	/**
	 * Sets RmtDetected
	 * 
	 * @param rmtDetected The RmtDetected
	 */
	public void setRmtDetected(Integer rmtDetected) {
		RmtDetected = rmtDetected;
	}

	/**
	 * Gets RmtLastGasp
	 * 
	 * @return The RmtLastGasp
	 */
	public Integer getRmtLastGasp() {
		return RmtLastGasp;
	}

	/**
	 * Sets RmtLastGasp
	 * 
	 * @param rmtLastGasp The RmtLastGasp
	 */
	public void setRmtLastGasp(Integer rmtLastGasp) {
		RmtLastGasp = rmtLastGasp;
	}

	/**
	 * Gets RmtLoopBackMode
	 * 
	 * @return The RmtLoopBackMode
	 */
	public Integer getRmtLoopBackMode() {
		return RmtLoopBackMode;
	}

	/**
	 * Sets RmtLoopBackMode
	 * 
	 * @param rmtLoopBackMode The RmtLoopBackMode
	 */
	public void setRmtLoopBackMode(Integer rmtLoopBackMode) {
		RmtLoopBackMode = rmtLoopBackMode;
	}

	/**
	 * Gets RmtTPLink
	 * 
	 * @return The RmtTPLink
	 */
	public Integer getRmtTPLink() {
		return RmtTPLink;
	}

	/**
	 * Sets RmtTPLink
	 * 
	 * @param rmtTPLink The RmtTPLink
	 */
	public void setRmtTPLink(Integer rmtTPLink) {
		RmtTPLink = rmtTPLink;
	}

	/**
	 * Gets RmtTPAutoNeg
	 * 
	 * @return The RmtTPAutoNeg
	 */
	public Integer getRmtTPAutoNeg() {
		return RmtTPAutoNeg;
	}

	/**
	 * Sets RmtTPAutoNeg
	 * 
	 * @param rmtTPAutoNeg The RmtTPAutoNeg
	 */
	public void setRmtTPAutoNeg(Integer rmtTPAutoNeg) {
		RmtTPAutoNeg = rmtTPAutoNeg;
	}

	/**
	 * Gets RmtTPSpeed
	 * 
	 * @return The RmtTPSpeed
	 */
	public Integer getRmtTPSpeed() {
		return RmtTPSpeed;
	}

	/**
	 * Sets RmtTPSpeed
	 * 
	 * @param rmtTPSpeed The RmtTPSpeed
	 */
	public void setRmtTPSpeed(Integer rmtTPSpeed) {
		RmtTPSpeed = rmtTPSpeed;
	}

	/**
	 * Gets RmtTPDuplex
	 * 
	 * @return The RmtTPDuplex
	 */
	public Integer getRmtTPDuplex() {
		return RmtTPDuplex;
	}

	/**
	 * Sets RmtTPDuplex
	 * 
	 * @param rmtTPDuplex The RmtTPDuplex
	 */
	public void setRmtTPDuplex(Integer rmtTPDuplex) {
		RmtTPDuplex = rmtTPDuplex;
	}

	/**
	 * Gets RmtFiberLink
	 * 
	 * @return The RmtFiberLink
	 */
	public Integer getRmtFiberLink() {
		return RmtFiberLink;
	}

	/**
	 * Sets RmtFiberLink
	 * 
	 * @param rmtFiberLink The RmtFiberLink
	 */
	public void setRmtFiberLink(Integer rmtFiberLink) {
		RmtFiberLink = rmtFiberLink;
	}
	
	/**
	 * Executes loopback test on converter
	 * 
	 */
	public void loopbackTest() {
		// The value must be assigned before the send, because the set is issued by field name and
		// uses this value.
		LoopBackTest = 1;
		sendSnmpSetManually("LoopBackTest");
	}
	
}
