/*
 * Starts a DeviceStandIn agent and a CollectorServer child process, then drives
 * CollectorServerMgmt.main with -isrunning, -reloadagents and -stop, keeping the last printed line
 * of each. The reload is confirmed by waiting until the counters table holds rows for the newly
 * inserted agent, and the finally block ends the process and restores the shipped configuration.
 */
package com.soldarex.focalpoint.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.soldarex.focalpoint.utils.Utils;

import standin.DeviceStandIn;

/** CollectorServerMgmt checks, reloads the agents of and stops a running CollectorServer over its control port. */
public class CollectorServerMgmtTest {

	@Test(timeout = 60000)
	public void checksReloadsAndStopsTheServer() throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.13", 161, new File("stubs/standin/psys-chassis.txt"));
		standIn.start();
		Process server = CollectorFixture.startServer();
		try {
			assertEquals("Collector is running", run("-isrunning"));

			// Inserted after the server started, so the agent is polled only if -reloadagents
			// rereads the Agents table.
			CollectorFixture.sql("INSERT INTO Agents VALUES ('127.0.0.13', 'added')");
			assertEquals("Collector reloaded Agents", run("-reloadagents"));
			// This wait has no limit of its own; the 60 s test timeout ends a reload that never
			// polls.
			while (CollectorFixture.count("SELECT COUNT(*) FROM smacf100counters WHERE AgentIP = '127.0.0.13'") == 0)
				Thread.sleep(200);

			assertEquals("Collector is NOT running", run("-stop"));
			assertTrue(server.waitFor(10, TimeUnit.SECONDS));
		} finally {
			CollectorFixture.stopServer(server);
			standIn.stop();
		}
	}

	/** The last line that CollectorServerMgmt prints. */
	private static String run(String arg) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			CollectorServerMgmt.main(new String[] { arg });
		} finally {
			System.setOut(out);
			Utils.setDaemonMode(false);
		}
		String[] lines = buf.toString().trim().split("\n");
		return lines[lines.length - 1].trim();
	}
}
