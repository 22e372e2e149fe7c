/*
 * Builds a Swing tab for creating, editing and deleting trap notification rules, with a rule table
 * on top, an editor form in the middle and action buttons below. Selecting a table row loads that
 * rule from the client's TrapNotificationManager into the form. Add and Update first run a
 * validation method, then copy the form into a NotificationRule, send it to the manager and
 * reload. doRefresh is the shared reset path: it empties the table and form, reloads the trap
 * checklist from MibInfoService and the address combo from TrapEmailManager, then refills the
 * table. Checking a box in the form enables only the fields that belong to it.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.manager.TrapNotificationManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.label.TnLabel;
import com.tn.trapmanager.common.ui.list.TnCheckBoxList;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextArea;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.server.service.MibInfoService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class TrapNotificationTabPanel extends WorkingPanel {

    /**
     * Header labels for the rule table. The position of each label must match the order of values
     * that notificationRuleToRow puts in a row, and indices 1 to 5 are the ones marked as boolean
     * columns in createTablePanel.
     */
    private final String[] columnNamesRemoteUser = { "Rule Name", "Alert Audio Beep", "Process Group Control", "Alert Hints", "Alert Email", "Status" };

    /**
     * Upper bound for the per-rule maximum message count. Both validators accept only values from
     * 1 to this limit.
     */
    private final int MAX_HINTS = 99;
    /**
     * Value put in the max-count field when its checkbox is switched on, so a freshly enabled
     * field already passes the 1..99 check.
     */
    private final int DEFAULT_HINTS = 3;  

    private TnTextField tfRuleName;

    private TnCheckBox chkTakeEffect;

    private TnCheckBox chkAlertAudio;
    private TnCheckBox chkProcessGroup;
    private TnCheckBox chkAlertEmail;
    private TnCheckBox chkAlertHits;
    private TnIntField tfMaxTrapHints;
    private TnLabel lblTrapHintsRange;  

    private TnCheckBox chkSelectAll;

    /**
     * Known e-mail addresses from TrapEmailManager. The "Add" button appends the chosen one to
     * tfEmailSendTo.
     */
    private TnComboBox cmbEmailList;
    private TnTextField tfEmailFrom;
    /**
     * Free-text recipient list with addresses separated by semicolons. parseEmailText splits it
     * when a rule is saved.
     */
    private TnTextArea tfEmailSendTo;    


    /**
     * Checklist of TrapListItem entries, one per known trap plus two catch-all entries. The
     * checked entries become the traps the rule reacts to.
     */
    private TnCheckBoxList listEmailOnReceit;

    private DefaultTableModel tableModel;
    private TnTable table;

    private TnButton btnRefresh;
    private TnButton btnAdd;
    private TnButton btnUpdate;
    private TnButton btnDelete;
    private TnButton btnEnable;
    private TnButton btnDisable;
    private TnButton btnToSendList;

    /**
     * Builds the widgets only. The table, checklist and combo stay empty until doRefresh runs, for
     * example through onShow.
     */
    protected TrapNotificationTabPanel() {
        super("Notification");
        init();
    }

    private void init() {
        // Only the height of 240 is meaningful here. The width of 0 leaves horizontal sizing to
        // the parent layout.
        this.setPreferredSize(new Dimension(0, 240));

        this.setLayout(new BorderLayout());

        this.add(createTablePanel(), BorderLayout.NORTH);
        this.add(createInputPanel(), BorderLayout.CENTER);
        this.add(createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Lays out the editor form: a rule-name row on top, then equal-width "Conditions" (trap
     * checklist) and "Actions" (alert options) boxes side by side. Fields that depend on a
     * checkbox start disabled so that the form matches the unchecked defaults.
     */
    private JPanel createInputPanel() {
        JPanel panInput = new JPanel();

        tfRuleName = new TnTextField();

        chkTakeEffect = new TnCheckBox("Take Effect Right Now");

        chkAlertAudio = new TnCheckBox("Alert by Audio Beep");
        chkProcessGroup = new TnCheckBox("Process Group Control String");

        chkAlertHits = new TnCheckBox("Alert by Hints. Max Messages No: ");
        chkAlertHits.setSelected(false);

        tfMaxTrapHints = new TnIntField();
        tfMaxTrapHints.setEnabled(false);

        lblTrapHintsRange = new TnLabel("1 to 99");
        lblTrapHintsRange.setHorizontalAlignment(SwingUtilities.RIGHT);
        lblTrapHintsRange.setEnabled(false);

        chkAlertEmail = new TnCheckBox("Alert by E-mail");
        chkAlertEmail.setSelected(false);

        cmbEmailList = new TnComboBox();
        cmbEmailList.setEnabled(false);
        tfEmailFrom = new TnTextField();
        tfEmailFrom.setEnabled(false);

        tfEmailSendTo = new TnTextArea();
        tfEmailSendTo.setEnabled(false);

        listEmailOnReceit = new TnCheckBoxList();
        
        btnToSendList = new TnButton("Add");
        btnToSendList.setEnabled(false);

        // Each checkbox listener only toggles which dependent fields can be edited. The values
        // themselves are read later, when a rule is added or updated.
        chkAlertHits.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionPerformed_chkAlertHits();
            }
        });
        chkAlertEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionPerformed_chkAlertEmail();
            }
        });


        JPanel panRuleName = new JPanel(new GridBagLayout());

        panRuleName.add(new TnBorderedPanel("Rule Name", tfRuleName),
                new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 3, 5), 0, 0));
        panRuleName.add(chkTakeEffect,
                new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 3, 5), 0, 0));
        // An empty filler panel with weight 1.0 takes up the spare width, so the name field and
        // checkbox stay packed at the left.
        panRuleName.add(new JPanel(),
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 3, 5), 0, 0));


        JPanel panCondition = new JPanel(new GridLayout(1, 1));

        JPanel panelContent = new JPanel(new BorderLayout());

        JPanel panelNorth = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        chkSelectAll = new TnCheckBox("Select/Unselect All");
        chkSelectAll.setSelected(false);
        // The select-all box checks or clears every trap in the checklist in one step.
        chkSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                actionPerformed_chkSelectAllTraps();
            }
        });
        chkSelectAll.setSelected(false);
        panelNorth.add(chkSelectAll);
        panelContent.add(panelNorth, BorderLayout.NORTH);

        JScrollPane panReceit = new JScrollPane(listEmailOnReceit);
        panReceit.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(10, 0, 5, 5),
            panReceit.getBorder()));

        panelContent.add(panReceit, BorderLayout.CENTER);

        JPanel panBorder = new TnBorderedPanel("Rule Conditions on Receipt of ...", panelContent);
        panCondition.add(panBorder);

        JPanel panAction = new JPanel(new GridLayout(1, 1));
        JPanel panOptions = new JPanel(new GridBagLayout());

        // The action options are stacked in a single GridBag column, and row is raised after each
        // option to place the next one below it.
        int row = 0;
        panOptions.add(chkAlertAudio, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 3, 5), 0, 0));
        row ++;
        panOptions.add(chkProcessGroup, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 3, 5), 0, 0));
        row ++;

        // Places the max-count checkbox, its number field and the "1 to 99" hint on one line. Only
        // the field has horizontal weight, so it stretches while the label stays on the right.
        JPanel panHints = new JPanel(new GridBagLayout());
        panHints.add(chkAlertHits, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panHints.add(Box.createHorizontalStrut(5), new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panHints.add(tfMaxTrapHints, new GridBagConstraints(2, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 2), 0, 0));
        panHints.add(lblTrapHintsRange, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        panOptions.add(panHints, new GridBagConstraints(0, row, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 0, 5), 0, 0));

        row ++;
        panOptions.add(chkAlertEmail, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 5), 0, 0));

        row ++;
        JPanel panEmail = new JPanel(new BorderLayout());
        JPanel panEmailFrom = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panEmailFrom.add(tfEmailFrom);
        panEmailFrom.add(Box.createHorizontalStrut(5));

        // email list panel.
        JPanel panEmailSelection = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
        // Appends the selected combo address and a "; " separator to the recipient text. The
        // append is skipped when nothing is selected, or when the address already appears anywhere
        // in the text, compared without regard to case.
        btnToSendList.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				Object selectedItem = cmbEmailList.getSelectedItem();
				if (selectedItem == null) {
					return;
				}
				String emailText = selectedItem.toString();
				if (tfEmailSendTo.getText().toUpperCase().indexOf(emailText.toUpperCase()) > -1) { // Repeated
					return;
				}
				tfEmailSendTo.append(emailText);
				tfEmailSendTo.append("; ");
			}
		});
        panEmailSelection.add(cmbEmailList);
        panEmailSelection.add(Box.createHorizontalStrut(5));
        panEmailSelection.add(btnToSendList);
        JScrollPane panEmailList = new JScrollPane(tfEmailSendTo);

        JPanel panEmailTo = new JPanel(new BorderLayout());
        panEmailTo.add(panEmailSelection, BorderLayout.NORTH);
        panEmailTo.add(panEmailList, BorderLayout.CENTER);

        panEmail.setBorder(BorderFactory.createEmptyBorder(0, 18, 3, 3));
        panEmail.add(new TnBorderedPanel("Alert E-mail from", panEmailFrom), BorderLayout.NORTH);
        panEmail.add(new TnBorderedPanel("Alert E-mail to", panEmailTo), BorderLayout.CENTER);

        // The e-mail block is the only option cell with weights of 1 in both directions, so it
        // takes up any extra height and width in the actions box.
        panOptions.add(panEmail, new GridBagConstraints(0, row, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 0, 5), 0, 0));

        JPanel panBorder1 = new TnBorderedPanel("Rule Actions", panOptions);
        panAction.add(panBorder1);

        panInput.setLayout(new BorderLayout());
        
        // GridLayout(1, 2) gives the conditions and actions boxes equal widths.
        JPanel panCenter = new JPanel(new GridLayout(1, 2));
        panCenter.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        panCenter.add(panCondition);
        panCenter.add(panAction);

        panRuleName.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));
        panInput.add(panRuleName, BorderLayout.NORTH);
        panInput.add(panCenter, BorderLayout.CENTER);

        return panInput;
    }


    /**
     * Creates the rule table with one row per rule, allowing only single selection. Each selection
     * change calls rowSelected, which fills the form from that rule.
     */
    private JPanel createTablePanel() {
        tableModel = new DefaultTableModel(columnNamesRemoteUser, 0);
        table = new TnTable(tableModel);

        table.getTableHeader().setReorderingAllowed(false);
        table.setDragEnabled(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With auto-resize off, the columns keep the widths that doRefresh sets through
        // JTableUtil.resetTableColumnsToPreferredWidth, and the table scrolls sideways when they
        // do not fit.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.clearSelection();
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                rowSelected();
            }
        });

        for (String eachCol : columnNamesRemoteUser) {
           table.getColumn(eachCol);
        }

        table.setBooleanColumnsIndex(new int[] { 1, 2, 3, 4, 5 });

        JScrollPane scrollPanel = new JScrollPane(table);
        // The preferred height is fixed at 75 pixels, and the vertical scrollbar is always shown
        // so the row area does not shift when rows appear.
        scrollPanel.setPreferredSize(new Dimension(table.getRowHeight() * 4, 75));
        scrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scrollPanel, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        return panel;
    }

    /**
     * Adds Refresh, Add, Update and Delete to a left-aligned row, each with an Alt-key mnemonic
     * (R, A, U, D).
     */
    private JPanel createButtonPanel() {
        JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));

        btnRefresh = new TnButton("Refresh");
        btnRefresh.setMnemonic(KeyEvent.VK_R);
        btnRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doRefresh();
            }
        });
        panButton.add(btnRefresh);

        btnAdd = new TnButton("Add");
        btnAdd.setMnemonic(KeyEvent.VK_A);
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doAdd();
            }
        });
        panButton.add(btnAdd);

        btnUpdate = new TnButton("Update");
        btnUpdate.setMnemonic(KeyEvent.VK_U);
        btnUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doUpdate();
            }
        });
        panButton.add(btnUpdate);

        btnDelete = new TnButton("Delete");
        btnDelete.setMnemonic(KeyEvent.VK_D);
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        });
        panButton.add(btnDelete);

        // Enable/Disable buttons are created but not shown.
        btnEnable = new TnButton("Enable");
        btnEnable.setMnemonic(KeyEvent.VK_N);
        btnEnable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doEnable();
            }
        });
        btnDisable = new TnButton("Disable");
        btnDisable.setMnemonic(KeyEvent.VK_S);
        btnDisable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doDisable();
            }
        });

        return panButton;
    }
    
    /**
     * Switching on the max-count checkbox enables the field and fills in DEFAULT_HINTS (3).
     * Switching it off disables the field and empties it, so a stale number is not kept.
     */
    private void actionPerformed_chkAlertHits() {
        boolean alertHints = chkAlertHits.isSelected();
        tfMaxTrapHints.setEnabled(alertHints);
        tfMaxTrapHints.setText(alertHints ? String.valueOf(DEFAULT_HINTS):"");
        lblTrapHintsRange.setEnabled(alertHints);
    }

    /**
     * Enables or disables all four e-mail widgets together. Their contents are kept, so turning
     * the option back on restores what was typed.
     */
    private void actionPerformed_chkAlertEmail() {
        boolean alertEmail = chkAlertEmail.isSelected();
        tfEmailFrom.setEnabled(alertEmail);
        tfEmailSendTo.setEnabled(alertEmail);
        cmbEmailList.setEnabled(alertEmail);
        btnToSendList.setEnabled(alertEmail);
    }

    private void actionPerformed_chkSelectAllTraps() {
        if (chkSelectAll.isSelected()) {
            listEmailOnReceit.selectAll();
        } else {
            listEmailOnReceit.unselectAll() ;
        }
    }

    /**
     * Validates the form for a new rule. It shows the first problem in an error dialog and returns
     * false. If the manager call throws, the stack trace is printed and the remaining checks still
     * run, without the name-uniqueness check.
     */
    private boolean checkBeforeAdd() {
        String ruleName = tfRuleName.getText().trim();
        try {
            if (ruleName.length() == 0) {
                TnOptionPane.showErrorMessageDialog("The rule name is empty.");
                return false;
            }

            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            if (manager.isRuleNameUsed(ruleName)) {
                TnOptionPane.showErrorMessageDialog("The rule name is repeated.");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-numeric or empty entry leaves maxhints at -1, so it fails the range check the same
        // way as 0 or 100.
        if (chkAlertHits.isSelected()) {
            int maxhints = -1;
            try {
                maxhints = Integer.parseInt(tfMaxTrapHints.getText().trim());
            }
            catch (Exception e) {
            }
            if ((maxhints < 1) || (maxhints > MAX_HINTS)) {
                TnOptionPane.showErrorMessageDialog(
                    "The max No. of trap dialogs must be between 1 and " + MAX_HINTS + ".");
                return false;
            }
        }
        if (chkAlertEmail.isSelected()) {
            String emailFrom = tfEmailFrom.getText().trim();
            if (emailFrom.length() == 0) {
                TnOptionPane.showErrorMessageDialog("The email sent from is empty.");
                return false;
            }
            // The sender needs an '@' that is neither the first nor the last character. "a@b"
            // passes (atPos 1 < 2), "@b" fails (atPos 0), and "a@" fails (atPos 1 >= 1).
            int atPos = emailFrom.indexOf("@");
            if (atPos < 1 || atPos >= emailFrom.length() - 1) {
                TnOptionPane.showErrorMessageDialog("The email sent from is invalid.");
                return false;
            }
        }

        // A rule must watch at least one trap, whatever its alert options are.
        Object[] items = listEmailOnReceit.getSelectedItems();
        if ((items == null) || (items.length == 0)) {
            TnOptionPane.showErrorMessageDialog("Please select the notification traps for the rule.");
            return false;
        }
        return true;
    }

    /**
     * Builds a NotificationRule from the validated form and sends it to the manager. doRefresh
     * runs afterwards whether or not the add succeeded, which clears the form.
     */
    private void doAdd() {
        if (!checkBeforeAdd()) {
            return;
        }

        try {
            String ruleName = tfRuleName.getText().trim();
            NotificationRule rule = new NotificationRule(ruleName);
            rule.setEnabled(chkTakeEffect.isSelected());
            rule.setAlertAudioBeep(chkAlertAudio.isSelected());
            rule.setProcessGroupString(chkProcessGroup.isSelected());
            rule.setAlertHints(chkAlertHits.isSelected());
            // The max count is parsed only when the option is checked. checkBeforeAdd has already
            // confirmed it is an integer from 1 to 99, so this parse does not fail here.
            if (chkAlertHits.isSelected()) {
                int maxhints = Integer.parseInt(tfMaxTrapHints.getText().trim());
                rule.setMaxTrapsHints(maxhints);
            }
            rule.setAlertEmail(chkAlertEmail.isSelected());
            if (chkAlertEmail.isSelected()) {
                String emailFrom = tfEmailFrom.getText().trim();
                String emailText = tfEmailSendTo.getText().trim();
                rule.setEmailFrom(emailFrom);

                // parse all the email addresses from emailText.
                List<String> emailList = parseEmailText(emailText);
                for (String eachEmail : emailList) {
                    rule.addEmailInfo(eachEmail);
                }
            }
            // Every checked checklist entry is assumed to be a TrapListItem, because
            // refreshNotificationTrapsItems adds only that type.
            Object[] items = listEmailOnReceit.getSelectedItems();
            for (Object each : items) {
                TrapListItem eachItem = (TrapListItem) each;
                rule.addTrapItem(eachItem.getTrapItem());
            }

            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            manager.addNotificationRule(rule);
        } catch (Exception e) {
            e.printStackTrace();
            TnOptionPane.showErrorMessageDialog("Add rule failed.");
        }

        doRefresh();
    }


    private List<String> parseEmailText(String emailText) {
        Set<String> emailSet = new LinkedHashSet<String>();
        StringTokenizer st = new StringTokenizer(emailText, ";");
        while (st.hasMoreTokens()) {
            String each = st.nextToken().trim().toLowerCase();
            int firstAt = each.indexOf("@");
            int lastAt = each.lastIndexOf("@");
            String email = null;
            if (firstAt < 0) {
                continue;
            } else if (firstAt > 0 && firstAt == lastAt && lastAt < each.length() - 1) { // only a valid email syntax is kept.
                email = each;
            }
            if (email != null) {
                emailSet.add(each);
            }
        }
        return new ArrayList<String>(emailSet);
    }

    /**
     * Runs on every table selection change, including the change caused when doRefresh removes all
     * rows. At that point no row is selected, the index is -1, and the method returns before
     * touching the form.
     */
    private void rowSelected() {
        int selectedIndex = table.getSelectedRow();
        if (selectedIndex < 0) {
            return;
        }

        // The form is cleared first, which also reloads the address combo, so fields from the
        // previously shown rule do not carry over when the new rule leaves them unset.
        clearComponents();

        String ruleName = table.getValueAt(selectedIndex, 0).toString();

        try {
            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            NotificationRule rule = manager.getNotificationRule(ruleName);
            if (rule == null) {
                return;
            }

            tfRuleName.setText(rule.getRuleName());
            chkTakeEffect.setSelected(rule.isEnabled());

            // Checks each checklist entry whose TrapItem is in the rule's trap list, matched with
            // List.contains. Traps in the rule that have no entry in the current checklist are not
            // shown.
            List<TrapItem> itemList = rule.getNotifyTrapList();
            List<TrapListItem> selectedItems = new ArrayList<TrapListItem>();
            int size = listEmailOnReceit.getItemCount();
            for (int i = 0; i < size; i ++) {
                TrapListItem eachItem = (TrapListItem) listEmailOnReceit.getItemAt(i);
                if (itemList.contains(eachItem.getTrapItem())) {
                    selectedItems.add(eachItem);
                }
            }
            listEmailOnReceit.setSelectedItems(selectedItems);
            chkAlertAudio.setSelected(rule.isAlertAudioBeep());
            chkAlertEmail.setSelected(rule.isAlertEmail());
            chkProcessGroup.setSelected(rule.isProcessGroupString());

            chkAlertHits.setSelected(rule.isAlertHints());
            // Enabled states are set here directly, in the same way the checkbox handlers set
            // them. For a rule without a max count the field is left as clearComponents emptied
            // it.
            if (rule.isAlertHints()) {
                tfMaxTrapHints.setEnabled(true);
                lblTrapHintsRange.setEnabled(true);    
                tfMaxTrapHints.setText(String.valueOf(rule.getMaxTrapsHints()));
            } else {
                tfMaxTrapHints.setEnabled(false);
                lblTrapHintsRange.setEnabled(false);
            }
            if (rule.isAlertEmail()) {
                tfEmailFrom.setText(rule.getEmailFrom());
                tfEmailFrom.setEnabled(true);
                tfEmailSendTo.setText(rule.getEmailText());
                tfEmailSendTo.setEnabled(true);
                cmbEmailList.setEnabled(true);
                btnToSendList.setEnabled(true);
            } else {
                tfEmailFrom.setEnabled(false);
                tfEmailSendTo.setEnabled(false);
                cmbEmailList.setEnabled(false);
                btnToSendList.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the form for changing the selected rule. The name is the key for looking the rule
     * up, so it must be the same as the name in the selected row. There is no uniqueness check,
     * since the name cannot change. The remaining checks are the same as in checkBeforeAdd.
     */
    private boolean checkBeforeUpdate() {
        int selectedRow = table.getSelectedRow();
        if (selectedRow < 0) {
            TnOptionPane.showErrorMessageDialog("Please select an entry.");
            return false;
        }

        String oldRuleName = table.getValueAt(table.getSelectedRow(), 0).toString();
        String newRuleName = tfRuleName.getText().trim();

        try {
            if (!newRuleName.equals(oldRuleName)) {
                TnOptionPane.showErrorMessageDialog("The rule name can not be updated.");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chkAlertHits.isSelected()) {
            int maxhints = -1;
            try {
                maxhints = Integer.parseInt(tfMaxTrapHints.getText().trim());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The same 1..MAX_HINTS range as checkBeforeAdd.
            if ((maxhints < 1) || (maxhints > MAX_HINTS)) {
                TnOptionPane.showErrorMessageDialog("The max No. of trap dialogs must be between 1 and 99.");
                return false;
            }
        }
        if (chkAlertEmail.isSelected()) {
            String emailFrom = tfEmailFrom.getText().trim();
            if (emailFrom.length() == 0) {
                TnOptionPane.showErrorMessageDialog("The email sent from is empty.");
                return false;
            }
            int atPos = emailFrom.indexOf("@");
            if (atPos < 1 || atPos >= emailFrom.length() - 1) {
                TnOptionPane.showErrorMessageDialog("The email sent from is invalid.");
                return false;
            }
        }

        Object[] items = listEmailOnReceit.getSelectedItems();
        if ((items == null) || (items.length == 0)) {
            TnOptionPane.showErrorMessageDialog("Please select the notification traps for the rule.");
            return false;
        }

        return true;
    }

    /**
     * Fetches the stored rule by name, overwrites its settings from the form and sends it back
     * through updateNotificationRule. If the manager no longer has the rule, the method returns
     * without refreshing.
     */
    private void doUpdate() {

        if (!checkBeforeUpdate()) {
            return;
        }
        int selectedRow = table.getSelectedRow();
        try {
            String ruleName = tfRuleName.getText().trim();            

            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            NotificationRule rule = manager.getNotificationRule(ruleName);
            if (rule == null) {
                return;
            }

            rule.setEnabled(chkTakeEffect.isSelected());
            rule.setAlertAudioBeep(chkAlertAudio.isSelected());
            rule.setProcessGroupString(chkProcessGroup.isSelected());
            rule.setAlertHints(chkAlertHits.isSelected());
            if (chkAlertHits.isSelected()) {
                int maxhints = Integer.parseInt(tfMaxTrapHints.getText().trim());
                rule.setMaxTrapsHints(maxhints);
            }
            rule.setAlertEmail(chkAlertEmail.isSelected());
            // Existing addresses are cleared before re-adding them, so addresses deleted from the
            // text are dropped. When the e-mail option is off, the stored sender and addresses are
            // left as they are.
            if (chkAlertEmail.isSelected()) {
                String emailFrom = tfEmailFrom.getText().trim();
                String emailText = tfEmailSendTo.getText().trim();
                rule.setEmailFrom(emailFrom);

                rule.clearEmailInfo();
                // parse all the email addresses from emailText.
                List<String> emailList = parseEmailText(emailText);
                for (String eachEmail : emailList) {
                    rule.addEmailInfo(eachEmail);
                }
            }
            Object[] items = listEmailOnReceit.getSelectedItems();
            // The trap list is cleared before the checked entries are added, so traps the user
            // unchecked are removed from the rule.
            rule.clearTrapItems();
            for (Object each : items) {
                TrapListItem eachItem = (TrapListItem) each;
                rule.addTrapItem(eachItem.getTrapItem());
            }
            manager.updateNotificationRule(rule);
        }
        catch (Exception e) {
            e.printStackTrace();
            TnOptionPane.showErrorMessageDialog("Update the notification rule failed.");
        }

        // doRefresh empties and reloads both the table and the form. Selecting the same row index
        // again then triggers rowSelected, which shows the updated rule again, assuming the
        // manager returns rules in the same order.
        doRefresh();
        table.setRowSelectionInterval(selectedRow, selectedRow);
    }

    /**
     * Deletes the selected rule after a yes/no confirmation. If removal throws, the trace is
     * printed without a dialog, and the table is still reloaded.
     */
    private void doDelete() {
        int selectedIndex = table.getSelectedRow();
        if (selectedIndex < 0) {
            TnOptionPane.showErrorMessageDialog("Please select the entry to delete.");
            return;
        }

        if (!TnOptionPane.showYesNoDialog("Are you sure to delete the select entry?")) {
            return;
        }

        String ruleName = table.getValueAt(selectedIndex, 0).toString();
        try {
            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            manager.removeNotificationRule(ruleName);
            // Clears the selection before the reload so that no row stays selected for a rule that
            // no longer exists.
            table.removeRowSelectionInterval(selectedIndex, selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        doRefresh();
    }
    private void doEnable() {
    }
    private void doDisable() {
    }

    /**
     * Reloads everything whenever the panel is shown.
     */
    public void onShow() {
        doRefresh();
    }
    /**
     * Clears the table first. That selection change reaches rowSelected with index -1 and does
     * nothing. Then the form is reset and the trap checklist reloaded, so the entries exist before
     * any row selection needs to match against them. Finally one row is added per rule and the
     * column widths are fitted.
     */
    protected void doRefresh() {
        table.removeAllRows();
        clearComponents();

        refreshNotificationTrapsItems();
        try {
            TrapNotificationManager manager = ClientService.getInstance().getTrapNotificationManager();
            List<NotificationRule> ruleList = manager.listNotificationRules();
            for (NotificationRule each : ruleList) {
                Vector<Object> rowVec = notificationRuleToRow(each);
                tableModel.addRow(rowVec);
            }
            JTableUtil.resetTableColumnsToPreferredWidth(table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Replaces the combo contents with the addresses from TrapEmailManager. If the call fails, the
     * combo stays empty and the trace is printed.
     */
    private void refreshEmailListItems() {
        try {
            cmbEmailList.removeAllItems();
            TrapEmailManager manager = ClientService.getInstance().getTrapEmailManager();
            List<EmailInfo> list = manager.listEmails();
            for (EmailInfo each : list) {
                cmbEmailList.addItem(each.getEmailAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the checklist in the map's key order, adding one entry per trap tagged with its set
     * name. The two catch-all entries, OtherTransitionTraps and NonTransitionTraps, are added last
     * with a null set name. When MibInfoService returns no traps the method returns early, and the
     * catch-all entries are not added.
     */
    private void refreshNotificationTrapsItems() {
        try {
            listEmailOnReceit.removeAllItems();

            Map<String, List<TrapItem>> trapsMap = MibInfoService.getInstance().listAllTraps();
            if (trapsMap == null || trapsMap.size() == 0) {
                return;
            }
            for (String eachSetName : trapsMap.keySet()) {
                List<TrapItem> trapList = trapsMap.get(eachSetName);
                for (TrapItem eachTrap : trapList) {
                    listEmailOnReceit.addItem(new TrapListItem(eachSetName, eachTrap));
                }
            }
            listEmailOnReceit.addItem(new TrapListItem(null, TrapItem.OtherTransitionTraps));
            listEmailOnReceit.addItem(new TrapListItem(null, TrapItem.NonTransitionTraps));
            listEmailOnReceit.unselectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Produces one table row in the same order as columnNamesRemoteUser: the name, then four alert
     * flags, then the enabled flag under "Status". These booleans fill indices 1 to 5, the columns
     * registered as boolean.
     */
    private Vector<Object> notificationRuleToRow(NotificationRule rule) {
        Vector<Object> rowVec = new Vector<Object>();
        rowVec.add(rule.getRuleName());
        rowVec.add(rule.isAlertAudioBeep());
        rowVec.add(rule.isProcessGroupString());
        rowVec.add(rule.isAlertHints());
        rowVec.add((rule.isAlertEmail()));
        rowVec.add(rule.isEnabled());

        return rowVec;
    }

    /**
     * Puts the form back to its unchecked defaults and disables every dependent field. It ends by
     * reloading the address combo from the server, so each call from rowSelected or doRefresh also
     * makes a TrapEmailManager request.
     */
    private void clearComponents() {
        chkAlertHits.setSelected(false);
        tfMaxTrapHints.setText("");
        tfMaxTrapHints.setEnabled(false);
        tfRuleName.setText("");

        chkTakeEffect.setSelected(false);
        listEmailOnReceit.unselectAll();
        chkAlertAudio.setSelected(false);
        chkAlertEmail.setSelected(false);
        chkProcessGroup.setSelected(false);

        tfEmailFrom.setText("");
        tfEmailFrom.setEnabled(false);
        tfEmailSendTo.setText("");
        tfEmailSendTo.setEnabled(false);

        chkSelectAll.setSelected(false);
        cmbEmailList.removeAllItems();
        cmbEmailList.setEnabled(false);
        btnToSendList.setEnabled(false);
        listEmailOnReceit.unselectAll();

        refreshEmailListItems();
    }
}
