/*
 * Wraps one CBFTF150 card for the management GUI: it draws the card's front-panel bitmap, raises
 * the alert flag, builds a text summary and opens a details window with per-port controls. Data
 * arrives through asynchronous SNMP table fetches, and each one calls back into
 * dataFetchCompleted. That method tells the fetches apart by object identity and chains them. The
 * card-level summary fetch starts a per-port summary fetch, which redraws the bitmap. The
 * card-level details fetch starts a per-port details fetch, which refreshes the window. The
 * per-port value arrays and counts are shared between the fetch callbacks, the bitmap drawing and
 * the summary text.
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

/**
 * Encapsulates a CBFTF150 managed device.
 */
public class DevCbftf150 extends com.tn.ion.focalpoint.BaseDevice {
    /**
     * Upper bound on port count; every per-port array and the placeholder grid in the details tab
     * are sized from it, and port counts read from the device are clamped to it.
     */
    private final static int MAX_SUBDEVICES = 6; // Max number of TP ports.
    
    /**
     * Per-port summary fetch (duplex, speed, connector, link) used only for the bitmap, alert and
     * summary text; created lazily once the port count is known.
     */
    private MibData _summMibData2;
    /**
     * Per-port details fetch backing the details window controls; its toggle listeners and cross
     * buttons write back through it.
     */
    private MibData _mibData2;
    /**
     * Card-level table instance in the form "1.<bia>.<slot>"; per-port instances replace the
     * leading 1 with the port number.
     */
    private String  _instance;
    private int     _devType;

    /**
     * Working canvas the bitmap is redrawn onto; it is wrapped by _icon and shown on the device
     * button.
     */
    BufferedImage _buffImage = null;
    Image         _baseImage = null;

    ImageIcon _icon;
    
    /**
     * Checked in _updateMainTab: the value 4 disables the 100 Mbps control of the sixth port.
     */
    private int      _formFactor;
    /**
     * Only used in the summary description text.
     */
    private int      _portsSupported;
    /**
     * Per-port arrays indexed by port number minus one; only the first _summSubDevCount entries
     * are filled by the per-port summary fetch, and the rest stay null.
     */
    private int[]    _conn;
    private String[] _fullDuplex;
    private String[] _link;
    private String[] _speed;

    /**
     * Raw revision string from the summary fetch; _updateSubDevice compares it against "150" to
     * restrict the cross controls.
     */
    private String              _model;
    private DeviceInfoPanel     _devInfoPanel;
    private JTextField          _fwRevText;
    private ImagePanel          _configMode;
    private ConfigMgmt          _configMgmtTab;
    private JPanel              _mainTab;
    /**
     * Control arrays for the details window, indexed by port number minus one; they are allocated
     * per window and nulled again by disposeDetails.
     */
    private JTextField[]        _connText;
    private LabeledStateBox[]   _linkTBox;
    private EnableDisableControl[] _100Mbps;
    private EnableDisableControl[] _FDX;
    private SimpleStateButtonControl[]  _autoCross;
    private SimpleStateButtonControl[]  _MDI;
    private SimpleStateButtonControl[]  _MDIX;
    private EnableDisableControl[] _farEndFault;
    private EnableDisableControl[] _autoNego;

    /**
     * The two counts are kept apart because the bitmap follows the summary fetch while the details
     * tab follows its own fetch, and either can change independently.
     */
    private int _summSubDevCount; // Count of sub devices based on Summary MIB.
    private int _detSubDevCount;  // Count of sub devices based on Details MIB.

    /**
     * Per-call state of getAffectedDevices; each call replaces all three.
     */
    private MibData                _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM       = null;
    private LinkedList                _affDevList     = null;

    private SimpleMessageDialog _waitInfoDlg = null;
    /**
     * Records whether the last summary fetch changed anything, so the later per-port summary
     * callback can redraw even when its own data did not change.
     */
    private boolean _summMibDataChanged = false;
    
    /**
     * Class constructor.
     */
    public DevCbftf150(AgentSession s, int devType, String biaIndex,
            int slotIndex, int orient) {
        // The button bitmap is created before the arrays and fetch exist, so it starts as the
        // plain base image until the first fetch completes.
        super(s, devType, biaIndex, slotIndex, orient);
        _createBitMap();
        _conn        = new int[MAX_SUBDEVICES];
        _fullDuplex  = new String[MAX_SUBDEVICES];
        _link        = new String[MAX_SUBDEVICES];
        _speed       = new String[MAX_SUBDEVICES];
        // Fixed value reported in the summary description; it is independent of the port count
        // read from the device.
        _portsSupported = 2;

        _summMibData = new MibData(_agentSession);

        // For example bia "3" and slot 4 give "1.3.4".
        _instance = "1." + biaIndex + "." + slotIndex;
        // Initialize the MIB to get the essentials.
        _summMibData.addTable("cbftf150Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.22.1", 
            _instance, true);
        // Only the card-level columns needed for the summary are requested here; per-port columns
        // come later through _initSummMibDataForPortDetails once the port count is known.
        _summMibData.addTableObject("cbftf150Entry", "cbftf150Groups", 4, 4);
        _summMibData.addTableObject("cbftf150Entry", "cbftf150MRevision", 5, 2);
        _summMibData.addTableObject("cbftf150Entry", "cbftf150CfgMatch", 6, 2);
        _summMibData.addTableObject("cbftf150Entry", "cbftf150FormFactor", 10, 2);
        _summMibData.addTableObject("cbftf150Entry", "cbftf150PortCount", 18, 2);
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData(); // Asynchronous
    }
    
