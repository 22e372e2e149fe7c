/*
 * Builds the Swing configuration screen for one C3110 port: a MAIN tab with circuit, status,
 * auto-negotiation and loopback sections and, for ports above 1, a DMI tab. The widgets are bound
 * to SNMP table columns through a PropertiesForm in initForms, so initComponents must run first or
 * the bindings would capture null fields. fetchValues reads the device into the form's cache, and
 * updateUIValues copies the cache into the widgets, deriving speed, duplex and capability text
 * itself. setValues saves the bound fields and then writes advertised capability bits only when
 * they differ from the cache. The loopback buttons write loopback columns as single row sets, and
 * switching tabs refreshes only the tab being entered.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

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

import org.snmp4j.smi.OctetString;

/*
 * Port MAIN UI of C3110
 */
public class IonPortC3110MainUI extends IonPortAbstractMainUI {
    /**
     * Editable and bound to ifAlias, so propForm.save writes whatever the user types here.
     */
    private TnTextField tfCircuit;

    /**
     * Read-only; shows ifOperStatus through UpDownEnum, and updateUIValues reads the same cached
     * value to decide whether to show "Negotiating".
     */
    private TnTextField tfLink;
    /**
     * Although bound in initForms, its text is overwritten by updateUIValues with a derived name
     * or "Negotiating".
     */
    private TnTextField tfSpeed;
    private TnTextField tfDuplex;
    private TnTextField tfPortMode;
    private TnTextField tfConnectorType;
    /**
     * The selection controls two things: whether panCapabilities is shown, and whether setValues
     * writes advertised bits.
     */
    private TnComboBox<EnableDisableEnum> cmbAutoNego;
    /**
     * Not placed in any container at build time; resetUI_AutoNego attaches it to
     * panParentOfCapabilities only while auto-negotiation is ENABLED.
     */
    private AutoNegoCapabilitiesPanel panCapabilities;
    private TnComboBox<PortLoopbackTypeEnum> cmbLoopbackType;
    private TnTextField tfLoopbackStatus;

    /**
     * Created at field initialisation, so it already exists when the constructor calls
     * initComponents.
     */
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private IonPortDmiUI dmiUI;
    /**
     * Used by refresh(int) to recognise the MAIN tab; stays null if getMainPanel throws, and then
     * MAIN is never refreshed on tab switches.
     */
    private JPanel mainPanel; // listener of tabbedPane need this well refreshed

    /**
     * Holds the auto-negotiation section whose border panel gains or loses panCapabilities.
     */
    private PropertiesConfigPanel panParentOfCapabilities;
    /**
     * Built for every port, including port 1 where it is never shown.
     */
    private JPanel panParentOfLoopback;
    protected PropertiesForm propForm;

    /**
     * Order matters: initComponents creates the widgets that initForms then binds.
     */
    public IonPortC3110MainUI(MOPort portMO) {
        super(portMO);
        initComponents();
        initForms();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());

        this.add(tabbedPane, BorderLayout.CENTER);

