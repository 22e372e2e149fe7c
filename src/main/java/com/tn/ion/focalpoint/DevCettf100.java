/*
 * Draws a device image with LED and connector overlays, opens a details window with status boxes
 * and toggle controls, and builds text summaries and an affected-devices table, all from values in
 * one management table. The constructor registers summary columns on _summMibData and starts a
 * fetch, and each completed fetch comes back through dataFetchCompleted. A summary fetch sets the
 * edit and alert flags, caches link, activity and connector state, and redraws the button image.
 * Any other fetch refreshes the details window that showDetails builds around a second MibData,
 * _mibData. disposeDetails releases that window, its MibData and its widgets again.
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

// /////////////////////////////////////////////////////////////////////////
// Class DevCettf100 //
// /////////////////////////////////////////////////////////////////////////

public class DevCettf100 extends BaseDevice {
	/**
	 * Row key shared by every getValue and setValue call, built in the constructor from the bia
	 * and slot indexes.
	 */
	String 			_instance;

	/**
	 * Working image that the LED and connector overlays are painted on; _icon shows it on
	 * _devButton, and updateBaseImage replaces it after each changed summary fetch.
	 */
	BufferedImage	_buffImage = null;
	Image		   	_baseImage = null;
	ImageIcon		_icon;
	boolean			_powerOn = true;

	/**
	 * Raw status strings cached from the last changed summary fetch. They stay null until that
	 * fetch completes, and _updateBitMap and getDeviceSummary compare them against "1" and "2".
	 */
	private String 	_fiberActivity;
	private String	_tpActivity;
	String			_fiberLink;
	String			_tpLink;

	/**
	 * Connector type codes from CpsConnector.getConnectorType, used to pick the overlay images and
	 * the connector description texts.
	 */
	int				_connA;
	int				_connB;

	/**
	 * Details-window widgets. showDetails(JComponent) creates them and disposeDetails sets them
	 * back to null, so _updateDetails may only touch them while _dlg is non-null.
	 */
	DeviceInfoPanel	_devInfoPanel;
	JTextField		_copConnText;
	JTextField		_fiberConnText;
	EnableDisableControl _devEnabled;
	EnableDisableControl _linkPT;
	EnableDisableControl _autoCross;

	LabeledStateBox	_tpLinkTBox;
	LabeledStateBox	_fiberLinkTBox;
	LabeledStateBox	_faultTBox;
	LabeledStateBox _tpActivityTBox;
	LabeledStateBox _fiberActivityTBox;
	ImagePanel      _configMode;
	
	/**
	 * Config management panel of the details window, created with the group column name and
	 * disposed with the window.
	 */
	ConfigMgmt 		_configMgmt;

    /**
     * State for the affected-devices query; each getAffectedDevices call replaces all three
     * fields.
     */
    MibData _affDevMibData = null;
	AffectedDevicesTableModel _affDevTM = null;
    LinkedList _affDevList = null;
	
    /**
	 * Constructor.
	 * 
	 * @param agentSession	the agent session this device belongs to
	 * @param devType		the device type
	 * @param biaIndex		the bia index 
	 * @param slotIndex		the slot index
	 * @param orient		the orientation
	 */
    public DevCettf100(AgentSession agentSession,
    					int devType,
    					String biaIndex,
    					int slotIndex,
    					int orient) {
	    // The base class stores the session, type, indexes and orientation that isHorizontal,
	    // getSlotIndex and getOrientation use below.
	    super(agentSession, devType, biaIndex, slotIndex, orient);
    
	    // Builds the image, icon and button before any fetch starts, so that dataFetchCompleted
	    // always has a button to redraw.
	    _createBitMap();

	    // create MibData for table cettf100Entry
		_summMibData = new MibData(_agentSession);
		// For example bia index "3" and slot 5 give the instance "3.5".
		_instance = biaIndex + "." + slotIndex;
		
	    // Limits the summary table to this device's row; only the columns added below are fetched.
	    _summMibData.addTable("cettf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.3.1", _instance, true);

	    // add summary screen data (i.e. MibTableObjects)
	    _summMibData.addTableObject("cettf100Entry", "cettf100Groups", 3, 4);
	    _summMibData.addTableObject("cettf100Entry", "cettf100MRevision", 4, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100CfgMatch", 5, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100ConnA", 7, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100ConnB", 8, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100TPLink", 9, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100FiberLink", 10, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100Fault", 11, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100TPActivity", 12, 2);
	    _summMibData.addTableObject("cettf100Entry", "cettf100FiberActivity", 13, 2);

	    // Results arrive in dataFetchCompleted, which tells this summary data apart from the
	    // details data by reference.
	    _summMibData.setMibDataUser(this);
	    _summMibData.fetchData();
    }

    /**
     * Builds the initial image from the default base picture (revision "0"), wraps it in an icon
     * on a new DeviceButton, and fits the button with a hover handler that picks a tooltip from
     * the pointer position.
     */
    private void _createBitMap() {
		if (isHorizontal()) {
		    _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else {
		    _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
	    // The LED overlays are drawn on this copy, so the cached base image itself is never
	    // painted over.
	    _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

	    _icon = new ImageIcon();
	    _icon.setImage(_buffImage);

	    _devButton = new DeviceButton(this, _icon);
	    _devButton.addMouseMotionListener(new MouseMotionAdapter() {
	        @Override
	        public void mouseMoved(MouseEvent e) {
	            String tooltip = null;
	            int x, y;
		    	// In horizontal orientation the picture is shown rotated, so the pointer is mapped
		    	// back to upright picture coordinates. For example, with an image height H, a
		    	// pointer at (75, H-30) becomes x=30, y=75, which falls in the fiber activity
		    	// area.
		    	if (isHorizontal()) {
		    	    x = _buffImage.getHeight() - e.getY();
		    	    y = e.getX();
		    	} else {
		    	    x = e.getX();
		    	    y = e.getY();
		    	}
	            // The left LED column is checked first. There y 70-86 gives fiber activity, and
	            // the else-if below matches only y 87-106, which gives copper activity. The right
	            // column maps y 50-66, 69-84 and 87-102 to power, fiber link and copper link.
	            if (x >= 22 && x <= 37) {
	                if (y >= 70 && y <= 86) {
	                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
	                }
	                else if (y >= 70 && y <= 106) {
	                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
	                }
	            }
	            else if (x >= 41 && x <= 56) {
	                if (y >= 50 && y <= 66) {
	                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
	                }
	                else if (y >= 69 && y <= 84) {
	                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
	                }
	                else if (y >= 87 && y <= 102) {
	                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
	                }
	            }
	            // Anywhere outside the LED areas, including the gaps between them, the generic
	            // device-details tooltip is shown.
	            if (tooltip == null) {
	                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
	            }
	            _devButton.setToolTipText(tooltip);
	        }
	    });
    }

    /**
     * Maps a module revision string to an image file. "105" gives "cettf100105.gif". Any text that
     * does not parse, including null (parseInt throws NumberFormatException for it), falls to 0
     * and then to the default "cettf100.gif", as does any unlisted number.
     */
    protected String getBaseImageFileName(String mRevision) {
		int mRev;
		try {
		    mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException nfe) {
		    mRev = 0;
		}
		switch (mRev) {
			case 100:	return "cettf100.gif";
			case 105:	return "cettf100105.gif";
			case 106:	return "cettf100106.gif";
			case 200:	return "cettf100200.gif";
			default:	return "cettf100.gif";
		}
	}

    /**
     * Re-selects the base picture from the fetched revision and allocates a fresh working image.
     * It must run before _updateBitMap, which paints onto the new _buffImage and hands it to the
     * icon.
     */
    protected void updateBaseImage() {
		String baseImageFile = getBaseImageFileName(
		    _summMibData.getValue("cettf100MRevision", _instance));
		if (isHorizontal()) {
		    _baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
		    _baseImage = Utils.getCachedImage(baseImageFile);
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }
    
    /**
     * This function is called when the status of the device is updated.  
     * It redraws the LEDs, including the power LED, and the connectors. 
     */
    private void _updateBitMap() {
		// Gray and green LED images are loaded in the rotated form when the device is horizontal,
		// matching the base picture.
		Image gray;
		Image green;
		if (isHorizontal()) {
		    gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
		    green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
		    gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
		    green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		// Copies the base picture into the working image first, so LED states from the previous
		// update never show through.
		if(_baseImage != null) {
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
		Image img=null;
		// Both activity positions are first blanked to gray and the power LED is always drawn
		// green; the activity draws below overwrite the same spots.
		if (gray != null) {
		    drawImage(_buffImage, gray, 22, 69);
		    drawImage(_buffImage, gray, 22, 87);
		}
		if (green != null) {
			drawImage(_buffImage, green, 41, 50);
		}
		
		// Only the value "1" lights a link LED. For example, a fiber link of "2" draws gray at
		// (41,69).
		if (_fiberLink.equals("1")) {
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 41, 69);
		
		if (_tpLink.equals("1")) { 
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 41, 87);

		// Activity LEDs sit in the left column at (22,69) and (22,87), and link LEDs in the right
		// column at x=41.
		if (_fiberActivity.equals("1")) {
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 22, 69);
		
		if (_tpActivity.equals("1")) {
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 22, 87);
		
		// Connector images are picked from the cached type codes and the orientation and drawn at
		// y=110 and y=200; a null image leaves that area showing the base picture.
		Image connAImage = CpsConnector.getConnectorImage(_connA, 1,
														  getOrientation());
		Image connBImage = CpsConnector.getConnectorImage(_connB, 1,
														  getOrientation());
		
		if (connAImage != null) {
			drawImage(_buffImage, connAImage, 20, 110);
		}
		if (connBImage != null) {
			drawImage(_buffImage, connBImage, 20, 200);
		}
		// Setting the image again and repainting makes the button show the new working image.
		_icon.setImage(_buffImage);
	    _devButton.repaint();
    }

	/**
	 * This method is called when MibData fetch operation completes.
	 * 
	 * @param md		the MibData object
	 * @param changed	flag indicating if the data has changed
	 */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		// Called for both the summary and the details MibData. Anything other than _summMibData is
		// treated as details data and refreshes the window, and an unchanged summary fetch does
		// nothing at all.
		if (md == _summMibData) {
		 	if (changed) {
			    // Editing is switched on only when the config match value is exactly "1".
			    if (_summMibData.getValue("cettf100CfgMatch", _instance).equals("1")) {
					setEditOn(true);
			    } else {
					setEditOn(false);
			    }
				_tpLink = _summMibData.getValue("cettf100TPLink", _instance);
				_fiberLink = _summMibData.getValue("cettf100FiberLink",
												   _instance);
				// The alert is raised if either link reads "2" or the fault reads "1". For
				// example, TP link "1", fiber link "2" and fault "0" still raise it.
				if (_tpLink.equals("2") || _fiberLink.equals("2") ||
					_summMibData.getValue("cettf100Fault", _instance).equals("1")) {
					    setAlertOn(true);
				} else {
	    		        setAlertOn(false);
				}
				_fiberActivity = _summMibData.getValue("cettf100FiberActivity",
													   _instance);
				_tpActivity = _summMibData.getValue("cettf100TPActivity",
													_instance);
				_connA = CpsConnector.getConnectorType(
							_summMibData.getValue("cettf100ConnA", _instance));
				_connB = CpsConnector.getConnectorType(
							_summMibData.getValue("cettf100ConnB", _instance));
				// The base picture is re-selected from the revision before the LEDs are redrawn on
				// top of it.
				updateBaseImage();
				_updateBitMap();
		    }
	    } else {
		    // update details panel
		    _updateDetails();
	    }
    }

	/**
	 * This method is called when there's an error in MibData fetch operation.
	 * 
	 * @param md		the MibData object
	 * @param errorCode the error code
	 */
    @Override
    public void dataFetchError(MibData md, int errorCode) {
    }

    
	/**
	 * Method used to show the device details window.
	 */
    @Override
    public synchronized void showDetails() {
		// Only one details window exists at a time; a second request just raises the existing
		// frame.
		if (_dlg == null) {
		    _dlg = new JFrame();
		    String banner = Utils.getResourceString("GUI_CETTF100_TITLE") +
		    			"  [" + getDeviceGroupControlString() + "]";
		    _dlg.setTitle(banner);
		    _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
		    JScrollPane sp = new JScrollPane(cp);
		    _dlg.setContentPane(sp);
		    // Fills the panel, which also creates _mibData and starts its fetch. Values then
		    // arrive through dataFetchCompleted and _updateDetails.
		    showDetails(cp);
		    // The frame is shown before pack, so its final size is applied after it first appears.
		    _dlg.setVisible(true);
		    _dlg.pack();		
		    // Closing the window releases the frame, the details MibData and the widget references
		    // through disposeDetails.
		    _dlg.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
				    disposeDetails();
				}
		    });
		} else {
		    // Brings the already open frame to the front.
		    Utils.raiseFrame(_dlg);
		}
    }

	/**
	 * Method used to show the details panel.
	 * 
	 * @param cp	the containing component
	 */
    @Override
    public void showDetails(JComponent cp) {
		// Must run first: the toggle listeners built below are handed _mibData here, so it has to
		// exist before they are created.
		_initDetailsMibData();
	
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
	
		// create the prefered size panel 
	    JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		// The refresh button reads the _mibData field when clicked, so it fetches from whatever
		// details data is current at that time.
		ActionListener actionListener = new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
		        _mibData.fetchData();
		    }
		};
		// Info panel with a help page, the refresh listener and a count argument of 1. Its fields
		// are filled later by _updateDetails.
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CETTF100_TOOLTIP_HELP"),
							AppUtils.createHelpBtnActionListener("cettf100.html"),
							actionListener,
							1);
		pan1.add(_devInfoPanel);

	    JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
	
		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pan21a = new JPanel();
		pan21a.setLayout(new BoxLayout(pan21a, BoxLayout.Y_AXIS));
		pan21a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel pan21b = Utils.createFixedHeightJPanel();
		pan21b.setLayout(new GridLayout(6, 1, 0, 0));
		pan21b.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel pan21c = new JPanel();
		pan21c.setLayout(new BoxLayout(pan21c, BoxLayout.Y_AXIS));
		pan21c.setAlignmentY(JComponent.TOP_ALIGNMENT);
		
		JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_copConnText = AppUtils.createConnectorDescrField();
		_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		copConnPanel.add(_copConnText);
		
		JPanel fiberConnPanel= new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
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
		// Fault state 1 is shown in yellow; the other boxes keep the LabeledStateBox defaults.
		_faultTBox.setStateColor(1, Color.yellow);
		
		_fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
		_fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
		_tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
		_tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));
		
		String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		pan21b.add(_tpLinkTBox);
		pan21b.add(_tpActivityTBox);
		pan21b.add(_fiberLinkTBox);
		pan21b.add(_fiberActivityTBox);
		pan21b.add(_faultTBox);
		
		// Lock image for the configuration-mode indicator. It is shown by default and
		// _updateDetails hides it unless the config mode is "2".
		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		pan21c.add(_configMode);

		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);
		pan2.add(pan21);

	    JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		_devEnabled = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_DEV_ENABLED"), stateLabel,
				1);
		// Each toggle writes its own column on this device's row through the details MibData.
		_devEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cettf100Enabled", _instance));
		_devEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_STATUS"));
		_devEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"));
		_devEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
		
		_autoCross = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"), stateLabel,
				1);
		_autoCross.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cettf100AutoCross", _instance));
		_autoCross.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS"));
		_autoCross.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
		_autoCross.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));
		
		_linkPT = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), stateLabel,
				1);
		_linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cettf100LinkPassThrough", _instance));
		_linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		_linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
		
		pan3.add(_devEnabled);
		pan3.add(_autoCross);
		pan3.add(_linkPT);

		// In read-only sessions the toggles start disabled; _updateDetails applies the same rule
		// again on each refresh.
		if (_agentSession.isReadOnlyMode())
		{
			_devEnabled.setEnabled(false);
			_linkPT.setEnabled(false);
		    _autoCross.setEnabled(false);
		}

		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
	
		// The config panel works on the group column of this device.
		_configMgmt = new ConfigMgmt(this, "cettf100Groups", _agentSession);
	
		pan4.add(_configMgmt);

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
    }
    
	/**
	 * Update the details window.
	 */
    private void _updateDetails() {
	    // Details data can arrive after the window has been closed; this return keeps the released
	    // widgets from being touched.
	    if (_dlg == null) return;

	    _devInfoPanel.updateDetails(
	    		getCabinetBiaIndex(),
				String.valueOf(getSlotIndex()),
				_mibData.getValue("cettf100SerialNumber", _instance),
				AppUtils.getDeviceModel("CETTF",
						_mibData.getValue("cettf100ConnB", _instance),
						_mibData.getValue("cettf100ConnA", _instance),
						_mibData.getValue("cettf100MRevision", _instance)),
				AppUtils.getDeviceModel("CETTF",
						_mibData.getValue("cettf100ConnB", _instance),
						_mibData.getValue("cettf100ConnA", _instance),
						_mibData.getValue("cettf100MRevision", _instance)));
	    
	    // Connector texts come from the codes cached by the last changed summary fetch, not from
	    // the details data.
	    _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
	    _copConnText.setText(CpsConnector.getConnectorDescr(_connB));

	    _devEnabled.updateState(_mibData.getValue("cettf100Enabled", _instance));
	    _linkPT.updateState(_mibData.getValue("cettf100LinkPassThrough", _instance));
	    _autoCross.updateState(_mibData.getValue("cettf100AutoCross", _instance));
	    
	    _tpLinkTBox.setState(_mibData.getValue("cettf100TPLink", _instance));

	    _fiberLinkTBox.setState(_mibData.getValue("cettf100FiberLink", _instance));
	    _faultTBox.setState(_mibData.getValue("cettf100Fault", _instance));
	    
	    // An activity value of "3" hides that box entirely; any other value shows it with that
	    // state.
	    if(_mibData.getValue("cettf100TPActivity", _instance).equals("3")) {
	    	_tpActivityTBox.setVisible(false);
	    }
	    else {
	    	_tpActivityTBox.setVisible(true);
	    	_tpActivityTBox.setState(_mibData.getValue("cettf100TPActivity", _instance));
	    }
	    if(_mibData.getValue("cettf100FiberActivity", _instance).equals("3")) {
	    	_fiberActivityTBox.setVisible(false);
	    }
	    else {
	    	_fiberActivityTBox.setVisible(true);
	    	_fiberActivityTBox.setState(_mibData.getValue("cettf100FiberActivity", _instance));
	    }

	    // Config mode "2" is treated as hardware mode: it shows the lock image and locks the
	    // toggles.
	    String cfgMode = _mibData.getValue("cettf100ConfigMode", _instance);
	    boolean hwMode = false;
	    if (cfgMode.equals("2")) {
	       	_configMode.setShowImage(true);
	        hwMode = true;
	    } else {
	       	_configMode.setShowImage(false);
	    }

	    //  config management panel
	    _configMgmt.update(_mibData.getValue("cettf100CfgMatch", _instance), hwMode);
	    
	    // Toggles are enabled only when the device is not in hardware mode and the session is not
	    // read-only.
	    if (hwMode || _agentSession.isReadOnlyMode()) {
		    _devEnabled.setEnabled(false);
		    _linkPT.setEnabled(false);
		    _autoCross.setEnabled(false);
	    } else {
		    _devEnabled.setEnabled(true);
		    _linkPT.setEnabled(true);
		    _autoCross.setEnabled(true);
	    }

    }
	
	/**
	 * Returns the affected devices table model, listing the devices whose
	 * configuration match state is not "2".
	 * 
	 * @return AffectedDeviceTableModel	the affected devices table
	 * 									table model.
	 */
	@Override
	public AffectedDevicesTableModel getAffectedDevices() {
	    // create a new MibData object and
	    // update the affected devices table
	    _affDevMibData = new MibData(_agentSession);
	    // Unlike the summary data, no instance is given here, so the fetch covers all rows of the
	    // table, one per device.
	    _affDevMibData.addTable("cettf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.3.1");
	    _affDevMibData.addTableObject("cettf100Entry", "cettf100BiaIndex", 1, 2);
	    _affDevMibData.addTableObject("cettf100Entry", "cettf100SlotIndex", 2, 2);
	    _affDevMibData.addTableObject("cettf100Entry", "cettf100Groups", 3, 4);
	    _affDevMibData.addTableObject("cettf100Entry", "cettf100CfgMatch", 5, 2);

	    // A fresh list and model are made on each call; the rows are added to the list that the
	    // model was built on.
	    _affDevList = new LinkedList();
	    _affDevTM = new AffectedDevicesTableModel(_affDevList);
	    // The callback fills the list and then disposes this MibData, so each query yields one
	    // result set.
	    MibDataUser affDevUser = new MibDataUser() {
	        @Override
	        public void dataFetchCompleted(MibData mibData, boolean changed) {
	            // Rows are read by position from 0 up to the fetched instance count.
	            for (int i = 0; i < _affDevMibData.getInstanceCount("cettf100Entry"); i++) {
	                LinkedList row = new LinkedList();
	                String match = _affDevMibData.getValue("cettf100CfgMatch", i);
					// Only rows whose config match is not "2" are kept. For example, rows with
					// match values "1", "2" and "1" add two entries of bia index, slot index and
					// groups.
					if (!match.equals("2")) {
					    row.add(_affDevMibData.getValue("cettf100BiaIndex", i));
					    row.add(_affDevMibData.getValue("cettf100SlotIndex", i));
					    row.add(_affDevMibData.getValue("cettf100Groups", i));
					    _affDevList.add(row);		
					}
	    	    }
	    	    // After disposal the data is no longer used, and fireTableDataChanged lets any
	    	    // table bound to the model reload its rows.
	    	    _affDevMibData.dispose();
	    	    _affDevTM.fireTableDataChanged();
	    	}
	    	@Override
	    	public void dataFetchError(MibData mibData, int errorCode) {
	        }
		};

	    _affDevMibData.setMibDataUser(affDevUser);
	    _affDevMibData.fetchData();

	    // The model is returned as soon as the fetch has been started; it stays empty until the
	    // callback above has run.
	    return _affDevTM;    
	}

	/**
	 * This method returns the device's group control string.
	 * 
	 * @return String 	the group control string
	 */
    @Override
    public String getDeviceGroupControlString() {
		// Read from the summary data, so it works whether or not the details window is open.
		return _summMibData.getValue("cettf100Groups", _instance);
    }
    
	/**
	 * This method sets the device's group control string.
	 * 
	 * @param grpCtrlString 	the group control string
	 */
    @Override
    public void setDeviceGroupControlString(String grpCtrlString) {
		// A null string is ignored. Non-null values are written through the details MibData, the
		// one the window and config panel use.
		if (grpCtrlString != null) {
		    _mibData.setValue("cettf100Groups", _instance, grpCtrlString);
		}
    }
    
    /**
     * Initialize the MibData object for detail dialog.
     */
    private void _initDetailsMibData() {
		// A new details MibData is made on each showDetails call; disposeDetails disposes it and
		// clears the field when the window closes.
		_mibData = new MibData(_agentSession);
		// Same device row as the summary data, plus the serial number and the writable and
		// config-mode columns used only by the window.
		_mibData.addTable("cettf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.3.1", _instance, true);
	    _mibData.addTableObject("cettf100Entry", "cettf100Groups", 3, 4);
	    _mibData.addTableObject("cettf100Entry", "cettf100MRevision", 4, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100CfgMatch", 5, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100SerialNumber", 6, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100ConnA", 7, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100ConnB", 8, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100TPLink", 9, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100FiberLink", 10, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100Fault", 11, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100TPActivity", 12, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100FiberActivity", 13, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100AutoCross", 14, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100LinkPassThrough", 15, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100ConfigMode", 16, 2);
	    _mibData.addTableObject("cettf100Entry", "cettf100Enabled", 17, 2);
	    // Completion comes back to dataFetchCompleted, where this object is not _summMibData and
	    // so is routed to _updateDetails.
	    _mibData.setMibDataUser(this);
		_mibData.fetchData();

    }
	/**
	 * Method called when device dialog closed.  The details MibData is
	 * disposed and the details components are released.
	 */
	@Override
	public synchronized void disposeDetails() {
	    // The frame is cleared first, so later details callbacks stop at the null check in
	    // _updateDetails.
	    if (_dlg != null) {
	        _dlg.dispose();
	        _dlg = null;
	    }
        // The config panel and the details data each hold their own resources, so both are
        // disposed explicitly before their references are dropped.
        if (_configMgmt != null) {
            _configMgmt.dispose();
            _configMgmt = null;
        }
	    if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
	    }

    	// Dropping the widget references lets the closed window's components be garbage collected;
    	// showDetails(JComponent) makes new ones.
    	_devInfoPanel = null;
	    _copConnText = null;
	    _fiberConnText = null;
		_devEnabled = null;
		_linkPT = null;
		_autoCross = null;
		_tpLinkTBox = null;
		_fiberLinkTBox = null;
		_faultTBox = null;
		_tpActivityTBox = null;
		_fiberActivityTBox = null;
		_configMode = null;
    }
    
    /**
     * Return device summary to be displayed in the device summary dialog. 
     *
     * @return String 	the device summary
     */
    @Override
    public String getDeviceSummary() {
		// The cached link states are refreshed from the summary data here, so the text reflects
		// the latest fetch even if that fetch reported no change.
		_tpLink = _summMibData.getValue("cettf100TPLink", _instance);
		_fiberLink = _summMibData.getValue("cettf100FiberLink", _instance);
		
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")+
									labelSep;
		deviceModel += AppUtils.getDeviceModel("CETTF100",
						_summMibData.getValue("cettf100ConnB", _instance),
						_summMibData.getValue("cettf100ConnA", _instance),
						_summMibData.getValue("cettf100MRevision", _instance))+"\n";
		
		String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")+labelSep;
		description += Utils.getResourceString("DEVICE_SUM_CETTF100_DESC")+"\n";
		String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")+labelSep+getSlotIndex()+"\n";
		String group = "cettf100Groups"+labelSep+getDeviceGroupControlString()+"\n";

		String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK")+labelSep;
		// "1" reads as up and "2" as down, and any other value as unknown. The raw value is always
		// appended in brackets, so TP link "1" ends as the up text followed by "(1)".
		if(_tpLink.equals("1")) {
			tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		}
		else if(_tpLink.equals("2")) {
			tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		}
		else{
			tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		// Each line ends with a newline, so the summary lists model, description, slot, group, TP
		// link and fiber link on separate lines.
		tpLingStr += "(" + _tpLink + ")"+"\n";
		String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK")+labelSep;
		if(_fiberLink.equals("1")) {
			fiberLinkStr +=Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		}
		else if(_fiberLink.equals("2")) {
			fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		}
		else{
			fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
		}
		fiberLinkStr += "(" + _fiberLink +")"+ "\n";
		// An extra newline after the last line separates this summary from whatever follows it in
		// the dialog.
		String summary = deviceModel+description+slot+group+tpLingStr+fiberLinkStr+"\n";
		return summary;
	}
}
