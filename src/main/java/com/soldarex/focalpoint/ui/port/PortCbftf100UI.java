/*
 * Builds and drives the Swing detail view for one port of an MCbftf100 card. It has a local layout
 * for loc_rmt 1 and, for form factor 8, a remote layout for loc_rmt 2 whose controls are always
 * disabled. The constructor reads the port, its optional rate object and the card's remote object,
 * works out which feature groups to show, builds the main tab, fills it with updateUIValues and
 * may add a DMI tab through updateDMI. updateMOValues writes edits back to the port and rate
 * objects. onEvent reloads the widgets on the event thread when a managed object reports an
 * attribute change. Tab index 0 is the main tab and index 1 the DMI tab, and the change, save,
 * refresh and listener methods all dispatch on that index.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100Rmt;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf100Port;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf100PortRate;
import com.soldarex.focalpoint.mo.event.MOEvent;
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
import java.awt.EventQueue;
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
 * Port detail panel that also acts as the DetailUI for both its own main tab and an optional DMI
 * sub-panel.
 */
public class PortCbftf100UI extends PortAbstractUI implements DetailUI {

	private static final Log log = LogFactory.getLog(PortCbftf100UI.class);

	/**
	 * Keys for the two cards of autoNegoCardPanel: advertised abilities while auto-negotiation is
	 * on, forced duplex/speed while it is off.
	 */
	private static final String CARD_AUTO_DUPL_SPEED = "CARD_AUTO_DUPL_SPEED";
	private static final String CARD_FORCE_DUPL_SPEED = "CARD_FORCE_DUPL_SPEED";
	
	/**
	 * Localized combo entries; TX_RX_PAIRS_AUTO is also the initial selection set in getMainPanel.
	 */
	private static final String TX_RX_PAIRS_AUTO = Utils.getResourceString("GUI_COMMON_BTN_AUTO");
	private static final String TX_RX_PAIRS_MDI = Utils.getResourceString("GUI_COMMON_BTN_MDI");
	private static final String TX_RX_PAIRS_MDIX = Utils.getResourceString("GUI_COMMON_BTN_MDIX");

