package com.soldarex.focalpoint.mo.converter.crmfe;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extra crmfe100 columns (oids 39 to 49) kept in their own entity; they are read from the same
 * table oid as MCrmfe100.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType = 1, desc = "crmfe100Table")
public class PCrmfe100Advance extends MObject {
	private static final Log log = LogFactory
			.getLog(PCrmfe100Advance.class);

	/**
	 * This side owns the one-to-one join column that MCrmfe100 maps by "parent", so the parent
	 * must be set before saving.
	 */
	@OneToOne
	@JoinColumn
	private MCrmfe100 parent;

	@SNMP(oid = "39", desc = "crmfe100TxFxBwa")
	private Integer TxFxBwa;

	@SNMP(oid = "40", desc = "crmfe100FxTxBwa")
	private Integer FxTxBwa;

	/**
	 * setType 2 is present only on TxBytesH and MscRxBytes, the two columns the reset methods
	 * write.
	 */
	@SNMP(oid = "41", desc = "crmfe100TxBytesH", setType = 2)
	private Integer TxBytesH;

	@SNMP(oid = "42", desc = "crmfe100TxBytesL")
	private Integer TxBytesL;

	@SNMP(oid = "43", desc = "crmfe100FxBytesH")
	private Integer FxBytesH;

	@SNMP(oid = "44", desc = "crmfe100FxBytesL")
	private Integer FxBytesL;

	@SNMP(oid = "45", desc = "crmfe100MscRxBytes", setType = 2)
	private Integer MscRxBytes;

	@SNMP(oid = "46", desc = "crmfe100MscTxBytes")
	private Integer MscTxBytes;

	@SNMP(oid = "47", desc = "crmfe100CacheClean")
	private Integer CacheClean;

	@SNMP(oid = "48", desc = "crmfe100MbTxFxBwa")
	private Integer MbTxFxBwa;

	@SNMP(oid = "49", desc = "crmfe100MbFxTxBwa")
	private Integer MbFxTxBwa;

	/**
	 * Instantiates a new crmfe100.
	 */
	public PCrmfe100Advance() {
	}

	/**
	 * Instantiates a new crmfe100.
	 * 
	 * @param crmfe100
	 *            the crmfe100
	 */
	public PCrmfe100Advance(MCrmfe100 crmfe100) {
		this.parent = crmfe100;
	}

	/**
	 * Reset data received.
	 * 
	 * @return true, if successful
	 */
	public boolean resetDataReceived() {
		// Zeroes only this column and sends only it, by field name, so no other value is written
		// to the device. The name passed must match the field name exactly. Returns true whatever
		// the set does.
		MscRxBytes = 0;
		sendSnmpSetManually("MscRxBytes");
		return true;
	}

	/**
	 * Reset data traffic.
	 * 
	 * @return true, if successful
	 */
	public boolean resetDataTraffic() {
		// Only the high part, TxBytesH, is written. TxBytesL and the Fx counters are left
		// untouched locally and are not sent.
		TxBytesH = 0;
		sendSnmpSetManually("TxBytesH");
		return true;
	}

	@Override
	public MCrmfe100 getParent() {
		return parent;
	}

	public void setParent(MCrmfe100 crmfe100) {
		parent = crmfe100;
	}

	/**
	 * Gets the tx fx bwa.
	 * 
	 * @return the tx fx bwa
	 */
	public Integer getTxFxBwa() {
		return TxFxBwa;
	}

	/**
	 * Sets the tx fx bwa.
	 * 
	 * @param txFxBwa
	 *            the new tx fx bwa
	 */
	public void setTxFxBwa(Integer txFxBwa) {
		TxFxBwa = txFxBwa;
	}

	/**
	 * Gets the fx tx bwa.
	 * 
	 * @return the fx tx bwa
	 */
	public Integer getFxTxBwa() {
		return FxTxBwa;
	}

	/**
	 * Sets the fx tx bwa.
	 * 
	 * @param fxTxBwa
	 *            the new fx tx bwa
	 */
	public void setFxTxBwa(Integer fxTxBwa) {
		FxTxBwa = fxTxBwa;
	}

