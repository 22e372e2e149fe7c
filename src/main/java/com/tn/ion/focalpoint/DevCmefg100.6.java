package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Detail view for a cmefg100 device. It fills one JTabbedPane with base, advanced, OAM, counters,
 * MAC, VLAN and configuration management tabs. Local controls write to _mibData under _instance,
 * while remote controls mostly use _instance2.
 */
public class DevCmefg100 extends BaseDevice
{
  /**
   * Separate data source for the OAM panels. It is started and disposed by the OAM admin toggle.
   */
  protected MibData _mibDataZ;

  // config mgmt tab
  private ConfigMgmt _configMgmtTab;

  /**
   * Index strings for the local, OAM admin and remote rows in the mib data. They must be set
   * before showDetails builds the controls.
   */
  private String _instance;
  private String _instance1;
  private String _instance2;
  String enableVlan;

  private JTabbedPane tabbedPane;

  private DeviceInfoPanel _devInfoPanel;

  private EnableDisableControl _LocFiberAdv1000FDX;
  private EnableDisableControl _LocFiberAdv1000HDX;

  private EnableDisableControl _OamAdminControl;
  private EnableDisableControl _LocTpAdv1000FDX;
  private EnableDisableControl _LocTpAdv1000HDX;
  private EnableDisableControl _LocTpAdv100FDX;
  private EnableDisableControl _LocTpAdv100HDX;
  private EnableDisableControl _LocTpAdv10FDX;
  private EnableDisableControl _LocTpAdv10HDX;
  private EnableDisableControl _RmtTpAdv1000FDX;
  private EnableDisableControl _RmtTpAdv1000HDX;
  private EnableDisableControl _RmtTpAdv100FDX;
  private EnableDisableControl _RmtTpAdv100HDX;
  private EnableDisableControl _RmtTpAdv10FDX;
  private EnableDisableControl _RmtTpAdv10HDX;
  private EnableDisableControl _linkPassEnabled;

  private EnableDisableControl _LocFiberSacEnable;
  private EnableDisableControl _LocTpSacEnable;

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

  private JButton _RmtFactoryReset;
  private JButton _RmtSerialReset;

  JPanel[] oamPanel;
  JPanel PanOam;
  private JPanel _dmiTab;
  private JPanel PanDmi;
  private JPanel DLocPan;
  private JPanel DRmtPan;
  private JPanel FeatPanL;
  private JPanel DmiPanL;
  private JPanel FeatPanR;
  private JPanel DmiPanR;
  JPanel cTab;


  // connector description fields
  private JTextField _copConnText;
  private JTextField _fiberConnText;

  protected JTextField _rmtdevSrNumText;
  private LabeledStateBox _LocFiberSacStatus;
  private LabeledStateBox _LocTpSacStatus;
  private SimpleStateButtonControl _LocMDI;
  private SimpleStateButtonControl _LocMDIX;
  private SimpleStateButtonControl _LocAutoCross;
  private SimpleStateButtonControl _RmtMDI;
  private SimpleStateButtonControl _RmtMDIX;
  private SimpleStateButtonControl _RmtAutoCross;

  private TextEditControl _bandAlloc1;
  private TextEditControl _bandAlloc2;
  private TextEditControl _bandAlloc3;
  private TextEditControl _bandAlloc4;
   TextEditControl _hqWeight;
   TextEditControl _lqWeight;
   TextEditControl _Priority;

  // used for colors
  private Color loc_color = new Color(211, 211, 211);
  private Color rem_color = new Color(211, 211, 211);
  private Color pan1_color = new Color(211, 211, 211);
  private Color pan2_color = new Color(211, 211, 211);

  // supplemental dialogs
  DevCmefg100Counters _countersDlg = null;
  DevCmefg100Mac _macDlg = null;
  DevCmefg100Vlan _vlanDlg = null;

