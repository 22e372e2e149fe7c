/*
 * Builds a tabbed Swing view of one card whose MAIN tab shows read-only inventory data beside a
 * few editable system settings, each tied to an SNMP object through one shared PropertiesForm. The
 * constructor first builds the widgets and then binds them, so the form keeps references to the
 * very fields the panel builders create. Reading runs as fetchValues followed by updateUIValues,
 * and saving writes through the form and then re-fetches. A pending tab switch triggers a refresh
 * when the target tab holds the main panel, while the reboot, factory-reset and uptime-reset
 * buttons call inherited actions.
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

/**
 * This panel contains widgets to show configuration information of the C4120 card and widgets to allow user to change
 * main configuration of this card.
 */
public class IonCardC4120MainUI extends IonCardAbstractMainUI
{
    private static final long serialVersionUID = 6958988274075462366L;
    /**
     * The five model fields below are filled only from entPhysical properties bound in initForms
     * and are made non-editable when built.
     */
    private TnTextField tfSerialNumber;
    private TnTextField tfModel;
    private TnTextField tfSoftwareRevision;
    private TnTextField tfHardwareRevision;
    private TnTextField tfBootloaderRevision;
    
    /**
     * These fields are bound under the card's SNMP context. Only tfdName, tfDeviceDescription and
     * cmbTransparentLPT accept user input; the others are read-only or disabled.
     */
    protected TnTextField tfdName;
    protected TnTextField tfdUptime;
    protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
    protected TnTextField tfNumberOfPorts;
    protected TnTextField tfMacAddr;
    protected TnTextField tfDeviceDescription;
    
    protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTransparentLPT;
    
    /**
     * Created at field initialization, so it already exists when the constructor calls
     * initComponents.
     */
    protected final FPTabbedPane tabbedPane = new FPTabbedPane();
    /**
     * Holds the panel built for the MAIN tab, or stays null if building it threw; refresh(int)
     * checks for that null.
     */
    protected JPanel mainPanel;
    
    
    /**
     * Created in initForms; the button handlers and the fetch, update and save methods use it, so
     * they assume the constructor has finished.
     */
    protected PropertiesForm propForm;
    
    /**
     * Constructor
     * @param cardMO The model object of the card. It is corresponding to a row in entPhysicalTable
     */
    public IonCardC4120MainUI(MOCard cardMO)
    {
        super(cardMO);
        // The order matters: initForms binds text fields and combo boxes that only exist once
        // initComponents has built the panels.
        initComponents();
        initForms();
    }
    
