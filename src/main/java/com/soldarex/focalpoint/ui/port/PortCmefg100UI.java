/*
 * Builds and drives the Swing detail panel for one port of an MCmefg100 card, showing link state,
 * duplex and speed, auto-negotiation, pause, QoS pause and SAC settings, plus a counters tab and a
 * DMI tab that comes and goes. The constructor lays out the widgets, loads them from the card's
 * local detail object (loc_rmt 1) or remote detail object (loc_rmt 2), then decides whether a DMI
 * tab is needed. portType 2 reads and writes the Tp* attributes, while any other port type uses
 * the Fiber* ones and gets a reduced layout. updateUIValues copies model values into widgets and
 * updateMOValues copies widget values back into the same detail object. A veto listener on the
 * tabs offers to save the outgoing tab and moves the model listeners to the new tab; onEvent
 * reloads the main tab when the model reports an attribute change.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgLocDetail;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgRmtDetail;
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
 * Tabs are fixed by index: 0 is the main panel, 1 the counters, 2 the DMI tab; checkSwitchTab,
 * isChanged, saveAll, updateUIValues(int) and the listener methods all switch on these indexes.
 */
public class PortCmefg100UI extends PortAbstractUI implements DetailUI {

	private static final Log log = LogFactory.getLog(PortCmefg100UI.class);
	
	/**
	 * Card names inside autoNegoCardPanel: the auto card holds the advertised-ability toggles, the
	 * forced card holds the forced duplex or duplex/speed radio buttons.
	 */
	private static final String CARD_AUTO_DUPL_SPEED = "CARD_AUTO_DUPL_SPEED";
	private static final String CARD_FORCE_DUPL_SPEED = "CARD_FORCE_DUPL_SPEED";
	
	/**
	 * The array order below is the item order of cobTxRxPairs.
	 */
	private static final String TX_RX_PAIRS_MDI = Utils.getResourceString("GUI_COMMON_BTN_MDI");	
	private static final String TX_RX_PAIRS_MDIX = Utils.getResourceString("GUI_COMMON_BTN_MDIX");
	private static final String TX_RX_PAIRS_AUTO = Utils.getResourceString("GUI_COMMON_BTN_AUTO");
	
