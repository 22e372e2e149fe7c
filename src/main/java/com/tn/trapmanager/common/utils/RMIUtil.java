package com.tn.trapmanager.common.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.BufferedReader;

/**
 * The RMI port of the trap server, cached in a file of the working directory so that the trap
 * manager and the main application find the same registry.
 */
public class RMIUtil {
	private static final String PORT_CACHE_FILE = "TrapServerRMI.port";

	private RMIUtil() {
	}

	/** The cached port, or -1 when none is cached. */
	public static int readCachedRMIPort() {
		// The path is relative, so the file is looked up in the working directory of the process.
		File f = new File(PORT_CACHE_FILE);
		if (!f.isFile()) {
			return -1;
		}
		BufferedReader rdr = null;
		try {
			rdr = new BufferedReader(new FileReader(f));
			String line = rdr.readLine();
			// Only the first line counts; an empty file or text that is no number gives -1.
			return line == null ? -1 : Integer.parseInt(line.trim());
		} catch (Exception e) {
			return -1;
		} finally {
			FileUtil.closeIO(rdr);
		}
	}

	public static void writeCachedRMIPort(int port) {
		FileWriter w = null;
		try {
			w = new FileWriter(PORT_CACHE_FILE);
			w.write(String.valueOf(port));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtil.closeIO(w);
		}
	}

	public static String getLocalRMINamingURL(int port, String name) {
		// The registry is looked up on the loopback address only.
		return "//127.0.0.1:" + port + "/" + name;
	}
}
