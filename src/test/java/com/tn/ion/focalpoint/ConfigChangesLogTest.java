package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/**
 * The classic application's agent session against the device stand-in on port 161 of a loopback
 * address: the cabinet table is read, and a change goes out as a SET and into log/ConfigChanges.log.
 */
public class ConfigChangesLogTest {

	@Test
	public void readsTheCabinetTableAndLogsASet() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device device = standIn.addDevice("127.0.0.33", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			CabinetManager cm = session.getCabinetManager();
			cm.addCabinets();
			for (int i = 0; i < 100 && cm.getCabinetCount() == 0; i++)
				Thread.sleep(100);
			assertEquals(1, cm.getCabinetCount());
			assertEquals(CabinetManager.CABINET_CPSMC1800, cm.getCabinetModelType(0));

			cm.setGroupControlString("group2");
			String oid = "1.3.6.1.4.1.868.2.4.2.2.3.1.0";
			for (int i = 0; i < 100 && !"group2".equals(device.get(oid)); i++)
				Thread.sleep(100);
			assertEquals("group2", device.get(oid));
			String log = new String(Files.readAllBytes(new File(home, "log/ConfigChanges.log").toPath()));
			assertTrue(log, log.contains("Agent : 127.0.0.33\tObject : cpsGroupCtrl.0\tOrigValue : group1\tNewValue : group2"));
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void captf100LedTooltipsNameTheLedDrawnThere() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			DevCaptf100 dev = new DevCaptf100(session, DeviceManager.DEVICE_CAPTF100, "1", 7, 1);
			// the link LED is drawn at x 41, the in-use LED at x 21, both at y 50
			dev._devButton.dispatchEvent(new MouseEvent(dev._devButton, MouseEvent.MOUSE_MOVED, 0, 0, 48, 57, 0, false));
			assertEquals("Fiber link LED", dev._devButton.getToolTipText());
			dev._devButton.dispatchEvent(new MouseEvent(dev._devButton, MouseEvent.MOUSE_MOVED, 0, 0, 28, 57, 0, false));
			assertEquals("In use LED", dev._devButton.getToolTipText());
			dev.dispose();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}
}
