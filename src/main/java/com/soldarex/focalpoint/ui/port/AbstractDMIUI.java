/*
 * Builds a Swing panel that shows a pluggable transceiver's feature data, its DMI readings with
 * their alarm lights, and a receive-power intrusion threshold the user can edit. The constructor
 * stores four flags, builds every component, applies visibility from the flags, then registers the
 * one editable field. That order matters because visibility and registration both use components
 * created during the build. updateStatus later re-applies visibility when the flags change.
 * checkValues validates the threshold and writes its dBm value into a second field. Subclasses add
 * the button panel and listeners, and fill the display fields.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.text.DecimalFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract base for DMI views: it owns the layout and the conversion helpers, while subclasses
 * supply buildButtonPanel, addMOListeners and the values put into the fields.
 */
public abstract class AbstractDMIUI extends AbstractUI {
    private static final Log log = LogFactory.getLog(AbstractDMIUI.class);
    /**
     * Three decimal places; checkValues uses it for the dBm threshold, so an input of 100 shows as
     * "-10.000".
     */
    protected static final DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * At least two integer digits and one decimal, so 7.0 formats as "07.0"; it is available to
     * subclasses and is not used in this class.
     */
    protected static final DecimalFormat resultFormatT = new DecimalFormat("00.0");


    /**
     * Display fields for the feature and DMI readings; every one is created non-editable except
     * _RxPwrIntThrh1, and each is assigned during the build run by the constructor.
     */
    protected JTextField _DmiFibWaveLen;
    protected JTextField _DmiNomBitRate;
    protected JTextField _LenSupp9125;
    protected JTextField _LenSupp50125;
    /**
     * Created only when isXFP is true during construction; otherwise it stays null, so code that
     * fills it must check isXFP or null first.
     */
    protected JTextField _LenSuppE50125;
    protected JTextField _LenSupp625125;
    protected JTextField _LenSuppCopper;
    protected JTextField _RxPwrIntThrh1;
    protected JTextField _RxPwrIntThrh2;
    /**
     * The Power1/Power2 and TempC/TempF fields come in pairs that share one row, with the first
     * field taking the first unit label and the second field the second.
     */
    protected JTextField _DmiRxPower1;
    protected JTextField _DmiRxPower2;
    protected JTextField _DmiTempC;
    protected JTextField _DmiTempF;
    protected JTextField _DmiBiasCurr;
    protected JTextField _DmiTxPower1;
    protected JTextField _DmiTxPower2;
    /**
     * Six state boxes per measured quantity (receive power, temperature, bias, transmit power):
     * normal, unsupported, low and high warning, low and high alarm.
     */
    protected LabeledStateBox _RPwrAlNormal;
    protected LabeledStateBox _RPwrAlUnsupp;
    protected LabeledStateBox _RPwrAlLoWarn;
    protected LabeledStateBox _RPwrAlHiWarn;
    protected LabeledStateBox _RPwrAlLoAlrm;
    protected LabeledStateBox _RPwrAlHiAlrm;
    protected LabeledStateBox _TempAlNormal;
    protected LabeledStateBox _TempAlUnsupp;
    protected LabeledStateBox _TempAlLoWarn;
    protected LabeledStateBox _TempAlHiWarn;
    protected LabeledStateBox _TempAlLoAlrm;
    protected LabeledStateBox _TempAlHiAlrm;
    protected LabeledStateBox _BiasAlNormal;
    protected LabeledStateBox _BiasAlUnsupp;
    protected LabeledStateBox _BiasAlLoWarn;
    protected LabeledStateBox _BiasAlHiWarn;
    protected LabeledStateBox _BiasAlLoAlrm;
    protected LabeledStateBox _BiasAlHiAlrm;
    protected LabeledStateBox _TPwrAlNormal;
    protected LabeledStateBox _TPwrAlUnsupp;
    protected LabeledStateBox _TPwrAlLoWarn;
    protected LabeledStateBox _TPwrAlHiWarn;
    protected LabeledStateBox _TPwrAlLoAlrm;
    protected LabeledStateBox _TPwrAlHiAlrm;
    /**
     * Single state box in the intrusion panel; its state 1 is red and state 2 gray.
     */
    protected LabeledStateBox _IntrusionDet;
    /**
     * Kept as a field because checkValues passes its text to UIUtils.checkInteger along with the
     * entered value.
     */
    protected JLabel lblRxPowInThr;
    /**
     * These three panels are the targets of doUpdateStatus; intrusPanel is assigned as a side
     * effect of getDMIPanel rather than in initComponents.
     */
    private JPanel featPanel;
    private JPanel dmiPanel;
    private JPanel intrusPanel;