   /**
    * Show the details tab.
    * 
    * @param cp the display window component.
    */
   @Override
   public void showDetails(JComponent cp)
   {
     // This must run before any widget is built. The toggle listeners created by
     // AppUtils.createStateToggleBtnActionListener receive the current value of _instance or
     // _instance2 as an argument when they are created, not when they are clicked. The band
     // allocation fields also read _mibData once while the tab is being built.
     _initDetailsMibData();

     // set the layout
     cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

     // fixed height panel
     JPanel pan1 = Utils.createFixedHeightJPanel();

     pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

     // The refresh action re-fetches _mibData only. The OAM data in _mibDataZ and the tab views
     // keep their own data.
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

     // Each tab's title comes from the component's name when it is added, so every tab panel must
     // have setName called before tabbedPane.add.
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
     // The rows of the base tab are the local info group, the local connectors, and, when a remote
     // device is detected, the remote info and remote connectors.
     JPanel _mainTabX = new JPanel(new GridLayout2(4, 1, 0, 0));

     JPanel InfoPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
     InfoPanel.setBackground(loc_color);
     // Panel helpers take a side index: 0 builds the local view and 1 builds the remote view.
     InfoPanel.add(getFWPanel(0));
     InfoPanel.add(getSTestPanel(0));

     String label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");
     _linkPassEnabled = new EnableDisableControl(null, null, 2, 3, btnInsets, label1, label1, loc_color);
     _linkPassEnabled.setBackground(loc_color);
     _linkPassEnabled.setShowOnNotSupported(true);
     _linkPassEnabled.setExpandableButton(true);
     // The toggle writes cmefg100LinkPassThrough for the local instance and gets the instance
     // value as it is now.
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

     _LocFiberForceFDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
     _LocFiberForceFDX.setBackground(loc_color);
     _LocFiberForceFDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         // For the duplex setters, "1" is written by the FDX button and "2" by the HDX button. The
         // copper duplex buttons below use the same codes.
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




     JPanel box2Col3 = new JPanel();
     box2Col3.setLayout(new BoxLayout(box2Col3, BoxLayout.X_AXIS));
     box2Col3.setBackground(loc_color);
     JPanel b2c3_dummy = new JPanel();
     b2c3_dummy.setBackground(loc_color);
     // The third column is filled only with an empty panel, which keeps the 1×3 grid spacing.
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

     _LocTpForceFDX =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
     _LocTpForceFDX.setBackground(loc_color);
     _LocTpForceFDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
     _LocTpForceFDX.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         // The handler reads _instance when clicked, unlike the toggle listeners, which hold the
         // value from build time.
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
         // For the speed setters, "1" is written by the 10M button and "2" by the 100M button.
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

     _LocAutoCross = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2, loc_color);
     _LocAutoCross.setBackground(loc_color);
     _LocAutoCross.setButtonMargin(btnInsets);
     // layoutComponents is called after the margin is set, so the button is laid out with the zero
     // insets.
     _LocAutoCross.layoutComponents();
     _LocAutoCross.addButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         // Auto-cross, MDI and MDI-X go through helper actions instead of a direct setValue. The
         // local buttons pass _instance and the remote ones pass _instance2 to the variants ending
         // in 1.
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

     // Vertical alignment within InfoPanelR.
     rmtdevSrNumPanel.setAlignmentY((float) 0.11);
     InfoPanelR.add(rmtdevSrNumPanel);
     InfoPanelR.add(getSTestPanel(1));


     JPanel ResetPan = new JPanel();
     ResetPan.setLayout( new BoxLayout( ResetPan, BoxLayout.Y_AXIS ) );


     _RmtFactoryReset =
             new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
     _RmtFactoryReset.setBackground(rem_color);

