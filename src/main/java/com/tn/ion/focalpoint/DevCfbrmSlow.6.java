package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {

    DecimalFormat resultFormat = new DecimalFormat("0.000");
    private int[] polling;

    JPanel[] dmiPanel;
    JPanel dmiRxPowerPanel;
    JPanel dmiRxTempPanel;
    JPanel dmiBiasCurrPanel;
    JPanel dmiTxPowerPanel;
    JPanel dmiNomBtPanel;
    JPanel dmiFBWPanel;
    JPanel dmiL9125Panel;
    JPanel dmiL50125Panel;
    JPanel dmiL625125Panel;
    JPanel dmiLCopperPanel;
    JPanel RxPowerIntrBox;
    private JPanel _DmiLinkLenBox;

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

    private LabeledStateBox[] _IntrusionDet;

    /**
     * Builds the DMI panel for one port and stores it in dmiPanel. The port number is 1-based and
     * every per-port array is indexed with port - 1, so all those arrays must already be allocated
     * with at least port entries before this is called. The shared panel fields such as
     * dmiRxPowerPanel, RxPowerIntrBox and _DmiLinkLenBox are reassigned on every call, so after
     * building several ports they refer only to the last port built.
     */
    private JPanel getDMIPanel(final int port) {

        // Six rows of two cells. Components are added in row order, so each measurement panel
        // lands in the left cell and its alarm box in the right cell. Exactly twelve components
        // are added below; adding or removing one shifts every later cell.
        dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));
        dmiPanel[port - 1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
        dmiPanel[port - 1].setAlignmentY(JComponent.TOP_ALIGNMENT);
        Insets insets = new Insets(0, 0, 0, 0);
        // first row DmiRxPower and Alarm
        _DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMIRXPD"));
        // Left cell of row one shows the receive power twice, first in uW and then in dBm.
        dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1[port -
                                             1], "uW  ",
                                         _DmiRxPower2[port -
                                                      1], "dBm");
        dmiPanel[port - 1].add(dmiRxPowerPanel);

        JPanel RxPwrAlarmBox =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
        // One row of six cells, one for each alarm state box added below.
        RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        RxPwrAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        RxPwrAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        // Each state box has two states. State 1 takes the alarm colour and state 2 is gray. The
        // same pattern repeats for the temperature, bias and transmit power boxes.
        _RPwrAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _RPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _RPwrAlNormal[port - 1].setStateColor(2, Color.gray);

            _RPwrAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _RPwrAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _RPwrAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _RPwrAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _RPwrAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _RPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _RPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _RPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        // The boxes are added in a different order from the one they are created in. The display
        // order is Normal, low warning, high warning, low alarm, high alarm, and then unsupported
        // last. Keep the same order in all four alarm boxes so their columns line up.
        RxPwrAlarmBox.add(_RPwrAlNormal[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlLoWarn[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlHiWarn[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm[port - 1]);
        RxPwrAlarmBox.add(_RPwrAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(RxPwrAlarmBox);

        //Second row DmiRxTemp and Alarm
        _DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempC[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTempF[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITMPF"));
        dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC[port -
                                             1], "\u00baC   ",
                                         _DmiTempF[port -
                                                   1], "\u00baF");
        dmiPanel[port - 1].add(dmiRxTempPanel);

        // This box has the same six-state layout as the receive power alarm box.
        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        TempAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _TempAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _TempAlNormal[port - 1].setStateColor(1, Color.green);
        _TempAlNormal[port - 1].setStateColor(2, Color.gray);

            _TempAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _TempAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _TempAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _TempAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _TempAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _TempAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _TempAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _TempAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _TempAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _TempAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _TempAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TempAlarmBox.add(_TempAlNormal[port - 1]);
        TempAlarmBox.add(_TempAlLoWarn[port - 1]);
        TempAlarmBox.add(_TempAlHiWarn[port - 1]);
        TempAlarmBox.add(_TempAlLoAlrm[port - 1]);
        TempAlarmBox.add(_TempAlHiAlrm[port - 1]);
        TempAlarmBox.add(_TempAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(TempAlarmBox);

        //Third row DmiBiasCurrent and Alarm
        _DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
        _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIBIC"));
        dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMIBIC"),
                                          _DmiBiasCurr[
                                              port - 1], "uA");
        dmiPanel[port - 1].add(dmiBiasCurrPanel);

        // This box has the same six-state layout as the receive power alarm box.
        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        BiasAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _BiasAlNormal[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal[port - 1].setStateColor(1, Color.green);
        _BiasAlNormal[port - 1].setStateColor(2, Color.gray);

        _BiasAlUnsupp[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
        _BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);

        _BiasAlLoWarn[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiWarn[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
        _BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);


        _BiasAlLoAlrm[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);

        _BiasAlHiAlrm[port - 1] =
                new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _BiasAlHiAlrm[port - 1].setStateColor(1, Color.red);
        _BiasAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        BiasAlarmBox.add(_BiasAlNormal[port - 1]);
        BiasAlarmBox.add(_BiasAlLoWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlHiWarn[port - 1]);
        BiasAlarmBox.add(_BiasAlLoAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlHiAlrm[port - 1]);
        BiasAlarmBox.add(_BiasAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(BiasAlarmBox);


        // fourth row DmiTxPower and Alarm
        _DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CMEFG100_TOOLTIP_DMITXPD"));
        dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString(
            "GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1[port -
                                              1], "uW  ",
                                          _DmiTxPower2[port -
                                                       1], "dBm");
        dmiPanel[port - 1].add(dmiTxPowerPanel);

        // This box has the same six-state layout as the receive power alarm box.
        JPanel TxPwrAlarmBox =
                new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TxPwrAlarmBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        TxPwrAlarmBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _TPwrAlNormal[port - 1] =
        new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
            _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
            _TPwrAlNormal[port - 1].setStateColor(1, Color.green);
        _TPwrAlNormal[port - 1].setStateColor(2, Color.gray);

            _TPwrAlUnsupp[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
            _TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
            _TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
            _TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);

            _TPwrAlLoWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
            _TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
            _TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);

            _TPwrAlHiWarn[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
            _TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
            _TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
            _TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);

            _TPwrAlLoAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
            _TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
            _TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
            _TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);

            _TPwrAlHiAlrm[port - 1] =
            new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
            _TPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
            _TPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
            _TPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);

        TxPwrAlarmBox.add(_TPwrAlNormal[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm[port - 1]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp[port - 1]);
        dmiPanel[port - 1].add(TxPwrAlarmBox);


        // Both threshold controls use this label for their set button.
        final String setLabel = Utils.getResourceString(
                "GUI_COMMON_BTN_SET");

        //--------fifth row - Rx power Interrupt Threshold
        final String toolLabel = Utils.getResourceString(
                "GUI_CFMFF100_TOOLTIP_RXPINTTHR");
        JLabel l = new JLabel(
                Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

        // The threshold cell stacks three rows: the label, the uW control and the dBm control.
        // Together they fill the left cell of row five.
        RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
        RxPowerIntrBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        RxPowerIntrBox.add(l);
        _RxPwrIntThrh[port - 1] = new TextEditControl(5,
                "uW", setLabel);
        _RxPwrIntThrh[port - 1].setTextToolTipText(toolLabel);

        // port is final so that both anonymous listeners can capture it. Each listener acts only
        // on the controls and polling entry of its own port.
        _RxPwrIntThrh[port - 1].setActionListener(
            new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The instance string is "port.cabinet.slot". For example, port 2 in cabinet 1,
                // slot 3 gives "2.1.3".
                String subDevInst = port + "." +
                                    getCabinetBiaIndex() + "." +
                                    getSlotIndex();
                // The uW text is sent to the MIB unchanged. Only the dBm field is derived from it.
                String xx = _RxPwrIntThrh[port - 1].getText();
                _mibData.setValue("cfbrm105DmiRxPowerThresholdPTb",
                                 subDevInst, xx);
                double rxDb = mW_to_dB(xx);
                // The dBm mirror uses three decimal places, so a value of -3.0103 shows as
                // "-3.010".
                _RxPwrIntThrh1[port - 1].updateText(
                    resultFormat.format(rxDb));
                // Polling for this port is set to 1 after every write, whatever the entered value.
                polling[port - 1] = 1;
            }
        });


        RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

        _RxPwrIntThrh1[port - 1] = new TextEditControl(5,
                "dBm", setLabel);
        _RxPwrIntThrh1[port - 1].setTextToolTipText(toolLabel);

        _RxPwrIntThrh1[port - 1].setActionListener(
            new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Arithmetically, port - 1 + 1 is just port, so this builds the same
                // "port.cabinet.slot" string as the uW listener.
                String subDevInst = port - 1 + 1 + "." +
                                    getCabinetBiaIndex() + "." +
                                    getSlotIndex();
                String rp;
                double rxp = 0, rxDb = 0;
                long arp = 0;
                String xx = _RxPwrIntThrh1[port - 1].getText();
                // Empty text leaves rxDb, rxp and arp at 0, so the threshold written to the MIB
                // becomes "0".
                rxDb = 0;
                // dBm -> uW
                if (!xx.equals("")) {
                    // Text that is not a number makes parseDouble throw NumberFormatException. In
                    // that case nothing is written and polling is not changed.
                    rxDb = Double.parseDouble(xx);
                    // The dBm value is converted to uW as 10^(dBm/10) * 1000. For example, -10 dBm
                    // gives 10^-1 * 1000 = 100 uW, and 0 dBm gives 1000 uW.
                    rxDb /= 10;
                    rxp = Math.pow(10, rxDb) * 1000;
                    // The result is rounded to a whole number of uW, so small dBm values such as
                    // -40 dBm (0.1 uW) round to 0.
                    arp = Math.round(rxp);
                }
                rp = "" + arp;
                // The uW field is updated with the rounded value, so it shows exactly what is sent
                // to the MIB.
                _RxPwrIntThrh[port - 1].updateText(rp);
                _mibData.setValue("cfbrm105DmiRxPowerThresholdPTb",
                                 subDevInst, rp);
                polling[port - 1] = 1;
            }
        });
        RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);

        // This fills the left cell of row five.
        dmiPanel[port - 1].add(RxPowerIntrBox);

        // This two-state box uses red for state 1 and gray for state 2. It fills the last cell,
        // which is the right cell of row six.
        _IntrusionDet[port - 1] = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
        _IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
        _IntrusionDet[port - 1].setStateColor(1, Color.red);
        _IntrusionDet[port - 1].setStateColor(2, Color.gray);
        _IntrusionDet[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);

        // fibre wavelength, nominal bit rate and link length fields
        _DmiFibWaveLen[port - 1] = Utils.createNonEditJTextField(5);
        _DmiFibWaveLen[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIFIW"));
        dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[port -
                                               1],
                                     "nm");


        _DmiNomBitRate[port - 1] = Utils.createNonEditJTextField(5);
        _DmiNomBitRate[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMINBR"));
        dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMINBR"),
                                       _DmiNomBitRate[port -
                                                      1],
                                       "MBps");

        // The link length box is one row of four cells: 9/125, 50/125, 62.5/125 and copper, in the
        // order they are added. It fills the right cell of row five.
        _DmiLinkLenBox = new GroupBox(
            Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
        _DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
        _DmiLinkLenBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        _DmiLinkLenBox.setAlignmentY(JComponent.TOP_ALIGNMENT);

        _LenSupp9125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp9125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL9125"));
        dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[port -
                                               1],
                                       "m");
         _DmiLinkLenBox.add(dmiL9125Panel);

        _LenSupp50125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp50125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL50125"));
        dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[port -
                                               1],
                                        "m");
        _DmiLinkLenBox.add(dmiL50125Panel);

        _LenSupp625125[port - 1] = Utils.createNonEditJTextField(5);
        _LenSupp625125[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMIL625125"));
        dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMIL625125"),
                                         _LenSupp625125[port -
                                                 1],
                                         "m");
        _DmiLinkLenBox.add(dmiL625125Panel);

        _LenSuppCopper[port - 1] = Utils.createNonEditJTextField(5);
        _LenSuppCopper[port - 1].setToolTipText(Utils.getResourceString(
            "GUI_CFMFF100_TOOLTIP_DMILCopper"));
        dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString(
            "GUI_CFMFF100_LABEL_DMILCopper"),
                                         _LenSuppCopper[port -
                                                 1],
                                         "m");
        _DmiLinkLenBox.add(dmiLCopperPanel);

       // This fills the right cell of row five, next to the threshold controls.
       dmiPanel[port - 1].add(_DmiLinkLenBox);


        // The fibre wavelength panel fills the left cell of row six.
        dmiPanel[port - 1].add(dmiFBWPanel);
        dmiPanel[port - 1].add(_IntrusionDet[port - 1]);

        // The returned panel is the same object that is stored in dmiPanel[port - 1].
        return dmiPanel[port - 1];
    }
}
