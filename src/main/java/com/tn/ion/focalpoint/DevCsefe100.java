/*
 * Models one CS-E-FE-100 module: it draws the module's front panel as an icon with live LEDs,
 * opens a window showing the module's state and settings, and reports a text summary. Two MibData
 * sets feed it. The summary set is fetched at construction, and its results redraw the icon
 * through dataFetchCompleted, updateBaseImage and _updateBitMap. The details set is built only
 * when the details view opens; its results reach _updateDetails, and its widgets write settings
 * back through it. disposeDetails tears the details set and window down again, so the next
 * showDetails rebuilds both from scratch.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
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
 * Represents a CS-E-FE-100.  This devices provides an option to view the front panel
 * image and a detailed representation of the device state, plus the ability to configure
 * certain device parameters.
 */
public class DevCsefe100 extends BaseDevice {
    /**
     * Row instance suffix "cabinet.slot" used for every per-module MIB lookup, e.g. cabinet "3"
     * and slot 5 give "3.5".
     */
    private String		_instance;
    /**
     * Composited front panel (base image plus LED and connector overlays) that _icon displays on
     * the device button.
     */
    private BufferedImage	_buffImage = null;
    /**
     * Unlit front panel for the current module revision; _updateBitMap paints it first on every
     * redraw so that old LED overlays are erased.
     */
    private Image		_baseImage = null;
    private ImageIcon		_icon;
    private boolean		_powerOn = true;
    /**
     * Speed code from the summary data: "1" lights the 100M LEDs and "2" the 10M LEDs in
     * _updateBitMap.
     */
    private String		_speed100Mbps;
    private String		_fiberActivity;
    private String		_tpActivity;
    /**
     * Link codes: "1" counts as up for the LEDs and "2" as down for the alert; they are refreshed
     * on each changed summary fetch and again in getDeviceSummary.
     */
    private String		_fiberLink;
    private String		_tpLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType; A is drawn at y 110 and shown as
     * the fiber connector, B at y 210 and shown as the copper connector.
     */
    private int			_connA;
    private int			_connB;
    private DeviceInfoPanel     _devInfoPanel;
    private JTextField          _copConnText;
    private JTextField          _fiberConnText;
    LabeledStateBox             _faultTBox;
    private EnableDisableControl _autoCross;
    private EnableDisableControl _linkPT;
    private LabeledStateBox      _tpLinkTBox;
    private LabeledStateBox      _fiberLinkTBox;
    private LabeledStateBox     _tpActivityTBox;
    private LabeledStateBox     _fiberActivityTBox;
    /**
     * Refresh action for the details view; it refetches the details data, whose completion then
     * runs _updateDetails.
     */
    private ActionListener      _actionListener;
    private JTextField		_FirmwareRevision;
    /**
     * Speed controls: box 1 writes and shows "1" (100 Mbps), box 2 writes and shows "2" (10 Mbps).
     */
    private SimpleStateButtonControl _dataTransferTBox1;
    private SimpleStateButtonControl _dataTransferTBox2;
    private ImagePanel		_configMode;
    /**
     * Group/configuration panel of the details view; it is fed the config-match value and
     * hardware-mode flag on each details update.
     */
    private ConfigMgmt          _configMgmt;
    /**
     * Temporary MibData for getAffectedDevices; it covers all module rows, not just this instance,
     * and is disposed after its first fetch completes.
     */
    private MibData		_affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    /**
     * Rows of [cabinet, slot, groups] backing _affDevTM; a new list is created on each
     * getAffectedDevices call.
     */
    private LinkedList		_affDevList = null;

    /**
     * Creates a CS-E-FE-100 device instance.
     *  
     * @param s Agent session.
     * @param devType Device type.
     * @param biaIndex Cabinet index.
     * @param slotIndex Slot index.
     * @param orient Slot orientation.
     */
    public DevCsefe100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
	super(s, devType, biaIndex, slotIndex, orient);
	// Builds _devButton and _icon before any fetch starts, because a completed summary fetch
	// redraws into them.
	_createBitMap();

