package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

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

/**
 * DevCetct100 class contains the information for each cetct100 device instance
 * obtained from the agent, and also provides interfaces to update and view the
 * data.
 */
public class DevCetct100 extends BaseDevice {
	/* contains the modified bit map */
	private BufferedImage _buffImage = null;
	private Image _baseImage = null; // copy of the base bit map
	private ImageIcon _icon;
	private boolean _powerOn = true;

	// activity states
	private String _coaxActivity;
	private String _tpActivity;
	private String _tpLink;
	private String _coll;

	private int _connA;
	private int _connB;

	// swing attributes
	private DeviceInfoPanel _devInfoPanel;
	private JTextField _coaxConnText;
	private JTextField _tpConnText;
	private JTextField _devFirmware;
	private JTextField _collPerMin;
	private JTextField _collPerHr;

	private LabeledStateBox _tpLinkBox;
	private LabeledStateBox _tpActivityBox;
	private LabeledStateBox _collisionBox;
	private LabeledStateBox _coaxActivityBox;
	private ImagePanel _configMode;
	private ConfigMgmt _configMgmt;

	// mib attributes
	private String _instance;
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;

	/**
	 * Main constructor
	 */
	public DevCetct100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
		super(agentSession, devType, biaIndex, slotIndex, orient);

		// create the bit map and button
		_createBitMap();

		_summMibData = new MibData(_agentSession);
		// _instance is the row index suffix "biaIndex.slotIndex", for example "3.5". Every
		// getValue/setValue on the per-device MibData objects uses it.
		_instance = biaIndex + "." + slotIndex;

		// The summary fetch is bound to the single row indexed "bia.slot" and pulls only the
		// columns needed for the button image, the alert and the summary text. The detail columns
		// are fetched separately by _initDetailsMibData, and only while the details view is open.
		_summMibData.addTable("cetct100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.12.1", _instance, true);
		_summMibData.addTableObject("cetct100Entry", "cetct100Groups", 3, 4);
		_summMibData.addTableObject("cetct100Entry", "cetct100MRevision", 4, 2);
		_summMibData.addTableObject("cetct100Entry", "cetct100CfgMatch", 5, 2);

		_summMibData.addTableObject("cetct100Entry", "cetct100TPLink", 9, 2);
		_summMibData.addTableObject("cetct100Entry", "cetct100Collision", 10, 2);
		_summMibData.addTableObject("cetct100Entry", "cetct100CoaxActivity", 11, 2);
		_summMibData.addTableObject("cetct100Entry", "cetct100TPActivity", 12, 2);

