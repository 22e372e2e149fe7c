/*
 * Connection parameters for SNMPv1. The version is fixed at V1, and the read and write community
 * strings, public and private unless set, act as the credentials.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

public class SnmpConnParamV1 extends SnmpConnParam {

	private static final long serialVersionUID = 1L;

	/**
	 * The read community is sent with get requests and the write community with set requests, and
	 * each one is replaced only through its setter.
	 */
	private String snmpReadCommunity = "public";
	private String snmpWriteCommunity = "private";

	public SnmpConnParamV1(String IP) {
		super(IP);
	}

	@Override
	public SnmpVersionEnum getSnmpVersion() {
		return SnmpVersionEnum.V1;
	}

	public String getSnmpReadCommunity() {
		return snmpReadCommunity;
	}

	public void setSnmpReadCommunity(String snmpReadCommunity) {
		this.snmpReadCommunity = snmpReadCommunity;
	}

	public String getSnmpWriteCommunity() {
		return snmpWriteCommunity;
	}

	public void setSnmpWriteCommunity(String snmpWriteCommunity) {
		this.snmpWriteCommunity = snmpWriteCommunity;
	}
}
