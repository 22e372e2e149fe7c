/*
 * Modal dialog for adding a node to a NodeData list or editing one of its entries. The constructor
 * builds the fields and buttons in spbInit, then fills them in populateControls from the entry at
 * _index, so spbInit must run first. OK validates the text, takes the template's port, retries and
 * timeout for blank fields, then either replaces the entry with setNodeAt or adds a new one with
 * addNode and saves the file. When editing the template, entry 0, the name row is left out.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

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

public class NodeEditDlg extends JDialog {
	NodeData _nodeData;
	/**
	 * Matched against edit and add ignoring case; any other value makes OK just close the dialog.
	 */
	public String _opCode;
	/**
	 * The row being edited; in add mode, the row whose settings prefill the fields.
	 */
	int _index;

	private JButton okButton, cancelButton;

	private JTextField nodeField, getField, setField, timeoutField, portField,
			retriesField, descField;

	private JLabel myLabel(String labelText) {
		JLabel label = new JLabel(labelText, SwingConstants.RIGHT);
		return label;
	}

	private void spbInit() {
		okButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
		okButton.setMnemonic('o');
		cancelButton = new JButton(Utils
				.getResourceString("GUI_COMMON_BTN_CANCEL"));

		nodeField = new JTextField(15);
		getField = new JTextField(15);
		setField = new JTextField(15);
		timeoutField = new JTextField(15);
		retriesField = new JTextField(15);
		portField = new JTextField(15);
		descField = new JTextField(15);

		JPanel p = new JPanel();
		GridLayout gbl;
		// Editing the template gives six rows instead of seven; nodeField still exists and
		// populateControls fills it with the template's name, so the empty-name check on OK
		// passes.
		if (_index == 0 && _opCode.compareToIgnoreCase("edit") == 0) {
			gbl = new GridLayout(6, 1);
		} else {
			gbl = new GridLayout(7, 1);
			JPanel p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
			p1.add(myLabel(Utils
					.getResourceString("GUI_NODE_EDIT_DLG_LABEL_NODENAME")));
			p1.add(nodeField);
			p.add(p1);
			nodeField.setEnabled(true);
		}
		p.setLayout(gbl);
		gbl.setVgap(6);

		JPanel p1;

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_LABEL_GET_COMMUNITY")));
		p1.add(getField);
		p.add(p1);

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_LABEL_SET_COMMUNITY")));
		p1.add(setField);
		p.add(p1);

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_LABEL_TIMEOUT")));
		p1.add(timeoutField);
		p.add(p1);

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_LABEL_RETRIES")));
		p1.add(retriesField);
		p.add(p1);

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_DESCRIPTION")));
		p1.add(descField);
		p.add(p1);

		p1 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		p1.add(myLabel(Utils
				.getResourceString("GUI_NODE_EDIT_DLG_LABEL_PORT")));
		p1.add(portField);
		p.add(p1);

		getContentPane().add(p);

		JPanel groupPane3 = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraint = new GridBagConstraints();

		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.EAST;
		constraint.ipadx = 20;
		constraint.ipady = 0;
		constraint.gridwidth = 2;
		gridbag.setConstraints(okButton, constraint);
		groupPane3.add(okButton);

		GridBagConstraints constraint1 = new GridBagConstraints();
		constraint1.fill = GridBagConstraints.NONE;
		constraint1.anchor = GridBagConstraints.EAST;
		constraint.gridwidth = GridBagConstraints.REMAINDER;
		constraint1.ipadx = 20;
		constraint1.ipady = 0;
		gridbag.setConstraints(cancelButton, constraint1);
		groupPane3.add(cancelButton);
		groupPane3.setLayout(gridbag);

		getContentPane().add(groupPane3, BorderLayout.SOUTH);

		((BorderLayout) getContentPane().getLayout()).setVgap(10);

		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String node = nodeField.getText();
				if (node.length() == 0) {
					Utils.errorDlg(NodeEditDlg.this, Utils
							.getResourceString("MESG_NODE_EDIT_EMPTY_NODE"));
					return;
				}

				// Semicolons are rejected in every text field that is stored, because NodeData
				// uses them as field separators when saving and loading.
				if (node.indexOf(";") >= 0) {
					Utils
							.errorDlg(
									NodeEditDlg.this,
									Utils
											.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
					return;
				}

				String getCommunity = getField.getText();
				if (getCommunity.length() == 0) {
					Utils.errorDlg(NodeEditDlg.this, Utils
							.getResourceString("MESG_NODE_EDIT_EMPTY_GETCOMMUNITY"));
					return;
				}

				if (getCommunity.indexOf(";") >= 0) {
					Utils
							.errorDlg(
									NodeEditDlg.this,
									Utils
											.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
					return;
				}

				String setCommunity = setField.getText();
				if (setCommunity.length() == 0) {
					Utils.errorDlg(NodeEditDlg.this, Utils
							.getResourceString("MESG_NODE_EDIT_EMPTY_SETCOMMUNITY"));
					return;
				}

				if (setCommunity.indexOf(";") >= 0) {
					Utils
							.errorDlg(
									NodeEditDlg.this,
									Utils
											.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
					return;
				}
				
				// An empty description is allowed; NodeData.save writes it as a single space.
				String description = descField.getText();

				if (description.indexOf(";") >= 0) {
					Utils
							.errorDlg(
									NodeEditDlg.this,
									Utils
											.getResourceString("MESG_NODE_EDIT_INVALID_CHAR"));
					return;
				}
				
				String text = portField.getText();
				Integer port;

				// A blank numeric field takes the template's value; text that fails to parse shows
				// an error and keeps the dialog open.
				if (text.length() > 0) {
					try {
						port = new Integer(new String(portField
								.getText()));
					} catch (NumberFormatException nfe) {
						Utils
								.errorDlg(
										NodeEditDlg.this,
										Utils
												.getResourceString("MESG_NODE_EDIT_INVALID_PORT"));
						return;
					}
				} else {
					port = new Integer(_nodeData.getDefaultPort());
				}


				text = retriesField.getText();
				Integer retries;

				if (text.length() > 0) {
					try {
						retries = new Integer(new String(retriesField
								.getText()));
					} catch (NumberFormatException nfe) {
						Utils
								.errorDlg(
										NodeEditDlg.this,
										Utils
												.getResourceString("MESG_NODE_EDIT_INVALID_RETRIES"));
						return;
					}
				} else {
					retries = new Integer(_nodeData.getDefaultRetries());
				}

				Double timeout;
				text = timeoutField.getText();

				if (text.length() > 0) {
					try {
						timeout = new Double(new String(timeoutField
								.getText()));
					} catch (NumberFormatException nfe) {
						Utils
								.errorDlg(
										NodeEditDlg.this,
										Utils
												.getResourceString("MESG_NODE_EDIT_INVALID_TIMEOUT"));
						return;
					}
				} else {
					timeout = new Double(_nodeData.getDefaultTimeout());
				}

				// An edit keeps the entry's current default flag and changes only the in-memory
				// list; this branch does not call save.
				if (_opCode.compareToIgnoreCase("edit") == 0) {
					boolean isDef = _nodeData.isNodeDefault(_nodeData.getNode(_index));
					_nodeData.setNodeAt(_index, node, getCommunity,
							setCommunity, port.intValue(),
							retries.intValue(), timeout.doubleValue(), description, isDef);
				}

				// A duplicate name, compared without case, shows an error and leaves the dialog
				// open. Otherwise save(null) writes the file and notifies every registered
				// NodeDataUser.
				if (_opCode.compareToIgnoreCase("add") == 0) {
					boolean added = _nodeData.addNode(node, getCommunity,
							setCommunity, port.intValue(), retries
									.intValue(), timeout.doubleValue(), description, false);
					if (!added) {
						Utils.errorDlg(NodeEditDlg.this,
								Utils
										.getResourceString("MESG_NODE_EDIT_NODE_EXISTS"));
						return;
					}

					_nodeData.save(null);
					dispose();
				}

				dispose();
			}
		});

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				dispose();
			}
		});
	}

	/**
	 * In add mode the name and description stay blank while the other fields copy the entry at
	 * _index. An out-of-range index yields the fallbacks: empty communities, port 161, retries 0
	 * and timeout 0.0.
	 */
	public void populateControls() {
		String node = _nodeData.getNode(_index);
		if (_opCode.compareToIgnoreCase("edit") == 0) {
			nodeField.setText(node);
			descField.setText(_nodeData.getDescription(node));
		}
		getField.setText(_nodeData.getGetCommunityString(node));
		setField.setText(_nodeData.getSetCommunityString(node));
		portField.setText(Integer.toString(_nodeData.getPort(node)));
		timeoutField.setText(Double.toString(_nodeData.getTimeout(node)));
		retriesField.setText(Integer.toString(_nodeData.getRetries(node)));
	}

	/**
	 * frame is both the owner and the window the dialog is centred on.
	 */
	public NodeEditDlg(JDialog frame, NodeData nodeData, String operation,
			int index) {
		super(frame);
		_nodeData = nodeData;
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
		// disposed.
		this.setModal(true);
		_index = index;
		_opCode = operation;

		((JComponent) this.getContentPane()).setBorder(BorderFactory
				.createEmptyBorder(10, 10, 10, 10));

		spbInit();
		populateControls();

		this.setTitle(Utils.getResourceString("GUI_NODE_EDIT_DLG_TITLE"));
		this.pack();

		// center this dialog in the middle of parent frame.
		Utils.centerWindow(this, frame);
	}

	/**
	 * The constructor has already loaded the file, so this second load takes the snapshot path.
	 * With fewer than two entries the edit of row 1 shows the fallbacks, and closing is printed
	 * only after the modal dialog closes.
	 */
	public static void main(String argv[]) {
		NodeData nodeData = new NodeData();
		nodeData.load();

		NodeEditDlg dlg = new NodeEditDlg(null, nodeData,
				"edit", 1);

		dlg.setSize(new Dimension(300, 201));

		dlg.setVisible(true);
		System.out.println("closing");
	}
}
