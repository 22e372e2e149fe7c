package com.tn.trapmanager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tn.trapmanager.client.entry.TMStartup;
import com.tn.trapmanager.common.utils.TrapLogUtil;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The trap server alone and the trap manager receive from their start: each runs in its own JVM
 * from bin/ of an install folder with its default settings (traps on 127.0.0.1:162, log
 * ../log/TN_TrapServer.log), and the device stand-in sends the traps.
 */
public class TrapServerStartTest {
	private static final String ENTERPRISE = "1.3.6.1.4.1.4242";
	private static DeviceStandIn standIn;

	@BeforeClass
	public static void setUp() throws Exception {
		standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.1", 0, new File("stubs/standin/ion-chassis.txt"));
		standIn.start();
	}

	@AfterClass
	public static void tearDown() {
		standIn.stop();
	}

	@Test
	public void trapServerAloneReceives() throws Exception {
		File bin = newHome();
		Process server = start(bin, TrapServer.class);
		try {
			standIn.sendTrapV1("127.0.0.1", 162, "public", ENTERPRISE, 6, 1, "1.3.6.1.2.1.1.5.0 STRING alone-v1");
			assertNotNull("v1 trap not in the log", waitForTrap(bin, "alone-v1"));
		} finally {
			// Waits for the exit so port 162 is free before the next test starts its own process.
			server.destroyForcibly().waitFor();
		}
	}

	@Test
	public void trapManagerReceivesFromStartWithAddedMibNames() throws Exception {
		// The trap manager opens windows, so it is skipped without a display.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File bin = newHome();
		// the mapping that MIB Setting > Add MIBs wrote before this start
		Files.write(new File(bin, "../mibs/mib_mapping_external.xml").toPath(), ("<MIB_INFO name=\"external\">"
				+ "<SCALARS/><TABLES/><TRAPS><TRAP name=\"acmeAlarm\" oid=\"" + ENTERPRISE + ".0.1\"/></TRAPS>"
				+ "<ENTITIES><ENTITY name=\"acmeMIB\" oid=\"" + ENTERPRISE + "\"/></ENTITIES></MIB_INFO>").getBytes());
		Process manager = start(bin, TMStartup.class);
		try {
			standIn.sendTrapV2c("127.0.0.1", 162, "public", ENTERPRISE + ".0.1", "1.3.6.1.6.3.1.1.4.3.0 OID "
					+ ENTERPRISE, "1.3.6.1.2.1.1.5.0 STRING manager-v2c");
			Map<String, String> trap = waitForTrap(bin, "manager-v2c");
			assertNotNull("v2c trap not in the log", trap);
			assertEquals("acmeMIB", trap.get("E"));
			assertEquals("acmeAlarm", trap.get("ST"));
		} finally {
			manager.destroyForcibly().waitFor();
		}
	}

	private static File newHome() throws Exception {
		File home = Files.createTempDirectory("tmhome").toFile();
		for (String dir : new String[] { "bin", "log", "mibs" }) {
			new File(home, dir).mkdir();
		}
		// bin becomes the working directory; log and mibs are reached from it through "../".
		return new File(home, "bin");
	}

	/** Starts the main class from bin and waits up to 60 s until 127.0.0.1:162 is taken. */
	private static Process start(File bin, Class<?> main) throws Exception {
		String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		// --add-exports lets classpath code reach java.desktop's sun.swing package, which the
		// module system otherwise hides.
		Process p = new ProcessBuilder(java, "--add-exports", "java.desktop/sun.swing=ALL-UNNAMED", "-cp",
				System.getProperty("java.class.path"), main.getName()).directory(bin).redirectErrorStream(true)
				.redirectOutput(new File(bin, "out.log")).start();
		// 120 rounds of 500 ms give the 60 s limit.
		for (int i = 0; i < 120; i++) {
			try {
				// While this bind succeeds the port is still free; once it fails, the child holds
				// the port.
				new DatagramSocket(162, InetAddress.getByName("127.0.0.1")).close();
			} catch (Exception taken) {
				return p;
			}
			Thread.sleep(500);
		}
		// Kills the child before failing so it cannot take port 162 later.
		p.destroyForcibly().waitFor();
		throw new AssertionError("no trap receiver on 127.0.0.1:162:\n"
				+ new String(Files.readAllBytes(new File(bin, "out.log").toPath())));
	}

	/** Waits up to 10 s for a log record, read as the Traps tab reads them, whose Vars hold the tag. */
	private static Map<String, String> waitForTrap(File bin, String tag) throws Exception {
		// 100 rounds of 100 ms give 10 s, and the whole log is re-read each round.
		for (int i = 0; i < 100; i++) {
			for (Map<String, String> each : TrapLogUtil.importFromLogFile(new File(bin, "../log/TN_TrapServer.log"),
					false)) {
				if (each.get("Vars") != null && each.get("Vars").contains(tag)) {
					return each;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}
}
