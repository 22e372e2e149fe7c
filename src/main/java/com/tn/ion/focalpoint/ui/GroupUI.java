/*
 * Detail panel for one NEGroup, showing an editable name field and a read-only table of the
 * group's members. The member rows come from the group's node in the main tree view, not from the
 * topology model. Double-clicking a row selects that node in the tree. Saving writes the name
 * through TopologyManager, rebuilds the table and tells the tree model that the group node
 * changed. The constructor fills the column-name vector before initComponents and updateUIValues,
 * because building the table relies on it.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.main.FPTreeView;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupUI extends AbstractUI implements DetailUI{
  private static final Log log = LogFactory.getLog(GroupUI.class);

  private JTextField tfdName = Utils.createEditableJTextField(10);
  private JPanel tablePanel;
  private DefaultTableModel tableModel;
  private JTable table; 
  /**
   * The first column holds the tree node itself. It is hidden from view after each data load but
   * stays in the model, so the mouse handler can read it.
   */
  private final String [] columnNames = {
	  "INVISIBLE_COLUMN",
	  Utils.getResourceString("GUI_COMMON_LABEL_NAME")
	  ,Utils.getResourceString("GUI_COMMON_LABEL_TYPE")
  };
  
  private final Vector<String> columnNamesVector = new Vector<String>();
  private PanelManager panelManager = PanelManager.getInstance();

  private NEGroup group = null;
  
  public GroupUI(NEGroup group){
    super();
    this.group = group;
    // This must run before updateUIValues, which passes the vector to setDataVector.
    for(String each  : columnNames){
    	columnNamesVector.add(each);
    }
    initComponents();
    updateUIValues();
  }

  private  void initComponents(){
    //add components
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    
    JPanel borderedPanel = null;
    //setName panel 
   JPanel panel0 = Utils.createFixedHeightJPanel();
    panel0.setLayout(new FlowLayout(FlowLayout.LEADING));      
    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
    borderedPanel.add(this.tfdName);
    panel0.add(borderedPanel);    
    add(panel0);   
    
    // used for create the table
    JPanel panel1 = Utils.createFixedHeightJPanel();
    panel1.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    this.tablePanel = createTablePanel();    
    panel1.add(this.tablePanel);
    add(panel1);
    
    add(Box.createVerticalGlue());
  
    add(buttonPanel);
    addMOListeners();
  }

  @Override
  protected void startHelpViewer() {
	Utils.startHelpViewer("group.html");
  }

  public void saveAll() {
    this.save();
  }
  public void updateUIValuesAll(){
    this.updateUIValues();
  }

  /**
   * If the group has no node in the tree map, the early return leaves both the table and uiChanged
   * as they were.
   */
  public void updateUIValues() {
	if (group != null) {
		tfdName.setText(group.getName());
        
		TopologyManager.getInstance().getNEGroup(group.getID());  
		HashMap<NEGroup, GroupTreeNode> gropu_node_map = FPTreeView.getInstance().getGroupTreeNodes();
		GroupTreeNode groupNode = gropu_node_map.get(group); 
		
	    if(groupNode == null){
	    	return;
	    }
		// The breadth-first walk starts at the group node itself. The group therefore appears as
		// the first row, followed by nested groups and devices at any depth.
		Enumeration enumNode = groupNode.breadthFirstEnumeration();
		
		Vector<Vector<Object>> dataVector = new Vector<Vector<Object>> (); 
		
		while(enumNode.hasMoreElements()){
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)enumNode.nextElement();
			Object userObj = treeNode.getUserObject();
			Vector<Object> vecRow = new Vector<Object> ();
			vecRow.add(0, treeNode);
			if(userObj instanceof MStack){
				MStack stack = (MStack)userObj;
				vecRow.add(1, stack.getSnmpAddr().getIpAddress());
				vecRow.add(2, "Stack (" + NETypeEnum.POINTSYSTEM.getDisplay() + ")");
			}else if(userObj instanceof MStandAlone){
				MStandAlone standAlone = (MStandAlone)userObj;
				vecRow.add(1, standAlone.getSnmpAddr().getIpAddress());
				vecRow.add(2, "Standalone (" + NETypeEnum.POINTSYSTEM.getDisplay() + ")");
			}else if(userObj instanceof MOStack){
				MOStack stack = (MOStack)userObj;
				vecRow.add(1, stack.getIP());
				vecRow.add(2, "Stack (" + NETypeEnum.ION.getDisplay() + ")");
			}else if(userObj instanceof NEGroup){
				// This local variable shadows the field; each nested group lists its own name.
				NEGroup group = (NEGroup)userObj;
				vecRow.add(1, group.getName());
				vecRow.add(2,"Group");
			}else{
				// Nodes of other types, such as cards or ports, produce no row.
				continue;
			}	
			
			dataVector.add(vecRow);
		}
		
		tableModel.setDataVector(dataVector, this.columnNamesVector);
		//do that after tableModel.setDataVector, the first column will show
		if(table.getColumnCount() == this.columnNamesVector.size()){
			table.removeColumn(table.getColumn(this.columnNamesVector.get(0)));
		}
		
		
	}

    uiChanged = false;
  }

