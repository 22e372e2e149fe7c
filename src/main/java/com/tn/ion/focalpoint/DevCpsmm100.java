/*
 * Represents one CPSMM100 card as a device button plus an on-demand details frame, all fed by
 * SNMP-style MibData objects keyed on the card's table row. The constructor registers a summary
 * MibData and fetches it. dataFetchCompleted sends summary results into the footprint, the edit
 * and alert flags and the button redraw, and sends every other fetch to the details refresh.
 * showDetails builds a frame whose controls write into a separate details MibData, while Save and
 * Reset write command values. Shared state includes the _instance row key, the _changed flag that
 * drives the Save button, the _dlg frame (null means no details are shown), and the link, ICIF and
 * primary strings cached for drawing and for the tooltips whose hot spots match the drawn LED
 * coordinates.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.PassiveCheckBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Class definition for CPSMM100.
 *
 */
		
public class DevCpsmm100
extends BaseDevice
{
	
	/**
	 * Row key built as biaIndex + "." + slotIndex (bia "3", slot 5 gives "3.5"); every getValue
	 * and setValue on this card's table passes it to pick this card's row.
	 */
	private String		_instance ;
	/**
	 * Image of the left or single-width button, redrawn in place by _updateBitMap; its height is
	 * also used to rotate mouse coordinates in horizontal orientation.
	 */
	private BufferedImage	_buffImage = null ;
	/**
	 * Image of the right half of a double-wide card; created by getRightButton, or lazily by
	 * _updateBitMap when it is still null.
	 */
	private BufferedImage	_dblRightBuffImage = null ;
	/**
	 * Base artwork for each footprint, loaded through Utils caches, with the horizontal variant
	 * used when isHorizontal() is true.
	 */
	private Image		_singleBaseImage = null ;
	private Image		_dblLeftBaseImage = null ;
	private Image		_dblRightBaseImage = null ;
	private ImageIcon	_icon ;
	private ImageIcon	_rightIcon ;
	/**
	 * Image file names passed to Utils.getCachedImage or Utils.getHorizCachedImage depending on
	 * orientation.
	 */
	private String		_singleBaseImagefile = "cpsmm100-120v.gif" ;
	private String		_dblLeftBaseImagefile = "cpsmm100L.gif" ;
	private String		_dblRightBaseImagefile = "cpsmm100R.gif" ;
	/**
	 * True once any details control has written a value and no save has followed;
	 * _updateSaveBtnState enables the Save button from this flag alone.
	 */
	private boolean		_changed ;
	/**
	 * Copied from the summary fetch in dataFetchCompleted before _updateBitMap runs, because the
	 * drawing code compares these strings and they are null until the first changed fetch.
	 */
	private String		_ethLink ;
	private String		_icif ;
	private String		_isPrimary ;
	
	/* property panel */
	private DeviceInfoPanel	_devInfoPanel ;
	/**
	 * Details-frame widgets; built in showDetails(JComponent), filled by _updateDetails and set
	 * back to null by disposeDetails.
	 */
	private JTextField	_swRevText ;
	private JTextField	_hwRevText ;
	private PassiveCheckBox	_isPrimaryCB ;
	private JButton		_primaryBtn ;
	private TextEditControl	_ipAddress ;
	private TextEditControl	_subnetMask ;
	private TextEditControl	_gateway ;
	private LabeledStateBox	_ICIFStatus ;
	private LabeledStateBox	_lastGasp ;
	private LabeledStateBox	_etherLink ;
	private JButton		_saveBtn ;
	private JButton		_resetBtn ;
	private TextEditControl	_sysContact ;
	private TextEditControl	_sysName ;
	private TextEditControl	_sysLocation ;
	private JTextField	_days ;
	private JTextField	_hours ;
	private JTextField	_minutes ;
	private JTextField	_seconds ;
	private TextEditControl	_trapMgr1 ;
	private TextEditControl	_trapMgr2 ;
	private TextEditControl	_trapMgr3 ;
	private TextEditControl	_trapMgr4 ;
	/**
	 * Group-membership panel created with the details and given the cfgMatch value on each details
	 * refresh.
	 */
	private ConfigMgmt	_configMgmt ;

	/**
	 * Static, so every instance shares them; each constructor recomputes them through
	 * _setPrimaryBtnSize.
	 */
	private static String _yesPrimaryString = null ;
	private static String _noPrimaryString = null ;
	private static Dimension _primBtnPrefSize = null ;

	/**
	 * State for the affected-devices query; getAffectedDevices replaces all three on each call.
	 */
	private MibData				_affDevMibData = null ;
	private AffectedDevicesTableModel	_affDevTM = null ;
	private LinkedList			_affDevList = null ;

	/**
	 * Constructs the CPSMM100 device op object.
	 *
	 * @param session	a reference to the session object
	 * @param devType	device type
	 * @param biaIndex	bia index
	 * @param slotIndex	slot index
	 */
	public DevCpsmm100(AgentSession session,
			   int devType,
			   String biaIndex,
			   int slotIndex)
	{
		// Delegates with vertical orientation as the default.
		this(session, devType, biaIndex, slotIndex,
		     BaseDevice.VERTICAL_ORIENTATION) ;
	}

	/**
	 * Constructs the CPSMM100 device op object.
	 *
	 * @param session	a reference to the session object
	 * @param devType	device type constant
	 * @param biaIndex	bia index
	 * @param slotIndex	slot index
	 * @param orient	orientation id (vert/horiz)
	 */
	public DevCpsmm100(AgentSession session,
			   int devType,
			   String biaIndex,
			   int slotIndex,
			   int orient)
	{
		// The base class must be set up first, because the steps below read _agentSession and
		// isHorizontal() and assign inherited fields such as _devButton and _summMibData.
		super(session, devType, biaIndex, slotIndex, orient) ;

		// Sets the shared yes/no label strings and the button size before any details panel uses
		// _primBtnPrefSize.
		_setPrimaryBtnSize() ;
		_changed = false ;

		// Create the device button and summary mib data
		_createBitMap() ;
		// Summary data holds only the columns the button, the summary text and the group string
		// need; the full set is registered separately in _initDetailsMibData when the details
		// open.
		_summMibData = new MibData(_agentSession) ;
		_instance = biaIndex + "." + slotIndex ;
		// Binds the table to this card's row through _instance, so the later lookups by _instance
		// return this card's values.
		_summMibData.addTable("cpsmm100Entry", 
				      ".1.3.6.1.4.1.868.2.4.1.2.2.1.1",
				      _instance, true) ;
		// Registers each named object the summary code reads; a name missing from this list could
		// not be read from _summMibData in dataFetchCompleted, getDeviceSummary or
		// getDeviceGroupControlString.
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100Groups", 3,
					    4) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100SwRevision", 7,
					    4) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100IPAddress", 8,
					    64) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100SubnetMask", 9,
					    64) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100Gateway", 10,
					    64) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100IsPrimary", 11,
					    2) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100EthernetLink", 14,
					    2) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100CfgMatch", 23,
					    2) ;
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100ICIF", 25,
					    2) ; 
		_summMibData.addTableObject("cpsmm100Entry",
					    "cpsmm100MRevision", 26,
					    2) ;

		// The user is set before the fetch that follows, so the fetch result reaches this object's
		// dataFetchCompleted.
		_summMibData.setMibDataUser(this) ;

		// fetch the data
		_summMibData.fetchData() ;
	} // constructor ()

	/**
	 * Create the device bit maps.
	 *
	 */
	private void _createBitMap ()
	{
		// Chooses the base artwork by orientation, then copies it into a standard-size buffered
		// image that later redraws paint over.
		if (isHorizontal())
			_singleBaseImage = Utils.getHorizCachedImage(
							_singleBaseImagefile) ;
		else
			_singleBaseImage = Utils.getCachedImage(
							_singleBaseImagefile) ;
		_buffImage = Utils.createStdDeviceBufferedImage(
							_singleBaseImage) ;
		// The icon wraps _buffImage, so redrawing the buffer and calling setImage/repaint in
		// _updateBitMap updates the button without making a new icon.
		_icon = new ImageIcon(_buffImage) ;
		_devButton = new DeviceButton(this, _icon) ;
		_devButton.addMouseMotionListener(new MouseMotionAdapter () {
		public void mouseMoved(MouseEvent e) { 
			// Passes the button along so the shared handler can tell the left button from the
			// right one.
			_deviceButtonMouseMoved(e, _devButton) ;
		}});
   	} // _createBitMap ()

	/**
	 * Data reception notification.
	 *
	 * @param md		MibData component reference
	 * @param isChanged	indicates if dara changed since last fetch
	 */
	public synchronized void dataFetchCompleted(MibData md,
						    boolean isChanged)
	{
		// Summary results update the button; any other MibData reaching this user goes to
		// _updateDetails, which returns at once when no details frame exists.
		if (md == _summMibData) {
			if (isChanged) {
				// Runs first because _setFootPrint sets double-wide mode, and _updateBitMap below
				// picks its drawing path from isDoubleWide().
				_setFootPrint() ; 
				// A cfgMatch value of "1" turns edit mode on; any other value turns it off.
				if (_summMibData.getValue("cpsmm100CfgMatch",
					_instance).equals("1")) 
					setEditOn(true) ; 
				else
					setEditOn(false) ;
				// These three strings must be set before _updateBitMap, which compares them while
				// drawing.
				_ethLink = _summMibData.getValue(
					 "cpsmm100EthernetLink",  
					  _instance) ; 
				_icif = _summMibData.getValue(
					 "cpsmm100ICIF", 
					  _instance) ; 
				_isPrimary = _summMibData.getValue(
					 "cpsmm100IsPrimary", _instance) ; 
				// A link value of "2" raises the alert; any other value clears it.
				if (_ethLink.equals("2")) 
					setAlertOn(true) ; 
				else
					setAlertOn(false) ;
				// Redraws only when the fetch reports a change, so unchanged polls repaint
				// nothing.
				_updateBitMap() ; 
			}
		} else
			_updateDetails() ; 
  	} // dataFetchCompleted ()

	/**
	 * Data fetch error notification.
	 *
	 * @param md		MibData component reference
	 * @param errorCode	error code
	 */
	public void dataFetchError(MibData md,
				   int errorCode)
	{
		// Errors are ignored.
  	} // dataFetchError ()

	/**
	 * Returns the table model for the affected devices group membership
	 * information.
	 *
	 * @return	the affected devices' table model
	 */
	public AffectedDevicesTableModel getAffectedDevices()
	{
		// A new MibData is built on every call; the table is added without an instance key, so its
		// rows are read by index in the callback below.
		_affDevMibData = new MibData(_agentSession) ;
		_affDevMibData.addTable("cpsmm100Entry", 
				      ".1.3.6.1.4.1.868.2.4.1.2.2.1.1") ;
		_affDevMibData.addTableObject("cpsmm100Entry",
					      "cpsmm100BiaIndex", 1,
					      2) ;
		_affDevMibData.addTableObject("cpsmm100Entry",
					      "cpsmm100SlotIndex", 2,
					      2) ;
		_affDevMibData.addTableObject("cpsmm100Entry",
					      "cpsmm100Groups", 3,
					      4) ;
		_affDevMibData.addTableObject("cpsmm100Entry",
					      "cpsmm100CfgMatch", 23,
					      2) ;

		// The model wraps this list, so rows appended in the callback show up in the returned
		// model once fireTableDataChanged is called.
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
 
		// Anonymous user kept apart from this object's own dataFetchCompleted, so the
		// affected-devices result never reaches the summary or details handling.
		MibDataUser affDevUser = new MibDataUser() {

			public void dataFetchCompleted(MibData md,
						       boolean isChanged)
			{
				// iterate over rows and pick-up all devices 
				// whose cfgMatch is not 2
				for (int i=0;
				     i<_affDevMibData.getInstanceCount(
							"cpsmm100Entry") ;
				     i++) {
					// Each kept row holds bia index, slot index and groups string, in that order.
					LinkedList row = new LinkedList() ;
					String match = _affDevMibData.getValue(
							"cpsmm100CfgMatch", i) ;
					// Rows whose cfgMatch is exactly "2" are skipped; every other value, including
					// unknown ones, is kept.
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue(
							"cpsmm100BiaIndex", i)) ;
						row.add(_affDevMibData.getValue(
							"cpsmm100SlotIndex", i)) ;
						row.add(_affDevMibData.getValue(
							"cpsmm100Groups", i)) ;
						_affDevList.add(row) ;
					}
				}
				// The query object is disposed after one pass, so each getAffectedDevices call
				// performs a single fetch.
				_affDevMibData.dispose();
				// Tells any table bound to the model that rows arrived, since the model was
				// returned before they were filled.
				_affDevTM.fireTableDataChanged();
		}
		public void dataFetchError(MibData md, int e) {} } ;
		_affDevMibData.setMibDataUser(affDevUser);

		// The model is returned right after fetchData is called; callers get an empty list until
		// the callback adds rows and fires the change.
		_affDevMibData.fetchData() ;
		return (_affDevTM) ;
	} // getAffectedDevices ()

	/**
	 * Returns the group control information for this device.
	 *
	 * @return	the group control information
	 */
	public String getDeviceGroupControlString ()
	{
		// Reads the groups value from the summary data, which is registered and fetched in the
		// constructor.
		return(_summMibData.getValue("cpsmm100Groups", _instance)) ;
	} // getDeviceGroupControlString ()

	/** 
	 * Sets the group control information for this device.
	 *
	 * @param grpCtrlString	the group control string value
	 */
	public void setDeviceGroupControlString (String grpCtrlString)
	{
		// A null string is ignored; other values are written to the details MibData, which exists
		// only while details are open.
		if (grpCtrlString != null) 
			_mibData.setValue("cpsmm100Groups", _instance,
				grpCtrlString) ;
	} // setDeviceGroupControlString ()
 
	/**
	 * Method that generates the device details panel.
	 *
	 */
	public synchronized void showDetails ()
	{
		// Only one details frame per card: a second request raises the existing frame instead of
		// building another.
		if (_dlg == null) {
			_dlg = new JFrame() ;
			// Title is the resource title followed by the current groups string in brackets, e.g.
			// "Title  [abc]" when the groups value is "abc".
			String banner = Utils.getResourceString(
				"GUI_CPSMM100_TITLE")
				 + "  [" + getDeviceGroupControlString() + "]" ;
			_dlg.setTitle(banner) ;
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel cp = new JPanel() ;

			// The panel sits in a scroll pane so the large layout stays reachable in a small
			// frame.
			JScrollPane sp = new JScrollPane(cp) ;
			_dlg.setContentPane(sp) ;
			// _dlg is assigned before this call, so _updateDetails, which returns early while _dlg
			// is null, can fill the widgets built here.
			showDetails(cp) ;

			_dlg.setVisible(true) ;
			_dlg.pack() ;
			// Closing the window runs disposeDetails, which clears the frame, the MibData and the
			// widget references so the next showDetails starts fresh.
			_dlg.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent e) {
				disposeDetails() ;
			}}) ;
		} else
			Utils.raiseFrame(_dlg) ;
 	} // showDetails ()

	/**
	 * Method that generates the device details panel.
	 *
	 * @param cp	components panel
	 */
 	public void showDetails (JComponent cp)
	{
		// Creates and fetches the details MibData before the widgets are built; its results arrive
		// through dataFetchCompleted and then _updateDetails.
		_initDetailsMibData() ;

		// Stacks the four row panels vertically: info, revisions, main group, group membership.
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS)) ; 

		// Create device info and help panel (r0c0)
		JPanel pan1 = Utils.createFixedHeightJPanel() ;
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING)) ; 
		
		// The panel's refresh action calls fetchData on the details MibData, which brings fresh
		// values back through _updateDetails.
		_devInfoPanel = new DeviceInfoPanel(
			Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HELP"),
			AppUtils.createHelpBtnActionListener("cpsmm100.html"), 
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_mibData.fetchData() ; }},
				1) ;
		pan1.add(_devInfoPanel) ;

		// Create the sw/hw rev panel (r1c0)
		JPanel pan2 = Utils.createFixedHeightJPanel() ;
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING)) ;
		JPanel swRevPanel = new GroupBox(Utils.getResourceString(
						"GUI_CPSMM100_GROUP_SW_REV"));
		// Revision fields are read-only; _updateDetails sets their text.
		_swRevText = Utils.createNonEditJTextField(10) ;
		_swRevText.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_SW_REV")) ;
		swRevPanel.add(_swRevText) ;
		JPanel hwRevPanel = new GroupBox(Utils.getResourceString(
						"GUI_CPSMM100_GROUP_HW_REV"));
		_hwRevText = Utils.createNonEditJTextField(10) ;
		_hwRevText.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_HW_REV")) ;
		hwRevPanel.add(_hwRevText) ;
		pan2.add(swRevPanel) ;
		pan2.add(hwRevPanel) ;

		// Create the middle panel (r2c0)
		JPanel pan3 = Utils.createFixedHeightJPanel() ;
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING)) ;
		// (r0c0)
		JPanel pan3a = new GroupBox(Utils.getResourceString(
					"GUI_CPSMM100_GROUP_NO_EFFECT")) ;
		pan3a.setLayout(new BoxLayout(pan3a, BoxLayout.Y_AXIS)) ;
		JPanel pan3a1 = new JPanel(new FlowLayout(FlowLayout.LEADING)) ; 
		_isPrimaryCB = new PassiveCheckBox(Utils.getResourceString(
			 "GUI_CPSMM100_LABEL_IS_PRIMARY")) ;  
		// The preferred size is the wider of the two labels, worked out in _setPrimaryBtnSize, so
		// switching the text between yes and no does not resize the button.
		_primaryBtn = new JButton() ; 
		_primaryBtn.setMargin(new Insets(2, 2, 2, 2)) ; 
		_primaryBtn.setPreferredSize(_primBtnPrefSize) ; 
		_primaryBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) { 
			// Toggles the wanted-primary value in the MibData and marks the details as changed.
			_primaryAction() ;
		}}); 
		pan3a1.add(_isPrimaryCB) ; 
		pan3a1.add(_primaryBtn) ; 

		JPanel pan3a2 = new JPanel(new FlowLayout(FlowLayout.LEADING)) ; 
		JPanel pan3a21 = new JPanel() ;
		pan3a21.setLayout(new BoxLayout(pan3a21, BoxLayout.X_AXIS)) ;
		pan3a21.setAlignmentY(Component.TOP_ALIGNMENT) ; 
		// (r2c0)
		JPanel r2c1 = new JPanel() ;
		r2c1.setLayout(new BoxLayout(r2c1, BoxLayout.Y_AXIS)) ;
		r2c1.setAlignmentY(Component.TOP_ALIGNMENT) ; 
		// (r2c0r0)
		JPanel r2c1r1 = new JPanel() ;
		r2c1r1.setLayout(new BoxLayout(r2c1r1, BoxLayout.X_AXIS)) ;
		JPanel agentIPPanel = new GroupBox(Utils.getResourceString(
				"GUI_CPSMM100_GROUP_AGENT_IP_CONFIG")) ;
		// Three rows, one each for IP address, subnet mask and gateway.
		agentIPPanel.setLayout(new GridLayout(3, 1, 0, 0)) ;
		agentIPPanel.setAlignmentY(Component.TOP_ALIGNMENT) ; 
		_ipAddress = new TextEditControl(10,
				Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS")) ;
		_ipAddress.setTextToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_IP_ADDRESS")) ;
		// Each edit control follows the same pattern: write its text to the matching object for
		// this row, set _changed, then refresh the Save button so the edit can be saved.
		_ipAddress.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100IPAddress", 
				_instance, _ipAddress.getText()) ; 
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_subnetMask = new TextEditControl(10,
				Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK")) ;
		_subnetMask.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SubnetMask", 
				_instance, _subnetMask.getText()) ; 
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_gateway = new TextEditControl(10,
				Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY")) ;
		_gateway.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100Gateway",
				_instance, _gateway.getText()) ; 
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		agentIPPanel.add(_ipAddress) ; 
		agentIPPanel.add(_subnetMask) ; 
		agentIPPanel.add(_gateway) ; 

		JPanel stateNBtnsPanel = Utils.createFixedHeightJPanel() ;
		stateNBtnsPanel.setLayout(new BoxLayout(stateNBtnsPanel,
			 BoxLayout.Y_AXIS)) ;

		JPanel stateBoxes = new JPanel(new GridLayout(4, 1, 0, 0)) ;
		_ICIFStatus = new LabeledStateBox(Utils.getResourceString(
					"GUI_CPSMM100_LABEL_ICIF_STATUS")) ;
		_ICIFStatus.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_ICIF_STATUS")) ;
		_lastGasp = new LabeledStateBox(Utils.getResourceString(
					"GUI_CPSMM100_LABEL_LAST_GASP")) ;
		_lastGasp.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_LAST_GASP")) ;
		_etherLink = new LabeledStateBox(Utils.getResourceString(
					"GUI_CPSMM100_LABEL_ETHERLINK")) ;
		_etherLink.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_ETHERLINK")) ;
		stateBoxes.add(_ICIFStatus) ;
		stateBoxes.add(_lastGasp) ;
		stateBoxes.add(_etherLink) ;

		JPanel btnsPanel = Utils.createFixedHeightJPanel() ;
		// Gaps of 5 horizontally and 10 vertically around the Save and Reset buttons.
		btnsPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 10)) ;
		_saveBtn = new JButton(Utils.getResourceString(
						"GUI_COMMON_BTN_SAVE")) ;
		_saveBtn.setToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_SAVE")) ; 
		// Save opens a confirmation dialog; the value that triggers a save is written only if the
		// dialog's save button is pressed.
		_saveBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_saveAction() ;
		}}) ; 
		_resetBtn = new JButton(Utils.getResourceString(
						"GUI_COMMON_BTN_RESET")) ;
		_resetBtn.setToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_RESET")) ; 
		_resetBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Reset writes the reset value at once, with no confirmation dialog.
			_resetAction() ;
		}}) ;   
		btnsPanel.add(_saveBtn) ;
		btnsPanel.add(_resetBtn) ;

		stateNBtnsPanel.add(stateBoxes) ;
		stateNBtnsPanel.add(btnsPanel) ;

		JPanel pp = new JPanel() ;
		pp.setAlignmentY(Component.TOP_ALIGNMENT) ;
		pp.add(stateNBtnsPanel) ;

		r2c1r1.add(agentIPPanel) ; 
		r2c1r1.add(pp) ;
		// (r2c0r1)
		JPanel r2c1r2 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0)) ;
		JPanel trapMgrPanel = new GroupBox(Utils.getResourceString(
						"GUI_CPSMM100_GROUP_TRAP_MGR"));
		// Two-by-two grid; the four fields map in order to cpsmm100SNMPTrapMgr (no suffix) and
		// cpsmm100SNMPTrapMgr2 to 4.
		trapMgrPanel.setLayout(new GridLayout(2, 2, 5, 0)) ;
		String trapTT = Utils.getResourceString(
						"GUI_CPSMM100_TOOLTIP_TRAP_MGR") ;
		_trapMgr1 = new TextEditControl(10) ;
		_trapMgr1.setTextToolTipText(trapTT) ;
		_trapMgr1.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SNMPTrapMgr", 
				_instance, _trapMgr1.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_trapMgr2 = new TextEditControl(10) ;
		_trapMgr2.setTextToolTipText(trapTT) ;
		_trapMgr2.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SNMPTrapMgr2", 
				_instance, _trapMgr2.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_trapMgr3 = new TextEditControl(10) ;
		_trapMgr3.setTextToolTipText(trapTT) ;
		_trapMgr3.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SNMPTrapMgr3", 
				_instance, _trapMgr3.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_trapMgr4 = new TextEditControl(10) ;
		_trapMgr4.setTextToolTipText(trapTT) ;
		_trapMgr4.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SNMPTrapMgr4", 
				_instance, _trapMgr4.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		trapMgrPanel.add(_trapMgr1) ; 
		trapMgrPanel.add(_trapMgr2) ; 
		trapMgrPanel.add(_trapMgr3) ; 
		trapMgrPanel.add(_trapMgr4) ; 
		r2c1r2.add(trapMgrPanel) ; 

		r2c1.add(r2c1r1) ;
		r2c1.add(r2c1r2) ;

		JPanel mib2Panel = new GroupBox(Utils.getResourceString(
					"GUI_CPSMM100_GROUP_MIB2_DATA")) ;
		mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS)) ;
		mib2Panel.setAlignmentY(Component.TOP_ALIGNMENT) ;

		// Scrollable label of 2 rows by 25 columns holding the MIB-2 description text.
		JPanel scrollLabel = Utils.createScrollableLabel(2, 25,
			 Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA")) ;
		scrollLabel.setAlignmentX(Component.LEFT_ALIGNMENT) ;

		JPanel sysTextGroup = new JPanel(new GridLayout(3, 1, 0, 0)) ;
		sysTextGroup.setAlignmentX(Component.LEFT_ALIGNMENT) ;
		_sysContact = new TextEditControl(20, Utils.getResourceString(
					"GUI_CPSMM100_LABEL_SYS_CONTACT")) ;
		_sysContact.setTextToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_SYS_CONTACT")) ;
		_sysContact.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SysContact", 
				_instance, _sysContact.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_sysName = new TextEditControl(20, Utils.getResourceString(
					"GUI_CPSMM100_LABEL_SYS_NAME")) ;
		_sysName.setTextToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_SYS_NAME")) ;
		_sysName.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SysName", 
				_instance, _sysName.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		_sysLocation = new TextEditControl(20, Utils.getResourceString(
					"GUI_CPSMM100_LABEL_SYS_LOCATION")) ;
		_sysLocation.setTextToolTipText(Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_SYS_LOCATION")) ;
		_sysLocation.setActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			_mibData.setValue("cpsmm100SysLocation", 
				_instance, _sysLocation.getText()) ;
			_changed = true ;
			_updateSaveBtnState() ;
		}}) ; 
		sysTextGroup.add(_sysContact) ; 
		sysTextGroup.add(_sysName) ; 
		sysTextGroup.add(_sysLocation) ; 

		// The group box title is the raw object name, not a resource string.
		JPanel sysUptime = new GroupBox("cpsmm100SysUpTime") ;
		sysUptime.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0)) ;
		sysUptime.setAlignmentX(Component.LEFT_ALIGNMENT) ;
		JPanel daysPanel = new JPanel (new FlowLayout(FlowLayout.LEADING)) ;
		daysPanel.add(new JLabel("D")) ; 
		// Uptime fields are read-only and filled from the sysUpTime value split into days, hours,
		// minutes and seconds in _updateDetails.
		_days = Utils.createNonEditJTextField(4) ; 
		daysPanel.add(_days) ;
		JPanel hoursPanel = new JPanel (new FlowLayout(FlowLayout.LEADING)) ;
		hoursPanel.add(new JLabel("H")) ; 
		_hours = Utils.createNonEditJTextField(2) ; 
		hoursPanel.add(_hours) ;
		JPanel minutesPanel = new JPanel (new FlowLayout(FlowLayout.LEADING)) ;
		minutesPanel.add(new JLabel("M")) ; 
		_minutes = Utils.createNonEditJTextField(2) ; 
		minutesPanel.add(_minutes) ;
		JPanel secondsPanel = new JPanel (new FlowLayout(FlowLayout.LEADING)) ;
		secondsPanel.add(new JLabel("S")) ; 
		_seconds = Utils.createNonEditJTextField(2) ; 
		secondsPanel.add(_seconds) ;
		sysUptime.add(daysPanel) ;
		sysUptime.add(hoursPanel) ;
		sysUptime.add(minutesPanel) ;
		sysUptime.add(secondsPanel) ;

		mib2Panel.add(scrollLabel) ;
		mib2Panel.add(sysTextGroup) ;
		mib2Panel.add(sysUptime) ;
		
		pan3a21.add(r2c1) ;
		pan3a21.add(mib2Panel) ;

		pan3a2.add(pan3a21) ; 
		pan3a.add(pan3a1) ; 
		pan3a.add(pan3a2) ; 
		pan3.add(pan3a) ; 

		// Disable all controls in read-only mode
		if (_agentSession.isReadOnlyMode()) {
			// Read-only mode disables every editable control and both buttons; _updateDetails
			// later sets the IP field's enabled state again but keeps it off while read-only mode
			// is on.
			_primaryBtn.setEnabled(false) ;
			_ipAddress.setEnabled(false) ;
			_subnetMask.setEnabled(false) ;
			_gateway.setEnabled(false) ;
			_saveBtn.setEnabled(false) ;
			_resetBtn.setEnabled(false) ;
			_sysContact.setEnabled(false) ;
			_sysName.setEnabled(false) ;
			_sysLocation.setEnabled(false) ;
			_trapMgr1.setEnabled(false) ;
			_trapMgr2.setEnabled(false) ;
			_trapMgr3.setEnabled(false) ;
			_trapMgr4.setEnabled(false) ;
		}
		
		// Create group membership panel (r5c0)
		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING)) ;
		// The group panel is built with the groups object name and later gets cfgMatch in
		// _updateDetails.
		_configMgmt = new ConfigMgmt(this, "cpsmm100Groups", _agentSession) ;
		pan4.add(_configMgmt) ;

		// Add all panels to components panel
		cp.add(pan1);
		// Panels are added in the order they were built, top to bottom.
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
	} // showDetails ()

	/**
	 * Update the bit map icon.
	 *
	 */
	private void _updateBitMap()
	{
		// Gray and green LED images are loaded per call and may be null, so every drawImage below
		// is guarded by a null check.
		Image gray, green ; 
		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE) ;
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE) ;
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE) ;
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE) ;
		}

		Image img = null ;
		// Double-wide cards draw the left art and its LEDs into _buffImage, and the right art into
		// a separate buffer shown on _rightButton.
		if (isDoubleWide()) {
			// Double length card - use the left and right base images.
			if (_dblLeftBaseImage == null) 
				if (isHorizontal())
					_dblLeftBaseImage =
						Utils.getHorizCachedImage(
							_dblLeftBaseImagefile) ;
				else
					_dblLeftBaseImage =
						Utils.getCachedImage(
							_dblLeftBaseImagefile) ;
			// Base images are loaded once and then reused, since the fields are set only while
			// null.
			if (_dblRightBaseImage == null)
				if (isHorizontal())
					_dblRightBaseImage =
						Utils.getHorizCachedImage(
							_dblRightBaseImagefile) ;
				else
					_dblRightBaseImage =
						Utils.getCachedImage(
							_dblRightBaseImagefile) ;

			/* Draw the left image onto the button */
			if (_dblLeftBaseImage != null)
				drawImage(_buffImage, _dblLeftBaseImage, 0, 0) ;

			// update left section of the card
			_updateDblWideLeftSection(_buffImage) ;
			// Repaints the left button even when no right button exists yet.
			_icon.setImage(_buffImage) ;
			_devButton.repaint();  

			/* Draw the right image onto the button */
			if (_rightButton != null) {
				// The right half is redrawn only after getRightButton has created _rightButton;
				// the buffer and icon are created here if they are still null.
				if (_dblRightBuffImage == null)
					_dblRightBuffImage =
				   Utils.createStdDeviceBufferedImage(
						_dblRightBaseImage);

				if (_rightIcon == null)
					_rightIcon = new ImageIcon();
	
				// update right section of the card
				_updateDblWideRightSection(_dblRightBuffImage, 0);
	
				// The right icon gets the redrawn buffer before repaint, so the button shows the
				// new image.
				_rightIcon.setImage(_dblRightBuffImage);
				_rightButton.repaint();  
	    		}
		} else {
			// Single-wide path: base art first, then the green LED at (40, 48), then the three
			// link LEDs drawn over it.
			if (_singleBaseImage != null)
				drawImage(_buffImage, _singleBaseImage, 0, 0) ; 
			// power on icon
			if (green != null) 
				drawImage(_buffImage, green, 40, 48) ; 

			img = null ; 
			// A link value other than "2" shows green on rx, tx and link; "2" shows gray on all
			// three.
			if (!_ethLink.equals("2"))
				img = green ; 
			else
				img = gray ; 	
			if (img != null) {
				// eth rx activity
				drawImage(_buffImage, img, 23, 48) ; 
				// eth tx activity
				drawImage(_buffImage, img, 23, 68) ; 
				// eth link up/down
				drawImage(_buffImage, img, 40, 68) ; 
			}
			_icon.setImage(_buffImage) ;
			_devButton.repaint();  
		}   
  	} // _updateBitMap ()

	/**
	 * Update the bit map left section.
	 *
	 * @param buffImage	the buffered image
	 */
	private void _updateDblWideLeftSection(BufferedImage buffImage)
	{
		// Rectangle images are chosen by orientation and drawn in one column at x 58, at y 175,
		// 207, 236 and 268; the tooltip handler uses the same spots.
		Image grayRect, greenRect, yellowRect ; 
		if (isHorizontal()) {
			grayRect = Utils.getHorizCachedImage("grayrect.gif") ;
			greenRect = Utils.getHorizCachedImage("greenrect.gif") ;
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif") ;
		} else {
			grayRect = Utils.getCachedImage("grayrect.gif") ;
			greenRect = Utils.getCachedImage("greenrect.gif") ;
			yellowRect = Utils.getCachedImage("yellowrect.gif") ;
		}

		Image img = null ; 
		// The isolated and activity rectangles are drawn the same on every call and do not depend
		// on fetched values.
		if (grayRect != null) 
			// iclb isolated
			drawImage(buffImage, grayRect, 58, 175) ; 
		if (greenRect != null) 
			// iclb activity
			drawImage(buffImage, greenRect, 58, 207) ; 
		img = null ; 
		// An ICIF value of "1" draws gray at the status spot; any other value draws yellow.
		if (_icif.equals("1"))
			img = grayRect ; 
		else
			img = yellowRect ; 
		if (img != null) 
			// iclb status
			drawImage(buffImage, img, 58, 236) ; 

		img = null ; 
		// An is-primary value of "1" draws green; any other value draws gray.
		if (_isPrimary.equals("1"))
			img = greenRect ; 
		else
			img = grayRect ;
		if (img != null) 
			// is primary 
			drawImage(buffImage, img, 58, 268) ; 
	} // _updateDblWideLeftSection ()

	/**
	 * Update the bit map right section.
	 *
	 * @param buffImage	the buffered image
	 * @param offset	offset (not used)
	 */
	private void _updateDblWideRightSection(BufferedImage buffImage,
						int offset)
	{
		// The offset parameter is not read; positions are fixed for the right half: power (30,
		// 67), rx (11, 67), tx (11, 87), link (30, 87).
		Image gray, green ; 
		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE) ;
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE) ;
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE) ;
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE) ;
		}

		Image img = null ; 
		if (green != null) 
			// power on 
			drawImage(buffImage, green, 30, 67) ; 

		img = null ; 
		// Same link rule as the single-width path: any value but "2" gives green, "2" gives gray.
		if (!_ethLink.equals("2"))
			img = green ; 
		else
			img = gray ; 	
		if (img != null) {
			// eth rx activity
			drawImage(buffImage, img, 11, 67) ; 
			// eth tx activity
			drawImage(buffImage, img, 11, 87) ; 
			// eth link up/down
			drawImage(buffImage, img, 30, 87) ; 
		}
  	} // _updateDblWideRightSection ()

	/**
	 * Copies every details value from _mibData into the widgets; it is reached through
	 * dataFetchCompleted for any MibData other than the summary one.
	 */
	private void _updateDetails()
	{
		// Returns early when no frame is open, so a fetch that completes after disposeDetails does
		// not touch the nulled widgets.
		if (_dlg == null) return ;

		String marketingRev = _mibData.getValue("cpsmm100MRevision",
							 _instance) ;
		String cfgMatch = _mibData.getValue("cpsmm100CfgMatch",
						     _instance) ; 
		String wantPrimary = _mibData.getValue("cpsmm100WantPrimary",
							_instance) ; 
		// Passes cabinet bia, slot, serial number, the model looked up from the marketing
		// revision, and "CPSMM" plus that revision.
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), 
			String.valueOf(getSlotIndex()),
			_mibData.getValue("cpsmm100SerialNumber", _instance),
			AppUtils.getDeviceModel("CPSMM100", marketingRev),
			"CPSMM" + marketingRev) ;

		_swRevText.setText(_mibData.getValue("cpsmm100SwRevision", 
								_instance)) ;
		_hwRevText.setText(_mibData.getValue("cpsmm100HwRevision", 
								_instance)) ;
		// The checkbox is set passively, so it only shows the fetched primary state.
		if (_mibData.getValue("cpsmm100IsPrimary",
				_instance).equals("1"))
			_isPrimaryCB.passiveSetSelected(true) ; 
		else
			_isPrimaryCB.passiveSetSelected(false) ; 
		// wantPrimary "1" shows the no label, "2" shows the yes label; any other value hides the
		// button, so it is offered only when the value is one of the two.
		if (wantPrimary.equals("1")) {
			_primaryBtn.setVisible(true) ; 
			_primaryBtn.setText(_noPrimaryString) ; 
		} else if (wantPrimary.equals("2")) {
			_primaryBtn.setVisible(true) ; 
			_primaryBtn.setText(_yesPrimaryString) ; 
		} else 
			_primaryBtn.setVisible(false) ;
		// Network and trap fields use updateText, which refreshes the text from fetched values.
		_ipAddress.updateText(
			_mibData.getValue("cpsmm100IPAddress", _instance)) ; 
		// The IP address is editable only when cfgMatch is "3" and the session is not read-only;
		// every other case disables it.
		if (cfgMatch.equals("3") && !_agentSession.isReadOnlyMode())
			_ipAddress.setEnabled(true) ; 
		else
			_ipAddress.setEnabled(false) ; 
		_subnetMask.updateText(_mibData.getValue(
			"cpsmm100SubnetMask", _instance)) ; 
		_gateway.updateText(_mibData.getValue("cpsmm100Gateway", _instance)) ; 

		_ICIFStatus.setState(_mibData.getValue("cpsmm100ICIF", _instance)) ;
		_lastGasp.setState(_mibData.getValue("cpsmm100LastGasp", _instance)) ;
		_etherLink.setState(_mibData.getValue("cpsmm100EthernetLink", 
			_instance)) ;
		// Runs on every refresh so the Save button keeps following _changed after values are
		// reloaded.
		_updateSaveBtnState() ;

		_trapMgr1.updateText(_mibData.getValue(
			"cpsmm100SNMPTrapMgr", _instance)) ;
		_trapMgr2.updateText(_mibData.getValue(
			"cpsmm100SNMPTrapMgr2", _instance)) ;
		_trapMgr3.updateText(_mibData.getValue(
			"cpsmm100SNMPTrapMgr3", _instance)) ;
		_trapMgr4.updateText(_mibData.getValue(
			"cpsmm100SNMPTrapMgr4", _instance)) ;

		_sysContact.updateText(_mibData.getValue("cpsmm100SysContact", 
			_instance)) ;
		_sysName.updateText(_mibData.getValue("cpsmm100SysName", _instance)) ;
		_sysLocation.updateText(_mibData.getValue("cpsmm100SysLocation", 
			_instance)) ;
		// display system up time
		long sysUpTime = 0 ; 
		// If the value does not parse as a long, sysUpTime stays 0 and every field shows 0.
		try { 
			// The value is taken as a count of hundredths of a second, split below by repeated
			// division.
			sysUpTime = Long.parseLong(_mibData.getValue(
				"cpsmm100SysUpTime", _instance)) ;
		} catch (NumberFormatException nfe) { } ; 
		// Worked example: 9006150 gives 1 day (remainder 366150), 1 hour (remainder 6150), 1
		// minute (remainder 150), and 150/100 = 1 second.
		int days = (int) (sysUpTime / 8640000) ; 
		sysUpTime -= days*8640000 ; 
		int hours = (int) (sysUpTime / 360000) ; 
		sysUpTime -= hours*360000 ; 
		int minutes = (int) (sysUpTime / 6000) ; 
		sysUpTime -= minutes*6000 ; 
		_days.setText(Integer.toString(days)) ; 
		_hours.setText(Integer.toString(hours)) ; 
		_minutes.setText(Integer.toString(minutes)) ; 
		// Seconds come from the remainder divided by 100; the leftover hundredths are dropped.
		_seconds.setText(Long.toString(sysUpTime/100)) ; 

		// Passes the current cfgMatch to the group panel on every refresh.
		_configMgmt.update(cfgMatch) ;
	} // _updateDetails ()

	/**
	 * Compute the primary button width (as the largest button label
	 * "YES" or "NO").
	 *
	 */
	private void _setPrimaryBtnSize ()
	{
		// Writes the static label strings shared by all instances; each constructor overwrites
		// them with the same resource values.
		_yesPrimaryString = Utils.getResourceString(
			"GUI_CPSMM100_BTN_YES_PRIMARY") ; 
		_noPrimaryString = Utils.getResourceString(
			"GUI_CPSMM100_BTN_NO_PRIMARY") ; 
		JButton yesBtn = new JButton() ;  
		Insets margin = new Insets(2, 2, 2, 2) ; 
		yesBtn.setText(_yesPrimaryString) ;
		yesBtn.setMargin(margin) ; 
		JButton noBtn = new JButton() ;  
		noBtn.setMargin(margin) ; 
		noBtn.setText(_noPrimaryString) ;
		// Measures both labels with the same 2-pixel margin as the real button and keeps the wider
		// preferred size.
		if (yesBtn.getPreferredSize().width <
			  noBtn.getPreferredSize().width)
			_primBtnPrefSize = noBtn.getPreferredSize() ; 
		else 
			_primBtnPrefSize = yesBtn.getPreferredSize() ; 
	} // _setPrimaryBtnSize ()

	/**
	 * Given user request, toggle the WantPrimary value in the mib
	 * between 1 and 2.
	 *
	 */
	private void _primaryAction ()
	{
		// Toggles wantPrimary: "1" becomes "2" and "2" becomes "1"; other values are left as they
		// are.
		String wantPrimary = _mibData.getValue("cpsmm100WantPrimary",
							 _instance) ;
		if (wantPrimary.equals("1")) 
			_mibData.setValue("cpsmm100WantPrimary", 
				_instance, "2") ;
		else if (wantPrimary.equals("2"))
			_mibData.setValue("cpsmm100WantPrimary", 
				_instance, "1") ;
		// Marks the details as changed and refreshes the Save button even when no value was
		// toggled.
		_changed = true ;
		_updateSaveBtnState() ;
  	} // _primaryAction () 

	/**
	 * Method invoked when the 'Save' button is pressed.
	 *
	 */
	private void _saveAction ()
	{
		// Modal dialog owned by the details frame, so setVisible at the end blocks until it is
		// closed.
		final JDialog saveDlg =
			 new JDialog(_dlg,
				     Utils.getResourceString("GUI_CPSMM100_TITLE_SAVE"),
				     true) ;
		saveDlg.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			saveDlg.dispose() ;
		}}) ; 
		saveDlg.getContentPane().setLayout(new BorderLayout()) ;
		JPanel labelPanel = Utils.createScrollableLabel(10, 25,
			Utils.getResourceString("GUI_CPSMM100_LABEL_SAVE_TO_FLASH"));

		JPanel btnsPanel = new JPanel(new BorderLayout()) ;
		JButton saveBtn = new JButton(Utils.getResourceString(
				"GUI_CPSMM100_BTN_SAVE_TO_FLASH")) ;
		saveBtn.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_SAVE_TO_FLASH")) ;
		saveBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Writes the save value, clears _changed and disables Save; closing the dialog without
			// saving keeps the pending flag and the button state.
			_mibData.setValue("cpsmm100SaveConfig", 
				_instance, "1") ;
			_changed = false ;
			_updateSaveBtnState() ;
			saveDlg.dispose() ;
		}}) ; 
		JButton closeBtn = new JButton(Utils.getResourceString(
						"GUI_COMMON_BTN_CLOSE")) ;
		closeBtn.setToolTipText(Utils.getResourceString(
			"GUI_CPSMM100_TOOLTIP_SAVE_CLOSE")) ;
		closeBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			saveDlg.dispose() ;
		}}) ; 
		btnsPanel.add(saveBtn, BorderLayout.WEST) ;
		btnsPanel.add(closeBtn, BorderLayout.EAST) ;

		saveDlg.getContentPane().add(labelPanel, BorderLayout.CENTER) ;
		saveDlg.getContentPane().add(btnsPanel, BorderLayout.SOUTH) ;
		saveDlg.pack();
		// Centers the dialog over the details frame after pack has set its size.
		Utils.centerWindow(saveDlg, _dlg);
		saveDlg.setVisible(true);
		
   	} // _saveAction ()

	/**
	 * Method invoked when the 'Reset' button is pressed.
	 *
	 */
	private void _resetAction ()
	{
		// Shows a busy cursor on the details frame while the reset is written and the wait runs,
		// then restores the previous cursor.
		Cursor prev = Utils.setBusyCursor(_dlg);
		_mibData.setValue("cpsmm100Reset", _instance, "1") ;
		// Waits before the refetch so the data is read again after the reset request.
		Utils.sleep(10000) ;
		Utils.resetCursor(_dlg, prev);
		// now refetch
		_mibData.fetchData() ;
	} // _resetAction ()
  
	/**
	 * Enable/disable the 'S'ave button.
	 *
	 */
	private void _updateSaveBtnState()
	{
		// Save is enabled exactly when _changed is true.
		if (_changed)
			_saveBtn.setEnabled(true) ;
		else
			_saveBtn.setEnabled(false) ;
	} // _updateSaveBtnState ()

	/**
	 * Sets the cpsmm100 footprint.
	 */
	private void _setFootPrint ()
	{
		// The footprint comes from the second character of the marketing revision: "A0" gives "0"
		// and double-wide, "A1" gives single width.
		String mrStr = _summMibData.getValue("cpsmm100MRevision",
		 				      _instance) ;
		String code = "" ;

		// Strings of length 0 or 1 leave code empty, which counts as single width.
		if (mrStr.length() > 1)
			code = mrStr.substring(1, 2) ;
		
		if (code.equals("0"))
			setDoubleWide(true) ;
		else
			setDoubleWide(false) ;
	} // _setFootPrint ()

	/**
	 * Return the right button.
	 *
	 * @return the right button.
	 */
	public JButton getRightButton ()
	{
		// Built once on first request; later calls return the same button.
		if (_rightButton == null) {
			if (isHorizontal())
				_dblRightBaseImage = Utils.getHorizCachedImage(
							_dblRightBaseImagefile) ;
			else
				_dblRightBaseImage = Utils.getCachedImage(
							_dblRightBaseImagefile) ;
			_dblRightBuffImage = Utils.createStdDeviceBufferedImage(
							_dblRightBaseImage);
			_rightIcon = new ImageIcon(_dblRightBuffImage) ;
			// Creates the right-half button, then calls removeEditPanel and removeAlertPanel on
			// the left button.
			_rightButton = new DeviceButton(this, _rightIcon, 
							  true, true) ;
			((DeviceButton)_devButton).removeEditPanel() ;
			((DeviceButton)_devButton).removeAlertPanel() ;
			_rightButton.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) { 
				_deviceButtonMouseMoved(e, _rightButton) ;
			}});
		}

		return _rightButton;
	} // getRightButton ()

	/**
	 * Implement tooltips for CPSMM100 devices.
	 *
	 * @param e the MouseEvent.
	 * @param btn  source button
	 */
	private void _deviceButtonMouseMoved (MouseEvent e, 
					      JButton btn)
	{
		String tooltip = null; 
		int x, y ; 
		if (isHorizontal()) {
			// Top of card =
			//    card_height - e.y - beginning_of_card.y
			//    = buffImage.getHeight - e.y - 0

			x  = _buffImage.getHeight() - e.getY() ;
			y = e.getX() ; 
		} else {
			x = e.getX() ; 
			y = e.getY() ; 
		}
		if (btn == _devButton) { 
			if (isDoubleWide()) {
				// Double-wide left button: hot spots are a 58–65 column with four 15-pixel bands
				// that match the rectangles drawn in _updateDblWideLeftSection.
				if (x >= 58 && x <= 65) {  
					if (y >= 175 && y <= 190)
						tooltip = Utils.getResourceString(
						"GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED") ;
					else if (y >= 207 && y <= 222)
						tooltip = Utils.getResourceString(
						"GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY") ;
					else if (y >= 236 && y <= 251)
						tooltip = Utils.getResourceString(
						"GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS") ;
					else if (y >= 268 && y <= 283)
						tooltip = Utils.getResourceString(
						"GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY") ;
				}   
				// Any point outside the LED spots falls back to the general device-details
				// tooltip, so the button always has some tooltip text.
				if (tooltip == null)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS") ;
				_devButton.setToolTipText(tooltip);
			} else {
				// Single-width hot spots use two 16-pixel columns (23–38, 40–55) and two bands
				// (48–63, 68–83), matching where _updateBitMap draws the LEDs.
				if (x >= 23 && x <= 38) {
					// x-axis (23, 38)
					if (y >= 48 && y <= 63)
						// y-axis (48, 63)
						tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_RX") ;
					else if (y >= 68 && y <= 83)
						// y-axis (68, 83)
						tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_TX") ;
				} else if (x >= 40 && x <= 55) {
					// x-axis (40, 55)
					if (y >= 48 && y <= 63)
						// y-axis (48, 63)
						tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_LINK") ;
					else if (y >= 68 && y <= 83)
						// y-axis (68, 83)
						tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_POWER") ;
				}
				if (tooltip == null)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS") ;
				_devButton.setToolTipText(tooltip);
			}
		} else if (btn == _rightButton) {
			// Right-button hot spots: columns 11–26 and 30–45 with bands 67–82 and 87–102,
			// matching _updateDblWideRightSection.
			if (x >= 11 && x <= 26) {
				// x-axis (11, 26)
				if (y >= 67 && y <= 82)
					// y-axis (67, 82)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_RX") ;
				else if (y >= 87 && y <= 102)
					// y-axis (87, 102)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_TX") ;
			} else if (x >= 30 && x <= 45) {
				// x-axis (30, 45)
				if (y >= 67 && y <= 82)
					// y-axis (67, 82)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_ETH_LINK") ;
				else if (y >= 87 && y <= 102)
					// y-axis (87, 102)
					tooltip = Utils.getResourceString(
					"GUI_CPSMM100_TOOLTIP_LED_POWER") ;
			}
			if (tooltip == null)
				tooltip = Utils.getResourceString(
				"GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS") ;
			_rightButton.setToolTipText(tooltip);
		}
	} // _deviceButtonMouseMoved () 

	/**
	 * initializes mib data.
	 */
	private void _initDetailsMibData ()
	{
		// Creates a new details MibData on each showDetails; disposeDetails releases the previous
		// one.
		_mibData = new MibData(_agentSession) ;
		// Bound to this card's row like the summary table, but it registers every object the
		// details widgets, Save and Reset read or write.
		_mibData.addTable("cpsmm100Entry",
				  ".1.3.6.1.4.1.868.2.4.1.2.2.1.1",
				  _instance, true) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100Groups", 3,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100Reset", 4,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SaveConfig", 5,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100HwRevision", 6,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SwRevision", 7,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SubnetMask", 9,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100Gateway", 10,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100IsPrimary", 11,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100WantPrimary", 12,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100CanPrimary", 13,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100EthernetLink", 14,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr", 17,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapInterval", 18,
					2) ;
		// Raw value that _updateDetails parses as a long and splits into uptime fields.
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SysUpTime", 19,
					67) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SysContact", 20,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SysName", 21,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SysLocation", 22,
					4) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100CfgMatch", 23,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SerialNumber", 24,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100ICIF", 25,
					2) ; 
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100MRevision", 26,
					2) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100LastGasp", 27,
					2) ; 
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr2", 28,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr3", 29,
					64) ;
		_mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr4", 30,
					64) ;
		// This object is the user, so results reach dataFetchCompleted and, as this is not the
		// summary MibData, _updateDetails.
		_mibData.setMibDataUser(this) ;
		_mibData.fetchData() ;
  	} // _initDetailsMibData () 

	/**
	 * Dispose of the details.
	 *
	 */
	public synchronized void disposeDetails ()
	{
		// Disposes the frame and sets _dlg to null, which makes _updateDetails return early and
		// lets showDetails build a new frame.
		if (_dlg != null) {
			_dlg.dispose() ;
			_dlg = null ;
		}
		// The group panel and the details MibData are disposed and dropped; the summary MibData
		// and the button stay in place.
		if (_configMgmt != null) {
			_configMgmt.dispose() ;
			_configMgmt = null ;   
		}
		// release the mib data object
		if (_mibData != null) {
			_mibData.dispose() ;
			_mibData = null ;
		}
		// Drops every widget reference so a later showDetails rebuilds them from scratch.
		_devInfoPanel = null ;
		_swRevText = null ;
		_hwRevText = null ;
		_isPrimaryCB = null ;
		_primaryBtn = null ;
		_ipAddress = null ;
		_subnetMask = null ;
		_gateway = null ;
		_ICIFStatus = null ;
		_lastGasp = null ;
		_etherLink = null ;
		_saveBtn = null ;
		_resetBtn = null ;
		_sysContact = null ;
		_sysName = null ;
		_sysLocation = null ;
		_days = null ;
		_hours = null ;
		_minutes = null ;
		_seconds = null ;
		_trapMgr1 = null ;
		_trapMgr2 = null ;
		_trapMgr3 = null ;
		_trapMgr4 = null ;
	} // disposeDetails () 

	/**
	 * Returns the device summary for this device.
	 *
	 * @return	the summary of this device
	 */
	public String getDeviceSummary() 
	{
		// Builds the summary only from _summMibData, so it works without the details frame being
		// open.
		String labelSep = Utils.getResourceString(
				"DEVICE_SUM_COMMON_LABEL_SEPARATOR") ;
		
		// create the device model
		String model = AppUtils.getDeviceModel("CPSMM100", 
		   _summMibData.getValue("cpsmm100MRevision", _instance)) ;

		// update the link status
		String link = _summMibData.getValue("cpsmm100EthernetLink", _instance) ;
		String linkStatus ;
		// Link "1" maps to up, "2" to down, anything else to unknown.
		if (link.equals("1"))
			linkStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_UP") ; 
		else if (link.equals("2"))
			linkStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_DOWN") ; 
		else 
			linkStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_UNKNOWN") ;
		// The raw value is appended in parentheses, e.g. up plus "(1)".
		linkStatus += "(" + link + ")" ; 

		// update the state of is primary field
		String primary = _summMibData.getValue("cpsmm100IsPrimary",
							 _instance) ; 
		String primaryStatus ;
		// Primary "1" maps to yes, "2" to no, anything else to unknown, with the raw value
		// appended as for the link.
		if (primary.equals("1"))
			primaryStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_YES") ;
		else if (primary.equals("2"))
			primaryStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_NO") ;
		else
			primaryStatus = Utils.getResourceString(
				"DEVICE_SUM_COMMON_UNKNOWN") ;
		primaryStatus += "(" + primary + ")" ; 

		String summary ;
		// One label-separator-value line each for model, description, slot, groups, link, primary,
		// IP address and software revision; the groups label is the raw object name, not a
		// resource string.
		summary = 
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") +
			labelSep + model + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +
			labelSep + 
			Utils.getResourceString("DEVICE_SUM_CPSMM100_DESC") + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") +
			labelSep + getSlotIndex() + "\n" +
			"cpsmm100Groups" + 
			labelSep + getDeviceGroupControlString() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") +
			labelSep + linkStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PRIMARY") +
			labelSep + primaryStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") +
			labelSep +
			_summMibData.getValue("cpsmm100IPAddress", _instance) + "\n"+
			Utils.getResourceString("GUI_CPSMM100_LABEL_SW_REV") +
			labelSep +
			_summMibData.getValue("cpsmm100SwRevision", _instance) + "\n";
		return (summary) ;
	} // getDeviceSummary ()

	/**
	 * Attaches the listener only while a details frame exists; with no frame the call does
	 * nothing.
	 */
	public void addWindowListener(WindowListener wl)
	{
		if (_dlg != null)
			_dlg.addWindowListener(wl) ;
	} // addWindowListener ()
}
