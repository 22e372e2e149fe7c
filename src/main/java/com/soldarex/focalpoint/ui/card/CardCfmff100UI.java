/*
 * Builds and drives the detail view for one converter card: a main tab of port settings and signal
 * lamps, a configuration-management tab, and up to two per-port DMI tabs that are added or removed
 * as the card reports transceiver data. The constructor builds the widgets, fills them from the
 * card object, then decides which DMI tabs to show. Main-tab widgets are read from the card in
 * updateUIValues and written back in updateMOValues. The same connector-type, link-passthrough and
 * revision tests pick which widgets are built, registered, read and written. Tab switches, saves,
 * change checks and listener wiring are routed by the selected tab index. Card attribute events
 * are handled on the Swing event thread, where they refresh the visible tab and re-check the DMI
 * tabs.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cfmff.MCfmff100;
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
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tab order is fixed: index 0 is the main panel and index 1 is configuration management. The port
 * 1 DMI tab, when present, is always at index 2, and the port 2 DMI tab is always last, so it sits
 * at index 3 when both exist and at index 2 when it is alone.
 */
public class CardCfmff100UI extends CardAbstractUI implements DetailUI {
	
	private static final Log log = LogFactory.getLog(CardCfmff100UI.class);
	/**
	 * Label texts are looked up once, when the class loads, and are used as the items of the three
	 * combo boxes below.
	 */
	private static final String CFMFF100_PORT_ENABLED = Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED");
	private static final String CFMFF100_PORT_P1 = Utils.getResourceString("GUI_CFMFF100_RADIO_P1");
	private static final String CFMFF100_PORT_P2 = Utils.getResourceString("GUI_CFMFF100_RADIO_P2");
	private static final String CFMFF100_PORT_SINGLEMODE = Utils.getResourceString("GUI_CFMFF100_RADIO_SINGLEMODE");
	private static final String CFMFF100_PORT_MULTIMODE = Utils.getResourceString("GUI_CFMFF100_RADIO_MULTIMODE");
	private static final String CFMFF100_PORT_DISABLED = Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED");
	private static final String CFMFF100_PAUSE_SYASY = Utils.getResourceString("GUI_CFMFF100_PAUSE_SYASY");
	private static final String CFMFF100_PAUSE_SYM = Utils.getResourceString("GUI_CFMFF100_PAUSE_SYM");
	private static final String CFMFF100_PAUSE_SYMRX = Utils.getResourceString("GUI_CFMFF100_PAUSE_SYMRX");
	private static final String CFMFF100_PAUSE_DISABLED = Utils.getResourceString("GUI_CFMFF100_PAUSE_DISABLED");
	// GUI components
	private CfgMgmt cfgMgmt;
	private DeviceInfoPanel deviceInfoPanel;
	
