/*
 * Shows one device in a cabinet slot as a clickable image and a details window. The constructor
 * builds the button image, then starts a summary fetch of one table row keyed by
 * "biaIndex.slotIndex"; when that fetch reports a change, dataFetchCompleted sets the edit and
 * alert flags, reads the connector types and redraws the LEDs and connectors. Opening the details
 * window starts a second, wider fetch into _mibData, whose results come back through the same
 * callback and go to _updateDetails. disposeDetails tears down that window and fetch, while
 * getAffectedDevices runs a separate fetch to fill a table model.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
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

public class DevCvidf130 extends BaseDevice {
    /**
     * Row instance suffix built as biaIndex + "." + slotIndex; for biaIndex "3" and slot 5 it is
     * "3.5", and every getValue on the summary and details data uses it.
     */
    private String _instance;
    private BufferedImage _buffImage = null;
    private Image _baseImage = null;
    private ImageIcon _icon;
    private boolean _powerOn = true;
    /**
     * Last fiber link value read from the summary data; "1" draws the video LED green in
     * _updateBitMap, "2" raises the alert.
     */
    private String _fiberLink;
    /**
     * Connector type codes from CpsConnector.getConnectorType, set in dataFetchCompleted and
     * reused both for drawing and for the connector text fields in the details window.
     */
    private int _connA;
    private int _connB;
    private DeviceInfoPanel _devInfoPanel;

    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private JTextField _copConnText2;
    private JTextField _fiberConnText2;
    private JTextField _fwRevText;
    private JTextField _devSrNumText;
    private JTextField _gainText;
    private JTextField _termText;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;

    // Data for the affected devices table. Each element in the list is also a list.
    // Cols are BIA idx, Slot idx, and Device Grp Ctrl

    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    private ActionListener _actionListener;
    private ConfigMgmt _configMgmt;

    /**
     * _createBitMap must run before the fetch is started, because the fetch callback draws onto
     * _buffImage and _icon and repaints _devButton, all created there.
     */
    public DevCvidf130(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
        super(agentSession, devType, biaIndex, slotIndex, orient);
        _createBitMap();

        _summMibData = new MibData(_agentSession);

        _instance = biaIndex + "." + slotIndex;
        // The instance argument limits this table to this device's row, so getValue calls pass
        // _instance to read it.
        _summMibData.addTable("cvidf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.35.1", _instance, true);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130BiaIndex", 1, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130SlotIndex", 2, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130Groups", 3, 4);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130MRevision", 4, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130CfgMatch", 5, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130ConnA", 7, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130ConnB", 8, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130FiberLink", 9, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130Fault", 10, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130Gain", 11, 2);
        _summMibData.addTableObject("cvidf130Entry", "cvidf130Term", 12, 2);

        // Registering this object as the user means the fetch result arrives in dataFetchCompleted
        // below.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    /**
     * Builds the initial image and button before any data exists, so the revision passed is a
     * fixed "0"; getBaseImageFileName ignores it and returns the same file name either way.
     */
    private void _createBitMap() {
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        else
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        _devButton = new DeviceButton(this, _icon);

        // Tooltip hit-testing is done in the unrotated image coordinates, so the LED regions below
        // match the positions that _updateBitMap draws at.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                String tooltip = null;

                int x;
                int y;

                // For a horizontal device the image is rotated, so the pointer position is mapped
                // back: with buffered image height H, a pointer at (55, H-65) gives x=65, y=55,
                // which falls in the power LED region.
                if (isHorizontal()) {
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                } else {
                    x = e.getX();
                    y = e.getY();
                }

                // The three 16-pixel-tall regions match the LEDs drawn at x=60, 41 and 21, y=50 in
                // _updateBitMap; any point outside them falls back to the general device tooltip.
                if (y >= 50 && y <= 66) {
                    if (x >= 60 && x <= 75)
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    else if (x >= 41 && x <= 56)
                        tooltip = Utils.getResourceString("GUI_CVIDF130_TOOLTIP_LED_VIDEO");
                    else if (x >= 21 && x <= 36)
                        tooltip = Utils.getResourceString("GUI_CVIDF130_TOOLTIP_LED_DATA");
                }

                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_CVIDF130_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            }
        });

    }

    /**
     * Returns the same file name for every revision value, so updateBaseImage always reloads the
     * same picture.
     */
    private String getBaseImageFileName(String mRevision) {
        return "cvidf130.gif";
    }

    /**
     * Reloads the base image and replaces _buffImage with a fresh buffer; _updateBitMap must
     * follow, since only it paints onto the new buffer and hands it to _icon.
     */
    private void updateBaseImage() {
        String baseImageFile = getBaseImageFileName(_summMibData.getValue("cvidf130MRevision", _instance));
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        else
            _baseImage = Utils.getCachedImage(baseImageFile);
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Repaints the whole device picture from scratch: base image first, then the LEDs, then the
     * connectors, so later drawings sit on top of earlier ones.
     */
    private void _updateBitMap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        if (_baseImage != null) {
            Graphics2D bufImageGc = _buffImage.createGraphics();
            bufImageGc.drawImage(_baseImage, 0, 0, null);
        }

        // The power LED is always drawn green while a green image is available; no fetched value
        // changes it.
        if (green != null) {
            drawImage(_buffImage, green, 60, 50);
        }

        Image img;

        // The video LED follows the fiber link: "1" gives green, any other value, including "2" or
        // an unknown code, gives gray.
        if (_fiberLink.equals("1"))
            img = green;
        else
            img = gray;

        if (green != null && gray != null) {
            drawImage(_buffImage, img, 41, 50);
        }

        // The data LED is always drawn gray.
        if (gray != null) {
            drawImage(_buffImage, gray, 21, 50);
        }

        // Connector A is drawn at y=64 and connector B at y=155; a null image for an unknown type
        // is skipped rather than drawn.
        Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());

        Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());

        if (connAImage != null)
            drawImage(_buffImage, connAImage, 20, 64);

        if (connBImage != null)
            drawImage(_buffImage, connBImage, 20, 155);

        // Reassigning the image to the icon and repainting is what makes the button show the newly
        // drawn buffer.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    //
    // MibDataUser
    //

    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // One callback serves both the summary fetch and the details fetch, so the source is told
        // apart by identity; any MibData other than the summary one goes to _updateDetails,
        // whether or not it changed.
        if (md == _summMibData) {
            // The summary path only redraws when the fetched values changed, so unchanged
            // refreshes cost no image work.
            if (changed) {

                // Editing is allowed only when CfgMatch is exactly "1".
                if (_summMibData.getValue("cvidf130CfgMatch", _instance).equals("1"))
                    setEditOn(true);
                else
                    setEditOn(false);

                _fiberLink = _summMibData.getValue("cvidf130FiberLink", _instance);
                // The alert is raised when the fiber link is "2" or the fault flag is "1"; for
                // example link "1" with fault "2" leaves it off.
                if (_fiberLink.equals("2") || _summMibData.getValue("cvidf130Fault", _instance).equals("1")) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }

                _connA = CpsConnector.getConnectorType(_summMibData.getValue("cvidf130ConnA", _instance));
                _connB = CpsConnector.getConnectorType(_summMibData.getValue("cvidf130ConnB", _instance));

                // The base image is rebuilt before redrawing, because _updateBitMap draws onto
                // whatever _buffImage currently holds.
                updateBaseImage();

                _updateBitMap();
            }
        } else
            _updateDetails();
    }

    public void dataFetchError(MibData md, int errorCode) {
    }

    //
    // BaseDevice
    //

    public synchronized void showDetails() {
        // The frame is created only once; while it exists, later calls just bring it to the front,
        // and disposeDetails clears _dlg so the next call builds it again.
        if (_dlg == null) {
            _dlg = new JFrame();

            String banner = Utils.getResourceString("GUI_CVIDF130_TITLE");
            banner += "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);
            _dlg.setVisible(true);
            // The window listener routes closing through disposeDetails, which also stops the
            // details fetch and releases the config panel.
            _dlg.pack();

            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });
        } else {
            Utils.raiseFrame(_dlg);
        }
    }

    public void showDetails(JComponent cp) {
        // The details fetch is started before any fields exist; its callback reaches
        // _updateDetails, which does nothing until _dlg is set.
        _initDetailsMibData();

        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The refresh action fetches the details data again, and the result arrives through
        // dataFetchCompleted into _updateDetails.
        _actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.fetchData();
            }
        };

        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CVIDF130_TOOLTIP_HELP"),
                AppUtils.createHelpBtnActionListener("cvidf130.html"), _actionListener, 1);
        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel pan21a = Utils.createFixedHeightJPanel();
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        pan21a.setAlignmentY(0.0f);

        JPanel pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
        pan21c.setAlignmentY(0.0f);

        JPanel pan2b = new JPanel(new GridLayout(2, 1, 0, 0));
        pan2b.setAlignmentY(0.0f);

        // Groups the serial number and firmware revision; together with the connector column and
        // the status column it forms the single horizontal row in pan21.
        JPanel grpDevPanel = new GroupBox("");

        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        _devSrNumText = Utils.createNonEditJTextField(8);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText);
        devSrNumPanel.setAlignmentY(0.11f);
        grpDevPanel.add(devSrNumPanel);

        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(0.0f);
        grpDevPanel.add(fwRevPanel);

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

        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        pan21c.add(_fiberLinkTBox);

        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // State 1 of the fault box is shown in yellow; the fault state value is set from
        // cvidf130Fault in _updateDetails.
        _faultTBox.setStateColor(1, Color.yellow);
        pan21c.add(_faultTBox);

        String enabled = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

        JPanel termBox = new GroupBox(Utils.getResourceString("GUI_CVIDF130_TERM"));
        _termText = Utils.createNonEditJTextField(10);
        _termText.setToolTipText(Utils.getResourceString("GUI_CVIDF130_TERM_TOOLTIP"));
        termBox.add(_termText);

        JPanel gainBox = new GroupBox(Utils.getResourceString("GUI_CVIDF130_GAIN"));
        _gainText = Utils.createNonEditJTextField(10);
        _gainText.setToolTipText(Utils.getResourceString("GUI_CVIDF130_GAIN_TOOLTIP"));
        gainBox.add(_gainText);

        pan21.add(grpDevPanel);
        pan21.add(pan21a);
        pan21.add(pan21c);

        pan2.add(pan21);

        pan2b.add(termBox);
        pan2b.add(gainBox);

        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // The config panel is given the group-control column name; _updateDetails feeds it the
        // CfgMatch value on each details fetch.
        _configMgmt = new ConfigMgmt(this, "cvidf130Groups", _agentSession);
        pan3.add(_configMgmt);

        // Four rows stacked vertically: info panel, connector and status row, terminator and gain,
        // then the config panel.
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan2b);
        cp.add(pan3);
    }

    /**
     * Fills the details fields from the latest details fetch; it returns at once when no frame is
     * open, so results arriving after disposeDetails are dropped.
     */
    private void _updateDetails() {
        if (_dlg == null)
            return;

        // Two model strings are built from the same connector and revision values, one with the
        // "CVIDF130" prefix and one with "CVIDF"; note that connector B is passed before connector
        // A.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                _mibData.getValue("cvidf130SerialNumber", _instance), AppUtils.getDeviceModel("CVIDF130",
                        _mibData.getValue("cvidf130ConnB", _instance), _mibData.getValue("cvidf130ConnA", _instance),
                        _mibData.getValue("cvidf130MRevision", _instance)), // model
                AppUtils.getDeviceModel("CVIDF", _mibData.getValue("cvidf130ConnB", _instance),
                        _mibData.getValue("cvidf130ConnA", _instance), _mibData.getValue("cvidf130MRevision", _instance)));

        // The fiber field shows connector A and the copper field connector B, using the types
        // saved by the last summary fetch rather than the details data.
        _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
        _copConnText.setText(CpsConnector.getConnectorDescr(_connB));

        _fiberLinkTBox.setState(_mibData.getValue("cvidf130FiberLink", _instance));
        _faultTBox.setState(_mibData.getValue("cvidf130Fault", _instance));

        _devSrNumText.setText(_mibData.getValue("cvidf130SerialNumber", _instance));

        // Show firmware revision as a character if it is alphanumeric ASCII
        int fwVal = 0;
        String fwS = _mibData.getValue("cvidf130FirmwareRevision", _instance);
        // An empty value leaves fwVal at 0, which falls in the first range below, so the raw empty
        // text is shown; a non-empty value that is not a decimal integer makes Integer.parseInt
        // throw NumberFormatException.
        if (!"".equals(fwS))
            fwVal = Integer.parseInt(fwS);

        // Values outside 0-9, A-Z and a-z are shown as the raw number; inside them the code is
        // shown as its character, so "65" displays "A" and "7" displays "7".
        if (fwVal < 0x30 || (fwVal > 0x39 && fwVal < 0x41) || (fwVal > 0x5a && fwVal < 0x61) || fwVal > 0x7a)
            _fwRevText.setText(_mibData.getValue("cvidf130FirmwareRevision", _instance));
        else {
            String s = "" + (char) fwVal;
            _fwRevText.setText(s);
        }

        _configMgmt.update(_mibData.getValue("cvidf130CfgMatch", _instance));

        // A terminator value of "1" or "2" maps to a label; any other value blanks the field.
        String term = _mibData.getValue("cvidf130Term", _instance);
        if (term.equals("1"))
            _termText.setText(Utils.getResourceString("GUI_CVIDF130_TERM_TERMINATED"));
        else if (term.equals("2"))
            _termText.setText(Utils.getResourceString("GUI_CVIDF130_TERM_ABSENT"));
        else
            _termText.setText("");

        // Gain "1" is shown as normal and "2" to "4" as +3, +6 and +9 dB in steps of 3; any other
        // value blanks the field.
        String gain = _mibData.getValue("cvidf130Gain", _instance);
        if (gain.equals("1"))
            _gainText.setText(Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL"));
        else if (gain.equals("2"))
            _gainText.setText("+3dB");
        else if (gain.equals("3"))
            _gainText.setText("+6dB");
        else if (gain.equals("4"))
            _gainText.setText("+9dB");
        else
            _gainText.setText("");
    }

    /**
     * Builds a separate data set over the same table without an instance argument, and returns the
     * table model at once; rows are added only when the callback runs, and on a fetch error the
     * model stays empty.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        _affDevMibData = new MibData(_agentSession);

        _affDevMibData.addTable("cvidf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.35.1");
        _affDevMibData.addTableObject("cvidf130Entry", "cvidf130BiaIndex", 1, 2);
        _affDevMibData.addTableObject("cvidf130Entry", "cvidf130SlotIndex", 2, 2);
        _affDevMibData.addTableObject("cvidf130Entry", "cvidf130Groups", 3, 4);
        _affDevMibData.addTableObject("cvidf130Entry", "cvidf130CfgMatch", 5, 2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser() {
            public void dataFetchCompleted(MibData md, boolean changed) {
                // Each kept row holds BIA index, slot index and group control, in that order,
                // matching the column layout described at the field.
                for (int i = 0; i < _affDevMibData.getInstanceCount("cvidf130Entry"); i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cvidf130CfgMatch", i);
                    // Rows whose CfgMatch is "2" are skipped; every other value, including an
                    // empty one, is kept.
                    if (!match.equals("2")) { // no_match = 2

                        row.add(_affDevMibData.getValue("cvidf130BiaIndex", i));
                        row.add(_affDevMibData.getValue("cvidf130SlotIndex", i));
                        row.add(_affDevMibData.getValue("cvidf130Groups", i));

                        _affDevList.add(row);
                    }
                }
                // The temporary data set is disposed after its rows are copied out, then listeners
                // are told the whole table changed.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            public void dataFetchError(MibData md, int errorCode) {
            }
        };

        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        return _affDevTM;
    }

    /**
     * Maps "1" and "2" to the normal and extended labels; any other value, including an empty one,
     * gives the unknown label.
     */
    private String getHualString(String haul) {
        if (haul.equals("1"))
            return Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL");
        else if (haul.equals("2"))
            return Utils.getResourceString("DEVICE_SUM_COMMON_EXTENDED");
        else
            return Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
    }

    /**
     * Reads from the summary data, so it works before the details window is opened.
     */
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cvidf130Groups", _instance);
    }

    /**
     * Writes to the details data, so it needs _mibData to exist, which it does only after
     * showDetails(JComponent) and before disposeDetails; a null string is ignored.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        if (grpCtrlString != null)
            _mibData.setValue("cvidf130Groups", _instance, grpCtrlString);
    }

    /**
     * Fetches the same row as the summary plus serial number and firmware revision, registered to
     * this object so results go to _updateDetails through dataFetchCompleted.
     */
    private void _initDetailsMibData() {
        _mibData = new MibData(_agentSession);

        _mibData.addTable("cvidf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.35.1", _instance, true);

        _mibData.addTableObject("cvidf130Entry", "cvidf130BiaIndex", 1, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130SlotIndex", 2, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130Groups", 3, 4);
        _mibData.addTableObject("cvidf130Entry", "cvidf130MRevision", 4, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130CfgMatch", 5, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130SerialNumber", 6, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130ConnA", 7, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130ConnB", 8, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130FiberLink", 9, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130Fault", 10, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130Gain", 11, 2);
        _mibData.addTableObject("cvidf130Entry", "cvidf130Term", 12, 2);

        _mibData.addTableObject("cvidf130Entry", "cvidf130FirmwareRevision", 13, 2);

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * Disposes the frame, the config panel and the details data, then drops the field references;
     * after this, _updateDetails returns early and showDetails rebuilds everything on its next
     * call.
     */
    public synchronized void disposeDetails() {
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

        _fwRevText = null;
        _devSrNumText = null;
    }

    /**
     * Reloads _fiberLink from the summary data before building the text, so the result reflects
     * the last summary fetch rather than whatever value was drawn last.
     */
    public String getDeviceSummary() {
        _fiberLink = _summMibData.getValue("cvidf130FiberLink", _instance);

        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String deviceModel = "";
        deviceModel += Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep;
        deviceModel += AppUtils.getDeviceModel("CVIDF130", _summMibData.getValue("cvidf130ConnB", _instance),
                _summMibData.getValue("cvidf130ConnA", _instance),
                _summMibData.getValue("cvidf130MRevision", _instance))
                + "\n";

        String description = "";
        description += Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");

        description += labelSep + Utils.getResourceString("DEVICE_SUM_CVIDF130_DESC") + "\n";

        String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";
        // The group line uses the raw column name "cvidf130Groups" as its label instead of a
        // resource string.
        String group = "cvidf130Groups" + labelSep + getDeviceGroupControlString() + "\n";

        String fiberLinkStr1 = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
        // A fiber value of "2" gives the down label followed by "(2)"; any value other than "1" or
        // "2" gives the unknown-state label, and the raw value is always appended in parentheses.
        if (_fiberLink.equals("1"))
            fiberLinkStr1 += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        else if (_fiberLink.equals("2"))
            fiberLinkStr1 += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        else
            fiberLinkStr1 += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
        fiberLinkStr1 += "(" + _fiberLink + ")" + "\n";

        // Sections are joined in the order model, description, slot, group and fiber link, each
        // ending in a newline, with one blank line added at the end.
        String summary = deviceModel + description + slot + group + fiberLinkStr1 + "\n";

        return summary;
    }
}
