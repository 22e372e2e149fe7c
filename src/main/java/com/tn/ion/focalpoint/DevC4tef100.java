package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice
{

	private String cfgModeL;
	private String cfgModeR;
	private String _instance1;
	private String _instance2;
	private String _instance3;
	private String _instance4;
	private String _instance5;
	private String _instance6;
	private String _instance7;
	private String _instance8;
	private String _instance9;
	private boolean RmtDetect;
	private boolean first_time1;
	private boolean first_time2;
	private boolean first_time3;
	private boolean EtherPortIn;
	private boolean DMIFiberIn;
	private int LocPortBegin; // Local port begin index
	private int LocPortEnd; // Local port end index
	private int RemPortBegin; // Remote port begin index
	private int RemPortEnd; // Remote port end index
	private int SMACUpdated;
	private int VLANUpdated;
	private int mib_toggle1;
	private int mib_toggle2;
	private int mib_toggle3;
	private int mib_toggle4;
	private int mib_toggleX;
	private int mib_toggleY;
	private int mib_toggleZ;

	
	private boolean isLocal; // differentiate between local and remote row fetch
	JOptionPane waitPane;

	private BufferedImage _buffImage = null;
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
	private int _portsSupported;
	private boolean _selfTestFailed;

	private int[] _conn;
	private String[] portType;
	private String[] _fullDuplex;
	// auto negotiation status
	private String[] autoNegot;
	private String[] _link;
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

    private JTextField[] _connText;
    private JTextField[] _LineAtten;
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
	private EnableDisableControl[] _linkPT;
	private EnableDisableControl[] _FETLP;
	private EnableDisableControl[] _FEELP;
	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _QRSSGen;
	private EnableDisableControl[] _AISGen;
	private EnableDisableControl[] _LocLPBK;
	private EnableDisableControl[] _RemLPBK;
	private EnableDisableControl _VlanEnableControl;
	private EnableDisableControl[] _LimitPriorityCtl;
	private JButton[] _TpForceFDX;
	private JButton[] _TpForceHDX;
	private JButton[] _TpForce10M;
	private JButton[] _TpForce100M;
	private JButton[] _UpDateSMAC;
	private JButton[] _UpDateVLAN;
	private JButton _SaveVLANChangesL;
	private JButton _SaveVLANChangesR;
	JComboBox IngRuleFiber;
    JComboBox IngRuleTP; 
    JComboBox EgrRuleFiber;
    JComboBox EgrRuleTP;
	JComboBox IngRuleFiber1;
    JComboBox IngRuleTP1; 
    JComboBox EgrRuleFiber1;
    JComboBox EgrRuleTP1;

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

    private int _summSubDevCount;

    private int _detSubDevCount;

    private int fetch_mask;

    private MibData _affDevMibData = null;

    private AffectedDevicesTableModel _affDevTM = null;

    private LinkedList _affDevList = null;

    private final static int MAX_SUBDEVICES = 14;
    
    private MibData _summMibData1 = null;
    private MibData _summMibData2 = null;
    private MibData _summMibData3 = null;
    private MibData _summMibData4 = null;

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
    
	
	public DevC4tef100(AgentSession agentSession, int deviceType, String shelfNum, int slotNum, int orientation)
	{
		super(agentSession, deviceType, shelfNum, slotNum, orientation);
        
        setRemoteDeviceSupported(true);
        
		// The faceplate image and _devButton are built first, before any port or MIB state exists.
		// isHorizontal() depends on the orientation already handed to the superclass.
		_createBitMap();

		// Arrays sized 14 match MAX_SUBDEVICES, one slot per port. The loop below writes _connText
		// and portType up to MAX_SUBDEVICES, so neither may be shorter than that.
		_lineSet = new JComboBox[14];
        _LineCoding = new JComboBox[14];
        // Arrays sized 3 hold only three entries, not one per port, so their indices must stay
        // within 0 to 2.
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
	    // The SMAC rows (9) and VLAN rows (17) have their own lengths. The button, combo and text
	    // arrays of each group must keep matching sizes.
	    _UpDateSMAC = new JButton[9];
	    _UpDateVLAN = new JButton[17];
		_smacActv = new JComboBox[9];
		_smacFID = new JComboBox[9];
		_smacFWD = new JComboBox[9];
	    _EthMacAddr = new JTextField[9];
        _vlanVID = new JTextField[17];
		_vlanActv = new JComboBox[17];
		_vlanFID = new JComboBox[17];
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
		// This holds four priority-limit controls, independent of the port count.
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
		
		        // Zero marks that no SMAC or VLAN row update is pending yet.
		        SMACUpdated=0;
	            VLANUpdated=0;
		
		RmtPanel=new JPanel();
		
        // All toggles start at 0 and are not changed anywhere in this constructor.
        mib_toggle1 = 0;
        mib_toggle2 = 0;
        mib_toggle3 = 0;
        mib_toggle4 = 0;
        mib_toggleX = 0;
        mib_toggleY = 0;
        mib_toggleZ = 0;

        // Per-port state is indexed 0 to MAX_SUBDEVICES - 1, the same range as the 14-slot arrays
        // above.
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
            // Each port gets its own connector field, so no two ports share a component.
            _connText[i] = AppUtils.createConnectorDescrField();
            portType[i] ="";
			_link[i] ="";
			_ais[i] = "";
			_fullDuplex[i]="";
			_speed[i]="";
		}
		// _summMibData is declared in BaseDevice; this constructor is where it is assigned.
		_summMibData = new MibData(_agentSession);
		_summMibData1 = new MibData(_agentSession);
		_summMibData2 = new MibData(_agentSession);
		_summMibData3 = new MibData(_agentSession);
		_summMibData4 = new MibData(_agentSession);

		// The fetch mask starts clear, with no fetch yet marked.
		fetch_mask = 0;
		DMIFiberIn=false;
        _summSubDevCount=0;
		_EnableVlan="";
		// The local range is 0 to 6 and the remote range is 7 to 12. Code that walks ports between
		// the begin and end values depends on these bounds.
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
        
        // The first index part is left as "?" rather than a fixed group number, so the port-info
        // and signal-status tables below are keyed differently from the _instanceN tables.
        String instance = "?." + shelfNum + "." + slotNum;

		_summMibData.addTable("c4tef100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", _instance1);
		// Each object gets its table column number and a type code. The first-registered table
		// name must be reused exactly in every addTableObject call for it.
		_summMibData.addTableObject("c4tef100Entry", "c4tef100Groups", 4, 4);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100MRevision", 5, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch", 6, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100PortCount", 14, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100LocConfigMode", 11, 2);
		_summMibData.addTableObject("c4tef100Entry", "c4tef100VlanEnable", 61, 2);
		// The callback user is registered before fetchData(), so results of this fetch are
		// delivered to this device.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();

		//fetch port info
		_summMibData1.addTable("c4tef100Entry1", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		_summMibData1.addTableObject("c4tef100Entry1", "c4tef100PortTypeTbl", 15, 2);
		_summMibData1.addTableObject("c4tef100Entry1", "c4tef100PortConnectorTbl", 17, 2);
		
		//fetch Electrical  signal status
		_summMibData2.addTable("c4tef100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		_summMibData2.addTableObject("c4tef100Entry2", "c4tef100T1E1SignalDetectTbl", 39, 2);
		_summMibData2.addTableObject("c4tef100Entry2", "c4zsq965U5S4GnaCeveVns", 45, 2);
		// Same order as above: register the user, then start the fetch.
		_summMibData2.setMibDataUser(this);
        _summMibData2.fetchData();	


		//fetch fiber status
		_summMibData3.addTable("c4tef100Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.28.1", _instance1, true);
		_summMibData3.addTableObject("c4tef100Entry3", "c4knj500GkiHqiLuxsIan", 19, 2);
		_summMibData3.addTableObject("c4tef100Entry3", "c4tef100TdmFbrRxPowerAlarmTbl", 23, 2);
        // This table uses the fixed _instance1 index instead of the "?" index, plus an extra true
        // flag on addTable.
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

		// The horizontal and vertical layouts load different cached renderings of the same left
		// faceplate file.
		if (isHorizontal())
		{
			_singleBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
		} 
		else
		{
			_singleBaseImage = Utils.getCachedImage(_F4LImagefile);
		}

		// The base image is drawn into a standard buffered image, and this buffered image is what
		// the icon displays.
		_buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);

		// create the image icon to be used for the button on the card view
		_icon = new ImageIcon();
		_icon.setImage(_buffImage);

		_devButton = new DeviceButton(this, _icon);

		// Mouse motion over the button is forwarded to the shared handler in the superclass. The
		// anonymous class reads the _devButton field when the event arrives, not when it was
		// created.
		_devButton.addMouseMotionListener(new MouseMotionAdapter()
		{
			@Override
			public void mouseMoved(MouseEvent e)
			{
				_deviceButtonMouseMoved(e, _devButton);
			}
		});

	}
}
