package com.soldarex.focalpoint.ui.discovery;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.snmp.DiscoveryTask;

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
			for (int i = 0; i < 100 && task.getStatus() == 1; i++)
				Thread.sleep(100);
			assertEquals(0, task.getStatus());

			MStack stack = MOManager.getMainManager().getRoot().getSubStacks().iterator().next();
			assertEquals("127.0.0.37", stack.getSnmpAddr().getIpAddress());
		} finally {
			standIn.stop();
		}
	}
}
