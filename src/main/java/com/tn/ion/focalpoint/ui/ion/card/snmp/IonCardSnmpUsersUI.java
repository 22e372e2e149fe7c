/*
 * Shows the SNMPv3 users of one device in a table and lets an operator add, delete or regroup
 * users through SNMP. fetchValues reads the device's local engine ID, the current session's
 * security name, the usmUser table and two VACM tables into userMap and groupNameSet.
 * updateUIValues then turns those collections into table rows and group choices, so it has to run
 * after fetchValues. Selecting a row loads that user into the form, and each button validates on
 * the event thread before naming a LongTimeAction method (add, delete, changeGroup) that does the
 * SNMP work and ends by calling fetchValues again.
 */
package com.tn.ion.focalpoint.ui.ion.card.snmp;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConnParamV3;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.snmp.SnmpV3UserTool;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.utils.EngineIDUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Swing panel for one card, built on IonCardSnmpAbstractUI, which supplies IP, the refresh and
 * help buttons, executeLongTimeAction and checkPassword.
 */
public class IonCardSnmpUsersUI extends IonCardSnmpAbstractUI {

	private static final long serialVersionUID = -3279827773781807994L;
	final Log log = LogFactory.getLog(IonCardSnmpUsersUI.class);

	/**
	 * Serves as the table headers and also as the keys used to attach the renderer to each column,
	 * so a renamed header still matches its column.
	 */
	private final String[] columnNames = { "User Name", "Group Name", "Security Model", "Security Level",
			"Authentication Protocol", "Privacy Protocol" };

	/**
	 * Column 0 of every row holds the UserInfo object itself; the cell shows its toString, and
	 * handlers read it back with getValueAt(row, 0).
	 */
	private CustomedTableModel tableModule;
	private JTable table;
	private JTextField tfUserName;
	private JTextField tfGroupName;
	private JComboBox cmbGroupName;

	private JRadioButton jrbGroupNameCustom;
	private JRadioButton jrbGroupNameSelect;

	private JComboBox cmbSecurityModel;
	private JComboBox cmbSecurityLevel;
	private JComboBox cmbAuthProtocol;
	/**
	 * The "Selected User" password fields hold the passwords of the existing user that a new user
	 * is cloned from, not the new user's passwords.
	 */
	private JPasswordField tfClonedAuthPass;
	private JPasswordField tfAuthPass1;
	private JPasswordField tfAuthPass2;
	private JComboBox cmbPrivProtocol;
	private JPasswordField tfClonedPrivPass;
	private JPasswordField tfPrivPass1;
	private JPasswordField tfPrivPass2;

	/**
	 * Local engine ID as text with colons removed and letters uppercased; null when the read
	 * fails, and checkValuesToAdd and checkValuesToDelete refuse to go on while it is null or
	 * empty.
	 */
	private String currentEngineIdString;
	/**
	 * Security name of the SNMPv3 session to this device; it stays null when the session
	 * parameters are not V3, so no row is then marked as the current user.
	 */
	private String currentUserName;
	/**
	 * Maps each security name to its user; it is rebuilt by each fetchValues, and a later row with
	 * the same security name replaces the earlier one.
	 */
	private final Map<String, UserInfo> userMap = new Hashtable<String, UserInfo>();
	/**
	 * Set by userSelected and cleared by fetchValues; checkValuesToAdd needs it non-null, and the
	 * security-level handler uses it to restore the user's protocols.
	 */
	private UserInfo selectedUserInfo;
	/**
	 * Union of the V3 group names found in vacmSecurityToGroupTable and vacmAccessTable, offered
	 * in the group combo box.
	 */
	private final Set<String> groupNameSet = new HashSet<String>();

	public IonCardSnmpUsersUI(MOCard cardMO) {
		super(cardMO);

		initComponents();
	}

	private void initComponents() {
		this.setLayout(new FlowLayout(FlowLayout.LEADING));

		this.add(getMainPanel());
	}

	
	/**
	 * Builds four stacked areas: the user table, four rows of input fields, and the button bar.
	 * tfUserName must exist before any uniformPreferredSize call, because that method copies its
	 * width.
	 */
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		JPanel panUsers = new JPanel();
		panUsers.setLayout(new BoxLayout(panUsers, BoxLayout.Y_AXIS));
		panUsers.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// Starts with zero rows; rows are added only by updateUIValues.
		tableModule = new CustomedTableModel(columnNames, 0);
		table = new JTable(tableModule);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();

		// One renderer instance serves every column, so the current-user highlight covers the
		// whole row.
		UserTableRenderer renderer = new UserTableRenderer();
		for (String eachColName : columnNames) {
			table.getColumn(eachColName).setCellRenderer(renderer);
		}

		// Makes the visible table area nine rows high and 600 pixels wide; longer lists scroll.
		Dimension vps = table.getPreferredScrollableViewportSize();
		vps.height = table.getRowHeight() * 9;
		vps.width = 600;
		table.setPreferredScrollableViewportSize(vps);

