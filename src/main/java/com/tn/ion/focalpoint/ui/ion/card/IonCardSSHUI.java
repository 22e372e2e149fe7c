/*
 * Shows and edits a card's SSH server settings (enable flag, authentication timeout and retries),
 * its RSA and DSA host keys and the root user's public keys, and sends each request through the
 * card. The constructor takes the SSH system, SSH user and TFTP objects from the card, builds the
 * controls, then fills them. Generate writes the action with generation status 4 and starts a 500
 * ms timer that refreshes and rebuilds the keys until a valid key appears and the status changes,
 * or until 30 s pass with none. Copy sends the TFTP address and file name, waits a second, edits
 * the user, then polls for 15 s.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysSsh;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSshUser;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

public class IonCardSSHUI extends IonCardAbstractUI {
	private static final Log log = LogFactory.getLog(IonCardSSHUI.class);

	/**
	 * Width in columns of the read-only version field.
	 */
	private static final int SETCOLS = 8;
	/**
	 * Column width shared by the timeout, retry and file-name fields.
	 */
	private static final int CERTCOLS = 12;
	/**
	 * Each of the four key areas is HOSTROWS by HOSTCOLS, that is 6 rows of 60 columns; lines
	 * wrap, so a long key grows downward inside its scroll pane.
	 */
	private static final int HOSTCOLS = 60;
	private static final int HOSTROWS = 6;
	/**
	 * Resource text used as the field name in the invalid-address dialog of checkIPValues.
	 */
	private static final String TFTP_URL = Utils.getResourceString("GUI_HTTP_INVALID_Tftpserveripaddress");

	// //// FIELDS //////
	// //// [Start] SSH Server Enable Settings ////

	// SSH Settings
	private JLabel lblStatus = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_STATUS_LBL"));
	private JLabel lblVersion = new JLabel(Utils.getResourceString("GUI_COMMON_VERSION"));
	private JLabel lblAuthTimeout = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_TIMEOUT_LBL"));
	private JLabel lblAutRetry = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_RETRIES_LBL"));
	private JLabel lblSeconds = new JLabel(Utils.getResourceString("GUI_TV_LABEL_SECONDS"));
	private JLabel lblHostKey = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_HOST_KEY_LBL"));

	// SSH Server Enable Setting Settings
	private JCheckBox statusCheckBox = new JCheckBox(Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"));
	/**
	 * Read-only; updateUIValues writes it as major.minor, e.g. 2 and 0 give 2.0.
	 */
	private JTextField versionText = Utils.createNonEditJTextField(SETCOLS);
	/**
	 * checkValues accepts only whole numbers from 1 to 120 here.
	 */
	private JTextField timeoutText = new JTextField(CERTCOLS);
	/**
	 * checkValues accepts only whole numbers from 1 to 5 here.
	 */
	private JTextField retryText = new JTextField(CERTCOLS);

	// [Start] SSH Public-Key Settings
	private JLabel lblAdminKey = new JLabel("Public-Key of User");
	private JLabel lblRSA = new JLabel("RSA");
	private JLabel lblDSA = new JLabel("DSA");
	private JLabel lblAdminRSA = new JLabel("RSA");
	private JLabel lblAdminDSA = new JLabel("DSA");
	private JLabel lblHostKeyType = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_HOST_KEY_TYPE_LBL"));
	private JLabel lblUserName = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_USER_NAME"));
	private JLabel lblPublicKeyType = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_PUBLIC_KEY_TYPE"));
	private JLabel lblServerAddr = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_TFTP_ADDR"));
	private JLabel lblFileName = new JLabel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_FILE_NAME"));
	/**
	 * Read-only host-key areas are filled only from the agent, by the generate timer and
	 * updateHostUIValues, and cleared by deleteHostKey.
	 */
	private JTextArea hostRsaTA = Utils.createNonEditJTextArea(HOSTROWS, HOSTCOLS);
	private JScrollPane RsaScrollingArea = new JScrollPane(hostRsaTA);
	private JTextArea hostDsaTA = Utils.createNonEditJTextArea(HOSTROWS, HOSTCOLS);
	private JScrollPane DsaScrollingArea = new JScrollPane(hostDsaTA);
	/**
	 * Item order sets the index used by generateHostKey and deleteHostKey: 0 No Gen, 1 RSA, 2 DSA,
	 * 3 Both.
	 */
	private FPComboBox hostKeyTypeCombo = new FPComboBox();
	/**
	 * Items are Save at index 0 and No Save at index 1. getMainPanel disables it and sets it to 0,
	 * so the timer takes the index-0 branch: save action 2 with an edit sent to the card.
	 */
	private FPComboBox saveToFlashCombo = new FPComboBox();
	/**
	 * User-key areas; the copy timer overwrites one of them on every tick while it runs.
	 */
	private JTextArea adminRsaTA = Utils.createNonEditJTextArea(HOSTROWS, HOSTCOLS);
	private JScrollPane adminRsaScrollingArea = new JScrollPane(adminRsaTA);
	private JTextArea adminDsaTA = Utils.createNonEditJTextArea(HOSTROWS, HOSTCOLS);
	private JScrollPane adminDsaScrollingArea = new JScrollPane(adminDsaTA);

	private FPComboBox userNameCombo = new FPComboBox();
	/**
	 * Lists RSA then DSA. copyPublicKey and deletePublicKey switch on its getSelectedValue() with
	 * cases 1 and 2 only, while updateUserUIValues sets its index from the key type.
	 */
	private FPComboBox publicKeyCombo = new FPComboBox();

	/**
	 * copyPublicKey reads both the text and the parsed bytes of this field;
	 * updateTftpServerAddress writes the agent's address back into it.
	 */
	private TnIPField ipAddrText = new TnIPField();
	private JTextField fileNameText = new JTextField(CERTCOLS);
	// [End] SSH Public-Key Settings

	private IonMMCard agentCard;
	private MDevSysSsh sysSsh;
	private MSshUser sshUser;
	private MDevSysTftp sysTftp;
	/**
	 * Last host keys rebuilt by the generate timer; null until a tick assigns them, which
	 * isvalidKey treats as not valid.
	 */
	private String rsaHostKey;
	private String dsaHostKey;
	/**
	 * Set by generateHostKey to the combo index 0 to 3 and read by the generate timer to pick
	 * which keys to wait for.
	 */
	private int hostKeyType;

	/**
	 * Start time of the latest generate or copy request. Both timers compare presentTime against
	 * it, so a copy started during a generate also restarts the generate's 30 s window.
	 */
	private long currentTime;
	private long presentTime;
	/**
	 * 1 for RSA, 2 for DSA, set by copyPublicKey; while it is 0 the copy timer fills neither area.
	 */
	private int userType = 0;

	// Polls the agent until the generated host key(s) are available
	private Timer timeer = new Timer(500, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Tick time, compared with currentTime at the end for the 30 s limit.
			presentTime = System.currentTimeMillis();
			// Refreshing first makes the key pieces and generation status read below the agent's
			// current values.
			sysSsh.refresh();

			// hostKeyType 0 means nothing was generated, so there is nothing to poll and the timer
			// stops here.
			if (hostKeyType == 0) {
				// Action default
				timeer.stop();
				return;
			} else if (hostKeyType == 1) {
				// Generate RSA Host-Key
				rsaHostKey = getRsaHostKey();
				if (rsaHostKey.length() > 0) {
					if (isvalidKey(rsaHostKey)) {
						hostRsaTA.setText(rsaHostKey);
						// generateHostKey set the status to 4 before sending; as long as the
						// refreshed status still reads 4 the key is shown but polling goes on.
						if (sysSsh.getGenStatus() != 4) {
							// Get Host Key Successfully
							if (saveToFlashCombo.getSelectedIndex() > 0) {
								sysSsh.setSaveAction(1);
							} else {
								sysSsh.setSaveAction(2);
								agentCard.editSysSSh(sysSsh);
							}
							// The stop sits inside the status test, so a valid key with status 4
							// keeps the timer running.
							timeer.stop();
						}
					}
				}
			} else if (hostKeyType == 2) {
				// Generate DSA Host-Key
				dsaHostKey = getDsaHostKey();
				if (dsaHostKey.length() > 0) {
					if (isvalidKey(dsaHostKey)) {
						hostDsaTA.setText(dsaHostKey);
						if (sysSsh.getGenStatus() != 4) {
							// Get Host Key Successfully
							if (saveToFlashCombo.getSelectedIndex() > 0) {
								sysSsh.setSaveAction(1);
							} else {
								sysSsh.setSaveAction(2);
								agentCard.editSysSSh(sysSsh);
							}
							timeer.stop();
						}
					}
				}
			} else if (hostKeyType == 3) {
				// Generate RSA and DSA Keys
				rsaHostKey = getRsaHostKey();
				dsaHostKey = getDsaHostKey();

				// In Both mode each key is shown as soon as it is valid, but only the branch with
				// both keys valid stops the timer.
				if (rsaHostKey.length() > 0 || dsaHostKey.length() > 0) {
					// The two one-key branches do not stop, so the save step repeats on every tick
					// until the other key also becomes valid.
					if (isvalidKey(rsaHostKey) && !isvalidKey(dsaHostKey)) {
						// Generate RSA key successfully,DSA key generating
						// process.
						hostRsaTA.setText(rsaHostKey);
						if (sysSsh.getGenStatus() != 4) {
							// Get Host Key Successfully
							if (saveToFlashCombo.getSelectedIndex() > 0) {
								sysSsh.setSaveAction(1);
							} else {
								sysSsh.setSaveAction(2);
								agentCard.editSysSSh(sysSsh);
							}
						}
					} else if (!isvalidKey(rsaHostKey) && isvalidKey(dsaHostKey)) {
						// Generate DSA key successfully,RSA key generating
						// process.
						hostDsaTA.setText(dsaHostKey);
						if (sysSsh.getGenStatus() != 4) {
							// Get Host Key Successfully
							if (saveToFlashCombo.getSelectedIndex() > 0) {
								sysSsh.setSaveAction(1);
							} else {
								sysSsh.setSaveAction(2);
								agentCard.editSysSSh(sysSsh);
							}
						}
					} else if (isvalidKey(rsaHostKey) && isvalidKey(dsaHostKey)) {
						// Generate RSA and DSA keys successfully.
						hostRsaTA.setText(rsaHostKey);
						hostDsaTA.setText(dsaHostKey);
						if (sysSsh.getGenStatus() != 4) {
							if (saveToFlashCombo.getSelectedIndex() > 0) {
								sysSsh.setSaveAction(1);
							} else {
								sysSsh.setSaveAction(2);
								agentCard.editSysSSh(sysSsh);
							}
							timeer.stop();
						}
					}
				}
			}

			// If generated in 30 seconds and also no valid key gotten,then
			// stop the timer.
			if (presentTime - currentTime > 30 * 1000 && !isvalidKey(rsaHostKey) && !isvalidKey(dsaHostKey)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardSSHUI.this),
						Utils.getResourceString("HOST_KEY_TIME_OUT"), Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
						JOptionPane.ERROR_MESSAGE);
				timeer.stop();
			}
		}
	});

	// Polls the agent for the copied user public key for up to 15 seconds
	private Timer timeUsr = new Timer(500, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Both objects are refreshed each tick, though only the user-key pieces are read
			// below.
			sshUser.refresh();
			sysTftp.refresh();
			presentTime = System.currentTimeMillis();

			// Both keys are rebuilt every tick; userType picks which one is shown.
			String userRsaKey = getRsaUserKey();
			String userDsaKey = getDsaUserKey();

			if (userType == 1) {
				adminRsaTA.setText(userRsaKey);
			} else if (userType == 2) {
				adminDsaTA.setText(userDsaKey);
			}

			// No validity check ends this poll, so it runs until this limit, about 30 ticks of 500
			// ms, unless copy or delete stops it first.
			if (presentTime - currentTime > 15 * 1000) {
				timeUsr.stop();
			}
		}
	});

	// //// METHODS ////

	public IonCardSSHUI(IonMMCard card) {
		super(card);
		agentCard = card;
		// Taken once here; copyPublicKey fetches the TFTP object again before each copy.
		sysSsh = agentCard.getDevSysSsh();
		sshUser = agentCard.getSshUser();
		sysTftp = agentCard.getDevSysTftp();
		// Called after the three objects are set, since the controls it builds are then filled
		// from them.
		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel counterPanel = new JPanel();
		add(counterPanel);
		// The name argument goes to the layout; JPanel's default FlowLayout ignores it.
		counterPanel.add("Tftp", getMainPanel());
		registerEditableComponents();
		refresh();
	}

	/**
	 * Only the status box and the timeout and retry fields are registered; the host-key and
	 * user-key controls act through their own buttons.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(statusCheckBox);
		registerEditableComponent(timeoutText);
		registerEditableComponent(retryText);
	}

	/*
	 * Check the timeout and retry value is correct
	 */
	@Override
	protected boolean checkValues() {
		if (!UIUtils.checkInteger(this, timeoutText.getText(),
				"\"" + "SSH Authentication Timeout" + "\"")) {
			timeoutText.requestFocusInWindow();
			return false;
		} else if (Integer.parseInt(timeoutText.getText()) <= 0 || Integer.parseInt(timeoutText.getText()) > 120) {
			UIUtils.showInvalidValueDialog(this, "\"" + "SSH Authentication Timeout" + "\"");
			timeoutText.requestFocusInWindow();
			return false;
		} else if (!UIUtils.checkInteger(this, retryText.getText(),
				"\"" + "SSH Authentication Retries" + "\"")) {
			retryText.requestFocusInWindow();
			return false;
		} else if (Integer.parseInt(retryText.getText()) <= 0 || Integer.parseInt(retryText.getText()) > 5) {
			UIUtils.showInvalidValueDialog(this, "\"" + "SSH Authentication Retries" + "\"");
			retryText.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * Trims the field before testing, so surrounding spaces do not fail it; on failure the field
	 * takes focus. The copy button calls it after its own empty-field checks.
	 */
	protected boolean checkIPValues() {

		String ipAddr = ipAddrText.getText().trim();

		if (!IPUtil.isValidAddress(ipAddr)) {
			UIUtils.showInvalidValueDialog(this, TFTP_URL);
			ipAddrText.requestFocusInWindow();
			return false;
		}

		return true;
	}

	/*
	 * SSH UI Panel
	 */
	private JPanel getMainPanel() {
		// Three sections stacked top to bottom: settings, host keys, user keys.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel.add(panel0);

		// [Start] Settings Panel
		// Add Setting Section bordered panel
		JPanel settingsPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_SETTING"));
		panel0.add(settingsPanel);

		JPanel pana = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		pana.setLayout(gridbag);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		pana.add(lblStatus, gbc);

		gbc.gridx = 1;
		gbc.gridy = 0;
		pana.add(statusCheckBox, gbc);

		// Version
		gbc.gridx = 0;
		gbc.gridy = 1;
		pana.add(lblVersion, gbc);

		gbc.gridx = 1;
		gbc.gridy = 1;
		pana.add(versionText, gbc);

		// SSH Authentication Timeout
		gbc.gridx = 0;
		gbc.gridy = 2;
		pana.add(lblAuthTimeout, gbc);

		gbc.gridx = 1;
		gbc.gridy = 2;
		pana.add(timeoutText, gbc);

		gbc.gridx = 3;
		gbc.gridy = 2;
		pana.add(lblSeconds, gbc);

		// Authentication Retries
		gbc.gridx = 0;
		gbc.gridy = 3;
		pana.add(lblAutRetry, gbc);

		gbc.gridx = 1;
		gbc.gridy = 3;
		pana.add(retryText, gbc);

		// Save and Refresh
		gbc.gridx = 0;
		gbc.gridy = 4;
		// buttonPanel is not declared in this class; it is placed under the settings rows in
		// column 0.
		pana.add(buttonPanel, gbc);
		pana.setAlignmentY(Component.TOP_ALIGNMENT);

		settingsPanel.add(pana);
		// [End] Settings Panel

		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(panel1);

		// [Start] Certificate Panel
		// Add Certificate Section
		JPanel certificatePanel = new BorderedPanel("Host Public-Key Settings");
		panel1.add(certificatePanel);

		JPanel yAxisPanel = new JPanel();
		yAxisPanel.setLayout(new BoxLayout(yAxisPanel, BoxLayout.Y_AXIS));
		certificatePanel.add(yAxisPanel);

		JPanel panb = new JPanel();
		GridBagLayout gridbag1 = new GridBagLayout();
		panb.setLayout(gridbag1);
		GridBagConstraints gbc1 = new GridBagConstraints();

		// add Host Key label
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		// The title spans three columns; gridwidth goes back to 1 for the rows below.
		gbc1.gridwidth = 3;
		gbc1.fill = GridBagConstraints.CENTER;
		gbc1.anchor = GridBagConstraints.CENTER;
		panb.add(lblHostKey, gbc1);

		// add RSA key label and scrolling area
		gbc1.gridx = 0;
		gbc1.gridy = 1;
		gbc1.gridwidth = 1;
		gbc1.fill = GridBagConstraints.HORIZONTAL;
		panb.add(lblRSA, gbc1);

		gbc1.gridx = 1;
		gbc1.gridy = 1;
		panb.add(RsaScrollingArea, gbc1);
		hostRsaTA.setLineWrap(true);

		// add DSA key label and scrolling area
		gbc1.gridx = 0;
		gbc1.gridy = 2;
		panb.add(lblDSA, gbc1);

		gbc1.gridx = 1;
		gbc1.gridy = 2;
		panb.add(DsaScrollingArea, gbc1);
		hostDsaTA.setLineWrap(true);

		// add host key type and save-to-flash selectors
		JPanel panKeyInput = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel hostkeypanel = new BorderedPanel("Host Key Type");
		hostKeyTypeCombo.addItem("No Gen");
		hostKeyTypeCombo.addItem("RSA");
		hostKeyTypeCombo.addItem("DSA");
		hostKeyTypeCombo.addItem("Both");
		// Starts at No Gen, so Generate pressed without a choice starts a poll that stops on its
		// first tick.
		hostKeyTypeCombo.setSelectedIndex(0);
		// Keeps the combo's natural height but fixes its width at 120 pixels; the save combo below
		// gets the same size.
		hostKeyTypeCombo.setPreferredSize(new Dimension(120, hostKeyTypeCombo.getPreferredSize().height));
		hostkeypanel.add(hostKeyTypeCombo);
		panKeyInput.add(hostkeypanel);

		JPanel keytoflashpanel = new BorderedPanel("Save Host-Key to Flash");
		saveToFlashCombo.addItem("Save");
		saveToFlashCombo.addItem("No Save");
		saveToFlashCombo.setEnabled(false);
		saveToFlashCombo.setSelectedIndex(0);
		saveToFlashCombo.setPreferredSize(new Dimension(120, saveToFlashCombo.getPreferredSize().height));

		keytoflashpanel.add(saveToFlashCombo);
		panKeyInput.add(keytoflashpanel);

		gbc1.gridx = 1;
		gbc1.gridy = 3;
		panb.add(panKeyInput, gbc1);

		// [Start] Geneate Buttons
		JPanel panel33 = Utils.createFixedHeightJPanel();
		gbc1.gridx = 1;
		gbc1.gridy = 4;
		panb.add(panel33, gbc1);
		panel33.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Generate, Delete and Refresh act on the host keys at once and do not go through
		// checkValues.
		JButton generatebutton = new JButton("Generate");
		generatebutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				generateHostKey();
			}
		});

		JButton deletebutton = new JButton("Delete");
		deletebutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteHostKey();
			}
		});

		JButton refreshHostButton = new JButton("Refresh");
		refreshHostButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reloads the host-key areas from the SSH object's current values.
				updateHostUIValues();
			}
		});

		panel33.add(generatebutton);
		panel33.add(deletebutton);
		panel33.add(refreshHostButton);
		// [End] Geneate Buttons

		panb.setAlignmentY(Component.TOP_ALIGNMENT);
		yAxisPanel.add(panb);
		// [End] Certificate Panel

		JPanel panel2 = Utils.createFixedHeightJPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(panel2);

		// Add Public Key Section
		JPanel publicKeyPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_SSH_PUBLIC_KEY"));
		panel2.add(publicKeyPanel);

		JPanel yAxisPanel2 = new JPanel();
		yAxisPanel2.setLayout(new BoxLayout(yAxisPanel2, BoxLayout.Y_AXIS));
		publicKeyPanel.add(yAxisPanel2);

		JPanel panc = new JPanel();
		GridBagLayout gridbag2 = new GridBagLayout();
		panc.setLayout(gridbag2);
		GridBagConstraints gbc2 = new GridBagConstraints();

		// add Public Key label
		gbc2.gridx = 0;
		gbc2.gridy = 0;
		gbc2.gridwidth = 3;
		gbc2.fill = GridBagConstraints.CENTER;
		gbc2.anchor = GridBagConstraints.CENTER;
		panc.add(lblAdminKey, gbc2);

		// add RSA key label and scrolling area
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.gridwidth = 1;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		panc.add(lblAdminRSA, gbc2);

		gbc2.gridx = 1;
		gbc2.gridy = 1;
		panc.add(adminRsaScrollingArea, gbc2);
		adminRsaTA.setLineWrap(true);

		// add DSA key label and scrolling area
		gbc2.gridx = 0;
		gbc2.gridy = 2;
		panc.add(lblAdminDSA, gbc2);

		gbc2.gridx = 1;
		gbc2.gridy = 2;
		panc.add(adminDsaScrollingArea, gbc2);
		adminDsaTA.setLineWrap(true);

		// Untitled border grouping the user name, key type, server address and file name inputs.
		JPanel upkeypanel = new BorderedPanel("");
		gbc2.gridx = 1;
		gbc2.gridy = 3;
		panc.add(upkeypanel, gbc2);

		JPanel pand = new JPanel();
		GridBagLayout gridbagd = new GridBagLayout();
		pand.setLayout(gridbagd);
		GridBagConstraints gbc2a = new GridBagConstraints();
		upkeypanel.add(pand);
		gbc2a.gridx = 0;
		// Rows start at 3 here, but GridBagLayout gives empty rows no height, so these rows sit at
		// the top of pand.
		gbc2a.gridy = 3;
		gbc2a.fill = GridBagConstraints.HORIZONTAL;
		gbc2a.anchor = GridBagConstraints.CENTER;
		pand.add(lblUserName, gbc2a);

		gbc2a.gridx = 1;
		gbc2a.gridy = 3;
		userNameCombo.addItem("root");
		userNameCombo.setEnabled(false);
		pand.add(userNameCombo, gbc2a);

		gbc2a.gridx = 2;
		gbc2a.gridy = 3;
		pand.add(lblPublicKeyType, gbc2a);

		gbc2a.gridx = 3;
		gbc2a.gridy = 3;
		// RSA at index 0 and DSA at index 1 match the key type minus one that updateUserUIValues
		// selects.
		publicKeyCombo.setBackground(Color.WHITE);
		pand.add(publicKeyCombo, gbc2a);
		publicKeyCombo.addItem("RSA");
		publicKeyCombo.addItem("DSA");
		publicKeyCombo.setSelectedIndex(0);

		gbc2a.gridx = 0;
		gbc2a.gridy = 4;
		pand.add(lblServerAddr, gbc2a);

		gbc2a.gridx = 1;
		gbc2a.gridy = 4;
		pand.add(ipAddrText, gbc2a);

		gbc2a.gridx = 2;
		gbc2a.gridy = 4;
		pand.add(lblFileName, gbc2a);

		gbc2a.gridx = 3;
		gbc2a.gridy = 4;
		pand.add(fileNameText, gbc2a);

		JPanel keypanel = Utils.createFixedHeightJPanel();
		gbc2.gridx = 1;
		gbc2.gridy = 5;
		panc.add(keypanel, gbc2);
		keypanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton copyButton = new JButton("Copy Public Key");
		copyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Checks run in order: empty address, empty file name, then address format; the
				// first failure shows a dialog and nothing is sent.
				if (ipAddrText.getText().trim().length() <= 0) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardSSHUI.this),
							Utils.getResourceString("GUI_ION_CPSMM200_HTTP_TFTP_NOT_NULL"),
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					return;
				} else if (fileNameText.getText().trim().length() <= 0) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardSSHUI.this),
							Utils.getResourceString("GUI_ION_CPSMM200_SSH_FILE_NAME_NOT_NULL"),
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (!checkIPValues()) {
					return;
				}
				copyPublicKey();
			}
		});

		JButton keydeleteButton = new JButton("Delete");
		keydeleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deletePublicKey();
			}
		});

		JButton refreshUserButton = new JButton("Refresh");
		refreshUserButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reloads the user-key areas, key type, file name and server address from the
				// current objects.
				updateUserUIValues();
			}
		});

		keypanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		keypanel.add(copyButton);
		keypanel.add(keydeleteButton);
		keypanel.add(refreshUserButton);
		panc.setAlignmentY(Component.TOP_ALIGNMENT);
		yAxisPanel2.add(panc);

		mainPanel.add(panel2);
		// Glue takes the spare height so the sections stay at the top.
		mainPanel.add(Box.createVerticalGlue());

		return mainPanel;
	}

	protected void deletePublicKey() {
		// Stopping the poll first keeps its next tick from refilling the area cleared below.
		if (timeUsr.isRunning()) {
			timeUsr.stop();
		}
		// Selection 1 sends key delete action 2 and clears the RSA area; 2 sends 3 and clears the
		// DSA area; any other value does nothing more.
		switch (publicKeyCombo.getSelectedValue()) {
		case 1:
			sshUser.setKeyDelAction(2);
			agentCard.editSshUserDelAction(sshUser);
			adminRsaTA.setText("");
			break;
		case 2:
			sshUser.setKeyDelAction(3);
			agentCard.editSshUserDelAction(sshUser);
			adminDsaTA.setText("");
			break;
		}
	}

	/**
	 * Sleeps for the given number of seconds.
	 * 
	 * @param seconds
	 */
	private void waitInSeconds(long seconds) {
		// Blocks the calling thread; an interrupt just ends the wait early.
		try {
			Thread.sleep(seconds * 1000L);
		} catch (InterruptedException e) {
		}
	}

	protected void copyPublicKey() {
		// Stops a running poll so the restart below begins a fresh 15 s window.
		if (timeUsr.isRunning()) {
			timeUsr.stop();
		}
		// Stamped before validation; an invalid address returns with the stamp moved but nothing
		// sent.
		currentTime = System.currentTimeMillis();// Get the start up time
		// A fresh TFTP object is fetched and reset before any field is set on it.
		sysTftp = agentCard.getDevSysTftp();
		sysTftp.snmpReset();
		sysTftp.setOperationType(3);
		// Check IP address
		if (!IPUtil.isValidAddress(ipAddrText.getText().trim())) {
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			ipAddrText.requestFocusInWindow();
			return;
		}
		
		// Sets both the address type and the encoded address from the field.
		identifyInetAddressType(sysTftp);

		sysTftp.setRemoteFilename(fileNameText.getText().trim());

		sysTftp.setCommand(2);

		// The TFTP settings go out first; the one-second wait below separates them from the user
		// edit that follows.
		sysTftp.sendSnmpSetManually();

		waitInSeconds(1);

		// Selection 1 asks for an RSA key (type 1), 2 for DSA (type 2); both use get-key method 1
		// and the trimmed file name. userType records the choice for the poll.
		switch (publicKeyCombo.getSelectedValue()) {
		case 1:
			userType = 1;
			sshUser.setKeyType(1);
			sshUser.setKeyFileName(fileNameText.getText().trim());
			sshUser.setGetKeyMethod(1);
			agentCard.editSshUser(sshUser);
			break;
		case 2:
			userType = 2;
			sshUser.setKeyType(2);
			sshUser.setKeyFileName(fileNameText.getText().trim());
			sshUser.setGetKeyMethod(1);
			agentCard.editSshUser(sshUser);
			break;
		}
		// Starts even when the switch matched neither case; the poll then runs its 15 s showing
		// nothing.
		timeUsr.start();
	}

	/*
	 * Reference the help viewer
	 */
	@Override
	protected void startHelpViewer() {
		// First match wins, tested in this order: a name with IONMM or AGENT opens the IONMM page,
		// S3220 opens the C3220 page, S2220 the C2220 page and S3230 the C3230 page. A name
		// matching none opens no help.
		if (agentCard.getName().contains("IONMM") || agentCard.getName().contains("AGENT")) {
			Utils.startHelpViewer("IONMM.html#CARD-SSH");
		} else if (agentCard.getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#CARD-SSH");
		} else if (agentCard.getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#CARD-SSH");
		} else if (agentCard.getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#CARD-SSH");
		} else if (agentCard.getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#CARD-SSH");
		} else if (agentCard.getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#CARD-SSH");
		} else if (agentCard.getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#CARD-SSH");
		} else if (agentCard.getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#CARD-SSH");
		} else if (agentCard.getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#CARD-SSH");
		}
	}

	protected void deleteHostKey() {
		// Stops generate polling so it cannot refill an area cleared below.
		if (timeer.isRunning()) {
			timeer.stop();
		}
		// Index to delete action: 0 gives 1, 1 gives 2 and clears RSA, 2 gives 3 and clears DSA, 3
		// gives 4 and clears both. Index 0 clears no area.
		switch (hostKeyTypeCombo.getSelectedIndex()) {
		case 0:
			sysSsh.setDelAction(1);
			agentCard.editSshDelAction(sysSsh);
			break;
		case 1:
			sysSsh.setDelAction(2);
			agentCard.editSshDelAction(sysSsh);
			hostRsaTA.setText("");
			break;
		case 2:
			sysSsh.setDelAction(3);
			agentCard.editSshDelAction(sysSsh);
			hostDsaTA.setText("");
			break;
		case 3:
			sysSsh.setDelAction(4);
			agentCard.editSshDelAction(sysSsh);
			hostDsaTA.setText("");
			hostRsaTA.setText("");
			break;
		}
	}

	protected void generateHostKey() {
		if (timeer.isRunning()) {
			timeer.stop();
		}

		// Stamped before the request so the 30 s limit counts from the send.
		currentTime = System.currentTimeMillis(); // Get Start Host-Key
													// generating time.
		switch (hostKeyTypeCombo.getSelectedIndex()) {
		case 0:
			sysSsh.setDelAction(1);
			hostKeyType = 0;
			break;
		case 1:
			sysSsh.setGenAction(2);
			hostKeyType = 1;
			break;
		case 2:
			sysSsh.setGenAction(3);
			hostKeyType = 2;
			break;
		case 3:
			sysSsh.setGenAction(4);
			hostKeyType = 3;
			break;
		}
		// Status 4 is set locally before the edit; the timer treats a refreshed status other than
		// 4 as the sign the key is ready.
		sysSsh.setGenStatus(4);
		agentCard.editSysSSh(sysSsh);
		// Starts for every index; with No Gen the first tick stops it.
		timeer.start();
	}

	@Override
	public void addMOListeners() {
		// All four objects are added here and removed together in removeMOListeners, both only
		// when agentCard is set.
		if (agentCard != null) {
			addMOListener(agentCard);
			addMOListener(sysSsh);
			addMOListener(sshUser);
			addMOListener(sysTftp);
		}
	}

	@Override
	public void removeMOListeners() {
		if (agentCard != null) {
			removeMOListener(agentCard);
			removeMOListener(sysSsh);
			removeMOListener(sshUser);
			removeMOListener(sysTftp);
		}
	}

	@Override
	public void updateUIValues() {
		// card, not agentCard, guards this block; a null value from the object leaves its field as
		// it was.
		if (card != null) {
			if (sysSsh != null) {
				if (sysSsh.getServerStatus() != null) {
					int serverStatus = sysSsh.getServerStatus();
					// Status 1 checks the box and any other value clears it; updateMOValues writes
					// back 1 or 2.
					if (serverStatus == 1) {
						statusCheckBox.setSelected(true);
					} else {
						statusCheckBox.setSelected(false);
					}
				}
				if (sysSsh.getServerMajorVersion() != null && sysSsh.getServerMinorVersion() != null) {
					versionText.setText(sysSsh.getServerMajorVersion() + "." + sysSsh.getServerMinorVersion());
				}
				if (sysSsh.getTimeout() != null) {
					timeoutText.setText(sysSsh.getTimeout().toString());
				}
				if (sysSsh.getAuthRetries() != null) {
					retryText.setText(sysSsh.getAuthRetries().toString());
				}
			}
			super.updateUIValues();
		}

		// These run even when card is null, since each checks agentCard itself.
		updateHostUIValues();
		updateUserUIValues();
		// Cleared after every field is filled, so freshly loaded values do not count as changes.
		uiChanged = false;
	}

	/**
	 * Host-Key Settings's UI
	 * 
	 */
	public void updateHostUIValues() {
		// The RSA/DSA areas are filled only when the first key piece is non-null. Later pieces
		// that are null are skipped.
		if (agentCard != null) {
			if (sysSsh != null) {
				if (sysSsh.getRsaHostKey1() != null) {
					hostRsaTA.setText(getRsaHostKey());
				}
				if (sysSsh.getDsaHostKey1() != null) {
					hostDsaTA.setText(getDsaHostKey());
				}
				if (sysSsh.getGenAction() != null) {

				}
				if (sysSsh.getSaveAction() != null) {
					sysSsh.getSaveAction().intValue();
					if (!timeer.isRunning()) {
					}
				}
			}
			// Each of the three update methods calls the base update, so a full updateUIValues
			// calls it three times.
			super.updateUIValues();
		}
	}

	/**
	 * User Public-Key Settings's UI
	 * 
	 */
	public void updateUserUIValues() {
		if (agentCard != null) {
			if (sysSsh != null) {
				if (sshUser != null) {
					// Both areas are overwritten each time, with missing pieces left out of the
					// text.
					adminRsaTA.setText(getRsaUserKey());
					adminDsaTA.setText(getDsaUserKey());
					if (sshUser.getKeyType() != null) {
						// Key type 0 and 1 both select RSA; type 2 selects index 1, DSA.
						if (sshUser.getKeyType().intValue() == 0) {
							publicKeyCombo.setSelectedIndex(0);
						} else {
							publicKeyCombo.setSelectedIndex(sshUser.getKeyType() - 1);
						}
					}
					if (sshUser.getKeyFileName() != null) {
						fileNameText.setText(sshUser.getKeyFileName());
					}
				}

				if (sysTftp != null) {
					// The address is shown only when the agent reports one;
					// updateTftpServerAddress also needs the address type.
					if (sysTftp.getRemoteIPAddr() != null) {
						updateTftpServerAddress(sysTftp);
					}
				}
			}
			super.updateUIValues();
		}
	}
	
	private void updateTftpServerAddress(MDevSysTftp sysTftp) {
		if (sysTftp == null || sysTftp.getRemoteIPAddrType() == null) {
			return;
		} 
		
		String serverAddress = sysTftp.getRemoteIPAddr();
		if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv4.getValue()) {
			byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
			String ipAddrText1 = IPUtil.bytesIPv4ToText(ipAddrBytes);
			ipAddrText.setText(ipAddrText1);
		} else if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv6.getValue()) {
			try {
				byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
				String ipAddrText1 = IPUtil.bytesIPv6ToText(ipAddrBytes);
				ipAddrText.setText(ipAddrText1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ipAddrText.setText(serverAddress);
		}
	}
	
	/*
	 * Set the TFTP server address and its address type from the address field
	 */
	private void identifyInetAddressType(MDevSysTftp sysTftp) {
		// Reverses updateTftpServerAddress. Text that is valid IPv4 is stored as the ':'-separated
		// hex of the field's parsed bytes.
		String server = ipAddrText.getText();
		byte[] address = ipAddrText.getIPBytes();

		if (IPUtil.isValidIPv4Text(server)) {
			sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
			sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
		} else if (IPUtil.isValidIPv6Text(server)) {
			sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
			try {
				sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Anything else is sent as a DNS name, its text stored as typed.
			sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
			sysTftp.setRemoteIPAddr(new OctetString(server).toString());
		}
	}

	@Override
	public void updateMOValues() {
		// Expects checkValues to have passed: the texts are parsed after trimming and non-numbers
		// would throw. The check box maps to status 1 when ticked and 2 when not.
		if (agentCard != null) {
			if (statusCheckBox.isSelected()) {
				sysSsh.setServerStatus(1);
			} else {
				sysSsh.setServerStatus(2);
			}
			sysSsh.setTimeout(Integer.parseInt(timeoutText.getText().trim()));
			sysSsh.setAuthRetries(Integer.parseInt(retryText.getText().trim()));
		}
		uiChanged = false;
	}

	/**
	 * Joins the twelve host-key pieces in order 1..12, upper-cases them and turns ':' into '.'. A
	 * null piece is skipped, so the result is empty while nothing has been read. It is never
	 * null.
	 */
	private String getRsaHostKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(sysSsh.getRsaHostKey1() == null ? "" : sysSsh.getRsaHostKey1());
		sb.append(sysSsh.getRsaHostKey2() == null ? "" : sysSsh.getRsaHostKey2());
		sb.append(sysSsh.getRsaHostKey3() == null ? "" : sysSsh.getRsaHostKey3());
		sb.append(sysSsh.getRsaHostKey4() == null ? "" : sysSsh.getRsaHostKey4());
		sb.append(sysSsh.getRsaHostKey5() == null ? "" : sysSsh.getRsaHostKey5());
		sb.append(sysSsh.getRsaHostKey6() == null ? "" : sysSsh.getRsaHostKey6());
		sb.append(sysSsh.getRsaHostKey7() == null ? "" : sysSsh.getRsaHostKey7());
		sb.append(sysSsh.getRsaHostKey8() == null ? "" : sysSsh.getRsaHostKey8());
		sb.append(sysSsh.getRsaHostKey9() == null ? "" : sysSsh.getRsaHostKey9());
		sb.append(sysSsh.getRsaHostKey10() == null ? "" : sysSsh.getRsaHostKey10());
		sb.append(sysSsh.getRsaHostKey11() == null ? "" : sysSsh.getRsaHostKey11());
		sb.append(sysSsh.getRsaHostKey12() == null ? "" : sysSsh.getRsaHostKey12());
		return sb.toString().toUpperCase().replace(':', '.');
	}

	/**
	 * Same joining as getRsaHostKey, over the twelve DSA pieces.
	 */
	private String getDsaHostKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(sysSsh.getDsaHostKey1() == null ? "" : sysSsh.getDsaHostKey1());
		sb.append(sysSsh.getDsaHostKey2() == null ? "" : sysSsh.getDsaHostKey2());
		sb.append(sysSsh.getDsaHostKey3() == null ? "" : sysSsh.getDsaHostKey3());
		sb.append(sysSsh.getDsaHostKey4() == null ? "" : sysSsh.getDsaHostKey4());
		sb.append(sysSsh.getDsaHostKey5() == null ? "" : sysSsh.getDsaHostKey5());
		sb.append(sysSsh.getDsaHostKey6() == null ? "" : sysSsh.getDsaHostKey6());
		sb.append(sysSsh.getDsaHostKey7() == null ? "" : sysSsh.getDsaHostKey7());
		sb.append(sysSsh.getDsaHostKey8() == null ? "" : sysSsh.getDsaHostKey8());
		sb.append(sysSsh.getDsaHostKey9() == null ? "" : sysSsh.getDsaHostKey9());
		sb.append(sysSsh.getDsaHostKey10() == null ? "" : sysSsh.getDsaHostKey10());
		sb.append(sysSsh.getDsaHostKey11() == null ? "" : sysSsh.getDsaHostKey11());
		sb.append(sysSsh.getDsaHostKey12() == null ? "" : sysSsh.getDsaHostKey12());
		return sb.toString().toUpperCase().replace(':', '.');
	}

	/**
	 * Unlike the host keys, the joined pieces are turned into the hex of their characters: e.g.
	 * pieces AB give 41:42, written 41.42.
	 */
	private String getRsaUserKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(sshUser.getRsaKey1() == null ? "" : sshUser.getRsaKey1());
		sb.append(sshUser.getRsaKey2() == null ? "" : sshUser.getRsaKey2());
		sb.append(sshUser.getRsaKey3() == null ? "" : sshUser.getRsaKey3());
		sb.append(sshUser.getRsaKey4() == null ? "" : sshUser.getRsaKey4());
		sb.append(sshUser.getRsaKey5() == null ? "" : sshUser.getRsaKey5());
		sb.append(sshUser.getRsaKey6() == null ? "" : sshUser.getRsaKey6());
		sb.append(sshUser.getRsaKey7() == null ? "" : sshUser.getRsaKey7());
		sb.append(sshUser.getRsaKey8() == null ? "" : sshUser.getRsaKey8());
		sb.append(sshUser.getRsaKey9() == null ? "" : sshUser.getRsaKey9());
		sb.append(sshUser.getRsaKey10() == null ? "" : sshUser.getRsaKey10());
		sb.append(sshUser.getRsaKey11() == null ? "" : sshUser.getRsaKey11());
		sb.append(sshUser.getRsaKey12() == null ? "" : sshUser.getRsaKey12());
		OctetString rsaUsrString = new OctetString(sb.toString());
		return rsaUsrString.toHexString().toUpperCase().replace(':', '.');
	}

	/**
	 * Same as getRsaUserKey, over the twelve DSA pieces.
	 */
	private String getDsaUserKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(sshUser.getDsaKey1() == null ? "" : sshUser.getDsaKey1());
		sb.append(sshUser.getDsaKey2() == null ? "" : sshUser.getDsaKey2());
		sb.append(sshUser.getDsaKey3() == null ? "" : sshUser.getDsaKey3());
		sb.append(sshUser.getDsaKey4() == null ? "" : sshUser.getDsaKey4());
		sb.append(sshUser.getDsaKey5() == null ? "" : sshUser.getDsaKey5());
		sb.append(sshUser.getDsaKey6() == null ? "" : sshUser.getDsaKey6());
		sb.append(sshUser.getDsaKey7() == null ? "" : sshUser.getDsaKey7());
		sb.append(sshUser.getDsaKey8() == null ? "" : sshUser.getDsaKey8());
		sb.append(sshUser.getDsaKey9() == null ? "" : sshUser.getDsaKey9());
		sb.append(sshUser.getDsaKey10() == null ? "" : sshUser.getDsaKey10());
		sb.append(sshUser.getDsaKey11() == null ? "" : sshUser.getDsaKey11());
		sb.append(sshUser.getDsaKey12() == null ? "" : sshUser.getDsaKey12());
		OctetString dsaUsrString = new OctetString(sb.toString());
		return dsaUsrString.toHexString().toUpperCase().replace(':', '.');
	}

	/**
	 * A key counts as valid once any ':'- or '.'-separated part is non-numeric or a non-zero
	 * number. Only all-zero or all-empty parts fail, e.g. "0:00:0" or "00.00" gives false and
	 * "0:1A" gives true.
	 */
	public boolean isvalidKey(String keyString) {
		// A key that has not been read yet is not valid
		if (keyString == null) {
			return false;
		}
		// Splitting on either separator lets it check host keys after ':' became '.'. An empty key
		// splits into one empty part, which is numeric but skipped by the length test, so it is
		// not valid.
		String[] key = keyString.split("[:.]");
		boolean isValid = false;
		for (int i = 0; i < key.length; i++) {
			if (!isNumeric(key[i])) {
				isValid = true;
				break;
			}
			// The length test is needed because isNumeric accepts an empty part.
			if (key[i].length() > 0 && Integer.parseInt(key[i]) != 0) {
				isValid = true;
				break;
			}
		}
		return isValid;
	}

	/**
	 * Scans from the last character; an empty string has no characters and so counts as numeric. A
	 * sign is not a digit, so "-1" counts as non-numeric.
	 */
	private static boolean isNumeric(String str) {
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

}
