/*
 * Edits one card's IPv4 access control list over SNMP through three linked areas: a global ACL
 * form, a rule table with a rule editor, and a condition table with a condition editor. Each area
 * pairs a Swing view with a PropertiesForm or TableForm bound to MIB objects in initForms.
 * Selecting a rule points the rule row form at that row and reloads the condition table, whose row
 * builder keeps only conditions whose gRuleIndexC matches ruleSelectedRowIndex. Selecting a
 * condition decodes its stored octets back into the editor fields. Add, edit and delete run by
 * method name through executeLongTimeAction, write SNMP RowStatus values through hidden
 * components, and then refetch.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

import com.tn.ion.focalpoint.commons.IonSwVersionPointEnum;
import com.tn.ion.focalpoint.mo.tc.ACLConditionOperation;
import com.tn.ion.focalpoint.mo.tc.ACLConditionSourceDestination;
import com.tn.ion.focalpoint.mo.tc.ACLConditionType;
import com.tn.ion.focalpoint.mo.tc.ACLPolicy;
import com.tn.ion.focalpoint.mo.tc.IcmpCategory;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.TnHiddenComponent;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;
import com.tn.trapmanager.common.utils.NumberUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.snmp4j.smi.OctetString;

/**
 * Panel for one card's IPv4 ACL; ruleSelectedRowIndex and conditionSelectedRowIndex are the shared
 * state that ties the rule table, the condition table and their row forms together.
 */
public class IonCardAclIPv4UI extends IonCardAbstractACLUI {
	private static final long serialVersionUID = 6723771978724331271L;

	// acl management ui
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAclStatus;
	/**
	 * Offers only Accept and Drop; initForms binds it to chainPolicyC at cardIndex + ".2.2".
	 */
	private TnComboBox<ACLPolicy> cmbChainPolicy;
	/**
	 * Shows the chain name read from chainNameC; it is made read-only in getAclMgmtPanel.
	 */
	private TnTextField tfChainName = new TnTextField();
	// ACL management form
	private PropertiesForm aclMgmtForm;
	/**
	 * Rule policy chooser; Trap is the only choice that makes the trap rate editable.
	 */
	private TnComboBox<ACLPolicy> cmbPolicy;
	/**
	 * Bound to ruleIndexR and shown in the Priority column; checkRuleValuesToAddOrEdit accepts 1
	 * to 65535.
	 */
	private TnTextField tfPriority = new TnTextField();

	/**
	 * Stays "0" unless the policy is Trap, because checkRuleValuesToAddOrEdit overwrites it with
	 * "0" for every other policy.
	 */
	private TnTextField tfTrapRate = new TnTextField();

	// rule table
	private TableForm ruleTableForm; // table form for rule table
	private PropertiesForm ruleRowForm; // form for rule individual row
	/**
	 * Receives the RowStatus written before each save: 5 and then 1 to create a row, 6 to destroy
	 * it.
	 */
	private TnHiddenComponent hcompRuleRowStatus; // hidden textfield to store row status

	// acl Rule Table
	private JTable ruleTable;
	private DefaultTableModel ruleTableModel;
	/**
	 * Holds "<snmp context>.<rule index>" for the selected rule, or null after fetchValuesRule;
	 * doAddCondition and the condition row builder both read it.
	 */
	protected String ruleSelectedRowIndex;

	/**
	 * Runs fetchValues as a long-time action, which rereads the global form and the rule table.
	 */
	private TnButton btnRefreshAclRule = new TnButton("Refresh");

