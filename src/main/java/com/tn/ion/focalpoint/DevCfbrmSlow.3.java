package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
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

public class DevCfbrmSlow extends BaseDevice {
    //UI elements to be displayed
    protected JTextField[] _devSrNumText, _devBootLoaderText;
    private JTextField[] _fwRevText;
    private int[] _Port1Desig;
    private JButton[] FactoryReset;
    private JButton[] _resetAllCtrs;
    private JButton[] SwitchReset;
    private EnableDisableControl[] _IPEnable;
    private EnableDisableControl[] _UsbEnable;
    private EnableDisableControl[] _SNMPEnable;
    private EnableDisableControl[] _DHCPEnable;
    private EnableDisableControl[] _autoUpgradeEnable;
    private EnableDisableControl[] _linkPassEnabled;
    private EnableDisableControl[] _tpLinkPassEnabled;
    private TextEditControl[] _ipAddress;
    private TextEditControl[] _subnetMask;
    private TextEditControl[] _gateway;
    private JPanel _devBootLoaderPanel;
    private TextEditControl[] _trapMgr1;
    private TextEditControl[] _MgmtVlanID;
    private JComboBox[] _lastGasp;
    private JComboBox[] _oamPort;
    private JPanel _oamPortPanel, _tftpUpgradePanel;
    JPanel[] _dmiTab;
    JPanel PanDmi;
    private JButton[] _tftpUpgradeBtn;
    private TextEditControl[] _tftpIpAddress;
    private JButton _resetUpTimeBtn;
    private TextEditControl[] _tftpFileName;
    private JTabbedPane[] _tabbedPane2;
    private LabeledStateBox[] _SelfTestTBox;
    private JTextField[] _OamMacAddress;
    private JTextField[] _days;
    private JTextField[] _hours;
    private JTextField[] _minutes;
    private JTextField[] _seconds;
    private boolean _changed;
    private int _formFactor;

    // Builds the panel of one switch (status fields, reset and enable controls,
    // addressing fields, port, counter and DMI tabs) and adds it to the main tab.
    private void _createSwitchPanel(final JPanel mainTab, final int switNum) {
        // The top cell holds the switch controls and the bottom cell holds the tabbed port views.
        JPanel mgrid = new JPanel(new GridLayout2(2, 1, 0, 0));

        final Insets btnInsets = new Insets(0, 0, 0, 0);
        //instance is switch.bia.slot
        String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                getSlotIndex();
        JPanel devSrNumPanel =
                new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        _devSrNumText[switNum] = Utils.createNonEditJTextField(8);
        _devSrNumText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText[switNum]);
        devSrNumPanel.setAlignmentY((float) 0.11);

        _devBootLoaderPanel = new GroupBox(Utils.getResourceString(
                "GUI_COMMON_LABEL_BOOTLOADER"));
        _devBootLoaderText[switNum] = Utils.createNonEditJTextField(8);
        _devBootLoaderText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV"));
        _devBootLoaderPanel.add(_devBootLoaderText[switNum]);
        _devBootLoaderPanel.setAlignmentY((float) 0.11);

        JPanel fwRevPanel =
                new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText[switNum] = Utils.createNonEditJTextField(10);
        _fwRevText[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText[switNum]);
        fwRevPanel.setAlignmentY((float) 0.0);


