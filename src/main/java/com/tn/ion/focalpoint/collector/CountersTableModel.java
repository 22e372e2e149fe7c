/*
 * Presents a list of DataRecord entries to a Swing table as 23 text columns, one row per record. A
 * static block fills the column headers once from resource strings. setRecordsList swaps in the
 * list and a date display mode. getValueAt reads the record for a row and turns the chosen field
 * into a String.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

class CountersTableModel extends AbstractTableModel{
	/**
	 * Header text, indexed by column number. Its length fixes the column count, so it must match
	 * the cases in getValueAt.
	 */
	static String _colNames[]=new String[23];
	/**
	 * Rows in list order. While it is null, the table shows no rows and every cell is null.
	 */
	public LinkedList _dataRecords=null;
	/**
	 * Selects how the date column is shown: 1 gives the full date, 2 the year, 3 year and month,
	 * and any other value the year.
	 */
	private int _sortCriteria = 1;	//initialize it to 1 which is by date
	
	static{
		_colNames[0]=Utils.getResourceString("GUI_CR_DATE");
		_colNames[1]=Utils.getResourceString("GUI_CR_TIME");
		_colNames[2]=Utils.getResourceString("GUI_CR_SERIAL_NO");
		_colNames[3]=Utils.getResourceString("GUI_CR_PORT");
		_colNames[4]=Utils.getResourceString("GUI_CR_OCTETS_RCVD");
		_colNames[5]=Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED");
		_colNames[6]=Utils.getResourceString("GUI_CR_XMTED");
		_colNames[7]=Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP");
		_colNames[8]=Utils.getResourceString("GUI_CR_64_OCTETS");
		_colNames[9]=Utils.getResourceString("GUI_CR_65_127_OCTETS");
		_colNames[10]=Utils.getResourceString("GUI_CR_128_255_OCTETS");
		_colNames[11]=Utils.getResourceString("GUI_CR_256_511_OCTETS");
		_colNames[12]=Utils.getResourceString("GUI_CR_512_1023_OCTETS");
		_colNames[13]=Utils.getResourceString("GUI_CR_1024_1522_OCTETS");
		_colNames[14]=Utils.getResourceString("GUI_CR_TX_BROADCAST");
		_colNames[15]=Utils.getResourceString("GUI_CR_TX_UNICAST");
		_colNames[16]=Utils.getResourceString("GUI_CR_TX_MULTICAST");
		_colNames[17]=Utils.getResourceString("GUI_CR_RX_BROADCAST");
		_colNames[18]=Utils.getResourceString("GUI_CR_RX_UNICAST");
		_colNames[19]=Utils.getResourceString("GUI_CR_RX_MULTICAST");
		_colNames[20]=Utils.getResourceString("GUI_CR_RX_ERRORS");
		_colNames[21]=Utils.getResourceString("GUI_CR_TX_COLLISIONS");
		_colNames[22]=Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS");
	}
	
	/**
	 * Replaces both the row source and the date mode together. The list is kept as given, not
	 * copied.
	 */
	public void setRecordsList(LinkedList drList, int sort){
		_dataRecords = drList;
		_sortCriteria = sort;
	}
	
	public int getRowCount(){
		if(_dataRecords != null){
			return _dataRecords.size();
		}else{
			return 0;
		}
	}
    
	public int getColumnCount(){
		return _colNames.length;
	}
    
	/**
	 * An index past the last header gives null rather than an exception.
	 */
	public String getColumnName(int col){
		if (col < _colNames.length)
		{
			return _colNames[col];
		}else{
			return null;
		}
	}
    
	/**
	 * Each case casts the row's element to DataRecord, so the list must hold only DataRecord
	 * objects.
	 */
	public Object getValueAt(int row, int col){
		if (_dataRecords == null)
			return null;

		// A new calendar is built on every call, even for columns that never use it.
		Calendar calendar = new GregorianCalendar();
		switch (col)
		{
			case 0: //DATE
					calendar.setTime(((DataRecord)_dataRecords.get(row)).rcvdDate);
					// Mode 1 skips the calendar and returns the stored date's own string form.
					if(_sortCriteria == 1){
						return (String.valueOf(((DataRecord)_dataRecords.get(row)).rcvdDate));
					}else if(_sortCriteria == 2){
						return Integer.toString(calendar.get(Calendar.YEAR));
					}else if(_sortCriteria == 3){
						String date = Integer.toString(calendar.get(Calendar.YEAR)) + "-" +
											Integer.toString(calendar.get(Calendar.MONTH)+1); 
						return date;
					}else{
						return (Integer.toString(calendar.get(Calendar.YEAR)));
					}
			
			// The time is stored apart from the date, so it shows unchanged in every date mode.
			case 1://TIME
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).rcvdTime));
			case 2:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).biaIndex));
			case 3:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).port));
			case 4:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).octRxCount));
			case 5:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).octRxWrap));
			case 6:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).octTxCount));
			case 7: 
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).octTxWrap));
			case 8:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct64Count));
			case 9:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct64to127Count));
			case 10:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct128to255Count));
			case 11:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct256to511Count));
			case 12:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct512to1023Count));
			case 13:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).oct1024to1522Count));
			case 14:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).txBroadcastPkts));
			case 15:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).txUnicastPkts));
			case 16:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).txMulticastPkts));
			case 17:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).rxBroadcastPkts));
			case 18:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).rxUnicastPkts));
			case 19:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).rxMulticastPkts));
			case 20:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).rxFCSErrors));
			case 21:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).txCollisions));
			case 22:
					return (String.valueOf(((DataRecord)_dataRecords.get(row)).txExcessCollisions));
			// Columns outside 0 to 22 give null, matching getColumnName past the end.
			default: return null;
		} 
	}
	
	

}
