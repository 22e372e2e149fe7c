/*
 * Installs the application on first launch and refreshes it on later ones. main takes the install
 * folder saved in user preferences, or asks for one with InstallPathSelector and saves it. It then
 * sends console output to webstart.log, has unzip extract each bundled jar, has setPath prepend
 * environment lines to each batch script, and has setTrapServerPath point the trap server config
 * at the installed folders. Last, it starts the startup script and exits. unzip skips files whose
 * time matches the archive, and both patching methods restore each file's time, so patches survive
 * later runs.
 */
package com.tn.ion.focalpoint.webstart;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** WebStartInstaller is a initial installer of FocalPoint with installation path chose by user.
 * 
 * 1. It uses a 'user preferences' to store the installation path of FocalPoint.
 * 
 * 2. It always first checks the 'user preferences' to determine the 
 * installation path before asking user to provide the path.
 * 
 * 3. It first checks if the 'user preferences' has an installation path. 
 * If there is a installation path, it doesn't prompt again; if not, it prompts. 
 * After user selection, it writes the selected path into 'user preferences'.
 * 
 * 4. It uses an isOk boolean to control the user selection. before user presses OK, 
 * isOk is false; once user presses OK, it is true. If user presses Cancel, it closes
 * this dialog.
 */
public class WebStartInstaller {

	/**
	 * Preference key for the install folder, also read by WebStartUninstaller, and the variable
	 * name written into each batch script.
	 */
	static final String FP2HOME = "FP2HOME";
	private static final String LOGFILE_NAME = "webstart.log";
	private static final String SET = "@set";
	private static final String PATH = "PATH";
	private static final String LOG_DIR_NAME = "LOG_DIR";
	private static final String MIB_DIR_NAME = "MIB_DIR";
	private static final String LOG_DIR = "log";
	private static final String MIB_DIR = "mibs";
	private static final String STARTUP_PATH = "bin/FocalPointApp.bat";
	private static final String META_INF = "META-INF";
	
	/**
	 * Class-path resources, each extracted into the install folder in this order.
	 */
	private static final String[] JARS = { "bin.jar", "config.jar", "images.jar", "log.jar", "mibs.jar", "root.jar" };
	/**
	 * Entry names as they appear inside the jars, with '/' separators. unzip creates these as
	 * empty files if missing but never copies their archive contents, so existing logs are kept.
	 */
	private static final String[] LOGS = { "log/ConfigChanges.log", "log/TN_TrapServer.log", "log/FPNotePad.txt", "focalpoint.log" };
	private static final String[] BATS = { "bin/collector.bat", "bin/collectormgmt.bat", "bin/FocalPointApp.bat", "bin/Tn_TrapServer.bat", "bin/Tn_TrapServerConfig.bat", "bin/Tn_TrapViewer.bat" };
	private static final String TRAPSERVER_PATH = "bin/Tn_TrapServer.bat";
	private static final String TRAPSERVER_CONFIG_PATH = "config/TN_TrapServer.cfg";
	
	public static void centerWindow( Window win )
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = win.getSize();

		// Clamping to the screen keeps the corner at or above zero; for example, a 600x400 window
		// on a 1280x800 screen lands at (340, 200).
		if( size.width > screenSize.width ) size.width = screenSize.width;
		if( size.height > screenSize.height ) size.height = screenSize.height;

