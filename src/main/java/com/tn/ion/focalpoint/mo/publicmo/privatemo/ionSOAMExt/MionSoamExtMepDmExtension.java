/*
 * Maps one row of an SNMP table to a JPA entity that belongs to an IonMCard card. Each annotated
 * field holds one column, numbered 1 to 19 under the entry OID declared on the class. A row is
 * normally built with its parent card, filled through the setters and read through the getters.
 * getSnmpContext takes the row's context from the parent card's SNMP index, so the parent must be
 * set before that call. Two static methods, getEditFields and getMepDMStatus, hand field names to
 * other code as plain strings, so those strings are tied to the Java field names.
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

/**
 * The oid values on the fields are short column numbers, not full OIDs. They run 1 through 19 with
 * no gaps or repeats in this class, so a new column needs a number that is not already taken.
 */
@Entity
@SNMPGETNEXT
 @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.7.1",
   desc = "ionSoamExtMepDmExtensionEntry",
		  oidType=1)
public class MionSoamExtMepDmExtension extends MObject {

  private static final Log log = LogFactory.getLog(MionSoamExtMepDmExtension.class);

  /**
   * Many rows can point at the same card. The field stays null after the no-argument constructor
   * until setParent or JPA loading fills it.
   */
  @ManyToOne
  @JoinColumn
  private IonMCard parent;

 /**
  * Columns 1 to 3 are the destination fields. All three are listed by name in getEditFields.
  */
 @SNMP(oid = "1", desc = "ionSoamExtMepDmExtensionDestMacAddress")
 private String ionSoamExtMepDmExtensionDestMacAddress;

 /**
  * This is the only field in this class whose annotation sets setType. Every other field takes the
  * annotation's default for that element.
  */
 @SNMP(oid = "2", desc = "ionSoamExtMepDmExtensionDestMepId",
	  setType=5)
 private Integer ionSoamExtMepDmExtensionDestMepId;

 @SNMP(oid = "3", desc = "ionSoamExtMepDmExtensionDestIsMepId")
 private Integer ionSoamExtMepDmExtensionDestIsMepId;

 /**
  * From column 4 on, the Java field names drop the ion prefix that the desc strings and columns 1
  * to 3 use. getEditFields and getMepDMStatus return the Java spelling, not the desc text.
  */
 @SNMP(oid = "4", desc = "ionSoamExtMepDmExtensionDmPeriod")
 private Integer SoamExtMepDmExtensionDmPeriod;
 
 @SNMP(oid = "5", desc = "ionSoamExtMepDmExtensionDmResponsePeriod")
 private Integer SoamExtMepDmExtensionDmResponsePeriod;
 
 @SNMP(oid = "6", desc = "ionSoamExtMepDmExtensionNumberPeriods")
 private Integer SoamExtMepDmExtensionNumberPeriods;
 
 /**
  * getMepDMStatus returns this field's name. The field is not listed in getEditFields.
  */
 @SNMP(oid = "7", desc = "ionSoamExtMepDmExtensionStatus")
 private Integer SoamExtMepDmExtensionStatus;

 /**
  * Columns 8 and 9 are the only Long fields in the class. Columns 4 to 7 and 10 to 19 are Integer.
  */
 @SNMP(oid = "8", desc = "ionSoamExtMepDmExtensionExecutedPeriods")
 private Long SoamExtMepDmExtensionExecutedPeriods;
 
 @SNMP(oid = "9", desc = "ionSoamExtMepDmExtensionResponsesReceived")
 private Long SoamExtMepDmExtensionResponsesReceived;

 /**
  * Columns 10 to 19 have public setters, just as the editable fields do, but getEditFields names
  * none of them.
  */
 @SNMP(oid = "10", desc = "ionSoamExtMepDmExtensionAvgRoundTripDelay")
 private Integer SoamExtMepDmExtensionAvgRoundTripDelay;
 
 @SNMP(oid = "11", desc = "ionSoamExtMepDmExtensionMaxRoundTripDelay")
 private Integer SoamExtMepDmExtensionMaxRoundTripDelay;
 
