/*
 * Two tests run discovery through DiscoveryWorker against DeviceStandIn agents on separate
 * loopback addresses, with an in-memory database. The first waits for the worker's single
 * DiscoveryTask to leave status 1 and checks the resulting stack under Root. The second fires
 * Enter twice in DiscoveryUI's address field on the event thread and checks that the disWorker
 * field holds the same worker after each. The field helper reads private members by reflection.
 */
package com.soldarex.focalpoint.ui.discovery;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Collections;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.snmp.DiscoveryTask;
import com.soldarex.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/** MainFrame's discovery by IP: the device stand-in becomes a stack under the Root group. */
public class DiscoveryWorkerTest {

	@Test
	public void discoversTheAgentAsAStackUnderRoot() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.37", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			HibernateUtil.setDatabaseType(HibernateUtil.DATABASETYPE_MEM);
			MOManager.getMainManager().resetDB();
			DiscoveryWorker worker = new DiscoveryWorker(Collections.singletonList(
					new SnmpAddr("127.0.0.37", 161, "public", "private", 1, 2000, "")));
			worker.start();
			worker.join();
			DiscoveryTask task = worker.getDisTasks().get(0);
			// The loop runs while the status is 1 and waits up to about 10 s for it to change; 0
			// is the expected end state.
			for (int i = 0; i < 100 && task.getStatus() == 1; i++)
				Thread.sleep(100);
			assertEquals(0, task.getStatus());

			MStack stack = MOManager.getMainManager().getRoot().getSubStacks().iterator().next();
			assertEquals("127.0.0.37", stack.getSnmpAddr().getIpAddress());
		} finally {
			standIn.stop();
		}
	}

	/** Enter in the address field while a discovery runs starts no second worker. */
	@Test
	public void enterDuringADiscoveryStartsNoSecondWorker() throws Exception {
		File home = java.nio.file.Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.36", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		try {
			HibernateUtil.setDatabaseType(HibernateUtil.DATABASETYPE_MEM);
			MOManager.getMainManager().resetDB();
			DiscoveryUI ui = new DiscoveryUI();
			((StackConfigUI) field(ui, "configUI")).useDefault();
			JTextField ip = (JTextField) field(ui, "tfdIP");
			Object[] workers = new Object[2];
			// Both Enter presses fire within one invokeAndWait, so the second comes while the
			// first discovery is still under way, and disWorker is read right after each.
			SwingUtilities.invokeAndWait(() -> {
				ip.setText("127.0.0.36");
				ip.postActionEvent();
				workers[0] = field(ui, "disWorker");
				ip.postActionEvent();
				workers[1] = field(ui, "disWorker");
			});
			// Each worker is joined and its tasks waited out before the assertion, so no discovery
			// is left running into the next test.
			for (Object each : workers) {
				((DiscoveryWorker) each).join();
				for (DiscoveryTask task : ((DiscoveryWorker) each).getDisTasks())
					for (int i = 0; i < 100 && task.getStatus() == 1; i++)
						Thread.sleep(100);
			}
			assertSame(workers[0], workers[1]);
		} finally {
			standIn.stop();
		}
	}

	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
