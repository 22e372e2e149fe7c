/*
 * Checks that edits saved on Point System card and port screens are written to the device. Each
 * test changes a widget through reflection and calls save, then polls the fixture's device value
 * until it changes or about five seconds pass. The first test uses the static fixture, which the
 * @AfterClass stop closes; the second builds its own CBFTF150 rows before discovery and stops that
 * fixture in finally.
 */
package com.tn.psys.entry;

import static org.junit.Assert.assertEquals;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf150;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.UIFactory;
import com.soldarex.focalpoint.ui.port.PortCbftf150UI;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;

import java.lang.reflect.Field;

import javax.swing.JRadioButton;

import org.junit.AfterClass;
import org.junit.Test;

public class PsysSnmpSetTest {
	/**
	 * Device cell for the CFETF100 pause setting; the first test expects it at 2 before the save
	 * and at 1 after.
	 */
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
		assertEquals("2", fixture.device.get(CFETF100_PAUSE));

		AbstractUI screen = (AbstractUI) UIFactory.createCardUI(PsysFixture.card(chassis, "MCfetf100"), 1);
		Field pause = screen.getClass().getDeclaredField("edpPause");
		pause.setAccessible(true);
		((EnableDisablePanel) pause.get(screen)).setValue(EnableDisablePanel.ENABLE);
		screen.save();

		// The set arrives asynchronously, so the check is retried up to 50 times, 100 ms apart
		// (about 5 s), before the final assert reports the value found.
		for (int i = 0; i < 50 && !"1".equals(fixture.device.get(CFETF100_PAUSE)); i++) {
			Thread.sleep(100);
		}
		assertEquals("1", fixture.device.get(CFETF100_PAUSE));
	}

	@Test
	public void aForcedModeChosenAfterTurningAutoNegotiationOffIsSetOnTheDevice() throws Exception {
		PsysFixture own = new PsysFixture();
		try {
			// a CBFTF150 in slot 7: its card row and two port rows of cbftf150Table, auto-negotiation on
			String row = "1.3.6.1.4.1.868.2.4.1.2.2.22.1.";
			own.device.set("1.3.6.1.4.1.868.2.4.1.2.1.1.1.3.1.7", "OID", "1.3.6.1.4.1.868.1.4.1.2.22");
			for (int col = 1; col <= 18; col++) {
				for (int p = 1; p <= 2; p++) {
					own.device.set(row + col + "." + p + ".1.7", col == 4 ? "STRING" : "INTEGER",
							col == 3 ? "7" : col == 18 ? "2" : "1");
				}
			}
			MChassis chassis = own.discover().getSubChassis().iterator().next();
			MCbftf150 card = (MCbftf150) PsysFixture.card(chassis, "MCbftf150");
			// Waits up to about 5 s for discovery to load port 1 and its link table before the
			// port screen is built.
			for (int i = 0; i < 50 && (card.getPort(1) == null || card.getPort(1).getLinkTbl() == null); i++) {
				Thread.sleep(100);
			}
			// Auto-negotiation is turned off before the forced mode is clicked, in the order a
			// user would take, and only then is the screen saved.
			PortCbftf150UI screen = new PortCbftf150UI(card, 2);
			((EnableDisablePanel) field(screen, "edpAutoNego")).getRdbDisable().doClick();
			((JRadioButton) field(screen, "rdbForceTMHDX")).doClick();
			screen.save();

			for (int i = 0; i < 50 && !"2".equals(own.device.get(row + "12.2.1.7")); i++) {
				Thread.sleep(100);
			}
			// Columns 12 and 13 of port 2 must both have changed from the 1 written above to 2.
			assertEquals("2", own.device.get(row + "12.2.1.7"));
			assertEquals("2", own.device.get(row + "13.2.1.7"));
		} finally {
			own.stop();
		}
	}

	/**
	 * Same lookup as in PsysScreensTest: only fields declared on the screen's own class are found.
	 */
	private static Object field(Object screen, String name) throws Exception {
		Field f = screen.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(screen);
	}
}
