package com.tn.refactoring.snmp;

import com.tn.refactoring.enums.snmp.PrivProtocolEnum;

import org.snmp4j.mp.MPv3;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

/**
 * The one USM of this process: the v3 executers register it and add their users to it, and
 * SnmpV3UserTool reads and changes the keys it holds.
 */
public class GlobalUsmModel extends USM {

	private static GlobalUsmModel instance = null;

	private GlobalUsmModel(OctetString localEngineID) {
		// The last argument, 0, is passed as the engine boot count.
		super(SecurityProtocols.getInstance(), localEngineID, 0);
	}

	/**
	 * Synchronized so that two threads cannot both register the protocols and build two USMs.
	 */
	public static synchronized GlobalUsmModel getInstance() {
		if (instance == null) {
			// The auth and privacy protocols (MD5, SHA, DES, AES) must be known before any user
			// is added. snmp4j 1.9 files AES-128 under an OID of its own, while the users here name
			// it usmAesCfb128Protocol (RFC 3826), as PrivProtocolEnum.AES does.
			SecurityProtocols.getInstance().addDefaultProtocols();
			SecurityProtocols.getInstance().addPrivacyProtocol(new PrivAES128() {
				@Override
				public OID getID() {
					// Only the registration OID changes; the cipher stays that of PrivAES128.
					return new OID(PrivProtocolEnum.AES.getOid());
				}
			});
			// The local engine ID is created once, together with the single instance.
			instance = new GlobalUsmModel(new OctetString(MPv3.createLocalEngineID()));
		}
		return instance;
	}

	public UsmUserEntry getUser(OctetString engineID, String securityName) {
		// This wraps the name in an OctetString and returns whatever USM.getUser returns for that
		// engine ID and name.
		return getUser(engineID, new OctetString(securityName));
	}
}
