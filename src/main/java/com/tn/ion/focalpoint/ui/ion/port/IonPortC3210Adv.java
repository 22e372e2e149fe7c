/*
 * Builds and runs the advanced settings panel for one IonMPort3210 port. It covers bandwidth
 * allocation and rate limits, MAC security, VLAN forwarding, priority rules, VLAN tag management
 * and eight user priority remaps. The constructor caches the port's sub-objects, builds the widget
 * tree, then registers the input widgets. That order matters because the layout reads the
 * interface speed, and most widgets must exist before they can be registered. updateUIValues
 * copies each sub-object's values into the widgets and updateMOValues copies them back, each
 * skipping a sub-object that is null, and both end by clearing the inherited uiChanged flag. Two
 * value mappings are shared by both directions: the lock action, where a stored 5 shows as 4, and
 * the remap combos, whose values sit one above the stored priority.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort3210;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfBWAlloc;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfMACSecurity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriority;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriorityRemap;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLAN;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLANTagMgmt;
import com.tn.ion.focalpoint.mo.tc.RateLimit;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.LabeledComboBoxPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Port panel built on IonPortAbstractUI. It uses that class's registerEditableComponent,
 * addMOListener, removeMOListener, buttonPanel and uiChanged members, and overrides its load,
 * save, check and listener hooks.
 */
@SuppressWarnings("serial")
public class IonPortC3210Adv extends IonPortAbstractUI {
    /**
     * Egress and ingress rate limit combos. Both hold RateLimit items from the same
     * speed-dependent list, which getMainPanel picks and updateUIValues rebuilds.
     */
    private JComboBox _EgrRateLim;
    private JComboBox _Pr0IgrRateLim;
    /**
     * Bandwidth allocation count type with three entries; its selected value is written through
     * setBWAllocType.
     */
    private FPComboBox _allowType;
    private JPanel _IRLPanel;

    /**
     * These eight combos are not assigned anywhere in this class; registerEditableComponents
     * refers to them only when _formFactor is 5.
     */
    private FPComboBox _spanningTreeCombo;
    private FPComboBox _slowProtoCombo;
    private FPComboBox _portAuthCombo;
    private FPComboBox _elmiCombo;
    private FPComboBox _lldpCombo;
    private FPComboBox _bridgeMgmtCombo;
    private FPComboBox _MRPBlockCombo;
    private FPComboBox _bridgeBlockCombo;

