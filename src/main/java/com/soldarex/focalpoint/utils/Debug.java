package com.soldarex.focalpoint.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Debug {
	private static boolean _debugOn = false;
	private static int _debugLevel = 10;
	private static BufferedWriter _debugBW = null;

	private Debug() {
	}

	/**
	 * A missing bundle leaves all settings as they were; missing keys fall back to off, level 10
	 * and the default log file.
	 */
	public static void initialize(String propertiesFile) {
		ResourceBundle rb = null;
		String debOn = null;
		String debLevel = null;
		String debFile = null;

		try {
			rb = ResourceBundle.getBundle(propertiesFile);
			debOn = "0";
			debLevel = "10";
			debFile = "/tmp/focalpoint.tmp";
		} catch (MissingResourceException e) {
			// gracefully return
			return;
		}

		try {
			debOn = rb.getString("DEBUG_ON");
		} catch (MissingResourceException e) {
			// keep the default
		}
		if (debOn.equals("1")) {
			_debugOn = true;
		} else {
			_debugOn = false;
		}

		try {
			debLevel = rb.getString("DEBUG_LEVEL");
		} catch (MissingResourceException e) {
			// keep the default
		}
		try {
			_debugLevel = Integer.parseInt(debLevel);
		} catch (NumberFormatException e) {
			// A non-numeric level and any level outside 0 to 100 both become 0, which disables
			// file logging.
			_debugLevel = 0;
		}
		if (_debugLevel < 0 || _debugLevel > 100) {
			_debugLevel = 0;
		}

		try {
			debFile = rb.getString("DEBUG_LOGFILE");
		} catch (MissingResourceException e) {
			// keep the default
		}

		// Any previous writer is dropped here without being closed.
		_debugBW = null;
		// The file is opened only when debugging is on and the level is above 0, and a failed open
		// falls back to stdout.
		if (_debugOn && _debugLevel > 0) {
			try {
				_debugBW = new BufferedWriter(new FileWriter(debFile));
			} catch (IOException e) {
				Log.topMessage(1,
						"Unable to open " + debFile + " for writing debug info");
			}
		}

	}

	/**
	 * Messages apply when debugging is on and the requested level is at or below the configured
	 * level, e.g. level 5 passes with 10.
	 */
	public static boolean isEnabled(int level) {
		if (_debugOn && level <= _debugLevel) {
			return true;
		}
		return false;
	}

	/**
	 * Writes a debug message to the debug log file, or to stdout when no log
	 * file is open or writing fails.
	 * 
	 * @param mesg
	 *            The message that is to be displayed.
	 */
	public static void debugMessage(String mesg) {
		if (_debugBW != null) {
			try {
				_debugBW.write(Utils.formattedDate(new Date()) + " - " + mesg);
				_debugBW.newLine();
				// Flushed per message so lines reach the file even if the program stops abruptly.
				_debugBW.flush();
			} catch (IOException e) {
				System.out.println(mesg);
			}
		} else {
			System.out.println(mesg);
		}
	}
}
