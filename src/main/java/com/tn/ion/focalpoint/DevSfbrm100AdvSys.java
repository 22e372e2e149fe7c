/*
 * Shows and edits one switch's advanced system settings (histogram mode, database flushes, factory
 * defaults, counter reset, ageing time, IEEE and IP priority remapping, tag and violation options,
 * fiber redundancy) in a Swing frame backed by agent table rows held in a MibData. The constructor
 * registers the rows; showDetails shows a wait dialog, builds the frame through getAdvSysPanel and
 * then starts a fetch. The fetch's completion comes back through dataFetchCompleted, which hides
 * the wait dialog and fills the controls via _updateAdvSys. Each control listener writes its value
 * straight back through _mibData.setValue. disposeDetails tears the frame and data down so a later
 * showDetails rebuilds both.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
* Class DevSfbrm100AdvSys used for panel with Histogram, Factory Defaults ,
* Reset Counters, Flush FDB, Flush VTU, IEEE Priority remap and
* Age Timeout.
*/
public class DevSfbrm100AdvSys implements MibDataUser {
    private static final int MAX_SWITCHES = 3;
    /**
     * Width in text columns of the ageing-time field, passed to TextEditControl.
     */
    private static final int COLUMNS = 10;

    /**
     * Content of the frame's scroll pane; showDetails creates it, and getAdvSysPanel adds into it,
     * so it must exist before getAdvSysPanel runs.
     */
    private JPanel _advLocalPanel;
    /**
     * Source of every value shown and target of every write; the anonymous listeners read this
     * field at event time, while the toggle listeners get the object that is current when the
     * panel is built.
     */
    protected MibData _mibData;
    private AgentSession _agentSession;
    /**
     * 0 for the local switch, above 0 for a sub-device; it is the first part of every row
     * instance, e.g. 2 gives "2.1".
     */
    private int _switchNumber;
    // Details Dialog Frame
    protected JFrame _dlg = null;
    private JComboBox _histoModeCombo;
    private AbstractButton _FactoryDefBtn;
    private AbstractButton _ResetCountersBtn;
    private JComboBox _flushATUCombo;
    private AbstractButton _flushVLANBtn;
    private JComboBox _priCombo;
    private JComboBox _priTrafficCombo;
    private JComboBox _ieeePriCombo;
    private JComboBox _ipTrafficCombo;
    private AbstractButton _ieeePriBtn;
    private AbstractButton _ipTrafficBtn;
    /**
     * Index 0..7 of the IEEE class picked in _ieeePriCombo; it is appended to
     * "sfbrm100SwIEEEPriRemap" to choose which of the eight remap objects is read and written.
     */
    private int _ieeePrioityClass;
    /**
     * Priority last picked in _priCombo, written unchanged (0..3) by the IEEE apply button.
     */
    private int _ieeePri;
    /**
     * 1-based IP traffic class; it starts at 1 to match the first combo entry "IP Traffic class
     * 1".
     */
    private int _ipTrafficClass = 1;
    /**
     * 1-based priority (combo index plus one) written by the IP apply button; it stays 0 until
     * _priTrafficCombo fires.
     */
    private int _ipTrafficPri;
    /**
     * Picks the layout variant: 3 or 4 changes the title, 7 or 8 adds the violation toggles and
     * hides the removed-tag toggle, 5 or 8 adds the fiber redundancy group.
     */
    private int _formFactor;

    private EnableDisableControl _removedTag;
    private EnableDisableControl _surpressMACviolations;
    private EnableDisableControl _surpressVLANviolations;
    private TextEditControl _ageingTime;

    // Fiber redundancy controls
    private EnableDisableControl _redundant;
    private EnableDisableControl _revert;
    /**
     * Read-only field showing the agent's active redundant port.
     */
    private JTextField _redundantPort;

    // Wait Dialog
    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Only the controls that getAdvSysPanel configures without creating are made here; the rest
     * are created on each panel build. The MibData is registered at once, but nothing is fetched
     * until showDetails.
     */
    public DevSfbrm100AdvSys(AgentSession s,int switNum,int formFactor) {
        _agentSession = s;
        _switchNumber = switNum;
        _formFactor = formFactor;

        _FactoryDefBtn = new JButton();
        _ResetCountersBtn = new JButton();
        _flushVLANBtn = new JButton();
        _priCombo = new JComboBox();
        _ieeePriCombo = new JComboBox();
        _ieeePriBtn = new JButton();
        _ipTrafficCombo = new JComboBox();
        _priTrafficCombo = new JComboBox();
        _ipTrafficBtn  = new JButton();

        _initDetailsMibData(switNum);
    }

