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

/**  This class has all GUI Components for CBFFG100 and CFBRM105 chassis modules.
*/
public class DevCfbrm105 extends BaseDevice
{
    /**
     * Upper bound on switches per module. It sizes every per-switch array, so a larger value is
     * needed before more switches can be indexed.
     */
    private static final int MAX_SWITCHES = 3;

    /**
     * Upper bound on ports across the module. It sizes every per-port array, valid indexes being 0
     * to 5.
     */
    private static final int MAX_PORTS = 6;

    private static final String cfbrmStr = "CFBRM105";

    private static final String cbffgStr = "CBFFG100";

    private static final String cfbrmCatStr = "CFBRM";

    private static final String cbffgCatStr = "CBFFG";

    private boolean _TNZ = false;

    /**
     * Always three decimal places, with at least one integer digit: 1.5 shows as "1.500", 0.0123
     * as "0.012".
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");

    /**
     * At least two integer digits and one decimal place, using the default HALF_EVEN rounding:
     * 7.25 shows as "07.2", 123.46 as "123.5".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    private MibData _summMibDataSTbl;

    private MibData _summMibDataPTbl;

    private MibData _mibDataSTbl;

    private MibData _mibDataPTbl;

    /**
     * Set when the summary data changes, so the display can be refreshed. Starts false so nothing
     * is redrawn before the first fetch.
     */
    private boolean _summMibDataChanged =false;

    private boolean _summMibDataForSwitchChanged =false;

    private String _instance;

    private String _portMode;

    BufferedImage _buffImage = null;

    Image _baseImage = null;

    ImageIcon _icon;

    private boolean _changed;

    private boolean RmtDetect1;
    
    private boolean RmtDetect2;

    private boolean[] DMI_In;
    
    private boolean[] _crossBtnHit;

    private boolean[] _oamDisabled;

    private String[] curr_cr;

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

    private int[] _NumOfPorts;

    private int[] _SwitchPort;

    private int[] _Port1Desig;

    private int[] polling;

    private JTextField[] _fwRevText;

    protected JTextField[] _devSrNumText;

    protected JTextField[] _devBootLoaderText;

    private int[] _conn;

    private String[] _fullDuplex;

    private String[] _link;

    private String[] _speed;

    private String[] autoNegot;

    private String[] _portType;

    private DeviceInfoPanel _devInfoPanel;

    private ConfigMgmt _configMgmtTab;

    //Panel for all COMPONENTS
    private JPanel _mainTab;

    private JPanel IRLPanel;

    private JPanel[] IRLPanel1;

    private JPanel[] IRLPanel2;

    private JPanel[] IRLPanel3;

    private GroupBox[] _RmtLpbkBox;

    private LabeledStateBox[] _linkTBox;

    private JTextField[] _connText;

    private JTextField[] _portText;

    private JButton[] _Force10M;

    private JButton[] _Force100M;

    private JButton[] _Force1000M;

    private JButton[] _ForceFDX;

    private JButton[] _ForceHDX;

    private JButton _resetUpTimeBtn;

    private JButton[] FactoryReset;

    private JButton[] SwitchReset;

    private JButton[] _resetLocCtrs;

    private JButton[] _resetAllCtrs;

    private JButton[] _tftpUpgradeBtn;

    private JButton[] _cableTest;

    private EnableDisableControl[] _IPEnable;

    private EnableDisableControl[] _DHCPEnable;

    private EnableDisableControl[] _SNMPEnable;

    private EnableDisableControl[] _farEndFault;

    private EnableDisableControl[] _autoNego;

    private EnableDisableControl[] _linkPassEnabled;

    private EnableDisableControl[] _UsbEnable;

    private EnableDisableControl[] _Adv1000FDX;

    private EnableDisableControl[] _Adv100FDX;

    private EnableDisableControl[] _Adv100HDX;

    private EnableDisableControl[] _Adv10FDX;

    private EnableDisableControl[] _Adv10HDX;

    private EnableDisableControl[] _ManageIP;

    private EnableDisableControl[] _AdminDown;

    private EnableDisableControl[] _NoLpbkReq;

    private EnableDisableControl[] _tpLinkPassEnabled;

    private EnableDisableControl[] _autoUpgradeEnable;

    private EnableDisableControl[] _forceAutoUpgrade;

    private SimpleStateButtonControl[] _autoCross;

    private SimpleStateButtonControl[] _MDI;

    private SimpleStateButtonControl[] _MDIX;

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

    private JTextField[] _rxTotalPkts;

    private JTextField[] _oct64Count;

    private JTextField[] _oct64to127Count;

    private JTextField[] _oct128to255Count;