        // MAIN
        try {
            // If building the panel fails, a blank placeholder keeps the tab order (MAIN at index
            // 0, DMI at 1) unchanged.
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        // DMI
        if (portMO.getPortNumber() > 1) { // port 1 has no DMI tab
            try {
                dmiUI = new IonPortDmiUI(portMO);
                tabbedPane.addTabWithScrollPane("DMI", dmiUI);
            } catch (Exception e1) {
                e1.printStackTrace();
                tabbedPane.addTabWithScrollPane("DMI", new JPanel());
            }
        }

        // Runs before the selection changes, so the target tab is filled with fresh values as it
        // appears; refresh never vetoes the change.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                int tabIndexTarget = e.getTargetIndex();

                refresh(tabIndexTarget);
            }
        });
    }

    protected void refresh(int tabIndex) {
        // The tab component is a wrapper around the panel, which is why the match below uses
        // isAncestorOf rather than identity; a placeholder tab matches neither branch and nothing
        // is refreshed.
        Container c = (Container) tabbedPane.getComponentAt(tabIndex);

        if (mainPanel != null && c.isAncestorOf(mainPanel)) {
            refresh();
        } else if (dmiUI != null && c.isAncestorOf(dmiUI))
            dmiUI.refresh();
    }

    /**
     * Stacks the sections top to bottom in the order added.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.add(getCircuitIDPanel());
        mainPanel.add(getPortConfigurationPanel());
        mainPanel.add(getAutoNegoSettingsPanel());
        // Built even for port 1 so cmbLoopbackType and tfLoopbackStatus exist when initForms binds
        // them.
        panParentOfLoopback = getLoopbackManagementPanel();
        if (this.portNumber != 1) // loopback is not shown for port 1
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
        // Lets the bound integer status be shown through UpDownEnum.
        tfLink.setEnumClass(UpDownEnum.class);
        propPanel.addPropertyComponent(tfLink, "Link Status");
        tfSpeed = new TnTextField();
        tfSpeed.setEditable(false);
        propPanel.addPropertyComponent(tfSpeed, "Speed");
        tfDuplex = new TnTextField();
        tfDuplex.setEditable(false);
        propPanel.addPropertyComponent(tfDuplex, "Duplex");

        tfPortMode = new TnTextField();
        tfPortMode.setEditable(false);
        tfPortMode.setEnumClass(EthPhyModeEnum.class);
        propPanel.addPropertyComponent(tfPortMode, "Port Mode");

        // Filled from ifDescr by the binding in initForms.
        tfConnectorType = new TnTextField();
        tfConnectorType.setEditable(false);
        propPanel.addPropertyComponent(tfConnectorType, "Connector Type");

        return propPanel;
    }

    protected JPanel getAutoNegoSettingsPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Auto Negotiation Settings", 0, 4);
        panParentOfCapabilities = propPanel;

        cmbAutoNego = new TnComboBox<EnableDisableEnum>();
        cmbAutoNego.addItem(EnableDisableEnum.ENABLED);
        cmbAutoNego.addItem(EnableDisableEnum.DISABLED);
        // Auto-negotiation cannot be changed on port 1, but the value is still displayed.
        cmbAutoNego.setEnabled(portNumber != 1);
        // Fires for both deselection and selection; resetUI_AutoNego copes with repeated calls
        // because it removes before adding.
        cmbAutoNego.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                resetUI_AutoNego();
            }
        });
        propPanel.addPropertyComponent(cmbAutoNego, "Auto Negotiation");
        panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
        // Gives the capabilities panel the config panel's width while keeping its own height, so
        // it lines up when attached.
        panCapabilities.setPreferredSize(new Dimension(propPanel.getConfigPanel().getPreferredSize().width,
                panCapabilities.getPreferredSize().height));

        // panCapabilities is deliberately not added here; visibility is decided later from the
        // loaded auto-negotiation value.
        return propPanel;
    }

    protected JPanel getLoopbackManagementPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Loopback Management", 0, 4);

        cmbLoopbackType = new TnComboBox<PortLoopbackTypeEnum>();
        cmbLoopbackType.addItem(PortLoopbackTypeEnum.NoLoopback);
        cmbLoopbackType.addItem(PortLoopbackTypeEnum.PhyLayerLB);
        propPanel.addPropertyComponent(cmbLoopbackType, "Loopback Type");

        tfLoopbackStatus = new TnTextField();
        tfLoopbackStatus.setEditable(false);
        tfLoopbackStatus.setEnumClass(PortLoopbackStatusEnum.class);
        propPanel.addPropertyComponent(tfLoopbackStatus, "Loopback Status");

        JPanel loopbackButton = Utils.createFixedHeightJPanel();
        loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
        JButton saveButton = new JButton("Save");
        JButton startButton = new JButton("Start");
        JButton stopButton = new JButton("Stop");
        loopbackButton.add(saveButton);
        loopbackButton.add(startButton);
        loopbackButton.add(stopButton);
        // The button row sits in the border panel below the two loopback fields.
        propPanel.getBorderPanel().add(loopbackButton);

        // Save runs directly on the event thread and shows a dialog on failure.
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveLoopback();
            }
        });

        startButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The action is named by string, matching the startLoopback method and its
                // LongTimeAction settings below.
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

    protected JPanel getButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();

        // These buttons come from the superclass.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        return buttonPanel;
    }

    /**
     * Bindings with a null widget are only cached, so updateUIValues and setValues can read them
     * later. MAU columns use the physical index plus ".1"; for example index "5" becomes row
     * "5.1".
     */
    protected void initForms() {
        propForm = new PropertiesForm(IP);
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);

        propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);

        propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);

        propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);

        // ifDescr is Interface Name
        propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);

        // Same ".1" row suffix as the capability bit columns below; updateUIValues and setValues
        // must use the same suffix to find the cached values.
        propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, rowIndex + ".1", context, cmbAutoNego);

        propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, tfSpeed);
        propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, tfDuplex);

        propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex + ".1", context, null);
        propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex + ".1", context, null);

        // The loopback type combo is bound to ionIfLoopbackInit, so the general Save also writes
        // it.
        propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, cmbLoopbackType);
        propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, tfLoopbackStatus);
    }

    @Override
    protected void fetchValues() {
        // Only reads the device into the cache; widgets change after updateUIValues.
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        try {
            // A failure here is logged and the derived fields below are still attempted.
            propForm.updateUI();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        // Re-syncs the capability panel with the auto-negotiation value just loaded into the
        // combo.
        resetUI_AutoNego();

        try {
            JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
            JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus,
                    rowIndex + ".1",
                    context);

            // With link Down and auto-negotiation ENABLED, speed and duplex are not meaningful, so
            // both show "Negotiating"; otherwise each cached integer is mapped to a name through
            // its enum.
            if (UpDownEnum.Down.getValue() == jvLink.toInt()
                    && EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt()) {
                tfSpeed.setText("Negotiating");
                tfDuplex.setText("Negotiating");
            } else {
                JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex,
                        context);
                tfSpeed.setText(TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
                JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex,
                        context);
                tfDuplex.setText(TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
            }
        } catch (Exception e) {
            // Any failure, such as a missing cached value or an integer with no enum match, blanks
            // both fields rather than leaving stale text.
            tfSpeed.setText("");
            tfDuplex.setText("");
        }

        // capability and advertised bits
        try {
            JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits,
                    rowIndex + ".1",
                    context);
            JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits,
                    rowIndex + ".1",
                    context);
            // Passes the cached capability and advertised bits as their string forms; a failure is
            // logged and the panel keeps its previous state.
            this.panCapabilities.setBitsWithNoNegoSpeedDuplex(jvCapBits.toString(), jvAdvBits.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetUI_AutoNego() {
        EnableDisableEnum autoNego = (EnableDisableEnum) cmbAutoNego.getSelectedItem();

        try {
            // Removing first means the panel is never added twice; removing a component that is
            // not a child is a no-op in Swing.
            this.panParentOfCapabilities.getBorderPanel().remove(panCapabilities);
            if (EnableDisableEnum.ENABLED.equals(autoNego))
                this.panParentOfCapabilities.getBorderPanel().add(panCapabilities);
            // Revalidation is needed for the layout to reflect the added or removed panel.
            this.panParentOfCapabilities.revalidate();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected boolean checkValuesToSave() {
        // No checks beyond the superclass are made for this port type.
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
        // Without an SNMP executor, nothing is saved and no message is shown.
        if (snmpexe == null)
            return;

        try {
            // Bound fields are saved first; on failure the advertised bits are not written and
            // values are not refetched.
            propForm.save(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        try {
            // Advertised bits are written only while auto-negotiation is ENABLED, matching when
            // the capabilities panel is visible.
            if (EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem())) {
                // Both sides are uppercased so the comparison ignores hex letter case; for example
                // "0a:00" against cached "0A:00" counts as unchanged and nothing is written.
                String advBits = this.panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
                JavaValue jvOldAdvBits = propForm.getCachedValue(
                        MibTableDef.ifMauAutoNegCapAdvertisedBits,
                        rowIndex + ".1",
                        context);
                // With no cached old value, the advertised bits are not written at all.
                if (jvOldAdvBits != null && jvOldAdvBits.toString() != null
                        && !advBits.equals(jvOldAdvBits.toString().toUpperCase())) {
                    // SNMP4J's single-argument fromHexString parses colon-separated hex, so
                    // "40:00" becomes the two bytes 0x40 and 0x00.
                    byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
                    JavaValue jvNewAdvBits = new JavaValue(bytes);
                    snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, rowIndex + ".1",
                            context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set Advertised Capabilities failed!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Reached only when both writes succeed or are skipped; any failure path above returns
        // before this.
        fetchValues();
    }

    /**
     * Writes the loopback type together with ionIfClearCounters set to 1 in one row set; no
     * refetch follows, so the status field keeps its old text until the next refresh.
     */
    protected void saveLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null)
            return;
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        try {
            PortLoopbackTypeEnum loopbackType = (PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

            // The column list and value list are matched by position, so their orders must stay
            // aligned.
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfClearCounters);

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(loopbackType.getValue()));
            valueList.add(new JavaValue(1));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Save Loopback failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    /**
     * Runs as a long action with a 5-second timeout, after which updateUIValues shows the
     * refetched values.
     */
    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void startLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null)
            return;
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        try {
            PortLoopbackTypeEnum loopbackType = (PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(loopbackType.getValue()));
            valueList.add(new JavaValue(PortLoopbackStatusEnum.intiateLoopback.getValue()));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            // Waits 3 seconds so the device can change loopback state before fetchValues reads it,
            // leaving 2 seconds of the timeout for the fetch.
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
            // Failure is reported through lastOperationFeedback rather than a dialog, and values
            // are still refetched below.
            lastOperationFeedback = "Start Loopback failed!";
        }
        fetchValues();
    }

    /**
     * Mirrors startLoopback but sets the status column to terminateLoopback; the selected type is
     * written again alongside it.
     */
    @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
    protected void stopLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null)
            return;
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        try {
            PortLoopbackTypeEnum loopbackType = (PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(loopbackType.getValue()));
            valueList.add(new JavaValue(PortLoopbackStatusEnum.terminateLoopback.getValue()));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
            lastOperationFeedback = "Stop Loopback failed!";
        }

        // Refetches even after a failure so the status field reflects the device's actual state.
        fetchValues();
    }
}
