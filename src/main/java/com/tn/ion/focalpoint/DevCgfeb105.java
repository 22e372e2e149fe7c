package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.TextNoEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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

public class DevCgfeb105 extends BaseDevice
{           
    /**
     * Size of every per-port array. A port number p from 1 to 3 is always stored at index p-1, so
     * port 3's link code lives in _link[2]. The dispose loop and the DMI checks in _updateDetails
     * also walk three slots.
     */
    private static final int MAX_PORTS = 3;
    private static final String cfbrmStr = "CGFEB105";
    private static final String cfbrmCatStr = "CGFEB";
    private static final int VCTTEXTSIZE = 11;
    /**
     * Number of rate entries, from "Unlimited" to "80Mbps", that setupPortActionListeners adds to
     * the egress and priority-0 ingress lists before the two optional higher rates.
     * _updateSubDevice compares the egress item count against the same 26 to tell whether those
     * two extra entries are present (28 items) or not.
     */
    private static final int RATELIMBASECNT = 26;
    /**
     * Three-decimal format for dBm values, e.g. -3.0103 shows as "-3.010". The intrusion threshold
     * listener uses this field; _updateSubDevice declares local formats with the same patterns
     * that hide it.
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * Format with at least two integer digits and one decimal, used for temperatures, e.g. 7.0
     * shows as "07.0" and 77.54 as "77.5".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");
    /**
     * LED spots on the card image. width holds the x and height holds the y of the spot's top-left
     * corner in unrotated image coordinates. onLED tests a 13-pixel extent from that corner for
     * tooltips, and _updateBitMap hands the same Dimension to drawImage when lighting that LED, so
     * moving a spot here moves both.
     */
    private static final Dimension L1 = new Dimension(10, 50);
    private static final Dimension L2 = new Dimension(35, 50);
    private static final Dimension L3 = new Dimension(60, 50);
    private static final Dimension L4 = new Dimension(10, 75);
    private static final Dimension L5 = new Dimension(35, 75);
    /**
     * Extent of an LED spot; onLED writes the same 13 as a literal.
     */
    private static final int ledSize = 13;
    /**
     * Index of the device-level row, "1.<cabinet>.<slot>", used for every card-wide column;
     * per-port rows put the port number in place of the leading 1.
     */
    private String _instance;
    /**
     * Mode code of the port most recently refreshed by _updateSubDevice. setupPortActionListeners
     * reads it to decide whether the rate lists get the 128Mbps and 256Mbps entries;
     * _updateSubDevice assigns it just before calling the setup, so the setup sees the current
     * port's mode.
     */
    private String _portMode;
    /**
     * Working copy of the icon: _updateBitMap paints the base image, LEDs and connectors into it
     * and then sets it into _icon.
     */
    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;
    /**
     * Per-port flag that the port reports DMI data: false when the receive-power alarm column
     * reads "2" or is empty, true for any other value. _updateSubDevice fills DMI readings and
     * alarms only while it is set.
     */
    private boolean[] _DMI_In;
    /**
     * Set by the MDI, MDIX and auto-crossover buttons. It lets the next refresh keep the colors
     * the button painted while the agent still reports the older crossover value; see
     * _updateSubDevice.
     */
    private boolean[] _crossBtnHit;
    private boolean[] _oamDisabled;
    /**
     * True when the redundancy column reads "1". It shows the revert and active-port controls and
     * locks the admin-down control of ports 2 and 3 on form factors 3 and 5.
     */
    private boolean _redundancyBool;
    /**
     * True for form factors 3 and 5. These cards get the redundancy group, a third-port link check
     * in the alert and a third connector drawn on the icon.
     */
    private boolean _threePort;
    /**
     * True while the card's config-mode column reads "2"; _updateSubDevice then disables every
     * control just as it does for a read-only session.
     */
    private boolean _hwMode = false;
    /**
     * Crossover value last requested by a button press, "1", "2" or "3", or empty before any
     * press. A refresh compares it with the agent's value to decide whether to repaint the
     * crossover indicators.
     */
    private String[] _curr_cr;
    private JTabbedPane _tabbedPane1;
    private JPanel _locSwTab;
    /**
     * Form factor code from the port form-factor column, 0 until the first summary read. It picks
     * the base image, which LED spots are drawn and which show tooltips, and which card-wide
     * controls are laid out.
     */
    private int _formFactor;
    private int _portsSupported;
    /**
     * Port count from the summary row, 0 when missing or not numeric. It bounds the per-port loops
     * and decides whether the third port's tabs exist.
     */
    private int _NumOfPorts;
    /**
     * Per-port refresh counter for the intrusion threshold fields. The stored threshold is
     * reloaded only when the two low bits are 0. The threshold listeners set it to 1, so a value
     * just entered is not overwritten for the next three refreshes.
     */
    private int[] _polling;
    /**
     * Priority last picked in _priCombo for each port; the apply button writes this value.
     */
    private int[] _ieeePriVal;
    /**
     * Tag number last picked in _ieeePri for each port, 0 at start. It names the remap column, so
     * tag 3 reads and writes cgfeb105Tag3RemapPTbl.
     */
    private int[] _ieeePriTag;
    private JTextField _fwRevText;
    protected JTextField _devSrNumText;
    /**
     * Connector type code per port from CpsConnector. Code 10 on port 1 is drawn with the
     * twisted-pair image and its link and speed rectangles.
     */
    private int[] _conn;
    /**
     * Duplex per port reduced to "1" when the duplex column reads "1" or "3", and "2" for anything
     * else; drives the duplex LEDs and rectangles.
     */
    private String[] _fullDuplex;
    /**
     * Raw link code per port, "1" when up. It feeds the alert, the LEDs and the summary text, and
     * is filled by the per-port summary fetch and again by each details refresh.
     */
    private String[] _link;
    /**
     * Raw speed code per port. Codes "3" or "6" and codes "2" or "5" select different handling in
     * the rate lists, the mode-5 controls and the speed rectangle.
     */
    private String[] _speed;
    private String[] _autoNegot;
    private DeviceInfoPanel _devInfoPanel;
    private ImagePanel _configMode;
    private ConfigMgmt _configMgmtTab;
    private JTabbedPane _tabbedPane2;
    private JPanel _mainTab;
    /**
     * Pause-type group per port, hidden for modes "2" and "4".
     */
    private JPanel[] _pausePanel;
    private JPanel _IRLPanel;
    /**
     * Panels for the priority 1 to 3 ingress limits. They are hidden while the priority-0 ingress
     * limit is "Unlimited" and shown otherwise, together with _RMPanel.
     */
    private JPanel[] _IRLPanel1;
    private JPanel[] _IRLPanel2;
    private JPanel[] _IRLPanel3;
    private JPanel[] _RMPanel;
    /**
     * Virtual cable test group per port, filled with GroupBox instances. It is hidden unless the
     * port has connector code "10" and a test state that is neither empty nor "3".
     */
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
    /**
     * Link state box per port, given the raw link column on each refresh.
     */
    private LabeledStateBox[] _linkTBox;
    private JTextField[] _connText;
    private JTextField[] _portText;
    private TextNoEditControl _redundantActivePortTBox;
    /**
     * Forcing buttons per port. They are enabled only when auto-negotiation is off or the port is
     * in mode "5", and never in a read-only session or hardware config mode.
     */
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
    /**
     * Per-port toggle controls. Each gets its toggle listener in setupPortActionListeners and its
     * state from the matching per-port column in _updateSubDevice.
     */
    private EnableDisableControl[] _farEndFault;
    private EnableDisableControl[] _autoNego;
    private EnableDisableControl _linkPassEnabled;
    private EnableDisableControl[] _Adv1000FDX;
    private EnableDisableControl[] _Adv100FDX;
    private EnableDisableControl[] _Adv100HDX;
    private EnableDisableControl[] _Adv10FDX;
    private EnableDisableControl[] _Adv10HDX;
    private EnableDisableControl[] _AdminDown;
    /**
     * Card-wide VLAN direction toggles, laid out only for form factors other than 3 and 5 and
     * always disabled on three-port cards.
     */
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
    /**
     * Crossover controls per port. A refresh colors the active one green: "3" auto, "1" MDI, "2"
     * MDIX.
     */
    private SimpleStateButtonControl[] _autoCross;
    private SimpleStateButtonControl[] _MDI;
    private SimpleStateButtonControl[] _MDIX;
    /**
     * Age-time field; its action sends the text as typed to the age-time column.
     */
    private TextEditControl _ageTime;
    private TextEditControl[] _defaultVID;
    /**
     * Counter text fields per port, filled by _updateCntrs on each refresh.
     */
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
    /**
     * Virtual cable test status and distance fields for the four pairs of each port.
     */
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
    /**
     * Rate and option lists per port. Each uses the a/b/c action-command scheme described at the
     * tagging list, so refreshes and user choices can be told apart.
     */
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
    /**
     * DMI readings per port: receive and transmit power in uW with the dBm value beside it, and
     * temperature in both scales.
     */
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
    /**
     * Receive-power intrusion threshold per port, in uW and in dBm. Editing either one rewrites
     * the other and writes the agent value in uW.
     */
    private TextEditControl[] _RxPwrIntThrh;
    private TextEditControl[] _RxPwrIntThrh1;
    /**
     * DMI alarm boxes per port, one set each for receive power, temperature, bias current and
     * transmit power. A refresh grays all of them and lights only the one that matches the alarm
     * code.
     */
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
    /**
     * Intrusion indicator per port, lit when the current receive power is below the threshold.
     */
    private LabeledStateBox[] _IntrusionDet;
    /**
     * True until a port's listeners are attached. showDetails resets all three ports each time it
     * builds a new window, so the new widgets get listeners once, on their first refresh.
     */
    private boolean[] _firstPass;
    /**
     * Row reader, backing list and table model of the latest getAffectedDevices call; each call
     * replaces all three.
     */
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;
    /**
     * Wait dialog shown by showDetails until the first details refresh hides it; created once and
     * kept.
     */
    private SimpleMessageDialog _waitInfoDlg = null;
    /**
     * Per-port summary reader keyed "<port>.<cabinet>.<slot>", with link, connector, speed, duplex
     * and DMI-alarm columns. It is created on the first changed summary and only given new
     * instances afterwards.
     */
    private MibData _summMibData2;
    /**
     * Records that the last device-level summary fetch changed, so the next per-port summary
     * completion redraws the icon even when the port values did not change.
     */
    private boolean _summMibDataChanged = false;
    /**
     * Per-port details reader, created after the first changed details fetch. Every per-port
     * control reads from and writes to it, and disposeDetails drops it.
     */
    private MibData _mibData2;
    
    /**
     * Builds the icon first, allocates every per-port array with three slots, and starts the
     * device-level summary fetch whose completion arrives in dataFetchCompleted.
     */
    public DevCgfeb105(AgentSession agentSession, int deviceType, 
                        String cabinetBiaIndex, int slotIndex, int slotOrient)
    {
        super(agentSession, deviceType, cabinetBiaIndex, slotIndex, slotOrient);
        // Runs before any MIB value is known, so getBaseImageFileName takes its default and the
        // icon starts as the first form factor's image.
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
        // Every port starts out needing its listeners attached.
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
        // Typed as JPanel but filled with GroupBox instances.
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
        _portsSupported = 2;
        
        // _summMibData comes from the base class; this reader covers only the device-level row.
        _summMibData = new MibData(_agentSession);

        // Example: cabinet "2" and slot 5 give "1.2.5".
        _instance = "1." + cabinetBiaIndex + "." + slotIndex;
        
        // The third argument of each column below is its column number, the same number the
        // details reader gives the same name.
        _summMibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", _instance, 
            true);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105Mrevision", 7, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105NumPorts", 8, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorSlots", 19, 2);
        _summMibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorPorts", 20, 2);
        
