package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.LinkedList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Device view for the cmefg100. Most per-side widgets sit in three-slot arrays, with slot 0 the
 * local side and slot 1 the remote side. Pause and QoS controls use five slots instead. The
 * summary MIB data is registered and its fetch started as soon as the object is built.
 */
public class DevCmefg100 extends BaseDevice
{
/*******************************************************************************

	 Description     : 
	 				   Device class for cmefg100 device.

	*******************************************************************************/

	private BufferedImage _buffImage = null;
	private Image _baseImage = null;
	private ImageIcon _icon;
	private ImagePanel _configMode;
	private ImagePanel _RmtconfigMode;
	private boolean Board4040 = false;
	private int DmiConnA;
	private int mib_toggle, mib_toggle1;
	private int polling0, polling1;

      private boolean _powerOn = true;
      private boolean[] isDMI;
      private boolean[] isXcvr;
      private boolean[] spf_changed;
	private int _LocFiberConnA;
	private int _LocTpConnB;
	private int mRev;

	private String _instance;
	private String _instance1;
	private String _instance2;
	private String[] instanceArray;
	private String _LocColdstart;
	private String _LocDmiRxPower;
	private String _LocDmiRxPowerAlarm;
	private String _LocDmiTemp;
	private String _LocDmiTempAlarm;
	private String _LocDmiTxBiasAlarm;
	private String _LocDmiTxBiasCurrent;
	private String _LocDmiTxPower;
	private String _LocDmiTxPowerAlarm;
	private String _LocFiberDuplex;
	private String _LocFiberLink;
	private String _LocFiberPause;
	private String _LocFiberQosPause;
	private String _LocFpgaRev;
	private String _LocFxTxBwaKb;
	private String _LocFxTxBwaMb;
	private String _LocSelfTestFailed;
	private String _LocSerialNumber;
	private String _RmtTpDuplex;
	private String _RmtFiberDuplex;
	private String _LocTpDuplex;
	private String _LocTpLink;
	private String _LocTpQosPause;
	private String _LocTpSpeed;
	private String _LocTxFxBwaKb;
	private String _LocTxFxBwaMb;
	private String _LocUptime;
	private String _RmtColdStart;
	private String _RmtDetected;
	private String _RmtFiberLink;
	private String _RmtFiberPause;
	private String _RmtFiberQosPause;
	private String _RmtSelfTestFailed;
	private String _RmtSerialNumber;
	private String _RmtTpLink;
	private String _RmtTpQosPause;
	private String _RmtTpSpeed;
	private String _RmtUptime;
	private String _RmtFpgaRev;
	private String _dmistat;

	private int LadEntries;
	String enableOam, enableVlan;
   /**
    * Formats with exactly three decimals, e.g. 1.23456 becomes "1.235".
    */
   DecimalFormat resultFormat = new DecimalFormat("0.000");
   /**
    * Pads to at least two integer digits and keeps one decimal, e.g. 5 becomes "05.0" and 23.46
    * becomes "23.5".
    */
   DecimalFormat resultFormatT = new DecimalFormat("00.0");

   /**
    * All four colours start as the same light gray, 211 for each of red, green and blue.
    */
   private Color loc_color = new Color(211, 211, 211);
   private Color rem_color = new Color(211, 211, 211);
   private Color pan1_color = new Color(211, 211, 211);
   private Color pan2_color = new Color(211, 211, 211);

	private SimpleMessageDialog _waitInfoDlg = null;

	protected MibData _mibDataY;
	protected MibData _mibDataZ;

	private DeviceInfoPanel _devInfoPanel;

	private JTabbedPane tabbedPane;

	private int button_hit1, button_hit2, button_hit3, button_hit4;
	private boolean _changed;
	private boolean added_ladtbl;
	private boolean _crossBtnHit, _crossBtnHit1;	

	private String curr_cr, curr_cr1;

	private ConfigMgmt _configMgmtTab;

	private EnableDisableControl _LocFiberAdv1000FDX;
	private EnableDisableControl _LocFiberAdv1000HDX;
	private EnableDisableControl [] _FiberAutoNegot;
	private EnableDisableControl _OamAdminControl;
	private EnableDisableControl _LocTpAdv1000FDX;
	private EnableDisableControl _LocTpAdv1000HDX;
	private EnableDisableControl _LocTpAdv100FDX;
	private EnableDisableControl _LocTpAdv100HDX;
	private EnableDisableControl _LocTpAdv10FDX;
	private EnableDisableControl _LocTpAdv10HDX;
	private EnableDisableControl [] _TpAutoNegot;
	private EnableDisableControl _RmtFiberAdv1000FDX;
	private EnableDisableControl _RmtFiberAdv1000HDX;
	private EnableDisableControl _RmtTpAdv1000FDX;
	private EnableDisableControl _RmtTpAdv1000HDX;
	private EnableDisableControl _RmtTpAdv100FDX;
	private EnableDisableControl _RmtTpAdv100HDX;
	private EnableDisableControl _RmtTpAdv10FDX;
	private EnableDisableControl _RmtTpAdv10HDX;
	private EnableDisableControl[] _qosPause;
	private EnableDisableControl _linkPassEnabled;  
	private EnableDisableControl  _LocFiberSacEnable;
	private EnableDisableControl _LocTpSacEnable;

