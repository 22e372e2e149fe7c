package com.tn.trapmanager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/** v1 and v2c traps from the device stand-in reach the trap log with their enterprise names. */
public class TrapReceiveTest {
	private static DeviceStandIn standIn;
	private static DeviceStandIn.Device device;

	@BeforeClass
	public static void setUp() throws Exception {
		TrapServerTestSupport.start();
		standIn = new DeviceStandIn();
		device = standIn.addDevice("127.0.0.1", 0, new File("stubs/standin/ion-chassis.txt"));
		standIn.start();
	}

	@AfterClass
	public static void tearDown() {
		standIn.stop();
	}

	@Test
	public void v1AndV2cTrapsAreLoggedWithEnterpriseNames() throws Exception {
		String ent = TrapServerTestSupport.ENTERPRISE;
		// Generic type 6 is enterpriseSpecific; with specific type 1 and this enterprise, the trap
		// maps to ENTERPRISE.0.1, the acmeAlarm entry in the test mapping.
		device.sendTrapV1("127.0.0.1", TrapServerTestSupport.trapPort, "public", ent, 6, 1,
				"1.3.6.1.2.1.1.5.0 STRING chassis-v1");
		// The v2c trap carries ENTERPRISE.0.1 as its trap OID directly, and snmpTrapEnterprise.0
		// (1.3.6.1.6.3.1.1.4.3.0) names the enterprise.
		device.sendTrapV2c("127.0.0.1", TrapServerTestSupport.trapPort, "public", ent + ".0.1",
				"1.3.6.1.6.3.1.1.4.3.0 OID " + ent, "1.3.6.1.2.1.1.5.0 STRING chassis-v2c");

		Map<String, String> v1 = TrapServerTestSupport.waitForTrap("Vars", "chassis-v1");
		assertNotNull("v1 trap not in the log", v1);
		assertEquals("acmeMIB", v1.get("E"));
		assertEquals("acmeAlarm", v1.get("ST"));
		assertEquals("public", v1.get("com"));

		Map<String, String> v2c = TrapServerTestSupport.waitForTrap("Vars", "chassis-v2c");
		assertNotNull("v2c trap not in the log", v2c);
		assertEquals("acmeMIB", v2c.get("E"));
		// Ebig holds the name followed by the OID in parentheses, for example acmeMIB
		// (1.3.6.1.4.1.4242).
		assertTrue(v2c.get("Ebig"), v2c.get("Ebig").contains("acmeMIB (" + ent + ")"));
		assertEquals("acmeAlarm", v2c.get("ST"));
	}
}
