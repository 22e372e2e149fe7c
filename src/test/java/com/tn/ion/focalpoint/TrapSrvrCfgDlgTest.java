/*
 * Each test writes a three-line TN_TrapServer.cfg into a temporary FP2HOME, starts
 * TrapSrvrCfgDlg.main on its own thread and polls the open windows for the dialog for up to about
 * 10 s. The first test changes the trap port and checks that OK writes it while keeping the other
 * settings. The second leaves the alert-beep box unticked and checks that OK writes it as 0. The
 * button helper searches the component tree depth-first for a JButton by its text.
 */
package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

/** TrapSrvrCfgDlg run from its main edits config/TN_TrapServer.cfg of the FP2HOME folder. */
public class TrapSrvrCfgDlgTest {

	@Test
	public void editsTheTrapServerConfigOfTheInstallFolder() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "config").mkdirs();
		File cfg = new File(home, "config/TN_TrapServer.cfg");
		Files.write(cfg.toPath(), "LOG_DIR=../log\nMAX_TRAP_DIALOGS=5\nTRAP_PORT=162\n".getBytes());
		System.setProperty("FP2HOME", home.getPath());
		// main runs on its own thread so that this thread is free to look for the window it shows.
		new Thread(() -> TrapSrvrCfgDlg.main(new String[0])).start();
		TrapSrvrCfgDlg dlg = null;
		for (int i = 0; i < 100 && dlg == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof TrapSrvrCfgDlg && w.isShowing())
					dlg = (TrapSrvrCfgDlg) w;
		}
		assertEquals("162", dlg._trapPort.getText());

		// Set off the event thread; the click that saves runs on the event thread through
		// invokeAndWait.
		dlg._trapPort.setText("1162");
		JButton ok = button(dlg.getContentPane(), Utils.getResourceString("GUI_COMMON_BTN_OK"));
		SwingUtilities.invokeAndWait(ok::doClick);
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		assertTrue(saved, saved.contains("TRAP_PORT=1162\n") && saved.contains("MAX_TRAP_DIALOGS=5\n"));
	}

	@Test
	public void savesTheAlertBeepAsTheUntickedBoxShowsIt() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "config").mkdirs();
		File cfg = new File(home, "config/TN_TrapServer.cfg");
		// The file has no DO_ALERT_BEEP line, so the box's state comes from the dialog itself.
		Files.write(cfg.toPath(), "LOG_DIR=../log\nMAX_TRAP_DIALOGS=5\nTRAP_PORT=162\n".getBytes());
		System.setProperty("FP2HOME", home.getPath());
		new Thread(() -> TrapSrvrCfgDlg.main(new String[0])).start();
		TrapSrvrCfgDlg dlg = null;
		for (int i = 0; i < 100 && dlg == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof TrapSrvrCfgDlg && w.isShowing())
					dlg = (TrapSrvrCfgDlg) w;
		}
		assertFalse(dlg._alertBeepEnBox.isSelected());

		JButton ok = button(dlg.getContentPane(), Utils.getResourceString("GUI_COMMON_BTN_OK"));
		SwingUtilities.invokeAndWait(ok::doClick);
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		assertTrue(saved, saved.contains("DO_ALERT_BEEP=0\n"));
	}

	private static JButton button(Container c, String text) {
		for (Component each : c.getComponents()) {
			JButton found = each instanceof JButton && text.equals(((JButton) each).getText()) ? (JButton) each
					: each instanceof Container ? button((Container) each, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
