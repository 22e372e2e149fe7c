package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Color;
import java.awt.Component;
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
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.LinkedList;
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
import javax.swing.SwingConstants;

/**
 * The inherited fields _summMibData, _mibData, _dlg, _devButton and _rightButton hold the base
 * summary fetcher, the main detail fetcher, the details frame and the two faceplate buttons. This
 * class creates, fetches and disposes them alongside its own fetchers.
 */
public class DevC4tef100 extends BaseDevice
{

	/**
	 * Config-mode values for the local and remote unit from the last detail refresh. "2" means
	 * hardware mode, which shows the lock image and disables the writable port controls in
	 * _updateSubDevice.
	 */
	private String cfgModeL;
	private String cfgModeR;
	/**
	 * Each instance string is "N.<shelf>.<slot>", where N is a port index plus one. _instance1
	 * addresses port 0 and also serves as the card-level instance for summary values. _instance2
	 * addresses port 1, and _instance8 and _instance9 address the remote fiber and Ethernet ports
	 * of the Ethernet layout.
	 */
	private String _instance1;
	private String _instance2;
	private String _instance3;
	private String _instance4;
	private String _instance5;
	private String _instance6;
	private String _instance7;
	private String _instance8;
	private String _instance9;
	/**
	 * Recomputed from each _summMibData3 result and true only while the fiber link on port 0 reads
	 * "1". It widens the connector read to the remote range and enables the SMAC and VLAN refresh
	 * paths.
	 */
	private boolean RmtDetect;
	/**
	 * Set by _initDetailsMibData. While first_time1 is set, _updateDetailsVlan fills the default
	 * VID and priority fields and _updateDetailsSMT fills the MAC address fields. first_time1 is
	 * cleared only at the end of _updateDetailsVlan.
	 */
	private boolean first_time1;
	private boolean first_time2;
	private boolean first_time3;
	/**
	 * True when the summary port count is 7 or 14, which is the layout with an Ethernet port at
	 * index 1. Every later port index moves up by one: serial becomes 6 instead of 5, and the
	 * remote range starts at 7 instead of 6.
	 */
	private boolean EtherPortIn;
	/**
	 * True unless the fiber Rx power alarm in the last _summMibData3 result is "2". When the
	 * window opens, it decides whether the DMI columns are added to the fiber fetchers and whether
	 * the DMI tab is built.
	 */
	private boolean DMIFiberIn;
	/**
	 * LocPortBegin..LocPortEnd and RemPortBegin..RemPortEnd are inclusive ranges into the per-port
	 * arrays. The _summMibData1 branch sets them to 0-6 and 7-13 with Ethernet, or to 0-5 and 6-11
	 * without it.
	 */
	private int LocPortBegin; // Local port begin index
	private int LocPortEnd; // Local port end index
	private int RemPortBegin; // Remote port begin index
	private int RemPortEnd; // Remote port end index
	/**
	 * doUPDAct sets this to 1. The next _updateDetailsSMT then skips its row refresh once and
	 * resets it to 0, so the values just written are not replaced by an older read. VLANUpdated
	 * plays the same role for the VLAN table.
	 */
	private int SMACUpdated;
	private int VLANUpdated;
	/**
	 * One-shot flags. mib_toggle1 starts the _summMibData1 fetch once, mib_toggle3 starts the
	 * _summMibData4 fetch once, and mib_toggleZ lets dataFetchCompleted hide the VLAN panels a
	 * single time when VLAN is disabled.
	 */
	private int mib_toggle1;
	private int mib_toggle2;
	private int mib_toggle3;
	private int mib_toggle4;
	private int mib_toggleX;
	private int mib_toggleY;
	private int mib_toggleZ;

	
	private boolean isLocal; // differentiate between local and remote row fetch
	JOptionPane waitPane;

	/**
	 * Left faceplate drawing surface, created once in _createBitMap and painted over in place by
	 * _updateFF4Bitmap. _icon displays this same buffer.
	 */
	private BufferedImage _buffImage = null;
	/**
	 * Unlike the left buffer, this one is replaced with a new image on every _updateFF4Bitmap
	 * call. That is why _rightIcon is given the buffer again after each redraw.
	 */
	private BufferedImage _rightBuffImage = null; // right half image
	private Image _singleBaseImage = null;
	private Image _leftBaseImage = null;
	private Image _rightBaseImage = null;
	private ImageIcon _icon;

	private ImageIcon _rightIcon;
    
	// card faceplate image filenames
	private String _F4LImagefile = "c4tef100l.gif";
	private String _F4LEImagefile = "c4tef100le.gif";
	private String _F4RImagefile = "c4tef100r.gif";
	private String _F4REImagefile = "c4tef100re.gif";

	private int _formFactor;
	/**
	 * Set by _setFootPrint to 7 or 6 when the first summary result arrives; it is 0 before that.
	 * getDeviceSummary uses a value of at least 6 to decide whether it may list per-port link
	 * lines.
	 */
	private int _portsSupported;
	private boolean _selfTestFailed;

	/**
	 * Connector type per port index. 0 means not yet read, so each entry is filled from
	 * _summMibData1 once and then kept.
	 */
	private int[] _conn;
	/**
	 * Port type per index as read from the port type column. _updateSubDevice handles "1" as
	 * fiber, "2" as Ethernet, "3" as T1/E1 and "4" as serial, and it skips the type-specific
	 * refresh for any other value.
	 */
	private String[] portType;
	/**
	 * Faceplate-only duplex state for the Ethernet port, derived in the _summMibData4 branch: "1"
	 * full, "2" half. _updateTPPortImage turns it into a green or amber LED.
	 */
	private String[] _fullDuplex;
	// auto negotiation status
	private String[] autoNegot;
	/**
	 * Link state per port index. It stays the literal "" until the port is read; "1" is counted as
	 * up and "2" as down by getDeviceSummary and the LED painters.
	 */
	private String[] _link;
	/**
	 * AIS state per T1 port index from _summMibData2. The value "1" paints the yellow AIS LED in
	 * _updateT1PPortImage.
	 */
	private String[] _ais;
	private String[] _speed;
	private String _LocDmiRxPower;
	private String _LocDmiRxPowerAlarm;
	private String _LocDmiTemp;
	private String _LocDmiTempAlarm;
	private String _LocDmiTxBiasAlarm;
	private String _LocDmiTxBiasCurrent;
	private String _LocDmiTxPower;
	private String _LocDmiTxPowerAlarm;
	/**
	 * VLAN enable value from the card-level summary read. "1" makes _initDetailsMibData start the
	 * VLAN fetcher, and "2" makes dataFetchCompleted hide the VLAN panels once.
	 */
	private String _EnableVlan;
	
	private DeviceInfoPanel _devInfoPanel; // device panel with image and
											// status
											// info
	private JTextField _fwRevTextL;
	private JTextField _fwRevTextR;
	protected JTextField _devSrNumTextL;
	protected JTextField _devSrNumTextR;

	// The config mode text on device info panel
	private ImagePanel _configModeL;
	private ImagePanel _configModeR;
	private ImagePanel _waitMsgP;

	/**
	 * Built anew each time the window opens, refreshed by _updateDetails with the config-match
	 * value, and disposed in disposeDetailsA.
	 */
	private ConfigMgmt _configMgmtTab;

	// card tabs
	private JPanel _mainTab;
	private JPanel _remDevTab;
	private JPanel _smacTab;
	private JPanel _vlanTab;
	//Subbox for Main Panel
    private JPanel SubBox1;
    private JPanel SubBox2;
    private JPanel VEBox1a;

    JPanel _dmiTab;

            //DMI for this card
            JPanel PanDmi;
            /**
             * Indexed 0 for the local unit and 1 for the remote unit, as are all DMI value fields
             * and alarm boxes below.
             */
            JPanel[] dmiPanel;

            //dmi panel to find out rx power
            JPanel dmiRxPowerPanel;

          //dmi panel to find out temperature
            JPanel dmiRxTempPanel;

          //dmi panel to find out Bias current
            JPanel dmiBiasCurrPanel;

          //dmi panel to find out tx power
            JPanel dmiTxPowerPanel;

            private JTextField[] _DmiRxPower1;
            private JTextField[] _DmiRxPower2;
            private JTextField[] _DmiTempC;
            private JTextField[] _DmiTempF;
            private JTextField[] _DmiBiasCurr;
            private JTextField[] _DmiTxPower1;   
            private JTextField[] _DmiTxPower2;   

            /**
             * Six alarm boxes per measurement. On each refresh _updateSubDevice sets all of them
             * to "2" and then sets to "1" the box that matches the device's alarm value, 1 to 6.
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
     * Connector description per port index. It is created in the constructor so the summary fetch
     * can fill it before any port panel exists.
     */
    private JTextField[] _connText;
    private JTextField[] _LineAtten;
    /**
     * Indexed by side (0 local, 1 remote) rather than by port, since each side has a single
     * Ethernet port.
     */
    private JTextField[] _DropTX;
    private JTextField[] _DropRX;
    private LabeledStateBox[] _linkTBox;
    private LabeledStateBox[] _DuplexBox;
    private LabeledStateBox[] _SpeedBox;
	private LabeledStateBox[] _LPDuplexBox;
	private LabeledStateBox[] _LPSpeedBox;
	private LabeledStateBox[] _AisStatus;   
    private LabeledStateBox[] _EquStatus;
    private LabeledStateBox[] _LineDriver;
    private LabeledStateBox[] _QRSSDet;
    private LabeledStateBox[] _BadParStat; 
    private LabeledStateBox[] _OverRunStat;
    private LabeledStateBox[] _ConsMode;
	/**
	 * Control arrays indexed by port index 0..13. _createSubDevicePanel creates every control for
	 * every port panel, even when that port kind does not show it, which lets _updateSubDevice
	 * enable or disable all of them by index without null checks.
	 */
	private EnableDisableControl[] _linkPT;
	private EnableDisableControl[] _FETLP;
	private EnableDisableControl[] _FEELP;
	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _QRSSGen;
	private EnableDisableControl[] _AISGen;
	private EnableDisableControl[] _LocLPBK;
	private EnableDisableControl[] _RemLPBK;
	private EnableDisableControl _VlanEnableControl;
	/**
	 * Index 0 is local fiber, 1 local TP, 2 remote fiber and 3 remote TP, matching instances 1, 2,
	 * 8 and 9.
	 */
	private EnableDisableControl[] _LimitPriorityCtl;
	private JButton[] _TpForceFDX;
	private JButton[] _TpForceHDX;
	private JButton[] _TpForce10M;
	private JButton[] _TpForce100M;
	/**
	 * Row-indexed: SMAC rows 1..8 and VLAN rows 1..16. Slot 0 stays empty because row 0 of each
	 * grid is the header.
	 */
	private JButton[] _UpDateSMAC;
	private JButton[] _UpDateVLAN;
	private JButton _SaveVLANChangesL;
	private JButton _SaveVLANChangesR;
	/**
	 * Rule combos for local fiber, local TP and, with the suffix 1, the remote fiber and TP. Each
	 * combo's action command holds "0", "1" or "2", which lets _updateDetailsVlan tell its own
	 * selections apart from a user change.
	 */
	JComboBox IngRuleFiber;
    JComboBox IngRuleTP; 
    JComboBox EgrRuleFiber;
    JComboBox EgrRuleTP;
	JComboBox IngRuleFiber1;
    JComboBox IngRuleTP1; 
    JComboBox EgrRuleFiber1;
    JComboBox EgrRuleTP1;

    /**
     * _lineSet and _LineCoding are indexed by port index. _baudSpeed and _serParity are indexed by
     * side, 0 or 1.
     */
    JComboBox[] _lineSet;
    JComboBox[] _LineCoding;
    JComboBox[] _baudSpeed;  
    JComboBox[] _serParity;     
    JComboBox _T1Monitor;
    JComboBox[] _smacActv;
    JComboBox[] _smacFID;
    JComboBox[] _smacFWD;
    JComboBox[] _vlanActv;
    JComboBox[] _vlanFID;

	private JTextField[] _EthMacAddr;
    private JTextField[] _vlanVID;

    JPanel RmtPanel;

	/**
	 * Editable default VID and priority fields. They are filled from the device only on the first
	 * VLAN refresh, so later edits stay until a save button writes them.
	 */
	private JTextField _DfltFBVidVal;
	private JTextField _DfltTPVidVal;
	private JTextField _DfltFBPriVal;
	private JTextField _DfltTPPriVal;
	private JTextField _DfltFBVidVal1;
	private JTextField _DfltTPVidVal1;
	private JTextField _DfltFBPriVal1;
	private JTextField _DfltTPPriVal1;
    
	// wait message dialog
	private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Port count from the summary fetch. 7 or 14 selects the Ethernet layout, and the faceplate
     * painters draw a port's LEDs only while the count is above that port's index.
     */
    private int _summSubDevCount;

    private int _detSubDevCount;

    private int fetch_mask;

    private MibData _affDevMibData = null;

    private AffectedDevicesTableModel _affDevTM = null;

    private LinkedList _affDevList = null;

    /**
     * Size of the per-port arrays, covering indices 0..13 for both halves of the seven-port
     * layout.
     */
    private final static int MAX_SUBDEVICES = 14;
    
    /**
     * Summary fetchers: 1 reads port types and connectors, 2 reads T1 signal and AIS, 3 reads the
     * port 0 fiber link and Rx alarm, and 4 reads Ethernet TP status.
     */
    private MibData _summMibData1 = null;
    private MibData _summMibData2 = null;
    private MibData _summMibData3 = null;
    private MibData _summMibData4 = null;

    /**
     * Detail fetchers created by _initDetailsMibData: X is the SMAC table, Z the VLAN settings,
     * F1/F7 local and remote fiber, E2/E9 local and remote Ethernet, and RL/RR local and remote
     * serial.
     */
    protected MibData _mibDataX;
    protected MibData _mibDataY;
    protected MibData _mibDataZ;
    protected MibData _mibDataF1;
    protected MibData _mibDataF7;
    protected MibData _mibDataF8;
    protected MibData _mibDataE2;
    protected MibData _mibDataE9;
    protected MibData _mibDataRL;
    protected MibData _mibDataRR;

	private boolean _readyFlag = false;
    
	
	/**
	 * Builds the faceplate, allocates every per-port and per-side array, sets empty per-port
	 * defaults and starts the summary chain. Later steps in dataFetchCompleted depend on this
	 * order: the base summary result starts _summMibData1, and that result starts _summMibData4 on
	 * Ethernet cards.
	 */
	public DevC4tef100(AgentSession agentSession, int deviceType, String shelfNum, int slotNum, int orientation)
	{
		super(agentSession, deviceType, shelfNum, slotNum, orientation);
        
        setRemoteDeviceSupported(true);
        
		// Runs before any array exists; it only touches images and _devButton.
		_createBitMap();

		// Per-port arrays have 14 slots so indices 0..13 span both halves. The 3-slot arrays are
		// indexed by loc_rem, 0 for local and 1 for remote.
		_lineSet = new JComboBox[14];
        _LineCoding = new JComboBox[14];
        _baudSpeed = new JComboBox[3];
        _serParity = new JComboBox[3];
        _connText = new JTextField[14];
		portType = new String[14];
    	_LineAtten = new JTextField[14];
    	_DropTX = new JTextField[3];
    	_DropRX = new JTextField[3];
  		_linkPT = new EnableDisableControl[14];
        _linkTBox = new LabeledStateBox[14];
        _DuplexBox = new LabeledStateBox[14];
        _SpeedBox = new LabeledStateBox[14];
		_LPDuplexBox = new LabeledStateBox[14];
		_LPSpeedBox = new LabeledStateBox[14];
		_AisStatus = new LabeledStateBox[14];   
	    _EquStatus = new LabeledStateBox[14];
		_LineDriver = new LabeledStateBox[14];
		_QRSSDet = new LabeledStateBox[14];
		_ConsMode = new LabeledStateBox[3];
	    _BadParStat = new LabeledStateBox[3];
	    _OverRunStat = new LabeledStateBox[3];
		_FETLP = new EnableDisableControl[14];
	    _FEELP  = new EnableDisableControl[14];
	    _autoNego = new EnableDisableControl[14];
	    _QRSSGen = new EnableDisableControl[14];
	    _AISGen  = new EnableDisableControl[14];
	    _LocLPBK  = new EnableDisableControl[14];
	    _RemLPBK  = new EnableDisableControl[14];
	    _TpForceHDX = new JButton[14];
	    _TpForceFDX = new JButton[14];
	    _TpForce10M = new JButton[14];	
	    _TpForce100M = new JButton[14];
	    // SMAC arrays hold 9 entries and VLAN arrays 17, so rows 1..8 and 1..16 can use their row
	    // number directly as the index.
	    _UpDateSMAC = new JButton[9];
	    _UpDateVLAN = new JButton[17];
		_smacActv = new JComboBox[9];
		_smacFID = new JComboBox[9];
		_smacFWD = new JComboBox[9];
	    _EthMacAddr = new JTextField[9];
        _vlanVID = new JTextField[17];
		_vlanActv = new JComboBox[17];
		_vlanFID = new JComboBox[17];
        // The eight rule combos and default fields are created here so _updateDetailsVlan can
        // reach them. _populateVLANTab later replaces the default text fields with new ones and
        // reuses the combos.
        IngRuleFiber = new JComboBox();
        IngRuleTP = new JComboBox(); 
        EgrRuleFiber = new JComboBox();
        EgrRuleTP = new JComboBox();
		IngRuleFiber1= new JComboBox();
        IngRuleTP1 =  new JComboBox(); 
        EgrRuleFiber1= new JComboBox();
        EgrRuleTP1= new JComboBox();
		_DfltFBVidVal = new JTextField();
		_DfltTPVidVal = new JTextField();
		_DfltFBPriVal = new JTextField();
		_DfltTPPriVal = new JTextField();
		_DfltFBVidVal1 = new JTextField();
		_DfltTPVidVal1 = new JTextField();
		_DfltFBPriVal1 = new JTextField();
		_DfltTPPriVal1 = new JTextField();
		_LimitPriorityCtl = new EnableDisableControl[4];
        //DMI
        dmiPanel=new JPanel[3];

                _DmiRxPower1 = new JTextField[3];
                _DmiRxPower2 = new JTextField[3];
                _DmiTempC = new JTextField[3];
                _DmiTempF = new JTextField[3];
                _DmiBiasCurr = new JTextField[3];
                _DmiTxPower1 = new JTextField[3];    
                _DmiTxPower2 = new JTextField[3]; 
            	_RPwrAlNormal = new LabeledStateBox[3];
            	_RPwrAlUnsupp = new LabeledStateBox[3];
            	_RPwrAlLoWarn = new LabeledStateBox[3];
            	_RPwrAlHiWarn = new LabeledStateBox[3];
        	            	_RPwrAlLoAlrm = new LabeledStateBox[3];
        	            	_RPwrAlHiAlrm = new LabeledStateBox[3];
        	            	_TempAlNormal = new LabeledStateBox[3];
        	            	_TempAlUnsupp = new LabeledStateBox[3];
        	            	_TempAlLoWarn = new LabeledStateBox[3];
        	            	_TempAlHiWarn = new LabeledStateBox[3];
        	            	_TempAlLoAlrm = new LabeledStateBox[3];
        	            	_TempAlHiAlrm = new LabeledStateBox[3];
        	            	_BiasAlNormal = new LabeledStateBox[3];
        	            	_BiasAlUnsupp = new LabeledStateBox[3];
        	            	_BiasAlLoWarn = new LabeledStateBox[3];
        	            	_BiasAlHiWarn = new LabeledStateBox[3];
        	            	_BiasAlLoAlrm = new LabeledStateBox[3];
        	            	_BiasAlHiAlrm = new LabeledStateBox[3];
        	            	_TPwrAlNormal = new LabeledStateBox[3];
        	            	_TPwrAlUnsupp = new LabeledStateBox[3];
        	            	_TPwrAlLoWarn = new LabeledStateBox[3];
        	            	_TPwrAlHiWarn = new LabeledStateBox[3];
        	            	_TPwrAlLoAlrm = new LabeledStateBox[3];
        	            	_TPwrAlHiAlrm = new LabeledStateBox[3];
		
		        SMACUpdated=0;
	            VLANUpdated=0;
		
		// Receives the remote tab in _populateRemoteTab; _updateDetails sets its visibility from
		// the remote detection state.
		RmtPanel=new JPanel();
		
        mib_toggle1 = 0;
        mib_toggle2 = 0;
        mib_toggle3 = 0;
        mib_toggle4 = 0;
        mib_toggleX = 0;
        mib_toggleY = 0;
        mib_toggleZ = 0;

        // Per-port state for the faceplate and summary, sized by MAX_SUBDEVICES so the same index
        // works for both sides.
        _conn = new int[MAX_SUBDEVICES];
        _fullDuplex  = new String[MAX_SUBDEVICES];
		_link  = new String[MAX_SUBDEVICES];
		_speed  = new String[MAX_SUBDEVICES];
		_ais  = new String[MAX_SUBDEVICES];
        autoNegot = new String[MAX_SUBDEVICES];
         
        _portsSupported = 0;
		// initialize per-port state and connector fields
		for (int i = 0; i < MAX_SUBDEVICES; i++)
		{
            _conn[i] = 0;
            _connText[i] = AppUtils.createConnectorDescrField();
            portType[i] ="";
			// _link entries start as the literal "", and the readiness scan in dataFetchCompleted
			// compares against that literal to find ports that have not been read.
			_link[i] ="";
			_ais[i] = "";
			_fullDuplex[i]="";
			_speed[i]="";
		}
		// Five summary fetchers. Only _summMibData, 2 and 3 start fetching in this constructor;
		// _summMibData1 waits for the first _summMibData result, and _summMibData4 waits for a
		// _summMibData1 result on an Ethernet card.
		_summMibData = new MibData(_agentSession);
		_summMibData1 = new MibData(_agentSession);
		_summMibData2 = new MibData(_agentSession);
		_summMibData3 = new MibData(_agentSession);
		_summMibData4 = new MibData(_agentSession);

		fetch_mask = 0;
		DMIFiberIn=false;
        _summSubDevCount=0;
		_EnableVlan="";
		// Provisional seven-port ranges until the first _summMibData1 result sets them for the
		// real layout.
		LocPortBegin=0;
        LocPortEnd=6;
        RemPortBegin=7;
        RemPortEnd=12;
		
        // create the instances for fetching data from the agent
		_instance1 = "1." + shelfNum + "." + slotNum;
		_instance2 = "2." + shelfNum + "." + slotNum;
		_instance3 = "3." + shelfNum + "." + slotNum;
		_instance4 = "4." + shelfNum + "." + slotNum;
		_instance5 = "5." + shelfNum + "." + slotNum;
		_instance6 = "6." + shelfNum + "." + slotNum;
		_instance7 = "7." + shelfNum + "." + slotNum;
		_instance8 = "8." + shelfNum + "." + slotNum;
		_instance9 = "9." + shelfNum + "." + slotNum;
        
        // Pattern instance for per-port tables. Results are read back with a concrete port number
        // in place of "?", such as "3.<shelf>.<slot>" for port index 2.
        String instance = "?." + shelfNum + "." + slotNum;

		// Card-level values are read at _instance1: groups, revision, config match, port count,
		// config mode and VLAN enable.
		_summMibData.addTable("c4tef100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", _instance1);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100Groups", 4, 4);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100MRevision", 5, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch", 6, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100PortCount", 14, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100LocConfigMode", 11, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100VlanEnable", 61, 2);
		// Its results return to dataFetchCompleted with md == _summMibData.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();

