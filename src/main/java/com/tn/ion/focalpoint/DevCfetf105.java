package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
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
 * This class represents a CFETF-105 in the cabinet view. 1 instance of the
 * class represents 1 CFETF-105, whose summary data are proxied by the 
 * MIB table broker object 'cfetf105Entry'.
 */
public class DevCfetf105 extends BaseDevice {
    /** BuffferedImage that represents the base picture of this device. */
    BufferedImage _buffImage = null;
    /** Image of this device in its original form. */
    Image _baseImage = null;
    /** Icon that encapsulates _baseImage. */
    ImageIcon _icon;
    /** The fiber link state of this device. */
    String _fiberLink;
    /** The TP link state of this device. */
    String _tpLink;
    /** The type of fiber connector used by this device. */
    int _connA;
    /** The type of copper connector used by this device. */
    int _connB;
    DeviceInfoPanel _devInfoPanel;
    JTextField _copConnText;
    JTextField _fiberConnText;
    EnableDisableControl _autoNegotiate;
    EnableDisableControl _linkPT;
    EnableDisableControl _autoCross;
    LabeledStateBox _tpLinkTBox;
    LabeledStateBox _fiberLinkTBox;
    LabeledStateBox _tpActivityTBox;
    LabeledStateBox _fiberActivityTBox;
    private ActionListener _actionListener;
    ImagePanel _configMode;
    /** For displaying the configuration table. */
    ConfigMgmt _configMgmt;
    /** Used by the getAffectedDevices method. */
    MibData _affDevMibData = null;
    AffectedDevicesTableModel _affDevTM = null;
    LinkedList _affDevList = null;
    
    /** The instance used to proxy this device. */
    String _instance;
    
