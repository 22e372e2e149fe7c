/*
 * Persistent entity holding a card's IP management row: DHCP client status, management access,
 * address type, address, subnet mask and default gateway. It is linked one-to-one to its IonMMCard
 * through a join column, and the FBRM and 323x constructors store their argument in that same
 * field. Each field carries its own @SNMP oid beside the entry oid on the class. Unlike the TFTP
 * entity, no field is marked setType and the class has no edit-field list. The address, mask and
 * gateway fields, all Strings, are the ones tagged valueType = 2.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1", oidType = 1, desc = "ipMgmtEntry")
public class MDevSysipmgmt extends MObject {

	private static final Log log = LogFactory.getLog(MDevSysipmgmt.class);

	/**
	 * Same one-to-one parent column as the other per-card entities; getParent narrows the MObject
	 * return type to IonMMCard.
	 */
	@OneToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(oid = "1", desc = "dhcpClientStatus")
	private Integer dhcpClientStatus;
	@SNMP(oid = "2", desc = "ipMgmtAccess")
	private Integer ipMgmtAccess;
	@SNMP(oid = "3", desc = "ipAddrType")
	private Integer ipAddrType;
	@SNMP(oid = "4", desc = "ipAddr", valueType = 2)
	private String ipAddr;
	@SNMP(oid = "5", desc = "subnetMask", valueType = 2)
	private String subnetMask;
	@SNMP(oid = "6", desc = "defaultGateway", valueType = 2)
	private String defaultGateway;

	/**
	 * Default constructor for JPA; parent stays null until setParent is called.
	 */
	public MDevSysipmgmt() {

	}

	public MDevSysipmgmt(IonMMCard parent) {
		this.parent = parent;
	}

	public MDevSysipmgmt(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public MDevSysipmgmt(IonMCard323x parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getDhcpClientStatus() {
		return dhcpClientStatus;
	}

	public void setDhcpClientStatus(Integer dhcpClientStatus) {
		this.dhcpClientStatus = dhcpClientStatus;
	}

	public Integer getIpMgmtAccess() {
		return ipMgmtAccess;
	}

	public void setIpMgmtAccess(Integer ipMgmtAccess) {
		this.ipMgmtAccess = ipMgmtAccess;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	public void setDefaultGateway(String defaultGateway) {
		this.defaultGateway = defaultGateway;
	}

	public String getDefaultGateway() {
		return defaultGateway;
	}

	public Integer getIpAddrType() {
		return ipAddrType;
	}

	public void setIpAddrType(Integer ipAddrType) {
		this.ipAddrType = ipAddrType;
	}

}
