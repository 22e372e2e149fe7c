/*
 * Persists the general settings row of one RS-232 port as a JPA entity under an MRs232Object. It
 * covers the index, port type, signal counts, speeds and flow-control types. All eight columns are
 * nullable Integers, tagged with column oids 1 to 8 in declaration order.
 */
package com.tn.ion.focalpoint.mo.publicmo.rs232;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.33.2.1",oidType=1,desc="rs232PortEntry")
public class MRs232Port extends MObject{
    private static final Log log = LogFactory.getLog(MRs232Port.class);
    /**
     * Owning side: the foreign key column lives in this table, and the parent's rs232port field is
     * the inverse side.
     */
    @OneToOne
    @JoinColumn
    private MRs232Object parent;
    public MRs232Port(){}
    public MRs232Port(MRs232Object parent){this.parent = parent;}
	public MRs232Object getParent() {
		return parent;
	}
	public void setParent(MRs232Object parent) {
		this.parent = parent;
	}
	/**
	 * Key column (oid 1). Other RS-232 rows refer to a port through an equal index value.
	 */
	@SNMP(oid="1",desc="rs232PortIndex")
	private Integer Index;
	public Integer getIndex() {
		return Index;
	}
	public void setIndex(Integer index) {
		Index = index;
	}
   @SNMP(oid="2",desc="rs232PortType")
  	private Integer Type;
	public Integer getType() {
		return Type;
	}
	public void setType(Integer type) {
		Type = type;
	}
   /**
    * The in and out signal counts are plain Integers. They are not tied to how many MRs232InSig or
    * MRs232OutSig entities exist, since the parent holds at most one of each.
    */
   @SNMP(oid="3",desc="rs232PortInSigNumber")
  	private Integer InSigNumber;
	public Integer getInSigNumber() {
		return InSigNumber;
	}
	public void setInSigNumber(Integer inSigNumber) {
		InSigNumber = inSigNumber;
	}
   @SNMP(oid="4",desc="rs232PortOutSigNumber")
  	private Integer OutSigNumber;
	public Integer getOutSigNumber() {
		return OutSigNumber;
	}
	public void setOutSigNumber(Integer outSigNumber) {
		OutSigNumber = outSigNumber;
	}
   /**
    * Speeds are Integers, so a value such as 115200 fits, but anything above 2147483647 does not.
    */
   @SNMP(oid="5",desc="rs232PortInSpeed")
  	private Integer InSpeed;
	public Integer getInSpeed() {
		return InSpeed;
	}
	public void setInSpeed(Integer inSpeed) {
		InSpeed = inSpeed;
	}
   @SNMP(oid="6",desc="rs232PortOutSpeed")
  	private Integer OutSpeed ;
	public Integer getOutSpeed() {
		return OutSpeed;
	}
	public void setOutSpeed(Integer outSpeed) {
		OutSpeed = outSpeed;
	}
   /**
    * The flow types are stored as Integer codes with no check on their range.
    */
   @SNMP(oid="7",desc="rs232PortInFlowType")
  	private Integer InFlowType;
	public Integer getInFlowType() {
		return InFlowType;
	}
	public void setInFlowType(Integer inFlowType) {
		InFlowType = inFlowType;
	}
   @SNMP(oid="8",desc="rs232PortOutFlowType")
  	private Integer OutFlowType;
	public Integer getOutFlowType() {
		return OutFlowType;
	}
	public void setOutFlowType(Integer outFlowType) {
		OutFlowType = outFlowType;
	}
}