    /**
     * Toggle for the source address lock. Like the other EnableDisablePanel fields, it is built at
     * field initialization from two resource strings, so it exists before the constructor runs.
     * Its getValue and setValue carry the state to and from the sub-objects.
     */
    private EnableDisablePanel _ignorSALock = new EnableDisablePanel(
            1,
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_ENABLE"),
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_DISABLE"));
    /**
     * Lock action combo, created in getMainPanel. Its values are mapped on load and save, so a
     * stored 5 appears as 4 and a selected 4 is saved as 5.
     */
    private FPComboBox _ignorSALockAction;
    private EnableDisablePanel _egresUnknUni = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_ENABLE"),
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_DISABLE"));

    private EnableDisablePanel _egresUnknMul = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_ENABLE"),
            Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_DISABLE"));

    // VLAN Forwarding DataMembers
    private EnableDisablePanel _discardUntag = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _discardTag = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _vlanStatusCombo = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _forceDevVLANID = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    /**
     * Default VLAN ID typed as free text. updateMOValues parses the trimmed text and leaves the
     * stored ID alone when the text is blank.
     */
    private JTextField _defaultVlanID;
    /**
     * Default priority combo holding the Integers 0 to 7, read and written by index rather than by
     * value.
     */
    private FPComboBox _ifDefaultPriority;
    private EnableDisablePanel _ieeeTag = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _ipTraffic = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private FPComboBox _orPri;
    private EnableDisablePanel _saPriOver = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _daPriOver = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    private EnableDisablePanel _vidPriOver = new EnableDisablePanel(1,
            Utils.getResourceString("GUI_COMMON_ENABLE"), Utils.getResourceString("GUI_COMMON_DISABLE"));
    /**
     * Frame tag mode sets whether _providerEtherType and _networkModeTagging are enabled, through
     * the item listener added in getMainPanel.
     */
    private FPComboBox _frameTagMode;
    private FPComboBox _providerEtherType;
    private FPComboBox _networkModeTagging;
    /**
     * One combo per remap, filled in the order the remap collection iterates, so index i serves
     * the i-th remap. Each combo's value sits one above the remapped priority: priority 0 is value
     * 1 and priority 7 is value 8.
     */
    private FPComboBox[] cobRemaps = {
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}),
            new FPComboBox(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"})};


    /**
     * Read only in registerEditableComponents, where the value 5 adds the eight protocol combos to
     * the registered set.
     */
    private int _formFactor;

    /**
     * Sub-objects fetched once in the constructor. Each load and save block below is skipped when
     * its object is null. ethInterface is dereferenced directly for the interface speed, so it
     * must be non-null.
     */
    private MIfBWAlloc ifBWAlloc;
    private MIfMACSecurity ifMACSecurity;
    private MIfPriority ifPriority;
    private MIfVLAN ifVlan;
    private MIfVLANTagMgmt ifVlanTag;
    /**
     * Remap objects for the user priority combos. At most eight fit, one per entry in cobRemaps.
     */
    private Collection<MIfPriorityRemap> ifPriorityRemap;
    private MEthInterface ethInterface;
    private IonMPort3210 port;

    /**
     * Caches the sub-objects before initComponents, because getMainPanel reads ethInterface for
     * the interface speed. Registration runs last because most registered widgets are only created
     * during initComponents.
     */
    public IonPortC3210Adv(IonMPort3210 port) {
        super(port);
        this.port = port;
        ifBWAlloc = port.getIfBWAlloc();
        ifMACSecurity = port.getIfMACSecurity();
        ifVlan = port.getIfVLAN();
        ifPriority = port.getIfPriority();
        ifVlanTag = port.getIfVLANTagMgmt();
        ifPriorityRemap = port.getIfPriorityRemaps();
        ethInterface = port.getEthIfc();
        initComponents();
        registerEditableComponents();
    }

    /**
     * Wraps the main panel in a holder placed at the center. The resource string goes to
     * Container.add as the layout constraint name for that holder, not as visible text.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        JPanel advPanel = new JPanel();
        add(advPanel, BorderLayout.CENTER);

        advPanel.add(Utils.getResourceString("GUI_C4TEF100_TAB_ADVANCED"), getMainPanel());
    }


    /**
     * Builds the widget tree top to bottom and creates most of the combo and text fields, so
     * nothing may read those fields before this runs.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel bandwidthAllocationPanel = null;
        JPanel egressPanel = null;
        JPanel allokVlanTagPanel = null;
        JPanel whitePanel;
        JPanel forwardingRulesPanel;
        JPanel saVlanPriRulesPanel = null;
        JPanel macSecurityPanel = null;
        JPanel forceDefVLANIDPanel = null;
        JPanel defVlanIDPanel = null;
        JPanel pan231;
        JPanel pan232;
        JPanel pan241;
        JPanel pan5;
        JPanel pan6;
        JPanel forwardingRulesOnPortPanel = null;
        JPanel ieeeTagOverridePanel = null;

        setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan1 = new JPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        bandwidthAllocationPanel = new GroupBox(Utils.getResourceString("GUI_CRMFE100_BWALLOCATION"));
        // pan12 receives three boxes in this order: count type, egress limit, then ingress limit.
        JPanel pan12 = new JPanel();
        pan12.setLayout(new GridLayout2(0, 3));
        pan1.add(bandwidthAllocationPanel);

        whitePanel = new JPanel();
        pan1.add(whitePanel);

        egressPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
        _EgrRateLim = new JComboBox<RateLimit>();
        _Pr0IgrRateLim = new JComboBox<RateLimit>();
        // Interface speed selects the rate limit list: 1 picks the 10M list, 2 the 100M list and 3
        // the 1000M list. Any other value keeps the empty combos made just above, which then offer
        // no RateLimit to save.
        if (ethInterface.getInterfaceSpeed().intValue() == 1) {
            _EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits10M());
            _Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits10M());
        }
        if (ethInterface.getInterfaceSpeed().intValue() == 2) {
            _EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits100M());
            _Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits100M());
        }
        if (ethInterface.getInterfaceSpeed().intValue() == 3) {
            _EgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits1000M());
            _Pr0IgrRateLim = new JComboBox<RateLimit>(RateLimit.getRateLimits1000M());
        }
        // The egress combo goes into the egress box, and the ingress combo goes into _IRLPanel
        // further down.
        egressPanel.add(_EgrRateLim);

        allokVlanTagPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
        _allowType = new FPComboBox();
        // The tooltip repeats the first entry's text. The three entries map through
        // getSelectedValue and setSelectedValue to the allocation type.
        _allowType.setToolTipText(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER1"));
        _allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER1"));
        _allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER2"));
        _allowType.addItem(Utils.getResourceString("GUI_CFBRM105_COUNTALLLAYER3"));
        _allowType.setAlignmentX(0);
        _allowType.setBackground(Color.white);
        allokVlanTagPanel.add(_allowType);

        pan12.add(allokVlanTagPanel);

        pan12.add(egressPanel);

        _IRLPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL"));
        _Pr0IgrRateLim.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        _IRLPanel.add(_Pr0IgrRateLim);
        _IRLPanel.revalidate();
        pan12.add(_IRLPanel);

        bandwidthAllocationPanel.add(pan12);


        // Forwarding rules group: pan2a stacks the VLAN forwarding rules row (pan23) above the
        // priority forwarding rules row (pan24).
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEFT));
        forwardingRulesOnPortPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_FORWORD_RULES"));
        pan2.add(forwardingRulesOnPortPanel);

        JPanel pan2a = new JPanel();
        pan2a.setLayout(new BoxLayout(pan2a, BoxLayout.Y_AXIS));
        forwardingRulesOnPortPanel.add(pan2a);


        // MAC security group holding the unknown unicast and unknown multicast filter toggles;
        // pan21fix makes it its own row in the main panel.
        macSecurityPanel = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("MAC Security");
        macSecurityPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel ignorSA = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("SA Lock");
        ignorSA.add(_ignorSALock);

        JPanel pan21fix = Utils.createFixedHeightJPanel();
        pan21fix.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel ignorSALock = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("SA Lock Action");
        _ignorSALockAction = new FPComboBox();
        _ignorSALockAction.addItem("Discard");
        _ignorSALockAction.addItem("Discard And Notify");
        _ignorSALockAction.addItem("Shutdown");
        _ignorSALockAction.addItem("All");
        ignorSALock.add(_ignorSALockAction);

        JPanel ignorUni = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("Filter Unknown Unicast");
        ignorUni.add(_egresUnknUni);
        macSecurityPanel.add(ignorUni);

        JPanel ignorMuilt = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("Filter Unknown Multicast");
        ignorMuilt.add(_egresUnknMul);
        macSecurityPanel.add(ignorMuilt);

        pan21fix.add(macSecurityPanel);

        JPanel pan23 = Utils.createFixedHeightJPanel();
        pan23.setLayout(new FlowLayout(FlowLayout.LEFT));

        forwardingRulesPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_FORWORD_RULES"));
        pan23.add(forwardingRulesPanel);

        JPanel pan23a = new JPanel();
        pan23a.setLayout(new BoxLayout(pan23a, BoxLayout.Y_AXIS));
        forwardingRulesPanel.add(pan23a);

        pan2a.add(pan23);

        // Row holding the default VLAN ID, discard untagged and discard tagged boxes, added into
        // the VLAN forwarding rules group.
        pan231 = Utils.createFixedHeightJPanel();
        pan231.setLayout(new FlowLayout(FlowLayout.LEADING));

        final JPanel vlanStatusBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
        vlanStatusBox.add(_vlanStatusCombo);
        _vlanStatusCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
        _vlanStatusCombo.setAlignmentX(0);
        _vlanStatusCombo.setBackground(Color.white);


        forceDefVLANIDPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_FORCE_DEFAULT_VLAN"));
        forceDefVLANIDPanel.add(_forceDevVLANID);
        _forceDevVLANID.setToolTipText(Utils.getResourceString("GUI_SFBRM100_FORCE_DEFAULT_VLAN"));
        _forceDevVLANID.setAlignmentX(0);
        _forceDevVLANID.setBackground(Color.white);

        // Twelve columns wide. checkValues runs UIUtils.checkInteger on this field's text, and
        // updateMOValues passes the trimmed text to Integer.parseInt.
        _defaultVlanID = new JTextField(12);
        defVlanIDPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID"));
        defVlanIDPanel.add(_defaultVlanID);
        pan231.add(defVlanIDPanel);

        JPanel discardUniTagPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DISCARD_UNTAG"));
        _discardUntag.setAlignmentX(0);
        _discardUntag.setBackground(Color.white);
        discardUniTagPanel.add(_discardUntag);
        pan231.add(discardUniTagPanel);


        JPanel discardTagPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DISCARD_TAG"));
        _discardTag.setAlignmentX(0);
        _discardTag.setBackground(Color.white);
        discardTagPanel.add(_discardTag);
        pan231.add(discardTagPanel);

        forwardingRulesPanel.add(pan231);

        JPanel pan24 = Utils.createFixedHeightJPanel();
        pan24.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Priority forwarding rules group. pan24a stacks pan241, which wraps the pan232 row of
        // default priority, IEEE tag, IP traffic and precedence boxes.
        saVlanPriRulesPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PRI_FRWD_RULES"));
        pan24.add(saVlanPriRulesPanel);

        JPanel pan24a = new JPanel();
        pan24a.setLayout(new BoxLayout(pan24a, BoxLayout.Y_AXIS));
        saVlanPriRulesPanel.add(pan24a);
        pan2a.add(pan24);

        pan232 = Utils.createFixedHeightJPanel();
        pan232.setLayout(new FlowLayout(FlowLayout.LEADING));
        pan241 = Utils.createFixedHeightJPanel();
        pan241.setLayout(new FlowLayout(FlowLayout.LEADING));
        pan241.add(pan232);

        JPanel defaultVlanPri = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("Default Priority");
        _ifDefaultPriority = new FPComboBox();
        _ifDefaultPriority.setToolTipText(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_PRI"));
        defaultVlanPri.add(_ifDefaultPriority);
        _ifDefaultPriority.setAlignmentX(0);
        // Items are the Integers 0 to 7 in order, so index i holds priority i, and load and save
        // can use the index directly.
        for (int i = 0; i <= 7; i++) {
            _ifDefaultPriority.addItem(i);
        }
        pan232.add(defaultVlanPri);

        ieeeTagOverridePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_IEEE_TAG"));
        _ieeeTag.setToolTipText(Utils.getResourceString("GUI_SFBRM100_IEEE_TAG"));
        _ieeeTag.setAlignmentX(0);
        _ieeeTag.setBackground(Color.white);
        ieeeTagOverridePanel.add(_ieeeTag);
        pan232.add(ieeeTagOverridePanel);

        JPanel ipTarfficBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC"));
        ipTarfficBox.add(_ipTraffic);
        _ipTraffic.setToolTipText(Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC"));
        _ipTraffic.setAlignmentX(0);
        _ipTraffic.setBackground(Color.white);
        pan232.add(ipTarfficBox);

        // Precedence between IEEE and IP priority. Entries are IEEE first, then IP, and the
        // selection maps through getSelectedValue and setSelectedValue to the use-IP-or-IEEE
        // setting.
        JPanel priPrecBox = new GroupBox("Priority Precedence");
        _orPri = new FPComboBox();
        priPrecBox.add(_orPri);

        _orPri.setToolTipText(Utils.getResourceString("GUI_SFBRM_ORL_PRI"));
        _orPri.addItem(Utils.getResourceString("GUI_CGFEB105_USEIEEE"));
        _orPri.addItem(Utils.getResourceString("GUI_CGFEB105_USEIP"));
        _orPri.setAlignmentX(0);
        _orPri.setBackground(Color.white);
        pan232.add(priPrecBox);

        pan24a.add(pan241);

        JPanel saPriBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_SA_PRI_OVER"));
        saPriBox.add(_saPriOver);
        _saPriOver.setToolTipText(Utils.getResourceString("GUI_SFBRM100_SA_PRI_OVER"));
        _saPriOver.setAlignmentX(0);
        _saPriOver.setBackground(Color.white);

        JPanel daPriBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER"));
        daPriBox.add(_daPriOver);
        _daPriOver.setToolTipText(Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER"));
        _daPriOver.setAlignmentX(0);
        _daPriOver.setBackground(Color.white);

        JPanel vidPriBox = new GroupBox("VID Priority Override");
        vidPriBox.add(_vidPriOver);
        _vidPriOver.setToolTipText(Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER"));
        _vidPriOver.setAlignmentX(0);
        _vidPriOver.setBackground(Color.white);

        pan5 = Utils.createFixedHeightJPanel();
        pan5.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel vlanTagMgmt = new BorderedPanel(Utils.getResourceString("GUI_FBRM_VALAN_TAG_MGMT"));
        JPanel frameTagModePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_FRAME_TAG_MODE"));
        _frameTagMode = new FPComboBox();
        _frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_NETWROK"));
        _frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_PROVIDER"));
        _frameTagMode.addItem(Utils.getResourceString("GUI_FBRM_CUSTOMER"));
        // The listener is added after the three modes and before _providerEtherType and
        // _networkModeTagging are created, so it must not fire until getMainPanel has finished.
        // Later selections, including those made by updateUIValues, reach both fields.
        _frameTagMode.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

                // only react to selection, not deselection
                if (e.getStateChange() != 1)
                    return;

                // Index 0 is network mode and 1 is provider mode; any other index, meaning
                // customer mode or no selection, falls to the last branch.
                int selectedIndex = _frameTagMode.getSelectedIndex();

                if (selectedIndex == 0) {
                    //Turn off provider ether type
                    _providerEtherType.setEnabled(false);
                    // The disabled ether type combo is reset to its first entry, so a save then
                    // writes that entry instead of an earlier provider choice.
                    _providerEtherType.setSelectedItem(Utils.getResourceString("GUI_FBRM_X8100"));
                    //Turn on Network Mode Tagging
                    _networkModeTagging.setEnabled(true);

                } else if (selectedIndex == 1) {
                    //Turn on provider ether type
                    _providerEtherType.setEnabled(true);
                    //Turn off Network Mode Tagging
                    _networkModeTagging.setEnabled(false);

                } else {
                    //Turn off provider ether type
                    _providerEtherType.setEnabled(false);
                    _providerEtherType.setSelectedItem(Utils.getResourceString("GUI_FBRM_X8100"));
                    //Turn off Network Mode Tagging
                    _networkModeTagging.setEnabled(false);
                }
            }
        });
        frameTagModePanel.add(_frameTagMode);
        vlanTagMgmt.add(frameTagModePanel);

        JPanel proveiderEtherTypePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_PROVIDER_ETHERTYPE"));
        // Created after the frame mode listener is registered; that listener dereferences this
        // field and _networkModeTagging on each selection.
        _providerEtherType = new FPComboBox();
        _providerEtherType.addItem(Utils.getResourceString("GUI_FBRM_X8100"));
        _providerEtherType.addItem(Utils.getResourceString("GUI_FBRM_X9100"));
        _providerEtherType.addItem(Utils.getResourceString("GUI_FBRM_X88A8"));
        proveiderEtherTypePanel.add(_providerEtherType);
        vlanTagMgmt.add(proveiderEtherTypePanel);

        JPanel networkModeTaggingPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_NETWORK_MODE_TAGGING"));
        _networkModeTagging = new FPComboBox();
        _networkModeTagging.addItem(Utils.getResourceString("GUI_FBRM_UNMODIFIED"));
        _networkModeTagging.addItem(Utils.getResourceString("GUI_FBRM_REMOVETAG"));
        _networkModeTagging.addItem(Utils.getResourceString("GUI_FBRM_ADDTAG"));
        networkModeTaggingPanel.add(_networkModeTagging);
        vlanTagMgmt.add(networkModeTaggingPanel);


        pan5.add(vlanTagMgmt);

        pan6 = Utils.createFixedHeightJPanel();
        pan6.setLayout(new FlowLayout(FlowLayout.LEADING));
        // User priority box holding the eight labeled remap combos, each label built from its
        // remap index.
        JPanel borderedPanel = new com.tn.ion.focalpoint.ui.utils.BorderedPanel("User Priority");
        borderedPanel.setLayout(new GridLayout2(2, 0, 0, 0));
        borderedPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        LabeledComboBoxPanel panelRemap = null;
        for (int i = 0; i < 8; i++) {
            JLabel lbl = new JLabel("  " + Utils.getResourceString("GUI_CMEFG100_LABEL_REMAP")
                    + " " + i + " " + Utils.getResourceString("GUI_CMEFG100_LABEL_TO") + ": ");
            cobRemaps[i].setBackground(Color.WHITE);
            // Start value 1, which the plus-one mapping in load and save reads as priority 0,
            // until updateUIValues fills in the stored remaps.
            cobRemaps[i].setSelectedValue(1);
            panelRemap = new LabeledComboBoxPanel(lbl, cobRemaps[i], Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PRIMAP"));
            borderedPanel.add(panelRemap);
        }
        pan6.add(borderedPanel);
        // Rows stack in this order: bandwidth, MAC security, forwarding rules, tag management,
        // user priority remaps, then the inherited buttonPanel.
        mainPanel.add(pan1);

        mainPanel.add(pan21fix);
        mainPanel.add(pan2);
        mainPanel.add(pan5);
        mainPanel.add(pan6);
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("C3210.html#PORT-ADV");
    }

    /**
     * Copies sub-object values into the widgets. A null property is skipped and its widget keeps
     * whatever it showed before.
     */
    @Override
    public void updateUIValues() {

        if (ifBWAlloc != null) {
            if (ethInterface.getInterfaceSpeed().intValue() == 1) {
                // Fresh models are built on every refresh, so a changed interface speed swaps in
                // the matching list. For a speed outside 1 to 3, the previous models stay.
                _EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits10M()));
                _Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits10M()));

            } else if (ethInterface.getInterfaceSpeed().intValue() == 2) {
                _EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits100M()));
                _Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits100M()));
            } else if (ethInterface.getInterfaceSpeed().intValue() == 3) {
                _EgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits1000M()));
                _Pr0IgrRateLim.setModel(new DefaultComboBoxModel<RateLimit>(RateLimit.getRateLimits1000M()));
            }

            if (ifBWAlloc.getEgressRateLimit() != null) {
                // RateLimit.fromInteger turns the stored integer into a RateLimit. JComboBox
                // leaves the selection unchanged when no equal item is in its list.
                _EgrRateLim.setSelectedItem(RateLimit.fromInteger(ifBWAlloc.getEgressRateLimit()));
            }
            if (ifBWAlloc.getBWAllocType() != null) {
                _allowType.setSelectedValue(ifBWAlloc.getBWAllocType());
            }
            if (ifBWAlloc.getIngressRateLimit() != null) {
                _Pr0IgrRateLim.setSelectedItem(RateLimit.fromInteger(ifBWAlloc.getIngressRateLimit()));
            }
        }
        if (ifMACSecurity != null) {
            if (ifMACSecurity.getSourceAddrLock() != null) {
                _ignorSALock.setValue(ifMACSecurity.getSourceAddrLock());
            }
            if (ifMACSecurity.getSourceAddrLockAction() != null) {
                // Action 5 is shown as value 4, and any other stored action passes through
                // unchanged. updateMOValues reverses this, so a stored 5 shows as 4 and is saved
                // back as 5.
                _ignorSALockAction.setSelectedValue(ifMACSecurity.getSourceAddrLockAction() == 5 ? 4
                        : ifMACSecurity.getSourceAddrLockAction());
            }
            if (ifMACSecurity.getFilterUnknownUnicast() != null) {
                _egresUnknUni.setValue(ifMACSecurity.getFilterUnknownUnicast());
            }
            if (ifMACSecurity.getFilterUnknownMulticast() != null) {
                _egresUnknMul.setValue(ifMACSecurity.getFilterUnknownMulticast());
            }
        }
        // VLAN settings load one by one; only the default VLAN ID goes into a text field, as its
        // decimal text.
        if (ifVlan != null) {
            if (ifVlan.getDot1qState() != null) {
                _vlanStatusCombo.setValue(ifVlan.getDot1qState());
            }
            if (ifVlan.getDiscardTagged() != null) {
                _discardTag.setValue(ifVlan.getDiscardTagged());
            }
            if (ifVlan.getDiscardUntagged() != null) {
                _discardUntag.setValue(ifVlan.getDiscardUntagged());
            }
            if (ifVlan.getDefaultVlanId() != null) {
                _defaultVlanID.setText(ifVlan.getDefaultVlanId().toString());
            }
            if (ifVlan.getForceDefaultVlanId() != null) {
                _forceDevVLANID.setValue(ifVlan.getForceDefaultVlanId());
            }
        }
        if (ifPriority != null) {
            if (ifPriority.getDefaultPriority() != null) {
                // The stored priority is used as the index. -1 clears the selection, and any value
                // outside -1 to 7 makes JComboBox throw IllegalArgumentException.
                _ifDefaultPriority.setSelectedIndex(ifPriority.getDefaultPriority());
            }
            if (ifPriority.getUseIEEEPriority() != null) {
                _ieeeTag.setValue(ifPriority.getUseIEEEPriority());
            }
            if (ifPriority.getUseIPPriority() != null) {
                _ipTraffic.setValue(ifPriority.getUseIPPriority());
            }
            if (ifPriority.getUseIPOrIEEEPriority() != null) {
                _orPri.setSelectedValue(ifPriority.getUseIPOrIEEEPriority());
            }
            if (ifPriority.getSrcMACPriorityRemap() != null) {
                _saPriOver.setValue(ifPriority.getSrcMACPriorityRemap());
            }
            if (ifPriority.getDstMACPriorityRemap() != null) {
                _daPriOver.setValue(ifPriority.getDstMACPriorityRemap());
            }
            if (ifPriority.getVIDPriorityRemap() != null) {
                _vidPriOver.setValue(ifPriority.getVIDPriorityRemap());
            }

        }
        if (ifVlanTag != null) {
            if (ifVlanTag.getFrameTagMode() != null) {
                // Frame mode is set before network mode tagging and provider ether type. If its
                // selection fires the listener, the listener's reset of the ether type is then
                // overwritten by the stored value.
                _frameTagMode.setSelectedValue(ifVlanTag.getFrameTagMode());
            }
            if (ifVlanTag.getNetworkModeTagging() != null) {
                _networkModeTagging.setSelectedValue(ifVlanTag.getNetworkModeTagging());
            }
            if (ifVlanTag.getProviderEtherType() != null) {
                _providerEtherType.setSelectedValue(ifVlanTag.getProviderEtherType());
            }
        }
        if (ifPriorityRemap != null) {
            // Remaps fill combos in the collection's iteration order. Null entries or null
            // priorities are skipped but still use up a slot, so each remap keeps its own combo.
            int i = 0;
            for (MIfPriorityRemap remap : ifPriorityRemap) {
                if (remap != null) {
                    if (remap.getIfRemappedPriority() != null) {
                        if (remap.getIfRemappedPriority() != null) {
                            // For example, a stored priority of 3 selects value 4 in its combo. A
                            // ninth remap would index past the eight combos.
                            cobRemaps[i].setSelectedValue(remap.getIfRemappedPriority().intValue() + 1);
                        }
                    }
                }
                i++;
            }
        }
        // Cleared after every widget has been set, so the setter calls above leave uiChanged
        // false.
        uiChanged = false;
    }

    /**
     * Registers the input widgets with the inherited registerEditableComponent. It must run after
     * initComponents, because most of these fields are null until getMainPanel creates them; the
     * EnableDisablePanel fields and cobRemaps already exist from field initialization.
     */
    private void registerEditableComponents() {
        registerEditableComponent(_EgrRateLim);
        registerEditableComponent(_Pr0IgrRateLim);
        registerEditableComponent(_allowType);
        registerEditableComponent(_ignorSALock);
        registerEditableComponent(_egresUnknUni);
        registerEditableComponent(_egresUnknMul);
        registerEditableComponent(_discardUntag);
        registerEditableComponent(_discardTag);
        registerEditableComponent(_vlanStatusCombo);
        registerEditableComponent(_forceDevVLANID);
        registerEditableComponent(_defaultVlanID);
        registerEditableComponent(_ifDefaultPriority);
        registerEditableComponent(_ieeeTag);
        registerEditableComponent(_ipTraffic);
        registerEditableComponent(_orPri);
        registerEditableComponent(_saPriOver);
        registerEditableComponent(_daPriOver);
        registerEditableComponent(_vidPriOver);

        // The eight protocol combos are registered only when _formFactor is 5.
        if (_formFactor == 5) {
            registerEditableComponent(_spanningTreeCombo);
            registerEditableComponent(_slowProtoCombo);
            registerEditableComponent(_portAuthCombo);
            registerEditableComponent(_elmiCombo);
            registerEditableComponent(_lldpCombo);
            registerEditableComponent(_bridgeMgmtCombo);
            registerEditableComponent(_MRPBlockCombo);
            registerEditableComponent(_bridgeBlockCombo);
        }
        // All eight remap combos are registered, however many remaps the port has.
        for(FPComboBox cb:cobRemaps){
            registerEditableComponent(cb);
        }
    }

    /**
     * Each non-null sub-object gets every one of its settings written, whether or not that widget
     * was edited.
     */
    @Override
    public void updateMOValues() {

        if (ifBWAlloc != null) {
            // Both casts need a selected RateLimit. With no selection, getSelectedItem returns
            // null and getValue throws NullPointerException, so the combos must hold a list, which
            // they get only for speeds 1, 2 and 3.
            ifBWAlloc.setIngressRateLimit(((RateLimit) _Pr0IgrRateLim.getSelectedItem()).getValue());
            ifBWAlloc.setEgressRateLimit(((RateLimit) _EgrRateLim.getSelectedItem()).getValue());
            ifBWAlloc.setBWAllocType(_allowType.getSelectedValue());
        }

        if (ifMACSecurity != null) {
            ifMACSecurity.setSourceAddrLock(_ignorSALock.getValue());
            // Value 4 is saved as 5 and others are saved unchanged; for example value 2 saves 2
            // and value 4 saves 5, reversing the mapping in updateUIValues.
            if (_ignorSALockAction.getSelectedValue() == 4) {
                ifMACSecurity.setSourceAddrLockAction(_ignorSALockAction.getSelectedValue() + 1);
            } else {
                ifMACSecurity.setSourceAddrLockAction(_ignorSALockAction.getSelectedValue());
            }
            ifMACSecurity.setFilterUnknownUnicast(_egresUnknUni.getValue());
            ifMACSecurity.setFilterUnknownMulticast(_egresUnknMul.getValue());
        }
        // Every VLAN toggle is written; the default VLAN ID is the only setting with a guard.
        if (ifVlan != null) {
            ifVlan.setDot1qState(_vlanStatusCombo.getValue());
            ifVlan.setDiscardTagged(_discardTag.getValue());
            ifVlan.setDiscardUntagged(_discardUntag.getValue());
            ifVlan.setForceDefaultVlanId(_forceDevVLANID.getValue());
            // Blank or whitespace-only text leaves the stored ID unchanged. Any other text must
            // parse as an int, or parseInt throws NumberFormatException; checkValues tests the
            // same field with UIUtils.checkInteger.
            if (_defaultVlanID.getText().trim().length() > 0) {
                ifVlan.setDefaultVlanId(Integer.parseInt(_defaultVlanID.getText().trim()));
            }
        }
        if (ifPriority != null) {
            // The index is the priority, 0 to 7, or -1 when nothing is selected.
            ifPriority.setDefaultPriority(_ifDefaultPriority.getSelectedIndex());
            ifPriority.setUseIEEEPriority(_ieeeTag.getValue());
            ifPriority.setUseIPPriority(_ipTraffic.getValue());
            ifPriority.setUseIPOrIEEEPriority(_orPri.getSelectedValue());
            ifPriority.setSrcMACPriorityRemap(_saPriOver.getValue());
            ifPriority.setDstMACPriorityRemap(_daPriOver.getValue());
            ifPriority.setVIDPriorityRemap(_vidPriOver.getValue());
        }
        if (ifVlanTag != null) {
            // The three tag settings are saved as they stand, including an ether type that the
            // frame mode listener reset while the combo was disabled.
            ifVlanTag.setFrameTagMode(_frameTagMode.getSelectedValue());
            ifVlanTag.setNetworkModeTagging(_networkModeTagging.getSelectedValue());
            ifVlanTag.setProviderEtherType(_providerEtherType.getSelectedValue());
        }
        if (ifPriorityRemap != null) {
            int i = 0;
            for (MIfPriorityRemap remap : ifPriorityRemap) {
                // The combo value minus one gives the priority. For example, value 1 stores 0 and
                // value 8 stores 7. The collection order must match the order used in
                // updateUIValues. The loop takes one combo per remap and skips null entries.
                if (remap != null) {
                    remap.setIfRemappedPriority(cobRemaps[i].getSelectedValue() - 1);
                }
                i++;
            }

        }
        uiChanged = false;
    }

    /**
     * Only the default VLAN ID is checked. On failure, focus moves to that field and false is
     * returned; otherwise true is returned.
     */
    @Override
    protected boolean checkValues() {

        if (!UIUtils.checkInteger(this, _defaultVlanID.getText(),
                Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID"))) {
            _defaultVlanID.requestFocusInWindow();
            return false;
        }
        return true;
    }

    /**
     * Adds a listener to each sub-object, including every remap. ifPriorityRemap is iterated
     * without a null check here, so it must be non-null.
     */
    @Override
    public void addMOListeners() {
        addMOListener(ethInterface);
        addMOListener(ifBWAlloc);
        addMOListener(ifMACSecurity);
        addMOListener(ifPriority);
        for (MIfPriorityRemap m : ifPriorityRemap) {
            addMOListener(m);
        }
        addMOListener(ifVlan);
        addMOListener(ifVlanTag);
    }

    /**
     * Undoes addMOListeners object for object, in the same order, and has the same need for a
     * non-null ifPriorityRemap.
     */
    @Override
    public void removeMOListeners() {
        removeMOListener(ethInterface);
        removeMOListener(ifBWAlloc);
        removeMOListener(ifMACSecurity);
        removeMOListener(ifPriority);
        for (MIfPriorityRemap m : ifPriorityRemap) {
            removeMOListener(m);
        }
        removeMOListener(ifVlan);
        removeMOListener(ifVlanTag);
    }

    @Override
    public String getDescription() {
        return "";
    }
}
