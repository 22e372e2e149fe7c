package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Vlan;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120VlanIdTbl;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPIntegerEditor;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class CardC4tef120VlanUI extends AbstractUI implements DetailUI {
	
	private MC4tef120 card;
	private PC4tef120Vlan vlan;
	private int loc_rmt;
	
	private static final int ENTRY_COUNT = 16;
	
	private JPanel  panelVlanTable = Utils.createFixedHeightJPanel();
	private JPanel vlanCardPanel = new JPanel();
	private JPanel panelLocRules = Utils.createFixedHeightJPanel();
	private JPanel LeakyBorderedPanel = new BorderedPanel( 
				Utils.getResourceString("GUI_C4TEF120_VLAN_TAG_LEAKY"));

	private EnableDisablePanel edpVLANControl = new EnableDisablePanel(
				Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"),
				Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));

	private FPComboBox egressTagRmvFibCB = new FPComboBox(
			new String[]{
					Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED")+"(1)",
					Utils.getResourceString("GUI_C4TEF120_VLAN_REMOVE")+"(2)"});

	private FPComboBox egressTagInsFibCB = new FPComboBox(
			new String[]{
					Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED")+"(1)",
					Utils.getResourceString("GUI_C4TEF120_VLAN_INSERT")+"(2)"});

	private FPComboBox pVidFibCB = new FPComboBox(
			new String[]{
					"1",
					"2",
					"3",
					"4",
					"5",
					"6",
					"7",
					"8",
					"9",
					"10",
					"11",
					"12",
					"13",
					"14",
					"15"});

	private FPComboBox egressTagRmvCB = new FPComboBox(
			new String[]{
					Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED")+"(1)",
					Utils.getResourceString("GUI_C4TEF120_VLAN_REMOVE")+"(2)"});

	private FPComboBox egressTagInsCB = new FPComboBox(
			new String[]{
					Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED")+"(1)",
					Utils.getResourceString("GUI_C4TEF120_VLAN_INSERT")+"(2)"});

	private FPComboBox leakyTblCB = new FPComboBox(
					new String[]{Utils.getResourceString("GUI_COMMON_LABEL_DROP")+"(1)",
						Utils.getResourceString("GUI_C4TEF120_VLAN_FWRD")+"(2)",});

	private FPComboBox pVidCB = new FPComboBox(
					new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15",});
	
	private JTextField tfdVlanID = Utils.createEditableJTextField(14);

	private JTable vlanEntryTable;

	private VlanEntryTableModel tableModel;


    /****************************************************************************
	 * 						VLANTableModel
	 ****************************************************************************/
	protected class VlanEntryTableModel extends AbstractTableModel {

		private boolean isEditable = true;
		
		private String[] colunmNames =
				{Utils.getResourceString("GUI_C4TEF120_VLAN_NUMBER"),
			     Utils.getResourceString("GUI_COMMON_LABEL_VLANID")+" (range 1..4095)"}; 
		private Object[][] vlanEntries;
		
		public VlanEntryTableModel () {
			super();
			// Rows are fixed at ENTRY_COUNT, and all cells start as null until updateUIValues
			// fills them.
			vlanEntries = new Object[ENTRY_COUNT][colunmNames.length];
		}
		
		public VlanEntryTableModel (boolean isEditable) {
			this();
			this.isEditable = isEditable;
		}			

		/**
		 * Returns the name of the column, or the default name
		 * if <code>column</code> is out of range.
		 *
		 * @param column  the column being queried
		 * @return a string containing the name of <code>column</code>
		 */
		public String getColumnName(int column) {
			if (column >= 0 && column < getColumnCount()) {
				return colunmNames[column];
			}
			return super.getColumnName(column);
		}
		/**
		 * Returns the number of columns in the model. A
		 * <code>JTable</code> uses this method to determine how many columns it
		 * should create and display by default.
		 *
		 * @return the number of columns in the model
		 * @see #getRowCount
		 *
		 **/
		public int getColumnCount() {
			return colunmNames.length;
		}
		
		/**
		 * Returns the number of rows in the model. A
		 * <code>JTable</code> uses this method to determine how many rows it
		 * should display.  This method should be quick, as it
		 * is called frequently during rendering.
		 *
		 * @return the number of rows in the model
		 *
		 **/
		public int getRowCount() {
			return vlanEntries.length;
		}
		
		/**
		 * Returns whether the cell is editable; the number column never is.
		 *
		 * @param	rowIndex	the row being queried
		 * @param	columnIndex 	the column being queried
		 * @return	<code>true</code> if the cell can be edited
		 *
		 **/
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// When the model is editable, only the VLAN ID column can be changed and the row
			// number column never can. When it is not editable, no cell can be changed.
			if (isEditable) {
				if (columnIndex == 0) return false; else return true;
			} else
				return false;
		}

		/**
		 Sets the value in the cell at <code>columnIndex</code> and
	         <code>rowIndex</code> to <code>aValue</code>.
		 *
		 * @param	aValue		 the new value
		 * @param	rowIndex	 the row whose value is to be changed
		 * @param	columnIndex 	 the column whose value is to be changed
		 *
		**/
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	        // Values are stored as the editor gives them, with no range check here. The 1..4095
	        // limit shown in the header is not enforced by this method.
	        vlanEntries[rowIndex][columnIndex] = aValue;
		}
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			// Only columns 0 and 1 can return a value; any other column index yields null.
			Object value = vlanEntries[rowIndex][columnIndex]; 
			if (value != null) {
				switch (columnIndex) {
					case 0:
					case 1:
						return value;
				}
			}
			
			return null;  				
		}
		
		/**
		 * This returns the model's own array, not a copy, so callers that change it must call
		 * fireTableDataChanged afterwards.
		 */
		public Object[][] getVlanEntries() {
			return vlanEntries;
		}

		public void setVlanEntries(Object[][] vlanEntries) {
			this.vlanEntries = vlanEntries;
		}

		public boolean isEditable() {
			return isEditable;
		}

		public void setEditable(boolean isEditable) {
			this.isEditable = isEditable;
		}
				
	}     // of VlanEntryTableModel

	protected class VlanEntryTable extends JTable {

		public VlanEntryTable() {
			super();
		}
		public VlanEntryTable(int numRows, int numColumns) {
			super(numRows, numColumns);
		}
		public VlanEntryTable(Object[][] rowData, Object[] columnNames) {
			super(rowData, columnNames);
		}
		public VlanEntryTable(TableModel dm, TableColumnModel cm,
				ListSelectionModel sm) {
			super(dm, cm, sm);
		}
		public VlanEntryTable(TableModel dm, TableColumnModel cm) {
			super(dm, cm);
		}
		public VlanEntryTable(TableModel dm) {
			super(dm);
		}
		public VlanEntryTable(Vector rowData, Vector columnNames) {
			super(rowData, columnNames);
		}
		
		/**
		 * Implement table cell tool tips.           
		 */
		public String getToolTipText(MouseEvent event) {
			String tip = null;
			Point p = event.getPoint();			
			int colIndex = columnAtPoint(p);
			int realColumnIndex = convertColumnIndexToModel(colIndex);

			// Only the VLAN ID column has its own tip. The row number column falls back to the
			// table's general tool tip.
			switch (realColumnIndex) {
				case 0:
					break;
				case 1:
					tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID");
					break;
			}

			// Fall back to the table's own tool tip.
			if (tip == null) 
				tip = getToolTipText();

			return tip;
		}
		
	}   // of VlanEntryTable

	/**
     * Constructor for the CardC4tef120VlanUI object
     * @param card - module 
     */
	public CardC4tef120VlanUI(MC4tef120 card, int loc_rmt) {
		super();

		this.card = card;		// store module		
		this.loc_rmt = loc_rmt;
		initComponents();	    // add Schme compoments			
		updateUIValues();		// write card values to UI
	}
	
	/**
	 * Метод добавления компонент PP на основную панель.
	 */
	private void initComponents() {
		
            createComponents();
            registerEditableComponents();
	}
	
	/**
	 * 
	 * Register all components, which can change the MO value by taken an UI action.
	 */
	private void registerEditableComponents() { 
		registerEditableComponent(edpVLANControl);
		registerEditableComponent(egressTagRmvFibCB);
		registerEditableComponent(egressTagInsFibCB);
		registerEditableComponent(pVidFibCB);
		registerEditableComponent(egressTagRmvCB);
		registerEditableComponent(egressTagInsCB);
		registerEditableComponent(leakyTblCB);
		registerEditableComponent(pVidCB);
		registerEditableComponent(tfdVlanID);
	}
		
    private void createComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	
        JPanel borderedPanel = null;
        
		/*
		* Секция ВКЛ/ВЫКЛ VLAN
		*/
		JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));
		// The same handler is registered for both choices, 1 and 2, so switching either way
		// refreshes the visible panels.
		edpVLANControl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchVLAN();
			}
		}, 1);

                
		edpVLANControl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchVLAN();
			}
		}, 2);
		borderedPanel.add(edpVLANControl);
		panel.add(borderedPanel);
		
		
		leakyTblCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_LEAKY"));
		LeakyBorderedPanel.add(leakyTblCB);
		panel.add(LeakyBorderedPanel);
		
		add(panel);

	/*
	* Секция правил оптического порта
	*/		
		JPanel panelVLAN = Utils.createFixedHeightJPanel();
		
                
		panelVLAN.setLayout(new BoxLayout(panelVLAN, BoxLayout.X_AXIS));
	
		panelLocRules.setLayout(new BoxLayout(panelLocRules, BoxLayout.Y_AXIS));
		panelLocRules.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel panelLocFiberRules = new BorderedPanel( Utils
				.getResourceString("GUI_CMEFG100_LABEL_FBRULE"));
		panelLocFiberRules.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		panelLocRules.add(panelLocFiberRules);
		
		// egressTagRmvFibCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_TAG_RMV"));
		egressTagRmvFibCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_TAG_RMV"));
		borderedPanel.add(egressTagRmvFibCB);
		panelLocFiberRules.add(borderedPanel);
		
		// egressTagInsFibCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_TAG_INS"));
		egressTagInsFibCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_TAG_INS"));
		borderedPanel.add(egressTagInsFibCB);
		panelLocFiberRules.add(borderedPanel);

		// pVidFibCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_PVID"));
		pVidFibCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_PVID"));
		borderedPanel.add(pVidFibCB);
		panelLocFiberRules.add(borderedPanel);
	
	/*
	* Секция правил TP-порта
	*/		
	
    	JPanel panelLocTPRules = new BorderedPanel( Utils
    				.getResourceString("GUI_CMEFG100_LABEL_TPRULE"));
		panelLocTPRules.setAlignmentX(Component.LEFT_ALIGNMENT);

		panelLocRules.add(panelLocTPRules);
	
		// egressTagRmvCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_TAG_RMV"));
		egressTagRmvCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_TAG_RMV"));
		borderedPanel.add(egressTagRmvCB);
		panelLocTPRules.add(borderedPanel);
		
		// egressTagInsCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_TAG_INS"));
		egressTagInsCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_TAG_INS"));
		borderedPanel.add(egressTagInsCB);
		panelLocTPRules.add(borderedPanel);
		
		// pVidCB
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_VLAN_PVID"));
		pVidCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_VLAN_TOOLTIP_PVID"));
		borderedPanel.add(pVidCB);
		panelLocTPRules.add(borderedPanel);
		
		panelVLAN.add(panelLocRules);
	
		
	/*
	* Секция выставления таблицы VLAN ID
	*/		

		/*
		 * Панель таблицы VLAN
		 */
		panelVlanTable.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelVlanTable.setAlignmentY(Component.TOP_ALIGNMENT);
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_VLAN_TABLE"));
					
		tableModel = new VlanEntryTableModel();
		vlanEntryTable = new VlanEntryTable(tableModel);
		
		// Column reordering is turned off, so view and model column indexes stay the same. The
		// index-based code in this class assumes that order.
		vlanEntryTable.getTableHeader().setReorderingAllowed(false);
		vlanEntryTable.setDragEnabled(false);
		vlanEntryTable.setFont(new Font("Courier New", Font.PLAIN, 12));
		vlanEntryTable.setForeground(Color.blue);
		vlanEntryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		vlanEntryTable.clearSelection();
		// A height of 256 pixels leaves room for the ENTRY_COUNT rows of 16 at the default row
		// height.
		vlanEntryTable.setPreferredScrollableViewportSize(new Dimension(350, 256));
		
		TableColumnModel colModel = vlanEntryTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(30);
		colModel.getColumn(1).setPreferredWidth(80);
		
		tfdVlanID.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID"));
		tfdVlanID.setFont(new Font("Courier New", Font.PLAIN, 12));
		// All VLAN ID cells share the single tfdVlanID field as their editor. It is also
		// registered as an editable component, so edits in the table mark the UI as changed.
		colModel.getColumn(1).setCellEditor(new FPIntegerEditor(tfdVlanID));

		
		borderedPanel.add(new JScrollPane(vlanEntryTable));
		panelVlanTable.add(borderedPanel);
		
		panelVLAN.add(panelVlanTable);
		
        // The CardLayout holds one panel for the enabled state and one empty panel for the
        // disabled state. Visibility is currently set by switchVLAN on the inner panels, not by
        // flipping these cards.
        vlanCardPanel.setLayout(new CardLayout());
        vlanCardPanel.add(panelVLAN, "CARD_VLAN_CONTROL_ENABLE");
        vlanCardPanel.add(new JPanel(), "CARD_VLAN_CONTROL_DISABLE");        
		
        add(vlanCardPanel);
        
        add(Box.createVerticalGlue());
        add(buttonPanel);
        
    
	}

    

	/**
	 * Отключение неактуальных полей
	 *
	 */
	private void switchVLAN(){

		// Value 1 shows the rule panels, the ID table and the leaky panel, and value 2 hides them.
		// Any other value leaves visibility as it was.
		if (edpVLANControl.getValue() == 1){
					
			panelLocRules.setVisible(true);
			panelVlanTable.setVisible(true);
			LeakyBorderedPanel.setVisible(true);
			
		} else if (edpVLANControl.getValue() == 2){
		
			panelLocRules.setVisible(false);
			panelVlanTable.setVisible(false);
			LeakyBorderedPanel.setVisible(false);
									
		}

		// Any edit still open in the VLAN ID column is committed when the enable state switches,
		// so it does not hang in a panel that is now hidden.
		for(int i = 1; i < 2; i++) {
			vlanEntryTable.getColumnModel().getColumn(i).getCellEditor().stopCellEditing();
		}
		
	}              
	
	

	
	/**
	 * Вызов HTML-Help для канала 
	 */
	protected void startHelpViewer(){

		// The help file name is built from the card's model name in lower case with an .html
		// suffix.
		Utils.startHelpViewer(card.getModel().toLowerCase()+".html");
	}

	/**
	 * Get card object fields values to the panel components including embedded panels.
	 */
	public void updateUIValues() {
				
		// switchVLAN runs right after the enable value is set so that the visible panels match the
		// card before the remaining fields are filled.
		edpVLANControl.setValue(card.getVlanEnable());	
		switchVLAN();

		vlan = card.getPort(0).getC4tef100Vlan();
		
		// A port without a VLAN object leaves the combo boxes at their current selection. Each
		// getter that returns null also leaves its own combo box unchanged.
		if (vlan != null) {

			if (vlan.getRemEgressTagTbl() != null)  egressTagRmvFibCB.setSelectedValue(vlan.getRemEgressTagTbl());
			if (vlan.getInsEgressTagTbl() != null)  egressTagInsFibCB.setSelectedValue(vlan.getInsEgressTagTbl());
			if (vlan.getPVidTbl() != null) pVidFibCB.setSelectedValue(vlan.getPVidTbl());
	
		}
		// Board configuration 3 keeps the TP side VLAN settings on port 2
		if (card.getBoardConfig() == 3) {
			vlan = card.getPort(2).getC4tef100Vlan();
		} else {
			vlan = card.getPort(1).getC4tef100Vlan();
		}

		if (vlan != null) {

			if (vlan.getRemEgressTagTbl() != null)  egressTagRmvCB.setSelectedValue(vlan.getRemEgressTagTbl());
			if (vlan.getInsEgressTagTbl() != null)  egressTagInsCB.setSelectedValue(vlan.getInsEgressTagTbl());
			if (vlan.getLeakyTbl() != null) leakyTblCB.setSelectedValue(vlan.getLeakyTbl());
			if (vlan.getPVidTbl() != null) pVidCB.setSelectedValue(vlan.getPVidTbl());
	
		}
		
		
		// With no VLAN ID objects on the card, every cell is cleared so that no values from an
		// earlier card stay visible. With objects present, only rows whose getVlan(i) is non-null
		// are filled, and other rows keep their previous contents.
		if (card.getC4tef120VlanIds() == null || card.getC4tef120VlanIds().isEmpty()) { 
			if  (tableModel != null && tableModel.getVlanEntries() != null) {
					Object[][] vlanEntries = tableModel.getVlanEntries();
					for (int i=0; i<ENTRY_COUNT; i++) {
						vlanEntries[i][0] = null;
						vlanEntries[i][1] = null;
					}

					tableModel.fireTableDataChanged();
			}
		} else {
				if  (tableModel != null && tableModel.getVlanEntries() != null) {
					Object[][] vlanEntries = tableModel.getVlanEntries();
					for (int i=0; i<ENTRY_COUNT; i++) {
						// This local shadows the vlan field inside the loop, so the field still
						// refers to the TP-side port when updateMOValues runs.
						PC4tef120VlanIdTbl vlan = card.getVlan(i);
						if (vlan != null) { 
							// The first column shows a 1-based row number, so index 0 appears as 1
							// and index 15 as 16.
							vlanEntries[i][0] = i+1;
							vlanEntries[i][1] = vlan.getTblVlanIdTbl();
						}	
					}

					tableModel.fireTableDataChanged();
				}

		}

		
		// Read-only cards turn off every editor, the table and Save. The else branch must enable
		// the same set, otherwise a control disabled for one card stays disabled for the next.
		if (card.isReadOnly()) {
	            edpVLANControl.setEnabledAll(false);
	            egressTagRmvCB.setEnabled(false);	
	            egressTagInsCB.setEnabled(false);	
	            leakyTblCB.setEnabled(false);	
	            pVidCB.setEnabled(false);	
	            egressTagRmvFibCB.setEnabled(false);	
	            egressTagInsFibCB.setEnabled(false);	
	            pVidFibCB.setEnabled(false);			
	            tableModel.setEditable(false);
			btnSave.setEnabled(false);
		} else {
	            edpVLANControl.setEnabledAll(true);
	            egressTagRmvCB.setEnabled(true);	
	            egressTagInsCB.setEnabled(true);	
	            leakyTblCB.setEnabled(true);	
	            pVidCB.setEnabled(true);
	            egressTagRmvFibCB.setEnabled(true);	
	            egressTagInsFibCB.setEnabled(true);	
	            pVidFibCB.setEnabled(true);		            
	            tableModel.setEditable(true);
			btnSave.setEnabled(true);
		}
				
		// The flag is cleared last, because the setSelectedValue and setValue calls above may mark
		// the UI as changed.
		uiChanged = false;				// reset changes flag
	}
	
	/**
	 * Add listener for detail model objects, which registers update events.
	 */
	public void addMOListeners() {
		
		if (card != null) {
			addMOListener(card);
			
			// Listeners are added for the VLAN objects of ports 0 to 3, which covers both TP-side
			// port choices. getPort(i) must return non-null for each of these ports.
			for (int i=0; i<4; i++) {
				if (card.getPort(i).getC4tef100Vlan() != null) addMOListener(card.getPort(i).getC4tef100Vlan());
			}

			if (card.getC4tef120VlanIds() != null) {
				for (PC4tef120VlanIdTbl vlanId : card.getC4tef120VlanIds()) {
					addMOListener(vlanId);
				}
			}
			
		}
	}
	
	/**
	 * 
	 * Checks the UI values.
	 *
	 * @return <code>true</code> if all UI values are within the valid range.
	 * 		<code>false</code> otherwise
	 */
	protected boolean checkValues() {		
		// There is no validation here. A table cell that is empty or not a number is only detected
		// later, when updateMOValues parses it.
		return true;
	}
		
	/**	
	 * Write values from the panel components including embedded panels to the card object.
	 * This method should be called after <code>checkValues</code>
	 *  
	 * @see #checkValues
	 */
	public void updateMOValues() {				
		
		// vlan is set only by updateUIValues, so nothing is written to the card before the UI has
		// been loaded at least once. After that, vlan holds the TP-side port object from the last
		// load.
		if (vlan == null) return;		

		card.setVlanEnable(edpVLANControl.getValue());

		// Port 0 holds the fiber-side settings. As in the load path, a port without a VLAN
		// object is skipped.
		vlan = card.getPort(0).getC4tef100Vlan();
		if (vlan != null) {
			vlan.setRemEgressTagTbl(egressTagRmvFibCB.getSelectedValue());
			vlan.setInsEgressTagTbl(egressTagInsFibCB.getSelectedValue());
			vlan.setPVidTbl(pVidFibCB.getSelectedValue());
		}
		
		
		// The TP-side port must be chosen the same way as in updateUIValues, port 2 for board
		// configuration 3 and port 1 otherwise. If the two choices differ, the values are read
		// from one port and written to another.
		if (card.getBoardConfig() == 3) {
			vlan = card.getPort(2).getC4tef100Vlan();
		} else {
			vlan = card.getPort(1).getC4tef100Vlan();
		}
				
		vlan.setRemEgressTagTbl(egressTagRmvCB.getSelectedValue());
		vlan.setInsEgressTagTbl(egressTagInsCB.getSelectedValue());
		vlan.setLeakyTbl(leakyTblCB.getSelectedValue());
		vlan.setPVidTbl(pVidCB.getSelectedValue());		

		// Stop editing so that partially change data isn't stored in MO.
		for(int i = 1; i < 2; i++) {
			vlanEntryTable.getColumnModel().getColumn(i).getCellEditor().stopCellEditing();
		}
		
		// Table rows are written back only while the enable choice is selected. Rows with an
		// empty cell or without a card.getVlan(i) object are skipped, and a non-numeric value
		// fails in Integer.valueOf.
		if (card.getC4tef120VlanIds() != null && tableModel != null && tableModel.getVlanEntries() != null && edpVLANControl.isEnableSelected()) {
			Object[][] vlanEntries = tableModel.getVlanEntries();
			for (int i=0; i<ENTRY_COUNT; i++) {
				PC4tef120VlanIdTbl vlanId = card.getVlan(i);
				if (vlanId != null && vlanEntries[i][1] != null) {
					vlanId.setTblVlanIdTbl(Integer.valueOf(vlanEntries[i][1].toString()));
				}
			}
		}

	}

	/**
	 * This always returns false, whatever has been edited.
	 */
	public boolean isChanged() {
		return false;
	}

	public void saveAll() {
		
	}

	public void updateUIValuesAll() {
		
	}

	public String getDescription() {
		return null;
	}

	public void removeMOListeners() {
		
	}

	
	

}
