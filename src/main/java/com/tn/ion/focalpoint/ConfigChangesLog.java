/*
 * Appends one tab-separated line for each configuration change to a log file in the "log" folder,
 * with its name and extension taken from resource strings. Before each write, if the new line
 * would push the file past the configured limit in kilobytes, the current file is renamed with a
 * timestamp suffix, so the append starts a fresh file at the original path. All members are static
 * and the constructor is private, so the class is never instantiated.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigChangesLog
{
  private static boolean _loggedWriteError = false;
  private static File _logFile;

  static
  {
    String fileName = "log" + File.separator +
                      Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_NAME") + 
					  "." + Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_EXT");
    _logFile = new File(Utils.getFilePath(fileName));
  }

  private ConfigChangesLog()
  {
  }

  public static void logChange(AgentSession session, String object, String origValue, 
                               String setValue)
  {
    // Calls without a session or an object name are dropped silently, while null values are
    // written as the text "null" by string concatenation.
    if((session != null) && (object != null))
	{
      String mesg = "User : " + System.getProperty("user.name") + "\t" + 
	              "Agent : " + session.getAgentName() + "\t" + 
				  "Object : " + object + "\t" + 
				  "OrigValue : " + origValue + "\t" + 
				  "NewValue : " + setValue;

      // If existing log size will grow out of limits, create a new one
      if((_logFile != null) && _logFile.exists() &&
         ((mesg.length() + _logFile.length()) > (Settings.getMaxConfigChangeLogSizeKB()*1024)))
      {
        // For example, with a 100 KB limit the threshold is 102400 bytes, so a 60-character line
        // added to a 102350-byte file triggers the rename. The suffix is month, day, two-digit
        // year, 12-hour hour and minute.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyhhmm");
	    String newFilePath = Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_NAME") + 
		                      sdf.format(new Date()) + "." + Utils.getResourceString("APP_CONFIG_CHANGE_LOG_FILE_EXT");
	    newFilePath = "log" + File.separator + newFilePath;
	    newFilePath = Utils.getFilePath(newFilePath);
        
		File newFile = new File(newFilePath);
		try
		{
		  _logFile.renameTo(newFile);
		}
		catch(Exception ex)
  	    {
        }		
	  }
	  
      // Open the file for appending and write the change 
      BufferedWriter ccBW = null;
      try
	  {
        // Append mode creates the file if it is missing, which is how a new log begins after a
        // rename.
        ccBW = new BufferedWriter(new FileWriter(_logFile, true));
	  }
      catch(IOException e)
  	  {
        Log.bottomMessage(e.getLocalizedMessage());
        Log.topMessage(1,
                   "Unable to open configuration change log (" + _logFile.getAbsolutePath() +
                   ") for writing");
      }
	  
	  // If the open failed, the error has already been reported and this change goes unrecorded.
	  if(ccBW != null)
	  {
        try
  		{
		  ccBW.write(mesg);
		  ccBW.newLine();
		  ccBW.close();
	    }
	    catch(IOException e)
  	    {
          Log.bottomMessage(e.getLocalizedMessage());
          Log.topMessage(1,
                   "Unable to write to configuration change log (" + 
                   _logFile.getAbsolutePath() + ")");
        }
	  }
	}
  }
}
