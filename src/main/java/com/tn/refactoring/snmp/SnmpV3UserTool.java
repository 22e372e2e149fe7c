/*
 * Manages SNMPv3 users on an agent by reading and writing USM and VACM MIB rows through the
 * SnmpExecuter each public method receives. addUser deletes any row already using the new name,
 * clones the new user from an existing one (createAndWait), replaces the cloned keys with
 * KeyChange values derived from old and new passwords, activates the row, and then adds a group
 * row. modifyUser rewrites a user's own keys, taking the current keys from the entry cached in the
 * shared GlobalUsmModel and storing the new keys back into it. Every key-change set goes out in
 * one request with the usmUserSpinLock value just read and a fresh random usmUserPublic.
 * toUserIndex and encodeStringIndex build the length-prefixed row indexes, and
 * decodeUserInfoFromIndex reverses them. checkUserLogin tests a set of credentials by fetching
 * sysObjectID, and puts the user's cached GlobalUsmModel entry back afterwards.
 */
package com.tn.refactoring.snmp;

import com.tn.ion.focalpoint.ui.ion.card.snmp.SnmpConfigUtils;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import org.snmp4j.security.AuthGeneric;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Has no instance fields; callers pass the agent connection into each call, and only modifyUser
 * and checkUserLogin also touch the shared GlobalUsmModel.
 */
public class SnmpV3UserTool {

	private static SnmpV3UserTool instance = null;

	private SnmpV3UserTool() {
	}

	/**
	 * Synchronized so that two threads calling this for the first time at once cannot build two
	 * instances; every later call returns the same object.
	 */
	public static synchronized SnmpV3UserTool getInstance() {
		if (instance == null) {
			instance = new SnmpV3UserTool();
		}
		return instance;
	}

