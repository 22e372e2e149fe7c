/*
 * Builds the two-tab detail view of one port that is read and written over SNMP: a MAIN tab with
 * circuit ID, read-only port status, auto-negotiation and loopback controls, and a DMI tab handled
 * by IonPortDmiUI. The constructor creates the widgets first, and initForms then binds them to MIB
 * columns of the port's row (its physical index) in the port's SNMP context. Data moves from the
 * device into the form's cache through fetchValues, and from the cache into the widgets through
 * updateUIValues. setValues saves the bound form and refetches. The loopback buttons skip the form
 * and write table rows directly through the SnmpExecuter for IP; start and stop run as long-time
 * actions that finish by calling updateUIValues.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * portMO, IP, btnRefresh, btnSave, btnHelp, lastOperationFeedback and executeLongTimeAction are
 * used here without being declared, so they come from the superclass chain.
 */
public class IonPortC4110MainUI extends IonPortAbstractMainUI {
    /**
     * Editable and bound to ifAlias, so Save writes whatever circuit ID the user typed back to the
     * device.
     */
    private TnTextField tfCircuit;
    private TnTextField tfLink;
    /**
     * Not bound in initForms; its text is set by hand in updateUIValues from the cached interface
     * speed value.
     */
    private TnTextField tfSpeed;
    private TnTextField tfDuplex;
    private TnTextField tfPortMode;

    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;
    private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
    private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum> cmbForceSpeed;
    private AutoNegoCapabilitiesPanel panCapabilities;
    private TnComboBox<IonAbstractPortDetailUI.PauseAdminModeEnum> cmbPauseAdminMode;
    private TnComboBox<IonAbstractPortDetailUI.PauseOperModeEnum> cmbPauseOperMode;
    private TnTextField tfSourcePort;

    private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;
    /**
     * Read-only and bound to ionIfLoopbackStatus, so it shows the state that start and stop leave
     * after the refetch.
     */
    private TnTextField tfLoopbackStatus;

    private JPanel panParentOfLoopback;

    // -----dmi info
    private FPTabbedPane tabbedPane;
    /**
     * Stays null if IonPortDmiUI could not be built, and refresh(int) checks for that before using
     * it.
     */
    private IonPortDmiUI dmiUI;
    /**
     * Stays null if getMainPanel threw, so a tab switch to the placeholder MAIN tab refreshes
     * nothing.
     */
    private JPanel mainPanel;

    /**
     * One form holds every bound MIB column, and fetch, updateUI and save all act on that same
     * set.
     */
    protected PropertiesForm propForm;

