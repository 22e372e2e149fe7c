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

public class DevCfbrm105 extends BaseDevice
{	private MibData _mibDataPTbl;                                  // Port MIB table
	private TextEditControl[] _RxPwrIntThrh;
	private TextEditControl[] _RxPwrIntThrh1;
	private String _portMode;
	private boolean DMI_In[];
	private boolean _crossBtnHit[];
	private boolean _oamDisabled[];
	private String curr_cr[];
	private int _formFactor;
	private int _switchNum;
	private int polling[];
	private JPanel[] IRLPanel1;
	private JPanel[] IRLPanel2;
	private JPanel[] IRLPanel3;
	private GroupBox[] _RmtLpbkBox;
	private LabeledStateBox[] _linkTBox;
	private JTextField[] _connText;
	private JTextField[] _portText;
	private JButton[] _Force10M;
	private JButton[] _Force100M;
	private JButton[] _Force1000M;
	private JButton[] _ForceFDX;
	private JButton[] _ForceHDX;
	private JButton[] _resetLocCtrs;
	private JButton[] _cableTest;
	private EnableDisableControl[] _farEndFault;
	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _Adv1000FDX;
	private EnableDisableControl[] _Adv100FDX;
	private EnableDisableControl[] _Adv100HDX;
	private EnableDisableControl[] _Adv10FDX;
	private EnableDisableControl[] _Adv10HDX;
	private EnableDisableControl[] _ManageIP;
	private EnableDisableControl[] _AdminDown;
	private EnableDisableControl[] _NoLpbkReq;
	private EnableDisableControl[] _forceAutoUpgrade;
	private SimpleStateButtonControl[] _autoCross;
	private SimpleStateButtonControl[] _MDI;
	private SimpleStateButtonControl[] _MDIX;
	private SimpleStateButtonControl[] _RmtOamLoopback;
	private SimpleStateButtonControl[] _RmtAltLoopback;
	private SimpleStateButtonControl[] _RmtDisLoopback;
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
	private LabeledStateBox[] _DuplexBox;
	private LabeledStateBox[] _SpeedBox;
	private JComboBox[] _OAMEnable;
	private JComboBox[] _EgrRateLim;
	private JComboBox[] _Pr0IgrRateLim;
	private JComboBox[] _Pr1IgrRateLim;
	private JComboBox[] _Pr2IgrRateLim;
	private JComboBox[] _Pr3IgrRateLim;
	private JComboBox[] _RateMode;
	private JComboBox[] _pauseType;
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
	private LabeledStateBox[] _IntrusionDet;

/**
     * Updates the port sub-device.
     */
    private void _updateSubDevice(int port)
    {   DecimalFormat resultFormat = new DecimalFormat("0.000");
        DecimalFormat resultFormatT = new DecimalFormat("00.0");
        // The instance index is the port number followed by the cabinet and slot indexes. A
        // different order would read another row of the table.
        String instance  = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        String autoNegot = _mibDataPTbl.getValue("cfbrm105AnegPTbl", instance);
        double indbm1 = 0.0;
        double indbm2 = 0.0;

        // Arrays are zero-based while ports start at 1. The port must therefore be at least 1 and
        // no greater than the array length.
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
        // When _switchNum is above 1, the remote loopback group is hidden on every poll.
        if (_switchNum > 1) {
            _RmtLpbkBox[port - 1].setVisible(false);
        }
        
        String cmd = _OAMEnable[port - 1].getActionCommand();
        String c1 = cmd.substring(0, 1);
        String ima = "a-" + (port - 1);
        String imb = "b-" + (port - 1);
        // An action command starting with "c" means the user changed this combo since the last
        // poll. The device value is then not applied, so the user's pending choice is not
        // overwritten. Any other prefix lets the device value drive the selection.
        if (!c1.equals("c")) { //user has not hit button yet, ok for update based on device
            // Resetting the command to "a-<index>" marks the combo as device-driven for this poll.
            // The trailing number is the zero-based port index.
            _OAMEnable[port - 1].setActionCommand(ima);
            String rs = _mibDataPTbl.getValue("cfbrm105OamPTbl", instance);
            int x = 0;
            if (rs != "") {
                // The device value is 1-based and the combo index 0-based, so a read of "4"
                // selects index 3. Index 3 is the one that marks OAM as disabled for this port.
                x = Integer.parseInt(rs) - 1;
                if (x == 3) {
                    // Nothing in this method ever clears this flag. Once set, it stays set for
                    // later polls, and the remote OAM and alternate loopback buttons below stay
                    // disabled.
                    _oamDisabled[port-1] = true;
                }        
            }
            _OAMEnable[port - 1].setSelectedIndex(x);
        } else {
            // The "b-<index>" command replaces the "c" marker. The user's selection is therefore
            // protected for exactly one poll, and the next poll takes the device value again.
            _OAMEnable[port - 1].setActionCommand(imb);
        }
        // This reads the combo after the update above, so it reflects either the device value or
        // the user's pending choice. Either way, index 3 disables the force auto-upgrade control.
        if ( _OAMEnable[port - 1].getSelectedIndex() == 3) 
        {
          _forceAutoUpgrade[port - 1].setEnabled(false);
        } else {
          _forceAutoUpgrade[port - 1].setEnabled(true);
        }
                
        String forceAutoUpgrade = _mibDataPTbl.getValue("cfbrm105AutoUpgradeForcePTbl", instance);
        // The control is shown only when the device reported a value and _switchNum is below 1. In
        // every other case it is hidden, even though the enable state was set just above.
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
            // The ingress rate panels are shown only when priority 0 has a non-zero index and the
            // form factor is neither 7 nor 8. This visibility is decided only when the device
            // value is applied. While the user has a pending choice, the panels keep their
            // previous visibility.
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
        
        // A missing or non-numeric loopback value leaves lpbk at 0, so all three loopback
        // indicators show gray.
        int lpbk = 0;
        try {
            lpbk = Integer.parseInt(_mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl", instance));
        } catch (NumberFormatException e) {}
        _RmtOamLoopback[port-1].setVisible(true);
        if (_oamDisabled[port-1]) {
            _RmtOamLoopback[port-1].setEnabled(false);
        }
        // The values 1, 2 and 3 each light exactly one of the OAM, alternate and disable loopback
        // buttons green. Any other value leaves all three gray.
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
        // The crossover indicators refresh when the device already matches curr_cr, or when no
        // crossover button press is pending. Otherwise the press is kept for one poll, so the
        // indicators are not repainted with the old device value.
        if (curr_cr[port-1].equals(cross) || !_crossBtnHit[port-1]){
            _autoCross[port-1].setVisible(true);
            // The crossover value "3" lights auto-crossover, "1" lights MDI and "2" lights MDIX.
            // Any other value, including empty, leaves all three gray.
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
            // Clearing the flag means the next poll repaints the indicators from the device, even
            // if the device never reached the requested value.
            _crossBtnHit[port-1] = false;
        }
        
        _farEndFault[port-1].updateState(_mibDataPTbl.getValue("cfbrm105FarEndFaultPTbl", instance));
        _portMode = _mibDataPTbl.getValue("cfbrm105ModePTbl", instance);
        
        String vctStartTest = _mibDataPTbl.getValue("cfbrm105VctStartPTbl", instance);                            
        String copper = _mibDataPTbl.getValue("cfbrm105ConnectorPTbl", instance);   
        // Cable test results are shown only when the connector value is "10", a test value was
        // reported, and that value is not "3". Otherwise the cable test widgets are hidden below.
        if ((copper.equals("10")) && (vctStartTest != "") && (!vctStartTest.equals("3"))){
            // Form factor 4 uses the grouped four-pair layout. Every other form factor uses the
            // separate Tx/Rx fields and panels.
            if (_formFactor != 4) {
               String vctcr0Status = _mibDataPTbl.getValue("cfbrm105VctTxStatusPtbl", instance);
               _vctTxStat[port-1].setText(getVCTStatus(vctcr0Status));
               // A length is shown only for status values 2, 3 or 4. For any other status the
               // length field is blanked, so a stale length does not remain beside a new status.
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

                // In port mode "3" all four pairs are reported, and the labels get pair numbers 0
                // and 1. In other modes only pairs 0 and 1 are filled, and the pair 2 and 3 panels
                // are hidden.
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
            // Hiding must match the layout chosen above for the same form factor. Form factor 4
            // hides the group box, and the others hide each field and panel.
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
        
        _autoNego[port-1].updateState(autoNegot);        
        // These controls are enabled here unconditionally. The auto-negotiation, port mode and
        // read-only checks at the end of the method then disable whichever ones do not apply. That
        // later code must stay after this block.
        _ForceFDX[port-1].setEnabled(true);
        _autoCross[port-1].setEnabled(true);
        _farEndFault[port-1].setEnabled(true); 
        _autoNego[port-1].setEnabled(true);
        
        _updateCntrs(port);
        
        //Update DMI
        if (DMI_In[port-1] && (_portMode.equals("2") || _portMode.equals("4"))){
            String dmW  = _mibDataPTbl.getValue("cfbrm105DmiRxPowerPTbl", instance);
            String dmW1 = _mibDataPTbl.getValue("cfbrm105DmiTxPowerPTbl", instance);
            String dTemp = _mibDataPTbl.getValue("cfbrm105DmiTempPTbl", instance);
            _DmiBiasCurr[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiTxBiasCurrentPTbl", instance));
            
            String dmistat1 = _mibDataPTbl.getValue("cfbrm105DmiRxPowerAlarmPTbl", instance);
            String dmistat2 = _mibDataPTbl.getValue("cfbrm105DmiTempAlarmPTbl", instance);
            String dmistat3 = _mibDataPTbl.getValue("cfbrm105DmiTxBiasAlarmPTbl", instance);
            String dmistat4 = _mibDataPTbl.getValue("cfbrm105DmiTxPowerAlarmPTbl", instance);
            
            // The raw receive power is shown as reported. The second field gets the dBm value,
            // computed as 10*log10(raw/1000). For example, a raw 500 gives 10*log10(0.5) ≈ -3.010.
            // An empty, zero or negative raw value shows 0.000 instead of a log of a non-positive
            // number.
            _DmiRxPower1[port-1].setText(dmW);
            if (dmW.equals("")) {
                 indbm1 = 0.0;
            } else {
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
                 // The temperature arrives in tenths of a degree Celsius, so a raw 325 gives 32.5.
                 // An empty, zero or negative value shows 00.0.
                 indbm1 = Double.parseDouble(dTemp);
                 if (indbm1 > 0) {
                     indbm1 = indbm1/10;
                 } else {
                     indbm1 = 0.0;
                 }
            } 
            _DmiTempC[port-1].setText(resultFormatT.format(indbm1));
            // The Fahrenheit value is derived from the Celsius value just computed, so this must
            // follow the temperature parse.
            indbm2 = cToF(indbm1);
            if (dmistat1.equals("2")){
                indbm2 = 0.0;
            } 
            _DmiTempF[port-1].setText(resultFormatT.format(indbm2));
            
            _DmiTxPower1[port-1].setText(dmW1);
            if (dmW1.equals("")) {
                 indbm2 = 0.0;
            } else {
                // Transmit power uses the same mW-to-dBm conversion as receive power. A raw 1000
                // gives 0.000, and an empty or non-positive value gives 0.000.
                indbm2 = Double.parseDouble(dmW1);
                if (indbm2 > 0){
                    indbm2 = indbm2/1000;
                    indbm2 = 10*log10(indbm2);
                } else {
                    indbm2 = 0.0;
                }
            }
            _DmiTxPower2[port-1].setText(resultFormat.format(indbm2));
            
            // Every alarm box is first reset to "2", so exactly one box per group is set to "1"
            // below. A status outside 1 to 6, including empty, leaves the whole group at "2".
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
            
            // The status values 1 to 6 map, in order, to normal, unsupported, low warning, high
            // warning, low alarm and high alarm. The same mapping is used for all four groups.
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
                 // The first threshold field takes the raw device value. The second field takes
                 // that value converted by mW_to_dB and formatted to three decimals.
                 _RxPwrIntThrh[port-1].updateText(dmW);
                 indbm1 = mW_to_dB(dmW); 
                 String texttowrite3 = resultFormat.format(indbm1);
                 _RxPwrIntThrh1[port-1].updateText(texttowrite3);
            }
            
            _DmiNomBitRate[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiBitRatePTbl", instance));
            _DmiFibWaveLen[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiWaveLengthPTbl", instance));
            _LenSupp9125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp9125PTbl", instance));
            _LenSupp50125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp50125PTbl", instance));
            _LenSupp625125[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSupp625125PTbl", instance));
            _LenSuppCopper[port-1].setText(_mibDataPTbl.getValue("cfbrm105DmiLenSuppCopperPTbl", instance));
            // The counter advances once per DMI poll, after the threshold check. Moving this
            // increment above the check would shift which polls refresh the threshold.
            polling[port-1]++;
            
            
            // The intrusion indicator is reset each poll and set to "1" only when the shown
            // receive power is below the shown threshold. Both are read back from the text fields.
            // An empty field counts as 0.0, so two empty fields never trigger it.
            _IntrusionDet[port-1].setState("2");
            double inTrD = 0.0;
            // This compares the raw receive value, not the dBm value. The threshold compared
            // against it is the raw first threshold field as well.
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
         // Port mode "4" disables the negotiation, speed, crossover, pause, far end fault and
         // advertise controls. Form factor 4 gets its own label text.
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
         // Read-only mode runs last, so it overrides every enable made earlier in this method. New
         // editable controls must also be disabled here.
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

}
