/*
 * Models one card slot, addressed as "biaIndex.slotIndex", for a device view. The constructor
 * registers a summary row of the agent table and starts a fetch. The dataFetchCompleted callback
 * stores link, haul and connector values and redraws a bitmap of LEDs and connectors on the card's
 * button. A second MibData, created when the details panel is built, feeds the details widgets
 * through the same callback. A model revision of "155" switches the drawing, the details layout
 * and the text summary from one fiber link and two connectors to two links and four connectors.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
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
 * Holds two MibData sets that share the table and instance: _summMibData lives as long as the
 * object, and _mibData exists only while details are built and open. dataFetchCompleted tells the
 * two apart by identity.
 */
public class DevCvidf100 extends BaseDevice {
    /**
     * Row index passed to every getValue and addTable call, e.g. biaIndex "3" with slot 5 gives
     * "3.5".
     */
    String _instance;
    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    boolean _powerOn = true;
    /**
     * Raw link states as strings: "1" draws the LED green, and "2" raises the alert.
     */
    String _fiberLink1, _fiberLink2;
    /**
     * Raw haul values: "1" is shown as normal, "2" as extended, and anything else as unknown.
     */
    String _haul1, _haul2;
    /**
     * Connector type codes from CpsConnector.getConnectorType; C and D are drawn only when greater
     * than zero.
     */
    int _connA, _connB, _connC, _connD;
    DeviceInfoPanel _devInfoPanel;
    JTextField _copConnText, _fiberConnText;
    JTextField _copConnText2, _fiberConnText2;
    JTextField _fwRevText;
    JTextField _devSrNumText;
    JTextField _haulText1, _haulText2;
    LabeledStateBox _fiberLinkTBox, _fiberLinkTBox2;
    LabeledStateBox _faultTBox;
    private ActionListener _actionListener;
    ConfigMgmt _configMgmt;

    /**
     * Used only by getAffectedDevices: a one-shot fetch over every row of the table, filling
     * _affDevList through the _affDevTM model.
     */
    MibData _affDevMibData = null;
    AffectedDevicesTableModel _affDevTM = null;
    LinkedList _affDevList = null;

    /**
     * Builds the button image first so the device shows before any data arrives, then registers
     * the summary columns and starts the first fetch.
     */
    public DevCvidf100(AgentSession agentSession, int devType, String biaIndex, 
                          int slotIndex, int orient)
    {
	super(agentSession, devType, biaIndex, slotIndex, orient);

        // Revision is not known yet, so _createBitMap asks for revision "0", which selects the
        // two-connector base image.
        _createBitMap();
	
	_summMibData = new MibData(_agentSession);
	// Must be set before any getValue call, since every lookup in this class indexes by it.
	_instance = biaIndex + "." + slotIndex;
	// Each object is registered with its column number in the entry. Column 6, the serial number,
	// and column 16, the firmware revision, are left out here and are fetched only for details.
	_summMibData.addTable("cvidf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.31.1", _instance, 
			      true);
	_summMibData.addTableObject("cvidf100Entry", "cvidf100BiaIndex",
				    1, 2);
	_summMibData.addTableObject("cvidf100Entry", "cvidf100SlotIndex", 
				    2, 2);
	_summMibData.addTableObject("cvidf100Entry", "cvidf100Groups", 
				    3, 4);
	_summMibData.addTableObject("cvidf100Entry", "cvidf100MRevision", 
				    4, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100CfgMatch", 
				    5, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100ConnA", 
				    7, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100ConnB", 
				    8, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100ConnC", 
				    9, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100ConnD", 
				    10, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100FiberLink1", 
				    11, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100FiberLink2", 
				    12, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100Fault", 
				    13, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100Extended1", 
				    14, 2);
        _summMibData.addTableObject("cvidf100Entry", "cvidf100Extended2", 
				    15, 2);
	// The user is set before fetchData so the completion callback reaches this object.
	_summMibData.setMibDataUser(this);
	_summMibData.fetchData();
    }

