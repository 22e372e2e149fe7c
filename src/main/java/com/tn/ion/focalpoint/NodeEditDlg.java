/*
 * Modal dialog for editing an existing node's settings or adding a new node, bound to a shared
 * NodeData and to the list index of the entry it starts from. The constructor stores the operation
 * and index, then builds the form in spbInit and fills it in populateControls. That order matters
 * because both the layout and the prefilled values depend on those two fields. Pressing OK checks
 * the text fields, then calls setNodeAt for "edit", or addNode followed by save for "add", and
 * closes the dialog.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NodeEditDlg extends JDialog
{
    /**
     * Shared settings store, read to prefill the fields and written when OK is accepted.
     */
    NodeData _nodeData;

    /**
     * Compared case-insensitively with "edit" and "add"; any other value makes OK close the dialog
     * without changing data.
     */
    public String   _opCode;
    /**
     * Position of the entry being edited, or, when adding, of the entry whose settings prefill the
     * form.
     */
    int    _index;

    private JButton         okButton;
    private JButton         cancelButton;
    private JTextField      nodeField;
    private JTextField      getField;
    private JTextField      setField;
    private JTextField      timeoutField;
    private JTextField      portField;
    private JTextField      retriesField;
    private JTextField      descField;

    /**
     * Creates a right-aligned label for one of the input fields.
     */
    private JLabel myLabel(String lstr) {
                return new JLabel(lstr, SwingConstants.RIGHT);
    }

    private void spbInit()
    {
	okButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
	okButton.setMnemonic('o');

	cancelButton  = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));

	nodeField = new JTextField(15);
	getField = new JTextField(15);
	setField = new JTextField(15);
	timeoutField = new JTextField(15);
	retriesField = new JTextField(15);
	portField = new JTextField(15);
	descField = new JTextField(15);

	JPanel p = new JPanel();

	GridLayout gbl;

	// Editing entry 0 hides the name row, leaving six rows instead of seven. nodeField is still
	// created and read on OK, where it holds the name set by populateControls, so the empty-name
	// check passes.
	if ((_index == 0) && (_opCode.compareToIgnoreCase("edit") == 0))
	{
	    gbl = new GridLayout(6, 1);
	}
	else
	{
	    gbl = new GridLayout(7, 1);
	    JPanel p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));

	    p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_NODENAME")));
	    p1.add(nodeField);
	    p.add(p1);
	    nodeField.setEnabled(true);
	}

	p.setLayout(gbl);
	gbl.setVgap(6);
	JPanel p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));

	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_GET_COMMUNITY")));
	p1.add(getField);
	p.add(p1);

	p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_SET_COMMUNITY")));
	p1.add(setField);
	p.add(p1);

	p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_TIMEOUT")));
	p1.add(timeoutField);
	p.add(p1);

	p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_RETRIES")));
	p1.add(retriesField);
	p.add(p1);

	p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_DESCRIPTION")));
	p1.add(descField);
	p.add(p1);

	p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
	p1.add(myLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_PORT")));
	p1.add(portField);
	p.add(p1);

        getContentPane().add(p);

	// add the OK and Cancel buttons to the bottom of the dlg
	JPanel groupPane3 = new JPanel ();
	GridBagLayout gridbag = new GridBagLayout ();
	GridBagConstraints constraint = new GridBagConstraints ();
	constraint.fill = GridBagConstraints.NONE;
	constraint.anchor = GridBagConstraints.EAST;
	constraint.ipadx = 20;
	constraint.ipady = 0;
	constraint.gridwidth = 2;

	gridbag.setConstraints(okButton, constraint);
	groupPane3.add(okButton);

	GridBagConstraints constraint1 = new GridBagConstraints ();
	constraint1.fill = GridBagConstraints.NONE;
	constraint1.anchor = GridBagConstraints.EAST;
	constraint.gridwidth = GridBagConstraints.REMAINDER;
	constraint1.ipadx = 20;
	constraint1.ipady = 0;
	gridbag.setConstraints(cancelButton, constraint1);
	groupPane3.add(cancelButton);

	groupPane3.setLayout (gridbag);
	
	// The buttons sit in their own panel in the south region, below the grid of labelled fields.
	getContentPane().add(groupPane3, BorderLayout.SOUTH);

	((BorderLayout)getContentPane().getLayout()).setVgap(10);

	okButton.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent ae)
	    {
		// Perform all field validations

		String node = nodeField.getText();

		if (node.length() == 0) 
		{
		    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_EMPTY_NODE"));
		    return;
		}
		// Names, communities and descriptions may not contain ";", because NodeData stores each
		// node as one semicolon-separated line.
		if (node.indexOf(";") >= 0)
		{
                    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
                    return;
		}

		String getCommunity = getField.getText();
		if (getCommunity.length() == 0) 
		{
		    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_EMPTY_GETCOMMUNITY"));
		    return;
		}
		if (getCommunity.indexOf(";") >= 0)
		{
                    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
                    return;
		}

		String setCommunity = setField.getText();
		if (setCommunity.length() == 0) 
		{
		    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_EMPTY_SETCOMMUNITY"));
		    return;
		}
		if (setCommunity.indexOf(";") >= 0)
		{
                    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
                    return;
		}

		String description = descField.getText();
		if (description.indexOf(";") >= 0)
		{
                    Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
                    return;
		}

		String text = portField.getText();
	    
		Integer port;

		// An empty port, retries or timeout field falls back to entry 0's value, e.g. retries 3
		// when entry 0 holds 3. Non-numeric text shows an error and leaves the dialog open.
		if (text.length() > 0)
		{
		    try
		    {
            		port = new Integer(new String(portField.getText()));
		    }
                    catch(NumberFormatException nfe)
		    {
                    	Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_PORT"));
                        return;
		    }
		}
		else
		{
		    port = new Integer(_nodeData.getDefaultPort());
		}

		text = retriesField.getText();
	    
		Integer retries;

		if (text.length() > 0)
		{
		    try
		    {
            		retries = new Integer(new String(retriesField.getText()));
		    }
                    catch(NumberFormatException nfe)
		    {
                    	Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_RETRIES"));
                        return;
		    }
		}
		else
		{
		    retries = new Integer(_nodeData.getDefaultRetries());
		}
		
		text = timeoutField.getText();
	    
		Double timeout;

		if (text.length() > 0)
		{
		    try
		    {
            		timeout = new Double(new String(timeoutField.getText()));
		    }
                    catch(NumberFormatException nfe)
		    {
                    	Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_TIMEOUT"));
                        return;
		    }
		}
		else
		{
		    timeout = new Double(_nodeData.getDefaultTimeout());
		}
		    
		if (_opCode.compareToIgnoreCase("edit") == 0)
		{
		    // The default flag can't be edited here, so the entry's current flag is kept. This
		    // path changes the list in memory and does not call save.
		    boolean isDef = _nodeData.isNodeDefault(_nodeData.getNode(_index));
		    _nodeData.setNodeAt(_index, node, getCommunity, setCommunity, 
			            port.intValue(), retries.intValue(), timeout.doubleValue(), description, isDef);
	        }
		if (_opCode.compareToIgnoreCase("add") == 0)
		{
		    // A new node is never marked default; a name that already exists in any letter case
		    // shows an error and keeps the dialog open.
		    boolean added = _nodeData.addNode(node, getCommunity, setCommunity, 
			            port.intValue(), retries.intValue(), timeout.doubleValue(), description, false);
		    if (!added)
		    {
                    	 Utils.errorDlg(NodeEditDlg.this, Utils.getResourceString("MESG_NODE_EDIT_NODE_EXISTS"));
		         return;
		    }

		    _nodeData.save(null);	// already checked for multiple entries
		    NodeEditDlg.this.dispose();
		}
		NodeEditDlg.this.dispose();
	    }
	});
       
	cancelButton.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent ae)
	    {
		NodeEditDlg.this.dispose();
	    }
	});
    }

    /**
     * In edit mode every field is filled from the entry at _index. In add mode the name and
     * description stay empty and that entry's other settings serve as starting values. For entry 0
     * the description shows as one space, the placeholder getDescription returns.
     */
    public void populateControls()
    {
	// Here we get the node info and display it in each of the text fields.
	String node = _nodeData.getNode(_index);

	if (_opCode.compareToIgnoreCase("edit") == 0)
	{
	    nodeField.setText(node);
	    descField.setText(_nodeData.getDescription(node));
	}

	getField.setText(_nodeData.getGetCommunityString(node));
	setField.setText(_nodeData.getSetCommunityString(node));
	portField.setText(Integer.toString(_nodeData.getPort(node)));
	timeoutField.setText(Double.toString(_nodeData.getTimeout(node)));
	retriesField.setText(Integer.toString(_nodeData.getRetries(node)));
    }


    public NodeEditDlg(JDialog frame, NodeData nodeData, String operation, int index) 
    {
	super(frame);
	_nodeData = nodeData;
	// Being modal, setVisible blocks the caller until the dialog is disposed.
	setModal(true);
	_index = index;
	_opCode = operation;

	((JComponent)getContentPane()).setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	spbInit();
	populateControls();

	setTitle(Utils.getResourceString("GUI_NODE_EDIT_DLG_TITLE"));
	pack();
	Utils.centerWindow(this, frame);	
    }

    /**
     * Manual test that opens the dialog in edit mode for entry 1. The NodeData constructor already
     * loads, so the extra load takes the reload path. With fewer than two entries the fields show
     * empty strings and the getters' fallback numbers.
     */
    public static void main(String[] argv) {
	NodeData nodeData = new NodeData() ;
	nodeData.load();
	NodeEditDlg dlg = new NodeEditDlg(null, nodeData, "edit", 1);
	dlg.setSize(new Dimension(300, 201));
	dlg.setVisible(true);

	// Printed only after the modal dialog has closed.
	System.out.println("closing");
    }
}
