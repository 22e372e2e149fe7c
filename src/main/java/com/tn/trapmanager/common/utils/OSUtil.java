package com.tn.trapmanager.common.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Operating system tests and the single-instance lock.
 */
public class OSUtil {
	private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

	/** Kept for the life of the JVM, so the lock is released only when the process ends. */
	private static FileChannel lockChannel;
	private static FileLock appLock;

	private OSUtil() {
	}

	/**
	 * Takes an exclusive lock on the given file; false when another process holds it.
	 */
	public static synchronized boolean tryApplock(File lockFile) {
		// Once held, the lock is kept, so later calls in the same process return true.
		if (appLock != null) {
			return true;
		}
		try {
			FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
			FileLock lock = channel.tryLock();
			if (lock == null) {
				// The channel is closed when another process holds the lock, so no file handle is
				// left open.
				channel.close();
				return false;
			}
			lockChannel = channel;
			appLock = lock;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isOS_Windows() {
		return OS_NAME.startsWith("windows");
	}

	public static boolean isOS_Linux() {
		return OS_NAME.startsWith("linux");
	}

	public static boolean isOS_Unix() {
		// These tests overlap: "mac" and "linux" also count as Unix, so more than one test can be
		// true.
		return OS_NAME.contains("nix") || OS_NAME.contains("nux") || OS_NAME.contains("aix")
				|| OS_NAME.contains("sunos") || OS_NAME.contains("mac") || OS_NAME.contains("bsd");
	}
}