    /**
     * Creates _devButton and its icon, and installs the tooltip handler. Called once from the
     * constructor; later redraws reuse the button and only swap the icon's image.
     */
    private void _createBitMap()
    {
        if(isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }

	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	_icon = new ImageIcon();
	_icon.setImage(_buffImage);
	_devButton = new DeviceButton(this, _icon);
        // Picks a tooltip by mouse position, using the same pixel regions where _updateBitMap
        // draws the LEDs.
        _devButton.addMouseMotionListener(
            new MouseMotionAdapter() {    
                public void mouseMoved(MouseEvent e) {
                    String tooltip = null;
                    int x, y;

                    // For horizontal cards the image is rotated, so screen coordinates are mapped
                    // back to the vertical layout. With image height H, an event at (55, H-68)
                    // maps to x=68, y=55, which falls on the power LED.
                    if(isHorizontal()) {
                        x = _buffImage.getHeight() - e.getY();
                        y = e.getX();
                    } else {
                        x = e.getX();
                        y = e.getY();
                    }

                    // LEDs sit in the band y 50..66 inclusive. Power is x 60..75, link 1 is 41..56
                    // and link 2 is 21..36; points in the gaps fall through.
                    if( ( y < 50 ) || ( y > 66 ) ) {
                        // Outside the LEDs' y range.
                    }
                    else if( ( x >= 60 ) &&
                             ( x <= 75 ) ) {
                        // Power LED
                        tooltip = 
                            Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    }
                    else if( ( x >= 41 ) &&
                             ( x <= 56 ) ) {
                        // Fiber link 1 LED
                        tooltip = 
                            Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    }
                    else if( ( x >= 21 ) &&
                             ( x <= 36 ) ) {
                        // Fiber link 2 LED
                        tooltip = 
                            Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    }

                    // Covers both a point outside the band and a point in a gap between LEDs.
                    if( tooltip == null ) {
                        // Mouse not over any LED.
                        tooltip = 
                            Utils.getResourceString("GUI_CVIDF100_TOOLTIP_DEVICE_DETAILS");
                    }

                    _devButton.setToolTipText(tooltip);
                }
            }
        );
    }

    /**
     * Maps a revision string to a base image name. "155" gives cvidf155.gif. Any other number, or
     * text that does not parse (including ""), gives cvidf150.gif; e.g. "0" becomes 0 and takes
     * the default.
     */
    private String getBaseImageFileName(String mRevision) {
        int mRev;
        try {
            mRev = Integer.parseInt(mRevision);
        } catch( NumberFormatException e ) {
            // Not a number: use the default image
            mRev = 0;
        }

        switch(mRev) {
        case 155:
            return "cvidf155.gif";
        default:
            return "cvidf150.gif";
        }
    }

    // mRevision 155 has 4 connectors. 150 has 2.
    private boolean isFourConnectors() {
        // Exact string match on the fetched revision, so "155" alone selects the four-connector
        // layout.
        if (_summMibData.getValue("cvidf100MRevision", _instance).
            equals("155"))
            return true;
        else 
            return false;
    }

