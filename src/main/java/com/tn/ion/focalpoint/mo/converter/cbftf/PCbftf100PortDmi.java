/*
 * Stores seventeen diagnostic columns of one cbftf100 port, oids 53–69 under the same class-level
 * table OID as PCbftf100Port, as a separate JPA entity joined one-to-one to that port. The port
 * declares the inverse side with mappedBy and cascades every operation here. It requests discovery
 * of this object from the MObject base only in round 0 of an SNMP get, and only when the port's
 * parent reports form factor 8. Every column is a nullable Integer with a plain getter and setter,
 * so a value stays null until something sets it.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1, desc = "cbftf100Table")
public class PCbftf100PortDmi extends MObject {
  private static final Log log = LogFactory.getLog(PCbftf100PortDmi.class);

  // 父类port
  @OneToOne
  @JoinColumn
  private PCbftf100Port parent;

  /**
   * Field oids run consecutively in declaration order, 53 here to 69 at DmiIdentPTbl, and none
   * repeats a suffix used by PCbftf100Port (15–32) or PCbftf100PortRate (43–44).
   */
  @SNMP(oid = "53", desc = "cbftf100DmiRxPowerPTbl")
  private Integer DmiRxPowerPTbl;

  @SNMP(oid = "54", desc = "cbftf100DmiRxPowerAlarmPTbl")
  private Integer DmiRxPowerAlarmPTbl;

  @SNMP(oid = "55", desc = "cbftf100DmiTempPTbl")
  private Integer DmiTempPTbl;

  @SNMP(oid = "56", desc = "cbftf100DmiTempAlarmPTbl")
  private Integer DmiTempAlarmPTbl;

  @SNMP(oid = "57", desc = "cbftf100DmiTxBiasAlarmPTbl")
  private Integer DmiTxBiasAlarmPTbl;

  @SNMP(oid = "58", desc = "cbftf100DmiTxBiasCurrentPTbl")
  private Integer DmiTxBiasCurrentPTbl;

  @SNMP(oid = "59", desc = "cbftf100DmiTxPowerPTbl")
  private Integer DmiTxPowerPTbl;

  @SNMP(oid = "60", desc = "cbftf100DmiTxPowerAlarmPTbl")
  private Integer DmiTxPowerAlarmPTbl;

  @SNMP(oid = "61", desc = "cbftf100DmiRxPowerThresholdPTbl")
  private Integer DmiRxPowerThresholdPTbl;

  /**
   * A separate column from PCbftf100Port.ConnectorTbl (oid 26); the two are not kept in step by
   * this code.
   */
  @SNMP(oid = "62", desc = "cbftf100DmiConnectorTypePTbl")
  private Integer DmiConnectorTypePTbl;

  @SNMP(oid = "63", desc = "cbftf100DmiBitRatePTbl")
  private Integer DmiBitRatePTbl;

  @SNMP(oid = "64", desc = "cbftf100DmiLenSupp9125PTbl")
  private Integer DmiLenSupp9125PTbl;

  @SNMP(oid = "65", desc = "cbftf100DmiLenSupp50125PTbl")
  private Integer DmiLenSupp50125PTbl;

  @SNMP(oid = "66", desc = "cbftf100DmiLenSupp625125PTbl")
  private Integer DmiLenSupp625125PTbl;

  @SNMP(oid = "67", desc = "cbftf100DmiLenSuppCopperPTbl")
  private Integer DmiLenSuppCopperPTbl;

  @SNMP(oid = "68", desc = "cbftf100DmiWaveLengthPTbl")
  private Integer DmiWaveLengthPTbl;

  @SNMP(oid = "69", desc = "cbftf100DmiIdentPTbl")
  private Integer DmiIdentPTbl;

  /**
   * No-argument constructor required by JPA; parent stays null, so persisting such an object
   * without setParent writes a null join column.
   */
  public PCbftf100PortDmi() {
    super();
  }

  /**
   * This parent field is the owning side of the one-to-one, so JPA reads it, not
   * PCbftf100Port.cbftf100Dmi, to fill the join column; setting only the port's field would not
   * link the rows in the database.
   */
  public PCbftf100PortDmi(PCbftf100Port parent) {
    super();
    this.parent = parent;
  }


  /**
   * Overrides the MObject accessor, returning the concrete PCbftf100Port type.
   */
  @Override
  public PCbftf100Port getParent() {
    return parent;
  }

  public void setParent(PCbftf100Port parent) {
    this.parent = parent;
  }

  public Integer getDmiRxPowerPTbl() {
    return DmiRxPowerPTbl;
  }

  /**
   * As in PCbftf100Port, each setter parameter differs from its capitalized field in case, which
   * lets the bare assignment reach the field.
   */
  public void setDmiRxPowerPTbl(Integer dmiRxPowerPTbl) {
    DmiRxPowerPTbl = dmiRxPowerPTbl;
  }

  public Integer getDmiRxPowerAlarmPTbl() {
    return DmiRxPowerAlarmPTbl;
  }

  public void setDmiRxPowerAlarmPTbl(Integer dmiRxPowerAlarmPTbl) {
    DmiRxPowerAlarmPTbl = dmiRxPowerAlarmPTbl;
  }

  public Integer getDmiTempPTbl() {
    return DmiTempPTbl;
  }

  public void setDmiTempPTbl(Integer dmiTempPTbl) {
    DmiTempPTbl = dmiTempPTbl;
  }

  public Integer getDmiTempAlarmPTbl() {
    return DmiTempAlarmPTbl;
  }

  public void setDmiTempAlarmPTbl(Integer dmiTempAlarmPTbl) {
    DmiTempAlarmPTbl = dmiTempAlarmPTbl;
  }

  public Integer getDmiTxBiasAlarmPTbl() {
    return DmiTxBiasAlarmPTbl;
  }

  public void setDmiTxBiasAlarmPTbl(Integer dmiTxBiasAlarmPTbl) {
    DmiTxBiasAlarmPTbl = dmiTxBiasAlarmPTbl;
  }

  public Integer getDmiTxBiasCurrentPTbl() {
    return DmiTxBiasCurrentPTbl;
  }

  public void setDmiTxBiasCurrentPTbl(Integer dmiTxBiasCurrentPTbl) {
    DmiTxBiasCurrentPTbl = dmiTxBiasCurrentPTbl;
  }

  public Integer getDmiTxPowerPTbl() {
    return DmiTxPowerPTbl;
  }

  public void setDmiTxPowerPTbl(Integer dmiTxPowerPTbl) {
    DmiTxPowerPTbl = dmiTxPowerPTbl;
  }

  public Integer getDmiTxPowerAlarmPTbl() {
    return DmiTxPowerAlarmPTbl;
  }

  public void setDmiTxPowerAlarmPTbl(Integer dmiTxPowerAlarmPTbl) {
    DmiTxPowerAlarmPTbl = dmiTxPowerAlarmPTbl;
  }

  public Integer getDmiRxPowerThresholdPTbl() {
    return DmiRxPowerThresholdPTbl;
  }

  public void setDmiRxPowerThresholdPTbl(Integer dmiRxPowerThresholdPTbl) {
    DmiRxPowerThresholdPTbl = dmiRxPowerThresholdPTbl;
  }

  public Integer getDmiConnectorTypePTbl() {
    return DmiConnectorTypePTbl;
  }

  public void setDmiConnectorTypePTbl(Integer dmiConnectorTypePTbl) {
    DmiConnectorTypePTbl = dmiConnectorTypePTbl;
  }

  public Integer getDmiBitRatePTbl() {
    return DmiBitRatePTbl;
  }

  public void setDmiBitRatePTbl(Integer dmiBitRatePTbl) {
    DmiBitRatePTbl = dmiBitRatePTbl;
  }

  public Integer getDmiLenSupp9125PTbl() {
    return DmiLenSupp9125PTbl;
  }

  public void setDmiLenSupp9125PTbl(Integer dmiLenSupp9125PTbl) {
    DmiLenSupp9125PTbl = dmiLenSupp9125PTbl;
  }

  public Integer getDmiLenSupp50125PTbl() {
    return DmiLenSupp50125PTbl;
  }

  public void setDmiLenSupp50125PTbl(Integer dmiLenSupp50125PTbl) {
    DmiLenSupp50125PTbl = dmiLenSupp50125PTbl;
  }

  public Integer getDmiLenSupp625125PTbl() {
    return DmiLenSupp625125PTbl;
  }

  public void setDmiLenSupp625125PTbl(Integer dmiLenSupp625125PTbl) {
    DmiLenSupp625125PTbl = dmiLenSupp625125PTbl;
  }

  public Integer getDmiLenSuppCopperPTbl() {
    return DmiLenSuppCopperPTbl;
  }

  public void setDmiLenSuppCopperPTbl(Integer dmiLenSuppCopperPTbl) {
    DmiLenSuppCopperPTbl = dmiLenSuppCopperPTbl;
  }

  public Integer getDmiWaveLengthPTbl() {
    return DmiWaveLengthPTbl;
  }

  public void setDmiWaveLengthPTbl(Integer dmiWaveLengthPTbl) {
    DmiWaveLengthPTbl = dmiWaveLengthPTbl;
  }

  /**
   * Like every column here, the getter returns the stored Integer as is, with no conversion, so
   * callers must handle null.
   */
  public Integer getDmiIdentPTbl() {
    return DmiIdentPTbl;
  }

  public void setDmiIdentPTbl(Integer dmiIdentPTbl) {
    DmiIdentPTbl = dmiIdentPTbl;
  }

}
