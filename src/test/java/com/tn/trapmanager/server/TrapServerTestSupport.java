package com.tn.trapmanager.server;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.server.service.MibInfoService;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Starts the trap server once per JVM as TMStartup does, then sets it up through the RMI
 * managers as the Server Setting panel does: log dir in a temp dir, trap port a free port of
 * 127.0.0.1. A small MIB mapping names the test enterprise 1.3.6.1.4.1.4242.
 */
final class TrapServerTestSupport {
	static final String ENTERPRISE = "1.3.6.1.4.1.4242";
	static int trapPort;

	private TrapServerTestSupport() {
	}

	static synchronized void start() throws Exception {
		// The port is set only after the whole setup has succeeded. A failed start therefore runs
		// again on the next call. Later calls return here without doing any work.
		if (trapPort > 0) {
			return;
		}
		// These files are removed at JVM exit only if they are absent now, so files that existed
		// before the run are kept.
		for (String each : new String[] { "server.config", "server.data", "TrapServerRMI.port" }) {
			if (!new File(each).exists()) {
				new File(each).deleteOnExit();
			}
		}
		TrapServer.getInstance().startServer();
		File dir = Files.createTempDirectory("trapserver").toFile();
		File mapping = new File(dir, "mib_mapping_test.xml");
		FileWriter w = new FileWriter(mapping);
		w.write("<MIB_INFO name=\"TEST-MIB\"><SCALARS/><TABLES/><TRAPS>"
				+ "<TRAP name=\"acmeAlarm\" oid=\"" + ENTERPRISE + ".0.1\" enterprise=\"" + ENTERPRISE + "\"/>"
				+ "</TRAPS><ENTITIES><ENTITY name=\"acmeMIB\" oid=\"" + ENTERPRISE + "\"/></ENTITIES></MIB_INFO>");
		w.close();
		MibInfoService.getInstance().loadMibInfo(mapping);

		TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
		// Binding port 0 gets a free UDP port from the OS. The probe is closed before the server
		// binds it, so another process could take the port in between; the in-use check below
		// reports that case.
		DatagramSocket probe = new DatagramSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		manager.setServerIP("127.0.0.1");
		manager.setServerPort(port);
		manager.setTrapLogDir(dir.getAbsolutePath());
		if (manager.isTrapReceivingPortUsed()) {
			throw new IllegalStateException("port " + port + " in use");
		}
		manager.startTrapReceivingService();
		if (!manager.isTrapReceivingServiceStarted()) {
			throw new IllegalStateException("trap receiving service not started");
		}
		trapPort = port;
	}

	/** Waits up to 10 s for a log record, read as the Traps tab reads them, whose key holds value. */
	static Map<String, String> waitForTrap(String key, String value) throws Exception {
		// 100 polls 100 ms apart make about 10 s, plus the time each log read takes.
		for (int i = 0; i < 100; i++) {
			Map<String, String> trap = findTrap(key, value);
			if (trap != null) {
				return trap;
			}
			Thread.sleep(100);
		}
		return null;
	}

	static Map<String, String> findTrap(String key, String value) throws Exception {
		List<Map<String, String>> traps = ClientService.getInstance().getTrapDataManager().listTrapsFromLog();
		for (Map<String, String> each : traps) {
			// A record matches when its value contains the given text, not only when it equals it.
			// The first match is returned.
			if (each.get(key) != null && each.get(key).contains(value)) {
				return each;
			}
		}
		return null;
	}
}