	_summMibData = new MibData(_agentSession);
	_instance = biaIndex + "." + slotIndex;
	// Summary data is limited to this module's row, so every getValue below uses _instance.
	_summMibData.addTable("csefe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.29.1", _instance, true);
	_summMibData.addTableObject("csefe100Entry", "csefe100Groups", 3, 4);
        _summMibData.addTableObject("csefe100Entry", "csefe100MRevision", 4, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100CfgMatch", 5, 2);
        _summMibData.addTableObject("csefe100Entry", "csefe100TpLink", 7, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100FiberLink", 8, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100Fault", 9, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100100Mbps", 10, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100TpActivity", 13, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100FiberActivity", 14, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100ConnA", 15, 2);
	_summMibData.addTableObject("csefe100Entry", "csefe100ConnB", 16, 2);
	// The first completed fetch calls dataFetchCompleted, which fills the link, speed and
	// connector fields and paints the LEDs.
	_summMibData.setMibDataUser(this);
	_summMibData.fetchData();
    }

    private void _createBitMap() {
	if (isHorizontal()) {
	    // Revision "0" is not yet known, so the default front panel is used until updateBaseImage
	    // sees the real revision.
	    _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
	} else {
	    _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
	}

	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	_icon = new ImageIcon(_buffImage);
	_devButton = new DeviceButton(this, _icon);
	// Picks the tooltip from the LED under the pointer, falling back to the general device tooltip
	// everywhere else.
	_devButton.addMouseMotionListener(new MouseMotionAdapter() {
	    @Override
	    public void mouseMoved(MouseEvent e) {
		String tooltip = null;
		int x, y;

		// Horizontal modules show a rotated image, so the pointer position is mapped back to the
		// vertical layout's coordinates; e.g. with an image 200 pixels high, a pointer at (75,
		// 170) gives x = 30, y = 75, the fiber activity LED.
		if (isHorizontal()) {
		    x = _buffImage.getHeight() - e.getY();
		    y = e.getX();
		} else {
		    x = e.getX();
		    y = e.getY();
		}

		// LED columns: activity, 100M link, then power and 10M link
		if ((x >= 22) && (x <= 37)) {
		    // The first test claims y 70 to 86, so the copper activity tooltip in practice covers
		    // y 87 to 106.
		    if ((y >= 70) && (y <= 86)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
		    } else if ((y >= 70) && (y <= 106)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
		    }
		} else if ((x >= 41) && (x <= 50)) {
		    if ((y >= 69) && (y <= 84)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_100");
		    } else if ((y >= 87) && (y <= 102)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_100");
		    }
		} else if ((x >= 57) && (x <= 67)) {
		    if ((y >= 42) && (y <= 58)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
		    } else if ((y >= 66) && (y <= 80)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_10");
		    } else if ((y >= 83) && (y <= 95)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_10");
		    }
		}

		// Any point outside the LED boxes, including gaps between them, shows the details tooltip.
		if (tooltip == null) {
		    tooltip = Utils.getResourceString("GUI_CSEFE100_TOOLTIP_DEVICE_DETAILS");
		}
		_devButton.setToolTipText(tooltip);
	    }
	});
    }
    
    /**
     * Returns the base image file name.
     * 
     * @param mRevision Module revision of the device.
     * @return Base image file name.
     */
    protected String getBaseImageFileName(String mRevision) {
	 int mRev;	    

        try {
            // A non-numeric revision falls back to 0 and so to the default image; only 205 picks a
            // different file, while 100, 200 and anything else share csefe100.gif.
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException e) {
            mRev = 0;
        }
    
        switch (mRev) {        
            case 100:
            case 200:
                return "csefe100.gif";
            case 205:
                return "csefe100205.gif";
            default:
                return "csefe100.gif";
        }
    }
    
    /**
     * Updates the base image according to the device's module revision.
     */
    protected void updateBaseImage() {
	// Replaces the base and buffered images but not the icon; _updateBitMap must follow, because
	// it is what hands the new buffer to _icon.
	String baseImageFile = getBaseImageFileName(_summMibData.getValue("csefe100MRevision", _instance));
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }
    
