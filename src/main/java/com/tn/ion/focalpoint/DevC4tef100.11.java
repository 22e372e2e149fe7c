package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Device view that shows DMI readings and alarm states for each slot. Every array field is indexed
 * by rem_flag, so one entry in each array belongs to one slot.
 */
public class DevC4tef100 extends BaseDevice {
    /**
     * Must be allocated, along with every array below, with a length greater than any rem_flag
     * passed to getDMIPanel. Otherwise the first store throws a NullPointerException or an
     * ArrayIndexOutOfBoundsException.
     */
    JPanel[] dmiPanel;
    /**
     * These four are not per-slot. Each call to getDMIPanel overwrites them, so they always refer
     * to the sub-panels of the slot built most recently.
     */
    JPanel dmiRxPowerPanel;
    JPanel dmiRxTempPanel;
    JPanel dmiBiasCurrPanel;
    JPanel dmiTxPowerPanel;

    /**
     * Read-only display fields, one per slot, filled in getDMIPanel.
     */
    private JTextField[] _DmiTempC;
    private JTextField[] _DmiTempF;
    private JTextField[] _DmiRxPower1;
    private JTextField[] _DmiRxPower2;
    private JTextField[] _DmiBiasCurr;
    private JTextField[] _DmiTxPower1;
    private JTextField[] _DmiTxPower2;

    /**
     * Each measurement has six alarm boxes per slot: normal, high alarm, low alarm, high warning,
     * low warning and unsupported.
     */
    private LabeledStateBox[] _RPwrAlNormal;
    private LabeledStateBox[] _RPwrAlHiAlrm;
    private LabeledStateBox[] _RPwrAlLoAlrm;
    private LabeledStateBox[] _RPwrAlHiWarn;
    private LabeledStateBox[] _RPwrAlLoWarn;
    private LabeledStateBox[] _RPwrAlUnsupp;

    private LabeledStateBox[] _TempAlNormal;
    private LabeledStateBox[] _TempAlHiAlrm;
    private LabeledStateBox[] _TempAlLoAlrm;
    private LabeledStateBox[] _TempAlHiWarn;
    private LabeledStateBox[] _TempAlLoWarn;
    private LabeledStateBox[] _TempAlUnsupp;

    private LabeledStateBox[] _BiasAlNormal;
    private LabeledStateBox[] _BiasAlHiAlrm;
    private LabeledStateBox[] _BiasAlLoAlrm;
    private LabeledStateBox[] _BiasAlHiWarn;
    private LabeledStateBox[] _BiasAlLoWarn;
    private LabeledStateBox[] _BiasAlUnsupp;

    private LabeledStateBox[] _TPwrAlNormal;
    private LabeledStateBox[] _TPwrAlHiAlrm;
    private LabeledStateBox[] _TPwrAlLoAlrm;
    private LabeledStateBox[] _TPwrAlHiWarn;
    private LabeledStateBox[] _TPwrAlLoWarn;
    private LabeledStateBox[] _TPwrAlUnsupp;

