/*
 * Builds and drives a Swing settings panel for a two- or three-port card: FDB aging time, per-port
 * MAC learning, link-pass-through options with a monitoring port, redundant-fiber fields, and two
 * remap grids of 8 priority classes and 64 IP traffic classes. The constructor caches the card's
 * model objects, builds the components, then registers the editable ones. updateUIValues copies
 * model values into the controls, and updateMOValues writes them back after checkValues has
 * accepted the aging time. addMOListeners and removeMOListeners attach and detach the same cached
 * models. Throughout, an LPT attribute with the value 3 is treated as unsupported: it is never
 * shown, loaded or written.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dTp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonDevSysMacLearningEntity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MDevSysPriorityMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MSwlEEEPrio;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.LabeledComboBoxPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Collection;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

/**
 * UI for C22xx and C32xx advanced tab
 */
public class IonCardC2x2xAdvUI extends IonCardAbstractUI {
	private static final Log log = LogFactory.getLog(IonCardC2x2xAdvUI.class);
	/**
	 * The port number sits in bits 8 to 11 of a physical index, so it is shifted 8 places.
	 */
	private static final int EM_ENT_SHIFT_BITS_PORT = 8;
	/**
	 * 0x0f << 8 is 0xF00, the mask for those four port bits. Port numbers above 15 do not fit in
	 * it.
	 */
	private static final int EM_ENT_BITS_PORT       = 0x0f << EM_ENT_SHIFT_BITS_PORT;
	/**
	 * Number of priority classes - {0..7}
	 */
	private static final int IEEE_Priority_Class_COUNT    = 8;

	/**
	 * Number of IP Traffic Priority classes
	 */
	private static final int IP_Traffic_Class_COUNT       = 64;

