/*
 * Maps rows of a bridge provisioning table to JPA entities, many per card through the many-to-one
 * parent. Field annotations carry short column numbers beside the entity-level OID, and every
 * column except Identifier carries setType=2. Two static helpers give callers the names of the
 * editable fields and of the row status field rather than their values.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.5.1.1.1",oidType=1,desc="ionBridgeProvEntry")
public class MBridgeProv extends MObject {

	private static final Log log=LogFactory.getLog(MBridgeProv.class);
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	@SNMP(oid="1",desc="ionBridgeProvIdentifier")
	private Integer Identifier;
	@SNMP(oid="2",desc="ionBridgeProvMACAddress",setType=2)
	private String MACAddress;
	@SNMP(oid="3",desc="ionBridgeProvDescr",setType=2)
	private String Descr;
	@SNMP(oid="4",desc="ionBridgeProvCommString",setType=2)
	private String CommString;
	@SNMP(oid="5",desc="ionBridgeProvRowStatus",setType=2)
	private Integer RowStatus;
	
	public MBridgeProv()
	{
		
	}
	public MBridgeProv(IonMCard parent)
	{
		this.parent=parent;
	}
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent=parent;
		
	}
	public String getMACAddress() {
		return MACAddress;
	}
	public void setMACAddress(String mACAddress) {
		MACAddress = mACAddress;
	}
	public String getDescr() {
		return Descr;
	}
	public void setDescr(String descr) {
		Descr = descr;
	}
	public String getCommString() {
		return CommString;
	}
	public void setCommString(String commString) {
		CommString = commString;
	}
	public Integer getRowStatus() {
		return RowStatus;
	}
	public void setRowStatus(Integer rowStatus) {
		RowStatus = rowStatus;
	}
	
	public Integer getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(Integer identifier) {
		Identifier = identifier;
	}
	/**
	 * Builds a new array on every call from literal field names, so renaming MACAddress, Descr or
	 * CommString needs this list updated. Identifier is left out, and RowStatus is named
	 * separately by getEditRowStatus.
	 */
	public static String[] getEditableFieldNames()
	{
		return new String[]{"MACAddress","Descr","CommString"};
	}
	public static String getEditRowStatus()
	{
		return "RowStatus";
	}
	

}