    // part of interface MibDataUser
    synchronized public void dataFetchCompleted(MibData md,
            boolean changed) {
        // The identity check drops callbacks from a MibData that disposeDetails has already
        // released or replaced.
        if (md == _mibData) {
            // Relies on showDetails having created the wait dialog before any fetch it started can
            // complete.
            _waitInfoDlg.setVisible(false);
            if (changed) {
                // With no change reported the controls keep what they show, including any unsent
                // user choice.
                _updateAdvSys(_switchNumber);
            }
        }
    }
    // part of interface MibDataUser
    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Shares the object lock with dataFetchCompleted and disposeDetails, so building or tearing
     * down the frame cannot overlap a fetch callback.
     */
    synchronized public void showDetails() {
        // The wait dialog is created once and reused for every fetch, including refreshes.
        if ( _waitInfoDlg == null ) {
            _waitInfoDlg = new SimpleMessageDialog(null,
                    Utils.getResourceString("GUI_WAIT_HEADER"),
                    Utils.getResourceString("GUI_WAIT_INFO_GET"), false );
        }
        _waitInfoDlg.setVisible(true);

        if (_dlg == null) {
            // After disposeDetails _mibData is null, so the rows are registered again before the
            // new panel binds its toggle listeners to them.
            if (_mibData == null) {
                _initDetailsMibData(_switchNumber);
            }
            _dlg = new JFrame();
            String switchType = " (" + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";;
            //
            // Sub-devices are labelled as remote devices with their number
            //
            if (_switchNumber > 0) {
                // For example switch number 2 gives " (" + remote-device text + " 2)"; switch 0
                // keeps the local-switch label.
                switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") +
                             " " + (_switchNumber) + ")";

            }
            String title;
            // Form factors 3 and 4 use their own title resource; every other value uses the common
            // one.
            if (_formFactor==3 || _formFactor==4)
                title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
            else
                title=Utils.getResourceString("GUI_SFBRM100_TITLE");

          _dlg.setTitle(title + ": " +
                    Utils.getResourceString("GUI_SFBRM100_ADV_SYS") + " " + switchType);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            // The panel must exist before getAdvSysPanel, which adds its controls into it and
            // returns it.
            _advLocalPanel = new JPanel();
            JScrollPane sp = new JScrollPane(_advLocalPanel);
            _dlg.setContentPane(sp);
            getAdvSysPanel();
            _dlg.setVisible(true);
            // Showing the wait dialog again after the frame appears brings it back over the new
            // frame while the fetch runs.
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // Closing the frame disposes the frame and data, so the next showDetails builds
            // everything anew.
            _dlg.addWindowListener (new WindowAdapter() {
                public void windowClosing (WindowEvent e) {
                    disposeDetails();
                }
            });

            // The first fetch starts only now that the wait dialog and the controls exist.
            _mibData.fetchData();
        } else {
            // A frame that already exists is only raised, and the wait dialog is shown again over
            // it.
            Utils.raiseFrame(_dlg);
            _waitInfoDlg.show();
        }
    }