 @SNMP(oid = "12", desc = "ionSoamExtMepDmExtensionMinRoundTripDelay")
 private Integer SoamExtMepDmExtensionMinRoundTripDelay;
 
 @SNMP(oid = "13", desc = "ionSoamExtMepDmExtensionAvgRoundTripDelayVariation")
 private Integer SoamExtMepDmExtensionAvgRoundTripDelayVariation;
 
 @SNMP(oid = "14", desc = "ionSoamExtMepDmExtensionMaxRoundTripDelayVariation")
 private Integer SoamExtMepDmExtensionMaxRoundTripDelayVariation;
 
 @SNMP(oid = "15", desc = "ionSoamExtMepDmExtensionMinRoundTripDelayVariation")
 private Integer SoamExtMepDmExtensionMinRoundTripDelayVariation;
 
 @SNMP(oid = "16", desc = "ionSoamExtMepDmExtensionProcessingDelayReported")
 private Integer SoamExtMepDmExtensionProcessingDelayReported;
 
 @SNMP(oid = "17", desc = "ionSoamExtMepDmExtensionAvgRoundTripProcessingDelay")
 private Integer SoamExtMepDmExtensionAvgRoundTripProcessingDelay;
 
 @SNMP(oid = "18", desc = "ionSoamExtMepDmExtensionMaxRoundTripProcessingDelay")
 private Integer SoamExtMepDmExtensionMaxRoundTripProcessingDelay;
 
 @SNMP(oid = "19", desc = "ionSoamExtMepDmExtensionMinRoundTripProcessingDelay")
 private Integer SoamExtMepDmExtensionMinRoundTripProcessingDelay;


  /**
   * JPA needs a no-argument constructor to build entities when it loads rows. With this
   * constructor, parent stays null until it is set.
   */
  public MionSoamExtMepDmExtension() {
  }
  /**
   * Use this constructor when creating a row for a known card, because getSnmpContext dereferences
   * parent.
   */
  public  MionSoamExtMepDmExtension(IonMCard parent) {
    this.parent = parent;
  }

  /**
   * Overrides the MObject accessor. It returns null for an instance made with the no-argument
   * constructor that was never given a parent.
   */
  @Override
  public IonMCard getParent() {
	return parent;
  }

  public void setParent(IonMCard parent) {
	this.parent = parent;
  }

  public String getIonSoamExtMepDmExtensionDestMacAddress() {
	return ionSoamExtMepDmExtensionDestMacAddress;
  }
  public void setIonSoamExtMepDmExtensionDestMacAddress(
		String ionSoamExtMepDmExtensionDestMacAddress) {
	this.ionSoamExtMepDmExtensionDestMacAddress = ionSoamExtMepDmExtensionDestMacAddress;
  }
  public Integer getIonSoamExtMepDmExtensionDestMepId() {
	return ionSoamExtMepDmExtensionDestMepId;
  }
  public void setIonSoamExtMepDmExtensionDestMepId(
		Integer ionSoamExtMepDmExtensionDestMepId) {
	this.ionSoamExtMepDmExtensionDestMepId = ionSoamExtMepDmExtensionDestMepId;
  }
  public Integer getIonSoamExtMepDmExtensionDestIsMepId() {
	return ionSoamExtMepDmExtensionDestIsMepId;
  }
  public void setIonSoamExtMepDmExtensionDestIsMepId(
		Integer ionSoamExtMepDmExtensionDestIsMepId) {
	this.ionSoamExtMepDmExtensionDestIsMepId = ionSoamExtMepDmExtensionDestIsMepId;
  }
  
  /**
   * Counter setters are plain assignments with no range or null check, so any value passed in,
   * including null or a negative number, is stored as given.
   */
  public void setSoamExtMepDmExtensionExecutedPeriods(Long soamExtMepDmExtensionExecutedPeriods)
  {
	  SoamExtMepDmExtensionExecutedPeriods= soamExtMepDmExtensionExecutedPeriods;
  }
  