	private JButton _LocFiberForceFDX;
	private JButton _LocFiberForceHDX;
	private JButton _LocTpForceFDX;
	private JButton _LocTpForceHDX;	
	private JButton _LocTpForce10M;
	private JButton _LocTpForce100M;	
	private JButton _RmtTpForceFDX;
	private JButton _RmtTpForceHDX;	
	private JButton _RmtTpForce10M;
	private JButton _RmtTpForce100M;	
	private JButton _resetUpTimeBtn;
	private JButton _resetUpTimeBtn1;
	private JButton _resetBytesBtn;
	private JButton _RmtFactoryReset;
	private JButton _RmtSerialReset;

	JPanel macAdrPanel, cfgRevPanel, maxPduPanel, dupEvntPanel, lostOamPanel, infoRxPanel;
	JPanel infoTxPanel, lpbkRxPanel, lpbkTxPanel, orgSpRxPanel, orgSpTxPanel, ctlUnkOPPanel;
	JPanel [] oamPanel;
	JPanel [] dmiPanel;
	JPanel oamPeerInfoPanel, oamPeerVendPanel, dmiRxPowerPanel;
	JPanel dmiRxTempPanel, dmiBiasCurrPanel, dmiTxPowerPanel, dmiNomBtPanel;
	JPanel dmiFBWPanel, dmiL9125Panel, dmiL50125Panel, dmiL625125Panel, dmiLCopperPanel;
	JPanel PanOam, RxPowerIntrBox, RxPwrAlarmBox;
	private JPanel _dmiTab;
	private JPanel PanDmi;
	private JPanel DLocPan, DRmtPan, FeatPanL, DmiPanL;
	private JPanel FeatPanR, DmiPanR;
	JPanel cTab;

	private JPanel FibPanel;
	private JPanel TPPanel;

	private JPanel _RmtoteTab;

	private  JTextField _copConnText;
	private  JTextField _fiberConnText;
	private JTextField[] _days;
	private JTextField[] _hours;
	private JTextField[] _minutes;
	private JTextField[] _seconds;
	private JTextField _daysR, _hoursR, _minutesR, _secondsR;

	//byte counts
	private JTextField _fxBytesH, _fxBytesL, _txBytesH;
	private JTextField _txBytesL, _txBytes , _rxBytes;

	protected JTextField _rmtdevSrNumText;
	private JTextField _RmtnetworkMode;
	private JTextField _RmtCabinet;
	private JTextField _RmtSlot;
	private JTextField _Rmtdays;
	private JTextField _Rmthours;
	private JTextField _Rmtminutes;
	private JTextField _Rmtseconds;
	private JTextField [] _RxAlignmentErrors;
	private JTextField  _RmtFirmwareRevision;

	private JTextField[] _FirmwareRevision;
	private JTextField _OamPeerVendorInfo;
	private JTextField _OamPeerVendorOui;
	private JTextField _OamConfigRevision [];
	private JTextField _OamControlInUnknownOpcodes;
	private JTextField _OamDuplicateEventNotificationRx;
	private JTextField _OamFramesLostDueToOamError;
	private JTextField _OamInformationRx;
	private JTextField _OamInformationTx;
	private JTextField _OamLoopbackControlRx;
	private JTextField _OamLoopbackControlTx;
	private JTextField _OamMacAddress[];
	private JTextField _OamMaxOamPduSize[];
	private JTextField _OamOrgSpecificRx;
	private JTextField _OamOrgSpecificTx;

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

