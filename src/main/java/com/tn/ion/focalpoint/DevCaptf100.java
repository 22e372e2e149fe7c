/*
 * Models a double-wide CAPTF100 device slot. It polls a fixed set of table objects for one
 * bia.slot instance and turns the replies into left and right button bitmaps with LED and
 * connector overlays. It also sets the alert and edit flags and builds an optional details window
 * with its own, larger fetch. Summary and details fetches share the one dataFetchCompleted
 * callback, which tells them apart by which MibData reported. The summary callback sets _inUse,
 * _fiberLink, _connA and _connB, and the bitmap painter, the details updater and the summary text
 * read them later. A third, short-lived MibData fills the affected-devices table.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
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
 * Device bean representing the CAPTF100 device type.
 *
 */
public class DevCaptf100 extends BaseDevice
{
    /**
     * Built once in the constructor from the bia index and slot, e.g. bia "3" and slot 5 give
     * "3.5". Every getValue and setValue call in this class uses it as the row key.
     */
    String         _instance;         // bia.slot grouping string

    // bitmap images
    BufferedImage  _buffLImage  = null;
    /**
     * Unmodified left base picture chosen by major revision. _updateBitMap copies it over
     * _buffLImage to wipe old LED and connector overlays before redrawing.
     */
    Image          _baseLImage  = null;
    /**
     * Icon shown by _devButton. Its image is reassigned to the current _buffLImage on every
     * redraw, because updateBaseImage replaces the buffer object.
     */
    ImageIcon      _iconL;

    /**
     * Right-hand counterpart of _buffLImage, shown through _iconR on _rightButton. Only the
     * connector B overlay is drawn onto it.
     */
    BufferedImage  _buffRImage  = null;
    /**
     * Right base picture. The right file name resolves the same for every revision, so only the
     * left side changes look.
     */
    Image          _baseRImage  = null;
    /**
     * Icon for the right-hand button. Like _iconL, it is re-pointed at the newest buffer in
     * _updateBitMap.
     */
    ImageIcon      _iconR;

    /**
     * Initialised to true and not read anywhere in this class.
     */
    boolean        _powerOn     = true;

    // hw states
    String         _fiberLink;
    /**
     * Raw in-use value from the summary fetch. "1" lights the In-Use LED and "2" raises the alert.
     * It is reloaded in getDeviceSummary.
     */
    String         _inUse;
    /**
     * Connector type code for connector A, mapped through CpsConnector from the summary fetch. It
     * drives the left overlay and the fiber connector text.
     */
    int            _connA;
    /**
     * Connector type code for connector B. It drives the right overlay and the copper connector
     * text.
     */
    int            _connB;

    // details dialog GUI
    DeviceInfoPanel     _devInfoPanel;
    /**
     * The details fields below exist only while the details view is built. disposeDetails resets
     * most of them to null.
     */
    JTextField          _copConnText;
    JTextField          _fiberConnText;
    JTextField          _fwRevText;
    JTextField          _emulatesText;
    LabeledStateBox     _inUseTBox;
    LabeledStateBox     _fiberLinkTBox;
    LabeledStateBox     _faultTBox;
    /**
     * Group configuration panel, bound to the captf100Groups object. It is updated from the
     * CfgMatch value and disposed with the details view.
     */
    ConfigMgmt          _configMgmt;

    // affected devices MibData
    MibData                          _affDevMibData = null;
    /**
     * Table model returned by getAffectedDevices. It wraps _affDevList, so rows added to the list
     * appear after fireTableDataChanged.
     */
    AffectedDevicesTableModel        _affDevTM      = null;
    /**
     * Holds one LinkedList per listed device: bia index, slot index and groups, in that order.
     */
    LinkedList                       _affDevList    = null;

