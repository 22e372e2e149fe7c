/*
 * Mirrors the ICMP group of the standard MIB-II as a JPA entity under a PublicMO. It has one Long
 * field per counter, and each field is bound by an SNMP annotation to OID 1.3.6.1.2.1.5.n, where n
 * runs from 1 to 26 in field order. Fields 1 to 13 count received messages and fields 14 to 26
 * count sent ones, with the same message kinds in the same order on each side. Every getter and
 * setter is a plain field access, so values change only when a setter is called.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to monitor statistics from icmp mib
 */

@Entity
public class MIcmp extends MObject {

	private static final Log log = LogFactory.getLog(MIcmp.class);

	/**
	 * This is the owning side of the link to PublicMO, so the foreign key column is in this
	 * entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;

	/**
	 * Counters are boxed Long, so each stays null until a value is set. A null means not yet read,
	 * which differs from a count of zero.
	 */
	@SNMP(oid = "1.3.6.1.2.1.5.1", oidType = 1, desc = "icmpInMsgs")
	private Long InMsgs;

	/**
	 * The field names start with a capital letter while the desc values carry the icmp prefix. The
	 * accessors follow the field names, such as getInErrors, not the desc text.
	 */
	@SNMP(oid = "1.3.6.1.2.1.5.2", oidType = 1, desc = "icmpInErrors")
	private Long InErrors;

	@SNMP(oid = "1.3.6.1.2.1.5.3", oidType = 1, desc = "icmpInDestUnreachs")
	private Long InDestUnreachs;

	@SNMP(oid = "1.3.6.1.2.1.5.4", oidType = 1, desc = "icmpInTimeExcds")
	private Long InTimeExcds;

	@SNMP(oid = "1.3.6.1.2.1.5.5", oidType = 1, desc = "icmpInParmProbs")
	private Long InParmProbs;

	@SNMP(oid = "1.3.6.1.2.1.5.6", oidType = 1, desc = "icmpInSrcQuenchs")
	private Long InSrcQuenchs;

	@SNMP(oid = "1.3.6.1.2.1.5.7", oidType = 1, desc = "icmpInRedirects")
	private Long InRedirects;

	/**
	 * InEchos and InEchoReps (OIDs .8 and .9) pair with OutEchos and OutEchoReps (.21 and .22).
	 * Any field added between them shifts the n-to-field order noted above.
	 */
	@SNMP(oid = "1.3.6.1.2.1.5.8", oidType = 1, desc = "icmpInEchos")
	private Long InEchos;

	@SNMP(oid = "1.3.6.1.2.1.5.9", oidType = 1, desc = "icmpInEchoReps")
	private Long InEchoReps;

	@SNMP(oid = "1.3.6.1.2.1.5.10", oidType = 1, desc = "icmpInTimestamps")
	private Long InTimestamps;

	@SNMP(oid = "1.3.6.1.2.1.5.11", oidType = 1, desc = "icmpInTimestampReps")
	private Long InTimestampReps;

	@SNMP(oid = "1.3.6.1.2.1.5.12", oidType = 1, desc = "icmpInAddrMasks")
	private Long InAddrMasks;

	@SNMP(oid = "1.3.6.1.2.1.5.13", oidType = 1, desc = "icmpInAddrMaskReps")
	private Long InAddrMaskReps;

	/**
	 * The sent-side counters start here at OID .14. Each kind sits 13 places after its received
	 * counterpart, so icmpInRedirects at .7 pairs with icmpOutRedirects at .20.
	 */
	@SNMP(oid = "1.3.6.1.2.1.5.14", oidType = 1, desc = "icmpOutMsgs")
	private Long OutMsgs;

	@SNMP(oid = "1.3.6.1.2.1.5.15", oidType = 1, desc = "icmpOutErrors")
	private Long OutErrors;

	@SNMP(oid = "1.3.6.1.2.1.5.16", oidType = 1, desc = "icmpOutDestUnreachs")
	private Long OutDestUnreachs;

	@SNMP(oid = "1.3.6.1.2.1.5.17", oidType = 1, desc = "icmpOutTimeExcds")
	private Long OutTimeExcds;

	@SNMP(oid = "1.3.6.1.2.1.5.18", oidType = 1, desc = "icmpOutParmProbs")
	private Long OutParmProbs;

	@SNMP(oid = "1.3.6.1.2.1.5.19", oidType = 1, desc = "icmpOutSrcQuenchs")
	private Long OutSrcQuenchs;

	@SNMP(oid = "1.3.6.1.2.1.5.20", oidType = 1, desc = "icmpOutRedirects")
	private Long OutRedirects;

	@SNMP(oid = "1.3.6.1.2.1.5.21", oidType = 1, desc = "icmpOutEchos")
	private Long OutEchos;

	@SNMP(oid = "1.3.6.1.2.1.5.22", oidType = 1, desc = "icmpOutEchoReps")
	private Long OutEchoReps;

	@SNMP(oid = "1.3.6.1.2.1.5.23", oidType = 1, desc = "icmpOutTimestamps")
	private Long OutTimestamps;

	@SNMP(oid = "1.3.6.1.2.1.5.24", oidType = 1, desc = "icmpOutTimestampReps")
	private Long OutTimestampReps;

	/**
	 * OutAddrMasks and OutAddrMaskReps are the last two counters, at OIDs .25 and .26.
	 */
	@SNMP(oid = "1.3.6.1.2.1.5.25", oidType = 1, desc = "icmpOutAddrMasks")
	private Long OutAddrMasks;

