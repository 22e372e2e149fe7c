/*
 * Shows a chassis module of up to three switches with two ports each, as a device-button bitmap
 * and a details window, both fed by SNMP tables read through MibData. The constructor starts a
 * summary chain in dataFetchCompleted: the module entry, then the per-switch table, then the
 * per-port table, which sets the link, alert, remote-detect and DMI flags and redraws the bitmap.
 * Opening details starts a second chain (_mibData, _mibDataSTbl, _mibDataPTbl) that ends in
 * _updateDetails, which builds switch tabs on demand and refreshes them. Control listeners write
 * through the detail tables, which disposeDetails releases.
 */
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

/**  This class has all GUI Components for CBFFG100 and CFBRM105 chassis modules.
*/
public class DevCfbrm105 extends BaseDevice
{
    /**
     * Number of switch slots in every per-switch array. Index 0 is the local switch, and
     * _updateDetails builds tabs for indexes 1 and 2 when remote switches are detected.
     */
    private static final int MAX_SWITCHES = 3;

    /**
     * Number of port slots in every per-port array: two ports for each of the three switches.
     * Arrays are indexed by port number minus one, so port numbers run from 1 to 6 and port 4
     * lives in slot 3.
     */
    private static final int MAX_PORTS = 6;

    private static final String cfbrmStr = "CFBRM105";

    private static final String cbffgStr = "CBFFG100";

    private static final String cfbrmCatStr = "CFBRM";

    private static final String cbffgCatStr = "CBFFG";

    /**
     * When true, _updateSwitchDetails hides the factory-reset and switch-reset buttons of the
     * switch it refreshes.
     */
    private boolean _TNZ = false;

    /**
     * Three-decimal pattern for dBm values, so -3.0103 is shown as "-3.010". _updateSubDevice
     * declares a local with the same name and pattern, while the DMI threshold listener uses this
     * field.
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");

    /**
     * One-decimal pattern with at least two integer digits, used for temperatures: 25.3 is shown
     * as "25.3" and 7.5 as "07.5".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    /**
     * Summary per-switch table with one instance "n.<bia>.<slot>" for each switch n. It is created
     * on the first changed module fetch; after that only its instance list is replaced.
     */
    private MibData _summMibDataSTbl;

    /**
     * Summary per-port table with one instance per port, sized by _totPortCount. Its completion
     * fills the link, duplex, speed, connector and DMI arrays that the bitmap and the alert state
     * are drawn from.
     */
    private MibData _summMibDataPTbl;

    /**
     * Detail per-switch table, alive only while the details window is open. Switch-panel listeners
     * write through it, and disposeDetails disposes it and sets it to null.
     */
    private MibData _mibDataSTbl;

    /**
     * Detail per-port table holding two table definitions over the same port instances. Port
     * controls write through it and every port refresh reads from it.
     */
    private MibData _mibDataPTbl;

    /**
     * Set when the last module-entry fetch reported a change, so the port-table completion redraws
     * the bitmap even when the port data itself did not change.
     */
    private boolean _summMibDataChanged =false;

    /**
     * Works like the module flag, but for the summary per-switch table. For example, a new form
     * factor read there forces a redraw with the matching base image.
     */
    private boolean _summMibDataForSwitchChanged =false;

    /**
     * Module-level instance "1.<index1>.<index2>". Because it starts with "1.", it is also the
     * instance of switch 1 in the per-switch tables.
     */
    private String _instance;

    /**
     * Mode value of the port most recently passed to _updateSubDevice. It is set there before the
     * VCT, DMI and port-label steps that read it.
     */
    private String _portMode;

    /**
     * Drawing surface of the device button. updateBaseImage recreates it from _baseImage, and
     * _updateBitMap paints the LEDs and connectors onto it.
     */
    BufferedImage _buffImage = null;

    /**
     * Unpainted module image chosen by form factor. _updateBitMap copies it onto _buffImage first,
     * which erases the LEDs of the previous draw.
     */
    Image _baseImage = null;

    /**
     * Icon of the device button. It is pointed at the freshly painted _buffImage at the end of
     * _updateBitMap.
     */
    ImageIcon _icon;

    private boolean _changed;

    /**
     * True when local port 1 has link and the second switch reports being attached to port 1.
     * _updateDetails uses it to decide whether a remote switch tab is shown.
     */
    private boolean RmtDetect1;
    
    /**
     * True when local port 2 has link and the second or third switch reports being attached to
     * port 2.
     */
    private boolean RmtDetect2;

    /**
     * Per port, whether DMI values are refreshed. The summary step and setDMITab clear it when the
     * Rx power alarm value is "2" or empty, and set it for any other value.
     */
    private boolean[] DMI_In;
    
    /**
     * Per port, set by the MDI, MDIX and auto-crossover buttons so the next refresh does not
     * repaint those indicators from a device value that has not caught up yet. The refresh clears
     * it after skipping once.
     */
    private boolean[] _crossBtnHit;

    /**
     * Per port, set when the OAM value read from the device is "4" (combo index 3). While it is
     * set, refreshes disable the OAM and alternate loopback buttons.
     */
    private boolean[] _oamDisabled;

    /**
     * Per port, the crossover value last requested by a button ("1" MDI, "2" MDIX, "3" auto), or
     * "" after the panel is built. A refresh that reads the same value repaints the indicators at
     * once.
     */
    private String[] curr_cr;

    /**
     * Tab of the first remote switch. _updateDetails creates it when needed and sets it to null
     * when it should no longer be shown.
     */
    private JPanel _rem1SwTab;

    /**
     * Tab of the second remote switch, handled the same way as the first.
     */
    private JPanel _rem2SwTab;

    /**
     * Top-level tabs of the details window: the local switch, any remote switches, then
     * configuration management. They are rebuilt with removeAll whenever that set changes.
     */
    private JTabbedPane _tabbedPane1;

    /**
     * Local switch tab. It stays null until the first _updateDetails after the window opens, which
     * builds it and replaces the placeholder tab added by showDetails.
     */
    private JPanel _locSwTab;

    /**
     * Reassigned by every _createSwitchPanel call, so it holds the OAM-port group of the switch
     * built last. _updateSwitchDetails hides it when the OAM port value is neither 1 nor 2.
     */
    private JPanel _oamPortPanel;

    /**
     * Reassigned per switch panel, like the OAM-port group. _updateSwitchDetails hides it for
     * remote switches and when the TFTP start value is "3".
     */
    private JPanel _tftpUpgradePanel;

    /**
     * Reassigned per switch panel; hidden when the boot-loader revision is not a letter code.
     */
    private JPanel _devBootLoaderPanel;

    /**
     * Form factor read for switch 1 from the summary switch table. It picks the base image, model
     * name, VCT layout (4), rate-limit lists (7 and 8) and LED positions. It stays 0 until read,
     * which selects "empty.gif".
     */
    private int _formFactor;

    private int _portsSupported;

    /**
     * Switch index last handed to _updateSwitchDetails. _updateSubDevice reads it to hide remote
     * loopback for the third switch and forced auto-upgrade for both remote switches.
     */
    private int _switchNum;

    /**
     * Sum of the per-switch port counts. For two switches reporting 2 ports each it is 4; it sizes
     * both port tables and the summary link loop.
     */
    private int _totPortCount;

    private int _detPortCount;

    /**
     * Switch count read from the module entry; 0 when the value is missing or not numeric.
     */
    private int _NumOfSwitches;

    /**
     * Ports reported by each switch. All three slots are reset to 0 on every changed switch-table
     * fetch before the live switches are read again.
     */
    private int[] _NumOfPorts;

    /**
     * Local port each switch is attached to. Slot 1 equal to 1 marks a switch on port 1; slot 1 or
     * slot 2 equal to 2 marks a switch on port 2.
     */
    private int[] _SwitchPort;

    /**
     * First port number of each switch. For example, 3 makes that switch's tab show ports 3 and 4.
     */
    private int[] _Port1Desig;

    /**
     * Per-port refresh counter for the DMI section. The Rx power threshold fields are reloaded
     * from the device only when the counter is a multiple of four, and a user edit sets it to 1.
     */
    private int[] polling;

    private JTextField[] _fwRevText;

    protected JTextField[] _devSrNumText;

    protected JTextField[] _devBootLoaderText;

    /**
     * Connector type code per port, from CpsConnector. _conn[1] equal to 40 sets _sfp and moves
     * the port-2 connector image; _conn[0] equal to 10 sends port 1 to _updateTPPortImage.
     */
    private int[] _conn;

    /**
     * Per port, "1" when the duplex value is "1" or "3", and "2" for anything else, including
     * empty. It drives the duplex LEDs.
     */
    private String[] _fullDuplex;

    /**
     * Per-port link value as read; "1" is treated as up throughout this class. _updateDetails
     * rewrites entries 0 and 1 from the detail table.
     */
    private String[] _link;

    /**
     * Raw speed value per port; _updateTPPortImage maps it to the speed LED color.
     */
    private String[] _speed;

    /**
     * Raw autonegotiation value per port from the summary table. _updateSubDevice reads its own
     * local copy from the detail table instead.
     */
    private String[] autoNegot;

    /**
     * Port mode per port from the summary table. Values "3" and "4" add the 128 and 256 Mbps
     * rate-limit entries, so this array must be filled before a port panel is built.
     */
    private String[] _portType;

    /**
     * Info panel at the top of the details window; _updateDetails fills it with slot, serial
     * number and the derived model strings.
     */
    private DeviceInfoPanel _devInfoPanel;

    /**
     * Configuration-management tab. It is added after the switch tabs each time the tab set is
     * rebuilt, and disposeDetails disposes it.
     */
    private ConfigMgmt _configMgmtTab;

    //Panel for all COMPONENTS
    private JPanel _mainTab;

    /**
     * Shared field reassigned per port panel to the priority-0 ingress-rate row.
     */
    private JPanel IRLPanel;

    /**
     * Per-port rows for priority 1 to 3 ingress limits. They are built hidden and shown only when
     * priority 0 is limited (index above 0) and the form factor is neither 7 nor 8.
     */
    private JPanel[] IRLPanel1;

    private JPanel[] IRLPanel2;

    private JPanel[] IRLPanel3;

    /**
     * Per-port remote-loopback group; _updateSubDevice hides it for ports refreshed while the
     * third switch is being updated.
     */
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

    /**
     * Allocated and cleared by disposeDetails, but no port panel fills it.
     */
    private JComboBox[] _RemLpbkIni;

    /**
     * OAM mode combo per port. The selected index plus one is written, and the last item is a
     * blank fifth entry.
     */
    private JComboBox[] _OAMEnable;

    /**
     * Egress rate-limit combo per port. Index 0 is Unlimited and writes "1"; the rest of the list
     * depends on form factor and port mode.
     */
    private JComboBox[] _EgrRateLim;

    private JComboBox[] _Pr0IgrRateLim;

    private JComboBox[] _Pr1IgrRateLim;

    private JComboBox[] _Pr2IgrRateLim;

    private JComboBox[] _Pr3IgrRateLim;

    private JComboBox[] _RateMode;

    /**
     * Pause-type combo per port: symmetric, asymRX, asymTX and disabled write "1" to "4".
     */
    private JComboBox[] _pauseType;

    /**
     * Per-switch last-gasp combo. Unlike the others, its selected index is written and read
     * without an offset.
     */
    private JComboBox[] _lastGasp;

    /**
     * Per-switch OAM-port combo; the selected index plus one is written.
     */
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

    /**
     * Rx power threshold in the unit labelled uW. Editing it writes the value and recomputes the
     * dBm field.
     */
    private TextEditControl[] _RxPwrIntThrh;

    /**
     * Same threshold shown in dBm. Editing it converts back to the uW figure, writes that, and
     * updates the uW field.
     */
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

    /**
     * Per-port intrusion flag: state 1 (red) when the shown Rx power is below the threshold.
     */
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

    /**
     * Declared as JPanel[] but allocated as GroupBox[]. It is filled only for form factor 4, where
     * it holds the cable-test button and pair results and sits on the counters tab.
     */
    private JPanel[] _vctGrpBox;

    private JLabel[] _vct0StatLabel;

    private JLabel[] _vct1StatLabel;

    private JLabel[] _vct0LenLabel;

    private JLabel[] _vct1LenLabel;

    /**
     * Per-switch inner tabs: port 1, port 2, the two counter tabs and the two DMI tabs.
     */
    private JTabbedPane[] _tabbedPane2;

    /**
     * Temporary table created by getAffectedDevices and disposed once its single fetch completes.
     */
    private MibData _affDevMibData = null;

    /**
     * Table model returned by getAffectedDevices. It starts empty and is filled when the fetch
     * arrives.
     */
    private AffectedDevicesTableModel _affDevTM = null;

    /**
     * Row list behind the affected-devices model. Each row is a list of BIA index, slot index and
     * groups string.
     */
    private LinkedList _affDevList = null;

    /**
     * "Please wait" dialog. It is created once by showDetails and hidden when the detail port
     * table fetch completes.
     */
    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Set when port 2's connector type is 40. It switches form factor 7 between the round-LED and
     * rectangle-LED layouts in the bitmap and tooltips.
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
        // Both remote-device indicators are enabled here; their on/off state is set later from
        // link and switch-port data.
        setRemoteDevice2Supported(true);

