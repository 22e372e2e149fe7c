/*
 * Builds and drives a Swing detail view for one port of an MCfbrm105 card, with a main settings
 * tab, a counters tab and, when a transceiver or DMI data is found, a third DMI tab. The
 * constructor picks the local or a remote switch, caches that port's summary, detail and static
 * model objects, builds the widgets, then fills them from the detail object; updateMOValues later
 * writes the widgets back to it. Port mode, form factor, firmware revision and the local/remote
 * position decide which panels and list entries exist and which are shown or locked. The uiChanged
 * flag links tab switching, saving and model events: leaving a changed tab offers to save, model
 * listeners move with the selected tab, and attribute events refresh the view on the Swing event
 * thread.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrm105Switch;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmCardSummary;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPort;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPortDetail;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPortStatic;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPortSummary;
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
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class PortCfbrm105UI extends PortAbstractUI implements DetailUI {

	private static final Log log = LogFactory.getLog(PortCfbrm105UI.class);
	
    /**
     * Names of the two cards in autoNegoCardPanel: the advertised-capability checkboxes, used
     * while auto-negotiation is enabled, and the forced speed/duplex radios, used when it is
     * disabled.
     */
    private static final String CARD_AUTO_DUPL_SPEED = "CARD_AUTO_DUPL_SPEED";
	private static final String CARD_FORCE_DUPL_SPEED = "CARD_FORCE_DUPL_SPEED";

	/**
	 * Item count that both rate lists hold on form factors 7, 8 and 9 once the nine 100Mbps to
	 * 900Mbps entries are removed. Those lists are built with 32 items, and 32 - 9 = 23, so
	 * updateUIValues tests "count > 23" to trim only on its first run.
	 */
	private final static int  RATELIMBASECNT = 23;
	
	private JTextField _connText;    
	private JLabel _link;    
	private JTextField _portText;  // 10 Mbps, 100 Mbps, 1000 Mbps
	private JLabel lblDuplSpeed = new JLabel();		// duplex and speed
	private JLabel lblforceDuplSpeed = new JLabel();		// duplex and speed

	
	private FPComboBox _manageIP;
	private FPComboBox _adminDown;
	private FPComboBox _oamModeStatus;
	private FPComboBox _rmtOamLoopback;
	
	private FPComboBox _vlanStatusCombo;
	private FPComboBox _portSFPModeCombo;
	private JPanel portModeSFPBox;
	private JPanel vlanStatusBox;
	
	private BorderedPanel _AutoNego;
	private JLabel lblAutoNego = new JLabel();
    
	private JPanel pauseBox;
	private JPanel farEndFaultPanel;
	private JPanel speedDpxPanel;
	private JPanel rli;
	
	private EnableDisablePanel _noLpbkReq = new EnableDisablePanel(Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"), Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));	
	private EnableDisablePanel _forceAutoUpgrade = new EnableDisablePanel(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_EN"), Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_DIS"));	
	private EnableDisablePanel edpFarEndFault = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"), Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));
	
	private JRadioButton rdbForceFDX = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
	private JRadioButton rdbForceHDX = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));

	private JTextField _vct0Stat;
	private JTextField _vct0Len;
	private JTextField _vct1Stat;
	private JTextField _vct1Len;
	
	private JTextField _vct2Stat;
	private JTextField _vct2Len;
	private JTextField _vct3Stat;
	private JTextField _vct3Len;
	
	private JPanel _vctGrpBox;
	private JPanel _vct0LenPanel;
	private JPanel _vct0StatPanel;
	private JPanel _vct1LenPanel;
	private JPanel _vct1StatPanel; 
	private JPanel _vct2LenPanel;
	private JPanel _vct2StatPanel;
	private JPanel _vct3LenPanel;
	private JPanel _vct3StatPanel; 
	

	private JButton _cableTestBtn;

	private EnableDisablePanel edpAutoNego = new EnableDisablePanel(2, Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	
    private JPanel _autoNegoPanel;
	private JPanel autoNegoCardPanel = new JPanel();
	/**
	 * True while the auto-negotiation card is showing. Only switchAutoNegoCard sets it, and
	 * updateMOValues checks it so that advertised capabilities are written only when the checkbox
	 * and the visible card agree on enabled, and forced speed only when both agree on disabled.
	 */
	private boolean isAutoDulpSpd = true;

	private JRadioButton _force10HDX;
	private JRadioButton _force10FDX;
	private JRadioButton _force100HDX;
	private JRadioButton _force100FDX;
	
	private FPComboBox _pauseType;
	private EnableDisablePanel _10HDX   = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"),  Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"));
	private EnableDisablePanel _10FDX   = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"),  Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"));
	private EnableDisablePanel _100HDX  = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"), Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"));
	private EnableDisablePanel _100FDX  = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"), Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"));
	private EnableDisablePanel _1000FDX = new EnableDisablePanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"),Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"));
	
	private JPanel _10HDXPanel;
	private JPanel _100HDXPanel;
	private JPanel _1000HDXPanel;
	private JPanel _10FDXPanel;
	private JPanel _100FDXPanel;
	private JPanel _1000FDXPanel;
	
	private FPComboBox _mdi;
	private JPanel _mdipPanel;
	
	private FPComboBox _EgrRateLim;
	private FPComboBox _Pr0IgrRateLim;
	private FPComboBox _Pr1IgrRateLim;
	private FPComboBox _Pr2IgrRateLim;
	private FPComboBox _Pr3IgrRateLim;
	private FPComboBox _RateMode;
    private JPanel _IRLPanel;
    private JPanel _IRLPanel1;
    private JPanel _IRLPanel2;
    private JPanel _IRLPanel3;
	
    private JPanel _linkmManagementBox;
    private JPanel RMPanel;
    
	/**
	 * Model objects for the chosen switch and port. They are resolved once in the constructor, and
	 * every update and save method reads or writes them.
	 */
	private MCfbrm105 card;
	private PCfbrm105Switch theSwitch;
	private PCfbrmPort thePort;
	private PCfbrmPortSummary portSummary;
	private PCfbrmPortDetail portDetail;
	private PCfbrmCardSummary cardSummary;
	private PCfbrmPortStatic portStatic;
	
	/**
	 * Copied from the card summary before initComponents runs, because getMainPanel builds
	 * different rate lists from it; 7, 8 and 9 are the values tested throughout.
	 */
	private int formFactor;
	/**
	 * Read from the port detail before the widgets are built. Branches use 1 and 3 for copper with
	 * auto-negotiation, 2 for 100M fiber, 4 for 1000M SFP and 5 for SGMII. updateUIValues re-reads
	 * it when the SFP port-mode combo applies.
	 */
	private int portMode;
	/**
	 * One-based port number as passed in. The switch's port list is read at portIdx - 1, and on
	 * form factors 7 and 8 only ports above 1 get the SFP port-mode combo.
	 */
	private int portIdx;
	/**
	 * Chooses the switch: 1 is local, 3 the first remote, 4 the second remote (or the first when
	 * there is no second), and any other value falls back to local. Remote loopback and force auto
	 * upgrade are handled only when it is 1.
	 */
	private int loc_rmt;
	/**
	 * Firmware revision, read once in the constructor. Revisions above 74, or from 48 to 57,
	 * enable the VLAN status and SFP port-mode controls: 50 and 80 qualify, 60 does not.
	 */
	private int _fwRev;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	private PortCfbrm105CountersUI counterUI;
	/**
	 * Null until updateDMI adds the DMI tab, and set back to null when that tab is removed. While
	 * present it is the tab at index 2, the index that the tab switches below handle.
	 */
	private PortCfbrm105DMIUI dmiUI;
	
	/**
	 * portMode, formFactor and _fwRev must be read before initComponents, because the layout
	 * depends on them. updateDMI runs last so that a DMI tab is appended after the main and
	 * counters tabs and lands at index 2.
	 */
	public PortCfbrm105UI(MCfbrm105 card, int portIdx, int loc_rmt) {
		super(card);
		
		this.card = card;
		this.portIdx = portIdx;
		this.loc_rmt = loc_rmt; 
		
		switch(loc_rmt) {
		case 1:
			theSwitch = card.getLocalSwitch();
			break;
		case 3:
			theSwitch = card.getRmt1();
			break;
		// When the card has no second remote switch, position 4 shows the first remote instead of
		// failing on a null switch.
		case 4:
			if (card.getRmt2() != null) {
				theSwitch = card.getRmt2();
			} else {
				theSwitch = card.getRmt1();
			}
			break;
		default:
			theSwitch = card.getLocalSwitch();
			break;
		
		}
		
		// portIdx is one-based, so port 1 reads element 0.
		thePort = theSwitch.getPort(portIdx - 1);
		portSummary = thePort.getSummary();
		portDetail = thePort.getDetail();
		portStatic = thePort.getPStatic();
		
		cardSummary = theSwitch.getPcCardSummary();
		
		// These values are unboxed with intValue, so the detail, summary and card detail must
		// already hold them when the view is built.
		portMode = portDetail.getModePTbl().intValue();
		formFactor = cardSummary.getFormFactorSTbl().intValue();
		_fwRev = theSwitch.getPcCardDetail().getFirmwareRevSTbl().intValue();
		initComponents();
		updateUIValues();
		updateDMI();
	}
	
	/**
	 * Puts the tabbed pane in the centre, adds the main and counters tabs, hooks tab changes, then
	 * registers editable controls and attaches model listeners for the tab that starts selected,
	 * which is the main tab.
	 */
	private void initComponents() {


		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		if(card != null) {
			counterUI = new PortCfbrm105CountersUI(card, portIdx, loc_rmt);
			tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"), counterUI);
		}
		
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			
			// The outgoing tab's pending edits are settled and its listeners dropped before the
			// target tab reloads from the model. Its listeners are attached only after that
			// refresh, so it starts listening with fresh values.
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				// offer to save changes, then remove listeners for this tab
				checkSwitchTab(e);
				removeMOListeners(tabbedPane.getSelectedIndex());
				// update UI values first
				updateUIValues(e.getTargetIndex());
				// then add listeners for a new tab
				addMOListeners(e.getTargetIndex());
			}
		});
		
		registerEditableComponents();
		addMOListeners();
	}
	
	/**
	 * Looks at the tab still selected, before the switch. On the main or DMI tab with unsaved
	 * edits the user is asked, and only a YES saves. Any other answer leaves the edits unsaved and
	 * the switch still goes ahead, after which the reloaded values replace them. The counters tab
	 * has nothing to save.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		
		int selectedIdx = tabbedPane.getSelectedIndex(); // this is currently selected tab
		switch (selectedIdx) {
		case 0:
			// main tab
			if(uiChanged) {
 
				int result = UIUtils.showUIChangedMsg();
				
				if(result == JOptionPane.YES_OPTION) {
					// User wants to save changes
					saveAll();
				}
				
			} 
			break;
		case 2:
			if(dmiUI.isUiChanged()) {
 
				int result = UIUtils.showUIChangedMsg();
 
				if(result == JOptionPane.YES_OPTION) {
					// User wants to save changes
					dmiUI.save();
				}			
			}
			break;
		default:
			// counters - no need to save values
			break;
		}
	}
 
	/**
	 * Builds the main tab as vertical rows: a status row (connector, link, duplex/speed, port
	 * mode), port settings with the cable test box, a fiber far-end-fault and duplex row for port
	 * mode 2 only, link management with VLAN status and SFP mode, and bandwidth allocation. The
	 * superclass panels and buttons follow. Which widgets exist depends on portMode, formFactor
	 * and loc_rmt, all set before this runs.
	 */
	private JPanel getMainPanel() {
		
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel borderedPanel = null;
		
//		1st row of components:
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		JPanel fiberConnPanel= new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONNECTOR"));
		_connText = AppUtils.createConnectorDescrField();
		_connText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_connText);
		pan1.add(fiberConnPanel);


		JPanel linkPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		_link = new JLabel("N/A");
		linkPanel.add(_link);
		pan1.add(linkPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		borderedPanel.add(lblDuplSpeed);
		pan1.add(borderedPanel);

		_AutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
		_AutoNego.add(lblAutoNego);
		pan1.add(_AutoNego);
		
		// Starts hidden. updateUIValues shows it only for port mode 4, where it replaces the link
		// management box with a fixed auto-negotiation text.
		_AutoNego.setVisible(false);
		
		JPanel portModeBox= new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE"));
		_portText = Utils.createNonEditJTextField(11);
		portModeBox.add(_portText);
		pan1.add(portModeBox);	
		
//	2nd row of components
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		JPanel managementBox= new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_PORT_SETTINGS"));
		pan2.add(managementBox);

		JPanel pan2a = new JPanel ();
		pan2a.setLayout( new BoxLayout(pan2a, BoxLayout.Y_AXIS));
		managementBox.add(pan2a);
		
/* 2A row of components */
		JPanel pan22 = new JPanel();
		pan22.setLayout( new FlowLayout(FlowLayout.LEFT, 5, 0));

		JPanel manIPPanel = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP"));
		_manageIP = new FPComboBox();
		_manageIP.addItem(Utils.getResourceString("GUI_SFBRM100_PASS"));
		_manageIP.addItem(Utils.getResourceString("GUI_SFBRM100_BLOCK"));
		_manageIP.setAlignmentX(Component.LEFT_ALIGNMENT);
		_manageIP.setBackground(Color.white);
		manIPPanel.add(_manageIP);
		pan22.add(manIPPanel);		

		
		JPanel adminPanel= new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_ADMIN_STATE"));
		_adminDown = new FPComboBox();
		_adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
		_adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
		_adminDown.setAlignmentX(Component.LEFT_ALIGNMENT);
		_adminDown.setBackground(Color.white);
		adminPanel.add(_adminDown);
		pan22.add(adminPanel);

		JPanel oamStatusPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_OAM_MODE_STATUS"));
		_oamModeStatus = new FPComboBox();
		_oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
		_oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
		_oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
		_oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
		oamStatusPanel.add(_oamModeStatus);
		pan22.add(oamStatusPanel);
	
		pan2a.add(pan22);

/* 2B row of components */		
		JPanel pan23 = new JPanel ();
		pan23.setLayout( new FlowLayout(FlowLayout.LEFT, 5, 0));

		JPanel loopbackPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_LOOPBACK_MANG"));		
 		pan23.add(loopbackPanel);

 		JPanel pan231 = new JPanel();
		// A single-column grid that stacks the remote loopback and ignore-loopback panels inside
		// the loopback box.
		pan231.setLayout( new GridLayout(0, 1, 0, 0));
		pan2a.add(pan23);
 		

 		rli = new BorderedPanel( Utils.getResourceString("GUI_CFBRM105_LABEL_REMLPI"));
 		_rmtOamLoopback = new FPComboBox();
		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_COMMON_OAM"));
		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_CMEFG100_OAM_ALP"));		
		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
		rli.add(_rmtOamLoopback);
		pan231.add(rli);
 		loopbackPanel.add(pan231);
 		
		JPanel rlr = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_IGNORE_LOOPBACK"));
		rlr.add(_noLpbkReq);
 		pan231.add(rlr);
 		
 		// Force auto upgrade is placed only on the local switch's view. updateUIValues and
 		// updateMOValues also read and write its value only when loc_rmt is 1.
 		if(loc_rmt == 1)
 		{
 			JPanel fau = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE"));
 	 		fau.add(_forceAutoUpgrade);
 	 		pan23.add(fau);
		}
 		
		_vctGrpBox = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
		_vctGrpBox.setLayout(new BoxLayout(_vctGrpBox, BoxLayout.X_AXIS));
		
		JPanel vctPanel = new JPanel();
		// Five rows of two: status and distance for pairs 0 to 3, then the test button. Pairs 2
		// and 3 are filled only for port mode 3.
		vctPanel.setLayout(new GridLayout2(5,2,0,0));
 		
		_vct0Stat = Utils.createNonEditJTextField(10);
		_vct0StatPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS")); 
		_vct0Stat.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0StatPanel.add(_vct0Stat);
		vctPanel.add(_vct0StatPanel);
		
		_vct0Len = Utils.createNonEditJTextField(10);
		_vct0Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct0LenPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
		_vct0Len.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0LenPanel.add(_vct0Len);
		vctPanel.add(_vct0LenPanel);
		
		_vct1Stat = Utils.createNonEditJTextField(10);
		_vct1StatPanel =new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS")); 
		_vct1Stat.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1StatPanel.add( _vct1Stat);
		vctPanel.add(_vct1StatPanel);
		
		_vct1Len = Utils.createNonEditJTextField(10);
		_vct1Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct1LenPanel =new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST")); 
		_vct1Len.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1LenPanel.add(_vct1Len);
		vctPanel.add(_vct1LenPanel);
		
		_vct2Stat = Utils.createNonEditJTextField(10);
		_vct2StatPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2");
		_vct2StatPanel.add(_vct2Stat);
		vctPanel.add(_vct2StatPanel);
		
		
		_vct2Len = Utils.createNonEditJTextField(10);
		_vct2Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct2LenPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2");
		_vct2LenPanel.add(_vct2Len);
		vctPanel.add(_vct2LenPanel);
		
		_vct3Stat = Utils.createNonEditJTextField(10);
		_vct3StatPanel =new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3");
		_vct3StatPanel.add( _vct3Stat);       
		vctPanel.add(_vct3StatPanel);
		
		_vct3Len = Utils.createNonEditJTextField(10);
		_vct3Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct3LenPanel = new JPanel();
		_vct3LenPanel =new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3");
		_vct3LenPanel.add(_vct3Len);
		vctPanel.add(_vct3LenPanel);

		_cableTestBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
		_cableTestBtn.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
		
		vctPanel.add(_cableTestBtn);

		_vctGrpBox.add(vctPanel);
		
		// Only asks the model to start a cable test; nothing is shown here. Results appear when
		// updateUIValues next reads the VCT status and length fields.
		_cableTestBtn.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				portDetail.vctStart();		
			}
		});
		
		pan2.add(_vctGrpBox);

