package com.tn.ion.focalpoint.discovery;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.tn.ion.focalpoint.NodeData;
import com.tn.ion.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/** Discover Agents over a loopback range finds the device stand-in and saves it to NodeData.cfg. */
public class DiscoverAgentsDlgTest {

	@Test
	public void findsTheAgentInTheRangeAndSavesIt() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.35", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			NodeData nodes = new NodeData();
			nodes.load();
			DiscoverAgentsDlg dlg = new DiscoverAgentsDlg(new JFrame(), nodes);
			dlg._fromIPText.setText("127.0.0.34");
			dlg._toIPText.setText("127.0.0.36");
			SwingUtilities.invokeAndWait(dlg._startBtn::doClick);
			// An enabled Save button is taken as the end of the scan; 300 tries of 100 ms allow
			// about 30 s for the three addresses.
			for (int i = 0; i < 300 && !dlg._saveBtn.isEnabled(); i++)
				Thread.sleep(100);
			SwingUtilities.invokeAndWait(dlg._saveBtn::doClick);

			String saved = new String(Files.readAllBytes(new File(home, "NodeData.cfg").toPath()));
			assertTrue(saved, saved.contains("127.0.0.35;public;private;161;"));
			// The trailing semicolon keeps the check to whole addresses.
			assertFalse(saved, saved.contains("127.0.0.34;") || saved.contains("127.0.0.36;"));
			dlg.dispose();
		} finally {
			standIn.stop();
		}
	}
}
