/*
 * Models one cpsmm100 card in the device view. A summary MibData drives the card's LED bitmap, its
 * edit and alert flags and its text summary. While a details window is open, a second MibData
 * fills the Swing controls and receives their edits. Both report back through dataFetchCompleted,
 * which tells them apart by identity: summary results redraw the image through _updateBitMap, and
 * details results refresh the controls through _updateDetails. Edits set _changed, which enables
 * Save; the Save dialog writes cpsmm100SaveConfig and Reset writes cpsmm100Reset, while
 * disposeDetails tears the window state down so showDetails can rebuild it.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.PassiveCheckBox;
import com.soldarex.focalpoint.utils.TextEditControl;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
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
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * _summMibData, _mibData, _dlg, _devButton, _rightButton and the orientation and width flags are
 * inherited from BaseDevice. All state below belongs to one card instance, except the three
 * statics, which every constructor rewrites.
 */
public class DevCpsmm100 extends BaseDevice {
    /**
     * Row suffix used in every getValue and setValue call to address this card; for biaIndex "3"
     * and slot 5 it is "3.5".
     */
    private String _instance;
    /**
     * Working image that the base picture and LED spots are painted onto; _icon wraps it, so a
     * repaint of _devButton after a draw shows the new state.
     */
    private BufferedImage _buffImage = null;
    /**
     * Buffer for the right half of a double-wide card; it only exists once getRightButton or
     * _updateBitMap has created it.
     */
    private BufferedImage _dblRightBuffImage = null;
    /**
     * The single-wide base is loaded in _createBitMap, while the two double-wide bases are loaded
     * lazily in _updateBitMap or getRightButton, each in the orientation's variant.
     */
    private Image _singleBaseImage = null;
    private Image _dblLeftBaseImage = null;
    private Image _dblRightBaseImage = null;

    private ImageIcon _icon;
    private ImageIcon _rightIcon;

    private String _singleBaseImagefile = "cpsmm100-120v.gif";
    private String _dblLeftBaseImagefile = "cpsmm100L.gif";
    private String _dblRightBaseImagefile = "cpsmm100R.gif";

    /**
     * True once an edit or primary toggle has been handed to _mibData and not yet confirmed in the
     * Save dialog; _updateSaveBtnState turns it into the Save button's enabled state.
     */
    private boolean _changed;

    /**
     * Raw codes cached from the last changed summary fetch for the bitmap helpers; they stay null
     * until dataFetchCompleted first sets them, and _updateBitMap only runs after that.
     */
    private String _ethLink;
    private String _icif;
    private String _isPrimary;

    /**
     * Details-window controls; they exist only from showDetails(JComponent) until disposeDetails
     * nulls them.
     */
    private DeviceInfoPanel _devInfoPanel;
    private JTextField _swRevText;
    private JTextField _hwRevText;
    private PassiveCheckBox _isPrimaryCB;
    private JButton _primaryBtn;
    private TextEditControl _ipAddress;
    private TextEditControl _subnetMask;
    private TextEditControl _gateway;
    private LabeledStateBox _ICIFStatus;
    private LabeledStateBox _lastGasp;
    private LabeledStateBox _etherLink;
    private JButton _saveBtn;
    private JButton _resetBtn;

    private TextEditControl _sysContact;
    private TextEditControl _sysName;
    private TextEditControl _sysLocation;
    private JTextField _days;
    private JTextField _hours;
    private JTextField _minutes;
    private JTextField _seconds;

    private TextEditControl _trapMgr1;
    private TextEditControl _trapMgr2;
    private TextEditControl _trapMgr3;
    private TextEditControl _trapMgr4;

    private ConfigMgmt _configMgmt;

    /**
     * Shared by all instances and reassigned by every constructor through _setPrimaryBtnSize, so
     * they always hold the values from the latest construction.
     */
    private static String _yesPrimaryString = null;
    private static String _noPrimaryString = null;
    private static Dimension _primBtnPrefSize = null;
    /**
     * State of the most recent getAffectedDevices call; each call replaces all three.
     */
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    /**
     * Defaults the card to vertical orientation.
     */
    public DevCpsmm100(AgentSession session, int devType, String biaIndex, int slotIndex) {
        this(session, devType, biaIndex, slotIndex, BaseDevice.VERTICAL_ORIENTATION);
    }

