package com.soldarex.focalpoint.collector;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ResourceBundle;

/** The collector's MariaDB database (tncollectordb bundle) and a CollectorServer process for the tests. */
class CollectorFixture {
	static final int PORT = 5151;	// management port, apart from the default 5150 of a running collector

	/** Runs the statements on the collector's database. */
	static void sql(String... statements) throws Exception {
		// JDBC_URL, DB_USER and DB_PASSWORD come from the tncollectordb bundle on the class path.
		ResourceBundle b = ResourceBundle.getBundle("tncollectordb");
		try (Connection c = DriverManager.getConnection(b.getString("JDBC_URL"), b.getString("DB_USER"), b.getString("DB_PASSWORD"));
				Statement s = c.createStatement()) {
			for (String statement : statements)
				s.execute(statement);
		}
	}

	static long count(String query) throws Exception {
		ResourceBundle b = ResourceBundle.getBundle("tncollectordb");
		try (Connection c = DriverManager.getConnection(b.getString("JDBC_URL"), b.getString("DB_USER"), b.getString("DB_PASSWORD"));
				ResultSet rs = c.createStatement().executeQuery(query)) {
			// Only the first column of the first row is read, as for a COUNT(*) query.
			rs.next();
			return rs.getLong(1);
		}
	}

	/** Empties the tables, polls every second, and starts CollectorServer in its own JVM (it ends with System.exit). */
	static Process startServer(String... agents) throws Exception {
		// Tables are emptied so counts start from zero; the port set here is the one
		// CollectorServerMgmt is pointed at below.
		sql("DELETE FROM smacf100counters", "DELETE FROM Agents", "UPDATE configparams SET PollRate = 1, Port = " + PORT);
		for (String agent : agents)
			sql("INSERT INTO Agents VALUES ('" + agent + "', 'test')");
		File home = Files.createTempDirectory("fp2home").toFile();
		System.setProperty("FP2HOME", home.getPath());
		// Uses the running JVM's java binary and class path, so the server sees the same classes
		// as the test.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-DFP2HOME=" + home, CollectorServer.class.getName());
		// Output and errors go together to out.txt in the temp home.
		Process p = pb.directory(home).redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
		CollectorServerMgmt.setServerPort(PORT);
		// Waits up to 20 s (100 x 200 ms) for the management port to answer; the process is
		// returned even if it never does.
		for (int i = 0; i < 100 && !CollectorServerMgmt.isServerRunning(); i++)
			Thread.sleep(200);
		return p;
	}

	/** Ends the server and puts back the shipped settings (no agents, poll every 60 s, port 5150). */
	static void stopServer(Process server) throws Exception {
		// destroy ends the process from outside, so the settings are put back here, not by the
		// server.
		server.destroy();
		sql("DELETE FROM Agents", "UPDATE configparams SET PollRate = 60, Port = 5150");
	}
}
