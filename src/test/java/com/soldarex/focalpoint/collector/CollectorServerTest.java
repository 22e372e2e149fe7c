/*
 * Starts DeviceStandIn chassis devices and a collector server process through CollectorFixture,
 * then reads what the server stored in smacf100counters through the same fixture. Each test first
 * waits for a baseline row per port, then raises the devices' counters with grow and polls the
 * sums until the growth appears. A trailing sleep lets further polls land before the totals are
 * asserted. The finally blocks stop the server before the devices.
 */
package com.soldarex.focalpoint.collector;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import standin.DeviceStandIn;

/** CollectorServer polls the stand-in's Point System chassis and stores the counters' growth per agent/BIA/port/hour. */
public class CollectorServerTest {
	/**
	 * Columns 2 and 3 of instance 1.p hold the BIA index and port number that the WHERE clauses
	 * use. The test grows columns 21, 23 and 42 and expects that growth in TxOctets, RxOctets and
	 * Pkts64Octets.
	 */
	static final String ENTRY = "1.3.6.1.4.1.868.2.4.1.2.2.15.1.";	// smacf100PEntry, instance <bia>.<port>

	/** Two agents are polled at once by their own threads through the server's one database. */
	@Test(timeout = 60000)
	public void storesTheGrowthOfEachOfTwoAgents() throws Exception {
		String[] agents = { "127.0.0.12", "127.0.0.14" };
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device[] chassis = new DeviceStandIn.Device[agents.length];
		for (int a = 0; a < agents.length; a++)
			chassis[a] = standIn.addDevice(agents[a], 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		Process server = CollectorFixture.startServer(agents);
		try {
			// There is one WHERE clause per agent and port, keyed by the BIA and port the device
			// itself reports, so the query matches whatever indices the chassis file holds.
			String[][] where = new String[agents.length][2];
			for (int a = 0; a < agents.length; a++)
				for (int p = 1; p <= 2; p++) {
					where[a][p - 1] = " FROM smacf100counters WHERE AgentIP = '" + agents[a] + "' AND BiaIndex = "
							+ chassis[a].get(ENTRY + "2.1." + p) + " AND PortNumber = " + chassis[a].get(ENTRY + "3.1." + p);
					while (CollectorFixture.count("SELECT COUNT(*)" + where[a][p - 1]) == 0)	// the first poll is the baseline
						Thread.sleep(200);
				}
			for (int a = 0; a < agents.length; a++)
				for (int p = 1; p <= 2; p++) {
					// Each agent/port pair gets a distinct amount of (2a+p) thousand. Agent 0 port
					// 1 gets 1000 and agent 1 port 2 gets 4000, so growth credited to the wrong
					// agent or port fails its assertion.
					grow(chassis[a], "21.1." + p, 1000 * (2 * a + p));
					grow(chassis[a], "23.1." + p, 3 * 1000 * (2 * a + p));
					grow(chassis[a], "42.1." + p, 7 * (2 * a + p));
				}
			// Waits until every port shows a non-zero TxOctets sum, which means the server has
			// polled since the growth.
			for (String[] ports : where)
				for (String w : ports)
					while (CollectorFixture.count("SELECT SUM(TxOctets)" + w) == 0)
						Thread.sleep(200);
			// Gives the server time for more polls with no growth, so the exact equalities below
			// also catch growth that is counted again.
			Thread.sleep(2500);
			for (int a = 0; a < agents.length; a++)
				for (int p = 1; p <= 2; p++) {
					String w = where[a][p - 1];
					assertEquals(w, 1000 * (2 * a + p), CollectorFixture.count("SELECT SUM(TxOctets)" + w));
					assertEquals(w, 3 * 1000 * (2 * a + p), CollectorFixture.count("SELECT SUM(RxOctets)" + w));
					assertEquals(w, 7 * (2 * a + p), CollectorFixture.count("SELECT SUM(Pkts64Octets)" + w));
				}
		} finally {
			CollectorFixture.stopServer(server);
			standIn.stop();
		}
	}

	/** After a reboot the raw counters are added to the hour's row, and the next poll counts from them. */
	@Test(timeout = 60000)
	public void countsOnFromTheCountersReadAfterAReboot() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device chassis = standIn.addDevice("127.0.0.12", 161, new File("stubs/standin/psys-chassis.txt"));
		// A high uptime before the first poll lets the later drop to 0 read as a decrease.
		chassis.set("1.3.6.1.2.1.1.3.0", "TIMETICKS", "1000000");
		standIn.start();
		Process server = CollectorFixture.startServer("127.0.0.12");
		try {
			String sum = "SELECT SUM(TxOctets) FROM smacf100counters WHERE AgentIP = '127.0.0.12' AND BiaIndex = 1 AND PortNumber = 1";
			while (CollectorFixture.count("SELECT COUNT(*) FROM smacf100counters WHERE AgentIP = '127.0.0.12'") == 0)
				Thread.sleep(200);
			grow(chassis, "21.1.1", 1000);
			while (CollectorFixture.count(sum) == 0)
				Thread.sleep(200);
			chassis.set("1.3.6.1.2.1.1.3.0", "TIMETICKS", "0");	// sysUpTime goes back: rebooted
			// This is the raw counter as the server will read it after the reboot; the test
			// expects it added in full on top of the 1000 counted before.
			long raw = Long.parseLong(chassis.get(ENTRY + "21.1.1"));
			// Waits for the first poll after the reboot to move the sum away from 1000.
			while (CollectorFixture.count(sum) == 1000)
				Thread.sleep(200);
			// Later polls must count only growth from the raw value, and none happens, so the sum
			// must stay at 1000 + raw.
			Thread.sleep(2500);
			assertEquals(1000 + raw, CollectorFixture.count(sum));
		} finally {
			CollectorFixture.stopServer(server);
			standIn.stop();
		}
	}

	/**
	 * Reads the column's current value and stores it plus by as a COUNTER32, so successive calls
	 * accumulate.
	 */
	private static void grow(DeviceStandIn.Device chassis, String column, long by) {
		chassis.set(ENTRY + column, "COUNTER32", String.valueOf(Long.parseLong(chassis.get(ENTRY + column)) + by));
	}
}