    /**
     * Replaces _buffImage with a new buffer for the current revision and orientation. The icon
     * still shows the old buffer until _updateBitMap calls _icon.setImage, so the two must run in
     * that order.
     */
    private void updateBaseImage() {
	String baseImageFile = 
            getBaseImageFileName(_summMibData.getValue("cvidf100MRevision",
                                                       _instance));
        if(isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        }
        else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Repaints the whole card into _buffImage: the base image first, then the LEDs, then the
     * connectors. Reads _fiberLink1, _fiberLink2 and _connA.._connD, so it is called only after
     * dataFetchCompleted has set them.
     */
    private void _updateBitMap() {
        Image img;
	Image gray, green, connAImage, connBImage, connCImage, connDImage;

        if(isHorizontal()) { 
            // Horizontal LED images.
	    gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
	    green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else { 
            // Vertical LED images.
	    gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
	    green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // Redrawing the base clears LED and connector images left from the previous update.
        if(_baseImage != null) {
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        // draw power on symbol
        if (green != null)
            drawImage(_buffImage, green, 60, 50);

        // draw fiber link
	if (_fiberLink1.equals("1")) 
	    img = green; 
	else
	    img = gray;
        // Link LEDs are drawn only when both colors load, so a missing image leaves the base
        // picture rather than half the state.
        if (green != null && gray != null)
            drawImage(_buffImage, img, 41, 50);

        // draw fiber link2
        if( isFourConnectors() ) { 
	    // Second link LED exists only on the four-connector revision; on two-connector cards its
	    // area keeps the base image.
	    if (_fiberLink2.equals("1")) 
	        img = green; 
	    else
	        img = gray;
            if (green != null && gray != null)
                drawImage(_buffImage, img, 21, 50);
        }
	
        // draw connectors on cards
	connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
	connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

        // Optional connector C
        connCImage = null;
        if( _connC>0 ) {
            connCImage = CpsConnector.getConnectorImage(_connC, 1, getOrientation());
        }

        // Optional connector D
        connDImage = null;
        if( _connD>0 )  {
            connDImage = CpsConnector.getConnectorImage(_connD, 1, getOrientation());
        }
        // Draw only the connector images that exist.

	if (connAImage != null) { 
            // Connectors stack down the card at x=20: A at y 64, B at 105, C at 175 and D at 216.
            drawImage(_buffImage, connAImage, 20, 64);
	}

	if (connBImage != null) { 
            drawImage(_buffImage, connBImage, 20, 105);
	}

        if (connCImage != null)
            drawImage(_buffImage, connCImage, 20, 175);

        if (connDImage != null)
            drawImage(_buffImage, connDImage, 20, 216);

	// The icon must be pointed at the buffer again because updateBaseImage may have replaced it
	// with a new object.
	_icon.setImage(_buffImage);
	_devButton.repaint();
    }

    /**
     * Completion callback for every MibData that names this object as user. Summary results update
     * state and the bitmap only when something changed. Any other source, which is the details
     * _mibData, refreshes the details widgets. Synchronized with showDetails and disposeDetails,
     * so _dlg is not swapped during an update.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        boolean alarm;

	if (md == _summMibData) {
            if (changed) {
                // Editing is allowed only when the config match column reads "1".
                if (_summMibData.getValue("cvidf100CfgMatch", _instance).equals("1")){
    		    setEditOn(true);
                }
                else {
    		    setEditOn(false);
                }
                _fiberLink1 = _summMibData.getValue("cvidf100FiberLink1", _instance);
                _fiberLink2 = _summMibData.getValue("cvidf100FiberLink2", _instance);
                _haul1 = _summMibData.getValue("cvidf100Extended1", _instance);
                _haul2 = _summMibData.getValue("cvidf100Extended2", _instance);
                // Alarm when either link reads "2" or the fault column reads "1". For example,
                // link1 "1", link2 "2" and fault "0" give alarm true.
                if (_fiberLink1.equals("2") 
                    || _fiberLink2.equals("2")
                    || _summMibData.getValue("cvidf100Fault", _instance).equals("1")) {
                    alarm = true;
                } else {
                    alarm = false;
                }
                setAlertOn(alarm);
                // Codes are stored before the redraw, which reads them.
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("cvidf100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("cvidf100ConnB", _instance));
                _connC = CpsConnector.getConnectorType(_summMibData.getValue("cvidf100ConnC", _instance));
                _connD = CpsConnector.getConnectorType(_summMibData.getValue("cvidf100ConnD", _instance));
                // Base image first, because a revision change needs a new buffer before anything
                // is drawn onto it.
                updateBaseImage();
	        _updateBitMap();
            }
	}
	else {
            // _updateDetails returns at once when no details frame is open.
            _updateDetails();
        }
    }

    /**
     * Fetch errors are ignored, so the button keeps its last drawn state.
     */
    public void dataFetchError(MibData md, int errorCode) 
    {

    }

    /**
     * Opens at most one details frame per device. _dlg is the marker: when it is set, the existing
     * frame is raised instead of building another.
     */
    public synchronized void showDetails() 
    {
	if (_dlg == null) { 
	    // _dlg isn't visible, so create it and display it.
            // This is done to prevent  the display of multiple device details windows.
	    _dlg = new JFrame();
	    String banner = Utils.getResourceString("GUI_CVIDF100_TITLE") +
		"  [" + getDeviceGroupControlString() + "]";
	    _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
	    JPanel cp = new JPanel();
	    JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
	    // Widgets are added before setVisible and pack so the frame is sized to its content.
	    showDetails(cp);

            _dlg.setVisible(true);
            _dlg.pack();

	    // Closing runs disposeDetails, which clears _dlg, so the next call builds a fresh frame
	    // and a fresh _mibData.
	    _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
		    disposeDetails();
                }
	    });
	}
        else {
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Builds the details widgets into any component and starts the details fetch, whose results
     * arrive through dataFetchCompleted into _updateDetails. The widget fields it sets are the
     * ones _updateDetails writes to.
     */
    public void showDetails(JComponent cp)
    {
	_initDetailsMibData();
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

	JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The refresh action fetches _mibData again; the result comes back through
        // dataFetchCompleted.
        _actionListener =
            new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  _mibData.fetchData();
               }
            };

        _devInfoPanel = new DeviceInfoPanel(
                            Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HELP"),
                            AppUtils.createHelpBtnActionListener("cvidf100.html"),
                            _actionListener,
                            1);
        pan1.add(_devInfoPanel);

	JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

	JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

	JPanel pan21a = Utils.createFixedHeightJPanel();
        // Four rows: copper and fiber for connectors A/B, plus a second pair on the four-connector
        // revision.
        pan21a.setLayout(new GridLayout(4, 1, 0, 0));
	pan21a.setAlignmentY(0);

	// Five rows, filled by the four-connector case: link 1, haul 1, link 2, haul 2 and fault. The
	// two-connector case uses three: link, haul and fault.
	JPanel pan21c = new JPanel(new GridLayout(5, 1, 0, 0));
	pan21c.setAlignmentY(0);

	JPanel grpDevPanel = new JPanel();
        grpDevPanel = new GroupBox(""); 

        // For functional grouping.
        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        _devSrNumText = Utils.createNonEditJTextField(8);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText);
        devSrNumPanel.setAlignmentY((float).11);
        grpDevPanel.add(devSrNumPanel);

        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(0);
        grpDevPanel.add(fwRevPanel);

	JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
	_copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
	copConnPanel.add(_copConnText);
	_fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));

	JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
	fiberConnPanel.add(_fiberConnText);

	pan21a.add(copConnPanel);
	pan21a.add(fiberConnPanel);

        
        // Layout is chosen from the summary revision at build time. If the revision changes while
        // the frame is open, the layout stays as built.
        if(!isFourConnectors()) { //display a single fiber link
            _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
            _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
    	    pan21c.add(_fiberLinkTBox);

            JPanel haulPanel1 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL"));
            _haulText1 = Utils.createNonEditJTextField(8);
            _haulText1.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel1.add(_haulText1);
    	    pan21c.add(haulPanel1);
        }
        
        if( isFourConnectors() ) { //display all 4 connectors
            JPanel copConnPanel2 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
            _copConnText2 = AppUtils.createConnectorDescrField();
            _copConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
            copConnPanel2.add(_copConnText2);
            _fiberConnText2 = AppUtils.createConnectorDescrField();
            _fiberConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
            JPanel fiberConnPanel2 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
            fiberConnPanel2.add(_fiberConnText2);

            pan21a.add(copConnPanel2);
            pan21a.add(fiberConnPanel2);

            _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK1"));
            _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
    	    pan21c.add(_fiberLinkTBox);

            JPanel haulPanel1 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL1"));
            _haulText1 = Utils.createNonEditJTextField(8);
            _haulText1.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel1.add(_haulText1);
    	    pan21c.add(haulPanel1);

            _fiberLinkTBox2 = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK2"));
            _fiberLinkTBox2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
    	    pan21c.add(_fiberLinkTBox2);

            JPanel haulPanel2 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL2"));
            _haulText2 = Utils.createNonEditJTextField(8);
            _haulText2.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel2.add(_haulText2);
    	    pan21c.add(haulPanel2);
        }

        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
	// Fault state 1 is shown in yellow.
	_faultTBox.setStateColor(1, Color.yellow); 
	pan21c.add(_faultTBox);

        Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		
	pan21.add(grpDevPanel);
	pan21.add(pan21a);
	pan21.add(pan21c);

	pan2.add(pan21);

	JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
	// Group control is tied to the cvidf100Groups column of this agent session.
	_configMgmt = new ConfigMgmt(this, "cvidf100Groups", _agentSession);
	pan3.add(_configMgmt);

	cp.add(pan1);
	cp.add(pan2);
	cp.add(pan3);
    }

    /**
     * Copies the details data into the widgets built by showDetails(JComponent). Skipped when no
     * frame is open.
     */
    private void _updateDetails()
    {
	if (_dlg == null)
	    return;

	// The two model strings differ only in their prefix; both are passed connector B before
	// connector A, then the revision.
	_devInfoPanel.updateDetails(getCabinetBiaIndex(), 
		                         (String.valueOf(getSlotIndex())),
			                 _mibData.getValue("cvidf100SerialNumber", _instance),
	            AppUtils.getDeviceModel("CVIDF100", 
                                            _mibData.getValue("cvidf100ConnB", _instance), 
                                            _mibData.getValue("cvidf100ConnA", _instance),
                                            _mibData.getValue("cvidf100MRevision", _instance)), 
			    AppUtils.getDeviceModel("CVIDF",
                                            _mibData.getValue("cvidf100ConnB", _instance),
                                            _mibData.getValue("cvidf100ConnA", _instance),
                                            _mibData.getValue("cvidf100MRevision", _instance)));

	// Connector text comes from the codes stored by the summary callback, not from _mibData, so it
	// reflects the last summary change.
	_fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));  // fiber connector
	_copConnText.setText(CpsConnector.getConnectorDescr(_connB));  // copper connector
        _haulText1.setText(getHualString(
                      _mibData.getValue("cvidf100Extended1", _instance)));
        // Second-pair widgets exist only in the four-connector layout, so they are touched only
        // under the same test.
        if( isFourConnectors() ) { //display all 4 connectors
	    _fiberConnText2.setText(CpsConnector.getConnectorDescr(_connC)); 
	    _copConnText2.setText(CpsConnector.getConnectorDescr(_connD)); 
            _fiberLinkTBox2.setState(_mibData.getValue("cvidf100FiberLink2", 
                                                       _instance));
            _haulText2.setText(getHualString(
                              _mibData.getValue("cvidf100Extended2", _instance)));

        }
        _fiberLinkTBox.setState(_mibData.getValue("cvidf100FiberLink1", 
                                                  _instance));
	_faultTBox.setState(_mibData.getValue("cvidf100Fault", _instance));
	_devSrNumText.setText(_mibData.getValue("cvidf100SerialNumber", 
                                                _instance));

	// A firmware value in the ASCII ranges of digits, upper case or lower case letters is shown as
	// that character; e.g. "65" is 0x41 and shows "A". Other values, such as "12", are shown as
	// fetched. An empty value leaves fwVal 0 and shows the empty string.
	int fwVal = 0;
	String fwS = _mibData.getValue("cvidf100FirmwareRevision", _instance);
        if( !"".equals(fwS) ) {   // prevent a parse exception on an empty value
	    fwVal = Integer.parseInt(fwS);
	}
	if (((fwVal >= 0x30) && (fwVal <=0x39)) || 
	     ((fwVal >= 0x41) && (fwVal <=0x5A)) || 
	     ((fwVal >= 0x61) && (fwVal <=0x7A))) {
		String fwChar = "" + ((char)fwVal);
	        _fwRevText.setText(fwChar);
	} else {
	        _fwRevText.setText(_mibData.getValue("cvidf100FirmwareRevision", 
                                                     _instance));
	} 
	// Passes the raw config match value to the group control.
	_configMgmt.update(_mibData.getValue("cvidf100CfgMatch", _instance)); 
    }

    /**
     * Starts a fetch of every row of the table, with no instance, and returns the table model at
     * once. The model stays empty until the callback fills the shared list and fires a change.
     * Each call replaces the previous MibData, list and model fields.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
	_affDevMibData = new MibData(_agentSession);
	_affDevMibData.addTable("cvidf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.31.1");
	_affDevMibData.addTableObject("cvidf100Entry", "cvidf100BiaIndex",
				    1, 2);
	_affDevMibData.addTableObject("cvidf100Entry", "cvidf100SlotIndex", 
				    2, 2);
	_affDevMibData.addTableObject("cvidf100Entry", "cvidf100Groups", 
				    3, 4);
        _affDevMibData.addTableObject("cvidf100Entry", "cvidf100CfgMatch", 
				    5, 2);
	
	_affDevList = new LinkedList();
	_affDevTM = new AffectedDevicesTableModel(_affDevList);
	MibDataUser affDevUser = new MibDataUser() {
	    public void dataFetchCompleted(MibData md, boolean changed) {
		// Builds one row of bia index, slot index and groups per table instance. Rows whose config
		// match is "2" are left out.
		for (int i=0; 
                     i < _affDevMibData.getInstanceCount("cvidf100Entry"); 
                     ++i) {
		    LinkedList row = new LinkedList();
		    String match = _affDevMibData.getValue("cvidf100CfgMatch", i);
		    if (!match.equals("2")) {
			row.add(_affDevMibData.getValue("cvidf100BiaIndex", i)); 
			row.add(_affDevMibData.getValue("cvidf100SlotIndex", i)); 
			row.add(_affDevMibData.getValue("cvidf100Groups", i)); 
			_affDevList.add(row);
		    }
		}
		// The one-shot MibData is released once its rows are copied out.
		_affDevMibData.dispose();
                // notify the table listeners
		_affDevTM.fireTableDataChanged();
	    }
	    // On error the returned model stays empty.
	    public void dataFetchError(MibData md, int errorCode) {

	    }
	};
	_affDevMibData.setMibDataUser(affDevUser);
	_affDevMibData.fetchData();
	return _affDevTM;
    }

    /**
     * Turns a raw haul value into display text: "1" normal, "2" extended, anything else unknown.
     */
    private String getHualString(String haul) {
        if(haul.equals("1")) 
            return Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL");
        else if(haul.equals("2")) 
            return Utils.getResourceString("DEVICE_SUM_COMMON_EXTENDED");
        return Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
    }

    /**
     * Read from summary data, so it works when no details are open; used in the frame title and
     * the text summary.
     */
    public String getDeviceGroupControlString() {
	return _summMibData.getValue("cvidf100Groups", _instance);
    }

    /**
     * Writes to the details MibData, not the summary set; a null string is ignored.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
	if (grpCtrlString != null) {
	    _mibData.setValue("cvidf100Groups", _instance, grpCtrlString);
	}
    }

    /**
     * Creates the details data set with every summary column plus the serial number (6) and
     * firmware revision (16). It replaces _mibData on each call and starts the fetch at once.
     */
    private void _initDetailsMibData()
    {
	_mibData = new MibData(_agentSession);
	_mibData.addTable("cvidf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.31.1", _instance, 
			  true);
	_mibData.addTableObject("cvidf100Entry", "cvidf100BiaIndex", 
				1, 2);
	_mibData.addTableObject("cvidf100Entry", "cvidf100SlotIndex", 
				2, 2);
	_mibData.addTableObject("cvidf100Entry", "cvidf100Groups", 
				3, 4);
	_mibData.addTableObject("cvidf100Entry", "cvidf100MRevision", 
				4, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100CfgMatch", 
				5, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100SerialNumber", 
				6, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100ConnA", 
				7, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100ConnB", 
				8, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100ConnC", 
				    9, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100ConnD", 
				    10, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100FiberLink1", 
				    11, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100FiberLink2", 
				    12, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100Fault", 
				    13, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100Extended1", 
				    14, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100Extended2", 
				    15, 2);
        _mibData.addTableObject("cvidf100Entry", "cvidf100FirmwareRevision", 
				    16, 2);
	_mibData.setMibDataUser(this);
	_mibData.fetchData();
    }

    /**
     * Closes the frame and releases the details data and group control, then drops widget
     * references. Called from the window-close handler and safe to repeat, since each resource is
     * checked for null first.
     */
    public synchronized void disposeDetails() 
    {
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
	_copConnText2 = null;
	_fiberConnText2 = null;
	_fiberLinkTBox = null;
	_fiberLinkTBox2 = null;
	_fwRevText = null;
	_devSrNumText = null;
    }

    /**
     * Builds a multi-line text summary from summary data. It first refreshes the stored link and
     * haul fields from the latest values. Each state line is label, separator, state text and the
     * raw value in parentheses, e.g. link "1" gives the up text followed by "(1)".
     */
    public String getDeviceSummary() {
	_fiberLink1 = _summMibData.getValue("cvidf100FiberLink1", _instance);
	_fiberLink2 = _summMibData.getValue("cvidf100FiberLink2", _instance);
        _haul1 = _summMibData.getValue("cvidf100Extended1", _instance);
        _haul2 = _summMibData.getValue("cvidf100Extended2", _instance);
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

        String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep;
	deviceModel = deviceModel + AppUtils.getDeviceModel("CVIDF100", _summMibData.getValue("cvidf100ConnB", _instance), 
                                                            _summMibData.getValue("cvidf100ConnA", _instance),
                                                            _summMibData.getValue("cvidf100MRevision", _instance))
                      + "\n";
        String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
        description = description + labelSep + Utils.getResourceString("DEVICE_SUM_CVIDF100_DESC") + "\n";
	String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";
	// Label here is the column name itself rather than a resource string.
	String group = "cvidf100Groups" 
                       + labelSep + getDeviceGroupControlString() + "\n";
        String fiberLinkStr1, haulStr1;

        // Four-connector cards label link and haul with numbered keys; other cards use unnumbered
        // ones.
        if( isFourConnectors() ) {
            fiberLinkStr1 = Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK1") + labelSep;
            haulStr1 = Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL1") + labelSep;
        } else {
            fiberLinkStr1 = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
            haulStr1 = Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL") + labelSep;
        }
	if (_fiberLink1.equals("1")) 
            fiberLinkStr1 = fiberLinkStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
	else if(_fiberLink1.equals("2")) 
            fiberLinkStr1 = fiberLinkStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
	else
            fiberLinkStr1 = fiberLinkStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        fiberLinkStr1 = fiberLinkStr1 + "(" + _fiberLink1 + ")" +  "\n";

	if (_haul1.equals("1")) 
            haulStr1 = haulStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL");
	else if(_haul1.equals("2")) 
            haulStr1 = haulStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_EXTENDED");
	else
            haulStr1 = haulStr1 + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        haulStr1 = haulStr1 + "(" + _haul1 + ")" +  "\n";

        String summary;
        if( isFourConnectors() ) {
            String fiberLinkStr2 = Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK2") + labelSep;
            if (_fiberLink2.equals("1")) 
                fiberLinkStr2 = fiberLinkStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
            else if(_fiberLink2.equals("2")) 
                fiberLinkStr2 = fiberLinkStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
            else
                fiberLinkStr2 = fiberLinkStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
            fiberLinkStr2 = fiberLinkStr2 + "(" + _fiberLink2 + ")" +  "\n";
            String haulStr2 = Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL2") + labelSep;
	    if (_haul2.equals("1")) 
                haulStr2 = haulStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL");
	    else if(_haul2.equals("2")) 
                haulStr2 = haulStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_EXTENDED");
	    else
                haulStr2 = haulStr2 + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
            haulStr2 = haulStr2 + "(" + _haul2 + ")" +  "\n";
            // Four-connector order is both link lines, then both haul lines, with a blank line at
            // the end.
            summary = deviceModel + description + slot + group + fiberLinkStr1 + fiberLinkStr2 + haulStr1 + haulStr2 + "\n";
        } else
            summary = deviceModel + description + slot + group + fiberLinkStr1 + haulStr1 + "\n";

        return summary;
    }
}
