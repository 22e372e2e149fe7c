/*
 * Writes lists of trap records to a line-based text log and reads them back. Each record is ten
 * lines in a fixed order: E=, Ebig=, IP=, com=, GT=, ST=, TS=, VB-Count=, Vars= and a separator
 * line. exportToLogFile writes that layout and derives VB-Count from Vars. importFromLogFile calls
 * readtrap once per record, and readtrap calls matchstr once per line in the same order, so the
 * reader and the writer must change together.
 */
package com.tn.trapmanager.common.utils;

import com.tn.trapmanager.common.ui.dialog.TnOptionPane;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrapLogUtil {
	
	/**
	 * These values are the keys of each record map and the line prefixes, but readtrap and
	 * exportToLogFile spell them as literals, so editing a constant alone changes neither the file
	 * format nor the map keys.
	 */
	public static final String PROP_ENTERPRISE = "E";
	public static final String PROP_ENTERPRISE_BIG = "Ebig";
	
	public static final String PROP_IP = "IP";
	public static final String PROP_COM = "com";
	public static final String PROP_GENERIC_TRAP = "GT";
	public static final String PROP_SPEC_TRAP = "ST";
	public static final String PROP_DATE_TIME = "TS";
	public static final String PROP_VB_COUNT = "VB-Count";
	public static final String PROP_VB = "Vars";
	
	/**
	 * Returns an empty list for a null file. If the file is missing and may not be created, the
	 * FileReader failure is caught and printed, so the result is also empty; a failure partway
	 * through keeps the rows read so far.
	 */
	public static List<Map<String,String>> importFromLogFile(File logFile, boolean createFileIfNotFound) {
		List<Map<String,String>> dataList = new ArrayList<Map<String, String>>();
		if (logFile == null) {
			return dataList;
		}
		
		// A failure here, including a missing parent directory, is caught and gives an empty list;
		// a file created here is empty, so the read below returns no rows.
		if (!logFile.exists() && createFileIfNotFound) {	
			try {
				logFile.getParentFile().mkdirs();
				logFile.createNewFile();
				System.out.println("Create a log file \""
						+ logFile + "\" while importing the trap data.");
			} catch (Exception e) {
				System.err.println("Failed to create the the log file "
						+ "\"" + logFile.getAbsolutePath() + "\" while importing the trap data. "
						+ "Exception=" + e.toString());
				return dataList;
			}
		}
		
		FileReader filerdr = null;
		BufferedReader bufrdr = null;
		try {
			filerdr = new FileReader(logFile);
			bufrdr = new BufferedReader(filerdr);
			
			Map<String,String> row;
			// Reading stops at the first null, which marks either end of file or a malformed
			// record; a half-written last record is dropped, and nothing after a bad line is read.
			while ((row = readtrap(bufrdr))!= null){
				dataList.add(row);
			}
			
			bufrdr.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtil.closeIO(filerdr);
			FileUtil.closeIO(bufrdr);
		}
		
		return dataList;
		
	}
	
	/**
	 * Consumes up to ten lines and returns null if any is missing or has the wrong prefix, so the
	 * lines already read are lost. VB-Count and the separator line are read only to keep the
	 * position in the file and are not put in the map.
	 */
	private static Map<String,String> readtrap(BufferedReader bufrdr) {
		Map<String,String> rowmap = new HashMap<String,String>();
		String ip;
		String gt;
		String st;
		String e;
		String vb_count;
		String vars;
		String ts;
		String com;
		String blank;
		String ebig;
		
		if ((e = matchstr(bufrdr, "E=")) == null) { 
			return null;
		}
		
		if ((ebig = matchstr(bufrdr, "Ebig=")) == null) {
			return null;
		}

		if ((ip = matchstr(bufrdr, "IP=")) == null) { 
			return null;
		}

		if ((com = matchstr(bufrdr, "com=")) == null) { 
			return null;
		}

		if ((gt = matchstr(bufrdr, "GT=")) == null) { 
			return null;
		}

		if ((st = matchstr(bufrdr, "ST=")) == null) { 
			return null;
		}


		if ((ts = matchstr(bufrdr, "TS=")) == null) { 
			return null;
		}
		
		if ((vb_count = matchstr(bufrdr, "VB-Count=")) == null) { 
			return null;
		}
		
	
		if ((vars = matchstr(bufrdr, "Vars=")) == null) { 
			return null;
		}
		
		// An empty prefix matches any line, so the separator line need not actually be blank.
		if ((blank = matchstr(bufrdr, "")) == null)  
		{
			return null;
		}
			
		rowmap.put("TS", ts);
		rowmap.put("IP", ip);
		rowmap.put("GT", gt);
		rowmap.put("ST", st);
		rowmap.put("E", e);
		rowmap.put("Ebig", ebig);
		rowmap.put("Vars", vars);
		rowmap.put("com", com);
		
		return rowmap;
	}
	
	private static String matchstr(BufferedReader bufrdr, String s) {
		String line;
		
		try {
			if ((line = bufrdr.readLine()) == null) {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		if (!line.regionMatches(0, s, 0, s.length())) { 
			System.out.println("Log File Read Failure.");
			return null;
		}
		
		return line.substring(s.length());
	}
	
	
	/**
	 * logFile must not be null; append false replaces the existing contents. Each row must hold a
	 * non-null "Vars" value, while any other missing key is written as the text "null".
	 */
	public static void exportToLogFile(File logFile, List<Map<String,String>> data, boolean append) {
		if (!logFile.exists()) {
			try {
				logFile.getParentFile().mkdirs();
				logFile.createNewFile();
				System.out.println("Create a log file \""
						+ logFile + "\" to write the trap data.");
			} catch (Exception e) {
				System.err.println("Failed to create the log file "
						+ "\"" + logFile + "\" to write the trap data. "
						+ "Exception=" + e.toString());
				return;
			}
		}
		
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			fos = new FileOutputStream(logFile.getAbsoluteFile(), append);
			bos = new BufferedOutputStream(fos);
			
			int count = data.size() ;

			for (int i=0; i<count; i++) {
				Map<String,String> rowmap= data.get(i);
			
				// getBytes and FileReader both use the platform default charset, so the reader
				// decodes what this loop writes.
				String s = "E=" + rowmap.get("E")+"\n";
				bos.write(s.getBytes());
				
				s = "Ebig=" + rowmap.get("Ebig")+"\n";
				bos.write(s.getBytes());

				s = "IP=" + rowmap.get("IP")+"\n";
				bos.write(s.getBytes());
				
				s = "com=" + rowmap.get("com")+"\n";
				bos.write(s.getBytes());
	
				s = "GT=" + rowmap.get("GT")+"\n";
				bos.write(s.getBytes());

				s = "ST=" + rowmap.get("ST")+"\n";
				bos.write(s.getBytes());
			
				s = "TS=" + rowmap.get("TS")+"\n";
				bos.write(s.getBytes());

				// Counts the bindings as the '|' separators plus one for non-empty Vars: "a|b|c"
				// gives 3 and "" gives 0.
				int vbc = 0 ;
				s = rowmap.get("Vars");
				
				if(s.length()>0) 
					vbc++;
				
				byte [] b = s.getBytes();
				for(int j=0;j<b.length;j++)
				{
					if(b[j]=='|')
					vbc++;
					}
				
				s = "VB-Count=" + Integer.toString(vbc)+"\n";
				bos.write(s.getBytes());
				
				s = "Vars=" + rowmap.get("Vars")+"\n";
				bos.write(s.getBytes());
				
				s = "\n";
				bos.write(s.getBytes());
			}
			
			bos.close();
		} catch (IOException we) {
			we.printStackTrace();
			// On a write error the user sees a dialog, and any records already flushed remain in
			// the file.
			TnOptionPane.showErrorMessageDialog("Save data failed!");
		} finally {
			FileUtil.closeIO(fos);
			FileUtil.closeIO(bos);
		}

	}
}