		// Ignores intermediate adjusting events, so userSelected runs once per settled selection.
		// It returns early when the selection is cleared, for example while rows are being
		// removed.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				userSelected();
			}
		});

		JScrollPane scrollPanel = new JScrollPane(table);
		panUsers.add(scrollPanel);

		JPanel panInput = Utils.createFixedHeightJPanel();
		panInput.setLayout(new BoxLayout(panInput, BoxLayout.Y_AXIS));
		panInput.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JPanel panRow1 = new JPanel();
		panRow1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panUserName = new BorderedPanel("User Name");
		this.tfUserName = new JTextField(15);
		panUserName.add(this.tfUserName);
		panRow1.add(panUserName);

		JPanel panGroupName = new BorderedPanel("Group Name");
		JPanel panGroupOptions = new JPanel();
		panGroupOptions.setLayout(new FlowLayout(FlowLayout.LEADING));
		jrbGroupNameCustom = new JRadioButton();
		jrbGroupNameSelect = new JRadioButton();
		this.tfGroupName = new JTextField(15);
		this.cmbGroupName = new JComboBox();
		this.cmbGroupName.setPreferredSize(this.tfGroupName.getPreferredSize());
		
		panGroupOptions.add(jrbGroupNameCustom);
		panGroupOptions.add(this.tfGroupName);
		panGroupOptions.add(jrbGroupNameSelect);
		panGroupOptions.add(this.cmbGroupName);
		
		// Both radio listeners do the same thing: clear the typed group, reset the combo to its
		// first entry, and enable only the control whose radio is now selected.
		jrbGroupNameCustom.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tfGroupName.setText("");
				if (cmbGroupName.getItemCount() > 0) {
					cmbGroupName.setSelectedIndex(0);
				}
				tfGroupName.setEnabled(jrbGroupNameCustom.isSelected());
				cmbGroupName.setEnabled(jrbGroupNameSelect.isSelected());
			}
		});
		
		jrbGroupNameSelect.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tfGroupName.setText("");
				if (cmbGroupName.getItemCount() > 0) {
					cmbGroupName.setSelectedIndex(0);
				}
				tfGroupName.setEnabled(jrbGroupNameCustom.isSelected());
				cmbGroupName.setEnabled(jrbGroupNameSelect.isSelected());
			}
		});
		
		// The form starts in typed-group mode. The ButtonGroup keeps exactly one of the two radios
		// selected.
		jrbGroupNameCustom.setSelected(true);
		cmbGroupName.setEnabled(false);
		ButtonGroup btnGrp = new ButtonGroup();
		btnGrp.add(jrbGroupNameCustom);
		btnGrp.add(jrbGroupNameSelect);
		
		panGroupName.add(panGroupOptions);
		panRow1.add(panGroupName);

		JPanel panRow2 = new JPanel();
		panRow2.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panSecurityModel = new BorderedPanel("Security Model");
		cmbSecurityModel = new JComboBox();
		// V3 is the only security model offered, which matches the securityModel that fetchValues
		// gives every user.
		cmbSecurityModel.addItem(SnmpVersionEnum.V3);
		uniformPreferredSize(cmbSecurityModel);
		panSecurityModel.add(cmbSecurityModel);
		panRow2.add(panSecurityModel);

		JPanel panSecurityLevel = new BorderedPanel("Security Level");
		cmbSecurityLevel = new JComboBox();
		// Until a user is selected, only NO_AUTH_NO_PRIV is offered. userSelected later adds the
		// levels up to the selected user's own level.
		cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		// Every ItemEvent has the ITEM_STATE_CHANGED id, so this guard lets both the deselect and
		// the select event of each change through, and the handler runs for each of them.
		cmbSecurityLevel.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent ie) {
				if (ItemEvent.ITEM_STATE_CHANGED != ie.getID()) {
					return;
				}
				itemStateChanged_cmbSecurityLevel();
			}
		});

		uniformPreferredSize(cmbSecurityLevel);

		panSecurityLevel.add(cmbSecurityLevel);
		panRow2.add(panSecurityLevel);

		JPanel panRow3 = new JPanel();
		panRow3.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panAuthProtocol = new BorderedPanel("Authentication Protocol");
		cmbAuthProtocol = new JComboBox();
		// Both protocol combos stay disabled. They only display the protocols taken from the
		// selected user, who is the clone source.
		cmbAuthProtocol.setEnabled(false);
		uniformPreferredSize(cmbAuthProtocol);
		panAuthProtocol.add(cmbAuthProtocol);
		panRow3.add(panAuthProtocol);

		JPanel panAuthPass1 = new BorderedPanel("New Password");
		this.tfAuthPass1 = new JPasswordField(15);
		panAuthPass1.add(this.tfAuthPass1);
		panRow3.add(panAuthPass1);

		JPanel panAuthPass2 = new BorderedPanel("New Password Confirmation");
		this.tfAuthPass2 = new JPasswordField(15);
		panAuthPass2.add(this.tfAuthPass2);
		panRow3.add(panAuthPass2);

		// The selected user's current auth password is needed to clone that user. checkValuesToAdd
		// also uses it to test a login as that user.
		JPanel panOldAuthPass = new BorderedPanel("Selected User Auth Password");
		this.tfClonedAuthPass = new JPasswordField(15);
		panOldAuthPass.add(this.tfClonedAuthPass);
		panRow3.add(panOldAuthPass);

		JPanel panRow4 = new JPanel();
		panRow4.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panPrivProtocol = new BorderedPanel("Privacy  Protocol");
		cmbPrivProtocol = new JComboBox();
		cmbPrivProtocol.setEnabled(false);
		uniformPreferredSize(cmbPrivProtocol);

		panPrivProtocol.add(cmbPrivProtocol);
		panRow4.add(panPrivProtocol);

		JPanel panPrivPass1 = new BorderedPanel("New Password");
		this.tfPrivPass1 = new JPasswordField(15);
		panPrivPass1.add(this.tfPrivPass1);
		panRow4.add(panPrivPass1);

		JPanel panPrivPass2 = new BorderedPanel("New Password Confirmation");
		this.tfPrivPass2 = new JPasswordField(15);
		panPrivPass2.add(this.tfPrivPass2);
		panRow4.add(panPrivPass2);

		JPanel panOldPrivPass = new BorderedPanel("Selected User Priv Password");
		this.tfClonedPrivPass = new JPasswordField(15);
		panOldPrivPass.add(this.tfClonedPrivPass);
		panRow4.add(panOldPrivPass);

		panInput.add(panRow1);
		panInput.add(panRow2);
		panInput.add(panRow3);
		panInput.add(panRow4);

		JPanel panBtn = Utils.createFixedHeightJPanel();
		panBtn.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		// Each button runs its check method on the event thread and stops if it returns false.
		// Otherwise it passes the name of the matching LongTimeAction method to
		// executeLongTimeAction.
		JButton btnAdd = new JButton("Add");
		btnAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToAdd()) {
					return;
				}
				executeLongTimeAction("add");
			}
		});

		JButton btnDelete = new JButton("Delete");
		btnDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDelete()) {
					return;
				}
				executeLongTimeAction("delete");
			}
		});

		JButton btnChangeGroup = new JButton("Change Group");
		btnChangeGroup.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToChangeGroup()) {
					return;
				}
				executeLongTimeAction("changeGroup");
			}
		});

		// btnRefresh and btnHelp are inherited fields and are placed around this panel's three
		// buttons.
		panBtn.add(btnRefresh);
		panBtn.add(btnAdd);
		panBtn.add(btnDelete);
		panBtn.add(btnChangeGroup);
		panBtn.add(btnHelp);

		mainPanel.add(panUsers);
		mainPanel.add(panInput);
		mainPanel.add(panBtn);
		
		return (mainPanel);
	}
	
	/**
	 * Sets the width to the 15-column user-name field's preferred width but keeps the component's
	 * own preferred height, so the input columns line up.
	 */
	private void uniformPreferredSize(JComponent comp) {
		comp.setPreferredSize(new Dimension(this.tfUserName.getPreferredSize().width, comp.getPreferredSize().height));
	}

	/**
	 * Each time the panel becomes visible it calls refresh, so the user list is reloaded on every
	 * showing.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			this.refresh();
		}
	}

	/**
	 * Allows deletion only when the engine ID is known, a row is selected, the row is not
	 * permanent storage and not the logged-in user, and the operator confirms. Each failure shows
	 * its own dialog and returns false.
	 */
	private boolean checkValuesToDelete() {

		if (this.currentEngineIdString == null || this.currentEngineIdString.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The equipment engine ID is not available.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		int selectedRow = table.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select an entry in the table.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		// This reads the row's UserInfo into a local variable that hides the field of the same
		// name.
		UserInfo selectedUserInfo = (UserInfo) table.getValueAt(selectedRow, 0);
		// storage type 4 = permanent
		if (selectedUserInfo.storageType == 4) {
			JOptionPane
					.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Can not delete the \""
							+ selectedUserInfo.userName + "\" because it is permanent.", Utils
							.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
			return false;
		}
		if (selectedUserInfo.isCurrentUser) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Can not delete the current login user.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		// showConfirmDialog returns 0 for YES_OPTION; any other answer, including closing the
		// dialog, cancels.
		int choice = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"Are you sure to delete the selected entry?", "Warning", JOptionPane.YES_NO_OPTION);
		if (0 != choice) {
			return false;
		}

		return true;
	}

	/**
	 * Runs through executeLongTimeAction with a 30-second limit. It reads the selection again
	 * because it runs after checkValuesToDelete has returned.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void delete() {
		int selectedRow = table.getSelectedRow();
		// should never happen
		if (selectedRow == -1) {
			return;
		}
		UserInfo selectedUserInfo = (UserInfo) table.getValueAt(selectedRow, 0);
		if (selectedUserInfo == null) {
			return;
		}

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);
		try {
			// The engine ID text is turned back into bytes, because the user is addressed by
			// engine ID and name on the device.
			byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(this.currentEngineIdString);
			SnmpV3UserTool.getInstance().deleteUser(snmpexe, engineIDBytes, selectedUserInfo.userName);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Delete the entry failed.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		selectedUserInfo = null;

		// Reloading after success also clears the selection and the selected user.
		this.fetchValues();
	}

	/**
	 * A new user is always cloned from the selected row. Checks run in order: engine ID present, a
	 * selected user, a name of 1 to 32 characters after trimming, a name not already used, a typed
	 * group that is not empty, new passwords that pass checkPassword for the chosen level, and
	 * cloned passwords entered where those fields are active. Last it tests that the selected
	 * user's credentials work.
	 */
	private boolean checkValuesToAdd() {
		if (this.currentEngineIdString == null || this.currentEngineIdString.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The equipment engine ID is not available.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0 || this.selectedUserInfo == null) {
			JOptionPane
					.showMessageDialog(SwingUtilities.getWindowAncestor(this),
							"Please select a user on the table. The new created user must be cloned from the selected user.",
							"Error",
							JOptionPane.ERROR_MESSAGE);

			return false;
		}

		// Trimming comes first, so " bob " is stored as "bob" and passes the length check with 3
		// characters; a name of only spaces counts as empty.
		String newUserName = this.tfUserName.getText().trim();
		if (newUserName.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The user name is empty.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if (newUserName.length() > 32) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The length of user name must be between 1 and 32.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Uses case-sensitive equals against the user names from the last fetch, so "Bob" and
		// "bob" both pass.
		for (UserInfo eachUser : this.userMap.values()) {
			if (newUserName.equals(eachUser.userName)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"There is already a same named user!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// In combo mode no group check is made here; add() takes whatever item the combo shows.
		if (this.jrbGroupNameCustom.isSelected() && tfGroupName.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The group name is empty.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel.getSelectedItem();

		// New passwords must be 8 to 64 characters and both entries must pass checkPassword. Auth
		// passwords are checked for AUTH_NO_PRIV and AUTH_PRIV, privacy passwords only for
		// AUTH_PRIV.
		if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel)
				|| SecurityLevelEnum.AUTH_NO_PRIV.equals(securityLevel)) {
			char[] authPass1 = this.tfAuthPass1.getPassword();
			char[] authPass2 = this.tfAuthPass2.getPassword();
			if (!checkPassword("authentication", authPass1, authPass2, 8, 64, false)) {
				return false;
			}
		}

		if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel)) {
			char[] privPass1 = this.tfPrivPass1.getPassword();
			char[] privPass2 = this.tfPrivPass2.getPassword();
			if (!checkPassword("privacy ", privPass1, privPass2, 8, 64, false)) {
				return false;
			}
		}

		// A cloned password is required only when its field is both enabled and editable;
		// userSelected enables a field only when the selected user has that protocol.
		if (this.tfClonedAuthPass.isEnabled() && this.tfClonedAuthPass.isEditable()) {
			char[] clonedAuthPass = this.tfClonedAuthPass.getPassword();
			if (clonedAuthPass == null || clonedAuthPass.length == 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The Selected User Authentication Password is empty, it is necessary to clone the new user.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		if (this.tfClonedPrivPass.isEnabled() && this.tfClonedPrivPass.isEditable()) {
			char[] clonedPrivPass = this.tfClonedPrivPass.getPassword();
			if (clonedPrivPass == null || clonedPrivPass.length == 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"The Selected User Privacy Password is empty, it is necessary to clone the new user.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Any exception in this block is printed and the method still returns true.
		try {
			String newAuthPass = new String(this.tfClonedAuthPass.getPassword());
			String newPrivPass = new String(this.tfClonedPrivPass.getPassword());

			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);
			SnmpConnParam connParam = snmpExe.getConnectionParameter();
			boolean isNewPasswordOfLoginUserButInvalid = false;
			// When the clone source is the logged-in user, the typed passwords are compared with
			// this session's V3 passwords, for each protocol the session uses. A mismatch rejects
			// the add before any login attempt.
			if (this.selectedUserInfo.isCurrentUser && connParam instanceof SnmpConnParamV3) {
				SnmpConnParamV3 connParamV3 = (SnmpConnParamV3) connParam;
				String oldAuthPass = new String(connParamV3.getAuthPassword());
				String oldPrivPass = new String(connParamV3.getPrivPassword());
				if (!AuthProtocolEnum.NO_AUTH.equals(connParamV3.getAuthProtocol())
						&& !newAuthPass.equals(oldAuthPass)) {
					isNewPasswordOfLoginUserButInvalid = true;
				}
				if (!PrivProtocolEnum.NO_PRIV.equals(connParamV3.getPrivProtocol())
						&& !newPrivPass.equals(oldPrivPass)) {
					isNewPasswordOfLoginUserButInvalid = true;
				}
			}

			// Thanks to the short-circuit, checkUserLogin runs only when the session comparison
			// passed. It tries the selected user's engine ID, name, protocols and typed passwords
			// against the device's IP and port.
			if (isNewPasswordOfLoginUserButInvalid
					|| !SnmpV3UserTool.getInstance().checkUserLogin(connParam.getIP(), connParam.getSnmpPort(),
							this.selectedUserInfo.engineIdBytes, this.selectedUserInfo.userName,
							this.selectedUserInfo.authProtocol, new String(this.tfClonedAuthPass.getPassword()),
							this.selectedUserInfo.privProtocol, new String(this.tfClonedPrivPass.getPassword()))) {
				Object[] args = { this.selectedUserInfo.userName, this.selectedUserInfo.groupName };
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Can not create the new user.\nMake sure the selected user \"" + args[0] + "\" has valid password and \n"
								+ "the right privilege to access the group \"" + args[1] + "\".", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Creates the user by cloning the selected row and then sets the chosen security level. Each
	 * outcome ends with fetchValues, so the table always shows the device's state.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void add() {
		String newUserName = this.tfUserName.getText().trim();
		// The group comes from the text field in custom mode or from the combo's current item
		// otherwise. In combo mode an empty combo would make getSelectedItem null.
		String newGroupName = this.jrbGroupNameCustom.isSelected() ? this.tfGroupName.getText().trim() : this.cmbGroupName.getSelectedItem().toString();

		SnmpVersionEnum securityModel = (SnmpVersionEnum) this.cmbSecurityModel.getSelectedItem();
		SecurityLevelEnum securityLevel = (SecurityLevelEnum) this.cmbSecurityLevel.getSelectedItem();
		// The level decides the protocols: NO_AUTH_NO_PRIV forces NO_AUTH, and privacy is taken
		// from the combo only at AUTH_PRIV. For example, AUTH_NO_PRIV uses the combo's auth
		// protocol and NO_PRIV.
		AuthProtocolEnum authProtocol = SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(securityLevel) ? AuthProtocolEnum.NO_AUTH
				: (AuthProtocolEnum) this.cmbAuthProtocol.getSelectedItem();
		PrivProtocolEnum privProtocol = SecurityLevelEnum.AUTH_PRIV.equals(securityLevel) ? (PrivProtocolEnum) this.cmbPrivProtocol
				.getSelectedItem() : PrivProtocolEnum.NO_PRIV;
		char[] authPass1 = this.tfAuthPass1.getPassword();
		char[] privPass1 = this.tfPrivPass1.getPassword();

		// Passwords that the chosen level does not use are replaced by a fixed placeholder string
		// instead of the empty field contents.
		String newAuthPass = SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(securityLevel) ? "********"
				: new String(authPass1);
		String newPrivPass = SecurityLevelEnum.AUTH_PRIV.equals(securityLevel) ? new String(privPass1)
				: "********";

		byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(this.currentEngineIdString);
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);

		UserInfo userInfo = (UserInfo) table.getValueAt(table.getSelectedRow(), 0);
		String clonedUserName = userInfo.userName;
		// The cloned passwords are read only when their fields are editable; otherwise the same
		// placeholder is sent.
		String clonedAuthPass = this.tfClonedAuthPass.isEditable() ? new String(this.tfClonedAuthPass
				.getPassword()) : "********";
		String clonedPrivPass = this.tfClonedPrivPass.isEditable() ? new String(this.tfClonedPrivPass
				.getPassword()) : "********";

		// addUser receives the clone source's protocols from its UserInfo, not the protocols
		// chosen in the form; the chosen level is applied in the next step.
		try {
			SnmpV3UserTool.getInstance().addUser(snmpexe, newGroupName, engineIDBytes, clonedUserName,
					newUserName, userInfo.authProtocol, userInfo.privProtocol, clonedAuthPass, newAuthPass,
					clonedPrivPass, newPrivPass);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// row status 6 = destroy the partially created row
				String newIndex = encodeUserIndex(newUserName, engineIDBytes);
				snmpexe.setTableCell(MibTableDef.usmUserStatus, Integer.valueOf(6),
						newIndex);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			this.fetchValues();
			return;
		}

		// This step runs only after the clone succeeded. If it fails, the new user stays on the
		// device and the reload shows it.
		try {
			SnmpV3UserTool.getInstance().changeSecurityLevel(snmpexe, newUserName, engineIDBytes,
					securityLevel);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Failed to update the security level for the new user!", "Error",
					JOptionPane.ERROR_MESSAGE);
			this.fetchValues();
			return;
		}

		this.fetchValues();
		return;
	}

	/**
	 * Rejects the change when no row is selected, the row is the logged-in user, the new group is
	 * empty, or it equals the current group. In that last case it returns false with no dialog.
	 */
	private boolean checkValuesToChangeGroup() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select an entry in the table.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		UserInfo selectedUserInfo = (UserInfo) table.getValueAt(selectedRow, 0);
		if (selectedUserInfo == null) {
			return false;
		}

		if (selectedUserInfo.isCurrentUser) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Can not change the group of current login user.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// This uses the same group source as add(): text in custom mode, the combo item in select
		// mode.
		String newGroupName = this.jrbGroupNameCustom.isSelected() ? this.tfGroupName.getText().trim() : this.cmbGroupName.getSelectedItem().toString();
		if (newGroupName == null || newGroupName.trim().length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The group name is empty.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// The comparison is case-sensitive, and a user whose groupName is null always counts as a
		// change.
		String oldGroupName = selectedUserInfo.groupName;
		if (newGroupName.equals(oldGroupName)) {
			// same group name, nothing to do
			return false;
		}

		return true;
	}

	/**
	 * Passes both the old and the new group names to changeUserGroup, so the UserInfo's groupName
	 * from the last fetch must still match the device.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void changeGroup() {
		int selectedRow = table.getSelectedRow();
		// should never happen
		if (selectedRow == -1) {
			return;
		}
		UserInfo selectedUserInfo = (UserInfo) table.getValueAt(selectedRow, 0);
		if (selectedUserInfo == null) {
			return;
		}

		String newGroupName = this.jrbGroupNameCustom.isSelected() ? this.tfGroupName.getText().trim() : this.cmbGroupName.getSelectedItem().toString(); 

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);

		try {
			SnmpV3UserTool.getInstance().changeUserGroup(snmpexe, selectedUserInfo.userName,
					selectedUserInfo.groupName, newGroupName);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Change the group failed.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		this.fetchValues();
	}

	/**
	 * Every password field is cleared first, so typed passwords never carry over between levels.
	 * Then the new-password fields are enabled to match the level, and the protocol combos are set
	 * from the selected user where the level allows.
	 */
	private void itemStateChanged_cmbSecurityLevel() {
		this.tfAuthPass1.setText("");
		this.tfPrivPass1.setText("");
		this.tfAuthPass2.setText("");
		this.tfPrivPass2.setText("");
		this.tfClonedAuthPass.setText("");
		this.tfClonedPrivPass.setText("");

		// At NO_AUTH_NO_PRIV the protocol combos show NO_AUTH and NO_PRIV. Those items exist only
		// once userSelected or clearUIValues has filled the combos.
		if (SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(this.cmbSecurityLevel.getSelectedItem())) {
			this.tfAuthPass1.setEnabled(false);
			this.tfPrivPass1.setEnabled(false);
			this.tfAuthPass2.setEnabled(false);
			this.tfPrivPass2.setEnabled(false);
			this.cmbAuthProtocol.setSelectedItem(AuthProtocolEnum.NO_AUTH);
			this.cmbPrivProtocol.setSelectedItem(PrivProtocolEnum.NO_PRIV);
		} else if (SecurityLevelEnum.AUTH_NO_PRIV.equals(this.cmbSecurityLevel.getSelectedItem())) {
			this.tfAuthPass1.setEnabled(true);
			this.tfAuthPass2.setEnabled(true);
			this.tfPrivPass1.setEnabled(false);
			this.tfPrivPass2.setEnabled(false);

			// Without a selected user the auth combo keeps its current item, but privacy is still
			// forced to NO_PRIV.
			if (this.selectedUserInfo != null) {
				this.cmbAuthProtocol.setSelectedItem(this.selectedUserInfo.authProtocol);
			}
			this.cmbPrivProtocol.setSelectedItem(PrivProtocolEnum.NO_PRIV);
		} else if (SecurityLevelEnum.AUTH_PRIV.equals(this.cmbSecurityLevel.getSelectedItem())) {
			this.tfAuthPass1.setEnabled(true);
			this.tfAuthPass2.setEnabled(true);
			this.tfPrivPass1.setEnabled(true);
			this.tfPrivPass2.setEnabled(true);

			if (this.selectedUserInfo != null) {
				this.cmbAuthProtocol.setSelectedItem(this.selectedUserInfo.authProtocol);
				this.cmbPrivProtocol.setSelectedItem(this.selectedUserInfo.privProtocol);
			}
		}
	}

	/**
	 * Loads the selected row into the form: the name, the user's group, the cloned-password fields
	 * for the protocols it has, and the security levels up to its own. The last step rebuilds the
	 * level and protocol combos.
	 */
	private void userSelected() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		// clearUIValues still sees the previously selected user here, because the field is
		// replaced only on the next line.
		this.clearUIValues();

		// The cell value in column 0 is the UserInfo object; userSelected keeps it as the clone
		// source for add().
		this.selectedUserInfo = (UserInfo) table.getValueAt(selectedRow, 0);
		if (this.selectedUserInfo == null) {
			return;
		}

		this.tfUserName.setText(this.selectedUserInfo.userName);

		// These selections are made before the combos are rebuilt below. After the rebuild, each
		// combo holds the first item added to it, because an empty DefaultComboBoxModel selects
		// the first element added.
		cmbSecurityLevel.setSelectedItem(selectedUserInfo.getSecurityLevel());
		cmbAuthProtocol.setSelectedItem(selectedUserInfo.authProtocol);
		cmbPrivProtocol.setSelectedItem(selectedUserInfo.privProtocol);

		// The cloned-password field is enabled only for a user with a real auth protocol, which
		// makes checkValuesToAdd require that password.
		if (this.selectedUserInfo.authProtocol != null
				&& !this.selectedUserInfo.authProtocol.equals(AuthProtocolEnum.NO_AUTH)) {
			this.tfClonedAuthPass.setEnabled(true);
			this.tfClonedAuthPass.setText("");
		}

		if (this.selectedUserInfo.privProtocol != null
				&& !this.selectedUserInfo.privProtocol.equals(PrivProtocolEnum.NO_PRIV)) {
			this.tfClonedPrivPass.setEnabled(true);
			this.tfClonedPrivPass.setText("");
		}

		// The combo is refilled from groupNameSet. If the user's group is in the set it is
		// selected; otherwise custom mode is used and the group name is put in the text field.
		this.cmbGroupName.removeAllItems();
		String matchedGroup = null;
		for (String eachGroupName : this.groupNameSet) {
			cmbGroupName.addItem(eachGroupName);
			if (eachGroupName.equals(this.selectedUserInfo.groupName)) {
				matchedGroup = eachGroupName;
			}
		}
		if(matchedGroup == null){
			this.jrbGroupNameCustom.setSelected(true);
			this.cmbGroupName.setEnabled(false);
			this.tfGroupName.setText(this.selectedUserInfo.groupName);
			this.tfGroupName.setEnabled(true);
		}else{
			this.jrbGroupNameSelect.setSelected(true);
			this.cmbGroupName.setSelectedItem(matchedGroup);
			this.cmbGroupName.setEnabled(true);
			this.tfGroupName.setEnabled(false);
		}

		// The level choices stop at the selected user's own level: an AUTH_PRIV user offers three
		// levels, AUTH_NO_PRIV offers two, and NO_AUTH_NO_PRIV offers one. Filling the emptied
		// combo fires the item listener, which clears the password fields.
		try {
			cmbSecurityLevel.removeAllItems();
			if (SecurityLevelEnum.AUTH_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
			} else if (SecurityLevelEnum.AUTH_NO_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
			} else if (SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
			}

			// Each protocol combo holds the user's protocol first, when it is not null, followed
			// by the "none" value. The combos stay disabled, so these are the only values the
			// level handler can select.
			cmbAuthProtocol.removeAllItems();
			cmbPrivProtocol.removeAllItems();
			cmbAuthProtocol.setEnabled(false);
			if (this.selectedUserInfo.authProtocol != null) {
				cmbAuthProtocol.addItem(this.selectedUserInfo.authProtocol);
			}
			cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
			cmbPrivProtocol.setEnabled(false);
			if (this.selectedUserInfo.privProtocol != null) {
				cmbPrivProtocol.addItem(this.selectedUserInfo.privProtocol);
			}
			cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Resets the input fields and disables every password field. When a user is still selected, it
	 * fills the level and protocol combos with that user's choices; otherwise they are left empty.
	 */
	private void clearUIValues() {
		this.tfUserName.setText("");
		
		jrbGroupNameCustom.setSelected(true);
		this.tfGroupName.setText("");
		this.cmbGroupName.removeAllItems();

		this.tfClonedAuthPass.setText("");
		this.tfClonedAuthPass.setEnabled(false);
		this.tfAuthPass1.setText("");
		this.tfAuthPass1.setEnabled(false);
		this.tfAuthPass2.setText("");
		this.tfAuthPass2.setEnabled(false);

		this.tfClonedPrivPass.setText("");
		this.tfClonedPrivPass.setEnabled(false);
		this.tfPrivPass1.setText("");
		this.tfPrivPass1.setEnabled(false);
		this.tfPrivPass2.setText("");
		this.tfPrivPass2.setEnabled(false);

		// This selection is followed at once by removeAllItems below, so the final level is
		// decided by the combo rebuild.
		cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);

		// With no selected user, the three combos stay empty; the level handler then finds no
		// match and leaves the password fields as they are.
		try {
			cmbSecurityLevel.removeAllItems();
			cmbAuthProtocol.removeAllItems();
			cmbPrivProtocol.removeAllItems();

			if (this.selectedUserInfo != null) {
				if (SecurityLevelEnum.AUTH_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
					cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
					cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
					cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
				} else if (SecurityLevelEnum.AUTH_NO_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
					cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
					cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
				} else if (SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(this.selectedUserInfo.getSecurityLevel())) {
					cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
				}

				cmbAuthProtocol.setEnabled(false);
				// Unlike userSelected, this adds the protocols without a null check.
				cmbAuthProtocol.addItem(this.selectedUserInfo.authProtocol);
				cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
				cmbPrivProtocol.setEnabled(false);
				cmbPrivProtocol.addItem(this.selectedUserInfo.privProtocol);
				cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Resets the cached state and reads everything from the device. Each of the four steps has its
	 * own try block, so a failed step prints its error and later steps still run. A failure while
	 * reading users leaves userMap empty.
	 */
	@Override
	protected void fetchValues() {
		// Clearing the selected user here means a later updateUIValues does not reselect a row.
		this.currentEngineIdString = null;
		this.currentUserName = null;
		this.selectedUserInfo = null;
		table.clearSelection();
		this.userMap.clear();
		this.groupNameSet.clear();

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);
		try {
			JavaValue currentEngineIDValue = snmpexe
					.getScalar(MibScalarDef.ionDevSysSnmpLocalEngineID);
			// Strips colons and uppercases, so the text matches the uppercased engineID2Text used
			// below and the format given to engineID2Bytes in add() and delete().
			this.currentEngineIdString = currentEngineIDValue.toString().replaceAll(":", "").toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The session's security name is taken from the TopologyManager connection parameters, not
		// from the executor used for the reads.
		try {
			SnmpConnParam connParam = TopologyManager.getInstance().getSnmpConnParam(this.IP);
			if((connParam instanceof SnmpConnParamV3)){
				this.currentUserName = ((SnmpConnParamV3) connParam).getSecurityName();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// initiate all users, put into this.userMap
		try {
			// The order of this list fixes each value's position in rowList below: 0 security
			// name, 2 auth protocol, 5 privacy protocol, 9 storage type. Adding or removing a
			// column shifts those positions.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.usmUserSecurityName);
			tableColumns.add(MibTableDef.usmUserCloneFrom);
			tableColumns.add(MibTableDef.usmUserAuthProtocol);
			tableColumns.add(MibTableDef.usmUserAuthKeyChange);
			tableColumns.add(MibTableDef.usmUserOwnAuthKeyChange);
			tableColumns.add(MibTableDef.usmUserPrivProtocol);
			tableColumns.add(MibTableDef.usmUserPrivKeyChange);
			tableColumns.add(MibTableDef.usmUserOwnPrivKeyChange);
			tableColumns.add(MibTableDef.usmUserPublic);
			tableColumns.add(MibTableDef.usmUserStorageType);
			tableColumns.add(MibTableDef.usmUserStatus);
			Map<String, List<JavaValue>> userdatamap = snmpexe.getTableRows(tableColumns, null);
			for (String eachIndex : userdatamap.keySet()) {
				List<JavaValue> rowList = userdatamap.get(eachIndex);

				// The row index holds the engine ID bytes and the user name. Rows for other engine
				// IDs are skipped, but when the local engine ID could not be read, every row is
				// kept.
				Object[] indexInfo = decodeUserInfoFromIndex(eachIndex);
				byte[] eachEngineIdBytes = (byte[]) indexInfo[0];
				String eachEngineIdString = EngineIDUtil.engineID2Text(eachEngineIdBytes)
						.toUpperCase();
				if (this.currentEngineIdString != null
						&& !this.currentEngineIdString.equalsIgnoreCase(eachEngineIdString)) {
					continue;
				}

				String userName = (String) indexInfo[1];

				// The map key and UserInfo.userName come from the securityName column, while the
				// current-user test below uses the user name decoded from the index.
				String securityName = rowList.get(0).toString();
				/*
				 * cloneFrom ignored
				 */
				AuthProtocolEnum authProtocol = AuthProtocolEnum.getByOid(rowList.get(2).toString());
				/*
				 * authKeyChange ignored
				 */
				/*
				 * authOwnKeyChange ignored
				 */
				PrivProtocolEnum privProtocol = PrivProtocolEnum.getByOid(rowList.get(5).toString());
				/*
				 * privKeyChange ignored
				 */
				/*
				 * privOwnKeyChange ignored
				 */
				/*
				 * public ignored
				 */
				int storageType = rowList.get(9).toInt();
				// skip permanent users
				if (storageType == 4) {
					continue;
				}
				/*
				 * status ignored
				 */

				final UserInfo userInfo = new UserInfo(securityName, eachEngineIdBytes);
				userInfo.authProtocol = authProtocol;
				userInfo.privProtocol = privProtocol;
				userInfo.snmpIndex = eachIndex;
				userInfo.securityModel = SnmpVersionEnum.V3;
				userInfo.storageType = storageType;
				// A row is marked as the current user only when its index name equals the
				// session's security name. With a null currentUserName, no row is marked.
				userInfo.isCurrentUser = userName.equals(this.currentUserName) ? true : false;

				// Permanent rows were skipped above, so only users that the delete check allows
				// can reach the map.
				userMap.put(securityName, userInfo);
			}
		} catch (Exception e) {
			this.userMap.clear();
			e.printStackTrace();
		}

		// populate all group names from vacmSecurityToGroupTable table
		try {
			// Each index in vacmSecurityToGroupTable holds a security model and a length-prefixed
			// security name. Only V3 rows for users already in userMap give a group; users without
			// such a row keep a null groupName.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.vacmGroupName);

			Map<String, List<JavaValue>> groupmap = snmpexe.getTableRows(tableColumns, null);
			for (String eachIndex : groupmap.keySet()) {
				Object[] indexInfo = decodeGroupInfo_vacmSecurityToGroupTable_Index(eachIndex);
				SnmpVersionEnum securityModel = (SnmpVersionEnum) indexInfo[0];
				if (!SnmpVersionEnum.V3.equals(securityModel)) {
					continue;
				}
				String securityName = (String) indexInfo[1];
				// This lookup only finds users because the usmUser step above filled userMap
				// first.
				UserInfo userInfo = this.userMap.get(securityName);
				if (userInfo == null) {
					continue;
				}

				List<JavaValue> rowList = groupmap.get(eachIndex);
				String groupName = rowList.get(0).toString();
				userInfo.groupName = groupName;

				groupNameSet.add(groupName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// populate all group names from vacmAccessTable
		try {
			// vacmAccessTable adds group names that may have no members yet. Those groups appear
			// only in the combo and are never assigned to a user here.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.vacmAccessReadViewName);

			Map<String, List<JavaValue>> groupmap = snmpexe.getTableRows(tableColumns, null);
			for (String eachIndex : groupmap.keySet()) {
				// The decoded array holds the group name at 0, a placeholder at 1, the security
				// model at 2 and the level at 3.
				Object[] indexInfo = decodeGroupInfo_vacmAccessTable_Index(eachIndex);
				
				SnmpVersionEnum securityModel = (SnmpVersionEnum) indexInfo[2];
				if (!SnmpVersionEnum.V3.equals(securityModel)) {
					continue;
				}
				String groupName = indexInfo[0].toString();
				groupNameSet.add(groupName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the table and group combo from userMap and groupNameSet. It does no SNMP, so it
	 * shows whatever the last fetchValues stored.
	 */
	@Override
	public void updateUIValues() {
		this.clearUIValues();

		// Each removal can fire selection events; userSelected returns early when nothing is
		// selected.
		while (tableModule.getRowCount() > 0) {
			tableModule.removeRow(0);
		}

		// clearUIValues has just emptied the combo, so this refill does not create duplicates.
		for (String eachGroupName : this.groupNameSet) {
			cmbGroupName.addItem(eachGroupName);
		}

		// Rows follow the iteration order of the Hashtable, not alphabetical order.
		for (String eachSecurityName : this.userMap.keySet()) {
			final UserInfo userInfo = this.userMap.get(eachSecurityName);
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(userInfo);
			rowVec.add(userInfo.groupName);
			rowVec.add(userInfo.securityModel);
			// The level column stores a display string, while the other columns store enum or
			// UserInfo objects.
			rowVec.add(userInfo.getSecurityLevel().getDisplay());
			rowVec.add(userInfo.authProtocol);
			rowVec.add(userInfo.privProtocol);

			tableModule.addRow(rowVec);
		}
		
		// Ends in combo mode even if the combo is empty; in that case add and changeGroup would
		// need the custom mode.
		this.jrbGroupNameSelect.setSelected(true);
		this.tfGroupName.setEnabled(false);
		this.cmbGroupName.setEnabled(true);
		
		// Reselection happens only when selectedUserInfo is non-null, which is not the case right
		// after fetchValues.
		if (this.selectedUserInfo != null) {
			// user name is in the first column
			selectTableRow(table, 0, this.selectedUserInfo.userName);
		}
	}


	/**
	 * Reads a security model value and then a length-prefixed name. For example, ints [m, 2, 65,
	 * 66] give getByValue(m) and the name "AB".
	 */
	private Object[] decodeGroupInfo_vacmSecurityToGroupTable_Index(String index) {
		int[] values = SnmpConfigUtils.convertIndexToInts(index);
		SnmpVersionEnum securityModel = SnmpVersionEnum.getByValue(values[0]);
		int nameLen = values[1];
		byte[] nameBytes = new byte[nameLen];
		for (int i = 0; i < nameLen; i++) {
			// Masking keeps the low 8 bits, so each index int becomes one byte of the name.
			nameBytes[i] = (byte) (values[2 + i] & 0xFF);
		}

		// The bytes are decoded with the platform default charset.
		String securityName = new String(nameBytes);

		return new Object[] { securityModel, securityName };
	}

	/**
	 * Reads a length-prefixed group name from the start and takes the security model and level
	 * from the last two ints. For example, [2, 65, 66, 0, m, l] gives "AB", model getByValue(m)
	 * and level getByValue(l); ints between the name and the last two are not read.
	 */
	private Object[] decodeGroupInfo_vacmAccessTable_Index(String index) {
		int[] values = SnmpConfigUtils.convertIndexToInts(index);

		int nameLen = values[0];
		byte[] nameBytes = new byte[nameLen];
		for (int i = 0; i < nameLen; i++) {
			nameBytes[i] = (byte) (values[i + 1] & 0xFF);
		}

		String groupName = new String(nameBytes);
		int contextPrefix = 0;// reserve

		int securityModelValue = values[values.length - 2];
		SnmpVersionEnum securityModel = SnmpVersionEnum.getByValue(securityModelValue);

		int securityLevelValue = values[values.length - 1];
		SecurityLevelEnum securityLevel = SecurityLevelEnum.getByValue(securityLevelValue);

		return new Object[] { groupName, contextPrefix, securityModel, securityLevel };
	}

	/**
	 * Paints the logged-in user's row yellow and every other row with the renderer's starting
	 * background. A selected row always uses the list selection color.
	 */
	private class UserTableRenderer extends DefaultTableCellRenderer {
		private Color HIGH_LIGHT_BG_COLOR = new Color(255, 255, 100);
		private Color ORIGINAL_BG_COLOR = this.getBackground();
		/**
		 * Takes the selection color from a fresh JList so selected rows match the look-and-feel's
		 * list selection.
		 */
		private Color SELECTION_BG_COLOR = (new JList()).getSelectionBackground();

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {

			JComponent comp = (JComponent) super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);

			// Colors are set on every call because one renderer component is reused for all cells.
			// Leaving the background unset would carry the previous cell's color.
			Object firstCell = table.getValueAt(row, 0);
			if (firstCell != null && firstCell instanceof UserInfo) {
				UserInfo userInfo = (UserInfo) firstCell;
				if (userInfo.isCurrentUser) {
					comp.setBackground(isSelected ? SELECTION_BG_COLOR : HIGH_LIGHT_BG_COLOR);
				} else {
					comp.setBackground(isSelected ? SELECTION_BG_COLOR : ORIGINAL_BG_COLOR);
				}
			}

			return comp;
		}
	}

	/**
	 * Plain holder for one usmUser row plus its group; fetchValues fills it and the form and table
	 * read it.
	 */
	private class UserInfo {
		private String userName;
		private String groupName;
		private byte[] engineIdBytes;
		private SnmpVersionEnum securityModel;
		private AuthProtocolEnum authProtocol;
		private PrivProtocolEnum privProtocol;
		private int storageType;
		private String snmpIndex;
		private boolean isCurrentUser;

		private UserInfo(String userName, byte[] engineIdBytes) {
			this.engineIdBytes = engineIdBytes;
			this.userName = userName;
		}

		/**
		 * Derives the level from the protocols, treating null like "none". For example, a real
		 * auth protocol with NO_PRIV gives AUTH_NO_PRIV, and a privacy protocol without auth gives
		 * NO_AUTH_NO_PRIV.
		 */
		protected SecurityLevelEnum getSecurityLevel() {

			boolean hasAuth = this.authProtocol != null && !AuthProtocolEnum.NO_AUTH.equals(this.authProtocol);
			boolean hasPriv = this.privProtocol != null && !PrivProtocolEnum.NO_PRIV.equals(this.privProtocol);

			if (hasAuth) {
				return hasPriv ? SecurityLevelEnum.AUTH_PRIV : SecurityLevelEnum.AUTH_NO_PRIV;
			}

			return SecurityLevelEnum.NO_AUTH_NO_PRIV;
		}

		/**
		 * The table shows this value in the first column, and updateUIValues passes the user name
		 * to selectTableRow to find the row again.
		 */
		public String toString() {
			return this.userName == null ? "" : this.userName;
		}
	}
}