	private TextEditControl _RxPwrIntThrh [], _RxPwrIntThrh1 [];
	private LabeledStateBox _RPwrAlNormal [], _RPwrAlUnsupp[], _RPwrAlLoWarn [], _RPwrAlHiWarn []; 
	private LabeledStateBox _RPwrAlLoAlrm [], _RPwrAlHiAlrm [], _TempAlNormal [], _TempAlUnsupp [];
	private LabeledStateBox _TempAlLoWarn [], _TempAlHiWarn [], _TempAlLoAlrm [], _TempAlHiAlrm [];
	private LabeledStateBox _BiasAlNormal [], _BiasAlUnsupp [],  _BiasAlLoWarn [], _BiasAlHiWarn [];
	private LabeledStateBox _BiasAlLoAlrm [], _BiasAlHiAlrm [], _TPwrAlNormal [], _TPwrAlUnsupp [];
	private LabeledStateBox _TPwrAlLoWarn [], _TPwrAlHiWarn [], _TPwrAlLoAlrm [], _TPwrAlHiAlrm [];
	private LabeledStateBox _IntrusionDet [];

	private LabeledStateBox _OamActiveMode [], _OamCriticalEvent [], _OamLastGasp [], _OamLinkEvents []; 
	private LabeledStateBox _OamLinkFault [], _OamLocDteDisc [], _OamMultiplexorState [];
	private LabeledStateBox _OamOperStatus; 
	private LabeledStateBox _OamParserState [], _OamRmtDteDisc [], _OamUnidirectional [];
	private LabeledStateBox _OamVarRetrieval [],_SelfTestTBox[], _TpLinkBox[],_TpDuplexBox[];
	private LabeledStateBox _TpSpeedBox[],_FiberLinkBox[], _FiberDuplexBox[]; 

	private LabeledStateBox _paused[];
	private LabeledStateBox _LocOamRmtLoopback, _RmtDevDetected;


	private LabeledStateBox _RmtfiberLinkBox;
	private LabeledStateBox _RmtfaultBox;
	private LabeledStateBox _LocFiberSacStatus;
	private LabeledStateBox _LocTpSacStatus;
	private SimpleStateButtonControl _RmtFiberSacStatus;
	private SimpleStateButtonControl _RmtTpSacStatus;
	private SimpleStateButtonControl _LocMDI, _LocMDIX, _LocAutoCross;
	private SimpleStateButtonControl _RmtMDI, _RmtMDIX, _RmtAutoCross;
	private SimpleStateButtonControl _RmtOamLoopback, _RmtAltLoopback;
	private SimpleStateButtonControl _RmtDisLoopback;
	private JRadioButton [] _pauseBtn1, _pauseBtn2, _pauseBtn3,_pauseBtn4;
	private TextEditControl  _bandAlloc1,_bandAlloc2;
	private TextEditControl _bandAlloc3, _bandAlloc4;
	TextEditControl _hqWeight,_lqWeight;
	TextEditControl _Priority;


	private ActionListener _actionListener;
	private ActionListener _actionListener1;

	private JTable tableView;
	DefaultTableModel dataModel;
	private Object[][] Vdata;
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	DevCmefg100Counters _countersDlg = null;
	DevCmefg100Mac _macDlg = null;
	DevCmefg100Vlan _vlanDlg = null;
	/*******************************************************************************

		Method Name     : DevCmefg100.

		Description     :
					Constructor for DevCmefg100 device class.

	*******************************************************************************/