	/**
	 * Built for every card, but it is only shown, registered, read and written when the card's
	 * link passthrough value is not 3.
	 */
	private EnableDisablePanel edpLinkPassThr = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
	                                                                   Utils.getResourceString(
					                                                                   "GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
	// auto negotiation, only shown for revision 280
	private EnableDisablePanel edpAutoNego = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
	                                                                Utils.getResourceString(
					                                                                "GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	/**
	 * Port-mode choices used when connector A reports type 40; cobPortConfig2 is used for any
	 * other connector type, and only one of the two is ever placed on screen.
	 */
	private FPComboBox cobPortConfig1 = new FPComboBox(new String[]{
			CFMFF100_PORT_ENABLED,
			CFMFF100_PORT_P1,
			CFMFF100_PORT_P2,
			CFMFF100_PORT_DISABLED
	});
	
	private FPComboBox cobPortConfig2 = new FPComboBox(new String[]{
			CFMFF100_PORT_ENABLED,
			CFMFF100_PORT_SINGLEMODE,
			CFMFF100_PORT_MULTIMODE,
			CFMFF100_PORT_DISABLED
	});
	
	/**
	 * Only shown and synchronised on revision 280 cards, and greyed out there while auto
	 * negotiation reads 2.
	 */
	private FPComboBox cobPauseType = new FPComboBox(new String[]{
			CFMFF100_PAUSE_SYASY,
			CFMFF100_PAUSE_SYM,
			CFMFF100_PAUSE_SYMRX,
			CFMFF100_PAUSE_DISABLED
	});
	
	/**
	 * Description of the port 2 connector, built from connector B or from B's DMI data in
	 * updateUIValues.
	 */
	private JTextField _fiberConnText2;
	
	/**
	 * Description of the port 1 connector, built from connector A or from A's DMI data.
	 */
	private JTextField _fiberConnText;
	
	/**
	 * The signal lamp captions change with the connector type, and the port shutoff lamp is laid
	 * out and updated only on revisions below 280.
	 */
	private LabeledStateBox _mmSignalTBox;
	private LabeledStateBox _smSignalTBox;
	private LabeledStateBox _portShutTBox;
	
	// ui fields
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	
	// MO delegates
	private MCfmff100 card;
	
	// tabs
	private CardCfmff100DMIUI dmiUI_A;
	
	/**
	 * Each DMI tab field is null exactly while its tab is absent, and the index-based dispatch
	 * methods rely on that to find which panel sits at index 2.
	 */
	private CardCfmff100DMIUI dmiUI_B;
	
	/**
	 * Creates the detail UI for the given card
	 */
	public CardCfmff100UI(MCfmff100 card) {
		// The order matters. initComponents must create the widgets before updateUIValues writes
		// into them, and updateDMI runs last so that any DMI tabs land after the main and
		// configuration tabs.
		super(card);
		this.card = card;
		
		initComponents();
		
		updateUIValues();
		
		updateDMI();
	}
	
	/**
	 * Lays out the tabs and hooks up the tab-change handling. It then registers editable widgets
	 * and attaches listeners for the tab that is selected first.
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		/* Setup tabs */
		//Main Tab
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		
		if (card != null) {
			//Config Mgmt
			cfgMgmt = new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(), 2);
			tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
		}
		
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			// For the tab being left, this offers to save pending edits and drops its listeners.
			// It then refreshes the target tab before attaching the target's listeners, so no
			// event arrives for a tab that has not been filled.
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				checkSwitchTab(e);
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});
		
		// register components for change tracking
		registerEditableComponents();
		
		// add MO listner for the card
		addMOListeners();
	}
	
	/**
	 * Re-evaluates both DMI tabs, doing A first so that its insert at index 2 happens before B is
	 * appended.
	 */
	private void updateDMI() {
		updateDMI_A();
		updateDMI_B();
	}
	
	/**
	 * Decides from the port 1 DMI object whether to show, update or remove its tab. A missing DMI
	 * object counts as neither transceiver nor DMI, which removes any existing tab.
	 */
	private void updateDMI_A() {
		if (card != null) {
			boolean isXcvr_A;
			boolean isDMI_A;
			if (card.getADmi() != null) {
				Integer rxPwrAlarm = card.getADmi().getRxPowerAlarm();
				// Monitoring counts as available when an RX power alarm value exists and is not 2,
				// so a null or 2 gives false.
				if (rxPwrAlarm != null && rxPwrAlarm.intValue() != 2) {
					isDMI_A = true;
				} else {
					isDMI_A = false;
				}
				
				// check transceiver type
				Integer bitRate = card.getADmi().getBitRate();
				// A non-null, non-zero bit rate counts as a fitted transceiver.
				if (bitRate != null && bitRate.intValue() != 0) {
					isXcvr_A = true;
				} else {
					isXcvr_A = false;
				}
			} else {
				isDMI_A = false;
				isXcvr_A = false;
			}
			
			// A tab is kept while either flag is true. An existing panel only has its status
			// refreshed; otherwise a new one is created, and the tab is removed only once both
			// flags are false.
			if (isXcvr_A || isDMI_A) {
				if (dmiUI_A != null) {
					dmiUI_A.updateStatus(isXcvr_A, isDMI_A);
				} else {
					// Inserted at index 2 so port 1 comes before a port 2 tab that may already be
					// there.
					dmiUI_A = new CardCfmff100DMIUI(card, 1, isXcvr_A, isDMI_A);
					tabbedPane.insertTab(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1") + " " + Utils.getResourceString(
							"GUI_CMEFG100_TAB_DMI"), null, dmiUI_A, null, 2);
				}
			} else if (dmiUI_A != null) {
				// Index 2 is always where this tab was inserted, so removing it there takes out
				// the right tab even when a port 2 tab follows.
				tabbedPane.removeTabAt(2);
				dmiUI_A = null;
			}
		}
	}
	
	private void updateDMI_B() {
		if (card != null) {
			boolean isXcvr_B;
			boolean isDMI_B;
			if (card.getBDmi() != null) {
				Integer rxPwrAlarm = card.getBDmi().getRxPowerAlarm();
				if (rxPwrAlarm != null && rxPwrAlarm.intValue() != 2) {
					isDMI_B = true;
				} else {
					isDMI_B = false;
				}
				
				Integer bitRate = card.getBDmi().getBitRate();
				if (bitRate != null && bitRate.intValue() != 0) {
					isXcvr_B = true;
				} else {
					isXcvr_B = false;
				}
			} else {
				isDMI_B = false;
				isXcvr_B = false;
			}
			
			if (isXcvr_B || isDMI_B) {
				if (dmiUI_B != null) {
					dmiUI_B.updateStatus(isXcvr_B, isDMI_B);
				} else {
					// Appended at the end, which puts it after the port 1 tab when one exists.
					dmiUI_B = new CardCfmff100DMIUI(card, 2, isXcvr_B, isDMI_B);
					tabbedPane.addTab(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2") + " " + Utils.getResourceString(
							"GUI_CMEFG100_TAB_DMI"), dmiUI_B);
				}
			} else if (dmiUI_B != null) {
				// Port 2's tab is always the last one, so removing the last index takes out this
				// tab.
				tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
				dmiUI_B = null;
			}
		}
	}
	
	/**
	 * Register necessary GUI components for changes tracking
	 */
	private void registerEditableComponents() {

		/* ##### registering components for main tab ##### */
		// registering components for port configuration
		
		if (CpsConnector.getConnectorType(card.getConnA()) == 40) {
			// The same type-40 test picks the combo box here, in getMainPanel, in updateUIValues
			// and in updateMOValues, so change tracking always watches the visible combo.
			registerEditableComponent(cobPortConfig1);
		} else {
			registerEditableComponent(cobPortConfig2);
		}
		
		
		// registering component for 'Port Passthrough' group
		if (card.getLinkPassthrough() != 3) {
			registerEditableComponent(edpLinkPassThr);
		}
		
		// revision 280 adds auto negotiation and pause type
		if (card.getMRevision() == 280) {
			// Both auto negotiation and pause type are tracked only for revision 280, matching the
			// widgets that getMainPanel adds.
			registerEditableComponent(edpAutoNego);
			// cobPauseType is disabled at run time when auto negotiation is disabled
			registerEditableComponent(cobPauseType);
			
		}
	}
	
	/**
	 * Builds the main tab as a vertical stack of rows: device info, then connector descriptions
	 * beside the signal lamps, then the port settings groups, then the panels and save button
	 * supplied by the superclass. It reads the card directly, so the card must be present here.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;
		
		/* Setup panel1 */
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		deviceInfoPanel = new DeviceInfoPanel(4);
		
		/* Add to panel1 */
		panel1.add(deviceInfoPanel);
		
		/* Add to mainPanel */
		mainPanel.add(panel1);
		
		//Panel2 - Start (Fiber and LED panel) ##
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pan21a = new JPanel(new BorderLayout());
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

		// There are four fixed rows for the lamps; the rows stay empty when the port shutoff lamp
		// is left out.
		JPanel pan21c = new JPanel(new GridLayout(4, 1,0,0));
		pan21c.setAlignmentY(Component.TOP_ALIGNMENT);


		// add fiber connector group component
		GroupBox copConnPanel = null;
		// With connector type 40 the two boxes are titled per port; otherwise both carry the fiber
		// connector title.
		if (CpsConnector.getConnectorType(card.getConnA()) != 40) {
			copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		} else {
			copConnPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
		}
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		copConnPanel.add(_fiberConnText);

		// add fiber connector group component

		GroupBox fiberConnPanel = null;

		if (CpsConnector.getConnectorType(card.getConnA()) != 40) {
			fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		} else {
			fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
		}

		_fiberConnText2 = AppUtils.createConnectorDescrField();
		_fiberConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText2);


		pan21a.add(copConnPanel, BorderLayout.NORTH);
		pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
		//Fiber Connector Code End


		//Led Code Start
		if (CpsConnector.getConnectorType(card.getConnA()) == 40) {
			// The lamp objects are the same in both branches and only their captions and tooltips
			// differ, so updateUIValues sets their states the same way for every connector type.
			_smSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_P1SIGNAL"));
			_smSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_P1SIGNAL"));
			_mmSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_P2SIGNAL"));
			_mmSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_P2SIGNAL"));
		} else {
			_smSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_SMSIGNAL"));
			_smSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_SMSIGNAL"));
			_mmSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_MMSIGNAL"));
			_mmSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_MMSIGNAL"));
		}

		_portShutTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_PORTSHUT"));
		_portShutTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PORTSHUT"));

		pan21c.add(_smSignalTBox);
		pan21c.add(_mmSignalTBox);
		// port shutoff LED only on revisions below 280
		if (card.getMRevision() < 280) {
			pan21c.add(_portShutTBox);
		}


		pan21.add(pan21a);
		pan21.add(pan21c);

		pan2.add(pan21);

		//END Panel Two.

		// Panel 3
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PORT"));
		// Only one port-mode combo is added, chosen by the same connector-type test used
		// throughout the class.
		if (CpsConnector.getConnectorType(card.getConnA()) == 40) {
			borderedPanel.add(cobPortConfig1);
		} else {
			borderedPanel.add(cobPortConfig2);
		}

		pan3.add(borderedPanel);
		
		// A link passthrough value of 3 hides this whole group; the same test gates its
		// registration and its read and write.
		if (card.getLinkPassthrough() != 3) {
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
			borderedPanel.add(edpLinkPassThr);
			pan3.add(borderedPanel);
		}
		// auto negotiation and pause type only for revision 280
		
		if (card.getMRevision() == 280) {
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO"));
			borderedPanel.add(edpAutoNego);
			pan3.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_BTN_FDX"));
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
			borderedPanel.add(cobPauseType);
			pan3.add(borderedPanel);
		}


		pan3.add(borderedPanel);
		
		
		// add both panels to mainPanel
		mainPanel.add(pan2);
		mainPanel.add(pan3);

		
		
		
		// Below the settings come the shared configuration-mode panel, a notice panel and the save
		// button. They are separated by glue so the button is pushed to the bottom.
		mainPanel.add(configModePanel);

		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
			case 0:     //main page
				if (uiChanged) {
					int result = UIUtils.showUIChangedMsg();
					if (result == JOptionPane.YES_OPTION) {
						save();
					}
				}
				break;
			case 1:     //config mgmt page
				if (cfgMgmt.isUiChanged()) {
					int result = UIUtils.showUIChangedMsg();
					if (result == JOptionPane.YES_OPTION) {
						cfgMgmt.save();
					}
				}
				break;
			// Index 2 holds the port 1 DMI tab if it exists, otherwise the port 2 tab. The same
			// selection appears in every index switch below.
			case 2:
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				
				if (dmiUI.isUiChanged()) {
					int result = UIUtils.showUIChangedMsg();
					if (result == JOptionPane.YES_OPTION) {
						dmiUI.save();
					}
				}
				break;
			case 3:
				if (dmiUI_B.isUiChanged()) {
					int result = UIUtils.showUIChangedMsg();
					if (result == JOptionPane.YES_OPTION) {
						dmiUI_B.save();
					}
				}
				break;
		}
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
			case 0:
				save();
				break;
			case 1:
				cfgMgmt.save();
				break;
			case 2:
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				dmiUI.save();
				break;
			case 3:
				dmiUI_B.save();
				break;
		}
	}
	
	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	public void updateUIValues(int index) {
		switch (index) {
			case 0:
				updateUIValues();
				break;
			case 1:
				cfgMgmt.updateUIValues();
				break;
			case 2:
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				dmiUI.updateUIValues();
				break;
			case 3:
				dmiUI_B.updateUIValues();
				break;
		}
	}
	
	/**
	 * Copies the card's current state into the main tab's widgets, and builds the connector
	 * descriptions from DMI data when it is available. It ends by clearing uiChanged, so values
	 * set here never count as user edits.
	 */
	public void updateUIValues() {
		if (card != null) {
			/* Update UI elements */
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();
			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(),
			                              card.getLongModel());
			//Get connector A information.
			if (card.getADmi() != null) {
				// A DMI connector type of 0 means no usable module data, so the description falls
				// back to the card's static connector A text.
				int DmiConnA = CpsConnector.getConnectorType(card.getADmi().getConnectorType());
				
				if (DmiConnA == 0) {
					_fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA()));
				} else {
					// The identifier selects the module form label: 1 gives GBIC, 2 gives Soldered
					// On, 3 gives SFP, and any other value gives Unknown ID.
					String connId = card.getADmi().getIdent().toString();

					String connIdMsg;
					String newconn;
					if (connId.equals("1")) {
						connIdMsg = "GBIC";
					} else if (connId.equals("2")) {
						connIdMsg = "Soldered On";
					} else if (connId.equals("3")) {
						connIdMsg = "SFP";
					} else {
						connIdMsg = "Unknown ID";
					}

					// Parsing supported lengths and standardizing.

					String wave = card.getADmi().getLenSupp9125().toString();

					// With no single-mode length, the copper length picks between the MM and COP
					// labels and no distance is appended.
					if (wave.equals("0") || wave.equals("")) {

						wave = card.getADmi().getLenSuppCopper().toString();
						if (wave.equals("0")) {

							newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString(
									"GUI_COMMON_LABEL_MM") + connIdMsg;
						} else {
							newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString(
									"GUI_COMMON_LABEL_COP") + connIdMsg;

						}
					} else {
						// The length is read as metres and turned into whole kilometres when it
						// exceeds 999. For example, 10000 gives the suffix "   10km", 1500 gives "
						// 1km", and 500 gives no suffix at all.
						long wv = Long.parseLong(wave);
						String km;
						if (wv > 999) {
							wv = wv / 1000;
							km = "   " + wv + "km";

						} else {
							km = "";
						}
						newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString(
								"GUI_COMMON_LABEL_SM") + connIdMsg + km;


					}


					_fiberConnText.setText(newconn);
				}
			}
			if (card.getBDmi() != null) {
				// Port 2 follows the same rules as port 1, using the B DMI object and connector B
				// as its fallback.
				int DmiConnB = CpsConnector.getConnectorType(card.getBDmi().getConnectorType());

				if (DmiConnB == 0) {
					_fiberConnText2.setText(CpsConnector.getConnectorDescr(card.getConnB()));
				} else {
					String connId = card.getBDmi().getIdent().toString();
					String connIdMsg;
					String newconn;
					if (connId.equals("1")) {
						connIdMsg = "GBIC";
					} else if (connId.equals("2")) {
						connIdMsg = "Soldered On";
					} else if (connId.equals("3")) {
						connIdMsg = "SFP";
					} else {
						connIdMsg = "Unknown ID";
					}

					String wave = card.getBDmi().getLenSupp9125().toString();

					if (wave.equals("0") || wave.equals("")) {

						wave = card.getBDmi().getLenSuppCopper().toString();
						if (wave.equals("0")) {
							newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString(
									"GUI_COMMON_LABEL_MM") + connIdMsg;
						} else {
							newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString(
									"GUI_COMMON_LABEL_COP") + connIdMsg;
						}
					} else {
						long wv = Long.parseLong(wave);
						String km;
						if (wv > 999) {
							wv = wv / 1000;
							km = "   " + wv + "km";

						} else {
							km = "";
						}
						newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString(
								"GUI_COMMON_LABEL_SM") + connIdMsg + km;
					}

					_fiberConnText2.setText(newconn);
				}
			}
			
			// The lamps are set from the card for every connector type; their captions decide
			// whether they read as single-mode and multi-mode or as P1 and P2.
			_mmSignalTBox.setState(card.getMMSignal().intValue());
			_smSignalTBox.setState(card.getSMSignal().intValue());
			
			if (card.getMRevision() < 280) {
				_portShutTBox.setState(card.getPortShutOff().intValue());
			}
			
			// The value is written to whichever port combo is on screen.
			if (CpsConnector.getConnectorType(card.getConnA()) == 40) {
				cobPortConfig1.setSelectedValue(card.getEnabled());
			} else {
				cobPortConfig2.setSelectedValue(card.getEnabled());
			}
			
			if (card.getLinkPassthrough() != 3) {
				edpLinkPassThr.setValue(card.getLinkPassthrough());
			}
			
			// pause type is disabled while auto negotiation is disabled (revision 280 only)
			if (card.getMRevision() == 280) {
				edpAutoNego.setValue(card.getAutoNegot());
				cobPauseType.setSelectedValue(card.getAdvPause());
				// Pause type can only be edited while auto negotiation does not read 2.
				if (card.getAutoNegot() == 2) {
					cobPauseType.setEnabled(false);
				} else {
					cobPauseType.setEnabled(true);
				}
			}
			
			// In read-only mode, every editable widget and the save button are disabled. Otherwise
			// they are enabled, except the pause type while auto negotiation is disabled.
			if (card.isReadOnly()) {
				cobPortConfig1.setEnabled(false);
				cobPortConfig2.setEnabled(false);
				edpLinkPassThr.setEnabledAll(false);
				edpAutoNego.setEnabledAll(false);
				cobPauseType.setEnabled(false);
				
				btnSave.setEnabled(false);
			} else {
				cobPortConfig1.setEnabled(true);
				cobPortConfig2.setEnabled(true);
				edpLinkPassThr.setEnabledAll(true);
				edpAutoNego.setEnabledAll(true);
				// Pause stays editable on non-280 cards; on revision 280 it is enabled only when
				// auto negotiation is not 2. For example, revision 280 with a value of 2 gives
				// false, and revision 279 gives true.
				cobPauseType.setEnabled(card.getMRevision() != 280 || card.getAutoNegot() != 2);
				
				btnSave.setEnabled(true);
			}
			
			super.updateUIValues();
		}
		uiChanged = false;
	}
	
	/**
	 * Writes the on-screen main tab values back to the card. It uses the same connector,
	 * passthrough and revision tests as when the widgets were built, so hidden widgets are never
	 * read.
	 */
	public void updateMOValues() {
		if (card != null) {
			if (CpsConnector.getConnectorType(card.getConnA()) == 40) {
				card.setEnabled(cobPortConfig1.getSelectedValue());
			} else {
				card.setEnabled(cobPortConfig2.getSelectedValue());
			}
			
			if (card.getLinkPassthrough() != 3) {
				card.setLinkPassthrough(edpLinkPassThr.getValue());
			}
			
			if (card.getMRevision() == 280) {
				card.setAutoNegot(edpAutoNego.getValue());
				
				// Pause type is written even while its combo is greyed out, so the card receives
				// whatever value the combo is showing.
				card.setAdvPause(cobPauseType.getSelectedValue());
			}
		}
		uiChanged = false;
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
			case 0:     //main panel
				return uiChanged;
			case 1:     //CfgMgmt
				return cfgMgmt.isUiChanged();
			case 2: //dmi A
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				return dmiUI.isUiChanged();
			case 3: //dmi B
				return dmiUI_B.isUiChanged();
			default:
				return false;
		}
	}
	
	public void addMOListeners() {
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	public void addMOListeners(int index) {
		switch (index) {
			case 0:     //main panel
			case 1:     //cfgMgmt
				addMOListener(card);
				break;
			case 2: //dmi A
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				dmiUI.addMOListeners();
				break;
			case 3: //dmi B
				dmiUI_B.addMOListeners();
				break;
		}
		// The card's DMI objects are listened to whichever tab is shown, so that DMI tabs can
		// appear or disappear from onEvent.
		if (card != null) {
			addMOListener(card.getADmi());
			addMOListener(card.getBDmi());
		}
	}
	
	public void removeMOListeners() {
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	@SuppressWarnings("SwitchStatementWithoutDefaultBranch")
	public void removeMOListeners(int index) {
		switch (index) {
			case 0:     //main panel
			case 1:     //cfgmgmt
				super.removeMOListeners();
				break;
			case 2: //dmi a
				CardCfmff100DMIUI dmiUI = null;
				if (dmiUI_A != null) {
					dmiUI = dmiUI_A;
				} else {
					dmiUI = dmiUI_B;
				}
				dmiUI.removeMOListeners();
				break;
			case 3: //dmi b
				dmiUI_B.removeMOListeners();
				break;
		}
		super.removeMOListeners();
	}
	
	/**
	 * Reacts only to attribute-change events. The main and configuration tabs are refreshed, after
	 * asking the user first if they hold unsaved edits, and DMI events re-evaluate their tab.
	 */
	public void onEvent(final MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {
			// The work is deferred to the Swing event thread because it touches widgets and shows
			// dialogs.
			EventQueue.invokeLater(new Runnable() {
				
				public void run() {
					int index = tabbedPane.getSelectedIndex();
					switch (index) {
						case 0:
							if (uiChanged) {
								int result = UIUtils.showMOChangedMsg();
								if (result == JOptionPane.YES_OPTION) {
									updateUIValues();
								}
							} else {
								updateUIValues();
							}
							break;
						case 1:
							if (cfgMgmt.isUiChanged()) {
								int result = UIUtils.showMOChangedMsg();
								if (result == JOptionPane.YES_OPTION) {
									cfgMgmt.updateUIValues();
								}
							} else {
								cfgMgmt.updateUIValues();
							}
							break;
					}
					// Events whose source is one of the card's DMI objects re-run the show, update
					// or remove decision for that port's tab.
					if (event.getSource().equals(card.getADmi())) {
						updateDMI_A();
					}
					if (event.getSource().equals(card.getBDmi())) {
						updateDMI_B();
					}
				}
			});
		}
	}
}