     _RmtFactoryReset.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FACRES"));
     _RmtFactoryReset.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         // One click writes "1" to the remote factory reset entry. This handler asks for no
         // confirmation.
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
         // One click writes "1" to the remote serial reset entry. This handler asks for no
         // confirmation.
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
     _RmtTpAdv100FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv100FDX, _mibData, "cmefg100RmtTpAdv100FDX", _instance2));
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
     _RmtTpAdv100HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv100HDX, _mibData, "cmefg100RmtTpAdv100HDX", _instance2));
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
     _RmtTpAdv10FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv10FDX, _mibData, "cmefg100RmtTpAdv10FDX", _instance2));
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
     _RmtTpAdv10HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_RmtTpAdv10HDX, _mibData, "cmefg100RmtTpAdv10HDX", _instance2));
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
     // The remote device check runs once, while the tab is built. A remote device that appears or
     // disappears later is not reflected until showDetails runs again.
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

     _hqWeight = new TextEditControl(5, Utils.getResourceString("GUI_COMMON_LABEL_HQWEIGHT"), setLabel);

     _hqWeight.setActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        // The typed text is sent exactly as entered; this handler does not parse it or check its
        // range.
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

     // The QoS controls copy the group's background so they blend with the panel.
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
     // Kb allocation pair: one field is fiber-to-copper and the other copper-to-fiber. Each field
     // writes its own entry under _instance.
     _bandAlloc1 = new TextEditControl(7, Utils.getResourceString("GUI_CRMFE100_FXTXINKB"), Utils.getResourceString("GUI_COMMON_BTN_SET"));
     _bandAlloc1.setTextToolTipText(Utils.getResourceString("GUI_CRMFE100_FXTXINKB_TOOLTIP"));
     // Filled once from the values held when the tab is built. Later fetches do not update this
     // text in this method.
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
     // Mb allocation pair, matching the kb pair above but written to the Mb entries.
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
     // Pause and QoS panel helpers take a port index: 0 is local fiber, 1 is local copper, 2 is
     // remote fiber and 3 is remote copper, as placed below.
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

     _LocFiberSacEnable = new EnableDisableControl(null, null,
                                                   2,
                                                   3,
                                                   btnInsets,
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_TRAPS"),
                                                   loc_color);

     // Turns the fiber SAC trap setting on or off for the local instance.
     _LocFiberSacEnable.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocFiberSacEnable, _mibData, "cmefg100LocFiberSacEnable", _instance));
     _LocFiberSacEnable.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC"));
     _LocFiberSacEnable.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"));
     _LocFiberSacEnable.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     SacBox.add(_LocFiberSacEnable);



     _LocFiberSacStatus = new LabeledStateBox(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"), 2);
     _LocFiberSacStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
     // State 1 of the SAC status box is drawn green.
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

     // The copper SAC toggle writes its own entry, separate from the fiber one.
     _LocTpSacEnable.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_LocTpSacEnable, _mibData, "cmefg100LocTpSacEnable", _instance));
     _LocTpSacEnable.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC"));
     _LocTpSacEnable.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"));
     _LocTpSacEnable.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
     _LocTpSacEnable.setBackground(LocBox.getBackground());
     SacBox1.add(_LocTpSacEnable);
     _LocTpSacStatus = new LabeledStateBox(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"), 2);
     _LocTpSacStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
     // As on the fiber side, state 1 is drawn green.
     _LocTpSacStatus.setStateColor(1, Color.green);
     _LocTpSacStatus.setBackground(LocBox.getBackground());
     SacBox1.add(_LocTpSacStatus);

     cbox1.add(SacBox1);
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     _LocFiberSacEnable.setBackground(LocBox.getBackground());
     CopBox.add(cbox1);
     LocBox.add(CopBox);
     _advTab.add(LocBox);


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
     // The remote group on the advanced tab follows the same one-time remote detection as the base
     // tab.
     if(isRemoteDeviceDetected()){ // remote device detected
         _advTab.add(RmtBox);
     }

     // The advanced tab holds the QoS and bandwidth row, the local box, and the remote box when
     // one was detected.
     tabbedPane.add(_advTab);

     /**************************
      * OAM Protocol tab
      **************************/
     JPanel _oamTab = Utils.createFixedHeightJPanel();
     _oamTab.setLayout(new FlowLayout(FlowLayout.LEADING));
     // Becomes the OAM tab title when the panel is added.
     _oamTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_OAM"));

     label1 = Utils.getResourceString("GUI_CMEFG100_OAM_LAC");

     PanOam = new JPanel(new  GridLayout2(3, 1, 0, 0) );

     JPanel PanOam1 = new GroupBox("");
     // This constructor form takes no background color, unlike the other toggles in this class.
     _OamAdminControl = new EnableDisableControl(null, null,
                                                    2,
                                                    3,
                                                    btnInsets, label1,
                                                    label1);

     _OamAdminControl.setShowOnNotSupported(true);
     _OamAdminControl.setButtonActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         // The current state is read from _summMibData under _instance1, not from the details
         // data. Only "1" counts as enabled; any other value is switched to "1".
         String curState = _summMibData.getValue("cmefg100LocOamAdminControl", _instance1);
         // curState must be non-null here, because equals is called on it directly.
         String newState = (curState.equals("1")) ? "2" : "1";
         _summMibData.setValue("cmefg100LocOamAdminControl", _instance1, newState);
         // The displayed state is set to the value just written rather than waiting for the next
         // poll, so the button shows the new state at once.
         _OamAdminControl.updateState(newState);
         // Enabling OAM starts the separate _mibDataZ source through _initDetailsMibDataZ.
         // Disabling it hides both OAM panels and disposes _mibDataZ, so oamPanel must hold at
         // least two panels before this button can be pressed.
         if (newState.equals("1")) {
          _initDetailsMibDataZ();
        } else {
          // hide the OAM panels and release their mib data
          oamPanel[0].setVisible(false);
          oamPanel[1].setVisible(false);
          // After dispose, _mibDataZ is only set up again when OAM is enabled through this same
          // handler.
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
     // getOAMPanel uses side index 0 for local and 1 for remote, as the other panel helpers do.
     OLocPan.add(getOAMPanel(0, loc_color));

     JPanel ORmtPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
     ORmtPan.setBackground(rem_color);
     ORmtPan.setOpaque(true);

     ORmtPan.add(getOAMPanel(1, rem_color));

     PanOam.add(OLocPan);
     // The remote OAM panel is built either way but is only placed when a remote device was
     // detected at build time.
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

    // The counters view is rebuilt on every showDetails call and is given the remote detection
    // result as it stands at this moment.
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

    // The MAC view is rebuilt on every showDetails call with the same session, cabinet and slot.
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

    // enableVlan is passed as it stands when the tab is built; it is not set anywhere in this
    // method.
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
     // Feature and DMI panels are built for both sides with side index 0 for local and 1 for
     // remote.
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
     // The remote DMI group starts hidden regardless of remote detection. Something must call
     // setVisible(true) on DRmtPan to show it.
     DRmtPan.setVisible(false);
     PanDmi.add(DRmtPan);
     _dmiTab.add(PanDmi);

     // configuration management tab
     cTab = new JPanel(new FlowLayout(FlowLayout.LEFT));
     // The group name "cmefg100Groups" and the value 2 are passed to ConfigMgmt as given.
     _configMgmtTab = new ConfigMgmt(this, "cmefg100Groups", _agentSession, 2);
     cTab.add(_configMgmtTab);
     // The tab title comes from ConfigMgmt's own name, which must be set before the add below.
     cTab.setName(_configMgmtTab.getName());
     tabbedPane.add(cTab);

    // add panels to the main
    cp.add(pan1);
    cp.add(pan3);
  }
}