		_summMibData.addTableObject("cetct100Entry", "cetct100ConnA", 15, 2);
		_summMibData.addTableObject("cetct100Entry", "cetct100ConnB", 16, 2);
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Selects the appropriate bitmap image in Images dir and creates a buffered
	 * image and image icon for the button.
	 */
	private void _createBitMap() {
		if (isHorizontal())
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		else
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));

		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new ImageIcon();
		_icon.setImage(_buffImage);
		_devButton = new DeviceButton(this, _icon);

		_devButton.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				String tooltip = null;
				int x;
				int y;

				// A horizontal button shows the image rotated, so the mouse point is mapped back
				// to vertical coordinates first. For example, with an image height of 240 (the
				// value is only an illustration), a mouse point (100, 30) becomes x = 240 - 30 =
				// 210 and y = 100.
				if (isHorizontal()) {
					x = _buffImage.getHeight() - e.getY();
					y = e.getX();
				} else {
					x = e.getX();
					y = e.getY();
				}

				// Hit test for the LED tooltips works in unrotated image coordinates. LED columns
				// start at x 22 and 41 and rows at y 50, 69 and 87, the same origins _updateBitMap
				// draws at, so boxes about 16 pixels square cover each LED. Moving an LED means
				// changing both places.
				if ((x >= 22 && x <= 37)) {
					if (y >= 69 && y <= 84)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_ACTIVITY");
					else if (y >= 87 && y <= 102)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACTIVITY");
				} else if ((x >= 41 && x <= 56)) {
					if (y >= 50 && y <= 66)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
					else if (y >= 69 && y <= 84)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
					else if (y >= 87 && y <= 102)
						tooltip = Utils.getResourceString("GUI_CETCT100_TOOLTIP_LED_COLLISION");
				}

				// Any point outside the LED boxes falls back to the generic device details
				// tooltip, so the button always has a tooltip after the first move.
				if (tooltip == null)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

				_devButton.setToolTipText(tooltip);
			}
		});
	}

	/**
	 * Returns device base image file name based on the marketing revision.
	 */
	private String getBaseImageFileName(String mRevision) {
		int mRev;
		try {
			mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException e) {
			mRev = 0;
		}

		// Every revision, known or not, maps to the same file at present. The switch is the single
		// place to give a revision its own artwork.
		switch (mRev) {
		case 0x64:
		case 0x6f:
			return "cetct100.gif";
		default:
			return "cetct100.gif";
		}
	}

	/**
	 * Updates device base image file name according to mib value
	 */
	private void updateBaseImage() {
		// Re-reading the revision on each change keeps the base image in step with the device. A
		// revision that is not a number is treated as 0 by getBaseImageFileName.
		final String baseImageFile = getBaseImageFileName(_summMibData.getValue("cetct100MRevision", _instance));

		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
			_baseImage = Utils.getCachedImage(baseImageFile);
		}

		// This replaces _buffImage with a fresh copy of the base image. The icon keeps pointing at
		// the old image until _updateBitMap calls setImage again, so the two calls must stay
		// paired and in this order.
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}

	/**
	 * This method is called when data into which the input data was set has
	 * been successfully fetched. If the device details dialog is opened, here
	 * we might want to update all components with current data.
	 * 
	 * @param md
	 *            mib data object that caused the call
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		// Two MibData objects report here. The summary one (_summMibData) drives the button and
		// alert. Any other one is the details fetch and refreshes the open dialog.
		if (md == _summMibData) {

			// Without a change the bitmap is left as is, so a repeated poll costs no redraw.
			if (changed) {
				// editing is allowed only when the configuration matches
				if (_summMibData.getValue("cetct100CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				} else {
					setEditOn(false);
				}
				
				_tpLink = _summMibData.getValue("cetct100TPLink", _instance);
				_coll = _summMibData.getValue("cetct100Collision", _instance);
				_coaxActivity = _summMibData.getValue("cetct100CoaxActivity", _instance);

				// The alert is raised when the TP link or coax activity reads 2. The collision and
				// TP activity values do not affect the alert.
				if (_tpLink.equals("2") || _coaxActivity.equals("2")) {
					setAlertOn(true);
				} else {
					setAlertOn(false);
				}

				_tpActivity = _summMibData.getValue("cetct100TPActivity", _instance);

				_connA = CpsConnector.getConnectorType(_summMibData.getValue("cetct100ConnA", _instance));
				_connB = CpsConnector.getConnectorType(_summMibData.getValue("cetct100ConnB", _instance));

				// updateBaseImage must run first so _updateBitMap draws the LEDs onto a clean base
				// copy. Reversing the order would leave the LEDs drawn on an image that is then
				// thrown away.
				updateBaseImage();
				_updateBitMap();
			}
		} else {
			_updateDetails();
		}
	} /* dataFetchCompleted */

	/**
	 * This method is called when data into which the input data was set has
	 * NOT been fetched due to some error. If the error is critical and the
	 * device details dialog is opened, here we might want to disable all of its
	 * components.
	 * 
	 * @param md
	 *            mib data object that caused the call
	 * @param errorCode
	 *            a number to identify the error
	 */
	public void dataFetchError(MibData md, int errorCode) {
	} /* dataFetchError */

	/**
	 * Sets up MIB Data object for affected devices.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		_affDevMibData = new MibData(_agentSession);

		_affDevMibData.addTable("cetct100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.12.1");
		_affDevMibData.addTableObject("cetct100Entry", "cetct100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("cetct100Entry", "cetct100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("cetct100Entry", "cetct100Groups", 3, 4);

		_affDevMibData.addTableObject("cetct100Entry", "cetct100CfgMatch", 5, 2);

		// A new list and model are made on each call. The model is returned at once and stays
		// empty until the asynchronous fetch completes and fires the change.
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);

		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData md, boolean changed) {
				// Each instance whose CfgMatch is anything other than "2" becomes a row of bia
				// index, slot index and groups. The MibData is disposed after this one pass, so
				// the table is filled at most once per call.
				for (int i = 0; i < _affDevMibData.getInstanceCount("cetct100Entry"); i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("cetct100CfgMatch", i);
					// Rows with CfgMatch "2" are skipped. Any other value, including an empty or
					// unknown one, is listed.
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue("cetct100BiaIndex", i));
						row.add(_affDevMibData.getValue("cetct100SlotIndex", i));
						row.add(_affDevMibData.getValue("cetct100Groups", i));
						_affDevList.add(row);
					}
				}
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			public void dataFetchError(MibData md, int errorCode) {
			} /* dataFetchError */

		};

		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();

		return _affDevTM;

	} /* getAffectedDevices */

	/**
	 * Get the device group string
	 * 
	 */
	public String getDeviceGroupControlString() {

		return _summMibData.getValue("cetct100Groups", _instance);
	}

	/**
	 * Set the device group string
	 * 
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		// A null group string is ignored. The write goes through the details MibData (_mibData),
		// which exists only while the details view is open.
		if (grpCtrlString != null) {
			_mibData.setValue("cetct100Groups", _instance, grpCtrlString);
		}
	}

	/**
	 * Shows panel containing device details in a separate window.
	 */
	public synchronized void showDetails() {
		// Only one details window exists per device. A second request brings the existing window
		// to the front instead.
		if (_dlg == null) {
			_dlg = new JFrame();
			String banner = Utils.getResourceString("GUI_CETCT100_TITLE") + "  [" + getDeviceGroupControlString()
					+ "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();

			// Add window listener so we can null dialog when closed
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing the window releases the details MibData and the widgets so the next
					// showDetails builds everything again.
					disposeDetails();
				}; // windowClosing
			}); // addWindowListener

		} else {
			Utils.raiseFrame(_dlg);
		}
	} /* showDetails */

	/**
	 * Shows panel containing device details in the passed container.
	 */
	public void showDetails(JComponent cp) {
		// The details fetch is started before the widgets are built. _updateDetails returns early
		// while _dlg is null, which avoids touching widgets that do not exist yet.
		_initDetailsMibData();

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		// Create general status and help panel
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CETCT100_TOOLTIP_HELP"),
				AppUtils.createHelpBtnActionListener("cetct100.html"), new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The refresh button refetches only the details data. The summary data
						// keeps its own schedule.
						_mibData.fetchData();
					}
				}, 1);

		pan1.add(_devInfoPanel);

		// Create connector and status panel
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		// create connector panel(s)
		JPanel pan21a = Utils.createFixedHeightJPanel();
		pan21a.setLayout(new GridLayout(2, 1, 0, 0));
		pan21a.setAlignmentY(JComponent.TOP_ALIGNMENT);

		JPanel coaxConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COAX_CONN"));
		_coaxConnText = AppUtils.createConnectorDescrField();
		_coaxConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		coaxConnPanel.add(_coaxConnText);
		JPanel tpConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_TP_CONN"));
		_tpConnText = AppUtils.createConnectorDescrField();
		_tpConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		tpConnPanel.add(_tpConnText);

		pan21a.add(coaxConnPanel);
		pan21a.add(tpConnPanel);

		// Create activity box panel(s)
		JPanel pan21b = Utils.createFixedHeightJPanel();
		// The grid has five rows but only four state boxes are added, which leaves one empty slot
		// at the bottom.
		pan21b.setLayout(new GridLayout(5, 1, 0, 0));
		pan21b.setAlignmentY(JComponent.TOP_ALIGNMENT);

		_tpLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
		_tpLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
		_tpActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_TP_ACTIVITY"));
		_tpActivityBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_TP_ACTIVITY_STATUS"));
		_collisionBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_COLLISION"));
		_collisionBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISION_STATUS"));
		_coaxActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_COAX_ACTIVITY"));
		_coaxActivityBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COAX_ACTIVITY_STATUS"));
		pan21b.add(_tpLinkBox);
		pan21b.add(_tpActivityBox);
		pan21b.add(_coaxActivityBox);
		pan21b.add(_collisionBox);

		// Create config mode panel
		JPanel pan21c = Utils.createFixedHeightJPanel();
		pan21c.setLayout(new BoxLayout(pan21c, BoxLayout.Y_AXIS));
		pan21c.setAlignmentY(JComponent.TOP_ALIGNMENT);

		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		pan21c.add(_configMode);

		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);

		pan2.add(pan21);

		// Create Firmware and collisions panels
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel devFWPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_devFirmware = Utils.createNonEditJTextField(10);
		_devFirmware.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		devFWPanel.add(_devFirmware);

		JPanel collPMPanel = new GroupBox(Utils.getResourceString("GUI_CETCT100_GROUP_COLLISIONS_PER_MIN"));
		_collPerMin = Utils.createNonEditJTextField(10);
		_collPerMin.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISIONS_PER_MIN"));
		collPMPanel.add(_collPerMin);

		JPanel collPHPanel = new GroupBox(Utils.getResourceString("GUI_CETCT100_GROUP_COLLISIONS_PER_HOUR"));
		_collPerHr = Utils.createNonEditJTextField(10);
		_collPerHr.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISIONS_PER_HOUR"));
		collPHPanel.add(_collPerHr);

		pan3.add(devFWPanel);
		pan3.add(collPMPanel);
		pan3.add(collPHPanel);

		// add config mgmt panel
		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_configMgmt = new ConfigMgmt(this, "cetct100Groups", _agentSession);
		pan4.add(_configMgmt);

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
	} /* showDetails */

	/**
	 * Updates button bitmap according to the device status read from the agent.
	 * IMPORTANT: Make sure to call this method ONLY after the summary values
	 * have been fetched, since they are used without checks.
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

		// The base is redrawn over the whole buffer first so LEDs from the previous state do not
		// remain.
		if (_baseImage != null) {
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}

		// update power led
		Image img = null;
		if (green != null) {
			// The power LED is always drawn green, since _powerOn is never consulted here.
			drawImage(_buffImage, green, 41, 50);
		}

		// update TP activity led
		if (_tpActivity.equals("1")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null) {
			drawImage(_buffImage, img, 22, 69);
		}

		// update coax activity led
		if (_coaxActivity.equals("1")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null) {
			drawImage(_buffImage, img, 22, 87);
		}

		// update tp link led
		if (_tpLink.equals("1")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null) {
			drawImage(_buffImage, img, 41, 69);
		}

		// update coll led
		if (_coll.equals("1")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null) {
			drawImage(_buffImage, img, 41, 87);
		}

		// draw connectorA image
		Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
		// draw connectorB image
		Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

		if (connAImage != null) {
			// Connector A is drawn at y 110 and connector B at y 200 in unrotated coordinates,
			// below the LED block. Unknown connector types return no image and are left undrawn.
			drawImage(_buffImage, connAImage, 20, 110);
		}
		if (connBImage != null) {
			drawImage(_buffImage, connBImage, 20, 200);
		}

		// The icon is pointed at the current buffer again because updateBaseImage may have
		// replaced it.
		_icon.setImage(_buffImage);
		_devButton.repaint();
	}

	/**
	 * Updates device details panel with values obtained from the agent.
	 */
	private void _updateDetails() {
		// return if details are not created
		if (_dlg == null)
			return;

		String marketingRev = _mibData.getValue("cetct100MRevision", _instance);

		// Update general info
		// pan1
		String connA = _mibData.getValue("cetct100ConnA", _instance);
		String connB = _mibData.getValue("cetct100ConnB", _instance);
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
				_mibData.getValue("cetct100SerialNumber", _instance),
				AppUtils.getDeviceModel("CETCT100", connA, connB, marketingRev),
				AppUtils.getDeviceModel("CETCT", connA, connB, marketingRev));

		// update connector fields
		// pan2
		_tpConnText.setText(CpsConnector.getConnectorDescr(connA));

		_coaxConnText.setText(CpsConnector.getConnectorDescr(connB));

		// pan3
		int fwVal = Integer.parseInt(_mibData.getValue("cetct100FirmwareRevision", _instance));
		// show letter codes (A-Z, a-z) as the character itself
		if ((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122)) {
			String s = "" + (char) fwVal;
			_devFirmware.setText(s);
		} else {
			_devFirmware.setText(_mibData.getValue("cetct100FirmwareRevision", _instance));
		}

		_collPerMin.setText(_mibData.getValue("cetct100CollisionsPerMinute", _instance));
		_collPerHr.setText(_mibData.getValue("cetct100CollisionsPerHour", _instance));

		// Update status leds
		// pan2
		_tpLinkBox.setState(_mibData.getValue("cetct100TPLink", _instance));
		_tpActivityBox.setState(_mibData.getValue("cetct100TPActivity", _instance));
		_collisionBox.setState(_mibData.getValue("cetct100Collision", _instance));
		_coaxActivityBox.setState(_mibData.getValue("cetct100CoaxActivity", _instance));
		boolean hwMode = false;
		// ConfigMode "2" shows the hardware lock image. That flag is also passed to ConfigMgmt
		// together with CfgMatch.
		if (_mibData.getValue("cetct100ConfigMode", _instance).equals("2")) {
			_configMode.setShowImage(true);
			hwMode = true;
		} else {
			_configMode.setShowImage(false);
		}

		_configMgmt.update(_mibData.getValue("cetct100CfgMatch", _instance), hwMode);
	} /* _updateDetails */

	/**
	 * Sets up device details mib data and perform data fetch
	 */
	private void _initDetailsMibData() {
		_mibData = new MibData(_agentSession);

		_mibData.addTable("cetct100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.12.1", _instance,
				true);

		_mibData.addTableObject("cetct100Entry", "cetct100Groups", 3, 4);
		_mibData.addTableObject("cetct100Entry", "cetct100MRevision", 4, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100CfgMatch", 5, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100SerialNumber", 6, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100ConfigMode", 7, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100FirmwareRevision", 8, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100TPLink", 9, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100Collision", 10, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100CoaxActivity", 11, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100TPActivity", 12, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100CollisionsPerMinute", 13, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100CollisionsPerHour", 14, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100ConnA", 15, 2);
		_mibData.addTableObject("cetct100Entry", "cetct100ConnB", 16, 2);

		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	} /* _initDetailsMibData */

	/**
	 * Disposes of mib data and device details dialog.
	 */
	public synchronized void disposeDetails() {
		// Each resource is nulled after disposal so a repeated call, or a later showDetails, finds
		// a clean state.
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

		_devInfoPanel = null;
		_coaxConnText = null;
		_tpConnText = null;
		_devFirmware = null;
		_collPerMin = null;
		_collPerHr = null;

		_tpLinkBox = null;
		_tpActivityBox = null;
		_collisionBox = null;
		_coaxActivityBox = null;
		_configMode = null;
	} /* disposeDetails */

	/**
	 * Returns summary information about cetct100.
	 */
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		String model = AppUtils.getDeviceModel("CETCT100",
				_summMibData.getValue("cetct100ConnA", _instance),
				_summMibData.getValue("cetct100ConnB", _instance),
				_summMibData.getValue("cetct100MRevision", _instance));
		String tpLink = _summMibData.getValue("cetct100TPLink", _instance);
		String tpLinkStatus;

		// TP link 1 is shown as up and 2 as down. Anything else is shown as unknown, and the raw
		// value is appended, as in "Up(1)".
		if (tpLink.equals("1"))
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		else if (tpLink.equals("2"))
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		else
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

		tpLinkStatus = tpLinkStatus + "(" + tpLink + ")";

		String summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +

		Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep
				+ Utils.getResourceString("DEVICE_SUM_CETCT100_DESC") + "\n" +

				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n" +

				"cetct100Groups" + labelSep + getDeviceGroupControlString() + "\n" +
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep + tpLinkStatus + "\n";

		return summary;
	} /* getDeviceSummary */
}