    /**
     * Just call the base class constructor, create the bitmap, create
     * the broker object for proxying the summary data.
     *
     * @param agentSession AgentSession used to communicate with the agent.
     * @param devType the type of this device.
     * @param biaIndex the cabinet BIA-INDEX of this device.
     * @param slotIndex the slot BIA-INDEX of this device.
     */
    public DevCfetf105(AgentSession agentSession,
                     int devType, String biaIndex, int slotIndex, int orient) {

        /* Call the base class constructor. */
        super(agentSession, devType, biaIndex, slotIndex, orient);

        /* Create the bitmap. */
        _createBitMap();

        /* Create the broker object. */
        _summMibData = new MibData(_agentSession);

        // The instance suffix is the cabinet index and slot joined by a dot. For example, biaIndex
        // "3" with slotIndex 5 gives "3.5". The summary, details and group-control reads all
        // address the row with this key.
        _instance = biaIndex + "." + slotIndex;
        _summMibData.addTable("cfetf105Entry", 
                ".1.3.6.1.4.1.868.2.4.1.2.2.14.1", _instance, true);

        // The summary broker fetches only the columns the cabinet view needs. The details columns
        // (serial number, activity, config mode and the toggles) are requested separately by
        // _initDetailsMibData.
        _summMibData.addTableObject("cfetf105Entry", "cfetf105Groups", 3, 4);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105MRevision", 4, 2);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105CfgMatch", 5, 2);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105ConnA", 7, 2);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105ConnB", 8, 2);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105TPLink", 9, 2);
        _summMibData.addTableObject("cfetf105Entry", "cfetf105FiberLink", 10, 2);
        // Completion is reported to this object's dataFetchCompleted, which recognises this broker
        // by identity.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }
    
    /**
     * Compose the base image for this device onto a BufferedImage.
     */
    private void _createBitMap() {

        // The revision is unknown until the first fetch, so "0" is passed. It falls to the default
        // case and gives the CFETF-105 picture. updateBaseImage later swaps in the image for the
        // fetched revision.
        if (isHorizontal()) {
            _baseImage = 
                Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = 
                Utils.getCachedImage(getBaseImageFileName("0"));
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        
        /* Create a button/label for displaying the image. */
        _devButton = new DeviceButton(this, _icon);

        /* Set the motion listener to display a tooltip. */
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                String tooltip = null;
                int x, y;
                if (isHorizontal()) {
                    // In horizontal orientation the image is rotated, so the mouse position is
                    // mapped back into the unrotated coordinates used by the LED boxes below. The
                    // mapping is x = image height - mouse y, and y = mouse x.
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                } else {
                    x = e.getX();
                    y = e.getY();
                }
                /* COPP link. */
                if (x >= 22 && x <= 36 && y >= 69 && y <= 84) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                }
                /* Power. */
                if (x >= 40 && x <= 56) {
                    // The power LED box (y 50..66) and the fiber link box (y 69..84) share the x
                    // range 40..56. The copper link box sits to the left at x 22..36.
                    if (y >= 50 && y <= 66) {
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    } else if (y >= 69 && y <= 84){
                        /* Fiber link. */
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    }
                }

                // Any point outside the LED boxes falls back to the general device-details
                // tooltip.
                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            }
        });
    }

    private String getBaseImageFileName(String mRevision) {
        int mRev;
        try {
            // A non-numeric revision is treated as 0, so it gets the default image rather than
            // throwing.
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException e) {
            mRev = 0;
        }

        String baseImageFile;
        
        // Only 110 selects a different picture. Both 105 and every other value use cfetf105.gif.
        switch(mRev) {
            case 105: 
                baseImageFile = "cfetf105.gif";
                break;
            case 110: 
                baseImageFile = "cfetf110.gif";
                break;
            default:
                baseImageFile = "cfetf105.gif";
                break;
        }

        return baseImageFile;
    }

    private void updateBaseImage() {
        String baseImageFile = 
            getBaseImageFileName(_summMibData.getValue("cfetf105MRevision", 
                _instance));

        if (isHorizontal()) {
            _baseImage = 
                Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = 
                Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /*
     * Modify the device bitmap to reflect the change in state of
     * which ever components.
     * 
     * The following graphics operations will be performed on the
     * not scaled up _buffImage. Y-coord. starts from top of the device.
     * 
     *                   Power(  41 , 50 )
     *                   Fiber Link(41, 69 )
     *                   CU Link( 21, 69 )
     *                   
     *            Fiber Conn(  20, 110 )
     *            Copper Conn( 20, 200 )
     */
    private void _updateBitMap() {

        Image gray, green;

        if (isHorizontal()) {
            gray = 
                Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = 
                Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = 
                Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = 
                Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        /* Start with the initial base image. */
        if (_baseImage != null) {
            Graphics2D g = _buffImage.createGraphics();
            g.drawImage(_baseImage, 0, 0, null);
        }

        if (green != null) {
            // The power LED is always drawn green whenever the green image is available. It does
            // not depend on any fetched value.
            drawImage(_buffImage, green, 41, 50);
        }

        Image img;
        // Only "1" lights a link LED green. Down, unknown or any other value draws it gray.
        if (_fiberLink.equals("1")) {
            img = green;
        } else {
            img = gray;
        }
        // The coordinates are in unscaled, unrotated device pixels, matching the layout listed
        // above this method.
        drawImage(_buffImage,img, 41, 69);

        if (_tpLink.equals("1")) {
            img = green;
        } else {
            img = gray;
        }
        drawImage(_buffImage,img, 21, 69);

        /* Connector A means fiber connector. */
        Image connAImage = CpsConnector.getConnectorImage(_connA, 1, 
            getOrientation());
        
        /* Connector B means copper connector. */
        Image connBImage = CpsConnector.getConnectorImage(_connB, 1, 
            getOrientation());

        /* Add on the trasceivers. */
        if (connAImage != null) {
            // Connector images are drawn only for types that CpsConnector maps to an image. For
            // any other type the slot keeps the base picture.
            drawImage(_buffImage,connAImage, 20, 110);
        }
        
        if (connBImage != null) {
            drawImage(_buffImage,connBImage, 20, 200);
        }

        // The icon is pointed at the new _buffImage because updateBaseImage may have replaced the
        // object the icon held before.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    /**
     * This method implements MibDataUser's dataFetchCompleted method.
     * Update the device bitmap image using a compositing scheme 
     * based on the fetched data.
     * Also set the edit mark on a configuration match and the alert
     * mark if a link is down.
     * 
     * @param md the mibData object that supplied the fetched data.
     * @return void.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Any MibData other than the summary broker is treated as the details broker, so only
        // _summMibData may drive the cabinet bitmap and marks. A fetch that reports no change
        // leaves the bitmap, marks and link fields exactly as they were.
        if (md == _summMibData) {
            if (changed) {
                /* Edit mark follows the configuration match. */
                if (_summMibData.getValue("cfetf105CfgMatch", 
                        _instance).equals("1")) {
                    // A cfetf105CfgMatch value of "1" turns the edit mark on. Every other value
                    // turns it off.
                    setEditOn(true); // We have a match.
                } else {
                    setEditOn(false); // We don't have a match.
                }
                
                // These link fields must be set before _updateBitMap runs, because it calls equals
                // on them. getDeviceSummary also refreshes them from the same broker.
                _tpLink = _summMibData.getValue("cfetf105TPLink", _instance);
                _fiberLink = _summMibData.getValue("cfetf105FiberLink", 
                    _instance);
                // A value of "2" on either link sets the alert mark. Any other value, including
                // one that is neither up nor down, clears it.
                if (_tpLink.equals("2") || _fiberLink.equals("2")) {
                    setAlertOn(true);
                } else {
                setAlertOn(false);
                }
                _connA = CpsConnector.getConnectorType(_summMibData.getValue(
                    "cfetf105ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue(
                    "cfetf105ConnB", _instance));

                // This must run before _updateBitMap because it replaces _buffImage with a fresh
                // composite for the fetched revision. Drawing the LEDs first would put them on an
                // image that is then discarded.
                updateBaseImage(); 

                /* Update the device bitmap. */
                _updateBitMap();
            }
        } else {
        /* The data fetch completion was initiated by an action from the
         * details panel. Only update the data displayed there.
         */
            _updateDetails();
        }
    }

    /**
     * Data fetch errors are ignored.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Create a JFrame component, finish composing the details UI and make
     * the UI visible. Add a WindowListener to listen to the close of the
     * frame to clean up resources.
     * 
     * @return void.
     */
    @Override
    public synchronized void showDetails() {
        // Only one details frame exists per device. A second request just brings the existing
        // frame to the front.
        if (_dlg == null) {
        
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CFETF105_TITLE") +
                "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);

            // The details UI is built before the frame is shown, so pack can size the frame to its
            // content.
            showDetails(cp);
            _dlg.setVisible(true);
            _dlg.pack();

            /* Add a WindowListener to perform clean up when the frame
             * is closed.
             */
            _dlg.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // Closing the frame releases the details broker and widgets and clears _dlg,
                    // so the next showDetails builds everything anew.
                    disposeDetails();
                }
            });

        } else {
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Show the CFETF-105's details inside the JComponent.
     * 
     * @param cp a JComponent that this object's details are to be drawn in.
     * @return void.
     */
    @Override
    public void showDetails(JComponent cp) {

        // The details fetch is started before the widgets below exist. Its completion goes through
        // _updateDetails, which does nothing while _dlg is null.
        _initDetailsMibData();

        /* Now create the UI to display the information. */
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        _actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The refresh button re-fetches the details broker. Its completion then updates
                // only the details panel.
                _mibData.fetchData();
            }
        };
        _devInfoPanel = new DeviceInfoPanel(
            Utils.getResourceString("GUI_CFETF105_TOOLTIP_HELP"), 
            AppUtils.createHelpBtnActionListener("cfetf105.html"), 
            _actionListener, 1);
        pan1.add(_devInfoPanel);
        
        // Operate Panel with Connector info and LED states.
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel pan21a = Utils.createFixedHeightJPanel();
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        
        JPanel pan21b = Utils.createFixedHeightJPanel();
        pan21b.setLayout(new GridLayout(5, 1, 0, 0));
        pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        
        
        JPanel pan21c = new JPanel();
        pan21c.setLayout(new BoxLayout(pan21c, BoxLayout.Y_AXIS));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

        // Copper Connector panel.
        JPanel copConnPanel =
            new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        // Fiber Connector panel.
        JPanel fiberConnPanel =
            new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        pan21a.add(copConnPanel);
        pan21a.add(fiberConnPanel);
        
        // TP Link LED.
        _tpLinkTBox = 
            new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
        _tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));

        // Fiber Link LED.
        _fiberLinkTBox = 
            new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        
        // Fiber Activity LED.
        _fiberActivityTBox = 
            new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
        
        // TP Activity LED.
        _tpActivityTBox = 
            new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

        pan21b.add(_tpLinkTBox);
        pan21b.add(_tpActivityTBox);
        pan21b.add(_fiberActivityTBox);
        pan21b.add(_fiberLinkTBox);

        // Hardware configuration mode indicator.
        _configMode = 
            new ImagePanel
            (Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));

        _configMode.setShowImage(true);
        pan21c.add(_configMode);

        pan21.add(pan21a);
        pan21.add(pan21b);
        pan21.add(pan21c);
        pan2.add(pan21);
        
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        /* First line of checkboxes. */
        /* Auto Negotiation. */
        String stateLabel = (Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"));
        _autoNegotiate =
            new EnableDisableControl(Utils.getResourceString("GUI_CFETF105_GROUP_AUTO_NEGOT"),
                stateLabel, 1);
        _autoNegotiate.setButtonActionListener(
            AppUtils.createStateToggleBtnActionListener(
            _mibData, "cfetf105AutoNegot", _instance));
        _autoNegotiate.setStatusToolTipText(Utils.getResourceString("GUI_CFETF105_TOOLTIP_NEGOT"));
        _autoNegotiate.setEnableToolTipText(Utils.getResourceString("GUI_CFETF105_TOOLTIP_ENABLE_NEGOT"));
        _autoNegotiate.setDisableToolTipText(Utils.getResourceString("GUI_CFETF105_TOOLTIP_DISABLE_NEGOT"));

        /* Link Pass Through. */
        _linkPT =
            new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"),
                stateLabel, 1);
        _linkPT.setButtonActionListener(
            AppUtils.createStateToggleBtnActionListener(
            _mibData, "cfetf105LinkPassThrough", _instance));
        _linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
        _linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
        _linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
        
        _autoCross =
            new EnableDisableControl(Utils.getResourceString("GUI_CFETF100_AUTOCROSS"),
                stateLabel, 1);
        _autoCross.setButtonActionListener(
            AppUtils.createStateToggleBtnActionListener(
            _mibData, "cfetf105AutoCross", _instance));
        _autoCross.setStatusToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS"));
        _autoCross.setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_ENABLE"));
        _autoCross.setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_DISABLE"));

        /* If in read-only mode, disable all the checkboxes. */
        if (_agentSession.isReadOnlyMode()) {
            _autoNegotiate.setEnabled(false);
            _linkPT.setEnabled(false);
            _autoCross.setEnabled(false);
        }

        pan3.add(_autoNegotiate);
        pan3.add(_linkPT);
        pan3.add(_autoCross);
        
        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _configMgmt = new ConfigMgmt(this, "cfetf105Groups", _agentSession);
        pan4.add(_configMgmt);
        
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
    }
    
    /**
     * Using responses from the MibData _mibData object to update the 
     * displayed data.
     * 
     * @return void.
     */
    private void _updateDetails() {
        
        // Returns early when no details frame is open. This covers both the window after
        // disposeDetails and details drawn into a component supplied by the caller.
        if (_dlg == null) return;
        
        /* Get the model, manufacturer detail from the table broker object. */
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), 
            String.valueOf(getSlotIndex()), 
            _mibData.getValue("cfetf105SerialNumber", _instance), 
            AppUtils.getDeviceModel("CFETF105",
            _mibData.getValue("cfetf105ConnB", _instance),
            _mibData.getValue("cfetf105ConnA", _instance),
            _mibData.getValue("cfetf105MRevision", _instance)), 
            AppUtils.getDeviceModel("CFETF",
            _mibData.getValue("cfetf105ConnB", _instance),
            _mibData.getValue("cfetf105ConnA", _instance),
            _mibData.getValue("cfetf105MRevision", _instance)));

        /* Status info. */

        /* Fiber (connector A) description. */
        _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));

        /* Copper (connector B) description. */
        _copConnText.setText(CpsConnector.getConnectorDescr(_connB));
        _autoNegotiate.updateState
            (_mibData.getValue("cfetf105AutoNegot", _instance));
        _linkPT.updateState
            (_mibData.getValue("cfetf105LinkPassThrough", _instance));

        _autoCross.updateState
            (_mibData.getValue("cfetf105AutoCross", _instance));
        _tpLinkTBox.setState
            (_mibData.getValue("cfetf105TPLink", _instance));

        _fiberLinkTBox.setState
            (_mibData.getValue("cfetf105FiberLink", _instance));

        // An activity value of "3" hides the matching LED box entirely. Any other value shows the
        // box with that state.
        if (_mibData.getValue("cfetf105TPActivity", 
                _instance).equals("3")) {
            _tpActivityTBox.setVisible(false);
        } else {
            _tpActivityTBox.setVisible(true);
            _tpActivityTBox.setState
                (_mibData.getValue("cfetf105TPActivity", _instance));
        }

        if (_mibData.getValue("cfetf105FiberActivity", 
                _instance).equals("3")) {
            _fiberActivityTBox.setVisible(false);
        } else {
            _fiberActivityTBox.setVisible(true);
            _fiberActivityTBox.setState
                (_mibData.getValue("cfetf105FiberActivity", _instance));
        }

        String cfgMode = _mibData.getValue("cfetf105ConfigMode", _instance);
        boolean hwMode = false;
        // Only a config mode of "2" counts as hardware configuration mode. It shows the lock image
        // and disables all toggles below.
        if (cfgMode.equals("2")) {
            _configMode.setShowImage(true);
            hwMode = true;
        } else {
            _configMode.setShowImage(false);
        }

        /* Update the ConfigMgmt table. */
        _configMgmt.update
            (_mibData.getValue("cfetf105CfgMatch", _instance), 
                hwMode);

        /* If in hardware configuration mode. All control declined.
         */
        if (hwMode || _agentSession.isReadOnlyMode()) {
        _linkPT.setEnabled(false);
        _autoCross.setEnabled(false);
        _autoNegotiate.setEnabled(false);
            }
        else {
        _linkPT.setEnabled(true);
        _autoCross.setEnabled(true);
        _autoNegotiate.setEnabled(true);
        }
    }

    /**
     * Build a table model of the installed devices affected by a group
     * control change.
     *
     * @return AffectedDevicesTableModel a barebone AffectedDevicesTableModel 
     * without a table header set.
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices() {
        /* Create a MibData object to do GETNEXT to retrieve the group control
         * strings off all the installed devices so that we can update
         * the affected devices table.
         */
        _affDevMibData = new MibData(_agentSession);
        // No instance is given here, so the whole table is walked and every installed CFETF-105 is
        // read.
        _affDevMibData.addTable("cfetf105Entry",
            ".1.3.6.1.4.1.868.2.4.1.2.2.14.1");
        _affDevMibData.addTableObject("cfetf105Entry", "cfetf105BiaIndex", 
            1, 2);
        _affDevMibData.addTableObject("cfetf105Entry", "cfetf105SlotIndex", 
            2, 2);
        _affDevMibData.addTableObject("cfetf105Entry", "cfetf105Groups", 
            3, 4);
        _affDevMibData.addTableObject("cfetf105Entry", "cfetf105CfgMatch", 
            5, 2);

        // The list starts empty and is filled only after the fetch completes. The returned model
        // has no rows until fireTableDataChanged is called.
        _affDevList = new LinkedList(); /* The row set container. */
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        /* Now add an user for this MibData object. This user will
         * loop through all the instances of cfetf105Entry, and add the
         * relevant info into _affDevList.
         */
        MibDataUser affDevUser = new MibDataUser() {
            /**
             * Loop through the instances of 'cfetf105Entry' and add
             * every installed device to the affected devices list.
             *
             * @param md the MibData that supplied the fetched data.
             * Not used.
             * @param changed a flag that indicates whether the fetched
             * data just fetched is the same as the last fetch. Not used.
             *
             * @return void.
             */
            @Override
            public void dataFetchCompleted(MibData md, boolean changed) {
                for (int i=0; i<_affDevMibData.getInstanceCount("cfetf105Entry"); 
                        i++) { 
                    LinkedList row = new LinkedList();

                    /* Only consider installed (include matching) devices. */
                    String match = _affDevMibData.getValue("cfetf105CfgMatch", i);
                    // Devices whose cfetf105CfgMatch is "2" are left out. Every other row
                    // contributes its cabinet index, slot and group string.
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.getValue("cfetf105BiaIndex", i));
                        row.add(_affDevMibData.getValue("cfetf105SlotIndex", i));
                        row.add(_affDevMibData.getValue("cfetf105Groups", i));
                        
                        _affDevList.add(row);
                    }
                }
                // The broker is disposed after the first completion, so the list is built only
                // once per call.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }
            
            @Override
            public void dataFetchError(MibData md, int errorCode) {}
        };
         
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

        return _affDevTM;
    }
    
    /**
     * Get the cfetf105Groups variable of this CFETF-105
     * 
     * @return String the control string.
     */
    @Override
    public String getDeviceGroupControlString() {
        // This reads the summary broker, so the value is whatever the last summary fetch returned
        // for this instance.
        return _summMibData.getValue("cfetf105Groups", _instance);
    }
    
    /**
     * To set the group control string of this device.
     * 
     * @param grpCtrlString String the control string to be set.
     * 
     * @return void.
     */
    @Override
    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null control string is ignored. Setting goes through the details broker, so the
        // details must be open for _mibData to exist.
        if (grpCtrlString != null) {
            _mibData.setValue("cfetf105Groups", _instance, grpCtrlString);
        }
    }

    /**
     * Initialize and fetch the _mibData related to this device's details.
     * 
     * @return void.
     */
    private void _initDetailsMibData() {
        // A new details broker is created on every call. Its columns are a superset of the summary
        // ones.
        _mibData = new MibData(_agentSession);
        _mibData.addTable("cfetf105Entry",
            ".1.3.6.1.4.1.868.2.4.1.2.2.14.1", _instance, true);
        _mibData.addTableObject("cfetf105Entry", "cfetf105Groups", 3, 4);
        _mibData.addTableObject("cfetf105Entry", "cfetf105MRevision", 4, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105CfgMatch", 5, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105SerialNumber", 6, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105ConnA", 7, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105ConnB", 8, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105TPLink", 9, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105FiberLink", 10, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105AutoNegot", 11, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105LinkPassThrough", 12, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105AutoCross", 13, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105TPActivity", 14, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105FiberActivity", 15, 2);
        _mibData.addTableObject("cfetf105Entry", "cfetf105ConfigMode", 16, 2);
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * De-allocate the resources held by this class.
     * 
     * @return void.
     */
    @Override
    public synchronized void disposeDetails() {
        // Each resource is released only if present, so calling this twice, or with no details
        // ever shown, is harmless.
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
        // Dropping the widget references lets the closed frame's components be collected. A new
        // showDetails recreates them.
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
        _autoNegotiate = null;
    }

    /**
     * Return a String that summarize this CFETF-105.
     * 
     * @return String a summary string about this device. 
     */
    @Override
    public String getDeviceSummary() {

        /* Refresh the TP and Fiber link status. */
        _tpLink = _summMibData.getValue("cfetf105TPLink", _instance);
        _fiberLink = _summMibData.getValue("cfetf105FiberLink", _instance);

        String labelSep = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        /* Build the Model String. */
        String deviceModel = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep;
        deviceModel += AppUtils.getDeviceModel("CFETF105",
            _summMibData.getValue("cfetf105ConnB", _instance),
            _summMibData.getValue("cfetf105ConnA", _instance),
            _summMibData.getValue("cfetf105MRevision", _instance)) + "\n";

        /* Build the Description String. */
        String description = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_DESC") + labelSep +
            Utils.getResourceString("DEVICE_SUM_CFETF100_DESC") + "\n";

        /* Slot String. */
        String slot = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";

        /* Group Control Setting String. */
        String group = "cfetf105Groups" + labelSep +
            getDeviceGroupControlString() + "\n";

        /* TP Link String. */
        String tpLingStr = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;
        // Link values are shown as "1" up, "2" down, and anything else unknown, each followed by
        // the raw value in parentheses.
        if (_tpLink.equals("1")) {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (_tpLink.equals("2")) {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        tpLingStr += "(" + _tpLink + ")" + "\n";

        /* Fiber Link String. */
        String fiberLinkStr = Utils.getResourceString(
            "DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
        if (_fiberLink.equals("1")) {
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (_fiberLink.equals("2")) {
            fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            fiberLinkStr += Utils.getResourceString(
                "DEVICE_SUM_COMMON_UNKNOWN_STATE");
        }
        fiberLinkStr += "(" + _fiberLink + ")" + "\n";

        /* Put them together to form the summary string. */
        String summary =
            deviceModel + description + slot + group +
            tpLingStr + fiberLinkStr + "\n";

        return summary;
    }
}
