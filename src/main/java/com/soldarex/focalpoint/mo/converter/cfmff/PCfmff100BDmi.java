/*
 * Holds the port B digital diagnostic columns 36 to 52 of the cfmff100 SNMP table, the same table
 * whose card columns MCfmff100 maps, as a JPA entity linked one-to-one to that card. It mirrors
 * the port A class field for field, differing only in the column suffixes and the side of the card
 * it attaches to. The parent field owns the link, so it must point at the card for the association
 * to be saved. The remaining members read and write nullable Integer values.
 */
package com.soldarex.focalpoint.mo.converter.cfmff;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.5.1", oidType = 1, desc = "cfmff100Table")
public class PCfmff100BDmi extends MObject {
	// ------------------------------- Fields ---------------------------------

	private static final Log log = LogFactory.getLog(PCfmff100BDmi.class);

	/**
	 * Owning side of the one-to-one: this join column stores the card's key, and MCfmff100.bDmi is
	 * mapped back to it by mappedBy "parent".
	 */
	@OneToOne
	@JoinColumn
	private MCfmff100 parent;

	/**
	 * Suffixes here start at 36, directly after port A's 35, and end at 52, each under the same
	 * table OID as the card.
	 */
	@SNMP(oid = "36", desc = "cfmff100BDmiRxPower")
	private Integer RxPower;
	@SNMP(oid = "37", desc = "cfmff100BDmiRxPowerAlarm")
	private Integer RxPowerAlarm;
	@SNMP(oid = "38", desc = "cfmff100BDmiTemp")
	private Integer Temp;
	@SNMP(oid = "39", desc = "cfmff100BDmiTempAlarm")
	private Integer TempAlarm;
	@SNMP(oid = "40", desc = "cfmff100BDmiTxBiasAlarm")
	private Integer TxBiasAlarm;
	@SNMP(oid = "41", desc = "cfmff100BDmiTxBiasCurrent")
	private Integer TxBiasCurrent;
	@SNMP(oid = "42", desc = "cfmff100BDmiTxPower")
	private Integer TxPower;
	@SNMP(oid = "43", desc = "cfmff100BDmiTxPowerAlarm")
	private Integer TxPowerAlarm;
	@SNMP(oid = "44", desc = "cfmff100BDmiRxPowerThreshold")
	private Integer RxPowerThreshold;
	@SNMP(oid = "45", desc = "cfmff100BDmiConnectorType")
	private Integer ConnectorType;
	@SNMP(oid = "46", desc = "cfmff100BDmiBitRate")
	private Integer BitRate;
	@SNMP(oid = "47", desc = "cfmff100BDmiLenSupp9125")
	private Integer LenSupp9125;
	@SNMP(oid = "48", desc = "cfmff100BDmiLenSupp50125")
	private Integer LenSupp50125;
	@SNMP(oid = "49", desc = "cfmff100BDmiLenSupp625125")
	private Integer LenSupp625125;
	@SNMP(oid = "50", desc = "cfmff100BDmiLenSuppCopper")
	private Integer LenSuppCopper;
	@SNMP(oid = "51", desc = "cfmff100BDmiWavelength")
	private Integer Wavelength;
	@SNMP(oid = "52", desc = "cfmff100BDmiIdent")
	private Integer Ident;

	// ------------------------------ Methods: Constructors -------------------

	public PCfmff100BDmi() {
	}
	
    public PCfmff100BDmi(MCfmff100 cgfeb100) {
        // Sets the owning side at creation, so the record is linked to its card once persisted;
        // the no-argument constructor leaves parent null for JPA loading.
        parent = cgfeb100;
    }

	// ------------------------------ Methods: Specific Public ----------------

    @Override
    public MCfmff100 getParent() {
        // Returns the card typed as MCfmff100, or null if no parent has been set yet.
        return parent;
    }
    
    public void setParent(MCfmff100 parent) {
        // Changing this side changes what JPA stores, but the card's getBDmi is not updated in
        // memory unless setBDmi is also called.
        this.parent = parent;
    }

	public Integer getRxPower() {
		return RxPower;
	}

	public void setRxPower(Integer rxPower) {
		RxPower = rxPower;
	}

	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		RxPowerAlarm = rxPowerAlarm;
	}

	public Integer getTemp() {
		return Temp;
	}

	public void setTemp(Integer temp) {
		Temp = temp;
	}

	public Integer getTempAlarm() {
		return TempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		TempAlarm = tempAlarm;
	}

	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}

	public void setTxBiasAlarm(Integer txBiasAlarm) {
		TxBiasAlarm = txBiasAlarm;
	}

	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	public void setTxBiasCurrent(Integer txBiasCurrent) {
		TxBiasCurrent = txBiasCurrent;
	}

	public Integer getTxPower() {
		return TxPower;
	}

	public void setTxPower(Integer txPower) {
		TxPower = txPower;
	}

	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	public void setTxPowerAlarm(Integer txPowerAlarm) {
		TxPowerAlarm = txPowerAlarm;
	}

	public Integer getRxPowerThreshold() {
		return RxPowerThreshold;
	}

	public void setRxPowerThreshold(Integer rxPowerThreshold) {
		RxPowerThreshold = rxPowerThreshold;
	}

	/**
	 * Holds a port B number; the card's model strings use its own ConnB field instead of this one.
	 */
	public Integer getConnectorType() {
		return ConnectorType;
	}

	public void setConnectorType(Integer connectorType) {
		ConnectorType = connectorType;
	}

	public Integer getBitRate() {
		return BitRate;
	}

	public void setBitRate(Integer bitRate) {
		BitRate = bitRate;
	}

	public Integer getLenSupp9125() {
		return LenSupp9125;
	}

	public void setLenSupp9125(Integer lenSupp9125) {
		LenSupp9125 = lenSupp9125;
	}

	public Integer getLenSupp50125() {
		return LenSupp50125;
	}

	public void setLenSupp50125(Integer lenSupp50125) {
		LenSupp50125 = lenSupp50125;
	}

	public Integer getLenSupp625125() {
		return LenSupp625125;
	}

	public void setLenSupp625125(Integer lenSupp625125) {
		LenSupp625125 = lenSupp625125;
	}

	public Integer getLenSuppCopper() {
		return LenSuppCopper;
	}

	public void setLenSuppCopper(Integer lenSuppCopper) {
		LenSuppCopper = lenSuppCopper;
	}

	public Integer getWavelength() {
		return Wavelength;
	}

	public void setWavelength(Integer wavelength) {
		Wavelength = wavelength;
	}

	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		Ident = ident;
	}

}
