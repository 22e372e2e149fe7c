package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.LinkedList;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {

    /**
     * Size of every per-switch array. Index 0 is the switch built into _locSwTab; indices 1 and 2
     * hold the switches placed on the remote tabs by _updateDetails. The dataFetchCompleted and
     * disposeDetails loops also use the literal 3, so this value and those loops must change
     * together.
     */
    private static final int MAX_SWITCHES = 3;
    /**
     * Size of every per-port array, indexed by port number minus one, so port 1 is index 0.
     * setDMITab assigns ports 1-2 to switch 0, ports 3-4 to switch 1 and ports 5-6 to switch 2,
     * and the loops in _initDetailsMibData and disposeDetails use the literal 6.
     */
    private static final int MAX_PORTS = 6;
    private static final String cfbrmStr = "CFBRM105";
    private static final String cbffgStr = "CBFFG100";
    private static final String cfbrmCatStr = "CFBRM";
    private static final String cbffgCatStr = "CBFFG";

    /**
     * Three-decimal format for dBm values, e.g. -3.0103 becomes "-3.010"; the DMI threshold
     * listeners use this field, while _updateSubDevice formats with a local copy of the same
     * pattern.
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * Pattern that pads to two integer digits and keeps one decimal, e.g. 7.3 becomes "07.3";
     * _updateSubDevice uses a local copy of it for the temperature fields.
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    /**
     * Row "1.<bia>.<slot>" at which device-wide values such as the switch count, configuration
     * match, groups string and form factor are read and written.
     */
    private String _instance;
    /**
     * Port mode code of the port that _updateSubDevice processed last. Codes "2", "3" and "4"
     * select the port label, the DMI display and which controls stay enabled; because the field is
     * shared, it only holds the current port's value during that method.
     */
    private String _portMode;

    /**
     * Drawing surface for the line graphic. updateBaseImage rebuilds it from _baseImage,
     * _updateBitMap paints the LEDs and connectors onto it and then hands it to _icon.
     */
    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    /**
     * Set when a trap manager address is written from the switch panel.
     */
    private boolean _changed;
    /**
     * True when port 1 has link, more than one switch is reported and switch slot 1 reports switch
     * port 1. dataFetchCompleted and _updateDetails both recompute it, and it decides whether the
     * first remote switch tab is shown.
     */
    private boolean RmtDetect1;
    /**
     * True when port 2 has link, more than one switch is reported and switch slot 1 or 2 reports
     * switch port 2; it decides whether the second remote switch tab is shown.
     */
    private boolean RmtDetect2;
    /**
     * Per-port flag set when the Rx power alarm status is neither "2" nor empty. _updateSubDevice
     * fills the DMI fields only for ports whose flag is set, and setDMITab keeps it in step with
     * the tab it removes.
     */
    private boolean DMI_In[];
    /**
     * Per-port flag set by the MDI, MDIX and auto-cross handlers. While it is set and the fetched
     * crossover value differs from curr_cr, _updateSubDevice drops that one refresh's crossover
     * value instead of repainting the lamps.
     */
    private boolean _crossBtnHit[];
    /**
     * Per-port flag set when the OAM mode read back selects the fourth item. _updateSubDevice then
     * disables the OAM and alternate loopback buttons.
     */
    private boolean _oamDisabled[];
    /**
     * Crossover code last requested from the GUI for each port; "" until a crossover button is
     * used on a freshly built panel.
     */
    private String curr_cr[];

    private JPanel _rem1SwTab;
    private JPanel _rem2SwTab;
    private JTabbedPane _tabbedPane1;
    private JPanel _locSwTab;
    private JPanel _oamPortPanel;
    private JPanel _tftpUpgradePanel;
    private JPanel _devBootLoaderPanel;
    /**
     * Form factor code from the summary, 0 before the first summary arrives. Values 1 to 4 choose
     * the base image, LED positions, tooltip regions and VCT layout; 3 and 4 also switch the model
     * strings to "CBFFG100" and "CBFFG".
     */
    private int _formFactor;
    private int _portsSupported;
    /**
     * Switch index last passed to _updateSwitchDetails. It is set before the port updates because
     * _updateSubDevice reads it to hide remote loopback controls for slot 2 and the force auto
     * upgrade control outside slot 0.
     */
    private int _switchNum;
    /**
     * Sum of the port counts of all reported switches, e.g. two switches with two ports each give
     * 4. It bounds the per-port loop in dataFetchCompleted and in getDeviceSummary, and guards
     * _updateTPPortImage.
     */
    private int _totPortCount;
    private int _detPortCount;
    /**
     * Parsed switch count; stays 0 when the value cannot be parsed, which skips the per-switch
     * loop. The per-switch arrays hold at most three entries.
     */
    private int _NumOfSwitches;
    /**
     * Port count reported by each switch, summed into _totPortCount.
     */
    private int _NumOfPorts[];
    /**
     * Switch-port code reported by each switch. Remote detection tests slot 1 against 1 for port
     * 1, and slot 1 or 2 against 2 for port 2.
     */
    private int _SwitchPort[];
    /**
     * Number of each switch's first port; the switch's panel shows that port and the next one. For
     * example, 3 in slot 1 puts ports 3 and 4 on the first remote switch tab.
     */
    private int _Port1Desig[];
    /**
     * Per-port refresh counter for the DMI threshold fields. A user entry sets it to 1, each DMI
     * refresh increments it, and the fields are reloaded from the device only when its low two
     * bits are zero, so a new entry survives three refreshes.
     */
    private int polling[];
    private JTextField[] _fwRevText;
    protected JTextField[] _devSrNumText;
    protected JTextField[] _devBootLoaderText;
    /**
     * Connector type code of each port as returned by CpsConnector.getConnectorType; code 10 on
     * port 1 makes _updateBitMap draw the twisted-pair image with its LEDs.
     */
    private int _conn[];
    /**
     * "1" when the port's duplex code is "1" or "3", otherwise "2"; _updateBitMap and
     * _updateTPPortImage colour the duplex LED from it.
     */
    private String _fullDuplex[];
    /**
     * Raw link code per port. "1" counts as up everywhere; getDeviceSummary also labels "2" as
     * down and anything else as unknown.
     */
    private String _link[];
    /**
     * Raw speed code per port, mapped to an LED colour in _updateTPPortImage.
     */
    private String _speed[];
    /**
     * Raw autonegotiation code per port from the summary fetch.
     */
    private String autoNegot[];
    /**
     * Raw mode code per port from the summary. _createPortsPanel reads it, so it must already be
     * filled; codes "3" and "4" add the 128Mbps and 256Mbps rate choices.
     */
    private String _portType[];
    private DeviceInfoPanel _devInfoPanel;
    private ConfigMgmt _configMgmtTab;
    private JPanel _mainTab;
    /**
     * Holds only the priority 0 rate row of the port built most recently; the priority 1 to 3 rows
     * are kept per port in IRLPanel1 to IRLPanel3.
     */
    private JPanel IRLPanel;
    private JPanel IRLPanel1[];
    private JPanel IRLPanel2[];
    private JPanel IRLPanel3[];
    private GroupBox _RmtLpbkBox[];
    private LabeledStateBox _linkTBox[];
    private JTextField _connText[];
    private JTextField _portText[];
    private JButton _Force10M[];
    private JButton _Force100M[];
    private JButton _Force1000M[];
    private JButton _ForceFDX[];
    private JButton _ForceHDX[];
    private JButton _resetBtn[];
    private JButton _resetUpTimeBtn;
    private JButton FactoryReset[];
    private JButton SwitchReset[];
    private JButton _resetLocCtrs[];
    private JButton _resetAllCtrs[];
    private JButton _tftpUpgradeBtn[];
    private JButton _cableTest[];
    // Port Configuration tab fields
    private EnableDisableControl[] _IPEnable;
    private EnableDisableControl[] _DHCPEnable;
    private EnableDisableControl[] _SNMPEnable;
    private EnableDisableControl _farEndFault[];
    private EnableDisableControl[] _autoNego;
    private EnableDisableControl[] _linkPassEnabled;
    private EnableDisableControl[] _UsbEnable;
    private EnableDisableControl _Adv1000FDX[];
    private EnableDisableControl _Adv100FDX[];
    private EnableDisableControl _Adv100HDX[];
    private EnableDisableControl _Adv10FDX[];
    private EnableDisableControl _Adv10HDX[];
    private EnableDisableControl[] _ManageIP;
    private EnableDisableControl[] _AdminDown;
    private EnableDisableControl[] _NoLpbkReq;
    private EnableDisableControl[] _tpLinkPassEnabled;
    private EnableDisableControl _autoUpgradeEnable[];
    private EnableDisableControl[] _forceAutoUpgrade;
    private SimpleStateButtonControl _autoCross[];
    private SimpleStateButtonControl _MDI[];
    private SimpleStateButtonControl _MDIX[];
    private SimpleStateButtonControl[] _RmtOamLoopback;
    private SimpleStateButtonControl[] _RmtAltLoopback;
    private SimpleStateButtonControl[] _RmtDisLoopback;
    private TextEditControl[] _ipAddress;
    private TextEditControl[] _tftpIpAddress;
    private TextEditControl[] _tftpFileName;
    private TextEditControl[] _MgmtVlanID;
    private TextEditControl[] _subnetMask;
    private TextEditControl[] _gateway;
    private TextEditControl[] _trapMgr1;
    private JTextField[] _days;
    private JTextField[] _hours;
    private JTextField[] _minutes;
    private JTextField[] _seconds;
    private JTextField[] _OamMacAddress;
    // local Switch tab fields
    // Counter panel items
    private JTextField _rxTotalPkts[];
    private JTextField _oct64Count[];
    private JTextField _oct64to127Count[];
    private JTextField _oct128to255Count[];
    private JTextField _oct256to511Count[];
    private JTextField _oct512to1023Count[];
    private JTextField _oct1024to1522Count[];
    private JTextField _txCollisions[];
    private JTextField _rxGoodOctets[];
    private JTextField _rxBroadcastPkts[];
    private JTextField _rxMulticastPkts[];
    private JTextField _rxOversizePkts[];
    private JTextField _rxUndersizePkts[];
    private JTextField _rxJabbers[];
    private JTextField _rxFCSErrors[];
    private JTextField _rxFragments[];
    private JTextField _vctTxStat[];
    private JTextField _vctRxStat[];
    private JTextField _vctTxLen[];
    private JTextField _vctRxLen[];
    private JTextField _vct0Stat[];
    private JTextField _vct0Len[];
    private JTextField _vct1Stat[];
    private JTextField _vct1Len[];
    private JTextField _vct2Stat[];
    private JTextField _vct2Len[];
    private JTextField _vct3Stat[];
    private JTextField _vct3Len[];
    private LabeledStateBox _SelfTestTBox[];
    private LabeledStateBox _DuplexBox[];
    private LabeledStateBox _SpeedBox[];
    private JComboBox _RemLpbkIni[];
    private JComboBox _OAMEnable[];
    private JComboBox _EgrRateLim[];
    private JComboBox _Pr0IgrRateLim[];
    private JComboBox _Pr1IgrRateLim[];
    private JComboBox _Pr2IgrRateLim[];
    private JComboBox _Pr3IgrRateLim[];
    private JComboBox _RateMode[];
    private JComboBox _pauseType[];
    private JComboBox _lastGasp[];
    private JComboBox _oamPort[];
    // local Switch DMI fields
    JPanel _dmiTab[];
    JPanel PanDmi;
    JPanel dmiPanel[];
    JPanel dmiRxPowerPanel;
    JPanel dmiRxTempPanel;
    JPanel dmiBiasCurrPanel;
    JPanel dmiTxPowerPanel;
    JPanel dmiNomBtPanel;
    JPanel dmiFBWPanel;
    JPanel dmiL9125Panel;
    JPanel dmiL50125Panel;
    JPanel dmiL625125Panel;
    JPanel dmiLCopperPanel;
    JPanel RxPowerIntrBox;
    JPanel RxPwrAlarmBox;
    private JPanel _DmiLinkLenBox;
    private JTextField _DmiRxPower1[];
    private JTextField _DmiRxPower2[];
    private JTextField _DmiTempC[];
    private JTextField _DmiTempF[];
    private JTextField _DmiBiasCurr[];
    private JTextField _DmiTxPower1[];
    private JTextField _DmiTxPower2[];
    private JTextField _DmiNomBitRate[];
    private JTextField _DmiFibWaveLen[];
    private JTextField _LenSupp9125[];
    private JTextField _LenSupp50125[];
    private JTextField _LenSupp625125[];
    private JTextField _LenSuppCopper[];
    private TextEditControl _RxPwrIntThrh[];
    private TextEditControl _RxPwrIntThrh1[];
    private LabeledStateBox _RPwrAlNormal[];
    private LabeledStateBox _RPwrAlUnsupp[];
    private LabeledStateBox _RPwrAlLoWarn[];
    private LabeledStateBox _RPwrAlHiWarn[];
    private LabeledStateBox _RPwrAlLoAlrm[];
    private LabeledStateBox _RPwrAlHiAlrm[];
    private LabeledStateBox _TempAlNormal[];
    private LabeledStateBox _TempAlUnsupp[];
    private LabeledStateBox _TempAlLoWarn[];
    private LabeledStateBox _TempAlHiWarn[];
    private LabeledStateBox _TempAlLoAlrm[];
    private LabeledStateBox _TempAlHiAlrm[];
    private LabeledStateBox _BiasAlNormal[];
    private LabeledStateBox _BiasAlUnsupp[];
    private LabeledStateBox _BiasAlLoWarn[];
    private LabeledStateBox _BiasAlHiWarn[];
    private LabeledStateBox _BiasAlLoAlrm[];
    private LabeledStateBox _BiasAlHiAlrm[];
    private LabeledStateBox _TPwrAlNormal[];
    private LabeledStateBox _TPwrAlUnsupp[];
    private LabeledStateBox _TPwrAlLoWarn[];
    private LabeledStateBox _TPwrAlHiWarn[];
    private LabeledStateBox _TPwrAlLoAlrm[];
    private LabeledStateBox _TPwrAlHiAlrm[];
    private LabeledStateBox _IntrusionDet[];
    // local Switch VCT fields
    private JPanel _vctTxStatusPanel[];
    private JPanel _vctTxLenPanel[];
    private JPanel _vctRxLenPanel[];
    private JPanel _vctRxStatPanel[];
    private JPanel _vct0LenPanel[];
    private JPanel _vct0StatPanel[];
    private JPanel _vct1LenPanel[];
    private JPanel _vct1StatPanel[];
    private JPanel _vct2LenPanel[];
    private JPanel _vct2StatPanel[];
    private JPanel _vct3LenPanel[];
    private JPanel _vct3StatPanel[];
    /**
     * Cable test group built by _createPortsPanel only when the form factor is 4 and placed into
     * the counters tab by getCtrsPanel.
     */
    private JPanel[] _vctGrpBox;
    private JLabel _vct0StatLabel[];
    private JLabel _vct1StatLabel[];
    private JLabel _vct0LenLabel[];
    private JLabel _vct1LenLabel[];
    /**
     * Inner tabbed pane of each switch holding its port, counter and DMI tabs; setDMITab removes
     * DMI tabs from it.
     */
    private JTabbedPane _tabbedPane2[];
    /**
     * Short-lived data object created by getAffectedDevices and disposed by its completion
     * callback.
     */
    private MibData _affDevMibData = null;
    /**
     * Table model handed to callers of getAffectedDevices; filled in after the returned call, when
     * the fetch completes.
     */
    private AffectedDevicesTableModel _affDevTM = null;
    /**
     * Row list shared with _affDevTM; each row holds the bia index, slot index and groups string.
     */
    private LinkedList _affDevList = null;
    /**
     * "Please wait" dialog created on the first showDetails and hidden when a detail fetch
     * completes.
     */
    private SimpleMessageDialog _waitInfoDlg = null;

    public DevCfbrmSlow(AgentSession agentSession, int devType, String biaIndex,
            int slotIndex, int orient) {
        // The base class receives the session, type, bia index, slot and orientation, and
        // getCabinetBiaIndex and getSlotIndex later supply the row components.
        super(agentSession, devType, biaIndex, slotIndex, orient);
        setRemoteDevice1Supported(true); // CFBRM supports remote device 1
        setRemoteDevice2Supported(true); // CFBRM supports remote device 2

        // Runs while _formFactor is still 0, so the default base image is used; updateBaseImage
        // swaps in the form-factor image once the summary arrives.
        _createBitMap();
        // Per-port arrays get MAX_PORTS entries and per-switch arrays MAX_SWITCHES entries; the
        // elements stay null until the panel builders fill them.
        IRLPanel1 = new JPanel[MAX_PORTS];
        IRLPanel2 = new JPanel[MAX_PORTS];
        IRLPanel3 = new JPanel[MAX_PORTS];
        _vctTxStatusPanel = new JPanel[MAX_PORTS];
        _vctTxLenPanel = new JPanel[MAX_PORTS];
        _vctRxLenPanel = new JPanel[MAX_PORTS];
        _vctRxStatPanel = new JPanel[MAX_PORTS];
        // The runtime array type is GroupBox[], so only GroupBox instances may be stored in it
        // even though the field is declared JPanel[].
        _vctGrpBox = new GroupBox[MAX_PORTS];
        _vct0LenPanel = new JPanel[MAX_PORTS];
        _vct0StatPanel = new JPanel[MAX_PORTS];
        _vct1LenPanel = new JPanel[MAX_PORTS];
        _vct1StatPanel = new JPanel[MAX_PORTS];
        _vct2LenPanel = new JPanel[MAX_PORTS];
        _vct2StatPanel = new JPanel[MAX_PORTS];
        _vct3LenPanel = new JPanel[MAX_PORTS];
        _vct3StatPanel = new JPanel[MAX_PORTS];
        _RmtLpbkBox = new GroupBox[MAX_PORTS];
        _conn = new int[MAX_PORTS];
        _fullDuplex = new String[MAX_PORTS];
        _link = new String[MAX_PORTS];
        _speed = new String[MAX_PORTS];
        autoNegot = new String[MAX_PORTS];
        _portType = new String[MAX_PORTS];
        _NumOfPorts = new int[MAX_SWITCHES];
        _SwitchPort = new int[MAX_SWITCHES];
        _Port1Desig = new int[MAX_SWITCHES];
        _fwRevText = new JTextField[MAX_SWITCHES];
        _devSrNumText = new JTextField[MAX_SWITCHES];
        _devBootLoaderText = new JTextField[MAX_SWITCHES];
        _MgmtVlanID = new TextEditControl[MAX_SWITCHES];
        _days = new JTextField[MAX_SWITCHES];
        _hours = new JTextField[MAX_SWITCHES];
        _minutes = new JTextField[MAX_SWITCHES];
        _seconds = new JTextField[MAX_SWITCHES];
        _ipAddress = new TextEditControl[MAX_SWITCHES];
        _tftpIpAddress = new TextEditControl[MAX_SWITCHES];
        _tftpFileName = new TextEditControl[MAX_SWITCHES];
        _subnetMask = new TextEditControl[MAX_SWITCHES];
        _gateway = new TextEditControl[MAX_SWITCHES];
        _trapMgr1 = new TextEditControl[MAX_SWITCHES];
        _resetBtn = new JButton[MAX_SWITCHES];
        _OamMacAddress = new JTextField[MAX_SWITCHES];
        _IPEnable = new EnableDisableControl[MAX_SWITCHES];
        _linkPassEnabled = new EnableDisableControl[MAX_SWITCHES];
        _tpLinkPassEnabled = new EnableDisableControl[MAX_SWITCHES];
        _UsbEnable = new EnableDisableControl[MAX_SWITCHES];
        _SNMPEnable = new EnableDisableControl[MAX_SWITCHES];
        _DHCPEnable = new EnableDisableControl[MAX_SWITCHES];
        _autoUpgradeEnable = new EnableDisableControl[MAX_SWITCHES];
        _tftpUpgradeBtn = new JButton[MAX_SWITCHES];
        _lastGasp = new JComboBox[MAX_SWITCHES];
        _oamPort = new JComboBox[MAX_SWITCHES];
        _SelfTestTBox = new LabeledStateBox[MAX_SWITCHES];
        FactoryReset = new JButton[MAX_SWITCHES];
        SwitchReset = new JButton[MAX_SWITCHES];
        _resetAllCtrs = new JButton[MAX_SWITCHES];
        _tabbedPane2 = new JTabbedPane[MAX_SWITCHES];
        _cableTest = new JButton[MAX_PORTS];
        _connText = new JTextField[MAX_PORTS];
        _portText = new JTextField[MAX_PORTS];
        _linkTBox = new LabeledStateBox[MAX_PORTS];
        _Force10M = new JButton[MAX_PORTS];
        _Force100M = new JButton[MAX_PORTS];
        _Force1000M = new JButton[MAX_PORTS];
        _ForceFDX = new JButton[MAX_PORTS];
        _ForceHDX = new JButton[MAX_PORTS];
        _autoCross = new SimpleStateButtonControl[MAX_PORTS];
        _MDI = new SimpleStateButtonControl[MAX_PORTS];
        _MDIX = new SimpleStateButtonControl[MAX_PORTS];
        _farEndFault = new EnableDisableControl[MAX_PORTS];
        _DuplexBox = new LabeledStateBox[MAX_PORTS];
        _SpeedBox = new LabeledStateBox[MAX_PORTS];
        _autoNego = new EnableDisableControl[MAX_PORTS];
        _Adv1000FDX = new EnableDisableControl[MAX_PORTS];
        _Adv100FDX = new EnableDisableControl[MAX_PORTS];
        _Adv100HDX = new EnableDisableControl[MAX_PORTS];
        _Adv10FDX = new EnableDisableControl[MAX_PORTS];
        _Adv10HDX = new EnableDisableControl[MAX_PORTS];
        _ManageIP = new EnableDisableControl[MAX_PORTS];
        _AdminDown = new EnableDisableControl[MAX_PORTS];
        _NoLpbkReq = new EnableDisableControl[MAX_PORTS];
        _forceAutoUpgrade = new EnableDisableControl[MAX_PORTS];
        _RemLpbkIni = new JComboBox[MAX_PORTS];
        _RmtOamLoopback = new SimpleStateButtonControl[MAX_PORTS];
        _RmtAltLoopback = new SimpleStateButtonControl[MAX_PORTS];
        _RmtDisLoopback = new SimpleStateButtonControl[MAX_PORTS];
        _OAMEnable = new JComboBox[MAX_PORTS];
        _EgrRateLim = new JComboBox[MAX_PORTS];
        _Pr0IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr1IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr2IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr3IgrRateLim = new JComboBox[MAX_PORTS];
        _RateMode = new JComboBox[MAX_PORTS];
        _pauseType = new JComboBox[MAX_PORTS];
        _resetLocCtrs = new JButton[MAX_PORTS];
        // Crossover bookkeeping starts cleared; _createPortsPanel clears it again for each port it
        // builds.
        _crossBtnHit = new boolean[MAX_PORTS];
        _oamDisabled = new boolean[MAX_PORTS];
        curr_cr = new String[MAX_PORTS];
        _rxTotalPkts = new JTextField[MAX_PORTS];
        _oct64Count = new JTextField[MAX_PORTS];
        _oct64to127Count = new JTextField[MAX_PORTS];
        _oct128to255Count = new JTextField[MAX_PORTS];
        _oct256to511Count = new JTextField[MAX_PORTS];
        _oct512to1023Count = new JTextField[MAX_PORTS];
        _oct1024to1522Count = new JTextField[MAX_PORTS];
        _txCollisions = new JTextField[MAX_PORTS];
        _rxGoodOctets = new JTextField[MAX_PORTS];
        _rxBroadcastPkts = new JTextField[MAX_PORTS];
        _rxMulticastPkts = new JTextField[MAX_PORTS];
        _rxOversizePkts = new JTextField[MAX_PORTS];
        _rxUndersizePkts = new JTextField[MAX_PORTS];
        _rxJabbers = new JTextField[MAX_PORTS];
        _rxFCSErrors = new JTextField[MAX_PORTS];
        _rxFragments = new JTextField[MAX_PORTS];
        _vctTxStat = new JTextField[MAX_PORTS];
        _vctRxStat = new JTextField[MAX_PORTS];
        _vctTxLen = new JTextField[MAX_PORTS];
        _vctRxLen = new JTextField[MAX_PORTS];
        _vct0Stat = new JTextField[MAX_PORTS];
        _vct1Stat = new JTextField[MAX_PORTS];
        _vct0Len = new JTextField[MAX_PORTS];
        _vct1Len = new JTextField[MAX_PORTS];
        _vct2Stat = new JTextField[MAX_PORTS];
        _vct3Stat = new JTextField[MAX_PORTS];
        _vct2Len = new JTextField[MAX_PORTS];
        _vct3Len = new JTextField[MAX_PORTS];
        // Every port starts without DMI until the summary reports an alarm status.
        DMI_In = new boolean[MAX_PORTS];
        dmiPanel = new JPanel[MAX_PORTS];
        _dmiTab = new JPanel[MAX_PORTS];
        _DmiRxPower1 = new JTextField[MAX_PORTS];
        _DmiRxPower2 = new JTextField[MAX_PORTS];
        _DmiTempC = new JTextField[MAX_PORTS];
        _DmiTempF = new JTextField[MAX_PORTS];
        _DmiBiasCurr = new JTextField[MAX_PORTS];
        _DmiTxPower1 = new JTextField[MAX_PORTS];
        _DmiTxPower2 = new JTextField[MAX_PORTS];
        _DmiFibWaveLen = new JTextField[MAX_PORTS];
        _DmiNomBitRate = new JTextField[MAX_PORTS];
        _LenSupp9125 = new JTextField[MAX_PORTS];
        _LenSupp50125 = new JTextField[MAX_PORTS];
        _LenSupp625125 = new JTextField[MAX_PORTS];
        _LenSuppCopper = new JTextField[MAX_PORTS];
        _RxPwrIntThrh = new TextEditControl[MAX_PORTS];
        _RxPwrIntThrh1 = new TextEditControl[MAX_PORTS];
        _RPwrAlNormal = new LabeledStateBox[MAX_PORTS];
        _RPwrAlUnsupp = new LabeledStateBox[MAX_PORTS];
        _RPwrAlLoWarn = new LabeledStateBox[MAX_PORTS];
        _RPwrAlHiWarn = new LabeledStateBox[MAX_PORTS];
        _RPwrAlLoAlrm = new LabeledStateBox[MAX_PORTS];
        _RPwrAlHiAlrm = new LabeledStateBox[MAX_PORTS];
        _TempAlNormal = new LabeledStateBox[MAX_PORTS];
        _TempAlUnsupp = new LabeledStateBox[MAX_PORTS];
        _TempAlLoWarn = new LabeledStateBox[MAX_PORTS];
        _TempAlHiWarn = new LabeledStateBox[MAX_PORTS];
        _TempAlLoAlrm = new LabeledStateBox[MAX_PORTS];
        _TempAlHiAlrm = new LabeledStateBox[MAX_PORTS];
        _BiasAlNormal = new LabeledStateBox[MAX_PORTS];
        _BiasAlUnsupp = new LabeledStateBox[MAX_PORTS];
        _BiasAlLoWarn = new LabeledStateBox[MAX_PORTS];
        _BiasAlHiWarn = new LabeledStateBox[MAX_PORTS];
        _BiasAlLoAlrm = new LabeledStateBox[MAX_PORTS];
        _BiasAlHiAlrm = new LabeledStateBox[MAX_PORTS];
        _TPwrAlNormal = new LabeledStateBox[MAX_PORTS];
        _TPwrAlUnsupp = new LabeledStateBox[MAX_PORTS];
        _TPwrAlLoWarn = new LabeledStateBox[MAX_PORTS];
        _TPwrAlHiWarn = new LabeledStateBox[MAX_PORTS];
        _TPwrAlLoAlrm = new LabeledStateBox[MAX_PORTS];
        _TPwrAlHiAlrm = new LabeledStateBox[MAX_PORTS];
        _IntrusionDet = new LabeledStateBox[MAX_PORTS];
        _vct0StatLabel = new JLabel[MAX_PORTS];
        _vct1StatLabel = new JLabel[MAX_PORTS];
        _vct0LenLabel = new JLabel[MAX_PORTS];
        _vct1LenLabel = new JLabel[MAX_PORTS];
        // Threshold refresh counters start at 0, so the first DMI refresh loads the thresholds.
        polling = new int[MAX_PORTS];
        _portsSupported = 2;
        _NumOfSwitches = 0;

        // Summary data object kept for the life of the device, separate from the detail _mibData
        // that exists only while the window is open.
        _summMibData = new MibData(_agentSession);

        // Get the Instance
        _instance = "1." + biaIndex + "." + slotIndex;
        // Row pattern with "?" in the leading position, registered for the whole summary table;
        // switch and port rows are read from it with explicit numbers.
        String instance = "?." + biaIndex + "." + slotIndex;

        // Build Summary MIB table
        _summMibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instance);

        // Only the objects needed by dataFetchCompleted, getDeviceSummary and
        // getDeviceGroupControlString are registered here; the full object list is in
        // _initDetailsMibData.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105SpeedPTbl", 49, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105DuplexPTbl", 50, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105AnegPTbl", 51, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cftgl986BgbIvCqfitPuaqjOPbt", 59, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105ModePTbl", 75, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105LinkPTbl", 76, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105ConnectorPTbl", 93, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105FormFactorSTbl", 97, 2);

        // Registers this object so that the completed fetch arrives in dataFetchCompleted with md
        // equal to _summMibData.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();

    }

    //=============================================================================
    /**
     * Create the line graphics bitmap for this device - includes
     * creating the device button.
     */
    private void _createBitMap() {
        // the base image depends on _formFactor
        if (this.isHorizontal()) {
            // Horizontal devices take the horizontally cached version of the image; the same
            // choice is repeated in updateBaseImage and _updateBitMap.
            _baseImage = Utils.getHorizCachedImage(this.getBaseImageFileName());
        } else {
            _baseImage = Utils.getCachedImage(this.getBaseImageFileName());
        }

        // create a BufferedImage of the base image
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        // The icon wraps _buffImage, so _updateBitMap can repaint the LEDs by drawing onto the
        // buffer and re-setting the icon image.
        _icon = new ImageIcon();
        // initialize the image icon with the image
        _icon.setImage(_buffImage);
        // create the button with the image icon
        _devButton = new DeviceButton(this, _icon);
        // the mouse motion adapter is used to control what we do
        // when the cursor passes over part of the line graphics
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    // based on formFactor...
    private String getBaseImageFileName() {
        // Maps form factor 1 to 4 to its base image; 0 and any other code fall back to the form
        // factor 1 image.
        String baseFile = null;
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
     * Reloads the base image for the current _formFactor and replaces _buffImage, which discards
     * the LEDs drawn earlier; _updateBitMap must run afterwards to paint them again.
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
        // The summary object and the detail object both report here; only the summary branch
        // parses counts, and any other data object is treated as the detail fetch.
        if (md == _summMibData) {
            // Nothing is recomputed when the summary is unchanged, so the indicators keep their
            // last values.
            if (changed) {
                // get the number of switches
                this._NumOfSwitches = 0;
                try {
                    this._NumOfSwitches = Integer.parseInt(_summMibData.getValue("cfbrm105NumSwitches", _instance));
                } catch (NumberFormatException nfe) {
                }
                // The port total is rebuilt from scratch on each changed summary.
                _totPortCount = 0;

                // All three slots are cleared so that values from an earlier fetch with more
                // switches do not remain in unused slots.
                for (int i = 0; i < 3; ++i) {
                    _NumOfPorts[i] = 0;
                    _SwitchPort[i] = 0;
                    _Port1Desig[i] = 0;
                }

                // get port count and switch port settings of each switch
                for (int i = 0; i < _NumOfSwitches; ++i) {
                    String subDevInst = (i + 1) + "." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();

                    try {
                        this._NumOfPorts[i] = Integer.parseInt(_summMibData.getValue("cfbrm105NumPortsSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {
                    }
                    // Unparsable counts leave 0 in the slot and add nothing to the total.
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
                    // An unparsable form factor keeps the previous value, so the image and model
                    // strings do not change.
                    this._formFactor = Integer.parseInt(_summMibData.getValue("cfbrm105FormFactorSTbl", _instance));
                } catch (NumberFormatException nfe) {
                }

                // Collects "some port has no link" across the loop; the per-port setAlertOn calls
                // below are superseded by the final call after the loop.
                boolean alert = false;

                // find the local port speed and connector for each port
                for (int i = 0; i < _totPortCount; ++i) {
                    String subDevInst = (i + 1) + "." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
                    // The connector code drives the connector images in _updateBitMap and
                    // _updateTPPortImage.
                    this._conn[i] = CpsConnector.getConnectorType(_summMibData.getValue("cfbrm105ConnectorPTbl", subDevInst));

                    String TpDuplex = _summMibData.getValue("cfbrm105DuplexPTbl", subDevInst);
                    String TpSpeed = _summMibData.getValue("cfbrm105SpeedPTbl", subDevInst);
                    autoNegot[i] = _summMibData.getValue("cfbrm105AnegPTbl", subDevInst);
                    _portType[i] = _summMibData.getValue("cfbrm105ModePTbl", subDevInst);
                    _speed[i] = TpSpeed;

                    // Duplex codes "1" and "3" count as full duplex; every other code, including
                    // empty, is stored as "2".
                    if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
                        _fullDuplex[i] = "1";
                    } else {
                        _fullDuplex[i] = "2";
                    }

                    _link[i] = _summMibData.getValue("cfbrm105LinkPTbl", subDevInst);

                    // Find the status of any connected external switches
                    if (i == 0) {
                        // Port 1 up clears the alert for now and may detect the first remote
                        // switch; port 1 down sets the alert and clears remote detection 1.
                        if (_link[0].equals("1")) {
                            this.setAlertOn(false);
                            // The first remote switch is only detected when at least two switches
                            // exist and slot 1 reports switch port 1.
                            if ((_NumOfSwitches > 1) && (_SwitchPort[1] == 1)) {
                                RmtDetect1 = true;
                                this.setRemoteDetect1On(true);
                            } else {
                                RmtDetect1 = false;
                                this.setRemoteDetect1On(false);
                            }
                        } else {    // link0 not up
                            alert = true;
                            this.setAlertOn(true);
                            RmtDetect1 = false;
                            this.setRemoteDetect1On(false);
                        }
                    } else if (i == 1) {
                        if (_link[1].equals("1")) {
                            this.setAlertOn(false);
                            // The second remote switch is detected when slot 1 or slot 2 reports
                            // switch port 2, again only with at least two switches.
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
                    String dmistat = _summMibData.getValue("cftgl986BgbIvCqfitPuaqjOPbt", subDevInst);
                    // Alarm status "2" or an empty value means the port has no DMI data; any other
                    // value enables the DMI display for it.
                    if (dmistat.equals("2") || dmistat.equals("")) {
                        DMI_In[i] = false;
                    } else {
                        DMI_In[i] = true;
                    }

                }

                // Configuration match "1" switches the edit indicator on; every other value
                // switches it off.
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


                // The base image must be reloaded first because it recreates _buffImage, which
                // _updateBitMap then paints the LEDs onto.
                this.updateBaseImage();
                this._updateBitMap();
            }
        } else {
            // A detail fetch refreshes the window and then hides the wait dialog that showDetails
            // made visible.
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
        // A new data object is built on each call, reading rows from instance "1" of the same
        // table with the bia, slot, groups and match columns.
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", "1");
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5, 2);

        // The list and model are replaced on each call, so earlier models are not filled by later
        // fetches.
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser() {
            // Runs when the fetch completes, after getAffectedDevices has already returned the
            // empty model.
            public void dataFetchCompleted(MibData md, boolean changed) {
                LinkedList row = null;
                for (int i = 0; i < _affDevMibData.getInstanceCount("cfbrm105Entry"); ++i) {
                    row = new LinkedList();
                    // Rows whose configuration match is "2" are left out; every other value,
                    // including empty, adds the bia, slot and groups.
                    String match = _affDevMibData.getValue("cfbrm105CfgMatch", i);
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.getValue("cfbrm105BiaIndex", i));
                        row.add(_affDevMibData.getValue("cfbrm105SlotIndex", i));
                        row.add(_affDevMibData.getValue("cfbrm105Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The temporary data object is released before the table is told to redraw.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            //------------------------------------------------------------------------
            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        // Returned before the fetch completes; callers see the rows only after
        // fireTableDataChanged.
        return _affDevTM;
    }

    //=============================================================================
    /**
     * BaseDevice interface implementation - return a String containing the device's
     * group control instance.
     */
    public String getDeviceGroupControlString() {
        // Read from the summary data, so the value is available even when no details window is
        // open.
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
        if (grpCtrlString != null) {
            // Written through the detail data object, which exists only between showDetails and
            // disposeDetails.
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
            // Built once and reused; it is non-modal, so showDetails continues while it is shown.
            _waitInfoDlg = new SimpleMessageDialog(null,
                    Utils.getResourceString("GUI_WAIT_HEADER"),
                    Utils.getResourceString("GUI_WAIT_INFO_GET"),
                    false);
        }
        // Shown on every call, including when the frame already exists, because the hiding happens
        // in the detail fetch completion.
        _waitInfoDlg.setVisible(true);

        // One frame per device; a second call only raises the existing one.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner;

            // Form factors 3 and 4 use the CBFFG title, all others the CFBRM105 title, each
            // followed by the groups string in brackets.
            if (_formFactor == 3 || _formFactor == 4) {
                banner = Utils.getResourceString("GUI_CFBRM105_CBFFG_TITLE") + "  [" + this.getDeviceGroupControlString() + "]";
            } else {
                banner = Utils.getResourceString("GUI_CFBRM105_TITLE") + "  [" + this.getDeviceGroupControlString() + "]";
            }

            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            // The content panel sits inside a scroll pane so that the large switch panels can be
            // scrolled.
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);

            // Builds the content and starts the detail fetch before the frame becomes visible.
            showDetails(cp);
            _dlg.setVisible(true);
            // Shown again after the frame so that the wait dialog stays visible until the detail
            // fetch completes.
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing the window releases the detail data and clears the controls.
            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });
        } else {
            // An existing frame is only brought to the front; no new fetch is started here.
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
                        // The refresh button only starts a fetch; its completion runs
                        // _updateDetails through dataFetchCompleted.
                        _mibData.fetchData();
                    }
                },
                1);
        pan1.add(_devInfoPanel);

        // row 2: graphic
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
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

    // Builds the panel of one switch (status fields, reset and enable controls,
    // addressing fields, port, counter and DMI tabs) and adds it to the main tab.
    private void _createSwitchPanel(final JPanel mainTab, final int switNum) {
        // Two rows: the switch status and settings grid, then the inner tabbed pane with the port,
        // counter and DMI tabs.
        JPanel mgrid = new JPanel(new GridLayout2(2, 1, 0, 0));

        // Zero insets keep the many small buttons compact.
        final Insets btnInsets = new Insets(0, 0, 0, 0);
        //instance is switch.bia.slot
        String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                getSlotIndex();
        JPanel devSrNumPanel =
                new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        // Per-switch controls are stored at index switNum; the row string uses switNum + 1, e.g.
        // switch 1 reads row "2.<bia>.<slot>".
        _devSrNumText[switNum] = Utils.createNonEditJTextField(8);
        _devSrNumText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText[switNum]);
        devSrNumPanel.setAlignmentY((float) 0.11);

        // This field holds only the most recently built switch's boot loader panel, so hiding it
        // in _updateSwitchDetails affects that panel.
        _devBootLoaderPanel = new GroupBox(Utils.getResourceString(
                "GUI_COMMON_LABEL_BOOTLOADER"));
        _devBootLoaderText[switNum] = Utils.createNonEditJTextField(8);
        _devBootLoaderText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV"));
        _devBootLoaderPanel.add(_devBootLoaderText[switNum]);
        _devBootLoaderPanel.setAlignmentY((float) 0.11);

        JPanel fwRevPanel =
                new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText[switNum] = Utils.createNonEditJTextField(10);
        _fwRevText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText[switNum]);
        fwRevPanel.setAlignmentY((float) 0.0);


        _SelfTestTBox[switNum] =
                new LabeledStateBox(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // Self-test state 1 is shown in red.
        _SelfTestTBox[switNum].setStateColor(1, Color.red);

        // The factory reset is confirmed first; on yes it writes "1" to the switch row and closes
        // the window, which also clears the controls.
        FactoryReset[switNum] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
        FactoryReset[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
        FactoryReset[switNum].setMargin(btnInsets);
        FactoryReset[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    _mibData.setValue("cfbrm105FactoryResetSTbl", subDevInst, "1");
                    // Closing right after the write means the window is rebuilt from fresh data on
                    // the next showDetails.
                    disposeDetails();
                }
            }
        });

        SwitchReset[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
        SwitchReset[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_RSTSW"));
        SwitchReset[switNum].setMargin(btnInsets);
        // Same confirm, write and close sequence as the factory reset, using the switch reset
        // object.
        SwitchReset[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    _mibData.setValue("cfbrm105ResetSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _resetAllCtrs[switNum] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetAllCtrs[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
        _resetAllCtrs[switNum].setMargin(btnInsets);
        // Counter reset is written without confirmation and leaves the window open; the next
        // refresh shows the new counts.
        _resetAllCtrs[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105CounterResetSTbl", subDevInst, "1");

            }
        });

        String label = Utils.getResourceString("GUI_CFBRM105_LINK_PASS");
        // Each enable or disable control toggles its object at this switch's row through the
        // shared toggle listener from AppUtils; _updateSwitchDetails sets their states.
        _linkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);

        _linkPassEnabled[switNum].setShowOnNotSupported(true);
        _linkPassEnabled[switNum].setExpandableButton(true);
        _linkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105LinkPassthroughSTbl", subDevInst));
        _linkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
        _linkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_STATUS"));

        // Transparent link passthrough uses its own object but the same control layout as the link
        // passthrough control.
        label = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");
        _tpLinkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _tpLinkPassEnabled[switNum].setShowOnNotSupported(true);
        _tpLinkPassEnabled[switNum].setExpandableButton(true);
        _tpLinkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105TransLinkPassthroughSTbl", subDevInst));
        _tpLinkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
        _tpLinkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
        _tpLinkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));


        label = Utils.getResourceString("GUI_CFBRM105_LABEL_USBIF");
        _UsbEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _UsbEnable[switNum].setShowOnNotSupported(true);
        _UsbEnable[switNum].setExpandableButton(true);
        _UsbEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105UsbSTbl", subDevInst));
        _UsbEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_TOOLTIP"));
        _UsbEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_EN"));
        _UsbEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_NETWORK_EN");
        // Network (IP) enable toggle for this switch.
        _IPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _IPEnable[switNum].setShowOnNotSupported(true);
        _IPEnable[switNum].setExpandableButton(true);
        _IPEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105IpEnableSTbl", subDevInst));
        _IPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_STATUS"));
        _IPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_EN"));
        _IPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_SNMP_EN");
        // Recomputed to the same row string as above before the SNMP and DHCP controls.
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _SNMPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _SNMPEnable[switNum].setShowOnNotSupported(true);
        _SNMPEnable[switNum].setExpandableButton(true);
        _SNMPEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105SnmpSTbl", subDevInst));
        _SNMPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_STATUS"));
        _SNMPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_EN"));
        _SNMPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN");
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _DHCPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _DHCPEnable[switNum].setShowOnNotSupported(true);
        _DHCPEnable[switNum].setExpandableButton(true);
        // DHCP uses its own listener instead of the toggle helper because changing it also resets
        // the switch and closes the window.
        _DHCPEnable[switNum].setButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    // The current value is flipped: "1" becomes "2", and any other value,
                    // including empty, becomes "1".
                    String dhcp = _mibData.getValue("cfbrm105DhcpSTbl", subDevInst);
                    if (dhcp.equals("1"))
                        _mibData.setValue("cfbrm105DhcpSTbl", subDevInst, "2");
                    else
                        _mibData.setValue("cfbrm105DhcpSTbl", subDevInst, "1");
                    // The switch reset is written right after the DHCP change, then the window
                    // closes.
                    _mibData.setValue("cfbrm105ResetSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _DHCPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_STATUS"));
        _DHCPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"));
        _DHCPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));


        JPanel agentIPPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));
        agentIPPanel.setLayout(new GridLayout(3, 1, 0, 0));
        agentIPPanel.setAlignmentY((float) 0.0);
        _ipAddress[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS"));
        _ipAddress[switNum].setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS"));
        // The row string is rebuilt when the event fires, and the text read at that time is
        // written unchanged.
        _ipAddress[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105IpAddrSTbl", subDevInst, _ipAddress[switNum].getText());
            }
        });
        _subnetMask[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK"));
        _subnetMask[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105SubnetSTbl", subDevInst, _subnetMask[switNum].getText());
            }
        });
        _gateway[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY"));
        _gateway[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105GatewaySTbl", subDevInst, _gateway[switNum].getText());
            }
        });
        agentIPPanel.add(_ipAddress[switNum]);
        agentIPPanel.add(_subnetMask[switNum]);
        agentIPPanel.add(_gateway[switNum]);



        JPanel trapMgrPanel =
                new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));

        final String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");
        _trapMgr1[switNum] = new TextEditControl(10);
        _trapMgr1[switNum].setTextToolTipText(trapTT);
        // Writing the trap manager address also sets _changed.
        _trapMgr1[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105TrapMgrSTbl", subDevInst, _trapMgr1[switNum].getText());
                _changed = true;
            }
        });
        trapMgrPanel.add(_trapMgr1[switNum]);
        // The MAC address is display only; _updateSwitchDetails formats it with Utils.macString.
        _OamMacAddress[switNum] = Utils.createNonEditJTextField(10);
        _OamMacAddress[switNum].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
        JPanel macAdrPanel = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"),
                _OamMacAddress[switNum]);

        JPanel manVlanIDPanel =
                new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_VID"));
        _MgmtVlanID[switNum] = new TextEditControl(10);
        // The management VLAN text is written unchanged when the control fires.
        _MgmtVlanID[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105MgmtVidSTbl", subDevInst, _MgmtVlanID[switNum].getText());
            }
        });
        manVlanIDPanel.add(_MgmtVlanID[switNum]);


        // Like _tftpUpgradePanel and _devBootLoaderPanel, this panel field is overwritten per
        // switch, so _updateSwitchDetails hides only the latest one.
        _oamPortPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_OAM_PORT"));
        _oamPort[switNum] = new JComboBox();
        _oamPort[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_OAM_PORT"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _oamPort[switNum].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _oamPort[switNum].setBackground(Color.white);

        // Action command state "a-<switch>". The listener turns an "a" event into "b" without
        // writing; a "b" event writes the selection and moves to "c". _updateSwitchDetails resets
        // the state to "a" before it changes the selection itself.
        String im = "a-" + (switNum);
        _oamPort[switNum].setActionCommand(im);

        _oamPortPanel.add(_oamPort[switNum]);

        _oamPort[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();
                // The first character is the state letter and the text after "a-" is the switch
                // index, e.g. "b-1" is switch 1 in state b.
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                int port = Integer.parseInt(c2);
                String imb = "b-" + port;
                String imc = "c-" + port;

                if (c1.equals("a")) {
                    _oamPort[port].setActionCommand(imb);
                } else {
                    // Item index 0 or 1 is written as "1" or "2".
                    int x = _oamPort[port].getSelectedIndex();
                    String rs = "" + (x + 1);
                    String instance2 = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _mibData.setValue("cfbrm105LptMgmtSTbl", instance2, rs);
                    _oamPort[port].setActionCommand(imc);
                }
            }
        });

        // Last gasp choices are SNMP and the two ports.
        JPanel lastGaspPanel =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_GASP"));
        _lastGasp[switNum] = new JComboBox();
        _lastGasp[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LAST_GASP_TOOLTIP"));
        _lastGasp[switNum].addItem("SNMP");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 1");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 2");
        _lastGasp[switNum].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _lastGasp[switNum].setBackground(Color.white);
        im = "a-" + (switNum);
        // Same a/b/c action command state as the OAM port combo box.
        _lastGasp[switNum].setActionCommand(im);

        lastGaspPanel.add(_lastGasp[switNum]);
        _lastGasp[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                int port = Integer.parseInt(c2);
                String imb = "b-" + port;
                String imc = "c-" + port;

                if (c1.equals("a")) {
                    _lastGasp[port].setActionCommand(imb);
                } else {
                    int x = _lastGasp[port].getSelectedIndex();
                    // The last gasp item index is written without an offset: SNMP is "0", port 1
                    // is "1" and port 2 is "2".
                    String rs = "" + x;
                    String instance2 = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _mibData.setValue("cfbrm105LastGaspSTbl", instance2, rs);
                    _lastGasp[port].setActionCommand(imc);
                }
            }
        });


        // Only switch 0 can show this panel; _updateSwitchDetails hides it otherwise.
        _tftpUpgradePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
        _tftpUpgradePanel.setLayout(new GridLayout(1, 3, 0, 0));
        _tftpUpgradePanel.setAlignmentY((float) 0.0);
        _tftpUpgradeBtn[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_TFTP_UPGRADE_INITIATE"));
        _tftpUpgradeBtn[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_TOOLTIP"));
        _tftpUpgradeBtn[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The upgrade start is confirmed, then "1" is written and the window closes.
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_WAIT_UPGRADE_GET"),
                        Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    _mibData.setValue("cfbrm105TftpUpgStartSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _tftpIpAddress[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR"));
        _tftpIpAddress[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));
        _tftpIpAddress[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _tftpIpAddress[switNum].getText();
                _mibData.setValue("cfbrm105TftpServerIpSTbl", subDevInst, _tftpIpAddress[switNum].getText());
            }
        });
        _tftpFileName[switNum] = new TextEditControl(6, Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
        _tftpFileName[switNum].setTextToolTipText(Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_TOOLTIP"));
        _tftpFileName[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                // Names longer than 15 characters only show a notice dialog and are not written;
                // names up to 15 characters are written unchanged.
                if (_tftpFileName[switNum].getText().length() > 15) {
                    SuppressableMessageDialog sizeDialog =
                            new SuppressableMessageDialog(null, Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"), Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_DIALOG"), false);
                    sizeDialog.setVisible(true);
                } else {
                    _mibData.setValue("cfbrm105TftpFilenameSTbl", subDevInst, _tftpFileName[switNum].getText());
                }
            }
        });
        _tftpUpgradePanel.add(_tftpUpgradeBtn[switNum]);
        _tftpUpgradePanel.add(_tftpIpAddress[switNum]);
        _tftpUpgradePanel.add(_tftpFileName[switNum]);

        // Auto upgrade enable toggle; _updateSwitchDetails hides it when the device reports no
        // value or "3".
        label = Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE");
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _autoUpgradeEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _autoUpgradeEnable[switNum].setShowOnNotSupported(true);
        _autoUpgradeEnable[switNum].setExpandableButton(true);
        _autoUpgradeEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105AutoUpgradeEnableSTbl", subDevInst));
        _autoUpgradeEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE_TOOLTIP"));
        _autoUpgradeEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_EN"));
        _autoUpgradeEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_DIS"));


        // Days, hours, minutes and seconds are display only, computed from the uptime counter in
        // _updateSwitchDetails and _resetAction.
        JPanel sysUptime =
                new GroupBox(Utils.getResourceString("GUI_CFBRM105_UPTIME"));
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_DAYS")));
        _days[switNum] = Utils.createNonEditJTextField(3);
        daysPanel.add(_days[switNum]);