	// ui components
	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private JLabel lblLinkStatus = new JLabel();
	private JLabel lblDuplSpeed = new JLabel();
	private EnableDisablePanel edpFarEndFault = new EnableDisablePanel(2,
			Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"), 
			Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));
	private EnableDisablePanel edpAutoNego = new EnableDisablePanel(2,
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"), 
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	private EnableDisablePanel edpHMFDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"), 
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
	private EnableDisablePanel edpHMHDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"), 
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
	private EnableDisablePanel edpTMFDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"), 
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));
	private EnableDisablePanel edpTMHDX = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
	private JRadioButton rdbForceHMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
	private JRadioButton rdbForceHMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));
	private JRadioButton rdbForceTMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
	private JRadioButton rdbForceTMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));
	private JPanel autoNegoCardPanel = new JPanel();
	/**
	 * Records which card switchAutoNegoCard last showed; updateMOValues writes advertise values
	 * only while this is true and forced values only while it is false.
	 */
	private boolean isAutoDulpSpd = true;
	private FPComboBox cobTxRxPairs = new FPComboBox(new String[] {
			TX_RX_PAIRS_AUTO, TX_RX_PAIRS_MDI, TX_RX_PAIRS_MDIX
	});
	private EnableDisablePanel edpPauseAdv = new EnableDisablePanel(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_ENABLE"), 
			Utils.getResourceString("GUI_CBFTF100_TOOLTIP_ADV_PAUSE_DISABLE"));
	private JLabel lblPauseStatus = new JLabel();
	private EnableDisablePanel edpSACConfig = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
	private JLabel lblSACStatus = new JLabel();
	private EnableDisablePanel edpMirrorSel = new EnableDisablePanel();
	private EnableDisablePanel edpMirrorIn = new EnableDisablePanel();
	private EnableDisablePanel edpMirrorOut = new EnableDisablePanel();
	private FPComboBox cobLimitMode = new FPComboBox(new String[]{
			Utils.getResourceString("GUI_CFBRM105_RATE_ALL"),
			Utils.getResourceString("GUI_CFBRM105_RATE_BMF"),
			Utils.getResourceString("GUI_CFBRM105_RATE_BM"),
			Utils.getResourceString("GUI_CFBRM105_RATE_B")
	});
	/**
	 * Fixed rate labels, only shown and written when formFactor is 8 and a rate object exists.
	 */
	private FPComboBox cobPoeRate = new FPComboBox(new String[]{
			"Unlimited",
			"64Kbps",
			"128Kbps",
			"256Kbps",
			"512Kbps",
			"1Mbps",
			"2Mbps",
			"4Mbps",
			"8Mbps",
			"16Mbps",
			"32Mbps",
			"48Mbps",
			"64Mbps",
			"72Mbps",
			"80Mbps",
			"88Mbps"
	});
	
	// for remote
	private JLabel lblRmtTPLink = new JLabel();
	private JLabel lblRmtFiberLink = new JLabel();
	private JLabel lblRmtLastGasp = new JLabel();
	private EnableDisablePanel edpRmtLoopback = new EnableDisablePanel();
	private EnableDisablePanel edpRmtTPAutoNego = new EnableDisablePanel();
	private EnableDisablePanel edpRmtTPSpeed = new EnableDisablePanel();
	private EnableDisablePanel edpRmtTPDuplex = new EnableDisablePanel();

	// mo 
	private MCbftf100 card;
	private MCbftf100Rmt rmt;
	/**
	 * Selects the layout: 1 builds the local port controls, 2 (with form factor 8) builds the
	 * remote status view; any other value leaves the main tab empty.
	 */
	private int loc_rmt;
	
	/**
	 * One-based port number; the constructor passes portIdx - 1 to getPort, and updateDMI only
	 * builds a DMI tab for port 1.
	 */
	private int portIdx;
	private PCbftf100Port port;
	/**
	 * Optional rate object; every read and write of it is guarded by a null check.
	 */
	private PCbftf100PortRate rate;
	
	/**
	 * Both flags are fixed in the constructor and decide which widgets getMainPanel builds, which
	 * ones registerEditableComponents registers and which fields updateMOValues writes, so they
	 * must not change after construction.
	 */
	private boolean supportAutoNego;
	private boolean supportMirror;
	private int formFactor;
	
	/**
	 * Tab 0 is always the main panel; tab 1 exists only after updateDMI adds dmiUI.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	/**
	 * Null until updateDMI finds DMI or transceiver data, and reset to null when that data
	 * disappears.
	 */
	private PortCbftf100DMIUI dmiUI;
	
	/**
	 * Builds the view for port portIdx of the given card. The layout depends on loc_rmt, and both
	 * loc_rmt and the support flags must be set before initComponents runs.
	 */
	public PortCbftf100UI(MCbftf100 card, int portIdx, int loc_rmt) {
		super(card);
		this.card = card;
		// May be null; the remote layout and remote refresh check it before use.
		this.rmt = card.getCbftf100Rmt();
		this.loc_rmt = loc_rmt;
		this.portIdx = portIdx;
		formFactor = card.getFormFactor().intValue();
		this.port = card.getPort(portIdx - 1);
		this.rate = port.getCbftf100Rate();//may be null
		
		// An auto-negotiation value of 3 drops the auto-negotiation group entirely, so the port
		// gets only far-end fault and two forced 100M radios.
		supportAutoNego = port.getAutoNegotTbl().intValue() != 3;
		supportMirror = (card.getMirrorCfg().intValue() != 3)
			&& (card.getFormFactor().intValue() != 3);
		
		// The order matters: widgets must exist before updateUIValues fills them, and updateDMI
		// runs last so that the DMI tab lands at index 1 after the main tab.
		initComponents();
		updateUIValues();
		updateDMI();
	}

	/**
	 * Puts the tabbed pane in the centre, adds the main tab, installs the tab-switch handling and
	 * registers editable widgets and managed-object listeners for the initially selected tab.
	 */
	private void initComponents() {
		// initialize components
		setLayout(new BorderLayout());

		// tab
		add(tabbedPane, BorderLayout.CENTER);
		
		// main panel
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		

		// The listener runs before the selection moves, so getSelectedIndex still names the tab
		// being left. Pending edits are saved or dropped first, its listeners are removed, and the
		// target tab is refreshed before its listeners are added, so no event is missed or applied
		// to a stale tab.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				// check ui changed on current tab
				checkSwitchTab(e);
				// remove listeners for MOs of current tab
				removeMOListeners(tabbedPane.getSelectedIndex());
				// update ui value on target tab
				updateUIValues(e.getTargetIndex());
				// add listeners for MOs of target tab
				addMOListeners(e.getTargetIndex());
			}
		});

	    registerEditableComponents();
		addMOListeners();
	}

	/**
	 * Offers to save unsaved edits on the tab being left. Declining the prompt does not veto the
	 * switch, so those edits are dropped; the method declares TabChangeVetoException but never
	 * throws it.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
		case 0:
			if (uiChanged) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					saveAll();
				}
			}
			break;
		case 1:
			// Tab 1 exists only after updateDMI has created dmiUI.
			if (dmiUI.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					dmiUI.save();
				}
			}
			break;
		default:
			break;
		}
	}
	
	protected void startHelpViewer() {
		Utils.startHelpViewer("cbftf100.html");
	}
	
	/**
	 * Builds the main tab as stacked fixed-height rows. Each optional group appears only when its
	 * table value says the feature is present: SAC when form factor is not 8 and the SAC value is
	 * not 3, tx/rx pairs when the cross value is not 4, pause when the pause value is not 3,
	 * mirror when supportMirror is set, and rate limits for form factor 8.
	 */
	private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;
		// Local layout. Row 0 holds connector, link and, with auto-negotiation, the current
		// duplex/speed label.
		if (loc_rmt == 1) {
	        JPanel panel0 = Utils.createFixedHeightJPanel();
	        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	        
	        // the first row - connection status
	        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
	        tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
	        borderedPanel.add(tfdMediaConn);
	        panel0.add(borderedPanel);

	        borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
	        lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS")); 
	        borderedPanel.add(lblLinkStatus);
	        panel0.add(borderedPanel);

	        if( supportAutoNego ) // for AutoNego
	        {
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		        borderedPanel.add(lblDuplSpeed);
		        panel0.add(borderedPanel);
	        }
	        mainPanel.add(panel0);

	        // the second row - auto negotiation
	    	ButtonGroup btnGrp = null;
	        JPanel panel1 = Utils.createFixedHeightJPanel();
	        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	        JPanel panelAutoNego = null;
	        JPanel panelAutoDuplSpeed = null;
	        JPanel panelForceDuplSpeed = null;
	        
	        if( supportAutoNego ) // for AutoNego
	        {
		        panelAutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
		        panelAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		        JPanel panel10 = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
		        panel10.add(edpAutoNego);
		        // Both radios of the pair share one listener so that either click re-runs
		        // switchAutoNegoCard.
		        ActionListener autoNegoListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						PortCbftf100UI.this.switchAutoNegoCard();
					}
			    };
		        edpAutoNego.getRdbEnable().addActionListener(autoNegoListener);
		        edpAutoNego.getRdbDisable().addActionListener(autoNegoListener);
		        panelAutoNego.add(panel10);
		        
		        panelAutoDuplSpeed = new JPanel(new GridLayout2(0, 2, 0, 0));
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX"));
		        borderedPanel.add(edpHMFDX);
		        panelAutoDuplSpeed.add(borderedPanel);
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX"));
		        borderedPanel.add(edpTMFDX);
		        panelAutoDuplSpeed.add(borderedPanel);
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX"));
		        borderedPanel.add(edpHMHDX);
		        panelAutoDuplSpeed.add(borderedPanel);
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX"));
		        borderedPanel.add(edpTMHDX);
		        panelAutoDuplSpeed.add(borderedPanel);
	        }

	        // The forced panel is always built, but only the 100M radios are added without
	        // auto-negotiation; the 10M radios then stay outside the button group and the layout.
	        panelForceDuplSpeed = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
	        {
	        	panelForceDuplSpeed.setLayout(new GridLayout2(2, 0, 0, 0));
	        	rdbForceHMFDX.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						PortCbftf100UI.this.switchDuplSpeed();
					}
			    });
	        	rdbForceHMHDX.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						PortCbftf100UI.this.switchDuplSpeed();
					}
			    });
	        	
		        // The button group keeps at most one forced choice selected, which updateMOValues
		        // relies on when it tests the radios one after another.
		        btnGrp = new ButtonGroup();
		        btnGrp.add(rdbForceHMFDX);
		        btnGrp.add(rdbForceHMHDX);
		        
	            if( supportAutoNego ) // for AutoNego
	            {
		        	rdbForceTMFDX.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							PortCbftf100UI.this.switchDuplSpeed();
						}
				    });
		        	rdbForceTMHDX.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							PortCbftf100UI.this.switchDuplSpeed();
						}
				    });
		        	
			        btnGrp.add(rdbForceTMFDX);
			        btnGrp.add(rdbForceTMHDX);

			        panelForceDuplSpeed.add(rdbForceHMFDX);
			        panelForceDuplSpeed.add(rdbForceTMFDX);
			        panelForceDuplSpeed.add(rdbForceHMHDX);
			        panelForceDuplSpeed.add(rdbForceTMHDX);
		        }
	            else
	            {
			        panelForceDuplSpeed.add(rdbForceHMFDX);
			        panelForceDuplSpeed.add(rdbForceHMHDX);
	            }
	        }
	        
	        // With auto-negotiation the forced panel becomes a card inside autoNegoCardPanel;
	        // otherwise it is placed straight into row 1. autoNegoCardPanel gets its CardLayout
	        // only here.
	        if( supportAutoNego ) // for AutoNego
	        {
		        autoNegoCardPanel.setLayout(new CardLayout());
		        autoNegoCardPanel.add(panelAutoDuplSpeed, CARD_AUTO_DUPL_SPEED);
		        autoNegoCardPanel.add(panelForceDuplSpeed, CARD_FORCE_DUPL_SPEED);
		        panelAutoNego.add(autoNegoCardPanel);
		        panel1.add(panelAutoNego);
	        }
	        else
	        {
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT"));
		        borderedPanel.add(edpFarEndFault);
		        panel1.add(borderedPanel);
		        
		        // disable for POE
		        if (formFactor == 8)
		        {
		        	edpFarEndFault.setEnabledAll(false);
		        }
		        panel1.add(panelForceDuplSpeed);
	        }

			if ((formFactor != 8)
				&& (port.getSACCfgTbl().intValue() != 3)) {
		        JPanel panelSAC = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_SAC"));
		        panelSAC.setLayout(new GridLayout2(1, 0));

		        // Configuration
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION"));
		        edpSACConfig.setText(Utils.getResourceString("GUI_COMMON_LABEL_DETECT"), 
		        		1);
		        edpSACConfig.setText(Utils.getResourceString("GUI_COMMON_LABEL_IGNORE"), 
		        		2);
		        borderedPanel.add(edpSACConfig);
		        panelSAC.add(borderedPanel);
	

				//SAC Status
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"));
		        lblSACStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
		        borderedPanel.add(lblSACStatus);
		        panelSAC.add(borderedPanel);
		        
		        // add SAC panel
		        panel1.add(panelSAC);
			}

	        mainPanel.add(panel1);

	        // the third row - tx/rx pairs and pause
	        JPanel panel2 = Utils.createFixedHeightJPanel();
	        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	        if (port.getCrossTbl().intValue() != 4) {
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS"));
		        cobTxRxPairs.setSelectedItem(TX_RX_PAIRS_AUTO);
		        borderedPanel.add(cobTxRxPairs);
		        panel2.add(borderedPanel);
	        }
	        if (port.getPauseCfgTbl().intValue() != 3) {
			    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
			    borderedPanel.add(edpPauseAdv);
			    panel2.add(borderedPanel);
		
			    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_PAUSE_STATUS"));
			    borderedPanel.add(lblPauseStatus);
			    panel2.add(borderedPanel);
	        }

	        // Row 2 is added only if it holds at least one group, that is unless the cross value
	        // is 4 and the pause value is 3.
	        if (!(port.getCrossTbl().intValue() == 4
	        		&& port.getPauseCfgTbl().intValue() == 3))
	        {
	        	mainPanel.add(panel2); 
	        }

	        if( supportMirror )
			{
		        JPanel panel3 = Utils.createFixedHeightJPanel();
		        panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		        JPanel panelPortMirror = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PORT_MIRROR"));
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_SELECT"));
		        borderedPanel.add(edpMirrorSel);
		        panelPortMirror.add(borderedPanel);
		
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_IN"));//Mirror Incoming
		        borderedPanel.add(edpMirrorIn);
		        panelPortMirror.add(borderedPanel);
		
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_OUT"));//Mirror Outgoing
		        borderedPanel.add(edpMirrorOut);
		        panelPortMirror.add(borderedPanel);
		
		        panel3.add(panelPortMirror);
		        mainPanel.add(panel3);
			}

	        if (formFactor == 8) {
		        JPanel panel4 = Utils.createFixedHeightJPanel();
		        panel4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		        mainPanel.add(panel4);
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		        cobLimitMode.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		        borderedPanel.add(cobLimitMode);
		        panel4.add(borderedPanel);
		        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_POE_RATE_LIMIT"));
		        cobPoeRate.setToolTipText(Utils.getResourceString("GUI_CBFTF100_LABEL_POE_RATE_LIMIT"));
		        borderedPanel.add(cobPoeRate);
		        panel4.add(borderedPanel);
	        }

	        // These inherited panels close the local layout, including the inherited button panel.
	        mainPanel.add(configModePanel);
	        mainPanel.add(notPriMgmtModPanel);
	        mainPanel.add(Box.createVerticalGlue());
	        mainPanel.add(buttonPanel);
		} else if (formFactor == 8 && loc_rmt == 2) {

	        JPanel panel0 = Utils.createFixedHeightJPanel();
	        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	        mainPanel.add(panel0);

	        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_REMOTE_LASTGASP"));
	        borderedPanel.add(lblRmtLastGasp);
	        panel0.add(borderedPanel);

	        borderedPanel =	new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
		    borderedPanel.add(lblRmtTPLink);
		    panel0.add(borderedPanel);

			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
			borderedPanel.add(lblRmtFiberLink);
		    panel0.add(borderedPanel);

		    if ((rmt != null)
		    	&& (rmt.getRmtLoopBackMode().intValue() != 3)) {
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_MODE"));
				// The enable/disable radios are relabelled, so which radio means loopback depends
				// on the value mapping inside EnableDisablePanel.
				edpRmtLoopback.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
				edpRmtLoopback.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
				borderedPanel.add(edpRmtLoopback);
				panel0.add(borderedPanel);
		    }

	        JPanel panel1 = Utils.createFixedHeightJPanel();
	        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	        mainPanel.add(panel1);

	        if ((rmt != null)
		    	&& (rmt.getRmtTPAutoNeg().intValue() != 3))
		    {
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_AUTONEGO"));
				borderedPanel.add(edpRmtTPAutoNego);
				panel1.add(borderedPanel);
			}

	        if ((rmt != null)
	        	&& (rmt.getRmtTPSpeed().intValue() != 3))
	        {
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_SPEED"));
				edpRmtTPSpeed.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
				edpRmtTPSpeed.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
				borderedPanel.add(edpRmtTPSpeed);
				panel1.add(borderedPanel);
	        }

	        if ((rmt != null)
		    	&& (rmt.getRmtTPDuplex().intValue() != 3))
		    {
			    borderedPanel =	new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_DUPLEX"));
				edpRmtTPDuplex.getRdbEnable().setText(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_HALF_DUPLEX"));
				edpRmtTPDuplex.getRdbDisable().setText(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_FULL_DUPLEX"));
				borderedPanel.add(edpRmtTPDuplex);
				panel1.add(borderedPanel);
			}


	        mainPanel.add(notPriMgmtModPanel);

	        mainPanel.add(Box.createVerticalGlue());
	        // The remote view replaces the inherited button panel with one holding only refresh
	        // and help, so it offers no save button.
	        buttonPanel = Utils.createFixedHeightJPanel();
	        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
	        buttonPanel.add(btnRefresh);
	        buttonPanel.add(btnHelp);
	        mainPanel.add(buttonPanel);
		}
		return mainPanel;
	}

    /**
     * Shows the card that matches the auto-negotiation radios and refreshes the duplex/speed
     * label. It needs the CardLayout set in getMainPanel; a plain JPanel's default FlowLayout
     * would fail the cast. If neither radio is selected, nothing changes.
     */
    private void switchAutoNegoCard() {
    	// switch card panel based on auto negotiation setting 
        CardLayout mgr = (CardLayout)autoNegoCardPanel.getLayout();
        if (edpAutoNego.isEnableSelected()) {
        	isAutoDulpSpd = true;
        	mgr.show(autoNegoCardPanel, CARD_AUTO_DUPL_SPEED);
        	switchAutoDuplSpeed();
        } else if (edpAutoNego.isDisableSelected()) {
        	isAutoDulpSpd = false;
        	mgr.show(autoNegoCardPanel, CARD_FORCE_DUPL_SPEED);
            // Always true here, because this method is only reached when auto-negotiation is
            // supported.
            if( supportAutoNego ) // for AutoNego
            {
        	    switchDuplSpeed();
            }
        }
	}
    /**
     * switch text
     */
    private void switchAutoDuplSpeed(){
        if( supportAutoNego &&  port != null)
        {
	    	String speed = getSpeedDesc(port.getC100MbpsTbl());
	    	String duplex = getDuplexDesc(port.getFullDuplexTbl());
			lblDuplSpeed.setText(getDuplSpeedDesc(speed, duplex));
        }
    }
    
    /**
     * Joins speed and duplex text, but if either part is the negotiating text the whole result is
     * that text. For example, speed 1 and duplex 2 give the 100 Mbps label, a space, then the HDX
     * label; a null speed gives only the negotiating label.
     */
    private String getDuplSpeedDesc(String speed, String duplex) {
        if (Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(speed)
        	|| Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(duplex)) {
        	return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }
		return speed + " " + duplex;
    }
    
    /**
     * Maps the speed value: 1 is 100 Mbps, 2 is 10 Mbps, and null or any other value counts as
     * still negotiating.
     */
    private String getSpeedDesc(Integer speed) {
        if (speed == null) {
        	return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }
    	switch(speed.intValue()) {
    	case 1:
    		return Utils.getResourceString("GUI_COMMON_LABEL_100MBPS");
    	case 2:
    		return Utils.getResourceString("GUI_COMMON_LABEL_10MBPS");
    	default:
    		return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
    	}
    }
    
    /**
     * Maps the duplex value: 1 is full duplex, 2 is half duplex, and null or any other value
     * counts as negotiating.
     */
    private String getDuplexDesc(Integer duplex) {
        if (duplex == null) {
        	return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
        }
    	switch(duplex.intValue()) {
    	case 1:
    		return Utils.getResourceString("GUI_COMMON_LABEL_FDX");
    	case 2:
    		return Utils.getResourceString("GUI_COMMON_LABEL_HDX");
    	default:
    		return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
    	}
    }

    /**
     * With auto-negotiation off, the label mirrors the text of the selected forced radio, or a
     * single space when none is selected.
     */
    private void switchDuplSpeed(){
    	if (rdbForceHMFDX.isSelected()) {
    		lblDuplSpeed.setText(rdbForceHMFDX.getText());
    	} else if (rdbForceTMFDX.isSelected()) {
    		lblDuplSpeed.setText(rdbForceTMFDX.getText());
    	} else if (rdbForceHMHDX.isSelected()) {
    		lblDuplSpeed.setText(rdbForceHMHDX.getText());
    	} else if (rdbForceTMHDX.isSelected()) {
    		lblDuplSpeed.setText(rdbForceTMHDX.getText());
    	} else {
    		lblDuplSpeed.setText(" ");
    	}
    }

    // for MO
	public boolean isChanged() {
		// Reports unsaved edits only for the selected tab, so edits left on the other tab are not
		// counted.
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		case 1:
			return dmiUI.isUiChanged();
		default:
			return false;
		}
	}
	
	/**
	 * Saves only the selected tab: save() for the main tab, or dmiUI.save() for the DMI tab.
	 */
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		case 1:
			dmiUI.save();
			break;
		default:
			break;
		}
	}
	
	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Refreshes one tab by index; any index other than 0 or 1 does nothing.
	 */
	public void updateUIValues(int index) {
		switch (index) {
		case 0:
			updateUIValues();
			break;
		case 1:
			dmiUI.updateUIValues();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Loads managed-object values into the widgets for the current layout, sets enablement from
	 * the card's read-only flag and finally clears uiChanged, so the freshly loaded values do not
	 * count as user edits.
	 */
	public void updateUIValues() {
		if ((port != null) && (loc_rmt == 1)){
			tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue()));
			
			int link = port.getLinkTbl();
			if (link == 1) {
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			} else {
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}
			
			int autoNegot = port.getAutoNegotTbl();
		    if (supportAutoNego) {  
		        edpAutoNego.setValue(autoNegot);
		        
		        // While auto-negotiation is on, the advertised toggles show the port's values and
		        // the 10M half-duplex radio is preselected, so the forced card already has a
		        // choice if the user switches auto-negotiation off.
		        if (autoNegot == 1)
		        {
					edpHMFDX.setValue(port.getAdv100FDXTbl());
					edpHMHDX.setValue(port.getAdv100HDXTbl());
					edpTMFDX.setValue(port.getAdv10FDXTbl());
					edpTMHDX.setValue(port.getAdv10HDXTbl());
					
					rdbForceTMHDX.setSelected(true);
				} else {
					// Forced settings are read back from two values. For example, duplex 2 and
					// speed 2 select the 10M half-duplex radio, the same pair updateMOValues
					// writes for that radio.
					int duplex = port.getFullDuplexTbl();
					int tpSpeed = port.getC100MbpsTbl();
					if (duplex == 1) {
						if (tpSpeed == 1) {
							rdbForceHMFDX.setSelected(true);
						} else {
							rdbForceTMFDX.setSelected(true);
						}
					} else {
						if (tpSpeed == 1) {
							rdbForceHMHDX.setSelected(true);
						} else {
							rdbForceTMHDX.setSelected(true);
						}
					}
					
				    // While forced, all four advertise toggles are shown as enabled.
				    edpHMFDX.setEnableSelected();
				    edpHMHDX.setEnableSelected();
				    edpTMFDX.setEnableSelected();
				    edpTMHDX.setEnableSelected();
				}
		        // Runs after the radios are set, so the shown card, isAutoDulpSpd and the
		        // duplex/speed label all match the loaded values.
		        switchAutoNegoCard();
				cobTxRxPairs.setSelectedValue(port.getCrossTbl());
				edpPauseAdv.setValue(port.getPauseCfgTbl());

				Integer pauseStatus = port.getPauseStatTbl();
				if (pauseStatus.intValue() == 1) {
					lblPauseStatus.setText(Utils.getResourceString("GUI_CBFTF100_LABEL_PAUSED"));
				} else {
					lblPauseStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
				}
		    } else {
		    	edpFarEndFault.setValue(port.getFarEndFaultTbl());

		    	// Without auto-negotiation only 100M radios exist, so duplex 1 selects full duplex
		    	// and any other value selects half duplex.
		    	int duplex = port.getFullDuplexTbl();
				if (duplex == 1) {
					rdbForceHMFDX.setSelected(true);
				} else {
					rdbForceHMHDX.setSelected(true);
				}
		    }
		    
			if ((formFactor != 8)
				&& (port.getSACCfgTbl().intValue() != 3)) {

				edpSACConfig.setValue(port.getSACCfgTbl());
				
				int tpSacStatus = port.getSACStatTbl();
				if (tpSacStatus == 1) {
					lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CHANGED"));
				} else {
					lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CONSTANT"));
				}
			}
			
			if (supportMirror)
			{
				edpMirrorSel.setValue(port.getMirrorSelTbl());
				edpMirrorIn.setValue(port.getMirrorInTbl());
				edpMirrorOut.setValue(port.getMirrorOutTbl());
			}
			
			if( formFactor == 8 && rate != null )
			{
				cobLimitMode.setSelectedValue(rate.getLimitModeTbl());
				cobPoeRate.setSelectedValue(rate.getPOErateTbl());
			}
		
			// A read-only card disables every editable widget that the current layout built, and
			// the save button. The else branch re-enables the same set, except that the far-end
			// fault toggle stays disabled for form factor 8.
			if (card.isReadOnly()) {
			    if(supportAutoNego) {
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
			    } else {
			    	rdbForceHMFDX.setEnabled(false);
				    rdbForceHMHDX.setEnabled(false);
				    
				    edpFarEndFault.setEnabledAll(false);
			    }
			    
			    if (formFactor != 8 
			    	&& port.getSACCfgTbl().intValue() != 3) {
					edpSACConfig.setEnabledAll(false);
			    }
	
			    if (supportMirror)
			    {
			        edpMirrorSel.setEnabledAll(false);
			        edpMirrorIn.setEnabledAll(false);
			        edpMirrorOut.setEnabledAll(false);
			    }
			    btnSave.setEnabled(false);
	
	            if( formFactor == 8)
	            {
	            	cobLimitMode.setEnabled(false);
	            	cobPoeRate.setEnabled(false);
	            }
			} else {
	            if( supportAutoNego ) // for AutoNego
	            {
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
			        edpPauseAdv.setEnabledAll(true);
	            }
	            else
	            {
			        rdbForceHMFDX.setEnabled(true);
			        rdbForceHMHDX.setEnabled(true);
			        
			        if ( formFactor != 8)
			        	edpFarEndFault.setEnabledAll(true);

	            }
	            
			    if (formFactor != 8 
			    	&& port.getSACCfgTbl().intValue() != 3) {
					edpSACConfig.setEnabledAll(true);
			    }
	            if (supportMirror)
			    {
			        edpMirrorSel.setEnabledAll(true);
			        edpMirrorIn.setEnabledAll(true);
			        edpMirrorOut.setEnabledAll(true);
			    }
			    btnSave.setEnabled(true);
	            
	            if( formFactor == 8)
	            {
			    	cobLimitMode.setEnabled(true);
			    	cobPoeRate.setEnabled(true);
	            }
			}
			
			// The inherited refresh runs only for the local layout; the remote branch sets
			// notPriMgmtModPanel itself.
			super.updateUIValues();
		} else if ((formFactor == 8)
			&& (rmt != null)
			&& (loc_rmt == 2)) {
	
			edpRmtLoopback.setValue(rmt.getRmtLoopBackMode());
			edpRmtTPAutoNego.setValue(rmt.getRmtTPAutoNeg());
			edpRmtTPSpeed.setValue(rmt.getRmtTPSpeed());
			edpRmtTPDuplex.setValue(rmt.getRmtTPDuplex());
	
			// Last-gasp value 1 shows the "no" label; any other value shows "detected".
			int rmtLastGasp = rmt.getRmtLastGasp();
			if (rmtLastGasp == 1) {
				lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_BTN_NO"));
			} else {
				lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_DETECTED"));
			}
			int tpLink = rmt.getRmtTPLink();
			if (tpLink == 1) {
				lblRmtTPLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			} else {
				lblRmtTPLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}
	
			int fiberLink = rmt.getRmtFiberLink();
			if (fiberLink == 1) {
				lblRmtFiberLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			} else {
				lblRmtFiberLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}
			
	        // The not-primary panel is visible only when the card's stack is not the primary one.
	        if (!card.getParentChassis().getParentStack().isPrimary()) {
	        	notPriMgmtModPanel.setVisible(true);
	        } else {
	        	notPriMgmtModPanel.setVisible(false);
	        }
	
			// Remote settings are display-only, so they are disabled on every refresh.
			edpRmtLoopback.setEnabledAll(false);
			edpRmtTPAutoNego.setEnabledAll(false);
			edpRmtTPSpeed.setEnabledAll(false);
			edpRmtTPDuplex.setEnabledAll(false);
		}
		uiChanged = false;
	}

	/**
	 * update DMI tab
	 */
	private void updateDMI() {
		if (loc_rmt == 2) {
			return;
		}
		if(portIdx != 1) {
			return;
		}
		if (    port != null 
             && port.getCbftf100Dmi() != null) 
        {
			boolean isDMI;
			Integer rxPwrAlarm = port.getCbftf100Dmi().getDmiRxPowerAlarmPTbl();
			// DMI counts as present when the receive-power alarm value exists and is not 2, and a
			// transceiver counts as present when the bit rate exists and is not 0. For example,
			// alarm 1 with bit rate 0 gives isDMI true and isXcvr false, so the tab stays.
			if (rxPwrAlarm != null && rxPwrAlarm.intValue() != 2) {
				isDMI = true;
			} else {
				isDMI = false;
			}
			boolean isXcvr;
			Integer bitRate = port.getCbftf100Dmi().getDmiBitRatePTbl();
			if (bitRate != null && bitRate.intValue() != 0) {
				isXcvr = true;
			} else {
				isXcvr = false;
			}
			
			if (!isDMI && !isXcvr) {
				if (dmiUI != null) {
					// The DMI tab is removed as the last tab, because it is always added after the
					// main tab.
					tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
					dmiUI = null;
				}
				return;
			}
			
			if (dmiUI != null) {
				dmiUI.updateStatus(isXcvr, isDMI);
			} else {
				// Note the argument order: isXcvr comes before isDMI.
				dmiUI = new PortCbftf100DMIUI(card, portIdx, isXcvr, isDMI);
				tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			}
		}
	}
	
    /**
     * Registers the widgets that count as user edits. The set follows the support flags used in
     * getMainPanel, while SAC, limit mode and PoE rate are registered whatever the layout.
     */
    private void registerEditableComponents(){
    	if( supportAutoNego )
    	{
		    registerEditableComponent(edpAutoNego);
		    registerEditableComponent(edpHMFDX);
		    registerEditableComponent(edpHMHDX);
		    registerEditableComponent(edpTMFDX);
		    registerEditableComponent(edpTMHDX);
		    registerEditableComponent(rdbForceTMFDX);
		    registerEditableComponent(rdbForceTMHDX);
		    registerEditableComponent(cobTxRxPairs);
		    registerEditableComponent(edpPauseAdv);
    	}
    	else
    	{       
            registerEditableComponent(edpFarEndFault);
    	}

        registerEditableComponent(rdbForceHMFDX);
	    registerEditableComponent(rdbForceHMHDX);

		registerEditableComponent(edpSACConfig);
		
		if( supportMirror )
		{
		    registerEditableComponent(edpMirrorSel);
		    registerEditableComponent(edpMirrorIn);
		    registerEditableComponent(edpMirrorOut);
		}
	    registerEditableComponent(cobLimitMode);
	    registerEditableComponent(cobPoeRate);
    }
    
    /**
     * Copies widget values into the port and rate objects for the local view only, then clears
     * uiChanged. The remote view writes nothing.
     */
    public void updateMOValues() {
    	if ((loc_rmt == 1) && port != null) {
    		if( supportAutoNego )
    		{
		    	port.setAutoNegotTbl(edpAutoNego.getValue());
	
				// Advertised abilities are written only when auto-negotiation is enabled and the
				// advertise card is showing, and forced values only when it is disabled and the
				// forced card is showing, so values from the hidden card are never sent.
				if (edpAutoNego.isEnableSelected() && isAutoDulpSpd) {
					port.setAdv100FDXTbl(edpHMFDX.getValue());
		            port.setAdv100HDXTbl(edpHMHDX.getValue());
		            port.setAdv10FDXTbl(edpTMFDX.getValue());
		            port.setAdv10HDXTbl(edpTMHDX.getValue());
				} else if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd) {
				    // The button group allows only one radio, so at most one of these blocks runs.
				    // For example, 100M full duplex writes duplex 1 and speed 1.
				    if(rdbForceTMFDX.isSelected()) {
				    	port.setFullDuplexTbl(1);
				        port.setC100MbpsTbl(2);
				    }
				    if(rdbForceHMFDX.isSelected()) {
				        port.setFullDuplexTbl(1);
				        port.setC100MbpsTbl(1);
				    }
				    if(rdbForceTMHDX.isSelected()) {
				        port.setFullDuplexTbl(2);
				        port.setC100MbpsTbl(2);
				    }
				    if(rdbForceHMHDX.isSelected()) {
				        port.setFullDuplexTbl(2);
				        port.setC100MbpsTbl(1);
				    }
				}
				
				port.setCrossTbl(cobTxRxPairs.getSelectedValue());
				port.setPauseCfgTbl(edpPauseAdv.getValue());
				// Re-syncs the shown card and label with the values just written.
				switchAutoNegoCard();
    		}
    		else
    		{
			    // Without auto-negotiation only the two 100M radios exist, so speed is always
			    // written as 1.
			    if(rdbForceHMFDX.isSelected()) {
			        port.setFullDuplexTbl(1);
			        port.setC100MbpsTbl(1);
			    }
			    if(rdbForceHMHDX.isSelected()) {
			        port.setFullDuplexTbl(2);
			        port.setC100MbpsTbl(1);
			    }
			    port.setFarEndFaultTbl(edpFarEndFault.getValue());
    		}
	    
	    	// SAC is written under the same condition that built the SAC panel, so widgets that
	    	// were never shown are not sent.
	    	if ((formFactor != 8) 
	    		&& (port.getSACCfgTbl().intValue() != 3)) {
	    		port.setSACCfgTbl(edpSACConfig.getValue());
	    	}
		
			if (supportMirror)
			{
		    	port.setMirrorSelTbl(edpMirrorSel.getValue());
		    	port.setMirrorInTbl(edpMirrorIn.getValue());
		    	port.setMirrorOutTbl(edpMirrorOut.getValue());
			}
	    	
			if( formFactor == 8 && rate != null )
			{
				rate.setLimitModeTbl(cobLimitMode.getSelectedValue());
				rate.setPOErateTbl(cobPoeRate.getSelectedValue());
			}
    	}
    	uiChanged = false;
    }
    
	/**
	 * Registers listeners for the currently selected tab.
	 */
	public void addMOListeners() {
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Tab 0 listens to card, remote, port and rate; tab 1 delegates to dmiUI. The local view
	 * always listens to the port's DMI object as well, so onEvent sees DMI changes and can add or
	 * remove the DMI tab while either tab is selected.
	 */
	public void addMOListeners(int index) {
		switch (index) {
		case 0:
			addMOListener(card);
			addMOListener(rmt);
			addMOListener(port);
			addMOListener(rate);
			break;
		case 1:
			dmiUI.addMOListeners();
			break;
		default:
			break;
		}

		if ((loc_rmt == 1) && port != null) {
			addMOListener(port.getCbftf100Dmi());
		}
	}
	
	public void removeMOListeners() {
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Tab 1 first removes the DMI panel's own listeners; every index then ends with the inherited
	 * removal.
	 */
	public void removeMOListeners(int index) {
		switch (index) {
		case 0:
			super.removeMOListeners();
			break;
		case 1:
			dmiUI.removeMOListeners();
			break;
		default:
			break;
		}

		super.removeMOListeners();
	}
	
	/**
	 * Reacts only to attribute-changed events, and defers the work to the Swing event thread. With
	 * unsaved edits, the view reloads only if the user confirms the prompt.
	 */
	public void onEvent(final MOEvent event) {
        if(event.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                	if (uiChanged) {
                        if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
                            updateUIValues();
                    	}
                	} else {
                		updateUIValues();
                	}
        			// The DMI check runs after the prompt whatever the user answered, so DMI tab
        			// presence follows the DMI object even when the main tab keeps its edits.
        			if (loc_rmt == 1
        		    	&& port != null
        		    	&& event.getSource().equals(port.getCbftf100Dmi())) {
        		    	updateDMI();
        		    }
                }});
        }
	}
}
