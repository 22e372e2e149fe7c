/*
 * Shows and edits the SNMP view tree family table of a card's agent, grouping its rows by view
 * name into a view table and a sub tree table. fetchValues reads the rows through SnmpExecuter,
 * decodes each row index into a view name and sub tree OID, and builds viewMap. updateUIValues
 * redraws both tables from viewMap and reselects the remembered view and sub tree. Add, Edit and
 * Delete each run a check method on the event thread, then the @LongTimeAction method of the same
 * name, which sends SET requests and calls fetchValues. Because fetchValues resets
 * selectedViewName and selectedOIDSubTree, those actions set them afterwards so updateUIValues can
 * restore the selection.
 */
package com.tn.ion.focalpoint.ui.ion.card.snmp;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;

public class IonCardSnmpViewsUI extends IonCardSnmpAbstractUI {
    
    private static final long serialVersionUID = -199474738022620454L;

	final Log log = LogFactory.getLog(IonCardSnmpViewsUI.class);
    
    // View tabel.
    private final String[] columnNamesView = {"View Name", "OID Sub Tree List"};
    private CustomedTableModel tableModuleView;
    private JTable tableView;
    
    // OID table.
    private final String[] columnNamesOID = {"OID Sub Tree", "Type"};
    private CustomedTableModel tableModuleOID;
    private JTable tableOID;
    
    // Input components.
    private JTextField tfViewName;
    private JTextField tfOIDValue;
    private JComboBox cmbOIDType;
    
    // Current data values.
    private final Map<String, ViewInfo> viewMap = new Hashtable<String, ViewInfo>();
    /**
     * Remembered selection; set after a successful action and used by updateUIValues to reselect
     * the view row.
     */
    private String selectedViewName;
    /**
     * Sub tree OID to reselect inside the remembered view; only used when selectedViewName is also
     * set.
     */
    private String selectedOIDSubTree;

    public IonCardSnmpViewsUI(MOCard cardMO) {
    	
    	super(cardMO);
		initComponents();
    }
    
    private void initComponents() {
    	
		setLayout(new FlowLayout(FlowLayout.LEADING));
        add(getMainPanel());
    }
    
    private JPanel getMainPanel() {
    	
    	JPanel mainPanel = new JPanel();
    	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    	
    	JPanel panViews = new JPanel();
    	panViews.setLayout(new BoxLayout(panViews, BoxLayout.Y_AXIS));
    	panViews.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    	{
    		// Column 0 of each row holds the ViewInfo object itself, so its toString shows the
    		// name and later code can cast getValueAt back to ViewInfo.
    		tableModuleView = new CustomedTableModel(columnNamesView, 0);
    		tableView = new IonAbstractDetailUI.UneditableTable(tableModuleView);
    		tableView.getTableHeader().setReorderingAllowed(false);
    		tableView.setDragEnabled(false);
    		tableView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    		tableView.clearSelection();
    		
    		Dimension vps = tableView.getPreferredScrollableViewportSize();
    		// Sized to show five rows, while the sub tree table below shows nine.
    		vps.height = tableView.getRowHeight() * 5;
    		vps.width = 500;
    		TableColumnModel colModel = tableView.getColumnModel();
    		colModel.getColumn(0).setPreferredWidth(250);
    		colModel.getColumn(1).setPreferredWidth(250);
    		tableView.setPreferredScrollableViewportSize(vps);
    		
    		// Every selection change, including clearSelection and row removal, reaches
    		// tableViewSelected, which ignores the empty selection.
    		tableView.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				@Override
				public void valueChanged(ListSelectionEvent e) {
					tableViewSelected();
				}
    		});
    		