//this code is used to create days:hours:minutes:seconds controls
        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_HOURS")));
        _hours[switNum] = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours[switNum]);
        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_MINUTES")));
        _minutes[switNum] = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes[switNum]);
        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_SECONDS")));
        _seconds[switNum] = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds[switNum]);
        // The field keeps only the last switch's button, but each button's listener keeps its own
        // switNum, so every reset targets the right switch.
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        _resetUpTimeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _resetAction(switNum);
            }
        });
        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);
        sysUptime.add(_resetUpTimeBtn);

        // Three stacked rows: identity and self-test, reset and enable buttons, then addressing,
        // OAM, trap, TFTP and uptime groups.
        JPanel grid = new JPanel(new GridLayout2(3, 3, 0, 0));
        JPanel pan1 = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan2 = new JPanel(new GridLayout2(1, 4, 1, 1));
        JPanel pan2a = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2b = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2c = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2d = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3 = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3aa = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3a = new JPanel(new GridLayout2(4, 1, 1, 1));
        JPanel pan3b = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3c = new JPanel(new GridLayout2(1, 2, 1, 1));
        JPanel pan3d = new JPanel(new GridLayout2(1, 2, 1, 1));
        JPanel pan3e = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3f = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3g = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3h = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3i = new JPanel(new GridLayout2(5, 1, 1, 1));


        pan1.add(fwRevPanel);
        pan1.add(devSrNumPanel);
        pan1.add(_devBootLoaderPanel);
        pan1.add(_SelfTestTBox[switNum]);

        pan2a.add(FactoryReset[switNum]);
        pan2a.add(SwitchReset[switNum]);
        pan2.add(pan2a);
        pan2b.add(_linkPassEnabled[switNum]);
        pan2b.add(_tpLinkPassEnabled[switNum]);
        pan2.add(pan2b);
        pan2c.add(_UsbEnable[switNum]);
        pan2c.add(_resetAllCtrs[switNum]);
        pan2.add(pan2c);
        pan2d.add(_DHCPEnable[switNum]);
        pan2d.add(_SNMPEnable[switNum]);
        pan2.add(pan2d);
        pan3aa.add(agentIPPanel);
        pan3aa.add(_autoUpgradeEnable[switNum]);
        pan3.add(pan3aa);
        pan3b.add(macAdrPanel);
        pan3b.add(_oamPortPanel);
        pan3b.add(_IPEnable[switNum]);
        pan3a.add(pan3b);
        pan3c.add(trapMgrPanel);
        pan3c.add(manVlanIDPanel);
        pan3c.add(lastGaspPanel);
        pan3a.add(pan3c);
        pan3a.add(_tftpUpgradePanel);
        pan3a.add(sysUptime);
        pan3.add(pan3a);

        grid.add(pan1);
        grid.add(pan2);
        grid.add(pan3);
        mgrid.add(grid);


        /** Tab data for Port configuration/settings */

        int portNum = _Port1Desig[switNum];

        // Inner tabs in this order: port 1 and 2 settings, port 1 and 2 counters, DMI 1 and 2;
        // setDMITab may later remove DMI tabs.
        _tabbedPane2[switNum] = new JTabbedPane();

        JPanel _port1Tab = new JPanel();

        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        // The first port is the number from _Port1Desig, which must be at least 1 because the port
        // arrays are indexed by port minus one.
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2[switNum].add(_port1Tab);

        JPanel _port2Tab = new JPanel();

        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum + 1));
        _tabbedPane2[switNum].add(_port2Tab);

        JPanel _port1CtrTab = new JPanel();

        // For form factor 4 the counter tab title names the cable test too, because getCtrsPanel
        // adds the cable test group there.
        if (_formFactor == 4) {
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS_VCT"));
        } else {
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        }
        // Must run after _createPortsPanel for the same port, since for form factor 4 it places
        // the cable test group built there.
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2[switNum].add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();

        if (_formFactor == 4) {
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS_VCT"));
        } else {
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        }
        _port2CtrTab.add(getCtrsPanel(portNum + 1));
        _tabbedPane2[switNum].add(_port2CtrTab);

        // Slot 0 is overwritten for each switch, so after building several switches it refers to
        // the last switch's first DMI tab.
        _dmiTab[0] = Utils.createFixedHeightJPanel();
        _dmiTab[0].setLayout(new FlowLayout(FlowLayout.LEADING));
        _dmiTab[0].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " 1");
        PanDmi = new JPanel(new GridLayout2(2, 1, 0, 0));
        JPanel DLocPan =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
        DLocPan.add(getDMIPanel(portNum));
        PanDmi.add(DLocPan);
        _dmiTab[0].add(PanDmi);
        _tabbedPane2[switNum].add(_dmiTab[0]);

        // Slot 1 likewise holds the second DMI tab of the last switch built.
        _dmiTab[1] = Utils.createFixedHeightJPanel();
        _dmiTab[1].setLayout(new FlowLayout(FlowLayout.LEADING));
        _dmiTab[1].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " 2");
        PanDmi = new JPanel(new GridLayout2(2, 1, 0, 0));
        DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
        DLocPan.add(getDMIPanel(portNum + 1));
        PanDmi.add(DLocPan);
        _dmiTab[1].add(PanDmi);
        _tabbedPane2[switNum].add(_dmiTab[1]);

        mgrid.add(_tabbedPane2[switNum]);


        mainTab.add(mgrid);
    }

   //Construct the panel for one port
   private JPanel _createPortsPanel(final int port) {
      // Builds the settings panel of one port; port is 1-based and must be 1 to MAX_PORTS because
      // every array is indexed by port - 1.
      Insets btnInsets = new Insets(0,0,0,0);

      // The port number is the row component, so every listener in this panel writes to row
      // "<port>.<bia>.<slot>".
      final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();

      JPanel subDevPanel = new JPanel();
      subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
      subDevPanel.setBorder(BorderFactory.createEtchedBorder());

      //Outer Panel
      //Row 0.
      JPanel box9= new JPanel(new GridLayout2(4, 1, 0, 0));
      box9.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box9.setAlignmentY(JPanel.TOP_ALIGNMENT);
      
      JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

      _connText[port - 1] = AppUtils.createConnectorDescrField();
      connPanel.add(_connText[port - 1]);

      // Link state box; _updateSubDevice sets it from the raw link code.
      _linkTBox[port - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
      _linkTBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
      connPanel.add(_linkTBox[port - 1]);
 
      //---- Duplex Status
      _DuplexBox[port - 1] = new LabeledStateBox(5, Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
      _DuplexBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
      _DuplexBox[port - 1].setStateColor(1, Color.green);
      _DuplexBox[port - 1].setStateColor(2, Color.gray);
      _DuplexBox[port - 1].setStateColor(3, Color.green);
      _DuplexBox[port - 1].setStateColor(4, Color.gray);
      _DuplexBox[port - 1].setStateColor(5, Color.yellow);

      //---- Speed Status
     _SpeedBox[port - 1] = new LabeledStateBox(7, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"), 2);
     _SpeedBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
      _SpeedBox[port - 1].setStateColor(1, Color.gray);
      _SpeedBox[port - 1].setStateColor(2, Color.orange);
      _SpeedBox[port - 1].setStateColor(3, Color.green);
      _SpeedBox[port - 1].setStateColor(4, Color.gray);
      _SpeedBox[port - 1].setStateColor(5, Color.orange);
      _SpeedBox[port - 1].setStateColor(6, Color.green);
      _SpeedBox[port - 1].setStateColor(7, Color.yellow);
    
      //Status boxes and port field
      connPanel.add(_DuplexBox[port - 1]);
      connPanel.add(_SpeedBox[port - 1]);
      // Port type label, filled by _updateSubDevice from the port mode.
      _portText[port - 1] = Utils.createNonEditJTextField(11);
      connPanel.add(_portText[port - 1]);

      box9.add(connPanel);

      //Row 1.
      JPanel box3 = new JPanel(new GridLayout2(1, 5, 0,0));

      JPanel box3Col1 = new JPanel(new GridLayout2(5 , 1, 1, 1));

      _ForceFDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
      _ForceFDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
      _ForceFDX[port - 1].setMargin(btnInsets);
      // The force buttons write fixed codes without confirmation; _updateSubDevice enables them
      // only when autonegotiation is off and the port mode allows it.
      _ForceFDX[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             _mibData.setValue("cfbrm105DuplexPTbl" , instance, "1");
          }
      } );

      _ForceHDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
      _ForceHDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
      _ForceHDX[port - 1].setMargin(btnInsets);
      _ForceHDX[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             _mibData.setValue("cfbrm105DuplexPTbl" , instance, "2");
          }
      } );

      _Force10M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
      _Force10M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
      _Force10M[port - 1].setMargin(btnInsets);
      _Force10M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             // Speed codes written: 10M is "1", 100M is "2" and 1000M is "3".
             _mibData.setValue("cfbrm105SpeedPTbl" , instance, "1");
         }
      } );

      _Force100M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
      _Force100M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
      _Force100M[port - 1].setMargin(btnInsets);
      _Force100M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _mibData.setValue("cfbrm105SpeedPTbl" , instance, "2");
         }
      } );

      _Force1000M[port - 1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
      _Force1000M[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
      _Force1000M[port - 1].setMargin(btnInsets);
      _Force1000M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _mibData.setValue("cfbrm105SpeedPTbl", instance, "3");
         }
      } );

      String label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
      // Far end fault toggle, disabled by _updateSubDevice for mode "4".
      _farEndFault[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _farEndFault[port - 1].setExpandableButton(true);
      _farEndFault[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105FarEndFaultPTbl", instance));
      _farEndFault[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FARENDFLT"));
      _farEndFault[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
      _farEndFault[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));

      //Pause MODE
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
        JLabel pauseLabel = new JLabel(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE"));
        pausePanel.add(pauseLabel);
        _pauseType[port - 1] = new JComboBox();
        _pauseType[port - 1].setBackground(Color.white);
        _pauseType[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _pauseType[port - 1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
        // Pause items are written as index + 1, so "symmetric" is "1" and "disabled" is "4";
        // _updateSubDevice reads them back with the reverse offset.
        _pauseType[port - 1].addItem("symmetric");
        _pauseType[port - 1].addItem("asymRX");
        _pauseType[port - 1].addItem("asymTX");
        _pauseType[port - 1].addItem("disabled");
        // Action command carries the zero-based port index, e.g. "a-0" for port 1, with the same
        // a/b/c state as the other combo boxes.
        String im0 = "a" + "-" + (port - 1);
        _pauseType[port - 1].setActionCommand(im0);
        _pauseType[port - 1].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                // This zero-based index shadows the outer port number; the row is rebuilt below as
                // index + 1.
                int port = Integer.parseInt(c2);
                String imb = "b" + "-" + port;
                String imc = "c" + "-" + port;
                if (c1.equals("a")) {
                    _pauseType[port].setActionCommand(imb);
                } else {
                    int x = _pauseType[port].getSelectedIndex();
                    String rs = "" + (x + 1);
                    String instance = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                   _mibData.setValue("cfbrm105PausePTbl", instance, rs);
                    _pauseType[port].setActionCommand(imc);
                }
            }
        });
        pausePanel.add(_pauseType[port - 1]);

      box3Col1.add(_Force10M[port-1]);
      box3Col1.add(_Force100M[port-1]);
      box3Col1.add(_Force1000M[port-1]);
      box3Col1.add(_ForceFDX[port-1]);
      box3Col1.add(_ForceHDX[port-1]);

      JPanel box3Col2 = new JPanel(new GridLayout2(5 , 1, 0, 0));

      label = Utils.getResourceString("GUI_COMMON_BTN_AUTONEGOTIATION");
      // Autonegotiation toggle; its state also decides whether the force buttons or the advertise
      // toggles are enabled.
      _autoNego[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _autoNego[port - 1].setExpandableButton(true);
      _autoNego[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105AnegPTbl", instance));
      _autoNego[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
      _autoNego[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
      _autoNego[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
      box3Col2.add(_autoNego[port - 1]);

      label = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
      // The advertise toggles pass their own control to the toggle helper, unlike the plain
      // toggles above.
      _Adv1000FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv1000FDX[port - 1].setExpandableButton(true);
      _Adv1000FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000FDX[port - 1], _mibData, "cfbrm105Adv1000FDXPTbl", instance));
      _Adv1000FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
      _Adv1000FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
      _Adv1000FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
      box3Col2.add(_Adv1000FDX[port - 1]);

      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
      _Adv100FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv100FDX[port - 1].setShowOnNotSupported(true);
      _Adv100FDX[port - 1].setExpandableButton(true);
      _Adv100FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100FDX[port - 1], _mibData, "cfbrm105Adv100FDXPTbl", instance));
      _Adv100FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
      _Adv100FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
      _Adv100FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
      box3Col2.add(_Adv100FDX[port - 1]);

      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
      _Adv100HDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv100HDX[port - 1].setShowOnNotSupported(true);
      _Adv100HDX[port - 1].setExpandableButton(true);
      _Adv100HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100HDX[port - 1], _mibData, "cfbrm105Adv100HDXPTbl", instance));
      _Adv100HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
      _Adv100HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
      _Adv100HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
      box3Col2.add(_Adv100HDX[port - 1]);

      // Force auto upgrade toggle; disabled while OAM is set to the fourth item and hidden outside
      // switch slot 0.
      label = Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE");
      _forceAutoUpgrade[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _forceAutoUpgrade[port - 1].setShowOnNotSupported(true);
      _forceAutoUpgrade[port - 1].setExpandableButton(true);
      _forceAutoUpgrade[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_forceAutoUpgrade[port - 1], _mibData, "cfbrm105AutoUpgradeForcePTbl", instance));
      _forceAutoUpgrade[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_TOOLTIP"));
      _forceAutoUpgrade[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_EN"));
      _forceAutoUpgrade[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_DIS"));
      box3Col2.add(_forceAutoUpgrade[port - 1]);

      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
      _Adv10FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv10FDX[port - 1].setShowOnNotSupported(true);
      _Adv10FDX[port - 1].setExpandableButton(true);
      _Adv10FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10FDX[port - 1], _mibData, "cfbrm105Adv10FDXPTbl", instance));
      _Adv10FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
      _Adv10FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
      _Adv10FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));
      
      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
      _Adv10HDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv10HDX[port - 1].setShowOnNotSupported(true);
      _Adv10HDX[port - 1].setExpandableButton(true);
      _Adv10HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10HDX[port - 1], _mibData, "cfbrm105Adv10HDXPTbl", instance));
      _Adv10HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
      _Adv10HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
      _Adv10HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));

      // The 10 Mbit advertise toggles go into the third column with the crossover controls.
      JPanel box3Col3 = new JPanel(new GridLayout(5, 1, 0, 0));

      //Add the 10HDX and 10FDX
      box3Col3.add(_Adv10FDX[port - 1]);
      box3Col3.add(_Adv10HDX[port - 1]);

      // Crossover bookkeeping is cleared whenever the panel is rebuilt.
      curr_cr[port - 1] = "";
      _crossBtnHit[port - 1] = false;
      _autoCross[port - 1] = new SimpleStateButtonControl(null,
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
                                                  2
                                                  );
      _autoCross[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _autoCross[port - 1].layoutComponents();         
      _autoCross[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Crossover buttons delegate to the _do...Action methods, which write the new mode and
            // paint all three lamps at once.
            _doAutoCrossAction(instance, port);
         }
      } );
      _autoCross[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
      _autoCross[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));

      box3Col3.add(_autoCross[port - 1]);

      _MDI[port - 1] = new SimpleStateButtonControl(null,
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
                                                  2
                                                  );
      
      _MDI[port - 1].setButtonMargin(btnInsets);
      _MDI[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
      _MDI[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
      //Layout the button
      _MDI[port - 1].layoutComponents();         
      _MDI[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doMDIAction(instance, port);
         }
      } );

      box3Col3.add(_MDI[port - 1]);

      label = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
      _MDIX[port - 1] = new SimpleStateButtonControl(null,
                                                  label, label,
                                                  2
                                                  );
      _MDIX[port - 1].setButtonMargin(btnInsets);
      _MDIX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
      _MDIX[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
      //Layout the button
      _MDIX[port - 1].layoutComponents();         
      
      _MDIX[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doMDIXAction(instance, port);
         }
      } );

      box3Col3.add(_MDIX[port - 1]);
      
      // Fourth column: far end fault, pause type, management receive, admin down and ignore
      // loopback.
      JPanel box3Col4 = new JPanel(new GridLayout2(5, 1, 1, 1));
      box3Col4.add(_farEndFault[port - 1]);
      box3Col4.add(pausePanel);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP");
      // Management receive toggle for this port.
      _ManageIP[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _ManageIP[port - 1].setExpandableButton(true);
     _ManageIP[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105MgmtRxPTbl", instance));
      _ManageIP[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_STATUS"));
      _ManageIP[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_EN"));
      _ManageIP[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_DIS"));
      box3Col4.add(_ManageIP[port - 1]);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
      // Admin down toggle for this port.
      _AdminDown[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _AdminDown[port - 1].setExpandableButton(true);
     _AdminDown[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cfbrm105AdminDownPTbl", instance));
      _AdminDown[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
      _AdminDown[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
      _AdminDown[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));
      box3Col4.add(_AdminDown[port - 1]);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_NOLPREQ");
      // Ignore loopback request toggle for this port.
      _NoLpbkReq[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _NoLpbkReq[port - 1].setExpandableButton(true);
      _NoLpbkReq[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
            "cfbrm105IgnoreLoopbackPTbl", instance));
      _NoLpbkReq[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_STATUS"));
      _NoLpbkReq[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"));
      _NoLpbkReq[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));
      box3Col4.add(_NoLpbkReq[port - 1]);      
      
      //TDR results.
      JPanel box3Col5 = new JPanel(new GridLayout2(5, 1, 1, 1));

      // Other form factors show the cable test button and the Tx and Rx pair results in this
      // column.
      if(_formFactor != 4) {
         //Cable Test
         _cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
         _cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
         _cableTest[port - 1].addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                // Writing "1" starts the cable test; _updateSubDevice shows the results only while
                // the start object is non-empty and not "3".
                _mibData.setValue("cfbrm105VctStartPTbl", instance, "1");
             }
         });
         box3Col5.add(_cableTest[port - 1]);

         _vctTxStat[port - 1] = Utils.createNonEditJTextField(10);
         _vctTxStatusPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CFBRM105_VCT_TX_STATUS"),
               _vctTxStat[port - 1]
            );
         box3Col5.add(_vctTxStatusPanel[port - 1]);

         _vctTxLen[port - 1] = Utils.createNonEditJTextField(10);
         _vctTxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vctTxLenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_LEN"),
                               _vctTxLen[port - 1]);
         box3Col5.add(_vctTxLenPanel[port - 1]);

         _vctRxStat[port - 1] = Utils.createNonEditJTextField(10);
         _vctRxStatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CFBRM105_VCT_RX_STATUS"),
               _vctRxStat[port - 1]
            );
         box3Col5.add(_vctRxStatPanel[port - 1]);

         _vctRxLen[port - 1] = Utils.createNonEditJTextField(10);
         _vctRxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vctRxLenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_LEN"),
                               _vctRxLen[port - 1]);
         box3Col5.add(_vctRxLenPanel[port - 1]);
      }
      else {
         // Form factor 4 builds a four-pair group instead; it is not added here but by
         // getCtrsPanel into the counter tab.
         _vctGrpBox[port - 1] = 
            new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
         _vctGrpBox[port - 1].setLayout(new BoxLayout(_vctGrpBox[port - 1],
            BoxLayout.X_AXIS)
         );

         JPanel vctPanel = new JPanel();
         vctPanel.setLayout(new GridLayout2(2, 4, 0, 0));

         _vct0Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct0StatPanel[port - 1] = new JPanel();
         _vct0StatPanel[port - 1].setLayout(new BoxLayout(_vct0StatPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         // Pair 0 and 1 labels start as Tx and Rx and are relabelled by _updateSubDevice when the
         // port mode is "3".
         _vct0StatLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS")
         );
         _vct0StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0StatPanel[port - 1].add(_vct0StatLabel[port - 1]);
         _vct0StatPanel[port - 1].add(_vct0Stat[port - 1]);
         vctPanel.add(_vct0StatPanel[port - 1]);

         _vct1Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct1StatPanel[port - 1] = new JPanel();
         _vct1StatPanel[port - 1].setLayout(new BoxLayout(_vct1StatPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct1StatLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS")
         );
         _vct1StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1StatPanel[port - 1].add(_vct1StatLabel[port - 1]);
         _vct1StatPanel[port - 1].add(_vct1Stat[port - 1]);
         vctPanel.add(_vct1StatPanel[port - 1]);

         _vct2Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct2StatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2",
               _vct2Stat[port - 1]
            );
         vctPanel.add(_vct2StatPanel[port - 1]);

         _vct3Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct3StatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3",
               _vct3Stat[port - 1]
            );
         vctPanel.add(_vct3StatPanel[port - 1]);

         _vct0Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct0Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct0LenPanel[port - 1] = new JPanel();
         _vct0LenPanel[port - 1].setLayout(new BoxLayout(_vct0LenPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct0LenLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST")
         );
         _vct0LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0LenPanel[port - 1].add(_vct0LenLabel[port - 1]);
         _vct0LenPanel[port - 1].add(_vct0Len[port - 1]);
         vctPanel.add(_vct0LenPanel[port - 1]);

         _vct1Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct1Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct1LenPanel[port - 1] = new JPanel();
         _vct1LenPanel[port - 1].setLayout(new BoxLayout(_vct1LenPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct1LenLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST")
         );
         _vct1LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1LenPanel[port - 1].add(_vct1LenLabel[port - 1]);
         _vct1LenPanel[port - 1].add(_vct1Len[port - 1]);
         vctPanel.add(_vct1LenPanel[port - 1]);

         _vct2Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct2Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct2LenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2",
                               _vct2Len[port - 1]);
         vctPanel.add(_vct2LenPanel[port - 1]);

         _vct3Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct3Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct3LenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3",
                               _vct3Len[port - 1]);
         vctPanel.add(_vct3LenPanel[port - 1]);

         //Cable Test
         _cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
         _cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
         _cableTest[port - 1].addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cfbrm105VctStartPTbl", instance, "1");
             }
         });

         // The test button sits to the left of the 2 by 4 grid of status and length fields.
         _vctGrpBox[port - 1].add(_cableTest[port - 1]);
         _vctGrpBox[port - 1].add(vctPanel);
      }

      // Remote loopback group; _updateSubDevice hides it for ports of switch slot 2.
      _RmtLpbkBox[port - 1] =
         new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
      _RmtLpbkBox[port - 1].setLayout(new GridLayout2(1,3, 3,3));
      _RmtLpbkBox[port - 1].setAlignmentX(JPanel.LEFT_ALIGNMENT);
      _RmtLpbkBox[port - 1].setAlignmentY(JPanel.TOP_ALIGNMENT);

      _RmtOamLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_OLP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_OLP"),
                                                 2
                                                 );
      _RmtOamLoopback[port - 1].setButtonMargin(btnInsets);
     //Layout the button
      _RmtOamLoopback[port - 1].layoutComponents();
      // The three loopback buttons write codes 1, 2 and 3 to the same loopback object.
      _RmtOamLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doRmtOamLPAction(instance);
         }
      } );
      _RmtOamLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
      _RmtOamLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));

      _RmtAltLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_ALP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_ALP"),
                                                 2
                                                 );
      _RmtAltLoopback[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _RmtAltLoopback[port - 1].layoutComponents();
      _RmtAltLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doRmtAltLPAction(instance);
         }
      } );
      _RmtAltLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
      _RmtAltLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));

      _RmtDisLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_DLP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_DLP"),
                                                 2
                                                 );
      _RmtDisLoopback[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _RmtDisLoopback[port - 1].layoutComponents();
      
      _RmtDisLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doRmtDisLPAction(instance);
         }
      });
      _RmtDisLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
      _RmtDisLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));

      _RmtLpbkBox[port - 1].add(_RmtOamLoopback[port - 1]);
      _RmtLpbkBox[port - 1].add(_RmtAltLoopback[port - 1]);
      _RmtLpbkBox[port - 1].add(_RmtDisLoopback[port - 1]);

      // OAM enabling
      JPanel  OAMPanel = new GroupBox(
         Utils.getResourceString("GUI_CMEFG100_TAB_OAM")
      );
      OAMPanel.setLayout(new GridLayout(2,2,5,0));
      
      // OAM mode items are written as index + 1. Reading back index 3, the fourth item, marks the
      // port as OAM disabled in _updateSubDevice.
      _OAMEnable[port -1] = new JComboBox();
      _OAMEnable[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_OAM_TOOLTIP"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
      _OAMEnable[port - 1].addItem(" ");
      _OAMEnable[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _OAMEnable[port - 1].setBackground(Color.white);
      String im =  "a" + "-" + (port - 1);
      _OAMEnable[port - 1].setActionCommand(im);
      OAMPanel.add(_OAMEnable[port - 1]);

     _OAMEnable[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _OAMEnable[port].setActionCommand(imb);
            else {
               // Example: choosing the third item writes "3" to row "<index + 1>.<bia>.<slot>".
               int x = _OAMEnable[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfbrm105OamPTbl" , instance, rs);
               _OAMEnable[port].setActionCommand(imc);
            }
         }
      });

      // Lower block: rate limit rows, rate mode, then the remote loopback and OAM groups.
      JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
      box8.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
      box8a.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8a.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
      box8b.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8b.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
      box8c.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8c.setAlignmentY(JPanel.TOP_ALIGNMENT);

      //************************* Egress Rate Limit
      JPanel ERLPanel = new JPanel();
      ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));
      JLabel ERLLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
      ERLPanel.add(ERLLabel);

      // Egress rate items map to device codes by position, written as index + 1, so "Unlimited" is
      // "1" and "64Kbps" is "2".
      _EgrRateLim[port -1 ] = new JComboBox();
      _EgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
      _EgrRateLim[port - 1].addItem("Unlimited");
      _EgrRateLim[port - 1].addItem("64Kbps");
      _EgrRateLim[port - 1].addItem("96Kbps");
      _EgrRateLim[port - 1].addItem("128Kbps");
      _EgrRateLim[port - 1].addItem("160Kbps");
      _EgrRateLim[port - 1].addItem("192Kbps");
      _EgrRateLim[port - 1].addItem("224Kbps");
      _EgrRateLim[port - 1].addItem("256Kbps");
      _EgrRateLim[port - 1].addItem("320Kbps");
      _EgrRateLim[port - 1].addItem("384Kbps");
      _EgrRateLim[port - 1].addItem("512Kbps");
      _EgrRateLim[port - 1].addItem("768Kbps");
      _EgrRateLim[port - 1].addItem("1Mbps");
      _EgrRateLim[port - 1].addItem("1.2Mbps");
      _EgrRateLim[port - 1].addItem("1.5Mbps");
      _EgrRateLim[port - 1].addItem("2Mbps");
      _EgrRateLim[port - 1].addItem("3Mbps");
      _EgrRateLim[port - 1].addItem("4Mbps");
      _EgrRateLim[port - 1].addItem("5Mbps");
      _EgrRateLim[port - 1].addItem("8Mbps");
      _EgrRateLim[port - 1].addItem("10Mbps");
      _EgrRateLim[port - 1].addItem("20Mbps");
      _EgrRateLim[port - 1].addItem("30Mbps");
      _EgrRateLim[port - 1].addItem("40Mbps");
      _EgrRateLim[port - 1].addItem("60Mbps");
      _EgrRateLim[port - 1].addItem("80Mbps");
      // Reads _portType filled by the summary fetch; modes "3" and "4" add two higher rates before
      // the blank item, which shifts the blank item's index.
      if (_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
         _EgrRateLim[port - 1].addItem("128Mbps");
         _EgrRateLim[port - 1].addItem("256Mbps");
      }      
      _EgrRateLim[port - 1].addItem(" ");
      _EgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _EgrRateLim[port - 1].setBackground(Color.white);
      String im1 =  "a" + "-" + (port - 1);
      _EgrRateLim[port - 1].setActionCommand(im1);
      ERLPanel.add(_EgrRateLim[port - 1]);

     _EgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _EgrRateLim[port].setActionCommand(imb);
            else {
               // The selected index plus one is written, matching the list order above.
               int x = _EgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfbrm105EgressRatePTbl" , instance, rs);
               _EgrRateLim[port].setActionCommand(imc);
            }
         }
      });

      box8a.add(ERLPanel);
     
      //************************* Ingress Rate Limit 0 values ****************//
      IRLPanel = new JPanel();
      IRLPanel.setLayout(new BoxLayout(IRLPanel, BoxLayout.X_AXIS));
      JLabel IRLLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
      IRLPanel.add(IRLLabel);

      // Same item list and length rule as the egress list.
      _Pr0IgrRateLim[port -1 ] = new JComboBox();
      _Pr0IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
      _Pr0IgrRateLim[port - 1].addItem("Unlimited");
      _Pr0IgrRateLim[port - 1].addItem("64Kbps");
      _Pr0IgrRateLim[port - 1].addItem("96Kbps");
      _Pr0IgrRateLim[port - 1].addItem("128Kbps");
      _Pr0IgrRateLim[port - 1].addItem("160Kbps");
      _Pr0IgrRateLim[port - 1].addItem("192Kbps");
      _Pr0IgrRateLim[port - 1].addItem("224Kbps");
      _Pr0IgrRateLim[port - 1].addItem("256Kbps");
      _Pr0IgrRateLim[port - 1].addItem("320Kbps");
      _Pr0IgrRateLim[port - 1].addItem("384Kbps");
      _Pr0IgrRateLim[port - 1].addItem("512Kbps");
      _Pr0IgrRateLim[port - 1].addItem("768Kbps");
      _Pr0IgrRateLim[port - 1].addItem("1Mbps");
      _Pr0IgrRateLim[port - 1].addItem("1.2Mbps");
      _Pr0IgrRateLim[port - 1].addItem("1.5Mbps");
      _Pr0IgrRateLim[port - 1].addItem("2Mbps");
      _Pr0IgrRateLim[port - 1].addItem("3Mbps");
      _Pr0IgrRateLim[port - 1].addItem("4Mbps");
      _Pr0IgrRateLim[port - 1].addItem("5Mbps");
      _Pr0IgrRateLim[port - 1].addItem("8Mbps");
      _Pr0IgrRateLim[port - 1].addItem("10Mbps");
      _Pr0IgrRateLim[port - 1].addItem("20Mbps");
      _Pr0IgrRateLim[port - 1].addItem("30Mbps");
      _Pr0IgrRateLim[port - 1].addItem("40Mbps");
      _Pr0IgrRateLim[port - 1].addItem("60Mbps");
      _Pr0IgrRateLim[port - 1].addItem("80Mbps");
      if (_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
         _Pr0IgrRateLim[port - 1].addItem("128Mbps");
         _Pr0IgrRateLim[port - 1].addItem("256Mbps");
      }      
      _Pr0IgrRateLim[port - 1].addItem(" ");
      _Pr0IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr0IgrRateLim[port - 1].setBackground(Color.white);
      String im2 =  "a" + "-" + (port - 1);
      _Pr0IgrRateLim[port - 1].setActionCommand(im2);
      IRLPanel.add(_Pr0IgrRateLim[port - 1]);

     _Pr0IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            // zero-based port index taken from the action command
            int port = Integer.parseInt(c2);
            // The zero-based index also selects the IRLPanel rows of this port.
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr0IgrRateLim[port].setActionCommand(imb);
            else {
               int x = _Pr0IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfjei224Hxp7HeFclnWGbd" , instance, rs);
               // Index 2 or more shows the three extra priority rows, e.g. "96Kbps" (index 2)
               // writes "3" and shows them, while "64Kbps" (index 1) hides them.
               if (x > 1) {
                  IRLPanel1[port].setVisible(true);
                  IRLPanel2[port].setVisible(true);
                  IRLPanel3[port].setVisible(true);
               }
               else {
                  IRLPanel1[port].setVisible(false);
                  IRLPanel2[port].setVisible(false);
                  IRLPanel3[port].setVisible(false);
               }
               _Pr0IgrRateLim[port].setActionCommand(imc);
            }
         }
      });

      box8a.add(IRLPanel);
      
      //************************* Ingress Rate Limit 1
      IRLPanel1[port - 1] = new JPanel();
      IRLPanel1[port - 1].setLayout(new BoxLayout(IRLPanel1[port - 1], BoxLayout.X_AXIS));
      JLabel IRL1Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
      IRLPanel1[port - 1].add(IRL1Label);

      // Priority 1 offers two choices relative to priority 0, written as "1" or "2".
      _Pr1IgrRateLim[port -1 ] = new JComboBox();
      _Pr1IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
      _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
      _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
      _Pr1IgrRateLim[port - 1].addItem(" ");

      _Pr1IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr1IgrRateLim[port - 1].setBackground(Color.white);
      String im2a =  "a" + "-" + (port - 1);
      _Pr1IgrRateLim[port - 1].setActionCommand(im2a);
      IRLPanel1[port - 1].add(_Pr1IgrRateLim[port - 1]);
      _Pr1IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr1IgrRateLim[port].setActionCommand(imb);
            else {
               int x = _Pr1IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfjjo808Wvb1NwMukjCPeg", instance, rs);
               _Pr1IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
      
      box8a.add(IRLPanel1[port - 1]);

      //************************* Ingress Rate Limit 2
      IRLPanel2[port - 1] = new JPanel();
      IRLPanel2[port - 1].setLayout(new BoxLayout(IRLPanel2[port - 1], BoxLayout.X_AXIS));
      JLabel IRL2Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
      IRLPanel2[port - 1].add(IRL2Label);

      // Priority 2 choices relative to priority 1, written as index + 1.
      _Pr2IgrRateLim[port -1 ] = new JComboBox();
      _Pr2IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
      _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
      _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
      _Pr2IgrRateLim[port - 1].addItem(" ");
      _Pr2IgrRateLim[port - 1].addItem(" ");

      _Pr2IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr2IgrRateLim[port - 1].setBackground(Color.white);
      String im2b =  "a" + "-" + (port - 1);
      _Pr2IgrRateLim[port - 1].setActionCommand(im2b);
      IRLPanel2[port - 1].add(_Pr2IgrRateLim[port - 1]);
      _Pr2IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr2IgrRateLim[port].setActionCommand(imb);
            else {
               int x = _Pr2IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cforn205Nru5YcMtlfSYgr", instance, rs);
               _Pr2IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
      
      box8a.add(IRLPanel2[port - 1]);

      //************************* Ingress Rate Limit 3
      IRLPanel3[port - 1] = new JPanel();
      IRLPanel3[port - 1].setLayout(new BoxLayout(IRLPanel3[port - 1], BoxLayout.X_AXIS));
      JLabel IRL3Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
      IRLPanel3[port - 1].add(IRL3Label);

      // Priority 3 choices relative to priority 2, written as index + 1.
      _Pr3IgrRateLim[port -1 ] = new JComboBox();
      _Pr3IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
      _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
      _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
      _Pr3IgrRateLim[port - 1].addItem(" ");

      _Pr3IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr3IgrRateLim[port - 1].setBackground(Color.white);
      String im2c =  "a" + "-" + (port - 1);
      _Pr3IgrRateLim[port - 1].setActionCommand(im2c);
      IRLPanel3[port - 1].add(_Pr3IgrRateLim[port - 1]);
      _Pr3IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr3IgrRateLim[port].setActionCommand(imb);
            else {
               int x = _Pr3IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfgmn706Afl2NmUwbqSDzb", instance, rs);
               _Pr3IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
   
      box8a.add(IRLPanel3[port - 1]);

      // The extra priority rows start hidden and appear only through the priority 0 selection or
      // its refresh.
      IRLPanel1[port - 1].setVisible(false);
      IRLPanel2[port - 1].setVisible(false);
      IRLPanel3[port - 1].setVisible(false);

      //************************* Rate Mode
      JPanel RMPanel = new JPanel();
      RMPanel.setLayout(new BoxLayout(RMPanel, BoxLayout.X_AXIS));
      JLabel RMLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
      RMPanel.add(RMLabel);

      // Rate limit mode items are written as index + 1.
      _RateMode[port - 1] = new JComboBox();
      _RateMode[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
      _RateMode[port - 1].addItem(" ");
      _RateMode[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _RateMode[port - 1].setBackground(Color.white);
      String im3 =  "a" + "-" + (port - 1);
      _RateMode[port - 1].setActionCommand(im3);
      RMPanel.add(_RateMode[port - 1]);

      _RateMode[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _RateMode[port].setActionCommand(imb);
            else {
               int x = _RateMode[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfbrm105RateModePTbl", instance, rs);
               _RateMode[port].setActionCommand(imc);
            }
         }
      });

      box8b.add(RMPanel);

      box8c.add(_RmtLpbkBox[port - 1]);
      box8c.add(OAMPanel);

      box8.add(box8a);
      box8.add(box8b);
      box8.add(box8c);

      // Five columns: force buttons, advertise toggles, 10 Mbit and crossover controls, port
      // options, cable test.
      box3.add(box3Col1);
      box3.add(box3Col2);
      box3.add(box3Col3);
      box3.add(box3Col4);
      box3.add(box3Col5);

      box9.add(box3);
      box9.add(box8);
      subDevPanel.add(box9);
      return(subDevPanel);
   }

    /**
     * Builds one port's counter tab; port is 1-based and the counter fields are stored at port -
     * 1.
     */
    private JPanel getCtrsPanel(int port) {
        final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        JPanel ctrsPanel = new JPanel(new GridLayout2(5, 2, 0, 0));
        ctrsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        ctrsPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        Insets groupBoxInsets = new Insets(0, 0, 0, 0);

        // reset button
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Resets only this port's counters by writing "1" to its row.
        _resetLocCtrs[port - 1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetLocCtrs[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
        _resetLocCtrs[port - 1].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cfbrm105CounterResetPTbl", instance, "1");
            }
        });
        pan2.add(_resetLocCtrs[port - 1]);

        // Rx Octets Total Panel
        JPanel totRxPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_RX"));
        totRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // Total received counter; _updateCntrs fills all fields of this panel.
        _rxTotalPkts[port - 1] = Utils.createNonEditJTextField(15);
        _rxTotalPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
        totRxPanel.add(_rxTotalPkts[port - 1]);
        // create the size panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));
        JPanel pan31 = Utils.createFixedHeightJPanel();
        pan31.setAlignmentY(Component.TOP_ALIGNMENT);
        pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));
        
        // Six packet size bins in a 2 by 3 grid.
        JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
        psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        psPanel.setLayout(new GridLayout(2, 3, 5, 5));
        _oct64Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct64Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
        JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), _oct64Count[port - 1]);
        _oct64to127Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct64to127Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
        JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), _oct64to127Count[port - 1]);
        _oct128to255Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct128to255Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
        JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), _oct128to255Count[port - 1]);
        _oct256to511Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct256to511Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
        JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), _oct256to511Count[port - 1]);
        _oct512to1023Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct512to1023Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
        JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), _oct512to1023Count[port - 1]);
        _oct1024to1522Count[port - 1] = Utils.createNonEditJTextField(10);
        _oct1024to1522Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
        JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), _oct1024to1522Count[port - 1]);
        psPanel.add(oct64Panel);
        psPanel.add(oct64to127Panel);
        psPanel.add(oct128to255Panel);
        psPanel.add(oct256to511Panel);
        psPanel.add(oct512to1023Panel);
        psPanel.add(oct1024to1522Panel);

        // Transmit collisions; _updateCntrs shows a non-zero count in bold red.
        JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
        txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
        txCounters.setLayout(new GridLayout(1, 1, 5, 5));
        _txCollisions[port - 1] = Utils.createNonEditJTextField(10);
        _txCollisions[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
        JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port - 1]);
        txCounters.add(txCollisionsPanel);

        pan31.add(psPanel);
        pan31.add(txCounters);
        // Receive counters; FCS errors, jabbers, oversize and undersize are highlighted when
        // non-zero.
        JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
        rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
        rxCounters.setLayout(new GridLayout(4, 2, 5, 5));
        _rxGoodOctets[port - 1] = Utils.createNonEditJTextField(10);
        _rxGoodOctets[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
        JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), _rxGoodOctets[port - 1]);
        _rxBroadcastPkts[port - 1] = Utils.createNonEditJTextField(10);
        _rxBroadcastPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
        JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts[port - 1]);
        _rxMulticastPkts[port - 1] = Utils.createNonEditJTextField(10);
        _rxMulticastPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
        JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts[port - 1]);
        _rxOversizePkts[port - 1] = Utils.createNonEditJTextField(10);
        _rxOversizePkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
        JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts[port - 1]);
        _rxUndersizePkts[port - 1] = Utils.createNonEditJTextField(10);
        _rxUndersizePkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
        JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts[port - 1]);
        _rxJabbers[port - 1] = Utils.createNonEditJTextField(10);
        _rxJabbers[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
        JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), _rxJabbers[port - 1]);
        _rxFCSErrors[port - 1] = Utils.createNonEditJTextField(10);
        _rxFCSErrors[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
        JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), _rxFCSErrors[port - 1]);
        _rxFragments[port - 1] = Utils.createNonEditJTextField(10);
        _rxFragments[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
        JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), _rxFragments[port - 1]);
        rxCounters.add(rxGoodPanel);
        rxCounters.add(rxBroadcastPanel);
        rxCounters.add(rxMulticastPanel);
        rxCounters.add(rxOversizePanel);
        rxCounters.add(rxUndersizePanel);
        rxCounters.add(rxJabbersPanel);
        rxCounters.add(rxFCSPanel);
        rxCounters.add(rxFragmentsPanel);
        pan3.add(pan31);
        pan3.add(rxCounters);

        ctrsPanel.add(pan2);
        ctrsPanel.add(pan3);

        // The cable test group was built by _createPortsPanel for the same port; adding it here
        // moves it into the counter tab.
        if (_formFactor == 4) {
            ctrsPanel.add(_vctGrpBox[port - 1]);
        }

        return ctrsPanel;
    }

    private JPanel getDMIPanel(final int port) {

        // Builds one port's DMI view in six rows of two: Rx power, temperature, bias current and
        // Tx power each with an alarm box, then the threshold and link length groups.
        dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));
        dmiPanel[port - 1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
        dmiPanel[port - 1].setAlignmentY(JComponent.TOP_ALIGNMENT);
        Insets insets = new Insets(0, 0, 0, 0);
        // first row DmiRxPower and Alarm
        _DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMIRXPD"));
        // Rx power is shown twice, in microwatts and in dBm, both filled by _updateSubDevice.
        dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1[port -
                                             1], "uW  ",
                                         _DmiRxPower2[port -
                                                      1], "dBm");
        dmiPanel[port - 1].add(dmiRxPowerPanel);

        // Each alarm box holds six lamps with colour state 1 and gray state 2; _updateSubDevice
        // sets all to 2 and then lights the one matching the reported status.
        JPanel RxPwrAlarmBox =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
        RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        RxPwrAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        RxPwrAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _RPwrAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _RPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _RPwrAlNormal[port - 1].setStateColor(2, Color.gray);

            _RPwrAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _RPwrAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _RPwrAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _RPwrAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _RPwrAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _RPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _RPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _RPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        RxPwrAlarmBox.add(_RPwrAlNormal[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlLoWarn[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlHiWarn[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(RxPwrAlarmBox);

        //Second row DmiRxTemp and Alarm
        _DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempC[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempF[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITMPF"));
        // Temperature in Celsius and Fahrenheit, both derived in _updateSubDevice from a value in
        // tenths of a degree.
        dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC[port -
                                             1], "\u00baC   ",
                                         _DmiTempF[port -
                                                   1], "\u00baF");
        dmiPanel[port - 1].add(dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        TempAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _TempAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _TempAlNormal[port - 1].setStateColor(1, Color.green);
        _TempAlNormal[port - 1].setStateColor(2, Color.gray);

            _TempAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _TempAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _TempAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _TempAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _TempAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _TempAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _TempAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _TempAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _TempAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _TempAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _TempAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TempAlarmBox.add(_TempAlNormal[port - 1]);
        TempAlarmBox.add(_TempAlLoWarn[port - 1]);
        TempAlarmBox.add(_TempAlHiWarn[port - 1]);
        TempAlarmBox.add(_TempAlLoAlrm[port - 1]);
        TempAlarmBox.add(_TempAlHiAlrm[port - 1]);
        TempAlarmBox.add(_TempAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(TempAlarmBox);

        //Third row DmiBiasCurrent and Alarm
        _DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
        _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIBIC"));
        // Bias current is shown exactly as reported, labelled in microamps.
        dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIBIC"),
                                          _DmiBiasCurr[
                                              port - 1], "uA");
        dmiPanel[port - 1].add(dmiBiasCurrPanel);

        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        BiasAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _BiasAlNormal[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal[port - 1].setStateColor(1, Color.green);
        _BiasAlNormal[port - 1].setStateColor(2, Color.gray);

        _BiasAlUnsupp[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoWarn[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiWarn[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);


        _BiasAlLoAlrm[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiAlrm[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _BiasAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        BiasAlarmBox.add(_BiasAlNormal[port - 1]);
        BiasAlarmBox.add(_BiasAlLoWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlHiWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlLoAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlHiAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(BiasAlarmBox);


        // fourth row DmiTxPower and Alarm
        _DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITXPD"));
        // Tx power is shown in microwatts and in dBm, like Rx power.
        dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1[port -
                                              1], "uW  ",
                                          _DmiTxPower2[port -
                                                       1], "dBm");
        dmiPanel[port - 1].add(dmiTxPowerPanel);

        JPanel TxPwrAlarmBox =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TxPwrAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        TxPwrAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _TPwrAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _TPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _TPwrAlNormal[port - 1].setStateColor(2, Color.gray);

            _TPwrAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _TPwrAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _TPwrAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _TPwrAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _TPwrAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _TPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _TPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _TPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TxPwrAlarmBox.add(_TPwrAlNormal[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(TxPwrAlarmBox);


        final String setLabel = Utils.getResourceString(
                "GUI_COMMON_BTN_SET");

        //--------fifth row - Rx power Interrupt Threshold
        final String toolLabel = Utils.getResourceString(
                "GUI_CFMFF100_TOOLTIP_RXPINTTHR");
        JLabel l = new JLabel(
                Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

        // The two threshold fields hold the same threshold in microwatts and dBm; setting either
        // rewrites the other.
        RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
        RxPowerIntrBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        RxPowerIntrBox.add(l);
        _RxPwrIntThrh[port - 1] = new TextEditControl(5,
                "uW", setLabel);
        _RxPwrIntThrh[port - 1].setTextToolTipText(toolLabel);

        _RxPwrIntThrh[port - 1].setActionListener(
            new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Port is 1-based here, so the row is the port number.
                String subDevInst = port + "." +
                                    getCabinetBiaIndex() + "." +
                                    getSlotIndex();
                String xx = _RxPwrIntThrh[port - 1].getText();
                // The microwatt text is written unchanged, then converted for the dBm field: "10"
                // becomes 10 / 1000 = 0.01 mW and 10 * log10(0.01) = -20.000.
                _mibData.setValue("cfbrm105DmiRxPowerThresholdPTb",
                                 subDevInst, xx);
                double rxDb = mW_to_dB(xx);
                _RxPwrIntThrh1[port - 1].updateText(
                    resultFormat.format(rxDb));
                // Setting polling to 1 stops _updateSubDevice from overwriting both threshold
                // fields for the next three DMI refreshes.
                polling[port - 1] = 1;
            }
        });


        RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

        _RxPwrIntThrh1[port - 1] = new TextEditControl(5,
                "dBm", setLabel);
        _RxPwrIntThrh1[port - 1].setTextToolTipText(toolLabel);

        _RxPwrIntThrh1[port - 1].setActionListener(
            new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Evaluates to the port number, the same row as the other threshold field.
                String subDevInst = port - 1 + 1 + "." +
                                    getCabinetBiaIndex() + "." +
                                    getSlotIndex();
                String rp;
                double rxp = 0, rxDb = 0;
                long arp = 0;
                String xx = _RxPwrIntThrh1[port - 1].getText();
                rxDb = 0;
                // dBm -> uW
                if (!xx.equals("")) {
                    // dBm to microwatts: -20 gives 10^(-2) * 1000 = 10, rounded to a whole number.
                    // An empty field writes "0", and non-numeric text throws
                    // NumberFormatException.
                    rxDb = Double.parseDouble(xx);
                    rxDb /= 10;
                    rxp = Math.pow(10, rxDb) * 1000;
                    arp = Math.round(rxp);
                }
                rp = "" + arp;
                // The microwatt field is refreshed first and the rounded microwatt value, not the
                // dBm text, is written to the device.
                _RxPwrIntThrh[port - 1].updateText(rp);
                _mibData.setValue("cfbrm105DmiRxPowerThresholdPTb",
                                 subDevInst, rp);
                polling[port - 1] = 1;
            }
        });
        RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);

        dmiPanel[port - 1].add(RxPowerIntrBox);

        // Intrusion lamp; _updateSubDevice turns it red when the Rx power falls below the
        // threshold.
        _IntrusionDet[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
        _IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
        _IntrusionDet[port - 1].setStateColor(1, Color.red);
        _IntrusionDet[port - 1].setStateColor(2, Color.gray);
        _IntrusionDet[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);

        // fibre wavelength, nominal bit rate and link length fields
        _DmiFibWaveLen[port - 1] = Utils.createNonEditJTextField(5);
        _DmiFibWaveLen[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIFIW"));
        dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[port -
                                               1],
                                     "nm");


        _DmiNomBitRate[port - 1] = Utils.createNonEditJTextField(5);
        _DmiNomBitRate[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMINBR"));
        dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMINBR"),
                                       _DmiNomBitRate[port -
                                                      1],
                                       "MBps");

        // Four supported link lengths in metres, one per medium.
        _DmiLinkLenBox = new GroupBox(
            Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
        _DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
        _DmiLinkLenBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        _DmiLinkLenBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _LenSupp9125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp9125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL9125"));
        dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[port -
                                               1],
                                       "m");
         _DmiLinkLenBox.add(dmiL9125Panel);

        _LenSupp50125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp50125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL50125"));
        dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[port -
                                               1],
                                        "m");
        _DmiLinkLenBox.add(dmiL50125Panel);

        _LenSupp625125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp625125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL625125"));
        dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL625125"),
                                         _LenSupp625125[port -
                                                 1],
                                         "m");
        _DmiLinkLenBox.add(dmiL625125Panel);

        _LenSuppCopper[port - 1] = Utils.createNonEditJTextField(5);
        _LenSuppCopper[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMILCopper"));
        dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMILCopper"),
                                         _LenSuppCopper[port -
                                                 1],
                                         "m");
        _DmiLinkLenBox.add(dmiLCopperPanel);

       // After the link length group come the wavelength panel and the intrusion lamp, filling the
       // last grid row.
       dmiPanel[port - 1].add(_DmiLinkLenBox);


        dmiPanel[port - 1].add(dmiFBWPanel);
        dmiPanel[port - 1].add(_IntrusionDet[port - 1]);

        return dmiPanel[port - 1];
    }

 
    public static double cToF(double tempValue) {
        // Celsius to Fahrenheit, e.g. 25.3 gives 9 * 25.3 / 5 + 32 = 77.54.
        tempValue = ((9 * tempValue) / 5 + 32);
        Math.round(tempValue);
        return tempValue;
    }
    
    /**
     * Runs on each completed detail fetch; it rereads link state, manages the switch tabs and
     * refreshes the visible switches and ports.
     */
    private void _updateDetails() {
        boolean alert = false;
        // Without an open details frame there is nothing to refresh.
        if (_dlg == null)
            return;

        try{
            // An unparsable count keeps the count from the previous fetch.
            _NumOfSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
        }catch(java.lang.NumberFormatException excp)
        {}
        
        // Remote detection is recomputed from the detail data with the same rules as
        // dataFetchCompleted, reusing _SwitchPort from the summary.
        String subDevInst = "1." + getCabinetBiaIndex()+"."+getSlotIndex();     
        _link[0] = _mibData.getValue("cfbrm105LinkPTbl",subDevInst);
        if (_link[0].equals("1"))
        {
            setAlertOn(false);
            if((_NumOfSwitches>1)
    		&& ((_SwitchPort[1]) == 1)){
                RmtDetect1 = true;
                setRemoteDetect1On(true);
            }else {
                RmtDetect1 = false;
                setRemoteDetect1On(false);
            }
        }
        else {
            alert = true;
            setAlertOn(true);
            RmtDetect1 = false;
            setRemoteDetect1On(false);
        }

        // Port 2 row, checked for the second remote switch.
        subDevInst = "2." + getCabinetBiaIndex()+"."+getSlotIndex();        
        _link[1] = _mibData.getValue("cfbrm105LinkPTbl",subDevInst);
        if (_link[1].equals("1"))
        {
            setAlertOn(false);
            if((_NumOfSwitches>1)
    		&& (((_SwitchPort[1]) == 2) || ((_SwitchPort[2]) == 2))){
                RmtDetect2 = true;
                setRemoteDetect2On(true);
            }else {
                RmtDetect2 = false;
                setRemoteDetect2On(false);
            }
        }
        else {
            alert = true;
            setAlertOn(true);
            RmtDetect2 = false;
            setRemoteDetect2On(false);
        }

	// DMI tabs of the local ports 1 and 2 are checked before the local switch is refreshed.
	setDMITab(1);
	setDMITab(2);
        // As in dataFetchCompleted, this final call decides the alert after the per-port calls.
        if (alert) {
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }
        // The configuration match value is also passed to the groups tab below.
        String cfgMatch = _mibData.getValue("cfbrm105CfgMatch", _instance);
        String marketingRev =  _mibData.getValue("cfbrm105MrevisionSTbl", _instance);
        // By default ConnA describes port 2 and ConnB port 1; form factors 2 and 3 swap them.
        String ConnA = ""+ _conn[1];
        String ConnB = ""+ _conn[0];
        // Form factors 3 and 4 report as CBFFG100 / CBFFG, all others as CFBRM105 / CFBRM.
        String modelStr = "CFBRM105";
        String catModelStr = "CFBRM";
        
        if((_formFactor == 3) || (_formFactor == 4))
        {
            modelStr = "CBFFG100"; 
            catModelStr  = "CBFFG";
        }    
        
        if((_formFactor == 2) || (_formFactor == 3))
        {
            ConnB = ""+ _conn[1];
            ConnA = ""+ _conn[0];
        }    
		
        // The device info panel shows bia, slot, serial number and two model strings built from
        // the connectors and marketing revision.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
            String.valueOf(getSlotIndex()),
	    _mibData.getValue("cfbrm105SerialNumberSTbl", _instance),
            AppUtils.getDeviceModel(modelStr,ConnB,ConnA,marketingRev),
	    AppUtils.getDeviceModel(catModelStr,ConnB,ConnA,marketingRev));

    // Rebuilds the local tab when it is missing and resets the tab order to local switch, then
    // groups.
    if(_locSwTab == null)
    {
		_locSwTab = new JPanel();
		_locSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
		_createSwitchPanel(_locSwTab,0);
		_tabbedPane1.removeAll();
		_tabbedPane1.add(_locSwTab);
		_tabbedPane1.add(_configMgmtTab);
            	_dlg.pack();
    }
		// The local switch is refreshed on every fetch, before the groups tab.
		_updateSwitchDetails(0);
    	_configMgmtTab.update(cfgMatch);
        
		// Check for remote switches
		if(RmtDetect1 && !RmtDetect2)
		{
            // Only the first remote switch: its tab is built once, and any second remote tab
            // reference is dropped before the tabs are rebuilt.
            if(_rem1SwTab == null)
            {
                if(_rem2SwTab != null)
                {
                    _rem2SwTab = null;
                }
			_rem1SwTab = new JPanel();
			_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
			// Built as switch slot 1, so its controls use index 1 and ports from _Port1Desig[1].
			_createSwitchPanel(_rem1SwTab,1);
			_tabbedPane1.removeAll();
			
            _tabbedPane1.add(_locSwTab);
			_tabbedPane1.add(_rem1SwTab);
			_tabbedPane1.add(_configMgmtTab);
			_tabbedPane1.validate();
		    	_tabbedPane1.repaint();

            }
			// Ports 3 and 4 belong to switch slot 1.
			setDMITab(3);
			setDMITab(4);
			_updateSwitchDetails(1);		
		}
		else if(RmtDetect1 && RmtDetect2)
		{
			// Both remote switches: any missing tab is built, and the tab list is rebuilt only if
			// something new was built.
			boolean update = false;
            if(_rem1SwTab == null)
            {
				_rem1SwTab = new JPanel();
				_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
				_createSwitchPanel(_rem1SwTab,1);
				update = true;
            }
            if(_rem2SwTab == null)
            {
                _rem2SwTab = new JPanel();
			_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
				// The second remote switch uses slot 2 and ports 5 and 6.
				_createSwitchPanel(_rem2SwTab,2);
				update = true;
            }
			if(update)
			{
				_tabbedPane1.removeAll();
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_rem1SwTab);
				_tabbedPane1.add(_rem2SwTab);
				_tabbedPane1.add(_configMgmtTab);
				_tabbedPane1.validate();
		    	_tabbedPane1.repaint();
			}
			// Ports 3 to 6 belong to slots 1 and 2.
			setDMITab(3);
			setDMITab(4);
			setDMITab(5);
			setDMITab(6);
			_updateSwitchDetails(1);		
			_updateSwitchDetails(2);		
		}
		else if(!RmtDetect1 && RmtDetect2)
		{
           	// Only the second remote switch: its tab is built as switch slot 1, so it uses the
           	// slot 1 controls and ports from _Port1Desig[1].
           	if(_rem2SwTab == null)
            {
                if(_rem1SwTab != null)
                {
                    _rem1SwTab = null;
                }
				_rem2SwTab = new JPanel();
				_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
				_createSwitchPanel(_rem2SwTab,1);
				_tabbedPane1.removeAll();				
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_rem2SwTab);
                _tabbedPane1.add(_configMgmtTab);
				_tabbedPane1.validate();
		    	_tabbedPane1.repaint();
            }
			// With the second remote switch in slot 1, ports 3 and 4 are checked.
			setDMITab(3);
			setDMITab(4);
			_updateSwitchDetails(1);
		}
		else
		{
			// No remote switch: any remote tab references are dropped and the tabs are reduced to
			// local switch and groups.
			boolean update =false;
            if(_rem1SwTab != null)
            {
                _rem1SwTab = null;
                update = true;
            }
            if(_rem2SwTab != null)
            {
                _rem2SwTab = null;
                update = true;
            }
			if(update)
			{
				_tabbedPane1.removeAll();
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_configMgmtTab);
				_tabbedPane1.validate();
		    	_tabbedPane1.repaint();
			}
		}
	}

    /**
     * Refreshes one switch slot from the detail data and then its two ports.
     */
    private void _updateSwitchDetails(int switchNum)
    {
        // Update Config Match status
        String cfgMatch = _mibData.getValue("cfbrm105CfgMatch", _instance);
        
        // Switch rows are numbered from 1, e.g. slot 0 reads row "1.<bia>.<slot>".
        String subDevInst = (switchNum+1) + "." + getCabinetBiaIndex()+"."+getSlotIndex();
        String sn = _mibData.getValue("cfbrm105SerialNumberSTbl",subDevInst);
        _devSrNumText[switchNum].setText(sn);
		
		// Letter revisions are reported as their character codes
		String fr = _mibData.getValue("cfbrm105FirmwareRevSTbl",subDevInst);
        // A non-empty revision must be numeric here; a non-numeric value throws
        // NumberFormatException from parseInt.
        if(fr != ""){
        	int fwVal = Integer.parseInt(fr);
	       	// Codes 65 to 90 and 97 to 122 are ASCII letters and are shown as that letter, e.g.
	       	// "66" shows "B"; other numbers are shown as digits.
	       	if((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122)){
	        	String s = "" + (char)fwVal;
                _fwRevText[switchNum].setText(s);
            }else{
				_fwRevText[switchNum].setText(fr);
			}
        }else{
        	_fwRevText[switchNum].setText("");
		}
		
        // The boot loader revision is shown only when it is a letter code; any other value hides
        // the boot loader panel.
        String bl = _mibData.getValue("cfbrm105BootloaderRevStbl",subDevInst);
        if(bl != ""){
	        int blVal = Integer.parseInt(bl);
	        if((blVal >= 65 && blVal <= 90) || (blVal >= 97 && blVal <= 122)){
	        	String s = "" + (char)blVal;
	        	_devBootLoaderText[switchNum].setText(s);
	        }else{
	        	// _devBootLoaderPanel holds the panel of the switch built last, so that is the
	        	// panel hidden.
	        	_devBootLoaderPanel.setVisible(false);
	        }
	    }else{
	    	_devBootLoaderPanel.setVisible(false);
	    }

        // Self-test state "1" paints the box red.
        _SelfTestTBox[switchNum].setState(_mibData.getValue("cfbrm105SwitchFailSTbl", subDevInst));
        // Update IP Enable Status
        _IPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105IpEnableSTbl", subDevInst));

        // Update Link Passthrough Enable Status
        _linkPassEnabled[switchNum].checkUpdState(_mibData.getValue("cfbrm105LinkPassthroughSTbl", subDevInst));

        // Update Transparent Link Passthrough Enable Status
        _mibData.getValue("cfbrm105TransLinkPassthroughSTbl", subDevInst);
        // The transparent link passthrough value is read and passed to its control.
        _tpLinkPassEnabled[switchNum].checkUpdState(_mibData.getValue("cfbrm105TransLinkPassthroughSTbl", subDevInst));

        // Update USB Enable Status
        _UsbEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105UsbSTbl", subDevInst));

        // Update SNMP Enable Status
        _SNMPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105SnmpSTbl", subDevInst));

        // Update DHCP Enable Status
        _DHCPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105DhcpSTbl", subDevInst));

        // TFTP fields are filled only for switch slot 0 when the upgrade object has a value other
        // than "3"; otherwise the shared TFTP panel is hidden.
        String tftpUpgrade = _mibData.getValue("cfbrm105TftpUpgStartSTbl",subDevInst);
		if(tftpUpgrade != "" && switchNum <= 0 && !tftpUpgrade.equals("3")){
        	// Update TFTP server address and file name
        	_tftpIpAddress[switchNum].updateText(_mibData.getValue("cfbrm105TftpServerIpSTbl", subDevInst));
	    	_tftpFileName[switchNum].updateText(_mibData.getValue("cfbrm105TftpFilenameSTbl", subDevInst));
	    }else{
			_tftpUpgradePanel.setVisible(false);
	    }
		
		// A value of "3" or an empty value hides the auto upgrade control for this switch.
		String autoUpgrade = _mibData.getValue("cfbrm105AutoUpgradeEnableSTbl",subDevInst);
		if(autoUpgrade != "" && !autoUpgrade.equals("3")){
	    	_autoUpgradeEnable[switchNum].checkUpdState(autoUpgrade);
	    }else{
			_autoUpgradeEnable[switchNum].setVisible(false);
	    }

        // Update IP Address Status
    	_ipAddress[switchNum].updateText(_mibData.getValue("cfbrm105IpAddrSTbl", subDevInst));
    	// Text fields are refreshed with updateText, as the other editable addresses are.
    	_MgmtVlanID[switchNum].updateText(_mibData.getValue("cfbrm105MgmtVidSTbl", subDevInst));
		
        // Update OAM Port
	  String cmd = _oamPort[switchNum].getActionCommand();
   	  // State "c" means the user changed the selection since the last refresh; that selection is
   	  // kept once and the state drops to "b", so the following refresh reloads it from the device.
   	  String c1 = cmd.substring(0,1);
	  String ima = "a-"+switchNum;
  	  String imb = "b-"+switchNum;

	  if(!c1.equals("c")){
		// Set to "a" first because setSelectedIndex fires an action event, which the listener only
		// turns into "b" without writing.
		_oamPort[switchNum].setActionCommand(ima);
		String rs = _mibData.getValue("cfbrm105LptMgmtSTbl",subDevInst);
		int x = 0;
		if(rs != ""){
			x = Integer.parseInt(rs);
		}
		// Device values 1 and 2 select index 0 and 1; an empty value gives -1, which clears the
		// selection.
		_oamPort[switchNum].setSelectedIndex(x-1);
	        // Any value other than "1" or "2" hides the shared OAM port panel.
	        if(!rs.equals("1") && !rs.equals("2")){
			_oamPortPanel.setVisible(false);
		}
	  }else{
	      _oamPort[switchNum].setActionCommand(imb);
	  }

          // Update Last Gasp
          cmd = _lastGasp[switchNum].getActionCommand();
          c1 = cmd.substring(0,1);
          ima = "a-"+switchNum;
          imb = "b-"+switchNum;

          // Same state handling as the OAM port, but the last gasp value is used as the index
          // directly.
          if(!c1.equals("c")){
                  _lastGasp[switchNum].setActionCommand(ima);
                  String rs = _mibData.getValue("cfbrm105LastGaspSTbl",subDevInst);
                  int x = 0;
                  if(rs != ""){
                          x = Integer.parseInt(rs);
                  }
                  _lastGasp[switchNum].setSelectedIndex(x);
          }else{
              _lastGasp[switchNum].setActionCommand(imb);
        }

        // The IP address is editable only when the configuration match is "3" and the session is
        // not read-only.
        if(cfgMatch.equals("3") && (!_agentSession.isReadOnlyMode())){
        	_ipAddress[switchNum].setEnabled(true);
        }else{
        	_ipAddress[switchNum].setEnabled(false);
        }

    	// Update Subnet Mask Status
    	_subnetMask[switchNum].updateText(_mibData.getValue("cfbrm105SubnetSTbl", subDevInst));

    	// Update Gateway Status
    	_gateway[switchNum].updateText(_mibData.getValue("cfbrm105GatewaySTbl", subDevInst));
        
        // Update Trap Manager
        _trapMgr1[switchNum].updateText(_mibData.getValue("cfbrm105TrapMgrSTbl", subDevInst));
        
		// The MAC value is formatted with "." as the separator by Utils.macString.
		_OamMacAddress[switchNum].setText(Utils.macString(_mibData.getValue("cfbrm105MacAddrSTbl", subDevInst),"."));

		// Uptime is reported in hundredths of a second
		long sysUpTime = 0;
		// Uptime is in hundredths of a second; an unparsable value leaves 0.
		try{ 
			sysUpTime = Long.parseLong(_mibData.getValue("cfbrm105UptimeSTbl",
			subDevInst));
		}catch(java.lang.NumberFormatException excp)
		{}

        // Example: 9000000 hundredths gives 1 day, leaving 360000, which is 1 hour, leaving 0
        // minutes and 0 seconds.
        long days = sysUpTime/(24*60*60*100); 
        sysUpTime-=days*24*60*60*100;
        
        long hours = sysUpTime/(60*60*100);
        sysUpTime-=hours*60*60*100;
        
        long minutes = sysUpTime/(60*100);
        sysUpTime-=minutes*60*100;
        
        _days[switchNum].setText(Long.toString(days));
        _hours[switchNum].setText(Long.toString(hours));
        _minutes[switchNum].setText(Long.toString(minutes));
        _seconds[switchNum].setText(Long.toString(sysUpTime/100));
		// Stored before the port refresh because _updateSubDevice reads it.
		_switchNum = switchNum;		
        _updatePortsTab(_Port1Desig[switchNum]);
    }

    private void _updatePortsTab(int pDesg)
    {
        // Refreshes the switch's first port and the following one, e.g. 3 and 4 for pDesg 3.
        for(int i=pDesg;i<=(pDesg+1);i++)
        {
            _updateSubDevice(i);
        }
    }
	

    // result update methods

    private void _updateSubDevice (int port)
    {
   
    	// Local copies of the two formats, used for the dBm and temperature fields below.
    	DecimalFormat	resultFormat = new DecimalFormat("0.000");
   
    	DecimalFormat	resultFormatT = new DecimalFormat("00.0");
       
        // Port is 1-based and is also the row component; controls are at port - 1.
        String	instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
       
        // This local value, not the autoNegot field filled by the summary, drives the
        // autonegotiation state and the force/advertise enabling below.
        String	autoNegot = _mibData.getValue("cfbrm105AnegPTbl", instance);
        
        _Adv1000FDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv1000FDXPTbl", instance));
        String adv100FdxState = _mibData.getValue("cfbrm105Adv100FDXPTbl", instance);
        _Adv100FDX[port - 1].checkUpdState(adv100FdxState);
                 
        _Adv100HDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv100HDXPTbl", instance));
        _Adv10FDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv10FDXPTbl", instance));
        _Adv10HDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv10HDXPTbl", instance));
                        
        // The connector code is shown as text through CpsConnector.getConnectorDescr.
        _connText[port - 1].setText(CpsConnector.getConnectorDescr(_mibData.getValue("cfbrm105ConnectorPTbl", instance)));
        _linkTBox[port - 1].setState(_mibData.getValue("cfbrm105LinkPTbl", instance));
        
        _DuplexBox[port - 1].setState(_mibData.getValue("cfbrm105DuplexPTbl", instance));
        _mibData.getValue("cfbrm105SpeedPTbl", instance);
        // The raw duplex and speed codes select the colour states defined in _createPortsPanel.
        _SpeedBox[port - 1].setState(_mibData.getValue("cfbrm105SpeedPTbl", instance));
        
        _ManageIP[port - 1].checkUpdState(_mibData.getValue("cfbrm105MgmtRxPTbl", instance));
        _AdminDown[port - 1].checkUpdState(_mibData.getValue("cfbrm105AdminDownPTbl", instance));
        _NoLpbkReq[port - 1].checkUpdState(_mibData.getValue("cfbrm105IgnoreLoopbackPTbl", instance));
    
		// Ports of switch slot 2 have their remote loopback group hidden.
		if (this._switchNum > 1)										
			_RmtLpbkBox[port - 1].setVisible(false);
        
        // OAM mode uses the same a/b/c state as the other combo boxes; device values are 1-based
        // and selected as value - 1.
        String cmd = _OAMEnable[port - 1].getActionCommand();
		String c1 = cmd.substring(0, 1);
		String ima = "a-" + (port - 1);
		String imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_OAMEnable[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105OamPTbl", instance);
			int x = 0;
			// Device value "4" gives index 3, which marks the port as OAM disabled.
			if (rs != "") {				
				x = Integer.parseInt(rs) - 1;
				if (x == 3)
					_oamDisabled[port - 1] = true;		
			}			
			// With an empty value, x stays 0 and the first item is selected.
			_OAMEnable[port - 1].setSelectedIndex(x);
		}
		else
			_OAMEnable[port - 1].setActionCommand(imb);
		
		// The force auto upgrade control is disabled while OAM shows the fourth item, whether that
		// came from the device or from the user.
		if (_OAMEnable[port - 1].getSelectedIndex() == 3)				
			_forceAutoUpgrade[port - 1].setEnabled(false);
		else
			_forceAutoUpgrade[port - 1].setEnabled(true);

        String forceAutoUpgrade = _mibData.getValue("cfbrm105AutoUpgradeForcePTbl", instance);
        // Shown only for switch slot 0 with a non-empty value; otherwise hidden.
        if (forceAutoUpgrade != "" && this._switchNum < 1)
            _forceAutoUpgrade[port - 1].checkUpdState(forceAutoUpgrade);
        else
        	_forceAutoUpgrade[port - 1].setVisible(false);			

        // Egress rate: device value n selects item n - 1, matching the listener's index + 1.
        cmd = _EgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_EgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105EgressRatePTbl", instance);
			int x = 0;
			if (rs != "")				
				x = Integer.parseInt(rs) - 1;
			_EgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_EgrRateLim[port - 1].setActionCommand(imb);
		
        // Priority 0 refresh applies the same visibility rule as its listener: device value "3"
        // gives index 2 and shows the priority 1 to 3 rows.
        cmd = _Pr0IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr0IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfjei224Hxp7HeFclnWGbd", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			if (x > 1) {
				IRLPanel1[port - 1].setVisible(true);
				IRLPanel2[port - 1].setVisible(true);
				IRLPanel3[port - 1].setVisible(true);
			}
			else {
				IRLPanel1[port - 1].setVisible(false);
				IRLPanel2[port - 1].setVisible(false);
				IRLPanel3[port - 1].setVisible(false);
			}
			// Selected after the visibility change and while the command is "a", so the fired
			// event writes nothing.
			_Pr0IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr0IgrRateLim[port - 1].setActionCommand(imb);
        
        // Priority 1 to 3, rate mode and pause use the same refresh pattern with value - 1 as the
        // index.
        cmd = _Pr1IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr1IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfjjo808Wvb1NwMukjCPeg", instance);
			int x = 0;
			if (rs != "")		
				x = Integer.parseInt(rs) - 1;
			_Pr1IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr1IgrRateLim[port - 1].setActionCommand(imb);
		
		cmd = _Pr2IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr2IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cforn205Nru5YcMtlfSYgr", instance);
			int x = 0;
			if (rs != "")				
				x = Integer.parseInt(rs) - 1;
			_Pr2IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr2IgrRateLim[port - 1].setActionCommand(imb);

		cmd = _Pr3IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr3IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfgmn706Afl2NmUwbqSDzb", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_Pr3IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr3IgrRateLim[port - 1].setActionCommand(imb);	
		
		cmd = _RateMode[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_RateMode[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105RateModePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_RateMode[port - 1].setSelectedIndex(x);
		}
		else
			_RateMode[port - 1].setActionCommand(imb);	
		
		cmd = _pauseType[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_pauseType[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105PausePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_pauseType[port - 1].setSelectedIndex(x);
		}
		else
			_pauseType[port - 1].setActionCommand(imb);			
			 
		// Remote loopback code; an unparsable value leaves 0, which lights none of the three
		// lamps.
		int lpbk = 0;
		try {
			lpbk = Integer.parseInt(_mibData.getValue("cfbrm105RmtLoopbackPTbl", instance));
		}
		catch (NumberFormatException e) {}
		
		_RmtOamLoopback[port - 1].setVisible(true);
		// The OAM and alternate loopback buttons are disabled for OAM-disabled ports; the disable
		// loopback button stays enabled.
		if (_oamDisabled[port - 1])					
			_RmtOamLoopback[port - 1].setEnabled(false);			
		// Codes 1, 2 and 3 light the OAM, alternate and disable lamps respectively.
		if (lpbk == 1)											
			_RmtOamLoopback[port - 1].setStateColor(Color.green);
		else 
			_RmtOamLoopback[port - 1].setStateColor(Color.gray);
		
		_RmtAltLoopback[port - 1].setVisible(true);
		if (_oamDisabled[port - 1])					
			_RmtAltLoopback[port - 1].setEnabled(false);		
		if (lpbk == 2)											
			_RmtAltLoopback[port - 1].setStateColor(Color.green);
		else
			_RmtAltLoopback[port - 1].setStateColor(Color.gray);
				
		_RmtDisLoopback[port - 1].setVisible(true);			
		if (lpbk == 3)											
			_RmtDisLoopback[port - 1].setStateColor(Color.green);
		else
			_RmtDisLoopback[port - 1].setStateColor(Color.gray);					
				
		// Crossover codes: "1" MDI, "2" MDIX, "3" auto.
		String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
		
		// After a button press, a fetched value that differs from the requested one is dropped
		// once and the flag cleared, so the lamps set by the button stay until the next refresh.
		if (!curr_cr[port - 1].equals(cross) && _crossBtnHit[port - 1])   // we hit the Cross button, last set of data confuses us
	    	_crossBtnHit[port - 1] = false;					    										       
		else {
		    // Otherwise the three lamps are repainted so that exactly the reported mode is green.
		    _autoCross[port - 1].setVisible(true);
		    if (cross.equals("3"))								    		
			    _autoCross[port - 1].setStateColor(Color.green);
		    else 
		    	_autoCross[port - 1].setStateColor(Color.gray);
		    
            _MDI[port - 1].setVisible(true);
            if (cross.equals("1"))								    		
                _MDI[port - 1].setStateColor(Color.green);
            else 
            	_MDI[port - 1].setStateColor(Color.gray);			
            
            _MDIX[port - 1].setVisible(true);						
		    if (cross.equals("2"))								    		
		    	_MDIX[port - 1].setStateColor(Color.green);
        	else 
        		_MDIX[port - 1].setStateColor(Color.gray);		
		}		
		    
		// Far end fault is set with updateState, unlike the checkUpdState used for the other
		// toggles.
		_farEndFault[port - 1].updateState(_mibData.getValue("cfbrm105FarEndFaultPTbl", instance));
		_portMode = _mibData.getValue("cfbrm105ModePTbl", instance);		
		String vctStartTest = _mibData.getValue("cfbrm105VctStartPTbl", instance);
				
       	// Cable test results are shown only for connector code "10" with a start value that is
       	// non-empty and not "3"; otherwise the result controls are hidden.
       	if (_mibData.getValue("cfbrm105ConnectorPTbl", instance).equals("10") && vctStartTest != "" && !vctStartTest.equals("3")) {
        	
            // Other form factors fill the two pair fields in column five and make them visible.
            if (this._formFactor != 4) {
            	_vctTxStat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctTxStatusPtbl", instance)));
        		_vctTxLen[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctTxLengthPtbl", instance)));        		    
        	 
            	_vctRxStat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctRxStatusPtbl", instance)));
        		_vctRxLen[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctRxLengthPtbl", instance)));             	
        	
        		_cableTest[port - 1].setVisible(true);
                _vctTxStat[port - 1].setVisible(true);
            	_vctTxLen[port - 1].setVisible(true);              	
            	_vctRxStat[port - 1].setVisible(true);
            	_vctRxLen[port - 1].setVisible(true);              	
            	
        		_vctTxStatusPanel[port - 1].setVisible(true);
            	_vctTxLenPanel[port - 1].setVisible(true);        	
            	_vctRxLenPanel[port - 1].setVisible(true);
            	_vctRxStatPanel[port - 1].setVisible(true);        	

        	}
            else {                                  // CGFEB-105
                // Form factor 4 shows the four-pair group; pairs 0 and 1 come from the Tx and Rx
                // objects.
                _vctGrpBox[port - 1].setVisible(true);                	            	
            				    	    		    
                _vct0Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctTxStatusPtbl", instance)));
                _vct0Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctTxLengthPtbl", instance)));
        		                
                _vct1Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctRxStatusPtbl", instance)));
                _vct1Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctRxLengthPtbl", instance)));
            	
        		// Mode "3" relabels pairs 0 and 1 with numbers and fills pairs 2 and 3; other
        		// modes hide the pair 2 and 3 fields.
        		if (_portMode.equals("3")) {
        			_vct0StatLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
        			_vct1StatLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");        			
                    _vct0LenLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
                    _vct1LenLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");                				
                    
                    _vct2Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfpgx558LbiBtx6NizggvQihk", instance)));
                    _vct2Len[port - 1].setText(getVCTLength(_mibData.getValue("cfoij281IkdFju9MdlswqClyz", instance)));
            		                
                    _vct3Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfuho995KcrWzt3NxnspqNjgv", instance)));
                    _vct3Len[port - 1].setText(getVCTLength(_mibData.getValue("cfvps180CnqAau2VhgoywDevm", instance)));               				
        		}
        		else {
        			_vct2StatPanel[port - 1].setVisible(false);	        			
        			_vct3StatPanel[port - 1].setVisible(false);	        			
        			_vct2LenPanel[port - 1].setVisible(false);	        			
        			_vct3LenPanel[port - 1].setVisible(false);	        			
        			
        		}
        	}
        }
        else
        	if (this._formFactor == 4) 		// CGFEB-105
        		_vctGrpBox[port - 1].setVisible(false);
        	else {
        		// Hides the button and fields of the two-pair layout, including the test button.
        		_cableTest[port - 1].setVisible(false);
        		_vctTxStat[port - 1].setVisible(false);
        		_vctTxLen[port - 1].setVisible(false);              	
        		_vctRxStat[port - 1].setVisible(false);
        		_vctRxLen[port - 1].setVisible(false);              	
        		
        		_vctTxStatusPanel[port - 1].setVisible(false);
        		_vctTxLenPanel[port - 1].setVisible(false);        	
        		_vctRxLenPanel[port - 1].setVisible(false);
        		_vctRxStatPanel[port - 1].setVisible(false);        	
        	}
                
        // The autonegotiation toggle reflects the value read at the top of this method.
        _autoNego[port - 1].updateState(autoNegot); 
		
        				  
	    // These controls are re-enabled on every refresh because the mode-specific block at the
	    // end may disable them again.
	    _ForceFDX[port - 1].setEnabled(true);
		_autoCross[port - 1].setEnabled(true);
		_farEndFault[port - 1].setEnabled(true);
		_autoNego[port - 1].setEnabled(true);
					    		    				
		
        // Counters are refreshed before the DMI block.
        _updateCntrs(port);
		            
        this._portMode = _mibData.getValue("cfbrm105ModePTbl", instance);
        
        // DMI values are shown only for ports flagged by the summary or setDMITab and in mode "2"
        // or "4".
        if (DMI_In[port - 1] && (this._portMode.equals("2") || this._portMode.equals("4"))) {	
        	
            double rxDb = 0.0;
            double rxp = 0.0;
        	        	
            String dmW = _mibData.getValue("cfieb709DfnFxQbbjiJNuc", instance);
            String dmW1 = _mibData.getValue("cfqeq550HcwUeHjotsURwb", instance);
            String dTemp = _mibData.getValue("cfbrm105DmiTempPTbl", instance);
            _DmiBiasCurr[port - 1].setText(_mibData.getValue("cfbrm105DmiTxBiasCurrentPTbl", instance));
                       
            String dmistat1 = _mibData.getValue("cftgl986BgbIvCqfitPuaqjOPbt", instance);
            String dmistat2 = _mibData.getValue("cfbrm105DmiTempAlarmPTbl", instance);
            String dmistat3 = _mibData.getValue("cfrhi431NgiCiSmoeTwszuSAhy", instance);
            String dmistat4 = _mibData.getValue("cffry308EiiXqCakcmFsjimQBux", instance);               
        	
        	_DmiRxPower1[port - 1].setText(dmW);
        	
        	// Microwatts to dBm, e.g. "500" gives 0.5 mW and 10 * log10(0.5) = -3.010 dBm; empty,
        	// zero or negative readings show 0.000.
        	if (dmW.equals(""))
            	rxp = 0.0;
            else {
            	rxp = Double.parseDouble(dmW);
            	if (rxp > 0.0) {
                    rxp /= 1000.0;
                    rxDb = log10(rxp) * 10;
            	}
            	else
            		rxDb = 0.0;	
            }	
        	 
        	_DmiRxPower2[port - 1].setText(resultFormat.format(rxDb));
        	
            // Temperature arrives in tenths of a degree Celsius, e.g. "253" is 25.3; zero,
            // negative or empty values show 00.0.
            if (dTemp.equals(""))
            	rxp = 0.0;
            else { 
            	rxp = Double.parseDouble(dTemp);
            	if (rxp > 0.0) 
            		rxp /= 10.0;
            	else
            		rxp = 0.0;	 
            }	 
            _DmiTempC[port - 1].setText(resultFormatT.format(rxp)); 
          
            // The Fahrenheit value is derived from the Celsius value just shown, e.g. 25.3 gives
            // 77.54, formatted as "77.5".
            rxp = cToF(rxp);
            
            // When the Rx power alarm status is "2", the Fahrenheit field shows 00.0.
            if (dmistat1.equals("2"))
            	rxp = 0.0;
            _DmiTempF[port - 1].setText(resultFormatT.format(rxp)); 
            
            _DmiTxPower1[port - 1].setText(dmW1);
            
            // Tx power uses the same microwatt to dBm conversion as Rx power.
            if (dmW1.equals(""))
            	rxDb = 0.0;
            else {
            	rxp = Double.parseDouble(dmW1);
            	if (rxp > 0.0) {
                    rxp /= 1000.0;
                    rxDb = log10(rxp) * 10;
            	}
            	else
            		rxDb = 0.0;	
            }	
            _DmiTxPower2[port - 1].setText(resultFormat.format(rxDb));
            
            // All 24 alarm lamps are set to state 2 first, so only the lamp of the current status
            // is lit afterwards.
            _RPwrAlNormal[port - 1].setState("2");
            _RPwrAlUnsupp[port - 1].setState("2");
    		_RPwrAlLoWarn[port - 1].setState("2");
    		_RPwrAlHiWarn[port - 1].setState("2");
    		_RPwrAlLoAlrm[port - 1].setState("2");	
    		_RPwrAlHiAlrm[port - 1].setState("2");
    					
    		_TempAlNormal[port - 1].setState("2");
    		_TempAlUnsupp[port - 1].setState("2");
    		_TempAlLoWarn[port - 1].setState("2");
    		_TempAlHiWarn[port - 1].setState("2");
    		_TempAlLoAlrm[port - 1].setState("2");	
    		_TempAlHiAlrm[port - 1].setState("2");	
    		
    		_BiasAlNormal[port - 1].setState("2");
    		_BiasAlUnsupp[port - 1].setState("2");
    		_BiasAlLoWarn[port - 1].setState("2");
    		_BiasAlHiWarn[port - 1].setState("2");
    		_BiasAlLoAlrm[port - 1].setState("2");	
    		_BiasAlHiAlrm[port - 1].setState("2");	
    		
    		_TPwrAlNormal[port - 1].setState("2");
    		_TPwrAlUnsupp[port - 1].setState("2");
    		_TPwrAlLoWarn[port - 1].setState("2");
    		_TPwrAlHiWarn[port - 1].setState("2");
    		_TPwrAlLoAlrm[port - 1].setState("2");	
    		_TPwrAlHiAlrm[port - 1].setState("2");
    		
    		// Status codes 1 to 6 light Normal, Not supported, Low warning, High warning, Low
    		// alarm and High alarm; any other code leaves all six lamps in state 2.
    		if (dmistat1.equals("1"))	     	   							// Normal
    			_RPwrAlNormal[port - 1].setState("1");
    		else if (dmistat1.equals("2"))									// Not Supported				
    			_RPwrAlUnsupp[port - 1].setState("1");
    		else if (dmistat1.equals("3"))									// Below Low Warn
    			_RPwrAlLoWarn[port - 1].setState("1");
    		else if (dmistat1.equals("4"))									// Above High Warn
    			_RPwrAlHiWarn[port - 1].setState("1");
    		else if (dmistat1.equals("5"))									// Below Low Alarm
    			_RPwrAlLoAlrm[port - 1].setState("1");
    		else if (dmistat1.equals("6"))									// Above High Alarm
    			_RPwrAlHiAlrm[port - 1].setState("1");
    		
    		if (dmistat2.equals("1"))	     	   							// Normal
    			_TempAlNormal[port - 1].setState("1");
    		else if (dmistat2.equals("2"))									// Not Supported				
    			_TempAlUnsupp[port - 1].setState("1");
    		else if (dmistat2.equals("3"))									// Below Low Warn
    			_TempAlLoWarn[port - 1].setState("1");
    		else if (dmistat2.equals("4"))									// Above High Warn
    			_TempAlHiWarn[port - 1].setState("1");
    		else if (dmistat2.equals("5"))									// Below Low Alarm
    			_TempAlLoAlrm[port - 1].setState("1");
    		else if (dmistat2.equals("6"))									// Above High Alarm
    			_TempAlHiAlrm[port - 1].setState("1");    		
    		
    		if (dmistat3.equals("1"))	     	   							// Normal
    			_BiasAlNormal[port - 1].setState("1");
    		else if (dmistat3.equals("2"))									// Not Supported				
    			_BiasAlUnsupp[port - 1].setState("1");
    		else if (dmistat3.equals("3"))									// Below Low Warn
    			_BiasAlLoWarn[port - 1].setState("1");
    		else if (dmistat3.equals("4"))									// Above High Warn
    			_BiasAlHiWarn[port - 1].setState("1");
    		else if (dmistat3.equals("5"))									// Below Low Alarm
    			_BiasAlLoAlrm[port - 1].setState("1");
    		else if (dmistat3.equals("6"))									// Above High Alarm
    			_BiasAlHiAlrm[port - 1].setState("1");
    		
    		if (dmistat4.equals("1"))	     	   							// Normal
    			_TPwrAlNormal[port - 1].setState("1");
    		else if (dmistat4.equals("2"))									// Not Supported				
    			_TPwrAlUnsupp[port - 1].setState("1");
    		else if (dmistat4.equals("3"))									// Below Low Warn
    			_TPwrAlLoWarn[port - 1].setState("1");
    		else if (dmistat4.equals("4"))									// Above High Warn
    			_TPwrAlHiWarn[port - 1].setState("1");
    		else if (dmistat4.equals("5"))									// Below Low Alarm
    			_TPwrAlLoAlrm[port - 1].setState("1");
    		else if (dmistat4.equals("6"))									// Above High Alarm
    			_TPwrAlHiAlrm[port - 1].setState("1");    		        
    		            
            // Threshold fields are reloaded only when the low two bits are zero: after a user
            // entry sets polling to 1, the refreshes at 1, 2 and 3 skip, and the one at 4 reloads.
            if ((polling[port - 1] & 0x3) == 0) {
            	rxDb = 0.0;
                dmW = _mibData.getValue("cfbrm105DmiRxPowerThresholdPTb", instance);
                _RxPwrIntThrh[port - 1].updateText(dmW);
                rxDb = mW_to_dB(dmW);
                // The dBm field is derived from the microwatt value just loaded, e.g. "10" gives
                // -20.000.
                _RxPwrIntThrh1[port - 1].updateText(resultFormat.format(rxDb));
                
            }         
        	
        	_DmiNomBitRate[port - 1].setText(_mibData.getValue("cfqwo690UxoNdiLwhgVMix", instance));
        	_DmiFibWaveLen[port - 1].setText(_mibData.getValue("cfbrm105DmiWaveLengthPTbl", instance));
        	
            _LenSupp9125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp9125PTbl", instance));
            _LenSupp50125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp50125PTbl", instance));
            _LenSupp625125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp625125PTbl", instance));
            _LenSuppCopper[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSuppCopperPTbl", instance));
            
            // Counted once per DMI refresh of this port.
            polling[port - 1]++;
   	        
           	// Intrusion starts as normal (state 2) on each refresh.
           	_IntrusionDet[port - 1].setState("2");	// Normal
        
           	// The displayed Rx power in microwatts is compared with the displayed threshold; empty
           	// texts count as 0.
           	String dmistat = _DmiRxPower1[port - 1].getText();
          
           	if (dmistat.equals(""))
           		rxp = 0.0;            	
           	else			
           		rxp = Double.parseDouble(dmistat);          

           	dmistat = _RxPwrIntThrh[port - 1].getText();
          
           	double inTrD;
           	if (dmistat.equals(""))
           		inTrD = 0.0;            	
           	else			
           		inTrD = Double.parseDouble(dmistat);          

           	// Example: Rx power 8 with threshold 10 lights intrusion (state 1); equal values do
           	// not.
           	if (rxp < inTrD)                         	
           		_IntrusionDet[port - 1].setState("1");			// Intrusion detected...
         
        }
            
        // Autonegotiation "1" or a read-only session disables the force buttons and enables the
        // advertise toggles; otherwise the reverse.
        if (autoNegot.equals("1") || this._agentSession.isReadOnlyMode() ){							// IF ANEG is ON, turn off all fixed controls

            _Force10M[port - 1].setEnabled(false);
	        _Force100M[port - 1].setEnabled(false);
	        _Force1000M[port - 1].setEnabled(false);	        
	        _ForceFDX[port - 1].setEnabled(false);
	        _ForceHDX[port - 1].setEnabled(false);
            
	        _Adv1000FDX[port - 1].setEnabled(true);
        	_Adv100FDX[port - 1].setEnabled(true);	        		        	
            _Adv100HDX[port - 1].setEnabled(true);
        	_Adv10FDX[port - 1].setEnabled(true);	        		        	
            _Adv10HDX[port - 1].setEnabled(true);
	        
            
        }
        else {
        	// With autonegotiation off, fixed speed and duplex can be forced and advertising is
        	// disabled.
        	_Force10M[port - 1].setEnabled(true);
	        _Force100M[port - 1].setEnabled(true);
	        _Force1000M[port - 1].setEnabled(true);	        
	        _ForceFDX[port - 1].setEnabled(true);
	        _ForceHDX[port - 1].setEnabled(true);	        
	        
	        _Adv1000FDX[port - 1].setEnabled(false);
        	_Adv100FDX[port - 1].setEnabled(false);	        		        	
            _Adv100HDX[port - 1].setEnabled(false);
        	_Adv10FDX[port - 1].setEnabled(false);	        		        	
            _Adv10HDX[port - 1].setEnabled(false);   	
            
        }
        
        // Mode "4" shows the 1000F label for the form factor and disables autonegotiation, fixed
        // speeds, crossover, pause, far end fault and all advertise toggles.
        if (this._portMode.equals("4")) {					// SFP
        	if (this._formFactor == 4)
        		_portText[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
        	else
        		_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
        
            _autoNego[port - 1].setEnabled(false);			// ANEG
        	_Force10M[port - 1].setEnabled(false);			// 10M
        	_Force100M[port - 1].setEnabled(false);			// 100M
        	_Force1000M[port - 1].setEnabled(false);		// 1000M	        
        	_autoCross[port - 1].setEnabled(false);			// Auto Cross
            _MDI[port - 1].setEnabled(false);			    // MDI
            _MDIX[port - 1].setEnabled(false);			    // MDIX
           	_pauseType[port - 1].setEnabled(false);			// Pause Enable
           	_farEndFault[port - 1].setEnabled(false);		// Far End Fault
           	
            _Adv1000FDX[port - 1].setEnabled(false);
        	_Adv100FDX[port - 1].setEnabled(false);	        		        	
            _Adv100HDX[port - 1].setEnabled(false);
        	_Adv10FDX[port - 1].setEnabled(false);	        		        	
            _Adv10HDX[port - 1].setEnabled(false);
        }
        else if (this._portMode.equals("3"))
       	 	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));
        else if (this._portMode.equals("2")) {					// Fiber 100
        	// Mode "2" shows the 100F label, disables the same speed and crossover controls and
        	// pause, and hides the 1000M button and advertise toggle.
        	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));        
            _autoNego[port - 1].setEnabled(false);			// ANEG
        	_Force10M[port - 1].setEnabled(false);			// 10M
        	_Force100M[port - 1].setEnabled(false);			// 100M
        	_Force1000M[port - 1].setEnabled(false);		// 1000M	        
        	_autoCross[port - 1].setEnabled(false);			// Auto Cross
            _MDI[port - 1].setEnabled(false);			    // MDI
            _MDIX[port - 1].setEnabled(false);			    // MDIX
           	_pauseType[port - 1].setEnabled(false);			// Pause Enable
           	_Force1000M[port - 1].setVisible(false);
           	_Adv1000FDX[port - 1].setVisible(false);
        }
        else {
       	 	// Any other mode except "3" shows the 10T label and hides the 1000M controls; mode "3"
       	 	// only sets the 1000T label.
       	 	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_10T"));
       	 	_Force1000M[port - 1].setVisible(false);
       	 	_Adv1000FDX[port - 1].setVisible(false);
        }	
     
    }

 /**
  * Port is 1-based. Ports 1-2 belong to switch slot 0, 3-4 to slot 1 and 5-6 to slot 2.
  */
 private void setDMITab(final int port) {
 	//get DMI alarm condition from MIB
  final String subDevInst = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
  // The Rx power alarm status decides whether the port has DMI data.
  final String dmistat  = _mibData.getValue("cftgl986BgbIvCqfitPuaqjOPbt", subDevInst);
  int switchNumber = 0;
 	if(port < 3) {
 		switchNumber = 0;
 	}
 	else if(port > 2 && port < 5) {
 		switchNumber = 1;
 	}
 	else {
 		switchNumber = 2;
 	}

	// Status "2" removes the DMI tab: odd ports use _dmiTab[0], even ports _dmiTab[1], taken from
	// the switch's tabbed pane.
	if (dmistat.equals("2"))	{
  	//for alarm condition 2 remove the DMI Tab from view
  	if(port == 1 || port == 3 || port == 5)
    	_tabbedPane2[switchNumber].remove(_dmiTab[0]);
    else
    	_tabbedPane2[switchNumber].remove(_dmiTab[1]);
    DMI_In[(port - 1)] = false;
  }
  else if(dmistat.equals("")) {
    // An empty status only clears the flag; the tab stays.
    DMI_In[(port - 1)] = false;
  }
	else {
    // Any other status marks the port as having DMI data.
    DMI_In[(port - 1)] = true;
	}
 }

 /**
  * Maps a cable test status code to display text; non-numeric input becomes 0 and shows "not
  * supported".
  */
 private String getVCTStatus(String status) {
  int stat = 0;
  try {
	    stat = Integer.parseInt(status);
  }
  catch (NumberFormatException e) {
		//unparsable values fall through to the default case
  }

  // Codes 1 to 5 are normal, mismatch, short, open and failed; every other code is "not
  // supported".
  switch (stat) {
	case 1	: status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL") ; break;
	case 2	: status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH") ; break;
	case 3	: status = Utils.getResourceString("GUI_VCT_STATUS_SHORT") ; break;
	case 4	: status = Utils.getResourceString("GUI_VCT_STATUS_OPEN") ; break;
	case 5	: status = Utils.getResourceString("GUI_VCT_STATUS_FAILED") ; break;
	default : status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED") ; break;
    }
  return status;
  }
 /**
  * Maps a cable length code to a range, e.g. "3" gives "80-110m"; unknown or non-numeric codes
  * show the "unknown" text.
  */
 private String getVCTLength(String length) {
  int len = 0;
  try {
	    len = Integer.parseInt(length);
  }
  catch (NumberFormatException e) {
		//unparsable values fall through to the default case
  }

  switch (len) {
	case 1	: length = "<50m" ; break;
	case 2	: length = "50-80m" ; break;
	case 3	: length = "80-110m" ; break;
	case 4	: length = "110-140m" ; break;
	case 5	: length = ">140m" ; break;
	default : length = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN") ; break;
  }
  return length;
 }
 /**
  * Port is 1-based; counter fields are at port - 1 and values are read at row
  * "<port>.<bia>.<slot>".
  */
 private void _updateCntrs(final int port) {
  final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();

  int ival = 0;

  _rxBroadcastPkts[(port - 1)].setText(_mibData.getValue("cfbrm105BroadcastsPTbl", instance));

  // A non-empty value replaces the text and is parsed; an empty value leaves the previous text and
  // counts as 0.
  String sval = _mibData.getValue("cfbrm105InFCSErrorsPTbl", instance);
  // An empty value skips parsing. A non-numeric value reaching parseInt throws
  // NumberFormatException.
  if (!"".equals(sval)) {
   _rxFCSErrors[(port - 1)].setText(sval);
   ival = Integer.parseInt(sval);
  }
  else {
   ival = 0;
  }
  // Any count above 0 is shown in bold red; 0 restores plain black.
  if (ival > 0) {
   _rxFCSErrors[(port - 1)].setForeground(Color.red);
   _rxFCSErrors[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxFCSErrors[(port - 1)].setForeground(Color.black);
   _rxFCSErrors[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  // Fragments, good octets, broadcasts and multicasts are copied without highlighting.
  _rxFragments[(port - 1)].setText(_mibData.getValue("cfbrm105InFragmentsPTbl", instance));
  _rxGoodOctets[(port - 1)].setText(_mibData.getValue("cfbrm105InOctetsGoodPTbl", instance));

  // Jabbers follow the same rule as FCS errors: the text changes only for a non-empty value.
  sval = _mibData.getValue("cfbrm105InJabbersPTbl", instance);
  if (!"".equals(sval)) {
   _rxJabbers[(port - 1)].setText(sval);
   ival = Integer.parseInt(sval);
  }
  else {
   ival = 0;
  }
  if (ival > 0) {
   _rxJabbers[(port - 1)].setForeground(Color.red);
   _rxJabbers[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxJabbers[(port - 1)].setForeground(Color.black);
   _rxJabbers[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  _rxMulticastPkts[(port - 1)].setText(_mibData.getValue("cfbrm105MulticastsPTbl", instance));
  _rxTotalPkts[(port - 1)].setText(_mibData.getValue("cfbrm105InPacketsPTbl", instance));

  // Oversize, undersize and collision texts are always replaced, even with an empty value.
  sval = _mibData.getValue("cfbrm105InOversizePTbl", instance);
  _rxOversizePkts[(port - 1)].setText(sval);
  if (!"".equals(sval))
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _rxOversizePkts[(port - 1)].setForeground(Color.red);
   _rxOversizePkts[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxOversizePkts[(port - 1)].setForeground(Color.black);
   _rxOversizePkts[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  sval = _mibData.getValue("cfbrm105InUndersizePTbl", instance);
  _rxUndersizePkts[(port - 1)].setText(sval);
  if (!"".equals(sval))
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _rxUndersizePkts[(port - 1)].setForeground(Color.red);
   _rxUndersizePkts[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxUndersizePkts[(port - 1)].setForeground(Color.black);
   _rxUndersizePkts[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  // Packet size bins are copied unchanged.
  _oct64Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts64BytePTbl", instance));
  _oct64to127Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts65to127BytesPTbl", instance));
  _oct128to255Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts128to255BytesPTbl", instance));
  _oct256to511Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts256to511BytesPTbl", instance));
  _oct512to1023Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts512to1023BytesPTbl", instance));
  _oct1024to1522Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts1023toMaxBytesPTbl", instance));

  sval = _mibData.getValue("cfbrm105CollisionsPTbl", instance);
  _txCollisions[(port - 1)].setText(sval);
  if (!"".equals(sval))
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _txCollisions[(port - 1)].setForeground(Color.red);
   _txCollisions[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _txCollisions[(port - 1)].setForeground(Color.black);
   _txCollisions[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }
 }
 /**
  * Resets the uptime of one switch slot, shows the uptime value currently held, and starts a fetch
  * so the next refresh shows the reset value.
  */
 private void _resetAction(final int switNum) {
  // The busy cursor is shown only while the reset value is written.
  final Cursor prev = Utils.setBusyCursor(_dlg);

  final String subDevInst = (switNum+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
  _mibData.setValue("cfbrm105UptimeResetSTbl", subDevInst, "1");

  Utils.resetCursor(_dlg, prev);

  int sysUpTime = 0;
  try {
    sysUpTime = Integer.parseInt(_mibData.getValue("cfbrm105UptimeSTbl", subDevInst));
  }
  catch (NumberFormatException e) {
		//keep an uptime of 0
  }

  // uptime is in hundredths of a second
  final int days = sysUpTime / 8640000;
  // 8640000 hundredths make a day, 360000 an hour and 6000 a minute; e.g. 9006000 gives 1 day, 0
  // hours and 1 minute.
  sysUpTime -= days * 8640000;
  final int hours = sysUpTime / 360000;
  sysUpTime -= hours * 360000;
  final int minutes = sysUpTime / 6000;
  sysUpTime -= minutes * 6000;

  _days[switNum].setText(Integer.toString(days));
  _hours[switNum].setText(Integer.toString(hours));
  _minutes[switNum].setText(Integer.toString(minutes));
  _seconds[switNum].setText(Integer.toString(sysUpTime / 100));
	// The fetch completion runs _updateDetails, which replaces these fields with the value read
	// after the reset.
	_mibData.fetchData();
 }

 /**
  * Writes MDI only when the port currently reports MDIX or auto; in that case MDI turns green and
  * the other two lamps gray.
  */
 private void _doMDIAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  if ((cross.equals("2")) || (cross.equals("3"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "1");
   // Remembered so that _updateSubDevice can tell a stale fetched value from the requested one.
   curr_cr[port - 1] = "1";
   _MDI[(port - 1)].setStateColor(Color.green);
   _autoCross[(port - 1)].setStateColor(Color.gray);
   _MDIX[(port - 1)].setStateColor(Color.gray);
  }
  else
   _MDI[(port - 1)].setStateColor(Color.gray);
  // Set whether or not a value was written, so the next refresh is checked against curr_cr.
  _crossBtnHit[(port - 1)] = true;
 }

 /**
  * Writes MDIX only when the port currently reports MDI or auto, and paints the three lamps to
  * match.
  */
 private void _doMDIXAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("3"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "2");
   curr_cr[port - 1] = "2";
   _MDIX[(port - 1)].setStateColor(Color.green);
   _autoCross[(port - 1)].setStateColor(Color.gray);
   _MDI[(port - 1)].setStateColor(Color.gray);
  }
  else
   _MDIX[(port - 1)].setStateColor(Color.gray);
  _crossBtnHit[(port - 1)] = true;
 }

 /**
  * Writes auto crossover only when the port currently reports MDI or MDIX, and paints the three
  * lamps to match.
  */
 private void _doAutoCrossAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("2"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "3");
   curr_cr[port - 1] = "3";
   _autoCross[(port - 1)].setStateColor(Color.green);
   _MDI[(port - 1)].setStateColor(Color.gray);
   _MDIX[(port - 1)].setStateColor(Color.gray);
  }
  else
   _autoCross[(port - 1)].setStateColor(Color.gray);

  _crossBtnHit[(port - 1)] = true;
 }

 /**
  * Writes OAM loopback ("1") only when the current code is "2" or "3"; the lamps change on the
  * next refresh.
  */
 private void _doRmtOamLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  if ((cross.equals("2")) || (cross.equals("3")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "1");
 }

 /**
  * Writes alternate loopback ("2") only when the current code is "1" or "3".
  */
 private void _doRmtAltLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("3")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "2");
 }

 /**
  * Writes loopback disable ("3") only when the current code is "1" or "2".
  */
 private void _doRmtDisLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("2")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "3");
 }

 /**
  * Repaints the line graphic: base image, then duplex, link and power LEDs at form-factor
  * positions, then connector images, then hands the buffer to the icon.
  */
 private void _updateBitMap() {
  Image gray;
  Image green;
  Image grayRect;
  Image greenRect;
  // LED images follow the device orientation, like the base image.
  if (isHorizontal()) {
   gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
   green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
   grayRect = Utils.getHorizCachedImage("grayrect.gif");
   greenRect = Utils.getHorizCachedImage("greenrect.gif");
  } else {
   gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
   green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
   grayRect = Utils.getCachedImage("grayrect.gif");
   greenRect = Utils.getCachedImage("greenrect.gif");
  }

  // Drawing the base image first clears the LEDs painted by the previous call.
  if (_baseImage != null)
   drawImage(_buffImage, _baseImage, 0, 0);

  Image img = null;
  // Form factor 1 draws a round duplex LED for port 2 at (10, 50) and form factor 2 a rectangular
  // one at (10, 140); the others draw no duplex LED here.
  if (_formFactor == 1) {
   if (_fullDuplex[1].equals("1"))
    img = green;
   else
    img = gray;
   if ((img != null) && (_formFactor < 3))
    drawImage(_buffImage, img, 10, 50);
  }
  else if (_formFactor == 2) {
   if (_fullDuplex[1].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if ((img != null) && (_formFactor < 3))
    drawImage(_buffImage, img, 10, 140);
  }
  // Port 2 link LED: round at (35, 50) for form factor 1, round at (10, 50) for form factor 4,
  // otherwise rectangular at (11, 185).
  if (_formFactor == 1) {
   if (_link[1].equals("1"))
    img = green;
   else
    img = gray;
   if (img != null)
    drawImage(_buffImage, img, 35, 50);
  }
  else if (_formFactor == 4) {
   if (_link[1].equals("1"))
    img = green;
   else
    img = gray;
   if (img != null)
    drawImage(_buffImage, img, 10, 50);
  }
  else {
   if (_link[1].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if (img != null)
    drawImage(_buffImage, img, 11, 185);
  }
  // Form factors 2 and 3 also show a rectangular port 1 link LED at (11, 88).
  if ((_formFactor == 2) || (_formFactor == 3)) {
   if (_link[0].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if (img != null)
    drawImage(_buffImage, img, 11, 88);
  }
  // The power LED is always green: round for form factors 1 and 4, rectangular at (11, 45)
  // otherwise.
  if (green != null)
   if (_formFactor == 1)
    drawImage(_buffImage, green, 60, 50);
   else if (_formFactor == 4)
    drawImage(_buffImage, green, 35, 50);
   else
    drawImage(_buffImage, greenRect, 11, 45);
  // Connector image of port 2 at (20, 70).
  Image connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
  if (connImage != null) {
   drawImage(_buffImage, connImage, 20, 70);
  }
  // Connector code 10 on port 1 draws the twisted-pair image with its duplex and speed LEDs at
  // (20, 180); otherwise a connector image is drawn at (20, 160).
  if (_conn[0] == 10)
   _updateTPPortImage(0, _buffImage, 20, 180);
  else {
   connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
   if (connImage != null) {
    drawImage(_buffImage, connImage, 20, 160);
   }
  }
  // Re-setting the image and repainting makes the button show the new buffer.
  _icon.setImage(_buffImage);
  _devButton.repaint();
 }

 private void _updateBitmap() {}

 private void _updateTPPortImage(final int portIx, final BufferedImage buff, final int offsetX, final int offsetY) {
  // Ports beyond the reported count are skipped, e.g. portIx 0 needs _totPortCount of at least 1.
  if (_totPortCount > portIx) {
   // The connector image is drawn first and the LEDs are placed relative to its size.
   final Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2, getOrientation());
   if (connImage != null) {
    drawImage(buff, connImage, offsetX, offsetY);
    Image img = null;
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
    // Link code "2" shows gray; otherwise full duplex shows green and half duplex yellow.
    if (_link[portIx].equals("2"))
     img = grayRect;
    else if (_fullDuplex[portIx].equals("1"))
     img = greenRect;
    else {
     img = yellowRect;
    }
    if (img != null) {
     // The LED sits 6 pixels in from the connector's right edge and 3 pixels below its top.
     int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
     int y = offsetY + 3;
     // For horizontal devices the x position is mirrored against the buffer height and x and y are
     // swapped when drawing: e.g. x 40 and width 15 in a 200-high buffer give 200 - 55 + 1 = 146.
     if (isHorizontal()) {
      x = buff.getHeight() - (x + img.getWidth(null)) + 1;
      buff.createGraphics().drawImage(img, y, x, null);
     } else {
      buff.createGraphics().drawImage(img, x, y, null);
     }
    }
    // Form factor 4: speed codes 2 and 5 show yellow, 3 and 6 green, others gray. Other form
    // factors: 1 and 4 yellow, 7 gray, others green.
    if (_formFactor == 4) {
     if ((_speed[portIx].equals("2")) || (_speed[portIx].equals("5")))
      img = yellowRect;
     else if ((_speed[portIx].equals("3")) || (_speed[portIx].equals("6")))
      img = greenRect;
     else
      img = grayRect;
    }
    else if ((_speed[portIx].equals("1")) || (_speed[portIx].equals("4")))
     img = yellowRect;
    else if (_speed[portIx].equals("7"))
     img = grayRect;
    else {
     img = greenRect;
    }
    if (img != null) {
     int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
     // The speed LED sits 5 pixels above the connector's bottom edge, at the same x offset as the
     // duplex LED.
     int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;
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
  * Chooses the tooltip for the LED under the pointer, falling back to the device details tooltip.
  */
 private void _deviceButtonMouseMoved(MouseEvent e, final JButton btn) {
  String tooltip = null;

  int x, y;
  // On a horizontal device the pointer is mapped back to unrotated image coordinates, so the
  // regions below use the vertical layout.
  if (isHorizontal()) {
   x = _buffImage.getHeight() - e.getY();
   y = e.getX();
  } else {
   x = e.getX();
   y = e.getY();
  }

  // Form factor 1: the row y 50 to 65 holds duplex (x 13 to 26), link (35 to 50) and power (60 to
  // 75).
  if (_formFactor == 1) {
   if ((y >= 50) && (y <= 65)) {
    if ((x >= 13) && (x <= 26))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
    if ((x >= 35) && (x <= 50))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    if ((x >= 60) && (x <= 75))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 2) {
   // Form factor 2: the column x 11 to 26 holds duplex (y 140 to 155), two link LEDs (88 to 103,
   // 185 to 200) and power (48 to 63).
   if ((x >= 11) && (x <= 26)) {
    if ((y >= 140) && (y <= 155))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
    if (((y >= 88) && (y <= 103)) || ((y >= 185) && (y <= 200))) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((y >= 48) && (y <= 63))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 3) {
   // Form factor 3 has the same column as form factor 2 without the duplex LED.
   if ((x >= 11) && (x <= 26)) {
    if (((y >= 88) && (y <= 103)) || ((y >= 185) && (y <= 200))) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((y >= 48) && (y <= 63))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 4) {
   // Form factor 4: in the row y 50 to 65, x 13 to 26 is link and x 35 to 50 is power.
   if ((y >= 50) && (y <= 65)) {
    if ((x >= 13) && (x <= 26)) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((x >= 35) && (x <= 50))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  }
  // Points outside every LED region show the device details tooltip.
  if (tooltip == null)
   tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
  btn.setToolTipText(tooltip);
 }

 /**
  * Base-10 logarithm through natural logs; zero gives negative infinity and negative input gives
  * NaN.
  */
 public static double log10(final double d) {
  return Math.log(d) / Math.log(10.0D);
 }

 /**
  * Converts a microwatt string to dBm: divide by 1000 for milliwatts, then 10 * log10, e.g. "1000"
  * gives 0.0. Empty or non-positive values return 0, and non-numeric text throws
  * NumberFormatException.
  */
 public static double mW_to_dB(final String tempValue) {
  double tempDb = 0.0D;
  if (!tempValue.equals("")) {
   double tempMw = Double.parseDouble(tempValue);
   if (tempMw > 0.0D) {
    tempMw /= 1000.0D;
    tempDb = log10(tempMw) * 10.0D;
   }
   else {
    tempDb = 0.0D;
   }
  }
  return tempDb;
 }

 /**
  * Stacks a label above a text field, both left-aligned.
  */
 private JPanel _labeledTextPanel(final String label, final JTextField field) {
  final JPanel p = new JPanel();
  p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
  final JLabel l = new JLabel(label);
  l.setAlignmentX(0.0F);
  field.setAlignmentX(0.0F);
  p.add(l);
  p.add(field);
  return p;
 }

 /**
  * Stacks a label above a row of a text field followed by a unit label.
  */
 private JPanel _labeledTextPanel2(final String label, final JTextField field, final String label2) {
  final JPanel p = new JPanel();
  final JPanel p2 = new JPanel();
  p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
  p.setAlignmentX(0.0F);
  p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
  p2.setAlignmentX(0.0F);
  final JLabel l = new JLabel(label);
  l.setAlignmentX(0.0F);
  final JLabel l2 = new JLabel(label2);
  l2.setAlignmentX(0.0F);
  field.setAlignmentX(0.0F);
  p.add(l);
  p2.add(field);
  p2.add(l2);
  p.add(p2);
  return p;
 }

	/**
	 * Create and populate a panel with a labeled TextField on top of another
	 * TextField separated with inline labels.
	 */
	private JPanel _labeledDblTextPanel(String label1, JTextField text1, String label1Sub, JTextField text2, String label2)
	{
		// Layout: the title label above a row of text1, its unit label, text2 and its unit label.
		JPanel outer = new JPanel();
		outer.setLayout(new BoxLayout(outer, BoxLayout.Y_AXIS));
		JLabel l1 = new JLabel(label1);
		l1.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel inner = new JPanel();
		inner.setLayout(new BoxLayout(inner, BoxLayout.X_AXIS));
		text1.setAlignmentX(Component.LEFT_ALIGNMENT);
		text2.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel l2 = new JLabel(label1Sub);
		JLabel l3 = new JLabel(label2);
		l2.setAlignmentX(Component.LEFT_ALIGNMENT);
		l3.setAlignmentX(Component.LEFT_ALIGNMENT);
		inner.setAlignmentX(Component.LEFT_ALIGNMENT);
		inner.add(text1);
		inner.add(l2);
		inner.add(text2);
		inner.add(l3);
		outer.add(l1);
		outer.add(inner);
		return outer;
	}

	/**
	 * Set up the MibData structure with information from the MIB.
	 */
	private void _initDetailsMibData()
	{
		// Threshold refresh counters restart at 0 so the first DMI refresh of a new window loads
		// the thresholds.
		for (int i = 0; i < 6; i++) {
			polling[i] = 0;
		}
		// Create a MibData object and add data about the switch table
		_mibData = new MibData(_agentSession);
		// The "?" row pattern is registered for every table group; switch and port rows are read
		// with explicit numbers.
		String switchIndex= "?." + getCabinetBiaIndex() + "." + getSlotIndex();
		// Switch-level objects, read at switch rows "<switch>.<bia>.<slot>".
		_mibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);

			// Switch Table.
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4,     4);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SerialNumberSTbl", 11,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FirmwareRevSTbl", 12,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LinkPassthroughSTbl", 13,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FactoryResetSTbl", 14,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UsbSTbl", 15,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UptimeResetSTbl", 16,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105CounterResetSTbl", 17,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105DhcpSTbl", 18,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105ResetSTbl", 19,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SnmpSTbl", 20,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105IpEnableSTbl", 21,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UptimeSTbl", 22,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105IpAddrSTbl", 23,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SubnetSTbl", 24,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105GatewaySTbl", 25,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TrapMgrSTbl", 26,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MacAddrSTbl", 27,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MgmtVidSTbl", 28,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchFailSTbl", 29,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105ColdStartSTbl", 30,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LastGaspSTbl", 95,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TransLinkPassthroughSTbl", 96,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FormFactorSTbl", 97,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpServerIpSTbl", 98,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpFilenameSTbl", 99,     4);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpUpgStartSTbl", 100,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105AutoUpgradeEnableSTbl", 101,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LptMgmtSTbl", 103,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105BootloaderRevStbl", 109,     2);
		// Port settings and status, read at port rows "<port>.<bia>.<slot>"; all groups use the
		// same table path under different names.
		_mibData.addTable("cfbrm105Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// Port Table
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SwitchPortPTbl", 31,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105PortPTbl", 32,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SwitchSdPTbl", 33,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105MgmtRxPTbl", 34,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AdminDownPTbl", 35,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105IgnoreLoopbackPTbl", 36,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105RmtLoopbackPTbl", 37,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105CounterResetPTbl", 38,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105OamPTbl", 39,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105PausePTbl", 40,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv1000FDXPTbl", 41,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv1000HDXPTbl", 42,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv100FDXPTbl", 43,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv100HDXPTbl", 44,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv10FDXPTbl", 45,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv10HDXPTbl", 46,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105FarEndFaultPTbl", 47,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105CrossPTbl", 48,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SpeedPTbl", 49,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105DuplexPTbl", 50,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AnegPTbl", 51,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfgmn706Afl2NmUwbqSDzb", 52,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cforn205Nru5YcMtlfSYgr", 53,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfjjo808Wvb1NwMukjCPeg", 54,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfjei224Hxp7HeFclnWGbd", 55,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105RateModePTbl", 56,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105EgressRatePTbl", 57,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105ModePTbl", 75,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105LinkPTbl", 76,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105ConnectorPTbl", 93,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AutoUpgradeForcePTbl", 102,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctStartPTbl", 104,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctTxStatusPtbl", 105,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctTxLengthPtbl", 106,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctRxStatusPtbl", 107,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctRxLengthPtbl", 108,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfpgx558LbiBtx6NizggvQihk", 110,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfoij281IkdFju9MdlswqClyz", 111,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfuho995KcrWzt3NxnspqNjgv", 112,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfvps180CnqAau2VhgoywDevm", 113,     2);
		// Port counters, read by _updateCntrs.
		_mibData.addTable("cfbrm105Entry4", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// Counter Table
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InOctetsGoodPTbl", 77,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InPacketsPTbl", 78,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105BroadcastsPTbl", 79,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105MulticastsPTbl", 80,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InFCSErrorsPTbl", 81,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InUndersizePTbl", 82,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InOversizePTbl", 83,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InFragmentsPTbl", 84,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InJabbersPTbl", 85,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105CollisionsPTbl", 86,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts64BytePTbl", 87,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts65to127BytesPTbl", 88,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts128to255BytesPTbl", 89,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts256to511BytesPTbl", 90,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts512to1023BytesPTbl", 91,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts1023toMaxBytesPTbl", 92,     2);
		// DMI and link length objects, read by _updateSubDevice and setDMITab.
		_mibData.addTable("cfbrm105Entry5", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// SFP Table
		_mibData.addTableObject("cfbrm105Entry5", "cfieb709DfnFxQbbjiJNuc", 58,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cftgl986BgbIvCqfitPuaqjOPbt", 59,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTempPTbl", 60,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTempAlarmPTbl", 61,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfrhi431NgiCiSmoeTwszuSAhy", 62,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTxBiasCurrentPTbl", 63,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfqeq550HcwUeHjotsURwb", 64,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cffry308EiiXqCakcmFsjimQBux", 65,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiRxPowerThresholdPTb", 66,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiConnectorTypePTbl", 67,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfqwo690UxoNdiLwhgVMix", 68,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp9125PTbl", 69,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp50125PTbl", 70,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp625125PTbl", 71,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSuppCopperPTbl", 72,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiWaveLengthPTbl", 73,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiIdentPTbl", 74,     2);

		// Completion arrives in dataFetchCompleted, which sees that md is not the summary object
		// and calls _updateDetails.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Dispose the details dialog and associated resources.
	 */
	@Override
	public synchronized void disposeDetails()
	{
		// Each resource is released and its field cleared, so later calls find nothing to release
		// and showDetails builds anew.
		if (_dlg != null)
		{
			_dlg.dispose();
			_dlg = null;
		}
		if (_configMgmtTab != null)
		{
			_configMgmtTab.dispose();
			_configMgmtTab = null;
		}
		if (_mibData != null)
		{
			_mibData.dispose();
			_mibData = null;
		}
		// _detPortCount is reset here and not otherwise used in this class.
		_detPortCount = 0;

		// Per-switch controls
                for (int i = 0; i < 3; i++)
		{
			// Control references of all three switch slots are cleared so that the old window's
			// components are no longer held.
			_fwRevText[i] = null;
			_devSrNumText[i] = null;
			_devBootLoaderText[i] = null;
			_days[i] = null;
			_hours[i] = null;
			_minutes[i] = null;
			_seconds[i] = null;

			_ipAddress[i] = null;
			_tftpIpAddress[i] = null;
			_tftpFileName[i] = null;
			_subnetMask[i] = null;
			_gateway[i] = null;
			_trapMgr1[i] = null;
			_resetBtn[i] = null;
			_OamMacAddress[i] = null;
			_IPEnable[i] = null;
			_linkPassEnabled[i] = null;
			_DHCPEnable[i] = null;
			_tpLinkPassEnabled[i] = null;
			_UsbEnable[i] = null;
			_SNMPEnable[i] = null;

			_tftpUpgradeBtn[i] = null;

			_SelfTestTBox[i] = null;
			FactoryReset[i] = null;
			SwitchReset[i] = null;
			_resetAllCtrs[i] = null;
			_lastGasp[i] = null;
			_MgmtVlanID[i] = null;
			_oamPort[i] = null;
			_autoUpgradeEnable[i] = null;
		}

		// Per-port controls
        for (int i =0; i< 6; i++)
		{
                        // Control references of all six ports are cleared the same way, along with
                        // the crossover requests.
                        _connText[i] = null;
			_linkTBox[i] = null;
			_Force100M[i] = null;
			_ForceFDX[i] = null;

			_autoCross[i] = null;
			_MDI[i] = null;
			_MDIX[i] = null;

			_farEndFault[i] = null;
			_autoNego[i] = null;

			_Adv1000FDX[i] = null;
			_Adv100FDX[i] = null;
			_Adv100HDX[i] = null;
			_Adv10FDX[i] = null;
			_Adv10HDX[i] = null;

			_ManageIP[i] = null;
			_AdminDown[i] = null;
			_NoLpbkReq[i] = null;
			_RemLpbkIni[i] = null;
			_RmtOamLoopback[i] = null;
			_RmtAltLoopback[i] = null;
			_RmtDisLoopback[i] = null;
			_OAMEnable[i] = null;

			_EgrRateLim[i] = null;
			_Pr0IgrRateLim[i] = null;
			_RateMode[i] = null;
			_pauseType[i] = null;
			curr_cr[i] = null;
			_forceAutoUpgrade[i] = null;
			_cableTest[i] = null;

		}

		// Dropping the remote tab references makes _updateDetails rebuild them for the next
		// window.
		_rem1SwTab = null;
		_rem2SwTab = null;
	}

	/**
	 * Obtain a summary string representing the state of the device.
	 *
	 *@return a String summarizing the device.
	 */
	@Override
	public String getDeviceSummary()
	{
		// Builds a multi-line summary: model, description, slot, groups, then one link line per
		// port.
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String modelStrOne = "CFBRM105";
		// Form factors 3 and 4 are summarised as CBFFG100, all others as CFBRM105.
		if ((_formFactor == 3) || (_formFactor == 4))
		    modelStrOne = "CBFFG100";

		String modelStr = AppUtils.getDeviceModel(modelStrOne, _summMibData.getValue("cfbrm105MrevisionSTbl", _instance));
		// Build the link status line (Up, Down or Unknown) for each port
		String linkStr = "";
		// The port link format receives the port number with a leading space, e.g. " 1".
		MessageFormat portFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));
		for (int i = 0; i<_totPortCount; i++)
		{
			Object[] pArgs = new Object[1];
			pArgs[0] = " " + String.valueOf(i+1);
			linkStr += portFormat.format(pArgs);
			// Link "1" is up and "2" down; any other value is unknown, and the raw code follows in
			// parentheses, e.g. "(2)".
			if (_link[i].equals("1"))
			{
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_UP")+"("+_link[i]+")\n";
			}
			else if (_link[i].equals("2"))
			{
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_DOWN")+"("+_link[i]+")\n";
			}
			else
			{
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN")+"("+_link[i]+")\n";
			}
		}
		// The description key ends with the form factor, e.g. "DEVICE_SUM_CFBRM105_DESC_2" for
		// form factor 2.
		String returnString =	 Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")+labelSep+modelStr+"\n"
			+	Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")+labelSep+Utils.getResourceString("DEVICE_SUM_CFBRM105_DESC_" + _formFactor) + "\n"
    		+	Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")+labelSep+getSlotIndex()+"\n"
    		+	Utils.getResourceString("GUI_AFFDEV_TAB_HDR_GROUPS")+labelSep
			+	getDeviceGroupControlString()+"\n"
			+ linkStr + "\n";
		return returnString;
	}

}
