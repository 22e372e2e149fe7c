/*
 * Shows and edits one two-port card's settings in a tabbed Swing panel. It has a main tab, a
 * configuration-management tab when a card is present, and up to two per-port DMI tabs that come
 * and go as the card's DMI data changes. updateUIValues copies card values into the controls, and
 * updateMOValues writes the editable ones back; the port-mode selectors and fault fields are
 * display-only. Saving, refreshing, change checks and MO listener wiring are all routed by the
 * selected tab index, so the tab order is an invariant those switches depend on. MO events are
 * handled on the Swing event thread, where they refresh the visible tab and rebuild the DMI tabs.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.ctgff.MCtgff100;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.CfgMgmt;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Detail panel for an MCtgff100 card; buttonPanel, btnSave, configModePanel, notPriMgmtModPanel
 * and the uiChanged flag used below are inherited from CardAbstractUI.
 */
public class CardCtgff100UI extends CardAbstractUI implements DetailUI
{

    private static final Log log = LogFactory.getLog(CardCtgff100UI.class);

    /**
     * These four labels are the combo box entries in this order, and cobPortEnabled maps between
     * them and the card's enabled value through setSelectedValue and getSelectedValue.
     */
    private static final String CFMFF100_PORT_ENABLED = Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED");
    private static final String CFMFF100_PORT_P1 = Utils.getResourceString("GUI_CFMFF100_RADIO_P1");
    private static final String CFMFF100_PORT_P2 = Utils.getResourceString("GUI_CFMFF100_RADIO_P2");
    private static final String CFMFF100_PORT_DISABLED = Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED");

    /* Width of the fault text fields */
    public static final int NUMBER_OF_COLUMNS = 27;

    /**
     * The managed object this panel reads from in updateUIValues and writes to in updateMOValues;
     * most methods skip their work when it is null.
     */
    private MCtgff100 card;

    private DeviceInfoPanel deviceInfoPanel;

    // Main Tab components
    // link pass through
    private EnableDisablePanel edpLinkPassThr = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    // port enable
    private FPComboBox cobPortEnabled = new FPComboBox(new String[] {
                    CFMFF100_PORT_ENABLED, CFMFF100_PORT_P1, CFMFF100_PORT_P2, CFMFF100_PORT_DISABLED });

    // loopback mode P1
    private EnableDisablePanel edpLoopbackModeP1 = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE"));

    // loopback mode P2
    private EnableDisablePanel edpLoopbackModeP2 = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE"));

    // port mode P1
    private EnableDisablePanel portModeP1 = new EnableDisablePanel();

    // port mode P2
    private EnableDisablePanel portModeP2 = new EnableDisablePanel();

    /**
     * Connector description fields for port 1 (_fiberConnText) and port 2 (_fiberConnText2); they
     * show either the plain connector text or a longer DMI-based description.
     */
    private JTextField _fiberConnText2;
    private JTextField _fiberConnText;
    private JTextField _fwRevText;

    /**
     * Link-state indicators and read-only fault lists per port, each refilled on every main-tab
     * refresh.
     */
    private LabeledStateBox _port1TBox;
    private LabeledStateBox _port2TBox;
    private JTextField RXFaultP1;
    private JTextField TXFaultP1;
    private JTextField RXFaultP2;
    private JTextField TXFaultP2;

    /**
     * Tab order is fixed: 0 is main, 1 is configuration management (only added when card is
     * non-null), 2 is port 1's DMI tab if present or otherwise port 2's, and 3 is port 2's DMI tab
     * when both exist.
     */
    private FPTabbedPane tabbedPane = new FPTabbedPane();

    private JPanel mainPanel;

    private CfgMgmt cfgMgmt;

    /**
     * Each is null whenever its port has no DMI tab, and the switches below use that nullness to
     * decide which panel sits at index 2.
     */
    private CardCtgff100DMIUI dmiUI_A;
    private CardCtgff100DMIUI dmiUI_B;

