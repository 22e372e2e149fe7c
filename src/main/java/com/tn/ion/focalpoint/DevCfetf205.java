/*
 * Shows one ethernet/fiber card in a shelf slot as an image button and a details window, both fed
 * by rows of the cfetf205Entry table. The constructor builds the button image and starts a summary
 * fetch. Each completed summary fetch with changed data updates the edit and alert flags, the LED
 * and connector fields, and the redrawn image. Opening details builds a second, fuller MibData
 * whose results reach _updateDetails through the same dataFetchCompleted callback. disposeDetails
 * releases the window and that data so the next showDetails starts fresh.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The CPS ethernet/fiber device class.
 * The class extends BaseDevice.
 * A bit map is used to display the images for CPS ethernet/fiber device on
 * the shelf.
 * The device Details are displayed using separate Details dialog box
 */
public class DevCfetf205 extends BaseDevice {
    /**
     * Row instance suffix "biaIndex.slotIndex" (for example "3.4"), used in every getValue and
     * setValue call so that each lookup hits this card's row.
     */
    String _instance;
    /**
     * Composited image drawn on by _updateBitMap and shown through _icon; updateBaseImage replaces
     * it with a new buffer.
     */
    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    boolean _powerOn = true;
    /**
     * Raw values copied from the summary data; in _updateBitMap, "1" draws the green LED and any
     * other value draws gray.
     */
    String _fiberActivity;
    String _tpActivity;
    String _fiberLink;
    String _tpLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType, used both for the connector
     * pictures and for the connector descriptions in the details window.
     */
    int _connA, _connB;
    DeviceInfoPanel _devInfoPanel;
    JTextField _copConnText, _fiberConnText;
    EnableDisableControl _devEnabled, _pause, _linkPT, _fastLinkPulse, _autoCross, _farEndFault;
    LabeledStateBox _tpLinkTBox, _fiberLinkTBox, _faultTBox, _tpActivityTBox, _fiberActivityTBox;   
    private ActionListener _actionListener;
    ImagePanel _configMode;
    ConfigMgmt _configMgmt;
    /**
     * State for the affected-devices query; getAffectedDevices replaces all three on each call.
     */
    MibData _affDevMibData = null;
    AffectedDevicesTableModel _affDevTM = null;
    LinkedList _affDevList = null;

    /**
     * Creates CPS ethernet/fiber device.
     *
     * @param agentSession the agent session.
     * @param devType the device type.
     * @param biaIndex the Cabinet BIA index.
     * @param slotIndex the Slot index.
     * @param orient the orientation of the shelf.
     */
    public DevCfetf205(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
        super(agentSession, devType, biaIndex, slotIndex, orient);
	
	// Must run before any data arrives, because it creates _devButton and _icon, which
	// _updateBitMap later repaints.
	_createBitMap();

        //create the summMibData
        _summMibData = new MibData(_agentSession);
        // For example, biaIndex "3" and slotIndex 4 give "3.4".
        _instance = biaIndex + "." + slotIndex;

	// The summary data holds only the ten objects needed for the shelf image, the flags and the
	// printed summary; the details data registers these same objects with the same numbers plus
	// the control objects.
	_summMibData.addTable("cfetf205Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.21.1",
			      _instance, true);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205Groups", 3, 4);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205MRevision", 4, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205CfgMatch", 5, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205ConnA", 7, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205ConnB", 8, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205TPLink", 9, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205FiberLink", 10, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205Fault", 11, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205TPActivity", 17, 2);
	_summMibData.addTableObject("cfetf205Entry", "cfetf205FiberActivity", 18, 2);
	// Registering this object means fetch results come back through dataFetchCompleted, where md
	// == _summMibData picks the summary branch.
	_summMibData.setMibDataUser(this);
	_summMibData.fetchData();
    }

