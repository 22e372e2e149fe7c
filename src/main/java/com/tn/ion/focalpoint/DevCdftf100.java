/*
 * Shows one slot-mounted device in the cabinet view, driven by SNMP table data from the agent
 * session. The constructor builds the device button and starts a summary fetch, and each changed
 * result updates the edit and alert flags and repaints the LED and connector overlays on the
 * button image. showDetails opens a frame backed by a second, larger MibData, whose fetch results
 * go to _updateDetails until disposeDetails tears the frame down. Both fetches report back through
 * dataFetchCompleted, which tells them apart by object identity. getAffectedDevices and
 * getDeviceSummary give a one-shot table of slots and a plain-text summary.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DevCdftf100 extends BaseDevice {
	/**
	 * Instance suffix for the row-1 scalar columns, e.g. bia "3" and slot 5 give "1.3.5".
	 */
	private String 				_instance;
	private BufferedImage 		_buffImage 			= null;
	private Image				_baseImage			= null;
	private ImageIcon 			_icon;
	private boolean 			_powerOn 			= true;

	/**
	 * Raw per-port state strings copied from the summary fetch; "1" is drawn green, and "2" on a
	 * link raises the alert.
	 */
	private String				_tpActivity1;
	private String				_tpActivity2;
	private String				_fiberLink1;
	private String				_fiberLink2;
	private String				_tpLink1;
	private String				_tpLink2;
	/**
	 * Connector type codes from CpsConnector.getConnectorType, used to pick the connector overlay
	 * images.
	 */
	int							_connA;
	int							_connB;

	private DeviceInfoPanel 	_devInfoPanel;
	private JTextField			_firmWareRevisionText;
	private JTextField			_fiberPort1Text;
	private JTextField			_fiberPort2Text;

	/**
	 * State boxes exist only while the details view is built; disposeDetails sets them back to
	 * null.
	 */
	private LabeledStateBox 	_tpPort1TBox;
	private LabeledStateBox 	_tpPort2TBox;
	private LabeledStateBox 	_fiberPort1TBox;
	private LabeledStateBox 	_fiberPort2TBox;
	private LabeledStateBox 	_port1ActivityTBox;
	private LabeledStateBox 	_port2ActivityTBox;

	private ConfigMgmt			_configMgmt;

	// mib objects required for displaying affected devices
	private MibData 					_affDevMibData				= null;
	private AffectedDevicesTableModel	_affDevTM					= null;
	private LinkedList 					_affDevList					= null;

	/**
	 * _createBitMap must run before the fetch is started, because the fetch callback repaints
	 * through _icon and _devButton.
	 */
	public DevCdftf100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
		super(agentSession, devType, biaIndex, slotIndex, orient);

		_createBitMap();

		// save mib data object as it is used later
		_summMibData = new MibData(_agentSession);

		_instance = "1." + biaIndex + "." + slotIndex;
		// The "?" first part covers both port rows: values are later read at "1.bia.slot" and
		// "2.bia.slot", e.g. "1.3.5" and "2.3.5".
		String instance2 = "?." + biaIndex + "." + slotIndex;
		_summMibData.addTable("cdftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.17.1", instance2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100Groups",				 4, 4);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100CfgMatch",			 5, 2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100MRevision", 			 7, 2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100TPLinkTbl",			 8, 2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100FiberLinkTbl",		 9, 2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100TPActivityTbl", 		10, 2);
		_summMibData.addTableObject("cdftf100Entry", "cdftf100ConnectorTbl", 		12, 2);

		_summMibData.setMibDataUser(this);
		// Results arrive through dataFetchCompleted, and until then the state fields stay null.
		_summMibData.fetchData();

	}
	/**
	 * Builds the bare device image at the default revision "0" and wraps it in the button whose
	 * tooltip follows the mouse over the LEDs.
	 */
	private void _createBitMap() {

		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0")); 
		} else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0")); 
		}

		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		// set up device icon and button
		_icon = new ImageIcon();
		_icon.setImage(_buffImage);

		_devButton = new DeviceButton(this, _icon);
		_devButton.addMouseMotionListener(
			new MouseMotionAdapter() {
				public void mouseMoved(MouseEvent e) {
					String tooltip = null;
					int x;
					int y;
					// In horizontal orientation the image is rotated, so the mouse point is mapped
					// back to vertical-image coordinates. With an image height of 100, a point at
					// (70, 50) gives x = 50 and y = 70, which is the copper link 1 zone.
					if (isHorizontal()) {
						x = _buffImage.getHeight() - e.getY();
						y = e.getX();	
					} else {
						x = e.getX();
						y = e.getY();
					}
					// Columns x 22–40, 41–56 and 60–75 hold the fiber link, copper link and
					// power/activity LEDs. Rows y 60–75 and 76–95 hold ports 1 and 2, and power is
					// at y 42–59.
					if ((x >= 22) && (x <= 40)) {
						if ((y >= 60) && (y <= 75)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK1");
						} else if ((y >= 76) && (y <= 95)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK2");
						}
					} else if ((x >= 41) && (x <= 56)) {
						if ((y >= 60) && (y <= 75)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK1");
						} else if ((y >= 76) && (y <= 95)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK2");
						}
					} else if ((x >= 60) && (x <= 75)) {
						if ((y >= 42) && (y <= 59)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
						} else if ((y >= 60) && (y <= 75)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACTIVITY1");
						} else if ((y >= 76) && (y <= 95)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACTIVITY2");
						}
					}

					// Points outside every LED zone, such as x = 57–59, fall back to the generic
					// details tooltip.
					if (tooltip == null) {
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
					}

					_devButton.setToolTipText(tooltip);

				}
			}
		);
	}

	/**
	 * A non-numeric revision is treated as 0. Every branch returns the same file name, so the
	 * revision does not change the image.
	 */
	private String getBaseImageFileName(String mRevision) {
		int mRev;
		try {
			mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException e) {
			mRev = 0;
		}
		switch (mRev) {
		case 100:
		case 101:
		case 102:
		case 103:
			return "cdftf100.gif";
		default:
			return "cdftf100.gif";
		}
	}

	/**
	 * Replaces _buffImage with a fresh copy of the base image. The new image is not shown until
	 * _updateBitMap draws the LEDs and hands it to the icon.
	 */
	private void updateBaseImage() {
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("cdftf100MRevision", _instance));

		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}

	/**
	 * Needs all six state strings and both connector codes set by dataFetchCompleted, because each
	 * state string is compared without a null check.
	 */
	private void _updateBitMap() {
		Image gray;
		Image green;
		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}


		if (_baseImage != null) {
			// Drawing the base image first wipes the LEDs painted by the previous update.
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}	

		if (green != null) {
			// The power LED at (60, 44) is always drawn green whenever the green image loaded.
			drawImage(_buffImage,green , 60, 44);
		}

		Image img;

		// fiber link1
		if (_fiberLink1.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 20, 63);

		// fiber link2
		if (_fiberLink2.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 20, 82);

		// tp link1
		if (_tpLink1.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 40, 63);

		// tp link2
		if (_tpLink2.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 40, 82);

		// tp stack activity1
		if (_tpActivity1.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 60, 63);

		// tp stack activity2
		if (_tpActivity2.equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		drawImage(_buffImage, img, 60, 82);

		// connector A
		Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
		// connector B
		Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());
		// An unknown connector type can yield no image, and then that overlay is skipped.
		if (connAImage != null) drawImage(_buffImage, connAImage, 20, 110);
		if (connBImage != null) drawImage(_buffImage, connBImage, 20, 200);

		_icon.setImage(_buffImage);
		_devButton.repaint();
	}

	/**
	 * Synchronized with showDetails and disposeDetails, so a fetch callback cannot interleave with
	 * building or tearing down the details frame.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		if (md == _summMibData) {
			// The summary image is only redrawn when the fetched values changed. The details
			// branch below runs on every completion.
			if (changed) {
				// CfgMatch "1" enables editing; any other value disables it.
				if (_summMibData.getValue("cdftf100CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				} else {
					setEditOn(false);
				}

				String instance1, instance2;
				instance1 = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
				instance2 = "2." + getCabinetBiaIndex() + "." + getSlotIndex();

				// save state and conector values
				_tpActivity1	=	_summMibData.getValue("cdftf100TPActivityTbl", instance1);	
				_tpActivity2	=	_summMibData.getValue("cdftf100TPActivityTbl", instance2);

				_fiberLink1		=	_summMibData.getValue("cdftf100FiberLinkTbl",  instance1);	
				_fiberLink2		=	_summMibData.getValue("cdftf100FiberLinkTbl",  instance2);	

				_tpLink1		=	_summMibData.getValue("cdftf100TPLinkTbl",     instance1);	
				_tpLink2		=	_summMibData.getValue("cdftf100TPLinkTbl",     instance2);


				// The alert is set when any fiber or copper link reads "2". Activity values never
				// raise it.
				if (_tpLink1.equals("2") || _tpLink2.equals("2") || _fiberLink1.equals("2") || _fiberLink2.equals("2") )
				{
					setAlertOn(true);
				}
				else
				{
					setAlertOn(false);
				}

				_connA = CpsConnector.getConnectorType( _summMibData.getValue("cdftf100ConnectorTbl", instance1) );
				_connB = CpsConnector.getConnectorType( _summMibData.getValue("cdftf100ConnectorTbl", instance2) );

				// Update base image before updating bitmap
				
				updateBaseImage();
				_updateBitMap();
			}
		} else {
			// details data fetch done
			_updateDetails();
		}
	}

	/**
	 * Failed fetches are ignored, so the last good state stays on screen.
	 */
	public void dataFetchError(MibData md, int errorCode) {
		// Not implemented
	}

	/**
	 * Builds the details frame only once. Later calls just raise it until the window is closed,
	 * which runs disposeDetails and clears _dlg so the next call rebuilds it.
	 */
	public synchronized void showDetails() {
		
		if (_dlg  == null) {
			_dlg = new JFrame();
			String banner = Utils.getResourceString("GUI_CDFTF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel cp = new JPanel();

			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);

			// _dlg is assigned before this call, so the details fetch started inside can already
			// reach _updateDetails.
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();

			_dlg.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						disposeDetails();
					}
				}
			);

		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	
	/**
	 * Starts the details fetch first, then builds the widgets. _updateDetails fills them once data
	 * arrives, and skips filling them while no frame exists.
	 */
	public void showDetails(JComponent cp) {
		_initDetailsMibData();

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));


		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// The refresh button re-runs the details fetch, and its completion re-enters
		// _updateDetails.
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
			}
		};

		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_HELP"), AppUtils.createHelpBtnActionListener("cdftf100.html"), actionListener, 1);
		pan1.add(_devInfoPanel);

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pan21a = new JPanel(new GridLayout(3, 1, 0, 0));
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel pan21b = Utils.createFixedHeightJPanel();
		// A 4×2 grid, so the six state boxes fill the first three rows.
		pan21b.setLayout(new GridLayout(4, 2, 0, 0));
		pan21b.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel firmwarePanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_firmWareRevisionText = AppUtils.createConnectorDescrField();
		_firmWareRevisionText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		firmwarePanel.add(_firmWareRevisionText);


		JPanel port1Panel = new GroupBox(Utils.getResourceString("GUI_CDFTF100_GROUPBOX_PORT1"));
		_fiberPort1Text = AppUtils.createConnectorDescrField();
		_fiberPort1Text.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_GROUPBOX_PORT"));
		port1Panel.add(_fiberPort1Text);

		JPanel port2Panel = new GroupBox(Utils.getResourceString("GUI_CDFTF100_GROUPBOX_PORT2"));
		_fiberPort2Text = AppUtils.createConnectorDescrField();
		_fiberPort2Text.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_GROUPBOX_PORT"));
		port2Panel.add(_fiberPort2Text);

		pan21a.add(firmwarePanel);
		pan21a.add(port1Panel);
		pan21a.add(port2Panel);

		_tpPort1TBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_TP_PORT1"));
		_tpPort1TBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_TP_PORT1"));
		_tpPort2TBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_TP_PORT2"));
		_tpPort2TBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_TP_PORT2"));

		_fiberPort1TBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_FIBER_PORT1"));
		_fiberPort1TBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_FIBER_PORT1"));
		_fiberPort2TBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_FIBER_PORT2"));
		_fiberPort2TBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_FIBER_PORT2"));

		_port1ActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_PORT1_ACTIVITY"));
		_port1ActivityTBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_PORT1_ACTIVITY"));
		_port2ActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_CDFTF100_LABEL_PORT2_ACTIVITY"));
		_port2ActivityTBox.setToolTipText(Utils.getResourceString("GUI_CDFTF100_TOOLTIP_LABEL_PORT2_ACTIVITY"));

		Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

		pan21b.add(_tpPort1TBox);
		pan21b.add(_tpPort2TBox);
		pan21b.add(_fiberPort1TBox);
		pan21b.add(_fiberPort2TBox);
		pan21b.add(_port1ActivityTBox);
		pan21b.add(_port2ActivityTBox);

		pan21.add(pan21a);
		pan21.add(pan21b);

		pan2.add(pan21);

		JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// ConfigMgmt is bound to the group column, and _updateDetails passes it the CfgMatch
		// value.
		_configMgmt = new ConfigMgmt(this, "cdftf100Groups", _agentSession);
		pan3.add(_configMgmt);
		
		
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		
		if(_agentSession.isReadOnlyMode()) {
		}
	}

	private void _updateDetails() {
		if (_dlg == null) {
			return;
		}
		String instance1, instance2;
		instance1 = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
		instance2 = "2." + getCabinetBiaIndex() + "." + getSlotIndex();

		// Connector values are read for both port rows. Note the order given to getDeviceModel
		// here is port 2 then port 1.
		String conn1 = _mibData.getValue("cdftf100ConnectorTbl", instance1); 
		String conn2 = _mibData.getValue("cdftf100ConnectorTbl", instance2);

		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
			_mibData.getValue("cdftf100SerialNumber", _instance), AppUtils.getDeviceModel("CDFTF100", conn2, conn1, _mibData.getValue("cdftf100MRevision", _instance)),
			AppUtils.getDeviceModel("CDFTF", conn2, conn1, _mibData.getValue("cdftf100MRevision", _instance)));
		_fiberPort1Text.setText(CpsConnector.getConnectorDescr(conn1));
		_fiberPort2Text.setText(CpsConnector.getConnectorDescr(conn2));

		// parseInt throws if the firmware value is not an integer. Codes 65–90 and 97–122 are
		// ASCII letters and are shown as the letter, e.g. 66 becomes "B". Other numbers, such as
		// 3, are shown as they are.
		int fwVal = Integer.parseInt(_mibData.getValue("cdftf100FirmwareRevision", _instance));
		if( (fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122)) { //It's an Ascii letter
			String s = "" + (char)fwVal;
			_firmWareRevisionText.setText(s);
		} else {
			_firmWareRevisionText.setText(_mibData.getValue("cdftf100FirmwareRevision", _instance));
		}

		// set tri-state box values
		_tpPort1TBox.setState(_mibData.getValue("cdftf100TPLinkTbl", instance1));
		_tpPort2TBox.setState(_mibData.getValue("cdftf100TPLinkTbl", instance2));

		_fiberPort1TBox.setState(_mibData.getValue("cdftf100FiberLinkTbl", instance1));
		_fiberPort2TBox.setState(_mibData.getValue("cdftf100FiberLinkTbl", instance2));

		_port1ActivityTBox.setState(_mibData.getValue("cdftf100TPActivityTbl", instance1));
		_port2ActivityTBox.setState(_mibData.getValue("cdftf100TPActivityTbl", instance2));

		_configMgmt.update(_mibData.getValue("cdftf100CfgMatch", _instance));
	}

	/**
	 * Returns the table model at once, while rows arrive asynchronously. The callback appends one
	 * row (bia, slot, groups) per table instance whose CfgMatch is not "2", disposes the one-shot
	 * MibData and fires a data-changed event so attached views redraw.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		_affDevMibData = new MibData(_agentSession);
		// Instance "1" here, unlike the per-slot "?" pattern, and the callback walks every fetched
		// instance by position.
		_affDevMibData.addTable("cdftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.17.1", "1");
		_affDevMibData.addTableObject("cdftf100Entry", "cdftf100BiaIndex",	 2, 2);
		_affDevMibData.addTableObject("cdftf100Entry", "cdftf100SlotIndex",	 3, 2);
		_affDevMibData.addTableObject("cdftf100Entry", "cdftf100Groups",     4, 4);
		_affDevMibData.addTableObject("cdftf100Entry", "cdftf100CfgMatch",   5, 2);

		_affDevList   = new LinkedList();
		_affDevTM     = new AffectedDevicesTableModel(_affDevList);

		// use this mib data object to receive notification to get the data
		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData md, boolean changed) {

				for (int i = 0; i < _affDevMibData.getInstanceCount("cdftf100Entry"); ++i) {
					LinkedList row = new LinkedList();
					String match;
					match = _affDevMibData.getValue("cdftf100CfgMatch", i);
					if (! match.equals("2")) {
						row.add(_affDevMibData.getValue("cdftf100BiaIndex",  i) );
						row.add(_affDevMibData.getValue("cdftf100SlotIndex",  i) );

						row.add(_affDevMibData.getValue("cdftf100Groups",  i) );
						_affDevList.add(row);
					}
				}

				// mib data no longer needed
				_affDevMibData.dispose();

				_affDevTM.fireTableDataChanged();
			}

			public void dataFetchError(MibData md, int errorCode) {
				// Not implemented
			}
		};

		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();
		return _affDevTM;
	}

	/**
	 * Reads from the summary data, so it works even when no details view is open.
	 */
	public String getDeviceGroupControlString() {
		return _summMibData.getValue("cdftf100Groups", _instance);
	
	}

	/**
	 * Writes through the details MibData, which exists only while the details view is open. A null
	 * string is ignored.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		if(grpCtrlString != null) {
			_mibData.setValue("cdftf100Groups", _instance, grpCtrlString);
		}

	}
	/**
	 * Replaces _mibData with a new details fetch. It holds the summary columns plus serial number,
	 * fiber activity and firmware revision, and reports to this object like the summary fetch.
	 */
	private void _initDetailsMibData() {
		// save mib data object as it is used later
		_mibData = new MibData(_agentSession);
		String instance2 = "?." + getCabinetBiaIndex() + "." + getSlotIndex();
		_mibData.addTable("cdftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.17.1", instance2); 

		// Add table columns that are needed for the details
		_mibData.addTableObject("cdftf100Entry", "cdftf100Groups",				 4, 4);
		_mibData.addTableObject("cdftf100Entry", "cdftf100CfgMatch",			 5, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100SerialNumber", 		 6, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100MRevision", 			 7, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100TPLinkTbl",			 8, 2); 
		_mibData.addTableObject("cdftf100Entry", "cdftf100FiberLinkTbl",		 9, 2); 
		_mibData.addTableObject("cdftf100Entry", "cdftf100TPActivityTbl", 		10, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100FiberActivityTbl",	11, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100ConnectorTbl",		12, 2);
		_mibData.addTableObject("cdftf100Entry", "cdftf100FirmwareRevision",	13, 2);

		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Frees the frame, config panel and details data, then drops every widget reference. Because
	 * _dlg is cleared first, a later details callback returns early in _updateDetails.
	 */
	public synchronized void disposeDetails() {
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		if (_configMgmt != null) {
			_configMgmt.dispose();
			_configMgmt = null;
		}

		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

		
		
		// nullify all the components
		_devInfoPanel				= null;						
		_firmWareRevisionText 		= null;
		_fiberPort1Text 			= null;
		_fiberPort2Text 			= null;

		_tpPort1TBox 				= null;
		_tpPort2TBox 				= null;

		_fiberPort1TBox 			= null;		
		_fiberPort2TBox 			= null;	

		_port1ActivityTBox 			= null;
		_port2ActivityTBox 			= null;

	}

	
	/**
	 * Builds the multi-line text summary from the summary data. It also overwrites the four link
	 * fields that _updateBitMap draws from.
	 */
	public String getDeviceSummary(){
        String instance1, instance2;
        instance1 = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
        instance2 = "2." + getCabinetBiaIndex() + "." + getSlotIndex();

		_fiberLink1 = _summMibData.getValue("cdftf100FiberLinkTbl", instance1);
		_fiberLink2 = _summMibData.getValue("cdftf100FiberLinkTbl", instance2);
		_tpLink1=_summMibData.getValue("cdftf100TPLinkTbl", instance1);
		_tpLink2=_summMibData.getValue("cdftf100TPLinkTbl", instance2);

        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

        String deviceModel =  Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
		String conn1 = _summMibData.getValue("cdftf100ConnectorTbl", instance1); 
		String conn2 = _summMibData.getValue("cdftf100ConnectorTbl", instance2);
		deviceModel = 	deviceModel	+ labelSep + AppUtils.getDeviceModel("CDFTF100", conn1, conn2, _summMibData.getValue("cdftf100MRevision", _instance)) + "\n";
 
		String description  =   Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
		description		=		description + labelSep + Utils.getResourceString("DEVICE_SUM_CDFTF100_DESC") + "\n";

        String slot         =   Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";

        // The group line is labelled with the column name itself, not a resource string.
        String group     =  "cdftf100Groups"  + labelSep + getDeviceGroupControlString() + "\n";
	
		String tpLingStr1 = Utils.getResourceString("DEVICE_SUM_CDFTF100_LABEL_TPLINK") + "1" + labelSep;
		// "1" reads as up and "2" as down, and anything else as unknown. The raw value is always
		// appended in parentheses, e.g. "2" gives the down text followed by "(2)".
		if (_tpLink1.equals("1")) {
			tpLingStr1 = tpLingStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_tpLink1.equals("2")) {
			tpLingStr1 = tpLingStr1 +  Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			tpLingStr1 = tpLingStr1 +	Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		tpLingStr1 = tpLingStr1 + "(" + _tpLink1 +")" + "\n";

		String tpLingStr2 = Utils.getResourceString("DEVICE_SUM_CDFTF100_LABEL_TPLINK") + "2" + labelSep;
		if (_tpLink2.equals("1")) {
			tpLingStr2 = tpLingStr2 +" "+ Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_tpLink2.equals("2")) {
			tpLingStr2 = tpLingStr2 +  Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			tpLingStr2 = tpLingStr2 +	Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		tpLingStr2 = tpLingStr2 + "(" + _tpLink2 + ")" + "\n";

		String fiberLinkStr1 = Utils.getResourceString("DEVICE_SUM_CDFTF100_LABEL_FIBERLINK") + "1" + labelSep;
		if (_fiberLink1.equals("1")) {
			fiberLinkStr1 = fiberLinkStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_fiberLink1.equals("2")) {
			fiberLinkStr1 = fiberLinkStr1 +  Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			fiberLinkStr1 = fiberLinkStr1 +	Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		fiberLinkStr1 = fiberLinkStr1 + "(" + _fiberLink1 +")" + "\n";

		String fiberLinkStr2 = Utils.getResourceString("DEVICE_SUM_CDFTF100_LABEL_FIBERLINK") + "2" + labelSep;
		if (_fiberLink2.equals("1")) {
			fiberLinkStr2 = fiberLinkStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_fiberLink2.equals("2")) {
			fiberLinkStr2 = fiberLinkStr2 +  Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			fiberLinkStr2 = fiberLinkStr2 +	Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		fiberLinkStr2 = fiberLinkStr2 + "(" + _fiberLink2 +")" + "\n";
	
        String summary =  deviceModel +  description  +
                slot + group + tpLingStr1 +tpLingStr2 + fiberLinkStr1 + fiberLinkStr2 +
                "\n" ;

        return summary;
		
	}

}
