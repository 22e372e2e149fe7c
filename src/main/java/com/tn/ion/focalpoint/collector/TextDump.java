/*
 * Saves a list of DataRecord objects to a file chosen in a save dialog, either comma-separated or
 * as right-aligned text columns. Each save method writes a header row, then appends each record's
 * own CSV or text string, passing the sort value through. If the chooser is cancelled, nothing is
 * written. An IOException is printed rather than thrown.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class TextDump {
	LinkedList _dataRecords ;
	/**
	 * Built once when the class loads. Index 0 is the serial number and index 1 the port;
	 * saveAsText writes those two with fixed widths and starts its loop at 2.
	 */
	private static String[] _headers = {
		Utils.getResourceString("GUI_CR_SERIAL_NO"),
		Utils.getResourceString("GUI_CR_PORT"),
		Utils.getResourceString("GUI_CR_AGENT_IP"),
		Utils.getResourceString("GUI_CR_OCTETS_RCVD"),
		Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED"),
		Utils.getResourceString("GUI_CR_XMTED"),
		Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP"),
		Utils.getResourceString("GUI_CR_64_OCTETS"),
		Utils.getResourceString("GUI_CR_65_127_OCTETS"),
		Utils.getResourceString("GUI_CR_128_255_OCTETS"),
		Utils.getResourceString("GUI_CR_256_511_OCTETS"),
		Utils.getResourceString("GUI_CR_512_1023_OCTETS"),
		Utils.getResourceString("GUI_CR_1024_1522_OCTETS"),
		Utils.getResourceString("GUI_CR_TX_BROADCAST"),
		Utils.getResourceString("GUI_CR_TX_UNICAST"),
		Utils.getResourceString("GUI_CR_TX_MULTICAST"),
		Utils.getResourceString("GUI_CR_RX_BROADCAST"),
		Utils.getResourceString("GUI_CR_RX_UNICAST"),
		Utils.getResourceString("GUI_CR_RX_MULTICAST"),
		Utils.getResourceString("GUI_CR_RX_ERRORS"),
		Utils.getResourceString("GUI_CR_TX_COLLISIONS"),
		Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS")

	};
	/**
	 * The header row is the date and time arguments, then the headers joined by commas with none
	 * after the last, then a newline. Record strings follow exactly as DataRecord returns them,
	 * with nothing added between them.
	 */
	public void saveAsCSV(JFrame parent, LinkedList dataRecords, int sort, String date, String time) {
		JFileChooser chooser = new JFileChooser();
		int result = chooser.showSaveDialog(parent);
		if (result == chooser.APPROVE_OPTION) {
			try {
				BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream( chooser.getSelectedFile().getPath()) );
				String s = date+",";
				// Each string is encoded in the default charset and all of its bytes are written.
				bos.write(s.getBytes());
				s = time+",";
				bos.write(s.getBytes());
				int i =0;
				for (  i=0; i< _headers.length; i++ ) {
					s = _headers[i];
					if (i!=_headers.length-1)
						s = s +",";
					bos.write(s.getBytes());
				}
				s = "\n";
				bos.write(s.getBytes());
				int count = dataRecords.size();
				for ( i=0; i<count; i++) {
						s = ((DataRecord)dataRecords.get(i)).getCSVString(sort);
						bos.write(s.getBytes());
				}
				// Closing flushes the buffered bytes to the file.
				bos.close();
			}catch(IOException we){
				System.out.println("saveAsCSV: File Write Failure");
			}
		}
	}
	public void saveAsText(JFrame parent, LinkedList dataRecords, int sort, String date, String time) {
		JFileChooser chooser = new JFileChooser();
		int result = chooser.showSaveDialog(parent);
		if (result == chooser.APPROVE_OPTION) {
			try{
				BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream( chooser.getSelectedFile().getPath()) );
				int len=0;	
				String dt = Utils.getResourceString("GUI_CR_DATE");
				String tm =  Utils.getResourceString("GUI_CR_TIME");
				// The date column width is the label length plus an amount set by sort. For
				// example, a 4-character label gives 12 for sort 1, 10 for sort 3, and 6 for sort
				// 2 or any other value.
				len  = dt.length();
				// widen the date column according to the sort granularity
				if (sort == 1)
					len += 8;
				else if (sort == 2){
					len += 2;
				}
				else if (sort == 3){
					len += 6;
				}
				else
					len += 2;
				String s = formatStr(dt,len);
				bos.write(s.getBytes());
				s = formatStr(tm,tm.length()+3);
				bos.write(s.getBytes());
				s = Utils.getResourceString("GUI_CR_SERIAL_NO");
				s = formatStr(s,16);
				bos.write(s.getBytes());
				s =  Utils.getResourceString("GUI_CR_PORT");
				s = formatStr(s,7);
				bos.write(s.getBytes());
				// Each column is padded to at least 15 characters; a header of 15 or more
				// characters gets 3 extra. For example, lengths 14, 15 and 20 give widths 15, 18
				// and 23.
				for (int i=2; i< _headers.length; i++ ) {
					if (_headers[i].length() >= 15)
						len = _headers[i].length() + 3;
					else 
						len = 15;
					s = formatStr(_headers[i],len);
					bos.write(s.getBytes());
				}
				s = "\n";
				bos.write(s.getBytes());
				int count = dataRecords.size();
				for (int i=0; i<count; i++) {
					s = ((DataRecord)dataRecords.get(i)).getTextString(sort);
					bos.write(s.getBytes());
				}
				bos.close();
			}catch(IOException we){
				System.out.println("saveAsCSV: File Write Failure");
			}
		}
	}
	/**
	 * Left-pads with spaces up to len, so ("Port", 7) gives "   Port". Longer strings come back
	 * unchanged, and a null value becomes "null" through concatenation.
	 */
	private String formatStr(String value, int len) {
		String s = "" + value;
		while (s.length() < len)
			s = " " + s;
		return s;
	}
	private String formatInt(int i, int len) {
		String s = "" + i;
		while (s.length() < len)
			s = " " + s;
		return s;
	}

}
