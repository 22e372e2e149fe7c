/*
 * Builds the HTTPS configuration screen for one card: status, port and certificate type fields
 * bound through a PropertiesForm to SNMP table columns, plus a panel that pulls certificate files
 * from a TFTP server. The constructor sets SUPPORT_IPV6 before building widgets, and builds
 * widgets before initForms binds them. Refresh fetches through propForm and updateUIValues pushes
 * cached values into the fields; Save writes the form, then refetches. Copy Certificate validates
 * input on the event thread, then runs doCopyCertificate as a long-time action that transfers
 * files over TFTP and writes the certificate columns in one table row.
 */
package com.tn.ion.focalpoint.ui.ion.card.https;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardHttpsUI extends IonCardAbstractHttpsUI {

	private static final long serialVersionUID = -5623139251656998463L;

	private TnIntField tfHttpsPort;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbHttpStatus;
	private TnComboBox<CertificateTypeEnum> cmbCertType;
	private TnIPField tfTftpServerIpAddr;
	private TnTextField tfCertificateFileName;
	private TnTextField tfPrivateFileName;
	private TnTextField tfPrivatePassword;

	protected JPanel mainPanel;

	/**
	 * Fixed per card at construction; decides whether the TFTP address field accepts IPv6
	 * addresses.
	 */
	private final boolean SUPPORT_IPV6;
	/**
	 * Created in initForms; every fetch, save and UI update goes through it.
	 */
	protected PropertiesForm propForm;

	public IonCardHttpsUI(MOCard cardMO) {
		super(cardMO);

		// Must be assigned before initComponents, because getCopyHttpsCertificationPanel passes it
		// to the TFTP address field.
		SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);

		initComponents();
		// Runs after initComponents because bindProperty receives the combo boxes and fields,
		// which would still be null before they are built.
		initForms();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Stacks the settings panel, the copy panel and the buttons top to bottom; the first two
	 * create the fields that initForms binds, so an override that skips them leaves those fields
	 * null.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getHttpsSettingPanel());
		mainPanel.add(getCopyHttpsCertificationPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	protected JPanel getHttpsSettingPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 3);

		cmbHttpStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbHttpStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbHttpStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbHttpStatus, "HTTPS Status");

		tfHttpsPort = new TnIntField();
		// Port accepts 1 to 65535; 443 shows only until the first refresh loads the device's
		// value.
		tfHttpsPort.setMin(1);
		tfHttpsPort.setMax(65535);
		tfHttpsPort.setText("443");
		propPanel.addPropertyComponent(tfHttpsPort, "HTTPS Port (1-65535)");

		cmbCertType = new TnComboBox<CertificateTypeEnum>();
		// Only the two real types are offered; unknown is never selectable here.
		cmbCertType.addItem(CertificateTypeEnum.selfCertificated);
		cmbCertType.addItem(CertificateTypeEnum.authorized);
		propPanel.addPropertyComponent(cmbCertType, "Certificate Type");

		return propPanel;
	}

	protected JPanel getCopyHttpsCertificationPanel() {
		JPanel primarySettingsPanel = new BorderedPanel("Copy HTTPS Certification");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 3));

		JPanel borderedPanel = null;

		borderedPanel = new BorderedPanel("TFTP Server Address");
		tfTftpServerIpAddr = new TnIPField();
		tfTftpServerIpAddr.setSupportIPv6(SUPPORT_IPV6);
		borderedPanel.add(tfTftpServerIpAddr);
		line1.add(borderedPanel);

		primarySettingsPanel.add(line1);

		JPanel line2 = Utils.createFixedHeightJPanel();
		line2.setLayout(new GridLayout2(0, 4));
		
		borderedPanel = new BorderedPanel("Certificate File Name");
		tfCertificateFileName = new TnTextField();
		borderedPanel.add(tfCertificateFileName);
		line2.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Private File Name");
		tfPrivateFileName = new TnTextField();
		borderedPanel.add(tfPrivateFileName);
		line2.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Private Password");
		tfPrivatePassword = new TnTextField();
		borderedPanel.add(tfPrivatePassword);
		line2.add(borderedPanel);
		
		primarySettingsPanel.add(line2);

		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		TnButton btnCopyCertificate = new TnButton("Copy Certificate");
		configButttonPanel.add(btnCopyCertificate);
		btnCopyCertificate.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// On failure the check has already shown its dialog, and nothing is sent to the
				// device.
				if (!checkValuesBeforeCopy()) {
					return;
				}

				// The action is named by string here, so renaming doCopyCertificate needs this
				// string changed too.
				executeLongTimeAction("doCopyCertificate");
			}
		});

		primarySettingsPanel.add(configButttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);

		return panel;
	}

	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();

		// These buttons are inherited from the base detail UI.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}

	protected void initForms() {
		// The physical index is used as the row index for every binding below.
		String rowIndex = cardMO.getPhysicalIndex();
		String context = getSnmpContext();

		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.httpsState, rowIndex, context, cmbHttpStatus);
		propForm.bindProperty(MibTableDef.httpsPort, rowIndex, context, tfHttpsPort);
		propForm.bindProperty(MibTableDef.certType, rowIndex, context, cmbCertType);

		// Bound with no widget, so the form carries the address type without a visible field.
		propForm.bindProperty(MibTableDef.tftpRemoteIPAddrType, rowIndex, context, null);	
		propForm.bindProperty(MibTableDef.tftpRemoteIPAddr, rowIndex, context, tfTftpServerIpAddr);

		// The file-name columns have no widget either; updateUIValues reads them back through
		// getCachedValue and fills the text fields itself.
		propForm.bindProperty(MibTableDef.certFileName, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.privKeyFileName, rowIndex, context, null);
	}

	@Override
	protected void fetchValues() {
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		String context = getSnmpContext();

		// A failed updateUI is only printed, and the file-name fields below are still refreshed.
		try {
			propForm.updateUI();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// record the last set value of file names
		JavaValue jvCertFileName = propForm.getCachedValue(MibTableDef.certFileName, cardIndex, context);
		JavaValue jvPrivKeyFileName = propForm.getCachedValue(MibTableDef.privKeyFileName, cardIndex,context);
		
		// A missing cached value becomes an empty field. The password is always blanked, since no
		// column is read back into it.
		tfCertificateFileName.setText(jvCertFileName == null ? "" : jvCertFileName.toString());
		tfPrivateFileName.setText(jvPrivKeyFileName == null ? "" : jvPrivKeyFileName.toString());
		tfPrivatePassword.setText("");
	}

	@Override
	protected boolean checkValuesToSave() {
		// Only the base class checks apply; this screen adds none of its own.
		if (!super.checkValuesToSave()) {
			return false;
		}

		return true;
	}

	@Override
	public void setValues() {
		try {
			// On failure an error dialog appears and the method returns without refetching, so the
			// fields keep the user's edits.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Refetches after a successful save so the screen reflects the device's stored values.
		fetchValues();
	}

	private boolean checkValuesBeforeCopy() {
		// The address is trimmed before validation, and focus returns to the field when it is
		// invalid.
		if (!IPUtil.isValidAddress(tfTftpServerIpAddr.getText().trim())) {
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerIpAddr.requestFocusInWindow();
			return false;
		}

		// A certificate file name is required for either certificate type.
		String certificateFileName = tfCertificateFileName.getText().trim();
		if (certificateFileName.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please input the Certificate File Name!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String privateFileName = tfPrivateFileName.getText().trim();
		// A private file is optional for self certificated but required for authorized; for
		// example, authorized with a blank name shows an error and stops.
		boolean hasPrivateFile = privateFileName.length() > 0;

		CertificateTypeEnum certType = (CertificateTypeEnum) cmbCertType.getSelectedItem();
		if (CertificateTypeEnum.authorized.equals(certType) && !hasPrivateFile) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please input the Private File Name!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}

	/**
	 * Runs with a 30 second timeout and calls updateUIValues when it finishes.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValues")
	private void doCopyCertificate() {

		String context = getSnmpContext();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// Without an executer it returns before any transfer, and the finally block's fetch is not
		// reached.
		if (snmpexe == null) {
			return;
		}
		
		String certificateFileName = tfCertificateFileName.getText().trim();
		// The certificate is transferred first; a failed transfer stops everything before any SNMP
		// write.
		if (!transferTftpFile(certificateFileName, tfTftpServerIpAddr)) {
			return;
		}
		
		CertificateTypeEnum certType = (CertificateTypeEnum) cmbCertType.getSelectedItem();
		boolean transferPrivateFile = CertificateTypeEnum.authorized.equals(certType);

		String privateFileName = tfPrivateFileName.getText().trim();
		// Short-circuits for self certificated, so the private file is transferred only for
		// authorized.
		if (transferPrivateFile && !transferTftpFile(privateFileName, tfTftpServerIpAddr)) {
			return;
		}

		// Parallel lists: each column added is followed by its value, so index i in both lists
		// refers to the same column.
		List<MibDef> tableColumns = new ArrayList<MibDef>();
		List<Object> valueList = new ArrayList<Object>();

		// Read untrimmed, unlike the file names.
		String privKey = tfPrivatePassword.getText();

		try {
			// wait for copy certificate done
			Thread.sleep(1000);

			tableColumns.add(MibTableDef.certType);
			// Sends the enum's integer code; for example, authorized sends 2.
			valueList.add(new JavaValue(Integer.valueOf(certType.getValue())));

			// path + certification file name
			tableColumns.add(MibTableDef.certFileName);
			valueList.add(new JavaValue(certificateFileName));

			tableColumns.add(MibTableDef.privKeyFileName);
			// The private file name is written even for self certificated, and may be empty.
			valueList.add(new JavaValue(privateFileName));

			tableColumns.add(MibTableDef.privKeyFilePass);
			// The password is sent only for authorized; otherwise an empty string is written.
			valueList.add(new JavaValue(transferPrivateFile ? privKey : ""));

			// get certification
			tableColumns.add(MibTableDef.getCertMethod);
			valueList.add(new JavaValue(Integer.valueOf(1)));

			// All five columns go out in a single row write on the card's row, in the order they
			// were added.
			snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
			// Set only on failure; a success leaves lastOperationFeedback unchanged.
			lastOperationFeedback = "Failed to copy HTTPS certification!";
		} finally {
			// Fetches whether the write succeeded or failed, so the finishing updateUIValues shows
			// the device's current state.
			fetchValues();
		}
	}
}
