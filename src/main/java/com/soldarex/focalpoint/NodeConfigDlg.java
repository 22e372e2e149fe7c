/*
 * Shows a modal dialog that lists the nodes of a NodeData in a table, with buttons to add, delete,
 * edit and mark a default node, a search field with Search and Search Next, and OK and Cancel. The
 * table model views the node list that the NodeData owns, so each button changes that shared list
 * and then refreshes the model with setNodeDataList and fireTableDataChanged. Clicking a column
 * header reorders the shared list in place and flips the sort direction. OK saves the NodeData and
 * Cancel reloads it, and both then close the dialog.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.collector.TableSorter;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class NodeConfigDlg extends JDialog
{
    private JTable _nodesTable;
    private NodeData _nodeData;
    private NodeData _SavenodeData;
    private NodeTableData _tableData;
    private NodeTableData _SavtableData;
    private JFrame _parent;
    private String _currNode;
    private JTable tableView; 
    private JTextField SnodeField;
	// search position and sort direction
	int last_find;
	/**
	 * Direction of the next header sort; populateControls sets it to true and each header click
	 * flips it.
	 */
	boolean ascending;


    /**
     * The controls are built before pack so the packed size covers them, and the dialog is then
     * centred on the parent.
     */
    NodeConfigDlg(JFrame parent, String currentNode, NodeData nodeData) {
        super(parent);
        
        _parent = parent;
        _currNode = currentNode;
        _nodeData = nodeData;
        
        ((JComponent)getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        populateControls();
        setTitle(Utils.getResourceString("GUI_NODECONFIG_DLG_TITLE"));
        setModal(true);
        pack();
        Utils.centerWindow(this, _parent);
    }

    private void populateControls() {
    	tableView = new JTable();
    	_tableData = new NodeTableData();
    	// The model gets the NodeData's own list, so changes to that list appear after
    	// fireTableDataChanged.
    	_tableData.setNodeDataList(_nodeData.getNodeDataList());
    	{
    		LinkedList SavNodeList = _nodeData.getNodeDataList(); 
    		LinkedList SN = (LinkedList) SavNodeList.clone();
    	}
    	tableView.setAutoCreateColumnsFromModel(false);
    
    	tableView.setModel(_tableData);
    

    	tableView.setRowSelectionAllowed(true);
    		
    	tableView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    	// bsorter is a final copy so the header listener below can call compareRowsByColumn on it.
    	TableSorter sorter = new TableSorter(_tableData);
    	final TableSorter bsorter = sorter;
    	// tableView now refers to a table whose model is the sorter, and the listeners, buttons
    	// and scroll pane below all use this instance.
    	tableView = new JTable(sorter);
    	    	    	
    	for (int k=0; k < NodeTableData.m_columns.length; k++)
    	    {
    		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    	
    		TableCellEditor editor = new DefaultCellEditor(new JTextField());    	
    	    	    TableColumn column = new TableColumn(k,NodeTableData.m_columns[k].m_width,
    				renderer,editor);
    	    	
    	    	renderer.setHorizontalAlignment(NodeTableData.m_columns[k].m_alignment);            

    	    }
    	JTableHeader header = tableView.getTableHeader();
    	header.setUpdateTableInRealTime(false);
    	ascending = true;
    	tableView.addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent e) {
        	    if (e.getClickCount() == 2) {
        			    int row = tableView.getSelectedRow();
        	    }
        	}
    	});
    	tableView.setColumnSelectionAllowed(false);
     	       	
    	// a single click on a column header reorders the node list by that column
    	MouseAdapter listMouseListener = new MouseAdapter() {
    	    	    public void mouseClicked(MouseEvent e) {
    	    	        TableColumnModel columnModel = 
    			tableView.getColumnModel();
    	    	        // The click's x position gives the view column, which is converted to the
    	    	        // model's column index; -1 means the click hit no column.
    	    	        int viewColumn = columnModel.getColumnIndexAtX(e.getX());
    	    	        int column = tableView.convertColumnIndexToModel(viewColumn);
    	    	        
    	    	        if (e.getClickCount() == 1 && column !=  -1) {
    	    	           int rcnt = _tableData.getRowCount(); 
    	    	       		int res1;			
    	    	    		int res2 = 0; 
    	    	       
    	    	    	    // Pairwise exchange sort over rows 1 to rcnt-1, leaving row 0 in
    	    	    	    // place: for each pair i < j the sorter's result is negated when
    	    	    	    // ascending is true, and the two Node objects in the shared list trade
    	    	    	    // places when the adjusted result is -1.
    	    	    	    for (int i = 1; i < rcnt; i++) {
    	    	           		for (int j = i+1; j < rcnt; j++) {
    	    	    				res1 = bsorter.compareRowsByColumn(i, j, column);
    	    	    				
    	    	    				if (res1 != 0)
    	    						{
    	    						if (!ascending) 
                    	        		res2 = res1;
    	    	        				else 
    	                    			res2 = -res1;
    	    						} 

    	    	    				// With ascending true, a compareRowsByColumn result of 1 gives
    	    	    				// res2 = -1 and the nodes at i and j swap, while a result of
    	    	    				// -1 gives res2 = 1 and no swap.
    	    	    				if (res2 == -1) {
                    	        		LinkedList nodeList = _nodeData.getNodeDataList();
                    	        		Node tmp1 = (Node)nodeList.get(i);
                    	        		Node tmp2 = (Node)nodeList.get(j);
                    	        		nodeList.set(i, tmp2);
                    	        		nodeList.set(j, tmp1);
                            		}
    	    	    				
    	    	           		}
    	    	        }
    	    	    	   // Because the direction flips after each sort, a second click on the
    	    	    	   // same header reverses the order; fireTableDataChanged makes the model
    	    	    	   // reread the reordered list.
    	    	    	   if (ascending == false) ascending = true;
    	    	    	   else ascending = false;
    	    	    	   _tableData.fireTableDataChanged();
    	    	        }
    	    	    }
    	    	};  
    	     	final JTableHeader th = tableView.getTableHeader();
    	    	th.addMouseListener(listMouseListener);
    	    	// The viewport is tall enough for ten rows and the nine gaps between them; for
    	    	// example, 16-pixel rows with a 1-pixel margin give 16*10 + 1*9 = 169 pixels.
    	    	Dimension vps = tableView.getPreferredScrollableViewportSize();
    	    	vps.height = tableView.getRowHeight()*10 +
    	    	    tableView.getRowMargin()*9;
    	    	tableView.setPreferredScrollableViewportSize(vps);
    	     	
    	    JScrollPane ps = new JScrollPane(tableView);
    			
        JPanel groupPane = new JPanel();
   	
        JPanel groupPane2 = new JPanel();    	
        JPanel groupPane3 = new JPanel();
        
        JPanel groupPane4 = new JPanel();
     
        JButton add = new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
        add.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
	        NodeEditDlg dlg = new NodeEditDlg(NodeConfigDlg.this,_nodeData, "add",0);
	        dlg.setVisible(true);
	        // The list is reattached and the table redrawn once setVisible returns.
	        _tableData.setNodeDataList(_nodeData.getNodeDataList());
	        _tableData.fireTableDataChanged();
	    }
	});
	     		
        JButton delete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
        delete.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
                int selRow = tableView.getSelectedRow();
                if (selRow < 1) return;         // row 0 is the default node and is never deleted
                LinkedList nodeList = _nodeData.getNodeDataList();
                String node = ((Node)nodeList.get(selRow)).getNode();
                 
            		int row = nodeList.size();
            		Node tmp1;
                     for (int x=1; x < row; x++) { 
            			tmp1 = (Node)nodeList.get(selRow);
            			tmp1.isNodeInUse();
            		} 
        			// The in-use check goes through NodeData by node name, and a node still in use
        			// shows an error and is left in the list.
        			boolean b =  _nodeData.isNodeInUse(node);
        			if ( b == true ){
        					JOptionPane.showMessageDialog(null, Utils.getResourceString("GUI_NODECONFIG_DLG_DELETE"), 
		                             Utils.getResourceString("GUI_COMMON_ERROR"), JOptionPane.ERROR_MESSAGE);
        					return;
        				}
   					 // The node is deleted by the name that NodeData gives for the selected row
   					 // index, and the model is then reattached to the updated list.
   					 String selNode = _nodeData.getNode(selRow);
			         _nodeData.deleteNode(selNode);
			         _tableData.setNodeDataList(_nodeData.getNodeDataList());
			         _tableData.fireTableDataChanged();
	        }
		});
		     	
        JButton edit = new JButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	    edit.addActionListener(new ActionListener() {
		       public void actionPerformed(ActionEvent ae) {
			      int selRow = tableView.getSelectedRow();
			      if (selRow >= 0 ) {
			           // The selected row is passed as the index of the node to edit; with no
			           // selection (-1) nothing happens.
			           NodeEditDlg dlg = new NodeEditDlg(NodeConfigDlg.this,_nodeData, "edit", selRow);
			           dlg.setVisible(true);
			           _tableData.setNodeDataList(_nodeData.getNodeDataList());
			           _tableData.fireTableDataChanged();
			   	   }
		    }
		});
     		
        JButton set = new JButton(Utils.getResourceString("GUI_NODECONFIG_DLG_BTN_SET_DEFAULT"));
        set.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
                // The default flag is cleared on every node from row 1 on before the chosen node
                // is marked; row 0 keeps its flag, and if row 0 or no row is selected, nothing is
                // marked and the table is not refreshed.
                LinkedList nodeList = _tableData.getNodeList();
            	int rcnt = _tableData.getRowCount();
    
             	for (int i = 1; i < rcnt; i++) {
                     Node deflt = (Node)nodeList.get(i);
                         	deflt.setNodeDefault(false);
                }
    
                int selRow = tableView.getSelectedRow();
                if ( selRow > 0 ) {
                	Node selNode = (Node)nodeList.get(selRow);
                	String node = selNode.getNode();
	            	// The default is set through NodeData by the node's name, not on the Node
	            	// object directly.
	            	_nodeData.setNodeDefault(node);
		         
			        _tableData.setNodeDataList(_nodeData.getNodeDataList());
			        _tableData.fireTableDataChanged();
                 }
			 }
		});
        
        GridLayout grid = new GridLayout(4,1);
        grid.setVgap(10);
   
        groupPane2.add(add);
      	groupPane2.add(delete);
  		groupPane2.add(edit);
  		groupPane2.add(set);
  		groupPane2.setLayout(grid);
            		
        JButton search = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SEARCH"));
        search.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	
                // Search scans from the top for the first node whose name contains the field text,
                // resets last_find to 0, and then sets it just past the match so Search Next
                // carries on from there.
                LinkedList nodeList = _tableData.getNodeList();
                String node = SnodeField.getText();
                if (node.length() >0) { 
                	int size = nodeList.size();
                
	                last_find = 0;
    	            for ( int i = 0; i < size; i++) { 
    	                 try {
    	                   	String node1;
    	                 	node1 = ((Node)nodeList.get(i)).getNode();
    	                   		if (node_comp(node,node1) >= 0) { 
    	                   			tableView.clearSelection();
    	                			tableView.setRowSelectionInterval(i,i);
    	                			// changeSelection also scrolls the matched row into view.
    	                			tableView.changeSelection(i,0,true,true);
    	                			last_find = i+1;
                                	repaint();
                          			break;
                   				}
    	                   		
    		               }
    	                catch( NullPointerException e ) { 
                        	// A node with a null name makes node_comp throw; that row is reported
                        	// on the console and the scan goes on.
                        	System.out.println( "getNodeIndex():1 " + e.toString() );
                        }
                 	}
            	}
            }
    	});
        
        JButton nsearch = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SRCHNEXT"));
        nsearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                LinkedList nodeList = _tableData.getNodeList();
                String node = SnodeField.getText();
                if (node.length() >0) {
                	int size = nodeList.size();
                	
    	            // Search Next starts at last_find and moves it past each new match, but only
    	            // selects the row without scrolling; when no later row matches, last_find
    	            // stays put, so later clicks find nothing until Search runs again.
    	            for ( int i = last_find; i < size; i++) { 
    	                 try {
    	                   	String node1;
    	                 	node1 = ((Node)nodeList.get(i)).getNode();
    	                   		if (node_comp(node, node1) >= 0) { 
    	                   			tableView.clearSelection();
    	            			    tableView.getSelectionModel().addSelectionInterval(i,i); 
    	                			last_find = i+1;
    	                			break;
    	                   		}
    		               }
    	                 catch( NullPointerException e ) { 
                        	System.out.println( "getNodeIndex():1 " + e.toString() );
                        }
                 	}
            	}
            }
    	});
        
        // The field is created after the search listeners, which read SnodeField only when
        // clicked, by which time it has been set.
        SnodeField = new JTextField( 15 );

  		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
  		
		p1.add(SnodeField);
  		groupPane4.add(p1);
  	
  		GridBagLayout gridbag1 = new GridBagLayout();
  		GridBagConstraints constraint2 = new GridBagConstraints();
  		constraint2.fill = GridBagConstraints.NONE;
  		constraint2.anchor = GridBagConstraints.EAST;
  		constraint2.ipadx = 20;            // internal padding
  		constraint2.ipady = 6;      
		constraint2.gridwidth = 1;
  		gridbag1.setConstraints(search, constraint2);
  		gridbag1.setConstraints(nsearch, constraint2);
   
   		groupPane4.add(search);
   		groupPane4.add(nsearch);
		groupPane4.setLayout(gridbag1);
     	                
        JButton ok = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The side buttons have already changed _nodeData, so OK only has to save it,
                // passing null.
                _nodeData.save(null);
                dispose();
            }
        });

        JButton cancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Cancel calls load() on the shared NodeData rather than saving the changes the
                // buttons made to its list.
                _nodeData.load();
                dispose();
            }
        });

        // The table goes in the centre, the buttons on the right, the search row on top and
        // OK/Cancel at the bottom, with 15-pixel horizontal and 10-pixel vertical gaps.
        getContentPane().add(ps, BorderLayout.CENTER);
        ((BorderLayout)getContentPane().getLayout()).setHgap(15);
        getContentPane().add(groupPane2, BorderLayout.EAST);
        
        getContentPane().add(groupPane4, BorderLayout.NORTH);
        
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraint = new GridBagConstraints();
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.EAST;
		constraint.ipadx = 36;            // internal padding
		constraint.ipady = 6;          
		constraint.gridwidth = 2;
		gridbag.setConstraints(ok, constraint);
   		groupPane3.add(ok);
		GridBagConstraints constraint1 = new GridBagConstraints();
		constraint1.fill = GridBagConstraints.NONE;
		constraint1.anchor = GridBagConstraints.EAST;
		constraint.gridwidth = GridBagConstraints.REMAINDER;
		constraint1.ipadx = 20;            // internal padding
		constraint1.ipady = 6;          
		gridbag.setConstraints(cancel, constraint1);
   		groupPane3.add(cancel);

		groupPane3.setLayout(gridbag);
        
        getContentPane().add(groupPane3, BorderLayout.SOUTH);
        ((BorderLayout)getContentPane().getLayout()).setVgap(10);   
       	}

    /**
     * Opens the dialog on its own in a new frame at 950 by 200 pixels, with ":as" as the current
     * node and null as the NodeData.
     */
    public static void main(String[] argv) {
        JFrame frame = new JFrame(Utils.getResourceString("GUI_NODECONFIG_DLG_TITLE"));
        NodeConfigDlg dlg = new NodeConfigDlg(frame, ":as",null);
        dlg.setSize(new Dimension(950,200));
        dlg.setVisible(true);
    }
    
    // throws NullPointerException if either string is null
    public int node_comp( String s1, String s2) {
    	return s2.indexOf( s1, 0);
    }

}
