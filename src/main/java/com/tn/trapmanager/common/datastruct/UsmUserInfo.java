/*
 * Describes one SNMPv3 user whose traps the server accepts. A user is identified by its engine ID
 * and name, joined into a single key by generateUserID. The name is fixed when the object is
 * created, but the engine ID and the security settings can change later, and the passwords are
 * kept as plain strings.
 */
package com.tn.trapmanager.common.datastruct;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

import java.io.Serializable;

/**
 * An SNMPv3 user whose traps the server accepts.
 */
public class UsmUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Not final, even though it is part of the key. After setEngineID, getID returns a different
	 * key, so any map that still holds the old key will no longer find this user.
	 */
	private String engineID;
	private final String userName;
	private AuthProtocolEnum authProtocol;
	private String authPassword;
	private PrivProtocolEnum privProtocol;
	private String privPassword;
	private SecurityLevelEnum securityLevel;
	/**
	 * Typed with the SNMP version enum, and it can be set but is not read anywhere in this class.
	 */
	private SnmpVersionEnum securityModel;

	public UsmUserInfo(String engineID, String userName) {
		this.engineID = engineID;
		this.userName = userName;
	}

	/** The key of a user: engine ID (blank when none) and name. */
	public static String generateUserID(String engineID, String userName) {
		// The engine ID is trimmed, and a null engine ID becomes empty, while the name is used as
		// given. For example, " E1 " and "ops" give "E1/ops", and a null engine ID with "ops"
		// gives "/ops". A null name becomes the text null.
		return (engineID == null ? "" : engineID.trim()) + "/" + userName;
	}

	public String getID() {
		return generateUserID(engineID, userName);
	}

	public String getEngineID() {
		return engineID;
	}

	public void setEngineID(String engineID) {
		this.engineID = engineID;
	}

	public String getUserName() {
		return userName;
	}

	public AuthProtocolEnum getAuthProtocol() {
		return authProtocol;
	}

	public void setAuthProtocol(AuthProtocolEnum authProtocol) {
		this.authProtocol = authProtocol;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	public PrivProtocolEnum getPrivProtocol() {
		return privProtocol;
	}

	public void setPrivProtocol(PrivProtocolEnum privProtocol) {
		this.privProtocol = privProtocol;
	}

	public String getPrivPassword() {
		return privPassword;
	}

	public void setPrivPassword(String privPassword) {
		this.privPassword = privPassword;
	}

	public SecurityLevelEnum getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(SecurityLevelEnum securityLevel) {
		this.securityLevel = securityLevel;
	}

	public void setSecurityModel(SnmpVersionEnum securityModel) {
		this.securityModel = securityModel;
	}
}
