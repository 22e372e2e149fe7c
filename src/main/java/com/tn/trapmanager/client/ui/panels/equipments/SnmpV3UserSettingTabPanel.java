/*
 * Lists SNMP USM users from the client service's trap user manager in a five-column table and lets
 * the operator add or delete them. Combo-box listeners chain together: the version choice resets
 * trap type and security level, the trap type sets the engine ID field, and the security level
 * rebuilds the protocol and password controls. Selecting a row copies it back into the form. Add
 * validates, sends a UsmUserInfo, reloads the table and reselects the new row; Delete removes the
 * selected row by engine ID and name and reloads. Service failures are printed to standard error
 * and never shown in a dialog.
 */
package com.tn.trapmanager.client.ui.panels.equipments;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.datastruct.UsmUserInfo;
import com.tn.trapmanager.common.enums.TrapInformEnum;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class SnmpV3UserSettingTabPanel extends WorkingPanel {

	/**
	 * toTableRow relies on this column order, as do the column indices 0 to 4 read in
	 * _tableSelected, doAdd and doDelete; reordering one means updating all.
	 */
	private static final String[] columnNamesRemoteUser = { "Security Name", "Engine ID",
		"Security Level", "Auth Protocol","Private Protocol"};
	private DefaultTableModel tableModel;

	private TnTable table;
	private TnTextField tfSecurityName;
	
	/**
	 * Not placed in any panel here; its selection, set to V3 in init, drives the enabling in
	 * _trapVersionChanged and the V3-only paths in checkValuesToAdd and doAdd.
	 */
	private TnComboBox cmbTrapVersion;
	private TnComboBox cmbTrapType;
	
	private TnTextField tfEngineIDInput;
    private TnBorderedPanel panEngineIDInput;
    
	private TnComboBox cmbSecurityModel;
	private TnComboBox cmbSecurityLevel;
	private TnComboBox cmbAuthProtocol;
	private JPasswordField tfAuthPassword1;
	private TnComboBox cmbPrivProtocol;
	private JPasswordField tfPrivPassword1;
    
	private TnButton btnRefresh;
	private TnButton btnAdd;
	private TnButton btnDelete;
	
    public SnmpV3UserSettingTabPanel() {
        super("User Setting");
        init();
    }
    
    private void init() {
        JPanel pan1 = new JPanel(new BorderLayout());
        pan1.add(createTablePanel(), BorderLayout.NORTH);
        
        JPanel pan2 = new JPanel(new BorderLayout());
        pan2.add(pan1, BorderLayout.NORTH);
        pan2.add(createConfigPanel(), BorderLayout.CENTER);
        
        // Must follow createConfigPanel, which creates this combo and its listener. The listener
        // runs _trapVersionChanged only if V3 was not already the initial selection, since
        // reselecting the current item fires no event.
        cmbTrapVersion.setSelectedItem(SnmpVersionEnum.V3);
        
        setLayout(new BorderLayout());
        add(pan2, BorderLayout.CENTER);
        
    }
    
    private JPanel createTablePanel() {
		tableModel = new DefaultTableModel(columnNamesRemoteUser, 0);
		table = new TnTable(tableModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, the columns keep the preferred widths that JTableUtil sets in
		// doRefresh, and the scroll pane scrolls sideways instead of squeezing them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		table.clearSelection();

		Dimension vps = table.getPreferredScrollableViewportSize();
		// The viewport shows five rows: with a row height of 16 it is 80 pixels tall, and it is
		// 400 pixels wide.
		vps.height = table.getRowHeight() * 5;
		vps.width = 400;
		table.setPreferredScrollableViewportSize(vps);

		// Fires on every selection change, including clearing the selection; _tableSelected
		// ignores a row index below 0.
		table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						_tableSelected();
					}
				});

		JScrollPane scrollPanel = new JScrollPane(table);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(scrollPanel, BorderLayout.CENTER);
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		return panel;
	}
    
	private JPanel createConfigPanel() {
		cmbTrapVersion = new TnComboBox<SnmpVersionEnum>(SnmpVersionEnum.values());
		cmbTrapVersion.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				// Item listeners also receive DESELECTED for the old item, so filtering on
				// SELECTED runs the handler once per change.
				if (ItemEvent.SELECTED != event.getStateChange()) {
					return;
				}

				_trapVersionChanged();
			}
		});

		cmbTrapType = new TnComboBox<TrapInformEnum>();
		cmbTrapType.addItem(TrapInformEnum.trap);
		cmbTrapType.addItem(TrapInformEnum.inform);
		cmbTrapType.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (ItemEvent.SELECTED != event.getStateChange()) {
					return;
				}

				_trapTypeChanged();
			}
		});

		tfEngineIDInput = new TnTextField();
		
		tfSecurityName = new TnTextField();
		
		// Only V3 is offered; doAdd stores this value as the user's security model.
		cmbSecurityModel = new TnComboBox<SnmpVersionEnum>();
		cmbSecurityModel.addItem(SnmpVersionEnum.V3);

		cmbSecurityLevel = new TnComboBox<SecurityLevelEnum>();
		cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
		cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
		// Selected before the listener is attached, so no handler runs here; the protocol and
		// password controls below are set up by hand in the matching no-auth, no-priv state.
		cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		cmbSecurityLevel.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (ItemEvent.SELECTED != event.getStateChange()) {
					return;
				}

				_securityLevelChanged();
			}
		});

		cmbAuthProtocol = new TnComboBox<AuthProtocolEnum>();
		cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
		cmbAuthProtocol.setSelectedItem(AuthProtocolEnum.NO_AUTH);
		cmbAuthProtocol.setEnabled(false);

		int lenAuthPass = 15;
		tfAuthPassword1 = new JPasswordField(lenAuthPass);
		tfAuthPassword1.setEnabled(false);

		cmbPrivProtocol = new TnComboBox<PrivProtocolEnum>();
		cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
		cmbPrivProtocol.setSelectedItem(PrivProtocolEnum.NO_PRIV);
		cmbPrivProtocol.setEnabled(false);

		int lenPrivPass = 15;
		tfPrivPassword1 = new JPasswordField(lenPrivPass);
		tfPrivPassword1.setEnabled(false);

		JPanel panConfig = new JPanel(new BorderLayout());

		// panel - input ////////////////////////////////////////////
		JPanel panInput = new JPanel();

		// Each row restarts at column 0, puts bordered fields at iCol and iCol + 1 and calls
		// addRemainderToGridBagLayout at iCol + 2; the security-name row holds only one field.
		int iRow = 0;
		int iCol = 0;

		addInputToGridBagLayout(panInput, new TnBorderedPanel("Security Name", tfSecurityName),
				iCol, iRow);
		iRow++;
		iCol = 0;
		
		addInputToGridBagLayout(panInput, new TnBorderedPanel("Trap Type", cmbTrapType),
		        iCol, iRow);

        panEngineIDInput = new TnBorderedPanel("Engine ID", tfEngineIDInput);	
        addInputToGridBagLayout(panInput, panEngineIDInput, iCol + 1, iRow);
        addRemainderToGridBagLayout(panInput, iCol + 2, iRow);
        iRow++;
        iCol = 0;
		
		addInputToGridBagLayout(panInput, new TnBorderedPanel("Security Model", cmbSecurityModel),
				iCol, iRow);

		addInputToGridBagLayout(panInput, new TnBorderedPanel("Security Level", cmbSecurityLevel),
				iCol + 1, iRow);
		addRemainderToGridBagLayout(panInput, iCol + 2, iRow);
		iRow++;
		iCol = 0;
		
		addInputToGridBagLayout(panInput, new TnBorderedPanel("Auth Protocol", cmbAuthProtocol),
				iCol, iRow);

		addInputToGridBagLayout(panInput, new TnBorderedPanel("Auth Password", tfAuthPassword1),
				iCol + 1, iRow);
		addRemainderToGridBagLayout(panInput, iCol + 2, iRow);
		iRow++;
		iCol = 0;

		addInputToGridBagLayout(panInput, new TnBorderedPanel("Privacy Protocol", cmbPrivProtocol),
				iCol, iRow);
		
		addInputToGridBagLayout(panInput, new TnBorderedPanel("Privacy Password", tfPrivPassword1),
				iCol + 1, iRow);
		addRemainderToGridBagLayout(panInput, iCol + 2, iRow);

		panConfig.add(panInput, BorderLayout.CENTER);
		// end of panel - input ///////////////////////////////////

		// panel - button /////////////////////////////////////////
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));

		btnRefresh = new TnButton("Refresh");
		btnRefresh.setMnemonic('R');
		btnRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doRefresh();
			}
		});
		panButton.add(btnRefresh);

		btnAdd = new TnButton("Add");
		btnAdd.setMnemonic('A');
		btnAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doAdd();
            }
        });
		panButton.add(btnAdd);
		
		btnDelete = new TnButton("Delete");
		btnDelete.setMnemonic('D');
		btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        });
		panButton.add(btnDelete);

		panConfig.add(panButton, BorderLayout.SOUTH);
		// end of panel - button
		// ///////////////////////////////////

		JPanel panReturned = new JPanel(new BorderLayout());
		panReturned.add(panConfig, BorderLayout.NORTH);
		// The empty centre panel takes the leftover height, so the config panel above stays at its
		// preferred height at the top.
		panReturned.add(new JPanel(), BorderLayout.CENTER);

		return panReturned;
	}
	
	/**
	 * The handlers are also called directly because setSelectedItem on the item already selected
	 * fires no event, and the dependent controls must still be reset. If the item did change, they
	 * run twice and only repeat the same reset. Non-V3 versions disable every V3 control but leave
	 * their contents unchanged.
	 */
	private void _trapVersionChanged() {
		SnmpVersionEnum trapVer = (SnmpVersionEnum) cmbTrapVersion.getSelectedItem();
		
		switch (trapVer) {
		    case V3:
		        cmbTrapType.setEnabled(true);
		        cmbTrapType.setSelectedItem(TrapInformEnum.trap);
		        _trapTypeChanged();
		        cmbSecurityLevel.setEnabled(true);
		        cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		        _securityLevelChanged();
		        break;
		    default:
		        cmbTrapType.setEnabled(false);
		        cmbTrapType.setSelectedItem(TrapInformEnum.trap);
	            tfEngineIDInput.setEnabled(false);
		        cmbSecurityModel.setEnabled(false);
		        cmbSecurityLevel.setEnabled(false);
		        cmbAuthProtocol.setEnabled(false);
		        tfAuthPassword1.setEnabled(false);
		        cmbPrivProtocol.setEnabled(false);
		        tfPrivPassword1.setEnabled(false);		        
		        break;
		}
	}
	
	/**
	 * Trap users get an editable, cleared engine ID field, while inform users are fixed to the
	 * local engine ID from the trap server manager. The engine ID is fetched before the switch, so
	 * if that call throws, neither branch runs and the error is only printed.
	 */
	private void _trapTypeChanged() {
		try {
			TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
			String localEngineID = manager.getEngineID();
			
			TrapInformEnum trapType = (TrapInformEnum) cmbTrapType.getSelectedItem();
			
			switch (trapType) {
			    case trap:
	                tfEngineIDInput.setEnabled(true);
	                tfEngineIDInput.setText("");
			        break;
			    case inform:
			        tfEngineIDInput.setEnabled(false);
			        tfEngineIDInput.setText(localEngineID);
			        break;
			    default:
			        break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds both protocol combos and clears both passwords on every level change. AUTH_PRIV
	 * offers MD5 or SHA and DES or AES, with both passwords enabled. AUTH_NO_PRIV offers MD5 or
	 * SHA and pins privacy to a disabled NO_PRIV. NO_AUTH_NO_PRIV pins both to disabled NO_AUTH
	 * and NO_PRIV.
	 */
	private void _securityLevelChanged() {
		try {
			cmbAuthProtocol.removeAllItems();
			cmbPrivProtocol.removeAllItems();

			tfAuthPassword1.setText("");

			tfPrivPassword1.setText("");

			SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel.getSelectedItem();

			switch (securityLevel) {
			    case AUTH_PRIV:
			        cmbAuthProtocol.addItem(AuthProtocolEnum.MD5);
			        cmbAuthProtocol.addItem(AuthProtocolEnum.SHA);
			        cmbAuthProtocol.setEnabled(true);

			        tfAuthPassword1.setEnabled(true);

			        cmbPrivProtocol.addItem(PrivProtocolEnum.DES);
			        cmbPrivProtocol.addItem(PrivProtocolEnum.AES);
			        cmbPrivProtocol.setEnabled(true);

			        tfPrivPassword1.setEnabled(true);
			        break;
			    case AUTH_NO_PRIV:
			        cmbAuthProtocol.addItem(AuthProtocolEnum.MD5);
			        cmbAuthProtocol.addItem(AuthProtocolEnum.SHA);
			        cmbAuthProtocol.setEnabled(true);

			        tfAuthPassword1.setEnabled(true);

			        cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
			        cmbPrivProtocol.setEnabled(false);

			        tfPrivPassword1.setEnabled(false);
			        break;
			    case NO_AUTH_NO_PRIV:
			        cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
			        cmbAuthProtocol.setEnabled(false);

			        tfAuthPassword1.setEnabled(false);

			        cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
			        cmbPrivProtocol.setEnabled(false);

			        tfPrivPassword1.setEnabled(false);
			        break;
			    default:
			        break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The table is cleared before fetching, so a failed listUsers leaves it empty. The finally
	 * block resizes the columns and resets the form whether or not the fetch worked.
	 */
	private void doRefresh() {
		table.removeAllRows();
		
		try {
			List<UsmUserInfo> userList = ClientService.getInstance().getTrapUserManager().listUsers();
			
			for (UsmUserInfo eachUser : userList) {
				tableModel.addRow(toTableRow(eachUser));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			JTableUtil.resetTableColumnsToPreferredWidth(table);
			
			tfSecurityName.setText("");
			// Index 0 is trap, the first type added, and choosing it fires _trapTypeChanged only
			// if inform was selected; the engine ID is cleared here either way. The passwords are
			// also cleared explicitly, because setting a level that is already selected does not
			// rebuild the protocol controls.
			cmbTrapType.setSelectedIndex(0);
			tfEngineIDInput.setText("");
			cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
			tfAuthPassword1.setText("");
			tfPrivPassword1.setText("");
		}
	}
	
	/**
	 * An engine ID equal to the local one is shown as an inform user. Anything else, including
	 * null, is shown as a trap user with that engine ID in the field.
	 */
	private void _tableSelected() {
		int rowIndex = table.getSelectedRow();
		if (rowIndex < 0) {
			return;
		}

		Object objSecurityName  = table.getValueAt(rowIndex, 0);
		Object objEngineID      = table.getValueAt(rowIndex, 1);
		Object objSecurityLevel = table.getValueAt(rowIndex, 2);
		Object objAuthProtocol  = table.getValueAt(rowIndex, 3);
		Object objPrivProtocol  = table.getValueAt(rowIndex, 4);

		try {
		    tfSecurityName.setText(objSecurityName == null ? "" : objSecurityName.toString());

	        TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
	        String localEngineID = manager.getEngineID();
	        
		    if (objEngineID != null && objEngineID.toString().equals(localEngineID)) {
		        cmbTrapType.setSelectedItem(TrapInformEnum.inform);
		    } else {
		        cmbTrapType.setSelectedItem(TrapInformEnum.trap);
		        // Set after choosing trap because the trap branch of _trapTypeChanged, if it
		        // fires, clears the field; in the other order the row's engine ID would be wiped.
		        tfEngineIDInput.setText(objEngineID == null ? "" : objEngineID.toString());
		    }
 
			// The level goes first because its listener rebuilds the protocol combos, and the
			// protocols chosen after it are looked up in the rebuilt lists. For example, an
			// AUTH_PRIV row with SHA and AES fills MD5/SHA and DES/AES, then selects SHA and AES.
			if (objSecurityLevel != null) {
				cmbSecurityLevel.setSelectedItem(objSecurityLevel);
			}

			if (objAuthProtocol != null) {
			    cmbAuthProtocol.setSelectedItem(objAuthProtocol);
			}

			if (objPrivProtocol != null) {
			    cmbPrivProtocol.setSelectedItem(objPrivProtocol);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows an error dialog and returns false at the first failed rule. The name must not be
	 * blank; for non-V3 versions nothing else is checked.
	 */
	private boolean checkValuesToAdd() {
		String newUserName = tfSecurityName.getText().trim();
		
		if (newUserName.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The security name is empty.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;					    
		}
		
		if (!SnmpVersionEnum.V3.equals(cmbTrapVersion.getSelectedItem())) {
		    return true;
		}

		try {
			String newEngineID = tfEngineIDInput.getText().trim();
			
			List<UsmUserInfo> userList = ClientService.getInstance().getTrapUserManager().listUsers();
			
			for (UsmUserInfo eachUser : userList) {
				// Null and empty engine IDs count as the same. Engine IDs compare ignoring case
				// while names compare exactly, so an existing user1 with a null engine ID blocks
				// adding user1 with a blank engine ID, but not User1.
				String eachEngineID = (eachUser.getEngineID() == null || eachUser.getEngineID().length() == 0) ? "" : eachUser.getEngineID();

				if (eachUser.getUserName().equals(newUserName) && eachEngineID.equalsIgnoreCase(newEngineID)) {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                            "The security name and engine ID are repeated.",
                            "Error",
                            JOptionPane.ERROR_MESSAGE);
				    return false;
				}
			}
		} catch (Exception e) {
			// If the user list cannot be read, the duplicate check is skipped and validation goes
			// on with the passwords.
			e.printStackTrace();
		}
		
		SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel.getSelectedItem();

        // Both AUTH levels need an authentication password of 8 to 16 characters; only AUTH_PRIV
        // also needs a privacy password. Empty passwords are rejected because canBeEmpty is false.
        if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel) || SecurityLevelEnum.AUTH_NO_PRIV.equals(securityLevel)) {
			char[] authPass1 = tfAuthPassword1.getPassword();
			
			if (!checkPassword("authentication", authPass1, 8, 16, false)) {
			    return false;
			}
		}
		
		if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel)) {
			char[] privPass1 = tfPrivPassword1.getPassword();

			if (!checkPassword("privacy ", privPass1, 8, 16, false)) {
			    return false;
			}
		}

		return true;
	}
	
    /**
     * A null array counts as length 0. An empty password fails only when canBeEmpty is false, and
     * a non-empty one must lie within minLen and maxLen inclusive: with 8 and 16, a 7-character
     * password fails, 16 passes and 17 fails.
     */
    private boolean checkPassword(String passwordName, char[] pass1, 
            int minLen, int maxLen, boolean canBeEmpty) {

        int len1 = pass1 == null ? 0 : pass1.length;

        if (!canBeEmpty && len1 == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The password of " + passwordName + " can not be empty.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (len1 > 0 && (len1 < minLen || len1 > maxLen)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The password length of " + passwordName + " must be between " + minLen + " and " + maxLen + ".",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }
	
	private void doAdd() {
		if (!checkValuesToAdd()) {
			return;						
		}
		
		SnmpVersionEnum trapVersion = (SnmpVersionEnum) cmbTrapVersion.getSelectedItem();
		TrapInformEnum trapType    = (TrapInformEnum) cmbTrapType.getSelectedItem();
		// doRefresh clears the form, so these values are read into locals before it runs; they are
		// still needed to reselect the new row afterwards.
		String engineID           = tfEngineIDInput.getText().trim();
		
		String securityName = tfSecurityName.getText().trim();

		// Non-V3 versions pass validation but return here before anything is sent.
		if (!SnmpVersionEnum.V3.equals(trapVersion)) {
		    return;
		}

		SnmpVersionEnum securityModel = (SnmpVersionEnum) cmbSecurityModel.getSelectedItem();

		SecurityLevelEnum  securityLevel = (SecurityLevelEnum)  cmbSecurityLevel.getSelectedItem();
		// The protocols follow the security level rather than the combos alone, and a password is
		// sent only for a protocol other than none. For example, AUTH_NO_PRIV with SHA sends SHA
		// with its password, plus NO_PRIV and a null privacy password.
		AuthProtocolEnum authProtocol = SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(securityLevel)  ?
		        AuthProtocolEnum.NO_AUTH  : (AuthProtocolEnum) cmbAuthProtocol.getSelectedItem();
		PrivProtocolEnum privProtocol = !SecurityLevelEnum.AUTH_PRIV.equals(securityLevel) ?
		        PrivProtocolEnum.NO_PRIV : (PrivProtocolEnum) cmbPrivProtocol.getSelectedItem();

		String newAuthPass = (authProtocol == null || authProtocol.equals(AuthProtocolEnum.NO_AUTH)) 
		        ? null : new String(tfAuthPassword1.getPassword());
		String newPrivPass = (privProtocol == null || privProtocol.equals(PrivProtocolEnum.NO_PRIV))
		        ? null : new String(tfPrivPassword1.getPassword());

		UsmUserInfo newUser = new UsmUserInfo(engineID, securityName);
		
		if (engineID != null && engineID.trim().length() > 0) {
		    newUser.setEngineID(engineID);
		}
		newUser.setAuthProtocol(authProtocol);
		newUser.setAuthPassword(newAuthPass);
		newUser.setPrivProtocol(privProtocol);
		newUser.setPrivPassword(newPrivPass);
		newUser.setSecurityLevel(securityLevel);
		newUser.setSecurityModel(securityModel);

		try {
		    ClientService.getInstance().getTrapUserManager().addUser(newUser);						
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Reloads the list whether addUser succeeds or throws.
			doRefresh();
		}
		
        // select the added user
		for (int i = 0; i < table.getRowCount(); i++) {
			Object objSecurityName = table.getValueAt(i, 0);
			Object objEngineID = table.getValueAt(i, 1);

			if (objSecurityName != null && objSecurityName.toString().equals(securityName)
					&& objEngineID != null && objEngineID.toString().equals(engineID)) {

				table.setRowSelectionInterval(i, i);
				break;
			}
		}
		
	}
	
	/**
	 * Cells follow the order of columnNamesRemoteUser. The enum values are stored as objects so
	 * _tableSelected can pass them straight to the combo boxes.
	 */
	private Vector<Object> toTableRow(UsmUserInfo userInfo) {
	    Vector<Object> rowVec = new Vector<Object>();
	    
	    rowVec.add(userInfo.getUserName());
	    rowVec.add(userInfo.getEngineID());
	    rowVec.add(userInfo.getSecurityLevel());
	    rowVec.add(userInfo.getAuthProtocol());
	    rowVec.add(userInfo.getPrivProtocol());
	    
	    return rowVec;
	}
	
	/**
	 * Returns true only when a row is selected and the user confirms in the yes/no dialog.
	 */
	private boolean checkBeforeDelete() {
        int selectedRow = table.getSelectedRow();

        if (selectedRow == -1) {
            TnOptionPane.showErrorMessageDialog("Please select an entry from the table.");
            return false;
        }

        if (!TnOptionPane.showYesNoDialog("Are you sure to delete the selected entry?")) {
            return false;
        }

        return true;
    }

    private void doDelete() {
        if (!checkBeforeDelete()) {
            return;
        }

        try {
            int selectedRow = table.getSelectedRow();

            String userName = table.getValueAt(selectedRow, 0).toString();
            Object objEngineID = table.getValueAt(selectedRow, 1);
            // A null engine ID cell is passed to removeUser as null, not as an empty string.
            String engineID = objEngineID == null ? null : objEngineID.toString();
            
            ClientService.getInstance().getTrapUserManager().removeUser(engineID, userName);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reloads the list whether or not removeUser succeeded, which also resets the form.
            doRefresh();
        }
    }
	
	/**
	 * EquipmentWorkingPane calls this when the tab is shown, so each visit reloads the user list
	 * and clears the form.
	 */
	@Override
	public void onShow() {
	    doRefresh();
	}

}
