/*
 * Maps one row of a per-card SOAM port-ID TLV table to a persisted entity owned by an IonMCard,
 * with each column OID given as a suffix of the class-level entry OID. The interface index has no
 * column annotation. setSnmpIndex fills it from the first dotted part of the row index, so it
 * stays unset until an index is assigned. getSnmpContext passes the parent card's index as
 * context, but only when the parent is an IonMCard323x.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.18.2.1.1", oidType = 1, desc="ionSoamExtPortIdTlvEntry")
public class MionSoamExtPortIdlvEntry extends MObject{
	static final private Log log = LogFactory.getLog(MionSoamExtPortIdlvEntry.class);
	/**
	 * Many rows point at one card, so one card holds the whole table.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
    /**
     * Not read as a column; setSnmpIndex derives it from the row index.
     */
    private Integer soamExtPortIdTlvInterfaceIndex;
	
    @SNMP(oid = "2", desc="ionSoamExtPortIdTlvPortSubtype")
	private Integer soamExtPortIdTlvPortSubtype;
	
    @SNMP(oid = "3", desc="ionSoamExtPortIdTlvPortId")
    private String soamExtPortIdTlvPortId;
    
	public Integer getSoamExtPortIdTlvInterfaceIndex() {
		return soamExtPortIdTlvInterfaceIndex;
	}

	public void setSoamExtPortIdTlvInterfaceIndex(
			Integer soamExtPortIdTlvInterfaceIndex) {
		this.soamExtPortIdTlvInterfaceIndex = soamExtPortIdTlvInterfaceIndex;
	}


	public MionSoamExtPortIdlvEntry() {
	}

	public MionSoamExtPortIdlvEntry(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public String getSoamExtPortIdTlvPortId() {
		return soamExtPortIdTlvPortId;
	}

	public void setSoamExtPortIdTlvPortId(String soamExtPortIdTlvPortId) {
		this.soamExtPortIdTlvPortId = soamExtPortIdTlvPortId;
	}

	public Integer getSoamExtPortIdTlvPortSubtype() {
		return soamExtPortIdTlvPortSubtype;
	}

	public void setSoamExtPortIdTlvPortSubtype(Integer soamExtPortIdTlvPortSubtype) {
		this.soamExtPortIdTlvPortSubtype = soamExtPortIdTlvPortSubtype;
	}


	/**restore the index from the first part of the SNMP index*/
	@Override
	public void setSnmpIndex(String snmpIndex) {
		// The superclass keeps the full index. A null index leaves the interface index unchanged.
		super.setSnmpIndex(snmpIndex);
		if (snmpIndex!=null){
		  // Only the first component is used, so index "7.1" gives 7. A non-numeric first part
		  // makes parseInt throw NumberFormatException.
		  String[] tmp = snmpIndex.split("\\.");
		  this.soamExtPortIdTlvInterfaceIndex=Integer.parseInt(tmp[0]);
		 }
	}
	
	@Override
	public String getSnmpContext(){
		// Any other parent, null included, yields null because instanceof is false for null.
		if(this.parent instanceof IonMCard323x) {
			return parent.getSnmpIndex();
		}  else return null;
	}
	
}
