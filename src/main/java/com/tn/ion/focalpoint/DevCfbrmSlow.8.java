package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice
{

	private String       	_portMode;
    
	private boolean[]       DMI_In;
	
	private boolean[]    	_crossBtnHit;	
	private boolean[]       _oamDisabled;	
	private String[]     	curr_cr;
	private int				_formFactor;
	private int				_switchNum;		
	private int[]			polling;
	
	private JPanel[]    IRLPanel1;	
	private JPanel[]    IRLPanel2;	
	private JPanel[]    IRLPanel3;	
		
	private GroupBox[]	_RmtLpbkBox;
		
	private LabeledStateBox []_linkTBox;
	
	private JTextField []_connText;
	private JTextField []_portText;
				
	private JButton []_Force10M;
	private JButton []_Force100M;
	private JButton []_Force1000M;	
	private JButton []_ForceFDX;
	private JButton []_ForceHDX;
	private JButton []_cableTest;
	
	private EnableDisableControl []_farEndFault;
	private EnableDisableControl []_autoNego;
	private EnableDisableControl []_Adv1000FDX;
	private EnableDisableControl []_Adv100FDX;
	private EnableDisableControl []_Adv100HDX;	
	private EnableDisableControl []_Adv10FDX;
	private EnableDisableControl []_Adv10HDX;
	private EnableDisableControl []_ManageIP;
	private EnableDisableControl []_AdminDown;
	private EnableDisableControl []_NoLpbkReq;
	private EnableDisableControl []_forceAutoUpgrade;	
	
	private SimpleStateButtonControl []_autoCross;
	private SimpleStateButtonControl []_MDI;
	private SimpleStateButtonControl []_MDIX;	
		
	private SimpleStateButtonControl []_RmtOamLoopback;
	private SimpleStateButtonControl []_RmtAltLoopback;
	private SimpleStateButtonControl []_RmtDisLoopback;	
	
	private JTextField []_vctTxStat;
	private JTextField []_vctRxStat;
	private JTextField []_vctTxLen;
	private JTextField []_vctRxLen;
	private JTextField []_vct0Stat;
	private JTextField []_vct0Len;
	private JTextField []_vct1Stat;
	private JTextField []_vct1Len;
	private JTextField []_vct2Stat;
	private JTextField []_vct2Len;
	private JTextField []_vct3Stat;
	private JTextField []_vct3Len;
		
	private LabeledStateBox []_DuplexBox;
	private LabeledStateBox []_SpeedBox;	
						
	private JComboBox []_OAMEnable;
	private JComboBox []_EgrRateLim;
	private JComboBox []_Pr0IgrRateLim;
	private JComboBox []_Pr1IgrRateLim;	
	private JComboBox []_Pr2IgrRateLim;	
	private JComboBox []_Pr3IgrRateLim;
	private JComboBox []_RateMode;	

	private JComboBox []_pauseType;	
	
	private JTextField []_DmiRxPower1;
	private JTextField []_DmiRxPower2;	
	private JTextField []_DmiTempC;
	private JTextField []_DmiTempF;	
	private JTextField []_DmiBiasCurr;
	private JTextField []_DmiTxPower1;
	private JTextField []_DmiTxPower2;					
	private JTextField []_DmiNomBitRate;
	private JTextField []_DmiFibWaveLen;		

	private JTextField []_LenSupp9125;
	private JTextField []_LenSupp50125;
	private JTextField []_LenSupp625125;
	private JTextField []_LenSuppCopper;
		
	private TextEditControl []_RxPwrIntThrh;
	private TextEditControl []_RxPwrIntThrh1;	

	private LabeledStateBox []_RPwrAlNormal;
	private LabeledStateBox []_RPwrAlUnsupp;
	private LabeledStateBox []_RPwrAlLoWarn;
	private LabeledStateBox []_RPwrAlHiWarn;
	private LabeledStateBox []_RPwrAlLoAlrm;
	private LabeledStateBox []_RPwrAlHiAlrm;
	

	private LabeledStateBox []_TempAlNormal;
	private LabeledStateBox []_TempAlUnsupp;
	private LabeledStateBox []_TempAlLoWarn;
	private LabeledStateBox []_TempAlHiWarn;
	private LabeledStateBox []_TempAlLoAlrm;
	private LabeledStateBox []_TempAlHiAlrm;

	private LabeledStateBox []_BiasAlNormal;
	private LabeledStateBox []_BiasAlUnsupp;
	private LabeledStateBox []_BiasAlLoWarn;
	private LabeledStateBox []_BiasAlHiWarn;
	private LabeledStateBox []_BiasAlLoAlrm;
	private LabeledStateBox []_BiasAlHiAlrm;

	private LabeledStateBox []_TPwrAlNormal;
	private LabeledStateBox []_TPwrAlUnsupp;
	private LabeledStateBox []_TPwrAlLoWarn;
	private LabeledStateBox []_TPwrAlHiWarn;
	private LabeledStateBox []_TPwrAlLoAlrm;
	private LabeledStateBox []_TPwrAlHiAlrm;
	

    // result update methods

    private void _updateSubDevice (int port)
    {
   
    	// "0.000" is used for dB values with three decimals. "00.0" is used for temperatures with
    	// at least two integer digits and one decimal.
    	DecimalFormat	resultFormat = new DecimalFormat("0.000");
   
    	DecimalFormat	resultFormatT = new DecimalFormat("00.0");
       
        // The instance key is built as port.cabinet.slot. The port is 1-based, which is why every
        // per-port array is indexed with port - 1.
        String	instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
       
        // Auto-negotiation is read up front and applied near the end, after the cable test
        // section, together with the force and advertise enables.
        String	autoNegot = _mibData.getValue("cfbrm105AnegPTbl", instance);
        
        _Adv1000FDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv1000FDXPTbl", instance));
        String junk = _mibData.getValue("cfbrm105Adv100FDXPTbl", instance);
        _Adv100FDX[port - 1].checkUpdState(junk);
                 
        _Adv100HDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv100HDXPTbl", instance));
        _Adv10FDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv10FDXPTbl", instance));
        _Adv10HDX[port - 1].checkUpdState(_mibData.getValue("cfbrm105Adv10HDXPTbl", instance));
                        
        _connText[port - 1].setText(CpsConnector.getConnectorDescr(_mibData.getValue("cfbrm105ConnectorPTbl", instance)));
        _linkTBox[port - 1].setState(_mibData.getValue("cfbrm105LinkPTbl", instance));
        
        _DuplexBox[port - 1].setState(_mibData.getValue("cfbrm105DuplexPTbl", instance));
        _mibData.getValue("cfbrm105SpeedPTbl", instance);
        _SpeedBox[port - 1].setState(_mibData.getValue("cfbrm105SpeedPTbl", instance));
        
        _ManageIP[port - 1].checkUpdState(_mibData.getValue("cfbrm105MgmtRxPTbl", instance));
        _AdminDown[port - 1].checkUpdState(_mibData.getValue("cfbrm105AdminDownPTbl", instance));
        _NoLpbkReq[port - 1].checkUpdState(_mibData.getValue("cfbrm105IgnoreLoopbackPTbl", instance));
    
		// The remote loopback box is hidden when _switchNum is greater than 1. Nothing here makes
		// it visible again.
		if (this._switchNum > 1)										
			_RmtLpbkBox[port - 1].setVisible(false);
        
        String cmd = _OAMEnable[port - 1].getActionCommand();
		// This throws if the action command is empty, so every combo must be given a non-empty
		// command before the first update. The same holds for each combo block below.
		String c1 = cmd.substring(0, 1);
		String ima = "a-" + (port - 1);
		String imb = "b-" + (port - 1);
		// An action command starting with "c" leaves the user's current selection alone and only
		// re-tags the combo "b-<index>". Otherwise the value is reloaded from the MIB and tagged
		// "a-<index>", where the index is the zero-based port.
		if (!c1.equals("c")) {
			_OAMEnable[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105OamPTbl", instance);
			int x = 0;
			if (rs != "") {				
				// MIB values are 1-based and combo indices are 0-based, so "4" selects index 3 and
				// marks OAM as disabled for this port. An empty value leaves index 0.
				x = Integer.parseInt(rs) - 1;
				if (x == 3)
					_oamDisabled[port - 1] = true;		
			}			
			_OAMEnable[port - 1].setSelectedIndex(x);
		}
		else
			_OAMEnable[port - 1].setActionCommand(imb);
		
		// Index 3 corresponds to MIB OAM value 4. It greys out Force Auto Upgrade, and it also
		// covers a selection the user has made but not yet applied.
		if (_OAMEnable[port - 1].getSelectedIndex() == 3)				
			_forceAutoUpgrade[port - 1].setEnabled(false);
		else
			_forceAutoUpgrade[port - 1].setEnabled(true);

        String forceAutoUpgrade = _mibData.getValue("cfbrm105AutoUpgradeForcePTbl", instance);
        // Force Auto Upgrade is shown only when the MIB returns a value and _switchNum is below 1.
        // In every other case it is hidden, not just disabled.
        if (forceAutoUpgrade != "" && this._switchNum < 1)
            _forceAutoUpgrade[port - 1].checkUpdState(forceAutoUpgrade);
        else
        	_forceAutoUpgrade[port - 1].setVisible(false);			

        cmd = _EgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_EgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105EgressRatePTbl", instance);
			int x = 0;
			if (rs != "")				
				x = Integer.parseInt(rs) - 1;
			_EgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_EgrRateLim[port - 1].setActionCommand(imb);
		
        cmd = _Pr0IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr0IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105Pri0InRatePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			// Values of 3 or more (index 2 and up) show the three extra ingress panels, for
			// example "3" gives 2 and the panels show. "1", "2" or an empty value hide them.
			if (x > 1) {
				IRLPanel1[port - 1].setVisible(true);
				IRLPanel2[port - 1].setVisible(true);
				IRLPanel3[port - 1].setVisible(true);
			}
			else {
				IRLPanel1[port - 1].setVisible(false);
				IRLPanel2[port - 1].setVisible(false);
				IRLPanel3[port - 1].setVisible(false);
			}
			_Pr0IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr0IgrRateLim[port - 1].setActionCommand(imb);
        
        cmd = _Pr1IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr1IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105Pri1InRatePTbl", instance);
			int x = 0;
			if (rs != "")		
				x = Integer.parseInt(rs) - 1;
			_Pr1IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr1IgrRateLim[port - 1].setActionCommand(imb);
		
		cmd = _Pr2IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr2IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105Pri2InRatePTbl", instance);
			int x = 0;
			if (rs != "")				
				x = Integer.parseInt(rs) - 1;
			_Pr2IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr2IgrRateLim[port - 1].setActionCommand(imb);

		cmd = _Pr3IgrRateLim[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_Pr3IgrRateLim[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105Pri3InRatePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_Pr3IgrRateLim[port - 1].setSelectedIndex(x);
		}
		else
			_Pr3IgrRateLim[port - 1].setActionCommand(imb);	
		
		cmd = _RateMode[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_RateMode[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105RateModePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_RateMode[port - 1].setSelectedIndex(x);
		}
		else
			_RateMode[port - 1].setActionCommand(imb);	
		
		cmd = _pauseType[port - 1].getActionCommand();
		c1 = cmd.substring(0, 1);
		ima = "a-" + (port - 1);
		imb = "b-" + (port - 1);
		if (!c1.equals("c")) {
			_pauseType[port - 1].setActionCommand(ima);
			String rs = _mibData.getValue("cfbrm105PausePTbl", instance);
			int x = 0;
			if (rs != "")			
				x = Integer.parseInt(rs) - 1;
			_pauseType[port - 1].setSelectedIndex(x);
		}
		else
			_pauseType[port - 1].setActionCommand(imb);			
			 
		// An empty or non-numeric loopback value is treated as 0, so none of the three loopback
		// indicators turns green.
		int lpbk = 0;
		try {
			lpbk = Integer.parseInt(_mibData.getValue("cfbrm105RmtLoopbackPTbl", instance));
		}
		catch (NumberFormatException e) {}
		
		_RmtOamLoopback[port - 1].setVisible(true);
		// Once a port has been marked OAM-disabled, the OAM and alternate loopback buttons are
		// disabled. Nothing in this method sets the flag back to false.
		if (_oamDisabled[port - 1])					
			_RmtOamLoopback[port - 1].setEnabled(false);			
		if (lpbk == 1)											
			_RmtOamLoopback[port - 1].setStateColor(Color.green);
		else 
			_RmtOamLoopback[port - 1].setStateColor(Color.gray);
		
		_RmtAltLoopback[port - 1].setVisible(true);
		if (_oamDisabled[port - 1])					
			_RmtAltLoopback[port - 1].setEnabled(false);		
		if (lpbk == 2)											
			_RmtAltLoopback[port - 1].setStateColor(Color.green);
		else
			_RmtAltLoopback[port - 1].setStateColor(Color.gray);
				
		_RmtDisLoopback[port - 1].setVisible(true);			
		if (lpbk == 3)											
			_RmtDisLoopback[port - 1].setStateColor(Color.green);
		else
			_RmtDisLoopback[port - 1].setStateColor(Color.gray);					
				
		String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
		
		// A Cross click leaves the device briefly reporting the old mode, which differs from
		// curr_cr. One such refresh is skipped and the flag is cleared, so the next refresh
		// redraws whatever the device reports.
		if (!curr_cr[port - 1].equals(cross) && _crossBtnHit[port - 1])   // we hit the Cross button, last set of data confuses us
	    	_crossBtnHit[port - 1] = false;					    										       
		else {
		    _autoCross[port - 1].setVisible(true);
		    // At most one of the three cross indicators turns green: "3" is auto, "1" is MDI and
		    // "2" is MDIX. Any other value leaves all three gray.
		    if (cross.equals("3"))								    		
			    _autoCross[port - 1].setStateColor(Color.green);
		    else 
		    	_autoCross[port - 1].setStateColor(Color.gray);
		    
            _MDI[port - 1].setVisible(true);
            if (cross.equals("1"))								    		
                _MDI[port - 1].setStateColor(Color.green);
            else 
            	_MDI[port - 1].setStateColor(Color.gray);			
            
            _MDIX[port - 1].setVisible(true);						
		    if (cross.equals("2"))								    		
		    	_MDIX[port - 1].setStateColor(Color.green);
        	else 
        		_MDIX[port - 1].setStateColor(Color.gray);		
		}		
		    
		_farEndFault[port - 1].updateState(_mibData.getValue("cfbrm105FarEndFaultPTbl", instance));
		_portMode = _mibData.getValue("cfbrm105ModePTbl", instance);		
		String vctStartTest = _mibData.getValue("cfbrm105VctStartPTbl", instance);
				
       	// Cable test results are shown only for connector "10" when the start value is non-empty
       	// and not "3". Every other case takes the hiding branch below.
       	if (_mibData.getValue("cfbrm105ConnectorPTbl", instance).equals("10") && vctStartTest != "" && !vctStartTest.equals("3")) {
        	
            // Form factor 4 uses the group box with per-pair fields. Pairs 2 and 3 are filled only
            // in port mode "3", and their panels are hidden in every other mode.
            if (this._formFactor != 4) {
            	_vctTxStat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctTxStatusPtbl", instance)));
        		_vctTxLen[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctTxLengthPtbl", instance)));        		    
        	 
            	_vctRxStat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctRxStatusPtbl", instance)));
        		_vctRxLen[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctRxLengthPtbl", instance)));             	
        	
        		_cableTest[port - 1].setVisible(true);
                _vctTxStat[port - 1].setVisible(true);
            	_vctTxLen[port - 1].setVisible(true);              	
            	_vctRxStat[port - 1].setVisible(true);
            	_vctRxLen[port - 1].setVisible(true);              	
            	
        		_vctTxStatusPanel[port - 1].setVisible(true);
            	_vctTxLenPanel[port - 1].setVisible(true);        	
            	_vctRxLenPanel[port - 1].setVisible(true);
            	_vctRxStatPanel[port - 1].setVisible(true);        	

        	}
            else {                                  // CGFEB-105
                _vctGrpBox[port - 1].setVisible(true);                	            	
            				    	    		    
                _vct0Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctTxStatusPtbl", instance)));
                _vct0Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctTxLengthPtbl", instance)));
        		                
                _vct1Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctRxStatusPtbl", instance)));
                _vct1Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctRxLengthPtbl", instance)));
            	
        		// The labels are suffixed " 0" and " 1" only in mode "3", where four pairs are
        		// listed.
        		if (_portMode.equals("3")) {
        			_vct0StatLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
        			_vct1StatLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");        			
                    _vct0LenLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
                    _vct1LenLabel[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");                				
                    
                    _vct2Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctMdi2StatusPtbl", instance)));
                    _vct2Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctMdi2LengthPtbl", instance)));
            		                
                    _vct3Stat[port - 1].setText(getVCTStatus(_mibData.getValue("cfbrm105VctMdi3StatusPtbl", instance)));
                    _vct3Len[port - 1].setText(getVCTLength(_mibData.getValue("cfbrm105VctMdi3LengthPtbl", instance)));               				
        		}
        		else {
        			_vct2StatPanel[port - 1].setVisible(false);	        			
        			_vct3StatPanel[port - 1].setVisible(false);	        			
        			_vct2LenPanel[port - 1].setVisible(false);	        			
        			_vct3LenPanel[port - 1].setVisible(false);	        			
        			
        		}
        	}
        }
        else
        	if (this._formFactor == 4) 		// CGFEB-105
        		_vctGrpBox[port - 1].setVisible(false);
        	else {
        		_cableTest[port - 1].setVisible(false);
        		_vctTxStat[port - 1].setVisible(false);
        		_vctTxLen[port - 1].setVisible(false);              	
        		_vctRxStat[port - 1].setVisible(false);
        		_vctRxLen[port - 1].setVisible(false);              	
        		
        		_vctTxStatusPanel[port - 1].setVisible(false);
        		_vctTxLenPanel[port - 1].setVisible(false);        	
        		_vctRxLenPanel[port - 1].setVisible(false);
        		_vctRxStatPanel[port - 1].setVisible(false);        	
        	}
                
        // updateState here only reflects the device value. Whether the control is enabled is
        // decided by the mode branches that follow.
        _autoNego[port - 1].updateState(autoNegot); 
		
        				  
	    // These controls are re-enabled on every refresh because the mode branches at the end may
	    // disable them. The later branches win because they run last.
	    _ForceFDX[port - 1].setEnabled(true);
		_autoCross[port - 1].setEnabled(true);
		_farEndFault[port - 1].setEnabled(true);
		_autoNego[port - 1].setEnabled(true);
					    		    				
		
        _updateCntrs(port);
		            
        // The mode is read again after the counters are updated, and that later value drives the
        // DMI section and the mode overrides below.
        this._portMode = _mibData.getValue("cfbrm105ModePTbl", instance);
        
        // DMI values are shown only when the port has DMI and is in mode "2" or "4".
        if (DMI_In[port - 1] && (this._portMode.equals("2") || this._portMode.equals("4"))) {	
        	
            double rxDb = 0.0;
            double rxp = 0.0;
        	        	
            String dmW = _mibData.getValue("cfbrm105DmiRxPowerPTbl", instance);
            String dmW1 = _mibData.getValue("cfbrm105DmiTxPowerPTbl", instance);
            String dTemp = _mibData.getValue("cfbrm105DmiTempPTbl", instance);
            _DmiBiasCurr[port - 1].setText(_mibData.getValue("cfbrm105DmiTxBiasCurrentPTbl", instance));
                       
            String dmistat1 = _mibData.getValue("cfbrm105DmiRxPowerAlarmPTbl", instance);
            String dmistat2 = _mibData.getValue("cfbrm105DmiTempAlarmPTbl", instance);
            String dmistat3 = _mibData.getValue("cfbrm105DmiTxBiasAlarmPTbl", instance);
            String dmistat4 = _mibData.getValue("cfbrm105DmiTxPowerAlarmPTbl", instance);               
        	
        	_DmiRxPower1[port - 1].setText(dmW);
        	
        	if (dmW.equals(""))
            	rxp = 0.0;
            else {
            	// The raw power reading is divided by 1000 and converted with 10*log10. For
            	// example "500" gives 0.5, which displays as -3.010. A zero or negative reading
            	// displays 0.000 rather than calling log10 on it. A non-numeric value throws
            	// NumberFormatException.
            	rxp = Double.parseDouble(dmW);
            	if (rxp > 0.0) {
                    rxp /= 1000.0;
                    rxDb = log10(rxp) * 10;
            	}
            	else
            		rxDb = 0.0;	
            }	
        	 
        	_DmiRxPower2[port - 1].setText(resultFormat.format(rxDb));
        	
            if (dTemp.equals(""))
            	rxp = 0.0;
            else { 
            	// Temperature arrives in tenths, so "253" displays as 25.3. Zero or negative
            	// values display 0.0, and the "00.0" format pads values such as 5.3 to "05.3".
            	rxp = Double.parseDouble(dTemp);
            	if (rxp > 0.0) 
            		rxp /= 10.0;
            	else
            		rxp = 0.0;	 
            }	 
            _DmiTempC[port - 1].setText(resultFormatT.format(rxp)); 
          
            // The Fahrenheit value is derived from the Celsius value already clamped above.
            rxp = cToF(rxp);
            
            // The Fahrenheit field is zeroed when the receive power alarm, not the temperature
            // alarm, reports "2".
            if (dmistat1.equals("2"))
            	rxp = 0.0;
            _DmiTempF[port - 1].setText(resultFormatT.format(rxp)); 
            
            _DmiTxPower1[port - 1].setText(dmW1);
            
            if (dmW1.equals(""))
            	rxDb = 0.0;
            else {
            	// This uses the same conversion as receive power, for example "1000" gives 1.0,
            	// which displays as 0.000.
            	rxp = Double.parseDouble(dmW1);
            	if (rxp > 0.0) {
                    rxp /= 1000.0;
                    rxDb = log10(rxp) * 10;
            	}
            	else
            		rxDb = 0.0;	
            }	
            _DmiTxPower2[port - 1].setText(resultFormat.format(rxDb));
            
            // Every alarm box is reset to "2" before a single one is set to "1". This leaves
            // exactly one lit box for status values 1 to 6 and none for empty or unknown values.
            // Without the reset, a box lit on an earlier poll would stay lit.
            _RPwrAlNormal[port - 1].setState("2");
            _RPwrAlUnsupp[port - 1].setState("2");
    		_RPwrAlLoWarn[port - 1].setState("2");
    		_RPwrAlHiWarn[port - 1].setState("2");
    		_RPwrAlLoAlrm[port - 1].setState("2");	
    		_RPwrAlHiAlrm[port - 1].setState("2");
    					
    		_TempAlNormal[port - 1].setState("2");
    		_TempAlUnsupp[port - 1].setState("2");
    		_TempAlLoWarn[port - 1].setState("2");
    		_TempAlHiWarn[port - 1].setState("2");
    		_TempAlLoAlrm[port - 1].setState("2");	
    		_TempAlHiAlrm[port - 1].setState("2");	
    		
    		_BiasAlNormal[port - 1].setState("2");
    		_BiasAlUnsupp[port - 1].setState("2");
    		_BiasAlLoWarn[port - 1].setState("2");
    		_BiasAlHiWarn[port - 1].setState("2");
    		_BiasAlLoAlrm[port - 1].setState("2");	
    		_BiasAlHiAlrm[port - 1].setState("2");	
    		
    		_TPwrAlNormal[port - 1].setState("2");
    		_TPwrAlUnsupp[port - 1].setState("2");
    		_TPwrAlLoWarn[port - 1].setState("2");
    		_TPwrAlHiWarn[port - 1].setState("2");
    		_TPwrAlLoAlrm[port - 1].setState("2");	
    		_TPwrAlHiAlrm[port - 1].setState("2");
    		
    		if (dmistat1.equals("1"))	     	   							// Normal
    			_RPwrAlNormal[port - 1].setState("1");
    		else if (dmistat1.equals("2"))									// Not Supported				
    			_RPwrAlUnsupp[port - 1].setState("1");
    		else if (dmistat1.equals("3"))									// Below Low Warn
    			_RPwrAlLoWarn[port - 1].setState("1");
    		else if (dmistat1.equals("4"))									// Above High Warn
    			_RPwrAlHiWarn[port - 1].setState("1");
    		else if (dmistat1.equals("5"))									// Below Low Alarm
    			_RPwrAlLoAlrm[port - 1].setState("1");
    		else if (dmistat1.equals("6"))									// Above High Alarm
    			_RPwrAlHiAlrm[port - 1].setState("1");
    		
    		if (dmistat2.equals("1"))	     	   							// Normal
    			_TempAlNormal[port - 1].setState("1");
    		else if (dmistat2.equals("2"))									// Not Supported				
    			_TempAlUnsupp[port - 1].setState("1");
    		else if (dmistat2.equals("3"))									// Below Low Warn
    			_TempAlLoWarn[port - 1].setState("1");
    		else if (dmistat2.equals("4"))									// Above High Warn
    			_TempAlHiWarn[port - 1].setState("1");
    		else if (dmistat2.equals("5"))									// Below Low Alarm
    			_TempAlLoAlrm[port - 1].setState("1");
    		else if (dmistat2.equals("6"))									// Above High Alarm
    			_TempAlHiAlrm[port - 1].setState("1");    		
    		
    		if (dmistat3.equals("1"))	     	   							// Normal
    			_BiasAlNormal[port - 1].setState("1");
    		else if (dmistat3.equals("2"))									// Not Supported				
    			_BiasAlUnsupp[port - 1].setState("1");
    		else if (dmistat3.equals("3"))									// Below Low Warn
    			_BiasAlLoWarn[port - 1].setState("1");
    		else if (dmistat3.equals("4"))									// Above High Warn
    			_BiasAlHiWarn[port - 1].setState("1");
    		else if (dmistat3.equals("5"))									// Below Low Alarm
    			_BiasAlLoAlrm[port - 1].setState("1");
    		else if (dmistat3.equals("6"))									// Above High Alarm
    			_BiasAlHiAlrm[port - 1].setState("1");
    		
    		if (dmistat4.equals("1"))	     	   							// Normal
    			_TPwrAlNormal[port - 1].setState("1");
    		else if (dmistat4.equals("2"))									// Not Supported				
    			_TPwrAlUnsupp[port - 1].setState("1");
    		else if (dmistat4.equals("3"))									// Below Low Warn
    			_TPwrAlLoWarn[port - 1].setState("1");
    		else if (dmistat4.equals("4"))									// Above High Warn
    			_TPwrAlHiWarn[port - 1].setState("1");
    		else if (dmistat4.equals("5"))									// Below Low Alarm
    			_TPwrAlLoAlrm[port - 1].setState("1");
    		else if (dmistat4.equals("6"))									// Above High Alarm
    			_TPwrAlHiAlrm[port - 1].setState("1");    		        
    		            
            // The alarm thresholds are refreshed only when the low two bits of the poll counter
            // are zero, that is on polls 0, 4, 8 and so on. The counter is bumped further down,
            // after this check, and wraps at int overflow without breaking the mask.
            if ((polling[port - 1] & 0x3) == 0) {
            	rxDb = 0.0;
                // The threshold text is kept raw in the first field and shown converted by
                // mW_to_dB in the second.
                dmW = _mibData.getValue("cfbrm105DmiRxPowerThresholdPTb", instance);
                _RxPwrIntThrh[port - 1].updateText(dmW);
                rxDb = mW_to_dB(dmW);
                _RxPwrIntThrh1[port - 1].updateText(resultFormat.format(rxDb));
                
            }         
        	
        	_DmiNomBitRate[port - 1].setText(_mibData.getValue("cfbrm105DmiBitRatePTbl", instance));
        	_DmiFibWaveLen[port - 1].setText(_mibData.getValue("cfbrm105DmiWaveLengthPTbl", instance));
        	
            _LenSupp9125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp9125PTbl", instance));
            _LenSupp50125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp50125PTbl", instance));
            _LenSupp625125[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSupp625125PTbl", instance));
            _LenSuppCopper[port - 1].setText(_mibData.getValue("cfbrm105DmiLenSuppCopperPTbl", instance));
            
            polling[port - 1]++;
   	        
           	// The intrusion indicator starts at "2" on every refresh and becomes "1" only when the
           	// current receive power is below the threshold.
           	_IntrusionDet[port - 1].setState("2");	// Normal
        
           	// Both values are parsed back from the displayed text, so the threshold may be the one
           	// fetched up to three polls earlier. Empty text counts as 0.0, and non-numeric text
           	// throws NumberFormatException.
           	String dmistat = _DmiRxPower1[port - 1].getText();
          
           	if (dmistat.equals(""))
           		rxp = 0.0;            	
           	else			
           		rxp = Double.parseDouble(dmistat);          

           	dmistat = _RxPwrIntThrh[port - 1].getText();
          
           	double inTrD;
           	if (dmistat.equals(""))
           		inTrD = 0.0;            	
           	else			
           		inTrD = Double.parseDouble(dmistat);          

           	if (rxp < inTrD)                         	
           		_IntrusionDet[port - 1].setState("1");			// Intrusion detected...
         
        }
            
        // Read-only mode takes the same path as auto-negotiation on. The force buttons are
        // disabled while the advertise controls stay enabled.
        if (autoNegot.equals("1") || this._agentSession.isReadOnlyMode() ){							// IF ANEG is ON, turn off all fixed controls

            _Force10M[port - 1].setEnabled(false);
	        _Force100M[port - 1].setEnabled(false);
	        _Force1000M[port - 1].setEnabled(false);	        
	        _ForceFDX[port - 1].setEnabled(false);
	        _ForceHDX[port - 1].setEnabled(false);
            
	        _Adv1000FDX[port - 1].setEnabled(true);
        	_Adv100FDX[port - 1].setEnabled(true);	        		        	
            _Adv100HDX[port - 1].setEnabled(true);
        	_Adv10FDX[port - 1].setEnabled(true);	        		        	
            _Adv10HDX[port - 1].setEnabled(true);
	        
            
        }
        else {
        	_Force10M[port - 1].setEnabled(true);
	        _Force100M[port - 1].setEnabled(true);
	        _Force1000M[port - 1].setEnabled(true);	        
	        _ForceFDX[port - 1].setEnabled(true);
	        _ForceHDX[port - 1].setEnabled(true);	        
	        
	        _Adv1000FDX[port - 1].setEnabled(false);
        	_Adv100FDX[port - 1].setEnabled(false);	        		        	
            _Adv100HDX[port - 1].setEnabled(false);
        	_Adv10FDX[port - 1].setEnabled(false);	        		        	
            _Adv10HDX[port - 1].setEnabled(false);   	
            
        }
        
        // The mode-specific overrides come last so that they take precedence over the
        // auto-negotiation enables above. Modes "4" and "2" lock out the copper-only controls.
        if (this._portMode.equals("4")) {					// SFP
        	// Form factor 4 uses its own label resource for the same mode.
        	if (this._formFactor == 4)
        		_portText[port - 1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
        	else
        		_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
        
            _autoNego[port - 1].setEnabled(false);			// ANEG
        	_Force10M[port - 1].setEnabled(false);			// 10M
        	_Force100M[port - 1].setEnabled(false);			// 100M
        	_Force1000M[port - 1].setEnabled(false);		// 1000M	        
        	_autoCross[port - 1].setEnabled(false);			// Auto Cross
            _MDI[port - 1].setEnabled(false);			    // MDI
            _MDIX[port - 1].setEnabled(false);			    // MDIX
           	_pauseType[port - 1].setEnabled(false);			// Pause Enable
           	_farEndFault[port - 1].setEnabled(false);		// Far End Fault
           	
            _Adv1000FDX[port - 1].setEnabled(false);
        	_Adv100FDX[port - 1].setEnabled(false);	        		        	
            _Adv100HDX[port - 1].setEnabled(false);
        	_Adv10FDX[port - 1].setEnabled(false);	        		        	
            _Adv10HDX[port - 1].setEnabled(false);
        }
        else if (this._portMode.equals("3"))
       	 	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));
        else if (this._portMode.equals("2")) {					// Fiber 100
        	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));        
            _autoNego[port - 1].setEnabled(false);			// ANEG
        	_Force10M[port - 1].setEnabled(false);			// 10M
        	_Force100M[port - 1].setEnabled(false);			// 100M
        	_Force1000M[port - 1].setEnabled(false);		// 1000M	        
        	_autoCross[port - 1].setEnabled(false);			// Auto Cross
            _MDI[port - 1].setEnabled(false);			    // MDI
            _MDIX[port - 1].setEnabled(false);			    // MDIX
           	_pauseType[port - 1].setEnabled(false);			// Pause Enable
           	// In mode "2" the 1000M controls are hidden as well as disabled. The same happens in
           	// the final branch, and only modes "3" and "4" keep them visible.
           	_Force1000M[port - 1].setVisible(false);
           	_Adv1000FDX[port - 1].setVisible(false);
        }
        else {
       	 	// Any mode other than "2", "3" or "4", including an empty one, falls through to this
       	 	// branch.
       	 	_portText[port - 1].setText(Utils.getResourceString("GUI_CFBRM105_LABEL_10T"));
       	 	_Force1000M[port - 1].setVisible(false);
       	 	_Adv1000FDX[port - 1].setVisible(false);
        }	
     
    }

}
