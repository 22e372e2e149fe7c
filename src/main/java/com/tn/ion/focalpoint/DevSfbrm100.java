/*
 * Models one multi-switch fiber device in the management GUI. It polls summary SNMP data, paints a
 * faceplate icon from that data, and opens a details window to configure the local switch and any
 * remote switches it detects. The constructor registers the summary tables and starts a fetch.
 * dataFetchCompleted then parses the form factor, port counts and DMI presence, may start a second
 * DMI fetch for remote switches, and redraws the icon. showDetails builds the window and starts a
 * details fetch; when that completes, _updateDetails adds remote-switch tabs and fills the
 * controls. Polling stops when details data arrive and restarts in disposeDetails.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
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

/**
 * Uses inherited fields and helpers that are not declared here, such as _summMibData, _mibData,
 * _agentSession, _dlg, _devButton, drawImage and the remote-detect setters. Most per-switch arrays
 * below are sized MAX_SWITCHES and indexed by switch number 0 to 3, where 0 is the local switch.
 */
public class DevSfbrm100 extends BaseDevice {
	/**
	 * Maximum no. of switches for this device family.
	 */
	private static final int MAX_SWITCHES = 4;
	/**
	 * Maximum no. of ports per switch for this device family.
	 */
	private static final int MAX_PORTS = 3;
	/**
	 * Maximum no. of columns for this device family.
	 */
	private static final int COLUMNS = 10;

	/**
	 * One-based port numbers, as passed to the port dialogs. Arrays indexed by port, such as the
	 * second dimension of _DMI_In and the _link array, use the number minus one, so PORT3 maps to
	 * index 2.
	 */
	private static final int PORT1 = 1;
	private static final int PORT2 = 2;
	private static final int PORT3 = 3;
	/**
	 * Switch indices. Each is the first component of instance strings such as 2.1 and the first
	 * index of the per-switch arrays. LOC never gets a detect flag; RMT1 to RMT3 each have their
	 * own.
	 */
	private static final int LOC = 0;	//  Switch 1
	private static final int RMT1 = 1;	//  Switch 2
	private static final int RMT2 = 2;	//  Switch 3
	private static final int RMT3 = 3;	//  Switch 4
	/**
	 * Offsets handed to drawImage to place LED images on the faceplate. The tooltip hot spots in
	 * _deviceButtonMouseMoved use matching ranges: for example SL1 (11,50) lines up with the check
	 * x 11 to 26, y 50 to 65.
	 */
	private static final Dimension L1 = new Dimension(10,50);
	private static final Dimension L2 = new Dimension(35,50);
	private static final Dimension L3 = new Dimension(60,50);
	private static final Dimension SL1  = new Dimension(11,50);
	private static final Dimension SL2  = new Dimension(11,80);
	private static final Dimension SL2a = new Dimension(11,85);
	private static final Dimension SL2b = new Dimension(11,125);
	private static final Dimension SL3  = new Dimension(11,140);
	private static final Dimension SL3a  = new Dimension(11,160);
	private static final Dimension SL4 = new Dimension(11,190);
	private static final Dimension SL5 = new Dimension(11,210);
	/**
	 * Offsets for connector images. C4 and C5 go to _updateTPPortImage, which reads the width as
	 * the x offset and the height as the y offset.
	 */
	private static final Dimension C1 = new Dimension(20,45);
	private static final Dimension C2 = new Dimension(20,70);
	private static final Dimension C2a = new Dimension(20,120);
	private static final Dimension C3 = new Dimension(20,160);
	private static final Dimension C4 = new Dimension(20,180);
	private static final Dimension C5 = new Dimension(20,195);

	/**
	 * Model strings for the device info panel and the summary. Form factors 3, 4, 7 and 8 select
	 * the sbffg pair; every other value keeps the sfbrm pair.
	 */
	private static final String sfbrmStr = "SFBRM105";
	private static final String sbffgStr = "SBFFG100";
	private static final String sfbrmCatStr = "SFBRM";
	private static final String sbffgCatStr = "SBFFG";

	/**
	 * Instance of the local switch's system row, set to 0.1 in the constructor. Used for values
	 * taken only from the local switch, such as form factor, config match and group string.
	 */
	private String _instance;
	private int _devType; 
	BufferedImage _buffImage = null;
	Image _baseImage = null; 	
	ImageIcon _icon;
	private boolean _changed;
	/**
	 * Set when switch 1, 2 or 3 reports a port count above zero. Each is mirrored into the base
	 * class through the matching setRemoteDetectNOn call.
	 */
	private boolean _RmtDetect1;
	private boolean _RmtDetect2;
	private boolean _RmtDetect3;
	/**
	 * Flags indexed [switch][port-1], set from the DMI alarm value by the rules in
	 * dataFetchCompleted. _createSwitchPanel reads them to decide which DMI buttons get wired and
	 * shown.
	 */
	private boolean _DMI_In[][];
	/**
	 * Parsed from sfbrm100SysFormFactorPort on each changed summary fetch; an unparsable value
	 * becomes 1. It stays 0 until the first fetch, and getBaseImageFileName maps 0 to empty.gif.
	 * It selects the faceplate image, LED layout, tooltip hot spots and model strings, and whether
	 * port 3 controls appear (only for 5 and 8).
	 */
	private int _formFactor;
	/**
	 * Port count per switch. A count of 0 makes that switch count as absent for the detect flags,
	 * tab building and control filling.
	 */
	private int _totPortCount[];
	private int _detPortCount;
	private int _NumOfSwitches;

	private String _firmwareRev = "";
	private JTextField _fwRevText[];
	private JTextField _bootLoaderText[];			
	protected JTextField _devSrNumText[];
	/**
	 * _conn, _fullDuplex, _link, _speed and _autoNegot hold the local switch's ports, indexed by
	 * port number minus one. They are sized MAX_SWITCHES, and dataFetchCompleted fills the entries
	 * below _totPortCount[LOC].
	 */
	private int _conn[];
	private String _fullDuplex[];    
	private String _link[];
	private String _speed[];
	private String _autoNegot[];

	private DeviceInfoPanel _devInfoPanel;
	private ConfigMgmt _configMgmtTab;
	private JPanel _mainTab;
	private JTabbedPane _tabbedPane1;
	private JPanel _locSwTab;
	private JPanel _rem1SwTab; 
	private JPanel _rem2SwTab; 
	private JPanel _rem3SwTab; 
	/**
	 * Per-switch controls, indexed by switch number. _createSwitchPanel fills an entry only when
	 * it builds that switch's panel, so entries for switches without a panel stay null.
	 */
	private JButton _systemReset[];
	private JButton _dmi1Btn[];
	private JButton _dmi2Btn[];
	private JButton _dmi3Btn[];
	private JButton _tftpUpgradeBtn[];
	private EnableDisableControl _DHCPEnable[];
	private EnableDisableControl _linkPassEnabled[];
	private EnableDisableControl _tpLinkPassEnabled[];
	private EnableDisableControl _UsbEnable[];
	private EnableDisableControl _autoUpgrade[];
	private EnableDisableControl _auth[];

	/**
	 * The combo boxes use their action command as state: 0 right after creation, 1 once armed, 2
	 * after the user changed the selection. _updateDetails only copies device values into a combo
	 * whose command is not 2.
	 */
	private JComboBox _lastGasp[];
	private JComboBox _tlptSlpt[]; 
	private TextEditControl _ipAddress[];
	private TextEditControl _MgmtVlanID[];
	private TextEditControl _subnetMask[];
	private TextEditControl _gateway[];
	private TextEditControl _trapMgr1[];
	private TextEditControl _serverAddr[];
	private TextEditControl _secret[];
	private TextEditControl _retry[];
	private TextEditControl _timeout[];
	private TextEditControl _tftpServerAddr[];
	private TextEditControl _tftpFilename[];
	private TextEditControl _ageingTime[];
	private JComboBox _lastGaspPortCombo[];
	private JTextField _OamMacAddress[];
	private TextEditControl _sysContact;
	private TextEditControl _sysName;
	private TextEditControl _sysLocation;
	/**
	 * State for getAffectedDevices: a one-shot MibData, the table model, and the row list that
	 * model wraps. Each call replaces all three.
	 */
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	/**
	 * Second summary fetch for remote DMI status. It is rebuilt on each changed summary fetch and
	 * started only if some remote switch is detected.
	 */
	private MibData _summMibData2 = null;
	/**
	 * Created on the first showDetails call and reused afterwards. It is shown while details load
	 * and hidden at the start of _updateDetails.
	 */
	private SimpleMessageDialog _waitInfoDlg = null;
	/**
	 * Becomes true once port 2's connector type reads 40, and this class never resets it. With
	 * form factor 7 it selects sfbrm100Db.gif, a separate LED and tooltip layout, and the plain
	 * DESC_7 summary key.
	 */
	private boolean _sfp = false;
	/**
	 * Child dialogs per switch, created lazily by the panel buttons and set back to null when
	 * their window closes. Each switch therefore has at most one instance of each dialog kind.
	 */
	DevSfbrm100Port _port1Dlg[] = null;
	DevSfbrm100Port _port2Dlg[] = null;
	DevSfbrm100Port _port3Dlg[] = null;
	DevSfbrm100AdvSys _advSysDlg[] =  null;
	DevSfbrm100AdvPort _advPort1Dlg[] = null;
	DevSfbrm100AdvPort _advPort2Dlg[] = null;
	DevSfbrm100AdvPort _advPort3Dlg[] = null;
	DevSfbrm100Counters _portCtrs1Dlg[] = null;
	DevSfbrm100Counters _portCtrs2Dlg[] = null;
	DevSfbrm100Counters _portCtrs3Dlg[] = null;
	/**
	 * OAM dialogs are wired only on the local switch panel, so these are single fields rather than
	 * arrays.
	 */
	DevSfbrm100OAM _oamPort1Dlg = null;
	DevSfbrm100OAM _oamPort2Dlg = null;
	DevSfbrm100OAM _oamPort3Dlg = null;
	DevSfbrm100DMI _dmi1Dlg[] = null;
	DevSfbrm100DMI _dmi2Dlg[] = null;
	DevSfbrm100DMI _dmi3Dlg[] = null;
	DevSfbrm100VLAN _vlanDlg[] = null;
	DevSfbrm100MAC _macDlg[] = null;

