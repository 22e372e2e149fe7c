/*
 * Shows and edits the twisted-pair Ethernet settings of one converter card port as a Swing panel:
 * link state, autonegotiation, advertised or forced duplex and speed, pause, link pass-through,
 * loopbacks and drop counters. The constructor builds the widgets and then copies model values
 * into them with updateUIValues. updateMOValues writes the edited values back to the card and port
 * objects. loc_rmt decides on every read and write whether the card's local or remote getters and
 * setters are used. Attribute-change events from the listened model objects refresh the widgets on
 * the Swing event thread, asking first when the user has unsaved edits.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120PortEthTp;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Relies on the base class for uiChanged, btnSave, buttonPanel, notPriMgmtModPanel,
 * registerEditableComponent and listener bookkeeping.
 */
public class PortC4tef120EtherUI extends AbstractUI {
    /**
     * Duplex codes as read from and written to the card. When reading, any value other than
     * FULL_DUPLEX is treated as half duplex.
     */
    private static int FULL_DUPLEX = 1;
    private static int HALF_DUPLEX = 2;

    /**
     * Speed codes as read from and written to the card. When reading, any value other than
     * SPEED_100M is treated as 10 Mb/s.
     */
    private static int SPEED_100M = 1;
    private static int SPEED_10M = 2;

	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private JLabel lblLinkStatus = new JLabel();
	private JLabel lblDuplSpeed = new JLabel();
    /**
     * Autonegotiation on/off switch. Its selection decides which panel switchAutoNego shows and
     * which branch updateMOValues writes.
     */
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(2,
            Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    private JRadioButton rdb100MFDX = new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_100FDX"));
    private JRadioButton rdb100MHDX = new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_100HDX"));
    private JRadioButton rdb10MFDX = new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_10FDX"));
    private JRadioButton rdb10MHDX = new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_10HDX"));
    /**
     * Pause advertising. It is visible and written back only while autonegotiation is enabled.
     */
    private EnableDisablePanel advPause = new EnableDisablePanel(2, Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_PAUSE"), Utils
            .getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_PAUSE"));
	/**
	 * Wraps advPause so switchAutoNego can hide it together with its border.
	 */
	private JPanel pausePanel; 

    /**
     * The option order here is Enabled first, while the two loopback boxes below list Disabled
     * first. Reordering any list changes which entry a stored value selects.
     */
    private FPComboBox edpLinkPassThrCB = new FPComboBox(new String[] { "Enabled (1)", "Disabled (2)" });
	private FPComboBox ethToTPLoopbackCB = new FPComboBox(new String[] {"Disabled (1)", "Enabled (2)"});
    private FPComboBox ethToFibLoopbackCB = new FPComboBox(new String[] { "Disabled (1)", "Enabled (2)" });
    private JTextField tfdTxDrop = Utils.createNonEditJTextField(5);
    private JTextField tfdRxDrop = Utils.createNonEditJTextField(5);
	private JLabel lblConfigMode = new JLabel();

	/**
	 * Holds the four forced duplex/speed radio buttons. It is shown only while autonegotiation is
	 * disabled.
	 */
	private BorderedPanel forcePanel = null;
	/**
	 * Holds the four advertised-mode switches. It is shown only while autonegotiation is enabled.
	 */
	private GroupBox autoNegAdvPan;

    /**
     * Advertised-mode switches. They are written to the port only in the autonegotiation branch of
     * updateMOValues.
     */
    private EnableDisablePanel _10HDX = new EnableDisablePanel(2, Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"), Utils
            .getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"));
    private EnableDisablePanel _10FDX = new EnableDisablePanel(2, Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"), Utils
            .getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"));
    private EnableDisablePanel _100HDX = new EnableDisablePanel(2, Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"), Utils
            .getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"));
    private EnableDisablePanel _100FDX = new EnableDisablePanel(2, Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"), Utils
            .getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"));

	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;

	private MC4tef120 card;
	private PC4tef120Port port;
	private PC4tef120PortEthTp ethPort;
    /**
     * 1 selects the card's local Ethernet attributes; any other value selects the remote ones. The
     * configuration-mode label additionally tests for 3 and 4.
     */
    private int loc_rmt;

	/**
	 * ethPort must be non-null here, because its parent and grandparent are read before any null
	 * check.
	 */
	public PortC4tef120EtherUI(PC4tef120PortEthTp ethPort, int loc_rmt) {
		this.ethPort = ethPort;
		// The port object is the Ethernet port's parent, and the card is the port's parent.
		// Listeners and the help page use these.
		this.port = ethPort.getParent();
		this.card = port.getParent();
        this.loc_rmt = loc_rmt;
		
		// Widgets must exist before updateUIValues runs, because switchAutoNego calls setVisible
		// on autoNegAdvPan and forcePanel, which getMainPanel creates.
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_C4TEF120_ETH"), mainPanel);
		// On a tab switch, the listener drops all model listeners, refreshes the widgets and then
		// listens to the card alone, through the index-taking overloads.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				// Throwing TabChangeVetoException here would stop the switch before any listener
				// is removed. The method body is empty, so the switch always goes ahead.
				checkSwitchTab(e);

				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}

		});

		// Registered widgets are the ones whose edits the base class tracks. The read-only labels
		// and drop fields are left out.
		registerEditableComponents();

		// The initial listeners are the port, its parent and the card, so card attribute changes
		// (duplex, speed, autonegotiation) also trigger a refresh.
		addMOListeners();
	}

	/**
	 * Stacks fixed-height rows top to bottom: status, autonegotiation/force with pause,
	 * pass-through and loopbacks, drop counters, configuration mode. The base-class not-primary
	 * notice and buttons sit at the bottom after vertical glue.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
		tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
		borderedPanel.add(tfdMediaConn);
		panel0.add(borderedPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		borderedPanel.add(lblLinkStatus);
		panel0.add(borderedPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		borderedPanel.add(lblDuplSpeed);
		panel0.add(borderedPanel);
		mainPanel.add(panel0);


        ButtonGroup btnGrp = null;

		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
		JPanel panelAutoNego = null;

		panelAutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
        panelAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));

        JPanel panel10 = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
		panel10.add(edpAutoNego);
		panelAutoNego.add(panel10);

		forcePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		forcePanel.setLayout(new GridLayout2(2, 0, 0, 0));

		// The group keeps at most one forced mode selected. updateMOValues depends on this so that
		// at most one duplex/speed pair is written.
		btnGrp = new ButtonGroup();
		btnGrp.add(rdb100MFDX);
		btnGrp.add(rdb100MHDX);
		btnGrp.add(rdb10MFDX);
		btnGrp.add(rdb10MHDX);
		
		// The grid order of these buttons is independent of the ButtonGroup order above.
		forcePanel.add(rdb100MFDX);
		forcePanel.add(rdb10MFDX);
		forcePanel.add(rdb100MHDX);
		forcePanel.add(rdb10MHDX);

		// The advertised modes go into a separate group box so they can be hidden as a unit.
		autoNegAdvPan = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEG_ADVERTISING_MODES"));

		JPanel dpx = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_10HDX"));
		dpx.add(_10HDX);
		autoNegAdvPan.add(dpx);

		dpx = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_10FDX"));
		dpx.add(_10FDX);
		autoNegAdvPan.add(dpx);

		dpx = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_100HDX"));
		dpx.add(_100HDX);
		autoNegAdvPan.add(dpx);

		dpx = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_100FDX"));
		dpx.add(_100FDX);
		autoNegAdvPan.add(dpx);

		panelAutoNego.add(autoNegAdvPan);
		panelAutoNego.add(forcePanel);

		panel1.add(panelAutoNego);
		
		pausePanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_PAUSE"));
		pausePanel.add(advPause);
		panel1.add(pausePanel);

		mainPanel.add(panel1);

		JPanel panel2 = Utils.createFixedHeightJPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
		borderedPanel.add(edpLinkPassThrCB);
		panel2.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_ETH_TO_TP_LB"));
        borderedPanel.add(ethToTPLoopbackCB);
        panel2.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_ETH_TO_FIB_LB"));
        borderedPanel.add(ethToFibLoopbackCB);
        panel2.add(borderedPanel);

        mainPanel.add(panel2);

        JPanel panel3 = Utils.createFixedHeightJPanel();
        panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel("Drops");
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        JPanel panelTx = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        panelTx.add(new JLabel("Transmit Drops"));
        tfdTxDrop.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DROPTX"));
        panelTx.add(tfdTxDrop);
        borderedPanel.add(panelTx);

        JPanel panelRx = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        panelRx.add(new JLabel("Receive Drops"));
        tfdRxDrop.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DROPRX"));
        panelRx.add(tfdRxDrop);
        borderedPanel.add(panelRx);

        panel3.add(borderedPanel);
        mainPanel.add(panel3);

		JPanel configModePanel = Utils.createFixedHeightJPanel();
		configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
		borderedPanel.add(lblConfigMode);
		configModePanel.add(borderedPanel);
		mainPanel.add(configModePanel);

		// notPriMgmtModPanel starts in the layout, and updateUIValues toggles its visibility on
		// each refresh.
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	@Override
	protected void startHelpViewer() {
		// The help page name is the card model in lower case plus .html.
		Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
	}

	/**
	 * Only delegates to switchDuplSpeed. It runs after the radio buttons are set, because the
	 * label text comes from whichever radio is selected.
	 */
	private void switchAutoNegoCard() {
		switchDuplSpeed();

	}

	/**
	 * With autonegotiation enabled, the label shows the selected radio's text only when both
	 * duplex and speed codes are valid. For example, duplex 1, speed 2 and rdb10MFDX selected
	 * gives the 10 FDX text, while duplex 0 shows the negotiating text.
	 */
	private void switchDuplSpeed() {
        if (edpAutoNego.isEnableSelected()) {

            int tpDuplex;
            int tpTpSpeed;

            // The same local/remote split as updateUIValues, so the label and the radios are
            // derived from the same pair of codes.
            if (loc_rmt == 1) {
                tpDuplex = card.getEthTpDuplex();
                tpTpSpeed = card.getEthTpSpeed();
            } else {
                tpDuplex = card.getRmtEthTpDuplex();
                tpTpSpeed = card.getRmtEthTpSpeed();
            }

			// Each button is shown only when both the duplex and speed codes are 1 or 2.
			if (rdb100MFDX.isSelected() && (tpDuplex == 1 || tpDuplex == 2) && (tpTpSpeed == 1 || tpTpSpeed == 2))
				lblDuplSpeed.setText(rdb100MFDX.getText());
			else if (rdb10MFDX.isSelected() && (tpDuplex == 1 || tpDuplex == 2) && (tpTpSpeed == 1 || tpTpSpeed == 2))
				lblDuplSpeed.setText(rdb10MFDX.getText());
			else if (rdb100MHDX.isSelected() && (tpDuplex == 1 || tpDuplex == 2) && (tpTpSpeed == 1 || tpTpSpeed == 2))
				lblDuplSpeed.setText(rdb100MHDX.getText());
			else if (rdb10MHDX.isSelected() && (tpDuplex == 1 || tpDuplex == 2) && (tpTpSpeed == 1 || tpTpSpeed == 2))
				lblDuplSpeed.setText(rdb10MHDX.getText());
			else
				lblDuplSpeed.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
		} else {
			// In forced mode, the label simply mirrors the selected radio. It shows a single space
			// when none is selected.
			if (rdb100MFDX.isSelected())
				lblDuplSpeed.setText(rdb100MFDX.getText());
			else if (rdb10MFDX.isSelected())
				lblDuplSpeed.setText(rdb10MFDX.getText());
			else if (rdb100MHDX.isSelected())
				lblDuplSpeed.setText(rdb100MHDX.getText());
			else if (rdb10MHDX.isSelected())
				lblDuplSpeed.setText(rdb10MHDX.getText());
			else
				lblDuplSpeed.setText(" ");
		}
	}

	@Override
    public void updateUIValues() {
		if (ethPort != null) {
			// ** Main **
			tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue()));
            // Reads the same object as the port field.
            int link = ethPort.getParent().getLinkTbl();
            // 1 means link up
            if (link == 1) {
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			} else {
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}

            int autoNegot;
            if (loc_rmt == 1) {
                autoNegot = card.getAnegTbl();
            } else {
                autoNegot = card.getRmtEthTpAneg();
            }
			// The switch must be set before switchAutoNego, which reads it to choose between the
			// advertised and forced panels.
			edpAutoNego.setValue(autoNegot);
			switchAutoNego();
			
            // The advertised modes are loaded even when autonegotiation is off, so they stay
            // current if the user turns it on.
            _10HDX.setValue(ethPort.getAdv10HDXPTbl());
            _10FDX.setValue(ethPort.getAdv10FDXPTbl());
            _100HDX.setValue(ethPort.getAdv100HDXPTbl());
            _100FDX.setValue(ethPort.getAdv100FDXPTbl());

            int duplex;
            int tpSpeed;
            if (loc_rmt == 1) {
                duplex = card.getEthTpDuplex();
                tpSpeed = card.getEthTpSpeed();
            } else {
                duplex = card.getRmtEthTpDuplex();
                tpSpeed = card.getRmtEthTpSpeed();
            }
			// Exactly one radio always ends up selected. For example, duplex 2 with speed 1
			// selects 100 HDX, and duplex 1 with any speed other than 1 selects 10 FDX.
			if (duplex == FULL_DUPLEX) {
				if (tpSpeed == SPEED_100M) {
					rdb100MFDX.setSelected(true);
				} else {
					rdb10MFDX.setSelected(true);
				}
			} else {
				if (tpSpeed == SPEED_100M) {
					rdb100MHDX.setSelected(true);
				} else {
					rdb10MHDX.setSelected(true);
				}
			}
            advPause.setValue(ethPort.getcPausePTbl());

			// **Advanced
            edpLinkPassThrCB.setSelectedValue(ethPort.getLptTbl());
            ethToTPLoopbackCB.setSelectedValue(ethPort.getEthToTPLoopBackTbl());
            ethToFibLoopbackCB.setSelectedValue(ethPort.getEthToFiberLoopBackTbl());

            // The drop counters are display only and are never written back.
            tfdTxDrop.setText(ethPort.getTxDropTbl().toString());
            tfdRxDrop.setText(ethPort.getRxDropTbl().toString());

			// Runs after the radios are selected, so the duplex/speed label reflects the values
			// just loaded.
			switchAutoNegoCard();

            // Read-only is judged on the local or remote side to match loc_rmt. When it applies,
            // every editable widget and the save button are disabled together.
            if ( (loc_rmt == 1 && card.isReadOnly()) || (loc_rmt != 1 && card.isRmtReadOnly()) ) {
				edpAutoNego.setEnabledAll(false);
				_10HDX.setEnabledAll(false);
                _10FDX.setEnabledAll(false);
				_100HDX.setEnabledAll(false);
				_100FDX.setEnabledAll(false);
				advPause.setEnabledAll(false);
				rdb10MFDX.setEnabled(false);
				rdb100MFDX.setEnabled(false);
				rdb10MHDX.setEnabled(false);
				rdb100MHDX.setEnabled(false);
				edpLinkPassThrCB.setEnabled(false);
                ethToTPLoopbackCB.setEnabled(false);
                ethToFibLoopbackCB.setEnabled(false);
				btnSave.setEnabled(false);
			} else {
				edpAutoNego.setEnabledAll(true);
				_10HDX.setEnabledAll(true);
                _10FDX.setEnabledAll(true);
				_100HDX.setEnabledAll(true);
				_100FDX.setEnabledAll(true);
				advPause.setEnabledAll(true);
				rdb10MFDX.setEnabled(true);
				rdb100MFDX.setEnabled(true);
				rdb10MHDX.setEnabled(true);
				rdb100MHDX.setEnabled(true);
				edpLinkPassThrCB.setEnabled(true);
                ethToTPLoopbackCB.setEnabled(true);
                ethToFibLoopbackCB.setEnabled(true);
				btnSave.setEnabled(true);
			}

            // A loc_rmt of 1 checks the local hardware flag, and 3 or 4 check the remote flag. Any
            // other value shows the software label.
            if ( (loc_rmt == 1 && card.isHardwareMode()) || (loc_rmt == 3 && card.isRmtHardwareMode()) || (loc_rmt == 4 && card.isRmtHardwareMode())) {
				lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));
			} else {
				lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));
			}

			// The notice panel is shown only when the card's stack is not the primary one.
			if (!card.getParentChassis().getParentStack().isPrimary()) {
				notPriMgmtModPanel.setVisible(true);
			} else {
				notPriMgmtModPanel.setVisible(false);
			}

		}

		// Cleared last, so the values just loaded count as unchanged and onEvent will refresh
		// without asking.
		uiChanged = false;

	}

	/**
	 * The advertised modes and pause are shown when autonegotiation is enabled; otherwise the
	 * forced duplex/speed buttons are shown.
	 */
	private void switchAutoNego() {
        if (edpAutoNego.isEnableSelected()) {
			autoNegAdvPan.setVisible(true);
			forcePanel.setVisible(false);
			pausePanel.setVisible(true);
		}
		else{
			autoNegAdvPan.setVisible(false);
			forcePanel.setVisible(true);
			pausePanel.setVisible(false);
		}
	}

	private void registerEditableComponents() {
		registerEditableComponent(edpAutoNego);
        registerEditableComponent(_10HDX);
        registerEditableComponent(_10FDX);
        registerEditableComponent(_100HDX);
        registerEditableComponent(_100FDX);
        registerEditableComponent(advPause);
		registerEditableComponent(rdb10MFDX);
        registerEditableComponent(rdb10MHDX);
		registerEditableComponent(rdb100MFDX);
        registerEditableComponent(rdb100MHDX);
        registerEditableComponent(edpLinkPassThrCB);
        registerEditableComponent(ethToTPLoopbackCB);
        registerEditableComponent(ethToFibLoopbackCB);
	}

	@Override
    public void updateMOValues() {
		if (card != null && ethPort != null) {
            if (loc_rmt == 1) {
                card.setAnegTbl(edpAutoNego.getValue());
            } else {
                card.setRmtEthTpAneg(edpAutoNego.getValue());
            }
            // Branches on the switch's current UI state, not the model value, so the branch
            // matches what the user sees.
            if (edpAutoNego.isEnableSelected()) {
				//autonego advertising
                ethPort.setAdv10HDXPTbl(_10HDX.getValue());
                ethPort.setAdv10FDXPTbl(_10FDX.getValue());
                ethPort.setAdv100HDXPTbl(_100HDX.getValue());
                ethPort.setAdv100FDXPTbl(_100FDX.getValue());
                ethPort.setPausePTbl(advPause.getValue());

			} else { //force
				// Each radio is tested separately. With the ButtonGroup, one pair is written, or
				// none if no radio is selected. For example, 100 HDX writes duplex 2 and speed 1.
				if (rdb10MFDX.isSelected()) { 
                    if (loc_rmt == 1) {
                        card.setEthTpDuplex(FULL_DUPLEX);
                        card.setEthTpSpeed(SPEED_10M);
                    } else {
                        card.setRmtEthTpDuplex(FULL_DUPLEX);
                        card.setRmtEthTpSpeed(SPEED_10M);
                    }
				}
				if (rdb100MFDX.isSelected()) {
                    if (loc_rmt == 1) {
                        card.setEthTpDuplex(FULL_DUPLEX);
                        card.setEthTpSpeed(SPEED_100M);
                    } else {
                        card.setRmtEthTpDuplex(FULL_DUPLEX);
                        card.setRmtEthTpSpeed(SPEED_100M);
                    }
				}
				if (rdb10MHDX.isSelected()) {
                    if (loc_rmt == 1) {
                        card.setEthTpDuplex(HALF_DUPLEX);
                        card.setEthTpSpeed(SPEED_10M);
                    } else {
                        card.setRmtEthTpDuplex(HALF_DUPLEX);
                        card.setRmtEthTpSpeed(SPEED_10M);
                    }
				}
				if (rdb100MHDX.isSelected()) {
                    if (loc_rmt == 1) {
                        card.setEthTpDuplex(HALF_DUPLEX);
                        card.setEthTpSpeed(SPEED_100M);
                    } else {
                        card.setRmtEthTpDuplex(HALF_DUPLEX);
                        card.setRmtEthTpSpeed(SPEED_100M);
                    }
				}
			}

            // These three are written whether or not autonegotiation is enabled.
            ethPort.setLptTbl(edpLinkPassThrCB.getSelectedValue());
            ethPort.setEthToTPLoopBackTbl(ethToTPLoopbackCB.getSelectedValue());
            ethPort.setEthToFiberLoopBackTbl(ethToFibLoopbackCB.getSelectedValue());
			//refresh panel visibility and the duplex/speed label
			switchAutoNego();
			// Refreshes the duplex/speed label from the radios and the card's codes after the
			// writes above.
			switchAutoNegoCard();
		}
		// Cleared so the next model event refreshes without asking about edits that were just
		// written.
		uiChanged = false;
	}

	/**
	 * Initial listeners cover the Ethernet port, its parent port and the card.
	 */
	public void addMOListeners() {
		addMOListener(ethPort);
		addMOListener(port);
		addMOListener(card);
	}

	@Override
	public void save() {
		super.save();
	}

	@Override
	public void removeMOListeners() {
		super.removeMOListeners();
	}

	@Override
	public void onEvent(MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {
			// Deferred to the Swing event thread, because updateUIValues touches widgets.
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					// With unsaved edits, a refresh happens only if the user confirms with OK, and
					// the edits are then overwritten. Otherwise the edits stay and the model
					// change is not shown.
					if (uiChanged) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
							updateUIValues();
						}
					} else {
						updateUIValues();
					}
				}
			});
		}
	}

	@Override
    public String getDescription() {
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_GROUP_ETH_CONN");
	}

    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
	}

	/**
	 * The index is ignored. After a tab switch, only the card is listened to, not the two port
	 * objects.
	 */
	public void addMOListeners(int index) {
		addMOListener(card);
	}

	/**
	 * The index is ignored, and all listeners are removed through the base class.
	 */
	public void removeMOListeners(int index) {
		super.removeMOListeners();
	}

	/**
	 * The index is ignored, and the whole panel is refreshed.
	 */
	public void updateUIValues(int index) {
		updateUIValues();
	}
}