        // Completion arrives in dataFetchCompleted, which reads the port count and form factor
        // from this row.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
    }   

    // Builds (or refreshes) the per-port table instances used for the port detail objects
    private void _initSummMibDataForPortDetails(int numPorts)
    {
        // With no ports read there is no per-port summary, so the icon never gets its per-port
        // redraw, which only that fetch triggers.
        if (numPorts <= 0)
            return;
            
        String[] instances = new String[numPorts];
        // Example: 2 ports in cabinet "1", slot 3 give "1.1.3" and "2.1.3".
        for (int ii = 1; ii <= numPorts; ++ii)
        {
            instances[ii-1] = Integer.toString(ii) + "." + getCabinetBiaIndex() + "." + 
                getSlotIndex();
        }
        
        // On later summary changes the same reader is kept and only its row instances are
        // replaced; this branch starts no fetch.
        if(_summMibData2 != null)
        {
            _summMibData2.updateTableMatchingInstances("cgfeb105Entry", instances);
        }
        else
        {
            _summMibData2 = new MibData(_agentSession);
            
            _summMibData2.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", instances, 
                true);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105LinkPTbl", 22, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105ConnectorPTbl", 24, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105SpeedPTbl", 36, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105DuplexPTbl", 37, 2);
            _summMibData2.addTableObject("cgfeb105Entry", "cgfeb105DmiRxPowerAlarmPTbl", 65, 2);
            
            // This object receives the completion, and dataFetchCompleted recognises the reader by
            // reference.
            _summMibData2.setMibDataUser(this);
            _summMibData2.fetchData();
        } 
    }
    
    /**
     * Builds the icon image and the device button, and attaches the mouse-motion listener that
     * sets LED tooltips. Horizontal orientation loads the rotated cached image.
     */
    private void _createBitMap()
    {
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName());
        else 
            _baseImage = Utils.getCachedImage(getBaseImageFileName());
            
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);

        // _devButton is a base-class field. The icon object is kept so that later redraws only
        // swap its image.
        _devButton = new DeviceButton(this, _icon);
        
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
        // Codes 1 to 5 each have their own image. 0, the value before the summary is read, and any
        // other code fall back to the first image.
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
     * Reloads the base image for the current form factor and orientation and makes a fresh buffer.
     * The icon shows it only after _updateBitMap paints into it and sets it, so the two are called
     * together.
     */
    private void updateBaseImage()
    {
        String baseImageFile = getBaseImageFileName();
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        else
            _baseImage = Utils.getCachedImage(baseImageFile); 
            
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }
    /**
     * Single completion handler for the summary, per-port summary and details readers, told apart
     * by reference. Any reader the first three branches do not match, in practice _mibData2,
     * refreshes the open window. Being synchronized, it never runs at the same time as showDetails
     * or disposeDetails on this object.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		int i;
        if (md == _summMibData) {			
			// Cleared on each summary completion and set only when the row changed, so an
			// unchanged summary does not force the next icon redraw.
			_summMibDataChanged = false;
			if (changed) {
				_summMibDataChanged = true;
				_NumOfPorts = 0;
				try {
					// A missing or non-numeric port count leaves 0.
					_NumOfPorts = Integer.parseInt(_summMibData.getValue("cgfeb105NumPorts", _instance));
				}
				catch (NumberFormatException nfe) {
				}
				try {
					// A non-numeric form factor keeps the previous code, which is 0 at start.
					_formFactor = Integer.parseInt(_summMibData.getValue("cgfeb105FormFactorPorts", _instance));
				}
				catch (NumberFormatException nfe) {
				}
				_threePort = false;
				if (_formFactor == 3 || _formFactor == 5) {
					_threePort = true;
				}
				// Edit mode is on only when the config-match column reads "1".
				if (_summMibData.getValue("cgfeb105CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				}
				else {
					setEditOn(false);
				}
				// Port details are set up only once the port count is known; a count of 0 skips
				// them.
				_initSummMibDataForPortDetails(_NumOfPorts);
				return;
			}
		}
		else if (md == _summMibData2) {
			if (changed) {
				boolean alert=false;
				String TpSpeed,TpDuplex;
				// Walks the reported ports; for 3 ports in cabinet "1", slot 4, it reads instances
				// "1.1.4", "2.1.4" and "3.1.4".
				for(i=0; i < _NumOfPorts;i++){
					String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
					_conn[i] = CpsConnector.getConnectorType(_summMibData2.getValue("cgfeb105ConnectorPTbl", subDevInst));
					TpDuplex = _summMibData2.getValue("cgfeb105DuplexPTbl", subDevInst);
					TpSpeed = _summMibData2.getValue("cgfeb105SpeedPTbl", subDevInst);
					_speed[i]=TpSpeed;
					// Codes "1" and "3" both count as full duplex and are stored as "1"; e.g. "3"
					// becomes "1" and "4" becomes "2".
					if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
						_fullDuplex[i] = "1";
					} 
					else {
						_fullDuplex[i] = "2";
					}
					_link[i] = _summMibData2.getValue("cgfeb105LinkPTbl", subDevInst);
					// The local alert flag carries any down link from earlier ports, so after the
					// loop the alert reflects every port checked.
					if (_link[i].equals("1")) {
						setAlertOn(alert);
					} 
					else {
						alert=true;
						setAlertOn(true);
					}
					// DMI counts as present unless the receive-power alarm reads "2" or nothing.
					String dmistat = _summMibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl", subDevInst);
					if (dmistat.equals("2")||dmistat.equals("")) {
						_DMI_In[i] = false;
					}
					else {
						_DMI_In[i] = true;
					}

				}
			}
			// The icon is redrawn when either this per-port read or the last summary read changed.
			if (changed || _summMibDataChanged) {
				updateBaseImage();
				_updateBitMap();
			}
		}
        else if (md == _mibData) {
            if (changed) {
                // A changed details row creates the per-port details reader, or updates its
                // instances, from the port count in that row.
                _initPortDetailsMibData(Integer.parseInt(_mibData.getValue("cgfeb105NumPorts", _instance)));
            }
        }
		else {
			// The per-port details reader lands here; _updateDetails returns at once when no
			// window is open.
			_updateDetails();
		}
	}
	/**
	 * Fetch errors from every reader are ignored, so displayed values keep their last state.
	 */
	public void dataFetchError(MibData md, int errorCode) {
	}
	
    /**
     * Lists every card of this table whose config-match column is not "2", one row each of BIA
     * index, slot and group string. The model is returned at once; rows are added in the
     * completion handler, which then calls fireTableDataChanged.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        // create mib data to hold affected devices
        _affDevMibData = new MibData(_agentSession);
        // Uses instance "1" rather than this card's instance.
        _affDevMibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", "1");
		_affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
        
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        
        // MibDataUser code to read data and populate table model
        MibDataUser affDevUser = new MibDataUser() {
              public void dataFetchCompleted(MibData md, boolean changed) {
                // Rows are read by position, from 0 up to the instance count.
                for(int i=0;i<_affDevMibData.getInstanceCount("cgfeb105Entry");i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cgfeb105CfgMatch", i);
                    // Cards reporting "2" are left out; any other value, empty included, is
                    // listed.
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.getValue("cgfeb105BiaIndex", i));
                        row.add(_affDevMibData.getValue("cgfeb105SlotIndex", i));
                        row.add(_affDevMibData.getValue("cgfeb105Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The reader is disposed after one read; the next call builds a new one.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
              }
            public void dataFetchError(MibData md, int errorCode) {}	
        };
        
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        
        return _affDevTM;
    }
	
    /**
     * Read from the summary row, so it is available before any window opens.
     */
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cgfeb105Groups", _instance);
    }	
	
    /**
     * Written through the details reader, which is created when the details window is set up; a
     * null string writes nothing.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        if (grpCtrlString != null) {
            _mibData.setValue("cgfeb105Groups", _instance, grpCtrlString);
        }
    }

	/**
	 * Shows the wait dialog, then builds the window once; a second call while the window exists
	 * only brings it to the front. The wait dialog stays up until the first details refresh hides
	 * it.
	 */
	public synchronized void showDetails() {
        // show wait dialog while initializing device panel
        if (_waitInfoDlg == null) {
            _waitInfoDlg = 
              new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), 
                                           Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CGFEB105_TITLE")+"  ["+getDeviceGroupControlString()+"]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
			// New widgets need new listeners, so all three ports are marked for setup again.
			for (int i = 0; i < 3; i++) {
				_firstPass[i] = true;
			 }
			// Builds the content and starts the device-level details fetch.
			showDetails(cp);
			_dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
			// Closing the window releases it and its readers, so the next call builds everything
			// anew.
			_dlg.addWindowListener(new WindowAdapter () {
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		}
		else {
			Utils.raiseFrame(_dlg);
		}
	}
    
	/**
	 * Starts the device-level details fetch before building the layout, so _mibData exists when
	 * the card-wide toggle listeners receive it. pan2 stays empty.
	 */
	public void showDetails(JComponent cp) {
        _initDetailsMibData();
		cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// create device info panel
       _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_HELP"),
                                           AppUtils.createHelpBtnActionListener("cgfeb105.html"),
                                           // action listener for refresh button
                                           new ActionListener() {
                                              // Refresh re-reads only the device-level row; when
                                              // that row changed, dataFetchCompleted passes the
                                              // per-port reader its instances again.
                                              public void actionPerformed(ActionEvent e) {
                                                 _mibData.fetchData();
                                              }
                                           }, 
                                           1);
        pan1.add(_devInfoPanel);	

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21,BoxLayout.X_AXIS));
        pan21.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _tabbedPane1 = new JTabbedPane();
        pan3.add(_tabbedPane1);
        _locSwTab = new JPanel();
        _locSwTab.setName(Utils.getResourceString("GUI_CGFEB105_LABEL_DETAILS"));
		// Uses _NumOfPorts, _formFactor and _threePort from the summary fetch to decide which port
		// tabs and groups are laid out.
		_createSwitchPanel(_locSwTab);
        _tabbedPane1.add(_locSwTab);
        // add groups tab (Config mgmt)
        _configMgmtTab = new ConfigMgmt(this,"cgfeb105Groups",_agentSession,2);
        // The group tab is bound to the group column; _updateDetails passes it the config-match
        // value on each refresh.
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        _tabbedPane1.add(cTab);
       // add panels in order
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
	}


    /**
     * Lays out the card-wide row (firmware, serial number, self test, age time, config-mode lock,
     * resets and toggles) above the port tab pane. It then builds a settings tab and a counters
     * tab per port, plus one DMI tab per port that stays off the pane until _updateDetails finds
     * DMI data.
     */
    private void _createSwitchPanel(JPanel mainTab)
    {
        JPanel  mgrid = new JPanel(new GridLayout2(2,1,0,0));

        Insets             btnInsets      = new Insets(0,0,0,0);

        String  subDevInst = "1."+String.valueOf(getCabinetBiaIndex())+"."+String.valueOf(getSlotIndex());

        //Display Device Serial Number
        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));    
        _devSrNumText =  Utils.createNonEditJTextField(8);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText); 
        devSrNumPanel.setAlignmentY(0.11f);

        //Display firmware revision
        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));      
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText); 
        fwRevPanel.setAlignmentY(0.0F);   
        
        //Software Error TBox
        _SelfTestTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // State "1" of the self-test box is red; the box receives the switch-fail column as read.
        _SelfTestTBox.setStateColor(1, Color.red);


        //Config Mode Button
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        // Starts with the lock image shown; _updateSwitchDetails keeps it shown only while config
        // mode reads "2".
        _configMode.setShowImage(true);


        //Factory Reset Button
        _factoryReset = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
        _factoryReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
        _factoryReset.setMargin(btnInsets);
         // Asks for confirmation, writes "1" to the factory-reset column and closes the window,
         // which releases its readers.
         _factoryReset.addActionListener(new ActionListener() {
             
             @Override
             public void actionPerformed(ActionEvent e)
             {
            int choice;
            choice=JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"), Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),JOptionPane.YES_NO_OPTION);
            if(choice==JOptionPane.YES_OPTION){
                _mibData.setValue("cgfeb105FactoryReset",_instance,"1");
                disposeDetails();
            }           

             }
         });

        
        //Switch Reset Button
        _switchReset = new JButton(Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
        _switchReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_RSTSW"));
        _switchReset.setMargin(btnInsets);
        // Same confirm, write and close sequence for the switch-reset column.
        _switchReset.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
             int choice;
             choice=JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"), Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),JOptionPane.YES_NO_OPTION);
            if(choice==JOptionPane.YES_OPTION){
                _mibData.setValue("cgfeb105Reset",_instance,"1");           
                disposeDetails();
            }

            }
        });
        
        
        //Reset ALL Counters Button
        _resetAllCtrs = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetAllCtrs.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
        _resetAllCtrs.setMargin(btnInsets);
  
        // Writes "1" to the card-wide counter-reset column without asking.
        _resetAllCtrs.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e)
            {
            	_mibData.setValue("cgfeb105CounterReset", _instance,"1");
            }
        });
        
        //Link Pass-Through Control
        String label = Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU");
        _linkPassEnabled = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _linkPassEnabled.setShowOnNotSupported(true);
        _linkPassEnabled.setExpandableButton(true);
        // The toggle listener receives the _mibData reference present now; a later window builds
        // new listeners for its own reader.
        _linkPassEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105LinkPassthrough",_instance));
        _linkPassEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_STATUS"));
        _linkPassEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_DISABLE"));

        label = Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2");
        _vlanp1to2 = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _vlanp1to2.setShowOnNotSupported(true);
        _vlanp1to2.setExpandableButton(true);
        _vlanp1to2.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105VlanPort1To2",_instance));
        _vlanp1to2.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP"));
        _vlanp1to2.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_EN"));
        _vlanp1to2.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1");
        _vlanp2to1 = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _vlanp2to1.setShowOnNotSupported(true);
        _vlanp2to1.setExpandableButton(true);
        _vlanp2to1.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105VlanPort2To1",_instance));
        _vlanp2to1.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP"));
        _vlanp2to1.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_EN"));
        _vlanp2to1.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_REDUNDANCY");
        _redundancy = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _redundancy.setShowOnNotSupported(true);
        _redundancy.setExpandableButton(true);
        _redundancy.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105Redundancy",_instance));
        _redundancy.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP"));
        _redundancy.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_EN"));
        _redundancy.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_BLOCK");
        _block = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _block.setShowOnNotSupported(true);
        _block.setExpandableButton(true);
        _block.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105BlockingPorts2and3",_instance));
        _block.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP"));
        _block.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_EN"));
        _block.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_DIS"));

        _redundantActivePortTBox = new TextNoEditControl(5, Utils.getResourceString("GUI_CGFEB105_LABEL_REDUNTANT_PORT"));

        label = Utils.getResourceString("GUI_CGFEB105_REVERT");
        _revert = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _revert.setShowOnNotSupported(true);
        _revert.setExpandableButton(true);
        _revert.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105FiberRedundancyRevert",_instance));
        _revert.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP"));
        _revert.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_EN"));
        _revert.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_DIS"));


        JPanel ageTimePanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_AGE_TIME"));
        
        _ageTime = new TextEditControl(10);
        _ageTime.setActionListener(new ActionListener() {
           
            @Override
            public void actionPerformed(ActionEvent e)
            {
               // Sends the field text as typed; no range check is made here.
               _mibData.setValue("cgfeb105AgeTime",_instance,_ageTime.getText());
            }
            });
        ageTimePanel.add(_ageTime);


        JPanel grid = new JPanel(new GridLayout2(2,3,0,0));

        JPanel pan1 = new JPanel(new GridLayout2(1,5,1,1));
        JPanel pan2 = new JPanel(new GridLayout2(1,4,1,1));
        JPanel pan2a = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2b = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2c = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2d = new JPanel(new GridLayout2(2,1,1,1));


        pan1.add(fwRevPanel);//Holds Firmware, Device Sr Num, Software Error, Age Time and Config Mode
        pan1.add(devSrNumPanel);
        pan1.add(_SelfTestTBox);
        pan1.add(ageTimePanel);
        pan1.add(_configMode);


        pan2a.add(_factoryReset);//Holds "Reset To Factory" and "Switch Reset" Button
        pan2a.add(_switchReset);
        pan2.add(pan2a);
        

        pan2b.add(_linkPassEnabled);
        pan2b.add(_resetAllCtrs);
        pan2.add(pan2b);


        // Form factors 3 and 5 do not lay out the VLAN direction toggles.
        if (_formFactor != 3 && _formFactor != 5)
        {
            pan2c.add(_vlanp1to2);
            pan2c.add(_vlanp2to1);
            pan2.add(pan2c);
        }

        // Three-port cards get the redundancy group with its active-port text.
        if ( _threePort)
        {
            pan2d.add(_redundancy);
            pan2d.add(_block);
            pan2d.add(_revert);
            pan2d.add(_redundantActivePortTBox);
            pan2.add(pan2d);
        }

        grid.add(pan1);
        grid.add(pan2);
        mgrid.add(grid);

        int portNum= 1;

        //----------------------------------------------------------------------------
        // Adding first panel
        //----------------------------------------------------------------------------
        _tabbedPane2  = new JTabbedPane();


        // Settings tabs come first in the pane, then counter tabs, then any DMI tabs that
        // _updateDetails appends.
        JPanel _port1Tab = new JPanel();
        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2.add(_port1Tab);

        JPanel _port2Tab = new JPanel();
        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum+1));
        _tabbedPane2.add(_port2Tab);

        // Port 3 tabs exist only when more than two ports were reported; port 3's widgets stay
        // null otherwise.
        if(_NumOfPorts > 2)
        {
            JPanel _port3Tab = new JPanel();
            _port3Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_3"));
            _port3Tab.add(_createPortsPanel(portNum+2));
            _tabbedPane2.add(_port3Tab);
        }

        JPanel _port1CtrTab = new JPanel();
        _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2.add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();
        _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        _port2CtrTab.add(getCtrsPanel(portNum+1));
        _tabbedPane2.add(_port2CtrTab);

        if(_NumOfPorts > 2)
        {
            JPanel _port3CtrTab = new JPanel();
            _port3CtrTab.setName(Utils.getResourceString("GUI_CGFEB105_P3_CTRS"));
            _port3CtrTab.add(getCtrsPanel(portNum+2));
            _tabbedPane2.add(_port3CtrTab);
        }    
        
        
        
        // DMI tabs are built for each reported port but not added here; _updateDetails adds or
        // removes them by DMI status on every refresh.
        for(int i=0; i < _NumOfPorts; i++)
        {
            _dmiTab[i] = Utils.createFixedHeightJPanel();
            _dmiTab[i].setLayout(new FlowLayout(FlowLayout.LEADING));
            _dmiTab[i].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")+" "+(i+1));
            // _PanDmi is replaced on each pass, so it ends up holding the last port's panel.
            _PanDmi =    new JPanel(new GridLayout2(2, 1, 0, 0));
            JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_COMMON_DMI"));
            DLocPan.add(getDMIPanel(i+1));
            _PanDmi.add(DLocPan);
            _dmiTab[i].add(_PanDmi);
        }

        mgrid.add(_tabbedPane2);
        mainTab.add(mgrid);       
    }


	/**
	 * Builds one port's settings panel and stores every control at index port-1. Listeners are
	 * attached later by setupPortActionListeners, on that port's first refresh.
	 */
	private JPanel _createPortsPanel(int port)
	{
		Insets btnInsets = new Insets(0, 0, 0, 0);
		String instance = Integer.toString(port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
		JPanel subDevPanel = new JPanel();
		subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
		subDevPanel.setBorder(BorderFactory.createEtchedBorder());
		
		JPanel box9 = new JPanel(new GridLayout2(4, 1, 0, 0));
		box9.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box9.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

		// Connector description text, set from the connector column on each refresh.
		_connText[port-1] = AppUtils.createConnectorDescrField();
		connPanel.add(_connText[port-1]);

		_linkTBox[port-1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
		_linkTBox[port-1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
		connPanel.add(_linkTBox[port-1]);

		// Five duplex states: 1 and 3 green, 2 and 4 gray, 5 yellow. The box receives the raw
		// duplex column.
		_DuplexBox[port-1] = new LabeledStateBox(5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
		_DuplexBox[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
		_DuplexBox[port-1].setStateColor(1, Color.green);
		_DuplexBox[port-1].setStateColor(2, Color.gray);
		_DuplexBox[port-1].setStateColor(3, Color.green);
		_DuplexBox[port-1].setStateColor(4, Color.gray);
		_DuplexBox[port-1].setStateColor(5, Color.yellow);

		// Seven speed states: 1 and 4 gray, 2 and 5 orange, 3 and 6 green, 7 yellow; e.g. speed
		// "6" shows green.
		_SpeedBox[port-1] = new LabeledStateBox(7,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"), 2);
		_SpeedBox[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
		_SpeedBox[port-1].setStateColor(1, Color.gray);
		_SpeedBox[port-1].setStateColor(2, Color.orange);
		_SpeedBox[port-1].setStateColor(3, Color.green);
		_SpeedBox[port-1].setStateColor(4, Color.gray);
		_SpeedBox[port-1].setStateColor(5, Color.orange);
		_SpeedBox[port-1].setStateColor(6, Color.green);
		_SpeedBox[port-1].setStateColor(7, Color.yellow);


		connPanel.add(_DuplexBox[port-1]); 
		connPanel.add(_SpeedBox[port-1]); 

		// Filled with the port's mode label, such as 1000F or 10T, by _updateSubDevice.
		_portText[port-1] = Utils.createNonEditJTextField(12);
		connPanel.add(_portText[port-1]);

		box9.add(connPanel);


		JPanel box3 = new JPanel(new GridLayout2(1, 5, 0, 0));

		JPanel box3Col1 = new JPanel(new GridLayout2(7, 1, 0, 0));
		_ForceFDX[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
		_ForceFDX[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
		_ForceFDX[port-1].setMargin(btnInsets);

		_ForceHDX[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
		_ForceHDX[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
		_ForceHDX[port-1].setMargin(btnInsets);

		_Force10M[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
		_Force10M[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
		_Force10M[port-1].setMargin(btnInsets);

		_Force100M[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
		_Force100M[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
		_Force100M[port-1].setMargin(btnInsets);

		_Force1000M[port-1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
		_Force1000M[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
		_Force1000M[port-1].setMargin(btnInsets);


		String label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");

		// Far-end fault toggle; it is hidden in mode "4" and in some mode "5" cases.
		_farEndFault[port-1] = new EnableDisableControl(null, null, 2, 
				3, btnInsets, label, label);

		_farEndFault[port-1].setExpandableButton(true);
		_farEndFault[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_FARENDFLT"));		 	
		_farEndFault[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
		_farEndFault[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));

		JPanel vlanTagPanel= new GroupBox(Utils.getResourceString("GUI_CGFEB105_VLAN_TAG"));

		_vlanTag[port-1] = new JComboBox();   
		_vlanTag[port-1].setBackground(Color.white);
		_vlanTag[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   

		_vlanTag[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_TAG_TOOLTIP"));

		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_NORMAL"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_UNTAG"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_TAG"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_DOUBLETAG"));
		// Action command "a-<index>": the prefix tracks who changed the list and the suffix is the
		// array index, e.g. "a-1" for port 2. Listeners treat an "a" event as coming from a
		// refresh and only switch to "b"; a "b" event is a user choice that is written and leaves
		// "c"; a refresh finding "c" keeps the user's selection and returns to "b", otherwise it
		// sets "a" before selecting the agent value.
		String actionCommand = "a-"+(port-1);
		_vlanTag[port-1].setActionCommand(actionCommand);       

		vlanTagPanel.add(_vlanTag[port-1]);


		_pausePanel[port-1] = new GroupBox(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE") );

		_pauseType[port-1] = new JComboBox();   
		_pauseType[port-1].setBackground(Color.white);
		_pauseType[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  

		_pauseType[port-1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));

		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_1"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_2"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_3"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_4"));

		// Same command scheme as the tagging list.
		actionCommand = "a-"+(port-1);
		_pauseType[port-1].setActionCommand(actionCommand);   


		_pausePanel[port-1].add(_pauseType[port-1]);

		JPanel defaultPriPanel= new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));

		_defaultPri[port-1] = new JComboBox();   
		_defaultPri[port-1].setBackground(Color.white);
		_defaultPri[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                    
		_defaultPri[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_DFTPRIF"));

		// Entries 0 to 7 in order, so the selected index is the priority value written.
		_defaultPri[port-1].addItem("0");
		_defaultPri[port-1].addItem("1");
		_defaultPri[port-1].addItem("2");
		_defaultPri[port-1].addItem("3");
		_defaultPri[port-1].addItem("4");
		_defaultPri[port-1].addItem("5");
		_defaultPri[port-1].addItem("6");
		_defaultPri[port-1].addItem("7");
		actionCommand = "a-"+(port-1);
		_defaultPri[port-1].setActionCommand(actionCommand);   

		defaultPriPanel.add(_defaultPri[port-1]);
		// Add default vid here

		JPanel defaultVidPanel= new GroupBox(Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID"));

		// Default VID text; its listener accepts whole numbers from 1 to 4094.
		_defaultVID[port-1] = new TextEditControl(5);
		_defaultVID[port-1].setTextToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID_TOOLTIP"));

		defaultVidPanel.add(_defaultVID[port-1]);


		box3Col1.add(_Force10M[port-1]);
		box3Col1.add(_Force100M[port-1]);  	 
		box3Col1.add(_Force1000M[port-1]);  	    
		box3Col1.add(_ForceFDX[port-1]);
		box3Col1.add(_ForceHDX[port-1]);
		box3Col1.add(defaultPriPanel);

		// Plain GridLayout, unlike the GridLayout2 grids around it.
		JPanel box3Col2 = new JPanel(new GridLayout(7, 1, 0, 0));
		label = Utils.getResourceString("GUI_COMMON_BTN_AUTONEGOTIATION");
		_autoNego[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_autoNego[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_autoNego[port-1].setExpandableButton(true);			
		_autoNego[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
		_autoNego[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
		_autoNego[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
		box3Col2.add(_autoNego[port-1]);

		label = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
		_Adv1000FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv1000FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_Adv1000FDX[port-1].setExpandableButton(true);			
		_Adv1000FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
		_Adv1000FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
		_Adv1000FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));

		box3Col2.add(_Adv1000FDX[port-1]); 	 

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
		_Adv100FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv100FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_Adv100FDX[port-1].setShowOnNotSupported(true);
		_Adv100FDX[port-1].setExpandableButton(true);			
		_Adv100FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
		_Adv100FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
		_Adv100FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));

		box3Col2.add(_Adv100FDX[port-1]); 

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
		_Adv100HDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_Adv100HDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);

		_Adv100HDX[port-1].setShowOnNotSupported(true);
		_Adv100HDX[port-1].setExpandableButton(true);			
		_Adv100HDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
		_Adv100HDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
		_Adv100HDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
		box3Col2.add(_Adv100HDX[port-1]); 	

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
		_Adv10FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv10FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_Adv10FDX[port-1].setShowOnNotSupported(true);
		_Adv10FDX[port-1].setExpandableButton(true);			
		_Adv10FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
		_Adv10FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
		_Adv10FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE")); 	

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");

		_Adv10HDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_Adv10HDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);   	

		_Adv10HDX[port-1].setShowOnNotSupported(true);
		_Adv10HDX[port-1].setExpandableButton(true);			
		_Adv10HDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
		_Adv10HDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
		_Adv10HDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
		// The 10 Mbps full and half duplex toggles are added after both are built, keeping full
		// duplex above half duplex.
		box3Col2.add(_Adv10FDX[port-1]);
		box3Col2.add(_Adv10HDX[port-1]); 		    


		JPanel box3Col3 = new JPanel(new GridLayout(7, 1, 0, 0));
		// No crossover requested yet for this port.
		_curr_cr[port-1] = "";
		_crossBtnHit[port-1] = false;
		// Crossover buttons are colored by _updateSubDevice from the crossover column and by the
		// _do* methods on a press.
		_autoCross[port-1]  = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2 );
		_autoCross[port-1].setButtonMargin(btnInsets);
		_autoCross[port-1].layoutComponents();
		_autoCross[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
		_autoCross[port-1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));

		box3Col3.add(_autoCross[port-1]);

		_MDI[port-1]  = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 2);	 
		_MDI[port-1].setButtonMargin(btnInsets);
		_MDI[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
		_MDI[port-1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
		_MDI[port-1].layoutComponents();
		box3Col3.add(_MDI[port-1]);

		label=Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
		_MDIX[port-1]  = new SimpleStateButtonControl(null, label, label, 2);
		_MDIX[port-1].setButtonMargin(btnInsets);
		_MDIX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
		_MDIX[port-1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
		_MDIX[port-1].layoutComponents();
		box3Col3.add(_MDIX[port-1]);

		box3Col3.add(_farEndFault[port-1]);

		// First column of the port panel: VLAN tagging, pause type and default VID groups.
		JPanel box3Col0 = new JPanel(new GridLayout2(4, 1, 1, 1));
		box3Col0.add(vlanTagPanel);
		box3Col0.add(_pausePanel[port-1]);

		label=Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
		_AdminDown[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_AdminDown[port-1].setExpandableButton(true);
		_AdminDown[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
		_AdminDown[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
		_AdminDown[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));

		box3Col3.add(_AdminDown[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_DEFFWRD");
		_defFwrd[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_defFwrd[port-1].setExpandableButton(true);
		_defFwrd[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP"));
		_defFwrd[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP_EN"));
		_defFwrd[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP_DIS"));

		box3Col3.add(_defFwrd[port-1]);



		label=Utils.getResourceString("GUI_CGFEB105_FWRDU");
		_fwrdU[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_fwrdU[port-1].setExpandableButton(true);
		_fwrdU[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP"));
		_fwrdU[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP_EN"));
		_fwrdU[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP_DIS"));

		box3Col3.add(_fwrdU[port-1]);

		box3Col0.add(defaultVidPanel);


		JPanel box3Col4 = new JPanel(new GridLayout(7, 1, 0, 0));
		label=Utils.getResourceString("GUI_CGFEB105_DIS_TAG");
		_disTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_disTag[port-1].setExpandableButton(true);			
		_disTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP"));
		_disTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP_EN"));
		_disTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP_DIS"));
		box3Col4.add(_disTag[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG");
		_disUTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_disUTag[port-1].setExpandableButton(true);			
		_disUTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP"));
		_disUTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP_EN"));
		_disUTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP_DIS"));
		box3Col4.add(_disUTag[port-1]);


		label=Utils.getResourceString("GUI_CGFEB105_USEIP");
		_useIP[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_useIP[port-1].setExpandableButton(true);			
		_useIP[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP"));
		_useIP[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP_EN"));
		_useIP[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP_DIS"));
		box3Col4.add(_useIP[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_USETAG");
		_useTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_useTag[port-1].setExpandableButton(true);			
		_useTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP"));
		_useTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP_EN"));
		_useTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP_DIS"));

		box3Col4.add(_useTag[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_TAGBOTH");
		_tagIfBoth[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_tagIfBoth[port-1].setExpandableButton(true);			
		_tagIfBoth[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP"));
		_tagIfBoth[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP_EN"));
		_tagIfBoth[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP_DIS"));
		box3Col4.add(_tagIfBoth[port-1]);


		// Shown only for port 1 on form factor 5.
		label=Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE");
		_portModeCtrl[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_portModeCtrl[port-1].setExpandableButton(true);			
		_portModeCtrl[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP"));
		_portModeCtrl[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP_DIS"));
		_portModeCtrl[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP_EN"));
		box3Col4.add(_portModeCtrl[port-1]);


		// IEEE priority remapping
		JPanel ieeePriPanel = new JPanel();
		// Row with the apply button, the tag list and the priority list for IEEE priority
		// remapping.
		ieeePriPanel.setLayout(new BoxLayout(ieeePriPanel, BoxLayout.X_AXIS));

		ieeePriPanel.add(new JLabel(Utils.getResourceString("GUI_CGFEB105_REMAPPING")));

		_ieeePri[port-1] = new JComboBox();   
		_ieeePri[port-1].setBackground(Color.white);
		_ieeePri[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   
		_ieeePri[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_REMAPPING_TOOLTIP"));


		// Tag0 to Tag7 in order, so the selected index is the tag number used in the remap column
		// name.
		for (int i=0;i<=7;i++)
		{
			_ieeePri[port-1].addItem("Tag"+i);
		}

		_priCombo[port-1] = new JComboBox();
		_priCombo[port-1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
		// Priority0 to Priority7 in order; the index is the priority the apply button writes.
		for (int i=0;i<=7;i++)
		{
			_priCombo[port-1].addItem("Priority"+i);    
		}
		_priCombo[port-1].setBackground(Color.white); 
		_ieeePriBtn[port-1] = new JButton();
		_ieeePriBtn[port-1].setText(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
		ieeePriPanel.add(_ieeePriBtn[port-1]);
		ieeePriPanel.add(_ieeePri[port-1]);
		ieeePriPanel.add(_priCombo[port-1]);

		// Rate section: egress and ingress limits in box8a, the rate mode in box8b.
		JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
		box8.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
		box8a.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
		box8b.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8b.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
		box8c.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8c.setAlignmentY(JComponent.TOP_ALIGNMENT);



		JPanel ERLPanel = new JPanel();
		ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));

		ERLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL")));

		// Rate entries are added in setupPortActionListeners after the listener, since the list
		// length depends on the port mode.
		_EgrRateLim[port-1] = new JComboBox();   
		_EgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));

		_EgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   
		_EgrRateLim[port-1].setBackground(Color.white); 

		ERLPanel.add(_EgrRateLim[port-1]);
		box8a.add(ERLPanel);

		// A single field reused for every port; only the priority 1 to 3 panels are kept per port.
		_IRLPanel = new JPanel();
		_IRLPanel.setLayout(new BoxLayout(_IRLPanel, BoxLayout.X_AXIS));

		_IRLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0")));
		_Pr0IgrRateLim[port-1] = new JComboBox();
		_Pr0IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
		_Pr0IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr0IgrRateLim[port-1].setBackground(Color.white); 

		_IRLPanel.add(_Pr0IgrRateLim[port-1]);
		box8a.add(_IRLPanel);

		_IRLPanel1[port-1] = new JPanel();
		_IRLPanel1[port-1].setLayout(new BoxLayout(_IRLPanel1[port-1], BoxLayout.X_AXIS));

		_IRLPanel1[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1")));
		_Pr1IgrRateLim[port-1] = new JComboBox();
		_Pr1IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
		// Three entries, the last blank; a refresh selects the agent value minus one.
		_Pr1IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
		_Pr1IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
		_Pr1IgrRateLim[port-1].addItem(" "); 
		_Pr1IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr1IgrRateLim[port-1].setBackground(Color.white); 
		_IRLPanel1[port-1].add(_Pr1IgrRateLim[port-1]);

		box8a.add(_IRLPanel1[port-1]);

		_IRLPanel2[port-1] = new JPanel();
		_IRLPanel2[port-1].setLayout(new BoxLayout(_IRLPanel2[port-1], BoxLayout.X_AXIS));

		_IRLPanel2[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2")));
		_Pr2IgrRateLim[port-1] = new JComboBox();   
		_Pr2IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
		_Pr2IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
		_Pr2IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
		_Pr2IgrRateLim[port-1].addItem(" ");

		_Pr2IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr2IgrRateLim[port-1].setBackground(Color.white); 
		_IRLPanel2[port-1].add(_Pr2IgrRateLim[port-1]);
		box8a.add(_IRLPanel2[port-1]);


		_IRLPanel3[port-1] = new JPanel();
		_IRLPanel3[port-1].setLayout(new BoxLayout(_IRLPanel3[port-1], BoxLayout.X_AXIS));
		_IRLPanel3[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3")));
		_Pr3IgrRateLim[port-1] = new JComboBox();
		_Pr3IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
		_Pr3IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
		_Pr3IgrRateLim[port-1].addItem(" ");
		_Pr3IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr3IgrRateLim[port-1].setBackground(Color.white); 
		// Panel 3 gets only its label here; its list is added in setupPortActionListeners.
		box8a.add(_IRLPanel3[port-1]);

		// Hidden until a refresh or a user choice shows a priority-0 ingress limit other than
		// Unlimited.
		_IRLPanel1[port-1].setVisible(false);
		_IRLPanel2[port-1].setVisible(false);
		_IRLPanel3[port-1].setVisible(false);


		_RMPanel[port-1] = new JPanel();
		_RMPanel[port-1].setLayout(new BoxLayout(_RMPanel[port-1], BoxLayout.X_AXIS));

		_RMPanel[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM")));

		// Five entries, the last blank; the listener writes selection index plus one.
		_RateMode[port-1] = new JComboBox();
		_RateMode[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
		_RateMode[port-1].addItem(" "); 

		_RateMode[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_RateMode[port-1].setBackground(Color.white); 

		_RMPanel[port-1].add(_RateMode[port-1]);
		_RMPanel[port-1].setVisible(false);

		// Virtual cable test
		_vctGrpBox[port-1] = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));  
		// Pairs 0 and 1 use their own labels, which mode "3" ports rename; pairs 2 and 3 are
		// hidden unless the port is in mode "3".
		_vctGrpBox[port-1].setLayout(new BoxLayout(_vctGrpBox[port-1], BoxLayout.X_AXIS));
		JPanel vctPanel = new JPanel();
		vctPanel.setLayout(new GridLayout2(2, 4, 0, 0));

		_vct0Stat[port-1] = Utils.createNonEditJTextField(11);
		_vct0StatPanel[port-1] = new JPanel();
		_vct0StatPanel[port-1].setLayout(new BoxLayout(_vct0StatPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct0StatLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
		_vct0StatLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct0Stat[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct0StatPanel[port-1].add(_vct0StatLabel[port-1]); 
		_vct0StatPanel[port-1].add(_vct0Stat[port-1]);

		vctPanel.add(_vct0StatPanel[port-1]);	

		_vct1Stat[port-1] = Utils.createNonEditJTextField(11);

		_vct1StatPanel[port-1] = new JPanel();
		_vct1StatPanel[port-1].setLayout(new BoxLayout(_vct1StatPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct1StatLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
		_vct1StatLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct1Stat[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct1StatPanel[port-1].add(_vct1StatLabel[port-1]); 
		_vct1StatPanel[port-1].add(_vct1Stat[port-1]);

		vctPanel.add(_vct1StatPanel[port-1]);

		_vct2Stat[port-1] = Utils.createNonEditJTextField(11);
		_vct2StatPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2", _vct2Stat[port-1]);
		vctPanel.add(_vct2StatPanel[port-1]);

		_vct3Stat[port-1] = Utils.createNonEditJTextField(11);
		_vct3StatPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3", _vct3Stat[port-1]);
		vctPanel.add(_vct3StatPanel[port-1]);

		_vct0Len[port-1] = Utils.createNonEditJTextField(11);
		_vct0Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));

		_vct0LenPanel[port-1] = new JPanel();
		_vct0LenPanel[port-1].setLayout(new BoxLayout(_vct0LenPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct0LenLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
		_vct0LenLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct0Len[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct0LenPanel[port-1].add(_vct0LenLabel[port-1]); 
		_vct0LenPanel[port-1].add(_vct0Len[port-1]);
		vctPanel.add(_vct0LenPanel[port-1]);


		_vct1Len[port-1] = Utils.createNonEditJTextField(11);
		_vct1Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));

		_vct1LenPanel[port-1] = new JPanel();
		_vct1LenPanel[port-1].setLayout(new BoxLayout(_vct1LenPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct1LenLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
		_vct1LenLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct1Len[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct1LenPanel[port-1].add(_vct1LenLabel[port-1]); 
		_vct1LenPanel[port-1].add(_vct1Len[port-1]);
		vctPanel.add(_vct1LenPanel[port-1]);


		_vct2Len[port-1] = Utils.createNonEditJTextField(11);
		_vct2Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct2LenPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2", _vct2Len[port-1]);
		vctPanel.add(_vct2LenPanel[port-1]);

		_vct3Len[port-1] = Utils.createNonEditJTextField(11);
		_vct3Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct3LenPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3", _vct3Len[port-1]);
		vctPanel.add(_vct3LenPanel[port-1]);

		// Starts a test by writing "1" to the test-enable column once its listener is set up.
		_cableTest[port-1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
		_cableTest[port-1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
		_vctGrpBox[port-1].add(_cableTest[port-1]);
		_vctGrpBox[port-1].add(vctPanel);

		box8b.add(_RMPanel[port-1]);
		box8.add(box8a); 
		box8.add(box8b);
		box8.add(box8c);


		box3.add(box3Col0);
		box3.add(box3Col1); 
		box3.add(box3Col2); 
		box3.add(box3Col3);
		box3.add(box3Col4);


		box9.add(box3);	
		box9.add(ieeePriPanel);	

		box9.add(box8);


		JPanel grid = new JPanel();
		grid.setLayout(new GridLayout2(2, 1, 0, 0));

		grid.add(box9);
		grid.add(_vctGrpBox[port-1]);

		subDevPanel.add(grid);

		return subDevPanel;
	}

	/**
	 * Builds one port's counter panel: packet-size counts and collisions on the left, receive
	 * counts on the right, and a per-port reset button above them; _updateCntrs fills the fields.
	 */
	private JPanel getCtrsPanel(int port)
	{
		JPanel ctrsPanel;
		JPanel pan3, pan31, psPanel, txCounters, rxCounters, oct64Panel, oct64to127Panel, oct128to255Panel, oct256to511Panel,
		oct512to1023Panel, oct1024to1522Panel, txCollisionsPanel, totRxPanel,
		rxGoodPanel, rxBroadcastPanel, rxMulticastPanel, rxOversizePanel, rxUndersizePanel,
		rxJabbersPanel, rxFCSPanel, rxFragmentsPanel;
		String instance = port+"."+getCabinetBiaIndex()+"."+getSlotIndex();

		// get counters
		ctrsPanel = new JPanel(new GridLayout2(5,2,0,0));
		ctrsPanel.setAlignmentX(0.0f);
		ctrsPanel.setAlignmentY(0.0f);
		Insets collapse = new Insets(0,0,0,0);

		// pan2 only has reset Counters in it.
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Its listener, which writes the per-port counter-reset column, comes from
		// setupPortActionListeners.
		_resetLocCtrs[port-1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
		_resetLocCtrs[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
		pan2.add(_resetLocCtrs[port-1]);

		pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new BoxLayout(pan3,BoxLayout.X_AXIS));
		pan31 = Utils.createFixedHeightJPanel();
		pan31.setAlignmentY(0.0f);
		pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

		psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
		psPanel.setAlignmentX(0.0f);
		// Six packet-size fields in a 2 by 3 grid, smallest size range first.
		psPanel.setLayout(new GridLayout(2, 3, 5, 5));
		_oct64Count[port-1] = Utils.createNonEditJTextField(10);
		_oct64Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
		oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), _oct64Count[port-1]);
		_oct64to127Count[port-1] = Utils.createNonEditJTextField(10);
		_oct64to127Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
		oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), _oct64to127Count[port-1]);
		_oct128to255Count[port-1] = Utils.createNonEditJTextField(10);
		_oct128to255Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
		oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), _oct128to255Count[port-1]);
		_oct256to511Count[port-1] = Utils.createNonEditJTextField(10);
		_oct256to511Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
		oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), _oct256to511Count[port-1]);
		_oct512to1023Count[port-1] = Utils.createNonEditJTextField(10);
		_oct512to1023Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
		oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), _oct512to1023Count[port-1]);
		_oct1024to1522Count[port-1] = Utils.createNonEditJTextField(10);
		_oct1024to1522Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
		oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), _oct1024to1522Count[port-1]);
		psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);


		txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(0.0f);
		txCounters.setLayout(new GridLayout(1,1,5,5));
		_txCollisions[port-1] = Utils.createNonEditJTextField(10);
		_txCollisions[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
		txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port-1]);
		txCounters.add(txCollisionsPanel);

		pan31.add(psPanel);
		pan31.add(txCounters);

		rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
		rxCounters.setAlignmentY(0.0f);
		// Nine receive counters with 4 rows set; GridLayout gives rows precedence and lays them
		// out as 4 rows of 3 columns.
		rxCounters.setLayout(new GridLayout(4,2,5,5));
		_rxTotalPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxTotalPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
		totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts[port-1]);
		_rxGoodOctets[port-1] = Utils.createNonEditJTextField(10);
		_rxGoodOctets[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
		rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), _rxGoodOctets[port-1]);
		_rxBroadcastPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxBroadcastPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
		rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts[port-1]);
		_rxMulticastPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxMulticastPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
		rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts[port-1]);
		_rxOversizePkts[port-1] = Utils.createNonEditJTextField(10);
		_rxOversizePkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
		rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts[port-1]);
		_rxUndersizePkts[port-1] = Utils.createNonEditJTextField(10);
		_rxUndersizePkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
		rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts[port-1]);
		_rxJabbers[port-1] = Utils.createNonEditJTextField(10);
		_rxJabbers[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
		rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), _rxJabbers[port-1]);
		_rxFCSErrors[port-1] = Utils.createNonEditJTextField(10);
		_rxFCSErrors[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
		rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), _rxFCSErrors[port-1]);
		_rxFragments[port-1] = Utils.createNonEditJTextField(10);
		_rxFragments[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
		rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), _rxFragments[port-1]);

		rxCounters.add(totRxPanel);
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
		return ctrsPanel;
	}

    // Builds the per-port DMI panel with its receive power, temperature, bias current and
    // transmit power readings, their alarm boxes and the receive power intrusion controls.
    private JPanel getDMIPanel(int port) {

        // Ten components: each reading followed by its alarm group, then the threshold fields and
        // the intrusion indicator.
        _dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));

        _dmiPanel[port - 1].setAlignmentX(0f);
        _dmiPanel[port - 1].setAlignmentY(0f);
        Insets ins = new Insets(0, 0, 0, 0);

        _DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));

        _DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));

        // Receive power in uW beside its dBm value.
        _dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
                _DmiRxPower1[port - 1], "uW  ",
                _DmiRxPower2[port - 1], "dBm");

        _dmiPanel[port - 1].add(_dmiRxPowerPanel);

        // A local variable that hides the field of the same name.
        JPanel _RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));

        _RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        _RxPwrAlarmBox.setAlignmentX(0f);
        _RxPwrAlarmBox.setAlignmentY(0f);

        // Each alarm box shows its state-1 color when lit and gray in state 2.
        _RPwrAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _RPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _RPwrAlNormal[port - 1].setStateColor(2, Color.gray);

        _RPwrAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _RPwrAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _RPwrAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _RPwrAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _RPwrAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _RPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _RPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _RPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        // Boxes are laid out normal, low warning, high warning, low alarm, high alarm, then
        // unsupported.
        _RxPwrAlarmBox.add(_RPwrAlNormal[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlLoWarn[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlHiWarn[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlLoAlrm[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlHiAlrm[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(_RxPwrAlarmBox);

        _DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempC[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));

        _DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempF[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));

        _dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
                _DmiTempC[port - 1], "\u00baC   ",
                _DmiTempF[port - 1], "\u00baF");

        _dmiPanel[port - 1].add(_dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));

        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(0f);
        TempAlarmBox.setAlignmentY(0f);

        _TempAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TempAlNormal[port - 1].setStateColor(1, Color.green);
        _TempAlNormal[port - 1].setStateColor(2, Color.gray);

        _TempAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _TempAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _TempAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _TempAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _TempAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _TempAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _TempAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _TempAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TempAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TempAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _TempAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TempAlarmBox.add(_TempAlNormal[port - 1]);
        TempAlarmBox.add(_TempAlLoWarn[port - 1]);
        TempAlarmBox.add(_TempAlHiWarn[port - 1]);
        TempAlarmBox.add(_TempAlLoAlrm[port - 1]);
        TempAlarmBox.add(_TempAlHiAlrm[port - 1]);
        TempAlarmBox.add(_TempAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(TempAlarmBox);

        _DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
        _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));

        _dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
                _DmiBiasCurr[port - 1], "uA");

        _dmiPanel[port - 1].add(_dmiBiasCurrPanel);

        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));

        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(0f);
        BiasAlarmBox.setAlignmentY(0f);

        _BiasAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal[port - 1].setStateColor(1, Color.green);
        _BiasAlNormal[port - 1].setStateColor(2, Color.gray);

        _BiasAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _BiasAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        BiasAlarmBox.add(_BiasAlNormal[port - 1]);
        BiasAlarmBox.add(_BiasAlLoWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlHiWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlLoAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlHiAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(BiasAlarmBox);

        _DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));

        _DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));

        _dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
                _DmiTxPower1[port - 1], "uW  ",
                _DmiTxPower2[port - 1], "dBm");

        _dmiPanel[port - 1].add(_dmiTxPowerPanel);

        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));

        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TxPwrAlarmBox.setAlignmentX(0f);
        TxPwrAlarmBox.setAlignmentY(0f);

        _TPwrAlNormal[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _TPwrAlNormal[port - 1].setStateColor(2, Color.gray);

        _TPwrAlUnsupp[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _TPwrAlLoWarn[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _TPwrAlHiWarn[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _TPwrAlLoAlrm[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _TPwrAlHiAlrm[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _TPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TxPwrAlarmBox.add(_TPwrAlNormal[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp[port - 1]);


        _dmiPanel[port - 1].add(TxPwrAlarmBox);

        String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");

        String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");

        JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

        _RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
        _RxPowerIntrBox.setAlignmentX(0f);
        _RxPowerIntrBox.add(l);

        // Threshold in uW; its listener writes the agent value and rewrites the dBm field.
        _RxPwrIntThrh[port - 1] = new TextEditControl(5, "uW", setLabel);
        _RxPwrIntThrh[port - 1].setTextToolTipText(toolLabel);
        _RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

        _RxPwrIntThrh1[port - 1] = new TextEditControl(5, "dBm", setLabel);
        _RxPwrIntThrh1[port - 1].setTextToolTipText(toolLabel);
        _RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);

        _dmiPanel[port - 1].add(_RxPowerIntrBox);

        // Red when _updateSubDevice finds the receive power below the threshold, gray otherwise.
        _IntrusionDet[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
        _IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
        _IntrusionDet[port - 1].setStateColor(1, Color.red);
        _IntrusionDet[port - 1].setStateColor(2, Color.gray);
        _IntrusionDet[port - 1].setAlignmentX(0f);
        _dmiPanel[port - 1].add(_IntrusionDet[port - 1]);

        return _dmiPanel[port - 1];

    }

    public static double cToF(double tempValue)
    {
           // Celsius to Fahrenheit, e.g. 25.3 gives 77.54, which the one-decimal format shows as
           // "77.5".
           tempValue = 9 * tempValue / 5 + 32;

           Math.round(tempValue);

           return tempValue;
   }

    /**
     * Refreshes the open window from the details readers: shows or hides each port's DMI tab,
     * keeps the selected tab, and updates the info panel, the card-wide and per-port controls, the
     * alert and the group tab. Returns at once when no window is open.
     */
    private void _updateDetails()
    {
            if(_dlg == null)
                return;
            // The first refresh closes the wait dialog that showDetails opened.
            _waitInfoDlg.setVisible(false);

            // Remembered so the selection can be restored after tabs are added or removed.
            Component comp = _tabbedPane2. getSelectedComponent();

            String   subDevInst = "1."+getCabinetBiaIndex()+"."+getSlotIndex();
             // Ports 1, 2 and 3 are checked in turn; a DMI tab is added when the alarm column
             // reads anything but "2" or empty, and removed otherwise.
             String  dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                 if(!dmistat.equals("2") && !dmistat.equals(""))
                 {
                     _DMI_In[0] = true;
                     _tabbedPane2.add(_dmiTab[0]);
                 }
                 else
                 {
                     _DMI_In[0] = false;
                     _tabbedPane2.remove(_dmiTab[0]);
                 }
                 subDevInst = "2."+getCabinetBiaIndex()+"."+getSlotIndex();
                 dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                 if(!dmistat.equals("2") && !dmistat.equals(""))
                 {
                     _DMI_In[1] = true;
                     _tabbedPane2.add(_dmiTab[1]);
                 }
                 else
                 {
                     _DMI_In[1] = false;
                     _tabbedPane2.remove(_dmiTab[1]);
                 }
                 subDevInst = "3."+getCabinetBiaIndex()+"."+getSlotIndex();
                 dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                     if(!dmistat.equals("2") && !dmistat.equals(""))
                     {
                         _DMI_In[2] = true;
                         _tabbedPane2.add(_dmiTab[2]);
                     }
                     else
                     {
                         _DMI_In[2] = false;
                         _tabbedPane2.remove(_dmiTab[2]);
                     }

               try
               {
                     // Throws IllegalArgumentException when the remembered tab was just removed;
                     // the pane then keeps its own selection.
                     _tabbedPane2.setSelectedComponent(comp);
                }catch(IllegalArgumentException iae2){}

            String cfgMatch =  _mibData.getValue("cgfeb105CfgMatch",_instance);
            String marketingRev =  _mibData.getValue("cgfeb105Mrevision", _instance);
            // The model text is built from the port 1 and port 2 connector codes and the marketing
            // revision.
            String   ConnA  = "" +  _conn[1] ;
            String   ConnB  = "" + _conn[0];
            String modelStr        = "CGFEB105";
            String catModelStr     = "CGFEB";


             _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                  String.valueOf(getSlotIndex()),
                     _mibData.getValue("cgfeb105SerialNumber", _instance),
                     AppUtils.getDeviceModel(modelStr, ConnB, ConnA, marketingRev),
                     AppUtils.getDeviceModel(catModelStr, ConnB, ConnA, marketingRev));



        _updateSwitchDetails();

        // The alert is on if any checked port's link is not "1": ports 1 to 3 on three-port cards,
        // ports 1 and 2 otherwise.
        boolean alert=false;
         if(_link[0].equals("1"))
         {}
         else
             alert=true;

         if(_threePort)
         {
             if(_link[1].equals("1"))
             {}
             else
                 alert=true;
             if(_link[2].equals("1"))
             {}
             else
                 alert=true;
         }
         else
         {
             if(_link[1].equals("1"))
             {}
             else
                 alert=true;
         }

         if(alert)
             setAlertOn(true);
         else
             setAlertOn(false);



        // update Config Mgmt info
        _configMgmtTab.update(cfgMatch);

    }


    /**
     * Fills the card-wide controls from the device row, then refreshes each reported port through
     * _updateSubDevice.
     */
    private void _updateSwitchDetails()
    {
         String   cfgMatch = _mibData.getValue("cgfeb105CfgMatch", _instance);
         String   sn = null;
         String   fr = null;

             sn = _mibData.getValue("cgfeb105SerialNumber", _instance);
             _devSrNumText.setText(sn);

             fr = _mibData.getValue("cgfeb105FirmwareRev", _instance);

                 if (!"".equals(fr))
                 {
                     // A firmware code in the ASCII letter ranges, 65 to 90 or 97 to 122, is shown
                     // as that letter, e.g. "66" shows "B"; other numbers show as read, and an
                     // empty value clears the field.
                     int fwVal = Integer.parseInt(fr);

                     // If this is a alpha character
                     if ((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122))
                     {
                         String s = ""+(char)fwVal;
                         _fwRevText.setText(s);
                     }
                     else
                         _fwRevText.setText(fr);
                 }
                 else
                     _fwRevText.setText("");


             //get port data from the switch info tbl
          String   value = _mibData.getValue("cgfeb105SwitchFail", _instance);
          // The self-test box receives the switch-fail column as read; state "1" is red.
          _SelfTestTBox.setState(value);

           value     = _mibData.getValue("cgfeb105LinkPassthrough", _instance);
          _linkPassEnabled.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105VlanPort1To2", _instance);
          _vlanp1to2.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105VlanPort2To1", _instance);
          _vlanp2to1.checkUpdState(value);

         value     = _mibData.getValue("cgfeb105AgeTime", _instance);
         _ageTime.updateText(value);

          //setting GUI flags

        if(_threePort)
        {
          // Redundancy state, its toggles and the active port are read only for three-port cards.
          value = _mibData.getValue("cgfeb105Redundancy", _instance);
          if (value.equals("1"))
                  _redundancyBool = true;
          else
              _redundancyBool = false;


          _redundancy.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105BlockingPorts2and3", _instance);
          _block.checkUpdState(value);

          value = _mibData.getValue("cgfeb105FiberRedundancyRevert", _instance);
          _revert.checkUpdState(value);

          String reduntantPort  = _mibData.getValue("cgfeb105RedundantActivePort", _instance);

          // Active port code "1" shows the port 2 label and "2" the port 3 label; anything else
          // shows N/A.
          if (reduntantPort.equals("1"))
              _redundantActivePortTBox.updateText(Utils.getResourceString("GUI_CBFTF130_PORT2"));
          else if (reduntantPort.equals("2"))
              _redundantActivePortTBox.updateText(Utils.getResourceString("GUI_CBFTF130_PORT3"));
          else
              _redundantActivePortTBox.updateText("N/A");

          // Revert and the active port are shown only while redundancy is on.
          if(_redundancyBool)
          {
              _revert.setVisible(true);
              _redundantActivePortTBox.setVisible(true);
          }
          else{
            _revert.setVisible(false);
            _redundantActivePortTBox.setVisible(false);
          }
          // On three-port cards the link pass-through and VLAN toggles are always disabled.
          _linkPassEnabled.setEnabled(false);
          _vlanp1to2.setEnabled(false);
          _vlanp2to1.setEnabled(false);

        }



         //config mode
         String cfgMode = _mibData.getValue("cgfeb105ConfigMode", _instance);

          // Config mode "2" shows the lock image and sets _hwMode, which _updateSubDevice uses to
          // disable controls; other values hide the image.
          _hwMode = false;

          if(cfgMode.equals("2"))
          {
                _configMode.setShowImage(true);
                _hwMode = true;
           }
           else
           {
               _configMode.setShowImage(false);

           }

          // Port numbers run from 1 to _NumOfPorts.
          for(int i =1; i<=_NumOfPorts; i++)
              _updateSubDevice(i);

    }
  
  
  /**
   * Attaches every per-port listener once per window, guarded by _firstPass. _updateSubDevice
   * calls it on each refresh after setting _portMode, which decides the length of the rate lists.
   * Every listener writes through _mibData2 to this port's row.
   */
  private void setupPortActionListeners(int port) {
    final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
    final int thePort = port;
    if (_firstPass[port-1]) {    
      
      // Toggle listeners from AppUtils write the state column of this port's row.
      _autoNego[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105AnegPTbl", instance));
      
      // Duplex writes: "1" full, "2" half.
      _ForceFDX[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105DuplexPTbl", instance, "1");
        }
      });
      
      _ForceHDX[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105DuplexPTbl", instance, "2");
        }
      });
      
      // Speed writes: "1", "2" and "3" for the 10, 100 and 1000 buttons.
      _Force10M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "1");
        }
      });
      
      _Force100M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "2");
        }
      });      
      
      _Force1000M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "3");
        }
      });      
      
      _farEndFault[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105FarEndFaultPTbl", instance));

      // tagging
      _vlanTag[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Example: command "b-2" comes from port 3's list; with the fourth entry selected it
          // writes "4" to row "3.<cabinet>.<slot>" and switches to "c-2".
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _vlanTag[port].setActionCommand(imb);
          } 
          else {
            int x = _vlanTag[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105VLANTaggingPTbl", instance, rs);  
            _vlanTag[port].setActionCommand(imc);
          }
        }
      });
      
      // pause type
      _pauseType[port-1].addActionListener(new ActionListener() {
        // Same scheme as the tagging list; the pause index plus one is written.
        public void actionPerformed(ActionEvent e) {          
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _pauseType[port].setActionCommand(imb);
          } 
          else {          
            int x = _pauseType[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105PausePTbl", instance, rs);
            _pauseType[port].setActionCommand(imc);
          }
        }
      });
      

      // The command is set again here before the listener is added.
      String im0 = "a-"+(port-1);
      _defaultPri[port-1].setActionCommand(im0);
      _defaultPri[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {          
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _defaultPri[port].setActionCommand(imb);
          } 
          else {          
            int x = _defaultPri[port].getSelectedIndex();
            // Unlike the other lists, the index itself is written, matching the 0 to 7 entries.
            String rs = "" + x;
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105DefaultPriPTbl", instance, rs);
            _defaultPri[port].setActionCommand(imc);
          }          
        }
      });

       
      // Accepts the VID only as a whole number from 1 to 4094; e.g. "100" is written, while "0",
      // "5000" or "abc" show an error dialog and write nothing.
      _defaultVID[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          int dfI;
          try {
            dfI = Integer.parseInt(_defaultVID[thePort-1].getText());
          } catch (NumberFormatException ex) {
            // non-numeric input is reported like an out-of-range VID
            dfI = 0;
          }
          if ((dfI >= 1) && (dfI <= 4094))
            _mibData2.setValue("cgfeb105DefaultVIDPTbl", subDevInst, _defaultVID[thePort-1].getText());          
          if ((dfI < 1) || (dfI > 4094))
            JOptionPane.showMessageDialog( null, Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID_TOOLTIP"),
                                         Utils.getResourceString("GUI_COMMON_ERROR"),
                                         JOptionPane.ERROR_MESSAGE);          
          
        }
      });      
      
      
      // Advertise toggles pass the control itself to the listener factory along with the column.
      _Adv1000FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000FDX[port-1], _mibData2, "cgfeb105Adv1000FDXPTbl", instance));
      _Adv100FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100FDX[port-1], _mibData2, "cgfeb105Adv100FDXPTbl", instance));
      _Adv100HDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100HDX[port-1], _mibData2, "cgfeb105Adv100HDXPTbl", instance));
      _Adv10FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10FDX[port-1], _mibData2, "cgfeb105Adv10FDXPTbl", instance));
      _Adv10HDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10HDX[port-1], _mibData2, "cgfeb105Adv10HDXPTbl", instance));      
      
      // Crossover buttons call the _do* methods, which write only when the agent reports a
      // different setting.
      _autoCross[port-1].addButtonActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doAutoCrossAction(instance, thePort);
        }
      });

      _MDI[port-1].addButtonActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doMDIAction(instance, thePort);
        }
      });
      
      _MDIX[port-1].addButtonActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doMDIXAction(instance, thePort);
        }
      });      
     
      _AdminDown[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105AdminDownPTbl", instance));
      _defFwrd[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DefFwrdPTbl", instance));
      _fwrdU[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105FwrdUPTbl", instance));
      _disTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DisTagdPTbl", instance));
      _disUTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DisUTagdPTbl", instance));
      _useIP[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105UseIPPTbl", instance));
      _useTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105UseTagPTbl", instance));
      _tagIfBoth[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105TagIfBPTbl", instance));           
      _portModeCtrl[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105PortModePTbl", instance));    
      
      
      //************************************************************
      //***                   IEEE Priority                      ***
      // ***********************************************************
      
      
      _ieeePri[port-1].setActionCommand("a-"+(port-1));
      // Choosing a tag remembers it and loads that tag's current remap priority from the agent
      // into _priCombo; e.g. Tag3 reads cgfeb105Tag3RemapPTbl.
      _ieeePri[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {          
          _ieeePriTag[thePort-1] = _ieeePri[thePort-1].getSelectedIndex();          
          _priCombo[thePort-1].setSelectedIndex(Integer.parseInt(_mibData2.getValue("cgfeb105Tag" + _ieeePriTag[thePort-1] + "RemapPTbl", instance)));          
          
        }
      });      
      
      
      // Only remembers the chosen priority; nothing is written until the apply button is pressed.
      _priCombo[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _ieeePriVal[thePort-1] = _priCombo[thePort-1].getSelectedIndex();
        }
      });      

      
      _ieeePriBtn[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Writes the remembered priority to the remembered tag's column, e.g. tag 3 with
          // priority 5 writes "5" to cgfeb105Tag3RemapPTbl.
          String pri = Integer.toString(_ieeePriVal[thePort-1]);
          _mibData2.setValue("cgfeb105Tag" + _ieeePriTag[thePort-1] + "RemapPTbl", instance, pri);
          
        }
      });      
    
      
      String im1 = "a-"+(port-1);      
      // The command is set to "a" before the items are added, so any event raised while adding
      // them is treated as a refresh and writes nothing.
      _EgrRateLim[port-1].setActionCommand(im1);
      _EgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;          
          if (c1.equals("a")) {
            _EgrRateLim[port].setActionCommand(imb);
          } 
          else {            
            int x = _EgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            // Writes index plus one, so "Unlimited" at index 0 is "1".
            _mibData2.setValue("cgfeb105EgressRatePTbl", instance, rs);
            _EgrRateLim[port].setActionCommand(imc);
          }
        }
      });
      
      // 26 base entries in ascending order; mode "4" appends two more, for 28.
      _EgrRateLim[port-1].addItem("Unlimited");
      _EgrRateLim[port-1].addItem("64Kbps");
      _EgrRateLim[port-1].addItem("96Kbps");
      _EgrRateLim[port-1].addItem("128Kbps");
      _EgrRateLim[port-1].addItem("160Kbps");
      _EgrRateLim[port-1].addItem("192Kbps");
      _EgrRateLim[port-1].addItem("224Kbps");
      _EgrRateLim[port-1].addItem("256Kbps");
      _EgrRateLim[port-1].addItem("320Kbps");
      _EgrRateLim[port-1].addItem("384Kbps");
      _EgrRateLim[port-1].addItem("512Kbps");
      _EgrRateLim[port-1].addItem("768Kbps");
      _EgrRateLim[port-1].addItem("1Mbps");
      _EgrRateLim[port-1].addItem("1.2Mbps");
      _EgrRateLim[port-1].addItem("1.5Mbps");
      _EgrRateLim[port-1].addItem("2Mbps");
      _EgrRateLim[port-1].addItem("3Mbps");
      _EgrRateLim[port-1].addItem("4Mbps");
      _EgrRateLim[port-1].addItem("5Mbps");
      _EgrRateLim[port-1].addItem("8Mbps");
      _EgrRateLim[port-1].addItem("10Mbps");
      _EgrRateLim[port-1].addItem("20Mbps");
      _EgrRateLim[port-1].addItem("30Mbps");
      _EgrRateLim[port-1].addItem("40Mbps");
      _EgrRateLim[port-1].addItem("60Mbps");
      _EgrRateLim[port-1].addItem("80Mbps");
      // port mode "4" offers the higher rates
      if (_portMode.equals("4")) {
        _EgrRateLim[port-1].addItem("128Mbps");
        _EgrRateLim[port-1].addItem("256Mbps");        
      }
          

      String im2 = "a-"+(port-1);
      _Pr0IgrRateLim[port-1].setActionCommand(im2);
      // Besides writing the limit, this listener shows or hides the priority 1 to 3 and rate-mode
      // panels.
      _Pr0IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr0IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr0IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri0InRatePTbl", instance, rs);
            // Any limit other than Unlimited shows the priority 1 to 3 and rate-mode panels.
            if (x > 0) {
              _IRLPanel1[port].setVisible(true);
              _IRLPanel2[port].setVisible(true);
              _IRLPanel3[port].setVisible(true);
              _RMPanel[port].setVisible(true);
            }
            else {              
              _IRLPanel1[port].setVisible(false);
              _IRLPanel2[port].setVisible(false);
              _IRLPanel3[port].setVisible(false);
              _RMPanel[port].setVisible(false);
            }
              _Pr0IgrRateLim[port].setActionCommand(imc);
          }
        }
      });
      
      _Pr0IgrRateLim[port-1].addItem("Unlimited");
      _Pr0IgrRateLim[port-1].addItem("64Kbps");
      _Pr0IgrRateLim[port-1].addItem("96Kbps");
      _Pr0IgrRateLim[port-1].addItem("128Kbps");
      _Pr0IgrRateLim[port-1].addItem("160Kbps");
      _Pr0IgrRateLim[port-1].addItem("192Kbps");
      _Pr0IgrRateLim[port-1].addItem("224Kbps");
      _Pr0IgrRateLim[port-1].addItem("256Kbps");
      _Pr0IgrRateLim[port-1].addItem("320Kbps");
      _Pr0IgrRateLim[port-1].addItem("384Kbps");
      _Pr0IgrRateLim[port-1].addItem("512Kbps");
      _Pr0IgrRateLim[port-1].addItem("768Kbps");
      _Pr0IgrRateLim[port-1].addItem("1Mbps");
      _Pr0IgrRateLim[port-1].addItem("1.2Mbps");
      _Pr0IgrRateLim[port-1].addItem("1.5Mbps");
      _Pr0IgrRateLim[port-1].addItem("2Mbps");
      _Pr0IgrRateLim[port-1].addItem("3Mbps");
      _Pr0IgrRateLim[port-1].addItem("4Mbps");
      _Pr0IgrRateLim[port-1].addItem("5Mbps");
      _Pr0IgrRateLim[port-1].addItem("8Mbps");
      _Pr0IgrRateLim[port-1].addItem("10Mbps");
      _Pr0IgrRateLim[port-1].addItem("20Mbps");
      _Pr0IgrRateLim[port-1].addItem("30Mbps");
      _Pr0IgrRateLim[port-1].addItem("40Mbps");
      _Pr0IgrRateLim[port-1].addItem("60Mbps");
      _Pr0IgrRateLim[port-1].addItem("80Mbps");
      // port mode "4" offers the higher rates
      if (_portMode.equals("4")) {
        _Pr0IgrRateLim[port-1].addItem("128Mbps");
        _Pr0IgrRateLim[port-1].addItem("256Mbps");        
      }
      
      
      String im2a = "a-"+(port-1);
      _Pr1IgrRateLim[port-1].setActionCommand(im2a);
      _Pr1IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr1IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr1IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri1InRatePTbl", instance, rs);
            _Pr1IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });


      String im2b = "a-"+(port-1);
      _Pr2IgrRateLim[port-1].setActionCommand(im2b);
      // Adding the list to the same panel again moves it to the end of that panel.
      _IRLPanel2[port-1].add(_Pr2IgrRateLim[port-1]);      
      _Pr2IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr2IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr2IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri2InRatePTbl", instance, rs);
            _Pr2IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });      
      
      String im2c = "a-"+(port-1);
      _Pr3IgrRateLim[port-1].setActionCommand(im2c);
      // The priority-3 list joins its panel here, not during the build.
      _IRLPanel3[port-1].add(_Pr3IgrRateLim[port-1]);      
      _Pr3IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr3IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr3IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri3InRatePTbl", instance, rs);
            _Pr3IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });            
      
      
      String im3 = "a-"+(port-1);
      _RateMode[port-1].setActionCommand(im3);
      _RateMode[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _RateMode[port].setActionCommand(imb);
          } 
          else {
            int x = _RateMode[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105RateModePTbl", instance, rs);
            _RateMode[port].setActionCommand(imc);
          }          
        }
      });
      
      
      // Writes "1" to this port's counter-reset column.
      _resetLocCtrs[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105CounterResetPTbl", instance, "1");
        }
      });
      
      // Starts this port's cable test by writing "1" to the test-enable column.
      _cableTest[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105VCTEnablePTbl", instance, "1");
        }
      });      
      

      // **********   Receive Power Threshold value *******
      _RxPwrIntThrh[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          // Sends the uW text as typed and shows its dBm form, e.g. "100" becomes -10.000; setting
          // _polling to 1 keeps the next three refreshes from reloading the stored threshold over
          // it.
          String xx = _RxPwrIntThrh[thePort-1].getText();
          _mibData2.setValue("cgfeb105DmiRxPowerThresholdPTb", subDevInst, xx);
          double rxDb = mW_to_dB(xx);
          _RxPwrIntThrh1[thePort-1].updateText(resultFormat.format(rxDb));
          _polling[thePort-1] = 1;          
        }
      });      
      

      _RxPwrIntThrh1[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          // Converts dBm back to uW: divide by 10, raise 10 to that power, multiply by 1000 and
          // round; e.g. -10 gives 100 and 3 gives 1995, and an empty field gives 0.
          double rxp=0.0;
          double rxDb=0.0;
          long arp=0;
          String xx = _RxPwrIntThrh1[thePort-1].getText();  
          rxDb = 0.0;
          if (!xx.equals("")) {
            rxDb = Double.parseDouble(xx);
            rxDb = rxDb/10;
            rxp = Math.pow((double)10,rxDb);
            rxp = 1000*rxp;
            arp = Math.round(rxp);
          }          
          String rp = "" + arp;
          _RxPwrIntThrh[thePort-1].updateText(rp);          
          _mibData2.setValue("cgfeb105DmiRxPowerThresholdPTb", subDevInst, rp);
          _polling[thePort-1] = 1;          
        }
      });
      
   
      // Marks the port as set up, so later refreshes in this window skip the setup.
      _firstPass[port-1] = false;
    }   
  }

    /**
     * Refreshes one port's controls from its details row. Order matters: _portMode is read before
     * setupPortActionListeners, generic values are filled before the mode-specific visibility
     * rules, and the read-only and hardware-mode block comes last so it overrides every enable set
     * earlier.
     */
    private void _updateSubDevice(int port) {
        String _autoNegot, _instance;
        String cmd, cmdPrefix, ima, imb;

        // Local formats with the same patterns hide the fields.
        DecimalFormat resultFormat = new DecimalFormat ("0.000");
        DecimalFormat resultFormatT = new DecimalFormat ("00.0");

        int x;
        double rxp, rxDb;
        double txp;
        double inTrD;
        
        // The local _instance hides the device-level field and names this port's row.
        _instance  = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        // check if auto-negotiate is enabled
        _autoNegot = _mibData2.getValue("cgfeb105AnegPTbl", _instance);
        _portMode = _mibData2.getValue("cgfeb105ModePTbl", _instance);
        setupPortActionListeners(port);
        
        // Modes "3" and "5" keep the 128Mbps and 256Mbps entries only while speed reads "3" or
        // "6": a 28-entry list at another speed loses them, and a 26-entry list at such a speed
        // gains them. The priority-0 list follows the egress list's count.
        if(_portMode.equals("3") || _portMode.equals("5")) {
                    
            int count = _EgrRateLim[port-1].getItemCount();
            if((count > 26) && (!_speed[port-1].equals("3") && !_speed[port-1].equals("6"))) {
                
                _EgrRateLim[port-1].removeItem("128Mbps");
                _EgrRateLim[port-1].removeItem("256Mbps");
                
                _Pr0IgrRateLim[port-1].removeItem("128Mbps");
                _Pr0IgrRateLim[port-1].removeItem("256Mbps");
            }
        
            if((count == 26) && (_speed[port-1].equals("3") || _speed[port-1].equals("6"))) {
                    
                _EgrRateLim[port-1].addItem("128Mbps");
                _EgrRateLim[port-1].addItem("256Mbps");
                
                _Pr0IgrRateLim[port-1].addItem("128Mbps");
                _Pr0IgrRateLim[port-1].addItem("256Mbps");
            }
        }
                        
        // Advertise toggles and the crossover state are refreshed only for modes "1" and "3".
        if (_portMode.equals("1") || _portMode.equals("3"))
        {
            _Adv1000FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv1000FDXPTbl", _instance));

            _Adv100FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv100FDXPTbl", _instance));

            _Adv100HDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv100HDXPTbl", _instance));

            _Adv10FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv10FDXPTbl", _instance));

            _Adv10HDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv10HDXPTbl", _instance));
        
            String cross = _mibData2.getValue("cgfeb105CrossPTbl", _instance);

            // Example: pressing MDIX while the agent reports "1" paints MDIX green and sets the
            // flag; the next refresh, still reading "1", skips repainting and clears the flag, and
            // later refreshes paint from whatever the agent reports.
            if ( (!_curr_cr[port-1].equals(cross)) && (_crossBtnHit[port-1] == true) )
            {
                _crossBtnHit[port-1] = false;   //turn off
            }
            else
            {
                _autoCross[port-1].setVisible(true);
                if (cross.equals("3"))
                    _autoCross[port-1].setStateColor(Color.green);
                else
                    _autoCross[port-1].setStateColor(Color.gray);
        
                _MDI[port-1].setVisible(true);
                if (cross.equals("1"))
                    _MDI[port-1].setStateColor(Color.green);
                else
                    _MDI[port-1].setStateColor(Color.gray);
        
                _MDIX[port-1].setVisible(true);
                if (cross.equals("2"))
                    _MDIX[port-1].setStateColor(Color.green);
                else
                    _MDIX[port-1].setStateColor(Color.gray);

            }
        }
        // Far-end fault is refreshed for every mode except "4".
        if (!_portMode.equals("4"))
        _farEndFault[port-1]
            .updateState(_mibData2.getValue("cgfeb105FarEndFaultPTbl", _instance));

        // The connector text is refreshed on every pass; the cached _conn code is refreshed only
        // by the per-port summary.
        _connText[port-1].setText(CpsConnector.getConnectorDescr(_mibData2.getValue("cgfeb105ConnectorPTbl", _instance)));
        _link[port-1] = _mibData2.getValue("cgfeb105LinkPTbl", _instance);
        _linkTBox[port-1].setState(_mibData2.getValue("cgfeb105LinkPTbl", _instance));
        _DuplexBox[port-1].setState(_mibData2.getValue("cgfeb105DuplexPTbl", _instance));
        _SpeedBox[port-1].setState(_mibData2.getValue("cgfeb105SpeedPTbl", _instance));
        
        _AdminDown[port-1]
            .checkUpdState(_mibData2.getValue("cgfeb105AdminDownPTbl", _instance));

        _defFwrd[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DefFwrdPTbl", _instance));

        _fwrdU[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105FwrdUPTbl", _instance));

        _disTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DisTagdPTbl", _instance));

        _disUTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DisUTagdPTbl", _instance));

        _useIP[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105UseIPPTbl", _instance));

        _useTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105UseTagPTbl", _instance));

        _tagIfBoth[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105TagIfBPTbl", _instance));

        _defaultVID[port-1]
          .updateText(_mibData2.getValue("cgfeb105DefaultVIDPTbl", _instance));
        // Shows the remap for the remembered tag; this selection also passes through the _priCombo
        // listener into _ieeePriVal.
        _priCombo[port-1].setSelectedIndex(Integer.parseInt(
                    _mibData2.getValue("cgfeb105Tag" + _ieeePriTag[port-1] + "RemapPTbl", _instance)));
        
        // Each list follows the a/b/c command scheme: "c" means the user just chose, so the agent
        // value is not applied and the command returns to "b".
        cmd = _EgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _EgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105EgressRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                // The agent value minus one is the index; e.g. "13" selects "1Mbps", and a value
                // whose index exceeds 28 falls back to Unlimited.
                x = Integer.parseInt(rs) -1;
                if(x > 28) x=0;
            }
            _EgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _EgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr0IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr0IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri0InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
                if(x > 28) x=0;
            }
            
            // Same visibility rule as the priority-0 listener.
            if(x > 0)
            {
                _IRLPanel1[port-1].setVisible(true);
                _IRLPanel2[port-1].setVisible(true);
                _IRLPanel3[port-1].setVisible(true);
                _RMPanel[port-1].setVisible(true);
            }
            else
            {
                _IRLPanel1[port-1].setVisible(false);
                _IRLPanel2[port-1].setVisible(false);
                _IRLPanel3[port-1].setVisible(false);
                _RMPanel[port-1].setVisible(false);
            }
            _Pr0IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr0IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr1IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr1IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri1InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _Pr1IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr1IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr2IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr2IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri2InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _Pr2IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr2IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr3IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr3IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri3InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _Pr3IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr3IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _RateMode[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _RateMode[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105RateModePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _RateMode[port-1].setSelectedIndex(x);
        }
        else
        {
            _RateMode[port-1].setActionCommand(imb);
        }

        cmd = _vlanTag[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _vlanTag[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105VLANTaggingPTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _vlanTag[port-1].setSelectedIndex(x);
        }
        else
        {
            _vlanTag[port-1].setActionCommand(imb);
        }
        
        cmd = _pauseType[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _pauseType[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105PausePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _pauseType[port-1].setSelectedIndex(x);
        }
        else
        {
            _pauseType[port-1].setActionCommand(imb);
        }
        
        cmd = _defaultPri[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _defaultPri[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105DefaultPriPTbl", _instance);
            x = 0;
            if(rs != "")
            {
                // The stored priority is the index itself.
                x = Integer.parseInt(rs);
            }
            _defaultPri[port-1].setSelectedIndex(x);
        }
        else
        {
            _defaultPri[port-1].setActionCommand(imb);
        }

        // Auto-Negotiate, update state and enable corresponding control panel
        _autoNego[port-1].updateState(_autoNegot);
        // Baseline enables; the auto-negotiation, form-factor, mode and read-only rules below may
        // turn them off again.
        _ForceFDX[port-1].setEnabled(true);
        _autoCross[port-1].setEnabled(true);
        _farEndFault[port-1].setEnabled(true);
        _autoNego[port-1].setEnabled(true);
        
        _portModeCtrl[port-1].updateState(_mibData2.getValue("cgfeb105PortModePTbl", _instance));

        // Counters are refreshed on every pass, whatever the mode.
        _updateCntrs(port); // update display counters

        if (_DMI_In[port-1])
        {
            String dmW = _mibData2.getValue("cgfeb105DmiRxPowerPTbl", _instance);
            String dmW1 = _mibData2.getValue("cgfeb105DmiTxPowerPTbl", _instance);
            String dTemp = _mibData2.getValue("cgfeb105DmiTempPTbl", _instance);
            _DmiBiasCurr[port-1].setText(_mibData2.getValue("cgfeb105DmiTxBiasCurrentPTbl", _instance));
            String dmistat1 = _mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl", _instance);
            String dmistat2 = _mibData2.getValue("cgfeb105DmiTempAlarmPTbl", _instance);
            String dmistat3 = _mibData2.getValue("cgfeb105DmiTxBiasAlarmPTbl", _instance);
            String dmistat4 = _mibData2.getValue("cgfeb105DmiTxPowerAlarmPTbl", _instance);

            _DmiRxPower1[port-1].setText(dmW);
            
            // uW to dBm: divide by 1000 and take 10 times log10, e.g. "500" gives -3.010; empty or
            // non-positive readings show 0.000.
            if ( dmW.equals("") )  rxDb = 0.0;
            else
            {
                rxp = Double.parseDouble(dmW);
                if (rxp > 0.0)
                {
                    rxp = rxp/1000;
                    rxDb = 10.0 * log10(rxp);
                }
                else
                    rxDb = 0.0;
            }
            _DmiRxPower2[port-1].setText(resultFormat.format(rxDb));
            
            // Temperature arrives in tenths of a degree, e.g. "253" shows 25.3 C and 77.5 F; empty
            // or non-positive readings show 00.0 C.
            if (dTemp.equals(""))   rxp = 0.0;
            else
            {
                rxp = Double.parseDouble(dTemp);
                if (rxp > 0.0)
                    rxp = rxp/10.0;
                else
                    rxp = 0.0;
            }
            _DmiTempC[port-1].setText(resultFormatT.format(rxp));
            
            txp = cToF(rxp);
            // When the receive-power alarm reads "2", Fahrenheit shows 00.0 whatever the reading.
            if (dmistat1.equals("2"))   txp = 0.0;
            
            _DmiTempF[port-1].setText(resultFormatT.format(txp));
            
            
            // Transmit power uses the same uW to dBm steps as receive power.
            _DmiTxPower1[port-1].setText(dmW1);
            
            if ( dmW1.equals("") )  rxDb = 0.0;
            else
            {
                rxp = Double.parseDouble(dmW1);
                if (rxp > 0.0)
                {
                    rxp = rxp/1000;
                    rxDb = 10.0 * log10(rxp);
                }
                else
                    rxDb = 0.0;
            }
            _DmiTxPower2[port-1].setText(resultFormat.format(rxDb));
            
            // clear & update all DMI Alarm States
            _RPwrAlNormal[port-1].setState("2");
            _RPwrAlUnsupp[port-1].setState("2");
            _RPwrAlLoWarn[port-1].setState("2");
            _RPwrAlHiWarn[port-1].setState("2");
            _RPwrAlLoAlrm[port-1].setState("2");
            _RPwrAlHiAlrm[port-1].setState("2");
            _TempAlNormal[port-1].setState("2");
            _TempAlUnsupp[port-1].setState("2");
            _TempAlLoWarn[port-1].setState("2"); 
            _TempAlHiWarn[port-1].setState("2");
            _TempAlLoAlrm[port-1].setState("2");
            _TempAlHiAlrm[port-1].setState("2");
            _BiasAlNormal[port-1].setState("2");
            _BiasAlUnsupp[port-1].setState("2");
            _BiasAlLoWarn[port-1].setState("2"); 
            _BiasAlHiWarn[port-1].setState("2");
            _BiasAlLoAlrm[port-1].setState("2");
            _BiasAlHiAlrm[port-1].setState("2");
            _TPwrAlNormal[port-1].setState("2");
            _TPwrAlUnsupp[port-1].setState("2");
            _TPwrAlLoWarn[port-1].setState("2"); 
            _TPwrAlHiWarn[port-1].setState("2");
            _TPwrAlLoAlrm[port-1].setState("2");
            _TPwrAlHiAlrm[port-1].setState("2");
            
            // Alarm codes light one box each: "1" normal, "2" unsupported, "3" low warning, "4"
            // high warning, "5" low alarm, "6" high alarm; any other code leaves all boxes gray.
            if (dmistat1.equals("1"))
                _RPwrAlNormal[port-1].setState("1");
            else if (dmistat1.equals("2"))
                _RPwrAlUnsupp[port-1].setState("1");
            else if (dmistat1.equals("3"))
                _RPwrAlLoWarn[port-1].setState("1");
            else if (dmistat1.equals("4"))
                _RPwrAlHiWarn[port-1].setState("1");
            else if (dmistat1.equals("5"))
                _RPwrAlLoAlrm[port-1].setState("1");
            else if (dmistat1.equals("6"))
                _RPwrAlHiAlrm[port-1].setState("1"); 
            
            if (dmistat2.equals("1"))
                _TempAlNormal[port-1].setState("1");
            else if (dmistat2.equals("2"))
                _TempAlUnsupp[port-1].setState("1");
            else if (dmistat2.equals("3"))
                _TempAlLoWarn[port-1].setState("1"); 
            else if (dmistat2.equals("4"))
                _TempAlHiWarn[port-1].setState("1");
            else if (dmistat2.equals("5"))
                _TempAlLoAlrm[port-1].setState("1");
            else if (dmistat2.equals("6"))
                _TempAlHiAlrm[port-1].setState("1");
            
            if (dmistat3.equals("1"))
                _BiasAlNormal[port-1].setState("1");
            else if (dmistat3.equals("2"))
                _BiasAlUnsupp[port-1].setState("1");
            else if (dmistat3.equals("3"))
                _BiasAlLoWarn[port-1].setState("1"); 
            else if (dmistat3.equals("4"))
                _BiasAlHiWarn[port-1].setState("1");
            else if (dmistat3.equals("5"))
                _BiasAlLoAlrm[port-1].setState("1");
            else if (dmistat3.equals("6"))
                _BiasAlHiAlrm[port-1].setState("1");
            
            if (dmistat4.equals("1"))
                _TPwrAlNormal[port-1].setState("1");
            else if (dmistat4.equals("2"))
                _TPwrAlUnsupp[port-1].setState("1");
            else if (dmistat4.equals("3"))
                _TPwrAlLoWarn[port-1].setState("1"); 
            else if (dmistat4.equals("4"))
                _TPwrAlHiWarn[port-1].setState("1");
            else if (dmistat4.equals("5"))
                _TPwrAlLoAlrm[port-1].setState("1");
            else if (dmistat4.equals("6"))
                _TPwrAlHiAlrm[port-1].setState("1");
            
            // The counter is reset to 0 when the window opens, so the first refresh loads the
            // threshold, and then every 4th refresh does.
            if ( (_polling[port-1] & 0x03) == 0)    //poll every 4th time
            {
                rxDb = 0.0;
                dmW = _mibData2.getValue("cgfeb105DmiRxPowerThresholdPTb", _instance);
                _RxPwrIntThrh[port-1].updateText(dmW);
  
                rxDb = mW_to_dB(dmW);
                _RxPwrIntThrh1[port-1].updateText(resultFormat.format(rxDb));
            }
            _polling[port-1]++;
            
            // Check for intrusion detection
            _IntrusionDet[port-1].setState("2");  //set not detected
            String dmistat = _DmiRxPower1[port-1].getText(); //current rx power
            if (dmistat.equals("")) rxp = 0.0;
            else
                rxp = Double.parseDouble(dmistat);
            dmistat = _RxPwrIntThrh[port-1].getText();  //threshold
            if (dmistat.equals("")) inTrD = 0.0;
            else    inTrD = Double.parseDouble(dmistat);
            // Intrusion is flagged when the current receive power is below the threshold, e.g. 80
            // uW against 100 uW; an empty field counts as 0.
            if (rxp < inTrD)
                _IntrusionDet[port-1].setState("1");
        } 

        // enable/disable for CAT5 VCT
        String vctStartTest = _mibData2.getValue("cgfeb105VCTEnablePTbl", _instance);
        // Cable test results are shown only for connector code "10" with a test state that is
        // neither empty nor "3"; otherwise the whole test group is hidden.
        if(_mibData2.getValue("cgfeb105ConnectorPTbl", _instance).equals("10") &&
             vctStartTest != "" && !vctStartTest.equals("3") )
        {
            String vct0Stat = _mibData2.getValue("cgfeb105VCTPair0StatusPTbl", _instance);
            
            _vct0Stat[port-1].setText(getVCTStatus(vct0Stat));

            // Distance is shown only for pair states "2" to "4"; other states clear it.
            if ( vct0Stat.equals("2") || vct0Stat.equals("3") || vct0Stat.equals("4") )
            {
                _vct0Len[port-1].setText( _mibData2.getValue("cgfeb105VCTPair0DistancePTbl", _instance));
            }
            else
            {
                _vct0Len[port-1].setText("");
            }

            String vct1Stat = _mibData2.getValue("cgfeb105VCTPair1StatusPTbl", _instance);
            _vct1Stat[port-1].setText(getVCTStatus(vct1Stat));

            if ( vct1Stat.equals("2") || vct1Stat.equals("3") || vct1Stat.equals("4") )
            {
                _vct1Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair1DistancePTbl", _instance));
            }
            else
            {
                _vct1Len[port-1].setText("");
            }
            
            // Mode "3" ports report four pairs and relabel pairs 0 and 1; other modes hide pairs 2
            // and 3.
            if ( _mibData2.getValue("cgfeb105ModePTbl", _instance).equals("3") )
            {
               _vct0StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
               _vct1StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");
               _vct0LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
               _vct1LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");
           
               String vct2Stat = _mibData2.getValue("cgfeb105VCTPair2StatusPTbl", _instance);

               _vct2Stat[port-1].setText(getVCTStatus(vct2Stat));

               if ( vct2Stat.equals("2") || vct2Stat.equals("3") || vct2Stat.equals("4") )
               {
                   _vct2Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair2DistancePTbl", _instance));
               }
               else
               {
                   _vct2Len[port-1].setText("");
               }
                           
               String vct3Stat = _mibData2.getValue("cgfeb105VCTPair3StatusPTbl", _instance);
               _vct3Stat[port-1].setText(getVCTStatus(vct3Stat));

               if ( vct3Stat.equals("2") || vct3Stat.equals("3") || vct3Stat.equals("4") )
               {
                   _vct3Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair3DistancePTbl", _instance));
               }
               else
               {
                   _vct3Len[port-1].setText("");
               }
            }
            else
            {
               _vct2StatPanel[port-1].setVisible(false);
               _vct3StatPanel[port-1].setVisible(false);
               _vct2LenPanel[port-1].setVisible(false);
               _vct3LenPanel[port-1].setVisible(false);
            }
        }
        else
        {
            _vctGrpBox[port-1].setVisible(false);
        }

        // With auto-negotiation "1" the forcing buttons are disabled and the advertise toggles
        // enabled; mode "5" always gets the forcing side.
        if ( _autoNegot.equals("1") && (!_portMode.equals("5")) )
        {
            _Force10M[port-1].setEnabled(false);
            _Force100M[port-1].setEnabled(false);
            _Force1000M[port-1].setEnabled(false);
            _ForceFDX[port-1].setEnabled(false);
            _ForceHDX[port-1].setEnabled(false);
            
            _Adv1000FDX[port-1].setEnabled(true);
            _Adv100FDX[port-1].setEnabled(true);
            _Adv100HDX[port-1].setEnabled(true);
            _Adv10FDX[port-1].setEnabled(true);
            _Adv10HDX[port-1].setEnabled(true);
        }
        else
        {
            _Force10M[port-1].setEnabled(true);
            _Force100M[port-1].setEnabled(true);
            _Force1000M[port-1].setEnabled(true);
            _ForceFDX[port-1].setEnabled(true);
            _ForceHDX[port-1].setEnabled(true);
            
            _Adv1000FDX[port-1].setEnabled(false);
            _Adv100FDX[port-1].setEnabled(false);
            _Adv100HDX[port-1].setEnabled(false);
            _Adv10FDX[port-1].setEnabled(false);
            _Adv10HDX[port-1].setEnabled(false);
        }
        
        // Form factor 5 disables the crossover buttons.
        if (_formFactor == 5)
        {
            _autoCross[port-1].setEnabled(false);
            _MDI[port-1].setEnabled(false);
            _MDIX[port-1].setEnabled(false);
        }

        // Only port 1 on form factor 5 shows the port-mode toggle.
        if (port == 1 && _formFactor == 5)
            _portModeCtrl[port-1].setVisible(true);
        else
            _portModeCtrl[port-1].setVisible(false);

        // Mode "4" shows the 1000F label and hides the speed, crossover, pause, far-end fault,
        // duplex and advertise controls.
        if(_portMode.equals("4"))
        {
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
            _autoNego[port-1].setEnabled(false);
            _Force10M[port-1].setVisible(false);
            _Force100M[port-1].setVisible(false);
            _Force1000M[port-1].setVisible(false);
            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);
            _pausePanel[port-1].setVisible(false);
            _farEndFault[port-1].setVisible(false);
            _ForceFDX[port-1].setVisible(false);
            _ForceHDX[port-1].setVisible(false);
        
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);
        }
        else if (_portMode.equals("3"))
        {
           // Mode "3" hides only the 1000 Mbps forcing button.
           _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000T"));
           _Force1000M[port-1].setVisible(false);
        }
        else if (_portMode.equals("2"))
        {
            // Mode "2" hides speed, crossover, pause and advertise controls but keeps both duplex
            // buttons enabled.
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_100F"));
            _autoNego[port-1].setEnabled(false);
            _Force10M[port-1].setVisible(false);
            _Force100M[port-1].setVisible(false);
            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);
            _pausePanel[port-1].setVisible(false);
        
            _Force1000M[port-1].setVisible(false);
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);
            
            _ForceFDX[port-1].setEnabled(true);
            _ForceHDX[port-1].setEnabled(true);
        }
        else if (_portMode.equals("5"))
        {
            // Mode "5" hides 10 Mbps forcing, the advertise toggles and crossover, and shows the
            // 100 and 1000 buttons and auto-negotiation.
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_100X"));
            _Force10M[port-1].setVisible(false);
        
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);

            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);

            _Force100M[port-1].setVisible(true);
            _Force1000M[port-1].setVisible(true);

            _autoNego[port-1].setVisible(true);

            // In mode "5", speed "3" or "6" hides far-end fault and the duplex buttons while "2"
            // or "5" shows them; both disable auto-negotiation.
            if((_speed[port-1].equals("3") || _speed[port-1].equals("6"))) {
                _autoNego[port-1].setEnabled(false);
                _farEndFault[port-1].setVisible(false);
                _ForceFDX[port-1].setVisible(false);
                _ForceHDX[port-1].setVisible(false);
            }
            else if ((_speed[port-1].equals("2") || _speed[port-1].equals("5"))) {
                _autoNego[port-1].setEnabled(false);
                _farEndFault[port-1].setVisible(true);
                _ForceFDX[port-1].setVisible(true);
                _ForceHDX[port-1].setVisible(true);
         
            }
            
            // A port-mode column of "2" in mode "5" hides auto-negotiation, both speed buttons,
            // the pause list, far-end fault and the duplex buttons.
            if (_mibData2.getValue("cgfeb105PortModePTbl", _instance).equals("2"))
            {
                _autoNego[port-1].setVisible(false);
                _farEndFault[port-1].setVisible(true);
                _Force100M[port-1].setVisible(false);
                _Force1000M[port-1].setVisible(false);
                _pauseType[port-1].setVisible(false);
               
                _farEndFault[port-1].setVisible(false);
                _ForceFDX[port-1].setVisible(false);
                _ForceHDX[port-1].setVisible(false);
            }
        }
           
        else      // for 10base-T
        {
            // Any other mode is shown with the 10T label and without 1000 Mbps controls.
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_10T"));
            _Force1000M[port-1].setVisible(false);
            
            _Adv1000FDX[port-1].setVisible(false);
        }
            
        // On form factors 3 and 5 with redundancy on, admin down is locked for ports 2 and 3.
        if ( (_formFactor == 3) || (_formFactor == 5) )
        {
            //for redundany settings
            if (_redundancyBool && (port > 1) )
            {
                _AdminDown[port-1].setEnabled(false);
            }
            else
            {
                _AdminDown[port-1].setEnabled(true);
            }
        }

        // A read-only session or hardware config mode disables every per-port and card-wide
        // control; this runs last so it wins over the enables above.
        if (_agentSession.isReadOnlyMode() || _hwMode)
        {
            _Force10M[port-1].setEnabled(false);
            _Force100M[port-1].setEnabled(false);
            _Force1000M[port-1].setEnabled(false);
            _ForceFDX[port-1].setEnabled(false);
            _ForceHDX[port-1].setEnabled(false);
            _Adv1000FDX[port-1].setEnabled(false);
            _Adv100FDX[port-1].setEnabled(false);
            _Adv100HDX[port-1].setEnabled(false);
            _Adv10FDX[port-1].setEnabled(false);
            _Adv10HDX[port-1].setEnabled(false);
            _autoCross[port-1].setEnabled(false);
            _MDI[port-1].setEnabled(false);
            _MDIX[port-1].setEnabled(false);
            _farEndFault[port-1].setEnabled(false);
            _AdminDown[port-1].setEnabled(false);
            _factoryReset.setEnabled(false);
            _switchReset.setEnabled(false);
            _resetLocCtrs[port-1].setEnabled(false);
            _resetAllCtrs.setEnabled(false);
            _ieeePriBtn[port-1].setEnabled(false);
            _cableTest[port-1].setEnabled(false);
            _autoNego[port-1].setEnabled(false);
            
            _linkPassEnabled.setEnabled(false);
            _vlanp1to2.setEnabled(false);
            _vlanp2to1.setEnabled(false);
            _redundancy.setEnabled(false);
            _block.setEnabled(false);
            _revert.setEnabled(false);

            _defFwrd[port-1].setEnabled(false);
            _fwrdU[port-1].setEnabled(false);
            _disTag[port-1].setEnabled(false);
            _disUTag[port-1].setEnabled(false);
            _useIP[port-1].setEnabled(false);
            _useTag[port-1].setEnabled(false);
            _tagIfBoth[port-1].setEnabled(false);
            _portModeCtrl[port-1].setEnabled(false);

            _ageTime.setEnabled(false);
            _EgrRateLim[port-1].setEnabled(false);
            _Pr0IgrRateLim[port-1].setEnabled(false);
            _Pr1IgrRateLim[port-1].setEnabled(false);
            _Pr2IgrRateLim[port-1].setEnabled(false);
            _Pr3IgrRateLim[port-1].setEnabled(false);
            _RateMode[port-1].setEnabled(false);
            _pauseType[port-1].setEnabled(false);
            _defaultPri[port-1].setEnabled(false);
            _ieeePri[port-1].setEnabled(false);
            _priCombo[port-1].setEnabled(false);
 
            _vlanTag[port-1].setEnabled(false);
            _defaultVID[port-1].setEnabled(false);
            _RxPwrIntThrh[port-1].setEnabled(false);
            _RxPwrIntThrh1[port-1].setEnabled(false);
        } 

    }
	
    
	///////////////////////////////////////////////////////////////////
	// vct able ports
	///////////////////////////////////////////////////////////////////

	
    private String getVCTStatus(String status)
    {
		// Maps a pair status code to its text: 1 normal, 2 mismatch, 3 short, 4 open, 5 failed;
		// empty, non-numeric or other codes read as not supported.
		int stat = 0;
		
		try {
			stat = Integer.parseInt(status);
		} catch (NumberFormatException e) {}
		
		switch (stat) {
			case 1: status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
					break;

			case 2: status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
					break;

			case 3: status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
					break;

			case 4: status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
					break;

			case 5: status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
					break;

			default:
					status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
					break;
		}
		
		return status;
    }

	/**
	 * Copies one port's counters into its counter tab. Collisions and the FCS, jabber, oversize
	 * and undersize counters turn red and bold when above 0, and black and plain otherwise.
	 */
	private void _updateCntrs(int port) {
	   	
		String s;
		String instance = port + "." + getCabinetBiaIndex() + "." +getSlotIndex();
		int ival;
		
		_rxBroadcastPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105BroadcastsPTbl", instance)));
		s = OverFlowFix(_mibData2.getValue("cgfeb105InFCSErrorsPTbl", instance));
		// FCS text is written only when a value came back, so an empty read keeps the last text
		// while the color test treats it as 0.
		if (s != "") {
			_rxFCSErrors[port - 1].setText(s);
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxFCSErrors[port - 1].setForeground(Color.red);
			_rxFCSErrors[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxFCSErrors[port - 1].setForeground(Color.black);
			_rxFCSErrors[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));		
		}
		_rxFragments[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InFragmentsPTbl",instance)));
		_rxGoodOctets[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InOctetsGoodPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105InJabbersPTbl",instance));
		// Jabbers follow the same rule as FCS errors.
		if (s != "") {
			_rxJabbers[port - 1].setText(s);
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxJabbers[port - 1].setForeground(Color.red);
			_rxJabbers[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxJabbers[port - 1].setForeground(Color.black);
			_rxJabbers[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		_rxMulticastPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105MulticastsPTbl",instance)));

		_rxTotalPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InPacketsPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105InOversizePTbl",instance));
		// Oversize, undersize and collision text is written even when empty.
		_rxOversizePkts[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxOversizePkts[port - 1].setForeground(Color.red);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));        				
		} else {
			_rxOversizePkts[port - 1].setForeground(Color.black);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		s = OverFlowFix(_mibData2.getValue("cgfeb105InUndersizePTbl",instance));
		_rxUndersizePkts[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxUndersizePkts[port - 1].setForeground(Color.red);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxUndersizePkts[port - 1].setForeground(Color.black);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		
		_oct64Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts64BytePTbl",instance)));
		_oct64to127Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts65to127BytesPTbl",instance)));
		_oct128to255Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts128to255BytesPTbl",instance)));
		_oct256to511Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts256to511BytesPTbl",instance)));
		_oct512to1023Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts512to1023BytesPTbl",instance)));
		_oct1024to1522Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts1023toMaxBytesPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105CollisionsPTbl",instance));
		_txCollisions[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_txCollisions[port - 1].setForeground(Color.red);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_txCollisions[port - 1].setForeground(Color.black);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}
    	
	}

	private String OverFlowFix(String cnt)
	{
		// A value starting with "-" has every "-" replaced by "0", e.g. "-42" shows "042"; other
		// values pass through unchanged.
		if (cnt.startsWith("-")) { return (cnt.replace('-','0')); } else { return cnt; }
		
	}
	
    /**
     * Requests MDI ("1") when the agent reports MDIX or auto, records the request in _curr_cr and
     * paints the buttons at once. Either way _crossBtnHit is set, so the next refresh keeps these
     * colors while the agent still shows the old value.
     */
    private void _doMDIAction(String instance, int port)
    {
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       if (cross.equals("2") || cross.equals("3")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"1");
			_curr_cr[port - 1] = "1";
			_MDI[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);	    	   
    		_MDIX[port - 1].setStateColor(Color.gray);
       } else {
			_MDI[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }


    /**
     * Requests MDIX ("2") when the agent reports MDI or auto, following the same steps as
     * _doMDIAction.
     */
    private void _doMDIXAction(String instance, int port)
    {
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       if (cross.equals("1") || cross.equals("3")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"2");
			_curr_cr[port - 1] = "2";
			_MDIX[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
    		_MDI[port - 1].setStateColor(Color.gray);
       } else {
			_MDIX[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }


    /**
     * Requests auto crossover ("3") when the agent reports MDI or MDIX, following the same steps
     * as _doMDIAction.
     */
    private void _doAutoCrossAction(String instance, int port)
    {
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       if (cross.equals("1") || cross.equals("2")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"3");
			_curr_cr[port - 1] = "3";
			_autoCross[port - 1].setStateColor(Color.green);
			_MDI[port - 1].setStateColor(Color.gray);	    	   
    		_MDIX[port - 1].setStateColor(Color.gray); 
       } else {
			_autoCross[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }



	/////////////////////////////////////////////////////////////////////////
	// Update bmp for each device view button
	/////////////////////////////////////////////////////////////////////////	
	
	private void _updateBitMap()
	{
		// Repaints the icon: base image, link LEDs at the spots this form factor uses, a green LED
		// at a fixed spot, duplex LEDs for form factors 2 and 4, and connector images at fixed
		// offsets.
		Image gray, green;
		Image img = null;

		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			Utils.getHorizCachedImage("grayrect.gif");
			Utils.getHorizCachedImage("greenrect.gif");
		}
		else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			Utils.getCachedImage("grayrect.gif");
			Utils.getCachedImage("greenrect.gif");
		}

		// Starts from a fresh copy of the base image so that old LED colors are overwritten.
		if (_baseImage != null) {
			drawImage(_buffImage, _baseImage, 0, 0);
		}

		// _link[2] stays null when fewer than three ports were read, so port 3's LED is skipped.
		if (_link[2] != null)
		{
			if (_link[2].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
		}

		if (img != null) {
			if (_formFactor == 3) {
				drawImage(_buffImage, img, L1);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L5);
			}
		}
				
		// Port 2 link LED: L2 for form factors 3 and 4, L1 otherwise.
		if (_link[1].equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		if (img != null) {
			if (_formFactor == 3) {
				drawImage(_buffImage, img, L2);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, img, L2);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L1);
			}
			else { drawImage(_buffImage, img, L1); }
		}
					
		// Port 1 link LED: L5 for form factor 2, L4 for form factors 4 and 5; other form factors
		// draw none.
		if (_link[0].equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		if (img != null) {
			if (_formFactor == 2) {
				drawImage(_buffImage, img, L5);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, img, L4);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L4);
			}
		}

		// The green LED is always drawn: L2 for form factors 1, 2 and 5, L5 for 4, L3 otherwise.
		if (green != null) {
			if (_formFactor == 1 || _formFactor == 2 || _formFactor == 5) {
				drawImage(_buffImage, green, L2);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, green, L5);
			}
			else { drawImage(_buffImage, green, L3);} 
			
		}

		// Only form factor 4 draws port 2's duplex LED, at L1.
		if (_fullDuplex[1].equals("1") || _fullDuplex[1].equals("3")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null && _formFactor == 4) {
			drawImage(_buffImage, img, L1);
		}

		// Only form factor 2 draws port 1's duplex LED, at L4.
		if (_fullDuplex[0].equals("1") || _fullDuplex[0].equals("3")) {
			img = green;
		} else {
			img = gray;
		}
		
		if (img != null && _formFactor == 2) {
			drawImage(_buffImage, img, L4);
		}
					
		// The third connector goes at offset (20, 90); the second then moves to (20, 150).
		if (_threePort) {
			Image connImage = CpsConnector.getConnectorImage(_conn[2], 1, getOrientation());
			if (connImage != null) {
				drawImage(_buffImage, connImage, 20, 90);
			}
		}
		
		Image connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
		if (connImage != null) {
			if (_threePort) {
				drawImage(_buffImage, connImage, 20, 150);
			} else if (_formFactor == 4) {
				drawImage(_buffImage, connImage, 20, 220);
			} else {
				drawImage(_buffImage, connImage, 20, 90);
			}
		}
		
		// Connector code 10 on port 1 gets the twisted-pair drawing with its link and speed
		// rectangles.
		if (_conn[0] == 10)
		{
			_updateTPPortImage(0, _buffImage, 20, 220);
		}
		else {
			connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
			if (connImage != null) {
				if (_formFactor == 2) {
					drawImage(_buffImage, connImage, 20, 210);
				} else if (_formFactor == 4) {
					drawImage(_buffImage, connImage, 20, 90);
				} else {
					drawImage(_buffImage, connImage, 20, 220);
				}
			}
		}

		// Hands the painted buffer to the icon and repaints the button.
		_icon.setImage(_buffImage);
		_devButton.repaint();		
		
	}

	/**
	 * Draws a twisted-pair connector image with two status rectangles inside it, only when the
	 * port index is below the port count.
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) 
    {
		if (_NumOfPorts > portIx) {
			Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2, getOrientation());

			if (connImage != null) {
				drawImage(buff, connImage, offsetX, offsetY);

				Image grayRect, greenRect, yellowRect;
				
				if (isHorizontal()) {
					grayRect = Utils.getHorizCachedImage("grayrect.gif");
					greenRect = Utils.getHorizCachedImage("greenrect.gif");
					yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
				}
				else {
					grayRect = Utils.getCachedImage("grayrect.gif");
					greenRect = Utils.getCachedImage("greenrect.gif");
					yellowRect = Utils.getCachedImage("yellowrect.gif");
				}

				// link/duplex indicator: gray when link is down, green for full duplex, yellow otherwise
				Image img = null;
				if (_link[portIx].equals("2")) {
					img = grayRect;
				}
				else if (_fullDuplex[portIx].equals("1")) {
					img = greenRect;
				}
				else {
					img = yellowRect;
				}
				
				if (img != null)
				{
					// The top rectangle sits 6 px in from the connector's right edge and 3 px
					// below its top; e.g. offset 20, a 40 px connector and an 8 px rectangle give
					// x = 46.
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					int y = offsetY + 3;
					
					if (isHorizontal()) {
						// Horizontal icons mirror x against the buffer height and swap the axes;
						// e.g. height 100 turns x 46 into 100 - 54 + 1 = 47, drawn at (y, 47).
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
				
				// speed indicator
				if (_speed[portIx].equals("3") || _speed[portIx].equals("6")) {
					// Speed "3" or "6" is green, "2" or "5" yellow, anything else gray.
					img = greenRect;
				}
				else if (_speed[portIx].equals("2") || _speed[portIx].equals("5")) {
					img = yellowRect;
				}
				else {
					img = grayRect;
				}
				
				if (img != null)
				{
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					// The bottom rectangle sits 5 px above the connector's bottom edge; horizontal
					// icons also move it up by one rectangle height.
					int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;

					if (isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						y = y - img.getHeight(null);
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
			}
		}
		
	}

	/**
	 * Sets the device button's tooltip to the LED under the mouse for this form factor, falling
	 * back to the device-details tooltip.
	 */
	private void _deviceButtonMouseMoved(MouseEvent e, JButton btn)
	{
		String tooltip = null;
		int x, y;
		
		if (isHorizontal()) {
			// Horizontal icons are rotated, so the mouse point is mapped back: x = image height -
			// mouse y, y = mouse x.
			x = _buffImage.getHeight() - e.getY();
			y = e.getX();
		}
		else {
			x = e.getX();
			y = e.getY();
		}
		
		if (_formFactor == 1) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 2) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FDX");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_HDX");
			}
		}
		else if (_formFactor == 3) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L3)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 4) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DUPLEX");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 5) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
		}
		
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		btn.setToolTipText(tooltip);
	}
	

	private boolean onLED(int x, int y, Dimension led)
	{
		// Inclusive 14-pixel square from the spot's corner: for L1 (10, 50), x 10 to 23 and y 50
		// to 63 hit, so (23, 63) hits and (24, 50) misses.
		if (x >= led.width && x <= led.width + 13 && y >= led.height && y <= led.height + 13) {
			return true;
		}
		
		return false;
	}
	

	/**********************************************************************
	 *  Calculate the log base 10
	 * @param d log10 input
	 *********************************************************************/
	 
	public static double log10(double d)
	{
		// Base-10 log computed from natural logs, e.g. 0.5 gives about -0.301; callers pass only
		// positive values, and 0 would give negative infinity.
		return Math.log(d) / Math.log(10);
	}
	
	/**********************************************************************
	 *  Convert power reading in milliwatt to dB
	 * @param tempValue input power reading in milliwatt[String]
	 * @return output value in dB [double]
	 *********************************************************************/

	public static double mW_to_dB(String tempValue) 
	{
		double tempMw;
		double tempDb = 0.0;
		
		// The input is divided by 1000 before the log, so "1000" gives 0.0 and "10" gives -20.0;
		// empty or non-positive input gives 0.0, and non-numeric text throws
		// NumberFormatException.
		if (!tempValue.equals("")) {
			tempMw = Double.parseDouble(tempValue);
			if (tempMw > 0.0) {
				tempMw = tempMw / 1000;
				tempDb = DevCgfeb105.log10(tempMw) * 10;
			} else {
				tempDb = 0.0;
			}
		}
		
		return tempDb;
	}
	
	/********************************************************************
	 * Builds a vertical panel with the given label above the given
	 * JTextField.
	 *******************************************************************/

	private JPanel _labeledTextPanel(String label, JTextField field) {
		// Both children are left-aligned so the label sits flush above the field.
		JPanel p = new JPanel();
		
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(0f);
		field.setAlignmentX(0f);
		p.add(l);
		p.add(field);
		return p;

	}

	/**
	 * Label above a row holding the field and a unit label, e.g. bias current followed by "uA".
	 */
	private JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
		JPanel p = new JPanel();
		JPanel p2 = new JPanel();
		
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.setAlignmentX(0f);
		p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
		p2.setAlignmentX(0f);
		JLabel l = new JLabel(label);
		l.setAlignmentX(0f);
		JLabel l2 = new JLabel(label2);
		l2.setAlignmentX(0f);
		field.setAlignmentX(0f);
		p.add(l);
		p2.add(field);
		p2.add(l2);
		p.add(p2);
		return p;		
	}

	/**
	 * Label above one row of field, unit, second field and second unit, e.g. power in uW followed
	 * by dBm.
	 */
	private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3) {
		JPanel p = new JPanel();

		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel la = new JLabel(label1);
		la.setAlignmentX(0f);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
		field1.setAlignmentX(0f);
		field2.setAlignmentX(0f);
		JLabel lb = new JLabel(label2);
		JLabel lc = new JLabel(label3);
		lb.setAlignmentX(0f);
		lc.setAlignmentX(0f);
		pa.setAlignmentX(0f);
		pa.add(field1);
		pa.add(lb);
		pa.add(field2);
		pa.add(lc);
		p.add(la);
		p.add(pa);
		return p;
	}

  //................................................................

  /**
   * function  : _initDetailsMibData
   * purpose   : initializes the MibData object for Details panel.
  */
  private void _initDetailsMibData (){
    // Creates a new device-level details reader for each window and starts its fetch; polling
    // counters are zeroed so the first refresh loads each intrusion threshold.
    for(int port_idx = 0; port_idx < 3; port_idx++)
      _polling[port_idx] = 0;
    
    // Replaces any earlier reference; disposeDetails disposes the previous reader when its window
    // closes.
    _mibData = new MibData(_agentSession);

    //Add tables
    _mibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",_instance);

    //Add columns
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);  
    // Columns 4 to 21 plus 107 to 109 of the device row.
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105ConfigMode", 6, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Mrevision", 7, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105NumPorts",8,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105SerialNumber", 9, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FirmwareRev", 10, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105LinkPassthrough", 11, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105VlanPort1To2", 12, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105VlanPort2To1", 13, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FactoryReset", 14, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105AgeTime", 15, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105CounterReset", 16, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Reset", 17, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105SwitchFail", 18, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorSlots",19,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorPorts",20,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Redundancy",21,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105BlockingPorts2and3",107,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FiberRedundancyRevert",108,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105RedundantActivePort",109,2);
     
    //Make Control object the event listener
    _mibData.setMibDataUser(this);

    //fire
    _mibData.fetchData();
  }
   //................................................................
  
  // Sets up (or refreshes the instances of) the per-port MIB tables.
  private void _initPortDetailsMibData (int numRows){
    // Uses the same instance list as the per-port summary. On the first call it builds four tables
    // named cgfeb105Entry1 to cgfeb105Entry4 over the same OID, holding columns 22 to 63 (port
    // settings), 64 to 80 (DMI), 81 to 96 (counters) and 97 to 105 (cable test), and starts their
    // fetch.
    if(numRows<=0) return;
    
    String[] pInstance = new String[numRows];
    for(int i=1;i<=numRows;i++)
      pInstance[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();

    if(_mibData2!= null)
    {
      // Later calls only pass the new instances; no fetch is started here.
      _mibData2.updateTableMatchingInstances("cgfeb105Entry",pInstance);
    }
    else
    {
      _mibData2 = new MibData(_agentSession);
      _mibData2.addTable("cgfeb105Entry1", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
       //Add columns
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105LinkPTbl", 22, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105ModePTbl", 23, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105ConnectorPTbl", 24, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105AdminDownPTbl", 25, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105PortModePTbl", 26, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105AnegPTbl", 27, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv1000FDXPTbl", 28, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv1000HDXPTbl", 29, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv100FDXPTbl", 30, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv100HDXPTbl", 31, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv10FDXPTbl", 32, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv10HDXPTbl", 33, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105PausePTbl", 34, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105CrossPTbl", 35, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105SpeedPTbl", 36, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DuplexPTbl", 37, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105FarEndFaultPTbl", 38, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105EgressRatePTbl", 39, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri0InRatePTbl", 40, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri1InRatePTbl", 41, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri2InRatePTbl", 42, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri3InRatePTbl", 43, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105RateModePTbl", 44, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefFwrdPTbl", 45, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105VLANTaggingPTbl", 46, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105FwrdUPTbl", 47, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DisTagdPTbl", 48, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DisUTagdPTbl", 49, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105UseIPPTbl", 50, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105UseTagPTbl", 51, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105TagIfBPTbl", 52, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefaultPriPTbl", 53, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefaultVIDPTbl", 54, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag0RemapPTbl", 55, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag1RemapPTbl", 56, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag2RemapPTbl", 57, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag3RemapPTbl", 58, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag4RemapPTbl", 59, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag5RemapPTbl", 60, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag6RemapPTbl", 61, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag7RemapPTbl", 62, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105CounterResetPTbl",63,2);

      _mibData2.addTable("cgfeb105Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerPTbl", 64, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerAlarmPTbl", 65, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTempPTbl", 66, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTempAlarmPTbl", 67, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxBiasAlarmPTbl", 68, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxBiasCurrentPTbl", 69, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxPowerPTbl", 70, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxPowerAlarmPTbl", 71, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerThresholdPTb", 72, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiConnectorTypePTbl", 73, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiBitRatePTbl", 74, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp9125PTbl", 75, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp50125PTbl", 76, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp625125PTbl", 77, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSuppCopperPTbl", 78, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiWaveLengthPTbl", 79, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiIdentPTbl", 80, 2);

      _mibData2.addTable("cgfeb105Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InOctetsGoodPTbl", 81, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InPacketsPTbl", 82, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105BroadcastsPTbl", 83, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105MulticastsPTbl", 84, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InFCSErrorsPTbl", 85, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InUndersizePTbl", 86, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InOversizePTbl", 87, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InFragmentsPTbl", 88, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InJabbersPTbl", 89, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105CollisionsPTbl", 90, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts64BytePTbl", 91, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts65to127BytesPTbl", 92, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts128to255BytesPTbl", 93, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts256to511BytesPTbl", 94, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts512to1023BytesPTbl", 95, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts1023toMaxBytesPTbl", 96, 2);

      _mibData2.addTable("cgfeb105Entry4", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTEnablePTbl", 97, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair0StatusPTbl", 98, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair0DistancePTbl", 99, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair1StatusPTbl",100,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair1DistancePTbl",101 ,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair2StatusPTbl", 102, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair2DistancePTbl",103,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair3StatusPTbl", 104,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair3DistancePTbl",105,2);

      //Make Control object the event listener
      _mibData2.setMibDataUser(this);
  
      // Completion goes to dataFetchCompleted, which routes it to _updateDetails.
      _mibData2.fetchData();
    }
  }

  //................................................................
  
  /**
   * function  : disposeDetails
   * purpose   : releases the details dialog, its MIB data
   *             and its UI components
  */
  @Override
  public synchronized void disposeDetails (){
    //dispose
    if ( _dlg != null ) { _dlg.dispose(); _dlg = null; }
    // Closes the window, disposes the group tab and both details readers, then clears widget
    // references so the next showDetails builds new ones. The summary readers stay, since the icon
    // still needs them.
    if(_configMgmtTab!=null) {_configMgmtTab.dispose(); _configMgmtTab=null;}

    //objects
    if ( _mibData != null ) { _mibData.dispose(); _mibData = null; }
    if ( _mibData2 != null ) { _mibData2.dispose(); _mibData2 = null; }
    _fwRevText = null;
    _devSrNumText = null; 
    _linkPassEnabled = null; 
    _SelfTestTBox = null;
    _factoryReset = null; 
    _switchReset = null; 
    _resetAllCtrs = null;
    _ageTime= null; 
    _vlanp1to2 = null; 
    _vlanp2to1 = null; 
    _redundancy = null; 
    _block = null; 
    _revert = null; 
    _redundantActivePortTBox=null;

    // Clears the three per-port slots of most control arrays.
    for ( int i=0; i<3; i++ ) {
      _connText[i] = null;
      _linkTBox[i] = null;
      _Force100M[i] = null;
      _ForceFDX[i] = null;
      _autoCross[i] = null;
      _MDI[i] = null;
      _MDIX[i] = null;
      _farEndFault [i] = null; 
      _autoNego[i] = null; 
      _Adv1000FDX[i] = null; 
      _Adv100FDX[i] = null; 
      _Adv100HDX[i] = null; 
      _Adv10FDX[i] = null; 
      _Adv10HDX[i] = null; 
      _AdminDown[i] = null; 
      _EgrRateLim[i] = null; 
      _Pr0IgrRateLim[i] = null;
      _RateMode[i] = null;  
      _pauseType[i] = null; 
      _defaultPri[i] =null; 
      _ieeePri[i]=null; 
      _priCombo[i]=null;
      _curr_cr[i]=null;
      _defFwrd[i] = null; 
      _fwrdU[i] = null; 
      _vlanTag[i] = null; 
      _disTag[i] = null; 
      _disUTag[i] = null; 
      _useIP[i] = null; 
      _useTag[i] = null; 
      _tagIfBoth[i] = null; 
      _ieeePriBtn[i] = null; 
      _cableTest[i] = null; 
      _vct0Stat[i] = null; 
      _vct0Len[i] = null; 
      _vct1Stat[i] = null; 
      _vct1Len[i] = null; 
      _vct2Stat[i] = null; 
      _vct2Len[i] = null; 
      _vct3Stat[i] = null; 
      _vct3Len[i] = null; 
      _portModeCtrl[i] = null; 
    }
    _configMode = null;
  }

  //.........................................................................
  @Override
  public String getDeviceSummary() {
    // Builds the text summary: model from the summary revision, the description chosen by form
    // factor, the slot, the group string, and one link line per reported port.
    String labSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
    String dModel = AppUtils.getDeviceModel("CGFEB105", _summMibData.getValue("cgfeb105Mrevision", _instance));
    String tpLink = "";
    String tpStat="";
    MessageFormat tpLi = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

    for (int i=0; i<_NumOfPorts; i++)  {
     Object[] objAry= {" "+String.valueOf(i+1)};
     tpLink+= tpLi.format(objAry);
     // Link code "1" means up and "2" means down; anything else, including a link not yet
     // read, reads as unknown.
     if ("1".equals(_link[i])) tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_UP");
     else if ("2".equals(_link[i])) tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
     else tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
     // The raw code follows in parentheses, e.g. a down link ends with "(2)" and a link not yet
     // read with "(null)".
     tpStat+="("+_link[i]+")";
     tpLink+=labSep+tpStat+"\n";
    } //end:for

    // The description key ends in the form factor, e.g. form factor 3 reads
    // DEVICE_SUM_CGFEB105_DESC_3.
    String devSummary = 
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") +labSep+ dModel+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +labSep+ Utils.getResourceString("DEVICE_SUM_CGFEB105_DESC_" + _formFactor)+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") +labSep+ getSlotIndex()+"\n"+
        "cgfeb105Groups"+labSep+getDeviceGroupControlString()+"\n"+tpLink+"\n";
    return devSummary;
  } //end:getDeviceSummary

  //===========================================================
  @Override
  public void dispose(){
    // Besides the base-class cleanup, disposes the per-port summary and per-port details readers.
    super.dispose();
    if (_summMibData2!=null) {_summMibData2.dispose(); _summMibData2=null;}
    if (_mibData2!=null) {_mibData2.dispose();_mibData2=null;}
}
}
