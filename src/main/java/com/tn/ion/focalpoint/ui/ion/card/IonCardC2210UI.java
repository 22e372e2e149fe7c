/*
 * Builds a Swing detail panel for a card managed object, with a single main tab holding card
 * details, system settings, reset buttons, a device description field, link pass-through toggles
 * and refresh/save/help buttons. The constructor takes the card's sub-objects, builds the layout,
 * registers change listeners and then loads the current values. updateUIValues copies values from
 * the managed objects into the controls, updateMOValues copies edited values back, and checkValues
 * validates the description length. A link setting that reads null or 3 gets no control and is
 * skipped on both load and save.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard2210;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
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

public class IonCardC2210UI extends IonCardAbstractUI implements DetailUI {
	private static final Log log = LogFactory.getLog(IonCardC3210UI.class);

	/**
	 * Bound to the system object's name, not to the configuration's system name; its length is
	 * capped by checkValues.
	 */
	private JTextField deviceDescription = Utils.createEditableJTextField(20);
	private JTextField tfdFirmwareRevision = Utils.createNonEditJTextField(10);
	private IonMainPanel cardInfoPanel;
	
	/**
	 * Bound to the configuration object's system name; trimmed on save.
	 */
	private JTextField tfdContact = Utils.createEditableJTextField(12);
	private JTextField tfdName = Utils.createEditableJTextField(12);
	private JTextField tfdLocation = Utils.createEditableJTextField(12);
	private JTextField tfdUptime = Utils.createNonEditJTextField(12);

	private JTextField _numberOfPorts = Utils.createNonEditJTextField(12);

	/**
	 * The four toggles each mirror one integer setting of devSysLpt and appear only when
	 * getLinkPanel shows them.
	 */
	private EnableDisablePanel _transparentLinkPassThrough = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _seletctedLinkPassEnabled = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _linkPassThrough = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private JTextField configurationMode = Utils.createNonEditJTextField(12);
	private EnableDisablePanel _remoteFaultDetect = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));

	private JPanel deviceDescriptionPanel;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	private MEntityPhysical entPhysical;
	private MDevSysLpt devSysLpt;
	private MDevSysCfg devSysCfg;
	private MSystem system;

	/**
	 * The sub-objects must be read before initComponents because getLinkPanel checks devSysLpt
	 * while building the panel. updateUIValues runs last because it writes into cardInfoPanel and
	 * the fields created there.
	 */
	public IonCardC2210UI(IonMCard2210 card) {
		super(card);
		this.system = card.getSystem();
		this.devSysLpt = card.getDevSysLpt();
		this.entPhysical = card.getEntityPhysical();
		this.devSysCfg = card.getDevSysCfg();
		initComponents();

		updateUIValues();
	}

	private void initComponents() {

		setLayout(new BorderLayout());
		add(this.tabbedPane, BorderLayout.CENTER);

		mainPanel = this.getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		// Only the system name and device description are passed to registerEditableComponent; the
		// toggles are not.
		registerEditableComponents();

		addMOListeners();
	}
	
	private void registerEditableComponents() {
		registerEditableComponent(tfdName);
		registerEditableComponent(deviceDescription);
	}

	/**
	 * Stacks rows vertically: card info, the system configuration box with its reset buttons, the
	 * device description, the link settings and the refresh/save/help buttons. It also assigns
	 * cardInfoPanel and deviceDescriptionPanel, which updateUIValues and the layout below rely on.
	 */
	private JPanel getMainPanel() {

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		JPanel pane2 = Utils.createFixedHeightJPanel();
		pane2.setLayout(new FlowLayout(FlowLayout.LEADING));
		cardInfoPanel = new IonMainPanel();
		pane2.add(cardInfoPanel);
		p.add(pane2);

		JPanel pane20 = Utils.createFixedHeightJPanel();
		pane20.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel borderedPanel = null;

		JPanel panelPrimarySettings = new BorderedPanel("System Configuration");
		panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings, BoxLayout.Y_AXIS));
		JPanel upPanel = Utils.createFixedHeightJPanel();
		upPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		borderedPanel.add(tfdName);
		upPanel.add(borderedPanel);
		// Adding upPanel again after each field still leaves it as a single child, because Swing
		// removes a component from its parent before adding it again. The four fields end up side
		// by side in one row.
		panelPrimarySettings.add(upPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		borderedPanel.add(tfdUptime);
		upPanel.add(borderedPanel);
		panelPrimarySettings.add(upPanel);
		
		borderedPanel = new BorderedPanel("Configuration Mode");
		borderedPanel.add(configurationMode);
		upPanel.add(borderedPanel);
		panelPrimarySettings.add(upPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		borderedPanel.add(_numberOfPorts);
		upPanel.add(borderedPanel);
		panelPrimarySettings.add(upPanel);
		
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		borderedPanel = new BorderedPanel("Device Description");
		borderedPanel.add(deviceDescription);
		// The titled description box is nested inside an untitled bordered panel, which is then
		// placed in its own row further down.
		deviceDescriptionPanel = new BorderedPanel("");
		deviceDescriptionPanel.add(borderedPanel);

		final JButton uptimeReset = new JButton("Uptime Reset");
		final JButton coldReset = new JButton("System Reboot");
		final JButton countersReset = new JButton("All Counters Reset");
		final JButton resetToFactoryConfig = new JButton("Reset To Factory Config");
		
		configButttonPanel.add(uptimeReset);
		configButttonPanel.add(coldReset);
		configButttonPanel.add(countersReset);
		configButttonPanel.add(resetToFactoryConfig);		
		
		// Cold reboot, uptime reset and factory reset act on the card only after the user answers
		// Yes in a confirmation dialog; any other answer, including closing the dialog, does
		// nothing.
		coldReset.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2210UI.this),
						"System cold reboot, are you sure to proceed?", "Cold ReSet", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					card.coldStart();
				}
			}
		});
		
		uptimeReset.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2210UI.this),
						"Uptime will be reset, are you sure to proceed?", "Uptime Reset", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					card.resetSystemUptime();
				}
			}
		});
		
		// The counter reset has no confirmation dialog and runs as soon as the button is pressed.
		countersReset.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				card.resetCounters();
			}
		});
		
		resetToFactoryConfig.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2210UI.this),
						"A factory reset will wipe out all current configuration and load the factory defaults \n" +
						"along with a system reboot, are you sure to proceed?", "Reset To Factory", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					card.systemResetToFactory();
				}
			}
		});
		
		
		panelPrimarySettings.add(configButttonPanel);
		pane20.add(panelPrimarySettings);
		p.add(pane20);
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(deviceDescriptionPanel);

		p.add(wrapper);
		JPanel conPanel = Utils.createFixedHeightJPanel();
		conPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		conPanel.add(getLinkPanel());
		p.add(conPanel);

		// buttonPanel is a base-class field; the refresh, save and help buttons are created there
		// and are only placed here.
		this.buttonPanel = Utils.createFixedHeightJPanel();
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		this.buttonPanel.add(this.btnRefresh);
		this.buttonPanel.add(this.btnSave);
		this.buttonPanel.add(this.btnHelp);
		p.add(this.buttonPanel);

		return p;
	}
	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("C2210.html");
	}

	/**
	 * The panel is built once, so each toggle's visibility depends on the value read at
	 * construction. updateUIValues and updateMOValues check the current value again every time
	 * they run. If devSysLpt is null, the panel is returned empty.
	 */
	private JPanel getLinkPanel() {
		JPanel linkMon = Utils.createFixedHeightJPanel();
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));

		if (devSysLpt != null) {

			// The same test, not null and not 3, guards each toggle here and in the load and save
			// methods, so a hidden toggle is never read or written.
			if (devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro() != 3) {
				JPanel slpt = new BorderedPanel("Link Pass Through");
				slpt.add(_linkPassThrough);
				linkMon.add(slpt);
			}

			if (devSysLpt.getTransparentLPT()!=null && devSysLpt.getTransparentLPT() != 3) {
				JPanel lpt = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT"));
				lpt.add(_transparentLinkPassThrough);
				linkMon.add(lpt);
			}

			if (devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT() != 3) {
				JPanel tlpt = new BorderedPanel("Selected Link Pass Through");
				tlpt.add(_seletctedLinkPassEnabled);
				linkMon.add(tlpt);
			}

			if (devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect() != 3) {
				JPanel remoteFaultDetectPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_REMOTE_FAULT_DETECT"));
				remoteFaultDetectPanel.add(_remoteFaultDetect);
				linkMon.add(remoteFaultDetectPanel);

			}

		}

		return linkMon;
	}

	@Override
	public void addMOListeners() {
		if (card != null) {
			addMOListener(card);
			addMOListener(entPhysical);
			addMOListener(devSysLpt);
			addMOListener(devSysCfg);
			addMOListener(system);
		}
	}

	@Override
	public void removeMOListeners() {
		if (card != null) {
			removeMOListener(card);
			removeMOListener(entPhysical);
			removeMOListener(devSysLpt);
			removeMOListener(devSysCfg);
			removeMOListener(system);
		}
	}

	@Override
	public void updateUIValues() {
		try {
			if (card != null) {
				String software = entPhysical.getSoftwareRev();
				String hardware = entPhysical.getHardwareRev();
				String serialNumber = entPhysical.getSerialNum();
				String model = card.getEntityPhysical().getModelName();
				// The firmware revision is passed to the info panel as the bootloader value.
				String bootloader = card.getEntityPhysical().getFirmwareRev();
				cardInfoPanel.updateDetails(software, hardware, serialNumber, model, bootloader);
				tfdFirmwareRevision.setText(entPhysical.getFirmwareRev());
				// The reference is fetched again before the toggle checks so they use the card's
				// current object.
				devSysLpt = card.getDevSysLpt();
				if (devSysCfg != null) {
					if (devSysCfg.getSysName() != null) {
						tfdName.setText(devSysCfg.getSysName());
					}
					if (devSysCfg.getUpTime() != null) {
						tfdUptime.setText(devSysCfg.getUpTime().toString());
					}
					if (devSysCfg.getConfigurationMode() != null) {
						configurationMode.setText(devSysCfg.getConfigurationModeAsString());
					}

					if (devSysCfg.getNumOfPorts() != null) {
						_numberOfPorts.setText(devSysCfg.getNumOfPorts().toString());
					}
				}

				if (system != null) {
					tfdContact.setText(system.getContact());
					tfdLocation.setText(system.getLocation());
					deviceDescription.setText(system.getName());
				}

				// Each of the four toggles is loaded into its control when that control is shown.
				if (devSysLpt != null && devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro() != 3) {
					_linkPassThrough.setValue(devSysLpt.getLinkPassThro());
				}
				if (devSysLpt != null && devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT() != 3) {
					_transparentLinkPassThrough.setValue(devSysLpt.getTransparentLPT());
				}
				if (devSysLpt != null && devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT() != 3) {
					_seletctedLinkPassEnabled.setValue(devSysLpt.getSelectiveLPT());
				}
				if (devSysLpt != null && devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect() != 3) {
					_remoteFaultDetect.setValue(devSysLpt.getRemoteFaultDetect());
				}

				super.updateUIValues();
				// Cleared after the base class has loaded its values, so filling fields
				// programmatically does not leave the panel marked as changed for isChanged.
				uiChanged = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Because this runs in finally, the read-only state is applied even when loading threw
			// an exception or card was null.
			try {
				// configuration mode "2" makes the inputs read-only
				if(devSysCfg!=null && "2".equals(String.valueOf(devSysCfg.getConfigurationMode()))){
					disableInputComponents();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void updateMOValues() {
		if (card != null) {
			entPhysical.setFirmwareRev(tfdFirmwareRevision.getText().trim());
			if (system != null) {
				system.setName(deviceDescription.getText());
			}
		}
		if (devSysCfg != null) {
			devSysCfg.setSysName(tfdName.getText().trim());
		}

		if (devSysLpt != null && devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro() != 3) {
			devSysLpt.setLinkPassThro(_linkPassThrough.getValue());
		}
		if (devSysLpt != null && devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT() != 3) {
			devSysLpt.setTransparentLPT(_transparentLinkPassThrough.getValue());
		}
		if (devSysLpt != null && devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT() != 3) {
			devSysLpt.setSelectiveLPT(_seletctedLinkPassEnabled.getValue());
		}
		if (devSysLpt != null && devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect() != 3) {
			devSysLpt.setRemoteFaultDetect(_remoteFaultDetect.getValue());
		}
		uiChanged = false;
	}

	@Override
	protected boolean checkValues() {
		if (deviceDescription.getText().length() > 64) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes",  Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	@Override
	public String getDSURL() {

		return "";
	}

	@Override
	public String getPMURL() {
		return "";
	}

	@Override
	public boolean isChanged() {
		return uiChanged;
	}

	@Override
	public void saveAll() {
		save();
	}

	@Override
	public void updateUIValuesAll() {
		updateUIValues();
	}

}
