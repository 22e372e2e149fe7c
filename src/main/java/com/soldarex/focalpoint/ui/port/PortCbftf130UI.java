/*
 * Builds and drives a two-tab Swing editor for one port of a converter card. The Main tab covers
 * link, auto-negotiation or forced speed and duplex, cabling pairs, pause, far-end fault, port
 * mirror and VLAN settings, and the Counters tab is handed to PortCbftf130CountersUI. Values flow
 * from the port object into the widgets in updateUIValues and back in updateMOValues, and both end
 * by clearing the inherited uiChanged dirty flag. Optional controls appear only when the card or
 * port reports support, and the same support tests recur wherever those controls are built,
 * loaded, enabled, registered or written. A tab-change listener offers to save a dirty Main tab,
 * then moves device listeners to the tab being entered and refreshes it.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf130;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf130Port;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 4CBFTF130 port configuration UI
 */
public class PortCbftf130UI extends PortAbstractUI implements DetailUI{

    private static final Log log = LogFactory.getLog(PortCbftf130UI.class);

    /**
     * Names of the two cards held in autoNegoCardPanel; getMainPanel adds the cards under these
     * keys and switchAutoNegoCard shows them by the same keys, so both uses must stay in step.
     */
    private static final String CARD_AUTO_DUPL_SPEED = "CARD_AUTO_DUPL_SPEED";
    private static final String CARD_FORCE_DUPL_SPEED = "CARD_FORCE_DUPL_SPEED";

    /**
     * Display texts for the cabling-pair choices, resolved once when the class loads; they are
     * both the combo box items and the key used to preselect Auto in getMainPanel.
     */
    private static final String TX_RX_PAIRS_AUTO = Utils.getResourceString("GUI_COMMON_BTN_AUTO");
    private static final String TX_RX_PAIRS_MDI = Utils.getResourceString("GUI_COMMON_BTN_MDI");
    private static final String TX_RX_PAIRS_MDIX = Utils.getResourceString("GUI_COMMON_BTN_MDIX");

