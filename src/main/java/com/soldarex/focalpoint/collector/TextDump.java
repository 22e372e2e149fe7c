/*
 * Exports records to a file the user picks, either as comma-separated values or as space-padded
 * columns. Each export shows a save dialog, writes a header line built from the localized column
 * titles, then appends one string per DataRecord, passing the sort code through to getCSVString or
 * getTextString. _headers is resolved once, when the class loads.
 */
package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class TextDump {
   LinkedList _dataRecords;
   /**
    * Index 0 is the serial number and index 1 the port; saveAsText pads those two separately, so
    * its column loop starts at 2.
    */
   private static String[] _headers = { Utils.getResourceString("GUI_CR_SERIAL_NO"), Utils.getResourceString("GUI_CR_PORT"), Utils.getResourceString("GUI_CR_AGENT_IP"),
   									 Utils.getResourceString("GUI_CR_OCTETS_RCVD"), Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED"), Utils.getResourceString("GUI_CR_XMTED"), Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP"),
									  Utils.getResourceString("GUI_CR_64_OCTETS"), Utils.getResourceString("GUI_CR_65_127_OCTETS"), Utils.getResourceString("GUI_CR_128_255_OCTETS"),
									  Utils.getResourceString("GUI_CR_256_511_OCTETS"), Utils.getResourceString("GUI_CR_512_1023_OCTETS"), Utils.getResourceString("GUI_CR_1024_1522_OCTETS"),
									  Utils.getResourceString("GUI_CR_TX_BROADCAST"), Utils.getResourceString("GUI_CR_TX_UNICAST"), Utils.getResourceString("GUI_CR_TX_MULTICAST"),
									  Utils.getResourceString("GUI_CR_RX_BROADCAST"), Utils.getResourceString("GUI_CR_RX_UNICAST"), Utils.getResourceString("GUI_CR_RX_MULTICAST"),
									  Utils.getResourceString("GUI_CR_RX_ERRORS"), Utils.getResourceString("GUI_CR_TX_COLLISIONS"), Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS")};
											 
   public void TextDump() {
     
   }
   
   /**
    * Header line: the caller's date and time values, each followed by a comma, then the titles
    * joined by commas with none after the last, then a newline. No separator is added between
    * records, so line breaks must come from getCSVString.
    */
   public void saveAsCSV(JFrame parent, LinkedList dataRecords, int sort, String date, String time) {
     JFileChooser chooser = new JFileChooser();
     // Cancelling the chooser writes nothing.
     int result = chooser.showSaveDialog(parent);
     if (result == JFileChooser.APPROVE_OPTION) {
   	   // write to file here
	    BufferedOutputStream bos; 
        // An IOException while opening or writing is caught and printed, so no exception reaches
        // the caller.
        try{
           bos = new BufferedOutputStream(new FileOutputStream(chooser.getSelectedFile().getPath()));
           
           String s = date + ",";
		   // Writes all bytes of the default-charset encoding.
		   bos. write(s.getBytes());
		   s = time + ",";
		   bos. write(s.getBytes());
		  
		   int i;
		   for (i=0; i < _headers.length; i++)
		   {
		   	  s = _headers[i];
		   	  if (i != _headers.length - 1)
		      	s += ",";
		   	  
		   	  bos. write(s.getBytes());
		   }
		   
		   s ="\n";
		   bos. write(s.getBytes());
		  
		   int count = dataRecords.size();
		   for (i=0; i < count; i++)
		   {
		    // Each list element is expected to be a DataRecord.
		    s = ((DataRecord)dataRecords.get(i)).getCSVString(sort);
		    bos. write(s.getBytes());
		   }
		   bos.close();
	    }
		catch (IOException we)
        { System.out.println("saveAsCSV: File Write Failure");  }
     }
   }  
   
   public void saveAsText(JFrame parent, LinkedList dataRecords, int sort, String date, String time) {
     JFileChooser chooser = new JFileChooser();
     int result = chooser.showSaveDialog(parent);
     if (result == JFileChooser.APPROVE_OPTION) {
   	    BufferedOutputStream bos;
   	    String s; 
        try{
           bos = new BufferedOutputStream(new FileOutputStream(chooser.getSelectedFile().getPath()));
           
           String dt = Utils.getResourceString("GUI_CR_DATE");
           String tm = Utils.getResourceString("GUI_CR_TIME"); 
           // Date column width is the title length plus an amount set by sort: 1 adds 8, 3 adds 6,
           // and anything else adds 2. Example: a 4-character title with sort 1 gives width 12, so
           // formatStr puts 8 spaces in front of it.
           int len = dt.length() ;
           if (sort == 1)
           	len += 8;
           else if (sort == 2)
           	len += 2;
           else if (sort == 3)
           	len += 6;
           else
		 	len += 2;
	   	   s = formatStr(dt, len);
		   bos. write(s.getBytes());
		   
		   // Time title gets exactly three leading spaces.
		   s = formatStr(tm, tm.length()+3);
		   bos. write(s.getBytes());
		   
		   s = Utils.getResourceString("GUI_CR_SERIAL_NO");
		   s = formatStr(s, 16);
		   bos. write(s.getBytes());
		   
		   s = Utils.getResourceString("GUI_CR_PORT");
		   s = formatStr(s, 7);
		   bos. write(s.getBytes());
		  
		   int i;
		   for (i=2; i < _headers.length; i++)
		   {
		   	
		   	  // Titles shorter than 15 are padded to 15, and longer ones get 3 leading spaces; a
		   	  // 10-character title becomes 15 wide, a 20-character one 23.
		   	  if (_headers[i].length() >= 15)
		   	  	 len = _headers[i].length() + 3;
		   	  else
		   	  	 len = 15;
		      s = formatStr(_headers[i], len);
		   	  bos. write(s.getBytes());
		   }
		   
		   s ="\n";
		   bos. write(s.getBytes());
		  
		   int count = dataRecords.size();
		   for (i=0; i < count; i++)
		   {
		    // Rows follow the header line with no separator added here.
		    s = ((DataRecord)dataRecords.get(i)).getTextString(sort);
		    bos. write(s.getBytes());
		   }
		   bos.close();
	    }
		catch (IOException we)
        { System.out.println("saveAsCSV: File Write Failure");  }
     }
   }
   
   /**
    * Right-aligns by prepending spaces until the length reaches len; longer text is never cut, and
    * a null value becomes "null" through concatenation.
    */
   private String formatStr(String value, int len)
  {
  	String s = "" + value;
  	while (s.length() < len)
  	   s = " " + s;
  	return s;
  }
  
  /**
   * Same right-alignment as formatStr, applied to the decimal text of an int.
   */
  private String formatInt(int i, int len)
  {
  	String s = "" + i;
  	while (s.length() < len)
  	   s = " " + s;
  	return s;
   }
   
}