    /**
     * Initilize GUI components
     */
    protected void initComponents() 
    {
        // The tabbed pane fills the whole component, and the MAIN tab is its only tab here.
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // MAIN Tab
        try
        {
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // On any build failure an empty panel still occupies the MAIN tab, so the tab count
            // stays the same, while mainPanel stays null.
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }
        
        // Add change handler on destination tab
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
            {
                // Runs before the switch takes effect and never throws a veto, so every tab change
                // goes through.
                refresh(e.getTargetIndex());
            }
        });
        
    }
    
    /**
     * Refreshes the values when the given tab contains the main panel.
     */
    protected void refresh(int tabIndex)
    {
        // isAncestorOf is used instead of an identity check so the refresh still happens when the
        // tab holds a wrapper around mainPanel rather than mainPanel itself.
        Container container = (Container) tabbedPane.getComponentAt(tabIndex); 
        if (mainPanel != null && container.isAncestorOf(mainPanel))
            refresh();
    }
    
    /**
     * @return main panel
     */
    protected JPanel getMainPanel()
    {
        // Sections are stacked top to bottom in this order. getLinkPassThroughPanel reads
        // tfdName's preferred size, so it must run after getPrimarySettingsPanel has created
        // tfdName.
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
     * @return Model information panel of card.
     */
    protected JPanel getCardInfoPanel()
    {
        // Every field here is set non-editable because the values are hardware inventory. Adding a
        // field takes a new bordered panel on line1 plus a binding in initForms.
        JPanel borderedPanel = null;        
        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
        
        JPanel line1 = Utils.createFixedHeightJPanel();
        // Four columns are requested and the row count is left as zero, so the five revision and
        // identity fields are not limited to a single row.
        line1.setLayout(new GridLayout2(0 /* rows */, 4 /* cols */));
        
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
        
        // The fixed-height wrapper with a left FlowLayout keeps the section at its preferred size
        // instead of stretching it in the vertical BoxLayout.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(itemsPanel);
        return panel;
    }
    
    /**
     * Builds the editable description field. initForms binds it to the sysName scalar, not to a
     * description object.
     */
    protected JPanel getDeviceDescriptionPanel()
    {
        JPanel loginTypePanel = new BorderedPanel("");
        loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel;
        
        panel = new BorderedPanel( "Device Description");
        tfDeviceDescription = new TnTextField();
        // Input is capped at 64 characters before it reaches the device.
        tfDeviceDescription.setMaxLength(64);
        panel.add(tfDeviceDescription);
        loginTypePanel.add(panel);

        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(loginTypePanel);
        return configPanel;
    }
    
    /**
     * @return Primary Service Configuration panel of the card. This panel contains information and Configuration of 
     * Devcice Name, Uptime and Configuration Mode
     */
    protected JPanel getPrimarySettingsPanel()
    {
        // Mixes the one editable name field with read-only status fields, followed by a row of
        // action buttons.
        JPanel borderedPanel = null;
        
        JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
        primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel,
                BoxLayout.Y_AXIS));

        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
        tfdName = new TnTextField();
        borderedPanel.add(tfdName);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
        tfdUptime = new TnTextField();
        tfdUptime.setEditable(false);
        borderedPanel.add(tfdUptime);
        line1.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Configuration Mode");
        cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
        // The mode is shown but cannot be changed here; its value comes from the
        // ionDevConfigurationMode binding.
        cmbConfigMode.setEnabled(false);
        borderedPanel.add(cmbConfigMode);
        line1.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Number Of Ports");
        tfNumberOfPorts = new TnTextField();
        tfNumberOfPorts.setEditable(false);
        borderedPanel.add(tfNumberOfPorts);
        line1.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("MAC Address");
        // Its text is written by the form and then reformatted in updateUIValues.
        tfMacAddr = new TnTextField();
        tfMacAddr.setEditable(false);
        borderedPanel.add(tfMacAddr);
        line1.add(borderedPanel);

        primarySettingsPanel.add(line1);

        JPanel configButttonPanel = Utils.createFixedHeightJPanel();
        configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        final TnButton btnResetUptime = new TnButton("Uptime Reset");
        final TnButton btnRebootSystem = new TnButton("System Reboot");
        final TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
        configButttonPanel.add(btnResetUptime);
        configButttonPanel.add(btnRebootSystem);
        configButttonPanel.add(btnResetToFactory);

        btnRebootSystem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                rebootSystem();
            }
        });
        
        btnResetUptime.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // After the reset, only the uptime property is re-read and pushed to its field
                // rather than refreshing the whole form. Any failure is printed to the console and
                // the user gets no message.
                try
                {
                    resetUptime();
                    String context = getSnmpContext();
                    propForm.fetchProperty(MibTableDef.ionDevSysUptime,
                            cardIndex, context);
                    propForm.updateUIProperty(MibTableDef.ionDevSysUptime,
                            cardMO.getPhysicalIndex(), context);
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
        });
        
        btnResetToFactory.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                resetToFactory();
            }
        });

        primarySettingsPanel.add(configButttonPanel);
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(primarySettingsPanel);

        return panel;
    }
    
    /**
     * Sizes the combo box to tfdName's preferred width so the two line up. This throws a
     * NullPointerException if called before getPrimarySettingsPanel.
     */
    protected JPanel getLinkPassThroughPanel()
    {
        JPanel lptPanel = new BorderedPanel("");
        lptPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel;
        
        panel = new BorderedPanel( "Transparent Link Pass Through");
        cmbTransparentLPT = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        cmbTransparentLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbTransparentLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
        cmbTransparentLPT.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbTransparentLPT
                .getPreferredSize().height));
        panel.add(cmbTransparentLPT);
        lptPanel.add(panel);

        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(lptPanel);
        return configPanel;
    }
    
    /**
     * @return panel which contains buttons such as Refresh, Save, Help
     */
    protected JPanel getButtonPanel()
    {
        // The three buttons are inherited fields; adding them here places them at the bottom of
        // the MAIN tab.
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh); 
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        
        return buttonPanel;
    }

    /**
     * Each bindProperty call links a MIB object and row index to one widget. The entPhysical rows
     * are bound with a null context, and the sysName, ifPhysAddress and ion bindings use the
     * card's SNMP context.
     */
    protected void initForms()
    {
        // The context is read once and shared by every context-bound property below.
        String context = getSnmpContext();

        // The form targets the inherited IP address; all fetches and saves go to that host.
        propForm = new PropertiesForm(IP);
        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null,
                tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null,
                tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null,
                tfBootloaderRevision);
        // sysName is a scalar, so its index is "0"; it is bound under the card's SNMP context.
        propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
        
        // the MAC address is read from port 15 of the card
        int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
        // The int index is turned into its decimal string form, for example 42 becomes "42",
        // because bindProperty takes the row index as text.
        propForm.bindProperty(MibTableDef.ifPhysAddress, ""+port15Index, context, tfMacAddr);
        
        // bind property [SystemConfigurationGroup]
        propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context,
                tfdName);
        propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context,
                tfdUptime);
        propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context,
                cmbConfigMode);
        propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context,
                tfNumberOfPorts);
        propForm.bindProperty(MibTableDef.ionSysTransparentLPT, cardIndex, context,
                cmbTransparentLPT);
    }
    
    /**
     * Only reads values into the form. The widgets change when updateUIValues runs.
     */
    @Override
    protected void fetchValues()
    {
        propForm.fetch();
    }
    
    /**
     * The MAC text must be reformatted after updateUI, because updateUI writes the raw
     * ifPhysAddress value into tfMacAddr.
     */
    @Override
    public void updateUIValues()
    {
        propForm.updateUI();
        tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
    }
    
    /**
     * Returns exactly what the superclass check returns; this card adds no conditions of its own.
     */
    @Override
    protected boolean checkValuesToSave()
    {
        if (!super.checkValuesToSave())
            return false;
        
        return true;
    }
    
    /**
     * On a failed save the user sees an error dialog and the method returns without re-fetching,
     * so the fields keep the values the user entered.
     */
    @Override
    public void setValues()
    {
        try
        {
             propForm.save(true);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", 
                    JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        // After a successful save, the bound properties are read back so the form holds what the
        // device actually stored. The fields change only when updateUIValues runs.
        fetchValues();
    }
}
