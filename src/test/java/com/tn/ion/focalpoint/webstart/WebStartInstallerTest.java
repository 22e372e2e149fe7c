package com.tn.ion.focalpoint.webstart;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import org.junit.Test;

/**
 * Makes the six jars from home/ as the build does, runs the installer's main in its own JVM
 * with them on the classpath (the install folder stored in the user preferences beforehand),
 * then removes the folder as the uninstaller does.
 */
public class WebStartInstallerTest {

	/** Child JVM: stores the install folder as the preference the installer reads, then installs. */
	public static void main(String[] args) throws Exception {
		// The parent points java.util.prefs.userRoot at a temp folder, so this write goes there
		// and not into the user's own preferences.
		Preferences pref = Preferences.userNodeForPackage(WebStartInstaller.class);
		pref.put(WebStartInstaller.FP2HOME, args[0]);
		// The flush stores the value before the installer reads it.
		pref.flush();
		WebStartInstaller.main(new String[0]);
	}

	@Test
	public void installsTheJarsIntoThePreferredFolderAndUninstalls() throws Exception {
		File tmp = Files.createTempDirectory("webstart").toFile();
		File jars = new File(tmp, "jars");
		jars.mkdirs();
		Path home = new File("home").toPath();
		// One jar per top-level folder of home/. The "root" jar takes the loose files and any
		// other folders.
		for (String name : new String[] { "bin", "config", "images", "log", "mibs", "root" }) {
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(jars, name + ".jar")))) {
				// skip(1) drops home/ itself. The walk is repeated for every jar.
				List<Path> paths = Files.walk(home).skip(1).collect(Collectors.toList());
				for (Path f : paths) {
					String entry = home.relativize(f).toString().replace(File.separatorChar, '/');
					// Directories, and paths with a slash, go by their first segment; a file that
					// lies directly in home/ counts as "root".
					String top = f.toFile().isDirectory() || entry.contains("/") ? entry.split("/")[0] : "root";
					if (name.equals(top) || name.equals("root") && !"bin config images log mibs".contains(top)) {
						// A directory entry ends in "/", as zip entries for directories do.
						out.putNextEntry(new ZipEntry(f.toFile().isDirectory() ? entry + "/" : entry));
						if (f.toFile().isFile())
							Files.copy(f, out);
					}
				}
			}
		}
		File dir = new File(tmp, "FocalPoint2.1");
		// A separate JVM, so the temp preferences root and headless mode apply only to the
		// install.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.util.prefs.userRoot=" + new File(tmp, "prefs"), "-Djava.awt.headless=true",
				"-cp", System.getProperty("java.class.path") + File.pathSeparator + jars,
				WebStartInstallerTest.class.getName(), dir.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());

		assertTrue(new File(dir, "bin/run.sh").isFile());
		assertTrue(new File(dir, "NodeData.cfg").isFile());
		List<String> cfg = Files.readAllLines(new File(dir, "config/TN_TrapServer.cfg").toPath());
		// The installer has to write absolute paths under the chosen folder into the config.
		assertTrue(cfg.contains("LOG_DIR=" + dir + File.separator + "log"));
		assertTrue(cfg.contains("MIB_DIR=" + dir + File.separator + "mibs"));

		assertTrue(WebStartUninstaller.deleteDir(dir));
		assertFalse(dir.exists());
	}
}
