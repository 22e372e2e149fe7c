package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 *      This class represents readonly and read write password.
 */
 public class Settings {
    /** Is Security enabled or not */
     private static boolean _enabled = false;
    /** Read Only password */
     private static String _readPassword = null;
    /** Read Write password */
     private static String _readWritePassword = null;
     /** Default poll interval */
     private static int _pollInterval = 15;

     /** Default config log size */
     private static int _maxChangeLogSizeInKB = 500;

   /** Filename for settings */
    private static final String _settingsFile = "Settings.properties" ;
    /** File handle */
    private static File  _dataFile ;

    /** Hide the default constructor */
    private Settings() { }
    /**
     * determine whether security is enabled or not
     * @return true if security is enabled, false otherwise
     */
    public static boolean isSecurityEnabled() {  return _enabled; }
    /**
     * get read only password
     * @return the read only password
     */
    public static String getReadPassword() {  return _readPassword; }
    /**
     * get read write password
     * @return read write password
     */
    public static String getReadWritePassword() {  return _readWritePassword; }
    /**
     * get the polling interval
     * @return polling interval
     */
    public static int getPollInterval() {
		return _pollInterval;
	}

	/**
	 * The size is in kilobytes. It stays 500 unless the file has a valid CONFIG_LOG_FILE_SIZE
	 * line.
	 */
	public static int getMaxConfigChangeLogSizeKB() {
		return _maxChangeLogSizeInKB;
	}

	/**
     * Loads the stored settings from disk.
     */
    public static void load() {
        // Only the security values are reset before reading. Poll interval and log size keep their
        // current values, initially 15 and 500, unless the file sets them.
        _enabled = false;
        _readPassword = null;
        _readWritePassword = null;

        try {
	        _dataFile = new File( Utils.getFilePath(_settingsFile) );
        }
        catch ( NullPointerException e ) {
	        System.err.println( "ERROR: Invalid NodeData Filename " + _settingsFile );
	        System.err.println( "      " + e.getLocalizedMessage() );
        } // catch

        // With no file, security stays off and both passwords stay null. PasswordDlg then uses its
        // own defaults.
        if (_dataFile.exists()) {
	        try {
		        FileReader cfgrdr = new FileReader(_dataFile);
		        BufferedReader bufReader = new BufferedReader(cfgrdr);
		        String line ;

		        while ( (line = bufReader.readLine()) != null ) {
			        parseLine(line);
		        } // while

	        } // try
	    	catch (IOException ce) {
		        System.out.println("Settings properties file Read Failure: " +ce.toString());
	        } // catch
	    } // if
	    else {
		    System.out.println("Settings properties (" + _dataFile.toString() + ") NOT found");
	    }
    }   //  load()
     /**
      * parse a line in the settings file
      * @param line - a line in the settings file
      */
     private static void parseLine(String line) {
	     String token = "" ;
		 int token1 = 15;
	     String readpw = "";
	     String readwpw = "";
		 int logsize = 10;

	     // Splitting on '=' means a value containing '=' keeps only the part before it. "KEY="
	     // with nothing after leaves the setting unchanged. Adjacent '=' characters count as one
	     // separator.
	     StringTokenizer st = new StringTokenizer (line, "=") ;

	     if (st.hasMoreTokens() ) {
		     token = st.nextToken();

		     // Key names match without regard to case. Only the exact value "1" turns security on;
		     // anything else turns it off.
		     if ((token.compareToIgnoreCase("SECURITY_ENABLED") == 0) && st.hasMoreTokens()) {
			     token = st.nextToken();
			     _enabled = false;
			     if ( token.compareTo("1") == 0 )
				     _enabled= true;
		     }

		     if ( (token.compareToIgnoreCase("READ_ONLY_PASSWORD") == 0)&& st.hasMoreTokens() ) {
			     token = st.nextToken();
			     _readPassword = token;
		     }

		     if ( (token.compareToIgnoreCase("READ_WRITE_PASSWORD")==0) && st.hasMoreTokens() ) {
			     token = st.nextToken();
			     _readWritePassword = token;
		     }

			 if ((token.compareToIgnoreCase("POLLING_RATE")==0) && st.hasMoreTokens()) {
				 token = st.nextToken();
				 try {
					 // A non-numeric value is logged and the previous interval is kept.
					 _pollInterval = Integer.parseInt(token);
				 } catch (NumberFormatException e) {
					 System.out.println("Settings properties invalid POLLING_RATE: " + token);
				 }
			 }

			 if ((token.compareToIgnoreCase("CONFIG_LOG_FILE_SIZE") == 0) && st.hasMoreTokens()) {
				 token = st.nextToken();
				 try {
					 _maxChangeLogSizeInKB = Integer.parseInt(token);
				 } catch (NumberFormatException e) {
					 System.out.println("Settings properties invalid CONFIG_LOG_FILE_SIZE: " + token);
				 }
			 }
	     } // if
     }   //  parseLine()
}   //  Settings