    /**
     * Whether a transceiver is plugged in.
     * When it is true, the feature panel is shown; otherwise it is hidden.
     */
    protected boolean isXcvr;

    /**
     * Whether DMI is available.
     * When it is true, the DMI panel is shown; otherwise it is hidden.
     */
    protected boolean isDMI;

    /**
     * Whether intrusion detection is available.
     * When it is true, the intrusions panel inside the DMI panel is shown; otherwise it is hidden.
     */
    protected boolean isIntrus;
    /**
     * Whether the module is an XFP.
     * When it is true, the LenSuppE50125 field is added to the feature panel.
     */
    protected boolean isXFP;

    /**
     * Defaults isIntrus to true and isXFP to false.
     */
    public AbstractDMIUI(boolean isXcvr, boolean isDMI) {
        this(isXcvr, isDMI, true, false);
    }

    /**
     * Defaults isXFP to false.
     */
    public AbstractDMIUI(boolean isXcvr, boolean isDMI, boolean isIntrus) {
        this(isXcvr, isDMI, isIntrus, false);
    }

    /**
     * initComponents must run first: doUpdateStatus dereferences featPanel, dmiPanel and
     * intrusPanel, and registerEditableComponents needs _RxPwrIntThrh1, and all of them are null
     * until the build runs. isXFP must be set before the build because getFeatPanel reads it.
     */
    public AbstractDMIUI(boolean isXcvr, boolean isDMI, boolean isIntrus, boolean isXFP) {
        this.isXcvr = isXcvr;
        this.isDMI = isDMI;
        this.isIntrus = isIntrus;
        this.isXFP = isXFP;
        initComponents();

        doUpdateStatus();
        registerEditableComponents();
    }

    /**
     * Stacks the content vertically: one fixed-height row holding the feature panel above the DMI
     * panel, a 20-pixel gap, and then the button panel.
     */
    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        // ******* Feature & DMI panels *******//
        JPanel panelDMI = new JPanel(new GridLayout2(0, 1, 0, 0));
        // Both panels are always built and added whatever the flags say; whether they show is
        // decided afterwards by doUpdateStatus.
        featPanel = getFeatPanel();
        dmiPanel = getDMIPanel();

        panelDMI.add(featPanel);
        panelDMI.add(dmiPanel);
        panel0.add(panelDMI);

