/*
 * Holds the USM settings for one SNMPv3 agent on top of the shared address, port, timeout and
 * retries. The version is fixed at V3. Each setter stores its value without checking it against
 * the others, so the level, the protocols and the passwords must be kept consistent by the caller.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

/**
 * SNMPv3 (USM) parameters. Passwords are kept as bytes; a null password is sent as the
 * "********" placeholder by the executer.
 */
public class SnmpConnParamV3 extends SnmpConnParam {

	private static final long serialVersionUID = 1L;

	private String securityName = "";
	/**
	 * The defaults agree with each other: no authentication or privacy level, no authentication
	 * protocol and no privacy protocol.
	 */
	private SecurityLevelEnum securityLevel = SecurityLevelEnum.NO_AUTH_NO_PRIV;
	private AuthProtocolEnum authProtocol = AuthProtocolEnum.NO_AUTH;
	/**
	 * Null until set. The factory passes null through for a null password, so null means that no
	 * password was given.
	 */
	private byte[] authPassword;
	private PrivProtocolEnum privProtocol = PrivProtocolEnum.NO_PRIV;
	private byte[] privPassword;
	/**
	 * Can be written but is not read anywhere in this class.
	 */
	private byte[] engineID;

	public SnmpConnParamV3(String IP) {
		super(IP);
	}

	@Override
	public SnmpVersionEnum getSnmpVersion() {
		return SnmpVersionEnum.V3;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public SecurityLevelEnum getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(SecurityLevelEnum securityLevel) {
		this.securityLevel = securityLevel;
	}

	public AuthProtocolEnum getAuthProtocol() {
		return authProtocol;
	}

	public void setAuthProtocol(AuthProtocolEnum authProtocol) {
		this.authProtocol = authProtocol;
	}

	public byte[] getAuthPassword() {
		return authPassword;
	}

	/**
	 * Stores the caller's array reference itself, so a later change to that array also changes the
	 * password held here.
	 */
	public void setAuthPassword(byte[] authPassword) {
		this.authPassword = authPassword;
	}

	public PrivProtocolEnum getPrivProtocol() {
		return privProtocol;
	}

	public void setPrivProtocol(PrivProtocolEnum privProtocol) {
		this.privProtocol = privProtocol;
	}

	public byte[] getPrivPassword() {
		return privPassword;
	}

	public void setPrivPassword(byte[] privPassword) {
		// Stores the array reference as given, in the same way as setAuthPassword.
		this.privPassword = privPassword;
	}

	public void setEngineID(byte[] engineID) {
		this.engineID = engineID;
	}
}
