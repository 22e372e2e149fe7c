/*
 * Discovers a stack first so that the second initData call has a stored tree to empty, then checks
 * that Root holds no stacks.
 */
package com.tn.psys.entry;

import static org.junit.Assert.assertEquals;

import com.soldarex.focalpoint.mo.MOManager;

import org.junit.AfterClass;
import org.junit.Test;

public class PsysInitiateSystemTest {
	private static PsysFixture fixture;

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	/** Tools > Initiate System calls initData on every plug-in. */
	@Test
	public void initiateSystemEmptiesTheStoredTree() throws Exception {
		fixture = new PsysFixture();
		fixture.discover();

		fixture.plugin.initData();

		assertEquals(0, MOManager.getMainManager().getRoot().getSubStacks().size());
	}
}
