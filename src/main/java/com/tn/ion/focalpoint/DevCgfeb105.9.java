package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCgfeb105 extends BaseDevice {
    private String _portMode;
    private boolean[] _DMI_In;
    private boolean[] _crossBtnHit;
    private boolean _redundancyBool;
    private boolean _hwMode = false;
    private String[] _curr_cr;
    private int _formFactor;
    private int _polling[];
    private int[] _ieeePriTag;
    private String[] _link;
    private String[] _speed;
    private JPanel[] _pausePanel;
    private JPanel[] _IRLPanel1;
    private JPanel[] _IRLPanel2;
    private JPanel[] _IRLPanel3;
    private JPanel[] _RMPanel;
    private JPanel[] _vctGrpBox;
    private JPanel[] _vct2LenPanel;
    private JPanel[] _vct2StatPanel;
    private JPanel[] _vct3LenPanel;
    private JPanel[] _vct3StatPanel;
    private JLabel[] _vct0StatLabel;
    private JLabel[] _vct1StatLabel;
    private JLabel[] _vct0LenLabel;
    private JLabel[] _vct1LenLabel;
    private LabeledStateBox[] _linkTBox;
    private JTextField[] _connText;
    private JTextField[] _portText;
    private JButton[] _Force10M;
    private JButton[] _Force100M;
    private JButton[] _Force1000M;
    private JButton[] _ForceFDX;
    private JButton[] _ForceHDX;
    private JButton _factoryReset;
    private JButton _switchReset;
    private JButton[] _resetLocCtrs;
    private JButton _resetAllCtrs;
    private JButton[] _ieeePriBtn;
    private JButton[] _cableTest;
    private EnableDisableControl[] _farEndFault;
    private EnableDisableControl[] _autoNego;
    private EnableDisableControl _linkPassEnabled;
    private EnableDisableControl[] _Adv1000FDX;
    private EnableDisableControl[] _Adv100FDX;
    private EnableDisableControl[] _Adv100HDX;
    private EnableDisableControl[] _Adv10FDX;
    private EnableDisableControl[] _Adv10HDX;
    private EnableDisableControl[] _AdminDown;
    private EnableDisableControl _vlanp1to2;
    private EnableDisableControl _vlanp2to1;
    private EnableDisableControl _redundancy;
    private EnableDisableControl _block;
    private EnableDisableControl _revert;
    private EnableDisableControl[] _defFwrd;
    private EnableDisableControl[] _fwrdU;
    private EnableDisableControl[] _disTag;
    private EnableDisableControl[] _disUTag;
    private EnableDisableControl[] _useIP;
    private EnableDisableControl[] _useTag;
    private EnableDisableControl[] _tagIfBoth;
    private EnableDisableControl[] _portModeCtrl;
    private SimpleStateButtonControl[] _autoCross;
    private SimpleStateButtonControl[] _MDI;
    private SimpleStateButtonControl[] _MDIX;
    private TextEditControl _ageTime;
    private TextEditControl[] _defaultVID;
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
    private JComboBox[] _EgrRateLim;
    private JComboBox[] _Pr0IgrRateLim;
    private JComboBox[] _Pr1IgrRateLim;
    private JComboBox[] _Pr2IgrRateLim;
    private JComboBox[] _Pr3IgrRateLim;
    private JComboBox[] _RateMode;
    private JComboBox[] _pauseType;
    private JComboBox[] _defaultPri;
    private JComboBox[] _ieeePri;
    private JComboBox[] _priCombo;
    private JComboBox[] _vlanTag;
    private JTextField[] _DmiRxPower1;
    private JTextField[] _DmiRxPower2;
    private JTextField[] _DmiTempC;
    private JTextField[] _DmiTempF;
    private JTextField[] _DmiBiasCurr;
    private JTextField[] _DmiTxPower1;
    private JTextField[] _DmiTxPower2;
    private TextEditControl[] _RxPwrIntThrh;
    private TextEditControl[] _RxPwrIntThrh1;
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
    private MibData _mibData2;

    private void _updateSubDevice(int port) {
        String _autoNegot, _instance;
        String cmd, cmdPrefix, ima, imb;

        DecimalFormat resultFormat = new DecimalFormat ("0.000");
        DecimalFormat resultFormatT = new DecimalFormat ("00.0");

        int x;
        double rxp, rxDb;
        double txp;
        double inTrD;
        
        // The MIB instance index is built as port.cabinet.slot, so port 1 with cabinet 2 and slot
        // 3 reads instance "1.2.3"; port is one-based and every per-port array is indexed with
        // port-1.
        _instance  = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        // check if auto-negotiate is enabled
        _autoNegot = _mibData2.getValue("cgfeb105AnegPTbl", _instance);
        _portMode = _mibData2.getValue("cgfeb105ModePTbl", _instance);
        setupPortActionListeners(port);
        
        // Rate-list pruning only runs for port modes "3" and "5", the two modes whose speed can
        // reach the higher rates.
        if(_portMode.equals("3") || _portMode.equals("5")) {
                    
            int count = _EgrRateLim[port-1].getItemCount();
            // Only the egress combo's count is checked, so the egress and priority-0 ingress
            // combos must start with the same items, or the add and remove steps will drift apart.
            if((count > 26) && (!_speed[port-1].equals("3") && !_speed[port-1].equals("6"))) {
                
                _EgrRateLim[port-1].removeItem("128Mbps");
                _EgrRateLim[port-1].removeItem("256Mbps");
                
                _Pr0IgrRateLim[port-1].removeItem("128Mbps");
                _Pr0IgrRateLim[port-1].removeItem("256Mbps");
            }
        
            if((count == 26) && (_speed[port-1].equals("3") || _speed[port-1].equals("6"))) {
                    
                _EgrRateLim[port-1].addItem("128Mbps");
                _EgrRateLim[port-1].addItem("256Mbps");
                
                _Pr0IgrRateLim[port-1].addItem("128Mbps");
                // The 128Mbps and 256Mbps entries exist only while the port speed value is "3" or
                // "6"; these two blocks add or remove them so the egress and priority-0 ingress
                // lists track the current speed, using the item count of 26 to decide which case
                // applies.
                _Pr0IgrRateLim[port-1].addItem("256Mbps");
            }
        }
                        
        // Advertise and crossover state is read only for modes "1" and "3", the copper modes;
        // other modes hide or disable these controls further down.
        if (_portMode.equals("1") || _portMode.equals("3"))
        {
            _Adv1000FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv1000FDXPTbl", _instance));

            _Adv100FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv100FDXPTbl", _instance));

            _Adv100HDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv100HDXPTbl", _instance));

            _Adv10FDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv10FDXPTbl", _instance));

            _Adv10HDX[port-1]
                 .checkUpdState(_mibData2.getValue("cgfeb105Adv10HDXPTbl", _instance));
        
            String cross = _mibData2.getValue("cgfeb105CrossPTbl", _instance);

            // A changed cross value while the cross button flag is set means this refresh follows
            // a user click; the flag is cleared and the indicators are left as they are for this
            // pass, so they repaint on the next refresh.
            if ( (!_curr_cr[port-1].equals(cross)) && (_crossBtnHit[port-1] == true) )
            {
                _crossBtnHit[port-1] = false;   //turn off
            }
            else
            {
                _autoCross[port-1].setVisible(true);
                if (cross.equals("3"))
                    _autoCross[port-1].setStateColor(Color.green);
                else
                    _autoCross[port-1].setStateColor(Color.gray);
        
                _MDI[port-1].setVisible(true);
                if (cross.equals("1"))
                    _MDI[port-1].setStateColor(Color.green);
                else
                    _MDI[port-1].setStateColor(Color.gray);
        
                _MDIX[port-1].setVisible(true);
                if (cross.equals("2"))
                    _MDIX[port-1].setStateColor(Color.green);
                else
                    _MDIX[port-1].setStateColor(Color.gray);

            }
        }
        // Mode "4" has no far-end-fault control in use (it is hidden later), so its value is not
        // read for that mode.
        if (!_portMode.equals("4"))
        _farEndFault[port-1]
            .updateState(_mibData2.getValue("cgfeb105FarEndFaultPTbl", _instance));

        _connText[port-1].setText(CpsConnector.getConnectorDescr(_mibData2.getValue("cgfeb105ConnectorPTbl", _instance)));
        _link[port-1] = _mibData2.getValue("cgfeb105LinkPTbl", _instance);
        _linkTBox[port-1].setState(_mibData2.getValue("cgfeb105LinkPTbl", _instance));
        _DuplexBox[port-1].setState(_mibData2.getValue("cgfeb105DuplexPTbl", _instance));
        _SpeedBox[port-1].setState(_mibData2.getValue("cgfeb105SpeedPTbl", _instance));
        
        _AdminDown[port-1]
            .checkUpdState(_mibData2.getValue("cgfeb105AdminDownPTbl", _instance));

        _defFwrd[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DefFwrdPTbl", _instance));

        _fwrdU[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105FwrdUPTbl", _instance));

        _disTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DisTagdPTbl", _instance));

        _disUTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105DisUTagdPTbl", _instance));

        _useIP[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105UseIPPTbl", _instance));

        _useTag[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105UseTagPTbl", _instance));

        _tagIfBoth[port-1]
             .checkUpdState(_mibData2.getValue("cgfeb105TagIfBPTbl", _instance));

        _defaultVID[port-1]
          .updateText(_mibData2.getValue("cgfeb105DefaultVIDPTbl", _instance));
        // The remap table name is built from the port's selected tag, so a tag of 5 reads
        // "cgfeb105Tag5RemapPTbl"; the returned value is used directly as a combo index and must
        // be numeric.
        _priCombo[port-1].setSelectedIndex(Integer.parseInt(
                    _mibData2.getValue("cgfeb105Tag" + _ieeePriTag[port-1] + "RemapPTbl", _instance)));
        
        // Each combo's action command doubles as a state marker: a leading "c" leaves the combo
        // alone and only resets its marker to "b-n", so a selection the user is changing is not
        // overwritten by the poll; otherwise the marker becomes "a-n" and the MIB value is shown.
        // An empty action command would make substring throw.
        cmd = _EgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _EgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105EgressRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                // MIB rate values are one-based and combo indexes are zero-based, so a value of 3
                // selects index 2; values past index 28 fall back to the first entry.
                x = Integer.parseInt(rs) -1;
                if(x > 28) x=0;
            }
            _EgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _EgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr0IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr0IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri0InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
                if(x > 28) x=0;
            }
            
            // The extra ingress-rate and rate-mode panels are shown only when priority-0 ingress
            // limiting is set to something other than the first entry.
            if(x > 0)
            {
                _IRLPanel1[port-1].setVisible(true);
                _IRLPanel2[port-1].setVisible(true);
                _IRLPanel3[port-1].setVisible(true);
                _RMPanel[port-1].setVisible(true);
            }
            else
            {
                _IRLPanel1[port-1].setVisible(false);
                _IRLPanel2[port-1].setVisible(false);
                _IRLPanel3[port-1].setVisible(false);
                _RMPanel[port-1].setVisible(false);
            }
            _Pr0IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr0IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr1IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr1IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri1InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                // Unlike the egress and priority-0 cases, this value is not range-checked, so a
                // value larger than the list would make setSelectedIndex fail.
                x = Integer.parseInt(rs) -1;
            }
            _Pr1IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr1IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr2IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr2IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri2InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _Pr2IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr2IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _Pr3IgrRateLim[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _Pr3IgrRateLim[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105Pri3InRatePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _Pr3IgrRateLim[port-1].setSelectedIndex(x);
        }
        else
        {
            _Pr3IgrRateLim[port-1].setActionCommand(imb);
        }
        
        cmd = _RateMode[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _RateMode[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105RateModePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _RateMode[port-1].setSelectedIndex(x);
        }
        else
        {
            _RateMode[port-1].setActionCommand(imb);
        }

        cmd = _vlanTag[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _vlanTag[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105VLANTaggingPTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _vlanTag[port-1].setSelectedIndex(x);
        }
        else
        {
            _vlanTag[port-1].setActionCommand(imb);
        }
        
        cmd = _pauseType[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _pauseType[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105PausePTbl", _instance);
            x = 0;
            if(rs != "")
            {
                x = Integer.parseInt(rs) -1;
            }
            _pauseType[port-1].setSelectedIndex(x);
        }
        else
        {
            _pauseType[port-1].setActionCommand(imb);
        }
        
        cmd = _defaultPri[port-1].getActionCommand();
        cmdPrefix = cmd.substring(0,1);
        ima  = "a-"+(port-1);
        imb = "b-"+(port-1);
        if(!cmdPrefix.equals("c"))
        {
            _defaultPri[port-1].setActionCommand(ima);
            String rs = _mibData2.getValue("cgfeb105DefaultPriPTbl", _instance);
            x = 0;
            if(rs != "")
            {
                // Default priority is already zero-based, so it is used without subtracting one.
                x = Integer.parseInt(rs);
            }
            _defaultPri[port-1].setSelectedIndex(x);
        }
        else
        {
            _defaultPri[port-1].setActionCommand(imb);
        }

        // Auto-Negotiate, update state and enable corresponding control panel
        _autoNego[port-1].updateState(_autoNegot);
        // These controls are enabled unconditionally here, and the mode, form-factor and read-only
        // checks below may disable them again; the later checks must stay after this step.
        _ForceFDX[port-1].setEnabled(true);
        _autoCross[port-1].setEnabled(true);
        _farEndFault[port-1].setEnabled(true);
        _autoNego[port-1].setEnabled(true);
        
        _portModeCtrl[port-1].updateState(_mibData2.getValue("cgfeb105PortModePTbl", _instance));

        // Counters are refreshed before the DMI block, so an exception while parsing optics values
        // still leaves the counters updated.
        _updateCntrs(port); // update display counters

        if (_DMI_In[port-1])
        {
            String dmW = _mibData2.getValue("cgfeb105DmiRxPowerPTbl", _instance);
            String dmW1 = _mibData2.getValue("cgfeb105DmiTxPowerPTbl", _instance);
            String dTemp = _mibData2.getValue("cgfeb105DmiTempPTbl", _instance);
            _DmiBiasCurr[port-1].setText(_mibData2.getValue("cgfeb105DmiTxBiasCurrentPTbl", _instance));
            String dmistat1 = _mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl", _instance);
            String dmistat2 = _mibData2.getValue("cgfeb105DmiTempAlarmPTbl", _instance);
            String dmistat3 = _mibData2.getValue("cgfeb105DmiTxBiasAlarmPTbl", _instance);
            String dmistat4 = _mibData2.getValue("cgfeb105DmiTxPowerAlarmPTbl", _instance);

            _DmiRxPower1[port-1].setText(dmW);
            
            // The received power is reported in microwatts and shown in dBm: 500 becomes 0.5 mW,
            // and 10*log10(0.5) gives -3.010. Empty or non-positive readings show 0.000 instead of
            // taking the log of zero.
            if ( dmW.equals("") )  rxDb = 0.0;
            else
            {
                rxp = Double.parseDouble(dmW);
                if (rxp > 0.0)
                {
                    rxp = rxp/1000;
                    rxDb = 10.0 * log10(rxp);
                }
                else
                    rxDb = 0.0;
            }
            _DmiRxPower2[port-1].setText(resultFormat.format(rxDb));
            
            if (dTemp.equals(""))   rxp = 0.0;
            else
            {
                // Temperature is reported in tenths of a degree, so 253 shows as 25.3 C; zero or
                // negative readings show as 0.0.
                rxp = Double.parseDouble(dTemp);
                if (rxp > 0.0)
                    rxp = rxp/10.0;
                else
                    rxp = 0.0;
            }
            _DmiTempC[port-1].setText(resultFormatT.format(rxp));
            
            txp = cToF(rxp);
            // When the receive-power alarm reports "2" (unsupported), the Fahrenheit field shows
            // 0.0 while the Celsius field keeps its value.
            if (dmistat1.equals("2"))   txp = 0.0;
            
            _DmiTempF[port-1].setText(resultFormatT.format(txp));
            
            
            _DmiTxPower1[port-1].setText(dmW1);
            
            if ( dmW1.equals("") )  rxDb = 0.0;
            else
            {
                rxp = Double.parseDouble(dmW1);
                if (rxp > 0.0)
                {
                    rxp = rxp/1000;
                    rxDb = 10.0 * log10(rxp);
                }
                else
                    rxDb = 0.0;
            }
            _DmiTxPower2[port-1].setText(resultFormat.format(rxDb));
            
            // clear & update all DMI Alarm States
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
            
            if (dmistat1.equals("1"))
                _RPwrAlNormal[port-1].setState("1");
            else if (dmistat1.equals("2"))
                _RPwrAlUnsupp[port-1].setState("1");
            else if (dmistat1.equals("3"))
                _RPwrAlLoWarn[port-1].setState("1");
            else if (dmistat1.equals("4"))
                _RPwrAlHiWarn[port-1].setState("1");
            else if (dmistat1.equals("5"))
                _RPwrAlLoAlrm[port-1].setState("1");
            else if (dmistat1.equals("6"))
                _RPwrAlHiAlrm[port-1].setState("1"); 
            
            if (dmistat2.equals("1"))
                _TempAlNormal[port-1].setState("1");
            else if (dmistat2.equals("2"))
                _TempAlUnsupp[port-1].setState("1");
            else if (dmistat2.equals("3"))
                _TempAlLoWarn[port-1].setState("1"); 
            else if (dmistat2.equals("4"))
                _TempAlHiWarn[port-1].setState("1");
            else if (dmistat2.equals("5"))
                _TempAlLoAlrm[port-1].setState("1");
            else if (dmistat2.equals("6"))
                _TempAlHiAlrm[port-1].setState("1");
            
            if (dmistat3.equals("1"))
                _BiasAlNormal[port-1].setState("1");
            else if (dmistat3.equals("2"))
                _BiasAlUnsupp[port-1].setState("1");
            else if (dmistat3.equals("3"))
                _BiasAlLoWarn[port-1].setState("1"); 
            else if (dmistat3.equals("4"))
                _BiasAlHiWarn[port-1].setState("1");
            else if (dmistat3.equals("5"))
                _BiasAlLoAlrm[port-1].setState("1");
            else if (dmistat3.equals("6"))
                _BiasAlHiAlrm[port-1].setState("1");
            
            if (dmistat4.equals("1"))
                _TPwrAlNormal[port-1].setState("1");
            else if (dmistat4.equals("2"))
                _TPwrAlUnsupp[port-1].setState("1");
            else if (dmistat4.equals("3"))
                _TPwrAlLoWarn[port-1].setState("1"); 
            else if (dmistat4.equals("4"))
                _TPwrAlHiWarn[port-1].setState("1");
            else if (dmistat4.equals("5"))
                _TPwrAlLoAlrm[port-1].setState("1");
            else if (dmistat4.equals("6"))
                _TPwrAlHiAlrm[port-1].setState("1");
            
            // The low two bits of the counter are zero once in every four refreshes, so the
            // threshold is re-read on refresh 0, 4, 8 and so on.
            if ( (_polling[port-1] & 0x03) == 0)    //poll every 4th time
            {
                rxDb = 0.0;
                dmW = _mibData2.getValue("cgfeb105DmiRxPowerThresholdPTb", _instance);
                _RxPwrIntThrh[port-1].updateText(dmW);
  
                // The threshold is converted with mW_to_dB, unlike the live readings above, which
                // go through the inline microwatt-to-dBm formula.
                rxDb = mW_to_dB(dmW);
                _RxPwrIntThrh1[port-1].updateText(resultFormat.format(rxDb));
            }
            _polling[port-1]++;
            
            // Check for intrusion detection
            _IntrusionDet[port-1].setState("2");  //set not detected
            // Intrusion is detected by comparing the raw received power text with the raw
            // threshold text, before any dB conversion; it is flagged when the power drops below
            // the threshold.
            String dmistat = _DmiRxPower1[port-1].getText(); //current rx power
            if (dmistat.equals("")) rxp = 0.0;
            else
                rxp = Double.parseDouble(dmistat);
            dmistat = _RxPwrIntThrh[port-1].getText();  //threshold
            if (dmistat.equals("")) inTrD = 0.0;
            else    inTrD = Double.parseDouble(dmistat);
            if (rxp < inTrD)
                _IntrusionDet[port-1].setState("1");
        } 

        // enable/disable for CAT5 VCT
        String vctStartTest = _mibData2.getValue("cgfeb105VCTEnablePTbl", _instance);
        // Cable test results are shown only for connector type "10" when the test value is neither
        // empty nor "3"; otherwise the whole test group is hidden. The empty check uses reference
        // comparison, so it matches only the same empty-string instance.
        if(_mibData2.getValue("cgfeb105ConnectorPTbl", _instance).equals("10") &&
             vctStartTest != "" && !vctStartTest.equals("3") )
        {
            String vct0Stat = _mibData2.getValue("cgfeb105VCTPair0StatusPTbl", _instance);
            
            _vct0Stat[port-1].setText(getVCTStatus(vct0Stat));

            // Pair distance is shown only for status values 2, 3 and 4; other statuses clear the
            // length field.
            if ( vct0Stat.equals("2") || vct0Stat.equals("3") || vct0Stat.equals("4") )
            {
                _vct0Len[port-1].setText( _mibData2.getValue("cgfeb105VCTPair0DistancePTbl", _instance));
            }
            else
            {
                _vct0Len[port-1].setText("");
            }

            String vct1Stat = _mibData2.getValue("cgfeb105VCTPair1StatusPTbl", _instance);
            _vct1Stat[port-1].setText(getVCTStatus(vct1Stat));

            if ( vct1Stat.equals("2") || vct1Stat.equals("3") || vct1Stat.equals("4") )
            {
                _vct1Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair1DistancePTbl", _instance));
            }
            else
            {
                _vct1Len[port-1].setText("");
            }
            
            // Mode "3" shows all four pairs; every other mode hides the pair 2 and 3 panels.
            if ( _mibData2.getValue("cgfeb105ModePTbl", _instance).equals("3") )
            {
               _vct0StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
               _vct1StatLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");
               _vct0LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
               _vct1LenLabel[port-1].setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");
           
               String vct2Stat = _mibData2.getValue("cgfeb105VCTPair2StatusPTbl", _instance);

               _vct2Stat[port-1].setText(getVCTStatus(vct2Stat));

               if ( vct2Stat.equals("2") || vct2Stat.equals("3") || vct2Stat.equals("4") )
               {
                   _vct2Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair2DistancePTbl", _instance));
               }
               else
               {
                   _vct2Len[port-1].setText("");
               }
                           
               String vct3Stat = _mibData2.getValue("cgfeb105VCTPair3StatusPTbl", _instance);
               _vct3Stat[port-1].setText(getVCTStatus(vct3Stat));

               if ( vct3Stat.equals("2") || vct3Stat.equals("3") || vct3Stat.equals("4") )
               {
                   _vct3Len[port-1].setText(_mibData2.getValue("cgfeb105VCTPair3DistancePTbl", _instance));
               }
               else
               {
                   _vct3Len[port-1].setText("");
               }
            }
            else
            {
               _vct2StatPanel[port-1].setVisible(false);
               _vct3StatPanel[port-1].setVisible(false);
               _vct2LenPanel[port-1].setVisible(false);
               _vct3LenPanel[port-1].setVisible(false);
            }
        }
        else
        {
            _vctGrpBox[port-1].setVisible(false);
        }

        // With auto-negotiation on, the forced speed and duplex buttons are disabled and the
        // advertise controls are enabled; mode "5" always uses the forced controls.
        if ( _autoNegot.equals("1") && (!_portMode.equals("5")) )
        {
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
        else
        {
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
        }
        
        if (_formFactor == 5)
        {
            _autoCross[port-1].setEnabled(false);
            _MDI[port-1].setEnabled(false);
            _MDIX[port-1].setEnabled(false);
        }

        // The port mode control is shown only on port 1 of form factor 5.
        if (port == 1 && _formFactor == 5)
            _portModeCtrl[port-1].setVisible(true);
        else
            _portModeCtrl[port-1].setVisible(false);

        if(_portMode.equals("4"))
        {
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
            _autoNego[port-1].setEnabled(false);
            _Force10M[port-1].setVisible(false);
            _Force100M[port-1].setVisible(false);
            _Force1000M[port-1].setVisible(false);
            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);
            _pausePanel[port-1].setVisible(false);
            _farEndFault[port-1].setVisible(false);
            _ForceFDX[port-1].setVisible(false);
            _ForceHDX[port-1].setVisible(false);
        
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);
        }
        else if (_portMode.equals("3"))
        {
           _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000T"));
           _Force1000M[port-1].setVisible(false);
        }
        else if (_portMode.equals("2"))
        {
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_100F"));
            _autoNego[port-1].setEnabled(false);
            _Force10M[port-1].setVisible(false);
            _Force100M[port-1].setVisible(false);
            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);
            _pausePanel[port-1].setVisible(false);
        
            _Force1000M[port-1].setVisible(false);
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);
            
            _ForceFDX[port-1].setEnabled(true);
            _ForceHDX[port-1].setEnabled(true);
        }
        else if (_portMode.equals("5"))
        {
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_100X"));
            _Force10M[port-1].setVisible(false);
        
            _Adv1000FDX[port-1].setVisible(false);
            _Adv100FDX[port-1].setVisible(false);
            _Adv100HDX[port-1].setVisible(false);
            _Adv10FDX[port-1].setVisible(false);
            _Adv10HDX[port-1].setVisible(false);

            _autoCross[port-1].setVisible(false);
            _MDI[port-1].setVisible(false);
            _MDIX[port-1].setVisible(false);

            _Force100M[port-1].setVisible(true);
            _Force1000M[port-1].setVisible(true);

            _autoNego[port-1].setVisible(true);

            // In mode 5, speed values "3" and "6" hide the duplex and far-end-fault controls,
            // while "2" and "5" show them; both cases lock auto-negotiation.
            if((_speed[port-1].equals("3") || _speed[port-1].equals("6"))) {
                _autoNego[port-1].setEnabled(false);
                _farEndFault[port-1].setVisible(false);
                _ForceFDX[port-1].setVisible(false);
                _ForceHDX[port-1].setVisible(false);
            }
            else if ((_speed[port-1].equals("2") || _speed[port-1].equals("5"))) {
                _autoNego[port-1].setEnabled(false);
                _farEndFault[port-1].setVisible(true);
                _ForceFDX[port-1].setVisible(true);
                _ForceHDX[port-1].setVisible(true);
         
            }
            
            if (_mibData2.getValue("cgfeb105PortModePTbl", _instance).equals("2"))
            {
                _autoNego[port-1].setVisible(false);
                // This visibility is overridden a few lines below, so the far-end-fault control
                // ends up hidden in this case.
                _farEndFault[port-1].setVisible(true);
                _Force100M[port-1].setVisible(false);
                _Force1000M[port-1].setVisible(false);
                _pauseType[port-1].setVisible(false);
               
                _farEndFault[port-1].setVisible(false);
                _ForceFDX[port-1].setVisible(false);
                _ForceHDX[port-1].setVisible(false);
            }
        }
           
        else      // for 10base-T
        {
            _portText[port-1].setText(Utils.getResourceString("GUI_CGFEB105_LABEL_10T"));
            _Force1000M[port-1].setVisible(false);
            
            _Adv1000FDX[port-1].setVisible(false);
        }
            
        if ( (_formFactor == 3) || (_formFactor == 5) )
        {
            //for redundany settings
            if (_redundancyBool && (port > 1) )
            {
                _AdminDown[port-1].setEnabled(false);
            }
            else
            {
                _AdminDown[port-1].setEnabled(true);
            }
        }

        // This check runs last so read-only sessions and hardware mode disable every control, no
        // matter what the earlier steps enabled.
        if (_agentSession.isReadOnlyMode() || _hwMode)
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
            _factoryReset.setEnabled(false);
            _switchReset.setEnabled(false);
            _resetLocCtrs[port-1].setEnabled(false);
            _resetAllCtrs.setEnabled(false);
            _ieeePriBtn[port-1].setEnabled(false);
            _cableTest[port-1].setEnabled(false);
            _autoNego[port-1].setEnabled(false);
            
            _linkPassEnabled.setEnabled(false);
            _vlanp1to2.setEnabled(false);
            _vlanp2to1.setEnabled(false);
            _redundancy.setEnabled(false);
            _block.setEnabled(false);
            _revert.setEnabled(false);

            _defFwrd[port-1].setEnabled(false);
            _fwrdU[port-1].setEnabled(false);
            _disTag[port-1].setEnabled(false);
            _disUTag[port-1].setEnabled(false);
            _useIP[port-1].setEnabled(false);
            _useTag[port-1].setEnabled(false);
            _tagIfBoth[port-1].setEnabled(false);
            _portModeCtrl[port-1].setEnabled(false);

            _ageTime.setEnabled(false);
            _EgrRateLim[port-1].setEnabled(false);
            _Pr0IgrRateLim[port-1].setEnabled(false);
            _Pr1IgrRateLim[port-1].setEnabled(false);
            _Pr2IgrRateLim[port-1].setEnabled(false);
            _Pr3IgrRateLim[port-1].setEnabled(false);
            _RateMode[port-1].setEnabled(false);
            _pauseType[port-1].setEnabled(false);
            _defaultPri[port-1].setEnabled(false);
            _ieeePri[port-1].setEnabled(false);
            _priCombo[port-1].setEnabled(false);
 
            _vlanTag[port-1].setEnabled(false);
            _defaultVID[port-1].setEnabled(false);
            _RxPwrIntThrh[port-1].setEnabled(false);
            _RxPwrIntThrh1[port-1].setEnabled(false);
        } 

    }


}
