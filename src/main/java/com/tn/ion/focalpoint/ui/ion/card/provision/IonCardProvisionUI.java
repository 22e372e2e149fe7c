/*
 * Builds a card's backup/restore panel: a row with the TFTP server address and a read-only
 * operation status, above a tabbed pane that holds the backup tab. The constructor lays out the
 * widgets before initForms runs, because bindProperty is handed the field objects and they must
 * already exist. One PropertiesForm covers the address type, the address and the status in the
 * card's row of the TFTP table. fetchValues loads that form and updateUIValues copies it into the
 * fields. refresh also refreshes the backup tab after the base refresh.
 */
package com.tn.ion.focalpoint.ui.ion.card.provision;

import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Backup/restore container: the TFTP server address and status of the card, shared by the tabs
 * (the backup tab reads the address and polls the status through this window), and the backup
 * tab.
 */
public class IonCardProvisionUI extends IonCardProvisionAbstractUI {

	private static final long serialVersionUID = 1L;

	private TnIPField tfTftpRemoteIPAddr;
	private TnTextField tfTftpOperStatus;
	private PropertiesForm tftpUploadForm;

	private JTabbedPane tabbedPane;
	private IonCardProvisionBackupUI backupUI;

	public IonCardProvisionUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		initForms();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(getMainPanel());
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel tftpPanel = Utils.createFixedHeightJPanel();
		tftpPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel addrPanel = new BorderedPanel("TFTP Server Address");
		tfTftpRemoteIPAddr = new TnIPField();
		// Whether the address field takes IPv6 follows the card's feature support.
		tfTftpRemoteIPAddr.setSupportIPv6(MOFeatureController.isSupported_IPv6(cardMO));
		addrPanel.add(tfTftpRemoteIPAddr);
		tftpPanel.add(addrPanel);

		JPanel statusPanel = new BorderedPanel("Status");
		tfTftpOperStatus = new TnTextField();
		tfTftpOperStatus.setEditable(false);
		// Read-only because the card sets the status and the window only shows it. The field is
		// given the status enum class for displaying the value.
		tfTftpOperStatus.setEnumClass(TftpOperationStatus.class);
		statusPanel.add(tfTftpOperStatus);
		tftpPanel.add(statusPanel);
		mainPanel.add(tftpPanel);

		tabbedPane = new JTabbedPane();
		backupUI = new IonCardProvisionBackupUI(cardMO);
		// The tab keeps this window as its parent so that it can reach the shared address field
		// and form through the public getters below.
		backupUI.setParentWindow(this);
		tabbedPane.addTab("Backup", backupUI);
		mainPanel.add(tabbedPane);

		return mainPanel;
	}

	private void initForms() {
		String context = getSnmpContext();
		// All three bindings share cardIndex as the row index and the card's SNMP context, so one
		// fetch reads one row of the TFTP table.
		tftpUploadForm = new PropertiesForm(IP);
		// The address type has no widget; the IP field is shown through it.
		tftpUploadForm.bindProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context, null);
		tftpUploadForm.bindProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context, tfTftpRemoteIPAddr);
		tftpUploadForm.bindProperty(MibTableDef.tftpOperationStatus, cardIndex, context, tfTftpOperStatus);
	}

	public TnIPField getTfTftpRemoteIPAddr() {
		return tfTftpRemoteIPAddr;
	}

	public PropertiesForm getTftpUploadForm() {
		return tftpUploadForm;
	}

	@Override
	protected void fetchValues() {
		tftpUploadForm.fetch();
	}

	@Override
	public void updateUIValues() {
		// A failure here is only printed. The window stays open with whatever the fields already
		// hold.
		try {
			tftpUploadForm.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refresh() {
		// The backup tab is a separate component with its own data, so it is refreshed explicitly
		// after the base refresh.
		super.refresh();
		backupUI.refresh();
	}
}