        _SelfTestTBox[switNum] =
                new LabeledStateBox(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // State 1 of the self-test box is drawn in red.
        _SelfTestTBox[switNum].setStateColor(1, Color.red);

        FactoryReset[switNum] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
        FactoryReset[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
        FactoryReset[switNum].setMargin(btnInsets);
        FactoryReset[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    // The instance is rebuilt on each click, so the current cabinet and slot
                    // indexes are used rather than the ones seen when the panel was built.
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    _mibData.setValue("cfbrm105FactoryResetSTbl", subDevInst, "1");
                    // After the reset request the details view is closed, so the panel is not left
                    // showing values from before the reset.
                    disposeDetails();
                }
            }
        });

        SwitchReset[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
        SwitchReset[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_RSTSW"));
        SwitchReset[switNum].setMargin(btnInsets);
        SwitchReset[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    _mibData.setValue("cfbrm105ResetSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _resetAllCtrs[switNum] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetAllCtrs[switNum].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
        _resetAllCtrs[switNum].setMargin(btnInsets);
        // Resetting counters asks for no confirmation and keeps the details view open.
        _resetAllCtrs[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105CounterResetSTbl", subDevInst, "1");

            }
        });

        String label = Utils.getResourceString("GUI_CFBRM105_LINK_PASS");
        // The arguments 2 and 3 are passed the same way to every enable/disable control on this
        // panel. The same label is used for both text slots.
        _linkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);

        // The control stays visible even when the device reports the feature as not supported.
        _linkPassEnabled[switNum].setShowOnNotSupported(true);
        _linkPassEnabled[switNum].setExpandableButton(true);
        // This toggle listener is given the subDevInst computed above, fixed when the panel was
        // built.
        _linkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105LinkPassthroughSTbl", subDevInst));
        _linkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
        _linkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_STATUS"));

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT");
        _tpLinkPassEnabled[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _tpLinkPassEnabled[switNum].setShowOnNotSupported(true);
        _tpLinkPassEnabled[switNum].setExpandableButton(true);
        _tpLinkPassEnabled[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105TransLinkPassthroughSTbl", subDevInst));
        _tpLinkPassEnabled[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
        _tpLinkPassEnabled[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"));
        _tpLinkPassEnabled[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_STATUS"));


        label = Utils.getResourceString("GUI_CFBRM105_LABEL_USBIF");
        _UsbEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _UsbEnable[switNum].setShowOnNotSupported(true);
        _UsbEnable[switNum].setExpandableButton(true);
        _UsbEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105UsbSTbl", subDevInst));
        _UsbEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_TOOLTIP"));
        _UsbEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_EN"));
        _UsbEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_USBIF_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_NETWORK_EN");
        _IPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _IPEnable[switNum].setShowOnNotSupported(true);
        _IPEnable[switNum].setExpandableButton(true);
        _IPEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105IpEnableSTbl", subDevInst));
        _IPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_STATUS"));
        _IPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_EN"));
        _IPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_SNMP_EN");
        // This recomputes the same instance string as above; its value is unchanged.
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _SNMPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _SNMPEnable[switNum].setShowOnNotSupported(true);
        _SNMPEnable[switNum].setExpandableButton(true);
        _SNMPEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105SnmpSTbl", subDevInst));
        _SNMPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_STATUS"));
        _SNMPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_EN"));
        _SNMPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_SNMP_DIS"));

        label = Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN");
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _DHCPEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _DHCPEnable[switNum].setShowOnNotSupported(true);
        _DHCPEnable[switNum].setExpandableButton(true);
        _DHCPEnable[switNum].setButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_DHCP_EN"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    // The current DHCP value must be non-null here. "1" is switched to "2", and
                    // any other value is switched to "1".
                    String dhcp = _mibData.getValue("cfbrm105DhcpSTbl", subDevInst);
                    if (dhcp.equals("1"))
                        _mibData.setValue("cfbrm105DhcpSTbl", subDevInst, "2");
                    else
                        _mibData.setValue("cfbrm105DhcpSTbl", subDevInst, "1");
                    // The new DHCP setting is followed by a switch reset in the same confirmed
                    // action. The details view is then closed.
                    _mibData.setValue("cfbrm105ResetSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _DHCPEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_STATUS"));
        _DHCPEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"));
        _DHCPEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));


        JPanel agentIPPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));
        agentIPPanel.setLayout(new GridLayout(3, 1, 0, 0));
        agentIPPanel.setAlignmentY((float) 0.0);
        _ipAddress[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS"));
        _ipAddress[switNum].setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS"));
        _ipAddress[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                // The text is written exactly as entered, with no address check.
                _mibData.setValue("cfbrm105IpAddrSTbl", subDevInst, _ipAddress[switNum].getText());
            }
        });
        _subnetMask[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK"));
        _subnetMask[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105SubnetSTbl", subDevInst, _subnetMask[switNum].getText());
            }
        });
        _gateway[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY"));
        _gateway[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105GatewaySTbl", subDevInst, _gateway[switNum].getText());
            }
        });
        agentIPPanel.add(_ipAddress[switNum]);
        agentIPPanel.add(_subnetMask[switNum]);
        agentIPPanel.add(_gateway[switNum]);



        JPanel trapMgrPanel =
                new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));

        final String trapTT = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR");
        _trapMgr1[switNum] = new TextEditControl(10);
        _trapMgr1[switNum].setTextToolTipText(trapTT);
        _trapMgr1[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _mibData.setValue("cfbrm105TrapMgrSTbl", subDevInst, _trapMgr1[switNum].getText());
                // Only the trap manager edit marks the form as changed. The other address fields
                // write their values without setting the flag.
                _changed = true;
            }
        });
        trapMgrPanel.add(_trapMgr1[switNum]);
        _OamMacAddress[switNum] = Utils.createNonEditJTextField(10);
        _OamMacAddress[switNum].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
        JPanel macAdrPanel = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_MAC_ADDR"),
                _OamMacAddress[switNum]);

        JPanel manVlanIDPanel =
                new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_VID"));
        _MgmtVlanID[switNum] = new TextEditControl(10);
        _MgmtVlanID[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                // The VLAN ID is written as entered text, with no numeric or range check.
                _mibData.setValue("cfbrm105MgmtVidSTbl", subDevInst, _MgmtVlanID[switNum].getText());
            }
        });
        manVlanIDPanel.add(_MgmtVlanID[switNum]);


        _oamPortPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_OAM_PORT"));
        _oamPort[switNum] = new JComboBox();
        _oamPort[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_OAM_PORT"));
        // The two items must stay in port order, because the selected index is turned into the
        // stored port number.
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _oamPort[switNum].addItem(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _oamPort[switNum].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _oamPort[switNum].setBackground(Color.white);

        // The action command carries a phase letter and the switch index, as "a-N". Example:
        // switNum 1 gives "a-1", and the listener reads index 1 back from substring(2).
        String im = "a-" + (switNum);
        _oamPort[switNum].setActionCommand(im);

        _oamPortPanel.add(_oamPort[switNum]);

        // The first action event only moves the command from "a-N" to "b-N" and writes nothing.
        // That event is taken as the initial selection rather than a user choice. Later events
        // write the value and set "c-N". Any prefix other than "a" counts as a real selection.
        _oamPort[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                // The command must end in a valid switch index. Otherwise parseInt throws, or the
                // array lookup goes out of range.
                int port = Integer.parseInt(c2);
                String imb = "b-" + port;
                String imc = "c-" + port;

                if (c1.equals("a")) {
                    _oamPort[port].setActionCommand(imb);
                } else {
                    int x = _oamPort[port].getSelectedIndex();
                    // The list index is 0-based and the stored value is 1-based. Example: choosing
                    // the second port writes "2".
                    String rs = "" + (x + 1);
                    String instance2 = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _mibData.setValue("cfbrm105LptMgmtSTbl", instance2, rs);
                    _oamPort[port].setActionCommand(imc);
                }
            }
        });

        JPanel lastGaspPanel =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_GASP"));
        _lastGasp[switNum] = new JComboBox();
        _lastGasp[switNum].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LAST_GASP_TOOLTIP"));
        // The item order sets the stored value: SNMP is 0 and the ports are 1 and 2.
        _lastGasp[switNum].addItem("SNMP");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 1");
        _lastGasp[switNum].addItem(Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 2");
        _lastGasp[switNum].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
        _lastGasp[switNum].setBackground(Color.white);
        // This uses the same "a-N" / "b-N" / "c-N" scheme as the OAM port box, so the first action
        // event after setup is ignored.
        im = "a-" + (switNum);
        _lastGasp[switNum].setActionCommand(im);

        lastGaspPanel.add(_lastGasp[switNum]);
        _lastGasp[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                int port = Integer.parseInt(c2);
                String imb = "b-" + port;
                String imc = "c-" + port;

                if (c1.equals("a")) {
                    _lastGasp[port].setActionCommand(imb);
                } else {
                    int x = _lastGasp[port].getSelectedIndex();
                    // Unlike the OAM port, the index is written unchanged: SNMP writes "0", port 1
                    // writes "1" and port 2 writes "2". Reordering the items changes the values
                    // sent.
                    String rs = "" + x;
                    String instance2 = (port + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _mibData.setValue("cfbrm105LastGaspSTbl", instance2, rs);
                    _lastGasp[port].setActionCommand(imc);
                }
            }
        });


        _tftpUpgradePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
        _tftpUpgradePanel.setLayout(new GridLayout(1, 3, 0, 0));
        _tftpUpgradePanel.setAlignmentY((float) 0.0);
        _tftpUpgradeBtn[switNum] = new JButton(Utils.getResourceString("GUI_CFBRM105_TFTP_UPGRADE_INITIATE"));
        _tftpUpgradeBtn[switNum].setToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_TOOLTIP"));
        _tftpUpgradeBtn[switNum].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_WAIT_UPGRADE_GET"),
                        Utils.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"), JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                            getSlotIndex();
                    // The upgrade starts from the TFTP server address and file name already
                    // written to the device. Those fields must be committed before this button is
                    // used.
                    _mibData.setValue("cfbrm105TftpUpgStartSTbl", subDevInst, "1");
                    disposeDetails();
                }
            }
        });
        _tftpIpAddress[switNum] = new TextEditControl(10, Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR"));
        _tftpIpAddress[switNum].setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));
        _tftpIpAddress[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                _tftpIpAddress[switNum].getText();
                _mibData.setValue("cfbrm105TftpServerIpSTbl", subDevInst, _tftpIpAddress[switNum].getText());
            }
        });
        // This field is narrower than the other TFTP inputs. Its length limit is checked only when
        // the entry is committed.
        _tftpFileName[switNum] = new TextEditControl(6, Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
        _tftpFileName[switNum].setTextToolTipText(Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_TOOLTIP"));
        _tftpFileName[switNum].setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." +
                        getSlotIndex();
                // Names longer than 15 characters are not sent. A dialog is shown instead, and the
                // stored file name stays as it was.
                if (_tftpFileName[switNum].getText().length() > 15) {
                    SuppressableMessageDialog sizeDialog =
                            new SuppressableMessageDialog(null, Utils.getResourceString("GUI_SFBRM100_TFTP_FILENAME"), Utils.getResourceString("GUI_CFBRM105_TFTP_FILENAME_DIALOG"), false);
                    sizeDialog.setVisible(true);
                } else {
                    _mibData.setValue("cfbrm105TftpFilenameSTbl", subDevInst, _tftpFileName[switNum].getText());
                }
            }
        });
        _tftpUpgradePanel.add(_tftpUpgradeBtn[switNum]);
        _tftpUpgradePanel.add(_tftpIpAddress[switNum]);
        _tftpUpgradePanel.add(_tftpFileName[switNum]);

        label = Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE");
        subDevInst = (switNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        _autoUpgradeEnable[switNum] = new EnableDisableControl(null, null, 2,
                3, btnInsets,
                label, label);
        _autoUpgradeEnable[switNum].setShowOnNotSupported(true);
        _autoUpgradeEnable[switNum].setExpandableButton(true);
        _autoUpgradeEnable[switNum].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cfbrm105AutoUpgradeEnableSTbl", subDevInst));
        _autoUpgradeEnable[switNum].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_UPGRADE_TOOLTIP"));
        _autoUpgradeEnable[switNum].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_EN"));
        _autoUpgradeEnable[switNum].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_DIS"));


        JPanel sysUptime =
                new GroupBox(Utils.getResourceString("GUI_CFBRM105_UPTIME"));
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_DAYS")));
        _days[switNum] = Utils.createNonEditJTextField(3);
        daysPanel.add(_days[switNum]);
//this code is used to create days:hours:minutes:seconds controls
        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_HOURS")));
        _hours[switNum] = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours[switNum]);
        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_MINUTES")));
        _minutes[switNum] = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes[switNum]);
        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_SECONDS")));
        _seconds[switNum] = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds[switNum]);
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        _resetUpTimeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The reset is handed to _resetAction with this switch's index. The day, hour,
                // minute and second fields themselves cannot be edited.
                _resetAction(switNum);
            }
        });
        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);
        sysUptime.add(_resetUpTimeBtn);

        // The grid holds three rows, added in this order: identity fields, reset and enable
        // controls, then addressing and upgrade fields.
        JPanel grid = new JPanel(new GridLayout2(3, 3, 0, 0));
        JPanel pan1 = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan2 = new JPanel(new GridLayout2(1, 4, 1, 1));
        JPanel pan2a = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2b = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2c = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan2d = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3 = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3aa = new JPanel(new GridLayout2(2, 1, 1, 1));
        // The four rows are the MAC/OAM port/network row, the trap, VLAN and last gasp row, the
        // TFTP row, and the uptime row.
        JPanel pan3a = new JPanel(new GridLayout2(4, 1, 1, 1));
        JPanel pan3b = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3c = new JPanel(new GridLayout2(1, 2, 1, 1));
        JPanel pan3d = new JPanel(new GridLayout2(1, 2, 1, 1));
        JPanel pan3e = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3f = new JPanel(new GridLayout2(1, 3, 1, 1));
        JPanel pan3g = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3h = new JPanel(new GridLayout2(2, 1, 1, 1));
        JPanel pan3i = new JPanel(new GridLayout2(5, 1, 1, 1));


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


        /** Tab data for Port configuration/settings */

        int portNum = _Port1Desig[switNum];

        _tabbedPane2[switNum] = new JTabbedPane();

        JPanel _port1Tab = new JPanel();

        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2[switNum].add(_port1Tab);

        JPanel _port2Tab = new JPanel();

        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum + 1));
        _tabbedPane2[switNum].add(_port2Tab);

        JPanel _port1CtrTab = new JPanel();

        // Form factor 4 uses different titles for the counter tabs. The counter panels themselves
        // are the same.
        if (_formFactor == 4) {
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS_VCT"));
        } else {
            _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        }
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2[switNum].add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();

        if (_formFactor == 4) {
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS_VCT"));
        } else {
            _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        }
        _port2CtrTab.add(getCtrsPanel(portNum + 1));
        _tabbedPane2[switNum].add(_port2CtrTab);

        // The DMI tab slots are indexed by port position (0 or 1), not by switch.
        _dmiTab[0] = Utils.createFixedHeightJPanel();
        _dmiTab[0].setLayout(new FlowLayout(FlowLayout.LEADING));
        _dmiTab[0].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " 1");
        PanDmi = new JPanel(new GridLayout2(2, 1, 0, 0));
        JPanel DLocPan =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
        DLocPan.add(getDMIPanel(portNum));
        PanDmi.add(DLocPan);
        _dmiTab[0].add(PanDmi);
        _tabbedPane2[switNum].add(_dmiTab[0]);

        _dmiTab[1] = Utils.createFixedHeightJPanel();
        _dmiTab[1].setLayout(new FlowLayout(FlowLayout.LEADING));
        _dmiTab[1].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + " 2");
        PanDmi = new JPanel(new GridLayout2(2, 1, 0, 0));
        DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
        DLocPan.add(getDMIPanel(portNum + 1));
        PanDmi.add(DLocPan);
        _dmiTab[1].add(PanDmi);
        _tabbedPane2[switNum].add(_dmiTab[1]);

        mgrid.add(_tabbedPane2[switNum]);


        // The switch panel is appended to mainTab, so the switches appear in the order this method
        // is called.
        mainTab.add(mgrid);
    }

}
