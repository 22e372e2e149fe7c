/*
 * Starts the shared trap server and registers one SHA/AES auth-priv user through the client's trap
 * user manager. The first test sends each v3 trap from a freshly built sender engine. It sends one
 * trap as an unregistered user and one as the registered user, and checks that only the registered
 * user's tag reaches the log. The second test holds the ServerDataSet monitor while one thread
 * adds a user and another lists users, and checks that the listing finishes.
 */
package com.tn.trapmanager.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.datastruct.UsmUserInfo;
import com.tn.trapmanager.server.datastruct.ServerDataSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** A v3 trap is received from a user added under SNMP V3 Setting and dropped from an unknown one. */
public class TrapV3ReceiveTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TrapServerTestSupport.start();
		UsmUserInfo user = new UsmUserInfo("", "v3trapuser");
		user.setSecurityModel(SnmpVersionEnum.V3);
		user.setSecurityLevel(SecurityLevelEnum.AUTH_PRIV);
		user.setAuthProtocol(AuthProtocolEnum.SHA);
		user.setAuthPassword("authpass1");
		user.setPrivProtocol(PrivProtocolEnum.AES);
		user.setPrivPassword("privpass1");
		// The user is added once for the class, with the same passwords that sendV3Trap uses for
		// every user name.
		ClientService.getInstance().getTrapUserManager().addUser(user);
	}

	@Test
	public void knownUserIsReceivedUnknownUserIsNot() throws Exception {
		sendV3Trap("intruder", "tag-unknown");
		sendV3Trap("v3trapuser", "tag-known");
		// the unknown user's trap was sent first, so it would be logged by now
		assertNotNull(TrapServerTestSupport.waitForTrap("Vars", "tag-known"));
		// findTrap looks only once, without waiting.
		assertNull(TrapServerTestSupport.findTrap("Vars", "tag-unknown"));
	}

	/** A user added while the data set is locked, as loadUsersToUSM locks it, must not block its reads. */
	@Test
	public void addUserWhileUsersLoadDoesNotDeadlock() throws Exception {
		final ServerDataSet data = ServerDataSet.getInstance();
		// This thread is started inside the synchronized block, so any part of addUser that locks
		// data waits until the block ends.
		Thread add = new Thread(() -> data.addUser(new UsmUserInfo("", "lateuser")));
		Thread list = new Thread(data::listUsers);
		synchronized (data) {
			add.start();
			// The pause gives add time to reach that point before list starts.
			Thread.sleep(500);
			list.start();
			// The monitor is still held here, so list finishes within 2 s only if listUsers
			// neither locks data nor waits on the blocked add.
			list.join(2000);
			assertFalse("addUser and listUsers deadlocked", list.isAlive());
		}
		// add can complete only after the block above has released the monitor.
		add.join();
	}

	/** Sends from an own engine with its own USM, as a device does. */
	private static void sendV3Trap(String userName, String tag) throws Exception {
		// The engine ID is built from the tag, so each trap comes from a different engine, which
		// is authoritative for its own trap.
		OctetString engineID = new OctetString(MPv3.createLocalEngineID(new OctetString(tag)));
		USM usm = new USM(SecurityProtocols.getInstance(), engineID, 0);
		// Keys are localized to the sender's engine ID, and both users get the same passwords, so
		// the user name alone tells the two traps apart.
		usm.addUser(new OctetString(userName), engineID, new UsmUser(new OctetString(userName),
				AuthSHA.ID, new OctetString("authpass1"), PrivAES128.ID, new OctetString("privpass1")));
		// SecurityModels has no public constructor, so an anonymous subclass gives a private
		// instance instead of the shared one.
		SecurityModels models = new SecurityModels() {
		};
		models.addSecurityModel(usm);
		// The message processor gets this engine ID and the private models, so sending does not
		// touch a global USM.
		MPv3 mp = new MPv3(engineID.getValue());
		mp.setSecurityModels(models);
		MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(mp);
		// listen is never called: the transport only sends, and a trap awaits no response.
		Snmp snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
		try {
			UserTarget target = new UserTarget();
			target.setAddress(new UdpAddress("127.0.0.1/" + TrapServerTestSupport.trapPort));
			target.setVersion(SnmpConstants.version3);
			target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
			target.setSecurityName(new OctetString(userName));
			ScopedPDU pdu = new ScopedPDU();
			pdu.setType(PDU.TRAP);
			// sysUpTime and snmpTrapOID must be the first two bindings of a v2c or v3 trap;
			// ENTERPRISE.0.1 is the acmeAlarm entry in the test mapping.
			pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(100)));
			pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(TrapServerTestSupport.ENTERPRISE + ".0.1")));
			pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(tag)));
			snmp.send(pdu, target);
		} finally {
			// Closing frees the transport's socket even when send throws.
			snmp.close();
		}
	}
}