	/**
	 * Item order of cobPauseAdv, in the order listed in its constructor call.
	 */
	private static final String PAUSE_ADV_ASYMRX = Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX");
	private static final String PAUSE_ADV_ASYMTX = Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX");
	private static final String PAUSE_ADV_SYM = Utils.getResourceString("GUI_CFMFF100_PAUSE_SYM");
	private static final String PAUSE_ADV_DISABLE = Utils.getResourceString("GUI_CFMFF100_PAUSE_DISABLED");
	
	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private JLabel lblLinkStatus = new JLabel();
	private JLabel lblDuplSpeed = new JLabel();
	/**
	 * Its enable or disable selection picks the visible card through switchAutoNegoCard, which
	 * both action listeners added in getMainPanel call.
	 */
	private EnableDisablePanel edpAutoNego = new EnableDisablePanel(2,
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	/**
	 * The advertised-ability toggles are loaded from and written to the Tp advertise attributes
	 * only in the portType 2 paths.
	 */
	private EnableDisablePanel edpKMFDX = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
	private EnableDisablePanel edpKMHDX = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000HDX_DISABLE"));
	private EnableDisablePanel edpHMFDX = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
	private EnableDisablePanel edpHMHDX = new EnableDisablePanel(					
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
	private EnableDisablePanel edpTMFDX = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));
	private EnableDisablePanel edpTMHDX = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
	/**
	 * FDX/HDX are the duplex-only choices for a local non-2 port type; the four speed-plus-duplex
	 * buttons are used when portType is 2.
	 */
	private JRadioButton rdbForceFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_FDX"));
	private JRadioButton rdbForceHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_HDX"));
	private JRadioButton rdbForceHMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
	private JRadioButton rdbForceHMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));	
	private JRadioButton rdbForceTMFDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
	private JRadioButton rdbForceTMHDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));	
	
	/**
	 * Gets a CardLayout only when loc_rmt is 1 or portType is 2, so every use of it checks that
	 * same condition first.
	 */
	private JPanel autoNegoCardPanel = new JPanel();	
	/**
	 * Mirrors which card is showing; switchAutoNegoCard keeps it in step with edpAutoNego, and
	 * updateMOValues uses both to choose between writing advertised or forced values.
	 */
	private boolean isAutoDulpSpd = true;
	
	private FPComboBox cobTxRxPairs = new FPComboBox(new String[] {TX_RX_PAIRS_MDI, 
			TX_RX_PAIRS_MDIX, TX_RX_PAIRS_AUTO});
	private FPComboBox cobPauseAdv = new FPComboBox(new String[] {PAUSE_ADV_ASYMRX, PAUSE_ADV_ASYMTX,
			PAUSE_ADV_SYM, PAUSE_ADV_DISABLE});
	private EnableDisablePanel edpQosPause = new EnableDisablePanel(
			Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_ENABLE"),
			Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_DISABLE"));
	private EnableDisablePanel edpSACConfig = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_DISABLE"));
	private JLabel lblSACStatus = new JLabel();
	
	/**
	 * The tabbed pane supports a will-change listener, which lets the panel act before the
	 * selection moves.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();	
	private JPanel mainPanel;
		
	/**
	 * counterUI exists only when card is non-null; dmiUI stays null until updateDMI finds a
	 * transceiver or DMI data, and goes back to null when both disappear.
	 */
	private PortCmefg100CounterUI counterUI;
	private PortCmefg100DMIUI dmiUI;
	
	private MCmefg100 card;
	/**
	 * portType 2 selects the Tp* attributes and any other value the Fiber* ones; DMI handling runs
	 * only for portType 1. loc_rmt 1 uses getPmLocDetail, 2 uses getPmRmtDetail.
	 */
	private int portType;
	private int loc_rmt;
	
	public PortCmefg100UI (MCmefg100 card, int portType, int loc_rmt) {
		super(card);
		this.card = card;
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		
		// Must run before updateUIValues, which fills these widgets and calls switchAutoNegoCard,
		// which relies on the CardLayout installed here.
		initComponents();

		updateUIValues();
		// Runs last, so a new DMI tab is appended after the main and counter tabs and takes index
		// 2 when a counter tab exists.
		updateDMI();
	}
	
	private void initComponents() {
		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);
		
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		
		// Without a card there is no counter tab, so index 1 is never selectable.
		if (card != null) {
			counterUI = new PortCmefg100CounterUI(card, portType, loc_rmt);
			tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"), counterUI);
		}
		
		// Order matters: the outgoing tab is offered a save while its listeners are still
		// attached, then its listeners are removed, the target is reloaded from the model, and
		// only then are the target's listeners attached.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {				
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				checkSwitchTab(e);
				
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});
		
		registerEditableComponents();
		
		addMOListeners();
	}
	
	/**
	 * Acts on the tab being left, not the target. A YES answer saves that tab; any other answer
	 * lets the switch go ahead unsaved, and for the main tab the edits are overwritten when it is
	 * selected again, because tabWillChange reloads the target tab.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();
		
		switch (selectedIdx) {
			case 0:
				if(uiChanged) {
					int result = UIUtils.showUIChangedMsg();
					if(result == JOptionPane.YES_OPTION) { 
						save();
					}
				}			
				break;
			case 1:
				if(counterUI.isUiChanged()) {
					int result = UIUtils.showUIChangedMsg();
					if(result == JOptionPane.YES_OPTION) { 
						counterUI.save();
					}
				}
				break;	
			case 2:
				if(dmiUI.isUiChanged()) {
					int result = UIUtils.showUIChangedMsg();
					if(result == JOptionPane.YES_OPTION) { 
						dmiUI.save();
					}
				}
				break;
		}
	}
	
	/**
	 * Stacks rows vertically: row 0 holds the connector, link and duplex/speed boxes, row 1
	 * auto-negotiation, row 2 TX/RX pairs, pause and QoS pause, row 3 SAC, then the inherited
	 * notPriMgmtModPanel and buttonPanel. Which boxes appear depends on loc_rmt and portType.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS ));
		
		JPanel borderedPanel = null;
		
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		// The media connector field is shown only for the local side.
		if (loc_rmt == 1) {		
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
			tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
			borderedPanel.add(tfdMediaConn);
			panel0.add(borderedPanel);
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		borderedPanel.add(lblLinkStatus);
		panel0.add(borderedPanel);
		
		// The duplex/speed label appears exactly where the card panel exists, so the label that
		// switchAutoNegoCard updates is visible whenever it is updated.
		if (loc_rmt == 1 || portType == 2) {
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));		
			borderedPanel.add(lblDuplSpeed);		
			panel0.add(borderedPanel);
		}
		
		mainPanel.add(panel0);
		
		ButtonGroup btnGrp = null;		
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
		JPanel panelAutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
		// Same condition as the card panel: the auto-negotiation box then holds both the
		// enable/disable control and the cards side by side.
		if (loc_rmt == 1 || portType == 2) {
			panelAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		}
		
		JPanel panel10 = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));		
		ActionListener autoNegoListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchAutoNegoCard();
			}
		};
		edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.ENABLE);
		edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.DISABLE);
		// For portType 2 the enable/disable control gets its own titled sub-box; otherwise it sits
		// directly in the auto-negotiation box.
		if (portType == 2) {
			panel10.add(edpAutoNego);
			panelAutoNego.add(panel10);
		} else {
			edpAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
			panelAutoNego.add(edpAutoNego);
		}
				
		JPanel panelAutoDuplSpeed = null;
		JPanel panelForceDuplSpeed = null;
		// Twisted-pair layout: a three-column grid of six advertise boxes in the auto card, and
		// four grouped radio buttons in the forced card, each refreshing the label through
		// switchDuplSpeed.
		if (portType == 2) {
			panelAutoDuplSpeed = new JPanel();
			panelAutoDuplSpeed.setLayout(new GridLayout2(0, 3, 0, 0));				
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX"));
			borderedPanel.add(edpKMFDX);				
			panelAutoDuplSpeed.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX"));
			borderedPanel.add(edpHMFDX);
			panelAutoDuplSpeed.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX"));
			borderedPanel.add(edpTMFDX);
			panelAutoDuplSpeed.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX"));
			borderedPanel.add(edpKMHDX);
			// Hidden; edpKMHDX is neither loaded nor written by the portType 2 paths of
			// updateUIValues and updateMOValues.
			borderedPanel.setVisible(false);
			panelAutoDuplSpeed.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX"));
			borderedPanel.add(edpHMHDX);
			panelAutoDuplSpeed.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX"));
			borderedPanel.add(edpTMHDX);
			panelAutoDuplSpeed.add(borderedPanel);			
			
			panelForceDuplSpeed = new BorderedPanel(
					Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
			panelForceDuplSpeed.setLayout(new GridLayout2(0, 2, 0, 0));
			
			rdbForceHMFDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDuplSpeed();					
				}
			});
			
			rdbForceTMFDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDuplSpeed();					
				}
			});
			
			rdbForceHMHDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDuplSpeed();
				}
			});
			
			rdbForceTMHDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDuplSpeed();					
				}
			});
			
			// The ButtonGroup keeps at most one forced choice selected, which updateMOValues
			// relies on when it tests each button in turn.
			btnGrp = new ButtonGroup();
			btnGrp.add(rdbForceHMFDX);
			btnGrp.add(rdbForceTMFDX);				
			btnGrp.add(rdbForceHMHDX);
			btnGrp.add(rdbForceTMHDX);
			
			panelForceDuplSpeed.add(rdbForceHMFDX);
			panelForceDuplSpeed.add(rdbForceTMFDX);			
			panelForceDuplSpeed.add(rdbForceHMHDX);
			panelForceDuplSpeed.add(rdbForceTMHDX);		
			
		} else if (loc_rmt == 1) {
			// Local non-2 port type: the forced card offers only full and half duplex, refreshed
			// through switchDupl.
			panelAutoDuplSpeed = new JPanel();
			panelAutoDuplSpeed.setLayout(new GridLayout2(0, 2, 0, 0));				
			
			borderedPanel = new BorderedPanel(
					Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000FDX"));
			borderedPanel.add(edpKMFDX);				
			
			borderedPanel = new BorderedPanel(
					Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_1000HDX"));
			borderedPanel.add(edpKMHDX);
			
			panelForceDuplSpeed = new BorderedPanel(
					Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX"));
			panelForceDuplSpeed.setLayout(new GridLayout2(0, 2, 0, 0));
			
			rdbForceFDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDupl();					
				}
			});
			
			rdbForceHDX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchDupl();
				}
			});
			
			btnGrp = new ButtonGroup();
			btnGrp.add(rdbForceFDX);
			btnGrp.add(rdbForceHDX);
			
			panelForceDuplSpeed.add(rdbForceFDX);
			panelForceDuplSpeed.add(rdbForceHDX);		
		}
		
		// When there is no card panel (remote, non-2 port type), the auto-negotiation box is
		// placed in row 0 next to the link box, and panel1 is added empty.
		if (loc_rmt == 1 || portType == 2) {
			autoNegoCardPanel.setLayout(new CardLayout());			
			autoNegoCardPanel.add(panelAutoDuplSpeed, CARD_AUTO_DUPL_SPEED);
			autoNegoCardPanel.add(panelForceDuplSpeed, CARD_FORCE_DUPL_SPEED);			
			
			panelAutoNego.add(autoNegoCardPanel);
			panel1.add(panelAutoNego);
			mainPanel.add(panel1);
		} else {
			panel0.add(panelAutoNego);
			mainPanel.add(panel1);
		}
		
		JPanel panel2 = Utils.createFixedHeightJPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		// TX/RX pairs only exist for portType 2; AUTO is shown until updateUIValues selects the
		// stored value.
		if (portType == 2) {
			borderedPanel = new BorderedPanel(
					Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS"));
			cobTxRxPairs.setSelectedItem(TX_RX_PAIRS_AUTO);
			borderedPanel.add(cobTxRxPairs);
			panel2.add(borderedPanel);
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
		// Default shown before the first load; updateUIValues replaces it whenever detail data is
		// present.
		cobPauseAdv.setSelectedItem(PAUSE_ADV_DISABLE);
		borderedPanel.add(cobPauseAdv);
		panel2.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_SMACF100P_GROUP_QOS_PAUSE"));
		borderedPanel.add(edpQosPause);
		panel2.add(borderedPanel);
		
		mainPanel.add(panel2);
		
		// The SAC row is local-only; the two choices of edpSACConfig are relabelled Detect (1) and
		// Ignore (2).
		if (loc_rmt == 1) {
			JPanel panel3 = Utils.createFixedHeightJPanel();
			panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
			
			JPanel panelSAC = new BorderedPanel(
					Utils.getResourceString("GUI_CMEFG100_GROUP_SAC"));
			panelSAC.setLayout(new GridLayout2(0, 2, 0, 0));
			
			borderedPanel = new BorderedPanel(
					Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION"));
			
			edpSACConfig.setText(Utils.getResourceString("GUI_COMMON_LABEL_DETECT"), 1);
			edpSACConfig.setText(Utils.getResourceString("GUI_COMMON_LABEL_IGNORE"), 2);
			borderedPanel.add(edpSACConfig);
			panelSAC.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_SAC_STAT"));
			lblSACStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SAC_STAT"));
			borderedPanel.add(lblSACStatus);
			panelSAC.add(borderedPanel);
			
			panel3.add(panelSAC);
			mainPanel.add(panel3);
		}
		
		mainPanel.add(notPriMgmtModPanel);
		
		// Local panels get a fixed 20-pixel gap above the buttons; the others get glue, which
		// pushes the button panel to the bottom.
		if (loc_rmt == 1) {
			mainPanel.add(Box.createVerticalStrut(20));
		} else {
			mainPanel.add(Box.createVerticalGlue());
		}
				
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	/**
	 * Reports unsaved edits of the visible tab only; edits on a tab that was left have already
	 * been offered for saving by checkSwitchTab.
	 */
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		
		switch (index) {
			case 0: return uiChanged;
			case 1: return counterUI.isUiChanged();
			case 2: return dmiUI.isUiChanged();
			default: return false;
		}
	}
	
	/**
	 * Saves only the visible tab; an index outside 0 to 2 saves nothing.
	 */
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		
		switch(index) {
		case 0: save();
				break;
		case 1: counterUI.save();
				break;
		case 2: dmiUI.save();
				break;
		}
	}
	
	/**
	 * The guard matches the CardLayout setup; otherwise the panel keeps the default FlowLayout of
	 * a JPanel and the cast would throw ClassCastException. If neither choice is selected, nothing
	 * changes.
	 */
	private void switchAutoNegoCard() {
		if (loc_rmt == 1 || portType == 2) {
			CardLayout mgr = (CardLayout) autoNegoCardPanel.getLayout();
			// Enabled auto-negotiation shows the advertise card and puts the negotiated speed and
			// duplex from the model into the label.
			if (edpAutoNego.isEnableSelected()) {
				isAutoDulpSpd = true;
				mgr.show(autoNegoCardPanel, CARD_AUTO_DUPL_SPEED);
				
				switchAutoDuplSpeed();
			} else if (edpAutoNego.isDisableSelected()) {
				// Disabled auto-negotiation shows the forced card and puts the text of the
				// selected radio button into the label.
				isAutoDulpSpd = false;
				mgr.show(autoNegoCardPanel, CARD_FORCE_DUPL_SPEED);
				
				if (portType == 2) 	switchDuplSpeed();
				else				switchDupl();
			}
		}
	}
	
	/**
	 * Builds the label text from the model's current speed and duplex. Example: tpSpeed 4 and
	 * tpDuplex 3 give the 100 Mbps label text, a space, and the FDX label text. A remote non-2
	 * port leaves the label unchanged.
	 */
	private void switchAutoDuplSpeed() {
		if (loc_rmt == 1) {
			if (card.getPmLocDetail() != null) {
				String speed;
				String duplex;
				if (portType == 2) {
					speed = getSpeedDesc(card.getPmLocDetail().getTpSpeed());
					duplex = getDuplexDesc(card.getPmLocDetail().getTpDuplex());
				} else {
					speed = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"); // fiber always runs at 1 Gbps
					duplex = getDuplexDesc(card.getPmLocDetail().getFiberDuplex());
				}
				lblDuplSpeed.setText(getDuplSpeedDesc(speed, duplex));
			}
		} else {
			// Remote fiber has no duplex/speed label in its layout, so only portType 2 is handled
			// here.
			if (card.getPmRmtDetail() != null && portType == 2) {
				String speed = getSpeedDesc(card.getPmRmtDetail().getTpSpeed());
				String duplex = getDuplexDesc(card.getPmRmtDetail().getTpDuplex());
				lblDuplSpeed.setText(getDuplSpeedDesc(speed, duplex));
			} 
		}
	}	
	
	/**
	 * When either part equals the negotiating text, the single negotiating text is returned
	 * instead of a joined pair.
	 */
	private String getDuplSpeedDesc(String speed, String duplex) {
		if (!Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(speed) 
				&& !Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(duplex)) {
			return speed + " " + duplex;
		} 
		
		return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
	}
	
	/**
	 * Status codes read back from the model: 3 is 10 Mbps, 4 is 100 Mbps, 5 is 1000 Mbps; null or
	 * any other code reads as negotiating.
	 */
	private String getSpeedDesc(Integer speed) {
		
		if (speed == null) return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");			
			
		switch (speed) {			
			case 3: return Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"); 
			case 4: return Utils.getResourceString("GUI_COMMON_LABEL_100MBPS");
			case 5: return Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");			
		}
		return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
	}

	/**
	 * Status codes: 3 is full duplex, 4 is half duplex; null or any other code reads as
	 * negotiating.
	 */
	private String getDuplexDesc(Integer duplex) {
		if (duplex == null) return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
			
		switch (duplex) {
			case 3: return Utils.getResourceString("GUI_COMMON_LABEL_FDX");
			case 4: return Utils.getResourceString("GUI_COMMON_LABEL_HDX");
		}
		return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
	}
	
	/**
	 * The label shows the text of the selected forced button.
	 */
	private void switchDuplSpeed() {
		if (rdbForceHMFDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceHMFDX.getText());
		} else if (rdbForceTMFDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceTMFDX.getText());
		} else if (rdbForceHMHDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceHMHDX.getText());
		} else if (rdbForceTMHDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceTMHDX.getText());
		} else {
			// A ButtonGroup starts with nothing selected, so before the first load this branch can
			// run; the label then gets a single space.
			lblDuplSpeed.setText(" ");
		}
	}
	
	private void switchDupl() {
		if (rdbForceFDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceFDX.getText());
		} else if (rdbForceHDX.isSelected()) {
			lblDuplSpeed.setText(rdbForceHDX.getText());
		} else {
			lblDuplSpeed.setText(" ");
		}
	}
	
	/**
	 * Reloads only the visible tab.
	 */
	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Index 2 assumes dmiUI exists, which holds whenever the DMI tab is present to be selected.
	 */
	public void updateUIValues(int index) {
		switch(index) {
		case 0: 
			updateUIValues();
			break;
		case 1: 
			counterUI.updateUIValues();
			break;
		case 2:
			dmiUI.updateUIValues();
			break;
	}
	}
	
	/**
	 * Main-tab loader: fills widgets from the local or remote detail object, syncs the visible
	 * card and label, sets enabled state from card.isReadOnly(), then clears uiChanged. With no
	 * card, or no detail object for the chosen side, the widgets keep their values but uiChanged
	 * is still cleared.
	 */
	public void updateUIValues() {
		if (card != null) {
			if (loc_rmt == 1 && card.getPmLocDetail() != null) {
				PMefgLocDetail detail = card.getPmLocDetail();
				if (portType == 2) {
					
					// The connector code is unboxed with intValue() and mapped to display text by
					// CpsConnector.
					tfdMediaConn.setText(CpsConnector.getConnectorDescr(detail.getTpConnB().intValue()));
					
					int tpLink = detail.getTpLink();				
					if (tpLink == 1) {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
					} else {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
					}
					
					int tpAutoNegot = detail.getTpAutoNegot();
					edpAutoNego.setValue(tpAutoNegot);
					
					// An auto-negotiation value of 1 means enabled: the advertise toggles are
					// loaded from the model.
					if (tpAutoNegot == 1) {
						edpKMFDX.setValue(detail.getTpAdv1000FDX());
						edpHMFDX.setValue(detail.getTpAdv100FDX());
						edpHMHDX.setValue(detail.getTpAdv100HDX());
						edpTMFDX.setValue(detail.getTpAdv10FDX());
						edpTMHDX.setValue(detail.getTpAdv10HDX());
						
						// Preselects a forced choice so the forced card already has a selection if
						// the user then disables auto-negotiation.
						rdbForceTMHDX.setSelected(true);
					} else {
						// Forced mode decodes duplex 1 as full, anything else as half, and speed 1
						// as 10 Mbps, anything else as 100 Mbps. Example: tpDuplex 2 and tpSpeed 2
						// select rdbForceHMHDX.
						int tpDuplex = detail.getTpDuplex();
						int tpSpeed = detail.getTpSpeed();
						
						if (tpDuplex == 1) {
							if (tpSpeed == 1) {
								rdbForceTMFDX.setSelected(true);
							} else {
								rdbForceHMFDX.setSelected(true);
							}
						} else {
							if (tpSpeed == 1) {
								rdbForceTMHDX.setSelected(true);
							} else {
								rdbForceHMHDX.setSelected(true);
							}
						}					
						
						// In forced mode the advertise toggles are all shown as enabled, since the
						// model's advertise values are not read in this branch.
						edpKMFDX.setEnableSelected();
						edpHMFDX.setEnableSelected();
						edpHMHDX.setEnableSelected();
						edpTMFDX.setEnableSelected();
						edpTMHDX.setEnableSelected();
					}
				
					cobTxRxPairs.setSelectedValue(detail.getTpCross());
					cobPauseAdv.setSelectedValue(detail.getTpPause());
					edpQosPause.setValue(detail.getTpQosPause());
					edpSACConfig.setValue(detail.getTpSacEnable());
					int tpSacStatus = detail.getTpSacStatus();
					if(tpSacStatus == 1) {
						lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CHANGED"));
					}
					else {
						lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CONSTANT"));
					}
				} else {
					// Fiber port: the connector comes from the fiber connector attribute instead.
					tfdMediaConn.setText(CpsConnector.getConnectorDescr(detail.getFiberConnA().intValue()));
					
					int fiberLink = detail.getFiberLink();
					if (fiberLink == 1) {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
					} else {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
					}
					
					int fiberAutoNegot = detail.getFiberAutoNegot();					
					edpAutoNego.setValue(fiberAutoNegot);
					
					// Fiber duplex is decoded like the Tp one: 1 selects full duplex, anything
					// else half; with auto-negotiation on, half duplex is preselected.
					if (fiberAutoNegot == 1) {
						rdbForceHDX.setSelected(true);
					} else {
						int fiberDuplex = detail.getFiberDuplex();
						if (fiberDuplex == 1) {
							rdbForceFDX.setSelected(true);
						} else {
							rdbForceHDX.setSelected(true);
						}
					}
										
					cobPauseAdv.setSelectedValue(detail.getFiberPause());
					edpQosPause.setValue(detail.getFiberQosPause());
					edpSACConfig.setValue(detail.getFiberSacEnable());
					int fiberSacStatus = detail.getFiberSacStatus();
					if(fiberSacStatus == 1) {
						lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CHANGED"));
					}
					else {
						lblSACStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CONSTANT"));
					}
				}
				
				// Called after all values are set, so the card and the label match the
				// auto-negotiation value just loaded.
				switchAutoNegoCard();
			} else if (loc_rmt == 2 && card.getPmRmtDetail() != null) {
				PMefgRmtDetail detail = card.getPmRmtDetail();
				if (portType == 2) {
					int tpLink = detail.getTpLink();				
					if (tpLink == 1) {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
					} else {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
					}
					
					int tpAutoNegot = detail.getTpAutoNegot();
					edpAutoNego.setValue(tpAutoNegot);
					
					if (tpAutoNegot == 1) {
						edpKMFDX.setValue(detail.getTpAdv1000FDX());
						edpHMFDX.setValue(detail.getTpAdv100FDX());
						edpHMHDX.setValue(detail.getTpAdv100HDX());
						edpTMFDX.setValue(detail.getTpAdv10FDX());
						edpTMHDX.setValue(detail.getTpAdv10HDX());
						
						rdbForceTMHDX.setSelected(true);
					} else {
						int tpDuplex = detail.getTpDuplex();
						int tpSpeed = detail.getTpSpeed();
						
						if (tpDuplex == 1) {
							if (tpSpeed == 1) {
								rdbForceTMFDX.setSelected(true);
							} else {
								rdbForceHMFDX.setSelected(true);
							}
						} else {
							if (tpSpeed == 1) {
								rdbForceTMHDX.setSelected(true);
							} else {
								rdbForceHMHDX.setSelected(true);
							}
						}					
						
						edpKMFDX.setEnableSelected();
						edpHMFDX.setEnableSelected();
						edpHMHDX.setEnableSelected();
						edpTMFDX.setEnableSelected();
						edpTMHDX.setEnableSelected();
					}
				
					cobTxRxPairs.setSelectedValue(detail.getTpCross());
					cobPauseAdv.setSelectedValue(detail.getTpPause());
					edpQosPause.setValue(detail.getTpQosPause());
					// Remote fiber has no card panel, so only the remote twisted-pair path syncs
					// the cards.
					switchAutoNegoCard();					
				} else {
					// Remote fiber loads only link, auto-negotiation, pause and QoS pause; no
					// connector or SAC widgets are shown for the remote side.
					int fiberLink = detail.getFiberLink();
					if (fiberLink == 1) {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
					} else {
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
					}
					
					int fiberAutoNegot = detail.getFiberAutoNegot();
					edpAutoNego.setValue(fiberAutoNegot);					
					cobPauseAdv.setSelectedValue(detail.getFiberPause());
					edpQosPause.setValue(detail.getFiberQosPause());
				}
			}
			
			// Read-only cards disable the editable widgets and the inherited save button;
			// otherwise they are re-enabled, so this runs on every load.
			if (card.isReadOnly()) {
				edpAutoNego.setEnabledAll(false);
				edpKMFDX.setEnabledAll(false);
				edpKMHDX.setEnabledAll(false);
				edpHMFDX.setEnabledAll(false);
				edpHMHDX.setEnabledAll(false);
				edpTMFDX.setEnabledAll(false);
				edpTMHDX.setEnabledAll(false);
				rdbForceTMFDX.setEnabled(false);
				rdbForceHMFDX.setEnabled(false);
				rdbForceTMHDX.setEnabled(false);
				rdbForceHMHDX.setEnabled(false);
				cobTxRxPairs.setEnabled(false);
				cobPauseAdv.setEnabled(false);
				edpQosPause.setEnabled(false);
				edpSACConfig.setEnabled(false);
				
				btnSave.setEnabled(false);
			} else {
				edpAutoNego.setEnabledAll(true);
				edpKMFDX.setEnabledAll(true);
				edpKMHDX.setEnabledAll(true);
				edpHMFDX.setEnabledAll(true);
				edpHMHDX.setEnabledAll(true);
				edpTMFDX.setEnabledAll(true);
				edpTMHDX.setEnabledAll(true);
				rdbForceTMFDX.setEnabled(true);
				rdbForceHMFDX.setEnabled(true);
				rdbForceTMHDX.setEnabled(true);
				rdbForceHMHDX.setEnabled(true);
				cobTxRxPairs.setEnabled(true);
				cobPauseAdv.setEnabled(true);
				edpQosPause.setEnabled(true);
				edpSACConfig.setEnabled(true);
				
				btnSave.setEnabled(true);
			}
			super.updateUIValues();
		}
		// Placed after loading so that a freshly loaded panel always counts as unedited.
		uiChanged = false;
	}
	
	/**
	 * Keeps the DMI tab in step with the summary data, for portType 1 only. A transceiver counts
	 * as present when the bit rate is non-null and non-zero; DMI counts as present when the RX
	 * power alarm is non-null and not 2. Example: bit rate 0 and alarm 2 remove an existing DMI
	 * tab.
	 */
	private void updateDMI() {
		if (portType == 1 && card.getPmSummary() != null) {
			Integer bitRate = null;
			if (loc_rmt == 1) {
				bitRate = card.getPmSummary().getDmiBitRate();
			} else {
				bitRate = card.getPmSummary().getRmtDmiBitRate();
			}
			boolean isXcvr = (bitRate != null && bitRate != 0) ? true : false;
			
			Integer rxPwrAlarm = null;
			if (loc_rmt == 1) {
				rxPwrAlarm = card.getPmSummary().getDmiRxPowerAlarm();
			} else {
				rxPwrAlarm = card.getPmSummary().getRmtDmiRxPowerAlarm();
			}
			
			boolean isDMI = (rxPwrAlarm != null && rxPwrAlarm != 2) ? true : false;
			
			if(!isDMI && !isXcvr) {
				if(dmiUI != null) {
					// The DMI tab is always appended last, so removing the last tab removes it.
					tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1); 
					dmiUI = null;
				}
			} else if(dmiUI != null) {
				dmiUI.updateStatus(isXcvr, isDMI);
			} else {
				// The first time either flag holds, the DMI tab is created and appended.
				dmiUI = new PortCmefg100DMIUI(card, portType, loc_rmt, isXcvr, isDMI);
				tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			}
		}
	}
	
	/**
	 * portType 2 registers every twisted-pair widget together with pause, QoS pause and SAC. Other
	 * port types register pause, QoS pause and SAC, and the local side also registers
	 * auto-negotiation, edpKMHDX and the FDX/HDX buttons.
	 */
	private void registerEditableComponents() {
		if (portType == 2) { 
			registerEditableComponent(edpAutoNego);
			registerEditableComponent(edpKMFDX);
			registerEditableComponent(edpKMHDX);
			registerEditableComponent(edpHMFDX);
			registerEditableComponent(edpHMHDX);
			registerEditableComponent(edpTMFDX);
			registerEditableComponent(edpTMHDX);
			registerEditableComponent(rdbForceTMFDX);
			registerEditableComponent(rdbForceHMFDX);
			registerEditableComponent(rdbForceTMHDX);
			registerEditableComponent(rdbForceHMHDX);
			registerEditableComponent(cobTxRxPairs);
			registerEditableComponent(cobPauseAdv);
			registerEditableComponent(edpQosPause);
			registerEditableComponent(edpSACConfig);
		} else { 
			registerEditableComponent(cobPauseAdv);
			registerEditableComponent(edpQosPause);
			registerEditableComponent(edpSACConfig);
			if (loc_rmt == 1) {
				registerEditableComponent(edpAutoNego);
				registerEditableComponent(edpKMHDX);
				registerEditableComponent(rdbForceFDX);
				registerEditableComponent(rdbForceHDX);
			}
		}
	}
	
	/**
	 * Writes the main-tab widgets back into the cached detail object of the chosen side through
	 * its setters, then clears uiChanged. Forced choices use duplex 1 for full and 2 for half, and
	 * speed 1 for 10 Mbps and 2 for 100 Mbps. Example: rdbForceHMFDX writes duplex 1 and speed 2.
	 */
	public void updateMOValues() {
		if (card != null) {
				if (loc_rmt == 1 && card.getPmLocDetail() != null) {
					PMefgLocDetail detail = card.getPmLocDetail();
					if (portType == 2) {
						detail.setTpAutoNegot(edpAutoNego.getValue());
						
						// Advertised values are written only when auto-negotiation is enabled and
						// the auto card is showing; forced values only when it is disabled and the
						// forced card is showing. Because switchAutoNegoCard sets the flag
						// together with the card, the two agree after any toggle.
						if (edpAutoNego.isEnableSelected() && isAutoDulpSpd) {
							detail.setTpAdv1000FDX(edpKMFDX.getValue());
							detail.setTpAdv100FDX(edpHMFDX.getValue());
							detail.setTpAdv100HDX(edpHMHDX.getValue());
							detail.setTpAdv10FDX(edpTMFDX.getValue());
							detail.setTpAdv10HDX(edpTMHDX.getValue());
						} else if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd) {
							// The ButtonGroup allows only one selected button, so at most one of
							// these four blocks writes.
							if (rdbForceTMFDX.isSelected()) { 
								detail.setTpDuplex(1);
								detail.setTpSpeed(1);
							}
							if (rdbForceHMFDX.isSelected()) {
								detail.setTpDuplex(1);
								detail.setTpSpeed(2);
							}
							if (rdbForceTMHDX.isSelected()) {
								detail.setTpDuplex(2);
								detail.setTpSpeed(1);
							}
							if (rdbForceHMHDX.isSelected()) {
								detail.setTpDuplex(2);
								detail.setTpSpeed(2);
							}							
						}
						
						detail.setTpCross(cobTxRxPairs.getSelectedValue());
						detail.setTpPause(cobPauseAdv.getSelectedValue());
						detail.setTpQosPause(edpQosPause.getValue());
						detail.setTpSacEnable(edpSACConfig.getValue());
					} else {						
						// Local fiber writes auto-negotiation, forced duplex, pause, QoS pause and
						// SAC enable.
						detail.setFiberAutoNegot(edpAutoNego.getValue());
						
						if (edpAutoNego.isEnableSelected() && isAutoDulpSpd) {
							// nothing to store for fiber auto-negotiation
						} else if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd) {
							if (rdbForceFDX.isSelected()) {
								detail.setFiberDuplex(1);
							}
							
							if (rdbForceHDX.isSelected()) {
								detail.setFiberDuplex(2);
							}
						}

						detail.setFiberPause(cobPauseAdv.getSelectedValue());
						detail.setFiberQosPause(edpQosPause.getValue());		
						detail.setFiberSacEnable(edpSACConfig.getValue());
					}
					
					// Re-syncs the card and label with the values just written.
					switchAutoNegoCard();					
				} else if (loc_rmt == 2 && card.getPmRmtDetail() != null) {
					PMefgRmtDetail detail = card.getPmRmtDetail();
					
					if (portType == 2) {
						detail.setTpAutoNegot(edpAutoNego.getValue());
						
						// Remote twisted pair follows the same rules as local, except that no SAC
						// value is written for the remote side.
						if (edpAutoNego.isEnableSelected() && isAutoDulpSpd) {
							detail.setTpAdv1000FDX(edpKMFDX.getValue());
							detail.setTpAdv100FDX(edpHMFDX.getValue());
							detail.setTpAdv100HDX(edpHMHDX.getValue());
							detail.setTpAdv10FDX(edpTMFDX.getValue());
							detail.setTpAdv10HDX(edpTMHDX.getValue());
						} else if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd) {
							if (rdbForceTMFDX.isSelected()) { 
								detail.setTpDuplex(1);
								detail.setTpSpeed(1);
							}
							if (rdbForceHMFDX.isSelected()) {
								detail.setTpDuplex(1);
								detail.setTpSpeed(2);
							}
							if (rdbForceTMHDX.isSelected()) {
								detail.setTpDuplex(2);
								detail.setTpSpeed(1);
							}
							if (rdbForceHMHDX.isSelected()) {
								detail.setTpDuplex(2);
								detail.setTpSpeed(2);
							}							
						}
						
						detail.setTpCross(cobTxRxPairs.getSelectedValue());
						detail.setTpPause(cobPauseAdv.getSelectedValue());
						detail.setTpQosPause(edpQosPause.getValue());
						
						switchAutoNegoCard();						
					} else {
						// Remote fiber writes only auto-negotiation, pause and QoS pause, matching
						// what updateUIValues loads for it.
						detail.setFiberAutoNegot(edpAutoNego.getValue());
						detail.setFiberPause(cobPauseAdv.getSelectedValue());
						detail.setFiberQosPause(edpQosPause.getValue());
					}
				} 
		}		
		// Cleared even when nothing was written, because card or the detail object was missing.
		uiChanged = false;
	}
	
	public void addMOListeners() {
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Tab 0 listens to the detail object of its side; tabs 1 and 2 delegate to their own panels.
	 * The summary object is registered for every index, so DMI changes arrive whichever tab is
	 * showing.
	 */
	public void addMOListeners(int index) {
		switch (index) {
			case 0:
				if (card != null) {
					if (loc_rmt == 1) {
						addMOListener(card.getPmLocDetail());					
					} else {
						addMOListener(card.getPmRmtDetail());
					}
				}
				break;
			
			case 1: 
				counterUI.addMOListeners();
				break;
			case 2: 
				dmiUI.addMOListeners();
				break;
					
		}
		addMOListener(card.getPmSummary());
	}
	
	public void removeMOListeners() {
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Detaches the tab-specific listeners, then calls super.removeMOListeners() for every index,
	 * matching addMOListeners, which adds the summary listener for every index.
	 */
	public void removeMOListeners(int index) {
		switch (index) {
			case 0: 
				super.removeMOListeners();
				break;
			case 1: 
				counterUI.removeMOListeners();
				break;
			case 2:
				dmiUI.removeMOListeners();
				break;
		}
		super.removeMOListeners();
	}
	
	/**
	 * Reacts only to attribute-change events; all widget work is deferred to the AWT event thread
	 * with invokeLater.
	 */
	public void onEvent(final MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					// With unsaved edits the user is asked first: YES reloads the main tab from
					// the model and discards the edits, any other answer keeps them. Without edits
					// the main tab reloads at once, whatever tab is visible.
					if (uiChanged) {
						int result = UIUtils.showMOChangedMsg();
						if(result == JOptionPane.YES_OPTION) updateUIValues();
					} else {
						updateUIValues();
				
					}
					
					// Runs whatever the answer above was, so a change in the summary object always
					// re-checks whether the DMI tab should exist.
					if(event.getSource().equals(card.getPmSummary())) updateDMI();
				}
			});
		}
	}
}