    /**
     * Creates the device bitmap.
     */
    private void _createBitMap() {
	// No revision is known yet, so "0" is passed; getBaseImageFileName maps it like any other
	// value, and updateBaseImage reloads once real data arrives.
	if (isHorizontal())
	    _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
	else
	    _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));

	// The cached base image is copied into a fresh buffer so that LED drawing never alters the
	// shared cached image.
	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	
	_icon = new ImageIcon();
	_icon.setImage(_buffImage);

	_devButton = new DeviceButton(this, _icon);
	// Chooses the tooltip from the mouse position so that hovering over an LED names that LED and
	// hovering elsewhere offers the details hint.
	_devButton.addMouseMotionListener(
          new MouseMotionAdapter() {
             public void mouseMoved(MouseEvent e) {
		int x, y;
		String tooltip = null;
                // In a horizontal shelf the image is rotated, so screen coordinates are mapped
                // back to upright image coordinates: x = image height − mouseY and y = mouseX.
                // With a height of 300 and the mouse at (90, 265), this gives x = 35 and y = 90.
                if (isHorizontal()) {
		    x = _buffImage.getHeight() - e.getY();
		    y = e.getX();
	        }
	        else {
		    x = e.getX();
		    y = e.getY();
                }		
		// Left LED column. The first test catches y 70–86, so the second one matches only y
		// 87–106; for example, (30, 90) yields the copper activity tooltip.
		if ((x >= 22) && (x <= 37)) {
		    if ((y >= 70) && (y <= 86))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
		    else if ((y >= 70) && (y <= 106))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
		}
		else if ((x >= 41) && (x <= 56)) {
		    // Right LED column, top to bottom: power, fiber link, then copper link. The gaps
		    // between the ranges (67–68 and 85–86) get no LED tooltip.
		    if ((y >= 50) && (y <= 66))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");		   
		    else if ((y >= 69) && (y <= 84))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
		    else if ((y >= 87) && (y <= 102))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
		}
		
		// Any spot outside the LED boxes, including the gaps, falls back to the details tooltip.
		if (tooltip == null)
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

                _devButton.setToolTipText(tooltip);
	     }
	  });
    }

    /**
     * Returns the image filename to display the base image of
     * the CPS ethernet/fiber device.
     * The base image includes only the non-changing and non-moving
     * parts of the image of the module/device.
     *
     * @param mRevision the manufacturing revision
     * @return image filename
     */
    private String getBaseImageFileName(String mRevision) {
        // A revision that is not an integer, such as an empty or non-numeric value, is treated as
        // 0.
        int mRev;
        try {
            mRev = (Integer.parseInt(mRevision));
        }
        catch(NumberFormatException nfe) {
            mRev = 0;
        }

	// Every case, listed or not, falls through to default, so each revision currently gets the
	// same file name.
	switch(mRev) {
	case 205:
	case 206:
	case 207:
	case 208:
	case 209:
	case 210:
	default:
	    return("cfetf205.gif");
	}
    }

    /**
     * Updates the CPS ethernet/fiber device base image.
     */
    private void updateBaseImage() {
	String baseImageFile;
	// Uses the manufacturing revision from the summary data, so this must run after a summary
	// fetch.
	baseImageFile = getBaseImageFileName(_summMibData.getValue("cfetf205MRevision",
								   _instance));
	if (isHorizontal())
	    _baseImage = Utils.getHorizCachedImage(baseImageFile);
	else
	    _baseImage = Utils.getCachedImage(baseImageFile);
	// Only the buffer is replaced here; _updateBitMap must follow, since it draws the base image
	// into the new buffer and hands it to _icon.
	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Updates the cps eth card CPS ethernet/fiber device bit map.
     */
    private void _updateBitMap() {
	Image img, gray, green;
	// LED sprites are chosen in the same orientation as the base image so that they line up with
	// the rotated artwork.
	if (isHorizontal()) {
	    gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
	    green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
	}
	else {
	    gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
	    green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
	}

	// Repainting the base image first erases the LEDs and connectors drawn on the previous pass.
	if (_baseImage != null)
	    _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

	// The power LED is drawn green on every redraw; no data value controls it.
	if (green != null)
	    drawImage(_buffImage, green, 41, 47);

	// Precondition: _fiberLink, _fiberActivity, _tpLink and _tpActivity must already be set by
	// dataFetchCompleted, because equals is called on each of them.
	if (_fiberLink.equals("1"))
	    img = green;
	else
	    img = gray;
	drawImage(_buffImage, img, 41, 69);

	if (_fiberActivity.equals("1"))
	    img = green;
	else
	    img = gray;
	drawImage(_buffImage, img, 22, 69);

	if (_tpLink.equals("1"))
	    img = green;
	else
	    img = gray;
	drawImage(_buffImage, img, 41, 87);

	if (_tpActivity.equals("1"))
	    img = green;
	else
	    img = gray;
	drawImage(_buffImage, img, 22, 87);

	// Both connector pictures come from the type codes set in dataFetchCompleted. Connector A is
	// placed at y 110 and connector B at y 200, and a null image leaves that area showing the base
	// picture.
	Image connAImage = CpsConnector.getConnectorImage(_connA, 
							  1,
							  getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(_connB, 
							  1,
							  getOrientation());

	if(connAImage != null)
            drawImage(_buffImage, connAImage, 20, 110);

        if(connBImage != null)
            drawImage(_buffImage, connBImage, 20, 200);


	// The icon is given the current buffer because updateBaseImage may have swapped in a new
	// BufferedImage object.
	_icon.setImage(_buffImage);
	_devButton.repaint();
    }
    
    /**
     * Invoked on once the data is fetched successfully.
     * Update the device base image based on the manufacturing
     * revision and update the status leds accordingly.
     * For the details data the details window is updated.
     *
     * @param md the MibData object on which the data was fetched.
     * @param changed boolean variable to represent whether the cached
     * data and snmp data is differing
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
	// The summary data is the one created in the constructor; any other MibData reaching here is
	// the details data from _initDetailsMibData. When the summary data has not changed, nothing is
	// redrawn.
	if (md == _summMibData) {
	    if (changed) {
		// A config-match value of "1" turns editing on; every other value turns it off.
		if (_summMibData.getValue("cfetf205CfgMatch", _instance).equals("1"))
		    setEditOn(true);
                else
                    setEditOn(false);

		_tpLink = _summMibData.getValue("cfetf205TPLink", _instance);
		_fiberLink = _summMibData.getValue("cfetf205FiberLink", _instance);

		// The alert is raised when either link reports "2" or the fault object reports "1"; for
		// example, TP link "1", fiber link "2" and fault "0" still raise it.
		if ((_tpLink.equals("2")) || (_fiberLink.equals("2")) ||
		    (_summMibData.getValue("cfetf205Fault", _instance).equals("1")))
		    setAlertOn(true);
		else 
		    setAlertOn(false);

		_fiberActivity = _summMibData.getValue("cfetf205FiberActivity",
						       _instance);
		_tpActivity = _summMibData.getValue("cfetf205TPActivity", _instance);
                // The connector codes are stored as well as drawn, because _updateDetails reads
                // _connA and _connB for the text fields.
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("cfetf205ConnA", 
									     _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("cfetf205ConnB", 
									       _instance));
		// Order matters: the fields above must be set before _updateBitMap reads them, and
		// updateBaseImage must swap in the new buffer first.
		updateBaseImage();
		_updateBitMap();
	    }
	}
	else
	    _updateDetails();
    }

    /**
    * Invoked when data fetch from agent did not happen for some reason.
    *
    * @param errorCode error code for fetching the data
    */
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Shows the CPS ethernet/fiber card Details window.
     */
    public synchronized void showDetails() {
	// Only one details window exists at a time; a second call just brings the existing frame
	// forward.
	if (_dlg == null) {
	    _dlg = new JFrame();

	    String banner = Utils.getResourceString("GUI_CFETF205_TITLE");
	    banner += "  [" + getDeviceGroupControlString() + "]";
	    _dlg.setTitle(banner);
	    _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

	    JPanel cp = new JPanel();
	    JScrollPane sp = new JScrollPane(cp);
	    // The content sits inside a scroll pane so that the whole panel stays reachable when the
	    // frame is smaller than its contents.
	    _dlg.setContentPane(sp);
	    showDetails(cp);
	    _dlg.setVisible(true);
	    _dlg.pack();

	    // Closing the window routes through disposeDetails, which sets _dlg back to null so that
	    // the next showDetails builds a new window.
	    _dlg.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    disposeDetails();
		}
	    });
	}
	else
	    Utils.raiseFrame(_dlg);
    }

    /**
     * Displays the CPS ethernet/fiber card Details window.
     *
     * @param cp the container to display Details
     */
    public void showDetails(JComponent cp) {
	// Runs first, because the toggle listeners below are built from _mibData and need the new
	// details object to exist.
	_initDetailsMibData();

	cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

	/* Panel 1 */
	JPanel pan1 = Utils.createFixedHeightJPanel();
	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
	// The refresh button reads the _mibData field when clicked, so it always fetches the current
	// details data.
	_actionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    _mibData.fetchData();
		}
	    };
	// Info panel with help text, a help button opening cfetf205.html, and the refresh listener;
	// _updateDetails fills it later.
	_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFETF205_TOOLTIP_HELP"),
                                            AppUtils.createHelpBtnActionListener("cfetf205.html"),
					    _actionListener, 1);

	pan1.add(_devInfoPanel);

	/* Panel 2 */
	JPanel pan2 = Utils.createFixedHeightJPanel();
	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

	JPanel pan21 = new JPanel();
	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

	JPanel pan21a = Utils.createFixedHeightJPanel();
	// Two rows hold the copper and fiber connector descriptions.
	pan21a.setLayout(new GridLayout(2, 1, 0, 0));
	pan21a.setAlignmentY(JComponent.TOP_ALIGNMENT);

	// Seven rows are set up but five state boxes are added, so the grid holds the remaining rows
	// empty.
	JPanel pan21c = new JPanel(new GridLayout(7, 1, 0, 0));
	pan21c.setAlignmentY(JComponent.TOP_ALIGNMENT);

        JPanel pan21d = new JPanel();
	pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
	pan21d.setAlignmentY(JComponent.TOP_ALIGNMENT);

	JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
	_copConnText = AppUtils.createConnectorDescrField();
	_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
	copConnPanel.add(_copConnText);

	JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
	_fiberConnText = AppUtils.createConnectorDescrField();
	_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
	fiberConnPanel.add(_fiberConnText);

	pan21a.add(copConnPanel);
	pan21a.add(fiberConnPanel);

	_tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
	_tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
	_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
	_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
	_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
	_faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
	// The fault box is made to show yellow for state value 1.
	_faultTBox.setStateColor(1, Color.yellow);
	_fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY")); 
	_fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
	_tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY")); 
	_tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

	pan21c.add(_tpLinkTBox);
	pan21c.add(_tpActivityTBox);
	pan21c.add(_fiberLinkTBox);
	pan21c.add(_fiberActivityTBox);
	pan21c.add(_faultTBox);

	String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

	JPanel pan21d1 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
	// Auto-cross sits in the right column under the hardware-lock image rather than with the other
	// toggles in panel 3.
	_autoCross = new EnableDisableControl(Utils.getResourceString("GUI_CFETF100_AUTOCROSS"),
					      stateLabel,
					      1);
	_autoCross.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
										       "cfetf205AutoCross",
										       _instance));
	_autoCross.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS"));
	_autoCross.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_ENABLE"));
	_autoCross.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_DISABLE"));

	// The lock image starts visible; _updateDetails hides it unless the configuration mode is "2".
	_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
	_configMode.setShowImage(true);

	pan21d1.add(_autoCross);

	pan21d.add(_configMode);
	pan21d.add(pan21d1);

	/* Add all the panlels to the pan2 */
	pan21.add(pan21a);
	pan21.add(pan21c);
	pan21.add(pan21d);
	pan2.add(pan21);

	/* Creating the Panel 3*/
	JPanel pan3 = Utils.createFixedHeightJPanel();
	pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

	_devEnabled = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_DEV_ENABLED"), 
					       stateLabel, 
					       1);
	_devEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
										"cfetf205Enabled",
										_instance));	
	_devEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_STATUS"));
	_devEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"));
	_devEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));

	_pause = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_PAUSE"), 
					  stateLabel, 
					  1);
	_pause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
										   "cfetf205Pause",
										   _instance));
	_pause.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_STATUS"));
	_pause.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"));
	_pause.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
 
	_linkPT = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), 
					   stateLabel, 
					   1);
	_linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
										    "cfetf205LinkPassThrough",
										    _instance));
	_linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
	_linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
	_linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));

	_fastLinkPulse = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_FASTLINK_PULSE"),
						  stateLabel,
						  1);

	_fastLinkPulse.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
											   "cfetf205FastLinkPulse",
											   _instance));
	_fastLinkPulse.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY"));
	_fastLinkPulse.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_ENABLE"));
	_fastLinkPulse.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_DISABLE"));

	_farEndFault = new EnableDisableControl(Utils.getResourceString("GUI_CFETF100_FARENDFAULT_ACTIVITY"),
						 stateLabel,
						 1);
	
	_farEndFault.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
											   "cfetf205FarEndFault",
											   _instance));
	_farEndFault.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FARENDFAULT_ACTIVITY"));
	_farEndFault.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"));
	_farEndFault.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));

	// In read-only sessions all six toggles start disabled; _updateDetails re-applies this rule on
	// every details fetch.
	if(_agentSession.isReadOnlyMode()) {
	    _devEnabled.setEnabled(false);
	    _pause.setEnabled(false);
	    _linkPT.setEnabled(false);
	    _fastLinkPulse.setEnabled(false);
	    _autoCross.setEnabled(false);
	    _farEndFault.setEnabled(false);
	}

	pan3.add(_devEnabled);
	pan3.add(_pause);
	pan3.add(_linkPT);
	pan3.add(_fastLinkPulse);
	pan3.add(_farEndFault);

	/* Creating Panel 4 */
	JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
	// Group and configuration management for this device, keyed on the cfetf205Groups object; it
	// is disposed in disposeDetails.
	_configMgmt = new ConfigMgmt(this,                 
				       "cfetf205Groups", 
				       _agentSession);	

	pan4.add(_configMgmt);

	// Panels are added top to bottom: device info, status and connectors, feature toggles,
	// configuration management.
	cp.add(pan1);
	cp.add(pan2);
	cp.add(pan3);
	cp.add(pan4);
    }

    /** 
     * Updates the details data of CPS ethernet/fiber device dialog
     */
    private void _updateDetails() {
	// Details results can arrive when no window is open, for example after disposeDetails, and are
	// then ignored.
	if(_dlg == null)
            return;

	/* Fill the panel1 */
	_devInfoPanel.updateDetails(getCabinetBiaIndex(),
				    String.valueOf(getSlotIndex()),
				    _mibData.getValue("cfetf205SerialNumber", _instance),
				    AppUtils.getDeviceModel("CFETF205",
							    _mibData.getValue("cfetf205ConnB", 
									      _instance),
							    _mibData.getValue("cfetf205ConnA", 
									      _instance),
							    _mibData.getValue("cfetf205MRevision", 
									      _instance)),
				    AppUtils.getDeviceModel("CFETF",
							    _mibData.getValue("cfetf205ConnB",
									      _instance),
							    _mibData.getValue("cfetf205ConnA",
									      _instance),
							    _mibData.getValue("cfetf205MRevision", 
									      _instance)));

	/* Fill the panel2 */
	_fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
	// The description texts come from the connector codes saved by the last changed summary fetch,
	// not from the details data.
	_copConnText.setText(CpsConnector.getConnectorDescr(_connB));
	
	// Each toggle shows the state value read for its own object.
	_devEnabled.updateState(_mibData.getValue("cfetf205Enabled", _instance));
	_pause.updateState(_mibData.getValue("cfetf205Pause", _instance));
	_linkPT.updateState(_mibData.getValue("cfetf205LinkPassThrough", _instance));
	_fastLinkPulse.updateState(_mibData.getValue("cfetf205FastLinkPulse", _instance));
	_autoCross.updateState(_mibData.getValue("cfetf205AutoCross", _instance));
	_farEndFault.updateState(_mibData.getValue("cfetf205FarEndFault", _instance));

	_tpLinkTBox.setState(_mibData.getValue("cfetf205TPLink", _instance));
	_fiberLinkTBox.setState(_mibData.getValue("cfetf205FiberLink", _instance));
	_faultTBox.setState(_mibData.getValue("cfetf205Fault", _instance));

	if (_mibData.getValue("cfetf205FarEndFault",_instance).equals("3"))
	    _farEndFault.setVisible(false);
	else
	    _farEndFault.setVisible(true);

	if (_mibData.getValue("cfetf205TPActivity",_instance).equals("3"))
	    _tpActivityTBox.setVisible(false);
	else {
	    _tpActivityTBox.setVisible(true);
	    _tpActivityTBox.setState(_mibData.getValue("cfetf205TPActivity", _instance));
	}

	if (_mibData.getValue("cfetf205FiberActivity",_instance).equals("3"))
	    _fiberActivityTBox.setVisible(false);
	else {
	    _fiberActivityTBox.setVisible(true);
	    _fiberActivityTBox.setState(_mibData.getValue("cfetf205FiberActivity", _instance));
	}
                                                                                                                                                 		
	/* Fill the panel3 */
	String cfgMode = _mibData.getValue("cfetf205ConfigMode", 
							  _instance);
	// A configuration mode of "2" counts as hardware mode: the lock image is shown and this flag
	// disables every toggle below.
	boolean hwMode = false;
	if(cfgMode.equals("2")) {
	    _configMode.setShowImage(true);
	    hwMode = true;
	}
	else {
	    _configMode.setShowImage(false);
	}
	// ConfigMgmt receives both the config-match value and the hardware-mode flag so that it can
	// update its own controls.
	_configMgmt.update(_mibData.getValue("cfetf205CfgMatch", 
							 _instance), 
					   hwMode);

	// Both branches set all six toggles, so a toggle disabled earlier by hardware mode is enabled
	// again once the mode changes, unless the session is read-only.
	if(hwMode || _agentSession.isReadOnlyMode()) {
	    _devEnabled.setEnabled(false);
	    _pause.setEnabled(false);
	    _linkPT.setEnabled(false);
	    _fastLinkPulse.setEnabled(false);
	    _autoCross.setEnabled(false);
	    _farEndFault.setEnabled(false);
	}
	else {
	    _devEnabled.setEnabled(true);
	    _pause.setEnabled(true);
	    _linkPT.setEnabled(true);
	    _fastLinkPulse.setEnabled(true);
	    _autoCross.setEnabled(true);
	    _farEndFault.setEnabled(true);
	}
    }

    /**
     * Gets the affected devices list.
     *
     * @return all affected devices.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
	// A separate MibData is used here, with no instance given to addTable, and its callback goes
	// through all instances of the table rather than this card's row only.
	_affDevMibData = new MibData(_agentSession);

	_affDevMibData.addTable("cfetf205Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.21.1");
	_affDevMibData.addTableObject("cfetf205Entry", "cfetf205BiaIndex", 1, 2);
	_affDevMibData.addTableObject("cfetf205Entry", "cfetf205SlotIndex", 2, 2);
	_affDevMibData.addTableObject("cfetf205Entry", "cfetf205Groups", 3, 4);
	_affDevMibData.addTableObject("cfetf205Entry", "cfetf205CfgMatch", 5, 2);

	// The returned model wraps this list, so rows added later by the callback appear in the same
	// model.
	_affDevList = new LinkedList();
	_affDevTM = new AffectedDevicesTableModel(_affDevList);

	// The callback fills the list and then disposes the query data; fetch errors add nothing, so
	// the table stays empty.
	MibDataUser affDevUser = new MibDataUser() {
                public void dataFetchCompleted(MibData md, boolean changed) {
		    // Each row whose config-match value is anything but "2" becomes a table row of [bia
		    // index, slot index, groups]; rows reporting "2" are left out.
		    for (int i = 0; 
			 i < _affDevMibData.getInstanceCount("cfetf205Entry");
			 i++) {
			LinkedList row = new LinkedList();
			String match = _affDevMibData.getValue("cfetf205CfgMatch", i);
			
			if (!match.equals("2")) {
			    row.add(_affDevMibData.getValue("cfetf205BiaIndex", i));
			    row.add(_affDevMibData.getValue("cfetf205SlotIndex", i));
			    row.add(_affDevMibData.getValue("cfetf205Groups", i));
			    
			    _affDevList.add(row);
			}			
		    }

		    // The query data is used only once, so it is disposed before the table is told that
		    // its contents changed.
		    _affDevMibData.dispose();
		    _affDevTM.fireTableDataChanged();
		}
			
		public void dataFetchError(MibData md, int errorCode) {
		}
	    };	

	_affDevMibData.setMibDataUser(affDevUser);
	_affDevMibData.fetchData();

	// The caller gets the model straight after the fetch starts; rows appear once the callback has
	// run.
	return _affDevTM;
    }
  
    
    /**
     * Gets the endpoint's associated group string.
     *
     * @return endpoint's associated group string
     */
    public String getDeviceGroupControlString() {
	// Read from the summary data, so this works without a details window and is also used for the
	// window title.
	return _summMibData.getValue("cfetf205Groups", _instance);
    }
    
    /**
     * Sets new group's name for the endpoint device.
     * If the new string is not null it is set on the device.
     *
     * @param grpCtrlString new group's name.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
	// A null name is ignored. Writes go through the details data, not the summary data.
	if (grpCtrlString != null) {
	    _mibData.setValue("cfetf205Groups", _instance, grpCtrlString);
	}
    }

    /**
     Initialize the details MIB data and start fetching it.
     */
    private void _initDetailsMibData() {
	// A new details data object replaces the previous one on each call, which happens once for
	// each window build.
	_mibData = new MibData(_agentSession);

	_mibData.addTable("cfetf205Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.21.1",
			  _instance, true);

	// Registers 18 objects, numbered 3 through 20, which covers every value _updateDetails and the
	// toggle listeners use.
	_mibData.addTableObject("cfetf205Entry", "cfetf205Groups", 3, 4);
	_mibData.addTableObject("cfetf205Entry", "cfetf205MRevision", 4, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205CfgMatch", 5, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205SerialNumber", 6, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205ConnA", 7, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205ConnB", 8, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205TPLink", 9, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205FiberLink", 10, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205Fault", 11, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205FastLinkPulse", 12, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205Enabled", 13, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205Pause", 14, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205LinkPassThrough", 15, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205AutoCross", 16, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205TPActivity", 17, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205FiberActivity", 18, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205ConfigMode", 19, 2);
	_mibData.addTableObject("cfetf205Entry", "cfetf205FarEndFault", 20, 2);

	// Results from this data reach dataFetchCompleted and, since md is not _summMibData, go to
	// _updateDetails.
	_mibData.setMibDataUser(this);
	_mibData.fetchData();
    }

    /**
     * Disposes the resources allocated for device.
     */
    public synchronized void disposeDetails() {
        // The frame is cleared first so that any details callback arriving during cleanup returns
        // early in _updateDetails.
        if(_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
	
	// ConfigMgmt and the details data are each disposed only when present and then set to null, so
	// calling this twice does nothing more.
	if (_configMgmt != null) {
	    _configMgmt.dispose();
	    _configMgmt = null;
	}
        if(_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }

        // These widget references are released after the window is gone.
        _devInfoPanel = null;
	_copConnText = null;
	_fiberConnText = null;
	_linkPT = null;
	_autoCross = null;
	_tpLinkTBox = null;
	_fiberLinkTBox = null;
	_tpActivityTBox = null;
	_fiberActivityTBox = null;
        _configMode = null;
    }

    /**
     * Gets the device summary details as a string for printing.
     *
     * @return device summary details string
     */
    public String getDeviceSummary() {
        String fiberLinkStr, tpLingStr, slot, deviceModel, group, description;
        String summary;

        // Refreshes the shared link fields from the summary data, so the printed text matches the
        // latest fetch even if the image has not been redrawn.
        _tpLink = _summMibData.getValue("cfetf205TPLink", _instance);
        _fiberLink = _summMibData.getValue("cfetf205FiberLink", _instance);

        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep;
        deviceModel += AppUtils.getDeviceModel("CFETF205",
	       _summMibData.getValue("cfetf205ConnB", _instance),
	       _summMibData.getValue("cfetf205ConnA", _instance),
	       _summMibData.getValue("cfetf205MRevision", _instance)) + "\n";

        description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
        description += labelSep + Utils.getResourceString("DEVICE_SUM_CFETF205_DESC") + "\n";

        slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";

        // This line's label is the object name itself, followed by the separator and the current
        // group string.
        group = "cfetf205Groups" + labelSep + getDeviceGroupControlString() + "\n";

        tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;

        // "1" prints up and "2" prints down; any other value prints the unknown text, and the raw
        // code is then appended. For example, "2" gives "…down(2)".
        if(_tpLink.equals("1"))
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if(_tpLink.equals("2"))
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        // The raw code is kept so that unknown values can still be identified in the printout.
        tpLingStr += "(" + _tpLink + ")" + "\n";

	fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;

        if(_fiberLink.equals("1"))
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if(_fiberLink.equals("2"))
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");

        fiberLinkStr += "(" + _fiberLink + ")" + "\n";

        // Lines are joined in a fixed order, with a final blank line marking the end of this
        // device's block.
        summary = deviceModel + description +
            slot + group + 
	    tpLingStr + fiberLinkStr + "\n";

        return(summary);
    }
}