    // Builds the DMI (digital diagnostics) panel for one slot: receive power,
    // temperature, bias current and transmit power, each with its alarm box.
    private JPanel getDMIPanel(int rem_flag) {
        // A 4x2 grid fills row by row, so the eight adds below must keep their order. Each row
        // holds one reading followed by its alarm box: receive power, temperature, bias current,
        // then transmit power. Calling again for the same rem_flag replaces that slot's panel and
        // all its components.
        dmiPanel[rem_flag] = new JPanel(new GridLayout2(4,2,0,0));
        dmiPanel[rem_flag].setAlignmentX( Component.LEFT_ALIGNMENT );
        dmiPanel[rem_flag].setAlignmentY( Component.TOP_ALIGNMENT );
        new Insets(0,0,0,0);

        // Width is 5 columns, and createNonEditJTextField makes the field non-editable. Both
        // fields in a pair show the same reading in two units, uW and dBm.
        _DmiRxPower1[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiRxPower1[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiRxPower2[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
        // The labels after each field are unit suffixes. Their trailing spaces put a gap between
        // the first unit and the second field.
        dmiRxPowerPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
                _DmiRxPower1[rem_flag], "uW  ", _DmiRxPower2[rem_flag],"dBm");
        dmiPanel[rem_flag].add(dmiRxPowerPanel);

        // A 1x6 grid lays out one row. Its left-to-right order comes only from the add calls
        // below, not from the order the boxes are created in.
        JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
        RxPwrAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        RxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        RxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );
        // Every alarm box is built with 2 states. State 1 gets the colour that marks its condition
        // (green, yellow, red or blue), and state 2 is always gray.
        _RPwrAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _RPwrAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _RPwrAlNormal [rem_flag].setStateColor (1,Color.green);_RPwrAlNormal [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _RPwrAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _RPwrAlUnsupp [rem_flag].setStateColor (1,Color.blue); _RPwrAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _RPwrAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _RPwrAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _RPwrAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _RPwrAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _RPwrAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _RPwrAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _RPwrAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _RPwrAlLoAlrm [rem_flag].setStateColor(1,Color.red);_RPwrAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _RPwrAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _RPwrAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _RPwrAlHiAlrm [rem_flag].setStateColor (1,Color.red);_RPwrAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        // Display order is normal, low warning, high warning, low alarm, high alarm, unsupported.
        // The temperature, bias and transmit boxes use the same order, so a reader can compare
        // rows column by column.
        RxPwrAlarmBox.add(_RPwrAlNormal [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlLoWarn [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlHiWarn [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm [rem_flag]);
        RxPwrAlarmBox.add(_RPwrAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(RxPwrAlarmBox);

        // Same reading in Celsius and Fahrenheit. cToF below gives the conversion between them.
        _DmiTempC[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTempC[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTempF[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
        dmiRxTempPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
                _DmiTempC[rem_flag], "\u00baC   ",_DmiTempF[rem_flag], "\u00baF");
        dmiPanel[rem_flag].add(dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
        TempAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        TempAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        TempAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );
        _TempAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TempAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TempAlNormal [rem_flag].setStateColor (1,Color.green);_TempAlNormal [rem_flag].setStateColor (2,Color.gray);
        _TempAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TempAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));_TempAlUnsupp [rem_flag].setStateColor (1,Color.blue); _TempAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        // The state-colour and tooltip calls come in a different order here than in the other
        // groups. The end result is the same: state 1 yellow, state 2 gray.
        _TempAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); _TempAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _TempAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _TempAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));_TempAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _TempAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));_TempAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _TempAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));_TempAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));_TempAlLoAlrm [rem_flag].setStateColor (1,Color.red);_TempAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _TempAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));_TempAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));_TempAlHiAlrm [rem_flag].setStateColor (1,Color.red); _TempAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        TempAlarmBox.add(_TempAlNormal [rem_flag]);
        TempAlarmBox.add(_TempAlLoWarn [rem_flag]);
        TempAlarmBox.add(_TempAlHiWarn [rem_flag]);
        TempAlarmBox.add(_TempAlLoAlrm [rem_flag]);
        TempAlarmBox.add(_TempAlHiAlrm [rem_flag]);
        TempAlarmBox.add(_TempAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(TempAlarmBox);


        // Bias current has a single field in uA, so it uses the one-field helper rather than the
        // two-field one.
        _DmiBiasCurr[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiBiasCurr[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));
        // The tooltip and the label both read the same resource key, GUI_CMEFG100_LABEL_DMIBIC.
        dmiBiasCurrPanel  = _labeledTextPanel2(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
                _DmiBiasCurr[rem_flag], "uA");
        dmiPanel[rem_flag].add(dmiBiasCurrPanel);

        // Same six-box layout, colours and order as the receive power group.
        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        BiasAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        BiasAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

        _BiasAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal [rem_flag].setStateColor (1,Color.green);_BiasAlNormal [rem_flag].setStateColor (2,Color.gray);
        _BiasAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp [rem_flag].setStateColor (1,Color.blue); _BiasAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _BiasAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _BiasAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _BiasAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _BiasAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _BiasAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _BiasAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _BiasAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _BiasAlLoAlrm [rem_flag].setStateColor(1,Color.red);_BiasAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _BiasAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _BiasAlHiAlrm [rem_flag].setStateColor (1,Color.red);_BiasAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        BiasAlarmBox.add(_BiasAlNormal [rem_flag]);
        BiasAlarmBox.add(_BiasAlLoWarn [rem_flag]);
        BiasAlarmBox.add(_BiasAlHiWarn [rem_flag]);
        BiasAlarmBox.add(_BiasAlLoAlrm [rem_flag]);
        BiasAlarmBox.add(_BiasAlHiAlrm [rem_flag]);
        BiasAlarmBox.add(_BiasAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(BiasAlarmBox);

        // Transmit power mirrors receive power, with one field in uW and one in dBm.
        _DmiTxPower1[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTxPower1[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2[rem_flag] = Utils.createNonEditJTextField(5);
        _DmiTxPower2[rem_flag].setToolTipText ( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
        dmiTxPowerPanel  = _labeledDblTextPanel(
                Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
                _DmiTxPower1[rem_flag], "uW  ", _DmiTxPower2[rem_flag],"dBm");
        dmiPanel[rem_flag].add(dmiTxPowerPanel);

        // Same six-box layout, colours and order as the other three alarm groups.
        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout (new GridLayout2(1,6,0,0));
        TxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
        TxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

        _TPwrAlNormal [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TPwrAlNormal [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TPwrAlNormal [rem_flag].setStateColor (1,Color.green);_TPwrAlNormal [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlUnsupp [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TPwrAlUnsupp [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TPwrAlUnsupp [rem_flag].setStateColor (1,Color.blue); _TPwrAlUnsupp [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlLoWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TPwrAlLoWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _TPwrAlLoWarn [rem_flag].setStateColor (1,Color.yellow); _TPwrAlLoWarn [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlHiWarn [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TPwrAlHiWarn [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); _TPwrAlHiWarn [rem_flag].setStateColor (1,Color.yellow); _TPwrAlHiWarn [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlLoAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TPwrAlLoAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); _TPwrAlLoAlrm [rem_flag].setStateColor(1,Color.red);_TPwrAlLoAlrm [rem_flag].setStateColor (2,Color.gray);
        _TPwrAlHiAlrm [rem_flag] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TPwrAlHiAlrm [rem_flag].setToolTipText (Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); _TPwrAlHiAlrm [rem_flag].setStateColor (1,Color.red);_TPwrAlHiAlrm [rem_flag].setStateColor (2,Color.gray);
        TxPwrAlarmBox.add(_TPwrAlNormal [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlLoWarn [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlHiWarn [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm [rem_flag]);
        TxPwrAlarmBox.add(_TPwrAlUnsupp [rem_flag]);
        dmiPanel[rem_flag].add(TxPwrAlarmBox);
        
        // Returns the slot's panel, which is also kept in dmiPanel[rem_flag].
        return dmiPanel[rem_flag];
    }
    /**
     * Converts Celsius to Fahrenheit as 9*C/5 + 32. For example, 100 gives 212, 0 gives 32 and -40
     * gives -40.
     */
    public static double cToF(double tempValue) {
      double tempf;
      tempf = (9.0 * tempValue / 5.0) + 32.0;
      Math.round(tempf);
      // Returns tempf as computed. It keeps its fractional part, for example 36.6 gives 97.88.
      return tempf;
    }



}
