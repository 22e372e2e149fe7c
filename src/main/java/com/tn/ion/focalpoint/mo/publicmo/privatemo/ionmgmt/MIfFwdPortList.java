/*
 * Persistent entity holding one port's forwarding list, linked one-to-one to its IonMPort through
 * a join column. It stores an Integer port number under oid 1 beside the list itself as a String
 * under oid 2, kept as given with no parsing in this class.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.2.5.1", oidType = 1, desc = "ionIfFwdPortListEntry")
public class MIfFwdPortList extends MObject {
	private static final Log log = LogFactory.getLog(MIfFwdPortList.class);

	@OneToOne
	@JoinColumn
	private IonMPort parent;

	@SNMP(oid = "1", desc = "ionIfPortifIndextoPortNum")
	private Integer PortifIndextoPortNum;
	@SNMP(oid = "2", desc = "ionIfFwdPortList")
	private String FwdPortList;

	public MIfFwdPortList() {
	}

	/**
	 * Sets the parent alone; both mapped fields start null.
	 */
	public MIfFwdPortList(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getPortifIndextoPortNum() {
		return PortifIndextoPortNum;
	}

	public void setPortifIndextoPortNum(Integer portifIndextoPortNum) {
		PortifIndextoPortNum = portifIndextoPortNum;
	}

	public String getFwdPortList() {
		return FwdPortList;
	}

	public void setFwdPortList(String fwdPortList) {
		FwdPortList = fwdPortList;
	}

}
