/*
 * Shows one crmfe100 device slot in the agent GUI. It draws a button image with LED and connector
 * overlays and polls a small summary MibData for the edit, alert and remote-detect flags. On
 * request it opens a details window backed by a second, larger MibData. Both MibData objects
 * report through dataFetchCompleted, which tells them apart by identity: summary results repaint
 * the button, and any other result refreshes the open window. showDetails builds the window, and
 * its first step creates the details MibData; disposeDetails releases that data and clears the
 * widget references.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

//
// Class definition
//
public class DevCrmfe100 extends BaseDevice {
	//
	// Local data
	//
	private String _instance;
	/**
	 * Device button bitmap. Overlays are painted into it in place. updateBaseImage replaces it
	 * with a new buffer object, so _updateBitMap must hand the current buffer back to _icon, or
	 * the button would keep showing the old one.
	 */
	private BufferedImage _buffImage = null;
	/**
	 * Plain device picture for the current orientation. It is drawn over _buffImage at the start
	 * of every _updateBitMap so that overlays from the previous pass are covered before the new
	 * LED states are painted.
	 */
	private Image _baseImage = null;
	/**
	 * Icon shown on _devButton; it wraps whichever _buffImage is current after _updateBitMap calls
	 * setImage.
	 */
	private ImageIcon _icon;
	
	private boolean _powerOn = true;
	/**
	 * Raw TP link code from the last changed summary fetch. It stays null until that first fetch,
	 * and _updateBitMap, which compares it with "1", is only called after it has been set.
	 */
	private String _tpLink;
	/**
	 * Raw fiber link code, set together with _tpLink and read by _updateBitMap to choose the green
	 * or gray overlay.
	 */
	private String _fiberLink;
	/**
	 * Connector type codes from CpsConnector.getConnectorType for the ConnA and ConnB columns;
	 * _updateBitMap turns them into the overlay images drawn at two fixed spots.
	 */
	private int _connA;
	private int _connB;
	
	/**
	 * Header panel of the details window; its refresh action starts a new fetch of _mibData.
	 */
	private DeviceInfoPanel _devInfoPanel;
	/**
	 * Shows the description of the ConnB connector, while _fiberConnText shows ConnA; both are
	 * filled in _updateDetails.
	 */
	private JTextField _copConnText;
	private JTextField _fiberConnText;
	private JTextField _days;
	private JTextField _hours;
	private JTextField _minutes;
	private JTextField _seconds;
	private JTextField _fxBytesH;
	private JTextField _fxBytesL;
	private JTextField _txBytesH;
	private JTextField _txBytesL;
	private JTextField _txBytes;
	private JTextField _rxBytes;
	/**
	 * Three local reset buttons. Each one zeroes its counters through _mibData, and _updateDetails
	 * enables or disables all of them with the toggle controls.
	 */
	private JButton _resetUpTimeBtn;
	private JButton _resetBytesBtn;
	private JButton _remresetUpTimeBtn;
	private JButton _resetManBytesBtn;
	private JTextField _remnetworkMode;
	private JTextField _remCabinet;
	private JTextField _remSlot;
	
	/**
	 * Remote uptime fields. They exist only after _populateRemoteTab has run and are written by
	 * both _updateRemoteTab and _remresetAction.
	 */
	private JTextField _remdays;
	private JTextField _remhours;
	private JTextField _remminutes;
	private JTextField _remseconds;
	private boolean _changed;
	
	/**
	 * Local status boxes, set from the raw TP link, fiber link and fault codes on every details
	 * refresh.
	 */
	private LabeledStateBox _tpLinkBox;
	private LabeledStateBox _fiberLinkBox;
	private LabeledStateBox _faultBox;
	/**
	 * Local toggle controls. Each button writes its own column through a listener from
	 * AppUtils.createStateToggleBtnActionListener, and _updateDetails feeds the current column
	 * value back with updateState.
	 */
	private EnableDisableControl _devEnabled;
	private EnableDisableControl _autoCrossEnabled;
	private EnableDisableControl _autoNegoEnabled;
	private EnableDisableControl _farEndEnabled;
	private EnableDisableControl _linkPassEnabled;
	private EnableDisableControl _pauseEnabled;
	/**
	 * Bandwidth allocation fields. Pressing Set writes the typed text unchanged into the matching
	 * column, and every details refresh reloads the field from that column.
	 */
	private TextEditControl _bandAlloc1;
	private TextEditControl _bandAlloc2;
	private TextEditControl _bandAlloc3;
	private TextEditControl _bandAlloc4;

	private LabeledStateBox _remDevDetected;
	/**
	 * Lock image panel in the main window, shown when the ConfigMode column reads "2".
	 */
	private ImagePanel _configMode;

	/**
	 * Configuration-management tab. It is kept as a field so that it can be added again after
	 * _tabbedPane.removeAll() whenever the remote tab comes or goes.
	 */
	private ConfigMgmt _configMgmtTab;
	private JTabbedPane _tabbedPane;
	/**
	 * Remote device tab. A null value means it is not currently in _tabbedPane, and _updateDetails
	 * uses that to decide between building it and dropping it.
	 */
	private JPanel _remoteTab;	
	private DeviceInfoPanel _remdevInfoPanel;
	private LabeledStateBox _remtpLinkBox;
	private LabeledStateBox _remfiberLinkBox;
	private LabeledStateBox _remfaultBox;
	private ImagePanel _remconfigMode;
	/**
	 * Remote toggle controls, each bound to an Rmt column of _mibData; _updateRemoteTab refreshes
	 * and enables them.
	 */
	private EnableDisableControl _remautoCrossEnabled;
	private EnableDisableControl _remautoNegoEnabled;
	private EnableDisableControl _remfarEndEnabled;
	private EnableDisableControl _remlinkPassEnabled;
	private EnableDisableControl _rempauseEnabled;
	private EnableDisableControl _remloopBackEnabled;
	
	// Affected devices data
	private MibData _affDevMibData = null;
	/**
	 * Model returned by getAffectedDevices. It may still be empty when returned, because its rows
	 * are added later from the fetch callback.
	 */
	private AffectedDevicesTableModel _affDevTM = null;
	/**
	 * Rows that back _affDevTM; each row is a LinkedList of bia index, slot index and groups
	 * string.
	 */
	private LinkedList _affDevList = null;
	

	//
	// Constructor
	//
	public DevCrmfe100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
		// Base state such as _agentSession, orientation and the device button fields must exist
		// before the bitmap and MibData below are created.
		super(agentSession, devType, biaIndex, slotIndex, orient);
		
		// Tells the base class that this device type can report a remote unit; dataFetchCompleted
		// then calls setRemoteDetectOn on every changed summary fetch.
		setRemoteDeviceSupported(true);
		
		// Configure base image
		_createBitMap();
		
		// Initialize summary MibData and start fetch
		_summMibData = new MibData(_agentSession);
		// Row key used by every getValue and setValue for this device; for example, biaIndex "3"
		// with slot 5 gives "3.5".
		_instance = biaIndex + "." + slotIndex;
		// The summary fetch registers only the columns the button and summary text need.
		// _initDetailsMibData registers the same columns again, plus many more, on a separate
		// MibData.
		_summMibData.addTable("crmfe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.24.1", _instance, true);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100Groups", 3, 4);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100MRevision", 4, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100CfgMatch", 5, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100SerialNumber", 6, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100ConnA", 7, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100ConnB", 8, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100TPLink", 9, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100FiberLink", 10, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100Fault", 11, 2);
		_summMibData.addTableObject("crmfe100Entry", "crmfe100RmtDetected", 24, 2);	// Remote Detected
		_summMibData.addTableObject("crmfe100Entry", "crmfe100RmtTPLink", 25, 2);	// Remote TP Link
				
		// The user is registered before fetchData so that the completion reaches
		// dataFetchCompleted, where md == _summMibData selects the button-update branch.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}
	
	/**
	 * Builds the initial button bitmap and icon and installs a tooltip that changes with the LED
	 * under the pointer. It runs before any data exists, so it asks for the image of revision "0".
	 */
	private void _createBitMap() {
		// Create buffered image for device button
		if (isHorizontal()) {
			// Horizontal and vertical slots use differently oriented cached copies of the same
			// file.
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		
		// Create device button with icon
		_icon = new ImageIcon(_buffImage);
		_devButton = new DeviceButton(DevCrmfe100.this, _icon);			
		
		// Add mouse listener to button
		_devButton.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {				
				String tooltip = null;
				
				// Get location relative to origin
				int x, y;
				// For a horizontal button the coordinates are rotated back: with image height H, a
				// pointer at e.getX()=70, e.getY()=H-40 becomes x=40, y=70, which falls in the
				// fiber link rectangle.
				if (isHorizontal()) {
					x = _buffImage.getHeight() - e.getY();
					y = e.getX();
				} else {
					x = e.getX();
					y = e.getY();
				}
				
				// Check if a LED
				if ((y >= 60) && (y <= 77) && (x >= 37) && (x <= 54)) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				}
				if ((y >= 45) && (y <= 55) && (x >= 32) && (x <= 50)) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
				}
				if ((y >= 80) && (y <= 95) && (x >= 33) && (x <= 50)) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
				}
				
				// Check for default tooltip
				if (tooltip == null)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
				
				// Set on every move, so leaving an LED rectangle goes back to the device-details
				// tooltip.
				_devButton.setToolTipText(tooltip);
			}
		});
	}
	
	/**
	 * Maps a marketing revision string to a base image file name. A null or non-numeric string
	 * fails Integer.parseInt and is treated as revision 0.
	 */
	private String getBaseImageFileName(String mRevision) {
		int mRev;
		
		try {
			mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException e) {
			mRev = 0;
		}
		
		// Revisions 200 to 203 and every other value, including 0, end up with the same file name.
		switch (mRev) {
		case 200:
		case 201:
		case 202:
		case 203:
			return "crmfe100.gif";
		}
		
		return "crmfe100.gif";
	}
	
	/**
	 * Reloads the base image for the revision now in the summary data and allocates a new
	 * standard-size buffer; _updateBitMap must run afterwards to paint overlays and hand the
	 * buffer to _icon.
	 */
	private void updateBaseImage() {
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("crmfe100MRevision", _instance));
		
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		// This replaces the buffer object, so the icon keeps showing the old bitmap until
		// _updateBitMap calls _icon.setImage.
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}
	
	// **********************************************************************************************
	// MibDataUser interface methods
	// **********************************************************************************************
	
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		// Identity comparison routes results: only the summary MibData updates the button, and any
		// other MibData delivered here refreshes the details window. The affected-devices fetch
		// has its own listener and never reaches this method.
		if (md == _summMibData) {
			// Unchanged summary data skips all work, including the bitmap repaint. A CfgMatch
			// value of "1" enables editing, and any other value disables it.
			if (changed) {
				// Set enabled/disabled
				if (_summMibData.getValue("crmfe100CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				} else {
					setEditOn(false);
				}
				
				// Set alert status
				String rmtTpLink = "3";
				// The remote TP link starts as "3", which never triggers an alert, and is read
				// only while the remote unit is reported as detected ("1"); a stale remote value
				// therefore cannot raise an alert.
				if (_summMibData.getValue("crmfe100RmtDetected", _instance).equals("1")) {
					setRemoteDetectOn(true);
					rmtTpLink = _summMibData.getValue("crmfe100RmtTPLink", _instance);
				} else {
					setRemoteDetectOn(false);
				}
				_tpLink = _summMibData.getValue("crmfe100TPLink", _instance);
				_fiberLink = _summMibData.getValue("crmfe100FiberLink", _instance);
				// The alert is on if any one code signals trouble. For example, TP "1", fiber "1",
				// fault "2" and remote TP "2" raise an alert, but the same values with RmtDetected
				// "2" do not.
				if (_tpLink.equals("2") || _fiberLink.equals("2") || _summMibData.getValue("crmfe100Fault", _instance).equals("1") || rmtTpLink.equals("2")) {
					setAlertOn(true);
				} else {
					setAlertOn(false);
				}

				// Update connector types and redraw
				_connA = CpsConnector.getConnectorType(_summMibData.getValue("crmfe100ConnA", _instance));
				_connB = CpsConnector.getConnectorType(_summMibData.getValue("crmfe100ConnB", _instance));

				// The order matters: updateBaseImage creates a fresh buffer, and _updateBitMap
				// paints the overlays into it and attaches it to the icon.
				updateBaseImage();
				_updateBitMap();
			}
		} else {
			// Runs on every details completion, changed or not; _updateDetails itself returns at
			// once if the window is closed.
			_updateDetails();
		}
	}

	/**
	 * Fetch errors are ignored, so the button and window keep showing the last values received.
	 */
	public void dataFetchError(MibData md, int errorCode) {

	}

	// **********************************************************************************************
	// AffectedDevices implementation
	// **********************************************************************************************

	/**
	 * Returns AffectedDevicesTableModel for this device.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		// Create MibData, add table, and table objects
		_affDevMibData = new MibData(_agentSession);
		// Unlike the summary and details fetches, the table is added without an instance, so the
		// callback walks rows by position with getInstanceCount.
		_affDevMibData.addTable("crmfe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.24.1");
	   	_affDevMibData.addTableObject("crmfe100Entry", "crmfe100BiaIndex", 1, 2);
	   	_affDevMibData.addTableObject("crmfe100Entry", "crmfe100SlotIndex", 2, 2);
	   	_affDevMibData.addTableObject("crmfe100Entry", "crmfe100Groups", 3, 4);
	   	_affDevMibData.addTableObject("crmfe100Entry", "crmfe100CfgMatch", 5, 2);
		
		// Setup table model
		_affDevList = new LinkedList();
		// A new list and model are created on every call, so each caller gets its own table,
		// filled by its own fetch.
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		// Anonymous listener so that this fetch does not go through dataFetchCompleted and get
		// mistaken for details data.
		MibDataUser affDevUser = new MibDataUser() {		
			public void dataFetchCompleted(MibData md, boolean changed) {
				// Fill the table model and display
				for (int i = 0; i < _affDevMibData.getInstanceCount("crmfe100Entry"); i++) {
					LinkedList row = new LinkedList();
					
					// Rows whose CfgMatch is "2" are skipped; every other value, including
					// unexpected codes, is listed.
					String match = _affDevMibData.getValue("crmfe100CfgMatch", i);
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue("crmfe100BiaIndex", i));
						row.add(_affDevMibData.getValue("crmfe100SlotIndex", i));
						row.add(_affDevMibData.getValue("crmfe100Groups", i));
						_affDevList.add(row);
					}
				}
				
				// Free the temporary MIB data and refresh table
				_affDevMibData.dispose();			
				// The temporary MibData is disposed first, then the model is told that all of its
				// rows changed.
				_affDevTM.fireTableDataChanged();
			}
	
			public void dataFetchError(MibData md, int errorCode) {			
			}
		};
		_affDevMibData.setMibDataUser(affDevUser);	
		_affDevMibData.fetchData();
		
		// Returned right away, before the fetch above completes; callers see rows only after
		// fireTableDataChanged.
		return _affDevTM;
	}
	
	// **********************************************************************************************
	// DeviceGroupControl interface
	// **********************************************************************************************

	public String getDeviceGroupControlString() {
		// Reads the groups column from the summary data, so it works without the details window
		// being open.
		return _summMibData.getValue("crmfe100Groups", _instance);
	}
	
	public void setDeviceGroupControlString(String grpCtrlString) {
		// A null string is ignored; otherwise the new value is written through the details MibData
		// rather than the summary one.
		if (grpCtrlString != null)
			_mibData.setValue("crmfe100Groups", _instance, grpCtrlString);
	}
	
	// **********************************************************************************************
	// ShowDetails interface
	// **********************************************************************************************
	
	public synchronized void showDetails() {
		// Synchronized with disposeDetails so that a single frame exists. A second call while the
		// frame is open only raises it.
		if (_dlg == null) {
			// Create dialog
			_dlg = new JFrame();	
			// The title shows the device title resource followed by the group string in brackets,
			// taken from the summary data at the moment the window opens.
			String banner = Utils.getResourceString("GUI_CRMFE100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			// The content panel is placed in a scroll pane so that the tall stack of rows can
			// scroll in a small frame.
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			
			// Populate content pane
			showDetails(cp);
			
			// Show dialog and add listener
			_dlg.setVisible(true);
			// Packing after the frame is made visible still sizes it to the preferred size of the
			// content built above.
			_dlg.pack();
			// Closing the window releases the details MibData and clears the widget fields through
			// disposeDetails, which also sets _dlg back to null so the next showDetails builds a
			// new frame.
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		} else {
			// Bring dialog to front
			Utils.raiseFrame(_dlg);
		}
	}
	
	/*******************************************************************************************************************/
	public void showDetails(JComponent cp) {
    	String stateLabel;
		JPanel pan1, pan2;
		JPanel pan5;
		JPanel pan6, pan7;

		// This must come first: it creates _mibData, which the widgets below read for initial text
		// and bind their listeners to.
		_initDetailsMibData();
		
		// The seven row panels, pan1 to pan7, are stacked top to bottom in the order they are
		// added at the end.
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
    	
    	// Create and add info section
		pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		// The refresh listener starts a new details fetch, and the result returns through
		// dataFetchCompleted to _updateDetails.
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_HELP"), AppUtils.createHelpBtnActionListener("crmfe100.html"),
				new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
			}
		}, 1);
		pan1.add(_devInfoPanel);
		
    	
    	// Create and add confg details subpanel
    	pan2 = Utils.createFixedHeightJPanel();
    	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    	JPanel pan21 = new JPanel();
    	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
    	
    	JPanel pan21a = new JPanel(new BorderLayout());
    	pan21a.setAlignmentY(JComponent.TOP_ALIGNMENT);
    	JPanel pan21b = new JPanel(new BorderLayout());
    	pan21b.setAlignmentY(JComponent.TOP_ALIGNMENT);
    	// Two-row grid that stacks the lock image above the uptime group.
    	JPanel pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
    	pan21c.setAlignmentY(JComponent.TOP_ALIGNMENT);
    	
    	// Connections
    	JPanel tpConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_TP_CONN"));
    	_copConnText = AppUtils.createConnectorDescrField();
    	_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_CONN"));
    	tpConnPanel.add(_copConnText);
    	
    	JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
    	_fiberConnText = AppUtils.createConnectorDescrField();
    	_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
    	fiberConnPanel.add(_fiberConnText);
    	
    	pan21a.add(tpConnPanel, BorderLayout.NORTH);
    	pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
    	
    	JPanel sysUptime = new GroupBox(Utils.getResourceString("GUI_CRMFE100_UPTIME"));
    	sysUptime.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    	sysUptime.setAlignmentY(JComponent.TOP_ALIGNMENT);
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_DAYS")));
        _days = Utils.createNonEditJTextField(3);
        daysPanel.add(_days);

        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_HOURS")));
        _hours = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours);

        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_MINUTES")));
        _minutes = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes);

        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_SECONDS")));
        _seconds = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds);

        // Writes zero to the local uptime column and then shows the read-back value; see
        // _resetAction.
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetUpTimeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_resetAction();
			}
		});

        sysUptime.add(daysPanel);
 		sysUptime.add(hoursPanel);
 		sysUptime.add(minutesPanel);
 		sysUptime.add(secondsPanel);
 		sysUptime.add(_resetUpTimeBtn);

    	// The grid is declared as 4 by 3 but holds only the three status boxes.
    	JPanel pan21b1 = new JPanel(new GridLayout(4,3,0,0));
		_tpLinkBox = new LabeledStateBox(
				Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
		_tpLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
		_fiberLinkBox = new LabeledStateBox(
				Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		_faultBox = new LabeledStateBox(
				Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		_faultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
		// State 1 of the fault box is drawn in yellow.
		_faultBox.setStateColor(1, Color.yellow);

       	pan21b1.add(_tpLinkBox);
       	pan21b1.add(_fiberLinkBox);
       	pan21b1.add(_faultBox);
    	
    	pan21b.add(pan21b1, BorderLayout.NORTH);
    	
    	// The lock image starts visible; the first details refresh shows or hides it according to
    	// ConfigMode.
    	_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
    	_configMode.setShowImage(true);
    	pan21c.add(_configMode);
    	pan21c.add(sysUptime);
    	
    	pan21.add(pan21a);
    	pan21.add(pan21b);
    	pan21.add(pan21c);
    	pan2.add(pan21);
    	
    	// Create and add data received section
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan3a = new GroupBox(Utils.getResourceString("GUI_CRMFE100_DATARECEIVED"));
		pan3a.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		pan3a.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		pan3a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel fxH = new JPanel(new FlowLayout(FlowLayout.LEADING));
		fxH.setAlignmentY(JComponent.TOP_ALIGNMENT);
        fxH.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_FXBYTESH")));
        _fxBytesH = Utils.createNonEditJTextField(7);
        fxH.add(_fxBytesH);
        // Shows whatever _mibData holds at build time; _updateDetails overwrites the text on each
        // completed fetch.
        _fxBytesH.setText(_mibData.getValue("crmfe100FxBytesH", _instance));
        _fxBytesH.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_FXBYTESH"));

		JPanel fxL = new JPanel(new FlowLayout(FlowLayout.LEADING));
        fxL.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_FXBYTESL")));
        _fxBytesL = Utils.createNonEditJTextField(7);
        fxL.add(_fxBytesL);
        _fxBytesL.setText(_mibData.getValue("crmfe100FxBytesL", _instance));
        _fxBytesL.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_FXBYTESL"));

        JPanel txH = new JPanel(new FlowLayout(FlowLayout.LEADING));
        txH.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTESH")));
        _txBytesH = Utils.createNonEditJTextField(7);
        txH.add(_txBytesH);
        _txBytesH.setText(_mibData.getValue("crmfe100TxBytesH", _instance));
        _txBytesH.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_TXBYTESH"));

        JPanel txL = new JPanel(new FlowLayout(FlowLayout.LEADING));
        txL.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTESL")));
        _txBytesL = Utils.createNonEditJTextField(7);
        txL.add(_txBytesL);
        _txBytesL.setText(_mibData.getValue("crmfe100TxBytesL", _instance));
        _txBytesL.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_TXBYTESL"));

        // Zeroes the four data counters; see _resetBytesAction.
        _resetBytesBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetBytesBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_resetBytesAction();
			}
		});

        pan3a.add(fxH);
        pan3a.add(fxL);
        pan3a.add(txH);
        pan3a.add(txL);
        pan3a.add(_resetBytesBtn);
        
        pan3.add(pan3a);
    	
    	// Create and add management sub-channel section
		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan4a = new GroupBox(Utils.getResourceString("GUI_CRMFE100_MSUBCHANNEL"));
		pan4a.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		pan4a.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		pan4a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel txBytes = new JPanel(new FlowLayout(FlowLayout.LEADING));
		txBytes.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTES")));
        _txBytes = Utils.createNonEditJTextField(7);
        txBytes.add(_txBytes);
        _txBytes.setText(_mibData.getValue("crmfe100MscTxBytes", _instance));
        _txBytes.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_MSUBTXBYTES"));

		JPanel rxBytes = new JPanel(new FlowLayout(FlowLayout.LEADING));
        rxBytes.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_RXBYTES")));
        _rxBytes = Utils.createNonEditJTextField(7);
        rxBytes.add(_rxBytes);
        _rxBytes.setText(_mibData.getValue("crmfe100MscRxBytes", _instance));
        _rxBytes.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_MSUBRXBYTES"));
        
        // Zeroes the two management sub-channel counters; see _resetManBytesAction.
        _resetManBytesBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetManBytesBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_resetManBytesAction();
			}
		});

        pan4a.add(txBytes);
        pan4a.add(rxBytes);
        pan4a.add(_resetManBytesBtn);
        
        pan4.add(pan4a);
        
           		
		JPanel pan41 = new GroupBox(Utils.getResourceString("GUI_CRMFE_GROUP_REMOTE_MGMT"));
		// Remote-detected indicator in the remote management group, set from the RmtDetected
		// column on every details refresh.
		_remDevDetected = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
		_remDevDetected.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_REMOTE_DEV_DETECTED"));
		pan41.add(_remDevDetected);
		
		stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		JPanel pan42 = Utils.createFixedHeightJPanel();
		_devEnabled = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_DEV_ENABLED"), stateLabel, 1);
		// Every toggle control below gets its listener from the same AppUtils factory and is bound
		// to _mibData, so its writes go to the details row for _instance.
		_devEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100Enabled", _instance));
		_devEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_STATUS"));
		_devEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"));
		_devEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
		pan42.add(_devEnabled);
		
		// The bandwidth group is built here but placed in pan5 next to auto-cross, not in pan4.
		JPanel pan43 = new GroupBox(Utils.getResourceString("GUI_CRMFE100_BWALLOCATION"));
		pan43.setLayout(new FlowLayout(FlowLayout.LEADING, 3, 0));
		pan43.setAlignmentY(JComponent.TOP_ALIGNMENT);
        
		JPanel pan43a = Utils.createFixedHeightJPanel();
		pan43a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		pan43a.setLayout(new FlowLayout(FlowLayout.LEADING, 15, 0));
		
		JPanel kbPan = new JPanel();
		kbPan.setLayout(new BoxLayout(kbPan, BoxLayout.Y_AXIS));
		JLabel rmtToLocal1 = new JLabel(Utils.getResourceString("GUI_CRMFE100_LABEL_KB"));
		JPanel pan43a1 = Utils.createFixedHeightJPanel();
		pan43a1.setAlignmentY(JComponent.TOP_ALIGNMENT);
		pan43a1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_bandAlloc1 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_FXTXINKB"),
		Utils.getResourceString("GUI_COMMON_BTN_SET"));
		_bandAlloc1.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_FXTXINKB_TOOLTIP"));
		_bandAlloc1.updateText(_mibData.getValue("crmfe100FxTxBwa", _instance));
		_bandAlloc1.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The text is sent unchanged; any checking of the value is left to MibData or the
				// agent.
				_mibData.setValue("crmfe100FxTxBwa", _instance, _bandAlloc1.getText());
			}
		});
		_bandAlloc2 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_TXFXINKB"),
		Utils.getResourceString("GUI_COMMON_BTN_SET"));
		_bandAlloc2.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_TXFXINKB_TOOLTIP"));
		_bandAlloc2.updateText(_mibData.getValue("crmfe100TxFxBwa", _instance));
		_bandAlloc2.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("crmfe100TxFxBwa", _instance, _bandAlloc2.getText());
			}
		});
		pan43a1.add(_bandAlloc1);
		pan43a1.add(_bandAlloc2);
		kbPan.add(rmtToLocal1);
		kbPan.add(pan43a1);
		
		JPanel mbPan = new JPanel();
		mbPan.setLayout(new BoxLayout(mbPan, BoxLayout.Y_AXIS));
		JLabel rmtToLocal2 = new JLabel(Utils.getResourceString("GUI_CRMFE100_LABEL_MB"));
		JPanel pan43a2 = Utils.createFixedHeightJPanel();
		pan43a2.setAlignmentY(JComponent.TOP_ALIGNMENT);
		pan43a2.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_bandAlloc3 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_FXTXINMB"),
		Utils.getResourceString("GUI_COMMON_BTN_SET"));
		_bandAlloc3.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_FXTXINMB_TOOLTIP"));
		_bandAlloc3.updateText(_mibData.getValue("crlpj895TnXrMaLlf", _instance));
		_bandAlloc3.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("crlpj895TnXrMaLlf", _instance, _bandAlloc3.getText());
			}
		});
		_bandAlloc4 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_TXFXINMB"),
		Utils.getResourceString("GUI_COMMON_BTN_SET"));
		_bandAlloc4.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_TXFXINMB_TOOLTIP"));
		_bandAlloc4.updateText(_mibData.getValue("cradb012OtTaPyJnf", _instance));
		_bandAlloc4.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("cradb012OtTaPyJnf", _instance, _bandAlloc4.getText());
			}
		});
		pan43a2.add(_bandAlloc3);
		pan43a2.add(_bandAlloc4);
		mbPan.add(rmtToLocal2);
		mbPan.add(pan43a2);

		pan43a.add(kbPan);
		pan43a.add(mbPan);
		
		pan43.add(pan43a);
		
        // pan4 ends up holding the sub-channel counters, the remote management group and the
        // device enable control.
        pan4.add(pan41);
		pan4.add(pan42);
		
		// Create and add bandwidth allocation and auto-cross sections
		pan5 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_autoCrossEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_AUTOCROSS"), stateLabel, 1);
		_autoCrossEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100AutoCross", _instance));
		_autoCrossEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS"));
		_autoCrossEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
		_autoCrossEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));
		pan5.add(pan43);
		pan5.add(_autoCrossEnabled);
		
		// Create and add auto-negotiation, far end fault, link pass-through and pause sections
		pan6 = Utils.createFixedHeightJPanel();
		pan6.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_autoNegoEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_AUTONEGOTION"), stateLabel, 1);
		_autoNegoEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100Autonegot", _instance));
		_autoNegoEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_STATUS"));
		_autoNegoEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_autoNegoEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
		_farEndEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_FARENDFAULT"), stateLabel, 1);
		_farEndEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100FarEndFault", _instance));
		_farEndEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_STATUS"));
		_farEndEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_ENABLE"));
		_farEndEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_DISABLE"));
		_linkPassEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_LINKPASS"), stateLabel, 1);
		_linkPassEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100LinkPassThrough", _instance));
		_linkPassEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_linkPassEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		_linkPassEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
		_pauseEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_PAUSE"), stateLabel, 1);
		_pauseEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100Pause", _instance));
		_pauseEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_STATUS"));
		_pauseEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"));
		_pauseEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
		
		pan6.add(_autoNegoEnabled);
		pan6.add(_farEndEnabled);
		pan6.add(_linkPassEnabled);
		pan6.add(_pauseEnabled);
		
		pan7 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_tabbedPane = new JTabbedPane();
		pan7.add(_tabbedPane);
		
		// Reset because a previous window may have left a tab. With null, the first refresh that
		// sees a remote unit builds a new tab.
		_remoteTab = null;
		
		// The tab pane starts with only the configuration tab; the remote tab is put in front of
		// it when a remote unit is detected.
		_configMgmtTab = new ConfigMgmt(this, "crmfe100Groups", _agentSession, 2);
		_tabbedPane.add(_configMgmtTab);
		
		// Add sub-panels to content pane
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
		cp.add(pan5);
		cp.add(pan6);
		cp.add(pan7);
	}
	
	/**
	 * Repaints the device button from scratch: the base picture, the power LED, the TP and fiber
	 * LEDs, and both connector images, then attaches the buffer to the icon and repaints.
	 */
	private void _updateBitMap() {
		Image gray, green, img;
		Image connAImage, connBImage;

		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		// Drawing the base picture first covers the old overlays; without it, a LED that turned
		// gray would still show its earlier green.
		if (_baseImage != null) {
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
		img = null;
		if (green != null) {
			// The power LED is always drawn green whenever the green image loaded; no data column
			// is consulted.
			drawImage(_buffImage, green, 40, 48);

		}

		// Only code "1" lights the TP LED green; "2" or any other code gives gray. The fiber LED
		// follows the same rule below.
		if (_tpLink.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 40, 87);

		if (_fiberLink.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 40, 67);

		// Connector types without an image for this orientation return null and are not drawn.
		connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
		connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

		if (connAImage != null)
			drawImage(_buffImage, connAImage, 20, 110);

		if (connBImage != null) 
			drawImage(_buffImage, connBImage, 20, 200);

		// The icon must point at the current buffer, which updateBaseImage may have replaced,
		// before the button is repainted.
		_icon.setImage(_buffImage);
		_devButton.repaint();

	}
	
	/**
	 * Zeroes the local uptime column, shows the read-back value split into days, hours, minutes
	 * and seconds, then starts a full refetch.
	 */
	private void _resetAction() {
		Cursor prev;
		int sysUpTime = 0;
		int days;
		int hours;
		int minutes;

		// The busy cursor covers only the write; it is restored before the display is updated.
		prev = Utils.setBusyCursor(_dlg);

		_mibData.setValue("crmfe100UpTime", "" + _instance, "0");

		Utils.resetCursor(_dlg, prev);


		// update display
		try {
			// Parsed as int here but as long in _updateDetails: a value beyond int range fails
			// parsing, and this method then shows zero until the refetch completes.
			sysUpTime = Integer.parseInt(_mibData.getValue("crmfe100UpTime", "" + _instance));
		} catch (NumberFormatException e) {
			// Do nothing, leave uptime initialized to 0
		}
		// The value is in hundredths of a second. For example, 9000123 gives 1 day, leaves 360123,
		// then 1 hour, leaves 123, then 0 minutes and 1 second.
		days = sysUpTime / (86400 * 100);
		sysUpTime -= (days * 86400 * 100);
		hours = sysUpTime / (3600 * 100);
		sysUpTime -= (hours * 3600 * 100);
		minutes = sysUpTime / (60 * 100);
		sysUpTime -= (minutes * 60 * 100);
		_days.setText(Integer.toString(days));
		_hours.setText(Integer.toString(hours));
		_minutes.setText(Integer.toString(minutes));
		_seconds.setText(Integer.toString(sysUpTime / 100));
		// Refetch so that the real uptime and the other fields replace the values shown above.
		_mibData.fetchData();
	}

	/**
	 * Zeroes the high and low data counters for both directions, then refetches so that the fields
	 * show what the agent now reports.
	 */
	private void _resetBytesAction() {
		Cursor prev;

		prev = Utils.setBusyCursor(_dlg);

		// Four separate writes; a failure partway through would leave some counters reset and
		// others not.
		_mibData.setValue("crmfe100TxBytesH",""+_instance,"0");
		_mibData.setValue("crmfe100TxBytesL",""+_instance,"0");
		_mibData.setValue("crmfe100FxBytesH",""+_instance,"0");
		_mibData.setValue("crmfe100FxBytesL",""+_instance,"0");

		Utils.resetCursor(_dlg, prev);
		_mibData.fetchData();
	}

	/**
	 * Zeroes the receive and transmit counters of the management sub-channel, shows the read-back
	 * values at once, then refetches.
	 */
	private void _resetManBytesAction() {
		Cursor prev;

		prev = Utils.setBusyCursor(_dlg);

		_mibData.setValue("crmfe100MscRxBytes",""+_instance,"0");
		_mibData.setValue("crmfe100MscTxBytes",""+_instance,"0");

		Utils.resetCursor(_dlg, prev);
		_rxBytes.setText(_mibData.getValue("crmfe100MscRxBytes", _instance));
		_txBytes.setText(_mibData.getValue("crmfe100MscTxBytes", _instance));
		_mibData.fetchData();
	}
	

	/**
	 * Zeroes the remote uptime column and shows the read-back value in the remote tab fields; it
	 * needs _populateRemoteTab to have created those fields.
	 */
	private void _remresetAction() {
		Cursor prev;
		int remsysUpTime = 0;
		int remdays;
		int remhours;
		int remminutes;

		prev = Utils.setBusyCursor(_dlg);

		_mibData.setValue("crmfe100RmtUpTime", "" + _instance, "0");

		Utils.resetCursor(_dlg, prev);


		// update display
		try {
			// Same split into days, hours, minutes and seconds as _resetAction, with the same int
			// parsing limit and zero fallback.
			remsysUpTime = Integer.parseInt(_mibData.getValue("crmfe100RmtUpTime", "" + _instance));
		} catch (NumberFormatException e) {
			// Do nothing, leave uptime initialized to 0
		}
		remdays = remsysUpTime / (86400 * 100);
		remsysUpTime -= (remdays * 86400 * 100);
		remhours = remsysUpTime / (3600 * 100);
		remsysUpTime -= (remhours * 3600 * 100);
		remminutes = remsysUpTime / (60 * 100);
		remsysUpTime -= (remminutes * 60 * 100);
		_remdays.setText(Integer.toString(remdays));
		_remhours.setText(Integer.toString(remhours));
		_remminutes.setText(Integer.toString(remminutes));
		_remseconds.setText(Integer.toString(remsysUpTime / 100));
	}
	
	/**
	 * Copies the latest details data into every widget of the window, sets whether the controls
	 * can be used, and adds, refreshes or removes the remote tab.
	 */
	private void _updateDetails() {
		String connA, connB, remDet, marketingRev;
		long sysUpTime = 0;
		long days;
		long hours;
		long minutes;
		boolean hwMode = false;
		
		// A fetch can still complete after the window closed and disposeDetails cleared the
		// widgets, so nothing is touched when there is no dialog.
		if (_dlg == null)
			return;

		// Update device info
		marketingRev = _mibData.getValue("crmfe100MRevision", _instance);
		connA = _mibData.getValue("crmfe100ConnA", _instance);
		connB = _mibData.getValue("crmfe100ConnB", _instance);
		// Both model strings are built with ConnB passed before ConnA, the same order
		// getDeviceSummary uses.
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
				_mibData.getValue("crmfe100SerialNumber", _instance), 
				AppUtils.getDeviceModel("CRMFE100", connB, connA, marketingRev),
				AppUtils.getDeviceModel("CRMFE", connB, connA, marketingRev));
		
		
		// ConnA is described in the fiber field and ConnB in the twisted-pair field, so ConnA is
		// treated as the fiber connector.
		_fiberConnText.setText(CpsConnector.getConnectorDescr(connA));
		_copConnText.setText(CpsConnector.getConnectorDescr(connB));
		_tpLinkBox.setState(_mibData.getValue("crmfe100TPLink", _instance));
		_fiberLinkBox.setState(_mibData.getValue("crmfe100FiberLink", _instance));
		_faultBox.setState(_mibData.getValue("crmfe100Fault", _instance));
		_fxBytesH.setText(_mibData.getValue("crmfe100FxBytesH", _instance));
		_fxBytesL.setText(_mibData.getValue("crmfe100FxBytesL", _instance));
		_txBytesH.setText(_mibData.getValue("crmfe100TxBytesH", _instance));
        _txBytesL.setText(_mibData.getValue("crmfe100TxBytesL", _instance));
        _txBytes.setText(_mibData.getValue("crmfe100MscTxBytes", _instance));
        _rxBytes.setText(_mibData.getValue("crmfe100MscRxBytes", _instance));
		// Read once and used twice: for the indicator box and for deciding about the remote tab
		// below.
		remDet = _mibData.getValue("crmfe100RmtDetected", _instance);
		_bandAlloc2.updateText(_mibData.getValue("crmfe100TxFxBwa", _instance));
		_bandAlloc1.updateText(_mibData.getValue("crmfe100FxTxBwa", _instance));
		_bandAlloc3.updateText(_mibData.getValue("crlpj895TnXrMaLlf", _instance));
		_bandAlloc4.updateText(_mibData.getValue("cradb012OtTaPyJnf", _instance));
		_remDevDetected.setState(remDet);
		
		_devEnabled.updateState(_mibData.getValue("crmfe100Enabled", _instance));
		_autoCrossEnabled.updateState(_mibData.getValue("crmfe100AutoCross", _instance));
		_autoNegoEnabled.updateState(_mibData.getValue("crmfe100Autonegot", _instance));
		_farEndEnabled.updateState(_mibData.getValue("crmfe100FarEndFault", _instance));
		_linkPassEnabled.updateState(_mibData.getValue("crmfe100LinkPassThrough", _instance));
		_pauseEnabled.updateState(_mibData.getValue("crmfe100Pause", _instance));
		
		// update display
		try {
			// Parsed as long, so large uptimes still display; a missing or non-numeric value shows
			// as 0 days, 0 hours, 0 minutes and 0 seconds.
			sysUpTime = Long.parseLong(_mibData.getValue("crmfe100UpTime", "" + _instance));
		} catch (NumberFormatException e) {
			// Do nothing, leave uptime initialized to 0
		}
		
		days = sysUpTime / (86400 * 100);
		sysUpTime -= (days * 86400 * 100);
		hours = sysUpTime / (3600 * 100);
		sysUpTime -= (hours * 3600 * 100);
		minutes = sysUpTime / (60 * 100);
		sysUpTime -= (minutes * 60 * 100);
		_days.setText(Long.toString(days));
		_hours.setText(Long.toString(hours));
		_minutes.setText(Long.toString(minutes));
		_seconds.setText(Long.toString(sysUpTime / 100));
		
		// ConfigMode "2" shows the lock image and forces read-only controls below; any other value
		// hides the image.
		if (_mibData.getValue("crmfe100ConfigMode", _instance).equals("2")) {
			_configMode.setShowImage(true);
			hwMode = true;
		} else {
			_configMode.setShowImage(false);
		}

		// In lock mode or a read-only session every writable control of the main window is
		// disabled; otherwise all are enabled. The remote controls are handled separately in
		// _updateRemoteTab.
		if (hwMode || _agentSession.isReadOnlyMode()) {
			_devEnabled.setEnabled(false);
			_autoCrossEnabled.setEnabled(false);
			_autoNegoEnabled.setEnabled(false);
			_linkPassEnabled.setEnabled(false);
			_pauseEnabled.setEnabled(false);
			_farEndEnabled.setEnabled(false);
            _resetUpTimeBtn.setEnabled(false);
            _bandAlloc1.setEnabled(false);
            _bandAlloc2.setEnabled(false);
            _bandAlloc3.setEnabled(false);
            _bandAlloc4.setEnabled(false);
			_resetBytesBtn.setEnabled(false);
			_resetManBytesBtn.setEnabled(false);
			
		}  else {
			_devEnabled.setEnabled(true);
			_autoCrossEnabled.setEnabled(true);
			_autoNegoEnabled.setEnabled(true);
			_linkPassEnabled.setEnabled(true);
			_pauseEnabled.setEnabled(true);
			_farEndEnabled.setEnabled(true);
            _resetUpTimeBtn.setEnabled(true);
            _bandAlloc1.setEnabled(true);
            _bandAlloc2.setEnabled(true);
            _bandAlloc3.setEnabled(true);
            _bandAlloc4.setEnabled(true);
			_resetBytesBtn.setEnabled(true);
			_resetManBytesBtn.setEnabled(true);
		}		
		
		//Remote Device Details
		if (remDet.equals("1")) {
			// The tab is built once per detection. The tab pane is cleared and refilled so that
			// the remote tab comes before the configuration tab.
			if (_remoteTab == null) {
				_populateRemoteTab();
				
				_tabbedPane.removeAll();
				_tabbedPane.add(_remoteTab);
				_tabbedPane.add(_configMgmtTab);
				_tabbedPane.validate();
				_tabbedPane.repaint();
				
			}
			// Runs on every refresh while a remote unit is detected, after the tab exists, because
			// it writes into fields created by _populateRemoteTab.
			_updateRemoteTab();
		} else {
			// When detection ends, only the configuration tab is put back and the field is nulled,
			// so that a later detection builds fresh remote widgets.
			if (_remoteTab != null) {
				_tabbedPane.removeAll();
				_tabbedPane.add(_configMgmtTab);
				_tabbedPane.validate();
				_tabbedPane.repaint();
				_remoteTab = null;
			}			

		}	
		
	}
	
	/**
	 * Builds the remote device tab and creates every rem widget that _updateRemoteTab and
	 * _remresetAction later write to. It fills the lock image and uptime once here as well.
	 */
	private void _populateRemoteTab() {
		JPanel pan1;
		JPanel _remotepan21a;
		JPanel _remotepan21b;
		JPanel _remotepan1a;
		JPanel _loopBack;
		String stateLabel;
		
		_remoteTab = new JPanel();
    	// JTabbedPane.add(Component) uses the component name as the tab title, so this name
    	// becomes the tab label.
    	_remoteTab.setName(Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE"));
    	_remoteTab.setLayout(new BoxLayout(_remoteTab, BoxLayout.Y_AXIS));
    	
    	stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

		pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel _cabSerialSlot = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA_SLOT"));
		_cabSerialSlot.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_cabSerialSlot.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        _remCabinet = Utils.createNonEditJTextField(10);
        _cabSerialSlot.add(_remCabinet);
        _remSlot = Utils.createNonEditJTextField(5);
        _cabSerialSlot.add(_remSlot);
        // Cabinet and slot are the local device's own values, shown in the remote tab as well.
        _remCabinet.setText(getCabinetBiaIndex());
        _remSlot.setText(String.valueOf(getSlotIndex()));
        pan1.add(_cabSerialSlot);
		
    	_remotepan21a = Utils.createFixedHeightJPanel();
    	_remtpLinkBox = new LabeledStateBox(
    			Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
    	_remtpLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
    	_remfiberLinkBox = new LabeledStateBox(
    			Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
    	_remfiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
    	_remfaultBox = new LabeledStateBox(
    			Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
    	_remfaultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
    	_remfaultBox.setStateColor(1, Color.yellow);
		_remotepan21a.add(_remtpLinkBox);
		_remotepan21a.add(_remfiberLinkBox);
	    _remotepan21a.add(_remfaultBox);
	    _remotepan1a = new JPanel();
	    _remconfigMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
	    // Initial lock state for the remote unit; _updateRemoteTab re-evaluates it on every
	    // refresh.
	    if (_mibData.getValue("crmfe100RmtConfigMode", _instance).equals("2")) {
	    	_remconfigMode.setShowImage(true);
	    } else {
	    	_remconfigMode.setShowImage(false);
	    }
	    _remotepan1a.add(_remconfigMode);
	    pan1.add(_remotepan21a);
	    pan1.add(_remotepan1a);
		
		_remoteTab.add(pan1);
		
		_remotepan21b = Utils.createFixedHeightJPanel();
    	_remotepan21b.setLayout(new FlowLayout(FlowLayout.LEADING));
    	JPanel remsysUptime = new GroupBox(Utils.getResourceString("GUI_CRMFE100_UPTIME"));
    	remsysUptime.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    	remsysUptime.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        JPanel remdaysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        remdaysPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_DAYS")));
        _remdays = Utils.createNonEditJTextField(4);
        remdaysPanel.add(_remdays);

        JPanel remhoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        remhoursPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_HOURS")));
        _remhours = Utils.createNonEditJTextField(2);
        remhoursPanel.add(_remhours);

        JPanel remminutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        remminutesPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_MINUTES")));
        _remminutes = Utils.createNonEditJTextField(2);
        remminutesPanel.add(_remminutes);

        JPanel remsecondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        remsecondsPanel.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_SECONDS")));
        _remseconds = Utils.createNonEditJTextField(2);
        remsecondsPanel.add(_remseconds);
        
        _remresetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _remresetUpTimeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_remresetAction();
			}
		});

        
        remsysUptime.add(remdaysPanel);
 		remsysUptime.add(remhoursPanel);
 		remsysUptime.add(remminutesPanel);
 		remsysUptime.add(remsecondsPanel);
 		remsysUptime.add(_remresetUpTimeBtn);
 		
 		_remotepan21b.add(remsysUptime);
 		long remsysUpTime = 0;
 		
 		// update display
		try {
			// Same hundredths-of-a-second split as in _updateDetails, so the remote uptime shows
			// right away rather than after the next fetch.
			remsysUpTime = Long.parseLong(_mibData.getValue("crmfe100RmtUpTime", "" + _instance));
		} catch (NumberFormatException e) {
			// Do nothing, leave uptime initialized to 0
		}
		long remdays = remsysUpTime / (86400 * 100);
		remsysUpTime -= (remdays * 86400 * 100);
		long remhours = remsysUpTime / (3600 * 100);
		remsysUpTime -= (remhours * 3600 * 100);
		long remminutes = remsysUpTime / (60 * 100);
		remsysUpTime -= (remminutes * 60 * 100);
		_remdays.setText(Long.toString(remdays));
		_remhours.setText(Long.toString(remhours));
		_remminutes.setText(Long.toString(remminutes));
		_remseconds.setText(Long.toString(remsysUpTime / 100));
		
		_loopBack = Utils.createFixedHeightJPanel();
		_loopBack.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Loopback exists only as a remote control; the local side has no such toggle.
		_remloopBackEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_LOOPBACK"), stateLabel, 1);
		_remloopBackEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100RmtLoopback", _instance));
		_remloopBackEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_STATUS"));
		_remloopBackEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE"));
		_remloopBackEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE"));
		_loopBack.add(_remloopBackEnabled);
		
		_remautoCrossEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_AUTOCROSS"), stateLabel, 1);
		_remautoCrossEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100RmtAutoCross", _instance));
		_remautoCrossEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS"));
		_remautoCrossEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
		_remautoCrossEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));
		
		_remotepan21b.add(_loopBack);
		_remotepan21b.add(_remautoCrossEnabled);
 		
 		_remoteTab.add(_remotepan21b);
    	
		// The remote auto-negotiation, far end fault, link pass-through and pause controls share
		// one flow row; each one writes its own Rmt column.
		JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_remautoNegoEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_AUTONEGOTION"), stateLabel, 1);
		_remautoNegoEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100RmtAutonegot", _instance));
		_remautoNegoEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_STATUS"));
		_remautoNegoEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_remautoNegoEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
		pan3.add(_remautoNegoEnabled);
		_remfarEndEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_FARENDFAULT"), stateLabel, 1);
		_remfarEndEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100RmtFarEndFault", _instance));
		_remfarEndEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_STATUS"));
		_remfarEndEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_ENABLE"));
		_remfarEndEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_DISABLE"));
		pan3.add(_remfarEndEnabled);
		_remlinkPassEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_LINKPASS"), stateLabel, 1);
		_remlinkPassEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100RmtLinkPassThrough", _instance));
		_remlinkPassEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_remlinkPassEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		_remlinkPassEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
		pan3.add(_remlinkPassEnabled);
		_rempauseEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRMFE100_PAUSE"), stateLabel, 1);
		_rempauseEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"crmfe100Rmtpause", _instance));
		_rempauseEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_STATUS"));
		_rempauseEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"));
		_rempauseEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
		pan3.add(_rempauseEnabled);
		
		_remoteTab.add(pan3);


	}
	
	/**
	 * Refreshes the remote status boxes, toggles and uptime from _mibData, then enables or
	 * disables the remote controls from the remote lock state and the session's read-only flag.
	 */
	private void _updateRemoteTab() { 
		
		_remtpLinkBox.setState(_mibData.getValue("crmfe100RmtTPLink", _instance));
		_remfiberLinkBox.setState(_mibData.getValue("crmfe100RmtFiberLink", _instance));
		_remfaultBox.setState(_mibData.getValue("crmfe100RmtFault", _instance));
		_remautoCrossEnabled.updateState(_mibData.getValue("crmfe100RmtAutoCross", _instance));
		_remautoNegoEnabled.updateState(_mibData.getValue("crmfe100RmtAutonegot", _instance));
		_remfarEndEnabled.updateState(_mibData.getValue("crmfe100RmtFarEndFault", _instance));
		_remlinkPassEnabled.updateState(_mibData.getValue("crmfe100RmtLinkPassThrough", _instance));
		_rempauseEnabled.updateState(_mibData.getValue("crmfe100Rmtpause", _instance));
		_remloopBackEnabled.updateState(_mibData.getValue("crmfe100RmtLoopback", _instance));
		
		// Remote uptime
		long remsysUpTime = 0;
		
		// update display
		try {
			remsysUpTime = Long.parseLong(_mibData.getValue("crmfe100RmtUpTime", "" + _instance));
		} catch (NumberFormatException e) {
			// Do nothing, leave uptime initialized to 0
		}
		long remdays = remsysUpTime / (86400 * 100);
		remsysUpTime -= (remdays * 86400 * 100);
		long remhours = remsysUpTime / (3600 * 100);
		remsysUpTime -= (remhours * 3600 * 100);
		long remminutes = remsysUpTime / (60 * 100);
		remsysUpTime -= (remminutes * 60 * 100);
		_remdays.setText(Long.toString(remdays));
		_remhours.setText(Long.toString(remhours));
		_remminutes.setText(Long.toString(remminutes));
		_remseconds.setText(Long.toString(remsysUpTime / 100));
		boolean remHwMode = false;
		
		if (_mibData.getValue("crmfe100RmtConfigMode", _instance).equals("2")) {
			_remconfigMode.setShowImage(true);
			remHwMode = true;
		} else {
			_remconfigMode.setShowImage(false);
		}
		
		// Remote RmtConfigMode "2" locks only the remote controls; the local lock mode has no
		// effect here.
		if (remHwMode || _agentSession.isReadOnlyMode()) {
			_remloopBackEnabled.setEnabled(false);
			_remautoCrossEnabled.setEnabled(false);
			_remautoNegoEnabled.setEnabled(false);
			_remlinkPassEnabled.setEnabled(false);
			_rempauseEnabled.setEnabled(false);
			_remfarEndEnabled.setEnabled(false);
            _remresetUpTimeBtn.setEnabled(false);
 
		}  else {
			_remloopBackEnabled.setEnabled(true);
			_remautoCrossEnabled.setEnabled(true);
			_remautoNegoEnabled.setEnabled(true);
			_remlinkPassEnabled.setEnabled(true);
			_rempauseEnabled.setEnabled(true);
			_remfarEndEnabled.setEnabled(true);
            _remresetUpTimeBtn.setEnabled(true);
		}		
	}

	/**
	 * Creates the details MibData for this row and starts its fetch. Results come back to
	 * dataFetchCompleted and, because md is not the summary MibData, go to _updateDetails.
	 */
	private void _initDetailsMibData() {
		// Create MibData, add table, and table objects
		_mibData = new MibData(_agentSession);
		// Repeats the summary columns so that the window has its own copies, then adds
		// configuration, uptime and remote columns.
		_mibData.addTable("crmfe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.24.1", _instance, true);
		_mibData.addTableObject("crmfe100Entry", "crmfe100Groups", 3, 4);
		_mibData.addTableObject("crmfe100Entry", "crmfe100MRevision", 4, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100CfgMatch", 5, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100SerialNumber", 6, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100ConnA", 7, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100ConnB", 8, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100TPLink", 9, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100FiberLink", 10, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100Fault", 11, 2);
	
		// Interface control, configuration
		_mibData.addTableObject("crmfe100Entry", "crmfe100Autonegot", 12, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100Enabled", 13, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100Pause", 14, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100LinkPassThrough", 15, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100AutoCross", 16, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100ConfigMode", 19, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100FarEndFault", 20, 2);
		_mibData.addTableObject("crmfe100Entry", "crmfe100UpTime", 22, 67);

		// Firmware revision and remote status
		_mibData.addTableObject("crmfe100Entry", "crmfe100FirmwareRevision", 23, 2);	// Firmware Revision
		_mibData.addTableObject("crmfe100Entry", "crmfe100RmtDetected", 24, 2);	// RemoteDetected
		_mibData.addTableObject("crmfe100Entry", "crmfe100RmtTPLink", 25, 2);	// Remote TP Link
		
		
		
		// The remaining columns are registered under a second table name with the same base OID
		// and instance, so they are requested separately from the first group.
		_mibData.addTable("crmfe100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.24.1", _instance, true);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtFiberLink", 26, 2);	// Remote Fiber Link
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtFault", 27, 2);	// Remote Fault
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtAutonegot", 28, 2);	// Remote Autonegot
		_mibData.addTableObject("crmfe100Entry2", "crmfe100Rmtpause", 29, 2);	// Remote Pause
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtLinkPassThrough", 30, 2);	// Remote Link Pass Through
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtAutoCross", 31, 2);	// Remote AutoCross
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtConfigMode", 34, 2);	// Remote Config Mode
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtFarEndFault", 35, 2);	// Remote Far End Fault
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtLoopback", 36, 2);	// Remote Loop back
		_mibData.addTableObject("crmfe100Entry2", "crmfe100RmtUpTime", 38, 67);	// Remote UpTime
		_mibData.addTableObject("crmfe100Entry2", "crmfe100TxFxBwa", 39, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100FxTxBwa", 40, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100TxBytesH", 41, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100TxBytesL", 42, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100FxBytesH", 43, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100FxBytesL", 44, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100MscRxBytes", 45, 2);
		_mibData.addTableObject("crmfe100Entry2", "crmfe100MscTxBytes", 46, 2);
		_mibData.addTableObject("crmfe100Entry2", "cradb012OtTaPyJnf", 48, 2);
		_mibData.addTableObject("crmfe100Entry2", "crlpj895TnXrMaLlf", 49, 2);
		
		// Registered as user before fetchData, like the summary, so that the first completion is
		// not missed.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}
	
	// **********************************************************************************************
	// MibDetailsControl interface methods - implementation of dialog construction/destruction
	// **********************************************************************************************
	
	public synchronized void disposeDetails() {
		// Dispose the dialog and MIB data, destroy GUI
		if (_dlg != null) {
			// Nulling _dlg makes any later details completion return early in _updateDetails.
			_dlg.dispose();
			_dlg = null;
		}
		// The configuration tab is disposed and forgotten; showDetails creates a new one for the
		// next window.
		if (_configMgmtTab != null) {
			_configMgmtTab.dispose();
			_configMgmtTab = null;
		}
		// Releases the details MibData; a new one is created by _initDetailsMibData when the
		// window is opened again.
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		// The widget references are cleared so that the closed window's components are no longer
		// held by this device.
		_devInfoPanel = null;
		_copConnText = null;
		_fiberConnText = null;
		_tpLinkBox = null;
		_fiberLinkBox = null;
		_faultBox = null;

		_remDevDetected = null;
		_configMode = null;
		_tabbedPane = null;
		_remoteTab = null;
		_remdevInfoPanel = null;
		_remtpLinkBox = null;
		_remfiberLinkBox = null;
		_remfaultBox = null;
		_resetBytesBtn = null;
		_resetUpTimeBtn = null;
		_resetManBytesBtn = null;
		_remconfigMode = null;
	}

	/**
	 * Builds multi-line summary text from the summary data only: model, slot, description, groups,
	 * and the TP link, fiber link and fault statuses, each with its raw code.
	 */
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String summary = null;
		
		// The locals are filled crosswise, connA from ConnB and connB from ConnA, so the model
		// lookup gets ConnB first, as in _updateDetails.
		String connA = _summMibData.getValue("crmfe100ConnB",_instance);
		String connB = _summMibData.getValue("crmfe100ConnA",_instance);
		String connC = _summMibData.getValue("crmfe100MRevision",_instance);	
		String model = AppUtils.getDeviceModel("CRMFE100", connA, connB, connC);

		String tpLink = _summMibData.getValue("crmfe100TPLink", _instance);
		String tpLinkStatus = null;
		// "1" reads as up and "2" as down; any other code reads as unknown. The raw code is
		// appended in parentheses, so "3" gives the unknown text followed by (3).
		if (tpLink.equals("1")) {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (tpLink.equals("2")) {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		tpLinkStatus = tpLinkStatus + "(" + tpLink + ")";

		String fiberLink = _summMibData.getValue("crmfe100FiberLink", _instance);
		String fiberLinkStatus = null;
		if (fiberLink.equals("1")) {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (fiberLink.equals("2")) {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		fiberLinkStatus = fiberLinkStatus + "(" + fiberLink + ")";

		String fault = _summMibData.getValue("crmfe100Fault", _instance);
		String faultStatus = null;
		// For the fault column "1" means yes and "2" means no, with the same unknown fallback and
		// raw code suffix.
		if (fault.equals("1")) {
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_YES");
		} else if (fault.equals("2")) {
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NO");
		} else {
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		faultStatus = faultStatus + "(" + fault + ")";
		
		// Each line is a label, the separator resource and a value, ending in a newline; the
		// groups line uses the literal column name as its label.
		summary =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" + 
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + Utils.getResourceString("DEVICE_SUM_CRMFE100_DESC") + "\n" +
			"crmfe100Groups" + labelSep + getDeviceGroupControlString() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep + tpLinkStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep + fiberLinkStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FAULT") + labelSep + faultStatus + "\n";
		
		return summary;
	}
}