	public DevCmefg100(AgentSession as, int devType,
		  String biaIndex, int slotNum, int stackedPosition)
	{	   
		// The base class must be built first, since later steps use _agentSession and hand this
		// object to the MIB data as its user.
		super(as, devType, biaIndex, slotNum, stackedPosition);  

		setRemoteDeviceSupported(true);
		// Runs before any of the widget arrays below exist, so it must not reach into them.
		_createBitMap();

		// Three slots per array. Slot 0 is local and slot 1 is remote; slot 2 is given no setup in
		// this constructor.
		_SelfTestTBox = new LabeledStateBox[3];
		_TpLinkBox = new LabeledStateBox[3];
		_FiberLinkBox = new LabeledStateBox[3];
		_FiberDuplexBox = new LabeledStateBox[3];
		_TpDuplexBox = new LabeledStateBox[3];
		_TpSpeedBox = new LabeledStateBox[3];
		_days = new JTextField[3];
		_hours = new JTextField[3];
		_minutes = new JTextField[3];
		_seconds = new JTextField[3];
		_FirmwareRevision = new JTextField[3];
		_FiberAutoNegot = new EnableDisableControl[3];
		_TpAutoNegot = new EnableDisableControl[3];
		// The pause buttons and QoS controls have five slots, not the three of the per-side
		// arrays, so their indexes must stay below 5.
		_pauseBtn1 = new JRadioButton[5];
		_pauseBtn2 = new JRadioButton[5];
		_pauseBtn3 = new JRadioButton[5];
		_pauseBtn4 = new JRadioButton[5];
		_qosPause = new EnableDisableControl[5];
		oamPanel = new JPanel[3];
		_OamActiveMode = new LabeledStateBox[3];
		_OamConfigRevision = new JTextField[3];
		_OamCriticalEvent = new LabeledStateBox[3];
		_OamLastGasp = new LabeledStateBox[3];
		_OamLinkEvents = new LabeledStateBox[3];
		_OamLinkFault = new LabeledStateBox[3];
		_OamLocDteDisc = new LabeledStateBox[3];
		_OamMacAddress = new JTextField[3];
		_OamMaxOamPduSize = new JTextField[3];
		_OamMultiplexorState = new LabeledStateBox[3];
		_OamParserState = new LabeledStateBox[3];
		_OamRmtDteDisc = new LabeledStateBox[3];
		_OamUnidirectional = new LabeledStateBox[3];
		_OamVarRetrieval = new LabeledStateBox[3];
		dmiPanel = new JPanel[3];
		// Five slots, unlike the other three-slot per-side arrays in this block.
		_RxAlignmentErrors = new JTextField[5];
		_DmiRxPower1 = new JTextField[3];
		_DmiRxPower2 = new JTextField[3];
		_DmiTempC = new JTextField[3];
		_DmiTempF = new JTextField[3];
		_DmiBiasCurr = new JTextField[3];
		_DmiTxPower1 = new JTextField[3];
		_DmiTxPower2 = new JTextField[3];
		_DmiNomBitRate = new JTextField[3];
		_DmiFibWaveLen = new JTextField[3];
		_LenSupp9125 = new JTextField[3];
		_LenSupp50125 = new JTextField[3];
		_LenSupp625125 = new JTextField[3];
		_LenSuppCopper = new JTextField[3];

		_RxPwrIntThrh = new TextEditControl[3];
		_RxPwrIntThrh1 = new TextEditControl[3];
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
		_IntrusionDet = new LabeledStateBox[3];

		// index 0 is the local side, index 1 the remote side
		isDMI = new boolean[3];
		isXcvr = new boolean[3];
		spf_changed = new boolean[3];
		// Java already fills a new boolean array with false, so these lines only make the start
		// state explicit. Slot 2 is false by default as well.
		isDMI [0] = false;
		isDMI [1] = false;
		isXcvr [0] = false;
		isXcvr [1] = false;
		spf_changed [0] = false;
		spf_changed [1] = false;
		// Both per-side polling counters start at zero.
		polling0 = 0;
		polling1 = 0;

		// Created only after super, so that _agentSession is already set. Each device object gets
		// its own summary data.
		_summMibData = new MibData(_agentSession);

		curr_cr = "";
		_crossBtnHit = false;
		curr_cr1 = "";
		_crossBtnHit1 = false;

		// Built as "1.<biaIndex>.<slotNum>", e.g. biaIndex "2" and slot 7 give "1.2.7". The three
		// fields hold equal text, but each bank is registered with its own field.
		_instance = "1." + biaIndex + "." + slotNum;        
		_instance1 = "1." + biaIndex + "." + slotNum;        
		_instance2 = "1." + biaIndex + "." + slotNum;        

		String instance = "?." + biaIndex + "." + slotNum;

		//1st bank of stuff
		_summMibData.addTable("cmefg100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance); 
		// cmefg100Groups is the only object registered with 4 as its last argument; all the others
		// use 2.
		_summMibData.addTableObject("cmefg100Entry", "cmefg100Groups", 4, 4);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100MRevision", 5, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100CfgMatch", 6, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocFiberConnA", 78, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocFiberDuplex", 79, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocFiberLink", 80, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocTpConnB", 124, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocTpCross", 125, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocTpDuplex", 126, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocTpLink", 127, 2);
		_summMibData.addTableObject("cmefg100Entry", "cmefg100LocTpSpeed", 132, 2);


		//2nd bank
		_summMibData.addTable("cmefg100Entry1", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance1, true); 
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiRxPowerAlarm", 68, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocOamAdminControl", 90, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100VlanEnable", 197, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiConnectorType", 221, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiBitRate", 222, 2);

		//3rd bank
		_summMibData.addTable("cmefg100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance2); 
		// This bank holds the objects whose names carry Rmt. They are not listed in number order,
		// since 231 comes before 184.
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDetected", 140, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDmiRxPowerAlarm", 142, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDmiBitRate", 231, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtTpLink", 184, 2);

		// The user is set before fetchData so that no result of the fetch goes unhandled.
		// fetchData stays last so every table above is registered before it starts.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();	//start the process of recovering Mib values...
	}

}
