/*
 * Builds a modal dialog that shows the nodes held by a NodeData object in a table, with buttons to
 * add, edit, delete and mark a default node, and a text field with search and search-next buttons.
 * Each change goes through NodeData. The table model is then reset from NodeData's list and told
 * its data changed, so the view redraws. Clicking a column header reorders NodeData's list in
 * place, and the order flips on each click. The two search buttons share last_find, so search-next
 * resumes after the previous match; OK saves NodeData and Cancel calls load() on it before
 * closing.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.collector.TableSorter;
import com.tn.ion.focalpoint.utils.Utils;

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

/**
 * Allows the user to add, delete, edit and search nodes and to choose
 * the default node.
 */
public class NodeConfigDlg extends JDialog
{
    /** node configuration data edited by this dialog */
    private NodeData _nodeData;

    /** table model over the node list */
    private NodeTableData _tableData;
    
    /** parent frame of this dialog */
    private JFrame _parent;

    /** node that was current when the dialog was opened */
    private String _currNode;

    /**
     * Table shown in the dialog; once populateControls finishes it displays the node list through
     * a TableSorter wrapping _tableData.
     */
    private JTable tableView;
    
    /**
     * Text typed here is the substring that both search buttons look for in node names.
     */
    private JTextField SnodeField ;
    
    /**
     * Index one past the row last matched: search resets it to 0 and sets it to match+1, and
     * search-next starts scanning from it.
     */
    int last_find;
    
    /**
     * Flipped by every header click; when true, the column comparison result is negated before the
     * swap test.
     */
    boolean ascending;