        add(panel0);
        add(Box.createVerticalStrut(20));
        // button panels
        buildButtonPanel();
        add(buttonPanel);
    }

    /**
     * Empty hook; subclasses override it to fill buttonPanel.
     */
    protected void buildButtonPanel() {
    }

    @Override
    protected void startHelpViewer() {
        // Opens the help page named "dmi.html" through Utils.
        Utils.startHelpViewer("dmi.html");
    }

    /**
     * Only the receive-power intrusion threshold is registered, because it is the only field here
     * that is created editable.
     */
    private void registerEditableComponents() {
        registerEditableComponent(_RxPwrIntThrh1);
    }

    /**
     * Maps the flags onto visibility. intrusPanel is only changed while DMI is shown; when isDMI
     * is false the whole dmiPanel is hidden, and intrusPanel goes with it because it lives inside.
     * For example, isDMI false with isIntrus true hides both.
     */
    private void doUpdateStatus() {
        if (isXcvr) {
            featPanel.setVisible(true);
        } else {
            featPanel.setVisible(false);
        }
        if (isDMI) {
            dmiPanel.setVisible(true);
            if (isIntrus) {
                intrusPanel.setVisible(true);
            } else {
                intrusPanel.setVisible(false);
            }
        } else {
            dmiPanel.setVisible(false);
        }
    }

    /**
     * Defaults isIntrus to true and isXFP to false, the same as the two-argument constructor.
     */
    public void updateStatus(boolean isXcvr, boolean isDMI) {
        updateStatus(isXcvr, isDMI, true, false);
    }

    public void updateStatus(boolean isXcvr, boolean isDMI, boolean isIntrus) {
        updateStatus(isXcvr, isDMI, isIntrus, false);
    }

    /**
     * Stores the flags and reapplies visibility. isXFP is read only while the feature panel is
     * being built, so changing it here neither adds nor removes the extra link-length field.
     */
    public void updateStatus(boolean isXcvr, boolean isDMI, boolean isIntrus, boolean isXFP) {
        this.isXcvr = isXcvr;
        this.isDMI = isDMI;
        this.isIntrus = isIntrus;
        this.isXFP = isXFP;
        doUpdateStatus();
    }


    @Override
    protected boolean checkValues() {
        if (!UIUtils.checkInteger(this, _RxPwrIntThrh1.getText(), lblRxPowInThr.getText())) {
            _RxPwrIntThrh1.requestFocusInWindow();
            return false;
        }
        _RxPwrIntThrh2.setText(resultFormat.format(mW_to_dB(Integer.valueOf(_RxPwrIntThrh1.getText()))));
        return true;
    }

    /**
     * Subclasses attach their listeners here; the constructor does not call it.
     */
    public abstract void addMOListeners();

    /**
     * Builds the row with wavelength, nominal bit rate and a bordered link-length group. All of
     * these fields are read-only and each is shown with its label above and its unit to the right.
     */
    private JPanel getFeatPanel() {
        JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
        _dmiTab1a.setLayout(new GridLayout2(1, 0, 0, 0));

        JPanel DmiLinkLenBox = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
        // *** DMI Fiber Wavelength *** //
        _DmiFibWaveLen = Utils.createNonEditJTextField(5);
        _DmiFibWaveLen.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
        JPanel dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen, Utils.getResourceString("GUI_COMMON_UNIT_NM"));
        _dmiTab1a.add(dmiFBWPanel);

        // *** DMI Nominal Bit Rate *** //
        _DmiNomBitRate = Utils.createNonEditJTextField(5);
        _DmiNomBitRate.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
        JPanel dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate, Utils.getResourceString("GUI_COMMON_UNIT_MBPS"));
        _dmiTab1a.add(dmiNomBtPanel);

        // *** DMI Link Length Panel *** //
        DmiLinkLenBox.setLayout(new GridLayout2(1, 0, 0, 0));
        DmiLinkLenBox.setSize(80, 80);
        DmiLinkLenBox.setAlignmentX(LEFT_ALIGNMENT);
        DmiLinkLenBox.setAlignmentY(TOP_ALIGNMENT);

        _LenSupp9125 = Utils.createNonEditJTextField(5);
        _LenSupp9125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
        JPanel dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125, Utils.getResourceString("GUI_COMMON_UNIT_M"));
        DmiLinkLenBox.add(dmiL9125Panel);

        _LenSupp50125 = Utils.createNonEditJTextField(5);
        _LenSupp50125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
        JPanel dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125, Utils.getResourceString("GUI_COMMON_UNIT_M"));
        DmiLinkLenBox.add(dmiL50125Panel);

        // The extra 50/125 length field exists only for XFP modules, and it sits between the
        // 50/125 and 62.5/125 entries.
        if (isXFP) {
            _LenSuppE50125 = Utils.createNonEditJTextField(5);
            _LenSuppE50125.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_DMIL50125"));
            JPanel dmiLE50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CTGFF100_LABEL_DMILE50125"), _LenSuppE50125, Utils.getResourceString("GUI_COMMON_UNIT_M"));
            DmiLinkLenBox.add(dmiLE50125Panel);
        }

        _LenSupp625125 = Utils.createNonEditJTextField(5);
        _LenSupp625125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
        JPanel dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125, Utils.getResourceString("GUI_COMMON_UNIT_M"));
        DmiLinkLenBox.add(dmiL625125Panel);

        _LenSuppCopper = Utils.createNonEditJTextField(5);
        _LenSuppCopper.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
        JPanel dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper, Utils.getResourceString("GUI_COMMON_UNIT_M"));
        DmiLinkLenBox.add(dmiLCopperPanel);

        _dmiTab1a.add(DmiLinkLenBox);

        return _dmiTab1a;
    }


    /**
     * Builds the DMI section as a vertical stack: a grid of readings with their alarm groups, and
     * below it the intrusion panel. The local variable dmiPanel shadows the field of the same
     * name. It holds only the inner grid, while the field receives the outer panel that this
     * method returns.
     */
    private JPanel getDMIPanel() {
        JPanel _dmiTab1b = new JPanel();

        _dmiTab1b.setLayout(new BoxLayout(_dmiTab1b, BoxLayout.Y_AXIS));


        // ********* DMI Parameters Panel **********//
        // *** Rx Power Panel ***//
        JPanel dmiPanel = new JPanel(new GridLayout2(0, 2, 0, 0));
        dmiPanel.setAlignmentX(LEFT_ALIGNMENT);
        dmiPanel.setAlignmentY(TOP_ALIGNMENT);

        _DmiRxPower1 = Utils.createNonEditJTextField(5);
        _DmiRxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2 = Utils.createNonEditJTextField(5);
        _DmiRxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));

        // The two trailing spaces after the first unit label keep it apart from the second field
        // in the same row.
        JPanel dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
                _DmiRxPower1, Utils.getResourceString("GUI_COMMON_UNIT_UW") + "  ", _DmiRxPower2,
                Utils.getResourceString("GUI_COMMON_UNIT_DBM"));
        // Each reading is added just before its own alarm group, so the grid takes readings and
        // alarm groups in pairs, in four rounds: receive power, temperature, bias and transmit
        // power.
        dmiPanel.add(dmiRxPowerPanel);

        JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));

        RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        RxPwrAlarmBox.setAlignmentX(LEFT_ALIGNMENT);
        RxPwrAlarmBox.setAlignmentY(TOP_ALIGNMENT);
        // Each alarm box has two states: state 1 takes the alarm's colour (green normal, blue
        // unsupported, yellow warnings, red alarms) and state 2 is gray.
        _RPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _RPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _RPwrAlNormal.setStateColor(1, Color.green);
        _RPwrAlNormal.setStateColor(2, Color.gray);
        _RPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _RPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _RPwrAlUnsupp.setStateColor(1, Color.blue);
        _RPwrAlUnsupp.setStateColor(2, Color.gray);
        _RPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _RPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoWarn.setStateColor(1, Color.yellow);
        _RPwrAlLoWarn.setStateColor(2, Color.gray);
        _RPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _RPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _RPwrAlHiWarn.setStateColor(1, Color.yellow);
        _RPwrAlHiWarn.setStateColor(2, Color.gray);
        _RPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _RPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _RPwrAlLoAlrm.setStateColor(1, Color.red);
        _RPwrAlLoAlrm.setStateColor(2, Color.gray);
        _RPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _RPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _RPwrAlHiAlrm.setStateColor(1, Color.red);
        _RPwrAlHiAlrm.setStateColor(2, Color.gray);
        // The boxes are added in order of severity, with the unsupported box last, even though it
        // is created second; the other three alarm groups below follow the same order.
        RxPwrAlarmBox.add(_RPwrAlNormal);
        RxPwrAlarmBox.add(_RPwrAlLoWarn);
        RxPwrAlarmBox.add(_RPwrAlHiWarn);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm);

        RxPwrAlarmBox.add(_RPwrAlUnsupp);

        dmiPanel.add(RxPwrAlarmBox);

        // *** Rx Temperature Panel ***//
        _DmiTempC = Utils.createNonEditJTextField(5);
        _DmiTempC.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF = Utils.createNonEditJTextField(5);
        _DmiTempF.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));

        JPanel dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
                _DmiTempC, Utils.getResourceString("GUI_COMMON_UNIT_CEL") + "  ", _DmiTempF,
                Utils.getResourceString("GUI_COMMON_UNIT_FAH"));

        dmiPanel.add(dmiRxTempPanel);


        //Temperature Alarms
        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));

        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(LEFT_ALIGNMENT);
        TempAlarmBox.setAlignmentY(TOP_ALIGNMENT);
        _TempAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TempAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TempAlNormal.setStateColor(1, Color.green);
        _TempAlNormal.setStateColor(2, Color.gray);
        _TempAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TempAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TempAlUnsupp.setStateColor(1, Color.blue);
        _TempAlUnsupp.setStateColor(2, Color.gray);
        _TempAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TempAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoWarn.setStateColor(1, Color.yellow);
        _TempAlLoWarn.setStateColor(2, Color.gray);
        _TempAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TempAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TempAlHiWarn.setStateColor(1, Color.yellow);
        _TempAlHiWarn.setStateColor(2, Color.gray);
        _TempAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TempAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TempAlLoAlrm.setStateColor(1, Color.red);
        _TempAlLoAlrm.setStateColor(2, Color.gray);
        _TempAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TempAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TempAlHiAlrm.setStateColor(1, Color.red);
        _TempAlHiAlrm.setStateColor(2, Color.gray);
        TempAlarmBox.add(_TempAlNormal);
        TempAlarmBox.add(_TempAlLoWarn);
        TempAlarmBox.add(_TempAlHiWarn);
        TempAlarmBox.add(_TempAlLoAlrm);
        TempAlarmBox.add(_TempAlHiAlrm);

        TempAlarmBox.add(_TempAlUnsupp);

        dmiPanel.add(TempAlarmBox);

        // *** Bias Panel ***//
        _DmiBiasCurr = Utils.createNonEditJTextField(5);
        // The tooltip reuses the label resource key instead of a tooltip key.
        _DmiBiasCurr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));

        JPanel dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
                _DmiBiasCurr, Utils.getResourceString("GUI_COMMON_UNIT_UA"));

        dmiPanel.add(dmiBiasCurrPanel);


        //Bias Alarms
        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(LEFT_ALIGNMENT);
        BiasAlarmBox.setAlignmentY(TOP_ALIGNMENT);
        _BiasAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _BiasAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _BiasAlNormal.setStateColor(1, Color.green);
        _BiasAlNormal.setStateColor(2, Color.gray);
        _BiasAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _BiasAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _BiasAlUnsupp.setStateColor(1, Color.blue);
        _BiasAlUnsupp.setStateColor(2, Color.gray);
        _BiasAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _BiasAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoWarn.setStateColor(1, Color.yellow);
        _BiasAlLoWarn.setStateColor(2, Color.gray);
        _BiasAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _BiasAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _BiasAlHiWarn.setStateColor(1, Color.yellow);
        _BiasAlHiWarn.setStateColor(2, Color.gray);
        _BiasAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _BiasAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _BiasAlLoAlrm.setStateColor(1, Color.red);
        _BiasAlLoAlrm.setStateColor(2, Color.gray);
        _BiasAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _BiasAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _BiasAlHiAlrm.setStateColor(1, Color.red);
        _BiasAlHiAlrm.setStateColor(2, Color.gray);
        BiasAlarmBox.add(_BiasAlNormal);
        BiasAlarmBox.add(_BiasAlLoWarn);
        BiasAlarmBox.add(_BiasAlHiWarn);
        BiasAlarmBox.add(_BiasAlLoAlrm);
        BiasAlarmBox.add(_BiasAlHiAlrm);

        BiasAlarmBox.add(_BiasAlUnsupp);

        dmiPanel.add(BiasAlarmBox);

        // *** Tx Power Panels ***//

        _DmiTxPower1 = Utils.createNonEditJTextField(5);
        _DmiTxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2 = Utils.createNonEditJTextField(5);
        _DmiTxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));

        JPanel dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
                _DmiTxPower1, Utils.getResourceString("GUI_COMMON_UNIT_UW") + "  ", _DmiTxPower2,
                Utils.getResourceString("GUI_COMMON_UNIT_DBM"));

        dmiPanel.add(dmiTxPowerPanel);


        //TxPwr Alarms
        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TxPwrAlarmBox.setAlignmentX(LEFT_ALIGNMENT);
        TxPwrAlarmBox.setAlignmentY(TOP_ALIGNMENT);
        _TPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        _TPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
        _TPwrAlNormal.setStateColor(1, Color.green);
        _TPwrAlNormal.setStateColor(2, Color.gray);
        _TPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
        _TPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
        _TPwrAlUnsupp.setStateColor(1, Color.blue);
        _TPwrAlUnsupp.setStateColor(2, Color.gray);
        _TPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
        _TPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoWarn.setStateColor(1, Color.yellow);
        _TPwrAlLoWarn.setStateColor(2, Color.gray);
        _TPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
        _TPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
        _TPwrAlHiWarn.setStateColor(1, Color.yellow);
        _TPwrAlHiWarn.setStateColor(2, Color.gray);
        _TPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
        _TPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
        _TPwrAlLoAlrm.setStateColor(1, Color.red);
        _TPwrAlLoAlrm.setStateColor(2, Color.gray);
        _TPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
        _TPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
        _TPwrAlHiAlrm.setStateColor(1, Color.red);
        _TPwrAlHiAlrm.setStateColor(2, Color.gray);
        TxPwrAlarmBox.add(_TPwrAlNormal);
        TxPwrAlarmBox.add(_TPwrAlLoWarn);
        TxPwrAlarmBox.add(_TPwrAlHiWarn);
        TxPwrAlarmBox.add(_TPwrAlLoAlrm);
        TxPwrAlarmBox.add(_TPwrAlHiAlrm);

        TxPwrAlarmBox.add(_TPwrAlUnsupp);

        dmiPanel.add(TxPwrAlarmBox);

        _dmiTab1b.add(dmiPanel);

        // ********* Intrusions Panel *********//
        intrusPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        intrusPanel.setAlignmentX(LEFT_ALIGNMENT);
        intrusPanel.setAlignmentY(TOP_ALIGNMENT);

        lblRxPowInThr = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
        JPanel RxPowerIntrBox = new JPanel(new GridLayout2(0, 1, 0, 0));
        RxPowerIntrBox.setAlignmentX(LEFT_ALIGNMENT);
        RxPowerIntrBox.add(lblRxPowInThr);

        JPanel panelRxPowerIntr = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        //*** Rx Power Intrustion Threshold uW ***//
        _RxPwrIntThrh1 = Utils.createEditableJTextField(5);
        _RxPwrIntThrh1.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR"));

        JPanel panelRxPwrIntThrh1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        panelRxPwrIntThrh1.add(_RxPwrIntThrh1);
        panelRxPwrIntThrh1.add(new JLabel(Utils.getResourceString("GUI_COMMON_UNIT_UW") + "  "));
        panelRxPowerIntr.add(panelRxPwrIntThrh1);

        //*** Rx Power Intrustion Threshold dBm ***//
        _RxPwrIntThrh2 = Utils.createNonEditJTextField(5);
        _RxPwrIntThrh2.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR"));

        JPanel panelRxPwrIntThrh2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        panelRxPwrIntThrh2.add(_RxPwrIntThrh2);
        panelRxPwrIntThrh2.add(new JLabel(Utils.getResourceString("GUI_COMMON_UNIT_DBM")));
        panelRxPowerIntr.add(panelRxPwrIntThrh2);


        RxPowerIntrBox.add(panelRxPowerIntr);
        intrusPanel.add(RxPowerIntrBox);

        // *** Intrustion Detected *** //
        _IntrusionDet = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
        _IntrusionDet.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
        _IntrusionDet.setStateColor(1, Color.red);
        _IntrusionDet.setStateColor(2, Color.gray);
        _IntrusionDet.setAlignmentX(LEFT_ALIGNMENT);

        intrusPanel.add(_IntrusionDet);
        _dmiTab1b.add(intrusPanel);

        return _dmiTab1b;
    }


    /**
     * Returns a vertical panel with the label above a horizontal row made of the field and its
     * unit label. Every part is set to left alignment because BoxLayout lines children up by their
     * alignmentX, and mixed values would shift them against each other.
     */
    protected JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(LEFT_ALIGNMENT);
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(LEFT_ALIGNMENT);
        JLabel l = new JLabel(label);
        l.setAlignmentX(LEFT_ALIGNMENT);
        JLabel l2 = new JLabel(label2);
        l2.setAlignmentX(LEFT_ALIGNMENT);
        field.setAlignmentX(LEFT_ALIGNMENT);
        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);
        return p;
    }

    /**
     * Like _labeledTextPanel2, but the row holds two fields, each followed by its own unit label:
     * field1, label2, field2, label3.
     */
    protected JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3) {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel la = new JLabel(label1);
        la.setAlignmentX(LEFT_ALIGNMENT);
        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        field1.setAlignmentX(LEFT_ALIGNMENT);
        field2.setAlignmentX(LEFT_ALIGNMENT);
        JLabel lb = new JLabel(label2);
        JLabel lc = new JLabel(label3);
        lb.setAlignmentX(LEFT_ALIGNMENT);
        lc.setAlignmentX(LEFT_ALIGNMENT);
        pa.setAlignmentX(LEFT_ALIGNMENT);

        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);

        p.add(la);
        p.add(pa);
        return p;
    }


    /**
     * Divides a positive input by 1000 and returns ten times its base-10 logarithm. For example,
     * 100 gives 0.1, whose log10 is -1, so the result is -10.0. Zero and negative inputs return
     * 0.0 instead of the negative infinity or NaN that Math.log10 would give.
     */
    public static double mW_to_dB(double tempMw) {
        double tempDb = 0.0;
        if (tempMw > 0.0) {
            tempMw /= 1000d;
            tempDb = (Math.log10(tempMw)) * 10d;
        } else {
            tempDb = 0.0;
        }

        return tempDb;
    }


    /**
     * The arithmetic is done in double, so there is no integer truncation: 25 gives 225/5 + 32 =
     * 77.0.
     */
    public static double cToF(double tempValue)/*C Convert to F*/ {
        tempValue = 9 * tempValue / 5 + 32;
        return tempValue;
    }

    /**
     * Divides a positive raw value by ten, so 253 becomes 25.3. Zero and negative inputs both
     * become 0, so readings at or below zero cannot be told apart.
     */
    public static double parseTemperature(double temp) {
        if (temp > 0d) {
            temp /= 10d;
        } else {
            temp = 0d;
        }
        return temp;
    }

    /**
     * These accessors return the flags as they were last set by the constructor or by
     * updateStatus.
     */
    public boolean isXcvr() {
        return isXcvr;
    }

    public boolean isDMI() {
        return isDMI;
    }

    public boolean isIntrus() {
        return isIntrus;
    }

    public boolean isXFP() {
        return isXFP;
    }
}