		//fetch port info
		_summMibData1.addTable("c4tef100Entry1", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		// No user is set for this fetcher here, so it does not deliver to dataFetchCompleted until
		// the summary branch sets the user and starts it.
		_summMibData1.addTableObject("c4tef100Entry1", "c4tef100PortTypeTbl", 15, 2);
		_summMibData1.addTableObject("c4tef100Entry1", "c4tef100PortConnectorTbl", 17, 2);
		
		//fetch Electrical  signal status
		_summMibData2.addTable("c4tef100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		// Only the local T1 ports are read back from this data, by the _summMibData2 branch.
		_summMibData2.addTableObject("c4tef100Entry2", "c4tef100T1E1SignalDetectTbl", 39, 2);
		_summMibData2.addTableObject("c4tef100Entry2", "c4zsq965U5S4GnaCeveVns", 45, 2);
		_summMibData2.setMibDataUser(this);
        _summMibData2.fetchData();	


		//fetch fiber status
		_summMibData3.addTable("c4tef100Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", _instance1, true);
		_summMibData3.addTableObject("c4tef100Entry3", "c4knj500GkiHqiLuxsIan", 19, 2);
		_summMibData3.addTableObject("c4tef100Entry3", "c4tef100TdmFbrRxPowerAlarmTbl", 23, 2);
        _summMibData3.setMibDataUser(this);
		_summMibData3.fetchData();

		//fetch Ethernet TP status
		_summMibData4.addTable("c4tef100Entry4", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", _instance2, true);
		_summMibData4.addTableObject("c4tef100Entry4", "c4nup684KisLxLkvdKfi", 30, 2);
		_summMibData4.addTableObject("c4tef100Entry4", "c4rot825SvuGwAhtpUbp", 31, 2);
		_summMibData4.addTableObject("c4tef100Entry4", "c4tef100EthTpDuplexTbl", 32, 2);
		_summMibData4.addTableObject("c4tef100Entry4", "c4lxu774BqkGjInphgIuq", 33, 2);
		_summMibData4.addTableObject("c4tef100Entry4", "c4wnw830UjiZhLqfZhi", 34, 2);	
		_summMibData4.addTableObject("c4tef100Entry4", "c4mqw147QvhPiDgOtscqgPmp", 35, 2);	
		_summMibData4.addTableObject("c4tef100Entry4", "c4btk261EzwOfSdKbfqnZnw", 36, 2);	


	}

	// create a base image, button icon, and container panel used for faceplate
	private void _createBitMap()
	{

		// Orientation selects the rotated or the upright cached picture. Both start from the plain
		// left faceplate file until _updateFF4Bitmap knows the layout.
		if (isHorizontal())
		{
			_singleBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
		} 
		else
		{
			_singleBaseImage = Utils.getCachedImage(_F4LImagefile);
		}

		// The buffered copy is the surface that _updateFF4Bitmap paints LEDs onto; the button icon
		// shows this same buffer.
		_buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);

		// create the image icon to be used for the button on the card view
		_icon = new ImageIcon();
		_icon.setImage(_buffImage);

		_devButton = new DeviceButton(this, _icon);

		// The tooltip is recomputed on every mouse move so each LED area of the faceplate can show
		// its own text.
		_devButton.addMouseMotionListener(new MouseMotionAdapter()
		{
			@Override
			public void mouseMoved(MouseEvent e)
			{
				_deviceButtonMouseMoved(e, _devButton);
			}
		});

	}
    
    
    /**
     * Single callback for every fetcher. The five summary fetchers are matched first by identity,
     * and any other fetcher is treated as detail data. The method is synchronized with showDetails
     * and the dispose methods, so a result is not applied while those run on this object.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {

        // Detail path, reached for every fetcher that is not one of the five summary ones.
        if(md != _summMibData && md != _summMibData1 && md != _summMibData2 && md != _summMibData3 && md != _summMibData4)
        {
            // The VLAN panels exist only in the Ethernet layout, and this guard also requires a
            // remote fiber link before touching SubBox1, SubBox2 and VEBox1a.
            if(EtherPortIn && RmtDetect) //Topology
            {
                if(_EnableVlan.equals("2") && md == _mibData && mib_toggleZ == 0) //VLAN disabled: hide VLAN panels once
                {
                    SubBox1.setVisible(false);
                    SubBox2.setVisible(false);
                    VEBox1a.setVisible(false);
                    _VlanEnableControl.updateState("2");
                    mib_toggleZ = 1;
    
                }
                // A VLAN fetch result replaces the wait label with the VLAN panels and then loads
                // their values.
                if(md == _mibDataZ)
                {
                    VEBox1a.setVisible(false);
                    SubBox1.setVisible(true);
                    SubBox2.setVisible(true);
                    _updateDetailsVlan();
                }
            }

            // The fiber, Ethernet and serial detail fetchers have no branch here. Their latest
            // values are read only when the main fetcher completes and _updateDetails walks the
            // ports.
            if(md == _mibData) //Polling, table and Fiber Port alignement
            {
                    _updateDetails();
            }
            // SMAC rows are refreshed only while a remote link is present.
            if(md == _mibDataX && RmtDetect) //SMT
            {
                _updateDetailsSMT();
            }
            
         
        }
        else
        {
            // Summary path. The card-level result starts the port-info fetch once and derives the
            // layout, the edit state and the VLAN enable value.
            if(md == _summMibData)
            {
                if(mib_toggle1 == 0) //Get Local Ports Info
                {
                    _summMibData1.setMibDataUser(this);
                    _summMibData1.fetchData();
                    mib_toggle1 = 1;
                }

                // An empty or non-numeric count leaves _summSubDevCount unchanged, either through
                // the guard or through the swallowed exception.
                try
                {
                    String sdc = _summMibData.getValue("c4tef100PortCount", _instance1);
                    if(sdc != "")
                    {
                        _summSubDevCount = Integer.parseInt(sdc);
                    }
                }
                catch (NumberFormatException e) {}
                // 7 or 14 ports means the Ethernet layout with 7 ports per side. Any other count,
                // including 0 before a valid read, selects the six-port layout.
                if(_summSubDevCount == 7 || _summSubDevCount == 14)
                {
                    EtherPortIn = true;
                    _setFootPrint(7);
                }
                else
                {
                    EtherPortIn = false;
                    _setFootPrint(6);
                }
                // A config match of "1" turns editing on; any other value, including an empty one,
                // turns it off.
                if (_summMibData.getValue("c4tef100CfgMatch", _instance1).equals("1"))
                {
                    setEditOn(true);
                }
                else
                {
                    setEditOn(false);
                }

                // Refreshed on each summary result. _initDetailsMibData uses whatever value is
                // held when the window opens.
                _EnableVlan = _summMibData.getValue("c4tef100VlanEnable", _instance1);
            }
            else if(md == _summMibData1) //Get Local Ports Info, Get Remote Device(Ethernet)
            {
                if(mib_toggle2 == 0)
                {
                    mib_toggle2 = 1;
                }
                    // Defaults for the six-port layout: serial at index 5, local ports 0..5,
                    // remote ports 6..11. The Ethernet block below moves serial to 6 and the
                    // ranges to 0..6 and 7..13.
                    int s_port = 5;
                    LocPortBegin = 0;
                    LocPortEnd = 5;
                    RemPortBegin = 6;
                    RemPortEnd = 11;
                if(EtherPortIn)
                {
                    // Ethernet TP status is needed only in the Ethernet layout, so _summMibData4
                    // starts here, once.
                    if(mib_toggle3 == 0)
                    {
                        _summMibData4.setMibDataUser(this);
                        _summMibData4.fetchData();
                        mib_toggle3 = 1;
                    }
                    s_port = 6;
                    LocPortBegin = 0;
                    LocPortEnd = 6;
                    RemPortBegin = 7;
                    RemPortEnd = 13;
                }
                // The serial port has no link column. It is marked "1" so the all-ports-read scan
                // at the end of this method can succeed.
                _link[s_port] = "1";  //Fiber Aggr out
                // Without a remote link only local connectors are read. With it the loop continues
                // through RemPortEnd, e.g. through index 13 in the Ethernet layout.
                int last_conn;
                if (RmtDetect) //Remote Port Conn
                {
                    last_conn = RemPortEnd;
                }
                else
                {
                    last_conn = LocPortEnd;
                }
                for(int i=LocPortBegin; i <= last_conn; i++) //Populate Conn Info
                {
                    // Each port is read once, since conn 0 means unread. The instance is the port
                    // index plus one, so index 6 reads "7.<bia>.<slot>".
                    if (_conn[i] == 0)
                    {
                        String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                        _conn[i] = CpsConnector.getConnectorType(_summMibData1.getValue("c4tef100PortConnectorTbl", subDevInst));
                        _connText[i].setText(CpsConnector.getConnectorDescr(_summMibData1.getValue("c4tef100PortConnectorTbl", subDevInst)));
                        portType[i] = _summMibData1.getValue("c4tef100PortTypeTbl",subDevInst);
                    }
                }
                if (RmtDetect) //Remote ports known: stop fetching port info
                {
                    // Once remote connectors are known the fetcher is disposed. mib_toggle1 is
                    // already 1, so the summary branch does not start it again.
                    _summMibData1.dispose();
                    mib_toggle1 = 1;
                }
            }
            else if(md == _summMibData2) //Get CPM (T1/E1) Info
            {
                // Local T1 ports are indices 1..4 in the six-port layout and 2..5 with Ethernet.
                // Remote T1 ports are not read here.
                int t1_portb = 1;
                int t1_porte = 4;
                if (EtherPortIn)
                {
                    t1_portb = 2;
                    t1_porte = 5;
                }
                for(int i=t1_portb; i <= t1_porte; i++)
                {
                    String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _link[i] = _summMibData2.getValue("c4tef100T1E1SignalDetectTbl", subDevInst);
                    _ais[i] = _summMibData2.getValue("c4zsq965U5S4GnaCeveVns", subDevInst);
                }
            }
            else if(md == _summMibData3) //Remote Device Go/NoGo (fiber port link)
            {
                // Reset first; only a fiber link of "1" on port 0 sets it again.
                RmtDetect = false;
                boolean alert = false;
                int f_port = 0;
                // f_port 0 gives instance "1.<bia>.<slot>", the fiber port of the local unit.
                String subDevInst = (f_port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                _link[f_port] = _summMibData3.getValue("c4knj500GkiHqiLuxsIan", subDevInst); //return "1" / "2"
                if (_link[f_port].equals("1"))
                {
                    setAlertOn(false);
                    RmtDetect = true;
                    setRemoteDetectOn(true);
                }
                else
                {
                    alert = true;
                    setAlertOn(true);
                    RmtDetect = false;
                    setRemoteDetectOn(false);
                }

                // The Rx power alarm is read at _instance1, the same instance as port 0. Only the
                // value "2" turns DMI off; any other value, including empty, leaves it on.
                String dmistat = _summMibData3.getValue("c4tef100TdmFbrRxPowerAlarmTbl", _instance1);
                if(dmistat.equals("2")) //DMI Rx Signal Alarm
                {
                    DMIFiberIn = false;
                }
                else
                {
                    DMIFiberIn = true;
                }
            }
            else if(md == _summMibData4) //Get Remote Ethernet Port Info
            {
                // In the Ethernet layout the local Ethernet port is index 1; otherwise the code
                // falls back to index 7.
                int e_port = 7;
                if (EtherPortIn)
                {
                    e_port = 1;
                }
                String subDevInst = (e_port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                int i=e_port;
 
                    _link[i] = _summMibData4.getValue("c4nup684KisLxLkvdKfi", subDevInst);
                    autoNegot[i] = _summMibData4.getValue("c4rot825SvuGwAhtpUbp", subDevInst);
                    String TpDuplex = _summMibData4.getValue("c4tef100EthTpDuplexTbl", subDevInst);
                    String LpDuplex = _summMibData4.getValue("c4mqw147QvhPiDgOtscqgPmp", subDevInst);
                    String TpSpeed = _summMibData4.getValue("c4lxu774BqkGjInphgIuq", subDevInst);
                    String LpSpeed = _summMibData4.getValue("c4btk261EzwOfSdKbfqnZnw", subDevInst);

                    // With auto-negotiation, full duplex needs a local setting of "1" and a
                    // partner value of "3" or "4". For example, local "1" with partner "2" stores
                    // "2" (half). Speed uses the same rule for "1" (100) versus "2" (10).
                    if(autoNegot[i].equals("1"))
                    {
                        if (TpDuplex.equals("1") && (LpDuplex.equals("3") || LpDuplex.equals("4")))
                        {
                            _fullDuplex[i] = "1";
                        }
                        else
                        {
                            _fullDuplex[i] = "2";
                        }
                        if (TpSpeed.equals("1") && (LpSpeed.equals("3") || LpSpeed.equals("4")))
                        {
                            _speed[i] = "1"; //100MBPS
                        }
                        else
                        {
                            _speed[i] = "2"; //10MBPS
                        }
                    }
                    else
                    {
                        // Without auto-negotiation the local setting alone decides duplex and
                        // speed.
                        if (TpDuplex.equals("1"))
                        {
                            _fullDuplex[i] = "1";
                        }
                        else
                        {
                            _fullDuplex[i] = "2";
                        }
                        if (TpSpeed.equals("1"))
                        {
                            _speed[i] = "1"; //100MBPS
                        }
                        else
                        {
                            _speed[i] = "2"; //10MBPS
                        }
                    }
            }
                int x;
                // Finds the first local port whose _link is still the "" literal from the
                // constructor. The faceplate is redrawn only when the scan runs past LocPortEnd,
                // that is, when every local port has a value.
                for(x = LocPortBegin; x <= LocPortEnd && _link[x] != ""; x++);
                if(x > LocPortEnd) //All local port links known
                {
                    _updateBitMap();
                }

        }
        
        
    }

    /**
     * Fetch errors are ignored, and all displays keep their last values.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {}
    

    /**
     * Returns the table model at once and fills it asynchronously. When the one-off fetch
     * completes, each returned row whose config match is not "2" adds its bia, slot and group
     * strings, and then the fetcher is disposed and the table is told its data changed.
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices()
    {
        _affDevMibData = new MibData(_agentSession);

        // Add a table and populate
        _affDevMibData.addTable("c4tef100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", "1");
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100BiaIndex", 2, 2);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100SlotIndex", 3, 2);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100Groups", 4, 4);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch", 6, 2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        // Set call back when data has been fetched
        MibDataUser affDevUser = new MibDataUser()
        {
            @Override
            public void dataFetchCompleted(MibData md, boolean changed)
            {
                for(int i = 0; i < _affDevMibData.getInstanceCount("c4tef100Entry"); i++)
                {
                    LinkedList row = new LinkedList();
                    // Rows are read by position i, not by instance string.
                    String match = _affDevMibData.getValue("c4tef100CfgMatch", i);

                    if(!match.equals("2")) // Value not Mismatched ==> Matches
                    {
                        row.add(_affDevMibData.getValue("c4tef100BiaIndex", i));
                        row.add(_affDevMibData.getValue("c4tef100SlotIndex", i));
                        row.add(_affDevMibData.getValue("c4tef100Groups", i));
                        _affDevList.add(row);
                    }
                }

                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            @Override
            public void dataFetchError(MibData md, int errorCode)
            {
            }
        };

        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

        return _affDevTM;
    }
    
    
    /**
     * Reads the group string held in the last summary result. showDetails puts it in the window
     * title and getDeviceSummary puts it in the summary text.
     */
    @Override
    public String getDeviceGroupControlString()
    {
        return _summMibData.getValue("c4tef100Groups", _instance1);
    }


    /**
     * Writes through the summary fetcher at the card instance; a null string is ignored.
     */
    @Override
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        if(grpCtrlString != null)
        {
            _summMibData.setValue("c4tef100Groups", _instance1, grpCtrlString);
        }
    }


