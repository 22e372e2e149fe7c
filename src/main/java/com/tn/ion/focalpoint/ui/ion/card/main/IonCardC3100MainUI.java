/*
 * Builds a Swing detail view for a card with a single MAIN tab. The tab holds model information,
 * system configuration, device description and link pass-through widgets, each bound to an SNMP
 * MIB object through one PropertiesForm. The constructor builds the widgets before binding them.
 * Moving to the tab that holds the main panel calls the inherited refresh(). Saving writes every
 * bound property and then fetches again, so the fields show what the device holds.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@SuppressWarnings("unused")
public class IonCardC3100MainUI extends IonCardAbstractMainUI {
	private static final long serialVersionUID = -8936084539538399233L;
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;
	protected TnTextField tfdName;
	protected TnTextField tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts;

	protected TnTextField tfMacAddr;
	protected TnTextField tfDeviceDescription;
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLinkPassThrough;

	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	protected JPanel mainPanel; // MAIN
	protected PropertiesForm propForm;

	/**
	 * The order matters: initComponents creates every text field and combo box, and initForms then
	 * binds those instances. Swapping the two calls would bind null fields.
	 */
	public IonCardC3100MainUI(MOCard cardMO) {
		super(cardMO);

		initComponents();

		initForms();
	}

	/**
	 * If getMainPanel throws, an empty panel is added as MAIN so the tab still exists. In that
	 * case the mainPanel field stays null, and refresh(int) then never triggers a refresh.
	 */
	protected void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

		// The listener runs before the selection changes and receives the index of the tab being
		// switched to. That lets the target tab load fresh values before it is shown.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}

	/**
	 * isAncestorOf matches at any depth, so the main panel is found even when the tab component
	 * wraps it in another container. Tabs that do not contain it are ignored.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);

		if (mainPanel != null) {
			if (container.isAncestorOf(mainPanel)) {
				refresh();
			}
		}
	}

	/**
	 * Sections stack top to bottom in the order added. getPrimarySettingsPanel must run before
	 * getLinkPassThroughPanel, because the latter sizes its combo box from tfdName, which only
	 * exists after the former has run.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getLinkPassThroughPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	/**
	 * All five fields are read-only. initForms fills them from entPhysical table columns that are
	 * bound with no SNMP context.
	 */
	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		JPanel itemsPanel = new BorderedPanel("Model Information");

		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		JPanel line1 = Utils.createFixedHeightJPanel();
		// Zero rows with four columns lets the row count follow the number of children added.
		line1.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		// add fields to panel
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	/**
	 * The text field is limited to 64 characters. initForms binds it to the sysName scalar, not to
	 * any table column.
	 */
	protected JPanel getDeviceDescriptionPanel() {
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panel = new BorderedPanel("Device Description");

		tfDeviceDescription = new TnTextField();
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);

		loginTypePanel.add(panel);
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		configPanel.add(loginTypePanel);
		return configPanel;
	}

	/**
	 * In this group only tfdName stays editable. The configuration mode combo is disabled, and the
	 * other fields are read-only, so their values only come from the device.
	 */
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Configuration Mode");
		// The combo is filled with software then hardware. The bound ionDevConfigurationMode value
		// selects between them when the form updates.
		cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);

		primarySettingsPanel.add(line1);

		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");

		configButttonPanel.add(btnResetUptime);
		// reboot
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetToFactory);

		// Reboot and factory reset delegate to inherited methods. This panel does no confirmation
		// or refresh of its own after them.
		btnRebootSystem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
		});

		btnResetUptime.addActionListener(new ActionListener() {

			// After resetting uptime, this re-reads only the uptime property and pushes it into
			// tfdUptime instead of refreshing the whole form. Any failure is printed and otherwise
			// ignored.
			public void actionPerformed(ActionEvent e) {
				try {
					resetUptime();
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		});

		btnResetToFactory.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				resetToFactory();
			}
		});

		primarySettingsPanel.add(configButttonPanel);

		// add fields to panel
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		return panel;
	}

	protected JPanel getLinkPassThroughPanel() {
		JPanel lptPanel = new BorderedPanel("");
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panel = new BorderedPanel("Link Pass Through");

		cmbLinkPassThrough = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// The combo's width is matched to tfdName's preferred width so both columns line up. The
		// height stays the combo's own.
		cmbLinkPassThrough.setPreferredSize(
				new Dimension(tfdName.getPreferredSize().width, cmbLinkPassThrough.getPreferredSize().height));
		cmbLinkPassThrough.setEnabled(false);
		panel.add(cmbLinkPassThrough);

		lptPanel.add(panel);
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		configPanel.add(lptPanel);

		return configPanel;
	}

	/**
	 * btnRefresh, btnSave and btnHelp are inherited from the base UI, which supplies their
	 * actions.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();

		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}

	/**
	 * The entPhysical columns are bound with a null context. The sysName, interface and
	 * ionDev/ionSys objects use the card's SNMP context from getSnmpContext.
	 */
	protected void initForms() {
		String context = getSnmpContext();
		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);

		// sysName is a scalar, so its instance is "0"; it is bound under the card's SNMP context.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);

		// The MAC address is read from the interface of port 15 on this card. Integer.parseInt
		// throws NumberFormatException if cardIndex is not a decimal number, which aborts
		// construction.
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
		propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(port15Index), context, tfMacAddr);

		// ionDevSysName feeds tfdName, the only editable field in System Configuration. It is
		// written back on save.
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);

		propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex, context, cmbLinkPassThrough);
	}

	@Override
	protected void fetchValues() {
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		propForm.updateUI();

		tfMacAddr.setText(formatMacText(tfMacAddr.getText()));

	}

	@Override
	protected boolean checkValuesToSave() {
		if (!super.checkValuesToSave()) {
			return false;
		}
		return true;
	}

	@Override
	public void setValues() {
		try {
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// fetch again to reflect the value from physical device
		fetchValues();
	}

}
