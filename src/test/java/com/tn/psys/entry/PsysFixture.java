package com.tn.psys.entry;

import static org.junit.Assert.assertTrue;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MStack;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.snmp.SnmpConnParamFactory;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTextField;

import standin.DeviceStandIn;

/**
 * A Point System chassis of the device stand-in, and the plug-in loaded as FPStartup loads it,
 * with the tree wiped (Initiate System) and the chassis discovered by its address.
 */
public class PsysFixture {
	final DeviceStandIn standIn = new DeviceStandIn();
	final DeviceStandIn.Device device;
	final NEPluginInf plugin;

	PsysFixture() throws Exception {
		System.setProperty("java.awt.headless", "true");
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdir();
		System.setProperty("FP2HOME", home.getPath());
		device = standIn.addDevice("127.0.0.1", 0, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		HibernateUtil.setDatabaseType(HibernateUtil.DATABASETYPE_MEM);
		plugin = (NEPluginInf) Class.forName("com.tn.psys.entry.PsysLauncher").getConstructor().newInstance();
		plugin.load();
		plugin.initData();
	}

	/** Discovers the stand-in and returns its stack once its chassis holds cards. */
	MStack discover() throws Exception {
		DiscoveryTaskInf task = plugin.getDiscoveryTask();
		assertTrue(task.startDiscover(SnmpConnParamFactory.getInstance().createSnmpConnParamV1("127.0.0.1",
				device.getPort(), "public", "private", 1, 2000, "stand-in")));
		for (int i = 0; i < 100; i++) {
			for (MStack stack : MOManager.getMainManager().getRoot().getSubStacks()) {
				for (MChassis chassis : stack.getSubChassis()) {
					if (card(chassis, "MCgetf100") != null) {
						return stack;
					}
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the stand-in's chassis was not discovered; task status " + task.getStatus());
	}

	static MCard card(MChassis chassis, String className) {
		for (Object child : chassis.getChildren()) {
			if (child.getClass().getSimpleName().equals(className)) {
				return (MCard) child;
			}
		}
		return null;
	}

	/** The texts of the text fields and labels on a screen. */
	public static String texts(Component c) {
		StringBuilder sb = new StringBuilder();
		if (c instanceof JTextField) {
			sb.append(((JTextField) c).getText()).append('|');
		} else if (c instanceof JLabel) {
			sb.append(((JLabel) c).getText()).append('|');
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				sb.append(texts(child));
			}
		}
		return sb.toString();
	}

	/**
	 * Puts a card of the given product id into an empty slot of the stand-in before discovery,
	 * with an INTEGER 1 in each given column of its table row (bia 1); callers set other values.
	 */
	void addCard(int slot, String productId, String table, int... columns) {
		device.set("1.3.6.1.4.1.868.2.4.1.2.1.1.1.3.1." + slot, "OID", productId);
		for (int column : columns) {
			device.set(table + "." + column + ".1." + slot, "INTEGER", "1");
		}
		device.set(table + ".2.1." + slot, "INTEGER", String.valueOf(slot));
	}

	void stop() {
		standIn.stop();
	}
}