    private void _updateBitMap() {
	Image gray;
	Image green;
	Image img;

	// Uses the rotated cached images for horizontal modules so that the LED images match the base
	// image's orientation.
	if (isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
	    gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);     
	    green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

	// Repainting the base over the whole buffer first erases every LED drawn on the previous
	// update.
	if (_baseImage != null) {
	    _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
	}

	// Power
	if (green != null) {
	    // The power LED is drawn lit whenever the green image is available; no fetched value
	    // controls it.
	    drawImage(_buffImage, green, 57, 48);
	}

	// 100M Link
	if (_fiberLink.equals("1") && _speed100Mbps.equals("1")) {
	    // Fiber link up at 100M
	    img = green;
	} else {
	    img = gray;
	}
	// Each link LED is lit only when its link is "1" and the speed matches its column; e.g. fiber
	// up with speed "2" lights the 10M fiber LED at (57, 68) and leaves the 100M one gray.
	drawImage(_buffImage, img, 39, 68);

	if (_tpLink.equals("1") && _speed100Mbps.equals("1")) {
	    // Copper link up at 100M
	    img = green;
	} else {
	    img = gray;
	}
	drawImage(_buffImage, img, 39, 87);

	// 10M Link
	if (_fiberLink.equals("1") && _speed100Mbps.equals("2")) {
	    // Fiber link up at 10M
	    img = green;
	} else {
	    img = gray;
	}
	drawImage(_buffImage, img, 57, 68);

	if (_tpLink.equals("1") && _speed100Mbps.equals("2")) {
	    // Copper link up at 10M
	    img = green;
	} else {
	    img = gray;
	}
	drawImage(_buffImage, img, 57, 87);

	// Activity LEDs are lit only for code "1"; any other value, including "3", draws gray.
	if (_fiberActivity.equals("1")) {
	    img = green;
	} else {
	    img = gray;
	}
	drawImage(_buffImage, img, 20, 68);

	if (_tpActivity.equals("1")) {
	    img = green;
	} else {
	    img = gray;
	}
	drawImage(_buffImage, img, 20, 87);

        // Connector overlays follow the module orientation; a null image leaves that connector
        // area as the base image shows it.
        Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

	if (connAImage != null) {
	    drawImage(_buffImage, connAImage, 20, 110);
	}

	if (connBImage != null) {
	    drawImage(_buffImage, connBImage, 20, 210);
	}

	// Handing the new buffer to the icon and repainting is what makes the redraw visible on the
	// button.
	_icon.setImage(_buffImage);
	_devButton.repaint();    
    }

