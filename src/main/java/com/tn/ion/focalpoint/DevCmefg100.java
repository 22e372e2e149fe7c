/*
 * Manages one cmefg100 device card: its front-panel icon, a summary poll, and a tabbed details
 * window covering its local fiber and copper (TP) ports and an optional remote unit. The
 * constructor starts _summMibData. Its replies reach dataFetchCompleted, which sets the edit,
 * alert and remote flags, decides for each side whether transceiver and DMI data exist, and
 * repaints the icon. Opening the details window builds the panels and three more fetches: _mibData
 * for port settings, _mibDataY for DMI and _mibDataZ for OAM. Each reply is routed through
 * dataFetchCompleted to its own update method. Controls write back with setValue, and
 * disposeDetails releases the detail fetches.
 */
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
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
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
import java.util.LinkedList;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Fields such as _summMibData, _mibData, _dlg, _devButton and _agentSession are used here but not
 * declared here, so they come from BaseDevice or its ancestors. This class fills and reads them.
 * Methods that touch the details widgets assume that showDetails has already built them. The
 * synchronized entry points (showDetails, dataFetchCompleted, disposeDetails) share the object
 * lock, so on separate threads a fetch reply cannot run while the window is being built or torn
 * down.
 */
public class DevCmefg100 extends BaseDevice
{
/*******************************************************************************

	 Description     : 
	 				   Device class for cmefg100 device.

	*******************************************************************************/

	private BufferedImage _buffImage = null;
	/**
	 * _baseImage is the unlit card picture. The _buffImage field declared just before it is the
	 * drawing surface: _updateBitMap clears it by painting _baseImage over it, then paints LEDs
	 * and connectors on top. updateBaseImage replaces both images, so the icon keeps showing the
	 * old buffer until the next _updateBitMap hands over the new one with setImage.
	 */
	private Image _baseImage = null;
	/**
	 * Icon shown on _devButton. It wraps _buffImage, and _updateBitMap passes it the current
	 * buffer with setImage before repainting the button, because updateBaseImage may have swapped
	 * the buffer object in the meantime.
	 */
	private ImageIcon _icon;
	private ImagePanel _configMode;
	private ImagePanel _RmtconfigMode;
	private boolean Board4040 = false;
	/**
	 * Connector type from the local DMI data, decoded with CpsConnector.getConnectorType on each
	 * changed summary. A value of zero sends _updateDetails down the plain fiber connector text
	 * path and keeps _updateBitMap on the fiber connector image. Any other value makes
	 * _updateDetails build the text from _mibDataY identifier and link-length values.
	 */
	private int DmiConnA;
	/**
	 * mib_toggle is 1 while the DMI tab is in tabbedPane and _mibDataY has been started, and 0
	 * otherwise, so the tab is added or removed only once per transition. mib_toggle1 becomes 1
	 * after the OAM panels have been hidden for a disabled OAM setting, so that hiding happens
	 * once. _initDetailsMibData sets both back to 0 for each new details window.
	 */
	private int mib_toggle = 0, mib_toggle1 = 0;
	/**
	 * Counts DMI refreshes for each side. _updateDetailsDMI reloads the receive-power threshold
	 * fields only when the count is a multiple of four. The threshold Set listeners reset the
	 * count to 1 after writing, so a value the user just typed is not overwritten by the next
	 * three polls, which may still carry the old threshold.
	 */
	private int polling0, polling1;

      private boolean _powerOn = true;
      /**
       * Per side, true when that side's DMI receive power alarm value is neither "2" nor empty. It
       * controls whether the DMI measurement panel is visible and whether _updateDetailsDMI reads
       * measurements and alarms for that side.
       */
      private boolean[] isDMI;
      /**
       * Per side, true when the DMI bit rate is neither "0" nor empty. It controls the transceiver
       * feature panel (wavelength, bit rate, supported lengths) and the reads that fill it.
       */
      private boolean[] isXcvr;
      /**
       * Set by a changed summary when either flag above flips for a side. The next detail callback
       * applies panel visibility for that side once and clears it. _initDetailsMibData also sets
       * it, so a new window applies visibility on its first reply.
       */
      private boolean[] spf_changed;
	/**
	 * Local fiber connector code, decoded by CpsConnector.getConnectorType from the summary
	 * string. It picks the connector image in _updateBitMap and, together with DmiConnA, the
	 * image's position.
	 */
	private int _LocFiberConnA;
	/**
	 * Local copper connector code, decoded the same way and drawn by _updateTPPortImage. When it
	 * has no image, the copper LEDs are not drawn either.
	 */
	private int _LocTpConnB;
	/**
	 * Revision last parsed by getBaseImageFileName; zero when the text is not a number, including
	 * an empty string before the first summary arrives.
	 */
	private int mRev;

	/**
	 * Instance suffix "1.<bia>.<slot>" used for the main table and most local objects. With bia
	 * index "3" and slot 5 it reads "1.3.5".
	 */
	private String _instance;
	/**
	 * Same text as _instance, kept under its own name for the OAM objects and the second summary
	 * table.
	 */
	private String _instance1;
	/**
	 * Same text again, used for the remote-unit table and most remote objects.
	 */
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
	/**
	 * Scratch holder for the four DMI presence reads in dataFetchCompleted. It keeps only the last
	 * value read.
	 */
	private String _dmistat;

	private int LadEntries;
	/**
	 * Cached from each changed summary. enableOam decides whether the OAM fetch is built and
	 * whether the OAM panels show; enableVlan is handed to the VLAN tab when the window is built.
	 */
	String enableOam, enableVlan;
   /**
    * Three decimals for dBm values, so -3.0103 prints as "-3.010" and 0 prints as "0.000".
    */
   DecimalFormat resultFormat = new DecimalFormat("0.000");
   /**
    * At least two integer digits and one decimal, so 5.3 prints as "05.3" and 77.0 prints as
    * "77.0".
    */
   DecimalFormat resultFormatT = new DecimalFormat("00.0");

   /**
    * All four panel colors are the same light gray, RGB 211,211,211. Separate fields let the
    * local, remote, QoS and bandwidth panels be tinted independently.
    */
   private Color loc_color = new Color(211, 211, 211);
   private Color rem_color = new Color(211, 211, 211);
   private Color pan1_color = new Color(211, 211, 211);
   private Color pan2_color = new Color(211, 211, 211);

	/**
	 * Created on the first showDetails call and reused afterwards. It is shown while a details
	 * window waits for data, and the first _updateDetails hides it.
	 */
	private SimpleMessageDialog _waitInfoDlg = null;

	/**
	 * Details fetch for DMI and transceiver objects. It is created in _initDetailsMibData, but
	 * dataFetchCompleted starts it only after some side reports DMI or a transceiver.
	 */
	protected MibData _mibDataY;
	/**
	 * Details fetch for OAM objects. _initDetailsMibDataZ rebuilds it whenever OAM is on when the
	 * window opens or is switched on later. The admin control disposes it when OAM is switched
	 * off.
	 */
	protected MibData _mibDataZ;

	private DeviceInfoPanel _devInfoPanel;

	/**
	 * Holds the details tabs. dataFetchCompleted adds and removes the DMI tab at run time.
	 */
	private JTabbedPane tabbedPane;

	/**
	 * Pause radio group last clicked, one counter per group (local fiber, local TP, remote fiber,
	 * remote TP): 0 for none, 1 to 4 for the mode written. _updateDetails reselects a radio from
	 * polled data only when the counter is 0 or matches the polled mode, and then resets it to 0.
	 */
	private int button_hit1 = 0, button_hit2 = 0, button_hit3 = 0, button_hit4 = 0;
	private boolean _changed;
	private boolean added_ladtbl;
	/**
	 * Set when a local or remote crossover button is clicked. _updateDetails then skips one
	 * repaint whose polled value differs from the clicked one, and clears the flag.
	 */
	private boolean _crossBtnHit = false, _crossBtnHit1 = false;	

	/**
	 * Crossover value ("1", "2" or "3") last written by a local click (curr_cr) or a remote click
	 * (curr_cr1). Both start empty, which never matches a polled value.
	 */
	private String curr_cr, curr_cr1;

	/**
	 * Configuration management tab. A new one is created for each details window and disposed in
	 * disposeDetails.
	 */
	private ConfigMgmt _configMgmtTab;

	private EnableDisableControl _LocFiberAdv1000FDX;
	private EnableDisableControl _LocFiberAdv1000HDX;
	/**
	 * Auto-negotiation controls: index 0 local, index 1 remote. _updateDetails sets their state
	 * and enables them by read-only mode.
	 */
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
	/**
	 * QoS pause controls, indexed like the pause radio groups: 0 local fiber, 1 local TP, 2 remote
	 * fiber, 3 remote TP.
	 */
	private EnableDisableControl[] _qosPause;
	private EnableDisableControl _linkPassEnabled;  
	private EnableDisableControl  _LocFiberSacEnable;
	private EnableDisableControl _LocTpSacEnable;

	/**
	 * Force buttons. _updateDetails first enables them by read-only mode, then disables them
	 * whenever auto-negotiation for that port reads "1".
	 */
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
	/**
	 * Each getSysTmPanel call stores its new reset button here. After the base tab is built, this
	 * field therefore holds the remote side's button.
	 */
	private JButton _resetUpTimeBtn;
	private JButton _resetUpTimeBtn1;
	private JButton _resetBytesBtn;
	private JButton _RmtFactoryReset;
	private JButton _RmtSerialReset;

	/**
	 * Builder outputs shared by getOAMPanel and getFeatPanel. Each call overwrites them, then adds
	 * its own fresh panels before returning.
	 */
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
	/**
	 * Uptime parts, index 0 local and index 1 remote. They are filled by _updateDetails and by the
	 * two reset actions.
	 */
	private JTextField[] _days;
	private JTextField[] _hours;
	private JTextField[] _minutes;
	private JTextField[] _seconds;
	private JTextField _daysR, _hoursR, _minutesR, _secondsR;

	//byte counts
	private JTextField _fxBytesH, _fxBytesL, _txBytesH;
	private JTextField _txBytesL, _txBytes , _rxBytes;

	/**
	 * Remote serial number field, filled from each _mibData reply and empty when the remote unit
	 * does not answer.
	 */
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

	/**
	 * Receive-power interrupt threshold editors for each side: the first array holds uW values,
	 * the second dBm values. A Set on either one writes the uW value to _mibDataY and rewrites the
	 * other box with the converted value.
	 */
	private TextEditControl _RxPwrIntThrh [], _RxPwrIntThrh1 [];
	/**
	 * Alarm lamps, six per measured quantity (receive power, temperature, bias, transmit power)
	 * and per side. _updateDetailsDMI sets all of them to "2", then sets at most one per quantity
	 * to "1" from that quantity's alarm code.
	 */
	private LabeledStateBox _RPwrAlNormal [], _RPwrAlUnsupp[], _RPwrAlLoWarn [], _RPwrAlHiWarn []; 
	private LabeledStateBox _RPwrAlLoAlrm [], _RPwrAlHiAlrm [], _TempAlNormal [], _TempAlUnsupp [];
	private LabeledStateBox _TempAlLoWarn [], _TempAlHiWarn [], _TempAlLoAlrm [], _TempAlHiAlrm [];
	private LabeledStateBox _BiasAlNormal [], _BiasAlUnsupp [],  _BiasAlLoWarn [], _BiasAlHiWarn [];
	private LabeledStateBox _BiasAlLoAlrm [], _BiasAlHiAlrm [], _TPwrAlNormal [], _TPwrAlUnsupp [];
	private LabeledStateBox _TPwrAlLoWarn [], _TPwrAlHiWarn [], _TPwrAlLoAlrm [], _TPwrAlHiAlrm [];
	/**
	 * Per side, set to "1" when the displayed receive power is below the threshold displayed in
	 * the uW box, and to "2" otherwise.
	 */
	private LabeledStateBox _IntrusionDet [];

	/**
	 * OAM status boxes, index 0 local and index 1 remote, filled from _mibDataZ by
	 * _updateDetailsOAM.
	 */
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
	/**
	 * Crossover mode buttons. _updateDetails paints the current mode green and the others gray,
	 * unless a recent click is pending.
	 */
	private SimpleStateButtonControl _LocMDI, _LocMDIX, _LocAutoCross;
	private SimpleStateButtonControl _RmtMDI, _RmtMDIX, _RmtAutoCross;
	private SimpleStateButtonControl _RmtOamLoopback, _RmtAltLoopback;
	private SimpleStateButtonControl _RmtDisLoopback;
	/**
	 * Pause radio buttons for each group: index 0 local fiber, 1 local TP, 2 remote fiber, 3
	 * remote TP. Buttons 1 to 4 write modes "1" to "4".
	 */
	private JRadioButton [] _pauseBtn1, _pauseBtn2, _pauseBtn3,_pauseBtn4;
	/**
	 * Bandwidth allocation editors, two labeled kb and two labeled Mb, each written with its own
	 * Set button.
	 */
	private TextEditControl  _bandAlloc1,_bandAlloc2;
	private TextEditControl _bandAlloc3, _bandAlloc4;
	TextEditControl _hqWeight,_lqWeight;
	TextEditControl _Priority;


	private ActionListener _actionListener;
	private ActionListener _actionListener1;

	private JTable tableView;
	DefaultTableModel dataModel;
	private Object[][] Vdata;
	/**
	 * Short-lived fetch, list and table model for getAffectedDevices; each call replaces them.
	 */
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	/**
	 * Sub-views for the counters, MAC and VLAN tabs. disposeDetails calls disposeDetails on each
	 * one that exists.
	 */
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
		// The base class receives the session, type, bia index, slot and stacked position. The
		// instance strings built below depend only on biaIndex and slotNum.
		super(as, devType, biaIndex, slotNum, stackedPosition);  

		// Marks this device type as able to have a remote unit; dataFetchCompleted later reports
		// whether one is actually detected.
		setRemoteDeviceSupported(true);
		// Builds the icon and button before any data arrives. LEDs are drawn later by
		// _updateBitMap, which needs the link and duplex strings that the first summary reply
		// sets.
		_createBitMap();

		// Per-side arrays get three slots, and the pause and QoS arrays get five. The panel
		// builders fill index 0 for the local side and index 1 for the remote, and the pause and
		// QoS groups use 0 to 3.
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
		// Start with no DMI or transceiver on either side. A first summary that finds one then
		// flips a flag, marks spf_changed and gets the panels shown.
		isDMI [0] = false;
		isDMI [1] = false;
		isXcvr [0] = false;
		isXcvr [1] = false;
		spf_changed [0] = false;
		spf_changed [1] = false;
		// Zero makes the first DMI refresh of each side load the threshold fields.
		polling0 = 0;
		polling1 = 0;

		// Summary fetch that lives as long as the device object and is independent of the details
		// window; disposeDetails leaves it running.
		_summMibData = new MibData(_agentSession);

		// No click pending, so the first detail update paints the crossover buttons straight from
		// the device values.
		curr_cr = "";
		_crossBtnHit = false;
		curr_cr1 = "";
		_crossBtnHit1 = false;

		// All three suffixes hold the same "1.<bia>.<slot>" text. Each table below is registered
		// with its own variable.
		_instance = "1." + biaIndex + "." + slotNum;        
		_instance1 = "1." + biaIndex + "." + slotNum;        
		_instance2 = "1." + biaIndex + "." + slotNum;        

		String instance = "?." + biaIndex + "." + slotNum;

		//1st bank of stuff
		_summMibData.addTable("cmefg100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance); 
		// First table: group string, revision, config match, and the local fiber and TP link,
		// duplex, speed and connector values that the icon, alert and summary text need. Later
		// getValue calls look these up by the names given here.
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
		// Second table, under _instance1: local DMI alarm, bit rate and connector type for the
		// presence tests, plus the OAM and VLAN enable values cached for the details window.
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiRxPowerAlarm", 68, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocOamAdminControl", 90, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100VlanEnable", 197, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiConnectorType", 221, 2);
		_summMibData.addTableObject("cmefg100Entry1", "cmefg100LocDmiBitRate", 222, 2);

		//3rd bank
		_summMibData.addTable("cmefg100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance2); 
		// Third table, under _instance2: remote detection, remote DMI alarm and bit rate for the
		// remote presence tests, and remote TP link for the alert.
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDetected", 140, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDmiRxPowerAlarm", 142, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtDmiBitRate", 231, 2);
		_summMibData.addTableObject("cmefg100Entry2", "cmefg100RmtTpLink", 184, 2);

		// Replies arrive in dataFetchCompleted with md equal to _summMibData; changed tells
		// whether any value moved since the previous reply.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();	//start the process of recovering Mib values...
	}

    /**
     * Loads the card picture for revision "0" in the current orientation, copies it into a
     * standard buffer and wraps that buffer in the icon. It then creates the device button, with a
     * tooltip that depends on where the mouse is over the picture.
     */
    private void _createBitMap() {
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon);

