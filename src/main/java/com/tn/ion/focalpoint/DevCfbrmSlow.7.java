package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {

    private String _instance;
    
    private boolean RmtDetect1;
    private boolean RmtDetect2;
    private JPanel _locSwTab;
    private JPanel _rem1SwTab;
    private JPanel _rem2SwTab;
    private int _formFactor;
    private int _switchNum;
    private int _NumOfSwitches;
    private int[] _SwitchPort;
    private int[] _Port1Desig;

    private int[] _conn;
    private String[] _link;

 
    /**
     * This returns the unrounded result, for example 100 C gives 212.0 and 37 C gives 98.6.
     */
    public static double cToF(double tempValue) {
        tempValue = ((9 * tempValue) / 5 + 32);
        Math.round(tempValue);
        return tempValue;
    }
    
    private void _updateDetails() {
        boolean alert = false;
        if (_dlg == null)
            return;

        try{
            // If the count does not parse, the previous switch count is kept.
            _NumOfSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
        }catch(java.lang.NumberFormatException excp)
        {}
        
        String subDevInst = "1." + getCabinetBiaIndex()+"."+getSlotIndex();     
        _link[0] = _mibData.getValue("cfbrm105LinkPTbl",subDevInst);
        if (_link[0].equals("1"))
        {
            setAlertOn(false);
            // Remote switch 1 counts as detected only when link 1 is up, there is more than one
            // switch, and _SwitchPort[1] is 1.
            if((_NumOfSwitches>1)
    		&& ((_SwitchPort[1]) == 1)){
                RmtDetect1 = true;
                setRemoteDetect1On(true);
            }else {
                RmtDetect1 = false;
                setRemoteDetect1On(false);
            }
        }
        else {
            alert = true;
            setAlertOn(true);
            RmtDetect1 = false;
            setRemoteDetect1On(false);
        }

        subDevInst = "2." + getCabinetBiaIndex()+"."+getSlotIndex();        
        _link[1] = _mibData.getValue("cfbrm105LinkPTbl",subDevInst);
        if (_link[1].equals("1"))
        {
            setAlertOn(false);
            // Remote switch 2 is detected when either remote port entry reports port 2.
            if((_NumOfSwitches>1)
    		&& (((_SwitchPort[1]) == 2) || ((_SwitchPort[2]) == 2))){
                RmtDetect2 = true;
                setRemoteDetect2On(true);
            }else {
                RmtDetect2 = false;
                setRemoteDetect2On(false);
            }
        }
        else {
            alert = true;
            setAlertOn(true);
            RmtDetect2 = false;
            setRemoteDetect2On(false);
        }

	setDMITab(1);
	setDMITab(2);
        // The alert is applied again from both links, so link 2 being up cannot clear an alert
        // raised by link 1.
        if (alert) {
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }
        String cfgMatch = _mibData.getValue("cfbrm105CfgMatch", _instance);
        String marketingRev =  _mibData.getValue("cfbrm105MrevisionSTbl", _instance);
        String ConnA = ""+ _conn[1];
        String ConnB = ""+ _conn[0];
        String modelStr = "CFBRM105";
        String catModelStr = "CFBRM";
        
        // Form factors 3 and 4 report the CBFFG model names.
        if((_formFactor == 3) || (_formFactor == 4))
        {
            modelStr = "CBFFG100"; 
            catModelStr  = "CBFFG";
        }    
        
        // Form factors 2 and 3 swap the connector order passed to the model string.
        if((_formFactor == 2) || (_formFactor == 3))
        {
            ConnB = ""+ _conn[1];
            ConnA = ""+ _conn[0];
        }    
		
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
            String.valueOf(getSlotIndex()),
	    _mibData.getValue("cfbrm105SerialNumberSTbl", _instance),
            AppUtils.getDeviceModel(modelStr,ConnB,ConnA,marketingRev),
	    AppUtils.getDeviceModel(catModelStr,ConnB,ConnA,marketingRev));

    // The local switch tab is built once. After that, tabs are only re-added, always in the order
    // local, remote(s), config.
    if(_locSwTab == null)
    {
		_locSwTab = new JPanel();
		_locSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
		_createSwitchPanel(_locSwTab,0);
		_tabbedPane1.removeAll();
		_tabbedPane1.add(_locSwTab);
		_tabbedPane1.add(_configMgmtTab);
            	_dlg.pack();
    }
		_updateSwitchDetails(0);
    	_configMgmtTab.update(cfgMatch);
        
		// Check for remote switches
		if(RmtDetect1 && !RmtDetect2)
		{
            // The tabs are rebuilt only when remote 1 first appears. Dropping the remote 2 tab
            // keeps a later transition to remote 2 rebuilding its own tab.
            if(_rem1SwTab == null)
            {
                if(_rem2SwTab != null)
                {
                    _rem2SwTab = null;
                }
			_rem1SwTab = new JPanel();
			_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
			_createSwitchPanel(_rem1SwTab,1);
			_tabbedPane1.removeAll();
			
            _tabbedPane1.add(_locSwTab);
			_tabbedPane1.add(_rem1SwTab);
			_tabbedPane1.add(_configMgmtTab);
			_tabbedPane1.validate();
		    	_tabbedPane1.repaint();

            }
			setDMITab(3);
			setDMITab(4);
			_updateSwitchDetails(1);		
		}
		else if(RmtDetect1 && RmtDetect2)
		{
			boolean update = false;
            // The tab list is rebuilt only if either remote tab was newly created.
            if(_rem1SwTab == null)
            {
				_rem1SwTab = new JPanel();
				_rem1SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW1"));
				_createSwitchPanel(_rem1SwTab,1);
				update = true;
            }
            if(_rem2SwTab == null)
            {
                _rem2SwTab = new JPanel();
			_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
				_createSwitchPanel(_rem2SwTab,2);
				update = true;
            }
			if(update)
			{
				_tabbedPane1.removeAll();
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_rem1SwTab);
				_tabbedPane1.add(_rem2SwTab);
				_tabbedPane1.add(_configMgmtTab);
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
		else if(!RmtDetect1 && RmtDetect2)
		{
           	if(_rem2SwTab == null)
            {
                if(_rem1SwTab != null)
                {
                    _rem1SwTab = null;
                }
				_rem2SwTab = new JPanel();
				_rem2SwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_REMSW2"));
				// When remote 2 is detected alone, it uses the switch index 1 widgets and MIB
				// instance.
				_createSwitchPanel(_rem2SwTab,1);
				_tabbedPane1.removeAll();				
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_rem2SwTab);
                _tabbedPane1.add(_configMgmtTab);
				_tabbedPane1.validate();
		    	_tabbedPane1.repaint();
            }
			setDMITab(3);
			setDMITab(4);
			_updateSwitchDetails(1);
		}
		else
		{
			// With no remote switch, the remote tabs are dropped. The tab list is rebuilt only if
			// one existed, leaving local and config.
			boolean update =false;
            if(_rem1SwTab != null)
            {
                _rem1SwTab = null;
                update = true;
            }
            if(_rem2SwTab != null)
            {
                _rem2SwTab = null;
                update = true;
            }
			if(update)
			{
				_tabbedPane1.removeAll();
				_tabbedPane1.add(_locSwTab);
				_tabbedPane1.add(_configMgmtTab);
				_tabbedPane1.validate();
		    	_tabbedPane1.repaint();
			}
		}
	}

    private void _updateSwitchDetails(int switchNum)
    {
        // Update Config Match status
        String cfgMatch = _mibData.getValue("cfbrm105CfgMatch", _instance);
        
        // The sub-device instance is "switch+1.cabinet.slot". For example, switch 0 in cabinet 2,
        // slot 5 gives "1.2.5".
        String subDevInst = (switchNum+1) + "." + getCabinetBiaIndex()+"."+getSlotIndex();
        String sn = _mibData.getValue("cfbrm105SerialNumberSTbl",subDevInst);
        _devSrNumText[switchNum].setText(sn);
		
		// Letter revisions are reported as their character codes
		String fr = _mibData.getValue("cfbrm105FirmwareRevSTbl",subDevInst);
        if(fr != ""){
        	int fwVal = Integer.parseInt(fr);
	       	// Values 65-90 and 97-122 are the ASCII codes for A-Z and a-z, so 66 is shown as "B".
	       	// Any other number is shown as reported. A non-empty value that is not numeric throws
	       	// NumberFormatException here.
	       	if((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122)){
	        	String s = "" + (char)fwVal;
                _fwRevText[switchNum].setText(s);
            }else{
				_fwRevText[switchNum].setText(fr);
			}
        }else{
        	_fwRevText[switchNum].setText("");
		}
		
        String bl = _mibData.getValue("cfbrm105BootloaderRevStbl",subDevInst);
        if(bl != ""){
	        int blVal = Integer.parseInt(bl);
	        // Only a letter code is shown. Any other value hides the bootloader panel, which is
	        // shared by all switches, so one switch can hide it for the others.
	        if((blVal >= 65 && blVal <= 90) || (blVal >= 97 && blVal <= 122)){
	        	String s = "" + (char)blVal;
	        	_devBootLoaderText[switchNum].setText(s);
	        }else{
	        	_devBootLoaderPanel.setVisible(false);
	        }
	    }else{
	    	_devBootLoaderPanel.setVisible(false);
	    }

        _SelfTestTBox[switchNum].setState(_mibData.getValue("cfbrm105SwitchFailSTbl", subDevInst));
        // Update IP Enable Status
        _IPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105IpEnableSTbl", subDevInst));

        // Update Link Passthrough Enable Status
        _linkPassEnabled[switchNum].checkUpdState(_mibData.getValue("cfbrm105LinkPassthroughSTbl", subDevInst));

        // Update Transparent Link Passthrough Enable Status
        _mibData.getValue("cfbrm105TransLinkPassthroughSTbl", subDevInst);
        _tpLinkPassEnabled[switchNum].checkUpdState(_mibData.getValue("cfbrm105TransLinkPassthroughSTbl", subDevInst));

        // Update USB Enable Status
        _UsbEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105UsbSTbl", subDevInst));

        // Update SNMP Enable Status
        _SNMPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105SnmpSTbl", subDevInst));

        // Update DHCP Enable Status
        _DHCPEnable[switchNum].checkUpdState(_mibData.getValue("cfbrm105DhcpSTbl", subDevInst));

        String tftpUpgrade = _mibData.getValue("cfbrm105TftpUpgStartSTbl",subDevInst);
		// TFTP settings are shown only for switch 0. An empty value or "3" hides the shared
		// upgrade panel instead.
		if(tftpUpgrade != "" && switchNum <= 0 && !tftpUpgrade.equals("3")){
        	// Update TFTP server address and file name
        	_tftpIpAddress[switchNum].updateText(_mibData.getValue("cfbrm105TftpServerIpSTbl", subDevInst));
	    	_tftpFileName[switchNum].updateText(_mibData.getValue("cfbrm105TftpFilenameSTbl", subDevInst));
	    }else{
			_tftpUpgradePanel.setVisible(false);
	    }
		
		String autoUpgrade = _mibData.getValue("cfbrm105AutoUpgradeEnableSTbl",subDevInst);
		// An empty value or "3" hides this switch's auto upgrade control rather than updating it.
		if(autoUpgrade != "" && !autoUpgrade.equals("3")){
	    	_autoUpgradeEnable[switchNum].checkUpdState(autoUpgrade);
	    }else{
			_autoUpgradeEnable[switchNum].setVisible(false);
	    }

        // Update IP Address Status
    	_ipAddress[switchNum].updateText(_mibData.getValue("cfbrm105IpAddrSTbl", subDevInst));
    	_MgmtVlanID[switchNum].updateText(_mibData.getValue("cfbrm105MgmtVidSTbl", subDevInst));
		
        // Update OAM Port
	  String cmd = _oamPort[switchNum].getActionCommand();
   	  // The action command must be non-empty, or substring throws. A leading "c" skips reloading
   	  // from the MIB and marks the combo "b-n". Otherwise it is reloaded and marked "a-n", where n
   	  // is the switch number.
   	  String c1 = cmd.substring(0,1);
	  String ima = "a-"+switchNum;
  	  String imb = "b-"+switchNum;

	  if(!c1.equals("c")){
		_oamPort[switchNum].setActionCommand(ima);
		String rs = _mibData.getValue("cfbrm105LptMgmtSTbl",subDevInst);
		int x = 0;
		if(rs != ""){
			x = Integer.parseInt(rs);
		}
		// The combo index is the reported value minus one, so "1" selects index 0 and "2" selects
		// index 1. An empty value gives index -1, which clears the selection. Any value other than
		// 1 or 2 hides the shared OAM port panel.
		_oamPort[switchNum].setSelectedIndex(x-1);
	        if(!rs.equals("1") && !rs.equals("2")){
			_oamPortPanel.setVisible(false);
		}
	  }else{
	      _oamPort[switchNum].setActionCommand(imb);
	  }

          // Update Last Gasp
          cmd = _lastGasp[switchNum].getActionCommand();
          c1 = cmd.substring(0,1);
          ima = "a-"+switchNum;
          imb = "b-"+switchNum;

          if(!c1.equals("c")){
                  _lastGasp[switchNum].setActionCommand(ima);
                  String rs = _mibData.getValue("cfbrm105LastGaspSTbl",subDevInst);
                  int x = 0;
                  if(rs != ""){
                          x = Integer.parseInt(rs);
                  }
                  // Unlike the OAM port, the last gasp value is used directly as the index, with
                  // no offset.
                  _lastGasp[switchNum].setSelectedIndex(x);
          }else{
              _lastGasp[switchNum].setActionCommand(imb);
        }

        // The IP address can be edited only when the config match value is "3" and the session is
        // not read-only.
        if(cfgMatch.equals("3") && (!_agentSession.isReadOnlyMode())){
        	_ipAddress[switchNum].setEnabled(true);
        }else{
        	_ipAddress[switchNum].setEnabled(false);
        }

    	// Update Subnet Mask Status
    	_subnetMask[switchNum].updateText(_mibData.getValue("cfbrm105SubnetSTbl", subDevInst));

    	// Update Gateway Status
    	_gateway[switchNum].updateText(_mibData.getValue("cfbrm105GatewaySTbl", subDevInst));
        
        // Update Trap Manager
        _trapMgr1[switchNum].updateText(_mibData.getValue("cfbrm105TrapMgrSTbl", subDevInst));
        
		_OamMacAddress[switchNum].setText(Utils.macString(_mibData.getValue("cfbrm105MacAddrSTbl", subDevInst),"."));

		// Uptime is reported in hundredths of a second
		int sysUpTime = 0;
		// An unparsable uptime keeps 0, so all four fields show 0 and are never left stale.
		try{ 
			sysUpTime = Integer.parseInt(_mibData.getValue("cfbrm105UptimeSTbl",
			subDevInst));
		}catch(java.lang.NumberFormatException excp)
		{}

        // Uptime is split by whole days, hours and minutes, with the rest shown as seconds. For
        // example, 9,000,000 hundredths is 1 day (8,640,000) plus 360,000, which is exactly 1
        // hour, so minutes and seconds are 0.
        int days = sysUpTime/(24*60*60*100); 
        sysUpTime-=days*24*60*60*100;
        
        int hours = sysUpTime/(60*60*100);
        sysUpTime-=hours*60*60*100;
        
        int minutes = sysUpTime/(60*100);
        sysUpTime-=minutes*60*100;
        
        _days[switchNum].setText(Integer.toString(days));
        _hours[switchNum].setText(Integer.toString(hours));
        _minutes[switchNum].setText(Integer.toString(minutes));
        _seconds[switchNum].setText(Integer.toString(sysUpTime/100));
		// This records the switch whose details were loaded last.
		_switchNum = switchNum;		
        _updatePortsTab(_Port1Desig[switchNum]);
    }

    private void _updatePortsTab(int pDesg)
    {
        // Each switch owns two consecutive ports, pDesg and pDesg+1.
        for(int i=pDesg;i<=(pDesg+1);i++)
        {
            _updateSubDevice(i);
        }
    }
    private JPanel _oamPortPanel;
    private JPanel _tftpUpgradePanel;
    private JPanel _devBootLoaderPanel;
    private JTabbedPane _tabbedPane1;
    private JTextField[] _fwRevText;
    protected JTextField[] _devSrNumText;
    protected JTextField[] _devBootLoaderText;
    private DeviceInfoPanel _devInfoPanel;
    private ConfigMgmt _configMgmtTab;
    private EnableDisableControl[] _IPEnable;
    private EnableDisableControl[] _DHCPEnable;
    private EnableDisableControl[] _SNMPEnable;
    private EnableDisableControl[] _linkPassEnabled;
    private EnableDisableControl[] _UsbEnable;
    private EnableDisableControl[] _tpLinkPassEnabled;
    private EnableDisableControl[] _autoUpgradeEnable;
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
    private JComboBox[] _lastGasp;
    private JComboBox[] _oamPort;
}