	private TnButton btnRuleEdit = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private TnButton btnRuleAdd = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private TnButton btnRuleDelete = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));

	// condition display fields
	private TnHiddenComponent hcompConditionValue = new TnHiddenComponent();
	/**
	 * Carries the parent rule number written into gRuleIndexC when doAddCondition creates a
	 * condition.
	 */
	private TnHiddenComponent hcompGRuleIndexC = new TnHiddenComponent();

	/**
	 * Value editor for single-value condition types; it is hidden while the range pane or the ICMP
	 * combo is shown.
	 */
	private TnTextField tfSingleValue = new TnTextField();
	/**
	 * Start half of a two-part value: first address, first port, or network address when the
	 * second field holds a mask.
	 */
	private TnTextField tfRangStart = new TnTextField();
	private JLabel labelSign = new JLabel("-");
	/**
	 * End half of a two-part value: last address, last port, or subnet mask.
	 */
	private TnTextField tfRangEnd = new TnTextField();

	// table form: condition
	// condition table
	private JTable conditionsTable;
	private DefaultTableModel conditionTableModel;
	/**
	 * Same "<context>.<index>" form as the rule index, built from the hidden fifth column;
	 * fetchValuesCondition sets it to null.
	 */
	private String conditionSelectedRowIndex;
	/**
	 * Its item listener chooses which of the three value editors is visible and whether source or
	 * destination can be changed.
	 */
	private TnComboBox<ACLConditionType> cmbType;
	private TnComboBox<ACLConditionSourceDestination> cmbSourceOrDestination;
	private TnComboBox<ACLConditionOperation> cmbOperation;
	private TnComboBox<IcmpCategory> cmbIcmpCategory;

	private TableForm conditionTableForm; // table form for condition table
	private PropertiesForm conditionRowForm; // form for condition individual row
	private TnHiddenComponent hcompConditionRowStatus; // hidden textfield to store row status
	/**
	 * Holds the start and end fields; hidden until a range or network type is chosen.
	 */
	private JPanel rangPane = new JPanel();

	private JPanel buttonRulePanel;
	// condition action buttons
	private TnButton btnConditionAdd = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private TnButton btnConditionEdit = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private TnButton btnConditionDelete = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
	private JPanel buttonConditionPanel;

	/**
	 * initComponents must run first: initForms binds components such as cmbAclStatus, cmbPolicy
	 * and cmbType that are only created while the panels are built, so the reverse order would
	 * bind nulls.
	 */
	public IonCardAclIPv4UI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		initForms();

	}

	/**
	 * Places the whole stacked panel in the center of a BorderLayout so it fills the detail area.
	 */
	protected void initComponents() {
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
	}

	/**
	 * Stacks the four sections top to bottom: global ACL settings, the refresh/save/help buttons,
	 * the rules area and the conditions area.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// acl management panel
		mainPanel.add(getAclMgmtPanel());

		// button panel
		mainPanel.add(getButtonPanel());

		// acl rule main panel
		mainPanel.add(getAclRuleMainPanel());

		// condition main panel
		mainPanel.add(getConditionMainPanel());
		return mainPanel;
	}

	/**
	 * Builds the fixed-height row with ACL status, chain name and chain policy, each inside its
	 * own titled border.
	 */
	private JPanel getAclMgmtPanel() {
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel borderedPanel = null;
		// acl enable/disable combobox
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_STATUS"));
		// Offers every EnableDisableEnum value; initForms binds it to aclState.
		cmbAclStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>(IonAbstractDetailUI.EnableDisableEnum.values());
		borderedPanel.add(cmbAclStatus);
		panel.add(borderedPanel);

		// acl name panel
		JPanel namePanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_NAME"));
		// Read-only, because the name is only ever read from the card.
		tfChainName.setEditable(false);
		namePanel.add(tfChainName);
		panel.add(namePanel);

		// acl policy panel
		JPanel policyPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POLICY"));
		// Filled by hand with two items, unlike cmbPolicy, so Trap and Unknown are never offered
		// for the chain.
		cmbChainPolicy = new TnComboBox<ACLPolicy>();
		cmbChainPolicy.addItem(ACLPolicy.Accept);
		cmbChainPolicy.addItem(ACLPolicy.Drop);
		policyPanel.add(cmbChainPolicy);
		panel.add(policyPanel);

		return panel;
	}

	/**
	 * btnRefresh and btnSave come from the superclass; the separate Help button opens the
	 * model-specific page through startHelpViewer.
	 */
	private JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		JButton ipv4BtnHelp = new JButton("Help");
		ipv4BtnHelp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});
		buttonPanel.add(ipv4BtnHelp);
		return buttonPanel;
	}

	/**
	 * Builds the rule table, the rule editor fields and the rule buttons, and wires each button to
	 * its long-time action.
	 */
	private JPanel getAclRuleMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createTitledBorder("Rules (Select a Rule to View/Modify its Conditions)"));
		JPanel borderedPanel = null;
		// acl rule table
		String[] colunmNames = { "Index", "Priority", "Policy", "Trap Rate (packets/min)" };
		// acl rule table
		ruleTableModel = new DefaultTableModel() {
			// Cells are never edited in place; all changes go through the editor fields and
			// buttons below the table.
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		ruleTableModel.setColumnIdentifiers(colunmNames);
		ruleTable = new JTable(ruleTableModel);
		ruleTable.getTableHeader().setReorderingAllowed(false);
		ruleTable.setDragEnabled(false);
		// Single selection, so tableSelectedRule always works with one rule row index.
		ruleTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ruleTable.clearSelection();

		Dimension vps = ruleTable.getPreferredScrollableViewportSize();
		// Sizes the viewport to show eight rows, 800 pixels wide.
		vps.height = ruleTable.getRowHeight() * 8;
		vps.width = 800;
		ruleTable.setPreferredScrollableViewportSize(vps);
		// Reacts to a settled selection only, so one click loads the rule and its conditions once
		// instead of on every intermediate event.
		ruleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				// only respond one action for selection
				if (!e.getValueIsAdjusting()) {
					tableSelectedRule();
				}
			}
		});
		// column widths
		TableColumnModel colModel = ruleTable.getColumnModel();
		// All four rule columns start at the same preferred width of 85.
		colModel.getColumn(0).setPreferredWidth(85);
		colModel.getColumn(1).setPreferredWidth(85);
		colModel.getColumn(2).setPreferredWidth(85);
		colModel.getColumn(3).setPreferredWidth(85);

		JPanel pan1 = new JPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JScrollPane thePanel = new JScrollPane(ruleTable);
		pan1.add(thePanel);
		mainPanel.add(pan1);

		// rule edit panel
		JPanel panelEdit = Utils.createFixedHeightJPanel();
		panelEdit.setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel.add(panelEdit);

		// priority
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel priorityborderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_PRI"));
		priorityborderedPanel.add(tfPriority);
		panel.add(priorityborderedPanel);

		// policy
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POL"));
		// Policy combobox
		cmbPolicy = new TnComboBox<ACLPolicy>(ACLPolicy.values());
		// Unknown is removed so a rule can only be saved with a real policy.
		cmbPolicy.removeItem(ACLPolicy.Unknown);
		borderedPanel.add(cmbPolicy);
		panel.add(borderedPanel);

		// Created here and bound to ruleStatus in initForms, which runs after this panel exists.
		hcompRuleRowStatus = new TnHiddenComponent();
		// Fires on both the deselect and select events; each call just recomputes editability from
		// the current item.
		cmbPolicy.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				onPolicyComboBoxChanged();
			}
		});

		// trap rate
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_RATE"));
		borderedPanel.add(tfTrapRate);
		// Sets the initial state directly, because setting up the combo does not run the item
		// listener added above.
		tfTrapRate.setEditable(cmbPolicy.getSelectedItem().equals(ACLPolicy.Trap));
		tfTrapRate.setText("0");
		panel.add(borderedPanel);
		panelEdit.add(panel);
		// button acl panel
		buttonRulePanel = Utils.createFixedHeightJPanel();
		buttonRulePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonRulePanel.add(btnRefreshAclRule);
		buttonRulePanel.add(btnRuleAdd);
		buttonRulePanel.add(btnRuleEdit);
		buttonRulePanel.add(btnRuleDelete);
		buttonRulePanel.add(btnHelp);
		mainPanel.add(buttonRulePanel);

		// method button action
		btnRefreshAclRule.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The action is looked up by method name, so renaming fetchValues breaks this
				// button.
				executeLongTimeAction("fetchValues");

			}
		});

		btnRuleDelete.setToolTipText("Removes all the ports from the selected trunk");
		btnRuleDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// doDeleteRule checks for a selected rule itself, so no check runs before the
				// action starts.
				executeLongTimeAction("doDeleteRule");

			}
		});

		btnRuleAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Validates priority and trap rate on the event thread; on failure no long-time
				// action is started.
				if (!checkRuleValuesToAddOrEdit()) {
					return;
				}

				// Starts doAddRule by name; it builds a new row index rather than using the
				// selected rule.
				executeLongTimeAction("doAddRule");
			}
		});
		btnRuleEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same validation as Add; doEditRule then saves into the row the rule form
				// currently points to.
				if (!checkRuleValuesToAddOrEdit()) {
					return;
				}

				executeLongTimeAction("doEditRule");

			}
		});

		return mainPanel;
	}

	/**
	 * Returns the rule editor to defaults: empty priority, trap rate "0" and the first policy in
	 * the combo.
	 */
	private void resetRuleSettingControls() {
		tfPriority.setText("");
		tfTrapRate.setText("0");
		cmbPolicy.setSelectedIndex(0);
	}

	/**
	 * Empties all three text editors; resetConEditValues calls it before filling in a decoded
	 * value so no old text remains.
	 */
	private void resetConditionSettingControls() {
		tfSingleValue.setText("");
		tfRangStart.setText("");
		tfRangEnd.setText("");
	}

	@Override
	protected void startHelpViewer() {
		CardTypeEnum cardType = cardMO.getTypeEnum();

		if (cardType == null) {
			// Without a card type there is no name to match, so no help opens.
			return;
		}

		// A name that matches none of the tests opens nothing.
		String name = cardType.getDisplay();

		if (name.contains("C3220")) {
			Utils.startHelpViewer("C3220.html#CARD-ACL");
		} else if (name.contains("C2220")) {
			Utils.startHelpViewer("C2220.html#CARD-ACL");
		} else if (name.contains("C3221") || name.contains("S3221")) {
			Utils.startHelpViewer("C3221.html#CARD-ACL");
		} else if (name.contains("C3231") || name.contains("S3231")) {
			Utils.startHelpViewer("C3231.html#CARD-ACL");
		} else if (name.contains("S3220")) {
			Utils.startHelpViewer("C3220.html#CARD-ACL");
		} else if (name.contains("S2220")) {
			Utils.startHelpViewer("C2220.html#CARD-ACL");
		} else if (name.contains("C3230")) {
			Utils.startHelpViewer("C3230.html#CARD-ACL");
		} else if (name.contains("S3230")) {
			Utils.startHelpViewer("C3230.html#CARD-ACL");
		} else if (name.contains("IONMM")) {
			Utils.startHelpViewer("IONMM.html#CARD-ACL");
		}
	}

	/**
	 * Keeps the trap rate field editable only while Trap is the selected policy.
	 */
	private void onPolicyComboBoxChanged() {
		tfTrapRate.setEditable(cmbPolicy.getSelectedItem().equals(ACLPolicy.Trap));
	}

	/**
	 * Builds the condition table, the type/source/operation/value editors and the condition
	 * buttons.
	 */
	@SuppressWarnings("serial")
	private JPanel getConditionMainPanel() {
		// container for condition table and condition add/del panel

		hcompConditionRowStatus = new TnHiddenComponent();

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// The title text is fixed here and does not change when a rule is selected.
		mainPanel.setBorder(BorderFactory.createTitledBorder("Conditions for Rule (No Rule is Selected)"));

		JPanel borderedPanel = null;
		// "Type", "Source or Destination", "Operation", "Value" ,"Row Index"
		conditionTableModel = new DefaultTableModel() {
			// Read-only cells, as in the rule table; edits go through the editors below.
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// condition table
		String[] colunmNames = { "Type", "Source or Destination", "Operation", "Value", "Row Index" };

		// The identifiers are set on the model after the JTable exists, so the table's automatic
		// column creation builds the five columns that getColumn(4) relies on below.
		conditionsTable = new JTable(conditionTableModel);
		conditionTableModel.setColumnIdentifiers(colunmNames);
		conditionsTable.getTableHeader().setReorderingAllowed(false);
		conditionsTable.setDragEnabled(false);
		conditionsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		conditionsTable.clearSelection();

		Dimension vps = conditionsTable.getPreferredScrollableViewportSize();
		vps.height = conditionsTable.getRowHeight() * 8;
		vps.width = 800;
		conditionsTable.setPreferredScrollableViewportSize(vps);
		TableColumnModel colModel = conditionsTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(160);
		colModel.getColumn(1).setPreferredWidth(185);
		colModel.getColumn(2).setPreferredWidth(85);
		colModel.getColumn(3).setPreferredWidth(200);

		// the row index column is hidden
		colModel.getColumn(4).setPreferredWidth(0);
		// Column 4 holds gConditionIndex, which tableSelectedCondition, doDeleteRule and the level
		// check read to build row indexes; zero widths keep it out of view.
		colModel.getColumn(4).setMaxWidth(0);
		colModel.getColumn(4).setMinWidth(0);
		colModel.getColumn(4).setWidth(0);
		// The header's column model is limited as well; hiddenTableColumn reapplies the hiding
		// after each condition table update.
		conditionsTable.getTableHeader().getColumnModel().getColumn(4).setMaxWidth(0);
		conditionsTable.getTableHeader().getColumnModel().getColumn(4).setMinWidth(0);

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JScrollPane thePanel = new JScrollPane(conditionsTable);
		panel.add(thePanel);
		mainPanel.add(panel);

		// type settings panel
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// condition type
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TYPE"));
		cmbType = new TnComboBox<ACLConditionType>(ACLConditionType.values());
		// Unknown is removed so every saved condition has a real type.
		cmbType.removeItem(ACLConditionType.Unknown);
		borderedPanel.add(cmbType);
		panel1.add(borderedPanel);

		// source or destination
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_SOURCE_DES"));
		cmbSourceOrDestination = new TnComboBox<ACLConditionSourceDestination>(ACLConditionSourceDestination.values());
		borderedPanel.add(cmbSourceOrDestination);
		panel1.add(borderedPanel);
		// Disabled until the type listener decides; Source MAC locks it to Source, and every other
		// type enables it.
		cmbSourceOrDestination.setEnabled(false);

		// operation
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_OP"));
		// Offers every ACLConditionOperation value, with none removed.
		cmbOperation = new TnComboBox<ACLConditionOperation>(ACLConditionOperation.values());
		borderedPanel.add(cmbOperation);
		panel1.add(borderedPanel);

		// condition value

		JPanel valuePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_VALUE"));
		valuePanel.add(tfSingleValue);
		rangPane.add(tfRangStart);
		rangPane.add(labelSign);
		rangPane.add(tfRangEnd);
		// Hidden at start; showRangePane makes it visible for range and network types.
		rangPane.setVisible(false);

		valuePanel.add(rangPane);

		cmbIcmpCategory = new TnComboBox<IcmpCategory>(IcmpCategory.values());
		cmbIcmpCategory.removeItem(IcmpCategory.Unknown);
		// Hidden until ICMP_Type is selected.
		cmbIcmpCategory.setVisible(false);
		valuePanel.add(cmbIcmpCategory);
		panel1.add(valuePanel);
		mainPanel.add(panel1);

		// add listener
		conditionsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// only respond one action for selection
				if (!e.getValueIsAdjusting()) {
					// Like the rule table, only a settled selection loads the condition into the
					// editors.
					tableSelectedCondition();
				}
			}
		});

		cmbType.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only the SELECTED event is handled, so each type change resets the editors once
				// and not again on the deselect event.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ACLConditionType type = (ACLConditionType) cmbType.getSelectedItem();
					// The single value is always cleared, and showRangePane clears the range
					// fields; a decoded value must therefore be filled in after the type is set.
					tfSingleValue.setText("");
					// These four types take two values, so the range pane replaces the single
					// field.
					if (type.equals(ACLConditionType.IPv4_Adress_Range) || type.equals(ACLConditionType.TCP_Port_Range)
							|| type.equals(ACLConditionType.UDP_Port_Range)
							|| type.equals(ACLConditionType.IPv4_Network)) {
						showRangePane(true);
						tfSingleValue.setVisible(false);
						cmbIcmpCategory.setVisible(false);
						cmbSourceOrDestination.setEnabled(true);
					} else if (type.equals(ACLConditionType.ICMP_Type)) {
						showRangePane(false);
						tfSingleValue.setVisible(false);
						cmbIcmpCategory.setVisible(true);
						cmbSourceOrDestination.setEnabled(true); // ICMP has source and destination
					} else {
						showRangePane(false);
						tfSingleValue.setVisible(true);
						cmbIcmpCategory.setVisible(false);
						// Source MAC can only match a source address, so Source is forced and the
						// combo locked.
						if (type.equals(ACLConditionType.Source_MAC_Address)) {
							cmbSourceOrDestination.setSelectedItem(ACLConditionSourceDestination.Source);
							cmbSourceOrDestination.setEnabled(false);
						} else {
							cmbSourceOrDestination.setEnabled(true);
						}
					}
				}
			}
		});

		// button panel
		buttonConditionPanel = Utils.createFixedHeightJPanel();
		// Add, Edit and Delete sit in one fixed-height row under the editors.
		buttonConditionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonConditionPanel.add(btnConditionAdd);

		// method button action
		btnConditionAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// No check runs first here; doAddCondition validates and encodes the value itself.
				executeLongTimeAction("doAddCondition");
			}
		});

		buttonConditionPanel.add(btnConditionEdit);
		btnConditionEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				executeLongTimeAction("doEditCondition");
			}
		});
		buttonConditionPanel.add(btnConditionDelete);
		btnConditionDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				executeLongTimeAction("doDeleteCondition");
			}
		});
		mainPanel.add(buttonConditionPanel);
		return mainPanel;
	}

	/**
	 * Every call clears both range fields, whether the pane is shown or hidden.
	 */
	private void showRangePane(boolean isVisible) {
		rangPane.setVisible(isVisible);
		tfRangStart.setText("");
		tfRangEnd.setText("");
	}

	/**
	 * After the edit, tableSelectedRule runs as the finish step, reloading the selected rule and
	 * refetching its conditions.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "tableSelectedRule")
	private void doEditCondition() {
		// The call with false skips the one-per-level check but still validates and encodes the
		// value into hcompConditionValue, which the save sends.
		if (!checkvaluesbeforeAddCondition(false)) {
			return;
		}

		// Kept because fetchValuesCondition sets conditionSelectedRowIndex to null.
		String rowIndexBakup = conditionSelectedRowIndex;
		try {

			this.conditionRowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Condition failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Refetches conditions, then restores the index the row form was editing.
		fetchValuesCondition();
		conditionSelectedRowIndex = rowIndexBakup;
	}

	/**
	 * Deletes the selected condition by writing RowStatus 6 (destroy) through the condition row
	 * form, which tableSelectedCondition has already pointed at that row.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "tableSelectedRule")
	private void doDeleteCondition() {
		// Without a selected row the form could still point at an older condition, so the delete
		// is refused.
		if (conditionsTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select a condition to delete.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		String rowIndexBakup = conditionSelectedRowIndex;

		try {
			// 6 is the SNMP RowStatus destroy value.
			hcompConditionRowStatus.setInputValue(new JavaValue(6));

			this.conditionRowForm.save(true); // by now, hcompConditionRowStatus has been set to value '6'
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete Condition failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Reloads the condition table cache; the finish step then redraws it.
		fetchValuesCondition();
		conditionSelectedRowIndex = rowIndexBakup;
	}

	/**
	 * Creates a condition for the selected rule in two saves, createAndWait (5) and then active
	 * (1), then reads the new row back.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "tableSelectedRule")
	private void doAddCondition() {

		// Adding enforces the one-condition-per-level rule as well as the value checks.
		if (!checkvaluesbeforeAddCondition(true)) {
			return;
		}

		String rowIndex = "";

		// Looks for the lowest free number among cached gRuleIndexC rows and prefixes it with the
		// SNMP context.
		rowIndex = generateNewRowIndex(new MibDef[] { MibTableDef.gRuleIndexC }, conditionTableForm);
		try {
			// Points the condition row form at the new row before any value is written.
			conditionRowForm.updateRowIndex(rowIndex);

			hcompConditionRowStatus.setInputValue(new JavaValue(5));
			// Keeps what follows the last dot of the rule index; for "x.3" the condition is linked
			// to rule 3.
			String gRuleIndexConditionStr = ruleSelectedRowIndex
					.substring(ruleSelectedRowIndex.lastIndexOf(".") + 1);
			hcompGRuleIndexC.setInputValue(Integer.parseInt(gRuleIndexConditionStr));

			// Source/destination is enabled for both saves and set back afterwards to the state
			// the type listener chose.
			boolean isSrcDstEnabled = cmbSourceOrDestination.isEnabled();
			cmbSourceOrDestination.setEnabled(true);

			// create a line in switch firstly
			this.conditionRowForm.save(true);

			// active it
			hcompConditionRowStatus.setInputValue(new JavaValue(1));
			// Second save with RowStatus 1 activates the row created by the first save.
			this.conditionRowForm.save(true);

			// Pauses two seconds, inside the 30-second action limit, before the row is read back.
			Thread.sleep(2000);

			// refresh new added condition row's conditionvalue
			conditionRowForm.fetch();

			// recover to the status before clicking add button
			cmbSourceOrDestination.setEnabled(isSrcDstEnabled);

		} catch (Exception e1) {
			// Any failure in the steps above shows one error and skips the refetch.
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add Condition failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Refetch clears conditionSelectedRowIndex, so the new row's index is stored after it.
		fetchValuesCondition();
		conditionSelectedRowIndex = rowIndex;

	}

	/**
	 * Returns false after showing an error dialog; on success it has written the encoded condition
	 * value into hcompConditionValue for the next save.
	 */
	private boolean checkvaluesbeforeAddCondition(boolean isAdd) {
		// A condition always belongs to a rule, so a selected rule row is required.
		if (this.ruleTable.getSelectedRow() == -1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select one row in the rules table.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);

			return false;
		}

		if (isAdd) {
			// Each condition type has a level; adding is refused when a listed condition already
			// has the same level.
			int conditionLevel = ((ACLConditionType) (cmbType.getSelectedItem())).getLevel();

			// The table lists only the selected rule's conditions, so the level check covers that
			// rule only.
			for (int i = 0; i < conditionTableModel.getRowCount(); i++) {
				// Builds the cache key from cardIndex and the hidden gConditionIndex column.
				String rowIndex = cardIndex + "." + (conditionTableModel.getValueAt(i, 4)).toString();

				JavaValue jv = conditionTableForm.getCachedCellValue(rowIndex, MibTableDef.conditionType);

				if (conditionLevel == ACLConditionType.fromInteger(jv.toInt()).getLevel()) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
							"There is already a condition type in the same level!",
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfSingleValue);
					return false;
				}
			}
		}

		ACLConditionType conditionType_enmu = (ACLConditionType) (cmbType.getSelectedItem());
		int conditionType = conditionType_enmu.getValue();
		// The numeric type picks the validation and the byte encoding; getConditionValue decodes
		// with the same numbering.
		switch (conditionType) {
		case 1:
			// Type 1 takes a '-'-separated MAC address.
			if (!UIUtils.isValidMacAddr((this.tfSingleValue.getText().trim()))) {
				String prompting = "The value must be a MAC address like 'XX-XX-XX-XX-XX-XX' (separated by '-').";
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), prompting,
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfSingleValue);
				return false;
			}
			// Parses the hex groups split by '-' into bytes and passes them, as a ':'-separated
			// hex string, to hexStringToBytes.
			OctetString afterString = OctetString.fromString(tfSingleValue.getText().trim(), '-', 16);
			byte[] bytes = JavaValue.hexStringToBytes(afterString.toString(), ":");
			hcompConditionValue.setInputValue(bytes);
			break;

		// Type 2 takes one dotted IPv4 address.
		case 2:
			if (!UIUtils.isValidIPAddress((this.tfSingleValue.getText().trim()))) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The value must be an IP address like '192.168.0.1'.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfSingleValue);
				return false;
			}
			OctetString afterString2 = OctetString.fromString(tfSingleValue.getText().trim(), '.', 10);
			byte[] bytes2 = JavaValue.hexStringToBytes(afterString2.toHexString(), ":");
			hcompConditionValue.setInputValue(bytes2);
			break;
		// Type 3 needs two valid addresses, start and end.
		case 3:
			if (!UIUtils.isValidIPAddress(this.tfRangStart.getText().trim())
					|| !UIUtils.isValidIPAddress((this.tfRangEnd.getText().trim()))) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The value must be an IP address like '192.168.0.1'.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfRangStart);
				return false;
			}
			String conditionValue3 = tfRangStart.getText().trim() + "." + tfRangEnd.getText().trim();
			byte[] bytes3 = JavaValue.hexStringToBytes(UIUtils.formatIPAddr(conditionValue3, 8), ":");

			hcompConditionValue.setInputValue(bytes3);
			break;
		// Type 4 takes an address and a mask; the second field must also pass the subnet mask
		// test.
		case 4:
			if (UIUtils.isValidIPAddress(tfRangStart.getText().trim())
					&& UIUtils.isValidIPAddress((this.tfRangEnd.getText().trim()))) {
				try {
					if (!IPUtil
							.isValidSubnetMask(IPUtil.parseIPv4TextToBytes((this.tfRangEnd.getText().trim())))) {
						JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
								"The subnet mask is not valid.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
								JOptionPane.ERROR_MESSAGE);
						UIHelper.textFieldRequestFocus(tfRangEnd);
						return false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The value must be an IP address like '192.168.0.1'.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfRangStart);
				return false;
			}

			// Encoded like type 3: both values joined into eight dotted numbers.
			String conditionValue4 = tfRangStart.getText().trim() + "." + tfRangEnd.getText().trim();
			byte[] bytes4 = JavaValue.hexStringToBytes(UIUtils.formatIPAddr(conditionValue4, 8), ":");
			hcompConditionValue.setInputValue(bytes4);
			break;
		// Types 5 and 7 take one port from 0 to 65535, stored as two bytes.
		case 5:
		case 7:
			if (!UIUtils.checkInteger(this.tfSingleValue.getText())
					|| !UIUtils.isInRange(Integer.parseInt(this.tfSingleValue.getText()), 0, 65535)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Port value must be an number between 0 and 65535!",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfSingleValue);
				return false;
			} else {
				// Example: 80 gives hex "50", padded to "00:50", which becomes two bytes.
				String conditionValue5 = parseConditionPort(
						Integer.toHexString(Integer.parseInt(this.tfSingleValue.getText())));
				byte[] bytes5 = JavaValue.hexStringToBytes(conditionValue5, ":");

				hcompConditionValue.setInputValue(bytes5);
				break;
			}
		// Types 6 and 8 take a port range, with both ends checked for 0 to 65535.
		case 6:
		case 8: {
			if (!UIUtils.checkInteger(this.tfRangStart.getText())
					|| !UIUtils.isInRange(Integer.parseInt(this.tfRangStart.getText()), 0, 65535)
					|| !UIUtils.checkInteger(this.tfRangEnd.getText())
					|| !UIUtils.isInRange(Integer.parseInt(this.tfRangEnd.getText()), 0, 65535)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Port value(s) must be an number between 0 and 65535!",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(tfRangStart);
				return false;
			} else {
				// Example: 1024 to 2048 gives "04:00" + ":" + "08:00", four bytes in all.
				String conditionValue6 = parseConditionPort(Integer.toHexString(Integer.parseInt(this.tfRangStart.getText().trim()))) + ":" + parseConditionPort(Integer.toHexString(Integer.parseInt(this.tfRangEnd.getText().trim())));

				byte[] bytes6 = JavaValue.hexStringToBytes(conditionValue6, ":");

				hcompConditionValue.setInputValue(bytes6);
				break;
			}
		}
		// ICMP type
		case 9: {
			// The ICMP value is the selected category's key, read as ':'-separated hex.
			byte[] bytes9 = JavaValue.hexStringToBytes(((IcmpCategory) cmbIcmpCategory.getSelectedItem()).getKey(), ":");

			hcompConditionValue.setInputValue(bytes9);
			break;
		}

		// Any other type passes without writing a new value into hcompConditionValue.
		default:
			break;

		}
		return true;
	}

	/**
	 * Pads a port's hex digits to four and splits them into two bytes, e.g. "5" gives "00:05" and
	 * "1bb" gives "01:bb"; longer input, which a value up to 65535 cannot produce, is returned
	 * unchanged.
	 */
	private String parseConditionPort(String hexString) {
		switch (hexString.length()) {
		case 1: {
			return "00:0" + hexString;
		}
		case 2: {
			return "00:" + hexString;
		}
		case 3: {
			// Three digits: a 0 goes before the first digit to make the high byte, and the other
			// two form the low byte.
			return "0"+hexString.substring(0, 1) +":"+hexString.substring(1, 3);
		}
		case 4: {
			return hexString.substring(0,2) +":"+hexString.substring(2, 4);
		}
		default:{
			return hexString;
		}
		}
		
	}

	// returns the lowest free row index, or falls back to row count + 1
	private String generateNewRowIndex(MibDef[] rowIndexMib, TableForm tableForm) {
		try {
			// Any key whose suffix is not an integer throws, which sends control to the fallback
			// in the catch block.
			Map _indicies = tableForm.getCachedRows(rowIndexMib);
			Set indexSet = _indicies.keySet();
			int[] indexArray = new int[indexSet.size()];
			
			int i = 0;
			int newRowIndex = 1;

			int rowIndexIntValue = 1;

			Set<String> set = indexSet;
			Iterator it = set.iterator();
			while (it.hasNext()) {
				String totalIndex = (String) it.next();
				// The part after the first dot is parsed whole, so a key with more dots fails
				// here.
				rowIndexIntValue = Integer.parseInt(totalIndex.substring(totalIndex.indexOf(".") + 1));
				indexArray[i++] = rowIndexIntValue;

			}
			Arrays.sort(indexArray);
			// newRowIndex moves in step with j, so it stops at the first gap or ends one past the
			// last index.
			for (int j = 0; j < indexArray.length; j++, newRowIndex++) {
				if (newRowIndex != indexArray[j]) {
					break;
				}
			}
			return getSnmpContext() + "." + newRowIndex;
		} catch (Exception e) {
			return getSnmpContext()+"" + (tableForm.getRowCount() + 1);
		}
	}

	/**
	 * Creates a rule row in two saves, createAndWait and then active; updateUIValues redraws all
	 * tables afterwards. Input has already been validated by the button listener.
	 */
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doAddRule() {

		// Picks the lowest free gRuleIndex among cached rule rows.
		String rowIndex = generateNewRowIndex(new MibDef[] { MibTableDef.gRuleIndex }, ruleTableForm);

		try {
			// The rule form is moved off the selected rule and onto the new row before the first
			// save.
			ruleRowForm.updateRowIndex(rowIndex);
			hcompRuleRowStatus.setInputValue(new JavaValue(5)); // 5:createAndWait

			// First save sends the fields with RowStatus 5, so the row exists but is not active
			// yet.
			ruleRowForm.save(true);


			hcompRuleRowStatus.setInputValue(new JavaValue(1)); // 1:active
			// Second save switches the row to active.
			ruleRowForm.save(true);

			// Reads the new row back from the device.
			ruleRowForm.fetch();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add Rule failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fetchValues();
		// fetchValues clears ruleSelectedRowIndex, so the new index is stored after it.
		ruleSelectedRowIndex = rowIndex;

	}

	/**
	 * Decodes a stored condition value with getConditionValue and spreads it over the editor
	 * fields that fit its type.
	 */
	private void resetConEditValues(int conditionType, String originalConditionValue) {
		resetConditionSettingControls();
		String conditionValue = getConditionValue(originalConditionValue, conditionType);
		if (conditionType == ACLConditionType.IPv4_Adress_Range.getValue()) {
			String[] conditionValues = conditionValue.replace("-", ".").split("\\.");
			// More than four parts means two addresses: the first four rebuild the start and the
			// rest the end.
			if (conditionValues.length > 4) {
				String preCondition = "";
				String postCondition = "";
				for (int i = 0; i < 4; i++) {
					if (i != 3) {
						preCondition += conditionValues[i] + ".";
					} else {
						preCondition += conditionValues[i];
					}
				}
				for (int i = 4; i < conditionValues.length; i++) {
					if (i != conditionValues.length - 1) {
						postCondition += conditionValues[i] + ".";
					} else {
						postCondition += conditionValues[i];
					}
				}
				tfRangStart.setText(preCondition);
				tfRangEnd.setText(postCondition);
			} else {
				// Four or fewer parts fill only the start field.
				tfRangStart.setText(conditionValue);
			}

		} else if (conditionType == ACLConditionType.ICMP_Type.getValue()) {
			// ICMP values are matched back to their IcmpCategory.
			cmbIcmpCategory.setSelectedItem(IcmpCategory.getCategory(conditionValue));

		} else {
			if (conditionType == ACLConditionType.TCP_Port_Range.getValue()
					|| conditionType == ACLConditionType.UDP_Port_Range.getValue()
					|| conditionType == ACLConditionType.IPv4_Network.getValue()) {
				// Port ranges and networks are split on '-', e.g. "1024-2048" fills start 1024 and
				// end 2048.
				String[] conditionValues = conditionValue.split("\\-");
				if (conditionValues.length == 2) {
					tfRangStart.setText(conditionValues[0]);
					tfRangEnd.setText(conditionValues[1]);
				} else {
					tfRangStart.setText(conditionValue);
				}
			} else {
				// Every other type uses the single field.
				tfSingleValue.setText(conditionValue);
			}

		}

	}

	/**
	 * Saves the rule editor into the selected rule row and refetches; validation already ran in
	 * the button listener.
	 */
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doEditRule() {
		if (this.ruleTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a rule to edit.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Kept because fetchValues clears ruleSelectedRowIndex.
		String rowIndexBakup = ruleSelectedRowIndex;
		try {
			// The rule form points at the selected row because tableSelectedRule set its row
			// index.
			ruleRowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Rule failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Refetches, then restores the rule index.
		fetchValues();
		ruleSelectedRowIndex = rowIndexBakup;
	}

	/**
	 * Deletes the selected rule after first destroying every condition listed for it, with a
	 * 10-second limit.
	 */
	@LongTimeAction(timeoutSeconds = 10, finishedFunctionName = "updateUIValues")
	public void doDeleteRule() {
		if (this.ruleTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a rule to delete.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		String rowIndexBakup = ruleSelectedRowIndex;

		try {
			// delete condition first
			for (int i = 0; i < conditionTableModel.getRowCount(); i++) {
				// The listed conditions are exactly those the row builder kept for the selected
				// rule.
				String conditionRowIndex = getSnmpContext() + "."
						+ (conditionTableModel.getValueAt(i, 4)).toString();

				// Each pass retargets the condition form to one condition row before writing
				// destroy.
				this.conditionRowForm.updateRowIndex(conditionRowIndex);

				// 6 is the SNMP RowStatus destroy value.
				hcompConditionRowStatus.setInputValue(new JavaValue(6));

				this.conditionRowForm.save(true); // by now, hcompConditionRowStatus has been set to value '6'
			}

			// then delete rule
			hcompRuleRowStatus.setInputValue(new JavaValue(6));

			// The rule form still points at the selected rule, so this destroys that rule.
			this.ruleRowForm.save(true); // by now, hcompRuleRowStatus has been set to value '6'
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete Rule failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Refetches, then restores the rule index.
		fetchValues();
		ruleSelectedRowIndex = rowIndexBakup;

	}

	/**
	 * Priority must be 1 to 65535; the trap rate must be 1 to 65535 only for Trap and is set to
	 * "0" otherwise, so the saved rate is then zero.
	 */
	protected boolean checkRuleValuesToAddOrEdit() {

		if (!NumberUtil.isIntegerInRange(tfPriority.getText(), 1, 65535,
				"Priority must be an integer ranging from 1 to 65535.")) {
			return false;
		}

		ACLPolicy e = (ACLPolicy) (cmbPolicy.getSelectedItem());
		if (e.getValue() != ACLPolicy.Trap.getValue()) {
			tfTrapRate.setText("0");
		} else {
			if (!NumberUtil.isIntegerInRange(tfTrapRate.getText(), 1, 65535,
					"Trap rate must be an integer ranging from 1 to 65535.")) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Also runs as the finish step of the condition actions. With no selected row
	 * ruleSelectedRowIndex stays as it is, so after fetchValues has set it to null the condition
	 * table comes back empty.
	 */
	protected void tableSelectedRule() {
		int selectedRow = ruleTable.getSelectedRow();
		if (selectedRow >= 0) {
			// The Index column holds the rule index, appended after the SNMP context.
			String rowIndex = getSnmpContext() + "." + (ruleTableModel.getValueAt(selectedRow, 0)).toString();

			// Points the rule form at this row before its values are fetched.
			this.ruleRowForm.updateRowIndex(rowIndex);
	
			ruleSelectedRowIndex = rowIndex;
			fetchTableRowValues();
		}

		// Runs even without a selection so the condition table follows the current rule state.
		fetchConditionValues();

	}

	/**
	 * Points the condition form at the selected row, using the hidden gConditionIndex column, and
	 * loads it into the editors.
	 */
	protected void tableSelectedCondition() {
		int selectedRow = conditionsTable.getSelectedRow();
		if (selectedRow < 0) {
			return;
		}
		String rowIndex = getSnmpContext() + "." + (conditionTableModel.getValueAt(selectedRow, 4)).toString();

		this.conditionRowForm.updateRowIndex(rowIndex);

		conditionSelectedRowIndex = rowIndex;
		updateConditionTableRowValues();
	}

	/**
	 * The fetch always runs, but the editors are refreshed only when a rule index is set.
	 */
	protected void fetchTableRowValues() {
			ruleRowForm.fetch();
		if (this.ruleSelectedRowIndex == null)
			return;
		ruleRowForm.updateUI();
	}

	/**
	 * Clears the condition row cache and the condition selection, refetches the table through the
	 * filtering row builder, then redraws and hides column 4 again.
	 */
	private void fetchConditionValues() {
		conditionRowForm.cleanCache();
		conditionTableForm.fetch();
		conditionSelectedRowIndex = null;
		conditionRowForm.updateUI();
		conditionTableForm.updateUI();
		hiddenTableColumn(conditionsTable, 4);
	}

	/**
	 * updateUI sets cmbType, whose listener clears the value editors, so the decoded value is
	 * written into them afterwards.
	 */
	protected void updateConditionTableRowValues() {
		if (this.conditionSelectedRowIndex == null)
			return;
		
		conditionRowForm.fetch();
		conditionRowForm.updateUI();

		int selectedRow = conditionsTable.getSelectedRow();
		if (selectedRow < 0)
			return;

		String cardContext = getSnmpContext();
		String rowIndex = cardContext + "." + (conditionTableModel.getValueAt(selectedRow, 4)).toString();

		// Reads the cached raw value and type for the selected row; the type chooses how
		// resetConEditValues decodes the value.
		JavaValue jvConditionValue = conditionRowForm.getCachedValue(MibTableDef.conditionValue, rowIndex, cardContext);
		JavaValue jvConditionType = conditionRowForm.getCachedValue(MibTableDef.conditionType, rowIndex, cardContext);

		resetConEditValues(jvConditionType.toInt(), jvConditionValue.toString());
	}

	/**
	 * Only fetches; updateUIValues draws the results as the finish step of long-time actions.
	 */
	@Override
	protected void fetchValues() {
		aclMgmtForm.fetch();
		fetchValuesRule();
	}

	/**
	 * Clears the rule row cache and selected index before refetching the rule table.
	 */
	private void fetchValuesRule() {
		ruleRowForm.cleanCache();
		ruleTableForm.fetch();
		ruleSelectedRowIndex = null;

	}

	/**
	 * Same as fetchConditionValues without the redraw; the finish step of each condition action
	 * redraws.
	 */
	private void fetchValuesCondition() {
		conditionRowForm.cleanCache();
		conditionTableForm.fetch();
		conditionSelectedRowIndex = null;

	}

	/**
	 * Redraws all three forms; column 4 is hidden again after the condition table is rebuilt.
	 */
	@Override
	public void updateUIValues() {
		aclMgmtForm.updateUI();
		ruleTableForm.updateUI();
		conditionTableForm.updateUI();

		hiddenTableColumn(conditionsTable, 4);

	}

	/**
	 * Saves only the global ACL form (status and chain settings), then refetches. It returns
	 * without saving when no SNMP executer exists for IP, and a save failure is only printed.
	 */
	@Override
	public void setValues() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null) {
			return;
		}



		try {
			this.aclMgmtForm.save(true);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		fetchValues();
	}

	/**
	 * Reverses the encoding of checkvaluesbeforeAddCondition, turning the stored octet text into
	 * the text shown in the table and editors; unknown types give null.
	 */
	protected String getConditionValue(String conditionValue, Integer conditionType) {

		switch (conditionType) {
		case 1:
			// MAC bytes are shown with '-' instead of ':'.
			OctetString octets = new OctetString(conditionValue);
			return octets.toString().replace(":", "-");
		case 2:
			// Four hex bytes become a dotted address.
			byte[] value = JavaValue.hexStringToBytes(conditionValue, ":");
			return IPUtil.bytesIPv4ToText(value);
		case 3:
		case 4:

			String startIPv4 = conditionValue.substring(0, 11);
			String endIPv4 = conditionValue.substring(12);
			byte[] startBytes = JavaValue.hexStringToBytes(startIPv4, ":");
			byte[] endBytes = JavaValue.hexStringToBytes(endIPv4, ":");
			return IPUtil.bytesIPv4ToText(startBytes) + "-" + IPUtil.bytesIPv4ToText(endBytes);
		case 5:
		case 7:
			// Two bytes are read as one hex number; "00:50" becomes "0050", which is 80.
			OctetString os = new OctetString(conditionValue);
			conditionValue = os.toString().replace(":", "");
			return String.valueOf(Integer.parseInt(conditionValue, 16));
		case 6:
		case 8:
			 os = new OctetString(conditionValue);
			// Four bytes are two ports: "04:00:08:00" gives "1024-2048".
			String[] conditionValues = os.toString().split(":");
			if(conditionValues.length == 4){
				String prerangeCon = conditionValues[0]+conditionValues[1];
				String postrangeCon = conditionValues[2]+conditionValues[3];
				return Integer.parseInt(prerangeCon,16)+"-"+Integer.parseInt(postrangeCon,16);
			}else{
				// Any other length is read as dotted decimal and split into two halves by
				// getPostString.
				conditionValue = os.toString();
				OctetString octets2 = OctetString.fromHexString(conditionValue);
				String preString = UIUtils.parseIPAddr(octets2.toString('.', 10));
				return getPostString(preString);
			}
		case 9:
			// ICMP keys pass through unchanged and are matched to a category by the caller.
			return conditionValue;
		default:
			return null;
		}
	}
	
	// joins the first four dotted parts and the rest with '-'
	private String getPostString(String preString) {
		String[] stringArray = preString.split("\\.");
		int indexLength = 0;
		if(stringArray.length <= 4){
			return preString;
		}else{
			for(int i=0;i<4;i++){
				indexLength += stringArray[i].length();
			}
			indexLength = indexLength + 3;
			return preString.substring(0,indexLength)+"-"+preString.substring(indexLength+1,preString.length());
		}
		
	}

	@Override
	protected String getSnmpContext() {
		// The card's physical index is the SNMP context and the prefix of every row index built
		// here.
		return this.cardMO.getPhysicalIndex();
	}

	/**
	 * Builds the four forms and binds each widget or table column to its MIB object; it must run
	 * after the panels exist.
	 */
	protected void initForms() {
		aclMgmtForm = new PropertiesForm(IP);
		

		String cardContext = this.cardMO.getPhysicalIndex();
		// Cards with software older than 0.7.2 have aclState bound with a null context, and newer
		// ones with the card context.
		IonSwVersionPointEnum cardVersion = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());
		if (cardVersion.getFeaturePoint() < IonSwVersionPointEnum.sw_0_7_2.getFeaturePoint())
			aclMgmtForm.bindProperty(MibTableDef.aclState, cardIndex, null, this.cmbAclStatus);
		else
			aclMgmtForm.bindProperty(MibTableDef.aclState, cardIndex, cardContext, this.cmbAclStatus);

		
			// The chain policy and name are read and written at cardIndex + ".2.2".
			aclMgmtForm.bindProperty(MibTableDef.chainPolicyC, cardIndex + ".2.2", cardContext, this.cmbChainPolicy);
			aclMgmtForm.bindProperty(MibTableDef.chainNameC, cardIndex + ".2.2", cardContext, this.tfChainName);
		

		// rule row form
		ruleRowForm = new PropertiesForm(IP);
		// The rule form's hidden status component is what the add, delete and edit actions set
		// before saving.
		ruleRowForm.bindProperty(MibTableDef.ruleStatus, cardIndex, cardContext, this.hcompRuleRowStatus);
		ruleRowForm.bindProperty(MibTableDef.ruleIndexR, cardIndex, cardContext, this.tfPriority);
		ruleRowForm.bindProperty(MibTableDef.policy, cardIndex, cardContext, this.cmbPolicy);
		ruleRowForm.bindProperty(MibTableDef.trapRate, cardIndex, cardContext, this.tfTrapRate);

		// rule table form
		// "Index", "Priority", "Policy", "Trap Rate"
		ruleTableForm = new TableForm(IP, ruleTableModel);
		// Six columns are bound so the cache has them, but the row builder below uses only four.
		ruleTableForm.bindColumn(MibTableDef.gRuleIndex, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ruleIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.chainIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.tableIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.trapRate, cardContext);
		ruleTableForm.bindColumn(MibTableDef.policy, cardContext);

		ruleTableForm.setTabelRowBuilder(new TabelRowBuilder() {

			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				Vector<Object> rowVec = new Vector<Object>();
				JavaValue jvEntryIndex = rowCacheMap.get(MibTableDef.gRuleIndex);
				JavaValue jvEntryPriority = rowCacheMap.get(MibTableDef.ruleIndexR);
				JavaValue jvEntryPolicy = rowCacheMap.get(MibTableDef.policy);
				JavaValue jvEntryTrapRate = rowCacheMap.get(MibTableDef.trapRate);

				// The policy number is turned into its ACLPolicy constant for the Policy column.
				ACLPolicy priority = ACLPolicy.fromInteger(jvEntryPolicy.toInt());

				// The order matches the headers: Index, Priority, Policy, Trap Rate.
				rowVec.add(jvEntryIndex);
				rowVec.add(jvEntryPriority);
				rowVec.add(priority);
				rowVec.add(jvEntryTrapRate);

				return rowVec;
			}

		});

		// conditionForm
		conditionRowForm = new PropertiesForm(IP);
		// Binds the hidden status, the editors, the encoded value and the parent rule link; the
		// form's row index is set later by selection or add.
		conditionRowForm.bindProperty(MibTableDef.conditionStatus, cardIndex, cardContext, hcompConditionRowStatus);
		conditionRowForm.bindProperty(MibTableDef.conditionType, cardIndex, cardContext, this.cmbType);
		conditionRowForm.bindProperty(MibTableDef.srcDst, cardIndex, cardContext, this.cmbSourceOrDestination);
		conditionRowForm.bindProperty(MibTableDef.operation, cardIndex, cardContext, this.cmbOperation);
		conditionRowForm.bindProperty(MibTableDef.conditionValue, cardIndex, cardContext, hcompConditionValue);

		conditionRowForm.bindProperty(MibTableDef.gRuleIndexC, cardIndex, cardContext, hcompGRuleIndexC);
		// gConditionIndex is bound without a component.
		conditionRowForm.bindProperty(MibTableDef.gConditionIndex, cardIndex, cardContext, null);

		// table form
		conditionTableForm = new TableForm(IP, conditionTableModel);
		// The cache includes gRuleIndexC and gConditionIndex, which the builder needs for
		// filtering and for the hidden column.
		conditionTableForm.bindColumn(MibTableDef.conditionStatus, cardContext);
		conditionTableForm.bindColumn(MibTableDef.conditionType, cardContext);
		conditionTableForm.bindColumn(MibTableDef.srcDst, cardContext);
		conditionTableForm.bindColumn(MibTableDef.operation, cardContext);
		conditionTableForm.bindColumn(MibTableDef.gRuleIndexC, cardContext);
		conditionTableForm.bindColumn(MibTableDef.conditionValue, cardContext);
		conditionTableForm.bindColumn(MibTableDef.gConditionIndex, cardContext);

		conditionTableForm.setTabelRowBuilder(new TabelRowBuilder() {

			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				Vector<Object> rowVec = new Vector<Object>();

				// With no selected rule, no condition row is built.
				if (ruleSelectedRowIndex != null) {
					// Drops the text up to the first dot, e.g. "x.5" gives "5", which is compared
					// with the row's gRuleIndexC.
					String selectedRuleRow = ruleSelectedRowIndex
							.substring(ruleSelectedRowIndex.indexOf(".") + 1);
					JavaValue jvGRuleIndexC = rowCacheMap.get(MibTableDef.gRuleIndexC);

					// check whether this row's index belong to current rule
					if (jvGRuleIndexC.toString().equals(selectedRuleRow)) {
						JavaValue jvEntryType = rowCacheMap.get(MibTableDef.conditionType);
						JavaValue jvEntrySrcDst = rowCacheMap.get(MibTableDef.srcDst);
						JavaValue jvEntryOperation = rowCacheMap.get(MibTableDef.operation);
						JavaValue jvEntryConditionValue = rowCacheMap.get(MibTableDef.conditionValue);

						// Type, source/destination and operation become enum constants for
						// display.
						rowVec.add(ACLConditionType.fromInteger(jvEntryType.toInt()));
						rowVec.add(ACLConditionSourceDestination.fromInteger(jvEntrySrcDst.toInt()));
						rowVec.add(ACLConditionOperation.fromInteger(jvEntryOperation.toInt()));
						String value = getConditionValue(jvEntryConditionValue.toString(), jvEntryType.toInt());

						// ICMP values are shown as their category; other types show the decoded
						// text.
						if (ACLConditionType.ICMP_Type.getValue() == jvEntryType.toInt()) {
							rowVec.add(IcmpCategory.getCategory(value));
						} else {
							rowVec.add(value);
						}

						JavaValue jvEntryGConditionIndex = rowCacheMap.get(MibTableDef.gConditionIndex);
						// The fifth, hidden column keeps the condition index used to rebuild row
						// indexes.
						rowVec.add(jvEntryGConditionIndex);
					}
				}

				// A row of another rule leaves rowVec empty, and null is returned instead of a
				// row.
				if (rowVec.isEmpty()) {
					return null;
				}
				return rowVec;
			}

		});
	}

}
