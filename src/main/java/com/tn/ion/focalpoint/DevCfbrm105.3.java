package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

//#소스요약 - 주장치 제어 - CFBRM105
public class DevCfbrm105 extends BaseDevice
{
    private MibData _mibDataSTbl;
    private boolean _changed;
    private JPanel _oamPortPanel;
    private JPanel _tftpUpgradePanel;
    private JPanel _devBootLoaderPanel;
    private int _formFactor;
    private int[] _Port1Desig;
    private JTextField[] _fwRevText;
    protected JTextField[] _devSrNumText;
    protected JTextField[] _devBootLoaderText;
    private JButton _resetUpTimeBtn;
    private JButton[] FactoryReset;
    private JButton[] SwitchReset;
    private JButton[] _resetAllCtrs;
    private JButton[] _tftpUpgradeBtn;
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
    private JPanel[] _dmiTab;
    JPanel PanDmi;
    private JTabbedPane[] _tabbedPane2;

    //#소스요약 - 하위장치(스위치) 별 Tab 구성
    private void _createSwitchPanel(JPanel mainTab, final int switNum)
    {
        JPanel mgrid = new JPanel(new GridLayout2(2,1,0,0));

        Insets btnInsets = new Insets(0,0,0,0);

        // Sub-device instance key: the switch number is one-based, followed by cabinet and slot,
        // e.g. switNum 0, cabinet 2, slot 5 gives "1.2.5". String concatenation runs left to right
        // after switNum+1 is added, so the sum is taken before joining.
        String subDevInst = switNum+1+"."
                            +getCabinetBiaIndex()+"."+getSlotIndex();

        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));

        _devSrNumText[switNum] = Utils.createNonEditJTextField(8);

        _devSrNumText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));

        devSrNumPanel.add(_devSrNumText[switNum]);

        devSrNumPanel.setAlignmentY( 0.11F ) ;

        _devBootLoaderPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_LABEL_BOOTLOADER")
             );

        _devBootLoaderText[switNum] = Utils.createNonEditJTextField(8);

        _devBootLoaderText[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV")
            );

        _devBootLoaderPanel.add(_devBootLoaderText[switNum]);

        _devBootLoaderPanel.setAlignmentY( 0.11F ) ;

        JPanel fwRevPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV")
            );

        _fwRevText[switNum] = Utils.createNonEditJTextField(10);

        _fwRevText[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV")
            );

        fwRevPanel.add(_fwRevText[switNum]);

        fwRevPanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _SelfTestTBox[switNum]  = new LabeledStateBox(Utils.getResourceString(
                    //SW 내부 Error 상태
                     "GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox[switNum].setToolTipText(
                    //SW 내부 Error 검출상태정보
                    Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // State 1 is shown in red.
        _SelfTestTBox[switNum].setStateColor(1,Color.red);


        FactoryReset[switNum] = new JButton(
                Utils.getResourceString("GUI_CMEFG100_BTN_FACRES")
            );

        FactoryReset[switNum].setToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET")
            );

        FactoryReset[switNum].setMargin(btnInsets);
      //#소스요약 - 제조사 복원 조절
        FactoryReset[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),
                     JOptionPane.YES_NO_OPTION);

                if(choice == JOptionPane.YES_OPTION)
                {
                    String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    _mibDataSTbl.setValue(
                            "cfbrm105FactoryResetSTbl",
                            subDevInst,
                            "1");

                    // The detail view is closed once the factory reset is requested; nothing is
                    // written when the user picks No or closes the dialog.
                    disposeDetails();

                } // end if
              }
          });

        SwitchReset[switNum] = new JButton(
                Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW")
            );

        SwitchReset[switNum].setToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_RSTSW")
            );

        SwitchReset[switNum].setMargin(btnInsets);
      //#소스요약 - 스위치 HW 재부팅 조절
        SwitchReset[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),
                     JOptionPane.YES_NO_OPTION);

              if(choice == JOptionPane.YES_OPTION)
              {
                    String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    _mibDataSTbl.setValue(
                            "cfbrm105ResetSTbl",
                            subDevInst,
                            "1");

                    disposeDetails();

                } // end if
              }
          });

        _resetAllCtrs[switNum] = new JButton(
                Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS")
            );

        _resetAllCtrs[switNum].setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS")
            );

        _resetAllCtrs[switNum].setMargin(btnInsets);
      //#소스요약 - 전체 카운터 초기화 액션
        _resetAllCtrs[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                // The counters are reset with no confirmation dialog, and the view stays open.
                _mibDataSTbl.setValue(
                        "cfbrm105CounterResetSTbl",
                        subDevInst,
                        "1");
              }
          });

        String label1 = Utils.getResourceString("GUI_CFBRM105_LINK_PASS");

        _linkPassEnabled[switNum]= new EnableDisableControl(
                   null ,
                   null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _linkPassEnabled[switNum].setShowOnNotSupported(true);
        _linkPassEnabled[switNum].setExpandableButton(true);
      //#소스요약 - Link Pass-through enable/disable button Action listener --
                                //(AppUtils.createStateToggleBtnActionListener()의 호출)
        _linkPassEnabled[switNum].setButtonActionListener(
                    AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                            "cfbrm105LinkPassthroughSTbl",subDevInst));

    //#소스요약 - Tool tip 세팅--
        _linkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
        _linkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString(
               "GUI_CFBRM105_TOOLTIP_LINK_PASS_STATUS"));

        label1 = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");

        _tpLinkPassEnabled[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _tpLinkPassEnabled[switNum].setShowOnNotSupported(true);
        _tpLinkPassEnabled[switNum].setExpandableButton(true);
    //#소스요약 - Transparent Link Pass-through enable/disable button Action listener --
                                       //(AppUtils.createStateToggleBtnActionListener()의 호출)
        _tpLinkPassEnabled[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105TransLinkPassthroughSTbl",subDevInst));

    //#소스요약 - Tool tip 세팅--
        _tpLinkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
        _tpLinkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
        _tpLinkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_USBIF");

        _UsbEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _UsbEnable[switNum].setShowOnNotSupported(true);
        _UsbEnable[switNum].setExpandableButton(true);
        //#소스요약 - USB Console 선택 chk
        _UsbEnable[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105UsbSTbl",subDevInst));

        //#소스요약 - Tool tip 세팅--
        _UsbEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_TOOLTIP"));
        _UsbEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_EN"));
        _UsbEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_USBIF_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_NETWORK_EN");

        _IPEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );

        _IPEnable[switNum].setShowOnNotSupported(true);
        _IPEnable[switNum].setExpandableButton(true);
        //#소스요약 - Network Console 선택 chk
        _IPEnable[switNum].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                        "cfbrm105IpEnableSTbl",subDevInst));

        _IPEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_STATUS"));
        _IPEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_EN"));
        _IPEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SWITCH_NETWORK_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_SNMP_EN");

        // subDevInst is recomputed to the same value it already holds; the toggle listeners above
        // it captured the same key.
        subDevInst = switNum+1+"."+
                getCabinetBiaIndex()+"."+
                getSlotIndex();
        _SNMPEnable[switNum]= new EnableDisableControl(
                null,
                null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );
        _SNMPEnable[switNum].setShowOnNotSupported(true);
        _SNMPEnable[switNum].setExpandableButton(true);
        _SNMPEnable[switNum].setButtonActionListener(
                   AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                           "cfbrm105SnmpSTbl",subDevInst));

        // SNMP사용 Status tool tip text, 사용버튼 tool tip text, 비사용버튼 tool tip text
        _SNMPEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_STATUS"));
        _SNMPEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_EN"));
        _SNMPEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                "GUI_CFBRM105_TP_SNMP_DIS"));

        label1 = Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN");

        subDevInst = switNum+1+"."+
                getCabinetBiaIndex()+"."+
                getSlotIndex();
        _DHCPEnable[switNum]= new EnableDisableControl(
                        null,
                        null,
                2,
                3,
                btnInsets,
                label1,
                label1
                );
        _DHCPEnable[switNum].setShowOnNotSupported(true);
        _DHCPEnable[switNum].setExpandableButton(true);
      //#소스요약 - DHCP enable/disable button Action listener --
        _DHCPEnable[switNum].setButtonActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                int choice = JOptionPane.showConfirmDialog(null,
                  Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_DIALOG"),
                    Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN"),
                     JOptionPane.YES_NO_OPTION);

                if(choice == JOptionPane.YES_OPTION)
                {
                        String subDevInst = switNum+1+"."+
                            getCabinetBiaIndex()+"."+
                            getSlotIndex();

                        String dhcp = _mibDataSTbl.getValue(
                            "cfbrm105DhcpSTbl",
                            subDevInst);

                        // The toggle flips between "1" and "2"; any value other than "1",
                        // including "2", is written back as "1". A null value from getValue would
                        // throw here.
                        if (dhcp.equals("1"))
                        {
                            _mibDataSTbl.setValue(
                                "cfbrm105DhcpSTbl",
                                subDevInst,
                                "2");
                        }
                        else
                        {
                            _mibDataSTbl.setValue(
                                "cfbrm105DhcpSTbl",
                                subDevInst,
                                "1");
                        }

                        // A switch reset is always requested after the DHCP toggle, so confirming
                        // the dialog both changes DHCP and reboots the switch.
                        _mibDataSTbl.setValue(
                            "cfbrm105ResetSTbl",
                            subDevInst,
                            "1");

                         // The detail view is closed after the reset request, as with the other
                         // actions that reboot or reset the switch.
                         disposeDetails();

                   } // end if
              }
          });

         //#소스요약 - Tool tip 세팅--
        _DHCPEnable[switNum].setStatusToolTipText(
               Utils.getResourceString("GUI_CFBRM105_TP_DHCP_STATUS"));
        _DHCPEnable[switNum].setEnableToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"));
        _DHCPEnable[switNum].setDisableToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));

        JPanel agentIPPanel =new GroupBox(Utils.getResourceString(
                    "GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));

        agentIPPanel.setLayout(new GridLayout(3,1,0,0));

        agentIPPanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _ipAddress[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS")
            );

        _ipAddress[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS")
            );

        //#소스요약 - IP address edit 조절 ActionListener--
        _ipAddress[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105IpAddrSTbl",
                          subDevInst,
                          _ipAddress[switNum].getText());
              }
          });

        _subnetMask[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK")
            );
        //#소스요약 - subnet edit 조절 ActionListener--
        _subnetMask[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105SubnetSTbl",
                          subDevInst,
                          _subnetMask[switNum].getText());
              }
          });

        _gateway[switNum] = new TextEditControl(
                10,
                Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY")
            );
        //#소스요약 - gateway text edit 조절 ActionListener--
        _gateway[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105GatewaySTbl",
                          subDevInst,
                          _gateway[switNum].getText());
              }
          });


        agentIPPanel.add( _ipAddress[switNum] );
        agentIPPanel.add( _subnetMask[switNum] );
        agentIPPanel.add( _gateway[switNum] );

        JPanel trapMgrPanel = new GroupBox(
                Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));

        String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");

        _trapMgr1[switNum] = new TextEditControl(10);
        //#소스요약 - trap manager text edit 조절--
        _trapMgr1[switNum].setTextToolTipText(trapTT);
        _trapMgr1[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105TrapMgrSTbl",
                          subDevInst,
                          _trapMgr1[switNum].getText());
                  // Only a trap manager edit sets _changed; the other text fields write straight
                  // to the table without marking it.
                  _changed = true;
              }
          });

        trapMgrPanel.add( _trapMgr1[switNum] );

        _OamMacAddress[switNum]  = Utils.createNonEditJTextField(10);
        _OamMacAddress[switNum].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
        JPanel macAdrPanel = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"),_OamMacAddress[switNum]);

        JPanel manVlanIDPanel = new GroupBox(
                Utils.getResourceString("GUI_CFBRM105_LABEL_VID"));

        _MgmtVlanID[switNum] = new TextEditControl(10);
        _MgmtVlanID[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  _mibDataSTbl.setValue(
                          "cfbrm105MgmtVidSTbl",
                          subDevInst,
                          _MgmtVlanID[switNum].getText());
              }
          });

        manVlanIDPanel.add(_MgmtVlanID[switNum]);

        // _oamPortPanel, _tftpUpgradePanel, _devBootLoaderPanel and _resetUpTimeBtn are single
        // fields overwritten for each switch, so after several calls they refer to the last
        // switch's components.
        _oamPortPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_OAM_PORT"));
        _oamPort[switNum] = new JComboBox();

        _oamPort[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_OAM_PORT"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _oamPort[switNum].setAlignmentX(Component.LEFT_ALIGNMENT);
        _oamPort[switNum].setBackground(Color.white);
        String im = "a-"+switNum;
        _oamPort[switNum].setActionCommand(im);
        _oamPortPanel.add(_oamPort[switNum]);
        _oamPort[switNum].addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {

                String cmd = e.getActionCommand();
                // The action command encodes a state and the switch index as "<state>-<index>",
                // e.g. "a-2": the first character is the state and everything from position 2 is
                // the index, so "a-12" parses to index 12. The index is read back from the
                // command, not captured, so it must stay numeric.
                String c1 = cmd.substring(0,1);
                String c2 = cmd.substring(2);
                int port = Integer.parseInt(c2);

                String imb = "b-"+port;
                String imc = "c-"+port;
                // The first event after construction only moves the command from "a" to "b" and
                // writes nothing, so the first event after the combo box is built does not push a
                // value to the device. Only later events ("b" or "c") write the selection.
                if(c1.equals("a"))
                    { _oamPort[port].setActionCommand(imb);}
                else
                {
                    int x = _oamPort[port].getSelectedIndex();
                    // The OAM port value is one-based, so the first item (port 1) is sent as "1"
                    // and the second as "2".
                    String rs = ""+(x+1);
                    // The instance is rebuilt from the index parsed out of the command, with the
                    // same "<switch+1>.<cabinet>.<slot>" form used elsewhere, e.g. index 0 in
                    // cabinet 1, slot 3 gives "1.1.3".
                    String instance2 = (port+1)+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                    _mibDataSTbl.setValue(
                        "cfbrm105LptMgmtSTbl",
                        instance2,
                        rs);

                    _oamPort[port].setActionCommand(imc);
                }

            }
        });

        JPanel lastGaspPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_GASP"));
        _lastGasp[switNum] = new JComboBox();

        _lastGasp[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LAST_GASP_TOOLTIP"));
        _lastGasp[switNum].addItem("SNMP");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT")+" 1");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT")+" 2");
        _lastGasp[switNum].setAlignmentX(Component.LEFT_ALIGNMENT);
        _lastGasp[switNum].setBackground(Color.white);
        im = "a-"+switNum;
        _lastGasp[switNum].setActionCommand(im);
        lastGaspPanel.add(_lastGasp[switNum]);
        _lastGasp[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {

                  String cmd = e.getActionCommand();
                  String c1 = cmd.substring(0,1);
                  String c2 = cmd.substring(2);
                  int port = Integer.parseInt(c2);

                  String imb = "b-"+port;
                  String imc = "c-"+port;
                  // Same "a" then "b"/"c" handshake as the OAM port box: the first event is
                  // absorbed without writing to the table.
                  if(c1.equals("a"))
                      { _lastGasp[port].setActionCommand(imb);}
                  else
                  {
                      int x = _lastGasp[port].getSelectedIndex();
                      // Unlike the OAM port box, the last gasp value is the zero-based index, so
                      // "SNMP" is sent as "0" and the two OAM ports as "1" and "2". Adding or
                      // reordering items changes the values written.
                      String rs = ""+(x);
                      String instance2 = (port+1)+"."+
                              getCabinetBiaIndex()+"."+
                              getSlotIndex();

                      _mibDataSTbl.setValue(
                              "cfbrm105LastGaspSTbl",
                              instance2,
                              rs);

                      _lastGasp[port].setActionCommand(imc);
                  }
              }
          });


        _tftpUpgradePanel =new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
        _tftpUpgradePanel.setLayout(new GridLayout(1,3,0,0));
        _tftpUpgradePanel.setAlignmentY( JPanel.TOP_ALIGNMENT ) ;

        _tftpUpgradeBtn[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_TFTP_UPGRADE_INITIATE"));
        _tftpUpgradeBtn[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_TOOLTIP"));
      //#소스요약 - tftp(Trivial File Transfer Protocol) 업그레이트 버튼 --
        _tftpUpgradeBtn[switNum].addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  int choice = JOptionPane.showConfirmDialog(null,
                                    Utils.getResourceString("GUI_WAIT_UPGRADE_GET"),
                                       Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"),
                                        JOptionPane.YES_NO_OPTION);

                  if(choice == JOptionPane.YES_OPTION)
                  {
                        String subDevInst = switNum+1+"."+
                                      getCabinetBiaIndex()+"."+
                                      getSlotIndex();

                        _mibDataSTbl.setValue(
                                "cfbrm105TftpUpgStartSTbl",
                                subDevInst,
                                "1");

                        disposeDetails();

                  } // end if
              }
          });

        _tftpIpAddress[switNum]= new TextEditControl(
                10,
                Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR"));
        _tftpIpAddress[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));

        _tftpIpAddress[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                  // This read discards its result; the value written is read again below.
                  _tftpIpAddress[switNum].getText();
                  _mibDataSTbl.setValue(
                          "cfbrm105TftpServerIpSTbl",
                          subDevInst,
                          _tftpIpAddress[switNum].getText());
              }
          });


        _tftpFileName[switNum] = new TextEditControl(6,
                Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
        _tftpFileName[switNum].setTextToolTipText(
                Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_TOOLTIP"));

        _tftpFileName[switNum].setActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                String subDevInst = switNum+1+"."+
                        getCabinetBiaIndex()+"."+
                        getSlotIndex();

                // File names longer than 15 characters are rejected with a dialog and not written;
                // exactly 15 is accepted and an empty name is written as is.
                if(_tftpFileName[switNum].getText().length()>15)
                {

                    SuppressableMessageDialog sizeDialog = new SuppressableMessageDialog(
                    null,
                    Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"),
                    Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_DIALOG"),
                    false );
                    sizeDialog.setVisible(true);
                }
                else
                {
                    _mibDataSTbl.setValue(
                            "cfbrm105TftpFilenameSTbl",
                            subDevInst,
                            _tftpFileName[switNum].getText());
                }
              }
          });


        _tftpUpgradePanel.add(_tftpUpgradeBtn[switNum]);
        _tftpUpgradePanel.add(_tftpIpAddress[switNum]);
        _tftpUpgradePanel.add(_tftpFileName[switNum]);



            label1 = Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE");

            subDevInst = switNum+1+"."+
                            getCabinetBiaIndex()+"."+
                            getSlotIndex();
            _autoUpgradeEnable[switNum]= new EnableDisableControl(
                            null,
                            null,
                    2,
                    3,
                    btnInsets,
                    label1,
                    label1
                    );
            _autoUpgradeEnable[switNum].setShowOnNotSupported(true);
            _autoUpgradeEnable[switNum].setExpandableButton(true);
          //#소스요약 - SW Auto Load Enable/Disable 제어 버튼 --
            _autoUpgradeEnable[switNum].setButtonActionListener(
             AppUtils.createStateToggleBtnActionListener(_mibDataSTbl,
                    "cfbrm105AutoUpgradeEnableSTbl",subDevInst));

          //#소스요약 - button tool tip text  --
             _autoUpgradeEnable[switNum].setStatusToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_UPGRADE_TOOLTIP"));
             _autoUpgradeEnable[switNum].setEnableToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_EN"));
             _autoUpgradeEnable[switNum].setDisableToolTipText(Utils.getResourceString(
                     "GUI_CFBRM105_AUTO_OAM_DIS"));


        JPanel sysUptime = new GroupBox(
                 Utils.getResourceString("GUI_CFBRM105_UPTIME"));

        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        daysPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_DAYS")
            ));

        _days[switNum] = Utils.createNonEditJTextField(3);

        daysPanel.add( _days[switNum] );

        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        hoursPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_HOURS")
            ));

        _hours[switNum] = Utils.createNonEditJTextField(2);

        hoursPanel.add( _hours[switNum] );

        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        minutesPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_MINUTES")
            ));

        _minutes[switNum] = Utils.createNonEditJTextField(2);

        minutesPanel.add( _minutes[switNum] );

        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        secondsPanel.add(new JLabel(
                Utils.getResourceString("GUI_CMEFG100_SECONDS")
            ));

        _seconds[switNum] = Utils.createNonEditJTextField(2);

        secondsPanel.add( _seconds[switNum] );


        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));

        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        //#소스요약 - 초기화 버튼 액션--
        _resetUpTimeBtn.addActionListener( new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
                // The switch index is captured, so each reset button acts on its own switch even
                // though _resetUpTimeBtn holds only the last one.
                _resetAction(switNum);
            }
          });

        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);

        sysUptime.add(_resetUpTimeBtn);

        JPanel grid = new JPanel(new GridLayout2(3,3,0,0));
        JPanel pan1 = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan2 = new JPanel(new GridLayout2(1,4,1,1));
        JPanel pan2a = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2b = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2c = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2d = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan3 = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan3aa = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan3a = new JPanel(new GridLayout2(4,1,1,1));
        JPanel pan3b = new JPanel(new GridLayout2(1,3,1,1));
        JPanel pan3c = new JPanel(new GridLayout2(1,2,1,1));
        // These panels are built but never added to anything.
        new JPanel(new GridLayout2(1,2,1,1));
        new JPanel(new GridLayout2(1,3,1,1));
        new JPanel(new GridLayout2(1,3,1,1));
        new JPanel(new GridLayout2(2,1,1,1));
        new JPanel(new GridLayout2(2,1,1,1));
        new JPanel(new GridLayout2(5,1,1,1));

        pan1.add(fwRevPanel);

        pan1.add(devSrNumPanel);

        pan1.add(_devBootLoaderPanel);

        pan1.add(_SelfTestTBox[switNum]);

        pan2a.add(FactoryReset[switNum]);

        pan2a.add(SwitchReset[switNum]);

        pan2.add(pan2a);

        pan2b.add(_linkPassEnabled[switNum]);

        pan2b.add(_tpLinkPassEnabled[switNum]);

        pan2.add(pan2b);

        pan2c.add(_UsbEnable[switNum]);

        pan2c.add(_resetAllCtrs[switNum]);

        pan2.add(pan2c);

        pan2d.add(_DHCPEnable[switNum]);
        pan2d.add(_SNMPEnable[switNum]);

        pan2.add(pan2d);

        pan3aa.add(agentIPPanel);
        pan3aa.add(_autoUpgradeEnable[switNum]);
        pan3.add(pan3aa);

        pan3b.add(macAdrPanel);
        pan3b.add(_oamPortPanel);
        pan3b.add(_IPEnable[switNum]);

        pan3a.add(pan3b);
        pan3c.add(trapMgrPanel);
        pan3c.add(manVlanIDPanel);
        pan3c.add(lastGaspPanel);
        pan3a.add(pan3c);

        pan3a.add(_tftpUpgradePanel);

        pan3a.add(sysUptime);
        pan3.add(pan3a);

        grid.add(pan1);
        grid.add(pan2);
        grid.add(pan3);

        mgrid.add(grid);

        // Each switch owns two consecutive ports starting at _Port1Desig[switNum]; the second port
        // tabs use portNum+1.
        int portNum = _Port1Desig[switNum];

        _tabbedPane2[switNum] = new JTabbedPane();

        JPanel _port1Tab = new JPanel();
        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2[switNum].add(_port1Tab);

        JPanel _port2Tab = new JPanel();
        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum+1));
        _tabbedPane2[switNum].add(_port2Tab);

        JPanel _port1CtrTab = new JPanel();

        // Form factor 4 selects different titles for the counter tabs; the panels are built the
        // same way.
        if(_formFactor == 4)
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS_VCT"));
        else
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2[switNum].add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();
        if(_formFactor == 4)
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS_VCT"));
        else
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        _port2CtrTab.add(getCtrsPanel(portNum+1));
        _tabbedPane2[switNum].add(_port2CtrTab);

        // ----------------------------------------------------------------------------
        // DMI 장치 표현
        // ----------------------------------------------------------------------------

        _dmiTab[0] = Utils.createFixedHeightJPanel();
        _dmiTab[0].setLayout(new FlowLayout(FlowLayout.LEADING));

        _dmiTab[0].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                    +" "+1);

        PanDmi = new JPanel(new GridLayout2(2,1,0,0));

        JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));

        DLocPan.add(getDMIPanel(portNum));

        PanDmi.add(DLocPan);

        _dmiTab[0].add(PanDmi);

        _tabbedPane2[switNum].add(_dmiTab[0]);

        _dmiTab[1] = Utils.createFixedHeightJPanel();
        _dmiTab[1].setLayout(new FlowLayout(FlowLayout.LEADING));

        _dmiTab[1].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                    +" "+2);

        PanDmi = new JPanel(new GridLayout2(2,1,0,0));

        DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));

        DLocPan.add(getDMIPanel(portNum+1));

        PanDmi.add(DLocPan);

        _dmiTab[1].add(PanDmi);

        _tabbedPane2[switNum].add(_dmiTab[1]);


    mgrid.add(_tabbedPane2[switNum]);

    mainTab.add(mgrid);

    }
}
