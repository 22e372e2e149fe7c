/*
 * Lets the user enter a first and last IPv4 address, expands that range into a list of dotted
 * addresses and hands it to a DiscoveryManager thread, whose results appear in a table backed by
 * DiscoveryNodeTableData. The start, stop and save buttons switch state as a run begins and ends.
 * A run ends through the Stop or Close buttons, or when the manager calls discoveryCompleted; each
 * of these goes through stopDiscovery. Saving copies each found node's host name into the NodeData
 * given to the constructor and asks it to save, and Close offers to save first if rows were found
 * but not yet saved.
 */
package com.soldarex.focalpoint.discovery;

import com.soldarex.focalpoint.NodeData;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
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

import org.opennms.protocols.snmp.SnmpIPAddress;

public class DiscoverAgentsDlg extends javax.swing.JFrame
	implements DiscoveryUser {
	private JTable _nodesTable;
	private DiscoveryNodeTableData _tableData;	
	protected JTextField _fromIPText;
	protected JTextField _toIPText;
	protected JButton _stopBtn;
	protected JButton _startBtn;
	protected JButton _saveBtn;
	protected JButton _closeBtn;
	/**
	 * The running manager, or null when idle; startDiscovery creates one only while this is null,
	 * and stopDiscovery clears it so the next start can create a new one.
	 */
	DiscoveryManager _dm;
	/**
	 * Starts true and turns false only when a stopped run has left rows in the table; the Close
	 * button checks it to decide whether to ask about saving.
	 */
	protected boolean _bSaved = true;	
	private NodeData _nodeData;	
	private JFrame main_frame;
	Cursor _busyCursor = new Cursor(java.awt.Cursor.WAIT_CURSOR);
	Cursor prev;

	/**
	 * nodeData is only used by saveDiscovery, so it may be null as long as nothing is saved.
	 */
	public DiscoverAgentsDlg(JFrame parent, NodeData nodeData) {
		setIconImage(Utils.getCachedImage("tn.jpg"));

		_nodeData = nodeData;
		main_frame = this;
		
		((JComponent)getContentPane())
			.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

		populateControls();				
		setTitle(Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
		Utils.centerWindow(this, parent);		
	}

	private void populateControls() {
		_nodesTable = new JTable();		
		_tableData = new DiscoveryNodeTableData();
		// Columns are built by hand from m_columns below; if the model created its own columns as
		// well, each column would appear twice.
		_nodesTable.setAutoCreateColumnsFromModel(false);
		_nodesTable.setModel(_tableData);
		_nodesTable.setRowSelectionAllowed(true);
		_nodesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
		int k=0;
		while(k < DiscoveryNodeTableData.m_columns.length) {
			DefaultTableCellRenderer renderer =
			new DefaultTableCellRenderer();

			TableCellEditor editor = new DefaultCellEditor(new JTextField());

			renderer.setHorizontalAlignment(
			DiscoveryNodeTableData.m_columns[k].m_alignment);
			TableColumn column = new TableColumn(k,
			DiscoveryNodeTableData.m_columns[k].m_width,
			renderer, editor);
			_nodesTable.addColumn(column);

			k++;
		}
		JTableHeader header = _nodesTable.getTableHeader();
		header.setUpdateTableInRealTime(false);
		Dimension vps = _nodesTable.getPreferredScrollableViewportSize();
		// Sizes the visible table area to fifteen rows, each row height plus its margin.
		vps.height = (_nodesTable.getRowHeight()+_nodesTable.getRowMargin())*15;
		_nodesTable.setPreferredScrollableViewportSize(vps);

 
		JScrollPane ps = new JScrollPane(_nodesTable);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));		
					
		JPanel ipPanel = new 
			GroupBox(Utils.getResourceString("GUI_DISCOVERY_GROUP_RANGE"));
		ipPanel.setLayout(new BorderLayout(0,0));
		JPanel fromIpPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING,0,0));
		fromIpPanel.add(new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_FROM_IP")));
		_fromIPText = Utils.createEditableJTextField(15);
		fromIpPanel.add(_fromIPText);
		JPanel toIpPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING,0,0));				
		toIpPanel.add(new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_TO")));
		_toIPText = Utils.createEditableJTextField(15);
		toIpPanel.add(_toIPText);		
		ipPanel.add(fromIpPanel, BorderLayout.NORTH);
		ipPanel.add(toIpPanel, BorderLayout.SOUTH);
		ipPanel.setAlignmentY(0.11f);
		topPanel.add(ipPanel);

		JPanel btnPanel = new JPanel(new GridLayout(2, 1, 5,5));
		btnPanel.setAlignmentY(0.0f);
		_startBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_START"));
		_startBtn.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent ae) {				
				 startDiscovery();
			}
		});
		_startBtn.setToolTipText(Utils.getResourceString("GUI_DISCOVERY_TOOLTIP_BTN_START"));
		btnPanel.add(_startBtn);
		_stopBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_STOP"));
		_stopBtn.setToolTipText(Utils.getResourceString("GUI_DISCOVERY_TOOLTIP_BTN_STOP"));
		_stopBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The glass pane is set to the cursor held in prev before the run is stopped.
				main_frame.getGlassPane().setCursor(prev);
				main_frame.getGlassPane().setVisible(true);
				stopDiscovery();
			}
		});
		btnPanel.add(_stopBtn);
		topPanel.add(btnPanel);
		// Stop stays disabled until startDiscovery launches a run.
		_stopBtn.setEnabled(false);

		JPanel groupPane1 = new JPanel();
		GridBagLayout gridbag;
		GridBagConstraints constraint;

		_saveBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_SAVE"));
		_saveBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				saveDiscovery();
				// Disabled after saving so the same results are not written twice; stopDiscovery
				// enables it again after a later run that finds rows.
				_saveBtn.setEnabled(false);
			}
		});
		_saveBtn.setEnabled(false);
		final JFrame parent = this;
		_closeBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_CLOSE"));
		_closeBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// The run is stopped first so _bSaved reflects any rows found before the question
				// is asked.
				stopDiscovery();
				if (!_bSaved) {
					int ret = JOptionPane.showConfirmDialog(parent, Utils.getResourceString("GUI_DISCOVERY_SAVE_DLG_MSG1"), 
						Utils.getResourceString("GUI_DISCOVERY_SAVE_DLG_MSG2"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(Utils.getImage("tn.jpg"))); 
					if (ret == JOptionPane.YES_OPTION) {
						saveDiscovery();
					}
				}
				dispose();
			}
		});

		getContentPane().add(topPanel,BorderLayout.NORTH);
		getContentPane().add(ps, BorderLayout.CENTER);

		((BorderLayout)getContentPane().getLayout()).setHgap(5);

		gridbag = new GridBagLayout();
		constraint = new GridBagConstraints();
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.EAST;		
		constraint.ipadx = 36;
		constraint.ipady = 6;
		constraint.gridwidth = 2;

		gridbag.setConstraints(_saveBtn, constraint);
		groupPane1.add(_saveBtn);

		GridBagConstraints constraint1 = new GridBagConstraints();
		constraint1.fill = GridBagConstraints.NONE;
		constraint1.anchor = GridBagConstraints.EAST;
		constraint.gridwidth = GridBagConstraints.REMAINDER;
		constraint1.ipadx = 20;
		constraint1.ipady = 6;
		gridbag.setConstraints(_closeBtn, constraint1);
		groupPane1.add(_closeBtn);

		groupPane1.setLayout(gridbag);

		getContentPane().add(groupPane1, BorderLayout.SOUTH );
	}
	
	/**
	 * Does nothing if the range fails validation; otherwise lists every address from first to last
	 * and starts one manager, then swaps which of Start and Stop is enabled.
	 */
	private void startDiscovery() {
       
		if  (!isIPRangeValid())
		  	return;
		String fromIP = _fromIPText.getText();
		String toIP = _toIPText.getText();
		byte sa[] = Utils.getIPAddressAsByteArray(fromIP);
		byte ea[] = Utils.getIPAddressAsByteArray(toIP);	
		LinkedList addrList = new LinkedList();
		byte newA[] = sa;
		while(isStartAddressLess(sa, ea)) {
			addrList.add(new SnmpIPAddress(newA).toString());
			newA = getNextIP(sa);
			sa = newA;
		}	
		
		// A second start while a manager is still set creates no new one, but the buttons below
		// are switched anyway.
		if (_dm == null) {
			_dm = new DiscoveryManager(addrList, _tableData, this);
			_dm.start();			
		}			
		
		_startBtn.setEnabled(false);
		_stopBtn.setEnabled(true);		
	}
	
	boolean isIPRangeValid() {		
		int fromIndex = 0;
		int toIndex = 0;
		int fromIndex2 = 0;
		int toIndex2 = 0;
		String toSub = "";
		String fromSub ="";
		boolean firstOctet = true;
		
		String fromIP = _fromIPText.getText();
		String toIP = _toIPText.getText();		
		
		int i=0;
		while(i < 4)
		{
			fromIndex2 = fromIP.indexOf('.');
			toIndex2 = toIP.indexOf('.');
	
			if (toIndex2 < 0 && i != 3) {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
				return false;
			}
			if (fromIndex2 < 0 && i != 3) {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
				return false;
			}					
	
			// On the last pass no dot is expected, so the whole remainder is the octet.
			if (i == 3) {
				fromSub = fromIP;
				toSub = toIP;
			} else {
				if (fromIndex2 == -1 || toIndex2 == -1) {
					showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
						Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
					return false;
				}
				fromSub = fromIP.substring(0, fromIndex2);
				toSub = toIP.substring(0, toIndex2);
			}					

			if (!validateToken(fromSub, true) ||
					!validateToken(toSub, false))
				return false;

			// Only the first octets are compared here, so 10.x against 9.x is rejected early; the
			// full ordering is checked after the loop.
			if (firstOctet) {
				try {		    
					if ((Integer.parseInt(toSub) < Integer.parseInt(fromSub))) {
						showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
							Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
						return false;
					} else {
						firstOctet = false;
					}
				}
				catch(NumberFormatException nfe) {
					showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
						Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
					return false;
				}
			}
	
			// Drops the octet and its dot so the next pass starts at the following octet.
			toIndex = toIndex2 + 1;
			fromIndex = fromIndex2 + 1;
			fromIP = fromIP.substring(fromIndex);
			toIP = toIP.substring(toIndex);
			i++;
		}

		// After four passes fromIP and toIP hold only the text after the last dot, so the full
		// addresses as typed are read again from the fields.
		byte sa[] = Utils.getIPAddressAsByteArray(_fromIPText.getText());
		byte ea[] = Utils.getIPAddressAsByteArray(_toIPText.getText());
		if (!isStartAddressLess(sa, ea)) {
			showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
				Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			return false;								
		}
		return true;
	}
	
	byte[] getNextIP(byte[] from) {
		
		int maxOctet = 254;
		int min = 1;
		
		int toks[] = getIPTokens(from);
		toks[3]++;
		if ((toks[3]) > maxOctet) {
			toks[3] = 1;
			toks[2]++;
			if ((toks[2]) > maxOctet) {
				toks[2] = 1;
				toks[1]++;
				if ((toks[1]) > maxOctet) {
					toks[1] = 1;
					toks[0]++;
				}
			}
		}
		byte newIP[] = new byte[4];
		newIP[0] = (byte)toks[0];
		newIP[1] = (byte)toks[1];
		newIP[2] = (byte)toks[2];
		newIP[3] = (byte)toks[3];

		return newIP;	
	}

	/**
	 * Turns the address into its dotted text and parses each of up to four parts into an int; a
	 * missing or unparseable part stays 0.
	 */
	int[] getIPTokens(byte[] from) {
		String address = new SnmpIPAddress(from).toString();
		StringTokenizer st = new StringTokenizer(address, ".");
		int toks[] = new int[4];
		for(int i=0; i<4; i++){
			if (st.hasMoreTokens()){
				String token = st.nextToken();
				token = token.trim(); 
				// A leading minus sign is dropped, so a part such as "-56" is read as 56.
				if (token.startsWith("-") && token.length() > 1) {
					token = token.substring(1);
				}
			
				int octet = 0; 
				try{
					toks[i] = Integer.parseInt(token);
				} catch (NumberFormatException ex) {
				}
			}
		}		
		return toks;
	}			
	
	/**
	 * Compares octet by octet from the left and returns true when the first address is less than
	 * or equal to the second, so equal addresses return true.
	 */
	boolean isStartAddressLess(byte address1[], byte address2[]) {
		int addr1_tokens[];
		int addr2_tokens[];

		addr1_tokens = getIPTokens(address1);
		addr2_tokens = getIPTokens(address2);

		if (addr1_tokens[0] < addr2_tokens[0]) {
			return true;
		}
		else if (addr1_tokens[0] == addr2_tokens[0]) {
				if (addr1_tokens[1] < addr2_tokens[1]) {
					return true;
				}
				else if (addr1_tokens[1] == addr2_tokens[1]) {
					if (addr1_tokens[2] < addr2_tokens[2]) {
						return true;
					}
					else if (addr1_tokens[2] == addr2_tokens[2]) {
						if (addr1_tokens[3] <= addr2_tokens[3]) {
							return true;
						}				
					}
				}
		}
		return false;
	}

	/**
	 * Accepts only text that parses as an int below 255; otherwise shows the from-field or
	 * to-field error depending on isFrom.
	 */
	boolean validateToken(String val, boolean isFrom) {
		boolean bError = false;		
		
		try{
			int n = Integer.parseInt(val);
			if (n >= 255)
				bError = true;
		} catch (NumberFormatException nfe) {
			bError = true;
		}
		
		if (bError) {
			if (isFrom) {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			} else {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			}
			return false;
		}
		return true;
	}
	
	private void showErrorMessage(String heading, String msg) {			
		JOptionPane.showMessageDialog(this, msg, heading, JOptionPane.ERROR_MESSAGE, null);
	}
		
	/**
	 * Does nothing when no manager is set, so repeated calls from Stop, Close and the completion
	 * callback are harmless. With rows present it enables Save and marks the results unsaved.
	 */
	private void stopDiscovery() {
		if (_dm != null) {
			_dm.interrupt();
			_dm = null;
			_startBtn.setEnabled(true);
			_stopBtn.setEnabled(false);			
			if (_tableData.getRowCount() > 0) {
				_saveBtn.setEnabled(true);								
			}
			if (_tableData.getRowCount() > 0) {
				_bSaved = false;
			}
		}
	}

	public void disposeDetails() {
		stopDiscovery();
	}

	/**
	 * Each node is added by host name only, then NodeData is saved once for the whole list.
	 */
	private void saveDiscovery() {
		LinkedList nodeList = _tableData.getNodeList();
		int size = nodeList.size();
		for(int i=0; i<size; i++) {
			DiscoveryNode dn = (DiscoveryNode)nodeList.get(i);
			_nodeData.addNode(dn.getNodeName());
		}		
		_nodeData.save(null);		
		_bSaved = true;		
	}
	
	/**
	 * Called by the manager when its run ends, which resets the buttons the same way Stop does.
	 */
	public void discoveryCompleted() {
		stopDiscovery();
	}
	 
	/**
	 * Runs the dialog over a hidden frame with no NodeData.
	 */
	public static void main (String[] argv)
	{
		JFrame frame = new JFrame(Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
		DiscoverAgentsDlg dlg = new DiscoverAgentsDlg(frame, null);				
		dlg.setSize( new Dimension(550, 400));
		dlg.setVisible(true);			
	}
}
