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
 * Describes the DMI sensors of the C-BFTF port.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.11.1",oidType=1,desc="cbftf100Table")
public class PCbftf100PortDmi extends MObject {
	/**
	 * Logger is declared but not referenced in this class.
	 */
	private static final Log log = LogFactory.getLog(PCbftf100PortDmi.class);
    /**
     * Owning side of the one-to-one with PCbftf100Port, which maps it by the name "parent".
     * Renaming this field breaks the mappedBy in PCbftf100Port. The class shares the table OID
     * cbftf100Table with the port, so its columns 53 to 69 are read from the same table row as the
     * port's columns.
     */
    @OneToOne
    @JoinColumn
    private PCbftf100Port parent;

    /**
     * PCbftf100DmiRxPowerPTbl
     */
    @SNMP(oid="53",desc="cbftf100DmiRxPowerPTbl")
    private Integer DmiRxPowerPTbl;
    /**
     * PCbftf100DmiRxPowerAlarmPTbl
     */
    @SNMP(oid="54",desc="cbftf100DmiRxPowerAlarmPTbl")
    private Integer DmiRxPowerAlarmPTbl;
    /**
     * PCbftf100DmiTempPTbl
     */
    @SNMP(oid="55",desc="cbftf100DmiTempPTbl")
    private Integer DmiTempPTbl;
    /**
     * PCbftf100DmiTempAlarmPTbl
     */
    @SNMP(oid="56",desc="cbftf100DmiTempAlarmPTbl")
    private Integer DmiTempAlarmPTbl;
    /**
     * PCbftf100DmiTxBiasAlarmPTbl
     */
    @SNMP(oid="57",desc="cbftf100DmiTxBiasAlarmPTbl")
    private Integer DmiTxBiasAlarmPTbl;
    /**
     * PCbftf100DmiTxBiasCurrentPTbl
     */
    @SNMP(oid="58",desc="cbftf100DmiTxBiasCurrentPTbl")
    private Integer DmiTxBiasCurrentPTbl;
    /**
     * PCbftf100DmiTxPowerPTbl
     */
    @SNMP(oid="59",desc="cbftf100DmiTxPowerPTbl")
    private Integer DmiTxPowerPTbl;
    /**
     * PCbftf100DmiTxPowerAlarmPTbl
     */
    @SNMP(oid="60",desc="cbftf100DmiTxPowerAlarmPTbl")
    private Integer DmiTxPowerAlarmPTbl;
    /**
     * PCbftf100DmiRxPowerThresholdPTbl
     */
    @SNMP(oid="61",desc="cbftf100DmiRxPowerThresholdPTbl")
    private Integer DmiRxPowerThresholdPTbl;
    /**
     * PCbftf100DmiConnectorTypePTbl
     */
    @SNMP(oid="62",desc="cbftf100DmiConnectorTypePTbl")
    private Integer DmiConnectorTypePTbl;
    /**
     * PCbftf100DmiBitRatePTbl
     */
    @SNMP(oid="63",desc="cbftf100DmiBitRatePTbl")
    private Integer DmiBitRatePTbl;
    /**
     * PCbftf100DmiLenSupp9125PTbl
     */
    @SNMP(oid="64",desc="cbftf100DmiLenSupp9125PTbl")
    private Integer DmiLenSupp9125PTbl;
    /**
     * PCbftf100DmiLenSupp50125PTbl
     */
    @SNMP(oid="65",desc="cbftf100DmiLenSupp50125PTbl")
    private Integer DmiLenSupp50125PTbl;
    /**
     * PCbftf100DmiLenSupp625125PTbl
     */
    @SNMP(oid="66",desc="cbftf100DmiLenSupp625125PTbl")
    private Integer DmiLenSupp625125PTbl;
    /**
     * PCbftf100DmiLenSuppCopperPTbl
     */
    @SNMP(oid="67",desc="cbftf100DmiLenSuppCopperPTbl")
    private Integer DmiLenSuppCopperPTbl;
    /**
     * PCbftf100DmiWaveLengthPTbl
     */
    @SNMP(oid="68",desc="cbftf100DmiWaveLengthPTbl")
    private Integer DmiWaveLengthPTbl;
    /**
     * PCbftf100DmiIdentPTbl
     */
    @SNMP(oid="69",desc="cbftf100DmiIdentPTbl")
    private Integer DmiIdentPTbl;



	/**
	 * No-argument constructor for the persistence provider; parent stays null until it is set.
	 */
	public PCbftf100PortDmi() {
	}

	/**
	 * Sets only the owning side. The port's cbftf100Dmi field is not updated here, so callers that
	 * need navigation from the port must set it as well.
	 */
	public PCbftf100PortDmi(PCbftf100Port parent) {
		this.parent = parent;
	}

	/**
     * Returns the value of the parent property.
     *
     * @return The parent property
     */
	@Override
	public PCbftf100Port getParent() {
		// Narrows the MObject parent to the owning port. This may be null for an instance built
		// with the no-argument constructor.
		return parent;
	}

