/*
 * Maps one SNMP table row attached to an IonMCard card to a JPA entity with eight column fields,
 * numbered 1 to 8 under the entry OID on the class. A row is created for a card and then filled
 * and read through its accessors. getSnmpContext takes the row's context from the parent card's
 * SNMP index, so the parent must be set first. getEditFields and getMepFlmClearSta hand field
 * names to other code as plain strings.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
 @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.6.1",
  	  desc = "ionSoamExtMepFlmExtensionEntry",
  	    oidType=1)

public class MionSoamExtMepFlmExtensionEntry extends MObject
{

  private static final Log log = LogFactory.getLog(MionSoamExtMepFlmExtensionEntry.class);

  /**
   * Many rows may share one card. The field is null after the no-argument constructor until
   * setParent or JPA loading fills it.
   */
  @ManyToOne
  @JoinColumn
  private IonMCard parent;

  @SNMP(oid = "1", desc = "ionSoamExtMepFlmExtensionFarEndMepId")
  private Integer SoamExtMepFlmExtensionFarEndMepId;
  
  @SNMP(oid = "2", desc = "ionSoamExtMepFlmExtensionProcess")
  private Integer SoamExtMepFlmExtensionProcess;

  /**
   * Columns 3 to 7 have getters but no setters in this class.
   */
  @SNMP(oid = "3", desc = "ionSoamExtMepFlmExtensionValidResult")
  private Integer SoamExtMepFlmExtensionValidResult;

  @SNMP(oid = "4", desc = "ionSoamExtMepFlmExtensionFarEndFrameLoss")
  private Long SoamExtMepFlmExtensionFarEndFrameLoss;

  @SNMP(oid = "5", desc = "ionSoamExtMepFlmExtensionFarEndFrameLossRatio")
  private Integer SoamExtMepFlmExtensionFarEndFrameLossRatio;

  @SNMP(oid = "6", desc = "ionSoamExtMepFlmExtensionNearEndFrameLoss")
  private Long SoamExtMepFlmExtensionNearEndFrameLoss;
  
  @SNMP(oid = "7", desc = "ionSoamExtMepFlmExtensionNearEndFrameLossRatio")
  private Integer SoamExtMepFlmExtensionNearEndFrameLossRatio;
  
  /**
   * Column 8 has a setter, and getMepFlmClearSta returns its field name, but getEditFields does
   * not list it.
   */
  @SNMP(oid = "8", desc = "ionSoamExtMepFlmExtensionClearStatistics")
  private Integer SoamExtMepFlmExtensionClearStatistics;
  
  /**
   * JPA uses this no-argument constructor to instantiate loaded rows, and it leaves parent null.
   */
  public MionSoamExtMepFlmExtensionEntry() {
  }

  public MionSoamExtMepFlmExtensionEntry(IonMCard parent) {
    this.parent = parent;
  }



  @Override
  public IonMCard getParent() {
	return parent;
  }

  public void setParent(IonMCard parent) {
	this.parent = parent;
  }

  public Integer getSoamExtMepFlmExtensionFarEndMepId() {
	return SoamExtMepFlmExtensionFarEndMepId;
  }

  public void setSoamExtMepFlmExtensionFarEndMepId(
		Integer soamExtMepFlmExtensionFarEndMepId) {
	SoamExtMepFlmExtensionFarEndMepId = soamExtMepFlmExtensionFarEndMepId;
  }

  public Integer getSoamExtMepFlmExtensionProcess() {
	return SoamExtMepFlmExtensionProcess;
  }

  public void setSoamExtMepFlmExtensionProcess(
		Integer soamExtMepFlmExtensionProcess) {
	SoamExtMepFlmExtensionProcess = soamExtMepFlmExtensionProcess;
  }

  public Integer getSoamExtMepFlmExtensionValidResult() {
	return SoamExtMepFlmExtensionValidResult;
  }

  public Long getSoamExtMepFlmExtensionFarEndFrameLoss() {
	return SoamExtMepFlmExtensionFarEndFrameLoss;
  }

  public Integer getSoamExtMepFlmExtensionFarEndFrameLossRatio() {
	return SoamExtMepFlmExtensionFarEndFrameLossRatio;
  }

  public Long getSoamExtMepFlmExtensionNearEndFrameLoss() {
	return SoamExtMepFlmExtensionNearEndFrameLoss;
  }

  public Integer getSoamExtMepFlmExtensionNearEndFrameLossRatio() {
	return SoamExtMepFlmExtensionNearEndFrameLossRatio;
  }

  public Integer getSoamExtMepFlmExtensionClearStatistics() {
	return SoamExtMepFlmExtensionClearStatistics;
  }

  public void setSoamExtMepFlmExtensionClearStatistics(
		Integer soamExtMepFlmExtensionClearStatistics) {
	SoamExtMepFlmExtensionClearStatistics = soamExtMepFlmExtensionClearStatistics;
  }

  /**
   * Returns the column 8 field name letter for letter. The compiler does not check the string, so
   * renaming the field leaves it stale.
   */
  public static String getMepFlmClearSta() {
	return "SoamExtMepFlmExtensionClearStatistics";
  }
  /**
   * Builds a new array on each call holding the field names of columns 1 and 2. Apart from column
   * 8, these are the only columns with setters.
   */
  public static String [] getEditFields() {
    return new String [] {"SoamExtMepFlmExtensionFarEndMepId","SoamExtMepFlmExtensionProcess"};
  }

  /**
   * Throws NullPointerException when parent was never set.
   */
  @Override
  public String getSnmpContext() {
    return parent.getSnmpIndex();
  }
}