    /*************************************************************************************************************
     * MibDataUser Interface
     *************************************************************************************************************/

    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
	// Summary results redraw the icon; results from any other MibData using this object (the
	// details set) refresh the details view.
	if (md == _summMibData) {
	    // An unchanged summary fetch leaves the cached fields and icon as they are.
	    if (changed == true) {
	        // A config-match value of "1" turns editing on; anything else turns it off.
	        if (_summMibData.getValue("csefe100CfgMatch", _instance).equals("1")) {
		    setEditOn(true);
		} else {
		    setEditOn(false);
		}

		_tpLink = _summMibData.getValue("csefe100TpLink", _instance);
		_fiberLink = _summMibData.getValue("csefe100FiberLink", _instance);

		// alert on if either link is down
		if ((_tpLink.equals("2")) || (_fiberLink.equals("2"))) {
		    setAlertOn(true);
		} else {
		    setAlertOn(false);
		}

		_speed100Mbps = _summMibData.getValue("csefe100100Mbps", _instance);
		_fiberActivity = _summMibData.getValue("csefe100FiberActivity", _instance);
	        _tpActivity = _summMibData.getValue("csefe100TpActivity", _instance);

		// Connector codes are cached here so that _updateBitMap and _updateDetails use the same
		// values.
		_connA = CpsConnector.getConnectorType(_summMibData.getValue("csefe100ConnA", _instance));
		_connB = CpsConnector.getConnectorType(_summMibData.getValue("csefe100ConnB", _instance));

	        // The base image is reloaded first so a revision change (e.g. to 205) is in place
	        // before the LEDs are drawn over it.
	        updateBaseImage();
		_updateBitMap();
	    }
        } else {
            // The details path ignores the changed flag and refreshes all widgets on every
            // completed fetch.
            _updateDetails();        
        }
    }

    /**
     * Fetch errors are ignored, so the icon and details keep the last fetched values.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {
    }

    /*************************************************************************************************************
     * BaseDevice overrides
     *************************************************************************************************************/

    @Override
    public synchronized void showDetails() {
	// Only one details window exists per module; a second request raises the existing one instead.
	if (_dlg == null) {
	    _dlg = new JFrame();
	    String banner = Utils.getResourceString("GUI_CSEFE100_TITLE")
                            + "  [" + getDeviceGroupControlString() + "]" ;
	    _dlg.setTitle(banner);
	    _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
	    JPanel cp = new JPanel();

            JScrollPane sp = new JScrollPane(cp);
	    _dlg.setContentPane(sp);
	    showDetails(cp);
	    _dlg.setVisible(true);
	    _dlg.pack();

            // Closing the window disposes the details data and widgets and clears _dlg, so the
            // next showDetails builds everything again.
            _dlg.addWindowListener(
                new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        disposeDetails();
                    }
                }
            );
	} else {
	    Utils.raiseFrame(_dlg);
	}
    }

    @Override
    public void showDetails(JComponent cp) {
	// The details MibData must exist before the widgets below are built, because the toggle
	// listeners are created with this _mibData.
	_initDetailsMibData();
	cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

	JPanel pan1 = Utils.createFixedHeightJPanel();
	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

	// The refresh button refetches the details data; the update itself arrives through
	// dataFetchCompleted.
	_actionListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    _mibData.fetchData();
                }
            };
        _devInfoPanel = new DeviceInfoPanel(
		Utils.getResourceString("GUI_CSEFE100_TOOLTIP_HELP"),
		AppUtils.createHelpBtnActionListener("csefe100.html"),
		_actionListener,
		1);

	pan1.add(_devInfoPanel);

	/* Firmware Revision box */
	JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
	_FirmwareRevision = Utils.createNonEditJTextField(10);
	_FirmwareRevision.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
	fwRevPanel.setAlignmentX(0.0f);
	fwRevPanel.setAlignmentY(0.0f);
	fwRevPanel.add(_FirmwareRevision);

	JPanel pan11 = Utils.createFixedHeightJPanel();
	pan11.setLayout(new FlowLayout(FlowLayout.LEADING));
	
	JPanel pan2 = Utils.createFixedHeightJPanel();
	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

	JPanel pan21 = new JPanel();
	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

	JPanel pan21a = new JPanel(new BorderLayout());
	pan21a.setAlignmentY(0.0f);

	// Five rows hold the five status boxes added below, stacked in one column.
	JPanel pan21c = new JPanel(new GridLayout(5, 0, 0, 0));
	pan21c.setAlignmentY(0.0f);

	JPanel pan21d = new JPanel();
	pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
	pan21d.setAlignmentY(0.0f);

        /* copper connector box */
	JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        /* fiber connector box */
	JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

	pan21a.add(copConnPanel, BorderLayout.NORTH);
	pan21a.add(fiberConnPanel, BorderLayout.SOUTH);

	/* tpLink box */
	_tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
	_tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));

	/* fiberLink box */
	_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
	_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));

	/* fiber activity box */
	_fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
	_fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));

	/* tp activity box */
	_tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
	_tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

	/* fault box */
	_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
	_faultTBox.setToolTipText(Utils.getResourceString("GUI_CSEFE100_TOOLTIP_FAULT_STATUS"));
        // Fault state 1 is drawn in yellow.
        _faultTBox.setStateColor(1, Color.yellow);


	/* autocross box */
	FlowLayout fl00 = new FlowLayout(FlowLayout.LEADING, 0, 0);
	JPanel pan21d1 = new JPanel(fl00);
	String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

	_autoCross = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"), stateLabel, 1);
	// Toggling auto-crossover writes csefe100AutoCross for this instance through the details data
	// created above.
	_autoCross.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csefe100AutoCross", _instance));
        _autoCross.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS"));
        _autoCross.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
        _autoCross.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));

	Insets btnInsets = new Insets(0, 0, 0, 0);

        /* linkPT box */
	String linkPTLabel = Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU");
	_linkPT = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), stateLabel, 1);
	_linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csefe100LinkPassThrough", _instance));
        _linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
        _linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
        _linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));

	// Status and Fault Panels
	pan21c.add(_tpLinkTBox);
	pan21c.add(_tpActivityTBox);
	pan21c.add(_fiberActivityTBox);
	pan21c.add(_fiberLinkTBox);
	pan21c.add(_faultTBox);

	// The lock image starts visible; _updateDetails shows it only while the config mode is "2".
	_configMode = new ImagePanel(
		Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
	_configMode.setShowImage(true);
	pan21d.add(_configMode);
	pan21d.add(pan21d1);

	pan21.add(pan21a);
	pan21.add(pan21c);
	pan21.add(pan21d);

	pan2.add(pan21);

	JPanel pan3 = Utils.createFixedHeightJPanel();
	pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
	pan3.add(_autoCross);
	pan3.add(_linkPT);

	// Radio buttons for selecting transfer speed
	JPanel dataSpeedPanel = getDataTransferPanel();
	pan3.add(dataSpeedPanel);

	JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
	// The group panel edits csefe100Groups through this module's session.
	_configMgmt = new ConfigMgmt(this, "csefe100Groups", _agentSession);
	pan4.add(_configMgmt);

	cp.add(pan1);
	pan11.add(fwRevPanel);
	cp.add(pan11);
	cp.add(pan2);
	cp.add(pan3);
	cp.add(pan4);

	// Only auto-crossover is disabled here; _updateDetails later sets the enabled state of all
	// four controls from read-only and hardware mode.
	if (_agentSession.isReadOnlyMode() == true) {
	    _autoCross.setEnabled(false);
	}
    }

    private void _updateDetails() {
	// Details widgets exist only while the frame from showDetails() is open, so updates without it
	// are dropped.
	if (_dlg == null) {
	    return;
	}

	// device info: cabinet, slot, serial number and models
	_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()), _mibData.getValue("csefe100SerialNumber", _instance), 
            AppUtils.getDeviceModel("CSEFE100", _mibData.getValue("csefe100ConnB", _instance), _mibData.getValue("csefe100ConnA", _instance), _mibData.getValue("csefe100MRevision",_instance)), 
            AppUtils.getDeviceModel("CSEFE", _mibData.getValue("csefe100ConnB", _instance), _mibData.getValue("csefe100ConnA", _instance),_mibData.getValue("csefe100MRevision",_instance)));

	// update firmware revision
	String s;
	// The firmware value is a number; codes in ASCII digit or letter ranges are shown as that
	// character, e.g. 65 shows "A" and 55 shows "7", while 200 is shown as "200".
	int fwVal = Integer.parseInt(_mibData.getValue("csefe100FirmwareRevision", _instance));
	if (((fwVal >= 0x30) && (fwVal <= 0x39))||
            ((fwVal >= 0x41) && (fwVal <= 0x5A)) ||
            ((fwVal >= 0x61)&& (fwVal <= 0x7A))) {
	    // value is an ASCII letter or digit, show it as a character
	    s =""+(char)fwVal;
	    _FirmwareRevision.setText(s);
	} else {
	    // otherwise show the numeric value
	    _FirmwareRevision.setText(_mibData.getValue("csefe100FirmwareRevision", _instance));
	}

	// Connector texts come from the summary data's cached codes, not from the details fetch.
	_fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
	_copConnText.setText(CpsConnector.getConnectorDescr(_connB));
	_autoCross.updateState(_mibData.getValue("csefe100AutoCross", _instance));
	_tpLinkTBox.setState(_mibData.getValue("csefe100TpLink", _instance));
        _fiberLinkTBox.setState(_mibData.getValue("csefe100FiberLink", _instance));

	// Data Transfer Panel  
	if (_mibData.getValue("csefe100100Mbps", _instance).equals("1")) {
	    // Speed "1" greens the 100 Mbps box; every other value greens the 10 Mbps box.
	    _dataTransferTBox1.setStateColor(Color.green);
	    _dataTransferTBox2.setStateColor(Color.gray);
	} else {
	    _dataTransferTBox1.setStateColor(Color.gray);
	    _dataTransferTBox2.setStateColor(Color.green);
	}

	// An activity code of "3" hides that activity box instead of showing a state.
	if (_mibData.getValue("csefe100TpActivity", _instance).equals("3")) {
	    _tpActivityTBox.setVisible(false);
	} else {
	    _tpActivityTBox.setVisible(true);
	    _tpActivityTBox.setState(_mibData.getValue("csefe100TpActivity", _instance));
        }

        if (_mibData.getValue("csefe100FiberActivity", _instance).equals("3")) {
	    _fiberActivityTBox.setVisible(false);
	} else {
	    _fiberActivityTBox.setVisible(true);
	    _fiberActivityTBox.setState(_mibData.getValue("csefe100FiberActivity", _instance));
	}

	_linkPT.updateState(_mibData.getValue("csefe100LinkPassThrough", _instance));
        _faultTBox.setState(_mibData.getValue("csefe100Fault", _instance));

	String cfgMode = _mibData.getValue("csefe100ConfigMode", _instance);
	boolean hwMode = false;

	// Config mode "2" counts as hardware mode: the lock image shows and the settings controls are
	// disabled below.
	if (cfgMode.equals("2")) {
	    _configMode.setShowImage(true);
	    hwMode = true;
	} else {
	    _configMode.setShowImage(false);
	}

        // The group panel receives the raw config-match value along with the hardware-mode flag.
        _configMgmt.update(_mibData.getValue("csefe100CfgMatch", _instance), hwMode);

	// Settings stay editable only when the module is not in hardware mode and the session is not
	// read-only.
	if ((hwMode == true) || (_agentSession.isReadOnlyMode() == true)) {
	    _autoCross.setEnabled(false);
	    _linkPT.setEnabled(false);
	    _dataTransferTBox1.setEnabled(false);
	    _dataTransferTBox2.setEnabled(false);
	} else {
	    _autoCross.setEnabled(true);
	    _linkPT.setEnabled(true);
	    _dataTransferTBox1.setEnabled(true);
	    _dataTransferTBox2.setEnabled(true);
	}
    }

    @Override
    public AffectedDevicesTableModel getAffectedDevices() {   

	// The table is added without an instance, so the fetch covers every module row and values are
	// read by row index.
	_affDevMibData = new MibData(_agentSession);
	_affDevMibData.addTable("csefe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.29.1");
	_affDevMibData.addTableObject("csefe100Entry", "csefe100BiaIndex", 1, 2);
    	_affDevMibData.addTableObject("csefe100Entry", "csefe100SlotIndex", 2, 2);
    	_affDevMibData.addTableObject("csefe100Entry", "csefe100Groups", 3, 4);
    	_affDevMibData.addTableObject("csefe100Entry", "csefe100CfgMatch", 5, 2);

	// Each call gets a fresh list and model, so rows from earlier calls are not mixed in.
	_affDevList = new LinkedList();
	_affDevTM = new AffectedDevicesTableModel(_affDevList);

	MibDataUser affDevUser = new MibDataUser() {
	    @Override
	    public void dataFetchCompleted(MibData md, boolean changed) {
		// Rows are collected once per fetch, walking every fetched instance.
		for (int i = 0; i < _affDevMibData.getInstanceCount("csefe100Entry"); i++) {
		    LinkedList row = new LinkedList();
		    String match = _affDevMibData.getValue("csefe100CfgMatch", i);
		    
		    // Rows whose config-match value is "2" are left out; every other value is listed.
		    if (!match.equals("2")) {
		       	row.add(_affDevMibData.getValue("csefe100BiaIndex", i));
		       	row.add(_affDevMibData.getValue("csefe100SlotIndex", i));
		       	row.add(_affDevMibData.getValue("csefe100Groups", i));
		    	_affDevList.add(row);
	    	    }

		}

		// The temporary data is disposed before the table is told its rows changed.
		_affDevMibData.dispose();
		_affDevTM.fireTableDataChanged();
	    }

	    @Override
	    public void dataFetchError(MibData md, int errorCode) {
	    }
	};

	_affDevMibData.setMibDataUser(affDevUser);
	_affDevMibData.fetchData();
	// The model is returned empty and filled when the fetch completes.
	return (_affDevTM);
    }

    @Override
    public String getDeviceGroupControlString() {
        // The group string is read from the summary data, so it is available without the details
        // view open.
        return (_summMibData.getValue("csefe100Groups", _instance));
    }

    @Override
    public void setDeviceGroupControlString(String grpCtrlString) {
	if (grpCtrlString != null) {
            // The write goes through the details data, so it relies on _initDetailsMibData having
            // run; a null string writes nothing.
            _mibData.setValue("csefe100Groups", _instance, grpCtrlString);
	}
    }

    private JPanel getDataTransferPanel() {
	/* Data Transfer get Squared off */
	Insets btnInsets = new Insets(2, 5, 2, 5);

	// Builds the speed selector as two side-by-side controls inside a titled group box.
	JPanel speedPanel1 = new GroupBox(Utils.getResourceString("GUI_CSEFE100_GROUP_CDTSI"));
	
	JPanel speedPanel = new JPanel();
	_dataTransferTBox1 = new SimpleStateButtonControl(null,
                                              Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"),
                                              Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"),
                                              BoxLayout.LINE_AXIS);
	_dataTransferTBox1.setButtonMargin(btnInsets);
        _dataTransferTBox1.layoutComponents();
	_dataTransferTBox1.addButtonActionListener(
            new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Selecting 100 Mbps writes speed code "1" for this instance.
                    _mibData.setValue("csefe100100Mbps", _instance, "1");
                }
            }
        );
	_dataTransferTBox1.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_100MBPS"));
	_dataTransferTBox1.setButtonToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_100MBPS"));

	_dataTransferTBox2 = new SimpleStateButtonControl(null,
		                                       Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"),
                                              Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"),
                                              BoxLayout.LINE_AXIS);
	_dataTransferTBox2.setButtonMargin(btnInsets);
        _dataTransferTBox2.layoutComponents();
	_dataTransferTBox2.addButtonActionListener(
            new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Selecting 10 Mbps writes speed code "2".
                    _mibData.setValue("csefe100100Mbps", _instance, "2");
                }
            }
        );
	_dataTransferTBox2.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_10MBPS"));
	_dataTransferTBox2.setButtonToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_10MBPS"));
       	speedPanel.setLayout(new GridLayout(1, 2, 7, 7));

	speedPanel.add(_dataTransferTBox1);
        speedPanel.add(_dataTransferTBox2);


	speedPanel1.add(speedPanel);
        return speedPanel1;
    }

    private void _initDetailsMibData() {
	// A new details set is built on each call; disposeDetails disposes the previous one and clears
	// _mibData.
	_mibData = new MibData(_agentSession);
	// The details set repeats the summary objects and adds config mode, auto-crossover, link
	// pass-through, serial number, firmware revision and cache-clean values.
	_mibData.addTable("csefe100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.29.1", _instance, true);
	_mibData.addTableObject("csefe100Entry", "csefe100Groups", 3, 4);
	_mibData.addTableObject("csefe100Entry", "csefe100MRevision", 4, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100CfgMatch", 5, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100ConfigMode", 6, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100TpLink", 7, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100FiberLink", 8, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100Fault", 9, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100100Mbps", 10, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100AutoCross", 11, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100LinkPassThrough", 12, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100TpActivity", 13, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100FiberActivity", 14, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100ConnA", 15, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100ConnB", 16, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100SerialNumber", 17, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100FirmwareRevision", 18, 2);
	_mibData.addTableObject("csefe100Entry", "csefe100CacheClean", 19, 2);
	_mibData.setMibDataUser(this);
	_mibData.fetchData();
    }

    /**
     * Window first, then group panel, then details data, so no further fetch result can reach
     * widgets that are being released.
     */
    @Override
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

	_devInfoPanel = null;
        _copConnText = null;
	_fiberConnText = null;
        _autoCross = null;
	_tpLinkTBox = null;
	_fiberLinkTBox = null;
	_tpActivityTBox = null;
	_fiberActivityTBox = null;
	_configMode = null;
    }
    
    /**
     * Returns device summary.
     * 
     * @return Device summary.
     */
    @Override
    public String getDeviceSummary() {
	// Builds the summary as "label + separator + value" lines in the fixed order model,
	// description, slot, groups, copper link, fiber link.
	String summary = null;
	String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

	String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
        deviceModel += labelSep;
        deviceModel += (AppUtils.getDeviceModel("CSEFE100", _summMibData.getValue("csefe100ConnB", _instance),
                                                _summMibData.getValue("csefe100ConnA", _instance),
                                                _summMibData.getValue("csefe100MRevision", _instance)) + "\n");
        
        String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep;
        description += (Utils.getResourceString("DEVICE_SUM_CSEFE100_DESC") + "\n");
        String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep;
        slot += (getSlotIndex() + "\n");
	// The group line uses the MIB object name itself as its label rather than a resource string.
	String group = "csefe100Groups" + labelSep;
	group += (getDeviceGroupControlString() + "\n");

	String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;
        
        // Refreshes the cached link codes from the summary data so the text matches the latest
        // fetch even without a changed-data callback.
        _tpLink = _summMibData.getValue("csefe100TpLink", _instance);
        _fiberLink = _summMibData.getValue("csefe100FiberLink", _instance);     
        
        if (_tpLink.equals("1")) {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (_tpLink.equals("2")) {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
	// The raw code follows the text, e.g. a copper link of "2" gives the down text followed by
	// "(2)".
	tpLingStr += ("(" + _tpLink + ")" + "\n");

	String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
        
        if (_fiberLink.equals("1")) {
	    fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
	} else if (_fiberLink.equals("2")) {
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
	    fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        }
        fiberLinkStr += ("(" + _fiberLink + ")" + "\n");

        // A blank line is appended after the last entry.
        summary = deviceModel + description + slot + group + tpLingStr + fiberLinkStr + "\n";
	return summary;
    }
}
