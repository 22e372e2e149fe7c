package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Device panel for the C4TEF100. The VLAN tab holds four port rule groups, each with ingress,
 * egress, default VLAN ID, default priority and a priority-limit toggle, plus a 16-row VLAN table.
 */
public class DevC4tef100 extends BaseDevice{

    private JButton _SaveVLANChangesL;
    private JButton _SaveVLANChangesR;

    /*****************************************************************************************************
     *	Use it for Limit
     */
    private EnableDisableControl[] _LimitPriorityCtl;

    /*****************************************************************************************************
     *	VLAN Table
     */
    private JButton[] _UpDateVLAN;

    JComboBox[] _vlanActv;
    JComboBox[] _vlanFID;
    private JTextField[] _vlanVID;

    /**
     * Set to 1 by any row's update button and never reset here. It records that at least one table
     * row was written.
     */
    private int VLANUpdated;

    private JPanel SubBox1;
    private JPanel SubBox2;
    JComboBox IngRuleFiber;
    JComboBox IngRuleTP;
    JComboBox EgrRuleFiber;
    JComboBox EgrRuleTP;
    JComboBox IngRuleFiber1;
    JComboBox IngRuleTP1;
    JComboBox EgrRuleFiber1;
    JComboBox EgrRuleTP1;
    private JTextField _DfltFBVidVal;
    private JTextField _DfltTPVidVal;
    private JTextField _DfltFBPriVal;
    private JTextField _DfltTPPriVal;

    private JTextField _DfltFBVidVal1;
    private JTextField _DfltTPVidVal1;
    private JTextField _DfltFBPriVal1;
    private JTextField _DfltTPPriVal1;

    /**
     * MIB instance keys for the four rule groups. The save buttons read these fields when clicked.
     * The priority-limit toggles are handed the values present when _populateVLANTab runs, so
     * these keys must be set before that call.
     */
    private String _instance1;
    private String _instance2;
    private String _instance8;
    private String _instance9;

    protected MibData _mibDataZ;

