/*
 * Builds the main configuration tab for one card and ties its widgets to SNMP objects.
 * initComponents lays out one "MAIN" tab of stacked sections, and initForms then binds those
 * widgets to MIB objects through a PropertiesForm and a TableForm, so the constructor must run
 * them in that order. fetchValues fills both forms' caches, and updateUIValues copies the cached
 * values into the widgets and writes the MAC address and TDM mode text itself. Before a save,
 * checkValuesToSave validates the four loopback patterns; setValues then writes through propForm
 * and fetches the values again.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Card-specific main UI that adds system, TDM and in-band loopback sections on top of
 * IonCardAbstractMainUI; refresh, the action buttons, cardMO, cardIndex and IP are all supplied by
 * the superclass.
 */
public class IonCardC611xMainUI extends IonCardAbstractMainUI {
    private static final long                                                   serialVersionUID            = -5646229608293261046L;

    // Card Configuration Information
    private TnTextField                                                         tfSerialNumber;
    /**
     * These five model fields are read-only and are filled only through propForm bindings to the
     * entPhysical columns at cardIndex.
     */
    private TnTextField                                                         tfModel;
    private TnTextField                                                         tfSoftwareRevision;
    private TnTextField                                                         tfHardwareRevision;
    private TnTextField                                                         tfBootloaderRevision;

    /*
     * Sys info
     */
    protected TnTextField                                                       tfdName;
    /**
     * tfdName is the only editable text field in this group; uptime, port count and MAC address
     * are display-only.
     */
    protected TnTextField                                                       tfdUptime;
    /**
     * The combo holds both configuration modes but is disabled, so it shows the bound value and
     * cannot be changed from here.
     */
    protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>         cmbConfigMode;
    protected TnTextField                                                       tfNumberOfPorts;
    /**
     * Not bound to propForm; updateUIValues fills it from tableForm's cached ifPhysAddress rows.
     */
    protected TnTextField                                                       tfMacAddr;
    /**
     * Bound to the scalar sysName, not to ionDevSysName, and limited to 64 characters in
     * getDeviceDescriptionPanel.
     */
    protected TnTextField                                                       tfDeviceDescription;

    /*
     * TDM
     */
    private TnTextField                                                         tfTdmMode;
    /**
     * The loopback and timeout widgets are bound only if the card has a child port numbered 1;
     * otherwise initForms leaves them unbound.
     */
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum>                   cmbLocalLoopbackStatus;
    private TnTextField                                                         tfLocalLoopbackStartPattern;
    private TnTextField                                                         tfLocalLoopbackStopPattern;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum>                   cmbPeerLoopbackStatus;
    private TnTextField                                                         tfPeerLoopbackStartPattern;
    private TnTextField                                                         tfPeerLoopbackStopPattern;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum>                   cmbTimeoutStatus;

    /*
     * Pannels details
     */
    protected final FPTabbedPane                                                tabbedPane                  = new FPTabbedPane();
    /**
     * Kept so refresh(int) can tell whether a tab being selected holds this panel; it stays null
     * if building the panel failed.
     */
    protected JPanel                                                            mainPanel;

    // -----------------------------------------------------------------------------------------------------
    // SNMP Forms//
    protected PropertiesForm                                                    propForm;
    /**
     * Carries a single column, ifPhysAddress, used only to fill tfMacAddr.
     */
    protected TableForm                                                         tableForm;

    // Constructor
    // ---------------------------------------------------------------------------------------------------------
    public IonCardC611xMainUI(MOCard cardMO) {
        // initComponents must run before initForms because the binding calls take the widget
        // fields; if the order were swapped they would receive null components.
        super(cardMO);
        initComponents();
        initForms();
    }