    private JTextField[] _oct256to511Count;

    private JTextField[] _oct512to1023Count;

    private JTextField[] _oct1024to1522Count;

    private JTextField[] _txCollisions;

    private JTextField[] _rxGoodOctets;

    private JTextField[] _rxBroadcastPkts;

    private JTextField[] _rxMulticastPkts;

    private JTextField[] _rxOversizePkts;

    private JTextField[] _rxUndersizePkts;

    private JTextField[] _rxJabbers;

    private JTextField[] _rxFCSErrors;

    private JTextField[] _rxFragments;

    private JTextField[] _vctTxStat;

    private JTextField[] _vctRxStat;

    private JTextField[] _vctTxLen;

    private JTextField[] _vctRxLen;

    private JTextField[] _vct0Stat;

    private JTextField[] _vct0Len;

    private JTextField[] _vct1Stat;

    private JTextField[] _vct1Len;

    private JTextField[] _vct2Stat;

    private JTextField[] _vct2Len;

    private JTextField[] _vct3Stat;

    private JTextField[] _vct3Len;

    private LabeledStateBox[] _SelfTestTBox;

    private LabeledStateBox[] _DuplexBox;

    private LabeledStateBox[] _SpeedBox;

    private JComboBox[] _RemLpbkIni;

    private JComboBox[] _OAMEnable;

    private JComboBox[] _EgrRateLim;

    private JComboBox[] _Pr0IgrRateLim;

    private JComboBox[] _Pr1IgrRateLim;

    private JComboBox[] _Pr2IgrRateLim;

    private JComboBox[] _Pr3IgrRateLim;

    private JComboBox[] _RateMode;

    private JComboBox[] _pauseType;

    private JComboBox[] _lastGasp;

    private JComboBox[] _oamPort;

    //DMI Panels
    private JPanel[] _dmiTab;

    JPanel PanDmi;

    JPanel[] dmiPanel;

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

    private JTextField[] _DmiRxPower1;

    private JTextField[] _DmiRxPower2;

    private JTextField[] _DmiTempC;

    private JTextField[] _DmiTempF;

    private JTextField[] _DmiBiasCurr;

    private JTextField[] _DmiTxPower1;

    private JTextField[] _DmiTxPower2;

    private JTextField[] _DmiNomBitRate;

    private JTextField[] _DmiFibWaveLen;

    private JTextField[] _LenSupp9125;

    private JTextField[] _LenSupp50125;

    private JTextField[] _LenSupp625125;

    private JTextField[] _LenSuppCopper;

    private TextEditControl[] _RxPwrIntThrh;

    private TextEditControl[] _RxPwrIntThrh1;

    private LabeledStateBox[] _RPwrAlNormal;

    private LabeledStateBox[] _RPwrAlUnsupp;

    private LabeledStateBox[] _RPwrAlLoWarn;

    private LabeledStateBox[] _RPwrAlHiWarn;

    private LabeledStateBox[] _RPwrAlLoAlrm;

    private LabeledStateBox[] _RPwrAlHiAlrm;

    private LabeledStateBox[] _TempAlNormal;

    private LabeledStateBox[] _TempAlUnsupp;

    private LabeledStateBox[] _TempAlLoWarn;

    private LabeledStateBox[] _TempAlHiWarn;

    private LabeledStateBox[] _TempAlLoAlrm;

    private LabeledStateBox[] _TempAlHiAlrm;

    private LabeledStateBox[] _BiasAlNormal;

    private LabeledStateBox[] _BiasAlUnsupp;

    private LabeledStateBox[] _BiasAlLoWarn;

    private LabeledStateBox[] _BiasAlHiWarn;

    private LabeledStateBox[] _BiasAlLoAlrm;

    private LabeledStateBox[] _BiasAlHiAlrm;

    private LabeledStateBox[] _TPwrAlNormal;

    private LabeledStateBox[] _TPwrAlUnsupp;

    private LabeledStateBox[] _TPwrAlLoWarn;

    private LabeledStateBox[] _TPwrAlHiWarn;

    private LabeledStateBox[] _TPwrAlLoAlrm;

    private LabeledStateBox[] _TPwrAlHiAlrm;

    private LabeledStateBox[] _IntrusionDet;

    private JPanel[] _vctTxStatusPanel;

    private JPanel[] _vctTxLenPanel;

    private JPanel[] _vctRxLenPanel;

    private JPanel[] _vctRxStatPanel;

    private JPanel[] _vct0LenPanel;

    private JPanel[] _vct0StatPanel;

    private JPanel[] _vct1LenPanel;

    private JPanel[] _vct1StatPanel;

    private JPanel[] _vct2LenPanel;

