/*
 * Builds the Swing view for one port, with a MAIN tab (circuit ID, read-only port configuration
 * and action buttons) and a DMI tab. The on-screen fields are bound to MIB columns through a
 * PropertiesForm, keyed by the port's physical index and SNMP context. fetchValues reads the bound
 * values from the device, and updateUIValues copies the cached values into the fields and works
 * out the speed and duplex text. setValues writes the form back and then fetches again. Switching
 * tabs refreshes the tab about to be shown, and the loopback start/stop actions write two columns
 * of the port row and then refetch.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class IonPortC3100MainUI extends IonPortAbstractMainUI {

    // panel CircuitID fields
    private TnTextField tfCircuit;

    // panel port configuration
    private TnTextField tfLink;
    private TnTextField tfSpeed;
    private TnTextField tfDuplex;
    private TnTextField tfPortMode;
    private TnTextField tfConnectorType;
    /**
     * Created at construction, not in a panel builder, because both getPortConfigurationPanel and
     * updateUIValues use it.
     */
    private final TnTextField tfWarning = new TnTextField();
    // panel AutoNego
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;
    /**
     * Is added to or removed from the auto-negotiation panel by resetUI_AutoNego, depending on the
     * combo selection.
     */
    private AutoNegoCapabilitiesPanel panCapabilities;

    // panel loopback
    private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;
    private TnTextField tfLoopbackStatus;

    /**
     * Tabs are added in a fixed order, MAIN then DMI, and refresh(int) works out which content a
     * tab index holds.
     */
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private IonPortDmiUI dmiUI;
    private JPanel mainPanel;

    /**
     * Stays null until getAutoNegoSettingsPanel runs; resetUI_AutoNego relies on it.
     */
    private PropertiesConfigPanel panParentOfCapabilities;

    private JPanel panParentOfLoopback;
    /**
     * Holds the MIB bindings and the values cached by the last fetch; it is created in initForms.
     */
    protected PropertiesForm propForm;

    public IonPortC3100MainUI(MOPort portMO) {
        super(portMO);
        // initComponents must run before initForms, because the bindings take the text fields that
        // the panel builders create.
        initComponents();
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // If building fails, an empty panel still fills the MAIN slot, so DMI stays the second
        // tab; mainPanel then stays null and refresh(int) skips it.
        try {
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        // Same fallback for DMI: dmiUI stays null when its constructor throws, and the empty panel
        // keeps the tab count at two.
        try {
            dmiUI = new IonPortDmiUI(portMO);
            tabbedPane.addTabWithScrollPane("DMI", dmiUI);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("DMI", new JPanel());
        }

        // Runs before the selection changes, with the target index, so the tab being opened loads
        // fresh data; refresh never throws the veto, so no change is blocked.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                refresh(e.getTargetIndex());
            }
        });
    }

    protected void refresh(int tabIndex) {
        // isAncestorOf matches the content even when it sits nested inside the tab's component, so
        // identity is not tested here.
        Container container = (Container) tabbedPane.getComponentAt(tabIndex);

        if (mainPanel != null && container.isAncestorOf(mainPanel)) {
            refresh();
        } else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
            dmiUI.refresh();
        }
    }

    /**
     * The local variable shadows the field; initComponents stores the returned panel in the field.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.add(getCircuitIDPanel());
        mainPanel.add(getPortConfigurationPanel());
        mainPanel.add(getButtonPanel());

        return mainPanel;
    }

    // Circuit ID
    protected JPanel getCircuitIDPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);

        tfCircuit = new TnTextField();
        propPanel.addPropertyComponent(tfCircuit, "Circuit ID");

        return propPanel;
    }

    // Port Configuration GUI
    protected JPanel getPortConfigurationPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);

        tfLink = new TnTextField();
        tfLink.setEditable(false);
        tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
        propPanel.addPropertyComponent(tfLink, "Link Status");

        tfSpeed = new TnTextField();
        tfSpeed.setEditable(false);
        propPanel.addPropertyComponent(tfSpeed, "Speed");

        tfDuplex = new TnTextField();
        tfDuplex.setEditable(false);
        propPanel.addPropertyComponent(tfDuplex, "Duplex");

        tfPortMode = new TnTextField();

        tfPortMode.setEditable(false);
        tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);

        // A leading FlowLayout with zero gaps keeps the inner panel at its preferred size,
        // left-aligned, instead of being stretched by the parent BoxLayout.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));

        tfWarning.setBorder(null);
        tfWarning.setText("Note: " + "Port speed is NOT accurate." + " Its value is ranging from 1Gbps to 2.5Gbps");
        tfWarning.setEditable(false);
        tfWarning.setVisible(false); // shown for 1Gbps and 10Gbps speeds in updateUIValues

        JPanel panelInner = new JPanel();
        panelInner.setLayout(new GridBagLayout());
        // Row 0 holds the property panel and row 1 the warning, which is indented 10 pixels from
        // the left.
        panelInner.add(propPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                0, 0));
        panelInner.add(tfWarning, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0),
                0, 0));

        panel.add(panelInner);

        return panel;
    }

    // Auto-negotiation setting
    protected JPanel getAutoNegoSettingsPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Auto Negotiation Settings", 0, 4);
        panParentOfCapabilities = propPanel;

        cmbAutoNego = new TnComboBox<>();
        cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);

        // Port number 1 gets the combo disabled, so its auto-negotiation choice can't be changed
        // here.
        cmbAutoNego.setEnabled(portNumber != 1);

        // An item listener gets both the deselect and the select event for one change, so
        // resetUI_AutoNego may run twice; it removes before adding, so the capabilities panel
        // never ends up added twice.
        cmbAutoNego.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                resetUI_AutoNego();
            }
        });
        propPanel.addPropertyComponent(cmbAutoNego, "Auto Negotiation");

        // shown only when Auto-nego is enabled (done by code)
        panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
        // Takes the width of the config panel and the capabilities panel's own preferred height,
        // so both line up in width.
        panCapabilities.setPreferredSize(new Dimension(propPanel.getConfigPanel().getPreferredSize().width, panCapabilities.getPreferredSize().height));

        return propPanel;
    }

    protected JPanel getLoopbackManagementPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Loopback Management", 0, 4);

        cmbLoopbackType = new TnComboBox<>();
        cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
        cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
        propPanel.addPropertyComponent(cmbLoopbackType, "Loopback Type");

        tfLoopbackStatus = new TnTextField();
        tfLoopbackStatus.setEditable(false);
        tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);
        propPanel.addPropertyComponent(tfLoopbackStatus, "Loopback Status");

        // Save calls saveLoopback directly, while Start and Stop go through executeLongTimeAction
        // by method name; renaming startLoopback or stopLoopback means changing these strings too.
        JPanel loopbackButton = Utils.createFixedHeightJPanel();
        loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));

        JButton saveButton = new JButton("Save"); // only for LoopbackSetting
        JButton startButton = new JButton("Start");
        JButton stopButton = new JButton("Stop");

        loopbackButton.add(saveButton);
        loopbackButton.add(startButton);
        loopbackButton.add(stopButton);

        propPanel.getBorderPanel().add(loopbackButton);

        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveLoopback();
            }
        });

        startButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                executeLongTimeAction("startLoopback");
            }
        });
        stopButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                executeLongTimeAction("stopLoopback");
            }
        });

        return propPanel;
    }

    // last button panel
    protected JPanel getButtonPanel() {
        // btnRefresh, btnSave and btnHelp come from the superclass.
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        return buttonPanel;
    }

    protected void initForms() {
        // Every binding below uses the same row index (the port's physical index) and the same
        // SNMP context.
        propForm = new PropertiesForm(IP);
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
        propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
        propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
        // Bound with no component, so the column is fetched along with the others but shown in no
        // field.
        propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);

        // Speed and duplex are bound to fields, but updateUIValues then overwrites their text with
        // the enum names taken from the cached integers.
        propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, tfSpeed);
        propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, tfDuplex);

    }

    @Override
    protected void fetchValues() {
        // Only reads values into the form's cache; updateUIValues puts them on screen.
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        try {
            // A failure here is only logged, so the speed/duplex step below still runs.
            propForm.updateUI();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        try {
            JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
            // The cached integer is mapped through fromInteger; for example, a code that maps to
            // gbps_1 or gbps_10 shows its name in tfSpeed and makes the warning visible.
            IonAbstractPortDetailUI.TNEthernetSpeedEnum speed = IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt());
            tfSpeed.setText(speed.getName());

            JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
            tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());

            tfWarning.setVisible(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1.equals(speed)
                    || IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10.equals(speed));
        } catch (Exception e) {
            tfSpeed.setText("");
            tfDuplex.setText("");
        }
    }

    private void resetUI_AutoNego() {
        // The combo only ever holds EnableDisableEnum items, so the cast holds.
        IonAbstractDetailUI.EnableDisableEnum autoNego = (IonAbstractDetailUI.EnableDisableEnum) cmbAutoNego.getSelectedItem();

        try {
            // The panel is always removed first and only re-added when ENABLED is selected, so
            // each call leaves at most one copy in place.
            panParentOfCapabilities.getBorderPanel().remove(panCapabilities);
            if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(autoNego)) {
                // add the capabilities panel into attributes panel
                panParentOfCapabilities.getBorderPanel().add(panCapabilities);
            }

            // Revalidation lays the parent out again, so the added or removed panel shows without
            // other resizing.
            panParentOfCapabilities.revalidate();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected boolean checkValuesToSave() {
        // check main frame ok first.
        if (!super.checkValuesToSave()) {
            return false;
        }
        return true;
    }

    @Override
    public void setValues() {
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        // With no SNMP executer for this IP the save is skipped with no message.
        if (snmpexe == null) {
            return;
        }
        try {
            // On failure an error dialog is shown and nothing is refetched; on success fetchValues
            // reloads the cache from the device.
            propForm.save(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        fetchValues();
    }

    protected void saveLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

    }

    /**
     * The annotation names updateUIValues as the follow-up function and a 5-second timeout; the
     * 3-second pause and the fetch below run inside that time.
     */
    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void startLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        try {
            IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
            // Columns and values are matched by position, so the i-th value is written to the i-th
            // column and both lists must keep the same order.
            List<MibDef> tableColumns = new ArrayList<>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<>();
            // The first value is the loopback type chosen in the combo, and the second puts the
            // status column at the initiate code.
            valueList.add(new JavaValue(loopbackType.getValue()));
            valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue()));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            // The pause comes between the write and the refetch, so fetchValues reads the row
            // three seconds after the set.
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure text goes into lastOperationFeedback, and the fetch below still runs.
            lastOperationFeedback = "Start Loopback failed!";
        }
        fetchValues();

    }

    /**
     * Mirrors startLoopback except that the status column gets the terminate code; it uses the
     * same annotation, timeout and follow-up function.
     */
    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void stopLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        try {
            IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

            List<MibDef> tableColumns = new ArrayList<>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<>();
            valueList.add(new JavaValue(loopbackType.getValue()));
            // The loopback type is written again along with the terminate code, because both
            // columns are always set together in one row write.
            valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue()));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
            lastOperationFeedback = "Stop Loopback failed!";
        }
        // Refetches whether or not the write succeeded, so the cache matches the device before
        // updateUIValues runs.
        fetchValues();
    }

}
