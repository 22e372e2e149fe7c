package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The DevSfbrm100VLAN class defines the VLAN component of the SFBRM10x modules.
 * 
 */
public class DevSfbrm100VLAN implements MibDataUser {
	/**
	 * Number of switches is declared but never read in the shown code.
	 */
	private static final int MAX_SWITCHES = 3;
	private static final int COLUMNS	  = 10;
	/**
	 * Fixed row count of the VLAN table; _updateVLAN fills at most this many rows and indexes
	 * _vlanData by the count of non-empty entries, so more than 50 populated entries would overrun
	 * the array.
	 */
	private static final int MAX_VLAN	  = 50;
	/**
	 * Must match the five column headers built in getVLANPanel and the five values written per row
	 * in _updateVLAN.
	 */
	private static final int MAX_TABLE_COLUMNS = 5;
	
    private JPanel _vlanPanel;
    
	protected JFrame				_dlg = null;		//Frame to house the Details panel
	protected MibData              _mibData;			//MibData for this device
	private AgentSession 			_agentSession;		//The Agent SNMP Session associated with the VLAN
	private int						_switchNumber;		//Local or a subdevice
	private SimpleMessageDialog 	_waitInfoDlg = null;
	private JTextField				_vlanID;
	private JComboBox				_priOverrideCombo;
	private JComboBox				_priorityCombo;
	private JComboBox				_tag1Combo;
	private JComboBox				_tag2Combo;
	private JButton					_writeBtn;
	private JButton					_deleteBtn;
	private JTable					_vlanTable		= null;
	private Object					_vlanData[][];

	/**
	 * Defaults to VLAN 1, which the ID field treats as protected: entering "1" or "0" disables
	 * Write and Delete.
	 */
	private String					_vlanIdVal = "1";
	/**
	 * Holds combo index plus one, so 1 means the first item (enable) and 2 the second (disable),
	 * matching the values written to sfbrm100VlanVIDPriOverride.
	 */
	private int						_priOverrideVal = 1;
	private int						_priVal = 0;
	/**
	 * Zero means "not chosen yet"; the write handler only sends tag values in 1..4, so the default
	 * and notApplicable(5) are never written.
	 */
	private int						_tag1Val = 0;
	private int						_tag2Val = 0;
	private int						_formFactor = 0;
	
	
    /**
     * Instantiation for VLAN
     * @param session 
     */ 
    public DevSfbrm100VLAN(AgentSession session, int subdevice, int ff) {
		_agentSession  = session;
		_switchNumber  = subdevice;
		
		// Backing array is shared with the JTable by reference, so _updateVLAN changes rows in
		// place and only needs a repaint.
		_vlanData = new Object[MAX_VLAN][MAX_TABLE_COLUMNS];
		_formFactor = ff;
		//Initialize the details MIB tables for this VLAN
		_initDetailsMibData(subdevice);   	
    }


	/**
	 * Handles the completion of data being fetched from the device
	 * and redraws the details dialog to display the newly fetched data.
	 * @param md must be the device data object we started the fetch on
	 * @param changed True if any data actually changed
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		// Ignores callbacks for any other data object, including a stale one after disposeDetails
		// replaced _mibData with null.
		if (md == _mibData) {
			_waitInfoDlg.setVisible(false);
			if (changed) {
				// _updateVLAN touches the buttons, which exist only once getVLANPanel has run.
				_updateVLAN(_switchNumber);
			}
		}
	}
	
	
	
	/**
	 * Handles an error in the fetching of data from the device
	 * @param md
	 * @param errorCode
	 */
	public void dataFetchError(MibData md, int errorCode) {
	}
	
	
	
