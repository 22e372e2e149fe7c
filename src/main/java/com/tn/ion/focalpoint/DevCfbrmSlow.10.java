package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.text.MessageFormat;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrmSlow  extends BaseDevice
{

    private String _instance;
    private String[] curr_cr;

    private JPanel _rem1SwTab;
    private JPanel _rem2SwTab;

    private int _formFactor;
    private int _totPortCount;
    private int _detPortCount;

    private int[] polling;

	private JTextField[] _fwRevText;
	protected JTextField[] _devSrNumText;
	protected JTextField[] _devBootLoaderText;
	private String[] _link;
	private ConfigMgmt _configMgmtTab;
	private LabeledStateBox[] _linkTBox;
	private JTextField[] _connText;
	private JButton[] _Force100M;
	private JButton[] _ForceFDX;
	private JButton[] _resetBtn;
	private JButton[] FactoryReset;
	private JButton[] SwitchReset;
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
	private LabeledStateBox[] _SelfTestTBox;
	private JComboBox[] _RemLpbkIni;
	private JComboBox[] _OAMEnable;
	private JComboBox[] _EgrRateLim;
	private JComboBox[] _Pr0IgrRateLim;
	private JComboBox[] _RateMode;
	private JComboBox[] _pauseType;
	private JComboBox[] _lastGasp;
	private JComboBox[] _oamPort;

	/**
	 * Create and populate a panel with a labeled TextField on top of another
	 * TextField separated with inline labels.
	 */
	private JPanel _labeledDblTextPanel(String label1, JTextField text1, String label1Sub, JTextField text2, String label2)
	{
		// This builds label1 on its own line, with a row below it holding text1, label1Sub, text2
		// and label2 from left to right.
		JPanel outer = new JPanel();
		outer.setLayout(new BoxLayout(outer, BoxLayout.Y_AXIS));
		JLabel l1 = new JLabel(label1);
		// In a Y_AXIS BoxLayout, children are placed by their alignmentX. Every component here
		// uses LEFT_ALIGNMENT so the label and the row line up on the left edge. If one of them
		// kept a different alignment, it would be shifted sideways relative to the others.
		l1.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel inner = new JPanel();
		inner.setLayout(new BoxLayout(inner, BoxLayout.X_AXIS));
		text1.setAlignmentX(Component.LEFT_ALIGNMENT);
		text2.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel l2 = new JLabel(label1Sub);
		JLabel l3 = new JLabel(label2);
		l2.setAlignmentX(Component.LEFT_ALIGNMENT);
		l3.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The inner row needs the same left alignment as the label above it, or the outer box
		// would offset the whole row.
		inner.setAlignmentX(Component.LEFT_ALIGNMENT);
		inner.add(text1);
		inner.add(l2);
		inner.add(text2);
		inner.add(l3);
		outer.add(l1);
		outer.add(inner);
		return outer;
	}

	/**
	 * Set up the MibData structure with information from the MIB.
	 */
	private void _initDetailsMibData()
	{
		// This clears the first six polling slots before a new fetch starts. polling must have at
		// least six entries, matching the six per-port slots cleared in disposeDetails.
		for (int i = 0; i < 6; i++) {
			polling[i] = 0;
		}
		// Create a MibData object and add data about the switch table
		_mibData = new MibData(_agentSession);
		// Every row below is indexed by cabinet and slot, so a details view only reads the entries
		// for this card's position.
		String switchIndex= "?." + getCabinetBiaIndex() + "." + getSlotIndex();
		// All four tables below share this same base OID and row index. They are kept under
		// separate table names only to group the switch, port, counter and SFP columns. Column
		// numbers are not contiguous and are not registered in numeric order, so each number must
		// match its named object, not its place in the list.
		_mibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);

			// Switch Table.
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4,     4);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SerialNumberSTbl", 11,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FirmwareRevSTbl", 12,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LinkPassthroughSTbl", 13,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FactoryResetSTbl", 14,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UsbSTbl", 15,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UptimeResetSTbl", 16,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105CounterResetSTbl", 17,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105DhcpSTbl", 18,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105ResetSTbl", 19,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SnmpSTbl", 20,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105IpEnableSTbl", 21,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105UptimeSTbl", 22,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105IpAddrSTbl", 23,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SubnetSTbl", 24,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105GatewaySTbl", 25,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TrapMgrSTbl", 26,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MacAddrSTbl", 27,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105MgmtVidSTbl", 28,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105SwitchFailSTbl", 29,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105ColdStartSTbl", 30,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LastGaspSTbl", 95,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TransLinkPassthroughSTbl", 96,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105FormFactorSTbl", 97,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpServerIpSTbl", 98,     64);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpFilenameSTbl", 99,     4);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105TftpUpgStartSTbl", 100,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105AutoUpgradeEnableSTbl", 101,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105LptMgmtSTbl", 103,     2);
		_mibData.addTableObject("cfbrm105Entry", "cfbrm105BootloaderRevStbl", 109,     2);
		// Port columns are registered under their own table name even though the base OID and
		// index are the same as the switch table.
		_mibData.addTable("cfbrm105Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// Port Table
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SwitchPortPTbl", 31,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105PortPTbl", 32,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SwitchSdPTbl", 33,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105MgmtRxPTbl", 34,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AdminDownPTbl", 35,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105IgnoreLoopbackPTbl", 36,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105RmtLoopbackPTbl", 37,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105CounterResetPTbl", 38,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105OamPTbl", 39,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105PausePTbl", 40,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv1000FDXPTbl", 41,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv1000HDXPTbl", 42,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv100FDXPTbl", 43,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv100HDXPTbl", 44,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv10FDXPTbl", 45,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105Adv10HDXPTbl", 46,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105FarEndFaultPTbl", 47,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105CrossPTbl", 48,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105SpeedPTbl", 49,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105DuplexPTbl", 50,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AnegPTbl", 51,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfgmn706Afl2NmUwbqSDzb", 52,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cforn205Nru5YcMtlfSYgr", 53,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfjjo808Wvb1NwMukjCPeg", 54,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfjei224Hxp7HeFclnWGbd", 55,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105RateModePTbl", 56,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105EgressRatePTbl", 57,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105ModePTbl", 75,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105LinkPTbl", 76,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105ConnectorPTbl", 93,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105AutoUpgradeForcePTbl", 102,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctStartPTbl", 104,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctTxStatusPtbl", 105,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctTxLengthPtbl", 106,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctRxStatusPtbl", 107,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfbrm105VctRxLengthPtbl", 108,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfpgx558LbiBtx6NizggvQihk", 110,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfoij281IkdFju9MdlswqClyz", 111,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfuho995KcrWzt3NxnspqNjgv", 112,     2);
		_mibData.addTableObject("cfbrm105Entry3", "cfvps180CnqAau2VhgoywDevm", 113,     2);
		// Counter columns get their own table name so they can be handled apart from the port
		// settings.
		_mibData.addTable("cfbrm105Entry4", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// Counter Table
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InOctetsGoodPTbl", 77,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InPacketsPTbl", 78,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105BroadcastsPTbl", 79,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105MulticastsPTbl", 80,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InFCSErrorsPTbl", 81,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InUndersizePTbl", 82,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InOversizePTbl", 83,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InFragmentsPTbl", 84,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105InJabbersPTbl", 85,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105CollisionsPTbl", 86,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts64BytePTbl", 87,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts65to127BytesPTbl", 88,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts128to255BytesPTbl", 89,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts256to511BytesPTbl", 90,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts512to1023BytesPTbl", 91,     2);
		_mibData.addTableObject("cfbrm105Entry4", "cfbrm105Pkts1023toMaxBytesPTbl", 92,     2);
		// SFP diagnostic columns are grouped under their own table name, using the same base OID
		// and index again.
		_mibData.addTable("cfbrm105Entry5", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", switchIndex);
			// SFP Table
		_mibData.addTableObject("cfbrm105Entry5", "cfieb709DfnFxQbbjiJNuc", 58,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cftgl986BgbIvCqfitPuaqjOPbt", 59,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTempPTbl", 60,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTempAlarmPTbl", 61,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfrhi431NgiCiSmoeTwszuSAhy", 62,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiTxBiasCurrentPTbl", 63,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfqeq550HcwUeHjotsURwb", 64,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cffry308EiiXqCakcmFsjimQBux", 65,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiRxPowerThresholdPTb", 66,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiConnectorTypePTbl", 67,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfqwo690UxoNdiLwhgVMix", 68,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp9125PTbl", 69,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp50125PTbl", 70,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSupp625125PTbl", 71,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiLenSuppCopperPTbl", 72,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiWaveLengthPTbl", 73,     2);
		_mibData.addTableObject("cfbrm105Entry5", "cfbrm105DmiIdentPTbl", 74,     2);

		// The data user is registered before fetchData so that results arriving from the fetch are
		// delivered to this device.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Dispose the details dialog and associated resources.
	 */
	@Override
	public synchronized void disposeDetails()
	{
		// This method is synchronized so that teardown cannot interleave with other synchronized
		// access to the same fields. Each resource is disposed and then set to null, which makes a
		// second call skip what is already released.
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
		// The MIB data is disposed along with the dialog, so reopening the details builds a fresh
		// MibData through _initDetailsMibData.
		if (_mibData != null)
		{
			_mibData.dispose();
			_mibData = null;
		}
		// Clearing the detected port count lets the next details session start without the
		// previous count.
		_detPortCount = 0;

		// Per-switch controls
                for (int i = 0; i < 3; i++)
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
			_resetBtn[i] = null;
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

		// Per-port controls
        for (int i =0; i< 6; i++)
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

		// The remote switch tab panels are dropped with the rest of the details UI, so they are
		// rebuilt when the details are shown again.
		_rem1SwTab = null;
		_rem2SwTab = null;
	}

	/**
	 * Obtain a summary string representing the state of the device.
	 *
	 *@return a String summarizing the device.
	 */
	@Override
	public String getDeviceSummary()
	{
		// One separator string is used between every label and its value in the summary.
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String modelStrOne = "CFBRM105";
		// Form factors 3 and 4 report under a different base model string; every other value,
		// including 0 before any data arrives, keeps CFBRM105.
		if ((_formFactor == 3) || (_formFactor == 4))
		    modelStrOne = "CBFFG100";

		// The model name combines the base string with the revision read from the summary data for
		// this device's instance.
		String modelStr = AppUtils.getDeviceModel(modelStrOne, _summMibData.getValue("cfbrm105MrevisionSTbl", _instance));
		// Build the link status line (Up, Down or Unknown) for each port
		String linkStr = "";
		MessageFormat portFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));
		for (int i = 0; i<_totPortCount; i++)
		{
			Object[] pArgs = new Object[1];
			// Ports are numbered from 1 for display, with a leading space, so index 0 is formatted
			// as " 1".
			pArgs[0] = " " + String.valueOf(i+1);
			linkStr += portFormat.format(pArgs);
			// _link must hold a non-null entry for each of the _totPortCount ports, or this
			// throws. "1" reads as Up and "2" as Down. Any other value reads as Unknown, so an
			// unexpected code still shows up in the summary.
			if (_link[i].equals("1"))
			{
				// The raw link value is appended in parentheses after the translated word. For
				// example, port 2 with _link[1] = "2" gives the port label, the separator, then
				// "Down(2)".
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_UP")+"("+_link[i]+")\n";
			}
			else if (_link[i].equals("2"))
			{
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_DOWN")+"("+_link[i]+")\n";
			}
			else
			{
				linkStr += labelSep+Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN")+"("+_link[i]+")\n";
			}
		}
		// The summary is assembled in a fixed order: model, description, slot, groups, then one
		// link line per port. It ends with a trailing blank line.
		String returnString =	 Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")+labelSep+modelStr+"\n"
			+	Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")+labelSep+Utils.getResourceString("DEVICE_SUM_CFBRM105_DESC_" + _formFactor) + "\n"
    		+	Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")+labelSep+getSlotIndex()+"\n"
    		+	Utils.getResourceString("GUI_AFFDEV_TAB_HDR_GROUPS")+labelSep
			+	getDeviceGroupControlString()+"\n"
			+ linkStr + "\n";
		return returnString;
	}

}
