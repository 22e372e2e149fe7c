/*
 * Maps the loopback (LBM) and linktrace (LTM) transmit columns of a dot1agCfmMepEntry row onto a
 * JPA entity owned by an IonMCard. The class-level @SNMP annotation gives the entry OID. Each
 * field's @SNMP gives its column number (31 to 44), a description and set options. Values go in
 * and out only through plain getters and setters with no checks. getEditFields names the editable
 * columns by field name, and getSnmpContext takes the SNMP context from the owning card, so the
 * parent must be set before that call.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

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
@SNMP(oid="1.3.111.2.802.1.1.8.1.7.1.1", oidType=1, desc="dot1agCfmMepEntry")
public class Mdot1agCfmMepEntry2 extends MObject{
	private static final Log log = LogFactory.getLog(Mdot1agCfmMepEntry.class);

	//Start -common attributes
	@ManyToOne
    @JoinColumn
	private IonMCard parent;
	
	
	//End -common attributes

	public Mdot1agCfmMepEntry2(){
	}
	
	/**
	 * Stores the card only; every SNMP column stays null until a setter assigns it.
	 */
	@SuppressWarnings("static-access")
	public Mdot1agCfmMepEntry2(IonMCard parent){
		this.parent=parent;
	}
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	
	/**
	 * Columns 31 to 35 hold the loopback transmit settings and outcome. The data TLV is kept as a
	 * String and the rest as Integer.
	 */
	@SNMP(oid="31",desc = "dot1agCfmMepTransmitLbmDataTlv", setType=2)
	private String AgCfmMepTransmitLbmDataTlv;
	
	@SNMP(oid="32",desc = "dot1agCfmMepTransmitLbmVlanPriority", setType=2)
	private Integer AgCfmMepTransmitLbmVlanPriority;
	
	@SNMP(oid="33",desc = "dot1agCfmMepTransmitLbmVlanDropEnable", setType=2)
	private Integer AgCfmMepTransmitLbmVlanDropEnable;
	
	@SNMP(oid="34",desc = "dot1agCfmMepTransmitLbmResultOK", setType=2)
	private Integer AgCfmMepTransmitLbmResultOK;

	/**
	 * Column 35 is the only loopback column with valueType=5; the same option appears on columns
	 * 39 and 41 below.
	 */
	@SNMP(oid="35",desc = "dot1agCfmMepTransmitLbmSeqNumber", setType=2, valueType=5)
	private Integer AgCfmMepTransmitLbmSeqNumber;

	public String getAgCfmMepTransmitLbmDataTlv() {
		return AgCfmMepTransmitLbmDataTlv;
	}

	public void setAgCfmMepTransmitLbmDataTlv(String agCfmMepTransmitLbmDataTlv) {
		AgCfmMepTransmitLbmDataTlv = agCfmMepTransmitLbmDataTlv;
	}

	public Integer getAgCfmMepTransmitLbmVlanPriority() {
		return AgCfmMepTransmitLbmVlanPriority;
	}

	public void setAgCfmMepTransmitLbmVlanPriority(Integer agCfmMepTransmitLbmVlanPriority) {
		AgCfmMepTransmitLbmVlanPriority = agCfmMepTransmitLbmVlanPriority;
	}

	public Integer getAgCfmMepTransmitLbmVlanDropEnable() {
		return AgCfmMepTransmitLbmVlanDropEnable;
	}

	public void setAgCfmMepTransmitLbmVlanDropEnable(Integer agCfmMepTransmitLbmVlanDropEnable) {
		AgCfmMepTransmitLbmVlanDropEnable = agCfmMepTransmitLbmVlanDropEnable;
	}

	public Integer getAgCfmMepTransmitLbmResultOK() {
		return AgCfmMepTransmitLbmResultOK;
	}

	public void setAgCfmMepTransmitLbmResultOK(Integer agCfmMepTransmitLbmResultOK) {
		AgCfmMepTransmitLbmResultOK = agCfmMepTransmitLbmResultOK;
	}

	public Integer getAgCfmMepTransmitLbmSeqNumber() {
		return AgCfmMepTransmitLbmSeqNumber;
	}

	public void setAgCfmMepTransmitLbmSeqNumber(Integer agCfmMepTransmitLbmSeqNumber) {
		AgCfmMepTransmitLbmSeqNumber = agCfmMepTransmitLbmSeqNumber;
	}

	
	/**
	 * Columns 36 to 44 hold the linktrace transmit settings and results. Flags, target MAC address
	 * and egress identifier are Strings; the rest are Integer.
	 */
	@SNMP(oid="36",desc = "dot1agCfmMepTransmitLtmStatus", setType=2)
	private Integer AgCfmMepTransmitLtmStatus;
	
	@SNMP(oid="37",desc = "dot1agCfmMepTransmitLtmFlags", setType=2)
	private String AgCfmMepTransmitLtmFlags;
	
	@SNMP(oid="38",desc = "dot1agCfmMepTransmitLtmTargetMacAddress", setType=2)
	private String AgCfmMepTransmitLtmTargetMacAddress;
	
	/**
	 * The target MEP id and the flag at column 40 are separate Integer columns, and nothing in
	 * this class checks one against the other.
	 */
	@SNMP(oid="39",desc = "dot1agCfmMepTransmitLtmTargetMepId", setType=2, valueType=5)
	private Integer AgCfmMepTransmitLtmTargetMepId;

	@SNMP(oid="40",desc = "dot1agCfmMepTransmitLtmTargetIsMepId", setType=2)
	private Integer AgCfmMepTransmitLtmTargetIsMepId;

	@SNMP(oid="41",desc = "dot1agCfmMepTransmitLtmTtl", setType=2, valueType=5)//Probe TTL value.
	private Integer AgCfmMepTransmitLtmTtl;

	@SNMP(oid="42",desc = "dot1agCfmMepTransmitLtmResult", setType=2)//The result of the corresponding LTM transmitted
	private Integer AgCfmMepTransmitLtmResult;

	@SNMP(oid="43",desc = "dot1agCfmMepTransmitLtmSeqNumber", setType=2)
	private Integer AgCfmMepTransmitLtmSeqNumber;

	@SNMP(oid="44",desc = "dot1agCfmMepTransmitLtmEgressIdentifier", setType=2)
	private String AgCfmMepTransmitLtmEgressIdentifier;

	public Integer getAgCfmMepTransmitLtmStatus() {
		return AgCfmMepTransmitLtmStatus;
	}

	public void setAgCfmMepTransmitLtmStatus(Integer agCfmMepTransmitLtmStatus) {
		AgCfmMepTransmitLtmStatus = agCfmMepTransmitLtmStatus;
	}

	public String getAgCfmMepTransmitLtmFlags() {
		return AgCfmMepTransmitLtmFlags;
	}

	public void setAgCfmMepTransmitLtmFlags(String agCfmMepTransmitLtmFlags) {
		AgCfmMepTransmitLtmFlags = agCfmMepTransmitLtmFlags;
	}

	public String getAgCfmMepTransmitLtmTargetMacAddress() {
		return AgCfmMepTransmitLtmTargetMacAddress;
	}

	public void setAgCfmMepTransmitLtmTargetMacAddress(String agCfmMepTransmitLtmTargetMacAddress) {
		AgCfmMepTransmitLtmTargetMacAddress = agCfmMepTransmitLtmTargetMacAddress;
	}

	public Integer getAgCfmMepTransmitLtmTargetMepId() {
		return AgCfmMepTransmitLtmTargetMepId;
	}

	public void setAgCfmMepTransmitLtmTargetMepId(Integer agCfmMepTransmitLtmTargetMepId) {
		AgCfmMepTransmitLtmTargetMepId = agCfmMepTransmitLtmTargetMepId;
	}

	public Integer getAgCfmMepTransmitLtmTargetIsMepId() {
		return AgCfmMepTransmitLtmTargetIsMepId;
	}

	public void setAgCfmMepTransmitLtmTargetIsMepId(Integer agCfmMepTransmitLtmTargetIsMepId) {
		AgCfmMepTransmitLtmTargetIsMepId = agCfmMepTransmitLtmTargetIsMepId;
	}

	public Integer getAgCfmMepTransmitLtmTtl() {
		return AgCfmMepTransmitLtmTtl;
	}

	public void setAgCfmMepTransmitLtmTtl(Integer agCfmMepTransmitLtmTtl) {
		AgCfmMepTransmitLtmTtl = agCfmMepTransmitLtmTtl;
	}

	public Integer getAgCfmMepTransmitLtmResult() {
		return AgCfmMepTransmitLtmResult;
	}

	public void setAgCfmMepTransmitLtmResult(Integer agCfmMepTransmitLtmResult) {
		AgCfmMepTransmitLtmResult = agCfmMepTransmitLtmResult;
	}

	public Integer getAgCfmMepTransmitLtmSeqNumber() {
		return AgCfmMepTransmitLtmSeqNumber;
	}

	public void setAgCfmMepTransmitLtmSeqNumber(Integer agCfmMepTransmitLtmSeqNumber) {
		AgCfmMepTransmitLtmSeqNumber = agCfmMepTransmitLtmSeqNumber;
	}

	public String getAgCfmMepTransmitLtmEgressIdentifier() {
		return AgCfmMepTransmitLtmEgressIdentifier;
	}

	public void setAgCfmMepTransmitLtmEgressIdentifier(String agCfmMepTransmitLtmEgressIdentifier) {
		AgCfmMepTransmitLtmEgressIdentifier = agCfmMepTransmitLtmEgressIdentifier;
	}

	/**
	 * Builds a new array on each call, so a caller that changes it cannot affect later calls. Each
	 * string is spelled exactly like a field declared above, so renaming a field leaves its entry
	 * stale unless it is also updated here.
	 */
	public static String[] getEditFields()
	{
		return (new String[] {"AgCfmMepTransmitLbmDataTlv", 
				
				"AgCfmMepTransmitLbmVlanPriority",
				
				"AgCfmMepTransmitLbmVlanDropEnable",
				"AgCfmMepTransmitLbmResultOK", "AgCfmMepTransmitLbmSeqNumber", "AgCfmMepTransmitLtmStatus","AgCfmMepTransmitLtmFlags",
					
				"AgCfmMepTransmitLtmTargetMacAddress","AgCfmMepTransmitLtmTargetMepId","AgCfmMepTransmitLtmTargetIsMepId","AgCfmMepTransmitLtmTtl","AgCfmMepTransmitLtmResult",
				
				"AgCfmMepTransmitLtmSeqNumber","AgCfmMepTransmitLtmEgressIdentifier","AgCfmMepTransmitLtmEgressIdentifier"});
	}

	/**
	 * Returns the owning card's SNMP index as the context. Unlike Mdot1agCfmVlanEntry there is no
	 * instanceof guard, so a null parent throws NullPointerException.
	 */
	@Override
	public String getSnmpContext() {
		return parent.getSnmpIndex();
	}
	
}
