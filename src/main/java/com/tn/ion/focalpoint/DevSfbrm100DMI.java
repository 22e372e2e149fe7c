/*
 * Shows the diagnostic readings of one port (optical receive power, temperature, bias current,
 * transmit power) in a Swing window, each with a row of six alarm lamps, and lets the user set a
 * receive-power threshold that drives an intrusion lamp. The constructor builds a MibData for one
 * table row and registers this object as its listener. showDetails shows a wait dialog, builds the
 * frame and starts a fetch. MibData then calls dataFetchCompleted, which hides the wait dialog and
 * fills every field through _updateSubDevice. disposeDetails releases the frame, the wait dialog
 * and the MibData, and the next showDetails rebuilds all three.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The lock on this object is held by showDetails, dataFetchCompleted and disposeDetails, so a
 * fetch completion cannot run against a frame or MibData that is being built or torn down.
 */
public class DevSfbrm100DMI implements MibDataUser
{
    private static final int MAX_PORTS = 3;

    /**
     * Three decimals, used for every dBm value. For example, -3.0103 prints as "-3.010".
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * At least two integer digits and one decimal, used for temperatures. For example, 5.0 prints
     * as "05.0" and 25.3 prints as "25.3".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    private AgentSession _agentSession;
    /**
     * With _switNum this forms the table instance "port.0" for the local switch, or "switNum.port"
     * otherwise. For example, port 2 on remote device 3 gives "3.2".
     */
    private int _portNumber = 0;
    private int _switNum;
    
    /**
     * Set to null by disposeDetails. showDetails rebuilds it through _initDetailsMibData when it
     * finds it null.
     */
    protected MibData _mibData;

    /**
     * Counts completed updates. _updateSubDevice re-reads the receive-power preset only when the
     * low two bits are zero, and the threshold handlers reset it to 1.
     */
    private int _polling;

    // Main Tab Panel
    private JPanel _dmiTab;
    private JPanel _PanDmi;

    // sub Panels
    private JPanel _dmiPanel;
    private JPanel _dmiRxPowerPanel;
    private JPanel _dmiRxTempPanel;
    private JPanel _dmiBiasCurrPanel;
    private JPanel _dmiTxPowerPanel;
    private JPanel _dmiNomBtPanel;
    private JPanel _dmiFBWPanel;

    private JPanel _dmiL9125Panel;
    private JPanel _dmiL50125Panel;
    private JPanel _dmiL625125Panel;
    private JPanel _dmiLCopperPanel;

    private JPanel _RxPowerIntrBox;
    private JPanel _RxPwrAlarmBox;

    // text fields
    private JTextField _DmiRxPower1;
    private JTextField _DmiRxPower2;
    private JTextField _DmiTempC;
    private JTextField _DmiTempF;
    private JTextField _DmiBiasCurr;
    private JTextField _DmiTxPower1;
    private JTextField _DmiTxPower2;
    private JTextField _DmiNomBitRate;
    private JTextField _DmiFibWaveLen;
    private JTextField _LenSupp9125;
    private JTextField _LenSupp50125;
    private JTextField _LenSupp625125;
    private JTextField _LenSuppCopper;

    /**
     * The uW and dBm views of the same receive-power preset. Setting either one writes the preset
     * to the device and rewrites the other view.
     */
    private TextEditControl _RxPwrIntThrh;
    private TextEditControl _RxPwrIntThrh1;

