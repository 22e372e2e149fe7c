package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Mac;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPComboBoxEditor;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class: CardC4tef100MacUI<br>
 * Description: UI/ table model contains the source mac address table table values
 * <p>
 * 
 * @see CardAbstractUI
 */

public class CardC4tef100MacUI extends CardAbstractUI {
	private static final Log log = LogFactory.getLog(CardC4tef100MacUI.class);
	
	/**
	 * Number of source-MAC rows. It must match the 8 rows allocated in MacEntryTableModel.
	 */
	private static final int ENTRY_COUNT = 8;
    private static final String LABEL_ACTIVE =   Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE");   //$NON-NLS-1$
	private static final String LABEL_INACTIVE = Utils.getResourceString("GUI_COMMON_LABEL_INACTIVE"); //$NON-NLS-1$
    private static final String LABEL_FORWARD =  Utils.getResourceString("GUI_COMMON_LABEL_FORWARD");  //$NON-NLS-1$
	private static final String LABEL_DROP =     Utils.getResourceString("GUI_COMMON_LABEL_DROP");     //$NON-NLS-1$

    /**
     * Editor choices for column 1. The labels map to codes 1 and 2 through activeNum2Desc.
     */
    private FPComboBox cobActive = new FPComboBox(new String[] {LABEL_ACTIVE, LABEL_INACTIVE},
                                                Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT")); //$NON-NLS-1$
    private FPComboBox cobForward = new FPComboBox(new String[] {LABEL_FORWARD, LABEL_DROP},
                                                   Utils.getResourceString("GUI_C4TEF100_SMAC_FWD")); //$NON-NLS-1$

	/**
	 * Filter IDs can be chosen from 0 to 16 inclusive.
	 */
	private JComboBox cobFilterID = new JComboBox(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"});
	private JTextField tfdAddress = Utils.createEditableJTextField(14);

    private JTable macEntryTable;
    private MacEntryTableModel tableModel;
	private MC4tef100 card;
    
    /**
     * loc_rmt is not passed on, so the superclass keeps its default of 1.
     */
    public CardC4tef100MacUI(MC4tef100 card, int loc_rmt) {
        // Runs CardAbstractUI's private setup first. This class's initComponents runs afterwards.
        super(card);
        
        this.card = card;
        
        // init the UI components
        initComponents();
        
        // register editable components to track if values got changed
    	registerEditableComponents();
    }
        
    /**
     * Changes in these editors mark the UI as changed.
     */
    private void registerEditableComponents() {
    	this.registerEditableComponent(this.cobActive);
    	this.registerEditableComponent(this.cobForward);
    	this.registerEditableComponent(this.cobFilterID);
    	this.registerEditableComponent(this.tfdAddress);    	
    }
    
	/**
     * Init components 
     */
    private void initComponents() {
    	
    	// Lays out the table row, then glue, then the inherited button panel, from top to bottom.
    	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    	JPanel tablePanel = null;
        BorderedPanel borderedPanel = null;
        
        // add table panel
        tablePanel = Utils.createFixedHeightJPanel();
        tablePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_MAC_TABLE")); //$NON-NLS-1$
        
        // create mac entry table
    	tableModel = new MacEntryTableModel();    	
		// The custom table type supplies per-column tooltips.
		macEntryTable = new MacEntryTable(tableModel);
		
		// Disable dragging and reordering; but allow for resizing
		macEntryTable.getTableHeader().setReorderingAllowed(false);

		macEntryTable.setDragEnabled(false);
		macEntryTable.setFont(new Font("Courier New", Font.PLAIN, 12));
        macEntryTable.setForeground(Color.blue);
		macEntryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		macEntryTable.clearSelection();
		// 128 px of height fits about the 8 rows at 12 pt.
		macEntryTable.setPreferredScrollableViewportSize(new Dimension(450, 128));

		TableColumnModel colModel = null;
		colModel = macEntryTable.getColumnModel(); 
		// Column 3 has no preferred width set and keeps the default.
		colModel.getColumn(0).setPreferredWidth(50);
		colModel.getColumn(1).setPreferredWidth(80);
		colModel.getColumn(2).setPreferredWidth(50);
		colModel.getColumn(4).setPreferredWidth(120);		

		// add filter id tool tips
		cobFilterID.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_SMAC_FID"));
		cobFilterID.setBackground(Color.WHITE);
		
		// address tool tip		
		tfdAddress.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_MACADD"));
				
		// set cell editor
		cobActive.setFont(new Font("Courier New", Font.PLAIN, 12));
		cobFilterID.setFont(new Font("Courier New", Font.PLAIN, 12));
		cobForward.setFont(new Font("Courier New", Font.PLAIN, 12));
		tfdAddress.setFont(new Font("Courier New", Font.PLAIN, 12));
				
		// Column 0 (row number) gets no editor because the model never lets it be edited.
		colModel.getColumn(1).setCellEditor(new FPComboBoxEditor(cobActive));		
		colModel.getColumn(2).setCellEditor(new FPComboBoxEditor(cobFilterID));				
		colModel.getColumn(3).setCellEditor(new FPComboBoxEditor(cobForward));		
		
		DefaultCellEditor defCellEditor = new DefaultCellEditor(tfdAddress);
		// A single click starts editing the address, instead of the default double click.
		defCellEditor.setClickCountToStart(1);
		colModel.getColumn(4).setCellEditor(defCellEditor);		
                        
        borderedPanel.add(new JScrollPane(macEntryTable));
        
        tablePanel.add(borderedPanel);
        
        add(tablePanel);
                
        // spacing
        add(Box.createVerticalGlue());
        
        // add button panel
        add(this.buttonPanel);
    }
        
    /**
     * Update MO valus with UI values
     */
    public void updateMOValues() {

    	// Ends any edit still open in columns 1 to 4, so the value being typed reaches the model
    	// before it is copied to the MO.
    	for (int i = 1; i < 5; i++) {
    		macEntryTable.getColumnModel().getColumn(i).getCellEditor().stopCellEditing();
    	}
    	
    	if ((card != null) && (card.getMacs() != null) && 
        	(tableModel != null) && (tableModel.getMacEntries() != null)) {
       
    		Object[][] macEntries = tableModel.getMacEntries();
    		// Copies rows 0 to 7 into MAC entries 0 to 7 by position.
    		for (int i = 0; i < ENTRY_COUNT; i++) {
    			card.getMac(i).setValidTbl((Integer) macEntries[i][1]); 
	    		card.getMac(i).setFilterIdTbl((Integer) macEntries[i][2]);
	    		card.getMac(i).setFwdTbl((Integer) macEntries[i][3]);
	    		card.getMac(i).setAddrTbl(macEntries[i][4].toString());
	    	}
	    }
    	// Clearing the flag after copying means the form no longer counts as changed.
    	super.uiChanged = false;
    }
    
    /**
     * Update UI components with MO values
     */
    public void updateUIValues() {
    	if ((card != null) && (card.getMacs() != null) && 
    	    (tableModel != null) && (tableModel.getMacEntries() != null)) {

	    	Object[][] macEntries = tableModel.getMacEntries();

			// A null MAC entry leaves its row holding whatever it showed before.
			for (int i = 0; i < ENTRY_COUNT; i++){
				PC4tef100Mac mac = card.getMac(i);
				if (mac != null) {
	    			// The row number shown starts at 1, while the MO index starts at 0.
	    			macEntries[i][0] = i+1;	    		
	    			macEntries[i][1] = mac.getValidTbl();	    			
	    			macEntries[i][2] = mac.getFilterIdTbl(); 	 
	    			macEntries[i][3] = mac.getFwdTbl();
	    			macEntries[i][4] = mac.getAddrTbl();	    			
	    		}
	    	}
			
			// refresh the table model
			tableModel.fireTableDataChanged();
			
 	        // if read-only
	        if (card.isReadOnly()) {
                // Read-only cards lock every cell and disable Save. Otherwise both are re-enabled
                // on each refresh.
                tableModel.setEditable(false);                 
                btnSave.setEnabled(false);
	        }
	        else {
	            tableModel.setEditable(true);
	            btnSave.setEnabled(true); 
	        }
	    }
    	// A refresh from the MO is not a user change, so the flag is cleared.
    	super.uiChanged = false;
	}    
    
    /**
     * Add MO listener to AbstractUI thread
     */
    public void addMOListeners() {
    	// Listens to each MAC entry rather than the card, because the table data lives in those
    	// entries.
    	if ((card != null) && (card.getMacs() != null)) {    		 
    		for (PC4tef100Mac mac : card.getMacs()) {
    			this.addMOListener(mac);    		
    		}
		}
    }
    
    /**
     * Maps code 1 to Active and 2 to Inactive. Any other number also shows Active, and null stays
     * null.
     */
    private String activeNum2Desc(Integer num) {
    	if (num == null) {
    		return null;
    	}
    	
    	switch (num) {
    		case 1: return LABEL_ACTIVE;
    		case 2: return LABEL_INACTIVE;
    		default: return LABEL_ACTIVE;
    	}
    }

    /**
     * Maps code 1 to Forward and 2 to Drop. Any other number also shows Forward, and null stays
     * null.
     */
    private String forwardNum2Desc(Integer num) {
    	if (num == null) {
    		return null;
    	}
    	
    	switch (num) {
    		case 1: return LABEL_FORWARD;
    		case 2: return LABEL_DROP;
    		default: return LABEL_FORWARD;
    	}
    }    
        
    /**
     * A JTable that only adds a tooltip for each column.
     */
    protected class MacEntryTable extends JTable {
    	
    	/**
    	 * Constructs a default JTable that is initialized with a default data model, a default column model, and a default selection model. 
    	 */
    	public MacEntryTable() {
    		super();
    	}

    	/**
    	 * Constructs a JTable with numRows and numColumns of empty cells using DefaultTableModel. 
    	 */
    	public MacEntryTable(int numRows,
    						 int numColumns) {
    		super(numRows, numColumns);
    	}
    	
    	/**
    	 * Constructs a JTable to display the values in the two-dimensional array, rowData, with column names, columnNames. 
    	 */
    	public MacEntryTable(Object[][] rowData,
    						 Object[] columnNames) {
    		super(rowData, columnNames);
    	}    	

    	/**
    	 * Constructs a JTable that is initialized with dm as the data model, cm as the column model, and sm as the selection model. 
    	 */
    	public MacEntryTable(TableModel dm,
    						 TableColumnModel cm,
    						 ListSelectionModel sm) {
    		super(dm, cm, sm);
    	}
    	
    	/**
    	 * Constructs a JTable that is initialized with dm as the data model, cm as the column model, and a default selection model. 
    	 */
    	public MacEntryTable(TableModel dm,
    		             TableColumnModel cm) {
    		
    		super(dm, cm);
    	}
    	
    	/**
    	 * Constructs a JTable that is initialized with dm as the data model, a default column model, and a default selection model. 
    	 */
    	public MacEntryTable(TableModel dm) {
    		super(dm);
    	}
	    	
    	/**
    	 * Constructs a JTable to display the values in the Vector of Vectors, rowData, with column names, columnNames. 
    	 */
    	public MacEntryTable(Vector rowData,
    						 Vector columnNames) {
    		super(rowData, columnNames);
    	}  	
    	
    	/**
    	 * Return the tool tip text for the column under the mouse.
    	 */
    	public String getToolTipText(MouseEvent event) {
			 
			// columnAtPoint returns -1 outside any column. That index, like column 0, gets no
			// column tip.
			String tip = null; 		
			Point p = event.getPoint();
		
			// column index in table presentaion
			int colIndex = columnAtPoint(p);
			
			// model presentaion of column index
			int realColumnIndex = convertColumnIndexToModel(colIndex);
			
			// Tips are keyed by model index, so they stay correct even if columns were reordered.
			switch (realColumnIndex) {
				case 1:  tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"); break;
				case 2:  tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_SMAC_FID"); break;
				case 3:  tip = Utils.getResourceString("GUI_C4TEF100_SMAC_FWD"); break;
				case 4:  tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_MACADD"); break;																
			}			
			
			// Falls back to the table's own tooltip when the column has none.
			if (tip == null) {
				tip = getToolTipText();
			}			
			return tip;
		}
    }
    
    /**
     * Inner class table mode for mac entry table.
     */    
    protected class MacEntryTableModel extends AbstractTableModel {
    	
    	private boolean isEditable = true;
      	
    	/**
    	 * Column order is fixed: number, active, filter ID, forward/drop, MAC address. The code
    	 * indexes columns by these positions.
    	 */
    	private String[] colunmNames = {
    			            Utils.getResourceString("GUI_COMMON_LABEL_NO"),
    			            Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE"),
    			            Utils.getResourceString("GUI_COMMON_LABEL_FILTERID"),
    			            Utils.getResourceString("GUI_COMMON_LABEL_FWDDRP"),
    			            Utils.getResourceString("GUI_COMMON_LABEL_MACADDR")
    			            };
    	
    	/**
    	 * Always 8 rows, matching ENTRY_COUNT. Cells stay null until the first refresh.
    	 */
    	private Object[][] macEntries = new Object[ENTRY_COUNT][colunmNames.length];
    	
    	public MacEntryTableModel() {
    		super();
    	}
    	
    	public MacEntryTableModel(boolean isEditable) {
    		    		
    		this.isEditable = isEditable;
    	}
    	
    	public String getColumnName(int column) {
    		
    		// Out-of-range columns use AbstractTableModel's default spreadsheet-style names.
    		if (column >= 0 && column < this.getColumnCount()) {
    			return colunmNames[column];
    		}
    		else {
    			return super.getColumnName(column);
    		}    		
    	}
    	
    	public int getColumnCount() {
    		return colunmNames.length;    		
    	}
    	
    	public int getRowCount() {
    		return macEntries.length;    		
    	}
    	
    	/**
    	 * When editable, every column except the row number can be edited. When not editable, no
    	 * cell can.
    	 */
    	public boolean isCellEditable(int rowIndex, int columnIndex) {
    		if (this.isEditable) {
    			// make 'no' column noneditable
    			if (columnIndex == 0){
    				return false;
    			}
    			else {
    				return true;
    			}
    		}
    		else {
    			return false;    			
    		}
    	}
    	
    	public Object getValueAt(int rowIndex, 
    							int columnIndex) {
    		
    		// Stored values are raw MO codes. Only columns 1 and 3 are turned into labels for
    		// display.
    		Object value = macEntries[rowIndex][columnIndex];
    		if (value != null) {
				switch (columnIndex) {
					case 0: 
					case 2: 
					case 4: return value;
					case 1: return activeNum2Desc((Integer) value);								
					case 3: return forwardNum2Desc((Integer) value);				
					default: return null;								
				}
			}
			return null;
    	}
    	
    	public void setValueAt(Object aValue,
    						   int rowIndex,
    					       int columnIndex) {
    		
    		// Stores the editor's value as given, with no conversion back to a code.
    		macEntries[rowIndex][columnIndex] = aValue;
    	}

    	/**
    	 * Returns the live array, not a copy. Writes to it change what the table shows after
    	 * fireTableDataChanged.
    	 */
    	public Object[][] getMacEntries() {
    		return macEntries;
    	}

    	public void setMacEntries(Object[][] macEntries) {
    		this.macEntries = macEntries;
    	}

    	public boolean isEditable() {
    		return isEditable;
    	}

    	public void setEditable(boolean isEditable) {
    		this.isEditable = isEditable;
    	}
    }
    
    /**
     * Return description
     * 
     * @return String 
     */
    public String getDescription() {
    	// Example: long model + separator + "Card" + separator + the source-MAC panel title.
    	return card.getLongModel() + DESC_CARD_SEPARATOR +    
    	              Utils.getResourceString("GUI_COMMON_LABEL_CARD") + DESC_CARD_SEPARATOR +
    	              Utils.getResourceString("GUI_C4TEF100_SMAC_PANEL");    	
    }       
}