    // function components
    private JTextField tfdMediaConn = AppUtils.createConnectorDescrField(); // media connector
    /**
     * Read-only indicators: the link label is set in updateUIValues, and the duplex/speed label is
     * set by switchAutoDuplSpeed or switchDuplSpeed depending on the mode.
     */
    private JLabel lblLinkStatus = new JLabel();
    private JLabel lblDuplSpeed = new JLabel();
    /**
     * Far-end fault control; it is placed, loaded, enabled, registered and written only when the
     * port's far-end fault value is not 3.
     */
    private EnableDisablePanel edpFarEndFault = new EnableDisablePanel(2,
    		Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"),
    		Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(2,
    		Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
    		Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    /**
     * Advertisement toggles for 100M and 10M full and half duplex, shown on the auto card; their
     * values reach the port only while auto-negotiation is selected.
     */
    private EnableDisablePanel edpHMFDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"),
    		Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
    private EnableDisablePanel edpHMHDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"),
    		Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
    private EnableDisablePanel edpTMFDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"),
    		Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));
    private EnableDisablePanel edpTMHDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"),
    		Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
    /**
     * Forced speed/duplex choices, all four in one ButtonGroup so at most one is selected;
     * updateMOValues turns the selected one into a duplex and speed pair.
     */
    private JRadioButton rdbForceHMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
    private JRadioButton rdbForceHMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));
    private JRadioButton rdbForceTMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
    private JRadioButton rdbForceTMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));
    private JPanel autoNegoCardPanel = new JPanel();
    /**
     * True while the auto card is shown; switchAutoNegoCard keeps it in step with the
     * auto-negotiation panel, and updateMOValues writes advertisement or forced values only when
     * this flag agrees with that panel's selection.
     */
    private boolean isAutoDulpSpd = true;
    /**
     * Items in MDI, MDIX, Auto order; updateUIValues selects by the port's cross value and
     * updateMOValues writes back whatever getSelectedValue returns.
     */
    private FPComboBox cobTxRxPairs = new FPComboBox(new String[] {TX_RX_PAIRS_MDI, TX_RX_PAIRS_MDIX, TX_RX_PAIRS_AUTO});
    private EnableDisablePanel edpPauseAdv = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_ENABLE"),
    		Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_DISABLE"));
    /**
     * Shows Paused or Normal, tested on the same port pause value that also drives edpPauseAdv.
     */
    private JLabel lblPauseStatus = new JLabel();
    /**
     * Mirror select, in and out toggles; they are built and used only when supportMirror is true.
     */
    private EnableDisablePanel edpMirrorSel = new EnableDisablePanel();
    private EnableDisablePanel edpMirrorIn  = new EnableDisablePanel();
    private EnableDisablePanel edpMirrorOut = new EnableDisablePanel();
	// vlan
	private String tleDefPri = Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI");
	private String tleDefVid = Utils.getResourceString("GUI_CMEFG100_LABEL_DFTVLN");
	/**
	 * Default priority and VLAN id are edited as plain text; updateMOValues parses them back with
	 * Integer.valueOf.
	 */
	private JTextField tfdDefPri = Utils.createEditableJTextField(5);
	private JTextField tfdDefVid = Utils.createEditableJTextField(5);
	private EnableDisablePanel edpTagAll = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_VLAN_TAG_ENABLED"), Utils.getResourceString("GUI_COMMON_TOOLTIP_VLAN_TAG_DISABLED"));
	private EnableDisablePanel edpUntagAll = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_VLAN_UNTAG_ENABLED"), Utils.getResourceString("GUI_COMMON_TOOLTIP_VLAN_UNTAG_DISABLED"));

    // panel, main UI consists of two tabs: Main, Counters
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    /**
     * Main sits at tab index 0 and counters at index 1; every index switch in this class relies on
     * that order.
     */
    private JPanel mainPanel; // main setup panel
    private PortCbftf130CountersUI counterUI; // counters panel

    // backend objects
    private MCbftf130 card;
    private PCbftf130Port port;
    /**
     * One-based port number as given to the constructor; it also locks ports above the first when
     * the card's redundant path value is 1.
     */
    private int portIdx;
    /**
     * Computed once in the constructor; the mirror row and its registrations are built from this
     * value and are not rebuilt later.
     */
    private boolean supportMirror;

    /**
     * portIdx is one-based, so portIdx 1 reads card.getPort(0). supportMirror must be set before
     * initComponents, because getMainPanel and registerEditableComponents both branch on it;
     * updateUIValues then fills the freshly built widgets from the port.
     */
    public PortCbftf130UI(MCbftf130 card, int portIdx) {
        super(card);
        this.card = card;
        this.portIdx = portIdx;
        this.port = card.getPort(portIdx - 1); // port start from 0
        supportMirror = card.getMirrorCfg().intValue() != 3; // 3 = not supported
        initComponents();
        updateUIValues();
    }

    /**
     * Init UI components
     */
    private void initComponents() {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);

        // The main panel is built before the counters panel, and tabs are added in that order,
        // which fixes Main at index 0 and Counters at index 1.
        mainPanel = getMainPanel();
        counterUI = new PortCbftf130CountersUI(card, portIdx);

        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"), counterUI);

        // register tab listener
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

            // Runs while getSelectedIndex still names the tab being left: the dirty check and
            // listener removal apply to that tab, and only then is the target tab refreshed and
            // given its listeners, so it never receives updates before it holds current values.
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                checkSwitchTab(e);

                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }

        });

        // Registration follows getMainPanel so it covers the components just placed; its far-end
        // fault and mirror tests match the ones used when building.
        registerEditableComponents();

        // register listener to device
        addMOListeners();
    }

    /**
     * Ask to save unsaved changes before leaving the main tab.
     *
     * @param e
     * @throws TabChangeVetoException
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        // Only leaving the Main tab with uiChanged set prompts. Yes saves through saveAll; any
        // other answer lets the switch go ahead with the edits unsaved, and coming back to Main
        // later reloads it from the port and clears uiChanged.
        int selectedIdx = tabbedPane.getSelectedIndex();
        switch (selectedIdx) {
            case 0: { // main config panel
                if (uiChanged) { // config panel dirty
                    int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.YES_OPTION) {
                        saveAll();
                    }
                }

                break;
            }
        }
    }

    /**
     * Stacks fixed-height rows vertically: link info, auto-negotiation with optional far-end
     * fault, pairs and pause, optional port mirror, then VLAN, followed by the inherited mode
     * panels, vertical glue and the inherited button panel.
     */
    private JPanel getMainPanel(){
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // 1st row, align left, displays GUI_COMMON_LABEL_MEDIA_CONN, link status and GUI_COMMON_LABEL_DUPLEX_SPEED
        // information
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(
                Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
        tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
        borderedPanel.add(tfdMediaConn);
        panel0.add(borderedPanel);

        // link status
        borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
        borderedPanel.add(lblLinkStatus);
        panel0.add(borderedPanel);

        borderedPanel = new BorderedPanel(
                Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
        borderedPanel.add(lblDuplSpeed);
        panel0.add(borderedPanel);

        mainPanel.add(panel0);

        // 2nd row, align left
        // displays GUI_COMMON_LABEL_AUTONEGO_SETTING and, if supported, GUI_CBFTF100_BTN_FARENDFLT
        ButtonGroup btnGrp = null;

        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // displays AutoNego speed and duplex individually or as a whole, according to the setting
        {
            JPanel panelAutoNego = null;
            JPanel panelAutoDuplSpeed = null;
            JPanel panelForceDuplSpeed = null;

            panelAutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
            panelAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));

            // enable/disable operation
            {
                JPanel panel10 = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
                panel10.add(edpAutoNego);
                // One listener serves both the enable and disable buttons, so either choice swaps
                // the card, pause availability and the duplex/speed label together.
                ActionListener autoNegoListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        switchAutoNegoCard();
                    }
                };
                edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.ENABLE);
                edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.DISABLE);

                panelAutoNego.add(panel10);
            }

            // 2 x 2 layout
            panelAutoDuplSpeed = new JPanel();
            // Two columns with rows added as needed; the add order below puts 100M then 10M full
            // duplex before 100M then 10M half duplex.
            panelAutoDuplSpeed.setLayout(new GridLayout2(0, 2, 0, 0));

            {
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX"));
                borderedPanel.add(edpHMFDX);

                panelAutoDuplSpeed.add(borderedPanel);
            }

            {
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX"));
                borderedPanel.add(edpTMFDX);

                panelAutoDuplSpeed.add(borderedPanel);
            }

            {
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX"));
                borderedPanel.add(edpHMHDX);

                panelAutoDuplSpeed.add(borderedPanel);
            }

            {
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX"));
                borderedPanel.add(edpTMHDX);

                panelAutoDuplSpeed.add(borderedPanel);
            }

            // forced speed and duplex, 2 x 2 layout
            panelForceDuplSpeed = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
            // Two rows; the radios are added in the same 100M/10M, full-then-half duplex order as
            // the advertisement grid.
            panelForceDuplSpeed.setLayout(new GridLayout2(2, 0, 0, 0));

            // Each radio refreshes the duplex/speed label to its own caption when chosen.
            rdbForceHMFDX.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    switchDuplSpeed();
                }

            });

            rdbForceHMHDX.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    switchDuplSpeed();
                }

            });

            // One group holds all four radios (the 10M pair joins below), so choosing any one
            // clears the other three.
            btnGrp = new ButtonGroup();
            btnGrp.add(rdbForceHMFDX);
            btnGrp.add(rdbForceHMHDX);

            rdbForceTMFDX.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    switchDuplSpeed();
                }

            });

            rdbForceTMHDX.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    switchDuplSpeed();
                }

            });

            btnGrp.add(rdbForceTMFDX);
            btnGrp.add(rdbForceTMHDX);

            panelForceDuplSpeed.add(rdbForceHMFDX);
            panelForceDuplSpeed.add(rdbForceTMFDX);
            panelForceDuplSpeed.add(rdbForceHMHDX);
            panelForceDuplSpeed.add(rdbForceTMHDX);

            // add the above auto and forced duplex/speed panel
            autoNegoCardPanel.setLayout(new CardLayout());

            autoNegoCardPanel.add(panelAutoDuplSpeed, CARD_AUTO_DUPL_SPEED);
            autoNegoCardPanel.add(panelForceDuplSpeed, CARD_FORCE_DUPL_SPEED);

            panelAutoNego.add(autoNegoCardPanel);

            panel1.add(panelAutoNego);

        }

        // far end fault
        if (port.getFarEndFaultTbl().intValue() != 3) { // support far end fault
            // Added only when the port's far-end fault value is not 3; updateUIValues,
            // registerEditableComponents and updateMOValues repeat that same test, so any change
            // to it must be made in all of them.
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT"));
            borderedPanel.add(edpFarEndFault);

            panel1.add(borderedPanel);
        }

        mainPanel.add(panel1);

        // 3rd row, align left
        // displays GUI_COMMON_LABEL_TXRX_PAIRS, GUI_CFMFF100_GROUPBOX_PAUSE, and GUI_CBFTF100_LABEL_PAUSE_STATUS

        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // 1) GUI_COMMON_LABEL_TXRX_PAIRS
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS"));
        // Auto is preselected only until updateUIValues loads the port's stored cross value.
        cobTxRxPairs.setSelectedItem(TX_RX_PAIRS_AUTO); // set auto as default value
        borderedPanel.add(cobTxRxPairs);

        panel2.add(borderedPanel);

        // 2) GUI_CFMFF100_GROUPBOX_PAUSE
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
        borderedPanel.add(edpPauseAdv);
        panel2.add(borderedPanel);

        // 3) GUI_CBFTF100_LABEL_PAUSE_STATUS
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_PAUSE_STATUS"));
        borderedPanel.add(lblPauseStatus);
        panel2.add(borderedPanel);

        mainPanel.add(panel2);

        // 4th row, align left
        // PortMirror, displays GUI_CBFTF100_BTN_MIRROR_SELECT, GUI_CBFTF100_BTN_MIRROR_IN and GUI_CBFTF100_BTN_MIRROR_OUT
        // if the device supports port mirror
        if(supportMirror){
            // The whole mirror row is omitted when supportMirror is false, and the three mirror
            // toggles are then never loaded, enabled or written.
            JPanel panel3 = Utils.createFixedHeightJPanel();
            panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            JPanel panelPortMirror = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PORT_MIRROR"));

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_SELECT"));
            borderedPanel.add(edpMirrorSel);
            panelPortMirror.add(borderedPanel);

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_IN"));
            borderedPanel.add(edpMirrorIn);
            panelPortMirror.add(borderedPanel);

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_OUT"));
            borderedPanel.add(edpMirrorOut);
            panelPortMirror.add(borderedPanel);

            panel3.add(panelPortMirror);

            mainPanel.add(panel3);
        }


        // 5th row, align left
        // GUI_C4TEF100_TAB_VLAN
        {
            JPanel panel4 = Utils.createFixedHeightJPanel();
            panel4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            // The inner VLAN panel uses its own leading FlowLayout so its four sub-panels sit left
            // to right inside the titled border.
            BorderedPanel bp = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_TAB_VLAN"));
            bp.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            panel4.add(bp);

            borderedPanel = new BorderedPanel(tleDefPri);
            tfdDefPri.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
            borderedPanel.add(tfdDefPri);
            bp.add(borderedPanel);

            borderedPanel = new BorderedPanel(tleDefVid);
            tfdDefVid.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNT"));
            borderedPanel.add(tfdDefVid);
            bp.add(borderedPanel);


            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"));
            borderedPanel.add(edpTagAll);
            bp.add(borderedPanel);

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG"));
            borderedPanel.add(edpUntagAll);
            bp.add(borderedPanel);

            mainPanel.add(panel4);
        }

        // The vertical glue takes any leftover height in the BoxLayout, keeping the inherited
        // button panel at the bottom of the tab.
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /*
     * (non-Javadoc)
     * @see com.soldarex.focalpoint.ui.DetailUI#isChanged()
     */
    public boolean isChanged() {
        // Counters have nothing to save, so only the Main tab can report unsaved edits.
        int index = tabbedPane.getSelectedIndex();

        switch (index) {
            case 0: { // main config panel
                return uiChanged;
            }
            default: { // counter panel
                return false;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.soldarex.focalpoint.ui.DetailUI#saveAll()
     */
    public void saveAll() {
        // Saves only when Main is selected; on the Counters tab the call does nothing.
        int index = tabbedPane.getSelectedIndex();

        switch (index) {
            case 0: { // main config panel
                save();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Checks priority first, then the VLAN id, and stops at the first failure, moving focus to
     * that field; each field's title is passed to UIUtils.checkInteger along with its text.
     */
    protected boolean checkValues(){
		if (!UIUtils.checkInteger(this, tfdDefPri.getText(), tleDefPri)) {
			tfdDefPri.requestFocusInWindow();
			return false;
		}

		if (!UIUtils.checkInteger(this, tfdDefVid.getText(), tleDefVid)) {
			tfdDefVid.requestFocusInWindow();
			return false;
		}

        return true;
    }

    /**
     * Switch auto-negotiation settng according to the auto-negotiation status
     */
    private void switchAutoNegoCard() {
        // Enable selected: auto card, pause allowed, and the label shows the port's reported speed
        // and duplex. Disable selected: forced card, pause disabled, and the label shows the
        // chosen radio. If neither option is selected, nothing changes, including isAutoDulpSpd.
        CardLayout mgr = (CardLayout) autoNegoCardPanel.getLayout();

        if (edpAutoNego.isEnableSelected()) { // select auto-nego
            isAutoDulpSpd = true;
            mgr.show(autoNegoCardPanel, CARD_AUTO_DUPL_SPEED);
            edpPauseAdv.setEnabledAll(true); // on enabling auto-nego, pause is enabled
            switchAutoDuplSpeed(); // set duplex and speed
        } else if (edpAutoNego.isDisableSelected()) { // select force duplex and speed, and then set
            isAutoDulpSpd = false;
            mgr.show(autoNegoCardPanel, CARD_FORCE_DUPL_SPEED);
            edpPauseAdv.setEnabledAll(false); // on forcing duplex and speed, pause is disabled
            switchDuplSpeed();
        }
    }

    /**
     * Displays speed and duplex of the port when AutoNeg is enabled.
     */
    private void switchAutoDuplSpeed() {
        // Reads the port's current speed and duplex rather than the advertisement toggles, so in
        // auto mode the label reflects what the port reports.
        if (port != null) {
            String speed = getSpeedDesc(port.getSpeedTbl());
            String duplex = getDuplexDesc(port.getDuplexTbl());

            lblDuplSpeed.setText(getDuplSpeedDesc(speed, duplex));
        }
    }

    /**
     * Get display of duplex and speed
     *
     * @param speed
     * @param duplex
     * @return
     */
    private String getDuplSpeedDesc(String speed, String duplex) {
        // If either part is negotiating (null or an unlisted code), the whole label reads
        // negotiating rather than a half-formed pair; otherwise, for example speed code 5 and
        // duplex code 1 give the 100MBPS and FDX texts joined by one space.
        if (Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(speed)
        		|| Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(duplex)) {
            return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }

        return speed + " " + duplex;
    }

    /**
     * Get speed description
     *
     * @param speed
     * @return
     */
    private String getSpeedDesc(Integer speed) {
        // Codes 4, 5 and 6 map to 10, 100 and 1000 Mbps; null and any other code, such as 7, fall
        // back to the negotiating text.
        if (speed == null) {
            return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }

        switch (speed.intValue()) {
            case 4: {
                return Utils.getResourceString("GUI_COMMON_LABEL_10MBPS");
            }
            case 5: {
                return Utils.getResourceString("GUI_COMMON_LABEL_100MBPS");
            }
            case 6: {
                return Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
            }
        }

        return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"); // user readable
    }

    /**
     * Get duplex description
     *
     * @param duplex
     * @return
     */
    private String getDuplexDesc(Integer duplex) {
        // Code 1 is full and 2 half duplex; null or any other code reads as negotiating.
        if (duplex == null) {
            return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }

        switch (duplex.intValue()) {
            case 1: {
                return Utils.getResourceString("GUI_COMMON_LABEL_FDX");
            }
            case 2: {
                return Utils.getResourceString("GUI_COMMON_LABEL_HDX");
            }
        }

        return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"); // user readable
    }

    /**
     * Switch duplex and speed UI display, when auto-nego is disabled.
     */
    private void switchDuplSpeed() {
        // Copies the selected forced radio's own caption into the label; with none selected the
        // label gets a single space.
        if (rdbForceHMFDX.isSelected()) { // 100M FDX
            lblDuplSpeed.setText(rdbForceHMFDX.getText());
        } else if (rdbForceTMFDX.isSelected()) { // 10M FDX
            lblDuplSpeed.setText(rdbForceTMFDX.getText());
        } else if (rdbForceHMHDX.isSelected()) { // 100M HDX
            lblDuplSpeed.setText(rdbForceHMHDX.getText());
        } else if (rdbForceTMHDX.isSelected()) { // 10M HDX
            lblDuplSpeed.setText(rdbForceTMHDX.getText());
        } else {
            lblDuplSpeed.setText(" ");
        }
    }

    public void updateUIValuesAll(){
    	// Refreshes only the tab currently shown, leaving the other tab's widgets as they were.
    	updateUIValues(tabbedPane.getSelectedIndex());
    }

    public void updateUIValues(int index) {
        // Index 0 reloads the Main widgets and 1 asks the counters panel to refresh; any other
        // index does nothing.
        switch (index) {
            case 0: { // main
                updateUIValues();
                break;
            }
            case 1: { // counter
                counterUI.updateUIValues();
                break;
            }
        }
    }

    public void updateUIValues() {
        // With port null nothing is loaded, but uiChanged is still cleared at the end.
        if (port != null) {
            tfdMediaConn.setText(CpsConnector.getConnectorDescr(port
                    .getConnectorTbl().intValue()));

            // link indicator, up or down
            int link = port.getLinkTbl();

            // Link value 1 shows Up; every other value shows Down.
            if (link == 1) {
                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
            } else {
                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
            }

            // ------------ auto nego ------------
            int autoNegot = port.getAnegTbl();
            // The same auto-negotiation value also decides below which group of widgets is loaded
            // from the port.
            edpAutoNego.setValue(autoNegot);

            // either speed and duplex are set automatically or forcely
            if (autoNegot == 1) { // set speed and duplex automatically
                edpHMFDX.setValue(port.getAdv100FDXTbl());
                edpHMHDX.setValue(port.getAdv100HDXTbl());
                edpTMFDX.setValue(port.getAdv10FDXTbl());
                edpTMHDX.setValue(port.getAdv10HDXTbl());

                // In auto mode the port's forced settings are not read; 10M HDX is selected only
                // so the radio group holds a choice if the user switches to forced.
                rdbForceTMHDX.setSelected(true);
            } else { // force setting duplex and speed
                int duplex = port.getDuplexTbl();
                int tpSpeed = port.getSpeedTbl();

                // Forced mode: duplex 1 is FDX, speed 1 is 10M and any other speed 100M; for
                // example duplex 2 with speed 2 selects 100M HDX.
                if (duplex == 1) { // FDX
                    if (tpSpeed == 1) { // 10M
                        rdbForceTMFDX.setSelected(true);
                    } else { // 100M
                        rdbForceHMFDX.setSelected(true);
                    }
                } else { // HDX
                    if (tpSpeed == 1) { // 10M
                        rdbForceTMHDX.setSelected(true);
                    } else { // 100M
                        rdbForceHMHDX.setSelected(true);
                    }
                }

                // Advertisement values are not read in forced mode; all four are set to enable as
                // the starting point should the user turn auto-negotiation back on.
                edpHMFDX.setEnableSelected();
                edpHMHDX.setEnableSelected();
                edpTMFDX.setEnableSelected();
                edpTMHDX.setEnableSelected();
            }

            // tx&rx pairs
            cobTxRxPairs.setSelectedValue(port.getCrossTbl());

        	// pause
        	edpPauseAdv.setValue(port.getPauseTbl().intValue() - 2);
        	// Above, the pause panel got the port's pause value minus 2, which updateMOValues adds
        	// back: a stored 3 shows as 1 and a 1 on the panel is written as 3. Here the raw value
        	// is tested, and only 1 shows Paused.
        	Integer pauseStatus = port.getPauseTbl();
        	if (pauseStatus.intValue() == 1) {
        		lblPauseStatus.setText(Utils.getResourceString("GUI_CBFTF100_LABEL_PAUSED"));
        	} else {
        		lblPauseStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
        	}

            // far end fault support
            if (port.getFarEndFaultTbl().intValue() != 3) {
                // Left untouched when the value is 3, matching the far-end fault panel being
                // absent from the layout.
                edpFarEndFault.setValue(port.getFarEndFaultTbl());
            }

			//port mirror select/in/out
            if(supportMirror){
    	        // Mirror values are loaded only when the mirror row was built.
    	        edpMirrorSel.setValue(port.getMirrorSelTbl());
    	        edpMirrorIn.setValue(port.getMirrorInTbl());
    	        edpMirrorOut.setValue(port.getMirrorOutTbl());
            }
	        //vlan
			tfdDefPri.setText(port.getVlanDefaultPriTbl().toString());
			// Both VLAN defaults are read as Integer objects and shown via toString, so each must
			// be non-null at this point.
			tfdDefVid.setText(port.getVlanDefaultVidTbl().toString());
	        edpTagAll.setValue(port.getVlanTagTbl());
	        edpUntagAll.setValue(port.getVlanUntagTbl());

            // switch between auto-nego and forced duplex/speed
            switchAutoNegoCard();

            // enable/disable components
            if (card.isReadOnly() ||
                    (card.getRedundantPath().intValue() == 1
                        && portIdx > 1)) {

                // Read-only cards, and ports above the first when the redundant path value is 1,
                // lock every port control here; the VLAN fields and Save follow only the read-only
                // test further down.
                edpAutoNego.setEnabledAll(false);
                edpHMFDX.setEnabledAll(false);
                edpHMHDX.setEnabledAll(false);
                edpTMFDX.setEnabledAll(false);
                edpTMHDX.setEnabledAll(false);

                rdbForceTMFDX.setEnabled(false);
                rdbForceHMFDX.setEnabled(false);
                rdbForceTMHDX.setEnabled(false);
                rdbForceHMHDX.setEnabled(false);

                cobTxRxPairs.setEnabled(false);
                edpPauseAdv.setEnabledAll(false);

                if (port.getFarEndFaultTbl().intValue() != 3) {
                    edpFarEndFault.setEnabledAll(false);
                }
	            if(supportMirror){
	    	        edpMirrorSel.setEnabledAll(false);
	    	        edpMirrorIn.setEnabledAll(false);
	    	        edpMirrorOut.setEnabledAll(false);
	            }

            } else {
                // Pause is re-enabled only under auto-negotiation, keeping the disabled state that
                // switchAutoNegoCard just set in forced mode.
                edpAutoNego.setEnabledAll(true);
                edpHMFDX.setEnabledAll(true);
                edpHMHDX.setEnabledAll(true);
                edpTMFDX.setEnabledAll(true);
                edpTMHDX.setEnabledAll(true);

                rdbForceTMFDX.setEnabled(true);
                rdbForceHMFDX.setEnabled(true);
                rdbForceTMHDX.setEnabled(true);
                rdbForceHMHDX.setEnabled(true);
                cobTxRxPairs.setEnabled(true);

                if (edpAutoNego.isEnableSelected()) {
                    edpPauseAdv.setEnabledAll(true);
                }

                if (port.getFarEndFaultTbl().intValue() != 3) {
                    edpFarEndFault.setEnabledAll(true);
                }

	            if(supportMirror){
	    	        edpMirrorSel.setEnabledAll(true);
	    	        edpMirrorIn.setEnabledAll(true);
	    	        edpMirrorOut.setEnabledAll(true);
	            }
            }

			// VLAN controls and the Save button depend on read-only alone, so on a redundant-path
			// port above the first they stay editable while the other port controls are locked.
			if(card.isReadOnly()){
				tfdDefPri.setEnabled(false);
				tfdDefVid.setEnabled(false);
				edpTagAll.setEnabledAll(false);
				edpUntagAll.setEnabledAll(false);
				btnSave.setEnabled(false);
			}else{
				tfdDefPri.setEnabled(true);
				tfdDefVid.setEnabled(true);
				edpTagAll.setEnabledAll(true);
				edpUntagAll.setEnabledAll(true);
				btnSave.setEnabled(true);
			}


            // super class
            super.updateUIValues();
        }

        // Cleared last, after every widget has been set, so the loaded state is the clean
        // baseline.
        uiChanged = false; // set dirty to be false
    }

    private void registerEditableComponents() {
        registerEditableComponent(edpAutoNego);
        registerEditableComponent(edpHMFDX);
        registerEditableComponent(edpHMHDX);
        registerEditableComponent(edpTMFDX);
        registerEditableComponent(edpTMHDX);
        registerEditableComponent(rdbForceTMFDX);
        registerEditableComponent(rdbForceTMHDX);
        registerEditableComponent(rdbForceHMFDX);
        registerEditableComponent(rdbForceHMHDX);
        registerEditableComponent(cobTxRxPairs);
        registerEditableComponent(edpPauseAdv);
        // Same far-end fault and mirror tests as getMainPanel, so controls that were never placed
        // are never registered.
        if (port.getFarEndFaultTbl().intValue() != 3) {
            registerEditableComponent(edpFarEndFault);
        }
        if(supportMirror){
	        registerEditableComponent(edpMirrorSel);
	        registerEditableComponent(edpMirrorIn);
	        registerEditableComponent(edpMirrorOut);
        }

        registerEditableComponent(tfdDefPri);
        registerEditableComponent(tfdDefVid);
        registerEditableComponent(edpTagAll);
        registerEditableComponent(edpUntagAll);
    }

    /*
     * (non-Javadoc)
     * @see com.soldarex.focalpoint.ui.DetailUI#updateMOValues()
     */
    public void updateMOValues() {
        // Writes every visible setting back to the port object; with port null only the dirty flag
        // is cleared.
        if (port != null) {
            port.setAnegTbl(edpAutoNego.getValue());

            // Advertisement and pause are written only in auto mode with the auto card shown;
            // forced mode writes duplex and speed instead. If the panel and isAutoDulpSpd
            // disagree, or neither option is selected, neither group is written.
            if (edpAutoNego.isEnableSelected() && isAutoDulpSpd) {
                port.setAdv100FDXTbl(edpHMFDX.getValue());
                port.setAdv100HDXTbl(edpHMHDX.getValue());
                port.setAdv10FDXTbl(edpTMFDX.getValue());
                port.setAdv10HDXTbl(edpTMHDX.getValue());
                // Adds back the 2 subtracted when loading, so the stored pause value round-trips
                // unchanged.
                port.setPauseTbl(edpPauseAdv.getValue()+2);
            } else if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd) {
                // duplex: 1 = FDX, 2 = HDX; speed: 1 = 10M, 2 = 100M
                if (rdbForceTMFDX.isSelected()) {
                    // At most one radio is selected, so at most one of these four pairs is
                    // written; with none selected, duplex and speed keep their stored values.
                    port.setDuplexTbl(1);
                    port.setSpeedTbl(1);
                }

                if (rdbForceHMFDX.isSelected()) {
                    port.setDuplexTbl(1);
                    port.setSpeedTbl(2);
                }

                if (rdbForceTMHDX.isSelected()) {
                    port.setDuplexTbl(2);
                    port.setSpeedTbl(1);
                }

                if (rdbForceHMHDX.isSelected()) {
                    port.setDuplexTbl(2);
                    port.setSpeedTbl(2);
                }
            }

            // Written in both modes, as are the far-end fault, mirror and VLAN values below.
            port.setCrossTbl(cobTxRxPairs.getSelectedValue());

            if (port.getFarEndFaultTbl().intValue() != 3) {
                port.setFarEndFaultTbl(edpFarEndFault.getValue());
            }

            if(supportMirror){
                port.setMirrorSelTbl(edpMirrorSel.getValue());
    	        port.setMirrorInTbl(edpMirrorIn.getValue());
    	        port.setMirrorOutTbl(edpMirrorOut.getValue());
            }

 			// Integer.valueOf throws NumberFormatException on empty or non-numeric text;
 			// checkValues is the check that covers these two fields.
 			port.setVlanDefaultPriTbl(Integer.valueOf(tfdDefPri.getText()));
			port.setVlanDefaultVidTbl(Integer.valueOf(tfdDefVid.getText()));
	        port.setVlanTagTbl(edpTagAll.getValue());
	        port.setVlanUntagTbl(edpUntagAll.getValue());

            // switch auto nego card
            switchAutoNegoCard();
        }
        uiChanged = false; // set dirty flag to be false
    }


    /*
     * (non-Javadoc)
     * @see com.soldarex.focalpoint.ui.DetailUI#addMOListeners()
     */
    public void addMOListeners() {
        // Attaches listeners for whichever tab is selected at the moment of the call.
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * Main listens to the port itself while Counters delegates to its own panel; any other index
     * registers nothing.
     */
    public void addMOListeners(int index) {
        switch (index) {
            case 0: { // main
                addMOListener(port);
                break;
            }
            case 1: { // counter
                counterUI.addMOListeners();
                break;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.soldarex.focalpoint.ui.DetailUI#removeMOListeners()
     */
    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * Must be given the tab whose listeners were added: index 0 undoes addMOListener(port) through
     * the base class's removal, and index 1 lets the counters panel remove its own.
     */
    public void removeMOListeners(int index) {
        switch (index) {
            case 0: { // main
                super.removeMOListeners(); // remove listener added
                break;
            }
            case 1: { // counter
                counterUI.removeMOListeners();
                break;
            }
        }
    }
}