        _devButton.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseMoved(MouseEvent e) {
                int x, y;
                String tooltip = null;

                // In horizontal mode the picture is rotated, so the pointer is mapped back to
                // upright coordinates. With buffer height H, a point at getX 58 and getY H minus
                // 38 becomes x 38, y 58, which falls inside the fiber link hotspot.
                if (isHorizontal()) {
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                } else {
                    x = e.getX();
                    y = e.getY();
                }

                // Each hotspot is a 17 by 17 pixel square with inclusive bounds, in the row y 50
                // to 66. This one covers x 30 to 46.
                if ((y >= 50 && y <= 66) && (x >= 30 && x <= 46)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }

                // Power hotspot, x 50 to 66.
                if ((y >= 50 && y <= 66) && (x >= 50 && x <= 66)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }

                // Duplex hotspot, x 10 to 26. The three squares do not overlap, so at most one of
                // them matches.
                if ((y >= 50 && y <= 66) && (x >= 10 && x <= 26)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }

                // Outside all hotspots the generic device details tooltip is used.
                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            }
        });
    }

    /**
     * Records the parsed revision in mRev, using 0 for non-numeric text such as an empty value,
     * and maps it to a picture name. The switch has only a default branch, so every revision
     * currently gives "cmefg.gif".
     */
    private String getBaseImageFileName(String mRevision) {
        try {
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException e) {
            mRev = 0;
        }
        switch (mRev) {
            default:
                return "cmefg.gif";
        }
    }

    /**
     * Reloads the picture for the summary's revision and rebuilds _buffImage. _updateBitMap must
     * follow, because the icon keeps the old buffer until it calls setImage.
     */
    private void updateBaseImage() {
        String baseImageFile;
        baseImageFile = getBaseImageFileName(_summMibData.getValue("cmefg100MRevision", _instance));
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    /**
     * Callback for every fetch this object starts. A summary reply refreshes flags, per-side DMI
     * and transceiver presence, and the icon, but only when changed is true. Any other reply comes
     * from a details fetch: a _mibData reply runs _updateDetails, then pending visibility changes
     * are applied, the DMI tab is added, removed or refreshed, and the OAM panels are hidden or
     * refreshed. Because it is synchronized, it cannot interleave with showDetails or
     * disposeDetails on another thread.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        if (md == _summMibData) {
           
            if (changed) {

                // A config match of "1" turns editing on; any other value, including empty, turns
                // it off.
                if (_summMibData.getValue("cmefg100CfgMatch",_instance).equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }
                // Defaults to "3" so that, with no remote unit, the remote TP link never counts
                // toward the alert below.
                String rmtTpLink = "3";
                _RmtDetected = _summMibData.getValue("cmefg100RmtDetected", _instance2);
                // Only "1" counts as detected, and the remote TP link is read only in that case.
                if (_RmtDetected.equals("1")) {
                    setRemoteDetectOn(true);
                    rmtTpLink = _summMibData.getValue("cmefg100RmtTpLink", _instance);
                } else {
                    setRemoteDetectOn(false);
                }

                _LocTpLink = _summMibData.getValue("cmefg100LocTpLink", _instance);
                _LocTpSpeed = _summMibData.getValue("cmefg100LocTpSpeed", _instance);
                _LocTpDuplex = _summMibData.getValue("cmefg100LocTpDuplex", _instance);

                _LocFiberLink = _summMibData.getValue("cmefg100LocFiberLink", _instance);
                _LocFiberDuplex = _summMibData.getValue("cmefg100LocFiberDuplex", _instance);

                // Alert when the local fiber link, the local TP link or a detected remote TP link
                // reads "2". Empty values do not raise it.
                if (_LocFiberLink.equals("2") || _LocTpLink.equals("2") || rmtTpLink.equals("2")) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }

                // Connector codes are kept as numbers for _updateBitMap and _updateDetails.
                _LocFiberConnA = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocFiberConnA", _instance));

                _LocTpConnB = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocTpConnB", _instance));
             
                DmiConnA = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocDmiConnectorType", _instance));

                // Cached for the details window: enableOam decides whether _mibDataZ is fetched
                // and whether the OAM panels show, and enableVlan is passed to the VLAN tab when
                // it is built.
                enableOam = _summMibData.getValue("cmefg100LocOamAdminControl", _instance1);
                enableVlan = _summMibData.getValue("cmefg100VlanEnable", _instance1);

                // Clear the change flags and remember the old per-side state, so a change can be
                // detected after the four reads below.
                spf_changed[0] = false;
                spf_changed[1] = false;
                boolean prevDMI_A = isDMI[0];
                boolean prevXcvr_A = isXcvr[0];
                boolean prevDMI_B = isDMI[1];
                boolean prevXcvr_B = isXcvr[1];

                // A side has DMI unless its receive power alarm reads "2" or is empty. For
                // example, "1" gives true and "2" gives false.
                _dmistat = _summMibData.getValue("cmefg100LocDmiRxPowerAlarm", _instance1);
                if (_dmistat.equals("2")||_dmistat.equals("")) {
                    isDMI[0] = false;
                } else {
                    isDMI[0] = true;
                }
                _dmistat = _summMibData.getValue("cmefg100RmtDmiRxPowerAlarm", _instance2);
                if (_dmistat.equals("2")|| _dmistat.equals("")) {
                    isDMI[1] = false;
                } else {
                    isDMI[1] = true;
                }
                // A side has a transceiver unless its bit rate reads "0" or is empty; "1250" gives
                // true.
                _dmistat = _summMibData.getValue("cmefg100LocDmiBitRate", _instance1);
                if (_dmistat.equals("0")||_dmistat.equals("")) {
                    isXcvr[0] = false;
                } else {
                    isXcvr[0] = true;
                }
                _dmistat = _summMibData.getValue("cmefg100RmtDmiBitRate", _instance2);
                if (_dmistat.equals("0")||_dmistat.equals("")) {
                    isXcvr[1] = false;
                } else {
                    isXcvr[1] = true;
                }

                // If local DMI was false and now reads true, spf_changed[0] becomes true. With no
                // change it stays false, and the next detail callback leaves the panels as they
                // are.
                if (prevDMI_A != isDMI[0] || prevXcvr_A != isXcvr[0]) {
                    spf_changed[0] = true;
                }

                if (prevDMI_B != isDMI[1] || prevXcvr_B != isXcvr[1]) {
                    spf_changed[1] = true;
                }

                // The base image comes first, because _updateBitMap paints it over the buffer
                // before drawing the LEDs.
                updateBaseImage();
                _updateBitMap();
            }

        } else {
            // Port settings reply. DMI and OAM replies skip this and go through the checks that
            // follow.
            if (md == _mibData) {
                _updateDetails();
            }

            // Local visibility is applied only after a change or when a new window sets
            // spf_changed. The feature panel follows isXcvr, and the measurement panel follows
            // isDMI.
            if (spf_changed[0]) {
                if (isXcvr[0]) {
                    FeatPanL.setVisible(true);
                } else {
                    FeatPanL.setVisible(false);
                }
                if (isDMI[0]) {
                    DmiPanL.setVisible(true);
                } else {
                    DmiPanL.setVisible(false);
                }
                spf_changed[0] = false;
            }
            if (spf_changed[1]) {
                // The remote side works the same way, and the remote group box, which starts
                // hidden, is shown when either remote part appears. Nothing here hides that box
                // again.
                if (isXcvr[1]) {
                    FeatPanR.setVisible(true);
                    DRmtPan.setVisible(true);
                } else {
                    FeatPanR.setVisible(false);
                }
                if (isDMI[1]) {
                    DmiPanR.setVisible(true);
                    DRmtPan.setVisible(true);
                } else {
                    DmiPanR.setVisible(false);
                }
                spf_changed[1] = false;
            }

            // With no DMI or transceiver on either side, the DMI tab is dropped if it was added.
            // Otherwise the first pass starts the _mibDataY fetch and appends the tab after all
            // the others, and later _mibDataY replies refresh its fields.
            if (!(isDMI[0]||isDMI[1]||isXcvr[0]||isXcvr[1])) {
                if (mib_toggle == 1) {
                    tabbedPane.remove(_dmiTab);
                }
                mib_toggle = 0;
            } else {
                if (mib_toggle == 0) {
                    _mibDataY.setMibDataUser(this);
                    _mibDataY.fetchData();
                    mib_toggle = 1;
                    tabbedPane.add(_dmiTab);
                } else if (md == _mibDataY) {
                    _updateDetailsDMI();
                }
            }
            
            // The OAM panels are hidden at most once, when OAM is "2". They are shown again when
            // _mibDataZ data arrives. Until a summary fetch has read enableOam, nothing is hidden.
            if ("2".equals(enableOam) && mib_toggle1 == 0) {
                oamPanel[0].setVisible(false);
                oamPanel[1].setVisible(false);
                _OamAdminControl.checkUpdState(enableOam);
                mib_toggle1 = 1;
            }
            
            // Every OAM reply shows both OAM panels before filling them, which undoes the one-time
            // hiding above.
            if (md == _mibDataZ) {
                oamPanel[0].setVisible(true);
                oamPanel[1].setVisible(true);
                _updateDetailsOAM();
            }

        }
    }

    /**
     * Fetch errors are ignored; the last values stay on screen.
     */
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Builds a table model of devices of this type and fills it in the background. The table is
     * registered without an instance. The reply handler walks every returned instance by index,
     * skips those whose config match reads "2", and adds a row of bia index, slot and group
     * string. The model is returned at once while still empty, and fireTableDataChanged tells
     * views when the rows are in.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cmefg100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1");
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100SubDeviceIndex", 1, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100Groups", 4, 4);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100CfgMatch", 6, 2);
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        MibDataUser affDevUser = new MibDataUser() {

            public void dataFetchCompleted(MibData md, boolean changed) {
                for (int i = 0; i < _affDevMibData.getInstanceCount("cmefg100Entry"); i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cmefg100CfgMatch", i);
                    // Rows with a config match of "2" are left out; empty or other values are
                    // listed.
                    if (match.equals("2")) {
                        continue;
                    }

                    row.add(_affDevMibData.getValue("cmefg100BiaIndex", i));
                    row.add(_affDevMibData.getValue("cmefg100SlotIndex", i));
                    row.add(_affDevMibData.getValue("cmefg100Groups", i));
                    _affDevList.add(row);
                }
                // The fetch is single-use, so it is released before views are told about the rows.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        return _affDevTM;
    }

    /**
     * Group string from the summary; empty until the first summary reply.
     */
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cmefg100Groups", _instance);
    }

    /**
     * Writes through the details fetch, so it needs the details window to be open. Null input is
     * ignored.
     */
    public void setDeviceGroupControlString(String grpCtrlString) {
        if (grpCtrlString != null) {
            _mibData.setValue("cmefg100Groups",_instance, grpCtrlString);
        }
    }

    /**
     * Shows the wait dialog, then either builds the details window on first use or raises the
     * existing one. The frame's content is a scroll pane around a panel filled by showDetails(cp),
     * which also starts the detail fetches. Closing the window runs disposeDetails, which sets
     * _dlg back to null, so the next call builds everything again.
     */
    public synchronized void showDetails() {

        if (_waitInfoDlg == null) {
            _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);

        if (_dlg == null) {
            _dlg = new JFrame();
            // The window title is the resource title followed by the current group string in
            // brackets.
            String banner = Utils.getResourceString("GUI_CMEFG100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // Builds all tabs and starts the fetches while this lock is held. A reply handled on
            // another thread waits in dataFetchCompleted until the widgets exist.
            showDetails(cp);

            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing discards the whole window and its fetches instead of hiding it.
            _dlg.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });

        } else {
            // Already open: the window is only brought to the front, and no new fetch starts.
            Utils.raiseFrame(_dlg);
        }

    }



    /**
     * Copies a _mibData reply into the base and advanced tab widgets: device info, QoS and
     * bandwidth text, firmware and serial numbers, connector descriptions, link, duplex, speed and
     * self-test states, auto-negotiation and advertise controls, crossover buttons, uptimes, SAC,
     * QoS pause and pause radios. It then enables controls according to read-only mode and
     * auto-negotiation. It returns at once when no details window exists.
     */
    private void _updateDetails()
    {
        if (_dlg == null)
            return;

        _waitInfoDlg.setVisible(false);

        // These locals hide the connector fields of the same names; here they hold the raw strings
        // passed to AppUtils.getDeviceModel.
        String marketingRev = _mibData.getValue("cmefg100MRevision",_instance);
        String _LocFiberConnA = _mibData.getValue("cmefg100LocFiberConnA",_instance);
        String  _LocTpConnB = _mibData.getValue("cmefg100LocTpConnB",_instance);

        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                                    _mibData.getValue("cmefg100LocSerialNumber",_instance),
                                    AppUtils.getDeviceModel("CMEFG100",_LocTpConnB,_LocFiberConnA,marketingRev),
                                    AppUtils.getDeviceModel("CMEFG",_LocTpConnB,_LocFiberConnA,marketingRev));

        _hqWeight.updateText(_mibData.getValue("cmefg100QosHqWeight",_instance));
        _lqWeight.updateText(_mibData.getValue("cmefg100QosLqWeight",_instance));
        _Priority.updateText(_mibData.getValue("cmefg100QosPriority",_instance));
        _bandAlloc1.updateText(_mibData.getValue("cmefg100LocFxTxBwaKb",_instance));
        _bandAlloc2.updateText(_mibData.getValue("cmefg100LocTxFxBwaKb",_instance));
        _bandAlloc3.updateText(_mibData.getValue("cmefg100LocFxTxBwaMb",_instance));
        _bandAlloc4.updateText(_mibData.getValue("cmefg100LocTxFxBwaMb",_instance));
        // The firmware revision arrives as a number. An ASCII digit or letter code is shown as its
        // character, so 65 shows "A" and 49 shows "1"; any other number is shown as it was read.
        int fwVal = Integer.parseInt(_mibData.getValue("cmefg100LocFirmwareRevision",_instance));

        // a digit or letter ASCII code is shown as its character
        if ((fwVal >= 48 && fwVal <= 57) || (fwVal >= 65 && fwVal <= 90)||(fwVal >= 97 && fwVal <= 122))
        {
            String s = "" + (char) fwVal;
            _FirmwareRevision[0].setText(s);
        }
        else _FirmwareRevision[0].setText(_mibData.getValue("cmefg100LocFirmwareRevision",_instance));
        try
        {
            // The remote revision falls back to 0 when it is not a number. Zero is outside the
            // character ranges, so the raw text, often empty, is shown.
            fwVal = Integer.parseInt(_mibData.getValue("cmefg100RmtFirmwareRevision",_instance2));
        }
        catch (NumberFormatException nfe)
        {
            fwVal = 0;
        }
        if ((fwVal >= 48 && fwVal <= 57) || (fwVal >= 65 && fwVal <= 90)||(fwVal >= 97 && fwVal <= 122))
        {
            String s = "" + (char) fwVal;
            _FirmwareRevision[1].setText(s);
        }
        else _FirmwareRevision[1].setText(_mibData.getValue("cmefg100RmtFirmwareRevision",_instance2));

        // The remote serial number is shown as read.
        _RmtSerialNumber = _mibData.getValue("cmefg100RmtSerialNumber",_instance2);
        _rmtdevSrNumText.setText(_RmtSerialNumber);

	/* if DMI not enabled */

        if (DmiConnA == 0)
        {
            // Without DMI connector data, the fiber text describes the connector code from the
            // summary.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(_LocFiberConnA));
        }
        else    /* otherwise, query DMI struct */
        {
            String km = "";
            String newconn = "";

            // DMI identifier codes: "1" GBIC, "2" soldered on, "3" SFP, anything else unknown.
            String dmiIdent = _mibDataY.getValue("cmefg100LocDmiIdent",_instance);
            if (dmiIdent.equals("1"))
                dmiIdent = "GBIC";
            else if (dmiIdent.equals("2"))
                dmiIdent = "Soldered On";
            else if (dmiIdent.equals("3"))
                dmiIdent = "SFP";
            else
                dmiIdent = "Unknown ID";

	    /* (9/125 mu) */
            String lenSupp2 = _mibDataY.getValue("cmcsn259ZwsLqfDpbBplu2279",_instance);
            // A single-mode length of "0" means the module reports no single-mode reach. A copper
            // length of "0" then gives the multimode label, and any other copper length gives the
            // copper label.
            if (lenSupp2.equals("0"))  /* not single-mode */
            {
		/* get the copper supp */
                String tmp1CuLen = _mibDataY.getValue("cmefg100LocDmiLenSuppCopper",_instance);
                String tmp1 = "";
                if  (tmp1CuLen.equals("0"))
                {
                    tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_MM");
                    // The result is the connector description, a space, then the label immediately
                    // followed by the identifier.
                    newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent;
		}
                else    
                { 
                    tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_COP");
                    newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent;
		}
	    }
            else    /* single-mode */
            {      
                /*dmiLenSupp is a long*/
                long newVal = Long.parseLong(lenSupp2);
                /*don't need localization for km*/
                if (newVal > 999)
                {
                    newVal /= 1000 ;
                    km = "   "+ newVal+"km";
		}
                String tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_SM");
                newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent + km;
	    }

            _fiberConnText.setText(newconn);
	}

        _copConnText.setText(CpsConnector.getConnectorDescr(_LocTpConnB));

         // Link states for each side; the state boxes take the raw values.
         _TpLinkBox[0].setState(_mibData.getValue("cmefg100LocTpLink",_instance));
         _TpLinkBox[1].setState(_mibData.getValue("cmefg100RmtTpLink",_instance2));
         _FiberLinkBox[0].setState(_mibData.getValue("cmefg100LocFiberLink",_instance));
         _FiberLinkBox[1].setState(_mibData.getValue("cmefg100RmtFiberLink",_instance2));
        _FiberDuplexBox[0].setState(_mibData.getValue("cmefg100LocFiberDuplex",_instance));
        _TpDuplexBox[0].setState(_mibData.getValue("cmefg100LocTpDuplex",_instance));
        _TpDuplexBox[1].setState(_mibData.getValue("cmefg100RmtTpDuplex",_instance));
        _TpSpeedBox[0].setState(_mibData.getValue("cmefg100LocTpSpeed",_instance));
        _TpSpeedBox[1].setState(_mibData.getValue("cmefg100RmtTpSpeed",_instance));
        _SelfTestTBox[0].setState(_mibData.getValue("cmefg100LocSelfTestFailed",_instance));
        _SelfTestTBox[1].setState(_mibData.getValue("cmefg100RmtSelfTestFailed",_instance2));
        // Kept for the auto-negotiation gating after the enable block below.
        String autoNegot = _mibData.getValue("cmefg100LocFiberAutoNegot",_instance);
        _FiberAutoNegot[0].checkUpdState(autoNegot);

        _LocFiberAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100LocFiberAdv1000FDX",_instance));
        _LocFiberAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100LocFiberAdv1000HDX",_instance));

        
        _linkPassEnabled.checkUpdState(_mibData.getValue("cmefg100LinkPassThrough",_instance));


        String autoNegot1 = _mibData.getValue("cmefg100LocTpAutoNegot",_instance);
        _TpAutoNegot[0].checkUpdState(autoNegot1);
        _LocTpAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv1000FDX",_instance));
        _LocTpAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv1000HDX",_instance));
        String locTpAdv100FdxState = _mibData.getValue("cmefg100LocTpAdv100FDX",_instance);
        _LocTpAdv100FDX.checkUpdState(locTpAdv100FdxState);
        _LocTpAdv100HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv100HDX",_instance));
        _LocTpAdv10FDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv10FDX",_instance));
        _LocTpAdv10HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv10HDX",_instance));
        // Local crossover values: "1" MDI, "2" MDIX, "3" auto. The buttons are repainted when no
        // click is pending or when the device already reports the clicked value. Otherwise one
        // stale reply is skipped and the pending flag cleared, so the next reply repaints whatever
        // the device then reports.
        String cross = _mibData.getValue("cmefg100LocTpCross",_instance);
        if (curr_cr.equals(cross) || _crossBtnHit == false)
        {
            _LocAutoCross.setVisible(true);

            if (cross.equals("3"))
                _LocAutoCross.setStateColor(Color.green);
            else
                _LocAutoCross.setStateColor(Color.gray);

            _LocMDI.setVisible(true);

            if (cross.equals("1"))
                _LocMDI.setStateColor(Color.green);
            else _LocMDI.setStateColor(Color.gray);

            _LocMDIX.setVisible(true);

            if (cross.equals("2"))
                _LocMDIX.setStateColor(Color.green);
            else
                _LocMDIX.setStateColor(Color.gray);

        } else
            _crossBtnHit = false;
        // updates the time duration info (uptime is in hundredths of a second)
        long sysUpTime = 0;
        // The uptime falls back to 0 when it cannot be parsed, so an empty or non-numeric value
        // shows zero in every field.
        try
        {
            sysUpTime = Long.parseLong(_mibData.getValue("cmefg100LocUptime",_instance));
        }
        catch (NumberFormatException nfe)
        {
        }
        long val = 0;
        // to get days
        val = sysUpTime / 8640000;
        sysUpTime -= (val * 8640000);
        _days[0].setText(Long.toString(val));
        // to get hours
        val = sysUpTime / 360000;
        sysUpTime -= (val * 360000);
        _hours[0].setText(Long.toString(val));
        // to get minutes
        val = sysUpTime / 6000;
        sysUpTime -= (val * 6000);
        _minutes[0].setText(Long.toString(val));
        // to get seconds
        val = sysUpTime;
        _seconds[0].setText(Long.toString(val / 100));

        // remote set

        // updates the time duration info
        sysUpTime = 0;
        try
        {
            sysUpTime = Long.parseLong(_mibData.getValue("cmefg100RmtUptime",_instance2));
        }
        catch (NumberFormatException nfe)
        {
        }
        val = 0;
        // to get days
        	val = sysUpTime / 8640000;
        	sysUpTime -= (val * 8640000);
        _days[1].setText(Long.toString(val));
        // to get hours
        val = sysUpTime / 360000;
        sysUpTime -= (val * 360000);
        _hours[1].setText(Long.toString(val));
        // to get minutes
        val = sysUpTime / 6000;
        sysUpTime -= (val * 6000);
        _minutes[1].setText(Long.toString(val));
        // to get seconds
        val = sysUpTime;
        _seconds[1].setText(Long.toString(val / 100));

        // The remote fiber auto-negotiation value is shown but does not gate any buttons, since
        // the remote fiber port has no force buttons.
        String autoNegot2 =  _mibData.getValue("cmefg100RmtFiberAutoNegot",_instance2);
        _FiberAutoNegot[1].checkUpdState(autoNegot2);

        String autoNegot3 =  _mibData.getValue("cmefg100RmtTpAutoNegot",_instance2);
        _TpAutoNegot[1].checkUpdState(autoNegot3);

        _RmtTpAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv1000FDX",_instance2));
        _RmtTpAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv1000HDX",_instance2));

        _RmtTpAdv100FDX.checkUpdState(_mibData.getValue("cmmig270KpzYlHrp371RFS",_instance2));
        _RmtTpAdv100HDX.checkUpdState(_mibData.getValue("cmxte881QzvOaYed692JYV",_instance2));
        _RmtTpAdv10FDX.checkUpdState(_mibData.getValue("cmccc861GbdNdYzq63WAU",_instance2));
        _RmtTpAdv10HDX.checkUpdState(_mibData.getValue("cmjad270JhoWfCmt40QIH",_instance2));

        // Remote crossover uses the same pending-click rule, with curr_cr1 and _crossBtnHit1.
        cross = _mibData.getValue("cmefg100RmtTpCross",_instance2);

        if (curr_cr1.equals(cross) || _crossBtnHit1 == false)
        {
            _RmtAutoCross.setVisible(true);
            if (cross.equals("3"))
                _RmtAutoCross.setStateColor(Color.green);
            else
                _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDI.setVisible(true);
            if (cross.equals("1"))
                _RmtMDI.setStateColor(Color.green);
            else
                _RmtMDI.setStateColor(Color.gray);
            _RmtMDIX.setVisible(true);
            if (cross.equals("2"))
                _RmtMDIX.setStateColor(Color.green);
            else
                _RmtMDIX.setStateColor(Color.gray);
        } else
        {
            _crossBtnHit1 = false;
        }

        // SAC status and enable for both local ports.
        _LocTpSacStatus.setState(_mibData.getValue("cmefg100LocTpSacStatus",_instance));
        _LocTpSacEnable.checkUpdState(_mibData.getValue("cmefg100LocTpSacEnable",_instance));

        _LocFiberSacStatus.setState(_mibData.getValue("cmefg100LocFiberSacStatus",_instance));
        _LocFiberSacEnable.checkUpdState(_mibData.getValue("cmefg100LocFiberSacEnable",_instance));

        // hwMode is always false here, so only the session's read-only mode decides the enable
        // state below.
        boolean hwMode = false;

        // Read-only disables the force, auto-negotiation, advertise, crossover, reset, pause and
        // QoS pause controls and the SAC lamps. Otherwise they are all enabled, and the
        // auto-negotiation gating below then narrows them.
        if ((hwMode == true) || (_agentSession.isReadOnlyMode() == true))
        {
            _LocFiberForceFDX.setEnabled(false);
            _LocFiberForceHDX.setEnabled(false);
            _FiberAutoNegot[0].setEnabled(false);
            _FiberAutoNegot[1].setEnabled(false);
            _LocFiberAdv1000FDX.setEnabled(false);
            _linkPassEnabled.setEnabled(false);
            _LocFiberAdv1000HDX.setEnabled(false);
            _LocTpForceFDX.setEnabled(false);
            _LocTpForceHDX.setEnabled(false);
            _LocTpForce10M.setEnabled(false);
            _LocTpForce100M.setEnabled(false);
            _TpAutoNegot[0].setEnabled(false);
            _TpAutoNegot[1].setEnabled(false);
            _LocTpAdv1000FDX.setEnabled(false);
            _LocTpAdv1000HDX.setEnabled(false);
            _LocTpAdv100FDX.setEnabled(false);
            _LocTpAdv100HDX.setEnabled(false);
            _LocTpAdv10FDX.setEnabled(false);
            _LocTpAdv10HDX.setEnabled(false);
            _LocAutoCross.setEnabled(false);
            _LocMDI.setEnabled(false);
            _LocMDIX.setEnabled(false);
            _RmtTpForceFDX.setEnabled(false);
            _RmtTpForceHDX.setEnabled(false);
            _RmtTpForce10M.setEnabled(false);
            _RmtTpForce100M.setEnabled(false);
            _RmtTpAdv1000FDX.setEnabled(false);
            _RmtTpAdv1000HDX.setEnabled(false);
            _RmtTpAdv100FDX.setEnabled(false);
            _RmtTpAdv100HDX.setEnabled(false);
            _RmtTpAdv10FDX.setEnabled(false);
            _RmtTpAdv10HDX.setEnabled(false);
            _RmtAutoCross.setEnabled(false);
            _RmtMDI.setEnabled(false);
            _RmtMDIX.setEnabled(false);
            _RmtFactoryReset.setEnabled(false);
            _RmtSerialReset.setEnabled(false);
            _pauseBtn1[0].setEnabled(false);
            _pauseBtn2[0].setEnabled(false);
            _pauseBtn3[0].setEnabled(false);
            _pauseBtn4[0].setEnabled(false);
            _pauseBtn1[1].setEnabled(false);
            _pauseBtn2[1].setEnabled(false);
            _pauseBtn3[1].setEnabled(false);
            _pauseBtn4[1].setEnabled(false);
            _pauseBtn1[2].setEnabled(false);
            _pauseBtn2[2].setEnabled(false);
            _pauseBtn3[2].setEnabled(false);
            _pauseBtn4[2].setEnabled(false);
            _pauseBtn1[3].setEnabled(false);
            _pauseBtn2[3].setEnabled(false);
            _pauseBtn3[3].setEnabled(false);
            _pauseBtn4[3].setEnabled(false);
            _LocFiberSacStatus.setEnabled(false);
            _LocTpSacStatus.setEnabled(false);

            _qosPause[0].setEnabled(false);
            _qosPause[1].setEnabled(false);
            _qosPause[2].setEnabled(false);
            _qosPause[3].setEnabled(false);
        }
        else
        {
            _LocFiberForceFDX.setEnabled(true);
            _LocFiberForceHDX.setEnabled(true);
            _FiberAutoNegot[0].setEnabled(true);
            _FiberAutoNegot[1].setEnabled(true);
            _LocFiberAdv1000FDX.setEnabled(true);
            _LocFiberAdv1000HDX.setEnabled(true);
            _LocTpForceFDX.setEnabled(true);
            _LocTpForceHDX.setEnabled(true);
            _LocTpForce10M.setEnabled(true);
            _LocTpForce100M.setEnabled(true);
            _LocTpAdv1000FDX.setEnabled(true);
            _LocTpAdv1000HDX.setEnabled(true);
            _LocTpAdv100FDX.setEnabled(true);
            _LocTpAdv100HDX.setEnabled(true);
            _LocTpAdv10FDX.setEnabled(true);
            _LocTpAdv10HDX.setEnabled(true);
            _LocAutoCross.setEnabled(true);
            _linkPassEnabled.setEnabled(true);
            _LocMDI.setEnabled(true);
            _LocMDIX.setEnabled(true);
            _RmtTpForceFDX.setEnabled(true);
            _RmtTpForceHDX.setEnabled(true);
            _TpAutoNegot[0].setEnabled(true);
            _TpAutoNegot[1].setEnabled(true);
            _RmtTpAdv1000FDX.setEnabled(true);
            _RmtTpAdv1000HDX.setEnabled(true);
            _RmtTpAdv100FDX.setEnabled(true);
            _RmtTpAdv100HDX.setEnabled(true);
            _RmtTpAdv10FDX.setEnabled(true);
            _RmtTpAdv10HDX.setEnabled(true);
            _RmtAutoCross.setEnabled(true);
            _RmtMDI.setEnabled(true);
            _RmtMDIX.setEnabled(true);
            _RmtFactoryReset.setEnabled(true);
            _RmtSerialReset.setEnabled(true);
            _pauseBtn1[0].setEnabled(true);
            _pauseBtn2[0].setEnabled(true);
            _pauseBtn3[0].setEnabled(true);
            _pauseBtn4[0].setEnabled(true);
            _pauseBtn1[1].setEnabled(true);
            _pauseBtn2[1].setEnabled(true);
            _pauseBtn3[1].setEnabled(true);
            _pauseBtn4[1].setEnabled(true);
            _pauseBtn1[2].setEnabled(true);
            _pauseBtn2[2].setEnabled(true);
            _pauseBtn3[2].setEnabled(true);
            _pauseBtn4[2].setEnabled(true);
            _pauseBtn1[3].setEnabled(true);
            _pauseBtn2[3].setEnabled(true);
            _pauseBtn3[3].setEnabled(true);
            _pauseBtn4[3].setEnabled(true);
            _LocFiberSacStatus.setEnabled(true);
            _LocTpSacStatus.setEnabled(true);
            _qosPause[0].setEnabled(true);
            _qosPause[1].setEnabled(true);
            _qosPause[2].setEnabled(true);
            _qosPause[3].setEnabled(true);
        }



        // QoS pause for each group, local then remote, refreshed on every reply.
        _qosPause[0].checkUpdState(_mibData.getValue("cmefg100LocFiberQosPause",_instance));
        _qosPause[1].checkUpdState(_mibData.getValue("cmefg100LocTpQosPause",_instance));
        _qosPause[2].checkUpdState(_mibData.getValue("cmefg100RmtFiberQosPause",_instance2));
        _qosPause[3].checkUpdState(_mibData.getValue("cmefg100RmtTpQosPause",_instance2));

        // Must run after the enable block, because it overrides it. Auto-negotiation "1" disables
        // the force buttons; any other value disables the 1000 Mb advertise controls. This covers
        // local fiber, local TP and remote TP.
        if (autoNegot.equals("1"))
        {
            _LocFiberForceFDX.setEnabled(false);
            _LocFiberForceHDX.setEnabled(false);
        }
        else
        {
            _LocFiberAdv1000FDX.setEnabled(false);
            _LocFiberAdv1000HDX.setEnabled(false);
        }
        if (autoNegot1.equals("1"))
        {
            _LocTpForceFDX.setEnabled(false);
            _LocTpForceHDX.setEnabled(false);
            _LocTpForce10M.setEnabled(false);
            _LocTpForce100M.setEnabled(false);
        }
        else
        {
            _LocTpAdv1000FDX.setEnabled(false);
            _LocTpAdv1000HDX.setEnabled(false);
        }
        if (autoNegot3.equals("1"))
        {
            _RmtTpForceFDX.setEnabled(false);
            _RmtTpForceHDX.setEnabled(false);
            _RmtTpForce10M.setEnabled(false);
            _RmtTpForce100M.setEnabled(false);
        }
        else
        {
            _RmtTpAdv1000FDX.setEnabled(false);
            _RmtTpAdv1000HDX.setEnabled(false);
        }

        // Pause modes "1" to "4" select the matching radio, unless a click is pending for a
        // different mode. A matching or absent click clears the pending value. For example, after
        // a click on mode 3, a reply still reading "1" leaves the radio on 3, and a reply reading
        // "3" reselects it and sets button_hit1 to 0.
        String pause_mode = _mibData.getValue("cmefg100LocFiberPause",_instance);
        if (pause_mode.equals("1"))
        {

            if (button_hit1 == 0 || button_hit1 == 1)
            {
                _pauseBtn1[0].setSelected(true);
                button_hit1 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit1 == 0 || button_hit1 == 2)
            {
                _pauseBtn2[0].setSelected(true);
                button_hit1 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit1 == 0 || button_hit1 == 3)
            {
                _pauseBtn3[0].setSelected(true);
                button_hit1 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit1 == 0 || button_hit1 == 4)
            {
                _pauseBtn4[0].setSelected(true);
                button_hit1 = 0;
            }
        }

        // Local TP pause, same rule with button_hit2.
        pause_mode = _mibData.getValue("cmefg100LocTpPause",_instance);
        if (pause_mode.equals("1"))
        {

            if (button_hit2 == 0 || button_hit2 == 1)
            {
                _pauseBtn1[1].setSelected(true);
                button_hit2 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit2 == 0 || button_hit2 == 2)
            {
                _pauseBtn2[1].setSelected(true);
                button_hit2 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit2 == 0 || button_hit2 == 3)
            {
                _pauseBtn3[1].setSelected(true);
                button_hit2 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit2 == 0 || button_hit2 == 4)
            {
                _pauseBtn4[1].setSelected(true);
                button_hit2 = 0;
            }
        }
        // Remote fiber pause, same rule with button_hit3.
        pause_mode = _mibData.getValue("cmefg100RmtFiberPause",_instance2);
        if (pause_mode.equals("1"))
        {

            if (button_hit3 == 0 || button_hit3 == 1)
            {
                _pauseBtn1[2].setSelected(true);
                button_hit3 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit3 == 0 || button_hit3 == 2)
            {
                _pauseBtn2[2].setSelected(true);
                button_hit3 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit3 == 0 || button_hit3 == 3)
            {
                _pauseBtn3[2].setSelected(true);
                button_hit3 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit3 == 0 || button_hit3 == 4)
            {
                _pauseBtn4[2].setSelected(true);
                button_hit3 = 0;
            }
        }
        // Remote TP pause, same rule with button_hit4.
        pause_mode = _mibData.getValue("cmefg100RmtTpPause",_instance2);
        if (pause_mode.equals("1"))
        {

            if (button_hit4 == 0 || button_hit4 == 1)
            {
                _pauseBtn1[3].setSelected(true);
                button_hit4 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit4 == 0 || button_hit4 == 2)
            {
                _pauseBtn2[3].setSelected(true);
                button_hit4 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit4 == 0 || button_hit4 == 3)
            {
                _pauseBtn3[3].setSelected(true);
                button_hit4 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit4 == 0 || button_hit4 == 4)
            {
                _pauseBtn4[3].setSelected(true);
                button_hit4 = 0;
            }
        }
    }

    /*
     * Update OAM data
     */
    private void _updateDetailsOAM() {
        // OAM values are shown only when the cached enable reads "1". Every local and remote value
        // is read through _instance1, the instance all OAM objects were registered under. Any
        // other enable value hides both panels.
        if (enableOam.equals("1")) {
            _OamActiveMode[0].setState(_mibDataZ.getValue("cmefg100LocOamActiveMode", _instance1));
            String cfgrev = _mibDataZ.getValue("cmefg100LocOamConfigRevision", _instance1);
            _OamConfigRevision[0].setText(cfgrev);
            _OamCriticalEvent[0].setState(_mibDataZ.getValue("cmefg100LocOamCriticalEvent", _instance1));
            _OamLastGasp[0].setState(_mibDataZ.getValue("cmefg100LocOamLastGasp", _instance1));
            _OamLinkEvents[0].setState(_mibDataZ.getValue("cmefg100LocOamLinkEvents", _instance1));
            _OamLinkFault[0].setState(_mibDataZ.getValue("cmefg100LocOamLinkFault", _instance1));
            _OamLocDteDisc[0].setState(_mibDataZ.getValue("cmbuc388YxcNhmRnjWacXvnl", _instance1));
            _OamRmtDteDisc[0].setState(_mibDataZ.getValue("cmjsw290InbWxnTenKwjClss", _instance1));
            // MAC addresses are formatted by Utils.macString with "." separators; the vendor
            // fields below use spaces.
            _OamMacAddress[0].setText(Utils.macString(_mibDataZ.getValue("cmefg100LocOamMacAddress", _instance1), "."));
            _OamMaxOamPduSize[0].setText(_mibDataZ.getValue("cmjmm579YgiZcpAueUstGsqKooa", _instance1));
            _OamMultiplexorState[0].setState(_mibDataZ.getValue("cmefg100LocOamMultiplexorState", _instance1));
            _OamParserState[0].setState(_mibDataZ.getValue("cmefg100LocOamParserState", _instance1));
            _OamUnidirectional[0].setState(_mibDataZ.getValue("cmefg100LocOamUnidirectional", _instance1));
            _OamVarRetrieval[0].setState(_mibDataZ.getValue("cmefg100LocOamVarRetrieval", _instance1));
            _OamActiveMode[1].setState(_mibDataZ.getValue("cmefg100RmtOamActiveMode", _instance1));
            cfgrev = _mibDataZ.getValue("cmefg100RmtOamPeerConfigRevision", _instance1);
            _OamConfigRevision[1].setText(cfgrev);
            _OamCriticalEvent[1].setState(_mibDataZ.getValue("cmefg100RmtOamCriticalEvent", _instance1));
            _OamLastGasp[1].setState(_mibDataZ.getValue("cmefg100RmtOamLastGasp", _instance1));
            _OamLinkEvents[1].setState(_mibDataZ.getValue("cmefg100RmtOamLinkEvents", _instance1));
            _OamLinkFault[1].setState(_mibDataZ.getValue("cmefg100RmtOamLinkFault", _instance1));
            _OamLocDteDisc[1].setState(_mibDataZ.getValue("cmokc115OdaUekZumMcrZiyx", _instance1));
            _OamRmtDteDisc[1].setState(_mibDataZ.getValue("cmzsw140AbgJkpOobDtvQsid", _instance1));
            _OamMacAddress[1].setText(Utils.macString(_mibDataZ.getValue("cmefg100RmtOamPeerMacAddress", _instance1), "."));
            _OamMaxOamPduSize[1].setText(_mibDataZ.getValue("cmefg100RmtOamPeerMaxOamPduSize", _instance1));
            _OamMultiplexorState[1].setState(_mibDataZ.getValue("cmefg100RmtOamPeerMultiplexorState", _instance1));
            _OamParserState[1].setState(_mibDataZ.getValue("cmefg100RmtOamPeerParserState", _instance1));
            _OamUnidirectional[1].setState(_mibDataZ.getValue("cmefg100RmtOamUnidirectional", _instance1));
            _OamVarRetrieval[1].setState(_mibDataZ.getValue("cmefg100RmtOamVarRetrieval", _instance1));
            _OamOperStatus.setState(_mibDataZ.getValue("cmefg100LocOamOperStatus", _instance1));
            _LocOamRmtLoopback.setState(_mibDataZ.getValue("cmefg100LocOamRmtLoopback", _instance1));

            _OamDuplicateEventNotificationRx.setText(_mibDataZ.getValue("cmefg100LocOamDuplicateEventNotificationRx", _instance1));
            _OamFramesLostDueToOamError.setText(_mibDataZ.getValue("cmefg100LocOamFramesLostDueToOamError", _instance1));
            _OamInformationRx.setText(_mibDataZ.getValue("cmefg100LocOamInformationRx", _instance1));
            _OamInformationTx.setText(_mibDataZ.getValue("cmefg100LocOamInformationTx", _instance1));
            _OamLoopbackControlRx.setText(_mibDataZ.getValue("cmefg100LocOamLoopbackControlRx", _instance1));
            _OamLoopbackControlTx.setText(_mibDataZ.getValue("cmefg100LocOamLoopbackControlTx", _instance1));
            _OamOrgSpecificRx.setText(_mibDataZ.getValue("cmefg100LocOamOrgSpecificRx", _instance1));
            _OamOrgSpecificTx.setText(_mibDataZ.getValue("cmefg100LocOamOrgSpecificTx", _instance1));
            _OamControlInUnknownOpcodes.setText(_mibDataZ.getValue("cmefg100LocOamControlInUnknownOpcodes", _instance1));
            _OamPeerVendorInfo.setText(Utils.macString(_mibDataZ.getValue("cmefg100RmtOamPeerVendorInfo", _instance1), " "));
            _OamPeerVendorOui.setText(Utils.macString(_mibDataZ.getValue("cmefg100RmtOamPeerVendorOui", _instance1), " "));

            // A remote loopback value of 1, 2 or 3 lights the matching button green and the others
            // gray. A non-numeric value stays 0 and leaves all three gray.
            int cross = 0;
            try {
                cross = Integer.parseInt(_mibDataZ.getValue("cmefg100RmtOamRmtLoopback", _instance1));
            } catch (NumberFormatException e) {
            }

            _RmtOamLoopback.setVisible(true);
            if (cross == 1) {
                _RmtOamLoopback.setStateColor(Color.green);
            } else {
                _RmtOamLoopback.setStateColor(Color.gray);
            }

            _RmtAltLoopback.setVisible(true);
            if (cross == 2) {
                _RmtAltLoopback.setStateColor(Color.green);
            } else {
                _RmtAltLoopback.setStateColor(Color.gray);
            }

            _RmtDisLoopback.setVisible(true);
            if (cross == 3) {
                _RmtDisLoopback.setStateColor(Color.green);
            } else {
                _RmtDisLoopback.setStateColor(Color.gray);
            }

            oamPanel[0].setVisible(true);
            oamPanel[1].setVisible(true);

        } else {
            oamPanel[0].setVisible(false);
            oamPanel[1].setVisible(false);
        }

        // hwMode is always false, so the admin control is enabled unless the session is read-only.
        boolean hwMode = false;

        if (!hwMode && !_agentSession.isReadOnlyMode()) {
            _OamAdminControl.setEnabled(true);
        } else {
            _OamAdminControl.setEnabled(false);
        }
    }

    /*
     * Update DMI data
     */
    private void _updateDetailsDMI() {
        // Fills the DMI tab from a _mibDataY reply. Transceiver fields are copied for sides with
        // isXcvr, and measurements for sides with isDMI. Then, for each DMI side, thresholds are
        // reloaded every fourth call, all alarm lamps are reset and one lit per alarm code, and
        // intrusion is flagged when received power is below the threshold. Empty power or
        // threshold text counts as 0.
        int lr;
        double rxDb;
        double txp;

        if (isXcvr[0] == true) {
            _DmiNomBitRate[0].setText(_mibDataY.getValue("cmefg100LocDmiBitRate", _instance));
            _DmiFibWaveLen[0].setText(_mibDataY.getValue("cmefg100LocDmiWaveLength", _instance));
            _LenSupp9125[0].setText(_mibDataY.getValue("cmcsn259ZwsLqfDpbBplu2279", _instance));
            _LenSupp50125[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSupp50125", _instance));
            _LenSupp625125[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSupp625125", _instance));
            _LenSuppCopper[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSuppCopper", _instance));
        }
        if (isXcvr[1] == true) {
            _DmiNomBitRate[1].setText(_mibDataY.getValue("cmefg100RmtDmiBitRate", _instance2));
            _DmiFibWaveLen[1].setText(_mibDataY.getValue("cmefg100RmtDmiWaveLength", _instance2));
            _LenSupp9125[1].setText(_mibDataY.getValue("cmjgu371XvbIlpHgaBlxu3750", _instance2));
            _LenSupp50125[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSupp50125", _instance2));
            _LenSupp625125[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSupp625125", _instance2));
            _LenSuppCopper[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSuppCopper", _instance2));
        }
        if (isDMI[0] == true) {
            // Receive power is shown as read, in the field labeled uW, and in dBm. "500" is
            // divided by 1000 to give 0.5, and 10 * log10(0.5) = -3.0103, shown as "-3.010".
            String dmW = _mibDataY.getValue("cmefg100LocDmiRxPower", _instance);
            _DmiRxPower1[0].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiRxPower2[0].setText(resultFormat.format(rxDb));

            // Celsius comes from _dmiTempC, and Fahrenheit is rounded by cToF. "253" gives 25.3
            // °C; 9 * 25.3 / 5 + 32 = 77.54, rounded to 78, shown as "78.0".
            double rxp = _dmiTempC(_mibDataY.getValue("cmefg100LocDmiTemp", _instance));

            _DmiTempC[0].setText(resultFormatT.format(rxp));
            txp = cToF(rxp);
            String dmistat = _mibDataY.getValue("cmefg100LocDmiTempAlarm", _instance);
            // A temperature alarm of "2" shows 0.0 °F, while the Celsius field keeps its value.
            if (dmistat.equals("2")) {
                txp = 0.0;
            }
            _DmiTempF[0].setText(resultFormatT.format(txp));

            _DmiBiasCurr[0].setText(_mibDataY.getValue("cmefg100LocDmiTxBiasCurrent", _instance));
            dmW = _mibDataY.getValue("cmefg100LocDmiTxPower", _instance);
            _DmiTxPower1[0].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiTxPower2[0].setText(resultFormat.format(rxDb));
        }
        if (isDMI[1] == true) {
            String dmW = _mibDataY.getValue("cmefg100RmtDmiRxPower", _instance2);
            _DmiRxPower1[1].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiRxPower2[1].setText(resultFormat.format(rxDb));

            double rxp = _dmiTempC(_mibDataY.getValue("cmefg100RmtDmiTemp", _instance2));
            _DmiTempC[1].setText(resultFormatT.format(rxp));
            txp = cToF(rxp);
            // The remote side also shows 0.0 °F for an empty alarm value.
            String dmistat = _mibDataY.getValue("cmefg100RmtDmiTempAlarm", _instance2);
            if (dmistat.equals("2")) {
                txp = 0.0;
            } else if (dmistat.equals("")) {
                txp = 0.0;
            }
            _DmiTempF[1].setText(resultFormatT.format(txp));

            _DmiBiasCurr[1].setText(_mibDataY.getValue("cmefg100RmtDmiTxBiasCurrent", _instance2));
            dmW = _mibDataY.getValue("cmefg100RmtDmiTxPower", _instance2);
            _DmiTxPower1[1].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiTxPower2[1].setText(resultFormat.format(rxDb));
        }

        // Reload period for the threshold fields. It must be a power of two for the mask test
        // below to work.
        int WaitPol0 = 4;
        int WaitPol1 = 4;

        for (lr = 0; lr < 2; lr++) {
            if (lr == 0 && !isDMI[0]) {
                continue;
            }
            if (lr == 1 && !isDMI[1]) {
                continue;
            }

            if (lr == 0) {
                // Subtraction binds tighter than &, so this is polling0 & 3, which is true on
                // counts 0, 4, 8 and so on. After a Set resets the count to 1, counts 1, 2 and 3
                // skip the reload and count 4 reloads.
                if ((polling0 & WaitPol0 - 1) == 0) {
                    rxDb = 0.0;
                    String dmW = _mibDataY.getValue("cmefg100LocDmiRxPowerThreshold", _instance);
                    _RxPwrIntThrh[lr].updateText(dmW);
                    rxDb = mW_to_dB(dmW);
                    _RxPwrIntThrh1[lr].updateText(resultFormat.format(rxDb));
                }
                polling0++;
            } else {
                if ((polling1 & WaitPol1 - 1) == 0) {
                    String dmW = _mibDataY.getValue("cmefg100RmtDmiRxPowerThreshold", _instance2);
                    _RxPwrIntThrh[lr].updateText(dmW);
                    rxDb = mW_to_dB(dmW);
                    _RxPwrIntThrh1[lr].updateText(resultFormat.format(rxDb));
                }
                polling1++;
            }

            // All 24 lamps of this side go to "2" first, so an alarm code outside 1 to 6, or
            // empty, leaves them all off.
            _RPwrAlNormal[lr].setState("2");
            _RPwrAlUnsupp[lr].setState("2");
            _RPwrAlLoWarn[lr].setState("2");
            _RPwrAlHiWarn[lr].setState("2");
            _RPwrAlLoAlrm[lr].setState("2");
            _RPwrAlHiAlrm[lr].setState("2");
            _TempAlNormal[lr].setState("2");
            _TempAlUnsupp[lr].setState("2");
            _TempAlLoWarn[lr].setState("2");
            _TempAlHiWarn[lr].setState("2");
            _TempAlLoAlrm[lr].setState("2");
            _TempAlHiAlrm[lr].setState("2");
            _BiasAlNormal[lr].setState("2");
            _BiasAlUnsupp[lr].setState("2");
            _BiasAlLoWarn[lr].setState("2");
            _BiasAlHiWarn[lr].setState("2");
            _BiasAlLoAlrm[lr].setState("2");
            _BiasAlHiAlrm[lr].setState("2");
            _TPwrAlNormal[lr].setState("2");
            _TPwrAlUnsupp[lr].setState("2");
            _TPwrAlLoWarn[lr].setState("2");
            _TPwrAlHiWarn[lr].setState("2");
            _TPwrAlLoAlrm[lr].setState("2");
            _TPwrAlHiAlrm[lr].setState("2");

            // Receive Power Alarm
            String dmistat = "";
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiRxPowerAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiRxPowerAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _RPwrAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _RPwrAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _RPwrAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _RPwrAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _RPwrAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _RPwrAlHiAlrm[lr].setState("1");
            }

            // Temperature Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTempAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTempAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _TempAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _TempAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _TempAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _TempAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _TempAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _TempAlHiAlrm[lr].setState("1");
            }

            // Bias Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTxBiasAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTxBiasAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _BiasAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _BiasAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _BiasAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _BiasAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _BiasAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _BiasAlHiAlrm[lr].setState("1");
            }

            // Power Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTxPowerAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTxPowerAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _TPwrAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _TPwrAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _TPwrAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _TPwrAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _TPwrAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _TPwrAlHiAlrm[lr].setState("1");
            }

            // Intrusion compares the displayed uW text with the displayed threshold text, not
            // fresh fetch values. With power 40 and threshold 50 the lamp goes to "1"; equal
            // values leave it at "2". Non-numeric text throws NumberFormatException.
            _IntrusionDet[lr].setState("2");
            dmistat = _DmiRxPower1[lr].getText();
            double rxp;

            if (dmistat.equals("")) {
                rxp = 0.0;
            } else {
                rxp = Double.parseDouble(dmistat);
            }
            dmistat = _RxPwrIntThrh[lr].getText();
            double inTrD;
            if (dmistat.equals("")) {
                inTrD = 0.0;
            } else {
                inTrD = Double.parseDouble(dmistat);
            }
            if (rxp < inTrD) {
                _IntrusionDet[lr].setState("1");
            }

        }
    }

    /**
     * Local MDI click: writes "1" only when the fetched mode is MDIX or auto, records it in
     * curr_cr and paints the buttons at once. In every case _crossBtnHit is set, so _updateDetails
     * ignores one reply that still shows the old mode.
     */
    private void _doMDIAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        if(cross.equals("2") || cross.equals("3")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "1");
            curr_cr = "1";
            _LocMDI.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDIX.setStateColor(Color.gray);
        }
        else
            _LocMDI.setStateColor(Color.gray);

        _crossBtnHit = true;
    }
    /**
     * Local MDIX click, writing "2" when the mode is MDI or auto.
     */
    private void _doMDIXAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        if (cross.equals("1") || cross.equals("3")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "2");
            curr_cr = "2";
            _LocMDIX.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDI.setStateColor(Color.gray);
        }
        else
            _LocMDIX.setStateColor(Color.gray);

        _crossBtnHit = true;
    }
    /**
     * Local auto-crossover click, writing "3" when the mode is MDI or MDIX.
     */
    private void _doAutoCrossAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        if(cross.equals("1") || cross.equals("2")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "3");
            curr_cr = "3";
            _LocAutoCross.setStateColor(Color.green);
            _LocMDI.setStateColor(Color.gray);
            _LocMDIX.setStateColor(Color.gray);
        }
        else
            _LocAutoCross.setStateColor(Color.gray);

        _crossBtnHit = true;
    }

    /**
     * Remote counterparts: they write cmefg100RmtTpCross and track curr_cr1 and _crossBtnHit1.
     */
    private void _doMDIAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if (cross.equals("2") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "1");
            curr_cr1 = "1";
            _RmtMDI.setStateColor(Color.green);
            _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDIX.setStateColor(Color.gray);
        }
        else
            _RmtMDI.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }
    private void _doMDIXAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if (cross.equals("1") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "2");
            curr_cr1 = "2";
            _RmtMDIX.setStateColor(Color.green);
            _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDI.setStateColor(Color.gray);
        }
        else
            _RmtMDIX.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }
    private void _doAutoCrossAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if(cross.equals("1") || cross.equals("2")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "3");
            curr_cr1 = "3";
            _RmtAutoCross.setStateColor(Color.green);
            _RmtMDI.setStateColor(Color.gray);
            _RmtMDIX.setStateColor(Color.gray);
        }
        else
            _RmtAutoCross.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }

    /**
     * Remote OAM loopback button: writes "1" to the remote loopback object only when it currently
     * reads "2" or "3".
     */
    private void _doRmtOamLPAction(String instance1) {
        String cross = _mibDataZ.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if(cross.equals("2") || cross.equals("3")) {
            _mibDataZ.setValue("cmefg100RmtOamRmtLoopback", _instance1, "1");
            curr_cr = "2";
            _LocMDIX.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDI.setStateColor(Color.gray);
        }
        else
            _LocMDIX.setStateColor(Color.gray);
    }
    /**
     * Writes "2" when the loopback reads "1" or "3". No pending click is tracked, so the next OAM
     * reply repaints from the device.
     */
    private void _doRmtAltLPAction(String instance1) {
        String cross = _mibDataZ.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if (cross.equals("1") || cross.equals("3")) {
            _mibDataZ.setValue("cmefg100RmtOamRmtLoopback", _instance1, "2");
        }
    }
    /**
     * Writes "3" when the loopback reads "1" or "2". Any other value, including empty, writes
     * nothing.
     */
    private void _doRmtDisLPAction(String instance1) {
        String cross = _mibDataZ.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if (cross.equals("1") || cross.equals("2")) {
            _mibDataZ.setValue("cmefg100RmtOamRmtLoopback", _instance1, "3");
        }
    }
    // toggle the SAC enable setting according to the current SAC status
    private void _doFiberSACActionL() {
        // Status "1" writes enable "2", status "2" writes enable "1", and any other status writes
        // nothing.
        String stat;
        stat=_mibData.getValue("cmefg100LocFiberSacStatus", _instance);
        if(stat.equals("1"))
            _mibData.setValue("cmefg100LocFiberSacEnable", _instance, "2");
        else if(stat.equals("2"))
            _mibData.setValue("cmefg100LocFiberSacEnable", _instance, "1");
    }
    /**
     * The same toggle for the local TP SAC enable.
     */
    private void _doTpSACActionL() {
        String stat;
        stat=_mibData.getValue("cmefg100LocTpSacStatus", _instance);
        if(stat.equals("1"))
            _mibData.setValue("cmefg100LocTpSacEnable", _instance, "2");
        else if(stat.equals("2"))
            _mibData.setValue("cmefg100LocTpSacEnable", _instance, "1");
    }

   /**
    * Show the details tab.
    * 
    * @param cp the display window component.
    */
   @Override
   public void showDetails(JComponent cp)
   {
     // New detail fetches are created first, because the toggle listeners built below are given
     // _mibData and the bandwidth fields read from it straight away.
     _initDetailsMibData();

     // set the layout
     cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

     // fixed height panel
     JPanel pan1 = Utils.createFixedHeightJPanel();

     pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

     // Device info header with a help button and a refresh action that fetches _mibData again.
     _devInfoPanel =
       new DeviceInfoPanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HELP"),
                           AppUtils.createHelpBtnActionListener("cmefg100.html"),
			   new ActionListener() {
			     public void actionPerformed(ActionEvent e) {
			       _mibData.fetchData();
			     }
			   },
                           1);

     pan1.add(_devInfoPanel);

     // tab
     JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEFT));

     // Tabs are appended in build order: base, advanced, OAM, counters, MAC, VLAN and
     // configuration. The DMI tab is built here but appended later by dataFetchCompleted, after
     // all the others.
     tabbedPane = new JTabbedPane();
     pan3.add(tabbedPane);

     // button margins
     Insets btnInsets = new Insets(0, 0, 0, 0);

     /*
      * base tab
      */

     JPanel _mainTab = Utils.createFixedHeightJPanel();
     _mainTab.setLayout(new FlowLayout(FlowLayout.LEADING));

     // tab name
     _mainTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_BASE"));
     // Base tab column: local info and local ports, then remote info and remote ports when a
     // remote unit is detected.
     JPanel _mainTabX = new JPanel(new GridLayout2(4, 1, 0, 0));

     JPanel InfoPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
     InfoPanel.setBackground(loc_color);
     InfoPanel.add(getFWPanel(0));
     InfoPanel.add(getSTestPanel(0));

     String label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");
     // Link pass-through control. Like the other EnableDisableControls here, its button listener
     // is built from the control, _mibData, the object name and the instance, and _updateDetails
     // sets its state through checkUpdState.
     _linkPassEnabled = new EnableDisableControl(null, null, 2, 3, btnInsets, label1, label1, loc_color);
     _linkPassEnabled.setBackground(loc_color);
     _linkPassEnabled.setShowOnNotSupported(true);
     _linkPassEnabled.setExpandableButton(true);
     _linkPassEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_linkPassEnabled, _mibData, "cmefg100LinkPassThrough", _instance));
     _linkPassEnabled.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));
     _linkPassEnabled.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
     _linkPassEnabled.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
     InfoPanel.add(_linkPassEnabled);
     InfoPanel.add(getSysTmPanel(0, loc_color));

     JPanel _mainTab1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
     _mainTab1.setLayout(new GridLayout2(1, 2, 0, 0));
     _mainTab1.setAlignmentX(Component.TOP_ALIGNMENT);
     _mainTab1.setAlignmentY(Component.LEFT_ALIGNMENT);
     _mainTab1.setBackground(loc_color);

     // Local fiber group: connector text and link on top, then duplex with force buttons,
     // auto-negotiation with advertise controls, and an empty third column.
     JPanel FibPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
     FibPanel.setBackground(new Color( 230,230,250));

     FibPanel.setLayout(new GridLayout2(2, 1, 0, 0));
     FibPanel.setBackground(loc_color);

     JPanel fiberConnPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

     fiberConnPanel.setBackground(loc_color);


     // fiber connector description
     _fiberConnText = AppUtils.createConnectorDescrField();
     _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
     fiberConnPanel.add(_fiberConnText);

     // fiber link status
     fiberConnPanel.add(getFibLnkPanel(0)); // fiber link panel

     JPanel box2Col1 = new JPanel(new GridLayout2(3, 1, 0, 0));
     box2Col1.setBackground(loc_color);

     // Force full duplex writes "1" and force half duplex writes "2" to the local fiber duplex
     // object.
     _LocFiberForceFDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
     _LocFiberForceFDX.setBackground(loc_color);
     _LocFiberForceFDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocFiberDuplex", _instance, "1");
       }
     });
     _LocFiberForceHDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
     _LocFiberForceHDX.setBackground(loc_color);
     _LocFiberForceHDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocFiberDuplex", _instance, "2");
       }
     });


     box2Col1.add(getFibDupPanel(0));

     box2Col1.add(_LocFiberForceFDX);
     box2Col1.add(_LocFiberForceHDX);
     JPanel box2Col2 = new JPanel(new GridLayout2(3, 1, 0, 0));
     box2Col2.add(getFANPanel(0));
     box2Col2.setBackground(loc_color);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX");
     _LocFiberAdv1000FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocFiberAdv1000FDX.setBackground(loc_color);

     _LocFiberAdv1000FDX.setShowOnNotSupported(true);
     _LocFiberAdv1000FDX.setExpandableButton(true);
     _LocFiberAdv1000FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocFiberAdv1000FDX, _mibData, "cmefg100LocFiberAdv1000FDX", _instance));
     _LocFiberAdv1000FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_FIBER_1000FDX_STATUS"));
     _LocFiberAdv1000FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
     _LocFiberAdv1000FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
     box2Col2.add(_LocFiberAdv1000FDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX");
     _LocFiberAdv1000HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocFiberAdv1000HDX.setBackground(loc_color);

     _LocFiberAdv1000HDX.setShowOnNotSupported(true);
     _LocFiberAdv1000HDX.setExpandableButton(true);
     _LocFiberAdv1000HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocFiberAdv1000HDX, _mibData, "cmefg100LocFiberAdv1000HDX", _instance));
     _LocFiberAdv1000HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_FIBER_1000HDX_STATUS"));
     _LocFiberAdv1000HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_ENABLE"));
     _LocFiberAdv1000HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_DISABLE"));
     box2Col2.add(_LocFiberAdv1000HDX);




     // The third column holds only an empty panel, keeping the three-column grid the same as on
     // the copper side.
     JPanel box2Col3 = new JPanel();
     box2Col3.setLayout(new BoxLayout(box2Col3, BoxLayout.X_AXIS));
     box2Col3.setBackground(loc_color);
     JPanel b2c3_dummy = new JPanel();
     b2c3_dummy.setBackground(loc_color);
     box2Col3.add(new JPanel());

