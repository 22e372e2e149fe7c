/*
 * Models the single flush group of a card's forwarding database as a persisted entity, linked
 * one-to-one to its IonMCard. Unlike the table-row classes, each field names its full OID with
 * oidType = 1 instead of a short suffix under the class OID. Only FlushOperation is marked setType
 * = 2; the FID, status and failure reason fields carry no setType. The card supplies the SNMP
 * context.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.7.2", oidType = 1, desc = "ionFIDDbFlush" )
/**
 * Object for flushing FDB.Object reflects Flush Group - Proprietary MIB
 * 
 * parent: MCard
 */
public class MFidDbFlush extends MObject{
	
	private static final Log log = LogFactory.getLog(MFidDbFlush.class);
	
	@OneToOne
	@JoinColumn
	protected IonMCard parent;
	
	/**
	 * Each field OID extends the class OID by one final arc, 1 to 4 in order.
	 */
	@SNMP(oid = "1.3.6.1.4.1.868.2.5.4.1.7.2.1" , oidType = 1 , desc = "ionFIDDbFlushFID" )
	private Integer FlushFID;
	
	@SNMP(oid = "1.3.6.1.4.1.868.2.5.4.1.7.2.2" , oidType = 1 , desc = "ionFIDDbFlushOperation" , setType = 2 )
	private Integer FlushOperation;
	
	@SNMP(oid = "1.3.6.1.4.1.868.2.5.4.1.7.2.3" , oidType = 1 , desc = "ionFIDDbFlushOperationStatus" )
	private Integer FlushOperationStatus;
	
	@SNMP(oid = "1.3.6.1.4.1.868.2.5.4.1.7.2.4" , oidType = 1 , desc = "ionFIDDbFlushOperationFailureReason" )
	private String FlushOperationFailureReason;
	
	public MFidDbFlush(){}
	
	public MFidDbFlush(IonMCard parent){
		this.parent=parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getFlushFID() {
		return FlushFID;
	}

	public void setFlushFID(Integer flushFID) {
		FlushFID = flushFID;
	}

	public Integer getFlushOperation() {
		return FlushOperation;
	}

	public void setFlushOperation(Integer flushOperation) {
		FlushOperation = flushOperation;
	}

	public Integer getFlushOperationStatus() {
		return FlushOperationStatus;
	}

	public void setFlushOperationStatus(Integer flushOperationStatus) {
		FlushOperationStatus = flushOperationStatus;
	}

	public String getFlushOperationFailureReason() {
		return FlushOperationFailureReason;
	}

	public void setFlushOperationFailureReason(String flushOperationFailureReason) {
		FlushOperationFailureReason = flushOperationFailureReason;
	}

	@Override
	public String getSnmpContext() {
		// Given the declared type, this holds for any non-null parent, so the context is null only
		// when no card is set.
		if(parent instanceof IonMCard){
			return parent.getSnmpIndex();
		  }
		else{
		return null;
		  }
	}

}
