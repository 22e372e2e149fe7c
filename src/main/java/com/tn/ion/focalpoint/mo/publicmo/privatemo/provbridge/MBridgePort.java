/*
 * Maps rows of a bridge port table to JPA entities, and several of them may point to one card
 * through the many-to-one parent. Its single column field holds port status, and getBridgeStatus
 * hands callers that field's name.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;


@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.5.1.2.1",oidType=1,desc="ionBridgePortEntry")
public class MBridgePort extends MObject {

	private static final Log log=LogFactory.getLog(MBridgePort.class);
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	@SNMP(oid="1",desc="ionBridgePortStatus")
	private Integer PortStatus;
	
	public MBridgePort()
	{
		
	}
	public MBridgePort(IonMCard parent)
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
	public Integer getPortStatus() {
		return PortStatus;
	}
	public void setPortStatus(Integer portStatus) {
		PortStatus = portStatus;
	}
	/**
	 * Returns the field name as a literal, so it must change if PortStatus is renamed.
	 */
	public static String getBridgeStatus()
	{
		return "PortStatus";
	}

}
