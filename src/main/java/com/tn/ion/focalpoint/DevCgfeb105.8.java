package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DevCgfeb105 extends BaseDevice {
  
  DecimalFormat resultFormat = new DecimalFormat("0.000");
  private String _portMode;
  private int[] _polling;
  private int[] _ieeePriVal;
  private int[] _ieeePriTag;
  
  private JPanel[] _IRLPanel1;
  private JPanel[] _IRLPanel2;
  private JPanel[] _IRLPanel3;
  private JPanel[] _RMPanel;
  
  private JButton[] _Force10M;
  private JButton[] _Force100M;
  private JButton[] _Force1000M;
  private JButton[] _ForceFDX;
  private JButton[] _ForceHDX;
  private JButton[] _resetLocCtrs;
  private JButton[] _ieeePriBtn;
  private JButton[] _cableTest;
  
  private EnableDisableControl[] _farEndFault;
  private EnableDisableControl[] _autoNego;
  
  private EnableDisableControl[] _Adv1000FDX;
  private EnableDisableControl[] _Adv100FDX;
  private EnableDisableControl[] _Adv100HDX;
  private EnableDisableControl[] _Adv10FDX;
  private EnableDisableControl[] _Adv10HDX;
  
  private EnableDisableControl[] _AdminDown;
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

  private TextEditControl[] _defaultVID;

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
 
  private TextEditControl[] _RxPwrIntThrh;
  private TextEditControl[] _RxPwrIntThrh1;
  
  private boolean[] _firstPass;
  private MibData _mibData2;  
  
  
  /**
   * Wires every control of one port to its table entry, using 1-based port numbers. The _firstPass
   * guard makes this run once per port, because Swing keeps adding listeners, so a second call
   * would send each change twice.
   */
  private void setupPortActionListeners(int port) {
    // Instance key is "port.cabinet.slot". For example, port 3 in cabinet 1, slot 5 gives "3.1.5".
    final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
    // The anonymous listeners below capture this final copy rather than the parameter.
    final int thePort = port;
    if (_firstPass[port-1]) {    
      
      _autoNego[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105AnegPTbl", instance));
      
      _ForceFDX[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105DuplexPTbl", instance, "1");
        }
      });
      
      _ForceHDX[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105DuplexPTbl", instance, "2");
        }
      });
      
      _Force10M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "1");
        }
      });
      
      _Force100M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "2");
        }
      });      
      
      _Force1000M[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105SpeedPTbl", instance, "3");
        }
      });      
      
      _farEndFault[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105FarEndFaultPTbl", instance));

      // tagging
      _vlanTag[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          // The first character is the state. "a" means the next event is ignored, and any other
          // state writes the selection. substring(2) skips the letter and the dash.
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          // The first event in state "a" only moves the command to "b", so it writes nothing to
          // the table.
          if (c1.equals("a")) {
            _vlanTag[port].setActionCommand(imb);
          } 
          else {
            int x = _vlanTag[port].getSelectedIndex();
            // Table values are 1-based, so the first combo entry is sent as "1".
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105VLANTaggingPTbl", instance, rs);  
            _vlanTag[port].setActionCommand(imc);
          }
        }
      });
      
      // pause type
      _pauseType[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {          
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _pauseType[port].setActionCommand(imb);
          } 
          else {          
            int x = _pauseType[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105PausePTbl", instance, rs);
            _pauseType[port].setActionCommand(imc);
          }
        }
      });
      

      // The command starts in "a" because adding the first item to an empty JComboBox selects it
      // and fires an action event. That first event must not be written to the table.
      String im0 = "a-"+(port-1);
      _defaultPri[port-1].setActionCommand(im0);
      _defaultPri[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {          
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _defaultPri[port].setActionCommand(imb);
          } 
          else {          
            int x = _defaultPri[port].getSelectedIndex();
            // Unlike the other combos, the priority is sent as the raw 0-based index. Index 0
            // sends "0".
            String rs = "" + x;
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105DefaultPriPTbl", instance, rs);
            _defaultPri[port].setActionCommand(imc);
          }          
        }
      });

       
      _defaultVID[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          int dfI;
          // parseInt throws on empty or non-numeric text, so this catch maps that input to 0.
          try {
            dfI = Integer.parseInt(_defaultVID[thePort-1].getText());
          } catch (NumberFormatException ex) {
            // non-numeric input is reported like an out-of-range VID
            dfI = 0;
          }
          // The value is written only for VIDs 1 to 4094. Zero and 4095 fall outside and get the
          // error dialog instead.
          if ((dfI >= 1) && (dfI <= 4094))
            _mibData2.setValue("cgfeb105DefaultVIDPTbl", subDevInst, _defaultVID[thePort-1].getText());          
          // This is the exact complement of the check above, so every input either writes or shows
          // the error, never both.
          if ((dfI < 1) || (dfI > 4094))
            JOptionPane.showMessageDialog( null, Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID_TOOLTIP"),
                                         Utils.getResourceString("GUI_COMMON_ERROR"),
                                         JOptionPane.ERROR_MESSAGE);          
          
        }
      });      
      
      
      // The Adv* toggles pass their own control to the helper. The toggles above and below do not.
      _Adv1000FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000FDX[port-1], _mibData2, "cgfeb105Adv1000FDXPTbl", instance));
      _Adv100FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100FDX[port-1], _mibData2, "cgfeb105Adv100FDXPTbl", instance));
      _Adv100HDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100HDX[port-1], _mibData2, "cgfeb105Adv100HDXPTbl", instance));
      _Adv10FDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10FDX[port-1], _mibData2, "cgfeb105Adv10FDXPTbl", instance));
      _Adv10HDX[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10HDX[port-1], _mibData2, "cgfeb105Adv10HDXPTbl", instance));      
      
      _autoCross[port-1].addButtonActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doAutoCrossAction(instance, thePort);
        }
      });

      _MDI[port-1].addButtonActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doMDIAction(instance, thePort);
        }
      });
      
      _MDIX[port-1].addButtonActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _doMDIXAction(instance, thePort);
        }
      });      
     
      _AdminDown[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105AdminDownPTbl", instance));
      _defFwrd[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DefFwrdPTbl", instance));
      _fwrdU[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105FwrdUPTbl", instance));
      _disTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DisTagdPTbl", instance));
      _disUTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105DisUTagdPTbl", instance));
      _useIP[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105UseIPPTbl", instance));
      _useTag[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105UseTagPTbl", instance));
      _tagIfBoth[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105TagIfBPTbl", instance));           
      _portModeCtrl[port-1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData2, "cgfeb105PortModePTbl", instance));    
      
      
      //************************************************************
      //***                   IEEE Priority                      ***
      // ***********************************************************
      
      
      String im0a = "a-"+(port-1);
      _ieeePri[port-1].setActionCommand(im0a);
      _ieeePri[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {          
          // Remembers which tag is being edited. Until this combo fires, _ieeePriTag keeps its
          // initial value for this port.
          _ieeePriTag[thePort-1] = _ieeePri[thePort-1].getSelectedIndex();          
          // Shows the current remap for the chosen tag in the table name
          // "cgfeb105Tag<n>RemapPTbl". parseInt throws if the stored value is not numeric.
          _priCombo[thePort-1].setSelectedIndex(Integer.parseInt(_mibData2.getValue("cgfeb105Tag" + _ieeePriTag[thePort-1] + "RemapPTbl", instance)));          
          
        }
      });      
      
      
      _priCombo[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Only caches the choice. Nothing is written until _ieeePriBtn is pressed.
          _ieeePriVal[thePort-1] = _priCombo[thePort-1].getSelectedIndex();
        }
      });      

      
      _ieeePriBtn[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // This writes the cached remap value under the cached tag, so both combos must have
          // fired for the pair to reflect the user's choice.
          String pri = Integer.toString(_ieeePriVal[thePort-1]);
          _mibData2.setValue("cgfeb105Tag" + _ieeePriTag[thePort-1] + "RemapPTbl", instance, pri);
          
        }
      });      
    
      
      // The command is set before the items are added below, so the selection event fired by the
      // first addItem is swallowed.
      String im1 = "a-"+(port-1);      
      _EgrRateLim[port-1].setActionCommand(im1);
      _EgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;          
          if (c1.equals("a")) {
            _EgrRateLim[port].setActionCommand(imb);
          } 
          else {            
            int x = _EgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105EgressRatePTbl", instance, rs);
            _EgrRateLim[port].setActionCommand(imc);
          }
        }
      });
      
      // Entry order fixes the value sent, which is index+1. "Unlimited" is sent as 1, "64Kbps" as
      // 2, and "80Mbps" as 26.
      _EgrRateLim[port-1].addItem("Unlimited");
      _EgrRateLim[port-1].addItem("64Kbps");
      _EgrRateLim[port-1].addItem("96Kbps");
      _EgrRateLim[port-1].addItem("128Kbps");
      _EgrRateLim[port-1].addItem("160Kbps");
      _EgrRateLim[port-1].addItem("192Kbps");
      _EgrRateLim[port-1].addItem("224Kbps");
      _EgrRateLim[port-1].addItem("256Kbps");
      _EgrRateLim[port-1].addItem("320Kbps");
      _EgrRateLim[port-1].addItem("384Kbps");
      _EgrRateLim[port-1].addItem("512Kbps");
      _EgrRateLim[port-1].addItem("768Kbps");
      _EgrRateLim[port-1].addItem("1Mbps");
      _EgrRateLim[port-1].addItem("1.2Mbps");
      _EgrRateLim[port-1].addItem("1.5Mbps");
      _EgrRateLim[port-1].addItem("2Mbps");
      _EgrRateLim[port-1].addItem("3Mbps");
      _EgrRateLim[port-1].addItem("4Mbps");
      _EgrRateLim[port-1].addItem("5Mbps");
      _EgrRateLim[port-1].addItem("8Mbps");
      _EgrRateLim[port-1].addItem("10Mbps");
      _EgrRateLim[port-1].addItem("20Mbps");
      _EgrRateLim[port-1].addItem("30Mbps");
      _EgrRateLim[port-1].addItem("40Mbps");
      _EgrRateLim[port-1].addItem("60Mbps");
      _EgrRateLim[port-1].addItem("80Mbps");
      // port mode "4" offers the higher rates
      if (_portMode.equals("4")) {
        _EgrRateLim[port-1].addItem("128Mbps");
        _EgrRateLim[port-1].addItem("256Mbps");        
      }
          

      String im2 = "a-"+(port-1);
      _Pr0IgrRateLim[port-1].setActionCommand(im2);
      _Pr0IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr0IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr0IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri0InRatePTbl", instance, rs);
            // Any limit other than "Unlimited" (index 0) shows the extra ingress and rate-mode
            // panels for this port. "Unlimited" hides them.
            if (x > 0) {
              _IRLPanel1[port].setVisible(true);
              _IRLPanel2[port].setVisible(true);
              _IRLPanel3[port].setVisible(true);
              _RMPanel[port].setVisible(true);
            }
            else {              
              _IRLPanel1[port].setVisible(false);
              _IRLPanel2[port].setVisible(false);
              _IRLPanel3[port].setVisible(false);
              _RMPanel[port].setVisible(false);
            }
              // The command moves to "c" after the visibility change. Any state other than "a"
              // keeps writing on later events.
              _Pr0IgrRateLim[port].setActionCommand(imc);
          }
        }
      });
      
      // Same list and index mapping as the egress combo. Because the listener already exists, the
      // first addItem fires it while the command is still "a".
      _Pr0IgrRateLim[port-1].addItem("Unlimited");
      _Pr0IgrRateLim[port-1].addItem("64Kbps");
      _Pr0IgrRateLim[port-1].addItem("96Kbps");
      _Pr0IgrRateLim[port-1].addItem("128Kbps");
      _Pr0IgrRateLim[port-1].addItem("160Kbps");
      _Pr0IgrRateLim[port-1].addItem("192Kbps");
      _Pr0IgrRateLim[port-1].addItem("224Kbps");
      _Pr0IgrRateLim[port-1].addItem("256Kbps");
      _Pr0IgrRateLim[port-1].addItem("320Kbps");
      _Pr0IgrRateLim[port-1].addItem("384Kbps");
      _Pr0IgrRateLim[port-1].addItem("512Kbps");
      _Pr0IgrRateLim[port-1].addItem("768Kbps");
      _Pr0IgrRateLim[port-1].addItem("1Mbps");
      _Pr0IgrRateLim[port-1].addItem("1.2Mbps");
      _Pr0IgrRateLim[port-1].addItem("1.5Mbps");
      _Pr0IgrRateLim[port-1].addItem("2Mbps");
      _Pr0IgrRateLim[port-1].addItem("3Mbps");
      _Pr0IgrRateLim[port-1].addItem("4Mbps");
      _Pr0IgrRateLim[port-1].addItem("5Mbps");
      _Pr0IgrRateLim[port-1].addItem("8Mbps");
      _Pr0IgrRateLim[port-1].addItem("10Mbps");
      _Pr0IgrRateLim[port-1].addItem("20Mbps");
      _Pr0IgrRateLim[port-1].addItem("30Mbps");
      _Pr0IgrRateLim[port-1].addItem("40Mbps");
      _Pr0IgrRateLim[port-1].addItem("60Mbps");
      _Pr0IgrRateLim[port-1].addItem("80Mbps");
      // port mode "4" offers the higher rates
      if (_portMode.equals("4")) {
        _Pr0IgrRateLim[port-1].addItem("128Mbps");
        _Pr0IgrRateLim[port-1].addItem("256Mbps");        
      }
      
      
      String im2a = "a-"+(port-1);
      _Pr1IgrRateLim[port-1].setActionCommand(im2a);
      // The Pr1, Pr2, Pr3 and RateMode combos get no items here. Whatever fills them later must
      // keep index+1 as the table value.
      _Pr1IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr1IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr1IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri1InRatePTbl", instance, rs);
            _Pr1IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });


      String im2b = "a-"+(port-1);
      _Pr2IgrRateLim[port-1].setActionCommand(im2b);
      // The combo is placed into its panel so the Pr0 visibility toggle shows and hides it.
      _IRLPanel2[port-1].add(_Pr2IgrRateLim[port-1]);      
      _Pr2IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr2IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr2IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri2InRatePTbl", instance, rs);
            _Pr2IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });      
      
      String im2c = "a-"+(port-1);
      _Pr3IgrRateLim[port-1].setActionCommand(im2c);
      _IRLPanel3[port-1].add(_Pr3IgrRateLim[port-1]);      
      _Pr3IgrRateLim[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _Pr3IgrRateLim[port].setActionCommand(imb);
          } 
          else {
            int x = _Pr3IgrRateLim[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105Pri3InRatePTbl", instance, rs);
            _Pr3IgrRateLim[port].setActionCommand(imc);
          }          
              
        }
      });            
      
      
      String im3 = "a-"+(port-1);
      _RateMode[port-1].setActionCommand(im3);
      _RateMode[port-1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String cmd = e.getActionCommand();       
          String c1 = cmd.substring(0,1);          
          String c2 = cmd.substring(2);
          int port = Integer.parseInt(c2);
          String imb = "b-" + port;
          String imc = "c-" + port;
          if (c1.equals("a")) {
            _RateMode[port].setActionCommand(imb);
          } 
          else {
            int x = _RateMode[port].getSelectedIndex();
            String rs = "" + (x+1);
            String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
            _mibData2.setValue("cgfeb105RateModePTbl", instance, rs);
            _RateMode[port].setActionCommand(imc);
          }          
        }
      });
      
      
      // This writes "1" on every press. The button holds no state of its own.
      _resetLocCtrs[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105CounterResetPTbl", instance, "1");
        }
      });
      
      _cableTest[port-1].addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _mibData2.setValue("cgfeb105VCTEnablePTbl", instance, "1");
        }
      });      
      

      // **********   Receive Power Threshold value *******
      _RxPwrIntThrh[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          String xx = _RxPwrIntThrh[thePort-1].getText();
          _mibData2.setValue("cgfeb105DmiRxPowerThresholdPTb", subDevInst, xx);
          // mW_to_dB does the conversion. The result is shown with three decimals, for example
          // "-10.000".
          double rxDb = mW_to_dB(xx);
          _RxPwrIntThrh1[thePort-1].updateText(resultFormat.format(rxDb));
          // Flags this port in _polling after a threshold change.
          _polling[thePort-1] = 1;          
        }
      });      
      

      // This is the reverse path. It converts a dB entry to value = round(1000 * 10^(dB/10)) and
      // writes that to the same table entry.
      _RxPwrIntThrh1[port-1].setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          final String subDevInst = thePort + "." + getCabinetBiaIndex() + "." + getSlotIndex();
          double rxp=0.0;
          double rxDb=0.0;
          long arp=0;
          String xx = _RxPwrIntThrh1[thePort-1].getText();  
          rxDb = 0.0;
          // Empty text skips parsing and sends "0". Non-numeric text makes parseDouble throw.
          if (!xx.equals("")) {
            rxDb = Double.parseDouble(xx);
            // Worked example: -10 gives 10^-1 = 0.1, times 1000 = 100, so "100" is sent. An entry
            // of 0 sends "1000".
            rxDb = rxDb/10;
            rxp = Math.pow((double)10,rxDb);
            rxp = 1000*rxp;
            // Math.round returns a long, so the value is sent without decimals.
            arp = Math.round(rxp);
          }          
          String rp = "" + arp;
          _RxPwrIntThrh[thePort-1].updateText(rp);          
          _mibData2.setValue("cgfeb105DmiRxPowerThresholdPTb", subDevInst, rp);
          _polling[thePort-1] = 1;          
        }
      });
      
   
      // This is cleared only after every listener is attached, so a later call skips all wiring
      // for this port.
      _firstPass[port-1] = false;
    }   
  }
}
