/*
 * Reads the settings file line by line into static fields that other code queries through the
 * getters. Until load runs, the getters return the field defaults: security off, no passwords, a
 * poll interval of 15 and a log size of 500 KB. Each line is handed to parseLine, which matches
 * its key case-insensitively and overwrites the matching field.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Static holder for the application settings read from Settings.properties
 */

public class Settings
{
  private static boolean _enabled = false;
  private static String _readPassword = null;
  private static String _readWritePassword = null;
  private static int _pollInterval = 15;
  private static int _maxChangeLogSizeInKB = 500; // 0.5megs default

  private final static String _settingsFile = "Settings.properties";
  private static File _dataFile;

  private Settings()
  {
  }
  
  public static boolean isSecurityEnabled()
  {
    return _enabled;
  }
  
  public static String getReadPassword()
  {
    return _readPassword;
  }
  
  
  public static String getReadWritePassword()
  {
    return _readWritePassword;
  }

  public static int getPollInterval()
  {
    return(_pollInterval);
  }
  
  public static int getMaxConfigChangeLogSizeKB()
  { 
    return( _maxChangeLogSizeInKB);
  }
  
  public static void load()
  {
    // Only the security flag and the passwords are reset before reading. Poll interval and log
    // size keep their last values, so reloading a file without those keys leaves them as they
    // were.
    _enabled = false;
    _readPassword = null;
    _readWritePassword = null;

    try
    {
      _dataFile = new File(Utils.getFilePath(_settingsFile));
    }
    catch (NullPointerException e)
    {
      System.err.println("ERROR: Invalid NodeData Filename " + _settingsFile);
      System.err.println("      " + e.getLocalizedMessage());
    }

    // A missing file is only reported. The fields keep the values reset above, so security stays
    // off.
    if (_dataFile.exists())
    {
      try
      {
        String line;
        FileReader cfgrdr = new FileReader(_dataFile);
        BufferedReader bufReader = new BufferedReader(cfgrdr);

        while ((line = bufReader.readLine()) != null)
        {
          parseLine(line);
        }
      }
      catch (IOException ce)
      {
        System.out.println("Settings properties file Read Failure: " + ce.toString());
      }
    }
    else
    {
      System.out.println("Settings properties (" + _dataFile.toString() + ") NOT found");
    }
  }

  private static void parseLine(String line)
  {
    String token = "";
    int pollInterval = 15;

    String readpw = "";
    String readwpw = "";
    int logsize = 10;
    
    //   SECURITY_ENABLED=1
    //   READ_ONLY_PASSWORD=public
    //   READ_WRITE_PASSWORD=private

    StringTokenizer st = new StringTokenizer(line, "=");

    // Splitting on '=' skips empty tokens, so a line of KEY= with nothing after it yields no value
    // and leaves the field unchanged. A value that contains '=' is cut there: A=b=c gives b.
    if (st.hasMoreTokens())
    {
      token = st.nextToken();

      if (token.compareToIgnoreCase("SECURITY_ENABLED") == 0)
      {
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          _enabled = false;
          // Only the exact text 1 enables security; any other value, such as true or 0, turns it
          // off.
          if (token.compareTo("1") == 0)
            _enabled = true;
        }
      }

      if (token.compareToIgnoreCase("READ_ONLY_PASSWORD") == 0)
      {
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          _readPassword = token;
        }
      }

      if (token.compareToIgnoreCase("READ_WRITE_PASSWORD") == 0)
      {
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          _readWritePassword = token;
        }
      }
      if (token.compareToIgnoreCase("POLLING_RATE") == 0)
      {
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          try
          {
            // A value that is not an integer is logged and the earlier interval is kept. For
            // example, POLLING_RATE=30 sets 30, but POLLING_RATE=abc leaves the previous value in
            // place.
            _pollInterval = Integer.parseInt(token);
          }
          catch (NumberFormatException nfe)
          {
            System.out.println("Settings properties invalid POLLING_RATE: " + token);
          }
        }
      }
      if (token.compareToIgnoreCase("CONFIG_LOG_FILE_SIZE") == 0)
      {
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          try
          {
            _maxChangeLogSizeInKB = Integer.parseInt(token);
          }
          catch (NumberFormatException nfe)
          {
            System.out.println("Settings properties invalid CONFIG_LOG_FILE_SIZE: " + token);
          }
        }
      }
 
    }
  }

}

/*
 * Sample: SECURITY_ENABLED=1 READ_ONLY_PASSWORD=public READ_WRITE_PASSWORD=private
 */
