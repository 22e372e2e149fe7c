/*
 * Builds the advanced settings panel for a port managed object and moves values both ways between
 * its Swing widgets and the port's interface MOs: bandwidth allocation, MAC security, VLAN,
 * priority, VLAN tag management, priority remaps and egress queue mode. The constructor caches
 * those MOs from the port, then builds the widgets in getMainPanel, then registers the editable
 * ones, so any step that reads a widget or ethInterface depends on that order. updateUIValues
 * copies MO values into the widgets and updateMOValues copies widget values back; each skips a
 * section whose MO is null and clears uiChanged at the end. addMOListeners and removeMOListeners
 * attach and detach the same set of MOs, and startHelpViewer picks a help page from the parent's
 * name.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEgressQueueMode;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfBWAlloc;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfMACSecurity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriority;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriorityRemap;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLAN;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLANTagMgmt;
import com.tn.ion.focalpoint.mo.tc.EgressQueueMode;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.mo.tc.RateLimit;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Advanced
 */
public class IonPortC2x2xAdv extends IonPortAbstractUI {

	// ============================================================
	// Emission
	// ============================================================
	/**
	 * egress rate of port.
	 */
	private JComboBox _EgrRateLim;

	/**
	 * ingress rate of Queue 0.
	 */
	private JComboBox _Pr0IgrRateLim;

	/**
	 * allowed type of port.
	 */
	private FPComboBox _allowType;
	// Control Frames
	/**
	 * Spanning Tree.
	 */
	private FPComboBox _spanningTreeCombo;

	/**
	 * Slow Protocol.
	 */
	private FPComboBox _slowProtoCombo;

	/**
	 * Port Authentication.
	 */
	private FPComboBox _portAuthCombo;

	/**
	 * ELMI.
	 */
	private FPComboBox _elmiCombo;

	/**
	 * LLDP.
	 */
	private FPComboBox _lldpCombo;

	/**
	 * Bridge Management.
	 */
	private FPComboBox _bridgeMgmtCombo;

	/**
	 * MRP Block.
	 */
	private FPComboBox _MRPBlockCombo;

	/**
	 * Bridge Block.
	 */
	private FPComboBox _bridgeBlockCombo;

	/**
	 * Ignor SA lock intrusion.
	 */
	private EnableDisablePanel _ignorSALock = new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_ENABLE"),
	Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_DISABLE"));

	/**
	 * SA lock action.
	 */
	private FPComboBox _ignorSALockAction;

	/**
	 * Egres Unkonwn Unicast.
	 */
	private EnableDisablePanel _egresUnknUni = new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_ENABLE"),
	Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_DISABLE"));

	/**
	 * Egres Unkonwn Multicast.
	 */
	private EnableDisablePanel _egresUnknMul = new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_ENABLE"),
	Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_DISABLE"));

	// Reception
	// VID
	/**
	 * Discard untagged.
	 */
	private EnableDisablePanel _discardUntag = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * discard tagged.
	 */
	private EnableDisablePanel _discardTag = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * vlan status.
	 */
	private JTextField vlanStatusTextField;

	/**
	 * Force default VLanID.
	 */
	private EnableDisablePanel _forceDevVLANID = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * default VLanID.
	 */
	private JTextField _defaultVlanID;

	/**
	 * default vlan priority.
	 */
	private FPComboBox _defaultVlanPri;
	// VLAN Forwarding Options
	/**
	 * VLAN Tunnel.
	 */
	private FPComboBox _vlanTunnel;

	/**
	 * VTU Priority override.
	 */
	private FPComboBox _vtuPriOver;

	/**
	 * VLAN Port Forward.
	 */
	private FPComboBox _vlanPortFrw;

	/**
	 * Double Tag.
	 */
	private FPComboBox _doubleTag;

	/**
	 * IEEE priotity tagged.
	 */
	private EnableDisablePanel _ieeeTag = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * IP priority tagged.
	 */
	private EnableDisablePanel _ipTraffic = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * IP or IEEEFor forwarding traffic.
	 */
	private FPComboBox _orPri;

