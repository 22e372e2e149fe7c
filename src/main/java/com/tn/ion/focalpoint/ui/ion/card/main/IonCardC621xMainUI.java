/*
 * Builds the main tab of a card detail view: read-only model information, system settings with
 * uptime-reset, reboot and factory-reset buttons, a device description, TDM settings for port 1,
 * and refresh, save and help buttons. The constructor builds the widgets first, and then initForms
 * binds them to SNMP objects through a PropertiesForm for single values and a TableForm for the
 * ifPhysAddress column. fetchValues loads both forms, updateUIValues copies their cached values
 * into the widgets, and setValues writes the property form back and then fetches again. Switching
 * to the tab that holds the main panel calls refresh().
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.tc.IonIfTDMAISFormat;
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
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardC621xMainUI extends IonCardAbstractMainUI 
{
	private static final long serialVersionUID = -5646229608293261046L;
	
	/**
	 * Read-only model fields, filled through the entPhysical bindings in initForms.
	 */
	private TnTextField tfSerialNumber, tfModel, tfSoftwareRevision, tfHardwareRevision, tfBootloaderRevision;
	
	protected TnTextField tfdName, tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts, tfMacAddr;
	protected TnTextField tfDeviceDescription;
	private TnTextField tfTdmMode;
	
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAISTransmit;
	protected TnComboBox<IonIfTDMAISFormat> cmbAISFormat;
	
	protected JPanel mainPanel;
	
	/**
	 * Created with the object so that initComponents can add tabs to it before any other setup
	 * runs.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	
	/**
	 * Both forms stay null until initForms runs, so fetchValues, updateUIValues and setValues
	 * depend on the constructor having finished.
	 */
	protected PropertiesForm propForm;
	protected TableForm tableForm;

	/**
	 * The order matters: initForms binds the fields that the panel builders assign, so calling it
	 * first would pass null widgets to bindProperty.
	 */
	public IonCardC621xMainUI(MOCard cardMO)
	{
		super(cardMO);
		
		initComponents();
		initForms();
	}

	protected void initComponents()
	{
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		try
		{
			// If building the panel throws, an empty panel is shown under MAIN and mainPanel stays
			// null, so refresh(int) never calls refresh().
			mainPanel = getMainPanel();
			
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			
			JPanel errorPanel = new JPanel();
			tabbedPane.addTabWithScrollPane("MAIN", errorPanel);
		}
		
		// The listener runs before the selection changes, so it reloads data for the tab that is
		// about to be shown.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
			{
				refresh(e.getTargetIndex());
			}
		});
	}
	
	protected void refresh(int tabIndex)
	{
		// isAncestorOf is false for a component compared with itself, so refresh() runs only when
		// mainPanel sits somewhere inside the target tab's component.
		Container container = (Container)(tabbedPane.getComponentAt(tabIndex));
		
		if(mainPanel != null && container.isAncestorOf(mainPanel)) refresh();
	}
	
	protected JPanel getMainPanel()
	{
		// The sections stack top to bottom in the order they are added here.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getTDMPanel());
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getCardInfoPanel()
	{
		JPanel borderedPanel = null;
		
		JPanel itemsPanel= new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel,BoxLayout.Y_AXIS));
		{
			JPanel line1 = Utils.createFixedHeightJPanel();
			
			line1.setLayout(new GridLayout2(0,4));
			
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
		}
		
		// The FlowLayout wrapper keeps the bordered panel at its preferred width and aligns it
		// left instead of stretching it.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}
	
	protected JPanel getDeviceDescriptionPanel()
	{
		// An outer panel with an empty title groups the description field, matching the TDM
		// section.
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panel = new BorderedPanel("Device Description");
		
		tfDeviceDescription = new TnTextField();
		// Input is limited to 64 characters. The field is bound in initForms to sysName, not to
		// ionDevSysName.
		tfDeviceDescription.setMaxLength(64);
		
		panel.add(tfDeviceDescription);
		loginTypePanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);
		return configPanel;
	}

	protected JPanel getPrimarySettingsPanel()
	{
		JPanel borderedPanel = null;
		
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		{
			primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel,BoxLayout.Y_AXIS));

			// --- line 1 ---
			JPanel line = Utils.createFixedHeightJPanel();
			
			line.setLayout(new GridLayout2(0,4));
			
			// These two titles come from resource strings, while the others in this section are
			// literal text.
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
			tfdName = new TnTextField();
			borderedPanel.add(tfdName);
			line.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
			tfdUptime = new TnTextField();
			tfdUptime.setEditable(false);
			borderedPanel.add(tfdUptime);
			line.add(borderedPanel);
			
			borderedPanel = new BorderedPanel("Configuration Mode");
			cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
			cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
			cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
			// The combo only displays the mode. It is disabled but still bound in initForms, so it
			// follows the fetched value.
			cmbConfigMode.setEnabled(false);
			borderedPanel.add(cmbConfigMode);
			line.add(borderedPanel);
			
			borderedPanel = new BorderedPanel("Number Of Ports");
			tfNumberOfPorts = new TnTextField();
			tfNumberOfPorts.setEditable(false);
			borderedPanel.add(tfNumberOfPorts);
			line.add(borderedPanel);
			
			borderedPanel = new BorderedPanel("MAC Address");
			tfMacAddr = new TnTextField();
			tfMacAddr.setEditable(false);
			borderedPanel.add(tfMacAddr);
			line.add(borderedPanel);
			
			primarySettingsPanel.add(line);
			
			// --- line 2 ---
			JPanel configButttonPanel = Utils.createFixedHeightJPanel();
			configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

			final TnButton btnResetUptime = new TnButton("Uptime Reset");
			final TnButton btnRebootSystem = new TnButton("System Reboot");
			final TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
			configButttonPanel.add(btnResetUptime);
			configButttonPanel.add(btnRebootSystem);
			configButttonPanel.add(btnResetToFactory);
			
			// rebootSystem, resetUptime and resetToFactory are inherited and called without any
			// extra handling here.
			btnRebootSystem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					rebootSystem();
				}
			});
			
			btnResetUptime.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						resetUptime();
						
						// After the reset, only the uptime value is read back and pushed to its
						// field, and the other fields stay as they were. A failure is printed
						// without showing a dialog.
						final String context = getSnmpContext();
						propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
						propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
					}
					catch(Exception e1)
					{
						e1.printStackTrace();
					}
				}
			});
			
			btnResetToFactory.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					resetToFactory();
				}
			});
			primarySettingsPanel.add(configButttonPanel);
		}
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		return panel;
	}
	
	protected JPanel getTDMPanel()
	{
		// TDM mode is read-only, while AIS transmit and format are editable and saved with the
		// property form.
		JPanel lptPanel = new BorderedPanel("");
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = null;
		
		panel = new BorderedPanel("TDM Mode");
		tfTdmMode = new TnTextField();
		tfTdmMode.setEditable(false);		
		panel.add(tfTdmMode);
		lptPanel.add(panel);

		
		panel = new BorderedPanel("AIS Transmit");
		cmbAISTransmit = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbAISTransmit.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbAISTransmit.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		panel.add(cmbAISTransmit);
		lptPanel.add(panel);
		
		panel = new BorderedPanel("AIS Format");
		cmbAISFormat = new TnComboBox<IonIfTDMAISFormat>();
		cmbAISFormat.addItem(IonIfTDMAISFormat.Allones);
		cmbAISFormat.addItem(IonIfTDMAISFormat.Blue);
		panel.add(cmbAISFormat);
		lptPanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));		
		configPanel.add(lptPanel);
		return configPanel;
	}
	
	protected JPanel getButtonPanel()
	{
		// btnRefresh, btnSave and btnHelp are inherited fields.
		TnButtonPanel buttonPanel = new TnButtonPanel();		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	protected void initForms()
	{
		final String context = getSnmpContext();
		
		// The entPhysical bindings below pass a null context, while the ion* and sysName bindings
		// use the card's SNMP context.
		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		// The device description is bound to the scalar sysName with instance "0", under the
		// card's SNMP context.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		// The port 1 index is computed from the card index. If cardIndex is not a decimal integer,
		// parseInt throws a NumberFormatException and construction fails.
		int port1Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 1);
		propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, String.valueOf(port1Index), context, cmbAISTransmit);
		propForm.bindProperty(MibTableDef.ionIfTDMAISFormat, String.valueOf(port1Index), context, cmbAISFormat);
		
		// The TDM type uses port 1's own physical index, taken from the child port objects. If the
		// card has no child port numbered 1, tfTdmMode is never bound.
		for(MO eachChildMO : cardMO.getChildren())
		{
			if(!(eachChildMO instanceof MOPort)) continue;
			
			MOPort portMO = (MOPort)eachChildMO;
			
			if(portMO.getPortNumber() != 1) continue;
			
			final String portIndex = portMO.getPhysicalIndex();
			
			propForm.bindProperty(MibTableDef.ionIfTDMType, portIndex, context, tfTdmMode);

			break;
		}
		
		// The table form fetches the ifPhysAddress column for every row under the context, and
		// updateUIValues picks from those rows.
		tableForm = new TableForm(IP);
		tableForm.bindColumn(MibTableDef.ifPhysAddress, context);
	}
	
	/**
	 * Both forms must be fetched before updateUIValues, which reads only cached values.
	 */
	protected void fetchValues()
	{
		propForm.fetch();
		tableForm.fetch();
	}

	public void updateUIValues()
	{
		final String context = getSnmpContext();
		
		propForm.updateUI();
		
		try
		{
			// The rows map is keyed by row index, and each row overwrites the MAC field, so the
			// last row iterated wins. With no rows the field keeps its old text. A row without the
			// column makes jvMac null, and the NullPointerException is caught here, which clears
			// the field.
			Map<String,Map<MibDef,JavaValue>> dataMap = tableForm.getCachedRows(new MibDef[]{MibTableDef.ifPhysAddress});
			
			for(Map<MibDef, JavaValue> eachRowMap : dataMap.values())
			{
				JavaValue jvMac = eachRowMap.get(MibTableDef.ifPhysAddress);
				tfMacAddr.setText(jvMac.toString());
				// The raw text is reformatted in place by the inherited formatMacText.
				tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			tfMacAddr.setText("");
		}
		
		// TDM type of first port
		try
		{
			// This reads the cached TDM type of the port numbered 1 and maps the integer through
			// TDMTypeEnum.fromInteger. A missing value or an unknown code is caught below, and the
			// field then keeps its previous text.
			for(MO eachChildMO : cardMO.getChildren())
			{
				if(!(eachChildMO instanceof MOPort)) continue;
				
				MOPort portMO = (MOPort)eachChildMO;
				
				if(portMO.getPortNumber() != 1) continue;
				
				final String portIndex = portMO.getPhysicalIndex();
				
				JavaValue jvTdmType = propForm.getCachedValue(MibTableDef.ionIfTDMType, portIndex, context);
				
				IonAbstractCardDetailUI.TDMTypeEnum tdmType = IonAbstractCardDetailUI.TDMTypeEnum.fromInteger(jvTdmType.toInt());
				
				tfTdmMode.setText(tdmType.getName());
				
				break;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * No checks are added beyond the superclass, so its result decides whether the save goes
	 * ahead.
	 */
	protected boolean checkValuesToSave()
	{
		if(!super.checkValuesToSave()) return false;

		return true;
	}

	/**
	 * Only the property form is written back, so the MAC address is never saved from here. A
	 * failed save shows an error dialog over the window and skips the refetch. A successful save
	 * fetches both forms again so that stored values can be shown.
	 */
	public void setValues()
	{
		try
		{
			propForm.save(true);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		fetchValues();
	}
}