	/**
	 * Enables all three remote positions, builds a placeholder icon, and allocates every
	 * per-switch array. It then registers the summary system, port and DMI tables and starts the
	 * fetch whose completion arrives in dataFetchCompleted. The arrays must exist before fetchData
	 * runs, because that callback writes _totPortCount, _DMI_In and the port arrays.
	 */
	@SuppressWarnings("boxing")
	public DevSfbrm100(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
		super(agentSession, devType, biaIndex, slotIndex, BaseDevice.HORIZONTAL_ORIENTATION);
		setRemoteDevice1Supported(true);
		setRemoteDevice2Supported(true);
		setRemoteDevice3Supported(true);
		// Runs while _formFactor is still 0, so the first icon uses empty.gif until the summary
		// fetch completes and updateBaseImage loads the real faceplate.
		_createBitMap();
			
		_advSysDlg = new DevSfbrm100AdvSys[MAX_SWITCHES];
		_port1Dlg = new DevSfbrm100Port[MAX_SWITCHES];
		_port2Dlg = new DevSfbrm100Port[MAX_SWITCHES];
		_port3Dlg = new DevSfbrm100Port[MAX_SWITCHES];
		_advPort1Dlg = new DevSfbrm100AdvPort[MAX_SWITCHES];
		_advPort2Dlg = new DevSfbrm100AdvPort[MAX_SWITCHES];
		_advPort3Dlg = new DevSfbrm100AdvPort[MAX_SWITCHES];
		_portCtrs1Dlg = new DevSfbrm100Counters[MAX_SWITCHES];
		_portCtrs2Dlg = new DevSfbrm100Counters[MAX_SWITCHES];
		_portCtrs3Dlg = new DevSfbrm100Counters[MAX_SWITCHES];
		_dmi1Dlg = new DevSfbrm100DMI[MAX_SWITCHES];
		_dmi2Dlg = new DevSfbrm100DMI[MAX_SWITCHES];
		_dmi3Dlg = new DevSfbrm100DMI[MAX_SWITCHES];
		_vlanDlg = new DevSfbrm100VLAN[MAX_SWITCHES];
		_macDlg = new DevSfbrm100MAC[MAX_SWITCHES];
		
		_dmi1Btn = new JButton[MAX_SWITCHES];
		_dmi2Btn = new JButton[MAX_SWITCHES];
		_dmi3Btn = new JButton[MAX_SWITCHES];
		_totPortCount = new int[MAX_SWITCHES];
		_systemReset = new JButton[MAX_SWITCHES];
		_conn = new int[MAX_SWITCHES];
		_link = new String[MAX_SWITCHES];
		_speed = new String[MAX_SWITCHES];
		_autoNegot = new String[MAX_SWITCHES];
		_fullDuplex = new String[MAX_SWITCHES];
		_fwRevText = new JTextField[MAX_SWITCHES];
		_bootLoaderText = new JTextField[MAX_SWITCHES];
		_devSrNumText = new JTextField[MAX_SWITCHES];

		_MgmtVlanID = new TextEditControl[MAX_SWITCHES];
		_ipAddress = new TextEditControl[MAX_SWITCHES];
		_subnetMask = new TextEditControl[MAX_SWITCHES];
		_gateway = new TextEditControl[MAX_SWITCHES];
		_trapMgr1 = new TextEditControl[MAX_SWITCHES];
		_OamMacAddress = new JTextField[MAX_SWITCHES];

		_linkPassEnabled = new EnableDisableControl[MAX_SWITCHES];
		_tpLinkPassEnabled = new EnableDisableControl[MAX_SWITCHES];
		_UsbEnable = new EnableDisableControl[MAX_SWITCHES];
		_DHCPEnable = new EnableDisableControl[MAX_SWITCHES];
		_tftpUpgradeBtn = new JButton[MAX_SWITCHES];
		_tlptSlpt = new JComboBox[MAX_SWITCHES];  
		_autoUpgrade = new EnableDisableControl[MAX_SWITCHES];
		_auth = new EnableDisableControl[MAX_SWITCHES];
		_lastGasp = new JComboBox[MAX_SWITCHES];
		_serverAddr = new TextEditControl[MAX_SWITCHES];
		_secret = new TextEditControl[MAX_SWITCHES];
		_retry = new TextEditControl[MAX_SWITCHES];
		_timeout = new TextEditControl[MAX_SWITCHES];
		_tftpServerAddr = new TextEditControl[MAX_SWITCHES];
		_tftpFilename = new TextEditControl[MAX_SWITCHES];
		_ageingTime = new TextEditControl[MAX_SWITCHES];
		_lastGaspPortCombo = new JComboBox[MAX_SWITCHES];
		_DMI_In = new boolean[MAX_SWITCHES][MAX_PORTS];
		
		_summMibData = new MibData(_agentSession, false);		
		// The ? patterns are later read back with concrete instances. System rows are read as 0.1
		// to 3.1; port and DMI rows as 1.0 to 3.0, plus switch.port forms for switches 2 and 3.
		String instance = "?.1";
		_instance = "0.1";
		String portInstance = "?.0";

		// Each object name registered here is the key later passed to getValue. Only the values
		// needed for the icon, alerts, remote detection and summary text are fetched here; the
		// rest come from _initDetailsMibData.
		_summMibData.addTable("sfbrm105Entry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", instance);
		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysGrpString", 3, 4);
		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysMRevision", 4, 2);
		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysCfgMatch", 5, 2);
		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysFirmwareRevision", 7, 2);
		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysNumPorts", 11, 2);

		_summMibData.addTableObject("sfbrm105Entry", "sfbrm100SysFormFactorPort", 39, 2);

		_summMibData.addTable("sfbrm100PortEntry", ".1.3.6.1.4.1.868.2.3.1.3.1.1", portInstance);
		_summMibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortConnType", 4, 2);
		_summMibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortLinkState", 21, 2);
		_summMibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortAutonegState", 22, 2);
		_summMibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDuplex", 23, 2);
		_summMibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortSpeed", 24, 2);

		_summMibData.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", portInstance);
		_summMibData.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);