    /**
     * Constructor
     *
     */
    public DevCaptf100(AgentSession agentSession, int devType, String biaIndex,
                        int slotIndex, int orient)
    {
        // The base class supplies the session, orientation and the fields _summMibData, _mibData,
        // _dlg, _devButton and _rightButton used below.
        super(agentSession, devType, biaIndex, slotIndex, orient);

        // Marks the device as spanning two slots, which is why a second right-hand button and
        // image are kept.
        setDoubleWide(true);

        // Builds the buttons with the revision-0 default images before any data arrives, so a
        // display exists while the first fetch is pending.
        _createBitMap();

        _summMibData = new MibData(_agentSession);
        // The slot int is concatenated as text, so the key is the plain "bia.slot" form.
        _instance = biaIndex + "." + slotIndex;

        // create instance table
        _summMibData.addTable("captf100Entry",
                                    ".1.3.6.1.4.1.868.2.4.1.2.2.20.1",
                                    _instance, true);

        // add OID rows
        _summMibData.addTableObject("captf100Entry", "captf100Groups",      3, 4 );
        // This summary set leaves out serial number, firmware and emulation, which only the
        // details fetch reads.
        _summMibData.addTableObject("captf100Entry", "captf100MRevision",   4, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100CfgMatch",    5, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100FiberLink",   7, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100InUse",       8, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100Fault",       9, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100ConnA",      10, 2 );
        _summMibData.addTableObject("captf100Entry", "captf100ConnB",      11, 2 );

        // The listener must be registered before fetchData so that the completion reaches
        // dataFetchCompleted and paints the real state.
        _summMibData.setMibDataUser( this );
        _summMibData.fetchData();
    }

    /**
     * Create necessary bitmaps using current hw state.
     *
     */
    private void _createBitMap()
    {
        // create the default L bitmap
        if (isHorizontal())
            _baseLImage = Utils.getHorizCachedImage(getLBaseImageFileName("0"));
        else
            _baseLImage = Utils.getCachedImage(getLBaseImageFileName("0"));

        // Copies the base image into a drawable buffer so LEDs and connectors can be painted on it
        // without touching the cached base.
        _buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);

        _iconL = new ImageIcon();
        // Starting the icon empty and then setting the image lets later redraws swap the buffer
        // through setImage.
        _iconL.setImage(_buffLImage);

        // create the device button from the L bitmap
        _devButton = new DeviceButton(this, _iconL, false, false);

        // create the default R bitmap
        if (isHorizontal())
            _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName("0"));
        else
            _baseRImage = Utils.getCachedImage(getRBaseImageFileName("0"));

