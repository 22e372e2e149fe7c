/*
 * Builds the Swing detail panel for a card's ACL and moves values between it and the card's
 * managed objects. The top row edits the global ACL state, the chain name and the chain policy.
 * Below it, a rule table with priority, policy and trap-rate editors sits above a condition table
 * that lists only the selected rule's conditions. Selecting a rule fills the rule editors and
 * filters conditions into the shared dynamicConditions list, which CondTableModel reads directly.
 * Add and delete handlers wrap card calls in beginModifyMoByGui and saveAll, and condition values
 * are hex-encoded on the way out by assembleIpCondition and decoded for display by getIpConValue.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysAcl;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableChains;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableConditions;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableRules;
import com.tn.ion.focalpoint.mo.tc.ACLConditionOperation;
import com.tn.ion.focalpoint.mo.tc.ACLConditionSourceDestination;
import com.tn.ion.focalpoint.mo.tc.ACLConditionType;
import com.tn.ion.focalpoint.mo.tc.ACLPolicy;
import com.tn.ion.focalpoint.mo.tc.IcmpCategory;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

public class IonCardACLUI extends IonCardAbstractUI implements DetailUI {

	private static final long serialVersionUID = 2447658201706460881L;
	private static final Log log = LogFactory.getLog(IonCardACLUI.class);
	private static final int NAMECOLS = 10;
	/**
	 * Global ACL on/off switch; updateUIValues loads it from sysAcl and updateMOValues writes it
	 * back.
	 */
	private EnableDisablePanel aclStatusED = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_ACL_STATUS_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_ACL_STATUS_DISABLE"));
	/**
	 * Shows the chain name read from iptableChains; updateMOValues writes its trimmed text back to
	 * the chain.
	 */
	private JTextField nameText = Utils.createNonEditJTextField(8);
	/**
	 * Default policy of the whole chain. It is created inside getMainPanel and offers only Accept
	 * and Drop, unlike the per-rule policyComboBox.
	 */
	private JComboBox chainPolicyCombo;

	private JPanel mainPanel;

	/**
	 * Handed together with ipNotExistConditionsNum to card.editIpTableRule each time a rule is
	 * edited.
	 */
	private List<Integer> ipExistConditionsNum = new LinkedList<Integer>();
	private List<Integer> ipNotExistConditionsNum = new LinkedList<Integer>();
	/**
	 * Both references are taken from the card once, in the constructor, and are not re-read
	 * afterwards.
	 */
	private MDevSysAcl sysAcl;
	private MIptableChains iptableChains;

	private JTable ruleTable;
	private RuleTableModel ruleTableModel;
	/**
	 * Rule priority text. checkingRuleValues validates it, and assembleIpRule stores it as the
	 * rule's RuleIndexR.
	 */
	private JTextField priorityTxt = Utils.createEditableJTextField(10);
	/**
	 * Trap rate text. It is editable only while policyComboBox shows Trap, and for any other
	 * policy assembleIpRule stores 0 no matter what it holds.
	 */
	private JTextField trapRateTxt = Utils.createEditableJTextField(10);
	private JComboBox policyComboBox;

	private JButton btnRefreshAclRule = new JButton("Refresh");
	private JButton btnRuleEdit = new JButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private JButton btnRuleAdd = new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private JButton btnRuleDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));

	private JTable ipConditionsTable;
	private CondTableModel conditiontableModel;

	/**
	 * Condition editors. The type combo decides which value editor is visible: singleValue, the
	 * start/end pair in rangPane, or icmpCategory.
	 */
	private JComboBox typeComboBox;
	private JComboBox sourceComboBox;
	private JComboBox operComboBox;
	private JTextField singleValue = Utils.createEditableJTextField(10);
	private JTextField rangStart = Utils.createEditableJTextField(10);
	private JLabel labelSign = new JLabel("-");
	private JTextField rangEnd = Utils.createEditableJTextField(10);
	/**
	 * Holds rangStart, the dash label and rangEnd so that the three are shown or hidden together.
	 */
	private JPanel rangPane = new JPanel();
	private JComboBox icmpCategory;

	private JPanel buttonRulePanel;
	private JButton btnConAdd = new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
	private JButton btnConEdit = new JButton(Utils.getResourceString("GUI_COMMON_BTN_EDIT"));
	private JButton btnConDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));

	private JPanel buttonConditionPanel;

	/**
	 * Collections taken from the card in the constructor. They drive listener registration, and
	 * ipConditions is the pool that showAclConditions filters.
	 */
	private Collection<MIptableRules> iptableRules;
    private Collection<MIptableConditions> ipConditions;
    /**
     * Shared with CondTableModel, which has no list of its own. Whatever list this field points to
     * is what the condition table shows, and it is also what the duplicate-type check in
     * assembleIpCondition scans.
     */
    private List<MIptableConditions> dynamicConditions = new LinkedList<MIptableConditions>();

	private JPanel aclConditionPanel;
	
    private IonMMCard card;

	/**
	 * The card's managed objects are stored before initComponents because the handlers wired
	 * there, and updateUIValues, read these fields.
	 */
	public IonCardACLUI(IonMMCard card) {
		super(card);
		this.card = card;
		this.sysAcl = card.getDevSysAcl();
		this.iptableChains = card.getIptableChains();
		this.iptableRules = card.getIptableRules();
		this.ipConditions = card.getIptableConditions();
		initComponents();
	}

	/**
	 * registerEditableComponents has to run after getMainPanel, because chainPolicyCombo is only
	 * created there; registering earlier would pass null.
	 */
	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));

		mainPanel = getMainPanel();
		add(mainPanel);

		registerEditableComponents();
		refresh();
	}

	/**
	 * Only the three top-row controls are registered; the rule and condition editors are not.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(aclStatusED);
		registerEditableComponent(nameText);
		registerEditableComponent(chainPolicyCombo);
	}

	/**
	 * Stacks four parts vertically: the status/name/policy row, the inherited refresh/save/help
	 * buttons, the rules panel and the conditions panel. The conditions panel is also kept in
	 * aclConditionPanel.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel borderedPanel = null;

		// ACL Status, ACL Name, ACL Policy
	    JPanel panel0 = Utils.createFixedHeightJPanel();
	    panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
	    mainPanel.add(panel0);
			
	    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_STATUS"));
	    borderedPanel.add(aclStatusED);
	    panel0.add(borderedPanel);
	    
			JPanel namePanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_NAME"));
			nameText.setEditable(false);
			namePanel.add(nameText);
			panel0.add(namePanel);
			JPanel policyPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POLICY"));

			// The chain policy list is filled by hand with two values, while the rule policy list
			// takes every ACLPolicy value except Unknown.
			chainPolicyCombo = new JComboBox();
			chainPolicyCombo.addItem(ACLPolicy.Accept);
			chainPolicyCombo.addItem(ACLPolicy.Drop);
			policyPanel.add(chainPolicyCombo);
			panel0.add(policyPanel);
			
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        
        mainPanel.add(this.getAclRuleMainPanel());
        aclConditionPanel = this.getConditionMainPanel();
        mainPanel.add(aclConditionPanel);

		return mainPanel;
	}

	/**
	 * Handles attribute changes and child additions or removals. All UI work is deferred to the
	 * event queue through invokeLater, so the body always runs on the Swing thread.
	 */
	@Override
	public void onEvent(MOEvent event) {
		if (event.getId()==MOEvent.EventAttributeChanged 
		        || event.getId()==MOEvent.EventChildAdded 
		        || event.getId()==MOEvent.EventChildRemoved) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
                    // With a rule selected, the user confirms through UIUtils.showMOChangedMsg
                    // before the displayed data is replaced. With no selection, the tables reload
                    // without asking.
                    int selectedRow = ruleTable.getSelectedRow();
					if (selectedRow>=0) { 
						if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
							// updateUIValues puts every card condition into the condition table,
							// so showAclConditions must come after it to narrow the list back to
							// the selected rule.
							updateUIValues();
							resetIpRuleSettingControls();
							// The selected row is read again here instead of reusing selectedRow,
							// because the rule table has just been reloaded.
							showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
						}
						else {
                            // When the user declines and the change concerns a rule, the rule
                            // editors are refilled from the selected row's rule object. The tables
                            // are not reloaded.
                            if (event.getChild() instanceof MIptableRules) {
                                resetIpRuleEditValues(ruleTableModel.getRuleTableModel(selectedRow));
                            }
						}
					}else {
                        // With no selection, the rule editors are cleared only when the changed
                        // child is a rule, so partly typed rule values survive unrelated events.
                        updateUIValues();
                        if (event.getChild() instanceof MIptableRules) {
                            resetIpRuleSettingControls();
                        }
				    }
                    // Runs on every branch, so after any handled event the panel reports no
                    // pending edits.
                    uiChanged = false;
				}
			});
		}
	}
	
    /**
     * Builds the rule table, the priority/policy/trap-rate editors and the Refresh/Add/Edit/Delete
     * buttons. Selecting a row drives both the rule editors and the condition table.
     */
    private JPanel getAclRuleMainPanel() {

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        TitledBorder tborder = BorderFactory.createTitledBorder("Rules (Select a Rule to View/Modify its Conditions)");
        mainPanel.setBorder(tborder);
        
        JPanel borderedPanel = null;
        // Created as an inner instance so the model can be reached from the outer class's handlers
        // through the ruleTableModel field.
        ruleTableModel = this.new RuleTableModel();
        ruleTable = new JTable(ruleTableModel);
        ruleTable.getTableHeader().setReorderingAllowed(false);
        ruleTable.setDragEnabled(false);
        ruleTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ruleTable.clearSelection();
        Dimension vps = ruleTable.getPreferredScrollableViewportSize();
        // The viewport is sized to four rows: with a row height of 16 px it is 64 px high and 800
        // px wide, and further rows scroll.
        vps.height = ruleTable.getRowHeight() * 4;
        vps.width=800;
        ruleTable.setPreferredScrollableViewportSize(vps);
        // Fires on every selection change, including a cleared selection. A row of -1 or an empty
        // row gives null from getRuleTableModel, which clears the rule editors and empties the
        // condition table.
        ruleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            
            public void valueChanged(ListSelectionEvent e) {
                resetIpRuleEditValues(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
                showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
            }
        });
        
        TableColumnModel colModel = ruleTable.getColumnModel();
        colModel.getColumn(0).setPreferredWidth(85);
        colModel.getColumn(1).setPreferredWidth(85);
        colModel.getColumn(2).setPreferredWidth(85);
        colModel.getColumn(3).setPreferredWidth(85);

        
        JPanel pan1 = new JPanel();
        JScrollPane thePanel = new JScrollPane(ruleTable);
        pan1.add(thePanel);
        
        JPanel horzpanel = new JPanel();
        horzpanel.add(pan1);
        mainPanel.add(horzpanel);

        JPanel panelEdit = Utils.createFixedHeightJPanel();
        panelEdit.setLayout(new FlowLayout(FlowLayout.LEADING));
        mainPanel.add(panelEdit);

        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
        JPanel priorityborderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_PRI"));
        priorityborderedPanel.add(priorityTxt);
        panel1.add(priorityborderedPanel);
        
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_POL"));
        // Lists every ACLPolicy except Unknown, so index 0, which resetIpRuleSettingControls
        // selects, is the first remaining value in enum order.
        policyComboBox = new JComboBox(ACLPolicy.values());
        policyComboBox.removeItem(ACLPolicy.Unknown);
        borderedPanel.add(policyComboBox);
        panel1.add(borderedPanel);
        
        // Called for both the deselect and the select event of a change; the handler only sets
        // editability, so running it twice does no harm.
        policyComboBox.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent e) {
                onPolicyComboBoxChanged();
            }
        });
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_RATE"));
        borderedPanel.add(trapRateTxt);
		// The trap rate field starts at 0 and is editable only if the first listed policy is Trap.
		trapRateTxt.setEditable(policyComboBox.getSelectedItem().equals(ACLPolicy.Trap));
        trapRateTxt.setText("0");
        panel1.add(borderedPanel);
        
        panelEdit.add(panel1);
        
        mainPanel.add(Box.createVerticalGlue());

        buttonRulePanel = Utils.createFixedHeightJPanel();
        buttonRulePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        buttonRulePanel.add(btnRefreshAclRule);
        buttonRulePanel.add(btnRuleAdd);
        buttonRulePanel.add(btnRuleEdit);
        buttonRulePanel.add(btnRuleDelete);
        buttonRulePanel.add(btnHelp);
        mainPanel.add(buttonRulePanel);
        
        // Asks the card to run discovery, then reloads both tables from the card's current
        // collections and re-filters conditions for whichever rule row is still selected.
        btnRefreshAclRule.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                card.scheduleDiscovery(2);
                updateUIValues();
                // Needed after updateUIValues; otherwise the condition table would keep listing
                // every condition of the card.
                showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
            }
            
        });

		btnRuleDelete.setToolTipText(Utils.getResourceString("GUI_SM8002_TOOLTIP_DELETE_BTN"));
		btnRuleDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteIpRule();
			}
		});

		btnRuleAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addIpRule();
			}
		});

		btnRuleEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editIpRule();
			}
		});
		
		return mainPanel;
    }
  
	/**
	 * Rebuilds the condition table for one rule. It keeps each condition from the constructor-time
	 * ipConditions whose GRuleIndexC equals the rule's GRuleIndex; for example, with a rule index
	 * of 3 and conditions indexed 3, 5 and 3, two rows remain. A null rule empties the table.
	 */
	protected void showAclConditions(MIptableRules iptableRules) {
	    int gRuleIndex = 0;
	    if (iptableRules != null) {
	        
             // Clearing first keeps conditions of a previously shown rule out of the new list.
             if (!this.dynamicConditions.isEmpty())
               this.dynamicConditions.clear();
            gRuleIndex = iptableRules.getGRuleIndex();
            for(MIptableConditions condition : this.ipConditions) {
                if (gRuleIndex == condition.getGRuleIndexC()) {
                    this.dynamicConditions.add(condition);
                }
            }
		    // setIpEntries replaces dynamicConditions with this copy, so after the call the field
		    // points to a new list with the same entries.
		    conditiontableModel.setIpEntries(new LinkedList<MIptableConditions>(this.dynamicConditions));
	        conditiontableModel.fireTableDataChanged();
	    }
	    else {
	        // Here the emptied list itself is handed back, so the field stays the same empty list.
	        this.dynamicConditions.clear();
	        conditiontableModel.setIpEntries(dynamicConditions);
	        conditiontableModel.fireTableDataChanged();
	    }
	}
    
	/**
	 * Adds a new rule built from the editors. The modification is opened before validation, and
	 * because saveAll sits in finally it also runs when validation fails and the method returns
	 * early. Any exception is logged and rethrown as a RuntimeException after saveAll.
	 */
	private void addIpRule() {
	    MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
	    MIptableRules ipRule = new MIptableRules();
		try {
			// A rejected value returns before the rule is added, and it also skips the wait and
			// reload at the end of the method.
			if (!checkingRuleValues()) {
				return;
			}
			this.assembleIpRule(ipRule);
			card.addACLRules(ipRule);
		}
        catch (Exception ex) {
            log.error("update MO values Error", ex);
            throw new RuntimeException(ex);
        }
		finally {
		    MOManager.getMainManager().saveAll();
		}
        // Waits 1000 ms through Utils.sleep before reloading the rule table from the card.
        Utils.sleep(1000);
		updateUIValues();
		uiChanged = false;
	}
	
    /**
     * Puts the rule editors back to defaults: empty priority, a trap rate of 0 and the first
     * policy.
     */
    private void resetIpRuleSettingControls() {
        priorityTxt.setText("");
        trapRateTxt.setText("0");
        policyComboBox.setSelectedIndex(0);
        
    }
    
    private void resetConditionSettingControls() {
        singleValue.setText("");
        rangStart.setText("");
        rangEnd.setText("");
        typeComboBox.setSelectedIndex(0);
        sourceComboBox.setSelectedIndex(0);
        operComboBox.setSelectedIndex(0);
        icmpCategory.setSelectedIndex(0);
        
    }
    
    /**
     * Clears the rule editors first, so a null rule, for example from an empty table row, leaves
     * them at their defaults.
     */
    private void resetIpRuleEditValues(MIptableRules iptableRule) {
        resetIpRuleSettingControls();
        if (iptableRule == null)
            return;
        else {
            priorityTxt.setText(iptableRule.getRuleIndexR().toString());
            trapRateTxt.setText(iptableRule.getTrapRate().toString());
			// The stored integer policy is turned back into an ACLPolicy with fromInteger so the
			// combo can select the matching entry.
			policyComboBox.setSelectedItem(ACLPolicy.fromInteger(iptableRule.getPolicy()));
        }
    }
	
	/**
	 * Deletes the selected rule after unlinking its conditions. Without a selection it shows a
	 * warning and changes nothing. Any exception is logged and rethrown after saveAll has run.
	 */
	private void deleteIpRule() {
		MIptableRules mIptableRules = ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow());
		if (mIptableRules != null) {
			MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
			try {
			    // Conditions are detached before the rule itself is deleted; deleteConditions
			    // resets their rule index to 0 rather than deleting them.
			    this.deleteConditions(mIptableRules);
				card.deleteIpTableRule(mIptableRules);
			}
	        catch (Exception ex) {
	            log.error("update MO values Error", ex);
	            throw new RuntimeException(ex);
	        }
			finally {
	            MOManager.getMainManager().saveAll();
	        }
			updateUIValues();
			resetIpRuleSettingControls();
		}
		else {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					Utils.getResourceString("GUI_SM8002TG_IPRULE_SELECT_VLAN"),
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * Edits the selected rule in place. The row's own rule object is changed by assembleIpRule and
	 * then passed to card.editIpTableRule.
	 */
	private void editIpRule() {
		MIptableRules iptableRules = ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow());
		if (iptableRules != null) {
			// Validation runs before assembleIpRule, so a rejected value leaves the selected rule
			// object unchanged.
			if (!checkingRuleValues()) {
				return;
			}
			assembleIpRule(iptableRules);
			card.editIpTableRule(iptableRules, ipExistConditionsNum,ipNotExistConditionsNum);
			updateUIValues();
		}
		else {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					Utils.getResourceString("GUI_SM8002TG_IpRule_SELECT_VLAN"),
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return;
		}
	}
	
	/**
	 * Copies the rule editors into the given rule object and does nothing for null. It expects
	 * checkingRuleValues to have accepted the priority first, since Integer.parseInt throws on
	 * non-numeric text.
	 */
	private void assembleIpRule(MIptableRules iptableRules) {
		if (iptableRules==null) {
			return;
		}
		// Every rule built here gets a chain index and a table index of 2.
		iptableRules.setChainIndexR(2);
		iptableRules.setTableIndexR(2);
		iptableRules.setRuleIndexR(Integer.parseInt(priorityTxt.getText().trim()));
		iptableRules.setPolicy(((ACLPolicy)policyComboBox.getSelectedItem()).getValue());

		// Only the Trap policy keeps a trap rate. For example, Drop with "50" typed in the field
		// stores 0.
		if (policyComboBox.getSelectedItem().equals(ACLPolicy.Trap)) {
			iptableRules.setTrapRate(Integer.parseInt(trapRateTxt.getText().trim()));
		}
		else {
			iptableRules.setTrapRate(0);
		}
	}
	
    
    /**
     * Goes over the card's current condition collection, not the constructor-time one, and sets
     * GRuleIndexC to 0 on each condition that points at the given rule.
     */
    private void deleteConditions(MIptableRules ipRules) {
        for(MIptableConditions iptableConditions : card.getIptableConditions()) {
            if (iptableConditions.getGRuleIndexC() == ipRules.getGRuleIndex()) {
                iptableConditions.setGRuleIndexC(0);
            }
        }
    }
	
   /**
    * Picks a help page by substring tests on the card name, and the first match wins. Names
    * containing IONMM or AGENT open the IONMM page. The S3220, S2220 and S3230 models reuse the
    * pages of their C counterparts. Any other name matches no branch and opens no page.
    */
   @Override
    protected void startHelpViewer(){
	   if (!card.getName().contains("IONMM") && !card.getName().contains("AGENT")) {
	        if(card.getName().contains("C3220")){
	            Utils.startHelpViewer("C3220.html#CARD-ACL");
	            return;
	        }
	        else if(card.getName().contains("C2220")){
	            Utils.startHelpViewer("C2220.html#CARD-ACL");
	  	        return;
	        }
	        else if(card.getName().contains("C3221")){
	            Utils.startHelpViewer("C3221.html#CARD-ACL");
	  	        return;
	        }
	        else if(card.getName().contains("C3231")){
	            Utils.startHelpViewer("C3231.html#CARD-ACL");
	  	        return;
	        }
	        else if(card.getName().contains("S3220")){
	            Utils.startHelpViewer("C3220.html#CARD-ACL");
	            return;
	        }
	        else if(card.getName().contains("S2220")){
	            Utils.startHelpViewer("C2220.html#CARD-ACL");
	  	        return;
	        }
	        else if(card.getName().contains("C3230")){
	            Utils.startHelpViewer("C3230.html#CARD-ACL");
	  	        return;
	        }
	        else if(card.getName().contains("S3230")){
	            Utils.startHelpViewer("C3230.html#CARD-ACL");
	  	        return;
	        }
	   }
	    else
            Utils.startHelpViewer("IONMM.html#CARD-ACL");
    }
   
   /**
    * Keeps the trap rate field editable only while Trap is the selected rule policy.
    */
   private void onPolicyComboBoxChanged() {
   	trapRateTxt.setEditable(policyComboBox.getSelectedItem().equals(ACLPolicy.Trap));
   }
   
   
    /**
     * Registers this panel on the card, the ACL system object, the chain object, and each rule and
     * condition in the collections taken at construction. removeMOListeners below undoes exactly
     * the same set, so the two must be changed together.
     */
    public void addMOListeners() {
        addMOListener(card);
        addMOListener(sysAcl);
        addMOListener(iptableChains);
        for (MIptableRules rule : iptableRules) {
            addMOListener(rule);
        }
        for (MIptableConditions condition : ipConditions) {
            addMOListener(condition);
        }
    }

    public void removeMOListeners() {
        removeMOListener(card);
        removeMOListener(sysAcl);
        removeMOListener(iptableChains);
        for (MIptableRules rule : iptableRules) {
            this.removeMOListener(rule);
        }
        for (MIptableConditions condition : ipConditions) {
            this.removeMOListener(condition);
        }
    }
    
    /**
     * Builds the condition table, the type, source/destination and operation combos, the
     * switchable value editors, and the Add/Edit/Delete buttons for conditions.
     */
    private JPanel getConditionMainPanel() {

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        TitledBorder tborder = BorderFactory.createTitledBorder("Conditions for Rule (No Rule is Selected)");
        mainPanel.setBorder(tborder);
        
        JPanel borderedPanel = null;
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        mainPanel.add(panel0);
        
        // The model reads the outer dynamicConditions list, so it is created as an inner instance
        // of this panel.
        conditiontableModel = this.new CondTableModel();
        ipConditionsTable = new JTable(conditiontableModel);
        ipConditionsTable.getTableHeader().setReorderingAllowed(false);
        ipConditionsTable.setDragEnabled(false);
        ipConditionsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ipConditionsTable.clearSelection();
        Dimension vps = ipConditionsTable.getPreferredScrollableViewportSize();
        vps.height = ipConditionsTable.getRowHeight() * 4;
        vps.width=800;
        ipConditionsTable.setPreferredScrollableViewportSize(vps);
        
        TableColumnModel colModel = ipConditionsTable.getColumnModel();
        colModel.getColumn(0).setPreferredWidth(160);
        colModel.getColumn(1).setPreferredWidth(185);
        colModel.getColumn(2).setPreferredWidth(85);
        colModel.getColumn(3).setPreferredWidth(160);
        
        JPanel pan1 = new JPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        JScrollPane thePanel = new JScrollPane(ipConditionsTable);
        pan1.add(thePanel);
        mainPanel.add(pan1);
        
        JPanel panel2 = new JPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TYPE"));
        typeComboBox = new JComboBox(ACLConditionType.values());
        typeComboBox.removeItem(ACLConditionType.Unknown);
        borderedPanel.add(typeComboBox);
        panel2.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_SOURCE_DES"));
        sourceComboBox = new JComboBox(ACLConditionSourceDestination.values());
        borderedPanel.add(sourceComboBox);
        panel2.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_ACL_OP"));
        operComboBox = new JComboBox(ACLConditionOperation.values());
        borderedPanel.add(operComboBox);
        panel2.add(borderedPanel);
        
        JPanel valuePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_VALUE"));
        valuePanel.add(singleValue);
        
        rangPane.add(rangStart);
        rangPane.add(labelSign);
        rangPane.add(rangEnd);
        // At start only singleValue is visible; the type combo's item listener switches editors
        // when a different type is selected.
        rangPane.setVisible(false);
        valuePanel.add(rangPane);
        
        // Unknown is removed so it can never be chosen for a new condition.
        icmpCategory = new JComboBox(IcmpCategory.values());
        icmpCategory.removeItem(IcmpCategory.Unknown);
        icmpCategory.setVisible(false);
        valuePanel.add(icmpCategory);
        
        panel2.add(valuePanel);
        
        mainPanel.add(panel2);
        
        mainPanel.add(Box.createVerticalGlue());
        
        // Skips events while the selection is still adjusting. When the selection settles it
        // refills the condition editors from the selected row, or clears them when no condition
        // row is selected.
        ipConditionsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;
                else {
        		    MIptableConditions tableCondition = conditiontableModel.getIpTableCondition(ipConditionsTable.getSelectedRow());
        		    resetConEditValues(tableCondition);
                }
            }

        });

		// Reacts only to SELECTED events. The IPv4 address range, TCP and UDP port range, and IPv4
		// network types show the start/end pair; ICMP type shows the category list; every other
		// type shows the single value field. resetConEditValues depends on this when it selects a
		// stored type before filling the fields.
		typeComboBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ACLConditionType type = (ACLConditionType) typeComboBox.getSelectedItem();
					if (type.equals(ACLConditionType.IPv4_Adress_Range) || type.equals(ACLConditionType.TCP_Port_Range) ||
										 type.equals(ACLConditionType.UDP_Port_Range)|| type.equals(ACLConditionType.IPv4_Network)) {
						rangPane.setVisible(true);
						singleValue.setVisible(false);
						icmpCategory.setVisible(false);
					}
					else if (type.equals(ACLConditionType.ICMP_Type)) {
						rangPane.setVisible(false);
						singleValue.setVisible(false);
						icmpCategory.setVisible(true);
					}
					else {
						rangPane.setVisible(false);
						singleValue.setVisible(true);
						icmpCategory.setVisible(false);
					}
				}

			}
		});
		
        buttonConditionPanel = Utils.createFixedHeightJPanel();
        buttonConditionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        buttonConditionPanel.add(btnConAdd);
        
        // The condition actions take the currently selected rule row; with none selected, add and
        // edit return without a message.
        btnConAdd.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addIpCondition(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
                
            }
        });
        buttonConditionPanel.add(btnConEdit);
        btnConEdit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                editIpCondition(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
                
            }
        });
        buttonConditionPanel.add(btnConDelete);
        btnConDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteIpCondition();
                
            }
        });

        buttonConditionPanel.add(btnHelp);
        mainPanel.add(buttonConditionPanel);
        
        return mainPanel;
    }

	/**
	 * Checks the rule editors and shows an error dialog on the first failure. The ||
	 * short-circuits, so Integer.parseInt runs only after UIUtils.checkInteger has accepted the
	 * priority text. The priority is tested with UIUtils.isInRange against bounds 1 and 65535.
	 */
	protected boolean checkingRuleValues() {
		if (!UIUtils.checkInteger(priorityTxt.getText())||!UIUtils.isInRange(Integer.parseInt(priorityTxt.getText()), 1, 65535)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"priority: value is out of range 65535.",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			priorityTxt.requestFocusInWindow();
			return false;
		}
		// The trap rate is checked only when the policy is Trap, and only for being an integer; no
		// range is enforced.
		if (policyComboBox.getSelectedItem().equals(ACLPolicy.Trap)) {
			if (!UIUtils.checkInteger(trapRateTxt.getText().trim())) {
				String prompting = "Trap rate is empty or invalid!";
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						prompting, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				trapRateTxt.requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds a condition to the given rule. It does nothing when no rule is selected, and any
	 * exception is logged and rethrown after saveAll.
	 */
	private void addIpCondition(MIptableRules mIptableRules) {
		if (mIptableRules==null) {
			return;
		}
		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
		MIptableConditions ipCondition = new MIptableConditions();
		try {
			// Passing true turns on the duplicate-type check. A false result returns early, but
			// saveAll in finally still runs.
			boolean flag = assembleIpCondition(ipCondition, mIptableRules.getGRuleIndex(), true);
			if (!flag) {
				return;
			}
			card.addIpTableCond(ipCondition);
            // After a condition is added, the parent rule's status is updated to 1 through the
            // card.
            card.updateIpTableRuleStatus(mIptableRules, 1);
		}
        catch (Exception ex) {
            log.error("update MO values Error", ex);
            throw new RuntimeException(ex);
        }
		finally {
		    MOManager.getMainManager().saveAll();
		}
		// The list is re-filtered so the new condition can be found and selected. If getIndexByVid
		// returns -1, nothing is selected.
		showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
		int index = conditiontableModel.getIndexByVid(ipCondition.getGConditionIndex());
		if (index >= 0) {
			ipConditionsTable.getSelectionModel().setSelectionInterval(index, index);
		}
		uiChanged = false;
	}

	/**
	 * Edits the selected condition. Nothing happens without a selected rule.
	 */
	private void editIpCondition(MIptableRules mIptableRules) {
		if (mIptableRules==null) {
			return;
		}
		// The condition comes from the condition table's selected row, and the rule only supplies
		// the rule index written into it.
		MIptableConditions mIptableConditions = conditiontableModel.getIpTableCondition(ipConditionsTable.getSelectedRow());
		if (mIptableConditions != null) {
			// Passing false skips the duplicate-type check, so an edited condition is not compared
			// against its siblings.
			boolean flag = assembleIpCondition(mIptableConditions, mIptableRules.getGRuleIndex(), false);
			if (!flag) {
				return;
			}
			card.editIpTableCond(mIptableConditions);
			showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
		}
		else {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					Utils.getResourceString("GUI_SM8002TG_IpConditions__SELECT_VLAN"),
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return;
		}
	}

	/**
	 * Deletes the selected condition through the card. This path checks only the condition
	 * selection, and with none it shows a warning. Afterwards it re-filters the table for the
	 * selected rule and clears the editors.
	 */
	private void deleteIpCondition() {
	    MIptableConditions mIptableConditions = conditiontableModel.getIpTableCondition(ipConditionsTable.getSelectedRow());
		if (mIptableConditions != null) {
			MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
			try {
				card.deleteIpTableCond(mIptableConditions);
			}
            catch (Exception ex) {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            }
            finally {
                MOManager.getMainManager().saveAll();
            }
			showAclConditions(ruleTableModel.getRuleTableModel(ruleTable.getSelectedRow()));
			resetConditionSettingControls();
		}
		else {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					Utils.getResourceString("GUI_SM8002TG_VLAN_PORTBASED_SELECT_VLAN"),
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return;
		}
	}

	/**
	 * Validates the condition editors and writes them into the given object. It returns false
	 * after showing an error, and true when a value was stored or the type has no value case.
	 */
	private boolean assembleIpCondition(MIptableConditions ipCondition,
			Integer gruleIndex, boolean isAddingOperation) {
		if (ipCondition == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select one row in the rules table.",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// When adding, any condition already shown in dynamicConditions with the same type is
		// rejected. For example, a rule that already has an IP condition cannot get a second one.
		if (isAddingOperation) {
    		for(MIptableConditions condition : this.dynamicConditions) {
    		    if (typeComboBox.getSelectedItem().equals(ACLConditionType.fromInteger(condition.getConditionType()))) {
    		        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                            "Already have the same condition type under this rule!",
                            Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                    return false;
    		    }
    		}
		}
		ipCondition.setGRuleIndexC(gruleIndex);
		ipCondition.setConditionType(((ACLConditionType) typeComboBox.getSelectedItem()).getValue());
		ipCondition.setSrcDst(((ACLConditionSourceDestination) sourceComboBox.getSelectedItem()).getValue());
		ipCondition.setOperation(((ACLConditionOperation) operComboBox.getSelectedItem()).getValue());

		// Dispatches on the numeric type value. A type with no case below leaves the condition
		// value unset and still returns true.
		switch (((ACLConditionType) typeComboBox.getSelectedItem()).getValue()) {
		case 1://MAC
			if (!UIUtils.isValidMacAddr(singleValue.getText().trim())) {
				String prompting = "The value must be a MAC address " +
					"like 'XX-XX-XX-XX-XX-XX' (separated by '-').";
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						prompting, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(singleValue);
				return false;
			}
			ipCondition.setConditionValue(singleValue.getText().trim());
			break;
		case 2://IP
			if (!UIUtils.isValidIPAddress(singleValue.getText().trim())) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The value must be an IP address " +
						"like '192.168.0.1'.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(singleValue);
				return false;
			}
			OctetString afterString = OctetString.fromString(singleValue.getText().trim(), '.', 10);
            ipCondition.setConditionValue(afterString.toHexString());
			break;
		case 3:
		case 4:
			if (UIUtils.isValidIPAddress(rangStart.getText().trim()) 
					&&UIUtils.isValidIPAddress(rangEnd.getText().trim())) {
				String conditionValue = rangStart.getText().trim() + "." + rangEnd.getText().trim(); 
				ipCondition.setConditionValue(UIUtils.formatIPAddr(conditionValue,8));
			}
			else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The value must be an IP address " +
						"like '192.168.0.1'.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
				UIHelper.textFieldRequestFocus(rangStart);
				return false;
			}
			break;
		// Single port: the number is turned into hex and padded to two bytes by
		// parseConditionPort, for example 80 gives 00:50 and 443 gives 01:bb.
		case 5:
		case 7:
		    // only check 0-65535
		    if (!UIUtils.checkInteger(singleValue.getText()) ||
		        !UIUtils.isInRange(Integer.parseInt(singleValue.getText()), 0, 65535)) {
		        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "The value(s) must be an number between 0 and 65535!",
                        Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
                UIHelper.textFieldRequestFocus(singleValue);
                return false;
		    }
		    String conditionValue = singleValue.getText();
		    conditionValue = parseConditionPort(Integer.toHexString(Integer.parseInt(conditionValue)));
		    ipCondition.setConditionValue(conditionValue);
			break;
		// Port range: each end is encoded like a single port and the two are joined with a colon,
		// for example 20 and 21 give 00:14:00:15, before UIUtils.formatIPAddr is applied.
		case 6:
		case 8:
            // only check 0-65535
            if (!UIUtils.checkInteger(rangStart.getText()) ||
                !UIUtils.isInRange(Integer.parseInt(rangStart.getText()), 0, 65535) ||
                !UIUtils.checkInteger(rangEnd.getText()) ||
                !UIUtils.isInRange(Integer.parseInt(rangEnd.getText()), 0, 65535)) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "The value(s) must be an number between 0 and 65535!",
                        Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
                UIHelper.textFieldRequestFocus(rangStart);
                return false;
            }
		    conditionValue = parseConditionPort(Integer.toHexString(Integer.parseInt(rangStart.getText().trim()))) +
							":" + parseConditionPort(Integer.toHexString(Integer.parseInt(rangEnd.getText().trim())));
			ipCondition.setConditionValue(UIUtils.formatIPAddr(conditionValue));
			break;
		// ICMP conditions store the selected category's key instead of a number typed by the user.
		case 9: //ICMP
			ipCondition.setConditionValue(((IcmpCategory)icmpCategory.getSelectedItem()).getKey());	
			break;
		}
		return true;
	}
	
	/**
	 * Pads a hex number to four digits and splits it into two colon-separated bytes: "0" gives
	 * 00:00, "1bb" gives 01:bb and "ffff" gives ff:ff. Longer strings are returned unchanged; the
	 * validation above keeps ports from reaching that case.
	 */
	private String parseConditionPort(String hexString) {
		switch (hexString.length()) {
		case 1:
			return ("00:0" + hexString);
		case 2:
			return ("00:" + hexString);
		case 3:
			return ("0" + hexString.substring(0,1) + ":" + hexString.substring(1, 3));
		case 4:
			return (hexString.substring(0,2) + ":" + hexString.substring(2, 4));
		default:
			return hexString;
		}
	}

	/**
	 * Decodes the stored value with getIpConValue and fills the editors. It clears them first, so
	 * a null condition leaves them at their defaults.
	 */
	private void resetConEditValues(MIptableConditions iptableConditions) {
        resetConditionSettingControls();
	    if (iptableConditions == null)
	        return;
	    else {
	        int conditionType = iptableConditions.getConditionType();
	        String conditionValue = getIpConValue(iptableConditions.getConditionValue(),conditionType);

	        // Selecting the type fires the type combo's listener, which shows the right value
	        // editor before the fields below are filled.
	        typeComboBox.setSelectedItem(ACLConditionType.fromInteger(conditionType));
	        sourceComboBox.setSelectedItem(ACLConditionSourceDestination.fromInteger(iptableConditions.getSrcDst()));
	        operComboBox.setSelectedItem(ACLConditionOperation.fromInteger(iptableConditions.getOperation()));
	        if (conditionType == ACLConditionType.IPv4_Adress_Range.getValue()) {
	           String[] conditionValues = conditionValue.replace("-", ".").split("\\.");
	           if (conditionValues.length > 4) {
	        	   String preCondition = "";
	        	   String postCondition ="";
	        	   for(int i = 0; i < 4; i++) {
	        		   if (i != 3) 
	            		   preCondition += conditionValues[i] + ".";

	            	   else 
	            		   preCondition += conditionValues[i];
	        	   }
	        	   for(int i = 4; i < conditionValues.length; i++) {
	        		   if (i!= (conditionValues.length -1))
	            		  postCondition += conditionValues[i] + ".";
	            	   else 
	            		   postCondition += conditionValues[i];
	        	   }
	        	   rangStart.setText(preCondition);
	        	   rangEnd.setText(postCondition);
	           }
	           else 
	        	   rangStart.setText(conditionValue);
	        }
	        else if (conditionType == ACLConditionType.ICMP_Type.getValue()) {
	        	icmpCategory.setSelectedItem(IcmpCategory.getCategory(conditionValue));
	        }
	        else if (conditionType == ACLConditionType.TCP_Port_Range.getValue() ||
	        		 conditionType == ACLConditionType.UDP_Port_Range.getValue() || 
	        		 conditionType == ACLConditionType.IPv4_Network.getValue()) {
	        	// These types are split on the dash: 20-21 fills 20 and 21. Without exactly two
	        	// parts, the whole value goes into the start field.
	        	String[] conditionValues = conditionValue.split("\\-");
	        	if (conditionValues.length == 2) {
	        		 rangStart.setText(conditionValues[0]);
	        		 rangEnd.setText(conditionValues[1]);
	        	}
	        	else 
	        		rangStart.setText(conditionValue);
		           
		    }
	        else {
	            singleValue.setText(conditionValue);
	        }
	    }
	}
  
	/**
	 * Loads the top row, skipping attributes that are null, then calls the superclass. It reloads
	 * the rule table with a copy of the card's rules and the condition table with every card
	 * condition, unfiltered. Until showAclConditions runs again, the duplicate-type check
	 * therefore scans all conditions of the card.
	 */
	@Override
	public void updateUIValues() {
	    if (card != null) {
	        if (sysAcl != null && sysAcl.getAclState() != null)
	            aclStatusED.setValue(sysAcl.getAclState());
			if (iptableChains != null) {
				if (iptableChains.getChainNameC() != null)
					nameText.setText(iptableChains.getChainNameC());
				if (iptableChains.getChainPolicyC() != null)
					chainPolicyCombo.setSelectedItem(ACLPolicy.fromInteger(iptableChains.getChainPolicyC()));
			}
		    super.updateUIValues();
	    }
	    if(ruleTableModel != null && card.getIptableRules() != null) {
	        Collection<MIptableRules> ruleBaseds = card.getIptableRules();
	        if(ruleBaseds != null) {
	            ruleTableModel.setIpTableRules(new LinkedList<MIptableRules>(ruleBaseds));
	            ruleTableModel.fireTableDataChanged();
	        }
	    }
	    
	    if(conditiontableModel != null && card.getIptableConditions()!= null) {
	        Collection<MIptableConditions> conditionsBaseds = card.getIptableConditions();
	        if(conditionsBaseds != null) {
	            conditiontableModel.setIpEntries(new LinkedList<MIptableConditions>(conditionsBaseds));
	            conditiontableModel.fireTableDataChanged();
	        }
	    }
	    uiChanged = false;
	}

	/**
	 * Writes the top row back into sysAcl and iptableChains; rules and conditions are not touched
	 * here.
	 */
	@Override
	public void updateMOValues() {
	    if (card != null) {
	        sysAcl.setAclState(aclStatusED.getValue());
            iptableChains.setChainNameC(nameText.getText().trim());
	        iptableChains.setChainPolicyC(((ACLPolicy)chainPolicyCombo.getSelectedItem()).getValue());
	    }
	    uiChanged = false;
	}

	@Override
	public String getDSURL() {
	    return "";
	}

	@Override
	public String getPMURL() {
	    return "";
	}
	
    /**
     * Both are thin public entry points for the inherited save and for updateUIValues.
     */
    public void saveAll() {
        save();
    }

    public void updateUIValuesAll() {
        updateUIValues();
    }

	/**
	 * Table model over a list of rules. Its columns are global rule index, priority, policy and
	 * trap rate.
	 */
	protected class RuleTableModel extends AbstractTableModel {

		/**
		 * getRowCount always reports 20 rows. Rows beyond the list render blank, and rules past
		 * the twentieth are not shown.
		 */
		private static final int ROW_COUNT = 20;

		private final String[] colunmNames = {
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_INDEX"),
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_PRI"),
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_POL"),
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_RATE")
		};

		private List<MIptableRules> ipTableRules = new LinkedList<MIptableRules>();

		public RuleTableModel() {
		}

		@Override
		public String getColumnName(int column) {
			if (column >= 0 && column < getColumnCount()) {
				return colunmNames[column];
			}
			return super.getColumnName(column);
		}

		@Override
		public int getColumnCount() {
			return colunmNames.length;
		}

		@Override
		public int getRowCount() {
			return ROW_COUNT;
		}

		/**
		 * Out-of-range rows and unknown columns return null. The policy column turns the stored
		 * integer into an ACLPolicy for display.
		 */
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (rowIndex >= 0 && rowIndex < ipTableRules.size()) {
				MIptableRules value = ipTableRules.get(rowIndex);
				if (value == null)
					return null;
				
				switch (columnIndex) {
				case 0:
					return value.getGRuleIndex();
				case 1:
					return value.getRuleIndexR();
				case 2:
					return ACLPolicy.fromInteger(value.getPolicy());
				case 3:
					return value.getTrapRate();
				default:
					return null;
				}
			}
			
			return null;
		}

		/**
		 * Maps a table row to its rule, or null for a negative, blank or out-of-range row. Every
		 * handler that takes the selected rule relies on that null.
		 */
		public MIptableRules getRuleTableModel(int index) {
			if (ipTableRules == null)
				return null;
			if (index >=0 && index < ipTableRules.size()) {
			    return ipTableRules.get(index);
			}
			return null;
		}

		/**
		 * Keeps the given list itself; updateUIValues passes in a copy of the card's collection.
		 */
		public void setIpTableRules(List<MIptableRules> ipTableRules) {
			this.ipTableRules = ipTableRules;
		}

	}

	/**
	 * Condition table model without its own storage. Every read goes to the outer
	 * dynamicConditions field, and it always reports 20 rows.
	 */
	protected class CondTableModel extends AbstractTableModel {
		private final static int MAX_ROW_COUNT = 20;
		private final String[] colunmNames = {
				Utils.getResourceString("GUI_COMMON_LABEL_TYPE"),
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_SOURCE_DES"),
				Utils.getResourceString("GUI_ION_CPSMM200_ACL_OP"),
				Utils.getResourceString("GUI_COMMON_LABEL_VALUE")
		};

		public CondTableModel() {
		}

		public String getColumnName(int column) {
			if (column >= 0 && column < getColumnCount()) {
				return colunmNames[column];
			}
			return super.getColumnName(column);
		}

		public int getColumnCount() {
			return colunmNames.length;
		}

		public int getRowCount() {
			return MAX_ROW_COUNT;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			if (rowIndex >= 0 && rowIndex < dynamicConditions.size()) {
				MIptableConditions mIpTable = dynamicConditions.get(rowIndex);
				if (mIpTable == null)
					return null;
				switch (columnIndex) {
				case 0:
					return ACLConditionType.fromInteger(mIpTable.getConditionType());
				case 1:
					return ACLConditionSourceDestination.fromInteger(mIpTable.getSrcDst());
				case 2:
					return ACLConditionOperation.fromInteger(mIpTable.getOperation());
				case 3:
                    // For ICMP, getIpConValue returns the stored key unchanged, and it is shown as
                    // its IcmpCategory. The other types show the decoded text.
                    if (mIpTable.getConditionType().equals(ACLConditionType.ICMP_Type.getValue())) {
                        return IcmpCategory.getCategory(getIpConValue(mIpTable.getConditionValue(), mIpTable.getConditionType()));               
                    }
					return getIpConValue(mIpTable.getConditionValue(),mIpTable.getConditionType());
				}
			}
			return null;
		}

        /**
         * Returns the condition in the given row, or null for a blank or out-of-range row.
         */
        private MIptableConditions getIpTableCondition(int index) {
            if (dynamicConditions == null)
                return null;
            if (index >= 0 && index < dynamicConditions.size()) {
                return dynamicConditions.get(index);
            }
            return null;
        }

        /**
         * Replaces the outer dynamicConditions field itself, which changes what the table shows
         * and what the duplicate check scans. Null is ignored and the previous list is kept.
         */
        private void setIpEntries(List<MIptableConditions> conditions) {
            if (conditions != null) {
                dynamicConditions = conditions;
            }
		}

		/**
		 * Linear search by GConditionIndex that returns the row position, or -1 when no shown
		 * condition has that index.
		 */
		private int getIndexByVid(int vid) {
			if (dynamicConditions == null)
				return -1;
			int index = 0;
			for(MIptableConditions ipConditions : dynamicConditions) {
				if (ipConditions.getGConditionIndex() == vid)
					return index;
				else
					index++;
			}
			return -1;
		}
	}

	/**
	 * Reverses the encodings written by assembleIpCondition so the value can be shown or edited.
	 * Unknown types return null, and ICMP returns the stored key as it is.
	 */
	private String getIpConValue(String conditionValue, Integer conditionType) {
		switch(conditionType){
		// A MAC value is shown with dashes; for example, 00:11:22:33:44:55 is shown as
		// 00-11-22-33-44-55.
		case 1://Mac
			OctetString octets = new OctetString(conditionValue);
			return octets.toString().replace(":", "-");
		case 2://IP
			OctetString os = new OctetString(conditionValue);
			conditionValue = os.toString();
			octets= OctetString.fromHexString(conditionValue);
			return UIUtils.parseIPAddr(octets.toString('.',10));
		case 3:
		case 4:
			os = new OctetString(conditionValue);
			conditionValue = os.toString();
			octets= OctetString.fromHexString(conditionValue);
			String preString= UIUtils.parseIPAddr(octets.toString('.',10));
			return getPostString(preString);
		// The colons are removed and the rest is read as hex; for example, 00:50 becomes 0050 and
		// is shown as 80.
		case 5://Port
		case 7:
			os = new OctetString(conditionValue);
			conditionValue = os.toString().replace(":", "");
			return String.valueOf(Integer.parseInt(conditionValue, 16));
		case 6:
		case 8:
			os= new OctetString(conditionValue);
			String[] conditionValues = os.toString().split(":");
			// Four parts are read as two two-byte ports: 00:14:00:15 gives 0014 and 0015, shown as
			// 20-21. Any other shape is decoded like an address range.
			if(conditionValues.length == 4) {
				String prerangeCon = conditionValues[0]+ conditionValues[1];
				String postrangeCon = conditionValues[2] + conditionValues[3];				
				return Integer.parseInt(prerangeCon, 16)+"-"+Integer.parseInt(postrangeCon, 16);
			}
			else {
				os = new OctetString(conditionValue);
				conditionValue = os.toString();
				octets= OctetString.fromHexString(conditionValue);
				preString= UIUtils.parseIPAddr(octets.toString('.',10));
				return getPostString(preString);
			}
		case 9:
			return conditionValue;
		default:
			return null;
			
		}
	}
	
	private String getPostString(String preString) {
		String[] stringArray = preString.split("\\.");
		int indexLength = 0;
		String postString;
		if (stringArray.length <= 4)
			return preString;
		else {
			for(int i = 0; i < 4; i++) {
				indexLength += stringArray[i].length();
			}
			// The three dots between the first four parts are added so the cut lands on the fourth
			// dot, which is then skipped by starting the second substring one position later.
			indexLength += 3;
			postString = preString.substring(0, indexLength) + "-" + preString.substring(indexLength + 1, preString.length());
		}
		return postString;
	}
	
    /**
     * Always reports no unsaved changes, whatever the editors hold.
     */
    @Override
    public boolean isChanged() {
        return false;
    }
}
