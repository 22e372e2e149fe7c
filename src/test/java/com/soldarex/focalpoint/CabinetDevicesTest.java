package com.soldarex.focalpoint;

import static org.junit.Assert.assertTrue;

import com.soldarex.focalpoint.utils.Utils;
import com.tn.psys.entry.PsysFixture;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The Point System classic application's cabinet view against the Point System chassis of the
 * device stand-in, as the cabinet dialog opens it: the CPSMM100 card gets its own device, whose
 * details window shows the stand-in's values. Needs a display (xvfb-run).
 */
public class CabinetDevicesTest {

	@Test
	public void managementCardOpensItsDeviceWindow() throws Exception {
		// Skipped, not failed, where there is no display.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		// initInstalledPath reads this property, so it is set first, pointing at a fresh temp
		// folder with a log folder in it.
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.39", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.39", 161, "public", "private", 2.0, 1);
			CabinetManager cm = session.getCabinetManager();
			cm.addCabinets();
			// Waits up to 10 s (100 x 100 ms) for the first cabinet to appear.
			for (int i = 0; i < 100 && cm.getCabinetCount() == 0; i++)
				Thread.sleep(100);
			BaseCabinet cab = cm.getCabinet(0);
			// Swing calls run on the event dispatch thread.
			SwingUtilities.invokeAndWait(() -> cab.showCabinetView());
			// Device 1 can be filled in after the view opens; waits up to 10 s.
			for (int i = 0; i < 100 && !(cab.getDevice(1) instanceof DevCpsmm100); i++)
				Thread.sleep(100);
			assertTrue(String.valueOf(cab.getDevice(1)), cab.getDevice(1) instanceof DevCpsmm100);
			// slot 3 holds a CFETF100, which has no class in this tree
			assertTrue(String.valueOf(cab.getDevice(3)), cab.getDevice(3) instanceof DevUnknown);

			SwingUtilities.invokeAndWait(() -> cab.showDetails(1));
			BaseDevice card = cab.getDevice(1);
			String shown = "";
			// Reads the dialog's texts again until "1.4.2" shows, up to 10 s.
			for (int i = 0; i < 100 && !shown.contains("1.4.2"); i++) {
				Thread.sleep(100);
				shown = PsysFixture.texts(card._dlg);
			}
			assertTrue(card._dlg.isShowing());
			assertTrue(shown, shown.contains("1.4.2") && shown.contains("192.0.2.10"));
			SwingUtilities.invokeAndWait(() -> card._dlg.dispose());
			cab.disposeCabinet();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}
}
