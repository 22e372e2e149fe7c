/*
 * Builds a Swing detail view for one 2110 port managed object, with a main tab of summary,
 * auto-negotiation and cable-length widgets and, for port types 2 and 3, a second DMI tab. The
 * constructor pulls the sub-objects off the port, decodes the port type from the SNMP index, then
 * builds the widgets, registers the editable ones, creates the DMI panel and fills in values. A
 * veto listener handles each tab switch: it offers to save the tab being left, detaches that tab's
 * listeners, refreshes the target tab and attaches its listeners. Attribute-change events are
 * replayed on the Swing event thread, and updateMOValues copies widget values back into the
 * managed objects.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPort2110;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRResult;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Displays a port managed object.
 * 
 */
public class IonPortC2110UI extends IonPortAbstractUI implements DetailUI {
	private static final long serialVersionUID = 5466270046713390004L;

	private JTextField circuit; // Circuit ID
	private JTextField link; //Link status
	private JTextField portMode; // Port mode
	private JTextField connectorType; // Connection type
	private JTextField estimatedLength; // Estimated cable length
	private FPComboBox _autocrossMode;
	private FPComboBox _farEndFaultMode;
	/**
	 * Replaced in updateAdvertisedBitPanel when capability bits exist; otherwise it stays an array
	 * of 16 null entries.
	 */
	private JCheckBox[] _bAdvertisedBits = new JCheckBox[16];

	private FPComboBox _autoNegot; // Auto Negotiation status
	private JPanel circuitPanel;
	private JPanel capaAdevrtisePanelFix;
	private JPanel capAdevrtisePanel;
	private JPanel autoOtherPanel; // Auto negotiation status panel in auto
									// negotiation settings
	private JPanel autoNegotiationSettings; // includes auto-negotiation status
											// and capabilities advertised
	private JPanel cableLength; // Estimated length of the cable

	private IonMCard card;
	/**
	 * Type 1 shows the auto-negotiation and cable length panels, while types 2 and 3 get the DMI
	 * tab instead.
	 */
	private int portType; // decoded from bits 8-11 of the SNMP index: 1, 2, otherwise 3
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;

	private MEthInterface ethInterface;
	private MInterface ifInterface;
	private MifMauAutoNegEntry ifmauAutoNegEntry;
	private MDMInfo dmiInf; // the information about the DMI of ion
	private MIfX ifx;

	private IonPortC2110DMI dmiUI;
	private Collection<MIfTDRResult> ifTDRResult;

	/**
	 * Set only together with _bAdvertisedBits from Utils.getAbilityIndex, so it stays null when
	 * there are no capability bits.
	 */
	private int[] advertisedSelectedIndex;