    		JScrollPane scrollPanel = new JScrollPane(tableView);
    		panViews.add(scrollPanel);
    	}
    	
    	JPanel panInput = Utils.createFixedHeightJPanel();
    	panInput.setLayout(new BoxLayout(panInput, BoxLayout.Y_AXIS));
    	panInput.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    	{
    		JPanel panRow1 = new JPanel();
    		panRow1.setLayout(new FlowLayout(FlowLayout.LEADING));
    		{
    			JPanel panViewName = new BorderedPanel("View Name");
    			tfViewName = new JTextField(15);
    			panViewName.add(tfViewName);

    			panRow1.add(panViewName);
    		}
    		
    		JPanel panRow2 = new JPanel();
    		panRow2.setLayout(new FlowLayout(FlowLayout.LEADING));
    		{
	    		// Column 0 holds the OIDSubTreeInfo object and column 1 its Included/Excluded
	    		// label.
	    		tableModuleOID = new CustomedTableModel(columnNamesOID, 0);
	    		tableOID = new IonAbstractDetailUI.UneditableTable(tableModuleOID);
	    		tableOID.getTableHeader().setReorderingAllowed(false);
	    		tableOID.setDragEnabled(false);
	    		tableOID.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    		tableOID.clearSelection();
	    		
	    		Dimension vps = tableOID.getPreferredScrollableViewportSize();
	    		vps.height = tableOID.getRowHeight() * 9;
	    		vps.width = 500;
	    		TableColumnModel colModel = tableOID.getColumnModel();
	    		colModel.getColumn(0).setPreferredWidth(400);
	    		colModel.getColumn(1).setPreferredWidth(100);
	    		tableOID.setPreferredScrollableViewportSize(vps);
	    		
	    		tableOID.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						tableSubTreeSelected();
					}
	    		});
	    		
	    		JScrollPane scrollPanel = new JScrollPane(tableOID);
	    		panRow2.add(scrollPanel);
    		}
    		
    		JPanel panRow3 = new JPanel();
    		panRow3.setLayout(new FlowLayout(FlowLayout.LEADING));
    		{
    			JPanel panOidTree = new BorderedPanel("OID Sub Tree");
    			tfOIDValue = new JTextField(25);
    			panOidTree.add(tfOIDValue);
    			panRow3.add(panOidTree);
    			
    			JPanel panOidType = new BorderedPanel("Type");
    			cmbOIDType = new JComboBox();
    			// Index 0 means included and index 1 excluded; edit, add and tableSubTreeSelected
    			// all rely on this order.
    			cmbOIDType.addItem("Included");
    			cmbOIDType.addItem("Excluded");
    			panOidType.add(cmbOIDType);
    			panRow3.add(panOidType);
    		}
    		
    		panInput.add(panRow1);
    		panInput.add(panRow2);
    		panInput.add(panRow3);
    	}
    	
    	JPanel panBtn = Utils.createFixedHeightJPanel();
		panBtn.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		{
			JButton btnAdd = new JButton("Add");
		    btnAdd.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		        	// The check runs first so invalid input shows a dialog and no SNMP request is
		        	// sent; the string names the @LongTimeAction method add below.
		        	if (!checkValuesToAdd()) return;
		        	executeLongTimeAction("add");
		        }
		    });
		    
			JButton btnEdit = new JButton("Edit");
		    btnEdit.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		        	if (!checkValuesToEdit()) return;
		        	executeLongTimeAction("edit");
		        }
		    });
		    
			JButton btnDelete = new JButton("Delete");
		    btnDelete.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		        	if (!checkValuesToDelete()) return;
		        	executeLongTimeAction("delete");
		        }
		    });
			
		    // btnRefresh and btnHelp come from the superclass.
		    panBtn.add(btnRefresh);
		    panBtn.add(btnAdd);
		    panBtn.add(btnEdit);
		    panBtn.add(btnDelete);
		    panBtn.add(btnHelp);
		}
		
		mainPanel.add(panViews);
		mainPanel.add(panInput);
		mainPanel.add(panBtn);
		
    	return mainPanel;
    }
    
    /**
     * Each time the panel is shown, refresh is called to reload the agent data.
     */
    @Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			refresh();
		}
	}
    
    //==============================================
    // Edit task
    //==============================================
    
    private boolean checkValuesToEdit() {
    	
        // check selected views or OID.
        int selectedViewRow = tableView.getSelectedRow();
        // Edit needs both a view row and a sub tree row selected.
        if (selectedViewRow == -1) {
    		String message = "Please select an entry in the view table.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
      		return false;
        }
        
        int selectedOIDRow = tableOID.getSelectedRow();
        if (selectedOIDRow == -1) {
    		String message = "Please select an entry in the OID sub tree table.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
      		return false;
        }
        
        // Only the type can change: the name and OID fields must still equal the selected row,
        // since they form the row index on the agent.
        if (!checkOIDSubTreeValue()) return false;
        
        OIDSubTreeInfo editingOIDSubTree = (OIDSubTreeInfo)tableOID.getValueAt(selectedOIDRow, 0);
        if (!editingOIDSubTree.viewName.equals(tfViewName.getText().trim())) {
    		String message = "Can not edit the view name.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
      		return false;
        }
        
        if (!editingOIDSubTree.subTreeOID.equals(tfOIDValue.getText().trim())) {
    		String message = "Can not edit the OID sub tree.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
      		return false;
        }
        
        boolean included = (cmbOIDType.getSelectedIndex() == 0);
        // An unchanged type returns false with no dialog, so the button does nothing.
        if (included == editingOIDSubTree.included) return false;
        
		return true;
	}
    
    /**
     * Sets only the type column of the selected row, writing 1 for included and 2 for excluded.
     */
    @LongTimeAction (timeoutSeconds=30)
    protected void edit() {
    	
        int selectedViewRow = tableView.getSelectedRow();
        int selectedOIDRow = tableOID.getSelectedRow();
        // Selection is read again because it may have changed since the check.
        if (selectedViewRow == -1 || selectedOIDRow == -1) return;
        
        OIDSubTreeInfo editingOIDSubTree = (OIDSubTreeInfo)tableOID.getValueAt(selectedOIDRow, 0);
        boolean included = (cmbOIDType.getSelectedIndex() == 0);
        String subTreeIndex = editingOIDSubTree.snmpIndex;
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        
        try {
        	// The stored snmpIndex addresses the row exactly as the agent reported it, so no index
        	// is recomputed here.
        	snmpexe.setTableCell(MibTableDef.vacmViewTreeFamilyType, included ? 1 : 2, subTreeIndex);
        } catch (Exception e) {
			e.printStackTrace();
    		String message = "Edit the entry failed.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
			// On failure nothing is refetched, so the tables keep their previous contents.
			return;
		}
        
        // Selection is stored after fetchValues because fetchValues resets both fields to null.
        fetchValues();
        selectedViewName = editingOIDSubTree.viewName;
        selectedOIDSubTree = editingOIDSubTree.subTreeOID;
	}
    
    /**
     * Used by the edit check; any exception thrown while constructing an snmp4j OID from the text
     * counts as an invalid value.
     */
    private boolean checkOIDSubTreeValue() {
    	
        String oidValue = tfOIDValue.getText().trim();
        if (oidValue == null || oidValue.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The OID sub tree value is empty.",
                    "Error", JOptionPane.ERROR_MESSAGE);
              return false;
        }
        
        try {
        	new OID(oidValue);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The OID sub tree value is invalid.",
                    "Error", JOptionPane.ERROR_MESSAGE);
    		return false;
        }
        
        return true;
	}
    
    //==============================================
    // Delete task
    //==============================================
    
    private boolean checkValuesToDelete() {
    	
        // check selected entry.
        int selectedViewRow = tableView.getSelectedRow();
        int selectedOIDRow = tableOID.getSelectedRow();
        // Deleting needs only a view row; with no sub tree row selected the whole view is deleted.
        if (selectedViewRow == -1) {
        	String message = "Please select an entry in the view table.";
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
        			Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        	return false;
        }
        
        ViewInfo selectedViewInfo = (ViewInfo)tableView.getValueAt(selectedViewRow, 0);
        // Storage type 4 is permanent in the SNMPv2 textual conventions, and the view is refused;
        // the value comes from the first row fetchValues saw for that view.
        if (selectedViewInfo.storageType == 4) {
        	String message = "Can not delete the \"" + selectedViewInfo.viewName + "\" because it is permanent.";
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
        			Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        	return false;
        }
        
        int option;
        // The confirmation text depends on whether one sub tree or the whole view will be removed.
        if (selectedOIDRow == -1) {
        	option = JOptionPane.showConfirmDialog(
                    SwingUtilities.getWindowAncestor(this),
                        "Are you sure to delete the selected view?", "Warning",
                        JOptionPane.YES_NO_OPTION);
        } else {
        	option = JOptionPane.showConfirmDialog(
                    SwingUtilities.getWindowAncestor(this),
	                    "Are you sure to delete the selected OID sub tree?", "Warning",
	                    JOptionPane.YES_NO_OPTION);
        }
        if (option != JOptionPane.YES_OPTION) return false;
        
        return true;
    }

	/**
	 * Deletes by writing RowStatus 6 (destroy) to each affected row, since a view exists only as
	 * its sub tree rows.
	 */
	@LongTimeAction (timeoutSeconds=30)
    protected void delete() {
    	
        int selectedViewRow = tableView.getSelectedRow();
        if (selectedViewRow == -1) return;

        ViewInfo viewInfo = (ViewInfo)tableView.getValueAt(selectedViewRow, 0);
        OIDSubTreeInfo subTreeInfo = null;
        
        int selectedOIDRow = tableOID.getSelectedRow();
        if (selectedOIDRow > -1) {
        	subTreeInfo = (OIDSubTreeInfo)tableOID.getValueAt(selectedOIDRow, 0);
        }
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        
        try {
        	// Only the key equal to the selected view name is processed.
        	for (String eachViewName : viewMap.keySet()) {
        		if (!eachViewName.equals(viewInfo.viewName)) continue;
        		
        		ViewInfo eachViewInfo = viewMap.get(eachViewName);
        		for (OIDSubTreeInfo eachSubTree : eachViewInfo.subTreeMap.values()) {
        			// With a sub tree selected, only the row with the same OID is destroyed;
        			// otherwise every row of the view is.
        			if (subTreeInfo != null && !subTreeInfo.subTreeOID.equals(eachSubTree.subTreeOID)) {
        				continue;
        			}
        			
    				// Each SET is separate, so if one fails, rows destroyed before it are not
    				// restored.
    				snmpexe.setTableCell(MibTableDef.vacmViewTreeFamilyStatus, new JavaValue(Integer.valueOf(6)), eachSubTree.snmpIndex);
        		}
        	}
        	
        } catch (Exception e) {
    		e.printStackTrace();
    		String message = "Delete the entry failed.";
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message,
    				Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
    		return;
        }
        
        // The view name is remembered so updateUIValues reselects it; if all its rows were
        // destroyed no row matches and nothing is selected.
        fetchValues();
        if (viewInfo != null) selectedViewName = viewInfo.viewName;
    }

	//==============================================
    // Add task
    //==============================================
    
    private boolean checkValuesToAdd() {
    	
        // The name must be 1 to 32 characters after trimming and contain no space.
        String viewName = tfViewName.getText().trim();
        if (viewName == null || viewName.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The view name is empty.",
                    "Error", JOptionPane.ERROR_MESSAGE);
              return false;
        }
        if (viewName.length() > 32) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The length of view name must be between 1 and 32.",
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if (viewName.contains(" ")) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The view name can not contains space.",
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        String oidValue = tfOIDValue.getText().trim();
        if (oidValue == null || oidValue.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The OID sub tree value is empty.",
                    "Error", JOptionPane.ERROR_MESSAGE);
              return false;
        }
        
        // Any exception from constructing an snmp4j OID marks the text as invalid.
        try {
        	new OID(oidValue);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The OID sub tree value is invalid.",
                    "Error", JOptionPane.ERROR_MESSAGE);
    		return false;
        }
        
        // The duplicate test compares the computed index with the snmpIndex keys of the view, so
        // it matches only when the agent reports indexes in the same dotted form.
        String newIndex = encodeOidSubTreeIndex(viewName, oidValue);
        ViewInfo viewInfo = viewMap.get(viewName);
        if (viewInfo != null && viewInfo.subTreeMap.containsKey(newIndex)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "A OID sub tree for the view name already exists!",
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    /**
     * Creates the row in two SETs: RowStatus 5 (createAndWait) first, then type, storage type and
     * RowStatus 1 (active) together.
     */
    @LongTimeAction (timeoutSeconds=30)
    protected void add() {
    	
    	String viewName = tfViewName.getText().trim();
    	String oidValue = tfOIDValue.getText().trim();
    	// Combo index 0 is Included, sent as 1; Excluded is sent as 2.
    	boolean included = (cmbOIDType.getSelectedIndex() == 0);
    	String newIndex = encodeOidSubTreeIndex(viewName, oidValue);
    	
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        
        try {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	List<Object> valueList = new ArrayList<Object>();
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyStatus);
        	// createAndWait lets the agent create the row before its other columns are written.
        	valueList.add(5);
        	snmpexe.setTableRow(tableColumns, valueList, newIndex);
        	
        	tableColumns.clear();
        	valueList.clear();
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyType);
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyStorageType);
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyStatus);
        	valueList.add(included ? 1 : 2);
        	// Storage type 3 is nonVolatile, so new rows are never permanent and can later be
        	// deleted.
        	valueList.add(3);
        	valueList.add(1);
        	snmpexe.setTableRow(tableColumns, valueList, newIndex);
        	
        } catch (Exception e) {
    		e.printStackTrace();
    		
    		// Roll back the partially created row.
    		try {
    			// Writing destroy removes a row left over by the first SET; a failure here is only
    			// printed, because the row may never have been created.
    			snmpexe.setTableCell(MibTableDef.vacmViewTreeFamilyStatus, 6, newIndex);
    		} catch (Exception e1) {
            	e1.printStackTrace();
            }
    		
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
            // Refetched even on failure so the tables show what the agent actually holds.
            fetchValues();
    		return;
        }
        
        fetchValues();
        // Set after fetchValues, which clears it, so the new view and sub tree are reselected.
        selectedViewName = viewName;
        selectedOIDSubTree = oidValue;
	}

	//==============================================
    // Refresh task
    //==============================================
	
    private void clearUIValues() {
		
		// Combo reset to index 0, Included.
		tfViewName.setText("");
		tfOIDValue.setText("");
		cmbOIDType.setSelectedIndex(0);
		
		// Selections are cleared before rows are removed so the listeners see an empty selection
		// and return early.
		tableView.clearSelection();
		tableOID.clearSelection();
		
		// Rows are removed from the front until the model is empty.
		while (tableModuleView.getRowCount() > 0) {
			tableModuleView.removeRow(0);
		}
		
		while (tableModuleOID.getRowCount() > 0) {
			tableModuleOID.removeRow(0);
		}
	}
    
    /**
     * Shows the selected view: fills the name field, clears the OID field and rebuilds the sub
     * tree table from that view's subTreeMap.
     */
    private void tableViewSelected() {
    	
    	int selectedRow = tableView.getSelectedRow();
    	// An empty selection, fired by clearSelection or row removal, changes nothing.
    	if (selectedRow == -1) return;
    	
    	tfViewName.setText("");
    	tfOIDValue.setText("");
    	if (cmbOIDType.getItemCount() > 0) cmbOIDType.setSelectedIndex(0);
    	
    	ViewInfo viewInfo = (ViewInfo)tableModuleView.getValueAt(selectedRow, 0);
    	if (viewInfo == null) return;
    	
    	tfViewName.setText(viewInfo.viewName);
    	selectedViewName = viewInfo.viewName;
    	
    	// The sub tree rows come from a HashMap, so their order is not sorted by OID.
    	while (tableModuleOID.getRowCount() > 0) {
			tableModuleOID.removeRow(0);
		}
    	for (OIDSubTreeInfo eachInfo : viewInfo.subTreeMap.values()) {
    		Vector<Object> vecRow = new Vector<Object>();
    		vecRow.add(eachInfo);
    		vecRow.add(eachInfo.included ? "Included" : "Excluded");
    		
    		tableModuleOID.addRow(vecRow);
    	}
    	
    	// The sub tree selection is dropped because the previous one belonged to another view.
    	selectedOIDSubTree = null;
    	tableOID.clearSelection();
    }
    
    /**
     * Copies the selected sub tree OID and type into the input fields so Edit can compare them
     * with the row.
     */
    private void tableSubTreeSelected() {
    	
    	int selectedRow = tableOID.getSelectedRow();
    	if (selectedRow == -1) return;
    	
    	tfOIDValue.setText("");
    	if (cmbOIDType.getItemCount() > 0) cmbOIDType.setSelectedIndex(0);
    	
    	OIDSubTreeInfo subTreeInfo = (OIDSubTreeInfo)tableOID.getValueAt(selectedRow, 0);
    	if (subTreeInfo == null) return;
    	
    	tfOIDValue.setText(subTreeInfo.subTreeOID);
    	// Included maps to combo index 0 and Excluded to index 1.
    	cmbOIDType.setSelectedIndex(subTreeInfo.included ? 0 : 1);
    	
    	selectedOIDSubTree = subTreeInfo.subTreeOID;
    }
    
    /**
     * Reads type, storage type and status for all rows and rebuilds viewMap; on any error viewMap
     * is left empty.
     */
    @Override
	protected void fetchValues() {
    	
    	// Selections are cleared here, so callers that want one restored set it after this call.
    	viewMap.clear();
    	selectedViewName = null;
    	selectedOIDSubTree = null;
    	
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        
        try {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyType);
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyStorageType);
        	tableColumns.add(MibTableDef.vacmViewTreeFamilyStatus);
        	
            // Keys are row index strings and each list holds the three columns in the order
            // requested.
            Map<String, List<JavaValue>> viewmap = snmpexe.getTableRows(tableColumns, null);
            for (String eachIndex : viewmap.keySet()) {
            	List<JavaValue> rowList = viewmap.get(eachIndex);
            	
            	// The index carries the view name and sub tree, which are not columns of the
            	// table.
            	String[] indexInfo = decodeViewInfoFromIndex(eachIndex);
            	String viewName = indexInfo[0];
            	String subTree = indexInfo[1];
            	
            	String type = rowList.get(0).toString(); // included = 1.
                int storageType = rowList.get(1).toInt();
                String rowStatus = rowList.get(2).toString(); // active = 1.
                
                // RowStatus 6 is destroy; such rows are skipped so deleted entries are not shown.
                if (rowStatus.equals("6") /* destroy */) continue;
                
                // Rows sharing a view name join one ViewInfo; the storage type of the first row
                // seen is kept for the whole view.
                ViewInfo viewInfo = viewMap.get(viewName);
                if (viewInfo == null) {
                	viewInfo = new ViewInfo(viewName);
                	viewInfo.storageType = storageType;
                	viewMap.put(viewName, viewInfo);
                }
                
                // Type 1 means included; any other value is shown as Excluded.
                boolean included = "1".equals(type);
                OIDSubTreeInfo subTreeInfo = new OIDSubTreeInfo(viewName, subTree, included);
                // The raw index is kept so edit and delete can address the row without encoding it
                // again.
                subTreeInfo.snmpIndex = eachIndex;
                
                viewInfo.addSubTree(subTreeInfo);
            }
            
        } catch (Exception e) {
        	// Clearing again drops views partly built before the error.
        	viewMap.clear();
        	e.printStackTrace();
        }
	}
    
	/**
	 * Redraws the view table from viewMap, then selects the remembered view and sub tree by name.
	 */
	@Override
	public void updateUIValues() {
		
    	clearUIValues();
    	
    	for (String viewName : viewMap.keySet()) {
    		ViewInfo viewInfo = viewMap.get(viewName);
    		
    		Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(viewInfo);
			// The second column is a fixed hint; the sub trees appear in the lower table when a
			// view is selected.
			rowVec.add("Click To See Detail...");
			
			tableModuleView.addRow(rowVec);
    	}
    	
    	if (selectedViewName != null) {
    		// Copied first because selecting the view row runs tableViewSelected, which sets
    		// selectedOIDSubTree to null.
    		String markedOIDSubTree = selectedOIDSubTree;
    		
    		int len = tableView.getRowCount();
    		for (int i = 0; i < len; i++) {
    			ViewInfo viewInfo = (ViewInfo)tableView.getValueAt(i, 0);
    			if (viewInfo.viewName.equals(selectedViewName)) {
    				// This selection fires tableViewSelected, which fills the sub tree table that
    				// the loop below searches.
    				tableView.setRowSelectionInterval(i, i);
    				break;
    			}
    		}
    		
    		// Selecting a sub tree row fires tableSubTreeSelected, which fills the OID and type
    		// fields.
    		if (markedOIDSubTree != null) {
	    		int len1 = tableOID.getRowCount();
	    		for (int i = 0; i < len1; i++) {
	    			OIDSubTreeInfo oidInfo = (OIDSubTreeInfo)tableOID.getValueAt(i, 0);
	    			if (oidInfo.viewName.equals(selectedViewName) && oidInfo.subTreeOID.equals(markedOIDSubTree)) {
	    				tableOID.setRowSelectionInterval(i, i);
	    				break;
	    			}
	    		}
    		}
    	}	
    }
    
    /**
     * Builds a row index from the name length, each byte of the name, the number of OID parts and
     * the OID; for name "ab" and OID "1.3.6" it gives "2.97.98.3.1.3.6".
     */
    private String encodeOidSubTreeIndex(String viewName, String subTreeOID) {
    	
    	byte[] nameBytes = viewName.getBytes();
    	StringBuffer sb = new StringBuffer(128);
    	// The length is a byte count, not a character count.
    	sb.append(nameBytes.length);
    	for (int i = 0; i < nameBytes.length; i++) {
    		sb.append(".").append(nameBytes[i]);
    	}
    	
    	// Only tokens that are not blank after trimming are counted as OID parts.
    	int count = 0;
    	StringTokenizer st = new StringTokenizer(subTreeOID, ".");
    	while (st.hasMoreTokens()) {
    		if (st.nextToken().trim().length() > 0) count++;
    	}
    	
    	sb.append(".").append(count);
    	
    	// A leading dot in the OID is kept and no extra separator is added.
    	sb.append(subTreeOID.startsWith(".") ? "" : ".");
    	sb.append(subTreeOID);
    	
    	return sb.toString();
    }
    
    /**
     * Reverses encodeOidSubTreeIndex: values [2,97,98,3,1,3,6] give the name "ab" and the sub tree
     * "1.3.6".
     */
    private String[] decodeViewInfoFromIndex(String index) {
    	
    	int[] values = SnmpConfigUtils.convertIndexToInts(index);
    	
    	// values[0] is the name length and the next nameLen values are the name bytes, masked to
    	// one byte each.
    	int nameLen = values[0];
    	byte[] nameBytes = new byte[nameLen];
    	for (int i = 0; i < nameLen; i++) {
    		nameBytes[i] = (byte)(values[i + 1] & 0xff);
    	}
    	
    	String viewName = new String(nameBytes);
    	
    	StringBuffer sb = new StringBuffer();
    	// Starts after the name and skips the OID part count at index 1 + nameLen.
    	for (int i = 1 + nameLen + 1; i < values.length; i++) {
    		sb.append(".").append(values[i]);
    	}
    	
    	// Removes the leading dot; an index with no OID parts gives an empty sub tree.
    	if (sb.length() > 0) sb.deleteCharAt(0);
    	
    	String subTree = sb.toString();
    	
    	return new String[]{viewName, subTree};
    }

    //==============================================
    // Inner classes.
    //==============================================
    
    private class ViewInfo {
    	
    	/**
    	 * Also used as the viewMap key and as the text shown in the view table.
    	 */
    	private String viewName;
    	/**
    	 * Compared with 4 (permanent) to block deletion.
    	 */
    	private int storageType;
    	
    	/**
    	 * Keyed by the agent's row index, so two rows for one view never overwrite each other.
    	 */
    	private final Map<String, OIDSubTreeInfo> subTreeMap = new HashMap<String, OIDSubTreeInfo>();
    	
    	private ViewInfo(String viewName) {
    		this.viewName = viewName;
    	}
    	
    	/**
    	 * A sub tree with the same snmpIndex replaces the earlier one.
    	 */
    	public void addSubTree(OIDSubTreeInfo subTree) {
    		subTreeMap.put(subTree.snmpIndex, subTree);
    	}
    	
    	public void removeSubTree(OIDSubTreeInfo subTree) {
    		if (subTree != null) subTreeMap.remove(subTree.snmpIndex);
    	}
    	
    	/**
    	 * Lets the JTable cell show the name while holding the whole object.
    	 */
    	@Override
		public String toString() {
    		return viewName == null ? "" : viewName;
    	}
    }
    
    private class OIDSubTreeInfo {
    	
    	/**
    	 * Compared with the name field in the edit check and in updateUIValues.
    	 */
    	private String viewName;
    	private String subTreeOID;
    	private boolean included;
    	/**
    	 * Full row index as returned by the agent, used as the SET target in edit and delete.
    	 */
    	private String snmpIndex;
    	
    	private OIDSubTreeInfo(String viewName, String subTreeOID, boolean included) {
    		this.viewName = viewName;
        	this.subTreeOID = subTreeOID;
        	this.included = included;
    	}
    	
    	/**
    	 * Lets the JTable cell show the OID while holding the whole object.
    	 */
    	@Override
		public String toString() {
    		return subTreeOID == null ? "" : subTreeOID;
    	}
    }
}