    // State boxes
    private LabeledStateBox _RPwrAlNormal;
    private LabeledStateBox _RPwrAlUnsupp;
    private LabeledStateBox _RPwrAlLoWarn;
    private LabeledStateBox _RPwrAlHiWarn;
    private LabeledStateBox _RPwrAlLoAlrm;
    private LabeledStateBox _RPwrAlHiAlrm;
    private LabeledStateBox _TempAlNormal;
    private LabeledStateBox _TempAlUnsupp;
    private LabeledStateBox _TempAlLoWarn;
    private LabeledStateBox _TempAlHiWarn;
    private LabeledStateBox _TempAlLoAlrm;
    private LabeledStateBox _TempAlHiAlrm;
    private LabeledStateBox _BiasAlNormal;
    private LabeledStateBox _BiasAlUnsupp;
    private LabeledStateBox _BiasAlLoWarn;
    private LabeledStateBox _BiasAlHiWarn;
    private LabeledStateBox _BiasAlLoAlrm;
    private LabeledStateBox _BiasAlHiAlrm;
    private LabeledStateBox _TPwrAlNormal;
    private LabeledStateBox _TPwrAlUnsupp;
    private LabeledStateBox _TPwrAlLoWarn;
    private LabeledStateBox _TPwrAlHiWarn;
    private LabeledStateBox _TPwrAlLoAlrm;
    private LabeledStateBox _TPwrAlHiAlrm;
    /**
     * Lit (state 1, red) when the current receive power in uW is below the threshold shown in
     * _RxPwrIntThrh.
     */
    private LabeledStateBox _IntrusionDet;

    /**
     * _dlg is the details dialog. When disposeDetails() is called, we set
     * _dlg to null.
     */
    protected JFrame _dlg = null;
    /**
     * Created on first use and shown before each fetch; dataFetchCompleted hides it.
     * disposeDetails drops it, so the next showDetails creates a new one.
     */
    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Only affects the window title: form factors 3 and 4 select a different title resource.
     */
    private int _formFactor;

    /**
     * Only prepares the MibData. Nothing is fetched until showDetails calls fetchData, so no
     * callback can reach _updateSubDevice before the fields exist.
     */
    public DevSfbrm100DMI(AgentSession s, int switNum, int port, int formFactor)
    {
        _agentSession = s;
        
        _switNum = switNum;
        _portNumber = port;

        _formFactor = formFactor;
        
        _initDetailsMibData();
    }

