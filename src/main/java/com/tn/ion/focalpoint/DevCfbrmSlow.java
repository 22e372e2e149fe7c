package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.LinkedList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device panel for the CFBRM105 card. The constructor sizes every per-switch and per-port widget
 * array, then registers the summary table columns and starts the first fetch.
 */
public class DevCfbrmSlow extends BaseDevice {

    /**
     * Upper bound on switches per card. All per-switch arrays are allocated with this length, so
     * switch indices must stay in 0..2.
     */
    private static final int MAX_SWITCHES = 3;
    /**
     * Upper bound on ports per card. All per-port arrays are allocated with this length, so port
     * indices must stay in 0..5.
     */
    private static final int MAX_PORTS = 6;
    private static final String cfbrmStr = "CFBRM105";
    private static final String cbffgStr = "CBFFG100";
    private static final String cfbrmCatStr = "CFBRM";
    private static final String cbffgCatStr = "CBFFG";

    /**
     * Always three decimals, for example 1.5 becomes "1.500" and 0.0004 becomes "0.000".
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * At least two integer digits and one decimal, rounded half-even by default. For example 5.25
     * becomes "05.2" and 123.46 becomes "123.5".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    private String _instance;
    private String _portMode;

    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    private boolean _changed;
    private boolean RmtDetect1;
    private boolean RmtDetect2;
    private boolean DMI_In[];
    private boolean _crossBtnHit[];
    private boolean _oamDisabled[];
    private String curr_cr[];

    private JPanel _rem1SwTab;
    private JPanel _rem2SwTab;
    private JTabbedPane _tabbedPane1;
    private JPanel _locSwTab;
    private JPanel _oamPortPanel;
    private JPanel _tftpUpgradePanel;
    private JPanel _devBootLoaderPanel;
    private int _formFactor;
    private int _portsSupported;
    private int _switchNum;
    private int _totPortCount;
    private int _detPortCount;
    private int _NumOfSwitches;
    private int _NumOfPorts[];
    private int _SwitchPort[];
    private int _Port1Desig[];
    private int polling[];
    private JTextField[] _fwRevText;
    protected JTextField[] _devSrNumText;
    protected JTextField[] _devBootLoaderText;
    private int _conn[];
    private String _fullDuplex[];
    private String _link[];
    private String _speed[];
    private String autoNegot[];
    private String _portType[];
    private DeviceInfoPanel _devInfoPanel;
    private ConfigMgmt _configMgmtTab;
    private JPanel _mainTab;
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
    private JPanel[] _vctGrpBox;
    private JLabel _vct0StatLabel[];
    private JLabel _vct1StatLabel[];
    private JLabel _vct0LenLabel[];
    private JLabel _vct1LenLabel[];
    private JTabbedPane _tabbedPane2[];
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;
    private SimpleMessageDialog _waitInfoDlg = null;

    public DevCfbrmSlow(AgentSession agentSession, int devType, String biaIndex,
            int slotIndex, int orient) {
        super(agentSession, devType, biaIndex, slotIndex, orient);
        // Both remote device slots are enabled on the base class before any panel is built.
        setRemoteDevice1Supported(true); // CFBRM supports remote device 1
        setRemoteDevice2Supported(true); // CFBRM supports remote device 2

        // This runs before any of the arrays below are allocated, so it must not read or write
        // them.
        _createBitMap();
        // The arrays below hold only null slots at this point. Code that fills or reads them later
        // has to check for or create each element, and must index per-port arrays by port and
        // per-switch arrays by switch.
        IRLPanel1 = new JPanel[MAX_PORTS];
        IRLPanel2 = new JPanel[MAX_PORTS];
        IRLPanel3 = new JPanel[MAX_PORTS];
        _vctTxStatusPanel = new JPanel[MAX_PORTS];
        _vctTxLenPanel = new JPanel[MAX_PORTS];
        _vctRxLenPanel = new JPanel[MAX_PORTS];
        _vctRxStatPanel = new JPanel[MAX_PORTS];
        // The declared type is JPanel[] but the runtime array is GroupBox[]. Storing anything that
        // is not a GroupBox here throws ArrayStoreException.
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
        // These three per-switch tables are filled from the NumPorts, SwitchPort and Port1Sd
        // summary columns. Their lengths cap how many switch entries can be kept.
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
        // The per-port controls start here. Each index is a port number, not a switch number.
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
        // Zero-filled, like every int and boolean array created here, until data arrives.
        polling = new int[MAX_PORTS];
        // Starting value before any device data is read.
        _portsSupported = 2;
        // No switches are known until the summary fetch reports them. Loops bounded by this count
        // do nothing until then.
        _NumOfSwitches = 0;

        // The summary MIB object is created on the base class field before any table is added, so
        // every addTable call below goes to this session.
        _summMibData = new MibData(_agentSession);

        // Get the Instance
        _instance = "1." + biaIndex + "." + slotIndex;
        // The table registration gets the same bus and slot suffix, but with "?" in place of the
        // leading 1. If the suffix format changes, both strings must be changed together.
        String instance = "?." + biaIndex + "." + slotIndex;

        // Build Summary MIB table
        _summMibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instance);

        // The numeric arguments are the column number and a per-column value passed through
        // unchanged. Groups is the only column added with 4 as the last value; every other column
        // uses 2. Each column number must be unique within the table, so two names never share one
        // column.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5, 2);
        // This column gives the switch count, which bounds how many entries of the per-switch
        // arrays are meaningful. That count must not exceed MAX_SWITCHES.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7, 2);
        // SwitchPort, NumPorts and Port1Sd are added as adjacent columns 8 to 10 and feed the
        // matching per-switch arrays.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10, 2);
        // The columns jump from 10 to 49. Only the columns listed here are requested, so any field
        // read from a column not registered here stays unset.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105SpeedPTbl", 49, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105DuplexPTbl", 50, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105AnegPTbl", 51, 2);
        // Only the DMI receive power alarm column is fetched in the summary. The other DMI alarm
        // groups have widgets but no column registered here.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105DmiRxPowerAlarmPTbl", 59, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105ModePTbl", 75, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105LinkPTbl", 76, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105ConnectorPTbl", 93, 2);
        // Form factor is the last column and has the highest column number, 97.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105FormFactorSTbl", 97, 2);

        // The data user has to be set before fetchData, so that returned results reach this
        // object.
        _summMibData.setMibDataUser(this);
        // The fetch is started as the last step, after every array has been allocated. Results
        // handled during or after the fetch therefore never see a null array, although the
        // elements may still be null.
        _summMibData.fetchData();

    }

}
