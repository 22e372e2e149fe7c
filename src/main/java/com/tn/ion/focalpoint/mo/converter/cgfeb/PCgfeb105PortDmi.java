/*
 * Holds a port's DMI columns from cgfeb105Table and persists them as a JPA entity tied one-to-one
 * to a PCgfeb105Port. Each Integer field is bound through @SNMP to a column suffix from 64 to 80
 * under the shared table OID. The class only carries data: values enter and leave through its
 * getters and setters. Unlike the Detail and VCT classes, no field has a setType and no method
 * here calls sendSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table OID is shared with PCgfeb105PortDetail and PCgfeb105PortVCT, and the suffixes here, 64
 * to 80, start where the Detail columns end at 63.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType=1, desc="cgfeb105Table")
public class PCgfeb105PortDmi extends MObject {
	
	private static final Log log = LogFactory.getLog(PCgfeb105PortDmi.class);
    
    /**
     * The foreign key to the owning port is held in this entity's table, and getParent returns
     * this field.
     */
    @OneToOne
    @JoinColumn
    private PCgfeb105Port parent;
    /**
     * Each field is a boxed Integer, so null means no value has been assigned, which is distinct
     * from a reading of 0.
     */
    @SNMP(oid="64",desc="cgfeb105DmiRxPowerPTbl")
    private Integer RxPowerPTbl;
    @SNMP(oid="65",desc="cgfeb105DmiRxPowerAlarmPTbl")
    private Integer RxPowerAlarmPTbl;
    @SNMP(oid="66",desc="cgfeb105DmiTempPTbl")
    private Integer TempPTbl;
    @SNMP(oid="67",desc="cgfeb105DmiTempAlarmPTbl")
    private Integer TempAlarmPTbl;
    @SNMP(oid="68",desc="cgfeb105DmiTxBiasAlarmPTbl")
    private Integer TxBiasAlarmPTbl;
    @SNMP(oid="69",desc="cgfeb105DmiTxBiasCurrentPTbl")
    private Integer TxBiasCurrentPTbl;
    @SNMP(oid="70",desc="cgfeb105DmiTxPowerPTbl")
    private Integer TxPowerPTbl;
    @SNMP(oid="71",desc="cgfeb105DmiTxPowerAlarmPTbl")
    private Integer TxPowerAlarmPTbl;
    /**
     * Suffixes run in declaration order with no gaps, so this field at 72 lies between the
     * transmit alarm at 71 and the connector type at 73.
     */
    @SNMP(oid="72",desc="cgfeb105DmiRxPowerThresholdPTbl")
    private Integer RxPowerThresholdPTbl;
    /**
     * No field here applies scaling or unit conversion, so each getter hands back exactly the
     * stored Integer.
     */
    @SNMP(oid="73",desc="cgfeb105DmiConnectorTypePTbl")
    private Integer ConnectorTypePTbl;
    @SNMP(oid="74",desc="cgfeb105DmiBitRatePTbl")
    private Integer BitRatePTbl;
    @SNMP(oid="75",desc="cgfeb105DmiLenSupp9125PTbl")
    private Integer LenSupp9125PTbl;
    @SNMP(oid="76",desc="cgfeb105DmiLenSupp50125PTbl")
    private Integer LenSupp50125PTbl;
    @SNMP(oid="77",desc="cgfeb105DmiLenSupp625125PTbl")
    private Integer LenSupp625125PTbl;
    @SNMP(oid="78",desc="cgfeb105DmiLenSuppCopperPTbl")
    private Integer LenSuppCopperPTbl;
    @SNMP(oid="79",desc="cgfeb105DmiWaveLengthPTbl")
    private Integer WaveLengthPTbl;
    @SNMP(oid="80",desc="cgfeb105DmiIdentPTbl")
    private Integer IdentPTbl;

    
    /**
     * Binds the new DMI record to its port; apart from this constructor, only setParent sets the
     * link.
     */
    public PCgfeb105PortDmi(PCgfeb105Port parent) {
        super();
        this.parent = parent;
    }
    
    /**
     * JPA needs a no-argument constructor to create the entity on load, and parent stays null
     * until it is assigned.
     */
    public PCgfeb105PortDmi() {
    	super();
    }

    @Override
    public PCgfeb105Port getParent() {
        return parent;
    }

    public void setParent(PCgfeb105Port parent) {
        this.parent = parent;
    }

	public Integer getRxPowerPTbl() {
		return RxPowerPTbl;
	}

	public void setRxPowerPTbl(Integer rxPowerPTbl) {
		RxPowerPTbl = rxPowerPTbl;
	}

	public Integer getRxPowerAlarmPTbl() {
		return RxPowerAlarmPTbl;
	}

	public void setRxPowerAlarmPTbl(Integer rxPowerAlarmPTbl) {
		RxPowerAlarmPTbl = rxPowerAlarmPTbl;
	}

	public Integer getTempPTbl() {
		return TempPTbl;
	}

	public void setTempPTbl(Integer tempPTbl) {
		TempPTbl = tempPTbl;
	}

	public Integer getTempAlarmPTbl() {
		return TempAlarmPTbl;
	}

	public void setTempAlarmPTbl(Integer tempAlarmPTbl) {
		TempAlarmPTbl = tempAlarmPTbl;
	}

	public Integer getTxBiasAlarmPTbl() {
		return TxBiasAlarmPTbl;
	}

	public void setTxBiasAlarmPTbl(Integer txBiasAlarmPTbl) {
		TxBiasAlarmPTbl = txBiasAlarmPTbl;
	}

	public Integer getTxBiasCurrentPTbl() {
		return TxBiasCurrentPTbl;
	}

	public void setTxBiasCurrentPTbl(Integer txBiasCurrentPTbl) {
		TxBiasCurrentPTbl = txBiasCurrentPTbl;
	}

	public Integer getTxPowerPTbl() {
		return TxPowerPTbl;
	}

	public void setTxPowerPTbl(Integer txPowerPTbl) {
		TxPowerPTbl = txPowerPTbl;
	}

	public Integer getTxPowerAlarmPTbl() {
		return TxPowerAlarmPTbl;
	}

	public void setTxPowerAlarmPTbl(Integer txPowerAlarmPTbl) {
		TxPowerAlarmPTbl = txPowerAlarmPTbl;
	}

	public Integer getRxPowerThresholdPTbl() {
		return RxPowerThresholdPTbl;
	}

	public void setRxPowerThresholdPTbl(Integer rxPowerThresholdPTbl) {
		RxPowerThresholdPTbl = rxPowerThresholdPTbl;
	}

	public Integer getConnectorTypePTbl() {
		return ConnectorTypePTbl;
	}

	public void setConnectorTypePTbl(Integer connectorTypePTbl) {
		ConnectorTypePTbl = connectorTypePTbl;
	}

	public Integer getBitRatePTbl() {
		return BitRatePTbl;
	}

	public void setBitRatePTbl(Integer bitRatePTbl) {
		BitRatePTbl = bitRatePTbl;
	}

	public Integer getLenSupp9125PTbl() {
		return LenSupp9125PTbl;
	}

	public void setLenSupp9125PTbl(Integer lenSupp9125PTbl) {
		LenSupp9125PTbl = lenSupp9125PTbl;
	}

	public Integer getLenSupp50125PTbl() {
		return LenSupp50125PTbl;
	}

	public void setLenSupp50125PTbl(Integer lenSupp50125PTbl) {
		LenSupp50125PTbl = lenSupp50125PTbl;
	}

	public Integer getLenSupp625125PTbl() {
		return LenSupp625125PTbl;
	}

	public void setLenSupp625125PTbl(Integer lenSupp625125PTbl) {
		LenSupp625125PTbl = lenSupp625125PTbl;
	}

	public Integer getLenSuppCopperPTbl() {
		return LenSuppCopperPTbl;
	}

	public void setLenSuppCopperPTbl(Integer lenSuppCopperPTbl) {
		LenSuppCopperPTbl = lenSuppCopperPTbl;
	}

	public Integer getWaveLengthPTbl() {
		return WaveLengthPTbl;
	}

	public void setWaveLengthPTbl(Integer waveLengthPTbl) {
		WaveLengthPTbl = waveLengthPTbl;
	}

	/**
	 * IdentPTbl is the last column mapped here, at suffix 80; the next suffix used by these
	 * classes is 97 in PCgfeb105PortVCT.
	 */
	public Integer getIdentPTbl() {
		return IdentPTbl;
	}

	public void setIdentPTbl(Integer identPTbl) {
		IdentPTbl = identPTbl;
	}
	
	
}
