package com.tn.trapmanager.common.utils;

import java.io.Closeable;

public class FileUtil {
	private FileUtil() {
	}

	/** Closes quietly; null is allowed. */
	public static void closeIO(Closeable io) {
		if (io == null) {
			return;
		}
		try {
			// Close errors are swallowed, so a finally block calling this never throws from here.
			io.close();
		} catch (Exception e) {
			// ignore
		}
	}
}
