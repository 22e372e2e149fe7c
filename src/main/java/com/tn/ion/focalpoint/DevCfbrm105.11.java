package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.text.MessageFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice
{
	private MibData _summMibDataSTbl; 						    // MibData for System summary objects
	private MibData _summMibDataPTbl; 							// MibData for Port summary objects
	private MibData _mibDataSTbl; 						    	// MibData for System Tbl objects
	private MibData _mibDataPTbl; 								// MibData for Port Tbl objects
	private String _instance;									// Instance
	private String[] curr_cr;
	private JPanel _rem1SwTab;
	private JPanel _rem2SwTab;
	private int _formFactor;					                // board form factor
	private int _totPortCount;									// Total Port Count
	private int _detPortCount;									// Detail port count
	private JTextField[] _fwRevText;
	protected JTextField[] _devSrNumText;						// device serial number
	protected JTextField[] _devBootLoaderText;

	private String[] _link;				                        // Link status
	private ConfigMgmt _configMgmtTab;

	private LabeledStateBox[] _linkTBox;			            // Port link-Box
	private JTextField[] _connText;
	private JButton[] _Force100M;
	private JButton[] _ForceFDX;
	private JButton[] FactoryReset;
	private JButton[] SwitchReset;
	private JButton[] _resetAllCtrs;
	private JButton[] _tftpUpgradeBtn;
	private JButton[] _cableTest;
	private EnableDisableControl[] _IPEnable;
	private EnableDisableControl[] _DHCPEnable;
	private EnableDisableControl[] _SNMPEnable;
	private EnableDisableControl[] _farEndFault;	            // Far End Fault
	private EnableDisableControl[] _autoNego;		            // Auto Negotation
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

	private SimpleStateButtonControl[] _autoCross;              // Auto Cros
	private SimpleStateButtonControl[] _MDI;                    // MDI control
	private SimpleStateButtonControl[] _MDIX;                   // MDIX control
	private SimpleStateButtonControl[] _RmtOamLoopback;
	private SimpleStateButtonControl[] _RmtAltLoopback;
	private SimpleStateButtonControl[] _RmtDisLoopback;

	private TextEditControl[] _ipAddress;
	private TextEditControl[] _tftpIpAddress;                   // TFTP IP address
	private TextEditControl[] _tftpFileName;                    // TFTP file name
	private TextEditControl[] _MgmtVlanID;
	private TextEditControl[] _subnetMask;		                // Subnet Mask
	private TextEditControl[] _gateway;		                    // Gateway
	private TextEditControl[] _trapMgr1;		                // Trap Manager

	private JTextField[] _days;			                        // Days
	private JTextField[] _hours;			                    // Hours
	private JTextField[] _minutes;		                        // Minutes
	private JTextField[] _seconds;		                        // Seconds
	private JTextField[] _OamMacAddress;
	private LabeledStateBox[] _SelfTestTBox;
	private JComboBox[] _RemLpbkIni;						    // Remote Loopback Initiate
	private JComboBox[] _OAMEnable;
	private JComboBox[] _EgrRateLim;
	private JComboBox[] _Pr0IgrRateLim;
	private JComboBox[] _RateMode;
	private JComboBox[] _pauseType;
	private JComboBox[] _lastGasp;
	private JComboBox[] _oamPort;

	/**
	 * Fetch and store details information for all ports.
	 */
	private void _initDetailsMibDataForPorts(int portCount)
	{
		// With no ports there is nothing to query, so no tables are built and any existing
		// _mibDataPTbl is left as it is.
		if (portCount <= 0) {
			return;
		}
		String[] instances = new String[portCount];
		for (int i = 1; i <= portCount; i++) {
			// Instance suffix is port.cabinet.slot with ports numbered from 1. For example, port 2
			// in cabinet 1, slot 3 gives "2.1.3".
			instances[i - 1] = Integer.toString(i) +"."+getCabinetBiaIndex()+"."+ getSlotIndex();
		}

		// Already created: only refresh the instances of both port tables
		if ( _mibDataPTbl != null ) {
			// Both logical tables are keyed by the same per-port instances, so they must be
			// refreshed together or their rows would stop lining up.
			_mibDataPTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
			_mibDataPTbl.updateTableMatchingInstances("cfbrm105Entry2", instances);
			return;
		}

		_mibDataPTbl = new MibData(_agentSession);

		// Control and VCT columns go here and statistics and DMI columns go in "cfbrm105Entry2".
		// Both use the same base OID, so the split only groups the columns and does not change
		// what is queried.
		_mibDataPTbl.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instances, true);

		// The column number is appended to the table OID for each port instance. Gaps in the
		// numbering, such as 42 and 67, mean those columns are simply not requested.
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

		// The extra MDI pair cable-test columns are added only for form factor 4. The check runs
		// only when the table is first built, so a later change to _formFactor is not picked up
		// until disposeDetails clears _mibDataPTbl.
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


		// The user is registered before fetchData so that results arriving from the fetch are
		// delivered to this device.
		_mibDataPTbl.setMibDataUser(this);
		_mibDataPTbl.fetchData();
	}

	/**
	 * Clean up for disposing the details. The references created in the child
	 * classes should also be removed here.
	 */
	@Override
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
		if (_mibDataSTbl != null) {
			_mibDataSTbl.dispose();
			_mibDataSTbl = null;
		}
		if (_mibDataPTbl != null) {
			_mibDataPTbl.dispose();
			_mibDataPTbl = null;
		}

		int i;
		// Resetting the detail port count makes the next details view start from zero ports rather
		// than from the previous count.
		_detPortCount = 0;

		// Device-level controls are cleared for a fixed three entries. Each of these arrays must
		// be non-null and hold at least three elements, or this loop throws.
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
		// Per-port controls are cleared for a fixed six entries. Each of these arrays, curr_cr
		// included, must be non-null and hold at least six elements.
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
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
	    String model = "CFBRM105";
        // Form factors 3, 4 and 7 are reported under the CBFFG100 model name. Every other form
        // factor keeps CFBRM105.
        if (_formFactor == 3 || _formFactor == 4 || _formFactor == 7) {
            model = "CBFFG100";
        } 

		// The base model name is then refined from the module revision read from the summary
		// system table. This requires _summMibDataSTbl to be non-null, so the summary must not be
		// requested after dispose.
		model = AppUtils.getDeviceModel(model, _summMibDataSTbl.getValue("cfbrm105MrevisionSTbl", _instance));
		String tpLinkStatus = "";
		String status;
		Object[] formArgs = new Object[1];
		MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

		// Requires _link to hold at least _totPortCount entries, none of them null, or equals
		// throws.
		for ( int i=0; i < _totPortCount; i++)
		{
			// Port numbers in the summary are 1-based, and a leading space is added before
			// formatting.
			formArgs[0] = " "+String.valueOf(i+1);
			tpLinkStatus += msgFormat.format(formArgs);
			// Link value "1" is up and "2" is down. Anything else, including an empty string, is
			// reported as unknown.
			if (_link[i].equals("1"))
				status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
			else if (_link[i].equals("2"))
				status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
			else
				status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			// The raw link value is always appended. For example, an up link shows the up text
			// followed by "(1)".
			status += "("+ _link[i]+")";

			tpLinkStatus += labelSep + status + "\n";
		}

		// The description resource key is chosen by form factor. For example, form factor 4 reads
		// "DEVICE_SUM_CFBRM105_DESC_4", so each form factor needs its own resource entry.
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
		// Base-class cleanup runs first, then the summary and detail tables owned by this class
		// are released.
		super.dispose();
		// Each reference is set to null after dispose, so calling dispose again, or after
		// disposeDetails, skips tables that were already released.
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