    /**
     * Sets the value of the parent property.
     *
     * @param parent The parent property
     */
	public void setParent(PCbftf100Port parent) {
		// This field holds the join column. The value assigned here is what gets stored, whatever
		// the port's cbftf100Dmi field holds.
		this.parent = parent;
	}

    /**
     * Returns the value of the DmiRxPowerPTbl property.
     *
     * @return The DmiRxPowerPTbl property
     */
	public Integer getDmiRxPowerPTbl() {
		// Every DMI value is an Integer and stays null until it is read or set.
		return DmiRxPowerPTbl;
	}

    /**
     * Sets the value of the DmiRxPowerPTbl property.
     *
     * @param dmiRxPowerPTbl
     */
	public void setDmiRxPowerPTbl(Integer dmiRxPowerPTbl) {
		DmiRxPowerPTbl = dmiRxPowerPTbl;
	}

    /**
     * Returns the value of the DmiRxPowerAlarmPTbl property.
     *
     * @return The DmiRxPowerAlarmPTbl property
     */
	public Integer getDmiRxPowerAlarmPTbl() {
		return DmiRxPowerAlarmPTbl;
	}

    /**
     * Sets the value of the DmiRxPowerAlarmPTbl property.
     *
     * @param dmiRxPowerAlarmPTbl 
     */
	public void setDmiRxPowerAlarmPTbl(Integer dmiRxPowerAlarmPTbl) {
		DmiRxPowerAlarmPTbl = dmiRxPowerAlarmPTbl;
	}

    /**
     * Returns the value of the DmiTempPTbl property.
     *
     * @return The DmiTempPTbl property
     */
	public Integer getDmiTempPTbl() {
		return DmiTempPTbl;
	}

    /**
     * Sets the value of the DmiTempPTbl property.
     *
     * @param dmiTempPTbl
     */
	public void setDmiTempPTbl(Integer dmiTempPTbl) {
		DmiTempPTbl = dmiTempPTbl;
	}

    /**
     * Returns the value of the DmiTempAlarmPTbl property.
     *
     * @return The DmiTempAlarmPTbl property
     */
	public Integer getDmiTempAlarmPTbl() {
		return DmiTempAlarmPTbl;
	}

    /**
     * Sets the value of the DmiTempAlarmPTbl property.
     *
     * @param dmiTempAlarmPTbl
     */
	public void setDmiTempAlarmPTbl(Integer dmiTempAlarmPTbl) {
		DmiTempAlarmPTbl = dmiTempAlarmPTbl;
	}

    /**
     * Returns the value of the DmiTxBiasAlarmPTbl property.
     *
     * @return The DmiTxBiasAlarmPTbl property
     */
	public Integer getDmiTxBiasAlarmPTbl() {
		return DmiTxBiasAlarmPTbl;
	}

    /**
     * Sets the value of the DmiTxBiasAlarmPTbl property.
     *
     * @param dmiTxBiasAlarmPTbl
     */
	public void setDmiTxBiasAlarmPTbl(Integer dmiTxBiasAlarmPTbl) {
		DmiTxBiasAlarmPTbl = dmiTxBiasAlarmPTbl;
	}

    /**
     * Returns the value of the DmiTxBiasCurrentPTbl property.
     *
     * @return The DmiTxBiasCurrentPTbl property
     */
	public Integer getDmiTxBiasCurrentPTbl() {
		return DmiTxBiasCurrentPTbl;
	}

    /**
     * Sets the value of the DmiTxBiasCurrentPTbl property.
     *
     * @param dmiTxBiasCurrentPTbl
     */
	public void setDmiTxBiasCurrentPTbl(Integer dmiTxBiasCurrentPTbl) {
		DmiTxBiasCurrentPTbl = dmiTxBiasCurrentPTbl;
	}

    /**
     * Returns the value of the DmiTxPowerPTbl property.
     *
     * @return The DmiTxPowerPTbl property
     */
	public Integer getDmiTxPowerPTbl() {
		return DmiTxPowerPTbl;
	}

    /**
     * Sets the value of the DmiTxPowerPTbl property.
     *
     * @param dmiTxPowerPTbl
     */
	public void setDmiTxPowerPTbl(Integer dmiTxPowerPTbl) {
		DmiTxPowerPTbl = dmiTxPowerPTbl;
	}

    /**
     * Returns the value of the DmiTxPowerAlarmPTbl property.
     *
     * @return The DmiTxPowerAlarmPTbl property
     */
	public Integer getDmiTxPowerAlarmPTbl() {
		return DmiTxPowerAlarmPTbl;
	}

    /**
     * Sets the value of the DmiTxPowerAlarmPTbl property.
     *
     * @param dmiTxPowerAlarmPTbl
     */
	public void setDmiTxPowerAlarmPTbl(Integer dmiTxPowerAlarmPTbl) {
		DmiTxPowerAlarmPTbl = dmiTxPowerAlarmPTbl;
	}

