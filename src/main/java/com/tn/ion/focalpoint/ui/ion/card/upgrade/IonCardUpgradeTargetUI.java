/*
 * Lets the user tick up to eight of a device's modules and start a firmware upgrade on them over
 * SNMP. fetchValues reads the upgrade target rows and collects module physical indices from the
 * entity data. updateUIValues then rebuilds the table with one unticked row per index, in list
 * order. The Upgrade button checks the ticks, asks for confirmation and runs doUpgradeOperation as
 * a long-time action, which writes the chosen indices into eight target rows of the card and then
 * sets the operation command.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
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
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class IonCardUpgradeTargetUI extends IonCardUpgradeAbstractUI {
	private static final long serialVersionUID = 915959249806168874L;
	private final String[] columnNames = {"Select", "Index", "Module"};
	private DefaultTableModel tableModel;
	private JTable table;
	private Map<String, List<JavaValue>> dataMap;
    private  JButton btnUpgrade = new JButton(Utils.getResourceString("GUI_COMMON_BTN_UPGRADE"));

	private ArrayList<String> moduleNameList = new ArrayList<String>();
	/**
	 * Physical indices in table-row order; row i of the table stands for element i, which is how
	 * ticks are mapped back to modules.
	 */
	private ArrayList<String> physicalIndices = new ArrayList<String>();
	/**
	 * Physical indices of ticked rows, rebuilt from the table by areSelectedCardsAvailable and
	 * used by doUpgradeOperation; cleared whenever the table is rebuilt.
	 */
	private ArrayList<String> selectedIndex = new ArrayList<String>();

	public IonCardUpgradeTargetUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}
	
	protected void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(getMainPanel());
	}
	
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
				
		JPanel targetPanel = Utils.createFixedHeightJPanel();
		targetPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        targetPanel.add(btnUpgrade);
        
		btnUpgrade.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	               // Short-circuit order matters: the confirmation dialog appears only once the
	               // selection has passed the count checks, and the upgrade runs only on Yes. The
	               // action is named by a string, so renaming doUpgradeOperation also means
	               // changing this call.
	               if (areSelectedCardsAvailable() && confirmToUpgradeSelectedCards()) {
	            	   executeLongTimeAction("doUpgradeOperation");
	               }
			}
		});
		
		targetPanel.add(btnRefresh);
		targetPanel.add(btnHelp);
		
		table = createTargetsTable();
		
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Result of Upgrade"));
		panel.add(new JScrollPane(table));
		mainPanel.add(panel);
		
		mainPanel.add(targetPanel);	
		return mainPanel;
	}
	
	private JTable createTargetsTable() {
		tableModel = new DefaultTableModel() {
			// Declaring column 0 as Boolean makes JTable draw it as a checkbox; only that column
			// is editable.
			public Class<?> getColumnClass(int columnIndex) {
				if (columnIndex == 0) {
					return Boolean.class;
				} else {
					return super.getColumnClass(columnIndex);
				}
			}

			public boolean isCellEditable(int row, int column) {
				if (column == 0) {
					return true;
				} else {
					return false;
				}
			}
		};
		table = new JTable(tableModel);

		tableModel.setColumnIdentifiers(columnNames);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();

		Dimension vp = table.getPreferredScrollableViewportSize();
		vp.height = table.getRowHeight() * 8;
		vp.width = 840;
		table.setPreferredScrollableViewportSize(vp);
		
		return table;
	}
	
    /**
     * Writes the upgradeTargetModule column of rows cardIndex.1 through cardIndex.8. Selected
     * indices fill the first rows in table order and the rest get 0, so no earlier target stays
     * set. It then writes 2 to upgradeOpCommand at cardIndex. For example, with 3 selected, rows 1
     * to 3 get the indices and the zero loop runs for i from 8 down to 4, covering rows 4 to 8.
     * Any exception stops the remaining writes and sets the feedback to Upgrade failed!
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValues")
    private void doUpgradeOperation() {
    	final String context = getSnmpContext();
    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {      	
            // Set selected target
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	List<Object> valueList;
   
        	tableColumns.add(MibTableDef.upgradeTargetModule);
            int currentIndex = 1;
        	for (String physicalIndex : selectedIndex) {
        		valueList = new ArrayList<Object>();   		
        		// Parsing the string index throws NumberFormatException for a non-numeric index,
        		// and the catch below turns that into the failure feedback.
        		valueList .add(new JavaValue(Integer.valueOf(Integer.parseInt(physicalIndex))));
               	snmpexe.setTableRow(tableColumns, valueList, cardIndex + "." + currentIndex, context);
               	currentIndex++;
        	}
        	
        	// set zero for others 
            for (int i = 8; i > selectedIndex.size(); i--) {
        		// This loop runs 8 minus the selection count times, so with at most eight selected
        		// the two loops together write exactly eight rows.
        		valueList = new ArrayList<Object>();   		
        		valueList .add(new JavaValue(Integer.valueOf(0)));
               	snmpexe.setTableRow(tableColumns, valueList, cardIndex + "." + currentIndex, context);
               	currentIndex++;
        	}
            
            // Do upgrade operation
            valueList = new ArrayList<Object>();   		
    		valueList .add(new JavaValue(Integer.valueOf(2)));
    		List<MibDef> tableColumns1 = new ArrayList<MibDef>();
    		tableColumns1.add(MibTableDef.upgradeOpCommand);
           	snmpexe.setTableRow(tableColumns1, valueList, cardIndex, context);     	           	

    	} catch (Exception e) { 
    		e.printStackTrace();
    		lastOperationFeedback = "Upgrade failed!";
    	}
    }

	@Override
	protected void fetchValues() {
    	final String context = getSnmpContext();
    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); 
		
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.upgradeTargetModule);
			// On failure dataMap becomes null, yet the module lists below are still rebuilt from
			// the entity data.
			this.dataMap = snmpexe.getTableRows(tableColumns, null, context);
		} catch (Exception e) {
	        this.dataMap = null;
	        e.printStackTrace();
		}	
		Map<String, List<JavaValue>> dataMap = getEntityMibMap();
		moduleNameList = getModuleNames4BackupRestore(dataMap);
		physicalIndices = getPhysicalIndices4BackupRestore(dataMap);		
	}

    public void updateUIValues() {

    	// Remove all rows from table model
		while (tableModel.getRowCount() > 0) {
			// Row 0 is removed repeatedly until the model is empty, which drops the old ticks
			// along with the rows.
			tableModel.removeRow(0);
		}
		
		int rowIndex = 1;
		selectedIndex.clear();
		for (String index : physicalIndices) {
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(false);
			rowVec.add(rowIndex++);
			rowVec.add(getModuleName(index));
			rowVec.add(index);
			tableModel.addRow(rowVec);
		}
    }
    
    /**
     * Gives Chassis(name) for slot 0, [slot:Llevel]REM:name for any level other than 1, and
     * [slot]name otherwise, with a model name of AGENT shown as IONMM. Any SNMP failure yields an
     * empty string. It is called once per row, so each table rebuild does one SNMP read per
     * module.
     */
    private String getModuleName(String physicalIndex) {
    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); 
    	IonPhysicalIndexParser parser = new IonPhysicalIndexParser(physicalIndex);
    	int slot = parser.getSlotId();

        String strModelName = "";
        try {
            JavaValue modelName = snmpexe.getTableCell(MibTableDef.entPhysicalModelName, physicalIndex);
            strModelName = modelName.toString();
            
            if (strModelName.equalsIgnoreCase("AGENT")) {
                strModelName = "IONMM";
            }

            if (slot == 0) {
                return "Chassis(" + strModelName + ")";
            } else {
                if (parser.getLevel() != 1) {
                	return ("[" + slot + ":L" + parser.getLevel() + "]REM:" + strModelName);
                } else {
                	return ("[" + slot + "]" + strModelName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    private boolean areSelectedCardsAvailable(){
		// Confirm to select at least one row
    	int selectedCount = 0;
    	selectedIndex.clear();
		for (int i = 0; i < table.getRowCount(); i++) {
			// Each row number indexes physicalIndices directly, which holds because updateUIValues
			// adds rows in that list's order.
			Boolean selected = (Boolean) table.getValueAt(i, 0);
			if (selected) {			
				selectedCount++;
	            selectedIndex.add(physicalIndices.get(i).toString());
			}
		}

        // Eight is the number of target rows that doUpgradeOperation writes.
        if (selectedCount > 8) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
            		"Cannot upgrade more than 8 modules at one time.",
            		Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
            		JOptionPane.ERROR_MESSAGE);
            return false;
        }
    	
        if (selectedCount <= 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
            		"Please select at least one module.",
            		Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
            		JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }
    
    private boolean confirmToUpgradeSelectedCards(){
        String title1 = "Are you sure to proceed?";
        StringBuilder message = new StringBuilder("Upgrade following modules:\n\n");
        
    	// Collects the Module column text of ticked rows into the dialog message.
    	for (int i = 0; i < table.getRowCount(); i++) {
			Boolean selected = (Boolean) table.getValueAt(i, 0);
			if (selected) {
				String selectedCard = (String) table.getValueAt(i, 2);
                message.append(selectedCard).append(", ");
			}
		}

        int optionType = JOptionPane.YES_NO_OPTION;
        int result = JOptionPane.showConfirmDialog(
        		SwingUtilities.getWindowAncestor(this), message,
        		title1, optionType);
        //0=yes, 1=no, 2=cancel
        if(result == JOptionPane.YES_OPTION){
        	// Only Yes proceeds; No or closing the dialog returns false.
        	return true;
        } else{
        	return false;
        }
    }
}