	/**
     * Displays the details of this VLAN or brings
     * the current details dialog window to the front.
     */
	public synchronized void showDetails() {	
		if (_waitInfoDlg == null) {
			_waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
		}     
		_waitInfoDlg.setVisible(true);
		
		// The frame is built once and reused; disposeDetails clears it so the next call rebuilds
		// it.
		if (_dlg == null) {				
		
			_dlg = new JFrame();	
		
			String switchTxt = " (" + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";
			if (_switchNumber > 0) {
				switchTxt = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " +	_switchNumber + ")";
			}

			String title;
			// Form factors 3 and 4 take a different title string.
			if ((_formFactor == 0x03) || (_formFactor == 0x04)) {
				title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
			}
			else {
				title = Utils.getResourceString("GUI_SFBRM100_TITLE") ;
			}				
			_dlg.setTitle(title +  ": " + Utils.getResourceString("GUI_SFBRM100_VLAN")  + " " + switchTxt);

			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			//Add a scroll pane to allow for some stretchability
			_vlanPanel = new JPanel();
			JScrollPane spane = new JScrollPane(_vlanPanel);
			_dlg.setContentPane(spane);
				
			// Fills _vlanPanel, which is already the scroll pane's view, so the return value is
			// not needed here.
			getVLANPanel();			
			_dlg.setVisible(true);
			// Shown again after the frame so the wait dialog is not left behind the new window.
			_waitInfoDlg.setVisible(true);
			_dlg.pack();	//Get the main gui layout
				
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing the frame also disposes the MIB data, so this object cannot fetch
					// again after the window closes.
					disposeDetails();
				}
			});		

			// The first fetch starts only now that the wait dialog, the buttons and the table exist.
			_mibData.fetchData();
		} else {
			//Bring the details dialog window to the front
			Utils.raiseFrame(_dlg);
			_waitInfoDlg.show();
		}
	}

	
	
	/**
	 * Bulids the details panel to view in the details dialog
	 * @return a JPanel that contains the details of this device
	 */
	public JPanel getVLANPanel() {
		Insets insets = new Insets(0, 0, 0, 0);
		JPanel pan = null;
		
		JPanel subDevPanel = new JPanel();
		subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
		subDevPanel.setBorder(BorderFactory.createEtchedBorder());
		
		JPanel vlanPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_EDIT"));
		vlanPanel.setLayout(new BoxLayout(vlanPanel, BoxLayout.Y_AXIS));
		
	//Top panel
		// Layout panels in a grid
		JPanel topPanel = new JPanel(new GridLayout2(2, 3, 1, 1));
		
		// Add the VLAN ID entry
		JPanel vlanIDPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_ID"));
		_vlanID = new JTextField(COLUMNS);
		_vlanID.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_ID_TOOLTIP"));
        _vlanID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
				_vlanIdVal = _vlanID.getText();
				// IDs "1" and "0" cannot be written or deleted from here; pressing Enter in the
				// field also disables the buttons for them.
				if (_vlanIdVal.equals("1") || _vlanIdVal.equals("0")) {
					_deleteBtn.setEnabled(false);
					_writeBtn.setEnabled(false);
				}
				else {
					_deleteBtn.setEnabled(true);
					_writeBtn.setEnabled(true);
				}
			}			
		});	
		vlanIDPanel.add(_vlanID);
		topPanel.add(vlanIDPanel);
		
		// Add priOverride
		JPanel priorityOverride = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"));
		_priOverrideCombo = new JComboBox();
		priorityOverride.add(_priOverrideCombo);
		_priOverrideCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER_TOOLTIP"));
		_priOverrideCombo.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));	
		_priOverrideCombo.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));	
		_priOverrideCombo.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_priOverrideCombo.setBackground(Color.white);
		_priOverrideCombo.setActionCommand("0");		
		_priOverrideCombo.addActionListener(new ActionListener() { 			
			 public void actionPerformed(ActionEvent event) {		
				// Index 0 (enable) gives 1 and index 1 (disable) gives 2.
				_priOverrideVal = _priOverrideCombo.getSelectedIndex()+1;
			 }
		 });

		topPanel.add(priorityOverride);

		// Add priority
		JPanel priority = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY"));
		_priorityCombo = new JComboBox();
		priority.add(_priorityCombo);
		_priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));	
		for (int i = 0; i <= 7; i++) {
			_priorityCombo.addItem("Priority" + (i));	
		}
		_priorityCombo.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_priorityCombo.setBackground(Color.white);
		_priorityCombo.setActionCommand("0");		
		_priorityCombo.addActionListener(new ActionListener() { 			
			 public void actionPerformed(ActionEvent event) {		
				 // Priority is sent as the zero-based index, so "Priority3" writes 3.
				 _priVal = _priorityCombo.getSelectedIndex();	//use zero index for set 		
			 }
		});
		topPanel.add(priority);

		// Add tag1
		JPanel tag1Panel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 1");
		_tag1Combo = new JComboBox();
		tag1Panel.add(_tag1Combo);
		_tag1Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));	
		_tag1Combo.addItem("memEgressUnmodified(1)");	
		_tag1Combo.addItem("memEgressUnTag(2)");
		_tag1Combo.addItem("memEgressTag(3)");
		_tag1Combo.addItem("notMember(4)");
		_tag1Combo.addItem(" notApplicable(5)");		
		_tag1Combo.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_tag1Combo.setBackground(Color.white);
		_tag1Combo.setActionCommand("0");		
		 _tag1Combo.addActionListener(new ActionListener() { 			
			 public void actionPerformed(ActionEvent event) {		
				 // Index plus one gives the value shown in parentheses, e.g. memEgressTag(3) at
				 // index 2 gives 3.
				 _tag1Val = _tag1Combo.getSelectedIndex() + 1;
			 }
		 });
		topPanel.add(tag1Panel);

		// Add tag2
		JPanel tag2Panel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 2");
		_tag2Combo = new JComboBox();
		tag2Panel.add(_tag2Combo);
		_tag2Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));	
		_tag2Combo.addItem("memEgressUnmodified(1)");	
		_tag2Combo.addItem("memEgressUnTag(2)");
		_tag2Combo.addItem("memEgressTag(3)");
		_tag2Combo.addItem("notMember(4)");
		_tag2Combo.addItem("notApplicable(5)");		
		_tag2Combo.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_tag2Combo.setBackground(Color.white);
		_tag2Combo.setActionCommand("0");		
		 _tag2Combo.addActionListener(new ActionListener() { 			
			 public void actionPerformed(ActionEvent event) {		
				 _tag2Val = _tag2Combo.getSelectedIndex() + 1;
			 }
		 });
		topPanel.add(tag2Panel);
		
		JPanel buttonPanel = new JPanel();		


		_writeBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE"));
		_writeBtn.addActionListener(new ActionListener() { 
			 public void actionPerformed(ActionEvent ae) { 
			
				_vlanIdVal = _vlanID.getText();
				if (_vlanIdVal.equals("1") || _vlanIdVal.equals("0")) {
					return;
				}
				// Row instance is switch number, a literal 0, then the VLAN ID, e.g. switch 2 and
				// VLAN 10 give "2.0.10".
				String instance = _switchNumber + ".0." + _vlanIdVal;
				// Entry status 1 is sent before the other objects of the row; delete sends 2 for
				// the same object.
				_mibData.setValue("sfbrm100VlanEntryStatus", instance,  "1");
				String priOver;
				if (_priOverrideVal == 1) {
					priOver = "1";
				}
				else {				
					priOver = "2";
				}
				_mibData.setValue("sfbrm100VlanVIDPriOverride", instance,  priOver);

				// Priority is only sent while override is enabled.
				if ((_priVal >= 0) && (_priVal < 8) && (_priOverrideVal == 1)) {
					String priStr = String.valueOf(_priVal);
					_mibData.setValue("sfbrm100VlanVIDPriority", instance,  priStr);  
				}
				// Tag values of 0 (never chosen) and 5 are skipped, leaving the port setting
				// unchanged on the device.
				if ((_tag1Val > 0) && (_tag1Val < 5)) {
					String tag1Str = String.valueOf(_tag1Val);
					_mibData.setValue("sfbrm100VlanMemTagPort1", instance,  tag1Str);  
				}
				if ((_tag2Val > 0) && (_tag2Val < 5)) {
					String tag2Str = String.valueOf(_tag2Val);
					_mibData.setValue("sfbrm100VlanMemTagPort2", instance,  tag2Str);  
				}

				// Buttons stay disabled until the next completed fetch with changes re-enables
				// them in _updateVLAN.
				_writeBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
				_waitInfoDlg.setVisible(true);
			}
		});	
		buttonPanel.add(_writeBtn);
		_writeBtn.setEnabled(false);

		_deleteBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VLAN_DELETE"));
		_deleteBtn.addActionListener(new ActionListener() { 
			 public void actionPerformed(ActionEvent ae) { 
			
				_vlanIdVal = _vlanID.getText();
				if (_vlanIdVal.equals("1") || _vlanIdVal.equals("0")) {
					return;
				}
				String instance = _switchNumber + ".0." + _vlanIdVal;
				_mibData.setValue("sfbrm100VlanEntryStatus", instance,  "2");  
				_writeBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
				_waitInfoDlg.setVisible(true);
			}
		});	
		_deleteBtn.setEnabled(false);
		buttonPanel.add(_deleteBtn);
		
		
		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
		refreshBtn.addActionListener(new ActionListener() { 
			 public void actionPerformed(ActionEvent ae) { 
				_waitInfoDlg.setVisible(true);
				_mibData.fetchData();	
			 } 
		 });

		buttonPanel.add(refreshBtn);	
	
		vlanPanel.add(topPanel);
		vlanPanel.add(buttonPanel);	

		String[] columns = {Utils.getResourceString("GUI_SFBRM100_VLAN_ID"),
							Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"),
							Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY"),
							Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 1",
							Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 2"};

		_vlanTable = new JTable(_vlanData, columns);
		Dimension d = _vlanTable.getPreferredScrollableViewportSize();	
		// Viewport is sized to show 16 rows.
		d.height = (_vlanTable.getRowHeight() + _vlanTable.getRowMargin()) * 16;
		d.width  = 600;
		_vlanTable.setPreferredScrollableViewportSize(d);
		// Table is display-only; edits go through the controls above it.
		_vlanTable.setEnabled(false);
		_vlanTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_vlanTable.getColumnModel().getColumn(0).setPreferredWidth(75);
		_vlanTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		_vlanTable.getColumnModel().getColumn(2).setPreferredWidth(75);
		_vlanTable.getColumnModel().getColumn(3).setPreferredWidth(175);
		_vlanTable.getColumnModel().getColumn(4).setPreferredWidth(175);
		JScrollPane scrollPane = new JScrollPane(_vlanTable);

		pan = new JPanel();
		pan.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), Utils.getResourceString("GUI_SFBRM100_VLAN_TABLE")));
		pan.setLayout(new BorderLayout());
		// The table is wrapped twice; only this second scroll pane is added to the panel.
		JScrollPane vlanPane = new JScrollPane(_vlanTable);
		pan.add(vlanPane );

		subDevPanel.add(vlanPanel);
		subDevPanel.add(pan);	

		_vlanPanel.add(subDevPanel);
		return _vlanPanel;
	}



	/**
	 * Updates the VLAN information table.
	 * @param subdevice - is the number of the SFBRM100 desired.
	 */
	private void _updateVLAN(int subdevice) {
		// This value is overwritten in the loop before use.
		String instance = _switchNumber + ".0." + _vlanIdVal;
		_deleteBtn.setEnabled(true);
		_writeBtn.setEnabled(true);
		

		for (int i=0; i<MAX_VLAN; i++) {
			for (int j=0; j<MAX_TABLE_COLUMNS; j++) {
				_vlanData[i][j] = null;
			}
		}
		
		int entry = 1;
		// Counts table instances, used as the number of non-empty rows to find.
		int cnt = _mibData.getInstanceCount("sfbrm100Entry");
		// Rows only advance for entries that have a VLAN ID; empty entries are skipped
		for (int i=0; i<cnt; ) {				
			instance = _switchNumber + ".0." + entry++;	
			if (!_mibData.getValue("sfbrm100VlanVID", instance).equals("")) {		
				_vlanData[i][0] = _mibData.getValue("sfbrm100VlanVID", instance);	
				String priOverr = _mibData.getValue("sfbrm100VlanVIDPriOverride", instance);
				if (priOverr.equals("1"))  {
					_vlanData[i][1] = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
				}
				else {
					_vlanData[i][1] = Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED");
				}
				_vlanData[i][2] = _mibData.getValue("sfbrm100VlanVIDPriority", instance);	
				
				String tag1Str = _mibData.getValue("sfbrm100VlanMemTagPort1", instance);				
				if (tag1Str.equals("1")) {
					_vlanData[i][3] = "memEgressUnmodified";
				}
				else if (tag1Str.equals("2")) {
					_vlanData[i][3] = "memEgressUnTag";
				}
				else if (tag1Str.equals("3")) {
					_vlanData[i][3] = "memEgressTag";
				}
				else if (tag1Str.equals("4")) {
					_vlanData[i][3] = "notMember";
				}
				else {
					_vlanData[i][3] = "notApplicable";
				}

				tag1Str = _mibData.getValue("sfbrm100VlanMemTagPort2", instance);				
				if (tag1Str.equals("1")) {
					_vlanData[i][4] = "memEgressUnmodified";
				}
				else if (tag1Str.equals("2")) {
					_vlanData[i][4] = "memEgressUnTag";
				}
				else if (tag1Str.equals("3")) {
					_vlanData[i][4] = "memEgressTag";
				}
				else if (tag1Str.equals("4")) {
					_vlanData[i][4] = "notMember";
				}
				else {
					_vlanData[i][4] = "notApplicable";
				}
				i++;
			}
		}
		if (_vlanTable != null) {
			_vlanTable.repaint();
		}

	}

	/**
	 * Initializes the MIB dta table objects that contain the detailed
	 * VLAN design.  The "user" of this data object is this module object.
	 */
	private void _initDetailsMibData(int subdevice) {
		
		_mibData = new MibData(_agentSession, false);	
		// "?" stands for the wildcard last index, so every VLAN row of this subdevice is fetched.
		String instance = subdevice + ".0.?";						

		_mibData.addTable("sfbrm100Entry", ".1.3.6.1.4.1.868.2.3.1.4.2.1", instance);	
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanVID",				3, 2);		
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanVIDPriOverride",	4, 2);		
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanVIDPriority",	    5, 2);	
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanMemTagPort1",		6, 2);		
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanMemTagPort2",		7, 2);		
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100VlanEntryStatus",		16, 2);		
	
		// Registers this object for the fetch callbacks; showDetails starts the fetch.
		_mibData.setMibDataUser(this);
	}



	/**
	 * Disposes of any dialogs and MIB data associated with this device
	 */
	public synchronized void disposeDetails() {
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		if (_waitInfoDlg != null) {
			_waitInfoDlg.setVisible(false);
		}

		// Array and wait dialog are dropped; after this the object needs a fresh constructor to
		// show VLAN data again.
		_vlanData = null;
		_waitInfoDlg = null;
	}
	
	
	/**
	 * Passes a new Window Listener to the details dialog
	 * @param wl
	 * @see java.awt.Window
	 */
	public void addWindowListener(WindowListener wl) {
		// Listeners are only attached when the frame exists; calls before showDetails are ignored.
		if (_dlg != null) {
			_dlg.addWindowListener(wl);
		}
	}
}
