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
 * Persistent row for one entry of the SNMP table named in the class annotation. Each annotated
 * field is filled from the column whose sub-identifier is given in its "oid" value. Column numbers
 * must stay unique within the class.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.2.1", oidType = 1, desc = "sfbrm100PortStatsTable")
public class PSfbrmPortState extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmPortState.class);
	/**
	 * Many stats rows may point at the same port. The row has no owner until a parent is set,
	 * either through the constructor or through setParent.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmPort parent;

	/**
	 * LocStatsIndex and RmtStatsIndex are the first two columns and are kept as plain values like
	 * the other columns. The rest of this class does not use them to identify or match rows.
	 */
	@SNMP(oid = "1", desc = "sfbrm100PortLocStatsIndex")
	private Integer LocStatsIndex;
	@SNMP(oid = "2", desc = "sfbrm100PortRmtStatsIndex")
	private Integer RmtStatsIndex;
	/**
	 * The received good-octet count is split across two columns, a Lo half and a Hi half. Nothing
	 * in this class combines them; any caller that needs the total must join the halves itself. If
	 * each half is 32 bits, Hi 1 with Lo 0 means 4294967296 octets.
	 */
	@SNMP(oid = "3", desc = "sfbrm100PortInGoodOctetsLo")
	private Long InGoodOctetsLo;
	@SNMP(oid = "4", desc = "sfbrm100PortInGoodOctetsHi")
	private Long InGoodOctetsHi;
	@SNMP(oid = "5", desc = "sfbrm100PortInBadOctets")
	private Long InBadOctets;
	@SNMP(oid = "6", desc = "sfbrm100PortInUnicasts")
	private Long InUnicasts;
	@SNMP(oid = "7", desc = "sfbrm100PortInBroadcasts")
	private Long InBroadcasts;
	@SNMP(oid = "8", desc = "sfbrm100PortInMulticasts")
	private Long InMulticasts;
	@SNMP(oid = "9", desc = "sfbrm100PortInPause")
	private Long InPause;
	@SNMP(oid = "10", desc = "sfbrm100PortInUndersize")
	private Long InUndersize;
	@SNMP(oid = "11", desc = "sfbrm100PortInFragments")
	private Long InFragments;
	@SNMP(oid = "12", desc = "sfbrm100PortInOversize")
	private Long InOversize;
	@SNMP(oid = "13", desc = "sfbrm100PortInJabber")
	private Long InJabber;
	@SNMP(oid = "14", desc = "sfbrm100PortInRxErr")
	private Long InRxErr;
	@SNMP(oid = "15", desc = "sfbrm100PortInFCSErr")
	private Long InFCSErr;
	/**
	 * The six size buckets from In64Octets to In1024toMaxOctets are separate columns. Their sum is
	 * not stored or checked here.
	 */
	@SNMP(oid = "16", desc = "sfbrm100PortIn64Octets")
	private Long In64Octets;
	@SNMP(oid = "17", desc = "sfbrm100PortIn65to127Octets")
	private Long In65to127Octets;
	@SNMP(oid = "18", desc = "sfbrm100PortIn128to255Octets")
	private Long In128to255Octets;
	@SNMP(oid = "19", desc = "sfbrm100PortIn256to511Octets")
	private Long In256to511Octets;
	@SNMP(oid = "20", desc = "sfbrm100PortIn512to1023Octets")
	private Long In512to1023Octets;
	@SNMP(oid = "21", desc = "sfbrm100PortIn1024toMaxOctets")
	private Long In1024toMaxOctets;
	/**
	 * The sent-octet count is split into Lo and Hi halves in the same way as the received count.
	 * It must be recombined outside this class.
	 */
	@SNMP(oid = "22", desc = "sfbrm100PortOutOctetsLo")
	private Long OutOctetsLo;
	@SNMP(oid = "23", desc = "sfbrm100PortOutOctetsHi")
	private Long OutOctetsHi;
	@SNMP(oid = "24", desc = "sfbrm100PortOutUnicasts")
	private Long OutUnicasts;
	@SNMP(oid = "25", desc = "sfbrm100PortOutBroadcasts")
	private Long OutBroadcasts;
	@SNMP(oid = "26", desc = "sfbrm100PortOutMulticasts")
	private Long OutMulticasts;
	@SNMP(oid = "27", desc = "sfbrm100PortOutPause")
	private Long OutPause;
	@SNMP(oid = "28", desc = "sfbrm100PortOutDeferred")
	private Long OutDeferred;
	@SNMP(oid = "29", desc = "sfbrm100PortOutCollisions")
	private Long OutCollisions;
	@SNMP(oid = "30", desc = "sfbrm100PortOutSingle")
	private Long OutSingle;
	@SNMP(oid = "31", desc = "sfbrm100PortOutMultiple")
	private Long OutMultiple;
	@SNMP(oid = "32", desc = "sfbrm100PortOutExcessive")
	private Long OutExcessive;
	@SNMP(oid = "33", desc = "sfbrm100PortOutLate")
	private Long OutLate;
	@SNMP(oid = "34", desc = "sfbrm100PortOutFCSErr")
	private Long OutFCSErr;
	@SNMP(oid = "35", desc = "sfbrm100PortInDiscard")
	private Long InDiscard;
	/**
	 * Unlike the other counters, InFiltered and OutFiltered are Integer. A column value above
	 * 2147483647 does not fit this type.
	 */
	@SNMP(oid = "36", desc = "sfbrm100PortInFiltered")
	private Integer InFiltered;
	@SNMP(oid = "37", desc = "sfbrm100PortOutFiltered")
	private Integer OutFiltered;
	
	/**
	 * Sets only the parent link. Every counter stays null until it is filled, so null means "not
	 * read" rather than zero.
	 */
	public PSfbrmPortState(PSfbrmPort parent){
		this.parent = parent;
	}
	/**
	 * No-argument constructor; JPA requires one on an entity to build instances when loading rows.
	 * The parent stays null.
	 */
	public PSfbrmPortState(){
		
	}

	/**
	 * @return the parent
	 */
	@Override
	public PSfbrmPort getParent() {
		// Returns null for an instance made with the no-argument constructor whose parent was
		// never set.
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}
	/**
	 * @return the locStatsIndex
	 */
	public Integer getLocStatsIndex() {
		return LocStatsIndex;
	}
	/**
	 * @param locStatsIndex the locStatsIndex to set
	 */
	public void setLocStatsIndex(Integer locStatsIndex) {
		LocStatsIndex = locStatsIndex;
	}
	/**
	 * @return the rmtStatsIndex
	 */
	public Integer getRmtStatsIndex() {
		return RmtStatsIndex;
	}
	/**
	 * @param rmtStatsIndex the rmtStatsIndex to set
	 */
	public void setRmtStatsIndex(Integer rmtStatsIndex) {
		RmtStatsIndex = rmtStatsIndex;
	}
	/**
	 * @return the inGoodOctetsLo
	 */
	public Long getInGoodOctetsLo() {
		return InGoodOctetsLo;
	}
	/**
	 * @param inGoodOctetsLo the inGoodOctetsLo to set
	 */
	public void setInGoodOctetsLo(Long inGoodOctetsLo) {
		InGoodOctetsLo = inGoodOctetsLo;
	}
	/**
	 * @return the inGoodOctetsHi
	 */
	public Long getInGoodOctetsHi() {
		return InGoodOctetsHi;
	}
	/**
	 * @param inGoodOctetsHi the inGoodOctetsHi to set
	 */
	public void setInGoodOctetsHi(Long inGoodOctetsHi) {
		InGoodOctetsHi = inGoodOctetsHi;
	}
	/**
	 * @return the inBadOctets
	 */
	public Long getInBadOctets() {
		return InBadOctets;
	}
	/**
	 * @param inBadOctets the inBadOctets to set
	 */
	public void setInBadOctets(Long inBadOctets) {
		InBadOctets = inBadOctets;
	}
	/**
	 * @return the inUnicasts
	 */
	public Long getInUnicasts() {
		return InUnicasts;
	}
	/**
	 * @param inUnicasts the inUnicasts to set
	 */
	public void setInUnicasts(Long inUnicasts) {
		InUnicasts = inUnicasts;
	}
	/**
	 * @return the inBroadcasts
	 */
	public Long getInBroadcasts() {
		return InBroadcasts;
	}
	/**
	 * @param inBroadcasts the inBroadcasts to set
	 */
	public void setInBroadcasts(Long inBroadcasts) {
		InBroadcasts = inBroadcasts;
	}
	/**
	 * @return the inMulticasts
	 */
	public Long getInMulticasts() {
		return InMulticasts;
	}
	/**
	 * @param inMulticasts the inMulticasts to set
	 */
	public void setInMulticasts(Long inMulticasts) {
		InMulticasts = inMulticasts;
	}
	/**
	 * @return the inPause
	 */
	public Long getInPause() {
		return InPause;
	}
	/**
	 * @param inPause the inPause to set
	 */
	public void setInPause(Long inPause) {
		InPause = inPause;
	}
	/**
	 * @return the inUndersize
	 */
	public Long getInUndersize() {
		return InUndersize;
	}
	/**
	 * @param inUndersize the inUndersize to set
	 */
	public void setInUndersize(Long inUndersize) {
		InUndersize = inUndersize;
	}
	/**
	 * @return the inFragments
	 */
	public Long getInFragments() {
		return InFragments;
	}
	/**
	 * @param inFragments the inFragments to set
	 */
	public void setInFragments(Long inFragments) {
		InFragments = inFragments;
	}
	/**
	 * @return the inOversize
	 */
	public Long getInOversize() {
		return InOversize;
	}
	/**
	 * @param inOversize the inOversize to set
	 */
	public void setInOversize(Long inOversize) {
		InOversize = inOversize;
	}
	/**
	 * @return the inJabber
	 */
	public Long getInJabber() {
		return InJabber;
	}
	/**
	 * @param inJabber the inJabber to set
	 */
	public void setInJabber(Long inJabber) {
		InJabber = inJabber;
	}
	/**
	 * @return the inRxErr
	 */
	public Long getInRxErr() {
		return InRxErr;
	}
	/**
	 * @param inRxErr the inRxErr to set
	 */
	public void setInRxErr(Long inRxErr) {
		InRxErr = inRxErr;
	}
	/**
	 * @return the inFCSErr
	 */
	public Long getInFCSErr() {
		return InFCSErr;
	}
	/**
	 * @param inFCSErr the inFCSErr to set
	 */
	public void setInFCSErr(Long inFCSErr) {
		InFCSErr = inFCSErr;
	}
	/**
	 * @return the in64Octets
	 */
	public Long getIn64Octets() {
		return In64Octets;
	}
	/**
	 * @param in64Octets the in64Octets to set
	 */
	public void setIn64Octets(Long in64Octets) {
		In64Octets = in64Octets;
	}
	/**
	 * @return the in65To127Octets
	 */
	public Long getIn65to127Octets() {
		return In65to127Octets;
	}
	/**
	 * @param in65to127Octets the in65To127Octets to set
	 */
	public void setIn65to127Octets(Long in65to127Octets) {
		In65to127Octets = in65to127Octets;
	}
	/**
	 * @return the in128To255Octets
	 */
	public Long getIn128to255Octets() {
		return In128to255Octets;
	}
	/**
	 * @param in128to255Octets the in128To255Octets to set
	 */
	public void setIn128to255Octets(Long in128to255Octets) {
		In128to255Octets = in128to255Octets;
	}
	/**
	 * @return the in256To511Octets
	 */
	public Long getIn256to511Octets() {
		return In256to511Octets;
	}
	/**
	 * @param in256to511Octets the in256To511Octets to set
	 */
	public void setIn256to511Octets(Long in256to511Octets) {
		In256to511Octets = in256to511Octets;
	}
	/**
	 * @return the in512To1023Octets
	 */
	public Long getIn512to1023Octets() {
		return In512to1023Octets;
	}
	/**
	 * @param in512to1023Octets the in512To1023Octets to set
	 */
	public void setIn512to1023Octets(Long in512to1023Octets) {
		In512to1023Octets = in512to1023Octets;
	}
	/**
	 * @return the in1024ToMaxOctets
	 */
	public Long getIn1024toMaxOctets() {
		return In1024toMaxOctets;
	}
	/**
	 * @param in1024toMaxOctets the in1024ToMaxOctets to set
	 */
	public void setIn1024toMaxOctets(Long in1024toMaxOctets) {
		In1024toMaxOctets = in1024toMaxOctets;
	}
	/**
	 * @return the outOctetsLo
	 */
	public Long getOutOctetsLo() {
		return OutOctetsLo;
	}
	/**
	 * @param outOctetsLo the outOctetsLo to set
	 */
	public void setOutOctetsLo(Long outOctetsLo) {
		OutOctetsLo = outOctetsLo;
	}
	/**
	 * @return the outOctetsHi
	 */
	public Long getOutOctetsHi() {
		return OutOctetsHi;
	}
	/**
	 * @param outOctetsHi the outOctetsHi to set
	 */
	public void setOutOctetsHi(Long outOctetsHi) {
		OutOctetsHi = outOctetsHi;
	}
	/**
	 * @return the outUnicasts
	 */
	public Long getOutUnicasts() {
		return OutUnicasts;
	}
	/**
	 * @param outUnicasts the outUnicasts to set
	 */
	public void setOutUnicasts(Long outUnicasts) {
		OutUnicasts = outUnicasts;
	}
	/**
	 * @return the outBroadcasts
	 */
	public Long getOutBroadcasts() {
		return OutBroadcasts;
	}
	/**
	 * @param outBroadcasts the outBroadcasts to set
	 */
	public void setOutBroadcasts(Long outBroadcasts) {
		OutBroadcasts = outBroadcasts;
	}
	/**
	 * @return the outMulticasts
	 */
	public Long getOutMulticasts() {
		return OutMulticasts;
	}
	/**
	 * @param outMulticasts the outMulticasts to set
	 */
	public void setOutMulticasts(Long outMulticasts) {
		OutMulticasts = outMulticasts;
	}
	/**
	 * @return the outPause
	 */
	public Long getOutPause() {
		return OutPause;
	}
	/**
	 * @param outPause the outPause to set
	 */
	public void setOutPause(Long outPause) {
		OutPause = outPause;
	}
	/**
	 * @return the outDeferred
	 */
	public Long getOutDeferred() {
		return OutDeferred;
	}
	/**
	 * @param outDeferred the outDeferred to set
	 */
	public void setOutDeferred(Long outDeferred) {
		OutDeferred = outDeferred;
	}
	/**
	 * @return the outCollisions
	 */
	public Long getOutCollisions() {
		return OutCollisions;
	}
	/**
	 * @param outCollisions the outCollisions to set
	 */
	public void setOutCollisions(Long outCollisions) {
		OutCollisions = outCollisions;
	}
	/**
	 * @return the outSingle
	 */
	public Long getOutSingle() {
		return OutSingle;
	}
	/**
	 * @param outSingle the outSingle to set
	 */
	public void setOutSingle(Long outSingle) {
		OutSingle = outSingle;
	}
	/**
	 * @return the outMultiple
	 */
	public Long getOutMultiple() {
		return OutMultiple;
	}
	/**
	 * @param outMultiple the outMultiple to set
	 */
	public void setOutMultiple(Long outMultiple) {
		OutMultiple = outMultiple;
	}
	/**
	 * @return the outExcessive
	 */
	public Long getOutExcessive() {
		return OutExcessive;
	}
	/**
	 * @param outExcessive the outExcessive to set
	 */
	public void setOutExcessive(Long outExcessive) {
		OutExcessive = outExcessive;
	}
	/**
	 * @return the outLate
	 */
	public Long getOutLate() {
		return OutLate;
	}
	/**
	 * @param outLate the outLate to set
	 */
	public void setOutLate(Long outLate) {
		OutLate = outLate;
	}
	/**
	 * @return the outFCSErr
	 */
	public Long getOutFCSErr() {
		return OutFCSErr;
	}
	/**
	 * @param outFCSErr the outFCSErr to set
	 */
	public void setOutFCSErr(Long outFCSErr) {
		OutFCSErr = outFCSErr;
	}
	/**
	 * @return the inDiscard
	 */
	public Long getInDiscard() {
		return InDiscard;
	}
	/**
	 * @param inDiscard the inDiscard to set
	 */
	public void setInDiscard(Long inDiscard) {
		InDiscard = inDiscard;
	}
	/**
	 * @return the inFiltered
	 */
	public Integer getInFiltered() {
		return InFiltered;
	}
	/**
	 * @param inFiltered the inFiltered to set
	 */
	public void setInFiltered(Integer inFiltered) {
		InFiltered = inFiltered;
	}
	/**
	 * @return the outFiltered
	 */
	public Integer getOutFiltered() {
		return OutFiltered;
	}
	/**
	 * @param outFiltered the outFiltered to set
	 */
	public void setOutFiltered(Integer outFiltered) {
		OutFiltered = outFiltered;
	}
}
