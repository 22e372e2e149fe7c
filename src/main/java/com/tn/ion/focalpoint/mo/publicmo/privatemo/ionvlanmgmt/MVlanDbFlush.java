/*
 * Holds the scalar values of a VLAN database flush operation for one card as a JPA entity. The
 * class itself has no SNMP annotation, and each field carries its own full OID instead. Only the
 * operation field has a setType; status and failure reason have none. The card's SNMP index serves
 * as the SNMP context.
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
public class MVlanDbFlush extends MObject {

	private static final Log log=LogFactory.getLog(MVlanDbFlush.class);
	@OneToOne
	@JoinColumn
	protected IonMCard parent;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.6.2.1",oidType=1,desc="ionVLANDbFlushOperation",setType=2)
	private Integer FlushOperation;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.6.2.2",oidType=1,desc="ionVLANDbFlushOperationStatus")
	private Integer FlushOperationStatus;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.6.2.3",oidType=1,desc="ionVLANDbFlushOperationFailureReason")
	private String FlushOperationFailureReason;
	
	public MVlanDbFlush()
	{
		
	}
	/**
	 * Links the entity to its card so getSnmpContext can resolve an index.
	 */
	public MVlanDbFlush(IonMCard parent)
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
	/**
	 * Returns the parent card's SNMP index; when no parent is set, instanceof is false for null
	 * and the method returns null rather than throwing.
	 */
	@Override
    public String getSnmpContext()
    {
		if(parent instanceof IonMCard)
			return parent.getSnmpIndex();
		return null;
	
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
	
	
}
