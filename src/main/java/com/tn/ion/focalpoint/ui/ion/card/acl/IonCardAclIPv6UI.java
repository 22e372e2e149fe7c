/*
 * Builds and drives a Swing panel that edits a card's IPv6 access-control settings over SNMP
 * through form objects bound to MIB columns. The top section reads and writes the ACL state and
 * the chain policy and name through aclMgmtForm; the middle lists rules from ruleTableForm and
 * edits one through ruleRowForm; the bottom lists only the selected rule's conditions and edits
 * one through conditionRowForm. Selecting a rule retargets ruleRowForm and rebuilds the condition
 * list, whose row builder filters on ruleSelectedRowIndex; selecting a condition retargets
 * conditionRowForm and decodes its stored bytes into the value editors. Buttons start long actions
 * by method name; these save with SNMP row status values and then refetch, which clears the
 * selected indices, so each action restores or sets them afterward. Reads (fetch) and screen
 * updates (updateUI) are kept in separate methods.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

import com.tn.ion.focalpoint.mo.tc.ACLConditionOperation;
import com.tn.ion.focalpoint.mo.tc.ACLConditionSourceDestination;
import com.tn.ion.focalpoint.mo.tc.ACLPolicy;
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
import com.tn.trapmanager.common.ui.text.TnIPField;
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
 * Keeps two selection indices, ruleSelectedRowIndex and conditionSelectedRowIndex, that tie the
 * tables to the row forms; each refetch nulls them, so any code that refetches and must keep a
 * selection has to put the index back afterwards.
 */
public class IonCardAclIPv6UI extends IonCardAbstractACLUI
{
 
	private static final long serialVersionUID = 6146177162858008277L;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAclStatus;
	private TnComboBox<ACLPolicy> cmbChainPolicy;
	/**
	 * Bound in aclMgmtForm to the chain name at the .2.2 row suffix and made read-only in
	 * getAclMgmtPanel.
	 */
	private TnTextField tfChainName = new TnTextField();
	private PropertiesForm aclMgmtForm;
	private TnComboBox<ACLPolicy> cmbPolicy;
	
	/**
	 * Priority of the edited rule, bound to ip6tablesRuleIndexR; checkRuleValuesToAddOrEdit
	 * accepts only integers from 1 to 65535.
	 */
	private TnTextField tfPriority = new TnTextField();
	/**
	 * Trap rate of the edited rule; editable only while the rule policy is Trap, and forced to "0"
	 * for any other policy before a rule is added or edited.
	 */
	private TnTextField tfTrapRate = new TnTextField();

	private TableForm ruleTableForm;
	private PropertiesForm ruleRowForm;
	private TnHiddenComponent hcompRuleRowStatus;
	private JTable ruleTable;
	private DefaultTableModel ruleTableModel;
	/**
	 * Full row index of the selected rule, built as cardIndex plus '.' plus the rule's Index cell,
	 * or null when none; the condition row builder reads it to filter rows, and each rule refetch
	 * sets it to null.
	 */
	protected String ruleSelectedRowIndex;

	private TnButton btnRefreshAclRule = new TnButton("Refresh"); // Refresh Button
	
	private TnButton btnRuleEdit = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private TnButton btnRuleAdd = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private TnButton btnRuleDelete = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
	
	// Condition Table
	private TnHiddenComponent hcompConditionValue = new TnHiddenComponent();
	/**
	 * Carries the number of the rule a new condition belongs to; doAddCondition fills it from
	 * ruleSelectedRowIndex before saving.
	 */
	private TnHiddenComponent hcompGRuleIndexC = new TnHiddenComponent();
	private TnTextField tfSingleValue = new TnTextField();
	private TnTextField tfRangStart = new TnTextField();
	private TnTextField tfRangEnd = new TnTextField();
	/**
	 * Start address of an IPv6_Network condition; accepts IPv6 text only.
	 */
	private TnIPField tfIPv6Start;
	/**
	 * End of an IPv6_Network condition: either a full IPv6 mask or a prefix length from 0 to 128,
	 * which selects the mask-appended or the one-byte-prefix encoding in
	 * checkvaluesbeforeAddCondition.
	 */
	private TnTextField tfIPv6End;
	
	private JTable conditionsTable;
	private DefaultTableModel conditionTableModel;
	/**
	 * Full row index of the selected condition (cardIndex plus '.' plus the hidden Row Index
	 * cell), or null; condition refetches clear it.
	 */
	private String conditionSelectedRowIndex;
	private TnComboBox<ACLConditionTypeIPv6> cmbType;
	private TnComboBox<ACLConditionSourceDestination> cmbSourceOrDestination;
	private TnComboBox<ACLConditionOperation> cmbOperation;
	
	private TnComboBox<IcmpCategoryIPv6> cmbIcmpCategory;
	private TableForm conditionTableForm;
	private PropertiesForm conditionRowForm;
	private TnHiddenComponent hcompConditionRowStatus;
	
	/**
	 * Holds the two port-range fields; shown only for TCP_Port_Range and UDP_Port_Range.
	 */
	private JPanel rangPane = new JPanel();
	/**
	 * Holds the IPv6 start and end fields; shown only for IPv6_Network.
	 */
	private JPanel ipv6NetworkPane = new JPanel(); 
	// Condition buttons
	private TnButton btnConditionAdd = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private TnButton btnConditionEdit = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private TnButton btnConditionDelete = new TnButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
		
	/**
	 * The panel builders called from initComponents create cmbAclStatus, cmbPolicy, cmbType,
	 * hcompRuleRowStatus and the other bound widgets, so initForms must run after it or it would
	 * bind null components.
	 */
	public IonCardAclIPv6UI(MOCard cardMO)
	{
		super(cardMO);
		initComponents();
		initForms();
	}

	protected void initComponents()
	{
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
	}
	