        // Second buffer for the right-hand half, painted separately from the left.
        _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);

        _iconR = new ImageIcon();
        // The right button gets its own icon so both halves can be repainted one after the other.
        _iconR.setImage(_buffRImage);

        // set the RHS fill slave image
        _rightButton = new DeviceButton(this, _iconR);

        // Tooltips are chosen from the pointer position over the left bitmap, so each LED gets its
        // own hint.
        _devButton.addMouseMotionListener(new MouseMotionAdapter()
        {
            // Runs on every pointer move and resets the tooltip each time, so the hint follows the
            // region under the pointer.
            @Override
            public void mouseMoved(MouseEvent e)
            {
                // Stays null when the pointer is off the LEDs, which makes the check below fall
                // back to the general details hint.
                String tooltip = null;
                int bitMapX;
                int bitMapY;

                // "rotate" (x,y) like the familiar Matrix operation when device is in
                // horizontal orientation so that tooltips can work like regular device.
                if (isHorizontal())
                {
                    // In horizontal mode the picture is turned, so screen y maps to a mirrored
                    // bitmap x. For example, with a buffer height of 120 and a pointer at (55,
                    // 55), bitMapX = 120 - 55 = 65 and bitMapY = 55, which is the power LED.
                    bitMapX = _buffLImage.getHeight() - e.getY();
                    bitMapY = e.getX();
                }
                else
                {
                    // Vertical layout needs no mapping, so pointer coordinates are already bitmap
                    // coordinates.
                    bitMapX = e.getX();
                    bitMapY = e.getY();
                }

                // The LED row is 50 to 65 in bitmap y, matching the y offset of 50 used when the
                // LEDs are drawn.
                if (bitMapY >= 50 &&
                    bitMapY <= 65)
                {
                    // Each LED spot is 16 pixels wide, starting at the x offsets 60, 41 and 21
                    // used in _updateBitMap. For example, x = 30 with y = 55 picks the In-Use
                    // hint.
                    if (bitMapX >= 60 &&
                              bitMapX <= 75)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    else if (bitMapX >= 41 &&
                            bitMapX <= 56)
                        tooltip = Utils.getResourceString("GUI_CAPTF100_LED_TOOLTIP_FIBERLINK");
                    else if (bitMapX >= 21 &&
                            bitMapX <= 36)
                        tooltip = Utils.getResourceString("GUI_CAPTF100_TOOLTIP_LABEL_INUSE");
                }

                // Anywhere outside the three LED spots, including between them, shows the general
                // details hint.
                if (tooltip == null)
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

                // Set on each move, so the tooltip changes as the pointer moves between regions.
                _devButton.setToolTipText(tooltip);
            }
        });
    }

    /**
     * Get the left bitmap image file name for current major revision
     *
     */
    private String getLBaseImageFileName(String mRevision)
    {
        // Chooses the left picture from the major revision string. Revisions 100 to 103 and 110 to
        // 113 each have their own file, and anything else uses the default file.
        String baseImageFile;
        int    mRev;

        try
        {
            // Text that cannot be parsed, such as an empty value, falls back to 0 and so to the
            // default picture.
            mRev = Integer.parseInt(mRevision);
        }
        catch (NumberFormatException e)
        {
            mRev = 0;
        }

        // For example, "101" parses to 101 and gives "captf100100lv.gif", while "120" or the
        // constructor's "0" gives "captf100lv.gif".
        switch (mRev)
        {
            case 100:
            case 101:
            case 102:
            case 103:
                baseImageFile = "captf100100lv.gif";
                break;

            case 110:
            case 111:
            case 112:
            case 113:
                baseImageFile = "captf100110lv.gif";
                break;

            default:
                baseImageFile = "captf100lv.gif";
                break;
        }

        // Only a file name is returned. The caller picks cached or rotated loading by orientation.
        return baseImageFile;
    }

    /**
     * Get the right bitmap image file name for current major revision
     *
     */
    private String getRBaseImageFileName(String mRevision)
    {
        // Takes the same revision input as the left lookup, but every branch here ends in the same
        // file.
        String baseImageFile;
        int    mRev;

        try
        {
            // A failed parse falls back to 0, like the left lookup.
            mRev = Integer.parseInt(mRevision);
        }
        catch (NumberFormatException e)
        {
            mRev = 0;
        }

        // The grouped cases and the default both return "captf100rv.gif", so the right picture
        // never changes with revision.
        switch (mRev)
        {
            case 100:
            case 101:
            case 102:
            case 103:
            case 110:
            case 111:
            case 112:
            case 113:
                baseImageFile = "captf100rv.gif";
                break;

            default:
                baseImageFile = "captf100rv.gif";
                break;
        }

        // The result is independent of mRevision.
        return baseImageFile;
    }

    /**
     * Update the base images using the latest major revision that
     * has been fetched from the MIB.
     *
     */
    protected void updateBaseImage()
    {
        // Both lookups read the revision from the summary data, so they must run after a summary
        // fetch has completed.
        String baseLImageFile = getLBaseImageFileName(_summMibData.getValue("captf100MRevision",_instance));
        String baseRImageFile = getRBaseImageFileName(_summMibData.getValue("captf100MRevision",_instance));

        // Rotated variants are loaded when the device is shown horizontally, matching the loading
        // in _createBitMap.
        if (isHorizontal())
        {
            _baseLImage = Utils.getHorizCachedImage(baseLImageFile);
            _baseRImage = Utils.getHorizCachedImage(baseRImageFile);
        }
        else
        {
            _baseLImage = Utils.getCachedImage(baseLImageFile);
            _baseRImage = Utils.getCachedImage(baseRImageFile);
        }

        // New buffer objects replace the old ones, so the icons still show the old buffers until
        // _updateBitMap re-points them. dataFetchCompleted calls the two methods in that order.
        _buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
        _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
    }

    /**
     * Update the btmap with the new status
     *
     */
    private void _updateBitMap()
    {
        // Repaints both buffers from the cached state fields. _fiberLink and _inUse must already
        // be set by a summary fetch, because they are compared without a null check.
        Image destImg;
        Image gray;
        Image green;

        // LED pictures are loaded in the same orientation as the base images so they line up when
        // drawn.
        if (isHorizontal())
        {
            gray  = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
            gray  = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // clear everything first, basically draw a fresh base image
        if (_baseLImage != null)
        {
            // Redrawing the base first erases the LEDs and connectors from the previous state, so
            // stale green LEDs cannot remain.
            _buffLImage.createGraphics().drawImage(_baseLImage, 0, 0, null);
        }

        if (_baseRImage != null)
        {
            // Same reset for the right buffer, which carries only the connector B overlay.
            _buffRImage.createGraphics().drawImage(_baseRImage, 0, 0, null);
        }

        // update the LED's
        if (green != null)
        {
            // Power LED
            drawImage(_buffLImage, green,
                      60,
                      50);
        }

        // Link LED
        if (_fiberLink.equals("1"))
            destImg = green;
        else
            destImg = gray;

        // The link LED is green only for the value "1". Any other value, including "2" or an
        // unknown value, shows gray.
        drawImage(_buffLImage, destImg,
                  41,
                  50);

        // In-Use LED
        if (_inUse.equals("1"))
            destImg = green;
        else
            destImg = gray;

        // The In-Use LED follows the same rule, with "1" green and anything else gray.
        drawImage(_buffLImage, destImg,
                  21,
                  50);

        // updata connector A image ( the short fiber one )
        Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());

        // updata connector B image ( the RJ45 one )
        Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

        // A null connector image skips the overlay, leaving the bare base picture at that spot.
        if (connAImage != null)
        {
            // Connector A goes on the left buffer at (20, 80).
            drawImage(_buffLImage, connAImage,
                      20,
                      80);
        }

        if (connBImage != null)
        {
            // Connector B goes on the right buffer at (20, 140).
            drawImage(_buffRImage, connBImage,
                      20,
                      140);
        }

        // The icons must be pointed at the current buffers, since updateBaseImage may have
        // replaced them, and then both buttons repaint.
        _iconL.setImage(_buffLImage);
        _iconR.setImage(_buffRImage);
        _devButton.repaint();
        _rightButton.repaint();
    }

    /** MibDataUser implementation */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        // One callback serves two fetches: the summary object updates the slot picture and flags,
        // and any other MibData, such as the details one, refreshes the details view.
        if (md == _summMibData)
        {
            // When nothing changed, the flags and bitmaps are left as they are.
            if ( changed )
            {
                // Editing is allowed only when the config-match value is exactly "1".
                if ( _summMibData.getValue("captf100CfgMatch", _instance).equals("1") )
                    setEditOn(true);
                else
                    setEditOn(false);

                // These cached values feed _updateBitMap and the tooltip LEDs, so they are
                // refreshed before the repaint below.
                _inUse = _summMibData.getValue("captf100InUse", _instance);
                _fiberLink = _summMibData.getValue("captf100FiberLink", _instance);

                // Alert is raised when in-use is "2", fiber link is "2" or fault is "1". For
                // example, in-use "1", link "1" and fault "2" leaves the alert off.
                if ( _inUse.equals("2") ||
                     _fiberLink.equals("2") ||
                    _summMibData.getValue("captf100Fault", _instance).equals("1") )
                    setAlertOn(true);
                else
                    setAlertOn(false);

                // Raw connector values are turned into type codes once here and reused by the
                // painter and _updateDetails.
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("captf100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("captf100ConnB", _instance));

                // The base images must be chosen before painting, so a revision change shows on
                // this same redraw.
                updateBaseImage();
                _updateBitMap();
            }
        }
        else
            _updateDetails();
    }

    /**
     * Fetch errors are ignored, so the last painted state and flags stay as they were.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode)
    {
    }

    /**
     * Displays a floating non-modal details
     *
     */
    @Override
    public synchronized void showDetails()
    {
        // Only one details window exists per device. A second call brings the existing window to
        // the front.
        if (_dlg == null)
        {
            // _dlg is assigned before the details fetch starts in showDetails(cp), so
            // _updateDetails sees a window when the data arrives.
            _dlg = new JFrame();

            // The title shows the current groups string from the summary data in brackets.
            String banner = Utils.getResourceString("GUI_CAPTF100_TITLE") +
                            "  [" + getDeviceGroupControlString() + "]";

            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage( "tn.jpg" ));

            JPanel cp = new JPanel();
            // The content panel sits in a scroll pane so a small window still reaches all
            // sections.
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // Builds the panel and starts the details fetch.
            showDetails( cp );

            _dlg.setVisible(true);
            _dlg.pack();

            // Closing the window runs disposeDetails, which releases the details MibData and sets
            // _dlg to null, so the next showDetails builds a fresh window.
            _dlg.addWindowListener ( new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                    disposeDetails();
                }
            });
        }
        else
            Utils.raiseFrame(_dlg);
    }

    @Override
    public void showDetails(JComponent cp)
    {
        // Creates and starts the details fetch before building the widgets. Results are written
        // only once this method has stored the fields they fill and _dlg is set.
        _initDetailsMibData();

        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        JPanel pan1 = Utils.createFixedHeightJPanel();

        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The info panel's refresh action refetches the details data. The result comes back
        // through dataFetchCompleted to _updateDetails.
        ActionListener actionListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _mibData.fetchData();
            }
        };

        // Wires the help text and the help page for this device type, the refresh listener and a
        // final argument of 1 into the info panel.
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CAPTF100_TOOLTIP_HELP"),
                                            AppUtils.createHelpBtnActionListener("captf100.html"),
                                            actionListener,
                                            1);

        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        JPanel pan21;
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel copConnPanel;
        JPanel fiberConnPanel;
        JPanel pan21a;
        pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(0.0F);

        // The copper box later shows connector B's description and the fiber box connector A's.
        copConnPanel = new GroupBox( Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN") );
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add( _copConnText );

        fiberConnPanel = new GroupBox( Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN") );
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add( _fiberConnText );

        pan21a.add( copConnPanel, BorderLayout.NORTH );
        pan21a.add( fiberConnPanel, BorderLayout.SOUTH );

        JPanel pan21b;
        // Column of state boxes for in-use, fiber link and fault.
        pan21b = new JPanel(new GridLayout(4, 0, 0, 0));
        pan21b.setAlignmentY(0.0F);

        _inUseTBox = new LabeledStateBox(Utils.getResourceString("GUI_CAPTF100_LABEL_INUSE"));
        _inUseTBox.setToolTipText(Utils.getResourceString("GUI_CAPTF100_TOOLTIP_LABEL_INUSE"));

        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));

        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));

        // Fault state 1 is shown in yellow.
        _faultTBox.setStateColor(1, Color.yellow);

        pan21b.add(_inUseTBox);
        pan21b.add(_fiberLinkTBox);
        pan21b.add(_faultTBox);

        JPanel pan21c;
        pan21c = new JPanel(new FlowLayout(FlowLayout.LEADING));
        pan21c.setAlignmentY(0.0F);

        JPanel fwRevPanel;
        fwRevPanel = new GroupBox( Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV") );
        // Read-only field, filled as a letter or a number by _updateDetails.
        _fwRevText = Utils.createNonEditJTextField(15);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add( _fwRevText );
        fwRevPanel.setAlignmentY(0.0F);

        JPanel emulatePanel;
        emulatePanel = new GroupBox( Utils.getResourceString("GUI_CAPTF100_LABEL_EMULATE") );
        _emulatesText = Utils.createNonEditJTextField(15);
        _emulatesText.setToolTipText(Utils.getResourceString("GUI_CAPTF100_TOOLTIP_EMULATE"));
        emulatePanel.add( _emulatesText );
        emulatePanel.setAlignmentY(0.0F);

        pan21c.add( fwRevPanel );
        pan21c.add( emulatePanel );

        pan21.add( pan21a );
        pan21.add( pan21b );
        pan2.add( pan21 );

        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Ties the group editor to the captf100Groups object. setDeviceGroupControlString writes
        // new group strings through _mibData.
        _configMgmt = new ConfigMgmt(this, "captf100Groups", _agentSession);

        pan4.add(_configMgmt);
        // Sections are stacked top to bottom in the order added. The firmware and emulation row is
        // added directly to cp, not inside pan2.
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan21c);
        cp.add(pan3);
        cp.add(pan4);
    }

    /**
     * Update details dialog with the MibData
     *
     */
    private void _updateDetails()
    {
        // With no open window there are no fields to fill, so details results are dropped.
        if (_dlg == null)
            return;

        // The info panel gets the location, serial number and two model strings, both built from
        // connector B, connector A and revision, one for the CAPTF100 form and one for the CAPTF
        // form.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                    String.valueOf(getSlotIndex()),
                                    _mibData.getValue("captf100SerialNumber",_instance),
                                    AppUtils.getDeviceModel("CAPTF100",_mibData.getValue("captf100ConnB", _instance),
                                                              _mibData.getValue("captf100ConnA", _instance),
                                                              _mibData.getValue("captf100MRevision", _instance)),
                                    AppUtils.getDeviceModel("CAPTF",_mibData.getValue("captf100ConnB", _instance),
                                                              _mibData.getValue("captf100ConnA", _instance),
                                                              _mibData.getValue("captf100MRevision", _instance)));

        // Connector codes come from the last summary fetch, not from the details data.
        _fiberConnText.setText( CpsConnector.getConnectorDescr(_connA) );
        _copConnText.setText( CpsConnector.getConnectorDescr(_connB) );
        // Firmware is read as an integer so letter revisions can be told apart from numeric ones.
        int fwVal = Integer.parseInt( _mibData.getValue( "captf100FirmwareRev", _instance ) );

        // show letter revisions (A-Z, a-z) as characters
        if ( ( fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122) )
        {
             // Codes in the ASCII letter ranges are shown as the letter, e.g. 66 becomes "B".
             // Other values, such as 3, are shown as the raw text "3".
             String fwText = "" + (char) fwVal;
            _fwRevText.setText( fwText );
        }
        else
            _fwRevText.setText( _mibData.getValue( "captf100FirmwareRev", _instance ) );

        // Emulation values "1", "2" and "3" map to named texts. Anything else shows the common
        // unknown text.
        String emulate = _mibData.getValue("captf100Emulates", _instance );
        if ( emulate.equals("1") )
            _emulatesText.setText( Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL1") );
        else if ( emulate.equals("2") )
            _emulatesText.setText( Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL2") );
        else if ( emulate.equals("3") )
            _emulatesText.setText( Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL3") );
        else
            _emulatesText.setText(Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN"));

        // State boxes take the raw values directly. The fault box colours state 1 yellow as set
        // when it was built.
        _inUseTBox.setState(_mibData.getValue("captf100InUse", _instance));
        _fiberLinkTBox.setState(_mibData.getValue("captf100FiberLink",_instance));
        _faultTBox.setState(_mibData.getValue("captf100Fault",_instance));
        // The group panel receives the config-match value so it can reflect whether the
        // configuration matches.
        _configMgmt.update(_mibData.getValue("captf100CfgMatch",_instance));
    }

    /**
     * Get a list of affected devices
     *
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices()
    {
        // now do the device groups table
        _affDevMibData = new MibData(_agentSession);

        // create instance table
        _affDevMibData.addTable("captf100Entry",
                                ".1.3.6.1.4.1.868.2.4.1.2.2.20.1");

        // add OIDs
        _affDevMibData.addTableObject("captf100Entry", "captf100BiaIndex",     1,  2);
        // Unlike the summary table, this one is created without an instance key, and the rows are
        // read by index below.
        _affDevMibData.addTableObject("captf100Entry", "captf100SlotIndex",    2,  2);
        _affDevMibData.addTableObject("captf100Entry", "captf100Groups",       3,  4);
        _affDevMibData. addTableObject("captf100Entry", "captf100CfgMatch",    5,  2);
        // A new list and model are made on each call, so earlier tables stay separate from this
        // one.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        // create the MibDataUser to capture the device group data.
        MibDataUser affDevUser = new MibDataUser()
        {
            // Fills the table from one fetch and then disposes the MibData, so the list is not
            // refreshed afterwards.
            @Override
            public void dataFetchCompleted(MibData md, boolean changed)
            {
                // Walks every returned instance by position and skips any whose config-match is
                // "2". For example, three instances with match values "1", "2" and "1" add two
                // rows.
                for ( int i = 0; i < _affDevMibData.getInstanceCount("captf100Entry"); i++)
                {
                    LinkedList row = new LinkedList();
                        // Each kept row holds bia index, slot index and groups, in that order.
                        String match = _affDevMibData.getValue("captf100CfgMatch",i);

                        if (!match.equals("2"))
                        {
                            row.add(_affDevMibData.getValue("captf100BiaIndex", i));
                            row.add(_affDevMibData.getValue("captf100SlotIndex", i));
                            row.add(_affDevMibData.getValue("captf100Groups", i));
                            _affDevList.add(row);
                        }
                    }

                    // Disposal comes before the table notification. The rows are already in
                    // _affDevList, so the model still shows them.
                    _affDevMibData.dispose();
                    _affDevTM.fireTableDataChanged();
            }

            @Override
            public void dataFetchError(MibData md, int errorCode)
            {
            }
        };

        // Registers the anonymous user before fetching so the results go to it and not to this
        // device's own callback.
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        // Returned while the fetch may still be running. The table fills in when
        // fireTableDataChanged fires.
        return _affDevTM;
    }

    /**
     * Get the group string for device
     *
     */
    @Override
    public String getDeviceGroupControlString()
    {
        // Read from the summary data, so it shows the value from the most recent summary fetch.
        return _summMibData.getValue("captf100Groups",_instance);
    }

    /**
     * Set the groups for this device
     *
     */
    @Override
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        // A null string is ignored. Otherwise the value is written through the details MibData
        // created by _initDetailsMibData.
        if (grpCtrlString != null)
            _mibData.setValue("captf100Groups", _instance, grpCtrlString);
    }

    /**
     * Initialize all MibData objects for the device.
     *
     */
    private void _initDetailsMibData()
    {
        // create the MibData object for retrieving device data from agent
        _mibData = new MibData(_agentSession);

        // create instance table
        _mibData.addTable("captf100Entry",
                                ".1.3.6.1.4.1.868.2.4.1.2.2.20.1",
                                _instance, true);

        // add OIDs
        _mibData.addTableObject("captf100Entry", "captf100Groups",         3, 4 );
        // Same table and instance as the summary fetch, plus serial number, firmware revision and
        // emulation for the details view.
        _mibData.addTableObject("captf100Entry", "captf100MRevision",      4, 2 );
        _mibData.addTableObject("captf100Entry", "captf100CfgMatch",       5, 2 );
        _mibData.addTableObject("captf100Entry", "captf100SerialNumber",   6, 2 );
        _mibData.addTableObject("captf100Entry", "captf100FiberLink",      7, 2 );
        _mibData.addTableObject("captf100Entry", "captf100InUse",          8, 2 );
        _mibData.addTableObject("captf100Entry", "captf100Fault",          9, 2 );
        _mibData.addTableObject("captf100Entry", "captf100ConnA",         10, 2 );
        _mibData.addTableObject("captf100Entry", "captf100ConnB",         11, 2 );
        _mibData.addTableObject("captf100Entry", "captf100FirmwareRev",   12, 2 );
        _mibData.addTableObject("captf100Entry", "captf100Emulates",      14, 2 );
        // Reports back to this device. Because it is not _summMibData, dataFetchCompleted routes
        // it to _updateDetails.
        _mibData.setMibDataUser( this );
        _mibData.fetchData();
    }

    /**
     * Clean up the device.
     *
     */
    @Override
    public synchronized void disposeDetails()
    {
        // dispose of the details dialog
        if (_dlg != null)
        {
            // The window is closed first, and _dlg set to null makes later details results return
            // early in _updateDetails.
            _dlg.dispose();
            _dlg = null;
        }

        // dispose of internal GUI components
        if (_configMgmt != null)
        {
            // The group panel is disposed before the MibData it is tied to.
            _configMgmt.dispose();
            _configMgmt = null;
        }

        // now get rid of the MIB object
        if (_mibData != null)
        {
            // Releasing _mibData ends the details fetching. The next showDetails creates a new
            // one.
            _mibData.dispose();
            _mibData = null;
        }

        // null out all GUI references
        _devInfoPanel = null;
        _copConnText = null;
        _fiberConnText = null;
        _inUseTBox = null;
        _fiberLinkTBox = null;
        _faultTBox = null;
    }

    /**
     * Return a device spcific summary
     *
     */
    @Override
    public String getDeviceSummary()
    {
        // Reloads the cached state from summary data so the text matches the latest fetch even
        // before a changed callback.
        _inUse = _summMibData.getValue("captf100InUse", _instance);
        _fiberLink = _summMibData.getValue("captf100FiberLink", _instance);

        // Each line is a label, the separator, a value and a newline.
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

                   // model summary string for the device
        String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
        // The model text is built from connector B, connector A and revision, as in the details
        // view.
        deviceModel = deviceModel + labelSep +
                      AppUtils.getDeviceModel("CAPTF100",_summMibData.getValue("captf100ConnB", _instance),
                                                         _summMibData.getValue("captf100ConnA", _instance),
                                                         _summMibData.getValue("captf100MRevision", _instance)) + "\n";

        String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
        description = description + labelSep + Utils.getResourceString("DEVICE_SUM_CAPTF100_DESC") + "\n";

        String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") +
                      labelSep + getSlotIndex() + "\n";

        // This line uses the raw object name as its label, not a resource string.
        String group = "captf100Groups" + labelSep +  getDeviceGroupControlString() + "\n";

        String inUse  = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_INUSE") + labelSep;

        // "1" reads as yes and "2" as no, and anything else as unknown. The raw value is added in
        // brackets, e.g. "1" gives the yes text followed by "(1)".
        if ( _inUse.equals("1") )
            inUse = inUse + Utils.getResourceString("DEVICE_SUM_COMMON_YES");
        else if (_inUse.equals("2"))
            inUse = inUse + Utils.getResourceString("DEVICE_SUM_COMMON_NO");
        else
            inUse = inUse + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        inUse = inUse + "(" + _inUse + ")" + "\n";

        String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;

        // "1" reads as up and "2" as down, otherwise unknown, again followed by the raw value in
        // brackets.
        if ( _fiberLink.equals("1") )
            fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if (_fiberLink.equals("2"))
            fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkStr = fiberLinkStr + Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        fiberLinkStr = fiberLinkStr + "(" + _fiberLink + ")" + "\n";
        // The summary ends with a blank line after the fiber link line.
        String summary = deviceModel +
                         description +
                         slot +
                         group +
                         inUse +
                         fiberLinkStr + "\n";

        return summary;
    }
}