    /**
     * Opens the details frame once; while it exists, later calls only raise it. The wait dialog
     * shown at the end is hidden again by _updateDetails when the first main detail result
     * arrives.
     */
    @Override
    public synchronized void showDetails()
    {
        if(_dlg == null)
        {
            _dlg = new JFrame();
            // The title is the resource title followed by the current group string in brackets.
            String banner = Utils.getResourceString("GUI_C4TEF100_TITLE") + "  [" +  getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // Building the content also creates and starts every detail fetcher through
            // _initDetailsMibData.
            showDetails(cp);
            _dlg.setVisible(true);
            _dlg.pack();
            // Closing the window releases the detail fetchers and controls through
            // disposeDetailsA, while the summary fetchers keep running for the faceplate.
            _dlg.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                    disposeDetailsA();
                }
            });

            // _initDetailsMibData has just set _waitInfoDlg to null, so a fresh dialog is created
            // each time the frame opens.
            if(_waitInfoDlg == null)
            {
                _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"),
                                                       Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
            }
            _waitInfoDlg.setVisible(true);
        }
        else
        {
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Fills a container with the info bar and the tab set. _initDetailsMibData must run first,
     * because the port controls built below capture the current detail MibData objects in their
     * listeners.
     */
    @Override
    public void showDetails(JComponent cp)
    {
        _initDetailsMibData();
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        //
        //  Device info submodule panel
        //
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The refresh action refetches only _mibData. Its completion then rereads the cached
        // values of all the other detail fetchers through _updateDetails.
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_HELP"), AppUtils.createHelpBtnActionListener("c4tef100.html") , new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _mibData.fetchData();
            }
        }, 1);

        pan1.add(_devInfoPanel);

        //
        // Tabbed pane
        //
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JTabbedPane tabbedPane = new JTabbedPane();
        pan3.add(tabbedPane);

        
        //
        // Local window component
        //
        _mainTab = new JPanel();
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));

        _mainTab.setName(Utils.getResourceString("GUI_C4TEF100_LOCAL_DEV"));
        _populateMainTab(_mainTab);
        tabbedPane.add(_mainTab);
         
            
        //
        // Remote window component
        //
         if(isRemoteDeviceDetected())
         {
            // The remote, SMAC and VLAN tabs are chosen when the window opens; a remote unit found
            // later appears only after the window is reopened.
            _remDevTab = new JPanel();
            _remDevTab.setName(Utils.getResourceString("GUI_C4TEF100_REMOTE_DEV"));
            _populateRemoteTab(_remDevTab);
            tabbedPane.add(_remDevTab);
            
            
            Insets btnInsets = new Insets(0,0,0,0);
            //
            // SMAC window component
            //
            if(EtherPortIn)
            {
                    // The SMAC and VLAN tabs exist only in the Ethernet layout.
                    _smacTab = new JPanel();
                    _smacTab.setName(Utils.getResourceString("GUI_C4TEF100_SMAC_PANEL"));
                    _populateSMACTab(_smacTab);
                    tabbedPane.add(_smacTab);
            }

                //
                //  VLAN window component
                //
            if(EtherPortIn)
            {
                    _vlanTab = new JPanel();
                    _vlanTab.setName(Utils.getResourceString("GUI_C4TEF100_VLAN_PANEL"));
                    _vlanTab.setLayout(new GridLayout2(2,1,0,0));

                    //VLAN Enable Bar
                    JPanel VEBox1 = new JPanel();
                    VEBox1.setLayout(new BoxLayout(VEBox1, BoxLayout.X_AXIS));
                    VEBox1.setAlignmentX(Component.LEFT_ALIGNMENT);
                    VEBox1.setAlignmentY(Component.TOP_ALIGNMENT);


                    // The VLAN enable control toggles the card-level enable value and shows or
                    // hides the VLAN panels to match.
                    _VlanEnableControl = new EnableDisableControl(null, null, 2, 3,
                            btnInsets, Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"), Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));

                    _VlanEnableControl.setShowOnNotSupported(true);

                    _VlanEnableControl.setButtonActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent ae)
                        {
                            // Toggles from the summary copy of the value: "1" becomes "2", and
                            // anything else, including empty, becomes "1".
                            String curState = _summMibData.getValue("c4tef100VlanEnable", _instance1);
                            String newState = null;

                            if(curState.equals("1"))
                            {
                                newState = "2";
                            }
                            else
                            {
                                newState = "1";
                            }

                            _summMibData.setValue("c4tef100VlanEnable", _instance1, newState);
                            _VlanEnableControl.updateState(newState);
                            // Enabling starts a fresh VLAN fetcher and shows the wait label until
                            // its data arrives. Disabling hides both VLAN panels and disposes the
                            // fetcher.
                            if(newState.equals("1"))
                            {
                                _initDetailsMibDataZ();
                                VEBox1a.setVisible(true);
                            }
                            else
                            {
                                SubBox1.setVisible(false);
                                SubBox2.setVisible(false);
                                _mibDataZ.dispose();
                            }
                        }
                    });

                    _VlanEnableControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_VLAN_STATUS"));
                    _VlanEnableControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"));
                    _VlanEnableControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));
                    
                    // White wait label. dataFetchCompleted hides it when a VLAN result arrives,
                    // and the enable action shows it again.
                    VEBox1a = new JPanel();
                    VEBox1a.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_VLAN_WAIT"), JLabel.LEFT));
                    VEBox1a.setBackground(Color.white);
                    
                    VEBox1.add(_VlanEnableControl);
                    VEBox1.add(VEBox1a);
                    _vlanTab.add(VEBox1);
                    JPanel VEBox2 = new JPanel();
                    VEBox2.setLayout(new GridLayout2(2,1,0,0));
                    VEBox2.setAlignmentX(Component.LEFT_ALIGNMENT);
                    VEBox2.setAlignmentY(Component.TOP_ALIGNMENT);

                    _populateVLANTab(VEBox2);

                    _vlanTab.add(VEBox2);
                    tabbedPane.add(_vlanTab);
            }
         }
        // 
        // DMI window component
        //
        if(DMIFiberIn)
        {
            // The DMI tab depends on DMIFiberIn at the time the window opens. The remote group is
            // always built, but it is added only when a remote unit is detected.
            _dmiTab = Utils.createFixedHeightJPanel();
            _dmiTab.setLayout(new FlowLayout(FlowLayout.LEADING));
            _dmiTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"));

            PanDmi = new JPanel(new GridLayout2(2,1,0,0));
            JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
            DLocPan.add(getDMIPanel(0));    // DMI Local device
            JPanel DRmtPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
            DRmtPan.add(getDMIPanel(1));	// DMI Remote device
            PanDmi.add(DLocPan);
            if(isRemoteDeviceDetected()) {
                PanDmi.add(DRmtPan);
            }
            _dmiTab.add(PanDmi);
            tabbedPane.add(_dmiTab);
        }
        
        // 
        // Config Management window component
        //
        _configMgmtTab = new ConfigMgmt(this, "c4tef100Groups", _agentSession, 2);
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        tabbedPane.add(cTab);

                
        cp.add(pan1);
        cp.add(pan3);
    }

	/**
	 * Refresh after each main detail result. It updates the info bar, firmware, serial number,
	 * config mode and both port tabs, and it returns without touching controls once the frame has
	 * been disposed.
	 */
	private void _updateDetails() {
		DecimalFormat _decFormat = new DecimalFormat("0.000");

		// kill the wait information
		_waitInfoDlg.setVisible(false);

		if(_dlg == null)
			return;

		// Get the information from MIB DATA
		// device LOCAL serial number
		String devSrNum = _mibData.getValue("c4tef100LocSerialNumber",_instance1);

		_devSrNumTextL.setText(devSrNum);

		String marketingRev = _mibData.getValue("c4tef100MRevision",_instance1);
		// The model lookup receives the connector types of ports 1 and 0, in that order.
		String ConnA =""+_conn[0];
		String ConnB =""+_conn[1];
		_devInfoPanel.updateDetails(getCabinetBiaIndex(),String.valueOf(getSlotIndex()),devSrNum,
				AppUtils.getDeviceModel("C4TEF100", ConnB, ConnA, marketingRev),
				AppUtils.getDeviceModel("C4TEF", ConnB, ConnA, marketingRev));

		String fwRev;
		// get the local firmware revision
		int fwVal = 0;
		// An empty revision leaves 0, which is outside the printable ranges, so the raw text is
		// shown instead.
		String fwS = _mibData.getValue("c4tef100LocFirmwareRevision", _instance1);
		if (!"".equals(fwS))
			fwVal = Integer.parseInt(fwS);

		// printable digits and letters are shown as a character, anything else as the raw value
		if (fwVal >= 0x30 && fwVal <= 0x39 || fwVal >= 0x41 && fwVal <= 0x5A || fwVal >= 0x61 && fwVal <= 0x7A ) {
			// For example, "65" parses to 0x41 and shows as "A", while "7" is below 0x30 and shows
			// as "7".
			fwRev = "" + (char) fwVal;
			_fwRevTextL.setText(fwRev);
		} else {
			_fwRevTextL.setText(_mibData.getValue("c4tef100LocFirmwareRevision", _instance1));
		}

		// get the hardware config status
		boolean hwMode = false;
		// Config mode "2" is hardware mode. It shows the lock image and makes _updateSubDevice
		// disable every writable control of the local ports.
		cfgModeL = _mibData.getValue("c4tef100LocConfigMode", _instance1);
		if(cfgModeL.equals("2")){
			_configModeL.setShowImage(true);
			hwMode = true;
		}
		else{
			_configModeL.setShowImage(false);
		}

		// update common cfg tab
		_configMgmtTab.update(_mibData.getValue("c4tef100CfgMatch",_instance1), hwMode);

		// handle the remote config tab
		if(isRemoteDeviceDetected() ) {
			RmtPanel.setVisible(true);
		}
		else {
			RmtPanel.setVisible(false);
		}

		// Local status check
		_updateMainTab(hwMode);

		// Remote status check
		if (isRemoteDeviceDetected() ) {
			// The remote unit uses the same firmware and config-mode rules, read from the remote
			// columns of the same card row.
			fwVal = 0;
			fwS = _mibData.getValue("c4tef100RmtFirmwareRevision", _instance1);
			if (!"".equals(fwS))
				fwVal = Integer.parseInt(fwS);

			if (fwVal >= 0x30 && fwVal <= 0x39 || fwVal >= 0x41 && fwVal <= 0x5A || fwVal >= 0x61 && fwVal <= 0x7A ) {
				fwRev = "" + (char) fwVal;
				_fwRevTextR.setText(fwRev);
			} else {
				_fwRevTextR.setText(_mibData.getValue("c4tef100RmtFirmwareRevision", _instance1));
			}
			devSrNum = _mibData.getValue("c4tef100RmtSerialNumber",_instance1);
			_devSrNumTextR.setText(devSrNum);

			// get the hardware config status
			hwMode = false;
			cfgModeR = _mibData.getValue("c4tef100RmtConfigMode", _instance1);
			if(cfgModeR.equals("2")){
				_configModeR.setShowImage(true);
				hwMode = true;
			}
			else{
				_configModeR.setShowImage(false);
			}

			// Remote dev status check
			_updateRemTab(hwMode);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	// populate main tab
	//
	private void _populateMainTab(final JPanel mainTab){
		// Main tab layout: the info group at position 0, then one panel per local port at position
		// index+1, then the T1 monitor row.
		JPanel grpDevPanel = new JPanel();
		JPanel devSrNumPanel;
		JPanel fwRevPanel;
		mainTab.setLayout(new GridLayout2(0,2, 0, 0));

		// device serial number, firmware revision and hw config option
		grpDevPanel = new GroupBox("");

		// device serial number
		devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumTextL = Utils.createNonEditJTextField(8);
		_devSrNumTextL.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumTextL);
		devSrNumPanel.setAlignmentY(0.11f);
		grpDevPanel.add(devSrNumPanel);

		// device firmware revision
		fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevTextL = Utils.createNonEditJTextField(10);
		_fwRevTextL.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevTextL);
		fwRevPanel.setAlignmentY(0.0f);
		grpDevPanel.add(fwRevPanel);

		_configModeL = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configModeL.setShowImage(true);
		_configModeL.setAlignmentY(0.0f);
		grpDevPanel.add(_configModeL);

		mainTab.add(grpDevPanel,0);

		// Local T1 ports
		int i;
		// Uses the local range known when the window opens, so a layout change needs the window to
		// be reopened.
		for(i = LocPortBegin; i <= LocPortEnd; i++) {
			mainTab.add(_createSubDevicePanel(i,0),i + 1);
		}

	// Label & monitoring panel
		JPanel RMonPanel = new JPanel();
		RMonPanel.setLayout(new BoxLayout(RMonPanel,BoxLayout.X_AXIS));
		RMonPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_RMON")));
		// Monitor choices map to values 1..11 by list position; the trailing empty entry is
		// position 11.
		_T1Monitor = new JComboBox();
		_T1Monitor.setBackground(Color.white);
		_T1Monitor.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_RMON"));
		_T1Monitor.addItem("No monitoring");
		_T1Monitor.addItem("Local Monitor Receiver 2");
		_T1Monitor.addItem("Local Monitor Receiver 3");
		_T1Monitor.addItem("Local Monitor Receiver 4");
		_T1Monitor.addItem("Local Monitor Transmitter 2");
		_T1Monitor.addItem("Local Monitor Transmitter 3");
		_T1Monitor.addItem("Local Monitor Transmitter 4");
		_T1Monitor.addItem("Remote Monitor Receiver 2");
		_T1Monitor.addItem("Remote Monitor Receiver 3");
		_T1Monitor.addItem("Remote Monitor Receiver 4");
		_T1Monitor.addItem("Remote Monitor Transmitter 2");
		_T1Monitor.addItem("");
		// the first event only arms the listener; later selections are written to the MIB
		_T1Monitor.setActionCommand("a");
		_T1Monitor.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						String cmd = e.getActionCommand();
						// Writes go to the first local T1 port: instance 2 in the six-port layout
						// and 3 with Ethernet. For example, "Local Monitor Receiver 3" at position
						// 2 writes "3".
						int port = 2;
						if (cmd.equals("a"))
							_T1Monitor.setActionCommand("b");
						else {
							int x = _T1Monitor.getSelectedIndex();
							String rs = ""+(x+1);
							if (EtherPortIn)
								port = 3;
							String instance2 = port
											+ "."
											+ getCabinetBiaIndex()
											+ "."
											+ getSlotIndex();
							_mibData.setValue("c4tef100T1E1MonitorSelectTbl", instance2, rs);
							// Marks a user write, so the next refresh resets the command to "b"
							// instead of overwriting the selection.
							_T1Monitor.setActionCommand("c");
						}
					}
		});
		RMonPanel.add(_T1Monitor);
		// After the loop i is LocPortEnd+1, so the monitor row lands right after the last port
		// panel.
		mainTab.add(RMonPanel,i + 1);
	}


	///////////////////////////////////////////////////////////////////////////
	// populate Remote tab
	//
	private void _populateRemoteTab(final JPanel remTab){
		// Same layout as the main tab, for the remote unit. The loop runs over the local range,
		// and _createSubDevicePanel shifts each index to the matching remote index.
		JPanel grpDevPanel = new JPanel();
		JPanel devSrNumPanel;
		JPanel fwRevPanel;
		remTab.setLayout(new GridLayout2(0,2, 0, 0));

		// device serial number, firmware revision and hw config option
		grpDevPanel = new GroupBox("");

		// device serial number
		devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumTextR = Utils.createNonEditJTextField(8);
		_devSrNumTextR.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumTextR);
		devSrNumPanel.setAlignmentY(0.11f);
		grpDevPanel.add(devSrNumPanel);

		// device firmware revision
		fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevTextR = Utils.createNonEditJTextField(10);
		_fwRevTextR.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevTextR);
		fwRevPanel.setAlignmentY(0.0f);
		grpDevPanel.add(fwRevPanel);

		// the hw lock
		_configModeR = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configModeR.setShowImage(true);
		_configModeR.setAlignmentY(0.0f);
		grpDevPanel.add(_configModeR);

		remTab.add(grpDevPanel,0);

		// Remote dev T1 ports

		for(int i = LocPortBegin; i <= LocPortEnd; i++) {
			remTab.add(_createSubDevicePanel(i,1),i + 1);
		}

		RmtPanel.add(remTab);
	}

	// Builds the panel of one port; loc_rem is 0 for the local unit, 1 for the remote one.
	private JPanel _createSubDevicePanel (int subdevice,int loc_rem)
	   {
		// Port roles by layout and side. Ethernet layout local: fiber 0, Ethernet 1, T1 2..5,
		// serial 6. Six-port local: fiber 0, T1 1..4, serial 5, with e_port 99 so no index matches
		// Ethernet. The remote side adds 7 or 6 to each.
		int t1_portb, e_port, f_port,s_port, t1_porte;
		isLocal = ( loc_rem == 0); // 0 local, 1 remote.
			// First determine which set of subdevice elements to be used.
		if (loc_rem == 0)
			if (EtherPortIn)
			{ f_port = 0; e_port = 1; t1_portb = 2;t1_porte = 5;s_port = 6;
			} else { f_port = 0; e_port = 99; t1_portb = 1;t1_porte = 4; s_port = 5; }
		else
			{ 
			if (EtherPortIn)
			{ f_port = 7; e_port = 8; t1_portb = 9;t1_porte = 12; s_port = 13;
			  // A local index from the caller becomes the remote index; for example, 2 becomes 9
			  // with Ethernet and 8 without it.
			  subdevice = subdevice + 7;
			} else { f_port = 6; e_port = 99; t1_portb = 7;t1_porte = 10; s_port = 11;
			         subdevice = subdevice + 6; }
			}

	    String instance = (subdevice+1) + "."+ getCabinetBiaIndex() + "." + getSlotIndex();
	    JPanel subDevPanel = new JPanel();
		String subDevMsg;
		 // The group title depends on the port's role; an index with no role returns null without
		 // building anything.
		 if (subdevice == f_port)
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_FIBER_CONN");
			} else if (subdevice == e_port) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_ETH_CONN");
			} else if (subdevice == t1_portb) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH1_CONN");
			} else if (subdevice == t1_portb +1) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH2_CONN");
			} else if (subdevice == t1_portb +2) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH3_CONN");
			} else if (subdevice == t1_portb +3)  
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH4_CONN");
			} else if (subdevice == s_port) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_SERIAL_CONN");
		    } else return null;
		 // The displayed port number is counted per side. For example, remote index 9 in the
		 // Ethernet layout shows as Port 3, since 10 - 7 = 3.
		 int x = subdevice +1;
		 int y = 7;
		 if (!EtherPortIn) y = 6;
		 if (loc_rem == 1) x=x-y;
		 String dev_desg = "Port "+String.valueOf(x) +" (" + subDevMsg + ")";
		 subDevPanel = new GroupBox(dev_desg);
		 subDevPanel.setLayout(new GridLayout2(2,2,0,0));
		 subDevPanel.setPreferredSize(new Dimension (60, 160));
		 subDevPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		 subDevPanel.setAlignmentY(JPanel.TOP_ALIGNMENT); 
		 
		 /* Created Top Panel starting with label a port of text field
		 *  and the link state box. */
		   JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		   // The connector description field was created in the constructor and is filled by the
		   // summary fetch.
		   connPanel.add(_connText[subdevice]);
	       _linkTBox[subdevice] = new LabeledStateBox (
		   Utils.getResourceString ("GUI_C4TEF100_LABEL_LINK"), 1);
           _linkTBox[subdevice].setToolTipText (
		   Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINK"));
      		Insets btnInsets = new Insets (0,0,0,0);

    		/* Create center info panel containing 2 column panels for box colum1 and col2. */
 		   JPanel grid = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1 = new JPanel(new GridLayout(4,1,0,0));
		   JPanel gridCol1a = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1b = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1c = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1d = new JPanel(new GridLayout(1,2,0,0));
/* Column 1 components */
		   _DuplexBox[subdevice] = new LabeledStateBox(3,	// 3 states
			Utils.getResourceString ("DEVICE_SUM_COMMON_LABEL_DUPLEX"), 
			2);	// default state
		   _DuplexBox[subdevice].setToolTipText (
			   Utils.getResourceString ("GUI_COMMON_TOOLTIP_DUPLEX"));
		   // Duplex and speed states: 1 green, 2 orange, 3 gray. _updateSubDevice sets 3 when the
		   // link is down.
		   _DuplexBox[subdevice].setStateColor (
			  1, Color.green);
		   _DuplexBox[subdevice].setStateColor (
			  2, Color.orange);
		   _DuplexBox[subdevice].setStateColor (
			  3, Color.gray);
		   _SpeedBox[subdevice] = new LabeledStateBox(3,
		    Utils.getResourceString ("DEVICE_SUM_COMMON_LABEL_SPEED"),
		    2);
		   _SpeedBox[subdevice].setToolTipText (
		   Utils.getResourceString ("GUI_COMMON_TOOLTIP_SPEED"));
		   _SpeedBox[subdevice].setStateColor (
			  1, Color.green);
		   _SpeedBox[subdevice].setStateColor (
		      2, Color.orange);
		   _SpeedBox[subdevice].setStateColor (
		      3, Color.gray);
 /* Column 2 components */
		   _LPDuplexBox[subdevice] = new LabeledStateBox(3,
			Utils.getResourceString ("GUI_C4TEF100_LABEL_LPDUPLEX"), 2);
		   _LPDuplexBox[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LPDUPLEX"));
		   _LPDuplexBox[subdevice].setStateColor(1, Color.green);
		   _LPDuplexBox[subdevice].setStateColor(2, Color.orange);
		   _LPDuplexBox[subdevice].setStateColor(3, Color.gray);
		   _LPSpeedBox[subdevice] = new LabeledStateBox(3,
		   Utils.getResourceString ("GUI_C4TEF100_LABEL_LPSPEED"), 2);
		   _LPSpeedBox[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LPSPEED"));
		   _LPSpeedBox[subdevice].setStateColor(1, Color.green);
		   _LPSpeedBox[subdevice].setStateColor(2, Color.orange);
		   _LPSpeedBox[subdevice].setStateColor(3, Color.gray);
		   // Link Pass Through
		   String label1 = Utils.getResourceString
		   ("GUI_COMMON_GROUP_LINK_PASS_THRU");
		   // Toggle controls write through the fetcher of their side, _mibDataE2 for local and
		   // _mibDataE9 for remote. The listener captures whichever MibData object is current now.
		   _linkPT[subdevice] = new EnableDisableControl(
             null,
		       null,
             2,
             3,
             btnInsets,
             label1,
             label1);
			_linkPT[subdevice].setExpandableButton ( true );
		   if (loc_rem == 0)
		 	{ _linkPT[subdevice].setButtonActionListener (AppUtils.
           createStateToggleBtnActionListener (_linkPT[subdevice], _mibDataE2,
					"c4wnw830UjiZhLqfZhi",instance));
			} else
			{ _linkPT[subdevice].setButtonActionListener (AppUtils.
           createStateToggleBtnActionListener (_linkPT[subdevice], _mibDataE9,
					"c4wnw830UjiZhLqfZhi",instance));
			}
		   _linkPT[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		   _linkPT[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		   _linkPT[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));

 /* Column 2 panels */
		   JPanel gridCol2 = new JPanel(new GridLayout(4,1,0,0));
		   JPanel gridCol2a = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2b = new JPanel(new GridLayout(1,3,0,0));
		   JPanel gridCol2c = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2d = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2e = new JPanel(new GridLayout(1,3,0,0));
		   
		   label1 = Utils.getResourceString ("GUI_C4TEF100_BTN_AUTONEGO");
		   _autoNego[subdevice] = new EnableDisableControl(null,null,
		             2, 3,
		             btnInsets,label1,label1);
		   _autoNego[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _autoNego[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_autoNego[subdevice],_mibDataE2,"c4rot825SvuGwAhtpUbp",instance));
		   } else
		   { _autoNego[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_autoNego[subdevice],_mibDataE9,"c4rot825SvuGwAhtpUbp",instance));
		   }
		   _autoNego[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_AUTONEGO"));
		   _autoNego[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		   _autoNego[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
		   // Each force button writes a fixed value, "1" or "2", to the duplex or speed column
		   // through _mibDataE2 at this port's instance.
		   _TpForceFDX[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_FFDX"));
		   _TpForceFDX[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FFDX"));
		   _TpForceFDX[subdevice].addActionListener(new ActionListener()
           {public void actionPerformed(ActionEvent e) {
   		 	 _mibDataE2.setValue("c4tef100EthTpDuplexTbl", instance, "1");
		   	 }  }	) ;
		   _TpForceHDX[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_FHDX"));
		   _TpForceHDX[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FHDX"));
		   _TpForceHDX[subdevice].addActionListener (new ActionListener(){public void actionPerformed (ActionEvent e) {
   		 	 _mibDataE2.setValue("c4tef100EthTpDuplexTbl", instance, "2");
		   	 }  }	) ;
		   _TpForce100M[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_F100M"));
		   _TpForce100M[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_F100M"));
		   _TpForce100M[subdevice].addActionListener (new ActionListener(){public void actionPerformed (ActionEvent e) {
   		 	 _mibDataE2.setValue("c4lxu774BqkGjInphgIuq", instance, "1");
		   	 }  }	) ;
		   _TpForce10M[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_F10M"));
		   _TpForce10M[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_F10M"));
		   _TpForce10M[subdevice].addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e) {
   		 	 _mibDataE2.setValue("c4lxu774BqkGjInphgIuq", instance, "2");
		   	 }  }	) ;
		  label1 = Utils.getResourceString ("GUI_C4TEF100_FEE_LOOPBACK");
		  // Fiber loopback toggles use _mibDataF1 for the local side and _mibDataF7 for the remote
		  // side.
		  _FEELP[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets, label1, label1);
		   _FEELP[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _FEELP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FEELP[subdevice],_mibDataF1,"c4ked646UokPmlGylDndfMlw",instance));
		   } else
		   { _FEELP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FEELP[subdevice],_mibDataF7,"c4ked646UokPmlGylDndfMlw",instance));
		   }
		   _FEELP[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_FEE_LOOPBACK"));
		   _FEELP[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_ENABLE"));
		   _FEELP[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_FET_LOOPBACK");
		   _FETLP[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _FETLP[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _FETLP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FETLP[subdevice],_mibDataF1,"c4vud750NqrAsbC5T5SuzcCot",instance));
		   } else
		   { _FETLP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FETLP[subdevice],_mibDataF7,"c4vud750NqrAsbC5T5SuzcCot",instance));
		   }
		   _FETLP[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_FET_LOOPBACK"));
		   _FETLP[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_ENABLE"));
		   _FETLP[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_DISABLE"));

	/********************** This section is for T1 device ******************/
		   _AisStatus[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_AISSTAT"), 1);
		   _AisStatus[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISSTAT"));
		   // T1 status colours: AIS state 1 is red, equalizer 1 green and 2 red, line driver 2
		   // red, and QRSS detect 1 yellow. State 3 is gray throughout and is used when there is
		   // no signal.
		   _AisStatus[subdevice].setStateColor(1, Color.red);
		   _AisStatus[subdevice].setStateColor(2, Color.gray);
		   _AisStatus[subdevice].setStateColor(3, Color.gray);
		   _EquStatus[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_EQUSTAT"), 1);
		   _EquStatus[subdevice].setToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_EQUSTAT"));
		   _EquStatus[subdevice].setStateColor(1, Color.green);
		   _EquStatus[subdevice].setStateColor(2, Color.red);
		   _EquStatus[subdevice].setStateColor(3, Color.gray);
		   _LineDriver[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_LINEDRVR"), 1);
		   _LineDriver[subdevice].setToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINEDRVR"));
		   _LineDriver[subdevice].setStateColor(1, Color.gray);
		   _LineDriver[subdevice].setStateColor(2, Color.red);
		   _LineDriver[subdevice].setStateColor(3, Color.gray);
		   _QRSSDet[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_QRSSD"), 1);
		   _QRSSDet[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSD"));
		   _QRSSDet[subdevice].setStateColor(1, Color.yellow);
		   _QRSSDet[subdevice].setStateColor(2, Color.gray);
		   _QRSSDet[subdevice].setStateColor(3, Color.gray);
		   // Attenuation is shown as the raw device value followed by a " dB" label.
		   _LineAtten[subdevice] =
            Utils.createNonEditJTextField (3);
		   _LineAtten[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINE_ATTEN"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_QRSSGEN");
		   _QRSSGen[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _QRSSGen[subdevice].setExpandableButton(true);
    	   // T1 toggles write through the main fetcher _mibData at this port's instance for both
    	   // sides.
    	   _QRSSGen[subdevice].setButtonActionListener(AppUtils.
    			createStateToggleBtnActionListener (_QRSSGen[subdevice],_mibData,"c4msf212S7N8PpmdNyrrUgoWan",instance));
		   _QRSSGen[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_STATUS"));
		   _QRSSGen[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_ENABLE"));
		   _QRSSGen[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_AISGEN");
		   _AISGen[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _AISGen[subdevice].setExpandableButton(true);
		   _AISGen[subdevice].setButtonActionListener(AppUtils.
			   createStateToggleBtnActionListener (_AISGen[subdevice],_mibData,"c4qgf107X1F0MxhRzfObo",instance));
		   _AISGen[subdevice].setStatusToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_STATUS"));
		   _AISGen[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_ENABLE"));
		   _AISGen[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_LOCLP");
		   _LocLPBK[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _LocLPBK[subdevice].setExpandableButton(true);
		   _LocLPBK[subdevice].setButtonActionListener(AppUtils.
			createStateToggleBtnActionListener (_LocLPBK[subdevice],_mibData,"c4jxb536A2S3KnnCmsipxsqXskHmr",instance));
		   _LocLPBK[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_STATUS"));
		   _LocLPBK[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_ENABLE"));
		   _LocLPBK[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_REMLP");
		   _RemLPBK[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _RemLPBK[subdevice].setExpandableButton(true);
		   _RemLPBK[subdevice].setButtonActionListener(AppUtils.
			createStateToggleBtnActionListener (_RemLPBK[subdevice],_mibData,"c4nuq368J5T1ApnYzmltjstZpmQan",instance));
		   _RemLPBK[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_STATUS"));
		   _RemLPBK[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_ENABLE"));
		   _RemLPBK[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_DISABLE"));
	   // Line coding list positions 0 and 1 write values 1 and 2; position 2 is blank.
	   _LineCoding[subdevice] = new JComboBox();
	   _LineCoding[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINECODE"));
	   _LineCoding[subdevice].addItem("B8ZS");
	   _LineCoding[subdevice].addItem("AMI"); _LineCoding[subdevice].addItem(" ");
	   _LineCoding[subdevice].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
	   // The first event ("a-") only arms the box; later selections are written to the device.
	   final String im = "a-"+subdevice;
	   _LineCoding[subdevice].setActionCommand(im);
	   // The port index travels in the command's suffix, so the same listener form serves every
	   // port. For example, "b-9" writes the selection index plus one to instance 10 and then
	   // switches to "c-9".
	   _LineCoding[subdevice].addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e)
       {
    	 String cmd = e.getActionCommand();
		 String c1 = cmd.substring(0,1);
		 String c2 = cmd.substring(2);
		 int port = Integer.parseInt(c2);
		 String imb = "b-"+port;
		 String imc = "c-"+port;

		 if (c1.equals("a"))
		 {
			_LineCoding[port].setActionCommand(imb);
		 } else {
			int x = _LineCoding[port].getSelectedIndex();
			String rs = ""+(x+1);
			String instance = (port+1) + "."+ getCabinetBiaIndex() + "." + getSlotIndex();
			_mibData.setValue("c4tef100T1E1EncodingTbl",instance,rs);
			_LineCoding[port].setActionCommand(imc);
		}
		}	}	);

		   // Only the controls for this port's role are added to the panel; the rest stay built
		   // but are never shown.
		   if (subdevice == f_port)
		   {
		   		 connPanel.add(_linkTBox[subdevice]);
		   		 gridCol1.add(_FEELP[subdevice]);
		   		 gridCol1.add(_FETLP[subdevice]);
		   } else if (subdevice == e_port)
		   {	 connPanel.add(_linkTBox[subdevice]);
				 gridCol1a.add(_DuplexBox[subdevice]);
		   		 gridCol1a.add(_SpeedBox[subdevice]);
		   		 gridCol1.add(gridCol1a);
				 gridCol1.add(_autoNego[subdevice]);
   				 gridCol1b.add(_TpForceFDX[subdevice]);
   				 gridCol1b.add(_TpForceHDX[subdevice]);
				 gridCol1.add(gridCol1b);
				 gridCol1c.add(_TpForce100M[subdevice]);
		   		 gridCol1c.add(_TpForce10M[subdevice]);
		   		 gridCol1.add(gridCol1c);
		   		
		   		 gridCol2a.add(_LPDuplexBox[subdevice]);
				 gridCol2a.add(_LPSpeedBox[subdevice]);
				 gridCol2.add(gridCol2a);
				 gridCol2.add(_linkPT[subdevice]);

		   		// Drop counters are indexed by side (loc_rem), since each side has one Ethernet
		   		// port.
		   		_DropTX[loc_rem] = Utils.createNonEditJTextField(5);
		   		_DropTX[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_DROPTX"));
		   		gridCol2b.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_DROPTX")));
		   		gridCol2b.add(_DropTX[loc_rem]);
		   		gridCol2b.add(new JLabel(""));
		   		gridCol2.add(gridCol2b);
		   		
		   		_DropRX[loc_rem] = Utils.createNonEditJTextField(5);
		   		_DropRX[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_DROPRX"));
		   		gridCol2e.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_DROPRX")));
		   		gridCol2e.add(_DropRX[loc_rem]);
		   		gridCol2e.add(new JLabel(""));
		   		gridCol2.add(gridCol2e);
		   } else if (subdevice == s_port)
		   {
	/**************** This section is for Serial device ************************** */
		   _ConsMode[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_TRANSP"), 1);
		   _ConsMode[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_TRANSP"));
		   _ConsMode[loc_rem].setStateColor(1, Color.green);
		   _ConsMode[loc_rem].setStateColor(2, Color.yellow);
		   _ConsMode[loc_rem].setStateColor(3, Color.gray);
		   	connPanel.add(_ConsMode[loc_rem]);
		   	// The serial controls are per side too. getBaudPanel and getParityPanel fill
		   	// _baudSpeed and _serParity at loc_rem.
		   	gridCol1.add(getBaudPanel(loc_rem));
		   	gridCol1.add(getParityPanel(loc_rem));			
		   _BadParStat[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_BADPAR"), 1);
		   _BadParStat[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_BADPAR"));
		   _BadParStat[loc_rem].setStateColor(1, Color.red);
		   _BadParStat[loc_rem].setStateColor(2, Color.gray);
		   _BadParStat[loc_rem].setStateColor(3, Color.gray);
      				 gridCol2.add(_BadParStat[loc_rem]);				 
		   _OverRunStat[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_OVERRUN"), 1);
		   _OverRunStat[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_OVERRUN"));
		   _OverRunStat[loc_rem].setStateColor(1, Color.red);
		   _OverRunStat[loc_rem].setStateColor(2, Color.gray);
		   _OverRunStat[loc_rem].setStateColor(3, Color.gray);
	  				 gridCol2.add(_OverRunStat[loc_rem]);
/**************** End Serial section******************************** */
		   } else
		   {	 
			// T1/E1 port: link, status boxes, generators, loopbacks, line setting (from
			// getLSetPanel at this port's index) and attenuation.
			connPanel.add(_linkTBox[subdevice]);
			gridCol1.add(_EquStatus[subdevice]);
			gridCol1b.add(_AisStatus[subdevice]);
			gridCol1b.add(_AISGen[subdevice]);
    		gridCol1.add(gridCol1b);
    		gridCol1c.add(_QRSSDet[subdevice]);
			gridCol1c.add(_QRSSGen[subdevice]);
			connPanel.add(_LineCoding[subdevice]);
			gridCol1.add(gridCol1c);
			gridCol2.add(getLSetPanel(subdevice));
    		gridCol2.add(_LocLPBK[subdevice]);
    		gridCol2.add(_RemLPBK[subdevice]);
    		gridCol1.add(_LineDriver[subdevice]);
    		gridCol2b.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_LINE_ATTEN")));
    		gridCol2b.add(_LineAtten[subdevice]);
    		gridCol2b.add(new JLabel(" dB"));
    		gridCol2.add(gridCol2b);
		   } 

 /* Create final combination of all sub panels */
       grid.add(gridCol1);
       grid.add(gridCol2);
	   subDevPanel.add(connPanel);
	   subDevPanel.add(grid);
	   
	   // In read-only mode every control that exists is disabled at this port's index, even those
	   // not shown for this port kind. The T1 monitor and both sides' serial combos are disabled on
	   // every call once they are built.
	   if (_agentSession.isReadOnlyMode())
	   {   	_linkPT[subdevice].setEnabled(false);
	   	    _autoNego[subdevice].setEnabled(false);
			_TpForceHDX[subdevice].setEnabled(false);
			_TpForceFDX[subdevice].setEnabled(false);
			_TpForce10M[subdevice].setEnabled(false);
			_TpForce100M[subdevice].setEnabled(false);
	  		_FETLP[subdevice].setEnabled(false);
	   		_FEELP[subdevice].setEnabled(false);
			_QRSSGen[subdevice].setEnabled(false);
			_AISGen[subdevice].setEnabled(false);
	  		_LocLPBK[subdevice].setEnabled(false);
	 		_RemLPBK[subdevice].setEnabled(false);
	  		if (_lineSet[subdevice] != null) _lineSet[subdevice].setEnabled(false);
	  		_LineCoding[subdevice].setEnabled(false);
	  		// _T1Monitor and the _baudSpeed and _serParity slots are skipped until they are built;
	  		// _updateSubDevice disables them later in read-only mode.
	  		if (_T1Monitor != null) _T1Monitor.setEnabled(false);
	  		if (_baudSpeed[0] != null) _baudSpeed[0].setEnabled(false);
			if (_baudSpeed[1] != null) _baudSpeed[1].setEnabled(false);
	  		if (_serParity[0] != null) _serParity[0].setEnabled(false);
	  		if (_serParity[1] != null) _serParity[1].setEnabled(false);
	   }
	   _readyFlag = true;
	   return subDevPanel;
  } // end of creating sub panel.


	/**
	 * Refreshes each port in the current local range.
	 */
	private void _updateMainTab(boolean hwMode)
  	{
 	for (int i = LocPortBegin; i <= LocPortEnd ; i++) 
 	{ 
 		 _updateSubDevice (i,hwMode);
 	}
  	}

	/**
	 * Refreshes each port in the current remote range.
	 */
	private void _updateRemTab(boolean hwMode)
  	{
 	for (int i = RemPortBegin; i <= RemPortEnd ; i++) 
	{
  		 _updateSubDevice (i,hwMode);
 	}
  	}

	/**
	 * Refreshes one port's controls from the detail fetchers according to its port type, then sets
	 * the enabled state of the generic controls. portType comes from the summary fetch; an unknown
	 * or empty type skips straight to the enable step.
	 */
	private void _updateSubDevice(int subdevice, boolean hwMode) {
		// update subdevice based on current card config
		//
		DecimalFormat resultFormat = new DecimalFormat("0.000");
		DecimalFormat resultFormatT = new DecimalFormat("00.0");
		//
		int loc_rem = 0;
		String instance = (subdevice + 1) + "." + getCabinetBiaIndex()
			+ "." + getSlotIndex();

		// The side follows the start of the remote range. For example, index 6 counts as local
		// when RemPortBegin is 7 and as remote when it is 6.
		if (subdevice < RemPortBegin)
			loc_rem = 0; // local template groups
		else {
			loc_rem = 1; // remote template groups
		}
		// Type "1" is fiber: link, loopbacks and, if enabled, DMI values from F1 on the local side
		// or F7 on the remote side.
		if (portType[subdevice].equals("1")) {
			// fiber port
			if (loc_rem == 0) {
				_linkTBox[subdevice].setState(_mibDataF1.getValue("c4knj500GkiHqiLuxsIan", instance));
				_FEELP[subdevice].checkUpdState(_mibDataF1.getValue("c4ked646UokPmlGylDndfMlw", instance));
				_FETLP[subdevice].checkUpdState(_mibDataF1.getValue("c4vud750NqrAsbC5T5SuzcCot", instance));
			} else {
				_linkTBox[subdevice].setState(_mibDataF7.getValue("c4knj500GkiHqiLuxsIan", instance));
				_FEELP[subdevice].checkUpdState(_mibDataF7.getValue("c4ked646UokPmlGylDndfMlw", instance));
				_FETLP[subdevice].checkUpdState(_mibDataF7.getValue("c4vud750NqrAsbC5T5SuzcCot", instance));
			}

			// The DMI columns were only added to F1 and F7 when DMIFiberIn was true when the
			// window opened.
			if (DMIFiberIn == true) {
				String dmW, dmW1, dTemp, dmistat1, dmistat2, dmistat3, dmistat4;
				if (loc_rem == 0) {
					dmW = _mibDataF1.getValue("c4atn196KmvLkdYvYxmohMrn", instance);
					dmW1 = _mibDataF1.getValue("c4frw941UfqUpzKnBskciVma", instance);

					dTemp = _mibDataF1.getValue("c4ksr350QptPdpHmhtPtg", instance);
					_DmiBiasCurr[loc_rem].setText(_mibDataF1.getValue("c4tef100TdmFbrTxBiasCurrentTbl", instance));

					dmistat1 = _mibDataF1.getValue("c4tef100TdmFbrRxPowerAlarmTbl", instance);
					dmistat2 = _mibDataF1.getValue("c4tef100TdmFbrTempAlarmTbl", instance);
					dmistat3 = _mibDataF1.getValue("c4tef100TdmFbrTxBiasAlarmTbl", instance);
					dmistat4 = _mibDataF1.getValue("c4tef100TdmFbrTxPowerAlarmTbl", instance);
				} else {
					dmW = _mibDataF7.getValue("c4atn196KmvLkdYvYxmohMrn", instance);
					dmW1 = _mibDataF7.getValue("c4frw941UfqUpzKnBskciVma", instance);

					dTemp = _mibDataF7.getValue("c4ksr350QptPdpHmhtPtg", instance);
					_DmiBiasCurr[loc_rem].setText(_mibDataF7.getValue("c4tef100TdmFbrTxBiasCurrentTbl", instance));

					dmistat1 = _mibDataF7.getValue("c4tef100TdmFbrRxPowerAlarmTbl", instance);
					dmistat2 = _mibDataF7.getValue("c4tef100TdmFbrTempAlarmTbl", instance);
					dmistat3 = _mibDataF7.getValue("c4tef100TdmFbrTxBiasAlarmTbl", instance);
					dmistat4 = _mibDataF7.getValue("c4tef100TdmFbrTxPowerAlarmTbl", instance);
				}
				_DmiRxPower1[loc_rem].setText(dmW);
				double rxp, rxDb, txp;

				// Rx power arrives in microwatts, and dBm = 10*log10(uW/1000). For example, 500
				// gives 0.5 mW and -3.010 dBm. An empty or non-positive value shows 0.000.
				if (dmW.equals("")) rxDb = 0;
				else {
					rxp = Double.parseDouble(dmW);
					if (rxp > 0) {
						rxp = rxp / 1000.0;
						rxDb = 10.0 * log10(rxp);
					} else
						rxDb = 0;
				}
				_DmiRxPower2[loc_rem].setText(resultFormat.format(rxDb));

				// Temperature arrives in tenths of a degree. For example, 253 shows as 25.3 C and
				// 77.5 F. An empty or non-positive value shows 00.0.
				if (dTemp.equals("")) rxp = 0;
				else {
					rxp = Double.parseDouble(dTemp); // reported in tenths of a degree
					if (rxp > 0)
						rxp = rxp / 10.0;
					else
						rxp = 0;
				}
				_DmiTempC[loc_rem].setText(resultFormatT.format(rxp));
				txp = cToF(rxp);
				if (dmistat1.equals("2")) txp = 0;
				_DmiTempF[loc_rem].setText(resultFormatT.format(txp));

				_DmiTxPower1[loc_rem].setText(dmW1);
				// Tx power uses the same microwatt to dBm conversion as Rx power.
				if (dmW1.equals("")) rxDb = 0;
				else {
					rxp = Double.parseDouble(dmW1);
					if (rxp > 0) {
						rxp = rxp / 1000.0;
						rxDb = 10.0 * log10(rxp);
					} else
						rxDb = 0;
				}
				_DmiTxPower2[loc_rem].setText(resultFormat.format(rxDb));

				// All 24 alarm boxes go gray first. Then one box per measurement lights for alarm
				// values 1..6, and any other value leaves that row gray.
				_RPwrAlNormal[loc_rem].setState("2");
				_RPwrAlUnsupp[loc_rem].setState("2");
				_RPwrAlLoWarn[loc_rem].setState("2");
				_RPwrAlHiWarn[loc_rem].setState("2");
				_RPwrAlLoAlrm[loc_rem].setState("2");
				_RPwrAlHiAlrm[loc_rem].setState("2");
				_TempAlNormal[loc_rem].setState("2");
				_TempAlUnsupp[loc_rem].setState("2");
				_TempAlLoWarn[loc_rem].setState("2");
				_TempAlHiWarn[loc_rem].setState("2");
				_TempAlLoAlrm[loc_rem].setState("2");
				_TempAlHiAlrm[loc_rem].setState("2");
				_BiasAlNormal[loc_rem].setState("2");
				_BiasAlUnsupp[loc_rem].setState("2");
				_BiasAlLoWarn[loc_rem].setState("2");
				_BiasAlHiWarn[loc_rem].setState("2");
				_BiasAlLoAlrm[loc_rem].setState("2");
				_BiasAlHiAlrm[loc_rem].setState("2");
				_TPwrAlNormal[loc_rem].setState("2");
				_TPwrAlUnsupp[loc_rem].setState("2");
				_TPwrAlLoWarn[loc_rem].setState("2");
				_TPwrAlHiWarn[loc_rem].setState("2");
				_TPwrAlLoAlrm[loc_rem].setState("2");
				_TPwrAlHiAlrm[loc_rem].setState("2");

				// Value order: 1 normal, 2 unsupported, 3 low warning, 4 high warning, 5 low
				// alarm, 6 high alarm.
				if (dmistat1.equals("1")) _RPwrAlNormal[loc_rem].setState("1");
				else if (dmistat1.equals("2")) _RPwrAlUnsupp[loc_rem].setState("1");
				else if (dmistat1.equals("3")) _RPwrAlLoWarn[loc_rem].setState("1");
				else if (dmistat1.equals("4")) _RPwrAlHiWarn[loc_rem].setState("1");
				else if (dmistat1.equals("5")) _RPwrAlLoAlrm[loc_rem].setState("1");
				else if (dmistat1.equals("6")) _RPwrAlHiAlrm[loc_rem].setState("1");

				if (dmistat2.equals("1")) _TempAlNormal[loc_rem].setState("1");
				else if (dmistat2.equals("2")) _TempAlUnsupp[loc_rem].setState("1");
				else if (dmistat2.equals("3")) _TempAlLoWarn[loc_rem].setState("1");
				else if (dmistat2.equals("4")) _TempAlHiWarn[loc_rem].setState("1");
				else if (dmistat2.equals("5")) _TempAlLoAlrm[loc_rem].setState("1");
				else if (dmistat2.equals("6")) _TempAlHiAlrm[loc_rem].setState("1");

				if (dmistat3.equals("1")) _BiasAlNormal[loc_rem].setState("1");
				else if (dmistat3.equals("2")) _BiasAlUnsupp[loc_rem].setState("1");
				else if (dmistat3.equals("3")) _BiasAlLoWarn[loc_rem].setState("1");
				else if (dmistat3.equals("4")) _BiasAlHiWarn[loc_rem].setState("1");
				else if (dmistat3.equals("5")) _BiasAlLoAlrm[loc_rem].setState("1");
				else if (dmistat3.equals("6")) _BiasAlHiAlrm[loc_rem].setState("1");

				if (dmistat4.equals("1")) _TPwrAlNormal[loc_rem].setState("1");
				else if (dmistat4.equals("2")) _TPwrAlUnsupp[loc_rem].setState("1");
				else if (dmistat4.equals("3")) _TPwrAlLoWarn[loc_rem].setState("1");
				else if (dmistat4.equals("4")) _TPwrAlHiWarn[loc_rem].setState("1");
				else if (dmistat4.equals("5")) _TPwrAlLoAlrm[loc_rem].setState("1");
				else if (dmistat4.equals("6")) _TPwrAlHiAlrm[loc_rem].setState("1");
			}
		} else if (portType[subdevice].equals("2")) {
			// This is an Ethernet -----------------------------------------------------------------
			String autoNegot, linkSig, TpDuplex, LpDuplex, TpSpeed, LpSpeed;
			// Ethernet values come from E2 for the local side and E9 for the remote side.
			if (loc_rem == 0) {
				// local Ethernet
				autoNegot = _mibDataE2.getValue("c4rot825SvuGwAhtpUbp", instance);
				linkSig = _mibDataE2.getValue("c4nup684KisLxLkvdKfi", instance);
				TpDuplex = _mibDataE2.getValue("c4tef100EthTpDuplexTbl", instance);
				LpDuplex = _mibDataE2.getValue("c4mqw147QvhPiDgOtscqgPmp", instance);
				TpSpeed = _mibDataE2.getValue("c4lxu774BqkGjInphgIuq", instance);
				LpSpeed = _mibDataE2.getValue("c4btk261EzwOfSdKbfqnZnw", instance);
				_linkPT[subdevice].checkUpdState(_mibDataE2.getValue("c4wnw830UjiZhLqfZhi", instance));
				_DropTX[loc_rem].setText(_mibDataE2.getValue("c4elb675PkoEoVnVffuAig", instance));
				_DropRX[loc_rem].setText(_mibDataE2.getValue("c4dky033ZjgIwFzLxnuRys", instance));
			} else {
				// remote Ethernet
				autoNegot = _mibDataE9.getValue("c4rot825SvuGwAhtpUbp", instance);
				linkSig = _mibDataE9.getValue("c4nup684KisLxLkvdKfi", instance);
				TpDuplex = _mibDataE9.getValue("c4tef100EthTpDuplexTbl", instance);
				LpDuplex = _mibDataE9.getValue("c4mqw147QvhPiDgOtscqgPmp", instance);
				TpSpeed = _mibDataE9.getValue("c4lxu774BqkGjInphgIuq", instance);
				LpSpeed = _mibDataE9.getValue("c4btk261EzwOfSdKbfqnZnw", instance);
				_linkPT[subdevice].checkUpdState(_mibDataE9.getValue("c4wnw830UjiZhLqfZhi", instance));
				_DropTX[loc_rem].setText(_mibDataE9.getValue("c4elb675PkoEoVnVffuAig", instance));
				_DropRX[loc_rem].setText(_mibDataE9.getValue("c4dky033ZjgIwFzLxnuRys", instance));
			}
			_linkTBox[subdevice].setState(linkSig);
			_autoNego[subdevice].checkUpdState(autoNegot);

			// Duplex and speed are judged only with the link up. With auto-negotiation, green
			// needs a local "1" and a partner "3" or "4"; otherwise the local setting decides. The
			// partner boxes show the raw partner values.
			if (linkSig.equals("1")) {
				if (autoNegot.equals("1")) {
					if (TpDuplex.equals("1") && (LpDuplex.equals("3") || LpDuplex.equals("4")))
						_DuplexBox[subdevice].setState("1");
					else
						_DuplexBox[subdevice].setState("2");
					if (TpSpeed.equals("1") && (LpSpeed.equals("3") || LpSpeed.equals("4")))
						_SpeedBox[subdevice].setState("1");
					else
						_SpeedBox[subdevice].setState("2");
				} else {
					if (TpDuplex.equals("1"))
						_DuplexBox[subdevice].setState("1");
					else
						_DuplexBox[subdevice].setState("2");
					if (TpSpeed.equals("1"))
						_SpeedBox[subdevice].setState("1");
					else
						_SpeedBox[subdevice].setState("2");
				}
				_LPDuplexBox[subdevice].setState(LpDuplex);
				_LPSpeedBox[subdevice].setState(LpSpeed);
			} else {
				// With the link down, all four boxes go to state 3, gray.
				_DuplexBox[subdevice].setState("3");
				_SpeedBox[subdevice].setState("3");
				_LPDuplexBox[subdevice].setState("3");
				_LPSpeedBox[subdevice].setState("3");
			}
		} else if (portType[subdevice].equals("3")) {
			// This is a T1/E1
			String linkSig = _mibData.getValue("c4tef100T1E1SignalDetectTbl", instance);
			_linkTBox[subdevice].setState(linkSig);

			// Line-setting combo command: "c" means the user has just written a value, so this
			// refresh only resets it to "b". Otherwise the device value is selected under "a",
			// which the listener treats as programmatic and turns into "b".
			String cmd = _lineSet[subdevice].getActionCommand();
			if (!cmd.equals("c")) {
				_lineSet[subdevice].setActionCommand("a");
				String rs = _mibData.getValue("c4tef100T1E1LineSettingTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					// Device value N selects list position N-1; for example, "5" selects "DS1 0dB
					// LBO". An empty value selects position 0.
					x = Integer.parseInt(rs) - 1;
				}
				_lineSet[subdevice].setSelectedIndex(x);
			} else {
				_lineSet[subdevice].setActionCommand("b");
			}

			// Line coding follows the same scheme with a port suffix, checking only the first
			// letter.
			cmd = _LineCoding[subdevice].getActionCommand();
			String c1 = cmd.substring(0, 1);
			String ima = "a-" + subdevice, imb = "b-" + subdevice;
			if (!c1.equals("c")) {
				_LineCoding[subdevice].setActionCommand(ima);
				String rs = _mibData.getValue("c4tef100T1E1EncodingTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_LineCoding[subdevice].setSelectedIndex(x);
			} else {
				_LineCoding[subdevice].setActionCommand(imb);
			}
			// Hardware mode or a read-only session locks both combos; otherwise they are enabled
			// again.
			if (hwMode == true || _agentSession.isReadOnlyMode()) {
				_lineSet[subdevice].setEnabled(false);
				_LineCoding[subdevice].setEnabled(false);
			} else {
				_lineSet[subdevice].setEnabled(true);
				_LineCoding[subdevice].setEnabled(true);
			}

			if (loc_rem == 0) {
				// T1 monitor selection is shown on the local end only
				int t1d = 1;
				// The monitor combo belongs to the first local T1 port: index 1, or index 2 with
				// Ethernet.
				if (EtherPortIn) t1d = 2;
				if (subdevice == t1d) {
					cmd = _T1Monitor.getActionCommand();
					if (!cmd.equals("c")) {
						_T1Monitor.setActionCommand("a");
						String rs = _mibData.getValue("c4tef100T1E1MonitorSelectTbl", instance);
						int x = 0;
						if (!rs.equals("")) {
							x = Integer.parseInt(rs) - 1;
						}
						_T1Monitor.setSelectedIndex(x);
					} else {
						_T1Monitor.setActionCommand("b");
					}
					if (hwMode == true || _agentSession.isReadOnlyMode()) _T1Monitor.setEnabled(false);
					else _T1Monitor.setEnabled(true);
				}
			}
			_LineAtten[subdevice].setText(_mibData.getValue("c4tef100T1E1AttenuationTbl", instance));
			_QRSSGen[subdevice].checkUpdState(_mibData.getValue("c4msf212S7N8PpmdNyrrUgoWan", instance));
			_AISGen[subdevice].checkUpdState(_mibData.getValue("c4qgf107X1F0MxhRzfObo", instance));
			_LocLPBK[subdevice].checkUpdState(_mibData.getValue("c4jxb536A2S3KnnCmsipxsqXskHmr", instance));
			_RemLPBK[subdevice].checkUpdState(_mibData.getValue("c4nuq368J5T1ApnYzmltjstZpmQan", instance));
			_LineDriver[subdevice].setState(_mibData.getValue("c4tef100T1E1LineDriverTbl", instance));
			// The status boxes only mean something with a signal; without one they go to state 3.
			if (linkSig.equals("1")) {
				_AisStatus[subdevice].setState(_mibData.getValue("c4zsq965U5S4GnaCeveVns", instance));
				_EquStatus[subdevice].setState(_mibData.getValue("c4tef100T1E1RxEqualizerStatTbl", instance));
				_QRSSDet[subdevice].setState(_mibData.getValue("c4ocf297H4I2WiiyFjnfVpcaVej", instance));
			} else {
				_AisStatus[subdevice].setState("3");
				_EquStatus[subdevice].setState("3");
				_QRSSDet[subdevice].setState("3");
			}
		} else if (portType[subdevice].equals("4")) {
			// This is a serial
			if (subdevice < 7) loc_rem = 0;
			else loc_rem = 1;

			// For serial ports the side is fixed at index 7: serial indices 5 and 6 are local, and
			// 11 and 13 are remote. The baud and parity combos follow the same "a"/"b"/"c" scheme
			// as the T1 combos.
			String cmd = _baudSpeed[loc_rem].getActionCommand();
			if (!cmd.equals("c")) {
				_baudSpeed[loc_rem].setActionCommand("a");
				String rs;
				// Serial values come from RL for the local side and RR for the remote side.
				if (loc_rem == 0)
					rs = _mibDataRL.getValue("c4kib357gr045WibruXpv", instance);
				else
					rs = _mibDataRR.getValue("c4kib357gr045WibruXpv", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_baudSpeed[loc_rem].setSelectedIndex(x);
			} else {
				_baudSpeed[loc_rem].setActionCommand("b");
			}

			cmd = _serParity[loc_rem].getActionCommand();
			if (!cmd.equals("c")) {
				_serParity[loc_rem].setActionCommand("a");
				String rs;
				if (loc_rem == 0)
					rs = _mibDataRL.getValue("c4fhg980mk281UciykbJqjSgq", instance);
				else
					rs = _mibDataRR.getValue("c4fhg980mk281UciykbJqjSgq", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_serParity[loc_rem].setSelectedIndex(x);
			} else {
				_serParity[loc_rem].setActionCommand("b");
			}

			if (loc_rem == 0) {
				_ConsMode[loc_rem].setState(_mibDataRL.getValue("c4cde644mt468WigvPnc", instance));
				_BadParStat[loc_rem].setState(_mibDataRL.getValue("c4tef100rs232ParityStatTbl", instance));
				_OverRunStat[loc_rem].setState(_mibDataRL.getValue("c4tef100rs232OverrunTbl", instance));
			} else {
				_ConsMode[loc_rem].setState(_mibDataRR.getValue("c4cde644mt468WigvPnc", instance));
				_BadParStat[loc_rem].setState(_mibDataRR.getValue("c4tef100rs232ParityStatTbl", instance));
				_OverRunStat[loc_rem].setState(_mibDataRR.getValue("c4tef100rs232OverrunTbl", instance));
			}
			if (hwMode == true || _agentSession.isReadOnlyMode()) {
				_baudSpeed[loc_rem].setEnabled(false);
				_serParity[loc_rem].setEnabled(false);
			} else {
				_baudSpeed[loc_rem].setEnabled(true);
				_serParity[loc_rem].setEnabled(true);
			}
		}
		// hardware mode or read-only session disables all controls
		if (hwMode == true || _agentSession.isReadOnlyMode()) {
			// This step covers every control at this index whatever the port type, since
			// _createSubDevicePanel built all of them for each port.
			_FEELP[subdevice].setEnabled(false);
			_FETLP[subdevice].setEnabled(false);
			_autoNego[subdevice].setEnabled(false);
			_linkPT[subdevice].setEnabled(false);
			_TpForceHDX[subdevice].setEnabled(false);
			_TpForceFDX[subdevice].setEnabled(false);
			_TpForce10M[subdevice].setEnabled(false);
			_TpForce100M[subdevice].setEnabled(false);
			_FETLP[subdevice].setEnabled(false);
			_FEELP[subdevice].setEnabled(false);
			_QRSSGen[subdevice].setEnabled(false);
			_AISGen[subdevice].setEnabled(false);
			_LocLPBK[subdevice].setEnabled(false);
			_RemLPBK[subdevice].setEnabled(false);
		} else {
			_FEELP[subdevice].setEnabled(true);
			_FETLP[subdevice].setEnabled(true);
			_autoNego[subdevice].setEnabled(true);
			_linkPT[subdevice].setEnabled(true);
			_TpForceHDX[subdevice].setEnabled(true);
			_TpForceFDX[subdevice].setEnabled(true);
			_TpForce10M[subdevice].setEnabled(true);
			_TpForce100M[subdevice].setEnabled(true);
			_FETLP[subdevice].setEnabled(true);
			_FEELP[subdevice].setEnabled(true);
			_QRSSGen[subdevice].setEnabled(true);
			_AISGen[subdevice].setEnabled(true);
			_LocLPBK[subdevice].setEnabled(true);
			_RemLPBK[subdevice].setEnabled(true);
		}
	}

    /**
     * Refreshes the VLAN controls from _mibDataZ. Instances 1 and 2 are the local fiber and TP
     * ports, and 8 and 9 the remote ones.
     */
    private void _updateDetailsVlan()
    {
        // Without a remote unit nothing is refreshed.
        if (!isRemoteDeviceDetected())
        {
            return;
        }

        _LimitPriorityCtl[0].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance1));
        _LimitPriorityCtl[1].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance2));

        _LimitPriorityCtl[2].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance8));
        _LimitPriorityCtl[3].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance9));

        // The default VID and priority fields are filled only on the first refresh after the
        // window opens, so typed values wait for a save button.
        if (first_time1)
    	{
        	_DfltFBVidVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance1));
        	_DfltFBPriVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance1));
        	_DfltTPVidVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance2));
        	_DfltTPPriVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance2));
        	_DfltFBVidVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance8));
        	_DfltFBPriVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance8));
        	_DfltTPVidVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance9));
        	_DfltTPPriVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance9));
    	}

        // Rule combos: after a refresh the command is "1", so a user change turns it into "2". A
        // combo showing "2" is left alone once and reset to "0". Any other command gets the device
        // value selected under "0", which the listener turns into "1".
        String cmd = IngRuleFiber.getActionCommand();
        String rs;

        if (!cmd.equals("2"))
        {
          IngRuleFiber.setActionCommand("0");
          rs = (String) IngRuleFiber.getSelectedItem();
          // Drop-non-PVID "2" shows Forward; anything else, including empty, shows Drop.
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance1);

          if (cacsel.equals("2"))
          {
            IngRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleFiber.setActionCommand("0");
        }

        cmd = EgrRuleFiber.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleFiber.setActionCommand("0");
          rs = (String) EgrRuleFiber.getSelectedItem();
          // Insert/delete "2" shows Tag, "3" shows Untag, and anything else shows As-is.
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance1);

          if (cacsel.equals("2"))
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleFiber.setActionCommand("0");
        }


        cmd = IngRuleTP.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleTP.setActionCommand("0");
          rs = (String) IngRuleTP.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance2);

          if (cacsel.equals("2"))
          {
            IngRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleTP.setActionCommand("0");
        }

        cmd = EgrRuleTP.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleTP.setActionCommand("0");
          rs = (String) EgrRuleTP.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance2);

          if (cacsel.equals("2"))
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleTP.setActionCommand("0");
        }

        cmd = IngRuleFiber1.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleFiber1.setActionCommand("0");
          rs = (String) IngRuleFiber1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance8);

          if (cacsel.equals("2"))
          {
            IngRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleFiber1.setActionCommand("0");
        }

        cmd = EgrRuleFiber1.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleFiber1.setActionCommand("0");
          rs = (String) EgrRuleFiber1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance8);

          if (cacsel.equals("2"))
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleFiber1.setActionCommand("0");
        }

        cmd = IngRuleTP1.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleTP1.setActionCommand("0");
          rs = (String) IngRuleTP1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance9);

          if (cacsel.equals("2"))
          {
            IngRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleTP1.setActionCommand("0");
        }

        cmd = EgrRuleTP1.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleTP1.setActionCommand("0");
          rs = (String) EgrRuleTP1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance9);

          if (cacsel.equals("2"))
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleTP1.setActionCommand("0");
        }

        // VLAN rows 1..16 are reloaded unless an Update press has just written one; in that case
        // this refresh skips them and clears the flag.
        if (VLANUpdated == 0)
        {
          for (int idx = 1; idx <= 16; idx++)
          {
            String index0 = idx + "." +
                getCabinetBiaIndex() + "." + getSlotIndex();
            String cmdA = "a-" + idx;
            String cmdB = "b-" + idx;

            cmd = _vlanActv[idx].getActionCommand();
            String firstChar = cmd.substring(0, 1);
            if (!firstChar.equals("c"))
            {
              int index = 0;
              _vlanActv[idx].setActionCommand(cmdA);
              // Valid value 1 selects Active and 2 selects Inactive (position = value - 1); an
              // empty value selects Active.
              String raw = _mibDataZ.getValue("c4tef100VlanTblValidTbl", index0);
              if (!"".equals(raw))
              {
                index = Integer.parseInt(raw)-1;
              }
              _vlanActv[idx].setSelectedIndex(index);
            }
            else
            {
              _vlanActv[idx].setActionCommand(cmdB);
            }

            cmd =  _vlanFID[idx].getActionCommand();
            firstChar = cmd.substring(0, 1);
            if (!firstChar.equals("c"))
            {
              int index = 0;
              _vlanFID[idx].setActionCommand(cmdA);
              // The filter ID equals the list position, 0..16.
              String raw = _mibDataZ.getValue("c4tef100VlanTblFilterIdTbl", index0);
              if (!"".equals(raw))
              {
                index = Integer.parseInt(raw);
              }
              _vlanFID[idx].setSelectedIndex(index);
            }
            else
            {
              _vlanFID[idx].setActionCommand(cmdB);
            }

            // The VLAN ID text is overwritten on every pass, unlike the combos, which keep a user
            // change through one refresh.
            String value =_mibDataZ.getValue("c4tef100VlanTblVlanIdTbl", index0);
            _vlanVID[idx].setText(value);
          }
        }
        else
        {
        	VLANUpdated = 0;
        }
        // Clearing first_time1 here also stops _updateDetailsSMT from rewriting the MAC address
        // fields.
        if (first_time1)
        {
          // keep track if this is the first time
          first_time1 = false;
        }
    }

    /**
     * Refreshes the eight static MAC rows from _mibDataX, skipping one pass after an Update press
     * through SMACUpdated, in the same way the VLAN table does.
     */
    private void _updateDetailsSMT()
    {
        if (SMACUpdated == 0)
        {
            for (int idx = 1; idx <= 8; idx++)
            {
                String index0 = idx + "." +
                    getCabinetBiaIndex() + "." + getSlotIndex();

                String cmd = _smacActv[idx].getActionCommand();
                String firstChar = cmd.substring(0, 1);
                String cmdA = "a-" + idx;
                String cmdB = "b-" + idx;

                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacActv[idx].setActionCommand(cmdA);
                    // Valid value 1 selects Active and 2 selects Inactive.
                    String raw = _mibDataX.getValue("c4tef100SMacValidTbl", index0);
                    if (!"".equals(raw))
                    {
                        index = Integer.parseInt(raw)-1;
                    }
                    _smacActv[idx].setSelectedIndex(index);
                }
                else
                {
                    _smacActv[idx].setActionCommand(cmdB);
                }

                cmd =  _smacFID[idx].getActionCommand();
                firstChar = cmd.substring(0, 1);
                cmdA = "a-" + idx;
                cmdB = "b-" + idx;
                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacFID[idx].setActionCommand(cmdA);
                    // The filter ID maps straight to a list position, 0..16.
                    String raw = _mibDataX.getValue("c4czs168SRwoOwrxomGtQxb", index0);
                    if (!"".equals(raw))
                    {
                        index = Integer.parseInt(raw);
                    }
                    _smacFID[idx].setSelectedIndex(index);
                }
                else
                {
                    _smacFID[idx].setActionCommand(cmdB);
                }

                cmd = _smacFWD[idx].getActionCommand();
                firstChar = cmd.substring(0, 1);
                cmdA = "a-" + idx;
                cmdB = "b-" + idx;
                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacFWD[idx].setActionCommand(cmdA);
                    // Forward value 1 selects Forward and 2 selects Drop.
                    String raw = _mibDataX.getValue("c4yfi509ZXyrEkkPom", index0);
                    if (!"".equals(raw))
                    {
                        index = Integer.parseInt(raw)-1;
                    }
                    _smacFWD[idx].setSelectedIndex(index);
                }
                else
                {
                     _smacFWD[idx].setActionCommand(cmdB);
                }
                // MAC text is loaded only while first_time1 is still set.
                if (first_time1) {
                    String value = _mibDataX.getValue("c4zfm635RMyqEdpgFaf", index0);
                    _EthMacAddr[idx].setText(value);
                }
            }
        }
        else
        {
        	SMACUpdated = 0;
        }

    }

	  /**
	   * Creates the right-half button on first use, with the plain right picture. Later faceplate
	   * redraws replace its icon image with the painted right buffer.
	   */
	  @Override
	  public JButton getRightButton() {
		    if(_rightButton == null) {
		      if(isHorizontal()) 
		      {
		        _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
		      } 
		      else 
		      {
		        _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
		      }  
		      _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
		      _rightIcon = new ImageIcon();
		      _rightIcon.setImage(_rightBuffImage);
		      _rightButton = new DeviceButton(DevC4tef100.this, _rightIcon);
			  ((DeviceButton)_devButton).removeEditPanel();
			  ((DeviceButton)_devButton).removeAlertPanel();
		      // Shares the tooltip logic with the left button; the hit test leaves out the power
		      // LED on this one.
		      _rightButton.addMouseMotionListener(new MouseMotionAdapter() {
		        @Override
		        public void mouseMoved(MouseEvent e) {
		          DevC4tef100.this._deviceButtonMouseMoved(e, _rightButton);
		        }
		      });
		     }
		     return _rightButton;
		   }

  /**
   * Records the port count per side, 6 or 7, and marks the card double wide in both layouts.
   */
  private void _setFootPrint(int portsfound) {
    _portsSupported = portsfound;
    setDoubleWide(true);
  }


  /**
   * Repaints both halves and pushes the new images into the button icons. dataFetchCompleted calls
   * it once every local port has a link value.
   */
  private void _updateBitMap() {
	  _updateFF4Bitmap();
	  if (_rightButton != null) {
	      ((DeviceButton)_rightButton).removeRmtDevicePanel();
	  }
	  _icon.setImage(_buffImage);
	  _devButton.repaint();
	  if (_rightButton != null) {
	      _rightIcon.setImage(_rightBuffImage);
	      _rightButton.repaint();
	    }
	  }

  /**
   * Paints the left faceplate into _buffImage (fiber LEDs, fiber and serial connectors, Ethernet
   * LEDs) and builds a new right buffer showing the four T1 ports' LEDs.
   */
  private void _updateFF4Bitmap() {
    Image baseImage;
    Image rightImage;
    Image gray, green;

    // The "E" picture files are used for the Ethernet layout and the plain ones otherwise, in
    // rotated versions when the card is horizontal.
    if(isHorizontal()) {
      if (EtherPortIn == true)
      {
          _leftBaseImage = Utils.getHorizCachedImage(_F4LEImagefile);
          _rightBaseImage = Utils.getHorizCachedImage(_F4REImagefile);
      }else{
    	  _leftBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
          _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
      }
      gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    }
    else {
    	if (EtherPortIn == true)
    	{
    		_leftBaseImage = Utils.getCachedImage(_F4LEImagefile);
    		_rightBaseImage = Utils.getCachedImage(_F4REImagefile);
    	} else {
    		_leftBaseImage = Utils.getCachedImage(_F4LImagefile);
    		_rightBaseImage = Utils.getCachedImage(_F4RImagefile);
    	}
      gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
    }
  
    baseImage = _leftBaseImage;

    int serialPortNo;

    if (baseImage != null) {
      drawImage(_buffImage, baseImage, 0, 0);
    }

    // LEDs and connector of port 0
    Image img = null;
    // Nothing about port 0 is drawn until the port count is known to be above zero.
    if (_summSubDevCount > 0) 
    {
        // Link LED: green on "1", gray for any other value.
        if(_link[0].equals("1")) { // link up
          img = green;
        }
        else {
        		  img = gray;
        }
        if(img != null) 
        {
          drawImage(_buffImage, img, 23, 50);
        }
        // The second fiber LED is drawn green whenever the green picture exists.
        if (green != null)
        {
        	drawImage(_buffImage, green, 40, 50);
        }
      // Connector picture for port 0 by its type; nothing is drawn when no picture is returned.
      Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
      if (connImage != null)
      {
        drawImage(_buffImage, connImage,20, 71);
    } 	
    } 

    if (EtherPortIn == true)
    {
        // Ethernet LEDs sit at x 24 on upright images or 49 on rotated ones, at y 185.
        int xpos = 24;
        if (isHorizontal())
          xpos = 49;
        _updateTPPortImage(1, _buffImage, xpos, 185);
        serialPortNo = 6;
    }
    else
    {
      serialPortNo = 5;
    }

    // Connector image of the serial port on the left side.
      Image connImage = CpsConnector.getConnectorImage(_conn[serialPortNo], 1, getOrientation());
      if (connImage != null)
      {
        drawImage(_buffImage, connImage,22, 252);
      }
    

    // ###########  Now the right side  ############
    _icon.setImage(_buffImage);

    rightImage = _rightBaseImage;

    // A fresh right buffer is made each time from the base picture chosen above.
    _rightBuffImage = Utils.createStdDeviceBufferedImage(rightImage);
    if (_rightIcon == null) {
      _rightIcon = new ImageIcon();
    }

    // The T1 ports are the four indices just before the serial port: 1..4 without Ethernet and
    // 2..5 with it. They are drawn one per row at y 62, 122, 180 and 238.
    int xpos = 54;
    if(isHorizontal())
    	xpos = 17;
    	
    _updateT1PPortImage(serialPortNo - 4, _rightBuffImage, xpos, 62);
    _updateT1PPortImage(serialPortNo - 3, _rightBuffImage, xpos, 122);
    _updateT1PPortImage(serialPortNo - 2, _rightBuffImage, xpos, 180);
    _updateT1PPortImage(serialPortNo - 1, _rightBuffImage, xpos, 238);
    _rightIcon.setImage(_rightBuffImage);
  }

  /**
   * Draws nothing unless the port count exceeds portIx. The duplex LED sits at offsetY+1 and the
   * speed LED at offsetY+35, and rotated images swap the two coordinates. The amber picture serves
   * as the yellow one.
   */
  private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX,
                                  int offsetY) {

    // Draw the duplex and speed LEDs of the port.
    if (_summSubDevCount > portIx)
    {
      Image grayRect;
      Image greenRect;
      Image yellowRect;

      if(isHorizontal()) {
    	  grayRect = Utils.getHorizCachedImage("grayrect.gif");
    	  greenRect  = Utils.getHorizCachedImage("greenrect.gif");
    	  yellowRect = Utils.getHorizCachedImage("amberrect.gif");
      }
      else {
    	  grayRect = Utils.getCachedImage("grayrect.gif");
    	  greenRect  = Utils.getCachedImage("greenrect.gif");
    	  yellowRect = Utils.getCachedImage("amberrect.gif");
      }

      Image img = null;
      // Duplex: a link of "2" gives gray; otherwise "1" gives green, "2" amber, and anything else
      // gray.
      if (_link[portIx].equals("2"))
      {
        img = grayRect;
      } else {
    	  if (_fullDuplex[portIx].equals("1"))
    		  img = greenRect;
    	  else if (_fullDuplex[portIx].equals("2"))
    		  img = yellowRect;
    	  else
	        img = grayRect;
      }
      if (img != null) {
        int fixed = offsetX;
        int shifted = offsetY + 1;
        if (isHorizontal())
        {
          buff.createGraphics().drawImage(img, shifted, fixed, null);
        }
        else
        {
           buff.createGraphics().drawImage(img, fixed, shifted, null);
         }
      }
      // Speed: a link of "2" gives amber; otherwise "1" gives green and anything else amber.
      if (_link[portIx].equals("2"))
      {
        img = yellowRect;
      } else {
    	  if (_speed[portIx].equals("1"))
    		  img = greenRect;
    	  else
    		  img = yellowRect;
      }
      if (img != null) {
        int fixed = offsetX;
        int shifted = offsetY + 35;
        if (isHorizontal())
        {
          buff.createGraphics().drawImage(img, shifted, fixed, null);
        }
        else
            buff.createGraphics().drawImage(img, fixed, shifted, null);
      }
    }
  }

	// ***********************************************************************
	/**
	 * Draws the link and AIS indicators of a T1/E1 port into the buffer.
	 */
	private void _updateT1PPortImage(int portIx, BufferedImage buff,
			int offsetX, int offsetY) {

		// The link LED at offsetY+1 is gray only for "2" and green otherwise, including for an
		// unread "". The AIS LED at offsetY+35 is yellow only for "1".
		Image grayRect;
		Image greenRect;
		Image yellowRect;

		if(isHorizontal()) {
			grayRect = Utils.getHorizCachedImage("grayrect.gif");
			greenRect = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif");

		} else {
			grayRect = Utils.getCachedImage("grayrect.gif");
			greenRect = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
		}

		Image img = null;

		if(_link[portIx].equals("2")) { // no link
			img = grayRect;
		} else {
			img = greenRect;
		}
		if (img != null) {
			int x = offsetX;
			int y = offsetY + 1;
			// Rotated images take (y, x), so the same offsets work in both orientations.
			if (isHorizontal()) {
				buff.createGraphics().drawImage(img, y, x, null);
			} else {
				buff.createGraphics().drawImage(img, x, y, null);
			}
		}

		if(_ais[portIx].equals("1")) { // AIS present
			img = yellowRect;
		} else {
			img = grayRect;
		}
		if (img != null) {
			int x = offsetX;
			int y = offsetY + 35;
			if (isHorizontal()) {
				buff.createGraphics().drawImage(img, y, x, null);
			} else {
				buff.createGraphics().drawImage(img, x, y, null);
			}
		}
	}

	// ***********************************************************************
	private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {

		String tooltip = null;
		int x;
		int y;
		
		// Rotated faceplates are mapped back to upright coordinates as x = height - mouseY and y =
		// mouseX. For example, with a 300-pixel-high buffer a point at (10, 40) is tested as (260,
		// 10).
		if(isHorizontal()) {
			x = _buffImage.getHeight() - e.getY();
			y = e.getX();
		} else {
			x = e.getX();
			y = e.getY();
		}

		tooltip = _buttonMouseMovedFF2n3n4(btn, x, y);

		// Outside every LED area the general details tooltip is shown.
		if (tooltip == null) {
			tooltip = Utils.getResourceString(
				"GUI_C4TEF100_TOOLTIP_DEVICE_DETAILS");		

		}
		btn.setToolTipText(tooltip);
	}

	/**
	 * Hit test in upright coordinates. The band y 50..65 holds the fiber activity, fiber link and
	 * (left button only) power LEDs. The column x 60..67 holds duplex and speed LEDs at y 180..193
	 * and 215..230, plus a second pair at 240..253 and 275..290 unless _formFactor is 3. Any other
	 * point returns null.
	 */
	private String _buttonMouseMovedFF2n3n4(
			JButton btn,
			int x, int y) {
		String tooltip = null;
		// fiber signal LEDs:
		if ((y >= 50) && (y <= 65)) 	{
			if ((x >= 20) && (x <= 35)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
			} else if ((x >= 40) && (x <= 55)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			} else if ((x >= 60) && (x <= 75) && (btn != _rightButton)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else 	{ 	
			if ((x >= 60) && (x <= 67)) { // port LEDs
				if ((y >= 180) && (y <= 193)) { //fe1
					tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");

				} else if ((y >= 215) && (y <= 230)) {
					tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_TP_SPEED");

				} else if (_formFactor != 3) {

					if ((y >= 240) && (y <= 253)) {  //fe2
						tooltip = Utils.getResourceString(
							"GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
					} else if ((y >= 275) && (y <= 290)) {
						tooltip = Utils.getResourceString(
							"GUI_COMMON_TOOLTIP_LED_TP_SPEED");
					}
				}
			}
		}
		return tooltip;
	}

	/**
	 * Creates new detail fetchers and starts them. EtherPortIn, DMIFiberIn and _EnableVlan from
	 * the summary decide which ones are configured and fetched, so their values at window-open
	 * time shape the whole window.
	 */
	private void _initDetailsMibData() {

		_mibData  = new MibData(_agentSession);
		_mibDataX = new MibData(_agentSession);  // MAC Table
		_mibDataF1 = new MibData(_agentSession);
		_mibDataF7 = new MibData(_agentSession);
		_mibDataE2 = new MibData(_agentSession);
		_mibDataE9 = new MibData(_agentSession);
		_mibDataRL = new MibData(_agentSession);
		_mibDataRR = new MibData(_agentSession);

		// Resets the first-refresh flags so default and MAC fields are reloaded for the new
		// window.
		first_time1 = true;
		first_time2 = true;
		first_time3 = true;
		// Dropped so that showDetails creates a fresh wait dialog after the content is built.
		_waitInfoDlg = null;

		String instance = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance1 = "1."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance2 = "2."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance3 = "3."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance4 = "4."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance5 = "5."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance6 = "6."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance7 = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance8 = "8."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance9 = "9."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance10 = "10."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance11 = "11."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance12 = "12."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance13 = "13."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance14 = "14."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance15 = "15."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instanceD = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();

		// Create MibData instances and fetch data.

		_mibData.addTable("c4tef100Entry",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		// The main fetcher reads card-level columns and, through the "?" pattern, the T1 columns
		// for any port. _updateDetails and the T1 branch of _updateSubDevice read from it, and the
		// T1 toggles and combos write through it.
		_mibData.addTableObject("c4tef100Entry", "c4tef100Groups",
			4, 4);
		_mibData.addTableObject("c4tef100Entry", "c4tef100MRevision",
			5, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch",
			6, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocFirmwareRevision",
			7, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtFirmwareRevision",
			8, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocSerialNumber",
			9, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtSerialNumber",
			10, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocConfigMode",
			11, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtConfigMode",
			12, 2);

		_mibData.addTableObject("c4tef100Entry", 
			"c4tef100T1E1SignalDetectTbl", 39,
			2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1LineSettingTbl",
			41, 2);
		_mibData.addTableObject("c4tef100Entry", "c4msf212S7N8PpmdNyrrUgoWan",
			42, 2);
		_mibData.addTableObject("c4tef100Entry", "c4ocf297H4I2WiiyFjnfVpcaVej",
			43, 2);
		_mibData.addTableObject("c4tef100Entry", "c4qgf107X1F0MxhRzfObo",
			44, 2);
		_mibData.addTableObject("c4tef100Entry", "c4zsq965U5S4GnaCeveVns",
			45, 2);
		_mibData.addTableObject("c4tef100Entry", "c4jxb536A2S3KnnCmsipxsqXskHmr",
			46, 2);
		_mibData.addTableObject("c4tef100Entry", "c4nuq368J5T1ApnYzmltjstZpmQan",
			47, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1MonitorSelectTbl",
			48, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1AttenuationTbl",
			49, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1RxEqualizerStatTbl",
			50, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1LineDriverTbl",
			51, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1EncodingTbl",
			83, 2);

		// start fetching
		//
		_mibData.setMibDataUser(this);
		_mibData.fetchData();

		String instanceRL, instanceRR;
		// Serial instances are the serial index plus one: 7 and 14 with Ethernet, 6 and 12
		// without.
		if (EtherPortIn) {
			instanceRL = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
			instanceRR = "14."  + getCabinetBiaIndex() + "." + getSlotIndex();
		} else {
			instanceRL = "6."  + getCabinetBiaIndex() + "." + getSlotIndex();
			instanceRR = "12."  + getCabinetBiaIndex() + "." + getSlotIndex();
		}

		// RS-232 Serial Port
		//
		_mibDataRL.addTable("c4tef100Entry20",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRL, true);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4kib357gr045WibruXpv",
			52, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4fhg980mk281UciykbJqjSgq",
			53, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4cde644mt468WigvPnc",
			54, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232OverrunTbl",
			55, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232ParityStatTbl",
			56, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232ParityStatTbl",
			56, 2);

		_mibDataRL.setMibDataUser(this);
		_mibDataRL.fetchData();

		// RS-232 Serial Port
		//
		_mibDataRR.addTable("c4tef100Entry21",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRR, true);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4kib357gr045WibruXpv",
			52, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4fhg980mk281UciykbJqjSgq",
			53, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4cde644mt468WigvPnc",
			54, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232OverrunTbl",
			55, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232ParityStatTbl",
			56, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232ParityStatTbl",
			56, 2);

		_mibDataRR.setMibDataUser(this);
		_mibDataRR.fetchData(); 

		// The Ethernet fetchers and the SMAC fetcher are configured and started only in the
		// Ethernet layout; otherwise they are created but stay empty.
		if (EtherPortIn) {

			_mibDataE2.addTable("c4tef100Entry17",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance2, true);
			// E2 reads the local Ethernet port (instance 2) and E9 the remote one (instance 9).
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4nup684KisLxLkvdKfi", 30, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4rot825SvuGwAhtpUbp", 31,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4tef100EthTpDuplexTbl", 32,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4lxu774BqkGjInphgIuq", 33, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4wnw830UjiZhLqfZhi", 34,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4mqw147QvhPiDgOtscqgPmp", 35, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4btk261EzwOfSdKbfqnZnw", 36, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4elb675PkoEoVnVffuAig", 37,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4dky033ZjgIwFzLxnuRys", 38,
				2);

			_mibDataE9.addTable("c4tef100Entry18",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance9, true);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4nup684KisLxLkvdKfi", 30,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4rot825SvuGwAhtpUbp", 31,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4tef100EthTpDuplexTbl", 32,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4lxu774BqkGjInphgIuq", 33,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4wnw830UjiZhLqfZhi", 34,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4mqw147QvhPiDgOtscqgPmp", 35,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4btk261EzwOfSdKbfqnZnw", 36,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4elb675PkoEoVnVffuAig", 37,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4dky033ZjgIwFzLxnuRys", 38,
				2);

			// MAC Table Entry
			//
			_mibDataX.addTable("c4tef100Entry14",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceD);
			// SMAC rows are read through the "?" pattern and read back by row number 1..8.
			_mibDataX.addTableObject("c4tef100Entry14", "c4tef100SMacValidTbl",
				71, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4czs168SRwoOwrxomGtQxb",
				72, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4yfi509ZXyrEkkPom",
				73, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4zfm635RMyqEdpgFaf",
				74, 4);

			//start fetching
			//
			_mibDataE2.setMibDataUser(this);
			_mibDataE2.fetchData();

			_mibDataE9.setMibDataUser(this);
			_mibDataE9.fetchData();

			_mibDataX.setMibDataUser(this);
			_mibDataX.fetchData();
		}
	
		// Fiber Link Endpoint 1
		//
		_mibDataF1.addTable("c4tef100Entry13",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance1, true);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4knj500GkiHqiLuxsIan",
			19, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4ked646UokPmlGylDndfMlw",
			20, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4vud750NqrAsbC5T5SuzcCot",
			21, 2);
		// The DMI columns are added only when the Rx alarm read by the summary was not "2".
		if (DMIFiberIn) {
		_mibDataF1.addTableObject("c4tef100Entry13", "c4atn196KmvLkdYvYxmohMrn",
			22, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrRxPowerAlarmTbl",
			23, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4ksr350QptPdpHmhtPtg",
			24, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTempAlarmTbl",
			25, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxBiasAlarmTbl",
			26, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxBiasCurrentTbl",
			27,  2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4frw941UfqUpzKnBskciVma",
			28, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxPowerAlarmTbl",
			29, 2);
		}
		// start fetching
		//
		_mibDataF1.setMibDataUser(this);
		_mibDataF1.fetchData();

		// Second Fiber Link Endpoint
		//
		if (EtherPortIn) {
			// Remote fiber is index 7 (instance 8) with Ethernet and index 6 (instance 7) without
			// it.
			instanceRL = "8."  + getCabinetBiaIndex() + "." + getSlotIndex();
		} else {
			instanceRL = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
		}

		_mibDataF7.addTable("c4tef100Entry15",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRL, true);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4knj500GkiHqiLuxsIan",
			19, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4ked646UokPmlGylDndfMlw",
			20, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4vud750NqrAsbC5T5SuzcCot",
			21, 2);
		if (DMIFiberIn) {
		_mibDataF7.addTableObject("c4tef100Entry15", "c4atn196KmvLkdYvYxmohMrn",
			22, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrRxPowerAlarmTbl",
			23, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4ksr350QptPdpHmhtPtg",
			24, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTempAlarmTbl",
			25, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxBiasAlarmTbl",
			26, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxBiasCurrentTbl",
			27,  2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4frw941UfqUpzKnBskciVma",
			28, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxPowerAlarmTbl",
			29, 2);
		}
		// start fetching
		//
		_mibDataF7.setMibDataUser(this);
		_mibDataF7.fetchData();

		// VLAN Table
		//
		if(_EnableVlan.equals("1"))
			_initDetailsMibDataZ();
	}

	private void _initDetailsMibDataZ() {

		// Replaces _mibDataZ with a new fetcher. Listeners from _priLimitListener and the save and
		// update buttons read the field when pressed, so they use this new object.
		String instanceV = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();
		
		_mibDataZ = new MibData(_agentSession);
		_mibDataZ.addTable("c4tef100Entry11",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceV);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDropNonPVIDTbl", 
			62, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanIngressInsDelTbl", 
			63, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanPriLimitTbl", 
			64, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanReplaceNull",
			65, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDefaultPriTbl",
			66, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDefaultVidTbl", 
			67, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblValidTbl", 
			68, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblFilterIdTbl",
			69, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblVlanIdTbl", 
			70, 2);

		//start fetching
		//
		_mibDataZ.setMibDataUser(this);
		_mibDataZ.fetchData();
	}

	/**
	 * Stops summary fetchers 1 to 4 and then everything the details window holds; the base summary
	 * fetcher keeps running.
	 */
	@Override
	public synchronized void disposeDetails() {

		if (_summMibData1!= null) {
			_summMibData1.dispose();
			_summMibData1 = null;
		}
		if (_summMibData2 != null) {
			_summMibData2.dispose();
			_summMibData2 = null;
		}
		if (_summMibData3 != null) {
			_summMibData3.dispose();
			_summMibData3 = null;
		}
		if (_summMibData4 != null) {
			_summMibData4.dispose();
			_summMibData4 = null;
		}
		disposeDetailsA();
	}

    /**
     * Closes the frame, disposes every detail fetcher and drops the control references. The null
     * checks mean a second call does nothing further.
     */
    public synchronized void disposeDetailsA() {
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
        if (_mibDataX != null) {
            _mibDataX.dispose();
            _mibDataX = null;
        }
        if (_mibDataY != null) {
            _mibDataY.dispose();
            _mibDataY = null;
        }
        if (_mibDataZ != null) {
            _mibDataZ.dispose();
            _mibDataZ = null;
        }
        if (_mibDataF1 != null) {
            _mibDataF1.dispose();
            _mibDataF1 = null;
        }
        if (_mibDataF7 != null) {
            _mibDataF7.dispose();
            _mibDataF7 = null;
        }
        if (_mibDataE2 != null) {
            _mibDataE2.dispose();
            _mibDataE2 = null;
        }
        if (_mibDataE9 != null) {
            _mibDataE9.dispose();
            _mibDataE9 = null;
        }
        if (_mibDataRL != null) {
            _mibDataRL.dispose();
            _mibDataRL = null;
        }
        if (_mibDataRR != null) {
            _mibDataRR.dispose();
            _mibDataRR = null;
        }
        _detSubDevCount = 0;
        _devInfoPanel = null;
        _fwRevTextL = null;
        _fwRevTextR = null;
        _configModeL = null;
        _configModeR = null;
        _mainTab = null;
    }    // disposeDetailsA

    /**
     * Builds the multi-line summary text: model, description, slot, group string and, once the
     * layout is known, one link line per local port.
     */
    @Override
    public String getDeviceSummary() {
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String fwRev = _summMibData.getValue("c4tef100MRevision", _instance1);
        String model = AppUtils.getDeviceModel("C4TEF100",fwRev);
        String type = "";
        String tpLinkStatus = "";
        MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

        // _portsSupported stays 0 until the first summary result, which selects the branch without
        // port lines.
        if (_portsSupported >= 6) {
            // A LocPortEnd above 5 means seven local ports, the Ethernet layout.
            if (LocPortEnd > 5) {
                type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_7");
            }else {
                type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_6");
            }
            for(int i=LocPortBegin; i<=LocPortEnd; i++) {
                // For example, index 0 with link "1" adds the port label formatted with " 1", then
                // the separator and the up text followed by "(1)". Unread ports show the unknown
                // text and "()".
                Object[] formArgs = { " " + String.valueOf(i+1) };
                tpLinkStatus += msgFormat.format(formArgs);
		String status = "";
                if ("1".equals(_link[i])) {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
                } else if ("2".equals(_link[i])) {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
                } else {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
                }
                status = status + "("+ _link[i] + ")";
                tpLinkStatus += (labelSep + status + "\n");
            }

            return Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model   + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + type    + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
                 + "c4tef100Groups"
                 + labelSep + getDeviceGroupControlString() + "\n"
                 + tpLinkStatus + "\n";
        } else {
             // Before the layout is known only the header lines are returned, since no port lines
             // were built.
             type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_6");
             return Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model   + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + type    + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
                 + "C4TEF100Groups"
                 + labelSep + getDeviceGroupControlString() + "\n"
                 + tpLinkStatus + "\n";
        }
    }

    /**
     * Builds the line-setting combo for the port index passed in rem_flag and attaches a listener
     * class fixed to that index.
     */
    private JPanel getLSetPanel( int rem_flag ) {
        JPanel LineSetPanel = new JPanel();
        LineSetPanel.setLayout( new BoxLayout( LineSetPanel, BoxLayout.X_AXIS));
        LineSetPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET")));
        _lineSet[rem_flag] = new JComboBox();
        _lineSet[rem_flag].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        // List position N writes value N+1; the trailing blank entry is position 11.
        _lineSet[rem_flag].addItem("E1");
        _lineSet[rem_flag].addItem("DS1 -22.5dB LBO");
        _lineSet[rem_flag].addItem("DS1 -15dB LBO");
        _lineSet[rem_flag].addItem("DS1 -7.5dB LBO");
        _lineSet[rem_flag].addItem("DS1 0dB LBO");
        _lineSet[rem_flag].addItem("J1, 0-655 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 533-655 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 399-533 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 266-399 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 133-266 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 0-133 Ft.");
        _lineSet[rem_flag].addItem("");
        _lineSet[rem_flag].setActionCommand("a");
        _lineSet[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);
        LineSetPanel.add(_lineSet[rem_flag]);
        // Every T1 index of both layouts (1..5 and 7..12) has its own listener class; any other
        // index gets ComboListener0.
        if (rem_flag == 1) {
            ComboListener1 myListener1 = new ComboListener1();
            _lineSet[rem_flag].addActionListener(myListener1);
        } else if (rem_flag == 2) {
            ComboListener2 myListener2 = new ComboListener2();
            _lineSet[rem_flag].addActionListener(myListener2);
        } else if (rem_flag == 3) {
            ComboListener3 myListener3 = new ComboListener3();
            _lineSet[rem_flag].addActionListener(myListener3);
        } else if (rem_flag == 4){
            ComboListener4 myListener4 = new ComboListener4();
            _lineSet[rem_flag].addActionListener(myListener4);
        } else if (rem_flag == 5) {
            ComboListener5 myListener5 = new ComboListener5();
            _lineSet[rem_flag].addActionListener(myListener5);
        } else if (rem_flag == 7) {
            ComboListener7 myListener7 = new ComboListener7();
            _lineSet[rem_flag].addActionListener(myListener7);
        } else if (rem_flag == 8) {
            ComboListener8 myListener8 = new ComboListener8();
            _lineSet[rem_flag].addActionListener(myListener8);
        } else if (rem_flag == 9) {
            ComboListener9 myListener9 = new ComboListener9();
            _lineSet[rem_flag].addActionListener(myListener9);
        } else if (rem_flag == 10) {
            ComboListener10 myListener10 = new ComboListener10();
            _lineSet[rem_flag].addActionListener(myListener10);
        } else if (rem_flag == 11) {
            ComboListener11 myListener11 = new ComboListener11();
            _lineSet[rem_flag].addActionListener(myListener11);
        } else if (rem_flag == 12) {
            ComboListener12 myListener12 = new ComboListener12();
            _lineSet[rem_flag].addActionListener(myListener12);
        } else {
            ComboListener0 myListener0 = new ComboListener0();
            _lineSet[rem_flag].addActionListener(myListener0);
        }
        return LineSetPanel;
    }

    /**
     * Fallback listener for indices outside the dedicated ones.
     */
    class ComboListener0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(0,cmd);
            doComboAct(6,cmd);
            doComboAct(7,cmd);
        }
    }

    /**
     * Listeners 1 to 12 each pass the event's command to doComboAct with their fixed port index.
     */
    class ComboListener1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(1,cmd);
        }
    }
    class ComboListener2 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(2,cmd);
        }
    }
    class ComboListener3 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(3,cmd);
        }
    }
    class ComboListener4 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(4,cmd);
        }
    }
    class ComboListener5 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(5,cmd);
        }
    }
    class ComboListener7 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(7,cmd);
        }
    }
    class ComboListener8 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(8,cmd);
        }
    }
    class ComboListener9 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(9,cmd);
        }
    }
    class ComboListener10 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(10,cmd);
        }
    }
    class ComboListener11 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(11,cmd);
        }
    }
    class ComboListener12 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(12,cmd);
        }
    }

    /**
     * Writes selection+1 to the line setting at instance port+1 and marks the combo "c", so the
     * next refresh keeps the user's choice. For example, port 9 with "DSX-1 0-133 Ft." (position
     * 10) writes "11" to instance 10.
     */
    public void doComboAct(int port, String cc) {
        if (cc.equals("a")) {
            // first event after set up: only mark the combo as ready
            _lineSet[port].setActionCommand("b");
        } else {
            int x = _lineSet[port].getSelectedIndex();
            String rs = ""+(x+1);
            String instance2 = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
            _mibData.setValue("c4tef100T1E1LineSettingTbl",instance2, rs);
            _lineSet[port].setActionCommand("c");
        }
    }

    /**
     * Builds the baud combo for one side. Position N writes value N+1 to that side's serial
     * instance.
     */
    private JPanel getBaudPanel( int loc_rem ) {
        JPanel BaudRatePanel = new JPanel();
        BaudRatePanel.setLayout( new BoxLayout( BaudRatePanel, BoxLayout.X_AXIS));
        BaudRatePanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD")));
        _baudSpeed[loc_rem] = new JComboBox();
        _baudSpeed[loc_rem].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD"));
        _baudSpeed[loc_rem].addItem("1200bps");
        _baudSpeed[loc_rem].addItem("2400bps");
        _baudSpeed[loc_rem].addItem("4800bps");
        _baudSpeed[loc_rem].addItem("9600bps");
        _baudSpeed[loc_rem].addItem("19200bps");
        _baudSpeed[loc_rem].addItem("38400bps");
        _baudSpeed[loc_rem].addItem("57600bps");
        _baudSpeed[loc_rem].addItem("115200bps");
        _baudSpeed[loc_rem].addItem("");
        _baudSpeed[loc_rem].setAlignmentX(Component.LEFT_ALIGNMENT);
        _baudSpeed[loc_rem].setActionCommand("a");
        if (loc_rem == 0) {
            ComboListenerB0 myListenerB0 = new ComboListenerB0();
            _baudSpeed[loc_rem].addActionListener(myListenerB0);
        } else {
            ComboListenerB1 myListenerB1 = new ComboListenerB1();
            _baudSpeed[loc_rem].addActionListener(myListenerB1);
        }
        BaudRatePanel.add(_baudSpeed[loc_rem]);
        return BaudRatePanel;
    }

    /**
     * Local baud changes go through _mibDataRL at instance 7 with Ethernet or 6 without. For
     * example, 9600bps (position 3) writes "4".
     */
    class ComboListenerB0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("a")) {
                _baudSpeed[0].setActionCommand("b");
            } else {
                int x = _baudSpeed[0].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=7;
                } else {
                    s_port=6;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRL.setValue("c4kib357gr045WibruXpv",instance2, rs);
                _baudSpeed[0].setActionCommand("c");
            }
        }
    }
    /**
     * Remote baud changes go through _mibDataRR at instance 14 with Ethernet or 12 without.
     */
    class ComboListenerB1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("a")) {
                _baudSpeed[1].setActionCommand("b");
            } else {
                int x = _baudSpeed[1].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=14;
                } else {
                    s_port=12;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRR.setValue("c4kib357gr045WibruXpv",instance2, rs);
                _baudSpeed[1].setActionCommand("c");
            }
        }
    }
    /**
     * Parity positions Even, Odd and Disabled write 1, 2 and 3; the blank last entry is position
     * 3.
     */
    private JPanel getParityPanel( int loc_rem ) {
        JPanel SerParPanel = new JPanel();
        SerParPanel.setLayout( new BoxLayout( SerParPanel, BoxLayout.X_AXIS));
        SerParPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY")));
        _serParity[loc_rem] = new JComboBox();
        _serParity[loc_rem].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY"));
        _serParity[loc_rem].addItem("Even");
        _serParity[loc_rem].addItem("Odd");
        _serParity[loc_rem].addItem("Disabled");
        _serParity[loc_rem].addItem("");
        _serParity[loc_rem].setAlignmentX(Component.LEFT_ALIGNMENT);
        _serParity[loc_rem].setActionCommand("a");
        if (loc_rem == 0) {
            ComboListenerP0 myListenerP0 = new ComboListenerP0();
            _serParity[loc_rem].addActionListener(myListenerP0);
        } else {
            ComboListenerP1 myListenerP1 = new ComboListenerP1();
            _serParity[loc_rem].addActionListener(myListenerP1);
        }
        SerParPanel.add(_serParity[loc_rem]);
        return SerParPanel;
    }

    /**
     * Uses the same pattern as the baud listeners: the first event only arms the combo, and later
     * events write position+1 and mark "c".
     */
    class ComboListenerP0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("a")) {
                _serParity[0].setActionCommand("b");
            } else {
                int x = _serParity[0].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=7;
                } else {
                    s_port=6;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRL.setValue("c4fhg980mk281UciykbJqjSgq",instance2, rs);
                _serParity[0].setActionCommand("c");
            }
        }
    }
    class ComboListenerP1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("a")) {
                _serParity[1].setActionCommand("b");
            } else {
                int x = _serParity[1].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=14;
                } else {
                    s_port=12;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRR.setValue("c4fhg980mk281UciykbJqjSgq",instance2, rs);
                _serParity[1].setActionCommand("c");
            }
        }
    }

	    /**
	     * Static MAC grid: a header row and eight rows, each with active, filter ID and forward
	     * combos, a MAC field and an Update button. The combo listeners only track user changes;
	     * the writes happen in doUPDAct.
	     */
	    private void _populateSMACTab(JPanel smacTab) {

	        JPanel grpDevPanel = new JPanel();
	        grpDevPanel = new GroupBox("Static Ethernet MAC table entries");
	        grpDevPanel.setLayout(new GridLayout2(2,2,0,0));
	        grpDevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	        grpDevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	        Insets defInsets = new Insets(0, 0, 0, 0);
	        JPanel grid = new JPanel(new GridLayout(9, 6, 0, 0));
	        JLabel ITPan;
	        for (int i=0; i<=8; i++)
	        {
	            if (i<1) 
	            {
	                ITPan = new JLabel("#", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Active", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("FilterID", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Fwd/Drop", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("MAC Adrs", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Action", JLabel.CENTER);
	                grid.add(ITPan);
	            }
	            else
	            {
	                String Item = "  "+i+"  ";
	                ITPan = new JLabel(Item, JLabel.CENTER);
	                grid.add(ITPan);
	                _smacActv[i]  =new JComboBox<String>();
	                _smacActv[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"));
	                _smacActv[i].addItem("Active");
	                _smacActv[i].addItem("Inactive");
	                _smacActv[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                String im = "a-"+i;
	                _smacActv[i].setActionCommand(im);
	                // The command moves from "a-N" to "b-N" on the first event and to "c-N" on any
	                // later one. _updateDetailsSMT checks the first letter so that a user change
	                // survives one refresh.
	                _smacActv[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacActv[port].setActionCommand(imb);
	        				}else {
	        					_smacActv[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacActv[i]);
	                _smacFID[i]  =new JComboBox<String>();
	                _smacFID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_SMAC_FID"));
	                _smacFID[i].addItem("0");
	                _smacFID[i].addItem("1");
	                _smacFID[i].addItem("2");
	                _smacFID[i].addItem("3");
	                _smacFID[i].addItem("4");
	                _smacFID[i].addItem("5");
	                _smacFID[i].addItem("6");
	                _smacFID[i].addItem("7");
	                _smacFID[i].addItem("8");
	                _smacFID[i].addItem("9");
	                _smacFID[i].addItem("10");
	                _smacFID[i].addItem("11");
	                _smacFID[i].addItem("12");
	                _smacFID[i].addItem("13");
	                _smacFID[i].addItem("14");
	                _smacFID[i].addItem("15");
	                _smacFID[i].addItem("16");
	                _smacFID[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                _smacFID[i].setSelectedIndex(0);
	                im = "a-"+i;
	                _smacFID[i].setActionCommand(im);
	                _smacFID[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacFID[port].setActionCommand(imb);
	        				}else {
	        					_smacFID[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacFID[i]);
	                _smacFWD[i]  =new JComboBox<String>();
	                _smacFWD[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_SMAC_FWD"));
	                _smacFWD[i].addItem("Forward");
	                _smacFWD[i].addItem("Drop");
	                _smacFWD[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                im = "a-"+i;
	                _smacFWD[i].setActionCommand(im);
	                _smacFWD[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacFWD[port].setActionCommand(imb);
	        				}else {
	        					_smacFWD[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacFWD[i]);
	                _EthMacAddr[i]=Utils.createEditableJTextField(14);
	                _EthMacAddr[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_MACADD"));
	                _EthMacAddr[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                // Set up a listener for the new JTextField
	                if (i ==1){
	                    ComboListenerSEA1 myListenerSEA1 = new ComboListenerSEA1();
	                    _EthMacAddr[i].addActionListener(myListenerSEA1);
	                }
	                else if(i ==2){
	                    ComboListenerSEA2 myListenerSEA2 = new ComboListenerSEA2();
	                    _EthMacAddr[i].addActionListener(myListenerSEA2);
	                }
	                else if(i ==3){
	                    ComboListenerSEA3 myListenerSEA3 = new ComboListenerSEA3();
	                    _EthMacAddr[i].addActionListener(myListenerSEA3);
	                }
	                else if(i ==4){
	                    ComboListenerSEA4 myListenerSEA4 = new ComboListenerSEA4();
	                    _EthMacAddr[i].addActionListener(myListenerSEA4);
	                }
	                else if(i ==5){
	                    ComboListenerSEA5 myListenerSEA5 = new ComboListenerSEA5();
	                    _EthMacAddr[i].addActionListener(myListenerSEA5);
	                }
	                else if(i ==6){
	                    ComboListenerSEA6 myListenerSEA6 = new ComboListenerSEA6();
	                    _EthMacAddr[i].addActionListener(myListenerSEA6);
	                }
	                else if(i ==7){
	                    ComboListenerSEA7 myListenerSEA7 = new ComboListenerSEA7();
	                    _EthMacAddr[i].addActionListener(myListenerSEA7);
	                }
	                else if(i ==8){
	                    ComboListenerSEA8 myListenerSEA8 = new ComboListenerSEA8();
	                    _EthMacAddr[i].addActionListener(myListenerSEA8);
	                }
	                grid.add(_EthMacAddr[i]);
	                _UpDateSMAC[i] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_UPDSMT"));
	                _UpDateSMAC[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_UPDSMT"));
	                // Each row's Update button has its own listener class fixed to the row number.
	                if (i ==1){
	                    BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
	                   _UpDateSMAC[i] .addActionListener(myListenerUPD1);
	                }
	                else if(i ==2){
	                		BtnListenerUPD2 myListenerUPD2 = new BtnListenerUPD2();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD2);
	                }
	                else if(i ==3){
	                		BtnListenerUPD3 myListenerUPD3 = new BtnListenerUPD3();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD3);
	                }
	                else if(i ==4){
	                		BtnListenerUPD4 myListenerUPD4 = new BtnListenerUPD4();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD4);
	                }
	                else if(i ==5){
	                		BtnListenerUPD5 myListenerUPD5 = new BtnListenerUPD5();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD5);
	                }
	                else if(i ==6){
	                		BtnListenerUPD6 myListenerUPD6 = new BtnListenerUPD6();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD6);
	                }
	                else if(i ==7){
	                		BtnListenerUPD7 myListenerUPD7 = new BtnListenerUPD7();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD7);
	                }
	                else if(i ==8){
	                		BtnListenerUPD8 myListenerUPD8 = new BtnListenerUPD8();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD8);
	                }
	                grid.add(_UpDateSMAC[i]);

	            }

	        }
	        grpDevPanel.add(grid);
	        smacTab.add(grpDevPanel);
	    }
	    class ComboListenerSEA1 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(1, cmd);
	        }
	    }
	    
	    class ComboListenerSEA2 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(2, cmd);
	        }
	    }
	    class ComboListenerSEA3 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(3, cmd);
	        }
	    }
	    class ComboListenerSEA4 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(4, cmd);
	        }
	    }
	    class ComboListenerSEA5 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(5, cmd);
	        }
	    }
	    class ComboListenerSEA6 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(6, cmd);
	        }
	    }
	    class ComboListenerSEA7 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(7, cmd);
	        }
	    }
	    class ComboListenerSEA8 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(8, cmd);
	        }
	    }
	    public void doSEAComboAct(int port, String cc){

	        String newMacAdrs = _EthMacAddr[port].getText();

	    }
	      /**
	       * Update listeners pass their row number to doUPDAct.
	       */
	      class BtnListenerUPD1 implements ActionListener
	     {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(1, cmd);
		} 
	    }
	    class BtnListenerUPD2 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(2, cmd);
		} 
	    }
	    class BtnListenerUPD3 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(3, cmd); 
		} 
	    }
	    class BtnListenerUPD4 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	           String cmd = e.getActionCommand();
	            doUPDAct(4, cmd);
		} 
	    }
	    class BtnListenerUPD5 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(5, cmd);
		} 
	    }
	    class BtnListenerUPD6 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doUPDAct(6, cmd);
		} 
	    }
	    class BtnListenerUPD7 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doUPDAct(7, cmd);
		} 
	    }
	    class BtnListenerUPD8 implements ActionListener {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(8, cmd);
		} 
	    }

	    /**
	     * Writes one static MAC row at instance "row.<bia>.<slot>". The filter ID is the list
	     * position (0 when nothing is selected or the position is out of range), forward and valid
	     * are position+1, and the MAC text is sent as typed. SMACUpdated then makes the next
	     * refresh skip the rows.
	     */
	    public void doUPDAct(int port, String cc)
	    {

	        String instance2 = port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
	        int x = _smacFID[port].getSelectedIndex();
	        if(x<0 || x > 16) x = 0;
	        String rs = ""+x;
	        _mibDataX.setValue("c4czs168SRwoOwrxomGtQxb", instance2, rs);
	        x = _smacFWD[port].getSelectedIndex();
	        rs = ""+(x+1);
	        _mibDataX.setValue("c4yfi509ZXyrEkkPom", instance2, rs);
	        String xx = _EthMacAddr[port].getText();
	        _mibDataX.setValue("c4zfm635RMyqEdpgFaf", instance2, xx);
	        x = _smacActv[port].getSelectedIndex();
	        rs = ""+(x+1);
	        _mibDataX.setValue("c4tef100SMacValidTbl", instance2, rs);
	        SMACUpdated = 1;


	    }

    /**
     * Builds the VLAN panels into the given container: save buttons in SubBox1, and in SubBox2 the
     * rule boxes for local and remote fiber and TP plus the 16-row VLAN table. Both start hidden.
     */
    private void _populateVLANTab(JPanel vlanTab) {

        final Insets BTN_INSETS = new Insets(0, 0, 0, 0);

        // The GridLayout passed to the constructor is replaced at once by the BoxLayout.
        SubBox1 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox1.setLayout(new javax.swing.BoxLayout(SubBox1, javax.swing.BoxLayout.X_AXIS));
        SubBox1.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        SubBox1.setAlignmentY(JPanel.TOP_ALIGNMENT);

        SubBox2 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox2.setLayout(new javax.swing.BoxLayout(SubBox2, javax.swing.BoxLayout.X_AXIS));

        JPanel SubBox3 = new JPanel(new GridLayout(4, 1, 0, 0));
        SubBox3.setLayout(new javax.swing.BoxLayout(SubBox3, javax.swing.BoxLayout.Y_AXIS));

        JPanel SubBox4 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox4.setLayout(new javax.swing.BoxLayout(SubBox4, javax.swing.BoxLayout.X_AXIS));

        _SaveVLANChangesL = new JButton(Utils.getResourceString("GUI_C4TEF100_VLAN_SAVEL"));
        _SaveVLANChangesL.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_SAVEL"));
        // The local save writes fiber rules at instance 1 and TP rules at instance 2 through the
        // _mibDataZ current when it is pressed.
        _SaveVLANChangesL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String rs;
                // Forward writes "2" and anything else "1", the inverse of how _updateDetailsVlan
                // reads this column.
                rs = (String) IngRuleFiber.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance1, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance1, "1");
                }

                // Tag writes "2", Untag writes "3", and As-is writes "1".
                rs = (String) EgrRuleFiber.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "1");
                }

                rs = _DfltFBPriVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance1, rs);
                rs = _DfltFBVidVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance1, rs);

                rs = (String) IngRuleTP.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance2, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance2, "1");
                }

                rs = (String) EgrRuleTP.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "1");
                }

                rs = _DfltTPVidVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance2, rs);
                rs = _DfltTPPriVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance2, rs);

            }
        });


        _SaveVLANChangesR = new JButton(Utils.getResourceString("GUI_C4TEF100_VLAN_SAVER"));
        _SaveVLANChangesR.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_SAVER"));
        // The remote save writes the same columns at instances 8 (fiber) and 9 (TP).
        _SaveVLANChangesR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String rs;
                rs = (String) IngRuleFiber1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance8, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance8, "1");
                }

                rs = (String) EgrRuleFiber1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "1");
                }

                rs = _DfltFBVidVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance8, rs);
                rs = _DfltFBPriVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance8, rs);

                rs = (String) IngRuleTP1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance9, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance9, "1");
                }

                rs = (String) EgrRuleTP1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "1");
                }

                rs = _DfltTPVidVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance9, rs);
                rs = _DfltTPPriVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance9, rs);
            }
        });


        final JPanel FibRulBox = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_LFBRULE"));
        final GridLayout loopBoxLayout = new GridLayout(2, 3, 0, 0);

        FibRulBox.setLayout(loopBoxLayout);

        final JPanel IngNoPPanel = new JPanel();
        IngNoPPanel.setLayout(new javax.swing.BoxLayout(IngNoPPanel, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleFiber.setBackground(Color.white);
        IngRuleFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VIDMIS"));
        IngRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        // The command is "0" before the initial selection, and the listener is added only
        // afterwards, so building the combo fires nothing.
        IngRuleFiber.setActionCommand("0");
        IngRuleFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel.add(IngRuleFiber);

        // The listener only records changes: "0" becomes "1" and anything else becomes "2". A "2"
        // tells _updateDetailsVlan to keep the user's choice for one refresh.
        IngRuleFiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleFiber.setActionCommand("1");
                } else {
                    IngRuleFiber.setActionCommand("2");
                }
            }
        });
        FibRulBox.add(IngNoPPanel);

        final JPanel EgrNoPPanel = new JPanel();
        EgrNoPPanel.setLayout(new javax.swing.BoxLayout(EgrNoPPanel, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleFiber.setBackground(Color.white);
        EgrRuleFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleFiber.setActionCommand("0");
        EgrRuleFiber.setSelectedItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrNoPPanel.add(EgrRuleFiber);

        EgrRuleFiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleFiber.setActionCommand("1");
                } else {
                    EgrRuleFiber.setActionCommand("2");
                }
            }
        });
        FibRulBox.add(EgrNoPPanel);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxF = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayout = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxF.setLayout(flowLayout);

        // Replaces the field created in the constructor. The save and refresh code reach the new
        // field, since both read it at use time.
        _DfltFBVidVal = Utils.createEditableJTextField(5);
        _DfltFBVidVal.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxF.add(_DfltFBVidVal);

        FibRulBox.add(DefVlanIdBoxF);

        final JPanel DefPriNumBoxF = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutx = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxF.setLayout(flowLayoutx);

        _DfltFBPriVal = Utils.createEditableJTextField(5);
        _DfltFBPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));
        DefPriNumBoxF.add(_DfltFBPriVal);


        // Priority-limit toggle for the local fiber port, instance 1.
        _LimitPriorityCtl[0] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[0].setShowOnNotSupported(true);
        _LimitPriorityCtl[0].setButtonActionListener(_priLimitListener(0, _instance1));

        _LimitPriorityCtl[0].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[0].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[0].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxF.add(_LimitPriorityCtl[0]);

        FibRulBox.add(DefPriNumBoxF);


        final JPanel TPRulBox = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_LTPRULE"));
        final GridLayout GridTP = new GridLayout(2, 3, 0, 0);

        TPRulBox.setLayout(GridTP);

        final JPanel IngNoPPanel1 = new JPanel();
        IngNoPPanel1.setLayout(new javax.swing.BoxLayout(IngNoPPanel1, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel1.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleTP.setBackground(Color.white);
        IngRuleTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"));
        IngRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleTP.setActionCommand("0");
        IngRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel1.add(IngRuleTP);

        IngRuleTP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleTP.setActionCommand("1");
                } else {
                    IngRuleTP.setActionCommand("2");
                }
            }
        });

        TPRulBox.add(IngNoPPanel1);

        final JPanel EgrNoPPanel1 = new JPanel();
        EgrNoPPanel1.setLayout(new javax.swing.BoxLayout(EgrNoPPanel1, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel1.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleTP.setBackground(Color.white);
        EgrRuleTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleTP.setActionCommand("0");
        EgrRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        EgrNoPPanel1.add(EgrRuleTP);

        EgrRuleTP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleTP.setActionCommand("1");
                } else {
                    EgrRuleTP.setActionCommand("2");
                }
            }
        });

        TPRulBox.add(EgrNoPPanel1);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxT = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayoutT = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxT.setLayout(flowLayoutT);

        _DfltTPVidVal = Utils.createEditableJTextField(5);
        _DfltTPVidVal.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxT.add(_DfltTPVidVal);

        TPRulBox.add(DefVlanIdBoxT);


        final JPanel DefPriNumBoxT = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutT2 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxT.setLayout(flowLayoutT2);

        _DfltTPPriVal = Utils.createEditableJTextField(5);
        _DfltTPPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
        DefPriNumBoxT.add(_DfltTPPriVal);

        _LimitPriorityCtl[1] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[1].setShowOnNotSupported(true);
        _LimitPriorityCtl[1].setButtonActionListener(_priLimitListener(1, _instance2));

        _LimitPriorityCtl[1].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[1].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[1].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxT.add(_LimitPriorityCtl[1]);

        TPRulBox.add(DefPriNumBoxT);



        final JPanel FibRulBox1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_RFBRULE"));
        final GridLayout loopBoxLayout1 = new GridLayout(2, 3, 0, 0);

        FibRulBox1.setLayout(loopBoxLayout1);

        final JPanel IngNoPPanel2 = new JPanel();
        IngNoPPanel2.setLayout(new javax.swing.BoxLayout(IngNoPPanel2, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel2.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleFiber1.setBackground(Color.white);
        IngRuleFiber1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VIDMIS"));
        IngRuleFiber1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleFiber1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleFiber1.setActionCommand("0");
        IngRuleFiber1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel2.add(IngRuleFiber1);

        IngRuleFiber1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleFiber1.setActionCommand("1");
                } else {
                    IngRuleFiber1.setActionCommand("2");
                }
            }
        });
        FibRulBox1.add(IngNoPPanel2);

        final JPanel EgrNoPPanel2 = new JPanel();
        EgrNoPPanel2.setLayout(new javax.swing.BoxLayout(EgrNoPPanel2, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel2.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleFiber1.setBackground(Color.white);
        EgrRuleFiber1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleFiber1.setActionCommand("0");
        EgrRuleFiber1.setSelectedItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrNoPPanel2.add(EgrRuleFiber1);

        EgrRuleFiber1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleFiber1.setActionCommand("1");
                } else {
                    EgrRuleFiber1.setActionCommand("2");
                }
            }
        });
        FibRulBox1.add(EgrNoPPanel2);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxF1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxF1.setLayout(flowLayout1);

        _DfltFBVidVal1 = Utils.createEditableJTextField(5);
        _DfltFBVidVal1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxF1.add(_DfltFBVidVal1);

        FibRulBox1.add(DefVlanIdBoxF1);

        final JPanel DefPriNumBoxF1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutx1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxF1.setLayout(flowLayoutx1);

        _DfltFBPriVal1 = Utils.createEditableJTextField(5);
        _DfltFBPriVal1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));
        DefPriNumBoxF1.add(_DfltFBPriVal1);

        _LimitPriorityCtl[2] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[2].setShowOnNotSupported(true);
        _LimitPriorityCtl[2].setButtonActionListener(_priLimitListener(2, _instance8));

        _LimitPriorityCtl[2].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[2].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[2].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxF1.add(_LimitPriorityCtl[2]);

        FibRulBox1.add(DefPriNumBoxF1);


        final JPanel TPRulBox1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_RTPRULE"));
        final GridLayout GridTP1 = new GridLayout(2, 3, 0, 0);

        TPRulBox1.setLayout(GridTP1);

        final JPanel IngNoPPanel3 = new JPanel();
        IngNoPPanel3.setLayout(new javax.swing.BoxLayout(IngNoPPanel3, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel3.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleTP1.setBackground(Color.white);
        IngRuleTP1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"));
        IngRuleTP1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleTP1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleTP1.setActionCommand("0");
        IngRuleTP1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel3.add(IngRuleTP1);

        IngRuleTP1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleTP1.setActionCommand("1");
                } else {
                    IngRuleTP1.setActionCommand("2");
                }
            }
        });

        TPRulBox1.add(IngNoPPanel3);

        final JPanel EgrNoPPanel3 = new JPanel();
        EgrNoPPanel3.setLayout(new javax.swing.BoxLayout(EgrNoPPanel3, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel3.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleTP1.setBackground(Color.white);
        EgrRuleTP1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleTP1.setActionCommand("0");
        EgrRuleTP1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        EgrNoPPanel3.add(EgrRuleTP1);

        EgrRuleTP1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleTP1.setActionCommand("1");
                } else {
                    EgrRuleTP1.setActionCommand("2");
                }
            }
        });

        TPRulBox1.add(EgrNoPPanel3);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxT1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayoutT1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxT1.setLayout(flowLayoutT1);

        _DfltTPVidVal1 = Utils.createEditableJTextField(5);
        _DfltTPVidVal1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxT1.add(_DfltTPVidVal1);

        TPRulBox1.add(DefVlanIdBoxT1);


        final JPanel DefPriNumBoxT1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutT21 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxT1.setLayout(flowLayoutT21);

        _DfltTPPriVal1 = Utils.createEditableJTextField(5);
        _DfltTPPriVal1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
        DefPriNumBoxT1.add(_DfltTPPriVal1);

        _LimitPriorityCtl[3] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[3].setShowOnNotSupported(true);
        _LimitPriorityCtl[3].setButtonActionListener(_priLimitListener(3, _instance9));

        _LimitPriorityCtl[3].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[3].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[3].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxT1.add(_LimitPriorityCtl[3]);

        TPRulBox1.add(DefPriNumBoxT1);

        /***********************************************************************
         *	VLAN Table begin
         */

        JPanel grpDevPanel = new JPanel();
        grpDevPanel = new GroupBox("VLAN table entries");

        // 17 grid rows: the header plus VLAN rows 1..16.
        JPanel grid = new JPanel(new GridLayout(17, 5, 0, 0));

        for (int i = 0; i <= 16; i++) {

            if (i < 1) {

                JLabel ITPan = new JLabel("#", SwingConstants.CENTER);

                grid.add(ITPan);
                ITPan = new JLabel("Active", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("FilterID", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("VLAN ID", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("Action", SwingConstants.CENTER);
                grid.add(ITPan);

            } else {


                String Item = "  " + i + "  ";
                JLabel ITPan = new JLabel(Item, SwingConstants.CENTER);
                grid.add(ITPan);


                _vlanActv[i] = new JComboBox();
                _vlanActv[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"));
                _vlanActv[i].addItem("Active");
                _vlanActv[i].addItem("Inactive");
                _vlanActv[i].setAlignmentX(JComboBox.LEFT_ALIGNMENT);

                String im = "a-" + i;
                _vlanActv[i].setActionCommand(im);
                // New rows show Inactive until the first refresh loads the device values.
                _vlanActv[i].setSelectedIndex(1);
                _vlanActv[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, imb, imc;
                        cmd = e.getActionCommand();
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        imb = "b-" + port;
                        imc = "c-" + port;
                        if (c1.equals("a")) {
                            _vlanActv[port].setActionCommand(imb);
                        } else {
                            _vlanActv[port].setActionCommand(imc);
                        }
                    }
                });

                grid.add(_vlanActv[i]);

                _vlanFID[i] = new JComboBox();
                _vlanFID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_FID"));
                _vlanFID[i].addItem("0");
                _vlanFID[i].addItem("1");
                _vlanFID[i].addItem("2");
                _vlanFID[i].addItem("3");
                _vlanFID[i].addItem("4");
                _vlanFID[i].addItem("5");
                _vlanFID[i].addItem("6");
                _vlanFID[i].addItem("7");
                _vlanFID[i].addItem("8");
                _vlanFID[i].addItem("9");
                _vlanFID[i].addItem("10");
                _vlanFID[i].addItem("11");
                _vlanFID[i].addItem("12");
                _vlanFID[i].addItem("13");
                _vlanFID[i].addItem("14");
                _vlanFID[i].addItem("15");
                _vlanFID[i].addItem("16");
                _vlanFID[i].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
                _vlanFID[i].setSelectedIndex(0);
                im = "a-" + i;
                _vlanFID[i].setActionCommand(im);

                _vlanFID[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, imb, imc;
                        cmd = e.getActionCommand();
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        imb = "b-" + port;
                        imc = "c-" + port;
                        if (c1.equals("a")) {
                            _vlanFID[port].setActionCommand(imb);
                        } else {
                            _vlanFID[port].setActionCommand(imc);
                        }
                    }
                });

                grid.add(_vlanFID[i]);

                _vlanVID[i] = Utils.createEditableJTextField(5);
                _vlanVID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID"));
                _vlanVID[i].setAlignmentX(JTextField.LEFT_ALIGNMENT);
                grid.add(_vlanVID[i]);

                _UpDateVLAN[i] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_UPDSMT"));
                _UpDateVLAN[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_UPDSMT"));
                im = "a-" + i;
                _UpDateVLAN[i].setActionCommand(im);
                // Writes row N at instance "N.<bia>.<slot>": the filter ID as the list position,
                // the VLAN ID text as typed, and valid as position+1. VLANUpdated then makes the
                // next refresh skip the table.
                _UpDateVLAN[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, rs, xx;
                        int x;
                        cmd = e.getActionCommand();
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String instance2 = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                        x = _vlanFID[port].getSelectedIndex();
                        rs = x + "";
                        _mibDataZ.setValue("c4tef100VlanTblFilterIdTbl", instance2, rs);
                        xx = _vlanVID[port].getText();
                        _mibDataZ.setValue("c4tef100VlanTblVlanIdTbl", instance2, xx);
                        x = _vlanActv[port].getSelectedIndex();
                        rs = x + 1 + "";
                        _mibDataZ.setValue("c4tef100VlanTblValidTbl", instance2, rs);
                        VLANUpdated = 1;
                    }
                });

                grid.add(_UpDateVLAN[i]);

            }


        }

        /***********************************************************************
         *	VLAN Table end
         */


        grpDevPanel.add(grid);

        SubBox1.add(_SaveVLANChangesL);
        SubBox1.add(_SaveVLANChangesR);

        SubBox3.add(FibRulBox);
        SubBox3.add(TPRulBox);
        SubBox3.add(FibRulBox1);
        SubBox3.add(TPRulBox1);

        SubBox2.add(SubBox3);
        SubBox2.add(grpDevPanel);

        vlanTab.add(SubBox1);
        vlanTab.add(SubBox2);

        // dataFetchCompleted shows both panels when VLAN data arrives.
        SubBox1.setVisible(false);
        SubBox2.setVisible(false);
    }


    /**
     * Builds the toggle listener on each click, so it always works with the _mibDataZ of that
     * moment, even after VLAN has been disabled and enabled again.
     */
    private ActionListener _priLimitListener(final int idx, final String inst) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AppUtils.createStateToggleBtnActionListener(_LimitPriorityCtl[idx],
                        _mibDataZ, "c4tef100VlanPriLimitTbl", inst).actionPerformed(e);
            }
        };
    }

    /**
     * Base-10 logarithm from natural logarithms; for example, log10(0.5) = -0.30103.
     */
    public static double log10(double d) {
        return Math.log(d) / Math.log(10);
    }

    /**
     * Label above a field, both left aligned.
     */
    private JPanel _labeledTextPanel(String label, JTextField field) {
        final JPanel p = new JPanel();
        final JLabel l = new JLabel(label);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);
        return p;
    }

    /**
     * Label above a row that holds the field and a unit label.
     */
    private JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
        final JPanel p = new JPanel();
        final JPanel p2 = new JPanel();
        final JLabel l = new JLabel(label);
        final JLabel l2 = new JLabel(label2);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        l2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);
        return p;
    }

    /**
     * Label above a row holding field1, label2, field2 and label3, used for paired readings such
     * as uW and dBm.
     */
    private JPanel _labeledDblTextPanel(String label1, JTextField field1,
                                        String label2, JTextField field2, String label3) {
        final JPanel p = new JPanel();
        final JLabel la = new JLabel(label1);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        la.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        final JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        field1.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        field2.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        final JLabel lb = new JLabel(label2);
        final JLabel lc = new JLabel(label3);
        lb.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        lc.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        pa.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);

        p.add(la);
        p.add(pa);
        return p;
    }

    // Builds the DMI (digital diagnostics) panel for one slot: receive power,
    // temperature, bias current and transmit power, each with its alarm box.
    private JPanel getDMIPanel(int rem_flag) {
        // A 4-by-2 layout: each measurement row is a value panel followed by its alarm group. All
        // fields and boxes are stored at rem_flag, 0 for local and 1 for remote.
        dmiPanel[rem_flag] = new JPanel(new GridLayout2(4,2,0,0));
        dmiPanel[rem_flag].setAlignmentX( Component.LEFT_ALIGNMENT );
        dmiPanel[rem_flag].setAlignmentY( Component.TOP_ALIGNMENT );
        new Insets(0,0,0,0);

        _DmiRxPower1[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
        // Rx power shows the raw uW value next to the dBm value that _updateSubDevice computes.
        dmiRxPowerPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
                _DmiRxPower1[rem_flag], "uW  ", _DmiRxPower2[rem_flag],"dBm");
        dmiPanel[rem_flag].add(dmiRxPowerPanel);

        JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
        RxPwrAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        RxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        RxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );
        // Alarm boxes have two states: 1 lights the box in its colour and 2 shows it gray.
        _RPwrAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _RPwrAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _RPwrAlNormal [rem_flag].setStateColor (1,Color.green);_RPwrAlNormal [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _RPwrAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _RPwrAlUnsupp [rem_flag].setStateColor (1,Color.blue); _RPwrAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _RPwrAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _RPwrAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _RPwrAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _RPwrAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _RPwrAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _RPwrAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _RPwrAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _RPwrAlLoAlrm [rem_flag].setStateColor(1,Color.red);_RPwrAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _RPwrAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _RPwrAlHiAlrm [rem_flag].setStateColor (1,Color.red);_RPwrAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        // Display order is Normal, low and high warning, low and high alarm, then Unsupported,
        // which differs from the alarm value order 1..6 used to light them.
        RxPwrAlarmBox.add(_RPwrAlNormal [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlLoWarn [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlHiWarn [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(RxPwrAlarmBox);

        _DmiTempC[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTempC[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTempF[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
        // Temperature shows Celsius and Fahrenheit fields side by side.
        dmiRxTempPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
                _DmiTempC[rem_flag], "\u00baC   ",_DmiTempF[rem_flag], "\u00baF");
        dmiPanel[rem_flag].add(dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
        TempAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        TempAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        TempAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );
        _TempAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TempAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TempAlNormal [rem_flag].setStateColor (1,Color.green);_TempAlNormal [rem_flag].setStateColor (2,Color.gray);
        _TempAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TempAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));_TempAlUnsupp [rem_flag].setStateColor (1,Color.blue); _TempAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _TempAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); _TempAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _TempAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _TempAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));_TempAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _TempAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));_TempAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _TempAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));_TempAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));_TempAlLoAlrm [rem_flag].setStateColor (1,Color.red);_TempAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _TempAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));_TempAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));_TempAlHiAlrm [rem_flag].setStateColor (1,Color.red); _TempAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        TempAlarmBox.add(_TempAlNormal [rem_flag]);
        TempAlarmBox.add(_TempAlLoWarn [rem_flag]);
        TempAlarmBox.add(_TempAlHiWarn [rem_flag]);
        TempAlarmBox.add(_TempAlLoAlrm [rem_flag]);
        TempAlarmBox.add(_TempAlHiAlrm [rem_flag]);
        TempAlarmBox.add(_TempAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(TempAlarmBox);


        _DmiBiasCurr[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiBiasCurr[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));
        // Bias current is shown as the raw value with a uA label.
        dmiBiasCurrPanel  = _labeledTextPanel2(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
                _DmiBiasCurr[rem_flag], "uA");
        dmiPanel[rem_flag].add(dmiBiasCurrPanel);

        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        BiasAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        BiasAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

        _BiasAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal [rem_flag].setStateColor (1,Color.green);_BiasAlNormal [rem_flag].setStateColor (2,Color.gray);
        _BiasAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp [rem_flag].setStateColor (1,Color.blue); _BiasAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _BiasAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _BiasAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _BiasAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _BiasAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _BiasAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _BiasAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _BiasAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _BiasAlLoAlrm [rem_flag].setStateColor(1,Color.red);_BiasAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _BiasAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _BiasAlHiAlrm [rem_flag].setStateColor (1,Color.red);_BiasAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        BiasAlarmBox.add(_BiasAlNormal [rem_flag]);
        BiasAlarmBox.add(_BiasAlLoWarn [rem_flag]);
        BiasAlarmBox.add(_BiasAlHiWarn [rem_flag]);
        BiasAlarmBox.add(_BiasAlLoAlrm [rem_flag]);
        BiasAlarmBox.add(_BiasAlHiAlrm [rem_flag]);
        BiasAlarmBox.add(_BiasAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(BiasAlarmBox);

        _DmiTxPower1[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
        dmiTxPowerPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
                _DmiTxPower1[rem_flag], "uW  ", _DmiTxPower2[rem_flag],"dBm");
        dmiPanel[rem_flag].add(dmiTxPowerPanel);

        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        TxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        TxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

        _TPwrAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TPwrAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TPwrAlNormal [rem_flag].setStateColor (1,Color.green);_TPwrAlNormal [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TPwrAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TPwrAlUnsupp [rem_flag].setStateColor (1,Color.blue); _TPwrAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TPwrAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _TPwrAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _TPwrAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TPwrAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _TPwrAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _TPwrAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TPwrAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _TPwrAlLoAlrm [rem_flag].setStateColor(1,Color.red);_TPwrAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TPwrAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _TPwrAlHiAlrm [rem_flag].setStateColor (1,Color.red);_TPwrAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        TxPwrAlarmBox.add(_TPwrAlNormal [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(TxPwrAlarmBox);
        
        return dmiPanel[rem_flag];
    }
    /**
     * Celsius to Fahrenheit; for example, 25.3 gives 77.54, which the caller's "00.0" format shows
     * as 77.5.
     */
    public static double cToF(double tempValue) {
      double tempf;
      tempf = (9.0 * tempValue / 5.0) + 32.0;
      Math.round(tempf);
      return tempf;
    }
}
