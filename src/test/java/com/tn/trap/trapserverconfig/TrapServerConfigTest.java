/*
 * Each test writes config/TN_TrapServer.cfg into a temporary install folder and points FP2HOME at
 * that folder. It then opens TrapServerConfig and presses buttons found by their localized labels.
 * Each click goes through invokeLater so that the test thread stays free to find the modal dialog
 * the click opens. An empty invokeAndWait then drains the event thread before the file is read
 * back. The two find helpers search the component tree depth first.
 */
package com.tn.trap.trapserverconfig;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

/** Loads config/TN_TrapServer.cfg of the install folder, refuses a non-number port, saves an edit. */
public class TrapServerConfigTest {

	@Test
	public void refusesANonNumberPortAndSavesTheEditedConfig() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "config").mkdirs();
		File cfg = new File(home, "config/TN_TrapServer.cfg");
		// MIBS is present but empty here; the second test writes the same file with no MIBS key at
		// all.
		Files.write(cfg.toPath(), ("LOG_DIR=" + home + "\nLOG_FILE_SIZE=500\nMIB_DIR=" + home
				+ "\nMIBS=\nMAX_TRAP_DIALOGS=5\nTRAP_PORT=162\n").getBytes());
		// The property is set before initInstalledPath, which is given only the property's name.
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		TrapServerConfig c = new TrapServerConfig();
		c.showConfigureReceiver();
		// The port field shows TRAP_PORT from the file, so loading is checked before any edit.
		assertEquals("162", c.trapportF.getText());
		AbstractButton save = find(c.getContentPane(), Utils.getResourceString("GUI_TV_SAVE_CONFIGURATION"));

		c.trapportF.setText("abc");
		// invokeLater, not invokeAndWait: the click may open a modal dialog, which would block the
		// calling thread until it is closed.
		SwingUtilities.invokeLater(save::doClick);
		JDialog error = showing();
		// The dialog that opens must be an error message rather than the save chooser, so a
		// non-number port stops the save.
		assertNull(find(error, JFileChooser.class));
		error.dispose();
		// This empty task returns only after the events queued before it, including those from
		// dispose, have run on the event thread.
		SwingUtilities.invokeAndWait(() -> { });
		// After the refused save the file still holds the old port.
		assertTrue(new String(Files.readAllBytes(cfg.toPath())).contains("TRAP_PORT=162\n"));

		c.trapportF.setText("1162");
		SwingUtilities.invokeLater(save::doClick);
		// A number port opens the file chooser; choosing the config file itself and approving
		// writes over it.
		JFileChooser chooser = find(showing(), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(cfg);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> { });
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		assertTrue(saved.contains("TRAP_PORT=1162\n"));
		// Keys that were not edited are written back unchanged.
		assertTrue(saved.contains("MAX_TRAP_DIALOGS=5\n"));
		c.dispose();
	}

	@Test
	public void addsAMibToAConfigWithoutMibsKey() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "config").mkdirs();
		File cfg = new File(home, "config/TN_TrapServer.cfg");
		Files.write(cfg.toPath(), ("LOG_DIR=" + home + "\nLOG_FILE_SIZE=500\nMIB_DIR=" + home
				+ "\nMAX_TRAP_DIALOGS=5\nTRAP_PORT=162\n").getBytes());
		File mib = new File(home, "TN.mib");
		Files.write(mib.toPath(), "TN DEFINITIONS ::= BEGIN\nEND\n".getBytes());
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		TrapServerConfig c = new TrapServerConfig();
		c.showConfigureReceiver();
		AbstractButton add = find(c.getContentPane(), Utils.getResourceString("GUI_TV_BTN_MIBS"));

		SwingUtilities.invokeLater(add::doClick);
		JFileChooser chooser = find(showing(), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFiles(new File[] { mib });
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> { });
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		// The added MIB is written under a new MIBS key as its path followed by a semicolon.
		assertTrue(saved, saved.contains("MIBS=" + mib.getPath() + ";\n"));
		c.dispose();
	}

	/**
	 * Polls every 100 ms, for about 10 s in all, and returns the first showing JDialog in
	 * Window.getWindows order.
	 */
	private static JDialog showing() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Depth first, returning the first button whose text equals the given text, or null if there
	 * is none; a matching subtree is searched once to test it and again to return the hit.
	 */
	private static AbstractButton find(Container c, String text) {
		for (Component each : c.getComponents()) {
			if (each instanceof AbstractButton && text.equals(((AbstractButton) each).getText()))
				return (AbstractButton) each;
			if (each instanceof Container && find((Container) each, text) != null)
				return find((Container) each, text);
		}
		return null;
	}

	/**
	 * Uses the same search by type, so a direct child of that type is returned before anything
	 * nested deeper in an earlier sibling.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component each : c.getComponents()) {
			if (type.isInstance(each))
				return type.cast(each);
			if (each instanceof Container && find((Container) each, type) != null)
				return find((Container) each, type);
		}
		return null;
	}
}
