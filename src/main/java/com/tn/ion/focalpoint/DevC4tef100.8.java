package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice {

    private String _instance1;

    private boolean EtherPortIn;
    private int LocPortBegin;
    private int LocPortEnd;

    private int _portsSupported;
    private String[] _link;

    private DeviceInfoPanel _devInfoPanel;
    private JTextField _fwRevTextL;
    private JTextField _fwRevTextR;
    private ImagePanel _configModeL;
    private ImagePanel _configModeR;
    private ConfigMgmt _configMgmtTab;
    private JPanel _mainTab;

    JComboBox[] _lineSet;
    JComboBox[] _baudSpeed;
    JComboBox[] _serParity;

    private int _detSubDevCount;
    protected   MibData       _mibDataX;
    protected   MibData       _mibDataY;
    protected   MibData       _mibDataZ;

    protected   MibData       _mibDataF1;
    protected   MibData       _mibDataF7;

    protected   MibData       _mibDataE2;
    protected   MibData       _mibDataE9;

    protected   MibData       _mibDataRL;
    protected   MibData       _mibDataRR;

    /**
     * Disposes the dialog, the config tab and every MIB data holder, then clears the cached
     * widgets so the details can be rebuilt. Each holder is checked for null first, so calling
     * this twice does no harm. It is synchronized so it cannot overlap another synchronized call
     * on this device.
     */
    public synchronized void disposeDetailsA() {
         if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
        if (_configMgmtTab != null) {
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }
        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }
        if (_mibDataX != null) {
            _mibDataX.dispose();
            _mibDataX = null;
        }
        if (_mibDataY != null) {
            _mibDataY.dispose();
            _mibDataY = null;
        }
        if (_mibDataZ != null) {
            _mibDataZ.dispose();
            _mibDataZ = null;
        }
        if (_mibDataF1 != null) {
            _mibDataF1.dispose();
            _mibDataF1 = null;
        }
        if (_mibDataF7 != null) {
            _mibDataF7.dispose();
            _mibDataF7 = null;
        }
        if (_mibDataE2 != null) {
            _mibDataE2.dispose();
            _mibDataE2 = null;
        }
        if (_mibDataE9 != null) {
            _mibDataE9.dispose();
            _mibDataE9 = null;
        }
        if (_mibDataRL != null) {
            _mibDataRL.dispose();
            _mibDataRL = null;
        }
        if (_mibDataRR != null) {
            _mibDataRR.dispose();
            _mibDataRR = null;
        }
        _detSubDevCount = 0;
        _devInfoPanel = null;
        _fwRevTextL = null;
        _fwRevTextR = null;
        _configModeL = null;
        _configModeR = null;
        _mainTab = null;
    }    // disposeDetailsA

    @Override
    public String getDeviceSummary() {
        String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String fwRev = _summMibData.getValue("c4tef100MRevision", _instance1);
        String model = AppUtils.getDeviceModel("C4TEF100",fwRev);
        String type = "";
        String tpLinkStatus = "";
        MessageFormat msgFormat = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

        // The port list is added only when at least six ports are supported. Otherwise only the
        // model, description and slot are shown, with an empty link section, and the groups label
        // uses a different spelling.
        if (_portsSupported >= 6) {
            // An end index above 5 means a seventh port is present, which selects the seven-port
            // description.
            if (LocPortEnd > 5) {
                type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_7");
            }else {
                type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_6");
            }
            // LocPortBegin and LocPortEnd are zero-based and inclusive, and _link must hold an
            // entry for each index in that range. Ports are shown one-based, so index 0 prints as
            // port 1. Link code "1" is up and "2" is down, and any other code is shown as unknown
            // with the raw code in brackets.
            for(int i=LocPortBegin; i<=LocPortEnd; i++) {
                Object[] formArgs = { " " + String.valueOf(i+1) };
                tpLinkStatus += msgFormat.format(formArgs);
		String status = "";
                if (_link[i].equals("1")) {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
                } else if (_link[i].equals("2")) {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
                } else {
                    status = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
                }
                status = status + "("+ _link[i] + ")";
                tpLinkStatus += (labelSep + status + "\n");
            }

            return Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model   + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + type    + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
                 + "c4tef100Groups"
                 + labelSep + getDeviceGroupControlString() + "\n"
                 + tpLinkStatus + "\n";
        } else {
             type = Utils.getResourceString("DEVICE_SUM_C4TEF100_DESC_6");
             return Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model   + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + type    + "\n"
                 + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
                 + "C4TEF100Groups"
                 + labelSep + getDeviceGroupControlString() + "\n"
                 + tpLinkStatus + "\n";
        }
    }

    /**
     * Builds the line-setting row for one index. The item order must match the table's values,
     * because the value sent is the index plus one.
     */
    private JPanel getLSetPanel( int rem_flag ) {
        JPanel LineSetPanel = new JPanel();
        LineSetPanel.setLayout( new BoxLayout( LineSetPanel, BoxLayout.X_AXIS));
        LineSetPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET")));
        _lineSet[rem_flag] = new JComboBox();
        _lineSet[rem_flag].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        _lineSet[rem_flag].addItem("E1");
        _lineSet[rem_flag].addItem("DS1 -22.5dB LBO");
        _lineSet[rem_flag].addItem("DS1 -15dB LBO");
        _lineSet[rem_flag].addItem("DS1 -7.5dB LBO");
        _lineSet[rem_flag].addItem("DS1 0dB LBO");
        _lineSet[rem_flag].addItem("J1, 0-655 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 533-655 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 399-533 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 266-399 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 133-266 Ft.");
        _lineSet[rem_flag].addItem("DSX-1 0-133 Ft.");
        // The trailing blank item gives the combo an entry that maps to no line setting. Selecting
        // it sends the index plus one, which here is 12.
        _lineSet[rem_flag].addItem("");
        _lineSet[rem_flag].setActionCommand("a");
        _lineSet[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);
        LineSetPanel.add(_lineSet[rem_flag]);
        // Each index gets the listener that carries that same index. Index 6 has no case of its
        // own, so it falls through to the else branch and gets ComboListener0, as does any index
        // not listed.
        if (rem_flag == 1) {
            ComboListener1 myListener1 = new ComboListener1();
            _lineSet[rem_flag].addActionListener(myListener1);
        } else if (rem_flag == 2) {
            ComboListener2 myListener2 = new ComboListener2();
            _lineSet[rem_flag].addActionListener(myListener2);
        } else if (rem_flag == 3) {
            ComboListener3 myListener3 = new ComboListener3();
            _lineSet[rem_flag].addActionListener(myListener3);
        } else if (rem_flag == 4){
            ComboListener4 myListener4 = new ComboListener4();
            _lineSet[rem_flag].addActionListener(myListener4);
        } else if (rem_flag == 5) {
            ComboListener5 myListener5 = new ComboListener5();
            _lineSet[rem_flag].addActionListener(myListener5);
        } else if (rem_flag == 7) {
            ComboListener7 myListener7 = new ComboListener7();
            _lineSet[rem_flag].addActionListener(myListener7);
        } else if (rem_flag == 8) {
            ComboListener8 myListener8 = new ComboListener8();
            _lineSet[rem_flag].addActionListener(myListener8);
        } else if (rem_flag == 9) {
            ComboListener9 myListener9 = new ComboListener9();
            _lineSet[rem_flag].addActionListener(myListener9);
        } else if (rem_flag == 10) {
            ComboListener10 myListener10 = new ComboListener10();
            _lineSet[rem_flag].addActionListener(myListener10);
        } else if (rem_flag == 11) {
            ComboListener11 myListener11 = new ComboListener11();
            _lineSet[rem_flag].addActionListener(myListener11);
        } else if (rem_flag == 12) {
            ComboListener12 myListener12 = new ComboListener12();
            _lineSet[rem_flag].addActionListener(myListener12);
        } else {
            ComboListener0 myListener0 = new ComboListener0();
            _lineSet[rem_flag].addActionListener(myListener0);
        }
        return LineSetPanel;
    }

    /**
     * Combo 0 drives three line entries, 0, 6 and 7, so one choice on it is written for all three.
     * Each entry flips its own combo's command on the first pass, so _lineSet[6] and _lineSet[7]
     * must already be built, or this throws.
     */
    class ComboListener0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(0,cmd);
            doComboAct(6,cmd);
            doComboAct(7,cmd);
        }
    }

    class ComboListener1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(1,cmd);
        }
    }
    class ComboListener2 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(2,cmd);
        }
    }
    class ComboListener3 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(3,cmd);
        }
    }
    class ComboListener4 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(4,cmd);
        }
    }
    class ComboListener5 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(5,cmd);
        }
    }
    class ComboListener7 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(7,cmd);
        }
    }
    class ComboListener8 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(8,cmd);
        }
    }
    class ComboListener9 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(9,cmd);
        }
    }
    class ComboListener10 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(10,cmd);
        }
    }
    class ComboListener11 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(11,cmd);
        }
    }
    class ComboListener12 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            doComboAct(12,cmd);
        }
    }

    /**
     * Writes one line-setting change to the device, or skips the first event. Precondition:
     * _lineSet[port] is non-null, or the call throws. The first event arrives while the command is
     * still "a", the value set at build time, and it only flips the command to "b" so that loading
     * the current value into the combo writes nothing back. Any later event writes the selection.
     * The table value is the combo index plus one, so "E1" at index 0 is sent as "1", and the
     * instance is port+1, cabinet and slot joined by dots. Example: port 2, cabinet 1, slot 4
     * gives instance "3.1.4".
     */
    public void doComboAct(int port, String cc) {
        if (cc.equals("a")) {
            // first event after set up: only mark the combo as ready
            _lineSet[port].setActionCommand("b");
        } else {
            // If nothing is selected the index is -1, and the value "0" is sent.
            int x = _lineSet[port].getSelectedIndex();
            String rs = ""+(x+1);
            String instance2 = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
            _mibData.setValue("c4tef100T1E1LineSettingTbl",instance2, rs);
            _lineSet[port].setActionCommand("c");
        }
    }

    /**
     * Builds the baud-rate row. Index 0 is local and any other index is remote, handled by
     * ComboListenerB0 and ComboListenerB1.
     */
    private JPanel getBaudPanel( int loc_rem ) {
        JPanel BaudRatePanel = new JPanel();
        BaudRatePanel.setLayout( new BoxLayout( BaudRatePanel, BoxLayout.X_AXIS));
        BaudRatePanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD")));
        _baudSpeed[loc_rem] = new JComboBox();
        _baudSpeed[loc_rem].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD"));
        _baudSpeed[loc_rem].addItem("1200bps");
        _baudSpeed[loc_rem].addItem("2400bps");
        _baudSpeed[loc_rem].addItem("4800bps");
        _baudSpeed[loc_rem].addItem("9600bps");
        _baudSpeed[loc_rem].addItem("19200bps");
        _baudSpeed[loc_rem].addItem("38400bps");
        _baudSpeed[loc_rem].addItem("57600bps");
        _baudSpeed[loc_rem].addItem("115200bps");
        _baudSpeed[loc_rem].addItem("");
        _baudSpeed[loc_rem].setAlignmentX(Component.LEFT_ALIGNMENT);
        _baudSpeed[loc_rem].setActionCommand("a");
        if (loc_rem == 0) {
            ComboListenerB0 myListenerB0 = new ComboListenerB0();
            _baudSpeed[loc_rem].addActionListener(myListenerB0);
        } else {
            ComboListenerB1 myListenerB1 = new ComboListenerB1();
            _baudSpeed[loc_rem].addActionListener(myListenerB1);
        }
        BaudRatePanel.add(_baudSpeed[loc_rem]);
        return BaudRatePanel;
    }

    class ComboListenerB0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            // The "a" to "b" step works the same way as in doComboAct: the first event after build
            // is taken as the initial load and is not written.
            if (cmd.equals("a")) {
                _baudSpeed[0].setActionCommand("b");
            } else {
                int x = _baudSpeed[0].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                // The serial port's table row depends on whether the Ethernet port is present: 7
                // if it is, 6 if not, for the local side. The remote listener uses 14 or 12. The
                // value sent is the baud index plus one, so "1200bps" is sent as "1".
                if (EtherPortIn) {
                    s_port=7;
                } else {
                    s_port=6;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRL.setValue("c4tef100rs232SpeedTbl",instance2, rs);
                _baudSpeed[0].setActionCommand("c");
            }
        }
    }
    class ComboListenerB1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("a")) {
                _baudSpeed[1].setActionCommand("b");
            } else {
                int x = _baudSpeed[1].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=14;
                } else {
                    s_port=12;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRR.setValue("c4tef100rs232SpeedTbl",instance2, rs);
                _baudSpeed[1].setActionCommand("c");
            }
        }
    }
    /**
     * Builds the parity row, with the same local and remote split as the baud row.
     */
    private JPanel getParityPanel( int loc_rem ) {
        JPanel SerParPanel = new JPanel();
        SerParPanel.setLayout( new BoxLayout( SerParPanel, BoxLayout.X_AXIS));
        SerParPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY")));
        _serParity[loc_rem] = new JComboBox();
        _serParity[loc_rem].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY"));
        _serParity[loc_rem].addItem("Even");
        _serParity[loc_rem].addItem("Odd");
        _serParity[loc_rem].addItem("Disabled");
        _serParity[loc_rem].addItem("");
        _serParity[loc_rem].setAlignmentX(Component.LEFT_ALIGNMENT);
        _serParity[loc_rem].setActionCommand("a");
        if (loc_rem == 0) {
            ComboListenerP0 myListenerP0 = new ComboListenerP0();
            _serParity[loc_rem].addActionListener(myListenerP0);
        } else {
            ComboListenerP1 myListenerP1 = new ComboListenerP1();
            _serParity[loc_rem].addActionListener(myListenerP1);
        }
        SerParPanel.add(_serParity[loc_rem]);
        return SerParPanel;
    }

    class ComboListenerP0 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            // Parity follows the same row rule as baud for the local side, using _mibDataRL. The
            // value sent is the index plus one: Even 1, Odd 2, Disabled 3.
            if (cmd.equals("a")) {
                _serParity[0].setActionCommand("b");
            } else {
                int x = _serParity[0].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=7;
                } else {
                    s_port=6;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRL.setValue("c4tef100rs232ParityCfgTbl",instance2, rs);
                _serParity[0].setActionCommand("c");
            }
        }
    }
    class ComboListenerP1 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            // The remote side writes through _mibDataRR, on row 14 if the Ethernet port is present
            // and 12 if not.
            if (cmd.equals("a")) {
                _serParity[1].setActionCommand("b");
            } else {
                int x = _serParity[1].getSelectedIndex();
                String rs = ""+(x+1);
                int s_port;
                if (EtherPortIn) {
                    s_port=14;
                } else {
                    s_port=12;
                }
                String instance2 = s_port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                _mibDataRR.setValue("c4tef100rs232ParityCfgTbl",instance2, rs);
                _serParity[1].setActionCommand("c");
            }
        }
    }

}    // class DevC4tef100