    // ----------------------------------------------------------------------
    /**
     * Instantiates a new CTGFF100 card ui.
     * 
     * @param card
     *            the card
     */
    public CardCtgff100UI(final MCtgff100 card)
    {
        // The superclass gets the card first, so its inherited panels exist before getMainPanel
        // places them.
        super(card);
        this.card = card;

        // Components and the first listeners must exist before values are loaded, because
        // updateUIValues writes into every field built here.
        initComponents();
        updateUIValues();
        // DMI tabs are added last, after the main and configuration tabs, so they land at index 2
        // and beyond.
        updateDMI();
    }

    // ----------------------------------------------------------------------
    /**
     * Inits the components.
     */
    private void initComponents()
    {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);

        // Main Tab
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // Without a card there is no configuration tab, so index 1 would belong to nothing and the
        // case 1 branches would fail on a null cfgMgmt.
        if (card != null)
	{
            cfgMgmt = new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(),
					2);
            tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }

        // The order matters on each tab switch: offer to save the tab being left, drop its
        // listeners, load fresh values into the target tab, then listen for the target's changes.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
            {
                @Override
                public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
                {
                    // May save the current tab's edits before it loses focus; it is declared to
                    // throw the veto exception that the listener passes on.
                    CardCtgff100UI.this.checkSwitchTab(e);
                    // Listeners are removed using the still-selected old index, before the switch
                    // takes effect.
                    CardCtgff100UI.this.removeMOListeners(tabbedPane.getSelectedIndex());
                    CardCtgff100UI.this.updateUIValues(e.getTargetIndex());
                    CardCtgff100UI.this.addMOListeners(e.getTargetIndex());
                }
            });

        // Registration happens after getMainPanel has built the controls, and it needs a non-null
        // card because it reads the link-passthrough value.
        registerEditableComponents();
        addMOListeners();
    }

    /**
     * Port A first: updateDMI_A inserts at index 2, and updateDMI_B appends or removes at the end,
     * so running A first keeps port 1's tab ahead of port 2's.
     */
    private void updateDMI()
    {
        updateDMI_A();
        updateDMI_B();
    }

    private void updateDMI_A()
    {
        if (card != null)
        {
            boolean isDMI_A;
            boolean isXcvr_A;
            boolean isXFP_A;

            // With no DMI object for port 1, all three flags stay false and any existing port 1
            // DMI tab is removed below.
            if (card.getDmiA() != null)
            {
                Integer rxPwrAlarm = card.getDmiA().getRxPowerAlarm();

                // The DMI flag is set by any non-null receive-power alarm other than 2; for
                // example 1 sets it, while 2 or null leave it false.
                if (rxPwrAlarm != null && rxPwrAlarm.intValue() != 2)
                    isDMI_A = true;
                else
                    isDMI_A = false;

                // The transceiver flag is set only when the port 1 EEPROM value is exactly 1.
                Integer eeprom = card.getEEPROMp1();

                if (eeprom != null && eeprom.intValue() == 1)
                    isXcvr_A = true;
                else
                    isXcvr_A = false;

                Integer conn = card.getConnA();

                // Connector code 47 is the only value that sets the XFP flag; the flag is only
                // passed to the DMI panel when it is created and is not updated afterwards.
                if (conn != null && conn.intValue() == 47)
                    isXFP_A = true;
                else
                    isXFP_A = false;
            }
            else
            {
                isDMI_A = false;
                isXcvr_A = false;
                isXFP_A = false;
            }

            // The tab is kept while either the transceiver or the DMI flag is set, and removed
            // once both are false.
            if (!isXcvr_A && !isDMI_A)
            {
                if (dmiUI_A != null)
                {
                    // Port 1's DMI tab is always at index 2 when it exists, because it is inserted
                    // there and only the main and configuration tabs precede it.
                    tabbedPane.removeTabAt(2);
                    dmiUI_A = null;
                }
            }
            else
            {
                if (dmiUI_A != null)
                {
                    // An existing panel is updated in place, so the tab keeps its position and its
                    // contents.
                    dmiUI_A.updateStatus(isXcvr_A, isDMI_A);
                }
                else
                {
                    dmiUI_A = new CardCtgff100DMIUI(card, 1, isXcvr_A, isDMI_A, isXFP_A);
                    // Inserted at index 2, ahead of port B's tab if that one is already present.
                    tabbedPane.insertTab(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1") + " "
							+ Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), null, dmiUI_A, null, 2);
                }
            }
        }
    }

    private void updateDMI_B()
    {
        if (card != null)
        {
            boolean isDMI_B;
            boolean isXcvr_B;
            boolean isXFP_B;

            if (card.getDmiB() != null)
            {
                Integer rxPwrAlarm = card.getDmiB().getRxPowerAlarm();

                if (rxPwrAlarm != null && rxPwrAlarm.intValue() != 2)
                    isDMI_B = true;
                else
                    isDMI_B = false;

                Integer eeprom = card.getEEPROMp2();

                if (eeprom != null && eeprom.intValue() == 1)
                    isXcvr_B = true;
                else
                    isXcvr_B = false;

                Integer conn = card.getConnB();

                if (conn != null && conn.intValue() == 47)
                    isXFP_B = true;
                else
                    isXFP_B = false;
            }
            else
            {
                isDMI_B = false;
                isXcvr_B = false;
                isXFP_B = false;
            }

            // The same rule as port 1: the tab is kept while either the transceiver or the DMI
            // flag is set.
            if (!isXcvr_B && !isDMI_B)
            {
                if (dmiUI_B != null)
                {
                    // Port 2's tab is always the last one, because it is appended and port 1's tab
                    // is inserted before it, so the last index removes it.
                    tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
                    dmiUI_B = null;
                }
            }
            else
            {
                if (dmiUI_B != null)
                {
                    dmiUI_B.updateStatus(isXcvr_B, isDMI_B);
                }
                else
                {
                    // New port 2 panels are appended, so they follow port 1's tab when that
                    // exists, and land at index 2 otherwise.
                    dmiUI_B = new CardCtgff100DMIUI(card, 2, isXcvr_B, isDMI_B, isXFP_B);
                    tabbedPane.addTab(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2") + " "
							+ Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI_B);
                }
            }
        }
    }

    // ----------------------------------------------------------------------
    /**
     * Register editable components.
     */
    private void registerEditableComponents()
    {
        // Components passed to the inherited registerEditableComponent are the ones whose edits
        // feed the main tab's change handling; the port-mode panels are left out because they are
        // never editable.
        registerEditableComponent(cobPortEnabled);
        // link pass through value 3 means not available
        if (card.getLinkPassthrough().intValue() != 3)
        {
            // Registered only when the card's link-passthrough value is not 3, the same test that
            // decides whether getMainPanel shows the control.
            registerEditableComponent(edpLinkPassThr);
        }
        registerEditableComponent(edpLoopbackModeP1);
        registerEditableComponent(edpLoopbackModeP2);
    }

    // ----------------------------------------------------------------------
    /**
     * This method initializes main tab panel.
     */
    private JPanel getMainPanel()
    {
        // Builds the main tab from top to bottom: device info and firmware row, port-setting row,
        // one group box per port with two rows each, then the inherited panels and buttons pinned
        // to the bottom by vertical glue.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        deviceInfoPanel = new DeviceInfoPanel(4);

        /* Add device info panel */
        panel1.add(deviceInfoPanel);

        /*
         * Firmware rev
         */
        JPanel fwRevPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));

        /* Create a box to hold firmware rev */
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));

        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(0.0f); /* align top edge */

        /* Add the firmware rev box to the panel1 */
        panel1.add(fwRevPanel);

        mainPanel.add(panel1);

        JPanel main1pan = Utils.createFixedHeightJPanel();
        main1pan.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Port enabled
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PORT"));
        cobPortEnabled.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_ENABLED"));
        borderedPanel.add(cobPortEnabled);
        main1pan.add(borderedPanel);

        // When the link-passthrough value is 3, no panel is created here and borderedPanel still
        // refers to the port panel built above.
        if (card.getLinkPassthrough().intValue() != 3)
        {
            // Link Pass Through
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
            borderedPanel.add(edpLinkPassThr);
            main1pan.add(borderedPanel);
        }

        // Adds whichever bordered panel was last assigned, either the link-passthrough panel or
        // the port panel; a Swing container moves a component that is already present instead of
        // adding a second copy.
        main1pan.add(borderedPanel);

        // configModePanel is inherited, so it must already exist when this runs from
        // initComponents.
        main1pan.add(configModePanel);

        JPanel Port1Panel = null;
        Port1Panel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));

        JPanel p1pan1M = new JPanel(new BorderLayout());
        JPanel p1pan1 = Utils.createFixedHeightJPanel();
        p1pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel P1ConnPanel = null;
        P1ConnPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        P1ConnPanel.add(_fiberConnText);
        p1pan1.add(P1ConnPanel);

        _port1TBox = new LabeledStateBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        _port1TBox.setToolTipText(Utils.getResourceString("GUI_CTGFF100_LED_TOOLTIP_P1"));
        p1pan1.add(_port1TBox);

        // loopback mode
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
        // The enable button is labelled normal and the disable button looping, so setValue and
        // getValue on this panel follow the card's loopback value under those labels.
        edpLoopbackModeP1.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
        edpLoopbackModeP1.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LOOPING"));
        borderedPanel.add(edpLoopbackModeP1);
        p1pan1.add(borderedPanel);

        // Port mode
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE"));
        // The port-mode buttons show the card's mode only: they are disabled here, never
        // registered, and never written back in updateMOValues.
        portModeP1.getRdbEnable().setText(Utils.getResourceString("GUI_CTGFF100_LINEAR"));
        portModeP1.getRdbDisable().setText(Utils.getResourceString("GUI_CTGFF100_LIMITING"));
        borderedPanel.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_MODE"));
        // this isn't a configurable setting.
        portModeP1.setEnabledAll(false);
        borderedPanel.add(portModeP1);
        p1pan1.add(borderedPanel);

        // Port 1 Second Row Panel
        JPanel p1pan2 = Utils.createFixedHeightJPanel();
        p1pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel P1RXFaultPanel = null;
        P1RXFaultPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_RXFAULTS"));
        // Fault fields are non-editable and NUMBER_OF_COLUMNS wide, so they can hold a full list
        // of fault tags.
        RXFaultP1 = Utils.createNonEditJTextField(NUMBER_OF_COLUMNS);
        RXFaultP1.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_FAULTS"));
        P1RXFaultPanel.add(RXFaultP1);
        p1pan2.add(P1RXFaultPanel);

        JPanel P1TXFaultPanel = null;
        P1TXFaultPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_TXFAULTS"));
        P1TXFaultPanel.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_FAULTS"));
        TXFaultP1 = Utils.createNonEditJTextField(NUMBER_OF_COLUMNS);
        TXFaultP1.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_FAULTS"));
        P1TXFaultPanel.add(TXFaultP1);
        p1pan2.add(P1TXFaultPanel);

        // The first row goes to the north and the fault row to the south of a BorderLayout, which
        // keeps the two rows stacked inside the port's group box.
        p1pan1M.add(p1pan1, BorderLayout.NORTH);
        p1pan1M.add(p1pan2, BorderLayout.SOUTH);

        Port1Panel.add(p1pan1M);

        JPanel Port2Panel = null;
        Port2Panel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));

        JPanel p2pan1M = new JPanel(new BorderLayout());
        JPanel p2pan1 = Utils.createFixedHeightJPanel();
        p2pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel P2ConnPanel = null;
        P2ConnPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_CONN"));
        _fiberConnText2 = AppUtils.createConnectorDescrField();
        _fiberConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        P2ConnPanel.add(_fiberConnText2);
        p2pan1.add(P2ConnPanel);

        _port2TBox = new LabeledStateBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        _port2TBox.setToolTipText(Utils.getResourceString("GUI_CTGFF100_LED_TOOLTIP_P2"));
        p2pan1.add(_port2TBox);

        // loopback mode
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
        edpLoopbackModeP2.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
        edpLoopbackModeP2.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LOOPING"));
        borderedPanel.add(edpLoopbackModeP2);
        p2pan1.add(borderedPanel);

        // Port mode
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE"));
        portModeP2.getRdbEnable().setText(Utils.getResourceString("GUI_CTGFF100_LINEAR"));
        portModeP2.getRdbDisable().setText(Utils.getResourceString("GUI_CTGFF100_LIMITING"));
        borderedPanel.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_MODE"));
        portModeP2.setEnabledAll(false);
        borderedPanel.add(portModeP2);
        p2pan1.add(borderedPanel);

        // Port 2 Second Row Panel
        JPanel p2pan2 = Utils.createFixedHeightJPanel();
        p2pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel P2RXFaultPanel = null;
        P2RXFaultPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_RXFAULTS"));
        RXFaultP2 = Utils.createNonEditJTextField(NUMBER_OF_COLUMNS);
        RXFaultP2.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_FAULTS"));
        P2RXFaultPanel.add(RXFaultP2);
        p2pan2.add(P2RXFaultPanel);

        JPanel P2TXFaultPanel = null;
        P2TXFaultPanel = new GroupBox(Utils.getResourceString("GUI_CTGFF100_TXFAULTS"));
        TXFaultP2 = Utils.createNonEditJTextField(NUMBER_OF_COLUMNS);
        TXFaultP2.setToolTipText(Utils.getResourceString("GUI_CTGFF100_TOOLTIP_PORT_FAULTS"));
        P2TXFaultPanel.add(TXFaultP2);
        p2pan2.add(P2TXFaultPanel);

        p2pan1M.add(p2pan1, BorderLayout.NORTH);
        p2pan1M.add(p2pan2, BorderLayout.SOUTH);

        Port2Panel.add(p2pan1M);

        mainPanel.add(main1pan);
        mainPanel.add(Port1Panel);
        mainPanel.add(Port2Panel);
        // Inherited panels go at the bottom, with glue so the buttons sit below any spare height.
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Only the tab being left is checked; choosing option 0 in the dialog saves it, and any other
     * choice lets the switch go ahead with the edits left unsaved.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException
    {
        // The index is read before the switch completes, so it names the tab being left.
        int selectedIdx = tabbedPane.getSelectedIndex();
        int result;

        switch (selectedIdx)
        {
        case 0: // main tab
            if (uiChanged)
            {
                result = UIUtils.showUIChangedMsg();
                if (result == 0)
                    save();
            }
            break;
        case 1: // configuration tab
            if (cfgMgmt.isUiChanged())
            {
                result = UIUtils.showUIChangedMsg();
                if (result == 0)
                    cfgMgmt.save();

            }
            break;
        // Index 2 belongs to port 1's panel when it exists and to port 2's panel otherwise, the
        // same choice made in every switch that follows.
        case 2: // DMI tab
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            if (dmiUI.isUiChanged())
            {
                result = UIUtils.showUIChangedMsg();
                if (result == 0)
                    dmiUI.save();
            }
            break;
        // Index 3 only exists when both DMI tabs are present, so at that point it is always port
        // 2's panel.
        case 3: // DMI_B tab
            if (dmiUI_B.isUiChanged())
            {
                result = UIUtils.showUIChangedMsg();
                if (result == 0)
                	dmiUI_B.save();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Saves only the visible tab, using the same index layout as checkSwitchTab.
     */
    @Override
    public void saveAll()
    {
        int index = tabbedPane.getSelectedIndex();

        switch (index)
        {
        case 0:
            save();
            break;
        case 1:
            cfgMgmt.save();
            break;
        case 2:
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            dmiUI.save();
            break;
        case 3:
            dmiUI_B.save();
            break;

        default:
            break;
        }
    }

    @Override
    public void updateUIValuesAll()
    {
        // Refreshes only the visible tab; hidden tabs are refreshed when the tab-change listener
        // selects them.
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    /**
     * Dispatches a refresh by tab index; index 0 reloads the main tab from the card, and indices
     * outside 0 to 3 do nothing.
     */
    public void updateUIValues(int index)
    {

        switch (index)
        {
        case 0:
            updateUIValues();
            break;
        case 1:
            cfgMgmt.updateUIValues();
            break;
        case 2:
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            dmiUI.updateUIValues();
            break;
        case 3:
            dmiUI_B.updateUIValues();
            break;

        default:
            break;
        }

    }

    // from MO to UI
    @Override
    public void updateUIValues()
    {
        // With a null card nothing is loaded, but uiChanged is still cleared at the end.
        if (card != null)
        {

            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();

            // The three indexes are turned into strings with toString, so each must be non-null
            // here.
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(),
                    card.getFullModel(), card.getLongModel());

            _fwRevText.setText(UIUtils.num2Char(card.getFirmwareRev()));

            // The plain connector description from the card's connector code is set first and is
            // only replaced when DMI data gives a known connector type.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            if (card.getDmiA() != null)
            {
                // A connector type of 0 from CpsConnector leaves the plain description set above
                // in place.
                int DmiConnA = CpsConnector.getConnectorType(card.getDmiA().getConnectorType().intValue());
                if (DmiConnA != 0)
                {
					String newconn;
					String connIdMsg;
                    // Identifier values 1, 2, 3 and 6 get their own labels, and any other value
                    // shows Unknown ID.
                    String connId = card.getDmiA().getIdent().toString();
                    if (connId.equals("1"))
                        connIdMsg = "GBIC";
                    else if (connId.equals("2"))
                        connIdMsg = "Soldered On";
                    else if (connId.equals("3"))
                        connIdMsg = "SFP";
                    else if (connId.equals("6"))
                        connIdMsg = "XFP";
                    else
                        connIdMsg = "Unknown ID";

                    // A single-mode length of 0 or an empty string falls back to the copper
                    // length: copper 0 gives the MM label, anything else the COP label.
                    String wave = card.getDmiA().getLenSupp9125().toString();
                    if (wave.equals("0") || wave.equals(""))
                    {
                        wave = card.getDmiA().getLenSuppCopper().toString();
                        if (wave.equals("0"))
                            newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "
                                    + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
                        else
                            newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "
                                    + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
                    }
                    else
                    {
                        // The length is parsed as a number; values above 999 are divided by 1000
                        // with whole-number division, so 10000 shows "   10km" and 1500 shows "
                        // 1km", while 500 adds no suffix.
                        long wv = Long.parseLong(wave);
                        String km = "";
                        if (wv > 999)
                        {
                            wv = wv / 1000;
                            km = "   " + wv + "km";
                        }
                        newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "
                                + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg + km;
                    }
                    // A bit rate between 1 and 9899 replaces the description with the invalid-SFP
                    // message; 0 or 9900 and above keep the built description.
                    if ((card.getDmiA().getBitRate().intValue() < 9900) && (card.getDmiA().getBitRate().intValue() != 0))
                        _fiberConnText.setText(Utils.getResourceString("GUI_CTGFF100_INVALID_SFP"));
                    else
                    _fiberConnText.setText(newconn);
                }
            }

            // Port 2 follows exactly the same steps as port 1, using its own DMI object and
            // connector field.
            _fiberConnText2.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
            if (card.getDmiB() != null)
            {
                int DmiConnB = CpsConnector.getConnectorType(card.getDmiB().getConnectorType().intValue());
                if (DmiConnB != 0)
                {
					String newconn;
					String connIdMsg;
                    String connId = card.getDmiB().getIdent().toString();
                    if (connId.equals("1")) // gbic
                        connIdMsg = "GBIC";
                    else if (connId.equals("2")) // soldered on (GBIC)
                        connIdMsg = "Soldered On";
                    else if (connId.equals("3")) // SFP (SFF)
                        connIdMsg = "SFP";
                    else if (connId.equals("6")) // XFP
                        connIdMsg = "XFP";
                    else
                        connIdMsg = "Unknown ID";

                    String wave = card.getDmiB().getLenSupp9125().toString();
                    if (wave.equals("0") || wave.equals(""))
                    {
                        wave = card.getDmiB().getLenSuppCopper().toString();
                        if (wave.equals("0"))
                            newconn = CpsConnector.getConnectorDescr(DmiConnB) + " "
                                    + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
                        else
                            newconn = CpsConnector.getConnectorDescr(DmiConnB) + " "
                                    + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
                    }
                    else
                    {
                        long wv = Long.parseLong(wave);
                        String km = "";
                        if (wv > 999)
                        {
                            wv = wv / 1000;
                            km = "   " + wv + "km";
                        }
                        newconn = CpsConnector.getConnectorDescr(DmiConnB) + " "
                                + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg + km;
                    }
                    if ((card.getDmiB().getBitRate().intValue() < 9900) && (card.getDmiB().getBitRate().intValue() != 0))
                        _fiberConnText2.setText(Utils.getResourceString("GUI_CTGFF100_INVALID_SFP"));
                    else
                    _fiberConnText2.setText(newconn);
                }
            }

            // The link values are passed to the state boxes as ints, so card.getLink1 and
            // card.getLink2 must return non-null values.
            _port1TBox.setState(card.getLink1().intValue());
            _port2TBox.setState(card.getLink2().intValue());

            // loopback mode
            edpLoopbackModeP1.setValue(card.getPort1LoopBack());
            edpLoopbackModeP2.setValue(card.getPort2LoopBack());

            // port mode
            portModeP1.setValue(card.getPort1Mode());
            portModeP2.setValue(card.getPort2Mode());

            // port enable
            cobPortEnabled.setSelectedValue(card.getEnabled());

            // The same not-3 test as in registration keeps a hidden link-passthrough control from
            // being loaded.
            if (card.getLinkPassthrough().intValue() != 3)
            {
                edpLinkPassThr.setValue(card.getLinkPassthrough());
            }

            // a value of 2 marks an active fault
            String faults = "";

            // Each active fault adds its tag followed by a space, except XGXS, which comes last;
            // for example PCS and XGXS active gives "PCS XGXS", and MOD alone gives "MOD ".
            if (card.getRx1GLnkP1().intValue() == 2)
                faults += "1G_LNK ";

            if (card.getRxMODP1().intValue() == 2)
                faults += "MOD ";

            if (card.getRxPCSP1().intValue() == 2)
                faults += "PCS ";

            if (card.getRxPMDP1().intValue() == 2)
                faults += "PMD ";

            if (card.getRxXGXSP1().intValue() == 2)
                faults += "XGXS";

            // An empty string clears the field when no receive fault is active.
            RXFaultP1.setText(faults);

            faults = "";

            if (card.getTxOPTP1().intValue() == 2)
                faults += "OPT ";

            if (card.getTxPCSP1().intValue() == 2)
                faults += "PCS ";

            if (card.getTxPMDP1().intValue() == 2)
                faults += "PMD ";

            if (card.getTxXGXSP1().intValue() == 2)
                faults += "XGXS";

            TXFaultP1.setText(faults);

            faults = "";

            if (card.getRx1GLnkP2().intValue() == 2)
                faults += "1G_LNK ";

            if (card.getRxMODP2().intValue() == 2)
                faults += "MOD ";

            if (card.getRxPCSP2().intValue() == 2)
                faults += "PCS ";

            if (card.getRxPMDP2().intValue() == 2)
                faults += "PMD ";

            if (card.getRxXGXSP2().intValue() == 2)
                faults += "XGXS";

            RXFaultP2.setText(faults);

            faults = "";

            if (card.getTxOPTP2().intValue() == 2)
                faults += "OPT ";

            if (card.getTxPCSP2().intValue() == 2)
                faults += "PCS ";

            if (card.getTxPMDP2().intValue() == 2)
                faults += "PMD ";

            if (card.getTxXGXSP2().intValue() == 2)
                faults += "XGXS";

            TXFaultP2.setText(faults);

            // A read-only card disables every editable control and the save button; otherwise all
            // of them are re-enabled, including a hidden link-passthrough panel.
            if (card.isReadOnly())
            {
                cobPortEnabled.setEnabled(false);
                edpLinkPassThr.setEnabledAll(false);
                edpLoopbackModeP1.setEnabledAll(false);
                edpLoopbackModeP2.setEnabledAll(false);
                btnSave.setEnabled(false);
            }
            else
            {
                cobPortEnabled.setEnabled(true);
                edpLinkPassThr.setEnabledAll(true);
                edpLoopbackModeP1.setEnabledAll(true);
                edpLoopbackModeP2.setEnabledAll(true);
                btnSave.setEnabled(true);
            }

            // The superclass refresh runs only when a card is present, after this class's own
            // fields are filled.
            super.updateUIValues();
        }
        // Cleared last, after every field has been loaded, so right after a refresh the main tab
        // reports no pending edits.
        uiChanged = false;
    }

    // from UI to MO
    @Override
    public void updateMOValues()
    {
        // Only the combo box, the link-passthrough panel when available, and the two loopback
        // panels are written back; port modes, link states and faults are never sent to the card.
        if (card != null)
        {

            card.setEnabled(cobPortEnabled.getSelectedValue());

            // The card's current link-passthrough value decides whether the panel's value is
            // written, the same not-3 rule as elsewhere.
            if (card.getLinkPassthrough().intValue() != 3)
            {
                card.setLinkPassthrough(edpLinkPassThr.getValue());
            }
            card.setPort1LoopBack(edpLoopbackModeP1.getValue());
            card.setPort2LoopBack(edpLoopbackModeP2.getValue());

        }
        // Cleared so the main tab no longer counts as changed once its values have been copied
        // into the card.
        uiChanged = false;
    }

    /**
     * Answers for the visible tab only, so edits left on another tab are not reported here.
     */
    @Override
    public boolean isChanged()
    {
        int index = tabbedPane.getSelectedIndex();

        switch (index)
        {
        case 0:
            return uiChanged;
        case 1:
            return cfgMgmt.isUiChanged();
        case 2:
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            return dmiUI.isUiChanged();
        case 3:
            return dmiUI_B.isUiChanged();

        default:
            return false;

        }
    }

    // ----------------------------------------------------------------------
    /**
     * Add all MO listeners.
     */
    @Override
    public void addMOListeners()
    {
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * The main and configuration tabs both listen on the card itself, while the DMI tabs delegate
     * to their own panels.
     */
    public void addMOListeners(int index)
    {
        switch (index)
        {
        case 0:
        case 1:
            addMOListener(card);
            break;
        case 2:
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            dmiUI.addMOListeners();
            break;
        case 3:
            dmiUI_B.addMOListeners();
            break;
        }

        // DMI modules
        if (card != null)
        {
            // Whatever the index, listeners for both DMI objects are added so that onEvent can add
            // or drop DMI tabs; either may be null when that port has no DMI data.
            addMOListener(card.getDmiA());
            addMOListener(card.getDmiB());
        }
    }

    // ----------------------------------------------------------------------
    /**
     * Remove all MO listeners.
     */
    @Override
    public void removeMOListeners()
    {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * The main and configuration tabs use the inherited removal, and the DMI tabs delegate to
     * their panels.
     */
    public void removeMOListeners(int index)
    {
        switch (index)
        {
        case 0:
        case 1:
            super.removeMOListeners();
            break;
        case 2:
            CardCtgff100DMIUI dmiUI = null;
            if (dmiUI_A != null)
                dmiUI = dmiUI_A;
            else
                dmiUI = dmiUI_B;

            dmiUI.removeMOListeners();
            break;
        case 3:
            dmiUI_B.removeMOListeners();
            break;
        }

        // Runs for every index, so the main tab's removal is applied even when the switch case
        // already called it.
        super.removeMOListeners();
    }

    // ----------------------------------------------------------------------
    /**
     * Update the ui when the mo changed.
     * 
     * @param event
     *            the MO event
     */
    @Override
    public void onEvent(final MOEvent event)
    {
        // Only attribute-change events are acted on; all other event ids are ignored.
        if (event.getId() == MOEvent.EventAttributeChanged)
        {
            // The refresh is queued on the Swing event thread, since the event may come from
            // another thread and the code below touches components.
            EventQueue.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        int result;
                        int index = tabbedPane.getSelectedIndex();

                        switch (index)
                        {
                        // Option 0 in the dialog discards local edits and reloads from the card;
                        // any other choice keeps the edits on screen, and with no edits the tab
                        // reloads without asking.
                        case 0: // main
                            if (uiChanged)
                            {
                                result = UIUtils.showMOChangedMsg();
                                if (result == 0)
                                    updateUIValues();
                            }
                            else
                                updateUIValues();
                            break;
                        case 1: // config mgmt
                            if (cfgMgmt.isUiChanged())
                            {
                                result = UIUtils.showMOChangedMsg();
                                if (result == 0)
                                    cfgMgmt.updateUIValues();
                            }
                            else
                                cfgMgmt.updateUIValues();
                            break;
                        // DMI tabs are not refreshed here; their changes are handled only by the
                        // source checks that follow.
                        default:
                            break;
                        }
                        // The source is compared with the current DMI objects, so only the tab of
                        // the port whose DMI object raised the event is rebuilt, added or removed.
                        if (event.getSource().equals(card.getDmiA()))
                        {
                            updateDMI_A();
                        }
                        if (event.getSource().equals(card.getDmiB()))
                        {
                            updateDMI_B();
                        }
                    }
                });
        }
    }
}