    /**
     * Returns the value of the DmiRxPowerThresholdPTbl property.
     *
     * @return The DmiRxPowerThresholdPTbl property
     */
	public Integer getDmiRxPowerThresholdPTbl() {
		return DmiRxPowerThresholdPTbl;
	}

    /**
     * Sets the value of the DmiRxPowerThresholdPTbl property.
     *
     * @param dmiRxPowerThresholdPTbl
     */
	public void setDmiRxPowerThresholdPTbl(Integer dmiRxPowerThresholdPTbl) {
		DmiRxPowerThresholdPTbl = dmiRxPowerThresholdPTbl;
	}

    /**
     * Returns the value of the DmiConnectorTypePTbl property.
     *
     * @return The DmiConnectorTypePTbl property
     */
	public Integer getDmiConnectorTypePTbl() {
		return DmiConnectorTypePTbl;
	}

    /**
     * Sets the value of the DmiConnectorTypePTbl property.
     *
     * @param dmiConnectorTypePTbl
     */
	public void setDmiConnectorTypePTbl(Integer dmiConnectorTypePTbl) {
		DmiConnectorTypePTbl = dmiConnectorTypePTbl;
	}

    /**
     * Returns the value of the DmiBitRatePTbl property.
     *
     * @return The DmiBitRatePTbl property
     */
	public Integer getDmiBitRatePTbl() {
		return DmiBitRatePTbl;
	}

    /**
     * Sets the value of the DmiBitRatePTbl property.
     *
     * @param dmiBitRatePTbl
     */
	public void setDmiBitRatePTbl(Integer dmiBitRatePTbl) {
		DmiBitRatePTbl = dmiBitRatePTbl;
	}

    /**
     * Returns the value of the DmiLenSupp9125PTbl property.
     *
     * @return The DmiLenSupp9125PTbl property
     */
	public Integer getDmiLenSupp9125PTbl() {
		return DmiLenSupp9125PTbl;
	}

    /**
     * Sets the value of the DmiLenSupp9125PTbl property.
     *
     * @param dmiLenSupp9125PTbl
     */
	public void setDmiLenSupp9125PTbl(Integer dmiLenSupp9125PTbl) {
		DmiLenSupp9125PTbl = dmiLenSupp9125PTbl;
	}

    /**
     * Returns the value of the DmiLenSupp50125PTbl property.
     *
     * @return The DmiLenSupp50125PTbl property
     */
	public Integer getDmiLenSupp50125PTbl() {
		return DmiLenSupp50125PTbl;
	}

    /**
     * Sets the value of the DmiLenSupp50125PTbl property.
     *
     * @param dmiLenSupp50125PTbl
     */
	public void setDmiLenSupp50125PTbl(Integer dmiLenSupp50125PTbl) {
		DmiLenSupp50125PTbl = dmiLenSupp50125PTbl;
	}

    /**
     * Returns the value of the DmiLenSupp625125PTbl property.
     *
     * @return The DmiLenSupp625125PTbl property
     */
	public Integer getDmiLenSupp625125PTbl() {
		return DmiLenSupp625125PTbl;
	}

    /**
     * Sets the value of the DmiLenSupp625125PTbl property.
     *
     * @param dmiLenSupp625125PTbl
     */
	public void setDmiLenSupp625125PTbl(Integer dmiLenSupp625125PTbl) {
		DmiLenSupp625125PTbl = dmiLenSupp625125PTbl;
	}

    /**
     * Returns the value of the DmiLenSuppCopperPTbl property.
     *
     * @return The DmiLenSuppCopperPTbl property
     */
	public Integer getDmiLenSuppCopperPTbl() {
		return DmiLenSuppCopperPTbl;
	}

    /**
     * Sets the value of the DmiLenSuppCopperPTbl property.
     *
     * @param dmiLenSuppCopperPTbl
     */
	public void setDmiLenSuppCopperPTbl(Integer dmiLenSuppCopperPTbl) {
		DmiLenSuppCopperPTbl = dmiLenSuppCopperPTbl;
	}

    /**
     * Returns the value of the DmiWaveLengthPTbl property.
     *
     * @return The DmiWaveLengthPTbl property
     */
	public Integer getDmiWaveLengthPTbl() {
		return DmiWaveLengthPTbl;
	}

    /**
     * Sets the value of the DmiWaveLengthPTbl property.
     *
     * @param dmiWaveLengthPTbl
     */
	public void setDmiWaveLengthPTbl(Integer dmiWaveLengthPTbl) {
		DmiWaveLengthPTbl = dmiWaveLengthPTbl;
	}

    /**
     * Returns the value of the DmiIdentPTbl property.
     *
     * @return The DmiIdentPTbl property
     */
	public Integer getDmiIdentPTbl() {
		return DmiIdentPTbl;
	}

    /**
     * Sets the value of the DmiIdentPTbl property.
     *
     * @param dmiIdentPTbl
     */
	public void setDmiIdentPTbl(Integer dmiIdentPTbl) {
		DmiIdentPTbl = dmiIdentPTbl;
	}


}