    /**
     * Constructor
     */
    NodeConfigDlg(JFrame parent, String currentNode, NodeData nodeData)
    {   
    	super(parent);
        _parent = parent;
        _currNode = currentNode;
        _nodeData = nodeData;
        ((JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Controls must exist before pack(), because pack sizes the dialog from its components'
        // preferred sizes.
        populateControls();
        setTitle(Utils.getResourceString("GUI_NODECONFIG_DLG_TITLE"));
        // Being modal, setVisible(true) on this dialog blocks the caller until OK or Cancel
        // disposes it.
        setModal(true);
        pack();
        Utils.centerWindow(this, _parent);
    }
    
    /**
     * Populates the controls
     */
    private void populateControls()
    {   
    	tableView= new JTable();
  	  	 
  	    _tableData = new NodeTableData();
  	
  	    // The model is pointed at NodeData's own list, which the header, delete and set-default
  	    // handlers also read and change by index.
  	    _tableData.setNodeDataList(_nodeData.getNodeDataList());
        
        LinkedList SavNodeList =_nodeData.getNodeDataList();
    	LinkedList SN=(LinkedList)SavNodeList.clone();
  	    
        tableView.setAutoCreateColumnsFromModel(false);
  		tableView.setModel(_tableData);
  		tableView.setRowSelectionAllowed(true);
  		tableView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  		
  		// The sorter wraps _tableData; the header listener below uses its compareRowsByColumn to
  		// decide how rows are ordered.
  		TableSorter sorter = new TableSorter(_tableData);
  		tableView = new JTable(sorter);
  		// For each entry in NodeTableData.m_columns, a renderer with that column's alignment and a
  		// text-field editor are built into a TableColumn of the column's width.
  		for (int k = 0; k < NodeTableData.m_columns.length; k++)
                {
  		  DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
           		   TableCellEditor editor = new DefaultCellEditor(new JTextField());
         	 	   renderer.setHorizontalAlignment(NodeTableData.m_columns[k].m_alignment); 
  		  
  		  new TableColumn(k, NodeTableData.m_columns[k].m_width, renderer, editor);
                }
  		
  		JTableHeader header = tableView.getTableHeader();
  		
  		header.setUpdateTableInRealTime(false);
  		 ascending = true;
  		tableView.addMouseListener(new MouseAdapter() {
  		    public void mouseClicked(MouseEvent e) {
  		        if (e.getClickCount() == 2)  
  		        {
  		            int y = tableView.getSelectedRow();
  		        }
  		    }
  		});
  		TableSorter bsorter = sorter;
  		tableView.setColumnSelectionAllowed( false );
  		
  		// a single click on a column header reorders the node list by that column, alternating the order
  		MouseAdapter listMouseListener = new MouseAdapter() {
  		        public void mouseClicked(MouseEvent e) {
  		                TableColumnModel columnModel = tableView.getColumnModel();
  		                // getColumnIndexAtX gives -1 when the click lands past the last column,
  		                // and that case is filtered out below.
  		                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
  		                int column = tableView.convertColumnIndexToModel(viewColumn);
  		                
  		                if(e.getClickCount()==1 && column!=-1)
  		                {
  		                        int rcnt = _tableData.getRowCount();
  		                        int res2=0;
  		                  
  		                   	// Pairwise pass over rows 1 onward, swapping nodes in NodeData's list
  		                   	// whenever a pair is out of order; row 0 is never compared or moved.
  		                   	for (int i = 1; i<rcnt; i++)
  		            			
  		    			   		 	for(int j=i+1;j<rcnt;j++)
  		    			   		 	{
  		    			   		 		int res1=bsorter.compareRowsByColumn(i,j,column);
  		    			   		 	
  		    			   		 		// res2 starts at 0 and changes only on a nonzero
  		    			   		 		// comparison. For example, with ascending true and
  		    			   		 		// compareRowsByColumn(2,3,col) returning 1, res2 becomes
  		    			   		 		// -1 and nodes 2 and 3 swap, moving the smaller value up.
  		    			   		 		if(res1!=0)
          		      		      		{
  		    			   		 			
  		    			   		 			if( ascending==false)
  		    			   		 				res2= res1;
  		    			   		 			else
  		    			   		 				res2=-res1;
          		      		      		}
  		    			   		 		
  		    			   		 		if(res2==-1)
  		    			   		 		{
  		    			   		 			LinkedList nodeList=_nodeData.getNodeDataList();
  		    			   		 			Node tmp1 = (Node)nodeList.get(i);
  		    		        		  		Node tmp2 = (Node)nodeList.get(j);
  		    		        		  		nodeList.set(i,tmp2);
  		    		        		  		nodeList.set(j,tmp1);
  		    			   		 			
  		    			   		 		}
  		    			   		 	}
  		                        // Flips the direction so the next header click sorts the other
  		                        // way.
  		                        if(ascending==false)
  		                        	ascending=true;
  		                        else
  		                        	ascending=false;
  		                        // The list was reordered directly, so the table is told to redraw
  		                        // all rows from it.
  		                        _tableData.fireTableDataChanged();



  		              }
  		        }
  		};
  		JTableHeader th = tableView.getTableHeader();
  		th.addMouseListener(listMouseListener);
  		
  		 Dimension vps = tableView.getPreferredScrollableViewportSize();
  		 // Viewport tall enough for ten rows plus the nine gaps between them; with row height 16
  		 // and margin 1 this is 16*10 + 1*9 = 169 pixels.
  		 vps.height = tableView.getRowHeight() * 
  		          10 + tableView.getRowMargin() * (10 - 1);
  		 tableView.setPreferredScrollableViewportSize(vps);
  		 JScrollPane ps = new JScrollPane(tableView);

  		 
  		 
  		 JPanel groupPane1 = new JPanel();
         JPanel groupPane2 = new JPanel();
         JPanel groupPane3 = new JPanel();
         JPanel groupPane4 = new JPanel();

         	JButton add=new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
     		
     		add.addActionListener( new ActionListener()
                    {
                public void actionPerformed(ActionEvent ae)
                {
                  // Opens the edit dialog in "add" mode with index 0. Once setVisible returns, the
                  // model is reset from NodeData so any added node appears.
                  NodeEditDlg dlg = new NodeEditDlg(NodeConfigDlg.this, _nodeData, "add", 0);
                  dlg.setVisible(true);
                  _tableData.setNodeDataList(_nodeData.getNodeDataList());
                  _tableData.fireTableDataChanged();
                  
                }
                
                    });       
            JButton delete=new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
     		
     		delete.addActionListener( new ActionListener()
                    {
                public void actionPerformed(ActionEvent ae)
                {
                  int selRow=tableView.getSelectedRow();
                 
                 // A value of -1 means no selection. Row 0 is also excluded, so only rows 1 and
                 // above can be deleted.
                 if(selRow>=1)
                 {
                	 LinkedList nodeList=_nodeData.getNodeDataList();
                     // The selected view row is used directly as the index into NodeData's list.
                     String node =((Node)nodeList.get(selRow)).getNode();
                     for(int x=1;x<nodeList.size();x++)
                     {
                    	 
                    	 boolean inuse=((Node)nodeList.get(selRow)).isNodeInUse();
                    	 
                    	 
                     }
                                    	
                                    	
                     // A node NodeData reports as in use is kept, and an error box is shown
                     // instead.
                     if(_nodeData.isNodeInUse(node))
                     {
                    	 String msg = Utils.getResourceString("GUI_NODECONFIG_DLG_DELETE");
                    	 JOptionPane.showMessageDialog (null, msg,Utils.getResourceString("GUI_COMMON_ERROR"), JOptionPane.ERROR_MESSAGE);
                    	 
                  		 
                     }
                     else
                     {
                    	 _nodeData.deleteNode(_nodeData.getNode(selRow));
                         _tableData.setNodeDataList(_nodeData.getNodeDataList());
                         _tableData.fireTableDataChanged();
                         
                     }
                 }

                }
              
              
                    });       
             JButton edit=new JButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
     		
     		edit.addActionListener( new ActionListener()
             {
                 public void actionPerformed(ActionEvent ae)
                 {
                   int selRow=tableView.getSelectedRow();
                   // getSelectedRow returns -1 when nothing is selected, so the edit dialog opens
                   // only for a chosen row, whose index it receives.
                   if(selRow>=0)
                   {
                   
                   NodeEditDlg dlg = new NodeEditDlg(NodeConfigDlg.this, _nodeData, "edit",selRow);
                   dlg.setVisible(true);
                 
                 _tableData.setNodeDataList(_nodeData.getNodeDataList());
                 _tableData.fireTableDataChanged();
                   }

                 }
                 
                     });       
    		 JButton set=new JButton(Utils.getResourceString("GUI_NODECONFIG_DLG_BTN_SET_DEFAULT"));
     		
     		set.addActionListener( new ActionListener()
                    {
                public void actionPerformed(ActionEvent ae)
                {
                	

                 LinkedList nodeList=_tableData.getNodeList();	
                 
 
                 int rcnt=_tableData.getRowCount();
                 
                 // Clears the default flag on every node from index 1 up. This runs before the
                 // selection check, so with no row selected, or row 0 selected, nodes 1 onward are
                 // left without a default.
                 for(int i=1;i<rcnt;i++)
                 {
                	 {
                		 ((Node)nodeList.get(i)).setNodeDefault(false);
                	 }
                 }
                 
                   int selRow=tableView.getSelectedRow();
                   // Only rows above 0 can be made default; NodeData is told by node name, not by
                   // index.
                   if(selRow>0)
                   {
                  
                    String node =((Node)nodeList.get(selRow)).getNode();
                     _nodeData.setNodeDefault(node);
                     _tableData.setNodeDataList(_nodeData.getNodeDataList());
                     _tableData.fireTableDataChanged();
                     
                   }
                     
                       
                   
                }
                    });   
  
  		 
  		 
  		 
  		 
  		 // Four rows, one column, with 10 pixels between them, so add, delete, edit and
  		 // set-default stack vertically in the order they were added.
  		 GridLayout grid = new GridLayout(4,1);
  		 grid.setVgap(10);
  		 
  		 groupPane2.add(add);
  		 groupPane2.add(delete);
  		groupPane2.add(edit);
  		
  		groupPane2.add(set);
  		
  		groupPane2.setLayout(grid);

      						
     	JButton search=new JButton(Utils.getResourceString("GUI_COMMON_BTN_SEARCH"));
        	
     	search.addActionListener( new ActionListener()
                {
            public void actionPerformed(ActionEvent ae)
            {
            	
                LinkedList nodeList=_tableData.getNodeList();
                	  
                String node = SnodeField.getText();
            	  
                // An empty search box does nothing and leaves last_find unchanged.
                if(node.length()>0)
                {
                  	
					String node1;
            	
					          
                      	  int size = nodeList.size();
                  	  
                  	  // A fresh search always scans from the first row, unlike search-next.
                  	  last_find=0;
                  	  for(int i=0; i<size; i++)
                  	  {
                  		                  	  
	                  	  try{
	                  	  
	                  		  node1 = ((Node)nodeList.get(i)).getNode();
	                  		  
	                  		
	                  		  // node_comp returns the position of the typed text in the node name,
	                  		  // or -1. For example, "ab" in "lab1" gives 1, which counts as a
	                  		  // match.
	                  		  if(node_comp(node,node1)>=0)
	                  		  {
	                  			  	tableView.clearSelection();	
	                  			  	
	                  			  	tableView.setRowSelectionInterval(i,i);
	                  			  	// Besides selecting the row, changeSelection scrolls it into
	                  			  	// view when the table autoscrolls.
	                  			  	tableView.changeSelection(i,0,true,true);

	                  			  	last_find = i+1;
	                  			  	NodeConfigDlg.this.repaint();
	                  			  	return;
	                  		  }
	                  	  }
	              	  
					  catch (NullPointerException e){
	        		  	// A null node or node name at this index is printed and skipped, and the
	        		  	// scan goes on to the next index.
	        		  	System.out.println("getNodeIndex():1 "+e.toString());
	        			
	                  	  }
                  
                  	}
                  
                  	
                                      	 
                  													}
                    }});
                 
        JButton nsearch=new JButton(Utils.getResourceString("GUI_COMMON_BTN_SRCHNEXT"));
      
        nsearch.addActionListener( new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
         {
        	 
         	LinkedList nodeList=_tableData.getNodeList();
            	
         	String node = SnodeField.getText();
         	
         	if(node.length()>0)
         	{
         		String node1;
         		
         		int size = nodeList.size();
         		
         		// Scanning resumes after the previous match and does not wrap. Once no later row
         		// matches, nothing is selected and last_find stays where it was.
         		for(int i=last_find; i<size; i++)
              	  {
              		                  	  
         			
         			 try{
                  	  
                  		  node1 = ((Node)nodeList.get(i)).getNode();
            	    		 
                  		  if(node_comp(node,node1)>=0)
                  		  {
                  			  
                  			    tableView.clearSelection();  
                  			    
                  			  // The row is selected through the selection model only, so unlike
                  			  // search the table is not scrolled to it.
                  			  tableView.getSelectionModel().addSelectionInterval(i, i);
                   			  
                  			    last_find = i+1;
                  			 
                  			    return;
                  		  }
                  	  
                  	}
                  	  	catch (NullPointerException e){
                  	  		
        		  	System.out.println("getNodeIndex():1 "+e.toString());
        			
                  	  }
                  	  
              }   
         		
         	
         	}
             
         }});
                
        
                
        // The field can be created after the listeners that read it, because they only read it
        // when a button is clicked.
        SnodeField= new JTextField(15); 
       
        JPanel p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
        
        p1.add(SnodeField);
        
        groupPane4.add(p1);
        
        
        GridBagLayout gridbag1 = new GridBagLayout();
        GridBagConstraints constraint2 = new GridBagConstraints();
        constraint2.fill = GridBagConstraints.NONE;
        constraint2.anchor = GridBagConstraints.EAST;
        constraint2.ipadx = 20;
        constraint2.ipady = 6;
        constraint2.gridwidth = 1;

        // GridBagLayout stores a copy of these constraints per component, so both search buttons
        // get the same right-anchored, padded cell before the layout is installed.
        gridbag1.setConstraints(search, constraint2);
        
        gridbag1.setConstraints(nsearch, constraint2);
        
        groupPane4.add(search);
        
        groupPane4.add(nsearch);
         
        groupPane4.setLayout(gridbag1);  
  		 
  		  
  		 JButton ok=new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));;
  		 ok.addActionListener( new ActionListener()
                  {
                      public void actionPerformed(ActionEvent ae)
                      {
                                                   
                   
		               // Saves NodeData with a null argument, then closes the dialog.
		               _nodeData.save(null);
		              
		               dispose();
						  					
                      }
                  });
  		 JButton cancel=new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
  		
