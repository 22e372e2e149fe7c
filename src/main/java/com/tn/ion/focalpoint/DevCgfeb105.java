package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.TextNoEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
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
 * Device panel for the CGFEB105 card. Summary data is fetched in the constructor, and per-port
 * detail data is fetched only once a port count is known.
 */
public class DevCgfeb105 extends BaseDevice
{           
    /**
     * Sizes every per-port array below. Port indexes run from 0 to MAX_PORTS-1, so any loop over
     * ports must stay below this bound.
     */
    private static final int MAX_PORTS = 3;
    private static final String cfbrmStr = "CGFEB105";
    private static final String cfbrmCatStr = "CGFEB";
    private static final int VCTTEXTSIZE = 11;
    private static final int RATELIMBASECNT = 26;
    /**
     * Pads to three decimals, so 1.5 shows as "1.500".
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * Pads to at least two integer digits with one decimal, so 7.36 shows as "07.4".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");
    private static final Dimension L1 = new Dimension(10, 50);
    private static final Dimension L2 = new Dimension(35, 50);
    private static final Dimension L3 = new Dimension(60, 50);
    private static final Dimension L4 = new Dimension(10, 75);
    private static final Dimension L5 = new Dimension(35, 75);
    private static final int ledSize = 13;
    private String _instance;
    private String _portMode;
    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    private boolean[] _DMI_In;
    private boolean[] _crossBtnHit;
    private boolean[] _oamDisabled;
    private boolean _redundancyBool;
    private boolean _threePort;
    private boolean _hwMode = false;
    private String[] _curr_cr;
    private JTabbedPane _tabbedPane1;
    private JPanel _locSwTab;
    private int _formFactor;
    private int _portsSupported;
    private int _NumOfPorts;
    private int[] _polling;
    private int[] _ieeePriVal;
    private int[] _ieeePriTag;
    private JTextField _fwRevText;
    protected JTextField _devSrNumText;
    private int[] _conn;
    private String[] _fullDuplex;
    private String[] _link;
    private String[] _speed;
    private String[] _autoNegot;
    private DeviceInfoPanel _devInfoPanel;
    private ImagePanel _configMode;
    private ConfigMgmt _configMgmtTab;
    private JTabbedPane _tabbedPane2;
    private JPanel _mainTab;
    private JPanel[] _pausePanel;
    private JPanel _IRLPanel;
    private JPanel[] _IRLPanel1;
    private JPanel[] _IRLPanel2;
    private JPanel[] _IRLPanel3;
    private JPanel[] _RMPanel;
    private JPanel[] _vctGrpBox;
    private JPanel[] _vct0LenPanel;
    private JPanel[] _vct0StatPanel;
    private JPanel[] _vct1LenPanel;
    private JPanel[] _vct1StatPanel;
    private JPanel[] _vct2LenPanel;
    private JPanel[] _vct2StatPanel;
    private JPanel[] _vct3LenPanel;
    private JPanel[] _vct3StatPanel;
    private JLabel[] _vct0StatLabel;
    private JLabel[] _vct1StatLabel;
    private JLabel[] _vct0LenLabel;
    private JLabel[] _vct1LenLabel;
    private LabeledStateBox[] _linkTBox;
    private JTextField[] _connText;
    private JTextField[] _portText;
    private TextNoEditControl _redundantActivePortTBox;
    private JButton[] _Force10M;
    private JButton[] _Force100M;
    private JButton[] _Force1000M;
    private JButton[] _ForceFDX;
    private JButton[] _ForceHDX;
    private JButton _factoryReset;
    private JButton _switchReset;
    private JButton[] _resetLocCtrs;
    private JButton _resetAllCtrs;
    private JButton[] _ieeePriBtn;
    private JButton[] _cableTest;
    private EnableDisableControl[] _farEndFault;
    private EnableDisableControl[] _autoNego;
    private EnableDisableControl _linkPassEnabled;
    private EnableDisableControl[] _Adv1000FDX;
    private EnableDisableControl[] _Adv100FDX;
    private EnableDisableControl[] _Adv100HDX;
    private EnableDisableControl[] _Adv10FDX;
    private EnableDisableControl[] _Adv10HDX;
    private EnableDisableControl[] _AdminDown;
    private EnableDisableControl _vlanp1to2;
    private EnableDisableControl _vlanp2to1;
    private EnableDisableControl _redundancy;
    private EnableDisableControl _block;
    private EnableDisableControl _revert;
    private EnableDisableControl[] _defFwrd;
    private EnableDisableControl[] _fwrdU;
    private EnableDisableControl[] _disTag;
    private EnableDisableControl[] _disUTag;
    private EnableDisableControl[] _useIP;
    private EnableDisableControl[] _useTag;
    private EnableDisableControl[] _tagIfBoth;
    private EnableDisableControl[] _portModeCtrl;
    private SimpleStateButtonControl[] _autoCross;
    private SimpleStateButtonControl[] _MDI;
    private SimpleStateButtonControl[] _MDIX;
    private TextEditControl _ageTime;
    private TextEditControl[] _defaultVID;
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
    private JTextField[] _vct0Stat;
    private JTextField[] _vct0Len;
    private JTextField[] _vct1Stat;
    private JTextField[] _vct1Len;
    private JTextField[] _vct2Stat;
    private JTextField[] _vct2Len;
    private JTextField[] _vct3Stat;
    private JTextField[] _vct3Len;
    private LabeledStateBox _SelfTestTBox;
    private LabeledStateBox[] _DuplexBox;
    private LabeledStateBox[] _SpeedBox;
    private JComboBox[] _EgrRateLim;
    private JComboBox[] _Pr0IgrRateLim;
    private JComboBox[] _Pr1IgrRateLim;
    private JComboBox[] _Pr2IgrRateLim;
    private JComboBox[] _Pr3IgrRateLim;
    private JComboBox[] _RateMode;
    private JComboBox[] _pauseType;
    private JComboBox[] _defaultPri;
    private JComboBox[] _ieeePri;
    private JComboBox[] _priCombo;
    private JComboBox[] _vlanTag;
    private JPanel[] _dmiTab;
    private JPanel _PanDmi;
    private JPanel[] _dmiPanel;
    private JPanel _dmiRxPowerPanel;
    private JPanel _dmiRxTempPanel;
    private JPanel _dmiBiasCurrPanel;
    private JPanel _dmiTxPowerPanel;
    private JPanel _RxPowerIntrBox;
    private JPanel _RxPwrAlarmBox;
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
    private boolean[] _firstPass;
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;
    private SimpleMessageDialog _waitInfoDlg = null;
    private MibData _summMibData2;
    private boolean _summMibDataChanged = false;
    private MibData _mibData2;
    
    public DevCgfeb105(AgentSession agentSession, int deviceType, 
                        String cabinetBiaIndex, int slotIndex, int slotOrient)
    {
        // The base class must be set up first, since the bitmap step below uses isHorizontal() and
        // assigns _devButton.
        super(agentSession, deviceType, cabinetBiaIndex, slotIndex, slotOrient);
        // This runs while _formFactor is still 0, so the default image "cgfeb120.gif" is used
        // here. updateBaseImage() must be called again once the real form factor is known.
        _createBitMap();
        
        _IRLPanel1 = new JPanel[MAX_PORTS];
        _IRLPanel2 = new JPanel[MAX_PORTS];
        _IRLPanel3 = new JPanel[MAX_PORTS];
        _RMPanel   = new JPanel[MAX_PORTS];
        _pausePanel = new JPanel[MAX_PORTS];
        _conn = new int[MAX_PORTS];
        _fullDuplex = new String[MAX_PORTS];
        _link = new String[MAX_PORTS];
        _speed = new String[MAX_PORTS];
        _autoNegot = new String[MAX_PORTS];
        _firstPass = new boolean[MAX_PORTS];
        // Every port starts in its first-pass state. Java leaves boolean arrays false, so this
        // loop is needed to set them true.
        for( int i=0; i<MAX_PORTS; ++i )
            _firstPass[i] = true;
        _connText = new JTextField[MAX_PORTS];
        _portText = new JTextField[MAX_PORTS];
        _linkTBox = new LabeledStateBox[MAX_PORTS];
        _Force10M = new JButton[MAX_PORTS];
        _Force100M = new JButton[MAX_PORTS];
        _Force1000M = new JButton[MAX_PORTS];
        _ForceFDX = new JButton[MAX_PORTS];
        _ForceHDX = new JButton[MAX_PORTS];
        _cableTest = new JButton[MAX_PORTS];
        // The array's runtime type is GroupBox[]. Storing a plain JPanel in it would throw
        // ArrayStoreException, even though the field is declared as JPanel[].
        _vctGrpBox = new GroupBox[MAX_PORTS];
        _vct0LenPanel = new JPanel[MAX_PORTS];
        _vct0StatPanel = new JPanel[MAX_PORTS];
        _vct1LenPanel = new JPanel[MAX_PORTS];
        _vct1StatPanel = new JPanel[MAX_PORTS];
        _vct2LenPanel = new JPanel[MAX_PORTS];
        _vct2StatPanel = new JPanel[MAX_PORTS];
        _vct3LenPanel = new JPanel[MAX_PORTS];
        _vct3StatPanel = new JPanel[MAX_PORTS];
        _vct0StatLabel = new JLabel[MAX_PORTS];
        _vct1StatLabel = new JLabel[MAX_PORTS];
        _vct0LenLabel = new JLabel[MAX_PORTS];
        _vct1LenLabel = new JLabel[MAX_PORTS];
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
        _AdminDown = new EnableDisableControl[MAX_PORTS];
        _defFwrd   = new EnableDisableControl[MAX_PORTS];
        _fwrdU     = new EnableDisableControl[MAX_PORTS];
        _disTag    = new EnableDisableControl[MAX_PORTS];
        _disUTag   = new EnableDisableControl[MAX_PORTS];
        _useIP     = new EnableDisableControl[MAX_PORTS];
        _useTag     = new EnableDisableControl[MAX_PORTS];
        _tagIfBoth     = new EnableDisableControl[MAX_PORTS];
        _portModeCtrl     = new EnableDisableControl[MAX_PORTS];
        _EgrRateLim = new JComboBox[MAX_PORTS];
        _Pr0IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr1IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr2IgrRateLim = new JComboBox[MAX_PORTS];
        _Pr3IgrRateLim = new JComboBox[MAX_PORTS];
        _RateMode      = new JComboBox[MAX_PORTS];
        _pauseType= new JComboBox[MAX_PORTS];
        _defaultPri    = new JComboBox[MAX_PORTS];
        _ieeePri    = new JComboBox[MAX_PORTS];
        _priCombo = new JComboBox[MAX_PORTS];
        _vlanTag = new JComboBox[MAX_PORTS];
        _resetLocCtrs = new JButton[MAX_PORTS];
        _ieeePriBtn = new JButton[MAX_PORTS];
        _crossBtnHit = new boolean[MAX_PORTS];
        _oamDisabled = new boolean[MAX_PORTS];
        _curr_cr       = new String[MAX_PORTS];
        _defaultVID    = new TextEditControl[MAX_PORTS];
        
        _vct0Stat = new JTextField[MAX_PORTS];
        _vct0Len = new JTextField[MAX_PORTS];
        _vct1Stat = new JTextField[MAX_PORTS];
        _vct1Len = new JTextField[MAX_PORTS];
        _vct2Stat = new JTextField[MAX_PORTS];
        _vct2Len = new JTextField[MAX_PORTS];
        _vct3Stat = new JTextField[MAX_PORTS];
        _vct3Len= new JTextField[MAX_PORTS];
        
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
        
        _DMI_In = new boolean[MAX_PORTS];
        _dmiPanel = new JPanel[MAX_PORTS];
        _dmiTab = new JPanel[MAX_PORTS];
        _DmiRxPower1 = new JTextField[MAX_PORTS];
        _DmiRxPower2 = new JTextField[MAX_PORTS];
        _DmiTempC = new JTextField[MAX_PORTS];
        _DmiTempF= new JTextField[MAX_PORTS];
        _DmiBiasCurr= new JTextField[MAX_PORTS];
        _DmiTxPower1= new JTextField[MAX_PORTS];
        _DmiTxPower2= new JTextField[MAX_PORTS];
        _DmiFibWaveLen= new JTextField[MAX_PORTS];
        _DmiNomBitRate= new JTextField[MAX_PORTS];
        _LenSupp9125 = new JTextField[MAX_PORTS];
        _LenSupp50125= new JTextField[MAX_PORTS];
        _LenSupp625125 = new JTextField[MAX_PORTS];
        _LenSuppCopper = new JTextField[MAX_PORTS];
        _RxPwrIntThrh = new TextEditControl[MAX_PORTS];
        _RxPwrIntThrh1 = new TextEditControl[MAX_PORTS];
        _RPwrAlNormal = new LabeledStateBox[MAX_PORTS];
        _RPwrAlUnsupp= new LabeledStateBox[MAX_PORTS];
        _RPwrAlLoWarn= new LabeledStateBox[MAX_PORTS];
        _RPwrAlHiWarn= new LabeledStateBox[MAX_PORTS];
        _RPwrAlLoAlrm= new LabeledStateBox[MAX_PORTS];
        _RPwrAlHiAlrm= new LabeledStateBox[MAX_PORTS];
        _TempAlNormal = new LabeledStateBox[MAX_PORTS];
        _TempAlUnsupp= new LabeledStateBox[MAX_PORTS];
        _TempAlLoWarn= new LabeledStateBox[MAX_PORTS];
        _TempAlHiWarn= new LabeledStateBox[MAX_PORTS];
        _TempAlLoAlrm= new LabeledStateBox[MAX_PORTS];
        _TempAlHiAlrm= new LabeledStateBox[MAX_PORTS];
        _BiasAlNormal = new LabeledStateBox[MAX_PORTS];
        _BiasAlUnsupp= new LabeledStateBox[MAX_PORTS];
        _BiasAlLoWarn= new LabeledStateBox[MAX_PORTS];
        _BiasAlHiWarn= new LabeledStateBox[MAX_PORTS];
        _BiasAlLoAlrm= new LabeledStateBox[MAX_PORTS];
        _BiasAlHiAlrm= new LabeledStateBox[MAX_PORTS];
        _TPwrAlNormal = new LabeledStateBox[MAX_PORTS];
        _TPwrAlUnsupp= new LabeledStateBox[MAX_PORTS];
        _TPwrAlLoWarn= new LabeledStateBox[MAX_PORTS];
        _TPwrAlHiWarn= new LabeledStateBox[MAX_PORTS];
        _TPwrAlLoAlrm= new LabeledStateBox[MAX_PORTS];
        _TPwrAlHiAlrm= new LabeledStateBox[MAX_PORTS];
        _IntrusionDet= new LabeledStateBox[MAX_PORTS];
        
        _polling = new int[MAX_PORTS];
        _ieeePriVal = new int[MAX_PORTS];
        _ieeePriTag = new int[MAX_PORTS];
        // The arrays hold MAX_PORTS entries, but only this many ports are marked as supported at
        // start.
        _portsSupported = 2;
        
        _summMibData = new MibData(_agentSession);

        // The summary row is addressed as "1.<cabinet>.<slot>". For example, cabinet "2" and slot
        // 5 give "1.2.5".
        _instance = "1." + cabinetBiaIndex + "." + slotIndex;
        
        _summMibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", _instance, 
            true);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105Mrevision", 7, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105NumPorts", 8, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorSlots", 19, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorPorts", 20, 2);
        
        // The user must be registered before fetchData(), so the results are delivered back to
        // this object.
        _summMibData.setMibDataUser(this);
        // The fetch is started last, after all table objects have been added. Objects added after
        // this point are not part of this fetch.
        _summMibData.fetchData();
    }   

    // Builds (or refreshes) the per-port table instances used for the port detail objects
    private void _initSummMibDataForPortDetails(int numPorts)
    {
        // A zero or negative count leaves _summMibData2 untouched. If it was never created, it
        // stays null.
        if (numPorts <= 0)
            return;
            
        // There is one instance per port, numbered from 1. With numPorts 2, cabinet "2" and slot
        // 5, this gives "1.2.5" and "2.2.5".
        String[] instances = new String[numPorts];
        for (int ii = 1; ii <= numPorts; ++ii)
        {
            instances[ii-1] = Integer.toString(ii) + "." + getCabinetBiaIndex() + "." + 
                getSlotIndex();
        }
        
        if(_summMibData2 != null)
        {
            // On later calls, the existing table is pointed at the new instance list instead of
            // being rebuilt. No new fetch is started on this path.
            _summMibData2.updateTableMatchingInstances("cgfeb105Entry", instances);
        }
        else
        {
            // The table and its objects are created only on the first call with a positive count.
            _summMibData2 = new MibData(_agentSession);
            
            _summMibData2.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", instances, 
                true);
            // These per-port objects sit in the same table as the summary objects, but under the
            // per-port instances built above.
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105LinkPTbl", 22, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105ConnectorPTbl", 24, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105SpeedPTbl", 36, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105DuplexPTbl", 37, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105DmiRxPowerAlarmPTbl", 65, 2);
            
            // As in the constructor, the user is registered before the fetch so that results reach
            // this object.
            _summMibData2.setMibDataUser(this);
            _summMibData2.fetchData();
        } 
    }
    
    private void _createBitMap()
    {
        // Horizontal and vertical slots take their images from separate caches, keyed by the same
        // file name.
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName());
        else 
            _baseImage = Utils.getCachedImage(getBaseImageFileName());
            
        // The shared base image is wrapped in a new buffered image, and that buffered image is
        // what the icon and the device button show.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);

        // The button is created here, so _devButton is null until this method has run.
        _devButton = new DeviceButton(this, _icon);
        
        // Mouse movement over the button is forwarded, together with the button itself, to the
        // shared handler.
        _devButton.addMouseMotionListener(new MouseMotionAdapter()
            { 
                @Override
                public void mouseMoved(MouseEvent e) 
                { 
                    _deviceButtonMouseMoved(e, _devButton); 
                } 
            });
    }
    
    // Picks the base image for the current form factor
    private String getBaseImageFileName()
    {
        // Only form factors 1 to 5 have their own image. Any other value, including the initial 0,
        // falls back to the same image as case 1.
        switch (_formFactor) 
        {
            case 1:
                return "cgfeb120.gif";
            case 2:
                return "cgfeb150.gif";
            case 3:
                return "cgfeb140.gif";
            case 4:
                return "cgfeb170.gif";
            case 5:
                return "cgfeb180.gif";
            default:
                return "cgfeb120.gif";
        }
    }
    
    /**
     * Rebuilds _baseImage and _buffImage for the current _formFactor and orientation. Set
     * _formFactor before calling this.
     */
    private void updateBaseImage()
    {
        String baseImageFile = getBaseImageFileName();
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        else
            _baseImage = Utils.getCachedImage(baseImageFile); 
            
        // A fresh buffered image is created on each call.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }
}