	@SNMP(oid = "1.3.6.1.2.1.5.26", oidType = 1, desc = "icmpOutAddrMaskReps")
	private Long OutAddrMaskReps;

	/**
	 * No-argument constructor for JPA loading; parent stays null until setParent.
	 */
	public MIcmp() {
		super();
	}

	/**
	 * Sets the back link at creation so the row can be saved under its PublicMO at once.
	 */
	public MIcmp(PublicMO parent) {
		super();
		this.parent = parent;
	}

	public PublicMO getParent() {
		return parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	public Long getInMsgs() {
		return InMsgs;
	}

	/**
	 * The parameter starts lower-case and the field upper-case, so the bare assignment targets the
	 * field without needing this. The same holds for every setter below.
	 */
	public void setInMsgs(Long inMsgs) {
		InMsgs = inMsgs;
	}

	public Long getInErrors() {
		return InErrors;
	}

	public void setInErrors(Long inErrors) {
		InErrors = inErrors;
	}

	public Long getInDestUnreachs() {
		return InDestUnreachs;
	}

	public void setInDestUnreachs(Long inDestUnreachs) {
		InDestUnreachs = inDestUnreachs;
	}

	public Long getInTimeExcds() {
		return InTimeExcds;
	}

	public void setInTimeExcds(Long inTimeExcds) {
		InTimeExcds = inTimeExcds;
	}

	public Long getInParmProbs() {
		return InParmProbs;
	}

	public void setInParmProbs(Long inParmProbs) {
		InParmProbs = inParmProbs;
	}

	public Long getInSrcQuenchs() {
		return InSrcQuenchs;
	}

	public void setInSrcQuenchs(Long inSrcQuenchs) {
		InSrcQuenchs = inSrcQuenchs;
	}

	public Long getInRedirects() {
		return InRedirects;
	}

	public void setInRedirects(Long inRedirects) {
		InRedirects = inRedirects;
	}

	public Long getInEchos() {
		return InEchos;
	}

	public void setInEchos(Long inEchos) {
		InEchos = inEchos;
	}

	public Long getInEchoReps() {
		return InEchoReps;
	}

	public void setInEchoReps(Long inEchoReps) {
		InEchoReps = inEchoReps;
	}

	public Long getInTimestamps() {
		return InTimestamps;
	}

	public void setInTimestamps(Long inTimestamps) {
		InTimestamps = inTimestamps;
	}

	public Long getInTimestampReps() {
		return InTimestampReps;
	}

	public void setInTimestampReps(Long inTimestampReps) {
		InTimestampReps = inTimestampReps;
	}

	public Long getInAddrMasks() {
		return InAddrMasks;
	}

	public void setInAddrMasks(Long inAddrMasks) {
		InAddrMasks = inAddrMasks;
	}

	public Long getInAddrMaskReps() {
		return InAddrMaskReps;
	}

	public void setInAddrMaskReps(Long inAddrMaskReps) {
		InAddrMaskReps = inAddrMaskReps;
	}

	/**
	 * Sent-side accessors follow, in the same order as the fields.
	 */
	public Long getOutMsgs() {
		return OutMsgs;
	}

	public void setOutMsgs(Long outMsgs) {
		OutMsgs = outMsgs;
	}

	public Long getOutErrors() {
		return OutErrors;
	}

	public void setOutErrors(Long outErrors) {
		OutErrors = outErrors;
	}

	public Long getOutDestUnreachs() {
		return OutDestUnreachs;
	}

	public void setOutDestUnreachs(Long outDestUnreachs) {
		OutDestUnreachs = outDestUnreachs;
	}

	public Long getOutTimeExcds() {
		return OutTimeExcds;
	}

	public void setOutTimeExcds(Long outTimeExcds) {
		OutTimeExcds = outTimeExcds;
	}

	public Long getOutParmProbs() {
		return OutParmProbs;
	}

	public void setOutParmProbs(Long outParmProbs) {
		OutParmProbs = outParmProbs;
	}

	public Long getOutSrcQuenchs() {
		return OutSrcQuenchs;
	}

	public void setOutSrcQuenchs(Long outSrcQuenchs) {
		OutSrcQuenchs = outSrcQuenchs;
	}

	public Long getOutRedirects() {
		return OutRedirects;
	}

	public void setOutRedirects(Long outRedirects) {
		OutRedirects = outRedirects;
	}

	public Long getOutEchos() {
		return OutEchos;
	}

	public void setOutEchos(Long outEchos) {
		OutEchos = outEchos;
	}

	public Long getOutEchoReps() {
		return OutEchoReps;
	}

	public void setOutEchoReps(Long outEchoReps) {
		OutEchoReps = outEchoReps;
	}

	public Long getOutTimestamps() {
		return OutTimestamps;
	}

	public void setOutTimestamps(Long outTimestamps) {
		OutTimestamps = outTimestamps;
	}

	public Long getOutTimestampReps() {
		return OutTimestampReps;
	}

	public void setOutTimestampReps(Long outTimestampReps) {
		OutTimestampReps = outTimestampReps;
	}

	public Long getOutAddrMasks() {
		return OutAddrMasks;
	}

	public void setOutAddrMasks(Long outAddrMasks) {
		OutAddrMasks = outAddrMasks;
	}

	/**
	 * Last accessor pair, for the counter at OID .26.
	 */
	public Long getOutAddrMaskReps() {
		return OutAddrMaskReps;
	}

	public void setOutAddrMaskReps(Long outAddrMaskReps) {
		OutAddrMaskReps = outAddrMaskReps;
	}

}
