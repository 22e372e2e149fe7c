/*
 * Shows one card's identity, system settings and link pass-through setting in a Swing detail tab,
 * and offers three device actions that each need a yes/no confirmation. The constructor first
 * fetches the card's model objects and then builds the layout. It then fills the fields from those
 * objects. updateUIValues copies model values into the widgets, and updateMOValues writes the
 * name, the description and, when shown, the link pass-through value back. Both methods clear the
 * inherited uiChanged flag. Listeners go on the same three model objects that removeMOListeners
 * later releases.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard2110;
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

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The model references are captured once in the constructor; only the link pass-through reference
 * is fetched again, on each refresh.
 */
public class IonCardC2110UI extends IonCardAbstractUI implements
		DetailUI
{

	private static final Log log = LogFactory.getLog(IonCardC2110UI.class);

	/**
	 * Editable system name, read from and written to the system-config object's sys name.
	 */
	private JTextField tfdName = Utils.createEditableJTextField(12);
	private JTextField tfdUptime = Utils.createNonEditJTextField(12);
	private JTextField _numberOfPorts = Utils.createNonEditJTextField(12);
	/**
	 * Editable description, mirrored to the system object's name and limited to 64 characters by
	 * checkValues.
	 */
	private JTextField deviceDescription = Utils.createEditableJTextField(20);
	/**
	 * Placed in the layout only if the link pass-through value was non-null and not 3 when the
	 * panel was built.
	 */
	private EnableDisablePanel _linkPassThrough = new EnableDisablePanel(
		Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
		Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	/**
	 * Read-only; when the underlying mode reads as 2, a refresh disables the input components.
	 */
	private JTextField configurationMode = Utils.createNonEditJTextField(12);

	/** Tabbed Pane */
	private FPTabbedPane tabbedPane = new FPTabbedPane();

	private JPanel mainPanel;

	private JPanel deviceDescriptionPanel;

	private IonMainPanel cardInfoPanel;

	private MDevSysLpt devSysLpt;

	private MEntityPhysical entPhysical;

	private MDevSysCfg devSysCfg;

	private JTextField tfdFirmwareRevision = Utils.createNonEditJTextField(12);

	private MSystem system;

	public IonCardC2110UI(IonMCard2110 card)
	{
		super(card);
		this.card = card;

		// These must be fetched before initComponents, because getLinkPanel reads devSysLpt to
		// decide whether the link pass-through control appears.
		entPhysical = card.getEntityPhysical();
		devSysLpt = card.getDevSysLpt();
		devSysCfg = card.getDevSysCfg();
		system = card.getSystem();
		// Components must exist before updateUIValues fills them; cardInfoPanel, for one, is only
		// created inside getMainPanel.
		initComponents();
		updateUIValues();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout());
		// tabs
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils
				.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		registerEditableComponents();
		addMOListeners();
	}

	/**
	 * Only the name and description fields are registered; the link pass-through control is not.
	 */
	private void registerEditableComponents()
	{
		registerEditableComponent(tfdName);
		registerEditableComponent(deviceDescription);
	}

	/**
	 * Parent Details Panel UI.
	 */
	private JPanel getMainPanel()
	{
		// Stacks from top to bottom: card info, system configuration box, description, link
		// pass-through, glue, then the shared button bar.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel cardInfoWrapper = Utils.createFixedHeightJPanel();
		cardInfoWrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
		cardInfoPanel = new IonMainPanel();
		cardInfoWrapper.add(cardInfoPanel);
		mainPanel.add(cardInfoWrapper);

		// ** system Configuration **/
		JPanel primaryPanel = Utils.createFixedHeightJPanel();
		primaryPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panelPrimarySettings = null, borderedPanel = null;
		panelPrimarySettings = new BorderedPanel("System Configuration");
		panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings,
				BoxLayout.Y_AXIS));

		JPanel upPanel = Utils.createFixedHeightJPanel();
		upPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		// name
		borderedPanel = new BorderedPanel(Utils
				.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		borderedPanel.add(tfdName);
		upPanel.add(borderedPanel);

		// uptime
		borderedPanel = new BorderedPanel(Utils
				.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		borderedPanel.add(tfdUptime);
		upPanel.add(borderedPanel);
		panelPrimarySettings.add(upPanel);

		// system Description
		JPanel borderedPane = new BorderedPanel("Device Description");
		borderedPane.add(deviceDescription);

		// An untitled bordered wrapper for the description box, added below the system
		// configuration box further down.
		deviceDescriptionPanel = new BorderedPanel("");
		deviceDescriptionPanel.add(borderedPane);

		borderedPanel = new BorderedPanel("Configuration Mode");
		borderedPanel.add(configurationMode);
		upPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		borderedPanel.add(_numberOfPorts);
		upPanel.add(borderedPanel);
		panelPrimarySettings.add(upPanel);

		// ** system configuration buttons *//
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton uptimeReset = new JButton("Uptime Reset");
		JButton coldReset = new JButton("System Reboot");
		JButton resetToFactoryConfig = new JButton("Reset To Factory Config");
		configButttonPanel.add(uptimeReset);
		configButttonPanel.add(coldReset);
		configButttonPanel.add(resetToFactoryConfig);

		// Each action button asks for confirmation with the enclosing window as parent; only YES
		// runs the card command, and No or closing the dialog does nothing.
		coldReset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				int result = JOptionPane
						.showConfirmDialog(
								SwingUtilities
										.getWindowAncestor(IonCardC2110UI.this),
								"System cold reboot, are you sure to proceed?",
								"Cold Reset", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION)
					card.coldStart();
			}
		});

		uptimeReset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				int result = JOptionPane
						.showConfirmDialog(
								SwingUtilities
										.getWindowAncestor(IonCardC2110UI.this),
								"Uptime will be reset, are you sure to proceed?",
								"Uptime Reset", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION)
					card.resetSystemUptime();
			}
		});

		resetToFactoryConfig.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				int result = JOptionPane
						.showConfirmDialog(
								SwingUtilities
										.getWindowAncestor(IonCardC2110UI.this),
								"A factory reset will wipe out all current configuration and load the factory defaults \nalong with a system reboot, are you sure to proceed?",
								"Reset To Factory", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION)
					card.systemResetToFactory();
			}
		});

		panelPrimarySettings.add(configButttonPanel);
		primaryPanel.add(panelPrimarySettings);
		mainPanel.add(primaryPanel);

		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(deviceDescriptionPanel);
		mainPanel.add(wrapper);

		JPanel conPanel = Utils.createFixedHeightJPanel();
		conPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panelPrimaryConnection = null;
		panelPrimaryConnection = getLinkPanel();
		conPanel.add(panelPrimaryConnection);
		mainPanel.add(conPanel);

		// The glue takes up spare height, so the button bar stays at the bottom of the tab.
		mainPanel.add(Box.createVerticalGlue());

		// The inherited refresh, save and help buttons are right-aligned with 10-pixel gaps.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	@Override
	protected void startHelpViewer()
	{
		Utils.startHelpViewer("C2110.html");
	}

	private JPanel getLinkPanel()
	{
		JPanel linkMon = Utils.createFixedHeightJPanel();
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Returns an empty panel when the record or its value is missing or equals 3; the choice
		// is made once at build time, so a later value change does not add or remove the control.
		if (this.devSysLpt == null
				|| this.devSysLpt.getLinkPassThro() == null
				|| this.devSysLpt.getLinkPassThro().intValue() == 3)
			return linkMon;
		JPanel slpt = new BorderedPanel("Link Pass Through");
		slpt.add(_linkPassThrough);
		linkMon.add(slpt);
		return linkMon;
	}

	public void updateUIValues()
	{
		try
		{
			// When card is null nothing is loaded, but uiChanged is still cleared and the finally
			// block still runs.
			if (card != null)
			{

				/** Software */
				String software = entPhysical.getSoftwareRev();

				/** Hardware */
				String hardware = entPhysical.getHardwareRev();

				/** Serial Number */
				String serialNumber = entPhysical.getSerialNum();

				/** Model Name */
				String model = card.getEntityPhysical()
						.getModelName();

				/** Bootloader */
				String bootloader = card.getEntityPhysical()
						.getFirmwareRev();

				// The bootloader slot is filled from the physical entity's firmware revision.
				cardInfoPanel.updateDetails(software, hardware, serialNumber,
						model, bootloader);
				this.tfdFirmwareRevision.setText(entPhysical.getFirmwareRev());

				if (system != null)
				{
					this.deviceDescription.setText(system.getName());
				}
				// Fetched again so the link pass-through check below uses whatever object the card
				// returns now.
				this.devSysLpt = card.getDevSysLpt();

				if (devSysCfg != null)
				{
					// Each field is set only for a non-null value; a missing value leaves the
					// previous text in place.
					if (devSysCfg.getSysName() != null)
					{
						this.tfdName.setText(devSysCfg.getSysName());
					}

					if (devSysCfg.getUpTime() != null)
					{
						this.tfdUptime.setText(this.devSysCfg.getUpTime()
								.toString());
					}

					if (this.devSysCfg.getConfigurationMode() != null)
					{
						this.configurationMode
								.setText(this.devSysCfg
										.getConfigurationModeAsString());
					}

					if (this.devSysCfg.getNumOfPorts() != null)
					{
						this._numberOfPorts.setText(this.devSysCfg
								.getNumOfPorts().toString());
					}
				}

				if (this.devSysLpt != null
						&& this.devSysLpt.getLinkPassThro() != null)
				{
					// A value of 3 leaves the control untouched, matching getLinkPanel, which does
					// not show it in that case.
					if (devSysLpt.getLinkPassThro().intValue() != 3)
					{
						this._linkPassThrough.setValue(this.devSysLpt
								.getLinkPassThro());
					}
				}

				super.updateUIValues();
			}
			// Skipped if loading throws, so an exception leaves the changed flag as it was.
			uiChanged = false;
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

		finally
		{
			try
			{
				// Running in finally disables input even after a failed load. String.valueOf lets
				// both an Integer 2 and a String "2" match, while a null mode becomes "null" and
				// does not.
				if (this.devSysCfg != null
						&& String.valueOf("2").equals(
								String.valueOf(this.devSysCfg
										.getConfigurationMode())))
				{
					disableInputComponents();
				}
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Performs no validation; checkValues is the separate length check.
	 */
	public void updateMOValues()
	{
		if (card != null)
		{
			if (deviceDescription != null && system != null)
			{
				this.system.setName(this.deviceDescription.getText());
			}

			if (devSysCfg != null)
			{
				// The name is written whenever the config object exists, even if the field is
				// blank.
				this.devSysCfg.setSysName(this.tfdName.getText());
			}

			if (devSysLpt != null && devSysLpt.getLinkPassThro() != null
					&& devSysLpt.getLinkPassThro().intValue() != 3)
			{
				// Writes the control's value only when the record holds a value other than 3,
				// the same rule that decides whether the control is filled.
				this.devSysLpt.setLinkPassThro(this._linkPassThrough.getValue());
			}
		}
		// Cleared even when card is null and nothing was written.
		uiChanged = false;
	}

	public void addMOListeners()
	{
		// The link pass-through listener is attached to the object held at this moment.
		addMOListener(this.devSysCfg);
		addMOListener(this.devSysLpt);
		addMOListener(this.system);
	}

	public void removeMOListeners()
	{
		removeMOListener(this.devSysCfg);
		removeMOListener(this.devSysLpt);
		removeMOListener(this.system);
	}

	protected boolean checkValues()
	{
		// String.length counts UTF-16 chars: a 64-character description passes, 65 fails; the name
		// field is not checked.
		if (this.deviceDescription.getText().length() > 64)
		{
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tn.ion.focalpoint.ui.DetailUI#getDSURL()
	 */
	public String getDSURL()
	{
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tn.ion.focalpoint.ui.DetailUI#getPMURL()
	 */
	public String getPMURL()
	{
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tn.ion.focalpoint.ui.DetailUI#isChanged()
	 */
	public boolean isChanged()
	{
		// Reports the inherited flag that both update methods reset to false.
		return uiChanged;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tn.ion.focalpoint.ui.DetailUI#saveAll()
	 */
	public void saveAll()
	{
		// Delegates to the inherited save path.
		save();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tn.ion.focalpoint.ui.DetailUI#updateUIValuesAll()
	 */
	public void updateUIValuesAll()
	{
		// A full refresh is the same as the single-panel refresh here.
		updateUIValues();
	}
}
