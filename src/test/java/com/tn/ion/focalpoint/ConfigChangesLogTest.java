/*
 * Each test opens an AgentSession to a DeviceStandIn device that serves the chassis file. It then
 * works one window or manager of the classic application and closes the session before the finally
 * block stops the device. Device reads finish on other threads, so the tests poll the device, a
 * table or a button in short, bounded sleeps. Some tests replace a window's _mibData with an
 * anonymous MibData that records SETs or returns fixed values, so the window's logic runs without
 * agent replies. Frames are found by title, and their components by the recursive find helper.
 */
package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/**
 * The classic application's agent session against the device stand-in on port 161 of a loopback
 * address: the cabinet table is read, and a change goes out as a SET and into log/ConfigChanges.log;
 * the SFBRM100 MAC window lists the bridge table and writes an entry off the event thread, and the
 * advanced port window offers the cable test.
 */
public class ConfigChangesLogTest {

	@Test
	public void readsTheCabinetTableAndLogsASet() throws Exception {
		// The change log is written under FP2HOME/log, so a fresh home with that folder is made
		// and the property is set before initInstalledPath reads it.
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
			// addCabinets fills the manager in the background; the loop waits up to ten seconds
			// (100 × 100 ms) for the first cabinet.
			cm.addCabinets();
			for (int i = 0; i < 100 && cm.getCabinetCount() == 0; i++)
				Thread.sleep(100);
			assertEquals(1, cm.getCabinetCount());
			assertEquals(CabinetManager.CABINET_CPSMC1800, cm.getCabinetModelType(0));

			// Sends a SET; the loop waits for the device to hold the new value before the log is
			// read.
			cm.setGroupControlString("group2");
			String oid = "1.3.6.1.4.1.868.2.4.2.2.3.1.0";
			for (int i = 0; i < 100 && !"group2".equals(device.get(oid)); i++)
				Thread.sleep(100);
			assertEquals("group2", device.get(oid));
			String log = new String(Files.readAllBytes(new File(home, "log/ConfigChanges.log").toPath()));
			// The log line has a tab-separated agent, object with instance, original value and new
			// value; group1 is the value the chassis file gives.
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
			// Each point lies 7 right of and 7 below an LED's position: 48 is 41+7, 28 is 21+7 and
			// 57 is 50+7.
			assertEquals("Fiber link LED", dev._devButton.getToolTipText());
			dev._devButton.dispatchEvent(new MouseEvent(dev._devButton, MouseEvent.MOUSE_MOVED, 0, 0, 28, 57, 0, false));
			assertEquals("In use LED", dev._devButton.getToolTipText());
			dev.dispose();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void macWindowShownAfterASecondListsTheBridgeEntry() throws Exception {
		// A temporary copy of the chassis file gets the extra bridge row, so the shared file is
		// left unchanged.
		File data = File.createTempFile("sfbrm100", ".txt");
		Files.copy(new File("stubs/standin/psys-chassis.txt").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// sfbrm100FwdMacAddress of switch 0, address 00:C0:F2:11:22:33
		Files.write(data.toPath(), Collections.singletonList("1.3.6.1.4.1.868.2.3.1.4.1.1.3.0.0.0.192.242.17.34.51 HEX 00C0F2112233"),
				StandardOpenOption.APPEND);
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, data);
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			final DevSfbrm100MAC mac = new DevSfbrm100MAC(session, 0, 1);
			// the window is shown a second after the object is made, as a slow event thread would
			Thread.sleep(1000);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					mac.showDetails();
				}
			});
			// Picks the MAC window by its title among the visible frames; the last match wins.
			Frame frame = null;
			for (Frame each : Frame.getFrames())
				if (each.isVisible() && each.getTitle().contains(": MAC"))
					frame = each;
			JTable table = find(frame, JTable.class, null);
			// The table is filled by a later read; this waits up to five seconds.
			for (int i = 0; i < 50 && table.getValueAt(0, 0) == null; i++)
				Thread.sleep(100);
			assertEquals("00:C0:F2:11:22:33", table.getValueAt(0, 0));
			// The write button is enabled once the table has been filled.
			assertTrue(find(frame, JButton.class, Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE")).isEnabled());
			mac.disposeDetails();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void macWriteLeavesTheEventThreadFree() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			final DevSfbrm100MAC mac = new DevSfbrm100MAC(session, 0, 1);
			// the SETs are kept here, not sent
			final List<String> sets = Collections.synchronizedList(new ArrayList<String>());
			// _mibData is replaced before showDetails, so the window's writes reach the override.
			mac._mibData = new MibData(session, false) {
				public void setValue(String name, String instance, String value) {
					sets.add(name + "." + instance + "=" + value);
				}
			};
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					mac.showDetails();
				}
			});
			Frame frame = null;
			for (Frame each : Frame.getFrames())
				if (each.isVisible() && each.getTitle().contains(": MAC"))
					frame = each;
			final JButton write = find(frame, JButton.class, Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE"));
			long start = System.currentTimeMillis();
			// The click runs on the event thread, and invokeAndWait returns only when it ends, so
			// a write done inline would hold this call.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					write.setEnabled(true);
					write.doClick();
				}
			});
			// The click must return in under five seconds.
			assertTrue("Write held the event thread", System.currentTimeMillis() - start < 5000);
			for (int i = 0; i < 50 && sets.isEmpty(); i++)
				Thread.sleep(100);
			// With no entry selected or typed, the write sends one entry status SET of 1 for an
			// instance of eight zeros.
			assertEquals(Arrays.asList("sfbrm100FwdEntryStatus.0.0.0.0.0.0.0.0=1"), sets);
			frame.dispose();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void macWriteSendsTheTypedPortAfterTheWindowCloses() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			final DevSfbrm100MAC mac = new DevSfbrm100MAC(session, 0, 1);
			final List<String> sets = Collections.synchronizedList(new ArrayList<String>());
			mac._mibData = new MibData(session, false) {
				public void setValue(String name, String instance, String value) {
					// Only the name and value are recorded here, unlike the other test, so the
					// list reads in send order.
					sets.add(name + "=" + value);
					// the window is closed after the first SET; the interrupt skips the 20 second wait
					mac.disposeDetails();
					Thread.currentThread().interrupt();
				}
			};
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					mac.showDetails();
				}
			});
			Frame frame = null;
			for (Frame each : Frame.getFrames())
				if (each.isVisible() && each.getTitle().contains(": MAC"))
					frame = each;
			final JButton write = find(frame, JButton.class, Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE"));
			// The port field is found by its initial text, 1.
			final JTextField port = find(frame, JTextField.class, "1");
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					port.setText("5"); // typed, no Enter
					write.setEnabled(true);
					write.doClick();
				}
			});
			// Four SETs are expected; this waits up to five seconds.
			for (int i = 0; i < 50 && sets.size() < 4; i++)
				Thread.sleep(100);
			// All four SETs go out in this order even though the window closed after the first
			// one. The port SET carries the typed 5 although Enter was never pressed.
			assertEquals(Arrays.asList("sfbrm100FwdEntryStatus=1", "sfbrm100FwdConnPort=5", "sfbrm100FwdPriority=0",
					"sfbrm100FwdEntryType=1"), sets);
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void macWindowListsMoreThan200BridgeEntries() throws Exception {
		File data = File.createTempFile("sfbrm100", ".txt");
		Files.copy(new File("stubs/standin/psys-chassis.txt").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		List<String> rows = new ArrayList<String>();
		// Each of the 201 rows uses i as both its last instance number and its last MAC byte,
		// written as two hex digits.
		for (int i = 0; i < 201; i++)
			rows.add("1.3.6.1.4.1.868.2.3.1.4.1.1.3.0.0.0.192.242.17.0." + i + String.format(" HEX 00C0F21100%02X", i));
		Files.write(data.toPath(), rows, StandardOpenOption.APPEND);
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, data);
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			final DevSfbrm100MAC mac = new DevSfbrm100MAC(session, 0, 1);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					mac.showDetails();
				}
			});
			Frame frame = null;
			for (Frame each : Frame.getFrames())
				if (each.isVisible() && each.getTitle().contains(": MAC"))
					frame = each;
			JButton write = find(frame, JButton.class, Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE"));
			for (int i = 0; i < 100 && !write.isEnabled(); i++)
				Thread.sleep(100);
			assertTrue("the table update failed", write.isEnabled());
			// Row 199 holds the entry made with i = 199, which is C7 in hex, so the rows are
			// listed in instance order past the 200th.
			assertEquals("00:C0:F2:11:00:C7", find(frame, JTable.class, null).getValueAt(199, 0));
			mac.disposeDetails();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void copperPortWithNoCableTestYetShowsTheCableTestButton() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.33", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			AgentSession session = AgentSession.openAgentSession("127.0.0.33", 161, "public", "private", 2.0, 1);
			final DevSfbrm100AdvPort adv = new DevSfbrm100AdvPort(session, 0, 1, 1);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					adv.showDetails(1);
					// connection type 10, no cable test requested (VCTest 3), every other value 1
					adv._mibData = new MibData(session, false) {
						public String getValue(String name, String instance) {
							return name.endsWith("ConnType") ? "10" : name.endsWith("VCTest") ? "3" : "1";
						}
					};
					// Hands the fixed values to the window as a finished fetch, so its controls
					// are set from them at once.
					adv.dataFetchCompleted(adv._mibData, true);
				}
			});
			// isShowing holds only while the dialog is open, which is why the check comes before
			// disposeDetails.
			assertTrue(find(adv._dlg, JButton.class, Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST")).isShowing());
			adv.disposeDetails();
			AgentSession.closeAgentSession(session);
		} finally {
			standIn.stop();
		}
	}

	/**
	 * Depth-first search for the first component of the type, optionally matched by text. Text
	 * matching reads a JButton's text and otherwise casts to JTextField, so a non-null text works
	 * only with those two types.
	 */
	private static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component each : root.getComponents()) {
			if (type.isInstance(each) && (text == null || text.equals(each instanceof JButton ? ((JButton) each).getText() : ((JTextField) each).getText())))
				return type.cast(each);
			if (each instanceof Container) {
				T found = find((Container) each, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