// layout
     JPanel box2 = new JPanel(new GridLayout2(1, 3, 0, 0));
     box2.setBackground(loc_color);
     box2.setAlignmentX(Component.TOP_ALIGNMENT);
     box2.setAlignmentY(Component.LEFT_ALIGNMENT);

     box2.add(box2Col1);
     box2.add(box2Col2);
     box2.add(box2Col3);
     FibPanel.add(fiberConnPanel);
     FibPanel.add(box2);
     _mainTab1.add(FibPanel);

//copper



     JPanel TPPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
     TPPanel.setBackground(new Color( 230,230,250));

     TPPanel.setAlignmentX(Component.TOP_ALIGNMENT);
     TPPanel.setAlignmentY(Component.LEFT_ALIGNMENT);
     TPPanel.setBackground(loc_color);

     JPanel box9 = new JPanel(new GridLayout2(2, 1, 0, 0));
     box9.setBackground(loc_color);
     box9.setAlignmentX(Component.TOP_ALIGNMENT);
     box9.setAlignmentY(Component.LEFT_ALIGNMENT);
     box9.setBackground(loc_color);

     // copper connector description and link status
     JPanel tpConnPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

     tpConnPanel.setBackground(loc_color);

     // copper connector description
     _copConnText = AppUtils.createConnectorDescrField();
     _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_CONN"));
     tpConnPanel.add(_copConnText);

     // link status
     tpConnPanel.add(getTpLnkPanel(0));
     box9.add(tpConnPanel);

     JPanel box3 = new JPanel(new GridLayout2(1, 2, 0, 0));


     box3.setBackground(loc_color);


     // copper force duplex and speed panel


     JPanel box3Col1 = new JPanel(new GridLayout2(5, 1, 1, 1));
     box3Col1.setBackground(loc_color);

     // Copper force buttons: duplex "1" or "2", and speed "1" for 10M or "2" for 100M.
     _LocTpForceFDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
     _LocTpForceFDX.setBackground(loc_color);
     _LocTpForceFDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
     _LocTpForceFDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocTpDuplex", _instance, "1");
       }
     });
     _LocTpForceHDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
     _LocTpForceHDX.setBackground(loc_color);
     _LocTpForceHDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
     _LocTpForceHDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocTpDuplex", _instance, "2");
       }
     });
     _LocTpForce10M =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
     _LocTpForce10M.setBackground(loc_color);

     _LocTpForce10M.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
     _LocTpForce10M.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocTpSpeed", _instance, "1");
       }
     });
     _LocTpForce100M =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
     _LocTpForce100M.setBackground(loc_color);
     _LocTpForce100M.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
     _LocTpForce100M.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocTpSpeed", _instance, "2");
       }
     });

     box3Col1.add(getTpDupPanel(0));
     box3Col1.add(_LocTpForceFDX);
     box3Col1.add(_LocTpForceHDX);
     box3Col1.add(_LocTpForce10M);
     box3Col1.add(_LocTpForce100M);


     // copper advertised panel
     JPanel box3Col2 = new JPanel(new GridLayout2(5, 1, 0, 0));
     box3Col2.setBackground(loc_color);

     box3Col2.add(getTANPanel(0));
     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX");
     _LocTpAdv1000FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv1000FDX.setBackground(loc_color);

     _LocTpAdv1000FDX.setShowOnNotSupported(true);
     _LocTpAdv1000FDX.setExpandableButton(true);
     _LocTpAdv1000FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv1000FDX, _mibData, "cmefg100LocTpAdv1000FDX", _instance));
      _LocTpAdv1000FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
     _LocTpAdv1000FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
     _LocTpAdv1000FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
     box3Col2.add(_LocTpAdv1000FDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX");
     _LocTpAdv1000HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv1000HDX.setBackground(loc_color);

     _LocTpAdv1000HDX.setShowOnNotSupported(true);
     _LocTpAdv1000HDX.setExpandableButton(true);
     _LocTpAdv1000HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv1000HDX, _mibData, "cmefg100LocTpAdv1000HDX", _instance));
      _LocTpAdv1000HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000HDX_STATUS"));
     _LocTpAdv1000HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_ENABLE"));
     _LocTpAdv1000HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_DISABLE"));
     box3Col2.add(_LocTpAdv1000HDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
     _LocTpAdv100FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv100FDX.setBackground(loc_color);

     _LocTpAdv100FDX.setShowOnNotSupported(true);
     _LocTpAdv100FDX.setExpandableButton(true);
     _LocTpAdv100FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv100FDX, _mibData, "cmefg100LocTpAdv100FDX", _instance));
      _LocTpAdv100FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
     _LocTpAdv100FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
     _LocTpAdv100FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
     box3Col2.add(_LocTpAdv100FDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
     _LocTpAdv100HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv100HDX.setBackground(loc_color);

     _LocTpAdv100HDX.setShowOnNotSupported(true);
     _LocTpAdv100HDX.setExpandableButton(true);
     _LocTpAdv100HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv100HDX, _mibData, "cmefg100LocTpAdv100HDX", _instance));
      _LocTpAdv100HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
     _LocTpAdv100HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
     _LocTpAdv100HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
     box3Col2.add(_LocTpAdv100HDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
     _LocTpAdv10FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv10FDX.setBackground(loc_color);

     _LocTpAdv10FDX.setShowOnNotSupported(true);
     _LocTpAdv10FDX.setExpandableButton(true);
     _LocTpAdv10FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv10FDX, _mibData, "cmefg100LocTpAdv10FDX", _instance));
      _LocTpAdv10FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
     _LocTpAdv10FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
     _LocTpAdv10FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
     _LocTpAdv10HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, loc_color);
     _LocTpAdv10HDX.setBackground(loc_color);

     _LocTpAdv10HDX.setShowOnNotSupported(true);
     _LocTpAdv10HDX.setExpandableButton(true);
     _LocTpAdv10HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpAdv10HDX, _mibData, "cmefg100LocTpAdv10HDX", _instance));
      _LocTpAdv10HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
     _LocTpAdv10HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
     _LocTpAdv10HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));

     JPanel box3Col3 = new JPanel(new GridLayout2(5, 1, 0, 0));

     box3Col3.setBackground(loc_color);

     box3Col3.add(_LocTpAdv10FDX);

     box3Col3.add(_LocTpAdv10HDX);

     // Crossover buttons call the _do...Action methods, which write the mode and set the
     // pending-click flag.
     _LocAutoCross = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2, loc_color);
     _LocAutoCross.setBackground(loc_color);
     _LocAutoCross.setButtonMargin(btnInsets);
     _LocAutoCross.layoutComponents();
     _LocAutoCross.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doAutoCrossAction(_instance);
       }
     });
      _LocAutoCross.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
     _LocAutoCross.setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
     box3Col3.add(_LocAutoCross);

     _LocMDI = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 2, loc_color);
     _LocMDI.setBackground(loc_color);
     _LocMDI.setButtonMargin(btnInsets);
     _LocMDI.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
     _LocMDI.setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
     _LocMDI.layoutComponents();
     _LocMDI.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doMDIAction(_instance);
       }
     });
     box3Col3.add(_LocMDI);
     label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
     _LocMDIX = new SimpleStateButtonControl(null, label1, label1, 2, loc_color);
     _LocMDIX.setBackground(loc_color);
     _LocMDIX.setButtonMargin(btnInsets);
     _LocMDIX.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
     _LocMDIX.setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
     _LocMDIX.layoutComponents();
     _LocMDIX.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doMDIXAction(_instance);
       }
     });
     box3Col3.add(_LocMDIX);