    /*
     * Builds the ADV Sys controls into the local panel.
     */
    public JPanel getAdvSysPanel() {
        // Row instance for the single switch-table row, e.g. switch 2 gives "2.1"; the listeners
        // below capture it.
        final String instance = _switchNumber + ".1";
        Insets btnInsets = new Insets(0, 0, 0, 0);
        String label = Utils.getResourceString("GUI_SFBRM100_REMOVED_TAG");
        // The toggle listener is bound to the _mibData present now, so the panel must be built
        // after _mibData has been assigned.
        _removedTag = new EnableDisableControl(null, null, 2, 3,
                btnInsets, label, label);
        _removedTag.setShowOnNotSupported(true);
        _removedTag.setExpandableButton(true);
        _removedTag.setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100SwUseDoubleTagData", instance));
        _removedTag.setStatusToolTipText(
                Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
                Utils.getResourceString("GUI_SFBRM100_REMOVED_TAG") + " " +
                Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
        _removedTag.setEnableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_REMOVED_TAG"));
        _removedTag.setDisableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_REMOVED_TAG"));

        // for setting the Histogram mode
        JPanel histoModeBox = new GroupBox(
                Utils.getResourceString("GUI_SFBRM100_HISTO_MODE_LBL"));
        _histoModeCombo = new JComboBox();
        histoModeBox.add(_histoModeCombo);
        _histoModeCombo.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_HISTO_MODE_TOOLTIP"));
        // Item index x maps to agent value x + 1: "cnt Rx" is 1, "cnt Tx" 2, "cnt RxTx" 3.
        _histoModeCombo.addItem("cnt Rx");
        _histoModeCombo.addItem("cnt Tx");
        _histoModeCombo.addItem("cnt RxTx");
        _histoModeCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _histoModeCombo.setBackground(Color.white);
        // The action command doubles as a state: "0" ignores the next event, "1" means armed, "2"
        // means the user has written a value, after which _updateAdvSys stops overwriting the
        // selection.
        _histoModeCombo.setActionCommand("0");
        _histoModeCombo.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String cmd = e.getActionCommand();
                    // The first event after arming only moves the state to "1" and writes nothing.
                    if (cmd.equals("0")) {
                        _histoModeCombo.setActionCommand("1");
                    } else {
                        int x = _histoModeCombo.getSelectedIndex();
                        // For example selecting "cnt RxTx" (index 2) writes "3".
                        String rs = "" + (x + 1);
                        _mibData.setValue("sfbrm100SwHistMode",
                                    instance, rs);
                        _histoModeCombo.setActionCommand("2");
                    }
                }
            });

        // for flushing the ATU database
        JPanel flushATUBox = new GroupBox(
                Utils.getResourceString("GUI_SFBRM100_FLUSH_ATU_DB_LBL"));
        _flushATUCombo = new JComboBox();
        flushATUBox.add(_flushATUCombo);
        _flushATUCombo.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_FLUSH_ATU_DB_TOOLTIP"));
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_ALL"));
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_NONSTAT"));
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_DO_NOTHING"));
        _flushATUCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _flushATUCombo.setBackground(Color.white);
        // Same three-state command scheme as the histogram combo; _updateAdvSys resets it to "0"
        // before selecting the agent's value.
        _flushATUCombo.setActionCommand("0");
        _flushATUCombo.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String cmd = e.getActionCommand();
                    if (cmd.equals("0")) {
                        _flushATUCombo.setActionCommand("1");
                    } else {
                        int x = _flushATUCombo.getSelectedIndex();
                        // Index 0 writes "1", index 1 writes "2", index 2 (do nothing) writes "3".
                        String rs = "" + (x + 1);
                        _mibData.setValue("sfbrm100SwFlushFdb", instance, rs);
                        _flushATUCombo.setActionCommand("2");
                    }
                }
            });

        // button for Factory Defaults
        _FactoryDefBtn.setText(
                Utils.getResourceString("GUI_SFBRM100_FACTORY_DEFAULTS"));
        _FactoryDefBtn.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_FACTORY_DEFAULTS_TOOLTIP"));
        _FactoryDefBtn.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Each click writes "1" at once, with no confirmation step.
                    _mibData.setValue("sfbrm100SwFactoryDefaults", instance, "1");
                }
            });

        // button for resetting Port Counters
        _ResetCountersBtn.setText(
                Utils.getResourceString("GUI_SFBRM100_RESET_COUNTERS"));
        _ResetCountersBtn.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_RESET_COUNTERS_TOOLTIP"));
        _ResetCountersBtn.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Writes "1" on every click, like the factory defaults button.
                    _mibData.setValue("sfbrm100SwResetCounters", instance, "1");
                }
            });

        // button for Flusing VLAN DB
        _flushVLANBtn.setText(
                Utils.getResourceString("GUI_SFBRM100_FLUSH_VLAN"));
        _flushVLANBtn.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_FLUSH_VLAN"));
        _flushVLANBtn.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Same one-shot "1" write, for the VLAN database.
                _mibData.setValue("sfbrm100SwFlushVlandb", instance, "1");
            }
        });

        label = Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL");
        // Built for every form factor but only added to the panel for 7 and 8.
        _surpressVLANviolations = new EnableDisableControl(null, null, 2, 3,
                btnInsets, label, label);
        _surpressVLANviolations.setShowOnNotSupported(true);
        _surpressVLANviolations.setExpandableButton(true);
        _surpressVLANviolations.setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100SwSupressVlanViolations", instance));
        _surpressVLANviolations.setStatusToolTipText(
                Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL") + " " +
                Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED") );
        _surpressVLANviolations.setEnableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL"));
        _surpressVLANviolations.setDisableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL"));
        label = Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL");
        _surpressMACviolations = new EnableDisableControl(null, null, 2, 3,
                btnInsets, label, label);
        _surpressMACviolations.setShowOnNotSupported(true);
        _surpressMACviolations.setExpandableButton(true);
        _surpressMACviolations.setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100SwSupressMACViolations", instance));
        _surpressMACviolations.setStatusToolTipText(
                Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL") + " " +
                Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED") );
        _surpressMACviolations.setEnableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL"));
        _surpressMACviolations.setDisableToolTipText(
                Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
                Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL"));

        //
        // Left had side panel where the big general function buttons go
        //        
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        // With a non-zero row count GridLayout works out the columns from the component count: 8
        // components (6 fixed, filler, refresh) or 10 (with the two violation toggles) both give 2
        // columns over 6 rows.
        buttonsPanel.setLayout(new GridLayout(6, 2, 5, 5));
        buttonsPanel.add(_removedTag);
        buttonsPanel.add(_FactoryDefBtn);
        buttonsPanel.add(histoModeBox);
        buttonsPanel.add(_ResetCountersBtn);
        buttonsPanel.add(flushATUBox);
        buttonsPanel.add(_flushVLANBtn);
        if (_formFactor == 7 || _formFactor == 8) { 
            buttonsPanel.add(_surpressVLANviolations);
            buttonsPanel.add(_surpressMACviolations);
        }
        // Empty cell that pushes the refresh button, added last, into the next grid slot.
        buttonsPanel.add(new JPanel());      
        // Right Had Side Panel where the remap priority things go
        //
        JPanel otherPanel = new JPanel();
        otherPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        // One row each for ageing time, IEEE remap and IP remap.
        otherPanel.setLayout(new GridLayout(3, 1, 5, 5));
        // age time
        JPanel ageingTimePanel = new GroupBox(
                Utils.getResourceString("GUI_SFBRM100_AGEING"));
        _ageingTime = new TextEditControl(COLUMNS);
        _ageingTime.setTextToolTipText(
                Utils.getResourceString("GUI_SFBRM100_AGEING_TOOLTIP"));
        _ageingTime.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // action taken: set Ageing Time
                _mibData.setValue("sfbrm100SwATUAgeTimeout", instance,
                    _ageingTime.getText());
            }
        });
        ageingTimePanel.add(_ageingTime);
        otherPanel.add(ageingTimePanel);

        // for combo box and remap button
        _ieeePriCombo.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_TOOLTIP"));
        // Eight classes 0..7, matching the eight remap objects registered in _initDetailsMibData.
        for (int i = 0; i <= 7; i++) {
            _ieeePriCombo.addItem("IEEE Priority class " + i);
        }
        _ieeePriCombo.setBackground(Color.white);
        _ieeePriCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // For example class 3 reads "sfbrm100SwIEEEPriRemap3"; a value "2" selects
                // "Priority2". The value must be a decimal string, or parseInt throws
                // NumberFormatException.
                _ieeePrioityClass = _ieeePriCombo.getSelectedIndex();
                //
                // Retrieve and display the priority mapped to this class
                //
                _priCombo.setSelectedIndex(
                        Integer.parseInt(_mibData.getValue("sfbrm100SwIEEEPriRemap" +
                            _ieeePrioityClass, instance)));
            }
        });
        // priority slctn
        _priCombo.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
        // Priorities 0..3; the combo index equals the agent value.
        for (int i = 0; i <= 3; i++) {
            _priCombo.addItem("Priority" + i);
        }
        _priCombo.setBackground(Color.white);
        _priCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _ieeePri = _priCombo.getSelectedIndex();
            }
        });


        _ieeePriBtn.setText(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
        _ieeePriBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // For example class 3 with priority 2 writes "2" to "sfbrm100SwIEEEPriRemap3" at
                // instance "2.1" on switch 2.
                String pri = Integer.toString(_ieeePri);
                _mibData.setValue("sfbrm100SwIEEEPriRemap" +
                    _ieeePrioityClass, instance, pri);
            }
        });

        JPanel ieeePriPanel = new GroupBox(
                Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_LBL"));
        ieeePriPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        ieeePriPanel.add(_ieeePriBtn);
        ieeePriPanel.add(_ieeePriCombo);
        ieeePriPanel.add(_priCombo);
        otherPanel.add(ieeePriPanel);

        // IP traffic class priority remap
        _ipTrafficCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_SYS_IP_TRAFFIC_TOOLTIP"));
        // Classes 1..64 are listed, so the combo index is one less than the class.
        for (int i = 1; i <= 64; i++) {
            _ipTrafficCombo.addItem("IP Traffic class " + i);
        }
        _ipTrafficCombo.setBackground(Color.white);
        _ipTrafficCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Index 0 becomes class 1, index 63 becomes class 64.
                _ipTrafficClass = _ipTrafficCombo.getSelectedIndex() + 1;
                //
                // Retrieve and display the priority mapped to this class
                //
                String priInstance = "." + (_switchNumber) + "." + _ipTrafficClass;
                _priTrafficCombo.setSelectedIndex(
                        Integer.parseInt(_mibData.getValue("sfbrm100SwIPPrioRemap",
                                priInstance)) - 1);
            }
        });

        _priTrafficCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
        for (int i = 0; i <= 3; i++) {
            _priTrafficCombo.addItem("Priority" + i);
        }
        _priTrafficCombo.setBackground(Color.white);
        _priTrafficCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Agent values are 1..4, so "Priority0" is sent as 1.
                _ipTrafficPri = _priTrafficCombo.getSelectedIndex() + 1;
            }
        });

        _ipTrafficBtn.setText(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
        _ipTrafficBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String pri = Integer.toString(_ipTrafficPri);
                // Same instance form as the read in the class listener, e.g. ".2.5".
                String priInstance = "." + (_switchNumber) + "." + _ipTrafficClass;
                _mibData.setValue("sfbrm100SwIPPrioRemap", priInstance, pri);
            }
        });


        JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        refreshBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The wait dialog is hidden again by dataFetchCompleted once this fetch reports
                // back.
                _waitInfoDlg.setVisible(true);
                _mibData.fetchData();
            }
        });
        buttonsPanel.add(refreshBtn);

        JPanel ipTrafficPanel = new GroupBox(
          Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC_LBL"));
        ipTrafficPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        ipTrafficPanel.add(_ipTrafficBtn);
        ipTrafficPanel.add(_ipTrafficCombo);
        ipTrafficPanel.add(_priTrafficCombo);
        otherPanel.add(ipTrafficPanel);

        JPanel advOuterPanel = new JPanel();
        // Stacks the settings grid above the optional fiber redundancy group.
        advOuterPanel.setLayout(new BoxLayout(advOuterPanel, BoxLayout.Y_AXIS));

        JPanel advPanel = new JPanel();
        advPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        // Left half holds the button grid, right half the ageing and remap groups.
        advPanel.setLayout(new GridLayout(1, 2, 5, 5));
        advPanel.add(buttonsPanel);
        advPanel.add(otherPanel);

            // The fiber controls are built for every form factor, so the fields are never null,
            // but the group is added only for 5 and 8.
            JPanel redundantFiber = new GroupBox(
                Utils.getResourceString("GUI_SFBRM100_REDUNDANT_FIBER"));
            label = Utils.getResourceString("GUI_SFBRM100_REDUNDANT");
            _redundant = new EnableDisableControl(null, null, 2, 3,
                btnInsets, label, label);
            _redundant.setShowOnNotSupported(true);
            _redundant.setExpandableButton(true);
            _redundant.setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100SwFiberRedundancy", instance));
            _redundant.setStatusToolTipText(
                    Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
                Utils.getResourceString("GUI_SFBRM100_REDUNDANT") + " " +
                Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
            _redundant.setEnableToolTipText(
                    Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
                    Utils.getResourceString("GUI_SFBRM100_REDUNDANT"));
            _redundant.setDisableToolTipText(
                    Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
                    Utils.getResourceString("GUI_SFBRM100_REDUNDANT"));

            label = Utils.getResourceString("GUI_SFBRM100_REVERT");
            _revert = new EnableDisableControl(null, null, 2, 3,
                btnInsets, label, label);
            _revert.setShowOnNotSupported(true);
            _revert.setExpandableButton(true);
            _revert.setButtonActionListener(
                AppUtils.createStateToggleBtnActionListener(_mibData,
                "sfbrm100SwFiberRedundRevert", instance));
            _revert.setStatusToolTipText(
                Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
                Utils.getResourceString("GUI_SFBRM100_REVERT") + " " +
                Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
            _revert.setEnableToolTipText(
                    Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
                    Utils.getResourceString("GUI_SFBRM100_REVERT"));
            _revert.setDisableToolTipText(
                    Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
                    Utils.getResourceString("GUI_SFBRM100_REVERT"));

            JPanel redundantPort = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_PORT"));

            // Not editable by the user; _updateAdvSys fills it from the agent's active-port value.
            _redundantPort = Utils.createNonEditJTextField(5);
            _redundantPort.setToolTipText(
                Utils.getResourceString("GUI_SFBRM100_REDUNDANT_PORT_TOOLTIP"));
            redundantPort.add(_redundantPort);

            redundantFiber.add(_redundant);
            redundantFiber.add(_revert);
            redundantFiber.add(redundantPort);

        advOuterPanel.add(advPanel);
        if(_formFactor == 5 || _formFactor == 8) {
            advOuterPanel.add(redundantFiber);
        }


        // Returns the same panel showDetails put in the scroll pane.
        _advLocalPanel.add(advOuterPanel);
        return _advLocalPanel;
    }


    /**
     * Cause the panel to update with data from the agent.
     */
    private void _updateAdvSys(int subdevice) {
        // Same "switch.1" row instance that getAdvSysPanel uses.
        String instance = _switchNumber + ".1";

        // Form factors 7 and 8 hide the removed-tag toggle instead of reading its value.
        if (_formFactor == 7 || _formFactor == 8) {
            _removedTag.setVisible(false);
        }
        else {
            _removedTag.checkUpdState(
                    _mibData.getValue( "sfbrm100SwUseDoubleTagData", instance));
        }

        //
        // The Histogram Mode combo is only updated from the agent until
        // the user has changed it (action command "2").
        //
        String cmd = _histoModeCombo.getActionCommand();
        // Skipped once the user has written a histogram mode, so a refresh does not undo the
        // choice; an empty agent value also leaves the combo alone.
        if (!cmd.equals("2")) {
            String rs = _mibData.getValue( "sfbrm100SwHistMode", instance);
            int x = 0;
            if (!"".equals(rs)) {
                // For example "3" gives index 2; "0" or "4" fall outside 0..2, so the value is
                // logged and an error dialog is shown with the selection left unchanged.
                x = Integer.parseInt(rs) - 1;
                if ( x < 0 || x >= 3) {
                    Log.topMessage(1, "Bad Histogram Value = " + rs);
                    JOptionPane.showMessageDialog(null, "Bad Histogram Value",
                            "Alert", JOptionPane.ERROR_MESSAGE);
                } else {
                    _histoModeCombo.setSelectedIndex(x);
                }
            }
        }

        cmd = _flushATUCombo.getActionCommand();
        if (!cmd.equals("2")) {
            String flush = _mibData.getValue( "sfbrm100SwFlushFdb", instance);
            int x = 0;
            if (!"".equals(flush)) {
                x = Integer.parseInt(flush) - 1;
                // Resetting to "0" before selecting means an event raised by this programmatic
                // selection is ignored rather than sent back as a flush; e.g. "2" selects index 1.
                _flushATUCombo.setActionCommand("0");
                _flushATUCombo.setSelectedIndex(x);
            }
        }

        // Ageing time is refreshed unconditionally on every completed fetch.
        _ageingTime.updateText(_mibData.getValue("sfbrm100SwATUAgeTimeout", instance));

        //
        // Show the priority mapped to the currently selected IEEE class.
        //
        _priCombo.setSelectedIndex(
                        Integer.parseInt(_mibData.getValue("sfbrm100SwIEEEPriRemap" +
                                _ieeePrioityClass, instance)));

        // Uses the class last picked, class 1 by default, e.g. ".2.1" on switch 2.
        String priInstance = "." + (_switchNumber) + "." + _ipTrafficClass;
        _priTrafficCombo.setSelectedIndex(
                Integer.parseInt(_mibData.getValue("sfbrm100SwIPPrioRemap",
                        priInstance)) - 1);

        // Matches the form factors for which the fiber group was added to the panel.
        if (_formFactor == 5 || _formFactor == 8) {
            String redundant = _mibData.getValue( "sfbrm100SwFiberRedundancy", instance);
            _redundant.checkUpdState(redundant);
            // "1" enables the revert toggle and port field and refreshes them; any other value
            // disables them and leaves their last shown values.
            if(redundant.equals("1")) {
                _revert.setEnabled(true);
                _redundantPort.setEnabled(true);
                _revert.checkUpdState(_mibData.getValue("sfbrm100SwFiberRedundRevert", instance));
                _redundantPort.setText(_mibData.getValue("sfbrm100SwFbrRedundActivePort", instance));
            }
            else {
                _revert.setEnabled(false);
                _redundantPort.setEnabled(false);
            }
        }

        // These toggles exist for every form factor, but only 7 and 8 show them and read their
        // state.
        if (_formFactor == 7 || _formFactor == 8) {
            _surpressVLANviolations.checkUpdState(
                    _mibData.getValue("sfbrm100SwSupressVlanViolations", instance));
            _surpressMACviolations.checkUpdState(
                    _mibData.getValue("sfbrm100SwSupressMACViolations", instance));
        }
    }

    /**
     * Registers the switch-table row and the 64 IP-priority rows to fetch for one switch, and
     * makes this object the receiver of fetch callbacks.
     */
    private void _initDetailsMibData(int switNum) {
        //
        // First create MibData with specified agent session.
        //
        _mibData = new MibData(_agentSession);

        //
        // Add tables and objects.
        //
        String instance = switNum + ".1";
        // A single row, e.g. "2.1" for switch 2; the OID string is passed as given.
        _mibData.addTable("sfbrm100Switch", ".1.3.6.1.4.1.868.2.3.1.2.1.1", instance,
                true);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFactoryDefaults", 6, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwResetCounters", 7, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwATUAgeTimeout", 3, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwHistMode", 8, 2);

        // IEEE priority remap
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap0", 9, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap1", 10, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap2", 11, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap3", 12, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap4", 13, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap5", 14, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap6", 15, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwIEEEPriRemap7", 16, 2);

        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFlushFdb", 17, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFlushVlandb", 18, 2);

        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwUseDoubleTagData", 19, 2);
        
        // Fiber redundancy
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFiberRedundancy", 20, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFiberRedundRevert", 21, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwFbrRedundActivePort", 22, 2);

        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwSupressVlanViolations", 23, 2);
        _mibData.addTableObject("sfbrm100Switch", "sfbrm100SwSupressMACViolations", 24, 2);

        // IP traffic priority remap table
        String[] instanceArray = new String[64];
        for (int i = 1; i <= 64; i++)
            instanceArray[i-1] = switNum + "." + i;

        _mibData.addTable("sfbrm100SwIPPrioEntry", "1.3.6.1.4.1.868.2.3.1.2.2.1", instanceArray,
                true);
        _mibData.addTableObject("sfbrm100SwIPPrioEntry","sfbrm100SwIPPrioRemap", 4, 2);

        // Without this registration dataFetchCompleted would never be called for this data.
        _mibData.setMibDataUser(this);
    }

    /**
     * Destroy all MibData objects before releasing local reference so garbage
     * collection can occur.
     */
    synchronized public void disposeDetails() {
        // Nulling each field lets showDetails tell that the frame and data must be rebuilt, and
        // makes dataFetchCompleted drop callbacks from the released data.
        if(_dlg != null) {
            _dlg.dispose();
            _dlg=null;
        }
        if(_mibData != null) {
            _mibData.dispose();
            _mibData=null;
        }
        // The wait dialog is hidden and dropped, so showDetails creates a fresh one next time.
        if (_waitInfoDlg!=null)
            _waitInfoDlg.setVisible(false);
        _waitInfoDlg = null;
    }

    public void addWindowListener(WindowListener wl) {
        // Has no effect before showDetails builds the frame, and the listener is not carried over
        // to a frame rebuilt after disposeDetails.
        if (_dlg!=null)
            _dlg.addWindowListener(wl);
    }
}