  public void setSoamExtMepDmExtensionResponsesReceived(
			Long soamExtMepDmExtensionResponsesReceived)
  {
	SoamExtMepDmExtensionResponsesReceived=	soamExtMepDmExtensionResponsesReceived;
  }
  
  public void setSoamExtMepDmExtensionAvgRoundTripDelay(
			Integer soamExtMepDmExtensionAvgRoundTripDelay) {
		SoamExtMepDmExtensionAvgRoundTripDelay = soamExtMepDmExtensionAvgRoundTripDelay;
  }
	public void setSoamExtMepDmExtensionMaxRoundTripDelay(
			Integer soamExtMepDmExtensionMaxRoundTripDelay) {
		SoamExtMepDmExtensionMaxRoundTripDelay = soamExtMepDmExtensionMaxRoundTripDelay;
	}
	public void setSoamExtMepDmExtensionMinRoundTripDelay(
			Integer soamExtMepDmExtensionMinRoundTripDelay) {
		SoamExtMepDmExtensionMinRoundTripDelay = soamExtMepDmExtensionMinRoundTripDelay;
	}
	public void setSoamExtMepDmExtensionAvgRoundTripDelayVariation(
			Integer soamExtMepDmExtensionAvgRoundTripDelayVariation) {
		SoamExtMepDmExtensionAvgRoundTripDelayVariation = soamExtMepDmExtensionAvgRoundTripDelayVariation;
	}
	public void setSoamExtMepDmExtensionMaxRoundTripDelayVariation(
			Integer soamExtMepDmExtensionMaxRoundTripDelayVariation) {
		SoamExtMepDmExtensionMaxRoundTripDelayVariation = soamExtMepDmExtensionMaxRoundTripDelayVariation;
	}
	public void setSoamExtMepDmExtensionMinRoundTripDelayVariation(
			Integer soamExtMepDmExtensionMinRoundTripDelayVariation) {
		SoamExtMepDmExtensionMinRoundTripDelayVariation = soamExtMepDmExtensionMinRoundTripDelayVariation;
	}
	public void setSoamExtMepDmExtensionProcessingDelayReported(
			Integer soamExtMepDmExtensionProcessingDelayReported) {
		SoamExtMepDmExtensionProcessingDelayReported = soamExtMepDmExtensionProcessingDelayReported;
	}
	public void setSoamExtMepDmExtensionAvgRoundTripProcessingDelay(
			Integer soamExtMepDmExtensionAvgRoundTripProcessingDelay) {
		SoamExtMepDmExtensionAvgRoundTripProcessingDelay = soamExtMepDmExtensionAvgRoundTripProcessingDelay;
	}
	public void setSoamExtMepDmExtensionMaxRoundTripProcessingDelay(
			Integer soamExtMepDmExtensionMaxRoundTripProcessingDelay) {
		SoamExtMepDmExtensionMaxRoundTripProcessingDelay = soamExtMepDmExtensionMaxRoundTripProcessingDelay;
	}
	public void setSoamExtMepDmExtensionMinRoundTripProcessingDelay(
			Integer soamExtMepDmExtensionMinRoundTripProcessingDelay) {
		SoamExtMepDmExtensionMinRoundTripProcessingDelay = soamExtMepDmExtensionMinRoundTripProcessingDelay;
	}
	public Integer getSoamExtMepDmExtensionDmPeriod() {
		return SoamExtMepDmExtensionDmPeriod;
	}

	public void setSoamExtMepDmExtensionDmPeriod(
			Integer soamExtMepDmExtensionDmPeriod) {
		SoamExtMepDmExtensionDmPeriod = soamExtMepDmExtensionDmPeriod;
	}

	public Integer getSoamExtMepDmExtensionDmResponsePeriod() {
		return SoamExtMepDmExtensionDmResponsePeriod;
	}

	public void setSoamExtMepDmExtensionDmResponsePeriod(
			Integer soamExtMepDmExtensionDmResponsePeriod) {
		SoamExtMepDmExtensionDmResponsePeriod = soamExtMepDmExtensionDmResponsePeriod;
	}

