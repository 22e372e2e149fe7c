package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;
import java.util.LinkedList;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

// We implement TableCellEditor rather than extending DefaultCellEditor
class MyTableCellEditor extends AbstractCellEditor
implements TableCellEditor {
    JComponent component = new JTextField();
    private MibData _mibData;
	int _rowIndex;
	QosTableModel _qosModel;
	
	MyTableCellEditor(QosTableModel qs, MibData mibData) 
	{
		this._qosModel = qs;
		this._mibData = mibData;
	}

    //
    // This method is called when a cell value is edited by the user.
    //
    public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField)component).setText((String)value);
		// Kept so stopCellEditing can find the row being edited.
		this._rowIndex = rowIndex;
		return component;
	}

    //
    // This method is called when editing is completed.
    // It must return the new value to be stored in the cell.
    //
    public Object getCellEditorValue() {
		return ((JTextField)component).getText();
	}

    /**
     * An invalid entry shows a message and keeps the cell in editing; a valid one is written and
     * ends editing.
     */
    public boolean stopCellEditing() {
    	String s = (String)getCellEditorValue();
    	// Only 1 or 2 value, that validates wrt the weight column values 
    	if (!s.equals("1") && !s.equals("2")) {
    		JFrame jf = new JFrame();
    		JOptionPane.showMessageDialog(jf,
					Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_WEIGHT_MESSAGE"),
					Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_QOS_ENTRY_MESSAGE"), 
					JOptionPane.INFORMATION_MESSAGE);
    		return false;
    	} else {
    		LinkedList row = null;
    		if (_qosModel != null)
    			row = (LinkedList)_qosModel.getRowDataAt(_rowIndex);
    		// The weight is written under the key taken from column 0 of the edited row; with no
    		// model or no row, the cell changes but MibData does not.
    		if (_mibData != null && row != null) {
    			_mibData.setValue("weight", 
						row.get(0).toString(), s);
    		}
    	}

       return super.stopCellEditing();
   }
}
