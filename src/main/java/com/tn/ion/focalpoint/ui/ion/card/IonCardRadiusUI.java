/*
 * Builds a Swing panel for a card's RADIUS client settings: one authentication on/off switch plus
 * six server rows, each with an address, a shared secret, a retry count and a timeout. The four
 * per-row arrays are sized by SRVRS and filled by getMainPanel, so a row's array index links the
 * widgets of one server. updateUIValues copies the client-management object and each auth-server
 * object into those rows, and updateMOValues writes them back once the range checks pass. Each
 * server object reaches its row through its SNMP index, read as a 1-based row number.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRadiusAuthServer;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRadiusClientMgmt;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

public class IonCardRadiusUI extends IonCardAbstractUI {

	private static final Log log = LogFactory.getLog(IonCardRadiusUI.class);

	/**
	 * Column width shared by the key, retry and timeout fields.
	 */
	private static final int COLS = 12;

	/**
	 * Number of server rows; it sizes all four per-row arrays and the layout loop.
	 */
	private static final int SRVRS = 6;

	private EnableDisablePanel authentication = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTHENTICATION_ENABLE"),
			Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTHENTICATION_DISABLE"));

	private TnIPField[] serverAddressText;

	private JPasswordField[] key;
	
	private JTextField[] retry;

	private JTextField[] timeout;

	private final static String RADUS_SERVER_URL = Utils.getResourceString("GUI_SFBRM100_RADIUS_SERVER");

	private IonMMCard ionAgent;

	private MRadiusClientMgmt radiusClientMgmt;

	/**
	 * The client-management object is fetched before initComponents, whose last step calls
	 * refresh.
	 */
	public IonCardRadiusUI(IonMMCard card) {
		super(card);
		ionAgent = card;

		radiusClientMgmt = ionAgent.getRadiusClientMgmt();

		initComponents();
	}

	private void initComponents() {

		setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel mainPanel = new JPanel();
		add(mainPanel);

		// The arrays hold nulls until getMainPanel creates the widgets, so they must be filled
		// before registerEditableComponents runs.
		serverAddressText = new TnIPField[SRVRS];
		key = new JPasswordField[SRVRS];
		retry = new JTextField[SRVRS];
		timeout = new JTextField[SRVRS];

		mainPanel.add("Tftp", getMainPanel());

		// All the need to editble components has to be registered.
		registerEditableComponents();

		refresh();
	}

	/**
	 * Registers the switch and all 24 row widgets, so every field in every row counts as editable.
	 */
	private void registerEditableComponents() {

		//All editable components need to be registered here.
		registerEditableComponent(authentication);

		for (int i=0; i < serverAddressText.length; i++) {
			registerEditableComponent(serverAddressText[i]);
		}
		for (int i=0; i < key.length; i++) {
			registerEditableComponent(key[i]);
		}
		for (int i=0; i < retry.length; i++) {
			registerEditableComponent(retry[i]);
		}
		for (int i=0; i < timeout.length; i++) {
			registerEditableComponent(timeout[i]);
		}
	}

	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("IONMM.html#CARD-RADIUS");
	}

	@Override
	protected boolean checkValues(){
		for (int i=0; i<serverAddressText.length; i++) {

			if (!IPUtil.isValidAddress(serverAddressText[i].getText().trim())){
				UIUtils.showInvalidValueDialog(this, RADUS_SERVER_URL);
				serverAddressText[i].requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	/**
	 * Stacks the authentication panel, then six bordered server rows titled with their 1-based
	 * number, then vertical glue and the inherited button panel at the bottom.
	 */
	private JPanel getMainPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel.add(panel0);

		//Auth
		JPanel authPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_AUTH"));
		panel0.add(authPanel);
		authPanel.add(authentication);

		for (int i=0; i<SRVRS; i++) {

			JPanel panel1 = Utils.createFixedHeightJPanel();
			panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
			mainPanel.add(panel1);

			JPanel radiusServerPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_RADIUS_SERVER") + (i + 1) + " ");
			panel1.add(radiusServerPanel);

			JPanel serverAddrPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_RADIUS_SERVER_ADDR"));
			radiusServerPanel.add(serverAddrPanel);
			serverAddressText[i] = new TnIPField();
			serverAddrPanel.add(serverAddressText[i]);

			JPanel keyPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_SERVER_SECRET"));
			radiusServerPanel.add(keyPanel);
			key[i] = new JPasswordField(COLS);
			keyPanel.add(key[i]);

			JPanel retryPanel = new BorderedPanel(Utils.getResourceString("GUI_NODECONFIG_LIST_COL_RETRIES"));
			radiusServerPanel.add(retryPanel);
			retry[i] = new JTextField(COLS);
			retryPanel.add(retry[i]);

			JPanel timeoutPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_TIMEOUTS"));
			radiusServerPanel.add(timeoutPanel);
			timeout[i] = new JTextField(COLS);
			timeoutPanel.add(timeout[i]);
		}

		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	@Override
	public void addMOListeners() {

		// Listens to the card, the client-management object and every auth-server object, so a
		// change to any of them can refresh the rows.
		if (card != null) {

			//Add MO Listener.
			addMOListener(card);
			addMOListener(radiusClientMgmt);

			for (MRadiusAuthServer server : ionAgent.getRadiusAuthServers()) {
				addMOListener(server);
			}
		}
	}

	@Override
	public void removeMOListeners() {
		super.removeMOListeners();

		if (card != null) {

			removeMOListener(card);
			removeMOListener(radiusClientMgmt);

			for (MRadiusAuthServer server : ionAgent.getRadiusAuthServers()) {
				removeMOListener(server);
			}
		}
	}

	/**
	 * Checks each row in order, retry before timeout, and stops at the first failure after showing
	 * a dialog and focusing that field. Because of the short-circuit, parseInt runs only once
	 * checkInteger has passed; for example, a retry of "7" parses but fails the 1 to 5 range,
	 * while "x" fails checkInteger and is never parsed.
	 */
	protected boolean checkingRuleValues(){
		boolean validValue = true;
		for(int i = 0; i< SRVRS; i++){

            if(!UIUtils.checkInteger(this.retry[i].getText())
                    || !UIUtils.isInRange(Integer.parseInt(this.retry[i].getText()), 1, 5)){
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        						" retry:value is out of  range 1 to 5.",
                        						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                        						JOptionPane.ERROR_MESSAGE);
                retry[i].requestFocusInWindow();
                validValue = false;
                break;
            }

            if(!UIUtils.checkInteger(this.timeout[i].getText())
                    || !UIUtils.isInRange(Integer.parseInt(this.timeout[i].getText()), 1, 60)){
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        						"timeout: value is out of range 1 to 60.",
                        						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                        						JOptionPane.ERROR_MESSAGE);
                timeout[i].requestFocusInWindow();
                validValue = false;
                break;
            }
		}

		return validValue;
	}

	@Override
	public void updateUIValues() {
		if (card != null) {

			// The switch keeps its current value when the status is not available.
			if (radiusClientMgmt != null && radiusClientMgmt.getRadiusClientStatus() != null) {
				this.authentication.setValue(radiusClientMgmt.getRadiusClientStatus());
			}

			for (MRadiusAuthServer server : ionAgent.getRadiusAuthServers()) {

				// The last SNMP index part is used as a 1-based row number: a value of 3 fills row
				// index 2, and values outside 1 to 6 are skipped.
				int serverIndex = UIUtils.getLastSnmpIndex(server.getSnmpIndex());

				if (server != null && serverIndex > 0 && serverIndex <= serverAddressText.length) {
					updateTftpServerAddress(server, serverAddressText[serverIndex - 1]);

					// A set key is shown as a placeholder of NUL chars, never as the real secret
					try {
						// Any stored key shows as eight NUL characters, and an empty stored key
						// clears the field.
						key[serverIndex - 1].setText(server.getRadiusAuthServerGlobalKey().length() > 0 ? new String(
								new char[8]) : "");
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A null retry or timeout leaves the field holding its previous text.
					if (server.getRadiusAuthClientRetries() != null) {
						retry[serverIndex - 1].setText(server.getRadiusAuthClientRetries().toString());
					}

					if (server.getRadiusAuthClientTimeouts() != null) {
						timeout[serverIndex - 1].setText(server.getRadiusAuthClientTimeouts().toString());
					}
				}
			}

			// The superclass update runs only after all rows are filled, and uiChanged is cleared
			// even when there is no card.
			super.updateUIValues();
		}

		uiChanged = false;
	}

	@Override
	public void updateMOValues() {

		// Nothing is written unless the user has edited something since the last load or save.
		if (card != null && uiChanged) {

			// Every row's retry/timeout is checked before anything is written, so a bad field
			// leaves the MO values untouched.
			if (!checkingRuleValues()) return;

			//Set MO values from UI
			radiusClientMgmt.setRadiusClientStatus(authentication.getValue());

			for (MRadiusAuthServer server : ionAgent.getRadiusAuthServers()) {

				int serverIndex = UIUtils.getLastSnmpIndex(server.getSnmpIndex());

				// Rows are matched the same way as in updateUIValues, so server objects whose
				// index falls outside 1 to 6 are left unchanged.
				if (serverIndex > 0 && serverIndex <= serverAddressText.length) {
					identifyInetAddressType(server, serverAddressText[serverIndex - 1]);

					// Each matched server gets status value 1 every time the form is saved.
					server.setRadiusAuthServerStatus(1);
                   	
					// Skip the unchanged placeholder key, which contains NUL chars
					char[] pass = this.key[serverIndex - 1].getPassword();
					boolean allCharsValid = true;
					int len = pass == null ? 0 : pass.length;
					for(int i = 0; i< len; i++){
						if(pass[i] == 0){
							allCharsValid = false;
							break;
						}
					}
					// The key is written only when the field is non-empty and contains no NUL
					// characters. An untouched eight-NUL placeholder and an emptied field both
					// leave the stored key as it is, while typed text such as "abc" replaces it.
					if (pass != null && pass.length > 0 && allCharsValid) {
                  		server.setRadiusAuthServerGlobalKey(String.valueOf(pass));
                  	}

					// Safe to parse only because checkingRuleValues has already confirmed that every
					// row holds an integer in range.
					server.setRadiusAuthClientRetries(Integer.parseInt(retry[serverIndex - 1].getText().trim()));
					server.setRadiusAuthClientTimeouts(Integer.parseInt(timeout[serverIndex - 1].getText().trim()));
				}
			}

			uiChanged = false;
		}
	}

	//Update server address
	private void updateTftpServerAddress(MRadiusAuthServer radiusAuthServer,
			TnIPField serverAddressText) {

		// The field is left unchanged when the address type is unknown.
		if (radiusAuthServer != null && radiusAuthServer.getRadiusAuthServerIPAddrType() != null) {
			String serverAddress = radiusAuthServer.getRadiusAuthServerIPAddr();

			if (radiusAuthServer.getRadiusAuthServerIPAddrType().intValue() == InetAddressType.IPv4.getValue()) {

				// IPv4 and IPv6 values are both read as colon-separated hex bytes before being
				// turned into dotted or IPv6 text. Any other type, such as DNS, is shown as the
				// raw string.
				byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
				String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);

				serverAddressText.setText(ipAddrText);

			} else if (radiusAuthServer.getRadiusAuthServerIPAddrType().intValue() == InetAddressType.IPv6.getValue()) {

				try {
					//Special case for IPv6 address -- value is in format "a:b:c:def..."
					byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
					String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);

					serverAddressText.setText(ipAddrText);

				} catch (Exception e) {
					// If the IPv6 value cannot be converted, the field keeps its previous text.
					e.printStackTrace();
				}

			} else {
				serverAddressText.setText(serverAddress);
			}
		}
	}

	/**
	 * Picks the address type from the text: valid IPv4 text is stored as the hex string of the
	 * field's bytes, and valid IPv6 text is stored as the string form of its parsed bytes.
	 * Anything else is stored as DNS with the typed text.
	 */
	private void identifyInetAddressType(MRadiusAuthServer radiusAuthServer, TnIPField serverAddressText) {

		String server = serverAddressText.getText();
        byte[] address = serverAddressText.getIPBytes();

		if (IPUtil.isValidIPv4Text(server)) {

			radiusAuthServer.setRadiusAuthServerIPAddrType(InetAddressType.IPv4.getValue());
			radiusAuthServer.setRadiusAuthServerIPAddr(new OctetString(address).toHexString());

		} else if (IPUtil.isValidIPv6Text(server)) {

			radiusAuthServer.setRadiusAuthServerIPAddrType(InetAddressType.IPv6.getValue());
			// The IPv6 type has already been set here, so a parse failure changes the type without
			// changing the stored address.
			try {
				radiusAuthServer
						.setRadiusAuthServerIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			radiusAuthServer.setRadiusAuthServerIPAddrType(InetAddressType.DNS.getValue());
			radiusAuthServer.setRadiusAuthServerIPAddr(new OctetString(server).toString());
		}
	}
}
