/*
 * Shows one CSETF100 card in a Swing device view. It reads one row of a MIB table, chosen by bia
 * index and slot, and draws a bitmap with LED states and connector images. It also builds a detail
 * window for reading and setting speed, auto-cross and group values. Two data sets report to
 * dataFetchCompleted, which tells them apart by source. The summary set starts fetching at
 * construction and drives the bitmap, alert flag and edit flag. The detail set is created when the
 * detail panel is built and drives the widgets. showDetails must build the widgets before
 * _updateDetails can fill them, and disposeDetails releases the detail window and its data.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.PassiveRadioButton;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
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

public class DevCsetf100 extends BaseDevice
{
    /**
     * Composed bitmap shown through _icon. updateBaseImage replaces it and _updateBitMap redraws
     * it; the tooltip listener reads its height at event time, so it always uses the current
     * buffer.
     */
    private BufferedImage _buffImage   = null;
    /**
     * Card artwork chosen by orientation and module revision. Each redraw paints it first so that
     * earlier LED states are covered.
     */
    private Image         _baseImage   = null;
    private ImageIcon     _icon;
    private boolean       _powerOn     = true;
    private String        _instance;
    /**
     * These status strings are copied from the summary fetch; in _updateBitMap a value of "1"
     * lights the matching LED green and any other value draws it gray.
     */
    private String        _speed100Mbps;
    private String        _fiberActivity;
    private String        _tpActivity;
    private String        _fiberLink;
    private String        _tpLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType. They select the connector images in
     * the bitmap and the connector descriptions in the detail window.
     */
    private int           _connA;
    private int           _connB;

    private DeviceInfoPanel            _devInfoPanel;
    private JTextField                 _copConnText;
    private JTextField                 _fiberConnText;
    private EnableDisableControl       _autoCross;
    private LabeledStateBox            _tpLinkTBox;
    private LabeledStateBox            _fiberLinkTBox;
    private LabeledStateBox            _tpActivityTBox;
    private LabeledStateBox            _fiberActivityTBox;
    private ActionListener             _actionListener;
    private LabeledStateBox            _dataTransferTBox1;
    private LabeledStateBox            _dataTransferTBox2;

    private PassiveRadioButton         _speedBtn1;
    private PassiveRadioButton         _speedBtn2;
    private PassiveRadioButton         _speedBtn3;

    private ImagePanel                 _configMode;
    private ConfigMgmt                 _configMgmt;

    /**
     * These are replaced on each getAffectedDevices call; the list holds one row per controllable
     * device and backs the returned table model.
     */
    private MibData                    _affDevMibData  = null;
    private AffectedDevicesTableModel  _affDevTM       = null;
    private LinkedList                 _affDevList     = null;

    /**
     * Turns the action command of a speed radio button into a csetf100SpeedConfig write for this
     * row through the detail data: auto writes "1", 10mbps "2" and 100mbps "3". Any other command
     * writes nothing. _updateDetails uses the same mapping to select a button.
     */
    class RadioListener implements ActionListener
    {
        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed( ActionEvent e )
        {
            String cmd = e.getActionCommand();
            if (cmd.equals("auto"))
                _mibData.setValue("csetf100SpeedConfig", _instance, "1");
            else if (cmd.equals("10mbps"))
                _mibData.setValue("csetf100SpeedConfig", _instance, "2");
            else if (cmd.equals("100mbps"))
                _mibData.setValue("csetf100SpeedConfig", _instance, "3");
        }
    }

    /**
     * The bitmap is built before any data exists, so it uses revision "0", which maps to the
     * default artwork. The summary data is then limited to this row's instance and its fetch is
     * started; results arrive in dataFetchCompleted.
     */
    public DevCsetf100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient)
    {
        super(s, devType, biaIndex, slotIndex, orient);
        _createBitMap();
        
        _summMibData = new MibData(_agentSession);
        // The row instance is the bia index and slot joined by a dot; bia index "3" and slot 5
        // give "3.5".
        _instance = biaIndex + "." + slotIndex;

        _summMibData.addTable("csetf100Entry",".1.3.6.1.4.1.868.2.4.1.2.2.7.1",_instance,true);
        _summMibData.addTableObject("csetf100Entry", "csetf100Groups",3,4);
        _summMibData.addTableObject("csetf100Entry", "csetf100MRevision",4,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100CfgMatch",5,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100ConnA",7,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100ConnB",8,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100TPLink",9,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100FiberLink",10,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100Speed100Mbps",13,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100TPActivity",14,2);
        _summMibData.addTableObject("csetf100Entry", "csetf100FiberActivity",15,2);
        
        // The receiver is registered before fetchData so the completion callback has somewhere to
        // go.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }
    
    /**
     * Creates the buffer, the icon and the device button. It also attaches a mouse listener that
     * sets the tooltip according to the LED under the pointer.
     */
    private void _createBitMap()
    {
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        else
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

        _icon      = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this,_icon);
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e)
            {
                String  tooltip = null;
                int     x;
                int     y;
                
                // Map the mouse position onto the vertical image layout
                if (isHorizontal())
                {
                    // A horizontal card is the vertical artwork rotated, so the pointer is mapped
                    // back to it. Distance from the bottom becomes x and the horizontal offset
                    // becomes y. With a buffer height of 250, a pointer at x 60 and y 220 maps to
                    // x 30 and y 60, the 100 Mbps indicator.
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                }
                else
                {
                    x = e.getX();
                    y = e.getY();
                }
               
                if (x >= 22 && x <= 37) // LED column
                {
                    // The ranges are tested in order and the first match wins. A y of 90 fails the
                    // first two ranges and gets the copper activity tooltip.
                    if (y >= 50 && y <= 66)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_100MBPS_INDICATOR");
                    else if (y >= 70 && y <= 86)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                    else if (y >= 70 && y <= 106)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
                }
                else if (x >= 41 && x <= 56) 
                {
                    // Second LED column, read top to bottom: power, fiber link and copper link.
                    if (y >= 50 && y <= 66)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    else if (y >= 69 && y <= 84)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    else if (y >= 87 && y <= 102)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                }

                // Any point outside the LED areas, including the gaps between them, gets the
                // general device-details tooltip.
                if (tooltip == null)
                    tooltip = Utils.getResourceString("GUI_CSETF100_TOOLTIP_DEVICE_DETAILS");
                _devButton.setToolTipText(tooltip);
            }
        });
    }
    
   
    /**
     * A non-numeric revision falls back to 0. "205" gives csetf100205.gif, and "100", "200", "0"
     * or any other number give csetf100.gif.
     */
    protected String getBaseImageFileName(String mRevision)
    {
        int mRev;

        try
        {
            mRev = Integer.parseInt(mRevision);
        }
        catch (NumberFormatException e)
        {
            mRev = 0;
        }

        switch (mRev) 
        {
            case 100:
            case 200:
                return "csetf100.gif";
            case 205:
                return "csetf100205.gif";
            default:
                return "csetf100.gif";

        }
    }

    /**
     * Loads the artwork for the revision currently in the summary data and allocates a fresh
     * buffer. _icon still holds the old buffer until _updateBitMap calls setImage, so this call
     * must be followed by _updateBitMap.
     */
    protected void updateBaseImage()
    {
        String baseImageFile = getBaseImageFileName(_summMibData.getValue("csetf100MRevision",_instance));

        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        else
            _baseImage = Utils.getCachedImage(baseImageFile);

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Draws the base artwork, then the LED states, then the connector images into the buffer, and
     * hands the buffer to the icon.
     */
    private void _updateBitMap()
    {
        Image gray;
        Image green;
        Image img;
        
        if (isHorizontal())
        {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        
        // Drawing the base image first wipes the LED and connector pixels left by the previous
        // redraw.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        // Both activity LED positions are preset gray before their real states are drawn over
        // them.
        if (gray != null)
        {
            drawImage(_buffImage, gray, 22, 69);  // Fiber Activity LED
            drawImage(_buffImage, gray, 22, 87);
            
        }
        // The power LED is drawn green whenever the green image loads; no data value controls it.
        if (green != null)
            drawImage(_buffImage, green, 41, 50);
        
        // Each LED follows its status string. For example, _fiberLink "1" puts green at (41,69),
        // while "2" or any other value puts gray there.
        img = _speed100Mbps.equals("1") ? green : gray;
        drawImage(_buffImage, img, 20,  50);
        
        img = _fiberActivity.equals("1") ? green : gray;
        drawImage(_buffImage, img, 22, 69);
        
        img = _fiberLink.equals("1") ? green : gray;
        drawImage(_buffImage, img, 41, 69);
         
        img = _tpLink.equals("1") ? green : gray;
        drawImage(_buffImage, img, 41, 87);
        
        img = _tpActivity.equals("1") ? green : gray;
        drawImage(_buffImage, img, 22, 87);

        // The connector images go at fixed offsets 110 and 210 below the LEDs. A type that yields
        // no image is skipped and leaves the base artwork visible.
        Image connAImage = CpsConnector.getConnectorImage(_connA,1,getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(_connB,1,getOrientation());
        
        if (connAImage != null)
            drawImage(_buffImage, connAImage, 20, 110);
        if (connBImage != null)
            drawImage(_buffImage, connBImage, 20, 210);
        
        // setImage points the icon at the buffer that updateBaseImage may have just replaced, and
        // repaint makes the button show it.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }
    
    /**
     * Summary results are processed only when they changed. Any other source, which here is the
     * detail data, refreshes the detail widgets whatever the changed flag says.
     */
    synchronized public void dataFetchCompleted( MibData md, boolean changed )
    {
        if (md == _summMibData)
        {
            //  Updating bitmap, if nessessary...
            if (changed)
            {
                // CfgMatch "1" turns editing on and any other value turns it off.
                if (_summMibData.getValue("csetf100CfgMatch",_instance).equals("1"))
                {
                    setEditOn(true);
                }
                else
                {
                    setEditOn(false);
                }
                
                _tpLink = _summMibData.getValue("csetf100TPLink",_instance);
                _fiberLink = _summMibData.getValue("csetf100FiberLink",_instance);
                // The alert is raised when either link reads "2", which getDeviceSummary labels as
                // down.
                if (_tpLink.equals("2") || _fiberLink.equals("2"))
                    setAlertOn(true);
                else
                    setAlertOn(false);
                _speed100Mbps =  _summMibData.getValue("csetf100Speed100Mbps",_instance);
                _fiberActivity = _summMibData.getValue("csetf100FiberActivity",_instance);
                _tpActivity = _summMibData.getValue("csetf100TPActivity",_instance);
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("csetf100ConnA",_instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("csetf100ConnB",_instance));
                
                // The base image is reloaded before the redraw so the LEDs land on the artwork for
                // the current revision.
                updateBaseImage();
                _updateBitMap();
            }
        }
        else
        {
            // _updateDetails returns at once when no detail frame is open.
            _updateDetails();
        }
    }

    /**
     * Fetch errors are ignored, so the bitmap and widgets keep their last values.
     */
    public void dataFetchError( MibData md, int errorCode  )
    {
        // Could do something intelligent here.
        // We do nothing for now.
    }

    /**
     * Keeps one detail frame per device. The first call builds and shows it, and later calls bring
     * the existing frame to the front.
     */
    synchronized public void showDetails()
    {

        if (_dlg == null)
        {
            _dlg = new JFrame();

            
            // The title shows the group string from the summary data, inside brackets.
            String banner = Utils.getResourceString("GUI_CSETF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // The content is built inside a scroll pane before the frame is shown.
            showDetails(cp);

            _dlg.setVisible(true);

            _dlg.pack();
            // On closing, disposeDetails clears _dlg, so the next showDetails call builds a new
            // frame.
            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing( WindowEvent e )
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
     * Builds the detail widgets into the given component. The detail data is created first so that
     * _mibData exists when the listeners below are built from it.
     */
    public void showDetails( JComponent cp )
    {
        _initDetailsMibData();

        cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS));

        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The refresh action reads _mibData when it is clicked and starts a new fetch, whose
        // result reaches _updateDetails.
        _actionListener = new ActionListener() {
            public void actionPerformed( ActionEvent e )
            {
                _mibData.fetchData();
            }
        };
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CSETF100_TOOLTIP_HELP"),
                                            AppUtils.createHelpBtnActionListener("csetf100.html"),
                                            _actionListener,1);
        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        // pan21 is one row: the connector boxes, a grid of four status boxes, and a column holding
        // the lock image above pan21d1.
        JPanel pan21,pan21a,pan21c,pan21d,pan21d1;

        pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21,BoxLayout.X_AXIS));

        //******PAN21A****
        pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);
        //****PAN21C****
        pan21c = new JPanel(new GridLayout(4,0,0,0));
        pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);

        //******PAN21D
        pan21d = new JPanel();
        pan21d.setLayout(new BoxLayout(pan21d,BoxLayout.Y_AXIS));
        pan21d.setAlignmentY(JPanel.TOP_ALIGNMENT);

        // ** GroupBox for the copper connector
        JPanel copConnPanel  = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText         = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        // ************GroupBox for the fiber connector
        JPanel  fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText         = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        pan21a.add(copConnPanel,BorderLayout.NORTH);
        pan21a.add(fiberConnPanel,BorderLayout.SOUTH);
        
        _tpLinkTBox        = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
        _tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        _fiberLinkTBox     = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
        _tpActivityTBox    = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));
        
        // ****Making Autocross button
        //  "Enable/Disable Button"
        String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
        pan21d1 = new JPanel(new FlowLayout(FlowLayout.LEADING,0,0));
        _autoCross = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"),stateLabel,1);
        // The toggle listener writes csetf100AutoCross for this row through the detail data
        // created above.
        _autoCross.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"csetf100AutoCross",_instance));
        _autoCross.setStatusToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_AUTOCROSS"));
        _autoCross.setEnableToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_AUTOCROSS_ENABLE"));
        _autoCross.setDisableToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_AUTOCROSS_DISABLE"));
        
        pan21c.add(_tpLinkTBox);
        pan21c.add(_tpActivityTBox);
        pan21c.add(_fiberActivityTBox);
        pan21c.add(_fiberLinkTBox);

        // ******HW LOCK*****
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        // The lock image stays visible until the first detail update reads the config mode.
        _configMode.setShowImage(true);
        pan21d.add(_configMode);
        pan21d.add(pan21d1);
        pan21.add(pan21a);
        pan21.add(pan21c);
        pan21.add(pan21d);
        pan2.add(pan21);

        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        // ******Auto Cross button 
        pan3.add(_autoCross);

        // ****** Creates speedPanel *************
        JPanel speedPanel = getSpeedConfigPanel();

        pan3.add(speedPanel);
        
        // *** Creates dataSpeedPanel
        JPanel dataSpeedPanel = getDataTransferPanel();
        pan3.add(dataSpeedPanel);

        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _configMgmt = new ConfigMgmt(this,"csetf100Groups",_agentSession);
        pan4.add(_configMgmt);
        
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);

        // Read-only mode disables input straight away; _updateDetails applies the same rule again
        // on each refresh.
        if (_agentSession.isReadOnlyMode())
        {
            _autoCross.setEnabled(false);
            _speedBtn1.setEnabled(false);
            _speedBtn2.setEnabled(false);
            _speedBtn3.setEnabled(false);
        }
    }

    
    /**
     * Copies the detail data into the widgets: device info, connectors, link and activity states,
     * the speed radio buttons, the lock image and which controls are enabled.
     */
    private void _updateDetails()
    {
        if (_dlg == null)
            return;
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                    String.valueOf(getSlotIndex()),
                                    _mibData.getValue("csetf100SerialNumber",_instance),
                                    AppUtils.getDeviceModel("CSETF100",
                                                            _mibData.getValue("csetf100ConnB",_instance),
                                                            _mibData.getValue("csetf100ConnA",_instance),
                                                            _mibData.getValue("csetf100MRevision",_instance)),
                                     AppUtils.getDeviceModel("CSETF",
                                             _mibData.getValue("csetf100ConnB",_instance),
                                             _mibData.getValue("csetf100ConnA",_instance),
                                             _mibData.getValue("csetf100MRevision",_instance)));

        // The connector descriptions come from the codes taken in the summary fetch, not from the
        // detail data. The fiber field gets connector A and the copper field gets connector B.
        _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
        _copConnText.setText(CpsConnector.getConnectorDescr(_connB));
        _autoCross.updateState(_mibData.getValue("csetf100AutoCross",_instance));
        _tpLinkTBox.setState(_mibData.getValue("csetf100TPLink",_instance));
        _fiberLinkTBox.setState(_mibData.getValue("csetf100FiberLink",_instance));
        
        // Exactly one of the two boxes gets state 1. Speed100Mbps "1" gives the 100 box 1 and the
        // 10 box 2; any other value reverses them.
        if (_mibData.getValue("csetf100Speed100Mbps",_instance).equals("1"))
        {
            _dataTransferTBox1.setState(1);
            _dataTransferTBox2.setState(2);
        }
        else
        {
            _dataTransferTBox1.setState(2);
            _dataTransferTBox2.setState(1);
        }
        
        // An activity value of "3" hides its box; any other value shows the box and passes the
        // value on as its state.
        if (_mibData.getValue("csetf100TPActivity",_instance).equals("3")) // invisible
        {
            _tpActivityTBox.setVisible(false);
        }
        else
        {
            _tpActivityTBox.setVisible(true);
            _tpActivityTBox.setState(_mibData.getValue("csetf100TPActivity",_instance));
        }
        if (_mibData.getValue("csetf100FiberActivity",_instance).equals("3")) // invisible
        {
            _fiberActivityTBox.setVisible(false);
        }
        else
        {
            _fiberActivityTBox.setVisible(true);
            _fiberActivityTBox.setState(_mibData.getValue("csetf100FiberActivity",_instance));    
        }
        
        // All three buttons are cleared first, so a value outside "1"-"3" leaves none of them
        // selected.
        _speedBtn1.passiveSetSelected(false);
        _speedBtn2.passiveSetSelected(false);
        _speedBtn3.passiveSetSelected(false);

        String speed = _mibData.getValue("csetf100SpeedConfig",_instance);
        if ( speed.equals("1"))
            _speedBtn3.passiveSetSelected(true);
        else if (speed.equals("2"))
            _speedBtn1.passiveSetSelected(true);
        else if (speed.equals("3"))
            _speedBtn2.passiveSetSelected(true);

        // Config mode "2" is hardware mode: show the lock and disable editing
        String cfgMode = _mibData.getValue("csetf100ConfigMode", _instance);
        boolean hwMode = false;
        // In hardware mode the lock is shown and hwMode is passed to ConfigMgmt together with the
        // match flag.
        if (cfgMode.equals("2"))
        {
            _configMode.setShowImage(true);
            hwMode = true;
        }
        else
            _configMode.setShowImage(false);

        _configMgmt.update(_mibData.getValue("csetf100CfgMatch",_instance),hwMode);
        
        // Hardware mode or a read-only session disables the controls; otherwise they are
        // re-enabled, so a device that leaves hardware mode becomes editable at the next refresh.
        if (hwMode || _agentSession.isReadOnlyMode())
        {
            _speedBtn1.setEnabled(false);
            _speedBtn2.setEnabled(false);
            _speedBtn3.setEnabled(false);
            _autoCross.setEnabled(false);
        }
        else
        {
            _speedBtn1.setEnabled(true);
            _speedBtn2.setEnabled(true);
            _speedBtn3.setEnabled(true);
            _autoCross.setEnabled(true);
        }
        
    }
    
    /**
     * Fetches every row of the table to list the devices whose groups can be controlled. The
     * returned model is the one the fetch callback fills and refreshes.
     */
    public AffectedDevicesTableModel getAffectedDevices()
    {
        _affDevMibData = new MibData(_agentSession);

        // No instance is given, so the whole table is fetched; the callback reads the rows by
        // position with getInstanceCount and getValue.
        _affDevMibData.addTable("csetf100Entry",".1.3.6.1.4.1.868.2.4.1.2.2.7.1");
        _affDevMibData.addTableObject("csetf100Entry", "csetf100BiaIndex",1,2);
        _affDevMibData.addTableObject("csetf100Entry", "csetf100SlotIndex",2,2);
        _affDevMibData.addTableObject("csetf100Entry", "csetf100Groups",3,4);
        _affDevMibData.addTableObject("csetf100Entry", "csetf100CfgMatch",5,2);
        _affDevList    = new LinkedList();
        _affDevTM      = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser() {
            public void dataFetchCompleted( MibData md, boolean changed )
            {
                // Each kept row is a list of bia index, slot index and groups string, in that
                // order.
                for (int i=0; i< _affDevMibData.getInstanceCount("csetf100Entry"); i++)
                {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("csetf100CfgMatch",i);
                    if (match.equals("2")) // Mismatch, cannot control
                    {
                    }
                    else
                    {
                        row.add(_affDevMibData.getValue("csetf100BiaIndex",i));
                        row.add(_affDevMibData.getValue("csetf100SlotIndex",i));
                        row.add(_affDevMibData.getValue("csetf100Groups",i));
                        _affDevList.add(row);
                    }

                }
                // Done with mibData that called this method(dataFetchCompleted)
                _affDevMibData.dispose();

                // The model is notified only after every row has been added.
                _affDevTM.fireTableDataChanged();
            }

            public void dataFetchError( MibData md, int errorCode )
            {
                // Could do something intelligent here
                // We do nothing for now.
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        return _affDevTM;
    }

    /**
     * Reads the summary data, so it reflects the last summary fetch.
     */
    public String getDeviceGroupControlString()
    {
        return _summMibData.getValue("csetf100Groups",_instance);
    }

    /**
     * Writes through the detail data; a null string writes nothing.
     */
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        if (grpCtrlString != null)
        {
            _mibData.setValue("csetf100Groups",_instance,grpCtrlString);
        }
    }

    /**
     * Builds two state boxes, 100 Mbps and 10 Mbps, inside a group box; _updateDetails sets their
     * states.
     */
    private JPanel getDataTransferPanel()
    {
        JPanel speedPanel1 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CDTSI"));
        JPanel speedPanel;
        speedPanel = new JPanel();
        _dataTransferTBox1    = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS")); 
        _dataTransferTBox1.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_100MBPS"));
        _dataTransferTBox2    = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
        _dataTransferTBox2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_10MBPS"));
        speedPanel.setLayout(new GridLayout(1,2));
        speedPanel.add(_dataTransferTBox1);
        speedPanel.add(_dataTransferTBox2);
        speedPanel1.add(speedPanel);
        return speedPanel1;
    }

    /**
     * Builds the three speed buttons, 10, 100 and auto, all sharing one RadioListener, inside a
     * group box.
     */
    private JPanel getSpeedConfigPanel()
    {
        JPanel speedPanel1 = new GroupBox(Utils.getResourceString("GUI_CSETF100_GROUPBOX_SPEED_CONFIG"));
        JPanel speedPanel;
        
        speedPanel = new JPanel();
        speedPanel.setLayout(new GridLayout(1,3));

        _speedBtn1 = new PassiveRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
        _speedBtn1.setActionCommand("10mbps");
        _speedBtn1.setToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_10MBPS"));
        _speedBtn2 = new PassiveRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
        _speedBtn2.setActionCommand("100mbps");
        _speedBtn2.setToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_100MBPS"));
        _speedBtn3 = new PassiveRadioButton(Utils.getResourceString("GUI_CSETF100_RADIO_AUTO"));
        _speedBtn3.setActionCommand("auto");
        _speedBtn3.setToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_AUTO"));

        // Register a listener for the radio buttons.
        RadioListener myListener = new RadioListener();
        _speedBtn1.addActionListener(myListener);
        _speedBtn2.addActionListener(myListener);
        _speedBtn3.addActionListener(myListener);

        speedPanel.add(_speedBtn1);
        speedPanel.add(_speedBtn2);
        speedPanel.add(_speedBtn3);
        speedPanel1.add(speedPanel);
        return speedPanel1;
    }
    
    /**
     * Replaces _mibData with a new set for this row only. It adds the serial number, auto-cross,
     * speed config and config mode columns to the summary columns, registers this object and
     * starts the fetch.
     */
    private void _initDetailsMibData()
    {
        _mibData = new MibData(_agentSession);

        _mibData.addTable("csetf100Entry",".1.3.6.1.4.1.868.2.4.1.2.2.7.1",_instance,true);
        _mibData.addTableObject("csetf100Entry", "csetf100Groups",3,4);
        _mibData.addTableObject("csetf100Entry", "csetf100MRevision",4,2);
        _mibData.addTableObject("csetf100Entry", "csetf100CfgMatch",5,2);
        _mibData.addTableObject("csetf100Entry", "csetf100SerialNumber",6,2);
        _mibData.addTableObject("csetf100Entry", "csetf100ConnA",7,2);
        _mibData.addTableObject("csetf100Entry", "csetf100ConnB",8,2);
        _mibData.addTableObject("csetf100Entry", "csetf100TPLink",9,2);
        _mibData.addTableObject("csetf100Entry", "csetf100FiberLink",10,2);
        _mibData.addTableObject("csetf100Entry", "csetf100AutoCross",11,2);
        _mibData.addTableObject("csetf100Entry", "csetf100SpeedConfig",12,2);
        _mibData.addTableObject("csetf100Entry", "csetf100Speed100Mbps",13,2);
        _mibData.addTableObject("csetf100Entry", "csetf100TPActivity",14,2);
        _mibData.addTableObject("csetf100Entry", "csetf100FiberActivity",15,2);
        _mibData.addTableObject("csetf100Entry", "csetf100ConfigMode",16,2);

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }
    
    /**
     * Releases the frame, the configuration manager and the detail data, then drops references to
     * the detail widgets. After this, _updateDetails exits at its _dlg check.
     */
    synchronized public void disposeDetails()
    {
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }
        if (_configMgmt != null)
        {
            _configMgmt.dispose();
            _configMgmt = null;
        }

        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }
        
        // allow component references to be GCed
        _devInfoPanel       = null;
        _copConnText        = null;
        _fiberConnText      = null;
        _autoCross          = null;
        _tpLinkTBox         = null;
        _fiberLinkTBox      = null;
        _tpActivityTBox     = null;
        _fiberActivityTBox  = null;
        _configMode         = null;
    }

    /**
     * Refreshes _tpLink and _fiberLink from the summary data and builds multi-line text: model,
     * description, slot, groups and both link states. Each line ends with a newline and an extra
     * newline closes the text.
     */
    public String getDeviceSummary()
    {
        _tpLink = _summMibData.getValue("csetf100TPLink",_instance);
        _fiberLink = _summMibData.getValue("csetf100FiberLink",_instance);

        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String deviceModel =  Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
        deviceModel += labelSep + AppUtils.getDeviceModel("CSETF100",
                                           _summMibData.getValue("csetf100ConnB",_instance),
                                           _summMibData.getValue("csetf100ConnA",_instance),
                                           _summMibData.getValue("csetf100MRevision",_instance)) + "\n";
        String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep;
        description += Utils.getResourceString("DEVICE_SUM_CSETF100_DESC") + "\n";
        String slot    = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep;
        slot += getSlotIndex() + "\n";
        // The group line uses the column name itself as its label instead of a resource string.
        String group   = "csetf100Groups" + labelSep + getDeviceGroupControlString() + "\n";
        String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;
        // "1" reads as up, "2" as down and anything else as unknown, and the raw value follows in
        // parentheses. For example, "2" gives the down label followed by "(2)".
        if (_tpLink.equals("1"))
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if (_tpLink.equals("2"))
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN"); 
        tpLingStr += "(" + _tpLink + ")" + "\n";
        
        // The fiber link uses its own resource key for the unknown case, not the one used for the
        // copper link.
        String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
        if (_fiberLink.equals("1"))
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if (_fiberLink.equals("2"))
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        fiberLinkStr += "(" + _fiberLink + ")" + "\n";
        
        String summary = deviceModel+description+slot+group+tpLingStr+fiberLinkStr+"\n";
        return summary;
    }
}
