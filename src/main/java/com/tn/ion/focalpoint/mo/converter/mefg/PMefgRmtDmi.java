/*
 * Holds the remote unit's diagnostic and transceiver columns from the same SNMP table as a
 * persisted entity, linked one-to-one to its MCmefg100 card through the Card_ID join column.
 * Values are filled and read only through plain getter and setter pairs. No field is marked for
 * writing back to the device, and apart from parent access the class has no logic.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgRmtDmi extends MObject {

	/** The Constant log. */
	private static final Log log = LogFactory.getLog(PMefgRmtDmi.class);

    /**
     * Card_ID is also the join column name in PMefgRmtOam, so both entities store the card key
     * under the same column name in their own tables.
     */
    @OneToOne
    @JoinColumn(name="Card_ID")
	private MCmefg100 parent;
    /**
     * Oids 141 to 148 form one contiguous run, and the later fields jump to 229 to 237, so field
     * order doesn't imply consecutive column numbers.
     */
    @SNMP(oid = "141", desc = "cmefg100RmtDmiRxPower")
    private Integer RxPower;
    @SNMP(oid = "142", desc = "cmefg100RmtDmiRxPowerAlarm")
    private Integer RxPowerAlarm;
    @SNMP(oid = "143", desc = "cmefg100RmtDmiTemp")
    private Integer Temp;
    @SNMP(oid = "144", desc = "cmefg100RmtDmiTempAlarm")
    private Integer TempAlarm;
    @SNMP(oid = "145", desc = "cmefg100RmtDmiTxBiasAlarm")
    private Integer TxBiasAlarm;
    @SNMP(oid = "146", desc = "cmefg100RmtDmiTxBiasCurrent")
    private Integer TxBiasCurrent;
    @SNMP(oid = "147", desc = "cmefg100RmtDmiTxPower")
    private Integer TxPower;
    @SNMP(oid = "148", desc = "cmefg100RmtDmiTxPowerAlarm")
    private Integer TxPowerAlarm;
    /**
     * The second group of columns starts here, at oid 229.
     */
    @SNMP(oid = "229", desc = "cmefg100RmtDmiRxPowerThreshold")
    private Integer RxPowerThreshold;
    @SNMP(oid = "230", desc = "cmefg100RmtDmiConnectorType")
    private Integer ConnectorType;
    @SNMP(oid = "231", desc = "cmefg100RmtDmiBitRate")
    private Integer BitRate;
    @SNMP(oid = "232", desc = "cmefg100RmtDmiLenSupp9125")
    private Integer LenSupp9125;
    @SNMP(oid = "233", desc = "cmefg100RmtDmiLenSupp50125")
    private Integer LenSupp50125;
    @SNMP(oid = "234", desc = "cmefg100RmtDmiLenSupp625125")
    private Integer LenSupp625125;
    @SNMP(oid = "235", desc = "cmefg100RmtDmiLenSuppCopper")
    private Integer LenSuppCopper;
    @SNMP(oid = "236", desc = "cmefg100RmtDmiWavelength")
    private Integer Wavelength;
    @SNMP(oid = "237", desc = "cmefg100RmtDmiIdent")
    private Integer Ident;
    
    /**
     * Sets only the parent; every SNMP field stays null until it is filled.
     */
    public PMefgRmtDmi(MCmefg100 devCmefg100) {
    	this.parent = devCmefg100;
	}

	/**
	 * No-argument form needed by JPA. The parent stays null until setParent is called or the row
	 * is loaded.
	 */
	public PMefgRmtDmi() {
		super();
	}

	/**
	 * Overrides the MObject accessor with the narrower MCmefg100 return type, so callers get the
	 * card without a cast. It returns null on an instance whose link hasn't been set.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * Attaches the card after no-argument construction. The value isn't checked, so passing null
	 * clears the link.
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	/**
	 * Each value is a boxed Integer, so an unread column is null rather than 0, and unboxing a
	 * getter's result without a null check throws.
	 */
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

	/**
	 * The last column in the class, oid 237. Like the others, it is stored as received with no
	 * range check.
	 */
	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		Ident = ident;
	}
	

    
    
    
}
