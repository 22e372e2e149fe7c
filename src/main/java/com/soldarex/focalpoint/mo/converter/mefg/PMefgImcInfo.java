/*
 * Holds one row of per-interface traffic and error counters as a JPA entity whose class and
 * counter fields carry SNMP annotations, the counters tagged with consecutive sub-identifiers 11
 * through 54. Every counter is a nullable Integer with a plain getter and setter that do no
 * checking or conversion, so whatever fills the row decides the values. Each row hangs off one
 * PMefgImcCtrl through the parent reference, which the one-argument constructor or setParent sets
 * and the overridden getParent returns.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DbElement class for IMC information
 */
@Entity	
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgImcInfo extends MObject {
	/**
	 * Being static, this logger is shared by every instance and is not a persistent column under
	 * JPA.
	 */
	static private final Log log = LogFactory.getLog(PMefgImcInfo.class);
	
	/**
	 * The owning side of the many-to-one link, so the foreign key column lives in this entity's
	 * table. JoinColumn gives no name, so JPA's default naming rule applies. With no fetch
	 * attribute, JPA's default eager fetching applies, so loading a row also loads its
	 * PMefgImcCtrl. This field has no SNMP annotation.
	 */
	@ManyToOne
	@JoinColumn
	private PMefgImcCtrl parent;
	
	/**
	 * The oid strings on fields are short sub-identifiers, unlike the full dotted identifier on
	 * the class. Field names drop the cmefg100Imc prefix found in each desc. Because JPA takes
	 * default column names from field names, renaming a field changes its column but leaves its
	 * desc and oid as they are.
	 */
	@SNMP(oid="11", desc="cmefg100ImcRxAlignmentErrorsTbl")
	private Integer RxAlignmentErrorsTbl;
	@SNMP(oid="12", desc="cmefg100ImcRxBroadcastPktsTbl")
	private Integer RxBroadcastPktsTbl;
	@SNMP(oid="13", desc="cmefg100ImcRxDropPktsTbl")
	private Integer RxDropPktsTbl;
	@SNMP(oid="14", desc="cmefg100ImcRxExcessSizeDiscTbl")
	private Integer RxExcessSizeDiscTbl;
	@SNMP(oid="15", desc="cmefg100ImcRxFCSErrorsTbl")
	private Integer RxFCSErrorsTbl;
	@SNMP(oid="16", desc="cmefg100ImcRxFragmentsTbl")
	private Integer RxFragmentsTbl;
	@SNMP(oid="17", desc="cmefg100ImcRxGoodOctetsTbl")
	private Integer RxGoodOctetsTbl;
	/**
	 * Kept as a separate column beside RxGoodOctetsTbl. Nothing in this class combines the two, so
	 * code that needs both must read both.
	 */
	@SNMP(oid="18", desc="cmefg100ImcRxGoodOctetsWrapTbl")
	private Integer RxGoodOctetsWrapTbl;
	@SNMP(oid="19", desc="cmefg100ImcRxJabbersTbl")
	private Integer RxJabbersTbl;
	@SNMP(oid="20", desc="cmefg100ImcRxMulticastPktsTbl")
	private Integer RxMulticastPktsTbl;
	@SNMP(oid="21", desc="cmefg100ImcRxOctetsTbl")
	private Integer RxOctetsTbl;
	@SNMP(oid="22", desc="cmefg100ImcRxOctetsWrapTbl")
	private Integer RxOctetsWrapTbl;
	@SNMP(oid="23", desc="cmefg100ImcRxOversizePktsTbl")
	private Integer RxOversizePktsTbl;
	@SNMP(oid="24", desc="cmefg100ImcRxPausePktsTbl")
	private Integer RxPausePktsTbl;
	/**
	 * Sub-identifiers 25 to 30 hold six size ranges listed in text order, so 1024to1522 comes
	 * first and 64 comes fifth. Match these fields by oid value, not by position, when adding or
	 * reading them.
	 */
	@SNMP(oid="25", desc="cmefg100ImcRxPkts1024to1522OctetsTbl")
	private Integer RxPkts1024to1522OctetsTbl;
	@SNMP(oid="26", desc="cmefg100ImcRxPkts128to255OctetsTbl")
	private Integer RxPkts128to255OctetsTbl;
	@SNMP(oid="27", desc="cmefg100ImcRxPkts256to511OctetsTbl")
	private Integer RxPkts256to511OctetsTbl;
	@SNMP(oid="28", desc="cmefg100ImcRxPkts512to1023OctetsTbl")
	private Integer RxPkts512to1023OctetsTbl;
	@SNMP(oid="29", desc="cmefg100ImcRxPkts64OctetsTbl")
	private Integer RxPkts64OctetsTbl;
	@SNMP(oid="30", desc="cmefg100ImcRxPkts65to127OctetsTbl")
	private Integer RxPkts65to127OctetsTbl;
	@SNMP(oid="31", desc="cmefg100ImcRxQosOctetsTbl")
	private Integer RxQosOctetsTbl;
	@SNMP(oid="32", desc="cmefg100ImcRxQosOctetsWrapTbl")
	private Integer RxQosOctetsWrapTbl;
	@SNMP(oid="33", desc="cmefg100ImcRxQosPktsTbl")
	private Integer RxQosPktsTbl;
	@SNMP(oid="34", desc="cmefg100ImcRxSAChangesTbl")
	private Integer RxSAChangesTbl;
	@SNMP(oid="35", desc="cmefg100ImcRxSymbolErrorTbl")
	private Integer RxSymbolErrorTbl;
	@SNMP(oid="36", desc="cmefg100ImcRxUndersizePktsTbl")
	private Integer RxUndersizePktsTbl;
	@SNMP(oid="37", desc="cmefg100ImcRxUnicastPktsTbl")
	private Integer RxUnicastPktsTbl;
	/**
	 * Transmit counters begin here at sub-identifier 38 and run to 54 without gaps. They follow
	 * the 27 receive counters at 11 to 37.
	 */
	@SNMP(oid="38", desc="cmefg100ImcTxBroadcastPktsTbl")
	private Integer TxBroadcastPktsTbl;
	/**
	 * Collision counts are split across five fields: TxCollisionsTbl, TxExcessiveCollisionTbl,
	 * TxLateCollisionTbl, TxMultipleCollisionTbl and TxSingleCollisionTbl. Each is its own column,
	 * and no relation between them is enforced here.
	 */
	@SNMP(oid="39", desc="cmefg100ImcTxCollisionsTbl")
	private Integer TxCollisionsTbl;
	@SNMP(oid="40", desc="cmefg100ImcTxDeferredTransmitTbl")
	private Integer TxDeferredTransmitTbl;
	@SNMP(oid="41", desc="cmefg100ImcTxDropPktsTbl")
	private Integer TxDropPktsTbl;
	@SNMP(oid="42", desc="cmefg100ImcTxExcessiveCollisionTbl")
	private Integer TxExcessiveCollisionTbl;
	@SNMP(oid="43", desc="cmefg100ImcTxFrameInDiscTbl")
	private Integer TxFrameInDiscTbl;
	@SNMP(oid="44", desc="cmefg100ImcTxLateCollisionTbl")
	private Integer TxLateCollisionTbl;
	@SNMP(oid="45", desc="cmefg100ImcTxMulticastPktsTbl")
	private Integer TxMulticastPktsTbl;
	@SNMP(oid="46", desc="cmefg100ImcTxMultipleCollisionTbl")
	private Integer TxMultipleCollisionTbl;
	@SNMP(oid="47", desc="cmefg100ImcTxOctetsTbl")
	private Integer TxOctetsTbl;
	/**
	 * Paired with TxOctetsTbl just as RxOctetsWrapTbl is paired with RxOctetsTbl. Each is stored
	 * and set on its own.
	 */
	@SNMP(oid="48", desc="cmefg100ImcTxOctetsWrapTbl")
	private Integer TxOctetsWrapTbl;
	@SNMP(oid="49", desc="cmefg100ImcTxPausePktsTbl")
	private Integer TxPausePktsTbl;
	@SNMP(oid="50", desc="cmefg100ImcTxQosOctetsTbl")
	private Integer TxQosOctetsTbl;
	@SNMP(oid="51", desc="cmefg100ImcTxQosOctetsWrapTbl")
	private Integer TxQosOctetsWrapTbl;
	@SNMP(oid="52", desc="cmefg100ImcTxQosPktsTbl")
	private Integer TxQosPktsTbl;
	@SNMP(oid="53", desc="cmefg100ImcTxSingleCollisionTbl")
	private Integer TxSingleCollisionTbl;
	@SNMP(oid="54", desc="cmefg100ImcTxUnicastPktsTbl")
	private Integer TxUnicastPktsTbl;
	
	/**
	 * Used when a row is built under a known PMefgImcCtrl. The reference is stored as given, even
	 * if it is null, and every counter starts as null.
	 */
	public PMefgImcInfo(PMefgImcCtrl imcCtrl) {
		super();
		this.parent = imcCtrl;
	}
	/**
	 * JPA requires a no-argument constructor to create instances when it loads rows. Here parent
	 * stays null until setParent or the persistence provider fills it.
	 */
	public PMefgImcInfo() {
		super();
	}
	
	/**
	 * Narrows the return type of the MObject method to PMefgImcCtrl, so callers holding this type
	 * get the controller without a cast. Returns null if no parent was ever set.
	 */
	@Override
	public PMefgImcCtrl getParent() {
		return parent;
	}
	/**
	 * Replaces the link without any check. If this entity is managed, the new foreign key is
	 * written when the provider next flushes it.
	 */
	public void setParent(PMefgImcCtrl parent) {
		this.parent = parent;
	}
	
	/**
	 * Each accessor pair below only reads or writes its own field. A null result means the value
	 * was never set or was stored as null, so callers that unbox to int must check for null first
	 * or get a NullPointerException.
	 */
	public Integer getRxAlignmentErrorsTbl() {
		return RxAlignmentErrorsTbl;
	}
	public void setRxAlignmentErrorsTbl(Integer rxAlignmentErrorsTbl) {
		RxAlignmentErrorsTbl = rxAlignmentErrorsTbl;
	}
	public Integer getRxBroadcastPktsTbl() {
		return RxBroadcastPktsTbl;
	}
	public void setRxBroadcastPktsTbl(Integer rxBroadcastPktsTbl) {
		RxBroadcastPktsTbl = rxBroadcastPktsTbl;
	}
	public Integer getRxDropPktsTbl() {
		return RxDropPktsTbl;
	}
	public void setRxDropPktsTbl(Integer rxDropPktsTbl) {
		RxDropPktsTbl = rxDropPktsTbl;
	}
	public Integer getRxExcessSizeDiscTbl() {
		return RxExcessSizeDiscTbl;
	}
	public void setRxExcessSizeDiscTbl(Integer rxExcessSizeDiscTbl) {
		RxExcessSizeDiscTbl = rxExcessSizeDiscTbl;
	}
	public Integer getRxFCSErrorsTbl() {
		return RxFCSErrorsTbl;
	}
	public void setRxFCSErrorsTbl(Integer rxFCSErrorsTbl) {
		RxFCSErrorsTbl = rxFCSErrorsTbl;
	}
	public Integer getRxFragmentsTbl() {
		return RxFragmentsTbl;
	}
	public void setRxFragmentsTbl(Integer rxFragmentsTbl) {
		RxFragmentsTbl = rxFragmentsTbl;
	}
	public Integer getRxGoodOctetsTbl() {
		return RxGoodOctetsTbl;
	}
	public void setRxGoodOctetsTbl(Integer rxGoodOctetsTbl) {
		RxGoodOctetsTbl = rxGoodOctetsTbl;
	}
	/**
	 * Sets only the wrap column and leaves RxGoodOctetsTbl untouched, so updating a pair takes two
	 * calls.
	 */
	public Integer getRxGoodOctetsWrapTbl() {
		return RxGoodOctetsWrapTbl;
	}
	public void setRxGoodOctetsWrapTbl(Integer rxGoodOctetsWrapTbl) {
		RxGoodOctetsWrapTbl = rxGoodOctetsWrapTbl;
	}
	public Integer getRxJabbersTbl() {
		return RxJabbersTbl;
	}
	public void setRxJabbersTbl(Integer rxJabbersTbl) {
		RxJabbersTbl = rxJabbersTbl;
	}
	public Integer getRxMulticastPktsTbl() {
		return RxMulticastPktsTbl;
	}
	public void setRxMulticastPktsTbl(Integer rxMulticastPktsTbl) {
		RxMulticastPktsTbl = rxMulticastPktsTbl;
	}
	public Integer getRxOctetsTbl() {
		return RxOctetsTbl;
	}
	public void setRxOctetsTbl(Integer rxOctetsTbl) {
		RxOctetsTbl = rxOctetsTbl;
	}
	public Integer getRxOctetsWrapTbl() {
		return RxOctetsWrapTbl;
	}
	public void setRxOctetsWrapTbl(Integer rxOctetsWrapTbl) {
		RxOctetsWrapTbl = rxOctetsWrapTbl;
	}
	public Integer getRxOversizePktsTbl() {
		return RxOversizePktsTbl;
	}
	public void setRxOversizePktsTbl(Integer rxOversizePktsTbl) {
		RxOversizePktsTbl = rxOversizePktsTbl;
	}
	public Integer getRxPausePktsTbl() {
		return RxPausePktsTbl;
	}
	public void setRxPausePktsTbl(Integer rxPausePktsTbl) {
		RxPausePktsTbl = rxPausePktsTbl;
	}
	/**
	 * These size-range accessors follow the same text order as their fields, not ascending size.
	 * Find the wanted range by name rather than by neighbour.
	 */
	public Integer getRxPkts1024to1522OctetsTbl() {
		return RxPkts1024to1522OctetsTbl;
	}
	public void setRxPkts1024to1522OctetsTbl(Integer rxPkts1024to1522OctetsTbl) {
		RxPkts1024to1522OctetsTbl = rxPkts1024to1522OctetsTbl;
	}
	public Integer getRxPkts128to255OctetsTbl() {
		return RxPkts128to255OctetsTbl;
	}
	public void setRxPkts128to255OctetsTbl(Integer rxPkts128to255OctetsTbl) {
		RxPkts128to255OctetsTbl = rxPkts128to255OctetsTbl;
	}
	public Integer getRxPkts256to511OctetsTbl() {
		return RxPkts256to511OctetsTbl;
	}
	public void setRxPkts256to511OctetsTbl(Integer rxPkts256to511OctetsTbl) {
		RxPkts256to511OctetsTbl = rxPkts256to511OctetsTbl;
	}
	public Integer getRxPkts512to1023OctetsTbl() {
		return RxPkts512to1023OctetsTbl;
	}
	public void setRxPkts512to1023OctetsTbl(Integer rxPkts512to1023OctetsTbl) {
		RxPkts512to1023OctetsTbl = rxPkts512to1023OctetsTbl;
	}
	public Integer getRxPkts64OctetsTbl() {
		return RxPkts64OctetsTbl;
	}
	public void setRxPkts64OctetsTbl(Integer rxPkts64OctetsTbl) {
		RxPkts64OctetsTbl = rxPkts64OctetsTbl;
	}
	public Integer getRxPkts65to127OctetsTbl() {
		return RxPkts65to127OctetsTbl;
	}
	public void setRxPkts65to127OctetsTbl(Integer rxPkts65to127OctetsTbl) {
		RxPkts65to127OctetsTbl = rxPkts65to127OctetsTbl;
	}
	public Integer getRxQosOctetsTbl() {
		return RxQosOctetsTbl;
	}
	public void setRxQosOctetsTbl(Integer rxQosOctetsTbl) {
		RxQosOctetsTbl = rxQosOctetsTbl;
	}
	public Integer getRxQosOctetsWrapTbl() {
		return RxQosOctetsWrapTbl;
	}
	public void setRxQosOctetsWrapTbl(Integer rxQosOctetsWrapTbl) {
		RxQosOctetsWrapTbl = rxQosOctetsWrapTbl;
	}
	public Integer getRxQosPktsTbl() {
		return RxQosPktsTbl;
	}
	public void setRxQosPktsTbl(Integer rxQosPktsTbl) {
		RxQosPktsTbl = rxQosPktsTbl;
	}
	public Integer getRxSAChangesTbl() {
		return RxSAChangesTbl;
	}
	public void setRxSAChangesTbl(Integer rxSAChangesTbl) {
		RxSAChangesTbl = rxSAChangesTbl;
	}
	public Integer getRxSymbolErrorTbl() {
		return RxSymbolErrorTbl;
	}
	public void setRxSymbolErrorTbl(Integer rxSymbolErrorTbl) {
		RxSymbolErrorTbl = rxSymbolErrorTbl;
	}
	public Integer getRxUndersizePktsTbl() {
		return RxUndersizePktsTbl;
	}
	public void setRxUndersizePktsTbl(Integer rxUndersizePktsTbl) {
		RxUndersizePktsTbl = rxUndersizePktsTbl;
	}
	public Integer getRxUnicastPktsTbl() {
		return RxUnicastPktsTbl;
	}
	public void setRxUnicastPktsTbl(Integer rxUnicastPktsTbl) {
		RxUnicastPktsTbl = rxUnicastPktsTbl;
	}
	/**
	 * Transmit accessors start here and mirror the receive ones. There is no range check, so
	 * negative or zero values are stored as given.
	 */
	public Integer getTxBroadcastPktsTbl() {
		return TxBroadcastPktsTbl;
	}
	public void setTxBroadcastPktsTbl(Integer txBroadcastPktsTbl) {
		TxBroadcastPktsTbl = txBroadcastPktsTbl;
	}
	public Integer getTxCollisionsTbl() {
		return TxCollisionsTbl;
	}
	public void setTxCollisionsTbl(Integer txCollisionsTbl) {
		TxCollisionsTbl = txCollisionsTbl;
	}
	public Integer getTxDeferredTransmitTbl() {
		return TxDeferredTransmitTbl;
	}
	public void setTxDeferredTransmitTbl(Integer txDeferredTransmitTbl) {
		TxDeferredTransmitTbl = txDeferredTransmitTbl;
	}
	public Integer getTxDropPktsTbl() {
		return TxDropPktsTbl;
	}
	public void setTxDropPktsTbl(Integer txDropPktsTbl) {
		TxDropPktsTbl = txDropPktsTbl;
	}
	public Integer getTxExcessiveCollisionTbl() {
		return TxExcessiveCollisionTbl;
	}
	public void setTxExcessiveCollisionTbl(Integer txExcessiveCollisionTbl) {
		TxExcessiveCollisionTbl = txExcessiveCollisionTbl;
	}
	public Integer getTxFrameInDiscTbl() {
		return TxFrameInDiscTbl;
	}
	public void setTxFrameInDiscTbl(Integer txFrameInDiscTbl) {
		TxFrameInDiscTbl = txFrameInDiscTbl;
	}
	public Integer getTxLateCollisionTbl() {
		return TxLateCollisionTbl;
	}
	public void setTxLateCollisionTbl(Integer txLateCollisionTbl) {
		TxLateCollisionTbl = txLateCollisionTbl;
	}
	public Integer getTxMulticastPktsTbl() {
		return TxMulticastPktsTbl;
	}
	public void setTxMulticastPktsTbl(Integer txMulticastPktsTbl) {
		TxMulticastPktsTbl = txMulticastPktsTbl;
	}
	public Integer getTxMultipleCollisionTbl() {
		return TxMultipleCollisionTbl;
	}
	public void setTxMultipleCollisionTbl(Integer txMultipleCollisionTbl) {
		TxMultipleCollisionTbl = txMultipleCollisionTbl;
	}
	public Integer getTxOctetsTbl() {
		return TxOctetsTbl;
	}
	public void setTxOctetsTbl(Integer txOctetsTbl) {
		TxOctetsTbl = txOctetsTbl;
	}
	/**
	 * Like the receive wrap setters, this writes only its own field and leaves TxOctetsTbl
	 * unchanged.
	 */
	public Integer getTxOctetsWrapTbl() {
		return TxOctetsWrapTbl;
	}
	public void setTxOctetsWrapTbl(Integer txOctetsWrapTbl) {
		TxOctetsWrapTbl = txOctetsWrapTbl;
	}
	public Integer getTxPausePktsTbl() {
		return TxPausePktsTbl;
	}
	public void setTxPausePktsTbl(Integer txPausePktsTbl) {
		TxPausePktsTbl = txPausePktsTbl;
	}
	public Integer getTxQosOctetsTbl() {
		return TxQosOctetsTbl;
	}
	public void setTxQosOctetsTbl(Integer txQosOctetsTbl) {
		TxQosOctetsTbl = txQosOctetsTbl;
	}
	public Integer getTxQosOctetsWrapTbl() {
		return TxQosOctetsWrapTbl;
	}
	public void setTxQosOctetsWrapTbl(Integer txQosOctetsWrapTbl) {
		TxQosOctetsWrapTbl = txQosOctetsWrapTbl;
	}
	public Integer getTxQosPktsTbl() {
		return TxQosPktsTbl;
	}
	public void setTxQosPktsTbl(Integer txQosPktsTbl) {
		TxQosPktsTbl = txQosPktsTbl;
	}
	public Integer getTxSingleCollisionTbl() {
		return TxSingleCollisionTbl;
	}
	public void setTxSingleCollisionTbl(Integer txSingleCollisionTbl) {
		TxSingleCollisionTbl = txSingleCollisionTbl;
	}
	public Integer getTxUnicastPktsTbl() {
		return TxUnicastPktsTbl;
	}
	/**
	 * Last pair, matching the field with the highest sub-identifier, 54. A counter added after it
	 * needs a new field, an SNMP annotation with the next sub-identifier, and its own getter and
	 * setter.
	 */
	public void setTxUnicastPktsTbl(Integer txUnicastPktsTbl) {
		TxUnicastPktsTbl = txUnicastPktsTbl;
	}
}
