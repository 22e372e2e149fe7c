package com.tn.psys.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MStack;

import org.junit.AfterClass;
import org.junit.Test;

public class PsysDiscoveryTest {
	private static PsysFixture fixture;

	/**
	 * The fixture is created inside the test, so this hook stops the DeviceStandIn it started.
	 */
	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	@Test
	public void discoveryByIpAddsTheStackWithChassisAndCards() throws Exception {
		fixture = new PsysFixture();
		MStack stack = fixture.discover();
		assertEquals(1, MOManager.getMainManager().getRoot().getSubStacks().size());
		assertEquals("127.0.0.1", stack.getSnmpAddr().getIpAddress());
		MChassis chassis = stack.getSubChassis().iterator().next();
		assertNotNull(PsysFixture.card(chassis, "MCpsmm100"));
		assertNotNull(PsysFixture.card(chassis, "MCfetf100"));
	}
}
