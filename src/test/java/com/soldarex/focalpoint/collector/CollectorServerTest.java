package com.soldarex.focalpoint.collector;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import standin.DeviceStandIn;

/** CollectorServer polls the stand-in's Point System chassis and stores the counters' growth per BIA/port/hour. */
public class CollectorServerTest {
	static final String ENTRY = "1.3.6.1.4.1.868.2.4.1.2.2.15.1.";	// smacf100PEntry, instance <bia>.<port>

	@Test(timeout = 60000)
	public void storesTheGrowthOfTheAgentsCounters() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		DeviceStandIn.Device chassis = standIn.addDevice("127.0.0.12", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		Process server = CollectorFixture.startServer("127.0.0.12");
		try {
			String where = " FROM smacf100counters WHERE AgentIP = '127.0.0.12' AND BiaIndex = " + chassis.get(ENTRY + "2.1.2")
					+ " AND PortNumber = " + chassis.get(ENTRY + "3.1.2");
			while (CollectorFixture.count("SELECT COUNT(*)" + where) == 0)	// the first poll is the baseline
				Thread.sleep(200);
			chassis.set(ENTRY + "21.1.2", "COUNTER32", String.valueOf(Long.parseLong(chassis.get(ENTRY + "21.1.2")) + 1000));
			chassis.set(ENTRY + "42.1.2", "COUNTER32", String.valueOf(Long.parseLong(chassis.get(ENTRY + "42.1.2")) + 7));
			while (CollectorFixture.count("SELECT SUM(TxOctets)" + where) == 0)
				Thread.sleep(200);
			Thread.sleep(1500);
			assertEquals(1000, CollectorFixture.count("SELECT SUM(TxOctets)" + where));
			assertEquals(0, CollectorFixture.count("SELECT SUM(RxOctets)" + where));
			assertEquals(7, CollectorFixture.count("SELECT SUM(Pkts64Octets)" + where));
		} finally {
			CollectorFixture.stopServer(server);
			standIn.stop();
		}
	}
}
