package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Insets;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCgfeb105 extends BaseDevice {

    private JPanel _dmiPanel[];
    private JPanel _dmiRxPowerPanel, _dmiRxTempPanel, _dmiBiasCurrPanel,
            _dmiTxPowerPanel, _RxPowerIntrBox;
    private JTextField _DmiRxPower1[], _DmiRxPower2[], _DmiTempC[], _DmiTempF[], _DmiBiasCurr[],
            _DmiTxPower1[], _DmiTxPower2[];
    private TextEditControl _RxPwrIntThrh[], _RxPwrIntThrh1[];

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
    private LabeledStateBox[] _TPwrAlLoAlrm;
    private LabeledStateBox[] _TPwrAlHiAlrm;

    private LabeledStateBox _IntrusionDet[];

    // Builds the per-port DMI panel with its receive power, temperature, bias current and
    // transmit power readings, their alarm boxes and the receive power intrusion controls.
    private JPanel getDMIPanel(int port) {

        // The port is 1-based and every per-port array is indexed by port - 1, so port 1 uses slot
        // 0. All these arrays must already be allocated with at least port slots, or this line
        // throws.
        _dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));

        _dmiPanel[port - 1].setAlignmentX(0f);
        _dmiPanel[port - 1].setAlignmentY(0f);
        Insets ins = new Insets(0, 0, 0, 0);

        _DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));

        _DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));

        // These panel fields are overwritten on every call, so after building several ports they
        // hold only the last port's panels. Per-port access goes through the arrays instead.
        _dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
                _DmiRxPower1[port - 1], "uW  ",
                _DmiRxPower2[port - 1], "dBm");

        // Ten components go into this 6 x 2 grid, and the order of the add calls decides their
        // cells. Each reading is followed by its alarm box, then come the intrusion threshold box
        // and the intrusion indicator.
        _dmiPanel[port - 1].add(_dmiRxPowerPanel);

        // This is a local variable rather than a field, so only the state boxes stored in the
        // arrays stay reachable after the method returns.
        JPanel _RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));

        // One row of six cells, one for each alarm state box added below.
        _RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        _RxPwrAlarmBox.setAlignmentX(0f);
        _RxPwrAlarmBox.setAlignmentY(0f);

        // Each state box has two states. State 1 gets the signal colour and state 2 is always
        // gray, so whatever updates these boxes must use the same state numbers.
        _RPwrAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _RPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _RPwrAlNormal[port - 1].setStateColor(2, Color.gray);

        _RPwrAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _RPwrAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _RPwrAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _RPwrAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _RPwrAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _RPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _RPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _RPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        // The add order is not the creation order. Unsupported is created second but added last,
        // so it sits at the right-hand end after the warning and alarm boxes. The other three
        // alarm boxes use the same order, and changing it here alone would misalign the columns
        // between boxes.
        _RxPwrAlarmBox.add(_RPwrAlNormal[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlLoWarn[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlHiWarn[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlLoAlrm[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlHiAlrm[port - 1]);
        _RxPwrAlarmBox.add(_RPwrAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(_RxPwrAlarmBox);

        // Temperature is shown in both Celsius and Fahrenheit in two read-only fields. Whatever
        // fills them is expected to write both.
        _DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempC[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));

        _DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempF[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));

        // The unit strings carry trailing spaces, as in "uW  " above. These spaces pad the gap
        // before the second field in the double-text panel.
        _dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
                _DmiTempC[port - 1], "\u00baC   ",
                _DmiTempF[port - 1], "\u00baF");

        _dmiPanel[port - 1].add(_dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));

        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(0f);
        TempAlarmBox.setAlignmentY(0f);

        _TempAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TempAlNormal[port - 1].setStateColor(1, Color.green);
        _TempAlNormal[port - 1].setStateColor(2, Color.gray);

        _TempAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _TempAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _TempAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _TempAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _TempAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _TempAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _TempAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _TempAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TempAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TempAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _TempAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TempAlarmBox.add(_TempAlNormal[port - 1]);
        TempAlarmBox.add(_TempAlLoWarn[port - 1]);
        TempAlarmBox.add(_TempAlHiWarn[port - 1]);
        TempAlarmBox.add(_TempAlLoAlrm[port - 1]);
        TempAlarmBox.add(_TempAlHiAlrm[port - 1]);
        TempAlarmBox.add(_TempAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(TempAlarmBox);

        // This field is six characters wide, while the other readings use five.
        _DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
        _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));

        // Bias current has a single reading in uA, so it uses the single-field panel helper
        // instead of the double one.
        _dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
                _DmiBiasCurr[port - 1], "uA");

        _dmiPanel[port - 1].add(_dmiBiasCurrPanel);

        // The bias alarm box is built the same way as the receive power and temperature boxes: six
        // two-state boxes with the same colours, added in the same order.
        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));

        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(0f);
        BiasAlarmBox.setAlignmentY(0f);

        _BiasAlNormal[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal[port - 1].setStateColor(1, Color.green);
        _BiasAlNormal[port - 1].setStateColor(2, Color.gray);

        _BiasAlUnsupp[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiWarn[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiAlrm[port - 1] = new LabeledStateBox(2,
                Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _BiasAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        BiasAlarmBox.add(_BiasAlNormal[port - 1]);
        BiasAlarmBox.add(_BiasAlLoWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlHiWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlLoAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlHiAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlUnsupp[port - 1]);

        _dmiPanel[port - 1].add(BiasAlarmBox);

        // Transmit power mirrors receive power, with a uW field followed by a dBm field.
        _DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));

        _DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));

        _dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
                _DmiTxPower1[port - 1], "uW  ",
                _DmiTxPower2[port - 1], "dBm");

        _dmiPanel[port - 1].add(_dmiTxPowerPanel);

        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));

        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TxPwrAlarmBox.setAlignmentX(0f);
        TxPwrAlarmBox.setAlignmentY(0f);

        // Same six-state pattern as the other three alarm boxes, with the constructor call kept on
        // one line.
        _TPwrAlNormal[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _TPwrAlNormal[port - 1].setStateColor(2, Color.gray);

        _TPwrAlUnsupp[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _TPwrAlLoWarn[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _TPwrAlHiWarn[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

        _TPwrAlLoAlrm[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _TPwrAlHiAlrm[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _TPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TxPwrAlarmBox.add(_TPwrAlNormal[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp[port - 1]);


        // Adding the transmit alarm box fills the eighth cell. The intrusion controls take the
        // last two.
        _dmiPanel[port - 1].add(TxPwrAlarmBox);

        // Both threshold controls share one button label and one tooltip, so only the unit text
        // tells them apart.
        String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");

        String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");

        JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

        // This box has three rows: the heading label, then the uW threshold control, then the dBm
        // threshold control. It is a field, so each call replaces the previous port's box, and
        // only the per-port threshold arrays keep every port's controls.
        _RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
        _RxPowerIntrBox.setAlignmentX(0f);
        _RxPowerIntrBox.add(l);

        // Unlike the read-only DMI fields, these controls are editable and each has its own set
        // button. The two controls are separate objects, so anything meant to keep the uW and dBm
        // values in step must update both.
        _RxPwrIntThrh[port - 1] = new TextEditControl(5, "uW", setLabel);
        _RxPwrIntThrh[port - 1].setTextToolTipText(toolLabel);
        _RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

        _RxPwrIntThrh1[port - 1] = new TextEditControl(5, "dBm", setLabel);
        _RxPwrIntThrh1[port - 1].setTextToolTipText(toolLabel);
        _RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);

        _dmiPanel[port - 1].add(_RxPowerIntrBox);

        // The intrusion indicator is a single two-state box, red in state 1 and gray in state 2.
        // There is no normal or unsupported companion box.
        _IntrusionDet[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
        _IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
        _IntrusionDet[port - 1].setStateColor(1, Color.red);
        _IntrusionDet[port - 1].setStateColor(2, Color.gray);
        // Left alignment matches the other children of the DMI panel, which are all set to an X
        // alignment of 0.
        _IntrusionDet[port - 1].setAlignmentX(0f);
        _dmiPanel[port - 1].add(_IntrusionDet[port - 1]);

        // The same panel that was stored in the array is returned, so the caller and the array
        // share one instance. Calling this again for the same port replaces every per-port entry
        // and builds a new panel.
        return _dmiPanel[port - 1];

    }

}
