/*
 * Models one slotted converter device for the GUI: it draws a device button from a base graphic
 * with link and power LED and connector overlays, and offers a details window with status boxes
 * and toggle controls. Two table fetches of the same row feed it: a small summary fetch started in
 * the constructor and a larger details fetch started when details are shown. Both report to
 * dataFetchCompleted, which tells them apart by object identity: the summary path updates the
 * edit, remote and alert flags and redraws the button, and the details path refreshes the widgets
 * and adds or drops a remote-device tab. Toggle controls write back through the details MibData,
 * so that object must exist before the controls are built, and disposeDetails releases it and
 * clears every widget reference. getAffectedDevices runs a separate one-shot fetch over all rows
 * to list devices whose configuration match is not reported as mismatched.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device model for one slot; _agentSession, _summMibData, _mibData, _dlg and _devButton are
 * inherited, not declared here, and this class assigns the summary and details MibData objects and
 * the button itself.
 */
public class DevCsdtf100 extends BaseDevice {
    /**
     * Instance key for this row, built as biaIndex + "." + slotIndex; for biaIndex "1" and
     * slotIndex 4 it is "1.4", and every getValue and setValue here passes it.
     */
    private String         _instance;
    /**
     * Drawing surface behind the button icon; updateBaseImage replaces it on each changed summary,
     * and its height drives the coordinate flip in the mouse listener for horizontal mounting.
     */
    private BufferedImage  _buffImage = null;
    /**
     * Unmodified device graphic, copied onto _buffImage before the overlays so that LEDs from an
     * earlier state do not stay visible.
     */
    private Image          _baseImage = null;
    /**
     * Icon shown by _devButton; _updateBitMap points it at the current _buffImage because
     * updateBaseImage swaps in a new buffer object.
     */
    private ImageIcon      _icon;
    private boolean        _powerOn = true;
    /**
     * Latest summary values of the copper and fiber link objects; "1" lights the LED green in
     * _updateBitMap, and dataFetchCompleted sets both before it redraws.
     */
    private String         _copperLink;
    private String         _fiberLink;
    /**
     * Connector type codes from CpsConnector for ConnA and ConnB; _updateBitMap draws their images
     * at y 110 and y 200.
     */
    private int            _connA;
    private int            _connB;

    // Data members from details dialog.
    private DeviceInfoPanel  _devInfoPanel;
    /**
     * Details widgets: these exist only after showDetails(JComponent) has built them, and
     * disposeDetails sets them back to null.
     */
    private JTextField       _copConnText;
    private JTextField       _fiberConnText;
    private JTextField       _copLineBldoutText;
    private LabeledStateBox  _copAISBox;
    private LabeledStateBox  _fiberAISBox;
    private LabeledStateBox  _copLongHaulBox;
    private LabeledStateBox  _copLinkBox;
    private LabeledStateBox  _fiberLinkBox;
    private LabeledStateBox  _faultBox;
    private LabeledStateBox  _remMgmtSupported;
    private LabeledStateBox  _remDevDetected;
    private EnableDisableControl  _copTAOS;
    private EnableDisableControl  _fiberTAOS;
    private EnableDisableControl  _copLoopback;
    private EnableDisableControl  _fiberLoopback;
    /**
     * Holds exactly one child, swapped by _updateDetails between the live fiber loopback control
     * and the "not supported" box depending on the reported value.
     */
    private JPanel                _fiberLoopbackPanel;
    private JPanel                _fiberLoopbackNotSupported;
    /**
     * Hardware-lock image; shown while the details report ConfigMode "2", and in that mode the
     * toggle controls are disabled.
     */
    private ImagePanel            _configMode;

    // Configuration Management Tab.
    private ConfigMgmt           _configMgmtTab;
    /**
     * Holds the configuration tab, and the remote tab in front of it while a remote unit is both
     * supported and detected.
     */
    private JTabbedPane          _tabbedPane;

    // Data members from Remote Tab.
    private JPanel           _remoteTab;
    /**
     * Remote-tab widgets: built lazily by _populateRemoteTab and left null until a remote unit is
     * reported supported and detected.
     */
    private DeviceInfoPanel  _remdevInfoPanel;
    private JTextField       _remcopConnText;
    private JTextField       _remfiberConnText;
    private JTextField       _remcopLineBldoutText;
    private LabeledStateBox  _remcopAISBox;
    private LabeledStateBox  _remfiberAISBox;
    private LabeledStateBox  _remcopLongHaulBox;
    private LabeledStateBox  _remcopLinkBox;
    private LabeledStateBox  _remfiberLinkBox;
    private LabeledStateBox  _remfaultBox;
    private EnableDisableControl  _remcopTAOS;
    private EnableDisableControl  _remfiberTAOS;
    private EnableDisableControl  _remcopLoopback;
    private EnableDisableControl  _remfiberLoopback;
    private JPanel                _remfiberLoopbackPanel;
    private JPanel                _remfiberLoopbackNotSupported;
    private ImagePanel            _remconfigMode;


    /**
     * One-shot fetch used by getAffectedDevices; each call replaces it, and its callback disposes
     * it after filling the list.
     */
    private MibData   _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    /**
     * Rows for the affected-devices model, each a list of bia index, slot index and group string.
     */
    private LinkedList                _affDevList = null;

    /**
     * Order matters: the button graphics are created before the summary fetch starts, because the
     * fetch callback draws into _buffImage and repaints _devButton.
     */
    public DevCsdtf100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
        super(s, devType, biaIndex, slotIndex, orient);
        setRemoteDeviceSupported(true);

        // Starts with revision "0", which resolves to the default graphic until the real revision
        // arrives in the first summary.
        _createBitMap();