	public Integer getSoamExtMepDmExtensionNumberPeriods() {
		return SoamExtMepDmExtensionNumberPeriods;
	}

	public void setSoamExtMepDmExtensionNumberPeriods(
			Integer soamExtMepDmExtensionNumberPeriods) {
		SoamExtMepDmExtensionNumberPeriods = soamExtMepDmExtensionNumberPeriods;
	}

	public Integer getSoamExtMepDmExtensionStatus() {
		return SoamExtMepDmExtensionStatus;
	}

	public void setSoamExtMepDmExtensionStatus(Integer soamExtMepDmExtensionStatus) {
		SoamExtMepDmExtensionStatus = soamExtMepDmExtensionStatus;
	}

	public Long getSoamExtMepDmExtensionExecutedPeriods() {
		return SoamExtMepDmExtensionExecutedPeriods;
	}


	public Long getSoamExtMepDmExtensionResponsesReceived() {
		return SoamExtMepDmExtensionResponsesReceived;
	}

	public Integer getSoamExtMepDmExtensionAvgRoundTripDelay() {
		return SoamExtMepDmExtensionAvgRoundTripDelay;
	}


	public Integer getSoamExtMepDmExtensionMaxRoundTripDelay() {
		return SoamExtMepDmExtensionMaxRoundTripDelay;
	}


	public Integer getSoamExtMepDmExtensionMinRoundTripDelay() {
		return SoamExtMepDmExtensionMinRoundTripDelay;
	}


	public Integer getSoamExtMepDmExtensionAvgRoundTripDelayVariation() {
		return SoamExtMepDmExtensionAvgRoundTripDelayVariation;
	}


	public Integer getSoamExtMepDmExtensionMaxRoundTripDelayVariation() {
		return SoamExtMepDmExtensionMaxRoundTripDelayVariation;
	}


	public Integer getSoamExtMepDmExtensionMinRoundTripDelayVariation() {
		return SoamExtMepDmExtensionMinRoundTripDelayVariation;
	}


	public Integer getSoamExtMepDmExtensionProcessingDelayReported() {
		return SoamExtMepDmExtensionProcessingDelayReported;
	}


	public Integer getSoamExtMepDmExtensionAvgRoundTripProcessingDelay() {
		return SoamExtMepDmExtensionAvgRoundTripProcessingDelay;
	}


	public Integer getSoamExtMepDmExtensionMaxRoundTripProcessingDelay() {
		return SoamExtMepDmExtensionMaxRoundTripProcessingDelay;
	}


	public Integer getSoamExtMepDmExtensionMinRoundTripProcessingDelay() {
		return SoamExtMepDmExtensionMinRoundTripProcessingDelay;
	}
	
  /**
   * Builds a new array on each call, so a caller may change it without affecting later calls. The
   * five entries spell the Java field names of columns 1, 2, 3, 4 and 6 letter for letter and
   * leave out column 5. The compiler does not check these strings, so renaming one of those fields
   * leaves a stale entry here.
   */
  public static String[] getEditFields() {
    return new String[] {"ionSoamExtMepDmExtensionDestMacAddress","ionSoamExtMepDmExtensionDestMepId"
    		             ,"ionSoamExtMepDmExtensionDestIsMepId","SoamExtMepDmExtensionDmPeriod"
    		             ,"SoamExtMepDmExtensionNumberPeriods"};
  }
  
  /**
   * Returns the name of the status field (column 7) as a string, kept apart from getEditFields. It
   * must match the field declaration exactly, including the missing ion prefix.
   */
  public static String getMepDMStatus()
  {
	  return "SoamExtMepDmExtensionStatus";
  }
  
  /**
   * Uses the parent card's SNMP index as this row's context. It throws NullPointerException when
   * parent is null, so set the parent through the constructor or setParent before calling this.
   */
  @Override
  public String getSnmpContext() {
    return parent.getSnmpIndex();
  }
}
