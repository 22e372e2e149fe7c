/*
 * Edits the weight cell of a QoS table with one shared JTextField. getTableCellEditorComponent
 * loads the cell's string and remembers the row being edited. stopCellEditing then accepts only
 * the text "1" or "2" and sends it to MibData as "weight", keyed by the first element of that row.
 * Any other text brings up a message dialog and leaves the editor open.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.util.LinkedList;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

class MyTableCellEditor extends AbstractCellEditor 
                        implements TableCellEditor 
{

  JComponent component = new JTextField();
  private MibData _mibData;


  int _rowIndex;

  QosTableModel _qosModel;

  MyTableCellEditor(QosTableModel qs, MibData mibData)
  {
    _qosModel = qs;
    _mibData = mibData;
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                                boolean isSelected,
                                                int rowIndex, int vColIndex) 
  {
      // here we are dealing with the JTextField.
      ((JTextField) component).setText((String) value);
      // stopCellEditing receives no row, so the row saved here is the one whose data it looks up.
      this._rowIndex=rowIndex; //Save RowIndex.
      // Return the  JTextField Object.
      return component;
  }

  public Object getCellEditorValue() 
  {
    return ((JTextField) component).getText();
  }

  @Override
	public boolean stopCellEditing() 
	{
		String s = (String) getCellEditorValue();

		// An exact string match, so " 1" or "01" is rejected.
		if(s.equals("1") || s.equals("2"))
		{

			LinkedList row = null;
			if(_qosModel != null)
				row = (LinkedList)_qosModel.getRowDataAt(_rowIndex);
			
			// With no model or no MibData the value is not sent, but editing still ends and the
			// table gets the value.
			if(_mibData != null && row != null)
				_mibData.setValue("weight", row.get(0).toString(), s);

		}else
		{
			// the weight must be either 1 or 2.
			JFrame jf = new JFrame();
			JOptionPane.showMessageDialog(jf, 
					Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_WEIGHT_MESSAGE"),
					Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_QOS_ENTRY_MESSAGE"),
					JOptionPane.INFORMATION_MESSAGE);
			// Returning false keeps the editor active, so the user must enter 1 or 2 or cancel.
			return false;

		}

		// Reached only for an accepted weight, so editing ends and the typed value is handed to
		// the table.
		return super.stopCellEditing();
	}
}
