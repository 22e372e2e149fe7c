/*
 * Persists one row of the SNMP trap manager table under a card: its index, address type, address
 * and row status. Six constructors accept different card types, and all of them store into the
 * same IonMMCard parent, which many rows may share. The Java fields use short capitalized names,
 * while the @SNMP desc values carry the full column names. So getIndex, for example, reads the
 * column described as snmpTrapManagerIndex.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "snmpTrapManagerEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.14.2.1", oidType = 1)
public class MSnmpTrapManager extends MObject {

	private static final Log log = LogFactory.getLog(MSnmpTrapManager.class);

	@ManyToOne
	@JoinColumn
	private IonMMCard parent;
	
	/**
	 * Column 1 is the row index, and unlike in the RADIUS server entity, it has a public setter.
	 */
	@SNMP(desc = "snmpTrapManagerIndex", oid = "1")
	private Integer Index;
	
	@SNMP(desc = "snmpTrapManagerIPAddrType", oid = "2")
	private Integer IPAddrType;
	
	/**
	 * The address is kept as a String beside a separate type column, and neither setter checks
	 * that the two match.
	 */
	@SNMP(desc = "snmpTrapManagerIPAddr", oid = "3")
	private String IPAddr;
	
	@SNMP(desc = "snmpTrapManagerStatus", oid = "4")
	private Integer Status;

	public MSnmpTrapManager() { /* Hibernate support. */
	}

	public MSnmpTrapManager(IonMMCard parent) {
		this.parent = parent;
	}
	
	public MSnmpTrapManager(IonMAgentCard parent) {
		this.parent = parent;
	}
	
	public MSnmpTrapManager(IonMCardFBRM parent) {
		this.parent = parent;
	}
	
	public MSnmpTrapManager(IonMCard323x parent) {
		this.parent = parent;
	}
	
	public MSnmpTrapManager(IonMCard3231 parent) {
		this.parent = parent;
	}
	
	public MSnmpTrapManager(IonMCard3221 parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}
	
	public Integer getIndex(){
		return this.Index;
	}
	
	public void setIndex(Integer index){
		this.Index = index;
	}
	
	public Integer getIPAddrType(){
		return this.IPAddrType;
	}
	
	public void setIPAddrType(Integer addrType){
		this.IPAddrType = addrType;
	}
	
	public String getIPAddr(){
		return this.IPAddr;
	}
	
	public void setIPAddr(String addr){
		this.IPAddr = addr;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer status) {
		Status = status;
	}
}
