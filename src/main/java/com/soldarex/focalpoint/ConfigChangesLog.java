/*
 * Appends one tab-separated line per configuration change to a log file under the log directory.
 * Before each write, if the new entry would push the file past the size limit from Settings, the
 * file is first renamed with a timestamp. The path is fixed once in the static initializer, and
 * each call opens, writes and closes the file, so no writer stays open between entries.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigChangesLog {
// ------------- Private Static Members ---------------
	private static File _logFile;

// ------------- Static Initializer -------------------
	static {
		// The base name and extension come from resources; Utils.getFilePath resolves the relative
		// path.
		String fileName = "log" + File.separator
				+ Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_NAME")
				+ "." + Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_EXT");
		_logFile = new File(Utils.getFilePath(fileName));
	}

// ------------- Private Static Members ---------------
	private static boolean _loggedWriteError = false;
	
// ------------- Constructor --------------------------
	private ConfigChangesLog() {}
	
// ------------- Public Static Methods ----------------
	public static void logChange(AgentSession session, String object, String origValue, String setValue) {
		// Calls without a session or object name are dropped silently; null values are written as
		// the text "null".
		if (session == null || object == null)
			return;

		String mesg = "User : " + System.getProperty("user.name") + "\t"
			+ "Agent : " + session.getAgentName() + "\t" 
			+ "Object : " + object + "\t" 
			+ "OrigValue : " + origValue + "\t" 
			+ "NewValue : " + setValue;
		
		logChange(mesg);
	}


	/**
	 * Example: with a limit of 100 KB the threshold is 102400; a 102390-byte file plus a
	 * 20-character message totals 102410, so the file is renamed first. If the rename fails, the
	 * line is appended to the existing file.
	 */
	public static void logChange(String mesg) {
		// rotate log file - start
		if(_logFile != null && _logFile.exists() &&
			(mesg.length() + _logFile.length()) > (Settings.getMaxConfigChangeLogSizeKB()*1024)) {
			// Minute-resolution timestamp inserted between the base name and the extension.
			SimpleDateFormat sdf = new SimpleDateFormat("MMddyyhhmm");
			String newFilePath = Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_NAME") + sdf.format(new Date())
				+ "." + Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_EXT");
			newFilePath = "log" + File.separator + newFilePath;
			newFilePath = Utils.getFilePath(newFilePath);
			File newFile = new File(newFilePath);
			try{
				_logFile.renameTo(newFile);
			} catch(Exception e) {}
		}
		// rotate log file - end
	
		BufferedWriter ccBW = null;
		try {
            // Opening in append mode creates a new file at the original path after a rotation.
            ccBW = new BufferedWriter(new FileWriter(_logFile, true));
        }
        catch(IOException e) {
			String errMsg = e.getLocalizedMessage();
            Log.bottomMessage(errMsg);
	        Log.topMessage(1, "Unable to open configuration change log ("+_logFile.getAbsolutePath()+") for writing");
        }

		if(ccBW != null) {
			try {
				ccBW.write(mesg);
				ccBW.newLine();
				// Closing after each entry flushes it immediately; a failure is reported through
				// Log rather than thrown.
				ccBW.close();
			}
			catch(IOException e) {
				String errMsg = e.getLocalizedMessage();
		        Log.bottomMessage(errMsg);
        		Log.topMessage(1, "Unable to write to configuration change log ("+_logFile.getAbsolutePath()+")");
			}
		}
	}
}
