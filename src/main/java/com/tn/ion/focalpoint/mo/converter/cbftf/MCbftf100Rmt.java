package com.tn.ion.focalpoint.mo.converter.cbftf;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Maps the remote-unit columns of the same SNMP table as MCbftf100 (the same table OID, columns 37
 * to 52). It has no index handling of its own.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1, desc = "cbftf100Table")
public class MCbftf100Rmt extends MObject {
	private final static Log log = LogFactory.getLog(MCbftf100Rmt.class);

	/**
	 * Owning side of the one-to-one; MCbftf100.cbftf100Rmt is mapped by this field.
	 */
	@OneToOne
	@JoinColumn
	private MCbftf100 parent;

	@SNMP(oid = "37", desc = "cbftf100TransparentLPT")
	private Integer TransparentLPT;
	@SNMP(oid = "38", desc = "cbftf100LoopBackMode")
	private Integer LoopBackMode;
	/**
	 * setType = 2 marks this field for SNMP set handling; loopbackTest sends it by field name.
	 */
	@SNMP(oid = "39", desc = "cbftf100LoopBackTest", setType = 2)
	private Integer LoopBackTest;
	@SNMP(oid = "40", desc = "cbftf100LBGoodPkts")
	private Integer LBGoodPkts;
	@SNMP(oid = "41", desc = "cbftf100LBCRCerrors")
	private Integer LBCRCerrors;
	@SNMP(oid = "42", desc = "cbftf100LBTimeouts")
	private Integer LBTimeouts;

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

	public MCbftf100Rmt() {
	}

	/**
	 * Links the child to its card. Setting only this side leaves MCbftf100.cbftf100Rmt unchanged
	 * in memory until the card side is also set or reloaded.
	 */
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
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(MCbftf100 parent) {
		this.parent = parent;
	}

	/**
	 * @return the transparentLPT
	 */
	public Integer getTransparentLPT() {
		return TransparentLPT;
	}

	/**
	 * @param transparentLPT
	 *            the transparentLPT to set
	 */
	public void setTransparentLPT(Integer transparentLPT) {
		TransparentLPT = transparentLPT;
	}

	/**
	 * @return the loopBackMode
	 */
	public Integer getLoopBackMode() {
		return LoopBackMode;
	}

	/**
	 * @param loopBackMode
	 *            the loopBackMode to set
	 */
	public void setLoopBackMode(Integer loopBackMode) {
		LoopBackMode = loopBackMode;
	}

	/**
	 * @return the loopBackTest
	 */
	public Integer getLoopBackTest() {
		return LoopBackTest;
	}

	/**
	 * @param loopBackTest
	 *            the loopBackTest to set
	 */
	public void setLoopBackTest(Integer loopBackTest) {
		LoopBackTest = loopBackTest;
	}

	/**
	 * @return the lBGoodPkts
	 */
	public Integer getLBGoodPkts() {
		return LBGoodPkts;
	}

	/**
	 * @param goodPkts
	 *            the lBGoodPkts to set
	 */
	public void setLBGoodPkts(Integer goodPkts) {
		LBGoodPkts = goodPkts;
	}

	/**
	 * @return the lBCRCerrors
	 */
	public Integer getLBCRCerrors() {
		return LBCRCerrors;
	}

	/**
	 * @param cerrors
	 *            the lBCRCerrors to set
	 */
	public void setLBCRCerrors(Integer cerrors) {
		LBCRCerrors = cerrors;
	}

	/**
	 * @return the lBTimeouts
	 */
	public Integer getLBTimeouts() {
		return LBTimeouts;
	}

	/**
	 * @param timeouts
	 *            the lBTimeouts to set
	 */
	public void setLBTimeouts(Integer timeouts) {
		LBTimeouts = timeouts;
	}

	/**
	 * @return the rmtDetected
	 */
	public Integer getRmtDetected() {
		return RmtDetected;
	}

	/**
	 * @param rmtDetected
	 *            the rmtDetected to set
	 */
	public void setRmtDetected(Integer rmtDetected) {
		RmtDetected = rmtDetected;
	}

	/**
	 * @return the rmtLastGasp
	 */
	public Integer getRmtLastGasp() {
		return RmtLastGasp;
	}

	/**
	 * @param rmtLastGasp
	 *            the rmtLastGasp to set
	 */
	public void setRmtLastGasp(Integer rmtLastGasp) {
		RmtLastGasp = rmtLastGasp;
	}

	/**
	 * @return the rmtLoopBackMode
	 */
	public Integer getRmtLoopBackMode() {
		return RmtLoopBackMode;
	}

	/**
	 * @param rmtLoopBackMode
	 *            the rmtLoopBackMode to set
	 */
	public void setRmtLoopBackMode(Integer rmtLoopBackMode) {
		RmtLoopBackMode = rmtLoopBackMode;
	}

	/**
	 * @return the rmtTPLink
	 */
	public Integer getRmtTPLink() {
		return RmtTPLink;
	}

	/**
	 * @param rmtTPLink
	 *            the rmtTPLink to set
	 */
	public void setRmtTPLink(Integer rmtTPLink) {
		RmtTPLink = rmtTPLink;
	}

	/**
	 * @return the rmtTPAutoNeg
	 */
	public Integer getRmtTPAutoNeg() {
		return RmtTPAutoNeg;
	}

	/**
	 * @param rmtTPAutoNeg
	 *            the rmtTPAutoNeg to set
	 */
	public void setRmtTPAutoNeg(Integer rmtTPAutoNeg) {
		RmtTPAutoNeg = rmtTPAutoNeg;
	}

	/**
	 * @return the rmtTPSpeed
	 */
	public Integer getRmtTPSpeed() {
		return RmtTPSpeed;
	}

	/**
	 * @param rmtTPSpeed
	 *            the rmtTPSpeed to set
	 */
	public void setRmtTPSpeed(Integer rmtTPSpeed) {
		RmtTPSpeed = rmtTPSpeed;
	}

	/**
	 * @return the rmtTPDuplex
	 */
	public Integer getRmtTPDuplex() {
		return RmtTPDuplex;
	}

	/**
	 * @param rmtTPDuplex
	 *            the rmtTPDuplex to set
	 */
	public void setRmtTPDuplex(Integer rmtTPDuplex) {
		RmtTPDuplex = rmtTPDuplex;
	}

	/**
	 * @return the rmtFiberLink
	 */
	public Integer getRmtFiberLink() {
		return RmtFiberLink;
	}

	/**
	 * @param rmtFiberLink
	 *            the rmtFiberLink to set
	 */
	public void setRmtFiberLink(Integer rmtFiberLink) {
		RmtFiberLink = rmtFiberLink;
	}

	/**
	 * Sets the field to 1 and then sends it as an SNMP set. The assignment must come first,
	 * because the set is sent from the field's current value. The field name passed must match the
	 * declared field "LoopBackTest".
	 */
	public void loopbackTest() {
		LoopBackTest = 1;
		// The field keeps the value 1 locally until a later read replaces it.
		sendSnmpSetManually("LoopBackTest");
	}

}