	/**
	 * The mask keeps bits 8-11 and the shift moves them down, e.g. index 0x0205 gives (0x0205 &
	 * 0x0F00) >>> 8 = 2, and 0x0005 gives 0, which becomes type 3.
	 */
	private final int EM_ENT_SHIFT_BITS_PORT = 8;
	private final int EM_ENT_BITS_PORT = 0x0F00;

	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("C2110.html#PORT");
	}

	/**
	 * Constructor with management object -- IonMPort2110 as parameter.
	 * 
	 * @param port
	 *            the managed object which user selected in the ion tree.
	 */
	public IonPortC2110UI(IonMPort2110 port) {
		super(port);
		card = port.getParent();
		// The sub-objects are copied only when non-null, so any field can stay null and later code
		// checks most of them before use.
		if (port.getEthIfc() != null) {
			ethInterface = port.getEthIfc();
		}
		if (port.getIfc() != null) {
			ifInterface = port.getIfc();
		}
		ifmauAutoNegEntry = port.getMauAutoNegotiation();
		// Requires getIfc() to be non-null and its SNMP index to be a decimal integer; otherwise
		// the dereference or parseInt throws and construction fails.
		if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 1) {
			portType = 1;
		} else if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 2) {
			portType = 2;
		} else {
			portType = 3;
		}
		if (port.getDmiInfo() != null) {
			dmiInf = port.getDmiInfo();
		}
		if (port.getIfTDRResults() != null) {
			ifTDRResult = port.getIfTDRResults();
		}
		if (port.getIfx() != null) {
			ifx = port.getIfx();
		}
		// Widgets must exist before updateDMI adds its tab after the main one, which makes the DMI
		// tab index 1, and before updateUIValues writes into them.
		initComponents();
		registerEditableComponents();
		updateDMI(portType);
		updateUIValues();
	}

	/**
	 * Intialize all the components should be initialized in the UI.
	 */
	private void initComponents() {

		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils
				.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		// Order matters: the save prompt runs while the old tab is still selected, then the old
		// tab's listeners are removed, and only then is the target refreshed and subscribed.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

			@Override
			public void tabWillChange(TabChangeEvent e)
					throws TabChangeVetoException {
				checkSwitchTab(e);
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});

		addMOListeners();
	}

	/**
	 * This asks the user to save edits only for the tab being left. Tabs other than 0 and 1 are
	 * never prompted.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
		case 0: {
			if (uiChanged) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					saveAll();
				}
			}
			break;
		}
		case 1: {
			// dmiUI exists for every port type, but index 1 is only reachable when updateDMI
			// actually added its tab.
			if (dmiUI.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					dmiUI.save();
				}
			}
			break;
		}
		}

	}

	/**
	 * Initialize the main panel, which contains the detail information of the
	 * port
	 * 
	 * @return the panel contains the summary, configuration of the port
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Create summary group
		JPanel summary = new GroupBox("");
		// Zero rows with four columns lets the grid grow one row per four widgets added.
		summary.setLayout(new GridLayout(0, 4));

		// summary Circuit ID for C2XXX
		circuit = Utils.createEditableJTextField(20);
		JPanel borderedPane = new BorderedPanel("Circuit ID");
		borderedPane.add(circuit);
		circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPane);

		link = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));
		portMode = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(portMode, Utils.getResourceString(
				"DEVICE_SUM_COMMON_LABEL_PORTMODE")));
		// AutoCross Mode
		_autocrossMode = new FPComboBox();
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDI"));
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"));
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_LABEL_AUTOCROSS"));
		// The combo box is always built, but it is shown only when the interface reports
		// AutoCrossCap 1, the same check updateMOValues uses before writing it back. ethInterface
		// must be non-null here.
		if (ethInterface.getAutoCrossCap() != null && ethInterface.getAutoCrossCap() == 1) {
			summary.add(UIHelper.renderWidgitTitle(_autocrossMode, "AutoCross Mode"));
		}
		// FarEndFault Mode
		_farEndFaultMode = new FPComboBox();
		_farEndFaultMode.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_farEndFaultMode.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		if (ethInterface.getFarEndFaultCap() != null && ethInterface.getFarEndFaultCap() == 1) {
			summary.add(UIHelper.renderWidgitTitle(_farEndFaultMode, "Far End Fault Mode"));
		}
		connectorType = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(connectorType, "Connector Type"));

		// Create the "Auto-Negotiation Settings" group
		autoNegotiationSettings = new BorderedPanel(Utils.getResourceString(
				"GUI_COMMON_LABEL_AUTO_NEG_SET"));
		autoNegotiationSettings.setLayout(new BoxLayout(autoNegotiationSettings, BoxLayout.Y_AXIS));

		// Other panel
		autoOtherPanel = Utils.createFixedHeightJPanel();
		autoOtherPanel.setLayout(new GridLayout(0, 4)); // 4 columns

		_autoNegot = new FPComboBox();
		_autoNegot.addItem("Enabled");
		_autoNegot.addItem("Disabled");
		autoOtherPanel.add(UIHelper.renderWidgitTitle(_autoNegot, Utils.getResourceString(
				"GUI_COMMON_LABEL_AUTO_NEG")));

		// Add empty spaces
		autoOtherPanel.add(Box.createHorizontalStrut(148));
		autoNegotiationSettings.add(autoOtherPanel);

		// Advertised Capabilities
		capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
		capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));

		capAdevrtisePanel = new BorderedPanel("Capabilities Advertised");

		capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		capAdevrtisePanel.add(updateAdvertisedBitPanel());

		capaAdevrtisePanelFix.add(capAdevrtisePanel);

		// The capabilities panel is attached only when an admin status exists, the same condition
		// that decides whether the whole settings group is shown.
		if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
			autoNegotiationSettings.add(capaAdevrtisePanelFix);
		}
		// Button panel
		JPanel btnEditPanel = Utils.createFixedHeightJPanel();
		btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		autoNegotiationSettings.add(btnEditPanel);

		// Fires for programmatic selections in updateUIValues as well as user changes, so panel
		// visibility follows the stored status after each refresh.
		_autoNegot.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				reEditAutoPage();
			}
		});
		// Panel to contain summary

		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(summary);
		mainPanel.add(wrapper);

		// Panel to contain auto-negotiation settings group

		if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
			wrapper = Utils.createFixedHeightJPanel();
			wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
			wrapper.add(autoNegotiationSettings);

			// The settings wrapper is built for any port type with an admin status but added to
			// the page only for type 1.
			if (portType == 1) { // only port type 1 shows this panel
				mainPanel.add(wrapper);
			}
		}

		// The length field and group are created for all types, so updateUIValues can set the text
		// even when the panel is not displayed.
		estimatedLength = Utils.createNonEditJTextField(12);
		cableLength = new GroupBox("Cable Length");
		cableLength.setLayout(new GridLayout(0, 4));

		JPanel wrapperCable = Utils.createFixedHeightJPanel();
		wrapperCable.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperCable.add(cableLength);

		if (portType == 1) { // only port type 1 shows this panel
			cableLength.add(UIHelper.renderWidgitTitle(estimatedLength, "Estimated Length"));
			mainPanel.add(wrapperCable);
		}

		// Panel to contain the buttons at the bottom
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(btnRefresh);

		buttonPanel.add(btnSave);

		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Maps a TDR distance bucket 0-7 to a 20-meter range, e.g. 3 gives "60 to 80 meters". Any
	 * other value gives null, and a null argument throws when unboxed by the switch.
	 */
	public String getCableLength(Integer index) {
		String cableLength = null;
		switch (index) {
		case 0:
			cableLength = " < 20 meters";
			break;
		case 1:
			cableLength = "20 to 40 meters";
			break;
		case 2:
			cableLength = "40 to 60 meters";
			break;
		case 3:
			cableLength = "60 to 80 meters";
			break;
		case 4:
			cableLength = "80 to 100 meters";
			break;
		case 5:
			cableLength = "100 to 120 meters";
			break;
		case 6:
			cableLength = "120 to 140 meters";
			break;
		case 7:
			cableLength = "Longer than 140 meters";
			break;
		default:
			cableLength = null;
			break;
		}
		return cableLength;
	}

	private JPanel updateAdvertisedBitPanel() {
		JPanel p = null;
		// Entries of the created array may be null, so each is checked. Boxes whose label starts
		// with "100M" are disabled so those capabilities cannot be toggled. Without capability
		// bits an empty panel is returned.
		if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null) {
			_bAdvertisedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry
					.getIfMauAutoNegCapabilityBits());
			advertisedSelectedIndex = Utils.getAbilityIndex();
			for (int i = 0; i < _bAdvertisedBits.length; i++) {
				if (_bAdvertisedBits[i] != null && (_bAdvertisedBits[i]).getText().startsWith("100M")) {
					(_bAdvertisedBits[i]).setEnabled(false);
				}
			}

			p = Utils.createAutoPanelByAbility(_bAdvertisedBits, advertisedSelectedIndex);
		} else {
			p = new JPanel();
		}
		return p;
	}

	/**
	 * Selected value 1 writes the admin status and the advertised bits built from the checkboxes.
	 * Value 2 writes only the status and then pushes the Ethernet interface through
	 * port.editEtherface. Any other value writes nothing. The edit flag is cleared in every case.
	 */
	protected void assembleMac(MifMauAutoNegEntry autoNegEntry, MEthInterface ethernetInterface) {
		if (_autoNegot.getSelectedValue() == 1) {
			if (autoNegEntry != null) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
				autoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(
						_bAdvertisedBits, advertisedSelectedIndex));
			}
		} else if (_autoNegot.getSelectedValue() == 2) {
			if (autoNegEntry != null) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
			}
			port.editEtherface(ethernetInterface);
		}
		uiChanged = false;
	}

	/**
	 * Value 1 shows the capabilities panel and value 2 hides it. The revalidate makes the layout
	 * recompute after the visibility change.
	 */
	private void reEditAutoPage() {
		if (_autoNegot.getSelectedValue() == 1) {
			capaAdevrtisePanelFix.setVisible(true);
		} else if (_autoNegot.getSelectedValue() == 2) {
			capaAdevrtisePanelFix.setVisible(false);
		}
		
		autoNegotiationSettings.revalidate(); 
	}

	/* for check the port whether is changed */
	@Override
	public boolean isChanged() {
		// Only tabs 0 and 1 track edits. Any other selected tab reports no changes.
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		case 1:
			return dmiUI.isUiChanged();
		}
		return false;
	}

	/*
	 * save the attributes of the selected tab.
	 */
	@Override
	public void saveAll() {
		// Only the selected tab is saved, and other indexes do nothing.
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		case 1:
			dmiUI.save();
			break;
		}
	}

	/*
	 * update the values of the selected tab on the UI.
	 */
	@Override
	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}

	/*
	 * update the port attributes of the given tab on the UI.
	 */
	private void updateUIValues(int index) {

		switch (index) {
		case 0:
			updateUIValues();
			break;
		case 1:
			dmiUI.updateUIValues();
			break;
		}
	}

	/*
	 * update the summary, auto-negotiation and cable length fields from the
	 * managed objects.
	 */
	@Override
	public void updateUIValues() {
		// Every field update requires a non-null card. ethInterface is read without a null check,
		// and any exception is printed, which leaves the remaining fields unfilled.
		try {
			
			if (card != null) {
				if (ifx != null) {
					circuit.setText(ifx.getAlias());
				}
				if (ifInterface != null) {
					if (ifInterface.getOperStatus() != null) {
						link.setText(ifInterface.getOperStatusAsString());
					}

					connectorType.setText(ifInterface.getDescr());
				}
				if (ethInterface.getPhyOperMode() != null) {
					// Mode 1 is shown as "100BaseT" rather than the getter's own text.
					portMode.setText(ethInterface.getPhyOperMode() == 1 ? "100BaseT"
							: ethInterface.getPhyOperModeAsString());
				}

				if (ethInterface.getAutoCrossMode() != null) {
					_autocrossMode.setSelectedValue(ethInterface.getAutoCrossMode());
				}

				if (ethInterface.getFarEndFaultMode() != null) {
					_farEndFaultMode.setSelectedValue(ethInterface.getFarEndFaultMode());
				}

				if (ifmauAutoNegEntry != null) {
					if (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
						_autoNegot.setSelectedValue(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus());
					}
					// Existing advertised bits trigger the update, which also receives the
					// capability bits so each checkbox can be matched.
					if (ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits() != null) {
						Utils.updateCapaAdvertised(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(),
								ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits(), _bAdvertisedBits);
					}
				}

				if (ifTDRResult != null) {
					Iterator<MIfTDRResult> it3 = ifTDRResult.iterator();
					MIfTDRResult TDResult;
					// When several TDR results carry a distance, the last one iterated sets the
					// text.
					while (it3.hasNext()) {
						TDResult = it3.next();
						if (TDResult.getDistToFault() != null) {
							// Oper status 2 always shows bucket 7, "Longer than 140 meters",
							// whatever the measured distance. This needs getOperStatus to be
							// non-null.
							if (ifInterface.getOperStatus().intValue() == 2) {
								estimatedLength.setText(this.getCableLength(7)); // Estimated Length
							} else {
								estimatedLength.setText(this.getCableLength(TDResult.getDistToFault()));
							}
						}
					}
				}
			}
			// Reached only when filling succeeded, so isChanged reports false right after a clean
			// refresh.
			uiChanged = false;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after a failed fill. Comparing string forms matches "2" whatever type the
			// configuration mode getter returns, and in that mode input components are disabled.
			try {
				if (card != null && card.getDevSysCfg() != null) {
					MDevSysCfg devSysCfg = card.getDevSysCfg();
					if (String.valueOf("2").equals(
							String.valueOf(devSysCfg.getConfigurationMode()))) {
						this.disableInputComponents();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Set which components can be edited in the UI.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_autoNegot);
	}

	@Override
	public void addMOListeners() {
		// The port itself is always observed, plus the objects belonging to the currently selected
		// tab.
		super.addMOListener(port);

		addMOListeners(tabbedPane.getSelectedIndex());
	}

	private void addMOListeners(int index) {
		Iterator<MIfTDRResult> it3 = null;
		switch (index) {
		case 0:

			addMOListener(ethInterface);
			addMOListener(ifInterface);
			addMOListener(ifmauAutoNegEntry);
			addMOListener(dmiInf);
			addMOListener(ifx);

			if (ifTDRResult != null) {
				it3 = ifTDRResult.iterator();
				MIfTDRResult TDResult;
				while (it3.hasNext()) {
					TDResult = it3.next();
					addMOListener(TDResult);
				}
			}
			break;
		case 1:
			dmiUI.addMOListeners();
			break;
		}
	}

	@Override
	public void removeMOListeners() {
		// The index version also calls the superclass removeMOListeners, and it does so on every
		// tab switch as well.
		removeMOListener(port);

		removeMOListeners(tabbedPane.getSelectedIndex());
	}

	@Override
	public void updateMOValues() {

		// Nothing is written without a card, and uiChanged is cleared either way.
		if (card != null) {
			if (circuit != null && ifx != null) {
				ifx.setAlias(circuit.getText());
			}
			if (ethInterface != null) {
				// Each mode is written back only when its capability is 1, matching the widgets
				// actually shown.
				if (ethInterface.getAutoCrossCap() != null && ethInterface.getAutoCrossCap() == 1) {
					ethInterface.setAutoCrossMode(_autocrossMode.getSelectedValue());
				}

				if (ethInterface.getFarEndFaultCap() != null && ethInterface.getFarEndFaultCap() == 1) {
					ethInterface.setFarEndFaultMode(_farEndFaultMode.getSelectedValue());
				}
			}
			
			if (ifmauAutoNegEntry != null) {
				// Auto-negotiation is applied only for type 1, the only type whose settings panel
				// is shown. assembleMac runs before port.reEditAuto is given the updated entry.
				if (portType == 1) {
					assembleMac(ifmauAutoNegEntry, ethInterface);
					
					port.reEditAuto(ifmauAutoNegEntry);
				}
			}
		}
		uiChanged = false;
	}

	private void removeMOListeners(int index) {
		Iterator<MIfTDRResult> it3 = null;
		switch (index) {
		case 0:
			removeMOListener(ethInterface);
			removeMOListener(ifInterface);
			removeMOListener(ifmauAutoNegEntry);

			removeMOListener(dmiInf);

			removeMOListener(ifx);

			if (ifTDRResult != null) {
				it3 = ifTDRResult.iterator();
				MIfTDRResult TDResult;
				while (it3.hasNext()) {
					TDResult = it3.next();
					removeMOListener(TDResult);
				}
			}
			break;
		case 1:
			dmiUI.removeMOListeners();
			break;
		}

		super.removeMOListeners();
	}

	@Override
	public void onEvent(MOEvent event) {
		// Only attribute-change events are handled, and the refresh is queued onto the Swing event
		// thread. With unsaved edits, the user is asked first, and declining keeps the edits on
		// screen.
		if (event.getId() == MOEvent.EventAttributeChanged) {
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (uiChanged) {
						int result = UIUtils.showMOChangedMsg();
						if (result == JOptionPane.YES_OPTION) {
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
	protected boolean checkValues() {
		boolean isPass = true;
		// Length counts characters, not bytes. Exactly 64 passes and 65 fails with an error
		// dialog.
		if (circuit.getText().length() > 64) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes", Utils
							.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			isPass = false;
		}
		return isPass;		
	}

	private void updateDMI(int portType) {
		// The DMI panel is always created so tab-1 code never sees null, but its tab is added only
		// for types 2 and 3, landing at index 1 after the main tab.
		dmiUI = new IonPortC2110DMI(port, portType, 1, true, true);
		if (portType == 2 || portType == 3) {
			tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			dmiUI.updateStatus(true, true);
		}
	}

	@Override
	public String getPMURL(){		
		return "";
	}	
	@Override
	public String getDSURL(){		
		return "";
	}
}
