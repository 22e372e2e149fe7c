/*
 * Swing detail view for a C3110 card, built from four managed objects that the constructor takes
 * from the card. The constructor builds a single Main tab, registers the input widgets, subscribes
 * to the managed objects and then fills the widgets. updateUIValues copies managed-object values
 * into the widgets, and updateMOValues writes back the device description, the link settings and
 * the system name. Both methods skip any link setting that currently holds 3 in the managed
 * object. The reboot, uptime-reset and factory-reset buttons call the card directly after a
 * confirmation dialog.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard3110;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card UI for the C3110 card
 */
public class IonCardC3110UI extends IonCardAbstractUI implements DetailUI {

	private static final Log log = LogFactory.getLog(IonCardC3110UI.class);

	// Tabbed pane
	private FPTabbedPane tabbedPane = new FPTabbedPane();

	// The Various Tab Panels
	private JPanel mainPanel;

	// mainPanel
	private EnableDisablePanel _transparentLinkPassThrough = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
			Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _seletctedLinkPassEnabled = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
			Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));

	private EnableDisablePanel _linkPassThrough = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
			Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _remoteFaultDetect = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
			Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));

	/**
	 * Shows software, hardware, serial, model and firmware revision, pushed in through
	 * updateDetails during updateUIValues.
	 */
	private IonMainPanel cardInfoPanel;
	private JPanel deviceDescriptionPanel;
	private JTextField deviceDescription;
	private JTextField _systemName;
	private JTextField _numberOfPorts;
	private JTextField _systemUpTime;
	private FPComboBox _systemConfig;
	private JTextField configurationMode;

	/**
	 * These four are cached once in the constructor and never reassigned. devSysLpt, sysCfg and
	 * system are null-checked before use, but entityPhysical is not.
	 */
	private MDevSysLpt devSysLpt;
	private MEntityPhysical entityPhysical;
	private MDevSysCfg sysCfg;
	private MSystem system;

	/**
	 * Order matters here. The managed objects must be cached before initComponents, because
	 * addMOListeners registers them. Components must exist before updateUIValues writes into them.
	 */
	public IonCardC3110UI(IonMCard3110 card) {
		super(card);
		entityPhysical = card.getEntityPhysical();
		devSysLpt = card.getDevSysLpt();
		sysCfg = card.getDevSysCfg();
		system = card.getSystem();
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		// Must run after getMainPanel, since the text fields and combo box it registers are only
		// created there; earlier they would still be null.
		registerEditableComponents();
		addMOListeners();
	}

	private void registerEditableComponents() {
		registerEditableComponent(_transparentLinkPassThrough);
		registerEditableComponent(_seletctedLinkPassEnabled);
		registerEditableComponent(_linkPassThrough);
		registerEditableComponent(_remoteFaultDetect);
		registerEditableComponent(_systemName);
		registerEditableComponent(_systemUpTime);
		registerEditableComponent(_systemConfig);
		registerEditableComponent(_numberOfPorts);
		registerEditableComponent(deviceDescription);
	}

	/**
	 * Stacks rows vertically in this order: card info, system configuration with its action
	 * buttons, device description, link monitoring, then the inherited button panel. It also
	 * assigns the cardInfoPanel, deviceDescription, _systemName, _systemUpTime, configurationMode
	 * and _numberOfPorts fields as a side effect.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Main Info Panel
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));

		cardInfoPanel = new IonMainPanel();
		panel0.add(cardInfoPanel);
		mainPanel.add(panel0);

		// Link Monitoring panel
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Link Monitor

		JPanel linkMon = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LINK_MONITORING"));
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel linkPanel = getLinkPanel();
		linkMon.add(linkPanel);
		panel1.add(linkMon);

		// Device Description
		deviceDescription = Utils.createEditableJTextField(20);
		JPanel borderedPane = new BorderedPanel("Device Description");
		borderedPane.add(deviceDescription);
		// The description field is wrapped in a titled panel inside an untitled bordered panel,
		// then placed in its own fixed-height row further down.
		deviceDescriptionPanel = new BorderedPanel("");
		deviceDescriptionPanel.add(borderedPane);

		// System Configuration panel
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel sysConfigPanel = new BorderedPanel("System Configuration");
		sysConfigPanel.setLayout(new BoxLayout(sysConfigPanel, BoxLayout.Y_AXIS));

		pan2.add(sysConfigPanel);

		JPanel pnlSysCfgMain = Utils.createFixedHeightJPanel();
		pnlSysCfgMain.setLayout(new FlowLayout(FlowLayout.LEADING));

		sysConfigPanel.add(pnlSysCfgMain);

		// System Name
		JPanel sysNamePanel = new BorderedPanel("System Name");
		_systemName = Utils.createEditableJTextField(12);
		sysNamePanel.add(_systemName);
		pnlSysCfgMain.add(sysNamePanel);

		// System Uptime
		JPanel sysUptimePanel = new BorderedPanel("System Up Time");
		// Uptime, configuration mode and port count are display-only and are filled only by
		// updateUIValues; updateMOValues never reads them back.
		_systemUpTime = Utils.createNonEditJTextField(12);
		sysUptimePanel.add(_systemUpTime);
		pnlSysCfgMain.add(sysUptimePanel);

		// system configurationMode
		JPanel configuModePanel = new BorderedPanel("Configuration Mode");
		configurationMode = Utils.createNonEditJTextField(12);
		configuModePanel.add(configurationMode);
		pnlSysCfgMain.add(configuModePanel);

		// Number of ports
		JPanel sysLocationPanel = new BorderedPanel("Number Of Ports");
		_numberOfPorts = Utils.createNonEditJTextField(12);
		sysLocationPanel.add(_numberOfPorts);
		pnlSysCfgMain.add(sysLocationPanel);

		mainPanel.add(pan2);

		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(deviceDescriptionPanel);

		mainPanel.add(wrapper);
		mainPanel.add(panel1);

		// buttonPanel is inherited from the superclass; only its layout and position are set here.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		mainPanel.add(buttonPanel);

		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JButton uptimeReset = new JButton("Uptime Reset");
		JButton coldReset = new JButton("System Reboot");
		JButton resetToFactoryConfig = new JButton("Reset To Factory Config");

		configButttonPanel.add(uptimeReset);
		configButttonPanel.add(coldReset);
		configButttonPanel.add(resetToFactoryConfig);

		// Each action button follows the same pattern: a modal yes/no dialog, and the card
		// operation only on YES_OPTION. NO or closing the dialog does nothing.
		coldReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int ret = JOptionPane.showConfirmDialog(
						SwingUtilities.getWindowAncestor(IonCardC3110UI.this),
						"System cold reboot, are you sure to proceed?", "Cold Reboot",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (ret == JOptionPane.YES_OPTION) {
					card.coldStart();
				}
			}
		});

		uptimeReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int ret = JOptionPane.showConfirmDialog(
						SwingUtilities.getWindowAncestor(IonCardC3110UI.this),
						"Uptime reset,are you sure to proceed?", "Uptime Reset",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (ret == JOptionPane.YES_OPTION) {
					card.resetSystemUptime();
				}
			}
		});

		resetToFactoryConfig.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int ret = JOptionPane
						.showConfirmDialog(
								SwingUtilities.getWindowAncestor(IonCardC3110UI.this),
								"A factory reset will wipe out all current configuration and load the factory defaults \n"
										+ "along with a system reboot, are you sure to proceed?",
								"Reset To Factory",
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (ret == JOptionPane.YES_OPTION) {
					card.systemResetToFactory();
				}
			}
		});

		// The three action buttons sit in their own row beneath the name, uptime, mode and port
		// fields inside the System Configuration border.
		sysConfigPanel.add(configButttonPanel);

		return mainPanel;
	}

	/**
	 * Builds the Link Monitoring contents: a titled panel each for link pass through and remote
	 * fault detect, laid out left to right.
	 */
	private JPanel getLinkPanel() {
		JPanel linkMon = Utils.createFixedHeightJPanel();
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Link Pass Through
		JPanel slpt = new BorderedPanel("Link Pass Through");
		slpt.add(_linkPassThrough);

		linkMon.add(slpt);

		// Remote Fault Detect
		JPanel remoteFaultDetectPanel = new BorderedPanel("Remote Fault Detect");
		remoteFaultDetectPanel.add(_remoteFaultDetect);

		linkMon.add(remoteFaultDetectPanel);

		return linkMon;
	}

	@Override
	protected void startHelpViewer() {
		// Opens the help page at the CARD anchor of the C3110 topic.
		Utils.startHelpViewer("C3110.html#CARD");
	}

	// Refreshes the UI from the managed objects; values of 3 are not applied
	@Override
	public void updateUIValues() {
		if (card != null) {
			// entityPhysical is dereferenced without a null check, unlike the other managed
			// objects below.
			String software = entityPhysical.getSoftwareRev();
			String hardware = entityPhysical.getHardwareRev();
			String serialNumber = entityPhysical.getSerialNum();
			String model = entityPhysical.getModelName();
			String bootloader = card.getEntityPhysical().getFirmwareRev();
			cardInfoPanel.updateDetails(software, hardware, serialNumber, model, bootloader);

			if (system != null) {
				deviceDescription.setText(system.getName());
			}

			if (devSysLpt != null) {
				// Each link setting is copied only when non-null and not 3. For example, a value
				// of 1 is shown, while a value of 3 leaves the widget at whatever it last
				// displayed.
				if (devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro().intValue() != 3) {
					_linkPassThrough.setValue(devSysLpt.getLinkPassThro());
				}

				if (devSysLpt.getRemoteFaultDetect() != null
						&& devSysLpt.getRemoteFaultDetect().intValue() != 3) {
					_remoteFaultDetect.setValue(devSysLpt.getRemoteFaultDetect());
				}

				if (devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT().intValue() != 3) {
					_transparentLinkPassThrough.setValue(devSysLpt.getTransparentLPT());
				}

				if (devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT().intValue() != 3) {
					_seletctedLinkPassEnabled.setValue(devSysLpt.getSelectiveLPT());
				}
			}

			if (sysCfg != null) {
				// The system name is set even when null; uptime and configuration mode are only
				// set when present, so a null keeps the previous text.
				_systemName.setText(sysCfg.getSysName());
				if (sysCfg.getUpTime() != null) {
					_systemUpTime.setText(sysCfg.getUpTime().toString());
				}
				if (sysCfg.getConfigurationMode() != null) {
					configurationMode.setText(sysCfg.getConfigurationModeAsString());
				}
			}
			// The port count comes from the card itself rather than from a cached managed object.
			_numberOfPorts.setText(card.getPortCount().toString());

			super.updateUIValues();
		}
		// Cleared even when card is null, so isChanged reports false after any refresh.
		uiChanged = false;
	}

	@Override
	public void updateMOValues() {
		// The description is stored as the name of the MSystem object, the same value
		// updateUIValues reads into this field.
		if (deviceDescription != null && system != null) {
			system.setName(deviceDescription.getText());
		}
		if (devSysLpt != null) {
			// The guard tests the managed object's current value, not the widget's. A setting that
			// reads 3 is never overwritten from the UI, mirroring the skip in updateUIValues.
			if (devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro().intValue() != 3) {
				devSysLpt.setLinkPassThro(_linkPassThrough.getValue());
			}
			if (devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT().intValue() != 3) {
				devSysLpt.setTransparentLPT(_transparentLinkPassThrough.getValue());
			}
			if (devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT().intValue() != 3) {
				devSysLpt.setSelectiveLPT(_seletctedLinkPassEnabled.getValue());
			}
			if (devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect().intValue() != 3) {
				devSysLpt.setRemoteFaultDetect(_remoteFaultDetect.getValue());
			}
		}

		if (sysCfg != null) {
			// Written whenever sysCfg exists, even if the text is unchanged.
			sysCfg.setSysName(_systemName.getText());
		}

		// Marks the view as in sync after the widget values have been pushed into the managed
		// objects.
		uiChanged = false;
	}

	@Override
	protected boolean checkValues() {
		// String.length counts UTF-16 characters, so 64 characters pass and 65 are rejected. An
		// error dialog is shown and the check returns false.
		if (deviceDescription.getText().length() > 64) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes", Utils
							.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	@Override
	public void addMOListeners() {
		// The same three managed objects are unsubscribed in removeMOListeners; the two lists must
		// stay in step.
		addMOListener(devSysLpt);
		addMOListener(sysCfg);
		addMOListener(system);
	}

	@Override
	public void removeMOListeners() {
		removeMOListener(devSysLpt);
		removeMOListener(sysCfg);
		removeMOListener(system);
	}

	@Override
	public String getDSURL() {
		// No data-sheet or PM link is offered for this card; both URLs are empty.
		return "";
	}

	@Override
	public String getPMURL() {
		return "";
	}

	@Override
	public boolean isChanged() {
		// uiChanged is reset to false by both updateUIValues and updateMOValues.
		return uiChanged;
	}

	@Override
	public void saveAll() {
		// Delegates to the inherited save; this view has no extra tabs to save separately.
		save();
	}

	@Override
	public void updateUIValuesAll() {
		// With a single tab, refreshing everything is the same as refreshing this view.
		updateUIValues();
	}
}
