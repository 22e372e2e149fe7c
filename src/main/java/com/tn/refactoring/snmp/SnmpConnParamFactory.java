/*
 * Builds SNMP connection parameters. The static methods give a V1, V2 or V3 object holding only
 * its class defaults, with the IP left null. The instance methods build a V1 or V3 object from
 * explicit values. There is one shared factory instance, created on first use. The transport is
 * never passed in, so every object built here keeps the UDP transport that the base class sets.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;

/**
 * Builds connection parameters. The defaults carry no IP (the caller sets it), port 161, a 3000 ms
 * timeout, 3 retries, the communities public/private and, for V3, no authentication and no privacy.
 */
public class SnmpConnParamFactory {

	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static SnmpConnParamFactory instance = null;

	private SnmpConnParamFactory() {
	}

	/**
	 * Synchronized so that two threads calling this at the same moment cannot each create their
	 * own instance.
	 */
	public static synchronized SnmpConnParamFactory getInstance() {
		if (instance == null) {
			instance = new SnmpConnParamFactory();
		}
		return instance;
	}

	/**
	 * The IP is null, so the caller must call setIP before the object is used to reach an agent.
	 */
	public static SnmpConnParamV1 createSnmpConnParamV1Default() {
		return new SnmpConnParamV1(null);
	}

	public static SnmpConnParamV2 createSnmpConnParamV2Default() {
		return new SnmpConnParamV2(null);
	}

	public static SnmpConnParamV3 createSnmpConnParamV3Default() {
		return new SnmpConnParamV3(null);
	}

	/**
	 * Each argument goes through its setter, so a null community or description is stored as null
	 * and does not fall back to the field defaults of public, private or empty.
	 */
	public SnmpConnParamV1 createSnmpConnParamV1(String IP, int snmpPort, String readCommunity, String writeCommunity,
			int retries, int timeout, String description) {
		SnmpConnParamV1 param = new SnmpConnParamV1(IP);
		param.setSnmpPort(snmpPort);
		param.setSnmpReadCommunity(readCommunity);
		param.setSnmpWriteCommunity(writeCommunity);
		param.setRetries(retries);
		param.setTimeout(timeout);
		param.setDescription(description);
		return param;
	}

	/**
	 * Null passwords stay null; the others are stored as their bytes.
	 */
	public SnmpConnParamV3 createSnmpConnParamV3(String IP, int snmpPort, byte[] engineID,
			SecurityLevelEnum securityLevel, String securityName, AuthProtocolEnum authProtocol, String authPassword,
			PrivProtocolEnum privProtocol, String privPassword, int retries, int timeout, String description) {
		// The setters run in the order of the parameters, and none of them checks the others. A
		// security level that asks for authentication can therefore be stored alongside
		// AuthProtocolEnum.NO_AUTH.
		SnmpConnParamV3 param = new SnmpConnParamV3(IP);
		param.setSnmpPort(snmpPort);
		param.setEngineID(engineID);
		param.setSecurityLevel(securityLevel);
		param.setSecurityName(securityName);
		param.setAuthProtocol(authProtocol);
		// String.getBytes uses the platform default charset, so the same password can give
		// different bytes on hosts set to different charsets.
		param.setAuthPassword(authPassword == null ? null : authPassword.getBytes());
		param.setPrivProtocol(privProtocol);
		param.setPrivPassword(privPassword == null ? null : privPassword.getBytes());
		param.setRetries(retries);
		param.setTimeout(timeout);
		param.setDescription(description);
		return param;
	}
}