// layout
     box3.add(box3Col1);
     box3.add(box3Col2);
     box3.add(box3Col3);
     box9.add(box3);

     TPPanel.add(box9);
     _mainTab1.add(TPPanel);

     // net panel
     _mainTabX.add(InfoPanel);
     _mainTabX.add(_mainTab1);

     // remote device

     JPanel InfoPanelR = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
     InfoPanelR.setBackground(rem_color);

     InfoPanelR.add(getFWPanel(1));

     JPanel rmtdevSrNumPanel =
       new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
     rmtdevSrNumPanel.setBackground(rem_color);

     // device serial number
     _rmtdevSrNumText = Utils.createNonEditJTextField(8);
     _rmtdevSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
     rmtdevSrNumPanel.add(_rmtdevSrNumText);

     rmtdevSrNumPanel.setAlignmentY((float) 0.11);
     InfoPanelR.add(rmtdevSrNumPanel);
     InfoPanelR.add(getSTestPanel(1));


     JPanel ResetPan = new JPanel();
     ResetPan.setLayout( new BoxLayout( ResetPan, BoxLayout.Y_AXIS ) );


     // The remote reset buttons write "1" to their objects under _instance2.
     _RmtFactoryReset =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
     _RmtFactoryReset.setBackground(rem_color);

     _RmtFactoryReset.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FACRES"));
     _RmtFactoryReset.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtFactoryReset", _instance2, "1");
       }
     });
     ResetPan.add(_RmtFactoryReset);
     _RmtSerialReset =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_SERRES"));
     _RmtSerialReset.setBackground(rem_color);
     _RmtSerialReset.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SERRES"));

     _RmtSerialReset.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtSerialReset", _instance2, "1");
       }
     });
     ResetPan.add(_RmtSerialReset);

     InfoPanelR.add(ResetPan);

     InfoPanelR.add(getSysTmPanel(1, rem_color));

      JPanel _mainTabR1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
     _mainTabR1.setLayout(new GridLayout2(1, 2, 0, 0));
     _mainTabR1.setBackground(rem_color);
     _mainTabR1.setAlignmentX(Component.TOP_ALIGNMENT);
     _mainTabR1.setAlignmentY(Component.LEFT_ALIGNMENT);

     // Remote fiber shows only link and auto-negotiation; its other columns stay empty.
     JPanel FibPanelR = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
     FibPanelR.setAlignmentX(Component.TOP_ALIGNMENT);
     FibPanelR.setAlignmentY(Component.LEFT_ALIGNMENT);
     FibPanelR.setBackground(rem_color);

     JPanel box1R = new JPanel(new GridLayout2(2, 1, 0, 0));
     box1R.setAlignmentX(Component.TOP_ALIGNMENT);
     box1R.setAlignmentY(Component.LEFT_ALIGNMENT);
     box1R.setBackground(rem_color);
     JPanel fiberConnPanelR = new JPanel(new FlowLayout(FlowLayout.LEADING));

     fiberConnPanelR.add( getFibLnkPanel(1)); // fiber link panel
     fiberConnPanelR.setBackground(rem_color);

     box1R.add(fiberConnPanelR);

     JPanel box2R = new JPanel(new GridLayout2(1, 3, 0, 0));

     box2R.setAlignmentX(Component.TOP_ALIGNMENT);
     box2R.setAlignmentY(Component.LEFT_ALIGNMENT);
     box2R.setBackground(rem_color);

     JPanel box2RCol1 = new JPanel(new GridLayout2(3, 1, 0, 0));
     box2RCol1.setBackground(rem_color);
     JPanel box2RCol2 = new JPanel(new GridLayout2(3, 1, 0, 0));
     box2RCol2.setBackground(rem_color);
     box2RCol2.add(getFANPanel(1));
     JPanel box2RCol3 = new JPanel(new GridLayout2(3, 1, 0, 0));
     box2RCol3.setBackground(rem_color);

     box2R.add(box2RCol1);
     box2R.add(box2RCol2);
     box2R.add(box2RCol3);
     box1R.add(box2R);

     FibPanelR.add(box1R); 

     _mainTabR1.add(FibPanelR);