  		 cancel.addActionListener( new ActionListener()
                   {
   	                      public void actionPerformed(ActionEvent ae)
   	                      {
	   	                      // Cancel calls load() on NodeData instead of save() before closing.
	   	                      _nodeData.load();
	   	                      
	   	                      dispose();
   	                      }
   	             });
  		 // Table in the centre, action buttons on the right, search controls on top, and OK and
  		 // Cancel at the bottom.
  		 getContentPane( ).add(ps, BorderLayout.CENTER );
  		 ((BorderLayout)getContentPane().getLayout()).setHgap(15);
                
         getContentPane( ).add(groupPane2, BorderLayout.EAST);
         getContentPane( ).add(groupPane4, BorderLayout.NORTH);
        
       
         
         GridBagLayout gridbag = new GridBagLayout();
         GridBagConstraints constraint = new GridBagConstraints();
         // OK gets wider internal padding (36 pixels) than Cancel (20) and spans two grid cells.
         constraint.fill = GridBagConstraints.NONE;
         constraint.anchor = GridBagConstraints.EAST;
         constraint.ipadx = 36;
         constraint.ipady = 6;
         constraint.gridwidth = 2;
 		gridbag.setConstraints(ok, constraint);
 		groupPane3.add(ok);
 		

         GridBagConstraints constraint1 = new GridBagConstraints();
	    	 constraint1.fill = GridBagConstraints.NONE;
	    	 constraint1.anchor = GridBagConstraints.EAST;
	    	 constraint.gridwidth = GridBagConstraints.REMAINDER;
	    	 constraint1.ipadx = 20;
	    	 constraint1.ipady = 6;
	    	 gridbag.setConstraints(cancel, constraint1);      	 
	    	 
	     	groupPane3.add(cancel);
	     	
	     	groupPane3.setLayout(gridbag);
	     	
	     	getContentPane().add(groupPane3,BorderLayout.SOUTH);
  		 ((BorderLayout)getContentPane().getLayout()).setVgap(10);

    }			
         
   
    
                 
                           
    
    public static void main (String[] argv)
    {
        JFrame frame = new JFrame (Utils.getResourceString("GUI_NODECONFIG_DLG_TITLE"));
        NodeConfigDlg dlg = new NodeConfigDlg(frame,":as",null);
        // Setting the size after construction overrides the size computed by pack() in the
        // constructor.
        dlg.setSize(new Dimension(950, 200));
        dlg.setVisible(true);
    }
    
    public int node_comp(String s1,String s2)
    {
     	
		// Returns the index of s1 inside s2 starting from position 0, or -1 if it does not occur.
		// For example, node_comp("x", "lab1") is -1, so that row is not a match.
		return s2.indexOf(s1,0);
     
    }
    
    
    

    
               
}
