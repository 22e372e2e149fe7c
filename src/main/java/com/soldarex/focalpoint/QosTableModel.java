/*
 * Table model for QoS rows, where each row is a LinkedList whose element 0 is the level and
 * element 1 is the weight, both read as Strings. Rows are added one at a time with AddRow and
 * cleared with RefreshList, which swaps in a new empty list.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

class QosTableModel extends AbstractTableModel
{
    private LinkedList _qosList = new LinkedList();
    static String[] _colNames = new String[2];

    private MibData _mibData;

    static
    {
        _colNames[0] =  Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_TABLE_LEVEL");
        _colNames[1] =  Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_TABLE_WEIGHT");
    }

    public QosTableModel()
    {
    }

 public void RefreshList()
 {
  if(_qosList != null)
      _qosList = null;
  _qosList = new LinkedList();
 }

 public int getRowCount()
 {
  if(_qosList != null)
    return _qosList.size();
  return 0;
 }

 public int getColumnCount()
 {

  return _colNames.length;
 }

 public String getColumnName(int col)
 {
  if(col < _colNames.length)
      return _colNames[col];
  return null;
 }

 public boolean isCellEditable(int nRow, int nCol)
 {
  // Only the weight column reports as editable; the level column is fixed.
  if(nCol ==1)
      return true;
  else
      return false;
 }



 public Object getValueAt(int row, int col)
 {
        if (_qosList == null) return null;
        if(row > _qosList.size())  return null;
        if (col > 1) return null;
        // Each cell is cast to String, so every row must hold String values at indexes 0 and 1.
        LinkedList qosList = (LinkedList)_qosList.get(row);
        if(qosList == null) return null;
        return( (String)qosList.get(col));
 }

 /**
  * Returns the whole row list so a caller can read level and weight together.
  */
 public Object getRowDataAt(int row)
 {
     if (_qosList == null) return null;
     if(row > _qosList.size())  return null;
     return( (LinkedList)_qosList.get(row));
 }

 public void AddRow(LinkedList row)
 {
  if( _qosList == null)
      _qosList = new LinkedList();
  _qosList.add(row);
 }

}
