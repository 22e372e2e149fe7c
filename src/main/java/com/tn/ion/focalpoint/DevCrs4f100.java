/*
 * Shows one slot-mounted device as a clickable button image and an optional details window, both
 * fed by MibData tables keyed by the instance string cabinet.slot. The constructor builds the
 * button image and a summary MibData, then starts a fetch. Each completed fetch comes back through
 * dataFetchCompleted, which updates the edit and alert state and redraws the LEDs and connectors
 * from the summary values. showDetails builds a window whose widgets are filled from a second,
 * fuller MibData, and disposeDetails tears that window and its data down again. getAffectedDevices
 * separately fetches the whole table into a table model, and getDeviceSummary formats the cached
 * summary values as text.
 */
package com.tn.ion.focalpoint;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.JPanel;

/**
 * Relies on the inherited fields _summMibData, _mibData, _dlg, _devButton and _agentSession for
 * the summary data, details data, details window, button and session used throughout.
 */
public class DevCrs4f100 extends BaseDevice {
    /**
     * Built from cabinetIndex, a dot, then slotIndex, and used as the row key for every getValue
     * and setValue on the summary and details data.
     */
    private String _instance; //snmp instance
    /**
     * Working image that _updateBitMap repaints on each update and that the button icon displays.
     */
    private BufferedImage _buffImage = null;
    /**
     * Unmodified board background for the current orientation, kept so each redraw can start from
     * a clean copy.
     */
    private Image _baseImage = null;
    private javax.swing.ImageIcon _icon;

    private boolean _powerOn = true;
    /**
     * Latest raw summary values for fault, copper activity and fiber link, set in
     * dataFetchCompleted before _updateBitMap reads them and compares them to "1" and "2".
     */
    private String _fault;
    private String _tpActivity;
    private String _fiberLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType, turned into images by
     * _updateBitMap.
     */
    private int _connA, _connB;

    /**
     * Details-window widgets: created in showDetails(JComponent), filled by _updateDetails and set
     * to null by disposeDetails.
     */
    private com.tn.ion.focalpoint.utils.DeviceInfoPanel _devInfoPanel;

    private javax.swing.JTextField _fiberConnText;
    private javax.swing.JTextField _tpConnText;
    private javax.swing.JTextField _devFirmware;

    private com.tn.ion.focalpoint.utils.LabeledStateBox _fiberLinkBox;
    private com.tn.ion.focalpoint.utils.LabeledStateBox _coppActivityBox;
    private com.tn.ion.focalpoint.utils.LabeledStateBox _faultBox;

    private ConfigMgmt _configMgmt;

