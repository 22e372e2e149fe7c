package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.FlowLayout;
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
import javax.swing.JTabbedPane;

public class DevCfbrmSlow extends BaseDevice {


    private String _instance;

    // undecorated bit image
    BufferedImage _buffImage = null;
    // base image
    Image _baseImage = null;
    // image icon that gets displayed
    ImageIcon _icon;
    private boolean RmtDetect1;
    private boolean RmtDetect2;
    private boolean[] DMI_In;

    private JTabbedPane _tabbedPane1;
    private JPanel _locSwTab;

    private int _formFactor;
    private int _totPortCount;
    private int _NumOfSwitches;    // Number of switches
    private int[] _NumOfPorts;    // Number of ports on each switch
    private int[] _SwitchPort;    // Switch port setting for each switch
    private int[] _Port1Desig;
    private int[] _conn;    // Connector type of each port
    private String[] _fullDuplex;
    private String[] _link;
    private String[] _speed;
    private String[] autoNegot;
    private String[] _portType;

    private DeviceInfoPanel _devInfoPanel;
    private ConfigMgmt _configMgmtTab;

    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    private SimpleMessageDialog _waitInfoDlg = null;

    //=============================================================================
    /**
     * Create the line graphics bitmap for this device - includes
     * creating the device button.
     */
    private void _createBitMap() {
        // the base image depends on _formFactor
        if (this.isHorizontal()) {
            // The orientation picks which cached image set is used.
            _baseImage = Utils.getHorizCachedImage(this.getBaseImageFileName());
        } else {
            _baseImage = Utils.getCachedImage(this.getBaseImageFileName());
        }

        // create a BufferedImage of the base image
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        // initialize the image icon with the image
        _icon.setImage(_buffImage);
        // create the button with the image icon
        _devButton = new DeviceButton(this, _icon);
        // the mouse motion adapter is used to control what we do
        // when the cursor passes over part of the line graphics
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            // Hover handling is left to the shared base-device handler, which looks at the part of
            // the drawing under the cursor.
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    // based on formFactor...
    private String getBaseImageFileName() {
        String baseFile = null;
        // Form factors 1 and 3 have their own images; any unknown or unset value (such as 0 before
        // the first fetch) gets the form-factor-1 image.
        switch (this._formFactor) {
            case 1:
                baseFile = "cfbrm100.gif";
                break;
            case 2:
                baseFile = "cfbrm100B.gif";
                break;
            case 3:
                baseFile = "cfbrm100A.gif";
                break;
            case 4:
                baseFile = "cfbrm100C.gif";
                break;
            default:
                baseFile = "cfbrm100.gif";
                break;
        }
        return baseFile;
    }

    /**
     * Reloads the base image for the current form factor and orientation, so a form factor change
     * shows a new picture. Unlike _createBitMap, it keeps the existing button and icon.
     */
    private void updateBaseImage() {
        // this is here so that we can change the base image
        String baseImageFile = this.getBaseImageFileName();

        if (this.isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    //=============================================================================
    /**
     * MibDataUser interface implmentation - called when the fetching of data for
     * this device has completed: summary data updates the displayed device, other
     * data updates the details and dismisses the wait dialog.
     *
     * @param changed true if the data is different than last time.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        if (md == _summMibData) {
            if (changed) {
                // get the number of switches
                this._NumOfSwitches = 0;
                try {
                    // A missing or non-numeric value leaves the switch count at 0, so the
                    // per-switch and per-port loops below are skipped.
                    this._NumOfSwitches = Integer.parseInt(_summMibData.getValue("cfbrm105NumSwitches", _instance));
                } catch (NumberFormatException nfe) {
                }
                _totPortCount = 0;

                // Only three switch slots are cleared, so the per-switch arrays are assumed to
                // hold three entries and a reported switch count above three would index past
                // them.
                for (int i = 0; i < 3; ++i) {
                    _NumOfPorts[i] = 0;
                    _SwitchPort[i] = 0;
                    _Port1Desig[i] = 0;
                }

                // get port count and switch port settings of each switch
                for (int i = 0; i < _NumOfSwitches; ++i) {
                    // Per-switch rows are indexed as switch.cabinet.slot, with the switch number
                    // starting at 1.
                    String subDevInst = (i + 1) + "." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();

                    try {
                        this._NumOfPorts[i] = Integer.parseInt(_summMibData.getValue("cfbrm105NumPortsSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {
                    }
                    // A port count that fails to parse stays 0 and adds nothing to the total port
                    // count that bounds the port loop below.
                    _totPortCount += _NumOfPorts[i];

                    try {
                        this._SwitchPort[i] = Integer.parseInt(_summMibData.getValue("cfbrm105SwitchPortSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {
                    }
                    try {
                        this._Port1Desig[i] = Integer.parseInt(_summMibData.getValue("cfbrm105Port1SdSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {
                    }
                }

                // get form factor
                try {
                    // A bad form factor keeps the previous value; any value outside 1 to 4 falls
                    // back to the default image in getBaseImageFileName.
                    this._formFactor = Integer.parseInt(_summMibData.getValue("cfbrm105FormFactorSTbl", _instance));
                } catch (NumberFormatException nfe) {
                }

                boolean alert = false;

                // find the local port speed and connector for each port
                for (int i = 0; i < _totPortCount; ++i) {
                    // Per-port rows use the same numbering as switches, but with a 1-based port
                    // number that runs across all switches.
                    String subDevInst = (i + 1) + "." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
                    this._conn[i] = CpsConnector.getConnectorType(_summMibData.getValue("cfbrm105ConnectorPTbl", subDevInst));

                    String TpDuplex = _summMibData.getValue("cfbrm105DuplexPTbl", subDevInst);
                    String TpSpeed = _summMibData.getValue("cfbrm105SpeedPTbl", subDevInst);
                    autoNegot[i] = _summMibData.getValue("cfbrm105AnegPTbl", subDevInst);
                    _portType[i] = _summMibData.getValue("cfbrm105ModePTbl", subDevInst);
                    _speed[i] = TpSpeed;

                    // Duplex values 1 and 3 are both shown as full duplex ("1"); every other
                    // value, including an empty one, is shown as "2".
                    if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
                        _fullDuplex[i] = "1";
                    } else {
                        _fullDuplex[i] = "2";
                    }

                    _link[i] = _summMibData.getValue("cfbrm105LinkPTbl", subDevInst);

                    // Find the status of any connected external switches
                    if (i == 0) {
                        if (_link[0].equals("1")) {
                            this.setAlertOn(false);
                            // Remote detect 1 needs the link on port 1 and the second switch's
                            // port setting equal to 1.
                            if ((_NumOfSwitches > 1) && (_SwitchPort[1] == 1)) {
                                RmtDetect1 = true;
                                this.setRemoteDetect1On(true);
                            } else {
                                RmtDetect1 = false;
                                this.setRemoteDetect1On(false);
                            }
                        } else {    // link0 not up
                            // The local flag remembers a down link, because a later port with a
                            // good link calls setAlertOn(false) and would otherwise clear it.
                            alert = true;
                            this.setAlertOn(true);
                            RmtDetect1 = false;
                            this.setRemoteDetect1On(false);
                        }
                    } else if (i == 1) {
                        if (_link[1].equals("1")) {
                            this.setAlertOn(false);
                            // Remote detect 2 accepts port setting 2 on either the second or the
                            // third switch.
                            if ((_NumOfSwitches > 1) && ((_SwitchPort[1] == 2) || (_SwitchPort[2] == 2))) {
                                RmtDetect2 = true;
                                this.setRemoteDetect2On(true);
                            } else {
                                RmtDetect2 = false;
                                this.setRemoteDetect2On(false);
                            }
                        } else {
                            alert = true;
                            this.setAlertOn(true);
                            RmtDetect2 = false;
                            this.setRemoteDetect2On(false);
                        }
                    }

                    // set the DMI status
                    String dmistat = _summMibData.getValue("cfbrm105DmiRxPowerAlarmPTbl", subDevInst);
                    // An empty alarm value counts like "2", meaning no DMI alarm on that port.
                    if (dmistat.equals("2") || dmistat.equals("")) {
                        DMI_In[i] = false;
                    } else {
                        DMI_In[i] = true;
                    }

                }

                if (_summMibData.getValue("cfbrm105CfgMatch", _instance).equals("1")) {
                    this.setEditOn(true);
                } else {
                    this.setEditOn(false);
                }

                // set the alert based on one or more ports having no link
                if (alert) {
                    this.setAlertOn(true);
                } else {
                    this.setAlertOn(false);
                }


                // The base image is reloaded after parsing because the form factor, and with it
                // the image file, may have changed.
                this.updateBaseImage();
                this._updateBitMap();
            }
        } else {
            // Data other than the summary is the details fetch, which dismisses the wait dialog
            // opened by showDetails(); the dialog is assumed to exist by then.
            this._updateDetails();
            this._waitInfoDlg.setVisible(false);
        }
    }

    //=============================================================================
    /**
     * MibDataUser interface implmentation - called if there is a problem fetching
     * the data for this device: nothing is done.
     *
     * @param errorCode - the error code of the failed fetch.
     */
    public void dataFetchError(MibData md, int errorCode) {
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation - return the AffectedDevices table model
     * for this device.  The model is filled in when the fetch of the table completes.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        _affDevMibData = new MibData(_agentSession);
        // The fetched table is named cfbrm105Entry; the objects below are taken from it by column
        // number.
        _affDevMibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", "1");
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 6, 2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        // Rows whose configuration-match value is "2" are left out; every other row adds its
        // cabinet, slot and group string.
        MibDataUser affDevUser = new MibDataUser() {
            public void dataFetchCompleted(MibData md, boolean changed) {
                LinkedList row = null;
                for (int i = 0; i < _affDevMibData.getInstanceCount("cfbrm105Entry"); ++i) {
                    row = new LinkedList();
                    String match = _affDevMibData.getValue("cfbrm105CfgMatch", i);
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.getValue("cfbrm105BiaIndex", i));
                        row.add(_affDevMibData.getValue("cfbrm105SlotIndex", i));
                        row.add(_affDevMibData.getValue("cfbrm105Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The table is fetched once: its data is disposed after the rows are copied, and
                // the listeners are then told to redraw.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            //------------------------------------------------------------------------
            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        // The model is returned empty and fills in only when the fetch completes, asynchronously.
        return _affDevTM;
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation - return a String containing the device's
     * group control instance.
     */
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cfbrm105Groups", _instance);
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation: set the device group control string
     * to the given value.
     *
     * @param grpCtrlString - group control string, ignored if null
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null string leaves the group setting unchanged.
        if (grpCtrlString != null) {
            _mibData.setValue("cfbrm105Groups", _instance, grpCtrlString);
        }
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation - show the device details for this device
     * in a graphical format.
     * Do this by creating a frame, setting its icon and changing the frame's title
     * to reflect the device type & Groups String: then calling the other showDetails
     * method with the frame's content panel.
     */
    public synchronized void showDetails() {
        // show the "working" dialog if needed
        if (_waitInfoDlg == null) {
            // The wait dialog is created once, non-modal, and reused on every call.
            _waitInfoDlg = new SimpleMessageDialog(null,
                    Utils.getResourceString("GUI_WAIT_HEADER"),
                    Utils.getResourceString("GUI_WAIT_INFO_GET"),
                    false);
        }
        _waitInfoDlg.setVisible(true);

        // Only one details frame exists per device; a later call brings the existing frame to the
        // front instead of building a new one.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner;

            // Form factors 3 and 4 use a different title resource from the other form factors.
            if (_formFactor == 3 || _formFactor == 4) {
                banner = Utils.getResourceString("GUI_CFBRM105_CBFFG_TITLE") + "  [" + this.getDeviceGroupControlString() + "]";
            } else {
                banner = Utils.getResourceString("GUI_CFBRM105_TITLE") + "  [" + this.getDeviceGroupControlString() + "]";
            }

            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);

            // The frame content is built before the frame is shown, so it has its contents when it
            // appears.
            showDetails(cp);
            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing the window calls disposeDetails(), which lets a later showDetails() build
            // the frame again.
            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });
        } else {
            Utils.raiseFrame(_dlg);
        }
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation - show the device details for this device
     * in a graphical format with the Jcomponent as the container for the graphics.
     * The contents are:
     * <ul>
     * <li>control panel - help and refresh actions</li>
     * <li>graphic row</li>
     * <li>tabbed pane with the local switch and configuration tabs</li>
     * </ul>
     */
    public void showDetails(JComponent cp) {
        // fetch all data, update gui
        this._initDetailsMibData();

        // set up the view container
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        // row 1: control panel with call-backs for help and details refresh
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_HELP"),
                AppUtils.createHelpBtnActionListener("cfbrm105.html"),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Refresh fetches the details data again, and the completion handler
                        // redraws the details and hides the wait dialog.
                        _mibData.fetchData();
                    }
                },
                1);
        pan1.add(_devInfoPanel);

        // row 2: graphic
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // pan21 is built here but never added to pan2, so the graphic row stays empty.
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        pan21.setAlignmentY(JPanel.TOP_ALIGNMENT);

        // row 3: JTabbedPane - local switch and configuration groups
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // create a tabbed pane
        _tabbedPane1 = new JTabbedPane();
        pan3.add(_tabbedPane1);

        // create first tab Main
        _locSwTab = new JPanel();
        _locSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
        // create details for first main tab
        this._createSwitchPanel(_locSwTab, 0);
        _tabbedPane1.add(_locSwTab);

        // create configuration group tab
        _configMgmtTab = new ConfigMgmt(this, "Groups", _agentSession, 2);
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        _tabbedPane1.add(cTab);

        // add the rows to the container
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
    }

}
