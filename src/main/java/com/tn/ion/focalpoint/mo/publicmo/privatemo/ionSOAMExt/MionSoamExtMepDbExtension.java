/*
 * Maps a one-column SNMP table row to a JPA entity owned by an IonMCard. Its single Integer field
 * is column 1 under the class-level OID, and the card, set through the constructor or setParent,
 * supplies the SNMP context.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
  * Entity Definition for table "ionSoamExtMepDbExtension".
  * <p/>
  * 
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.14.1", oidType=1, desc = "ionSoamExtMepDbExtensionEntry")
public class MionSoamExtMepDbExtension extends MObject {

	private static final Log logger = LogFactory.getLog(MionSoamExtMepDbExtension.class);

	/**
	 * Many entries may share one card; this link is also the only input to getSnmpContext.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	/**
	 * The sole column. As an Integer wrapper it reads as null until assigned.
	 */
	@SNMP(oid="1", desc="ionSoamExtMepDbExtensionRMepAutoAdded")
	private Integer SoamExtMepDbExtensionRMepAutoAdded;
	
	/** 
	 * Default constructor. Required by Hibernate. 
	 */
	public MionSoamExtMepDbExtension() {
	}

	public MionSoamExtMepDbExtension(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return this.parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}


	public Integer getSoamExtMepDbExtensionRMepAutoAdded() {
		return this.SoamExtMepDbExtensionRMepAutoAdded;
	}

	/** 
	 * Set the Rmep Auto Added.
	 * @param SoamExtMepDbExtensionRMepAutoAdded 
	 */
	public void setSoamExtMepDbExtensionRMepAutoAdded(Integer SoamExtMepDbExtensionRMepAutoAdded) {
		this.SoamExtMepDbExtensionRMepAutoAdded = SoamExtMepDbExtensionRMepAutoAdded;
	}
	@Override
	public String getSnmpContext() {
		// The instanceof test doubles as a null check: a missing parent returns null, while any
		// set card returns its SNMP index.
		if(parent instanceof IonMCard){
			return parent.getSnmpIndex();
		} else {
			return null;
		}
	}	

}
