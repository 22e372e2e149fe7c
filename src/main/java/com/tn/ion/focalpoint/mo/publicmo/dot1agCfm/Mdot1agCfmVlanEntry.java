/*
 * Maps one dot1agCfmVlanEntry row onto a JPA entity owned by an IonMCard. setSnmpIndex splits the
 * dotted row index into a component id and a VLAN id. The annotated columns 3 and 4 carry the
 * primary VID and the row status, and the static helpers return those column field names as
 * strings.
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
@SNMP(oid="1.3.111.2.802.1.1.8.1.3.1.1", oidType=1, desc="dot1agCfmVlanEntry")
public class Mdot1agCfmVlanEntry extends MObject{
	private static final Log log = LogFactory.getLog(Mdot1agCfmVlanEntry.class);

	@ManyToOne
    @JoinColumn
	private IonMCard parent;

	/**
	 * Index parts filled by setSnmpIndex, not SNMP columns.
	 */
	private Integer dot1agCfmVlanComponentId;	
	private Integer dot1agCfmVlanVid;

	public Mdot1agCfmVlanEntry(){
	}
	
	@SuppressWarnings("static-access")
	public Mdot1agCfmVlanEntry(IonMCard parent){
		this.parent=parent;
	}
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	@SNMP(oid="3",desc = "dot1agCfmVlanPrimaryVid", setType=2)
	private Integer AgCfmVlanPrimaryVid;

	@SNMP(oid="4",desc = "dot1agCfmVlanRowStatus", setType=2)
	private Integer AgCfmVlanRowStatus;

	public Integer getAgCfmVlanPrimaryVid() {
		return AgCfmVlanPrimaryVid;
	}

	public void setAgCfmVlanPrimaryVid(Integer agCfmVlanPrimaryVid) {
		AgCfmVlanPrimaryVid = agCfmVlanPrimaryVid;
	}

	public Integer getAgCfmVlanRowStatus() {
		return AgCfmVlanRowStatus;
	}

	public void setAgCfmVlanRowStatus(Integer agCfmVlanRowStatus) {
		AgCfmVlanRowStatus = agCfmVlanRowStatus;
	}

	/**
	 * For "1.200" this gives component 1 and VID 200. A single part throws
	 * ArrayIndexOutOfBoundsException, extra parts are ignored, and null leaves both fields
	 * unchanged.
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if(snmpIndex!=null)
		{
			// index layout: componentId.vid
			String index[]=snmpIndex.split("\\.");
			dot1agCfmVlanComponentId=Integer.parseInt(index[0]);
			dot1agCfmVlanVid=Integer.parseInt(index[1]);
		}
	}
	/**
	 * instanceof is false for null, so a missing parent yields a null context instead of an
	 * exception.
	 */
	@Override
	public String getSnmpContext() {
		if(!(parent instanceof IonMCard))
			return null;
		return parent.getSnmpIndex();
	}

	public Integer getDot1agCfmVlanComponentId() {
		return dot1agCfmVlanComponentId;
	}

	public void setDot1agCfmVlanComponentId(Integer dot1agCfmVlanComponentId) {
		this.dot1agCfmVlanComponentId = dot1agCfmVlanComponentId;
	}

	public Integer getDot1agCfmVlanVid() {
		return dot1agCfmVlanVid;
	}

	public void setDot1agCfmVlanVid(Integer dot1agCfmVlanVid) {
		this.dot1agCfmVlanVid = dot1agCfmVlanVid;
	}
	
	/**
	 * These two helpers return field names as plain strings, so they must be kept in step with the
	 * declared fields if those are renamed.
	 */
	public static String getCfmVlanRowStatus()
	{
		return "AgCfmVlanRowStatus";
		
	}
	
	public static String getCfmVlanCfmVlanPrimaryVid()
	{
		return "AgCfmVlanPrimaryVid";
		
	}
	
	
	/**
	 * Returns a new array on each call naming both annotated columns.
	 */
	public static String[] getCfmVlanEditableFields() {
		return (new String[] {"AgCfmVlanPrimaryVid", "AgCfmVlanRowStatus"});
	}
}