		win.setLocation( ( ( screenSize.width - size.width ) / 2 ),
	                     ( ( screenSize.height - size.height ) / 2 ) );
	}
	
	private static void setPath(String installPath, String filePath) {
		if (installPath == null || filePath == null)
			return;
		// Native library directory of the running JVM, which is placed first on PATH in each
		// script.
		String javaHome = System.getProperty("sun.boot.library.path");
		String setHome = SET + " " + FP2HOME + "=\"" + installPath + "\"";
		// With ';' as the path separator this gives '@set PATH=<dir>;%PATH%', so the existing PATH
		// follows the new entry.
		String setPath = SET + " " + PATH + "=" + javaHome + File.pathSeparator + "%" + PATH + "%";
		String absolutePath = installPath + File.separator + filePath;
		File file = new File(absolutePath);
		// Kept so the patched file can be stamped back to its earlier time; unzip then sees
		// matching times and does not overwrite the patch.
		long lastModified = file.lastModified();
		try {
			boolean hasSet = false;
			List<String> contents = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String str;
			while ((str = reader.readLine()) != null) {
				// A '@set' line that mentions FP2HOME or PATH marks the script as already patched,
				// so repeated runs don't add the lines again.
				if (str.indexOf(SET) >= 0 && (str.indexOf(FP2HOME) >= 0 || str.indexOf(PATH) >= 0))
					hasSet = true;
				contents.add(str);
			}
			reader.close();
			if (!hasSet) {
				// Only the trap server script also gets a line holding the text before the first
				// backslash, such as 'D:' for 'D:\apps', which in a batch file switches to that
				// drive.
				if (TRAPSERVER_PATH.equals(filePath)) {
					contents.add(0, installPath.substring(0, installPath.indexOf("\\")));	
				}
				// Inserting at index 0 in reverse order leaves the script starting with the
				// FP2HOME line, then the PATH line, then any drive line.
				contents.add(0, setPath);
				contents.add(0, setHome);
				BufferedWriter writer = new BufferedWriter(new FileWriter(file));
				Iterator<String> iterator = contents.iterator();
				while (iterator.hasNext()) {
					String aLine = iterator.next();
					writer.write(aLine + "\n");
				}
				writer.close();
				file.setLastModified(lastModified);
			}
		} catch (FileNotFoundException e) {
			// Failures are only printed, and main goes on with the remaining scripts.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void setTrapServerPath(String installPath, String filePath) {
		if (installPath == null || filePath == null)
			return;
		String absolutePath = installPath + File.separator + filePath;
		File file = new File(absolutePath);
		long lastModified = file.lastModified();
		try {
			List<String> contents = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String str;
			while ((str = reader.readLine()) != null) {
				// Everything after the first '=' on a line containing LOG_DIR is replaced. For
				// example, 'LOG_DIR=old' with install folder 'D:\apps' becomes
				// 'LOG_DIR=D:\apps\log', and MIB_DIR lines are handled the same way.
				if (str.indexOf(LOG_DIR_NAME) >= 0) {
					int index = str.indexOf("=");
					str = str.substring(0, index + "=".length()) + installPath + File.separator + LOG_DIR;
				}
				if (str.indexOf(MIB_DIR_NAME) >= 0) {
					int index = str.indexOf("=");
					str = str.substring(0, index + "=".length()) + installPath + File.separator + MIB_DIR;
				}
				contents.add(str);
			}
			reader.close();
			// Unlike setPath, this rewrites the file on every run; the values are recomputed from
			// installPath each time, so the result is the same.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			Iterator<String> iterator = contents.iterator();
			while (iterator.hasNext()) {
				String aLine = iterator.next();
				writer.write(aLine + "\n");
			}
			writer.close();
			// Restoring the time keeps unzip from replacing the edited config on the next run.
			file.setLastModified(lastModified);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static void unzip(String resName, String toPath, String[] logFiles) {
		ClassLoader cl = WebStartInstaller.class.getClassLoader();
		try {

			// Resources are looked up by bare name on the class path; a missing one is reported on
			// the console and skipped.
			InputStream is = cl.getResourceAsStream(resName);
			if (is != null) {
				List<String> logList = null;
				if (logFiles != null) 
					logList = Arrays.asList(logFiles);
				ZipInputStream zin = new ZipInputStream(is);
				// Reading bis yields only the current entry's bytes, because zin reports end of
				// data at each entry boundary.
				BufferedInputStream bis = new BufferedInputStream(zin);
				ZipEntry ze;
				while((ze = zin.getNextEntry()) != null) {
					String name = ze.getName();
					long lastModified = ze.getTime();
					// Any entry whose name contains META-INF, such as the jar manifest, is
					// skipped.
					if (name.indexOf(META_INF) >= 0)
						continue;
					File unzipFile = new File(toPath + File.separator + name);
					// Missing files are created empty first; their new time differs from the
					// entry's, so the copy below runs for any file that is not a log.
					if (!unzipFile.exists()) {
						if (ze.isDirectory())
							unzipFile.mkdirs();
						else
							unzipFile.createNewFile();
					}
					if (!ze.isDirectory()) {
						// Log files are never overwritten
						if (lastModified != unzipFile.lastModified() && (logList == null || !logList.contains(name))) {
							// A file is copied only when its time differs from the entry's.
							// Afterwards it takes the entry's time, unless that is unknown (-1),
							// so an unchanged archive is not copied again.
							BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(unzipFile));
							int x;
							while((x = bis.read()) != -1) {
								bos.write(x);
							}
							bos.close();
							if (lastModified != -1)
								unzipFile.setLastModified(lastModified);
						}
					}
				}
				bis.close();
			} else
				System.out.println("Cannot load the resource: " + resName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		// Preferences node keyed by this class's package; WebStartUninstaller opens the same node.
		Preferences pref = Preferences.userNodeForPackage(WebStartInstaller.class);
		String prefPath = pref.get(FP2HOME, null);
		String installPath = prefPath;
		// Only a run with no saved folder prompts; Cancel or closing the dialog ends the program
		// without installing.
		if (prefPath == null) {
			InstallPathSelector s = new InstallPathSelector();
			centerWindow(s);
			s.setVisible(true);
			if (s.isOk()) {
				installPath = s.getInstallPath();
				// The folder is saved before any file is copied, so later runs skip the prompt
				// even if this one fails partway.
				pref.put(FP2HOME, installPath);
			} else
				System.exit(0);
		}
		File dir = new File(installPath);
		// Also recreates a saved folder that has since been removed.
		if (!dir.exists() || !dir.isDirectory())
			dir.mkdirs();
		File logFile = new File(installPath + File.separator + LOGFILE_NAME);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {e.printStackTrace();}
		}
		PrintStream ps = null;
		try {
			// Opening a PrintStream on the file truncates it, so the log holds only the current
			// run.
			ps = new PrintStream(logFile);
		} catch (FileNotFoundException e) {e.printStackTrace();}
		// When the log opens, all output and errors from here on go to webstart.log in the install folder.
		if (ps != null) {
			System.setOut(ps);
			System.setErr(ps);
		}
		long t1 = System.currentTimeMillis();		
		for (int i = 0; i < JARS.length; i++) {
			unzip(JARS[i], installPath, LOGS);
		}
		for (int i = 0; i < BATS.length; i++) {
			setPath(installPath, BATS[i]);
		}
		setTrapServerPath(installPath, TRAPSERVER_CONFIG_PATH);
		long t2 = System.currentTimeMillis();
		// Elapsed time in seconds; for example, 2500 ms prints 'elapseTime: 2.5s'.
		System.out.println("elapseTime: " + (t2-t1) / 1000f + "s");
		String cmdPath = installPath + File.separator + STARTUP_PATH;
		try {
			// Starts the startup batch file as a separate process; the installer does not wait for
			// it.
			Runtime.getRuntime().exec(new String[] { cmdPath });
		} catch (IOException e) {e.printStackTrace();}
		if (ps != null)
			ps.close();
		// When the selector was shown it is only hidden, never disposed, so this explicit exit is
		// what ends the JVM.
		System.exit(0);
	}
}