		// Runs before _formFactor is known, so getBaseImageFileName returns "empty.gif" here. The
		// real image replaces it through updateBaseImage once the summary switch table reports a
		// form factor.
		_createBitMap();
        // The panel builders and updaters store into and read from these slots directly, so every
        // array must exist before any fetch completion can reach them.
        IRLPanel1 = new JPanel[MAX_PORTS];
        IRLPanel2 = new JPanel[MAX_PORTS];
        IRLPanel3 = new JPanel[MAX_PORTS];
        _vctTxStatusPanel = new JPanel[MAX_PORTS];
        _vctTxLenPanel = new JPanel[MAX_PORTS];
        _vctRxLenPanel = new JPanel[MAX_PORTS];
        _vctRxStatPanel = new JPanel[MAX_PORTS];
        // This array is a GroupBox[] even though the field is a JPanel[], so storing a plain
        // JPanel in it would throw ArrayStoreException.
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
        // Counters start at zero, so the first DMI refresh of each port loads the thresholds from
        // the device.
        polling = new int[MAX_PORTS];
        _portsSupported = 2;
        // Stays 0 until the module entry arrives, which keeps the switch-table step from starting
        // early.
        _NumOfSwitches = 0;
        _summMibData = new MibData(_agentSession);
        // For index1 "3" and index2 5 the instance is "1.3.5".
        _instance = "1."+index1+"."+index2;
        _summMibData.addTable("cfbrm105Entry",".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                 _instance, true);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups",
                 4, 4);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch",
                 5, 2);
        _summMibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches",
                 6, 2);
        // Registering this object before fetchData makes the reply arrive in dataFetchCompleted
        // with md == _summMibData, which starts the switch-table step.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData(); 
	  }
    
    /**
     * Creates one instance per switch for the switch table variables. If the
     * summary switch table already exists, only its instances are updated;
     * otherwise it is created and fetched.
     */
    private void _initSummaryMibDataForSwitchTables(int switchCount) {
        // A zero or negative count returns without creating the table, so the port step never
        // starts and the bitmap is not redrawn from port data.
        if (switchCount <= 0) return;
        String[] instances = new String[switchCount];
        for (int i=1; i<=switchCount; ++i) {
            // With two switches, BIA index "1" and slot 4, the instances are "1.1.4" and "2.1.4".
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
        // Once the table exists, only its instance list is swapped, so a changed switch count
        // reuses the same MibData and registration.
        if (_summMibDataSTbl != null) {
            _summMibDataSTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
        }else{
            // A new table is registered with this object and fetched; its reply enters the switch
            // branch of dataFetchCompleted.
            _summMibDataSTbl = new MibData(_agentSession);
            _summMibDataSTbl.addTable("cfbrm105Entry", 
                                       ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", 
                                       instances,
                                       true );
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105MrevisionSTbl", 7, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105SwitchPortSTbl", 8, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105NumPortsSTbl", 9, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105Port1SdSTbl", 10, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105FormFactorSTbl", 97, 2);
            _summMibDataSTbl.setMibDataUser(this);
            _summMibDataSTbl.fetchData();

        }
    }
    
    /**
     * Builds one "p.<bia>.<slot>" instance per port, for p from 1 to portCount, and creates or
     * re-points the summary port table. The port table's completion drives the alert,
     * remote-detect and DMI flags and the bitmap redraw. A count of zero or less does nothing.
     */
    private void _initSummaryMibDataForPortTables(int portCount) {
        if (portCount<=0) return;
        String[] instances = new String[portCount];
        for(int i=1;i<=portCount;++i) {
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
    	
        // On later switch-table changes the existing table is kept and only its instance list
        // follows the new port total.
        if (_summMibDataPTbl != null) {
            _summMibDataPTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
        }else{
            _summMibDataPTbl = new MibData(_agentSession);
            _summMibDataPTbl.addTable("cfbrm105Entry",
                                    ".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                                    instances,
                                    true );
            // Add the table objects which need to be pulled as a table
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105SpeedPTbl", 49, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105DuplexPTbl", 50, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105AnegPTbl", 51, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cftgl986BgbIvCqfitPuaqjOPbt", 59, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105ModePTbl", 75, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105LinkPTbl", 76, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105ConnectorPTbl", 93, 2);
            _summMibDataPTbl.setMibDataUser(this);
            _summMibDataPTbl.fetchData();
        }
    }

    /**
     * Creates the device bitmap and the device button showing it.
     */
    private void _createBitMap() {
        // Horizontal devices use the rotated cached variant of the same image file;
        // updateBaseImage makes the same choice.
        if(isHorizontal()) {
        	_baseImage = Utils.getHorizCachedImage(getBaseImageFileName());	
        } else {
        _baseImage = Utils.getCachedImage(getBaseImageFileName());
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        // _devButton is the button from BaseDevice that shows the icon; it is replaced here, so
        // the listener is added to the new button.
        _devButton = new DeviceButton(this, _icon);
        // Every mouse move recomputes the button tooltip from the position over the image, through
        // _deviceButtonMouseMoved.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    /**
     * Helper function for getting the desired image file name based on the
     * device form factor.
     */
    private String getBaseImageFileName() {    	
    	// Form factors 1 to 4 have their own images. Any other value, including 0 before the
    	// switch table is read and 7 or 8, yields "empty.gif".
    	switch (_formFactor) {
    	case 1: 
        	return "cfbrm100.gif";
    	case 2: 
        	return "cfbrm100B.gif";
    	case 3: 
        	return "cfbrm100A.gif";
    	case 4: 
        	return "cfbrm100C.gif";
    	default:
        	return "empty.gif";
    	}
    }
    /**
     * Helper function for updating the base image after switch-port information
     * has changed.
     */
    private void updateBaseImage() {
        // Rebuilds only the base and buffer images; _icon is pointed at the new buffer later by
        // _updateBitMap. It must therefore run before that draw, as in the port-table branch.
        String baseImageFile = getBaseImageFileName();	
        if (isHorizontal()) {	
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
        _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }


    /**
     * Implementation of the dataFetchCompleted method required by the MibDataUser
     * interface which is used to receive notification of device MIB data changes.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Dispatches on the identity of the table that finished. Summary tables chain into each
        // other; detail tables chain and end in _updateDetails.
        if (md == _summMibData) {
            // Cleared first and set only on a change, so the flag always describes the latest
            // module fetch.
            _summMibDataChanged = false; 			
            if (changed) {
                _summMibDataChanged = true;
                _NumOfSwitches = 0;
                try {
                    // A missing or non-numeric count leaves 0, and the switch-table step then
                    // returns without doing anything.
                    _NumOfSwitches = Integer.parseInt(_summMibData.getValue("cfbrm105NumSwitches", _instance));
                } catch (NumberFormatException nfe) {}
                // Editing is only enabled when the configuration matches
                if (_summMibData.getValue("cfbrm105CfgMatch", _instance).equals("1")) {
                    setEditOn(true);
                }else{
                    setEditOn(false);
                }
                // Create or update the summary switch table
                _initSummaryMibDataForSwitchTables(_NumOfSwitches);
                // Returning here skips the bitmap redraw; the redraw happens when the port table
                // completes.
                return;
            }
        }else if (md == _summMibDataSTbl) {
            // Cleared first and set only on a change, like the module flag above.
            _summMibDataForSwitchChanged = false;
            if (changed) {
                _summMibDataForSwitchChanged = true;
                _totPortCount = 0;
                // Clears all three slots, so a switch that is no longer reported does not keep its
                // old counts.
                for (int i=0; i<3; ++i) {
                    _NumOfPorts[i]  = 0;
                    _SwitchPort[i]  = 0;
                    _Port1Desig[i]  = 0;
                }
                // For two switches reporting 2 ports each, _totPortCount becomes 4. A non-numeric
                // value leaves that switch's slot at 0.
                for (int i=0; i< _NumOfSwitches; ++i) {
                    String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                    try {
                        _NumOfPorts[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105NumPortsSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                    _totPortCount += _NumOfPorts[i];
                    try {
                        _SwitchPort[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105SwitchPortSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                    try {
                        _Port1Desig[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105Port1SdSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                }
                try {
                		
                	// _instance begins with "1.", so this reads switch 1's form factor. A
                	// non-numeric value keeps the previous form factor.
                	_formFactor = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105FormFactorSTbl", _instance));
                } catch (NumberFormatException nfe) {}
                
                // Starts or re-points the per-port summary table with the new total, which
                // continues the chain into the port branch.
                _initSummaryMibDataForPortTables(_totPortCount);                
                return;
            	
            }
        }else if (md == _summMibDataPTbl) {
            if (changed) {
                boolean alert = false;
                // Go through all the device port instances and set the port
                // colors for the device button appropriately
                for (int i=0; i < _totPortCount; ++i) {
                    // Port instances are numbered from 1, so loop index 0 reads "1.<bia>.<slot>".
                    String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                    _conn[i] = CpsConnector.getConnectorType(_summMibDataPTbl.getValue("cfbrm105ConnectorPTbl", subDevInst));
                    String TpDuplex=_summMibDataPTbl.getValue("cfbrm105DuplexPTbl", subDevInst);
                    String TpSpeed=_summMibDataPTbl.getValue("cfbrm105SpeedPTbl", subDevInst);
                    autoNegot[i] = _summMibDataPTbl.getValue("cfbrm105AnegPTbl", subDevInst);
                    _portType[i] = _summMibDataPTbl.getValue("cfbrm105ModePTbl", subDevInst);
                    
                    _speed[i] = TpSpeed;
                    // Duplex "1" or "3" is stored as "1" (full); "2", "4", empty or any other
                    // value is stored as "2".
                    if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
                        _fullDuplex[i] = "1";
                    } else {
                        _fullDuplex[i] = "2";
                    }
                    _link[i] = _summMibDataPTbl.getValue("cfbrm105LinkPTbl", subDevInst);
                    
                    // Only the two local ports drive the alert and remote-detect state; ports 3 to
                    // 6 only fill the per-port arrays and DMI flags.
                    if (i == 0)
                       {
                        if(_link[0].equals("1"))
                           {
                            setAlertOn(false);
                            // _SwitchPort[1] is the second switch's attachment; the value 1 means
                            // it hangs off local port 1.
                            if((_NumOfSwitches > 1) && (_SwitchPort[1] == 1))
                               {
                                RmtDetect1 = true;
                                setRemoteDetect1On(true);
                               }
                            else
                               {
                                RmtDetect1 = false;  
                                setRemoteDetect1On(false);
                               }
                           }
                        else 
                           { 
                            alert = true;
                            setAlertOn(true);
                            RmtDetect1 = false;  
                            setRemoteDetect1On(false); 
                           } 
                       }
                    else if (i == 1) 
                       {
                        if(_link[1].equals("1"))
                           {
                            setAlertOn(false);
                             // Either remote switch attached to port 2 turns on the second remote
                             // indicator.
                             if((_NumOfSwitches > 1) && ( (_SwitchPort[1] == 2) || (_SwitchPort[2] == 2) ))
                                 {
                                RmtDetect2 = true; 
                                setRemoteDetect2On(true);
                                 }
                             else
                                 {
                                RmtDetect2 = false; 
                                setRemoteDetect2On(false);
                                 }
                           }
                        else 
                           { 
                            alert = true;
                            setAlertOn(true);
                            RmtDetect2 = false; 
                            setRemoteDetect2On(false);
                           }     
                       }
                // A port gets a DMI alert unless its Rx power alarm value is
                // 2 or empty.
                    String dmistat = _summMibDataPTbl.getValue("cftgl986BgbIvCqfitPuaqjOPbt", subDevInst);
                    
                    if(dmistat.equals("2") || dmistat.equals("")) 
                       {
                        DMI_In[i] = false;
                       }
                    else
                       {
                        DMI_In[i] = true;
                       }
                       
                }
                // This final call overrides the per-port calls above. If port 1 is down and port 2
                // up, the loop sets the alert on and then off, and this call turns it back on.
                if(alert) 
                   {
                    setAlertOn(true);
                   }
                else{
                    setAlertOn(false);
                    }
                // Port 2's connector type 40 sets _sfp, which changes the form-factor-7 LED
                // layout. Nothing in this class sets it back to false.
                if(_conn[1] == 40) 
                  {
                   _sfp = true;
                  }
            }
            // Redraws when any of the three summary steps changed, since the form factor, links or
            // connectors may differ.
            if (changed || _summMibDataChanged || _summMibDataForSwitchChanged) {
                updateBaseImage();
                _updateBitMap();
            }
        } else if (md == _mibData) {
            // Detail module entry: its switch count sizes the detail switch table.
            if (changed) {
                int numSwitches = 0;
                try {
                    // A non-numeric count leaves 0, and the switch-table creation below then
                    // returns.
                    numSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
                }catch (NumberFormatException nfe) {}
                // Creates the detail switch table the first time; later changes only replace its
                // instances.
                _initDetailsMibDataForSwitches(numSwitches);    		
            }	
        }else if (md == _mibDataSTbl) {
            // Detail switch table: on a change it creates or re-points the detail port table, then
            // refreshes the window.
            if (changed) {
                try {
                    int numSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
                    int numPorts = 0;
                    int ports = 0;
                    for (int i=0; i< numSwitches; ++i) {
                		ports = 0;
                        String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                        ports = Integer.parseInt(_mibDataSTbl.getValue("cfbrm105NumPortsSTbl", subDevInst));
                        numPorts += ports;

                    }
                }catch (NumberFormatException nfe) {}
            	
            // The detail port table is sized from the summary chain's _totPortCount, so the
            // summary switch table must have completed before details are opened.
            _initDetailsMibDataForPorts(_totPortCount);    		
            }
            // Runs on every completion of the switch table, changed or not. When it did change,
            // the port table has just been created above, so _updateDetails can read it.
            _updateDetails();  
        }
        else {
        	// Among the tables this class registers, only _mibDataPTbl reaches this branch, so
        	// each detail port fetch refreshes the window.
        	_updateDetails(); 
			// The detail chain is started by showDetails(), which creates this dialog first, so
			// hiding it here ends the wait shown while data loads.
			_waitInfoDlg.setVisible(false);
        }
    }
        /**
         * Returns a table model at once, still empty. It fills when a one-off fetch of the module
         * table completes: each entry whose cfgMatch is not "2" adds a row of BIA index, slot
         * index and groups string. fireTableDataChanged then tells viewers, and the temporary
         * table is disposed.
         */
        @Override
        public AffectedDevicesTableModel getAffectedDevices() {
        	_affDevMibData = new MibData(_agentSession);
        	_affDevMibData.addTable("cfbrm105Entry",
                                          ".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                                          "1");
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105BiaIndex",2,2);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105SlotIndex",3,2);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups",4,4);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch",5,2);
        	
        	_affDevList = new LinkedList();
        	_affDevTM = new AffectedDevicesTableModel(_affDevList);
        	MibDataUser affDevUser = new MibDataUser() {
        		public void dataFetchCompleted(MibData md, boolean changed) {
        		   // Values are read by position rather than by instance string, so every fetched
        		   // entry is visited.
        		   for(int i = 0; i < _affDevMibData.getInstanceCount("cfbrm105Entry");i++) {
            		LinkedList row = new LinkedList();
            		   String match = _affDevMibData.getValue("cfbrm105CfgMatch",i);
            		   // Only "2" is excluded; empty or any other match value still produces a
            		   // row.
            		   if (!match.equals("2")) {
            			row.add(_affDevMibData.getValue("cfbrm105BiaIndex",i));
            			row.add(_affDevMibData.getValue("cfbrm105SlotIndex",i));
            			row.add(_affDevMibData.getValue("cfbrm105Groups",i));
            			_affDevList.add(row);
            		   }
        		   }
        		   // Disposed right after filling, so the model reflects one fetch and is not
        		   // refreshed.
        		   _affDevMibData.dispose();
                   _affDevTM.fireTableDataChanged();
        		}
        		// Errors are ignored, so the returned model simply stays empty.
        		public void dataFetchError(MibData md, int errorCode) {}
        	};

        	_affDevMibData.setMibDataUser(affDevUser);
        	_affDevMibData.fetchData();
        	return _affDevTM;
        }

    /**
     * Implementation of the dataFetchError method required by the MibDataUser
     * interface which is used to receive device MIB data access errors.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {}

    /**
     * Reads from the summary module table, which exists for the device's whole life, so it works
     * with or without an open details window.
     */
    @Override
    public String getDeviceGroupControlString( ) {
    	return _summMibData.getValue("cfbrm105Groups",_instance);
    } 
    @Override
    public void setDeviceGroupControlString( String grpCtrlString ) {
    	// Writes through the detail module table, which exists only between _initDetailsMibData
    	// and disposeDetails. A null argument writes nothing.
    	if(grpCtrlString != null)
           _mibData.setValue("cfbrm105Groups", _instance, grpCtrlString);
    } 
    
    

    /**
     * Method used to display the pop-up details dialog box for the selected
     * host.
     */
    @Override
    public synchronized void showDetails() {
    	// The wait dialog is created once and reused for every later opening.
    	if (_waitInfoDlg == null) {
    		_waitInfoDlg = new SimpleMessageDialog(null,Utils.getResourceString("GUI_WAIT_HEADER"),Utils.getResourceString("GUI_WAIT_INFO_GET"),false);
    	}
    	_waitInfoDlg.setVisible(true);
        // The frame is built only when no window is open; otherwise the existing one is raised.
        // disposeDetails sets _dlg to null, so the next call builds a new one.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner;
            // Form factors 3 and 4 get the CBFFG100 title; every other value gets the CFBRM105
            // title. The group string comes from the summary table.
            if (_formFactor == 3 || _formFactor == 4) {
            	banner = Utils.getResourceString("GUI_CFBRM105_CBFFG_TITLE")+"  ["+getDeviceGroupControlString()+"]";
            }else {
               banner = Utils.getResourceString("GUI_CFBRM105_TITLE")+"  ["+getDeviceGroupControlString()+"]";
            }
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // Lays out the content and starts the detail fetch chain; the switch tabs appear
            // later, when _updateDetails runs.
            showDetails(cp);
            _dlg.setVisible(true);
            // The wait dialog is shown again after the frame becomes visible. It stays up until
            // the detail port table completes.
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing the window goes through disposeDetails, which disposes the detail tables and
            // widgets and sets _dlg to null.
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
     * Starts the detail fetch, then lays out the info panel and a tabbed pane holding a
     * placeholder local-switch tab and the configuration-management tab. _updateDetails replaces
     * the placeholder with real switch tabs once data arrives.
     */
    @Override
    public void showDetails(JComponent cp) {
        // The fetch is started before the widgets exist; _updateDetails does nothing until _dlg is
        // set, and the real switch tabs are built only on that first refresh.
        _initDetailsMibData();  
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel( );
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_HELP"),
                                            AppUtils.createHelpBtnActionListener("cfbrm105.html"),
                                            new ActionListener() {
    		// The info panel's refresh action refetches the module entry, which re-runs the whole
    		// detail chain down to _updateDetails.
    		public void actionPerformed(ActionEvent e) {
    			_mibData.fetchData();
    		}}, 1);
        pan1.add(_devInfoPanel);
        JPanel pan2 = Utils.createFixedHeightJPanel( );
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        pan21.setAlignmentY(Component.TOP_ALIGNMENT);

        //panel for switch info tabs
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _tabbedPane1 = new JTabbedPane();

        pan3.add(_tabbedPane1);

        //Create Tab for local switch
        
            _locSwTab = null;
            JPanel tmpLocalSwTab = new JPanel();
            tmpLocalSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
            _tabbedPane1.add(tmpLocalSwTab);
	
        //Group Tab
            _configMgmtTab = new ConfigMgmt(this,"Groups",
                    									  _agentSession,2);
            JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        
            cTab.add(_configMgmtTab);
            cTab.setName(_configMgmtTab.getName());
            _tabbedPane1.add(cTab);
        
        
        // Add all the panels to the display panel for all details
        cp.add(pan1);
        // pan2 stays empty; it only occupies a fixed-height row in the layout.
        cp.add(pan2);
        cp.add(pan3);
    }

    //#소스요약 - 하위장치(스위치) 별 Tab 구성
    private void _createSwitchPanel(JPanel mainTab, final int switNum)
    {
        // Builds one switch tab: switNum 0 is the local switch, 1 and 2 are remote. Switch
        // controls write through _mibDataSTbl and port tabs are built from _Port1Desig[switNum].
        // Toggle listeners keep the table reference current at build time, so both detail tables
        // must exist before this runs.
        JPanel mgrid = new JPanel(new GridLayout2(2,1,0,0));

        Insets btnInsets = new Insets(0,0,0,0);

        // Addition happens before concatenation, so switNum 1 with BIA index "1" and slot 4 gives
        // "2.1.4".
        String subDevInst = switNum+1+"."
                            +getCabinetBiaIndex()+"."+getSlotIndex();

        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));

        _devSrNumText[switNum] = Utils.createNonEditJTextField(8);

        _devSrNumText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));

        devSrNumPanel.add(_devSrNumText[switNum]);

        devSrNumPanel.setAlignmentY( 0.11F ) ;

        _devBootLoaderPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_LABEL_BOOTLOADER")
             );

        _devBootLoaderText[switNum] = Utils.createNonEditJTextField(8);

        _devBootLoaderText[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV")
            );

        _devBootLoaderPanel.add(_devBootLoaderText[switNum]);

        _devBootLoaderPanel.setAlignmentY( 0.11F ) ;

        JPanel fwRevPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV")
            );

        _fwRevText[switNum] = Utils.createNonEditJTextField(10);

        _fwRevText[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV")
            );

        fwRevPanel.add(_fwRevText[switNum]);

        fwRevPanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _SelfTestTBox[switNum]  = new LabeledStateBox(Utils.getResourceString(
                    //SW 내부 Error 상태
                     "GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox[switNum].setToolTipText(
                    //SW 내부 Error 검출상태정보
                    Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // State 1 of the switch-error box is drawn red.
        _SelfTestTBox[switNum].setStateColor(1,Color.red);


        FactoryReset[switNum] = new JButton(
                Utils.getResourceString("GUI_CMEFG100_BTN_FACRES")
            );

        FactoryReset[switNum].setToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET")
            );

        FactoryReset[switNum].setMargin(btnInsets);
      //#소스요약 - 제조사 복원 조절
        FactoryReset[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                // Factory reset needs a yes/no confirmation; answering no, or closing the prompt,
                // writes nothing.
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),
                     JOptionPane.YES_NO_OPTION);

                if(choice == JOptionPane.YES_OPTION)
                {
                    String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    // Writing "1" starts the reset. The details window is then closed, so the next
                    // opening reads fresh data.
                    _mibDataSTbl.setValue(
                            "cfbrm105FactoryResetSTbl",
                            subDevInst,
                            "1");

                    disposeDetails();

                } // end if
              }
          });

        SwitchReset[switNum] = new JButton(
                Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW")
            );

        SwitchReset[switNum].setToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_RSTSW")
            );

        SwitchReset[switNum].setMargin(btnInsets);
      //#소스요약 - 스위치 HW 재부팅 조절
        SwitchReset[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),
                     JOptionPane.YES_NO_OPTION);

              if(choice == JOptionPane.YES_OPTION)
              {
                    String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    // Same confirm, write and close sequence as factory reset, using the
                    // switch-reset column.
                    _mibDataSTbl.setValue(
                            "cfbrm105ResetSTbl",
                            subDevInst,
                            "1");

                    disposeDetails();

                } // end if
              }
          });

        _resetAllCtrs[switNum] = new JButton(
                Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS")
            );

        _resetAllCtrs[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS")
            );

        _resetAllCtrs[switNum].setMargin(btnInsets);
      //#소스요약 - 전체 카운터 초기화 액션
        _resetAllCtrs[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                // Counter reset needs no confirmation and leaves the window open; the new values
                // appear on the next fetch.
                _mibDataSTbl.setValue(
                        "cfbrm105CounterResetSTbl",
                        subDevInst,
                        "1");
              }
          });

        String label1 = Utils.getResourceString("GUI_CFBRM105_LINK_PASS");

        _linkPassEnabled[switNum]= new EnableDisableControl(
                   null ,
                   null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _linkPassEnabled[switNum].setShowOnNotSupported(true);
        _linkPassEnabled[switNum].setExpandableButton(true);
      //#소스요약 - Link Pass-through enable/disable button Action listener --
                                //(AppUtils.createStateToggleBtnActionListener()의 호출)
        _linkPassEnabled[switNum].setButtonActionListener(
                    AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                            "cfbrm105LinkPassthroughSTbl",subDevInst));

    //#소스요약 - Tool tip 세팅--
        _linkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
        _linkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString(
               "GUI_CFBRM105_TOOLTIP_LINK_PASS_STATUS"));

        label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");

        _tpLinkPassEnabled[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _tpLinkPassEnabled[switNum].setShowOnNotSupported(true);
        _tpLinkPassEnabled[switNum].setExpandableButton(true);
    //#소스요약 - Transparent Link Pass-through enable/disable button Action listener --
                                       //(AppUtils.createStateToggleBtnActionListener()의 호출)
        _tpLinkPassEnabled[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105TransLinkPassthroughSTbl",subDevInst));

    //#소스요약 - Tool tip 세팅--
        _tpLinkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
        _tpLinkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
        _tpLinkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_USBIF");

        _UsbEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _UsbEnable[switNum].setShowOnNotSupported(true);
        _UsbEnable[switNum].setExpandableButton(true);
        //#소스요약 - USB Console 선택 chk
        _UsbEnable[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105UsbSTbl",subDevInst));

        //#소스요약 - Tool tip 세팅--
        _UsbEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_TOOLTIP"));
        _UsbEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_EN"));
        _UsbEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_NETWORK_EN");

        _IPEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _IPEnable[switNum].setShowOnNotSupported(true);
        _IPEnable[switNum].setExpandableButton(true);
        //#소스요약 - Network Console 선택 chk
        _IPEnable[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105IpEnableSTbl",subDevInst));

        _IPEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_STATUS"));
        _IPEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_EN"));
        _IPEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_SNMP_EN");

        // Recomputes the same instance string already held in subDevInst.
        subDevInst = switNum+1+"."+
                getCabinetBiaIndex()+"."+
                getSlotIndex();
        _SNMPEnable[switNum]= new EnableDisableControl(
                null,
                null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );
        _SNMPEnable[switNum].setShowOnNotSupported(true);
        _SNMPEnable[switNum].setExpandableButton(true);
        _SNMPEnable[switNum].setButtonActionListener(
                   AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                           "cfbrm105SnmpSTbl",subDevInst));

        // SNMP사용 Status tool tip text, 사용버튼 tool tip text, 비사용버튼 tool tip text
        _SNMPEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_STATUS"));
        _SNMPEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_EN"));
        _SNMPEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN");

        subDevInst = switNum+1+"."+
                getCabinetBiaIndex()+"."+
                getSlotIndex();
        _DHCPEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );
        _DHCPEnable[switNum].setShowOnNotSupported(true);
        _DHCPEnable[switNum].setExpandableButton(true);
      //#소스요약 - DHCP enable/disable button Action listener --
        _DHCPEnable[switNum].setButtonActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN"),
                     JOptionPane.YES_NO_OPTION);

                if(choice == JOptionPane.YES_OPTION)
                {
                        String subDevInst = switNum+1+"."+
                            getCabinetBiaIndex()+"."+
                            getSlotIndex();

                        String dhcp = _mibDataSTbl.getValue(
                            "cfbrm105DhcpSTbl",
                            subDevInst);

                        // "1" is flipped to "2"; any other value, including empty, is flipped to
                        // "1".
                        if (dhcp.equals("1"))
                        {
                            _mibDataSTbl.setValue(
                                "cfbrm105DhcpSTbl",
                                subDevInst,
                                "2");
                        }
                        else
                        {
                            _mibDataSTbl.setValue(
                                "cfbrm105DhcpSTbl",
                                subDevInst,
                                "1");
                        }

                        // After the DHCP change a switch reset is written, and the window is
                        // closed so the next opening reads the new state.
                        _mibDataSTbl.setValue(
                            "cfbrm105ResetSTbl",
                            subDevInst,
                            "1");

                         disposeDetails();

                   } // end if
              }
          });

         //#소스요약 - Tool tip 세팅--
        _DHCPEnable[switNum].setStatusToolTipText(
               Utils.getResourceString("GUI_CFBRM105_TP_DHCP_STATUS"));
        _DHCPEnable[switNum].setEnableToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"));
        _DHCPEnable[switNum].setDisableToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));

        JPanel agentIPPanel =new GroupBox(Utils.getResourceString(
                    "GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));

        agentIPPanel.setLayout(new GridLayout(3,1,0,0));

        agentIPPanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _ipAddress[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS")
            );

        _ipAddress[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS")
            );

        //#소스요약 - IP address edit 조절 ActionListener--
        _ipAddress[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  // The typed text is written as entered, and the new value is shown after the
                  // next fetch.
                  _mibDataSTbl.setValue(
                          "cfbrm105IpAddrSTbl",
                          subDevInst,
                          _ipAddress[switNum].getText());
              }
          });

        _subnetMask[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK")
            );
        //#소스요약 - subnet edit 조절 ActionListener--
        _subnetMask[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105SubnetSTbl",
                          subDevInst,
                          _subnetMask[switNum].getText());
              }
          });

        _gateway[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY")
            );
        //#소스요약 - gateway text edit 조절 ActionListener--
        _gateway[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105GatewaySTbl",
                          subDevInst,
                          _gateway[switNum].getText());
              }
          });


        agentIPPanel.add( _ipAddress[switNum] );
        agentIPPanel.add( _subnetMask[switNum] );
        agentIPPanel.add( _gateway[switNum] );

        JPanel trapMgrPanel = new GroupBox(
                Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));

        String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");

        _trapMgr1[switNum] = new TextEditControl(10);
        //#소스요약 - trap manager text edit 조절--
        _trapMgr1[switNum].setTextToolTipText(trapTT);
        _trapMgr1[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105TrapMgrSTbl",
                          subDevInst,
                          _trapMgr1[switNum].getText());
                  // Marks that the trap manager address was written from this window.
                  _changed = true;
              }
          });

        trapMgrPanel.add( _trapMgr1[switNum] );

        _OamMacAddress[switNum]  = Utils.createNonEditJTextField(10);
        _OamMacAddress[switNum].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
        JPanel macAdrPanel = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"),_OamMacAddress[switNum]);

        JPanel manVlanIDPanel = new GroupBox(
                Utils.getResourceString("GUI_CFBRM105_LABEL_VID"));

        _MgmtVlanID[switNum] = new TextEditControl(10);
        _MgmtVlanID[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105MgmtVidSTbl",
                          subDevInst,
                          _MgmtVlanID[switNum].getText());
              }
          });

        manVlanIDPanel.add(_MgmtVlanID[switNum]);

        _oamPortPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_OAM_PORT"));
        _oamPort[switNum] = new JComboBox();

        _oamPort[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_OAM_PORT"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _oamPort[switNum].setAlignmentX(Component.LEFT_ALIGNMENT);
        _oamPort[switNum].setBackground(Color.white);
        // Action-command protocol shared by every combo here. A refresh sets "a-n" before calling
        // setSelectedIndex, and the event that call raises only changes the command to "b-n". A
        // real user choice arrives as "b", is written, and sets "c-n". The next refresh sees "c"
        // and keeps the user's selection instead of overwriting it with an older device value.
        String im = "a-"+switNum;
        _oamPort[switNum].setActionCommand(im);
        _oamPortPanel.add(_oamPort[switNum]);
        _oamPort[switNum].addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {

                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0,1);
                String c2 = cmd.substring(2);
                // The number after the dash is the switch index, which also picks the combo slot,
                // so one listener works for any switch.
                int port = Integer.parseInt(c2);

                String imb = "b-"+port;
                String imc = "c-"+port;
                if(c1.equals("a"))
                    { _oamPort[port].setActionCommand(imb);}
                else
                {
                    int x = _oamPort[port].getSelectedIndex();
                    // Item 0 ("port 1") writes "1" and item 1 writes "2".
                    String rs = ""+(x+1);
                    String instance2 = (port+1)+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    _mibDataSTbl.setValue(
                        "cfbrm105LptMgmtSTbl",
                        instance2,
                        rs);

                    _oamPort[port].setActionCommand(imc);
                }

            }
        });

        JPanel lastGaspPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_GASP"));
        _lastGasp[switNum] = new JComboBox();

        _lastGasp[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LAST_GASP_TOOLTIP"));
        _lastGasp[switNum].addItem("SNMP");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT")+" 1");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT")+" 2");
        _lastGasp[switNum].setAlignmentX(Component.LEFT_ALIGNMENT);
        _lastGasp[switNum].setBackground(Color.white);
        im = "a-"+switNum;
        _lastGasp[switNum].setActionCommand(im);
        lastGaspPanel.add(_lastGasp[switNum]);
        _lastGasp[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {

                  String cmd = e.getActionCommand();
                  String c1 = cmd.substring(0,1);
                  String c2 = cmd.substring(2);
                  int port = Integer.parseInt(c2);

                  String imb = "b-"+port;
                  String imc = "c-"+port;
                  if(c1.equals("a"))
                      { _lastGasp[port].setActionCommand(imb);}
                  else
                  {
                      int x = _lastGasp[port].getSelectedIndex();
                      // Written without an offset: "SNMP" writes "0", port 1 writes "1" and port 2
                      // writes "2". _updateSwitchDetails selects the index equal to the read
                      // value.
                      String rs = ""+(x);
                      String instance2 = (port+1)+"."+
                              getCabinetBiaIndex()+"."+
                              getSlotIndex();

                      _mibDataSTbl.setValue(
                              "cfbrm105LastGaspSTbl",
                              instance2,
                              rs);

                      _lastGasp[port].setActionCommand(imc);
                  }
              }
          });


        _tftpUpgradePanel =new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
        _tftpUpgradePanel.setLayout(new GridLayout(1,3,0,0));
        _tftpUpgradePanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _tftpUpgradeBtn[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_TFTP_UPGRADE_INITIATE"));
        _tftpUpgradeBtn[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_TOOLTIP"));
      //#소스요약 - tftp(Trivial File Transfer Protocol) 업그레이트 버튼 --
        _tftpUpgradeBtn[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  int choice = JOptionPane.showConfirmDialog(null,
                                    Utils.getResourceString("GUI_WAIT_UPGRADE_GET"),
                                       Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"),
                                        JOptionPane.YES_NO_OPTION);

                  if(choice == JOptionPane.YES_OPTION)
                  {
                        String subDevInst = switNum+1+"."+
                                      getCabinetBiaIndex()+"."+
                                      getSlotIndex();

                        // Starting the upgrade closes the window after the write, so progress is
                        // seen on the next opening.
                        _mibDataSTbl.setValue(
                                "cfbrm105TftpUpgStartSTbl",
                                subDevInst,
                                "1");

                        disposeDetails();

                  } // end if
              }
          });

        _tftpIpAddress[switNum]= new TextEditControl(
                10,
                Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR"));
        _tftpIpAddress[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));

        _tftpIpAddress[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _tftpIpAddress[switNum].getText();
                  _mibDataSTbl.setValue(
                          "cfbrm105TftpServerIpSTbl",
                          subDevInst,
                          _tftpIpAddress[switNum].getText());
              }
          });


        _tftpFileName[switNum] = new TextEditControl(6,
                Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
        _tftpFileName[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_TOOLTIP"));

        _tftpFileName[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                // Names longer than 15 characters are rejected with a dialog and not written. For
                // example, a 16-character name leaves the device value unchanged.
                if(_tftpFileName[switNum].getText().length()>15)
                {

                    SuppressableMessageDialog sizeDialog = new SuppressableMessageDialog(
                    null,
                    Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"),
                    Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_DIALOG"),
                    false );
                    sizeDialog.setVisible(true);
                }
                else
                {
                    _mibDataSTbl.setValue(
                            "cfbrm105TftpFilenameSTbl",
                            subDevInst,
                            _tftpFileName[switNum].getText());
                }
              }
          });


        _tftpUpgradePanel.add(_tftpUpgradeBtn[switNum]);
        _tftpUpgradePanel.add(_tftpIpAddress[switNum]);
        _tftpUpgradePanel.add(_tftpFileName[switNum]);



            label1 = Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE");

            subDevInst = switNum+1+"."+
                            getCabinetBiaIndex()+"."+
                            getSlotIndex();
            _autoUpgradeEnable[switNum]= new EnableDisableControl(
                            null,
                            null,
                    2,
                    3,
                    btnInsets,
                    label1,
                    label1
                    );
            _autoUpgradeEnable[switNum].setShowOnNotSupported(true);
            _autoUpgradeEnable[switNum].setExpandableButton(true);
          //#소스요약 - SW Auto Load Enable/Disable 제어 버튼 --
            _autoUpgradeEnable[switNum].setButtonActionListener(
             AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                    "cfbrm105AutoUpgradeEnableSTbl",subDevInst));

          //#소스요약 - button tool tip text  --
             _autoUpgradeEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_UPGRADE_TOOLTIP"));
             _autoUpgradeEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_EN"));
             _autoUpgradeEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_DIS"));


        JPanel sysUptime = new GroupBox(
                 Utils.getResourceString("GUI_CFBRM105_UPTIME"));

        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        daysPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_DAYS")
            ));

        _days[switNum] = Utils.createNonEditJTextField(3);

        daysPanel.add( _days[switNum] );

        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        hoursPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_HOURS")
            ));

        _hours[switNum] = Utils.createNonEditJTextField(2);

        hoursPanel.add( _hours[switNum] );

        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        minutesPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_MINUTES")
            ));

        _minutes[switNum] = Utils.createNonEditJTextField(2);

        minutesPanel.add( _minutes[switNum] );

        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        secondsPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_SECONDS")
            ));

        _seconds[switNum] = Utils.createNonEditJTextField(2);

        secondsPanel.add( _seconds[switNum] );


        // A single field reassigned per switch, so it refers to the reset button of the switch
        // built last; each button's own listener still resets its own switch.
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));

        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        //#소스요약 - 초기화 버튼 액션--
        _resetUpTimeBtn.addActionListener( new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
                _resetAction(switNum);
            }
          });

        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);

        sysUptime.add(_resetUpTimeBtn);

        JPanel grid = new JPanel(new GridLayout2(3,3,0,0));
        JPanel pan1 = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan2 = new JPanel(new GridLayout2(1,4,1,1));
        JPanel pan2a = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2b = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2c = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2d = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan3 = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan3aa = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan3a = new JPanel(new GridLayout2(4,1,1,1));
        JPanel pan3b = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan3c = new JPanel(new GridLayout2(1,2,1,1));
        new JPanel(new GridLayout2(1,2,1,1));
        new JPanel(new GridLayout2(1,3,1,1));
        new JPanel(new GridLayout2(1,3,1,1));
        new JPanel(new GridLayout2(2,1,1,1));
        new JPanel(new GridLayout2(2,1,1,1));
        new JPanel(new GridLayout2(5,1,1,1));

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

        // Port tabs are built for this number and the next one; for example, 3 gives tabs for
        // ports 3 and 4. A value below 1 would index slot -1 in the port arrays.
        int portNum = _Port1Desig[switNum];

        _tabbedPane2[switNum] = new JTabbedPane();

        JPanel _port1Tab = new JPanel();
        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2[switNum].add(_port1Tab);

        JPanel _port2Tab = new JPanel();
        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum+1));
        _tabbedPane2[switNum].add(_port2Tab);

        JPanel _port1CtrTab = new JPanel();

        // Form factor 4 puts the VCT group on the counters tab, so the tab title names it.
        if(_formFactor == 4)
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS_VCT"));
        else
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        // The counters panel must be built after both port panels, because for form factor 4 it
        // adds the VCT group created by _createPortsPanel.
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2[switNum].add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();
        if(_formFactor == 4)
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS_VCT"));
        else
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        _port2CtrTab.add(getCtrsPanel(portNum+1));
        _tabbedPane2[switNum].add(_port2CtrTab);

        // ----------------------------------------------------------------------------
        // DMI 장치 표현
        // ----------------------------------------------------------------------------

        _dmiTab[0] = Utils.createFixedHeightJPanel();
        _dmiTab[0].setLayout(new FlowLayout(FlowLayout.LEADING));

        _dmiTab[0].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                    +" "+1);

        PanDmi = new JPanel(new GridLayout2(2,1,0,0));

        JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));

        DLocPan.add(getDMIPanel(portNum));

        PanDmi.add(DLocPan);

        _dmiTab[0].add(PanDmi);

        // The first DMI tab holds the switch's first port; setDMITab may remove it later when that
        // port reports alarm value "2".
        _tabbedPane2[switNum].add(_dmiTab[0]);

        _dmiTab[1] = Utils.createFixedHeightJPanel();
        _dmiTab[1].setLayout(new FlowLayout(FlowLayout.LEADING));

        _dmiTab[1].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                    +" "+2);

        PanDmi = new JPanel(new GridLayout2(2,1,0,0));

        DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));

        DLocPan.add(getDMIPanel(portNum+1));

        PanDmi.add(DLocPan);

        _dmiTab[1].add(PanDmi);

        _tabbedPane2[switNum].add(_dmiTab[1]);


    mgrid.add(_tabbedPane2[switNum]);

    // The tab holds a two-row grid: switch-wide controls on top and the per-port tabbed pane
    // below.
    mainTab.add(mgrid);

    }

	/**
	 * Builds the control panel of one Ethernet port (port numbers start at 1):
	 * status fields, forced speed and duplex buttons, advertisement and
	 * crossover controls, cable test, remote loopback, OAM and rate limits.
	 */
	private JPanel _createPortsPanel(final int port) {
		final Insets btnInsets = new Insets(0, 0, 0, 0);
		// Captured by the port listeners; port 4 with BIA index "1" and slot 4 gives "4.1.4".
		final String instance = (port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
		JPanel subDevPanel = new JPanel();
		subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
		subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        JPanel box9 = new JPanel(new GridLayout2(4, 1, 0, 0));
        box9.setAlignmentX(0.0f);
        box9.setAlignmentY(0.0f);
		{
			JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			_connText[port - 1] = AppUtils.createConnectorDescrField();
			connPanel.add(_connText[port - 1]);
			
			// Link box state 1 is drawn with its default color. _updateSubDevice sets the state
			// straight from the link value.
			_linkTBox[port - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
			_linkTBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
			connPanel.add(_linkTBox[port - 1]);

			// Duplex states 1 and 3 show green, 2 and 4 gray and 5 yellow, matching the
			// full-duplex test used for the summary arrays.
			_DuplexBox[port - 1] = new LabeledStateBox(5,
					Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
			_DuplexBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
			_DuplexBox[port - 1].setStateColor(1, Color.green);
			_DuplexBox[port - 1].setStateColor(2, Color.gray);
			_DuplexBox[port - 1].setStateColor(3, Color.green);
			_DuplexBox[port - 1].setStateColor(4, Color.gray);
			_DuplexBox[port - 1].setStateColor(5, Color.yellow);

			// Speed states 1 and 4 show gray, 2 and 5 orange, 3 and 6 green, and 7 yellow.
			_SpeedBox[port - 1] = new LabeledStateBox(7,
					Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"),
					2);
			_SpeedBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
			_SpeedBox[port - 1].setStateColor(1, Color.gray);
			_SpeedBox[port - 1].setStateColor(2, Color.orange);
			_SpeedBox[port - 1].setStateColor(3, Color.green);
			_SpeedBox[port - 1].setStateColor(4, Color.gray);
			_SpeedBox[port - 1].setStateColor(5, Color.orange);
			_SpeedBox[port - 1].setStateColor(6, Color.green);
			_SpeedBox[port - 1].setStateColor(7, Color.yellow);
			connPanel.add(_DuplexBox[port - 1]);
			connPanel.add(_SpeedBox[port - 1]);

			_portText[port - 1] = Utils.createNonEditJTextField(11);
			connPanel.add(_portText[port - 1]);
			box9.add(connPanel);
		}

        JPanel box3 = new JPanel(new GridLayout2(1, 5, 0, 0));
		{
		    JPanel box3Col1 = new JPanel(new GridLayout2(5, 1, 1, 1));
				_ForceFDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
				_ForceFDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
				_ForceFDX[port - 1].setMargin(btnInsets);
				_ForceFDX[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Full duplex writes "1" and half duplex writes "2". These buttons are
						// only enabled while autonegotiation is off.
						_mibDataPTbl.setValue("cfbrm105DuplexPTbl", instance, "1");
					}
				});

				_ForceHDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
				_ForceHDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
				_ForceHDX[port - 1].setMargin(btnInsets);
				_ForceHDX[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105DuplexPTbl", instance, "2");
					}
				});

				_Force10M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
				_Force10M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
				_Force10M[port - 1].setMargin(btnInsets);
				_Force10M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Forced speeds write "1", "2" and "3" for the 10, 100 and 1000 Mbps
						// buttons.
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "1");
					}
				});

				_Force100M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
				_Force100M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
				_Force100M[port - 1].setMargin(btnInsets);
				_Force100M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "2");
					}
				});

				_Force1000M[port - 1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
				_Force1000M[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
				_Force1000M[port - 1].setMargin(btnInsets);
				_Force1000M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "3");
					}
				});

				final String label0 = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
				_farEndFault[port - 1] =
					new EnableDisableControl(null, null, 2, 
							3,
							btnInsets, label0, label0);
				_farEndFault[port - 1].setExpandableButton(true);
				_farEndFault[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_mibDataPTbl, "cfbrm105FarEndFaultPTbl", instance));
				_farEndFault[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_FARENDFLT"));
				_farEndFault[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
				_farEndFault[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));
				
				final JPanel pausePanel = new JPanel ();
				pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
				pausePanel.add(new JLabel(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE")));
				
				_pauseType [port -1] = new JComboBox ();
				_pauseType [port -1].setBackground (Color.white);
				_pauseType [port -1].setAlignmentX (Component.LEFT_ALIGNMENT);
				_pauseType [port -1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
				_pauseType [port -1].addItem("symmetric");
				_pauseType [port -1].addItem("asymRX");
				_pauseType [port -1].addItem("asymTX");
				_pauseType [port -1].addItem("disabled");

				// add action listeners to _pauseType ...
				String im0 = "a-" + (port -1);									

				_pauseType [port -1].setActionCommand(im0);
				_pauseType [port -1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String cmd = e.getActionCommand();
						String c1 = cmd.substring(0,1);
						String c2 = cmd.substring(2);
						int port = Integer.parseInt(c2);
						String imb = "b-" + port;
						String imc = "c-" + port;

						if (c1.equals("a")) {
							// first event only arms the listener
							_pauseType[port].setActionCommand(imb);
						}
						else {
							// later events write the selection to the MIB
							int x = _pauseType[port].getSelectedIndex();
							// symmetric writes "1", asymRX "2", asymTX "3" and disabled "4".
							String rs = ""+(x+1);
							String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
							_mibDataPTbl.setValue("cfbrm105PausePTbl", instance, rs);
							_pauseType[port].setActionCommand(imc);						
						}						
					}
				});
				pausePanel.add(_pauseType[port - 1]);

                box3Col1.add(_Force10M[port - 1]);
                box3Col1.add(_Force100M[port - 1]);
                box3Col1.add(_Force1000M[port - 1]);
                box3Col1.add(_ForceFDX[port - 1]);
                box3Col1.add(_ForceHDX[port - 1]);
			
            JPanel box3Col2 = new JPanel(new GridLayout2(5, 1, 0, 0));
			{
				final String label = Utils.getResourceString(
						"GUI_COMMON_BTN_AUTONEGOTIATION");
				_autoNego[port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
						btnInsets, label, label);
				_autoNego[port - 1].setExpandableButton(true);
				_autoNego[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105AnegPTbl", instance));
				_autoNego[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
				_autoNego[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
				_autoNego[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
				box3Col2.add(_autoNego[port - 1]);

				final String label1 = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
				_Adv1000FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label1, label1);
				_Adv1000FDX[port - 1].setExpandableButton(true);
				// This toggle variant also receives the control itself.
				_Adv1000FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv1000FDX[port - 1], _mibDataPTbl, "cfbrm105Adv1000FDXPTbl", instance));
				_Adv1000FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
				_Adv1000FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
				_Adv1000FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
				box3Col2.add(_Adv1000FDX[port - 1]);

				final String label2 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
				_Adv100FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label2, label2);
				_Adv100FDX[port - 1].setShowOnNotSupported(true);
				_Adv100FDX[port - 1].setExpandableButton(true);
				_Adv100FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv100FDX[port - 1], _mibDataPTbl, "cfbrm105Adv100FDXPTbl", instance));
				_Adv100FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
				_Adv100FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
				_Adv100FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
				box3Col2.add(_Adv100FDX[port - 1]);

				final String label3 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
				_Adv100HDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label3, label3);
				_Adv100HDX[port - 1].setShowOnNotSupported(true);
				_Adv100HDX[port - 1].setExpandableButton(true);
				_Adv100HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv100HDX[port - 1], _mibDataPTbl, "cfbrm105Adv100HDXPTbl", instance));
				_Adv100HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
				_Adv100HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
				_Adv100HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
				box3Col2.add(_Adv100HDX[port - 1]);

				final String label4 = Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE");
				_forceAutoUpgrade[port - 1] = new EnableDisableControl(null, null,
						2,
						3,
						btnInsets, label4, label4);
				_forceAutoUpgrade[port - 1].setShowOnNotSupported(true);
				_forceAutoUpgrade[port - 1].setExpandableButton(true);
				_forceAutoUpgrade[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_forceAutoUpgrade[port - 1], _mibDataPTbl, "cfbrm105AutoUpgradeForcePTbl", instance));
				_forceAutoUpgrade[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_TOOLTIP"));
				_forceAutoUpgrade[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_EN"));
				_forceAutoUpgrade[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_DIS"));
				box3Col2.add(_forceAutoUpgrade[port - 1]);

				final String label5 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
				_Adv10FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label5, label5);
				_Adv10FDX[port - 1].setShowOnNotSupported(true);
				_Adv10FDX[port - 1].setExpandableButton(true);
				_Adv10FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv10FDX[port - 1], _mibDataPTbl, "cfbrm105Adv10FDXPTbl", instance));
				_Adv10FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
				_Adv10FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
				_Adv10FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));

				final String label6 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
				_Adv10HDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label6, label6);
				_Adv10HDX[port - 1].setShowOnNotSupported(true);
				_Adv10HDX[port - 1].setExpandableButton(true);
				_Adv10HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv10HDX[port - 1], _mibDataPTbl, "cfbrm105Adv10HDXPTbl", instance));
				_Adv10HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
				_Adv10HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
				_Adv10HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
			}

			JPanel box3Col3 = new JPanel(new GridLayout(5, 1, 0, 0));
			{
				box3Col3.add(_Adv10FDX[port - 1]);
				box3Col3.add(_Adv10HDX[port - 1]);

				// Reset on every build, so a reopened window does not remember crossover clicks
				// from an earlier one.
				curr_cr[port - 1] = "";
				_crossBtnHit[port - 1] = false;
				_autoCross[port - 1] = new SimpleStateButtonControl(null,
						Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
						Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
						2);
				_autoCross[port - 1].setButtonMargin(btnInsets);
				_autoCross[port - 1].layoutComponents();
				_autoCross[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The click handler compares the device value first and writes only when
						// another crossover mode is active.
						_doAutoCrossAction(instance, port);
					}
				});
				_autoCross[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
				_autoCross[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
				box3Col3.add(_autoCross[port - 1]);

				_MDI[port - 1] = new SimpleStateButtonControl(null,
						Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
						Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
						2);
				_MDI[port - 1].setButtonMargin(btnInsets);
				_MDI[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
				_MDI[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
				_MDI[port - 1].layoutComponents();
				_MDI[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_doMDIAction(instance, port);
					}
				});
				box3Col3.add(_MDI[port - 1]);

				final String label7 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
				_MDIX[port - 1] = new SimpleStateButtonControl(null, label7, label7,
						2);
				_MDIX[port - 1].setButtonMargin(btnInsets);
				_MDIX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
				_MDIX[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
				_MDIX[port - 1].layoutComponents();
				_MDIX[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_doMDIXAction(instance, port);
					}
				});
				box3Col3.add(_MDIX[port - 1]);
			}

            JPanel box3Col4 = new JPanel(new GridLayout2(5, 1, 1, 1));
			{
				box3Col4.add(_farEndFault[port - 1]);
				box3Col4.add(pausePanel);

				final String label8 =
					Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP");
				_ManageIP[port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
		                btnInsets, label8, label8);
				_ManageIP[port - 1].setExpandableButton(true);
				_ManageIP[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105MgmtRxPTbl", instance));
				_ManageIP[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_STATUS"));
				_ManageIP[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_EN"));
				_ManageIP[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_DIS"));
				box3Col4.add(_ManageIP[port - 1]);

				final String label9 = Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
				_AdminDown [port - 1]= new EnableDisableControl(
						null, null, 
						2, 
						3,
                        btnInsets, label9, label9);
				_AdminDown[port - 1].setExpandableButton(true);
				_AdminDown[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105AdminDownPTbl", instance));
				_AdminDown[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
				_AdminDown[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
				_AdminDown[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));
				box3Col4.add(_AdminDown[port - 1]);

				final String label10 = Utils.getResourceString("GUI_CFBRM105_LABEL_NOLPREQ");
				_NoLpbkReq [port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
                        btnInsets, label10, label10);
				_NoLpbkReq[port - 1].setExpandableButton(true);
				_NoLpbkReq[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105IgnoreLoopbackPTbl", instance));
				_NoLpbkReq[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_STATUS"));
				_NoLpbkReq[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"));
				_NoLpbkReq[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));
				box3Col4.add(_NoLpbkReq[port - 1]);
			}
			
			final JPanel box3Col5 = new JPanel(new GridLayout2(5, 1, 1, 1));
			{
				// Apart from form factor 4, the cable test and the two pair results sit in the
				// fifth column; form factor 4 builds a separate group for the counters tab and
				// leaves this column empty.
				if(_formFactor != 4){
					_cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
					_cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
					_cableTest[port - 1].addActionListener( new ActionListener() {
						public void actionPerformed(ActionEvent e){
							// Writing "1" starts a cable test; results appear in later refreshes
							// while the start value is neither empty nor "3".
							_mibDataPTbl.setValue("cfbrm105VctStartPTbl", instance, "1");
						}
					});
					box3Col5.add(_cableTest[port - 1]);
					_vctTxStat[port - 1] = Utils.createNonEditJTextField(10);
					_vctTxStatusPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_STATUS"), 
								_vctTxStat[port - 1]);
					box3Col5.add(_vctTxStatusPanel[port - 1]);
					_vctTxLen[port - 1] = Utils.createNonEditJTextField(10);
					_vctTxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vctTxLenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_LEN"), 
								_vctTxLen[port - 1]);
					box3Col5.add(_vctTxLenPanel[port - 1]);
					_vctRxStat[port - 1] = Utils.createNonEditJTextField(10);
					_vctRxStatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_STATUS"), 
								_vctRxStat[port - 1]);
					box3Col5.add(_vctRxStatPanel[port - 1]);
					_vctRxLen[port - 1] = Utils.createNonEditJTextField(10);
					_vctRxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vctRxLenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_LEN"), 
								_vctRxLen[port - 1]);
					box3Col5.add(_vctRxLenPanel[port - 1]);
				}
				else {
					// Form factor 4 shows four pairs. Pairs 2 and 3 are hidden by refreshes when
					// the port mode is not "3".
					_vctGrpBox[port - 1] = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
					_vctGrpBox[port - 1].setLayout(new BoxLayout(_vctGrpBox[port - 1], BoxLayout.X_AXIS));

					JPanel vctPanel = new JPanel();
					vctPanel.setLayout(new GridLayout2(2, 4, 0,0));
					_vct0Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct0StatPanel[port - 1] = new JPanel();
					_vct0StatPanel[port - 1].setLayout(new BoxLayout(_vct0StatPanel[port - 1], BoxLayout.Y_AXIS));
					_vct0StatLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
					_vct0StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0StatPanel[port - 1].add(_vct0StatLabel[port - 1]);
					_vct0StatPanel[port - 1].add(_vct0Stat[port - 1]);
					vctPanel.add(_vct0StatPanel[port - 1]);
					_vct1Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct1StatPanel[port - 1] = new JPanel();
					_vct1StatPanel[port - 1].setLayout(new BoxLayout(_vct1StatPanel[port - 1], BoxLayout.Y_AXIS));
					_vct1StatLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
					_vct1StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1StatPanel[port - 1].add(_vct1StatLabel[port - 1]);
					_vct1StatPanel[port - 1].add(_vct1Stat[port - 1]);
					vctPanel.add(_vct1StatPanel[port - 1]);
					_vct2Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct2StatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2", 
								_vct2Stat[port - 1]);
					vctPanel.add(_vct2StatPanel[port - 1]);
					_vct3Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct3StatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3", 
								_vct3Stat[port - 1]);
					vctPanel.add(_vct3StatPanel[port - 1]);

					_vct0Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct0Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct0LenPanel[port - 1] = new JPanel();
					_vct0LenPanel[port -1].setLayout(new BoxLayout(_vct0LenPanel[port - 1], BoxLayout.Y_AXIS));
					_vct0LenLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
					_vct0LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0LenPanel[port - 1].add(_vct0LenLabel[port - 1]);
					_vct0LenPanel[port - 1].add(_vct0Len[port - 1]);
					vctPanel.add(_vct0LenPanel[port - 1]);							
					_vct1Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct1Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct1LenPanel[port - 1] = new JPanel();
					_vct1LenPanel[port -1].setLayout(new BoxLayout(_vct1LenPanel[port - 1], BoxLayout.Y_AXIS));
					_vct1LenLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
					_vct1LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1LenPanel[port - 1].add(_vct1LenLabel[port - 1]);
					_vct1LenPanel[port - 1].add(_vct1Len[port - 1]);
					vctPanel.add(_vct1LenPanel[port - 1]);							
					_vct2Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct2Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct2LenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2", 
								_vct2Len[port - 1]);
					vctPanel.add(_vct2LenPanel[port - 1]);							
					_vct3Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct3Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct3LenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3", 
					_vct3Len[port - 1]);					
					vctPanel.add(_vct3LenPanel[port - 1]);

					_cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
					_cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
					_cableTest[port - 1].addActionListener( new ActionListener() {
						public void actionPerformed(ActionEvent e){
							_mibDataPTbl.setValue("cfbrm105VctStartPTbl", instance, "1");
						}
					});			
					_vctGrpBox[port - 1].add(_cableTest[port - 1]);
					_vctGrpBox[port - 1].add(vctPanel);
				}
			}
			
			_RmtLpbkBox[port - 1] =	new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
			_RmtLpbkBox[port - 1].setLayout(new GridLayout2(1, 3, 3, 3));
			_RmtLpbkBox[port - 1].setAlignmentX(0.0f);
			_RmtLpbkBox[port - 1].setAlignmentY(0.0f);
			_RmtOamLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_OLP"), Utils.getResourceString("GUI_CMEFG100_OAM_OLP"), 2);
			_RmtOamLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtOamLoopback[port - 1].layoutComponents();
			_RmtOamLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Each loopback button writes only when a different loopback mode is currently
					// active.
					_doRmtOamLPAction(instance);
				}
			});
			_RmtOamLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
			_RmtOamLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));
			_RmtAltLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_ALP"), Utils.getResourceString("GUI_CMEFG100_OAM_ALP"), 2);
			_RmtAltLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtAltLoopback[port - 1].layoutComponents();
			_RmtAltLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_doRmtAltLPAction(instance);
				}
			});
			_RmtAltLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
			_RmtAltLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));
			_RmtDisLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_DLP"), Utils.getResourceString("GUI_CMEFG100_OAM_DLP"), 2);
			_RmtDisLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtDisLoopback[port - 1].layoutComponents();
			_RmtDisLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_doRmtDisLPAction(instance);
				}
			});
			_RmtDisLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
			_RmtDisLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));
			
			_RmtLpbkBox[port - 1].add(_RmtOamLoopback[port - 1]);
			_RmtLpbkBox[port - 1].add(_RmtAltLoopback[port - 1]);
			_RmtLpbkBox[port - 1].add(_RmtDisLoopback[port - 1]);
			
			
			final JPanel OAMPanel = new GroupBox (Utils.getResourceString("GUI_CMEFG100_TAB_OAM"));
			OAMPanel.setLayout(new GridLayout(2, 2, 5, 0));
			
			_OAMEnable [port - 1] = new JComboBox();
			_OAMEnable [port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_OAM_TOOLTIP"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
			// A blank fifth item, so a device value of "5" selects an empty entry rather than
			// failing.
			_OAMEnable [port - 1].addItem (" ");
			_OAMEnable [port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
			_OAMEnable [port - 1].setBackground (Color.white);

			// add action listeners to _OAMEnable ...
			String im = "a-" + (port -1);									

			_OAMEnable [port - 1].setActionCommand(im);
			
			OAMPanel.add(_OAMEnable[port - 1]);
			_OAMEnable [port - 1].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String cmd = e.getActionCommand();
					String c1 = cmd.substring(0,1);
					String c2 = cmd.substring(2);
					int port = Integer.parseInt(c2);
					String imb = "b-" + port;
					String imc = "c-" + port;

					if (c1.equals("a")) {
						// first event only arms the listener
						_OAMEnable[port].setActionCommand(imb);
					}
					else {
						// later events write the selection to the MIB
						int x = _OAMEnable[port].getSelectedIndex();
						// Auto writes "1", active "2", passive "3" and disabled "4"; disabled
						// later also disables forced auto-upgrade.
						String rs = ""+(x+1);
						String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
						_mibDataPTbl.setValue("cfbrm105OamPTbl", instance, rs);
						_OAMEnable[port].setActionCommand (imc);						
					}						
				}
			});

            JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
            box8.setAlignmentX(0.0f);
            box8.setAlignmentY(0.0f);
                JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
                box8a.setAlignmentX(0.0f);
                box8a.setAlignmentY(0.0f);
                JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
                box8b.setAlignmentX(0.0f);
                box8b.setAlignmentY(0.0f);
                JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
                box8c.setAlignmentX(0.0f);
                box8c.setAlignmentY(0.0f);
                {
                    JPanel ERLPanel = new JPanel();
                    ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));
                    ERLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL")));
                    _EgrRateLim[port - 1] = new JComboBox();
                    _EgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
                    _EgrRateLim[port - 1].addItem("Unlimited");
                    // The same written number means a different rate per list. Picking "1Mbps" is
                    // index 12 and writes "13" here, while the form-factor 7 and 8 list puts
                    // "1Mbps" at index 9 and writes "10".
                    if (_formFactor != 7 && _formFactor !=8) {	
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
						// Reads the summary port mode, so the summary port table must have
						// completed before the panel is built. Modes "3" and "4" add two entries.
						if(_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
							_EgrRateLim[port - 1].addItem("128Mbps");
							_EgrRateLim[port - 1].addItem("256Mbps");
						}
                    }	
                    else if (_formFactor == 7 || _formFactor ==8){
                        _EgrRateLim[port - 1].addItem("64Kbps");
                        _EgrRateLim[port - 1].addItem("128Kbps");
                        _EgrRateLim[port - 1].addItem("192Kbps");
                        _EgrRateLim[port - 1].addItem("256Kbps");
                        _EgrRateLim[port - 1].addItem("320Kbps");
                        _EgrRateLim[port - 1].addItem("384Kbps");
                        _EgrRateLim[port - 1].addItem("512Kbps");
                        _EgrRateLim[port - 1].addItem("768Kbps");
                        _EgrRateLim[port - 1].addItem("1Mbps");
                        _EgrRateLim[port - 1].addItem("2Mbps");
                        _EgrRateLim[port - 1].addItem("3Mbps");
                        _EgrRateLim[port - 1].addItem("4Mbps");
                        _EgrRateLim[port - 1].addItem("6Mbps");
                        _EgrRateLim[port - 1].addItem("8Mbps");
                        _EgrRateLim[port - 1].addItem("10Mbps");
                        _EgrRateLim[port - 1].addItem("20Mbps");
                        _EgrRateLim[port - 1].addItem("30Mbps");
                        _EgrRateLim[port - 1].addItem("40Mbps");
                        _EgrRateLim[port - 1].addItem("50Mbps");
                        _EgrRateLim[port - 1].addItem("60Mbps");
                        _EgrRateLim[port - 1].addItem("70Mbps");
                        _EgrRateLim[port - 1].addItem("80Mbps");
                        _EgrRateLim[port - 1].addItem("100Mbps");
                        _EgrRateLim[port - 1].addItem("200Mbps");
                        _EgrRateLim[port - 1].addItem("300Mbps");
                        _EgrRateLim[port - 1].addItem("400Mbps");
                        _EgrRateLim[port - 1].addItem("500Mbps");
                        _EgrRateLim[port - 1].addItem("600Mbps");
                        _EgrRateLim[port - 1].addItem("700Mbps");
                        _EgrRateLim[port - 1].addItem("800Mbps");
                        _EgrRateLim[port - 1].addItem("900Mbps");
                    }		
                    // The blank last entry is index 26, or 28 with the two extra entries, or 32
                    // for form factors 7 and 8.
                    _EgrRateLim[port - 1].addItem (" ");
                    _EgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                    _EgrRateLim[port - 1].setBackground (Color.white);

                    // add action listeners to _EgrRateLim ...
                    String im1 = "a-" + (port -1);									

                    _EgrRateLim[port - 1].setActionCommand(im1);
                    ERLPanel.add(_EgrRateLim[port - 1]);
                    _EgrRateLim[port - 1].addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            String cmd = e.getActionCommand();
                            String c1 = cmd.substring(0,1);
                            String c2 = cmd.substring(2);
                            int port = Integer.parseInt(c2);
                            String imb = "b-" + port;
                            String imc = "c-" + port;

                            if (c1.equals("a")) {
                                // first event only arms the listener
                                _EgrRateLim[port].setActionCommand(imb);
                            }
                            else {
                                // later events write the selection to the MIB
                                int x = _EgrRateLim[port].getSelectedIndex();
                                String rs = ""+(x+1);
                                String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                                _mibDataPTbl.setValue("cfbrm105EgressRatePTbl", instance, rs);
                                _EgrRateLim[port].setActionCommand (imc);						
                            }						
                        }
                    });
                    box8a.add(ERLPanel);
                }

                IRLPanel = new JPanel();
                IRLPanel.setLayout(new BoxLayout(IRLPanel, BoxLayout.X_AXIS));
                IRLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0")));
                _Pr0IgrRateLim[port - 1] = new JComboBox();
                _Pr0IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
                _Pr0IgrRateLim[port - 1].addItem("Unlimited");
                if (_formFactor != 7 && _formFactor != 8) {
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
					if(_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
						_Pr0IgrRateLim[port - 1].addItem("128Mbps");
						_Pr0IgrRateLim[port - 1].addItem("256Mbps");
					}
                }
                else if (_formFactor == 7 || _formFactor == 8) {
                    _Pr0IgrRateLim[port - 1].addItem("64Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("128Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("192Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("256Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("320Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("384Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("512Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("768Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("1Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("2Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("3Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("4Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("6Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("8Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("10Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("20Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("30Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("40Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("50Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("60Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("70Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("80Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("100Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("200Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("300Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("400Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("500Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("600Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("700Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("800Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("900Mbps");
                }
                _Pr0IgrRateLim[port - 1].addItem (" ");
                _Pr0IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr0IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr0IgrRateLim ...
                String im2 = "a-" + (port -1);									

                _Pr0IgrRateLim[port - 1].setActionCommand(im2);
                IRLPanel.add(_Pr0IgrRateLim[port - 1]);
                _Pr0IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr0IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr0IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri0InRatePTbl", instance, rs);
                            // Any priority-0 limit other than Unlimited reveals the priority 1 to
                            // 3 rows, except on form factors 7 and 8.
                            if (x > 0 && _formFactor != 7 && _formFactor != 8) {
                                IRLPanel1[port].setVisible(true);
                                IRLPanel2[port].setVisible(true);
                                IRLPanel3[port].setVisible(true);
                            }
                            else {
                                IRLPanel1[port].setVisible(false);
                                IRLPanel2[port].setVisible(false);
                                IRLPanel3[port].setVisible(false);
                            }	
                            _Pr0IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel);

                IRLPanel1[port - 1] = new JPanel();
                IRLPanel1[port - 1].setLayout(new BoxLayout(IRLPanel1[port - 1], BoxLayout.X_AXIS));
                IRLPanel1[port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1")));
                _Pr1IgrRateLim[port - 1] = new JComboBox();
                _Pr1IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
                // Two named options plus a blank, writing "1", "2" or "3".
                _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
                _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
                _Pr1IgrRateLim[port - 1].addItem (" ");
                _Pr1IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr1IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr1IgrRateLim ...
                String im2a = "a-" + (port -1);									

                _Pr1IgrRateLim[port - 1].setActionCommand(im2a);
                IRLPanel1[port - 1].add(_Pr1IgrRateLim[port - 1]);
                _Pr1IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr1IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr1IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri1InRatePTbl", instance, rs);
                            _Pr1IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel1[port - 1]);

                IRLPanel2 [port - 1] = new JPanel();
                IRLPanel2 [port - 1].setLayout(new BoxLayout(IRLPanel2 [port - 1], BoxLayout.X_AXIS));
                IRLPanel2 [port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2")));
                _Pr2IgrRateLim[port - 1] = new JComboBox();
                _Pr2IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
                _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
                _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
                _Pr2IgrRateLim[port - 1].addItem (" ");
                _Pr2IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr2IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr2IgrRateLim ...
                String im2b = "a-" + (port -1);

                _Pr2IgrRateLim[port - 1].setActionCommand(im2b);
                IRLPanel2 [port - 1].add(_Pr2IgrRateLim[port - 1]);
                _Pr2IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr2IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr2IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri2InRatePTbl", instance, rs);
                            _Pr2IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel2[port - 1]);

                IRLPanel3[port - 1] = new JPanel();
                IRLPanel3[port - 1].setLayout(new BoxLayout(IRLPanel3[port - 1], BoxLayout.X_AXIS));
                IRLPanel3[port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3")));
                _Pr3IgrRateLim[port - 1] = new JComboBox();
                _Pr3IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
                _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
                _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
                _Pr3IgrRateLim[port - 1].addItem (" ");
                _Pr3IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr3IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr3IgrRateLim ...
                String im2c = "a-" + (port -1);									

                _Pr3IgrRateLim[port - 1].setActionCommand(im2c);
                IRLPanel3[port - 1].add(_Pr3IgrRateLim[port - 1]);
                _Pr3IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr3IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr3IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri3InRatePTbl", instance, rs);
                            _Pr3IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel3[port - 1]);

                // Hidden at build time; the first refresh shows them when the device's priority-0
                // value is above "1".
                IRLPanel1[port - 1].setVisible(false);
                IRLPanel2[port - 1].setVisible(false);
                IRLPanel3[port - 1].setVisible(false);

                final JPanel RMPanel = new JPanel();
                RMPanel.setLayout(new BoxLayout(RMPanel, BoxLayout.X_AXIS));
                RMPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM")));
                _RateMode[port - 1] = new JComboBox();
                _RateMode[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
                // Four named modes plus a blank, writing "1" to "5".
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
                _RateMode[port - 1].addItem (" ");
                _RateMode[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _RateMode[port - 1].setBackground (Color.white);

                // add action listeners to _RateMode ...
                String im3 = "a-" + (port -1);									

                _RateMode [port - 1].setActionCommand(im3);
                RMPanel.add(_RateMode[port - 1]);
                _RateMode[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _RateMode[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _RateMode[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105RateModePTbl", instance, rs);
                            _RateMode[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8b.add(RMPanel);

                box8c.add(_RmtLpbkBox[port - 1]);
                box8c.add(OAMPanel);
			box8.add(box8a);
			box8.add(box8b);
			box8.add(box8c);

            box3.add(box3Col1);
            box3.add(box3Col2);
            box3.add(box3Col3);
            box3.add(box3Col4);
            box3.add(box3Col5);

			box9.add(box3);
			box9.add(box8);
		}
		subDevPanel.add(box9);
		return subDevPanel;
	}
	
	// This is the panel that appears in Device Details on the Counters tab.
	private JPanel getCtrsPanel(int port)
	{
	    // The counter fields live in per-port arrays indexed by port minus one; _updateCntrs fills
	    // them from the second table definition on every port refresh.
	    final String instance = port + "." + getCabinetBiaIndex() +
                                "." + getSlotIndex();
	
		JPanel ctrsPanel = new JPanel(new GridLayout2(5, 2, 0, 0));
		ctrsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		ctrsPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		
		Insets insets = new Insets(0, 0, 0, 0);

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		_resetLocCtrs[port - 1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
		_resetLocCtrs[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
		_resetLocCtrs[port - 1].addActionListener(
		    new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            // Resets only this port's counters; the switch tab has a separate button that
		            // resets all counters of the switch.
		            _mibDataPTbl.setValue("cfbrm105CounterResetPTbl", instance, "1"); 
		        }
		    }
		);

		pan2.add(_resetLocCtrs[port - 1]);
		
		
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));

		JPanel pan31 = Utils.createFixedHeightJPanel();
		pan31.setAlignmentY(JPanel.TOP_ALIGNMENT);
		pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));
		
		
	
	
		JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
		psPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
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

		
		JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		txCounters.setLayout(new GridLayout(1, 1, 5, 5));

		_txCollisions[port - 1] = Utils.createNonEditJTextField(10);
		_txCollisions[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
		JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port - 1]);

		txCounters.add(txCollisionsPanel);


		pan31.add(psPanel);
		pan31.add(txCounters);
		
		
		
		JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
		rxCounters.setAlignmentY(JPanel.TOP_ALIGNMENT);
		rxCounters.setLayout(new GridLayout(4, 2, 5, 5));

		_rxTotalPkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxTotalPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
		JPanel totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts[port - 1]);
	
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
		
		// Form factor 4 also shows the port's VCT group box.
		if (_formFactor == 4)
		    ctrsPanel.add(_vctGrpBox[port - 1]);

		
		return ctrsPanel;
	}

	/**
	 * Builds the DMI grid of one port: Rx power, temperature, bias current and Tx power, each with
	 * six alarm boxes, plus the intrusion threshold pair, link-length group, wavelength and
	 * intrusion flag. The shared panel fields are overwritten by each call.
	 */
	private JPanel getDMIPanel(final int port)
{
	dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));
	dmiPanel[port - 1].setAlignmentX(0.0f);
	dmiPanel[port - 1].setAlignmentY(0.0f);
	Insets insets = new Insets(0, 0, 0, 0);
	
	_DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
    _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
	_DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
    _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
    // Rx power is shown twice: the raw value with the uW label and the converted value with the
    // dBm label.
    dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1[port-1], "uW  ", _DmiRxPower2[port-1], "dBm");
    dmiPanel[port - 1].add(dmiRxPowerPanel);	

	// A local with the same name as the RxPwrAlarmBox field; the field is not assigned here.
	final JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
	RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	RxPwrAlarmBox.setAlignmentX(0.0f);
	RxPwrAlarmBox.setAlignmentY(0.0f);
	
	// Each alarm box has two states: 1 shows its color and 2 shows gray. Refreshes set all six to
	// 2 and then one to 1.
	_RPwrAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_RPwrAlNormal[port - 1].setStateColor(1, Color.green);
	_RPwrAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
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
		
	
	//-----------------------------------------------------------------------
	// temperature panel
	//-----------------------------------------------------------------------

	_DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTempC[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
	_DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTempF[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));

    dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC[port-1], "\u00baC   ", _DmiTempF[port-1], "\u00baF");
	
    dmiPanel[port - 1].add(dmiRxTempPanel);

    final JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
	TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	TempAlarmBox.setAlignmentX(0.0f);
	TempAlarmBox.setAlignmentY(0.0f);
	
	_TempAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_TempAlNormal[port - 1].setStateColor(1, Color.green);
	_TempAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_TempAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_TempAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_TempAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_TempAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_TempAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_TempAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_TempAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_TempAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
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
	
	//-----------------------------------------------------------------------
	// Bias Current panel 
	//-----------------------------------------------------------------------

	_DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
    _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));

    dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr[port-1], "uA");
	
    dmiPanel[port - 1].add(dmiBiasCurrPanel);

    final JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
	BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	BiasAlarmBox.setAlignmentX(0.0f);
	BiasAlarmBox.setAlignmentY(0.0f);
	
	_BiasAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_BiasAlNormal[port - 1].setStateColor(1, Color.green);
	_BiasAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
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
	
	//-----------------------------------------------------------------------
	// Tx Power panel
	//-----------------------------------------------------------------------

	_DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
	_DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
    
    dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1[port-1], "uW  ", _DmiTxPower2[port-1], "dBm");
	
    dmiPanel[port - 1].add(dmiTxPowerPanel);

    final JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
    TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
    TxPwrAlarmBox.setAlignmentX(0.0f);
    TxPwrAlarmBox.setAlignmentY(0.0f);
	
    _TPwrAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
    _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_TPwrAlNormal[port - 1].setStateColor(1, Color.green);
	_TPwrAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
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

	//-----------------------------------------------------------------------
	//  RxInt
	//-----------------------------------------------------------------------
	String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
    String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
	JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
	
	RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
	RxPowerIntrBox.setAlignmentX(0.0f);
	RxPowerIntrBox.add(l);

	
	// Typing a value writes it, derives the dBm field through mW_to_dB and sets polling to 1. A
	// value of "500" shows "-3.010", and the device value is not reloaded over the typed one for
	// the next three refreshes.
	_RxPwrIntThrh[port - 1] = new TextEditControl(5, "uW", setLabel);
	_RxPwrIntThrh[port-1].setTextToolTipText(toolLabel);
	_RxPwrIntThrh[port-1].setActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
			String subDevInst = (port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
	    	String xx = _RxPwrIntThrh[port-1].getText();

            _mibDataPTbl.setValue("cfbrm105DmiRxPowerThresholdPTb", subDevInst, xx);
            double rxDb = mW_to_dB(xx);
            _RxPwrIntThrh1[port-1].updateText(resultFormat.format(rxDb));
            polling[port - 1] = 1;
        }
    });    
	RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

	_RxPwrIntThrh1[port - 1] = new TextEditControl(5, "dBm", setLabel);
	_RxPwrIntThrh1[port-1].setTextToolTipText(toolLabel);
	_RxPwrIntThrh1[port-1].setActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
			String subDevInst = (port-1+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
	    	double rxp = 0;
	    	double rxDb = 0;
	    	long arp = 0;
	    	String xx = _RxPwrIntThrh1[port-1].getText();
	    	rxDb = 0.0;

	    	// dBm to uW
	    	if (! xx.equals("")) {
	    		// Converts dBm back. "-3" becomes -0.3, 10^-0.3 is about 0.5012, times 1000 gives
	    		// 501.19, which rounds to 501. Empty text writes "0", and non-numeric text throws
	    		// NumberFormatException from parseDouble.
	    		rxDb = Double.parseDouble(xx);
	    		rxDb = rxDb / 10;
	    		rxp = Math.pow(10, rxDb) * 1000;
	    		arp = Math.round(rxp);
	    	}

			String rp = "" + arp;
	    	_RxPwrIntThrh[port-1].updateText(rp);
            _mibDataPTbl.setValue("cfbrm105DmiRxPowerThresholdPTb", subDevInst, rp);
            // Setting the counter to 1 keeps the next three refreshes from reloading the threshold
            // over the typed value.
            polling[port - 1] = 1;
        }
    });    
	RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);
	
	dmiPanel[port - 1].add(RxPowerIntrBox);
	
	// Red in state 1, which _updateSubDevice sets when the shown Rx power is below the threshold.
	_IntrusionDet[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
	_IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
	_IntrusionDet[port - 1].setStateColor(1, Color.red);
	_IntrusionDet[port - 1].setStateColor(2, Color.gray);
	
	_IntrusionDet[port - 1].setAlignmentX(0.0f);	
	
	//-----------------------------------------------------------------------
	// fibre waveLength
	//-----------------------------------------------------------------------
	_DmiFibWaveLen[port - 1] = Utils.createNonEditJTextField(5);
    _DmiFibWaveLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
    dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[port-1], "nm");

	//-----------------------------------------------------------------------
	// NomBitRate
	//-----------------------------------------------------------------------
	_DmiNomBitRate[port - 1] = Utils.createNonEditJTextField(5);
    _DmiNomBitRate[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
    dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[port-1], "MBps");
    
    //-----------------------------------------------------------------------
	// Link Length Supported
	//-----------------------------------------------------------------------
    
    _DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
	_DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
	_DmiLinkLenBox.setAlignmentX(0.0f);
	_DmiLinkLenBox.setAlignmentY(0.0f);
    
	_LenSupp9125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp9125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
    dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[port-1], "m");
    _DmiLinkLenBox.add(dmiL9125Panel);

	_LenSupp50125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp50125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
    dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[port-1], "m");
    _DmiLinkLenBox.add(dmiL50125Panel);
    
    _LenSupp625125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp625125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
    dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[port-1], "m");
    _DmiLinkLenBox.add(dmiL625125Panel);

    _LenSuppCopper[port - 1] = Utils.createNonEditJTextField(5);
    _LenSuppCopper[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
    dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[port-1], "m");
    _DmiLinkLenBox.add(dmiLCopperPanel);
	
	// The link-length group is added here; the bit-rate panel built above is not placed in the
	// grid.
	dmiPanel[port - 1].add(_DmiLinkLenBox);
	
	dmiPanel[port - 1].add(dmiFBWPanel);
	
	dmiPanel[port - 1].add(_IntrusionDet[port - 1]);


	
	// The same panel stays in dmiPanel[port - 1], so a later build for the same port replaces it.
	return(dmiPanel[port - 1]);
}
    

    /**
     * Converts Celsius to Fahrenheit and returns the unrounded result: 25 gives 77.0 and 37.5
     * gives 99.5.
     */
    public static double cToF( double tempValue )
    {
        // Multiplying by 9 before dividing by 5 keeps the whole calculation in double arithmetic.
        tempValue = ( ( ( 9 * tempValue ) / 5 ) + 32 ); // convert to F
        Math.round( tempValue );
        return tempValue;
    }

    /**
     * Refreshes the open window. It recomputes local link, alert and remote-detect state from the
     * detail port table, fills the info panel and ensures the local tab exists. It then adds or
     * drops remote switch tabs to match detection, updates DMI tab presence and refreshes every
     * shown switch. It returns at once when no window is open.
     */
    private void _updateDetails()
    {
        boolean alert = false;
     
        // Fetches can complete after the window was closed; with no frame there is nothing to
        // update.
        if( _dlg == null )  //  _dlg has not yet been opened
        {
            return;
        }
     
        try
        {
            // A non-numeric value keeps the previous switch count.
            _NumOfSwitches = Integer.parseInt( _mibData.getValue( "cfbrm105NumSwitches", _instance ) );
        }
        catch( NumberFormatException nfe )
        {
        }
        String subDevInst = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
        
        // Reads the detail port table, so both detail table steps must have run; the link values
        // here supersede the summary ones for the local ports.
        _link[0] =  _mibDataPTbl.getValue( "cfbrm105LinkPTbl", subDevInst );

        if( _link[0].equals( "1" ) )
        {
            setAlertOn( false );
            if(_NumOfSwitches > 1 && ( _SwitchPort[1] == 1 ) )
            {
                RmtDetect1 = true;
                setRemoteDetect1On( true );
            }   
            else
            {
                RmtDetect1 = false;
                setRemoteDetect1On( false );
            }  
        }
        else
        {
            alert = true;
            setAlertOn( true );
            RmtDetect1 = false;
            setRemoteDetect1On( false );
            
        }
        subDevInst = "2." + getCabinetBiaIndex() + "." + getSlotIndex();
        
        _link[1] =  _mibDataPTbl.getValue( "cfbrm105LinkPTbl", subDevInst );
        
        if( _link[1].equals( "1" ) )
        {
            setAlertOn( false );
            if(_NumOfSwitches > 1 && ( ( _SwitchPort[1] == 2 ) || ( _SwitchPort[2] == 2 ) ) )
            {
                RmtDetect2 = true;
                setRemoteDetect2On( true );
            }    
            else
            {
                RmtDetect2 = false;
                setRemoteDetect2On( false );
            }
        }
        else
        {
            alert = true;
            setAlertOn( true );
            RmtDetect2 = false;
            setRemoteDetect2On( false );
            
        }

        
        // Checks DMI support for the two local ports before their refresh, which may remove the
        // matching DMI tab and clears DMI_In.
        setDMITab( 1 );
        setDMITab( 2 );

        if( alert )
        {
            setAlertOn( true );
        }
        else
        {
            setAlertOn( false );
        }

        String cfgMatch = _mibData.getValue( "cfbrm105CfgMatch", _instance ); 
        // _instance doubles as switch 1's instance, so the marketing revision is switch 1's.
        String marketingRev = _mibDataSTbl.getValue( "cfbrm105MrevisionSTbl", _instance );
        // ConnA comes from port 2's summary connector and ConnB from port 1's, and they are passed
        // to the model string in the order ConnB, ConnA.
        String ConnA = "" + _conn[1];
        String ConnB = "" + _conn[0];
        
        String modelStr = "CFBRM105";
        String catModelStr = "CFBRM";
        // Form factors 3 and 4 report the CBFFG100 model and CBFFG catalog name; every other value
        // reports CFBRM105 and CFBRM.
        if( _formFactor  == 3 || _formFactor == 4)
        {
            modelStr = "CBFFG100";
            catModelStr = "CBFFG";
        }
        _devInfoPanel.updateDetails ( getCabinetBiaIndex(), String.valueOf( getSlotIndex() ),
                                     _mibDataSTbl.getValue( "cfbrm105SerialNumberSTbl", _instance ),
                                     AppUtils.getDeviceModel( modelStr, ConnB, ConnA, marketingRev ),
                                     AppUtils.getDeviceModel( catModelStr, ConnB, ConnA, marketingRev ) );
        
         // The first refresh after opening builds the local tab, puts it ahead of configuration
         // management and re-packs the frame to the new size.
         if( _locSwTab == null )
       {
            _locSwTab = new JPanel();
             _locSwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_LOCSW" ) );
             _createSwitchPanel( _locSwTab, 0 );
             _tabbedPane1.removeAll();
             _tabbedPane1.add( _locSwTab );
             _tabbedPane1.add( _configMgmtTab );
              
             _dlg.pack();
         }
         
       // The local switch is refreshed on every pass; remote switches only while detected.
       _updateSwitchDetails(0);
       _configMgmtTab.update( cfgMatch );
       
       // Only the first remote switch is present: build its tab once, dropping any second-remote
       // tab, and refresh switch index 1 with DMI ports 3 and 4.
       if( RmtDetect1 && !RmtDetect2 )
       {
            if( _rem1SwTab == null )
            {
                if( _rem2SwTab != null )
                    _rem2SwTab = null;
                 
                 _rem1SwTab = new JPanel();
                 _rem1SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW1" ) );
                 _createSwitchPanel( _rem1SwTab, 1 );
                  _tabbedPane1.removeAll();
                  _tabbedPane1.add( _locSwTab ); 
                  _tabbedPane1.add( _rem1SwTab );
                  _tabbedPane1.add( _configMgmtTab );
                  _tabbedPane1.validate();
                  _tabbedPane1.repaint();
                    
            }
            setDMITab(3);
            setDMITab(4);
           _updateSwitchDetails(1);
       }
       else if( RmtDetect1 && RmtDetect2 )
       {
            // Both remotes are present: any missing tab is built, and the tab set is rebuilt only
            // if something was added.
            boolean update = false;
            if( _rem1SwTab == null )
             {
                 _rem1SwTab = new JPanel();
                 _rem1SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW1" ) );
                 _createSwitchPanel( _rem1SwTab, 1 );
                 update = true;
             }
            
                 
            if( _rem2SwTab == null )
             {
                  _rem2SwTab = new JPanel();
                  _rem2SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW2" ) );
                  _createSwitchPanel( _rem2SwTab, 2 );
                  update = true;
             }     
             if( update )
             {
                  _tabbedPane1.removeAll();
                  _tabbedPane1.add( _locSwTab ); 
                  _tabbedPane1.add( _rem1SwTab );
                  _tabbedPane1.add( _rem2SwTab );
                  _tabbedPane1.add( _configMgmtTab );
                  _tabbedPane1.validate();
                  _tabbedPane1.repaint();
             }
             setDMITab(3);
             setDMITab(4);
             setDMITab(5);
             setDMITab(6);
             _updateSwitchDetails(1);
             _updateSwitchDetails(2);
             
        }
        else if( !RmtDetect1 && RmtDetect2 )
       {
            // Only the second remote is detected: its tab is built from switch index 1 and
            // refreshed with DMI ports 3 and 4.
            if( _rem2SwTab == null )
            {
                if( _rem1SwTab != null )
                    _rem1SwTab = null;
                
                _rem2SwTab = new JPanel();
                _rem2SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW2" ) );
                _createSwitchPanel( _rem2SwTab, 1 );
                _tabbedPane1.removeAll();
                _tabbedPane1.add( _locSwTab );
                _tabbedPane1.add( _rem2SwTab );
                _tabbedPane1.add( _configMgmtTab );
                _tabbedPane1.validate();
                _tabbedPane1.repaint();
            }
            setDMITab(3);
            setDMITab(4);
            _updateSwitchDetails(1);
        }
       else // !RmtDetect1 && !RmtDetect2
        {
            // No remote detected: drop both remote tabs and rebuild the tab set only if one was
            // showing.
            boolean update = false;

            if( _rem1SwTab != null )
            {
                _rem1SwTab = null;
                update = true;
            }
            if( _rem2SwTab != null )
            {
                _rem2SwTab = null;
                update = true;
            }
            
            if( update )
            {
                _tabbedPane1.removeAll();
                _tabbedPane1.add( _locSwTab ); 
                _tabbedPane1.add( _configMgmtTab );
                _tabbedPane1.validate();
                _tabbedPane1.repaint();
            }
        } 
} // end of updateDetails

    
    /**
     * Refreshes one switch's tab from the detail switch table: serial number, revisions, toggles,
     * TFTP, auto-upgrade, addresses, combos, MAC and uptime. It then applies read-only mode and
     * refreshes that switch's two ports. The switch panel must already have been built by
     * _createSwitchPanel.
     */
    private void _updateSwitchDetails( int switchNum )
    {
        
        String cfgMatch = _mibData.getValue( "cfbrm105CfgMatch", _instance );
        String fr;
        int fwVal;
        String bl;
        int blVal;
        String rs;
        int x;
        String cmd;
        String c1;
        String ima;
        String imb;
        if( _TNZ )  // TNZ hides the reset buttons
        {
            FactoryReset[switchNum].setVisible( false );
            SwitchReset[switchNum].setVisible( false );
        }
        
        // Switch index 0 reads instance "1.<bia>.<slot>".
        String subDevInst  = ( switchNum + 1 ) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        String sn = _mibDataSTbl.getValue( "cfbrm105SerialNumberSTbl", subDevInst );
        _devSrNumText[switchNum].setText( sn );
 
        subDevInst  = ( switchNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        fr   =  _mibDataSTbl.getValue( "cfbrm105FirmwareRevSTbl", subDevInst );

        if (fr != "")
        {
           fwVal     =  Integer.parseInt( fr );

           // Numeric values in the ASCII letter ranges are shown as that letter: 66 shows "B",
           // while 12 shows "12".
           if( ( fwVal >= 'A' && fwVal <= 'Z' ) || ( fwVal >= 'a' && fwVal <= 'z' ) ) 
           {

              char revID  =  (char)fwVal;
              String s = revID + "";

              _fwRevText[switchNum].setText( s );
           }
           else
           {
              _fwRevText[switchNum].setText( fr );
           }
        }
        else
        {
           _fwRevText[switchNum].setText( "" );
        }
        
        bl   =  _mibDataSTbl.getValue( "cfbrm105BootloaderRevStbl", subDevInst );
        if (bl != "")
        {
            blVal    =  Integer.parseInt( bl );

            if( ( blVal >= 'A' && blVal <= 'Z' ) || ( blVal >= 'a' && blVal <= 'z' ) ) 
            {

              char bootLoaderRevID    =  (char)blVal;
              String s = bootLoaderRevID + "";
              _devBootLoaderText[switchNum].setText( s );
            }
            else
            {
                // A non-letter boot-loader revision hides the boot-loader group instead of showing
                // the number.
                _devBootLoaderPanel.setVisible(false);
            }
        }
        else
        {
            _devBootLoaderPanel.setVisible(false);
        }
        _SelfTestTBox[switchNum].setState( _mibDataSTbl.getValue( "cfbrm105SwitchFailSTbl", subDevInst  ) );
        
        _IPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105IpEnableSTbl", subDevInst ) );
        
        _linkPassEnabled[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105LinkPassthroughSTbl", subDevInst ) );
        fr = _mibDataSTbl.getValue( "cfbrm105TransLinkPassthroughSTbl", subDevInst );
        _tpLinkPassEnabled[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105TransLinkPassthroughSTbl", subDevInst ) );
        _UsbEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105UsbSTbl", subDevInst ) );
        _SNMPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105SnmpSTbl", subDevInst ) );
        _DHCPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105DhcpSTbl", subDevInst ) );
        
        fr = _mibDataSTbl.getValue( "cfbrm105TftpUpgStartSTbl", subDevInst );
        // TFTP settings are shown only for the local switch. A start value of "3" hides the group,
        // as does a remote switch.
        if( fr != "" && switchNum <= 0 )
        { 
           if( !fr.equals("3") )
            {
                _tftpIpAddress[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TftpServerIpSTbl", subDevInst  ) );
                _tftpFileName[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TftpFilenameSTbl", subDevInst ) );
            }
            else
            {
                _tftpUpgradePanel.setVisible(false);
            }
        }
        else
        {
            _tftpUpgradePanel.setVisible(false);
        }

        fr = _mibDataSTbl.getValue( "cfbrm105AutoUpgradeEnableSTbl", subDevInst );
        if( fr != "" )
        {
            // A value of "3" hides the auto-upgrade control instead of showing a state.
            if( !fr.equals("3") )
            {
                _autoUpgradeEnable[switchNum].checkUpdState( fr );
            }
            else
            {
                _autoUpgradeEnable[switchNum].setVisible(false);
            }
        }
        else
        {
            _autoUpgradeEnable[switchNum].setVisible(false);
        }
            
        _ipAddress[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105IpAddrSTbl", subDevInst ) );
        _MgmtVlanID[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105MgmtVidSTbl", subDevInst ) );
  
      
        cmd = _oamPort[switchNum].getActionCommand();
        c1 = cmd.substring(0,1);
        ima = "a-" + switchNum;
        imb = "b-" + switchNum;


        // The user's last pick (command starting with "c") is left alone; the command moves back
        // to "b" so the next refresh reads the device again.
        if( !c1.equals( "c" ) )
        {
            _oamPort[switchNum].setActionCommand( ima );
            rs = _mibDataSTbl.getValue( "cfbrm105LptMgmtSTbl", subDevInst );
            x = 0; 

            if( rs != "" )
            {
               x = Integer.parseInt( rs );
            }
            // Value "1" selects index 0. An empty value gives -1, which clears the selection, and
            // then the group is hidden because the value is neither "1" nor "2".
            _oamPort[switchNum].setSelectedIndex( x - 1 );
            if( !rs.equals("1") && !rs.equals("2") )
            {
                _oamPortPanel.setVisible( false );
            }
        }
        else
        {
            _oamPort[switchNum].setActionCommand( imb );
        }

      

       
        cmd = _lastGasp[switchNum].getActionCommand();
        c1 = cmd.substring(0,1);
        ima = "a-" + switchNum;
        imb = "b-" + switchNum;


        if( !c1.equals( "c" ) )
        {
            _lastGasp[switchNum].setActionCommand( ima );
            rs = _mibDataSTbl.getValue( "cfbrm105LastGaspSTbl", subDevInst );
            x = 0; 

            if( rs != "" )
            {
               x = Integer.parseInt( rs );
            }
            // Index and value match directly: value "0" selects SNMP.
            _lastGasp[switchNum].setSelectedIndex( x );
             
        }
        else
        {
            _lastGasp[switchNum].setActionCommand( imb );
        }
        
        
        // The IP field is editable only when the configuration match is "3" and the session is not
        // read-only.
        if( ( cfgMatch.equals("3") ) && ( !_agentSession.isReadOnlyMode() ) ) 
        {
            _ipAddress[switchNum].setEnabled( true  );
        }
        else
        {
            _ipAddress[switchNum].setEnabled( false  );
        }

        _subnetMask[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105SubnetSTbl", subDevInst ) );
        _gateway[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105GatewaySTbl", subDevInst ) );
        _trapMgr1[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TrapMgrSTbl", subDevInst ) );

        
        // The MAC is formatted by Utils.macString with "." as the separator.
        _OamMacAddress[switchNum].setText( Utils.macString( _mibDataSTbl.getValue( "cfbrm105MacAddrSTbl", subDevInst ), "." ) );
        long sysUpTime = 0;
        try
        {  
            sysUpTime = Long.parseLong( _mibDataSTbl.getValue( "cfbrm105UptimeSTbl", subDevInst ) );
            
        }
        catch( NumberFormatException nfe )
        {
            
        }
        
        // uptime is counted in hundredths of a second
        long days = sysUpTime / 8640000;
        // Uptime is in hundredths of a second. 8,654,321 gives 1 day (8,640,000), leaving 14,321,
        // which is 0 hours, 2 minutes (12,000) and 2,321, shown as 23 seconds.
        sysUpTime -= days * 8640000;
        long hours = sysUpTime / 360000;
        sysUpTime -= hours * 360000;
        long minutes = sysUpTime / 6000;
        sysUpTime -= minutes * 6000;

        
        _days[switchNum].setText( Long.toString( days ) );
        _hours[switchNum].setText( Long.toString( hours ) );
        _minutes[switchNum].setText( Long.toString( minutes ) );
        _seconds[switchNum].setText( Long.toString( sysUpTime/100 ) );

        // Set before the port refresh, because _updateSubDevice reads it to hide remote-only
        // controls.
        _switchNum = switchNum;

      // Read-only sessions disable every switch-level control, including the address fields
      // re-enabled above.
      if( _agentSession.isReadOnlyMode() )
       {
          _IPEnable[switchNum].setEnabled( false );
          _linkPassEnabled[switchNum].setEnabled( false );
          _tpLinkPassEnabled[switchNum].setEnabled( false );
          _UsbEnable[switchNum].setEnabled( false );
          _SNMPEnable[switchNum].setEnabled( false );
          _DHCPEnable[switchNum].setEnabled( false );
          _autoUpgradeEnable[switchNum].setEnabled( false );
          _tftpUpgradeBtn[switchNum].setEnabled( false );
          _lastGasp[switchNum].setEnabled( false );
          _oamPort[switchNum].setEnabled( false );
          _SelfTestTBox[switchNum].setEnabled( false );
          FactoryReset[switchNum].setEnabled( false );
          SwitchReset[switchNum].setEnabled( false );
          _resetAllCtrs[switchNum].setEnabled( false );

          _ipAddress[switchNum].setEnabled( false  );
          _tftpIpAddress[switchNum].setEnabled(false );
          _tftpFileName[switchNum].setEnabled( false  );
          _subnetMask[switchNum].setEnabled( false  );
          _gateway[switchNum].setEnabled( false  );
          _trapMgr1[switchNum].setEnabled( false  );
          _OamMacAddress[switchNum].setEnabled( false );
          _resetUpTimeBtn.setEnabled( false );
       } 
        
       // Refreshes the switch's first port and the one after it.
       _updatePortsTab( _Port1Desig[switchNum] );
    }
    
    private void _updatePortsTab( int pDesg )
    {
        // For pDesg 3 this refreshes ports 3 and 4.
        for( int i = pDesg; i <= ( pDesg + 1 ); i++ )
        {
            _updateSubDevice( i );
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

/**
     * Updates the port sub-device.
     */
    private void _updateSubDevice(int port)
    {   DecimalFormat resultFormat = new DecimalFormat("0.000");
        DecimalFormat resultFormatT = new DecimalFormat("00.0");
        // Port 4 with BIA index "1" and slot 4 reads instance "4.1.4". The local autoNegot shadows
        // the summary array of the same name.
        String instance  = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        String autoNegot = _mibDataPTbl.getValue("cfbrm105AnegPTbl", instance);
        double indbm1 = 0.0;
        double indbm2 = 0.0;

        _Adv1000FDX[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105Adv1000FDXPTbl", instance));
        _Adv100FDX[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105Adv100FDXPTbl", instance));
        _Adv100HDX[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105Adv100HDXPTbl", instance));
        _Adv10FDX[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105Adv10FDXPTbl", instance));
        _Adv10HDX[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105Adv10HDXPTbl", instance));
        
        _connText[port-1].setText(CpsConnector.getConnectorDescr(_mibDataPTbl.getValue("cfbrm105ConnectorPTbl", instance)));
        _linkTBox[port-1].setState(_mibDataPTbl.getValue("cfbrm105LinkPTbl", instance));
        _DuplexBox[port-1].setState(_mibDataPTbl.getValue("cfbrm105DuplexPTbl", instance));
        _mibDataPTbl.getValue("cfbrm105SpeedPTbl", instance);
        _SpeedBox[port-1].setState(_mibDataPTbl.getValue("cfbrm105SpeedPTbl", instance));
        _ManageIP[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105MgmtRxPTbl", instance));
        _AdminDown[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105AdminDownPTbl", instance));
        _NoLpbkReq[port - 1].checkUpdState(_mibDataPTbl.getValue("cfbrm105IgnoreLoopbackPTbl", instance));
        // Ports refreshed while the third switch is current hide the remote-loopback group.
        if (_switchNum > 1) {
            _RmtLpbkBox[port - 1].setVisible(false);
        }
        
        String cmd = _OAMEnable[port - 1].getActionCommand();
        String c1 = cmd.substring(0, 1);
        String ima = "a-" + (port - 1);
        String imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _OAMEnable[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105OamPTbl", instance);
            int x = 0;
            if (rs != "") {
                // Device value "2" selects index 1. Value "4" selects index 3 and marks OAM as
                // disabled for this port.
                x = Integer.parseInt(rs) - 1;
                if (x == 3) {
                    _oamDisabled[port-1] = true;
                }        
            }
            _OAMEnable[port - 1].setSelectedIndex(x);
        } else {
            _OAMEnable[port - 1].setActionCommand(imb);
        }
        // With OAM disabled (index 3) forced auto-upgrade cannot be used; the read-only block
        // further down can still override this.
        if ( _OAMEnable[port - 1].getSelectedIndex() == 3) 
        {
          _forceAutoUpgrade[port - 1].setEnabled(false);
        } else {
          _forceAutoUpgrade[port - 1].setEnabled(true);
        }
                
        String forceAutoUpgrade = _mibDataPTbl.getValue("cfbrm105AutoUpgradeForcePTbl", instance);
        // Only ports of the local switch show forced auto-upgrade; a remote switch or an empty
        // value hides it.
        if ((forceAutoUpgrade !="")&&(_switchNum<1)){
          _forceAutoUpgrade[port-1].checkUpdState(forceAutoUpgrade);
        }
        else{
          _forceAutoUpgrade[port-1].setVisible(false);
        }
        
        

        cmd = _EgrRateLim[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _EgrRateLim[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105EgressRatePTbl", instance);
            int x = 0;
            // Device value "13" selects index 12, the same index the listener turns back into
            // "13".
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _EgrRateLim[port - 1].setSelectedIndex(x);
        } else {
            _EgrRateLim[port - 1].setActionCommand(imb);
        }
        
        cmd = _Pr0IgrRateLim[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _Pr0IgrRateLim[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105Pri0InRatePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }  
            // A limited priority-0 rate (index above 0) reveals the priority 1 to 3 rows, matching
            // the listener's rule.
            if (x>0 && _formFactor != 7 && _formFactor != 8) {
                IRLPanel1[port-1].setVisible(true);
                IRLPanel2[port-1].setVisible(true);
                IRLPanel3[port-1].setVisible(true);
            } else {
                IRLPanel1[port-1].setVisible(false);
                IRLPanel2[port-1].setVisible(false);
                IRLPanel3[port-1].setVisible(false);
            }
            _Pr0IgrRateLim[port - 1].setSelectedIndex(x);
        } else { 
            _Pr0IgrRateLim[port - 1].setActionCommand(imb);
        }
        
        cmd = _Pr1IgrRateLim[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _Pr1IgrRateLim[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105Pri1InRatePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _Pr1IgrRateLim[port - 1].setSelectedIndex(x);
        } else { 
            _Pr1IgrRateLim[port - 1].setActionCommand(imb);
        }
        
        cmd = _Pr2IgrRateLim[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _Pr2IgrRateLim[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105Pri2InRatePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _Pr2IgrRateLim[port - 1].setSelectedIndex(x);
        } else {        
            _Pr2IgrRateLim[port - 1].setActionCommand(imb);
        }
        
        cmd = _Pr3IgrRateLim[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _Pr3IgrRateLim[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105Pri3InRatePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _Pr3IgrRateLim[port - 1].setSelectedIndex(x);
        } else {   
            _Pr3IgrRateLim[port - 1].setActionCommand(imb);
        }
        // form factors 7 and 8 always hide the ingress rate limit panels
        if (_formFactor == 7 || _formFactor == 8 ) 
        {
          IRLPanel1[port-1].setVisible(false);
          IRLPanel2[port-1].setVisible(false);
          IRLPanel3[port-1].setVisible(false);
        }
        
        cmd = _RateMode[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _RateMode[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105RateModePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _RateMode[port - 1].setSelectedIndex(x);
        } else { 
            _RateMode[port - 1].setActionCommand(imb);
        }
        
        cmd = _pauseType[port - 1].getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (port - 1);
        imb = "b-" + (port - 1);
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            _pauseType[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105PausePTbl", instance);
            int x = 0;
            if (rs != "") {
                x = Integer.parseInt(rs) - 1;
            }        
            _pauseType[port - 1].setSelectedIndex(x);
        } else {        //user has hit a button
            _pauseType[port - 1].setActionCommand(imb);
        }
        
        int lpbk = 0;
        try {
            // A missing value leaves 0, which draws all three loopback buttons gray.
            lpbk = Integer.parseInt(_mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl", instance));
        } catch (NumberFormatException e) {}
        _RmtOamLoopback[port-1].setVisible(true);
        if (_oamDisabled[port-1]) {
            _RmtOamLoopback[port-1].setEnabled(false);
        }
        // Value 1 lights the OAM button, 2 the alternate button and 3 the disable button.
        if (lpbk == 1) {
          _RmtOamLoopback[port-1].setStateColor(Color.green);
        } else {
            _RmtOamLoopback[port-1].setStateColor(Color.gray);
        }
        _RmtAltLoopback[port-1].setVisible(true);
        if (_oamDisabled[port-1]) {
            _RmtAltLoopback[port-1].setEnabled(false);
        }
        if (lpbk == 2) {
          _RmtAltLoopback[port-1].setStateColor(Color.green);
        } else {
           _RmtAltLoopback[port-1].setStateColor(Color.gray);
        }
        _RmtDisLoopback[port-1].setVisible(true);
        if (lpbk == 3) {
          _RmtDisLoopback[port-1].setStateColor(Color.green);
        } else {
           _RmtDisLoopback[port-1].setStateColor(Color.gray);
        }
        String cross=_mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
        // The indicators repaint when no button click is pending or when the device already
        // reports the requested value. Otherwise this pass skips the repaint and clears the flag,
        // so the next one repaints.
        if (curr_cr[port-1].equals(cross) || !_crossBtnHit[port-1]){
            _autoCross[port-1].setVisible(true);
            // Value "3" lights auto-crossover, "1" MDI and "2" MDIX.
            if (cross.equals("3")) {
                _autoCross[port-1].setStateColor(Color.green);
            } else {
                _autoCross[port-1].setStateColor(Color.gray);
            }
            _MDI[port-1].setVisible(true);
            if (cross.equals("1")) {
                _MDI[port-1].setStateColor(Color.green);
            } else {
                _MDI[port-1].setStateColor(Color.gray);
            }
            _MDIX[port-1].setVisible(true);
            if (cross.equals("2")) {
                _MDIX[port-1].setStateColor(Color.green);
            } else {
                _MDIX[port-1].setStateColor(Color.gray);
            }
        }
        else
        {
            _crossBtnHit[port-1] = false;
        }
        
        _farEndFault[port-1].updateState(_mibDataPTbl.getValue("cfbrm105FarEndFaultPTbl", instance));
        _portMode = _mibDataPTbl.getValue("cfbrm105ModePTbl", instance);
        
        String vctStartTest = _mibDataPTbl.getValue("cfbrm105VctStartPTbl", instance);                            
        String copper = _mibDataPTbl.getValue("cfbrm105ConnectorPTbl", instance);   
        // Cable-test results are shown only for connector value "10" when the start value is
        // neither empty nor "3"; otherwise the cable-test widgets are hidden.
        if ((copper.equals("10")) && (vctStartTest != "") && (!vctStartTest.equals("3"))){
            if (_formFactor != 4) {
               String vctcr0Status = _mibDataPTbl.getValue("cfbrm105VctTxStatusPtbl", instance);
               _vctTxStat[port-1].setText(getVCTStatus(vctcr0Status));
               // A length is shown only for statuses 2, 3 and 4 (mismatch, short, open in
               // getVCTStatus); other statuses clear it.
               if ((vctcr0Status.equals("2")) || (vctcr0Status.equals("3")) || (vctcr0Status.equals("4"))){
                   _vctTxLen[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctTxLengthPtbl", instance));
               }
               else
               {
                   _vctTxLen[port-1].setText("");
               }
               String vctcr1Status = _mibDataPTbl.getValue("cfbrm105VctRxStatusPtbl", instance );
               _vctRxStat[port-1].setText(getVCTStatus(vctcr1Status));
               if ((vctcr1Status.equals("2")) || (vctcr1Status.equals("3")) || (vctcr1Status.equals("4"))){
                   _vctRxLen[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctRxLengthPtbl", instance));
               }
               else
               {
                 _vctRxLen[port-1].setText(""); 
               }

                _cableTest[port-1].setVisible(true);
                _vctTxStat[port-1].setVisible(true);
                _vctTxLen[port-1].setVisible(true);
                _vctRxStat[port-1].setVisible(true);
                _vctRxLen[port-1].setVisible(true);
                _vctTxStatusPanel[port-1].setVisible(true);
                _vctTxLenPanel[port-1].setVisible(true);
                _vctRxLenPanel[port-1].setVisible(true);
                _vctRxStatPanel[port-1].setVisible(true);
            } else {  
                _vctGrpBox[port-1].setVisible(true);
                String vctcr0Status = _mibDataPTbl.getValue("cfbrm105VctTxStatusPtbl", instance);
                _vct0Stat[port-1].setText(getVCTStatus(vctcr0Status));
                if ((vctcr0Status.equals("2")) || (vctcr0Status.equals("3")) || (vctcr0Status.equals("4"))){
                   _vct0Len[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctTxLengthPtbl", instance));
                }
                else
                {
                   _vct0Len[port-1].setText("");
                }
                String vctcr1Status = _mibDataPTbl.getValue("cfbrm105VctRxStatusPtbl", instance );
                _vct1Stat[port-1].setText(getVCTStatus(vctcr1Status));
                if ((vctcr1Status.equals("2")) || (vctcr1Status.equals("3")) || (vctcr1Status.equals("4"))){
                   _vct1Len[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctRxLengthPtbl", instance));
                }
                else
                {
                   _vct1Len[port-1].setText(""); 
                }

                // Mode "3" relabels the first two pairs as pairs 0 and 1 and fills pairs 2 and 3;
                // other modes hide pairs 2 and 3.
                if (_portMode.equals("3")) {
                    _vct0StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
                    _vct1StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");
                    _vct0LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
                    _vct1LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");
                 
                    String vctcr2Status = _mibDataPTbl.getValue("cfbrm105VctMdi2StatusPtbl", instance );
                    _vct2Stat[port-1].setText(getVCTStatus(vctcr2Status));
                    if ((vctcr2Status.equals("2")) || (vctcr2Status.equals("3")) || (vctcr2Status.equals("4"))){
                       _vct2Len[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctMdi2LengthPtbl", instance));
                    }
                    else
                    {
                       _vct2Len[port-1].setText("");
                    }
                    String vctcr3Status = _mibDataPTbl.getValue("cfbrm105VctMdi3StatusPtbl", instance );
                    _vct3Stat[port-1].setText(getVCTStatus(vctcr3Status));
                    if ((vctcr3Status.equals("2")) || (vctcr3Status.equals("3")) || (vctcr3Status.equals("4"))){
                       _vct3Len[port-1].setText(_mibDataPTbl.getValue("cfbrm105VctMdi3LengthPtbl", instance));
                    }
                    else
                    {
                       _vct3Len[port-1].setText(""); 
                    } 
                } else {
                    _vct2StatPanel[port-1].setVisible(false);
                    _vct3StatPanel[port-1].setVisible(false);
                    _vct2LenPanel[port-1].setVisible(false);
                    _vct3LenPanel[port-1].setVisible(false);  
                } 
            }          
        } else {
            if (_formFactor == 4) {
                _vctGrpBox[port-1].setVisible(false);
            } else {
                _cableTest[port-1].setVisible(false);
                _vctTxStat[port-1].setVisible(false);
                _vctTxLen[port-1].setVisible(false);
                _vctRxStat[port-1].setVisible(false);
                _vctRxLen[port-1].setVisible(false);
                _vctTxStatusPanel[port-1].setVisible(false);
                _vctTxLenPanel[port-1].setVisible(false);
                _vctRxLenPanel[port-1].setVisible(false);
                _vctRxStatPanel[port-1].setVisible(false);
            }
        }
        
        // Re-enables these controls first, so the mode and read-only steps below decide what ends
        // up disabled on this pass.
        _autoNego[port-1].updateState(autoNegot);        
        _ForceFDX[port-1].setEnabled(true);
        _autoCross[port-1].setEnabled(true);
        _farEndFault[port-1].setEnabled(true); 
        _autoNego[port-1].setEnabled(true);
        
        // Counters are refreshed for every port, whatever its mode or DMI support.
        _updateCntrs(port);
        
        //Update DMI
        if (DMI_In[port-1] && (_portMode.equals("2") || _portMode.equals("4"))){
            String dmW  = _mibDataPTbl.getValue("cfieb709DfnFxQbbjiJNuc", instance);
            String dmW1 = _mibDataPTbl.getValue("cfqeq550HcwUeHjotsURwb", instance);
            String dTemp = _mibDataPTbl.getValue("cfbrm105DmiTempPTbl", instance);
            _DmiBiasCurr[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiTxBiasCurrentPTbl", instance));
            
            String dmistat1 = _mibDataPTbl.getValue("cftgl986BgbIvCqfitPuaqjOPbt", instance);
            String dmistat2 = _mibDataPTbl.getValue("cfbrm105DmiTempAlarmPTbl", instance);
            String dmistat3 = _mibDataPTbl.getValue("cfrhi431NgiCiSmoeTwszuSAhy", instance);
            String dmistat4 = _mibDataPTbl.getValue("cffry308EiiXqCakcmFsjimQBux", instance);
            
            _DmiRxPower1[port-1].setText(dmW);
            if (dmW.equals("")) {
                 indbm1 = 0.0;
            } else {
                // Same conversion as mW_to_dB: "500" becomes 0.5 and then 10*log10(0.5) = -3.0103,
                // shown as "-3.010". A zero or negative value shows "0.000".
                indbm1 = Double.parseDouble(dmW);
                if (indbm1 > 0){
                    indbm1 = indbm1/1000;
                    indbm1 = 10*log10(indbm1);
                } else {
                    indbm1 = 0.0;
                }
            }
            _DmiRxPower2[port-1].setText(resultFormat.format(indbm1));
            if (dTemp.equals("")) {
                 indbm1 = 0.0;
            } else {
                 // The raw temperature is in tenths: "253" shows 25.3 C, and cToF gives 77.54,
                 // shown as "77.5". Zero or negative raw values show 00.0.
                 indbm1 = Double.parseDouble(dTemp);
                 if (indbm1 > 0) {
                     indbm1 = indbm1/10;
                 } else {
                     indbm1 = 0.0;
                 }
            } 
            _DmiTempC[port-1].setText(resultFormatT.format(indbm1));
            indbm2 = cToF(indbm1);
            if (dmistat1.equals("2")){
                indbm2 = 0.0;
            } 
            _DmiTempF[port-1].setText(resultFormatT.format(indbm2));
            
            _DmiTxPower1[port-1].setText(dmW1);
            if (dmW1.equals("")) {
                 indbm2 = 0.0;
            } else {
                indbm2 = Double.parseDouble(dmW1);
                if (indbm2 > 0){
                    indbm2 = indbm2/1000;
                    indbm2 = 10*log10(indbm2);
                } else {
                    indbm2 = 0.0;
                }
            }
            _DmiTxPower2[port-1].setText(resultFormat.format(indbm2));
            
            // All boxes are set to state 2 first, so exactly one box per group lights for values 1
            // to 6, and none for any other value.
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
            
            // Values 1 to 6 select normal, unsupported, low warning, high warning, low alarm and
            // high alarm, in that order.
            if (dmistat1.equals("1")){
                _RPwrAlNormal[port-1].setState("1");
            } else if (dmistat1.equals("2")){
                _RPwrAlUnsupp[port-1].setState("1");
            } else if (dmistat1.equals("3")){
                _RPwrAlLoWarn[port-1].setState("1");
            } else if (dmistat1.equals("4")){
                _RPwrAlHiWarn[port-1].setState("1");
            } else if (dmistat1.equals("5")){
                _RPwrAlLoAlrm[port-1].setState("1");
            } else if (dmistat1.equals("6")){
                _RPwrAlHiAlrm[port-1].setState("1");
            }
            
            if (dmistat2.equals("1")){
                _TempAlNormal[port-1].setState("1");
            } else if (dmistat2.equals("2")){
                _TempAlUnsupp[port-1].setState("1");
            } else if (dmistat2.equals("3")){
                _TempAlLoWarn[port-1].setState("1");
            } else if (dmistat2.equals("4")){
                _TempAlHiWarn[port-1].setState("1");
            } else if (dmistat2.equals("5")){
                _TempAlLoAlrm[port-1].setState("1");
            } else if (dmistat2.equals("6")){
                _TempAlHiAlrm[port-1].setState("1");
            }
            
            if (dmistat3.equals("1")){
                _BiasAlNormal[port-1].setState("1");
            } else if (dmistat3.equals("2")){
                _BiasAlUnsupp[port-1].setState("1");
            } else if (dmistat3.equals("3")){
                _BiasAlLoWarn[port-1].setState("1");
            } else if (dmistat3.equals("4")){
                _BiasAlHiWarn[port-1].setState("1");
            } else if (dmistat3.equals("5")){
                 _BiasAlLoAlrm[port-1].setState("1");
            } else if (dmistat3.equals("6")){
                 _BiasAlHiAlrm[port-1].setState("1");
            }
            
            if (dmistat4.equals("1")){
                 _TPwrAlNormal[port-1].setState("1");
            } else if (dmistat4.equals("2")){
                _TPwrAlUnsupp[port-1].setState("1");
            } else if (dmistat4.equals("3")){
                _TPwrAlLoWarn[port-1].setState("1");
            } else if (dmistat4.equals("4")){
                _TPwrAlHiWarn[port-1].setState("1");
            } else if (dmistat4.equals("5")){
                _TPwrAlLoAlrm[port-1].setState("1");
            } else if (dmistat4.equals("6")){
                _TPwrAlHiAlrm[port-1].setState("1");
            }

            // refresh the intrusion threshold every fourth poll
            if ((polling[port-1] & 3 ) == 0) {
                 indbm1 = 0.0;
                 dmW = _mibDataPTbl.getValue("cfbrm105DmiRxPowerThresholdPTb", instance);
                 _RxPwrIntThrh[port-1].updateText(dmW);
                 indbm1 = mW_to_dB(dmW); 
                 String texttowrite3 = resultFormat.format(indbm1);
                 _RxPwrIntThrh1[port-1].updateText(texttowrite3);
            }
            
            _DmiNomBitRate[port-1].setText(_mibDataPTbl.getValue("cfqwo690UxoNdiLwhgVMix", instance));
            _DmiFibWaveLen[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiWaveLengthPTbl", instance));
            _LenSupp9125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp9125PTbl", instance));
            _LenSupp50125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp50125PTbl", instance));
            _LenSupp625125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp625125PTbl", instance));
            _LenSuppCopper[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSuppCopperPTbl", instance));
            // Counting from 0, the threshold loads on the first refresh. After an edit sets 1,
            // refreshes at 1, 2 and 3 skip the reload and the one at 4 reloads it.
            polling[port-1]++;
            
            
            _IntrusionDet[port-1].setState("2");
            double inTrD = 0.0;
            String dmistat = _DmiRxPower1[port-1].getText();
            if (dmistat.equals("")) {
                indbm2 = 0.0;
            } else {
                indbm2 = Double.parseDouble(dmistat);
            }
            dmistat = _RxPwrIntThrh[port-1].getText();
            if (dmistat.equals("")) {
                inTrD = 0.0;
            } else {
                inTrD = Double.parseDouble(dmistat);
            }
            // Compares the shown Rx power with the shown threshold in the same unit: 300 against
            // 500 sets the intrusion box to state 1.
            if (indbm2 < inTrD){
                _IntrusionDet[port-1].setState("1");
            } 
        } 
         // autonegotiation off and not read-only: enable the forced settings
         if ((!autoNegot.equals("1")) && (!_agentSession.isReadOnlyMode())) {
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
         } else {    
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
         // Mode "4" disables every speed, duplex-advertisement, crossover, pause and far-end-fault
         // control and picks a label by form factor. Mode "2" disables and hides the 1000 Mbps
         // items. Any other mode except "3" gets the 10T label and hides the 1000 Mbps items.
         if (_portMode.equals("4")) {   
             if (_formFactor == 4) {
                 _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
             } else {
                 _portText[port-1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
             }
             _autoNego[port-1].setEnabled(false);
             _Force10M[port-1].setEnabled(false);
             _Force100M[port-1].setEnabled(false);
             _Force1000M[port-1].setEnabled(false);
             _autoCross[port-1].setEnabled(false);
             _MDI[port-1].setEnabled(false);
             _MDIX[port-1].setEnabled(false);
             _pauseType[port-1].setEnabled(false);
             _farEndFault[port-1].setEnabled(false);
             _Adv1000FDX[port-1].setEnabled(false);
             _Adv100FDX[port-1].setEnabled(false);
             _Adv100HDX[port-1].setEnabled(false);
             _Adv10FDX[port-1].setEnabled(false);
             _Adv10HDX[port-1].setEnabled(false);
         } else if (_portMode.equals("3")) { 
             _portText[port-1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));
         } else if (_portMode.equals("2")) {
             _portText[port-1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));
             _autoNego[port-1].setEnabled(false);
             _Force10M[port-1].setEnabled(false);
             _Force100M[port-1].setEnabled(false);
             _Force1000M[port-1].setEnabled(false);
             _autoCross[port-1].setEnabled(false);
             _MDI[port-1].setEnabled(false);
             _MDIX[port-1].setEnabled(false);
             _pauseType[port-1].setEnabled(false); 
             _Force1000M[port-1].setVisible(false);
             _Adv1000FDX[port-1].setVisible(false);
         } else { 
             _portText[port-1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_10T"));  
             _Force1000M[port-1].setVisible(false);
             _Adv1000FDX[port-1].setVisible(false);
         }
         // Read-only mode runs last, so it overrides every enabling done above.
         if (_agentSession.isReadOnlyMode())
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
               _forceAutoUpgrade[port-1].setEnabled(false);
               _ManageIP[port-1].setEnabled(false);
               _NoLpbkReq[port-1].setEnabled(false);
               _resetLocCtrs[port-1].setEnabled(false);
               _cableTest[port-1].setEnabled(false);
               _autoNego[port-1].setEnabled(false);
               _RmtAltLoopback[port-1].setEnabled(false);
               _RmtOamLoopback[port-1].setEnabled(false);
               _RmtDisLoopback[port-1].setEnabled(false);
               _EgrRateLim[port-1].setEnabled(false);
               _Pr0IgrRateLim[port-1].setEnabled(false);
               _Pr1IgrRateLim[port-1].setEnabled(false);
               _Pr2IgrRateLim[port-1].setEnabled(false);
               _Pr3IgrRateLim[port-1].setEnabled(false);
               _RateMode[port-1].setEnabled(false);
               _pauseType[port-1].setEnabled(false);
               _RxPwrIntThrh[port-1].setEnabled(false);
               _RxPwrIntThrh1[port-1].setEnabled(false);
         }
 
    }   // end of _updateSubDevice()

	/**
	 * Sets DMI_In for one port from its Rx power alarm value. Value "2" also removes that port's
	 * DMI tab from its switch's inner tabs: odd ports map to _dmiTab[0] and even ports to
	 * _dmiTab[1]. Ports 1-2 belong to switch 0, 3-4 to switch 1 and 5-6 to switch 2, so port 4
	 * removes _dmiTab[1] from switch 1.
	 */
	private void setDMITab(int port) {
		String subDevInst = port + "." + getCabinetBiaIndex() + "."
				+ getSlotIndex();

		String dmistat = _mibDataPTbl.getValue("cftgl986BgbIvCqfitPuaqjOPbt",
				subDevInst);
		int switchNumber = 0;
		if (port < 3) {
			switchNumber = 0;
		} else if (port > 2 && port < 5) {
			switchNumber = 1;
		} else {
			switchNumber = 2;
		}
		if (dmistat.equals("2")) {
			if ((port != 1) && (port != 3) && (port != 5)) {
				_tabbedPane2[switchNumber].remove(_dmiTab[1]);
			} else {
				_tabbedPane2[switchNumber].remove(_dmiTab[0]);
			}
			DMI_In[port - 1] = false;
		} else if (dmistat.equals("")) {
			DMI_In[port - 1] = false;
		} else {
			DMI_In[port - 1] = true;
		}
	}

	/**
	 * Turns a numeric status into display text: "3" gives the short-circuit text. Non-numeric
	 * text, 0 or values above 5 give the not-supported text.
	 */
	private String getVCTStatus(String status) {
		int stat = 0;
		try {
			stat = Integer.parseInt(status);
		} catch (NumberFormatException nfe) {
		}
		switch (stat) {
		case 1: // normal
			status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
			break;
		case 2: // mismatch
			status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
			break;
		case 3: // short
			status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
			break;
		case 4: // open
			status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
			break;
		case 5: // failed
			status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
			break;
		case 0:
		default:
			status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
			break;
		}
		return status;
	}

	/**
	 * Fills one port's counter fields. FCS errors, jabbers, oversize, undersize and collisions
	 * turn red and bold when above zero and black and plain otherwise. FCS and jabber fields keep
	 * their old text when the value is empty, while the other fields are set to empty.
	 */
	private void _updateCntrs(int port) {
		String sval;
		int ival;
		String instance = port + "." + getCabinetBiaIndex() + "."
				+ getSlotIndex();
		_rxBroadcastPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105BroadcastsPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InFCSErrorsPTbl",
				instance));
		if (!sval.equals("")) {
			_rxFCSErrors[port - 1].setText(sval);
			// The red test uses the adjusted text, so "-5" becomes "05" and then 5, which shows
			// red.
			ival = Integer.parseInt(sval);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxFCSErrors[port - 1].setForeground(Color.red);
			_rxFCSErrors[port - 1]
					.setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxFCSErrors[port - 1].setForeground(Color.black);
			_rxFCSErrors[port - 1]
					.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		_rxFragments[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InFragmentsPTbl", instance)));
		_rxGoodOctets[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InOctetsGoodPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InJabbersPTbl",
				instance));
		if (!sval.equals("")) {
			_rxJabbers[port - 1].setText(sval);
			ival = Integer.parseInt(sval);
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
		_rxMulticastPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105MulticastsPTbl", instance)));
		_rxTotalPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InPacketsPTbl", instance)));

		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InOversizePTbl",
				instance));
		_rxOversizePkts[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;
		// red font for this value if greater than 0
		if (ival > 0) {
			_rxOversizePkts[port - 1].setForeground(Color.red);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_rxOversizePkts[port - 1].setForeground(Color.black);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN,
					12));
		}
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InUndersizePTbl",
				instance));
		_rxUndersizePkts[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;
		// red font for these values if greater than 0
		if (ival > 0) {
			_rxUndersizePkts[port - 1].setForeground(Color.red);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_rxUndersizePkts[port - 1].setForeground(Color.black);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN,
					12));
		}
		_oct64Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts64BytePTbl", instance)));
		_oct64to127Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts65to127BytesPTbl", instance)));
		_oct128to255Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts128to255BytesPTbl", instance)));
		_oct256to511Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts256to511BytesPTbl", instance)));
		_oct512to1023Count[port - 1]
				.setText(OverFlowFix(_mibDataPTbl.getValue(
						"cfbrm105Pkts512to1023BytesPTbl", instance)));
		_oct1024to1522Count[port - 1].setText(OverFlowFix(_mibDataPTbl
				.getValue("cfbrm105Pkts1023toMaxBytesPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105CollisionsPTbl",
				instance));
		_txCollisions[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;

		// red font for these values if greater than 0
		if (ival > 0) {
			_txCollisions[port - 1].setForeground(Color.red);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_txCollisions[port - 1].setForeground(Color.black);
			_txCollisions[port - 1]
					.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
	}

	/**
	 * Replaces every '-' with '0', so "-123" becomes "0123"; text without a leading dash is
	 * returned unchanged.
	 */
	private String OverFlowFix(String cnt) {
		if (!cnt.startsWith("-"))
			return cnt;
		else
			return cnt.replace('-', '0');
	}

	/**
	 * Writes the uptime reset for the switch under a busy cursor. It then shows the cached uptime,
	 * split the same way as in _updateSwitchDetails, and refetches the module entry, whose chain
	 * refreshes the shown uptime.
	 */
	private void _resetAction(int switNum) {
		final Cursor prev = Utils.setBusyCursor(_dlg);
		String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex()
				+ "." + getSlotIndex();

		_mibDataSTbl.setValue("cfbrm105UptimeResetSTbl", subDevInst, "1");

		Utils.resetCursor(_dlg, prev);
		int sysUpTime = 0;
		try {
			sysUpTime = Integer.parseInt(_mibDataSTbl.getValue(
					"cfbrm105UptimeSTbl", subDevInst));
		} catch (NumberFormatException nfe) {
		}

		// uptime is in hundredths of a second
		int days = sysUpTime / (24 * 60 * 60 * 100);
		// 24*60*60*100 is 8,640,000 hundredths per day, the same constant used in
		// _updateSwitchDetails.
		sysUpTime -= days * (24 * 60 * 60 * 100);

		int hours = sysUpTime / (60 * 60 * 100);
		sysUpTime -= hours * (60 * 60 * 100);

		int minutes = sysUpTime / (60 * 100);
		sysUpTime -= minutes * (60 * 100);

		_days[switNum].setText(Integer.toString(days));
		_hours[switNum].setText(Integer.toString(hours));
		_minutes[switNum].setText(Integer.toString(minutes));
		_seconds[switNum].setText(Integer.toString(sysUpTime / 100));
		_mibData.fetchData();
	}

	/**
	 * Writes MDI ("1") only when the device reports MDIX or auto. For any other value, including
	 * "1" or empty, nothing is written and the MDI indicator is drawn gray. Either way the click
	 * flag is set for the next refresh.
	 */
	private void _doMDIAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("2") && !cross.equals("3")) {
			_MDI[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "1");
			curr_cr[port - 1] = "1";
			_MDI[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
			_MDIX[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	/**
	 * Writes MDIX ("2") only when the device reports MDI or auto; otherwise it only grays its own
	 * indicator.
	 */
	private void _doMDIXAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("1") && !cross.equals("3")) {
			_MDIX[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "2");
			curr_cr[port - 1] = "2";
			_MDIX[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
			_MDI[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	/**
	 * Writes auto ("3") only when the device reports MDI or MDIX; otherwise it only grays its own
	 * indicator.
	 */
	private void _doAutoCrossAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("1") && !cross.equals("2")) {
			_autoCross[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "3");
			curr_cr[port - 1] = "3";
			_autoCross[port - 1].setStateColor(Color.green);
			_MDI[port - 1].setStateColor(Color.gray);
			_MDIX[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	/**
	 * Switches to OAM loopback ("1") only from the alternate or disabled state; an empty or
	 * unknown value writes nothing.
	 */
	private void _doRmtOamLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("2") || cross.equals("3")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "1");
		}
	}

	/**
	 * Switches to alternate loopback ("2") only from OAM or disabled.
	 */
	private void _doRmtAltLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("1") || cross.equals("3")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "2");
		}
	}

	/**
	 * Switches to disabled loopback ("3") only from OAM or alternate.
	 */
	private void _doRmtDisLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("1") || cross.equals("2")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "3");
		}
	}

	/**
	 * Repaints the device button. The base image is copied first, then LEDs are drawn for the form
	 * factor: form factor 1 has round duplex, link and power LEDs on one row. Form factors 2 and
	 * 3, other values and 7 with SFP use rectangles down the side; 4 and 7 without SFP use round
	 * link and power LEDs. Connector images follow, and the icon is updated last.
	 */
	private void _updateBitMap() {
		Image img = null;
		Image gray;
		Image green;
		Image grayRect;
		Image greenRect;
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

		// Clear the image
		if (_baseImage != null) {
			// Copying the base image over the buffer erases the LEDs of the previous draw.
			drawImage(_buffImage, _baseImage, 0, 0);
		}
		if (_formFactor == 1) {
			// Port 2's duplex lights the duplex LED: round at (10,50) for form factor 1, rectangle
			// at (10,140) for form factor 2.
			if (_fullDuplex[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null && _formFactor < 3)
				drawImage(_buffImage, img, 10, 50);
		} else if (_formFactor == 2) {
			if (_fullDuplex[1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null && _formFactor < 3)
				drawImage(_buffImage, img, 10, 140);
		}
		if (_formFactor == 1) {
			// Port 2's link LED goes to (35,50) for form factor 1, (11,185) for the rectangle
			// layouts, or (10,50) for 4 and for 7 without SFP.
			if (_link[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null)
				drawImage(_buffImage, img, 35, 50);

		} else if (_formFactor != 4 && (_formFactor != 7 || _sfp)) {
			if (_link[1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 11, 185);
		} else {
			if (_link[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null)
				drawImage(_buffImage, img, 10, 50);
		}
		// Only form factors 2 and 3 draw port 1's link rectangle, at (11,88).
		if (_formFactor == 2 || _formFactor == 3) {
			if (_link[0].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 11, 88);
		}

		// The power LED is always drawn green when the image is available; its position follows
		// the same layout choice as the link LED.
		if (green != null) {
			if (_formFactor == 1) {
				drawImage(_buffImage, green, 60, 50);
			} else if (_formFactor != 4 && (_formFactor != 7 || _sfp)) {
				drawImage(_buffImage, greenRect, 11, 45);
			} else {
				drawImage(_buffImage, green, 35, 50);
			}
		}
		Image connImage = CpsConnector.getConnectorImage(_conn[1], 1,
				getOrientation());
		if (connImage != null) {
			// Port 2's connector type 40 is drawn lower, at (20,90) instead of (20,70).
			if (_conn[1] == 40)
				drawImage(_buffImage, connImage, 20, 90);
			else
				drawImage(_buffImage, connImage, 20, 70);
		}

		// Connector value 10 on port 1 hands drawing to _updateTPPortImage at (20,180); otherwise
		// a connector image is drawn at (20,160).
		if (_conn[0] == 10)
			_updateTPPortImage(0, _buffImage, 20, 180);
		else {
			connImage = CpsConnector.getConnectorImage(_conn[1], 1,
					getOrientation());
			if (connImage != null) {
				drawImage(_buffImage, connImage, 20, 160);
			}
		}

		// The icon is re-pointed at the buffer and the button repainted, so the new LEDs appear at
		// once.
		_icon.setImage(_buffImage);
		_devButton.repaint();

	}

	private void _updateBitmap() {
		
	}
	
	/**
	 * Draws one port's connector with duplex and speed LEDs in its right-hand corners, but only
	 * when the port index is below _totPortCount. Horizontal devices mirror x against the buffer
	 * height and swap the coordinates.
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX,
			int offsetY) {
		if (_totPortCount > portIx) {

			Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2,
					getOrientation());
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

				// duplex indicator: gray if link down, green full, yellow half
				if (_link[portIx].equals("2")) {
					// The duplex LED is gray when the link value is "2", green for full duplex and
					// yellow otherwise.
					img = grayRect;
				} else if (_fullDuplex[portIx].equals("1")) {
					img = greenRect;
				} else
					img = yellowRect;

				if (img != null) {
					// With a 40-pixel-wide connector, a 10-pixel LED and offsetX 20, the LED sits
					// at x = 20 + 40 - 10 - 6 = 44, and y is offsetY + 3 = 183 for offsetY 180.
					int x = offsetX
							+ connImage.getWidth(null)
							- img.getWidth(null)
							- 6;
					int y = offsetY + 3;
					if (isHorizontal()) {
						// For a 100-pixel-tall buffer, x = 44 becomes 100 - (44 + 10) + 1 = 47,
						// and the image is drawn at (y, x).
						x = buff.getHeight()
								- (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					} else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}

				// Form factor 4 lights yellow for speeds 2 and 5, green for 3 and 6, and gray
				// otherwise. Other form factors use yellow for 1 and 4, gray for 7 and green for
				// everything else, including empty.
				if (_formFactor == 4) {
					if (_speed[portIx].equals("2")
							|| _speed[portIx].equals("5")) {
						img = yellowRect;
					} else if (_speed[portIx].equals("3")
							|| _speed[portIx].equals("6")) {
						img = greenRect;
					} else
						img = grayRect;
				} else {

					if (_speed[portIx].equals("1")
							|| _speed[portIx].equals("4")) {
						img = yellowRect;
					} else if (_speed[portIx].equals("7")) {
						img = grayRect;
					} else
						img = greenRect;
				}

				if (img != null) {
					int x = offsetX
							+ connImage.getWidth(null)
							- img.getWidth(null)
							- 6;
					// The speed LED sits in the bottom corner: offsetY plus the connector height,
					// minus the LED height and 5 pixels.
					int y = offsetY + connImage.getHeight(null)
							- img.getHeight(null)
							- 5;
					if (isHorizontal()) {
						x = buff.getHeight()
								- (x + img.getWidth(null)) + 1;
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
     * Picks the button tooltip from the mouse position, using the same LED rectangles that
     * _updateBitMap draws for each form factor. Anywhere else, including form factors without LED
     * zones, the tooltip invites opening the device details.
     */
    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn)
    {  
        java.lang.String tooltip = null;
        int x,y;
        
        // Map the mouse position back onto the unrotated device image
        if (isHorizontal()) {
            // Horizontal images are rotated, so the point is mapped back: with a 100-pixel-tall
            // buffer, mouse (60,30) becomes x 70, y 60 on the unrotated image.
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();
        }
        else {
            x = e.getX();
            y = e.getY();
        } 

        // Form factor 1 has three LEDs in the row y 50 to 65: duplex at x 13 to 26, link at 35 to
        // 50 and power at 60 to 75.
        if (_formFactor == 1) {
            if (y >= 50 && y <= 65) {
                if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                if (x >= 35 && x <= 50) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (x >= 60 && x <= 75) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 2) {
            // Form factor 2 has a column at x 11 to 26 with power at y 48 to 63, a link LED at 88
            // to 103 or 185 to 200, and duplex at 140 to 155.
            if (x >= 11 && x <= 26) {
                if (y >= 140 && y <= 155) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                if ((y >= 88 && y <= 103) || (y >= 185 && y <= 200)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 48 && y <= 63) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 3) {
            if (x >= 11 && x <= 26) {
                if ((y >= 88 && y <= 103) || (y >= 185 && y <= 200)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 48 && y <= 63) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 4) {
        	if (y >= 50 && y <= 65) {
            	if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
	            if (x >= 35 && x <= 50) {
	                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
	            }            
        	}
        }
        else if(_formFactor == 7 && _sfp == false) {
        	if (y >= 50 && y <= 65) {
            	if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
	            if (x >= 35 && x <= 50) {
	                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
	            }            
        	}
        }
        else if(_formFactor == 7 && _sfp == true) {
        	// Form factor 7 with SFP uses a column at x 11 to 26, with link at y 50 to 65 and
        	// power at y 210 to 225.
        	if (x >= 11 && x <= 26) {
                if (y >= 50 && y <= 65) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 210 && y <= 225) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
        	}
        }
        if (tooltip == null)
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        
        btn.setToolTipText(tooltip);        
    }
    
    /**
     * Base-10 logarithm through natural logs: log10(0.5) is about -0.30103. Callers pass only
     * positive values.
     */
    public static double log10(double x) 
    {
        return Math.log(x)/Math.log(10);
    }
    
    // Converts a milliwatt value to decibels relative to one watt; empty or non-positive input gives 0
    public static double mW_to_dB (String tempValue) 
    {
        double tempDb = 0.0;
        double tempMw = 0.0;
        
        if(!tempValue.equals("")) {
            // "2000" becomes 2.0 and then 10*log10(2.0) = 3.0103; "1000" gives 0. Non-numeric text
            // throws NumberFormatException, and zero or negative values give 0.0.
            tempMw = Double.parseDouble(tempValue);
            if(tempMw > 0) { 
                tempMw = tempMw/1000.0; 
                tempDb = (10.0 * log10(tempMw));
            } else {
                tempDb = 0.0;
            }    
        }
        return tempDb;
    }
    
    /**
     * Stacks a label above a field, both aligned left, for compact counter and status cells.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        p.add(l);
        p.add(field);
        
        return p;
    }
    
    /**
     * Stacks a label above a row holding the field and a unit label, for example a wavelength
     * field followed by "nm".
     */
    private JPanel _labeledTextPanel2(String label, JTextField field, String label2)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(Component.LEFT_ALIGNMENT);
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(Component.LEFT_ALIGNMENT);
                
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel l2 = new JLabel(label2);
        l2.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);
        
        return p;
    }
    
    /**
     * Stacks a label above one row holding two fields, each followed by its unit, as used for the
     * uW and dBm power pair.
     */
    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        JLabel la = new JLabel(label1);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        
        field1.setAlignmentX(Component.LEFT_ALIGNMENT);
        field2.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel lb = new JLabel(label2);
        JLabel lc = new JLabel(label3);
        lb.setAlignmentX(Component.LEFT_ALIGNMENT);
        lc.setAlignmentX(Component.LEFT_ALIGNMENT);
        pa.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);
        
        p.add(la);
        p.add(pa);
        
        return p;
    }    
    
    /**
     * Starts the detail chain. Polling counters reset so thresholds load on the first DMI refresh,
     * and a new module table is created and registered. Its completion creates the detail switch
     * table, which in turn creates the port table.
     */
    private void _initDetailsMibData() {
    	
        for (int i=0; i< 6; i++ ) polling[i] = 0;
        
        _mibData = new MibData(_agentSession);
        _mibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", _instance, true);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5, 2);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6, 2);
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    private void _initDetailsMibDataForSwitches(int switchCount)
     {        
        // With no switches the detail switch table is never created, and _updateDetails never runs
        // from this chain.
        if (switchCount <= 0)
        	
            return;
        
        String []instances = new String[switchCount];
        
        for (int i = 1; i <= switchCount; i++){
        	
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
        // An existing table is only re-pointed; this call starts no new fetch.
        if (_mibDataSTbl != null)
        {	 
            _mibDataSTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
            return;
        }
        	
        _mibDataSTbl = new MibData(_agentSession);
        _mibDataSTbl.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instances, true);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SerialNumberSTbl", 11, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105FirmwareRevSTbl", 12, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LinkPassthroughSTbl", 13, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105FactoryResetSTbl", 14, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UsbSTbl", 15, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UptimeResetSTbl", 16, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105CounterResetSTbl", 17, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105DhcpSTbl", 18, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105ResetSTbl", 19, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SnmpSTbl", 20, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105IpEnableSTbl", 21, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UptimeSTbl", 22, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105IpAddrSTbl", 23, 64);  
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SubnetSTbl", 24, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105GatewaySTbl", 25, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TrapMgrSTbl", 26, 64);          
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MacAddrSTbl", 27, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MgmtVidSTbl", 28, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SwitchFailSTbl", 29, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LastGaspSTbl", 95, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TransLinkPassthroughSTbl", 96, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpServerIpSTbl", 98, 64);          
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpFilenameSTbl", 99, 4);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpUpgStartSTbl", 100, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105AutoUpgradeEnableSTbl", 101, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LptMgmtSTbl", 103, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105BootloaderRevStbl", 109, 2);                
        _mibDataSTbl.setMibDataUser(this);
        _mibDataSTbl.fetchData();
    }   

	/**
	 * Fetch and store details information for all ports.
	 */
	private void _initDetailsMibDataForPorts(int portCount)
	{
		// With no ports the port table is not created, so _updateDetails and the wait-dialog hide
		// never run from it.
		if (portCount <= 0) {
			return;
		}
		String[] instances = new String[portCount];
		for (int i = 1; i <= portCount; i++) {
			instances[i - 1] = Integer.toString(i) +"."+getCabinetBiaIndex()+"."+ getSlotIndex();
		}

		// Already created: only refresh the instances of both port tables
		if ( _mibDataPTbl != null ) {
			_mibDataPTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
			_mibDataPTbl.updateTableMatchingInstances("cfbrm105Entry2", instances);
			return;
		}

		_mibDataPTbl = new MibData(_agentSession);

		// Both definitions share the same base and instances. The first carries configuration,
		// status and VCT columns; the second carries counters and DMI values.
		_mibDataPTbl.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instances, true);

		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105MgmtRxPTbl", 34, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105AdminDownPTbl", 35, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105IgnoreLoopbackPTbl", 36, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105RmtLoopbackPTbl", 37, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105CounterResetPTbl", 38, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105OamPTbl", 39, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105PausePTbl", 40, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Adv1000FDXPTbl", 41, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Adv100FDXPTbl", 43, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Adv100HDXPTbl", 44, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Adv10FDXPTbl", 45, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Adv10HDXPTbl", 46, 2);
		
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105FarEndFaultPTbl", 47, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105CrossPTbl", 48, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105SpeedPTbl", 49, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105DuplexPTbl", 50, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105AnegPTbl", 51, 2);
		
		
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Pri3InRatePTbl", 52, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Pri2InRatePTbl", 53, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Pri1InRatePTbl", 54, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105Pri0InRatePTbl", 55, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105RateModePTbl", 56, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105EgressRatePTbl", 57, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105ModePTbl", 75, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105LinkPTbl", 76, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105ConnectorPTbl", 93, 2);



		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105AutoUpgradeForcePTbl", 102, 2);

		/* VCT MIBs */
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctStartPTbl", 104, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctTxStatusPtbl", 105, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctTxLengthPtbl", 106, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctRxStatusPtbl", 107, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctRxLengthPtbl", 108, 2);

		// The extra pair columns are added only if the form factor is already 4 when the table is
		// first created. A table reused after a later form-factor change keeps its original
		// columns.
		if (_formFactor == 4)
		{
			_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctMdi2StatusPtbl", 110, 2);
			_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctMdi2LengthPtbl", 111, 2);
			_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctMdi3StatusPtbl", 112, 2);
			_mibDataPTbl.addTableObject("cfbrm105Entry", "cfbrm105VctMdi3LengthPtbl", 113, 2);
		}
		
		// Table Statistics for Port
		_mibDataPTbl.addTable("cfbrm105Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instances, true);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InOctetsGoodPTbl", 77, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InPacketsPTbl", 78, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105BroadcastsPTbl", 79, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105MulticastsPTbl", 80, 2);
		
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InFCSErrorsPTbl", 81, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InUndersizePTbl", 82, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InOversizePTbl", 83, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InFragmentsPTbl", 84, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105InJabbersPTbl",85, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105CollisionsPTbl",86, 2);
		
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts64BytePTbl", 87, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts65to127BytesPTbl", 88, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts128to255BytesPTbl", 89, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts256to511BytesPTbl", 90, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts512to1023BytesPTbl", 91, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105Pkts1023toMaxBytesPTbl", 92, 2);

		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfieb709DfnFxQbbjiJNuc", 58, 2);

		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cftgl986BgbIvCqfitPuaqjOPbt", 59, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiTempPTbl", 60, 2);

		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiTempAlarmPTbl", 61, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfrhi431NgiCiSmoeTwszuSAhy", 62, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiTxBiasCurrentPTbl", 63, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfqeq550HcwUeHjotsURwb", 64, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cffry308EiiXqCakcmFsjimQBux", 65, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiRxPowerThresholdPTb", 66, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfqwo690UxoNdiLwhgVMix", 68, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiLenSupp9125PTbl", 69, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiLenSupp50125PTbl", 70, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiLenSupp625125PTbl", 71, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiLenSuppCopperPTbl", 72, 2);
		_mibDataPTbl.addTableObject("cfbrm105Entry2", "cfbrm105DmiWaveLengthPTbl", 73, 2);


		// Registering this object routes the port table's completions to the else branch of
		// dataFetchCompleted, which refreshes the window and hides the wait dialog.
		_mibDataPTbl.setMibDataUser(this);
		_mibDataPTbl.fetchData();
	}

	/**
	 * Clean up for disposing the details. The references created in the child
	 * classes should also be removed here.
	 */
	@Override
	public synchronized void disposeDetails() {
		// Closes the window and sets _dlg to null, so the next showDetails builds a fresh frame
		// and restarts the detail chain.
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		if (_configMgmtTab != null) {
			_configMgmtTab.dispose();
			_configMgmtTab = null;
		}
		// The detail tables are disposed and set to null; setDeviceGroupControlString and every
		// control listener depend on them until the next opening.
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		if (_mibDataSTbl != null) {
			_mibDataSTbl.dispose();
			_mibDataSTbl = null;
		}
		if (_mibDataPTbl != null) {
			_mibDataPTbl.dispose();
			_mibDataPTbl = null;
		}

		int i;
		_detPortCount = 0;

		// Clears the per-switch widget slots so the next opening rebuilds them through
		// _createSwitchPanel.
		for (i = 0; i < 3; i++)
		{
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
		// Clears the per-port widget slots; _createPortsPanel rebuilds them on the next opening.
		for (i = 0; i < 6; i++)
		{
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
		// Remote tab references are dropped here, while _locSwTab is reset by
		// showDetails(JComponent) when details open again.
		_rem1SwTab = null;
		_rem2SwTab = null;
	}

	/**
	 * Return device information as a string from the management data available
	 * for the device.
	 */
	@Override
	public String getDeviceSummary()
	{
		// Builds the multi-line summary text: model, description, slot, groups, then one link line
		// per port.
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
	    String model = "CFBRM105";
        // Form factors 3, 4 and 7 report CBFFG100 here, while the window title and info panel use
        // CBFFG only for 3 and 4.
        if (_formFactor == 3 || _formFactor == 4 || _formFactor == 7) {
            model = "CBFFG100";
        } 

		// The base model name is then refined from the module revision read from the summary
		// system table. Until that table exists, the base model name is kept as it is.
		if (_summMibDataSTbl != null)
			model = AppUtils.getDeviceModel(model, _summMibDataSTbl.getValue("cfbrm105MrevisionSTbl", _instance));
		String tpLinkStatus = "";
		String status;
		Object[] formArgs = new Object[1];
		// The resource pattern is filled with " 1", " 2" and so on, one line per port, each
		// followed by its link status.
		MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

		// Requires _link to hold at least _totPortCount entries; a null entry reads as unknown.
		for ( int i=0; i < _totPortCount; i++)
		{
			formArgs[0] = " "+String.valueOf(i+1);
			tpLinkStatus += msgFormat.format(formArgs);
			if ("1".equals(_link[i]))
				status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
			else if ("2".equals(_link[i]))
				status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
			else
				status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			// The raw value is appended in parentheses, so link "1" reads as the up text followed
			// by "(1)", and an unset entry reads as the unknown text followed by "(null)".
			status += "("+ _link[i]+")";

			tpLinkStatus += labelSep + status + "\n";
		}

		// The description key is built from the form factor: form factor 2 looks up
		// "DEVICE_SUM_CFBRM105_DESC_2".
		String sumString = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +
   			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + Utils.getResourceString("DEVICE_SUM_CFBRM105_DESC_" + _formFactor) + "\n" +
   			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n" +
   			Utils.getResourceString("GUI_AFFDEV_TAB_HDR_GROUPS") + labelSep + getDeviceGroupControlString() + "\n" +
   			tpLinkStatus + "\n";

		return sumString;
	}

	/**
	 * Clean up the Device, so that a new device instance can be created
	 * with the same ID if needed.
	 */
	@Override
	public void dispose()
	{
		// The base class is cleaned up first. Then the summary switch and port tables and any
		// remaining detail tables are disposed and set to null, so a new device with the same ID
		// can register its own tables.
		super.dispose();
		if (_summMibDataSTbl != null) {
			_summMibDataSTbl.dispose();
			_summMibDataSTbl = null;
		}
		if (_summMibDataPTbl != null) {
			_summMibDataPTbl.dispose();
			_summMibDataPTbl = null;
		}
		if (_mibDataSTbl != null) {
			_mibDataSTbl.dispose();
			_mibDataSTbl = null;
		}
		if (_mibDataPTbl != null) {
			_mibDataPTbl.dispose();
			_mibDataPTbl = null;
		}
	}
	// End of device specific code

}
