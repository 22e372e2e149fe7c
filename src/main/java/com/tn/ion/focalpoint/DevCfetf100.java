/*
 * Draws one cfetf100 card as a button image with LED and connector overlays, and opens a detail
 * frame that shows its status and lets the user toggle its settings. At construction a summary
 * data set is registered for this card's row and fetched. When it reports changed data,
 * dataFetchCompleted sets the alert and edit flags and repaints the bitmap. Opening details starts
 * a second, wider fetch of the same row. That fetch reports to the same callback, which tells the
 * two sets apart only by reference and sends the second one to _updateDetails. disposeDetails
 * releases the detail set and clears _dlg, so later detail updates stop; the summary set and the
 * button keep running. The class also builds a text summary and a table of same-type cards on the
 * agent whose config-match value is not "2".
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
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

/**
 * One instance per card. _summMibData, _mibData, _dlg and _devButton are inherited fields; the
 * summary set lives as long as the device, and the details set lives only while details are open.
 */
public class DevCfetf100 extends BaseDevice 
{
    /**
     * Row key passed to every addTable and getValue call for this card, formed as biaIndex + "." +
     * slotIndex; for example, cabinet "2" and slot 5 give "2.5".
     */
    String 				_instance;
    /**
     * Composite picture shown on the button. The base image is redrawn into it before each set of
     * LED and connector overlays, so it always reflects only the latest state.
     */
    BufferedImage 		_buffImage=null;
    Image 				_baseImage=null;
    ImageIcon			_icon;
    boolean				_powerOn;
    /**
     * Raw MIB strings copied from the summary fetch. _updateBitMap lights an LED only for the
     * exact value "1"; every other value draws gray. These fields stay null until the first
     * changed summary fetch assigns them.
     */
    String				_fiberActivity;
    String				_tpActivity;
    String				_fiberLink;
    String				_tpLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType. They are used both for the bitmap
     * overlays and for the connector text fields in the detail frame.
     */
    int					_connA;
    int					_connB;

    /**
     * Detail-frame widgets. They are created in showDetails(JComponent), and disposeDetails sets
     * part of them back to null.
     */
    DeviceInfoPanel	 	_devInfoPanel;
    JTextField			_copConnText;
    JTextField			_fiberConnText;
    EnableDisableControl 	_devEnabled;
    EnableDisableControl 	_pause;
    EnableDisableControl 	_linkPT;
    EnableDisableControl 	_fastLinkPulse;
    EnableDisableControl 	_autoCross;
    LabeledStateBox         _tpLinkTBox;
    LabeledStateBox         _fiberLinkTBox;
    LabeledStateBox         _faultTBox;
    LabeledStateBox         _tpActivityTBox;
    LabeledStateBox         _fiberActivityTBox;
    LabeledStateBox         _farEndFaultTBox;

    private ActionListener  _actionListener;

    /**
     * Lock picture that _updateDetails shows while the card reports config mode "2".
     */
    ImagePanel				_configMode;

    ConfigMgmt					_configMgmt;

    /**
     * State built by getAffectedDevices and read back by its fetch callback through these fields;
     * each call replaces all three.
     */
    MibData		 _affDevMibData = null;
    AffectedDevicesTableModel _affDevTM = null; 
    LinkedList	  				_affDevList = null; 
    
