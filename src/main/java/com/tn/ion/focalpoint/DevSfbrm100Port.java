/*
 * Shows and edits one port's settings in a Swing frame, reading and writing through a MibData
 * bound to the port's row of an agent table. The constructor computes the row index and prepares
 * the MibData; showDetails builds the wait dialog, frame and controls, then starts a fetch. Each
 * completed fetch of the current MibData reaches dataFetchCompleted, which hides the wait dialog
 * and, when values changed, runs _updateSubDevice to copy agent values into the controls. Handlers
 * write single values back with setValue, and combos mark agent-driven selections through an
 * action-command prefix. disposeDetails tears both down for a later rebuild.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

// port detail panel

public class DevSfbrm100Port implements MibDataUser
{

    /**
     * Link indicator; _updateSubDevice passes it the sfbrm100PortLinkState string on each fetch
     * that reports changed data.
     */
    private LabeledStateBox _linkTBox;

    /**
     * Connector text; _createPortsPanel replaces it with the field from
     * AppUtils.createConnectorDescrField, and _updateSubDevice fills it by passing
     * sfbrm100PortConnType through CpsConnector.getConnectorDescr.
     */
    private JTextField _connText;

    /**
     * Non-editable port-mode label; _updateSubDevice picks its resource string from
     * sfbrm100PortModeType, with form factor 4 getting its own text in the "2" branch.
     */
    private JTextField _portText;

    /**
     * Read-only link partner pause text; only agent values 1 to 5 set it, so any other value
     * leaves the text from the previous refresh.
     */
    private JTextField _linkPause;

    /**
     * Writes sfbrm100PortFSpeed "1". The three speed buttons and the two duplex buttons are
     * enabled only while autonegotiation is not "1" and the session is not read-only, and the
     * port-mode branches may disable them again.
     */
    private JButton _Force10M;

    private JButton _Force100M;

    /**
     * Writes speed "3"; _updateSubDevice hides it whenever the port mode is neither "1" nor "2".
     */
    private JButton _Force1000M;

    /**
     * Writes sfbrm100PortFDuplex "1"; _ForceHDX writes "2". Neither repaints anything, so the
     * result shows after a later fetch.
     */
    private JButton _ForceFDX;

    private JButton _ForceHDX;

    private JButton _ForceForceFDX;

    private JButton _ForceForceHDX;

    private JButton _ForceForce10M;

    private JButton _ForceForce100M;

    private EnableDisableControl _IPEnable;

    private EnableDisableControl _DHCPEnable;

    private EnableDisableControl _SNMPEnable;

    /**
     * Toggle bound to sfbrm100PortFEFI; refreshed through updateState rather than checkUpdState
     * and disabled when the port mode is "2".
     */
    private EnableDisableControl _farEndFault;

    /**
     * Toggle for sfbrm100PortAutoneg; the same agent value also decides whether the force buttons
     * or the advertisement toggles are enabled.
     */
    private EnableDisableControl _autoNego;

    private EnableDisableControl _linkPassEnabled;

    private EnableDisableControl _tpLinkPassEnabled;

    private EnableDisableControl _UsbEnable;

    /**
     * First of six advertisement toggles, each bound to its own sfbrm100PortAdv object and
     * refreshed through checkUpdState.
     */
    private EnableDisableControl _Adv1000FDX;

    private EnableDisableControl _Adv1000HDX;

    private EnableDisableControl _Adv100FDX;

    private EnableDisableControl _Adv100HDX;

    private EnableDisableControl _Adv10FDX;

    private EnableDisableControl _Adv10HDX;

    /**
     * Toggle bound to sfbrm100PortIPTrafficAccess.
     */
    private EnableDisableControl _ManageIP;

    /**
     * Toggle bound to sfbrm100PortAdminState.
     */
    private EnableDisableControl _AdminDown;

    /**
     * Toggle bound to sfbrm100PortIgnoreLoopback.
     */
    private EnableDisableControl _NoLpbkReq;

    /**
     * Toggle for sfbrm100PortOAMMode; the agent value is inverted before display and the toggle is
     * disabled while sfbrm100PortOAMModeCtrl reads "1".
     */
    private EnableDisableControl _oamMode;

    /**
     * Toggle bound to sfbrm100PortOAMModeCtrl; its agent value also locks or unlocks _oamMode.
     */
    private EnableDisableControl _oamEnable;

    /**
     * With _MDI and _MDIX, a three-way selector over sfbrm100PortAutocross: this button writes
     * "3", _MDI writes "1", _MDIX writes "2". The one matching the agent value is painted green
     * and the others gray.
     */
    private SimpleStateButtonControl _autoCross;

    private SimpleStateButtonControl _MDI;

    private SimpleStateButtonControl _MDIX;

    /**
     * With the next two, a three-way selector over sfbrm100PortRmtLoopback: this button writes
     * "1", the alternate one "2", the disable one "3".
     */
    private SimpleStateButtonControl _RmtOamLoopback;

    private SimpleStateButtonControl _RmtAltLoopback;

    private SimpleStateButtonControl _RmtDisLoopback;

    private TextEditControl _ipAddress;

    private TextEditControl _MgmtVlanID;

    private TextEditControl _subnetMask;

    private TextEditControl _gateway;

    private TextEditControl _trapMgr1;

    /**
     * State box fed the sfbrm100PortDuplex string; colors are defined for states 1 to 3.
     */
    private LabeledStateBox _DuplexBox;

    /**
     * State box fed the sfbrm100PortSpeed string; colors are defined for states 1 to 4.
     */
    private LabeledStateBox _SpeedBox;

    private JComboBox _RemLpbkIni;

    /**
     * Egress rate combo; item position i is written as value i + 1, and form factors 7 and 8 use
     * sfbrm100PortEgressRateLimit2 instead of sfbrm100PortEgressRate for both reading and writing.
     */
    private JComboBox _EgrRateLim;

    /**
     * Priority 0 ingress combo; a position above 0 shows the three priority 1 to 3 rows, except on
     * form factors 7 and 8.
     */
    private JComboBox _Pr0IgrRateLim;

    /**
     * Priority 1 ingress combo with three items, written as values 1 to 3; the priority 2 and 3
     * combos follow the same pattern.
     */
    private JComboBox _Pr1IgrRateLim;

    private JComboBox _Pr2IgrRateLim;

    private JComboBox _Pr3IgrRateLim;

    /**
     * Combo bound to sfbrm100PortIngressLimitMode; five items written as values 1 to 5.
     */
    private JComboBox _RateMode;

    /**
     * Advertised pause combo bound to sfbrm100PortAdvPause; _updateSubDevice trims it to its first
     * two items when the port mode is "3".
     */
    private JComboBox _pauseType;

    /**
     * Combo bound to sfbrm100PortLpAutonegAbility; item position i is written as i + 1, so its 14
     * items span values 1 to 14.
     */
    private JComboBox _linkAuto;

    /**
     * Autocross value most recently written by a crossover button; _updateSubDevice compares it
     * with the agent value. Reset to "" each time the panel is built.
     */
    private String _curr_cr;

    /**
     * Set by every crossover click; while set and the agent reports a value other than _curr_cr,
     * the next refresh skips repainting the crossover buttons and clears the flag.
     */
    private boolean _crossBtnHit;

    /**
     * Row holding the priority 0 ingress combo; no code here hides it, unlike the three rows
     * below.
     */
    private JPanel _IRLPanel;

    /**
     * Rows for the priority 1 to 3 combos; shown together only while priority 0 is above position
     * 0 and the form factor is not 7 or 8.
     */
    private JPanel _IRLPanel1;

    private JPanel _IRLPanel2;

    private JPanel _IRLPanel3;

    /**
     * Detail frame; null before showDetails builds it and again after disposeDetails, which is how
     * showDetails chooses between building and raising.
     */
    protected JFrame _dlg = null;

    /**
     * Performs fetches and writes for the row; dataFetchCompleted ignores callbacks from any other
     * MibData, so one that disposeDetails replaced cannot update the controls.
     */
    protected MibData _mibData;

    /**
     * Row index appended to every object: "<port>.0" for the local switch, "<switNum>.<port>" when
     * the switch number is positive.
     */
    private String _instance;

    private AgentSession _agentSession;

    private int _portNumber;

    private int _switNum;

    /**
     * Chooses the title text, the rate lists and which rate objects are used; the code tests the
     * values 3, 4, 7 and 8.
     */
    private int _formFactor;

    /**
     * Wait message; created lazily by showDetails, shown before each fetch and hidden by
     * dataFetchCompleted. Cleared by disposeDetails.
     */
    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Stores the session and port identity, computes _instance, gives the widget fields objects
     * before any window exists, and builds _mibData so it is ready for showDetails. Example: port
     * 2 with switNum 0 gives "2.0", with switNum 3 gives "3.2".
     */
    public DevSfbrm100Port(AgentSession s, int switNum, int port,
            int formFactor)
    {

        _agentSession = s;
        _switNum = switNum;
        _portNumber = port;
        _formFactor = formFactor;
        _instance = port + ".0";
        if (_switNum > 0)
        {
            _instance = _switNum + "." + _portNumber;
        }

        // _createPortsPanel later assigns new panels to these fields; creating them here keeps the
        // fields non-null until then.
        _IRLPanel1 = new JPanel();
        _IRLPanel2 = new JPanel();
        _IRLPanel3 = new JPanel();

        // Text descriptors with no events
        _connText = new JTextField();
        _portText = new JTextField();

        // button area
        _Force10M = new JButton();
        _Force100M = new JButton();
        _Force1000M = new JButton();
        _ForceFDX = new JButton();
        _ForceHDX = new JButton();

        // Like the panels above, these combos are replaced by _createPortsPanel before any fetch
        // result is applied.
        _RemLpbkIni = new JComboBox();
        _EgrRateLim = new JComboBox();
        _Pr0IgrRateLim = new JComboBox();
        _Pr1IgrRateLim = new JComboBox();
        _Pr2IgrRateLim = new JComboBox();
        _Pr3IgrRateLim = new JComboBox();
        _RateMode = new JComboBox();
        _pauseType = new JComboBox();
        _linkPause = new JTextField();
        _linkAuto = new JComboBox();

        _ForceForceFDX = new JButton();
        _ForceForceHDX = new JButton();
        _ForceForce10M = new JButton();
        _ForceForce100M = new JButton();

        // _createPortsPanel sets this to "" again before any crossover click can compare against
        // it.
        _curr_cr = new String();

        // showDetails starts the fetch once it has created the wait dialog and the controls that
        // dataFetchCompleted needs.
        _initDetailsMibData();

    }

    /**
     * Synchronized with showDetails and disposeDetails, so a completion cannot interleave with
     * building or tearing down the window. The identity check drops results from a MibData that
     * has been disposed or replaced; a null _mibData never matches. The wait dialog is hidden on
     * each matching completion, while the controls are rewritten only when the fetch reports
     * changed data.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {

        if (md == _mibData)
        {
            // Needs showDetails to have created the dialog, which it does before the first
            // fetchData call.
            _waitInfoDlg.setVisible(false);

            if (changed)
            {
                _updateSubDevice(_switNum, _portNumber);
            }
        }

    }

    /**
     * Takes no action: after a failed fetch the controls keep the values from the last completed
     * fetch and the wait dialog is not hidden here.
     */
    public void dataFetchError(MibData md, int errorCode)
    {

    }

    /**
     * Opens the detail window for the given port, or raises it when already open. On first open it
     * shows the wait dialog, recreates _mibData if disposeDetails cleared it, builds the controls
     * in a scrollable frame and only then starts the fetch. The port argument selects the title
     * text and feeds _createPortsPanel; the row index still comes from the constructor's
     * _portNumber.
     */
    public synchronized void showDetails(int port)
    {
        if (_waitInfoDlg == null)
        {
            // Created once and kept across refreshes; disposeDetails clears it so the next open
            // makes a new one.
            _waitInfoDlg = new SimpleMessageDialog(null, Utils
                    .getResourceString("GUI_WAIT_HEADER"), Utils
                    .getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        // Shown before the build, so it stays up through panel construction and the first fetch.
        _waitInfoDlg.setVisible(true);

        if (_dlg == null)
        {

            _dlg = new JFrame();
            // Must happen before _createPortsPanel: the toggle listeners built there receive the
            // _mibData reference when they are created, so building them first would bind them to
            // null.
            if (_mibData == null)
            {
                _initDetailsMibData();
            }
            // The local switch gets the local-switch label; a positive switch number gets the
            // remote-device label followed by that number.
            String switchType = " ("
                    + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";
            if (_switNum > 0)
            {
                switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE")
                        + " " + _switNum + ")";
            }
            // Ports 1 and 2 have their own label; any other value, including 0 or negative
            // numbers, uses the third label.
            String portNum;
            if (port == 1)
            {
                portNum = Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1");
            } else if (port == 2)
            {
                portNum = Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2");
            } else
            {
                portNum = Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_3");
            }

            String title;
            // Form factors 3 and 4 use a separate title resource; every other form factor uses the
            // default title.
            if (_formFactor == 3 || _formFactor == 4)
            {
                title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
            } else
            {
                title = Utils.getResourceString("GUI_SFBRM100_TITLE");
            }
            _dlg.setTitle(title + ": " + portNum + switchType);

            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            // The whole panel sits inside a JScrollPane, so the frame scrolls when it is smaller
            // than the panel.
            _dlg.setContentPane(sp);

            // create port panel
            _createPortsPanel(cp, _switNum, port);
            _dlg.setVisible(true);
            _dlg.pack();

            // Closing the window runs disposeDetails, so a later showDetails builds a fresh frame
            // and MibData rather than reusing these.
            _dlg.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    disposeDetails();
                }
            });

            // The first fetch starts only now that the wait dialog and the controls exist.
            _mibData.fetchData();
        } else
        {
            // Frame already open: it is brought forward and the wait dialog shown again; this
            // branch starts no fetch of its own.
            Utils.raiseFrame(_dlg);
            _waitInfoDlg.show();
        }
    }

    /**
     * Builds all controls into subDevPanel and binds each to the agent object it writes. Rows, top
     * to bottom: connector and status, four columns of force, advertisement, crossover and other
     * toggles, link partner, then rate limits, rate mode, loopback and OAM. Every combo starts
     * with an "a-<n>" action command so selections made from agent data do not write back.
     * subdevice feeds the crossover handlers and two combo commands; port feeds the other combo
     * commands.
     */
    private JPanel _createPortsPanel(JPanel subDevPanel, int subdevice, int port)
    {
        // standard margin for buttons to take up less space
        Insets btnInsets = new Insets(0, 0, 0, 0);

        int portNum = port;

        // Vertical box so box9, the single child added at the end, sits at the top with its left
        // edge aligned by the zero alignments set below.
        subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
        subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        // Big panel containing all subPanels
        String label;

        // Receives four rows in order: connPanel, box3, linkPartBox and box8.
        JPanel box9 = new JPanel(new GridLayout2(4, 1, 0, 0));
        box9.setAlignmentX(0f);
        box9.setAlignmentY(0f);

        // refresh button
        JButton refreshBtn = new JButton(Utils
                .getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        // Refresh shows the wait dialog and starts a fetch; the matching dataFetchCompleted hides
        // it again, even when nothing changed.
        refreshBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _waitInfoDlg.setVisible(true);
                _mibData.fetchData();
            }
        });

        JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

        // Replaces the field made in the constructor; _updateSubDevice writes to whichever object
        // the field holds at that time.
        _connText = AppUtils.createConnectorDescrField();
        connPanel.add(_connText);

        // link state
        _linkTBox = new LabeledStateBox(Utils
                .getResourceString("GUI_CBFTF100_LABEL_LINK"),
                1);
        _linkTBox.setToolTipText(Utils
                .getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
        connPanel.add(_linkTBox);

        // duplex box
        _DuplexBox = new LabeledStateBox(3, Utils
                .getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"),
                2);
        _DuplexBox.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
        // State colors: 1 green, 2 gray, 3 yellow. The state comes from the sfbrm100PortDuplex
        // string in _updateSubDevice.
        _DuplexBox.setStateColor(1, Color.green);
        _DuplexBox.setStateColor(2, Color.gray);
        _DuplexBox.setStateColor(3, Color.yellow);

        // speed box
        _SpeedBox = new LabeledStateBox(4, Utils
                .getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"),
                2);
        _SpeedBox.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_SPEED"));
        // Only state 3 is green and state 2 orange; states 1 and 4 both show gray.
        _SpeedBox.setStateColor(1, Color.gray);
        _SpeedBox.setStateColor(2, Color.orange);
        _SpeedBox.setStateColor(3, Color.green);
        _SpeedBox.setStateColor(4, Color.gray);

        connPanel.add(_DuplexBox);
        connPanel.add(_SpeedBox);

        // Eleven columns wide and not editable; it shows the port-mode label chosen in
        // _updateSubDevice.
        _portText = Utils.createNonEditJTextField(11);
        connPanel.add(_portText);
        connPanel.add(refreshBtn);

        box9.add(connPanel);

        // ports area divided into four columns
        JPanel box3 = new JPanel(new GridLayout2(1, 4, 0, 0));

        // panel 1
        JPanel box3Col1 = new JPanel(new GridLayout2(5, 1, 1, 1));

        // / 1st Col of Buttons

        _ForceFDX = new JButton(Utils
                .getResourceString("GUI_CMEFG100_BTN_FDX"));
        _ForceFDX.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
        // The handler only writes; the panel reflects the new duplex after a later fetch, since
        // nothing is repainted here.
        _ForceFDX.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _mibData
                        .setValue("sfbrm100PortFDuplex", _instance, "1");
            }
        });

        _ForceHDX = new JButton(Utils
                .getResourceString("GUI_CMEFG100_BTN_HDX"));
        _ForceHDX.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
        _ForceHDX.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _mibData.setValue("sfbrm100PortFDuplex", _instance, "2");
            }
        });

        _Force10M = new JButton(Utils
                .getResourceString("GUI_CMEFG100_BTN_10M"));
        _Force10M.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
        _Force10M.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Speed values: the 10M button writes "1", 100M writes "2" and 1000M writes "3".
                _mibData.setValue("sfbrm100PortFSpeed", _instance, "1");
            }
        });

        _Force100M = new JButton(Utils
                .getResourceString("GUI_CMEFG100_BTN_100M"));
        _Force100M.setToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
        _Force100M.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _mibData.setValue("sfbrm100PortFSpeed", _instance, "2");
            }
        });

        _Force1000M = new JButton(Utils
                .getResourceString("GUI_CFBRM105_BTN_1000M"));
        _Force1000M.setToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
        _Force1000M.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _mibData.setValue("sfbrm100PortFSpeed", _instance, "3");
            }
        });

        // The same label serves as both the enabled and the disabled text of the toggle.
        label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
        _farEndFault = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _farEndFault.setExpandableButton(true);
        // The listener factory receives the current _mibData reference, which is why showDetails
        // recreates _mibData before this method runs.
        _farEndFault.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100PortFEFI", _instance));
        _farEndFault.setStatusToolTipText(Utils
                .getResourceString("GUI_CGFEB105_TOOLTIP_FARENDFLT"));
        _farEndFault.setEnableToolTipText(Utils
                .getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
        _farEndFault.setDisableToolTipText(Utils
                .getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));
        // Built here but added to column 4, below the far-end-fault toggle.
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
        pausePanel.add(new JLabel(Utils
                .getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE")));
        _pauseType = new JComboBox();
        _pauseType.setBackground(Color.white);
        _pauseType.setAlignmentX(0f);
        _pauseType.setToolTipText(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));

        // Items are added in resource order 4, 1, 2, 3, 5; the written value is the list position
        // plus one, not the resource suffix, so choosing the first item writes "1".
        _pauseType.addItem(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_4"));
        _pauseType.addItem(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_1"));
        _pauseType.addItem(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_2"));
        _pauseType.addItem(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_3"));
        _pauseType.addItem(Utils
                .getResourceString("GUI_CGETF100_PAUSETYPE_5"));

        // "a-" marks the combo as initializing: the first event only moves it
        // to "b-", later selections are written to the agent
        String im0 = "a-" + (subdevice - 1);
        // With subdevice 0 the command is "a--1"; substring(2) yields "-1", which parses back to
        // -1, so the number survives each state change.
        _pauseType.setActionCommand(im0);

        // A "b" or "c" command means a user pick, which is written and marks the combo "c". When
        // _updateSubDevice finds "c" it skips reloading this combo once and sets "b" again, so the
        // following refresh reloads it from the agent.
        _pauseType.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                String cmd = e.getActionCommand();
                // The first character is the state; everything after the two-character prefix is
                // the carried number, used only to rebuild the next command.
                String c1 = cmd.substring(0, 1);
                String c2 = cmd.substring(2);
                int thePort = Integer.parseInt(c2);
                String imb = "b-" + thePort;
                String imc = "c-" + thePort;
                if (c1.equals("a"))
                {
                    // setting actionCommand
                    _pauseType.setActionCommand(imb);

                } else
                {
                    // Example: position 0 is written as "1", position 4 as "5". After
                    // _updateSubDevice trims the list in mode "3", only "1" and "2" can be
                    // written.
                    int x = _pauseType.getSelectedIndex();
                    String rs = "" + (x + 1);
                    _mibData.setValue("sfbrm100PortAdvPause",
                            _instance, rs);
                    _pauseType.setActionCommand(imc);
                }

            }
        });
        pausePanel.add(_pauseType);

        // Column 1 holds the five force buttons, top to bottom: 10M, 100M, 1000M, FDX, HDX.
        box3Col1.add(_Force10M);
        box3Col1.add(_Force100M);
        box3Col1.add(_Force1000M);
        box3Col1.add(_ForceFDX);
        box3Col1.add(_ForceHDX);

        // panel 2
        JPanel box3Col2 = new JPanel(new GridLayout2(5, 1, 0, 0));

        // Column 2 starts with autonegotiation, then the 1000 and 100 Mb/s advertisement toggles.
        label = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        _autoNego = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _autoNego.setExpandableButton(true);
        _autoNego.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100PortAutoneg", _instance));
        _autoNego.setStatusToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
        _autoNego.setEnableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
        _autoNego.setDisableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
        box3Col2.add(_autoNego);

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX");
        _Adv1000FDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);

        _Adv1000FDX.setShowOnNotSupported(true);
        _Adv1000FDX.setExpandableButton(true);
        // The advertisement toggles pass themselves to the listener factory as well as _mibData,
        // the object name and the row index; the other toggles pass only the last three.
        _Adv1000FDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000FDX,
                        _mibData, "sfbrm100PortAdv1000FDX",
                        _instance));
        _Adv1000FDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
        _Adv1000FDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
        _Adv1000FDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
        box3Col2.add(_Adv1000FDX);

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX");
        _Adv1000HDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _Adv1000HDX.setShowOnNotSupported(true);
        _Adv1000HDX.setExpandableButton(true);
        _Adv1000HDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv1000HDX,
                        _mibData, "sfbrm100PortAdv1000HDX",
                        _instance));
        _Adv1000HDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_1000HDX_STATUS"));
        _Adv1000HDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_ENABLE"));
        _Adv1000HDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_DISABLE"));
        box3Col2.add(_Adv1000HDX);

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
        _Adv100FDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _Adv100FDX.setShowOnNotSupported(true);
        _Adv100FDX.setExpandableButton(true);
        _Adv100FDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100FDX,
                        _mibData, "sfbrm100PortAdv100FDX",
                        _instance));
        _Adv100FDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
        _Adv100FDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
        _Adv100FDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
        box3Col2.add(_Adv100FDX);

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
        _Adv100HDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _Adv100HDX.setShowOnNotSupported(true);
        _Adv100HDX.setExpandableButton(true);
        _Adv100HDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv100HDX,
                        _mibData, "sfbrm100PortAdv100HDX",
                        _instance));
        _Adv100HDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
        _Adv100HDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
        _Adv100HDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
        box3Col2.add(_Adv100HDX);

        // The two 10 Mb/s advertisement toggles go into column 3, because column 2 already holds
        // five rows.
        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
        _Adv10FDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _Adv10FDX.setShowOnNotSupported(true);
        _Adv10FDX.setExpandableButton(true);
        _Adv10FDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10FDX,
                        _mibData, "sfbrm100PortAdv10FDX",
                        _instance));
        _Adv10FDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
        _Adv10FDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
        _Adv10FDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));

        label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
        _Adv10HDX = new EnableDisableControl(null, null,
                2, 3, btnInsets,
                label, label);
        _Adv10HDX.setShowOnNotSupported(true);
        _Adv10HDX.setExpandableButton(true);
        _Adv10HDX
                .setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_Adv10HDX,
                        _mibData, "sfbrm100PortAdv10HDX",
                        _instance));
        _Adv10HDX.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
        _Adv10HDX.setEnableToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
        _Adv10HDX
                .setDisableToolTipText(Utils
                        .getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));

        // Column 3 uses a plain GridLayout of five rows: the two 10 Mb/s toggles, then the three
        // crossover buttons.
        JPanel box3Col3 = new JPanel(new GridLayout(5, 1, 0, 0));
        box3Col3.add(_Adv10FDX);
        box3Col3.add(_Adv10HDX);

        // Cleared on every build; with _crossBtnHit false, the first refresh paints the crossover
        // buttons straight from agent data.
        _curr_cr = "";
        _crossBtnHit = false;

        // Common Actions button
        _autoCross = new SimpleStateButtonControl(null, Utils
                .getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils
                .getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
                2);
        _autoCross.setButtonMargin(btnInsets);
        _autoCross.layoutComponents();
        _autoCross.addButtonActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // subdevice and portNum are passed along, but the action methods read and write
                // using the instance string only.
                _doAutoCrossAction(_instance, subdevice, portNum);
            }
        });
        _autoCross
                .setStatusToolTipText(Utils
                        .getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
        _autoCross.setButtonToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
        box3Col3.add(_autoCross);

        // Common Actions button
        _MDI = new SimpleStateButtonControl(null, Utils
                .getResourceString("GUI_CBFTF100_BTN_MDI"), Utils
                .getResourceString("GUI_CBFTF100_BTN_MDI"),
                2);
        _MDI.setButtonMargin(btnInsets);
        _MDI.setStatusToolTipText(Utils
                .getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
        _MDI.setButtonToolTipText(Utils
                .getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
        _MDI.layoutComponents();
        _MDI.addButtonActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _doMDIAction(_instance, subdevice, portNum);
            }
        });
        box3Col3.add(_MDI);

        // Common Actions button
        label = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
        _MDIX = new SimpleStateButtonControl(null, label, label,
                2);
        _MDIX.setButtonMargin(btnInsets);
        _MDIX.setStatusToolTipText(Utils
                .getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
        _MDIX.setButtonToolTipText(Utils
                .getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
        _MDIX.layoutComponents();
        // Each crossover handler reads the current autocross value from _mibData, so a click
        // before the first fetch completes sees whatever _mibData holds then.
        _MDIX.addButtonActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _doMDIXAction(_instance, subdevice, portNum);
            }
        });
        box3Col3.add(_MDIX);

        // panel 4
        JPanel box3Col4 = new JPanel(new GridLayout2(5, 1, 1, 1));

        // Column 4: far-end-fault toggle, the pause-type row, then the management IP, admin state
        // and loopback-request toggles.
        box3Col4.add(_farEndFault);
        box3Col4.add(pausePanel);

        // Other Actions button
        label = Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP");
        _ManageIP = new EnableDisableControl(null, null,
                2, 3,
                btnInsets, label, label);
        _ManageIP.setExpandableButton(true);
        _ManageIP.setButtonActionListener(AppUtils
                .createStateToggleBtnActionListener(_mibData,
                        "sfbrm100PortIPTrafficAccess", _instance));
        _ManageIP.setStatusToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_MANAGEIP_STATUS"));
        _ManageIP.setEnableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_MANAGEIP_EN"));
        _ManageIP.setDisableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_MANAGEIP_DIS"));
        box3Col4.add(_ManageIP);

        // Other Actions button
        label = Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
        _AdminDown = new EnableDisableControl(null, null,
                2, 3,
                btnInsets, label, label);
        _AdminDown.setExpandableButton(true);
        _AdminDown.setButtonActionListener(AppUtils
                .createStateToggleBtnActionListener(_mibData, "sfbrm100PortAdminState", _instance));
        _AdminDown.setStatusToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
        _AdminDown.setEnableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
        _AdminDown.setDisableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));
        box3Col4.add(_AdminDown);

        // Other Actions button
        label = Utils.getResourceString("GUI_CFBRM105_LABEL_NOLPREQ");
        _NoLpbkReq = new EnableDisableControl(null, null,
                2, 3,
                btnInsets, label, label);
        _NoLpbkReq.setShowOnNotSupported(true);
        _NoLpbkReq.setExpandableButton(true);
        _NoLpbkReq.setButtonActionListener(AppUtils
                .createStateToggleBtnActionListener(_mibData,
                        "sfbrm100PortIgnoreLoopback", _instance));
        _NoLpbkReq.setStatusToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_STATUS"));
        _NoLpbkReq.setEnableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"));
        _NoLpbkReq.setDisableToolTipText(Utils
                .getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));
        box3Col4.add(_NoLpbkReq);

        // create link partner panel
        JPanel linkPartBox = new JPanel();
        // Link partner row: read-only pause ability on the left, autonegotiation ability combo on
        // the right.
        linkPartBox.setLayout(new GridLayout2(1, 2, 3, 3));
        linkPartBox.setAlignmentX(0f);
        linkPartBox.setAlignmentY(0f);

        JPanel LinkPanel = new JPanel();
        LinkPanel.add(new JLabel(Utils
                .getResourceString("GUI_SFBRM100_LINK_PAUSE_LBL")));
        // Non-editable; its text comes only from the five-way choice on sfbrm100PortLpPauseAbility
        // in _updateSubDevice.
        _linkPause = Utils.createNonEditJTextField(11);
        LinkPanel.add(_linkPause);
        linkPartBox.add(LinkPanel);

        JPanel LinkAutoPanel = new JPanel();
        LinkAutoPanel.add(new JLabel(Utils
                .getResourceString("GUI_SFBRM100_LINK_AUTO_LBL")));
        _linkAuto = new JComboBox();
        _linkAuto.setToolTipText(Utils
                .getResourceString("GUI_SFBRM100_LINK_AUTO_TOOLTIP"));
        // Positions map to values: "spdAutoDupAuto" at 0 is "1", "notcapable" at 12 is "13", and
        // the blank at 13 is "14".
        _linkAuto.addItem("spdAutoDupAuto");
        _linkAuto.addItem("spd1000DupAuto");
        _linkAuto.addItem("spd100DupAuto");
        _linkAuto.addItem("spd10DupAuto");
        _linkAuto.addItem("spdAutoDupFull");
        _linkAuto.addItem("spdAutoDupHalf");
        _linkAuto.addItem("spd1000DupFull");
        _linkAuto.addItem("spd1000DupHalf");
        _linkAuto.addItem("spd100DupFull");
        _linkAuto.addItem("spd100DupHalf");
        _linkAuto.addItem("spd10DupFull");
        _linkAuto.addItem("spd10DupHalf");
        _linkAuto.addItem("notcapable");
        _linkAuto.addItem(" ");
        _linkAuto.setAlignmentX(0f);
        _linkAuto.setBackground(Color.white);

        // mark as initializing so the first selection event is not sent
        String ip = "a-" + (subdevice - 1);
        // Unlike the rate combos, this one and _pauseType take their carried number from subdevice
        // rather than port.
        _linkAuto.setActionCommand(ip);
        LinkAutoPanel.add(_linkAuto);

        // add link auto
        _linkAuto.addActionListener(new ActionListener()
        {
            // Same three-state handling as _pauseType: an "a" command only advances to "b",
            // anything else writes the pick and sets "c".
            public void actionPerformed(ActionEvent e)
            {
                String cmd = e.getActionCommand();
                String c1 = cmd.substring(0, 1);

                String c2 = cmd.substring(2);
                int thePort = Integer.parseInt(c2);

                String imb = "b-" + thePort;
                String imc = "c-" + thePort;
                if (c1.equals("a"))
                {
                    // setting actionCommand
                    _linkAuto.setActionCommand(imb);

                } else
                {
                    int x = _linkAuto.getSelectedIndex();
                    String rs = "" + (x + 1);
                    // Example: choosing "spd100DupFull" at position 8 writes "9".
                    _mibData.setValue("sfbrm100PortLpAutonegAbility", _instance, rs);
                    _linkAuto.setActionCommand(imc);
                }

            }
        });

        linkPartBox.add(LinkAutoPanel);

        // RLP Panel

        JPanel RmtLpbkBox = new GroupBox(Utils
                .getResourceString("GUI_CMEFG100_OAM_RLP"));
        // One row of three loopback buttons with 3-pixel gaps.
        RmtLpbkBox.setLayout(new GridLayout2(1, 3, 3, 3));
        RmtLpbkBox.setAlignmentX(0f);
        RmtLpbkBox.setAlignmentY(0f);

        // Other Actions button
        _RmtOamLoopback = new SimpleStateButtonControl(null, Utils
                .getResourceString("GUI_CMEFG100_OAM_OLP"), Utils
                .getResourceString("GUI_CMEFG100_OAM_OLP"),
                2);
        _RmtOamLoopback.setButtonMargin(btnInsets);
        _RmtOamLoopback.layoutComponents();
        _RmtOamLoopback.addButtonActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Each loopback handler writes only when the agent is in one of the other two
                // states; the button colors change on the next refresh, not here.
                _doRmtOamLPAction(_instance);

            }
        });
        _RmtOamLoopback.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
        _RmtOamLoopback.setButtonToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));

        // Other Actions button
        _RmtAltLoopback = new SimpleStateButtonControl(null, Utils
                .getResourceString("GUI_CMEFG100_OAM_ALP"), Utils
                .getResourceString("GUI_CMEFG100_OAM_ALP"),
                2);
        _RmtAltLoopback.setButtonMargin(btnInsets);
        _RmtAltLoopback.layoutComponents();
        _RmtAltLoopback.addButtonActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _doRmtAltLPAction(_instance);

            }
        });
        _RmtAltLoopback.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
        _RmtAltLoopback.setButtonToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));

        // Other Actions button
        _RmtDisLoopback = new SimpleStateButtonControl(null, Utils
                .getResourceString("GUI_CMEFG100_OAM_DLP"), Utils
                .getResourceString("GUI_CMEFG100_OAM_DLP"),
                2);
        _RmtDisLoopback.setButtonMargin(btnInsets);
        _RmtDisLoopback.layoutComponents();
        _RmtDisLoopback.addButtonActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _doRmtDisLPAction(_instance);

            }
        });
        _RmtDisLoopback.setStatusToolTipText(Utils
                .getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
        _RmtDisLoopback.setButtonToolTipText(Utils
                .getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));

        // lpbk button area
        RmtLpbkBox.add(_RmtOamLoopback);
        RmtLpbkBox.add(_RmtAltLoopback);
        RmtLpbkBox.add(_RmtDisLoopback);

        // OAM Panel
        JPanel OAMPanel = new GroupBox(Utils
                .getResourceString("GUI_CMEFG100_TAB_OAM"));
        // One row holding the two OAM toggles with a 5-pixel horizontal gap.
        OAMPanel.setLayout(new GridLayout(1, 2, 5, 0));

        label = Utils.getResourceString("GUI_SFBRM100_OAM_ENABLE");
        _oamEnable = new EnableDisableControl(null, null,
                2,
                3, btnInsets, label, label);
        _oamEnable.setShowOnNotSupported(true);
        _oamEnable.setExpandableButton(true);
        // Writes through the shared toggle listener; _updateSubDevice uses the agent value of this
        // object to lock the OAM mode toggle while it reads "1".
        _oamEnable.setButtonActionListener(AppUtils
                .createStateToggleBtnActionListener(_mibData,
                        "sfbrm100PortOAMModeCtrl", _instance));
        _oamEnable.setStatusToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_ENABLE_TOOLTIP"));
        _oamEnable.setEnableToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_ENABLE_TOOLTIP_EN"));
        _oamEnable.setDisableToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_ENABLE_TOOLTIP_DIS"));
        OAMPanel.add(_oamEnable);

        label = Utils.getResourceString("GUI_SFBRM100_OAM_MODE");
        _oamMode = new EnableDisableControl(null, null,
                2,
                3, btnInsets, label, label);
        _oamMode.setShowOnNotSupported(true);
        _oamMode.setExpandableButton(true);
        // Writes through the shared toggle listener, while _updateSubDevice shows the inverse of
        // the agent's OAM mode value.
        _oamMode.setButtonActionListener(AppUtils
                .createStateToggleBtnActionListener(_mibData, "sfbrm100PortOAMMode",
                        _instance));
        _oamMode.setStatusToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_MODE_TOOLTIP"));
        _oamMode.setEnableToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_MODE_TOOLTIP_EN"));
        _oamMode.setDisableToolTipText(Utils
                .getResourceString("GUI_SFBRM100_OAM_MODE_TOOLTIP_DIS"));
        OAMPanel.add(_oamMode);

        // Rows: 1) ingress and egress rate limiting, 2) rate limiting mode,
        // 3) remote loopback and OAM

        JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
        box8.setAlignmentX(0f);
        box8.setAlignmentY(0f);

        // Receives five panels in order: egress, priority 0, then priority 1, 2 and 3 ingress
        // rows.
        JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
        box8a.setAlignmentX(0f);
        box8a.setAlignmentY(0f);

        JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
        box8b.setAlignmentX(0f);
        box8b.setAlignmentY(0f);

        JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
        box8c.setAlignmentX(0f);
        box8c.setAlignmentY(0f);

        // Egress row: label followed by the rate combo, laid out left to right.
        JPanel ERLPanel = new JPanel();
        ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));
        ERLPanel.add(new JLabel(Utils
                .getResourceString("GUI_CFBRM105_LABEL_EGRL")));
        _EgrRateLim = new JComboBox();

        // toolTipText
        _EgrRateLim.setToolTipText(Utils
                .getResourceString("GUI_CFBRM105_LABEL_EGRL"));

        // add items
        _EgrRateLim.addItem("Unlimited");

        // Form factors 7 and 8 get 31 rates from 64Kbps to 900Mbps, the others 27 rates ending at
        // 256Mbps; with "Unlimited" first and a blank last, the combo holds 33 or 29 items.
        if (_formFactor != 7 && _formFactor != 8)
        {
            _EgrRateLim.addItem("64Kbps");
            _EgrRateLim.addItem("96Kbps");
            _EgrRateLim.addItem("128Kbps");
            _EgrRateLim.addItem("160Kbps");
            _EgrRateLim.addItem("192Kbps");
            _EgrRateLim.addItem("224Kbps");
            _EgrRateLim.addItem("256Kbps");
            _EgrRateLim.addItem("320Kbps");
            _EgrRateLim.addItem("384Kbps");
            _EgrRateLim.addItem("512Kbps");
            _EgrRateLim.addItem("768Kbps");
            _EgrRateLim.addItem("1Mbps");
            _EgrRateLim.addItem("1.2Mbps");
            _EgrRateLim.addItem("1.5Mbps");
            _EgrRateLim.addItem("2Mbps");
            _EgrRateLim.addItem("3Mbps");
            _EgrRateLim.addItem("4Mbps");
            _EgrRateLim.addItem("5Mbps");
            _EgrRateLim.addItem("8Mbps");
            _EgrRateLim.addItem("10Mbps");
            _EgrRateLim.addItem("20Mbps");
            _EgrRateLim.addItem("30Mbps");
            _EgrRateLim.addItem("40Mbps");
            _EgrRateLim.addItem("60Mbps");
            _EgrRateLim.addItem("80Mbps");
            _EgrRateLim.addItem("128Mbps");
            _EgrRateLim.addItem("256Mbps");

        } else if (_formFactor == 7 || _formFactor == 8)
        {
            _EgrRateLim.addItem("64Kbps");
            _EgrRateLim.addItem("128Kbps");
            _EgrRateLim.addItem("192Kbps");
            _EgrRateLim.addItem("256Kbps");
            _EgrRateLim.addItem("320Kbps");
            _EgrRateLim.addItem("384Kbps");
            _EgrRateLim.addItem("512Kbps");
            _EgrRateLim.addItem("768Kbps");
            _EgrRateLim.addItem("1Mbps");
            _EgrRateLim.addItem("2Mbps");
            _EgrRateLim.addItem("3Mbps");
            _EgrRateLim.addItem("4Mbps");
            _EgrRateLim.addItem("6Mbps");
            _EgrRateLim.addItem("8Mbps");
            _EgrRateLim.addItem("10Mbps");
            _EgrRateLim.addItem("20Mbps");
            _EgrRateLim.addItem("30Mbps");
            _EgrRateLim.addItem("40Mbps");
            _EgrRateLim.addItem("50Mbps");
            _EgrRateLim.addItem("60Mbps");
            _EgrRateLim.addItem("70Mbps");
            _EgrRateLim.addItem("80Mbps");
            _EgrRateLim.addItem("100Mbps");
            _EgrRateLim.addItem("200Mbps");
            _EgrRateLim.addItem("300Mbps");
            _EgrRateLim.addItem("400Mbps");
            _EgrRateLim.addItem("500Mbps");
            _EgrRateLim.addItem("600Mbps");
            _EgrRateLim.addItem("700Mbps");
            _EgrRateLim.addItem("800Mbps");
            _EgrRateLim.addItem("900Mbps");
        }

        // The blank closes both lists, so an agent value one past the last rate selects it.
        _EgrRateLim.addItem(" ");
        _EgrRateLim.setAlignmentX(0f);
        _EgrRateLim.setBackground(Color.white);

        // mark as initializing so the first selection event is not sent
        String im1 = "a-" + (port - 1);
        // Rate combos start with port - 1 as the carried number; _updateSubDevice later rewrites
        // it with subdevice - 1.
        _EgrRateLim.setActionCommand(im1);
        ERLPanel.add(_EgrRateLim);

        // Same three-state handling as _pauseType. The object written depends on the form factor
        // exactly as the read in _updateSubDevice does, so a written value is read back from the
        // same object.
        _EgrRateLim.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();
            String c1 = cmd.substring(0, 1);

            String c2 = cmd.substring(2);
            int thePort = Integer.parseInt(c2);

            String imb = "b-" + thePort;
            String imc = "c-" + thePort;
            if (c1.equals("a"))
            {
                _EgrRateLim.setActionCommand(imb);
            } else
            {
                int x = _EgrRateLim.getSelectedIndex();
                // Example outside form factors 7 and 8: "1Mbps" sits at position 12 and is written
                // as "13"; with form factor 7 or 8 it sits at 9 and is written as "10".
                String rs = "" + (x + 1);

                if (_formFactor == 7 || _formFactor == 8)
                {
                    _mibData.setValue("sfbrm100PortEgressRateLimit2", _instance, rs);
                } else
                {
                    _mibData.setValue("sfbrm100PortEgressRate", _instance, rs);
                }
                _EgrRateLim.setActionCommand(imc);
            }
        }

    });

         box8a.add(ERLPanel);

         // Assigned here and never hidden; only the three rows after it change visibility.
         _IRLPanel = new JPanel();
         _IRLPanel.setLayout(new BoxLayout(_IRLPanel, BoxLayout.X_AXIS));
         _IRLPanel.add(new JLabel(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL0")));
         _Pr0IgrRateLim = new JComboBox();

         // toolTipText
         _Pr0IgrRateLim.setToolTipText(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));

         // add items
         _Pr0IgrRateLim.addItem("Unlimited");

         // Same two rate lists as the egress combo, chosen by the same form-factor test.
         if (_formFactor != 7 && _formFactor != 8)
         {
         _Pr0IgrRateLim.addItem("64Kbps");
         _Pr0IgrRateLim.addItem("96Kbps");
         _Pr0IgrRateLim.addItem("128Kbps");
         _Pr0IgrRateLim.addItem("160Kbps");
         _Pr0IgrRateLim.addItem("192Kbps");
         _Pr0IgrRateLim.addItem("224Kbps");
         _Pr0IgrRateLim.addItem("256Kbps");
         _Pr0IgrRateLim.addItem("320Kbps");
         _Pr0IgrRateLim.addItem("384Kbps");
         _Pr0IgrRateLim.addItem("512Kbps");
         _Pr0IgrRateLim.addItem("768Kbps");
         _Pr0IgrRateLim.addItem("1Mbps");
         _Pr0IgrRateLim.addItem("1.2Mbps");
         _Pr0IgrRateLim.addItem("1.5Mbps");
         _Pr0IgrRateLim.addItem("2Mbps");
         _Pr0IgrRateLim.addItem("3Mbps");
         _Pr0IgrRateLim.addItem("4Mbps");
         _Pr0IgrRateLim.addItem("5Mbps");
         _Pr0IgrRateLim.addItem("8Mbps");
         _Pr0IgrRateLim.addItem("10Mbps");
         _Pr0IgrRateLim.addItem("20Mbps");
         _Pr0IgrRateLim.addItem("30Mbps");
         _Pr0IgrRateLim.addItem("40Mbps");
         _Pr0IgrRateLim.addItem("60Mbps");
         _Pr0IgrRateLim.addItem("80Mbps");
         _Pr0IgrRateLim.addItem("128Mbps");
         _Pr0IgrRateLim.addItem("256Mbps");

         }

         else if (_formFactor == 7 || _formFactor == 8)
         {
         _Pr0IgrRateLim.addItem("64Kbps");
         _Pr0IgrRateLim.addItem("128Kbps");
         _Pr0IgrRateLim.addItem("192Kbps");
         _Pr0IgrRateLim.addItem("256Kbps");
         _Pr0IgrRateLim.addItem("320Kbps");
         _Pr0IgrRateLim.addItem("384Kbps");
         _Pr0IgrRateLim.addItem("512Kbps");
         _Pr0IgrRateLim.addItem("768Kbps");
         _Pr0IgrRateLim.addItem("1Mbps");
         _Pr0IgrRateLim.addItem("2Mbps");
         _Pr0IgrRateLim.addItem("3Mbps");
         _Pr0IgrRateLim.addItem("4Mbps");
         _Pr0IgrRateLim.addItem("6Mbps");
         _Pr0IgrRateLim.addItem("8Mbps");
         _Pr0IgrRateLim.addItem("10Mbps");
         _Pr0IgrRateLim.addItem("20Mbps");
         _Pr0IgrRateLim.addItem("30Mbps");
         _Pr0IgrRateLim.addItem("40Mbps");
         _Pr0IgrRateLim.addItem("50Mbps");
         _Pr0IgrRateLim.addItem("60Mbps");
         _Pr0IgrRateLim.addItem("70Mbps");
         _Pr0IgrRateLim.addItem("80Mbps");
         _Pr0IgrRateLim.addItem("100Mbps");
         _Pr0IgrRateLim.addItem("200Mbps");
         _Pr0IgrRateLim.addItem("300Mbps");
         _Pr0IgrRateLim.addItem("400Mbps");
         _Pr0IgrRateLim.addItem("500Mbps");
         _Pr0IgrRateLim.addItem("600Mbps");
         _Pr0IgrRateLim.addItem("700Mbps");
         _Pr0IgrRateLim.addItem("800Mbps");
         _Pr0IgrRateLim.addItem("900Mbps");
         }

         _Pr0IgrRateLim.addItem(" ");
         _Pr0IgrRateLim.setAlignmentX(0f);
         _Pr0IgrRateLim.setBackground(Color.white);

         // mark as initializing so the first selection event is not sent
         String im2 = "a-" + (port - 1);
         // Starts in the "a" state with port - 1 as the carried number, like the egress combo.
         _Pr0IgrRateLim.setActionCommand(im2);
         _IRLPanel.add(_Pr0IgrRateLim);

         // Same three-state handling as the egress combo, with priority-row visibility added for
         // user picks.
         _Pr0IgrRateLim.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent e)
         {
         String cmd = e.getActionCommand();
         String c1 = cmd.substring(0, 1);

         String c2 = cmd.substring(2);
         int thePort = Integer.parseInt(c2);

         String imb = "b-" + thePort;
         String imc = "c-" + thePort;
         if (c1.equals("a"))
         {
         _Pr0IgrRateLim.setActionCommand(imb);
         }

         else
         {
         int x = _Pr0IgrRateLim.getSelectedIndex();
         String rs = "" + (x + 1);

         if (_formFactor == 7 || _formFactor == 8)
         {
         _mibData.setValue("sfbrm100PortIngressRateLimit2", _instance, rs);
         } else
         {
         _mibData.setValue("sfbrm100PortPri0IngressRate", _instance, rs);
         }

         // A user pick above "Unlimited" reveals the priority 1 to 3 rows; position 0, or form
         // factor 7 or 8, hides them. Agent-driven selections take the "a" branch and skip this,
         // so _updateSubDevice sets the same visibility itself.
         if (x > 0 && (_formFactor != 7 && _formFactor != 8))
         {
         _IRLPanel1.setVisible(true);
         _IRLPanel2.setVisible(true);
         _IRLPanel3.setVisible(true);
         }

         else
         {
         _IRLPanel1.setVisible(false);
         _IRLPanel2.setVisible(false);
         _IRLPanel3.setVisible(false);
         }
         _Pr0IgrRateLim.setActionCommand(imc);
         }

         }

         });

         box8a.add(_IRLPanel);

         // Replaces the constructor's panel; the priority 0 listener reads this field at event
         // time, so it toggles the new panel.
         _IRLPanel1 = new JPanel();
         _IRLPanel1.setLayout(new BoxLayout(_IRLPanel1, BoxLayout.X_AXIS));
         _IRLPanel1.add(new JLabel(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL1")));

         _Pr1IgrRateLim = new JComboBox();

         // toolTipText
         _Pr1IgrRateLim.setToolTipText(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));

         // add items
         _Pr1IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
         _Pr1IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
         // The blank at position 2 is value "3", so an agent value of 3 selects it.
         _Pr1IgrRateLim.addItem(" ");
         _Pr1IgrRateLim.setAlignmentX(0f);
         _Pr1IgrRateLim.setBackground(Color.white);

         // mark as initializing so the first selection event is not sent
         String im2a = "a-" + (port - 1);
         // Priority 1 to 3 combos use the same "a"/"b"/"c" commands and the same position-plus-one
         // mapping.
         _Pr1IgrRateLim.setActionCommand(im2a);
         _IRLPanel1.add(_Pr1IgrRateLim);

         _Pr1IgrRateLim.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent e)
         {
         String cmd = e.getActionCommand();
         String c1 = cmd.substring(0, 1);

         String c2 = cmd.substring(2);
         int thePort = Integer.parseInt(c2);

         String imb = "b-" + thePort;
         String imc = "c-" + thePort;
         if (c1.equals("a"))
         {
         _Pr1IgrRateLim.setActionCommand(imb);

         } else
         {
         int x = _Pr1IgrRateLim.getSelectedIndex();
         String rs = "" + (x + 1);

         _mibData
         .setValue("sfbrm100PortPri1IngressRateCtrl",
         _instance, rs);
         _Pr1IgrRateLim.setActionCommand(imc);
         }

         }
         });

         box8a.add(_IRLPanel1);

         _IRLPanel2 = new JPanel();
         _IRLPanel2.setLayout(new BoxLayout(_IRLPanel2, BoxLayout.X_AXIS));
         _IRLPanel2.add(new JLabel(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL2")));
         _Pr2IgrRateLim = new JComboBox();

         // toolTipText
         _Pr2IgrRateLim.setToolTipText(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));

         // add items
         _Pr2IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
         _Pr2IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
         _Pr2IgrRateLim.addItem(" ");
         _Pr2IgrRateLim.setAlignmentX(0f);
         _Pr2IgrRateLim.setBackground(Color.white);

         // mark as initializing so the first selection event is not sent
         String im2b = "a-" + (port - 1);
         _Pr2IgrRateLim.setActionCommand(im2b);
         _IRLPanel2.add(_Pr2IgrRateLim);

         _Pr2IgrRateLim.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent e)
         {
         String cmd = e.getActionCommand();
         String c1 = cmd.substring(0, 1);

         String c2 = cmd.substring(2);
         int thePort = Integer.parseInt(c2);

         String imb = "b-" + thePort;
         String imc = "c-" + thePort;
         if (c1.equals("a"))
         {
         _Pr2IgrRateLim.setActionCommand(imb);

         } else
         {
         int x = _Pr2IgrRateLim.getSelectedIndex();
         String rs = "" + (x + 1);

         _mibData
         .setValue("sfbrm100PortPri2IngressRateCtrl",
         _instance, rs);
         _Pr2IgrRateLim.setActionCommand(imc);
         }

         }
         });

         box8a.add(_IRLPanel2);

         _IRLPanel3 = new JPanel();
         _IRLPanel3.setLayout(new BoxLayout(_IRLPanel3, BoxLayout.X_AXIS));
         _IRLPanel3.add(new JLabel(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL3")));
         _Pr3IgrRateLim = new JComboBox();

         // toolTipText
         _Pr3IgrRateLim.setToolTipText(Utils
         .getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));

         // add items
         _Pr3IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
         _Pr3IgrRateLim.addItem(Utils
         .getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
         _Pr3IgrRateLim.addItem(" ");
         _Pr3IgrRateLim.setAlignmentX(0f);
         _Pr3IgrRateLim.setBackground(Color.white);

         // mark as initializing so the first selection event is not sent
         String im2c = "a-" + (port - 1);
         _Pr3IgrRateLim.setActionCommand(im2c);
         _IRLPanel3.add(_Pr3IgrRateLim);

         _Pr3IgrRateLim.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent e)
         {
         String cmd = e.getActionCommand();
         String c1 = cmd.substring(0, 1);

         String c2 = cmd.substring(2);
         int thePort = Integer.parseInt(c2);

         String imb = "b-" + thePort;
         String imc = "c-" + thePort;
         if (c1.equals("a"))
         {
         _Pr3IgrRateLim.setActionCommand(imb);

         } else
         {
         int x = _Pr3IgrRateLim.getSelectedIndex();
         String rs = "" + (x + 1);

         _mibData
         .setValue("sfbrm100PortPri3IngressRateCtrl",
         _instance, rs);
         _Pr3IgrRateLim.setActionCommand(imc);
         }

         }
         });

         box8a.add(_IRLPanel3);

         // Start hidden; the first refresh or a priority 0 pick decides whether they appear.
         _IRLPanel1.setVisible(false);
         _IRLPanel2.setVisible(false);
         _IRLPanel3.setVisible(false);

         JPanel RMPanel = new JPanel();
         RMPanel.setLayout(new BoxLayout(RMPanel, BoxLayout.X_AXIS));
         RMPanel.add(new JLabel(Utils
         .getResourceString("GUI_CFBRM105_LABEL_RLM")));
         _RateMode = new JComboBox();

         // toolTipText
         _RateMode.setToolTipText(Utils
         .getResourceString("GUI_CFBRM105_LABEL_RLM"));

         // add items
         _RateMode.addItem(Utils
         .getResourceString("GUI_CFBRM105_RATE_ALL"));
         _RateMode
         .addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
         _RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
         _RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
         // Four modes plus a blank, written as values 1 to 5.
         _RateMode.addItem(" ");
         _RateMode.setAlignmentX(0f);
         _RateMode.setBackground(Color.white);

         // mark as initializing so the first selection event is not sent
         String im3 = "a-" + (port - 1);
         _RateMode.setActionCommand(im3);
         RMPanel.add(_RateMode);

         _RateMode.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {

         String cmd = e.getActionCommand();
         String c1 = cmd.substring(0, 1);

         String c2 = cmd.substring(2);
         int thePort = Integer.parseInt(c2);

         String imb = "b-" + thePort;
         String imc = "c-" + thePort;
         if (c1.equals("a"))
         {
         _RateMode.setActionCommand(imb);

         } else
         {
         int x = _RateMode.getSelectedIndex();
         String rs = "" + (x + 1);

         // Example: the third item, position 2, writes "3".
         _mibData.setValue("sfbrm100PortIngressLimitMode", _instance, rs);
         _RateMode.setActionCommand(imc);
         }

         }
         });

         box8b.add(RMPanel);
        

          // add RLP to box8c
          box8c.add(RmtLpbkBox);
          //add OAM to box8c
          box8c.add(OAMPanel);

         // add all panels to box8
         box8.add(box8a);
         // Box8 rows, top to bottom: rate limit grid, rate mode, then loopback and OAM side by
         // side.
         box8.add(box8b);
         box8.add(box8c);

         // add all panels of box 3 to it
         box3.add(box3Col1);
         box3.add(box3Col2);
         box3.add(box3Col3);
         box3.add(box3Col4);

           // add box3 to box9
           box9.add(box3);

         // add link partner area
         box9.add(linkPartBox);

          // add box8(extra stuff area) to box9
         box9.add(box8);

         // assign panels to sub device panel
         subDevPanel.add(box9);

         // Returns the panel it was given; showDetails does not use the return value.
         return (subDevPanel);
         }

    /**
     * Selects automatic crossover. Only when the agent value is "1" or "2" does it write "3",
     * record it in _curr_cr and paint this button green with MDI and MDIX gray. Any other value,
     * "3" included, writes nothing and paints this button gray. In every case _crossBtnHit is set,
     * letting the next refresh keep these colors until the agent reports the written value.
     */
    private void _doAutoCrossAction(String instance, int subdevice, int port)
    {

        String cross = _mibData.getValue("sfbrm100PortAutocross", instance);

        if (cross.equals("1") || cross.equals("2"))
        {
            _mibData.setValue("sfbrm100PortAutocross", instance, "3");
            _curr_cr = "3";
            _autoCross.setStateColor(Color.green);
            _MDI.setStateColor(Color.gray);
            _MDIX.setStateColor(Color.gray);
        } else
        {
            _autoCross.setStateColor(Color.gray);

        }
        _crossBtnHit = true;

    }

    /**
     * Same pattern as _doAutoCrossAction for MDI: writes "1" only when the agent value is "2" or
     * "3", otherwise only paints this button gray.
     */
    private void _doMDIAction(String instance, int subdevice, int port)
    {

        String cross = _mibData.getValue("sfbrm100PortAutocross", instance);

        if (cross.equals("2") || cross.equals("3"))
        {
            _mibData.setValue("sfbrm100PortAutocross", instance, "1");
            _curr_cr = "1";
            _MDI.setStateColor(Color.green);
            _autoCross.setStateColor(Color.gray);
            _MDIX.setStateColor(Color.gray);
        } else
        {
            _MDI.setStateColor(Color.gray);

        }
        _crossBtnHit = true;

    }

    /**
     * Same pattern for MDIX: writes "2" only when the agent value is "1" or "3", otherwise only
     * paints this button gray.
     */
    private void _doMDIXAction(String instance, int subdevice, int port)
    {

        String cross = _mibData.getValue("sfbrm100PortAutocross", instance);

        if (cross.equals("1") || cross.equals("3"))
        {
            _mibData.setValue("sfbrm100PortAutocross", instance, "2");
            _curr_cr = "2";
            _MDIX.setStateColor(Color.green);
            _autoCross.setStateColor(Color.gray);
            _MDI.setStateColor(Color.gray);
        } else
        {
            _MDIX.setStateColor(Color.gray);

        }
        _crossBtnHit = true;

    }

    /**
     * Reads sfbrm100PortRmtLoopback and writes only on a change of state; pressing the button that
     * is already active writes nothing.
     */
    private void _doRmtOamLPAction(String instance)
    {

        String oamLoopback = _mibData.getValue("sfbrm100PortRmtLoopback", instance);

        // this sets from alt and dis lpb to on
        if (oamLoopback.equals("2") || oamLoopback.equals("3"))
        {
            _mibData.setValue("sfbrm100PortRmtLoopback", instance, "1");
        }

    }

    /**
     * Same pattern as _doRmtOamLPAction for the alternate loopback state "2".
     */
    private void _doRmtAltLPAction(String instance)
    {

        String oamLoopback = _mibData.getValue("sfbrm100PortRmtLoopback", instance);

        // this sets from on and dis to alt
        if (oamLoopback.equals("1") || oamLoopback.equals("3"))
        {
            _mibData.setValue("sfbrm100PortRmtLoopback", instance, "2");
        }

    }

    /**
     * Same pattern for the disabled loopback state "3".
     */
    private void _doRmtDisLPAction(String instance)
    {

        String oamLoopback = _mibData.getValue("sfbrm100PortRmtLoopback", instance);

        // this sets from alt to dis and on to dis
        if (oamLoopback.equals("1") || oamLoopback.equals("2"))
        {
            _mibData.setValue("sfbrm100PortRmtLoopback", instance, "3");
        }

    }

    /**
     * Copies the agent values for one row into every control. Trims combo lists for port modes 3
     * and 4, refreshes toggles and status boxes, re-syncs each combo under the "a"/"b"/"c" scheme,
     * paints the loopback and crossover selectors, then enables, disables, hides and labels
     * controls by autonegotiation, read-only mode and port mode. Called from dataFetchCompleted
     * only when data changed.
     */
    private void _updateSubDevice(int subdevice, int port)
    {
        int x;
        String instance;
        // Same index format as _instance: subdevice 0 with port 2 gives "2.0", subdevice 3 gives
        // "3.2".
        if (subdevice == 0)
        {
            instance = port + ".0";
        } else
        {
            instance = subdevice + "." + port;
        }

        String portMode = _mibData.getValue("sfbrm100PortModeType", instance);
        // Modes "3" and "4" lose the two highest rates, but only when the 29-item list is in use.
        if ((portMode.equals("3") || portMode.equals("4"))
                && _formFactor != 7 && _formFactor != 8)
        {
            try
            {
                // In the 29-item list position 27 is "256Mbps" and 26 is "128Mbps"; removing 27
                // first keeps 26 pointing at "128Mbps". On a later refresh position 27 no longer
                // exists, so the first call throws and the catch leaves both lists as they are.
                _Pr0IgrRateLim.removeItemAt(27);
                _Pr0IgrRateLim.removeItemAt(26);
                _EgrRateLim.removeItemAt(27);
                _EgrRateLim.removeItemAt(26);
            } catch (Exception ex)
            {
            }
        }

        if (portMode.equals("3"))
        {
            try
            {
                // Removing 4, then 3, then 2 leaves positions 0 and 1, written as "1" and "2"; a
                // repeat refresh throws at position 4 and changes nothing.
                _pauseType.removeItemAt(4);
                _pauseType.removeItemAt(3);
                _pauseType.removeItemAt(2);
            } catch (Exception ex)
            {
            }
        }

        // Read once and used twice below: for the autonegotiation toggle and to choose between the
        // force buttons and the advertisement toggles.
        String autoNegot = _mibData.getValue("sfbrm100PortAutoneg", instance);

        _Adv1000FDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv1000FDX",
                instance));

        _Adv1000HDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv1000HDX",
                instance));

        _Adv100FDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv100FDX",
                instance));

        _Adv100HDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv100HDX",
                instance));

        _Adv10FDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv10FDX",
                instance));

        _Adv10HDX.checkUpdState(_mibData.getValue("sfbrm100PortAdv10HDX",
                instance));

        _connText.setText(CpsConnector.getConnectorDescr(_mibData.getValue(
                "sfbrm100PortConnType", instance)));
        // Status boxes receive the raw agent strings; the color for each state was set in
        // _createPortsPanel.
        _linkTBox.setState(_mibData.getValue("sfbrm100PortLinkState", instance));
        _DuplexBox.setState(_mibData.getValue("sfbrm100PortDuplex", instance));
        _SpeedBox.setState(_mibData.getValue("sfbrm100PortSpeed", instance));

        _ManageIP.checkUpdState(_mibData.getValue("sfbrm100PortIPTrafficAccess",
                instance));

        _AdminDown.checkUpdState(_mibData.getValue("sfbrm100PortAdminState", instance));

        _NoLpbkReq.checkUpdState(_mibData.getValue("sfbrm100PortIgnoreLoopback",
                instance));

        String oamEnableStr = _mibData.getValue("sfbrm100PortOAMModeCtrl", instance);

        // The same string is checked just below to lock or unlock the OAM mode toggle.
        _oamEnable.checkUpdState(oamEnableStr);

        //Check if OAM is enabled before allowing any changes to be made to the
        //OAM mode
        if (oamEnableStr.equals("1"))
        {
            _oamMode.setEnabled(false);

        }
        else
        {
            _oamMode.setEnabled(true);
        }

        //retrieve and set OAM mode
        String oamMode = _mibData.getValue("sfbrm100PortOAMMode", instance);

        // The displayed state is the inverse of the agent's: agent "1" shows state "2", and any
        // other value, empty included, shows state "1".
        if (oamMode.equals("1"))
        {
             _oamMode.checkUpdState("2");
        }
        else
        {
             _oamMode.checkUpdState("1");
        }

        String rs = _mibData.getValue("sfbrm100PortLpPauseAbility", instance);

        // Values 1 to 5 each select a text; any other value leaves the field as the previous
        // refresh set it.
        if (rs.equals("1"))
        {
            _linkPause.setText(Utils
                    .getResourceString("GUI_SFBRM100_LINK_PAUSE_NO"));
        } else if (rs.equals("2"))
        {
            _linkPause.setText(Utils
                    .getResourceString("GUI_SFBRM100_LINK_PAUSE_SYM"));
        } else if (rs.equals("3"))
        {
            _linkPause.setText(Utils
                    .getResourceString("GUI_SFBRM100_LINK_PAUSE_ASYMLP"));
        } else if (rs.equals("4"))
        {
            _linkPause.setText(Utils
                    .getResourceString("GUI_SFBRM100_LINK_PAUSE_ASYMCON"));
        } else if (rs.equals("5"))
        {
            _linkPause.setText(Utils
                    .getResourceString("GUI_SFBRM100_LINK_PAUSE_NA"));
        }

        // Combo sync, repeated for each combo below. If the command is not "c", it is set to "a"
        // and position value - 1 selected; Swing fires the action listener on setSelectedIndex,
        // which only moves the command to "b". If it is "c", the user picked since the last
        // refresh: the selection stays and the command returns to "b". Example: agent "5" selects
        // position 4, "spdAutoDupFull".
        String cmd = _linkAuto.getActionCommand();
        String c1 = cmd.substring(0, 1);
        String ima = "a-" + (subdevice - 1);
        String imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _linkAuto.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortLpAutonegAbility", instance);

            x = 0;
            if (!rs.equals(""))
            {
                // Only the empty string is mapped to position 0 here; other strings go through
                // parseInt.
                x = Integer.parseInt(rs) - 1;
            }
            _linkAuto.setSelectedIndex(x);

        } else
        {
            _linkAuto.setActionCommand(imb);

        }

        // The carried number is rewritten as subdevice - 1 here, whatever port - 1 it started
        // with.
        cmd = _EgrRateLim.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _EgrRateLim.setActionCommand(ima);

            // Reads the same object the egress listener writes for this form factor.
            if (_formFactor == 7 || _formFactor == 8)
            {
                rs = _mibData.getValue("sfbrm100PortEgressRateLimit2", instance);
            } else
            {
                rs = _mibData.getValue("sfbrm100PortEgressRate", instance);
            }

            x = 0;
            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }
            _EgrRateLim.setSelectedIndex(x);

        } else
        {
            _EgrRateLim.setActionCommand(imb);

        }

        cmd = _Pr0IgrRateLim.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _Pr0IgrRateLim.setActionCommand(ima);

            if (_formFactor == 7 || _formFactor == 8)
            {
                rs = _mibData.getValue("sfbrm100PortIngressRateLimit2", instance);

            } else
            {
                rs = _mibData.getValue("sfbrm100PortPri0IngressRate", instance);
            }

            x = 0;
            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            // Visibility is set before the selection so it follows the agent value: agent "1"
            // gives position 0 and hides the rows, agent "5" gives position 4 and shows them
            // outside form factors 7 and 8.
            if (x > 0 && (_formFactor != 7 && _formFactor != 8))
            {
                _IRLPanel1.setVisible(true);
                _IRLPanel2.setVisible(true);
                _IRLPanel3.setVisible(true);
            } else
            {
                _IRLPanel1.setVisible(false);
                _IRLPanel2.setVisible(false);
                _IRLPanel3.setVisible(false);
            }

            _Pr0IgrRateLim.setSelectedIndex(x);

        }

        else
        {
            // The "c" path sets no visibility, so the rows keep whatever the user's last pick set.
            _Pr0IgrRateLim.setActionCommand(imb);

        }

        cmd = _Pr1IgrRateLim.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _Pr1IgrRateLim.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortPri1IngressRateCtrl", instance);

            x = 0;
            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            _Pr1IgrRateLim.setSelectedIndex(x);

        } else
        {
            _Pr1IgrRateLim.setActionCommand(imb);

        }

        cmd = _Pr2IgrRateLim.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _Pr2IgrRateLim.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortPri2IngressRateCtrl", instance);

            x = 0;
            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            _Pr2IgrRateLim.setSelectedIndex(x);

        } else
        {
            _Pr2IgrRateLim.setActionCommand(imb);

        }

        cmd = _Pr3IgrRateLim.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _Pr3IgrRateLim.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortPri3IngressRateCtrl", instance);

            x = 0;

            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            _Pr3IgrRateLim.setSelectedIndex(x);

        } else
        {
            _Pr3IgrRateLim.setActionCommand(imb);

        }

        // Covers the case where the priority 0 block skipped visibility because its command was
        // "c", keeping the rows hidden for form factors 7 and 8.
        if (_formFactor == 7 || _formFactor == 8)
        {
            _IRLPanel1.setVisible(false);
            _IRLPanel2.setVisible(false);
            _IRLPanel3.setVisible(false);
        }

        // The rate mode and pause type combos follow the same sync pattern as those above.
        cmd = _RateMode.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _RateMode.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortIngressLimitMode", instance);

            x = 0;

            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            _RateMode.setSelectedIndex(x);

        } else
        {
            _RateMode.setActionCommand(imb);

        }

        cmd = _pauseType.getActionCommand();
        c1 = cmd.substring(0, 1);
        ima = "a-" + (subdevice - 1);
        imb = "b-" + (subdevice - 1);

        if (c1.equals("c") == false)
        {
            _pauseType.setActionCommand(ima);
            rs = _mibData.getValue("sfbrm100PortAdvPause", instance);

            x = 0;

            if (!rs.equals(""))
            {
                x = Integer.parseInt(rs) - 1;
            }

            _pauseType.setSelectedIndex(x);

        } else
        {
            _pauseType.setActionCommand(imb);

        }

        // Non-numeric or empty values leave lpbk at 0, which paints all three loopback buttons
        // gray.
        int lpbk = 0;
        try
        {
            lpbk = Integer.parseInt(_mibData
                    .getValue("sfbrm100PortRmtLoopback", instance));
        } catch (NumberFormatException e)
        {
        }

        // show remote loopback buttons

        _RmtOamLoopback.setVisible(true);
        if (lpbk == 1)
            _RmtOamLoopback.setStateColor(Color.green);
        else
            _RmtOamLoopback.setStateColor(Color.gray);

        _RmtAltLoopback.setVisible(true);
        if (lpbk == 2)
            _RmtAltLoopback.setStateColor(Color.green);
        else
            _RmtAltLoopback.setStateColor(Color.gray);

        _RmtDisLoopback.setVisible(true);
        if (lpbk == 3)
            _RmtDisLoopback.setStateColor(Color.green);
        else
            _RmtDisLoopback.setStateColor(Color.gray);

        String cross = _mibData.getValue("sfbrm100PortAutocross", instance);

        // Holds the colors painted by a crossover click for one refresh. Example: agent "3", the
        // user presses MDI, writing "1". If the next refresh still reads "3", the flag clears and
        // MDI stays green; the refresh after that paints from whatever the agent reports. If it
        // already reads "1", the buttons are painted from agent data at once.
        if (!_curr_cr.equals(cross) && _crossBtnHit)
        {
            _crossBtnHit = false;
        } else
        {
            // show crossover buttons
            _autoCross.setVisible(true);
            if (cross.equals("3"))
                _autoCross.setStateColor(Color.green);
            else
                _autoCross.setStateColor(Color.gray);

            _MDI.setVisible(true);
            if (cross.equals("1"))
                _MDI.setStateColor(Color.green);
            else
                _MDI.setStateColor(Color.gray);
            _MDIX.setVisible(true);
            if (cross.equals("2"))
                _MDIX.setStateColor(Color.green);
            else
                _MDIX.setStateColor(Color.gray);
        }

        // far end fault
        _farEndFault.updateState(_mibData.getValue("sfbrm100PortFEFI", instance));
        // autoneg
        _autoNego.updateState(autoNegot);

        // enable forcing buttons
        _ForceFDX.setEnabled(true);
        // Re-enables several controls that a port-mode branch below may have disabled on an
        // earlier refresh; the autonegotiation test that follows then decides _ForceFDX again.
        _autoCross.setEnabled(true);
        _farEndFault.setEnabled(true);
        _autoNego.setEnabled(true);

        // Autonegotiation "1", or a read-only session, disables the five force buttons and enables
        // the six advertisement toggles; otherwise the reverse. The port-mode branches below can
        // then disable more.
        if (autoNegot.equals("1") || _agentSession.isReadOnlyMode())
        {
            _Force10M.setEnabled(false);
            _Force100M.setEnabled(false);
            _Force1000M.setEnabled(false);
            _ForceFDX.setEnabled(false);
            _ForceHDX.setEnabled(false);

            _Adv1000FDX.setEnabled(true);
            _Adv1000HDX.setEnabled(true);
            _Adv100FDX.setEnabled(true);
            _Adv100HDX.setEnabled(true);
            _Adv10FDX.setEnabled(true);
            _Adv10HDX.setEnabled(true);
        } else
        {
            _Force10M.setEnabled(true);
            _Force100M.setEnabled(true);
            _Force1000M.setEnabled(true);
            _ForceFDX.setEnabled(true);
            _ForceHDX.setEnabled(true);

            _Adv1000FDX.setEnabled(false);
            _Adv1000HDX.setEnabled(false);
            _Adv100FDX.setEnabled(false);
            _Adv100HDX.setEnabled(false);
            _Adv10FDX.setEnabled(false);
            _Adv10HDX.setEnabled(false);
        }
        // hide n/a controls
        if (portMode.equals("2"))
        { // when fiber, check mode

            // Form factor 4 uses its own 1000F label; every other form factor shares the default
            // one.
            if (_formFactor == 4)
            {
                _portText.setText(Utils
                        .getResourceString("GUI_CGFEB105_LABEL_1000F"));
            } else
            {
                _portText.setText(Utils
                        .getResourceString("GUI_CFBRM105_LABEL_1000F"));

            }
            // Mode "2" disables autonegotiation, speed forcing, crossover, pause type, far-end
            // fault and five advertisement toggles, overriding the enabling done above.
            _autoNego.setEnabled(false);
            _Force10M.setEnabled(false);
            _Force100M.setEnabled(false);
            _Force1000M.setEnabled(false);

            // turn off autocross and mdi buttons
            _autoCross.setEnabled(false);
            _MDI.setEnabled(false);
            _MDIX.setEnabled(false);

            // turn off advertisement buttons
            _pauseType.setEnabled(false);

            _farEndFault.setEnabled(false);

            // disable advertisements in 1000FX mode
            _Adv1000FDX.setEnabled(false);
            _Adv100FDX.setEnabled(false);
            _Adv100HDX.setEnabled(false);
            _Adv10FDX.setEnabled(false);
            _Adv10HDX.setEnabled(false);

        } else if (portMode.equals("1"))
        { // this is T
            // Mode "1" changes only the label; the controls keep the state set by the
            // autonegotiation test.
            _portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));

        }else if (portMode.equals("4"))
        	{ //this is 100BASEFX    		    
               // Mode "4" disables autonegotiation, speed forcing, crossover and pause type as
               // mode "2" does, leaves far-end fault and the advertisement toggles as set above,
               // and hides the 1000M button and the 1000 FDX toggle.
               _portText.setText(Utils
                     .getResourceString("GUI_CFBRM105_LABEL_100F"));

               _autoNego.setEnabled(false);
               _Force10M.setEnabled(false);
               _Force100M.setEnabled(false);
               _Force1000M.setEnabled(false);

               // turn off autocross and mdi buttons
               _autoCross.setEnabled(false);
               _MDI.setEnabled(false);
               _MDIX.setEnabled(false);

               // turn off advertisement buttons
               _pauseType.setEnabled(false); 

               // hide 1000M forcing button and advertisement
               _Force1000M.setVisible(false); 
              _Adv1000FDX.setVisible(false);
         }
        else

        {
            // this must be 10/100BT
            _portText.setText(Utils
                    .getResourceString("GUI_CFBRM105_LABEL_10T"));

            // hide 1000M forcing button
            _Force1000M.setVisible(false);
            // hide 1000 FDX advertisement in 10/100BT mode
            _Adv1000FDX.setVisible(false);

        }

    }

    /**
     * Creates a new MibData for the session, registers one table row at the index computed as for
     * _instance, adds the row's objects by name and column, and registers this panel for fetch
     * callbacks. Called by the constructor and by showDetails after disposeDetails; it starts no
     * fetch.
     */
    private void _initDetailsMibData()
    {
        _mibData = new MibData(_agentSession, false);

        // Computed the same way as _instance in the constructor, so reads and writes elsewhere
        // address the row registered here.
        String instance = _portNumber + ".0";
        if (_switNum > 0)
        {
            instance = _switNum + "." + _portNumber;
        }

        // set up mib table for detail panel
        _mibData.addTable("sfbrm100PortEntry",
                ".1.3.6.1.4.1.868.2.3.1.3.1.1", instance);
        // The names registered here are the same strings the handlers and _updateSubDevice pass to
        // getValue and setValue.
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortConnType", 4, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortOAMModeCtrl", 6, 2);        
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortRmtLoopback", 7, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortIgnoreLoopback", 8, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdvPause", 9, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv1000FDX", 10, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv1000HDX", 11, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv100FDX", 12, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv100HDX", 13, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv10FDX", 14, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdv10HDX", 15, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAutoneg", 16, 2);
        _mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortFDuplex",
                17, 2);
        _mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortFSpeed",
                18, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortLpPauseAbility", 19, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortLpAutonegAbility", 20, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortLinkState", 21, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAutonegState", 22, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortDuplex", 23, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortSpeed", 24, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortFEFI", 25, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAutocross", 26, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortAdminState", 37, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortPri3IngressRateCtrl", 46, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortPri2IngressRateCtrl", 47, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortPri1IngressRateCtrl", 48, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortPri0IngressRate", 49, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortIngressLimitMode", 50, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortEgressRate", 51, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortResetCounters", 73, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortIPTrafficAccess", 74, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortModeType", 77, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortOAMMode", 78, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortIngressRateLimit2", 80, 2);
        _mibData.addTableObject("sfbrm100PortEntry",
                "sfbrm100PortEgressRateLimit2", 81, 2);

        // Makes this panel the receiver of this MibData's callbacks, which dataFetchCompleted then
        // matches by identity.
        _mibData.setMibDataUser(DevSfbrm100Port.this);

    }

    /**
     * Hides the wait dialog, disposes the frame and the MibData, and drops references to controls.
     * Nulling _dlg, _mibData and _waitInfoDlg makes the next showDetails build all three again.
     * Synchronized with dataFetchCompleted, and any late callback from the old MibData fails the
     * identity check there.
     */
    public synchronized void disposeDetails()
    {
        if (_waitInfoDlg != null)
        {
            _waitInfoDlg.setVisible(false);
        }
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }
        // After this, dataFetchCompleted compares every callback against null and ignores it.
        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }
        _connText = null;
        _portText = null;
        _linkTBox = null;
        _Force100M = null;
        _ForceFDX = null;
        _autoCross = null;

        _MDI = null;
        _MDIX = null;

        _farEndFault = null;
        _autoNego = null;

        _Adv1000FDX = null;
        _Adv1000HDX = null;
        _Adv100FDX = null;
        _Adv100HDX = null;
        _Adv10FDX = null;
        _Adv10HDX = null;

        _ManageIP = null;
        _AdminDown = null;
        _NoLpbkReq = null;
        _RemLpbkIni = null;
        _RmtOamLoopback = null;
        _RmtAltLoopback = null;
        _RmtDisLoopback = null;
        _EgrRateLim = null;
        _Pr0IgrRateLim = null;
        _RateMode = null;
        _pauseType = null;
        _ForceForceFDX = null;
        _ForceForceHDX = null;
        _ForceForce10M = null;
        _ForceForce100M = null;
        _curr_cr = null;
        _linkPause = null;
        _linkAuto = null;
        _oamMode = null;
        _oamEnable = null;
        _waitInfoDlg = null;

    }

    /**
     * Attaches wl to the open frame. Before showDetails or after disposeDetails there is no frame
     * and the listener is dropped; it is not carried over to a frame built later.
     */
    public void addWindowListener(WindowListener wl)
    {
        if (_dlg != null)
        {
            _dlg.addWindowListener(wl);
        }

    }
}
