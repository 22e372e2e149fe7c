/*
 * Writes a Settings.properties with security on, two passwords and a poll rate into a temporary
 * folder, points FP2HOME at it and checks that Settings.load exposes each value through its
 * getters.
 */
package com.soldarex.focalpoint;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.soldarex.focalpoint.utils.Utils;

/** The classic application's security mode rests on Settings.properties of the install folder. */
public class SettingsTest {

	@Test
	public void readsSecurityModeAndPasswordsFromInstallFolder() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		Files.write(new File(home, "Settings.properties").toPath(), ("SECURITY_ENABLED=1\n"
				+ "READ_ONLY_PASSWORD=ro\nREAD_WRITE_PASSWORD=rw\nPOLLING_RATE=30\n").getBytes());
		// Set first, since initInstalledPath is given only the property's name, not the folder.
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");

		Settings.load();

		assertTrue(Settings.isSecurityEnabled());
		assertEquals("ro", Settings.getReadPassword());
		assertEquals("rw", Settings.getReadWritePassword());
		assertEquals(30, Settings.getPollInterval());
	}
}
