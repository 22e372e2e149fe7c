/*
 * Builds the Swing detail view for one card as a single "MAIN" tab holding read-only model
 * information, system configuration fields with reset and reboot buttons, a device description
 * field and a link pass-through selector. The constructor lays out every widget first and only
 * then binds each one to a MIB object in one shared PropertiesForm. All data then moves through
 * that form: fetchValues pulls values from the device, updateUIValues copies them into the widgets
 * and reformats the MAC text, and setValues saves edits and fetches again. Switching to the tab
 * that holds the main panel triggers a refresh.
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

public class IonCardC2110MainUI extends IonCardAbstractMainUI
{

    private static final long serialVersionUID = -8936084539538399233L;

    // -----------------------------------------------------------------
    // local variables
    // -----------------------------------------------------------------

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

    /**
     * Holds the single "MAIN" tab; a listener on it refreshes the data before that tab is shown.
     */
    protected final FPTabbedPane tabbedPane =
            new FPTabbedPane();

    protected JPanel mainPanel;

    /**
     * Created in initForms. Every widget that shows device data is bound here, so fetch, updateUI
     * and save act on all of them in one call.
     */
    protected PropertiesForm propForm;

    // -----------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------

    public IonCardC2110MainUI(MOCard cardMO)
    {
        super(cardMO);
        // initComponents must run before initForms, because bindProperty receives the widget
        // fields and they are only created during layout; in the other order, null widgets would
        // be bound.
        initComponents();
        initForms();
    }

    // -----------------------------------------------------------------
    // Layout the UI
    // -----------------------------------------------------------------

    protected void initComponents()
    {
        this.setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        try
        {
            // mainPanel is assigned only when building succeeds, so after a failure it stays null
            // and refresh(int) never refreshes.
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // An empty placeholder keeps the view usable with a "MAIN" tab even if building the
            // real panel throws.
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }


        // Runs before the selected tab changes and never vetoes the change; it only refreshes data
        // for the target tab.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
        {
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
            {
                refresh(e.getTargetIndex());
            }

        });
    }

    protected void refresh(int tabIndex)
    {
        // The tab component is cast to Container, so each tab must hold one.
        Container container = (Container) tabbedPane.getComponentAt(tabIndex);
        // isAncestorOf searches at any depth, so the check still finds mainPanel when the tab
        // wraps it inside another component.
        if (mainPanel != null && container.isAncestorOf(mainPanel))
        {
            refresh();
        }
    }

    protected JPanel getMainPanel()
    {
        // Sections are stacked top to bottom in this order. getLinkPassThroughPanel must come
        // after getPrimarySettingsPanel, because it reads the preferred width of tfdName, which
        // only the latter creates.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(getCardInfoPanel());
        mainPanel.add(getPrimarySettingsPanel());
        mainPanel.add(getDeviceDescriptionPanel());
        mainPanel.add(getLinkPassThroughPanel());
        mainPanel.add(getButtonPanel());
        return mainPanel;
    }

    protected JPanel getCardInfoPanel()
    {
        JPanel borderedPanel = null;
        // Every field in this box is read-only. initForms fills them from the entPhysical table
        // columns for cardIndex.
        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

        // first horizontal line
        JPanel line1 = Utils.createFixedHeightJPanel();
        // Fields are placed in a grid that asks for four columns, with the row count left as 0.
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

        // -------------------------------------------------------------
        // Wrap into a line
        // -------------------------------------------------------------
        JPanel panel = Utils.createFixedHeightJPanel();
        // A left-aligned FlowLayout gives the bordered box its preferred width instead of
        // stretching it across the whole column.
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(itemsPanel);

        return panel;
    }

    protected JPanel getDeviceDescriptionPanel()
    {
        // Despite its name, this panel only frames the device description field.
        JPanel loginTypePanel = new BorderedPanel("");
        loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel = new BorderedPanel("Device Description");
        tfDeviceDescription = new TnTextField();
        // Input is capped at 64 characters. initForms binds this field to the sysName scalar, so
        // this cap is the length limit for the saved value.
        tfDeviceDescription.setMaxLength(64);
        panel.add(tfDeviceDescription);
        loginTypePanel.add(panel);

        // wrap into a line
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(loginTypePanel);

        return configPanel;
    }

    protected JPanel getPrimarySettingsPanel()
    {
        JPanel borderedPanel = null;
        JPanel primarySettingsPanel = new BorderedPanel(
                "System Configuration");
        primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel,
                BoxLayout.Y_AXIS));

        // -------------------------------------------------------------
        // the first line
        // -------------------------------------------------------------
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));

        // tfdName is the only editable field on this line. initForms binds it to ionDevSysName,
        // and getLinkPassThroughPanel reuses its preferred width.
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
        tfdName = new TnTextField();
        borderedPanel.add(tfdName);
        line1.add(borderedPanel);

        // System Uptime
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
        tfdUptime = new TnTextField();
        tfdUptime.setEditable(false);
        borderedPanel.add(tfdUptime);
        line1.add(borderedPanel);

        // Configuration Mode
        borderedPanel = new BorderedPanel("Configuration Mode");
        cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
        // Disabled, so the configuration mode is only shown and cannot be picked here, although
        // the combo is still bound to ionDevConfigurationMode.
        cmbConfigMode.setEnabled(false);
        borderedPanel.add(cmbConfigMode);
        line1.add(borderedPanel);

        // Number Of Ports
        borderedPanel = new BorderedPanel("Number Of Ports");
        tfNumberOfPorts = new TnTextField();
        // setEnabled(false) rather than setEditable(false), so this field also looks greyed out.
        tfNumberOfPorts.setEnabled(false);
        borderedPanel.add(tfNumberOfPorts);
        line1.add(borderedPanel);

        // MAC Address
        borderedPanel = new BorderedPanel("MAC Address");
        tfMacAddr = new TnTextField();
        tfMacAddr.setEditable(false);
        borderedPanel.add(tfMacAddr);
        line1.add(borderedPanel);

        primarySettingsPanel.add(line1);

        // -------------------------------------------------------------
        // The second line for config reset buttons
        // -------------------------------------------------------------
        JPanel configButttonPanel = Utils.createFixedHeightJPanel();
        configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        TnButton btnResetUptime = new TnButton("Uptime Reset");
        TnButton btnRebootSystem = new TnButton("System Reboot");
        TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
        configButttonPanel.add(btnResetUptime);
        configButttonPanel.add(btnRebootSystem);
        configButttonPanel.add(btnResetToFactory);

        // The reboot and factory-reset buttons simply delegate to the inherited rebootSystem and
        // resetToFactory.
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
                    // After the reset, only the uptime value is fetched and pushed into tfdUptime,
                    // so the rest of the form keeps its current values.
                    resetUptime();
                    String context = getSnmpContext();
                    //fetch new value
                    propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
                    //update ui on new value
                    propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);

                }
                catch (Exception e1)
                {
                    // Failures are only printed; no message is shown to the user, and the uptime
                    // field keeps its old value.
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

        // wrap into a line
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(primarySettingsPanel);

        return panel;
    }

    protected JPanel getLinkPassThroughPanel()
    {
        JPanel loginTypePanel = new BorderedPanel("");
        loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel = new BorderedPanel("Link Pass Through");
        cmbLinkPassThrough = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
        // Gives the combo the same width as the system name field, with its own height, so that
        // section lines up with the fields above it.
        cmbLinkPassThrough.setPreferredSize(new Dimension(
                tfdName.getPreferredSize().width,
                cmbLinkPassThrough.getPreferredSize().height));
        panel.add(cmbLinkPassThrough);
        loginTypePanel.add(panel);

        // wrap into a line
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(loginTypePanel);

        return configPanel;
    }

    protected JPanel getButtonPanel()
    {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // These are the inherited refresh, save and help buttons, placed at the bottom of the main
        // panel.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    // -----------------------------------------------------------------
    // functions
    // -----------------------------------------------------------------

    protected void initForms()
    {
        // Only the Device-specific bindings below use this SNMP context. The entPhysical bindings
        // pass null instead.
        String context = getSnmpContext();

        // Init form for card info
        propForm = new PropertiesForm(IP);
        // Each bindProperty pairs a MIB column with an instance index and a widget. Here the index
        // is cardIndex, so the values describe this card.
        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex,
                null, tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex,
                null, tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex,
                null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex,
                null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex,
                null, tfBootloaderRevision);

        // sysName
        propForm.bindProperty(MibScalarDef.sysName, "0",
                context, tfDeviceDescription);

        // mactext
        int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(
                cardIndex), 15);
        propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(
                port15Index), context, tfMacAddr);

        // These four bindings, and the link pass-through binding after them, are keyed by
        // cardIndex within the SNMP context.
        propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context,
                tfdName);

        propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context,
                tfdUptime);

        propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex,
                context, cmbConfigMode);

        propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context,
                tfNumberOfPorts);

        propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex,
                context, cmbLinkPassThrough);

    }

    @Override
    protected void fetchValues()
    {
        // Fetches every bound property in one call. The widgets do not change until updateUIValues
        // runs.
        propForm.fetch();
    }

    @Override
    public void updateUIValues()
    {
        // Copies the fetched values into all bound widgets, including the raw MAC value from
        // ifPhysAddress.
        propForm.updateUI();

        // Fix the mac text to conform to standard
        tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
    }

    @Override
    protected boolean checkValuesToSave()
    {
        // Only the inherited checks apply; this card adds no rules of its own, so any value the
        // parent accepts is saved.
        if (!super.checkValuesToSave())
            return false;

        return true;
    }

    @Override
    public void setValues()
    {
        try
        {
            // Saves the bound properties to the device in one call.
            propForm.save(true);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            // Returning on failure skips the refetch, so the widgets keep the values the user
            // entered and can retry the save.
            return;
        }
        // refresh after set
        fetchValues();
    }

}