    public DevCpsmm100(AgentSession session, int devType, String biaIndex, int slotIndex, int orient) {
        super(session, devType, biaIndex, slotIndex, orient);

        // Runs before anything else because showDetails later reads _primBtnPrefSize and the two
        // label strings.
        _setPrimaryBtnSize();
        _changed = false;
        // Must follow super so that isHorizontal already reflects the orientation passed in.
        _createBitMap();
        _summMibData = new MibData(_agentSession);
        // Set before the table is added because the summary fetch is scoped to this suffix.
        _instance = biaIndex + "." + slotIndex;
        // Summary data holds fewer objects than _initDetailsMibData registers, among them the
        // link, ICIF, primary, cfg-match and revision codes read by dataFetchCompleted,
        // _setFootPrint and getDeviceSummary.
        _summMibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1", _instance, true);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100Groups", 3, 4);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100SwRevision", 7, 4);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8, 64);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100SubnetMask", 9, 64);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100Gateway", 10, 64);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100IsPrimary", 11, 2);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100EthernetLink", 14, 2);

        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100CfgMatch", 23, 2);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100ICIF", 25, 2);
        _summMibData.addTableObject("cpsmm100Entry", "cpsmm100MRevision", 26, 2);
        // The user is registered before fetchData so the first result already reaches
        // dataFetchCompleted.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    /**
     * Builds the main button from the single-wide base only; the width is decided later by
     * _setFootPrint when summary data arrives.
     */
    private void _createBitMap() {
        if (isHorizontal()) {
            _singleBaseImage = Utils.getHorizCachedImage(_singleBaseImagefile);
        } else {
            _singleBaseImage = Utils.getCachedImage(_singleBaseImagefile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);
        _icon = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon);
        // Each pointer move re-evaluates which LED region lies under the cursor so the tooltip
        // follows it.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    /**
     * Dispatches by identity: results from _summMibData update flags and the bitmap only when
     * changed is true, while any other MibData (the details one) refreshes the controls every
     * time. Being synchronized on this, it cannot interleave with showDetails or disposeDetails.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        if (md == _summMibData) {   //is summary data
            if (changed) {
                // Runs first so isDoubleWide is already current when _updateBitMap picks a layout
                // further down.
                _setFootPrint();

                //EDIT ON/OFF
                String cfgMatch = _summMibData.getValue("cpsmm100CfgMatch", _instance);
                // Only code "1" turns the edit flag on; "2", "3" or any other value turns it off.
                if (cfgMatch.equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }

                //ALERT
                _ethLink = _summMibData.getValue("cpsmm100EthernetLink", _instance);
                _icif = _summMibData.getValue("cpsmm100ICIF", _instance);
                _isPrimary = _summMibData.getValue("cpsmm100IsPrimary", _instance);
                if (_ethLink.equals("2")) {  //alert when the ethernet link is down
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }
                _updateBitMap();
            }
        } else {    //is details data
            _updateDetails();
        }
    }

    /**
     * Fetch errors are ignored here; whatever was last fetched stays on screen.
     */
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Registers the table without an instance, so the callback can walk every instance by
     * position. The model is returned at once and is empty until the fetch completes and
     * fireTableDataChanged announces the rows.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1");
        _affDevMibData.addTableObject("cpsmm100Entry", "cpsmm100BiaIndex", 1, 2);
        _affDevMibData.addTableObject("cpsmm100Entry", "cpsmm100SlotIndex", 2, 2);
        _affDevMibData.addTableObject("cpsmm100Entry", "cpsmm100Groups", 3, 4);
        _affDevMibData.addTableObject("cpsmm100Entry", "cpsmm100CfgMatch", 23, 2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        MibDataUser affDevUser = new MibDataUser() {
            public void dataFetchCompleted(MibData md, boolean changed) {
                // Each kept row is [biaIndex, slotIndex, groups]; with cfgMatch values 1, 2 and 3
                // across three instances, two rows are added.
                for (int i = 0; i < _affDevMibData.getInstanceCount("cpsmm100Entry"); i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cpsmm100CfgMatch", i);
                    if (!match.equals("2")) {//exclude rows whose cfgMatch is 2
                        row.add(_affDevMibData.getValue("cpsmm100BiaIndex", i));
                        row.add(_affDevMibData.getValue("cpsmm100SlotIndex", i));
                        row.add(_affDevMibData.getValue("cpsmm100Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The MibData is released right after the rows are copied, so the model is a
                // one-time snapshot and fresh data needs a new call.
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
     * Reads the summary data, so it answers whether or not the details window is open.
     */
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cpsmm100Groups", _instance);
    }

    /**
     * Writes through the details _mibData, which exists only between _initDetailsMibData and
     * disposeDetails; a null string is ignored.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        if (grpCtrlString != null) {
            _mibData.setValue("cpsmm100Groups", _instance, grpCtrlString);
        }
    }

    /**
     * Builds the details frame once; a call while it is open only raises it. Closing the window
     * runs disposeDetails, which nulls _dlg, so the next call builds a new frame and a new
     * MibData.
     */
    public synchronized void showDetails() {
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CPSMM100_TITLE") +
                    "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // pack runs after the content is added, so the frame is sized to the finished layout.
            showDetails(cp);
            _dlg.setVisible(true);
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

    /**
     * Stacks four rows in cp: device info, revisions, the main group (primary, IP, state boxes,
     * trap managers, system fields) and config management. It starts the details fetch first, and
     * the controls built below are filled when that fetch reports back through _updateDetails.
     */
    public void showDetails(JComponent cp) {
        _initDetailsMibData();
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        //first row for row1 panel
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The refresh listener re-fetches the details data, which reaches the controls again
        // through _updateDetails.
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HELP"),
                AppUtils.createHelpBtnActionListener("cpsmm100.html"),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        _mibData.fetchData();
                    }
                }, 1);
        pan1.add(_devInfoPanel);

        //second row for row2 panel
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel swRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
        _swRevText = Utils.createNonEditJTextField(10);
        _swRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));
        swRevPanel.add(_swRevText);
        JPanel hwRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
        _hwRevText = Utils.createNonEditJTextField(10);
        _hwRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));
        hwRevPanel.add(_hwRevText);
        pan2.add(swRevPanel);
        pan2.add(hwRevPanel);

        //third row for row3 panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan3a = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_NO_EFFECT"));
        pan3a.setLayout(new BoxLayout(pan3a, BoxLayout.Y_AXIS));
        //pan3a1
        JPanel pan3a1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _isPrimaryCB = new PassiveCheckBox(Utils.getResourceString("GUI_CPSMM100_LABEL_IS_PRIMARY"));
        _primaryBtn = new JButton();
        _primaryBtn.setMargin(new Insets(2, 2, 2, 2));
        // The fixed size from _setPrimaryBtnSize keeps the button from resizing when its label
        // switches between the two primary strings.
        _primaryBtn.setPreferredSize(_primBtnPrefSize);
        _primaryBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _primaryAction();
            }
        });
        pan3a1.add(_isPrimaryCB);
        pan3a1.add(_primaryBtn);

        //pan3a2
        JPanel pan3a2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JPanel pan3a21 = new JPanel();
        pan3a21.setLayout(new BoxLayout(pan3a21, BoxLayout.X_AXIS));
        pan3a21.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel r2c1 = new JPanel();
        r2c1.setLayout(new BoxLayout(r2c1, BoxLayout.Y_AXIS));
        r2c1.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel r2c1r1 = new JPanel();
        r2c1r1.setLayout(new BoxLayout(r2c1r1, BoxLayout.X_AXIS));
        JPanel agentIPPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));
        agentIPPanel.setLayout(new GridLayout(3, 1, 0, 0));
        agentIPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        _ipAddress = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS"));
        _ipAddress.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS"));
        // Every editable field follows this pattern: on action its text goes to _mibData under its
        // object name, _changed is set and Save is enabled. Writing cpsmm100SaveConfig happens
        // only in the separate Save dialog.
        _ipAddress.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100IPAddress", _instance, _ipAddress.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _subnetMask = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK"));
        _subnetMask.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SubnetMask", _instance, _subnetMask.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _gateway = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY"));
        _gateway.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100Gateway", _instance, _gateway.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });

        agentIPPanel.add(_ipAddress);
        agentIPPanel.add(_subnetMask);
        agentIPPanel.add(_gateway);

        JPanel stateNBtnsPanel = Utils.createFixedHeightJPanel();

        stateNBtnsPanel.setLayout(new BoxLayout(stateNBtnsPanel, BoxLayout.Y_AXIS));
        JPanel stateBoxes = new JPanel(new GridLayout(4, 1, 0, 0));
        _ICIFStatus = new LabeledStateBox(Utils.getResourceString("GUI_CPSMM100_LABEL_ICIF_STATUS"));
        _ICIFStatus.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_ICIF_STATUS"));
        _lastGasp = new LabeledStateBox(Utils.getResourceString("GUI_CPSMM100_LABEL_LAST_GASP"));
        _lastGasp.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LAST_GASP"));
        _etherLink = new LabeledStateBox(Utils.getResourceString("GUI_CPSMM100_LABEL_ETHERLINK"));
        _etherLink.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_ETHERLINK"));
        stateBoxes.add(_ICIFStatus);
        stateBoxes.add(_lastGasp);
        stateBoxes.add(_etherLink);

        JPanel btnsPanel = Utils.createFixedHeightJPanel();
        btnsPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 10));
        _saveBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));
        _saveBtn.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SAVE"));
        // Save opens a modal confirmation instead of writing directly.
        _saveBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _saveAction();
            }
        });
        _resetBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetBtn.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_RESET"));
        _resetBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _resetAction();
            }
        });
        btnsPanel.add(_saveBtn);
        btnsPanel.add(_resetBtn);

        stateNBtnsPanel.add(stateBoxes);
        stateNBtnsPanel.add(btnsPanel);
        JPanel pp = new JPanel();
        pp.setAlignmentY(Component.TOP_ALIGNMENT);
        pp.add(stateNBtnsPanel);

        //r2c1r1
        r2c1r1.add(agentIPPanel);
        r2c1r1.add(pp);

        //r2c1r2
        JPanel r2c1r2 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JPanel trapMgrPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));
        // GridLayout fills row by row, so managers 1 and 2 share the first row and 3 and 4 the
        // second.
        trapMgrPanel.setLayout(new GridLayout(2, 2, 5, 0));
        String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");
        _trapMgr1 = new TextEditControl(10);
        _trapMgr1.setTextToolTipText(trapTT);
        _trapMgr1.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The first manager maps to cpsmm100SNMPTrapMgr with no suffix; the others use the
                // suffixes 2, 3 and 4.
                _mibData.setValue("cpsmm100SNMPTrapMgr", _instance, _trapMgr1.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _trapMgr2 = new TextEditControl(10);
        _trapMgr2.setTextToolTipText(trapTT);
        _trapMgr2.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SNMPTrapMgr2", _instance, _trapMgr2.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _trapMgr3 = new TextEditControl(10);
        _trapMgr3.setTextToolTipText(trapTT);
        _trapMgr3.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SNMPTrapMgr3", _instance, _trapMgr3.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _trapMgr4 = new TextEditControl(10);
        _trapMgr4.setTextToolTipText(trapTT);
        _trapMgr4.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SNMPTrapMgr4", _instance, _trapMgr4.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        trapMgrPanel.add(_trapMgr1);
        trapMgrPanel.add(_trapMgr2);
        trapMgrPanel.add(_trapMgr3);
        trapMgrPanel.add(_trapMgr4);
        r2c1r2.add(trapMgrPanel);

        //r2c1
        r2c1.add(r2c1r1);
        r2c1.add(r2c1r2);

        //r2c2
        JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
        mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS));
        mib2Panel.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel scrollLabel = Utils.createScrollableLabel(2, 25,
                Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
        scrollLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel sysTextGroup = new JPanel(new GridLayout(3, 1, 0, 0));
        sysTextGroup.setAlignmentX(Component.LEFT_ALIGNMENT);
        _sysContact = new TextEditControl(20,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
        _sysContact.setTextToolTipText(
                Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
        _sysContact.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SysContact", _instance, _sysContact.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _sysName = new TextEditControl(20,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
        _sysName.setTextToolTipText(
                Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
        _sysName.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SysName", _instance, _sysName.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        _sysLocation = new TextEditControl(20,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
        _sysLocation.setTextToolTipText(
                Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
        _sysLocation.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cpsmm100SysLocation", _instance, _sysLocation.getText());
                _changed = true;
                _updateSaveBtnState();
            }
        });
        sysTextGroup.add(_sysContact);
        sysTextGroup.add(_sysName);
        sysTextGroup.add(_sysLocation);

        //sysUpTime
        JPanel sysUptime = new GroupBox("cpsmm100SysUpTime");
        sysUptime.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        sysUptime.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.add(new JLabel("D"));
        _days = Utils.createNonEditJTextField(4);
        daysPanel.add(_days);

        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.add(new JLabel("H"));
        _hours = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours);

        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.add(new JLabel("M"));
        _minutes = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes);

        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.add(new JLabel("S"));
        _seconds = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds);

        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);

        mib2Panel.add(scrollLabel);
        mib2Panel.add(sysTextGroup);
        mib2Panel.add(sysUptime);

        pan3a21.add(r2c1);
        pan3a21.add(mib2Panel);

        pan3a2.add(pan3a21);

        //pan3a
        pan3a.add(pan3a1);
        pan3a.add(pan3a2);

        pan3.add(pan3a);

        // Read-only sessions lose every edit and action control here. Afterwards _updateDetails
        // recomputes only _ipAddress's enabled state, still honouring read-only mode.
        if (_agentSession.isReadOnlyMode()) {
            _primaryBtn.setEnabled(false);
            _ipAddress.setEnabled(false);
            _subnetMask.setEnabled(false);
            _gateway.setEnabled(false);
            _saveBtn.setEnabled(false);
            _resetBtn.setEnabled(false);
            _sysContact.setEnabled(false);
            _sysName.setEnabled(false);
            _sysLocation.setEnabled(false);
            _trapMgr1.setEnabled(false);
            _trapMgr2.setEnabled(false);
            _trapMgr3.setEnabled(false);
            _trapMgr4.setEnabled(false);
        }

        //4th row for row4 panel
        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // ConfigMgmt is bound to the cpsmm100Groups object and receives cfgMatch at the end of
        // each _updateDetails.
        _configMgmt = new ConfigMgmt(this, "cpsmm100Groups", _agentSession);
        pan4.add(_configMgmt);
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
    }

    /**
     * Redraws the card from the cached summary codes. When double wide, the left base and its
     * indicators go into _buffImage, and the right half is painted into its own buffer only if
     * getRightButton has already created _rightButton. When single wide, it draws the base image
     * and then the four ethernet spots.
     */
    private void _updateBitMap() {
        Image gray = null;
        Image green = null;
        if (isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        Image img = null;

        if (isDoubleWide()) {
            // Double-wide bases load on first use and are then reused; orientation picks the
            // rotated or plain file.
            if (_dblLeftBaseImage == null) {
                if (isHorizontal()) {
                    _dblLeftBaseImage = Utils.getHorizCachedImage(_dblLeftBaseImagefile);
                } else {
                    _dblLeftBaseImage = Utils.getCachedImage(_dblLeftBaseImagefile);
                }
            }
            if (_dblRightBaseImage == null) {
                if (isHorizontal()) {
                    _dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
                } else {
                    _dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
                }
            }

            // Painting the base first erases the previous LED state before the new spots are drawn
            // over it.
            if (_dblLeftBaseImage != null) {
                drawImage(_buffImage, _dblLeftBaseImage, 0, 0);
            }

            //update the left segment
            _updateDblWideLeftSection(_buffImage);
            _icon.setImage(_buffImage);
            _devButton.repaint();

            if (_rightButton != null) {
                // The right buffer and icon may already exist from getRightButton; they are only
                // created here if missing.
                if (_dblRightBuffImage == null) {
                    _dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage);
                }
                if (_rightIcon == null) {
                    _rightIcon = new ImageIcon();
                }

                _updateDblWideRightSection(_dblRightBuffImage, 0);
                _rightIcon.setImage(_dblRightBuffImage);
                _rightButton.repaint();
            }
        } else {
            if (_singleBaseImage != null) {
                drawImage(_buffImage, _singleBaseImage, 0, 0);
            }

            // The spot at (40, 48) is always green. The other three follow _ethLink: any code
            // except "2", including "1" or an unexpected value, gives green, and "2" gives gray.
            if (green != null) {
                drawImage(_buffImage, green, 40, 48);
            }

            // 23, 48   RX
            // 23, 68   TX
            // 40, 48   LINK
            img = null;
            // _ethLink(1 = up; 2 = down)
            if (!_ethLink.equals("2")) {
                img = green;
            } else {
                img = gray;
            }

            // If an image file is missing, those spots keep whatever the base image shows there.
            if (img != null) {
                drawImage(_buffImage, img, 23, 48);
                drawImage(_buffImage, img, 23, 68);
                drawImage(_buffImage, img, 40, 68);
            }
            _icon.setImage(_buffImage);
            _devButton.repaint();
        }
    }

    /**
     * Paints four indicators at x 58: y 175 always gray, y 207 always green, y 236 gray when _icif
     * is "1" and yellow otherwise, and y 268 green when _isPrimary is "1" and gray otherwise. For
     * example, _icif "2" and _isPrimary "2" give gray, green, yellow, gray from top to bottom.
     * These y values match the left tooltip ranges in _deviceButtonMouseMoved.
     */
    private void _updateDblWideLeftSection(BufferedImage buffImage) {
        Image grayRect = null;
        Image greenRect = null;
        Image yellowRect = null;
        if (isHorizontal()) {
            grayRect = Utils.getHorizCachedImage("grayrect.gif");
            greenRect = Utils.getHorizCachedImage("greenrect.gif");
            yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
        } else {
            grayRect = Utils.getCachedImage("grayrect.gif");
            greenRect = Utils.getCachedImage("greenrect.gif");
            yellowRect = Utils.getCachedImage("yellowrect.gif");
        }

        Image img = null;
        if (grayRect != null) {
            drawImage(buffImage, grayRect, 58, 175);
        }
        if (greenRect != null) {
            drawImage(buffImage, greenRect, 58, 207);
        }

        img = null;
        if (_icif.equals("1")) {
            img = grayRect;
        } else {
            img = yellowRect;
        }
        if (img != null) {
            drawImage(buffImage, img, 58, 236);
        }

        img = null;
        if (_isPrimary.equals("1")) {//primary
            img = greenRect;
        } else {
            img = grayRect;
        }
        if (img != null) {
            drawImage(buffImage, img, 58, 268);
        }

    }

    /**
     * Same link rule as the single-wide layout, moved to the right half: (30, 67) is always green,
     * and the other three spots are green unless _ethLink is "2".
     */
    private void _updateDblWideRightSection(BufferedImage buffImage, int offset) {
        Image gray = null;
        Image green = null;
        if (isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        Image img = null;

        if (green != null) {
            drawImage(buffImage, green, 30, 67);
        }

        // 11, 67   RX
        // 11, 87   TX
        // 30, 67   LINK
        img = null;

        //ETH
        // _ethLink(1 = up; 2 = down)
        if (!_ethLink.equals("2")) {
            img = green;
        } else {
            img = gray;
        }

        if (img != null) {
            drawImage(buffImage, img, 11, 67);
            drawImage(buffImage, img, 11, 87);
            drawImage(buffImage, img, 30, 87);
        }
    }

    /**
     * Copies every details value into the controls. It returns early when no details frame is
     * open, so a result arriving after disposeDetails changes nothing.
     */
    private void _updateDetails() {
        if (_dlg == null) {
            return;
        }

        String marketingRev = _mibData.getValue("cpsmm100MRevision", _instance);
        String cfgMatch = _mibData.getValue("cpsmm100CfgMatch", _instance);

        String wantPrimary = _mibData.getValue("cpsmm100WantPrimary", _instance);
        // The model comes from the marketing revision, and the short name is "CPSMM" plus that
        // revision; for example, revision "10" gives "CPSMM10".
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                _mibData.getValue("cpsmm100SerialNumber", _instance),
                AppUtils.getDeviceModel("CPSMM100", marketingRev),
                "CPSMM" + marketingRev);
        _swRevText.setText(_mibData.getValue("cpsmm100SwRevision", _instance));
        _hwRevText.setText(_mibData.getValue("cpsmm100HwRevision", _instance));

        // Any IsPrimary code other than "1", including an empty one, clears the box.
        if (_mibData.getValue("cpsmm100IsPrimary", _instance).equals("1")) {//1 = primary
            _isPrimaryCB.passiveSetSelected(true);
        } else {
            _isPrimaryCB.passiveSetSelected(false);
        }

        // WantPrimary "1" shows the no-primary label, "2" shows the yes-primary label, and any
        // other code hides the button; _primaryAction flips between the same two codes.
        if (wantPrimary.equals("1")) {
            _primaryBtn.setVisible(true);
            _primaryBtn.setText(_noPrimaryString);
        } else if (wantPrimary.equals("2")) {
            _primaryBtn.setVisible(true);
            _primaryBtn.setText(_yesPrimaryString);
        } else {
            _primaryBtn.setVisible(false);
        }

        _ipAddress.updateText(_mibData.getValue("cpsmm100IPAddress", _instance));
        // The IP address is editable only for cfgMatch "3" in a writable session, whatever state
        // showDetails left it in; subnet and gateway keep the state they got when built.
        if (cfgMatch.equals("3") && !_agentSession.isReadOnlyMode()) {
            _ipAddress.setEnabled(true);
        } else {
            _ipAddress.setEnabled(false);
        }
        _subnetMask.updateText(_mibData.getValue("cpsmm100SubnetMask", _instance));
        _gateway.updateText(_mibData.getValue("cpsmm100Gateway", _instance));
        _ICIFStatus.setState(_mibData.getValue("cpsmm100ICIF", _instance));
        _lastGasp.setState(_mibData.getValue("cpsmm100LastGasp", _instance));
        _etherLink.setState(_mibData.getValue("cpsmm100EthernetLink", _instance));

        // _changed is not reset by a refresh, so pending edits keep Save enabled across one.
        _updateSaveBtnState();

        _trapMgr1.updateText(_mibData.getValue("cpsmm100SNMPTrapMgr", _instance));
        _trapMgr2.updateText(_mibData.getValue("cpsmm100SNMPTrapMgr2", _instance));
        _trapMgr3.updateText(_mibData.getValue("cpsmm100SNMPTrapMgr3", _instance));
        _trapMgr4.updateText(_mibData.getValue("cpsmm100SNMPTrapMgr4", _instance));

        _sysContact.updateText(_mibData.getValue("cpsmm100SysContact", _instance));
        _sysName.updateText(_mibData.getValue("cpsmm100SysName", _instance));
        _sysLocation.updateText(_mibData.getValue("cpsmm100SysLocation", _instance));

        long sysUpTime = 0; //hundredths of a second

        // A non-numeric or empty value leaves sysUpTime at 0, so all four fields show 0.
        try {
            sysUpTime = Long.parseLong(_mibData.getValue("cpsmm100SysUpTime", _instance));
        } catch (NumberFormatException ni) {
            // leave the uptime at 0
        }
        // Example: 9012345 hundredths gives 1 day (8640000) and leaves 372345, then 1 hour
        // (360000) and leaves 12345, then 2 minutes (6000) and leaves 345, which shows as 3
        // seconds, so the fields read 1, 1, 2, 3.
        long days = sysUpTime / (100 * 60 * 60 * 24);
        sysUpTime = sysUpTime - days * (100 * 60 * 60 * 24);
        long hours = sysUpTime / (100 * 60 * 60);
        sysUpTime = sysUpTime - hours * (100 * 60 * 60);
        long minutes = sysUpTime / (100 * 60);
        sysUpTime = sysUpTime - minutes * (100 * 60);

        _days.setText(Long.toString(days));
        _hours.setText(Long.toString(hours));
        _minutes.setText(Long.toString(minutes));
        _seconds.setText(Long.toString(sysUpTime / 100));
        _configMgmt.update(cfgMatch);
    }

    /**
     * Lays each label out on a throwaway button with the same 2-pixel margins that _primaryBtn
     * uses, so the measured preferred sizes match the real button. On a tie the yes-primary size
     * is kept.
     */
    private void _setPrimaryBtnSize() {
        // get primary strings from the properties and size the button to fit the wider one
        _yesPrimaryString = Utils.getResourceString("GUI_CPSMM100_BTN_YES_PRIMARY");
        _noPrimaryString = Utils.getResourceString("GUI_CPSMM100_BTN_NO_PRIMARY");
        JButton yesBtn = new JButton();
        Insets margin = new Insets(2, 2, 2, 2);
        yesBtn.setText(_yesPrimaryString);
        yesBtn.setMargin(margin);
        JButton noBtn = new JButton();
        noBtn.setMargin(margin);
        noBtn.setText(_noPrimaryString);
        if (yesBtn.getPreferredSize().width < noBtn.getPreferredSize().width) {
            _primBtnPrefSize = noBtn.getPreferredSize();
        } else {
            _primBtnPrefSize = yesBtn.getPreferredSize();
        }
    }

    /**
     * Swaps WantPrimary between "1" and "2" in _mibData. Any other code is left unchanged, but
     * _changed is still set and Save enabled.
     */
    private void _primaryAction() {
        String wantPrimary = _mibData.getValue("cpsmm100WantPrimary", _instance);
        if (wantPrimary.equals("1")) {
            _mibData.setValue("cpsmm100WantPrimary", _instance, "2");
        } else if (wantPrimary.equals("2")) {
            _mibData.setValue("cpsmm100WantPrimary", _instance, "1");
        }
        _changed = true;
        _updateSaveBtnState();
    }

    /**
     * Opens a modal dialog owned by the details frame; setVisible blocks until one of its buttons
     * or the close box disposes it. Only its save button writes cpsmm100SaveConfig and clears
     * _changed; Close leaves pending edits flagged.
     */
    private void _saveAction() {
        final JDialog saveDlg = new JDialog(_dlg,
                Utils.getResourceString("GUI_CPSMM100_TITLE_SAVE"), true);
        saveDlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                saveDlg.dispose();
            }
        });
        saveDlg.getContentPane().setLayout(new BorderLayout());

        JPanel labelPanel = Utils.createScrollableLabel(10, 25,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SAVE_TO_FLASH"));
        JPanel btnsPanel = new JPanel(new BorderLayout());
        JButton saveBtn = new JButton(Utils.getResourceString("GUI_CPSMM100_BTN_SAVE_TO_FLASH"));
        saveBtn.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SAVE_TO_FLASH"));
        // Clearing _changed before disposing disables the main Save button until the next edit.
        saveBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                //set the SaveConfig to 1
                _mibData.setValue("cpsmm100SaveConfig", _instance, "1");
                _changed = false;
                _updateSaveBtnState();
                saveDlg.dispose();
            }
        });
        JButton closeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
        closeBtn.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SAVE_CLOSE"));
        // Leaves _changed set, so the main Save button stays enabled.
        closeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveDlg.dispose();
            }
        });

        btnsPanel.add(saveBtn, BorderLayout.WEST);
        btnsPanel.add(closeBtn, BorderLayout.EAST);
        saveDlg.getContentPane().add(labelPanel, BorderLayout.CENTER);
        saveDlg.getContentPane().add(btnsPanel, BorderLayout.SOUTH);
        saveDlg.pack();
        Utils.centerWindow(saveDlg, _dlg);
        saveDlg.setVisible(true);
    }

    /**
     * Shows a busy cursor on the details frame, writes "1" to cpsmm100Reset, waits through
     * Utils.sleep so the card can restart, then restores the cursor and re-fetches details.
     * _changed is left as it was.
     */
    private void _resetAction() {
        Cursor prev = Utils.setBusyCursor(_dlg);
        _mibData.setValue("cpsmm100Reset", _instance, "1");
        //wait for the device to reset
        Utils.sleep(10000);

        Utils.resetCursor(_dlg, prev);
        _mibData.fetchData();
    }

    /**
     * Needs _saveBtn to exist, so it is only reached while the details window is open.
     */
    private void _updateSaveBtnState() {
        if (_changed) {
            _saveBtn.setEnabled(true);
        } else {
            _saveBtn.setEnabled(false);
        }
    }

    /**
     * Picks the footprint from the second character of the summary revision: "0" means double
     * wide, while any other character, or a revision shorter than two characters, means single
     * wide. For example, "10" gives double, and "12" and "1" give single.
     */
    private void _setFootPrint() {
        String mrStr = _summMibData.getValue("cpsmm100MRevision", _instance);
        String code = "";
        if (mrStr.length() > 1) {
            code = mrStr.substring(1, 2);
        }
        if (code.equals("0")) {
            setDoubleWide(true);
        } else {
            setDoubleWide(false);
        }
    }

    /**
     * Creates the right-half button on the first call and returns the same one afterwards. It also
     * removes the edit and alert panels from the main button; _updateBitMap paints into the right
     * buffer made here once the card is double wide.
     */
    public JButton getRightButton() {
        if (_rightButton == null) {
            if (isHorizontal()) {
                _dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
            } else {
                _dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
            }
            _dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage);
            _rightIcon = new ImageIcon(_dblRightBuffImage);
            _rightButton = new DeviceButton(this, _rightIcon, true, true);
            ((DeviceButton) _devButton).removeEditPanel();
            ((DeviceButton) _devButton).removeAlertPanel();
            _rightButton.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    _deviceButtonMouseMoved(e, _rightButton);
                }
            });
        }
        return _rightButton;
    }

    /**
     * Maps the pointer into the vertical image frame, then picks a tooltip from inclusive
     * rectangles per button and layout, falling back to the device-details tooltip outside them.
     * In horizontal mode the point is rotated back (x = image height - y, y = x), so with an image
     * height of 100 a move at (200, 30) is tested as (70, 200).
     */
    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {
        String tooltip = null;
        int x, y;
        if (isHorizontal()) {
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();
        } else {
            x = e.getX();
            y = e.getY();
        }

        if (btn == _devButton) {
            if (isDoubleWide()) {
                //left rectangles
                if ((x >= 58) && (x <= 65)) {
                    if ((y >= 175) && (y <= 190)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED");
                    } else if ((y >= 207) && (y <= 222)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY");
                    } else if ((y >= 236) && (y <= 251)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS");
                    } else if ((y >= 268) && (y <= 283)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY");
                    }
                }

                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            } else {
                // Two 16-pixel columns by two rows: RX and TX in the left column, link and power
                // in the right, matching the spots _updateBitMap paints.
                if ((x >= 23) && (x <= 38)) {
                    if ((y >= 48) && (y <= 63)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_RX");
                    } else if ((y >= 68) && (y <= 83)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_TX");
                    }
                } else if ((x >= 40) && (x <= 55)) {
                    if ((y >= 48) && (y <= 63)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_LINK");
                    } else if ((y >= 68) && (y <= 83)) {
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
                    }
                }
                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            }
        } else if (btn == _rightButton) {
            // Same grid as the single-wide case, moved to the right half's spots at x 11 and 30
            // and y 67 and 87.
            if ((x >= 11) && (x <= 26)) {
                if ((y >= 67) && (y <= 82)) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_RX");
                } else if ((y >= 87) && (y <= 102)) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_TX");
                }
            } else if ((x >= 30) && (x <= 45)) {
                if ((y >= 67) && (y <= 82)) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_LINK");
                } else if ((y >= 87) && (y <= 102)) {
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
                }
            }
            if (tooltip == null) {
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS");
            }
            _rightButton.setToolTipText(tooltip);
        }
    }

    /**
     * A new MibData is made each time details open, scoped to this instance and covering
     * everything the controls show or write, including Reset, SaveConfig and WantPrimary. Since it
     * is not _summMibData, its results take the details branch of dataFetchCompleted.
     */
    private void _initDetailsMibData() {
        _mibData = new MibData(_agentSession);
        _mibData.addTable("cpsmm100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.1.1", _instance, true);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100Groups", 3, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100Reset", 4, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SaveConfig", 5, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100HwRevision", 6, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SwRevision", 7, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100IPAddress", 8, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SubnetMask", 9, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100Gateway", 10, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100IsPrimary", 11, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100WantPrimary", 12, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100CanPrimary", 13, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100EthernetLink", 14, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr", 17, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapInterval", 18, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SysUpTime", 19, 67);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SysContact", 20, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SysName", 21, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SysLocation", 22, 4);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100CfgMatch", 23, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SerialNumber", 24, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100ICIF", 25, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100MRevision", 26, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100LastGasp", 27, 2);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr2", 28, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr3", 29, 64);
        _mibData.addTableObject("cpsmm100Entry", "cpsmm100SNMPTrapMgr4", 30, 64);

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * Releases the frame, ConfigMgmt and details MibData and drops every widget reference. Being
     * synchronized like dataFetchCompleted, it cannot run in the middle of _updateDetails.
     * Afterwards _dlg is null, so late results return early and showDetails rebuilds everything.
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
        _swRevText = null;
        _hwRevText = null;
        _isPrimaryCB = null;
        _primaryBtn = null;
        _ipAddress = null;
        _subnetMask = null;
        _gateway = null;
        _ICIFStatus = null;
        _lastGasp = null;
        _etherLink = null;
        _saveBtn = null;
        _resetBtn = null;
        _sysContact = null;
        _sysName = null;
        _sysLocation = null;
        _days = null;
        _hours = null;
        _minutes = null;
        _seconds = null;
        _trapMgr1 = null;
        _trapMgr2 = null;
        _trapMgr3 = null;
        _trapMgr4 = null;
    }

    /**
     * Builds newline-separated label and value lines from summary data only. Link and primary
     * codes become text followed by the raw code in parentheses: link "2" gives the down string
     * plus "(2)", and an unexpected "0" gives the unknown string plus "(0)". The groups line uses
     * the object name itself as its label.
     */
    public String getDeviceSummary() {
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String model = AppUtils.getDeviceModel("CPSMM100",
                _summMibData.getValue("cpsmm100MRevision", _instance));

        String link = _summMibData.getValue("cpsmm100EthernetLink", _instance);
        String linkStatus;
        if (link.equals("1")) {
            linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (link.equals("2")) {
            linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
            linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        linkStatus = linkStatus + "(" + link + ")";

        String primary = _summMibData.getValue("cpsmm100IsPrimary", _instance);
        String primaryStatus;
        if (primary.equals("1")) {
            primaryStatus = Utils.getResourceString("DEVICE_SUM_COMMON_YES");
        } else if (primary.equals("2")) {
            primaryStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NO");
        } else {
            primaryStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        primaryStatus = primaryStatus + "(" + primary + ")";

        String summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep +
                model + "\n" +
                Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep +
                Utils.getResourceString("DEVICE_SUM_CPSMM100_DESC") + "\n" +

                Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep +
                getSlotIndex() + "\n" +
                "cpsmm100Groups" + labelSep +
                getDeviceGroupControlString() + "\n" +
                Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") + labelSep +
                linkStatus + "\n" +

                Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PRIMARY") + labelSep +
                primaryStatus + "\n" +

                Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_IP") + labelSep +
                _summMibData.getValue("cpsmm100IPAddress", _instance) + "\n" +

                Utils.getResourceString("GUI_CPSMM100_LABEL_SW_REV") + labelSep +
                _summMibData.getValue("cpsmm100SwRevision", _instance) + "\n";
        return summary;
    }

    /**
     * Attaches the listener only while a details frame exists; calls made before showDetails or
     * after disposeDetails are dropped.
     */
    public void addWindowListener(WindowListener wl) {
        if (_dlg != null) {
            _dlg.addWindowListener(wl);
        }
    }
}
