/*
 * Persistent row of the CFM configuration error list for an IonMCard; the class is marked for SNMP
 * get-next traversal, and many rows can share one card. The VID and interface index that key each
 * row are not fetched as columns. setSnmpIndex parses them out of the row's SNMP index, and
 * getSnmpContext returns the card's own SNMP index as this row's context.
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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.4.1.1", oidType=1, desc="dot1agCfmConfigErrorListEntry")
public class Mdot1agCfmConfigErrorListEntry extends MObject {
	private static final Log log = LogFactory
			.getLog(Mdot1agCfmConfigErrorListEntry.class);

	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	private Integer dot1agCfmConfigErrorListVid;
	private Integer dot1agCfmConfigErrorListIfIndex;
		
	@SNMP(oid = "3", desc="dot1agCfmConfigErrorListErrorType")
	private String AgCfmConfigErrorListErrorType;
	

 
	public Mdot1agCfmConfigErrorListEntry() {
		super();
	}

	public Mdot1agCfmConfigErrorListEntry(IonMCard ionMCard) {
		this.parent = ionMCard;
	}
	
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public String getAgCfmConfigErrorListErrorType() {
		return AgCfmConfigErrorListErrorType;
	}
	
	public Integer getDot1agCfmConfigErrorListIfIndex() {
		return dot1agCfmConfigErrorListIfIndex;
	}
	/**
	 * The key setters change only the field and not the index kept by the base class, so the two
	 * can disagree until setSnmpIndex runs again.
	 */
	public void setDot1agCfmConfigErrorListIfIndex(
			Integer dot1agCfmConfigErrorListIfIndex) {
		this.dot1agCfmConfigErrorListIfIndex = dot1agCfmConfigErrorListIfIndex;
	}
	public Integer getDot1agCfmConfigErrorListVid() {
		return dot1agCfmConfigErrorListVid;
	}
	public void setDot1agCfmConfigErrorListVid(Integer dot1agCfmConfigErrorListVid) {
		this.dot1agCfmConfigErrorListVid = dot1agCfmConfigErrorListVid;
	}

	public void setAgCfmConfigErrorListErrorType(
			String agCfmConfigErrorListErrorType) {
		AgCfmConfigErrorListErrorType = agCfmConfigErrorListErrorType;
	}


	/**
	 * Stores the index in the base class first, then splits it on dots: "12.3" gives VID 12 and
	 * interface index 3, and any parts after the second are ignored. Fewer than two parts throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. In
	 * either case the base index has already been replaced while the key fields keep their old
	 * values.
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if(snmpIndex != null){
			 String[] indexs = snmpIndex.split("\\.");  		
		     dot1agCfmConfigErrorListVid = Integer.parseInt(indexs[0]);  
			 dot1agCfmConfigErrorListIfIndex = Integer.parseInt(indexs[1]);
		}
	}

	/**
	 * Returns null when no card is attached, because instanceof is false for null.
	 */
	@Override
	public String getSnmpContext() {
		if(parent instanceof IonMCard) {
			return parent.getSnmpIndex();
		}
		return null;
	}

}