    /**
     * Per-call state of getAffectedDevices; each call replaces all three fields with new objects,
     * and the fetch callback reaches them through the fields.
     */
    private MibData _affDevMibData = null;

    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    /**
     * The bitmap is created before the fetch starts because dataFetchCompleted calls
     * _updateBitMap, which draws into _buffImage and sets the icon on _devButton. Example:
     * cabinetIndex "3" and slotIndex 5 give the instance "3.5".
     */
    public DevCrs4f100(com.tn.ion.focalpoint.AgentSession session, int type, String cabinetIndex, int slotIndex, int orient) {
        super(session, type, cabinetIndex, slotIndex, orient);
        _createBitMap();

        _summMibData = new MibData(_agentSession);
        _instance = cabinetIndex + '.' + slotIndex;
        _summMibData.addTable("crs4f100Entry",   ".1.3.6.1.4.1.868.2.4.1.2.2.26.1", _instance, true);
        // Summary objects feed the bitmap, the alert state and getDeviceSummary; firmware revision
        // and cache clean are added only to the details data.
        _summMibData.addTableObject("crs4f100Entry", "crs4f100Groups",          3,  4);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100MRevision",       4,  2);
        _summMibData.addTableObject("crs4f100Entry", "crd6b072ZppRnjnc",        5,  2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100SerialNumber",    6,  2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100ConnA",           7,  2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100ConnB",           8,  2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100FiberLink",       9,  2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100Fault",           10, 2);
        _summMibData.addTableObject("crs4f100Entry", "crs4f100CopperActivity",  12, 2);

        // Registered before fetchData so that the result can be delivered to dataFetchCompleted,
        // where source equals _summMibData.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    /**
     * Creates a bitmap of the board
     */
    private void _createBitMap() {
        // Create buffered image
        if (isHorizontal()) {
            // Revision "0" is passed because no revision has been fetched yet when the first image
            // is built.
            _baseImage = com.tn.ion.focalpoint.utils.Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = com.tn.ion.focalpoint.utils.Utils.getCachedImage(getBaseImageFileName("0"));
        }
        // The buffered copy is what gets drawn on, while _baseImage stays untouched.
        _buffImage = com.tn.ion.focalpoint.utils.Utils.createStdDeviceBufferedImage(_baseImage);

        // create device button with the icon image
        _icon = new javax.swing.ImageIcon();
        _icon.setImage(_buffImage);
        _devButton = new com.tn.ion.focalpoint.DeviceButton(this, _icon);

        // Picks a tooltip from the pointer position, using the same offsets that _updateBitMap
        // draws the LEDs at, so each band that starts at an LED's x offset names that LED.
        _devButton.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent m) {
                String tipString = null;
                int pos, y;
                // For a horizontal board the axes are swapped: pos counts up from the bottom of
                // the image and y is the mouse x, so the vertical layout's offsets still apply.
                // Example: image height 100 and a pointer at (55, 40) give pos 60 and y 55, which
                // is the power LED.
                if (isHorizontal()) {
                    pos = _buffImage.getHeight() - m.getY();
                    y = m.getX();
                } else {
                    pos = m.getX();
                    y = m.getY();
                }
                // y range is 50..65
                if ((y >= 50) && (y <= 65)) {
                    // x range is 21..75
                    if ((pos >= 60) && (pos <= 75)) {
                        tipString = com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    }
                    else if ((pos >= 41) && (pos <= 56)) {
                        tipString = com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    }
                    else if ((pos >= 21) && (pos <= 36)) {
                        tipString = com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
                    }
                }
                // Anywhere outside the three LED boxes, including the connector areas, the tip
                // falls back to the device details text.
                if (tipString == null) {
                    tipString = com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tipString);
            }
        });
    }

    /**
     * Returns the name of the base image file based on the marketing revision
     */
    private String getBaseImageFileName(String revStr) {
        String filename = "crs4f100v.gif";
        int num;

        try {
            // A non-numeric revision string is treated as 0 rather than throwing.
            num = Integer.parseInt(revStr);
        } catch (NumberFormatException exp) {
            num = 0;
        }
        // Every number reaches the default branch, so "100", "0" and a non-numeric string that
        // fell back to 0 all give the same file name.
        switch (num) {
            case 100:
            default:
                filename = "crs4f100v.gif";
                break;
        }
        return filename;
    }

    /**
     * Sets the base image based on the marketing revision
     */
    private void updateBaseImage() {
        // Reads the revision from the summary data, so the choice reflects a real revision only
        // after a summary fetch has completed.
        String revStr = _summMibData.getValue("crs4f100MRevision", _instance);
        String filename = getBaseImageFileName(revStr);

        if (isHorizontal()) {
            _baseImage = com.tn.ion.focalpoint.utils.Utils.getHorizCachedImage(filename);
        } else {
            _baseImage = com.tn.ion.focalpoint.utils.Utils.getCachedImage(filename);
        }
        // Only _buffImage is replaced here; the icon keeps the old image until _updateBitMap sets
        // it again.
        _buffImage = com.tn.ion.focalpoint.utils.Utils.createStdDeviceBufferedImage(_baseImage);
     }

    /**
     * Callback when data fetch is completed
     *
     * @param source Source of the data fetch
     */
    public synchronized void dataFetchCompleted(MibData source, boolean valueChanged) {
        // Both the summary data and the details data report here. Identity with _summMibData
        // decides which one it is, and any other source is treated as the details data.
        if (source == _summMibData) {
            // When the fetch reports no change, the edit state, alert state and bitmap are left as
            // they are.
            if (valueChanged) {
                String cfgMatch = _summMibData.getValue("crd6b072ZppRnjnc", _instance);
                // A config match of "1" enables editing; any other value disables it.
                if (cfgMatch.equals("1"))
                    setEditOn(true);
                else
                    setEditOn(false);

                _tpActivity =  _summMibData.getValue("crs4f100CopperActivity", _instance);
                _fiberLink = _summMibData.getValue("crs4f100FiberLink", _instance);
                _fault =  _summMibData.getValue("crs4f100Fault", _instance);
                // The alert is raised when the fiber link reads "2" or the fault reads "1"; for
                // example, link "1" with fault "2" clears it.
                if (_fiberLink.equals("2") || _fault.equals("1")) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }

                _connA = CpsConnector.getConnectorType(_summMibData.getValue("crs4f100ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("crs4f100ConnB", _instance));
                // Must come after the fields above are set, since the redraw reads _fiberLink,
                // _tpActivity, _connA and _connB.
                _updateBitMap();
            }
        } else { //_mibData
            // _updateDetails returns at once when no details window is open.
            _updateDetails();
        }
    }

    /**
     * Callback in case of any error in fetching data
     *
     * @param source Source of the data fetch
     */
    public void dataFetchError(MibData source, int errorCode) {
    }

    /**
     * Returns the list of devices affected by an action on this device
     * The returned object have to be a valid AbstractTableModel.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        // Unlike the summary, this table gets no instance argument, so the fetch covers every row
        // of the table, read back below by row index.
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("crs4f100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.26.1");
        _affDevMibData.addTableObject("crs4f100Entry", "crj4b556XfaQnmbo",
                             1, 2);
        _affDevMibData.addTableObject("crs4f100Entry", "crs4f100SlotIndex",
                             2, 2);
        _affDevMibData.addTableObject("crs4f100Entry", "crs4f100Groups",
                             3, 4);
        _affDevMibData.addTableObject("crs4f100Entry", "crd6b072ZppRnjnc",
                             5, 2);

        // The model wraps this list, so rows added in the callback appear in the returned model.
        // It can be returned before any rows exist, and fireTableDataChanged later tells attached
        // tables to reload.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser() {
            public void dataFetchCompleted(MibData source, boolean valueChanged) {
                // Each kept row holds three strings in order: the crs4f100BiaIndex,
                // crs4f100SlotIndex and crs4f100Groups values. A CfgMatch of "1" or any value
                // other than "2" keeps the row.
                for (int i = 0; i < _affDevMibData.getInstanceCount("crs4f100Entry"); i++) {
                    LinkedList listrow = new LinkedList();
                    String mismatch = _affDevMibData.getValue("crd6b072ZppRnjnc", i);
                    // skip devices whose configuration does not match
                    if (!mismatch.equals("2")) {
                        listrow.add(_affDevMibData.getValue("crj4b556XfaQnmbo", i));
                        listrow.add(_affDevMibData.getValue("crs4f100SlotIndex", i));
                        listrow.add(_affDevMibData.getValue("crs4f100Groups", i));
                        _affDevList.add(listrow);
                    }
                }

                // The table data is disposed once its values have been copied into the list. The
                // change event is fired only after the list is complete, so the table reloads all
                // rows at once.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            /**
             * Callback in case of any error in fetching data
             *
             * @param source Source of the data fetch
             */
            public void dataFetchError(MibData source, int errorCode) {}
        };

        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        return _affDevTM;
    }

    /**
     * Gets the device group string
     *
     * @return The device group string
     */
    public String getDeviceGroupControlString() {
        // Read from the cached summary data, so it reflects the last summary fetch.
        return _summMibData.getValue("crs4f100Groups", _instance);
    }

    /**
     * Sets the device group string.
     * This method is used when editing the device group string.
     *
     * @param grpCtrlStr Device Group string
     */
    public void setDeviceGroupControlString(String grpCtrlStr) {
        // Null is ignored. The value goes to the details data (_mibData), which
        // showDetails(JComponent) creates and disposeDetails clears.
        if (grpCtrlStr != null) {
            _mibData.setValue("crs4f100Groups", _instance, grpCtrlStr);
        }
    }

    /**
     * Builds the details data for this instance with every summary object plus firmware revision
     * and cache clean. It registers this object so that results reach the details branch of
     * dataFetchCompleted, then starts a fetch. Each call replaces any earlier details data with a
     * new MibData.
     */
    private void _initDetailsMibData() {
        _mibData  = new MibData(_agentSession);
        _mibData.addTable("crs4f100Entry",   ".1.3.6.1.4.1.868.2.4.1.2.2.26.1", _instance, true);
        _mibData.addTableObject("crs4f100Entry", "crs4f100Groups",          3,  4);
        _mibData.addTableObject("crs4f100Entry", "crs4f100MRevision",       4,  2);
        _mibData.addTableObject("crs4f100Entry", "crd6b072ZppRnjnc",        5,  2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100SerialNumber",    6,  2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100ConnA",           7,  2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100ConnB",           8,  2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100FiberLink",       9,  2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100Fault",           10, 2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100FirmwareRevision",11, 2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100CopperActivity",  12, 2);
        _mibData.addTableObject("crs4f100Entry", "crs4f100CacheClean",      13, 2);

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * Builds the details frame only once; while it exists, later calls just raise it. Being
     * synchronized, like disposeDetails and dataFetchCompleted, it never runs at the same time as
     * those methods on this object.
     */
    public synchronized void showDetails() {
        if (_dlg == null) {
            _dlg = new javax.swing.JFrame();
            // The title appends the group string in brackets; a group "A1" gives the resource
            // title followed by "  [A1]".
            String title = com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_CRS4F100_TITLE") + "  [" + getDeviceGroupControlString() + ']';
            _dlg.setTitle(title);
            _dlg.setIconImage(com.tn.ion.focalpoint.utils.Utils.getCachedImage("tn.jpg"));
            javax.swing.JPanel cp = new javax.swing.JPanel();
            javax.swing.JScrollPane sp = new javax.swing.JScrollPane(cp);
            _dlg.setContentPane(sp);
            // _dlg is already set at this point, which matters because _updateDetails skips all
            // work while _dlg is null.
            showDetails(cp);
            _dlg.setVisible(true);

            _dlg.pack();

            // Closing the window runs disposeDetails, which clears _dlg so that the next
            // showDetails builds a fresh frame and fresh details data.
            _dlg.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {
                    disposeDetails();
                }
            });
        } else {
            com.tn.ion.focalpoint.utils.Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Fills any container with four stacked rows: device info with help and refresh actions,
     * connector fields beside the link, activity and fault boxes, the firmware revision, and
     * configuration management. The details fetch starts first, and its values reach these widgets
     * through _updateDetails.
     */
    public void showDetails(javax.swing.JComponent cp) {
        _initDetailsMibData();

        cp.setLayout(new javax.swing.BoxLayout(cp, javax.swing.BoxLayout.Y_AXIS));

        //panel 1
        javax.swing.JPanel pan1 = com.tn.ion.focalpoint.utils.Utils.createFixedHeightJPanel();
        pan1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));

        _devInfoPanel = new com.tn.ion.focalpoint.utils.DeviceInfoPanel(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_CRS4F100_TOOLTIP_HELP"),
                                                         com.tn.ion.focalpoint.AppUtils.createHelpBtnActionListener("crs4f100.html"),
                                                         new java.awt.event.ActionListener() {
                                                             public void actionPerformed(java.awt.event.ActionEvent ae) {
                                                                 // Refresh fetches the details data again; the result
                                                                 // returns through dataFetchCompleted into
                                                                 // _updateDetails.
                                                                 _mibData.fetchData();
                                                             }
                                                         }, 1);
        pan1.add(_devInfoPanel);

        //panel 2
        javax.swing.JPanel pan2 =  com.tn.ion.focalpoint.utils.Utils.createFixedHeightJPanel();
        pan2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));

        javax.swing.JPanel pan21 = new javax.swing.JPanel();
        pan21.setLayout(new javax.swing.BoxLayout(pan21, javax.swing.BoxLayout.X_AXIS));
        javax.swing.JPanel pan21a =  com.tn.ion.focalpoint.utils.Utils.createFixedHeightJPanel();
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        pan21a.setAlignmentY(0.0F);

        javax.swing.JPanel fiberConnPanel = new com.tn.ion.focalpoint.utils.GroupBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = com.tn.ion.focalpoint.AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        javax.swing.JPanel tpConnPanel = new com.tn.ion.focalpoint.utils.GroupBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _tpConnText = com.tn.ion.focalpoint.AppUtils.createConnectorDescrField();
        _tpConnText.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        tpConnPanel.add(_tpConnText);

        // The copper connector is placed above the fiber one; _updateDetails fills copper from
        // ConnB and fiber from ConnA.
        pan21a.add(tpConnPanel);
        pan21a.add(fiberConnPanel);

        javax.swing.JPanel pan21b =  com.tn.ion.focalpoint.utils.Utils.createFixedHeightJPanel();
        pan21b.setLayout(new GridLayout(5, 1, 0, 0));
        pan21b.setAlignmentY(0.0F);
        _fiberLinkBox = new com.tn.ion.focalpoint.utils.LabeledStateBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkBox.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _coppActivityBox = new com.tn.ion.focalpoint.utils.LabeledStateBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_COPPER_ACTIVITY"));
        _coppActivityBox.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY"));
        _faultBox = new com.tn.ion.focalpoint.utils.LabeledStateBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultBox.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));

        pan21b.add(_fiberLinkBox);
        pan21b.add(_coppActivityBox);
        pan21b.add(_faultBox);

        pan21.add(pan21a);
        pan21.add(pan21b);
        pan2.add(pan21);

        //panel 3
        javax.swing.JPanel pan3 =  com.tn.ion.focalpoint.utils.Utils.createFixedHeightJPanel();
        pan3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));
        javax.swing.JPanel devFWPanel = new com.tn.ion.focalpoint.utils.GroupBox(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _devFirmware = com.tn.ion.focalpoint.utils.Utils.createNonEditJTextField(10);
        _devFirmware.setToolTipText(com.tn.ion.focalpoint.utils.Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        devFWPanel.add(_devFirmware);
        pan3.add(devFWPanel);

        //panel 4
        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // ConfigMgmt receives this device and the group object name; _updateDetails passes it the
        // config-match value.
        _configMgmt = new ConfigMgmt(this, "crs4f100Groups", _agentSession);
        pan4.add(_configMgmt);

        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
    }

    /**
     * Updates the bit map whenever the state of the board changes
     */
    private void _updateBitMap() {
        Image grayLED = null;
        Image greenLED = null;
        Image connAImage, connBImage;

        if (isHorizontal()) {
            grayLED = com.tn.ion.focalpoint.utils.Utils.getHorizCachedImage(com.tn.ion.focalpoint.utils.Utils.GRAY_IMAGE_FILE);
            greenLED =  com.tn.ion.focalpoint.utils.Utils.getHorizCachedImage(com.tn.ion.focalpoint.utils.Utils.GREEN_IMAGE_FILE);
        } else {
            grayLED = com.tn.ion.focalpoint.utils.Utils.getCachedImage(com.tn.ion.focalpoint.utils.Utils.GRAY_IMAGE_FILE);
            greenLED =com.tn.ion.focalpoint.utils.Utils.getCachedImage(com.tn.ion.focalpoint.utils.Utils.GREEN_IMAGE_FILE);
        }

        Image led;

        // Drawing the base image first wipes the LEDs and connectors of the previous state, since
        // _buffImage is reused between updates.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        //draw LED for power

        if (greenLED != null) {
            // The power LED is drawn green whenever the green image loaded; no fetched value
            // controls it.
            drawImage(_buffImage, greenLED, 60, 50);
        }

        //LED for fiber link
        if (_fiberLink.equals("1"))
            led = greenLED;
        else
            led = grayLED;
        // A fiber link of "1" lights green and any other value gray; copper activity below follows
        // the same rule. Both fields must already be set, which dataFetchCompleted does before
        // calling here.
        drawImage(_buffImage, led, 41, 50);

        // LED for copper activity
        if (_tpActivity.equals("1"))
            led = greenLED;
        else
            led = grayLED;

        drawImage(_buffImage, led, 21, 50);

        // ConnA is drawn at offset (20, 95) and ConnB at (20, 200); a null image leaves that spot
        // showing the base image.
        connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation() );
        connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation() );
        if (connAImage != null)
            drawImage(_buffImage, connAImage, 20, 95);

        if (connBImage != null)
            drawImage(_buffImage, connBImage, 20, 200);

        // Setting the icon image again and repainting makes the button show the redrawn pixels.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    /**
     * Updates dialog banner details
     */
    private void _updateDetails() {
        //if details dialog not shown
        if (_dlg == null)
            return;

        String mRev, connAType, connBType;

        // The model strings pass ConnB before ConnA, the same pairing as ConnB to copper and ConnA
        // to fiber in the text fields below.
        mRev = _mibData.getValue("crs4f100MRevision", _instance);
        connAType = _mibData.getValue("crs4f100ConnA", _instance);
        connBType = _mibData.getValue("crs4f100ConnB", _instance);

        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                    String.valueOf(getSlotIndex()),
                                    _mibData.getValue("crs4f100SerialNumber", _instance),
                                    com.tn.ion.focalpoint.AppUtils.getDeviceModel("CRS4F100", connBType, connAType, mRev), //model
                                    com.tn.ion.focalpoint.AppUtils.getDeviceModel("CRS4F",   connBType, connAType, mRev));  //basemodel

        _tpConnText.setText(CpsConnector.getConnectorDescr(connBType));
        _fiberConnText.setText(CpsConnector.getConnectorDescr(connAType));

        // firmware revisions in the letter range are shown as the letter
        int fwVal = Integer.parseInt(_mibData.getValue("crs4f100FirmwareRevision", _instance));
        // The bounds are the ASCII codes for A to Z and a to z, so a value of 66 shows as B while
        // 3 shows as 3.
        if ((fwVal >= 0x41 && fwVal <= 0x5a) || (fwVal >= 0x61 && fwVal <= 0x7a)){
            String fwStr = "" + (char)fwVal;
            _devFirmware.setText(fwStr);
        } else {
            _devFirmware.setText(_mibData.getValue("crs4f100FirmwareRevision", _instance));
        }

        // The state boxes get the raw fetched strings unchanged.
        _fiberLinkBox.setState(_mibData.getValue("crs4f100FiberLink", _instance));
        _coppActivityBox.setState(_mibData.getValue("crs4f100CopperActivity", _instance));
        _faultBox.setState(_mibData.getValue("crs4f100Fault", _instance));

        _configMgmt.update(_mibData.getValue("crd6b072ZppRnjnc", _instance));

    }

    /**
     * Clean up the panel
     * This method is called when the panel or dialog is closed
     */
    public synchronized void disposeDetails(){
        // Each release checks for null first, so a second call, or a call with no window open,
        // skips it. The widget references are cleared along with the frame, and
        // showDetails(JComponent) recreates all of them.
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
        if(_configMgmt != null) {
            _configMgmt.dispose();
            _configMgmt = null;
        }
        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }
        _devInfoPanel = null;
        _fiberConnText = null;
        _tpConnText = null;
        _devFirmware = null;
        _fiberLinkBox = null;
        _coppActivityBox = null;
        _faultBox = null;
    }

    /**
     * Returns the device summary information.
     * It can be displayed when the device is clicked.
     *
     * @return The information about the device
     */
    public String getDeviceSummary() {
        // Built only from the summary data, one newline-terminated line per item. Copper activity
        // and fault map "1" to yes and "2" to no; fiber link maps "1" to up and "2" to down; any
        // other value maps to unknown. The raw value always follows in parentheses, so a fault of
        // "2" becomes the "no" text followed by "(2)".
        String sep = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String strField = null, devField = null, model;

        model = com.tn.ion.focalpoint.AppUtils.getDeviceModel("CRS4F100",
                                           _summMibData.getValue("crs4f100ConnB", _instance),
                                           _summMibData.getValue("crs4f100ConnA", _instance),
                                           _summMibData.getValue("crs4f100MRevision", _instance));
        String coppActivity = _summMibData.getValue("crs4f100CopperActivity", _instance);
        if (coppActivity.equals("1"))
            strField = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_YES");
        else if (coppActivity.equals("2"))
            strField = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_NO");
        else
            strField = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        strField = strField + '(' + coppActivity + ')';

        // The fiber line carries its own label and trailing newline, so it is inserted whole into
        // devSum.
        String fiberLinkActivity = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + sep;
        devField = _summMibData.getValue("crs4f100FiberLink", _instance);
        if (devField.equals("1"))
            fiberLinkActivity = fiberLinkActivity + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if (devField.equals("2"))
            fiberLinkActivity = fiberLinkActivity + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkActivity = fiberLinkActivity + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        fiberLinkActivity = fiberLinkActivity + '(' + devField + ')' + '\n';

        devField = _summMibData.getValue("crs4f100Fault", _instance);
        String faultStr;
        if (devField.equals("1"))
            faultStr = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_YES");
        else if (devField.equals("2"))
            faultStr = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_NO");
        else
            faultStr = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        faultStr = faultStr + '(' + devField + ')';

        // The group line's label is the literal object name crs4f100Groups rather than a resource
        // string.
        String devSum = com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + sep + model + '\n'
                    + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + sep + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_CRS4F100_DESC") + '\n'
                    + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + sep + getSlotIndex() + '\n'
                    + "crs4f100Groups" + sep + getDeviceGroupControlString() + '\n'
                    + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_COPP_ACTIVITY") + sep + strField + '\n'
                    + fiberLinkActivity
                    + com.tn.ion.focalpoint.utils.Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FAULT") + sep + faultStr + '\n';
        return devSum;
    }

}