	/**
	 * Stacks the sections top to bottom: ACL settings, the shared button row, the rules section
	 * and the conditions section.
	 */
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getAclMgmtPanel()); // ACL Management
		mainPanel.add(getButtonPanel()); // Button Panel
		mainPanel.add(getAclRuleMainPanel());
		mainPanel.add(getConditionMainPanel());
		
		return mainPanel;
	}
	
	private JPanel getAclMgmtPanel()
	{
		final JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Status
		JPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_STATUS"));
		cmbAclStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>(IonAbstractDetailUI.EnableDisableEnum.values());
		borderedPanel.add(cmbAclStatus);
		panel.add(borderedPanel);	
		
		// Name
		JPanel namePanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_NAME"));
		tfChainName.setEditable(false);
		namePanel.add(tfChainName);
		panel.add(namePanel);
		
		// Policy
		JPanel policyPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POLICY"));
		// The chain policy offers only Accept and Drop, unlike the rule policy combo, which offers
		// every ACLPolicy except Unknown.
		cmbChainPolicy = new TnComboBox<ACLPolicy>();
		cmbChainPolicy.addItem(ACLPolicy.Accept);
		cmbChainPolicy.addItem(ACLPolicy.Drop);
		policyPanel.add(cmbChainPolicy);
		panel.add(policyPanel);
		
		return panel;
	}
	
	private JPanel getButtonPanel()
	{
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		// This extra Help button calls the overridden startHelpViewer, which picks a help page
		// from the card type's display name.
		JButton ipv6BtnHelp = new JButton("Help");
		ipv6BtnHelp.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				startHelpViewer();
			}	
		});
		buttonPanel.add(ipv6BtnHelp);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	private JPanel getAclRuleMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createTitledBorder("Rules (Select a Rule to View/Modify its Conditions)"));

		JPanel borderedPanel = null;
		
		String[] colunmNames = { "Index", "Priority", "Policy", "Trap Rate (packets/min)" };
		
		// Cells are read-only; rules change only through the edit fields and buttons below the
		// table.
		ruleTableModel = new DefaultTableModel()
		{
			@Override
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		ruleTableModel.setColumnIdentifiers(colunmNames);

		ruleTable = new JTable(ruleTableModel);
		ruleTable.getTableHeader().setReorderingAllowed(false);
		ruleTable.setDragEnabled(false);
		ruleTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ruleTable.clearSelection();
		
		// Sizes the visible area to eight rows at 800 pixels wide.
		Dimension vps = ruleTable.getPreferredScrollableViewportSize();
		vps.height = ruleTable.getRowHeight() * 8;
		vps.width = 800;
		ruleTable.setPreferredScrollableViewportSize(vps);
		
		// Acts only on the final event of a selection change, so tableSelectedRule runs once per
		// new selection rather than for each intermediate event.
		ruleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				if (!e.getValueIsAdjusting())
				{
					tableSelectedRule();
				}
			}
		});
		
		// set column widths
		TableColumnModel colModel = ruleTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(85); // Index
		colModel.getColumn(1).setPreferredWidth(85); // Priority
		colModel.getColumn(2).setPreferredWidth(85); // Policy
		colModel.getColumn(3).setPreferredWidth(85); // Trap Rate
		
		JPanel pan1 = new JPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JScrollPane thePanel = new JScrollPane(ruleTable);
		pan1.add(thePanel);
		mainPanel.add(pan1);
		
		JPanel panelEdit = Utils.createFixedHeightJPanel();
		panelEdit.setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel.add(panelEdit);
		
		// Priority Policy and Packet Rate
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Priority
		JPanel priorityborderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_PRI"));
		priorityborderedPanel.add(tfPriority);
		panel.add(priorityborderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POL"));
		cmbPolicy = new TnComboBox<ACLPolicy>(ACLPolicy.values());
		// Unknown is removed so it cannot be picked; index 0 of this combo is therefore the first
		// real policy.
		cmbPolicy.removeItem(ACLPolicy.Unknown);
		borderedPanel.add(cmbPolicy);
		panel.add(borderedPanel);

		hcompRuleRowStatus = new TnHiddenComponent();
		
		cmbPolicy.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				onPolicyComboBoxChanged();
			}
		});
		
		// Trap Rate
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_RATE"));
		borderedPanel.add(tfTrapRate);
		// Matches the initial policy; later changes are tracked by onPolicyComboBoxChanged.
		tfTrapRate.setEditable(cmbPolicy.getSelectedItem().equals(ACLPolicy.Trap));
		tfTrapRate.setText("0");
		panel.add(borderedPanel);
		panelEdit.add(panel);
			
		// Button Rule Operation
		buttonRulePanel = Utils.createFixedHeightJPanel();
		buttonRulePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		buttonRulePanel.add(btnRefreshAclRule);
		buttonRulePanel.add(btnRuleAdd);
		buttonRulePanel.add(btnRuleEdit);
		buttonRulePanel.add(btnRuleDelete);
		buttonRulePanel.add(btnHelp);
		
		mainPanel.add(buttonRulePanel);
		
		// Actions
		btnRefreshAclRule.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Each action in these listeners is named by a string equal to a method of this
				// class, such as fetchValues or doDeleteRule; a rename must keep the method and
				// the string in step.
				executeLongTimeAction("fetchValues");
			}
		});
		btnRuleDelete.setToolTipText("Removes all the ports from the selected trunk");
		btnRuleDelete.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				executeLongTimeAction("doDeleteRule");
			}
		});
		btnRuleAdd.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Validation runs on the event thread before the long action starts, so invalid
				// priority or trap rate input returns here and no action is started.
				if (!checkRuleValuesToAddOrEdit())
					return;
				executeLongTimeAction("doAddRule");
			}
		});
		btnRuleEdit.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (!checkRuleValuesToAddOrEdit())
					return;
				executeLongTimeAction("doEditRule");
			}
		});
		
		return mainPanel;
	}
	
	private void resetRuleSettingControls()
	{
		tfPriority.setText("");
		tfTrapRate.setText("0");
		// Index 0 is the first policy left after Unknown was removed.
		cmbPolicy.setSelectedIndex(0);
	}
	
	/**
	 * Clears the single-value and port-range fields only; the IPv6 network fields are cleared by
	 * showIPv6Network.
	 */
	private void resetConditionSettingControls()
	{
		tfSingleValue.setText("");
		tfRangStart.setText("");
		tfRangEnd.setText("");
	}
	
	@Override
	protected void startHelpViewer()
	{
		// Returns without opening help when the card has no type enum.
		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null)
			return;
		String name = cardType.getDisplay();
		// Tests run in order and the first substring match wins; S-prefixed models share the
		// C-prefixed pages, and a name matching none opens nothing.
		if (name.contains("C3220"))
			Utils.startHelpViewer("C3220.html#CARD-ACL");
		else if (name.contains("C2220"))
			Utils.startHelpViewer("C2220.html#CARD-ACL");
		else if (name.contains("C3221") || name.contains("S3221"))
			Utils.startHelpViewer("C3221.html#CARD-ACL");
		else if (name.contains("C3231") || name.contains("S3231"))
			Utils.startHelpViewer("C3231.html#CARD-ACL");
		else if (name.contains("S3220"))
			Utils.startHelpViewer("C3220.html#CARD-ACL");
		else if (name.contains("S2220"))
			Utils.startHelpViewer("C2220.html#CARD-ACL");
		else if (name.contains("C3230"))
			Utils.startHelpViewer("C3230.html#CARD-ACL");
		else if (name.contains("S3230"))
			Utils.startHelpViewer("C3230.html#CARD-ACL");
		else if (name.contains("IONMM"))
			Utils.startHelpViewer("IONMM.html#CARD-ACL");
	}
	
	/**
	 * Item listeners fire for both the deselected and the selected item, so this reads the current
	 * selection each time rather than the event's item.
	 */
	private void onPolicyComboBoxChanged()
	{
		tfTrapRate.setEditable(cmbPolicy.getSelectedItem().equals(ACLPolicy.Trap));
	}
	
	private JPanel buttonRulePanel;
	
	private JPanel getConditionMainPanel()
	{
		// Created here, before initForms binds it to the condition status column.
		hcompConditionRowStatus = new TnHiddenComponent();
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createTitledBorder("Conditions for Rule (No Rule is Selected)"));

		JPanel borderedPanel = null;

		conditionTableModel = new DefaultTableModel()
		{
			@Override
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		
		// The fifth column holds the condition's global index and is hidden from view; condition
		// row-index strings are built from it.
		String[] colunmNames = {"Type", "Source or Destination", "Operation", "Value", "Row Index"};
		 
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

		// set column widths
		TableColumnModel colModel = conditionsTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(160); // Type
		colModel.getColumn(1).setPreferredWidth(185); // Source or Destination
		colModel.getColumn(2).setPreferredWidth(85); // Operation
		colModel.getColumn(3).setPreferredWidth(160); // Value
	
		// hide the row index column
		colModel.getColumn(4).setMaxWidth(0);
		colModel.getColumn(4).setPreferredWidth(0);
		colModel.getColumn(4).setMinWidth(0);
		colModel.getColumn(4).setWidth(0);
	
		conditionsTable.getTableHeader().getColumnModel().getColumn(4).setMaxWidth(0);
		conditionsTable.getTableHeader().getColumnModel().getColumn(4).setMinWidth(0);
	
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JScrollPane thePanel = new JScrollPane(conditionsTable);
		panel.add(thePanel);
		mainPanel.add(panel);
		
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Type
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TYPE"));
		cmbType = new TnComboBox<ACLConditionTypeIPv6>(ACLConditionTypeIPv6.values());
		cmbType.removeItem(ACLConditionTypeIPv6.Unknown);
		borderedPanel.add(cmbType);
		panel1.add(borderedPanel);
		
		// Source or Destination
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_SOURCE_DES"));
		cmbSourceOrDestination = new TnComboBox<ACLConditionSourceDestination>(ACLConditionSourceDestination.values());
		borderedPanel.add(cmbSourceOrDestination);
		panel1.add(borderedPanel);
		// Disabled until a Type selection enables it; the Type listener keeps it locked only for
		// Source_MAC_Address.
		cmbSourceOrDestination.setEnabled(false);
		
		// Operation
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_OP"));
		cmbOperation = new TnComboBox<ACLConditionOperation>(ACLConditionOperation.values());
		borderedPanel.add(cmbOperation);
		panel1.add(borderedPanel);
		
		// Value 
		final JPanel valuePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_VALUE"));
		valuePanel.add(tfSingleValue);
		rangPane.add(tfRangStart);
		rangPane.add(new JLabel("-"));
		rangPane.add(tfRangEnd);
		rangPane.setVisible(false);
		valuePanel.add(rangPane);
		
		// create ipv6 start text box
		tfIPv6Start = new TnIPField();
		tfIPv6Start.setSupportDNS(false);
		tfIPv6Start.setSupportIPv4(false);
		
		// add ipv6 start text box into pane
		ipv6NetworkPane.add(tfIPv6Start);
		ipv6NetworkPane.add(new JLabel("-"));
		
		// create ipv6 end text box
		tfIPv6End = new TnTextField();
		
		// add ipv6 end text box into pane
		ipv6NetworkPane.add(tfIPv6End);
		valuePanel.add(ipv6NetworkPane);
		ipv6NetworkPane.setVisible(false);
		
		// Lists ICMP categories without Unknown; shown only for ICMP_Type, where the chosen
		// category's key becomes the condition bytes.
		cmbIcmpCategory = new TnComboBox<IcmpCategoryIPv6>(IcmpCategoryIPv6.values());
		cmbIcmpCategory.removeItem(IcmpCategoryIPv6.Unknown);
		cmbIcmpCategory.setVisible(false);
		cmbIcmpCategory.setPreferredSize(new Dimension(230, 24));
		valuePanel.add(cmbIcmpCategory);
		panel1.add(valuePanel);
		mainPanel.add(panel1);

		// As with rules, only the settled selection loads the condition into the edit controls.
		conditionsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				if (!e.getValueIsAdjusting())
				{
					tableSelectedCondition();
				}
			}
		});
		
		cmbType.addItemListener(new ItemListener()
		{

			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// Changing the selection also fires a DESELECTED event for the old item; only
				// SELECTED is handled. Each branch shows exactly one value editor and clears
				// tfSingleValue, and the show methods blank their own fields, so switching type
				// discards any typed value.
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					ACLConditionTypeIPv6 type = (ACLConditionTypeIPv6) cmbType.getSelectedItem();
					tfSingleValue.setText("");
					if (type.equals(ACLConditionTypeIPv6.TCP_Port_Range) || type.equals(ACLConditionTypeIPv6.UDP_Port_Range))
					{
						showRangePane(true);
						tfSingleValue.setVisible(false);
						cmbIcmpCategory.setVisible(false);
						showIPv6Network(false);
						cmbSourceOrDestination.setEnabled(true);
					}
					else if (type.equals(ACLConditionTypeIPv6.IPv6_Network))
					{
						showIPv6Network(true);
						tfSingleValue.setVisible(false);
						showRangePane(false);
						cmbIcmpCategory.setVisible(false);
						cmbSourceOrDestination.setEnabled(true);
					}
					else if (type.equals(ACLConditionTypeIPv6.ICMP_Type))
					{
						showRangePane(false);
						tfSingleValue.setVisible(false);
						cmbIcmpCategory.setVisible(true);
						showIPv6Network(false);
						cmbSourceOrDestination.setEnabled(true);
					}
					else
					{
						showRangePane(false);
						tfSingleValue.setVisible(true);
						cmbIcmpCategory.setVisible(false);
						showIPv6Network(false);
						// A source MAC condition can only match the source, so the direction is
						// fixed to Source and locked.
						if (type.equals(ACLConditionTypeIPv6.Source_MAC_Address))
						{
							cmbSourceOrDestination.setSelectedItem(ACLConditionSourceDestination.Source);
							cmbSourceOrDestination.setEnabled(false);
						}	
						else
						{
							cmbSourceOrDestination.setEnabled(true);
						}
					}
				
				}
			}
			
		});

		// Button Panel
		buttonConditionPanel = Utils.createFixedHeightJPanel();
		buttonConditionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonConditionPanel.add(btnConditionAdd);
		btnConditionAdd.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// No validation here; doAddCondition validates inside the long action.
				executeLongTimeAction("doAddCondition");
			}
		});
		buttonConditionPanel.add(btnConditionEdit);
		btnConditionEdit.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				executeLongTimeAction("doEditCondition");
			}
		});
		buttonConditionPanel.add(btnConditionDelete);
		btnConditionDelete.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				executeLongTimeAction("doDeleteCondition");
			}
		});
		mainPanel.add(buttonConditionPanel);
		
		return mainPanel;
	}
	
	private JPanel buttonConditionPanel;
	/**
	 * Show the range Pane
	 */
	private void showRangePane(boolean isVisible)
	{
		// Blanks both range fields whether showing or hiding, so stale numbers never carry over to
		// another type.
		rangPane.setVisible(isVisible);
		tfRangStart.setText("");
		tfRangEnd.setText("");
	}
	
	/**
	 * Show the IPv6 Network Pane
	 */
	private void showIPv6Network(boolean isVisible)
	{
		// Blanks both IPv6 fields on every call, for the same reason as showRangePane.
		ipv6NetworkPane.setVisible(isVisible);
		tfIPv6Start.setText("");
		tfIPv6End.setText("");
	}

	/**
	 * Saves the targeted condition row with the edited controls. conditionRowForm already points
	 * at the selected condition through tableSelectedCondition, and
	 * checkvaluesbeforeAddCondition(false) both checks input and encodes the value into
	 * hcompConditionValue, so it must run before the save.
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="tableSelectedRule")
	private void doEditCondition()
	{
		if (conditionsTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a condition to edit.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		if (!checkvaluesbeforeAddCondition(false))
			return;
		
		// fetchValuesCondition sets conditionSelectedRowIndex to null, so the index is kept here
		// and put back after the refetch.
		String rowIndexBakup = conditionSelectedRowIndex;
		
		try
		{
			conditionRowForm.save(true);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Condition failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValuesCondition();
		this.conditionSelectedRowIndex = rowIndexBakup;
	}
	
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="tableSelectedRule")
	private void doDeleteCondition()
	{
		if (conditionsTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a condition to delete.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Same keep-and-restore of the selected index as in doEditCondition; no input check is
		// needed to destroy a row.
		String rowIndexBakup = conditionSelectedRowIndex;
		
		try
		{
			hcompConditionRowStatus.setInputValue(new JavaValue(6)); // destroy
			conditionRowForm.save(true);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete Condition failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValuesCondition();
		this.conditionSelectedRowIndex = rowIndexBakup;
	}

	/**
	 * Creates a condition row for the selected rule. After validation it picks the lowest unused
	 * condition index, retargets conditionRowForm to it, links it to the rule through
	 * hcompGRuleIndexC, saves once with createAndWait and once with active, waits, and rereads the
	 * row. Any exception shows an error and skips the refetch.
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="tableSelectedRule")
	private void doAddCondition()
	{
		if (!checkvaluesbeforeAddCondition(true))
			return;
		
		// With conditions 1, 2 and 4 cached, for example, the new index ends in 3.
		String rowIndex = generateNewRowIndex(new MibDef[]{MibTableDef.ip6tablesGRuleIndexC}, conditionTableForm);
		
		try
		{
			conditionRowForm.updateRowIndex(rowIndex);
			
			this.hcompConditionRowStatus.setInputValue(new JavaValue(5)); // createAndWait
			
			// hcompGRuleIndexC
			String gRuleIndexConditionStr = ruleSelectedRowIndex.substring(ruleSelectedRowIndex.lastIndexOf(".")+1);
			// Takes the text after the last dot of the rule index, so for "1.3" the condition is
			// linked to rule 3; a non-numeric tail throws and is reported as a failed add.
			this.hcompGRuleIndexC.setInputValue(Integer.parseInt(gRuleIndexConditionStr));
			
			// to save srcDestCmb status on change type is not Mac address
			boolean isSrcDstEnabled = cmbSourceOrDestination.isEnabled();
			// set srcDestCmb status to true
			cmbSourceOrDestination.setEnabled(true);
			
			// The first save writes every bound value with createAndWait status; the save below
			// repeats it with status active to bring the row into service.
			conditionRowForm.save(true);
			
			this.hcompConditionRowStatus.setInputValue(new JavaValue(1)); // active
			
			conditionRowForm.save(true);
			
			// sleep current thread for a while(2000ms), so that wait for the snmp service to save the value
			Thread.sleep(2000);
			
			// renew, so that get the value that are truly saved
			this.conditionRowForm.fetch();
			
			// set srcDestCmb status to Origin
			cmbSourceOrDestination.setEnabled(isSrcDstEnabled);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add Condition failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}		
		// The refetch clears conditionSelectedRowIndex, so the new row's index is assigned after
		// it.
		fetchValuesCondition();
		this.conditionSelectedRowIndex = rowIndex;
	}
	
	/**
	 * Checks the condition inputs and, as a side effect, encodes the entered value as bytes into
	 * hcompConditionValue, which conditionRowForm writes on its next save. Shows a message and
	 * returns false at the first failed check. A rule must be selected; on add, no condition
	 * already listed for it may share the new type's level.
	 */
	private boolean checkvaluesbeforeAddCondition(boolean isAdd)
	{
		if (ruleTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select one row in the rules table.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		// To ensure whether there is a condition type in the same level
		if (isAdd)
		{
			int conditionLevel = ((ACLConditionTypeIPv6) cmbType.getSelectedItem()).getLevel();
			for (int i=0; i < conditionTableModel.getRowCount(); i++)
			{
				// The condition table holds only rows of the selected rule, so this compares
				// against that rule's conditions; the hidden fifth column supplies the row number.
				String rowIndex = cardIndex + "." + conditionTableModel.getValueAt(i, 4).toString();
				
				JavaValue jv = this.conditionTableForm.getCachedCellValue(rowIndex, MibTableDef.ip6tablesConditionType);
				
				if (conditionLevel == ACLConditionTypeIPv6.fromInteger(jv.toInt()).getLevel())
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "There is already a condition type in the same level!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfSingleValue);
					return false;
				}
			}
		}
		
	
		// Each case validates the field its type shows and converts it to bytes; a type value
		// without a case stores nothing and still passes.
		switch (((ACLConditionTypeIPv6) cmbType.getSelectedItem()).getValue())
		{
			case 1:// Source_MAC_Address
				if (!UIUtils.isValidMacAddr(tfSingleValue.getText().trim()))
				{
					String prompting = "The value must be a MAC address like 'XX-XX-XX-XX-XX-XX' (separated by '-').";
					
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), prompting, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfSingleValue);
					return false;
				}
				// Parses dash-separated hex octets, then turns their colon-separated text into
				// bytes; "00-1A-2B-3C-4D-5E" gives six bytes.
				OctetString afterString = OctetString.fromString(tfSingleValue.getText().trim(), '-', 16);
				byte[] bytes = JavaValue.hexStringToBytes(afterString.toString(), ":");
				hcompConditionValue.setInputValue(bytes); // Binary value
				break;
			case 2: // IPv6 address
				if (!IPUtil.isValidIPv6Text(tfSingleValue.getText().trim()))
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The value must be a valid IPv6 address.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfSingleValue);
					return false;
				}
				try
				{
					// The text was already checked as valid IPv6; if parsing still throws, the
					// exception is only printed and the method goes on to return true.
					bytes = IPUtil.parseIPv6TextToBytes(tfSingleValue.getText().trim());
					hcompConditionValue.setInputValue(bytes); // Binary value
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 4:// IPv6_Network
				if (!IPUtil.isValidIPv6Text(tfIPv6Start.getText().trim()))
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The start value must be a valid IPv6 address.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfIPv6Start);
					return false;
				}
				// The end field is tried first as an IPv6 mask, which must pass isValidSubnetMask,
				// and otherwise must be an integer from 0 to 128; checkInteger short-circuits
				// before parseInt, so non-numeric text cannot throw there.
				String endIPv6 = tfIPv6End.getText().trim();
				if (IPUtil.isValidIPv6Text(endIPv6))
				{
					try
					{
						if (!IPUtil.isValidSubnetMask(IPUtil.parseIPv6TextToBytes(endIPv6)))
						{
							JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The IPv6 mask address should be like 'ffff:0:0:0:0:0:0:0'.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
							UIHelper.textFieldRequestFocus(tfIPv6End);
							return false;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else if (!UIUtils.checkInteger(endIPv6) || !UIUtils.isInRange(Integer.parseInt(endIPv6), 0, 128))
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The end value must be a valid IPv6 address like 'ffff:0:0:0:0:0:0:0' or an integer from 0 to 128 representing prefix length.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfIPv6End);
					return false;
				}
				try
				{
					byte[] startIPv6Bytes = tfIPv6Start.getIPBytes();
					byte[] valueToSet;
					if (UIUtils.checkInteger(endIPv6))
					{
						// The prefix length becomes one hex byte: 64 gives "40", stored as 0x40
						// after the address bytes, 17 bytes for a 16-byte address, which
						// getConditionValue decodes back to "/64".
						String prefix = Integer.toHexString(Integer.parseInt(endIPv6));
						byte[] prefixByte = JavaValue.hexStringToBytes(prefix, ":");
						valueToSet = new byte[startIPv6Bytes.length + 1];
						for (int i=0; i< startIPv6Bytes.length; i++)
						{
							valueToSet[i] = startIPv6Bytes[i];
						}
						valueToSet[valueToSet.length - 1] = prefixByte[0];
					}
					else
					{
						// A mask is appended whole after the address bytes, 32 bytes for two
						// 16-byte IPv6 values, the form getConditionValue shows as "address/mask".
						byte[] prefixByte = IPUtil.parseIPv6TextToBytes(endIPv6);
						
						valueToSet = new byte[startIPv6Bytes.length + prefixByte.length];
						for (int i=0; i< startIPv6Bytes.length; i++)
						{
							valueToSet[i] = startIPv6Bytes[i];
						}
						for (int i=0; i< prefixByte.length; i++)
						{
							valueToSet[i + startIPv6Bytes.length] = prefixByte[i];
						}
					}
					
					hcompConditionValue.setInputValue(valueToSet); // Binary value
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 5: // single port
			case 7: // single port
				// A single TCP or UDP port from 0 to 65535, written as two bytes.
				if (!(UIUtils.checkInteger(tfSingleValue.getText()) && UIUtils.isInRange(Integer.parseInt(tfSingleValue.getText()), 0, 65535)))
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The value(s) must be an number between 0 and 65535!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfSingleValue);
					return false;
				}
				
				// For port 80, hex "50" is padded to "00:50", giving bytes 0x00 0x50.
				String conditionValue = parseConditionPort(Integer.toHexString(Integer.parseInt(tfSingleValue.getText())));
				bytes = JavaValue.hexStringToBytes(conditionValue, ":");
				hcompConditionValue.setInputValue(bytes);
				break;
			case 6: // TCP_Port_Range
			case 8: // UDP_Port_Range
				if (!(UIUtils.checkInteger(tfRangStart.getText()) && UIUtils.isInRange(Integer.parseInt(tfRangStart.getText()), 0, 65535) &&
						UIUtils.checkInteger(tfRangEnd.getText()) && UIUtils.isInRange(Integer.parseInt(tfRangEnd.getText()), 0, 65535)))
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The value(s) must be an number between 0 and 65535!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					UIHelper.textFieldRequestFocus(tfRangStart);
					return false;
				}
				// Both ends are padded to two bytes and joined: 1000 to 2000 gives "03:e8:07:d0",
				// four bytes.
				conditionValue = parseConditionPort(Integer.toHexString(Integer.parseInt(tfRangStart.getText().trim()))) 
						+ ":" 
						+ parseConditionPort(Integer.toHexString(Integer.parseInt(tfRangEnd.getText().trim())));
				
				bytes = JavaValue.hexStringToBytes(conditionValue, ":");
				hcompConditionValue.setInputValue(bytes);
				break;
			
			case 9: // ICMP_Type
				// The category's key is hex text converted directly to bytes.
				bytes = JavaValue.hexStringToBytes(((IcmpCategoryIPv6) cmbIcmpCategory.getSelectedItem()).getKey(), ":");
				hcompConditionValue.setInputValue(bytes);
				break;
		}
		return true;
	}

	/**
	 * Pads a hex port string of up to four digits to two colon-separated bytes: "5" becomes
	 * "00:05", "1bb" (443) becomes "01:bb", and "1f90" (8080) becomes "1f:90".
	 */
	private String parseConditionPort(String hexString)
	{
		switch(hexString.length())
		{
			case 1:
				return "00:0"+hexString;
			case 2:
				return "00:"+hexString;
			case 3:
				return "0"+hexString.substring(0, 1) 
					+ ":"
					+ hexString.substring(1, 3);
			case 4:
				return hexString.substring(0, 2) 
						+ ":"
						+ hexString.substring(2, 4);
				// Callers pass values checked to be at most 65535, whose hex form has at most four
				// digits; longer input is returned unchanged.
				default:
					return hexString;
		}
	}
	
	/**
	 * Returns getSnmpContext plus '.' plus the lowest positive index not used among the table's
	 * cached rows. Each cached key is parsed after its first dot, so keys must look like
	 * "context.n"; an empty table yields index 1.
	 */
	private String generateNewRowIndex(MibDef[] rowIndexMib, TableForm tableForm)
	{
		try
		{
			Map _indicies = tableForm.getCachedRows(rowIndexMib);
			Set indexSet = _indicies.keySet();
			int[] indexArray = new int[indexSet.size()];
			
			int i = 0;
			int newRowIndex = 1;
			for (Iterator it = indexSet.iterator(); it.hasNext();)
			{
				String totalIndex = (String)it.next();
				int rowIndexIntValue = Integer.parseInt(totalIndex.substring(totalIndex.indexOf(".") + 1));
				indexArray[i++] = rowIndexIntValue;
			}
			
			// With sorted indices 1, 2, 4 the counter reaches 3 at the third element, which
			// differs, so 3 is chosen; with 1, 2, 3 the loop runs off the end and yields 4.
			Arrays.sort(indexArray);
			
			// pick the lowest free index
			for (int j = 0; j < indexArray.length; j++)
			{
				if (newRowIndex != indexArray[j])
				{
					break;
				}
				newRowIndex++;
			}
			return getSnmpContext() + "." + newRowIndex;
		}
		catch (Exception e)
		{
			// Any exception, such as a key whose tail is not a plain number, falls back to the
			// form's row count plus one appended to the context.
			return getSnmpContext() + "" + (tableForm.getRowCount() + 1);
		}
		
	}
	
	/**
	 * Creates a rule row from the current priority, policy and trap rate fields. Callers run
	 * checkRuleValuesToAddOrEdit first, as the Add button does; no rule selection is needed.
	 */
	@LongTimeAction(timeoutSeconds=20, finishedFunctionName="updateUIValues")
	public void doAddRule()
	{
		String rowIndex = generateNewRowIndex(new MibDef[]{MibTableDef.ip6tablesGRuleIndex}, ruleTableForm);
		
		try
		{
			// Retargets ruleRowForm from any selected rule to the new index, so the saves below
			// write a new row instead of changing the selected one.
			ruleRowForm.updateRowIndex(rowIndex);
			hcompRuleRowStatus.setInputValue(new JavaValue(5)); // createAndWait
			ruleRowForm.save(true);
			
			hcompRuleRowStatus.setInputValue(new JavaValue(1)); // active
			ruleRowForm.save(true);
			
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add Rule failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}		
		// fetchValues clears ruleSelectedRowIndex, so the new index is assigned after it.
		fetchValues();
		this.ruleSelectedRowIndex = rowIndex;
	}
	
	
	
	/**
	 * Loads a stored condition into the value editors: decodes it with getConditionValue and
	 * splits the text in the format that method produced for each type.
	 */
	private void resetConEditValues(int conditionType, String originalConditionValue)
	{
		resetConditionSettingControls();
		
		String conditionValue =  getConditionValue(originalConditionValue, conditionType);
		if (conditionType == ACLConditionTypeIPv6.ICMP_Type.getValue())
		{
			cmbIcmpCategory.setSelectedItem(IcmpCategoryIPv6.getCategory(conditionValue));
		}
		else if (conditionType == ACLConditionTypeIPv6.TCP_Port_Range.getValue() || conditionType == ACLConditionTypeIPv6.UDP_Port_Range.getValue())
		{
			// "1000-2000" fills both range fields; text without exactly one dash, such as a lone
			// number, goes to the start field only.
			String[] conditionValues = conditionValue.split("\\-");		
			if (conditionValues.length == 2)
			{
				tfRangStart.setText(conditionValues[0]);
				tfRangEnd.setText(conditionValues[1]);
			}
			else
			{
				tfRangStart.setText(conditionValue);
			}
		}
		else if (conditionType ==ACLConditionTypeIPv6.IPv6_Network.getValue())
		{
			// "2001:db8::/64" fills the start with the address and the end with "64"; text without
			// exactly one slash, such as "Error data", leaves both fields as they were.
			String[] conditionValues = conditionValue.split("\\/");		
			if (conditionValues.length == 2)
			{
				tfIPv6Start.setText(conditionValues[0]);
				tfIPv6End.setText(conditionValues[1]);
			}
		}
		else
		{
			tfSingleValue.setText(conditionValue);
		}
	}
	
	/**
	 * Saves the selected rule's edited fields through ruleRowForm, which tableSelectedRule already
	 * pointed at that rule.
	 */
	@LongTimeAction(timeoutSeconds=20, finishedFunctionName="updateUIValues")
	public void doEditRule()
	{
		if (ruleTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a rule to edit.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		String rowIndexBakup = ruleSelectedRowIndex;
		
		try
		{
			ruleRowForm.save(true);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Rule failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
		this.ruleSelectedRowIndex = rowIndexBakup;
	}
	
	/**
	 * Deletes the selected rule and, first, every condition listed for it, retargeting
	 * conditionRowForm to each in turn and saving destroy status. If a save throws partway,
	 * conditions already destroyed stay gone and the rule remains.
	 */
	@LongTimeAction(timeoutSeconds=10, finishedFunctionName="updateUIValues")
	public void doDeleteRule()
	{
		if (ruleTable.getSelectedRow() == -1)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select a rule to delete.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		String rowIndexBakup = ruleSelectedRowIndex;
		
		try
		{
			// Destroy the conditions firstly which are associated this rule
			for (int i=0; i < conditionTableModel.getRowCount(); i++)
			{
				// Rows in the condition table belong only to the selected rule, so this loop
				// covers the conditions currently listed for it.
				String conditionRowIndex = getSnmpContext() + "." + conditionTableModel.getValueAt(i, 4).toString();
				
				conditionRowForm.updateRowIndex(conditionRowIndex);
				hcompConditionRowStatus.setInputValue(new JavaValue(6)); // destroy
				conditionRowForm.save(true);
			}
			
			// destroy ruleRowForm
			hcompRuleRowStatus.setInputValue(new JavaValue(6)); // destroy
			// ruleRowForm still points at the selected rule, set by tableSelectedRule.
			ruleRowForm.save(true);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete Rule failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
		this.ruleSelectedRowIndex = rowIndexBakup;
	}
	
	/**
	 * Returns false when priority is outside 1 to 65535, or when the policy is Trap and the trap
	 * rate is outside 1 to 65535; NumberUtil receives the message text for each case.
	 */
	protected boolean checkRuleValuesToAddOrEdit()
	{
		if (!NumberUtil.isIntegerInRange(tfPriority.getText(), 1, 65535, "Priority must be an integer ranging from 1 to 65535."))
			return false;
		
		ACLPolicy e = (ACLPolicy) cmbPolicy.getSelectedItem();
		// For any policy but Trap the rate is reset to "0", and that value is what gets saved with
		// the rule.
		if (e.getValue() != ACLPolicy.Trap.getValue())
		{
			tfTrapRate.setText("0");
		}
		else
		{
			if (!NumberUtil.isIntegerInRange(tfTrapRate.getText(), 1, 65535, "Trap rate must be an integer ranging from 1 to 65535."))
				return false;
		}

		return true;
	}
	
	/**
	 * Runs on rule selection and is named as the finishedFunctionName of the condition actions.
	 * With a selection it retargets ruleRowForm and reads that rule; either way it rebuilds the
	 * condition list, which the row builder filters by ruleSelectedRowIndex.
	 */
	protected void tableSelectedRule()
	{
		int selectedRow = ruleTable.getSelectedRow();
		if (selectedRow >= 0)
		{
			// Builds "cardIndex.n" from the Index cell, for example "1.3" for rule 3 when
			// cardIndex is "1".
			String rowIndex = this.cardIndex + "." + ruleTableModel.getValueAt(selectedRow, 0).toString();
			ruleRowForm.updateRowIndex(rowIndex);
			this.ruleSelectedRowIndex = rowIndex;
			fetchTableRowValues();
		}
		fetchConditionValues();
	}
	
	/**
	 * Retargets conditionRowForm to the selected condition and loads it into the edit controls; a
	 * cleared selection changes nothing.
	 */
	protected void tableSelectedCondition()
	{
		int selectedRow = conditionsTable.getSelectedRow();
		if (selectedRow < 0)
			return;
		
		String rowIndex = this.cardIndex + "." + conditionTableModel.getValueAt(selectedRow, 4).toString();
		conditionRowForm.updateRowIndex(rowIndex);
		this.conditionSelectedRowIndex = rowIndex;
		updateConditionTableRowValues();
	}

	/**
	 * Reads the rule row, but pushes it to the controls only when a rule index is set.
	 */
	protected void fetchTableRowValues()
	{
		ruleRowForm.fetch();
		if (ruleSelectedRowIndex == null)
			return;
		ruleRowForm.updateUI();
	}
	
	/**
	 * Clears the row form cache, rereads the condition table and drops the selected condition,
	 * then redraws both and hides the index column again after the refill.
	 */
	private void fetchConditionValues()
	{
		this.conditionRowForm.cleanCache();
		this.conditionTableForm.fetch();
		this.conditionSelectedRowIndex = null;
		this.conditionRowForm.updateUI();
		this.conditionTableForm.updateUI();
		hiddenTableColumn(conditionsTable, 4);
	}
	
	/**
	 * Reads the selected condition and pushes it to the bound controls before decoding its value;
	 * if that update changes the Type selection, the Type listener blanks the value fields, so the
	 * decoded value is filled in afterwards.
	 */
	protected void updateConditionTableRowValues()
	{
		if (conditionSelectedRowIndex == null)
			return;
		conditionRowForm.fetch();
		conditionRowForm.updateUI();
		
		int ruleSelectedRow = conditionsTable.getSelectedRow();
		if (ruleSelectedRow < 0)
			return;
		
		String cardContext = getSnmpContext();
		String rowIndex = this.cardIndex + "." + conditionTableModel.getValueAt(ruleSelectedRow, 4).toString();
		// Looks up the cached type and raw value for the selected row; resetConEditValues decodes
		// the raw value.
		JavaValue jvConditionValue = this.conditionRowForm.getCachedValue(MibTableDef.ip6tablesConditionValue, rowIndex, cardContext);
		JavaValue jvConditionType = this.conditionRowForm.getCachedValue(MibTableDef.ip6tablesConditionType, rowIndex, cardContext);
		resetConEditValues(jvConditionType.toInt(), jvConditionValue.toString());
	}
	
	/**
	 * Only reads from the agent and resets the selected indices; the screen is updated separately
	 * by updateUIValues.
	 */
	@Override
	protected void fetchValues()
	{
		aclMgmtForm.fetch();
		fetchValuesRule();
		fetchValuesCondition();
	}
	
	/**
	 * Rereads the rule table and nulls the rule selection, so the condition row builder keeps no
	 * rows until a rule is selected again.
	 */
	private void fetchValuesRule()
	{
		ruleRowForm.cleanCache();
		ruleTableForm.fetch();
		
		ruleSelectedRowIndex = null;
	}
	
	private void fetchValuesCondition()
	{
		conditionRowForm.cleanCache();
		conditionTableForm.fetch();
		
		conditionSelectedRowIndex = null;
	}
	
	/**
	 * Pushes the fetched ACL, rule and condition data to the screen; the row forms are not redrawn
	 * here.
	 */
	@Override
	public void updateUIValues()
	{
		aclMgmtForm.updateUI();
		ruleTableForm.updateUI();
		conditionTableForm.updateUI();
		hiddenTableColumn(conditionsTable, 4);
	}
	
	/**
	 * Saves only the ACL state, chain policy and chain name; rules and conditions are written by
	 * their own buttons. Does nothing when getSnmpExecuter returns null, and skips the refetch
	 * when the save throws.
	 */
	@Override
	public void setValues()
	{
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);
		if (snmpexe == null)
			return;
		
		try
		{
			aclMgmtForm.save(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		fetchValues();
	}
	
	/**
	 * Turns a stored condition value into display text in the formats resetConEditValues splits
	 * and checkvaluesbeforeAddCondition writes.
	 */
	protected String getConditionValue(String conditionValue, Integer conditionType)
	{
		switch (conditionType)
		{
			// MAC bytes are shown with dashes in place of colons.
			case 1: //Source_MAC_Address
				OctetString octets = new OctetString(conditionValue);
				return octets.toString().replace(":", "-");
			case 2: // IPv6 address
				// The hex text is parsed back to bytes and shown as an IPv6 address.
				byte[] value = JavaValue.hexStringToBytes(conditionValue, ":");
				return IPUtil.bytesIPv6ToText(value); // Host String
			case 4: // IPv6_Network
				byte[] value1 = JavaValue.hexStringToBytes(conditionValue, ":");
				byte[] startBytes = new byte[16];
				// 17 bytes are an address plus a one-byte prefix: a last byte of 0x40 gives "/64",
				// and masking with 0xFF keeps 128 from reading as -128.
				if (value1.length == 17)
				{
					for (int i = 0; i < 16; i++)
					{
						startBytes[i] = value1[i];
					}
					String startIPv6 = IPUtil.bytesIPv6ToText(startBytes);
					String prefix = String.valueOf(Integer.parseInt(String.valueOf(value1[16] & 0xFF), 10));
					return startIPv6 + "/" + prefix;
				}
				else if (value1.length == 32)
				{
					// 32 bytes are an address followed by a 16-byte mask, shown as "address/mask".
					byte[] prefixBytes = new byte[16];
					for (int i = 0; i < 16; i++)
					{
						startBytes[i] = value1[i];
					}
					for (int i = 0; i < 16; i++)
					{
						prefixBytes[i] = value1[i + 16];
					}
					String startIPv6 = IPUtil.bytesIPv6ToText(startBytes);
					String prefix = IPUtil.bytesIPv6ToText(prefixBytes);
					return startIPv6 + "/" + prefix;
				}
				else
				{
					// Any other length shows this text, which resetConEditValues cannot split and
					// so ignores.
					return "Error data";
				}
			case 5: // single port
			case 7: // single port
				// Colon-separated hex such as "00:50" loses its colons and is parsed base 16,
				// giving "80".
				OctetString os = new OctetString(conditionValue);
				conditionValue = os.toString().replace(":", "");
				return String.valueOf(Integer.parseInt(conditionValue, 16));
				
			case 6: // TCP_Port_Range
			case 8: // UDP_Port_Range
				os = new OctetString(conditionValue);
				// Four groups are two 2-byte ports: "03:e8:07:d0" gives "1000-2000".
				String[] conditionValues = os.toString().split(":");
				if (conditionValues.length == 4)
				{
					String prerangeCon = conditionValues[0] + conditionValues[1];
	    			String postrangeCon = conditionValues[2] + conditionValues[3];
	    			return Integer.parseInt(prerangeCon,16) + "-" + Integer.parseInt(postrangeCon,16);
				}
				else
				{
					// Other group counts are read as dotted decimal octets and passed to
					// getPostString.
					conditionValue = os.toString();
	    			OctetString octets1 = OctetString.fromHexString(conditionValue);
	    			String preString = UIUtils.parseIPAddr(octets1.toString('.', 10));
					return getPostString(preString);
				}
			case 9: // ICMP_Type
				// ICMP values are returned unchanged; callers map them to a category.
				return conditionValue;

			default:
				// Unknown types give null.
				return null;			
		}
	}
	
	/**
	 * Replaces the separator after the fourth dot-separated group with '-'.
	 */
	private String getPostString(String preString)
	{
		String[] stringArray = preString.split("\\.");
		int indexLength = 0;
		// Four groups or fewer are returned unchanged.
		if (stringArray.length <= 4)
		{
			// here is for compatible the one number condition
			return preString;
		}
		
		for (int i=0; i<4; i++)
		{
			indexLength += stringArray[i].length();
		}
		indexLength += 3;
		
		return preString.substring(0, indexLength) + "-" + preString.substring(indexLength + 1, preString.length());
	}
	
	/**
	 * Binds each form to MIB columns and widgets in this card's SNMP context. Row forms start at
	 * cardIndex and are retargeted by updateRowIndex when a row is selected or added; table forms
	 * fill their models through the row builders below.
	 */
	protected void initForms()
	{
		aclMgmtForm = new PropertiesForm(this.IP);
		String cardContext = getSnmpContext();
		aclMgmtForm.bindProperty(MibTableDef.ipv6AclState, this.cardIndex, cardContext, cmbAclStatus);
		// Chain policy and chain name sit at the fixed row suffix ".2.2" under the card index.
		aclMgmtForm.bindProperty(MibTableDef.ip6tablesChainPolicyC, this.cardIndex + ".2.2", cardContext, cmbChainPolicy);
		aclMgmtForm.bindProperty(MibTableDef.ip6tablesChainNameC, this.cardIndex + ".2.2", cardContext, tfChainName);
		
		// Rule Form
		ruleRowForm = new PropertiesForm(this.IP);
		ruleRowForm.bindProperty(MibTableDef.ip6tablesRuleStatus, cardIndex, cardContext, hcompRuleRowStatus);
		ruleRowForm.bindProperty(MibTableDef.ip6tablesRuleIndexR, cardIndex, cardContext, tfPriority);
		ruleRowForm.bindProperty(MibTableDef.ip6tablesPolicy, this.cardIndex, cardContext, cmbPolicy);
		ruleRowForm.bindProperty(MibTableDef.ip6tablesTrapRate, this.cardIndex, cardContext, tfTrapRate);

		// Binds more columns than it shows; the row builder picks four of them in the order of the
		// rule table's headings.
		ruleTableForm = new TableForm(this.IP, ruleTableModel);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesGRuleIndex, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesRuleIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesChainIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesTableIndexR, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesTrapRate, cardContext);
		ruleTableForm.bindColumn(MibTableDef.ip6tablesPolicy, cardContext);
		ruleTableForm.setTabelRowBuilder(new TabelRowBuilder()
		{
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap)
			{
				Vector<Object> rowVec = new Vector<Object>();
				JavaValue jvEntryIndex = rowCacheMap.get(MibTableDef.ip6tablesGRuleIndex);
				JavaValue jvEntryPriority = rowCacheMap.get(MibTableDef.ip6tablesRuleIndexR);
				JavaValue jvEntryPolicy = rowCacheMap.get(MibTableDef.ip6tablesPolicy);
				JavaValue jvEntryTrapRate = rowCacheMap.get(MibTableDef.ip6tablesTrapRate);
				
				ACLPolicy priority = ACLPolicy.fromInteger(jvEntryPolicy.toInt());
				
				rowVec.add(jvEntryIndex);
				rowVec.add(jvEntryPriority);
				rowVec.add(priority);
				rowVec.add(jvEntryTrapRate);
				return rowVec;
			}
		});
		
		// Condition Form
		conditionRowForm = new PropertiesForm(this.IP);
		// The status and value components are set only by code before a save, never typed by the
		// user.
		conditionRowForm.bindProperty(MibTableDef.ip6tablesConditionStatus, cardIndex, cardContext, hcompConditionRowStatus);
		conditionRowForm.bindProperty(MibTableDef.ip6tablesConditionType, cardIndex, cardContext, cmbType);
		conditionRowForm.bindProperty(MibTableDef.ip6tablesSrcDst, cardIndex, cardContext, cmbSourceOrDestination);
		conditionRowForm.bindProperty(MibTableDef.ip6tablesOperation, cardIndex, cardContext, cmbOperation);
		conditionRowForm.bindProperty(MibTableDef.ip6tablesGRuleIndexC, cardIndex, cardContext, hcompGRuleIndexC);
		conditionRowForm.bindProperty(MibTableDef.ip6tablesConditionValue, cardIndex, cardContext, hcompConditionValue);
		// Bound without a widget.
		conditionRowForm.bindProperty(MibTableDef.ip6tablesGConditionIndex, cardIndex, cardContext, null);

		conditionTableForm = new TableForm(this.IP, conditionTableModel);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesConditionStatus, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesConditionType, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesSrcDst, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesOperation, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesGRuleIndexC, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesConditionValue, cardContext);
		conditionTableForm.bindColumn(MibTableDef.ip6tablesGConditionIndex, cardContext);
		// Builds a row only for conditions whose rule index matches the selected rule; with no
		// rule selected, or for another rule's condition, it returns null.
		conditionTableForm.setTabelRowBuilder(new TabelRowBuilder()
		{
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap)
			{
				Vector<Object> rowVec = new Vector<Object>();
				
				if (ruleSelectedRowIndex != null)
				{
					// The rule number is the text after the first dot of ruleSelectedRowIndex, "3"
					// for "1.3", compared as text with the condition's rule index.
					String selectedRuleRow = ruleSelectedRowIndex.substring(ruleSelectedRowIndex.indexOf(".") + 1);
					JavaValue jvGRuleIndexC = rowCacheMap.get(MibTableDef.ip6tablesGRuleIndexC);
					if (jvGRuleIndexC.toString().equals(selectedRuleRow))
					{
						JavaValue jvEntryType = rowCacheMap.get(MibTableDef.ip6tablesConditionType);
						JavaValue jvEntrySrcDst = rowCacheMap.get(MibTableDef.ip6tablesSrcDst);
						JavaValue jvEntryOperation = rowCacheMap.get(MibTableDef.ip6tablesOperation);
						JavaValue jvEntryConditionValue = rowCacheMap.get(MibTableDef.ip6tablesConditionValue);
						
						rowVec.add(ACLConditionTypeIPv6.fromInteger(jvEntryType.toInt()));
						rowVec.add(ACLConditionSourceDestination.fromInteger(jvEntrySrcDst.toInt()));
						rowVec.add(ACLConditionOperation.fromInteger(jvEntryOperation.toInt()));
						String value = getConditionValue(jvEntryConditionValue.toString(), jvEntryType.toInt());
						// ICMP values are shown as their category; other types show the decoded
						// text.
						if (ACLConditionTypeIPv6.ICMP_Type.getValue() == jvEntryType.toInt())
						{
							rowVec.add(IcmpCategoryIPv6.getCategory(value));
						}
						else
						{
							rowVec.add(value);
						}
						// The global condition index goes in the hidden fifth column, from which
						// condition row-index strings are rebuilt.
						JavaValue jvEntryGConditionIndex = rowCacheMap.get(MibTableDef.ip6tablesGConditionIndex);
						rowVec.add(jvEntryGConditionIndex);
					}
				} 
				if (rowVec.isEmpty())
				{
					return null;
				}
				return rowVec;
			}
		});
	}
}
