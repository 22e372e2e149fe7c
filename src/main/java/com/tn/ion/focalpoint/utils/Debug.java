package com.tn.ion.focalpoint.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is just a simple debugging class. 
 * It outputs level wise debug messages to screen or to a Logfile.
 * These properties need to be set in a resource file to enable debugging.
 * <br><br>
 * <code>DEBUG_ON=1</code>
 * <br>
 * (turns on debugging)
 * <br><br>
 * <code>DEBUG_LOGFILE=&lt;filename&gt;</code>
 * <br>
 * (logfile name to write debug messages)
 * <br><br>
 * <code>DEBUG_LEVEL=0..100</code>
 * <br>
 * (only if DEBUG_LEVEL is greater than 0 debug messages will be sent to the logfile)
 * <br><br>
 */
public class Debug {
	/**
	 * Stays false until initialize reads DEBUG_ON=1. Both isEnabled and the opening of the log
	 * file depend on it.
	 */
	private static boolean _debugOn = false;
	/**
	 * Kept as-is when the bundle is missing. A bundle that lacks DEBUG_LEVEL also yields 10.
	 */
	private static int _debugLevel = 10;
	private static BufferedWriter _debugBW = null;

	/**
	 * Standard constructor..
	 * Don't allow creation of objects of this class
	 */
	private Debug() { }
	
	/**
	 * Initialize Debug log parameters for output
	 * @param propertiesFile properties file containing the default debug values
	 */
	public static void initialize(String propertiesFile) {
		ResourceBundle rb = null;
		// These defaults apply per key when the bundle exists but lacks that key.
		String debOn = "0"; 
		String debLevel = "10"; 
		String debFile = "/tmp/focalpoint.tmp"; 
		
		try    { 
			rb = ResourceBundle.getBundle(propertiesFile); 
		} catch (MissingResourceException e) { 
			// With no bundle, every setting stays as it was, including any writer opened by an
			// earlier call.
			return; 
		}
	
		try {
			debOn = rb.getString("DEBUG_ON");
		} catch (java.util.MissingResourceException e) { }
			
		if (debOn.equals("1")) { _debugOn = true; } else { _debugOn = false; }

		try {
			debLevel = rb.getString("DEBUG_LEVEL");
		} catch (java.util.MissingResourceException e) { }
		
        try {
			Debug._debugLevel = Integer.parseInt(debLevel);
		} catch (NumberFormatException e) {
		    Debug._debugLevel = 0;
		}
		
		// A non-numeric or out-of-range value, e.g. 150, becomes 0. That keeps the log file
		// closed, while isEnabled(0) still returns true when debugging is on.
		if (Debug._debugLevel < 0 || Debug._debugLevel > 100) {
		    Debug._debugLevel = 0;
		}

		try {
			debFile = rb.getString("DEBUG_LOGFILE");
		} catch (java.util.MissingResourceException e) { }
			
		Debug._debugBW = null;
		if (Debug._debugOn && Debug._debugLevel > 0) {
			try {
				// FileWriter without append truncates an existing file on every initialize.
				Debug._debugBW = new BufferedWriter(new FileWriter(debFile));
			} catch (IOException e) {
				Log.topMessage(1, "Unable to open " 
					+ debFile + " for writing debug info");
			}
		}
	}

	/**
	 * Check if debug level is enabled
	 * @param level debug level
	 * @return true if debugging level is enabled
	 */
	public static boolean isEnabled(int level) {
		// Lower numbers pass more easily: with DEBUG_LEVEL=10, level 5 is enabled and level 20 is
		// not.
		if (_debugOn && level <= _debugLevel) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Output a message to the debug stream. Stream is either logfile or screen
	 * @param mesg message to output
	 */
	public static void debugMessage(String mesg) { 
		if (Debug._debugBW != null) {
			try {
				Debug._debugBW.write(Utils.formattedDate(new Date()) + " - " + mesg);
				Debug._debugBW.newLine();
				// Flushing each message keeps the file current if the process ends abruptly.
				Debug._debugBW.flush();
			} catch (IOException e) {
				// On a write failure the message goes to standard output without a timestamp.
				System.out.println(mesg);
			}
		} else {
				System.out.println(mesg);
		}
	}
}
