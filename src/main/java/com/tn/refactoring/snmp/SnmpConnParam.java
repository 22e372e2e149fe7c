package com.tn.refactoring.snmp;

import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

import java.io.Serializable;

/**
 * How to reach one agent: address, port, transport, timeout (ms) and retries. The subclass fixes
 * the SNMP version and carries its credentials. Saved with the topology, so it is Serializable.
 */
public abstract class SnmpConnParam implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the caller sets it; the factory's default creators leave it null.
	 */
	public String IP;
	/**
	 * Defaults: port 161 (the standard SNMP agent port), UDP, a 3000 ms timeout and 3 retries.
	 */
	private int snmpPort = 161;
	private String snmpProtocol = SnmpConstants.SNMP_PROTOCOL_UDP;
	private int timeout = 3000;
	private int retries = 3;
	private String description = "";

	protected SnmpConnParam(String IP) {
		this.IP = IP;
	}

	public abstract SnmpVersionEnum getSnmpVersion();

	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}

	public int getSnmpPort() {
		return snmpPort;
	}

	public void setSnmpPort(int snmpPort) {
		this.snmpPort = snmpPort;
	}

	public String getSnmpProtocol() {
		return snmpProtocol;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isSnmpV1() {
		return getSnmpVersion() == SnmpVersionEnum.V1;
	}

	public boolean isSnmpV2() {
		return getSnmpVersion() == SnmpVersionEnum.V2_C;
	}

	public boolean isSnmpV3() {
		return getSnmpVersion() == SnmpVersionEnum.V3;
	}

	public boolean isUDP() {
		// Compares ignoring case; a null protocol makes both isUDP and isTCP false.
		return SnmpConstants.SNMP_PROTOCOL_UDP.equalsIgnoreCase(snmpProtocol);
	}

	public boolean isTCP() {
		return SnmpConstants.SNMP_PROTOCOL_TCP.equalsIgnoreCase(snmpProtocol);
	}

	/**
	 * A field-by-field copy; the discovery dialog clones the configured parameters once per
	 * address it scans.
	 */
	@Override
	public SnmpConnParam clone() {
		try {
			// Object.clone copies fields shallowly, so a V3 copy shares its password and engine ID
			// arrays with the original; replace them rather than edit them in place.
			return (SnmpConnParam) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class is Cloneable; rethrown unchecked so callers need no
			// catch.
			throw new IllegalStateException(e);
		}
	}
}