	/**
	 * Gets the tx bytes h.
	 * 
	 * @return the tx bytes h
	 */
	public Integer getTxBytesH() {
		return TxBytesH;
	}

	/**
	 * Sets the tx bytes h.
	 * 
	 * @param txBytesH
	 *            the new tx bytes h
	 */
	public void setTxBytesH(Integer txBytesH) {
		TxBytesH = txBytesH;
	}

	/**
	 * Gets the tx bytes l.
	 * 
	 * @return the tx bytes l
	 */
	public Integer getTxBytesL() {
		return TxBytesL;
	}

	/**
	 * Sets the tx bytes l.
	 * 
	 * @param txBytesL
	 *            the new tx bytes l
	 */
	public void setTxBytesL(Integer txBytesL) {
		TxBytesL = txBytesL;
	}

	/**
	 * Gets the fx bytes h.
	 * 
	 * @return the fx bytes h
	 */
	public Integer getFxBytesH() {
		return FxBytesH;
	}

	/**
	 * Sets the fx bytes h.
	 * 
	 * @param fxBytesH
	 *            the new fx bytes h
	 */
	public void setFxBytesH(Integer fxBytesH) {
		FxBytesH = fxBytesH;
	}

	/**
	 * Gets the fx bytes l.
	 * 
	 * @return the fx bytes l
	 */
	public Integer getFxBytesL() {
		return FxBytesL;
	}

	/**
	 * Sets the fx bytes l.
	 * 
	 * @param fxBytesL
	 *            the new fx bytes l
	 */
	public void setFxBytesL(Integer fxBytesL) {
		FxBytesL = fxBytesL;
	}

	/**
	 * Gets the msc rx bytes.
	 * 
	 * @return the msc rx bytes
	 */
	public Integer getMscRxBytes() {
		return MscRxBytes;
	}

	/**
	 * Sets the msc rx bytes.
	 * 
	 * @param mscRxBytes
	 *            the new msc rx bytes
	 */
	public void setMscRxBytes(Integer mscRxBytes) {
		MscRxBytes = mscRxBytes;
	}

	/**
	 * Gets the msc tx bytes.
	 * 
	 * @return the msc tx bytes
	 */
	public Integer getMscTxBytes() {
		return MscTxBytes;
	}

	/**
	 * Sets the msc tx bytes.
	 * 
	 * @param mscTxBytes
	 *            the new msc tx bytes
	 */
	public void setMscTxBytes(Integer mscTxBytes) {
		MscTxBytes = mscTxBytes;
	}

	/**
	 * Gets the cache clean.
	 * 
	 * @return the cache clean
	 */
	public Integer getCacheClean() {
		return CacheClean;
	}

	/**
	 * Sets the cache clean.
	 * 
	 * @param cacheClean
	 *            the new cache clean
	 */
	public void setCacheClean(Integer cacheClean) {
		CacheClean = cacheClean;
	}

	/**
	 * Gets the mb tx fx bwa.
	 * 
	 * @return the mb tx fx bwa
	 */
	public Integer getMbTxFxBwa() {
		return MbTxFxBwa;
	}

	/**
	 * Sets the mb tx fx bwa.
	 * 
	 * @param mbTxFxBwa
	 *            the new mb tx fx bwa
	 */
	public void setMbTxFxBwa(Integer mbTxFxBwa) {
		MbTxFxBwa = mbTxFxBwa;
	}

	/**
	 * Gets the mb fx tx bwa.
	 * 
	 * @return the mb fx tx bwa
	 */
	public Integer getMbFxTxBwa() {
		return MbFxTxBwa;
	}

	/**
	 * Sets the mb fx tx bwa.
	 * 
	 * @param mbFxTxBwa
	 *            the new mb fx tx bwa
	 */
	public void setMbFxTxBwa(Integer mbFxTxBwa) {
		MbFxTxBwa = mbFxTxBwa;
	}

}