	private JTextField _ageingTime;
	private FPComboBox   _histoModeCombo;
	private EnableDisablePanel  _supressMACViolations =
		new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL_ENABLE"),
			Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL_DISABLE"));
	private EnableDisablePanel  _supressVLANViolations =
		new EnableDisablePanel(Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL_ENABLE"),
			Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL_DISABLE"));
	private EnableDisablePanel  _removedTag =
		new EnableDisablePanel(1, Utils.getResourceString("GUI_CFBRM105_TOOLTIP_REMOVE_TAG_ENABLE"),
			Utils.getResourceString("GUI_CFBRM105_TOOLTIP_REMOVE_TAG_DISABLE"));
	private EnableDisablePanel _transparentLinkPassThrough =
		new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _seletctedLinkPassEnabled =
		new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _linkPassThrough =
		new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _remoteFaultDetect =
		new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private FPComboBox  _portBinding;
	private JTextField  _vidForTag;
	private JTextField  _etherTypeForTag;
	private JTextField  _transition;
	private FPComboBox   _priCombo;
	private FPComboBox  _vlanServiceType;
	private FPComboBox   _priTrafficCombo;
	private FPComboBox   _ieeePriCombo;
	private FPComboBox   _ipTrafficCombo;

	/**
	 * Indexed by IEEE priority 0..7. Each combo offers the items "0" to "3" (see
	 * createComboBoxes).
	 */
	private FPComboBox[] cobRemaps;
	/**
	 * Indexed by IP traffic class 0..63. It is filled in the same way as cobRemaps.
	 */
	private FPComboBox[] cobRemapsIP;
	/**
	 * The three checkboxes map to bits 0x80, 0x40 and 0x20 of the MAC learning state, in port
	 * order.
	 */
	private JCheckBox  _macLearningPort1;
	private JCheckBox  _macLearningPort2;
	private JCheckBox  _macLearningPort3;
	/**
	 * Shown only inside the redundant-fiber panel, which is added to the layout only for
	 * three-port cards.
	 */
	protected EnableDisablePanel _redundant =
		new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REDUNDANT_ENABLE"), Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REDUNDANT_DISABLE"));
	protected EnableDisablePanel _revert =
		new EnableDisablePanel(Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REVERT_ENABLE"), Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REVERT_DISABLE"));
	protected JTextField _redundantPort;
	protected JTextField _secondaryPort;
	protected JTextField _activePort;
	private int loc_rmt;
	private int formFactor;

	//---------
	// Models
	// --------
	private Collection<MDevSysPriorityMgmt> sysPriorityMgmts;
	private Collection<MSwlEEEPrio> swlEEEPrios;
	private MDot1dTp dot1tp;
	private MDevSysLpt devSysLpt;
	private MIonDevSysMacLearningEntity ionDevSysMacLearningEntity;


	private IonMCardFBRM card;


	/**
	 * The models are assigned before initComponents runs, because getLinkPanel reads devSysLpt
	 * while the layout is built and initComponents ends by calling refresh().
	 */
	public IonCardC2x2xAdvUI(IonMCardFBRM card, int loc_rmt) {
		super(card);

		this.card = card;
		this.loc_rmt = loc_rmt;
		swlEEEPrios = card.getSwlEEEPrio();
		sysPriorityMgmts = card.getSysPriorityMgmts();
		dot1tp = card.getDot1tp();
		devSysLpt = card.getDevSysLpt();
		ionDevSysMacLearningEntity = card.getIonDevSysMacLearningEntity();		
		initComponents();
		// This must follow initComponents, because most of the registered controls are created
		// there.
		registerEditableComponents();
	}

	private void initComponents (){

		// The combo arrays are created first, because the remap grids below index into them and
		// set their default selections.
		cobRemaps = createComboBoxes(IEEE_Priority_Class_COUNT);
		cobRemapsIP = createComboBoxes(IP_Traffic_Class_COUNT);

		JPanel mainPanel = Utils.createFixedHeightJPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		/***************************************
		 * MAIN LAYOUT / BUILD.
		 **************************************/
		setLayout (new FlowLayout (FlowLayout.LEADING, 5, 0));

		/**************************************
		 * AGEING TIME Panel
		 **************************************/
		JPanel agingPanel = Utils.createFixedHeightJPanel();
		FlowLayout gl = new FlowLayout(FlowLayout.LEADING);
		agingPanel.setLayout(gl);

		JPanel ageingTimePanel = new BorderedPanel("FDB Aging Time(Enter in 15 sec increments)");
		// checkValues accepts only an integer that is a multiple of 15 here, matching the panel
		// title.
		_ageingTime = new JTextField(15);
		_ageingTime.setToolTipText(Utils.getResourceString("GUI_SFBRM100_AGEING_TOOLTIP"));

		ageingTimePanel.setLayout(new BorderLayout());
		ageingTimePanel.add(_ageingTime, "Before");
		agingPanel.add(ageingTimePanel);

		// MAC address learning
		JPanel macLearningPanel  = new BorderedPanel("MAC Address Learning");
		macLearningPanel.setLayout(new FlowLayout());
		JPanel macLearningOuter = Utils.createFixedHeightJPanel();
		macLearningOuter.setLayout(new FlowLayout(FlowLayout.LEFT));
		_macLearningPort1 = new JCheckBox("Port1");
		_macLearningPort2 = new JCheckBox("Port2");
		_macLearningPort3 = new JCheckBox("Port3");

		macLearningPanel.add(_macLearningPort1);
		macLearningPanel.add(_macLearningPort2);
		// Port3 is added to the layout only for a three-port card. The checkbox still exists and
		// is still read and written on every card, so on a two-port card it stays hidden.
		if (card.getPortCount() == 3) {
			macLearningPanel.add(_macLearningPort3);
		}

		macLearningOuter.add(macLearningPanel);

		/**************************************
		* LINK MONITORING Panel
		**************************************/
		JPanel linkMonOuter = Utils.createFixedHeightJPanel();
		linkMonOuter.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel linkMon        = new BorderedPanel (Utils.getResourceString("GUI_COMMON_LABEL_LINK_MONITORING"));
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel linkPanel = getLinkPanel();
		linkMon.add(linkPanel);
		JPanel portBindingPanel = new BorderedPanel ("Monitoring Port");
		_portBinding = new FPComboBox();
		// Two-port cards list two monitoring ports and all other cards list three. updateUIValues
		// only selects 3 when the card does not report two ports.
		if (card.getPortCount() == 2) {
			_portBinding.addItem("Port 1");
			_portBinding.addItem("Port 2");
		} else {
			_portBinding.addItem("Port 1");
			_portBinding.addItem("Port 2");
			_portBinding.addItem("Port 3");
		}
		_portBinding.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_portBinding.setBackground(Color.white);

		portBindingPanel.add(_portBinding);
		linkMon.add(portBindingPanel);
		/**************************************
		 * REDUNDANT PORT Panel
		 **************************************/
		JPanel redundantPanel = new JPanel();
		redundantPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel redundantFiberPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REDUNDANT_FIBER"));
		redundantPanel.add(redundantFiberPanel);

		JPanel redundant = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REDUNDANT"));
		redundant.add(_redundant);
		redundantFiberPanel.add(redundant);
		JPanel revert = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REVERT"));
		revert.add(_revert);
		redundantFiberPanel.add(revert);

		//primary port
		JPanel redundantPortPanel = new BorderedPanel(Utils.getResourceString("GUI_CARD_FBRM_PRIMARY_PORT"));
		// Read-only display fields. The user cannot edit primary, secondary or active port.
		_redundantPort = Utils.createNonEditJTextField(12);
		_redundantPort.setToolTipText(Utils.getResourceString("GUI_CARD_FBRM_PRIMARY_PORT"));
		redundantPortPanel.add(_redundantPort);
		redundantFiberPanel.add(redundantPortPanel);

		//secondary port
		JPanel secondayPortPanel = new BorderedPanel(Utils.getResourceString("GUI_CARD_FBRM_SECONDARY_PORT"));
		_secondaryPort = Utils.createNonEditJTextField(12);
		_secondaryPort.setToolTipText(Utils.getResourceString("GUI_CARD_FBRM_SECONDARY_PORT"));
		secondayPortPanel.add(_secondaryPort);
		redundantFiberPanel.add(secondayPortPanel);

		//active port
		JPanel activePortPanel = new BorderedPanel("Active Port");
		_activePort = Utils.createNonEditJTextField(12);
		_activePort.setToolTipText("Active Port");
		activePortPanel.add(_activePort);
		redundantFiberPanel.add(activePortPanel);

		/**************************************
		* VLAN SERVICE Panel
		***************************************/
		JPanel service = Utils.createFixedHeightJPanel();
		service.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel servicePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_VLAN_SERVICE"));
		service.add(servicePanel);
		servicePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel connTypePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_VLAN_SERVICE_CONNTYPE"));
		_vlanServiceType = new FPComboBox();
		_vlanServiceType = new FPComboBox();
		_vlanServiceType.addItem("Customer Provider");
		_vlanServiceType.addItem("Provider Customer");
		connTypePanel.add(_vlanServiceType);
		servicePanel.add(connTypePanel);
		JPanel vidForTagPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_VLAN_SERVICE_VIDFORTAG"));
		_vidForTag = new JTextField(10);
		vidForTagPanel.add(_vidForTag);
		servicePanel.add(vidForTagPanel);
		JPanel etherTypeForTagPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_VLAN_SERVICE_EHTERTYPEFORTAG"));
		_etherTypeForTag = new JTextField(10);
		etherTypeForTagPanel.add(_etherTypeForTag);
		servicePanel.add(etherTypeForTagPanel);
		JPanel transitionPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_VLAN_SERVICE_TRANSITION"));
		_transition = new JTextField(10);
		transitionPanel.add(_transition);
		servicePanel.add(transitionPanel);

		/**************************************
		* REMAP Panel (PRIMap)
		***************************************/
		JPanel remapPanel = Utils.createFixedHeightJPanel();
		remapPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB105_REMAPPING"));
		borderedPanel.setLayout(new GridLayout2(2, 0, 0, 0));
		borderedPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		LabeledComboBoxPanel panelRemap          = null;

		for ( int i = 0; i < IEEE_Priority_Class_COUNT; i++ ) {
			JLabel lbl = new JLabel("  " +Utils.getResourceString("GUI_CMEFG100_LABEL_REMAP") +
									" " + i + " " + Utils.getResourceString("GUI_CMEFG100_LABEL_TO")+ ": "+" (PID) ");
			cobRemaps[i].setBackground(Color.WHITE);
			// Default remap pairs neighbouring priorities onto 1..4, that is i / 2 + 1. For
			// example, priority 5 selects 3 and priority 6 selects 4. updateUIValues overwrites
			// these defaults with model values where they exist.
			if ((i == 0) || (i == 1)) {
				cobRemaps[i].setSelectedValue(1);
			} else if ((i == 2) || (i == 3)) {
				cobRemaps[i].setSelectedValue(2);
			} else if ((i == 4) || (i == 5)) {
				cobRemaps[i].setSelectedValue(3);
			} else if ((i == 6) || (i == 7)) {
				cobRemaps[i].setSelectedValue(4);
			}

			panelRemap = new LabeledComboBoxPanel(lbl,
												  cobRemaps[i],
												  Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PRIMAP"));
			borderedPanel.add(panelRemap);
		}//for

		remapPanel.add(borderedPanel);

		/**************************************
		  * IP Traffic  Priority remapping
		**************************************/
		JPanel remapIPPanel = Utils.createFixedHeightJPanel();
		remapIPPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel ipRemapHolder = Utils.createFixedHeightJPanel();
		ipRemapHolder.setLayout(new FlowLayout(FlowLayout.LEADING));
		borderedPanel = new BorderedPanel("IP Traffic Remapping");
		borderedPanel.setLayout(new GridLayout2(0, 4, 0, 0));
		borderedPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		LabeledComboBoxPanel panelRemapIP          = null;
		{  //For IP Traffic  remap

			for ( int i = 0; i < IP_Traffic_Class_COUNT; i++ ) {
				JLabel lbl;
				// Single-digit indexes get two extra spaces so that their labels line up with the
				// two-digit ones in the grid.
				if (i < 10) {
					lbl = new JLabel("  " +Utils.getResourceString("GUI_CMEFG100_LABEL_REMAP") +
									 " " + i + "   " + Utils.getResourceString("GUI_CMEFG100_LABEL_TO")+ ": " +"(DSCP)");
				} else {
					lbl = new JLabel("  " +Utils.getResourceString("GUI_CMEFG100_LABEL_REMAP") +
									 " " + i + " " + Utils.getResourceString("GUI_CMEFG100_LABEL_TO")+ ": "  + "(DSCP)");
				}
				cobRemapsIP[i].setBackground(Color.WHITE);
				// Default IP remap groups the 64 classes into four blocks of 16, that is i / 16 +
				// 1. For example, class 40 falls in 32..47 and selects 3.
				if ((i >= 0) && (i <= 15)) {
					cobRemapsIP[i].setSelectedValue(1);

				} else if ((i >= 16) && (i <= 31)) {
					cobRemapsIP[i].setSelectedValue(2);

				} else if ((i >= 32) && (i <= 47)) {
					cobRemapsIP[i].setSelectedValue(3);

				} else if ((i >= 48) && (i <= 63)) {
					cobRemapsIP[i].setSelectedValue(4);

				}
				panelRemapIP = new LabeledComboBoxPanel(lbl,
														cobRemapsIP[i],
														Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PRIMAP"));
				borderedPanel.add(panelRemapIP);
			}//for
		}
		ipRemapHolder.add(borderedPanel);
		remapIPPanel.add(ipRemapHolder);

		/***************************************
		 * BUTTONS
		 **************************************/
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout (FlowLayout.TRAILING, 10, 5));
		buttonPanel.add (btnRefresh);
		buttonPanel.add (btnSave);
		buttonPanel.add (btnHelp);

		mainPanel.add (agingPanel);
		mainPanel.add (macLearningOuter);
		linkMonOuter.add(linkMon);
		mainPanel.add (linkMonOuter);
		// The redundant-fiber panel, built above for every card, is placed in the layout only when
		// the card has three ports.
		if (card.getPortCount() == 3) {
			mainPanel.add (redundantPanel); //redundant port support in case of port 3 ion card
		}
		mainPanel.add (remapPanel);
		mainPanel.add (remapIPPanel);

		mainPanel.add (buttonPanel);
		add(mainPanel);
		// refresh() runs only after every panel has been added, so loading values cannot reach a
		// control that is not yet built.
		refresh ();
		mainPanel.revalidate();
	}

	@Override
	protected void startHelpViewer() {
		// The help page is chosen by the first substring found in the card name. S models open the
		// page of the matching C model, and a name that matches none of the eight branches opens
		// no help.
		if (card.getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#CARD-ADVANCED");
		} else if (card.getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#CARD-ADVANCED");
		} else if (card.getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#CARD-ADVANCED");
		} else if (card.getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#CARD-ADVANCED");
		} else if (card.getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#CARD-ADVANCED");
		} else if (card.getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#CARD-ADVANCED");
		} else if (card.getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#CARD-ADVANCED");
		} else if (card.getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#CARD-ADVANCED");
		}
	}

	/**
	 * Adds a bordered sub-panel only for each LPT feature whose value is non-null and not 3. With
	 * devSysLpt null the returned panel is empty. The hidden EnableDisablePanels are still
	 * registered as editable.
	 */
	private JPanel getLinkPanel() {
		JPanel linkMon        = Utils.createFixedHeightJPanel();
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));
		if (devSysLpt != null) {
			// a value of 3 means the feature is not supported
			if (devSysLpt.getLinkPassThro() != null
				&& devSysLpt.getLinkPassThro().intValue() != 3) {
				JPanel linkPassThroughPanel = new BorderedPanel ("Link Pass Through");
				linkPassThroughPanel.add(_linkPassThrough);
				linkMon.add(linkPassThroughPanel);

			}
			if (devSysLpt.getTransparentLPT() != null
				&& devSysLpt.getTransparentLPT().intValue() != 3) {
				JPanel transparentLptPanel = new BorderedPanel (Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT"));
				transparentLptPanel.add(_transparentLinkPassThrough);
				linkMon.add(transparentLptPanel);

			}
			if (devSysLpt.getSelectiveLPT() != null
				&& devSysLpt.getSelectiveLPT().intValue() != 3) {
				JPanel  selectedLptPanel = new BorderedPanel ("Selected Link Pass Through");
				selectedLptPanel.add(_seletctedLinkPassEnabled);
				linkMon.add(selectedLptPanel);
			}

			if (devSysLpt.getRemoteFaultDetect() != null
				&& devSysLpt.getRemoteFaultDetect().intValue() != 3) {
				JPanel remoteFaultDetectPanel = new BorderedPanel (Utils.getResourceString("GUI_FBRM_REMOTE_FAULT_DETECT"));
				remoteFaultDetectPanel.add(_remoteFaultDetect);
				linkMon.add(remoteFaultDetectPanel);
			}
		}
		return linkMon;
	}

	@Override
	public void updateUIValues() {
		// The boxes are cleared first, so a missing, empty or skipped learning state leaves no
		// port checked from an earlier load.
		_macLearningPort1.setSelected(false);
		_macLearningPort2.setSelected(false);
		_macLearningPort3.setSelected(false);
		if (card != null) {

			if (dot1tp != null && dot1tp.getTpAgingTime() != null) {
				_ageingTime.setText(dot1tp.getTpAgingTime().toString());
			}
			// The state string holds hex text, as written by updateMOValues. For example, "a0"
			// parses to 0xA0 = 0x80 | 0x20, which checks Port1 and Port3. The exact one-character
			// value "\f" is skipped and leaves all boxes unchecked.
			if (ionDevSysMacLearningEntity != null && ionDevSysMacLearningEntity.getIonSysPortMacLearningState() != null && ionDevSysMacLearningEntity.getIonSysPortMacLearningState().length() > 0) {
				OctetString memberPorts = new OctetString(ionDevSysMacLearningEntity.getIonSysPortMacLearningState());
				if (!memberPorts.toString().equals("\f")) {
					int memberPort = 0;
					// a value of 0x40 is rendered as the character '@'
					if (memberPorts.toString().equals("@")) {
						memberPort = Integer.parseInt("40", 16);
					} else if (memberPorts.length() == 1
						&& Character.digit(memberPorts.toString().charAt(0), 16) < 0) {
						// other single non-hex characters carry the raw byte value
						memberPort = memberPorts.get(0) & 0xFF;
					} else {
						// Any text with more than one character is parsed as hex. Text that is not
						// hex throws NumberFormatException out of updateUIValues.
						memberPort = Integer.parseInt(memberPorts.toString(), 16);  
					}
					//if port one set
					if ((memberPort & 0x80) != 0) {
						_macLearningPort1.setSelected(true);
					}
					//if port two set
					if ((memberPort & 0x40) != 0) {
						_macLearningPort2.setSelected(true);
					}
					//if port three set
					if ((memberPort & 0x20) != 0) {
						_macLearningPort3.setSelected(true);
					}
				}
			}

			if (devSysLpt != null) {
				if (devSysLpt.getLPTMonitorPort() != null
					&& devSysLpt.getLPTMonitorPort() != null) {
					// A monitor port of 3 selects 3 when the combo box lists Port 3, otherwise 2 or 3
					// selects 2, and every other value selects 1.
					if (devSysLpt.getLPTMonitorPort().intValue() == 3 && card.getPortCount() != 2) {
						_portBinding.setSelectedValue(3);
					} else if (devSysLpt.getLPTMonitorPort().intValue() == 2
						|| devSysLpt.getLPTMonitorPort().intValue() == 3) {
						_portBinding.setSelectedValue(2);
					} else {
						_portBinding.setSelectedValue(1);
					}
				}

				// Each LPT control is loaded only under the same non-null, not-3 test that
				// getLinkPanel used to decide whether to show it.
				if (devSysLpt.getLinkPassThro() != null
						&& devSysLpt.getLinkPassThro() != null
						&& devSysLpt.getLinkPassThro().intValue() != 3) {
					_linkPassThrough.setValue(devSysLpt.getLinkPassThro());
				}
				if (devSysLpt.getTransparentLPT() != null
						&& devSysLpt.getTransparentLPT().intValue() != 3) {
					_transparentLinkPassThrough.setValue(devSysLpt.getTransparentLPT());
				}
				if (devSysLpt.getSelectiveLPT() != null
						&& devSysLpt.getSelectiveLPT() != null
						&& devSysLpt.getSelectiveLPT().intValue() != 3) {
					_seletctedLinkPassEnabled.setValue(devSysLpt.getSelectiveLPT());
				}
				if (devSysLpt.getRemoteFaultDetect() != null
						&& devSysLpt.getRemoteFaultDetect() != null
						&& devSysLpt.getRemoteFaultDetect().intValue() != 3) {
					_remoteFaultDetect.setValue(devSysLpt.getRemoteFaultDetect());
				}
			}

			// A model remap of 0 selects 1 in the combo, and every other value passes through
			// unchanged. For example, 0 selects 1, 1 selects 1 and 3 selects 3. The model's
			// priority is used directly as the index into cobRemaps.
			if (swlEEEPrios != null) {
				for (MSwlEEEPrio remap : swlEEEPrios) {
					if (remap.getPriorityRemap() != null) {
						//Incrementing as in snmp 0 repersent priority Default traffic class, in UI 0 repersent 1 in dropdown
						if (remap.getPriorityRemap() == 0) {
							cobRemaps[remap.getPriority()].setSelectedValue(remap.getPriorityRemap() + 1);
						} else {
							cobRemaps[remap.getPriority()].setSelectedValue(remap.getPriorityRemap());
						}
					}
				}

			}
			// Same 0-to-1 rule for the IP grid, indexed by each entry's getIndex().
			if (sysPriorityMgmts != null) {
				int i = 0;
				for (MDevSysPriorityMgmt remapIP : sysPriorityMgmts) {
					if (remapIP.getRemap() != null && i < 64) {
						//Incrementing as in snmp 0 repersent priority Default traffic class, in UI 0 repersent 1 in dropdown
						if (remapIP.getRemap() == 0) {
							cobRemapsIP[remapIP.getIndex()].setSelectedValue(remapIP.getRemap() + 1);
						} else {
							cobRemapsIP[remapIP.getIndex()].setSelectedValue(remapIP.getRemap());
						}

					}
				}
			}
		}
		// uiChanged is reset after the controls are loaded, in the same way updateMOValues resets
		// it after writing back.
		uiChanged = false;
	}

	/**
	 * ORs the port number, shifted into bits 8 to 11, onto the numeric card index. For example,
	 * card "1" with port 2 gives 1 | 0x200 = 513, returned as "513". A card index that is not
	 * numeric throws NumberFormatException.
	 */
	private String getPortPhyIndex(String cardPhyIndex, int portNumber) {
		return String.valueOf(Integer.parseInt(cardPhyIndex) | (portNumber<<EM_ENT_SHIFT_BITS_PORT));
	}

	/**
	 * Extracts the port number from a physical index.
	 * @param physicalIndex
	 * @return the port number as a string
	 */
	protected String getPortNumByPhy(int physicalIndex) {
		// Inverse of getPortPhyIndex: 513 & 0xF00 = 0x200, and 0x200 >>> 8 = 2. Bits outside the
		// mask, including the card part, are dropped.
		return String.valueOf((physicalIndex & EM_ENT_BITS_PORT)>>>EM_ENT_SHIFT_BITS_PORT);
	}


	/**
	 * Writes the control values back into the cached models. This assumes checkValues has accepted
	 * the aging time. dot1tp is not null-checked here, and an LPT feature the device does not
	 * report is skipped.
	 */
	@Override
	public void updateMOValues() {
		dot1tp.setTpAgingTime(Integer.parseInt(_ageingTime.getText()));
		
		if (devSysLpt != null) {
			// The monitoring port is written whenever devSysLpt exists, unlike the four feature
			// flags below, which are written only when supported.
			devSysLpt.setLPTMonitorPort(_portBinding.getSelectedValue());
			if (devSysLpt.getLinkPassThro() != null
				&& devSysLpt.getLinkPassThro().intValue() != 3) {
				devSysLpt.setLinkPassThro(_linkPassThrough.getValue());
			}
			if (devSysLpt.getTransparentLPT() != null
				&& devSysLpt.getTransparentLPT().intValue() != 3) {
				devSysLpt.setTransparentLPT(_transparentLinkPassThrough.getValue());
			}
			if (devSysLpt.getSelectiveLPT() != null
				&& devSysLpt.getSelectiveLPT().intValue() != 3) {
				devSysLpt.setSelectiveLPT(_seletctedLinkPassEnabled.getValue());
			}
			if (devSysLpt.getRemoteFaultDetect() != null
				&& devSysLpt.getRemoteFaultDetect().intValue() != 3) {
				devSysLpt.setRemoteFaultDetect(_remoteFaultDetect.getValue());
			}
		}
		if (ionDevSysMacLearningEntity != null) {
			// Builds the bitmask that updateUIValues decodes and stores it as lowercase hex with
			// no padding. For example, only Port2 gives 0x40, stored as "40", which reads back
			// through the hex branch as 64. No port gives "0".
			int memberPortValue = 0;
			if (_macLearningPort1.isSelected()) {
				memberPortValue = memberPortValue |  0x80; 
			}
			if (_macLearningPort2.isSelected()) {
				memberPortValue = memberPortValue |  0x40;  
			}
			if (_macLearningPort3.isSelected()) {
				memberPortValue = memberPortValue | 0x20;
			}
			ionDevSysMacLearningEntity.setIonSysPortMacLearningState(Integer.toHexString(memberPortValue));
		}

		if (swlEEEPrios != null) {
			for (MSwlEEEPrio remap : swlEEEPrios) {
				// The range check keeps the priority inside the eight cobRemaps entries. Entries
				// with a null or out-of-range priority are left unchanged.
				if (remap.getPriority() != null
					&& remap.getPriority() >= 0 && remap.getPriority() < 8) {
					remap.setPriorityRemap(cobRemaps[remap.getPriority()].getSelectedValue());
				}
			}
		}
		if (sysPriorityMgmts != null) {
			for (MDevSysPriorityMgmt remapIP : sysPriorityMgmts) {
				// Only IP indexes 0..63 are written, matching the length of cobRemapsIP.
				if (remapIP.getIndex() != null
					&& remapIP.getIndex() >= 0 && remapIP.getIndex() < 64) {
					remapIP.setRemap(cobRemapsIP[remapIP.getIndex()].getSelectedValue());
				}
			}
		}
		uiChanged=false;
	}

	/**
	 * Registers controls that are hidden on some cards as well, such as Port3 and unsupported LPT
	 * panels.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_ageingTime);
		registerEditableComponent(_histoModeCombo);
		registerEditableComponent(_removedTag);
		registerEditableComponent(_seletctedLinkPassEnabled);
		registerEditableComponent(_linkPassThrough);
		registerEditableComponent(_transparentLinkPassThrough);
		registerEditableComponent (_portBinding);
		registerEditableComponent (_priTrafficCombo);
		registerEditableComponent (_ipTrafficCombo);
		registerEditableComponent (_remoteFaultDetect);
		registerEditableComponent (_ieeePriCombo);
		registerEditableComponent (_priCombo);
		registerEditableComponent(_redundant);
		registerEditableComponent(_revert);
		registerEditableComponent (_macLearningPort1);
		registerEditableComponent (_macLearningPort2);
		registerEditableComponent (_macLearningPort3);

		if (formFactor == 7
		    || formFactor == 8) {
			registerEditableComponent (_supressMACViolations);
			registerEditableComponent (_supressVLANViolations);
		}
	}


	@Override
	protected boolean checkValues() {

		// The text must pass the integer check and leave no remainder when divided by 15. For
		// example, 300 is accepted, while 310 opens the error dialog, returns focus to the field
		// and returns false.
		if (UIUtils.checkInteger(_ageingTime.getText()) &&
			Integer.parseInt(_ageingTime.getText())%15 == 0 ) {
			return true;
		}
		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please enter in 15 seconds increments",
									  Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
									  JOptionPane.ERROR_MESSAGE);
		UIHelper.textFieldRequestFocus(_ageingTime);
		return( false );

	}


	@Override
	public void addMOListeners() {
		// Attaches listeners to the same model set that removeMOListeners detaches. The two loops
		// run over the cached collections without a null check.
		if (card != null) {
			addMOListener(dot1tp);
			addMOListener(devSysLpt);
			addMOListener(ionDevSysMacLearningEntity);
			for (MDevSysPriorityMgmt remapIP : sysPriorityMgmts) {
				addMOListener(remapIP);
			}
			for (MSwlEEEPrio remap : swlEEEPrios) {
				addMOListener(remap);
			}
		}
	}

	@Override
	public void removeMOListeners() {
		// The base class's listeners are removed first, then each model that addMOListeners
		// attached.
		super.removeMOListeners();
		if (card != null) {
			removeMOListener(dot1tp);
			removeMOListener(devSysLpt);
			removeMOListener(ionDevSysMacLearningEntity);
			for (MDevSysPriorityMgmt remapIP : sysPriorityMgmts) {
				removeMOListener(remapIP);
			}
			for (MSwlEEEPrio remap : swlEEEPrios) {
				removeMOListener(remap);
			}
		}
	}
	private FPComboBox[] createComboBoxes(int comboBoxCount) {
		// Each index gets its own combo with the items "0" to "3", so a selection in one grid cell
		// does not affect any other cell.
		FPComboBox[] result = new FPComboBox[comboBoxCount];
		for (int i = 0; i < comboBoxCount; i++){
			result[i] = new FPComboBox(new String[] {"0", "1", "2", "3"});
		}
		return result;
	}
}
