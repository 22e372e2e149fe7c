/*
 * Builds a tabbed card view whose MAIN tab shows read-only model and system details, editable
 * name, description, link pass-through and FDB aging fields, and buttons for system actions. The
 * constructor runs initComponents and then initForms. initForms binds the widget fields that
 * initComponents created to MIB objects in one PropertiesForm, so that order is required.
 * fetchValues pulls every bound value through the form, updateUIValues pushes the values into the
 * widgets and reformats the MAC text, and setValues saves and then re-fetches. A tab switch
 * triggers refresh only when the target tab holds the main panel.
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
import com.tn.trapmanager.common.ui.text.TnIntField;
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

public class IonCardC3210MainUI extends IonCardAbstractMainUI {
	private static final long serialVersionUID = -8936084539538399233L;

	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;

	/**
	 * Read in getLinkPassThroughPanel to size the combo box, so getPrimarySettingsPanel must
	 * create it before that method runs.
	 */
	protected TnTextField tfdName;
	protected TnTextField tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts;
	protected TnTextField tfMacAddr;
	protected TnTextField tfDeviceDescription; 
	protected  TnIntField tfFdbAgingTime;
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLinkPassThrough;
	/**
	 * Created at field initialization, before any constructor body, so initComponents and subclass
	 * overrides of it can add tabs to it.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();

	protected JPanel mainPanel;

	/**
	 * Stays null until initForms runs, which is after every panel and listener has been built;
	 * button actions only use it later, on a click.
	 */
	protected PropertiesForm propForm;

	public IonCardC3210MainUI(MOCard cardMO) {
		super(cardMO);
		// Subclass overrides of initComponents run here, during this constructor. initForms needs
		// the widget fields those builders assign, so swapping the two calls would bind null
		// components.
		this.initComponents();
		this.initForms();
	}

	protected void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        // Main Tab
        try {        	
        	// If building the panel throws, mainPanel is never assigned and an empty MAIN tab is
        	// added instead. refresh(int) then sees the null field and skips the refresh.
        	mainPanel = this.getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

        
        // Refresh when tab changed
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				int targetIndex = e.getTargetIndex();
				// Uses the target index, so the tab about to be shown is the one refreshed, not
				// the tab being left.
				IonCardC3210MainUI.this.refresh(targetIndex);
			}
		});

	    
		
	}
	
	protected void refresh(int tabIndex) {
		// The tab component can wrap the panel, for example in a scroll pane, so the check tests
		// ancestry rather than identity.
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if(this.mainPanel != null && container.isAncestorOf(this.mainPanel)) {
			this.refresh();
		}
	}
	
	/**
	 * The order of the sections is significant: getPrimarySettingsPanel assigns tfdName, which
	 * getLinkPassThroughPanel reads for its width, so moving the link pass-through section above
	 * it would fail.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        
        mainPanel.add(getCardInfoPanel());
        mainPanel.add(getPrimarySettingsPanel()); 
        mainPanel.add(getDeviceDescriptionPanel());
        mainPanel.add(getLinkPassThroughPanel());
        mainPanel.add(getForwardingLearningPanel());
        mainPanel.add(getButtonPanel());
        return mainPanel;
	}
	
	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		

        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel,BoxLayout.Y_AXIS));
        
        JPanel line1 = Utils.createFixedHeightJPanel();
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
        
        // The leading FlowLayout keeps the bordered group at its preferred width and aligned left,
        // instead of letting the vertical BoxLayout stretch it.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(itemsPanel);   
        
        return panel;
	}
	protected JPanel getDeviceDescriptionPanel() {
		JPanel borderedPanel = new BorderedPanel("");
		borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel subPanel = new BorderedPanel("Device Description");
		tfDeviceDescription = new TnTextField();
		// Caps input at 64 characters. initForms binds this field to sysName, not to a separate
		// description object.
		tfDeviceDescription.setMaxLength(64);
		subPanel.add(tfDeviceDescription);
		borderedPanel.add(subPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderedPanel);
		
		return panel;
	}
	
	protected JPanel getLinkPassThroughPanel() {
		JPanel borderedPanel = new BorderedPanel("");
		borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel subPanel = new BorderedPanel("Link Pass Through");
		cmbLinkPassThrough = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// Copies tfdName's preferred width so the combo box lines up with the name field; tfdName
		// must already exist.
		cmbLinkPassThrough.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbLinkPassThrough.getPreferredSize().height));
		subPanel.add(cmbLinkPassThrough);
		borderedPanel.add(subPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderedPanel);
		
		return panel;
		
	}
	
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;
		
		JPanel primarySettingsPanel = new BorderedPanel(
				"System Configuration");
		primarySettingsPanel
				.setLayout(new BoxLayout(primarySettingsPanel,
						BoxLayout.Y_AXIS));

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Configuration Mode");
		cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		// Disabled, so the configuration mode is shown read-only even though it is bound like the
		// editable fields.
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

		// System action buttons: uptime reset, reboot, counters reset, factory reset
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		TnButton btnResetUptime = new TnButton(
				"Uptime Reset");
		TnButton btnRebootSystem = new TnButton(
				"System Reboot");
		TnButton btnResetCounters = new TnButton("All Counters Reset");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetCounters);
		configButttonPanel.add(btnResetToFactory);
		
		// Reboot, counter reset and factory reset delegate to inherited methods; only the uptime
		// reset below re-reads a value itself.
		btnRebootSystem.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				IonCardC3210MainUI.this.rebootSystem();
				
			}
		});
		
        btnResetUptime.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
                try {
					// After the reset, only the uptime property is fetched and its bound field
					// updated, so the display changes without a full refresh. Any exception is
					// printed and the click otherwise has no further effect.
					IonCardC3210MainUI.this.resetUptime();
					String context = IonCardC3210MainUI.this.getSnmpContext();
					IonCardC3210MainUI.this.propForm.fetchProperty(MibTableDef.ionDevSysUptime, IonCardC3210MainUI.this.cardIndex, context);	
					IonCardC3210MainUI.this.propForm.updateUIProperty(MibTableDef.ionDevSysUptime, IonCardC3210MainUI.this.cardMO.getPhysicalIndex(), context);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
			}
		});
        
        btnResetCounters.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				 IonCardC3210MainUI.this.resetAllCounters();
			}
        });   
        
        btnResetToFactory.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				 IonCardC3210MainUI.this.resetToFactory();
			}
        });

		primarySettingsPanel.add(configButttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		return panel;
		
	}

	protected JPanel getForwardingLearningPanel() {
		JPanel forwardingLearningPanel = new BorderedPanel("");
		forwardingLearningPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panel = new BorderedPanel(
				"FDB Aging Time (Enter in 15sec increments)");
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		tfFdbAgingTime = new TnIntField();
		// Only the lower bound is set here; the rule that the value must be a multiple of 15 is
		// checked in checkValuesToSave.
		tfFdbAgingTime.setMin(0);

		panel.add(tfFdbAgingTime);
		forwardingLearningPanel.add(panel);

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		configPanel.add(forwardingLearningPanel);

		return configPanel;
		
	} 
	
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		// The three buttons are inherited from the base class, which owns their actions.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}
	
	protected void initForms() {
		String context = getSnmpContext();
		// The entity properties bound next pass a null context, while the card-specific properties
		// use the card's SNMP context.
		propForm = new PropertiesForm(IP);
		
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		
		// sysName is scalar instance "0" in the card's context.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
		
		// MAC address is read from the physical address of port 15
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
		propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(port15Index), context, tfMacAddr);
		
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex, context, cmbLinkPassThrough);
		// The bridge aging time is a scalar, so like sysName it is bound at instance "0".
		propForm.bindProperty(MibScalarDef.dot1dTpAgingTime, "0", context, tfFdbAgingTime);
		
	}

	@Override
	protected void fetchValues() {
		// One fetch covers every property bound in initForms; widgets change only when
		// updateUIValues runs.
		propForm.fetch();

	}

	@Override
	public void updateUIValues() {
        propForm.updateUI();

        // Reformat the MAC address text for display
        tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
		
	}
	
	@Override
    protected boolean checkValuesToSave()
    {
        // Base-class checks run first, and their failure stops the save before the aging time is
        // parsed.
        if(!super.checkValuesToSave())
            return false;

        String agingTimeText = tfFdbAgingTime.getText().trim();
        // Example: 300 leaves remainder 0 and passes; 310 leaves remainder 10, so an error dialog
        // is shown and false is returned.
        int agingTime = Integer.parseInt(agingTimeText);
        if(agingTime % 15 != 0)
        {            
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The FDB Aging Time must be in 15 increments", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }            

        return true;
    }

	@Override
	public void setValues() {		
        try
        {            
            // On failure the error dialog appears and the re-fetch is skipped, so the widgets keep
            // what the user entered.
            propForm.save(true);
        }
        catch (Exception e1)
        {             
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Reloads the bound properties from the device after a successful save.
        this.fetchValues();
		
	}

}
