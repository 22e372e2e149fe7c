/*
 * Holds one entry of a card's forwarding information database as a persisted entity, with many
 * entries allowed per IonMCard. Each field is tied by @SNMP to a column suffix under the entry
 * OID. The static getEditableField and getFidDbStatus return field names as plain strings, and
 * those five names are exactly the fields marked setType = 2. The SNMP context is given only for
 * FBRM cards.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.7.1.1", oidType = 1, desc = "ionFIDDbEntry" )
/**
 * 
 * MFidDb maintain the Forwarding information database settings (Table) - Proprietary MIB
 *parent: MCard 
 *
 */
public class MFidDb extends MObject {
	
	private static final Log log = LogFactory.getLog(MFidDb.class);
	
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	/**
	 * FIDDbID carries no setType, unlike the five fields after it, and is absent from
	 * getEditableField.
	 */
	@SNMP( oid = "2", desc = "ionFIDDbID" )
	private Integer FIDDbID;
	
	@SNMP( oid = "3", desc = "ionFIDDbMacAddress", setType = 2 )
	private String FIDDbMacAddress;
	
	@SNMP( oid = "4", desc = "ionFIDDbConnPort", setType = 2 )
	private Integer FIDDbConnPort;
			
	@SNMP( oid = "5", desc = "ionFIDDbPriority", setType = 2 )
	private Integer FIDDbPriority;
	
	@SNMP( oid = "6", desc = "ionFIDDbEntryType", setType = 2 )
	private Integer FIDDbEntryType;	
	
	@SNMP( oid = "7", desc = "ionFIDDbEntryStatus", setType = 2 )
	private Integer FIDDbEntryStatus;
	
	
	
	

	public MFidDb(){}
	
	public MFidDb(IonMCard parent) {
		this.parent = parent;
	}
	
	

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getFIDDbID() {
		return FIDDbID;
	}

	public void setFIDDbID(Integer dbID) {
		FIDDbID = dbID;
	}
	
	/**
	 * Builds a new array on each call, so a caller that changes it does not affect later calls;
	 * each name is spelled exactly as its field, case included, with no compile-time link, so
	 * renaming a field leaves the string behind.
	 */
	public static String[] getEditableField() { 
		
		String field[] = { "FIDDbMacAddress", 
				           "FIDDbConnPort",
						   "FIDDbPriority",
						   "FIDDbEntryType"
						   };
		return field;
	}
	
	/**
	 * Kept apart from getEditableField: the status field is marked setType = 2 as well but is not
	 * among the names returned there.
	 */
	public static String getFidDbStatus(){
		return "FIDDbEntryStatus";
	}
	
	@Override
	public String getSnmpContext() {
		
		// Narrower than the check in the sibling classes: a plain IonMCard parent, like a missing
		// one, gets a null context, and only an IonMCardFBRM parent yields its SNMP index.
		if(parent instanceof IonMCardFBRM){
			return parent.getSnmpIndex();
		}else{
		return null;
		}
		
	}

	public Integer getFIDDbConnPort() {
		return FIDDbConnPort;
	}

	public void setFIDDbConnPort(Integer dbConnPort) {
		FIDDbConnPort = dbConnPort;
	}

	public Integer getFIDDbEntryStatus() {
		return FIDDbEntryStatus;
	}

	public void setFIDDbEntryStatus(Integer dbEntryStatus) {
		FIDDbEntryStatus = dbEntryStatus;
	}

	public Integer getFIDDbEntryType() {
		return FIDDbEntryType;
	}

	public void setFIDDbEntryType(Integer dbEntryType) {
		FIDDbEntryType = dbEntryType;
	}

	public String getFIDDbMacAddress() {
		return FIDDbMacAddress;
	}

	public void setFIDDbMacAddress(String dbMacAddress) {
		FIDDbMacAddress = dbMacAddress;
	}

	public Integer getFIDDbPriority() {
		return FIDDbPriority;
	}

	public void setFIDDbPriority(Integer dbPriority) {
		FIDDbPriority = dbPriority;
	}

	
	
	
}