//	2_5 row of components - Fiber Far end fault & force FDX/HDX
		JPanel pan2_5 = Utils.createFixedHeightJPanel();
		pan2_5.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		// Makes forced FDX and HDX exclusive for the fiber row. The local variable is later
		// pointed at a new group, so the copper radios do not share this one.
		ButtonGroup btnGrp = new ButtonGroup();
		
		farEndFaultPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT"));
		farEndFaultPanel.add(edpFarEndFault);
		pan2_5.add(farEndFaultPanel);
		
		speedDpxPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		speedDpxPanel.setLayout(new GridLayout2(1, 0, 0, 0));
		
		btnGrp.add(rdbForceFDX);
		btnGrp.add(rdbForceHDX);
		rdbForceFDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
		rdbForceHDX.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
		
		speedDpxPanel.add(rdbForceFDX);
		speedDpxPanel.add(rdbForceHDX);
		pan2_5.add(speedDpxPanel);
		
//	3rd row of components
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		_linkmManagementBox = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_LINK_MANG"));
		_linkmManagementBox.setLayout(new BoxLayout(_linkmManagementBox, BoxLayout.Y_AXIS));
		pan3.add( _linkmManagementBox);
		
		JPanel pan3a = new JPanel();
		pan3a.setLayout( new BoxLayout(pan3a, BoxLayout.Y_AXIS));
		
		JPanel pan31 = new JPanel ();
		pan31.setLayout( new FlowLayout(FlowLayout.LEFT));
		
		_linkmManagementBox.add(pan3a);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
		borderedPanel.add(edpAutoNego);
		pan31.add(borderedPanel);
		
		// A new group, so the four forced speed/duplex radios exclude one another but not the
		// fiber FDX/HDX pair.
		btnGrp = new ButtonGroup();
		
		_force10HDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));

		// Each forced radio copies its own text to lblforceDuplSpeed through switchDuplSpeed.
		// registerEditableComponents adds a second listener to each that marks the form changed.
		_force10HDX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchDuplSpeed();
			}});
		btnGrp.add(_force10HDX);


		
		_force10FDX = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
		_force10FDX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchDuplSpeed();
			}});
		btnGrp.add(_force10FDX);

		
		_force100HDX  = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));
		_force100HDX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchDuplSpeed();
			}});
		btnGrp.add(_force100HDX);
		
		
		_force100FDX  = new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
		_force100FDX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchDuplSpeed();
			}});
		btnGrp.add(_force100FDX);
		
		
		// add forceduplspeed
		JPanel panForceDuplSpeed = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		// Two rows and four radios give a 2x2 grid filled row by row: 10M and 100M HDX on top, 10M
		// and 100M FDX below.
		panForceDuplSpeed.setLayout(new GridLayout(2, 0, 0, 0));
		panForceDuplSpeed.add(_force10HDX);
		panForceDuplSpeed.add(_force100HDX);
		panForceDuplSpeed.add(_force10FDX);
		panForceDuplSpeed.add(_force100FDX);

		// add autoduplspeed
		JPanel panAutoDuplSpeed = new JPanel();
		panAutoDuplSpeed.setLayout(new GridLayout(2, 0, 0, 0));
		_10HDXPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX"));
		_10HDXPanel.add(_10HDX);
		panAutoDuplSpeed.add(_10HDXPanel);
		
		_100HDXPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX"));
		_100HDXPanel.add(_100HDX);
		panAutoDuplSpeed.add(_100HDXPanel);
		
		// The 1000 Mbps checkbox gets a panel only for port modes 3 and 4; otherwise _1000FDXPanel
		// stays null, though the _1000FDX checkbox is always created. With five panels in two rows
		// the grid uses three columns.
		if (portMode == 3 || portMode == 4)
		{
			_1000FDXPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"));
			_1000FDXPanel.add(_1000FDX);
			panAutoDuplSpeed.add(_1000FDXPanel);
		}
		
		_10FDXPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX"));
		_10FDXPanel.add(_10FDX);
		panAutoDuplSpeed.add(_10FDXPanel);
		
		_100FDXPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX"));
		_100FDXPanel.add(_100FDX);
		panAutoDuplSpeed.add(_100FDXPanel);

		// add card layout
		autoNegoCardPanel.setLayout(new CardLayout());
		autoNegoCardPanel.add(panAutoDuplSpeed, CARD_AUTO_DUPL_SPEED);
		autoNegoCardPanel.add(panForceDuplSpeed, CARD_FORCE_DUPL_SPEED);

		
		pan31.add(autoNegoCardPanel);
	
		_autoNegoPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
		 
		JPanel pan3b = new JPanel();
		pan3b.setLayout( new BoxLayout(pan3b, BoxLayout.Y_AXIS));
		pan3b.add(pan31);
		pan3a.add(_autoNegoPanel);
		_autoNegoPanel.add(pan3b);
		
		JPanel pan34 = Utils.createFixedHeightJPanel();
		pan34.setLayout(new FlowLayout(FlowLayout.LEFT));

		_mdipPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS")); 
		_mdi = new FPComboBox();
		_mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_MDI"));
		_mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_MDIX"));
		_mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_AUTO"));
		_mdipPanel.add(_mdi);
		pan34.add(_mdipPanel);
			
		pauseBox= new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_PAUSE_TYPE"));
		_pauseType = new FPComboBox();
		_pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_PAUSE_TYPE_SYMMETRIC"));
		_pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_PAUSE_TYPE_ASYMMETRICRX"));
		_pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_PAUSE_TYPE_ASYMMETRICTX"));
		_pauseType.addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
		pauseBox.add(_pauseType);
		pan34.add(pauseBox);
		
		_linkmManagementBox.add(pan34);


		vlanStatusBox =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
		_vlanStatusCombo = new FPComboBox();
		vlanStatusBox.add(_vlanStatusCombo);	
		_vlanStatusCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_DIS"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_FALL"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_CHECK"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_SEC"));
		_vlanStatusCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vlanStatusCombo.setBackground(Color.white);
		pan3.add(vlanStatusBox);

		portModeSFPBox =  new GroupBox(Utils.getResourceString("GUI_CFBRM105_SFP_PMODE"));
		_portSFPModeCombo = new FPComboBox();
		portModeSFPBox.add(_portSFPModeCombo);	
		_portSFPModeCombo.setToolTipText(Utils.getResourceString("GUI_CFBRM105_SFP_TYPE"));
		_portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
		_portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));
		_portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_SFP_SGMII"));
		_portSFPModeCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_portSFPModeCombo.setBackground(Color.white);
		pan3.add(portModeSFPBox);
		
		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		//bandwidth box
		JPanel bandwidthPanel = new BorderedPanel("Bandwidth Allocation");
		pan4.add(bandwidthPanel);
		// grid box
		JPanel pan42 = new JPanel();
		// Three columns: egress, rate mode and priority 0 on the first row, priorities 1 to 3 on
		// the second.
		pan42.setLayout( new GridLayout2(0, 3));
		bandwidthPanel.add(pan42);
		//ERLPanel
		JPanel ERLPanel = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
		_EgrRateLim = new FPComboBox();
		_EgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
		// Form factors 7, 8 and 9 get a 32-entry list that reaches 900Mbps, which updateUIValues
		// trims for port modes 1 and 2. Other form factors get 26 entries up to 80Mbps, plus
		// 128Mbps and 256Mbps (28 entries) for port modes 3 and 4.
		if(formFactor == 7 || formFactor == 8 || formFactor == 9)
		{
			_EgrRateLim.addItem("Unlimited");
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
		else
		{
			_EgrRateLim.addItem("Unlimited");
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
			if(portMode == 3 || portMode == 4)
			{
				_EgrRateLim.addItem("128Mbps");
				_EgrRateLim.addItem("256Mbps");
			}
		}
		_EgrRateLim.setAlignmentX(Component.LEFT_ALIGNMENT);
		_EgrRateLim.setBackground(Color.white);
		ERLPanel.add(_EgrRateLim);
		pan42.add(ERLPanel);
		
		//RMPanel
		RMPanel = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode = new FPComboBox();
		_RateMode.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
		_RateMode.setAlignmentX(Component.LEFT_ALIGNMENT);
		_RateMode.setBackground(Color.white);
		RMPanel.add(_RateMode);
		pan42.add(RMPanel);
		
		//IRLPanel
		_IRLPanel = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
		_Pr0IgrRateLim = new FPComboBox();
		_Pr0IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
		// Built with the same two list shapes as the egress combo, so both lists line up entry for
		// entry and updateUIValues trims both together.
		if(formFactor == 7 || formFactor == 8 || formFactor == 9)
		{
			_Pr0IgrRateLim.addItem("Unlimited");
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
		else
		{
			_Pr0IgrRateLim.addItem("Unlimited");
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
			if(portMode == 3 || portMode == 4)
			{
				_Pr0IgrRateLim.addItem("128Mbps");
				_Pr0IgrRateLim.addItem("256Mbps");
			}
		}
		_Pr0IgrRateLim.setAlignmentX(Component.LEFT_ALIGNMENT);
		_Pr0IgrRateLim.setBackground(Color.white);
		_IRLPanel.add(_Pr0IgrRateLim);
		pan42.add(_IRLPanel);
		
		// Only form factors other than 7, 8 and 9 use per-priority ingress rates. A priority-0
		// value above 1 shows the panels for priorities 1 to 3, and 0 or 1 hides them. The
		// listener is attached after the items are added, so filling the list does not fire it,
		// and it reads the _IRLPanel fields only when it runs, after they are assigned below.
		if(formFactor != 7 && formFactor != 8 && formFactor != 9)
		{
			_Pr0IgrRateLim.addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent e) {
						if(_Pr0IgrRateLim.getSelectedValue() > 1)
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
				}
				
			});
		}
		//IRLPanel1
		_IRLPanel1 = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
		_Pr1IgrRateLim = new FPComboBox();
		_Pr1IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
		_Pr1IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
		_Pr1IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
		_Pr1IgrRateLim.setAlignmentX(Component.LEFT_ALIGNMENT);
		_Pr1IgrRateLim.setBackground(Color.white);
		_IRLPanel1.add(_Pr1IgrRateLim);
		pan42.add(_IRLPanel1);
		
		//IRLPanel2
		_IRLPanel2 = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
		_Pr2IgrRateLim = new FPComboBox();
		_Pr2IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
		_Pr2IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
		_Pr2IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
		_Pr2IgrRateLim.setAlignmentX(Component.LEFT_ALIGNMENT);
		_Pr2IgrRateLim.setBackground(Color.white);
		_IRLPanel2.add(_Pr2IgrRateLim);
		pan42.add(_IRLPanel2);
		
		//IRLPanel3
		_IRLPanel3 = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim = new FPComboBox();
		_Pr3IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
		_Pr3IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
		_Pr3IgrRateLim.setAlignmentX(Component.LEFT_ALIGNMENT);
		_Pr3IgrRateLim.setBackground(Color.white);
		_IRLPanel3.add(_Pr3IgrRateLim);
		pan42.add(_IRLPanel3);
		
		//Layout
		mainPanel.add(pan1);
		mainPanel.add(pan2);
		// The fiber far-end-fault and forced FDX/HDX row is added only for port mode 2; for other
		// modes its widgets exist but are not laid out.
		if(portMode == 2) // 100M fiber
		{
			mainPanel.add(pan2_5);
		}
		mainPanel.add(pan3);
		mainPanel.add(pan4);

		// The superclass panels go below the device rows, and the vertical glue keeps the button
		// panel at the bottom of the tab.
		mainPanel.add(notPriMgmtModPanel);
		
		mainPanel.add(Box.createVerticalGlue());
		
		mainPanel.add(buttonPanel);
				
		return mainPanel;
	}
	
	
	/**
	 * Reports unsaved edits for the visible tab only: the main flag for tab 0, the DMI tab's own
	 * flag for tab 2, and false for counters or any other index.
	 */
	public boolean isChanged() {
		
		int index = tabbedPane.getSelectedIndex();
		
		switch (index) {
		
			case 0:
				// main tab
				return uiChanged;
			case 2:
				return dmiUI.isUiChanged();
			default:
				break;
		}
		return false;
	}
	
	/**
	 * Saves only the visible tab: the inherited save for the main tab and the DMI tab's own save
	 * for index 2. Counters and other indexes do nothing.
	 */
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		case 2:
			// we have a dmi tab
			dmiUI.save();
			break;
		default:
			break;
		}
	}

	/**
	 * Refreshes whichever tab is currently selected.
	 */
	public void updateUIValuesAll() {
			
		updateUIValues(tabbedPane.getSelectedIndex());
	}

	/**
	 * Maps a tab index to its refresh: 0 is main, 1 counters, 2 DMI; any other index does nothing.
	 */
	public void updateUIValues(int index) {
		
		switch (index) {
		case 0:
			updateUIValues();
			break;
		case 1:
			counterUI.updateUIValues();
			break;
		case 2:
			dmiUI.updateUIValues();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the card that matches the auto-negotiation choice, records it in isAutoDulpSpd, and
	 * shows pause type only with auto-negotiation. When neither enable nor disable is selected,
	 * nothing changes. On disabling for copper modes 1 and 3, the forced-speed label is refreshed
	 * from the selected radio.
	 */
	private void switchAutoNegoCard()
	{
		CardLayout mgr = (CardLayout) autoNegoCardPanel.getLayout(); 		

		if (edpAutoNego.isEnableSelected())
		{
			isAutoDulpSpd = true;
			pauseBox.setVisible(true);
            mgr.show(autoNegoCardPanel, CARD_AUTO_DUPL_SPEED);
		}		
		else if(edpAutoNego.isDisableSelected())
		{
			isAutoDulpSpd = false;
			pauseBox.setVisible(false);
            mgr.show(autoNegoCardPanel, CARD_FORCE_DUPL_SPEED);
            if (portMode == 1 || portMode == 3)
            {
            	switchDuplSpeed();
            }
		}
	} 
	
	/**
	 * Fills the status-row duplex/speed label from the port's current speed and duplex codes,
	 * through getSpeedDesc, getDuplexDesc and getDuplSpeedDesc.
	 */
	private void switchAutoDuplSpeed() {
		if(portDetail != null) 
		{
			String speed = getSpeedDesc(portDetail.getSpeedPTbl());
			String duplex = getDuplexDesc(portDetail.getDuplexPTbl());
			
			lblDuplSpeed.setText(getDuplSpeedDesc(speed, duplex));
		}
	}
	
	/**
	 * If either half reads as negotiating, the result is that single word. Otherwise the two are
	 * joined by a space; for example, speed 5 and duplex 3 give the 100 Mbps and FDX labels
	 * together.
	 */
	private String getDuplSpeedDesc(String speed, String duplex) {
		
		if( Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(speed) || Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING").equals(duplex))
		{
			return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
		}else
		{
			return speed +" "+ duplex;
		}
	}
	
	/**
	 * Codes 1 and 4 map to 10 Mbps, 2 and 5 to 100 Mbps, and 3 and 6 to 1000 Mbps; null or any
	 * other code reads as negotiating.
	 */
	private String getSpeedDesc(Integer speed) {
		if (speed == null) {
			return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
		}
		switch (speed) {
		case 1:
		case 4:
			return Utils.getResourceString("GUI_COMMON_LABEL_10MBPS");
	
		case 2:
		case 5:
			return Utils.getResourceString("GUI_COMMON_LABEL_100MBPS");
			
		case 3:
		case 6:
			return Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
		default:
			return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
		}
	}
	
	/**
	 * Codes 1 and 3 read as FDX and 2 and 4 as HDX; null or any other code reads as negotiating.
	 */
	private String getDuplexDesc(Integer duplex) {
		if (duplex == null) {
			return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
		}
		switch (duplex) {
		case 1: 
		case 3: 
			return Utils.getResourceString("GUI_COMMON_LABEL_FDX");
		case 2: 
		case 4: 
			return Utils.getResourceString("GUI_COMMON_LABEL_HDX");
		default:
			return Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING");
		}
	}
	
	/**
	 * Copies the text of whichever forced radio is selected to lblforceDuplSpeed, checking them in
	 * a fixed order, or sets a single space when none is selected.
	 */
	private void switchDuplSpeed()
	{
		if(_force10HDX.isSelected())
		{
			lblforceDuplSpeed.setText(_force10HDX.getText());
		}
		else if(_force10FDX.isSelected())
		{
			lblforceDuplSpeed.setText(_force10FDX.getText());
		}
		else if(_force100HDX.isSelected())
		{
			lblforceDuplSpeed.setText(_force100HDX.getText());
		}
		else if(_force100FDX.isSelected())
		{
			lblforceDuplSpeed.setText(_force100FDX.getText());
		}
		else
		{
			lblforceDuplSpeed.setText(" ");
		}
	}
	
	/**
	 * An OAM selection of 4 disables remote loopback and force auto upgrade; any other value
	 * enables them. The editable branch of updateUIValues applies the same rule from the model
	 * value.
	 */
	private void switchOAMStatus()
	{
		if(_oamModeStatus.getSelectedValue() == 4)
		{
			_rmtOamLoopback.setEnabled(false);
			_forceAutoUpgrade.setEnabledAll(false);
		}
		else
		{
			_rmtOamLoopback.setEnabled(true);
			_forceAutoUpgrade.setEnabledAll(true);			
		}
	}
	
	
	/**
	 * Reloads every main-tab widget from portDetail and sets visibility and enabled state from
	 * port mode, form factor, firmware, position and read-only status. It runs after construction,
	 * on tab switches and on attribute events.
	 */
	public void updateUIValues() {

		if(portDetail != null)
		{
			_connText.setText(CpsConnector.getConnectorDescr(portDetail.getConnectorPTbl()));
			
			if (portDetail.getLinkPTbl().intValue() == 1)
			{
				_link.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			}
			else
			{
				_link.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}
			
			// The SFP port-mode combo applies on form factors 7 or 8 for ports above 1, or on any
			// port of form factor 9, because && binds tighter than ||. There portMode is re-read
			// so the branches below use the current mode; elsewhere the combo's box is hidden.
			if ((_fwRev > 74) || (_fwRev > 47 && _fwRev  < 58))
			{
				if ( ((formFactor == 7) || (formFactor == 8)) && (portIdx > 1) || formFactor == 9)
				{
					_portSFPModeCombo.setSelectedValue(portDetail.getPortModePtbl());
					portMode = portDetail.getModePTbl().intValue();
				}
				else
				{
					portModeSFPBox.setVisible(false);
				}	
			}
			else
			{
				portModeSFPBox.setVisible(false);
			}
			
			// Far-end fault and forced FDX/HDX are shown only for 100M fiber, mode 2.
			if (portMode == 2)
			{
				farEndFaultPanel.setVisible(true);
				speedDpxPanel.setVisible(true);
			}
			else
			{
				farEndFaultPanel.setVisible(false);
				speedDpxPanel.setVisible(false);
			}
			// Copper modes 1 and 3 load auto-negotiation, pause and MDI. SGMII loads
			// auto-negotiation but locks it and hides MDI. Modes 2 and 4 hide the
			// auto-negotiation, MDI and link management panels; all three paths refresh the status
			// text.
			if (portMode == 1 || portMode == 3)
			{
				switchAutoDuplSpeed();
				
				edpAutoNego.setValue(portDetail.getAnegPTbl());

				_pauseType.setSelectedValue(portDetail.getPausePTbl());
				
				_mdi.setSelectedValue(portDetail.getCrossPTbl());

			}
			else if(portMode == 5) // SGMII
			{
				switchAutoDuplSpeed();
				edpAutoNego.setValue(portDetail.getAnegPTbl());
				edpAutoNego.setEnabled(false);
				_mdipPanel.setVisible(false);			
			}
					
			else
			{
				switchAutoDuplSpeed();

				_autoNegoPanel.setVisible(false);
				_mdipPanel.setVisible(false);
				_linkmManagementBox.setVisible(false);
			}

			_manageIP.setSelectedValue(portDetail.getMgmtRxPTbl());
			_adminDown.setSelectedValue(portDetail.getAdminDownPTbl());
			_oamModeStatus.setSelectedValue(portDetail.getOamPTbl());
			// Remote loopback is loaded only for the local switch; on remote views its panel is
			// hidden instead.
			if (loc_rmt == 1)
			{
				_rmtOamLoopback.setSelectedValue(portDetail.getRmtLoopbackPTbl());
			}
			else
			{
				rli.setVisible(false);
			}
			_noLpbkReq.setValue(portDetail.getIgnoreLoopbackPTbl());

			// Runs after the OAM value is loaded, so remote loopback and force auto upgrade follow
			// the OAM rule at once.
			switchOAMStatus();
			if (loc_rmt == 1)
			{
				_forceAutoUpgrade.setValue(portDetail.getAutoUpgradeForcePTbl());
			}
			
			// VLAN status uses the same firmware range as the SFP port-mode check.
			if ((_fwRev > 74) || (_fwRev > 47 && _fwRev  < 58))
			{
				_vlanStatusCombo.setSelectedValue(portDetail.getVlanStatusPtbl());
			}
			else
			{
				vlanStatusBox.setVisible(false);
			}
			
			
			// The cable-test box is shown only on copper modes 1 and 3, and its results are filled
			// only when the start/status field is 1 or 2.
			int vctStartTest = portDetail.getVctStartPTbl().intValue();
			
			if (portMode != 1 && portMode != 3)
			{
				_vctGrpBox.setVisible(false);
			}
			else if (vctStartTest != 1 && vctStartTest != 2)
			{
				_vctGrpBox.setVisible(true);
			}
			else
			{
				_vctGrpBox.setVisible(true);
				_vct0Stat.setText(getVCTStatus(portDetail.getVctTxStatusPtbl().intValue()));
				_vct0Len.setText(portDetail.getVctTxLengthPtbl().toString());
				
				// A pair status of 1 hides that pair's distance panel, leaving only its status.
				if (portDetail.getVctTxStatusPtbl().intValue() == 1)
				{
					_vct0LenPanel.setVisible(false);
				}
				
				_vct1Stat.setText(getVCTStatus(portDetail.getVctRxStatusPtbl().intValue()));
				_vct1Len.setText(portDetail.getVctRxLengthPtbl().toString());
				
				if (portDetail.getVctRxStatusPtbl().intValue() == 1)
				{
					_vct1LenPanel.setVisible(false);
				}
				
				// Pairs 2 and 3 are filled only when the model mode is 3; otherwise their status
				// and distance panels are hidden.
				if (portDetail.getModePTbl().intValue() == 3)
				{
					_vct2Stat.setText(getVCTStatus(portDetail.getVctMdi2StatusPtbl().intValue()));
					_vct2Len.setText(portDetail.getVctMdi2LengthPtbl().toString());
					
					if (portDetail.getVctMdi2StatusPtbl().intValue() == 1)
					{
						_vct2LenPanel.setVisible(false);
					}
					
					_vct3Stat.setText(getVCTStatus(portDetail.getVctMdi3StatusPtbl().intValue()));				
					_vct3Len.setText(portDetail.getVctMdi3LengthPtbl().toString());		
					
					if (portDetail.getVctMdi3StatusPtbl().intValue() == 1)
					{
						_vct3LenPanel.setVisible(false);
					}
				}
				else
				{
					//VCT 2 & 3 Status & Len should be disabled
					_vct2StatPanel.setVisible(false);
					_vct3StatPanel.setVisible(false);
					
					_vct2LenPanel.setVisible(false);
					_vct3LenPanel.setVisible(false);
				}
			}

			// With auto-negotiation enabled, the advertise checkboxes are loaded and 10M HDX is
			// preselected so the forced card always has a choice. With it disabled, duplex 1 picks
			// an FDX radio and any other duplex an HDX radio, while speed 1 picks 10M, speed 2
			// picks 100M, and any other speed selects none. Example: duplex 2 and speed 2 select
			// 100M HDX. The advertise checkboxes are then reset to enabled, and the card is
			// switched to match.
			if (portMode == 1 || portMode == 3)
			{
				if (edpAutoNego.isEnableSelected())
				{
					_10HDX.setValue(portDetail.getAdv10HDXPTbl());
					_10FDX.setValue(portDetail.getAdv10FDXPTbl());
					_100HDX.setValue(portDetail.getAdv100HDXPTbl());
					_100FDX.setValue(portDetail.getAdv100FDXPTbl());
					if(portMode == 3)
					{
						_1000FDX.setValue(portDetail.getAdv1000FDXPTbl());
					}
					_force10HDX.setSelected(true);
				}
				else
				{
					// Both values are unboxed to int, so the model must hold them while
					// auto-negotiation is disabled.
					int tpDuplex = portDetail.getDuplexPTbl();
					int tpSpeed = portDetail.getSpeedPTbl();
					if(tpDuplex == 1)
					{
						if(tpSpeed == 1)
						{
							_force10FDX.setSelected(true);
						}
						else if(tpSpeed == 2)
						{
							_force100FDX.setSelected(true);
						}
					}
					else
					{
						if(tpSpeed == 1)
						{
							_force10HDX.setSelected(true);
						}
						else if(tpSpeed == 2)
						{
							_force100HDX.setSelected(true);
						}
					}
					_10HDX.setEnableSelected();
					_10FDX.setEnableSelected();
					_100HDX.setEnableSelected();
					_100FDX.setEnableSelected();
					if(portMode == 3)
					{
						_1000FDX.setEnableSelected();
					}
				}
				switchAutoNegoCard();
			}
			else if (portMode == 2)
			{
				// Duplex 1 selects FDX and anything else HDX; updateMOValues writes 1 for FDX and
				// 2 for HDX.
				int duplex = portDetail.getDuplexPTbl();
				
				if (duplex == 1)
				{
					rdbForceFDX.setSelected(true);
				}	
				else
				{
					rdbForceHDX.setSelected(true);
				}				
			
				edpFarEndFault.setValue(portDetail.getFarEndFaultPTbl());
			}
			else if (portMode == 4)
			{
				_1000FDX.setValue(portDetail.getAdv1000FDXPTbl());
			}
		
			// Sets the port-mode text. Mode 4 uses a different label on form factor 4 and swaps
			// the link box for the fixed auto-negotiation text. Mode 2 locks every link control.
			// Mode 5 hides the forced radios, pause and advertise panels. Mode 3 and any other
			// mode only get their label.
			if (portMode == 4) // 1000M SFP fiber
			{
				if (formFactor == 4)
				{
					_portText.setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
				}
				else
				{
					_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));					
				}
				
				_linkmManagementBox.setVisible(false);
				lblAutoNego.setText(Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"));
				_AutoNego.setVisible(true);
			}	
			else if (portMode == 3)// 1000M copper
			{
				_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));
			}
			else if (portMode == 2) // 100M fiber
			{
				_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));
				
				edpAutoNego.setEnabledAll(false);
				_force10HDX.setEnabled(false);
				_force100HDX.setEnabled(false);
				_force10FDX.setEnabled(false);
				_force100FDX.setEnabled(false);
				_pauseType.setEnabled(false);
				_mdi.setEnabled(false);
			}
			else if (portMode == 5) // SGMII
			{
				_portText.setText(Utils.getResourceString("GUI_CFBRM105_SFP_SGMII"));
				
				edpAutoNego.setEnabledAll(false);
				_force10HDX.setVisible(false);
				_force100HDX.setVisible(false);
				_force10FDX.setVisible(false);
				_force100FDX.setVisible(false);
				pauseBox.setVisible(false);
				_10FDXPanel.setVisible(false);
				_100FDXPanel.setVisible(false);
				_10HDXPanel.setVisible(false);
				_100HDXPanel.setVisible(false);
			}
			else // 10M copper
			{
				_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_10T"));				
			}
			
			// Both selections are applied before the trimming below.
			int pri0InRate = portDetail.getPri0InRatePTbl();
			_EgrRateLim.setSelectedValue(portDetail.getEgressRatePTbl());
			_Pr0IgrRateLim.setSelectedValue(pri0InRate);
			
			// For form factors 7, 8 and 9 on port modes 1 and 2, the nine 100Mbps to 900Mbps
			// entries are removed from both lists. The item count is above 23 only before the
			// first removal, since 32 - 9 = 23, so later refreshes skip this step.
			if((formFactor == 7 || formFactor == 8 || formFactor == 9) && (portMode == 1 || portMode == 2) && (_EgrRateLim.getItemCount() > RATELIMBASECNT))
			{
				_Pr0IgrRateLim.removeItem("100Mbps");
				_Pr0IgrRateLim.removeItem("200Mbps");
				_Pr0IgrRateLim.removeItem("300Mbps");
				_Pr0IgrRateLim.removeItem("400Mbps");
				_Pr0IgrRateLim.removeItem("500Mbps");
				_Pr0IgrRateLim.removeItem("600Mbps");
				_Pr0IgrRateLim.removeItem("700Mbps");
				_Pr0IgrRateLim.removeItem("800Mbps");
				_Pr0IgrRateLim.removeItem("900Mbps");

				_EgrRateLim.removeItem("100Mbps");
				_EgrRateLim.removeItem("200Mbps");
				_EgrRateLim.removeItem("300Mbps");
				_EgrRateLim.removeItem("400Mbps");
				_EgrRateLim.removeItem("500Mbps");
				_EgrRateLim.removeItem("600Mbps");
				_EgrRateLim.removeItem("700Mbps");
				_EgrRateLim.removeItem("800Mbps");
				_EgrRateLim.removeItem("900Mbps");
			}
			_RateMode.setSelectedValue(portDetail.getRateModePTbl());

			// Per-priority rates apply only to other form factors, with the same rule as the
			// priority-0 listener: a value above 1 shows the three panels. For 7, 8 and 9, those
			// panels and the rate mode panel are hidden.
			if((formFactor != 7 && formFactor != 8 && formFactor != 9))
			{	
				_Pr1IgrRateLim.setSelectedValue(portDetail.getPri1InRatePTbl());
				_Pr2IgrRateLim.setSelectedValue(portDetail.getPri2InRatePTbl());
				_Pr3IgrRateLim.setSelectedValue(portDetail.getPri3InRatePTbl());
				
				if(pri0InRate  > 1)	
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
			}
			else
			{	
				_IRLPanel1.setVisible(false);
				_IRLPanel2.setVisible(false);
				_IRLPanel3.setVisible(false);				
				RMPanel.setVisible(false);
			}
			 
			// A read-only card has every control and the save button disabled, whatever the port
			// mode.
			if (card.isReadOnly()) {
				// view only card, do not allow any changes
				edpAutoNego.setEnabledAll(false);
				_pauseType.setEnabled(false);
				_mdi.setEnabled(false);
				_manageIP.setEnabled(false);
				_adminDown.setEnabled(false);
				_oamModeStatus.setEnabled(false);
				_rmtOamLoopback.setEnabled(false);
				_vlanStatusCombo.setEnabled(false);
				_portSFPModeCombo.setEnabled(false);
				_noLpbkReq.setEnabled(false);
				_forceAutoUpgrade.setEnabledAll(false);
				_10HDX.setEnabledAll(false);
				_10FDX.setEnabledAll(false);
				_100HDX.setEnabledAll(false);
				_100FDX.setEnabledAll(false);
				_1000FDX.setEnabledAll(false);
				_force10FDX.setEnabled(false);
				_force100FDX.setEnabled(false);
				_force10HDX.setEnabled(false);
				_force100HDX.setEnabled(false);
				
				edpFarEndFault.setEnabledAll(false);	
				rdbForceFDX.setEnabled(false);
				rdbForceHDX.setEnabled(false);

				_EgrRateLim.setEnabled(false);
				_Pr0IgrRateLim.setEnabled(false);
				_RateMode.setEnabled(false);
				_Pr1IgrRateLim.setEnabled(false);
				_Pr2IgrRateLim.setEnabled(false);
				_Pr3IgrRateLim.setEnabled(false);
				
				btnSave.setEnabled(false);
			} else {
				
				// When the card is editable, controls are re-enabled, but auto-negotiation stays
				// locked for modes 2 and 5. Remote loopback and force auto upgrade are enabled
				// only when the model's OAM value is not 4, leaving them as switchOAMStatus set
				// them. The forced radios, pause and MDI stay locked for mode 2.
				if((portMode != 2) && (portMode != 5))
				{
					edpAutoNego.setEnabledAll(true);	
				}	
				
				_manageIP.setEnabled(true);
				_adminDown.setEnabled(true);
				_oamModeStatus.setEnabled(true);
				
				if(portDetail.getOamPTbl().intValue() != 4)
				{
					_rmtOamLoopback.setEnabled(true);
					_forceAutoUpgrade.setEnabledAll(true);
				}
				_vlanStatusCombo.setEnabled(true);
				_portSFPModeCombo.setEnabled(true);
			
				_noLpbkReq.setEnabled(true);
				_10HDX.setEnabledAll(true);
				_10FDX.setEnabledAll(true);
				_100HDX.setEnabledAll(true);
				_100FDX.setEnabledAll(true);
				_1000FDX.setEnabledAll(true);
				if(portMode != 2)
				{
					_force10FDX.setEnabled(true);
					_force100FDX.setEnabled(true);
					_force10HDX.setEnabled(true);
					_force100HDX.setEnabled(true);
				
					_pauseType.setEnabled(true);
					_mdi.setEnabled(true);
				}
				edpFarEndFault.setEnabledAll(true);
				rdbForceFDX.setEnabled(true);
				rdbForceHDX.setEnabled(true);
				_EgrRateLim.setEnabled(true);
				_Pr0IgrRateLim.setEnabled(true);
				_RateMode.setEnabled(true);
				_Pr1IgrRateLim.setEnabled(true);
				_Pr2IgrRateLim.setEnabled(true);
				_Pr3IgrRateLim.setEnabled(true);  
				
				btnSave.setEnabled(true);
			}

			// The superclass refresh runs after this class's widgets are filled.
			super.updateUIValues();
		}
		// After a reload the widgets match the model, so there are no pending edits.
		uiChanged = false;
	}

	/**
	 * Adds, updates or removes the DMI tab from the port's static data, and only for fiber and
	 * SGMII modes 2, 4 and 5 with static data present. For other modes the tabs stay as they are.
	 */
	private void updateDMI() {
		boolean isXcvr = false;
		boolean isDMI = false;

		if (((portDetail.getModePTbl().intValue() == 2)
				|| (portDetail.getModePTbl().intValue() == 4)
				|| portDetail.getModePTbl().intValue() == 5)
				&& portStatic != null) {

			Integer bitRate = portStatic.getDmiBitRatePTbl();

			// A non-null, non-zero bit rate counts as an installed transceiver.
			if (bitRate != null && bitRate.intValue() != 0) {
				// has transcevier(XCVR)
				isXcvr = true;
			} else {
				isXcvr = false;
			}

			// An RX power alarm value that is present and not 2 counts as DMI support.
			Integer rxPwrAlarm = portStatic.getDmiRxPowerAlarmPTbl();
			if ((rxPwrAlarm != null) && (rxPwrAlarm.intValue() != 2)) {
				// has DMI
				isDMI = true;
			} else {
				isDMI = false;
			}

			// Example: bit rate 0 and alarm 2 make both flags false, so an existing DMI tab is
			// removed. Removal takes the last tab, which works because the DMI tab is always
			// appended after the main and counters tabs.
			if (isDMI || isXcvr) {
				// display tab
				if (dmiUI != null) {
					// tab exists
					dmiUI.updateStatus(isXcvr, isDMI);
				} else {
					// add new tab
					dmiUI = new PortCfbrm105DMIUI(card, portIdx, loc_rmt, isXcvr,
							isDMI);
					tabbedPane.addTab(Utils
							.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
				}
			} else {
				// remove tab
				if (dmiUI != null) {
					// remove last tab
					tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
					dmiUI = null;
				}
			}
		}
	}
	
	/**
	 * Maps a cable-test pair status to text: 1 normal, 2 mismatch, 3 short, 4 open, 5 failed; 6
	 * and any other code read as not supported.
	 */
	private String getVCTStatus(int stat)
	{
		String status;
		
        switch (stat){

        case 1:
        	status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
             break;
             
        case 2:
        	status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
             break;
             
        case 3:
        	status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
             break;
             
        case 4:
        	status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
             break;
 
        case 5:
        	status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
             break;
             
        case 6:
        default:
        	status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
             break;
        }
		return status;
	}
	
	/**
	 * Only the controls registered here count toward uiChanged. The forced speed radios and the
	 * fiber FDX/HDX radios mark the form changed through a shared action listener.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_manageIP);
		registerEditableComponent(edpFarEndFault);
		ActionListener markChanged = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				uiChanged = true;
			}
		};
		_force10HDX.addActionListener(markChanged);
		_force10FDX.addActionListener(markChanged);
		_force100HDX.addActionListener(markChanged);
		_force100FDX.addActionListener(markChanged);
		rdbForceFDX.addActionListener(markChanged);
		rdbForceHDX.addActionListener(markChanged);
		registerEditableComponent(_adminDown);
		registerEditableComponent(_oamModeStatus);
		registerEditableComponent(_rmtOamLoopback);

		registerEditableComponent(_vlanStatusCombo);
		registerEditableComponent(_portSFPModeCombo);		
		registerEditableComponent(_noLpbkReq);
		registerEditableComponent(_forceAutoUpgrade);

		registerEditableComponent(_pauseType);
		registerEditableComponent(edpAutoNego);
		registerEditableComponent(_10HDX);
		registerEditableComponent(_10FDX);
		registerEditableComponent(_100HDX);
		registerEditableComponent(_100FDX);
		registerEditableComponent(_1000FDX);
		
		registerEditableComponent(_EgrRateLim);
		registerEditableComponent(_Pr0IgrRateLim);
		registerEditableComponent(_Pr1IgrRateLim);
		registerEditableComponent(_Pr2IgrRateLim);
		registerEditableComponent(_Pr3IgrRateLim);
		
		registerEditableComponent(_RateMode);

	}
	
	/**
	 * Writes main-tab widgets to portDetail under the same mode, form-factor, firmware and
	 * position rules that updateUIValues uses for display, then clears uiChanged. With no card or
	 * detail nothing is written, but the flag is still cleared.
	 */
	public void updateMOValues() {

		if (card != null && portDetail != null) {		
			portDetail.setMgmtRxPTbl(_manageIP.getSelectedValue());
			portDetail.setAdminDownPTbl(_adminDown.getSelectedValue());
			portDetail.setOamPTbl(_oamModeStatus.getSelectedValue());
			if (loc_rmt == 1)
			{
				portDetail.setRmtLoopbackPTbl(_rmtOamLoopback.getSelectedValue());
			}	
			portDetail.setVlanStatusPtbl(_vlanStatusCombo.getSelectedValue());
			
			// Same condition as the display check. The port mode is written only when the combo
			// differs from the model and the user answers YES; on any other answer the old mode
			// stays, while the other fields are still saved.
			if (((_fwRev > 74) || (_fwRev > 47 && _fwRev  < 58)) && (((formFactor == 7) || (formFactor == 8)) && (portIdx > 1) || formFactor == 9))
			{
				if (portDetail.getPortModePtbl().intValue() != _portSFPModeCombo.getSelectedValue()) {
					//PortModePTbl value changed.  Give user a chance to abort
					int choice = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor (PortCfbrm105UI.this), Utils.getResourceString("GUI_CFBRM105_LABEL_PORT_MODE_DIALOG"), Utils.getResourceString("GUI_CFBRM105_SFP_PMODE"), JOptionPane.YES_NO_OPTION);
					if (choice == JOptionPane.YES_OPTION) { 
						portDetail.setPortModePtbl(_portSFPModeCombo.getSelectedValue());
					}
				}
			}
			portDetail.setIgnoreLoopbackPTbl(_noLpbkReq.getValue());
			// Re-applies the OAM enable rule so the loopback and upgrade controls match the value
			// just written.
			switchOAMStatus();
			if (loc_rmt == 1)
			{
				portDetail.setAutoUpgradeForcePTbl(_forceAutoUpgrade.getValue());
			}
			
			// For copper modes, pause, auto-negotiation and MDI are always written. Advertised
			// capabilities or the forced speed follow only when the checkbox and the shown card
			// agree. Example: after the user disables auto-negotiation, isAutoDulpSpd is still
			// true, so neither is written; switchAutoNegoCard then shows the forced card for the
			// next save.
			if (portMode == 1 || portMode == 3)
			{
				
			
					portDetail.setPausePTbl(_pauseType.getSelectedValue());
					portDetail.setAnegPTbl(edpAutoNego.getValue());
					portDetail.setCrossPTbl(_mdi.getSelectedValue());

				if(edpAutoNego.isEnableSelected() && isAutoDulpSpd)
				{
					portDetail.setAdv10HDXPTbl(_10HDX.getValue());
					portDetail.setAdv10FDXPTbl(_10FDX.getValue());
					portDetail.setAdv100HDXPTbl(_100HDX.getValue());
					portDetail.setAdv100FDXPTbl(_100FDX.getValue());
					
					if(portMode == 3)
					{
						portDetail.setAdv1000FDXPTbl(_1000FDX.getValue());
					}
				}
				else if(edpAutoNego.isDisableSelected() && !isAutoDulpSpd)
				{
					setSelectedForce();
				}
				
				switchAutoNegoCard();
				
			}
			else if (portMode == 2)
			{
				// Fiber mode 2 writes far-end fault and duplex: 1 for FDX, 2 for HDX.
				portDetail.setFarEndFaultPTbl(edpFarEndFault.getValue());
				
				if (rdbForceFDX.isSelected())
				{
					portDetail.setDuplexPTbl(1);
				}	
				else
				{
					portDetail.setDuplexPTbl(2);
				}	
			}
			else if (portMode == 4)
			{
				portDetail.setAdv1000FDXPTbl(_1000FDX.getValue());
			}

			// Egress, priority 0 and rate mode are written for every form factor. Priorities 1 to
			// 3 are written only for other form factors when priority 0 is above 1, and their
			// panel visibility is refreshed to match.
			int pri0InRate = _Pr0IgrRateLim.getSelectedValue();
			portDetail.setEgressRatePTbl(_EgrRateLim.getSelectedValue());
			portDetail.setPri0InRatePTbl(pri0InRate);
			
			portDetail.setRateModePTbl(_RateMode.getSelectedValue());
			
			if(formFactor !=7 && formFactor !=8 && formFactor !=9)
			{
				if(pri0InRate > 1)
				{
					portDetail.setPri1InRatePTbl(_Pr1IgrRateLim.getSelectedValue());
					portDetail.setPri2InRatePTbl(_Pr2IgrRateLim.getSelectedValue());
					portDetail.setPri3InRatePTbl(_Pr3IgrRateLim.getSelectedValue());
								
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
			}
		}
		uiChanged = false;
	}
	
	/**
	 * Converts the selected forced radio to model codes: 10M HDX gives duplex 2 speed 1, 10M FDX 1
	 * and 1, 100M HDX 2 and 2, 100M FDX 1 and 2. When none is selected, nothing is written.
	 * updateUIValues reads the same codes back.
	 */
	private void setSelectedForce()
	{
		if(_force10HDX.isSelected())
		{
			portDetail.setDuplexPTbl(2);
			
			portDetail.setSpeedPTbl(1);
		}
		else if(_force10FDX.isSelected())
		{
			portDetail.setDuplexPTbl(1);
			
			portDetail.setSpeedPTbl(1);
		}
		else if(_force100HDX.isSelected())
		{
			portDetail.setDuplexPTbl(2);
			
			portDetail.setSpeedPTbl(2);
		}
		else if(_force100FDX.isSelected())
		{
			portDetail.setDuplexPTbl(1);
			
			portDetail.setSpeedPTbl(2);
		}
	}

	/**
	 * Attaches listeners for the currently selected tab.
	 */
	public void addMOListeners() {
		addMOListeners(tabbedPane.getSelectedIndex());
	}

	/**
	 * Attaches the chosen tab's model listeners, and always portStatic as well, so transceiver
	 * changes reach onEvent from any tab and can add or remove the DMI tab.
	 */
	public void addMOListeners(int index) {

		switch (index) {
		case 0:
			addMOListener(portDetail);
			addMOListener(portSummary);
			break;
		case 1:
			counterUI.addMOListeners();
			break;
		case 2:
			dmiUI.addMOListeners();
			break;
		default:
			break;
		}
		addMOListener(portStatic);
	}

	/**
	 * Detaches listeners for the currently selected tab.
	 */
	public void removeMOListeners() {
		removeMOListeners(tabbedPane.getSelectedIndex());
	}

	/**
	 * Runs the tab-specific detach for the given index, then the inherited removal, for every
	 * index.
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
		default:
			break;
		}
		// remove the main listeners as well
		super.removeMOListeners();
	}

	/**
	 * Only attribute-changed events are handled, and the work is deferred to the Swing event
	 * thread. With unsaved edits the user chooses: OK reloads and discards the edits, while any
	 * other answer keeps them. A change to portStatic reruns updateDMI whatever the answer.
	 */
	public void onEvent(final MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {

			EventQueue.invokeLater(new Runnable() {

				public void run() {

					if (uiChanged) {					

						int choice = UIUtils.showMOChangedMsg();
						if (choice == JOptionPane.OK_OPTION) {
							updateUIValues();
						}
					} else {
						updateUIValues();
					}

					if (event.getSource().equals(portStatic)) {
						// static for transceiver changed
						updateDMI();
					}
				}
			});
		}
	}
	
}