private JPanel createTablePanel(){	  
	  JPanel panTable = new BorderedPanel("Group Members: ");
	  
	  tableModel = new GroupChildrenTableModel(this.columnNames, 0);
	  table = new JTable(tableModel); 
	  
	  // Don't allow reordering of the columns.
	  table.getTableHeader().setReorderingAllowed(false); 
	  table.setDragEnabled(false);
	  table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
	  table.clearSelection();
	  
	  table.getTableHeader().setReorderingAllowed(false); 
	  
	  //set font
	  table.setFont(new Font("Courier New",Font.PLAIN,12));
	  table.setForeground(Color.blue);
	  
	  table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    
	
	  table.setPreferredScrollableViewportSize(new Dimension(500, 200));

	  // on double click, select the member's node in the tree
	  table.addMouseListener(new MouseAdapter() {
	    @Override
		public void mouseClicked(MouseEvent e) {
	      // Single clicks are ignored; only a double click navigates.
	      if(e.getClickCount() < 2){
	    	  return;
	      }
	      
	      int selectedRow = table.getSelectedRow();
	      if(selectedRow < 0){
	    	  return;
	      }
	      
	      // The node is read from model column 0 because that column is hidden from the table
	      // view.
	      Object columnObj = tableModel.getValueAt(selectedRow, 0);
	      DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)columnObj;
	      if(selectedNode == null){
	    	  return;
	      }
	      
	      // The path from the root to the member node is selected in the main tree, which expands
	      // to and highlights it.
	      TreePath selectedPath = new TreePath(selectedNode.getPath());
	      FPTreeView.getInstance().getJTree().setSelectionPath(selectedPath);
	    }
	  });
	    
	  JScrollPane scrollPanel = new JScrollPane(table);    
	  panTable.add(scrollPanel); 
	  
	  return panTable;
  }

  protected class GroupChildrenTableModel extends DefaultTableModel{
		/**
		 * getRowCount reports this fixed value to the table, independent of how many rows
		 * setDataVector supplied.
		 */
		private static final int ROW_COUNT = 4096;
		
		public GroupChildrenTableModel(Object [] columnNames, int rowNum){
			super(columnNames, rowNum);
		}
		
	    public boolean isCellEditable(int row, int column) {  
	      return false;  
	    }  
	
		public int getRowCount() {	
			return GroupChildrenTableModel.ROW_COUNT;
		}
  }

  /**
   * The order is: rename the model, persist it through TopologyManager, reload the table, then
   * fire nodeChanged so the tree relabels the group node.
   */
  public void updateMOValues() {
	  if (group != null) {
		    group.setName(tfdName.getText());	    
		    TopologyManager.getInstance().updateGroup(group);
		    updateUIValues();
		    HashMap<NEGroup, GroupTreeNode> gropu_node_map = FPTreeView.getInstance().getGroupTreeNodes();
		    GroupTreeNode groupNode = gropu_node_map.get(group); 

		    if(groupNode != null){

		    	FPTreeView.getInstance().getJTreeModel().nodeChanged(groupNode);
		    	
		    }
	  }
    uiChanged = false;
  }

  public void addMOListeners() {
    if (group != null){
    }
  }
  
  public boolean isChanged() {
    return uiChanged;
  }

  
  public String getDSURL() {
    return Utils.getResourceString("URL_DEV_DEFAULT_DS");
  }

  public String getPMURL() { 
    return Utils.getResourceString("URL_DEV_DEFAULT_PM");
  }

  /**
   * This requires a non-null group; the separator is the resource-string constant from
   * IHasSavedMOUI.
   */
  public String getDescription() {
	  return Utils.getResourceString("GUI_COMMON_LABEL_GROUP") + 
	  DESC_DEFAULT_SEPARATOR + group.getName();
  }
  
}
