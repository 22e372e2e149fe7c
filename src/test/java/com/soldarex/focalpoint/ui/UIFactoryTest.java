/*
 * Discovers a DeviceStandIn chassis into the in-memory database and builds the card screen for its
 * MCfetf100 card with UIFactory. It then checks the autoCross value on the agent before and after
 * the screen's enable button and Save are clicked on the event thread. The stack appears only some
 * time after the worker thread ends, so the test polls for the stack and then for the changed
 * value, each for up to about 10 s.
 */
package com.soldarex.focalpoint.ui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.converter.MCfetf100;
import com.soldarex.focalpoint.ui.discovery.DiscoveryWorker;
import com.soldarex.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/** MainFrame's card screen: a setting saved on the screen UIFactory makes goes to the agent as a SET. */
public class UIFactoryTest {

	@Test
	public void savingTheCardScreenSetsTheAgent() throws Exception {
		File home = java.nio.file.Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device device = standIn.addDevice("127.0.0.38", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			// Chosen before resetDB, so the reset and the discovery use the in-memory database
			// type.
			HibernateUtil.setDatabaseType(HibernateUtil.DATABASETYPE_MEM);
			MOManager.getMainManager().resetDB();
			DiscoveryWorker worker = new DiscoveryWorker(Collections.singletonList(
					new SnmpAddr("127.0.0.38", 161, "public", "private", 1, 2000, "")));
			worker.start();
			worker.join();
			MStack stack = null;
			// The stack appears some time after join returns; 100 tries of 100 ms give about 10 s.
			// If none appears, stack stays null and the next loop fails with a
			// NullPointerException.
			for (int i = 0; i < 100 && stack == null; i++) {
				Thread.sleep(100);
				if (!MOManager.getMainManager().getRoot().getSubStacks().isEmpty())
					stack = MOManager.getMainManager().getRoot().getSubStacks().iterator().next();
			}
			MCfetf100 card = null;
			for (MCard each : stack.getSubChassis().iterator().next().getSubCards())
				if (each instanceof MCfetf100)
					card = (MCfetf100) each;
			Container ui = (Container) UIFactory.createCardUI(card, 0);
			String autoCross = "1.3.6.1.4.1.868.2.4.1.2.2.4.1.16.1.3";
			// The agent starts with 2, and the save must turn it into 1.
			assertEquals("2", device.get(autoCross));

			AbstractButton enable = find(ui, null, Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
			AbstractButton save = find(ui, Utils.getResourceString("GUI_COMMON_BTN_SAVE"), null);
			SwingUtilities.invokeAndWait(() -> {
				enable.doClick();
				save.doClick();
			});
			for (int i = 0; i < 100 && !"1".equals(device.get(autoCross)); i++)
				Thread.sleep(100);
			assertEquals("1", device.get(autoCross));
		} finally {
			standIn.stop();
		}
	}

	/**
	 * Depth-first search of the component tree. A null text or toolTip matches any value, and the
	 * first button matching both is returned, or null if there is none.
	 */
	private static AbstractButton find(Container c, String text, String toolTip) {
		for (Component each : c.getComponents()) {
			if (each instanceof AbstractButton && (text == null || text.equals(((AbstractButton) each).getText()))
					&& (toolTip == null || toolTip.equals(((AbstractButton) each).getToolTipText())))
				return (AbstractButton) each;
			AbstractButton found = each instanceof Container ? find((Container) each, text, toolTip) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
