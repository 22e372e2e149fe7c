/*
 * Shows one CPSVT100 slot as an image button and, on request, as a details window, both fed by
 * SNMP table reads through MibData. The constructor builds the button picture and starts a summary
 * fetch; dataFetchCompleted then sets the edit, remote-detect and alert flags and redraws the LEDs
 * and connectors. showDetails opens a frame whose second MibData object reads all thirty columns,
 * and each completed fetch of it refreshes the local fields, the term timing buttons and a remote
 * tab that is added or removed as the far end appears and goes. Radio listeners and loopback
 * toggles write new values into that details object, and disposeDetails tears the frame and its
 * data down. Callbacks and teardown are synchronized on the instance, so a late fetch result
 * cannot interleave with disposal.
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
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

//
// Class Description: Class that implements a GUI for CPSvt100
//

public class DevCpsvt100 extends BaseDevice
{
    //instance identifier
    String _instance = null;

    //the bitmap for this device
    BufferedImage _buffImage = null;
    /**
     * Unlit device picture for the current orientation; every redraw in _updateBitMap starts by
     * copying it over _buffImage, which erases the previous LED states.
     */
    Image _baseImage = null;
    /**
     * Icon shown by the device button; it wraps _buffImage and must be repointed with setImage
     * whenever updateBaseImage replaces that buffer.
     */
    ImageIcon _icon = null;

    //whether device is powered on
    boolean _powerOn = true;
    
    //status fields
    String _fiberLink;
    /**
     * Raw copper link value from the summary data: "1" lights the copper LED green and "2" raises
     * the alert; getDeviceSummary also overwrites it.
     */
    String _tpLink;
    /**
     * Connector type code from CpsConnector.getConnectorType for column cpsvt100ConnA; its image
     * is drawn at offset (20, 92).
     */
    int _connA;		//fiber conn.
    /**
     * Same for column cpsvt100ConnB, drawn at offset (20, 200).
     */
    int _connB;		//copper conn.

    //info panel
    DeviceInfoPanel _devInfoPanel = null;

    //fields
    JTextField _copConnText = null;
    /**
     * Shows the description of cpsvt100ConnA; these text fields and state boxes are built in
     * showDetails(JComponent) and set back to null by disposeDetails.
     */
    JTextField _fiberConnText = null;
    /**
     * Filled either with a single letter or with the raw firmware number, as decided in
     * _updateDetails.
     */
    JTextField _fwRevisionText = null;
    JTextField _cableModeText = null;
    /**
     * Shows cpsvt100CopperLink as received; the fiber box below does the same for
     * cpsvt100FiberLink.
     */
    LabeledStateBox _copperLinkTBox = null;
    LabeledStateBox _fiberLinkTBox = null;
    /**
     * Fault indicator; its state 1 is painted yellow by setStateColor in showDetails.
     */
    LabeledStateBox _faultTBox = null;
    /**
     * Shows cpsvt100RmtDetected, the same value that decides whether the remote tab exists.
     */
    private LabeledStateBox _rmtDevDetected = null;

    /**
     * Display-only titled buttons from the inner ButtonGroup class; _updateDetails switches their
     * text between DCE and DTE or rising and falling.
     */
    ButtonGroup _dceBtn = null;
    /**
     * Receive clock edge; starts with the falling text and follows cpsvt100InvertRX after each
     * update.
     */
    ButtonGroup _invertRXBtn = null;
    /**
     * Transmit clock edge; follows cpsvt100InvertTX the same way.
     */
    ButtonGroup _invertTXBtn = null;

    /**
     * Loopback toggle bound to column cpsvt100LoopBack; disabled while the hardware lock is shown,
     * in read-only mode or when timing value "16" is set.
     */
    EnableDisableControl _loopBack = null;

    //action listener
    private ActionListener _actionListener = null;

    //lock image to show config mode
    ImagePanel _configMode = null;

    //terminal timing buttons
    private PassiveRadioButton _rxcBtn = null;
    /**
     * The rate buttons map one to one onto cpsvt100TermTiming: the receive clock button is "1", 56
     * kbps is "2" and so on up to 6144 kbps as "15"; RadioListener writes these values and
     * _updateDetails reads them back.
     */
    private PassiveRadioButton _56kbpsBtn = null;
    private PassiveRadioButton _64kbpsBtn = null;
    private PassiveRadioButton _112kbpsBtn = null;
    private PassiveRadioButton _128kbpsBtn = null;
    private PassiveRadioButton _256kbpsBtn = null;
    private PassiveRadioButton _384kbpsBtn = null;
    private PassiveRadioButton _512kbpsBtn = null;
    private PassiveRadioButton _768kbpsBtn = null;
    private PassiveRadioButton _1024kbpsBtn = null;
    private PassiveRadioButton _1554kbpsBtn = null;
    private PassiveRadioButton _2048kbpsBtn = null;
    private PassiveRadioButton _3072kbpsBtn = null;
    private PassiveRadioButton _4096kbpsBtn = null;
    private PassiveRadioButton _6144kbpsBtn = null;
    /**
     * Selected when cpsvt100TermTiming is "16"; that value also disables every timing button and
     * the loopback toggle.
     */
    private PassiveRadioButton _asyncBtn = null;   

    //tabbed pane to display config management tab
    private JPanel _remoteTab = null;
    /**
     * Holds the config management tab, preceded by _remoteTab while a remote device is detected;
     * _updateDetails rebuilds its tab list whenever that state changes.
     */
    private JTabbedPane _tabbedPane = null;

    //**ConfigMgmt tab
    private ConfigMgmt _configMgmtTab = null;

    //remote tab fields
    LabeledStateBox _rmtcopperLinkTBox = null;
    /**
     * Remote fiber link box; like every remote widget it is created only in _populateRemoteTab, so
     * it is null until a remote device has been reported.
     */
    LabeledStateBox _rmtfiberLinkTBox = null;
    /**
     * Remote firmware revision, shown as a letter for ASCII letter codes exactly as the local
     * field is.
     */
    private JTextField _rmtfwRevisionText = null;
    /**
     * Remote cable mode text, converted by AppUtils.getCableMode from column cpsvt100RmtCableMode.
     */
    private JTextField _rmtcableModeText = null;

    /**
     * Remote display-only button groups, filled from the cpsvt100Rmt columns by _updateRemoteTab.
     */
    private ButtonGroup _rmtdceBtn = null;
    private ButtonGroup _rmtinvertRXBtn = null;
    private ButtonGroup _rmtinvertTXBtn = null;

    /**
     * Remote loopback toggle bound to column cpsvt100RmtLoopBack.
     */
    private EnableDisableControl _rmtloopBack = null;

    //remote terminal timing buttons
    private PassiveRadioButton _rmtrxcBtn = null;
    /**
     * Remote rate buttons, numbered like the local ones but written to cpsvt100RmtTermTiming
     * through RmtRadioListener.
     */
    private PassiveRadioButton _rmt56kbpsBtn = null;
    private PassiveRadioButton _rmt64kbpsBtn = null;
    private PassiveRadioButton _rmt112kbpsBtn = null;
    private PassiveRadioButton _rmt128kbpsBtn = null;
    private PassiveRadioButton _rmt256kbpsBtn = null;
    private PassiveRadioButton _rmt384kbpsBtn = null;
    private PassiveRadioButton _rmt512kbpsBtn = null;
    private PassiveRadioButton _rmt768kbpsBtn = null;
    private PassiveRadioButton _rmt1024kbpsBtn = null;
    private PassiveRadioButton _rmt1554kbpsBtn = null;
    private PassiveRadioButton _rmt2048kbpsBtn = null;
    private PassiveRadioButton _rmt3072kbpsBtn = null;
    private PassiveRadioButton _rmt4096kbpsBtn = null;
    private PassiveRadioButton _rmt6144kbpsBtn = null;
    /**
     * Selected when cpsvt100RmtTermTiming is "16", which also disables the remote controls.
     */
    private PassiveRadioButton _rmtasyncBtn = null;   

    /**
     * Remote hardware lock image, shown when cpsvt100RmtConfigMode is "2".
     */
    private ImagePanel _rmtconfigMode = null;

    //**Affected Devices GUI**//
    MibData _affDevMibData = null;
    /**
     * Created anew by each getAffectedDevices call and disposed once its fetch completes.
     */
    AffectedDevicesTableModel _affDevTM = null;
    /**
     * Shared with _affDevTM; each element is a three-item list of bia index, slot index and group
     * string.
     */
    LinkedList _affDevList = null;

    /**
     *  Class constructor
     */
    public DevCpsvt100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient)
    {
    	  // BaseDevice keeps the session, type, indices and orientation; _agentSession,
    	  // _summMibData, _mibData, _dlg and _devButton used in this class are inherited fields.
    	  super(agentSession, devType, biaIndex, slotIndex, orient);
        // Marks the device as able to report a far-end unit, which dataFetchCompleted then signals
        // through setRemoteDetectOn.
        setRemoteDeviceSupported(true);
          
        // The button and icon must exist before the summary fetch starts, because its completion
        // callback redraws them through _updateBitMap.
        _createBitMap();

        //configure the basic mib data object
        _summMibData = new MibData(_agentSession);
        // Row key used in every getValue and setValue of this class; for example bia index "1" in
        // slot 3 gives "1.3".
        _instance = biaIndex + "." + slotIndex;
        // The table is registered with _instance, the same key that every later getValue passes.
        _summMibData.addTable("cpsvt100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.18.1", _instance, true); 
        // The summary registers only columns 3, 4, 5, 7 to 11, 20 and 29, which covers what the
        // picture, the alert and edit flags, the group string and getDeviceSummary read; the third
        // argument is the column number.
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100Groups", 3, 4);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100MRevision", 4, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100CfgMatch", 5, 2);        
        // Fiber and copper link columns drive both the LED colors and the alert test in
        // dataFetchCompleted.
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100FiberLink", 7, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100CopperLink", 8, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100Fault", 9, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100ConnA", 10, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100ConnB", 11, 2);
        // Remote detection and remote copper link are read here so the alert can include the far
        // end without opening the details window.
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100RmtDetected", 20, 2);
        _summMibData.addTableObject("cpsvt100Entry", "cpsvt100RmtCopperLink", 29, 2);

        //register to fetch data
        _summMibData.setMibDataUser(this);     
        // Completion arrives in dataFetchCompleted with md equal to _summMibData, which takes the
        // summary branch.
        _summMibData.fetchData();
    }

    //create the bitmap structures
    private void _createBitMap()
    {
        // No revision is known yet, so the picture is looked up for revision "0"; updateBaseImage
        // replaces it once cpsvt100MRevision has been read.
        if (isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        }
        else
        {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }

        // A separate buffer is drawn on, so the cached base image itself is never painted over.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        // The icon shows this buffer; painting into it and repainting the button is enough to
        // update the view.
        _icon = new ImageIcon(_buffImage);
        // The button is created only once, here; later redraws reuse it and only change its icon
        // contents.
        _devButton = new DeviceButton(this, _icon);

        //add mouse motion listener
        _devButton.addMouseMotionListener(new MouseMotionAdapter()
                                          {
            // Chooses the tooltip from the pointer position, converted to the vertical picture's
            // coordinates so one set of LED zones serves both orientations.
            public void mouseMoved(MouseEvent e)
            {
                String tooltip = null;
                int x;
                int y;                          
                                    
                if (isHorizontal())
                {
                    // In horizontal mode the coordinates are swapped and x is counted up from the
                    // bottom edge: with a buffer 100 pixels high, a pointer at (55, 70) maps to x
                    // 30 and y 55, which falls in the copper LED zone.
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                }
                else
                {
                    x = e.getX();
                    y = e.getY();
                }
                                    
                // Each zone is 16 pixels square at the offsets where _updateBitMap draws the
                // copper (20, 50), fiber (40, 50) and power (60, 50) LEDs, so moving an LED means
                // changing both places.
                if ((y >= 50) && (y <= 65))
                {
                    if ((x >= 20) && (x <= 35))
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                    else if ((x >= 40) && (x <= 55))
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    else if ((x >= 60) && (x <= 75))
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }

                // Anywhere outside the three LED zones, connectors included, the generic device
                // details tooltip is used.
                if (tooltip == null)
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

                // Set on every mouse move, so the text always matches the zone under the pointer.
                _devButton.setToolTipText(tooltip);             
            }
        });
    }

    //get the name of the base image file
    private String getBaseImageFileName(String mRevision)
    {
        int mRev;

        // Text that is not a decimal integer is treated as revision 0 instead of failing.
        try
        {
            mRev = Integer.parseInt(mRevision);
        }
        catch(NumberFormatException ex)
        {
            mRev = 0;
        }
        
        // Revisions 100 to 103 and every other value resolve to the same file name, so the picture
        // is the same for every revision.
        switch (mRev)
        {
            case 100:
            case 101:
            case 102:
            case 103:
            {
                return "cpsvt100v.gif";
            }

            default:
            {
                return "cpsvt100v.gif";
            }
        }
    }

    //update the base images to suitable m-revision
    private void updateBaseImage()
    {
        // Reads the revision from the summary data, so it must run after a summary fetch has
        // completed.
        String baseImageFile = getBaseImageFileName(_summMibData.getValue("cpsvt100MRevision", _instance));

        // The orientation decides between the horizontal and the plain cached image, as in
        // _createBitMap.
        if (isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        }
            else
        {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }

        // This new buffer is not yet visible: _updateBitMap draws into it and hands it to _icon,
        // so the two must be called in that order.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    //update the device bit map
    private void _updateBitMap()
    {
        // Redraws the whole picture from the latest summary values; it reads _fiberLink, _tpLink,
        // _connA and _connB, which dataFetchCompleted sets just before calling it.
        Image gray;
        Image green;
                
        // The LED images are loaded the same way as the base picture, horizontal or not, so they
        // match its orientation.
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

        //update base device image        
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        //update power
        if (green != null)
            drawImage(_buffImage, green, 60, 50);

        //set fiber led if fiber cable connected
        Image img = (_fiberLink.equals("1")? green: gray);
        // A fiber link value of "1" draws green; any other value draws gray.
        drawImage(_buffImage, img, 40, 50);

        //set tp/copper led if tp cable connected
        img = (_tpLink.equals("1")? green: gray);
        // Same rule for the copper LED: only "1" is green.
        drawImage(_buffImage, img, 20, 50);

        //update the images of the exposed connectors
        Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
        // Both connector images are requested with the device orientation, so they line up with
        // the base picture.
        Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

        // A null image leaves that area as the base picture drew it.
        if (connAImage != null)
            drawImage(_buffImage, connAImage, 20, 92);

        // Connector B sits lower on the picture, at y 200 rather than 92.
        if (connBImage != null)
            drawImage(_buffImage, connBImage, 20, 200);

        //update image icon
        _icon.setImage(_buffImage);

        //update device button
        _devButton.repaint();
    }

    //handle end of data fetch
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        //update summary mib data
        if (md == _summMibData)
        {
            // Summary results that did not change skip all flag and image work.
            if (changed)
            {
                // Column cpsvt100CfgMatch "1" turns editing on; any other value turns it off.
                if (_summMibData.getValue("cpsvt100CfgMatch", _instance).equals("1"))
                    setEditOn(true);
                else
                    setEditOn(false);

                // Starts as "3" so the remote copper link cannot raise the alert while no remote
                // device is reported; only a detected remote supplies its real value.
                String rmtTpLink = "3";                
                if (_summMibData.getValue("cpsvt100RmtDetected", _instance).equals("1"))
                {
                    setRemoteDetectOn(true);
                    // Only read when cpsvt100RmtDetected is "1", since otherwise the remote value
                    // is not used.
                    rmtTpLink = _summMibData.getValue("cpsvt100RmtCopperLink", _instance);
                }
                else
                {
                    setRemoteDetectOn(false);
                }

                // Both links are kept in fields because _updateBitMap and getDeviceSummary read
                // them later.
                _fiberLink = _summMibData.getValue("cpsvt100FiberLink", _instance);
                _tpLink = _summMibData.getValue("cpsvt100CopperLink", _instance);
                
                //alert on any link down or a fault
                if (_tpLink.equals("2") || _fiberLink.equals("2")
                    || _summMibData.getValue("cpsvt100Fault", _instance).equals("1") 
                    || (rmtTpLink.equals("2")))
                {
                    // The alert is raised by a "2" on either local link or on the remote copper
                    // link, or by a fault value of "1"; for example links "1" and "1", fault "0"
                    // and no remote leave it off.
                    setAlertOn(true);
                }
                else
                {
                    setAlertOn(false);
                }

                // Stores connector type codes rather than raw strings; _updateBitMap turns them
                // into connector images.
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("cpsvt100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("cpsvt100ConnB", _instance));

                //update the base image and bit map
                updateBaseImage();
                // Base image first, then the redraw that puts the new buffer into the icon.
                _updateBitMap();
            }
        }
        else	//details mib data
        {
            // Any other MibData reaching this callback is the details object, which is refreshed
            // on every completion whether or not its values changed.
            _updateDetails();
        }
    }

    /**
     * Fetch errors from both data objects are ignored, so the picture and the details keep their
     * last values.
     */
    public void dataFetchError(MibData md, int errorCode)
    {
    }

    /**
     * Opens the details frame once; a second call while it is open only brings it to the front.
     */
    public synchronized void showDetails()
    {
        // _dlg is null until the frame is opened and again after disposeDetails, which the window
        // close handler calls.
        if (_dlg == null)	//not active
        {
            //instantiate a new frame and show it
            _dlg = new JFrame();
            // The title is the resource title followed by two spaces and the group control string
            // in brackets, so a group string "abc" ends the title with "  [abc]".
            String banner = Utils.getResourceString("GUI_CPSVT100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            
            //set the frame icon
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();

            // The content sits in a scroll pane so every row stays reachable in a small frame.
            JScrollPane sp = new JScrollPane(cp);

            _dlg.setContentPane(sp);

            // Builds all rows and starts the details fetch before the frame is shown.
            showDetails(cp);

            _dlg.setVisible(true);

            // pack runs after setVisible here and sizes the frame to the preferred sizes of the
            // rows just built.
            _dlg.pack();
            _dlg.addWindowListener(new WindowAdapter()
                                   { public void windowClosing(WindowEvent e)
                                     {
                                     // Closing the window disposes the frame, the config tab and
                                     // the details data together.
                                     disposeDetails();
                                     }
            });
        }
        else
            Utils.raiseFrame(_dlg);	//already active, so just raise it
    }

    //show the details GUI in a given canvas
    public void showDetails(JComponent cp)
    {
        //create the details mib data object
        _initDetailsMibData();

        //set vertical layout
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        //info panel
        JPanel pan1 = Utils.createFixedHeightJPanel();
        // Rows are stacked top to bottom in cp: info panel, copper connector and LEDs, fiber and
        // firmware, remote detection with DCE and edges, term timing, then the tabs;
        // _initDetailsMibData runs first because the loopback toggle binds to the _mibData object
        // it creates.
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The refresh action re-fetches the details object, whose completion runs _updateDetails
        // again.
        _actionListener = new ActionListener()
                          {            
            public void actionPerformed(ActionEvent e)
            {
                //fetch data on device again
                _mibData.fetchData();
            }
        };  

        // The info panel receives a help action for the device help page and the refresh action;
        // its texts are filled later by _updateDetails.
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_HELP"),
                                             AppUtils.createHelpBtnActionListener("cpsvt100.html"),
                                            _actionListener, 1);
        pan1.add(_devInfoPanel);

        //second panel
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        //**create panels contained in this panel
        JPanel pan21 = new JPanel();
        // Horizontal row holding the copper connector box, the LED grid and the lock column side
        // by side.
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        //** panel contained in pan21
        //copconn group box
        JPanel pan21a = new JPanel(new BorderLayout());
        // Zero Y alignment keeps this row's three boxes top-aligned in the horizontal BoxLayout.
        pan21a.setAlignmentY(0.0f);

        //led group box
        JPanel pan21c = new JPanel(new GridLayout(2, 2, 0, 0));
        // A two-by-two grid holding the copper, fiber and fault boxes, which leaves the fourth
        // cell empty.
        pan21c.setAlignmentY(0.0f);

        //config mode box
        JPanel pan21d = new JPanel();
        // Vertical column with the lock image above an empty spacer panel.
        pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
        pan21d.setAlignmentY(0.0f);

        //copconn
        JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        // Connector description field for cpsvt100ConnB, filled by _updateDetails.
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);
        pan21a.add(copConnPanel, BorderLayout.NORTH);

        //labeled state boxes
        _copperLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
        _copperLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // Fault state 1 is painted yellow.
        _faultTBox.setStateColor(1, Color.yellow);

        // Empty spacer placed under the lock image in the same column.
        JPanel pan21d1 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));

        pan21c.add(_copperLinkTBox);        
        pan21c.add(_fiberLinkTBox);
        pan21c.add(_faultTBox);        
            
        // Lock image for hardware configuration mode; shown until the first details update decides
        // from cpsvt100ConfigMode.
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        pan21d.add(_configMode);
        pan21d.add(pan21d1);

        //add panel in pan 21
        pan21.add(pan21a);
        pan21.add(pan21c);
        pan21.add(pan21d);

        pan2.add(pan21);


        //third panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Zero Y alignment keeps this row top-aligned like the boxes of the row above.
        pan3.setAlignmentY(0.0f);

        //**create panels contained in this panel
        //fiberconn group box
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        // Description of cpsvt100ConnA, filled by _updateDetails.
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));    
        fiberConnPanel.add(_fiberConnText);

        //fw revision
        JPanel _fwRevisionPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        // Firmware field, filled as a letter or as the raw number by _updateDetails.
        _fwRevisionText = Utils.createNonEditJTextField(10);
        _fwRevisionText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        _fwRevisionPanel.add(_fwRevisionText);

        //cable mode        
        JPanel cableModePanel = new GroupBox(Utils.getResourceString("GUI_CPSVT100_LABEL_CABLEMODE"));
        // Cable mode text comes from AppUtils.getCableMode of column cpsvt100CableMode.
        _cableModeText = Utils.createNonEditJTextField(10);
        _cableModeText.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_CABLEMODE"));    
        cableModePanel.add(_cableModeText);

        //loopback
        String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
        _loopBack = new EnableDisableControl(Utils.getResourceString("GUI_CPSVT100_LABEL_LOOPBACK"), stateLabel, 1);
        // The toggle writes column cpsvt100LoopBack through the details object created at the top
        // of this method, which is why _initDetailsMibData must run first.
        _loopBack.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cpsvt100LoopBack", _instance));
        _loopBack.setStatusToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK"));
        _loopBack.setEnableToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_ENABLE"));
        _loopBack.setDisableToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_DISABLE"));

        //add panel in pan 3
        pan3.add(fiberConnPanel);
        pan3.add(_fwRevisionPanel);
        pan3.add(cableModePanel);
        pan3.add(_loopBack);

        //forth panel
        JPanel pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING));

        //**create panels contained in this panel
        JPanel pan41 = new GroupBox(Utils.getResourceString("GUI_CPSVT100_LABEL_CPSVTXXX"));
        // A single-cell grid so the remote-detected box fills the titled box.
        pan41.setLayout(new GridLayout(1, 1, 0, 0));
        // Shows cpsvt100RmtDetected as received, refreshed with each details update.
        _rmtDevDetected = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
        _rmtDevDetected.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_REMOTE_DEV_DETECTED"));
        pan41.add(_rmtDevDetected);

        //dce group. since this is an unchangeable field, use a pannel with label on top of button
        _dceBtn = new ButtonGroup(Utils.getResourceString("GUI_COMMON_LABEL_DCE"),
                                  Utils.getResourceString("GUI_COMMON_LABEL_DTE"));

        //invert rx group
        _invertRXBtn = new ButtonGroup(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_RX"),
                                       Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        // The edge groups start with the falling text until the first update replaces it.
        _invertRXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_RX"));

        //invert tx group
        _invertTXBtn = new ButtonGroup(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_TX"),
                                       Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        _invertTXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_TX"));

        //add panel in pan 4
        pan4.add(pan41);
        pan4.add(_dceBtn);        
        pan4.add(_invertRXBtn);
        pan4.add(_invertTXBtn);

        //fifth panel
        JPanel pan5 = Utils.createFixedHeightJPanel();
        pan5.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Builds the local rate buttons and stores them in the fields that _updateDetails selects
        // and enables.
        JPanel pan5a = getTermTimingPanel();

        //put panels in the box
        pan5.add(pan5a);

        //last panel
        //** Tabbed pane
        JPanel pan6 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Starts with the config management tab only; _updateDetails inserts the remote tab in
        // front once a remote device is reported.
        _tabbedPane = new JTabbedPane();
        pan6.add(_tabbedPane);

        //the remote tab is created once a remote device is detected
        _remoteTab = null;

        //** create config mgmt tab
        _configMgmtTab = new ConfigMgmt(this, "cpsvt100Groups", _agentSession, 2);
        // ConfigMgmt works on this device's group column cpsvt100Groups and is updated with cfg
        // match and hardware mode on each details refresh.
        _tabbedPane.add(_configMgmtTab);

        //** place all the panels in the canvas
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
        cp.add(pan5);
        // Clearing _remoteTab once the rows are in place makes the first details update build a
        // remote tab for this new tabbed pane instead of reusing one from an earlier window.
        cp.add(pan6);

        //set the remote pointer to null again.
        _remoteTab = null;
    }

    //update the displayed details with fetched data
    private void _updateDetails()
    {
        //only update details if the dialog is active
        if (_dlg == null)
            return;

        //update info pannel
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
            _mibData.getValue("cpsvt100SerialNumber", _instance),
            AppUtils.getDeviceModel("CPSVT100", _mibData.getValue("cpsvt100ConnB", _instance),
            _mibData.getValue("cpsvt100ConnA", _instance), _mibData.getValue("cpsvt100MRevision", _instance)),
            AppUtils.getDeviceModel("CPSVT", _mibData.getValue("cpsvt100ConnB", _instance),
			_mibData.getValue("cpsvt100ConnA", _instance), _mibData.getValue("cpsvt100MRevision", _instance)));

        //update conn_a
        _fiberConnText.setText(CpsConnector.getConnectorDescr(_mibData.getValue("cpsvt100ConnA", _instance)));

        //update conn_b
        _copConnText.setText(CpsConnector.getConnectorDescr(_mibData.getValue("cpsvt100ConnB", _instance)));

        //update firmware revision
        int fwVal = Integer.parseInt(_mibData.getValue("cpsvt100FirmwareRev", _instance));
        // Firmware codes 65 to 90 and 97 to 122 are ASCII letters and are shown as that letter;
        // the column must hold decimal digits, since Integer.parseInt throws otherwise.
        if (((fwVal >= 65) && (fwVal <= 90)) || ((fwVal >= 97) && (fwVal <= 122))) {	//ASCII letter
        	// For example 66 becomes "B" and 104 becomes "h".
        	String fwRevText = "" + (char)fwVal;
        	_fwRevisionText.setText(fwRevText);
        }
        else {
        	// Any other number, such as 7, is shown as its own text "7".
        	_fwRevisionText.setText(_mibData.getValue("cpsvt100FirmwareRev", _instance));
        }

        //update cable mode
        _cableModeText.setText(AppUtils.getCableMode(_mibData.getValue("cpsvt100CableMode", _instance)));

        //update link and fault leds
        _copperLinkTBox.setState(_mibData.getValue("cpsvt100CopperLink", _instance));
        _fiberLinkTBox.setState(_mibData.getValue("cpsvt100FiberLink", _instance));
        _faultTBox.setState(_mibData.getValue("cpsvt100Fault", _instance));

        //update dce button
        if (_mibData.getValue("cpsvt100DCE", _instance).equals("1"))
        {
        	// DCE value "1" shows the DCE text and "2" the DTE text; any other value leaves the
        	// button text and tooltip as they were.
        	_dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DCE"));
        	_dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DCE"));
        }
        else if (_mibData.getValue("cpsvt100DCE", _instance).equals("2"))
        {
        	_dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DTE"));
        	_dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DTE"));
        }

        //update invert_rx button
        if (_mibData.getValue("cpsvt100InvertRX", _instance).equals("1"))
        {
            // Edge value "1" shows rising and "2" falling; other values leave the text unchanged.
            _invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING"));
        }
        else if (_mibData.getValue("cpsvt100InvertRX", _instance).equals("2"))
        {
            _invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        }
        
        //update invert_tx button
        if (_mibData.getValue("cpsvt100InvertTX", _instance).equals("1"))
        {
            // Same mapping for the transmit edge.
            _invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING"));
        }
        else if (_mibData.getValue("cpsvt100InvertTX", _instance).equals("2"))
        {
            _invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        }
        
        //update loopback button
        _loopBack.updateState(_mibData.getValue("cpsvt100LoopBack", _instance));        

        //update term timing buttons
        _rxcBtn.passiveSetSelected(false);
        // Every button is cleared first so at most one ends up selected, and a value outside "1"
        // to "16" leaves all of them cleared.
        _56kbpsBtn.passiveSetSelected(false);
        _64kbpsBtn.passiveSetSelected(false);
        _112kbpsBtn.passiveSetSelected(false);
        _128kbpsBtn.passiveSetSelected(false);
        _256kbpsBtn.passiveSetSelected(false);
        _384kbpsBtn.passiveSetSelected(false);
        _512kbpsBtn.passiveSetSelected(false);
        _768kbpsBtn.passiveSetSelected(false);
        _1024kbpsBtn.passiveSetSelected(false);
        _1554kbpsBtn.passiveSetSelected(false);
        _2048kbpsBtn.passiveSetSelected(false);
        _3072kbpsBtn.passiveSetSelected(false);
        _4096kbpsBtn.passiveSetSelected(false);
        _6144kbpsBtn.passiveSetSelected(false);
        _asyncBtn.passiveSetSelected(false);
        // Values "1" to "16" select the receive clock button, the fourteen rates from 56 to 6144
        // kbps in ascending order, then async; RadioListener writes the same numbers.
        if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("1"))
            _rxcBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("2"))
            _56kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("3"))
            _64kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("4"))
            _112kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("5"))
            _128kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("6"))
            _256kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("7"))
            _384kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("8"))
            _512kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("9"))
            _768kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("10"))
            _1024kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("11"))
            _1554kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("12"))
            _2048kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("13"))
            _3072kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("14"))
            _4096kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("15"))
            _6144kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100TermTiming", _instance).equals("16"))
            _asyncBtn.passiveSetSelected(true);
       

        //find out if remote end is connected, so we always know whether the remote tab should be displayed
        String remDet = _mibData.getValue("cpsvt100RmtDetected", _instance);
        // The box shows the raw value; only "1" counts as detected below.
        _rmtDevDetected.setState(remDet);
        if (remDet.equals("1"))
        {
            //create the remote tab if it does not exist yet
            if (_remoteTab == null)	//not previously created
            {
                // The remote widgets are built once per appearance of the remote device and
                // afterwards only refreshed.
                _populateRemoteTab();

                // Rebuilding the whole tab list puts the remote tab first and the config tab
                // second; validate and repaint show the change at once.
                _tabbedPane.removeAll();
                _tabbedPane.add(_remoteTab);
                _tabbedPane.add(_configMgmtTab);
                _tabbedPane.validate();   
                _tabbedPane.repaint();               
            }
            // Runs on every details update while the remote is detected, including the one that
            // has just built the tab.
            _updateRemoteTab();
        }
        else
        {
            //remove the remote tab if it previously exists and then set it to null
            if (_remoteTab != null)
            {
                // When the remote disappears the tab list shrinks to the config tab and _remoteTab
                // is cleared, so a later detection builds fresh remote widgets.
                _tabbedPane.removeAll();
                _tabbedPane.add(_configMgmtTab);
                _tabbedPane.validate();
                _tabbedPane.repaint();

                _remoteTab = null;
            }
        }

        //change the configuration mode indicator
        String cfgMode = _mibData.getValue("cpsvt100ConfigMode", _instance); 
        // Value "2" sets hardware mode: the lock image is shown and the editing controls below are
        // disabled.
        boolean hwMode = false;   
        if (cfgMode.equals("2"))
        {          
            _configMode.setShowImage(true);
            hwMode = true;
        }
        else
        {           
            _configMode.setShowImage(false);
        }

        //update configuration management tab
        _configMgmtTab.update(_mibData.getValue("cpsvt100CfgMatch", _instance), hwMode);
        

        //enable or disable buttons depending on edit mode
        if (hwMode || _agentSession.isReadOnlyMode() || _mibData.getValue("cpsvt100TermTiming", _instance).equals("16"))
        {
            // Any of hardware mode, a read-only session or timing value "16" disables the timing
            // buttons and the loopback toggle; for example timing "5" with config mode "1" on a
            // writable session enables them.
            _rxcBtn.setEnabled(false);
            _56kbpsBtn.setEnabled(false);
            _64kbpsBtn.setEnabled(false);
            _112kbpsBtn.setEnabled(false);
            _128kbpsBtn.setEnabled(false);
            _256kbpsBtn.setEnabled(false);
            _384kbpsBtn.setEnabled(false);
            _512kbpsBtn.setEnabled(false);
            _768kbpsBtn.setEnabled(false);
            _1024kbpsBtn.setEnabled(false);
            _1554kbpsBtn.setEnabled(false);
            _2048kbpsBtn.setEnabled(false);
            _3072kbpsBtn.setEnabled(false);
            _4096kbpsBtn.setEnabled(false);
            _6144kbpsBtn.setEnabled(false);
            _asyncBtn.setEnabled(false);
            _loopBack.setEnabled(false);
        }
        else
        {
            _rxcBtn.setEnabled(true);
            _56kbpsBtn.setEnabled(true);
            _64kbpsBtn.setEnabled(true);
            _112kbpsBtn.setEnabled(true);
            _128kbpsBtn.setEnabled(true);
            _256kbpsBtn.setEnabled(true);
            _384kbpsBtn.setEnabled(true);
            _512kbpsBtn.setEnabled(true);
            _768kbpsBtn.setEnabled(true);
            _1024kbpsBtn.setEnabled(true);
            _1554kbpsBtn.setEnabled(true);
            _2048kbpsBtn.setEnabled(true);
            _3072kbpsBtn.setEnabled(true);
            _4096kbpsBtn.setEnabled(true);
            _6144kbpsBtn.setEnabled(true);
            _asyncBtn.setEnabled(false);
            _loopBack.setEnabled(true);
        }
    }
    //** End of method

    /**
     * Get affected devices table model.
     * @return              Affcted devices table model.
     */
    public AffectedDevicesTableModel getAffectedDevices()
    {
        // Each call builds its own data object over every row of the table, since no instance key
        // is given, and returns a table model that is still empty; rows appear when the fetch
        // completes.
        _affDevMibData = new MibData(_agentSession);

        /*
         * Configure affected devices mib data container.
         */
        _affDevMibData.addTable("cpsvt100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.18.1");
        // Only bia index, slot index, groups and cfg match are read; the first three become the
        // row columns.
        _affDevMibData.addTableObject("cpsvt100Entry", "cpsvt100BiaIndex", 1, 2);
        _affDevMibData.addTableObject("cpsvt100Entry", "cpsvt100SlotIndex", 2, 2);
        _affDevMibData.addTableObject("cpsvt100Entry", "cpsvt100Groups", 3, 4);
        _affDevMibData.addTableObject("cpsvt100Entry", "cpsvt100CfgMatch", 5, 2);

        /*
         * Create affected devices table model with empty list - it will be updated by mib data user object.
         */
        _affDevList = new LinkedList();

        // The model wraps _affDevList itself, so rows added by the callback are what the model
        // reports.
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        /*
         * Mib data user is notified of the end of the SNMP query.
         */
        MibDataUser affDevUser = new MibDataUser()
                                 {
            // Walks every fetched instance by position rather than by key.
            public void dataFetchCompleted(MibData md, boolean changed)
            {
                /*
                 * Fill the affected devices list, skipping devices whose cfg match is 2.
                 */
                for (int i = 0; i<_affDevMibData.getInstanceCount("cpsvt100Entry"); i++)
                {
                    // A fresh row is built for each instance but only added to the list when it
                    // passes the test below.
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cpsvt100CfgMatch", i);

                    // Rows whose cfg match is "2" are left out; for example three rows with "1",
                    // "2" and "1" give two table rows.
                    if (!match.equals("2"))
                    {
                        row.add(_affDevMibData.getValue("cpsvt100BiaIndex", i));
                        row.add(_affDevMibData.getValue("cpsvt100SlotIndex", i));
                        row.add(_affDevMibData.getValue("cpsvt100Groups", i));
                        _affDevList.add(row);
                    }
                }

                // All values are read before dispose, and the list is complete before the model
                // announces the change.
                _affDevMibData.dispose(); //dispose of unused resources
                // Tells the table views that the rows have been filled.
                _affDevTM.fireTableDataChanged();
            }

            public void dataFetchError(MibData md, int errorCode)
            {
            }
        };

        /*
         * Set the mib data users object and execute SNMP query.
         */
        _affDevMibData.setMibDataUser(affDevUser);
        // The model is returned right after this call starts the fetch, before any row has been
        // added.
        _affDevMibData.fetchData();

        return _affDevTM;
    }

    /**
     * The group string comes from the summary data, so it is available without opening the
     * details; showDetails puts it in the frame title.
     */
    public String getDeviceGroupControlString()
    {
        return _summMibData.getValue("cpsvt100Groups", _instance);
    }

    /**
     * Writes into the details object, so it expects _mibData from an open details view; a null
     * string is ignored.
     */
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        if (grpCtrlString != null)
            _mibData.setValue("cpsvt100Groups", _instance, grpCtrlString);
    }

    //create and return the panel for terminal timings
    private JPanel getTermTimingPanel()
    {
        //master panel
        JPanel termPanel = new GroupBox(Utils.getResourceString("GUI_CSETF100_GROUPBOX_SPEED_CONFIG"));
        // Builds the sixteen local timing buttons in one titled box, each tagged with an action
        // command that RadioListener turns into a cpsvt100TermTiming value.
        termPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        //manual button panel
        JPanel termPanel1 = new JPanel();
        // A GridLayout with three rows ignores the column count and uses ceil(16 / 3) = 6 columns,
        // so the buttons fill rows of six, six and four in the order they are added below.
        termPanel1.setLayout(new GridLayout(3, 6));

        //auto fill button panel
        JPanel termPanel2 = new JPanel();
        termPanel2.setLayout(new GridLayout(2, 1));

        //RxClock
        _rxcBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_RXC"));
        // Each action command must match a string tested in RadioListener exactly, or the button
        // writes nothing.
        _rxcBtn.setActionCommand("rxc");
        _rxcBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //56Kbps
        _56kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_56KBPS"));
        _56kbpsBtn.setActionCommand("56kbps");
        _56kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //64Kbps
        _64kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_64KBPS"));
        _64kbpsBtn.setActionCommand("64kbps");
        _64kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //112Kbps
        _112kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_112KBPS"));
        _112kbpsBtn.setActionCommand("112kbps");
        _112kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //128Kbps
        _128kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_128KBPS"));
        _128kbpsBtn.setActionCommand("128kbps");
        _128kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //256Kbps
        _256kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_256KBPS"));
        _256kbpsBtn.setActionCommand("256kbps");
        _256kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //384 Kbps
        _384kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_384KBPS"));
        _384kbpsBtn.setActionCommand("384kbps");
        _384kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
     
        //512 Kbps
        _512kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_512KBPS"));
        _512kbpsBtn.setActionCommand("512kbps");
        _512kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        // 768 Kbps
        _768kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_768KBPS"));
        _768kbpsBtn.setActionCommand("768kbps");
        _768kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //1024 Kbps
        _1024kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1024KBPS"));
        _1024kbpsBtn.setActionCommand("1024kbps");
        _1024kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
      
        //1554 Kbps
        _1554kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1554KBPS"));
        _1554kbpsBtn.setActionCommand("1554kbps");
        _1554kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //2048 Kbps
        _2048kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_2048KBPS"));
        _2048kbpsBtn.setActionCommand("2048kbps");
        _2048kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //3072 Kbps
        _3072kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_3072KBPS"));
        _3072kbpsBtn.setActionCommand("3072kbps");
        _3072kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //4096 Kbps
        _4096kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_4096KBPS"));
        _4096kbpsBtn.setActionCommand("4096kbps");
        _4096kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
       
        //6144 Kbps
        _6144kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_6144KBPS"));
        _6144kbpsBtn.setActionCommand("6144kbps");
        _6144kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
       
        //async
        _asyncBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_ASYNC"));
        _asyncBtn.setActionCommand("async");
        
        //** assign common action handler
        RadioListener myListener = new RadioListener();

        // One listener instance serves all rate buttons and tells them apart by action command.
        _rxcBtn.addActionListener(myListener);
        _56kbpsBtn.addActionListener(myListener);
        _64kbpsBtn.addActionListener(myListener);
        _112kbpsBtn.addActionListener(myListener);
        _128kbpsBtn.addActionListener(myListener);
        _256kbpsBtn.addActionListener(myListener);
        _384kbpsBtn.addActionListener(myListener);
        _512kbpsBtn.addActionListener(myListener);
        _768kbpsBtn.addActionListener(myListener);
        _1024kbpsBtn.addActionListener(myListener);
        _1554kbpsBtn.addActionListener(myListener);
        _2048kbpsBtn.addActionListener(myListener);
        _3072kbpsBtn.addActionListener(myListener);
        _4096kbpsBtn.addActionListener(myListener);
        _6144kbpsBtn.addActionListener(myListener);
        
        //** put the buttons into the panels
        termPanel1.add(_rxcBtn);        
        // The adding order fixes grid positions: receive clock to 256 kbps fill the first row, 384
        // to 3072 kbps the second with 512 left out, and 4096, 6144, 512 kbps and async the third.
        termPanel1.add(_56kbpsBtn);
        termPanel1.add(_64kbpsBtn);
        termPanel1.add(_112kbpsBtn);
        termPanel1.add(_128kbpsBtn);
        termPanel1.add(_256kbpsBtn);
        termPanel1.add(_384kbpsBtn);
        termPanel1.add(_768kbpsBtn);
        termPanel1.add(_1024kbpsBtn);       
        termPanel1.add(_1554kbpsBtn);        
        termPanel1.add(_2048kbpsBtn);        
        termPanel1.add(_3072kbpsBtn);   
        termPanel1.add(_4096kbpsBtn); 
        termPanel1.add(_6144kbpsBtn); 
        termPanel1.add(_512kbpsBtn);      
        termPanel1.add(_asyncBtn);       
        
        

        //put the panels in the master
        termPanel.add(termPanel1);

        // The caller places this box in its own row; the buttons stay reachable through the fields
        // set above.
        return termPanel;
    }

   
    //term timings for remote cpsv
    private JPanel getRmtTermTimingPanel()
    {
        //master panel
        JPanel termPanel = new GroupBox(Utils.getResourceString("GUI_CSETF100_GROUPBOX_SPEED_CONFIG"));
        // Same layout as the local panel, but commands carry an "rmt" prefix and go to
        // RmtRadioListener, which writes cpsvt100RmtTermTiming.
        termPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        //manual button panel
        JPanel termPanel1 = new JPanel();
        termPanel1.setLayout(new GridLayout(3, 6));

        //auto fill button panel
        JPanel termPanel2 = new JPanel();
        termPanel2.setLayout(new GridLayout(2, 1));

        //RxClock
        _rmtrxcBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_RXC"));
        // The command must match a string tested in RmtRadioListener exactly.
        _rmtrxcBtn.setActionCommand("rmtrxc");
        _rmtrxcBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //56Kbps
        _rmt56kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_56KBPS"));
        _rmt56kbpsBtn.setActionCommand("rmt56kbps");
        _rmt56kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //64Kbps
        _rmt64kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_64KBPS"));
        _rmt64kbpsBtn.setActionCommand("rmt64kbps");
        _rmt64kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //112Kbps
        _rmt112kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_112KBPS"));
        _rmt112kbpsBtn.setActionCommand("rmt112kbps");
        _rmt112kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));

        //128Kbps
        _rmt128kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_128KBPS"));
        _rmt128kbpsBtn.setActionCommand("rmt128kbps");
        _rmt128kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //256Kbps
        _rmt256kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_256KBPS"));
        _rmt256kbpsBtn.setActionCommand("rmt256kbps");
        _rmt256kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //384 Kbps
        _rmt384kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_384KBPS"));
        _rmt384kbpsBtn.setActionCommand("rmt384kbps");
        _rmt384kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
     
        //512 Kbps
        _rmt512kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_512KBPS"));
        _rmt512kbpsBtn.setActionCommand("rmt512kbps");
        _rmt512kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        // 768 Kbps
        _rmt768kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_768KBPS"));
        _rmt768kbpsBtn.setActionCommand("rmt768kbps");
        _rmt768kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //1024 Kbps
        _rmt1024kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1024KBPS"));
        _rmt1024kbpsBtn.setActionCommand("rmt1024kbps");
        _rmt1024kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
      
        //1554 Kbps
        _rmt1554kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1554KBPS"));
        _rmt1554kbpsBtn.setActionCommand("rmt1554kbps");
        _rmt1554kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //2048 Kbps
        _rmt2048kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_2048KBPS"));
        _rmt2048kbpsBtn.setActionCommand("rmt2048kbps");
        _rmt2048kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //3072 Kbps
        _rmt3072kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_3072KBPS"));
        _rmt3072kbpsBtn.setActionCommand("rmt3072kbps");
        _rmt3072kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
        
        //4096 Kbps
        _rmt4096kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_4096KBPS"));
        _rmt4096kbpsBtn.setActionCommand("rmt4096kbps");
        _rmt4096kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
       
        //6144 Kbps
        _rmt6144kbpsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_6144KBPS"));
        _rmt6144kbpsBtn.setActionCommand("rmt6144kbps");
        _rmt6144kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
       
        //async
        _rmtasyncBtn = new PassiveRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_ASYNC"));
        _rmtasyncBtn.setActionCommand("rmtasync");     
        
        //** assign common action handler
        RmtRadioListener myRmtListener = new RmtRadioListener();

        // One listener instance serves all remote rate buttons.
        _rmtrxcBtn.addActionListener(myRmtListener);
        _rmt56kbpsBtn.addActionListener(myRmtListener);
        _rmt64kbpsBtn.addActionListener(myRmtListener);
        _rmt112kbpsBtn.addActionListener(myRmtListener);
        _rmt128kbpsBtn.addActionListener(myRmtListener);
        _rmt256kbpsBtn.addActionListener(myRmtListener);
        _rmt384kbpsBtn.addActionListener(myRmtListener);
        _rmt512kbpsBtn.addActionListener(myRmtListener);
        _rmt768kbpsBtn.addActionListener(myRmtListener);
        _rmt1024kbpsBtn.addActionListener(myRmtListener);
        _rmt1554kbpsBtn.addActionListener(myRmtListener);
        _rmt2048kbpsBtn.addActionListener(myRmtListener);
        _rmt3072kbpsBtn.addActionListener(myRmtListener);
        _rmt4096kbpsBtn.addActionListener(myRmtListener);
        _rmt6144kbpsBtn.addActionListener(myRmtListener);
        
        

        //** put the buttons into the panels
        termPanel1.add(_rmtrxcBtn);
        
        // Same adding order as the local panel, so both views show the rates in identical grid
        // positions.
        termPanel1.add(_rmt56kbpsBtn);
        termPanel1.add(_rmt64kbpsBtn);
        termPanel1.add(_rmt112kbpsBtn);
        termPanel1.add(_rmt128kbpsBtn);
        termPanel1.add(_rmt256kbpsBtn);
        termPanel1.add(_rmt384kbpsBtn);
        termPanel1.add(_rmt768kbpsBtn);
        termPanel1.add(_rmt1024kbpsBtn);
       
        termPanel1.add(_rmt1554kbpsBtn);
        
        termPanel1.add(_rmt2048kbpsBtn);
        
        termPanel1.add(_rmt3072kbpsBtn);
        
        termPanel1.add(_rmt4096kbpsBtn);
        
        termPanel1.add(_rmt6144kbpsBtn);
        
        termPanel1.add(_rmt512kbpsBtn);
               
        termPanel1.add(_rmtasyncBtn);       

        //put the panels in the master
        termPanel.add(termPanel1);

        // Called only from _populateRemoteTab, so these buttons are rebuilt with every new remote
        // tab.
        return termPanel;
    }

    // class RmtRadioListener
    class RmtRadioListener implements ActionListener
    {
        /**
         * Maps each remote command to its timing value, for example "rmt384kbps" to "7"; commands
         * not listed change nothing.
         */
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();

            // Values match those read back by _updateRemoteTab, "1" for the receive clock up to
            // "15" for 6144 kbps.
            if (cmd.equals("rmtrxc"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "1");
            else if (cmd.equals("rmt56kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "2");
            else if (cmd.equals("rmt64kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "3");
            else if (cmd.equals("rmt112kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "4");
            else if (cmd.equals("rmt128kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "5");
            else if (cmd.equals("rmt256kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "6");
            else if (cmd.equals("rmt384kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "7");
            else if (cmd.equals("rmt512kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "8");
            else if (cmd.equals("rmt768kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "9");
            else if (cmd.equals("rmt1024kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "10");
            else if (cmd.equals("rmt1554kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "11");
            else if (cmd.equals("rmt2048kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "12");
            else if (cmd.equals("rmt3072kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "13");
            else if (cmd.equals("rmt4096kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "14");
            else if (cmd.equals("rmt6144kbps"))
                _mibData.setValue("cpsvt100RmtTermTiming", _instance, "15");
         
            
        }
    }
    // end of class RmtRadioListener

    // class RadioListener
    class RadioListener implements ActionListener
    {
        /**
         * Maps each local command to its timing value, for example "1024kbps" to "10"; commands
         * not listed change nothing.
         */
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();

            // Values match those read back by _updateDetails, "1" for the receive clock up to "15"
            // for 6144 kbps.
            if (cmd.equals("rxc"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "1");
            else if (cmd.equals("56kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "2");
            else if (cmd.equals("64kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "3");
            else if (cmd.equals("112kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "4");
            else if (cmd.equals("128kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "5");
            else if (cmd.equals("256kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "6");
            else if (cmd.equals("384kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "7");
            else if (cmd.equals("512kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "8");
            else if (cmd.equals("768kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "9");
            else if (cmd.equals("1024kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "10");
            else if (cmd.equals("1554kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "11");
            else if (cmd.equals("2048kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "12");
            else if (cmd.equals("3072kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "13");
            else if (cmd.equals("4096kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "14");
            else if (cmd.equals("6144kbps"))
                _mibData.setValue("cpsvt100TermTiming", _instance, "15");
            
           
            
        }
    }
    // end of class RadioListener

    //update the displayed remote tab
    private void _updateRemoteTab()
    {
        //update firmware revision
        int fwVal = Integer.parseInt(_mibData.getValue("cpsvt100RmtFirmwareRev", _instance));
        // Refreshes the remote widgets from the cpsvt100Rmt columns with the same rules as the
        // local ones and expects _populateRemoteTab to have built them; an ASCII letter code such
        // as 97 is shown as "a".
        if (((fwVal >= 65) && (fwVal <= 90)) || ((fwVal >= 97) && (fwVal <= 122))) {	//ASCII letter
        	String fwRevText = "" + (char)fwVal;
        	_rmtfwRevisionText.setText(fwRevText);
        }
        else {
        	// Non-letter codes are shown as their raw text.
        	_rmtfwRevisionText.setText(_mibData.getValue("cpsvt100RmtFirmwareRev", _instance));
        }

        //update cable mode
        _rmtcableModeText.setText(AppUtils.getCableMode(_mibData.getValue("cpsvt100RmtCableMode", _instance)));

        //update link leds        
        _rmtcopperLinkTBox.setState(_mibData.getValue("cpsvt100RmtCopperLink", _instance));
        _rmtfiberLinkTBox.setState(_mibData.getValue("cpsvt100RmtFiberLink", _instance));

        //update dce button
        if (_mibData.getValue("cpsvt100RmtDCE", _instance).equals("1"))
        {
        	// "1" shows the DCE text and "2" the DTE text; other values leave the text as it was.
        	_rmtdceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DCE"));
        	_rmtdceBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DCE"));
        }
        else if (_mibData.getValue("cpsvt100RmtDCE", _instance).equals("2"))
        {
        	_rmtdceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DTE"));
        	_rmtdceBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DTCE"));
        }

        //update invert_rx button
        if (_mibData.getValue("cpsvt100RmtInvertRX", _instance).equals("1"))
        {
            // Edge value "1" shows rising and "2" falling; other values leave the text unchanged.
            _rmtinvertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING"));
        }
        else if (_mibData.getValue("cpsvt100RmtInvertRX", _instance).equals("2"))
        {
            _rmtinvertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        }
        
        //update invert_tx button
        if (_mibData.getValue("cpsvt100RmtInvertTX", _instance).equals("1"))
        {
            _rmtinvertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING"));
        }
        else if (_mibData.getValue("cpsvt100RmtInvertTX", _instance).equals("2"))
        {
            _rmtinvertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        }
        
        //update loopback button
        _rmtloopBack.updateState(_mibData.getValue("cpsvt100RmtLoopBack", _instance));            


        //update rmttiming buttons
        _rmtrxcBtn.passiveSetSelected(false);
        // All remote buttons are cleared first, so at most one is selected and an unknown value
        // leaves none selected.
        _rmt56kbpsBtn.passiveSetSelected(false);
        _rmt64kbpsBtn.passiveSetSelected(false);
        _rmt112kbpsBtn.passiveSetSelected(false);
        _rmt128kbpsBtn.passiveSetSelected(false);
        _rmt256kbpsBtn.passiveSetSelected(false);
        _rmt384kbpsBtn.passiveSetSelected(false);
        _rmt512kbpsBtn.passiveSetSelected(false);
        _rmt768kbpsBtn.passiveSetSelected(false);
        _rmt1024kbpsBtn.passiveSetSelected(false);
        _rmt1554kbpsBtn.passiveSetSelected(false);
        _rmt2048kbpsBtn.passiveSetSelected(false);
        _rmt3072kbpsBtn.passiveSetSelected(false);
        _rmt4096kbpsBtn.passiveSetSelected(false);
        _rmt6144kbpsBtn.passiveSetSelected(false);
        _rmtasyncBtn.passiveSetSelected(false);
        // Values "1" to "16" select the same positions as the local mapping.
        if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("1"))
            _rmtrxcBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("2"))
            _rmt56kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("3"))
            _rmt64kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("4"))
            _rmt112kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("5"))
            _rmt128kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("6"))
            _rmt256kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("7"))
            _rmt384kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("8"))
            _rmt512kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("9"))
            _rmt768kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("10"))
            _rmt1024kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("11"))
            _rmt1554kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("12"))
            _rmt2048kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("13"))
            _rmt3072kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("14"))
            _rmt4096kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("15"))
            _rmt6144kbpsBtn.passiveSetSelected(true);
        else if (_mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("16"))
            _rmtasyncBtn.passiveSetSelected(true);
        
       

        //change the configuration mode indicator
        String cfgMode = _mibData.getValue("cpsvt100RmtConfigMode", _instance);
        // Remote hardware mode comes from cpsvt100RmtConfigMode "2" and is independent of the
        // local lock shown in _configMode.
        boolean hwMode = false;
        if (cfgMode.equals("2"))
        {
            _rmtconfigMode.setShowImage(true);
            hwMode = true;
        }
        else
        {            
            _rmtconfigMode.setShowImage(false);
        }

        //enable or disable buttons depending on edit mode
        if (hwMode || _agentSession.isReadOnlyMode() || _mibData.getValue("cpsvt100RmtTermTiming", _instance).equals("16"))
        {
            // Remote hardware mode, a read-only session or remote timing "16" disables the remote
            // timing buttons and the remote loopback toggle.
            _rmtrxcBtn.setEnabled(false);
            _rmt56kbpsBtn.setEnabled(false);
            _rmt64kbpsBtn.setEnabled(false);
            _rmt112kbpsBtn.setEnabled(false);
            _rmt128kbpsBtn.setEnabled(false);
            _rmt256kbpsBtn.setEnabled(false);
            _rmt384kbpsBtn.setEnabled(false);
            _rmt512kbpsBtn.setEnabled(false);
            _rmt768kbpsBtn.setEnabled(false);
            _rmt1024kbpsBtn.setEnabled(false);
            _rmt1554kbpsBtn.setEnabled(false);
            _rmt2048kbpsBtn.setEnabled(false);
            _rmt3072kbpsBtn.setEnabled(false);
            _rmt4096kbpsBtn.setEnabled(false);
            _rmt6144kbpsBtn.setEnabled(false);
            _rmtasyncBtn.setEnabled(false);
            
            _rmtloopBack.setEnabled(false);
        }
        else
        {
            _rmtrxcBtn.setEnabled(true);
            _rmt56kbpsBtn.setEnabled(true);
            _rmt64kbpsBtn.setEnabled(true);
            _rmt112kbpsBtn.setEnabled(true);
            _rmt128kbpsBtn.setEnabled(true);
            _rmt256kbpsBtn.setEnabled(true);
            _rmt384kbpsBtn.setEnabled(true);
            _rmt512kbpsBtn.setEnabled(true);
            _rmt768kbpsBtn.setEnabled(true);
            _rmt1024kbpsBtn.setEnabled(true);
            _rmt1554kbpsBtn.setEnabled(true);
            _rmt2048kbpsBtn.setEnabled(true);
            _rmt3072kbpsBtn.setEnabled(true);
            _rmt4096kbpsBtn.setEnabled(true);
            _rmt6144kbpsBtn.setEnabled(true);
            _rmtasyncBtn.setEnabled(false);
            
            _rmtloopBack.setEnabled(true);
        }
    }
    //** End of method 

    //create the remote tab
    private void _populateRemoteTab() 
    {
        //prepare remote tab panel
        _remoteTab = new JPanel();
        // The panel name becomes its tab title, because JTabbedPane.add(Component) takes the title
        // from the component's name.
        _remoteTab.setName(Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE"));
        // Three rows: firmware, cable mode and link boxes; then the display-only groups, loopback
        // and lock; then the rate buttons.
        _remoteTab.setLayout(new BoxLayout(_remoteTab, BoxLayout.Y_AXIS));

        //first sub panel contains firmware, cable mode and the two labeled boxes
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        
        //labeled state boxes
        //copper link
        _rmtcopperLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
        _rmtcopperLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));

        //fiber link
        _rmtfiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _rmtfiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));

        //fw revision
        JPanel rmtfwRevisionPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        // Remote firmware field, filled by _updateRemoteTab.
        _rmtfwRevisionText = Utils.createNonEditJTextField(10);
        _rmtfwRevisionText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        rmtfwRevisionPanel.add(_rmtfwRevisionText);

        //cable mode        
        JPanel cableModePanel = new GroupBox(Utils.getResourceString("GUI_CPSVT100_LABEL_CABLEMODE"));
        _rmtcableModeText = Utils.createNonEditJTextField(10);
        _rmtcableModeText.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_CABLEMODE"));
        cableModePanel.add(_rmtcableModeText);

        //**add the panels into the first sub-panel
        pan1.add(rmtfwRevisionPanel);
        pan1.add(cableModePanel);
        pan1.add(_rmtcopperLinkTBox);
        pan1.add(_rmtfiberLinkTBox);
        

        //second panel. contains the button groups, loopback and config mode indicator
        JPanel pan2 = new JPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        pan2.setAlignmentY(0.0f);

        //**create buttongroup
        //dce group. since this is an unchangeable field, use a pannel with label on top of button
        _rmtdceBtn = new ButtonGroup(Utils.getResourceString("GUI_COMMON_LABEL_DCE"),
                                     Utils.getResourceString("GUI_COMMON_LABEL_DTE"));

        //invert rx group
        _rmtinvertRXBtn = new ButtonGroup(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_RX"),
                                          Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        // Remote edge groups start with the falling text until _updateRemoteTab replaces it.
        _rmtinvertRXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_RX"));

        //invert tx group
        _rmtinvertTXBtn = new ButtonGroup(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_TX"),
                                          Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING"));
        _rmtinvertTXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_TX"));

        //loopback
       
        String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
        _rmtloopBack = new EnableDisableControl(Utils.getResourceString("GUI_CPSVT100_LABEL_LOOPBACK"), stateLabel, 1);
        // Bound to the current _mibData, so each new details object needs a new remote tab;
        // showDetails ensures that by clearing _remoteTab.
        _rmtloopBack.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cpsvt100RmtLoopBack", _instance));
        _rmtloopBack.setStatusToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK"));
        _rmtloopBack.setEnableToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_ENABLE"));
        _rmtloopBack.setDisableToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_DISABLE"));      

        //lock image
        _rmtconfigMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));

        // The lock state is set from data already fetched, and the _updateRemoteTab call that
        // follows repeats the same test.
        if (_mibData.getValue("cpsvt100RmtConfigMode", _instance).equals("2"))
            _rmtconfigMode.setShowImage(true);
        else
            _rmtconfigMode.setShowImage(false);

        //**add elements to the sub-panel
        pan2.add(_rmtdceBtn);
        pan2.add(_rmtinvertRXBtn);
        pan2.add(_rmtinvertTXBtn);
        pan2.add(_rmtloopBack); 
        pan2.add(_rmtconfigMode);

        //remote term timings
        JPanel pan3 = getRmtTermTimingPanel();

        // The rows are stacked vertically by the BoxLayout set above.
        _remoteTab.add(pan1);
        _remoteTab.add(pan2);
        _remoteTab.add(pan3);
    }
    //** End of method 

    /*** CLASS DEFINITION: ButtonGroup ***/

    //custom panel showing a titled, disabled button
    public class ButtonGroup extends JPanel
    {
        /**
         * The only child component; its text and tooltip are the values this group shows.
         */
        JButton _btn = null;

        /**
         * Builds a titled box around one disabled button whose preferred size is wide enough for
         * both the title text and the button text.
         */
        public ButtonGroup(String groupName, String btnName)
        {
            _btn = new JButton(btnName);

            //resize according to the widest
            _btn.setText(groupName);
            // The button is measured once with the title as its text and once with its own text.
            Dimension pref1 = _btn.getPreferredSize();
            _btn.setText(btnName);
            Dimension pref2 = _btn.getPreferredSize();
            

            // The whole Dimension of the wider text is kept: with a title 80 pixels wide and a
            // button text 60 wide, the button gets the title's preferred size.
            if (pref1.width < pref2.width)
                _btn.setPreferredSize(pref2);
            else
                _btn.setPreferredSize(pref1);
        
            // Turns this panel into a group box titled groupName.
            GroupBox.makeGroupBox(this, groupName);

            // Restores the button's own text after the measuring steps.
            _btn.setText(btnName);
            add(_btn);
            // Disabled so the button only displays a value; its preferred size is not recomputed,
            // so later texts from setBtnText must fit the width chosen above.
            _btn.setEnabled(false);
        }

        public void setBtnText(String btnName)
        {
            // Skips the change if the button has not been created.
            if (_btn != null)
                _btn.setText(btnName);
        }

        public void setToolTip(String tip)
        {
            // The tooltip goes to the inner button, not to the surrounding panel.
            _btn.setToolTipText(tip);
        }
    }
    /*** END OF CLASS DEFINITION: ButtonGroup ***/

    //initialize details mib data object
    private void _initDetailsMibData()
    {
        //first create the mib data container
        _mibData = new MibData(_agentSession);

        //then install the table
        _mibData.addTable("cpsvt100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.18.1", _instance, true); 

        //then install table objects (in increasing order of objects within the table)
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100BiaIndex", 1, 2);
        // Columns 1 to 30 are registered in increasing order, a superset of the summary columns,
        // so this object alone feeds _updateDetails and _updateRemoteTab.
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100SlotIndex", 2, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100Groups", 3, 4);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100MRevision", 4, 2);
        
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100CfgMatch", 5, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100SerialNumber", 6, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100FiberLink", 7, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100CopperLink", 8, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100Fault", 9, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100ConnA", 10, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100ConnB", 11, 2);
        // Term timing is both read here and written by RadioListener through setValue on this
        // object.
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100TermTiming", 12, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100LoopBack", 13, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100CableMode", 14, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100DCE", 15, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100InvertTX", 16, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100InvertRX", 17, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100ConfigMode", 18, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100FirmwareRev", 19, 2);
        // Columns 20 to 30 hold the remote values used for the remote tab.
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtDetected", 20, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtTermTiming", 21, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtLoopBack", 22, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtCableMode", 23, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtDCE", 24, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtInvertTX", 25, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtInvertRX", 26, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtConfigMode", 27, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtFirmwareRev", 28, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtCopperLink", 29, 2);
        _mibData.addTableObject("cpsvt100Entry", "cpsvt100RmtFiberLink", 30, 2);

        //register to fetch data
        _mibData.setMibDataUser(this);     
        // Completion reaches dataFetchCompleted with md other than _summMibData, which routes it
        // to _updateDetails.
        _mibData.fetchData();
    }
    //** End of method 

    //dispose of this instance
    public synchronized void disposeDetails()
    {
        // Synchronized like dataFetchCompleted, so a completing details fetch cannot run
        // _updateDetails halfway through this teardown; afterwards _dlg is null and any late
        // update returns at once.
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }

        if (_configMgmtTab != null)
        {
            // The config tab and the details data are disposed before their references are
            // dropped.
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }

        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }

        // Dropping the widget references lets them be collected; showDetails(JComponent) recreates
        // all of them.
        _devInfoPanel = null;
        _copConnText = null;
        _fiberConnText = null;
        _configMode = null;
        _tabbedPane = null;
        _fwRevisionText = null;
        _cableModeText = null;
        _copperLinkTBox = null;
        _fiberLinkTBox = null;
        _faultTBox = null;
        _rmtDevDetected = null;
        _dceBtn = null;
        _invertRXBtn = null;
        _invertTXBtn = null;
        _loopBack = null;
        // Cleared so the next details window builds its own remote tab.
        _remoteTab = null;

        _rxcBtn = null;
        _56kbpsBtn = null;
        _64kbpsBtn = null;
        _112kbpsBtn = null;
        _128kbpsBtn = null;
        _256kbpsBtn = null;
        _384kbpsBtn = null;
        _512kbpsBtn = null;
        _768kbpsBtn = null;
        _1024kbpsBtn = null;
        _1554kbpsBtn = null;
        _2048kbpsBtn = null;
        _3072kbpsBtn = null;
        _4096kbpsBtn = null;
        _6144kbpsBtn = null;
        _asyncBtn = null;
        _tabbedPane = null;
        _configMgmtTab = null;

        // Remote widgets are dropped too; _populateRemoteTab rebuilds them on the next detection.
        _rmtcopperLinkTBox = null;
        _rmtfiberLinkTBox = null;
        _rmtfwRevisionText = null;
        _rmtcableModeText = null;
        _rmtdceBtn = null;
        _rmtinvertRXBtn = null;
        _rmtinvertTXBtn = null;
        _rmtloopBack = null;

        _rmtrxcBtn = null;
        _rmt56kbpsBtn = null;
        _rmt64kbpsBtn = null;
        _rmt112kbpsBtn = null;
        _rmt128kbpsBtn = null;
        _rmt256kbpsBtn = null;
        _rmt384kbpsBtn = null;
        _rmt512kbpsBtn = null;
        _rmt768kbpsBtn = null;
        _rmt1024kbpsBtn = null;
        _rmt1554kbpsBtn = null;
        _rmt2048kbpsBtn = null;
        _rmt3072kbpsBtn = null;
        _rmt4096kbpsBtn = null;
        _rmt6144kbpsBtn = null;
        _rmtasyncBtn = null;
   
        _rmtconfigMode = null;
    }
    //** End of method  

    /**
     * Get device summary.
     * @return device summary (formatted string).
     */
    public String getDeviceSummary()
    {
        // Refreshes the shared link fields from the summary data, the same values _updateBitMap
        // draws.
        _tpLink = _summMibData.getValue("cpsvt100CopperLink", _instance);
        _fiberLink = _summMibData.getValue("cpsvt100FiberLink", _instance);
        // The separator is placed between each label and its value.
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

        String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
        // Model text is derived from connectors B and A and the revision, all from the summary
        // data.
        deviceModel = deviceModel + labelSep + 
            AppUtils.getDeviceModel("CPSVT100", _summMibData.getValue("cpsvt100ConnB", _instance),
            _summMibData.getValue("cpsvt100ConnA", _instance), _summMibData.getValue("cpsvt100MRevision", _instance))+"\n";

        String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep +
            Utils.getResourceString("DEVICE_SUM_CPSVT100_DESC") + "\n";

        String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";

        // The group line uses the column name itself as its label rather than a resource text.
        String group = "cpsvt100Groups" + labelSep + getDeviceGroupControlString() + "\n";
        String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;

        // "1" reads up, "2" down and anything else unknown, followed by the raw value in
        // parentheses; for example "2" gives the down text and then "(2)".
        if (_tpLink.equals("1"))
        {
            tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        }
            else if (_tpLink.equals("2"))
                tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            tpLingStr = tpLingStr + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        tpLingStr = tpLingStr + "(" + _tpLink + ")" + "\n";

        String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;

        // Same rule for the fiber link.
        if (_fiberLink.equals("1"))
        {
            fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        }
            else if (_fiberLink.equals("2"))
                fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        fiberLinkStr = fiberLinkStr + "(" + _fiberLink + ")" + "\n";

        // Six lines, model, description, slot, group, copper link and fiber link, followed by an
        // empty line.
        String summary = deviceModel + description + slot + group + tpLingStr + fiberLinkStr + "\n";

        return summary;
    }
}//** End of class