    // Layout UI
    // ---------------------------------------------------------------------------------------------------------
    protected void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        /* Tab Main */
        try {
            // If any section throws while being built, a blank MAIN tab is added in its place so
            // the tabbed pane still has its tab; mainPanel is then null and refresh(int) never
            // refreshes.
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception ex) {
            ex.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        // The listener runs before the selected tab changes, so values are reloaded as the user
        // enters the tab rather than after it is shown.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                refresh(e.getTargetIndex());
            }
        });
    }

    /**
     * addTabWithScrollPane may wrap the panel, so the test uses isAncestorOf on the target tab's
     * component rather than comparing it to mainPanel directly.
     */
    protected void refresh(int tabIndex) {
        Container container = (Container) tabbedPane.getComponentAt(tabIndex);
        if (mainPanel != null && container.isAncestorOf(mainPanel)) {
            refresh();
        }
    }

    /**
     * Sections are stacked top to bottom in a fixed order; getLoopbackPanel must come after
     * getPrimarySettingsPanel because it reads tfdName's preferred width, and tfdName is still
     * null before that call.
     */
    protected JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 1
        //
        mainPanel.add(getCardInfoPanel());

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 2
        //
        mainPanel.add(getPrimarySettingsPanel());

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 3
        //
        mainPanel.add(getDeviceDescriptionPanel());

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 4
        //
        mainPanel.add(getTDMPanel());

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 5
        //
        mainPanel.add(getLoopbackPanel());

        // -------------------------------------------------------------------------------------------------
        // Panel ITEM 6
        //
        mainPanel.add(getButtonPanel());

        return mainPanel;
    }

    protected JPanel getCardInfoPanel() {
        // One variable is reused for each labelled box; after it is added to the row, it is
        // reassigned to the next box.
        JPanel borderedPanel = null;
        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

        // -------------------------------------------------------------------------------------------------
        // Serial number, model, software, hardware and bootloader revisions
        JPanel line1 = Utils.createFixedHeightJPanel();
        {
            // Five boxes go into this row, each a titled BorderedPanel holding one read-only text
            // field.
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
        }
        itemsPanel.add(line1);

        // The left-aligned FlowLayout wrapper lays the section out at its preferred size instead
        // of letting the vertical BoxLayout of the main panel stretch it across the tab.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(itemsPanel);
        return panel;
    }

    protected JPanel getDeviceDescriptionPanel() {
        // A bordered wrapper with an empty title that holds only the device description box.
        JPanel loginTypePanel = new BorderedPanel("");
        {
            loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel = new BorderedPanel("Device Description");
            tfDeviceDescription = new TnTextField();
            // Limits the text typed into the description field to 64 characters.
            tfDeviceDescription.setMaxLength(64);
            panel.add(tfDeviceDescription);
            loginTypePanel.add(panel);
        }
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(loginTypePanel);

        return configPanel;
    }

    protected JPanel getPrimarySettingsPanel() {
        JPanel borderedPanel = null;
        // Holds the card's system fields in one row and, below them, three buttons that act on the
        // card.
        JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
        primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));

        JPanel line1 = Utils.createFixedHeightJPanel();
        {
            line1.setLayout(new GridLayout2(0, 4));

            // The titles of the name and uptime boxes come from resource strings; the other titles
            // in this row are literals.
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
            tfdName = new TnTextField();
            borderedPanel.add(tfdName);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
            tfdUptime = new TnTextField();
            tfdUptime.setEditable(false);
            borderedPanel.add(tfdUptime);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Configuration Mode");
            cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
            cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
            cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
            // Disabled after the items are added, so the combo still shows the bound mode.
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
        }
        primarySettingsPanel.add(line1);

        JPanel configButttonPanel = Utils.createFixedHeightJPanel();
        configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        final TnButton btnResetUptime = new TnButton("Uptime Reset");
        final TnButton btnRebootSystem = new TnButton("System Reboot");
        final TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
        configButttonPanel.add(btnResetUptime);
        configButttonPanel.add(btnRebootSystem);
        configButttonPanel.add(btnResetToFactory);

        // rebootSystem, resetUptime and resetToFactory are not defined in this class, so they come
        // from the superclass chain.
        btnRebootSystem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rebootSystem();
            }
        });

        btnResetUptime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // After the reset, only the uptime property is fetched and pushed to its widget,
                // so the new uptime shows without a full refresh; any exception is printed and
                // swallowed inside the listener.
                try {
                    resetUptime();

                    /* Fetch System Uptime */
                    String context = getSnmpContext();
                    // The fetch must come before updateUIProperty, which reads the value that
                    // fetch just cached for this object and context.
                    propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
                    /* Update UI elements */
                    propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        btnResetToFactory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetToFactory();
            }
        });
        primarySettingsPanel.add(configButttonPanel);

        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(primarySettingsPanel);
        return panel;

    }

    protected JPanel getTDMPanel() {
        // A titleless bordered wrapper holding one read-only TDM Mode field; updateUIValues writes
        // its text.
        JPanel lptPanel = new BorderedPanel("");
        {
            lptPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel = null;

            /* TDM Mode */
            panel = new BorderedPanel("TDM Mode");
            tfTdmMode = new TnTextField();
            tfTdmMode.setEditable(false);
            panel.add(tfTdmMode);
            lptPanel.add(panel);
        }
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(lptPanel);

        return configPanel;
    }

    protected JPanel getLoopbackPanel() {
        JPanel borderedPanel = null;
        JPanel loopbackPanel = new BorderedPanel("");
        // Seven controls go into one row: status, start pattern and stop pattern for the local and
        // the peer loopback, then the timeout status.
        loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));

        JPanel line1 = Utils.createFixedHeightJPanel();
        {
            line1.setLayout(new GridLayout2(0, 3));

            borderedPanel = new BorderedPanel("In-Band Loopback Status");
            cmbLocalLoopbackStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
            cmbLocalLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
            cmbLocalLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
            borderedPanel.add(cmbLocalLoopbackStatus);
            // The combo's width is copied from tfdName so the combos line up with the text fields,
            // while its own preferred height is kept.
            cmbLocalLoopbackStatus.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbLocalLoopbackStatus
                    .getPreferredSize().height));
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("In-Band Loopback Start Pattern");
            tfLocalLoopbackStartPattern = new TnTextField();
            // Empty input is not allowed in the pattern fields, and the 8-character limit matches
            // the maximum that checkPattern enforces at save time.
            tfLocalLoopbackStartPattern.setInputEmptyAllowed(false);
            tfLocalLoopbackStartPattern.setMaxLength(8);
            borderedPanel.add(tfLocalLoopbackStartPattern);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("In-Band Loopback Stop Pattern");
            tfLocalLoopbackStopPattern = new TnTextField();
            tfLocalLoopbackStopPattern.setInputEmptyAllowed(false);
            tfLocalLoopbackStopPattern.setMaxLength(8);
            borderedPanel.add(tfLocalLoopbackStopPattern);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Peer In-Band Loopback Status");
            cmbPeerLoopbackStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
            cmbPeerLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
            cmbPeerLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
            borderedPanel.add(cmbPeerLoopbackStatus);
            cmbPeerLoopbackStatus.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbPeerLoopbackStatus
                    .getPreferredSize().height));
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Peer In-Band Loopback Start Pattern");
            tfPeerLoopbackStartPattern = new TnTextField();
            tfPeerLoopbackStartPattern.setInputEmptyAllowed(false);
            tfPeerLoopbackStartPattern.setMaxLength(8);
            borderedPanel.add(tfPeerLoopbackStartPattern);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Peer In-Band Loopback Stop Pattern");
            tfPeerLoopbackStopPattern = new TnTextField();
            tfPeerLoopbackStopPattern.setInputEmptyAllowed(false);
            tfPeerLoopbackStopPattern.setMaxLength(8);
            borderedPanel.add(tfPeerLoopbackStopPattern);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Timeout Status");
            cmbTimeoutStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
            cmbTimeoutStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
            cmbTimeoutStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
            borderedPanel.add(cmbTimeoutStatus);
            cmbTimeoutStatus.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbTimeoutStatus
                    .getPreferredSize().height));
            line1.add(borderedPanel);
        }
        loopbackPanel.add(line1);

        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(loopbackPanel);
        return panel;
    }

    protected JPanel getButtonPanel() {
        // Refresh, save and help buttons are supplied by the superclass and placed at the bottom
        // of the main panel.
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    // Bind controller
    // ---------------------------------------------------------------------------------------------------------
    protected void initForms() {
        // init PropertyForm to use when getting/setting property by MibTableDef
        // object
        final String context = this.getSnmpContext();
        // The five entPhysical columns are bound at cardIndex with a null context; the card system
        // and port bindings below use the SNMP context instead.
        propForm = new PropertiesForm(IP);
        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);

        /* For Card System Info */
        propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
        propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
        propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
        propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
        propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);

        // Scans the card's children for the first MOPort with port number 1 and binds the TDM
        // columns at that port's physical index; non-port children and other ports are skipped,
        // and break stops at the first match.
        for (MO eachChildMO : cardMO.getChildren()) {
            if (eachChildMO instanceof MOPort == false) {
                continue;
            }

            /* Get Port 1 */
            MOPort portMO = (MOPort) eachChildMO;
            if (portMO.getPortNumber() != 1) {
                continue;
            }

            String portIndex = portMO.getPhysicalIndex();
            propForm.bindProperty(MibTableDef.ionIfTDMType, portIndex, context, tfTdmMode);

            // Local Loopback
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPEnable, portIndex, context, cmbLocalLoopbackStatus);
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPStartPatten, portIndex, context, tfLocalLoopbackStartPattern);
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPStopPatten, portIndex, context, tfLocalLoopbackStopPattern);

            // Remote Loopback
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPEnable, portIndex, context, cmbPeerLoopbackStatus);
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPStartPatten, portIndex, context, tfPeerLoopbackStartPattern);
            propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPStopPatten, portIndex, context, tfPeerLoopbackStopPattern);

            propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPTimeoutEnable, portIndex, context, cmbTimeoutStatus);

            break;
        }

        tableForm = new TableForm(IP);
        // The whole ifPhysAddress column is bound with the card's context, so the cache can hold
        // more than one row.
        tableForm.bindColumn(MibTableDef.ifPhysAddress, context);
    }

    @Override
    protected void fetchValues() {
        // Fills both caches; updateUIValues reads only cached values, so this must run before it
        // for new data to appear.
        propForm.fetch();
        tableForm.fetch();
    }

    @Override
    public void updateUIValues() {
        String context = this.getSnmpContext();
        // Writes every bound value, including the raw TDM type, which the port loop below then
        // overwrites with a readable name.
        propForm.updateUI();

        // --------------------------------------------------------------------------
        // MAC Address
        // --------------------------------------------------------------------------
        try {
            // Each cached row overwrites tfMacAddr, so with two rows the one iterated last wins;
            // with no rows the field keeps its previous text. If a row lacks the value, toString
            // throws and the catch clears the field.
            Map<String, Map<MibDef, JavaValue>> dataMap = tableForm.getCachedRows(new MibDef[] { MibTableDef.ifPhysAddress });
            for (Map<MibDef, JavaValue> eachRowMap : dataMap.values()) {
                JavaValue jvMac = eachRowMap.get(MibTableDef.ifPhysAddress);
                tfMacAddr.setText(jvMac.toString());

                // Format MAC address
                tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tfMacAddr.setText("");
        }

        // --------------------------------------------------------------------------
        // For Ports
        // - TDM Mode: to display TDM Mode in Panel TDM
        // --------------------------------------------------------------------------
        try {
            // Finds port 1 the same way initForms did, so the value read here has the same port
            // index and context as its binding.
            for (MO eachChildMO : cardMO.getChildren()) {
                if (eachChildMO instanceof MOPort == false) {
                    continue;
                }

                /* Get Port 1 */
                MOPort portMO = (MOPort) eachChildMO;
                if (portMO.getPortNumber() != 1) {
                    continue;
                }

                String portIndex = portMO.getPhysicalIndex();

                // The cached integer is mapped to a TDMTypeEnum and its name is shown; if this
                // throws, the stack trace is printed and the field keeps the text
                // propForm.updateUI wrote.
                JavaValue jvTdmType = propForm.getCachedValue(MibTableDef.ionIfTDMType, portIndex, context);
                IonAbstractCardDetailUI.TDMTypeEnum tdmType = IonAbstractCardDetailUI.TDMTypeEnum.fromInteger(jvTdmType.toInt());
                tfTdmMode.setText(tdmType.getName());
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean checkValuesToSave() {
        // Superclass checks run first; the four patterns are then checked in order and the first
        // failure stops the save, so only one error dialog appears.
        if (super.checkValuesToSave() == false) {
            return false;
        }

        // Text is trimmed before checking, so surrounding spaces do not count toward the length.
        String localLpStartPattern = tfLocalLoopbackStartPattern.getText().trim();
        if (checkPattern("In-Band Loopback Start Pattern", localLpStartPattern, 4, 8) == false) {
            return false;
        }

        String localLpStopPattern = tfLocalLoopbackStopPattern.getText().trim();
        if (checkPattern("In-Band Loopback Stop Pattern", localLpStopPattern, 4, 8) == false) {
            return false;
        }

        String peerLpStartPattern = tfPeerLoopbackStartPattern.getText().trim();
        // The peer patterns need at least 5 characters, while the local ones accept 4; for example
        // "1010" passes both local checks but fails here.
        if (checkPattern("Peer In-Band Loopback Start Pattern", peerLpStartPattern, 5, 8) == false) {
            return false;
        }

        String peerLpStopPattern = tfPeerLoopbackStopPattern.getText().trim();
        if (checkPattern("Peer In-Band Loopback Stop Pattern", peerLpStopPattern, 5, 8) == false) {
            return false;
        }

        return true;
    }

    /**
     * Parameter pattern should be a string which is only composed of 0 and 1.
     * Its minimum length is minLen and maximum length is maxLen
     * 
     * @param name
     * @param pattern
     * @param minLen
     * @param maxLen
     * @return
     */
    private boolean checkPattern(String name, String pattern, int minLen, int maxLen) {
        // Length is checked before content, so an empty or 9-character string gets the length
        // message. For example "10201" has 5 characters, passes this check and then fails at '2'.
        if (pattern.length() < minLen || pattern.length() > maxLen) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The string length of \"" + name
                    + "\" must be from " + minLen + " to " + maxLen + ".", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Any character other than '0' or '1' rejects the pattern and shows a dialog naming the
        // field.
        for (char c : pattern.toCharArray()) {
            if (c != '0' && c != '1') {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The \"" + name + "\" must be a string "
                        + "which only consists of 0 and 1.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }

        return true;
    }

    @Override
    public void setValues() {
        // If the save throws, an error dialog is shown and the method returns before fetching.
        try {
            // save all data
            propForm.save(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // fetch back data & update UI
        fetchValues();

    }
}