    // begin MibDataUser interface
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        // Callbacks from any other MibData are ignored. Once disposeDetails has set _mibData to
        // null, a late completion from the released object fails this check and never touches the
        // disposed fields.
        if (md == _mibData) {
            _waitInfoDlg.setVisible(false);
            // The wait dialog is hidden on every completion, but the fields are rewritten only
            // when the fetched values differ. That means _polling advances only on changed
            // fetches.
            if (changed) {
                _updateSubDevice(_switNum, _portNumber);
            }
        }
    }

    public void dataFetchError(MibData md, int errorCode)
    {
        // XXX do something with this
    }

    // end MibDataUser interface

    public synchronized void showDetails(int port)
    {

        // The wait dialog is made before the frame and the fetch, so dataFetchCompleted always
        // finds it when the first result arrives.
        if (_waitInfoDlg == null) {
            _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"),
                Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);

        // A null frame means this is the first call, or the first since disposeDetails. Otherwise
        // the existing frame is reused.
        if (_dlg == null) {
            _dlg = new JFrame();
            String switchType = " (" + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";
            // Switch number 0 is labelled as the local switch; any positive number is shown as
            // that remote device number.
            if (_switNum > 0) {
                switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " + _switNum + ")";
            }
            String portNum;
            // The port argument only picks the title text. Any value other than 1 or 2 is labelled
            // as port 3. The values shown and set always use _portNumber.
            if ( port == 1)
                portNum = Utils.getResourceString("GUI_CBFTF130_PORT1");
            else if (port == 2)
                portNum = Utils.getResourceString("GUI_CBFTF130_PORT2");
            else
                portNum = Utils.getResourceString("GUI_CBFTF130_PORT3");

            String title;
            // Form factors 3 and 4 use one title resource; every other value uses the general
            // title.
            if ((_formFactor == 3) || (_formFactor == 4))
                title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
            else
                title = Utils.getResourceString("GUI_SFBRM100_TITLE");
            _dlg.setTitle(title + ": " +
                          Utils.getResourceString("GUI_CMEFG100_TAB_DMI") + portNum + switchType);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            // The whole DMI panel sits in a scroll pane, so a small screen can still reach every
            // row.
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            // This builds all text fields and lamps. It must run before fetchData, because
            // _updateSubDevice writes into them without null checks.
            getDMIPanel(cp);
            // After disposeDetails the MibData is gone. Rebuilding it here resets _polling to 0,
            // so the first update also loads the threshold preset.
            if (_mibData == null) {
                _initDetailsMibData();
            }
            _dlg.setVisible(true);
            _dlg.pack();
            // Closing the window goes through disposeDetails, which also releases the MibData and
            // the wait dialog rather than only hiding the frame.
            _dlg.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    disposeDetails();
                }
            });

            // The first fetch starts only now that the wait dialog and the fields exist.
            _mibData.fetchData();
        } else {
            // The frame already exists, so it is brought to the front and the wait dialog is shown
            // again. No new fetch is started in this branch.
            Utils.raiseFrame(_dlg);
            _waitInfoDlg.show();
        }
    }

    /**
     * Fills the given panel with a six-row, two-column grid. Rows one to four pair a reading with
     * its alarm group, row five pairs the threshold editor with the intrusion lamp, and the
     * refresh button takes the first cell of row six. Returns the same panel it was given.
     */
    private JPanel getDMIPanel(final JPanel subDevPanel)
    {
        // Final copies for the anonymous listeners below. They fix the instance at build time,
        // which matches the fields because both come from the constructor.
        final int theSubdevice = _switNum;
        final int thePort = _portNumber;

        subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
        subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        // The grid is filled left to right, so the add order below decides which cell each reading
        // and alarm group lands in.
        _dmiPanel = new JPanel(new GridLayout2(6, 2, 0, 0));
        _dmiPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        _dmiPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        Insets insets = new Insets(0, 0, 0, 0);

        //Row 1
        _DmiRxPower1 = Utils.createNonEditJTextField(5);
        _DmiRxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
        _DmiRxPower2 = Utils.createNonEditJTextField(5);
        _DmiRxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
        // The first field takes the raw uW value and the second takes the dBm value that
        // _updateSubDevice computes from it.
        _dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1, "uW  ",_DmiRxPower2, "dBm");
        _dmiPanel.add(_dmiRxPowerPanel);

        JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
        RxPwrAlarmBox.setLayout(new GridLayout2(1, 6,0, 0));

        RxPwrAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        RxPwrAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);

        // Every lamp uses the same convention: state 1 shows its alarm colour (green, blue, yellow
        // or red), and state 2 shows gray. _updateSubDevice sets state 2 on all lamps and then
        // state 1 on at most one lamp per group.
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

        // Display order is Normal, low warning, high warning, low alarm, high alarm, unsupported.
        // This differs from the alarm code order, where unsupported is code 2.
        RxPwrAlarmBox.add(_RPwrAlNormal);
        RxPwrAlarmBox.add(_RPwrAlLoWarn);
        RxPwrAlarmBox.add(_RPwrAlHiWarn);
        RxPwrAlarmBox.add(_RPwrAlLoAlrm);
        RxPwrAlarmBox.add(_RPwrAlHiAlrm);
        RxPwrAlarmBox.add(_RPwrAlUnsupp);

        _dmiPanel.add(RxPwrAlarmBox);

        //Row 2
        _DmiTempC = Utils.createNonEditJTextField(5);
        _DmiTempC.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
        _DmiTempF = Utils.createNonEditJTextField(5);
        _DmiTempF.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
        _dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC, "\u00baC   ", _DmiTempF, "\u00baF");
        _dmiPanel.add(_dmiRxTempPanel);

        JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
        TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        TempAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        TempAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);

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

        _dmiPanel.add(TempAlarmBox);

        //Row 3
        
         _DmiBiasCurr = Utils.createNonEditJTextField(5);
        _DmiBiasCurr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));
        // Bias current has one value and no derived unit, so it uses the single-field panel with a
        // "uA" unit label.
        _dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr, "uA");
        _dmiPanel.add(_dmiBiasCurrPanel);

        JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
        BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
        BiasAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        BiasAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);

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

        _dmiPanel.add(BiasAlarmBox);

        //Row 4
        _DmiTxPower1 = Utils.createNonEditJTextField(5);
        _DmiTxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
        _DmiTxPower2 = Utils.createNonEditJTextField(5);
        _DmiTxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
        _dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1, "uW  ", _DmiTxPower2, "dBm");
        _dmiPanel.add(_dmiTxPowerPanel);

        JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
        TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0,0));
        TxPwrAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        TxPwrAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);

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

        _dmiPanel.add(TxPwrAlarmBox);

        //Row 5

        String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
        String toolLabel= Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");

    	JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

        // Three stacked cells: the caption, the uW editor and the dBm editor.
        _RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
        _RxPowerIntrBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        _RxPowerIntrBox.add(l);

    	_RxPwrIntThrh = new TextEditControl(5, "uW", setLabel);
    	_RxPwrIntThrh.setTextToolTipText(toolLabel);
    	_RxPwrIntThrh.setActionListener(
    		new ActionListener()
    		{
    			public void actionPerformed(ActionEvent e)
    			{
                    // The same instance rule as _initDetailsMibData: "port.0" on the local switch,
                    // "switch.port" on a remote device.
                    String subDevInst = thePort + ".0";
                    if (theSubdevice != 0) {
                        subDevInst = theSubdevice + "." + thePort;
                    }
    				String xx = _RxPwrIntThrh.getText();
    		    	 // The typed uW text is sent to the device unchanged; only the dBm view is
    		    	 // computed locally.
    		    	 _mibData.setValue("sfbrm100DMIRxPwrLvlPreset", subDevInst, xx);
    		    	 // An empty entry gives 0 dBm, and a non-numeric entry makes
    		    	 // Double.parseDouble throw NumberFormatException before the dBm view is
    		    	 // updated.
    		    	 double rxDb = mW_to_dB(xx);
    		    	 _RxPwrIntThrh1.updateText(resultFormat.format(rxDb));
                     // Resetting to 1 skips the next three preset reloads in _updateSubDevice, so
                     // the value just set stays in both editors rather than being replaced right
                     // away by the value fetched.
                     _polling = 1;
    			}
    		}
    	);
    	_RxPowerIntrBox.add(_RxPwrIntThrh);


    	_RxPwrIntThrh1 = new TextEditControl(5, "dBm", setLabel);
    	_RxPwrIntThrh1.setTextToolTipText(toolLabel);
    	_RxPwrIntThrh1.setActionListener(
    		new ActionListener()
    		{
    			public void actionPerformed(ActionEvent e)
    			{
                    String subDevInst = thePort + ".0";
                    if (theSubdevice != 0) {
                        subDevInst = theSubdevice + "." + thePort;
                    }
    				double rxp = 0;
    				double rxDb = 0;
    				long arp = 0;

    				// Converts dBm to the device's uW unit as round(10^(dBm/10) * 1000). For
    				// example, "-3" gives 10^-0.3 = 0.50119, times 1000 is 501.19, which rounds to
    				// 501.
    				String xx = _RxPwrIntThrh1.getText();
    				rxDb = 0;
    				if ( !xx.equals(""))
    				{
    					rxDb = Double.parseDouble(xx);
    					rxDb = rxDb/10;
    			    	rxp = Math.pow(10, rxDb)*1000;
    			    	arp = Math.round(rxp);
    				}
    		    	// An empty dBm field leaves arp at 0, so "0" is written to both the uW editor
    		    	// and the device.
    		    	String rp = "" + arp;
    		    	_RxPwrIntThrh.updateText(rp);
    		    	// The rounded uW string is written, not the dBm text, because the preset is
    		    	// held in uW.
    		    	_mibData.setValue("sfbrm100DMIRxPwrLvlPreset", subDevInst, rp);
                    _polling = 1;
    			}
    		}
    	);
    	_RxPowerIntrBox.add(_RxPwrIntThrh1);

        _dmiPanel.add(_RxPowerIntrBox);

    	_IntrusionDet = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
    	_IntrusionDet.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
    	_IntrusionDet.setStateColor(1, Color.red);
    	_IntrusionDet.setStateColor(2, Color.gray);
    	_IntrusionDet.setAlignmentX(Component.LEFT_ALIGNMENT);

        _dmiPanel.add(_IntrusionDet);

        subDevPanel.add(_dmiPanel);

        // Refresh re-shows the wait dialog and fetches again. dataFetchCompleted hides the dialog
        // when the fetch finishes, whether or not anything changed.
        JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        refreshBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _waitInfoDlg.setVisible(true);
                _mibData.fetchData();
            }
        });
        _dmiPanel.add(refreshBtn);

        return subDevPanel;
    }

    /**
     * A base-10 logarithm built from natural logs. It gives NaN for negative input and negative
     * infinity for 0, which is why its callers only pass positive values.
     */
    public static double log10(double d)
    {
	    return Math.log(d)/Math.log(10);
    }

    /**
     * Treats the text as a uW reading and returns dBm as 10*log10(value/1000). For example, "500"
     * gives 0.5, whose log10 is -0.30103, so the result is -3.0103, and "1000" gives 0. Empty text
     * and values of 0 or less return 0. Non-numeric text makes parseDouble throw
     * NumberFormatException.
     */
    public static double mW_to_dB(String tempValue)
    {
        double tempMw, tempDb;
        tempDb = 0;

        if ( !tempValue.equals(""))
        {
            tempMw = Double.parseDouble(tempValue);
            if (tempMw > 0)
            {
                tempMw = tempMw / 1000;
                tempDb = log10(tempMw) * 10;
            }
            else
                tempDb = 0;
        }
        return tempDb;
    }

    /**
     * Stacks a caption above a single text field, with both aligned left.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);

        p.add(l);
        p.add(field);

        return p;
     }

    /**
     * A caption on top, with the field and its unit label side by side below it. This is used for
     * bias current.
     */
    private JPanel _labeledTextPanel2(String label, JTextField field,String label2)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(Component.LEFT_ALIGNMENT);

        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel l2 = new JLabel(label2);
        l2.setAlignmentX(Component.LEFT_ALIGNMENT);

        field.setAlignmentX(Component.LEFT_ALIGNMENT);

        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);

        return p;
     }


    /**
     * A caption on top, with a row of field, unit, second field, second unit below it. This is
     * used for the readings that show both uW and dBm, or both degrees C and degrees F.
     */
    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2,
        JTextField field2, String label3)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel la = new JLabel(label1);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        field1.setAlignmentX(Component.LEFT_ALIGNMENT);
        field2.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel lb = new JLabel(label2);
        JLabel lc = new JLabel(label3);

        lb.setAlignmentX(Component.LEFT_ALIGNMENT);
        lc.setAlignmentX(Component.LEFT_ALIGNMENT);

        pa.setAlignmentX(Component.LEFT_ALIGNMENT);

        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);

        p.add(la);
        p.add(pa);

        return p;
    }

    /**
     * Applies F = 9C/5 + 32 and returns the unrounded result. For example, 25.3 gives 77.54, which
     * resultFormatT later prints as "77.5".
     */
    public static double cToF(double tempValue)
    {
        tempValue = 9.0 * tempValue/5.0 + 32.0;
        long tempValue2 = Math.round(tempValue);
        return tempValue;
    }

    /**
     * Reads the latest fetched values for one instance and rewrites every field and lamp. The
     * derived values (dBm, degrees C and F, intrusion) are computed here. It runs only from
     * dataFetchCompleted, after the fields have been built.
     */
    private void _updateSubDevice(int subdevice, int port)
    {
        DecimalFormat resultFormat = new DecimalFormat("0.000");
        DecimalFormat resultFormatT = new DecimalFormat("00.0");

        String instance;

        // Gives "port.0" for the local switch and "subdevice.port" for a remote one, matching the
        // instance registered in _initDetailsMibData.
        if (subdevice == 0) {
            instance = port + ".0";
        } else {
            instance = subdevice + "." + port;
        }
        String dmW = _mibData.getValue("sfbrm100DMIRxPowerLevel", instance);
        String dmW1 = _mibData.getValue("sfbrm100DMITxPowerLevel", instance);
        String dTemp = _mibData.getValue("sfbrm100DMITemperature", instance);
        // Bias current is shown exactly as fetched, with no scaling.
        _DmiBiasCurr.setText(_mibData.getValue("sfbrm100DMITxBiasCurrent", instance));
        String dmistat1 = _mibData.getValue("sfbrm100DMIRxPowerAlarm", instance);
        String dmistat2 = _mibData.getValue("sfbrm100DMITempAlarm", instance);
        String dmistat3 = _mibData.getValue("sfbrm100DMITxBiasAlarm", instance);
        String dmistat4 = _mibData.getValue("sfbrm100DMITxPowerAlarm", instance);

        // The raw uW text goes into the first field unchanged. The same text is read back below
        // for the intrusion comparison.
        _DmiRxPower1.setText(dmW);
        double rxp, rxDb;
        // This is the same conversion as mW_to_dB, done inline. For example, "250" gives 0.25,
        // whose log10 is -0.60206, so the field shows "-6.021". Empty text or values of 0 or less
        // show "0.000".
        if (dmW.equals(""))
        {
            rxDb = 0;
        }
        else
        {
            rxp = Double.parseDouble(dmW);
            if (rxp > 0)
            {
                rxp = rxp / (float) 1000;
                rxDb = log10(rxp) * 10;
            }
            else
                rxDb = 0;
        }
        _DmiRxPower2.setText(resultFormat.format(rxDb));

        // The raw temperature is in tenths of a degree C. For example, "253" becomes 25.3. Empty
        // text and values of 0 or less both display as 0.
        if (dTemp.equals(""))
        {
            rxp = 0;
        }
        else
        {
            rxp =  Double.parseDouble(dTemp);
            if (rxp > 0)
            {
                rxp = rxp / (float) 10;
            }
            else
                rxp = 0;
        }

        // Degrees F are derived from the already scaled Celsius value, so a reading clamped to 0 C
        // shows 32.0 F.
        _DmiTempC.setText(resultFormatT.format(rxp));

        double txp = cToF(rxp);

        if (dmistat1.equals("2"))
        {
            txp = 0;
        }

        _DmiTempF.setText(resultFormatT.format(txp));
        _DmiTxPower1.setText(dmW1);
        // Transmit power uses the same uW to dBm rule as receive power, and shows "0.000" when the
        // text is empty or the value is 0 or less.
        if (dmW1.equals(""))
        {
            rxDb = 0;
        }
        else
        {
            rxp = Double.parseDouble(dmW1);
            if (rxp > 0)
            {
                rxp = rxp / (float) 1000;
                rxDb = log10(rxp) * 10;
            }
            else
                rxDb = 0;
        }
        _DmiTxPower2.setText(resultFormat.format(rxDb));

        // Every lamp is turned gray before the codes are applied. An alarm code outside 1 to 6, or
        // an empty one, therefore leaves its whole group gray, and a lamp lit by an earlier fetch
        // is cleared.
        _RPwrAlNormal.setState("2");
        _RPwrAlUnsupp.setState("2");
        _RPwrAlLoWarn.setState("2");
        _RPwrAlHiWarn.setState("2");
        _RPwrAlLoAlrm.setState("2");
        _RPwrAlHiAlrm.setState("2");
        _TempAlNormal.setState("2");
        _TempAlUnsupp.setState("2");
        _TempAlLoWarn.setState("2");
        _TempAlHiWarn.setState("2");
        _TempAlLoAlrm.setState("2");
        _TempAlHiAlrm.setState("2");
        _BiasAlNormal.setState("2");
        _BiasAlUnsupp.setState("2");
        _BiasAlLoWarn.setState("2");
        _BiasAlHiWarn.setState("2");
        _BiasAlLoAlrm.setState("2");
        _BiasAlHiAlrm.setState("2");
        _TPwrAlNormal.setState("2");
        _TPwrAlUnsupp.setState("2");
        _TPwrAlLoWarn.setState("2");
        _TPwrAlHiWarn.setState("2");
        _TPwrAlLoAlrm.setState("2");
        _TPwrAlHiAlrm.setState("2");

        // Alarm codes map to lamps as follows: 1 is normal, 2 is unsupported, 3 is low warning, 4
        // is high warning, 5 is low alarm, 6 is high alarm. The same mapping is repeated for
        // temperature, bias and transmit power below.
        if (dmistat1.equals("1"))
            _RPwrAlNormal.setState("1");
        else if (dmistat1.equals("2"))
            _RPwrAlUnsupp.setState("1");
        else if (dmistat1.equals("3"))
            _RPwrAlLoWarn.setState("1");
        else if (dmistat1.equals("4"))
            _RPwrAlHiWarn.setState("1");
        else if (dmistat1.equals("5"))
            _RPwrAlLoAlrm.setState("1");
        else if (dmistat1.equals("6"))
            _RPwrAlHiAlrm.setState("1");

        if (dmistat2.equals("1"))
            _TempAlNormal.setState("1");
        else if (dmistat2.equals("2"))
            _TempAlUnsupp.setState("1");
        else if (dmistat2.equals("3"))
            _TempAlLoWarn.setState("1");
        else if (dmistat2.equals("4"))
            _TempAlHiWarn.setState("1");
        else if (dmistat2.equals("5"))
            _TempAlLoAlrm.setState("1");
        else if (dmistat2.equals("6"))
            _TempAlHiAlrm.setState("1");

        if (dmistat3.equals("1"))
            _BiasAlNormal.setState("1");
        else if (dmistat3.equals("2"))
            _BiasAlUnsupp.setState("1");
        else if (dmistat3.equals("3"))
            _BiasAlLoWarn.setState("1");
        else if (dmistat3.equals("4"))
            _BiasAlHiWarn.setState("1");
        else if (dmistat3.equals("5"))
            _BiasAlLoAlrm.setState("1");
        else if (dmistat3.equals("6"))
            _BiasAlHiAlrm.setState("1");

        if (dmistat4.equals("1"))
            _TPwrAlNormal.setState("1");
        else if (dmistat4.equals("2"))
            _TPwrAlUnsupp.setState("1");
        else if (dmistat4.equals("3"))
            _TPwrAlLoWarn.setState("1");
        else if (dmistat4.equals("4"))
            _TPwrAlHiWarn.setState("1");
        else if (dmistat4.equals("5"))
            _TPwrAlLoAlrm.setState("1");
        else if (dmistat4.equals("6"))
            _TPwrAlHiAlrm.setState("1");

        // once every fourth poll get the Rx Preset power in mW and convert to dB
        if ((_polling & 0x0003) == 0)
        {
             // The preset reload runs when _polling is 0, 4, 8 and so on. Because
             // _initDetailsMibData starts it at 0, the first update loads the threshold. After a
             // user set resets it to 1, the next reload comes on the fourth update that follows.
             rxDb = 0;
            dmW = _mibData.getValue("sfbrm100DMIRxPwrLvlPreset", instance);
            _RxPwrIntThrh.updateText(dmW);
            // The dBm editor is derived from the fetched uW preset by the same rule the uW handler
            // uses, so the two views stay consistent.
            rxDb = mW_to_dB(dmW);
            _RxPwrIntThrh1.updateText(resultFormat.format(rxDb));

        }

        // The counter moves on only for fetches that changed something, because dataFetchCompleted
        // skips this method otherwise.
        _polling++;

        // The intrusion lamp is recomputed from scratch on every update rather than latched.
        _IntrusionDet.setState("2");

        // The comparison uses the text of the two uW fields. An empty reading or an empty
        // threshold counts as 0, so two empty fields compare 0 < 0 and leave the lamp gray.
        String dmistat = _DmiRxPower1.getText();
        if (dmistat.equals(""))
        {
            rxp = 0;
        }
        else
        {
            rxp = Double.parseDouble(dmistat);
        }
        dmistat = _RxPwrIntThrh.getText();
        double inTrD;
        if (dmistat.equals(""))
        {
            inTrD = 0;
        }
        else
        {
            inTrD = Double.parseDouble(dmistat);
        }

        // The comparison is strict, so a reading exactly at the threshold does not raise
        // intrusion. For example, a reading of 400 against a threshold of 501 lights the lamp, and
        // 501 against 501 does not.
        if (rxp < inTrD)
            _IntrusionDet.setState("1");

    }

    /**
     * Builds the MibData for this one table row; showDetails starts the first fetch. Results
     * arrive through dataFetchCompleted.
     */
    private void _initDetailsMibData()
    {
        // Starting at 0 makes (_polling & 3) zero on the first update, so the threshold editors
        // are filled from the device straight away.
        _polling = 0;

        // The same instance rule as _updateSubDevice. Here a positive _switNum selects the
        // "switch.port" form.
        String instance = _portNumber + ".0";

        if (_switNum > 0) {
            instance = _switNum + "." + _portNumber;
        }
        // A fresh MibData on the shared agent session. The next lines register the one table row
        // and the named objects it will hold.
        _mibData = new MibData(_agentSession, false);
        // The OID and the instance restrict the fetch to the single row for this port.
        _mibData.addTable("sfbrm100DMITEntry", ".1.3.6.1.4.1.868.2.3.1.3.3.1", instance, true); 
        // Each name registered here is the key that getValue and setValue use elsewhere in this
        // class, so renaming one entry means renaming it at every lookup too.
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIRxPwrLvlPreset", 3, 2); 
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIConnType", 4, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIBitRate", 5, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILenFor9x125umKM", 6, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILenFor9x125um100M", 7, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILenFor50x125um10M", 8, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILenFor625x125um10M", 9, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILenForCopper", 10, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIId", 11, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMILaserWavelength", 12, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITemperature", 13, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITempAlarm", 14, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITxBiasCurrent", 15, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITxBiasAlarm", 16, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITxPowerLevel", 17, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMITxPowerAlarm", 18, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIRxPowerLevel", 19, 2);
        _mibData.addTableObject("sfbrm100DMITEntry", "sfbrm100DMIRxPowerAlarm", 20, 2);

        // Registering this object is what routes fetch results to dataFetchCompleted. No fetch is
        // started here.
        _mibData.setMibDataUser(this);
    }

    /**
     * Manage details dialog disposal: hides the wait dialog, disposes the
     * details dialog and releases the MIB data.
     */
    public synchronized void disposeDetails()
    {
        if (_waitInfoDlg != null) {
            _waitInfoDlg.setVisible(false);
        }
        if (_dlg != null) {
            _dlg.dispose();
            // Clearing the reference lets showDetails tell that it must build a new frame, and
            // makes addWindowListener a no-op until then.
            _dlg = null;
        }
        if (_mibData != null) {
            _mibData.dispose();
            // Clearing the reference makes showDetails rebuild the MibData, and makes late
            // callbacks from the released one fail the identity check in dataFetchCompleted.
            _mibData = null;
        }
        // The wait dialog is only hidden, never disposed. Dropping the reference means the next
        // showDetails creates a new one.
        _waitInfoDlg = null;

    }

    /**
     * Add listener for details dialog window events.
     *
     * @param wl the window listener
     */
    public void addWindowListener(WindowListener wl)
    {
        // Listeners can only be attached while a details frame exists. Calls before showDetails,
        // or after disposeDetails, do nothing, and the frame built by a later showDetails does not
        // receive the listener.
        if (_dlg != null)
            _dlg.addWindowListener(wl);
    }
}