// copper

     JPanel TPPanelR = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
     TPPanelR.setAlignmentX(Component.TOP_ALIGNMENT);
     TPPanelR.setAlignmentY(Component.LEFT_ALIGNMENT);
     TPPanelR.setBackground(rem_color);

     JPanel box9R = new JPanel(new GridLayout2(2, 1, 0, 0));
     box9R.setAlignmentX(Component.TOP_ALIGNMENT);
     box9R.setAlignmentY(Component.LEFT_ALIGNMENT);
     box9R.setBackground(rem_color);

      JPanel tpConnPanelR = new JPanel(new FlowLayout(FlowLayout.LEADING));

     tpConnPanelR.add(getTpLnkPanel(1));
     tpConnPanelR.setBackground(rem_color);
     box9R.add(tpConnPanelR);

     JPanel box3R = new JPanel(new GridLayout2(1, 2, 0, 0));

     box3R.setBackground(rem_color);


     JPanel box3RCol1 = new JPanel(new GridLayout2(5, 1, 1, 1));
     box3RCol1.setBackground(rem_color);

     // Remote copper force buttons write the remote duplex and speed objects with the same values
     // as the local ones.
     _RmtTpForceFDX = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
     _RmtTpForceFDX.setBackground(rem_color);
     _RmtTpForceFDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
     _RmtTpForceFDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtTpDuplex", _instance2, "1");
       }
     });
     _RmtTpForceHDX = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
     _RmtTpForceHDX.setBackground(rem_color);
     _RmtTpForceHDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
     _RmtTpForceHDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtTpDuplex", _instance2, "2");
       }
     });
     _RmtTpForce10M =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
     _RmtTpForce10M.setBackground(rem_color);
     _RmtTpForce10M.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
     _RmtTpForce10M.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtTpSpeed", _instance, "1");
       }
     });
     _RmtTpForce100M =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
     _RmtTpForce100M.setBackground(rem_color);
     _RmtTpForce100M.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
     _RmtTpForce100M.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100RmtTpSpeed", _instance, "2");
       }
     });

     box3RCol1.add(getTpDupPanel(1));
     box3RCol1.add(_RmtTpForceFDX);
     box3RCol1.add(_RmtTpForceHDX);
     box3RCol1.add(_RmtTpForce10M);
     box3RCol1.add(_RmtTpForce100M);

     JPanel box3RCol2 = new JPanel(new GridLayout2(5, 1, 0, 0));
     box2RCol3.setBackground(rem_color);

     box3RCol2.add(getTANPanel(1));

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX");
     _RmtTpAdv1000FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv1000FDX.setShowOnNotSupported(true);
     _RmtTpAdv1000FDX.setBackground(rem_color);
     _RmtTpAdv1000FDX.setExpandableButton(true);
     _RmtTpAdv1000FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv1000FDX, _mibData, "cmefg100RmtTpAdv1000FDX", _instance2));
     _RmtTpAdv1000FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
     _RmtTpAdv1000FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
     _RmtTpAdv1000FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
     box3RCol2.add(_RmtTpAdv1000FDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX");
     _RmtTpAdv1000HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv1000HDX.setShowOnNotSupported(true);
     _RmtTpAdv1000HDX.setBackground(rem_color);
     _RmtTpAdv1000HDX.setExpandableButton(true);
     _RmtTpAdv1000HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv1000HDX, _mibData, "cmefg100RmtTpAdv1000HDX", _instance2));
     _RmtTpAdv1000HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000HDX_STATUS"));
     _RmtTpAdv1000HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_ENABLE"));
     _RmtTpAdv1000HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_DISABLE"));
     box3RCol2.add(_RmtTpAdv1000HDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
     _RmtTpAdv100FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv100FDX.setShowOnNotSupported(true);
     _RmtTpAdv100FDX.setBackground(rem_color);
     _RmtTpAdv100FDX.setExpandableButton(true);
     _RmtTpAdv100FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv100FDX, _mibData, "cmmig270KpzYlHrp371RFS", _instance2));
     _RmtTpAdv100FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
     _RmtTpAdv100FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
     _RmtTpAdv100FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
     box3RCol2.add(_RmtTpAdv100FDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
     _RmtTpAdv100HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv100HDX.setShowOnNotSupported(true);
     _RmtTpAdv100HDX.setBackground(rem_color);
     _RmtTpAdv100HDX.setExpandableButton(true);
     _RmtTpAdv100HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv100HDX, _mibData, "cmxte881QzvOaYed692JYV", _instance2));
     _RmtTpAdv100HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
     _RmtTpAdv100HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
     _RmtTpAdv100HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
     box3RCol2.add(_RmtTpAdv100HDX);

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
     _RmtTpAdv10FDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv10FDX.setShowOnNotSupported(true);
     _RmtTpAdv10FDX.setBackground(rem_color);
     _RmtTpAdv10FDX.setExpandableButton(true);
     _RmtTpAdv10FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv10FDX, _mibData, "cmccc861GbdNdYzq63WAU", _instance2));
     _RmtTpAdv10FDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
     _RmtTpAdv10FDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
     _RmtTpAdv10FDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));

     label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
     _RmtTpAdv10HDX = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1, rem_color);
     _RmtTpAdv10HDX.setShowOnNotSupported(true);
     _RmtTpAdv10HDX.setBackground(rem_color);
     _RmtTpAdv10HDX.setExpandableButton(true);
     _RmtTpAdv10HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv10HDX, _mibData, "cmjad270JhoWfCmt40QIH", _instance2));
     _RmtTpAdv10HDX.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
     _RmtTpAdv10HDX.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
     _RmtTpAdv10HDX.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));

     JPanel box3RCol3 = new JPanel(new GridLayout2(5, 1, 0, 0));
      box3RCol3.add(_RmtTpAdv10FDX);
     box3RCol3.add(_RmtTpAdv10HDX);

      _RmtAutoCross = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2, rem_color);
     _RmtAutoCross.setButtonMargin(btnInsets);
     _RmtAutoCross.setBackground(rem_color);
     _RmtAutoCross.layoutComponents();
     _RmtAutoCross.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doAutoCrossAction1(_instance2);
       }
     });
      _RmtAutoCross.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
     _RmtAutoCross.setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
     box3RCol3.add(_RmtAutoCross);
     _RmtMDI = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 2, rem_color);
     _RmtMDI.setButtonMargin(btnInsets);
     _RmtMDI.setBackground(rem_color);
     _RmtMDI.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
     _RmtMDI.setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
     _RmtMDI.layoutComponents();
     _RmtMDI.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doMDIAction1(_instance2);
       }
     });
     box3RCol3.add(_RmtMDI);
     label1 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
     _RmtMDIX = new SimpleStateButtonControl(null, label1, label1, 2, rem_color);
     _RmtMDIX.setButtonMargin(btnInsets);
     _RmtMDIX.setBackground(rem_color);
     _RmtMDIX.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
     _RmtMDIX.setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
     _RmtMDIX.layoutComponents();
     _RmtMDIX.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _doMDIXAction1(_instance2);
       }
     });
     box3RCol3.add(_RmtMDIX);

     
     
     box3R.add(box3RCol1);
     box3R.add(box3RCol2);
     box3R.add(box3RCol3);
     box9R.add(box3R);
     TPPanelR.add(box9R);

     _mainTabR1.add(TPPanelR);



     // net panel
     _mainTabX.add(_mainTab1);
     // Remote panels are added only when a remote unit was detected at build time, so a unit
     // detected later needs the window to be reopened.
     if(isRemoteDeviceDetected()){ // remote device detected
      _mainTabX.add(InfoPanelR);
      _mainTabX.add(_mainTabR1);
     }
     _mainTab.add(_mainTabX);
     // tab
     tabbedPane.add(_mainTab);

     /*
      * TAB TWO
      */

     JPanel _advTab = new JPanel(new GridLayout2(3,1,0,0));
     _advTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_ADVANCED"));
     _advTab.setAlignmentX(Component.TOP_ALIGNMENT);
     _advTab.setAlignmentY(Component.LEFT_ALIGNMENT);

     JPanel _advTab1 = new JPanel(new GridLayout2(1,2, 0, 0));
     _advTab1.setName(Utils.getResourceString("GUI_CMEFG100_TAB_ADVANCED"));
     _advTab1.setAlignmentX(Component.TOP_ALIGNMENT);
     _advTab1.setAlignmentY(Component.LEFT_ALIGNMENT);

     String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");

     JPanel QoSPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_QOS"));
     QoSPanel.setBackground(pan1_color);
     QoSPanel.setOpaque(true);

     // QoS weights and priority threshold, each written from its typed text by its own Set button.
     _hqWeight = new TextEditControl(5, Utils.getResourceString("GUI_COMMON_LABEL_HQWEIGHT"), setLabel);

     _hqWeight.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        _mibData.setValue("cmefg100QosHqWeight", _instance, _hqWeight.getText());
       }
     });
     _hqWeight.setTextToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_HQWEIGHT"));

     _lqWeight = new TextEditControl(5, Utils.getResourceString("GUI_COMMON_LABEL_LQWEIGHT"), setLabel);
     _lqWeight.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100QosLqWeight", _instance, _lqWeight.getText());
       }
     });
     _lqWeight.setTextToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LQWEIGHT"));

     _Priority = new TextEditControl(5, Utils.getResourceString("GUI_COMMON_LABEL_PRTHRESHOLD"), setLabel);

     _Priority.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100QosPriority", _instance, _Priority.getText());
       }
     });
     _Priority.setTextToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PRTHRESHOLD"));

     _hqWeight.setBackground(QoSPanel.getBackground());
     _lqWeight.setBackground(QoSPanel.getBackground());
     _Priority.setBackground(QoSPanel.getBackground());
     QoSPanel.add(_hqWeight);
     QoSPanel.add(_lqWeight);
     QoSPanel.add(_Priority);

     _advTab1.add(QoSPanel);

     JPanel pan43 = new GroupBox(Utils.getResourceString("GUI_CRMFE100_BWALLOCATION"));
     pan43.setBackground(pan2_color);
     pan43.setOpaque(true);
     pan43.setLayout(new FlowLayout(FlowLayout.LEADING, 3, 0));
     pan43.setAlignmentY(Component.TOP_ALIGNMENT);

     JPanel pan43a = Utils.createFixedHeightJPanel();
     pan43a.setAlignmentY(Component.TOP_ALIGNMENT);
     pan43a.setLayout(new FlowLayout(FlowLayout.LEADING, 15, 0));

     // kb panel
     JPanel kbPan = new JPanel();
     kbPan.setLayout(new BoxLayout(kbPan, BoxLayout.Y_AXIS));
     JLabel rmtToLocal1 = new JLabel(Utils.getResourceString("GUI_CRMFE100_LABEL_KB"));
     JPanel pan43a1 = Utils.createFixedHeightJPanel();

     pan43a1.setAlignmentY(Component.TOP_ALIGNMENT);
     pan43a1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
     // Bandwidth fields are preloaded from _mibData and refreshed by each _updateDetails; each Set
     // writes the typed text as is.
     _bandAlloc1 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_FXTXINKB"), Utils.getResourceString("GUI_COMMON_BTN_SET"));
     _bandAlloc1.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_FXTXINKB_TOOLTIP"));
     _bandAlloc1.updateText(_mibData.getValue("cmefg100LocFxTxBwaKb", _instance));
     _bandAlloc1.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        _mibData.setValue("cmefg100LocFxTxBwaKb", _instance, _bandAlloc1.getText());
       }
     });
     _bandAlloc2 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_TXFXINKB"), Utils.getResourceString("GUI_COMMON_BTN_SET"));
     _bandAlloc2.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_TXFXINKB_TOOLTIP"));
     _bandAlloc2.updateText(_mibData.getValue("cmefg100LocTxFxBwaKb", _instance));
     _bandAlloc2.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         _mibData.setValue("cmefg100LocTxFxBwaKb", _instance, _bandAlloc2.getText());
       }
     });
     pan43a1.add(_bandAlloc1);
     pan43a1.add(_bandAlloc2);
     kbPan.add(rmtToLocal1);
     kbPan.add(pan43a1);

     // mb panel
     JPanel mbPan = new JPanel();
     mbPan.setLayout(new BoxLayout(mbPan, BoxLayout.Y_AXIS));
     JLabel rmtToLocal2 = new JLabel(Utils.getResourceString("GUI_CRMFE100_LABEL_MB"));
     JPanel pan43a2 = Utils.createFixedHeightJPanel();

     pan43a2.setAlignmentY(Component.TOP_ALIGNMENT);
     pan43a2.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
     _bandAlloc3 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_FXTXINMB"), Utils.getResourceString("GUI_COMMON_BTN_SET"));
     _bandAlloc3.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_FXTXINMB_TOOLTIP"));
     _bandAlloc3.updateText(_mibData.getValue("cmefg100LocFxTxBwaMb", _instance));
     _bandAlloc3.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        _mibData.setValue("cmefg100LocFxTxBwaMb", _instance, _bandAlloc3.getText());
       }
     });
     _bandAlloc4 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_TXFXINMB"), Utils.getResourceString("GUI_COMMON_BTN_SET"));
     _bandAlloc4.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_TXFXINMB_TOOLTIP"));
     _bandAlloc4.updateText(_mibData.getValue("cmefg100LocTxFxBwaMb", _instance));
     _bandAlloc4.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        _mibData.setValue("cmefg100LocTxFxBwaMb", _instance, _bandAlloc4.getText());
       }
     });
     _bandAlloc3.setBackground(pan43.getBackground());
     _bandAlloc4.setBackground(pan43.getBackground());
     pan43a2.setBackground(pan43.getBackground());
     pan43a.setBackground(pan43.getBackground());
     rmtToLocal1.setBackground(pan43.getBackground());
     rmtToLocal2.setBackground(pan43.getBackground());
     mbPan.setBackground(pan43.getBackground());
     kbPan.setBackground(pan43.getBackground());
     mbPan.setBackground(pan43.getBackground());

     pan43a2.add(_bandAlloc3);
     pan43a2.add(_bandAlloc4);
     mbPan.add(rmtToLocal2);
     mbPan.add(pan43a2);

     pan43a.add(kbPan);
     pan43a.add(mbPan);
     pan43.add(pan43a);

     _advTab1.add(pan43);
     _advTab.add(_advTab1);
     JPanel LocBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
     LocBox.setBackground(loc_color);
     LocBox.setOpaque(true);
     LocBox.setLayout(new GridLayout(1,2, 0, 0));
     LocBox.setAlignmentX(Component.TOP_ALIGNMENT);
     LocBox.setAlignmentY(Component.LEFT_ALIGNMENT);

     JPanel FibBox = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
     FibBox.setBackground(LocBox.getBackground());
     FibBox.setAlignmentX(Component.TOP_ALIGNMENT);
     FibBox.setAlignmentY(Component.LEFT_ALIGNMENT);

     JPanel fbox1 = new JPanel(new GridLayout2(3, 1, 0, 0));
     fbox1.setBackground(LocBox.getBackground());

     fbox1.setAlignmentX(Component.TOP_ALIGNMENT);
     fbox1.setAlignmentY(Component.LEFT_ALIGNMENT);
     JPanel fbox1a = new JPanel(new GridLayout(1,2, 0, 0));
     fbox1a.setBackground(LocBox.getBackground());
     fbox1a.setAlignmentX(Component.TOP_ALIGNMENT);
     fbox1a.setAlignmentY(Component.LEFT_ALIGNMENT);
     JPanel fpan6 = Utils.createFixedHeightJPanel();
     fpan6.setBackground(LocBox.getBackground());
    fpan6.setLayout(new FlowLayout(FlowLayout.LEADING));
     // Pause group 0 is local fiber and group 1 is local TP; the remote groups built below are 2
     // and 3.
     JPanel pausePanel = getPauseConfigPanel(0,loc_color);
     pausePanel.setBackground(LocBox.getBackground());
     fpan6.add(pausePanel);
     fbox1.add(fpan6);
     fbox1.add(getQosPPanel(0,loc_color));


     Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
     JPanel SacBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_SAC"));
     SacBox.setBackground(LocBox.getBackground());
     SacBox.setAlignmentX(Component.TOP_ALIGNMENT);
     SacBox.setAlignmentY(Component.LEFT_ALIGNMENT);

     // Per local port, a SAC traps enable control and a status lamp; status 1 is drawn green.
     _LocFiberSacEnable = new EnableDisableControl(null, null,
                                                   2,
                                                   3,
                                                   btnInsets,
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   loc_color);

     _LocFiberSacEnable.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocFiberSacEnable, _mibData, "cmefg100LocFiberSacEnable", _instance));
     _LocFiberSacEnable.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC"));
     _LocFiberSacEnable.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"));
     _LocFiberSacEnable.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     SacBox.add(_LocFiberSacEnable);



     _LocFiberSacStatus = new LabeledStateBox(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"), 2);
     _LocFiberSacStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
     _LocFiberSacStatus.setStateColor(1, Color.green);
     _LocFiberSacStatus.setBackground(LocBox.getBackground());
     SacBox.add(_LocFiberSacStatus);
     fbox1.add(SacBox);

     FibBox.add(fbox1);
     LocBox.add(FibBox);
     
     
//   tp side
     
     JPanel CopBox = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
     CopBox.setAlignmentX(Component.TOP_ALIGNMENT);
     CopBox.setAlignmentY(Component.LEFT_ALIGNMENT);
     CopBox.setBackground(LocBox.getBackground());
     JPanel cbox1 = new JPanel(new GridLayout2(3, 1, 0, 0));
     cbox1.setAlignmentX(Component.TOP_ALIGNMENT);
     cbox1.setAlignmentY(Component.LEFT_ALIGNMENT);
     cbox1.setBackground(LocBox.getBackground());
     JPanel cbox1a = new JPanel(new GridLayout(1,2, 0, 0));
     cbox1a.setAlignmentX(Component.TOP_ALIGNMENT);
     cbox1a.setAlignmentY(Component.LEFT_ALIGNMENT);
     cbox1a.setBackground(LocBox.getBackground());
     JPanel cpan6 = Utils.createFixedHeightJPanel();
     cpan6.setLayout(new FlowLayout(FlowLayout.LEADING));
     cpan6.setBackground(LocBox.getBackground());
     JPanel CpausePanel = getPauseConfigPanel(1,loc_color);
     CpausePanel.setBackground(LocBox.getBackground());
     cpan6.add(CpausePanel);
   
     cbox1.add(cpan6);

     cbox1.add(getQosPPanel(1,loc_color));

     JPanel SacBox1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_SAC"));
     SacBox1.setAlignmentX(Component.TOP_ALIGNMENT);
     SacBox1.setAlignmentY(Component.LEFT_ALIGNMENT);
     SacBox1.setBackground(LocBox.getBackground());

     _LocTpSacEnable = new EnableDisableControl(null, null,
                                                   2,
                                                   3,
                                                   btnInsets,
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   loc_color);

     _LocTpSacEnable.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpSacEnable, _mibData, "cmefg100LocTpSacEnable", _instance));
     _LocTpSacEnable.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC"));
     _LocTpSacEnable.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"));
     _LocTpSacEnable.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
     _LocTpSacEnable.setBackground(LocBox.getBackground());
     SacBox1.add(_LocTpSacEnable);
     _LocTpSacStatus = new LabeledStateBox(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"), 2);
     _LocTpSacStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
     _LocTpSacStatus.setStateColor(1, Color.green);
     _LocTpSacStatus.setBackground(LocBox.getBackground());
     SacBox1.add(_LocTpSacStatus);

     cbox1.add(SacBox1);
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     CopBox.add(cbox1);
     LocBox.add(CopBox);
     _advTab.add(LocBox);


     // Remote ports offer only pause and QoS pause.
     JPanel RmtBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
     RmtBox.setBackground(rem_color);
     RmtBox.setOpaque(true);



     JPanel FibBox1 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
     FibBox.setAlignmentX(Component.TOP_ALIGNMENT);
     FibBox.setAlignmentY(Component.LEFT_ALIGNMENT);
     FibBox1.setBackground(RmtBox.getBackground());

     JPanel fbox2 = new JPanel(new GridLayout2(2, 1, 0, 0));
     fbox2.setAlignmentX(Component.TOP_ALIGNMENT);
     fbox2.setAlignmentY(Component.LEFT_ALIGNMENT);
     fbox2.setBackground(RmtBox.getBackground());
     JPanel fbox2a = new JPanel(new GridLayout(1,2, 0, 0));
     fbox2a.setAlignmentX(Component.TOP_ALIGNMENT);
     fbox2a.setAlignmentY(Component.LEFT_ALIGNMENT);
     fbox2a.setBackground(RmtBox.getBackground());
     JPanel fpan7 = Utils.createFixedHeightJPanel();
     fpan7.setLayout(new FlowLayout(FlowLayout.LEADING));
     fpan7.setBackground(RmtBox.getBackground());
     JPanel pausePanela = getPauseConfigPanel(2,rem_color);
     pausePanela.setBackground(RmtBox.getBackground());
     fpan7.add(pausePanela);
     fbox2.add(fpan7);

     fbox2a.add(getQosPPanel(2,rem_color));
     fbox2.add(fbox2a);

     FibBox1.add(fbox2);

     RmtBox.add(FibBox1);




     JPanel CopBox1 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
     CopBox1.setAlignmentX(Component.TOP_ALIGNMENT);
     CopBox1.setAlignmentY(Component.LEFT_ALIGNMENT);
     CopBox1.setBackground(RmtBox.getBackground());
     JPanel cbox2 = new JPanel(new GridLayout2(2, 1, 0, 0));
     cbox2.setAlignmentX(Component.TOP_ALIGNMENT);
     cbox2.setAlignmentY(Component.LEFT_ALIGNMENT);
     cbox2.setBackground(RmtBox.getBackground());

     JPanel cbox2a = new JPanel(new GridLayout(1,2, 0, 0));
     cbox2a.setAlignmentX(Component.TOP_ALIGNMENT);
     cbox2a.setAlignmentY(Component.LEFT_ALIGNMENT);
     cbox2a.setBackground(RmtBox.getBackground());
     JPanel cpan7 = Utils.createFixedHeightJPanel();
     cpan7.setLayout(new FlowLayout(FlowLayout.LEADING));
     cpan7.setBackground(RmtBox.getBackground());
     JPanel CpausePanela = getPauseConfigPanel(3,rem_color);
     CpausePanela.setBackground(RmtBox.getBackground());
     cpan7.add(CpausePanela);
     cbox2.add(cpan7);


     cbox2a.add(getQosPPanel(3,rem_color));
     cbox2.add(cbox2a);
     CopBox1.add(cbox2);
     RmtBox.add(CopBox1);
     if(isRemoteDeviceDetected()){ // remote device detected
         _advTab.add(RmtBox);
     }

     tabbedPane.add(_advTab);

     /**************************
      * OAM Protocol tab
      **************************/
     JPanel _oamTab = Utils.createFixedHeightJPanel();
     _oamTab.setLayout(new FlowLayout(FlowLayout.LEADING));
     _oamTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_OAM"));

     label1 = Utils.getResourceString("GUI_CMEFG100_OAM_LAC");

     PanOam = new JPanel(new  GridLayout2(3, 1, 0, 0) );

     JPanel PanOam1 = new GroupBox("");
     _OamAdminControl = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1);

     _OamAdminControl.setShowOnNotSupported(true);
     // Flips the summary's OAM admin value: "1" becomes "2", and any other value becomes "1".
     // Turning OAM on builds and starts a new _mibDataZ; turning it off hides both OAM panels and
     // disposes the current one.
     _OamAdminControl.setButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         String curState = _summMibData.getValue("cmefg100LocOamAdminControl", _instance1);
         String newState = (curState.equals("1")) ? "2" : "1";
         _summMibData.setValue("cmefg100LocOamAdminControl", _instance1, newState);
         _OamAdminControl.updateState(newState);
         if (newState.equals("1")) {
          _initDetailsMibDataZ();
        } else {
          // hide the OAM panels and release their mib data
          oamPanel[0].setVisible(false);
          oamPanel[1].setVisible(false);
          _mibDataZ.dispose();
        }
      }
    });

     _OamAdminControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_LAC_STATUS"));
     _OamAdminControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LAC_ENA"));
     _OamAdminControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LAC_DIS"));
     PanOam1.add(_OamAdminControl);
     PanOam.add(PanOam1);

     JPanel OLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
     OLocPan.setBackground(loc_color);
     OLocPan.setOpaque(true);
     OLocPan.add(getOAMPanel(0, loc_color));

     JPanel ORmtPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
     ORmtPan.setBackground(rem_color);
     ORmtPan.setOpaque(true);

     ORmtPan.add(getOAMPanel(1, rem_color));

     PanOam.add(OLocPan);
     if(isRemoteDeviceDetected()){ // remote device detected
          PanOam.add(ORmtPan);
     }
     _oamTab.add(PanOam);

    // tab
     tabbedPane.add(_oamTab);

     /*
     * TAB Counter
     */

     JPanel _ctrTab = Utils.createFixedHeightJPanel();
    _ctrTab.setLayout(new FlowLayout(FlowLayout.LEADING));
    // tab name
    _ctrTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_CTRS"));

    // The counters, MAC and VLAN tabs are built by their own classes. The counters view is told
    // whether a remote unit exists, and the VLAN view gets the cached VLAN enable.
    _countersDlg = new DevCmefg100Counters(_agentSession, getCabinetBiaIndex(), getSlotIndex(),isRemoteDeviceDetected());

    _ctrTab.add(_countersDlg.showDetails());

    //tab
    tabbedPane.add(_ctrTab);



    /*
     * TAB MAC
     */

    JPanel _macTab = Utils.createFixedHeightJPanel();
    _macTab.setLayout(new FlowLayout(FlowLayout.LEADING));
    // tab name
    _macTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_MAC"));

    _macDlg = new DevCmefg100Mac(_agentSession, getCabinetBiaIndex(), getSlotIndex());

    _macTab.add(_macDlg.showDetails());

    //tab
    tabbedPane.add(_macTab);


    /*
     * TAB VLAN
     */

    JPanel _vlanTab = Utils.createFixedHeightJPanel();
    _vlanTab.setLayout(new FlowLayout(FlowLayout.LEADING));
    // tab name
    _vlanTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_VLAN"));

    _vlanDlg = new DevCmefg100Vlan(_agentSession, getCabinetBiaIndex(), getSlotIndex(),enableVlan);

    _vlanTab.add(_vlanDlg.showDetails());

    //tab
    tabbedPane.add(_vlanTab);


     /**************************
      * DMI tab
      **************************/
     _dmiTab = Utils.createFixedHeightJPanel();

     _dmiTab.setLayout(new FlowLayout(FlowLayout.LEADING));
     // tab name
     _dmiTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"));

     // DMI in Local and Remote
     PanDmi = new JPanel(new  GridLayout2(2, 1, 0, 0) );
   DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
     DLocPan.setLayout(new GridLayout2(2, 1, 0, 0) );
     DLocPan.setBackground(loc_color);
     DLocPan.setOpaque(true);
     FeatPanL = getFeatPanel(0, loc_color);
     DmiPanL = getDMIPanel(0, loc_color);
     DLocPan.add(FeatPanL);
     DLocPan.add(DmiPanL);
     PanDmi.add(DLocPan);
     DRmtPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
     DRmtPan.setLayout(new GridLayout2(2, 1, 0, 0) );
     DRmtPan.setBackground(rem_color);
     DRmtPan.setOpaque(true);
     FeatPanR = getFeatPanel(1, rem_color);
     DmiPanR = getDMIPanel(1, rem_color);
     DRmtPan.add(FeatPanR);
     DRmtPan.add(DmiPanR);
     // The remote group starts hidden; dataFetchCompleted shows it when remote DMI or a
     // transceiver appears.
     DRmtPan.setVisible(false);
     PanDmi.add(DRmtPan);
     _dmiTab.add(PanDmi);

     // configuration management tab
     cTab = new JPanel(new FlowLayout(FlowLayout.LEFT));
     // Configuration management tab tied to the group control object.
     _configMgmtTab = new ConfigMgmt(this, "cmefg100Groups", _agentSession, 2);
     cTab.add(_configMgmtTab);
     cTab.setName(_configMgmtTab.getName());
     tabbedPane.add(cTab);

    // add panels to the main
    cp.add(pan1);
    cp.add(pan3);
  }

    /**
     * Sets a two-column grid on the panel and adds one empty panel to it.
     */
    private void _populateMainTab(final JPanel mainTab)
    {
        
            mainTab.setLayout(new GridLayout(0,2,0,0));
            mainTab.add(new JPanel());   
    }// end populateMainTab method

    /**
     * Self-test lamp for one side, stored in _SelfTestTBox; state 1 is drawn red.
     */
    private JPanel getSTestPanel(int rem_flag)
    {
    	        JPanel ststpanel = new JPanel();

        _SelfTestTBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("GUI_CBFTF100_LABEL_SELF_TEST"));
        _SelfTestTBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
        _SelfTestTBox[rem_flag].setStateColor(1,Color.red);
        ststpanel.add(_SelfTestTBox[rem_flag]);
		
        if (rem_flag == 0)
    	{
    		ststpanel.setBackground(loc_color);
    	}
    	else
        {
        	ststpanel.setBackground(rem_color);
            
        }
        return ststpanel;
    }
    /**
     * Copper link lamp for one side, tinted by side.
     */
    private JPanel getTpLnkPanel(int rem_flag)
    {
	    	JPanel tplpanel = new JPanel();
        
        _TpLinkBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        _TpLinkBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        tplpanel.add(_TpLinkBox[rem_flag]); 
		if (rem_flag == 0)
    	{
    		tplpanel.setBackground(loc_color);
    	}
    	else
        {
        	tplpanel.setBackground(rem_color);
            
        }   
            return tplpanel;
    }

	private JPanel getFibLnkPanel(int rem_flag)
	{
			JPanel fiblpanel = new JPanel();
        
        _FiberLinkBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"),1);
        _FiberLinkBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        fiblpanel.add(_FiberLinkBox[rem_flag]);
		if (rem_flag == 0)
    	{
    		fiblpanel.setBackground(loc_color);
    	}
    	else
        {
        	fiblpanel.setBackground(rem_color);
            
        }
		return fiblpanel;
	}

	/**
	 * Fiber duplex lamp with five states: 1 and 3 green, 2 and 4 gray, 5 yellow. This matches the
	 * icon, which treats "1" and "3" as full duplex.
	 */
	private JPanel getFibDupPanel(int rem_flag)
	{
			JPanel fibdpanel = new JPanel();

        _FiberDuplexBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"),2);
        _FiberDuplexBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
        _FiberDuplexBox[rem_flag].setStateColor(1,Color.green);
        _FiberDuplexBox[rem_flag].setStateColor(2,Color.gray);
        _FiberDuplexBox[rem_flag].setStateColor(3,Color.green);
        _FiberDuplexBox[rem_flag].setStateColor(4,Color.gray);
        _FiberDuplexBox[rem_flag].setStateColor(5,Color.yellow);
        fibdpanel.add(_FiberDuplexBox[rem_flag]);
		if (rem_flag == 0)
    	{
    		_FiberDuplexBox[rem_flag].setBackground(loc_color);
    		fibdpanel.setBackground(loc_color);
    	}
    	else
        {
        	_FiberDuplexBox[rem_flag].setBackground(rem_color);
        	fibdpanel.setBackground(rem_color);
        }
		return fibdpanel;
	}

	/**
	 * Copper duplex lamp with the same colors as the fiber one, and a speed lamp: 5 green, 2 and 4
	 * orange, the rest gray.
	 */
	private JPanel getTpDupPanel(int rem_flag)
	{
			JPanel tpdpanel = new JPanel();
        
        _TpDuplexBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"),2);          
        _TpDuplexBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
        _TpDuplexBox[rem_flag].setStateColor(1,Color.green);
        _TpDuplexBox[rem_flag].setStateColor(2,Color.gray);
        _TpDuplexBox[rem_flag].setStateColor(3,Color.green);
        _TpDuplexBox[rem_flag].setStateColor(4,Color.gray);
        _TpDuplexBox[rem_flag].setStateColor(5,Color.yellow);

        _TpSpeedBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"),2);          
        _TpSpeedBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SPEED"));
        _TpSpeedBox[rem_flag].setStateColor(1,Color.gray);
        _TpSpeedBox[rem_flag].setStateColor(2,Color.orange);
        _TpSpeedBox[rem_flag].setStateColor(3,Color.gray);
        _TpSpeedBox[rem_flag].setStateColor(4,Color.orange);
        _TpSpeedBox[rem_flag].setStateColor(5,Color.green);
        _TpSpeedBox[rem_flag].setStateColor(6,Color.gray);

        tpdpanel.add(_TpDuplexBox[rem_flag]);
        tpdpanel.add(_TpSpeedBox[rem_flag]);

		if (rem_flag == 0)
    	{
    		_TpDuplexBox[rem_flag].setBackground(loc_color);
    		_TpSpeedBox[rem_flag].setBackground(loc_color);
    		tpdpanel.setBackground(loc_color);
    	}
    	else
        {
        	_TpDuplexBox[rem_flag].setBackground(rem_color);
        	_TpSpeedBox[rem_flag].setBackground(rem_color);
        	tpdpanel.setBackground(rem_color);
            
        }   
		return tpdpanel;
	}

    /**
     * Uptime group for one side, with non-editable day, hour, minute and second fields and a reset
     * button. The button calls _resetAction for the local side and _RmtresetAction for the remote.
     */
    private JPanel getSysTmPanel(int rem_flag, Color panColor)
	{

        JPanel sysUptime = new GroupBox(Utils.getResourceString("GUI_CMEFG100_UPTIME"));
        sysUptime.setBackground(panColor);
        
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.setBackground(panColor);
        daysPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_DAYS")));
        _days[rem_flag] = Utils.createNonEditJTextField(3);
        daysPanel.add(_days[rem_flag]);
        
        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.setBackground(panColor);
        hoursPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_HOURS")));
        _hours[rem_flag] = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours[rem_flag]);
        
        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.setBackground(panColor);
        minutesPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_MINUTES")));
        _minutes[rem_flag] = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes[rem_flag]);
        
        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.setBackground(panColor);
        secondsPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_SECONDS")));
        _seconds[rem_flag] = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds[rem_flag]);

        
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        sysUptime.setBackground(panColor);
        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        if (rem_flag == 0)
        {
            _resetUpTimeBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        _resetAction();
                    }
                });
        }
        else
        {
            _resetUpTimeBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        _RmtresetAction();
                    }
                });
        }
        
        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);
        sysUptime.add(_resetUpTimeBtn);

        return sysUptime ; 
    }

    /**
     * Firmware revision field for one side.
     */
    private JPanel getFWPanel(int rem_flag) 
    {    
        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        
        _FirmwareRevision[rem_flag] = Utils.createNonEditJTextField(10);
        _FirmwareRevision[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        fwRevPanel.add(_FirmwareRevision[rem_flag]);
        if (rem_flag == 0)
    	{
    		fwRevPanel.setBackground(loc_color);
    	}
    	else
        {
        	fwRevPanel.setBackground(rem_color);
            
        }

        return fwRevPanel;
    }
	
	/**
	 * Fiber auto-negotiation control for one side, bound to the local object under _instance or
	 * the remote object under _instance2.
	 */
	private JPanel getFANPanel(int rem_flag)
	{
		JPanel anegpanel = new JPanel();
        Insets btnInsets = new Insets(0,0,0,0);
        Color pan_color;
       if(rem_flag==0)
       {
         pan_color = loc_color;
       }
    	else 
        {
        	pan_color = rem_color;
        }
        final String label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        
        _FiberAutoNegot[rem_flag] = new EnableDisableControl(null,null,
                                                              2,
                                                              3,
                                                              btnInsets,label1, label1,pan_color);
    	if (rem_flag == 0)
    	{
			_FiberAutoNegot[0].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_FiberAutoNegot[0],_mibData,"cmefg100LocFiberAutoNegot",_instance));
	
    	}
		else
		{
			_FiberAutoNegot[1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_FiberAutoNegot[1],_mibData,"cmefg100RmtFiberAutoNegot",_instance2));

            }

		_FiberAutoNegot[rem_flag].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
		_FiberAutoNegot[rem_flag].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_FiberAutoNegot[rem_flag].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));

     	if (rem_flag == 0)
    	{
    		_FiberAutoNegot[rem_flag].setBackground(loc_color);
    		anegpanel.setBackground(loc_color);
    	}
    	else
        {
        	_FiberAutoNegot[rem_flag].setBackground(rem_color);
        	anegpanel.setBackground(rem_color);
        }

    	anegpanel.add(_FiberAutoNegot[rem_flag]);
        return anegpanel;
	}

	/**
	 * Copper auto-negotiation control for one side, bound the same way.
	 */
	private JPanel getTANPanel(int rem_flag)
	{
		JPanel anegpanel = new JPanel();
        Insets btnInsets = new Insets(0,0,0,0);
		Color pan_color;
    	 if(rem_flag == 0)
       {
         pan_color = loc_color;
       }
    	else 
        {
        	pan_color = rem_color;
        }
        final String label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        
        _TpAutoNegot[rem_flag] = new EnableDisableControl(null,null,
                                                              2,
                                                              3,
                                                              btnInsets,label1, label1,pan_color);
    	if (rem_flag == 0)
    	{
			_TpAutoNegot[0].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_TpAutoNegot[0],_mibData,"cmefg100LocTpAutoNegot",_instance));
		
    	}
		else
		{
			_TpAutoNegot[1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_TpAutoNegot[1],_mibData,"cmefg100RmtTpAutoNegot",_instance2));
		}

		_TpAutoNegot[rem_flag].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
		_TpAutoNegot[rem_flag].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_TpAutoNegot[rem_flag].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    	anegpanel.add(_TpAutoNegot[rem_flag]);
		
		
		if (rem_flag == 0)
    	{
    		_TpAutoNegot[rem_flag].setBackground(loc_color);
    		anegpanel.setBackground(loc_color);
    	}
    	else
        {
        	_TpAutoNegot[rem_flag].setBackground(rem_color);
        	anegpanel.setBackground(rem_color);
        }

		return anegpanel;
	}

    /**
     * Pause radio group for one of four ports: 0 local fiber, 1 local TP, 2 remote fiber, 3 remote
     * TP. A ButtonGroup keeps one button selected, and the group's listener maps the action
     * commands asmrx, asmtx, sym and disb to modes "1" to "4".
     */
    private JPanel getPauseConfigPanel(int flag, Color panColor)
    {
        JPanel pausePanel1 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        _pauseBtn1[flag] = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX"));
        _pauseBtn1[flag].setActionCommand("asmrx");
        _pauseBtn1[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_ASMRX"));

        _pauseBtn2[flag] = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX"));
        _pauseBtn2[flag].setActionCommand("asmtx");
        _pauseBtn2[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_ASMTX"));

        _pauseBtn3[flag] = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_SYM"));
        _pauseBtn3[flag].setActionCommand("sym");
        _pauseBtn3[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_SYM"));

        _pauseBtn4[flag] = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_DISABLED"));
        _pauseBtn4[flag].setActionCommand("disb");
        _pauseBtn4[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_DISABLED"));

        ButtonGroup group = new ButtonGroup();
        group.add(_pauseBtn1[flag]);
        group.add(_pauseBtn2[flag]);
        group.add(_pauseBtn3[flag]);
        group.add(_pauseBtn4[flag]);

        if( flag == 0)
        {
        RadioListener0 myListener0 = new RadioListener0();

        _pauseBtn1[flag].addActionListener(myListener0);
        _pauseBtn2[flag].addActionListener(myListener0);
        _pauseBtn3[flag].addActionListener(myListener0);
        _pauseBtn4[flag].addActionListener(myListener0);
        }
        else if (flag== 1)
        {
        RadioListener1 myListener1 = new RadioListener1();

        _pauseBtn1[flag].addActionListener(myListener1);
        _pauseBtn2[flag].addActionListener(myListener1);
        _pauseBtn3[flag].addActionListener(myListener1);
        _pauseBtn4[flag].addActionListener(myListener1);
        }
        else if (flag==2)
        {
        RadioListener2 myListener2 = new RadioListener2();
        _pauseBtn1[flag].addActionListener(myListener2);
        _pauseBtn2[flag].addActionListener(myListener2);
        _pauseBtn3[flag].addActionListener(myListener2);
        _pauseBtn4[flag].addActionListener(myListener2);
        }
        else
        {
        RadioListener3 myListener3 = new RadioListener3();
        _pauseBtn1[flag].addActionListener(myListener3);
        _pauseBtn2[flag].addActionListener(myListener3);
        _pauseBtn3[flag].addActionListener(myListener3);
        _pauseBtn4[flag].addActionListener(myListener3);
        }
            pausePanel.setBackground(panColor);
            pausePanel1.setBackground(panColor);
            _pauseBtn1[flag].setBackground(panColor);
            _pauseBtn2[flag].setBackground(panColor);
            _pauseBtn3[flag].setBackground(panColor);
            _pauseBtn4[flag].setBackground(panColor);

            pausePanel.add(_pauseBtn1[flag]);
            pausePanel.add(_pauseBtn2[flag]);
            pausePanel.add(_pauseBtn3[flag]);
            pausePanel.add(_pauseBtn4[flag]);

            pausePanel1.add(pausePanel);
            return pausePanel1;
    }

 /**
  * Local fiber pause: writes the mode and records it in button_hit1, so the next poll does not
  * undo the selection before the device applies it.
  */
 class RadioListener0 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"1");
              button_hit1=1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"2");
              button_hit1=2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"3");
              button_hit1=3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"4");
              button_hit1=4;
          }
      }
  }   // end RadioListener class0


  /**
   * Local TP pause, recorded in button_hit2.
   */
  class RadioListener1 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"1");
              button_hit2=1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"2");
              button_hit2=2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"3");
              button_hit2=3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"4");
              button_hit2=4;
          }
      }
  }   // end RadioListener class1

  /**
   * Remote fiber pause under _instance2, recorded in button_hit3.
   */
  class RadioListener2 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"1");
              button_hit3 = 1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"2");
              button_hit3 =2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"3");
              button_hit3 = 3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"4");
              button_hit3=4;
          }
      }
  }   // end RadioListener class2
	
	// Writes the selected remote TP pause mode to the MIB and remembers the choice.
	class RadioListener3 implements ActionListener{

	    @Override
	    public void actionPerformed(ActionEvent event){

			// Unknown commands write nothing and leave button_hit4 unchanged.
			String cmd = event.getActionCommand();

			if(cmd.equals("asmrx")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "1");
				button_hit4=1;
			}
			else if(cmd.equals("asmtx")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "2");
				button_hit4=2;
			}
			else if(cmd.equals("sym")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "3");
				button_hit4=3;
			}
			else if(cmd.equals("disb")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "4");
				button_hit4 = 4;
			}
	    }
	}
	
	/**
	 * QoS pause control for one of four ports, bound to the matching local or remote object.
	 */
	private JPanel getQosPPanel(int flag, Color panColor) {        
        Insets btnInsets = new Insets(0,0,0,0);
        
        JPanel qospanel = new JPanel();
   
		String label = Utils.getResourceString("GUI_SMACF100P_GROUP_QOS_PAUSE");
        _qosPause[flag] = new EnableDisableControl(null, null, 1, 3,
                btnInsets, label, label, panColor);

        _qosPause[flag].setShowOnNotSupported(true);
	    
		if (flag == 0) {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100LocFiberQosPause", _instance));

		} else if (flag == 1) {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100LocTpQosPause", _instance));
        } else if (flag == 2) {
            _qosPause[flag].setButtonActionListener(AppUtils
                    .createStateToggleBtnActionListener(_qosPause[flag],
                            _mibData, "cmefg100RmtFiberQosPause", _instance2));

		} else {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100RmtTpQosPause", _instance2));

		}            

        _qosPause[flag].setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE"));
        _qosPause[flag].setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_ENABLE"));
        _qosPause[flag].setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_DISABLE"));
        _qosPause[flag].setBackground(panColor);
        
        qospanel.setBackground(panColor);
        qospanel.add(_qosPause[flag]);        
	    
	    return qospanel;    	
		
	}

	/**
	 * Builds the OAM status grid for one side: the local grid has 7 rows and the remote 5 rows,
	 * both with 4 columns. The local panel adds frame counters and operational lamps; the remote
	 * adds vendor fields and three loopback buttons. Shared fields such as macAdrPanel are
	 * overwritten on each call, which is harmless because each call adds its own panels before
	 * returning.
	 */
	private JPanel getOAMPanel(int rem_flag, Color panColor) {

		if (rem_flag == 0)
			oamPanel[rem_flag] = new JPanel(new GridLayout2(7, 4, 5, 3));
		else
			oamPanel[rem_flag] = new JPanel(new GridLayout2(5, 4, 5, 3));

		oamPanel[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);
		oamPanel[rem_flag].setAlignmentY(Component.TOP_ALIGNMENT);
		oamPanel[rem_flag].setBackground(panColor);

		JPanel RmtLpbkBox = new JPanel(new FlowLayout(FlowLayout.LEFT));

		RmtLpbkBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_RLP"));
		RmtLpbkBox.setLayout(new GridLayout2(1, 3, 3, 3));

		RmtLpbkBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		RmtLpbkBox.setAlignmentY(Component.TOP_ALIGNMENT);
		RmtLpbkBox.setBackground(panColor);

		Insets btnInsets = new Insets(0, 0, 0, 0);

		_OamActiveMode[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_ACT"));
		_OamActiveMode[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_ACT_STATUS"));
		_OamActiveMode[rem_flag].setStateColor(1, Color.green);
		_OamActiveMode[rem_flag].setBackground(panColor);

		_OamMacAddress[rem_flag] = Utils.createNonEditJTextField(10);
		_OamMacAddress[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
		macAdrPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"),
				_OamMacAddress[rem_flag], panColor);

		_OamConfigRevision[rem_flag] = Utils.createNonEditJTextField(5);
		_OamConfigRevision[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"));
		cfgRevPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"),
				_OamConfigRevision[rem_flag], panColor);

		_OamMaxOamPduSize[rem_flag] = Utils.createNonEditJTextField(5);
		_OamMaxOamPduSize[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAX_PDU"));
		maxPduPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_MAX_PDU"),
				_OamMaxOamPduSize[rem_flag], panColor);

		_OamCriticalEvent[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_CE"));
		_OamCriticalEvent[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_CE_STATUS"));
		_OamCriticalEvent[rem_flag].setStateColor(1, Color.red);
		_OamCriticalEvent[rem_flag].setBackground(panColor);

		_OamLastGasp[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_GASP"));
		_OamLastGasp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_GASP_STATUS"));
		_OamLastGasp[rem_flag].setStateColor(1, Color.red);
		_OamLastGasp[rem_flag].setBackground(panColor);

		_OamLinkEvents[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_LE"));
		_OamLinkEvents[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LE_STATUS"));
		_OamLinkEvents[rem_flag].setStateColor(1, Color.green);
		_OamLinkEvents[rem_flag].setBackground(panColor);

		_OamLinkFault[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_LF"));
		_OamLinkFault[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LF_STATUS"));
		_OamLinkFault[rem_flag].setStateColor(1, Color.red);
		_OamLinkFault[rem_flag].setBackground(panColor);

		// Discovery lamps have three states: green, yellow and gray.
		_OamLocDteDisc[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_LDD"));
		_OamLocDteDisc[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LDD_STATUS"));
		_OamLocDteDisc[rem_flag].setStateColor(1, Color.green);
		_OamLocDteDisc[rem_flag].setStateColor(2, Color.yellow);
		_OamLocDteDisc[rem_flag].setStateColor(3, Color.gray);
		_OamLocDteDisc[rem_flag].setBackground(panColor);

		_OamRmtDteDisc[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_RDD"));
		_OamRmtDteDisc[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_RDD_STATUS"));
		_OamRmtDteDisc[rem_flag].setStateColor(1, Color.green);
		_OamRmtDteDisc[rem_flag].setStateColor(2, Color.yellow);
		_OamRmtDteDisc[rem_flag].setStateColor(3, Color.gray);
		_OamRmtDteDisc[rem_flag].setBackground(panColor);

		_OamMultiplexorState[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_MPLEX"));
		_OamMultiplexorState[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_MPLEX_STATUS"));
		_OamMultiplexorState[rem_flag].setStateColor(1, Color.green);
		_OamMultiplexorState[rem_flag].setStateColor(2, Color.gray);
		_OamMultiplexorState[rem_flag].setBackground(panColor);

		_OamParserState[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_PARSER"));
		_OamParserState[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_PARSER_STATUS"));
		_OamParserState[rem_flag].setStateColor(1, Color.green);
		_OamParserState[rem_flag].setStateColor(2, Color.gray);
		_OamParserState[rem_flag].setStateColor(3, Color.yellow);
		_OamParserState[rem_flag].setBackground(panColor);

		_OamUnidirectional[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_UNID"));
		_OamUnidirectional[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_UNID_STATUS"));
		_OamUnidirectional[rem_flag].setStateColor(1, Color.green);
		_OamUnidirectional[rem_flag].setStateColor(2, Color.gray);
		_OamUnidirectional[rem_flag].setBackground(panColor);

		_OamVarRetrieval[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_VARR"));
		_OamVarRetrieval[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_VARR_STATUS"));
		_OamVarRetrieval[rem_flag].setStateColor(1, Color.green);
		_OamVarRetrieval[rem_flag].setStateColor(2, Color.gray);
		_OamVarRetrieval[rem_flag].setBackground(panColor);

		if (rem_flag == 0) {
			_OamOperStatus = new LabeledStateBox(2, Utils
					.getResourceString("GUI_CMEFG100_OAM_OPER"));
			_OamOperStatus.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_OPER_STATUS"));
			_OamOperStatus.setStateColor(1, Color.green);
			_OamOperStatus.setStateColor(2, Color.gray);
			_OamOperStatus.setBackground(panColor);

			_LocOamRmtLoopback = new LabeledStateBox(2, Utils
					.getResourceString("GUI_CMEFG100_OAM_RLP"));
			_LocOamRmtLoopback.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_RLP_STATUS"));
			_LocOamRmtLoopback.setStateColor(1, Color.green);
			_LocOamRmtLoopback.setStateColor(2, Color.gray);
			_LocOamRmtLoopback.setBackground(panColor);

			_OamDuplicateEventNotificationRx = Utils
					.createNonEditJTextField(5);
			_OamDuplicateEventNotificationRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_DUP_EVNT"));
			dupEvntPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_DUP_EVNT"),
					_OamDuplicateEventNotificationRx, panColor);

			_OamFramesLostDueToOamError = Utils.createNonEditJTextField(5);
			_OamFramesLostDueToOamError.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LOS_OAM"));
			lostOamPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LOS_OAM"),
					_OamFramesLostDueToOamError, panColor);

			_OamInformationRx = Utils.createNonEditJTextField(5);
			_OamInformationRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_RX"));
			infoRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_INFO_RX"),
					_OamInformationRx, panColor);

			_OamInformationTx = Utils.createNonEditJTextField(5);
			_OamInformationTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_TX"));
			infoTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_INFO_TX"),
					_OamInformationTx, panColor);

			_OamLoopbackControlRx = Utils.createNonEditJTextField(5);
			_OamLoopbackControlRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_RX"));
			lpbkRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LPBK_RX"),
					_OamLoopbackControlRx, panColor);

			_OamLoopbackControlTx = Utils.createNonEditJTextField(5);
			_OamLoopbackControlTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_TX"));
			lpbkTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LPBK_TX"),
					_OamLoopbackControlTx, panColor);

			_OamOrgSpecificRx = Utils.createNonEditJTextField(5);
			_OamOrgSpecificRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_RX"));
			orgSpRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_ORGSP_RX"),
					_OamOrgSpecificRx, panColor);

			_OamOrgSpecificTx = Utils.createNonEditJTextField(5);
			_OamOrgSpecificTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_TX"));
			orgSpTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_ORGSP_TX"),
					_OamOrgSpecificTx, panColor);

			_OamControlInUnknownOpcodes = Utils.createNonEditJTextField(5);
			_OamControlInUnknownOpcodes
					.setToolTipText(Utils
							.getResourceString("GUI_CMEFG100_TOOLTIP_CTL_UNKNWN"));
			ctlUnkOPPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_CTL_UNKNWN"),
					_OamControlInUnknownOpcodes, panColor);
		} else {
			// Remote loopback buttons: each calls the matching _doRmt... method, which writes the
			// loopback mode only when it differs from the current value.
			_RmtOamLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP"),
					2);
			_RmtOamLoopback.setButtonMargin(btnInsets);
			_RmtOamLoopback.setBackground(panColor);
			_RmtOamLoopback.layoutComponents();
			_RmtOamLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtOamLPAction(_instance1);
				}
			});
			_RmtOamLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
			_RmtOamLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));

			_RmtAltLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP"),
					2);
			_RmtAltLoopback.setButtonMargin(btnInsets);
			_RmtAltLoopback.setBackground(panColor);
			_RmtAltLoopback.layoutComponents();
			_RmtAltLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtAltLPAction(_instance1);
				}
			});
			_RmtAltLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
			_RmtAltLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));

			_RmtDisLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP"),
					2);
			_RmtDisLoopback.setButtonMargin(btnInsets);
			_RmtDisLoopback.setBackground(panColor);
			_RmtDisLoopback.layoutComponents();
			_RmtDisLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtDisLPAction(_instance1);
				}
			});
			_RmtDisLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
			_RmtDisLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));

			RmtLpbkBox.add(_RmtOamLoopback);
			RmtLpbkBox.add(_RmtAltLoopback);
			RmtLpbkBox.add(_RmtDisLoopback);

			_OamPeerVendorInfo = Utils.createNonEditJTextField(10);
			_OamPeerVendorInfo.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_INFO"));
			oamPeerInfoPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_VEND_INFO"),
					_OamPeerVendorInfo, panColor);

			_OamPeerVendorOui = Utils.createNonEditJTextField(10);
			_OamPeerVendorOui.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_QUI"));
			oamPeerVendPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_VEND_QUI"),
					_OamPeerVendorOui, panColor);
		}

		// row 1

		oamPanel[rem_flag].add(_OamActiveMode[rem_flag]);
		oamPanel[rem_flag].add(_OamCriticalEvent[rem_flag]);
		oamPanel[rem_flag].add(macAdrPanel);

		if (rem_flag == 0)
			oamPanel[rem_flag].add(lpbkRxPanel);
		else
			oamPanel[rem_flag].add(oamPeerInfoPanel);

		// row 2

		oamPanel[rem_flag].add(_OamLastGasp[rem_flag]);
		oamPanel[rem_flag].add(_OamLinkEvents[rem_flag]);
		oamPanel[rem_flag].add(cfgRevPanel);

		if (rem_flag == 0)
			oamPanel[rem_flag].add(lpbkTxPanel);
		else
			oamPanel[rem_flag].add(oamPeerVendPanel);

		// row 3

		oamPanel[rem_flag].add(_OamLinkFault[rem_flag]);
		oamPanel[rem_flag].add(_OamLocDteDisc[rem_flag]);
		oamPanel[rem_flag].add(maxPduPanel);

		if (rem_flag == 0)
			oamPanel[rem_flag].add(infoRxPanel);
		else
			oamPanel[rem_flag].add(RmtLpbkBox);

		// row 4

		oamPanel[rem_flag].add(_OamRmtDteDisc[rem_flag]);
		oamPanel[rem_flag].add(_OamMultiplexorState[rem_flag]);

		if (rem_flag == 0) {
			oamPanel[rem_flag].add(dupEvntPanel);
			oamPanel[rem_flag].add(infoTxPanel);
		}

		// row 5

		oamPanel[rem_flag].add(_OamParserState[rem_flag]);
		oamPanel[rem_flag].add(_OamUnidirectional[rem_flag]);

		if (rem_flag == 0) {
			oamPanel[rem_flag].add(orgSpRxPanel);
			oamPanel[rem_flag].add(orgSpTxPanel);
		}

		oamPanel[rem_flag].add(_OamVarRetrieval[rem_flag]);

		// ****************************************local only********************************************************

		if (rem_flag == 0) {
			oamPanel[rem_flag].add(_OamOperStatus);
			oamPanel[rem_flag].add(lostOamPanel);
			oamPanel[rem_flag].add(ctlUnkOPPanel);
			oamPanel[rem_flag].add(_LocOamRmtLoopback);
		}
		// ****************************************************************************************************************

		return oamPanel[rem_flag];
	}
 
	/**
	 * Transceiver feature panel: wavelength in nm, nominal bit rate, and four supported link
	 * lengths in m.
	 */
	private JPanel getFeatPanel(int rem_flag, Color panColor) {
		JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
		_dmiTab1a.setLayout(new GridLayout2(1, 3, 0, 0));
		_dmiTab1a.setBackground(panColor);
		
		// Add the Dmi link length group panel box
		JPanel DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
		DmiLinkLenBox.setBackground(panColor);
		
		_DmiFibWaveLen[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiFibWaveLen[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
		dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[rem_flag], "nm", panColor);
		_dmiTab1a.add(dmiFBWPanel);
		
		_DmiNomBitRate[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiNomBitRate[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
		dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[rem_flag], "MBps", panColor);
		_dmiTab1a.add(dmiNomBtPanel);

		DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
		DmiLinkLenBox.setSize(80, 80);
		DmiLinkLenBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		DmiLinkLenBox.setAlignmentY(Component.TOP_ALIGNMENT);

		_LenSupp9125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp9125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
		dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL9125Panel);
		
		_LenSupp50125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp50125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
		dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL50125Panel);
		
		_LenSupp625125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp625125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
		dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL625125Panel);
		
		_LenSuppCopper[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSuppCopper[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
		dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiLCopperPanel);
		
		_dmiTab1a.add(DmiLinkLenBox);
		return _dmiTab1a;
	}
    
    
    /**
     * DMI measurement panel: receive power in uW and dBm, temperature in °C and °F, bias current,
     * transmit power, an alarm group for each, the two threshold editors and the intrusion lamp.
     */
    private JPanel getDMIPanel(int rem_flag, Color panColor) {
    	dmiPanel[rem_flag] = new JPanel(new GridLayout2(6, 2, 0, 0));
		dmiPanel[rem_flag].setAlignmentX(0);
		dmiPanel[rem_flag].setAlignmentY(0);
		dmiPanel[rem_flag].setBackground(panColor);

		Insets inst = new Insets(0, 0, 0, 0);

		_DmiRxPower1[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiRxPower1[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
		_DmiRxPower2[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiRxPower2[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
		dmiRxPowerPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
				_DmiRxPower1[rem_flag], "uW  ", _DmiRxPower2[rem_flag], "dBm", panColor);
		dmiPanel[rem_flag].add(dmiRxPowerPanel);
		
		JPanel RxPwrAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
		RxPwrAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		RxPwrAlarmBox.setAlignmentX((float) 0.0);
		RxPwrAlarmBox.setAlignmentY((float) 0.0);
		RxPwrAlarmBox.setBackground(panColor);


		_RPwrAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_RPwrAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_RPwrAlNormal[rem_flag].setStateColor(1, Color.green);
		_RPwrAlNormal[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_RPwrAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_RPwrAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_RPwrAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_RPwrAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_RPwrAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_RPwrAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_RPwrAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_RPwrAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_RPwrAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_RPwrAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_RPwrAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_RPwrAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_RPwrAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_RPwrAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_RPwrAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
							
		// Lamps are laid out as normal, low and high warning, low and high alarm, then
		// unsupported. The alarm codes instead run normal, unsupported, then the warnings and
		// alarms.
		RxPwrAlarmBox.add(_RPwrAlNormal[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlLoWarn[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlHiWarn[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlLoAlrm[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlHiAlrm[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(RxPwrAlarmBox);
				
		_DmiTempC[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTempC[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
		_DmiTempF[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTempF[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
		dmiRxTempPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
				_DmiTempC[rem_flag], "\u00baC   ", _DmiTempF[rem_flag], "\u00baF", panColor);
		dmiPanel[rem_flag].add(dmiRxTempPanel);
		
		JPanel TempAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
		TempAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		TempAlarmBox.setAlignmentX((float) 0.0);
		TempAlarmBox.setAlignmentY((float) 0.0);
		TempAlarmBox.setBackground(panColor);



		_TempAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TempAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TempAlNormal[rem_flag].setStateColor(1, Color.green);
		_TempAlNormal[rem_flag].setStateColor(2, Color.gray);

		_TempAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TempAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TempAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_TempAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_TempAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TempAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_TempAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_TempAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TempAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TempAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_TempAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_TempAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TempAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_TempAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_TempAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TempAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TempAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_TempAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		TempAlarmBox.add(_TempAlNormal[rem_flag]);
		TempAlarmBox.add(_TempAlLoWarn[rem_flag]);
		TempAlarmBox.add(_TempAlHiWarn[rem_flag]);
		TempAlarmBox.add(_TempAlLoAlrm[rem_flag]);
		TempAlarmBox.add(_TempAlHiAlrm[rem_flag]);
		TempAlarmBox.add(_TempAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(TempAlarmBox);
				
		_DmiBiasCurr[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiBiasCurr[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));
		dmiBiasCurrPanel = _labeledTextPanel2(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
				_DmiBiasCurr[rem_flag], "uA", panColor);
		dmiPanel[rem_flag].add(dmiBiasCurrPanel);
			
		JPanel BiasAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
		BiasAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		BiasAlarmBox.setAlignmentX((float) 0.0);
		BiasAlarmBox.setAlignmentY((float) 0.0);
		BiasAlarmBox.setBackground(panColor);
		

		_BiasAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_BiasAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_BiasAlNormal[rem_flag].setStateColor(1, Color.green);
		_BiasAlNormal[rem_flag].setStateColor(2, Color.gray);

		_BiasAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_BiasAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_BiasAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_BiasAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_BiasAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_BiasAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_BiasAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_BiasAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_BiasAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_BiasAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_BiasAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_BiasAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_BiasAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_BiasAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_BiasAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_BiasAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_BiasAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_BiasAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		BiasAlarmBox.add(_BiasAlNormal[rem_flag]);
		BiasAlarmBox.add(_BiasAlLoWarn[rem_flag]);
		BiasAlarmBox.add(_BiasAlHiWarn[rem_flag]);
		BiasAlarmBox.add(_BiasAlLoAlrm[rem_flag]);
		BiasAlarmBox.add(_BiasAlHiAlrm[rem_flag]);
		BiasAlarmBox.add(_BiasAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(BiasAlarmBox);
	
		
		_DmiTxPower1[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTxPower1[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
		_DmiTxPower2[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTxPower2[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
		dmiTxPowerPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
				_DmiTxPower1[rem_flag], "uW  ", _DmiTxPower2[rem_flag], "dBm", panColor);
		dmiPanel[rem_flag].add(dmiTxPowerPanel);
		
		JPanel TxPwrAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
		TxPwrAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		TxPwrAlarmBox.setAlignmentX((float) 0.0);
		TxPwrAlarmBox.setAlignmentY((float) 0.0);
		TxPwrAlarmBox.setBackground(panColor);
		
		_TPwrAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TPwrAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TPwrAlNormal[rem_flag].setStateColor(1, Color.green);
		_TPwrAlNormal[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TPwrAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TPwrAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_TPwrAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_TPwrAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TPwrAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_TPwrAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TPwrAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TPwrAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_TPwrAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TPwrAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_TPwrAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_TPwrAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TPwrAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TPwrAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_TPwrAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		
		TxPwrAlarmBox.add(_TPwrAlNormal[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlLoWarn[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlHiWarn[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlLoAlrm[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlHiAlrm[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(TxPwrAlarmBox);
						
		String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
		String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
		// buttons to set alarm received power interrupt values
        JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
		RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
		RxPowerIntrBox.setAlignmentX((float) 0.0);
		RxPowerIntrBox.add(l);

		// Local threshold editors use the UPD1 listeners and remote ones the UPD2 listeners; the A
		// variants take dBm.
		if (rem_flag == 0)
			{
        	BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
        	_RxPwrIntThrh[rem_flag] = new TextEditControl(5, "uW", setLabel);
        	_RxPwrIntThrh[rem_flag].setActionListener(myListenerUPD1);
        	_RxPwrIntThrh[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh[rem_flag]);
        	
        	BtnListenerUPD1A myListenerUPD1A = new BtnListenerUPD1A();
        	_RxPwrIntThrh1[rem_flag] = new TextEditControl(5, "dBm", setLabel);
        	_RxPwrIntThrh1[rem_flag].setActionListener(myListenerUPD1A);
        	_RxPwrIntThrh1[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh1[rem_flag]);
			}
        else
			{
        	BtnListenerUPD2 myListenerUPD2 = new BtnListenerUPD2();
        	_RxPwrIntThrh[rem_flag] = new TextEditControl(5, "uW", setLabel);
        	_RxPwrIntThrh[rem_flag].setActionListener(myListenerUPD2);
        	_RxPwrIntThrh[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh[rem_flag]);
        	
        	BtnListenerUPD2A myListenerUPD2A = new BtnListenerUPD2A();
        	_RxPwrIntThrh1[rem_flag] = new TextEditControl(5, "dBm", setLabel);
        	_RxPwrIntThrh1[rem_flag].setActionListener(myListenerUPD2A);
        	_RxPwrIntThrh1[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh1[rem_flag]);
			}
        dmiPanel[rem_flag].add(RxPowerIntrBox);

		_IntrusionDet[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		_IntrusionDet[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
		_IntrusionDet[rem_flag].setStateColor(1, Color.red);
		_IntrusionDet[rem_flag].setStateColor(2, Color.gray);
		_IntrusionDet[rem_flag].setAlignmentX((float) 0.0);
		dmiPanel[rem_flag].add(_IntrusionDet[rem_flag]);
		       
		return dmiPanel[rem_flag];
    }

    /**
     * Repaints the icon from the summary strings: base picture, a fixed green LED, the fiber link
     * LED (green for "1"), the fiber duplex LED (green for "1" or "3"), the fiber connector, and
     * the copper port with its LEDs. It then pushes the buffer to the icon. A summary reply must
     * come first, since this reads _LocFiberLink and _LocFiberDuplex.
     */
    private void _updateBitMap()
    {
        Image gray, green;

        if (isHorizontal())
        {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // Painting the base picture erases the previous LEDs.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        Image img = null;

        // Draw IP Address LED
        if (green != null)
            drawImage(_buffImage, green, 58, 58);

        // Draw Link LED under Fiber connector
        if (_LocFiberLink.equals("1"))
            img = green;
        else
            img = gray;

        drawImage(_buffImage, img, 38, 58);

        // Draw the Duplex LED
        if (_LocFiberDuplex.equals("1") || _LocFiberDuplex.equals("3"))
            img = green;
        else
            img = gray;

        drawImage(_buffImage, img, 18, 58);

        int connA = _LocFiberConnA;

        // For fiber connector code 40 with a known DMI connector, the DMI connector's image is
        // drawn instead. Code 40 also moves the image to 28,109 instead of 20,90.
        if ((_LocFiberConnA == 40)&&(DmiConnA!=0))
        	{
        	connA=DmiConnA;
        	}	
        	
        // Draw connector A
        Image connAImage = CpsConnector.getConnectorImage(connA, 
                                                          1,
                                                          getOrientation());
        if (_LocFiberConnA == 40)
            {
            if (connAImage != null)
                drawImage(_buffImage, connAImage, 28, 109);
            }
        else
            {
            if (connAImage != null)
                drawImage(_buffImage, connAImage, 20, 90);
            }

        // Draw port 2 (TP port)
        _updateTPPortImage(1, _buffImage, 20, 230);

        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    /**
     * Draws the copper connector at the given offset and two small lamps at its right edge: the
     * top one for link and duplex, the bottom one for speed. When the connector has no image,
     * nothing is drawn.
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY)
    {
         Image connBImage = CpsConnector.getConnectorImage(_LocTpConnB, 
                                                              2,
                                                              getOrientation());
         Image img = null;

         if (connBImage != null)
         {
             drawImage(buff, connBImage, offsetX, offsetY);

             // Draw Link / Duplex LED.
             Image grayRect, greenRect, yellowRect;

             if (isHorizontal())
             {
                 grayRect = Utils.getHorizCachedImage("grayrect.gif");
                 greenRect = Utils.getHorizCachedImage("greenrect.gif");
                 yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
             }
             else
             {
                 grayRect = Utils.getCachedImage("grayrect.gif");
                 greenRect = Utils.getCachedImage("greenrect.gif");
                 yellowRect = Utils.getCachedImage("yellowrect.gif");
             }

             img = null;

             // With link up ("1"), the color follows duplex: "1" or "3" green, "2" or "4" yellow,
             // anything else gray. With link not up the lamp is gray.
             if (_LocTpLink.equals("1"))
             {
                 if (_LocTpDuplex.equals("1") || _LocTpDuplex.equals("3"))
                     img = greenRect;
                 else if (_LocTpDuplex.equals("2") || _LocTpDuplex.equals("4"))
                     img = yellowRect;
                 else
                     img = grayRect;
             }
             else
                 img = grayRect;

             if (img != null)
             {
                 // The lamp is right-aligned in the connector and one pixel below its top.
                 int x = offsetX + connBImage.getWidth(null) - img.getWidth(null);
                 int y = offsetY + 1;

                 // If communicating with CMEFG100, don't need to
                 // distinguish port 1 from port 2.
                 if (isHorizontal())
                 {
                     // In horizontal mode the lamp's x is mirrored within the buffer height, and x
                     // and y are swapped when drawing, to match the rotated picture.
                     x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                     buff.createGraphics().drawImage(img, y, x, null);
                 }
                 else
                     buff.createGraphics().drawImage(img, x, y, null);
             }
             // Speed "5" is green, "4" or "2" yellow, anything else gray.
             if (_LocTpSpeed.equals("5"))
             {
                 img = greenRect;
             }
             else if (_LocTpSpeed.equals("4") || _LocTpSpeed.equals("2"))
             {
                 img = yellowRect;
             }
             else
                 img = grayRect;

             if (img != null)
             {
                 int x = offsetX + connBImage.getWidth(null) - img.getWidth(null);
                 int y = offsetY + connBImage.getHeight(null) - img.getHeight(null);

                 // See note on Link / Duplex LEDs for CMEFG100
                 if (isHorizontal())
                 {
                     x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                     y = y - img.getHeight(null);
                     buff.createGraphics().drawImage(img, y, x, null);
                 }
                 else
                     buff.createGraphics().drawImage(img, x, y, null);
             }
         }
    }

    /**
     * Writes 0 to the local uptime under a busy cursor. It then redraws the fields from whatever
     * getValue now returns (zeros if that cannot be parsed) and starts a new fetch.
     */
    private void _resetAction()
    {
         // Reset device uptime.
         Cursor prev = Utils.setBusyCursor(_dlg);
         _mibData.setValue("cmefg100LocUptime", _instance, "0"); 
         Utils.resetCursor(_dlg, prev);

         // Update the uptime immediately.
         int sysUpTime = 0;
         try
         {
               sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100LocUptime", _instance));
         } 
         catch (NumberFormatException e) {}

         // The same split as in _updateDetails, using int arithmetic.
         int days = sysUpTime / 8640000;
         sysUpTime -= days*8640000;
         int hours = sysUpTime / 360000;
         sysUpTime -= hours*360000;
         int minutes = sysUpTime / 6000;
         sysUpTime -= minutes*6000;

         _days[0].setText(Integer.toString(days));
         _hours[0].setText(Integer.toString(hours));
         _minutes[0].setText(Integer.toString(minutes));
         _seconds[0].setText(Integer.toString(sysUpTime/100));

         // Force Mib Data query with next poll.
         _mibData.fetchData();
    }

    /**
     * Remote version: writes the remote uptime under _instance2 and fills index 1.
     */
    private void _RmtresetAction()
    {
       // Reset remote device uptime.
       Cursor prev = Utils.setBusyCursor(_dlg);
       _mibData.setValue("cmefg100RmtUptime", _instance2, "0"); 
       Utils.resetCursor(_dlg, prev);

       // Update the uptime immediately.
       int sysUpTime = 0; 
       try
       {
               sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100RmtUptime", _instance2));
       } 
       catch (NumberFormatException e) {}

       int days = sysUpTime / 8640000;
       sysUpTime -= days*8640000;
       int hours = sysUpTime / 360000;
       sysUpTime -= hours*360000;
       int minutes = sysUpTime / 6000;
       sysUpTime -= minutes*6000;

       _days[1].setText(Integer.toString(days));
       _hours[1].setText(Integer.toString(hours));
       _minutes[1].setText(Integer.toString(minutes));
       _seconds[1].setText(Integer.toString(sysUpTime/100));
    
       // Force Mib Data query with next poll.
       _mibData.fetchData();
    }

    /**
     * Base-10 logarithm through natural logs: log10(1000) is ln 1000 / ln 10, about 3.
     */
    public static double log10(double d)
      {
       return Math.log(d)/Math.log(10);
      }

    /**
     * DMI temperature in degrees Celsius. An empty reading gives 0.0. Only positive readings are
     * divided by 10, so "253" gives 25.3, while zero or negative values pass through unscaled.
     * Non-numeric text throws NumberFormatException.
     */
    private static double _dmiTempC(String dTemp) {
        double rxp = 0.0;
        if (!dTemp.equals("")) {
            rxp = Double.parseDouble(dTemp);
            if (rxp > 0) {
                rxp = rxp / 10;
            }
        }
        return rxp;
    }

    /**
     * Divides the value by 1000 and takes 10 * log10 of the result, so "1000" gives 0 and "500"
     * gives about -3.0103. Empty, zero or negative input gives 0; non-numeric text throws
     * NumberFormatException.
     */
    public static double mW_to_dB(String tempValue)
      {
       double tempDb=0;
       double tempMw;
       if ((tempValue.equals(""))==false)
	  {       
           tempMw=Double.parseDouble(tempValue);
           if (tempMw>0)
              {    
               tempMw=tempMw/1000;
               tempDb=log10(tempMw)*10;
              }
           else
              tempDb=0;
           }
       return tempDb;
      }

    /**
     * Empty body; the flag is accepted and nothing happens.
     */
    private void _updateMainTab(boolean hwMode)
    	{
    	}
     
    /**
     * Puts the label above the field, both left-aligned, in a vertical box.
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
     * Same layout with a background color on the box.
     */
    private JPanel _labeledTextPanel(String label, JTextField field, Color txtColor)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);

        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.setBackground(txtColor);

        p.add(l);
        p.add(field);

        return p;
    }

    /**
     * Label on top, with the field and a unit label side by side below it.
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
      * Same layout with both boxes tinted.
      */
     private JPanel _labeledTextPanel2(String label, JTextField field, String label2, Color txtColor)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.setBackground(txtColor);
        p2.setBackground(txtColor);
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

    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2,
                                        JTextField field2, String label3, Color txtColor)
    {
        // Builds a panel with label1 on top and, below it,
        // field1, label2, field2 and label3 in one row:
        // ---------------------------------
        // | label1                        |
        // | field1 label2 field2 label3   |
        // ---------------------------------

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setBackground(txtColor);

        JLabel la = new JLabel(label1);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel pa = new JPanel();
        pa.setBackground(txtColor);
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

    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2,
                                        JTextField field2, String label3)
    {
        // Builds a panel with label1 on top and, below it,
        // field1, label2, field2 and label3 in one row:
        // ---------------------------------
        // | label1                        |
        // | field1 label2 field2 label3   |
        // ---------------------------------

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

    private JPanel _dblLabeledTextPanel(String label, JTextField field, String label1)
    {
        // Builds a panel with label on top and, below it,
        // field and label1 in one row:
        // ---------------------
        // | label             |
        // | field label1      |
        // ---------------------

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

        JLabel la = new JLabel(label);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel lb = new JLabel(label1);
        lb.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));

        field.setAlignmentX(Component.LEFT_ALIGNMENT);

        pa.setAlignmentX(Component.LEFT_ALIGNMENT);
        pa.add(field);
        pa.add(lb);

        p.add(la);
        p.add(pa);

        return p;
    }

    /**
     * Writes the typed uW threshold for the local side, shows its dBm value, and resets polling0
     * to 1 so the field is not reloaded for three refreshes.
     */
    class BtnListenerUPD1 implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                String xx=_RxPwrIntThrh[0].getText();
                _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1, xx);    
                double rxDb=mW_to_dB(xx);
                _RxPwrIntThrh1[0].updateText(resultFormat.format(rxDb));
                polling0=1;
          }
    }

    /**
     * Remote uW threshold; resets polling1.
     */
    class BtnListenerUPD2 implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                String xx=_RxPwrIntThrh[1].getText();
                _mibDataY.setValue("cmefg100RmtDmiRxPowerThreshold", _instance2, xx);    
                double rxDb=mW_to_dB(xx);
                _RxPwrIntThrh1[1].updateText(resultFormat.format(rxDb));
                polling1=1;
          }
    }


    /**
     * Converts the typed dBm value to uW and writes it: -3 gives 10^(-0.3) * 1000 = 501.19,
     * rounded to 501. Empty text writes "0", and non-numeric text throws NumberFormatException.
     */
    class BtnListenerUPD1A implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                  double rxp=0,rxDb=0; 
                  long arp=0; 
                  String rp;

                  String xx=_RxPwrIntThrh1[0].getText();
                  if ((xx.equals(""))==false)
		     {       
                      rxDb=Double.parseDouble(xx);  //dBm
                      rxDb=rxDb/(10);   
                      rxp=Math.pow(10,rxDb)*1000;  //uW
                      arp=Math.round(rxp);           
                     }
                  rp = "" + arp;
                  _RxPwrIntThrh[0].updateText(rp);
                  _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1,rp);    
                  polling0=1;
          }
    }

   /**
    * Remote dBm threshold, same conversion.
    */
   class BtnListenerUPD2A implements ActionListener
    {
                public void actionPerformed(ActionEvent e)
          {
                  double rxp=0,rxDb=0; 
                  long arp=0; 
                  String rp;

                  String xx=_RxPwrIntThrh1[1].getText();
                  if ((xx.equals(""))==false)
		     {       
                      rxDb=Double.parseDouble(xx);  //dBm
                      rxDb=rxDb/(10);   
                      rxp=Math.pow(10,rxDb)*1000;  //uW
                      arp=Math.round(rxp);           
                     }
                  rp = "" + arp;
                  _RxPwrIntThrh[1].updateText(rp);
                  _mibDataY.setValue("cmefg100RmtDmiRxPowerThreshold", _instance2,rp);    
                  polling1=1;
          }
    }
    


    /**
     * Resets per-window state and creates three detail fetches. _mibData gets local and remote
     * port objects and starts at once. _mibDataZ is built and started only when the cached OAM
     * enable reads "1". _mibDataY is set up here but left for dataFetchCompleted to start once DMI
     * or a transceiver is seen.
     */
    private void _initDetailsMibData()
    {
        // Zeroes make the DMI tab and OAM hiding logic run again for this window, and spf_changed
        // makes the first reply apply panel visibility.
        mib_toggle = 0;
        mib_toggle1 = 0;
        polling0 = 0;
        polling1 = 0;
        spf_changed[0] = true;
        spf_changed[1] = true;

        _mibData = new MibData(_agentSession);
        _mibDataY = new MibData(_agentSession);
        _mibDataZ = new MibData(_agentSession);

        
        // Local table under _instance, with groups, revision, port settings, QoS and link
        // pass-through.
        _mibData.addTable("cmefg100Entry",
                      ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance);

        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100Groups",
                                4, 4 );

        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100MRevision",
                                5, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocColdstart",
                                66, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAdv1000FDX",
                                75, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAdv1000HDX",
                                76, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAutoNegot",
                                77, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberConnA",
                                78, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberDuplex",
                                79, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberLink",
                                80, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberPause",
                                81, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberQosPause",
                                82, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberSacEnable",
                                83, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberSacStatus",
                                84, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFirmwareRevision",
                                85, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFpgaRev",
                                86, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFxTxBwaKb",
                                87, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFxTxBwaMb",
                                88, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocSelfTestFailed",
                                115, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocSerialNumber",
                                116, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv1000FDX",
                                117, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv1000HDX",
                                118, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv100FDX",
                                119, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv100HDX",
                                120, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv10FDX",
                                121, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv10HDX",
                                122, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAutoNegot",
                                123, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpConnB",
                                124, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpCross",
                                125, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpDuplex",
                                126, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpLink",
                                127, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpPause",
                                128, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpQosPause",
                                129, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSacEnable",
                                130, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSacStatus",
                                131, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSpeed",
                                132, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTxFxBwaKb",
                                133, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTxFxBwaMb",
                                134, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocUptime",
                                135, 67 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosHqWeight",
                                 136, 2 );
                                 
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosLqWeight",
                                 137, 2 );
                                 
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosPriority",
                                 138, 2 );

                _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100LinkPassThrough",
                                 219, 2 );
                

        // OAM objects are fetched only when OAM is enabled
        if ("1".equals(enableOam))
        {
            _initDetailsMibDataZ();
        }
        
        // remote device objects
        _mibData.addTable("cmefg100Entry2",
                          ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance2, true );
        
        
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtColdstart",
                                139, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtDetected",
                                140, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFactoryReset",
                                149, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberAutoNegot",
                                150, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberLink",
                                151, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberPause",
                                152, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberQosPause",
                                153, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFirmwareRevision",
                                154, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFpgaRev",
                                155, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtSelfTestFailed",
                                173, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtSerialNumber",
                                174, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAdv1000FDX",
                                175, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAdv1000HDX",
                                176, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmmig270KpzYlHrp371RFS",
                                177, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmxte881QzvOaYed692JYV",
                                178, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmccc861GbdNdYzq63WAU",
                                179, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmjad270JhoWfCmt40QIH",
                                180, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAutoNegot",
                                181, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpCross",
                                182, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpDuplex",
                                183, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpLink",
                                184, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpPause",
                                185, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpQosPause",
                                186, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpSpeed",
                                187, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtUptime",
                                188, 67 );

                _mibData.addTableObject("cmefg100Entry2",
                 "cmefg100RmtSerialReset",
                 218, 2 );

        // Only _mibData is started here; the DMI objects registered below wait for
        // dataFetchCompleted.
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
        
        
        
        // optical diagnostics (DMI) objects of the local and remote device
        _mibDataY.addTable("cmefg100Entry8",
                          ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance, true );
                                  
        
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiRxPower",
                                 67, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiRxPowerAlarm",
                                 68, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTemp",
                                 69, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTempAlarm",
                                 70, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxBiasAlarm",
                                 71, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxBiasCurrent",
                                 72, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxPower",
                                 73, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxPowerAlarm",
                                 74, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiRxPower",
                                 141, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiRxPowerAlarm",
                                 142, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTemp",
                                 143, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTempAlarm",
                                 144, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxBiasAlarm",
                                 145, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxBiasCurrent",
                                 146, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxPower",
                                 147, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxPowerAlarm",
                                 148, 2 );

                
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiRxPowerThreshold",
                 220, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiConnectorType",
                 221, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiBitRate",
                 222, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmcsn259ZwsLqfDpbBplu2279",
                 223, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSupp50125",
                 224, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSupp625125",
                 225, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSuppCopper",
                 226, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiWaveLength",
                 227, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiIdent",
                 228, 2 );

        _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiRxPowerThreshold",
                 229, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiConnectorType",
                 230, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiBitRate",
                 231, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmjgu371XvbIlpHgaBlxu3750",
                 232, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSupp50125",
                 233, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSupp625125",
                 234, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSuppCopper",
                 235, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiWaveLength",
                 236, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiIdent",
                 237, 2 );
                
        } 
 
    // sets up and fetches the OAM objects of the local and remote device
    private void _initDetailsMibDataZ()
    {
        // Creates a new OAM fetch under _instance1 with the local OAM objects and the remote peer
        // objects. Its replies reach dataFetchCompleted and then _updateDetailsOAM.
        _mibDataZ = new MibData(_agentSession);
        
        _mibDataZ.addTable("cmefg100Entry1",
                           ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance1, true );
        
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamActiveMode",
                                 89, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamConfigRevision",
                                 91, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamControlInUnknownOpcodes",
                                 92, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamCriticalEvent",
                                 93, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamDuplicateEventNotificationRx",
                                 94, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamFramesLostDueToOamError",
                                 95, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamInformationRx",
                                 96, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamInformationTx",
                                 97, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLastGasp",
                                 98, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLinkEvents",
                                 99, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLinkFault",
                                 100, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmbuc388YxcNhmRnjWacXvnl",
                                 101, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLoopbackControlRx",
                                 102, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLoopbackControlTx",
                                 103, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamMacAddress",
                                 104, 64 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmjmm579YgiZcpAueUstGsqKooa",
                                 105, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamMultiplexorState",
                                 106, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOperStatus",
                                 107, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOrgSpecificRx",
                                 108, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOrgSpecificTx",
                                 109, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamParserState",
                                 110, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmjsw290InbWxnTenKwjClss",
                                 111, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamRmtLoopback",
                                 112, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamUnidirectional",
                                 113, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamVarRetrieval",
                                 114, 2 );
        

        
        
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamActiveMode",
                                 156, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamCriticalEvent",
                                 157, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLastGasp",
                                 158, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLinkEvents",
                                 159, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLinkFault",
                                 160, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmokc115OdaUekZumMcrZiyx",
                                 161, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerConfigRevision",
                                 162, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMacAddress",
                                 163, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMaxOamPduSize",
                                 164, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMultiplexorState",
                                 165, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerParserState",
                                 166, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerVendorInfo",
                                 167, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerVendorOui",
                                 168, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmzsw140AbgJkpOobDtvQsid",
                                 169, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamRmtLoopback",
                                 170, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamUnidirectional",
                                 171, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamVarRetrieval",
                                 172, 2 );
        
        
        
        // Register this object for the replies and start the OAM fetch.
        _mibDataZ.setMibDataUser(this);    
        _mibDataZ.fetchData();         
    } 


    /**
     * Closes the window and releases what it owns: the configuration tab, the three detail fetches
     * and the counters, MAC and VLAN views. It then drops widget references. _dlg is null
     * afterwards, so a late _mibData reply makes _updateDetails return at once, and the next
     * showDetails builds everything again. The summary fetch keeps running.
     */
    @Override
    public synchronized void disposeDetails()
    {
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

        if (_mibDataY != null)
        {
            _mibDataY.dispose();
            _mibDataY = null;
        }
        
        if (_mibDataZ != null)
        {
            _mibDataZ.dispose();
            _mibDataZ = null;
        }

        // Sub-views are told to release their own resources; their references are kept.
        if (_macDlg != null)
        {
            _macDlg.disposeDetails();
        }
        if (_countersDlg != null)
        {
            _countersDlg.disposeDetails();
        }
        if (_vlanDlg != null)
        {
            _vlanDlg.disposeDetails();
        }
        
        _devInfoPanel     = null;

        _copConnText      = null;
        _fiberConnText    = null;
        _TpLinkBox[0]     = null;
        _TpLinkBox[1]     = null;
        _FiberLinkBox[0]  = null;
        _FiberLinkBox[1]  = null;
        _RmtDevDetected   = null;
        _configMode     = null;
        _RmtoteTab        = null;
        _RmtfiberLinkBox  = null;
        _RmtfaultBox      = null;
        _resetBytesBtn    = null;
        _resetUpTimeBtn   = null;
        _resetUpTimeBtn1  = null;

        _RmtconfigMode  = null;
        
        
    }

    /**
     * Plain-text summary of model, slot, description, group string and link states. Each link
     * shows the up label for "1", the down label for "2" and the unknown label otherwise, followed
     * by the raw value in brackets, for example the up label then "(1)".
     */
    @Override
    public String getDeviceSummary( )
    {
    	String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String model    = AppUtils.getDeviceModel("CMEFG100",
        								_summMibData.getValue("cmefg100LocTpConnB", _instance),
        								_summMibData.getValue("cmefg100LocFiberConnA", _instance),
        								_summMibData.getValue("cmefg100MRevision", _instance)); 
        String temp = _summMibData.getValue("cmefg100LocTpLink", _instance);
        String tpLink;
        if (temp.equals("1")) {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (temp.equals("2")) {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        tpLink += "(" + temp + ")";
        temp = _summMibData.getValue("cmefg100LocFiberLink", _instance);
        String fiberLink;
        if (temp.equals("1")) {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (temp.equals("2")) {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        fiberLink += "(" + temp + ")";

        String summ = 
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") +labelSep+model+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")+labelSep+getSlotIndex()+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +labelSep+Utils.getResourceString("DEVICE_SUM_CMEFG100_DESC")+"\n"+
        "cmefg100Groups"+labelSep+getDeviceGroupControlString()+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK")+labelSep+tpLink+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK")+labelSep+fiberLink+"\n";

        return summ;
    }

    /**
     * Fahrenheit rounded to a whole number: 25.3 gives 77.54, returned as 78.0, and -40 gives
     * -40.0.
     */
    public static double cToF(double celsius) { 
        double fahrenheit = ((9*celsius)/5 + 32 );
        return Math.round(fahrenheit);
     } 

}
