/*
 * Shows and edits one port of an ION card as a Swing tabbed panel: a main settings tab, a counters
 * tab, and, for port types 2 and 3 only, a DMI tab. The constructor pulls the port's managed
 * objects (interface, Ethernet interface, MAU auto-negotiation entry, ifX, DMI info), derives the
 * port type from the SNMP index, and builds and fills the widgets. updateUIValues copies object
 * values into widgets, and updateMOValues with assembleMac writes edits back. A tab-change
 * listener offers to save the tab being left, then moves managed-object listeners to the new tab
 * and refreshes it. onEvent reloads the main tab on the event thread. The inherited uiChanged flag
 * tracks unsaved main-tab edits.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPort2210;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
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
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Uses port, uiChanged, buttonPanel and the refresh, save and help buttons without declaring them,
 * so these are inherited.
 */
public class IonPortC2210UI extends IonPortAbstractUI implements DetailUI {
	private static final Log log = LogFactory.getLog(IonPortC2210UI.class);
	private JTextField circuit;
	private JTextField link;
	private JTextField speed;
	private JTextField duplex;
	private JTextField portMode;

	private JTextField connectorType;

	private FPComboBox _autocrossCap; // auto_cross status
	private FPComboBox _autocrossMode; // auto_cross status
	private FPComboBox _farEndFaultMode; // farEndFault status

	// admin status Up or Down
	private FPComboBox _adminDown; // 1>up ; 2>down;
	// Auto Negotiation
	private JCheckBox[] _bAdvertisedBits = new JCheckBox[16];
	private FPComboBox _autoNegot; // Enable/disable
	private FPComboBox _autospeed; // forced speed 10/100 Mbps
	private FPComboBox _autoduplex; // forced duplex hdx or fdx
	private IonMCard card;
	/**
	 * Set once in the constructor from bits 8-11 of the SNMP index and read by layout, visibility
	 * and save logic.
	 */
	private int portType;//1>ge;2>hundredMbps;3>fe;
	/**
	 * Tab order matters because the index switches below rely on it: 0 is main, 1 is counters, and
	 * 2 is the DMI tab, which exists only when updateDMI adds it.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	private JPanel circuitPanel;
	private JPanel autoOtherPanel;
	private JPanel autodupxPanel;
	private JPanel capaAdevrtisePanelFix;
	private JPanel autospeedPanel;
	private JPanel autoNegotiationSettings;
	private MSystem mSystem;
	private MEthInterface ethInterface;
	private MInterface ifInterface;
	private MifMauAutoNegEntry ifmauAutoNegEntry;
	private MDMInfo dmiInf;
	private MIfX ifx;

	private IonPortC2210DMI dmiUI;
	private IonPortC2210CountersUI counterUI;

	/**
	 * Filled from Utils.getAbilityIndex() each time the checkboxes are rebuilt, and passed with
	 * _bAdvertisedBits when the advertised bits are read back.
	 */
	private int[] advertisedSelectedIndex;

	/*
	 * The port type is inferred from bits 8-11 of the interface SNMP index.
	 **/
	private final int EM_ENT_SHIFT_BITS_PORT = 8;
	private final int EM_ENT_BITS_PORT = 0xF00;

	   /**
	    * Holds the capability bits string from the last panel build, so repeated refreshes do not
	    * recreate the checkboxes unless the device reports different capabilities.
	    */
	   private String oldAutoNegCapabilityBits;
	
