/*
 * Maps a card's SNMP management settings, linked one-to-one to the card, as a JPA entity: access,
 * version and the read and write community strings. Each field carries its SNMP column number, 1
 * to 4, under the entry OID on the class.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.14.1.1",oidType=1,desc="snmpMgmtEntry")
public class MDevSysSnmpmgmt extends MObject {
	
	private static final Log log=LogFactory.getLog(MDevSysSnmpmgmt.class);

	/**
	 * The join column in this entity's table holds the key of the owning card.
	 */
	@OneToOne
    @JoinColumn
	private IonMMCard parent;

	/**
	 * None of these four fields carries setType, unlike the editable fields of the provisioning
	 * and SSH entries; snmpVersion is kept as a String, not a number.
	 */
	@SNMP(oid="1",desc="snmpAccess")
	private Integer snmpAccess;
	@SNMP(oid="2",desc="snmpVersion")
	private String  snmpVersion;
	@SNMP(oid="3",desc="readCommunityString")
	private String readCommunityString;
	@SNMP(oid="4",desc="writeCommunityString")
	private String writeCommunityString;
	
     /**
      * No-argument constructor for JPA; parent stays null until setParent is called.
      */
     public MDevSysSnmpmgmt(){}
	
	 public MDevSysSnmpmgmt(IonMMCard parent){
       this.parent=parent;
	 }
    
     /**
      * The FBRM and 323x overloads store the card in the IonMMCard-typed field, so both types are
      * assignable to IonMMCard.
      */
     public MDevSysSnmpmgmt(IonMCardFBRM parent){
		this.parent=parent;
	}
     
     public MDevSysSnmpmgmt(IonMCard323x parent){
    	 this.parent=parent;
     }
   
     
     @Override
     public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getSnmpAccess() {
		return snmpAccess;
	}

	public void setSnmpAccess(Integer snmpAccess) {
		this.snmpAccess = snmpAccess;
	}

	public String getSnmpVersion() {
		return snmpVersion;
	}

	public void setSnmpVersion(String snmpVersion) {
		this.snmpVersion = snmpVersion;
	}

	public String getReadCommunityString() {
		return readCommunityString;
	}

	public void setReadCommunityString(String readCommunityString) {
		this.readCommunityString = readCommunityString;
	}

	public String getWriteCommunityString() {
		return writeCommunityString;
	}

	public void setWriteCommunityString(String writeCommunityString) {
		this.writeCommunityString = writeCommunityString;
	}
	
	
}