    /**
     * Builds the button image before any data exists, then registers the summary columns for this
     * card's row. It starts the first fetch, whose result returns through dataFetchCompleted with
     * md == _summMibData.
     */
    public DevCfetf100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient)
    {
        super(agentSession, devType, biaIndex, slotIndex, orient);
        _powerOn = true;
        // _createBitMap must run first because it creates _devButton, _icon and _buffImage, which
        // the summary callback later redraws and repaints.
        _createBitMap();

        _summMibData = new MibData(_agentSession);	

        _instance = biaIndex + "." + slotIndex;
        // Registered with _instance so values are read back by row key. getAffectedDevices
        // registers the same table without an instance and walks the rows by position instead.
        _summMibData.addTable("cfetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.4.1", _instance, true);							// Cfetf100 Entry
        
        _summMibData.addTableObject("cfetf100Entry", "cfetf100Groups",3,4);	        // Group Cntrl
        _summMibData.addTableObject("cfetf100Entry", "cfetf100MRevision",4,2);	    // HW revision
        _summMibData.addTableObject("cfetf100Entry", "cfetf100CfgMatch",5,2);	    // config match indication value
        
        _summMibData.addTableObject("cfetf100Entry", "cfetf100ConnA",7,2);	        // IfConnAObject
        _summMibData.addTableObject("cfetf100Entry", "cfetf100ConnB",8,2);	        // IfConnBObject
        _summMibData.addTableObject("cfetf100Entry", "cfetf100TPLink",9,2);	        // TPLink
        _summMibData.addTableObject("cfetf100Entry", "cfetf100FiberLink",10,2);	    // FiberLink
        _summMibData.addTableObject("cfetf100Entry", "cfetf100Fault",11,2);	        // Accu Fault
        _summMibData.addTableObject("cfetf100Entry", "cfetf100TPActivity",17,2);	// Copper Activity
        _summMibData.addTableObject("cfetf100Entry", "cfetf100FiberActivity",18,2);	// Fiber Activity

        // The user is set before fetchData so the completion callback has a target.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    
    /**
     * Starts from revision "0", which getBaseImageFileName maps to the default cfetf100.gif,
     * because the real hardware revision is not known until the summary fetch returns.
     * updateBaseImage then swaps in the picture for the reported revision.
     */
    private void _createBitMap()
    {
        if (isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        }
        else
        {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        // The button wraps _icon, so whatever image is later set on _icon appears after a repaint.
        _devButton = new DeviceButton(this, _icon);
        _devButton.addMouseMotionListener(new MouseMotionAdapter()
        {
            // Turns the pointer position into vertical-layout coordinates, picks the tooltip of
            // the LED under it, and falls back to the device-details tooltip elsewhere.
            public void mouseMoved(MouseEvent e)
            {
                String tooltip=null;
                int x,y;
                if(isHorizontal())
                {
                    // Horizontal images are rotated, so the pointer is mapped back to the vertical
                    // layout. For example, pointer (75, h-30) in an image of height h gives x=30
                    // and y=75, which is the fiber activity LED.
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                }
                else
                {
                    x = e.getX();
                    y = e.getY();
                }

                // Left LED column, x 22..37. Fiber activity covers y 70..86. Because that test
                // runs first, the copper activity branch in effect covers y 87..106 only.
                if (x>=22 && x<=37)
                {
                    if (y>=70 && y<=86)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                    else if (y>=70 && y<=106)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
                }
                else if (x>=41 && x<=56)
                {
                    // Right LED column, x 41..56: power at y 50..66, fiber link at 69..84 and
                    // copper link at 87..102. These match where _updateBitMap draws those LEDs, at
                    // y 50, 69 and 87.
                    if (y>=50 && y<=66)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    else if (y>=69 && y<=84)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    else if (y>=87 && y<=102)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                }

                // Points in no LED box, such as x=10 or the gap at y 67..68 in the right column,
                // show the general details tooltip.
                if(tooltip == null)
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
                _devButton.setToolTipText(tooltip);
            }
        });

    }

    /**
     * Return the image file name based on the HW MRevision.
     * 
     * @param mRevision the HW revision
     * @return The image filename.
     */
    private String getBaseImageFileName(String mRevision)
    {
        int mRev;
        
        // A revision string that is not a number is treated as 0, so it gets the default picture.
        try 
        {
            mRev = Integer.parseInt(mRevision);
        }
        catch (NumberFormatException e)
        {
            mRev = 0;
        }
        // Only 200 selects the alternate picture; 100, 0 and every other value use cfetf100.gif.
        switch(mRev)
        {
            case 100:
            default:
                return("cfetf100.gif");
                
            case 200:
                return("cfetf100200.gif");
        }
    }
    
    /**
     * Update the device base image per the HW MRevision.
     */
    private void updateBaseImage()
    {
        // Reads the revision from the summary set, so it runs only from the summary callback,
        // after values exist.
        String baseImageFile = getBaseImageFileName(_summMibData.getValue("cfetf100MRevision", _instance));

        if (isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        }
        else
        {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }

        // This replaces the buffer object. _icon still holds the old one until _updateBitMap calls
        // setImage at its end.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }
    
    private void _updateBitMap()
    {
        Image temp = null;
        Image gray, green;

        // The LED pictures are loaded in the same orientation as the base image so the overlays
        // line up with it.
        if(isHorizontal())
        {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // Drawing the base first erases the previous overlays, so an LED that went dark is not
        // left showing green.
        if(_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage,0,0,null);


        // Both activity LEDs are drawn gray first; the state-based draws below paint over the same
        // spots.
        if(gray != null)
        {
            drawImage(_buffImage, gray, 22, 69);		// Fiber Activity
            drawImage(_buffImage, gray, 22, 87);		// Copper Activity
        }
        if(green != null)
        {
            // Power is always drawn green; no MIB value is consulted for it.
            drawImage(_buffImage, green, 41,50); 	// Power 
        }

        // draw the fiber link LED
        if (_fiberLink.equals("1"))   				// green LED
            temp = green;
        else 										// Gray LED
            temp = gray;
        // Fiber link LED at (41,69): "1" draws green, any other value such as "2" draws gray.
        drawImage(_buffImage,temp,	41,	 69 );

        // draw the tp link LED
        if (_tpLink.equals("1"))   				// green LED
            temp = green;
        else 	
            temp = gray;
        // Copper link LED at (41,87), using the same "1"-means-green rule.
        drawImage(_buffImage,temp,	41,			 87 );

        // draw the fiber activity
        if (_fiberActivity.equals("1"))		// green LED
            temp = green;
        else	
            temp = gray;
        // Fiber activity at (22,69) replaces the gray default drawn above when the value is "1".
        drawImage(_buffImage,temp,	22,			 69);

        // draw the tp activity
        if (_tpActivity.equals("1"))		// green LED
            temp = green;
        else 
            temp = gray;
        drawImage(_buffImage,temp,	22,			 87);

        // Connector pictures depend on the type code and the current orientation. A null result
        // skips that overlay and leaves the base image visible at (20,110) or (20,200).
        Image connAImage = CpsConnector.getConnectorImage(_connA,1,getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(_connB,1,getOrientation());

        if (connAImage != null)
        {
            drawImage(_buffImage, connAImage, 20, 110);
        }

        if (connBImage != null)
        {
            drawImage(_buffImage, connBImage, 20, 200);
        }

        // setImage is needed because updateBaseImage may have replaced _buffImage; repaint then
        // makes the button show the new pixels.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    /**
     * Called when a MIB data fetch has completed successfully.
     * 
     * @param md MibData object that performed the fetch.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        // Dispatches by which data set finished. Only the summary set drives the button. The only
        // other set in this class that names this object as its user is _mibData, so the else
        // branch refreshes the detail frame.
        if (md == _summMibData)
        {
            // When changed is false, nothing is recomputed or redrawn.
            if (changed) 
            {
                // Edit is turned on only when the config-match value is exactly "1".
                if (_summMibData.getValue("cfetf100CfgMatch", _instance).equals("1"))
                    setEditOn(true);
                else
                    setEditOn(false);

                _tpLink = _summMibData.getValue("cfetf100TPLink", _instance);
                _fiberLink = _summMibData.getValue("cfetf100FiberLink", _instance);

                // Raises the alert when either link reports "2" or the fault value is "1". For
                // example, TPLink "1", FiberLink "2" and fault "0" raise it.
                if (_tpLink.equals("2") || _fiberLink.equals("2") ||
                        _summMibData.getValue("cfetf100Fault", _instance).equals("1"))
                    setAlertOn(true);
                else 
                    setAlertOn(false);

                _fiberActivity = _summMibData.getValue("cfetf100FiberActivity", _instance);
                _tpActivity = _summMibData.getValue("cfetf100TPActivity", _instance);

                _connA = CpsConnector.getConnectorType(_summMibData.getValue("cfetf100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("cfetf100ConnB", _instance)); 

                // The base image must be refreshed before the overlays, because _updateBitMap
                // draws whatever _baseImage holds into the buffer first.
                updateBaseImage();
                _updateBitMap();
            }
        }
        else
        {
            // This path ignores changed and refreshes the widgets on every details fetch.
            _updateDetails();
        }
    }

    /**
     * Called when a MIB data fetch has encountered an error.
     * 
     * @param md MibData object that performed the fetch.
     * @param errorCode Error reported by the MIB data object.
     */
    public void dataFetchError(MibData md, int errorCode)
    {
    }


    /**
     *   Create and display the device detail dialog.
     */
    public synchronized void showDetails()
    {
        // Only one detail frame per device: a second call raises the existing frame instead of
        // building another.
        if (_dlg == null)
        {
            // _dlg is set before the panel is built because _updateDetails returns early while
            // _dlg is null. This method and dataFetchCompleted both synchronize on this object, so
            // a details callback arriving on another thread waits until the widgets exist.
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CFETF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);

            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);

            _dlg.setVisible(true);
            _dlg.pack();

            // Closing the window goes through disposeDetails. It releases _mibData and clears
            // _dlg, so the next call builds a fresh frame and a fresh data set.
            _dlg.addWindowListener(new WindowAdapter() 
            {
                public void windowClosing(WindowEvent e) 
                {
                    disposeDetails();
                }
            });
        }
        else 
        {
            Utils.raiseFrame(_dlg);
        }
    }


    /**
     * Fills cp with four stacked rows: identity and refresh, connectors and status, state toggles,
     * and config management. When called directly with another container, _dlg is not set here, so
     * _updateDetails skips updates until it is.
     */
    public void showDetails(JComponent cp)
    {
        /////////////////////////////////////
        // Initialize data before creating
        // the dialog.
        /////////////////////////////////////
        _initDetailsMibData();
        // The details fetch has already been started by _initDetailsMibData; its result fills the
        // widgets built below through _updateDetails.
        JPanel pan1;	// device info panel
        JPanel pan2;	// copper, fiber conn panel
        JPanel pan3;	// state change button panel
        JPanel pan4;	// Revert Button

        /////////////////////////////
        // Layout and add components
        /////////////////////////////
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        ///////////////////////////////////////////////
        // Panel 1 - device info panel for 
        // model number, slot number, serial number
        ///////////////////////////////////////////////
        pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        ////////////////////////////////////////////////////
        // Create the refresh button and create an 
        // ActionListener for it to refresh the MIB data.
        ////////////////////////////////////////////////////
        _actionListener = new ActionListener()
                {
            public void actionPerformed(ActionEvent e) 
            {
                // Refresh re-fetches the current details set; the result comes back through
                // dataFetchCompleted to _updateDetails.
                _mibData.fetchData();
            }
                };
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFETF100_TOOLTIP_HELP"), 
                AppUtils.createHelpBtnActionListener("cfetf100.html"),
                _actionListener,
                1);

        pan1.add(_devInfoPanel);

        //////////////////////////
        // Panel 2
        // ConnA / ConnB panel
        ////////////////////////// 
        pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        ////////////////////////
        // Create Panel 2 
        ////////////////////////
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        JPanel pan21a = Utils.createFixedHeightJPanel();
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        // Seven grid rows hold the six status boxes added below, so the last row stays empty.
        JPanel pan21c = new JPanel(new GridLayout(7, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel pan21d = new JPanel();
        pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
        pan21d.setAlignmentY(Component.TOP_ALIGNMENT);

        // create Copper Connector panel
        JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        // create other Fiber Connector panel
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        pan21a.add(copConnPanel);
        pan21a.add(fiberConnPanel);

        ///////////////////////////////
        // create Copper Link Box,
        // Fiber Link Box 
        // and Activity Box
        //////////////////////////////              
        _tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
        _tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // The fault box, like the far-end-fault box below, shows state 1 in yellow.
        _faultTBox.setStateColor(1, Color.yellow);

        _fiberActivityTBox= new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
        _tpActivityTBox= new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

        _farEndFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFETF100_FARENDFAULT_ACTIVITY"));
        _farEndFaultTBox.setToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FARENDFAULT_ACTIVITY"));
        _farEndFaultTBox.setStateColor(1, Color.yellow);

        // place Link status box 
        pan21c.add(_tpLinkTBox);
        pan21c.add(_tpActivityTBox);
        pan21c.add(_fiberLinkTBox);
        pan21c.add(_fiberActivityTBox);
        pan21c.add(_faultTBox);
        pan21c.add(_farEndFaultTBox);
            
        ////////////////////////////////////
        // add auto cross control and hw mode
        ////////////////////////////////////
        String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
        JPanel pan21d1 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0,0));
        _autoCross = new EnableDisableControl(Utils.getResourceString("GUI_CFETF100_AUTOCROSS"), 
                stateLabel, 
                1);
        // Each toggle writes its named column for this row through the _mibData object created at
        // the start of this method.
        _autoCross.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfetf100AutoCross",_instance));
        _autoCross.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS"));
        _autoCross.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_ENABLE"));
        _autoCross.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_DISABLE"));
        // Built with the lock visible; the first _updateDetails hides it unless config mode reads
        // "2".
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        pan21d1.add(_autoCross);
        pan21d.add(_configMode);
        pan21d.add(pan21d1);

        
        // place conn and status panel
        pan21.add(pan21a);
        pan21.add(pan21c);
        pan21.add(pan21d);
        pan2.add(pan21);


        ///////////////////////
        // Panel 3 - 
        // Device State control
        ///////////////////////
        pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        ///////////////////////////////
        // create device state control/
        ///////////////////////////////
        // create enable/disable button for device state
        _devEnabled = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_DEV_ENABLED"), 
                stateLabel, 
                1);
        _devEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfetf100Enabled",_instance));
        _devEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_STATUS"));
        _devEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"));
        _devEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));

        // create enable/disable button for deviceIPM Pause
        _pause = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_PAUSE"), 
                stateLabel, 
                1);
        _pause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfetf100Pause",_instance));
        _pause.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_STATUS"));
        _pause.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"));
        _pause.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));

        // create enable/disable button for LinkPassThrough
        _linkPT = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), 
                stateLabel, 
                1);
        _linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfetf100LinkPassThrough",_instance));
        _linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
        _linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
        _linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
        
        // create enable/disable button for fast link pulse
        _fastLinkPulse = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_FASTLINK_PULSE"), 
                stateLabel, 
                1);
        _fastLinkPulse.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfetf100FastLinkPulse",_instance));
        _fastLinkPulse.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY"));
        _fastLinkPulse.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_ENABLE"));
        _fastLinkPulse.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_DISABLE"));
        
        // Initial lock-out for read-only sessions. _updateDetails repeats the check on every
        // refresh together with the hardware-mode test.
        if (_agentSession.isReadOnlyMode())
        {
        	_devEnabled.setEnabled(false);
        	_pause.setEnabled(false);
        	_linkPT.setEnabled(false);
        	_fastLinkPulse.setEnabled(false);
        	_autoCross.setEnabled(false);
        }

        // Add all state panels to panel #3
        pan3.add(_devEnabled);
        pan3.add(_pause); 		
        pan3.add(_linkPT);		    
        pan3.add(_fastLinkPulse);		    

        ///////////////////////
        // Panel 4 - 
        // Revert Button
        ///////////////////////
        pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Config management works on the group-control column and is updated from _updateDetails
        // with the config-match value and hardware-mode flag.
        _configMgmt = new ConfigMgmt(this, "cfetf100Groups", _agentSession);
        pan4.add(_configMgmt);
        
        /////////////////////
        // Add all panels
        /////////////////////
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
    }




    /** 
     *   Update all the device detail panel components.
     */
    private void _updateDetails()
    {
        // dialog has been closed. No need to update the GUI.
        if (_dlg == null)
            return;

        // Two model strings are built from the same connector B, connector A and revision values,
        // one with the "CFETF100" prefix and one with "CFETF".
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),		// biaIndex	
                String.valueOf(getSlotIndex()),			// slotIndex
                _mibData.getValue("cfetf100SerialNumber",_instance),				// serial number
                AppUtils.getDeviceModel("CFETF100", _mibData.getValue("cfetf100ConnB", _instance), _mibData.getValue("cfetf100ConnA", _instance), _mibData.getValue("cfetf100MRevision", _instance)),	// modelNumber
                AppUtils.getDeviceModel("CFETF", _mibData.getValue("cfetf100ConnB", _instance), _mibData.getValue("cfetf100ConnA", _instance), _mibData.getValue("cfetf100MRevision", _instance))	
                );

        // Connector texts use the codes cached by the summary callback, not the details set, so
        // they reflect the last changed summary fetch.
        _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));		// update other conn
        _copConnText.setText(CpsConnector.getConnectorDescr(_connB));		// update other conn			
        _devEnabled.updateState(_mibData.getValue("cfetf100Enabled",_instance));
        _pause.updateState(_mibData.getValue("cfetf100Pause",_instance));
        _linkPT.updateState(_mibData.getValue("cfetf100LinkPassThrough",_instance));
        _fastLinkPulse.updateState(_mibData.getValue("cfetf100FastLinkPulse",_instance));
        _autoCross.updateState(_mibData.getValue("cfetf100AutoCross",_instance));
        _tpLinkTBox.setState(_mibData.getValue("cfetf100TPLink",_instance));
        _fiberLinkTBox.setState(_mibData.getValue("cfetf100FiberLink",_instance));
        _faultTBox.setState(_mibData.getValue("cfetf100Fault",_instance));
        // A value of "3" hides the box entirely; any other value shows the box with that state.
        // The two activity boxes below follow the same rule.
        if (_mibData.getValue("cfetf100FarEndFault",_instance).equals("3"))
        	_farEndFaultTBox.setVisible(false);
        else
        {
        	_farEndFaultTBox.setVisible(true);
        	_farEndFaultTBox.setState(_mibData.getValue("cfetf100FarEndFault",_instance));
        }
        if (_mibData.getValue("cfetf100TPActivity",_instance).equals("3"))
        	_tpActivityTBox.setVisible(false);
        else
        {
        	_tpActivityTBox.setVisible(true);
        	_tpActivityTBox.setState(_mibData.getValue("cfetf100TPActivity",_instance));
        }
        if (_mibData.getValue("cfetf100FiberActivity",_instance).equals("3"))
        	_fiberActivityTBox.setVisible(false);
        else
        {
        	_fiberActivityTBox.setVisible(true);
        	_fiberActivityTBox.setState(_mibData.getValue("cfetf100FiberActivity",_instance));
        }

        // check if config mode is in hw mode, 2 - hw mode
        String cfgMode = _mibData.getValue("cfetf100ConfigMode",_instance);
        boolean hwMode = false;
        // Config mode "2" means hardware mode: the lock is shown and the flag goes to _configMgmt.
        // Any other value, such as "1", hides the lock.
        if (cfgMode.equals("2"))
        {
            _configMode.setShowImage(true);
            hwMode = true;
        }
        else
        {
            _configMode.setShowImage(false);
        }
        _configMgmt.update(_mibData.getValue("cfetf100CfgMatch",_instance), hwMode);

        // Controls are writable only in software mode on a writable session. Because this runs on
        // every refresh, a switch to hardware mode locks them without reopening the frame.
        if (hwMode || _agentSession.isReadOnlyMode())
        {
        	_devEnabled.setEnabled(false);
            _pause.setEnabled(false);
            _linkPT.setEnabled(false);
            _fastLinkPulse.setEnabled(false);
            _autoCross.setEnabled(false);
        }
        else
        {
        	_devEnabled.setEnabled(true);
        	_pause.setEnabled(true);
        	_linkPT.setEnabled(true);
        	_fastLinkPulse.setEnabled(true);
        	_autoCross.setEnabled(true);
        }
    }
       
    
    /**
     * Scans every cfetf100 row on the agent, not only this card, and lists the rows whose
     * config-match value is not "2". The model is returned at once and stays empty until the fetch
     * completes.
     */
    public AffectedDevicesTableModel getAffectedDevices() 
    {
		_affDevMibData = new MibData(_agentSession);
		// No instance argument, so the callback reads rows by position, from 0 to getInstanceCount
		// minus 1.
		_affDevMibData.addTable("cfetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.4.1");
		_affDevMibData.addTableObject("cfetf100Entry", "cfetf100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("cfetf100Entry", "cfetf100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("cfetf100Entry", "cfetf100Groups", 3, 4);
		_affDevMibData.addTableObject("cfetf100Entry", "cfetf100CfgMatch", 5, 2);

		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		MibDataUser affDevUser = new MibDataUser()
		{
			public void dataFetchCompleted(MibData md, boolean changed) 
			{
				for (int i=0; i<_affDevMibData.getInstanceCount("cfetf100Entry"); i++)
				{
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("cfetf100CfgMatch", i);
					// Rows with match "2" are skipped. Values such as "1" or "0" produce a row of
					// bia index, slot index and group string, in that order.
					if (!match.equals("2"))
					{
						row.add(_affDevMibData.getValue("cfetf100BiaIndex", i));
						row.add(_affDevMibData.getValue("cfetf100SlotIndex", i));
						row.add(_affDevMibData.getValue("cfetf100Groups", i));
	
						_affDevList.add(row);
					}
				}
				// The one-shot data set is released before listeners are told the table changed.
				// On a fetch error the callback does nothing, so the model stays empty.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}  
			public void dataFetchError(MibData md, int errorCode) 
			{
			} 
		};
		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();
		
		return _affDevTM;
	}

    public String getDeviceGroupControlString()
    {
        // Read from the summary set, so the group string is available without opening details.
        return(_summMibData.getValue("cfetf100Groups", _instance));
    }
    
    public void setDeviceGroupControlString(String grpCtrlString)
    {
    	// A null argument is ignored. The write goes through _mibData, which exists only between
    	// showDetails and disposeDetails.
    	if(grpCtrlString != null)
    		_mibData.setValue("cfetf100Groups", _instance, grpCtrlString);
    }
    

    private void _initDetailsMibData()
    {
        // Registers every column of this card's row, including the toggled columns and config
        // mode. The fetch starts with this object as user, so its result is routed to
        // _updateDetails.
        _mibData = new MibData(_agentSession);	

        _mibData.addTable("cfetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.4.1", _instance, true );							// Cfetf100 Entry
        _mibData.addTableObject("cfetf100Entry", "cfetf100Groups",3,4);	        // Group Cntrl
        _mibData.addTableObject("cfetf100Entry", "cfetf100MRevision",4,2);	    // HW revision
        _mibData.addTableObject("cfetf100Entry", "cfetf100CfgMatch",5,2);	    // config match indication value
        
        _mibData.addTableObject("cfetf100Entry", "cfetf100SerialNumber",6,2);	    // Serial Number
        _mibData.addTableObject("cfetf100Entry", "cfetf100ConnA",7,2);	        // IfConnAObject
        _mibData.addTableObject("cfetf100Entry", "cfetf100ConnB",8,2);	        // IfConnBObject	        
        _mibData.addTableObject("cfetf100Entry", "cfetf100TPLink",9,2);	        // TPLink
        _mibData.addTableObject("cfetf100Entry", "cfetf100FiberLink",10,2);	    // FiberLink
        _mibData.addTableObject("cfetf100Entry", "cfetf100Fault",11,2);	        // Fault        
        _mibData.addTableObject("cfetf100Entry", "cfetf100FastLinkPulse",12,2);	        // fast link pulse
        _mibData.addTableObject("cfetf100Entry", "cfetf100Enabled",13,2);	    // Enabled      
        _mibData.addTableObject("cfetf100Entry", "cfetf100Pause",14,2);	    // Pause
        _mibData.addTableObject("cfetf100Entry", "cfetf100LinkPassThrough",15,2);	 // Link Pass Through
        _mibData.addTableObject("cfetf100Entry", "cfetf100AutoCross",16,2);	 // Auto Cross
        _mibData.addTableObject("cfetf100Entry", "cfetf100TPActivity",17,2);	    // Copper Activity        
        _mibData.addTableObject("cfetf100Entry", "cfetf100FiberActivity",18,2);	    // Fiber Activity   
        _mibData.addTableObject("cfetf100Entry", "cfetf100ConfigMode",19,2);	    // config mode, 1 - software, 2 - hardware
        _mibData.addTableObject("cfetf100Entry", "cfetf100FarEndFault",20,2);	    // Far End Fault        

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    public synchronized void disposeDetails()
    {
        // Each release is guarded by a null check, so repeated calls skip what is already gone.
        // The widget references are then dropped, while the summary set and the button keep
        // running.
        if (_dlg!=null)
        {
            _dlg.dispose();
            // Clearing _dlg makes _updateDetails return early for any later details callback.
            _dlg = null;
        }
        if (_configMgmt!=null)
        {
            _configMgmt.dispose();
            _configMgmt = null;
        }
        if (_mibData!=null)
        {
            _mibData.dispose();
            _mibData = null;
        }
        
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

    public String getDeviceSummary()
    {
    	// Refreshes the cached link values that _updateBitMap also reads, then builds a
    	// newline-separated summary from the summary set.
    	_tpLink = _summMibData.getValue("cfetf100TPLink", _instance);
    	_fiberLink = _summMibData.getValue("cfetf100FiberLink", _instance);    	
    	String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
    	String label = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
    	// get mode number
    	String devicesumm = label + labelSep;
    	devicesumm = devicesumm + AppUtils.getDeviceModel("CFETF100", _summMibData.getValue("cfetf100ConnB", _instance), _summMibData.getValue("cfetf100ConnA",_instance),_summMibData.getValue("cfetf100MRevision", _instance)) + "\n";
    	// get model description
    	label = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
    	devicesumm = devicesumm + label + labelSep + Utils.getResourceString("DEVICE_SUM_CFETF100_DESC") + "\n";
    	// get slot number
    	label = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT");
    	devicesumm = devicesumm + label + labelSep + getSlotIndex() + "\n";
    	// get group string
    	label = "cfetf100Groups" + labelSep;
    	devicesumm = devicesumm + label + getDeviceGroupControlString() + "\n";
    	
    	// get tp link status
    	label = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK");
    	String tpLingStr = label + labelSep;
    	// "1" maps to up, "2" to down and anything else to unknown, followed by the raw value; for
    	// example, "2" gives the down text and then "(2)".
    	if (_tpLink.equals("1"))
    		tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
    	else if (_tpLink.equals("2"))
    		tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
    	else
    		tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
    	tpLingStr = tpLingStr + "(" + _tpLink + ")" + "\n";
    	devicesumm = devicesumm + tpLingStr;
    	
    	// get fiber link status
    	label = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK");
    	String fiberLinkStr = label + labelSep;
    	// Same mapping for the fiber link, except the fallback uses a different resource key; an
    	// extra blank line ends the summary.
    	if (_fiberLink.equals("1"))
    		fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
    	else if (_fiberLink.equals("2"))
    		fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
    	else
    		fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
    	fiberLinkStr = fiberLinkStr + "(" + _fiberLink + ")" + "\n";
    	devicesumm = devicesumm + fiberLinkStr + "\n";
    	
    	return devicesumm;
    	  	
    }
}