    private JPanel[] _vct2StatPanel;

    private JPanel[] _vct3LenPanel;

    private JPanel[] _vct3StatPanel;

    private JPanel[] _vctGrpBox;

    private JLabel[] _vct0StatLabel;

    private JLabel[] _vct1StatLabel;

    private JLabel[] _vct0LenLabel;

    private JLabel[] _vct1LenLabel;

    private JTabbedPane[] _tabbedPane2;

    /**
     * Null until the affected-devices view is first needed. Check for null before use.
     */
    private MibData _affDevMibData = null;

    private AffectedDevicesTableModel _affDevTM = null;

    private LinkedList _affDevList = null;

    /**
     * Null while no wait dialog is showing.
     */
    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * False until a port is found to be of the pluggable type; starts false for every new device.
     */
    private boolean _sfp = false;

        
    /*
      Constructor
    */
    public DevCfbrm105(AgentSession agentSession, int devType,
            String index1, int index2, int index3)
    {
        // Pass on to BaseDevice class
        super(agentSession, devType, index1, index2, index3);

        // Both remote devices are supported
        setRemoteDevice1Supported(true);
        // Both remote positions are enabled before any panels or data exist, so the base class
        // knows about them from the start.
        setRemoteDevice2Supported(true);

		// _createBitMap runs before any of the arrays below are allocated, so at this point every
		// per-port and per-switch array field is still null and must not be touched from there.
		_createBitMap();
        // Arrays sized by MAX_PORTS are indexed by port, 0 to 5. Arrays sized by MAX_SWITCHES are
        // indexed by switch, 0 to 2. Using a port index on a switch array fails for ports 3 to 5.
        IRLPanel1 = new JPanel[MAX_PORTS];
        IRLPanel2 = new JPanel[MAX_PORTS];
        IRLPanel3 = new JPanel[MAX_PORTS];
        _vctTxStatusPanel = new JPanel[MAX_PORTS];
        _vctTxLenPanel = new JPanel[MAX_PORTS];
        _vctRxLenPanel = new JPanel[MAX_PORTS];
        _vctRxStatPanel = new JPanel[MAX_PORTS];
        // The field is declared as JPanel[] but holds a GroupBox[]. Java array covariance lets
        // this compile, but storing any JPanel that is not a GroupBox into it throws
        // ArrayStoreException at run time.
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
        _portType= new String[MAX_PORTS];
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
        _tftpIpAddress= new TextEditControl[MAX_SWITCHES];
        _tftpFileName = new TextEditControl[MAX_SWITCHES];
        _subnetMask = new TextEditControl[MAX_SWITCHES];
        _gateway = new TextEditControl[MAX_SWITCHES];
        _trapMgr1 = new TextEditControl[MAX_SWITCHES];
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
        // This flag is per port (MAX_PORTS), unlike _autoUpgradeEnable and _tftpUpgradeBtn, which
        // are per switch. Index it accordingly.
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
        // Primitive arrays start filled with false or 0, so every port begins with no crossover
        // hit, OAM not disabled, DMI not present and polling at 0.
        _crossBtnHit = new boolean[MAX_PORTS];
        _oamDisabled = new boolean[MAX_PORTS];
        // The String arrays start with every entry null, not empty, until data is stored into
        // them.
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

        // Only the arrays are made here; the JTextField, JPanel and LabeledStateBox entries stay
        // null until the components are built, so code reading them early must expect null.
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
        polling = new int[MAX_PORTS];
        // Two ports are assumed until the device reports otherwise.
        _portsSupported = 2;
        // No switches are counted until the summary data arrives; loops bounded by this value do
        // nothing before then.
        _NumOfSwitches = 0;
        _summMibData = new MibData(_agentSession);
        // The instance suffix joins a leading "1" with the first two device indexes; for example
        // index1 "3" and index2 4 give "1.3.4". index3 is not part of it.
        _instance = "1."+index1+"."+index2;
        // The summary table is keyed by this instance suffix, so the session must exist before the
        // table and its columns are registered on it.
        _summMibData.addTable("cfbrm105Entry",".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                 _instance, true);
        // Each column is registered under the same table name given to addTable above; a name that
        // does not match would attach the column to a different or unknown table.
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups",
                 4, 4);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch",
                 5, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches",
                 6, 2);
        // The user is registered before fetchData so that the result of the fetch can be delivered
        // back to this device. Calling fetchData first could lose that delivery.
        _summMibData.setMibDataUser(this);
        // This fetch is the last step on purpose: every table object and the user are in place
        // before data is requested, and all widget arrays already exist for whatever handles the
        // result.
        _summMibData.fetchData(); 
	  }

}
