package com.soldarex.focalpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldarex.focalpoint.utils.Utils;
import com.tn.psys.entry.PsysFixture;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The Point System classic application's cabinet view against the Point System chassis of the
 * device stand-in, as the cabinet dialog opens it: the CPSMM100 card gets its own device, whose
 * details window shows the stand-in's values; the SM801P advanced management window shows the
 * agent's settings. Needs a display (xvfb-run).
 */
public class CabinetDevicesTest {

	@Test
	public void managementCardOpensItsDeviceWindow() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.39", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.39", 161, "public", "private", 2.0, 1);
			CabinetManager cm = session.getCabinetManager();
			cm.addCabinets();
			for (int i = 0; i < 100 && cm.getCabinetCount() == 0; i++)
				Thread.sleep(100);
			BaseCabinet cab = cm.getCabinet(0);
			SwingUtilities.invokeAndWait(() -> cab.showCabinetView());
			for (int i = 0; i < 100 && !(cab.getDevice(1) instanceof DevCpsmm100); i++)
				Thread.sleep(100);
			assertTrue(String.valueOf(cab.getDevice(1)), cab.getDevice(1) instanceof DevCpsmm100);
			// slot 3 holds a CFETF100, which has no class in this tree
			assertTrue(String.valueOf(cab.getDevice(3)), cab.getDevice(3) instanceof DevUnknown);

			SwingUtilities.invokeAndWait(() -> cab.showDetails(1));
			BaseDevice card = cab.getDevice(1);
			String shown = "";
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

	@Test
	public void advancedManagementShownAfterASecondShowsTheAgentsSettings() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.39", 161, sm801Data());
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.39", 161, "public", "private", 2.0, 1);
			DevSM801AdvMgmt adv = new DevSM801AdvMgmt(session, null);
			// the window is shown a second after the object is made, as a slow event thread would
			Thread.sleep(1000);
			SwingUtilities.invokeAndWait(() -> adv.showDetails());
			for (int i = 0; i < 50 && adv._macAgeText.getText().isEmpty(); i++)
				Thread.sleep(100);
			assertEquals("400", adv._macAgeText.getText());
			assertEquals("20", adv._setLowQText.getText());
			adv.disposeDetails();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void advancedManagementOfAReadOnlySessionOffersNoSet() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.39", 161, sm801Data());
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.39", 161, "public", "private", 2.0, 1);
			session.setSessionMode(AppGlobals.READ_ONLY_MODE);
			DevSM801AdvMgmt adv = new DevSM801AdvMgmt(session, null);
			SwingUtilities.invokeAndWait(() -> adv.showDetails());
			for (int i = 0; i < 50 && adv._macAgeText.getText().isEmpty(); i++)
				Thread.sleep(100);
			assertEquals("400", adv._macAgeText.getText());
			// age-out and low-queue bound are on (1), so only the read-only mode can disable the Sets;
			// the lock waits for the update that filled the text to end
			synchronized (adv) {
				assertFalse(adv._setMacAgeB.isEnabled());
				assertFalse(adv._setLowQB.isEnabled());
			}
			adv.disposeDetails();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void aSetOfAnIntegerThatIsNotANumberSendsNothing() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device dev = standIn.addDevice("127.0.0.39", 161, sm801Data());
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.39", 161, "public", "private", 2.0, 1);
			new DevSM801AdvMgmt(session, null)._mibData.setValue("macAgeOutTime", "4OO");
			Thread.sleep(1000);
			assertEquals("400", dev.get("1.3.6.1.4.1.835.6.10.2.8.2.0"));
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	private static File sm801Data() throws Exception {
		File data = File.createTempFile("sm801", ".txt");
		Files.copy(new File("stubs/standin/psys-chassis.txt").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// the SM801P scalars 1-8 and 10 (age-out time 400, low queue delay 20, WRR mode with weight H3:L1)
		// and one qosEntry row
		Files.write(data.toPath(), Arrays.asList("1.3.6.1.4.1.835.6.10.2.8.1.0 INTEGER 1",
				"1.3.6.1.4.1.835.6.10.2.8.2.0 INTEGER 400", "1.3.6.1.4.1.835.6.10.2.8.3.0 INTEGER 2",
				"1.3.6.1.4.1.835.6.10.2.8.4.0 INTEGER 1", "1.3.6.1.4.1.835.6.10.2.8.5.0 INTEGER 1",
				"1.3.6.1.4.1.835.6.10.2.8.6.0 INTEGER 20", "1.3.6.1.4.1.835.6.10.2.8.7.0 INTEGER 3",
				"1.3.6.1.4.1.835.6.10.2.8.8.0 INTEGER 3", "1.3.6.1.4.1.835.6.10.2.8.9.1.1.1 INTEGER 1",
				"1.3.6.1.4.1.835.6.10.2.8.9.1.2.1 INTEGER 4", "1.3.6.1.4.1.835.6.10.2.8.10.0 INTEGER 1"),
				StandardOpenOption.APPEND);
		return data;
	}
}