	/**
	 * SA Override.
	 */
	private EnableDisablePanel _saPriOver = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));
	/**
	 * Enabling DA Override.
	 */
	private EnableDisablePanel _daPriOver = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));
	/**
	 * VID Override.
	 */
	private EnableDisablePanel _vidPriOver = new EnableDisablePanel(1, Utils.getResourceString("GUI_COMMON_ENABLE"),
	Utils.getResourceString("GUI_COMMON_DISABLE"));

	/**
	 * network,provider or customer.
	 */
	private FPComboBox _frameTagMode;

	/**
	 * Provider EtherType.
	 */
	private FPComboBox _providerEtherType;

	/**
	 * Eight remap combos, indexed by user priority 0 to 7, each listing the strings 0 to 7.
	 * updateUIValues selects a remap's priority plus one, and updateMOValues writes the selected
	 * value minus one, so the two paths stay inverse.
	 */
	private FPComboBox[] cobRemaps = new FPComboBox[] {

	new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }), new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }),
	new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }), new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }),
	new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }), new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }),
	new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }), new FPComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }) };

	/**
	 * EgressQueueMode.
	 */
	private JComboBox egressQueueMode;

	/**
	 * Form Factor of module.
	 */
	private int _formFactor;

	/**
	 * Cached from the port in the constructor. When it is null, the bandwidth section is skipped
	 * both when loading the widgets and when writing them back.
	 */
	private MIfBWAlloc ifBWAlloc;

	/**
	 * Cached from the port; null skips the MAC security section in both update directions.
	 */
	private MIfMACSecurity ifMACSecurity;

	/**
	 * Cached from the port; null skips the priority forwarding section in both update directions.
	 */
	private MIfPriority ifPriority;

	/**
	 * Cached from the port; null skips the VLAN forwarding section in both update directions.
	 */
	private MIfVLAN ifVlan;

	/**
	 * Cached from the port; null skips the frame tag mode and provider ether type in both update
	 * directions.
	 */
	private MIfVLANTagMgmt ifVlanTag;

	/**
	 * Assigned only when the port reports a non-null Ethernet interface. Its interface speed
	 * decides which rate-limit list fills the two rate combos.
	 */
	private MEthInterface ethInterface;

	/**
	 * Remap entries, each tied to one combo in cobRemaps through its user priority.
	 */
	private Collection<MIfPriorityRemap> ifPriorityRemap;

	private MEgressQueueMode mEgressQueueMode;

	/**
	 * Model name of the parent's physical entity, read once in the constructor.
	 */
	private String modelName;

	/**
	 * Group box holding the rate-limiting mode and the two rate-limit combos.
	 */
	private JPanel summaryBandwidth;

	/**
	 * Fixed-height wrapper that left-aligns summaryBandwidth inside mainPanel.
	 */
	private JPanel wrapperBandwidth;

	/**
	 * Vertical box that stacks every section wrapper and then the inherited button panel.
	 */
	private JPanel mainPanel;

	/**
	 * Kept so startHelpViewer can read the parent's name when help is requested.
	 */
	private IonMPortFBRM port;

	/**
	 * create a new instance of IonPortC2x2xAdv.
	 * 
	 * @param port
	 *            the port MO from which the data is loaded
	 */
	public IonPortC2x2xAdv(IonMPortFBRM port) {
		// The superclass receives the port first, before any of the MOs below are cached.
		super(port);

		// get the value from mo
		this.port = port;
		// The MOs are cached before initComponents runs, because getMainPanel reads ethInterface
		// to choose the rate-limit lists.
		ifBWAlloc = port.getIfBWAlloc();
		ifMACSecurity = port.getIfMACSecurity();
		ifVlan = port.getIfVLAN();
		ifPriority = port.getIfPriority();
		ifVlanTag = port.getIfVLANTagMgmt();
		ifPriorityRemap = port.getIfPriorityRemaps();
		modelName = port.getParent().getEntityPhysical().getModelName();
		mEgressQueueMode = port.getEgressQueueMode();
		// Without an Ethernet interface the field stays null.
		if (port.getEthIfc() != null) {
			ethInterface = port.getEthIfc();
		}

		// Widgets must exist before registerEditableComponents runs, since that method passes the
		// widget fields to the superclass.
		initComponents();
		registerEditableComponents();
	}

	/**
	 * initialize the componenets.
	 */
	private void initComponents() {
		// The outer panel uses BorderLayout so advPanel can take the center.
		setLayout(new BorderLayout());
		JPanel advPanel = new JPanel();
		add(advPanel, BorderLayout.CENTER);

		// add everything
		advPanel.add(Utils.getResourceString("GUI_C4TEF100_TAB_ADVANCED"), getMainPanel());

		// refresh is called only after getMainPanel has created every widget it may touch.
		refresh();
	}

	@Override
	protected void startHelpViewer() {
		// The first name substring that matches wins. S3220 and S2220 reuse the C3220 and C2220
		// pages, S3230 has its own page, and a name matching none of them opens no help.
		if (port.getParent().getName().contains("C3220"))
			Utils.startHelpViewer("C3220.html#PORT-ADV");
		else if (port.getParent().getName().contains("C2220"))
			Utils.startHelpViewer("C2220.html#PORT-ADV");
		else if (port.getParent().getName().contains("C3221"))
			Utils.startHelpViewer("C3221.html#PORT-ADV");
		else if (port.getParent().getName().contains("C3231"))
			Utils.startHelpViewer("C3231.html#PORT-ADV");
		else if (port.getParent().getName().contains("S3220"))
			Utils.startHelpViewer("C3220.html#PORT-ADV");
		else if (port.getParent().getName().contains("S2220"))
			Utils.startHelpViewer("C2220.html#PORT-ADV");
		else if (port.getParent().getName().contains("C3230"))
			Utils.startHelpViewer("C3230.html#PORT-ADV");
		else if (port.getParent().getName().contains("S3230"))
			Utils.startHelpViewer("S3230.html#PORT-ADV");
	}

	/**
	 * @return the main panel.
	 */
	private JPanel getMainPanel() {
		// Bandwidth Allocation
		mainPanel = new JPanel();
		// A Y-axis BoxLayout stacks the section wrappers top to bottom in the order they are added
		// at the end of this method.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// This runs after initComponents has set BorderLayout and added advPanel, so the panel
		// ends up with a leading-aligned FlowLayout.
		setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Each section follows the same pattern: a titled GroupBox with a grid of labelled
		// widgets, placed in a fixed-height FlowLayout wrapper.
		summaryBandwidth = new GroupBox("Bandwidth Allocation");
		summaryBandwidth.setAlignmentY(Box.TOP_ALIGNMENT);
		// Zero rows lets the grid add rows as needed with four columns, so the three bandwidth
		// widgets fill a single row.
		summaryBandwidth.setLayout(new GridLayout(0, 4));

		// Three counting modes are added in order. updateUIValues and updateMOValues move the
		// allocation type through setSelectedValue and getSelectedValue rather than through the
		// index.
		_allowType = new FPComboBox();
		_allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER1"));
		_allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER2"));
		_allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER3"));

		summaryBandwidth.add(UIHelper.renderWidgitTitle(_allowType, "Rate Limiting Mode"));

		// update veriable with speed of modules
		_EgrRateLim = new JComboBox<RateLimit>();
		// Both combos start empty. Only speeds 1, 2 and 3 replace them with the 10M, 100M and
		// 1000M lists, so any other speed leaves both combos with no items.
		_Pr0IgrRateLim = new JComboBox<RateLimit>();
		if (ethInterface.getInterfaceSpeed().intValue() == 1) {
			_EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits10M());
			_Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits10M());
		}

		if (ethInterface.getInterfaceSpeed().intValue() == 2) {
			_EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits100M());
			_Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits100M());
		}

		if (ethInterface.getInterfaceSpeed().intValue() == 3) {
			_EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits1000M());
			_Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits1000M());
		}

		summaryBandwidth.add(UIHelper.renderWidgitTitle(_EgrRateLim, "Egress Rate Limit"));
		// The listener takes no action.
		_Pr0IgrRateLim.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// nothing to do
			}
		});

		summaryBandwidth.add(UIHelper.renderWidgitTitle(_Pr0IgrRateLim, "Ingress Rate Limit"));

		// createFixedHeightJPanel supplies the wrapper, and the left FlowLayout keeps the group
		// box at its preferred width.
		wrapperBandwidth = Utils.createFixedHeightJPanel();
		wrapperBandwidth.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperBandwidth.add(summaryBandwidth);

		// MAC Security
		JPanel summaryMAC = new GroupBox("MAC Security");
		summaryMAC.setAlignmentY(Box.TOP_ALIGNMENT);
		// Three columns hold the four MAC widgets and a strut over two rows.
		summaryMAC.setLayout(new GridLayout(0, 3));

		summaryMAC.add(UIHelper.renderWidgitTitle(_ignorSALock, "SA Lock"));

		_ignorSALockAction = new FPComboBox();
		_ignorSALockAction.addItem("Discard");
		_ignorSALockAction.addItem("Discard And Notify");
		_ignorSALockAction.addItem("Shutdown");
		_ignorSALockAction.addItem("All");
		// The action combo takes the rate-limiting mode combo's preferred size, so it matches that
		// combo's width.
		_ignorSALockAction.setPreferredSize(_allowType.getPreferredSize());
		summaryMAC.add(UIHelper.renderWidgitTitle(_ignorSALockAction, "SA Lock Action"));

		summaryMAC.add(UIHelper.renderWidgitTitle(_egresUnknUni, "Filter Unkown Unicast"));

		summaryMAC.add(UIHelper.renderWidgitTitle(_egresUnknMul, "Filter Unkown Multicast"));
		summaryMAC.add(Box.createHorizontalStrut(100));

		final JPanel wrapperMAC = Utils.createFixedHeightJPanel();
		wrapperMAC.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperMAC.add(summaryMAC);

		// VLAN Forwarding Rules
		JPanel summaryVLAN = new GroupBox("VLAN Forwarding Rules");
		summaryVLAN.setAlignmentY(Box.TOP_ALIGNMENT);
		summaryVLAN.setLayout(new GridLayout(0, 4));

		// The VLAN status field cannot be edited. It only shows the dot1q state, and
		// updateMOValues writes nothing back from it.
		vlanStatusTextField = Utils.createNonEditJTextField(12);
		summaryVLAN.add(UIHelper.renderWidgitTitle(vlanStatusTextField, "VLAN Status"));

		// Force Default VLAN
		_forceDevVLANID.setAlignmentX(Component.LEFT_ALIGNMENT);
		_forceDevVLANID.setBackground(Color.white);
		summaryVLAN.add(UIHelper.renderWidgitTitle(_forceDevVLANID, "Force Default VLAN"));

		// VLAN ID
		_defaultVlanID = new JTextField(12);
		summaryVLAN.add(UIHelper.renderWidgitTitle(_defaultVlanID, "Default VLAN ID"));

		// Discard untagged
		_discardUntag.setBackground(Color.white);
		summaryVLAN.add(UIHelper.renderWidgitTitle(_discardUntag, "Discard Untagged"));

		// Discard tagged
		_discardTag.setBackground(Color.white);
		summaryVLAN.add(UIHelper.renderWidgitTitle(_discardTag, "Discard Tagged"));

		final JPanel wrapperVLAN = Utils.createFixedHeightJPanel();
		wrapperVLAN.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperVLAN.add(summaryVLAN);

		// Priority Forwarding Rules
		JPanel summaryPriority = new GroupBox("Priority Forwarding Rules");
		summaryPriority.setAlignmentY(Box.TOP_ALIGNMENT);
		summaryPriority.setLayout(new GridLayout(0, 4));

		// default VLAN priority
		_defaultVlanPri = new FPComboBox(new Integer[] { 0, 1, 2, 3, 4, 5, 6, 7 });
		// The default priority combo is sized to 50 by 20 pixels.
		_defaultVlanPri.setPreferredSize(new Dimension(50, 20));
		_defaultVlanPri.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_defaultVlanPri, "Default Priority"));

		// IEEE Priority class
		_ieeeTag.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_ieeeTag, "IEEE Priority Class"));

		// IP Traffic Class
		summaryPriority.add(UIHelper.renderWidgitTitle(_ipTraffic, "IP Traffic Class"));

		// Two precedence choices, IEEE then IP. The selected value is stored in the priority MO's
		// IP-or-IEEE setting.
		_orPri = new FPComboBox();
		_orPri.addItem(Utils.getResourceString("GUI_CGFEB105_USEIEEE"));
		_orPri.addItem(Utils.getResourceString("GUI_CGFEB105_USEIP"));
		_orPri.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_orPri, "Priority Precedence"));

		// SA Override
		_saPriOver.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_saPriOver, "SA Priority Override"));

		// Enabling DA Override
		_daPriOver.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_daPriOver, "DA Priority Override"));

		// VID override
		_vidPriOver.setBackground(Color.white);
		summaryPriority.add(UIHelper.renderWidgitTitle(_vidPriOver, "VID Priority Override"));

		final JPanel wrapperPriority = Utils.createFixedHeightJPanel();
		wrapperPriority.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperPriority.add(summaryPriority);

		// VLAN TM
		JPanel summaryVLANTM = new GroupBox("VLAN Tag Management");
		summaryVLANTM.setAlignmentY(Box.TOP_ALIGNMENT);
		summaryVLANTM.setLayout(new GridLayout(0, 4));

		// Items are added in the order network, provider, customer, so the listener below treats
		// index 1 as provider.
		_frameTagMode = new FPComboBox();
		_frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_NETWROK"));
		_frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_PROVIDER"));
		_frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_CUSTOMER"));

		// The listener reads _providerEtherType only when an event arrives, so that combo must be
		// built below before the frame tag mode selection changes.
		_frameTagMode.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only listen to selected events.
				if (e.getStateChange() != ItemEvent.SELECTED) {
					return;
				}
				final int frameTagModeValue = _frameTagMode.getSelectedIndex();
				// only the provider mode (index 1) lets the ether type be chosen
				if (frameTagModeValue == 1) {
					// Provider mode is the only mode in which the user can choose the ether type.
					_providerEtherType.setEnabled(true);
				} else if (frameTagModeValue == 0) {
					// For network and customer modes the ether type is locked and reset to the
					// X8100 entry, so any later write-back stores that value.
					_providerEtherType.setEnabled(false);
					_providerEtherType.setSelectedItem(Utils.getResourceString("GUI_FBRM_X8100"));
				} else {
					_providerEtherType.setEnabled(false);
					_providerEtherType.setSelectedItem(Utils.getResourceString("GUI_FBRM_X8100"));
				}

			}
		});

		summaryVLANTM.add(UIHelper.renderWidgitTitle(_frameTagMode, "Frame Tag Mode"));

		// Three ether types: two from resources and a literal third. The selected value is written
		// to the VLAN tag MO in updateMOValues.
		_providerEtherType = new FPComboBox();
		_providerEtherType.addItem(Utils.getResourceString("GUI_FBRM_X8100"));
		_providerEtherType.addItem(Utils.getResourceString("GUI_FBRM_X9100"));
		_providerEtherType.addItem("X88A8");
		summaryVLANTM.add(UIHelper.renderWidgitTitle(_providerEtherType, "Provider Ether Type"));
		summaryVLANTM.add(Box.createHorizontalStrut(100));

		final JPanel wrapperVLANTM = Utils.createFixedHeightJPanel();
		wrapperVLANTM.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperVLANTM.add(summaryVLANTM);

		// Control Frame Management
		JPanel summaryControl = new GroupBox("Control Frames Management");
		summaryControl.setAlignmentY(Box.TOP_ALIGNMENT);
		summaryControl.setLayout(new GridLayout(0, 3));

		// User Priority
		JPanel summaryUserP = new GroupBox("User Priority");
		summaryUserP.setAlignmentY(Box.TOP_ALIGNMENT);
		summaryUserP.setLayout(new GridLayout(0, 4));

		// Every remap combo starts with value 1 selected. updateUIValues then overwrites the
		// entries for which a remap with a non-null remapped priority exists.
		for (int i = 0; i < 8; i++) {
			cobRemaps[i].setBackground(Color.WHITE);
			cobRemaps[i].setSelectedValue(1);
			// The label uses the loop index, so combo i belongs to user priority i, the same index
			// the remap loops use.
			summaryUserP.add(UIHelper.renderWidgitTitle(cobRemaps[i], "Remap " + i + " " + "to:"));
		}

		final JPanel wrapperUserP = Utils.createFixedHeightJPanel();
		wrapperUserP.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapperUserP.add(summaryUserP);

		// Egress Queue Mode
		egressQueueMode = new JComboBox(EgressQueueMode.values());
		final JPanel egressQueueModePanel = new JPanel();
		egressQueueModePanel.add(UIHelper.renderWidgitTitle(egressQueueMode, "Egress Queue Mode"));
		final JPanel egressQueueModePanelWrapper = Utils.createFixedHeightJPanel();
		egressQueueModePanelWrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		egressQueueModePanelWrapper.add(egressQueueModePanel);

		// add everything
		mainPanel.add(wrapperBandwidth);
		mainPanel.add(wrapperMAC);
		mainPanel.add(wrapperVLAN);
		mainPanel.add(wrapperPriority);
		mainPanel.add(wrapperVLANTM);
		mainPanel.add(wrapperUserP);
		mainPanel.add(egressQueueModePanelWrapper);
		// The inherited buttonPanel goes last, below every section.
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	@Override
	public void updateUIValues() {
		// Ethernet Interface
		if (ifBWAlloc != null) {
			// The rate-limit models are rebuilt on every load from the current speed, before the
			// saved limits are selected, so the selection is looked up in the list that matches
			// the speed. A speed other than 1, 2 or 3 keeps whatever model the combo already had.
			if (ethInterface.getInterfaceSpeed().intValue() == 1) {
				_EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits10M()));
				_Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits10M()));
			} else if (ethInterface.getInterfaceSpeed().intValue() == 2) {
				_EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits100M()));
				_Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits100M()));
			} else if (ethInterface.getInterfaceSpeed().intValue() == 3) {
				_EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits1000M()));
				_Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits1000M()));
			}

			// Bandwidth Allocation
			if (ifBWAlloc.getEgressRateLimit() != null) {
				// The stored integer becomes a RateLimit through fromInteger before selection,
				// since the combos hold RateLimit objects.
				_EgrRateLim.setSelectedItem(RateLimit.fromInteger(ifBWAlloc.getEgressRateLimit()));
			}
			if (ifBWAlloc.getBWAllocType() != null) {
				_allowType.setSelectedValue(ifBWAlloc.getBWAllocType());
			}
			if (ifBWAlloc.getIngressRateLimit() != null) {
				_Pr0IgrRateLim.setSelectedItem(RateLimit.fromInteger(ifBWAlloc.getIngressRateLimit()));

			}
		}
		// MAC Security
		if (ifMACSecurity != null) {
			if (ifMACSecurity.getSourceAddrLock() != null) {
				_ignorSALock.setValue(ifMACSecurity.getSourceAddrLock());
			}
			if (ifMACSecurity.getSourceAddrLockAction() != null) {
				// A device value of 5 is the last action, which the combo holds as value 4.
				_ignorSALockAction.setSelectedValue(ifMACSecurity.getSourceAddrLockAction().intValue() == 5 ? 4
				: ifMACSecurity.getSourceAddrLockAction().intValue());
			}
			if (ifMACSecurity.getFilterUnknownUnicast() != null) {
				_egresUnknUni.setValue(ifMACSecurity.getFilterUnknownUnicast());
			}
			if (ifMACSecurity.getFilterUnknownMulticast() != null) {
				_egresUnknMul.setValue(ifMACSecurity.getFilterUnknownMulticast());
			}
		}
		// VLAN Forwarding Rules
		if (ifVlan != null) {
			if (ifVlan.getDot1qState() != null) {
				// The integer dot1q state is shown as the text of the matching EnabledStatus.
				vlanStatusTextField.setText(EnabledStatus.fromInteger(ifVlan.getDot1qState()).toString());
			}
			if (ifVlan.getDiscardTagged() != null) {
				_discardTag.setValue(ifVlan.getDiscardTagged());
			}
			if (ifVlan.getDiscardUntagged() != null) {
				_discardUntag.setValue(ifVlan.getDiscardUntagged());
			}
			if (ifVlan.getDefaultVlanId() != null) {
				_defaultVlanID.setText(ifVlan.getDefaultVlanId().toString());
			}
			if (ifVlan.getForceDefaultVlanId() != null) {
				_forceDevVLANID.setValue(ifVlan.getForceDefaultVlanId());
			}

		}
		// Priority Forwarding Rules
		if (ifPriority != null) {
			if (ifPriority.getDefaultPriority() != null) {
				// The items are the integers 0 to 7 in order, so the index equals the priority. A
				// stored priority of 5 selects index 5, which shows 5.
				_defaultVlanPri.setSelectedIndex(ifPriority.getDefaultPriority());

			}
			if (ifPriority.getUseIEEEPriority() != null) {
				_ieeeTag.setValue(ifPriority.getUseIEEEPriority());
			}
			if (ifPriority.getUseIPPriority() != null) {
				_ipTraffic.setValue(ifPriority.getUseIPPriority());
			}
			if (ifPriority.getUseIPOrIEEEPriority() != null) {
				_orPri.setSelectedValue(ifPriority.getUseIPOrIEEEPriority());
			}
			if (ifPriority.getSrcMACPriorityRemap() != null) {
				_saPriOver.setValue((ifPriority.getSrcMACPriorityRemap()));
			}
			if (ifPriority.getDstMACPriorityRemap() != null) {
				_daPriOver.setValue((ifPriority.getDstMACPriorityRemap()));
			}
			if (ifPriority.getVIDPriorityRemap() != null) {
				_vidPriOver.setValue((ifPriority.getVIDPriorityRemap()));
			}
		}
		// VLAN Tag Management
		if (ifVlanTag != null) {
			if (ifVlanTag.getFrameTagMode() != null) {
				_frameTagMode.setSelectedValue(ifVlanTag.getFrameTagMode());
			}
			if (ifVlanTag.getProviderEtherType() != null) {
				_providerEtherType.setSelectedValue(ifVlanTag.getProviderEtherType());
			}
		}
		// User Remap
		if (ifPriorityRemap != null) {

			// Null entries and entries without a remapped priority are skipped, leaving that
			// combo's value unchanged.
			for (final MIfPriorityRemap remap : ifPriorityRemap) {
				if ((remap != null) && (remap.getIfRemappedPriority() != null)) {
					// The user priority must lie in 0 to 7 to index the eight combos. A remapped
					// priority of 3 for user priority 2 selects value 4 in cobRemaps[2].
					cobRemaps[remap.getIfUserPriority().intValue()].setSelectedValue(remap.getIfRemappedPriority() + 1);
				}
			}

		}
		// Egress Queue Mode
		if ((mEgressQueueMode != null) && (mEgressQueueMode.getIonEgressQueueMode() != null)) {
			// The stored integer becomes an EgressQueueMode constant before selection, matching
			// the items in the combo.
			egressQueueMode.setSelectedItem(EgressQueueMode.fromInteger(mEgressQueueMode.getIonEgressQueueMode()));
		}
		// Clearing the flag after loading marks the values just placed in the widgets as
		// unmodified.
		uiChanged = false;
	}

	/**
	 * register components of JComboBoxes,JCheckBoxes.
	 */
	private void registerEditableComponents() {
		// Each widget is handed to the superclass's registerEditableComponent, which defines how
		// edits to it are tracked.
		registerEditableComponent(_EgrRateLim);
		registerEditableComponent(_Pr0IgrRateLim);
		registerEditableComponent(_allowType);
		registerEditableComponent(_ignorSALock);
		registerEditableComponent(_egresUnknUni);
		registerEditableComponent(_egresUnknMul);

		registerEditableComponent(_discardUntag);
		registerEditableComponent(_discardTag);
		registerEditableComponent(_forceDevVLANID);
		registerEditableComponent(_defaultVlanID);
		registerEditableComponent(_defaultVlanPri);
		registerEditableComponent(_vlanTunnel);
		registerEditableComponent(_vtuPriOver);
		registerEditableComponent(_vlanPortFrw);
		registerEditableComponent(_doubleTag);
		registerEditableComponent(_ieeeTag);
		registerEditableComponent(_ipTraffic);
		registerEditableComponent(_orPri);
		registerEditableComponent(_saPriOver);
		registerEditableComponent(_daPriOver);
		registerEditableComponent(_vidPriOver);

		registerEditableComponent(egressQueueMode);
		// Form Factor

		if (_formFactor == 5) {

			registerEditableComponent(_spanningTreeCombo);
			registerEditableComponent(_slowProtoCombo);
			registerEditableComponent(_portAuthCombo);
			registerEditableComponent(_elmiCombo);
			registerEditableComponent(_lldpCombo);
			registerEditableComponent(_bridgeMgmtCombo);
			registerEditableComponent(_MRPBlockCombo);
			registerEditableComponent(_bridgeBlockCombo);

		}
	}

	/**
	 * Sections are written in the order bandwidth, egress queue mode, MAC security, VLAN,
	 * priority, tag management and remaps. An exception in one section leaves the later sections
	 * unwritten.
	 */
	@Override
	public void updateMOValues() {
		// Ethernet Interface
		if (ifBWAlloc != null) {
			// The selected items are cast to RateLimit, and their numeric values are stored as the
			// ingress and egress limits.
			ifBWAlloc.setIngressRateLimit(((RateLimit) _Pr0IgrRateLim.getSelectedItem()).getValue());
			ifBWAlloc.setEgressRateLimit(((RateLimit) _EgrRateLim.getSelectedItem()).getValue());
			ifBWAlloc.setBWAllocType(_allowType.getSelectedValue());
		}

		// Egress Queue Mode
		if (mEgressQueueMode != null) {

			// The selected constant's integer value is stored, the inverse of fromInteger on the
			// read path.
			mEgressQueueMode.setIonEgressQueueMode(((EgressQueueMode) egressQueueMode.getSelectedItem()).getValue());
		}

		// MAC Security
		if (ifMACSecurity != null) {
			ifMACSecurity.setSourceAddrLock(_ignorSALock.getValue());
			// A selected value of 4 is sent as 5, and every other value is sent unchanged. The
			// read path in updateUIValues maps a device value of 5 back to 4.
			if (_ignorSALockAction.getSelectedValue() == 4) {
				ifMACSecurity.setSourceAddrLockAction((_ignorSALockAction.getSelectedValue()) + 1);
			} else {
				ifMACSecurity.setSourceAddrLockAction(_ignorSALockAction.getSelectedValue());
			}
			ifMACSecurity.setFilterUnknownUnicast(_egresUnknUni.getValue());
			ifMACSecurity.setFilterUnknownMulticast(_egresUnknMul.getValue());
		}

		// VLAN Forwarding Rules
		if (ifVlan != null) {
			ifVlan.setDiscardTagged(_discardTag.getValue());
			ifVlan.setDiscardUntagged(_discardUntag.getValue());
			ifVlan.setForceDefaultVlanId(_forceDevVLANID.getValue());
			// A blank VLAN ID leaves the stored default unchanged. Text such as " 100 " is trimmed
			// and stored as 100, while text that is not a decimal integer makes Integer.parseInt
			// throw NumberFormatException.
			if (_defaultVlanID.getText().trim().length() > 0) {
				ifVlan.setDefaultVlanId(Integer.parseInt(_defaultVlanID.getText().trim()));
			}

		}

		// Priority Forwarding Rules
		if (ifPriority != null) {
			// The selected index is stored as the priority, mirroring setSelectedIndex on the read
			// path, so index 6 stores priority 6.
			ifPriority.setDefaultPriority(_defaultVlanPri.getSelectedIndex());
			ifPriority.setUseIEEEPriority(_ieeeTag.getValue());
			ifPriority.setUseIPPriority(_ipTraffic.getValue());
			ifPriority.setUseIPOrIEEEPriority(_orPri.getSelectedValue());
			ifPriority.setSrcMACPriorityRemap((_saPriOver.getValue()));
			ifPriority.setDstMACPriorityRemap((_daPriOver.getValue()));
			ifPriority.setVIDPriorityRemap((_vidPriOver.getValue()));

		}
		// VLAN Tag Management
		if (ifVlanTag != null) {
			// Both tag settings go back through getSelectedValue, matching the setSelectedValue
			// calls in updateUIValues.
			ifVlanTag.setFrameTagMode(_frameTagMode.getSelectedValue());
			ifVlanTag.setProviderEtherType(_providerEtherType.getSelectedValue());

		}
		// User Remap
		if (ifPriorityRemap != null) {

			for (final MIfPriorityRemap remap : ifPriorityRemap) {
				// This is the inverse of the +1 in updateUIValues: combo value 1 is written back
				// as remapped priority 0. Null entries are skipped, as in the read loop.
				if (remap != null) {
					// The user priority again picks the combo and must lie in 0 to 7. If
					// cobRemaps[2] shows 4, remapped priority 3 is stored for user priority 2.
					remap.setIfRemappedPriority(cobRemaps[remap.getIfUserPriority().intValue()].getSelectedValue() - 1);
				}

			}
		}
		// After the write-back, the widgets and the MOs hold the same values, so the flag is
		// cleared.
		uiChanged = false;
	}

	/**
	 * Add Listener for all Interface.
	 */
	@Override
	public void addMOListeners() {
		// The superclass attaches its listeners before the interface MOs are added.
		super.addMOListeners();

		addMOListener(ifBWAlloc);
		addMOListener(ifMACSecurity);
		addMOListener(ifPriority);
		addMOListener(ethInterface);
		addMOListener(mEgressQueueMode);
		// Each remap entry is attached on its own. The collection is iterated without the null
		// check that the update methods apply to it.
		for (final MIfPriorityRemap remap : ifPriorityRemap) {
			addMOListener(remap);
		}
		addMOListener(ifVlan);
		addMOListener(ifVlanTag);
	}
	

	/**
	 * remove Listener for all Interface.
	 */
	@Override
	public void removeMOListeners() {
		// The superclass detaches its listeners first, and then the same MOs that addMOListeners
		// attached are removed.
		super.removeMOListeners();
		removeMOListener(ifBWAlloc);
		removeMOListener(ifMACSecurity);
		removeMOListener(ifPriority);
		removeMOListener(ethInterface);
		removeMOListener(mEgressQueueMode);
		// Remap entries are detached one by one, mirroring the loop in addMOListeners.
		for (final MIfPriorityRemap remap : ifPriorityRemap) {
			removeMOListener(remap);
		}
		removeMOListener(ifVlan);
		removeMOListener(ifVlanTag);
	}


}