    /**
     * initComponents must run before initForms, because the bindings take the widget fields that
     * initComponents creates.
     */
    public IonPortC4110MainUI(MOPort portMO) {
        super(portMO);
        tabbedPane = new FPTabbedPane();
        initComponents();
        initForms();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        // main panel
        try {
            // If any section builder throws, the catch below still adds a MAIN tab, so the tab
            // order stays MAIN then DMI.
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        // dmi tab
        try {
            dmiUI = new IonPortDmiUI(portMO);
            tabbedPane.addTabWithScrollPane("DMI", dmiUI);
        } catch (Exception e1) {
            e1.printStackTrace();
            // An empty placeholder keeps the DMI tab present even when the DMI view fails to
            // build.
            tabbedPane.addTabWithScrollPane("DMI", new JPanel());
        }

        // The listener runs before the switch completes, so the target tab reloads its data as the
        // user arrives on it.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                refresh(e.getTargetIndex());
            }
        });
    }

    protected void refresh(int tabIndex) {
        // isAncestorOf matches the panel whether it sits directly at that index or inside the
        // wrapper the tab was added with.
        Container container = ((Container) tabbedPane.getComponentAt(tabIndex));
        if (mainPanel != null && container.isAncestorOf(mainPanel)) {
            this.refresh();
        } else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
            dmiUI.refresh();
        }
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // Sections stack top to bottom in this order along the vertical BoxLayout.
        mainPanel.add(getCircuitIDPanel());
        mainPanel.add(getPortConfigurationPanel());
        mainPanel.add(getAutoNegoSettingsPanel());
        panParentOfLoopback = getLoopbackManagementPanel();
        mainPanel.add(panParentOfLoopback);
        mainPanel.add(getButtonPanel());

        return mainPanel;
    }

    protected JPanel getCircuitIDPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);

        tfCircuit = new TnTextField();
        propPanel.addPropertyComponent(tfCircuit, "Circuit ID");

        return propPanel;
    }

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
        propPanel.addPropertyComponent(tfPortMode, "Port Mode");

        return propPanel;
    }

    protected JPanel getAutoNegoSettingsPanel() {
        JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
        borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));

        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new GridLayout2(0, 4));
        borderPanel.add(configPanel);

        cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        // ENABLED is the only item, so this combo offers no other choice.
        cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
        componentPanel.add(cmbAutoNego);
        configPanel.add(componentPanel);

        cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
        cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
        cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
        cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1);
        cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10);
        BorderedPanel componentPanel1 = new BorderedPanel("Force Speed");
        componentPanel1.add(cmbForceSpeed);

        cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
        cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
        cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);
        BorderedPanel componentPanel2 = new BorderedPanel("Force Duplex");
        componentPanel2.add(cmbForceDuplex);

        panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
        panCapabilities
                .setPreferredSize(new Dimension(configPanel.getPreferredSize().width,
                        panCapabilities.getPreferredSize().height));
        
        // The FlowLayout wrapper keeps the bordered panel at its preferred width and aligned left
        // instead of stretched across the vertical box.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        panel.add(borderPanel);
        return panel;
    }

    protected JPanel getLoopbackManagementPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Loopback Management", 0, 4);

        cmbLoopbackType = new TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum>();
        // Only these two loopback types can be chosen, and the selected one is what saveLoopback,
        // startLoopback and stopLoopback send.
        cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
        cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
        propPanel.addPropertyComponent(cmbLoopbackType, "Loopback Type");

        tfLoopbackStatus = new TnTextField();
        tfLoopbackStatus.setEditable(false);
        tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);
        propPanel.addPropertyComponent(tfLoopbackStatus, "Loopback Status");

        // button
        JPanel loopbackButton = Utils.createFixedHeightJPanel();
        loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
        final JButton saveButton = new JButton("Save");
        final JButton startButton = new JButton("Start");
        final JButton stopButton = new JButton("Stop");

        loopbackButton.add(saveButton);
        loopbackButton.add(startButton);
        loopbackButton.add(stopButton);

        propPanel.getBorderPanel().add(loopbackButton);

        // Save runs saveLoopback right away in the listener, unlike Start and Stop, which go
        // through the long-time action mechanism.
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                saveLoopback();
            }
        });
        startButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // The action is named by string, so renaming startLoopback or stopLoopback needs
                // the matching literal changed too.
                IonPortC4110MainUI.this.executeLongTimeAction("startLoopback");
            }
        });
        stopButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                IonPortC4110MainUI.this.executeLongTimeAction("stopLoopback");
            }
        });
        return propPanel;
    }

    protected JPanel getButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // These buttons come from the superclass, which means refresh, save and help go through
        // the inherited handlers rather than anything in this class.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    protected void initForms() {
        propForm = new PropertiesForm(IP);

        // Every binding and every direct write in this class targets the same row, which is the
        // port's physical index.
        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();
        propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
        propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
        propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
        // Bound with no widget, so the column is still part of the form even though nothing
        // displays it.
        propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);
        // The force speed and duplex combos are bound to the same columns that updateUIValues
        // reads to fill the read-only Speed and Duplex text.
        propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
        propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);
        propForm.bindProperty(MibTableDef.ionIfPortifIndextoPortNum, rowIndex, context, tfSourcePort);
        propForm.bindProperty(MibTableDef.dot3PauseAdminMode, rowIndex, context, cmbPauseAdminMode);
        propForm.bindProperty(MibTableDef.dot3PauseOperMode, rowIndex, context, cmbPauseOperMode);
        propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, cmbLoopbackType);
        propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, tfLoopbackStatus);
    }

    @Override
    protected void fetchValues() {
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        try {
            // A failure here is only printed, so the hand-filled speed and duplex fields below are
            // still attempted.
            propForm.updateUI();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // 单独更新一些UI
        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();
        try {
            // link status
            propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
            // speed
            JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
            // Converts the cached integer into the speed enum and shows its name; if the value is
            // missing or fromInteger gives nothing usable, the exception goes to the catch below.
            tfSpeed.setText(IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());

            // duplex
            JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
            tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
        } catch (Exception e) {
            tfSpeed.setText("");
            tfDuplex.setText("");
        }
    }

    @Override
    protected boolean checkValuesToSave() {
        // Only the superclass check applies; this override adds no port-specific validation.
        if (!super.checkValuesToSave()) {
            return false;
        }

        return true;
    }

    @Override
    public void setValues() {
        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();

        // snmp executer
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        // With no executer for this IP the method returns silently, so nothing is saved and no
        // message is shown.
        if (snmpexe == null) {
            return;
        }

        try {
            // On failure the user sees a dialog and the method returns before refetching, so the
            // widgets keep the user's unsaved edits.
            propForm.save(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Re-reads the device after a successful save so the cache reflects what the agent
        // actually accepted.
        fetchValues();
    }

    protected void saveLoopback() {
        // snmp executer
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();

        try {
            // A null selection would throw here and end in the error dialog below.
            IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
            // Columns and values are parallel lists, so entry i of valueList is written to entry i
            // of tableColumns in a single set.
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfClearCounters);
            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
            // Writes 1 to ionIfClearCounters in the same row set that stores the selected loopback
            // type.
            valueList.add(new JavaValue(Integer.valueOf(1)));
            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Save Loopback failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    /**
     * The finish hook updateUIValues pushes the values refetched at the end of this method into
     * the widgets; the 3 second sleep below uses most of the 5 second timeout, leaving about 2
     * seconds for the set and the fetch.
     */
    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void startLoopback() {
        // snmp executer
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();

        try {
            IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);
            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
            // The selected type is sent along with the initiate request, so starting also stores
            // whatever type the combo currently shows.
            valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue())));
            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            // Pauses so the device can change its loopback status before fetchValues reads it; if
            // the set throws, the pause is skipped.
            Thread.sleep(3 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are recorded in lastOperationFeedback instead of a dialog, and execution
            // still falls through to the refetch.
            lastOperationFeedback = "Start Loopback failed!";
        }

        // Runs on both success and failure, so the status field reflects the device even after a
        // failed request.
        fetchValues();
    }

    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void stopLoopback() {
        // snmp executer
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        String rowIndex = portMO.getPhysicalIndex();
        String context = this.getSnmpContext();

        try {
            IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);
            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
            // Same row write as startLoopback except for the terminate status value, so the stored
            // type is also resent.
            valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue())));
            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            Thread.sleep(3 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            lastOperationFeedback = "Stop Loopback failed!";
        }

        // As in startLoopback, the refetch happens whether or not the set succeeded, and only the
        // missing-executer case skips it.
        fetchValues();
    }
}