    /**
     * Disposes resources.
     */
    public void dispose() {
        // The base class releases its own resources first; the two per-port fetches exist only in
        // this class, so they are released here.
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
     * Initializes the summary MIB for fetching data needed by the port specific 
     * details.
     */
    private void _initSummMibDataForPortDetails(int portCount) {
        // With no ports nothing is created, so the per-port arrays, alert state and bitmap are
        // never updated from port data.
        if (portCount <= 0) {
            return;
        }
        String[] instances = new String[portCount];
        // Builds one instance per port, for example count 2 with bia "3" and slot 4 gives "1.3.4"
        // and "2.3.4".
        for (int i=1; i<=portCount; i++) {
            instances[i-1] = Integer.toString(i) + "." + 
                    getCabinetBiaIndex() + "." + getSlotIndex();
        }

        // On later summary changes the existing fetch is reused with the new instance list rather
        // than rebuilt, so only one per-port summary fetch ever exists.
        if (_summMibData2 != null) {
            _summMibData2.updateTableMatchingInstances("cbftf150Entry", instances);
            return;
        }

        _summMibData2 = new MibData(_agentSession);
        // Initialize the MIB to get the essentials.
        _summMibData2.addTable("cbftf150Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.22.1", 
            instances, true);
        // Column numbers here match those in _initPortDetailsMibData, so both fetches read the
        // same table rows with different column sets.
        _summMibData2.addTableObject("cbftf150Entry", "cbftf150FullDuplexTbl", 12, 2);
        _summMibData2.addTableObject("cbftf150Entry", "cbftf150100MbpsTbl", 13, 2);
        _summMibData2.addTableObject("cbftf150Entry", "cbftf150ConnectorTbl", 16, 2);
        _summMibData2.addTableObject("cbftf150Entry", "cbftf150LinkTbl", 17, 2);
        _summMibData2.setMibDataUser(this);
        _summMibData2.fetchData(); // Asynchronous
    }

    /**
     * Creates a bitmap for displaying the image.
     */
    private void _createBitMap() {
        // The horizontal variant of the image is loaded for rotated slot orientations; all later
        // drawing and mouse mapping follow the same isHorizontal test.
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }
        // Drawing goes onto a separate buffer so the cached base image can be copied back in each
        // time _updateBitMap redraws.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        _devButton = new DeviceButton(this, _icon);
        // The tooltip tracks the cursor, so each move remaps the position onto the LED areas drawn
        // by _updateBitMap.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    _deviceButtonMouseMoved(e, _devButton);
                }
        });
    }
    
    /**
     * Returns the base image file name for the specified revision.
     */
    private String getBaseImageFileName(String mRevision) {
        // A missing or non-numeric revision leaves mRev at 0 and falls to the default branch;
        // every branch currently yields the same file name.
        int mRev = 0;
        try {
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException ex) {}

        switch(mRev) {
        case 150:
        case 151:
        case 152:
        case 153:
            return "cbftf150150f1sv.gif";
        default:
            return "cbftf150150f1sv.gif";
        }
    }

    /**
     * Updates the base image based on the model revision.
     */
    private void updateBaseImage() { 
        // Reads the revision from the card-level summary fetch, so it must run after that fetch
        // has data.
        String baseImageFile = 
                getBaseImageFileName(_summMibData.getValue("cbftf150MRevision", _instance));
        if (isHorizontal()) {
            _baseImage = 
                    Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        // The buffer is rebuilt from the new base image; _updateBitMap then draws the LEDs over
        // it, which is why the two are always called together.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Inherited from MibDataUser.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Callbacks from all fetches arrive here and are told apart by reference, so each MibData
        // field must point at the object that was registered with setMibDataUser. The method is
        // synchronized with showDetails and disposeDetails, which replace those fields.
        if (md == _summMibData) {
            // Reset on every summary completion, so the flag only reflects the latest fetch.
            _summMibDataChanged = false;
            if (changed) {
                _summMibDataChanged = true;
                _summSubDevCount = 0;
                // A missing or non-numeric count stays 0, which leaves the per-port fetch
                // uncreated; for example "8" is clamped to 6 below.
                try {
                    _summSubDevCount = Integer.parseInt(_summMibData.getValue
                            ("cbftf150PortCount", _instance));
                } catch (NumberFormatException ex) {}
                if (_summSubDevCount > MAX_SUBDEVICES) {
                    _summSubDevCount = MAX_SUBDEVICES;
                }
                // A config-match value of "1" turns editing on; any other value turns it off.
                if (_summMibData.getValue("cbftf150CfgMatch", _instance).equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }
                _model = _summMibData.getValue("cbftf150MRevision", _instance);
                // Starts or retargets the per-port summary fetch, whose completion is handled in
                // the next branch.
                _initSummMibDataForPortDetails(_summSubDevCount); 
            }
        } else if (md == _summMibData2) {
            // Only ports below _summSubDevCount are refreshed; array entries past it keep whatever
            // they held before.
            if (changed) {
                boolean alert = false;
                for(int i=0; i<_summSubDevCount; i++) {
                    String subDevInst = Integer.toString(i+1) + "." + 
                            getCabinetBiaIndex() + "." + getSlotIndex();
                    _conn[i] = CpsConnector.getConnectorType(_summMibData2.
                            getValue("cbftf150ConnectorTbl", subDevInst));
                    _fullDuplex[i] = _summMibData2.getValue("cbftf150FullDuplexTbl", 
                            subDevInst); 
                    _link[i] = _summMibData2.getValue("cbftf150LinkTbl", 
                            subDevInst);  
                    _speed[i] = _summMibData2.getValue("cbftf150100MbpsTbl", 
                            subDevInst);  
                    // A link value of "2" on any port raises the card alert; the summary text
                    // treats "2" as down.
                    if (_link[i].equals("2")) {
                        alert = true;
                    }
                }
                if (alert) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }
            }
            // Redraws when either fetch reported a change; for example a new revision with
            // unchanged port data still rebuilds the base image here.
            if (changed || _summMibDataChanged) {
                updateBaseImage();
                _updateBitMap();
            }
        } else if (md == _mibData) {
            // The card-level details fetch supplies the port count that decides which per-port
            // detail instances to request.
            if (changed) {
                _initPortDetailsMibData(Integer.parseInt(_mibData.getValue
                        ("cbftf150PortCount", _instance)));
            }
        } else {
            // Any other fetch, including the per-port details fetch, refreshes the open details
            // window.
            _updateDetails();
        }
    }

    /**
     * Inherited from MibDataUser.
     */
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Returns a table model containing information about other devices that
     * are controlled by the same control string as this device. 
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        // The table is requested from instance "1" without the per-instance flag used elsewhere,
        // and the rows are then walked by position, so every card of this type becomes a candidate
        // row.
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cbftf150Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.22.1", "1");
        _affDevMibData.addTableObject("cbftf150Entry", "cbftf150BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cbftf150Entry", "cbftf150SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cbftf150Entry", "cbftf150Groups", 4, 4);
        _affDevMibData.addTableObject("cbftf150Entry", "cbftf150CfgMatch", 6, 2);
        // The model wraps this list directly, so rows added in the callback show up in the model
        // returned below.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser() {
            // Called when the device affected MIB fetch is completed.
            public void dataFetchCompleted(MibData md, boolean changed) {
                // Each row kept holds BIA index, slot index and group string, in that order; rows
                // whose config-match is "2" are left out.
                for (int i=0; i<_affDevMibData.
                        getInstanceCount("cbftf150Entry"); i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.
                            getValue("cbftf150CfgMatch", i);
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.
                                getValue("cbftf150BiaIndex", i));
                        row.add(_affDevMibData.
                                getValue("cbftf150SlotIndex", i));
                        row.add(_affDevMibData.
                                getValue("cbftf150Groups", i));
                        _affDevList.add(row);
                    }
                 }
                // The fetch is released once the rows are copied and the table is then told to
                // redraw, so the model keeps its rows after the fetch is gone.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
               
            }
            // Called when device affected MIB fetch fails.
            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData(); // Asynchronous fetch.
        // Returned before the fetch completes; callers receive an empty model that fills in later.
        return _affDevTM;
    }
    
    /**
     * Returns the device group control string.
     */
    public String getDeviceGroupControlString() {
        // Read from the summary fetch, so it is available without the details window being open.
        return _summMibData.getValue("cbftf150Groups", _instance);
    }
    
    /**
     * Sets the device group control string.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null string is ignored. The write goes through the details fetch, not the summary
        // fetch.
        if (grpCtrlString != null) {
            _mibData.setValue("cbftf150Groups", _instance, grpCtrlString);
        }
    }

    /**
     * Inherited from ManagedDevice.
     */
    public synchronized void showDetails() {
        // The wait dialog is made once and reused; it is shown on every call and hidden by
        // _updateDetails once the details data arrives.
        if (_waitInfoDlg == null) {
            _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), 
                    Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);
        // A single details frame exists per device; later calls bring it forward instead of
        // building a second one.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CBFTF150_TITLE") + "  [" + 
                    getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // _dlg is assigned before the panel is built, so the asynchronous fetch started inside
            // can pass the null check in _updateDetails.
            showDetails(cp);
            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing the window releases the fetches and controls through disposeDetails, which
            // also clears _dlg so the next call rebuilds the frame.
            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
                });
        } else {
            // The existing frame is raised without a new fetch; its data is refreshed only by the
            // refresh action or later callbacks.
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Inherited from ManagedDevice.
     */
    public void showDetails(JComponent cp) {
        // Starts the asynchronous details fetch first; the controls below exist only as
        // placeholders until its callbacks fill them.
        _initDetailsMibData();

        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        _devInfoPanel = new DeviceInfoPanel(Utils.
                getResourceString("GUI_CBFTF150_TOOLTIP_HELP"), 
            AppUtils.createHelpBtnActionListener ("cbftf150.html"), 
            new ActionListener() {
                // The refresh action refetches both the card-level and the per-port details.
                public void actionPerformed(ActionEvent e) {
                    _mibData.fetchData();
                    _mibData2.fetchData();
                }
        }, 1);

        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Create the firmware revision panel.
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        pan21.setAlignmentY(Component.TOP_ALIGNMENT);
        GroupBox fwRevPanel = new GroupBox(Utils.
                getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.
                getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));

        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        // Create the config mode panel.
        _configMode = new ImagePanel(Utils.getCachedImage
                (Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        _configMode.setAlignmentY(Component.TOP_ALIGNMENT);

        pan21.add(fwRevPanel);
        pan21.add(_configMode);

        pan2.add(pan21);

        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JTabbedPane tabbedPane = new JTabbedPane();
        pan3.add(tabbedPane);
        
        // The sub-device tab starts as a grid of empty placeholders, which _updateMainTab swaps
        // for real port panels once the port count is known.
        _mainTab = new JPanel();
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _mainTab.setName(Utils.getResourceString("GUI_CBFTF100_TAB_SUB_DEVICES"));
        _populateMainTab(_mainTab);

        // Create the config Mgmt and fw upload panel.
        _configMgmtTab = new ConfigMgmt(this, "cbftf150Groups", _agentSession, 2);

        // Tab order is sub devices first, then configuration management.
        tabbedPane.add(_mainTab);
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        tabbedPane.add(cTab);
        
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
   }

    /**
     * Updates the details dialog based on data from the MIB.
     */
    private void _updateDetails() {
        // Callbacks can still arrive after the window is closed; with no frame there is nothing to
        // update.
        if (_dlg == null) {
            return;
        }
        _waitInfoDlg.setVisible(false);
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), 
            String.valueOf(getSlotIndex()), _mibData.getValue("cbftf150SerialNumber", _instance),
            AppUtils.getDeviceModel("CBFTF150", _mibData.getValue("cbftf150MRevision", _instance)), 
            AppUtils.getDeviceModel("CBFTF", _mibData.getValue("cbftf150MRevision", _instance)));

        // Values in the ranges 65 to 90 and 97 to 122 are shown as the matching ASCII letter, for
        // example 66 shows as "B"; other numbers are shown as received.
        int fwVal = Integer.parseInt(_mibData.getValue("cbftf150FirmwareRevision", _instance));
        if ((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122)) {
            String s = ""+(char)fwVal;
            _fwRevText.setText(s);
        } else {
            _fwRevText.setText(_mibData.
                getValue("cbftf150FirmwareRevision", _instance));
        }
        
        // A config mode of "2" is hardware mode: the lock image is shown and hwMode disables the
        // editable controls further down.
        String cfgMode = _mibData.getValue("cbftf150ConfigMode", _instance);
        boolean hwMode = false;
        if (cfgMode.equals("2")) { // hw config mode
            _configMode.setShowImage(true);
            hwMode = true;
        } else {
            _configMode.setShowImage(false);
        }
        
        // The config management tab and the port controls both receive the same hwMode, so they
        // stay consistent.
        _configMgmtTab.update(_mibData.getValue("cbftf150CfgMatch", _instance), hwMode);
        _updateMainTab(hwMode); 
    }
    
    /*
     * Populates the main tab of the details dialog.
     */
    private void _populateMainTab(JPanel mainTab) {
        // All arrays are sized to the maximum port count, while only ports up to the current count
        // get controls; the rest stay null.
        _connText   = new JTextField[MAX_SUBDEVICES];
        _linkTBox   = new LabeledStateBox[MAX_SUBDEVICES];
        _100Mbps    = new EnableDisableControl[MAX_SUBDEVICES];
        _FDX        = new EnableDisableControl[MAX_SUBDEVICES];
        _MDI        = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _MDIX       = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _autoCross  = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _farEndFault= new EnableDisableControl[MAX_SUBDEVICES];
        _autoNego   = new EnableDisableControl[MAX_SUBDEVICES];

        // Two columns with as many rows as needed; the placeholders fix positions 0 to 5 so
        // _updateMainTab can replace a panel at a given index.
        mainTab.setLayout(new GridLayout(0,2,0,0));
        for (int i=1; i<=MAX_SUBDEVICES; i++) {
            mainTab.add(new  JPanel());
        }
    }
    
    /**
     * Creates and returns a JPanel containing info about a sub device. 
     */
    private JPanel _createSubDevicePanel(int subdevice) {
        // The instance is final so the button listeners below target this port's row, for example
        // port 2 on bia "3" slot 4 is "2.3.4".
        final String instance = subdevice + "." 
                + getCabinetBiaIndex() + "." + getSlotIndex();
        String label1;
        JPanel grid; // Grid layout containing all buttons and indicators.
        JPanel gridCol1; // First column of the grid.
        JPanel gridCol2; // Second column of the grid.
        JPanel gridCol3; // Third column of the grid.

        JPanel subDevPanel = new JPanel();
        subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
        subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Each control is stored at index subdevice minus one so _updateSubDevice can find it
        // later.
        _connText[subdevice-1] = AppUtils.createConnectorDescrField();

        connPanel.add(_connText[subdevice-1]);

        Insets btnInsets = new Insets(0,0,0,0);

        grid = new JPanel(new GridLayout(1, 3, 0, 0));
        // Create the first Column of buttons and indicators.
        
        gridCol1 = new JPanel(new GridLayout(2, 1, 0, 0));
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_100MBPS");
        // The toggle listener is bound to the _mibData2 object current at creation; panels are
        // rebuilt with each new window, so the binding follows the fetch of that window.
        _100Mbps[subdevice-1] = new EnableDisableControl(null, null, 
            2, 3,
            btnInsets, label1, label1);
        _100Mbps[subdevice-1].setShowOnNotSupported(true);
        _100Mbps[subdevice-1].setExpandableButton(true);
        _100Mbps[subdevice-1].setButtonActionListener(AppUtils.
                createStateToggleBtnActionListener(_mibData2, "cbftf150100MbpsTbl", 
                    instance));
        _100Mbps[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_100MBPS_STATUS"));

        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_FDX");
        _FDX[subdevice-1] = new EnableDisableControl(null, null, 
            2, 3,
            btnInsets, label1, label1);
        _FDX[subdevice-1].setShowOnNotSupported(true);
        _FDX[subdevice-1].setExpandableButton(true);
        _FDX[subdevice-1].setButtonActionListener(AppUtils.
                createStateToggleBtnActionListener(_mibData2, "cbftf150FullDuplexTbl", 
                instance));
        _FDX[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_FDX_STATUS"));

        gridCol1.add(_100Mbps[subdevice-1]);
        gridCol1.add(_FDX[subdevice-1]);

        // Create the second Column of buttons and indicators.
        gridCol2 = new JPanel(new GridLayout(2, 1, 0, 0));

        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
        _farEndFault[subdevice-1] = new EnableDisableControl(null, null, 
            2, 3,
            btnInsets, label1, label1);
        _farEndFault[subdevice-1].setShowOnNotSupported(true);
        _farEndFault[subdevice-1].setExpandableButton(true);
        _farEndFault[subdevice-1].setButtonActionListener(AppUtils.
                createStateToggleBtnActionListener(_mibData2, "cbftf150FarEndFaultTbl", 
                instance));
        _farEndFault[subdevice-1].setStatusToolTipText
                (Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FARENDFLT"));

        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        _autoNego[subdevice-1] = new EnableDisableControl(null, null, 
            2, 3,
            btnInsets, label1, label1);
        _autoNego[subdevice-1].setExpandableButton(true);
        _autoNego[subdevice-1].setButtonActionListener(AppUtils.
                createStateToggleBtnActionListener(_mibData2, "cbftf150AutoNegotTbl", 
                instance));
        _autoNego[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
        
        gridCol2.add(_autoNego[subdevice-1]);
        gridCol2.add(_farEndFault[subdevice-1]);

        // Create the third Column of buttons and indicators.
        gridCol3 = new JPanel(new GridLayout(3, 1, 0, 0));

        _linkTBox[subdevice-1] =  new LabeledStateBox(
            Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 
            1);
        _linkTBox[subdevice-1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));

        // The link box sits next to the connector text in the top row, not in the third grid
        // column.
        connPanel.add(_linkTBox[subdevice-1]);

        _autoCross[subdevice-1] = new SimpleStateButtonControl(null, 
            Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 
            Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 
            2);
        _autoCross[subdevice-1].setButtonMargin(btnInsets);
        _autoCross[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
        _autoCross[subdevice-1].layoutComponents();
        // The three cross buttons write to one shared column, so each uses its own handler that
        // sets a specific value instead of a generic toggle.
        _autoCross[subdevice-1].addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doAutoCrossAction(instance);
            }
        });
        _MDI[subdevice-1] = new SimpleStateButtonControl(null, 
            Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 
            Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 
            2);
        _MDI[subdevice-1].setButtonMargin(btnInsets);
        _MDI[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
        _MDI[subdevice-1].setButtonToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
        _MDI[subdevice-1].layoutComponents();
        _MDI[subdevice-1].addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doMDIAction(instance);
            }
        });
        label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
        _MDIX[subdevice-1] = new SimpleStateButtonControl(null, 
            label1, label1, 
            2);
        _MDIX[subdevice-1].setButtonMargin(btnInsets);
        _MDIX[subdevice-1].setStatusToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
        _MDIX[subdevice-1].setButtonToolTipText(Utils.
                getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
        _MDIX[subdevice-1].layoutComponents();
        _MDIX[subdevice-1].addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _doMDIXAction(instance);
            }
        });


        gridCol3.add(_autoCross[subdevice-1]);
        gridCol3.add(_MDI[subdevice-1]);
        gridCol3.add(_MDIX[subdevice-1]);

        grid.add(gridCol1);
        grid.add(gridCol2);
        grid.add(gridCol3);

        subDevPanel.add(connPanel);
        subDevPanel.add(grid);

        // In read-only sessions every control starts disabled; _updateSubDevice keeps them
        // disabled on each refresh.
        if (_agentSession.isReadOnlyMode()) {
            _100Mbps[subdevice-1].setEnabled(false);
            _FDX[subdevice-1].setEnabled(false);
            _autoCross[subdevice-1].setEnabled(false);
            _MDI[subdevice-1].setEnabled(false);
            _MDIX[subdevice-1].setEnabled(false);
            _farEndFault[subdevice-1].setEnabled(false);
            _autoNego[subdevice-1].setEnabled(false);
        }
        return subDevPanel;
    }
    
    /**
     * Updates the main panel of the details dialog.
     */
    private void _updateMainTab(boolean hwMode) {
        // A missing or non-numeric count becomes 0, and counts above 6 are clamped.
        int newCount = 0;
        try {
            newCount = Integer.parseInt(_mibData.getValue("cbftf150PortCount", _instance));
        } catch (NumberFormatException ex) {}
        if (newCount > MAX_SUBDEVICES) {
            newCount = MAX_SUBDEVICES;
        }
        // Only the panels that differ are swapped, for example a change from 2 to 4 ports replaces
        // grid positions 2 and 3 with new port panels, and 4 to 2 puts blank panels back there.
        if (newCount != _detSubDevCount) {
            if (newCount > _detSubDevCount) {
                for(int i=_detSubDevCount+1; i<=newCount; i++) {
                    _mainTab.remove(i-1);
                    _mainTab.add(_createSubDevicePanel(i), i-1);
                }
            } else {
                for(int i=newCount+1; i<=_detSubDevCount; i++) {
                    _mainTab.remove(i-1);
                    _mainTab.add(new JPanel(), i-1);
                }
            }
            // The frame is repacked only when the layout changed, so routine refreshes keep the
            // user's window size.
            _dlg.pack();
        }
        // The stored count must be updated before the loop so it walks only panels that exist.
        _detSubDevCount = newCount;
        // Update each subdevice.
        for (int i=1; i<=_detSubDevCount; i++) {
            _updateSubDevice(i, hwMode);
        }
        // These run after the per-port loop, so they override whatever enable state
        // _updateSubDevice chose for those controls.
        _100Mbps[0].setEnabled(false);
        if (_formFactor == 4) {
            _100Mbps[5].setEnabled(false);
        }
    }
    
    /**
     * Updates a sub device in the main tab of the details dialog.
     */
    private void _updateSubDevice(int subdevice, boolean hwMode) {
        // Reads this port's row from the per-port details fetch using the same instance format as
        // the panel's listeners.
        String instance = subdevice + "." 
                + getCabinetBiaIndex() + "." + getSlotIndex();

        String autoNegot = _mibData2.getValue("cbftf150AutoNegotTbl", 
                instance);
        // Setting the value through updateState keeps the button in step with the device; the
        // enable rules follow separately.
        _connText[subdevice-1].setText(CpsConnector.getConnectorDescr
                    (_mibData2.getValue("cbftf150ConnectorTbl", 
                    instance)));
        _linkTBox[subdevice-1].setState(_mibData2.getValue("cbftf150LinkTbl", 
                instance));
        _100Mbps[subdevice-1].updateState(_mibData2.getValue("cbftf150100MbpsTbl", 
                instance));
        // Speed can only be changed when auto-negotiation is not "1", the card is not in hardware
        // mode and the session is writable; for example auto-negotiation "2" in software mode on a
        // writable session enables it.
        if (!autoNegot.equals("1") && (!hwMode) && 
            (!_agentSession.isReadOnlyMode())) {
            _100Mbps[subdevice-1].setEnabled(true);
        } else {
            _100Mbps[subdevice-1].setEnabled(false);
        }

        _FDX[subdevice-1].updateState(_mibData2.getValue("cbftf150FullDuplexTbl", 
                instance));

        // A missing or non-numeric cross value becomes 0, which shows all three buttons gray.
        int cross = 0;
        try {
            cross = Integer.parseInt(_mibData2.getValue("cbftf150CrossTbl", 
                instance));
        } catch (NumberFormatException ex) {}

        // A value of 4 hides the cross controls; otherwise 1, 2 and 3 light auto-cross, MDI and
        // MDI-X green respectively, with the other two gray.
        if (cross == 4) { // N/A case.
            _autoCross[subdevice-1].setVisible(false);
            _MDI[subdevice-1].setVisible(false);
            _MDIX[subdevice-1].setVisible(false);
        } else {
            _autoCross[subdevice-1].setVisible(true);
            _MDI[subdevice-1].setVisible(true);
            _MDIX[subdevice-1].setVisible(true);
            if (cross == 1) {
                _autoCross[subdevice-1].setStateColor(Color.green);
                _MDI[subdevice-1].setStateColor(Color.gray);
                _MDIX[subdevice-1].setStateColor(Color.gray);
            } else {
                if (cross == 2) {
                    _MDI[subdevice-1].setStateColor(Color.green);
                    _autoCross[subdevice-1].setStateColor(Color.gray);
                    _MDIX[subdevice-1].setStateColor(Color.gray);
                } else {
                    if (cross == 3) {
                        _MDIX[subdevice-1].setStateColor(Color.green);
                        _MDI[subdevice-1].setStateColor(Color.gray);
                        _autoCross[subdevice-1].setStateColor(Color.gray);
                    } else {
                        _MDIX[subdevice-1].setStateColor(Color.gray);
                        _MDI[subdevice-1].setStateColor(Color.gray);
                        _autoCross[subdevice-1].setStateColor(Color.gray);
                    }
                }
            }
        }

        // Far-end fault and auto-negotiation states are set here, before the enable rules below.
        _farEndFault[subdevice-1].updateState(_mibData2.getValue("cbftf150FarEndFaultTbl", 
            instance));
        _autoNego[subdevice-1].updateState(autoNegot);
        
        // Writable and software mode enables every control except speed, which the
        // auto-negotiation rule above already handled.
        if ((!hwMode) && (!_agentSession.isReadOnlyMode())) {
            _FDX[subdevice-1].setEnabled(true);
            _farEndFault[subdevice-1].setEnabled(true);
            _autoNego[subdevice-1].setEnabled(true);
            _autoCross[subdevice-1].setEnabled(true);
            _MDIX[subdevice-1].setEnabled(true);
            _MDI[subdevice-1].setEnabled(true);
            
            // For revision "150" auto-cross stays disabled and MDI and MDI-X are hidden,
            // overriding the visibility chosen from the cross value.
            if (_model.equals("150")) {
                _autoCross[subdevice-1].setEnabled(false);
                _MDIX[subdevice-1].setVisible(false);
                _MDI[subdevice-1].setVisible(false);
            }
        } else {
            _FDX[subdevice-1].setEnabled(false);
            _autoCross[subdevice-1].setEnabled(false);
            _MDIX[subdevice-1].setEnabled(false);
            _MDI[subdevice-1].setEnabled(false);
            _farEndFault[subdevice-1].setEnabled(false);
            _autoNego[subdevice-1].setEnabled(false);
        }
    }

    /**
     * Called when the MDI is pressed/unpressed. 
     */
    private void _doMDIAction(String instance) {
        // Writes 2 (MDI) only when the current value is 1 or 3, so pressing an already active MDI,
        // or acting on the hidden value 4, sends nothing.
        String cross = _mibData2.getValue("cbftf150CrossTbl", instance);
        if (cross.equals("1") || cross.equals("3")) {
            _mibData2.setValue("cbftf150CrossTbl", instance, "2");
        }
    }
    
    /**
     * Called when the MDIX is pressed/unpressed. 
     */
    private void _doMDIXAction(String instance) {
        // Writes 3 (MDI-X) only from 1 or 2; other values send nothing.
        String cross = _mibData2.getValue("cbftf150CrossTbl", instance);
        if (cross.equals("1") || cross.equals("2")) {
            _mibData2.setValue("cbftf150CrossTbl", instance, "3");
        }
    }
    
    /**
     * Called when the auto cross is pressed/unpressed. 
     */
    private void _doAutoCrossAction(String instance) {
        // Writes 1 (auto-cross) only from 2 or 3; other values send nothing.
        String cross = _mibData2.getValue("cbftf150CrossTbl", instance);
        if (cross.equals("2") || cross.equals("3")) {
            _mibData2.setValue("cbftf150CrossTbl", instance, "1");
        }
    }
    
    /**
     * Updates the image in the bitmap button.
     */
    private void _updateBitMap() {
        Image img;
        Image gray;
        Image green;

        // The LED images follow the same orientation as the base image so drawImage can place them
        // consistently.
        if (isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // Copying the base image back first clears the LEDs drawn last time before they are
        // redrawn.
        if (_baseImage != null) {
            drawImage(_buffImage, _baseImage, 0, 0);
        }

        img = null;
        // First port LEDs and connector.
        if (_summSubDevCount > 0) {
            // Top row for the first port: duplex at x 10, link at x 35, and the LED at x 60 is
            // always drawn green; these positions match the tooltip regions in
            // _deviceButtonMouseMoved.
            if (_fullDuplex[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }

            if (img != null) {
                drawImage(_buffImage, img, 10, 50);
            }

            if (_link[0].equals("1")) {
                img = green;
            } else {
                img = gray;
            }

            if (img != null) {
                drawImage(_buffImage, img, 35, 50);
            }

            // The x 60 LED is drawn green whenever the green image loaded, independent of any
            // fetched value.
            if (green != null) {
                drawImage(_buffImage, green, 60, 50);
            }

            // The connector image for the first port is drawn at (20,100).
            Image connImage = CpsConnector.getConnectorImage(_conn[0],
                1, getOrientation());

            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 100);
            }
        }

        // Second row shows the second port's speed, duplex and link at x 10, 35 and 60; null
        // checks cover the case where fewer than two ports were read.
        if (_speed[1] != null && _speed[1].equals("1")) {
            img = green;
        } else {
            img = gray;
        }

        if (img != null) {
            drawImage(_buffImage, img, 10, 80);
        }

        if (_fullDuplex[1] != null && _fullDuplex[1].equals("1")) {
            img = green;
        } else {
            img = gray;
        }

        if (img != null) {
            drawImage(_buffImage, img, 35, 80);
        }

        if (_link[1] != null && _link[1].equals("1")) {
            img = green;
        } else {
            img = gray;
        }

        if (img != null) {
            drawImage(_buffImage, img, 60, 80);
        }

        // Only the second port (index 1) gets the large TP connector picture, at (20,215).
        _updateTPPortImage(1, _buffImage, 20, 215);

        // The icon is pointed at the buffer again and the button is repainted so the new drawing
        // shows.
        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    private void _updateBitmap() {
    }

    /**
     * Updates the TP port image in the bitmap button.
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, 
                                    int offsetX, int offsetY) {

        // Nothing is drawn unless the port index is within the summary port count, for example
        // index 1 needs at least two ports.
        if (_summSubDevCount > portIx) {
            Image connImage = CpsConnector.getConnectorImage(_conn[portIx],
                2, getOrientation());

            if (connImage != null) {
                drawImage(buff, connImage, offsetX, offsetY);

                Image grayRect;
                Image greenRect;
                Image yellowRect;

                // Small state rectangles are overlaid on the connector image; orientation picks
                // the matching image variant.
                if (isHorizontal()) {
                    grayRect = Utils.getHorizCachedImage("grayrect.gif");
                    greenRect = Utils.getHorizCachedImage("greenrect.gif");
                    yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
                } else {
                    grayRect = Utils.getCachedImage("grayrect.gif");
                    greenRect = Utils.getCachedImage("greenrect.gif");
                    yellowRect = Utils.getCachedImage("yellowrect.gif");
                }

                // Link down ("2") draws gray, otherwise full duplex "1" draws green and any other
                // duplex value draws yellow.
                Image img = null;

                /* Draw link status. */
                if (_link[portIx].equals("2")) {
                    img = grayRect;
                } else if (_fullDuplex[portIx].equals("1")) {
                    img = greenRect;
                } else {
                    img = yellowRect;
                }

                // The rectangle sits 6 pixels in from the connector's right edge and 3 pixels
                // below its top.
                if (img != null) {
                    int x = offsetX + connImage.getWidth(null) -
                            img.getWidth(null) - 6;
                    int y = offsetY + 3;

                    // In horizontal orientation the vertical position is mirrored against the
                    // buffer height and the axes swapped; for example height 300, x 40 and width
                    // 10 give 300 - 50 + 1 = 251, drawn at (y, 251).
                    if (isHorizontal()) {
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        buff.createGraphics().drawImage(img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }

                /* Draw speed status. */
                if (_speed[portIx].equals("1")) {
                    img = greenRect;
                } else {
                    img = yellowRect;
                }

                // The speed rectangle is green for "1" and yellow otherwise, placed 5 pixels above
                // the connector's bottom edge; in horizontal orientation it is also shifted back
                // by its own height before the axes swap.
                if (img != null) {
                    int x = offsetX + connImage.getWidth(null) -
                        img.getWidth(null) - 6;
                    int y = offsetY + connImage.getHeight(null) -
                        img.getHeight(null) - 5;

                    if (isHorizontal()) {
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        y -= img.getHeight(null);
                        buff.createGraphics().drawImage(img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }
            }
        }
    }

    /**
     * Sets the tooltip description based on the position of the mouse cursor.
     */
    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {
        String tooltip = null;
        int x;
        int y;

        // The cursor position is mapped back into the vertical image's coordinates, so the same
        // regions serve both orientations; for example in a vertical layout (20,55) falls on the
        // first LED of the top row.
        if (isHorizontal()) {
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();
        } else {
            x = e.getX();
            y = e.getY();
        }

        tooltip = null;
        
        // Three columns of LEDs at x 13 to 26, 37 to 51 and 60 to 75, each split into a top row (y
        // 50 to 65) and a second row (y 80 to 95).
        if (x >= 13 && x <= 26) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        } else if (x >= 37 && x <= 51) {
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
     
        // Checked after the LED regions, so this area over the TP connector overrides any earlier
        // match.
        if (x >= 50 && x <= 65) {
            if (y >= 217 && y <= 230) {
                tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
            } else if (y >= 247 && y <= 260) {
                tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_TP_FDX");
            }
        }
        
        // Anywhere outside the mapped regions the button shows the generic details tooltip.
        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }

        btn.setToolTipText(tooltip);
    }
    
    /**
     * Initializes the MibData object for the details dialog for device
     * specific information
     */
    private void _initDetailsMibData() {
        // A new fetch is built for each details window and replaces the field; disposeDetails
        // releases it when the window closes.
        _mibData = new MibData(_agentSession);

        // Initialize the MIB to get info for the details window.
        _mibData.addTable("cbftf150Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.22.1", 
            _instance, true);
        // Repeats the summary columns together with serial, config mode and firmware, so the
        // window does not depend on the summary fetch.
        _mibData.addTableObject("cbftf150Entry", "cbftf150Groups", 4, 4);
        _mibData.addTableObject("cbftf150Entry", "cbftf150MRevision", 5, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150CfgMatch", 6, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150SerialNumber", 7, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150ConfigMode", 8, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150FirmwareRevision", 9, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150FormFactor", 10, 2);
        _mibData.addTableObject("cbftf150Entry", "cbftf150PortCount", 18, 2);
        _mibData.setMibDataUser(this);
        _mibData.fetchData(); // Asynchronous fetch.
    }

    /**
     * Initializes the MibData object for the details dialog for port specific
     * information
     */
    private void _initPortDetailsMibData(int portCount) {
        // With no ports no per-port details are requested, so the port controls never appear.
        if (portCount <= 0) {
            return;
        }
        String[] instances = new String[portCount];
        for (int i=1; i<=portCount; i++) {
            instances[i-1] = Integer.toString(i) + "." + 
                    getCabinetBiaIndex() + "." + getSlotIndex();
        }

        // An existing fetch only has its instance list updated, so the control listeners bound to
        // it stay valid.
        if (_mibData2 != null) {
            _mibData2.updateTableMatchingInstances("cbftf150Entry", instances);
            return;
        }

        // Unlike the per-port summary fetch, this one also requests the auto-negotiation, cross
        // and far-end fault columns that the controls need.
        _mibData2 = new MibData(_agentSession);
        // Initialize the MIB to get info for the details window.
        _mibData2.addTable("cbftf150Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.22.1", 
            instances, true);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150AutoNegotTbl", 11, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150FullDuplexTbl", 12, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150100MbpsTbl", 13, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150CrossTbl", 14, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150FarEndFaultTbl", 15, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150ConnectorTbl", 16, 2);
        _mibData2.addTableObject("cbftf150Entry", "cbftf150LinkTbl", 17, 2);
        _mibData2.setMibDataUser(this);
        _mibData2.fetchData(); // Asynchronous fetch.
    }
    
    /**
     * Disposes the details windows resources.
     */
    public synchronized void disposeDetails() {
        // Disposes the frame and both detail fetches; callbacks that arrive afterwards find _dlg
        // null and return early in _updateDetails.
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
        // Resetting the count makes _updateMainTab rebuild every port panel in the next window,
        // because a fresh _mainTab starts with placeholders only.
        _detSubDevCount = 0;

        // Dropping the control references lets the closed window's components be collected;
        // _populateMainTab reallocates them on the next open.
        _devInfoPanel   = null;
        _fwRevText      = null;
        _configMode     = null;
        _mainTab        = null;
        _connText       = null;
        _linkTBox       = null;
        _100Mbps        = null;
        _FDX            = null;
        _autoCross      = null;
        _MDI            = null;
        _MDIX           = null;
        _farEndFault    = null;
        _autoNego       = null;
    }

    /**
     * Returns the device summary as a String.
     */
    public String getDeviceSummary() {
        // Uses only summary data, so it works while the details window is closed.
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String model = AppUtils.getDeviceModel("CBFTF150", _summMibData.getValue("cbftf150MRevision", _instance));

        String tpLinkStatus = "";

        MessageFormat msgFormat = 
            new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

        String status;
        // Link state of each port.
        for (int i=0; i<_summSubDevCount; i++) {
            // Each port gets a line such as "<port label> 1<sep>Up(1)": the resource pattern
            // formatted with the port number, then the status word and the raw link value in
            // parentheses.
            Object[] formArgs = new Object[] {" " + String.valueOf(i + 1) };

            tpLinkStatus += msgFormat.format(formArgs);

            // A link value of "1" is up and "2" is down; anything else, including a null entry, is
            // shown as unknown with the raw value.
            if ("1".equals(_link[i])) {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
            } else if ("2".equals(_link[i])) {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
            } else {
                status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
            }
            status += "(" + _link[i] + ")";
            tpLinkStatus += labelSep + status + "\n";
        }

        // Lines in order: model, description with the fixed supported-port count, slot, group
        // string, then the per-port link lines and a trailing blank line.
        String summary = 
            Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep +  model + "\n" + 
            Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + 
            String.valueOf(_portsSupported) + " " + 
            Utils.getResourceString("DEVICE_SUM_CBFTF150_DESC") + "\n" + 
            Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + 
            labelSep + getSlotIndex() + "\n" +
            "cbftf150Groups" + labelSep + getDeviceGroupControlString() + "\n" +
            tpLinkStatus + "\n";
         return summary;
    }
}
