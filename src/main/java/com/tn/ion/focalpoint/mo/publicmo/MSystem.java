/*
 * Stores the identity values of one card, namely description, object ID, contact, name, location
 * and two tick counts, as a persistent entity linked one-to-one to an IonMCard. Fields carry SNMP
 * annotations naming their MIB object and OID. The two JTimeTicks fields are exposed only as
 * strings through getters. getSnmpContext supplies the card's SNMP index as the context when a
 * parent is set.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Managed object holding the values of the MIB-2 system group read over SNMP.
 */

@Entity
public class MSystem extends MObject {
	private static final Log log = LogFactory.getLog(MSystem.class);
	
	@OneToOne
	@JoinColumn
	private IonMCard parent;
	
	@SNMP(desc="sysDescr", oid="1.3.6.1.2.1.1.1", oidType = 1) 
	private String Descr;
	@SNMP(desc="sysObjectID", oid="1.3.6.1.2.1.1.2", oidType = 1) 
	private String ObjectID;
	/**
	 * Overrides the column of JTimeTicks's timeTicks attribute to UpTime; without it, this field
	 * and ORLastChange would both map to a column named timeTicks.
	 */
	@AttributeOverride( name = "timeTicks", column = @Column (name = "UpTime") )
	@SNMP(desc="sysUpTime", oid="1.3.6.1.2.1.1.3", oidType = 1) 
	private JTimeTicks UpTime;
	@SNMP(desc="sysContact", oid="1.3.6.1.2.1.1.4", oidType = 1) 
	private String Contact;
	@SNMP(desc="sysName", oid="1.3.6.1.2.1.1.5", oidType = 1) 
	private String Name;
	
	@SNMP(desc="sysLocation", oid="1.3.6.1.2.1.1.6", oidType = 1) 
	private String Location;
	
	@AttributeOverride( name = "timeTicks", column = @Column (name = "ORLastChange") )
	@SNMP(desc="sysORLastChange", oid="1.3.6.1.2.1.1.8", oidType = 1) 
	private JTimeTicks ORLastChange;
	
	public MSystem(){
		super();
	}
	public MSystem(IonMCard parent){
		super();
		this.parent = parent;
	}
	
	/**
	 * The declared return type is MEntityPhysicalMO while the field is an IonMCard, so the card is
	 * handed back through that wider type.
	 */
	@Override
	public MEntityPhysicalMO getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public String getDescr() {
		return Descr;
	}
	public void setDescr(String descr) {
		Descr = descr;
	}
	public String getObjectID() {
		return ObjectID;
	}
	public void setObjectID(String objectID) {
		ObjectID = objectID;
	}
	/**
	 * Converts through JTimeTicks.toString and returns null when no value is held; ORLastChange is
	 * read the same way.
	 */
	public String getUpTime() {
		return UpTime == null ? null : UpTime.toString();
	}
	public String getContact() {
		return Contact;
	}
	public void setContact(String contact) {
		Contact = contact;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	public String getORLastChange() {
		return ORLastChange == null ? null : ORLastChange.toString();
	}
	/**
	 * Because parent is typed IonMCard, the instanceof test fails only for null. With a card set,
	 * its SNMP index is returned; with none, the result is null.
	 */
	@Override
	public String getSnmpContext() {
		if (parent instanceof IonMCard) {
			return parent.getSnmpIndex();
		} else {
			return null;
		}
	}
}