	/**
	 * Modify a user's password for authentication and privacy
	 *
	 * This function provides modifying password for a right SNMP user.
	 *
	 * @param snmpExe
	 * @param groupName
	 * @param engineIDBytes
	 * @param userName
	 * @param authProtocol
	 * @param privProtocol
	 * @param newAuthPass
	 * @param newPrivPass
	 * @throws Exception
	 */
	public void modifyUser(SnmpExecuter snmpExe, String groupName, byte[] engineIDBytes, String userName, AuthProtocolEnum authProtocol, PrivProtocolEnum privProtocol, String newAuthPass,
		String newPrivPass) throws Exception {
		debugln("");
		// Supplies the user's current keys as the old side of each delta. When a key is changed,
		// this user must already be cached for this engine ID and name, otherwise the
		// getPrivacyKey or getAuthenticationKey call below throws a NullPointerException.
		UsmUserEntry usmUserEntry = GlobalUsmModel.getInstance().getUser(new OctetString(engineIDBytes), userName);
		// For example, engine ID bytes {0x80, 0x01} and user "ab" give the index 2.128.1.2.97.98.
		OID oidUserIndex = toUserIndex(engineIDBytes, userName);
		debugln("Modifying user: User Name=" + userName);
		debugln("User Index=" + oidUserIndex);

		// The privacy key is changed before the authentication key. A null or NO_PRIV protocol
		// skips key work and only sets the row's privacy protocol to none.
		if (privProtocol != null && !PrivProtocolEnum.NO_PRIV.equals(privProtocol)) {
			Random random = new SecureRandom();
			// These random bytes serve both as the salt inside the KeyChange value and as the
			// usmUserPublic value sent with it.
			byte[] randomBytes = new byte[16]; // TODO: it shouldn't be the
												// single length of 16 byte
			random.nextBytes(randomBytes);

			// ATTENTION: should use the localized engine ID
			byte[] ownerPrivKey = usmUserEntry.getPrivacyKey();
			// The new key is localized to the engine ID using both protocols. It is null if
			// derivation fails (see encryptPrivPasswordToKey).
			byte[] newerPrivKey = encryptPrivPasswordToKey(engineIDBytes, authProtocol, privProtocol, newPrivPass);

			// calculate the delta
			byte[] privKeyChange = calculatePrivKeyChange(authProtocol, ownerPrivKey, newerPrivKey, randomBytes);
			// Logs the delta as hex. A null delta, which happens when the auth protocol is neither
			// SHA nor MD5, is logged as "null".
			debugln("3) generate the priv keyChange: " + (privKeyChange == null ? null : OctetString.fromByteArray(privKeyChange).toHexString()));

			// get spin lock
			JavaValue sValue2 = snmpExe.getScalar(MibScalarDef.usmUserSpinLock);
			// The spin lock is read right before the set so that the set can carry back the same
			// value.
			debugln("4) Get usmUserSpinLock: " + sValue2);

			// The value just read goes to instance .0 in the same request. If another manager
			// bumped the lock in between, the agent rejects the whole set, so the key change and
			// usmUserPublic are applied together or not at all.
			VariableBinding vbUsmUserSpinLock2 = new VariableBinding(oid(MibScalarDef.usmUserSpinLock.getOid(), 0), new Integer32(sValue2.toInt()));
			// Writes the Own key-change column of the row. addUserToUSM instead writes
			// usmUserPrivKeyChange of the freshly cloned row.
			OID oidUsmUserPrivKeyChange = oid(MibTableDef.usmUserOwnPrivKeyChange.getOid(), oidUserIndex);
			Variable varUsmUserPrivKeyChange = new OctetString(privKeyChange);
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivKeyChange, varUsmUserPrivKeyChange);
			OID oidUsmUserPublic = oid(MibTableDef.usmUserPublic.getOid(), oidUserIndex);
			Variable varUsmUserPublic = new OctetString(randomBytes);
			VariableBinding vbUsmUserPublic = new VariableBinding(oidUsmUserPublic, varUsmUserPublic);
			// All three bindings travel in one set request, with the spin lock first.
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserSpinLock2, vbUsmUserPrivKeyChange, vbUsmUserPublic });
			debugln("5) Set usmUserSpinLock=" + sValue2 + "; usmUserPrivKeyChange=" + vbUsmUserPrivKeyChange + "; usmUserPublic=" + vbUsmUserPublic);

			// give the agent time to apply the change
			Thread.sleep(1000);

			// success
			usmUserEntry.setPrivacyKey(newerPrivKey);
			// Runs after the cached entry has taken the new privacy key. The value read here is
			// only logged, never compared with the random bytes that were sent.
			JavaValue userPublic = snmpExe.getTableCell(MibTableDef.usmUserPublic, oidUserIndex.toString());
			debugln("6) Get usmUserPulic: " + userPublic);
		} else {
			// No privacy: the row's privacy protocol is set to the NO_PRIV OID and no key is
			// derived.
			OID oidUsmUserPrivProtocol = oid(MibTableDef.usmUserPrivProtocol.getOid(), oidUserIndex);
			Variable varUsmUserPrivProtocol = new OID(PrivProtocolEnum.NO_PRIV.getOid());
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivProtocol, varUsmUserPrivProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserPrivKeyChange });
			debugln("7) SET usmUserPrivProtocol: " + vbUsmUserPrivKeyChange);
		}

		// The same spin-lock, KeyChange and usmUserPublic sequence as above, now for the
		// authentication key.
		if (authProtocol != null && !AuthProtocolEnum.NO_AUTH.equals(authProtocol)) {
			Random random = new SecureRandom();
			byte[] randomBytes = null;
			// The random length matches the digest size, 20 bytes for SHA and 16 for MD5. Any
			// other protocol throws here, after the privacy key has already been changed.
			if (AuthProtocolEnum.SHA.equals(authProtocol)) {
				randomBytes = new byte[20];
			} else if (AuthProtocolEnum.MD5.equals(authProtocol)) {
				randomBytes = new byte[16];
			} else
				throw new Exception("Unknown the authentication protocol: " + authProtocol);
			random.nextBytes(randomBytes);

			// ATTENTION: should use the localized engine ID
			byte[] ownerAuthKey = usmUserEntry.getAuthenticationKey();
			// The new password is localized to the engine ID with the auth protocol's hash.
			// Returns null for protocols other than SHA and MD5.
			byte[] newerAuthKey = encryptAuthPasswordToKey(engineIDBytes, authProtocol, newAuthPass);

			// calculate the delta
			byte[] authKeyChange = calculateAuthKeyChange(authProtocol, ownerAuthKey, newerAuthKey, randomBytes);
			debugln("8) generate the auth keyChange: " + (authKeyChange == null ? null : OctetString.fromByteArray(authKeyChange).toHexString()));

			// get spin lock
			JavaValue sValue3 = snmpExe.getScalar(MibScalarDef.usmUserSpinLock);
			debugln("9) Get usmUserSpinLock: " + sValue3);

			// The value just read is returned so that a concurrent change to the lock makes this
			// set fail as a whole.
			VariableBinding vbUsmUserSpinLock3 = new VariableBinding(oid(MibScalarDef.usmUserSpinLock.getOid(), 0), new Integer32(sValue3.toInt()));
			OID oidUsmUserAuthKeyChange = oid(MibTableDef.usmUserOwnAuthKeyChange.getOid(), oidUserIndex);
			Variable varUsmUserAuthKeyChange = new OctetString(authKeyChange);
			VariableBinding vbUsmUserAuthKeyChange = new VariableBinding(oidUsmUserAuthKeyChange, varUsmUserAuthKeyChange);
			OID oidUsmUserPublic = oid(MibTableDef.usmUserPublic.getOid(), oidUserIndex);
			Variable varUsmUserPublic = new OctetString(randomBytes);
			VariableBinding vbUsmUserPublic = new VariableBinding(oidUsmUserPublic, varUsmUserPublic);
			// The auth KeyChange and the random usmUserPublic go out in the same request as the
			// lock.
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserSpinLock3, vbUsmUserAuthKeyChange, vbUsmUserPublic });
			debugln("10) Set usmUserSpinLock=" + sValue3 + "; usmUserAuthKeyChange=" + vbUsmUserAuthKeyChange + "; usmUserPublic=" + vbUsmUserPublic);

			// give the agent time to apply the change
			Thread.sleep(1000);

			// success
			usmUserEntry.setAuthenticationKey(newerAuthKey);
			// Read only for the log, after the cached entry has been switched to the new
			// authentication key.
			JavaValue userPublic = snmpExe.getTableCell(MibTableDef.usmUserPublic, oidUserIndex.toString());
			debugln("11) Get usmUserPulic: " + userPublic);
		} else {
			// No authentication: only the auth protocol column is set, to the NO_AUTH OID.
			OID oidUsmUserAuthProtocol = oid(MibTableDef.usmUserAuthProtocol.getOid(), oidUserIndex);
			Variable varUsmUserAuthProtocol = new OID(AuthProtocolEnum.NO_AUTH.getOid());
			VariableBinding vbUsmUserAuthKeyChange = new VariableBinding(oidUsmUserAuthProtocol, varUsmUserAuthProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserAuthKeyChange });
			debugln("12) SET usmUserAuthProtocol: " + vbUsmUserAuthKeyChange);
		}

		// enable the user: RowStatus active(1)
		OID oidUsmUserStatus = oid(MibTableDef.usmUserStatus.getOid(), toUserIndex(engineIDBytes, userName));
		// Whichever branches ran, the row is finally set to active. The index is rebuilt from the
		// same engine ID and name, so it equals oidUserIndex.
		VariableBinding vbUsmUserStatusIndex = new VariableBinding(oidUsmUserStatus, new Integer32(SnmpConstants.ROWSTATUS_ACTIVE));
		snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserStatusIndex });
		debugln("13) SET usmUserStatus: " + vbUsmUserStatusIndex);
	}

	/**
	 * Determine if user is logged in successfully
	 *
	 * @param IP
	 * @param snmpPort
	 * @param engineIDBytes
	 * @param userName
	 * @param authProtocol
	 * @param authPassword
	 * @param privProtocol
	 * @param privPassword
	 * @return
	 */
	public boolean checkUserLogin(String IP, int snmpPort, byte[] engineIDBytes, String userName, AuthProtocolEnum authProtocol, String authPassword, PrivProtocolEnum privProtocol,
		String privPassword) {
		// Null when either protocol is null. That value is passed on to the connection factory
		// unchanged.
		SecurityLevelEnum securityLevel = getSecurityLevel(authProtocol, privProtocol);
		SnmpExecuter snmpExe = null;
		UsmUserEntry userEntry = null;
		try {
			// A null or empty password is replaced by a string of eight asterisks before it
			// reaches the factory. The numbers 3 and 1 are passed through as given.
			SnmpConnParam connParam = SnmpConnParamFactory.getInstance().createSnmpConnParamV3(IP, snmpPort, engineIDBytes, securityLevel, userName, // securityName
				authProtocol, ((authPassword == null || authPassword.length() == 0) ? "********" : authPassword), // authenticationPassword
				privProtocol, ((privPassword == null || privPassword.length() == 0) ? "********" : privPassword), // privacyPassword
				3, 1, "Check User Login");

			OctetString octsEngineID = new OctetString(engineIDBytes);
			OctetString octsUserName = new OctetString(userName);
			// The cached entry for this engine ID and name is taken out of GlobalUsmModel for the
			// duration of the attempt and put back in the finally block. If nothing was cached,
			// nothing is restored.
			userEntry = GlobalUsmModel.getInstance().getUser(octsEngineID, octsUserName);
			GlobalUsmModel.getInstance().removeUser(octsEngineID, octsUserName);

			snmpExe = SnmpExecuterFactory.getInstance().createSnmpExecuter(connParam);
			snmpExe.connect();
			JavaValue jvalue = snmpExe.getScalar(MibScalarDef.sysObjectID);
			// Login counts as successful only when sysObjectID comes back and its text starts with
			// "0." or "1.". A null result or any other text gives false.
			return jvalue != null && (jvalue.toString().startsWith("0.") || jvalue.toString().startsWith("1."));
		} catch (Exception e) {
			// Any failure while building, connecting or reading, such as bad credentials or no
			// answer, gives false after printing the stack trace.
			e.printStackTrace();
			return false;
		} finally {
			if (snmpExe != null) {
				try {
					// A failed disconnect is printed and swallowed, so that the cached entry below
					// is still restored.
					snmpExe.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (userEntry != null) {
				// Re-adds the saved entry through the user table. Without this, the cached
				// credentials for this user would stay removed after a check.
				GlobalUsmModel.getInstance().getUserTable().addUser(userEntry);
			}
		}
	}

	/**
	 * Compares contents element by element. For example, {1,2} and {1,3} differ at index 1 and
	 * give false, and arrays of different length give false without the loop.
	 */
	private boolean isByteArrayEqual(byte[] a, byte[] b) {
		// throw if both are null, unequal if only one is null
		if (a == null && b == null) {
			throw new IllegalArgumentException("Both of bytes array are null.");
		} else if (a == null || b == null) {
			return false;
		}

		// Two empty arrays are rejected like two nulls. One empty and one non-empty array give
		// false through the length check.
		if (a.length == 0 && b.length == 0) {
			throw new IllegalArgumentException("Both of bytes array are empty.");
		} else if (a.length != b.length) {
			return false;
		}

		boolean result = true;
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i]) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Create a new user for authentication and privacy via SNMP MIB
	 *
	 * This function provides copying a new SNMP user from the known one.
	 *
	 * @param snmpExe
	 * @param groupName
	 * @param engineIDBytes
	 * @param oldUserName
	 * @param newUserName
	 * @param authProtocol
	 * @param privProtocol
	 * @param oldAuthPass
	 * @param newAuthPass
	 * @param oldPrivPass
	 * @param newPrivPass
	 * @throws Exception
	 */
	public void addUser(SnmpExecuter snmpExe, String groupName, byte[] engineIDBytes, String oldUserName, String newUserName, AuthProtocolEnum authProtocol, PrivProtocolEnum privProtocol, String oldAuthPass,
		String newAuthPass, String oldPrivPass, String newPrivPass) throws Exception {
		// A failed clone or group step is undone and its error thrown on to the caller.
		debugln("");

		// delete existing user by new user
		try {
			// Clears any leftover user of the new name first. Its failure, for instance when no
			// such user exists yet, is printed and ignored.
			SnmpV3UserTool.getInstance().deleteUser(snmpExe, engineIDBytes, newUserName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// add USM
		try {
			SnmpV3UserTool.getInstance().addUserToUSM(snmpExe, engineIDBytes, oldUserName, newUserName, authProtocol, oldAuthPass, newAuthPass, privProtocol, oldPrivPass, newPrivPass);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// Only the USM row is removed here, because no group row exists yet at this point.
				SnmpV3UserTool.getInstance().deleteUserFromUSM(snmpExe, engineIDBytes, newUserName);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			throw e;
		}

		// add group
		try {
			SnmpV3UserTool.getInstance().addUserToGroup(snmpExe, newUserName, groupName);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// The USM row already exists here, so deleteUser removes both the group row and
				// the USM row.
				SnmpV3UserTool.getInstance().deleteUser(snmpExe, engineIDBytes, newUserName);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			throw e;
		}
	}

	/**
	 * Add User to USM
	 *
	 * Copy a new user from an existing user for authentication and privacy
	 *
	 * @param snmpExe
	 * @param engineIDBytes
	 * @param oldUserName
	 * @param newUserName
	 * @param authProtocol
	 * @param oldAuthPass
	 * @param newAuthPass
	 * @param privProtocol
	 * @param oldPrivPass
	 * @param newPrivPass
	 * @throws Exception
	 */
	public void addUserToUSM(SnmpExecuter snmpExe, byte[] engineIDBytes, String oldUserName, String newUserName, AuthProtocolEnum authProtocol, String oldAuthPass, String newAuthPass,
		PrivProtocolEnum privProtocol, String oldPrivPass, String newPrivPass) throws Exception {
		// The old index points the clone at its source row, and the new index names the row being
		// created.
		OID oldUserIndex = toUserIndex(engineIDBytes, oldUserName);
		OID newUserIndex = toUserIndex(engineIDBytes, newUserName);
		debugln("Adding user to USM: Old User Name=" + oldUserName + "; New User Name=" + newUserName);
		debugln("Old User Index=" + oldUserIndex + "; New User Index=" + newUserIndex);

		// The lock value read here is sent back in the first set below.
		JavaValue sValue1 = snmpExe.getScalar(MibScalarDef.usmUserSpinLock);
		debugln("1) Get usmUserSpinLock: " + sValue1);

		// set the new user cloned from the old user, and then the new user will be
		// created (RowStatus createAndWait(5))
		VariableBinding vbUsmUserSpinLock1 = new VariableBinding(oid(MibScalarDef.usmUserSpinLock.getOid(), 0), new Integer32(sValue1.toInt()));
		// usmUserCloneFrom is written on the new row. Its value is the OID of the old row's
		// usmUserSecurityName cell, which tells the agent which row to copy.
		OID oidUsmUserCloneFrom = oid(MibTableDef.usmUserCloneFrom.getOid(), newUserIndex);
		Variable varUsmUserCloneFrom = oid(MibTableDef.usmUserSecurityName.getOid(), oldUserIndex);
		VariableBinding vbUsmUserCloneFrom = new VariableBinding(oidUsmUserCloneFrom, varUsmUserCloneFrom);
		OID oidUsmUserStatus = oid(MibTableDef.usmUserStatus.getOid(), toUserIndex(engineIDBytes, newUserName));
		// createAndWait leaves the new row inactive while its keys are replaced; it becomes active
		// at the end of this method.
		VariableBinding vbUsmUserStatusIndex = new VariableBinding(oidUsmUserStatus, new Integer32(SnmpConstants.ROWSTATUS_CREATE_AND_WAIT));
		// The lock, the clone source and the row creation all travel in one set request.
		snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserSpinLock1, vbUsmUserCloneFrom, vbUsmUserStatusIndex });
		debugln("2) Set usmUserSpinLock=" + sValue1 + "; usmUserCloneFrom=" + vbUsmUserCloneFrom + "; usmUserStatus=" + vbUsmUserStatusIndex);

		// A null or NO_PRIV protocol skips the privacy key change and sets the protocol of the new
		// row to none.
		if (privProtocol != null && !PrivProtocolEnum.NO_PRIV.equals(privProtocol)) {
			Random random = new SecureRandom();
			byte[] randomBytes = new byte[16]; // TODO: it shouldn't be the
												// single length of 16 byte
			random.nextBytes(randomBytes);

			// ATTENTION: should use the localized engine ID
			byte[] ownerPrivKey = encryptPrivPasswordToKey(engineIDBytes, authProtocol, privProtocol, oldPrivPass);
			// The old key is derived from oldPrivPass rather than from a cache. The delta is
			// applied to the key the clone copied, so oldPrivPass must be the source user's
			// privacy password for the result to equal the new key.
			byte[] newerPrivKey = encryptPrivPasswordToKey(engineIDBytes, authProtocol, privProtocol, newPrivPass);

			// calculate the delta
			byte[] privKeyChange = calculatePrivKeyChange(authProtocol, ownerPrivKey, newerPrivKey, randomBytes);
			// Logs the delta as hex, or "null" when the auth protocol gives no AuthGeneric.
			debugln("3) generate the priv keyChange: " + (privKeyChange == null ? null : OctetString.fromByteArray(privKeyChange).toHexString()));

			// get spin lock
			JavaValue sValue2 = snmpExe.getScalar(MibScalarDef.usmUserSpinLock);
			debugln("4) Get usmUserSpinLock: " + sValue2);

			// The spin lock value just read is sent back, so a concurrent change makes this set
			// fail as a whole.
			VariableBinding vbUsmUserSpinLock2 = new VariableBinding(oid(MibScalarDef.usmUserSpinLock.getOid(), 0), new Integer32(sValue2.toInt()));
			// Uses the non-Own key-change column, written on the new row.
			OID oidUsmUserPrivKeyChange = oid(MibTableDef.usmUserPrivKeyChange.getOid(), newUserIndex);
			Variable varUsmUserPrivKeyChange = new OctetString(privKeyChange);
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivKeyChange, varUsmUserPrivKeyChange);
			OID oidUsmUserPublic = oid(MibTableDef.usmUserPublic.getOid(), newUserIndex);
			Variable varUsmUserPublic = new OctetString(randomBytes);
			VariableBinding vbUsmUserPublic = new VariableBinding(oidUsmUserPublic, varUsmUserPublic);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserSpinLock2, vbUsmUserPrivKeyChange, vbUsmUserPublic });
			debugln("5) Set usmUserSpinLock=" + sValue2 + "; usmUserPrivKeyChange=" + vbUsmUserPrivKeyChange + "; usmUserPublic=" + vbUsmUserPublic);

			// verify cloned user
			Thread.sleep(1000);

			// Read one second after the set; the value is only logged, not compared with
			// randomBytes.
			JavaValue userPublic = snmpExe.getTableCell(MibTableDef.usmUserPublic, newUserIndex.toString());
			debugln("6) Get usmUserPulic: " + userPublic);
		} else {
			// Without privacy, only the privacy protocol of the new row is set to NO_PRIV.
			OID oidUsmUserPrivProtocol = oid(MibTableDef.usmUserPrivProtocol.getOid(), newUserIndex);
			Variable varUsmUserPrivProtocol = new OID(PrivProtocolEnum.NO_PRIV.getOid());
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivProtocol, varUsmUserPrivProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserPrivKeyChange });
			debugln("7) SET usmUserPrivProtocol: " + vbUsmUserPrivKeyChange);
		}

		if (authProtocol != null && !AuthProtocolEnum.NO_AUTH.equals(authProtocol)) {
			Random random = new SecureRandom();
			byte[] randomBytes = null;
			// Random length per digest: 20 bytes for SHA, 16 for MD5. Any other protocol throws;
			// addUser then removes the half-built row.
			if (AuthProtocolEnum.SHA.equals(authProtocol)) {
				randomBytes = new byte[20];
			} else if (AuthProtocolEnum.MD5.equals(authProtocol)) {
				randomBytes = new byte[16];
			} else
				throw new Exception("Unknown the authentication protocol: " + authProtocol);
			random.nextBytes(randomBytes);

			// ATTENTION: should use the localized engine ID
			byte[] ownerAuthKey = encryptAuthPasswordToKey(engineIDBytes, authProtocol, oldAuthPass);
			// Both keys are localized to the same engine ID. A wrong oldAuthPass yields a delta
			// that leaves the clone with a key that does not match newAuthPass.
			byte[] newerAuthKey = encryptAuthPasswordToKey(engineIDBytes, authProtocol, newAuthPass);

			// calculate the delta
			byte[] authKeyChange = calculateAuthKeyChange(authProtocol, ownerAuthKey, newerAuthKey, randomBytes);
			debugln("8) generate the auth keyChange: " + (authKeyChange == null ? null : OctetString.fromByteArray(authKeyChange).toHexString()));

			// get spin lock
			JavaValue sValue3 = snmpExe.getScalar(MibScalarDef.usmUserSpinLock);
			debugln("9) Get usmUserSpinLock: " + sValue3);

			// The lock is read again before this set, because the earlier sets have already
			// changed it.
			VariableBinding vbUsmUserSpinLock3 = new VariableBinding(oid(MibScalarDef.usmUserSpinLock.getOid(), 0), new Integer32(sValue3.toInt()));
			// Like the privacy step, this writes the non-Own auth key-change column of the new
			// row.
			OID oidUsmUserAuthKeyChange = oid(MibTableDef.usmUserAuthKeyChange.getOid(), newUserIndex);
			Variable varUsmUserAuthKeyChange = new OctetString(authKeyChange);
			VariableBinding vbUsmUserAuthKeyChange = new VariableBinding(oidUsmUserAuthKeyChange, varUsmUserAuthKeyChange);
			OID oidUsmUserPublic = oid(MibTableDef.usmUserPublic.getOid(), newUserIndex);
			Variable varUsmUserPublic = new OctetString(randomBytes);
			VariableBinding vbUsmUserPublic = new VariableBinding(oidUsmUserPublic, varUsmUserPublic);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserSpinLock3, vbUsmUserAuthKeyChange, vbUsmUserPublic });
			debugln("10) Set usmUserSpinLock=" + sValue3 + "; usmUserAuthKeyChange=" + vbUsmUserAuthKeyChange + "; usmUserPublic=" + vbUsmUserPublic);

			// verify cloned user
			Thread.sleep(1000);

			// Read only for the log, after the one-second pause.
			JavaValue userPublic = snmpExe.getTableCell(MibTableDef.usmUserPublic, newUserIndex.toString());
			debugln("11) Get usmUserPulic: " + userPublic);
		} else {
			// Without authentication, only the auth protocol of the new row is set to NO_AUTH.
			OID oidUsmUserAuthProtocol = oid(MibTableDef.usmUserAuthProtocol.getOid(), newUserIndex);
			Variable varUsmUserAuthProtocol = new OID(AuthProtocolEnum.NO_AUTH.getOid());
			VariableBinding vbUsmUserAuthKeyChange = new VariableBinding(oidUsmUserAuthProtocol, varUsmUserAuthProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserAuthKeyChange });
			debugln("12) SET usmUserAuthProtocol: " + vbUsmUserAuthKeyChange);
		}

		// enable the cloned user: RowStatus active(1)
		OID oidUsmUserStatus1 = oid(MibTableDef.usmUserStatus.getOid(), toUserIndex(engineIDBytes, newUserName));
		// Moves the row from createAndWait to active, after all key and protocol sets above have
		// succeeded.
		VariableBinding vbUsmUserStatusIndex1 = new VariableBinding(oidUsmUserStatus1, new Integer32(SnmpConstants.ROWSTATUS_ACTIVE));
		snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserStatusIndex1 });
		debugln("13) SET usmUserStatus: " + vbUsmUserStatusIndex1);
	}

	/**
	 * The OID of the prefix followed by the suffix (an OID or a number); OID.append returns nothing
	 * in snmp4j 1.9, so it cannot be chained.
	 */
	private static OID oid(String prefix, Object suffix) {
		return new OID(prefix + "." + suffix);
	}

	/**
	 * Layout: engine ID length, each engine ID byte, then the name length and name bytes. For
	 * example, {0x80, 0x01} with "ab" gives 2.128.1.2.97.98.
	 */
	public static OID toUserIndex(byte[] engineID, String userName) {
		OID oidUserIndex = new OID();
		oidUserIndex.append(engineID.length);

		for (byte each : engineID) {
			// Masking turns a signed byte such as 0x80, which Java holds as -128, into 128, so
			// every component is 0 to 255.
			oidUserIndex.append(each & 0xFF);
		}
		// Appends the length-prefixed name OID after the engine ID part.
		oidUserIndex.append(encodeStringIndex(userName));
		return oidUserIndex;
	}

	protected static OID encodeStringIndex(String stringIndex) {
		// Uses the platform default charset, so the index of a non-ASCII name depends on that
		// setting. decodeUserInfoFromIndex decodes with the same default.
		byte[] bytes = stringIndex.getBytes();
		StringBuffer buf = new StringBuffer();
		// For example, "ab" builds ".2.97.98", which becomes the OID 2.97.98.
		buf.append(".").append(bytes.length);
		int len = bytes.length;
		for (int i = 0; i < len; i++) {
			buf.append(".").append(bytes[i] & 0xFF);
		}
		return new OID(buf.toString());
	}

	/**
	 * Compute the delta between old authentication key and new authentication
	 * key by use of SHA or MD5 algorithm
	 *
	 * @param authProtocol
	 * @param authKeyOld
	 * @param authKeyNew
	 * @param randomBytes
	 * @return
	 */
	private byte[] calculateAuthKeyChange(AuthProtocolEnum authProtocol, byte[] authKeyOld, byte[] authKeyNew, byte[] randomBytes) {
		// Returns null for NO_AUTH, a null protocol, or any value other than SHA and MD5. That
		// null flows on into the KeyChange value.
		AuthGeneric authGen = getAuthGeneric(authProtocol);
		if (authGen == null)
			return null;
		// Lets snmp4j build the KeyChange value from the old key, the new key and the random
		// bytes.
		return authGen.changeDelta(authKeyOld, authKeyNew, randomBytes);
	}

	/**
	 * Compute the delta between old privacy key and new privacy key by use of
	 * the authentication protocol's SHA or MD5 algorithm
	 *
	 * @param authProtocol
	 * @param privKeyOld
	 * @param privKeyNew
	 * @param randomBytes
	 * @return
	 */
	private byte[] calculatePrivKeyChange(AuthProtocolEnum authProtocol, byte[] privKeyOld, byte[] privKeyNew, byte[] randomBytes) {
		// The privacy delta is computed with the auth protocol's hash rather than the privacy
		// protocol, so a user without SHA or MD5 gets a null delta.
		AuthGeneric authGen = getAuthGeneric(authProtocol);
		if (authGen == null)
			return null;
		return authGen.changeDelta(privKeyOld, privKeyNew, randomBytes);
	}

	private byte[] encryptAuthPasswordToKey(byte[] engineIDBytes, AuthProtocolEnum authProtocol, String newPassword) {
		AuthGeneric authGen = getAuthGeneric(authProtocol);
		if (authGen == null)
			return null;
		// Localizes the password to the engine ID with the auth protocol's hash, identified by its
		// snmp4j ID.
		return SecurityProtocols.getInstance().passwordToKey(authGen.getID(), new OctetString(newPassword), engineIDBytes);
	}

	private byte[] encryptPrivPasswordToKey(byte[] engineIdBytes, AuthProtocolEnum authProtocol, PrivProtocolEnum privProtocol, String newPassword) {
		byte[] privKeyNewBytes = null;
		try {
			// A null protocol fails here. The catch below turns that failure, and any other, into
			// a null key.
			OID oidAuthProtocol = new OID(authProtocol.getOid());
			OID oidPrivProtocol = new OID(privProtocol.getOid());
			privKeyNewBytes = SecurityProtocols.getInstance().passwordToKey(oidPrivProtocol, oidAuthProtocol, new OctetString(newPassword), engineIdBytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// the generated key may be longer than the privacy protocol allows,
		// so truncate it to the protocol's maximum key length
		if (privKeyNewBytes != null) {
			// Cuts an over-long key down to the privacy protocol's maximum length. For example, a
			// 20-byte key with a maximum of 16 keeps its first 16 bytes, and shorter keys are left
			// as they are.
			int maxLen = SecurityProtocols.getInstance().getPrivacyProtocol(new OID(privProtocol.getOid())).getMaxKeyLength();
			if (privKeyNewBytes.length > maxLen) {
				byte[] temp = new byte[maxLen];
				System.arraycopy(privKeyNewBytes, 0, temp, 0, maxLen);
				privKeyNewBytes = temp;
			}
		}
		return privKeyNewBytes;
	}

	private AuthGeneric getAuthGeneric(AuthProtocolEnum authProtocol) {
		Object o = null;
		// Builds a new instance on each call; only SHA and MD5 are mapped.
		if (AuthProtocolEnum.SHA.equals(authProtocol)) {
			o = new AuthSHA();
		} else if (AuthProtocolEnum.MD5.equals(authProtocol)) {
			o = new AuthMD5();
		}
		return (AuthGeneric) o;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void addUserToGroup(SnmpExecuter snmpExe, String userName, String groupName) throws Exception {
		debugln("Adding user to Group: User Name=" + userName + "; Group Name=" + groupName);

		// The columns must stay in the same order as the values added below, because the two lists
		// are matched position by position.
		ArrayList tableColumns = new ArrayList<MibDef>();
		tableColumns.add(MibTableDef.vacmGroupName);
		tableColumns.add(MibTableDef.vacmSecurityToGroupStorageType);
		tableColumns.add(MibTableDef.vacmSecurityToGroupStatus);

		// StorageType nonVolatile(3), RowStatus createAndGo(4)
		ArrayList columnValues = new ArrayList<Object>();
		columnValues.add(new JavaValue(groupName));
		columnValues.add(new JavaValue(Integer.valueOf(3)));
		columnValues.add(new JavaValue(Integer.valueOf(SnmpConstants.ROWSTATUS_CREATE_AND_GO)));

		// The row index is "3" followed by the length-prefixed name. For example, "ab" gives
		// 3.2.97.98. deleteUserFromGroup builds the same index.
		OID oidIndex = oid("3", encodeStringIndex(userName));
		String rowIndex = oidIndex.toString();

		// The group name, storage type and createAndGo status are written together for that one
		// row.
		snmpExe.setTableRow(tableColumns, columnValues, rowIndex);
		debugln("Added user to Group: User Name=" + userName + "; Group Name=" + groupName + "; User Index=" + rowIndex);
	}

	/**
	 * Change security level of a user.
	 *
	 * This function provides 3 security levels: noAuthNoPriv, authNoPriv and
	 * authPriv.
	 *
	 * @param snmpExe
	 * @param newUserName
	 * @param newEngineIDBytes
	 * @param securityLevel
	 * @throws Exception
	 */
	public void changeSecurityLevel(SnmpExecuter snmpExe, String newUserName, byte[] newEngineIDBytes, SecurityLevelEnum securityLevel) throws Exception {
		// Every step below addresses the same row, built from this engine ID and name.
		OID newUserIndex = toUserIndex(newEngineIDBytes, newUserName);

		// 1. disable the user: RowStatus notInService(2)
		snmpExe.setTableCell(MibTableDef.usmUserStatus, new JavaValue(Integer.valueOf(SnmpConstants.ROWSTATUS_NOT_IN_SERVICE)), newUserIndex.toString());

		// 2. set the privacy protocol and authentication protocol
		if (SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(securityLevel)) {
			// NO_AUTH_NO_PRIV sets both protocols to none, privacy first and then authentication,
			// in separate requests. AUTH_PRIV or a null level changes only the row status.
			OID oidUsmUserPrivProtocol = oid(MibTableDef.usmUserPrivProtocol.getOid(), newUserIndex);
			Variable varUsmUserPrivProtocol = new OID(PrivProtocolEnum.NO_PRIV.getOid());
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivProtocol, varUsmUserPrivProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserPrivKeyChange });

			OID oidUsmUserAuthProtocol = oid(MibTableDef.usmUserAuthProtocol.getOid(), newUserIndex);
			Variable varUsmUserAuthProtocol = new OID(AuthProtocolEnum.NO_AUTH.getOid());
			VariableBinding vbUsmUserAuthKeyChange = new VariableBinding(oidUsmUserAuthProtocol, varUsmUserAuthProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserAuthKeyChange });
		} else if (SecurityLevelEnum.AUTH_NO_PRIV.equals(securityLevel)) {
			// disable priv protocol
			OID oidUsmUserPrivProtocol = oid(MibTableDef.usmUserPrivProtocol.getOid(), newUserIndex);
			// AUTH_NO_PRIV removes only privacy; the auth protocol and keys stay as they are.
			Variable varUsmUserPrivProtocol = new OID(PrivProtocolEnum.NO_PRIV.getOid());
			VariableBinding vbUsmUserPrivKeyChange = new VariableBinding(oidUsmUserPrivProtocol, varUsmUserPrivProtocol);
			snmpExe.setVariableBindings(new VariableBinding[] { vbUsmUserPrivKeyChange });
		}

		// 3. enable the user: RowStatus active(1)
		snmpExe.setTableCell(MibTableDef.usmUserStatus, new JavaValue(Integer.valueOf(SnmpConstants.ROWSTATUS_ACTIVE)), newUserIndex.toString());
	}

	/**
	 * Change group of a user
	 *
	 * @param snmpExe
	 * @param userName
	 * @param oldGroupName
	 * @param newGroupName
	 * @throws Exception
	 */
	public void changeUserGroup(SnmpExecuter snmpExe, String userName, String oldGroupName, String newGroupName) throws Exception {
		// oldGroupName appears only in the log lines. The delete step finds the row by user name
		// alone.
		debugln("Changing a user group: User Name=" + userName + "; Old Group Name=" + oldGroupName + "; New Group Name=" + newGroupName);
		// The old group row is destroyed before the new one is created. If addUserToGroup then
		// throws, the user is left with no group row.
		deleteUserFromGroup(snmpExe, userName);
		debugln("Deleted a user from group: User Name=" + userName + "; Old Group Name=" + oldGroupName + "; New Group Name=" + newGroupName);
		addUserToGroup(snmpExe, userName, newGroupName);
		debugln("Readded user to group: User Name=" + userName + "; Group Name=" + newGroupName);
	}

	/**
	 * Delete a user
	 *
	 * @param snmpExe
	 * @param engineIDBytes
	 * @param userName
	 * @throws Exception
	 */
	public void deleteUser(SnmpExecuter snmpExe, byte[] engineIDBytes, String userName) throws Exception {
		// The group row goes first. If that step throws, the USM row is not deleted.
		deleteUserFromGroup(snmpExe, userName);
		deleteUserFromUSM(snmpExe, engineIDBytes, userName);
	}

	/**
	 * Delete user from USM
	 *
	 * @param snmpExe
	 * @param engineIDBytes
	 * @param userName
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void deleteUserFromUSM(SnmpExecuter snmpExe, byte[] engineIDBytes, String userName) throws Exception {
		// A single-column row set is enough to destroy the whole row.
		ArrayList tableColumns = new ArrayList<MibDef>();
		ArrayList columnValues = new ArrayList<Object>();

		tableColumns.add(MibTableDef.usmUserStatus);
		columnValues.add(new JavaValue(Integer.valueOf(SnmpConstants.ROWSTATUS_DESTROY)));
		// The row is found by the same engine-ID-plus-name index that toUserIndex builds for
		// creation.
		OID oidUserIndex = toUserIndex(engineIDBytes, userName);

		// Status = destroy(6)
		snmpExe.setTableRow(tableColumns, columnValues, oidUserIndex.toString());
	}

	/**
	 * Delete user from group
	 *
	 * @param snmpExe
	 * @param userName
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void deleteUserFromGroup(SnmpExecuter snmpExe, String userName) throws Exception {
		// Only the status column is written; setting it to destroy removes the row.
		ArrayList tableColumns = new ArrayList<MibDef>();
		tableColumns.add(MibTableDef.vacmSecurityToGroupStatus);

		ArrayList columnValues = new ArrayList<Object>();
		columnValues.add(new JavaValue(Integer.valueOf(SnmpConstants.ROWSTATUS_DESTROY)));

		// TODO: dynamically construct the index
		OID oidIndex = oid("3", encodeStringIndex(userName));
		String rowIndex = oidIndex.toString();

		// Status = destroy(6)
		snmpExe.setTableRow(tableColumns, columnValues, rowIndex);
	}

	/**
	 * Reverses toUserIndex and returns {engine ID bytes, security name}. For example,
	 * "2.128.1.2.97.98" gives bytes {(byte) 0x80, 0x01} and the name "ab". An index shorter than
	 * its length prefixes claim throws ArrayIndexOutOfBoundsException.
	 */
	public static Object[] decodeUserInfoFromIndex(String index) {
		int[] values = SnmpConfigUtils.convertIndexToInts(index);
		// parse engine index
		int engineLen = values[0];
		// The first value is the engine ID length, and the next engineLen values are its bytes.
		byte[] engineIdBytes = new byte[engineLen];
		for (int i = 0; i < engineLen; i++) {
			engineIdBytes[i] = (byte) (values[i + 1] & 0xFF);
		}
		// parse user name
		int nameLen = values[engineLen + 1];
		// The name length sits right after the engine bytes, at engineLen + 1, and the name bytes
		// follow it.
		byte[] nameBytes = new byte[nameLen];
		for (int i = 0; i < nameLen; i++) {
			nameBytes[i] = (byte) (values[engineLen + 2 + i] & 0xFF);
		}
		// Decodes with the platform default charset, matching encodeStringIndex.
		String securityName = new String(nameBytes);
		return new Object[] { engineIdBytes, securityName };
	}

	/**
	 * Get security level
	 *
	 * @param authProtocol
	 * @param privProtocol
	 * @return
	 */
	public static SecurityLevelEnum getSecurityLevel(AuthProtocolEnum authProtocol, PrivProtocolEnum privProtocol) {
		// Null when either protocol is missing, which checkUserLogin passes on to the connection
		// factory.
		if (authProtocol == null || privProtocol == null)
			return null;
		boolean hasAuth = authProtocol != null && !AuthProtocolEnum.NO_AUTH.equals(authProtocol);
		boolean hasPriv = privProtocol != null && !PrivProtocolEnum.NO_PRIV.equals(privProtocol);
		// Privacy counts only together with authentication. For example, SHA with NO_PRIV gives
		// AUTH_NO_PRIV, while NO_AUTH with any privacy protocol gives NO_AUTH_NO_PRIV.
		if (hasAuth) {
			return hasPriv ? SecurityLevelEnum.AUTH_PRIV : SecurityLevelEnum.AUTH_NO_PRIV;
		}
		return SecurityLevelEnum.NO_AUTH_NO_PRIV;
	}

	private void debugln(String message) {
		// All debugln output goes to standard output.
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		// Only the clone test runs; the other test methods are called from nowhere in this class.
		testAddAuthPrivUserBySnmpV2();
	}

	private static void testAddAuthPrivUserBySnmpV2() throws Exception {
		// The colon-separated hex text is turned into the raw engine ID bytes that the index and
		// key derivation use.
		byte[] engineID = OctetString.fromHexString("80:00:03:64:03:00:C0:F2:20:E9:51").getValue();
		String neIP = "192.168.0.10";

		AuthProtocolEnum authProtocol = AuthProtocolEnum.SHA;
		PrivProtocolEnum privProtocol = PrivProtocolEnum.AES;

		SnmpConnParamV3 connParamV3 = new SnmpConnParamV3(neIP);
		connParamV3.setIP(neIP);
		connParamV3.setAuthPassword("123456789".getBytes());
		connParamV3.setAuthProtocol(authProtocol);
		connParamV3.setEngineID(engineID);
		connParamV3.setPrivProtocol(privProtocol);
		connParamV3.setPrivPassword("123456789".getBytes());
		connParamV3.setSecurityLevel(SecurityLevelEnum.AUTH_PRIV);
		connParamV3.setSecurityName("testuser"); // securityUserName

		SnmpConnParamV2 connParamV2 = new SnmpConnParamV2(neIP);
		connParamV2.setIP(neIP);
		connParamV2.setSnmpReadCommunity("public");
		connParamV2.setSnmpWriteCommunity("private");

		// The executer is built from the v3 parameters, so the calls below run as the v3 security
		// name.
		SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(connParamV3);

		// Reads and prints sysUpTime before any changes are made.
		JavaValue jvSysUptime = snmpExe.getScalar(MibScalarDef.sysUpTime);
		System.out.println("System Uptime = " + jvSysUptime);

		String oldUserName = "testuser";
		String oldAuthPass = "123456789";
		String oldPrivPass = "123456789";
		String newUserName = "samplev3";
		String newAuthPass = "123456789";
		String newPrivPass = "123456789";

		// 1) SNMP v2 User
		oldUserName = "private_v2";
		oldAuthPass = "private";
		oldPrivPass = "private";
		newUserName = "samplev2";
		newAuthPass = "123456789";
		newPrivPass = "123456789";

		try {
			// Runs only the USM clone, with no group step. On failure it destroys the half-built
			// row and returns.
			SnmpV3UserTool.getInstance().addUserToUSM(snmpExe, engineID, oldUserName, newUserName, authProtocol, oldAuthPass, newAuthPass, privProtocol, oldPrivPass, newPrivPass);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				SnmpV3UserTool.getInstance().deleteUserFromUSM(snmpExe, engineID, newUserName);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return;
		}
	}

	/**
	 * Drives the full addUser path: clone, key change, activation and group row.
	 */
	private static void testAddAuthPrivUser() throws Exception {
		byte[] engineID = OctetString.fromHexString("80:00:03:64:03:00:C0:F2:01:4E:F1").getValue();
		String neIP = "192.168.0.10";

		SnmpConnParamV3 connParamV3 = new SnmpConnParamV3(neIP);
		connParamV3.setIP(neIP);
		connParamV3.setAuthPassword("123456789".getBytes());
		connParamV3.setAuthProtocol(AuthProtocolEnum.SHA);
		connParamV3.setEngineID(engineID);
		connParamV3.setPrivProtocol(PrivProtocolEnum.AES);
		connParamV3.setPrivPassword("123456789".getBytes());
		connParamV3.setSecurityLevel(SecurityLevelEnum.AUTH_PRIV);
		connParamV3.setSecurityName("testuser"); // securityUserName

		String newUserName = "testuser1";
		String newAuthPass = "abcdef123";
		String newPrivPass = "hijklm123";
		String groupName = "testv3";
		SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(connParamV3);
		// The old passwords passed here are the same ones the connection uses for the source user,
		// as addUserToUSM needs for its deltas.
		SnmpV3UserTool.getInstance().addUser(snmpExe, groupName, engineID, connParamV3.getSecurityName(), newUserName, connParamV3.getAuthProtocol(), connParamV3.getPrivProtocol(), "123456789",
			newAuthPass, "123456789", newPrivPass);
	}

	/**
	 * Connects with the passwords set by testAddAuthPrivUser and then changes that same user's
	 * keys.
	 */
	private static void testModifyAuthPrivUser() throws Exception {
		byte[] engineID = OctetString.fromHexString("80:00:03:64:03:00:C0:F2:01:4E:F1").getValue();
		String neIP = "192.168.0.10";

		SnmpConnParamV3 connParamV3 = new SnmpConnParamV3(neIP);
		connParamV3.setIP(neIP);
		connParamV3.setAuthPassword("abcdef123".getBytes());
		connParamV3.setAuthProtocol(AuthProtocolEnum.SHA);
		connParamV3.setEngineID(engineID);
		connParamV3.setPrivProtocol(PrivProtocolEnum.AES);
		connParamV3.setPrivPassword("hijklm123".getBytes());
		connParamV3.setSecurityLevel(SecurityLevelEnum.AUTH_PRIV);
		connParamV3.setSecurityName("testuser1"); // securityUserName

		String newAuthPass = "987654321";
		String newPrivPass = "987654321";
		String groupName = "testv3";
		SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(connParamV3);
		// modifyUser takes the old keys from GlobalUsmModel, so this user must be cached for the
		// engine ID.
		SnmpV3UserTool.getInstance().modifyUser(snmpExe, groupName, engineID, connParamV3.getSecurityName(), connParamV3.getAuthProtocol(), connParamV3.getPrivProtocol(), newAuthPass, newPrivPass);
	}

	/**
	 * Uses NO_PRIV, so addUserToUSM takes the branch that sets the privacy protocol to none and
	 * the privacy passwords are never turned into keys.
	 */
	private static void testAddAuthNoPrivUser() throws Exception {
		byte[] engineID = OctetString.fromHexString("80:00:03:64:03:00:C0:F2:01:4E:F1").getValue();
		String neIP = "192.168.0.10";

		SnmpConnParamV3 connParamV3 = new SnmpConnParamV3(neIP);
		connParamV3.setIP(neIP);
		connParamV3.setAuthPassword("123456789".getBytes());
		connParamV3.setAuthProtocol(AuthProtocolEnum.SHA);
		connParamV3.setEngineID(engineID);
		connParamV3.setPrivProtocol(PrivProtocolEnum.NO_PRIV);
		connParamV3.setPrivPassword("123456789".getBytes());
		connParamV3.setSecurityLevel(SecurityLevelEnum.AUTH_NO_PRIV);
		connParamV3.setSecurityName("demouser"); // securityUserName

		String newUserName = "demouser1";
		String newAuthPass = "aa123456789";
		String newPrivPass = "aa123456789";
		String groupName = "testv1";
		SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(connParamV3);
		SnmpV3UserTool.getInstance().addUser(snmpExe, groupName, engineID, connParamV3.getSecurityName(), newUserName, connParamV3.getAuthProtocol(), connParamV3.getPrivProtocol(), "123456789",
			newAuthPass, "123456789", newPrivPass);
	}
}
