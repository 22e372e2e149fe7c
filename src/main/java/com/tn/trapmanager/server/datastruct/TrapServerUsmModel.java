package com.tn.trapmanager.server.datastruct;

import com.tn.trapmanager.common.utils.EngineIDUtil;

import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.OctetString;

/**
 * The USM model for trap server
 * 
 * 
 */
public class TrapServerUsmModel extends USM {
	private static TrapServerUsmModel instance = null;
	private static OctetString localEngineID = null;

	private TrapServerUsmModel(OctetString localEngineID) {
		// The last argument, 0, is passed as the engine boot count.
		super(SecurityProtocols.getInstance(), localEngineID, 0);
	}
	
	public UsmUserEntry getUser(String engineID, String securityName){
		byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(engineID);
		// A null or unconvertible engine ID may leave engineIDBytes null, and the OctetString
		// built from it then holds no engine ID.
		return getUser(new OctetString(engineIDBytes), new OctetString(securityName));
	}

	/**
	 * Add a user to USM
	 * 
	 * @param user
	 *            the asking user to add
	 */
	@Override
	public void addUser(OctetString userName, UsmUser user) {
		// A user added by name alone is stored with a null engine ID, so it is not tied to one
		// engine.
		super.addUser(userName, null, user);
	}

	/**
	 * remove a user from USM
	 */	
	public void removeUser(OctetString userName){
		// Removes only the single entry the table returns for that name.
		UsmUserEntry userEntry = this.getUserTable().getUser(userName);
		if (userEntry != null){
			super.removeUser(userEntry.getEngineID(), userEntry.getUserName());
		}
	}	

	/**
	 * Get the instance of the trap server USM model
	 * 
	 * @return the instance of the trap server USM model
	 */
	public static synchronized TrapServerUsmModel getInstance() {
		// The engine ID is created once per JVM and reused; it is not read from the saved config.
		if (localEngineID == null) {
			localEngineID = createLocalEngineID();
		}

		if (instance == null) {
			instance = new TrapServerUsmModel(localEngineID);
		}

		return instance;
	}

	/**
	 * Create the engine ID
	 * 
	 * @return the engine ID
	 */
	private static OctetString createLocalEngineID() {
		return new OctetString(MPv3.createLocalEngineID());
	}
}
