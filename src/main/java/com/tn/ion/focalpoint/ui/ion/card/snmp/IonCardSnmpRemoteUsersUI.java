/*
 * Swing panel that manages a device's SNMPv3 remote engines and the remote USM users tied to them,
 * reading and writing them over SNMP at IP. Button handlers check input first and then pass a
 * method name to executeLongTimeAction. Each of those methods carries a LongTimeAction annotation
 * whose finishedFunctionName rebuilds the tables from remoteEnginesMap and remoteUsersMap.
 * Fetching users always fetches engines first, because each user is matched to an engine by its
 * upper-case engine ID text. Each table keeps its info object in hidden model column 0 so that
 * selection handlers can read it back, and the user IP and port combos list only known engines.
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
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.snmp.SnmpV3UserTool;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.EngineIDUtil;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class IonCardSnmpRemoteUsersUI extends IonCardSnmpAbstractUI {

	private static final long serialVersionUID = 632591157533268592L;

	/**
	 * Header of the model-only column that holds the RemoteEngineInfo for each row; getMainPanel
	 * looks it up by this name to remove it from the view.
	 */
	private String HIDDEN_COL_NAME_REMOTE_ENGINE = "Remote Engine Info";
	/**
	 * Header of the model-only column that holds the RemoteUserInfo for each row; it is removed
	 * from the view the same way as the engine column.
	 */
	private String HIDDEN_COL_NAME_REMOTE_USER = "Remote User Info";
	/**
	 * Model column order is fixed: 0 holds the info object, then IP, port and engine ID.
	 * remoteEngineSelected reads columns 1 to 3 by these positions.
	 */
	private final String[] columnNamesRemoteEngine = {
			HIDDEN_COL_NAME_REMOTE_ENGINE,
			"Remote IP",
			"Remote Port",
			"Remote Engine ID"
			};
	/**
	 * Model column order must match the row vectors built in updateUIRemoteUserValues, with column
	 * 0 holding the RemoteUserInfo object.
	 */
	private final String[] columnNamesRemoteUser = {
			HIDDEN_COL_NAME_REMOTE_USER,
			"User Name",
			"Remote IP",
			"Remote Port",
			"Security Model",
			"Security Level",
			"Authentication Protocol",
			"Privacy Protocol",
			};
	private CustomedTableModel tableModuleRemoteEngine;
	private JTable tableRemoteEngine;

	private CustomedTableModel tableModuleRemoteUser;
	private JTable tableRemoteUser;

	private TnIPField tfRemoteIP;
	private JTextField tfRemotePort;
	private JTextField tfRemoteEngineID;
	private JTextField tfUserName;
	private JComboBox cmbRemoteUserIP;
	private JComboBox cmbRemoteUserPort;
	private JComboBox cmbSecurityModel;
	private JComboBox cmbSecurityLevel;
	private JComboBox cmbAuthProtocol;
	private JPasswordField tfClonedAuthPass;
	private JPasswordField tfAuthPassword1;
	private JComboBox cmbPrivProtocol;
	private JPasswordField tfClonedPrivPass;
	private JPasswordField tfPrivPassword1;

	/**
	 * Engines read from the device, keyed by upper-case engine ID without colons. Insertion order
	 * follows the device's row order, and fetchRemoteUserValues looks engines up with the same key
	 * form.
	 */
	private final Map<String, RemoteEngineInfo> remoteEnginesMap = new LinkedHashMap<String, RemoteEngineInfo>();
	/**
	 * SNMP row index of the engine to reselect after the table is rebuilt. fetchRemoteEngineValues
	 * resets it to null, so addEngine sets it only after fetching.
	 */
	private String selectedRemoteEngineIndex;
	/**
	 * Free row index found by checkValuesToAddEngine and then used by addEngine. A null value
	 * means the lookup failed.
	 */
	private String nextFreeRemoteEngineIndex;

	/**
	 * Users read from the device, keyed by upper-case engine ID plus "_" plus the security name
	 * read from the row.
	 */
	private final Map<String, RemoteUserInfo> remoteUsersMap = new LinkedHashMap<String, RemoteUserInfo>();
	/**
	 * User chosen in the user table. It is the clone source for addUser, and it limits the
	 * security levels and protocols offered in the combos.
	 */
	private RemoteUserInfo selectedUserInfo;

	/**
	 * The components are built in the constructor. Data is first fetched when the panel becomes
	 * visible.
	 */
	public IonCardSnmpRemoteUsersUI(MOCard cardMO) {
		super(cardMO);

		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(getMainPanel());
	}

	/**
	 * Builds two stacked sections, engines on top and users below, each with a table, input rows
	 * and Refresh, Add and Delete buttons.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		//Remote Engine

		JPanel panRemoteEngine = new JPanel();
		panRemoteEngine.setLayout(new BoxLayout(panRemoteEngine, BoxLayout.Y_AXIS));
		panRemoteEngine.setBorder(BorderFactory.createTitledBorder("Remote Engines"));

		// Starts with zero rows. Rows are added only by updateUIEnginesValues.
		tableModuleRemoteEngine = new CustomedTableModel(columnNamesRemoteEngine, 0);
		tableRemoteEngine = new JTable(tableModuleRemoteEngine);
		tableRemoteEngine.getTableHeader().setReorderingAllowed(false);
		tableRemoteEngine.setDragEnabled(false);
		tableRemoteEngine.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableRemoteEngine.clearSelection();
		Dimension viewportSizeEngine = tableRemoteEngine
				.getPreferredScrollableViewportSize();
		// The viewport height fits 5 rows; for example, a 16 pixel row height gives 80 pixels, and
		// the width is fixed at 600.
		viewportSizeEngine.height = tableRemoteEngine.getRowHeight() * 5;
		viewportSizeEngine.width = 600;
		tableRemoteEngine.setPreferredScrollableViewportSize(viewportSizeEngine);
		// removeColumn removes the column only from the view's column model, so model column 0
		// still holds the info object that the selection handlers read.
		tableRemoteEngine.removeColumn(tableRemoteEngine.getColumn(HIDDEN_COL_NAME_REMOTE_ENGINE));
		tableRemoteEngine.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Skips intermediate events so that the form is filled once per completed
						// selection.
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}

						remoteEngineSelected();
					}
				});

		JScrollPane scrollPanel = new JScrollPane(tableRemoteEngine);
		panRemoteEngine.add(scrollPanel);

		JPanel panRow1 = new JPanel();
		panRow1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panRemoteIP = new BorderedPanel("Remote IP");
		tfRemoteIP = new TnIPField();
		tfRemoteIP.setSupportDNS(false);
		panRemoteIP.add(tfRemoteIP);
		panRow1.add(panRemoteIP);
		JPanel panRemotePort = new BorderedPanel("Remote Port");
		tfRemotePort = new JTextField(15);
		panRemotePort.add(tfRemotePort);
		panRow1.add(panRemotePort);
		JPanel panRemoteEngineID = new BorderedPanel("Remote Engine ID");
		tfRemoteEngineID = new JTextField(15);
		panRemoteEngineID.add(tfRemoteEngineID);
		panRow1.add(panRemoteEngineID);
		panRemoteEngine.add(panRow1);

		JPanel panBtn = Utils.createFixedHeightJPanel();
		panBtn.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		final JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The action is called by method name, so renaming fetchRemoteEngineValues
				// requires changing this string as well.
				IonCardSnmpRemoteUsersUI.this.executeLongTimeAction("fetchRemoteEngineValues");
			}
		});

		final JButton btnAdd = new JButton("Add");
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Validation runs before the long action starts and also stores
				// nextFreeRemoteEngineIndex, which addEngine depends on.
				if (!checkValuesToAddEngine()) {
					return;
				}
				executeLongTimeAction("addEngine");
			}
		});

		final JButton btnDelete = new JButton("Delete");
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Asks for confirmation because removing an engine also removes its users.
				if (!checkValuesToDeleteEngine()) {
					return;
				}

				executeLongTimeAction("deleteEngine");
			}
		});

		panBtn.add(btnRefresh);
		panBtn.add(btnAdd);
		panBtn.add(btnDelete);

		panRemoteEngine.add(panBtn);

		// Remote Users

		JPanel panRemoteUsers = Utils.createFixedHeightJPanel();
		panRemoteUsers.setLayout(new BoxLayout(panRemoteUsers, BoxLayout.Y_AXIS));
		panRemoteUsers.setBorder(BorderFactory.createTitledBorder("Remote Users"));

		tableModuleRemoteUser = new CustomedTableModel(columnNamesRemoteUser, 0);
		tableRemoteUser = new JTable(tableModuleRemoteUser);
		tableRemoteUser.getTableHeader().setReorderingAllowed(false);
		tableRemoteUser.setDragEnabled(false);
		tableRemoteUser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableRemoteUser.clearSelection();
		Dimension viewportSizeUser = tableRemoteUser
				.getPreferredScrollableViewportSize();
		viewportSizeUser.height = tableRemoteUser.getRowHeight() * 5;
		viewportSizeUser.width = 600;
		tableRemoteUser.setPreferredScrollableViewportSize(viewportSizeUser);
		tableRemoteUser.removeColumn(tableRemoteUser.getColumn(HIDDEN_COL_NAME_REMOTE_USER));
		// With auto resize off, each column keeps the preferred width that
		// resetTableColumnsToPreferredWidth gives it, and the scroll pane scrolls sideways when
		// the columns are wider than 600.
		tableRemoteUser.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JTableUtil.resetTableColumnsToPreferredWidth(tableRemoteUser);

		tableRemoteUser.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}

						remoteUserSelected();
					}
				});

		JScrollPane scrollPanelUsers = new JScrollPane(tableRemoteUser);
		panRemoteUsers.add(scrollPanelUsers);

		JPanel panUserRow1 = new JPanel();
		panUserRow1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panUserName = new BorderedPanel("User Name");
		tfUserName = new JTextField(15);
		panUserName.add(tfUserName);
		panUserRow1.add(panUserName);
		JPanel panRemoteUserIP = new BorderedPanel("Remote IP");
		cmbRemoteUserIP = new JComboBox();
		cmbRemoteUserIP.setEnabled(false);
		// The combo starts disabled, so users can only be added for an engine IP chosen by
		// selecting an existing user. Each IP change refills the port combo.
		cmbRemoteUserIP.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				// Every ItemEvent has the ITEM_STATE_CHANGED id, so this check lets both the
				// deselect and the select event through, and the refill runs on each.
				if (ItemEvent.ITEM_STATE_CHANGED != ie.getID()) {
					return;
				}

				itemStateChanged_cmbRemoteUserIP();
			}
		});
		// Must come after tfUserName is created, because the combo's width is copied from that
		// field.
		uniformPreferredSize(cmbRemoteUserIP);
		panRemoteUserIP.add(cmbRemoteUserIP);
		panUserRow1.add(panRemoteUserIP);
		JPanel panRemoteUserPort = new BorderedPanel("Remote Port");
		cmbRemoteUserPort = new JComboBox();
		cmbRemoteUserPort.setEnabled(false);
		uniformPreferredSize(cmbRemoteUserPort);
		panRemoteUserPort.add(cmbRemoteUserPort);
		panUserRow1.add(panRemoteUserPort);
		panRemoteUsers.add(panUserRow1);

		JPanel panRow2 = new JPanel();
		panRow2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panSecurityModel = new BorderedPanel("Security Model");
		cmbSecurityModel = new JComboBox();
		// V3 is the only security model offered.
		cmbSecurityModel.addItem(SnmpVersionEnum.V3);
		uniformPreferredSize(cmbSecurityModel);
		panSecurityModel.add(cmbSecurityModel);
		panRow2.add(panSecurityModel);

		JPanel panSecurityLevel = new BorderedPanel("Security Level");
		cmbSecurityLevel = new JComboBox();
		// Until a user is selected, only NO_AUTH_NO_PRIV is offered. remoteUserSelected and
		// clearRemoteUserValues refill this combo.
		cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		// A level change clears all four password fields and enables or disables the protocol and
		// password inputs to suit the level.
		cmbSecurityLevel.addItemListener(new ItemListener() {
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

		panRemoteUsers.add(panRow2);

		JPanel panRow3 = new JPanel();
		panRow3.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panAuthProtocol = new BorderedPanel("Authentication Protocol");
		cmbAuthProtocol = new JComboBox();
		uniformPreferredSize(cmbAuthProtocol);
		panAuthProtocol.add(cmbAuthProtocol);
		panRow3.add(panAuthProtocol);

		JPanel panAuthPassword1 = new BorderedPanel("Password");
		tfAuthPassword1 = new JPasswordField(15);
		panAuthPassword1.add(tfAuthPassword1);
		panRow3.add(panAuthPassword1);

		// This field holds the selected (source) user's current auth password, which addUser
		// passes on when cloning. checkValuesToAddUser requires it when the field is enabled and
		// editable.
		JPanel panOldAuthPass = new BorderedPanel("Selected User Auth Password");
		tfClonedAuthPass = new JPasswordField(15);
		panOldAuthPass.add(tfClonedAuthPass);
		panRow3.add(panOldAuthPass);

		panRemoteUsers.add(panRow3);

		JPanel panRow4 = new JPanel();
		panRow4.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panPrivProtocol = new BorderedPanel("Privacy Protocol");
		cmbPrivProtocol = new JComboBox();
		uniformPreferredSize(cmbPrivProtocol);
		panPrivProtocol.add(cmbPrivProtocol);
		panRow4.add(panPrivProtocol);

		JPanel panPrivPassword1 = new BorderedPanel("Password");
		tfPrivPassword1 = new JPasswordField(15);
		panPrivPassword1.add(tfPrivPassword1);
		panRow4.add(panPrivPassword1);

		JPanel panOldPrivPass = new BorderedPanel("Selected User Priv Password");
		tfClonedPrivPass = new JPasswordField(15);
		panOldPrivPass.add(tfClonedPrivPass);
		panRow4.add(panOldPrivPass);

		panRemoteUsers.add(panRow4);

		JPanel panUserBtn = Utils.createFixedHeightJPanel();
		panUserBtn.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		final JButton btnRefreshUser = new JButton("Refresh");
		btnRefreshUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				IonCardSnmpRemoteUsersUI.this.executeLongTimeAction("fetchRemoteUserValues");
			}
		});

		final JButton btnAddUser = new JButton("Add");
		btnAddUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToAddUser()) {
					return;
				}

				executeLongTimeAction("addUser");
			}
		});

		final JButton btnDeleteUser = new JButton("Delete");
		btnDeleteUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDeleteUser()) {
					return;
				}

				executeLongTimeAction("deleteUser");
			}
		});

		panUserBtn.add(btnRefreshUser);
		panUserBtn.add(btnAddUser);
		panUserBtn.add(btnDeleteUser);
		panUserBtn.add(btnHelp);

		panRemoteUsers.add(panUserBtn);

		mainPanel.add(panRemoteEngine);
		mainPanel.add(panRemoteUsers);

		return mainPanel;
	}

	/**
	 * Gives a component the preferred width of tfUserName and keeps its own height, so that the
	 * form columns line up. It fails if tfUserName has not been created yet.
	 */
	protected void uniformPreferredSize(JComponent comp) {
		comp.setPreferredSize(new Dimension(tfUserName.getPreferredSize().width, comp.getPreferredSize().height));
	}

	/**
	 * Each time the panel is shown, both tables are reloaded.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			refresh();
		}
	}

	/**
	 * fetchRemoteUserValues fetches engines too, so a single action refreshes both tables.
	 */
	public void refresh() {
		executeLongTimeAction("fetchRemoteUserValues");
	}

	protected boolean checkValues() {
		return true;
	}

	/**
	 * Refills the port combo with the ports of every engine whose IP matches the selected IP.
	 */
	private void itemStateChanged_cmbRemoteUserIP() {
		try {
			// Clearing first means a null or unparsable IP leaves the port combo empty.
			cmbRemoteUserPort.removeAllItems();

			String selectedRemoteIP = (String) cmbRemoteUserIP
					.getSelectedItem();
			if (selectedRemoteIP == null) {
				return;
			}

			// IPs are compared as bytes, so an IPv6 address in brief form still matches the stored
			// full form.
			boolean isIPv6 = IPUtil.isValidIPv6Text(selectedRemoteIP);
			byte[] selectedRemoteIPBytes = isIPv6 ? IPUtil
					.parseIPv6TextToBytes(selectedRemoteIP) : IPUtil
							.parseIPv4TextToBytes(selectedRemoteIP);

					// A TreeSet removes duplicate ports and sorts them numerically. For example,
					// ports 1162 and 162 on one IP are listed as "162", "1162".
					TreeSet<Integer> portSet = new TreeSet<Integer>();
					if (selectedRemoteIPBytes != null) {
						for (RemoteEngineInfo eachInfo : remoteEnginesMap.values()) {
							if (eachInfo.isRemoteIPBytesEquals(selectedRemoteIPBytes)) {
								portSet.add(eachInfo.remotePort);
							}
						}
						for (int eachPort : portSet) {
							cmbRemoteUserPort.addItem(String.valueOf(eachPort));
						}
					}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Copies the selected engine's IP, port and engine ID into the entry fields so they can be
	 * edited into a new engine.
	 */
	private void remoteEngineSelected() {
		int selectedRow = tableRemoteEngine.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		// Clears before reading, so that a row with no info object leaves the fields empty.
		clearEnginesValues();

		// The view row is used directly as the model row, which works because the table has no
		// sorter.
		RemoteEngineInfo selectedInfo = (RemoteEngineInfo) tableModuleRemoteEngine
				.getValueAt(selectedRow, 0);
		if (selectedInfo == null) {
			return;
		}

		// Column 1 is the display form of the IP, which is brief text for IPv6.
		tfRemoteIP.setText(tableModuleRemoteEngine.getValueAt(tableRemoteEngine.getSelectedRow(), 1).toString());
		tfRemotePort.setText(tableModuleRemoteEngine.getValueAt(tableRemoteEngine.getSelectedRow(), 2).toString());
		tfRemoteEngineID.setText(tableModuleRemoteEngine.getValueAt(tableRemoteEngine.getSelectedRow(), 3).toString());
	}

	/**
	 * Checks run in this order: empty fields, port range, local engine clash, hex length,
	 * duplicates, then the free index. The first failure shows a dialog and
	 * returns false. The device query here runs on the UI thread.
	 */
	private boolean checkValuesToAddEngine() {
		String remoteIP = tfRemoteIP.getText().trim();
		if (remoteIP.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The Remote IP is empty.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String remotePortStr = tfRemotePort.getText().trim();
		int remotePort = -1;
		if (remotePortStr.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The Remote Port is empty.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// An unparsable port leaves remotePort at -1, which the range check below reports as
		// invalid.
		try {
			remotePort = Integer.parseInt(remotePortStr);
		} catch (Exception ex) {
		}
		if (remotePort < 1 || remotePort > 65535) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The Remote Port is invalid.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String remoteEngineID = tfRemoteEngineID.getText().trim();
		if (remoteEngineID.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The Remote Engine ID is empty.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Reads the device's own engine ID and strips its colons, so that a remote ID typed as
		// plain hex can be compared with it. Any SNMP error rejects the input without showing a
		// dialog.
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			JavaValue currentEngineIDValue = snmpexe
					.getScalar(MibScalarDef.ionDevSysSnmpLocalEngineID);
			String currentEngineIdString = currentEngineIDValue.toString()
					.replaceAll(":", "").toUpperCase();
			if (remoteEngineID.equalsIgnoreCase(currentEngineIdString)) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"Remote engine ID could not be the same as local engine ID!",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		// (len + 2) % 2 is non-zero exactly when len is odd. Valid lengths are even values from 18
		// to 128 hex characters; for example 18 passes, 19 fails as odd and 130 fails as too long.
		int remoteEngineIDLen = remoteEngineID.length();
		if ((remoteEngineIDLen + 2) % 2 != 0 || remoteEngineIDLen < 18
				|| remoteEngineIDLen > 128) {
			JOptionPane
			.showMessageDialog(
					SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The Remote Engine ID must be a dual from 18 to 128.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Each character must be a hex digit in either case. The ID is upper-cased later, in
		// addEngine.
		for (int i = 0; i < remoteEngineIDLen; i++) {
			char c = remoteEngineID.charAt(i);
			boolean goodChar = (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')
					|| (c >= '0' && c <= '9');
			if (!goodChar) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"The Remote Engine ID must be consist of a-f or A-F or 0-9.",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Rejects an IP and port pair that already exists, matched on exact IP text, or an engine
		// ID that already exists, matched ignoring case.
		for (RemoteEngineInfo eachInfo : remoteEnginesMap.values()) {
			if (eachInfo.remoteIP.equals(remoteIP)
					&& eachInfo.remotePort == remotePort) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"There is already a same remote engine ID with the input ip and port!",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			} else if (eachInfo.remoteEngineID
					.equalsIgnoreCase(remoteEngineID)) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"There is already a same remote engine ID!",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Queries the device, which is a blocking SNMP call run before the long action starts.
		nextFreeRemoteEngineIndex = getNextFreeRemoteEngineIndex();
		if (nextFreeRemoteEngineIndex == null) {
			// an error had been handled in getNextFreeRemoteEngineIndex()
			return false;
		}

		return true;
	}

	/**
	 * Creates the engine row at nextFreeRemoteEngineIndex. Afterward, updateUIEnginesValues
	 * redraws the table and selects the new row.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIEnginesValues")
	protected void addEngine() {
		// Reads the same fields that checkValuesToAddEngine validated, so parseInt here expects
		// that check to have passed.
		byte[] remoteIPBytes = tfRemoteIP.getIPBytes();
		int remotePort = Integer.parseInt(tfRemotePort.getText().trim());
		String remoteEngineID = tfRemoteEngineID.getText().trim()
				.toUpperCase();

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		List<MibDef> tableColumns = new ArrayList<MibDef>();
		List<Object> valueList = new ArrayList<Object>();
		try {
			tableColumns.clear();
			valueList.clear();

			// Writes status 5 to the new index before the other columns are written. deleteEngine
			// removes a row by writing status 6.
			snmpexe.setTableCell(MibTableDef.ionDevSysSnmpTrapManagerStatus,
					5, nextFreeRemoteEngineIndex);

			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerAddrTDomain);
			// The transport domain OID is chosen by IP family: one fixed OID for IPv6 text and
			// another for anything else.
			valueList.add(IPUtil.isValidIPv6Text(tfRemoteIP.getText()) ? "1.3.6.1.2.1.100.1.2"
					: "1.3.6.1.6.1.1");
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerAddrTAddress);
			// The IP bytes and port are packed into one value; fetchRemoteEngineValues decodes it
			// with extractIPInfoFromHexValue.
			byte[] ipportbytes = combineIPInfoToHexValue(remoteIPBytes, remotePort);
			valueList.add(new JavaValue(ipportbytes));
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerEngineID);
			valueList.add(new JavaValue(EngineIDUtil.engineID2Bytes(remoteEngineID)));
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerStatus);
			// The row is written with status 1 together with the other columns.
			valueList.add(1);

			snmpexe.setTableRow(tableColumns, valueList, nextFreeRemoteEngineIndex);
		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure it writes status 6, the same value deleteEngine uses, so that a
			// partly created row is removed. An error from that cleanup is only printed.
			try {
				snmpexe.setTableCell(
						MibTableDef.ionDevSysSnmpTrapManagerStatus, 6,
						nextFreeRemoteEngineIndex);
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "Add the new entry failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// This fetch sets selectedRemoteEngineIndex to null, so the index is assigned after it.
		// That lets updateUIEnginesValues select the new row.
		fetchRemoteEngineValues();

		selectedRemoteEngineIndex = nextFreeRemoteEngineIndex;
	}

	/**
	 * Returns the lowest index from 1 to n that is not used, where n is the row count, or else n +
	 * 1, as a string. For example, rows {"1","2","4"} give "3", rows {"1","2","3"} give "4" and no
	 * rows give "1". Returns null on an SNMP error.
	 */
	private String getNextFreeRemoteEngineIndex() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerAddrTAddress);

			// Only the address column is fetched, because only the row keys are needed.
			Map<String, List<JavaValue>> map = snmpexe.getTableRows(tableColumns, null);
			for (int i = 0; i < map.size(); i++) {
				String testIndex = String.valueOf(i + 1);
				if (!map.containsKey(testIndex)) {
					return testIndex;
				}
			}

			return String.valueOf(map.size() + 1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Needs a selected row and a Yes answer. Any other answer cancels.
	 */
	private boolean checkValuesToDeleteEngine() {
		int selectedRow = tableRemoteEngine.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this),
					"Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		if (JOptionPane
				.showConfirmDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"If Remote Engine ID is deleted, all the related users will be erased, are you sure?",
						"Warning", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return false;
		}

		return true;
	}

	/**
	 * Deletes the selected engine row. The finished function is the user refresh, because deleting
	 * the engine removes its users as well.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIRemoteUserValues")
	protected void deleteEngine() {
		int selectedRow = tableRemoteEngine.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		RemoteEngineInfo selectedInfo = (RemoteEngineInfo) tableModuleRemoteEngine.getValueAt(selectedRow, 0);

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		try {
			// The status cell of the engine's own SNMP index, taken from the hidden info object,
			// is set to 6.
			snmpexe.setTableCell(MibTableDef.ionDevSysSnmpTrapManagerStatus,
					new JavaValue(Integer.valueOf(6)), selectedInfo.snmpIndex);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "Delete the entry failed.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Nothing is reselected after the delete, because the row no longer exists.
		selectedRemoteEngineIndex = null;
		fetchRemoteUserValues(); // fetchRemoteUserValues will fetch remote engines
	}

	private void clearEnginesValues() {
		tfRemoteIP.setText("");
		tfRemotePort.setText("");
		tfRemoteEngineID.setText("");
	}

	/**
	 * Loads every engine row into remoteEnginesMap. It does not touch the table rows; those are
	 * rebuilt by updateUIEnginesValues.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIEnginesValues")
	protected void fetchRemoteEngineValues() {
		// The map and selection are reset first, so an SNMP error leaves the map empty rather than
		// stale.
		selectedRemoteEngineIndex = null;
		remoteEnginesMap.clear();
		tableRemoteEngine.clearSelection();

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerAddrTDomain);
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerAddrTAddress);
			tableColumns.add(MibTableDef.ionDevSysSnmpTrapManagerEngineID);

			// Each row value lists the fetched columns in the order they were added: 0 domain, 1
			// address, 2 engine ID.
			Map<String, List<JavaValue>> map = snmpexe.getTableRows(tableColumns, null);

			for (String eachIndex : map.keySet()) {
				List<JavaValue> rowList = map.get(eachIndex);

				RemoteEngineInfo info = new RemoteEngineInfo();

				// The packed address is split into IP text at [0] and port text at [1].
				String ip_port_hex_str = rowList.get(1).toString();
				String[] ip_port_info = extractIPInfoFromHexValue(ip_port_hex_str);
				info.remoteIP = ip_port_info[0];
				info.remotePort = Integer.parseInt(ip_port_info[1]);

				info.snmpIndex = eachIndex;
				// Colons are removed and the text is upper-cased, so that the key matches the form
				// built by EngineIDUtil.engineID2Text(...).toUpperCase() in fetchRemoteUserValues.
				info.remoteEngineID = rowList.get(2).toString()
						.replaceAll(":", "").toUpperCase();

				// Rows with the same engine ID share one key, so only the last such row is kept.
				remoteEnginesMap.put(info.remoteEngineID.toUpperCase(), info);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Redraws the engine table from remoteEnginesMap, refills the user IP and port combos, and
	 * selects the remembered engine index when one is set.
	 */
	public void updateUIEnginesValues() {
		clearEnginesValues();

		// Rows are removed one at a time from the top until the model is empty.
		while (tableModuleRemoteEngine.getRowCount() > 0) {
			tableModuleRemoteEngine.removeRow(0);
		}

		if (remoteEnginesMap == null) {
			return;
		}

		// Each row vector follows columnNamesRemoteEngine: the info object, the display IP, the
		// port and the engine ID.
		for (String engineID : remoteEnginesMap.keySet()) {
			RemoteEngineInfo eachInfo = remoteEnginesMap.get(engineID);

			Vector<Object> rowVec = new Vector<Object>();

			String formattedIPText = IPUtil.isValidIPv6Text(eachInfo.remoteIP) ? IPUtil
					.formatIPv6TextToBrief(eachInfo.remoteIP) : eachInfo.remoteIP;

					rowVec.add(eachInfo);
					rowVec.add(formattedIPText);
					rowVec.add(eachInfo.remotePort);
					rowVec.add(eachInfo.remoteEngineID);

					tableModuleRemoteEngine.addRow(rowVec);
		}

		// Keeps the user form's IP choices in step with the engines just drawn.
		updateRemoteUserIpAndPort();

		if (selectedRemoteEngineIndex != null) {
			selectEngineTableRow(selectedRemoteEngineIndex);
		}
	}



	/**
	 * Lists each distinct engine IP once in display form, then fills the ports for whichever IP
	 * ends up selected.
	 */
	private void updateRemoteUserIpAndPort() {
		cmbRemoteUserIP.removeAllItems();

		// use a HashSet to filter same IP
		HashSet<String> remoteIPSet = new HashSet<String>();
		for (RemoteEngineInfo eachInfo : remoteEnginesMap.values()) {
			String formattedIPText = IPUtil.isValidIPv6Text(eachInfo.remoteIP) ? IPUtil
					.formatIPv6TextToBrief(eachInfo.remoteIP) : eachInfo.remoteIP;
					remoteIPSet.add(formattedIPText);
		}
		// HashSet iteration order decides the IP order in the combo, so that order is not sorted.
		for (String eachIP : remoteIPSet) {
			cmbRemoteUserIP.addItem(eachIP);
		}

		// Called directly so that the port combo matches the IP that is selected after the refill.
		itemStateChanged_cmbRemoteUserIP();
	}

	/**
	 * Selects the first row whose info object has the given SNMP index. No row is selected when
	 * none matches.
	 */
	protected void selectEngineTableRow(String selectedIndex) {
		try {
			if (selectedIndex == null) {
				return;
			}

			int count = tableModuleRemoteEngine.getRowCount();
			for (int i = 0; i < count; i++) {
				RemoteEngineInfo info = (RemoteEngineInfo) tableModuleRemoteEngine.getValueAt(i, 0);
				if (info != null && info.snmpIndex.equals(selectedIndex)) {
					tableRemoteEngine.setRowSelectionInterval(i, i);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on every level change: it clears all four passwords, then enables inputs by level. Auth
	 * inputs are enabled for AUTH_NO_PRIV and AUTH_PRIV, and priv inputs only for AUTH_PRIV.
	 */
	private void itemStateChanged_cmbSecurityLevel() {
		tfAuthPassword1.setText("");
		tfPrivPassword1.setText("");
		tfClonedAuthPass.setText("");
		tfClonedPrivPass.setText("");

		// With no auth, the protocol combos are set to NO_AUTH and NO_PRIV, which changes the
		// selection only when those items are in the combos.
		if (SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(cmbSecurityLevel
				.getSelectedItem())) {
			cmbAuthProtocol.setEnabled(false);
			cmbPrivProtocol.setEnabled(false);
			tfAuthPassword1.setEnabled(false);
			tfPrivPassword1.setEnabled(false);

			cmbAuthProtocol.setSelectedItem(AuthProtocolEnum.NO_AUTH);
			cmbPrivProtocol.setSelectedItem(PrivProtocolEnum.NO_PRIV);
		} else if (SecurityLevelEnum.AUTH_NO_PRIV.equals(cmbSecurityLevel
				.getSelectedItem())) {
			cmbAuthProtocol.setEnabled(true);
			cmbPrivProtocol.setEnabled(false);
			tfAuthPassword1.setEnabled(true);
			tfPrivPassword1.setEnabled(false);

			// Restores the selected user's auth protocol when the level allows auth.
			if (selectedUserInfo != null) {
				cmbAuthProtocol.setSelectedItem(selectedUserInfo.authProtocol);
			}
			cmbPrivProtocol.setSelectedItem(PrivProtocolEnum.NO_PRIV);
		} else if (SecurityLevelEnum.AUTH_PRIV.equals(cmbSecurityLevel
				.getSelectedItem())) {
			cmbAuthProtocol.setEnabled(true);
			cmbPrivProtocol.setEnabled(true);
			tfAuthPassword1.setEnabled(true);
			tfPrivPassword1.setEnabled(true);

			if (selectedUserInfo != null) {
				cmbAuthProtocol.setSelectedItem(selectedUserInfo.authProtocol);
				cmbPrivProtocol.setSelectedItem(selectedUserInfo.privProtocol);
			}
		}
	}

	/**
	 * Loads the chosen user into the form and limits the combos to that user's level and
	 * protocols, so a new user cloned from it cannot be given a higher level.
	 */
	private void remoteUserSelected() {
		int selectedRow = tableRemoteUser.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		// clearRemoteUserValues runs before selectedUserInfo is replaced, so it reads the previous
		// selection.
		clearRemoteUserValues();

		selectedUserInfo = (RemoteUserInfo) tableModuleRemoteUser
				.getValueAt(selectedRow, 0);
		RemoteUserInfo userInfo = selectedUserInfo;
		if (userInfo == null) {
			return;
		}

		// The IP and port combos are refilled before they are set, so that the user's IP and port
		// are present to select.
		updateRemoteUserIpAndPort();

		String formattedIPText = IPUtil.isValidIPv6Text(userInfo.remoteIP) ? IPUtil
				.formatIPv6TextToBrief(userInfo.remoteIP) : userInfo.remoteIP;
				tfUserName.setText(userInfo.securityName);
				// The IP is matched in display form because the IP combo holds brief IPv6 text.
				cmbRemoteUserIP.setSelectedItem(formattedIPText);
				cmbRemoteUserPort.setSelectedItem(String.valueOf(userInfo.remotePort));

				cmbSecurityLevel.setSelectedItem(userInfo.securityLevel);
				cmbAuthProtocol.setSelectedItem(userInfo.authProtocol);
				cmbPrivProtocol.setSelectedItem(userInfo.privProtocol);

				// The cloned password fields are enabled only when the user has a protocol other
				// than NO_AUTH or NO_PRIV. They are emptied so that checkValuesToAddUser can
				// require new input.
				if (userInfo.authProtocol != null &&
						!userInfo.authProtocol
						.equals(AuthProtocolEnum.NO_AUTH)) {
					tfClonedAuthPass.setEnabled(true);
					tfClonedAuthPass.setText(""); // so that we can check if the password is empty when clone
				}
				if (userInfo.privProtocol != null &&
						!userInfo.privProtocol
						.equals(PrivProtocolEnum.NO_PRIV)) {
					tfClonedPrivPass.setEnabled(true);
					tfClonedPrivPass.setText(""); // so that we can check if the password is empty when clone
				}
				// The level combo is rebuilt with the user's level first and then each lower
				// level. On an empty combo, JComboBox selects the first added item, so the user's
				// own level is selected. For example, AUTH_NO_PRIV gives AUTH_NO_PRIV and
				// NO_AUTH_NO_PRIV.
				try {
					cmbSecurityLevel.removeAllItems();
					if (SecurityLevelEnum.AUTH_PRIV
							.equals(selectedUserInfo.securityLevel)) {
						cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
						cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
						cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
					} else if (SecurityLevelEnum.AUTH_NO_PRIV
							.equals(selectedUserInfo.securityLevel)) {
						cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
						cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
					} else if (SecurityLevelEnum.NO_AUTH_NO_PRIV
							.equals(selectedUserInfo.securityLevel)) {
						cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
					}
					// Each protocol combo holds only the user's protocol, when not null, followed
					// by the "none" value, and both combos stay disabled.
					cmbAuthProtocol.removeAllItems();
					cmbPrivProtocol.removeAllItems();
					cmbAuthProtocol.setEnabled(false);
					if (selectedUserInfo.authProtocol != null) {
						cmbAuthProtocol.addItem(selectedUserInfo.authProtocol);
					}
					cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
					cmbPrivProtocol.setEnabled(false);
					if (selectedUserInfo.privProtocol != null) {
						cmbPrivProtocol.addItem(selectedUserInfo.privProtocol);
					}
					cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
	}

	/**
	 * Resets the user form to defaults, then at once rebuilds the level and protocol combos from
	 * selectedUserInfo. With no selected user, those three combos are left empty.
	 */
	private void clearRemoteUserValues() {
		tfUserName.setText("");
		cmbRemoteUserIP.removeAllItems();
		cmbRemoteUserPort.removeAllItems();
		cmbSecurityLevel.removeAllItems();
		cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
		cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
		cmbAuthProtocol.removeAllItems();
		cmbAuthProtocol.addItem(AuthProtocolEnum.MD5);
		cmbAuthProtocol.addItem(AuthProtocolEnum.SHA);
		cmbAuthProtocol.setEnabled(false);
		cmbPrivProtocol.removeAllItems();
		cmbPrivProtocol.addItem(PrivProtocolEnum.DES);
		cmbPrivProtocol.addItem(PrivProtocolEnum.AES);
		cmbPrivProtocol.setEnabled(false);
		tfAuthPassword1.setText("");
		tfAuthPassword1.setEnabled(false);
		tfPrivPassword1.setText("");
		tfPrivPassword1.setEnabled(false);
		// Selecting NO_AUTH_NO_PRIV here triggers the level listener, which empties and disables
		// the password fields.
		cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
		tfClonedAuthPass.setText("");
		tfClonedAuthPass.setEnabled(false);
		tfClonedPrivPass.setText("");
		tfClonedPrivPass.setEnabled(false);

		// The default items added above are replaced here. This is the same level-and-lower
		// pattern used in remoteUserSelected.
		try {
			cmbSecurityLevel.removeAllItems();
			cmbAuthProtocol.removeAllItems();
			cmbPrivProtocol.removeAllItems();

			if (selectedUserInfo == null) {
				return;
			}

			if (SecurityLevelEnum.AUTH_PRIV
					.equals(selectedUserInfo.securityLevel)) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
			} else if (SecurityLevelEnum.AUTH_NO_PRIV
					.equals(selectedUserInfo.securityLevel)) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
			} else if (SecurityLevelEnum.NO_AUTH_NO_PRIV
					.equals(selectedUserInfo.securityLevel)) {
				cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
			}
			cmbAuthProtocol.setEnabled(false);
			cmbAuthProtocol.addItem(selectedUserInfo.authProtocol);
			cmbAuthProtocol.addItem(AuthProtocolEnum.NO_AUTH);
			cmbPrivProtocol.setEnabled(false);
			cmbPrivProtocol.addItem(selectedUserInfo.privProtocol);
			cmbPrivProtocol.addItem(PrivProtocolEnum.NO_PRIV);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reloads engines, then every USM user whose engine is known. updateUIRemoteUserValues then
	 * redraws both tables.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIRemoteUserValues")
	private void fetchRemoteUserValues() {
		// An engine fetch error is only printed. Users are still read, but none will match an
		// engine in the empty map.
		try {
			fetchRemoteEngineValues();
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}

		selectedUserInfo = null;
		remoteUsersMap.clear();
		tableRemoteUser.clearSelection();

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.usmUserSecurityName);
			tableColumns.add(MibTableDef.usmUserCloneFrom);
			tableColumns.add(MibTableDef.usmUserAuthProtocol);
			tableColumns.add(MibTableDef.usmUserPrivProtocol);
			tableColumns.add(MibTableDef.usmUserStorageType);
			tableColumns.add(MibTableDef.usmUserStatus);

			Map<String, List<JavaValue>> map = snmpexe.getTableRows(tableColumns, null);

			for (String eachIndex : map.keySet()) {
				List<JavaValue> rowList = map.get(eachIndex);

				// The USM row index is split into the engine ID bytes at [0] and the user name at
				// [1].
				Object[] indexInfo = decodeUserInfoFromIndex(eachIndex);
				byte[] engineIdBytes = (byte[]) indexInfo[0];
				// The ID is upper-cased so that it matches the keys of remoteEnginesMap. Users of
				// engines not in that map, including the local engine, are skipped.
				String engineIdString = EngineIDUtil.engineID2Text(engineIdBytes).toUpperCase();
				RemoteEngineInfo remoteEngineInfo = remoteEnginesMap
						.get(engineIdString);
				if (remoteEngineInfo == null) {
					continue;
				}

				String userName = (String) indexInfo[1];
				String securityName = rowList.get(0).toString();
				AuthProtocolEnum authProtocol = AuthProtocolEnum.getByOid(rowList
						.get(2).toString());
				PrivProtocolEnum privProtocol = PrivProtocolEnum.getByOid(rowList
						.get(3).toString());
				int storageType = rowList.get(4).toInt();
				// Rows whose storage type column reads 4 are left out of the table.
				if (storageType == 4) {
					// users with storage type 4 are skipped
					continue;
				}

				RemoteUserInfo userInfo = new RemoteUserInfo();

				userInfo.remoteIP = remoteEngineInfo.remoteIP;
				userInfo.remotePort = remoteEngineInfo.remotePort;
				userInfo.remoteEngineID = engineIdString;
				userInfo.authProtocol = authProtocol;
				userInfo.privProtocol = privProtocol;

				userInfo.snmpIndex = eachIndex;
				userInfo.securityName = userName;

				// The level is derived from the protocols: NO_AUTH gives NO_AUTH_NO_PRIV,
				// otherwise NO_PRIV gives AUTH_NO_PRIV, and anything else gives AUTH_PRIV. For
				// example, MD5 with DES gives AUTH_PRIV, and MD5 with NO_PRIV gives AUTH_NO_PRIV.
				userInfo.securityLevel = SecurityLevelEnum.NO_AUTH_NO_PRIV;
				if (!AuthProtocolEnum.NO_AUTH.equals(authProtocol)) {
					userInfo.securityLevel = PrivProtocolEnum.NO_PRIV
							.equals(privProtocol) ? SecurityLevelEnum.AUTH_NO_PRIV
									: SecurityLevelEnum.AUTH_PRIV;
				}

				// The key uses the security name from the row's first column, while the stored
				// name comes from the index.
				remoteUsersMap.put(engineIdString + "_" + securityName, userInfo);
			}
		} catch (Exception ex) {
			// On any SNMP error the whole user list is dropped, so the table is never left half
			// filled.
			remoteUsersMap.clear();
			ex.printStackTrace();
		}
	}

	/**
	 * Redraws the engines first, then the user rows, so that the user IP and port combos match the
	 * freshly drawn engines.
	 */
	public void updateUIRemoteUserValues() {
		try {
			updateUIEnginesValues();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// With selectedUserInfo set to null by the fetch, this leaves the level and protocol
		// combos empty until a user is selected.
		clearRemoteUserValues();

		while (tableModuleRemoteUser.getRowCount() > 0) {
			tableModuleRemoteUser.removeRow(0);
		}

		for (RemoteUserInfo eachUser : remoteUsersMap.values()) {
			Vector<Object> rowVec = new Vector<Object>();

			String formattedIPText = IPUtil.isValidIPv6Text(eachUser.remoteIP) ? IPUtil
					.formatIPv6TextToBrief(eachUser.remoteIP) : eachUser.remoteIP;

					rowVec.add(eachUser);
					rowVec.add(eachUser.securityName);
					rowVec.add(formattedIPText);
					rowVec.add(eachUser.remotePort);
					rowVec.add(SnmpVersionEnum.V3);
					rowVec.add(eachUser.securityLevel);
					rowVec.add(eachUser.authProtocol);
					rowVec.add(eachUser.privProtocol);

					tableModuleRemoteUser.addRow(rowVec);
		}

		updateRemoteUserIpAndPort();

		// Reselects by name in view column 0, which is User Name once the hidden column is
		// removed. This runs only if selectedUserInfo is set again after fetchRemoteUserValues
		// reset it.
		if (selectedUserInfo != null) {
			selectTableRow(tableRemoteUser, 0, selectedUserInfo.securityName);
		}
	}

	/**
	 * Adding a user requires an existing user on the same device table as the clone source. It
	 * also needs a known engine for the chosen IP and port, a name of 1 to 32 characters that is
	 * unique for that IP and port, 8 to 64 character passwords for the levels that use them, and
	 * the selected user's passwords for the protocols it has.
	 */
	private boolean checkValuesToAddUser() {
		String remoteIP = (String) cmbRemoteUserIP.getSelectedItem();
		String remotePort = (String) cmbRemoteUserPort.getSelectedItem();
		RemoteEngineInfo remoteEngineInfo = getRemoteEngineInfo(remoteIP,
				remotePort);
		if (remoteEngineInfo == null) {
			JOptionPane
			.showMessageDialog(
					SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"The remote engine ID is not available. Refresh the panel and try again.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		int selectedRow = tableRemoteUser.getSelectedRow();
		// Both conditions are checked, because the table selection and selectedUserInfo are
		// updated at different times.
		if (selectedRow < 0 || selectedUserInfo == null) {
			JOptionPane
			.showMessageDialog(
					SwingUtilities
					.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
					"Please select a user on the table. The new created user "
							+ "must be cloned from the selected user.\nIf there is no"
							+ " any remote user for the remote engine, you need to create"
							+ " the first one on the web page.",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String newUserName = tfUserName.getText().trim();
		if (newUserName.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "The user name is empty.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (newUserName.length() > 32) {
			JOptionPane
			.showMessageDialog(SwingUtilities
					.getWindowAncestor(this),
					"The length of user name must be between 1 and 32.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// A name may be reused on another IP or port, but not on the same pair. The IP is compared
		// as stored text with the combo's display text.
		for (RemoteUserInfo eachUser : remoteUsersMap.values()) {
			if (newUserName.equals(eachUser.securityName)
					&& eachUser.remoteIP.equals(remoteIP)
					&& String.valueOf(eachUser.remotePort).equals(remotePort)) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"There is already a same named user!", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel
				.getSelectedItem();
		if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel)
				|| SecurityLevelEnum.AUTH_NO_PRIV.equals(securityLevel)) {
			char[] authPass1 = tfAuthPassword1.getPassword();
			// The same array is passed twice, so the check covers the length rule of 8 to 64
			// characters and not a match between two entries.
			if (!checkPassword("authentication", authPass1, authPass1, 8, 64,
					false)) {
				return false;
			}
		}
		if (SecurityLevelEnum.AUTH_PRIV.equals(securityLevel)) {
			char[] privPass1 = tfPrivPassword1.getPassword();
			if (!checkPassword("privacy ", privPass1, privPass1, 8, 64, false)) {
				return false;
			}
		}

		// The selected user's current passwords are required only for the protocols it uses,
		// because remoteUserSelected enables those fields only then.
		if (tfClonedAuthPass.isEnabled() && tfClonedAuthPass.isEditable()) {
			char[] clonedAuthPass = tfClonedAuthPass.getPassword();
			if (clonedAuthPass == null || clonedAuthPass.length == 0) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"The Selected User Authentication Password is empty, "
								+ "it is necessary to clone the new user.",
								"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		if (tfClonedPrivPass.isEnabled() && tfClonedPrivPass.isEditable()) {
			char[] clonedPrivPass = tfClonedPrivPass.getPassword();
			if (clonedPrivPass == null || clonedPrivPass.length == 0) {
				JOptionPane
				.showMessageDialog(
						SwingUtilities
						.getWindowAncestor(IonCardSnmpRemoteUsersUI.this),
						"The Selected User Privacy Password is empty, "
								+ "it is necessary to clone the new user.",
								"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	/**
	 * Finds the engine for a combo IP and port by comparing brief IPv6 text and port strings.
	 * Returns null when no engine matches.
	 */
	private RemoteEngineInfo getRemoteEngineInfo(String remoteIP,
			String remotePort) {
		// Both sides are reduced to brief form, so that full and brief IPv6 texts of one address
		// compare equal.
		String formattedRemoteIP = IPUtil.isValidIPv6Text(remoteIP) ? IPUtil
				.formatIPv6TextToBrief(remoteIP) : remoteIP;

				for (RemoteEngineInfo eachInfo : remoteEnginesMap.values()) {
					String eachIP = eachInfo.remoteIP;
					if (IPUtil.isValidIPv6Text(eachIP)) {
						eachIP = IPUtil.formatIPv6TextToBrief(eachIP);
					}

					if (eachIP.equals(formattedRemoteIP)
							&& String.valueOf(eachInfo.remotePort).equals(
									remotePort)) {
						return eachInfo;
					}
				}

				return null;
	}

	/**
	 * Creates a user by cloning selectedUserInfo on the chosen remote engine. It relies on
	 * checkValuesToAddUser having confirmed the engine and the selection.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIRemoteUserValues")
	protected void addUser() {
		String newUserName = tfUserName.getText().trim();
		String remoteIP = (String) cmbRemoteUserIP.getSelectedItem();
		String remotePort = (String) cmbRemoteUserPort.getSelectedItem();
		// This dereference expects getRemoteEngineInfo to find the engine, which
		// checkValuesToAddUser checked before the action started.
		String remoteEngineID = getRemoteEngineInfo(remoteIP, remotePort).remoteEngineID;
		SnmpVersionEnum securityModel = (SnmpVersionEnum) cmbSecurityModel
				.getSelectedItem();
		SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel
				.getSelectedItem();
		AuthProtocolEnum authProtocol = (AuthProtocolEnum) cmbAuthProtocol
				.getSelectedItem();
		PrivProtocolEnum privProtocol = (PrivProtocolEnum) cmbPrivProtocol
				.getSelectedItem();
		char[] authPass1 = tfAuthPassword1.getPassword();
		char[] privPass1 = tfPrivPassword1.getPassword();

		// without authentication the placeholder password '********' is used
		String newAuthPass = SecurityLevelEnum.NO_AUTH_NO_PRIV
				.equals(securityLevel) ? "********" : new String(authPass1);
		String newPrivPass = SecurityLevelEnum.NO_AUTH_NO_PRIV
				.equals(securityLevel) ? "********" : new String(privPass1);

		// Turns the engine ID hex text back into the bytes used in the USM row index.
		byte[] remoteEngineIDBytes = EngineIDUtil.engineID2Bytes(remoteEngineID);

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		// info of cloned user; the placeholder '********' is used when the password field is not editable
		String clonedUserName = selectedUserInfo.securityName;
		String clonedAuthPass = tfClonedAuthPass.isEditable() ? new String(tfClonedAuthPass.getPassword())
				: "********";
		String clonedPrivPass = tfClonedPrivPass.isEditable() ? new String(tfClonedPrivPass.getPassword())
				: "********";

		try {
			// The clone source, its passwords and the new passwords and protocols are all passed
			// in one call that writes the new USM entry.
			SnmpV3UserTool.getInstance().addUserToUSM(snmpexe,
					remoteEngineIDBytes, clonedUserName, newUserName,
					authProtocol, clonedAuthPass, newAuthPass, privProtocol,
					clonedPrivPass, newPrivPass);
		} catch (Exception ex) {
			ex.printStackTrace();

			// On failure it writes status 6 at the new user's encoded index to remove a
			// half-created entry, then refetches so the table shows the device state.
			try {
				String newIndex = encodeUserIndex(newUserName,
						remoteEngineIDBytes);
				snmpexe.setTableCell(
						MibTableDef.usmUserStatus, 6, newIndex);
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "Add the new entry failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			fetchRemoteUserValues();
			return;
		}

		// Reloads users after success; updateUIRemoteUserValues then redraws the table.
		fetchRemoteUserValues();
	}

	/**
	 * Needs a selected row and a Yes answer. Any other answer cancels.
	 */
	private boolean checkValuesToDeleteUser() {
		int selectedRow = tableRemoteUser.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this),
					"Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		if (JOptionPane.showConfirmDialog(SwingUtilities
				.getWindowAncestor(this),
				"Are you sure to delete the selected entry?", "Warning",
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return false;
		}

		return true;
	}

	/**
	 * Removes the selected user from the USM table through SnmpV3UserTool, then reloads both
	 * tables.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIRemoteUserValues")
	protected void deleteUser() {
		int selectedRow = tableRemoteUser.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		// This local shadows the field, so deleting does not change the clone source held in
		// selectedUserInfo.
		RemoteUserInfo selectedUserInfo = (RemoteUserInfo) tableModuleRemoteUser
				.getValueAt(selectedRow, 0);
		if (selectedUserInfo == null) {
			return;
		}

		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(selectedUserInfo.remoteEngineID);

			SnmpV3UserTool.getInstance().deleteUserFromUSM(snmpexe,
					engineIDBytes, selectedUserInfo.securityName);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "Delete the entry failed.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Clears the engine reselect index so that no engine row is selected after the reload.
		selectedRemoteEngineIndex = null;
		fetchRemoteUserValues(); // fetchRemoteUserValues will fetch remote engines
	}

	/**
	 * One user table row: its USM index, the IP and port taken from its engine, the engine ID
	 * text, the name, and the level derived from its protocols.
	 */
	private class RemoteUserInfo {
		private String snmpIndex;
		private String remoteIP;
		private int remotePort;
		private String remoteEngineID;
		private String securityName;
		private SecurityLevelEnum securityLevel;
		private AuthProtocolEnum authProtocol;
		private PrivProtocolEnum privProtocol;

		/**
		 * True when this user's IP parses to the same bytes as the argument. It is false when
		 * either side is empty or unparsable, when the engine ID is empty, or on any exception.
		 */
		public boolean isRemoteIPBytesEquals(byte[] anotherIPBytes) {
			try {
				byte[] remoteIPBytes = IPUtil.isValidIPv6Text(remoteIP) ? IPUtil
						.parseIPv6TextToBytes(remoteIP) : IPUtil
								.parseIPv4TextToBytes(remoteIP);
								if (remoteIPBytes == null || remoteEngineID.length() == 0
										|| anotherIPBytes == null
										|| anotherIPBytes.length == 0) {
									return false;
								}

								// The lengths differ between IPv4 and IPv6 bytes, so addresses of
								// different families never match.
								if (remoteIPBytes.length != anotherIPBytes.length) {
									return false;
								}

								for (int i = 0; i < remoteIPBytes.length; i++) {
									if (remoteIPBytes[i] != anotherIPBytes[i]) {
										return false;
									}
								}

								return true;
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}

	}

	/**
	 * One engine table row: its SNMP row index, IP text and port decoded from the packed address,
	 * and the upper-case engine ID without colons.
	 */
	private class RemoteEngineInfo {
		private String snmpIndex;
		private String remoteIP;
		private int remotePort;
		private String remoteEngineID;

		/**
		 * Used by itemStateChanged_cmbRemoteUserIP to collect ports. False when either IP is empty
		 * or unparsable, when the engine ID is empty, or when the byte lengths or any byte differ.
		 */
		public boolean isRemoteIPBytesEquals(byte[] anotherIPBytes) {
			try {
				byte[] remoteIPBytes = IPUtil.isValidIPv6Text(remoteIP) ? IPUtil
						.parseIPv6TextToBytes(remoteIP) : IPUtil
								.parseIPv4TextToBytes(remoteIP);
								if (remoteIPBytes == null || remoteEngineID.length() == 0
										|| anotherIPBytes == null
										|| anotherIPBytes.length == 0) {
									return false;
								}

								if (remoteIPBytes.length != anotherIPBytes.length) {
									return false;
								}

								for (int i = 0; i < remoteIPBytes.length; i++) {
									if (remoteIPBytes[i] != anotherIPBytes[i]) {
										return false;
									}
								}

								return true;
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
	}

}
