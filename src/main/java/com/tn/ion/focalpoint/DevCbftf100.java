/*
 * Models one chassis slot device with up to six ports. It polls device-wide and per-port MIB table
 * values through MibData sets, paints a front-panel bitmap on one or two device buttons, and
 * builds a details window whose controls write values back. Construction starts the summary fetch.
 * Its completion reads the form factor and port count, then starts a per-port summary fetch whose
 * completion sets the alert flag and redraws the bitmap. showDetails creates the details set,
 * whose completion starts the per-port details set, whose completion fills the window. Every
 * result arrives through the one synchronized dataFetchCompleted, which tells the sets apart by
 * identity, and disposeDetails and dispose release the sets.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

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
import java.text.MessageFormat;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCbftf100 extends BaseDevice {

    /**
     * Upper bound on ports shown. Every per-port array has this length and port counts read from
     * the device are clamped to it, so a device reporting 8 ports shows only 6.
     */
    private static final int MAX_SUBDEVICES = 6;
    /**
     * Per-port summary set holding duplex, speed, connector and link for ports 1..count. It is
     * created after a changed summary fetch reports at least one port, and released in dispose.
     */
    private MibData _summMibData2;
    /**
     * Per-port details set used by the details window. It is created once the details set reports
     * a port count, and released by both disposeDetails and dispose.
     */
    private MibData _mibData2;
    /**
     * Row instance of the device-wide values: port index 1 followed by the cabinet index and slot,
     * for example "1.2.5" for cabinet "2" and slot 5.
     */
    private String _instance;
    private int _devType;

    /**
     * Off-screen image shown by the main (or left) device button through _icon. Each redraw paints
     * a base image over it before adding LEDs.
     */
    private BufferedImage _buffImage = null;
    /**
     * Image for the right half of a double-wide device. It is created by getRightButton, or on
     * demand by the form factor 4 and 5 painters.
     */
    private BufferedImage _rightBuffImage = null;
    private Image _singleBaseImage = null;
    private Image _leftBaseImage = null;
    private Image _rightBaseImage = null;
    private ImageIcon _icon;
    private ImageIcon _rightIcon;
    /**
     * Base image files per form factor. S files are for single-wide form factors 1, 2, 3 and 7; L
     * and R files are for the left and right halves of form factors 4 and 5.
     */
    private String _F1SImagefile = "cbftf100f1sv.gif";
    private String _F2SImagefile = "cbftf100f2sv.gif";
    private String _F3SImagefile = "cbftf100f3sv.gif";
    private String _F4LImagefile = "cbftf100f4lv.gif";
    private String _F4RImagefile = "cbftf100f4rv.gif";
    private String _F5LImagefile = "cbftf100f5lv.gif";
    private String _F5RImagefile = "cbftf100f5rv.gif";
    private String _F7SImagefile = "cbftf100f7sv.gif";

    // summary stuff
    private int _formFactor;
    /**
     * Port count shown in the device summary text. It starts at 2 and is set by _setFootPrint from
     * the form factor, not from the reported port count.
     */
    private int _portsSupported;
    /**
     * Set on each changed summary fetch: "1" gives true, any other value false.
     */
    private boolean _selfTestFailed;
    /**
     * These arrays are indexed by port number minus one and filled only for the first
     * _summSubDevCount entries. Entries past that keep whatever an earlier fetch left, or null.
     */
    private int[] _conn; // connector type summary
    private String[] _fullDuplex; // full duplex summary
    private String[] _link;   // link summary
    private String[] _speed;  // speed summary

    // device details stuff
    private String _globalMirror;
    /**
     * The details-window widgets below are created by showDetails(JComponent) and set to null by
     * disposeDetails, so they exist only while the window is open.
     */
    private DeviceInfoPanel _devInfoPanel;
    private JTextField _fwRevText;
    private EnableDisableControl _SACMasterCfg;
    private EnableDisableControl _globalMirrorCfg;

    private EnableDisableControl _linkPT;
    private EnableDisableControl _spanningTree;
    private LabeledStateBox _selfTestTBox;
    private LabeledStateBox _fiberRedundantTBox;
    /**
     * Shows the lock image when the details data reports config mode "2", and hides it otherwise.
     */
    private ImagePanel _configMode;
    private ConfigMgmt _configMgmtTab;

    /**
     * Two-column grid holding six slots. Each slot is a placeholder panel until _updateMainTab
     * swaps in the sub-device panel for that index.
     */
    private JPanel _mainTab;
    /**
     * Per-port control arrays, sized MAX_SUBDEVICES by _populateMainTab. Slot i-1 is filled when
     * the panel for port i is created, so slots past the current port count stay null.
     */
    private JTextField[] _connText;
    private LabeledStateBox[] _linkTBox;
    private EnableDisableControl[] _100Mbps;
    private EnableDisableControl[] _FDX;

    private EnableDisableControl[] _SACEnabled;
    private EnableDisableControl[] _AdvPause;
    private LabeledStateBox[] _paused;
    private EnableDisableControl[] _mirrorSel;
    private EnableDisableControl[] _mirrorIn;
    private EnableDisableControl[] _mirrorOut;
    private SimpleStateButtonControl[] _MDI;
    private SimpleStateButtonControl[] _MDIX;
    private SimpleStateButtonControl[] _autoCross;
    private EnableDisableControl[] _farEndFault;
    private EnableDisableControl[] _autoNego;
    private EnableDisableControl[] _10HDX;
    private EnableDisableControl[] _10FDX;
    private EnableDisableControl[] _100HDX;
    private EnableDisableControl[] _100FDX;

    /**
     * Port count from the last changed summary fetch, clamped to MAX_SUBDEVICES. It drives the
     * bitmap painters, the alert scan and the summary text.
     */
    private int _summSubDevCount;
    /**
     * Number of sub-device panels currently built in the details window. disposeDetails resets it
     * to 0 so that reopening the window rebuilds every panel.
     */
    private int _detSubDevCount;

    // affected device stuff
    private MibData _affDevMibData = null;
    /**
     * Model and row list handed back by getAffectedDevices. Each call replaces both with fresh
     * ones.
     */
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;
    /**
     * Wait dialog shown by showDetails and hidden by _updateDetails when details data arrives. It
     * is created once and then reused.
     */
    private SimpleMessageDialog _waitInfoDlg = null;
    /**
     * Whether the last summary fetch reported a change. It lets the per-port summary completion
     * repaint when only device-wide values such as the form factor changed.
     */
    private boolean _summMibDataChanged = false;

    /**
     * Builds the initial button image before any data arrives, sizes the summary arrays, and
     * starts the summary fetch whose completion drives all later setup. _portsSupported is 2 until
     * the form factor is known.
     */
    public DevCbftf100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
        super(s, devType, biaIndex, slotIndex, orient);
        // Needs only the orientation, so the button exists before the first fetch completes. It
        // shows the form factor 1 base image until the real form factor is read.
        _createBitMap();
        // allocate arrays once
        _conn = new int[MAX_SUBDEVICES];
        _fullDuplex = new String[MAX_SUBDEVICES];
        _link = new String[MAX_SUBDEVICES];
        _speed = new String[MAX_SUBDEVICES];

        _portsSupported = 2;

        // Device-wide summary values for the single row _instance. Results come back through
        // dataFetchCompleted because this object is registered as the user below.
        _summMibData = new MibData(_agentSession);
        _instance = "1." + biaIndex + "." + slotIndex;
        _summMibData.addTable("cbftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", _instance, true);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100Groups", 4, 4);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100MRevision", 5, 2);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100CfgMatch", 6, 2);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100SelfTestFailed", 10, 2);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100FormFactor", 14, 2);
        _summMibData.addTableObject("cbftf100Entry", "cbftf100PortCount", 33, 2);

        // The user is registered before fetching so that the completion reaches this object.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }

    /**
     * Releases the two per-port sets after the base class cleanup. Nulling them lets the init
     * methods build new sets and keeps later identity checks from matching released ones.
     */
    @Override
    public void dispose() {
        super.dispose();

        if (_summMibData2 != null) {
            _summMibData2.dispose();
            _summMibData2 = null;
        }
        if (_mibData2 != null) {
            _mibData2.dispose();
            _mibData2 = null;
        }
    }

    /**
     * Builds or refreshes the per-port summary set for ports 1..portCount. A count of 0 or less
     * does nothing, so no port data is polled. Instances are port.cabinet.slot: count 2 with
     * cabinet "2" and slot 5 gives "1.2.5" and "2.2.5".
     */
    private void _initSummMibDataForPortDetails(int portCount) {
        if (portCount <= 0) {
            return;
        }

        String[] instances = new String[portCount];

        for (int i = 1; i <= portCount; i++) {
            instances[i - 1] = Integer.toString(i) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        }

        // Later summary changes reuse the set and only replace its instance list, so the port
        // count can grow or shrink without a new set or a new fetch started here.
        if (_summMibData2 != null) {
            // already created, just update table instances
            _summMibData2.updateTableMatchingInstances("cbftf100Entry", instances);
            return;
        }

        _summMibData2 = new MibData(_agentSession);
        // Same table OID as the device-wide set, but with one row per port instead of the single
        // _instance row.
        _summMibData2.addTable("cbftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", instances, true);
        _summMibData2.addTableObject("cbftf100Entry", "cbftf100FullDuplexTbl", 16, 2);
        _summMibData2.addTableObject("cbftf100Entry", "cbftf100100MbpsTbl", 17, 2);
        _summMibData2.addTableObject("cbftf100Entry", "cbftf100ConnectorTbl", 26, 2);
        _summMibData2.addTableObject("cbftf100Entry", "cbftf100LinkTbl", 32, 2);

        // Only a newly built set starts its own fetch here.
        _summMibData2.setMibDataUser(this);
        _summMibData2.fetchData();
    }

    /**
     * Creates the main device button around an icon backed by _buffImage, so later painting into
     * that buffer shows on the button after a repaint. Orientation picks the horizontal or the
     * normal cached image.
     */
    private void _createBitMap() {
        if (isHorizontal()) {
            _singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
        } else {
            _singleBaseImage = Utils.getCachedImage(_F1SImagefile);
        }

        // Standard-size buffer built from the base image; all later painting for the main button
        // goes into this buffer.
        _buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        _devButton = new DeviceButton(this, _icon);
        // Pointer motion feeds the LED hit test, which sets the tooltip for the LED under the
        // pointer.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    /**
     * Single completion handler for every set registered with this object, told apart by identity.
     * It is synchronized like showDetails and disposeDetails, so completions never interleave with
     * building or tearing down the window.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Summary set: on a change, recompute the footprint, port count, edit flag and self-test
        // flag, then start or refresh the per-port summary data.
        if (md == _summMibData) {
            // Stored even when false, so the per-port branch below knows whether this round
            // changed device-wide values.
            _summMibDataChanged = changed; // save flag until next mib data call is complete
            if (changed) {
                // Runs first so that _formFactor is current before the bitmap repaint triggered by
                // the per-port completion.
                _setFootPrint();
                // Reset to 0 so that a non-numeric count leaves no ports rather than the previous
                // count.
                _summSubDevCount = 0;
                try {
                    _summSubDevCount = Integer.parseInt(_summMibData.getValue("cbftf100PortCount", _instance));
                } catch (NumberFormatException ex) {
                }

                // For example, a reported count of 8 becomes 6 here.
                if (_summSubDevCount > MAX_SUBDEVICES) {
                    _summSubDevCount = MAX_SUBDEVICES; // cannot show more than max subdevices
                }
                // CfgMatch "1" turns the edit indicator on; any other value turns it off.
                if (_summMibData.getValue("cbftf100CfgMatch", _instance).equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }
                if (_summMibData.getValue("cbftf100SelfTestFailed", _instance).equals("1")) {
                    _selfTestFailed = true;
                } else {
                    _selfTestFailed = false;
                }
                // Starts per-port summary polling only when at least one port is reported.
                _initSummMibDataForPortDetails(_summSubDevCount);

            }
        } else if (md == _summMibData2) {
            // Per-port summary set: copy each port's connector type, duplex, link and speed into
            // the arrays at index port minus one. The alert is raised if any port reports link
            // "2", so links "1","2" set it and "1","1" clear it.
            if (changed) {
                boolean alert = false;
                for (int i = 0; i < _summSubDevCount; i++) {
                    // Same port.cabinet.slot form used when the instances were registered, so the
                    // lookups hit the rows fetched.
                    String subDevInst = (i + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _conn[i] = CpsConnector.getConnectorType(_summMibData2.getValue("cbftf100ConnectorTbl", subDevInst));
                    _fullDuplex[i] = _summMibData2.getValue("cbftf100FullDuplexTbl", subDevInst);
                    _link[i] = _summMibData2.getValue("cbftf100LinkTbl", subDevInst);
                    _speed[i] = _summMibData2.getValue("cbftf100100MbpsTbl", subDevInst);
                    if (_link[i].equals("2")) { // 2 is down
                        alert = true;
                    }
                }
                if (alert) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }
            }
            // Repaint when port values changed, or when the preceding summary fetch changed
            // device-wide values such as the form factor that picks the painter.
            if (changed || _summMibDataChanged) {
                _updateBitMap();
            }
        } else if (md == _mibData) {
            // Details set: once it changes, build or refresh the per-port details set for the
            // reported port count.
            if (changed) {
                _initPortDetailsMibData(Integer.parseInt(_mibData.getValue("cbftf100PortCount", _instance)));
            }
        } else {
            // Any other set reaching this handler, which among the sets created here is only the
            // per-port details set, refreshes the window. This runs on every completion, changed
            // or not, and _updateDetails returns at once when no window is open.
            _updateDetails();
        }
    }

    /**
     * Fetch errors are ignored; fields and images keep their last values until a later fetch
     * succeeds.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Retrieve the affected devices of the device
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices() {
        // Builds a one-shot query over the rows the table returns for instance "1", not just this
        // slot's row, and returns the model at once. Rows are appended later when the fetch
        // completes. A local user receives the result, so it never reaches this object's
        // dataFetchCompleted.
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cbftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", "1");
        _affDevMibData.addTableObject("cbftf100Entry", "cbftf100BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cbftf100Entry", "cbftf100SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cbftf100Entry", "cbftf100Groups", 4, 4);
        _affDevMibData.addTableObject("cbftf100Entry", "cbftf100CfgMatch", 6, 2);
        // A new list and model on every call; a model returned earlier keeps its own list.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        MibDataUser affDevUser = new MibDataUser() {

            @Override
            public void dataFetchCompleted(MibData md, boolean changed) {

                // Each kept row becomes [cabinet index, slot index, groups]. Entries whose
                // CfgMatch is "2" are left out, so three entries with match values "1","2","1"
                // yield two rows.
                for (int i = 0; i < _affDevMibData.getInstanceCount("cbftf100Entry"); i++) {
                    LinkedList row = new LinkedList();
                    // populate the data in the list
                    String match = _affDevMibData.getValue("cbftf100CfgMatch", i);
                    if (!match.equals("2")) { // only populate if no mismatch
                        row.add(_affDevMibData.getValue("cbftf100BiaIndex", i));
                        row.add(_affDevMibData.getValue("cbftf100SlotIndex", i));
                        row.add(_affDevMibData.getValue("cbftf100Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The set is disposed after its first completion. Listeners of the model are then
                // told that the rows changed.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            @Override
            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);

        _affDevMibData.fetchData();
        return _affDevTM;
    }

    /**
     * Retrieve the device group control string.
     * @return String
     */
    @Override
    public String getDeviceGroupControlString() {
        // Reads from the summary set, which exists from construction, so this works whether or not
        // the details window is open.
        return _summMibData.getValue("cbftf100Groups", _instance);
    }

    /**
     * Set the device group(s) to belong to and update the device with the new value
     * @param grpCtrlString the group control string
     */
    @Override
    public void 
    setDeviceGroupControlString(String grpCtrlString) {
        // A null string is ignored. The write goes through the details set _mibData, so it needs
        // the details data that showDetails creates.
        if (grpCtrlString != null) {
            _mibData.setValue("cbftf100Groups", _instance, grpCtrlString);
        }
    }

    /**
     * Bring up the details dialog for the device
     */
    @Override
    public synchronized void showDetails() {

        // create a message dialog to inform the user that we are getting device details.
        if (_waitInfoDlg == null) {
            // The wait dialog is created on first use and kept. It is shown on every call and
            // hidden by _updateDetails once details arrive.
            _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);

        // Only one details frame per device: a later call raises the existing frame instead of
        // building another.
        if (_dlg == null) {
            _dlg = new JFrame();
            // The title carries the group control string from the summary data, in square
            // brackets.
            String banner = Utils.getResourceString("GUI_CBFTF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            // The content panel sits in a scroll pane so it can scroll when it is larger than the
            // frame.
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);

            // Builds the content and starts the details fetch before the frame is shown.
            showDetails(cp);

            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();

            // Closing the window releases the details data and widgets, so the next showDetails
            // builds everything afresh.
            _dlg.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });
        } else {
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Show the details of the device
     *
     * @param cp The JPanel to use as the top-level layout manager
     * container
     */
    @Override
    public void showDetails(JComponent cp) {
        // retrieve mib data for device details for the first time
        _initDetailsMibData();

        // _initDetailsMibData above must run first, because the toggle listeners created below are
        // bound to the _mibData instance that exists at this moment.
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The refresh action refetches both the device-wide and the per-port details sets. It
        // relies on _mibData2, which exists only after the first details completion reports ports.
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_HELP"),
                AppUtils.createHelpBtnActionListener("cbftf100.html"),
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        _mibData.fetchData();
                        _mibData2.fetchData();
                    }
                },
                1);
        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel pan21b = new JPanel(new GridLayout(3, 1, 0, 0));
        pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        // Each device-wide toggle writes its MIB value through _mibData for row _instance when
        // pressed. Its state is shown later by _updateDetails.
        _SACMasterCfg = new EnableDisableControl(null, Utils.getResourceString("GUI_CBFTF100_LABEL_SAC_MASTER"), 2);
        _SACMasterCfg.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cbftf100SACMasterCfg", _instance));
        _SACMasterCfg.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_MASTER"));
        _SACMasterCfg.setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_MASTER_ENABLE"));
        _SACMasterCfg.setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_MASTER_DISABLE"));
        _globalMirrorCfg = new EnableDisableControl(null, Utils.getResourceString("GUI_CBFTF100_LABEL_GLOBAL_MIRROR"), 2);
        _globalMirrorCfg.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cbftf100MirrorCfg", _instance));
        _globalMirrorCfg.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR"));
        _globalMirrorCfg.setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_ENABLE"));
        _globalMirrorCfg.setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_DISABLE"));
        _linkPT = new EnableDisableControl(null, Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), 2);
        _linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cbftf100LinkPassThrough", _instance));
        _linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
        _linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
        _linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
        pan21b.add(_SACMasterCfg);
        pan21b.add(_globalMirrorCfg);
        pan21b.add(_linkPT);

        // The lock image starts visible; _updateDetails hides it unless the device reports config
        // mode "2".
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        _configMode.setAlignmentY(Component.TOP_ALIGNMENT);
        pan21c.add(_configMode);
        JPanel pan21ca = new JPanel(new GridLayout(1,2));
        _spanningTree = new EnableDisableControl(null, Utils.getResourceString("GUI_COMMON_GROUP_SPANNING_TREE"), 2);
        _spanningTree.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cbftf100SpanningTree", _instance));
        _spanningTree.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE"));
        _spanningTree.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_ENABLE"));
        _spanningTree.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_DISABLE"));
        // The self-test box paints state 1 red. The redundant-path box has three states, 1 green,
        // 2 yellow and 3 gray, which are the states _updateDetails maps values onto.
        _selfTestTBox = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_SELF_TEST"));
        _selfTestTBox.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
        _selfTestTBox.setStateColor(1, Color.red);
        _fiberRedundantTBox = new LabeledStateBox(3, Utils.getResourceString("GUI_CBFTF100_LABEL_FIBER_REDUNDANT"));
        _fiberRedundantTBox.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FIBER_REDUNDANT"));
        _fiberRedundantTBox.setStateColor(1, Color.green);
        _fiberRedundantTBox.setStateColor(2, Color.yellow);
        _fiberRedundantTBox.setStateColor(3, Color.gray);
       JPanel selfTextPan = new JPanel(new FlowLayout(FlowLayout.CENTER));
        selfTextPan.add(_selfTestTBox);
        // The redundant-path box is added only for form factor 4, read from the summary data
        // already fetched.
        if (_formFactor == 4) {
            selfTextPan.add(_fiberRedundantTBox);
        }
        pan21ca.add(_spanningTree);
        pan21ca.add(selfTextPan);
        pan21c.add(pan21ca);

        // In read-only sessions the controls start disabled, and _updateDetails keeps them
        // disabled on every refresh.
        if (_agentSession.isReadOnlyMode()) {
            // disable all the controls
           _SACMasterCfg.setEnabled(false);
            _globalMirrorCfg.setEnabled(false);
            _linkPT.setEnabled(false);
            _spanningTree.setEnabled(false);
        }

        pan21.add(fwRevPanel);
        pan21.add(pan21b);
        pan21.add(pan21c);
        pan2.add(pan21);

        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));

        JTabbedPane tabbedPane = new JTabbedPane();
        pan3.add(tabbedPane);

        // The sub-device tab starts with placeholders only. Real panels arrive in _updateMainTab
        // once per-port details exist.
        _mainTab = new JPanel();
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _mainTab.setName(Utils.getResourceString("GUI_CBFTF100_TAB_SUB_DEVICES"));

        _populateMainTab(_mainTab);

        // Configuration management tab for the groups value; disposeDetails releases it.
        _configMgmtTab = new ConfigMgmt(this, "cbftf100Groups", _agentSession, 2);

        tabbedPane.add(_mainTab);
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        tabbedPane.add(cTab);

        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
    }

    /**
     * Update the Device Details dialog with new mib data data
     */
    private void _updateDetails() {
        // No-op until the window exists, since every widget below is created by showDetails.
        if (_dlg == null) {
            return;
        }

        // The first details arrival closes the wait dialog.
        _waitInfoDlg.setVisible(false);

        // Instance strings for ports 1 and 2. Their connector types, with the revision, build the
        // two model strings for the info panel, one with the long prefix and one with the short
        // one.
        String instance1 = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
        String instance2 = "2." + getCabinetBiaIndex() + "." + getSlotIndex();

        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()), _mibData.getValue("cbftf100SerialNumber", _instance), AppUtils.getDeviceModel("CBFTF100", _mibData2.getValue("cbftf100ConnectorTbl", instance2), _mibData2.getValue("cbftf100ConnectorTbl", instance1), _mibData.getValue("cbftf100MRevision", _instance)), AppUtils.getDeviceModel("CBFTF", _mibData2.getValue("cbftf100ConnectorTbl", instance2), _mibData2.getValue("cbftf100ConnectorTbl", instance1), _mibData.getValue("cbftf100MRevision", _instance)));

        // display firmware rev as a letter when the value is an ASCII letter
        int fwVal = Integer.parseInt(_mibData.getValue("cbftf100FirmwareRevision", _instance));
        // For example, 65 shows "A" and 122 shows "z". A value such as 3 is shown as the raw text
        // "3".
        if ((fwVal >= 0x41 && fwVal <= 0x5a) || (fwVal >= 0x61 && fwVal <= 0x7a)) {
            String s = "" + (char) fwVal;
            _fwRevText.setText(s);
        } else {
            _fwRevText.setText(_mibData.getValue("cbftf100FirmwareRevision", _instance));
        }

        _SACMasterCfg.updateState(_mibData.getValue("cbftf100SACMasterCfg", _instance));
        // Kept in a field because _updateSubDevice hides the mirror controls when it is "3".
        _globalMirror = _mibData.getValue("cbftf100MirrorCfg", _instance);
        _globalMirrorCfg.updateState(_mibData.getValue("cbftf100MirrorCfg", _instance));
        _linkPT.updateState(_mibData.getValue("cbftf100LinkPassThrough", _instance));
        _spanningTree.updateState(_mibData.getValue("cbftf100SpanningTree", _instance));
        _selfTestTBox.setState(_mibData.getValue("cbftf100SelfTestFailed", _instance));
        // Redundant path "1" and "2" map to the states of the same number. Anything else,
        // including an absent value, maps to state 3 (gray).
        if (_mibData.getValue("cbftf100RedundantPath", _instance).equals("1")) {
            _fiberRedundantTBox.setState(1);
        } else if (_mibData.getValue("cbftf100RedundantPath", _instance).equals("2")) {
            _fiberRedundantTBox.setState(2);
        } else {
            _fiberRedundantTBox.setState(3);
        }
        // if sw mode, enable edit
        String cfgMode = _mibData.getValue("cbftf100ConfigMode", _instance);
        boolean hwMode = false; // default to sw mode
        // Config mode "2" counts as hardware mode here: the lock image is shown and all editing
        // below is disabled. Any other value allows edits unless the session is read-only.
        if (cfgMode.equals("2")) {
            _configMode.setShowImage(true);
        	hwMode = true;
        } else {
            _configMode.setShowImage(false);
        }
        // The config tab gets the match value and the mode so it can set its own controls.
        _configMgmtTab.update(_mibData.getValue("cbftf100CfgMatch", _instance), hwMode);

        // Enablement is recomputed on each refresh, so leaving hardware mode re-enables the
        // controls.
        if (hwMode || _agentSession.isReadOnlyMode()) {
            _SACMasterCfg.setEnabled(false);
            _globalMirrorCfg.setEnabled(false);
            _linkPT.setEnabled(false);
            _spanningTree.setEnabled(false);
        }
        else {
            _SACMasterCfg.setEnabled(true);
            _globalMirrorCfg.setEnabled(true);
            _linkPT.setEnabled(true);
            _spanningTree.setEnabled(true);
        }
        // Runs last so that _globalMirror and hwMode are current when each port is refreshed.
        _updateMainTab(hwMode);
    }

    private void _populateMainTab(JPanel mainTab) {

        // Allocates every per-port control array at MAX_SUBDEVICES and fills the tab with six
        // empty placeholders. _updateMainTab can then swap any port's panel in place at index
        // 0..5.
        _connText = new JTextField[MAX_SUBDEVICES];
        _linkTBox = new LabeledStateBox[MAX_SUBDEVICES];
        _100Mbps = new EnableDisableControl[MAX_SUBDEVICES];
        _FDX = new EnableDisableControl[MAX_SUBDEVICES];

        _SACEnabled = new EnableDisableControl[MAX_SUBDEVICES];
        _AdvPause = new EnableDisableControl[MAX_SUBDEVICES];
        _paused = new LabeledStateBox[MAX_SUBDEVICES];
        _mirrorSel = new EnableDisableControl[MAX_SUBDEVICES];
        _mirrorIn = new EnableDisableControl[MAX_SUBDEVICES];
        _mirrorOut = new EnableDisableControl[MAX_SUBDEVICES];
        _MDI = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _MDIX = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _autoCross = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _farEndFault = new EnableDisableControl[MAX_SUBDEVICES];
        _autoNego = new EnableDisableControl[MAX_SUBDEVICES];
        _10HDX = new EnableDisableControl[MAX_SUBDEVICES];
        _10FDX = new EnableDisableControl[MAX_SUBDEVICES];
        _100HDX = new EnableDisableControl[MAX_SUBDEVICES];
        _100FDX = new EnableDisableControl[MAX_SUBDEVICES];

        // placeholder panels, replaced by sub-device panels once the
        // port count is known
        mainTab.setLayout(new GridLayout(0, 2, 0, 0));
        // With zero rows and two columns, the six panels form three rows of two.
        for (int i = 1; i <= MAX_SUBDEVICES; i++) {
            mainTab.add(new JPanel());
        }
    }

    /**
     * Builds the panel for 1-based port subdevice and stores each control at index subdevice-1.
     * Every write-back listener is bound to _mibData2 and this port's instance string, so
     * _mibData2 must exist first. _updateMainTab calls this only after per-port details arrive.
     */
    private JPanel _createSubDevicePanel(int subdevice) {
        String instance = subdevice + "." + getCabinetBiaIndex() + "." + getSlotIndex();

        JPanel subDevPanel = new JPanel();
        subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
        subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _connText[subdevice - 1] = AppUtils.createConnectorDescrField();
        connPanel.add(_connText[subdevice - 1]);
        _linkTBox[subdevice - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
        _linkTBox[subdevice - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
        connPanel.add(_connText[subdevice - 1]);
        connPanel.add(_linkTBox[subdevice - 1]);

        // Zero insets keep the many small buttons compact.
        Insets btnInsets = new Insets(0, 0, 0, 0);

        // Four columns of five rows each. The mirror column is left out for form factor 3, leaving
        // three columns.
        JPanel grid = new JPanel(new GridLayout(1, 4, 0, 0));
        JPanel gridCol1 = new JPanel(new GridLayout(5, 1, 0, 0));
        String label1 = Utils.getResourceString("GUI_CBFTF100_BTN_100MBPS");
        _100Mbps[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        // Speed and duplex stay visible even when the device reports them as not supported.
        _100Mbps[subdevice - 1].setShowOnNotSupported(true);
        _100Mbps[subdevice - 1].setExpandableButton(true);
        // Pressing the toggle writes this port's speed value through _mibData2; the shown state
        // comes back with the next details fetch.
        _100Mbps[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100100MbpsTbl", instance));
        _100Mbps[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_100MBPS_STATUS"));
        _100Mbps[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
        _100Mbps[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_FDX");
        _FDX[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _FDX[subdevice - 1].setShowOnNotSupported(true);
        _FDX[subdevice - 1].setExpandableButton(true);
        _FDX[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100FullDuplexTbl", instance));
        _FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FDX_STATUS"));
        _FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FULLDX_ENABLE"));
        _FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_HALFDX_ENABLE"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_SAC_ENABLED");
        String label2 = Utils.getResourceString("GUI_CBFTF100_BTN_SAC_DISABLED");
        _SACEnabled[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label2);
        _SACEnabled[subdevice - 1].setExpandableButton(true);
        _SACEnabled[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100SACCfgTbl", instance));

        _SACEnabled[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_STATUS"));
        _SACEnabled[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_ENABLE"));
        _SACEnabled[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_DISABLE"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_ADV_PAUSE");
        _AdvPause[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _AdvPause[subdevice - 1].setExpandableButton(true);
        _AdvPause[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100PauseCfgTbl", instance));
        _AdvPause[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE"));
        _AdvPause[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_ENABLE"));
        _AdvPause[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_DISABLE"));
        // The paused indicator only displays state; _updateSubDevice hides it when pause
        // advertising is "3".
        _paused[subdevice - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_PAUSED"), 2);
        _paused[subdevice - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_PAUSED"));

        gridCol1.add(_100Mbps[subdevice - 1]);
        gridCol1.add(_FDX[subdevice - 1]);
        gridCol1.add(_SACEnabled[subdevice - 1]);
        gridCol1.add(_AdvPause[subdevice - 1]);
        gridCol1.add(_paused[subdevice - 1]);

        JPanel gridCol2 = new JPanel(new GridLayout(5, 1, 0, 0));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_SELECT");
        _mirrorSel[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _mirrorSel[subdevice - 1].setExpandableButton(true);
        _mirrorSel[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100MirrorSelTbl", instance));
        _mirrorSel[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_SELECT_STATUS"));
        _mirrorSel[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_SELECT_ENABLE"));
        _mirrorSel[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_SELECT_DISABLE"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_IN");
        _mirrorIn[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _mirrorIn[subdevice - 1].setExpandableButton(true);
        _mirrorIn[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100MirrorInTbl", instance));
        _mirrorIn[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_IN_STATUS"));
        _mirrorIn[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_IN_ENABLE"));
        _mirrorIn[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_IN_DISABLE"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_OUT");
        _mirrorOut[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _mirrorOut[subdevice - 1].setExpandableButton(true);
        _mirrorOut[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100MirrorOutTbl", instance));
        _mirrorOut[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_OUT_STATUS"));
        _mirrorOut[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_OUT_ENABLE"));
        _mirrorOut[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MIRROR_OUT_DISABLE"));

        gridCol2.add(_mirrorSel[subdevice - 1]);
        gridCol2.add(_mirrorIn[subdevice - 1]);
        gridCol2.add(_mirrorOut[subdevice - 1]);

        JPanel gridCol3 = new JPanel(new GridLayout(5, 1, 0, 0));
        // The cross-over buttons do not toggle. Each writes one fixed mode through its
        // _do...Action method, and _updateSubDevice colors the active one green.
        _autoCross[subdevice - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2);
        _autoCross[subdevice - 1].setButtonMargin(btnInsets);
        _autoCross[subdevice - 1].layoutComponents();
        // The listener captures this port's instance string, so each button acts only on its own
        // port.
        _autoCross[subdevice - 1].addButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _doAutoCrossAction(instance);
            }
        });
        _autoCross[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
        _autoCross[subdevice - 1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
        _MDI[subdevice - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 2);
        _MDI[subdevice - 1].setButtonMargin(btnInsets);
        _MDI[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
        _MDI[subdevice - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
        _MDI[subdevice - 1].layoutComponents();
        _MDI[subdevice - 1].addButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _doMDIAction(instance);
            }
        });
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
        _MDIX[subdevice - 1] = new SimpleStateButtonControl(null, label1, label1, 2);
        _MDIX[subdevice - 1].setButtonMargin(btnInsets);
        _MDIX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
        _MDIX[subdevice - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
        _MDIX[subdevice - 1].layoutComponents();
        _MDIX[subdevice - 1].addButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _doMDIXAction(instance);
            }
        });
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
        _farEndFault[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _farEndFault[subdevice - 1].setExpandableButton(true);
        _farEndFault[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100FarEndFaultTbl", instance));
        _farEndFault[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FARENDFLT"));
        _farEndFault[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"));
        _farEndFault[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));

        gridCol3.add(_autoCross[subdevice - 1]);
        gridCol3.add(_MDI[subdevice - 1]);
        gridCol3.add(_MDIX[subdevice - 1]);
        // The empty cell keeps far-end fault in the fifth row, in line with the other columns.
        gridCol3.add(new JPanel());
        gridCol3.add(_farEndFault[subdevice - 1]);

        JPanel gridCol4 = new JPanel(new GridLayout(5, 1, 0, 0));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        _autoNego[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _autoNego[subdevice - 1].setExpandableButton(true);
        _autoNego[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100AutoNegotTbl", instance));
        _autoNego[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
        _autoNego[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
        _autoNego[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_10HDX");
        _10HDX[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _10HDX[subdevice - 1].setExpandableButton(true);
        _10HDX[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100Adv10HDXTbl", instance));
        _10HDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_10HDX_STATUS"));
        _10HDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_10HDX"));
        _10HDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_10HDX"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_10FDX");
        _10FDX[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _10FDX[subdevice - 1].setExpandableButton(true);
        _10FDX[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100Adv10FDXTbl", instance));
        _10FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_10FDX_STATUS"));
        _10FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_10FDX"));
        _10FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_10FDX"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_100HDX");
        _100HDX[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _100HDX[subdevice - 1].setExpandableButton(true);
        _100HDX[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100Adv100HDXTbl", instance));
        _100HDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_100HDX_STATUS"));
        _100HDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_100HDX"));
        _100HDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_100HDX"));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_100FDX");
        _100FDX[subdevice - 1] = new EnableDisableControl(null, null,
                2,
                3, btnInsets,
                label1, label1);
        _100FDX[subdevice - 1].setExpandableButton(true);
        _100FDX[subdevice - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf100Adv100FDXTbl", instance));
        _100FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_100FDX_STATUS"));
        _100FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_100FDX"));
        _100FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_RADIO_100FDX"));

        gridCol4.add(_autoNego[subdevice - 1]);
        gridCol4.add(_10HDX[subdevice - 1]);
        gridCol4.add(_10FDX[subdevice - 1]);
        gridCol4.add(_100HDX[subdevice - 1]);
        gridCol4.add(_100FDX[subdevice - 1]);

        grid.add(gridCol1);

        // Form factor 3 gets no mirror column.
        if (_formFactor != 3) {
            grid.add(gridCol2);
        }
        grid.add(gridCol3);
        grid.add(gridCol4);
        subDevPanel.add(connPanel);
        subDevPanel.add(grid);

        // Read-only sessions disable every control at creation; _updateSubDevice repeats this on
        // each refresh.
        if (_agentSession.isReadOnlyMode()) {
            _100Mbps[subdevice - 1].setEnabled(false);
            _FDX[subdevice - 1].setEnabled(false);

            _SACEnabled[subdevice - 1].setEnabled(false);
            _AdvPause[subdevice - 1].setEnabled(false);
            _mirrorSel[subdevice - 1].setEnabled(false);
            _mirrorIn[subdevice - 1].setEnabled(false);
            _mirrorOut[subdevice - 1].setEnabled(false);
            _MDI[subdevice - 1].setEnabled(false);
            _MDIX[subdevice - 1].setEnabled(false);
            _autoCross[subdevice - 1].setEnabled(false);
            _farEndFault[subdevice - 1].setEnabled(false);
            _autoNego[subdevice - 1].setEnabled(false);
            _10HDX[subdevice - 1].setEnabled(false);
            _10FDX[subdevice - 1].setEnabled(false);
            _100HDX[subdevice - 1].setEnabled(false);
            _100FDX[subdevice - 1].setEnabled(false);
        }

        return subDevPanel;
    }

    /**
     * Matches the number of port panels to the details port count, then refreshes each port.
     * Growing from 0 to 2 swaps slots 0 and 1 for new panels; shrinking from 4 to 2 puts
     * placeholders back in slots 2 and 3. A non-numeric count gives 0, and counts above six are
     * clamped.
     */
    private void _updateMainTab(boolean hwMode) {
        // update the subdevice count
        int newCount = 0;
        try {
            newCount = Integer.parseInt(_mibData.getValue("cbftf100PortCount", _instance));
        } catch (NumberFormatException e) {
        }

        if (newCount > MAX_SUBDEVICES) {
            newCount = MAX_SUBDEVICES; // cannot show more than max subdevices
        }

        if (newCount != _detSubDevCount) {
            if (newCount > _detSubDevCount) {
                for (int i = _detSubDevCount + 1; i <= newCount; i++) {
                    // Removing and then inserting at the same index keeps the order of the six
                    // grid slots.
                    _mainTab.remove(i - 1);
                    _mainTab.add(_createSubDevicePanel(i), i - 1);
                }
            } else {
                for (int i = newCount + 1; i <= _detSubDevCount; i++) {
                    _mainTab.remove(i - 1);
                    _mainTab.add(new JPanel(), i - 1);
                }
            }
            // The frame is repacked only when panels were swapped, so its size follows the port
            // count.
            _dlg.pack();
        }
        _detSubDevCount = newCount;

        // Each port is refreshed on every call, whether or not its panel was just built.
        for (int i = 1; i <= _detSubDevCount; i++) {
            _updateSubDevice(i, hwMode);
        }
        // Runs after the per-port refresh and overrides it. The first port's speed control is
        // always disabled here, and for form factor 4 the sixth port's is disabled as well.
        _100Mbps[0].setEnabled(false);
        if (_formFactor == 4) {
            _100Mbps[5].setEnabled(false);
        }
    }

    /**
     * Copies one port's details into its controls, then decides what can be edited. Order matters:
     * the final autonegotiation block overrides the general block. With autonegotiation "1", speed
     * and duplex end disabled and the four advertised modes stay enabled; with it off, speed and
     * duplex are enabled and the advertised modes disabled.
     */
    private void _updateSubDevice(int subdevice, boolean hwMode) {
        String instance = subdevice + "." + getCabinetBiaIndex() + "." + getSlotIndex();
 	String autoNegot = _mibData2.getValue("cbftf100AutoNegotTbl", instance);
        String advPause = _mibData2.getValue("cbftf100PauseCfgTbl", instance);

        _connText[subdevice - 1].setText(CpsConnector.getConnectorDescr(_mibData2.getValue("cbftf100ConnectorTbl", instance)));
        _linkTBox[subdevice - 1].setState(_mibData2.getValue("cbftf100LinkTbl", instance));
        _100Mbps[subdevice - 1].updateState(_mibData2.getValue("cbftf100100MbpsTbl", instance));
        _FDX[subdevice - 1].updateState(_mibData2.getValue("cbftf100FullDuplexTbl", instance));

        _SACEnabled[subdevice - 1].updateState(_mibData2.getValue("cbftf100SACCfgTbl", instance));
        _AdvPause[subdevice - 1].updateState(advPause);
        // Pause advertising "3" hides the paused indicator. Otherwise the indicator is shown with
        // the pause status.
        if (advPause.equals("3")) {
            _paused[subdevice - 1].setVisible(false);
        }
        else {
            _paused[subdevice - 1].setVisible(true);
            _paused[subdevice - 1].setState(_mibData2.getValue("cbftf100PauseStatTbl", instance));
        }


        _mirrorSel[subdevice - 1].updateState(_mibData2.getValue("cbftf100MirrorSelTbl", instance));
        _mirrorIn[subdevice - 1].updateState(_mibData2.getValue("cbftf100MirrorInTbl", instance));
        _mirrorOut[subdevice - 1].updateState(_mibData2.getValue("cbftf100MirrorOutTbl", instance));

        // The cross value picks the highlighted button: 1 lights auto, 2 MDI and 3 MDIX in green,
        // the others gray, and 4 hides all three. A non-numeric value gives 0, which shows all
        // three gray.
        int cross = 0;
        try {
            cross = Integer.parseInt(_mibData2.getValue("cbftf100CrossTbl", instance));
        } catch (NumberFormatException ex) {
        }
        if (cross == 4) {
            _autoCross[subdevice - 1].setVisible(false);
        } else {
            _autoCross[subdevice - 1].setVisible(true);
            if (cross == 1) {
                _autoCross[subdevice - 1].setStateColor(Color.green);
            } else {
                _autoCross[subdevice - 1].setStateColor(Color.gray);
            }
        }
        if (cross == 4) {
            _MDI[subdevice - 1].setVisible(false);
        } else {
            _MDI[subdevice - 1].setVisible(true);
            if (cross == 2) {
                _MDI[subdevice - 1].setStateColor(Color.green);
            } else {
                _MDI[subdevice - 1].setStateColor(Color.gray);
            }
        }

        if (cross == 4) {
            _MDIX[subdevice - 1].setVisible(false);
        } else {
            _MDIX[subdevice - 1].setVisible(true);
            if (cross == 3) {
                _MDIX[subdevice - 1].setStateColor(Color.green);
            } else {
                _MDIX[subdevice - 1].setStateColor(Color.gray);
            }
        }

        _farEndFault[subdevice - 1].updateState(_mibData2.getValue("cbftf100FarEndFaultTbl", instance));

        _autoNego[subdevice - 1].updateState(autoNegot);
        _10HDX[subdevice - 1].updateState(_mibData2.getValue("cbftf100Adv10HDXTbl", instance));
        _10FDX[subdevice - 1].updateState(_mibData2.getValue("cbftf100Adv10FDXTbl", instance));
        _100HDX[subdevice - 1].updateState(_mibData2.getValue("cbftf100Adv100HDXTbl", instance));
        _100FDX[subdevice - 1].updateState(_mibData2.getValue("cbftf100Adv100FDXTbl", instance));

        // Hardware mode or a read-only session disables every control. Otherwise all are enabled,
        // before the autonegotiation rule below narrows them.
        if (hwMode || _agentSession.isReadOnlyMode()) {
            _FDX[subdevice - 1].setEnabled(false);
            _SACEnabled[subdevice - 1].setEnabled(false);
            _AdvPause[subdevice - 1].setEnabled(false);
            _mirrorSel[subdevice - 1].setEnabled(false);
            _mirrorIn[subdevice - 1].setEnabled(false);
            _mirrorOut[subdevice - 1].setEnabled(false);
            _MDI[subdevice - 1].setEnabled(false);
            _MDIX[subdevice - 1].setEnabled(false);
            _autoCross[subdevice - 1].setEnabled(false);
            _farEndFault[subdevice - 1].setEnabled(false);
            _autoNego[subdevice - 1].setEnabled(false);
            _10HDX[subdevice - 1].setEnabled(false);
            _10FDX[subdevice - 1].setEnabled(false);
            _100HDX[subdevice - 1].setEnabled(false);
            _100FDX[subdevice - 1].setEnabled(false);
        }
        else {
            _FDX[subdevice - 1].setEnabled(true);
            _SACEnabled[subdevice - 1].setEnabled(true);
            _AdvPause[subdevice - 1].setEnabled(true);
            _mirrorSel[subdevice - 1].setEnabled(true);
            _mirrorIn[subdevice - 1].setEnabled(true);
            _mirrorOut[subdevice - 1].setEnabled(true);
            _MDI[subdevice - 1].setEnabled(true);
            _MDIX[subdevice - 1].setEnabled(true);
            _autoCross[subdevice - 1].setEnabled(true);
            _farEndFault[subdevice - 1].setEnabled(true);
            _autoNego[subdevice - 1].setEnabled(true);
            _10HDX[subdevice - 1].setEnabled(true);
            _10FDX[subdevice - 1].setEnabled(true);
            _100HDX[subdevice - 1].setEnabled(true);
            _100FDX[subdevice - 1].setEnabled(true);
        }
        // Global mirror "3" hides this port's three mirror controls; they are created visible.
        if (_globalMirror.equals("3")) {
            _mirrorSel[subdevice - 1].setVisible(false);
            _mirrorIn[subdevice - 1].setVisible(false);
            _mirrorOut[subdevice - 1].setVisible(false);
        }

        // Final override: speed and duplex may be edited only with autonegotiation off and editing
        // allowed, and then the advertised modes are disabled.
        if (autoNegot.equals("1") || hwMode || _agentSession.isReadOnlyMode()) {
            _100Mbps[subdevice - 1].setEnabled(false);
            _FDX[subdevice - 1].setEnabled(false);
        }
        else {
            _100Mbps[subdevice - 1].setEnabled(true);
            _10HDX[subdevice - 1].setEnabled(false);
            _10FDX[subdevice - 1].setEnabled(false);
            _100HDX[subdevice - 1].setEnabled(false);
            _100FDX[subdevice - 1].setEnabled(false);
        }
    }

    /**
     * Selects MDI ("2") only when the port is currently "1" or "3"; from "2", "4" or any other
     * value nothing is written.
     */
    private void _doMDIAction(String instance) {
        String cross = _mibData2.getValue("cbftf100CrossTbl", instance);
        if (cross.equals("1") || cross.equals("3")) {
            _mibData2.setValue("cbftf100CrossTbl", instance, "2");
        }
    }

    /**
     * Selects MDIX ("3") only from "1" or "2"; an MDIX port is left as it is.
     */
    private void _doMDIXAction(String instance) {
        String cross = _mibData2.getValue("cbftf100CrossTbl", instance);
        if (cross.equals("1") || cross.equals("2")) {
            _mibData2.setValue("cbftf100CrossTbl", instance, "3");
        }
    }

    /**
     * Selects auto cross-over ("1") only from "2" or "3", so a port showing "4" is never changed
     * here.
     */
    private void _doAutoCrossAction(String instance) {
        String cross = _mibData2.getValue("cbftf100CrossTbl", instance);
        if (cross.equals("2") || cross.equals("3")) {
            _mibData2.setValue("cbftf100CrossTbl", instance, "1");
        }
    }

    @Override
    public JButton getRightButton() {
        // Creates the right-half button once, from the form factor 5 right image or otherwise the
        // form factor 4 one. _updateBitMap repaints it whenever it exists.
        if (_rightButton == null) {

            if (isHorizontal()) {
                _rightBaseImage = Utils.getHorizCachedImage(_formFactor == 5 ? _F5RImagefile : _F4RImagefile);
            } else {
                _rightBaseImage = Utils.getCachedImage(_formFactor == 5 ? _F5RImagefile : _F4RImagefile);
            }

            // New buffer and icon for the right button; the form factor 4 and 5 painters then draw
            // into _rightBuffImage.
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
            _rightIcon = new ImageIcon();
            _rightIcon.setImage(_rightBuffImage);

            // Creating the right button strips the edit and alert panels from the main button.
            _rightButton = new DeviceButton(this, _rightIcon);
            ((DeviceButton) _devButton).removeEditPanel();
            ((DeviceButton) _devButton).removeAlertPanel();
            _rightButton.addMouseMotionListener(new MouseMotionAdapter() {

                @Override
                public void mouseMoved(MouseEvent e) {
                    _deviceButtonMouseMoved(e, _rightButton);
                }
            });
        }
        return _rightButton;
    }

    /**
     * Reads the form factor and sets the summary port count and the double-wide flag. 1 and 3 give
     * 2 ports, 2 gives 3, 4 and 5 give 6 and double width. A non-numeric value becomes 0, which,
     * like any unlisted value including 7, changes neither setting.
     */
    private void _setFootPrint() {
        try {
            _formFactor = Integer.parseInt(_summMibData.getValue("cbftf100FormFactor", _instance));
        } catch (NumberFormatException e) {
            _formFactor = 0;
        }
        switch (_formFactor) {
            case 1:
                _portsSupported = 2;
                setDoubleWide(false);
                break;
            case 2:
                _portsSupported = 3;
                setDoubleWide(false);
                break;
            case 3:
                _portsSupported = 2;
                setDoubleWide(false);
                break;
            case 4:
                _portsSupported = 6;
                setDoubleWide(true);
                break;
            case 5:
                _portsSupported = 6;
                setDoubleWide(true);
                break;
            default:
        }
    }

    /**
     * Dispatches to the painter for the current form factor; 2 and 3 share one painter. Then both
     * icons are pointed at their buffers and the buttons repaint. An unlisted form factor skips
     * painting but still repaints.
     */
    private void _updateBitMap() {
        switch (_formFactor) {
            case 1:
                _updateFF1Bitmap();
                break;
            case 2:
            case 3:
                _updateFF2n3Bitmap();
                break;
            case 4:
                _updateFF4Bitmap();
                break;
            case 5:
                _updateFF5Bitmap();
                break;
            case 7:
                _updateFF7Bitmap();
                break;
            default:
        }
        // The main icon is pointed at the buffer again after painting, and the repaint makes the
        // new pixels show on the button.
        _icon.setImage(_buffImage);
        _devButton.repaint();
        if (_rightButton != null) {
            _rightIcon.setImage(_rightBuffImage);
            _rightButton.repaint();
        }
    }

    /**
     * Form factor 1. Port 1 LEDs sit at y 50: duplex at x 20, link at x 40, and power at x 60,
     * always green; its connector is at (20,110). Port 2 LEDs sit at y 80 (speed, duplex, link);
     * its connector is at (20,220). "1" lights green and anything else gray.
     */
    private void _updateFF1Bitmap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            _singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _singleBaseImage = Utils.getCachedImage(_F1SImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // The base image is drawn first so the LEDs of the previous state are painted over.
        if (_singleBaseImage != null) {
            drawImage(_buffImage, _singleBaseImage, 0, 0);
        }

        Image img = null;
        // first device image 
        if (_summSubDevCount > 0) {
            // fiber duplex
            if (_fullDuplex[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 50);
            }
            // fiber link
            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 40, 50);
            }
            // power
            if (green != null) {
                drawImage(_buffImage, green, 60, 50);
            }

            // The connector image is looked up by connector type, position 1 and orientation. A
            // null result leaves that area as the base image shows it.
            Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 110);
            }
        }

        // Second device image 
        if (_summSubDevCount > 1) {
            // Tp 100Mbps 
            if (_speed[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 80);
            }
            // Tp duplex 
            if (_fullDuplex[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 40, 80);
            }
            // Tp link 
            if (_link[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 60, 80);
            }

            // Same lookup for the second port, with position 2.
            Image connImage = CpsConnector.getConnectorImage(_conn[1], 2, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 220);
            }
        }

        _icon.setImage(_buffImage);
    }

    /**
     * Form factors 2 and 3 share this layout and differ in base image and in whether a third port
     * is drawn. Port 1 shows its link state at both LED positions at y 50 and its connector at
     * (20,70). The next ports are drawn by _updateTPPortImage at y 180 and 240.
     */
    private void _updateFF2n3Bitmap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            if (_formFactor == 2) {
                _singleBaseImage = Utils.getHorizCachedImage(_F2SImagefile);
            } else {
                _singleBaseImage = Utils.getHorizCachedImage(_F3SImagefile);
            }
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            if (_formFactor == 2) {
                _singleBaseImage = Utils.getCachedImage(_F2SImagefile);
            } else {
                _singleBaseImage = Utils.getCachedImage(_F3SImagefile);
            }
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        if (_singleBaseImage != null) {
            drawImage(_buffImage, _singleBaseImage, 0, 0);
        }

        Image img = null;
        //first device image 
        if (_summSubDevCount > 0) {

            // fiber link
            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            // Both LED positions show the same link image, green for link "1" and gray otherwise.
            if (img != null) {
                drawImage(_buffImage, img, 20, 50);
                drawImage(_buffImage, img, 40, 50);
            }
            // power
            if (green != null) {
                drawImage(_buffImage, green, 60, 50);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 70);
            }
        }

        // _updateTPPortImage takes a 0-based array index, so 1 is the second port, drawn only when
        // at least two ports are reported.
        _updateTPPortImage(1, _buffImage, 20, 180);

        // Form factor 3 has no third port position.
        if (_formFactor != 3) {
            _updateTPPortImage(2, _buffImage, 20, 240);
        }

        _icon.setImage(_buffImage);
    }

    /**
     * Form factor 4 spans two buttons. The left buffer gets port 1 and array indexes 1 and 2; the
     * right buffer gets the sixth port's fiber link and connector plus indexes 3 and 4. Base
     * images are reloaded on each call for the current orientation.
     */
    private void _updateFF4Bitmap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            _leftBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
            _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _leftBaseImage = Utils.getCachedImage(_F4LImagefile);
            _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        //first device image 
        if (_leftBaseImage != null) {
            drawImage(_buffImage, _leftBaseImage, 0, 0);
        }

        Image img = null;
        if (_summSubDevCount > 0) {

            // fiber link
            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 50);
                drawImage(_buffImage, img, 40, 50);
            }
            // power
            if (green != null) {
                drawImage(_buffImage, green, 60, 50);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 70);
            }
        }

        // Twisted-pair ports at array indexes 1 and 2 on the left half, 60 pixels apart.
        _updateTPPortImage(1, _buffImage, 20, 180);
        _updateTPPortImage(2, _buffImage, 20, 240);
        _icon.setImage(_buffImage);

        // The right buffer is created here if getRightButton has not run yet, so painting can
        // proceed without the button.
        if (_rightBuffImage == null) {
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
        }
        //second device image 
        if (_summSubDevCount > 5) {

            // fiber link
            if (_link[5].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            // The sixth port's link LEDs use the same positions on the right buffer as port 1 uses
            // on the left.
            if (img != null) {
                drawImage(_rightBuffImage, img, 20, 50);
                drawImage(_rightBuffImage, img, 40, 50);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[5], 1, getOrientation());
            if (connImage != null) {
                drawImage(_rightBuffImage, connImage, 20, 70);
            }
        }

        _updateTPPortImage(3, _rightBuffImage, 20, 180);
        _updateTPPortImage(4, _rightBuffImage, 20, 240);
        // The right icon is also created on demand if it does not exist yet.
        if (_rightIcon == null) {
            _rightIcon = new ImageIcon();
        }
        _rightIcon.setImage(_rightBuffImage);
    }

    /**
     * Form factor 5. The left buffer holds port 1 (duplex, link and power LEDs at y 60, connector
     * at (20,80)) and array index 1 at y 190. The right buffer is redrawn from its base image and
     * holds indexes 2 to 5, 60 pixels apart from y 50 to 230.
     */
    private void _updateFF5Bitmap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            _leftBaseImage = Utils.getHorizCachedImage(_F5LImagefile);
            _rightBaseImage = Utils.getHorizCachedImage(_F5RImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _leftBaseImage = Utils.getCachedImage(_F5LImagefile);
            _rightBaseImage = Utils.getCachedImage(_F5RImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        if (_leftBaseImage != null) {
            drawImage(_buffImage, _leftBaseImage, 0, 0);
        }

        Image img = null;

        // first device image 
        if (_summSubDevCount > 0) {
            // fiber duplex
            if (_fullDuplex[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 60);
            }

            // fiber link
            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 40, 60);
            }
            // power
            if (green != null) {
                drawImage(_buffImage, green, 60, 60);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 80);
            }
        }

        _updateTPPortImage(1, _buffImage, 20, 190);
        _icon.setImage(_buffImage);

        if (_rightBuffImage == null) {
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
        }

        // The right base is drawn first so that earlier rectangles are covered before the ports
        // are redrawn.
        if (_rightBaseImage != null) {
            drawImage(_rightBuffImage, _rightBaseImage, 0, 0);
        }

        _updateTPPortImage(2, _rightBuffImage, 20, 50);
        _updateTPPortImage(3, _rightBuffImage, 20, 110);
        _updateTPPortImage(4, _rightBuffImage, 20, 170);
        _updateTPPortImage(5, _rightBuffImage, 20, 230);

        if (_rightIcon == null) {
            _rightIcon = new ImageIcon();
        }
        _rightIcon.setImage(_rightBuffImage);
    }

    /**
     * Form factor 7 uses the form factor 1 LED and connector positions with its own base image;
     * the pointer hit test also treats it like form factor 1.
     */
    private void _updateFF7Bitmap() {
        Image gray;
        Image green;

        if (isHorizontal()) {
            _singleBaseImage = Utils.getHorizCachedImage(_F7SImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _singleBaseImage = Utils.getCachedImage(_F7SImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        if (_singleBaseImage != null) {
            drawImage(_buffImage, _singleBaseImage, 0, 0);
        }

        Image img = null;
        // first device image 
        if (_summSubDevCount > 0) {
            // fiber duplex
            if (_fullDuplex[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 50);
            }
            // fiber link
            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 40, 50);
            }
            // power
            if (green != null) {
                drawImage(_buffImage, green, 60, 50);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 110);
            }
        }

        // Second device image 
        if (_summSubDevCount > 1) {
            // Tp 100Mbps 
            if (_speed[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 20, 80);
            }
            // Tp duplex 
            if (_fullDuplex[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 40, 80);
            }
            // Tp link 
            if (_link[1].equals("1")) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 60, 80);
            }

            Image connImage = CpsConnector.getConnectorImage(_conn[1], 2, getOrientation());
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 220);
            }
        }

        _icon.setImage(_buffImage);
    }

    /**
     * Draws one twisted-pair port at (offsetX, offsetY) in buff, only when array index portIx is
     * below the reported count and a connector image exists. Two status rectangles go on the
     * connector's right edge: the top one for link and duplex, the bottom one for speed.
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) {
        if (_summSubDevCount > portIx) {
            Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2, getOrientation());
            if (connImage != null) {
                drawImage(buff, connImage, offsetX, offsetY);
                Image grayRect;
                Image greenRect;
                Image yellowRect;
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
                // link state
                if (_link[portIx].equals("2")) {
                    img = grayRect;
                } else if (_fullDuplex[portIx].equals("1")) {
                    img = greenRect;
                } else {
                    img = yellowRect;
                }
                if (img != null) {
                    // Right-aligned on the connector and one pixel down. For example, a connector
                    // 48 wide and a rectangle 8 wide at offsetX 20 give x = 20+48-8 = 60.
                    int x = offsetX + connImage.getWidth(null) - img.getWidth(null);
                    int y = offsetY + 1;
                    // Horizontal buffers are rotated, so the vertical x is mirrored across the
                    // buffer height and then swapped with y. With buffer height 80, x 60 and width
                    // 8, the new y is 80-(60+8)+1 = 13 and the new x is the old y.
                    if (isHorizontal()) {
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        int save = x;
                        x = y;
                        y = save;
                        buff.createGraphics().drawImage(img, x, y, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }
                // speed state
                if (_formFactor == 4) {
                    if (_speed[portIx].equals("1") && _link[portIx].equals("1")) {
                        img = greenRect;
                    } else {
                        img = yellowRect;
                    }
                } else {
                    if (_speed[portIx].equals("1")) {
                        img = greenRect;
                    } else {
                        img = yellowRect;
                    }
                }
                if (img != null) {
                    int x = offsetX + connImage.getWidth(null) - img.getWidth(null);
                    // Bottom-right corner. For offsetY 180, a connector 50 high and a rectangle 15
                    // high, y = 180+50-15 = 215.
                    int y = offsetY + connImage.getHeight(null) - img.getHeight(null);
                    if (isHorizontal()) {
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        int save = x;
                        // In the rotated case x also moves back by the rectangle height, so the
                        // rectangle stays inside the connector.
                        x = y - img.getHeight(null);
                        y = save;
                        buff.createGraphics().drawImage(img, x, y, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }
            }
        }
    }

    /**
     * Maps the pointer into vertical image coordinates, so one set of hit boxes serves both
     * orientations. Horizontally, x = image height minus pointer y and y = pointer x, so with
     * height 80 a pointer at (150,30) tests (50,150).
     */
    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {
        String tooltip = null;
        int x;
        int y;
        if (isHorizontal() == true) {
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();
        } else {
            x = e.getX();
            y = e.getY();
        }

        // Form factor 7 shares the form factor 1 map, and 2, 3 and 4 share another. Any other
        // value, or no LED hit, falls back to the generic details tooltip.
        switch (_formFactor) {
            case 1:
            case 7:
                tooltip = _buttonMouseMovedFF1(btn, x, y);
                break;
            case 2:
            case 3:
            case 4:
                tooltip = _buttonMouseMovedFF2n3n4(btn, x, y);
                break;
            case 5:
                tooltip = _buttonMouseMovedFF5(btn, x, y);
                break;
            default:
        }

        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        btn.setToolTipText(tooltip);
    }

    /**
     * LED squares are 15 pixels. Columns start at x 20, 40 and 60; rows are y 50 (port 1: duplex,
     * link, power) and y 80 (port 2: speed, duplex, link), matching _updateFF1Bitmap.
     */
    private String _buttonMouseMovedFF1(JButton btn, int x, int y) {
        String tooltip = null;

        if (x >= 20 && x <= 35) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        } else if (x >= 40 && x <= 55) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_DUPLEX");
            }
        } else if (x >= 60 && x <= 75) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
            }
        }

        return tooltip;
    }

    /**
     * The top row at y 50..65 names the fiber LEDs, with power only on the main button. Below it,
     * column x 60..67 holds the twisted-pair rectangles: duplex 180..193 and speed 215..230 for
     * the first port, and 240..253 and 275..290 for the second, which form factor 3 lacks.
     */
    private String _buttonMouseMovedFF2n3n4(JButton btn, int x, int y) {
        String tooltip = null;

        if (y >= 50 && y <= 65) {
            if (x >= 20 && x <= 35) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
            } else if (x >= 40 && x <= 55) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (x >= 60 && x <= 75) {
                if (btn != _rightButton) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        } else if (x >= 60 && x <= 67) {
            if ((y >= 180 && y <= 193)) { // leds for top port
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
            } else if (y >= 215 && y <= 230) { // leds for top port
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            } else if (_formFactor != 3) { // no other ports for ff3 for hilited leds
                if (y >= 240 && y <= 253) { // leds for not top port
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
                } else if (y >= 275 && y <= 290) { // leds for not top ports
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
                }
            }
        }

        return tooltip;
    }

    /**
     * Main button: fiber LEDs at y 60..75 and the next port's rectangles at 190..203 and 225..240.
     * Right button: four ports 60 pixels apart, with duplex boxes starting at 50, 110, 170 and 230
     * and speed boxes 35 lower, as _updateFF5Bitmap draws them.
     */
    private String _buttonMouseMovedFF5(JButton btn, int x, int y) {
        String tooltip = null;

        if (btn == _devButton) {
            if (y >= 60 && y <= 75) {
                if (x >= 20 && x <= 35) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                } else if (x >= 40 && x <= 55) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                } else if (x >= 60 && x <= 75) {
                    if (btn != _rightButton) {
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    }
                }
            } else if (x >= 60 && x <= 67) {
                if (y >= 190 && y <= 203) { // leds for top port
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
                } else if (y >= 225 && y <= 240) { // leds for top port
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
                }
            }
        } else if (x >= 60 && x <= 67) {
            if ((y >= 50 && y <= 63) || (y >= 110 && y <= 123) || (y >= 170 && y <= 183) || (y >= 230 && y <= 243)) { // duplex leds of the right side ports
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
            } else if ((y >= 85 && y <= 100) || (y >= 145 && y <= 160) || (y >= 205 && y <= 220) || (y >= 265 && y <= 280)) { // speed leds of the right side ports
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        }

        return tooltip;
    }

    private void _initDetailsMibData() {
        // Creates a new device-wide details set for row _instance and starts its fetch; its
        // completion leads to the per-port details set. This runs on every
        // showDetails(JComponent), after disposeDetails has released any earlier set.
        _mibData = new MibData(_agentSession);
        _mibData.addTable("cbftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", _instance, true);
        _mibData.addTableObject("cbftf100Entry", "cbftf100Groups", 4, 4);
        _mibData.addTableObject("cbftf100Entry", "cbftf100MRevision", 5, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100CfgMatch", 6, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100SerialNumber", 7, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100ConfigMode", 8, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100FirmwareRevision", 9, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100SelfTestFailed", 10, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100SpanningTree", 11, 2);

        _mibData.addTableObject("cbftf100Entry", "cbftf100MirrorCfg", 12, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100SACMasterCfg", 13, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100FormFactor", 14, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100PortCount", 33, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100LinkPassThrough", 34, 2);
        _mibData.addTableObject("cbftf100Entry", "cbftf100RedundantPath", 36, 2);

        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * Same pattern as the per-port summary set, but with every per-port column the window shows.
     * The set is reused with a new instance list when the count changes, and only a newly built
     * set fetches here.
     */
    private void _initPortDetailsMibData(int portCount) {
        if (portCount <= 0) {
            return;
        }

        String[] instances = new String[portCount];

        for (int i = 1; i <= portCount; i++) {
            instances[i - 1] = Integer.toString(i) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        }

        if (_mibData2 != null) {
            // already created, just update table instances
            _mibData2.updateTableMatchingInstances("cbftf100Entry", instances);
            return;
        }

        _mibData2 = new MibData(_agentSession);
        _mibData2.addTable("cbftf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", instances, true);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100AutoNegotTbl", 15, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100FullDuplexTbl", 16, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100100MbpsTbl", 17, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100Adv10HDXTbl", 18, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100Adv10FDXTbl", 19, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100Adv100HDXTbl", 20, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100Adv100FDXTbl", 21, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100CrossTbl", 22, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100PauseCfgTbl", 23, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100PauseStatTbl", 24, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100FarEndFaultTbl", 25, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100ConnectorTbl", 26, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100SACCfgTbl", 27, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100SACStatTbl", 28, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100MirrorSelTbl", 29, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100MirrorInTbl", 30, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100MirrorOutTbl", 31, 2);
        _mibData2.addTableObject("cbftf100Entry", "cbftf100LinkTbl", 32, 2);

        _mibData2.setMibDataUser(this);
        _mibData2.fetchData();
    }

    /**
     * Dispose the details dialog
     */
    @Override
    public synchronized void disposeDetails() {
        // Releases the window, the config tab and both details sets, then drops the widget
        // references. The summary sets keep running, so the device button stays current.
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
        if (_configMgmtTab != null) {
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }
        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }
        if (_mibData2 != null) {
            _mibData2.dispose();
            _mibData2 = null;
        }

        // Reset so that the next window, which starts with placeholders, builds a panel for every
        // port again.
        _detSubDevCount = 0;

        _devInfoPanel = null;
        _fwRevText = null;

        _SACMasterCfg = null;
        _globalMirrorCfg = null;
        _linkPT = null;
        _spanningTree = null;
        _selfTestTBox = null;

        _configMode = null;

        _mainTab = null;

        _connText = null;
        _linkTBox = null;
        _100Mbps = null;
        _FDX = null;

        _SACEnabled = null;
        _AdvPause = null;
        _paused = null;
        _mirrorSel = null;
        _mirrorIn = null;
        _mirrorOut = null;
        _MDI = null;
        _MDIX = null;
        _autoCross = null;
        _farEndFault = null;
        _autoNego = null;
        _10HDX = null;
        _10FDX = null;
        _100HDX = null;
        _100FDX = null;
    }

    /**
     * Provide a text description of the device
     * @return Text description
     */
    @Override
    public String getDeviceSummary() {
        // Builds plain text: the model from the summary revision, the form-factor port count with
        // its description, the slot, the groups value, then one line per reported port. Each line
        // formats the port number into the port-link pattern and adds up, down or unknown with the
        // raw value, so link "2" gives the down text then "(2)".
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String model = AppUtils.getDeviceModel("CBFTF100", _summMibData.getValue("cbftf100MRevision", _instance));
        String tpLinkStatus = "";
        MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));
        for (int i = 0; i < _summSubDevCount; i++) {
            Object[] formArgs = new Object[]{" " + String.valueOf(i + 1)};
            tpLinkStatus += msgFormat.format(formArgs);

            String status;
            // The literal comes first, so a null link value falls through to unknown instead of
            // throwing.
            if ("1".equals(_link[i])) {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
            } else if ("2".equals(_link[i])) {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
            } else {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
            }

            status += "(" + _link[i] + ")";
            tpLinkStatus += labelSep + status;
            tpLinkStatus += "\n";
        }

        String summary = new StringBuilder().append(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")).append(labelSep).append(model).append("\n")
         .append(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")).append(labelSep).append(String.valueOf(_portsSupported)).append(Utils.getResourceString("DEVICE_SUM_CBFTF100_DESC"))
         .append("\n").append(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")).append(labelSep).append(getSlotIndex()).append("\n")
         .append("cbftf100Groups").append(labelSep).append(getDeviceGroupControlString()).append("\n").append(tpLinkStatus).append("\n").toString();

        return summary;

    }
}