    /**
     * Builds the VLAN tab and adds two hidden rows to vlanTab: SubBox1 holds the save buttons and
     * SubBox2 holds the rule groups and the table. Before this runs, the eight rule combo boxes,
     * the arrays and _mibDataZ must already exist, because this method only fills and wires them.
     */
    private void _populateVLANTab(JPanel vlanTab) {

        final Insets BTN_INSETS = new Insets(0, 0, 0, 0);

        // The GridLayout passed to the constructor is replaced at once by the BoxLayout below, so
        // the BoxLayout is the one that lays out the panel. SubBox2, SubBox3 and SubBox4 follow
        // the same pattern.
        SubBox1 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox1.setLayout(new javax.swing.BoxLayout(SubBox1, javax.swing.BoxLayout.X_AXIS));
        SubBox1.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        SubBox1.setAlignmentY(JPanel.TOP_ALIGNMENT);

        SubBox2 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox2.setLayout(new javax.swing.BoxLayout(SubBox2, javax.swing.BoxLayout.X_AXIS));

        JPanel SubBox3 = new JPanel(new GridLayout(4, 1, 0, 0));
        SubBox3.setLayout(new javax.swing.BoxLayout(SubBox3, javax.swing.BoxLayout.Y_AXIS));

        JPanel SubBox4 = new JPanel(new GridLayout(1, 2, 0, 0));
        SubBox4.setLayout(new javax.swing.BoxLayout(SubBox4, javax.swing.BoxLayout.X_AXIS));

        _SaveVLANChangesL = new JButton(Utils.getResourceString("GUI_C4TEF100_VLAN_SAVEL"));
        _SaveVLANChangesL.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_SAVEL"));
        // Writes the first two rule groups (_instance1, then _instance2) to the MIB. Each value is
        // read from the controls at click time.
        _SaveVLANChangesL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String rs;
                // Ingress rule: the forward label maps to 2 and anything else, including drop,
                // maps to 1.
                rs = (String) IngRuleFiber.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance1, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance1, "1");
                }

                // Egress rule: the tag label maps to 2, the untag label maps to 3, and anything
                // else (as-is) maps to 1.
                rs = (String) EgrRuleFiber.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance1, "1");
                }

                // Priority and VLAN ID text is sent exactly as typed. Nothing is checked here, so
                // an empty or non-numeric field is passed straight to setValue.
                rs = _DfltFBPriVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance1, rs);
                rs = _DfltFBVidVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance1, rs);

                rs = (String) IngRuleTP.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance2, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance2, "1");
                }

                rs = (String) EgrRuleTP.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance2, "1");
                }

                rs = _DfltTPVidVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance2, rs);
                rs = _DfltTPPriVal.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance2, rs);

            }
        });


        _SaveVLANChangesR = new JButton(Utils.getResourceString("GUI_C4TEF100_VLAN_SAVER"));
        _SaveVLANChangesR.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_SAVER"));
        // Same mapping as the left save button, but written to _instance8 and _instance9 from the
        // second pair of rule groups.
        _SaveVLANChangesR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String rs;
                rs = (String) IngRuleFiber1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance8, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance8, "1");
                }

                rs = (String) EgrRuleFiber1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance8, "1");
                }

                rs = _DfltFBVidVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance8, rs);
                rs = _DfltFBPriVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance8, rs);

                rs = (String) IngRuleTP1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance9, "2");
                } else {
                    _mibDataZ.setValue("c4tef100VlanDropNonPVIDTbl", _instance9, "1");
                }

                rs = (String) EgrRuleTP1.getSelectedItem();
                if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_TAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "2");
                } else if (rs == Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG")) {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "3");
                } else {
                    _mibDataZ.setValue("c4tef100VlanIngressInsDelTbl", _instance9, "1");
                }

                rs = _DfltTPVidVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultVidTbl", _instance9, rs);
                rs = _DfltTPPriVal1.getText();
                _mibDataZ.setValue("c4tef100VlanDefaultPriTbl", _instance9, rs);
            }
        });


        final JPanel FibRulBox = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_LFBRULE"));
        final GridLayout loopBoxLayout = new GridLayout(2, 3, 0, 0);

        FibRulBox.setLayout(loopBoxLayout);

        final JPanel IngNoPPanel = new JPanel();
        IngNoPPanel.setLayout(new javax.swing.BoxLayout(IngNoPPanel, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        // The combo box is filled here, so it must not have been filled before, or the drop and
        // forward items would appear twice.
        IngRuleFiber.setBackground(Color.white);
        IngRuleFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VIDMIS"));
        IngRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        // The action command works as a change marker. It starts at "0", becomes "1" on the first
        // selection event and "2" on every later one. For example, three selections give "0" ->
        // "1" -> "2" -> "2". The same scheme is used for every rule combo box below.
        IngRuleFiber.setActionCommand("0");
        // Forward is preselected before the listener is attached, so this initial selection does
        // not advance the change marker.
        IngRuleFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel.add(IngRuleFiber);

        IngRuleFiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleFiber.setActionCommand("1");
                } else {
                    IngRuleFiber.setActionCommand("2");
                }
            }
        });
        FibRulBox.add(IngNoPPanel);

        final JPanel EgrNoPPanel = new JPanel();
        EgrNoPPanel.setLayout(new javax.swing.BoxLayout(EgrNoPPanel, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleFiber.setBackground(Color.white);
        EgrRuleFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleFiber.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleFiber.setActionCommand("0");
        // As-is is preselected. It is the first item and maps to the value 1 on save.
        EgrRuleFiber.setSelectedItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrNoPPanel.add(EgrRuleFiber);

        EgrRuleFiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleFiber.setActionCommand("1");
                } else {
                    EgrRuleFiber.setActionCommand("2");
                }
            }
        });
        FibRulBox.add(EgrNoPPanel);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxF = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayout = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxF.setLayout(flowLayout);

        _DfltFBVidVal = Utils.createEditableJTextField(5);
        _DfltFBVidVal.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxF.add(_DfltFBVidVal);

        FibRulBox.add(DefVlanIdBoxF);

        final JPanel DefPriNumBoxF = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutx = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxF.setLayout(flowLayoutx);

        _DfltFBPriVal = Utils.createEditableJTextField(5);
        _DfltFBPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));
        DefPriNumBoxF.add(_DfltFBPriVal);


        // The toggle writes c4tef100VlanPriLimitTbl for _instance1. The key is captured now, so a
        // later change to _instance1 does not reach this toggle.
        _LimitPriorityCtl[0] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        // The control is kept visible even when the device reports the feature as unsupported.
        _LimitPriorityCtl[0].setShowOnNotSupported(true);
        _LimitPriorityCtl[0].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_LimitPriorityCtl[0],
                        _mibDataZ, "c4tef100VlanPriLimitTbl", _instance1));

        _LimitPriorityCtl[0].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[0].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[0].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxF.add(_LimitPriorityCtl[0]);

        FibRulBox.add(DefPriNumBoxF);


        final JPanel TPRulBox = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_LTPRULE"));
        final GridLayout GridTP = new GridLayout(2, 3, 0, 0);

        TPRulBox.setLayout(GridTP);

        final JPanel IngNoPPanel1 = new JPanel();
        IngNoPPanel1.setLayout(new javax.swing.BoxLayout(IngNoPPanel1, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel1.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleTP.setBackground(Color.white);
        IngRuleTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"));
        IngRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleTP.setActionCommand("0");
        IngRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel1.add(IngRuleTP);

        IngRuleTP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleTP.setActionCommand("1");
                } else {
                    IngRuleTP.setActionCommand("2");
                }
            }
        });

        TPRulBox.add(IngNoPPanel1);

        final JPanel EgrNoPPanel1 = new JPanel();
        EgrNoPPanel1.setLayout(new javax.swing.BoxLayout(EgrNoPPanel1, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel1.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleTP.setBackground(Color.white);
        EgrRuleTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleTP.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleTP.setActionCommand("0");
        // The forward label is not one of this box's items, so the selection the box ends up with
        // depends on how JComboBox handles an item it does not contain.
        EgrRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        EgrNoPPanel1.add(EgrRuleTP);

        EgrRuleTP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleTP.setActionCommand("1");
                } else {
                    EgrRuleTP.setActionCommand("2");
                }
            }
        });

        TPRulBox.add(EgrNoPPanel1);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxT = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayoutT = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxT.setLayout(flowLayoutT);

        _DfltTPVidVal = Utils.createEditableJTextField(5);
        _DfltTPVidVal.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxT.add(_DfltTPVidVal);

        TPRulBox.add(DefVlanIdBoxT);


        final JPanel DefPriNumBoxT = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutT2 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxT.setLayout(flowLayoutT2);

        _DfltTPPriVal = Utils.createEditableJTextField(5);
        _DfltTPPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
        DefPriNumBoxT.add(_DfltTPPriVal);

        _LimitPriorityCtl[1] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[1].setShowOnNotSupported(true);
        _LimitPriorityCtl[1].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_LimitPriorityCtl[1], _mibDataZ,
                        "c4tef100VlanPriLimitTbl", _instance2));

        _LimitPriorityCtl[1].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[1].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[1].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxT.add(_LimitPriorityCtl[1]);

        TPRulBox.add(DefPriNumBoxT);



        final JPanel FibRulBox1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_RFBRULE"));
        final GridLayout loopBoxLayout1 = new GridLayout(2, 3, 0, 0);

        FibRulBox1.setLayout(loopBoxLayout1);

        final JPanel IngNoPPanel2 = new JPanel();
        IngNoPPanel2.setLayout(new javax.swing.BoxLayout(IngNoPPanel2, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel2.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleFiber1.setBackground(Color.white);
        IngRuleFiber1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VIDMIS"));
        IngRuleFiber1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleFiber1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleFiber1.setActionCommand("0");
        IngRuleFiber1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel2.add(IngRuleFiber1);

        IngRuleFiber1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleFiber1.setActionCommand("1");
                } else {
                    IngRuleFiber1.setActionCommand("2");
                }
            }
        });
        FibRulBox1.add(IngNoPPanel2);

        final JPanel EgrNoPPanel2 = new JPanel();
        EgrNoPPanel2.setLayout(new javax.swing.BoxLayout(EgrNoPPanel2, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel2.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleFiber1.setBackground(Color.white);
        EgrRuleFiber1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleFiber1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleFiber1.setActionCommand("0");
        EgrRuleFiber1.setSelectedItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrNoPPanel2.add(EgrRuleFiber1);

        EgrRuleFiber1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleFiber1.setActionCommand("1");
                } else {
                    EgrRuleFiber1.setActionCommand("2");
                }
            }
        });
        FibRulBox1.add(EgrNoPPanel2);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxF1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxF1.setLayout(flowLayout1);

        _DfltFBVidVal1 = Utils.createEditableJTextField(5);
        _DfltFBVidVal1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxF1.add(_DfltFBVidVal1);

        FibRulBox1.add(DefVlanIdBoxF1);

        final JPanel DefPriNumBoxF1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutx1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxF1.setLayout(flowLayoutx1);

        _DfltFBPriVal1 = Utils.createEditableJTextField(5);
        _DfltFBPriVal1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));
        DefPriNumBoxF1.add(_DfltFBPriVal1);

        _LimitPriorityCtl[2] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[2].setShowOnNotSupported(true);
        _LimitPriorityCtl[2].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_LimitPriorityCtl[2], _mibDataZ,
                        "c4tef100VlanPriLimitTbl", _instance8));

        _LimitPriorityCtl[2].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[2].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[2].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxF1.add(_LimitPriorityCtl[2]);

        FibRulBox1.add(DefPriNumBoxF1);


        final JPanel TPRulBox1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_RTPRULE"));
        final GridLayout GridTP1 = new GridLayout(2, 3, 0, 0);

        TPRulBox1.setLayout(GridTP1);

        final JPanel IngNoPPanel3 = new JPanel();
        IngNoPPanel3.setLayout(new javax.swing.BoxLayout(IngNoPPanel3, javax.swing.BoxLayout.X_AXIS));
        IngNoPPanel3.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS")));

        IngRuleTP1.setBackground(Color.white);
        IngRuleTP1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"));
        IngRuleTP1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
        IngRuleTP1.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngRuleTP1.setActionCommand("0");
        IngRuleTP1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        IngNoPPanel3.add(IngRuleTP1);

        IngRuleTP1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    IngRuleTP1.setActionCommand("1");
                } else {
                    IngRuleTP1.setActionCommand("2");
                }
            }
        });

        TPRulBox1.add(IngNoPPanel3);

        final JPanel EgrNoPPanel3 = new JPanel();
        EgrNoPPanel3.setLayout(new javax.swing.BoxLayout(EgrNoPPanel3, javax.swing.BoxLayout.X_AXIS));
        EgrNoPPanel3.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT")));

        EgrRuleTP1.setBackground(Color.white);
        EgrRuleTP1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
        EgrRuleTP1.addItem(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
        EgrRuleTP1.setActionCommand("0");
        EgrRuleTP1.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
        EgrNoPPanel3.add(EgrRuleTP1);

        EgrRuleTP1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cmd;
                cmd = e.getActionCommand();
                if (cmd.equals("0")) {
                    EgrRuleTP1.setActionCommand("1");
                } else {
                    EgrRuleTP1.setActionCommand("2");
                }
            }
        });

        TPRulBox1.add(EgrNoPPanel3);

        // Default VLAN ID panel
        final JPanel DefVlanIdBoxT1 = new GroupBox(Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN"));
        final FlowLayout flowLayoutT1 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefVlanIdBoxT1.setLayout(flowLayoutT1);

        _DfltTPVidVal1 = Utils.createEditableJTextField(5);
        _DfltTPVidVal1.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
        DefVlanIdBoxT1.add(_DfltTPVidVal1);

        TPRulBox1.add(DefVlanIdBoxT1);


        final JPanel DefPriNumBoxT1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
        final FlowLayout flowLayoutT21 = new FlowLayout(FlowLayout.LEADING, 5, 0);
        DefPriNumBoxT1.setLayout(flowLayoutT21);

        _DfltTPPriVal1 = Utils.createEditableJTextField(5);
        _DfltTPPriVal1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
        DefPriNumBoxT1.add(_DfltTPPriVal1);

        _LimitPriorityCtl[3] = new EnableDisableControl(null, null, 2, 3, BTN_INSETS,
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"),
                Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
        _LimitPriorityCtl[3].setShowOnNotSupported(true);
        _LimitPriorityCtl[3].setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_LimitPriorityCtl[3], _mibDataZ,
                        "c4tef100VlanPriLimitTbl", _instance9));

        _LimitPriorityCtl[3].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_STAT"));
        _LimitPriorityCtl[3].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"));
        _LimitPriorityCtl[3].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

        DefPriNumBoxT1.add(_LimitPriorityCtl[3]);

        TPRulBox1.add(DefPriNumBoxT1);

        /***********************************************************************
         *	VLAN Table begin
         */

        JPanel grpDevPanel = new JPanel();
        // The plain JPanel created on the line above is replaced right away; only the GroupBox is
        // used.
        grpDevPanel = new GroupBox("VLAN table entries");

        // Seventeen rows of five columns: one header row plus table rows 1..16. Each loop pass
        // must add exactly five components, or the cells shift into the wrong columns.
        JPanel grid = new JPanel(new GridLayout(17, 5, 0, 0));

        for (int i = 0; i <= 16; i++) {

            if (i < 1) {

                JLabel ITPan = new JLabel("#", SwingConstants.CENTER);

                grid.add(ITPan);
                ITPan = new JLabel("Active", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("FilterID", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("VLAN ID", SwingConstants.CENTER);
                grid.add(ITPan);

                ITPan = new JLabel("Action", SwingConstants.CENTER);
                grid.add(ITPan);

            } else {


                // The row number shown is the same index used in the arrays and in the MIB
                // instance key.
                String Item = "  " + i + "  ";
                JLabel ITPan = new JLabel(Item, SwingConstants.CENTER);
                grid.add(ITPan);


                _vlanActv[i] = new JComboBox();
                _vlanActv[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"));
                _vlanActv[i].addItem("Active");
                _vlanActv[i].addItem("Inactive");
                _vlanActv[i].setAlignmentX(JComboBox.LEFT_ALIGNMENT);

                // The command has the form "<state>-<row>". The row lets one listener shape find
                // its own row. The state letter goes "a" -> "b" on the first event, then "c" on
                // every later one. For example, "a-7" becomes "b-7", then "c-7".
                String im = "a-" + i;
                _vlanActv[i].setActionCommand(im);
                // Rows start as Inactive. This selection happens before the listener is added, so
                // the command stays "a-".
                _vlanActv[i].setSelectedIndex(1);
                _vlanActv[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, imb, imc;
                        cmd = e.getActionCommand();
                        // The first character is the state letter. substring(2) skips the letter
                        // and the dash, so "b-12" gives row 12. Any command not in this form would
                        // make parseInt throw.
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        imb = "b-" + port;
                        imc = "c-" + port;
                        if (c1.equals("a")) {
                            _vlanActv[port].setActionCommand(imb);
                        } else {
                            _vlanActv[port].setActionCommand(imc);
                        }
                    }
                });

                grid.add(_vlanActv[i]);

                _vlanFID[i] = new JComboBox();
                _vlanFID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_FID"));
                // The items are "0".."16" in order, so the selected index equals the filter ID.
                // The update button depends on this and sends the index as the value.
                _vlanFID[i].addItem("0");
                _vlanFID[i].addItem("1");
                _vlanFID[i].addItem("2");
                _vlanFID[i].addItem("3");
                _vlanFID[i].addItem("4");
                _vlanFID[i].addItem("5");
                _vlanFID[i].addItem("6");
                _vlanFID[i].addItem("7");
                _vlanFID[i].addItem("8");
                _vlanFID[i].addItem("9");
                _vlanFID[i].addItem("10");
                _vlanFID[i].addItem("11");
                _vlanFID[i].addItem("12");
                _vlanFID[i].addItem("13");
                _vlanFID[i].addItem("14");
                _vlanFID[i].addItem("15");
                _vlanFID[i].addItem("16");
                _vlanFID[i].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
                // Filter ID 0 is the default for every row.
                _vlanFID[i].setSelectedIndex(0);
                im = "a-" + i;
                _vlanFID[i].setActionCommand(im);

                _vlanFID[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, imb, imc;
                        cmd = e.getActionCommand();
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        imb = "b-" + port;
                        imc = "c-" + port;
                        if (c1.equals("a")) {
                            _vlanFID[port].setActionCommand(imb);
                        } else {
                            _vlanFID[port].setActionCommand(imc);
                        }
                    }
                });

                grid.add(_vlanFID[i]);

                _vlanVID[i] = Utils.createEditableJTextField(5);
                _vlanVID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID"));
                _vlanVID[i].setAlignmentX(JTextField.LEFT_ALIGNMENT);
                grid.add(_vlanVID[i]);

                _UpDateVLAN[i] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_UPDSMT"));
                _UpDateVLAN[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_UPDSMT"));
                im = "a-" + i;
                _UpDateVLAN[i].setActionCommand(im);
                // Writes one table row to the MIB. The instance key is "<row>.<cabinet>.<slot>",
                // read when the button is clicked. For example, row 3 in cabinet 1, slot 4 gives
                // "3.1.4".
                _UpDateVLAN[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd;
                        String c1, c2, rs, xx;
                        int x;
                        cmd = e.getActionCommand();
                        c1 = cmd.substring(0, 1);
                        c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String instance2 = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                        x = _vlanFID[port].getSelectedIndex();
                        rs = x + "";
                        _mibDataZ.setValue("c4tef100VlanTblFilterIdTbl", instance2, rs);
                        xx = _vlanVID[port].getText();
                        // The VLAN ID text is sent unchecked, so an empty field is written as an
                        // empty value.
                        _mibDataZ.setValue("c4tef100VlanTblVlanIdTbl", instance2, xx);
                        x = _vlanActv[port].getSelectedIndex();
                        // Validity is index+1: Active (index 0) is sent as "1" and Inactive (index
                        // 1) as "2". Reordering the items would change what is written.
                        rs = x + 1 + "";
                        _mibDataZ.setValue("c4tef100VlanTblValidTbl", instance2, rs);
                        VLANUpdated = 1;
                    }
                });

                grid.add(_UpDateVLAN[i]);

            }


        }

        /***********************************************************************
         *	VLAN Table end
         */


        grpDevPanel.add(grid);

        SubBox1.add(_SaveVLANChangesL);
        SubBox1.add(_SaveVLANChangesR);

        SubBox3.add(FibRulBox);
        SubBox3.add(TPRulBox);
        SubBox3.add(FibRulBox1);
        SubBox3.add(TPRulBox1);

        SubBox2.add(SubBox3);
        SubBox2.add(grpDevPanel);

        vlanTab.add(SubBox1);
        vlanTab.add(SubBox2);

        // Both rows are added hidden. They only show once something else in the class makes them
        // visible.
        SubBox1.setVisible(false);
        SubBox2.setVisible(false);
    }


    /**
     * Base-10 logarithm using the natural-log ratio. For example, log10(1000) = 6.9078 / 2.3026 =
     * 3. Zero gives -Infinity, and a negative input gives NaN.
     */
    public static double log10(double d) {
        return Math.log(d) / Math.log(10);
    }

    /**
     * Stacks a label above the field, both left-aligned so BoxLayout does not centre them. The
     * field's alignment is changed on the caller's object.
     */
    private JPanel _labeledTextPanel(String label, JTextField field) {
        final JPanel p = new JPanel();
        final JLabel l = new JLabel(label);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);
        return p;
    }

    /**
     * A label on top, then the field followed by a trailing label (such as a unit) on one line.
     */
    private JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
        final JPanel p = new JPanel();
        final JPanel p2 = new JPanel();
        final JLabel l = new JLabel(label);
        final JLabel l2 = new JLabel(label2);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        l2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);
        return p;
    }

    /**
     * Label1 on top, then one line of field1, label2, field2, label3. For example, "Range" above
     * "[10] to [20] ms".
     */
    private JPanel _labeledDblTextPanel(String label1, JTextField field1,
                                        String label2, JTextField field2, String label3) {
        final JPanel p = new JPanel();
        final JLabel la = new JLabel(label1);

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        la.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        final JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        field1.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        field2.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        final JLabel lb = new JLabel(label2);
        final JLabel lc = new JLabel(label3);
        lb.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        lc.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        pa.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);

        p.add(la);
        p.add(pa);
        return p;
    }
}