	/**
	 * Creates a new instance of IonPortC2210UI
	 */
	public IonPortC2210UI(IonMPort2210 port) {
		// The superclass keeps the port as the inherited port field, which later calls use.
		super(port);

		this.card = port.getParent();
		if (port.getParent().getSystem() != null) {
			this.mSystem = port.getParent().getSystem();
		}
		if (port.getEthIfc() != null) {
			this.ethInterface = port.getEthIfc();
		}
		if (port.getIfc() != null) {
			this.ifInterface = port.getIfc();
		}
		// May be null; most later code checks this entry before use and falls back to the
		// port-type-only layout.
		this.ifmauAutoNegEntry = port.getMauAutoNegotiation();
		// Masks then shifts the index. For example, 258 (0x102) gives (0x100 >>> 8) = 1, so the
		// type is 1. 513 (0x201) gives 2. 5 gives 0, and any nibble other than 1 or 2 yields type
		// 3. A non-numeric index makes Integer.parseInt throw.
		if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 0x01) {
			portType = 1;//ge;
		} else if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 0x02) {
			portType = 2;//Hmps;
		} else
			portType = 3;//fe;
		if (port.getDmiInfo() != null) {
			dmiInf = port.getDmiInfo();
		}
		if (port.getIfx() != null) {
			ifx = port.getIfx();
		}
		// Widgets must exist before registerEditableComponents references them. updateDMI runs
		// after the main and counters tabs are added, so the DMI tab lands at index 2. Values are
		// filled last.
		initComponents();

		registerEditableComponents();
		updateDMI(portType);
		updateUIValues();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils
				.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		this.counterUI = new IonPortC2210CountersUI(port);
		tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);

		// This runs before the switch. It first offers to save the tab being left, then drops that
		// tab's listeners, refreshes the target and subscribes it, so only the visible tab
		// receives model events.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			public void tabWillChange(TabChangeEvent e)
					throws TabChangeVetoException {
				checkSwitchTab(e);
				IonPortC2210UI.this.removeMOListeners(tabbedPane
						.getSelectedIndex());

				IonPortC2210UI.this.updateUIValues(e.getTargetIndex());
				IonPortC2210UI.this.addMOListeners(e.getTargetIndex());
			}
		});

		// Subscribes the port itself plus the objects of whatever tab is currently selected.
		addMOListeners();
	}

	/**
	 * Returns early when there is no auto-negotiation entry or when the capability bits match the
	 * last build. This keeps checkbox selections the user made between refreshes.
	 */
	private void buildCapAdevrtisePanel() {
		if (ifmauAutoNegEntry == null) {
			return;
		}
		if(oldAutoNegCapabilityBits!=null && oldAutoNegCapabilityBits.equals(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits())){
			return;
		}
		oldAutoNegCapabilityBits = ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits();
		capaAdevrtisePanelFix.removeAll();
		JPanel capAdevrtisePanel = new BorderedPanel("Capabilities Advertised");
		capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		if (ifmauAutoNegEntry != null
				&& ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null) {
			// Replaces the whole checkbox array, so any earlier checkboxes are dropped along with
			// the old panel.
			this._bAdvertisedBits = Utils
					.createAutoPanelCheckBox(ifmauAutoNegEntry
							.getIfMauAutoNegCapabilityBits());
			advertisedSelectedIndex = Utils.getAbilityIndex();
			capAdevrtisePanel.add(Utils.createAutoPanelByAbility(
					this._bAdvertisedBits, advertisedSelectedIndex));
		}
		// With null capability bits, nothing is added to the bordered panel, so a text label takes
		// its place.
		if (capAdevrtisePanel.getComponentCount() == 0) {
			JLabel nullLabel = new JLabel("This port doesn't has this ability!");
			capaAdevrtisePanelFix.add(nullLabel);
		} else {
			capaAdevrtisePanelFix.add(capAdevrtisePanel);
		}
		capaAdevrtisePanelFix.repaint();
	}

	/**
	 * Prompts only when the tab being left has unsaved edits. Any answer but YES lets the switch
	 * proceed without saving. Nothing here throws the veto exception.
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
			if (counterUI.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					counterUI.save();
				}
			}
			break;
		// dmiUI is always constructed, so this check is safe even though index 2 appears only when
		// the DMI tab was added.
		case 2:
			if (dmiUI.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					dmiUI.save();
				}
			}
			break;
		}
	}

	private JPanel getMainPanel() {
		// main container
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    	// Summary
		JPanel summary = new GroupBox("");

		// Zero rows lets the grid grow as widgets are added, four per row.
		summary.setLayout(new GridLayout(0, 4));

		circuit = Utils.createEditableJTextField(20);
		JPanel borderedPanel = new BorderedPanel("Circuit ID");
		borderedPanel.add(circuit);
		this.circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPanel);

		link = Utils.createNonEditJTextField(10);
		summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));

		_adminDown = new FPComboBox();
		_adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
		_adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
		_adminDown.setAlignmentX(0.0f);
		_adminDown.setBackground(Color.white);
		summary.add(UIHelper.renderWidgitTitle(_adminDown, "Admin Status"));

		speed = Utils.createNonEditJTextField(10);
		summary.add(UIHelper.renderWidgitTitle(speed, "Speed"));

		duplex = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(duplex, Utils
				.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX")));

		portMode = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(portMode, Utils
				.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTMODE")));

		//Auto_crossCapability
		JPanel autocrossCapPanel = new BorderedPanel("AutoCross Cap");
		_autocrossCap = new FPComboBox();
		_autocrossCap.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_autocrossCap.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		// Display only; the capability is not editable.
		_autocrossCap.setEnabled(false);
		autocrossCapPanel.add(_autocrossCap);

		//auto-cross-mode
		_autocrossMode = new FPComboBox();
		_autocrossMode.addItem(Utils
				.getResourceString("GUI_CBFTF100_BTN_MDI"));
		_autocrossMode
				.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"));
		_autocrossMode.addItem(Utils
				.getResourceString("GUI_CBFTF100_LABEL_AUTOCROSS"));
		// The mode combo is always created so updateUIValues and updateMOValues can use it, but it
		// is shown only when the auto-cross capability is 1.
		if(ethInterface.getAutoCrossCap()!=null && ethInterface.getAutoCrossCap().intValue() == 1){
			summary.add(UIHelper.renderWidgitTitle(_autocrossMode,
					"AutoCross Mode"));
		}

		//farEndFaultMode
		_farEndFaultMode = new FPComboBox();
		_farEndFaultMode.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_farEndFaultMode.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		// Shown under the same rule as auto-cross: only when the far-end fault capability is 1.
		if(ethInterface.getFarEndFaultCap()!=null && ethInterface.getFarEndFaultCap().intValue() == 1){
			summary.add(UIHelper.renderWidgitTitle(_farEndFaultMode,
					"Far End Fault Mode"));
		}

		//connectorType
		connectorType = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(connectorType,
				"Connector Type"));

		//Auto Negotiate Setting
		autoNegotiationSettings = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
		autoNegotiationSettings.setLayout(new BoxLayout(
				autoNegotiationSettings, BoxLayout.Y_AXIS));
		autoOtherPanel = Utils.createFixedHeightJPanel();
		autoOtherPanel.setLayout(new GridLayout(0, 4));
		_autoNegot = new FPComboBox();
		_autoNegot.addItem("Enabled");
		_autoNegot.addItem("Disabled");
		autoNegotiationSettings.add(autoOtherPanel);
		autoOtherPanel.add(UIHelper.renderWidgitTitle(_autoNegot, Utils
				.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")));
		_autospeed = new FPComboBox();
		_autospeed.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_10MBPS"));
		_autospeed.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_100MBPS"));

		_autoduplex = new FPComboBox();
		_autoduplex.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_HDX"));
		_autoduplex.addItem(Utils
				.getResourceString("GUI_COMMON_LABEL_FDX"));

		autodupxPanel = UIHelper.renderWidgitTitle(_autoduplex,
				"Force Duplex");
		autospeedPanel = UIHelper.renderWidgitTitle(
				_autospeed, "Force Speed");
		// Forced duplex appears when the entry has an admin status, and forced speed is added only
		// for type 1. With no entry at all, only type 2 gets forced duplex. Otherwise neither
		// forced panel is added, and reEditAutoPage's visibility toggles have no visible effect.
		if (ifmauAutoNegEntry != null) {
			if (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
				autoOtherPanel.add(autodupxPanel);
				if (portType == 1) {
					autoOtherPanel.add(autospeedPanel);
				}
			}
		} else if (portType == 2) {
			autoOtherPanel.add(autodupxPanel);
		}
		// A fixed-width spacer fills the remaining cells of this grid row.
		autoOtherPanel.add(Box.createHorizontalStrut(148));
		//Capabilities Advertised
		capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
		capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Built now so the wrapper already holds the advertised checkboxes or the fallback label
		// when it is added below.
		buildCapAdevrtisePanel();
		if (ifmauAutoNegEntry != null
				&& ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
			autoNegotiationSettings.add(capaAdevrtisePanelFix);
		}
		JPanel btnEditPanel = Utils.createFixedHeightJPanel();
		btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		autoNegotiationSettings.add(btnEditPanel);

		// Any change of the auto-negotiation selection re-toggles which forced or advertised
		// panels are visible.
		_autoNegot.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				IonPortC2210UI.this.reEditAutoPage();
			}
		});

		JPanel wrapper;

		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(this.circuitPanel);
		mainPanel.add(wrapper);

		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(summary);
		mainPanel.add(wrapper);

		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(autoNegotiationSettings);
		mainPanel.add(wrapper);

		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	/**
	 * A selected value of 1 writes the admin status and the advertised bits from the checkboxes. A
	 * value of 2 writes the admin status and then the forced duplex, plus forced speed for types
	 * other than 2. Other values write nothing. Both branches skip the entry when it is null.
	 */
	protected void assembleMac(MifMauAutoNegEntry autoNegEntry,
			MEthInterface ethIface) {
		// Auto - Negotiate
		if (_autoNegot.getSelectedValue() == 1) {
			if (autoNegEntry != null) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot
						.getSelectedValue());
				 autoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(
			                this._bAdvertisedBits, advertisedSelectedIndex));
			}
		} else if (_autoNegot.getSelectedValue() == 2) {
			if (autoNegEntry != null) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot
						.getSelectedValue());
			}

			ethIface.setInterfaceDuplex(_autoduplex.getSelectedValue());
			// For type 2, only the InterfaceDuplex attribute is pushed, through the field
			// ethInterface. Other types also set speed and hand the whole interface to
			// port.editEtherface.
			if (portType == 2) {
				// only the duplex setting is sent for this port type
				if (ethInterface != null) {
					ethInterface
							.sendMultiSnmpSetManually(new String[] { "InterfaceDuplex" });
				}
			} else {
				ethIface.setInterfaceSpeed(_autospeed.getSelectedValue());
				port.editEtherface(ethIface);
			}
		}
		// Clears the flag so a completed write does not trigger the unsaved-changes prompt.
		uiChanged = false;
	}

	/**
	 * With auto-negotiation at 1, the advertised capabilities are shown and the forced panels
	 * hidden. At 2 the reverse applies. The speed panel is toggled only for type 1 because only
	 * that type adds it.
	 */
	private void reEditAutoPage() {
		if (this._autoNegot.getSelectedValue() == 1) {
			capaAdevrtisePanelFix.setVisible(true);
			autodupxPanel.setVisible(false);
			if (portType == 1) {
				autospeedPanel.setVisible(false);
			}
		} else if (this._autoNegot.getSelectedValue() == 2) {
			capaAdevrtisePanelFix.setVisible(false);
			autodupxPanel.setVisible(true);
			if (portType == 1) {
				autospeedPanel.setVisible(true);
			}
		}
		// Revalidating both containers makes the layout recompute after the visibility changes.
		this.autoNegotiationSettings.revalidate();
		autoOtherPanel.revalidate();
	}

	protected void startHelpViewer() {
		Utils.startHelpViewer("C2210.html#PORT");
	}

	/**
	 * Reports the dirty flag of the selected tab only. Any index without a tab returns false.
	 */
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		case 1:
			return counterUI.isUiChanged();
		case 2:
			return dmiUI.isUiChanged();
		default:
			return false;
		}
	}

	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		case 1:
			counterUI.save();
			break;
		case 2:
			dmiUI.save();
			break;
		}
	}

	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}

	/**
	 * An index outside 0-2 does nothing.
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
		}
	}

	/**
	 * Every copy is guarded on its source object or value being non-null. Any exception is printed
	 * and swallowed. The finally block still runs, so configuration mode 2 disables input even
	 * after a failure.
	 */
	public void updateUIValues() {
		try {
			if (card != null) {
				if (this.ifx != null) {
					this.circuit.setText(ifx.getAlias());
				}
				if ((ifInterface != null)) {
					if (ifInterface.getOperStatus() != null) {
						this.link.setText(ifInterface.getOperStatusAsString());
					}
					if ((ifInterface.getAdminStatus() != null)) {
						this._adminDown.setSelectedValue(ifInterface
								.getAdminStatus());
					}
					// need to set the connection type
					this.connectorType.setText(ifInterface.getDescr());
				}
				if ((ethInterface.getPhyOperMode() != null)) {
					this.portMode.setText(ethInterface.getPhyOperModeAsString());
				}
				if (ethInterface != null) {
					// While the link is down (oper status 2) and auto-negotiation is enabled,
					// speed and duplex read "Negotiating" instead of the last stored values.
					if (ifmauAutoNegEntry!=null && ifInterface.getOperStatus() != null && ifInterface.getOperStatus().intValue() == 2 &&
							ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue()==1) {
						this.duplex.setText("Negotiating");
						this.speed.setText("Negotiating");
					} else {
					    if(ethInterface.getInterfaceSpeed() != null) {
					    	this.speed.setText(ethInterface.getInterfaceSpeedAsString());
					    	_autospeed.setSelectedValue(ethInterface.getInterfaceSpeed());
					    }
						if(ethInterface.getInterfaceDuplex() != null){
							this.duplex.setText(ethInterface.getInterfaceDuplexAsString());
                            _autoduplex.setSelectedValue(ethInterface.getInterfaceDuplex());
						}
					}
					// autoCrossCap
					if(ethInterface.getAutoCrossCap()!=null){
						this._autocrossCap.setSelectedValue(ethInterface.getAutoCrossCap());
					}
					// autoCrossMode
					if(ethInterface.getAutoCrossMode()!=null){
						this._autocrossMode.setSelectedValue(ethInterface
								.getAutoCrossMode());
					}
					// farEndFaultMode
					if(ethInterface.getFarEndFaultMode()!=null){
						this._farEndFaultMode
							.setSelectedValue(ethInterface.getFarEndFaultMode());
					}
				}
				// The panel is rebuilt first so _bAdvertisedBits matches the current capabilities
				// before updateCapaAdvertised ticks them. reEditAutoPage runs after the
				// auto-negotiation value is set so visibility follows it.
				if (ifmauAutoNegEntry != null) {
					buildCapAdevrtisePanel();
					if (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
						this._autoNegot.setSelectedValue(ifmauAutoNegEntry
								.getIfMauAutoNegAdminStatus());
					}
					reEditAutoPage();
					if (ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits() != null) {
						Utils
								.updateCapaAdvertised(ifmauAutoNegEntry
										.getIfMauAutoNegCapabilityBits(), ifmauAutoNegEntry
										.getIfMauAutoNegCapAdvertisedBits(),
										this._bAdvertisedBits);
					}
				}

				// This runs after the entry block, so it overrides any stored admin status for
				// type 2 on every refresh.
				if (portType == 2) {
					// auto-negotiation is forced off for this port type
					this._autoNegot
							.setSelectedValue(2);
					this._autoNegot.setEnabled(false);
				}
			}
			// Resets the flag so values loaded here are not treated as unsaved user edits.
			uiChanged = false;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (card != null && card.getDevSysCfg()!=null) {
					MDevSysCfg devSysCfg = card.getDevSysCfg();
					// Both sides go through String.valueOf, so a mode of Integer 2 or String "2"
					// both match. A null mode becomes "null" and does not.
					if(String.valueOf("2").equals(String.valueOf(devSysCfg.getConfigurationMode()))){
						disableInputComponents();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only these five widgets are registered. The forced speed and duplex combos and the
	 * advertised checkboxes are not.
	 */
	private void registerEditableComponents() {
		super.registerEditableComponent(this._adminDown);
		super.registerEditableComponent(this._autocrossMode);
		super.registerEditableComponent(this._farEndFaultMode);
		super.registerEditableComponent(this._autoNegot);
		super.registerEditableComponent(this.circuit);
	}

	public void addMOListeners() {
		super.addMOListener(port);
		addMOListeners(tabbedPane.getSelectedIndex());
	}

	/**
	 * Tab 0 subscribes each of its managed objects and every TDR result of the port. Tab 1
	 * subscribes and then refreshes the counters.
	 */
	public void addMOListeners(int index) {
		switch (index) {
		case 0:
			addMOListener(ethInterface);
			addMOListener(mSystem);
			addMOListener(ifInterface);
			addMOListener(ifmauAutoNegEntry);
			addMOListener(dmiInf);
			addMOListener(ifx);

			// Add tdr test results
			java.util.Collection ifTDRResults = port.getIfTDRResults();
			Iterator j = ifTDRResults.iterator();
			while (j.hasNext()) {
				MIfTDRResult ifResult = (MIfTDRResult) j.next();
				addMOListener(ifResult);
			}
			break;
		case 1:
			counterUI.addMOListeners();
			counterUI.refresh();
			break;
		case 2:
			dmiUI.addMOListeners();
			break;
		}
	}

	public void removeMOListeners() {
		removeMOListener(port);
		removeMOListeners(tabbedPane.getSelectedIndex());
	}

	/**
	 * Auto-cross and far-end fault modes are written only when their capability is 1, matching
	 * when those combos are shown. Auto-negotiation data is written only when the entry exists.
	 */
	public void updateMOValues() {
		if (card != null) {
			if (circuit != null && ifx != null) {
				this.ifx.setAlias(circuit.getText());
			}
			if (ethInterface != null) {
				if (ethInterface.getAutoCrossCap() != null
						&& ethInterface.getAutoCrossCap().intValue() == 1) {
					ethInterface.setAutoCrossMode(this._autocrossMode
							.getSelectedValue());
				}
				if (ethInterface.getFarEndFaultCap() != null
						&& ethInterface.getFarEndFaultCap().intValue() == 1) {
					ethInterface.setFarEndFaultMode(this._farEndFaultMode
							.getSelectedValue());
				}
			}
			if(ifInterface != null){
			   ifInterface.setAdminStatus(this._adminDown.getSelectedValue());
			}
			if (ifmauAutoNegEntry != null) {
				this.assembleMac(ifmauAutoNegEntry, ethInterface);
				// For value 2, assembleMac already pushed the forced settings itself, so
				// reEditAuto is called only for the other values.
				if(_autoNegot.getSelectedValue()!= 2){
				    port.reEditAuto(ifmauAutoNegEntry);
				}
			}
		}
		uiChanged = false;
	}

	/**
	 * Mirrors addMOListeners(int) tab by tab, then calls the superclass removal as well.
	 */
	public void removeMOListeners(int index) {
		switch (index) {
		case 0:
			removeMOListener(ethInterface);
			removeMOListener(mSystem);
			removeMOListener(ifInterface);
			removeMOListener(ifmauAutoNegEntry);
			removeMOListener(dmiInf);
			removeMOListener(ifx);

			java.util.Collection ifTDRResults = port.getIfTDRResults();
			Iterator i = ifTDRResults.iterator();
			while (i.hasNext()) {
				MIfTDRResult ifResult = (MIfTDRResult) i.next();
				removeMOListener(ifResult);
			}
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

	protected boolean checkValues() {
		// String.length() counts UTF-16 chars. A 64-char alias passes, and 65 chars shows the
		// error and blocks the save.
		if (this.circuit.getText().length() > 64) {
			JOptionPane
					.showMessageDialog(
							SwingUtilities.getWindowAncestor(this),
							" Its value must be a character string less than 64 bytes",
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
							JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public void onEvent(final MOEvent event) {
		// Only attribute changes cause a reload. All other event ids are ignored.
		if (event.getId() != MOEvent.EventAttributeChanged) {
			return;
		}

		// The reload runs on the Swing event thread. With unsaved main-tab edits, the user chooses
		// whether to overwrite them. Otherwise the reload happens directly.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				if (uiChanged) {
					if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
						IonPortC2210UI.this.updateUIValues();
					}
				} else {
					IonPortC2210UI.this.updateUIValues();
				}
			}
		});
	}

	/**
	 * The DMI view is always created but becomes a tab, at index 2, only for types 2 and 3. Type 1
	 * ports never show it.
	 */
	private void updateDMI(int portType) {
		dmiUI = new IonPortC2210DMI(port, portType, 1, true, true);
		if (portType == 2 || portType == 3) {
			// the DMI tab is only shown for these port types
			tabbedPane.addTab(Utils
					.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			dmiUI.updateStatus(true, true);
		}
	}

	/**
	 * Always returns an empty string.
	 */
	public String getPMURL() {
		return "";
	}

	public String getDSURL() {
		return "";
	}

}
