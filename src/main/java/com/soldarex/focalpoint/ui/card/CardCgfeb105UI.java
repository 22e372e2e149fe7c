/*
 * Builds and drives a Swing configuration screen for a converter card, with a main tab and a
 * configuration-management tab. The constructor reads the card's form-factor port count once to
 * choose the layout: redundancy controls for 3 or 5 ports, VLAN pass-through controls for any
 * other count. updateUIValues copies card and redundancy-entry state into the widgets and sets
 * what is enabled from the card's read-only status. updateMOValues writes widget values back to
 * the card, and checkValues guards the only free-text field, the age time. Both update methods
 * clear uiChanged when they finish.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105RedundEntry;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card configuration GUI.
 */
public class CardCgfeb105UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCgfeb105UI.class);

    /**
     * Created inside getMainPanel, so it stays null until initComponents has run; updateUIValues
     * dereferences it.
     */
    private DeviceInfoPanel deviceInfoPanel;
    private JTextField tfdFirmwareRevision = Utils.createNonEditJTextField(10);
    private JLabel lblSelfTest = new JLabel();
    private EnableDisablePanel edpTLinkPassThr = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_DISABLE"));
    private EnableDisablePanel edpPortVlan1_2 = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_EN"),
            Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_DIS"));
    private EnableDisablePanel edpPortVlan2_1 = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_EN"),
            Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_DIS"));
    private EnableDisablePanel edpRedundancy = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_EN"),
            Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_DIS"));
    private EnableDisablePanel edpBlock = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_EN"),
            Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_DIS"));
    private EnableDisablePanel edpRevert = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_EN"),
            Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_DIS"));
    private JTextField tfdRedunActivePort = Utils.createNonEditJTextField(5);
    private String tleAgeTime = Utils.getResourceString("GUI_CGFEB105_AGE_TIME");
    private JTextField tfdAgeTime = Utils.createEditableJTextField(10);
    /**
     * Mirrors the redundancy toggle as of the last switchRundEntry call and starts true;
     * updateMOValues needs both this flag and the live toggle before it writes the revert setting.
     */
    private boolean isRedundEnabled = true;
    /**
     * Created only in the three-port layout, and only when the card had a redundancy entry while
     * the screen was being built; otherwise they stay null, which switchRundEntry checks.
     */
    private JPanel panelBlock, panelRevert, panelRedunActivePort;
    private JButton btnFactoryReset = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
    private JButton btnSwitchReset = new JButton(Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
    private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
    private MCgfeb105 card;
    /**
     * Port count read once in the constructor and never re-read, so the layout chosen from it is
     * fixed for the life of this panel.
     */
    private int formFactor;
    private boolean isThreePort;

    /**
     * The card must be non-null because it is dereferenced here. isThreePort must be set before
     * initComponents, because getMainPanel branches on it. initComponents must run before
     * updateUIValues, because it creates the widgets that are filled.
     */
    public CardCgfeb105UI(MCgfeb105 card) {
        super(card);
        this.card = card;
        formFactor = card.getFormFactorPorts();
        // For example, a count of 3 or 5 selects the redundancy layout, while 2 or 4 selects the
        // VLAN pass-through layout.
        if (formFactor == 3 || formFactor == 5) {
            isThreePort = true;
        }
        initComponents();
        updateUIValues();
    }

    /**
     * The tabs are added before registerEditableComponents and addMOListeners, so the widgets
     * already exist when they are registered.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        registerEditableComponents();
        addMOListeners();
    }

    /**
     * Stacks rows top to bottom: device info; firmware, self test, link pass-through and age time;
     * a layout-dependent row; the inherited configModePanel and notPriMgmtModPanel; then the
     * buttons. The vertical glue pushes the button row to the bottom.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // top panel
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel0.add(deviceInfoPanel);
        mainPanel.add(panel0);
        // --------------------device info-----------------
        JPanel borderedPanel;
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // Firmware Revision
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        tfdFirmwareRevision.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        borderedPanel.add(tfdFirmwareRevision);
        panel1.add(borderedPanel);
        //Self Test
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_SELF_TEST"));
        lblSelfTest.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
        borderedPanel.add(lblSelfTest);
        panel1.add(borderedPanel);
        //Link Pass-Through
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
        borderedPanel.add(edpTLinkPassThr);
        panel1.add(borderedPanel);
        // Age Time
        borderedPanel = new BorderedPanel(tleAgeTime);
        borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel.add(tfdAgeTime);
        panel1.add(borderedPanel);

        mainPanel.add(panel1);
        // --------------------l2sw info-------------------------
        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // In the three-port layout the redundancy toggle is always shown. The blocking, revert and
        // active-port panels appear only if a redundancy entry exists at build time, and an entry
        // that appears later adds no panels.
        if (isThreePort) {
            // Redundancy For Link Loss State Propagation
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY"));
            borderedPanel.add(edpRedundancy);
            panel2.add(borderedPanel);
            if (card != null && card.getRedundEntry() != null) {
                // Blocking Ports 2 and 3
                panelBlock = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_BLOCK"));
                panelBlock.add(edpBlock);
                panel2.add(panelBlock);
                // Fiber Redundancy Revert
                panelRevert = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_REVERT"));
                panelRevert.add(edpRevert);
                panel2.add(panelRevert);
                // Redundant Active Port
                panelRedunActivePort = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_LABEL_REDUNTANT_PORT"));
                panelRedunActivePort.add(tfdRedunActivePort);
                panel2.add(panelRedunActivePort);
            }
        } else {
            // Vlan Pass-Through Port 1 to 2
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2"));
            borderedPanel.add(edpPortVlan1_2);
            panel2.add(borderedPanel);
            // Vlan Pass-Through Port 2 to 1
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1"));
            borderedPanel.add(edpPortVlan2_1);
            panel2.add(borderedPanel);
        }
        mainPanel.add(panel2);
        // ----------------------------------------------------
        mainPanel.add(configModePanel);
        // ----------------------------------------------------
        mainPanel.add(notPriMgmtModPanel);
        // ----------------------------------------------------
        mainPanel.add(Box.createVerticalGlue());
        // add buttons
        buttonPanel = Utils.createFixedHeightJPanel();
        // TRAILING alignment right-aligns the buttons, in the order they are added.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        btnFactoryReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
        btnSwitchReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_RSTSW"));
        buttonPanel.add(btnFactoryReset);
        buttonPanel.add(btnSwitchReset);
        buttonPanel.add(btnResetCounters);
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        // The factory reset runs only when the user picks YES. Choosing NO or closing the dialog
        // returns a different code, so nothing is sent.
        btnFactoryReset.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(CardCgfeb105UI.this),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),
                        JOptionPane.YES_NO_OPTION);
                if (result == JOptionPane.YES_OPTION) {
                    card.factoryReset();
                }
            }
        });
        // The switch reset uses the same YES-only confirmation, but calls card.reset instead of
        // factoryReset.
        btnSwitchReset.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(CardCgfeb105UI.this),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
                        Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),
                        JOptionPane.YES_NO_OPTION);
                if (result == JOptionPane.YES_OPTION) {
                    card.reset();
                }
            }
        });
        // The counter reset acts at once, with no confirmation dialog.
        btnResetCounters.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                card.counterReset();
            }
        });
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    @Override
    public void addMOListeners() {
        if (card != null) {
            addMOListener(card);
            addMOListener(card.getRedundEntry());
        }
    }

    @Override
    protected boolean checkValues() {
        if (!UIUtils.checkInteger(this, tfdAgeTime.getText(), tleAgeTime)) {
            tfdAgeTime.requestFocusInWindow();
            return false;
        }
        return true;
    }

    /**
     * Syncs isRedundEnabled with the redundancy toggle and shows or hides the revert and
     * active-port panels to match. The blocking panel stays visible in both cases.
     */
    private void switchRundEntry() {
        // the redundancy panels only exist when the card has a redundancy entry
        boolean hasPanels = panelRevert != null && panelRedunActivePort != null;
        if (edpRedundancy.isEnableSelected()) {
            isRedundEnabled = true;
            if (hasPanels) {
                panelRevert.setVisible(true);
                panelRedunActivePort.setVisible(true);
            }
        } else {
            isRedundEnabled = false;
            if (hasPanels) {
                panelRevert.setVisible(false);
                panelRedunActivePort.setVisible(false);
            }
        }
    }

    @Override
    public void updateUIValues() {
        if (card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(),
                    card.getFullModel(), card.getLongModel());
            tfdFirmwareRevision.setText(UIUtils.num2Char(card.getFirmwareRev()));
            // self test
            int selfTestFailed = card.getSwitchFail();
            // Only the value 1 counts as a failure; any other value, including 0, shows passed.
            if (selfTestFailed == 1) {
                lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
            } else {
                lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
            }
            // Link Pass-Through
            edpTLinkPassThr.setValue(card.getLinkPassthrough());
            //Age time
            tfdAgeTime.setText(card.getAgeTime().toString());
            // Vlan pass-through Port 1 to 2
            edpPortVlan1_2.setValue(card.getVlanPort1To2());
            // Vlan pass-through//Port 2 to 1
            edpPortVlan2_1.setValue(card.getVlanPort2To1());
            // The VLAN widgets are loaded in both layouts, but this block runs only for three-port
            // cards.
            if (isThreePort) {
                // Redundancy For Link Loss State Propagation
                edpRedundancy.setValue(card.getRedundancy());
                PCgfeb105RedundEntry redundEntry = card.getRedundEntry();
                if (redundEntry != null) {
                    // Blocking Ports 2 and 3         
                    edpBlock.setValue(redundEntry.getBlockingPorts2and3());
                    // Fiber Redundancy Revert
                    edpRevert.setValue(redundEntry.getFiberRedundancyRevert());
                    // Redundant Active Port
                    int redundantActivePort = redundEntry.getRedundantActivePort();
                    // An active-port value of 1 shows the port 2 label and 2 shows the port 3
                    // label. Any other value, for example 0, shows N/A.
                    if (redundantActivePort == 1) {
                        tfdRedunActivePort.setText(Utils.getResourceString("GUI_CBFTF130_PORT2"));
                    } else if (redundantActivePort == 2) {
                        tfdRedunActivePort.setText(Utils.getResourceString("GUI_CBFTF130_PORT3"));
                    } else {
                        tfdRedunActivePort.setText("N/A");
                    }
                }
                // In the three-port layout link pass-through is always disabled, and the
                // non-read-only branch below re-enables it only when isThreePort is false.
                edpTLinkPassThr.setEnabledAll(false);
                // Runs after the redundancy toggle has been loaded, so panel visibility and
                // isRedundEnabled follow the card's current value.
                switchRundEntry();
            }

            // A read-only card disables every control and button, including Save. Otherwise all
            // are enabled, except link pass-through on three-port cards.
            if (card.isReadOnly()) {
                edpTLinkPassThr.setEnabledAll(false);
                edpRedundancy.setEnabledAll(false);
                edpBlock.setEnabledAll(false);
                edpRevert.setEnabledAll(false);
                tfdRedunActivePort.setEnabled(false);
                edpPortVlan1_2.setEnabledAll(false);
                edpPortVlan2_1.setEnabledAll(false);
                btnFactoryReset.setEnabled(false);
                btnSwitchReset.setEnabled(false);
                btnResetCounters.setEnabled(false);
                btnSave.setEnabled(false);
                btnResetCounters.setEnabled(false);
                btnFactoryReset.setEnabled(false);
                btnSwitchReset.setEnabled(false);
            } else {
                if (!isThreePort) {
                    edpTLinkPassThr.setEnabledAll(true);
                }
                edpRedundancy.setEnabledAll(true);
                edpBlock.setEnabledAll(true);
                edpRevert.setEnabledAll(true);
                tfdRedunActivePort.setEnabled(true);
                edpPortVlan1_2.setEnabledAll(true);
                edpPortVlan2_1.setEnabledAll(true);
                btnFactoryReset.setEnabled(true);
                btnSwitchReset.setEnabled(true);
                btnResetCounters.setEnabled(true);
                btnSave.setEnabled(true);
                btnResetCounters.setEnabled(true);
                btnFactoryReset.setEnabled(true);
                btnSwitchReset.setEnabled(true);
            }
            super.updateUIValues();
        }
        // Cleared after loading, even when card is null, so values set by the code are not counted
        // as user edits.
        uiChanged = false;
    }

    /**
     * Only the toggles and the age-time field are registered. The active-port field and the
     * buttons are left out; the active-port field is created non-editable.
     */
    private void registerEditableComponents() {
        registerEditableComponent(edpTLinkPassThr);
        registerEditableComponent(edpRedundancy);
        registerEditableComponent(edpBlock);
        registerEditableComponent(edpRevert);
        registerEditableComponent(edpPortVlan1_2);
        registerEditableComponent(edpPortVlan2_1);
        registerEditableComponent(tfdAgeTime);
    }

    @Override
    public void updateMOValues() {
        if (card != null) {
            if (isThreePort) {
                // Redundancy For Link Loss State Propagation
                card.setRedundancy(edpRedundancy.getValue());
                PCgfeb105RedundEntry redundEntry = card.getRedundEntry();
                if (redundEntry != null) {
                    // Blocking Ports 2 and 3         
                    redundEntry.setBlockingPorts2and3(edpBlock.getValue());
                    // Fiber Redundancy Revert
                    if (edpRedundancy.isEnableSelected() && isRedundEnabled) {
                        redundEntry.setFiberRedundancyRevert(edpRevert.getValue());
                    }
                }
                // Re-syncs the flag and panel visibility with the toggle value just saved.
                switchRundEntry();
            } else {
                // Link Pass-Through
                card.setLinkPassthrough(edpTLinkPassThr.getValue());
                // Vlan pass-through Port 1 to 2
                card.setVlanPort1To2(edpPortVlan1_2.getValue());
                // Vlan pass-through//Port 2 to 1
                card.setVlanPort2To1(edpPortVlan2_1.getValue());
            }
            //Age time
            card.setAgeTime(Integer.valueOf(tfdAgeTime.getText()));
        }
        uiChanged = false;
    }
}
