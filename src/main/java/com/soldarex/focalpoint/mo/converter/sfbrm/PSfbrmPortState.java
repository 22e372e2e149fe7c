/*
 * Holds one row of per-port traffic and error counters as a JPA entity that hangs off a PSfbrmPort
 * through a many-to-one link. The class-level @SNMP annotation carries a full table OID with
 * oidType 1. Each field carries a short oid number, 1 to 37, plus a desc string. The class has no
 * logic: a caller sets the parent and the counter values through the setters or the one-argument
 * constructor, and readers get them back through the getters. Every value is a boxed wrapper, so
 * any counter never set reads as null rather than zero.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.2.1", oidType = 1, desc = "sfbrm100PortStatsTable")
public class PSfbrmPortState extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmPortState.class);

	/**
	 * Many of these rows can point at one PSfbrmPort. No cascade is declared, so saving this row
	 * does not save the port, and the port must already be persisted for the link to be written.
	 * The join column takes its default name from the field and the port's key.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmPort parent;

	// Indexes
	@SNMP(oid="1", desc="sfbrm100PortLocStatsIndex")
	private Integer LocStatsIndex;
	/**
	 * The two index fields are plain Integers set like any other value. Nothing in this class
	 * checks them for uniqueness or ties them to the parent.
	 */
	@SNMP(oid="2", desc="sfbrm100PortRmtStatsIndex")
	private Integer RmtStatsIndex;

	/**
	 * The Lo and Hi values arrive and are kept as two separate Long fields. No method here joins
	 * them into a single number, so a caller that needs the total must combine them itself.
	 */
	@SNMP(oid="3", desc="sfbrm100PortInGoodOctetsLo")
	private Long InGoodOctetsLo;
	@SNMP(oid="4", desc="sfbrm100PortInGoodOctetsHi")
	private Long InGoodOctetsHi;
	@SNMP(oid="5", desc="sfbrm100PortInBadOctets")
	private Long InBadOctets;
	@SNMP(oid="6", desc="sfbrm100PortInUnicasts")
	private Long InUnicasts;
	@SNMP(oid="7", desc="sfbrm100PortInBroadcasts")
	private Long InBroadcasts;
	@SNMP(oid="8", desc="sfbrm100PortInMulticasts")
	private Long InMulticasts;

	/**
	 * From here to oid 34 every value is a Long with a plain getter and setter. None of them is
	 * range-checked or validated, so a negative or null value passes through unchanged.
	 */
	@SNMP(oid="9", desc="sfbrm100PortInPause")
	private Long InPause;
	@SNMP(oid="10", desc="sfbrm100PortInUndersize")
	private Long InUndersize;
	@SNMP(oid="11", desc="sfbrm100PortInFragments")
	private Long InFragments;
	@SNMP(oid="12", desc="sfbrm100PortInOversize")
	private Long InOversize;
	@SNMP(oid="13", desc="sfbrm100PortInJabber")
	private Long InJabber;
	@SNMP(oid="14", desc="sfbrm100PortInRxErr")
	private Long InRxErr;
	@SNMP(oid="15", desc="sfbrm100PortInFCSErr")
	private Long InFCSErr;
	/**
	 * The size-bucket counters are independent fields. This class never checks that they add up to
	 * any of the other totals.
	 */
	@SNMP(oid="16", desc="sfbrm100PortIn64Octets")
	private Long In64Octets;
	@SNMP(oid="17", desc="sfbrm100PortIn65to127Octets")
	private Long In65to127Octets;
	@SNMP(oid="18", desc="sfbrm100PortIn128to255Octets")
	private Long In128to255Octets;
	@SNMP(oid="19", desc="sfbrm100PortIn256to511Octets")
	private Long In256to511Octets;
	@SNMP(oid="20", desc="sfbrm100PortIn512to1023Octets")
	private Long In512to1023Octets;
	@SNMP(oid="21", desc="sfbrm100PortIn1024toMaxOctets")
	private Long In1024toMaxOctets;

	/**
	 * The outbound octet count uses the same Lo/Hi split as the inbound pair above. It is likewise
	 * not combined anywhere in this class.
	 */
	@SNMP(oid="22", desc="sfbrm100PortOutOctetsLo")
	private Long OutOctetsLo;
	@SNMP(oid="23", desc="sfbrm100PortOutOctetsHi")
	private Long OutOctetsHi;
	@SNMP(oid="24", desc="sfbrm100PortOutUnicasts")
	private Long OutUnicasts;
	@SNMP(oid="25", desc="sfbrm100PortOutBroadcasts")
	private Long OutBroadcasts;
	@SNMP(oid="26", desc="sfbrm100PortOutMulticasts")
	private Long OutMulticasts;

	@SNMP(oid="27", desc="sfbrm100PortOutPause")
	private Long OutPause;
	@SNMP(oid="28", desc="sfbrm100PortOutDeferred")
	private Long OutDeferred;
	@SNMP(oid="29", desc="sfbrm100PortOutCollisions")
	private Long OutCollisions;
	@SNMP(oid="30", desc="sfbrm100PortOutSingle")
	private Long OutSingle;
	@SNMP(oid="31", desc="sfbrm100PortOutMultiple")
	private Long OutMultiple;
	@SNMP(oid="32", desc="sfbrm100PortOutExcessive")
	private Long OutExcessive;
	@SNMP(oid="33", desc="sfbrm100PortOutLate")
	private Long OutLate;
	@SNMP(oid="34", desc="sfbrm100PortOutFCSErr")
	private Long OutFCSErr;

	@SNMP(oid="35", desc="sfbrm100PortInDiscard")
	private Long InDiscard;
	/**
	 * InFiltered and OutFiltered are Integer, unlike the Long counters around them. Their getters
	 * and setters therefore take and return Integer, and callers must use that type.
	 */
	@SNMP(oid="36", desc="sfbrm100PortInFiltered")
	private Integer InFiltered;
	@SNMP(oid="37", desc="sfbrm100PortOutFiltered")
	private Integer OutFiltered;


	/**
	 * Sets only the parent link. All 37 value fields stay null until their setters are called.
	 */
	public PSfbrmPortState(PSfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows. Objects made this
	 * way have a null parent until setParent is called.
	 */
	public PSfbrmPortState() {
	}

	/**
	 * Overrides the MObject method and hands back the stored port as is. It returns null for an
	 * object built with the no-argument constructor and never given a parent.
	 */
	@Override
	public PSfbrmPort getParent() {
		return parent;
	}
	/**
	 * Replaces the link in memory only. The change reaches the database when the persistence
	 * context flushes this entity, and the earlier port is not touched.
	 */
	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getLocStatsIndex() {
		return LocStatsIndex;
	}
	public void setLocStatsIndex(Integer locStatsIndex) {
		LocStatsIndex = locStatsIndex;
	}

	public Integer getRmtStatsIndex() {
		return RmtStatsIndex;
	}
	public void setRmtStatsIndex(Integer rmtStatsIndex) {
		RmtStatsIndex = rmtStatsIndex;
	}

	/**
	 * Returns only the stored low half, exactly as it was set. It may be null.
	 */
	public Long getInGoodOctetsLo() {
		return InGoodOctetsLo;
	}
	public void setInGoodOctetsLo(Long inGoodOctetsLo) {
		InGoodOctetsLo = inGoodOctetsLo;
	}

	public Long getInGoodOctetsHi() {
		return InGoodOctetsHi;
	}
	public void setInGoodOctetsHi(Long inGoodOctetsHi) {
		InGoodOctetsHi = inGoodOctetsHi;
	}

	public Long getInBadOctets() {
		return InBadOctets;
	}
	public void setInBadOctets(Long inBadOctets) {
		InBadOctets = inBadOctets;
	}

	public Long getInUnicasts() {
		return InUnicasts;
	}
	public void setInUnicasts(Long inUnicasts) {
		InUnicasts = inUnicasts;
	}

	public Long getInBroadcasts() {
		return InBroadcasts;
	}
	public void setInBroadcasts(Long inBroadcasts) {
		InBroadcasts = inBroadcasts;
	}

	public Long getInMulticasts() {
		return InMulticasts;
	}
	public void setInMulticasts(Long inMulticasts) {
		InMulticasts = inMulticasts;
	}

	public Long getInPause() {
		return InPause;
	}
	public void setInPause(Long inPause) {
		InPause = inPause;
	}

	public Long getInUndersize() {
		return InUndersize;
	}
	public void setInUndersize(Long inUndersize) {
		InUndersize = inUndersize;
	}

	public Long getInFragments() {
		return InFragments;
	}
	public void setInFragments(Long inFragments) {
		InFragments = inFragments;
	}

	public Long getInOversize() {
		return InOversize;
	}
	public void setInOversize(Long inOversize) {
		InOversize = inOversize;
	}

	public Long getInJabber() {
		return InJabber;
	}
	public void setInJabber(Long inJabber) {
		InJabber = inJabber;
	}

	public Long getInRxErr() {
		return InRxErr;
	}
	public void setInRxErr(Long inRxErr) {
		InRxErr = inRxErr;
	}

	public Long getInFCSErr() {
		return InFCSErr;
	}
	public void setInFCSErr(Long inFCSErr) {
		InFCSErr = inFCSErr;
	}

	public Long getIn64Octets() {
		return In64Octets;
	}
	public void setIn64Octets(Long in64Octets) {
		In64Octets = in64Octets;
	}

	public Long getIn65to127Octets() {
		return In65to127Octets;
	}
	public void setIn65to127Octets(Long in65to127Octets) {
		In65to127Octets = in65to127Octets;
	}

	public Long getIn128to255Octets() {
		return In128to255Octets;
	}
	public void setIn128to255Octets(Long in128to255Octets) {
		In128to255Octets = in128to255Octets;
	}

	public Long getIn256to511Octets() {
		return In256to511Octets;
	}
	public void setIn256to511Octets(Long in256to511Octets) {
		In256to511Octets = in256to511Octets;
	}

	public Long getIn512to1023Octets() {
		return In512to1023Octets;
	}
	public void setIn512to1023Octets(Long in512to1023Octets) {
		In512to1023Octets = in512to1023Octets;
	}

	public Long getIn1024toMaxOctets() {
		return In1024toMaxOctets;
	}
	public void setIn1024toMaxOctets(Long in1024toMaxOctets) {
		In1024toMaxOctets = in1024toMaxOctets;
	}

	public Long getOutOctetsLo() {
		return OutOctetsLo;
	}
	public void setOutOctetsLo(Long outOctetsLo) {
		OutOctetsLo = outOctetsLo;
	}

	public Long getOutOctetsHi() {
		return OutOctetsHi;
	}
	public void setOutOctetsHi(Long outOctetsHi) {
		OutOctetsHi = outOctetsHi;
	}

	public Long getOutUnicasts() {
		return OutUnicasts;
	}
	public void setOutUnicasts(Long outUnicasts) {
		OutUnicasts = outUnicasts;
	}

	public Long getOutBroadcasts() {
		return OutBroadcasts;
	}
	public void setOutBroadcasts(Long outBroadcasts) {
		OutBroadcasts = outBroadcasts;
	}

	public Long getOutMulticasts() {
		return OutMulticasts;
	}
	public void setOutMulticasts(Long outMulticasts) {
		OutMulticasts = outMulticasts;
	}

	public Long getOutPause() {
		return OutPause;
	}
	public void setOutPause(Long outPause) {
		OutPause = outPause;
	}

	public Long getOutDeferred() {
		return OutDeferred;
	}
	public void setOutDeferred(Long outDeferred) {
		OutDeferred = outDeferred;
	}

	public Long getOutCollisions() {
		return OutCollisions;
	}
	public void setOutCollisions(Long outCollisions) {
		OutCollisions = outCollisions;
	}

	public Long getOutSingle() {
		return OutSingle;
	}
	public void setOutSingle(Long outSingle) {
		OutSingle = outSingle;
	}

	public Long getOutMultiple() {
		return OutMultiple;
	}
	public void setOutMultiple(Long outMultiple) {
		OutMultiple = outMultiple;
	}

	public Long getOutExcessive() {
		return OutExcessive;
	}
	public void setOutExcessive(Long outExcessive) {
		OutExcessive = outExcessive;
	}

	public Long getOutLate() {
		return OutLate;
	}
	public void setOutLate(Long outLate) {
		OutLate = outLate;
	}

	public Long getOutFCSErr() {
		return OutFCSErr;
	}
	public void setOutFCSErr(Long outFCSErr) {
		OutFCSErr = outFCSErr;
	}

	public Long getInDiscard() {
		return InDiscard;
	}
	public void setInDiscard(Long inDiscard) {
		InDiscard = inDiscard;
	}

	public Integer getInFiltered() {
		return InFiltered;
	}
	/**
	 * The value is stored as given, null included, with no conversion from Long.
	 */
	public void setInFiltered(Integer inFiltered) {
		InFiltered = inFiltered;
	}

	public Integer getOutFiltered() {
		return OutFiltered;
	}
	/**
	 * Last setter in the class. Every field follows the same pattern of storing the argument
	 * directly, so adding a column means a new annotated field plus its getter and setter.
	 */
	public void setOutFiltered(Integer outFiltered) {
		OutFiltered = outFiltered;
	}


}
