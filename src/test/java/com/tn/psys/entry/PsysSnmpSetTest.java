package com.tn.psys.entry;

import static org.junit.Assert.assertEquals;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.UIFactory;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Test;

public class PsysSnmpSetTest {
	private static final String CFETF100_PAUSE = "1.3.6.1.4.1.868.2.4.1.2.2.4.1.14.1.3";
	private static PsysFixture fixture;

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	@Test
	public void anEditSavedOnTheCardScreenReachesTheDeviceAsASet() throws Exception {
		fixture = new PsysFixture();
		MChassis chassis = fixture.discover().getSubChassis().iterator().next();
		// The data file gives 2, so a later 1 can only come from the Set.
		assertEquals("2", fixture.device.get(CFETF100_PAUSE));

		AbstractUI screen = (AbstractUI) UIFactory.createCardUI(PsysFixture.card(chassis, "MCfetf100"), 1);
		// edpPause is private, so it is reached by reflection.
		Field pause = screen.getClass().getDeclaredField("edpPause");
		pause.setAccessible(true);
		((EnableDisablePanel) pause.get(screen)).setValue(EnableDisablePanel.ENABLE);
		screen.save();

		// The Set reaches the device asynchronously; polls up to 50 × 100 ms = 5 s.
		for (int i = 0; i < 50 && !"1".equals(fixture.device.get(CFETF100_PAUSE)); i++) {
			Thread.sleep(100);
		}
		assertEquals("1", fixture.device.get(CFETF100_PAUSE));
	}
}
