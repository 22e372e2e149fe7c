/*
 * Represents one board, addressed by cabinet index and slot, as a clickable image whose LEDs and
 * connectors are drawn from polled MIB table data, together with a details window, an
 * affected-devices table and a text summary. The constructor draws the base bitmap and starts a
 * summary fetch for this board's single table row. Each completed fetch comes back to
 * dataFetchCompleted, which tells the two data sets apart: the summary set updates the status
 * flags and redraws the bitmap, while the details set refreshes the open window. The details data
 * set and its widgets exist only from showDetails until disposeDetails, which releases them.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCrs2f100 extends BaseDevice {
	// Bitmap related data
	private String		_instance;				// Instance string for tables
	/**
	 * Drawing surface that _updateBitMap repaints on every summary change; the icon shows it.
	 */
	private BufferedImage	_buffImage	= null;	// Bitmap image for this board
	private Image			_baseImage	= null;	// Base image for dynamic construction
	private ImageIcon		_icon;					// Icon for bitmap
	private boolean		_powerOn		= true;

	private String		_copActivity;
	private String		_fiberLink;
	private int			_connA;					// Connector type of Fiber port
	private int			_connB;					// Connector type of copper port
	
	// Details popup window related data
	private DeviceInfoPanel	_devInfoPanel;
	private JTextField		_copConnText;
	private JTextField		_fiberConnText;
	private JTextField		_remCabinet;
	private JTextField		_remSlot;
	private LabeledStateBox	_fiberLinkBox;
	private LabeledStateBox	_faultBox;
	private LabeledStateBox	_copActivityBox;
	private LabeledStateBox	_remDevDetected;
	private EnableDisableControl		_loopBack;
	private JLabel  		_dceDteLabel;
	private ImagePanel		_configMode;
	private ConfigMgmt		_configMgmtTab;
	private JTabbedPane		_tabbedPane;
	private JPanel 			_remoteTab;


	// Remote Device related data 
	private DeviceInfoPanel	_remdevInfoPanel;
	private LabeledStateBox	_remcopActivityBox;
	private ImagePanel		_remconfigMode;
	private EnableDisableControl		_remloopBackEnabled;
	private JLabel  		_rmtDceDteLabel;

	// Affected Devices related data.
	private MibData	_affDevMibData	= null;
	/**
	 * Rebuilt by each getAffectedDevices call and filled in later by that call's fetch callback.
	 */
	private AffectedDevicesTableModel	_affDevTM	= null;
	/**
	 * Each element is one row list holding the cabinet index, the slot index and the group string,
	 * in that order.
	 */
	private LinkedList	_affDevList	= null;

	public DevCrs2f100(AgentSession agentSess, int devType, String biaIndex, int slot, int horiz) {
		super(agentSess, devType, biaIndex, slot, horiz);
		setRemoteDeviceSupported(true);
		// The bitmap and button must exist before the fetch starts, because a completed fetch
		// redraws into _buffImage and _icon.
		_createBitMap();
		
		// Summary data covers only the objects needed for the LEDs, the alert and edit flags, the
		// model name and the summary text; the details window uses a separate, larger set.
		_summMibData = new MibData(_agentSession);
		_instance	= biaIndex + "." + slot;
		_summMibData.addTable("crs2f100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.25.1", _instance, true);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100Groups", 3, 4);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100MRevision", 4, 2);
		_summMibData.addTableObject("crs2f100Entry", "crd2a307NtoLdjsy", 5, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100SerialNumber", 6, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100ConnA", 7, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100ConnB", 8, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100FiberLink", 9, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100Fault", 10, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100CopActivity", 14, 2);
		_summMibData.addTableObject("crs2f100Entry", "crs2f100RmtDetected", 16, 2);
		// Results come back to this object's dataFetchCompleted, where they are matched against
		// _summMibData.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Creates the image button before any data has arrived, with the default revision image and no
	 * LED overlay yet.
	 */
	private void _createBitMap() {
		// Load current base image and buffered image
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new ImageIcon(_buffImage);
		_devButton = new DeviceButton(this, _icon);

		// Add mouse motion adapter to set tool tip
		_devButton.addMouseMotionListener(
			new MouseMotionAdapter() {
				// Picks a tooltip from the LED region under the cursor, falling back to the
				// generic details tooltip.
				public void mouseMoved(MouseEvent e) {
					String tooltip = null;

					// Receive mouse move events for all client area pixels (even transparent ones)
					int x,y;
					// The LED boxes below are given in vertical-image coordinates, so for a
					// horizontal board the mouse point is rotated back: the mouse x becomes the
					// image y, and the image height minus the mouse y becomes the image x.
					if (isHorizontal()) {
						x = _buffImage.getHeight() - e.getY();
						y  = e.getX();
					} else {
						x = e.getX();
						y = e.getY();
					}

					// Check if pixel matches any of the LEDs
					if (y >= 48 && y <= 62 ) {
						if (x >= 20 && x <= 34) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
						} else if (x >= 40 && x <= 54) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
						}
					}

					if (y >= 48 && y <= 62 ) {
						if (x >= 60 && x <= 74) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
						}
					}

					if (tooltip == null)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
					
					// Set (possibly) new tool tip for button
					_devButton.setToolTipText(tooltip);
				}
			}
		);
		
	}

	// Returns the base image file name for the given marketing revision
	private String getBaseImageFileName(String mRevision) {
		// Text that is not a number, such as an empty value, is treated as revision 0. Both switch
		// branches return the same file, so every revision gets the same image at present.
		int mRev;
		try
		{
			mRev = Integer.parseInt(mRevision);
		}
		catch(NumberFormatException ne)
		{
			mRev = 0;
		}

		switch (mRev) {
			case 100 :
				return "crs2f100.gif";
			default	:
				return "crs2f100.gif";
		}
	}
	
	/**
	 * Replaces _buffImage with a fresh copy of the revision image; the icon keeps showing the old
	 * buffer until _updateBitMap hands it the new one.
	 */
	private void updateBaseImage() {
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("crs2f100MRevision", _instance));
		// Load current base image and buffered image
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}
	
	/**
	 * Synchronized with showDetails and disposeDetails so a callback cannot interleave with the
	 * window being built or torn down.
	 */
	public synchronized void dataFetchCompleted(MibData mibData, boolean wasChanged) {
		if (mibData == _summMibData) { // Summary data

			// An unchanged poll leaves the flags and bitmap as they are, so no redraw is done.
			if (!wasChanged)
				return;

			// A config match value of "1" turns edit mode on; any other value turns it off.
			if (_summMibData.getValue("crd2a307NtoLdjsy", _instance).equals("1")) {
				setEditOn(true);
			} else {
				setEditOn(false);
			}

			// Cached in fields because _updateBitMap reads these values instead of the MIB data.
			_fiberLink = _summMibData.getValue("crs2f100FiberLink", _instance);
			_copActivity = _summMibData.getValue("crs2f100CopActivity", _instance);
			
			// The alert is raised when the fiber link reports "2" or the fault reports "1"; for
			// example link "1" with fault "2" clears it.
			if (_fiberLink.equals("2") || _summMibData.getValue("crs2f100Fault", _instance).equals("1")) {
				setAlertOn(true);
			} else { 
				setAlertOn(false);
			}

			if (_summMibData.getValue("crs2f100RmtDetected", _instance).equals("1")) {
				setRemoteDetectOn(true);
			} else {
				setRemoteDetectOn(false);
			}
			_connA = CpsConnector.getConnectorType(_summMibData.getValue("crs2f100ConnA", _instance));
			_connB = CpsConnector.getConnectorType(_summMibData.getValue("crs2f100ConnB", _instance));
			
			// The image must be reloaded before the overlay, since _updateBitMap paints the LEDs
			// over _baseImage.
			updateBaseImage();
			_updateBitMap();
		}
		else {
			// Update the details dialog if shown
			_updateDetails();
		}
	}

	/**
	 * Fetch errors for both the summary and the details data are silently ignored, leaving the
	 * last shown state in place.
	 */
	public void dataFetchError(MibData mibData, int errorCode) {
		// TODO: Implement (Do we need to show error on MIB fetch?)
	}

	/**
	 * Returns the table model at once and empty; rows appear when the asynchronous fetch finishes
	 * and fires the table-changed event.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		_affDevMibData	= new MibData(_agentSession);
		// No instance is given here, unlike the summary set, so the fetch reads every row of the
		// table rather than only this board's.
		_affDevMibData.addTable("crs2f100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.25.1");
		_affDevMibData.addTableObject("crs2f100Entry", "crd2o990ArkBzwjz", 1, 2);
		_affDevMibData.addTableObject("crs2f100Entry", "crs2f100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("crs2f100Entry", "crs2f100Groups", 3, 4);
		_affDevMibData.addTableObject("crs2f100Entry", "crd2a307NtoLdjsy", 5, 2);
		_affDevList	= new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		
		MibDataUser	affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData mibData, boolean wasChanged) {
				// Instances are visited by position; a row whose config match is "2" is left out,
				// and any other value, including an unexpected one, is listed.
				for (int i = 0;	i <	_affDevMibData.getInstanceCount("crs2f100Entry"); i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("crd2a307NtoLdjsy", i);
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue("crd2o990ArkBzwjz", i));
						row.add(_affDevMibData.getValue("crs2f100SlotIndex", i));
						row.add(_affDevMibData.getValue("crs2f100Groups", i));
						_affDevList.add(row);
					}
				}
				// The data set is released after a single pass, so the model is filled only once
				// per call.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			public void	dataFetchError(MibData	mibData, int errorCode)	{
			}
		};
		
		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();
		return _affDevTM;
	}

	public String getDeviceGroupControlString() {
		return _summMibData.getValue("crs2f100Groups", _instance);
	}

	/**
	 * Writes through the details data set rather than the summary set; a null argument writes
	 * nothing.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		if (grpCtrlString != null) {
			_mibData.setValue("crs2f100Groups", _instance, grpCtrlString);
		}
	}

	/**
	 * Only one details window exists per board; a second request raises the window that is already
	 * open.
	 */
	public synchronized void showDetails() {
		if (_dlg == null) {
			_dlg = new JFrame();
			// The title carries the group string from the last summary poll.
			String banner = Utils.getResourceString("GUI_CRS2F100_TITLE")+ "  [" +  getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new	JPanel();
			JScrollPane sp	=	new	JScrollPane(cp);
			_dlg.setContentPane(sp);
			// The content is built into a scroll pane, so a tall panel can be scrolled instead of
			// being cut off.
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();
			// Closing the window releases the details data and widgets through disposeDetails, not
			// just the frame.
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});	
		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Starts the details fetch first; _updateDetails later fills the widgets created here and
	 * returns early while _dlg is null.
	 */
	public void	showDetails(JComponent cp) {
		_initDetailsMibData();
	
		// Layout consists of a vertical box with the following components
		// 1. Device info panel
		// 2. State panel
		// 3. Remote Panel
		// 4. Config Mgmt	(JTabbedPane)

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		// 1. Device Info Panel
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_HELP"),AppUtils.createHelpBtnActionListener("crs2f100.html"),
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The refresh button re-polls the details set, which brings another
					// _updateDetails pass.
					_mibData.fetchData();
				}
			},
			1);
		pan1.add(_devInfoPanel);

		// 2.Layout state panel
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		// A horizontal row of three top-aligned columns: the connector fields, the status boxes
		// and the hardware lock image.
		JPanel pan21 = new	JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
			//col1
		JPanel pan21a = new JPanel(new BorderLayout());
		pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);
		//col2
		JPanel pan21b	=	new	JPanel(new BorderLayout());
		pan21b.setAlignmentY(JPanel.TOP_ALIGNMENT);
			//col3
			JPanel pan21c = new JPanel(new GridLayout(2,1,0,0));
			pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);
		// col1
		JPanel tpConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_TP_CONN"));
		_copConnText = AppUtils.createConnectorDescrField();
		_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_CONN"));
		tpConnPanel.add(_copConnText);

		JPanel fiberConnPanel = new	GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText);

		pan21a.add(tpConnPanel, BorderLayout.NORTH); 
		pan21a.add(fiberConnPanel, BorderLayout.SOUTH); 

		//col2
		JPanel	pan21b1	=	new	JPanel(new GridLayout(4, 3, 0, 0));
		_fiberLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		
		_copActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_COPPER_ACTIVITY"));
		_copActivityBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY"));

		_faultBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		_faultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
		// A fault state of "1" is shown in yellow.
		_faultBox.setStateColor(1, Color.yellow);
		
		pan21b1.add(_fiberLinkBox);
		pan21b1.add(_copActivityBox);
		pan21b1.add(_faultBox);
		pan21b.add(pan21b1, BorderLayout.NORTH); 

		//col3
		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		pan21c.add(_configMode);

		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);

		pan2.add(pan21);

		// 3.Remote info Panel
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel pan31 = new GroupBox(Utils.getResourceString("GUI_CRS2F_GROUP_REMOTE_MGMT"));
		_remDevDetected = new	LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));	
		_remDevDetected.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_REMOTE_DEV_DETECTED"));	
		pan31.add(_remDevDetected);
		String	stateLabel	=	Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
	
		pan3.add(pan31);

		// loopback
		_loopBack = new EnableDisableControl(Utils.getResourceString("GUI_CRS2F100_GROUP_LOOPBACK"), stateLabel, 1);
		// The toggle writes the local loopback object in the details data set for this board's
		// row.
		_loopBack.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "crs2f100Loopback", _instance));
		_loopBack.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_STATUS")); 
		_loopBack.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE")); 
		_loopBack.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE")); 
		pan3.add(_loopBack);

		JPanel pan33 = new GroupBox(Utils.getResourceString("GUI_CRS2F100_GROUP_DCE"));
		_dceDteLabel = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
		_dceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE"));
		pan33.add(_dceDteLabel);
		pan3.add(pan33);

		// 4.Remote Device Tab panel
		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_tabbedPane = new JTabbedPane();
		pan4.add(_tabbedPane);
		// Starts with no remote tab; _updateDetails adds or removes it according to the
		// remote-detected value.
		_remoteTab	=	null;	// Create dynamically when a remote device is detected.

	
		_configMgmtTab = new ConfigMgmt(this, "crs2f100Groups", _agentSession, 2);
		_tabbedPane.add(_configMgmtTab);
			
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
	
		}

	/**
	 * Rebuilds the whole bitmap on each call: the base image is copied over the old buffer first,
	 * so LEDs from the previous state do not remain.
	 */
	private void _updateBitMap() {
		Image grayImage, greenImage;
		if (isHorizontal()) {
			grayImage = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			grayImage = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		if (_baseImage != null)
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

		Image	img	= null;
		// The power LED is always drawn green at (60, 48); it does not depend on any polled value.
		if (greenImage != null)
			drawImage(_buffImage, greenImage, 60, 48);

		// Set the fiberlink LED
		// fiberlink Active = Green LED    Inactive = Gray LED
		if (_fiberLink.equals("1")) {
			img = greenImage;
		} else {
			img = grayImage;
		}
		drawImage(_buffImage, img, 40, 48);
		// Set Activity LED
		if (_copActivity.equals("1")) {
			img = greenImage;
		} else {
			img = grayImage;
		}
		drawImage(_buffImage, img, 20, 48);
				// Get connector images

		Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
		Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

		if (connAImage != null)
			// Fiber port in slot 1
			drawImage(_buffImage, connAImage, 20, 95);

		if (connBImage != null) {
			// TP port in slot 2
			drawImage(_buffImage, connBImage, 20, 200);
		}

		// Points the icon at the current buffer, which updateBaseImage may have replaced, then
		// repaints the button.
		_icon.setImage(_buffImage);
		_devButton.repaint();
	}

	/**
	 * Without an open window there are no widgets to update, so details callbacks that arrive
	 * after disposeDetails do nothing.
	 */
	private void _updateDetails() {
		if (_dlg == null)
			return;

		String marketingRev = _mibData.getValue("crs2f100MRevision", _instance);
		String connA = _mibData.getValue("crs2f100ConnA", _instance);
		String connB = _mibData.getValue("crs2f100ConnB", _instance);
		// The model name is built from the copper connector, the fiber connector and the revision,
		// passed in that order, once for each model prefix.
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()), _mibData.getValue("crs2f100SerialNumber", _instance), AppUtils.getDeviceModel("CRS2F100",connB , connA, marketingRev), AppUtils.getDeviceModel("CRS2F",connB , connA, marketingRev));
		_fiberConnText.setText(CpsConnector.getConnectorDescr(connA));
		_copConnText.setText(CpsConnector.getConnectorDescr(connB));
		_fiberLinkBox.setState(_mibData.getValue("crs2f100FiberLink", _instance));
		_faultBox.setState(_mibData.getValue("crs2f100Fault", _instance));	
		_copActivityBox .setState(_mibData.getValue("crs2f100CopperActivity", _instance));
		
		String remDet = _mibData.getValue("crs2f100RmtDetected", _instance);
		_remDevDetected.setState(remDet);
		
		_loopBack .updateState(_mibData.getValue("crs2f100Loopback", _instance));
		String dce = _mibData.getValue("crs2f100DCE",_instance);
		// Only "1" shows DCE; every other value, including an unknown one, shows DTE.
		if(dce.equals("1")){
		    _dceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
		    _dceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE"));
		}else{
			_dceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DTE"));
			_dceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DTE_ENABLED"));
		}
		boolean	hwMode = false;
		// A config mode of "2" shows the hardware lock image and also disables the loopback
		// control below.
		if (_mibData.getValue("crs2f100ConfigMode", _instance).equals("2")) {
			_configMode.setShowImage(true);
			hwMode	=	true;
		} else {
			_configMode.setShowImage(false);
		}
		// The loopback can only be changed when the board is not locked by hardware and the
		// session is not read-only.
		if (hwMode || _agentSession.isReadOnlyMode()) {
			_loopBack.setEnabled(false);
		} else {
			_loopBack.setEnabled(true);
		}
			
		// The tabs are removed and added again, so the remote tab always comes before the config
		// management tab.
		if (remDet.equals("1")) {
			// Add the remote tab if it is not already added.
			if (_remoteTab == null) {
				// Remove all and re-add in order.
				_tabbedPane.removeAll();
				_populateRemoteTab();
				_tabbedPane.add(_remoteTab);
				_tabbedPane.add(_configMgmtTab);
				_tabbedPane.validate();
				_tabbedPane.repaint();
			}
			// Update the contents of the remote tab
			_updateRemoteTab();
		} else {
			// Remove the remote tab if it is added
			if (_remoteTab != null) {
				// Remove all and re-add in order.
				_tabbedPane.removeAll();
				_tabbedPane.add(_configMgmtTab);
				_tabbedPane.validate();
				_tabbedPane.repaint();
				// Clearing the field lets a later detection build a new remote tab from scratch.
				_remoteTab	= null;
			}
		}
		// Update the config mgmt tab
		_configMgmtTab.update(_mibData.getValue("crd2a307NtoLdjsy", _instance),	hwMode);
		
	}

	/**
	 * Builds the remote tab widgets; _updateRemoteTab must run after this, since it reads the
	 * fields assigned here.
	 */
	private void _populateRemoteTab() {
				_remoteTab	= new	JPanel();
				// The name must be explicitly set for the JTabbedPane to work properly
				_remoteTab.setName(Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE"));
				_remoteTab.setLayout(new BoxLayout(_remoteTab, BoxLayout.Y_AXIS));
				//remote loop Back
				
				String	stateLabel	=	Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
				JPanel	_remotepan1	=	Utils.createFixedHeightJPanel();
				_remotepan1.setLayout(new FlowLayout(FlowLayout.LEADING));
					
				JPanel _cabSerialSlot = new GroupBox(Utils.getResourceString("GUI_CRS2F100_SERIALSLOT"));
				_cabSerialSlot.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
				_cabSerialSlot.setAlignmentX(JPanel.LEFT_ALIGNMENT);

				_remCabinet = Utils.createNonEditJTextField(10);
				_cabSerialSlot.add(_remCabinet);
				_remSlot = Utils.createNonEditJTextField(5);
				_cabSerialSlot.add(_remSlot);
				// The cabinet and slot fields are filled once, from this board's own indexes, and
				// are not changed later.
				_remCabinet.setText(getCabinetBiaIndex());
				_remSlot.setText(String.valueOf(getSlotIndex()));
				_remotepan1.add(_cabSerialSlot);
				_remoteTab.add(_remotepan1);

				_remconfigMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
				if (_mibData.getValue("crs2f100RmtConfigMode", _instance).equals("2"))
					_remconfigMode.setShowImage(true);
				else
					_remconfigMode.setShowImage(false);
				_remotepan1.add(_remconfigMode);
				_remoteTab.add(_remotepan1);
				if (_mibData.getValue("crs2f100RmtConfigMode", _instance).equals("2"))
				_remconfigMode.setShowImage(true);
		
				JPanel	_remotepan2	=	Utils.createFixedHeightJPanel();
				_remotepan2.setLayout(new FlowLayout(FlowLayout.LEADING));

				_remcopActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_COPPER_ACTIVITY"));
				_remcopActivityBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY"));

				_remotepan2.add(_remcopActivityBox);
				
				JPanel	_remloopBack	= Utils.createFixedHeightJPanel();
				_remloopBackEnabled = new EnableDisableControl(Utils.getResourceString("GUI_CRS2F100_GROUP_LOOPBACK"), stateLabel, 1);
				// The toggle writes the remote loopback object, which is separate from the local
				// one.
				_remloopBackEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "crs2f100RmtLoopback", _instance));
				_remloopBackEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_STATUS")); 
				_remloopBackEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE")); 
				_remloopBackEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE")); 
				_remloopBack.add(_remloopBackEnabled);
				_remotepan2.add(_remloopBack);
				_remoteTab.add(_remotepan2);
				
				JPanel _remDceDte = getremdcedte();
	            _remotepan2.add(_remDceDte);
				_remoteTab.add(_remotepan2);

	}

	/**
	 * Returns a group box holding only the remote DCE/DTE label, whose text _updateRemoteTab sets.
	 */
	private JPanel getremdcedte(){
		JPanel pan11 = new GroupBox(Utils.getResourceString("GUI_CRS2F100_GROUPBOX_DCEDTE"));
		pan11.setLayout(new FlowLayout(FlowLayout.LEADING,4,0));
		JPanel dcePanel=new JPanel(new FlowLayout(FlowLayout.LEADING, 0,0));
		dcePanel.setAlignmentY(JPanel.BOTTOM_ALIGNMENT);
		_rmtDceDteLabel = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
    	pan11.add(_rmtDceDteLabel);
		return pan11;
	}

	/**
	 * Maps the three action commands to remote DCE values "1", "2" and "3"; any other command
	 * writes nothing.
	 */
	class RadioListener implements	ActionListener {
		public void actionPerformed(ActionEvent e) {
			String	cmd	=	e.getActionCommand();
			if (cmd.equals("DCE")) {
				_mibData.setValue("crs2f100RmtDCE", _instance, "1");

			} else if (cmd.equals("DTE")) {
			
				_mibData.setValue("crs2f100RmtDCE", _instance, "2");
			} else	if (cmd.equals("notapp")) {
				_mibData.setValue("crs2f100RmtDCE", _instance, "3");
			}
		}
	}

	/**
	 * Refreshes the remote tab from the latest details data; the remote lock and the read-only
	 * session gate the remote loopback in the same way as the local one.
	 */
	private void _updateRemoteTab()	{
		_remloopBackEnabled.updateState(_mibData.getValue("crs2f100RmtLoopback", _instance));
		boolean remHwMode	=	false;
		if (_mibData.getValue("crs2f100RmtConfigMode", _instance).equals("2")) {
			_remconfigMode.setShowImage(true);
			remHwMode	=	true;
		} else {
			_remconfigMode.setShowImage(false);
		}

		_remcopActivityBox.setState(_mibData.getValue("crs2f100RmtCopperActivity", _instance));
		String dcedte = _mibData.getValue("crs2f100RmtDCE", _instance);
         // Values "1", "2" and "3" choose DCE, DTE or not applicable; any other value leaves the
         // label as it was.
         if(dcedte.equals("1")){
             _rmtDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));	
             _rmtDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE")); 					
         }else if(dcedte.equals("2")){
             _rmtDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DTE"));
             _rmtDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DTE_ENABLED"));	
         }else if (dcedte.equals("3")){
             _rmtDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_NA"));	
         }
		
				
				
		if (remHwMode || _agentSession.isReadOnlyMode()) {
			_remloopBackEnabled.setEnabled(false);
		} else {
			_remloopBackEnabled.setEnabled(true);
		}
	}

	/**
	 * A new data set is made on each call, so the window reads a fresh copy of every object,
	 * including the firmware, loopback, DCE and remote columns that the summary set leaves out.
	 */
	private void _initDetailsMibData() {
	
		_mibData = new MibData(_agentSession);
		_mibData.addTable("crs2f100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.25.1", _instance, true);
		_mibData.addTableObject("crs2f100Entry", "crs2f100Groups", 3, 4);
		_mibData.addTableObject("crs2f100Entry", "crs2f100MRevision", 4, 2);
		_mibData.addTableObject("crs2f100Entry", "crd2a307NtoLdjsy", 5, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100SerialNumber", 6, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100ConnA", 7, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100ConnB", 8, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100FiberLink", 9, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100Fault", 10, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100FirmwareRevision", 11, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100Loopback", 12, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100DCE", 13, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100CopperActivity", 14, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100ConfigMode", 15, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100RmtDetected", 16, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100RmtLoopback", 17, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100RmtDCE", 18, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100RmtCopperActivity", 19, 2);
		_mibData.addTableObject("crs2f100Entry", "crs2f100RmtConfigMode", 20, 2);
		// This object is also the callback here; because this set is not _summMibData, its results
		// go to _updateDetails.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Calling this more than once is harmless: each release is guarded, and later details
	 * callbacks stop at the _dlg check.
	 */
	public synchronized void disposeDetails() {
		// Dispose the dialog is already open
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}

		// Dispose sub-components and clear data
		if (_configMgmtTab != null) {
			_configMgmtTab.dispose();
			_configMgmtTab	=	null;
		}
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

		// Dropping the widget references lets the next showDetails build new widgets instead of
		// updating ones that were released.
		_devInfoPanel = null;
		_copConnText = null;
		_fiberConnText = null;
		_fiberLinkBox = null;	
		_faultBox	=	null;
		_remDevDetected = null;
		_configMode	= null;
		_tabbedPane = null;
		_remoteTab = null;
		_remdevInfoPanel = null;
		_remconfigMode =	null;
	}

	/**
	 * Builds the text from summary data only, so it works whether or not the details window is
	 * open.
	 */
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String	model	=	AppUtils.getDeviceModel("CRS2F100",_summMibData.getValue("crs2f100ConnB", _instance),_summMibData.getValue("crs2f100ConnA", _instance),_summMibData.getValue("crs2f100MRevision", _instance)); 
		String fiberLink = _summMibData.getValue("crs2f100FiberLink", _instance);
		String fiberLinkStatus;
		if (fiberLink.equals("1"))
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		else if (fiberLink.equals("2"))
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		else
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		// The raw code is appended to the status word; for example, a link value "2" gives the
		// down text followed by "(2)", and "7" gives the unknown text followed by "(7)".
		fiberLinkStatus += "(" + fiberLink + ")";

		String fault = _summMibData.getValue("crs2f100Fault", _instance);
		String faultStatus;
		if (fault.equals("1"))
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_YES");
		else if (fault.equals("2"))
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NO");
		else
			faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		faultStatus += "(" + fault + ")";

		// Each line is a label, the separator and a value ending in a newline; the group line uses
		// the plain object name as its label, not a resource string.
		String summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")	+ labelSep +	model + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")	+labelSep	+	getSlotIndex() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +	labelSep	+ 
			Utils.getResourceString("DEVICE_SUM_CRS2F100_DESC") +	"\n" +
			"crs2f100Groups"	+	labelSep	+ getDeviceGroupControlString() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK")	+ labelSep	+ fiberLinkStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FAULT") +	labelSep	+ faultStatus + "\n" ;

		return summary;
	}

	

	
}
