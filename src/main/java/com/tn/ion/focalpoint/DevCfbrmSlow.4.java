package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {

   private JTextField[] _connText;
   private JTextField[] _portText;
   private JButton[] _Force10M;
   private JButton[] _Force100M;
   private JButton[] _Force1000M;
   private JButton[] _ForceFDX, _ForceHDX;
   private EnableDisableControl[] _farEndFault;
   private SimpleStateButtonControl[] _MDI, _MDIX;
   private SimpleStateButtonControl[] _autoCross;
   private boolean[] _crossBtnHit;
   private String[] curr_cr;
   private int _formFactor;
   private EnableDisableControl[] _autoNego;
   private EnableDisableControl[] _Adv1000FDX;
   private EnableDisableControl[] _Adv100FDX;
   private EnableDisableControl[] _Adv100HDX;
   private EnableDisableControl[] _Adv10FDX;
   private EnableDisableControl[] _Adv10HDX;
   private EnableDisableControl[] _forceAutoUpgrade;
   private EnableDisableControl[] _ManageIP;
   private EnableDisableControl[] _AdminDown;
   private EnableDisableControl[] _NoLpbkReq;
   private JComboBox[] _pauseType;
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
   private JComboBox[] _OAMEnable;
   private JComboBox[] _EgrRateLim;
   private JComboBox[] _Pr0IgrRateLim, _Pr1IgrRateLim, _Pr2IgrRateLim, _Pr3IgrRateLim;
   private JPanel IRLPanel;
   private JPanel[] IRLPanel1, IRLPanel2, IRLPanel3;
   private JComboBox[] _RateMode;
   private JPanel[] _vctTxStatusPanel, _vctTxLenPanel;
   private JPanel[] _vctRxStatPanel, _vctRxLenPanel;
   private JPanel[] _vct0StatPanel, _vct0LenPanel;
   private JPanel[] _vct1StatPanel, _vct1LenPanel;
   private JPanel[] _vct2StatPanel, _vct2LenPanel;
   private JPanel[] _vct3StatPanel, _vct3LenPanel;
   private JPanel[] _vctGrpBox;
   private JLabel[] _vct0StatLabel, _vct1StatLabel;
   private JLabel[] _vct0LenLabel, _vct1LenLabel;
   private GroupBox[] _RmtLpbkBox;
   private SimpleStateButtonControl[] _RmtOamLoopback;
   private SimpleStateButtonControl[] _RmtAltLoopback;
   private SimpleStateButtonControl[] _RmtDisLoopback;
   private LabeledStateBox[] _linkTBox;
   private JButton[] _cableTest;
   private String[] _portType;
   private LabeledStateBox[] _DuplexBox;
   private LabeledStateBox[] _SpeedBox;

   //Construct the panel for one port
   private JPanel _createPortsPanel(final int port) {
      // Builds the whole control panel for one 1-based port and stores each widget in the slot
      // port - 1 of the per-port arrays, so those arrays must already be sized for every port
      // before this is called. Zero margins keep the many small buttons compact in their grid
      // cells.
      Insets btnInsets = new Insets(0,0,0,0);

      // The instance suffix is "port.cabinet.slot" with the 1-based port first, e.g. port 2 in
      // cabinet 1, slot 7 gives "2.1.7". Every MIB write for this port reuses it, so the per-port
      // arrays are indexed with port - 1 while the MIB row uses port itself.
      final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();

      JPanel subDevPanel = new JPanel();
      subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
      subDevPanel.setBorder(BorderFactory.createEtchedBorder());

      //Outer Panel
      //Row 0.
      JPanel box9= new JPanel(new GridLayout2(4, 1, 0, 0));
      box9.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box9.setAlignmentY(JPanel.TOP_ALIGNMENT);
      
      JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

      _connText[port - 1] = AppUtils.createConnectorDescrField();
      connPanel.add(_connText[port - 1]);

      _linkTBox[port - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
      _linkTBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
      connPanel.add(_linkTBox[port - 1]);
 
      //---- Duplex Status
      _DuplexBox[port - 1] = new LabeledStateBox(5, Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
      _DuplexBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
      _DuplexBox[port - 1].setStateColor(1, Color.green);
      _DuplexBox[port - 1].setStateColor(2, Color.gray);
      _DuplexBox[port - 1].setStateColor(3, Color.green);
      _DuplexBox[port - 1].setStateColor(4, Color.gray);
      _DuplexBox[port - 1].setStateColor(5, Color.yellow);

      //---- Speed Status
     _SpeedBox[port - 1] = new LabeledStateBox(7, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"), 2);
     _SpeedBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
      _SpeedBox[port - 1].setStateColor(1, Color.gray);
      _SpeedBox[port - 1].setStateColor(2, Color.orange);
      _SpeedBox[port - 1].setStateColor(3, Color.green);
      _SpeedBox[port - 1].setStateColor(4, Color.gray);
      _SpeedBox[port - 1].setStateColor(5, Color.orange);
      _SpeedBox[port - 1].setStateColor(6, Color.green);
      _SpeedBox[port - 1].setStateColor(7, Color.yellow);
    
      //Status boxes and port field
      connPanel.add(_DuplexBox[port - 1]);
      connPanel.add(_SpeedBox[port - 1]);
      // Read-only port field 11 columns wide.
      _portText[port - 1] = Utils.createNonEditJTextField(11);
      connPanel.add(_portText[port - 1]);

      box9.add(connPanel);

      //Row 1.
      JPanel box3 = new JPanel(new GridLayout2(1, 5, 0,0));

      JPanel box3Col1 = new JPanel(new GridLayout2(5 , 1, 1, 1));

      _ForceFDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
      _ForceFDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
      _ForceFDX[port - 1].setMargin(btnInsets);
      _ForceFDX[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             // Forced duplex writes "1" for full and "2" for half to the same table.
             _mibData.setValue("cfbrm105DuplexPTbl" , instance, "1");
          }
      } );

      _ForceHDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
      _ForceHDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
      _ForceHDX[port - 1].setMargin(btnInsets);
      _ForceHDX[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             _mibData.setValue("cfbrm105DuplexPTbl" , instance, "2");
          }
      } );

      _Force10M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
      _Force10M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
      _Force10M[port - 1].setMargin(btnInsets);
      _Force10M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             // Forced speed writes "1" for 10M, "2" for 100M and "3" for 1000M to one table.
             _mibData.setValue("cfbrm105SpeedPTbl" , instance, "1");
         }
      } );

      _Force100M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
      _Force100M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
      _Force100M[port - 1].setMargin(btnInsets);
      _Force100M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _mibData.setValue("cfbrm105SpeedPTbl" , instance, "2");
         }
      } );

      _Force1000M[port - 1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
      _Force1000M[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
      _Force1000M[port - 1].setMargin(btnInsets);
      _Force1000M[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _mibData.setValue("cfbrm105SpeedPTbl", instance, "3");
         }
      } );

      String label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
      _farEndFault[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _farEndFault[port - 1].setExpandableButton(true);
      // This overload takes no control argument, unlike the advertisement toggles below which pass
      // their own control first.
      _farEndFault[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105FarEndFaultPTbl", instance));
      _farEndFault[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FARENDFLT"));
      _farEndFault[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
      _farEndFault[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));

      //Pause MODE
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
        JLabel pauseLabel = new JLabel(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE"));
        pausePanel.add(pauseLabel);
        _pauseType[port - 1] = new JComboBox();
        _pauseType[port - 1].setBackground(Color.white);
        _pauseType[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _pauseType[port - 1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
        _pauseType[port - 1].addItem("symmetric");
        _pauseType[port - 1].addItem("asymRX");
        _pauseType[port - 1].addItem("asymTX");
        _pauseType[port - 1].addItem("disabled");
        // The action command starts as "a-<zero-based index>". The listener reads the index back
        // from it instead of capturing the port, and the leading letter tracks whether an action
        // event has been seen yet.
        String im0 = "a" + "-" + (port - 1);
        _pauseType[port - 1].setActionCommand(im0);
        _pauseType[port - 1].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The first event, while the command still begins with "a", only switches it to
                // "b" and writes nothing. Every later event, under "b" or "c", writes the
                // selection, so the first action event after construction never reaches the MIB.
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                // This local port is the zero-based index, e.g. "a-1" gives 1 for the second port.
                // It shadows the 1-based constructor parameter, so the instance below adds 1 back.
                int port = Integer.parseInt(c2);
                String imb = "b" + "-" + port;
                String imc = "c" + "-" + port;
                if (c1.equals("a")) {
                    _pauseType[port].setActionCommand(imb);
                } else {
                    int x = _pauseType[port].getSelectedIndex();
                    // MIB values are one more than the combo index, e.g. "symmetric" at index 0 is
                    // written as "1" and "disabled" at index 3 as "4".
                    String rs = "" + (x + 1);
                    String instance = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                   _mibData.setValue("cfbrm105PausePTbl", instance, rs);
                    _pauseType[port].setActionCommand(imc);
                }
            }
        });
        pausePanel.add(_pauseType[port - 1]);

      box3Col1.add(_Force10M[port-1]);
      box3Col1.add(_Force100M[port-1]);
      box3Col1.add(_Force1000M[port-1]);
      box3Col1.add(_ForceFDX[port-1]);
      box3Col1.add(_ForceHDX[port-1]);

      JPanel box3Col2 = new JPanel(new GridLayout2(5 , 1, 0, 0));

      label = Utils.getResourceString("GUI_COMMON_BTN_AUTONEGOTIATION");
      _autoNego[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _autoNego[port - 1].setExpandableButton(true);
      _autoNego[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105AnegPTbl", instance));
      _autoNego[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
      _autoNego[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
      _autoNego[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
      box3Col2.add(_autoNego[port - 1]);

      label = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
      _Adv1000FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv1000FDX[port - 1].setExpandableButton(true);
      // The advertisement toggles pass their own control to the listener factory, while far-end
      // fault, auto-negotiation, management IP, admin down and ignore-loopback do not.
      _Adv1000FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000FDX[port - 1], _mibData, "cfbrm105Adv1000FDXPTbl", instance));
      _Adv1000FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
      _Adv1000FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
      _Adv1000FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
      box3Col2.add(_Adv1000FDX[port - 1]);

      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
      _Adv100FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      // These controls stay visible even when the feature is reported as not supported.
      _Adv100FDX[port - 1].setShowOnNotSupported(true);
      _Adv100FDX[port - 1].setExpandableButton(true);
      _Adv100FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100FDX[port - 1], _mibData, "cfbrm105Adv100FDXPTbl", instance));
      _Adv100FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
      _Adv100FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
      _Adv100FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
      box3Col2.add(_Adv100FDX[port - 1]);

      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
      _Adv100HDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv100HDX[port - 1].setShowOnNotSupported(true);
      _Adv100HDX[port - 1].setExpandableButton(true);
      _Adv100HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100HDX[port - 1], _mibData, "cfbrm105Adv100HDXPTbl", instance));
      _Adv100HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
      _Adv100HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
      _Adv100HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
      box3Col2.add(_Adv100HDX[port - 1]);

      label = Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE");
      _forceAutoUpgrade[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _forceAutoUpgrade[port - 1].setShowOnNotSupported(true);
      _forceAutoUpgrade[port - 1].setExpandableButton(true);
      _forceAutoUpgrade[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_forceAutoUpgrade[port - 1], _mibData, "cfbrm105AutoUpgradeForcePTbl", instance));
      _forceAutoUpgrade[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_TOOLTIP"));
      _forceAutoUpgrade[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_EN"));
      _forceAutoUpgrade[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_DIS"));
      box3Col2.add(_forceAutoUpgrade[port - 1]);

      // The 10 Mb advertisement controls are placed in the third column, not with the other
      // advertisement controls in the second.
      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
      _Adv10FDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv10FDX[port - 1].setShowOnNotSupported(true);
      _Adv10FDX[port - 1].setExpandableButton(true);
      _Adv10FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10FDX[port - 1], _mibData, "cfbrm105Adv10FDXPTbl", instance));
      _Adv10FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
      _Adv10FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
      _Adv10FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));
      
      label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
      _Adv10HDX[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _Adv10HDX[port - 1].setShowOnNotSupported(true);
      _Adv10HDX[port - 1].setExpandableButton(true);
      _Adv10HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10HDX[port - 1], _mibData, "cfbrm105Adv10HDXPTbl", instance));
      _Adv10HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
      _Adv10HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
      _Adv10HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));

      JPanel box3Col3 = new JPanel(new GridLayout(5, 1, 0, 0));

      //Add the 10HDX and 10FDX
      box3Col3.add(_Adv10FDX[port - 1]);
      box3Col3.add(_Adv10HDX[port - 1]);

      // Per-port cross-over state starts empty and unhit. The handlers called from the MDI, MDIX
      // and auto-cross buttons receive both the instance and the 1-based port.
      curr_cr[port - 1] = "";
      _crossBtnHit[port - 1] = false;
      _autoCross[port - 1] = new SimpleStateButtonControl(null,
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
                                                  2
                                                  );
      _autoCross[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _autoCross[port - 1].layoutComponents();         
      _autoCross[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doAutoCrossAction(instance, port);
         }
      } );
      _autoCross[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
      _autoCross[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));

      box3Col3.add(_autoCross[port - 1]);

      _MDI[port - 1] = new SimpleStateButtonControl(null,
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
                                                  Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
                                                  2
                                                  );
      
      _MDI[port - 1].setButtonMargin(btnInsets);
      _MDI[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
      _MDI[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
      //Layout the button
      _MDI[port - 1].layoutComponents();         
      _MDI[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doMDIAction(instance, port);
         }
      } );

      box3Col3.add(_MDI[port - 1]);

      label = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
      _MDIX[port - 1] = new SimpleStateButtonControl(null,
                                                  label, label,
                                                  2
                                                  );
      _MDIX[port - 1].setButtonMargin(btnInsets);
      _MDIX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
      _MDIX[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
      //Layout the button
      _MDIX[port - 1].layoutComponents();         
      
      _MDIX[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doMDIXAction(instance, port);
         }
      } );

      box3Col3.add(_MDIX[port - 1]);
      
      JPanel box3Col4 = new JPanel(new GridLayout2(5, 1, 1, 1));
      box3Col4.add(_farEndFault[port - 1]);
      box3Col4.add(pausePanel);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP");
      _ManageIP[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _ManageIP[port - 1].setExpandableButton(true);
     _ManageIP[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105MgmtRxPTbl", instance));
      _ManageIP[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_STATUS"));
      _ManageIP[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_EN"));
      _ManageIP[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_DIS"));
      box3Col4.add(_ManageIP[port - 1]);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
      _AdminDown[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _AdminDown[port - 1].setExpandableButton(true);
     _AdminDown[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cfbrm105AdminDownPTbl", instance));
      _AdminDown[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
      _AdminDown[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
      _AdminDown[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));
      box3Col4.add(_AdminDown[port - 1]);

      label = Utils.getResourceString("GUI_CFBRM105_LABEL_NOLPREQ");
      _NoLpbkReq[port - 1] = new EnableDisableControl(null, null,
                                                2,
                                                3,
                                                btnInsets,
                                                label, label);
      _NoLpbkReq[port - 1].setExpandableButton(true);
      _NoLpbkReq[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
            "cfbrm105IgnoreLoopbackPTbl", instance));
      _NoLpbkReq[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_STATUS"));
      _NoLpbkReq[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"));
      _NoLpbkReq[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));
      box3Col4.add(_NoLpbkReq[port - 1]);      
      
      //TDR results.
      JPanel box3Col5 = new JPanel(new GridLayout2(5, 1, 1, 1));

      // Form factor 4 gets the grouped four-pair cable-test layout built in the else branch. Every
      // other value gets the single-column TX/RX layout in box3Col5. Only the widgets for the
      // chosen branch are created, so the arrays for the other layout stay unset for this port.
      if(_formFactor != 4) {
         //Cable Test
         _cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
         _cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
         _cableTest[port - 1].addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                // Writes "1" to the start table to launch the virtual cable test for this port.
                _mibData.setValue("cfbrm105VctStartPTbl", instance, "1");
             }
         });
         box3Col5.add(_cableTest[port - 1]);

         _vctTxStat[port - 1] = Utils.createNonEditJTextField(10);
         _vctTxStatusPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CFBRM105_VCT_TX_STATUS"),
               _vctTxStat[port - 1]
            );
         box3Col5.add(_vctTxStatusPanel[port - 1]);

         _vctTxLen[port - 1] = Utils.createNonEditJTextField(10);
         _vctTxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vctTxLenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_LEN"),
                               _vctTxLen[port - 1]);
         box3Col5.add(_vctTxLenPanel[port - 1]);

         _vctRxStat[port - 1] = Utils.createNonEditJTextField(10);
         _vctRxStatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CFBRM105_VCT_RX_STATUS"),
               _vctRxStat[port - 1]
            );
         box3Col5.add(_vctRxStatPanel[port - 1]);

         _vctRxLen[port - 1] = Utils.createNonEditJTextField(10);
         _vctRxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vctRxLenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_LEN"),
                               _vctRxLen[port - 1]);
         box3Col5.add(_vctRxLenPanel[port - 1]);
      }
      else {
         // In this branch the cable-test widgets live in _vctGrpBox and box3Col5 is left empty.
         _vctGrpBox[port - 1] = 
            new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
         _vctGrpBox[port - 1].setLayout(new BoxLayout(_vctGrpBox[port - 1],
            BoxLayout.X_AXIS)
         );

         JPanel vctPanel = new JPanel();
         // A 2 by 4 grid. Row one holds the four pair statuses and row two the four pair
         // distances, in the order they are added below.
         vctPanel.setLayout(new GridLayout2(2, 4, 0, 0));

         _vct0Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct0StatPanel[port - 1] = new JPanel();
         _vct0StatPanel[port - 1].setLayout(new BoxLayout(_vct0StatPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct0StatLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS")
         );
         _vct0StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0StatPanel[port - 1].add(_vct0StatLabel[port - 1]);
         _vct0StatPanel[port - 1].add(_vct0Stat[port - 1]);
         vctPanel.add(_vct0StatPanel[port - 1]);

         _vct1Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct1StatPanel[port - 1] = new JPanel();
         _vct1StatPanel[port - 1].setLayout(new BoxLayout(_vct1StatPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct1StatLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS")
         );
         _vct1StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1StatPanel[port - 1].add(_vct1StatLabel[port - 1]);
         _vct1StatPanel[port - 1].add(_vct1Stat[port - 1]);
         vctPanel.add(_vct1StatPanel[port - 1]);

         _vct2Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct2StatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2",
               _vct2Stat[port - 1]
            );
         vctPanel.add(_vct2StatPanel[port - 1]);

         _vct3Stat[port - 1] = Utils.createNonEditJTextField(10);
         _vct3StatPanel[port - 1] =
            _labeledTextPanel(
               Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3",
               _vct3Stat[port - 1]
            );
         vctPanel.add(_vct3StatPanel[port - 1]);

         _vct0Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct0Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct0LenPanel[port - 1] = new JPanel();
         _vct0LenPanel[port - 1].setLayout(new BoxLayout(_vct0LenPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct0LenLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST")
         );
         _vct0LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct0LenPanel[port - 1].add(_vct0LenLabel[port - 1]);
         _vct0LenPanel[port - 1].add(_vct0Len[port - 1]);
         vctPanel.add(_vct0LenPanel[port - 1]);

         _vct1Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct1Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct1LenPanel[port - 1] = new JPanel();
         _vct1LenPanel[port - 1].setLayout(new BoxLayout(_vct1LenPanel[port - 1],
            BoxLayout.Y_AXIS)
         );
         _vct1LenLabel[port - 1] = new JLabel(
            Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST")
         );
         _vct1LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
         _vct1LenPanel[port - 1].add(_vct1LenLabel[port - 1]);
         _vct1LenPanel[port - 1].add(_vct1Len[port - 1]);
         vctPanel.add(_vct1LenPanel[port - 1]);

         _vct2Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct2Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct2LenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2",
                               _vct2Len[port - 1]);
         vctPanel.add(_vct2LenPanel[port - 1]);

         _vct3Len[port - 1] = Utils.createNonEditJTextField(10);
         _vct3Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
         _vct3LenPanel[port - 1] =
            _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3",
                               _vct3Len[port - 1]);
         vctPanel.add(_vct3LenPanel[port - 1]);

         //Cable Test
         _cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
         _cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
         _cableTest[port - 1].addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                _mibData.setValue("cfbrm105VctStartPTbl", instance, "1");
             }
         });

         _vctGrpBox[port - 1].add(_cableTest[port - 1]);
         _vctGrpBox[port - 1].add(vctPanel);
      }

      // Remote loopback controls sit side by side in one row, with 3-pixel gaps.
      _RmtLpbkBox[port - 1] =
         new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
      _RmtLpbkBox[port - 1].setLayout(new GridLayout2(1,3, 3,3));
      _RmtLpbkBox[port - 1].setAlignmentX(JPanel.LEFT_ALIGNMENT);
      _RmtLpbkBox[port - 1].setAlignmentY(JPanel.TOP_ALIGNMENT);

      _RmtOamLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_OLP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_OLP"),
                                                 2
                                                 );
      _RmtOamLoopback[port - 1].setButtonMargin(btnInsets);
     //Layout the button
      _RmtOamLoopback[port - 1].layoutComponents();
      _RmtOamLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The loopback handlers receive only the instance, not the port.
            _doRmtOamLPAction(instance);
         }
      } );
      _RmtOamLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
      _RmtOamLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));

      _RmtAltLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_ALP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_ALP"),
                                                 2
                                                 );
      _RmtAltLoopback[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _RmtAltLoopback[port - 1].layoutComponents();
      _RmtAltLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doRmtAltLPAction(instance);
         }
      } );
      _RmtAltLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
      _RmtAltLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));

      _RmtDisLoopback[port - 1] = new SimpleStateButtonControl(null,
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_DLP"),
                                                 Utils.getResourceString("GUI_CMEFG100_OAM_DLP"),
                                                 2
                                                 );
      _RmtDisLoopback[port - 1].setButtonMargin(btnInsets);
      //Layout the button
      _RmtDisLoopback[port - 1].layoutComponents();
      
      _RmtDisLoopback[port - 1].addButtonActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            _doRmtDisLPAction(instance);
         }
      });
      _RmtDisLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
      _RmtDisLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));

      _RmtLpbkBox[port - 1].add(_RmtOamLoopback[port - 1]);
      _RmtLpbkBox[port - 1].add(_RmtAltLoopback[port - 1]);
      _RmtLpbkBox[port - 1].add(_RmtDisLoopback[port - 1]);

      // OAM enabling
      JPanel  OAMPanel = new GroupBox(
         Utils.getResourceString("GUI_CMEFG100_TAB_OAM")
      );
      // A 2 by 2 grid that holds only the OAM combo.
      OAMPanel.setLayout(new GridLayout(2,2,5,0));
      
      _OAMEnable[port -1] = new JComboBox();
      _OAMEnable[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_OAM_TOOLTIP"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
      _OAMEnable[port - 1].addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
      // The trailing blank entry is selectable like any other item. Choosing it writes index 4 +
      // 1, which is "5".
      _OAMEnable[port - 1].addItem(" ");
      _OAMEnable[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _OAMEnable[port - 1].setBackground(Color.white);
      // Same "a", "b", "c" action-command scheme as the pause combo. The first action event only
      // advances the prefix, and later ones write index + 1 to the OAM table.
      String im =  "a" + "-" + (port - 1);
      _OAMEnable[port - 1].setActionCommand(im);
      OAMPanel.add(_OAMEnable[port - 1]);

     _OAMEnable[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _OAMEnable[port].setActionCommand(imb);
            else {
               // Selecting "Auto" at index 0 writes "1", and the blank entry at index 4 writes
               // "5".
               int x = (int) _OAMEnable[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfbrm105OamPTbl" , instance, rs);
               _OAMEnable[port].setActionCommand(imc);
            }
         }
      });

      JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
      box8.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
      box8a.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8a.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
      box8b.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8b.setAlignmentY(JPanel.TOP_ALIGNMENT);

      JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
      box8c.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      box8c.setAlignmentY(JPanel.TOP_ALIGNMENT);

      //************************* Egress Rate Limit
      JPanel ERLPanel = new JPanel();
      ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));
      JLabel ERLLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
      ERLPanel.add(ERLLabel);

      _EgrRateLim[port -1 ] = new JComboBox();
      _EgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
      _EgrRateLim[port - 1].addItem("Unlimited");
      _EgrRateLim[port - 1].addItem("64Kbps");
      _EgrRateLim[port - 1].addItem("96Kbps");
      _EgrRateLim[port - 1].addItem("128Kbps");
      _EgrRateLim[port - 1].addItem("160Kbps");
      _EgrRateLim[port - 1].addItem("192Kbps");
      _EgrRateLim[port - 1].addItem("224Kbps");
      _EgrRateLim[port - 1].addItem("256Kbps");
      _EgrRateLim[port - 1].addItem("320Kbps");
      _EgrRateLim[port - 1].addItem("384Kbps");
      _EgrRateLim[port - 1].addItem("512Kbps");
      _EgrRateLim[port - 1].addItem("768Kbps");
      _EgrRateLim[port - 1].addItem("1Mbps");
      _EgrRateLim[port - 1].addItem("1.2Mbps");
      _EgrRateLim[port - 1].addItem("1.5Mbps");
      _EgrRateLim[port - 1].addItem("2Mbps");
      _EgrRateLim[port - 1].addItem("3Mbps");
      _EgrRateLim[port - 1].addItem("4Mbps");
      _EgrRateLim[port - 1].addItem("5Mbps");
      _EgrRateLim[port - 1].addItem("8Mbps");
      _EgrRateLim[port - 1].addItem("10Mbps");
      _EgrRateLim[port - 1].addItem("20Mbps");
      _EgrRateLim[port - 1].addItem("30Mbps");
      _EgrRateLim[port - 1].addItem("40Mbps");
      _EgrRateLim[port - 1].addItem("60Mbps");
      _EgrRateLim[port - 1].addItem("80Mbps");
      // Port types "3" and "4" get two extra high rates before the blank, so the list length
      // depends on the port type. Without the extras the blank is at index 26 and writes "27".
      // With them, "256Mbps" is at index 27 and writes "28", and the blank writes "29". The port
      // type must be known before this method runs, and a null entry here would throw.
      if (_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
         _EgrRateLim[port - 1].addItem("128Mbps");
         _EgrRateLim[port - 1].addItem("256Mbps");
      }      
      _EgrRateLim[port - 1].addItem(" ");
      _EgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _EgrRateLim[port - 1].setBackground(Color.white);
      // Same deferred-first-event scheme as the other combos. Only events after the first write to
      // the egress rate table.
      String im1 =  "a" + "-" + (port - 1);
      _EgrRateLim[port - 1].setActionCommand(im1);
      ERLPanel.add(_EgrRateLim[port - 1]);

     _EgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _EgrRateLim[port].setActionCommand(imb);
            else {
               // Index + 1 is written, so "Unlimited" sends "1" and "80Mbps" at index 25 sends
               // "26".
               int x = (int) _EgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfbrm105EgressRatePTbl" , instance, rs);
               _EgrRateLim[port].setActionCommand(imc);
            }
         }
      });

      box8a.add(ERLPanel);
     
      //************************* Ingress Rate Limit 0 values ****************//
      IRLPanel = new JPanel();
      IRLPanel.setLayout(new BoxLayout(IRLPanel, BoxLayout.X_AXIS));
      JLabel IRLLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
      IRLPanel.add(IRLLabel);

      _Pr0IgrRateLim[port -1 ] = new JComboBox();
      _Pr0IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
      _Pr0IgrRateLim[port - 1].addItem("Unlimited");
      _Pr0IgrRateLim[port - 1].addItem("64Kbps");
      _Pr0IgrRateLim[port - 1].addItem("96Kbps");
      _Pr0IgrRateLim[port - 1].addItem("128Kbps");
      _Pr0IgrRateLim[port - 1].addItem("160Kbps");
      _Pr0IgrRateLim[port - 1].addItem("192Kbps");
      _Pr0IgrRateLim[port - 1].addItem("224Kbps");
      _Pr0IgrRateLim[port - 1].addItem("256Kbps");
      _Pr0IgrRateLim[port - 1].addItem("320Kbps");
      _Pr0IgrRateLim[port - 1].addItem("384Kbps");
      _Pr0IgrRateLim[port - 1].addItem("512Kbps");
      _Pr0IgrRateLim[port - 1].addItem("768Kbps");
      _Pr0IgrRateLim[port - 1].addItem("1Mbps");
      _Pr0IgrRateLim[port - 1].addItem("1.2Mbps");
      _Pr0IgrRateLim[port - 1].addItem("1.5Mbps");
      _Pr0IgrRateLim[port - 1].addItem("2Mbps");
      _Pr0IgrRateLim[port - 1].addItem("3Mbps");
      _Pr0IgrRateLim[port - 1].addItem("4Mbps");
      _Pr0IgrRateLim[port - 1].addItem("5Mbps");
      _Pr0IgrRateLim[port - 1].addItem("8Mbps");
      _Pr0IgrRateLim[port - 1].addItem("10Mbps");
      _Pr0IgrRateLim[port - 1].addItem("20Mbps");
      _Pr0IgrRateLim[port - 1].addItem("30Mbps");
      _Pr0IgrRateLim[port - 1].addItem("40Mbps");
      _Pr0IgrRateLim[port - 1].addItem("60Mbps");
      _Pr0IgrRateLim[port - 1].addItem("80Mbps");
      // Same port-type-dependent extension as the egress list, so the priority-0 values line up
      // with the egress values for the same port type.
      if (_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
         _Pr0IgrRateLim[port - 1].addItem("128Mbps");
         _Pr0IgrRateLim[port - 1].addItem("256Mbps");
      }      
      _Pr0IgrRateLim[port - 1].addItem(" ");
      _Pr0IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr0IgrRateLim[port - 1].setBackground(Color.white);
      String im2 =  "a" + "-" + (port - 1);
      _Pr0IgrRateLim[port - 1].setActionCommand(im2);
      IRLPanel.add(_Pr0IgrRateLim[port - 1]);

     _Pr0IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            // zero-based port index taken from the action command
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr0IgrRateLim[port].setActionCommand(imb);
            else {
               int x = (int) _Pr0IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
               _mibData.setValue("cfbrm105Pri0InRatePTbl" , instance, rs);
               // The priority 1 to 3 panels are shown only when the selected index is above 1,
               // i.e. from "96Kbps" on. "Unlimited" at index 0 and "64Kbps" at index 1 hide them.
               // The blank entry at the end also counts as above 1 and shows them.
               if (x > 1) {
                  IRLPanel1[port].setVisible(true);
                  IRLPanel2[port].setVisible(true);
                  IRLPanel3[port].setVisible(true);
               }
               else {
                  IRLPanel1[port].setVisible(false);
                  IRLPanel2[port].setVisible(false);
                  IRLPanel3[port].setVisible(false);
               }
               _Pr0IgrRateLim[port].setActionCommand(imc);
            }
         }
      });

      box8a.add(IRLPanel);
      
      //************************* Ingress Rate Limit 1
      IRLPanel1[port - 1] = new JPanel();
      IRLPanel1[port - 1].setLayout(new BoxLayout(IRLPanel1[port - 1], BoxLayout.X_AXIS));
      JLabel IRL1Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
      IRLPanel1[port - 1].add(IRL1Label);

      _Pr1IgrRateLim[port -1 ] = new JComboBox();
      _Pr1IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
      // Each priority 1 to 3 combo has two choices tied to the priority below it plus a blank.
      // Index + 1 is written, so the first choice sends "1", the second "2" and the blank "3".
      _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
      _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
      _Pr1IgrRateLim[port - 1].addItem(" ");

      _Pr1IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr1IgrRateLim[port - 1].setBackground(Color.white);
      String im2a =  "a" + "-" + (port - 1);
      _Pr1IgrRateLim[port - 1].setActionCommand(im2a);
      IRLPanel1[port - 1].add(_Pr1IgrRateLim[port - 1]);
      _Pr1IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr1IgrRateLim[port].setActionCommand(imb);
            else {
               int x = (int) _Pr1IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfbrm105Pri1InRatePTbl", instance, rs);
               _Pr1IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
      
      box8a.add(IRLPanel1[port - 1]);

      //************************* Ingress Rate Limit 2
      IRLPanel2[port - 1] = new JPanel();
      IRLPanel2[port - 1].setLayout(new BoxLayout(IRLPanel2[port - 1], BoxLayout.X_AXIS));
      JLabel IRL2Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
      IRLPanel2[port - 1].add(IRL2Label);

      _Pr2IgrRateLim[port -1 ] = new JComboBox();
      _Pr2IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
      _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
      _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
      // This combo carries two blank entries, so index 2 writes "3" and index 3 writes "4".
      _Pr2IgrRateLim[port - 1].addItem(" ");
      _Pr2IgrRateLim[port - 1].addItem(" ");

      _Pr2IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr2IgrRateLim[port - 1].setBackground(Color.white);
      String im2b =  "a" + "-" + (port - 1);
      _Pr2IgrRateLim[port - 1].setActionCommand(im2b);
      IRLPanel2[port - 1].add(_Pr2IgrRateLim[port - 1]);
      _Pr2IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr2IgrRateLim[port].setActionCommand(imb);
            else {
               int x = (int) _Pr2IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfbrm105Pri2InRatePTbl", instance, rs);
               _Pr2IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
      
      box8a.add(IRLPanel2[port - 1]);

      //************************* Ingress Rate Limit 3
      IRLPanel3[port - 1] = new JPanel();
      IRLPanel3[port - 1].setLayout(new BoxLayout(IRLPanel3[port - 1], BoxLayout.X_AXIS));
      JLabel IRL3Label = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
      IRLPanel3[port - 1].add(IRL3Label);

      _Pr3IgrRateLim[port -1 ] = new JComboBox();
      _Pr3IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
      _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
      _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
      _Pr3IgrRateLim[port - 1].addItem(" ");

      _Pr3IgrRateLim[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _Pr3IgrRateLim[port - 1].setBackground(Color.white);
      String im2c =  "a" + "-" + (port - 1);
      _Pr3IgrRateLim[port - 1].setActionCommand(im2c);
      IRLPanel3[port - 1].add(_Pr3IgrRateLim[port - 1]);
      _Pr3IgrRateLim[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _Pr3IgrRateLim[port].setActionCommand(imb);
            else {
               int x = (int) _Pr3IgrRateLim[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfbrm105Pri3InRatePTbl", instance, rs);
               _Pr3IgrRateLim[port].setActionCommand(imc);
            }
         }
      });
   
      box8a.add(IRLPanel3[port - 1]);

      // The priority 1 to 3 rows start hidden and only appear once a priority-0 selection above
      // index 1 is written by its listener.
      IRLPanel1[port - 1].setVisible(false);
      IRLPanel2[port - 1].setVisible(false);
      IRLPanel3[port - 1].setVisible(false);

      //************************* Rate Mode
      JPanel RMPanel = new JPanel();
      RMPanel.setLayout(new BoxLayout(RMPanel, BoxLayout.X_AXIS));
      JLabel RMLabel = new JLabel(
         Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
      RMPanel.add(RMLabel);

      // Rate mode also writes index + 1, from "1" for the first mode to "5" for the trailing
      // blank.
      _RateMode[port - 1] = new JComboBox();
      _RateMode[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
      _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
      _RateMode[port - 1].addItem(" ");
      _RateMode[port - 1].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
      _RateMode[port - 1].setBackground(Color.white);
      // Same "a", "b", "c" action-command scheme, so the first action event is consumed without a
      // write.
      String im3 =  "a" + "-" + (port - 1);
      _RateMode[port - 1].setActionCommand(im3);
      RMPanel.add(_RateMode[port - 1]);

      _RateMode[port - 1].addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);
            String c2 = cmd.substring(2);
            int port = Integer.parseInt(c2);
            String imb =  "b" + "-" + port;
            String imc =  "c" + "-" + port;
            if (c1.equals("a"))
               _RateMode[port].setActionCommand(imb);
            else {
               int x = (int) _RateMode[port].getSelectedIndex();
               String rs = "" + (x+1);
               String instance = (port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                  _mibData.setValue("cfbrm105RateModePTbl", instance, rs);
               _RateMode[port].setActionCommand(imc);
            }
         }
      });

      box8b.add(RMPanel);

      box8c.add(_RmtLpbkBox[port - 1]);
      box8c.add(OAMPanel);

      box8.add(box8a);
      box8.add(box8b);
      box8.add(box8c);

      // The five columns fill box3's 1 by 5 grid left to right in this order.
      box3.add(box3Col1);
      box3.add(box3Col2);
      box3.add(box3Col3);
      box3.add(box3Col4);
      box3.add(box3Col5);

      // Rows are added in order: status row, control columns, then the rate, loopback and OAM
      // area. This matches box9's 4-row grid, whose last row stays empty.
      box9.add(box3);
      box9.add(box8);
      subDevPanel.add(box9);
      return(subDevPanel);
   }

}
