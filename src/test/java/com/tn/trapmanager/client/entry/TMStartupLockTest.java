/*
 * Takes the lock file ~TM.lck in a temporary folder from this JVM, then starts TMStartup in a
 * second, headless JVM with that folder as its working directory. The test expects the second JVM
 * to exit with code 255 and print the single-instance message.
 */
package com.tn.trapmanager.client.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tn.trapmanager.common.utils.OSUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** A second TMStartup in the same working directory is refused by the lock the first one holds. */
public class TMStartupLockTest {

	@Test
	public void secondInstanceIsRefused() throws Exception {
		File bin = Files.createTempDirectory("tmbin").toFile();
		assertTrue(OSUtil.tryApplock(new File(bin, "~TM.lck")));

		String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		Process second = new ProcessBuilder(java, "-Djava.awt.headless=true", "-cp",
				System.getProperty("java.class.path"), TMStartup.class.getName())
				.directory(bin).redirectErrorStream(true).start();
		try {
			assertTrue("second instance still running", second.waitFor(60, TimeUnit.SECONDS));
			// The \A delimiter reads all of the output, which includes stderr, as one token.
			String output = new Scanner(second.getInputStream()).useDelimiter("\\A").next();
			assertEquals(output, 255, second.exitValue());
			assertTrue(output, output.contains("Only one application instance"));
		} finally {
			second.destroyForcibly();
		}
	}
}
