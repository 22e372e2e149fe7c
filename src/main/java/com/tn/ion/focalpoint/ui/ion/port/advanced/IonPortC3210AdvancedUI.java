/*
 * Builds a Swing panel of advanced settings for one port and ties each control to an SNMP MIB
 * column through a PropertiesForm keyed by the port's physical index and SNMP context. The
 * constructor first builds the controls in six titled sections plus a button row, then binds them,
 * so binding sees the created controls. fetchValues reads device values into the form.
 * updateUIValues rebuilds the rate-limit choices from the cached port speed, pushes the values
 * into the controls, then syncs which tag-management controls are enabled. setValues writes all
 * bound values and re-fetches on success, or shows an error dialog on failure.
 */
package com.tn.ion.focalpoint.ui.ion.port.advanced;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonPortC3210AdvancedUI extends IonPortAbstractAdvancedUI
{

	 // Bandwidth Allocation
    private TnComboBox<RateLimitingModeEnum> cmbRateLimitingMode;
    /**
     * Starts empty; its items depend on port speed and card type and are filled by
     * resetRateLimitItems on each UI update.
     */
    private TnComboBox<RateLimitEnum> cmbEgreeRateLimit;
    private TnComboBox<RateLimitEnum> cmbIngressRateLimit;
    // MAC Security
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbFilterUnknownUnicast;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbFilterUnknownMulticast;
    // VLAN Forwarding Rules
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbDiscardTagged;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbDiscardUntagged;
    /**
     * Bound to the default VLAN column and limited to 1 to 4094 in getVlanForwardingRulesPanel.
     */
    private TnIntField tfDefaultVlanID;
    // Priority Forwarding Rules
    private TnComboBox<UserPriorityRemapEnum> cmbDefaultPriority;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbIeeePriorityClass;
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbIPTrafficClass;
    private TnComboBox<IPOrIEEEPriorityEnum> cmbPriorityPrecedence;
    // VLAN Tag Management
    private TnComboBox<IFrameTagModeEnum> cmbFrameTagMode;
    private TnComboBox<ProviderEtherTypeEnum> cmbProviderEtherType;
    /**
     * Enabled only while the frame tag mode is network; see resetUI_itemStateChanged.
     */
    private TnComboBox<ProviderEtherTypeEnum> cmbNetworkModeTagging;

    // user priority
    private TnComboBox[] cmbUserPriority;


    protected JPanel mainPanel;
    /**
     * Holds every MIB binding made in initForms and caches fetched values, which
     * resetRateLimitItems reads for the port speed.
     */
    protected PropertiesForm propForm;


    /**
     * initComponents must run before initForms: the get*Panel methods assign the control fields,
     * and until then the fields passed to bindProperty would still be null.
     */
    public IonPortC3210AdvancedUI(MOPort portMO) {
        super(portMO);
        initComponents();
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        // The sections are built here, so every combo and field is assigned once per instance.
        mainPanel = getMainPanel();
        add(mainPanel, BorderLayout.CENTER);
    } 

    /**
     * Stacks the sections top to bottom in the order added. Calling it again would replace the
     * control fields with new, unbound instances.
     */
    protected JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(getBandwidthAllocationPanel());
        mainPanel.add(getMacSecurityPanel());
        mainPanel.add(getVlanForwardingRulesPanel());
        mainPanel.add(getPriorityForwardingRulesPanel());
        mainPanel.add(getVlanTagManagementPanel());
        mainPanel.add(getUserPriorityPanel());
        mainPanel.add(getButtonPanel());
        return mainPanel;
    }

    protected JPanel getBandwidthAllocationPanel() {
        // Only the mode combo gets fixed items; the egress and ingress combos stay empty until
        // resetRateLimitItems fills them from the port speed.
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Bandwidth Allocation", 0, 4);

        cmbRateLimitingMode  = new TnComboBox<RateLimitingModeEnum>();
        cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer1);
        cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer2);
        cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer3);
        propPanel.addPropertyComponent(cmbRateLimitingMode, "Rate Limiting Mode");

        cmbEgreeRateLimit = new TnComboBox<RateLimitEnum>();
        propPanel.addPropertyComponent(cmbEgreeRateLimit, "Egress Rate Limit");
        
        cmbIngressRateLimit = new TnComboBox<RateLimitEnum>();
        propPanel.addPropertyComponent(cmbIngressRateLimit, "Ingress Rate Limit");
        return propPanel;
    }

    protected JPanel getMacSecurityPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("MAC Security", 0, 4);

        cmbFilterUnknownUnicast = new TnComboBox<EnableDisableEnum>();
        cmbFilterUnknownUnicast.addItem(EnableDisableEnum.ENABLED);
        cmbFilterUnknownUnicast.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbFilterUnknownUnicast, "Filter Unknown Unicast");

        cmbFilterUnknownMulticast = new TnComboBox<EnableDisableEnum>();
        cmbFilterUnknownMulticast.addItem(EnableDisableEnum.ENABLED);
        cmbFilterUnknownMulticast.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbFilterUnknownMulticast, "Filter Unknown Multicast");
        return propPanel;
    }

    protected JPanel getVlanForwardingRulesPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Forwarding Rules", 0, 4);

        cmbDiscardTagged = new TnComboBox<EnableDisableEnum>();
        cmbDiscardTagged.addItem(EnableDisableEnum.ENABLED);
        cmbDiscardTagged.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbDiscardTagged, "Discard Tagged");

        cmbDiscardUntagged = new TnComboBox<EnableDisableEnum>();
        cmbDiscardUntagged.addItem(EnableDisableEnum.ENABLED);
        cmbDiscardUntagged.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbDiscardUntagged, "Discard Untagged");

        tfDefaultVlanID = new TnIntField();
        // Bounds on the entered VLAN ID: 1 is the lowest and 4094 the highest value accepted.
        tfDefaultVlanID.setMin(1);
        tfDefaultVlanID.setMax(4094);
        propPanel.addPropertyComponent(tfDefaultVlanID, "Default VLAN ID");
        return propPanel;
    }

    protected JPanel getPriorityForwardingRulesPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Priority Forwarding Rules", 0, 4);

        cmbDefaultPriority = new TnComboBox<UserPriorityRemapEnum>();
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri0);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri1);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri2);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri3);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri4);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri5);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri6);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri7);
        propPanel.addPropertyComponent(cmbDefaultPriority, "Default Priority");

        cmbIeeePriorityClass = new TnComboBox<EnableDisableEnum>();
        cmbIeeePriorityClass.addItem(EnableDisableEnum.ENABLED);
        cmbIeeePriorityClass.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbIeeePriorityClass, "IEEE Priority Class");

        cmbIPTrafficClass = new TnComboBox<EnableDisableEnum>();
        cmbIPTrafficClass.addItem(EnableDisableEnum.ENABLED);
        cmbIPTrafficClass.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbIPTrafficClass, "IP Traffic Class");

        cmbPriorityPrecedence = new TnComboBox<IPOrIEEEPriorityEnum>();
        cmbPriorityPrecedence.addItem(IPOrIEEEPriorityEnum.useIEEE);
        cmbPriorityPrecedence.addItem(IPOrIEEEPriorityEnum.useIP);
        propPanel.addPropertyComponent(cmbPriorityPrecedence, "Priority Precedence");
        return propPanel;
    }


    protected JPanel getVlanTagManagementPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Tag Management", 0, 4);

        cmbFrameTagMode = new TnComboBox<IFrameTagModeEnum>();
        cmbFrameTagMode.addItem(IFrameTagModeEnum.network);
        cmbFrameTagMode.addItem(IFrameTagModeEnum.provider);
        cmbFrameTagMode.addItem(IFrameTagModeEnum.customer);
        // Changing the tag mode by hand immediately enables or disables the provider and network
        // controls.
        cmbFrameTagMode.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // A selection change fires a DESELECTED event for the old item and a SELECTED one
                // for the new item; reacting only to SELECTED runs the update once, with the new
                // mode.
                if(e.getStateChange()!=ItemEvent.SELECTED) {
                    return;
                }
                resetUI_itemStateChanged();
            }
        });
        propPanel.addPropertyComponent(cmbFrameTagMode, "Frame Tag Mode");

        cmbProviderEtherType = new TnComboBox<ProviderEtherTypeEnum>();
        cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x8100);
        cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x9100);
        cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x88a8);
        propPanel.addPropertyComponent(cmbProviderEtherType, "Provider Ether Type");

        cmbNetworkModeTagging = new TnComboBox<ProviderEtherTypeEnum>();
        cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.unmodified);
        cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.removeTag);
        cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.addTag);
        propPanel.addPropertyComponent(cmbNetworkModeTagging, "Network Mode Tagging");
        
        return propPanel;
    }

    protected JPanel getUserPriorityPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("User Priority", 0, 4);

        // One combo per incoming priority 0 to 7; combo i is bound to remap entry i in initForms.
        cmbUserPriority = new TnComboBox[8];
        for(int i=0; i<cmbUserPriority.length; i++) {
            cmbUserPriority[i] = new TnComboBox<UserPriorityRemapEnum>();
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri0);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri1);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri2);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri3);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri4);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri5);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri6);
            cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri7);
            propPanel.addPropertyComponent(cmbUserPriority[i], "Remap "+ i + " to:");
        }
        return propPanel;
    }

    protected JPanel getButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // The refresh, save and help buttons come from the parent class, which handles their
        // actions.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    protected void initForms() {
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        // IP, the row index and the context together address one port's columns on one device.
        propForm = new PropertiesForm(IP);
        // Bound with no component: the speed is fetched only so its cached value can choose the
        // rate-limit list.
        propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, null);
        propForm.bindProperty(MibTableDef.ionIfBWAllocType, rowIndex, context, cmbRateLimitingMode);
        propForm.bindProperty(MibTableDef.ionIfEgressRateLimit, rowIndex, context, cmbEgreeRateLimit);
        propForm.bindProperty(MibTableDef.ionIfIngressRateLimit, rowIndex, context, cmbIngressRateLimit);

        propForm.bindProperty(MibTableDef.ionIfFilterUnknownUnicast, rowIndex, context, cmbFilterUnknownUnicast);
        propForm.bindProperty(MibTableDef.ionIfFilterUnknownMulticast, rowIndex, context, cmbFilterUnknownMulticast);
        propForm.bindProperty(MibTableDef.ionIfDiscardTagged, rowIndex, context, cmbDiscardTagged);
        propForm.bindProperty(MibTableDef.ionIfDiscardUntagged, rowIndex, context, cmbDiscardUntagged);
        propForm.bindProperty(MibTableDef.ionIfDefaultVlanId, rowIndex, context, tfDefaultVlanID);

        propForm.bindProperty(MibTableDef.ionIfDefaultPriority, rowIndex, context, cmbDefaultPriority);
        propForm.bindProperty(MibTableDef.ionIfUseIEEEPriority, rowIndex, context, cmbIeeePriorityClass);
        propForm.bindProperty(MibTableDef.ionIfUseIPPriority, rowIndex, context, cmbIPTrafficClass);
        propForm.bindProperty(MibTableDef.ionIfUseIPOrIEEEPriority, rowIndex, context, cmbPriorityPrecedence);

        propForm.bindProperty(MibTableDef.ionIfFrameTagMode, rowIndex, context, cmbFrameTagMode);
        propForm.bindProperty(MibTableDef.ionIfProviderEtherType, rowIndex, context, cmbProviderEtherType);
        propForm.bindProperty(MibTableDef.ionIfNetworkModeTagging, rowIndex, context, cmbNetworkModeTagging);

        // The remap column is indexed by port and priority, so for row index "3" the keys are
        // "3.0" through "3.7", bound to cmbUserPriority[0] through [7].
        for(int i=0; i<8; i++) {
            propForm.bindProperty(MibTableDef.ionIfRemappedPriority, rowIndex + "." + String.valueOf(i), context, cmbUserPriority[i]);
        }
    }

    @Override
    protected void fetchValues() {
        // Reads all bound columns; the controls change only when updateUIValues runs.
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        // The rate-limit items must exist before propForm.updateUI selects the fetched values, or
        // a fetched limit would have no matching item to select.
        resetRateLimitItems();
        try {
            // A failure is only printed, and the tag-mode sync below still runs.
            propForm.updateUI();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // Needed because setting the tag mode to the value already shown fires no item event, so
        // the listener alone would leave the enable states stale.
        resetUI_itemStateChanged();
    }

    protected void resetRateLimitItems() {
        try {
            String rowIndex = portMO.getPhysicalIndex();
            String context = getSnmpContext();
            // Reads the speed cached by the last fetch rather than querying the device again.
            JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
            IonAbstractPortDetailUI.TNEthernetSpeedEnum speed = IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt());

            // Cleared before refilling so that repeated updates do not duplicate items. If the
            // speed lookup above throws, the catch leaves the previous lists in place.
            cmbEgreeRateLimit.removeAllItems();
            cmbIngressRateLimit.removeAllItems();
            // Taken from cardMO, not from this class's name, so the skip below applies only when
            // the card reports the C3210 type.
            boolean isC3210 = CardTypeEnum.C3210.equals(cardMO.getTypeEnum());
            RateLimitEnum[] rateLimits = getRateLimitOnPort(speed);
            // When no list exists for this speed, both combos stay empty.
            if (rateLimits != null) {
                for (RateLimitEnum each : rateLimits) {
                    switch (each) // C3210 cards skip some rate limits
                    {
                        // add all if not C3210 card
                        case Rate5M:
                        case Rate7M:
                        case Rate9M:
                        case Rate90M:
                            // This break leaves the switch, so on a C3210 card Rate5M, Rate7M,
                            // Rate9M and Rate90M are not added; any other card falls through and
                            // adds them to both combos.
                            if (isC3210) {
                                break;
                            } // otherwise fall through
                        default:
                            cmbEgreeRateLimit.addItem(each);
                            cmbIngressRateLimit.addItem(each);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Provider ether type is editable only in provider mode, network tagging only in network mode,
     * and customer mode disables both.
     */
    private void resetUI_itemStateChanged() {
        IFrameTagModeEnum selectedMode = (IFrameTagModeEnum)cmbFrameTagMode.getSelectedItem();
        cmbProviderEtherType.setEnabled(IFrameTagModeEnum.provider.equals(selectedMode));
        cmbNetworkModeTagging.setEnabled(IFrameTagModeEnum.network.equals(selectedMode));
        // In network mode the disabled ether type is set to x8100, so a save writes that value
        // rather than whatever was last shown.
        if (IFrameTagModeEnum.network.equals(selectedMode)) {
            cmbProviderEtherType.setSelectedItem(ProviderEtherTypeEnum.x8100);
        }
    }

    @Override
    protected boolean checkValuesToSave() {
        // Only the parent's checks apply; this panel adds none of its own.
        if (!super.checkValuesToSave()) {
            return false;
        }
        return true;
    }

    @Override
    public void setValues() {
        try {
            // Writes every bound control's value to the device through the form.
            propForm.save(true);
        }catch(Exception e) {
            e.printStackTrace();
            // The dialog is parented to the enclosing window, and the return skips the re-fetch,
            // so the form still holds the old device values.
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Re-reads the device after a successful save so the form matches what was actually
        // stored.
        fetchValues();
    }
    
}