        //
        // Create the tables that will fetch the data required to update the summary bit maps.
        //
        _summMibData = new MibData(_agentSession);
        // Row key used to restrict the summary table to this device only.
        _instance = biaIndex + "." + slotIndex;
        // Only the objects the button, alert state and summary text read are registered; anything
        // read from _summMibData later must be added here or getValue has nothing fetched for it.
        _summMibData.addTable("csdtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.9.1", _instance, true);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100Groups",          3, 4);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100MRevision",       4, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100CfgMatch",        5, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100SerialNumber",    6, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100ConnA",           7, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100ConnB",           8, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100CopperLink",      9, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100FiberLink",       10, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100Fault",           11, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100T1E1",            18, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100RmtSupported",    23, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100RmtDetected",     24, 2);
        _summMibData.addTableObject("csdtf100Entry", "csdtf100RmtCopperLink",   29, 2);

        // The user is set before fetchData so that completion is delivered to dataFetchCompleted,
        // where md equals _summMibData and the summary branch runs.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    /**
     * Builds the initial button image and icon and attaches a listener that sets the tooltip from
     * whichever LED the pointer is over.
     */
    private void _createBitMap() {
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon      = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon);
        _devButton.addMouseMotionListener(
            new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    String  tooltip = null;
                    int     x;
                    int     y;
                    // A horizontal device is drawn rotated, so the pointer is mapped back to
                    // vertical coordinates: x = imageHeight - e.y and y = e.x; with a height H, a
                    // pointer at (50, H - 25) becomes x 25, y 50, which is the copper link LED.
                    if (isHorizontal()) {
                        x = _buffImage.getHeight() - e.getY();
                        y = e.getX();
                    } else {
                        x = e.getX();
                        y = e.getY();
                    }
                    // The LED row spans y 48 to 63, with three 16-pixel boxes starting at x 19, 40
                    // and 60, the same origins _updateBitMap uses for copper, fiber and power;
                    // moving an LED needs both places changed.
                    if ((y >= 48) && (y <= 63)) {
                        if (((x >= 19) && (x <= 34))) {
                            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                        } else if (((x >= 40) && (x <= 55))) {
                            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                        } else if (((x >= 60) && (x <= 75))) {
                            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                        }
                    }
                    // Any point outside the three boxes, including gaps such as x 35 to 39, falls
                    // back to the generic device-details tooltip.
                    if (tooltip == null) {
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
                    }
                    _devButton.setToolTipText(tooltip);
                }
            }
        );
    }

    /**
     * Maps a revision string to a base graphic file; for example "106" gives the 105 graphic,
     * "116" gives the 115 graphic, and "110" has its own file.
     */
    protected String getBaseImageFileName(String  mRevision) {
        int mRev;
        try {
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException e) {
            mRev = 0;
        }
        switch (mRev) {
            case 105 :
            case 106 :
            case 107 :
            case 108 : return "csdtf100105.gif";
            case 110 : return "csdtf100110.gif";
            case 115 :
            case 116 :
            case 117 :
            case 118 : return "csdtf100115.gif";
            // Every revision not listed, including 0 and 109, uses the default graphic.
            default  : return "csdtf100.gif";
        }
    }

    protected void updateBaseImage() {
      // Picks the graphic from the fetched revision and allocates a fresh buffer; _updateBitMap
      // must run afterwards so the icon points at the new buffer and the overlays are drawn.
      String  baseImageFile = getBaseImageFileName(_summMibData.getValue("csdtf100MRevision", _instance));
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**-----------------------------------------------------------
     * Overrides BaseDevice::dataFetchCompleted to handle summary or details data.
     *-----------------------------------------------------------**/
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Both the summary and the details MibData report here and are told apart by identity;
        // being synchronized with disposeDetails, a callback cannot interleave with teardown of
        // the widgets.
        if (md == _summMibData) {
            // Handle the data for the summary bit maps.
            if (changed) {
                // Editing is allowed only when CfgMatch is exactly "1"; any other value, including
                // unknown ones, turns it off.
                if (_summMibData.getValue("csdtf100CfgMatch", _instance).equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }

                // Without a detected remote unit the remote copper link stays "3", which never
                // matches the "2" tested below, so an absent remote cannot raise the alert.
                String  rmtTpLink = "3";   // Default used when no remote device is detected.
                if (_summMibData.getValue("csdtf100RmtDetected", _instance).equals("1")) {
                    setRemoteDetectOn(true);
                    rmtTpLink = _summMibData.getValue("csdtf100RmtCopperLink", _instance);
                } else {
                    setRemoteDetectOn(false);
                }

                _copperLink = _summMibData.getValue("csdtf100CopperLink", _instance);
                _fiberLink  = _summMibData.getValue("csdtf100FiberLink", _instance);
                // The alert is on if any of four conditions holds: for example copper "1", fiber
                // "1", fault "2" and a detected remote whose copper link is "2" still gives alert
                // on, while all-clear values with no remote give alert off.
                if (_copperLink.equals("2") || _fiberLink.equals("2") ||
                    _summMibData.getValue("csdtf100Fault", _instance).equals("1") ||
                    rmtTpLink.equals("2")) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }
                // Connector codes are converted to integer types here so _updateBitMap can look up
                // their images without reparsing strings.
                _connA = CpsConnector.getConnectorType(_summMibData.getValue("csdtf100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("csdtf100ConnB", _instance));

                // The base image is reloaded first because the revision can change which graphic
                // is used, then the overlays are drawn on top.
                updateBaseImage();
                _updateBitMap();
            }
        } else {
            // Any MibData other than the summary object, in practice the details fetch, refreshes
            // the dialog widgets.
            _updateDetails();
        }
    }

    /**
     * Fetch errors are ignored, so the button and dialog keep showing the last values received.
     */
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**-----------------------------------------------------------
     * Fetches the bia indices, slot indices and group strings
     * of the affected devices.
     *-----------------------------------------------------------**/
    public AffectedDevicesTableModel getAffectedDevices() {
        // Fetches the whole table, not just this row, and fills the returned model asynchronously
        // when the fetch completes.
        _affDevMibData = new MibData(_agentSession);
        // No instance argument is given, so every device row of this table is fetched.
        _affDevMibData.addTable("csdtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.9.1");
        _affDevMibData.addTableObject("csdtf100Entry", "csdtf100BiaIndex",    1, 2);
        _affDevMibData.addTableObject("csdtf100Entry", "csdtf100SlotIndex",   2, 2);
        _affDevMibData.addTableObject("csdtf100Entry", "csdtf100Groups",      3, 4);
        _affDevMibData.addTableObject("csdtf100Entry", "csdtf100CfgMatch",    5, 2);
        // A new list and model are made on each call, so each caller gets its own result set.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser =
            new MibDataUser() {
                public void dataFetchCompleted(MibData md, boolean changed) {
                    // Walks rows by position; with three fetched rows whose CfgMatch values are
                    // "1", "2" and "1", the first and third become table rows.
                    for (int i = 0; i < _affDevMibData.getInstanceCount("csdtf100Entry"); i++) {
                        LinkedList  row = new LinkedList();
                        // If the configuration match status is not equal to mismatched(2),
                        // then we add it to our list of affected devices.
                        String  match = _affDevMibData.getValue("csdtf100CfgMatch", i);
                        // Only "2" is excluded, so matched and any other reported values count as
                        // affected.
                        if (!match.equals("2")) {
                            row.add(_affDevMibData.getValue("csdtf100BiaIndex", i));
                            row.add(_affDevMibData.getValue("csdtf100SlotIndex", i));
                            row.add(_affDevMibData.getValue("csdtf100Groups", i));
                            _affDevList.add(row);
                        }
                    }
                    // The one-shot fetch is released after a single pass, then the model is told
                    // its data changed so any attached table reloads.
                    _affDevMibData.dispose();
                    _affDevTM.fireTableDataChanged();
                }

                public void dataFetchError(MibData md, int errorCode) {
                    // Errors are not handled here.
                }
            };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

        // Returned before the fetch finishes, so the model is empty until the callback above runs.
        return(_affDevTM);
    }

    /**-----------------------------------------------------------
     * Returns the current Group Control string for this device.
     *-----------------------------------------------------------**/
    public String getDeviceGroupControlString() {
        // Reads the summary copy, so it reflects the last summary fetch and not a value just
        // written until that object is fetched again.
        return(_summMibData.getValue("csdtf100Groups", _instance));
    }

    /**-----------------------------------------------------------
     * Sets the Group Control string for this device.
     *-----------------------------------------------------------**/
    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null string is ignored; the write goes through the details _mibData, not the summary
        // object.
        if (grpCtrlString != null) {
            _mibData.setValue("csdtf100Groups", _instance, grpCtrlString);
        }
    }

    /**-----------------------------------------------------------
     * Overrides BaseDevice::showDetails to handle detail output.
     *-----------------------------------------------------------**/
    public synchronized void showDetails() {
        // Check to see if a dialog window already exists.
        if (_dlg == null) {
            // A new frame is built only when none is open; otherwise the existing one is raised.
            _dlg = new JFrame();
            // The title embeds the group string as read when the window opens and is not updated
            // later.
            String  banner = Utils.getResourceString("GUI_CSDTF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel       cp = new JPanel();
            // The content panel is wrapped in a scroll pane so the tall stack of rows can scroll
            // in a small window.
            JScrollPane  sp = new JScrollPane(cp);

            _dlg.setContentPane(sp);

            // Builds the widget rows into the panel and starts the details fetch.
            showDetails(cp);

            _dlg.setVisible(true);    // Show the dialog window being constructed.
            _dlg.pack();
            // Closing the window runs disposeDetails, which clears _dlg so the next showDetails
            // builds a fresh window and fetch.
            _dlg.addWindowListener(
                new WindowAdapter() {
                    public void  windowClosing(WindowEvent e) {
                        disposeDetails();
                    }
                }
            );
        } else {
            // Move the existing window to the front in case it is behind others.
            Utils.raiseFrame(_dlg);
        }
    }

    /**-----------------------------------------------------------
     * Overrides BaseDevice::showDetails to handle the detailed
     * output to a specific JComponent.
     *-----------------------------------------------------------**/
    public void showDetails(JComponent cp) {
        // Must run first: the toggle listeners created below capture the current _mibData, and
        // _updateDetails reads from it.
        _initDetailsMibData();

        // The panel stacks five rows vertically: device info, status, controls, remote management
        // and tabs.
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        JPanel  pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The refresh listener re-fetches the details, whose result arrives in
        // dataFetchCompleted's details branch.
        _devInfoPanel = new DeviceInfoPanel(
                                Utils.getResourceString("GUI_CSDTF100_TOOLTIP_HELP"),
                                AppUtils.createHelpBtnActionListener("csdtf100.html"),
                                new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        _mibData.fetchData();
                                    }
                                },
                                2);
        pan1.add(_devInfoPanel);

        JPanel  pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel  pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        // Three columns side by side, each top-aligned so they line up at their upper edge despite
        // different heights.
        JPanel  pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel  pan21b = new JPanel(new BorderLayout());
        pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel  pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel   copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);
        JPanel   fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);
        pan21a.add(copConnPanel, BorderLayout.NORTH);
        pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
        // GridLayout uses the row count when it is non-zero, so seven components in four rows give
        // (7 + 3) / 4 = 2 columns: copper AIS and link, fiber AIS and link, long haul and a blank,
        // then fault.
        JPanel  pan21b1 = new JPanel(new GridLayout(4, 3, 0, 0));
        _copAISBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_AIS"));
        _copAISBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_AIS_STATUS"));
        // State 1 is shown in red for AIS and, below, in yellow for the fault box.
        _copAISBox.setStateColor(1, Color.red);
        _fiberAISBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_AIS"));
        _fiberAISBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_AIS_STATUS"));
        _fiberAISBox.setStateColor(1, Color.red);
        _copLongHaulBox = new LabeledStateBox(Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_LONGHAUL"));
        _copLongHaulBox.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LONGHAUL_STATUS"));
        _copLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
        _copLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
        _fiberLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _faultBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        _faultBox.setStateColor(1, Color.yellow);
        pan21b1.add(_copAISBox);
        pan21b1.add(_copLinkBox);
        pan21b1.add(_fiberAISBox);
        pan21b1.add(_fiberLinkBox);
        pan21b1.add(_copLongHaulBox);
        // The blank panel fills the cell beside long haul so the fault box starts the fourth row.
        pan21b1.add(new JPanel());
        pan21b1.add(_faultBox);
        JPanel   copLineBldoutPanel = new GroupBox(Utils.getResourceString("GUI_CSDTF100_GROUP_COPP_LINE_BLDOUT"));
        _copLineBldoutText = Utils.createNonEditJTextField(20);
        _copLineBldoutText.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LINE_BLDOUT"));
        copLineBldoutPanel.add(_copLineBldoutText);
        pan21b.add(pan21b1, BorderLayout.NORTH);
        pan21b.add(copLineBldoutPanel, BorderLayout.SOUTH);
        // The lock image starts visible and is switched on or off by the first details update from
        // ConfigMode.
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        pan21c.add(_configMode);
        pan21.add(pan21a);
        pan21.add(pan21b);
        pan21.add(pan21c);
        pan2.add(pan21);

        JPanel  pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        String  label = Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_TAOS");
        _copTAOS = new EnableDisableControl(label, label, 1, 1, new Insets(0, 0, 0, 0));
        // Each toggle writes its own object for this instance through the details MibData captured
        // here.
        _copTAOS.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100TAOSCopper", _instance));
        _copTAOS.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_STATUS"));
        _copTAOS.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_ENABLE"));
        _copTAOS.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_DISABLE"));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_TAOS");
        _fiberTAOS = new EnableDisableControl(label, label, 1, 1, new Insets(0, 0, 0, 0));
        _fiberTAOS.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100TAOSFiber", _instance));
        _fiberTAOS.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_STATUS"));
        _fiberTAOS.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_ENABLE"));
        _fiberTAOS.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_DISABLE"));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_LOOPBACK");
        _copLoopback = new EnableDisableControl(label, label, 1, 2, new Insets(0, 0, 0, 0));
        _copLoopback.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100CopperLoopback", _instance));
        _copLoopback.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_STATUS"));
        _copLoopback.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_YES"));
        _copLoopback.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_NO"));
        // Now create the fiber loopback controls. Controls may not be used depending on the device's capabilities.
        _fiberLoopbackPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_LOOPBACK");
        _fiberLoopback = new EnableDisableControl(label, label, 1, 2, new Insets(0, 0, 0, 0));
        _fiberLoopback.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100FiberLoopback", _instance));
        _fiberLoopback.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_STATUS"));
        _fiberLoopback.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_YES"));
        _fiberLoopback.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_NO"));
        // Starts with the live control; _updateDetails may replace it with the "not supported"
        // box.
        _fiberLoopbackPanel.add(_fiberLoopback);
        // The "not supported" box is titled with the same label as the fiber loopback control it
        // stands in for.
        _fiberLoopbackNotSupported = new GroupBox(label);
        _fiberLoopbackNotSupported.add(new JLabel(Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_LOOPBACK_NOT_SUPPORTED")));

        pan3.add(_copTAOS);
        pan3.add(_fiberTAOS);
        pan3.add(_copLoopback);
        pan3.add(_fiberLoopbackPanel);

        JPanel  pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel   pan41 = new GroupBox(Utils.getResourceString("GUI_CSDTF100_GROUP_REMOTE_MGMT"));
        pan41.setLayout(new GridLayout(2, 1, 0, 0));

        _remMgmtSupported = new LabeledStateBox(Utils.getResourceString("GUI_CSDTF100_LABEL_REMOTE_MGMT_SUPPORTED"));
        _remMgmtSupported.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_REMOTE_MGMT_SUPPORTED"));
        // Remote management row: supported and detected status boxes, updated from the details
        // fetch.
        _remDevDetected = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
        _remDevDetected.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_REMOTE_DEV_DETECTED"));

        pan41.add(_remMgmtSupported);
        pan41.add(_remDevDetected);
        pan4.add(pan41);

        // In READ-ONLY mode, we will set all of the interactive buttons disabled.
        if (_agentSession.isReadOnlyMode()) {
            // Disables the toggles at build time in read-only mode; _updateDetails reapplies this
            // rule on every fetch.
            _copTAOS.setEnabled(false);
            _fiberTAOS.setEnabled(false);
            _copLoopback.setEnabled(false);
            _fiberLoopback.setEnabled(false);
        }

        JPanel  pan5 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Create a JTabbedPane for the "Remote Device and Configuration Management" content.
        _tabbedPane = new JTabbedPane();
        pan5.add(_tabbedPane);

        // Left null so the first details update that finds a supported and detected remote builds
        // the tab.
        _remoteTab = null;           // Will be created when remote support is detected.
        // The configuration tab is given this device and the group object name, and is the only
        // tab until a remote unit appears.
        _configMgmtTab = new ConfigMgmt(this, "csdtf100Groups", _agentSession, 2);
        _tabbedPane.add(_configMgmtTab);

        // Rows are added in display order, top to bottom.
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
        cp.add(pan5);
    }

    /**
     * Redraws the button: base graphic first, then power, copper and fiber LEDs, then connector
     * images.
     */
    private void _updateBitMap() {
        Image gray;
        Image green;
        if (isHorizontal()) {
            gray  = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray  = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        if (_baseImage != null) {
            // Copying the base graphic over the buffer erases the previous LED overlays before new
            // ones are drawn.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }
        Image   img = null;
        if (green != null) {
            // The power LED is drawn green whenever the green image loaded, independent of any
            // fetched value.
            drawImage(_buffImage, green, 60, 48);  // Power
        }
        // Only "1" lights copper green; "2" and any other value draw gray.
        if (_copperLink.equals("1")) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            drawImage(_buffImage, img, 19, 48);  // Copper Link
        }
        // Same rule as copper: "1" green, anything else gray.
        if (_fiberLink.equals("1")) {
            img = green;
        } else {
            img = gray;
        }
        drawImage(_buffImage, img, 40, 48);  // Fiber Link

        // Draw the direct connector graphics into the base device graphic.
        Image   connAImage = CpsConnector.getConnectorImage(_connA, 1, this.getOrientation());
        Image   connBImage = CpsConnector.getConnectorImage(_connB, 1, this.getOrientation());
        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }
        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 200);
        }
        // The icon is pointed at the current buffer before repaint because updateBaseImage may
        // have replaced the buffer object.
        _icon.setImage(_buffImage);      // Set the image prior to repainting the button.
        _devButton.repaint();
    }

    private void _updateDetails() {
        // A details fetch can complete after the window was closed; with _dlg null the widgets are
        // gone, so nothing is updated.
        if (_dlg == null) {
            return;                     // Window no longer exists.
        }
        String  marketingRev = _mibData.getValue("csdtf100MRevision", _instance);
        String  connA = _mibData.getValue("csdtf100ConnA", _instance);
        String  connB = _mibData.getValue("csdtf100ConnB", _instance);
        // Location comes from this device; model strings are built with ConnB passed before ConnA,
        // together with the revision.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                                    _mibData.getValue("csdtf100SerialNumber", _instance),
                                    AppUtils.getDeviceModel("CSDTF100", connB, connA, marketingRev),
                                    AppUtils.getDeviceModel("CSDTF", connB, connA, marketingRev),
                                    AppUtils.getT1E1ModeDescr(_mibData.getValue("csdtf100T1E1", _instance)));
        // ConnA is shown as the fiber connector and ConnB as the copper connector.
        _fiberConnText.setText(CpsConnector.getConnectorDescr(connA));
        _copConnText.setText(CpsConnector.getConnectorDescr(connB));
        _copLineBldoutText.setText(AppUtils.getCopperLineBuildOutDescr(_mibData.getValue("csdtf100CopperLineBuildout", _instance)));
        _copAISBox.setState(_mibData.getValue("csdtf100AISCopper", _instance));
        _fiberAISBox.setState(_mibData.getValue("csdtf100AISFiber", _instance));
        _copLongHaulBox.setState(_mibData.getValue("csdtf100CopperLongHaul", _instance));
        _copLinkBox.setState(_mibData.getValue("csdtf100CopperLink", _instance));
        _fiberLinkBox.setState(_mibData.getValue("csdtf100FiberLink", _instance));
        _faultBox.setState(_mibData.getValue("csdtf100Fault", _instance));
        _copTAOS.updateState(_mibData.getValue("csdtf100TAOSCopper", _instance));
        _fiberTAOS.updateState(_mibData.getValue("csdtf100TAOSFiber", _instance));
        _copLoopback.updateState(_mibData.getValue("csdtf100CopperLoopback", _instance));
        // Now handle the fiber loopback controls. Controls may not be used depending on the device's capabilities.
        if (_mibData.getValue("csdtf100FiberLoopback", _instance).equals("3")) {
            // A value of 3 ("Not Supported") indicates that we should show only a "Not Supported" label.
            _fiberLoopbackPanel.removeAll();
            // A value of "3" swaps in the "not supported" box; removeAll first keeps the panel to
            // a single child.
            _fiberLoopbackPanel.add(_fiberLoopbackNotSupported);
        } else {
            // All other values indicate we should show our standard loopback controls.
            _fiberLoopbackPanel.removeAll();
            // For any other value the live control is restored and its state set from the same
            // value.
            _fiberLoopbackPanel.add(_fiberLoopback);
            _fiberLoopback.updateState(_mibData.getValue("csdtf100FiberLoopback", _instance));
        }
        // Validate and repaint are needed because the panel's children changed after it was laid
        // out.
        _fiberLoopbackPanel.validate();
        _fiberLoopbackPanel.repaint();
        String  remSup = _mibData.getValue("csdtf100RmtSupported", _instance);
        String  remDet = _mibData.getValue("csdtf100RmtDetected", _instance);
        _remMgmtSupported.setState(remSup);
        _remDevDetected.setState(remDet);
        // In hardware configuration mode (HWLock), set the buttons appropriately.
        boolean hwMode = false;
        // ConfigMode "2" shows the lock image and marks hardware mode, which disables the toggles
        // below.
        if (_mibData.getValue("csdtf100ConfigMode", _instance).equals("2")) {
            _configMode.setShowImage(true);
            hwMode = true;
        } else {
            _configMode.setShowImage(false);
        }
        // Enabling is recomputed on each fetch, so leaving hardware mode re-enables the toggles
        // unless the session is read-only.
        if (hwMode || _agentSession.isReadOnlyMode()) {
            _copTAOS.setEnabled(false);
            _fiberTAOS.setEnabled(false);
            _copLoopback.setEnabled(false);
            _fiberLoopback.setEnabled(false);
        } else {
            _copTAOS.setEnabled(true);
            _fiberTAOS.setEnabled(true);
            _copLoopback.setEnabled(true);
            _fiberLoopback.setEnabled(true);
        }
        // If Remote Device is Supported and is present, populate the tab if not already populated.
        if (remSup.equals("1") && remDet.equals("1")) {
            // The remote tab is built only once while the remote unit stays present.
            if (_remoteTab == null) {
                _populateRemoteTab();
                // Tabs are re-added so the remote tab comes before the configuration tab.
                _tabbedPane.removeAll();
                _tabbedPane.add(_remoteTab);
                _tabbedPane.add(_configMgmtTab);
                _tabbedPane.validate();
                _tabbedPane.repaint();
            }
            // Remote widgets are refreshed on every details fetch while the unit is present.
            _updateRemoteTab();
        } else {
            // Remote device no longer or not present; clear existing Remote Tab, if present and repopulate tab with only configuration tab.
            if (_remoteTab != null) {
                // When the remote unit is lost, only the configuration tab is kept.
                _tabbedPane.removeAll();
                _tabbedPane.add(_configMgmtTab);
                _tabbedPane.validate();
                _tabbedPane.repaint();
                // Cleared so a later detection builds fresh remote widgets rather than reusing
                // detached ones.
                _remoteTab = null;
            }
        }
        // The configuration tab receives the match status and hardware mode so it can set its own
        // state.
        _configMgmtTab.update(_mibData.getValue("csdtf100CfgMatch", _instance), hwMode);
    }

    /**
     * Builds the remote tab from details data; called only from _updateDetails after a fetch, so
     * _mibData holds values.
     */
    private void _populateRemoteTab() {
        _remoteTab = new JPanel();
        _remoteTab.setName(Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE"));
        _remoteTab.setLayout(new BoxLayout(_remoteTab, BoxLayout.Y_AXIS));

        JPanel  pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Uses the one-argument DeviceInfoPanel constructor, unlike the local panel which receives
        // help and refresh listeners.
        _remdevInfoPanel = new DeviceInfoPanel(2);
        pan1.add(_remdevInfoPanel);

        JPanel  pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel  pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        JPanel  pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel  pan21b = new JPanel(new BorderLayout());
        pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel  pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel   copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _remcopConnText = AppUtils.createConnectorDescrField();
        _remcopConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_remcopConnText);
        JPanel   fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _remfiberConnText = AppUtils.createConnectorDescrField();
        _remfiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_remfiberConnText);
        pan21a.add(copConnPanel, BorderLayout.NORTH);
        pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
        // Six components in three rows give (6 + 2) / 3 = 2 columns: copper AIS and link, fiber
        // AIS and link, long haul and fault.
        JPanel  pan21b1 = new JPanel(new GridLayout(3, 3, 0, 0));
        _remcopAISBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_AIS"));
        _remcopAISBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_AIS_STATUS"));
        _remcopAISBox.setStateColor(1, Color.red);
        _remfiberAISBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_AIS"));
        _remfiberAISBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_AIS_STATUS"));
        _remfiberAISBox.setStateColor(1, Color.red);
        _remcopLongHaulBox = new LabeledStateBox(Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_LONGHAUL"));
        _remcopLongHaulBox.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LONGHAUL_STATUS"));
        _remcopLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
        _remcopLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
        _remfiberLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _remfiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _remfaultBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _remfaultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        _remfaultBox.setStateColor(1, Color.yellow);
        pan21b1.add(_remcopAISBox);
        pan21b1.add(_remcopLinkBox);
        pan21b1.add(_remfiberAISBox);
        pan21b1.add(_remfiberLinkBox);
        pan21b1.add(_remcopLongHaulBox);
        pan21b1.add(_remfaultBox);
        JPanel   copLineBldoutPanel = new GroupBox(Utils.getResourceString("GUI_CSDTF100_GROUP_COPP_LINE_BLDOUT"));
        _remcopLineBldoutText = Utils.createNonEditJTextField(20);
        _remcopLineBldoutText.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LINE_BLDOUT"));
        copLineBldoutPanel.add(_remcopLineBldoutText);
        pan21b.add(pan21b1, BorderLayout.NORTH);
        pan21b.add(copLineBldoutPanel, BorderLayout.SOUTH);
        _remconfigMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        // Initial lock state comes from RmtConfigMode here; _updateRemoteTab sets it again right
        // after the tab is built.
        if (_mibData.getValue("csdtf100RmtConfigMode", _instance).equals("2")) {
            _remconfigMode.setShowImage(true);
        } else {
            _remconfigMode.setShowImage(false);
        }
        pan21c.add(_remconfigMode);
        pan21.add(pan21a);
        pan21.add(pan21b);
        pan21.add(pan21c);
        pan2.add(pan21);

        JPanel  pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        String  label = Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_TAOS");
        _remcopTAOS = new EnableDisableControl(label, label, 1, 1, new Insets(0, 0, 0, 0));
        // Remote toggles write the remote objects through the same details MibData and instance
        // key.
        _remcopTAOS.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100RmtTAOSCopper", _instance));
        _remcopTAOS.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_STATUS"));
        _remcopTAOS.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_ENABLE"));
        _remcopTAOS.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_DISABLE"));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_TAOS");
        _remfiberTAOS = new EnableDisableControl(label, label, 1, 1, new Insets(0, 0, 0, 0));
        _remfiberTAOS.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100RmtTAOSFiber", _instance));
        _remfiberTAOS.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_STATUS"));
        _remfiberTAOS.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_ENABLE"));
        _remfiberTAOS.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_TAOS_DISABLE"));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_LOOPBACK");
        _remcopLoopback = new EnableDisableControl(label, label, 1, 2, new Insets(0, 0, 0, 0));
        _remcopLoopback.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100RmtCopperLoopback", _instance));
        _remcopLoopback.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_STATUS"));
        _remcopLoopback.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_YES"));
        _remcopLoopback.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_NO"));
        // Now create the fiber loopback controls. Controls may not be used depending on the device's capabilities.
        _remfiberLoopbackPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        label = Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_LOOPBACK");
        _remfiberLoopback = new EnableDisableControl(label, label, 1, 2, new Insets(0, 0, 0, 0));
        _remfiberLoopback.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "csdtf100RmtFiberLoopback", _instance));
        _remfiberLoopback.setStatusToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_STATUS"));
        _remfiberLoopback.setEnableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_YES"));
        _remfiberLoopback.setDisableToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_FIBER_LOOPBACK_NO"));
        _remfiberLoopbackPanel.add(_remfiberLoopback);
        _remfiberLoopbackNotSupported = new GroupBox(label);
        _remfiberLoopbackNotSupported.add(new JLabel(Utils.getResourceString("GUI_CSDTF100_LABEL_FIBER_LOOPBACK_NOT_SUPPORTED")));

        pan3.add(_remcopTAOS);
        pan3.add(_remfiberTAOS);
        pan3.add(_remcopLoopback);
        pan3.add(_remfiberLoopbackPanel);

        // In READ-ONLY mode, we will set all of the interactive buttons disabled.
        if (_agentSession.isReadOnlyMode()) {
            // Read-only mode disables the remote toggles at build time; _updateRemoteTab reapplies
            // the rule on each fetch.
            _remcopTAOS.setEnabled(false);
            _remfiberTAOS.setEnabled(false);
            _remcopLoopback.setEnabled(false);
            _remfiberLoopback.setEnabled(false);
        }

        // There is no configuration management tab on Remote.
        // Add the components to the remote JPanel.
        _remoteTab.add(pan1);
        // The remote tab has only three rows: no remote-management row and no configuration tab of
        // its own.
        _remoteTab.add(pan2);
        _remoteTab.add(pan3);
    }

    private void _updateRemoteTab() {
        // Refreshes the remote tab from the remote objects of the details fetch.
        String  marketingRev = _mibData.getValue("csdtf100RmtMRevision", _instance);
        String  remConnA = _mibData.getValue("csdtf100RmtConnA", _instance);
        String  remConnB = _mibData.getValue("csdtf100RmtConnB", _instance);
        // Slot location and T1/E1 mode come from this device's own objects, since the details
        // fetch registers no remote T1/E1 object.
        _remdevInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                                       _mibData.getValue("csdtf100RmtSerialNumber", _instance),
                                       AppUtils.getDeviceModel("CSDTF100", remConnB, remConnA, marketingRev),
                                       AppUtils.getDeviceModel("CSDTF", remConnB, remConnA, marketingRev),
                                       AppUtils.getT1E1ModeDescr(_mibData.getValue("csdtf100T1E1", _instance)));
        // Same mapping as local: remote ConnA is shown as fiber, remote ConnB as copper.
        _remfiberConnText.setText(CpsConnector.getConnectorDescr(remConnA));
        _remcopConnText.setText(CpsConnector.getConnectorDescr(remConnB));
        _remcopLineBldoutText.setText(AppUtils.getCopperLineBuildOutDescr(_mibData.getValue("csdtf100RmtCopperLineBuildout", _instance)));
        _remcopAISBox.setState(_mibData.getValue("csdtf100RmtAISCopper", _instance));
        _remfiberAISBox.setState(_mibData.getValue("csdtf100RmtAISFiber", _instance));
        _remcopLongHaulBox.setState(_mibData.getValue("csdtf100RmtCopperLongHaul", _instance));
        _remcopLinkBox.setState(_mibData.getValue("csdtf100RmtCopperLink", _instance));
        _remfiberLinkBox.setState(_mibData.getValue("csdtf100RmtFiberLink", _instance));
        _remfaultBox.setState(_mibData.getValue("csdtf100RmtFault", _instance));
        _remcopTAOS.updateState(_mibData.getValue("csdtf100RmtTAOSCopper", _instance));
        _remfiberTAOS.updateState(_mibData.getValue("csdtf100RmtTAOSFiber", _instance));
        _remcopLoopback.updateState(_mibData.getValue("csdtf100RmtCopperLoopback", _instance));
        // Now handle the fiber loopback controls. Controls may not be used depending on the device's capabilities.
        if (_mibData.getValue("csdtf100RmtFiberLoopback", _instance).equals("3")) {
            // A value of 3 ("Not Supported") indicates that we should show only a "Not Supported" label.
            _remfiberLoopbackPanel.removeAll();
            // As for the local control, "3" swaps in the "not supported" box and any other value
            // restores the live control.
            _remfiberLoopbackPanel.add(_remfiberLoopbackNotSupported);
        } else {
            // All other values indicate we should show our standard loopback controls.
            _remfiberLoopbackPanel.removeAll();
            _remfiberLoopbackPanel.add(_remfiberLoopback);
            _remfiberLoopback.updateState(_mibData.getValue("csdtf100RmtFiberLoopback", _instance));
        }
        // Validate and repaint because the panel's children were replaced.
        _remfiberLoopbackPanel.validate();
        _remfiberLoopbackPanel.repaint();
        boolean remHwMode = false;
        // RmtConfigMode "2" shows the remote lock image and disables the remote toggles.
        if (_mibData.getValue("csdtf100RmtConfigMode", _instance).equals("2")) {
            _remconfigMode.setShowImage(true);
            remHwMode = true;
        } else {
            _remconfigMode.setShowImage(false);
        }
        // Enabling is recomputed on each fetch from remote hardware mode and read-only mode.
        if (remHwMode || _agentSession.isReadOnlyMode()) {
            _remcopTAOS.setEnabled(false);
            _remfiberTAOS.setEnabled(false);
            _remcopLoopback.setEnabled(false);
            _remfiberLoopback.setEnabled(false);
        } else {
            _remcopTAOS.setEnabled(true);
            _remfiberTAOS.setEnabled(true);
            _remcopLoopback.setEnabled(true);
            _remfiberLoopback.setEnabled(true);
        }
    }

    /**-----------------------------------------------------------
     * This method initializes the Details MibData object and
     * starts fetching its data.
     *-----------------------------------------------------------**/
    private void _initDetailsMibData() {
        // Creates a new details MibData for this row; it covers the summary objects plus the
        // control, status and remote objects the dialog shows and writes.
        _mibData = new MibData(_agentSession);
        _mibData.addTable("csdtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.9.1", _instance, true);
        _mibData.addTableObject("csdtf100Entry", "csdtf100Groups",            3, 4);
        _mibData.addTableObject("csdtf100Entry", "csdtf100MRevision",         4, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100CfgMatch",          5, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100SerialNumber",      6, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100ConnA",             7, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100ConnB",             8, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100CopperLink",        9, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100FiberLink",         10, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100Fault",             11, 2);
        // The TAOS and loopback objects are read for display and are also the targets of the
        // toggle listeners, so each must stay registered.
        _mibData.addTableObject("csdtf100Entry", "csdtf100TAOSFiber",         12, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100TAOSCopper",        13, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100AISFiber",          14, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100AISCopper",         15, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100CopperLoopback",    16, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100CopperLongHaul",    17, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100T1E1",              18, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100ConfigMode",        19, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100TPCoax",            20, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100CopperLineBuildout",21, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100FiberLoopback",     22, 2);
        // Remote objects are fetched together with the local ones; _updateDetails decides from the
        // supported and detected values whether they are shown.
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtSupported",      23, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtDetected",       24, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtMRevision",      25, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtSerialNumber",   26, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtConnA",          27, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtConnB",          28, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtCopperLink",     29, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtFiberLink",      30, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtFault",          31, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtTAOSFiber",      32, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtTAOSCopper",     33, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtAISFiber",       34, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtAISCopper",      35, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtCopperLoopback", 36, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtCopperLongHaul", 37, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtConfigMode",     38, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtTPCoax",         39, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtCopperLineBuildout",40, 2);
        _mibData.addTableObject("csdtf100Entry", "csdtf100RmtFiberLoopback",  41, 2);
        // Now start the fetch and setup the request to call us back in dataFetchCompleted().
        _mibData.setMibDataUser(this);
        // Completion is reported to dataFetchCompleted, where md is not the summary object and the
        // details branch runs.
        _mibData.fetchData();
    }

    /**-----------------------------------------------------------
     * Overrides BaseDevice::disposeDetails to handle cleanup
     * and release of resources no longer used.
     *-----------------------------------------------------------**/
    public synchronized void disposeDetails() {
        // Clearing _dlg makes any later details callback return early from _updateDetails.
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
        // The configuration tab is released and cleared here, so a new showDetails must create it
        // again.
        if (_configMgmtTab != null) {
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }
        // Disposing the details MibData ends its fetches; setDeviceGroupControlString writes
        // through it and so needs a later showDetails first.
        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }

        // Widget references are cleared so the closed window's components are not held and no
        // update reaches them.
        _devInfoPanel = null;
        _copConnText = null;
        _fiberConnText = null;
        _copLineBldoutText = null;
        _copAISBox = null;
        _fiberAISBox = null;
        _copLongHaulBox = null;
        _copLinkBox = null;
        _fiberLinkBox = null;
        _faultBox = null;
        _remMgmtSupported = null;
        _remDevDetected = null;
        _copTAOS = null;
        _fiberTAOS = null;
        _copLoopback = null;
        _fiberLoopback = null;
        _fiberLoopbackPanel = null;
        _fiberLoopbackNotSupported = null;
        _configMode = null;
        _tabbedPane = null;

        // Clearing the remote tab makes the next details window start with only the configuration
        // tab.
        _remoteTab = null;
        _remdevInfoPanel = null;
        _remcopConnText = null;
        _remfiberConnText = null;
        _remcopLineBldoutText = null;
        _remcopAISBox = null;
        _remfiberAISBox = null;
        _remcopLongHaulBox = null;
        _remcopLinkBox = null;
        _remfiberLinkBox = null;
        _remfaultBox = null;
        _remcopTAOS = null;
        _remfiberTAOS = null;
        _remcopLoopback = null;
        _remfiberLoopback = null;
        _remfiberLoopbackPanel = null;
        _remfiberLoopbackNotSupported = null;
        _remconfigMode = null;
    }

    /**-----------------------------------------------------------
     * Overrides BaseDevice::getDeviceSummary() to create an
     * appropriate summary string for this device.
     *-----------------------------------------------------------**/
    public String getDeviceSummary() {
        // Builds a multi-line summary from the summary fetch; each line is label, separator, value
        // and a newline.
        String  labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String  model = AppUtils.getDeviceModel("CSDTF100", _summMibData.getValue("csdtf100ConnB", _instance),
                                                _summMibData.getValue("csdtf100ConnA", _instance), _summMibData.getValue("csdtf100MRevision", _instance));
        String  desc;
        // T1E1 "1" selects the first description; every other value selects the second.
        if (_summMibData.getValue("csdtf100T1E1", _instance).equals("1")) {
            desc = Utils.getResourceString("DEVICE_SUM_CSDTF100_DESC1");
        } else {
            desc = Utils.getResourceString("DEVICE_SUM_CSDTF100_DESC2");
        }
        String  coppLink = _summMibData.getValue("csdtf100CopperLink", _instance);
        String  coppLinkStatus;
        // "1" maps to the up text, "2" to down, anything else to unknown.
        if (coppLink.equals("1")) {
            coppLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (coppLink.equals("2")) {
            coppLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            coppLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        // The raw value is appended in parentheses, so copper "1" gives the up text followed by
        // "(1)".
        coppLinkStatus = coppLinkStatus + "(" + coppLink + ")";
        String  fiberLink = _summMibData.getValue("csdtf100FiberLink", _instance);
        String  fiberLinkStatus;
        if (fiberLink.equals("1")) {
            fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (fiberLink.equals("2")) {
            fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        fiberLinkStatus = fiberLinkStatus + "(" + fiberLink + ")";
        String  fault = _summMibData.getValue("csdtf100Fault", _instance);
        String  faultStatus;
        // Fault "1" maps to yes, "2" to no, anything else to unknown, with the raw value appended
        // as for the links.
        if (fault.equals("1")) {
            faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_YES");
        } else if (fault.equals("2")) {
            faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NO");
        } else {
            faultStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        faultStatus = faultStatus + "(" + fault + ")";
        // The group line uses the literal object name as its label instead of a resource string.
        String  summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +
                          Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + desc + "\n" +
                          Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n" +
                          "csdtf100Groups" + labelSep + getDeviceGroupControlString() + "\n" +
                          Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_COPPLINK") + labelSep + coppLinkStatus + "\n" +
                          Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep + fiberLinkStatus + "\n" +
                          Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FAULT") + labelSep + faultStatus + "\n";
        return(summary);
    }

}
