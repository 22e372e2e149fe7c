/*
 * Builds a Swing panel that shows and edits the switch settings of one card unit, picked by
 * loc_rmt from an MSfbrm: ageing time, histogram mode, tag and violation options, link
 * pass-through and port binding, IEEE and IP-traffic priority remaps, and redundant-fiber options.
 * The constructor caches the unit's info, switch entries and system info, and the form factor
 * decides which panels, registrations and listeners exist. updateUIValues copies model values into
 * the widgets, updateMOValues writes widget values back, and both clear uiChanged. The priority
 * combos track the selected class and priority in four int fields that their listeners keep
 * current and updateMOValues reads.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry2;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry3;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwIPPrioEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSystemInfo;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Data panel for one unit of an MSfbrm card; every model object it touches is fetched once in the
 * constructor and reused by the load, save and listener methods.
 */
public class CardSfbrm100DataUI extends SAAbstractUI
{
	private final static Log log = LogFactory.getLog(CardSfbrm100DataUI.class);
	
	private JTextField _ageingTime;
	private FPComboBox _histoModeCombo;
	private EnableDisablePanel _supressMACViolations = new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL_ENABLE"), Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL_DISABLE"));
	private EnableDisablePanel _supressVLANViolations = new EnableDisablePanel(Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL_ENABLE"), Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL_DISABLE"));
	private EnableDisablePanel _removedTag = new EnableDisablePanel(1, Utils.getResourceString("GUI_CFBRM105_TOOLTIP_REMOVE_TAG_ENABLE"), Utils.getResourceString("GUI_CFBRM105_TOOLTIP_REMOVE_TAG_DISABLE"));
	private EnableDisablePanel _linkPassEnabled = new EnableDisablePanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_THRU_ENABLE"), Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_THRU_DISABLE"));
	private EnableDisablePanel _selectLinkPassEnabled = new EnableDisablePanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"), Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
	private FPComboBox _portBinding;

	private JComboBox _priCombo; // IEEE Priority -> priority mapping (for selected IEEE priority class)
	private JComboBox _priTrafficCombo; // IP Traffic -> priority mapping (for selected IP traffic class)
	private JComboBox _ieeePriCombo; // IEEE priority class selection
	private JComboBox _ipTrafficCombo; 

	/**
	 * Index 0..7 of the IEEE class chosen in _ieeePriCombo; only this class's remap is written on
	 * save.
	 */
	private int _ieeePrioityClass; 	
	/**
	 * Priority index 0..3 chosen in _priCombo, stored as is (0-based) via setSelectedIEEEPriRemap.
	 */
	private int _ieeePri;              
	/**
	 * Starts at 1 so that it matches the first IP traffic item (index 0 plus 1) before any
	 * selection event.
	 */
	private int _ipTrafficClass = 1;      
	/**
	 * 1-based priority (combo index plus 1), the same base that getRemap is read back with.
	 */
	private int _ipTrafficPri = 1;             
		
	private EnableDisablePanel _redundant = new EnableDisablePanel(1, Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REDUNDANT_ENABLE"), Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REDUNDANT_DISABLE"));
	private EnableDisablePanel _revert = new EnableDisablePanel(Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REVERT_ENABLE"), Utils.getResourceString("GUI_SFBRM100_TOOLTIP_REVERT_DISABLE"));
	/**
	 * Only created for form factors 5, 6 and 8 and is null otherwise, so every use is behind that
	 * same form-factor check.
	 */
	private JTextField _redundantPort;

	private JButton _factoryDefBtn = new JButton();
	private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));

	/**
	 * Key passed to card.getInfo to pick which unit's data this panel shows.
	 */
	private int loc_rmt;
	private int formFactor; // Card form factor, e.g. supported ports in particular card
	
	private MSfbrm card;
	private PSfbrmSwEntry swEntry;
	private PSfbrmSwEntry2 swEntry2;
	private PSfbrmSwEntry3 swEntry3;
	private PSfbrmSystemInfo sysInfo;
	private PSfbrmInfo info;
	
	public CardSfbrm100DataUI(MSfbrm card, int loc_rmt)
	{
		super(card);
		this.card = card;
		this.loc_rmt = loc_rmt;

		info = card.getInfo(loc_rmt);
		// On a missing info the constructor stops before building widgets, leaving swEntry,
		// sysInfo and info null; the null checks in updateUIValues and updateMOValues then skip
		// all model and widget access.
		if (info == null)
		{
			log.error("getInfo is null with loc_rmt = " + loc_rmt);
			return;
		}
		swEntry = info.getSwEntry();
		// The secondary entries come from swEntry and may be null; later code checks them before
		// use.
		swEntry2 = swEntry.getSwEntry2();
		swEntry3 = swEntry.getSwEntry3();

		sysInfo = info.getSystemInfo();
		// Form factors 7, 8 and 9 get MAC/VLAN violation suppression instead of the removed-tag
		// panel, and 5, 6 and 8 get the redundant-fiber panel and a third port choice, so form
		// factor 8 gets both.
		formFactor = sysInfo.getFormFactorPort();
		// initComponents must run first because it creates the combos and text field that
		// registerEditableComponents hands on; reversed, null components would be registered.
		initComponents();
		registerEditableComponents();
	}
	
	private void initComponents()
	{
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new BoxLayout(panel0, BoxLayout.Y_AXIS));
		this.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		// Common data
		JPanel pan1 = new JPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Ageing Time
		JPanel ageingTimePanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_AGEING"));
		_ageingTime = new JTextField(10);
		_ageingTime.setToolTipText(Utils.getResourceString("GUI_SFBRM100_AGEING_TOOLTIP"));
		ageingTimePanel.add(_ageingTime);
		pan1.add(ageingTimePanel);
		// Histogram Mode
		JPanel histoModeBox = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_HISTO_MODE_LBL"));
		_histoModeCombo = new FPComboBox();
		histoModeBox.add(_histoModeCombo);
		_histoModeCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_HISTO_MODE_TOOLTIP"));
		// Three entries, matching the hist-mode range 1 to 3 that updateUIValues accepts.
		_histoModeCombo.addItem("cnt Rx");
		_histoModeCombo.addItem("cnt Tx");
		_histoModeCombo.addItem("cnt RxTx");
		_histoModeCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_histoModeCombo.setBackground(Color.white);
		pan1.add(histoModeBox);
		// Suppress MAC Violations
		JPanel macViolPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_SUPPRESS_MAC_VIOL"));
		macViolPanel.add(_supressMACViolations);
		// Suppress VLAN Violations
		JPanel vlanViolPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_SUPPRESS_VLAN_VIOL"));
		vlanViolPanel.add(_supressVLANViolations);
		// Removed Tag data
		JPanel removePanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REMOVED_TAG"));
		removePanel.add(_removedTag);
		// The removed-tag panel is built for every form factor but shown only here; _removedTag is
		// still loaded and saved regardless of whether it is visible.
		if (formFactor == 7 || formFactor == 8 || formFactor == 9)
		{
			pan1.add(macViolPanel);
			pan1.add(vlanViolPanel);
		}
		else
		{
			pan1.add(removePanel);
		}
		
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new GridLayout2(1, 0));
		JPanel linkMon = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LINK_MONITORING"));
		JPanel qService = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_QOS"));
		pan2.add(linkMon);
		pan2.add(qService);

		// Link pass-through, port binding
		JPanel pan2a = new JPanel();
		pan2a.setLayout(new GridLayout2(0, 1));
		linkMon.add(pan2a);

		// Link Pass-Through
		JPanel lpt = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT"));
		lpt.add(_linkPassEnabled);
		pan2a.add(lpt);

		// Select LinkPass-Through
		JPanel slpt = new BorderedPanel(Utils.getResourceString("CFBRM105_LINK_PASS"));
		slpt.add(_selectLinkPassEnabled);
		pan2a.add(slpt);

		// Port Binding
		JPanel portBindingPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_PORT_BINDING"));
		_portBinding = new FPComboBox();
		// Two ports by default; updateUIValues appends a third for form factors 5, 6 and 8.
		_portBinding.addItem(Utils.getResourceString("GUI_CBFTF130_PORT1"));
		_portBinding.addItem(Utils.getResourceString("GUI_CBFTF130_PORT2"));
		_portBinding.setAlignmentX(Component.LEFT_ALIGNMENT);
		_portBinding.setBackground(Color.white);
		portBindingPanel.add(_portBinding);
		pan2a.add(portBindingPanel);

		// Traffic classes and priorities
		JPanel pan2b = new JPanel();
		pan2b.setLayout(new GridLayout2(0, 1));
		qService.add(pan2b);
		_ieeePriCombo = new JComboBox();
		_priCombo = new JComboBox();
		_ieeePriCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_TOOLTIP"));
		// Eight IEEE classes, 0 to 7, the same range getSelectedIEEEPriRemap and
		// setSelectedIEEEPriRemap handle.
		for (int i = 0; i <= 7; i++)
			_ieeePriCombo.addItem(Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_LBL") + " " + i);

		_ieeePriCombo.setBackground(Color.white);
		_ieeePriCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Switching class loads that class's stored remap from swEntry straight into
				// _priCombo, which also updates _ieeePri through its listener; an unsaved choice
				// for the previous class is therefore replaced, since a save writes only the class
				// selected at that moment.
				_ieeePrioityClass = _ieeePriCombo.getSelectedIndex();
				// The remap is used as a 0-based index, so it must lie in 0..3 for the four
				// priority items.
				_priCombo.setSelectedIndex(getSelectedIEEEPriRemap(_ieeePrioityClass));
			}
		});

		_priCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
		for (int i = 0; i <= 3; i++)
			_priCombo.addItem(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + i);

		_priCombo.setBackground(Color.white);
		_priCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_ieeePri = _priCombo.getSelectedIndex();
			}
		});

		JPanel ieeePriPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_LBL"));
		ieeePriPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		ieeePriPanel.add(_ieeePriCombo);
		ieeePriPanel.add(_priCombo);
		pan2b.add(ieeePriPanel);
		_ipTrafficCombo = new JComboBox();
		_ipTrafficCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_SYS_IP_TRAFFIC_TOOLTIP"));
		// Sixty-four IP traffic classes labelled 1 to 64.
		for (int i = 1; i <= 64; i++)
			_ipTrafficCombo.addItem(Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC_LBL") + " " + i);

		_ipTrafficCombo.setBackground(Color.white);
		_ipTrafficCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_ipTrafficClass = _ipTrafficCombo.getSelectedIndex() + 1;
				// IP traffic classes are 1-based (1..64) while the combo index is 0-based. The
				// stored remap is taken as 1-based too, so prio 1 selects index 0; a remap of 0
				// would give index -1. A class without an entry keeps the shown priority.
				if (info.getPrioEntryByIndex(_ipTrafficClass) != null)
					_priTrafficCombo.setSelectedIndex(info.getPrioEntryByIndex(_ipTrafficClass).getRemap() - 1);
			}
		});
		
		// The _ipTrafficCombo listener above refers to this field only when an event fires, by
		// which time it has been assigned here.
		_priTrafficCombo = new JComboBox();
		_priTrafficCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
		for (int i = 0; i <= 3; i++)
			_priTrafficCombo.addItem(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + i);

		_priTrafficCombo.setBackground(Color.white);
		_priTrafficCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Example: choosing the third item (index 2) stores 3, which the load side turns
				// back into index 2 with getRemap() - 1.
				_ipTrafficPri = _priTrafficCombo.getSelectedIndex() + 1;
			}
		});
		JPanel ipTrafficPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC_LBL"));
		ipTrafficPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		ipTrafficPanel.add(_ipTrafficCombo);
		ipTrafficPanel.add(_priTrafficCombo);
		pan2b.add(ipTrafficPanel);

		// Redundant Fiber data
		JPanel pan3 = new JPanel();
		// The redundant-fiber group exists only for form factors 5, 6 and 8; pan3 stays empty and
		// unadded otherwise.
		if (formFactor == 5 || formFactor == 6 || formFactor == 8)
		{
			pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			JPanel redundantFiberPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REDUNDANT_FIBER"));
			pan3.add(redundantFiberPanel);
			JPanel redundant = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REDUNDANT"));
			redundant.add(_redundant);
			// Changing the redundancy setting reruns enableCtrls so revert, port and link
			// pass-through controls follow the new state.
			_redundant.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					enableCtrls();
				}
			}, 1);
			_redundant.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					enableCtrls();
				}
			}, 2);
			redundantFiberPanel.add(redundant);

			JPanel revert = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_REVERT"));
			revert.add(_revert);
			redundantFiberPanel.add(revert);
			JPanel redundantPortPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
			// Read-only: updateUIValues fills it but updateMOValues never writes it back, and it
			// is not registered as editable.
			_redundantPort = Utils.createNonEditJTextField(5);
			_redundantPort.setToolTipText(Utils.getResourceString("GUI_SFBRM100_REDUNDANT_PORT_TOOLTIP"));
			redundantPortPanel.add(_redundantPort);
			redundantFiberPanel.add(redundantPortPanel);
		}

		// buttons panel
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(_factoryDefBtn);
		buttonPanel.add(btnResetCounters);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		_factoryDefBtn.setText(Utils.getResourceString("GUI_SFBRM100_FACTORY_DEFAULTS"));
		_factoryDefBtn.setToolTipText(Utils.getResourceString("GUI_SFBRM100_FACTORY_DEFAULTS_TOOLTIP"));
		_factoryDefBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Only a YES answer resets; NO or closing the dialog leaves the switch untouched.
				int choice = JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"), Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"), JOptionPane.YES_NO_OPTION);
				if (choice == JOptionPane.YES_OPTION)
				{
					// Acts on the model immediately, independent of the Save button and of unsaved
					// edits in the panel.
					swEntry.setFactoryDefaults();
				}
			}
		});

		btnResetCounters.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Resets the counters right away, with no confirmation step.
				swEntry.resetCounters();
			}
		});

		panel0.add(pan1);
		panel0.add(pan2);
		// Same form-factor test as where pan3 was filled, so the redundant-fiber group appears
		// only when it was built.
		if (formFactor == 5 || formFactor == 6 || formFactor == 8)
			panel0.add(pan3);
		panel0.add(buttonPanel);
		this.add(panel0);
	}
	
	/**
	 * With redundancy enabled, revert, redundant port and both link pass-through choices are
	 * enabled; with it disabled they are all greyed out. Other form factors are left alone, which
	 * also keeps the null _redundantPort from being touched.
	 */
	private void enableCtrls()
	{
		if (formFactor == 5 || formFactor == 6 || formFactor == 8)
		{
			if (_redundant.isEnableSelected())
			{
				_revert.setEnabledAll(true);
				_redundantPort.setEnabled(true);
				_linkPassEnabled.setEnabledAll(true);
				_selectLinkPassEnabled.setEnabledAll(true);
			}
			else
			{
				_revert.setEnabledAll(false);
				_redundantPort.setEnabled(false);
				_linkPassEnabled.setEnabledAll(false);
				_selectLinkPassEnabled.setEnabledAll(false);
			}
		}
	}

	/**
	 * Maps an IEEE class index to its remap getter on swEntry; any other index, such as -1 when
	 * nothing is selected, yields 0 so _priCombo shows the first priority.
	 */
	private int getSelectedIEEEPriRemap(int selected)
	{
		switch (selected)
		{
			case 0:
				return swEntry.getIEEEPriRemap0();
			case 1:
				return swEntry.getIEEEPriRemap1();
			case 2:
				return swEntry.getIEEEPriRemap2();
			case 3:
				return swEntry.getIEEEPriRemap3();
			case 4:
				return swEntry.getIEEEPriRemap4();
			case 5:
				return swEntry.getIEEEPriRemap5();
			case 6:
				return swEntry.getIEEEPriRemap6();
			case 7:
				return swEntry.getIEEEPriRemap7();
			default:
				return 0;
		}
	}
	
	/**
	 * Write counterpart of getSelectedIEEEPriRemap; an index outside 0..7 writes nothing.
	 */
	private void setSelectedIEEEPriRemap(int selected, int pri)
	{
		switch (selected)
		{
			case 0:
				swEntry.setIEEEPriRemap0(pri);
				break;
			case 1:
				swEntry.setIEEEPriRemap1(pri);
				break;
			case 2:
				swEntry.setIEEEPriRemap2(pri);
				break;
			case 3:
				swEntry.setIEEEPriRemap3(pri);
				break;
			case 4:
				swEntry.setIEEEPriRemap4(pri);
				break;
			case 5:
				swEntry.setIEEEPriRemap5(pri);
				break;
			case 6:
				swEntry.setIEEEPriRemap6(pri);
				break;
			case 7:
				swEntry.setIEEEPriRemap7(pri);
				break;
		}
	}

	/**
	 * Loads model values into the widgets; each block runs only if its model objects exist and the
	 * form factor shows those controls.
	 */
	public void updateUIValues()
	{
		int value;
		if (swEntry != null && sysInfo != null)
		{ 
			// set common data
			_ageingTime.setText(swEntry.getATUAgeTimeout().toString());
			value = swEntry.getHistMode();
			// A hist mode outside 1..3 is logged and shown as 1; the model keeps its value until
			// the next save writes the combo's value.
			if (value > 0 && value < 4)
				_histoModeCombo.setSelectedValue(value);
			else
			{
				log.error("HistMode =" + value);
				_histoModeCombo.setSelectedValue(1);
			}
			_removedTag.setValue(swEntry.getUseDoubleTagData());
			_linkPassEnabled.setValue(sysInfo.getTLPT());
			_selectLinkPassEnabled.setValue(sysInfo.getLocalLPT());
			// The item-count check adds the third port only once, so repeated refreshes do not
			// duplicate it.
			if ((formFactor == 5 || formFactor == 6 || formFactor == 8) && _portBinding.getItemCount() < 3)
				_portBinding.addItem(Utils.getResourceString("GUI_CBFTF130_PORT3"));
			_portBinding.setSelectedValue(sysInfo.getLPTPort());

			// set_priority table
			_ieeePrioityClass = _ieeePriCombo.getSelectedIndex();
			_priCombo.setSelectedIndex(getSelectedIEEEPriRemap(_ieeePrioityClass));
			_ieeePri = _priCombo.getSelectedIndex();

			// IP_traffic_priority
			_ipTrafficClass = _ipTrafficCombo.getSelectedIndex() + 1;
			// As in updateMOValues, a class without an entry is skipped.
			if (info.getPrioEntryByIndex(_ipTrafficClass) != null)
				_priTrafficCombo.setSelectedIndex(info.getPrioEntryByIndex(_ipTrafficClass).getRemap() - 1);
			// Re-derived from the combo so it is right even when the class had no entry and the
			// previous priority stayed on screen.
			_ipTrafficPri = _priTrafficCombo.getSelectedIndex() + 1;
		}
		
		if (swEntry2 != null && (formFactor == 5 || formFactor == 6 || formFactor == 8))
		{
			_redundant.setValue(swEntry2.getRedundant());
			_revert.setValue(swEntry2.getRevert());
			_redundantPort.setText(swEntry2.getPort().toString());
			enableCtrls();
		}
		if (swEntry3 != null && (formFactor == 7 || formFactor == 8 || formFactor == 9))
		{
			_supressMACViolations.setValue(swEntry3.getSuppressMACViolations());
			_supressVLANViolations.setValue(swEntry3.getSuppressVlanViolations());
		}
		// Freshly loaded values are not treated as pending edits.
		uiChanged = false;
	}

	/**
	 * Writes widget values back into the model objects; each block checks that its target exists
	 * and, where it applies, that the form factor shows those controls.
	 */
	public void updateMOValues()
	{
		int value;
		if (swEntry != null)
		{ // save only if was initialized
			// set common data
			try
			{
				value = Integer.valueOf(_ageingTime.getText());
			}
			catch (NumberFormatException ex)
			{
				// Example: "abc" becomes -1 and fails the range test below, the same as a typed
				// negative number.
				value = -1; // non-numeric input is reported as out of range
			}
			// Because && binds tighter than ||, this accepts 0 or 15..3840 (0xF..0xF00); e.g. 300
			// is stored, 10 is rejected.
			if (value >= 0xF && value <= 0xF00 || value == 0)
			{
				swEntry.setATUAgeTimeout(Integer.valueOf(_ageingTime.getText()));
			}
			else
			{
				// A rejected ageing time only shows this dialog; the remaining fields are still
				// saved and uiChanged is still cleared.
				JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_SFBRM100_AGE_TIME_ERROR"), Utils.getResourceString("GUI_SFBRM100_AGEING"), JOptionPane.OK_CANCEL_OPTION);
			}
			swEntry.setHistMode(_histoModeCombo.getSelectedValue());
			swEntry.setUseDoubleTagData(_removedTag.getValue());

			// set_priority table
			setSelectedIEEEPriRemap(_ieeePrioityClass, _ieeePri);
		}
		if (swEntry2 != null && (formFactor == 5 || formFactor == 6 || formFactor == 8))
		{
			swEntry2.setRedundant(_redundant.getValue());
			// Revert is written only while redundancy is on (value 1); otherwise the stored revert
			// setting is left as it was.
			if (_redundant.getValue() == 1)
				swEntry2.setRevert(_revert.getValue());
		}
		if (swEntry3 != null && (formFactor == 7 || formFactor == 8 || formFactor == 9))
		{
			swEntry3.setSuppressMACViolations(_supressMACViolations.getValue());
			swEntry3.setSuppressVlanViolations(_supressVLANViolations.getValue());
		}
		if (sysInfo != null)
		{
			sysInfo.setTLPT(_linkPassEnabled.getValue());
			sysInfo.setLocalLPT(_selectLinkPassEnabled.getValue());
			sysInfo.setLPTPort(_portBinding.getSelectedValue());
		}
		
		if (info !=null)
		{
			// Saves the priority only for the IP traffic class now selected; a class without an
			// entry is logged and skipped.
			if (info.getPrioEntryByIndex(_ipTrafficClass) != null)
				info.getPrioEntryByIndex(_ipTrafficClass).setRemap(_ipTrafficPri);
			else
				log.error("ipTraffic: _ipTrafficClass=" + _ipTrafficClass + " _ipTrafficPri=" + _ipTrafficPri);
		}
		uiChanged = false;
	}
	
	/**
	 * Registers the widgets whose edits count as changes; _redundantPort is left out because it is
	 * read-only, and the redundancy and suppression panels only where they are shown.
	 */
	private void registerEditableComponents()
	{
		// add components that individually modify settings
		registerEditableComponent(_ageingTime);
		registerEditableComponent(_histoModeCombo);
		registerEditableComponent(_removedTag);
		registerEditableComponent(_linkPassEnabled);
		registerEditableComponent(_selectLinkPassEnabled);
		registerEditableComponent(_portBinding);
		registerEditableComponent(_priTrafficCombo);
		registerEditableComponent(_ipTrafficCombo);
		registerEditableComponent(_ieeePriCombo);
		registerEditableComponent(_priCombo);

		if (formFactor == 5 || formFactor == 6 || formFactor == 8)
		{
			registerEditableComponent(_redundant);
			registerEditableComponent(_revert);

		}

		if (formFactor == 7 || formFactor == 8 || formFactor == 9)
		{
			registerEditableComponent(_supressMACViolations);
			registerEditableComponent(_supressVLANViolations);
		}
	}

	/**
	 * Subscribes this panel to the card, its info, system info, switch entries and each IP
	 * priority entry; a null info skips the priority entries, and swEntry2/swEntry3 are added only
	 * for the form factors that use them.
	 */
	public void addMOListeners()
	{
		addMOListener(card);
		addMOListener(info);
		addMOListener(sysInfo);
		addMOListener(swEntry);
		Collection<PSfbrmSwIPPrioEntry> prio= info != null ? info.getIpPriority() : null; 
		if (prio!= null)
		{
			for (PSfbrmSwIPPrioEntry sfbrmPrio: prio)
			{
				// Priority entries use the two-argument overload, passing this panel along with
				// the entry.
				addMOListener(sfbrmPrio, this);
			}
		}
		if (formFactor == 5 || formFactor == 6 || formFactor == 8)
			addMOListener(swEntry2);
		if (formFactor == 7 || formFactor == 8 || formFactor == 9)
			addMOListener(swEntry3);
	}
	
	public String getDescription()
	{
		// Joins the card's long model name, the standalone group label and the data label with
		// DESC_CARD_SEPARATOR.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_DATA");
	}
}