		// The user is registered before fetchData so that the completion is delivered to this
		// object's dataFetchCompleted.
		_summMibData.setMibDataUser(this); 
		_summMibData.fetchData();
	}
	
	/**
	 * Builds the icon from the form factor's base image, wraps it in the DeviceButton, and hooks
	 * mouse movement to tooltip selection. _buffImage is the image the icon shows; later redraws
	 * paint into it and set it on the icon again.
	 */
	private void _createBitMap() {
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		}
		else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		_icon = new ImageIcon();
		_icon.setImage(_buffImage);
		_devButton = new DeviceButton(this, _icon);

		_devButton.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				_deviceButtonMouseMoved(e, _devButton);
			}
		});
	}
	
	/**
	 * Maps _formFactor to a faceplate file. For example, 5 gives sfbrm100D.gif, and 7 gives
	 * sfbrm100Db.gif when _sfp is set or sfbrm100C.gif otherwise. 0, 6 and any other unlisted
	 * value give empty.gif.
	 */
	private String getBaseImageFileName(String mRevision) {
		switch (_formFactor) {
		case 1: 
			return "sfbrm100.gif";
		case 2: 
			return "sfbrm100B.gif";
		case 3: 
			return "sfbrm100A.gif";
		case 4: 
			return "sfbrm100C.gif";
		case 5: 
			return "sfbrm100D.gif";
		case 7: 
			if (_sfp)
				return "sfbrm100Db.gif";
			else
				return "sfbrm100C.gif";
		case 8: 
			return "sfbrm100Da.gif";
		default:
			return "empty.gif";
		}
	}
	
	/**
	 * Reloads the base image for the current form factor and makes a fresh buffered image from it.
	 * It must run before _updateBitMap, which paints the LEDs into _buffImage and hands that image
	 * to the icon.
	 */
	private void updateBaseImage() {
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("sfbrm100SysMRevision", _instance));
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		}
		else {
			_baseImage = Utils.getCachedImage(baseImageFile); 
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}
	
	/**
	 * Callback for every MibData that registers this object as its user. The identity of md picks
	 * the branch: summary data, remote DMI data, or details data. Synchronized so it does not
	 * interleave with showDetails or disposeDetails.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		if (md == _summMibData) {
			// Unchanged summary data recompute nothing, so the icon, alerts and detect flags keep
			// their last state.
			if (changed) {
				// Detection is cleared first so that a remote switch which no longer reports ports
				// loses its flag. The loop below only ever sets flags.
				_NumOfSwitches = 0;
				_RmtDetect1 = false;
				setRemoteDetect1On(false);
				_RmtDetect2 = false;
				setRemoteDetect2On(false);
				_RmtDetect3 = false;
				setRemoteDetect3On(false);

				
				// An empty or non-numeric value throws NumberFormatException and falls back to
				// form factor 1, which is sfbrm100.gif.
				String formFactor = _summMibData.getValue("sfbrm100SysFormFactorPort", _instance);
				try {
					_formFactor = Integer.parseInt(formFactor);		
				} catch (NumberFormatException e) { _formFactor = 1; } 

				_firmwareRev = _summMibData.getValue("sfbrm100SysFirmwareRevision", _instance);  
				for (int i = 0; i < MAX_SWITCHES; i++) {
					// Switch i's system row, for example 2.1 for switch 2.
					String subDevInst = i + ".1";
					try {
						// If the port count does not parse, that switch is counted as having no
						// ports.
						_totPortCount[i] = Integer.parseInt(_summMibData.getValue("sfbrm100SysNumPorts", subDevInst));		
					} catch (NumberFormatException e) {
						_totPortCount[i] = 0;
					} 
					/* 
					 * if switch i is not detected, then its port count will be "0". Thus marked
					 * switch i as not present, check for next switch. When switch i is present
					 * mark corresponding flags.
					 */
					if (_totPortCount[i] > 0) {     // switch number i is present
						// Index 0 is the local switch and has no detect flag. Its port count
						// drives the local port loop further down.
						if (i == RMT1) {
							_RmtDetect1 = true;
							setRemoteDetect1On(true);
						} else if (i == RMT2) {
							_RmtDetect2 = true;
							setRemoteDetect2On(true);
						} else if (i == RMT3) {
							_RmtDetect3 = true;
							setRemoteDetect3On(true);
						} 
					}
					
					// Builds the DMI instance. Switches 0 and 1 read port.0, so switch 1 port 3
					// reads 3.0. From switch 2 on it is switch.port, so switch 3 port 2 reads 3.2.
					for (int j = 0; j < MAX_PORTS; j++) {
						subDevInst = (j + 1) + ".0" ;
						if (i > 1)
							subDevInst = i+"."+(j+1);
  
						String dmistat = _summMibData.getValue("sfbrm100DMIRxPowerAlarm", subDevInst);
						// A value of 2 or an empty value means no DMI for the port; any other
						// value marks it present.
						if (dmistat.equals("2") || dmistat.equals("")){
							_DMI_In[i][j] = false;
						} else {
							_DMI_In[i][j] = true;
						}

					}
				}
				_summMibData2 = new MibData(_agentSession, false);		
				
				/*
				 * Add DMI details of the detected remote switches.
				 */
				if (! formFactor.equals("5")){
					if (_RmtDetect1 && _RmtDetect2) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "1.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);

						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "2.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} else if (_RmtDetect1 && !_RmtDetect2) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "1.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} else if (!_RmtDetect1 && _RmtDetect2) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "2.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} 
				} else {
					if (_RmtDetect2 && _RmtDetect3) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "2.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);

						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "3.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} else if (_RmtDetect2 && !_RmtDetect3) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "2.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} else if (!_RmtDetect2 && _RmtDetect3) { 				
						_summMibData2.addTable("sfbrm100DMIEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", "3.?");
						_summMibData2.addTableObject("sfbrm100DMIEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);
					} 
				}
				// The second fetch starts only when some remote switch exists. With only the local
				// switch, the remote DMI branch never runs.
				if (_RmtDetect1 || _RmtDetect2 || _RmtDetect3) {	
					_summMibData2.setMibDataUser(this); 					
					_summMibData2.fetchData();
				}

				// Alert is set when port 1 or port 2 reports a link state other than 1. The single
				// setAlertOn call after the loop decides the final state from this flag. Example:
				// link 1 on port 1 and link 2 on port 2 gives alert true, so the alert goes on.
				boolean alert = false;
				for (int i = 0; i < _totPortCount[LOC]; i++) {
					String subDevInst = (i + 1) + ".0" ;
					// Port i+1's row, for example 2.0 for port 2. CpsConnector converts the raw
					// connector value into the code later used to pick connector images.
					_conn[i] = CpsConnector.getConnectorType(_summMibData.getValue("sfbrm100PortConnType", subDevInst));
					_fullDuplex[i] = _summMibData.getValue("sfbrm100PortDuplex", subDevInst); 
					_speed[i] = _summMibData.getValue("sfbrm100PortSpeed", subDevInst); 
					_autoNegot[i] = _summMibData.getValue("sfbrm100PortAutonegState", subDevInst);
					_link[i] = _summMibData.getValue("sfbrm100PortLinkState", subDevInst);
					// For the local switch, any non-empty DMI value marks the port as having DMI.
					String dmistat = _summMibData.getValue("sfbrm100DMIRxPowerAlarm", subDevInst);
					if (dmistat.equals("")){
						_DMI_In[LOC][i] = false;
					} else {
						_DMI_In[LOC][i] = true;
					}
					
					if (i == 0) {
						if (_link[0].equals("1")) {
							setAlertOn(false);   
						} else {
							alert = true;
						}
					} else if (i == 1) {
						if (_link[1].equals("1")) {
							setAlertOn(false);   
						} else {
							alert = true;
							setAlertOn(true);   
						}
					}
					// A port 2 connector code of 40 sets _sfp, which changes the faceplate, LED
					// positions and hot spots for form factor 7.
					if (_conn[1] == 40)
						_sfp = true;
				}
				// Turns the edit indicator on when the local config-match value is 1, and off for
				// any other or empty value.
				if (_summMibData.getValue("sfbrm100SysCfgMatch", _instance).equals("1")) 
					setEditOn(true);
				else
					setEditOn(false);

				if (alert)
					setAlertOn(true);   
				else
					setAlertOn(false);   

				// The base image is reloaded before the overlays are drawn, because the form
				// factor or _sfp may have changed the faceplate.
				updateBaseImage();
				_updateBitMap();
				
			}
		} else if (md == _summMibData2) {
			for (int i = 1; i < MAX_SWITCHES; i++) {
				if ((!_RmtDetect1 & (i == RMT1)) ||
					(!_RmtDetect2 & (i == RMT2)) ||
					(!_RmtDetect3 & (i == RMT3))) {
					continue;
				}	
				for (int j = 0; j < MAX_PORTS; j++) {
					String subDevInst = i + "." +(j + 1) ;
					String dmistat = _summMibData2.getValue("sfbrm100DMIRxPowerAlarm", subDevInst);
					if (dmistat.equals("")){
						_DMI_In[i][j] = false;
					} else {
						_DMI_In[i][j] = true;
					}
				}
			}
		} else if (md == _mibData) {
			_updateDetails();
			if (_agentSession != null)
				_agentSession._stopPollGenerator();
		}
	}
	
	/**
	 * Fetch errors for the MibData objects that report here are ignored, and all state stays as it
	 * was.
	 */
	public void dataFetchError(MibData md, int errorCode) {
	}
	
	/**
	 * Returns an empty table model at once and fills it when the one-shot fetch completes. Each
	 * system entry whose config-match value is not 2 becomes a row of BIA address, slot index and
	 * group string. After adding rows, fireTableDataChanged tells any bound table to redraw.
	 */
	public AffectedDevicesTableModel getAffectedDevices(){
		_affDevMibData = new MibData(_agentSession);
		_affDevMibData.addTable("sfbrm100SystemEntry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "0.1");
		_affDevMibData.addTableObject("sfbrm100SystemEntry", "sfbrm100SysBIAddress", 9, 2);
		_affDevMibData.addTableObject("sfbrm100SystemEntry", "sfbrm100SysSlotIndex", 10, 2);
		_affDevMibData.addTableObject("sfbrm100SystemEntry", "sfbrm100SysGrpString", 3, 4);
		_affDevMibData.addTableObject("sfbrm100SystemEntry", "sfbrm100SysCfgMatch", 5, 2);
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData md, boolean changed) {
				// Rows are read by position i rather than by instance string, up to the number of
				// instances the fetch returned.
				for (int i=0;i<_affDevMibData.getInstanceCount("sfbrm100SystemEntry");i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("sfbrm100SysCfgMatch", i);
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue("sfbrm100SysBIAddress", i));
						row.add(_affDevMibData.getValue("sfbrm100SysSlotIndex", i));
						row.add(_affDevMibData.getValue("sfbrm100SysGrpString", i));
						_affDevList.add(row);
					}							
				}
				// Disposed inside its own callback, so each getAffectedDevices call uses exactly
				// one fetch.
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
	 * Read from the local switch's summary data, so it is available even when the details window
	 * is closed.
	 */
	public String getDeviceGroupControlString() {
		return _summMibData.getValue("sfbrm100SysGrpString", _instance);  
	}
	
	/**
	 * Written through the details MibData, which exists only between _initDetailsMibData and
	 * disposeDetails. A null argument is ignored.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		if (grpCtrlString != null) {
			_mibData.setValue("sfbrm100SysGrpString", _instance, grpCtrlString);	
		}
	}

	/*
	 * Checks whether there are any remote switches. If so mark proper flags for it.
	 */
	private void setRmtFlags() {
		_RmtDetect1 = false;
		setRemoteDetect1On(false);
		_RmtDetect2 = false;
		setRemoteDetect2On(false);
		for (int i = 0; i < MAX_SWITCHES; i++) {
			String subDevInst = i + ".1";
			String portCounts = _summMibData.getValue("sfbrm100SysNumPorts", subDevInst);
			try {
				if (!"".equals(portCounts))
					_totPortCount[i] = Integer.parseInt(portCounts);		
				else
					_totPortCount[i] = 0;	
			} catch (NumberFormatException e) {} 
			/* 
			 * if switch i is not detected, then its port count will be "0". Thus marked
			 * switch i as not present, check for next switch. When switch i is present
			 * mark corresponding flags.
			 */
			if (_totPortCount[i] > 0) {     // switch number i is present
				if (i == RMT1) {
					_RmtDetect1 = true;
					setRemoteDetect1On(true);
				} else if (i == RMT2) {
					_RmtDetect2 = true;
					setRemoteDetect2On(true);
				} else if (i == RMT3) {
					_RmtDetect3 = true;
					setRemoteDetect3On(true);
				} 
			}
		}
	}

	/**
	 * Opens the details window, or raises it if it is already open. A wait dialog shows while data
	 * load. showDetails(JComponent) builds the content and starts the details fetch. Closing the
	 * window runs disposeDetails, which clears _dlg so the next call builds a new window.
	 */
	public synchronized void showDetails() {
		if (_waitInfoDlg == null) {
			_waitInfoDlg = new SimpleMessageDialog(null, 
					Utils.getResourceString("GUI_WAIT_HEADER"),
					Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
		}
		_waitInfoDlg.setVisible(true);

		if (_dlg == null) {
			_dlg = new JFrame();
			String banner;
			// Form factors 3 and 4 use the alternative title key. The group control string is
			// appended in brackets.
			if ((_formFactor == 3) || (_formFactor == 4)) {
				banner = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE") + "  [" +  getDeviceGroupControlString() + "]";
			} else {
				banner = Utils.getResourceString("GUI_SFBRM100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			}
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));	
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			showDetails(cp);	
			_dlg.setVisible(true);
			_waitInfoDlg.setVisible(true);
			_dlg.pack();

			_dlg.addWindowListener(new WindowAdapter() {   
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
	 * Builds the window content and starts the details fetch. _initDetailsMibData runs first
	 * because the toggle listeners made in _createSwitchPanel capture the _mibData reference when
	 * they are built. Only the local switch tab is built here; _updateDetails adds remote tabs
	 * once the details data show which remotes exist.
	 */
	public void showDetails(JComponent cp) {	
		_initDetailsMibData();
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		
		JPanel pan1 = Utils.createFixedHeightJPanel(); 
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// The refresh listener sets the combos of every present switch to command 1, so
		// _updateDetails may copy device values into them again. It then shows the wait dialog and
		// fetches the details data again.
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_SFBRM100_TOOLTIP_HELP"),
				AppUtils.createHelpBtnActionListener("CFBRM_Help.htm"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i=0; i<MAX_SWITCHES; i++) {
					if (((i != RMT1) || _RmtDetect1) && ((i != RMT2) || _RmtDetect2) 
							&& ((i != RMT3) || _RmtDetect3)) {
						_tlptSlpt[i].setActionCommand("1");
						_lastGasp[i].setActionCommand("1");
						_lastGaspPortCombo[i].setActionCommand("1");
					}
				}
				_waitInfoDlg.setVisible(true);
				_mibData.fetchData();
			}
		}, 1);
		pan1.add(_devInfoPanel);

		// MIB-II system group. Contact, name and location are written to _mibData when their field
		// fires an action, and read back in _updateDetails.
		JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
		mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS));
		mib2Panel.setAlignmentY(0.0f);

		JPanel sysTextGroup = new JPanel(new GridLayout(1, 3, 0, 0));
		sysTextGroup.setAlignmentX(0.0f);

		JPanel contactPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
		_sysContact = new TextEditControl(15);
		_sysContact.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
		_sysContact.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysContact", _sysContact.getText());
				_changed = true;
			}
		});
		contactPanel.add(_sysContact);

		JPanel namePanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		_sysName = new TextEditControl(15);
		_sysName.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
		_sysName.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysName", _sysName.getText());
				_changed = true;
			}
		});
		namePanel.add(_sysName);

		JPanel locPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
		_sysLocation = new TextEditControl(15);
		_sysLocation.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
		_sysLocation.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysLocation", _sysLocation.getText());
				_changed = true;
			}
		});
		locPanel.add(_sysLocation);

		sysTextGroup.add(contactPanel);
		sysTextGroup.add(namePanel);
		sysTextGroup.add(locPanel);
		mib2Panel.add(sysTextGroup);
		JPanel pan2 = Utils.createFixedHeightJPanel(); 
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan2.add(mib2Panel);

		JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		_tabbedPane1 = new JTabbedPane();
		pan3.add(_tabbedPane1);

		// The local switch tab and the config management tab are the starting tabs. _updateDetails
		// rebuilds the tab list when remote switches appear or vanish.
		_locSwTab = new JPanel();
		_locSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
		_createSwitchPanel(_locSwTab, LOC);
		_tabbedPane1.add(_locSwTab);

		_configMgmtTab = new ConfigMgmt(this, "Groups", _agentSession, 2);
		JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
		cTab.add(_configMgmtTab);
		cTab.setName(_configMgmtTab.getName());
		_tabbedPane1.add(cTab);
		
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
	}
	
	/**
	 * Builds every control for switch switNum into mainTab, storing each in the per-switch arrays
	 * at that index so _updateDetails can fill it. Listeners write to instance switNum.1 in
	 * _mibData, for example 1.1 for remote switch 1. OAM, VLAN and MAC buttons are wired and shown
	 * only for the local switch. DMI buttons appear only for ports whose _DMI_In flag is set when
	 * this runs.
	 */
	@SuppressWarnings({ "unchecked", "boxing" })
	private void _createSwitchPanel(JPanel mainTab, final int switNum) {	

		JPanel mgrid = new JPanel(new GridLayout2(2, 1, 0, 0));
		Insets btnInsets = new Insets(0, 0, 0, 0);

		// System row of this switch. The toggle listeners below capture it once; the other
		// listeners rebuild the same string when fired.
		String subDevInst = switNum + ".1";
		JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumText[switNum] = Utils.createNonEditJTextField(8);
		_devSrNumText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumText[switNum]);
		devSrNumPanel.setAlignmentY(0.11f);

		JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevText[switNum] = Utils.createNonEditJTextField(10);
		_fwRevText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevText[switNum]);
		fwRevPanel.setAlignmentY(0.00f);

		JPanel bootLoadRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_BOOTLOADER"));
		_bootLoaderText[switNum] = Utils.createNonEditJTextField(10);
		_bootLoaderText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV"));
		bootLoadRevPanel.add(_bootLoaderText[switNum]);
		bootLoadRevPanel.setAlignmentY(0.00f);

		_systemReset[switNum] = new JButton(Utils.getResourceString("GUI_SFBRM100_SYSTEM_RESET"));
		_systemReset[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_SYSTEM_RESET_TOOLTIP"));
		_systemReset[switNum].setMargin(btnInsets);

		// After confirmation, writes 1 to the switch's reset object and closes the details window,
		// which also restarts polling.
		_systemReset[switNum].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int choice = JOptionPane.showConfirmDialog(null,
						Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
						Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),JOptionPane.YES_NO_OPTION);
				if (choice == JOptionPane.YES_OPTION) {
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SystemReset", subDevInst, "1"); 
					disposeDetails();
				}
			}
		});

		String label1 = Utils.getResourceString("GUI_CFBRM105_LINK_PASS");
		_linkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1); 
		_linkPassEnabled[switNum].setShowOnNotSupported(true);  
		_linkPassEnabled[switNum].setExpandableButton(true);
		// The toggle listener is created with the current _mibData, the object name and the
		// instance, so it writes to this switch's row.
		_linkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100SysLocalLPT", subDevInst));
		_linkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
		_linkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"));
		_linkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_STATUS"));


		label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");
		_tpLinkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1); 
		_tpLinkPassEnabled[switNum].setShowOnNotSupported(true);  
		_tpLinkPassEnabled[switNum].setExpandableButton(true);
		_tpLinkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100SysTLPT", subDevInst));
		_tpLinkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
		_tpLinkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
		_tpLinkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));

		label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_USBIF");
		_UsbEnable[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1);  
		_UsbEnable[switNum].setShowOnNotSupported(true);  
		_UsbEnable[switNum].setExpandableButton(true);
		_UsbEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100SysSerialAccess", subDevInst));
		_UsbEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_TOOLTIP"));
		_UsbEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_EN"));
		_UsbEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_DIS"));

		label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN");
		_DHCPEnable[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1);   
		_DHCPEnable[switNum].setShowOnNotSupported(true);  
		_DHCPEnable[switNum].setExpandableButton(true);
		// Flips the last fetched DHCP value: 1 becomes 2, and any other value, including empty,
		// becomes 1. It then also writes 1 to the reset object and closes the window.
		_DHCPEnable[switNum].setButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int choice = JOptionPane.showConfirmDialog(null, 
						Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_DIALOG"),
						Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN"),JOptionPane.YES_NO_OPTION);
				if (choice == JOptionPane.YES_OPTION) {
					String subDevInst = switNum + ".1";
					String dhcp = _mibData.getValue("sfbrm100SysDHCPEnable", subDevInst);
					if (dhcp.equals("1"))
						_mibData.setValue("sfbrm100SysDHCPEnable", subDevInst, "2");
					else
						_mibData.setValue("sfbrm100SysDHCPEnable", subDevInst, "1"); 
					_mibData.setValue("sfbrm100SystemReset", subDevInst, "1"); 
					disposeDetails();
				}
			}
		});
		_DHCPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_STATUS"));
		_DHCPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"));
		_DHCPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));

		JPanel agentIPPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));
		agentIPPanel.setLayout(new GridLayout(3, 1, 0, 0));
		agentIPPanel.setAlignmentY(0.0f);

		_ipAddress[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS"));
		_ipAddress[switNum].setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS"));
		_ipAddress[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysIPaddress", subDevInst, _ipAddress[switNum].getText());
			}
		});

		_subnetMask[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK"));
		_subnetMask[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysSubnetMask", subDevInst, _subnetMask[switNum].getText());
			}
		});

		_gateway[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY"));
		_gateway[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysDefGateway", subDevInst, _gateway[switNum].getText());
			}
		});
		agentIPPanel.add(_ipAddress[switNum]);
		agentIPPanel.add(_subnetMask[switNum]);
		agentIPPanel.add(_gateway[switNum]);

		JPanel trapMgrPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));
		trapMgrPanel.setLayout(new GridLayout(2, 2, 5, 0));
		String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");
		_trapMgr1[switNum] = new TextEditControl(10);
		_trapMgr1[switNum].setTextToolTipText(trapTT);
		_trapMgr1[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysSNMPTrapMgr", subDevInst, _trapMgr1[switNum].getText());
				_changed = true;
			}
		});
		trapMgrPanel.add(_trapMgr1[switNum]);

		_OamMacAddress[switNum] = Utils.createNonEditJTextField(10);
		_OamMacAddress[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"));
		JPanel macAdrPanel = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"), _OamMacAddress[switNum]);


		JPanel manVlanIDPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_VID"));
		manVlanIDPanel.setLayout(new GridLayout(2, 2, 5, 0));

		_MgmtVlanID[switNum] = new TextEditControl(10);
		_MgmtVlanID[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysMgmtVlanId", subDevInst, _MgmtVlanID[switNum].getText());
			}
		});
		manVlanIDPanel.add(_MgmtVlanID[switNum]);

		JPanel tftpUpgradeBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
		tftpUpgradeBox.setAlignmentY(0.0f);
		tftpUpgradeBox.setLayout(new GridLayout(1, 3, 5, 5));

		JPanel tftpUpgradeBtnPanel = new JPanel();
		tftpUpgradeBtnPanel.setLayout(new GridLayout(2, 1, 5, 5));
		_tftpUpgradeBtn[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_TFTP_UPGRADE_INITIATE"));
		_tftpUpgradeBtn[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_BTN_TOOLTIP"));

		_tftpUpgradeBtn[switNum].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int choice = JOptionPane.showConfirmDialog(null,
						Utils.getResourceString("GUI_WAIT_UPGRADE_GET"), 
						Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"), JOptionPane.YES_NO_OPTION);
				if (choice == JOptionPane.YES_OPTION) {
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SysTFTPCmd", subDevInst, "1"); 
					disposeDetails();
				}
			}
		});
		tftpUpgradeBtnPanel.add(_tftpUpgradeBtn[switNum]);
		tftpUpgradeBtnPanel.add(new JPanel());
		tftpUpgradeBox.add(tftpUpgradeBtnPanel);


		JPanel tftpServerAddrPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR"));
		_tftpServerAddr[switNum] = new TextEditControl(10);
		_tftpServerAddr[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));
		_tftpServerAddr[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysTFTPServerAddr", subDevInst, _tftpServerAddr[switNum].getText());
			}
		});
		tftpServerAddrPanel.add(_tftpServerAddr[switNum]);
		tftpUpgradeBox.add(tftpServerAddrPanel);


		JPanel tftpFilenamePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
		_tftpFilename[switNum] = new TextEditControl(10);
		_tftpFilename[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME_TOOLTIP"));
		_tftpFilename[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A filename longer than 64 characters is not written. A dialog appears instead,
				// and the field keeps its text.
				if ((_tftpFilename[switNum].getText()).length() > 64) {
					SuppressableMessageDialog sizeDialog = new SuppressableMessageDialog(null,
							Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"),
							Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME_DIALOG"),
							false);
					sizeDialog.setVisible(true);
				} else {
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SysTFTPfilename", subDevInst, _tftpFilename[switNum].getText());
				}
			}
		});
		tftpFilenamePanel.add(_tftpFilename[switNum]);
		tftpUpgradeBox.add(tftpFilenamePanel);

		JPanel radiusBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_RADIUS"));
		radiusBox.setAlignmentY(0.0f);
		radiusBox.setLayout(new GridLayout(2, 3, 5, 5));

		label1 = Utils.getResourceString("GUI_SFBRM100_AUTH");	
		_auth[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1);
		_auth[switNum].setShowOnNotSupported(true);
		_auth[switNum].setExpandableButton(true);
		_auth[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100SysRadiusAuth", subDevInst));
		_auth[switNum].setStatusToolTipText(Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTH") + " " +
				Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
		_auth[switNum].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTH"));
		_auth[switNum].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTH"));
		radiusBox.add(_auth[switNum]);

		_serverAddr[switNum] = new TextEditControl(10,Utils.getResourceString("GUI_SFBRM100_SERVER_ADDR"));
		_serverAddr[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_SERVER_ADDR_TOOLTIP"));
		_serverAddr[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysRadiusServerAddr", subDevInst, _serverAddr[switNum].getText());
			}
		});
		radiusBox.add(_serverAddr[switNum]);


		_secret[switNum] = new TextEditControl(10,Utils.getResourceString("GUI_SFBRM100_SECRET"));
		_secret[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_SECRET_TOOLTIP"));
		_secret[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysRadiusSecret", subDevInst, _secret[switNum].getText());
			}
		});
		radiusBox.add(_secret[switNum]);

		_retry[switNum] = new TextEditControl(10,Utils.getResourceString("GUI_SFBRM100_RETRY"));
		_retry[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_RETRY_TOOLTIP"));
		_retry[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysRadiusRetry", subDevInst, _retry[switNum].getText());
			}
		});
		radiusBox.add(_retry[switNum]);

		_timeout[switNum] = new TextEditControl(10,Utils.getResourceString("GUI_SFBRM100_TIMEOUT"));
		_timeout[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_TIMEOUT_TOOLTIP"));
		_timeout[switNum].setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String subDevInst = switNum + ".1";
				_mibData.setValue("sfbrm100SysRadiusTimeout", subDevInst, _timeout[switNum].getText());
			}
		});
		radiusBox.add(_timeout[switNum]);

		JPanel colOnePanel4 = new JPanel();
		colOnePanel4.setAlignmentY(0.0f);
		colOnePanel4.setLayout(new GridLayout(4, 1, 1, 1));
		JPanel portBindingPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_BINDING"));

		_tlptSlpt[switNum] = new JComboBox();
		portBindingPanel.add(_tlptSlpt[switNum]);
		_tlptSlpt[switNum].setBackground(Color.white);
		_tlptSlpt[switNum].setAlignmentX(0.0f);
		_tlptSlpt[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_PORT_BINDING_TOOLTIP"));
		_tlptSlpt[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT1"));
		_tlptSlpt[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT2"));
		// A third port entry exists only for form factors 5 and 8, matching the port 3 buttons
		// further down.
		if (_formFactor == 5 || _formFactor == 8)
			_tlptSlpt[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT3"));
		// Starts at command 0, so the first action event only arms the combo instead of writing to
		// the device. That event may come from a programmatic selection in _updateDetails, since
		// JComboBox fires action events for those too.
		_tlptSlpt[switNum].setActionCommand("0");
		_tlptSlpt[switNum].addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if (cmd.equals("0"))
					_tlptSlpt[switNum].setActionCommand("1");
				else {
					// Converts the combo index to the one-based value stored in the switch row:
					// index 0 writes 1, index 2 writes 3. Setting command 2 then stops
					// _updateDetails from overwriting the user's choice.
					int x = _tlptSlpt[switNum].getSelectedIndex();
					String rs = "" + (x + 1);
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SysLPTPort", subDevInst, rs);
					_tlptSlpt[switNum].setActionCommand("2");
				}
			}
		});

		label1 = Utils.getResourceString("GUI_SFBRM100_AUTO_UPGRADE");	
		_autoUpgrade[switNum] = new EnableDisableControl(null, null, 2,
				3, btnInsets, label1, label1);
		_autoUpgrade[switNum].setShowOnNotSupported(true);
		_autoUpgrade[switNum].setExpandableButton(true);
		_autoUpgrade[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100SysAutoUpgrade", subDevInst));
		_autoUpgrade[switNum].setStatusToolTipText(Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTO_UPGRADE") + " " +
				Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
		_autoUpgrade[switNum].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTO_UPGRADE"));
		_autoUpgrade[switNum].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
				Utils.getResourceString("GUI_SFBRM100_AUTO_UPGRADE"));

		JPanel lastGaspComboBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LAST_GASP"));
		_lastGasp[switNum] = new JComboBox();
		lastGaspComboBox.add(_lastGasp[switNum]);
		_lastGasp[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_LAST_GASP_TOOLTIP"));
		_lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_SNMP_TRAP"));
		_lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_DYING_GASP"));
		_lastGasp[switNum].setAlignmentX(0.0f);
		_lastGasp[switNum].setBackground(Color.white);
		_lastGasp[switNum].setActionCommand("0");
		// Same command handshake as the port-binding combo. Index 0 or 1 writes 1 or 2 to the
		// last-gasp PDU object.
		_lastGasp[switNum].addActionListener( new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if (cmd.equals("0"))
					_lastGasp[switNum].setActionCommand("1");
				else {
					int x = _lastGasp[switNum].getSelectedIndex();
					String rs = "" + (x + 1);
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SysLastGaspPdu", subDevInst, rs);
					_lastGasp[switNum].setActionCommand("2");
				}
			}
		});
		
		JPanel lastGaspPortComboBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LAST_GASP_PORT"));
		_lastGaspPortCombo[switNum] = new JComboBox();
		lastGaspPortComboBox.add(_lastGaspPortCombo[switNum]);
		_lastGaspPortCombo[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_LAST_GASP_PORT_TOOLTIP"));
		_lastGaspPortCombo[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT1"));
		_lastGaspPortCombo[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT2"));
		if (_formFactor == 5 || _formFactor == 8)
			_lastGaspPortCombo[switNum].addItem(Utils.getResourceString("GUI_CBFTF130_PORT3"));
		_lastGaspPortCombo[switNum].setAlignmentX(0.0f);
		_lastGaspPortCombo[switNum].setBackground(Color.white);
		_lastGaspPortCombo[switNum].setActionCommand("0");
		// Same handshake. The selected port is written as 1 to 3 to the last-gasp port object.
		_lastGaspPortCombo[switNum].addActionListener( new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if (cmd.equals("0"))
					_lastGaspPortCombo[switNum].setActionCommand("1");
				else {
					int x = _lastGaspPortCombo[switNum].getSelectedIndex();
					String rs = "" + (x + 1);
					String subDevInst = switNum + ".1";
					_mibData.setValue("sfbrm100SysLastGaspPort", subDevInst, rs);
					_lastGaspPortCombo[switNum].setActionCommand("2");
				}
			}
		});
		
		JButton advSysBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_ADV_SYS"));
		advSysBtn.setMargin(new Insets(0, 3, 0, 3));
		// Each dialog button follows one pattern. On first use it creates the dialog, registers a
		// close listener that clears the slot, and shows it. A later click while the dialog is
		// open reuses the same instance.
		advSysBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_advSysDlg[switNum] == null) {
					_advSysDlg[switNum] = new DevSfbrm100AdvSys(_agentSession, switNum, _formFactor);
					_advSysDlg[switNum].showDetails();
					_advSysDlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_advSysDlg[switNum] = null;
						};
					});
				}
				_advSysDlg[switNum].showDetails();
			}
		});

		JButton port1Btn = new JButton(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));

		port1Btn.setMargin(new Insets(0, 3, 0, 3));
		port1Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_port1Dlg[switNum] == null) {
					_port1Dlg[switNum] = new DevSfbrm100Port(_agentSession, switNum, PORT1, _formFactor);
					_port1Dlg[switNum].showDetails(1);
					_port1Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_port1Dlg[switNum] = null;
						};
					});
				}
				_port1Dlg[switNum].showDetails(1);
			}
		});

		JButton port2Btn = new JButton(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));

		port2Btn.setMargin(new Insets(0, 3, 0, 3));
		port2Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_port2Dlg[switNum] == null) {
					_port2Dlg[switNum] = new DevSfbrm100Port(_agentSession, switNum, PORT2, _formFactor);
					_port2Dlg[switNum].showDetails(2);
					_port2Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_port2Dlg[switNum] = null;
						};
					});
				}
				_port2Dlg[switNum].showDetails(2);
			}
		});

		JButton port3Btn = new JButton(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_3"));

		port3Btn.setMargin(new Insets(0, 3, 0, 3));
		port3Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_port3Dlg[switNum] == null) {
					_port3Dlg[switNum] = new DevSfbrm100Port(_agentSession, switNum, PORT3, _formFactor);
					_port3Dlg[switNum].showDetails(3);
					_port3Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_port3Dlg[switNum] = null;
						};
					});
				}
				_port3Dlg[switNum].showDetails(3);
			}
		});

		JButton counter1Btn = new JButton(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
		counter1Btn.setMargin(new Insets(0, 3, 0, 3));
		counter1Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_portCtrs1Dlg[switNum] == null) {
					_portCtrs1Dlg[switNum] = new DevSfbrm100Counters(_agentSession,switNum,1, _formFactor);
					_portCtrs1Dlg[switNum].showDetails(1);
					_portCtrs1Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_portCtrs1Dlg[switNum] = null;
						};
					});
				}
				_portCtrs1Dlg[switNum].showDetails(1);
			}
		});

		JButton counter2Btn = new JButton(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
		counter2Btn.setMargin(new Insets(0, 3, 0, 3));
		counter2Btn.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent ae) {
				if (_portCtrs2Dlg[switNum] == null) {
					_portCtrs2Dlg[switNum] = new DevSfbrm100Counters(_agentSession,switNum,2, _formFactor);
					_portCtrs2Dlg[switNum].showDetails(2);
					_portCtrs2Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_portCtrs2Dlg[switNum] = null;
						};
					});
				}
				_portCtrs2Dlg[switNum].showDetails(2);
			}
		});

		JButton counter3Btn = new JButton(Utils.getResourceString("GUI_CFBRM105_P3_CTRS"));
		counter3Btn.setMargin(new Insets(0, 3, 0, 3));
		counter3Btn.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent ae) {
				if (_portCtrs3Dlg[switNum] == null) {
					_portCtrs3Dlg[switNum] = new DevSfbrm100Counters(_agentSession,switNum,3, _formFactor);
					_portCtrs3Dlg[switNum].showDetails(3);
					_portCtrs3Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_portCtrs3Dlg[switNum] = null;
						};
					});
				}
				_portCtrs3Dlg[switNum].showDetails(3);
			}
		});

		JButton advCounter1Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 1");
		advCounter1Btn.setMargin(new Insets(0, 3, 0, 3));
		advCounter1Btn.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent ae) {
				if (_advPort1Dlg[switNum] == null) {
					_advPort1Dlg[switNum] = new DevSfbrm100AdvPort(_agentSession,switNum,1, _formFactor);
					_advPort1Dlg[switNum].showDetails(1);
					_advPort1Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_advPort1Dlg[switNum] = null;
						};
					});
				}
				_advPort1Dlg[switNum].showDetails(1);
			}
		});

		JButton advCounter2Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 2");
		advCounter2Btn.setMargin(new Insets(0, 3, 0, 3));
		advCounter2Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_advPort2Dlg[switNum] == null) {
					_advPort2Dlg[switNum] = new DevSfbrm100AdvPort(_agentSession,switNum,2, _formFactor);
					_advPort2Dlg[switNum].showDetails(2);
					_advPort2Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_advPort2Dlg[switNum] = null;
						};
					});
				}
				_advPort2Dlg[switNum].showDetails(2);
			}
		});

		JButton advCounter3Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 3");
		advCounter3Btn.setMargin(new Insets(0, 3, 0, 3));
		advCounter3Btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (_advPort3Dlg[switNum] == null) {
					_advPort3Dlg[switNum] = new DevSfbrm100AdvPort(_agentSession,switNum,3, _formFactor);
					_advPort3Dlg[switNum].showDetails(3);
					_advPort3Dlg[switNum].addWindowListener(new WindowAdapter() {
						public void windowClosing (WindowEvent e) {
							_advPort3Dlg[switNum] = null;
						};
					});
				}
				_advPort3Dlg[switNum].showDetails(3);
			}
		});

		JButton oam1Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 1");
		JButton oam2Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 2");
		JButton oam3Btn = new JButton(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 3");
		if (switNum == LOC) {
			// Compares the firmware revision with f, ignoring case. It is computed once when the
			// panel is built and passed to every OAM dialog; for example, revision E gives -1, F
			// gives 0 and G gives 1.
			final int rev = _firmwareRev.compareToIgnoreCase("f");
			oam1Btn.setMargin(new Insets(0, 3, 0, 3));
			oam1Btn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_oamPort1Dlg == null) {
						_oamPort1Dlg = new DevSfbrm100OAM(_agentSession,switNum,1, _formFactor, rev);
						_oamPort1Dlg.showDetails(1);
						_oamPort1Dlg.addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_oamPort1Dlg = null;
							};
						});
					}
					_oamPort1Dlg.showDetails(1);
				}
			});
			oam2Btn.setMargin(new Insets(0, 3, 0, 3));
			oam2Btn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_oamPort2Dlg == null) {
						_oamPort2Dlg = new DevSfbrm100OAM(_agentSession,switNum,2, _formFactor, rev);
						_oamPort2Dlg.showDetails(2);
						_oamPort2Dlg.addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_oamPort2Dlg = null;
							};
						});
					}
					_oamPort2Dlg.showDetails(2);
				}
			});
			oam3Btn.setMargin(new Insets(0, 3, 0, 3));
			oam3Btn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_oamPort3Dlg == null) {
						_oamPort3Dlg = new DevSfbrm100OAM(_agentSession,switNum,3, _formFactor, rev);
						_oamPort3Dlg.showDetails(3);
						_oamPort3Dlg.addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_oamPort3Dlg = null;
							};
						});
					}
					_oamPort3Dlg.showDetails(3);
				}
			});
		}

		JButton vlanBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VLAN"));
		if (switNum == LOC) {
			vlanBtn.setMargin(new Insets(0, 3, 0, 3));
			vlanBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_vlanDlg[switNum] == null) {
						_vlanDlg[switNum] = new DevSfbrm100VLAN(_agentSession,switNum, _formFactor);
						_vlanDlg[switNum].showDetails();
						_vlanDlg[switNum].addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_vlanDlg[switNum] = null;
							};
						});
					}
					_vlanDlg[switNum].showDetails();
				}
			});
		}

		JButton macBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"));
		if (switNum == LOC) {
			macBtn.setMargin(new Insets(0, 3, 0, 3));
			macBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_macDlg[switNum] == null) {
						_macDlg[switNum] = new DevSfbrm100MAC(_agentSession,switNum, _formFactor);
						_macDlg[switNum].showDetails();
						_macDlg[switNum].addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_macDlg[switNum] = null;
							};
						});
					}
					_macDlg[switNum].showDetails();
				}
			});
		}

		// DMI buttons are always created and stored but start hidden. Only a port flagged in
		// _DMI_In gets a listener, becomes visible, and is added to the button row below.
		_dmi1Btn[switNum] = new JButton(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " "
				+ Utils.getResourceString("GUI_CBFTF130_PORT1"));
		_dmi1Btn[switNum].setVisible(false);
		if (_DMI_In[switNum][ PORT1 - 1]) {
			_dmi1Btn[switNum].setVisible(true);
			_dmi1Btn[switNum].setMargin(new Insets(0, 3, 0, 3));
			_dmi1Btn[switNum].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_dmi1Dlg[switNum] == null) {
						_dmi1Dlg[switNum] = new DevSfbrm100DMI(_agentSession,switNum, PORT1, _formFactor);
						_dmi1Dlg[switNum].showDetails(PORT1);
						_dmi1Dlg[switNum].addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_dmi1Dlg[switNum] = null;
							};
						});
					}
					_dmi1Dlg[switNum].showDetails(PORT1);
				}
			});

		}
		_dmi2Btn[switNum] = new JButton(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " "
				+ Utils.getResourceString("GUI_CBFTF130_PORT2"));
		_dmi2Btn[switNum].setVisible(false);
		if (_DMI_In[switNum][ PORT2 - 1]) {
			_dmi2Btn[switNum].setVisible(true);
			_dmi2Btn[switNum].setMargin(new Insets(0, 3, 0, 3));
			_dmi2Btn[switNum].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_dmi2Dlg[switNum] == null) {
						_dmi2Dlg[switNum] = new DevSfbrm100DMI(_agentSession,switNum, PORT2, _formFactor);
						_dmi2Dlg[switNum].showDetails(PORT2);
						_dmi2Dlg[switNum].addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_dmi2Dlg[switNum] = null;
							};
						});
					}
					_dmi2Dlg[switNum].showDetails(PORT2);
				}
			});
		}
		_dmi3Btn[switNum] = new JButton(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " "
				+ Utils.getResourceString("GUI_CBFTF130_PORT3"));
		_dmi3Btn[switNum].setVisible(false);
		if (_DMI_In[switNum][ PORT3 - 1]) {
			_dmi3Btn[switNum].setVisible(true);
			_dmi3Btn[switNum].setMargin(new Insets(0, 3, 0, 3));
			_dmi3Btn[switNum].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (_dmi3Dlg[switNum] == null) {
						_dmi3Dlg[switNum] = new DevSfbrm100DMI(_agentSession,switNum, PORT3, _formFactor);
						_dmi3Dlg[switNum].showDetails(PORT3);
						_dmi3Dlg[switNum].addWindowListener(new WindowAdapter() {
							public void windowClosing (WindowEvent e) {
								_dmi3Dlg[switNum] = null;
							};
						});
					}
					_dmi3Dlg[switNum].showDetails(PORT3);
				}
			});
		}

		// Six rows of panels, nested inside mgrid: revisions and serial, switch toggles,
		// addressing, TFTP and RADIUS, per-port buttons, and the extra dialog buttons.
		JPanel grid = new JPanel(new GridLayout2(6, 1, 0, 0));
		JPanel pan1 = new JPanel(new GridLayout2(1, 3, 1, 1));
		JPanel pan2 = new JPanel(new GridLayout2(1, 4, 1, 1));
		JPanel pan2a = new JPanel(new GridLayout2(2, 1, 1, 1));
		JPanel pan2b = new JPanel(new GridLayout2(3, 1, 1, 1));
		JPanel pan2c = new JPanel(new GridLayout2(3, 1, 1, 1));
		JPanel pan2d = new JPanel(new GridLayout2(2, 1, 1, 1));
		JPanel pan3 = new JPanel(new GridLayout2(1, 3, 1, 1));
		JPanel pan3a = new JPanel(new GridLayout2(2, 1, 1, 1));
		JPanel pan3b = new JPanel(new GridLayout2(1, 2, 1, 1));
		JPanel pan3c = new JPanel(new GridLayout2(1, 2, 1, 1));
		JPanel pan4 = new JPanel(new GridLayout2(3, 1, 1, 1));
		JPanel pan5 = new JPanel(new GridLayout2(1, 3, 1, 1));
		JPanel pan5a = new JPanel(new GridLayout2(2, 1, 1, 1));
		JPanel pan5b = new JPanel(new GridLayout2(2, 1, 1, 1));
		JPanel pan6 = new JPanel(new GridLayout2(5, 1, 1, 1));
		JPanel pan7;
		// Port button grid: three rows when port 3 exists (form factors 5 and 8), otherwise two.
		// Each row holds the port, counters and advanced buttons, plus OAM on the local switch.
		if ((_formFactor == 5) || (_formFactor == 8))
			pan7 = new JPanel(new GridLayout2(3, 4, 1, 1));
		else 
			pan7 = new JPanel(new GridLayout2(2, 4, 1, 1));
		JPanel pan8 = new JPanel(new GridLayout2(1, 5, 1, 1));


		pan1.add(fwRevPanel);
		pan1.add(bootLoadRevPanel);
		pan1.add(devSrNumPanel);

		pan2a.add(_systemReset[switNum]);
		pan2a.add(_UsbEnable[switNum]);
		pan2.add(pan2a);

		pan2b.add(_linkPassEnabled[switNum]);
		pan2b.add(_tpLinkPassEnabled[switNum]);	
		pan2.add(pan2b);

		pan2c.add(_DHCPEnable[switNum]);
		pan2.add(pan2c);

		pan2d.add(portBindingPanel);
		pan2.add(pan2d);

		pan3.add(agentIPPanel);
		pan3b.add(macAdrPanel);
		pan3b.add(_autoUpgrade[switNum]);
		pan3b.add(lastGaspComboBox);	
		pan3a.add(pan3b);
		pan3c.add(trapMgrPanel);
		pan3c.add(manVlanIDPanel);
		pan3c.add(lastGaspPortComboBox);
		pan3a.add(pan3c);
		pan3.add(pan3a);

		pan4.add(tftpUpgradeBox);
		pan4.add(radiusBox);

		pan7.add(port1Btn);
		pan7.add(counter1Btn);
		pan7.add(advCounter1Btn);
		if (switNum == LOC)
			pan7.add(oam1Btn);
		pan7.add(port2Btn);
		pan7.add(counter2Btn);
		pan7.add(advCounter2Btn);
		if (switNum == LOC)
			pan7.add(oam2Btn);
		if ((_formFactor == 5) || (_formFactor == 8)) {
			pan7.add(port3Btn);
			pan7.add(counter3Btn);
			pan7.add(advCounter3Btn);
			if (switNum == LOC)
				pan7.add(oam3Btn);
		} 
		
		pan8.add(advSysBtn);
		if (switNum == LOC) 
			pan8.add(vlanBtn);
		if (switNum == LOC)
			pan8.add(macBtn);
		if (_DMI_In[switNum][PORT1 - 1])
			pan8.add(_dmi1Btn[switNum]);
		if (_DMI_In[switNum][PORT2 - 1])
			pan8.add(_dmi2Btn[switNum]);
		if (_DMI_In[switNum][PORT3 - 1])
			pan8.add(_dmi3Btn[switNum]);
		
		grid.add(pan1);
		grid.add(pan2);
		grid.add(pan3);
		grid.add(pan4);
		grid.add(pan7);
		grid.add(pan8);

		mgrid.add(grid);
		mainTab.add(mgrid);

	}
		
	/**
	 * Fills the open details window from _mibData, returning at once if the window has been
	 * closed. It re-derives remote presence, updates the device info panel and MIB-II fields, and
	 * rebuilds the tab list to match the detected remotes. It then fills the controls of every
	 * present switch and finally updates the config management tab.
	 */
	@SuppressWarnings("unchecked")
	private void _updateDetails()
	{
		if (_dlg == null)
			return;
		setRmtFlags();
		// Hides the wait dialog shown by showDetails or by the refresh button.
		_waitInfoDlg.setVisible(false);
		String cfgMatch = _mibData.getValue("sfbrm100SysCfgMatch", _instance);
		String marketingRev = _mibData.getValue("sfbrm100SysMRevision", _instance); 
		// Connector codes from the summary fetch, passed to the model lookup as port 1 first, then
		// port 2.
		String ConnA = _conn[1]+"";	
		String ConnB = _conn[0]+"";
		String modelStr = sfbrmStr;
		String catModelStr = sfbrmCatStr;
		// Form factors 3, 4, 7 and 8 use the sbffg model strings for both model fields.
		if (_formFactor == 3 || _formFactor == 4 || _formFactor == 7 || _formFactor == 8){
			modelStr = sbffgStr;
			catModelStr = sbffgCatStr;
		}
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
				_mibData.getValue("sfbrm100SysSerialNumber", _instance),
				AppUtils.getDeviceModel(modelStr,ConnB, ConnA, marketingRev),
				AppUtils.getDeviceModel(catModelStr,ConnB, ConnA, marketingRev));
		// MIB-II values are read at instance 0, the single row of the system group registered in
		// _initDetailsMibData.
		_sysContact.updateText(_mibData.getValue("sysContact", 0));
		_sysName.updateText(_mibData.getValue("sysName", 0));
		_sysLocation.updateText(_mibData.getValue("sysLocation", 0));

		// A remote tab is created only when its field is null, so an existing tab keeps its
		// controls. When the set changes, all tabs are removed and re-added as local, remotes,
		// config. Form factor 5 uses remote switches 2 and 3; the others use 1 and 2. Example:
		// with only remote 1 detected on form factor 2, the tabs become local, remote 1, config.
		if (_formFactor != 5) {
			if (_RmtDetect1 && !_RmtDetect2) {
				if (_rem1SwTab == null) {
					if (_rem2SwTab != null) {
						_rem2SwTab = null;
					}
					_rem1SwTab = new JPanel();
					_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
					_createSwitchPanel(_rem1SwTab, RMT1);
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem1SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else if (_RmtDetect1 && _RmtDetect2) {
				boolean update = false;
				if (_rem1SwTab == null) {
					_rem1SwTab = new JPanel();
					_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
					_createSwitchPanel(_rem1SwTab, RMT1);
					update = true; 
				}
				if (_rem2SwTab == null) {
					_rem2SwTab = new JPanel();
					_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
					_createSwitchPanel(_rem2SwTab, RMT2);
					update = true; 
				}
				if (update) {
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem1SwTab);
					_tabbedPane1.add(_rem2SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else if (!_RmtDetect1 && _RmtDetect2) {
				if (_rem2SwTab == null) {
					if (_rem1SwTab != null) {
						_rem1SwTab = null;
					}
					_rem2SwTab = new JPanel();
					_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
					_createSwitchPanel(_rem2SwTab, RMT2);
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem2SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else {
				// No remote detected: drop any remote tab and, if one existed, keep only the local
				// and config tabs. Nulling the field means a remote that reappears gets a newly
				// built panel.
				boolean update = false;
				if (_rem1SwTab != null) {
					_rem1SwTab = null;
					update = true;
				}
				if (_rem2SwTab != null) {
					_rem2SwTab = null;
					update = true;
				}
				if (update) {
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			}
		} else {
			if (_RmtDetect2 && !_RmtDetect3) {
				if (_rem2SwTab == null) {
					if (_rem3SwTab != null) {
						_rem3SwTab = null;
					}
					_rem2SwTab = new JPanel();
					_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
					_createSwitchPanel(_rem2SwTab, RMT2);
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem2SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else if (!_RmtDetect2 && _RmtDetect3) {
				if (_rem3SwTab == null) {
					if (_rem2SwTab != null) {
						_rem2SwTab = null;
					}
					_rem3SwTab = new JPanel();
					_rem3SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW3"));
					_createSwitchPanel(_rem3SwTab, RMT3);
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem3SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else if (_RmtDetect2 && _RmtDetect3) {
				boolean update = false;
				if (_rem2SwTab == null) {
					_rem2SwTab = new JPanel();
					_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
					_createSwitchPanel(_rem2SwTab, RMT2);
					update = true; 
				}
				if (_rem3SwTab == null) {
					_rem3SwTab = new JPanel();
					_rem3SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW3"));
					_createSwitchPanel(_rem3SwTab, RMT3);
					update = true; 
				}
				if (update) {
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_rem2SwTab);
					_tabbedPane1.add(_rem3SwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			} else {
				boolean update = false;
				if (_rem2SwTab != null) {
					_rem2SwTab = null;
					update = true;
				}
				if (_rem3SwTab != null) {
					_rem3SwTab = null;
					update = true;
				}
				if (update) {
					_tabbedPane1.removeAll();
					_tabbedPane1.add(_locSwTab);
					_tabbedPane1.add(_configMgmtTab);
					_tabbedPane1.validate();
					_tabbedPane1.repaint();
				}
			}
		}
		// Only present switches are filled: index 0 always, and indices 1 to 3 only when their
		// detect flag is set. For example, switch 3 is skipped while _RmtDetect3 is false.
		for (int i = 0; i < MAX_SWITCHES; i++) {
			if (((i != RMT1) || _RmtDetect1) && ((i != RMT2)  || _RmtDetect2) 
					&& ((i != RMT3)  || _RmtDetect3)) {
				String subDevInst = i + ".1";
				if (_DMI_In[i][0])
					_dmi1Btn[LOC].setVisible(true);
				if (_DMI_In[i][1])
					_dmi2Btn[LOC].setVisible(true);

				// Switch i's values are read at its system row i.1. The toggle controls receive
				// the raw value through checkUpdState.
				_devSrNumText[i].setText(_mibData.getValue("sfbrm100SysSerialNumber", subDevInst));
				_fwRevText[i].setText(_mibData.getValue("sfbrm100SysFirmwareRevision", subDevInst));
				_bootLoaderText[i].setText(_mibData.getValue("sfbrm100SysBootLoaderRevision", subDevInst));
				_linkPassEnabled[i].checkUpdState(_mibData.getValue("sfbrm100SysLocalLPT", subDevInst));
				_tpLinkPassEnabled[i].checkUpdState(_mibData.getValue("sfbrm100SysTLPT", subDevInst));
				String redundant = _mibData.getValue("sfbrm100SwFiberRedundancy", subDevInst);
				// On form factors 5 and 8, a fiber redundancy value of 2 disables both link-pass
				// controls. Any other value or form factor enables them.
				if (((_formFactor == 5) || (_formFactor == 8)) && redundant.equals("2")) { 
					_linkPassEnabled[i].setEnabled(false);
					_tpLinkPassEnabled[i].setEnabled(false);
				} else {
					_linkPassEnabled[i].setEnabled(true);
					_tpLinkPassEnabled[i].setEnabled(true);
				}
				_UsbEnable[i].checkUpdState(_mibData.getValue("sfbrm100SysSerialAccess", subDevInst));
				_DHCPEnable[i].checkUpdState(_mibData.getValue("sfbrm100SysDHCPEnable", subDevInst));
				_ipAddress[i].updateText(_mibData.getValue("sfbrm100SysIPaddress", subDevInst));
				_MgmtVlanID[i].updateText(_mibData.getValue("sfbrm100SysMgmtVlanId", subDevInst));
				// The IP address field is editable only when config match is 3 and the session is
				// not read-only.
				if (cfgMatch.equals("3") && !_agentSession.isReadOnlyMode()) {
					_ipAddress[i].setEnabled(true);
				}else {
					_ipAddress[i].setEnabled(false);
				}
				_subnetMask[i].updateText(_mibData.getValue("sfbrm100SysSubnetMask", subDevInst));
				_gateway[i].updateText(_mibData.getValue("sfbrm100SysDefGateway", subDevInst));
				_trapMgr1[i].updateText(_mibData.getValue("sfbrm100SysSNMPTrapMgr", subDevInst));
				_OamMacAddress[i].setText(Utils.macString(_mibData.getValue("sfbrm100SysMACAddress", subDevInst), "."));

				_auth[i].checkUpdState(_mibData.getValue("sfbrm100SysRadiusAuth", subDevInst));
				_serverAddr[i].updateText(_mibData.getValue("sfbrm100SysRadiusServerAddr", subDevInst));
				_secret[i].updateText(_mibData.getValue("sfbrm100SysRadiusSecret", subDevInst));
				_retry[i].updateText(_mibData.getValue("sfbrm100SysRadiusRetry", subDevInst));
				_timeout[i].updateText(_mibData.getValue("sfbrm100SysRadiusTimeout", subDevInst));

				// A stored value v selects index v-1, so stored 2 selects port 2. An empty value
				// leaves the selection unchanged, and a combo at command 2 keeps the user's
				// choice.
				String cmd = _tlptSlpt[i].getActionCommand();
				if (! cmd.equals("2")) {
					String rs = _mibData.getValue("sfbrm100SysLPTPort", subDevInst);
					int x = 0;
					if (!"".equals(rs)) {
						x = Integer.parseInt(rs) - 1;
						_tlptSlpt[i].setSelectedIndex(x);
					}
				}
				_autoUpgrade[i].checkUpdState(_mibData.getValue("sfbrm100SysAutoUpgrade", subDevInst));

				_tftpServerAddr[i].updateText(_mibData.getValue("sfbrm100SysTFTPServerAddr", subDevInst));
				_tftpFilename[i].updateText(_mibData.getValue("sfbrm100SysTFTPfilename", subDevInst));

				cmd = _lastGasp[i].getActionCommand();
				if (! cmd.equals("2")) {
					String rs = _mibData.getValue("sfbrm100SysLastGaspPdu", subDevInst);
					int x = 0;
					if (!"".equals(rs)) {
						x = Integer.parseInt(rs) - 1;
						_lastGasp[i].setSelectedIndex(x);
					}
				}
				// The last-gasp port applies only when the second PDU entry is selected. Otherwise
				// the port combo is disabled and not synced.
				if (_lastGasp[i].getSelectedIndex() == 1) { // "DYING GASP " selected
					cmd = _lastGaspPortCombo[i].getActionCommand();
					if (! cmd.equals("2")) {
						String rs = _mibData.getValue("sfbrm100SysLastGaspPort", subDevInst);
						int x = 0;
						if (!"".equals(rs)) {		
							x = Integer.parseInt(rs) - 1;
							_lastGaspPortCombo[i].setSelectedIndex(x);
						}
					}
					_lastGaspPortCombo[i].setEnabled(true);
				} else {
					_lastGaspPortCombo[i].setEnabled(false);
				}
			}	
		}
		// The config tab receives the local switch's config-match value.
		_configMgmtTab.update(cfgMatch);
	}
	
	/**
	 * Redraws the icon. It copies the base faceplate into _buffImage and overlays LED and
	 * connector images chosen from the form factor and the local ports' link, duplex and connector
	 * data. It then sets the image on the icon and repaints the button. Later draws paint over
	 * earlier ones wherever offsets overlap.
	 */
	private void _updateBitMap() {
		Image gray;
		Image green;				
		Image grayRect;
		Image greenRect;				
		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);	
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);				
			grayRect = Utils.getHorizCachedImage("grayrect.gif");	
			greenRect = Utils.getHorizCachedImage("greenrect.gif");								
		}
		else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);	
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);				
			grayRect = Utils.getHorizCachedImage("grayrect.gif");	
			greenRect = Utils.getHorizCachedImage("greenrect.gif");								
		}	
		if (_baseImage != null) {
			drawImage(_buffImage, _baseImage, 0, 0);
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}

		Image img = null;
		// Form factor 5 only: port 3's duplex LED at SL2a, the green rectangle for duplex value 1,
		// grey otherwise.
		if (_formFactor == 5) {
			if (_fullDuplex[PORT3-1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				drawImage(_buffImage, img, SL2a);
			}
		}

		// Port 2 duplex LED: a round LED at SL1 on form factors 0 and 1, a rectangle at SL3a on 5
		// or SL3 on 2. Other form factors draw none.
		if (_formFactor < 2) {
			if (_fullDuplex[PORT2-1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				if (_formFactor < 3) 
					drawImage(_buffImage, img, SL1);
			}
		} else if (_formFactor == 2 || _formFactor == 5) {
			if (_fullDuplex[PORT2-1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				if (_formFactor == 5) 
					drawImage(_buffImage, img, SL3a);
				else
					drawImage(_buffImage, img, SL3);
			}
		}

		// Port 3 link LED, drawn only on form factors 5 and 8.
		if ((_formFactor == 5) || (_formFactor == 8)) { 
			if (_link[PORT3-1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				drawImage(_buffImage, img, SL1); 
			}
		}

		// Port 2 link LED: at L2 on form factor 1, at L1 on form factor 4 or on 7 without _sfp.
		// Every other form factor gets a rectangle at SL2b (5 and 8) or SL4.
		if (_formFactor == 1) {
			if (_link[PORT2-1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				drawImage(_buffImage, img, L2);
			} 
		} else if (_formFactor == 4 || (_formFactor == 7 && !_sfp)) {		
			if (_link[PORT2-1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				drawImage(_buffImage, img, L1);
			}
		} else {
			if (_link[PORT2-1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				if (_formFactor == 5 || (_formFactor == 8))
					drawImage(_buffImage, img, SL2b);
				else 
					drawImage(_buffImage, img, SL4);
			}
		}

		// The port 1 link LED is drawn only on form factors 2 and 3.
		if (_formFactor == 2 || _formFactor == 3) {
			if (_link[PORT1-1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				drawImage(_buffImage, img, SL2);
			}
		}

		// Power LED, always lit when the green image loaded. Its position follows the same
		// form-factor split as the port 2 link LED but with its own offsets.
		if (green != null) {
			if (_formFactor == 1) {
				drawImage(_buffImage, green, L3);
			} else if (_formFactor == 4 || (_formFactor == 7 && !_sfp)) {
				drawImage(_buffImage, green, L2);
			} else {
				if (_formFactor == 5 || (_formFactor == 8))
					drawImage(_buffImage, greenRect, SL5);
				else
					drawImage(_buffImage, greenRect, L1);
			}
		}

		// Port 3 connector at C1 on form factors 5 and 8.
		if (_formFactor == 5 || (_formFactor == 8)) {
			Image connImage1 = CpsConnector.getConnectorImage(_conn[2], 1, getOrientation());
			if (connImage1 != null) {
				drawImage(_buffImage, connImage1, C1);
			}	
		}

		// Port 2 connector at C2 on form factors 1 and 4, at C2a on 5 and 8, and at C1 otherwise.
		Image connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
		if (connImage != null) {
			if (_formFactor == 1 || _formFactor == 4) {
				drawImage(_buffImage, connImage, C2);
			} else if (_formFactor == 5 || (_formFactor == 8))
				drawImage(_buffImage, connImage, C2a);
		    else	
				drawImage(_buffImage, connImage, C1);
		}
		
		// Port 1 connector: type 10 is drawn by _updateTPPortImage, with its own link and speed
		// LEDs, at C5 on form factors 5 and 8 or C4 otherwise. Other types take the else branch.
		if (_conn[LOC] == 10) {
			if (_formFactor == 5 || (_formFactor == 8)) {
				_updateTPPortImage(LOC, _buffImage, C5);
			} else {
				_updateTPPortImage(LOC, _buffImage, C4);
			}
		} else {
			Image connImage0 = CpsConnector.getConnectorImage(_conn[PORT2-1], 1, getOrientation());
			if (connImage0 != null) {
				drawImage(_buffImage, connImage, C3);
			}
		}

		_icon.setImage(_buffImage);
		_devButton.repaint();
	}

	/**
	 * Draws a connector with its two LEDs for local port portIx, but only when portIx is below the
	 * local port count. Link LED: grey when link is 2; otherwise green for full-duplex value 1,
	 * yellow for anything else. Speed LED on form factor 4: 3 is green, 2 yellow, anything else
	 * grey. On other form factors: 2 is green, anything else yellow.
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, Dimension d) {		
		int offsetX = d.width;
		int offsetY = d.height;

		if ((_totPortCount[LOC] > portIx)) {
			Image connImage = CpsConnector.getConnectorImage( _conn[portIx], 2, getOrientation());
			if (connImage != null) {
				drawImage(buff, connImage, offsetX, offsetY);
				Image grayRect;
				Image greenRect;
				Image yellowRect;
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
				Image img = null;
				if (_link[portIx].equals("2")) { // Link DOWN
					img = grayRect;
				} else {
					if (_fullDuplex[portIx].equals("1")) {
						img = greenRect;
					} else {
						img = yellowRect;
					}
				}
				if (img != null) {
					// Places the LED 6 pixels in from the connector's right edge and 3 pixels
					// below its top. For example, with offset (20,180), a 30-pixel connector and
					// an 8-pixel LED: x = 20 + 30 - 8 - 6 = 36 and y = 183. In horizontal mode, x
					// is mirrored against the buffer height and the axes are swapped before
					// drawing.
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					int y = offsetY + 3;
					if (isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}

				if(_formFactor == 4) { // ----Speed---
					if (_speed[portIx].equals("3")) {
						img = greenRect;
					} else if (_speed[portIx].equals("2")){
						img = yellowRect;
					} else {
						img = grayRect;
					}
				} else {
					if (_speed[portIx].equals("2")) {
						img = greenRect;
					} else {
						img = yellowRect;
					}
				}	 

				if (img != null) {
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6; 
					// The speed LED sits in the lower corner, 5 pixels above the connector's
					// bottom edge. In the horizontal case, y also moves up by the LED height.
					int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;
					if (isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						y -= img.getHeight(null);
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
	 * Shows relevant tooltip.
	 * @param e is the MouseEvent associated with a mouse moved event.
	 */
	private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {
		String tooltip = null;
		int x;
		int y;
		// Horizontal icons are rotated, so the mouse point is mapped back into faceplate
		// coordinates: x = image height - mouse y, y = mouse x. With a 250-pixel-tall image, mouse
		// (55, 210) becomes (40, 55). On form factor 1 that falls in the 35 to 50 range and shows
		// the fiber link tooltip.
		if (isHorizontal()) {
			x = _buffImage.getHeight() - e.getY();
			y = e.getX();
		}
		else {
			x = e.getX();
			y = e.getY();
		}
		// LED hot spots depend on the faceplate layout of each form factor
		if (_formFactor == 1) {
			if (y >= 50 && y <= 65) {
				if (x >= 13 && x <= 26)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
				if (x >= 35 && x <= 50)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (x >= 60 && x <= 75)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 2) {
			if (x >= 11 && x <= 26) { 
				if (y >= 140 && y <= 155) 
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
				if ((y >= 80 && y <= 95) || (y >= 190 && y <= 205))
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 50 && y <= 65)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 3) {
			if (x >= 11 && x <= 26) { 
				if ((y >= 80 && y <= 95) || (y >= 190 && y <= 205))  
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 50 && y <= 65)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 4) {
			if (y >= 50 && y <= 65) {
				if (x >= 13 && x <= 26)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (x >= 35 && x <= 50)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else if (_formFactor == 5) {
			if (x >= 11 && x <= 26) { 
				if ((y >= 85 && y <= 100) || (y >= 160 && y <= 175))
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
				if ((y >= 50 && y <= 65) || (y >= 125 && y <= 140)) 
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 210 && y <= 225)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else if ((_formFactor == 7) && !_sfp) {
			if (y >= 50 && y <= 65) {
				if (x >= 13 && x <= 26)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (x >= 35 && x <= 50)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else if ((_formFactor == 7) && _sfp) {
			if (x >= 11 && x <= 26) { 
				if (y >= 50 && y <= 65)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 210 && y <= 225)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else if ((_formFactor == 8)) {
			if (x >= 11 && x <= 26) { 
				if (y >= 50 && y <= 65 ||  y >= 125 && y <= 140)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 210 && y <= 225)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		// Outside every hot spot, including anywhere on form factors 0 and 6, the generic
		// device-details tooltip is used.
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		btn.setToolTipText(tooltip);
	}
	
	/**
	 * Stacks a label above a field, both left-aligned. Used for the read-only MAC address.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(0.0f);
		field.setAlignmentX(0.0f);
		p.add(l);
		p.add(field);
		return p;
	}
	
	/**
	 * Creates a fresh details MibData and starts the fetch whose completion runs _updateDetails.
	 * It covers every system object of all switches (instance ?.1), the standard MIB-II system
	 * group for contact, name and location, and the switch table's fiber redundancy object. Called
	 * once per window; refresh reuses this instance through fetchData.
	 */
	@SuppressWarnings("boxing")
	private void _initDetailsMibData() {
		_mibData = new MibData(_agentSession, false);
		_mibData.addTable("sfbrm100Entry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "?.1");
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysGrpString", 3, 4);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysMRevision", 4, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysCfgMatch", 5, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysBootLoaderRevision", 6, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysFirmwareRevision", 7, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysSerialNumber", 8, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysNumPorts", 11, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysMACAddress", 12, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SystemReset", 13, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysIPaddress", 14, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysSubnetMask", 15, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysDefGateway", 16, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysSNMPTrapMgr", 17, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysRadiusAuth", 18, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysRadiusServerAddr", 19, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysRadiusSecret", 20, 4);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysRadiusRetry", 21, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysRadiusTimeout", 22, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysDHCPEnable", 23, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysSerialAccess", 24, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysTLPT", 25, 2);	
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysTFTPServerAddr", 26, 64);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysTFTPfilename", 27, 4);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysTFTPCmd", 28, 2);		
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysMgmtVlanId", 30, 2);   
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysLastGaspPdu", 33, 2);	
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysLastGaspPort", 34, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysLocalLPT", 35, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysLPTPort", 36, 2);
		_mibData.addTableObject("sfbrm100Entry", "sfbrm100SysAutoUpgrade", 37, 2);

		_mibData.addTable("ipbCabinetEntry", ".1.3.6.1.2.1.1", "0", true);
		_mibData.addTableObject("ipbCabinetEntry", "sysContact", 4, 4);
		_mibData.addTableObject("ipbCabinetEntry", "sysName", 5, 4);
		_mibData.addTableObject("ipbCabinetEntry", "sysLocation", 6, 4);
		_mibData.addTable("sfbrm100Switch", ".1.3.6.1.4.1.868.2.3.1.2.1.1", "?.1",true);
		_mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFiberRedundancy", 20,2);
		
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}
	
	/**
	 * Closes the details window and releases what it owns: the frame, the config tab, the details
	 * MibData and any open child dialogs it tracks. Per-switch controls and remote tab fields are
	 * cleared so the next showDetails builds them again. Polling, stopped when details data
	 * arrived, is restarted at the end.
	 */
	public synchronized void disposeDetails() {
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

		if(_oamPort1Dlg !=null) {
			_oamPort1Dlg.disposeDetails();;
		}
		if(_oamPort2Dlg !=null) {
			_oamPort2Dlg.disposeDetails();;
		}
		
		_detPortCount = 0;
		for (int i = 0; i < MAX_SWITCHES; i++) {
			_fwRevText[i] = null;
			_bootLoaderText[i] = null;
			_devSrNumText[i] = null;
			_ipAddress[i] = null;
			_subnetMask[i] = null;
			_gateway[i] = null;
			_trapMgr1[i] = null;
			_OamMacAddress[i] = null;
			_linkPassEnabled[i] = null;
			_tpLinkPassEnabled[i] = null;
			_UsbEnable[i] = null;
			_systemReset[i] = null;
			
		    if (_advSysDlg[i] != null) {
		        _advSysDlg[i].disposeDetails();;
		    } 
		    if (_port1Dlg[i] != null) {
		        _port1Dlg[i].disposeDetails();;
		    } 
		    if (_port2Dlg[i] != null) {
		        _port2Dlg[i].disposeDetails();;
		    } 
		    if (_advPort1Dlg[i] != null) {
		        _advPort1Dlg[i].disposeDetails();;
		    } 
		    if (_advPort2Dlg[i] != null) {
		        _advPort2Dlg[i].disposeDetails();;
		    }
		    if (_portCtrs1Dlg[i] != null) {
		        _portCtrs1Dlg[i].disposeDetails();;
		        _portCtrs1Dlg[i] = null;
		    }
		    if (_portCtrs2Dlg[i] != null) {
		        _portCtrs2Dlg[i].disposeDetails();;
		        _portCtrs2Dlg[i] = null;
		    }
		    if (_dmi1Dlg[i] != null) {
		        _dmi1Dlg[i].disposeDetails();;
		    }
		    if (_dmi2Dlg[i] != null) {
		        _dmi2Dlg[i].disposeDetails();;
		    }
		    if (_vlanDlg[i] != null) {
		        _vlanDlg[i].disposeDetails();;
		        _vlanDlg[i] = null;
		    }		    
		    if (_macDlg[i] != null) {
		        _macDlg[i].disposeDetails();;
		        _macDlg[i] = null;
		    }		    
		}
		_rem1SwTab = null;
		_rem2SwTab = null;
		_rem3SwTab = null;
		_agentSession._startPollGenerator();
	}
	
	/**
	 * Builds the plain-text summary: model from the marketing revision, a description keyed by
	 * form factor, slot, group string, and one link line per local port. Form factor 7 without
	 * _sfp uses the key DEVICE_SUM_CFBRM105_DESC_7a; otherwise the number alone is used, for
	 * example DEVICE_SUM_CFBRM105_DESC_5.
	 */
	@SuppressWarnings("boxing")
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String modelStr = sfbrmStr;
		if (_formFactor == 3 || _formFactor == 4 || _formFactor == 7 || _formFactor == 8)
			modelStr = sbffgStr;
		String model = AppUtils.getDeviceModel(modelStr, _summMibData.getValue("sfbrm100SysMRevision", _instance));
        String tpLinkStatus = "";
        // Convert link status key words to values
        MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));
        // Each port line is the formatted port label, the separator and a status. Link 1 is up, 2
        // is down, and anything else is unknown, with the raw value in brackets. For example, port
        // 2 with value 2 ends in the down text followed by (2).
        for (int i=0;i<_totPortCount[LOC];i++) {
                Object[] formArgs = {" " + String.valueOf(i+1)};
                tpLinkStatus += msgFormat.format(formArgs);
                String status;
                if (_link[i].equals("1")) {
                	status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
                } else if (_link[i].equals("2")) {
                	status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
                } else {
                        status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
                }
	            status = status + "(" + _link[i] + ")";
                tpLinkStatus += labelSep + status + "\n";
        }
		String modelDescrip;
        if (_formFactor == 7 && !_sfp) {
        	modelDescrip = Utils.getResourceString("DEVICE_SUM_CFBRM105_DESC_" + _formFactor + "a");        	
        } else
                modelDescrip = Utils.getResourceString("DEVICE_SUM_CFBRM105_DESC_" + _formFactor);
		String summary =
                    Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n"
                    + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + modelDescrip + "\n"
                    + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
                    + "SysGrpString" + labelSep + getDeviceGroupControlString() + "\n"
                    + tpLinkStatus + "\n";
        return summary;
	}

}
