/*
 * Presents and edits the settings of one port of an MSfbrm card in a tabbed Swing view. The port
 * is picked from the card info by portType and loc_rmt. The constructor caches the port's summary,
 * detail and detail3 objects plus the info's software entry and system info, builds the tabs,
 * fills the widgets, and adds a DMI tab when diagnostic or transceiver data is present.
 * updateUIValues copies model values into the main tab and shows or hides controls by port mode,
 * and updateMOValues writes the edited values back to the same cached objects. A tab-will-change
 * listener offers to save edits on the tab being left, moves model listeners to the new tab and
 * refreshes it, while onEvent reacts to attribute changes on the event thread. Every per-tab
 * dispatch relies on the tab order main, advanced, counters, OAM only for loc_rmt 1, then DMI
 * last.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail3;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortSummary;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSystemInfo;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 *
 * Port UI for FE/GbE SFBRM100 interface
 */

public class PortSfbrm100UI extends SAPortAbstractUI implements DetailUI {
    private static final Log log = LogFactory.getLog(PortSfbrm100UI.class);

    /**
     * Names of the two cards in autoNegoCardPanel. switchAutoNegoCard shows the auto card while
     * auto-negotiation is enabled and the forced card while it is disabled.
     */
    private static final String CARD_AUTO_DUPL_SPEED = "CARD_AUTO_DUPL_SPEED";
    private static final String CARD_FORCE_DUPL_SPEED = "CARD_FORCE_DUPL_SPEED";

    /**
     * Read-only status widgets for the first row. The labels keep their not-available text until
     * updateUIValues finds the card, summary and detail objects.
     */
    private JTextField _connText;
    private JLabel _link;
    private JLabel _speed;
    private JLabel _duplex;
    
    private JTextField _portText;
    private JPanel _speedPanel;
    /**
     * These six panels wrap the advertise toggles on the auto card, and updateUIValues hides some
     * of them according to the port mode.
     */
    private JPanel _10FullPanel;
    private JPanel _10HalfPanel;
    private JPanel _100FullPanel;
    private JPanel _100HalfPanel;
    private JPanel _1000FullPanel;
    private JPanel _1000HalfPanel;
    private JPanel _mdiPanel;
    /**
     * Shown or hidden by switchAutoNegoCard, and also hidden by port modes 4 and 5 in
     * updateUIValues.
     */
    private JPanel _pauseBox;

    //Forced portmode FX\XGE\GE NRW Field
    private BorderedPanel _AutoNego;
    /**
     * Read-only auto-negotiation text inside _AutoNego. It is filled, and the panel made visible,
     * only in the port mode 2 branch.
     */
    private JLabel lblAutoNego = new JLabel();
    
    // Port Mode Box
    private JPanel portModeSFPBox;

    private JTextField _deviceDescription;
    private FPComboBox _manageIP;
    private FPComboBox _adminDown;
    private FPComboBox _macFilter;
    private FPComboBox _oamModeStatus;
    private FPComboBox _rmtOamLoopback;
    /**
     * Offers 1000F, 100F and SGMII in that order. It is shown only when the firmware, form factor,
     * connector and detail3 checks pass, and its value is written back only after a confirmation
     * dialog.
     */
    private FPComboBox _portSFPModeCombo;
    /**
     * Remote loopback initiation panel, hidden for any loc_rmt other than 1.
     */
    private JPanel rli;
    private EnableDisablePanel _noLpbkReq = new EnableDisablePanel(
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNORE_LOOPBACK_ENABLE"), 
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNORE_LOOPBACK_DISABLE"));

    private FPComboBox _oamState;
    private FPComboBox _oamModeCtrl;
    private EnableDisablePanel _forceAutoUpgrade = new EnableDisablePanel(
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_FORCE_UPGRADE_ENABLE"), 
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_FORCE_UPGRADE_DISABLE"));

    /**
     * Its enabled or disabled selection decides which card autoNegoCardPanel shows and which link
     * values updateMOValues writes.
     */
    private EnableDisablePanel _autoNegot = new EnableDisablePanel(2, 
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_AUTONEG_ENABLE"), 
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_AUTONEG_DISABLE"));
    private JPanel _autoNegoPanel;

    /**
     * The six forced speed and duplex buttons share one ButtonGroup, so at most one is selected.
     * setSelectedForceBtn and setSelectedForce map each button to an FDuplex and FSpeed pair.
     */
    private JRadioButton _force10HDX;
    private JRadioButton _force10FDX;
    private JRadioButton _force100HDX;
    private JRadioButton _force100FDX;
    private JRadioButton _force1000HDX;
    private JRadioButton _force1000FDX;

    private FPComboBox _pauseType;
    /**
     * Advertise toggles for auto-negotiation. Each one uses the same tooltip resource for both its
     * enable and its disable state.
     */
    private EnableDisablePanel _10HDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"));
    private EnableDisablePanel _10FDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"));
    private EnableDisablePanel _100HDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"));
    private EnableDisablePanel _100FDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"));
    private EnableDisablePanel _1000HDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000HDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000HDX"));
    private EnableDisablePanel _1000FDX = new EnableDisablePanel(
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"), 
    		Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"));

    /**
     * Link partner pause and auto-negotiation ability fields. Both are read-only text set from
     * summary codes, and both are hidden along with the pause box while the forced card is shown.
     */
    private JPanel _lppiPanel;
    private JTextField _linkPPause;
    private JPanel _lpaiPanel;
    private JTextField _linkAuto;
    private EnableDisablePanel _farEndFault = new EnableDisablePanel(
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_FAREND_ENABLE"), 
    		Utils.getResourceString("GUI_SFBRM100_TOOLTIP_FAREND_DISABLE"));
    private JPanel _farEndFaultPanel;

    private FPComboBox _mdi;

    /**
     * Constructor arguments, also passed to every sub-tab so that all tabs address the same port.
     */
    private MSfbrm card;
    private int portType;
    private int loc_rmt;
    
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;
    private JPanel _linkmManagementBox;
    private JPanel autoNegoCardPanel = new JPanel();
    /**
     * True while the auto card is showing. It is set only by switchAutoNegoCard and read by
     * updateMOValues to choose between writing the advertise bits and writing the forced speed and
     * duplex pair.
     */
    private boolean isAutoDulpSpd = true;
    /**
     * Model objects resolved once in the constructor. Any of them can be null when the card info
     * or port is missing, and the refresh and save paths check the main ones before use.
     */
    private PSfbrmPort thePort;
    private PSfbrmPortSummary portSummary;
    private PSfbrmPortDetail portDetail;
    private PSfbrmPortDetail3 portDetail3;
    private PSfbrmSwEntry swEntry;
    private PSfbrmSystemInfo sysInfo;
    private PSfbrmInfo info;
    /**
     * Sub-tabs. oamUI exists only for loc_rmt 1. dmiUI stays null until updateDMI finds diagnostic
     * or transceiver data, and it goes back to null when that data disappears.
     */
    private PortSfbrm100Adv advUI;
    private PortSfbrm100CountersUI counterUI;
    private PortSfbrm100OAMUI oamUI;
    private PortSfbrm100DMIUI dmiUI;

    /**
     * For loc_rmt 1, portType is used directly as the port index; other loc_rmt values go through
     * the fixed table below.
     */
    public PortSfbrm100UI(MSfbrm card, int portType, int loc_rmt) {
        super(card);
        this.card = card;
        this.portType = portType;
        this.loc_rmt = loc_rmt;

        // A null info is only logged. The later guards in the refresh and save paths then skip all
        // model access.
        info = card.getInfo(loc_rmt);
        // When info is null, thePort is left null. For loc_rmt 3, 4 and 5, portType
        // 1..3 maps to port indexes 4..12, in steps of three per loc_rmt. Example: loc_rmt 4 with
        // portType 2 gives port 8. Any pair not listed leaves thePort null.
        if (info == null)
            thePort = null;
        else if (loc_rmt == 1)
            thePort = info.getPort(portType);
        else if (loc_rmt == 3 && portType == 1)
            thePort = info.getPort(4);
        else if (loc_rmt == 3 && portType == 2)
            thePort = info.getPort(5);
        else if (loc_rmt == 3 && portType == 3)
            thePort = info.getPort(6);
        else if (loc_rmt == 4 && portType == 1)
            thePort = info.getPort(7);
        else if (loc_rmt == 4 && portType == 2)
            thePort = info.getPort(8);
        else if (loc_rmt == 4 && portType == 3)
            thePort = info.getPort(9);
        else if (loc_rmt == 5 && portType == 1)
            thePort = info.getPort(10);
        else if (loc_rmt == 5 && portType == 2)
            thePort = info.getPort(11);
        else if (loc_rmt == 5 && portType == 3)
            thePort = info.getPort(12);

        // Only a resolved port supplies the summary and detail objects. Since thePort needs info,
        // a non-null portSummary also means swEntry and sysInfo were set.
        if (thePort != null) {
            portSummary = thePort.getSummary();
            portDetail = thePort.getDetail();
            portDetail3 = thePort.getDetail3();
        } else {
            // A missing port is only logged, so the main tab keeps its default texts.
            log.error("thePort = null: portType=" + portType + " loc_rmt="
                    + loc_rmt);
        }

        if (info != null) {
            swEntry = info.getSwEntry();
            sysInfo = info.getSystemInfo();
        } else {
            log.error("info = null: portType=" + portType + " loc_rmt="
                    + loc_rmt);
        }

        // Widgets must exist before registerEditableComponents registers them. updateDMI runs
        // last, so any DMI tab lands after every fixed tab, which the index dispatch relies on.
        initComponents();
        registerEditableComponents();
        updateUIValues();
        updateDMI();
    }

    /**
     * Builds the tab pane in a fixed order: main, advanced, counters, then OAM. updateDMI adds the
     * DMI tab later, so DMI becomes index 4 for loc_rmt 1 and index 3 otherwise.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        if (card != null) {
            advUI = new PortSfbrm100Adv(card, portType, loc_rmt);
            tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_ADVANCED"), advUI);
            counterUI = new PortSfbrm100CountersUI(card, portType, loc_rmt);
            tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"), counterUI);
            // OAM is added only for the local port, loc_rmt 1. This is what shifts the DMI tab
            // between index 3 and index 4.
            if (loc_rmt == 1) {
                oamUI = new PortSfbrm100OAMUI(card, portType, loc_rmt);
                tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_OAM"), oamUI);
            }
        }

        // Add the listener
        tabbedPane.addTabWillChangeListener(
        		new TabWillChangeListener() {
		            // Runs before the selection moves, so getSelectedIndex still names the tab
		            // being left. Its edits are offered for saving and its listeners dropped
		            // before the target tab is refreshed and starts listening.
		            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
		                checkSwitchTab(e);
		                removeMOListeners(tabbedPane.getSelectedIndex());
		                updateUIValues(e.getTargetIndex());
		                addMOListeners(e.getTargetIndex());
		            }
       		}
        );

        // Registers listeners for whichever tab is selected right after the tabs were added,
        // before any values are loaded.
        addMOListeners();
    }

    /**
     * Asks whether to save edits on the current tab and saves only on a Yes answer. On any other
     * answer the edits stay unsaved in that tab's widgets.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        int selectedIdx = tabbedPane.getSelectedIndex();

        switch (selectedIdx) {
        case 0:
            // Main tab edits are tracked by the inherited uiChanged flag, while each sub-tab
            // reports its own state.
            if (uiChanged) {
                int result = UIUtils.showUIChangedMsg();
                if (result == JOptionPane.YES_OPTION) {
                    save();
                }
            }
            break;

        case 1:
            if (advUI.isUiChanged()) {
                int result = UIUtils.showUIChangedMsg();
                if (result == JOptionPane.YES_OPTION) {
                    advUI.save();
                }
            }
            break;
        case 2:
            if (counterUI.isUiChanged()) {
                int result = UIUtils.showUIChangedMsg();
                if (result == JOptionPane.YES_OPTION) {
                    counterUI.save();
                }
            }
            break;
        case 3:
            // the OAM tab only exists for the local port, otherwise tab 3 is DMI
            if (oamUI != null) {
                if (oamUI.isUiChanged()) {
                    int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.YES_OPTION) {
                        oamUI.save();
                    }
                }
            } else if (dmiUI.isUiChanged()) {
                int result = UIUtils.showUIChangedMsg();
                if (result == JOptionPane.YES_OPTION) {
                    dmiUI.save();
                }
            }
            break;
        // Index 4 exists only when the OAM tab does, so in that case the DMI tab is the fifth tab.
        case 4:
            if (dmiUI.isUiChanged()) {
                int result = UIUtils.showUIChangedMsg();
                if (result == JOptionPane.YES_OPTION) {
                    dmiUI.save();
                }
            }
            break;
        }

    }

    /**
     * Stacks three fixed-height rows and the button row vertically: status, then port settings
     * with loopback, SFP mode and OAM, then link management.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // ============= Grid 1 - Connector, Link, Speed, Duplex, Port mode =========
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Connector type
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_CONNECTOR"));
        // Filled from the summary's connector type, and left as created when that type is null.
        _connText = AppUtils.createConnectorDescrField();
        _connText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_connText);
        pan1.add(fiberConnPanel);

        // Link
        JPanel linkPanel = new GroupBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        _link = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
        linkPanel.add(_link);
        pan1.add(linkPanel);

        // Link speed
        _speedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_LINK_SPEED"));
        _speed = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
        _speedPanel.add(_speed);
        pan1.add(_speedPanel);

        // Duplex
        JPanel dupxPanel = new GroupBox(
        		Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX"));
        _duplex = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
        dupxPanel.add(_duplex);
        pan1.add(dupxPanel);

        //Forced portmode FX\XGE\GE NRW Field
        _AutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
        _AutoNego.add(lblAutoNego);
        pan1.add(_AutoNego);
        //default invisible
        _AutoNego.setVisible(false);

        // port mode
        JPanel portModeBox = new GroupBox(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE"));
        // Shows the port mode name that updateUIValues picks from the detail's mode type.
        _portText = Utils.createNonEditJTextField(11);
        portModeBox.add(_portText);
        pan1.add(portModeBox);

        //============= Grid 2 - Management, Manage IP, Admini Down, Filtering ==========
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel managementBox = new GroupBox(
        		Utils.getResourceString("GUI_SFBRM100_PORT_SETTINGS"));
        pan2.add(managementBox);

        // pan2a stacks the device description, the row of management combos, and the loopback and
        // OAM row inside the settings box.
        JPanel pan2a = new JPanel();
        pan2a.setLayout(new BoxLayout(pan2a, BoxLayout.Y_AXIS));
        managementBox.add(pan2a);
        
        		JPanel pan21 = new JPanel();
        	    pan2a.add(pan21);

        		// Device description
			        JPanel deviceBox = new GroupBox(
			        		Utils.getResourceString("GUI_SFBRM100_DEVICE_DESCR"));
			        _deviceDescription = Utils.createNonEditJTextField(45);
			        deviceBox.add(_deviceDescription);
			        pan21.add(deviceBox);

        // manegment IP
        JPanel pan22 = new JPanel();
        pan22.setLayout(new FlowLayout(FlowLayout.LEFT));
	        JPanel manIPPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP"));
	        _manageIP = new FPComboBox();
	        // The item order fixes which stored value each entry stands for. updateUIValues
	        // accepts 1 and 2 for these two-item combos and falls back to 1 for anything else.
	        _manageIP.addItem(Utils.getResourceString("GUI_SFBRM100_PASS"));
	        _manageIP.addItem(Utils.getResourceString("GUI_SFBRM100_FAIL"));
	        _manageIP.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _manageIP.setBackground(Color.white);
	        manIPPanel.add(_manageIP);
	        pan22.add(manIPPanel);

	        JPanel adminPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_ADMIN_STATE"));
	        _adminDown = new FPComboBox();
	        _adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
	        _adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
	        _adminDown.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _adminDown.setBackground(Color.white);
	        adminPanel.add(_adminDown);
	        pan22.add(adminPanel);

	        JPanel filteringPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_MAC_FILTER"));
	        _macFilter = new FPComboBox();
	        _macFilter.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	        _macFilter.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	        _macFilter.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _macFilter.setBackground(Color.white);
	        filteringPanel.add(_macFilter);
	        pan22.add(filteringPanel);
	        
	        JPanel oamStatusPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_MODE_STATUS"));
	        _oamModeStatus = new FPComboBox();
	        _oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
	        _oamModeStatus.addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
	        _oamModeStatus.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _oamModeStatus.setBackground(Color.white);
	        oamStatusPanel.add(_oamModeStatus);
	        pan22.add(oamStatusPanel);
	        pan2a.add(pan22);

        // Loopback management
        JPanel pan23 = new JPanel();
        pan23.setLayout(new FlowLayout(FlowLayout.LEFT));

	        JPanel loopbackPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LOOPBACK_MANG"));
	        pan23.add(loopbackPanel);
	        
	        		JPanel pan231 = new JPanel();	        		
	    	        pan231.setLayout(new BoxLayout(pan231, BoxLayout.Y_AXIS));
	    	        // pan23 joins the settings stack here, before its loopback, SFP mode and OAM
	    	        // contents are built and added to it.
	    	        pan2a.add(pan23);	        		    
	    	        
	    	        		rli = new BorderedPanel(Utils.getResourceString("GUI_CFBRM105_LABEL_REMLPI"));
	    	        		_rmtOamLoopback = new FPComboBox();
	    	        		// The three items match the 1 to 3 range that updateUIValues accepts
	    	        		// for the remote loopback value.
	    	        		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_SFBRM100_LOOPBACK"));
	    	        		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_SFBRM100_ALT_LOOPBACK"));
	    	        		_rmtOamLoopback.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
	    	        		_rmtOamLoopback.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	    	        		_rmtOamLoopback.setBackground(Color.white);
	    	        		rli.add(_rmtOamLoopback);
	    	        		pan231.add(rli);
	    	        	loopbackPanel.add(pan231);
	    	        	
	    	        		JPanel rlr = new BorderedPanel(
	    	        				Utils.getResourceString("GUI_SFBRM100_IGNORE_LOOPBACK"));
	    	        		rlr.add(_noLpbkReq);
	    	        		pan231.add(rlr);

	   	        	// SFP port mode
	    	        portModeSFPBox = new GroupBox(
	    	        		Utils.getResourceString("GUI_CFBRM105_SFP_PMODE"));
	    	        _portSFPModeCombo = new FPComboBox();
	    	        portModeSFPBox.add(_portSFPModeCombo);
	    	        _portSFPModeCombo.setToolTipText(Utils.getResourceString("GUI_CFBRM105_SFP_TYPE"));
	    	        _portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
	    	        _portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));
	    	        _portSFPModeCombo.addItem(Utils.getResourceString("GUI_CFBRM105_SFP_SGMII"));
	    	        _portSFPModeCombo.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	    	        _portSFPModeCombo.setBackground(Color.white);
	 	        pan23.add(portModeSFPBox);

	 	        // OAM management
	 	        JPanel oamManPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_MANG"));
	 	        pan23.add(oamManPanel);
	 	        
			        JPanel pan232 = new JPanel();
			        // A 2 by 2 grid holding OAM state, OAM mode control and force auto upgrade,
			        // with one cell left empty.
			        pan232.setLayout(new GridLayout(2, 2));
					        JPanel oamStatePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_STATE"));
					        _oamState = new FPComboBox();
					        _oamState.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
					        _oamState.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
					        _oamState.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
					        _oamState.setBackground(Color.white);
					        oamStatePanel.add(_oamState);
					        pan232.add(oamStatePanel);

					        JPanel oamModePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_MODE_CTRL"));
					        _oamModeCtrl = new FPComboBox();
					        _oamModeCtrl.addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
					        _oamModeCtrl.addItem(Utils.getResourceString("GUI_COMMON_MANUAL"));
					        _oamModeCtrl.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
					        _oamModeCtrl.setBackground(Color.white);
					        oamModePanel.add(_oamModeCtrl);
					        pan232.add(oamModePanel);

					        JPanel fau = new BorderedPanel(
					        		Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE"));
					        fau.add(_forceAutoUpgrade);
					        pan232.add(fau);
					oamManPanel.add(pan232);		        


        // =============== Grid 3 - Link Management ===============
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The whole link management box is hidden for port mode 2.
        _linkmManagementBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LINK_MANG"));
        _linkmManagementBox.setLayout(new BoxLayout(_linkmManagementBox, BoxLayout.Y_AXIS));

        pan3.add(_linkmManagementBox);

        // Auto-Negotaion
        _autoNegoPanel = new GroupBox(
        		Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
        _autoNegoPanel.setLayout(new BoxLayout(_autoNegoPanel, BoxLayout.Y_AXIS));
        _linkmManagementBox.add(_autoNegoPanel);

        JPanel pan31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        		// Enable/disable autoNegotiationn
		        JPanel autoNegoBtn = new BorderedPanel(
		        		Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
		        autoNegoBtn.add(_autoNegot);
		        pan31.add(autoNegoBtn);

		        // Force Duplex and Speed
		        JPanel forceDuplSpeedPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		        // Two rows with a computed column count, so the six buttons fill three columns. By
		        // add order, the full duplex buttons take the first row and the half duplex
		        // buttons the second.
		        forceDuplSpeedPanel.setLayout(new GridLayout(2, 0, 0, 0));
			        ButtonGroup btnGrp = new ButtonGroup();
			        _force10HDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));
			        btnGrp.add(_force10HDX);
			        _force10FDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
			        btnGrp.add(_force10FDX);
			        _force100HDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));
			        btnGrp.add(_force100HDX);
			        _force100FDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
			        btnGrp.add(_force100FDX);
			        _force1000HDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_1000M_HDX"));
			        btnGrp.add(_force1000HDX);
			        _force1000FDX = new JRadioButton(
			        		Utils.getResourceString("GUI_COMMON_LABEL_FORCE_1000M_FDX"));
			        btnGrp.add(_force1000FDX);
			        forceDuplSpeedPanel.add(_force10FDX);
			        forceDuplSpeedPanel.add(_force100FDX);
			        forceDuplSpeedPanel.add(_force1000FDX);
			        forceDuplSpeedPanel.add(_force10HDX);
			        forceDuplSpeedPanel.add(_force100HDX);
			        forceDuplSpeedPanel.add(_force1000HDX);
		        // end forceDublSpeedBox
		        
		        // Auto Duplx and Speed
		        JPanel autoDuplSpeedPanel = new JPanel(new GridLayout(2, 0, 0, 0));
			        _10HalfPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_10HDX"));
			        _10HalfPanel.add(_10HDX);
			        autoDuplSpeedPanel.add(_10HalfPanel);
	
			        _100HalfPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_100HDX"));
			        _100HalfPanel.add(_100HDX);
			        autoDuplSpeedPanel.add(_100HalfPanel);
	
			        _1000HalfPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_1000HDX"));
			        _1000HalfPanel.add(_1000HDX);
			        autoDuplSpeedPanel.add(_1000HalfPanel);
	
			        _10FullPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_10FDX"));
			        _10FullPanel.add(_10FDX);
			        autoDuplSpeedPanel.add(_10FullPanel);
	
			        _100FullPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_100FDX"));
			        _100FullPanel.add(_100FDX);
			        autoDuplSpeedPanel.add(_100FullPanel);
	
			        _1000FullPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_1000FDX"));
			        _1000FullPanel.add(_1000FDX);
			        autoDuplSpeedPanel.add(_1000FullPanel);
		        // End autoDuplexSpeedBox
		        
	    // CardLayout for Duplex and Speed
		autoNegoCardPanel.setLayout(new CardLayout());
		autoNegoCardPanel.add(autoDuplSpeedPanel, CARD_AUTO_DUPL_SPEED);
		autoNegoCardPanel.add(forceDuplSpeedPanel, CARD_FORCE_DUPL_SPEED);
        pan31.add(autoNegoCardPanel);

        // layout PAUSE, AUTONEGO, FEFI
        _autoNegoPanel.add(pan31);
        
        JPanel pan32 = Utils.createFixedHeightJPanel();
        pan32.setLayout(new FlowLayout(FlowLayout.LEFT));
	        // Pause
	        _pauseBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PAUSE_TYPE"));
	        _pauseType = new FPComboBox();
	        // Four items, while updateUIValues accepts pause values 1 to 5 and uses 4 as its
	        // fallback.
	        _pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_NO_PAUSE"));
	        _pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_SYM_PAUSE"));
	        _pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_ASYM_PAUSE_LP"));
	        _pauseType.addItem(Utils.getResourceString("GUI_SFBRM100_AYSM_PAUSE_CON"));
	        _pauseType.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _pauseType.setBackground(Color.white);
	        _pauseBox.add(_pauseType);
	        pan32.add(_pauseBox);
	
	        // Link Parner ability
	        _lppiPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LPPI"));
	        // Read-only text fields set from summary codes in updateUIValues. Unknown codes show
	        // not-available or not-capable text.
	        _linkPPause = Utils.createNonEditJTextField(18);
	        _lppiPanel.add(_linkPPause);
	        pan32.add(_lppiPanel);
	
	        _lpaiPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LPAI"));
	        _linkAuto = Utils.createNonEditJTextField(22);
	        _linkAuto.setToolTipText(Utils.getResourceString("GUI_SFBRM100_LINK_AUTO_TOOLTIP"));
	        _lpaiPanel.add(_linkAuto);
	        pan32.add(_lpaiPanel);
	
	        // Far End Fault
	        _farEndFaultPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT"));
	        _farEndFaultPanel.add(_farEndFault);
	        pan32.add(_farEndFaultPanel);
        _autoNegoPanel.add(pan32);

        // =============== Pair Management
        JPanel pan33 = Utils.createFixedHeightJPanel();
        pan33.setLayout(new FlowLayout(FlowLayout.LEFT));
	        _mdiPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS"));
	        _mdi = new FPComboBox();
	        // Three MDI choices. The panel is hidden for modes 4 and 5, and its value is not
	        // written for modes 2 and 4.
	        _mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_MDI"));
	        _mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_MDIX"));
	        _mdi.addItem(Utils.getResourceString("GUI_COMMON_BTN_AUTO"));
	        _mdi.setAlignmentX(FPComboBox.LEFT_ALIGNMENT);
	        _mdi.setBackground(Color.white);
	        _mdiPanel.add(_mdi);
	        pan33.add(_mdiPanel);
        _linkmManagementBox.add(pan33);

        mainPanel.add(pan1);
        mainPanel.add(pan2);
        mainPanel.add(pan3);

        // buttonPanel and the refresh, save and help buttons are inherited fields. This row goes
        // last, under the three content rows.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Reports unsaved edits of the selected tab only. Any index without a case gives false.
     */
    public boolean isChanged() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
        case 0:
            return uiChanged;
        case 1:
            return advUI.isUiChanged();
        case 2:
            return counterUI.isUiChanged();
        case 3:
            // the OAM tab only exists for the local port, otherwise tab 3 is DMI
            if (oamUI != null) {
                return oamUI.isUiChanged();
            } else {
                return dmiUI.isUiChanged();
            }
        case 4:
            return dmiUI.isUiChanged();
        }

        return false;

    }

    /**
     * Saves only the selected tab, dispatched the same way as isChanged. Other tabs keep their
     * unsaved edits.
     */
    public void saveAll() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
        case 0:
            save();
            break;
        case 1:
            advUI.save();
            break;
        case 2:
            counterUI.save();
            break;
        case 3:
            // the OAM tab only exists for the local port, otherwise tab 3 is DMI
            if (oamUI != null) {
                oamUI.save();
            } else {
                dmiUI.save();
            }
            break;
        case 4:
            dmiUI.save();
            break;
        }
    }

    /**
     * Refreshes only the tab that is currently selected.
     */
    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    /**
     * With loc_rmt 2, index 3 reaches the DMI tab through the oamUI null branch. With loc_rmt 1,
     * the same index refreshes OAM, and DMI is index 4.
     */
    public void updateUIValues(int index) {
        switch (index) {
        case 0:
            updateUIValues();
            break;
        case 1:
            advUI.updateUIValues();
            break;
        case 2:
            counterUI.updateUIValues();
            break;
        case 3:
            // the OAM tab only exists for the local port, otherwise tab 3 is DMI
            if (oamUI != null) {
                oamUI.updateUIValues();
            } else {
                dmiUI.updateUIValues();
            }
            break;
        case 4:
            dmiUI.updateUIValues();
            break;
        }
    }

    /**
     * Fills the main tab from the cached model objects. When card, portSummary or portDetail is
     * null every widget keeps its current value, yet uiChanged is still cleared at the end.
     */
    public void updateUIValues() {
        if (card != null && portSummary != null && portDetail != null) {
        	// DeviceDecription
            _deviceDescription.setText(card.getSysDescr().trim());
            
            // Connector Name
            if (portSummary.getConnType() != null)
                _connText.setText(CpsConnector.getConnectorDescr(portSummary
                        .getConnType().intValue()));

            // Link
            if (portSummary.getLinkState().intValue() == 1)
                _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
            else
                _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));

            // Speed
            switch (portSummary.getSpeed()) {
            // Speed codes 1, 2 and 3 show 10, 100 and 1000 Mbps. Any other code reads as
            // negotiating.
            case 1:
                _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
                break;
            case 2:
                _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
                break;
            case 3:
                _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"));
                break;
            default:
                _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
                break;
            }

            // Duplex
            switch (portSummary.getDuplex()) {
            // Duplex code 1 shows full and 2 shows half. Anything else reads as negotiating.
            case 1:
                _duplex.setText(Utils.getResourceString("DEVICE_SUM_COMMON_FDX"));
                break;
            case 2:
                _duplex.setText(Utils.getResourceString("DEVICE_SUM_COMMON_HDX"));
                break;
            default:
                _duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
                break;
            }

            // MDI/MDIX
            _mdi.setSelectedValue(portSummary.getAutocross());

            // Each management value is checked against its combo's item count. An out-of-range
            // value, for example 0 or 3 here, is logged and the combo falls back to value 1.
            int value = portDetail.getIPTrafficAccess();
            if (value > 0 && value < 3)
                _manageIP.setSelectedValue(value);
            else {
                log.error("Manage IP bad value = " + value);
                _manageIP.setSelectedValue(1);
            }

            value = portDetail.getAdminState();
            if (value > 0 && value < 3)
                _adminDown.setSelectedValue(value);
            else {
                log.error("Admin Down bad value = " + value);
                _adminDown.setSelectedValue(1);
            }

            value = portSummary.getLock();
            if (value > 0 && value < 3)
                _macFilter.setSelectedValue(value);
            else {
                log.error("MAC Filter bad value = " + value);
                _macFilter.setSelectedValue(1);
            }

            // Loaded before switchOAMModeStatus, which enables or disables this combo from the
            // summary's OAM mode control rather than from the widget.
            _oamModeStatus.setSelectedValue(portDetail.getOAMMode());
            switchOAMModeStatus();            

            // Three items, so values 1 to 3 pass. A stored 4, for example, is logged and value 1
            // is selected.
            value = portSummary.getRmtLoopback();
            if (value > 0 && value < 4)
                _rmtOamLoopback.setSelectedValue(value);
            else {
                log.error("Remote Loopback bad value = " + value);
                _rmtOamLoopback.setSelectedValue(1);
            }
            // Remote loopback initiation is shown only for the local port
            if (loc_rmt != 1)
                rli.setVisible(false);

            // Takes the summary's ignore-loopback value directly, with no range check.
            _noLpbkReq.setValue(portSummary.getIgnoreLoopback());
            
            // formFactor is read fresh from the card info, while the firmware revision comes from
            // the cached sysInfo. Both feed the SFP mode check, and formFactor also picks the mode
            // 2 label.
            int formFactor = 
            		card.getInfo(loc_rmt).getSystemInfo().getFormFactorPort();
            char[] cFRevArray = sysInfo.getFirmwareRevision().toCharArray();
        	// The SFP box hides when any one check fails; the same test is mirrored in
        	// updateMOValues. A revision starting with 'K', form factor 8, connector 40 and a
        	// detail3 object shows it. A revision starting with any digit other than '8' compares
        	// below 'J' and hides it.
        	if ( ((cFRevArray[0] <= 'J') && (cFRevArray[0] != '8')) || 
        		 ((formFactor != 7) && (formFactor != 8) && (formFactor != 9)) || 
        		 (portSummary.getConnType().intValue() != 40) || (portDetail3 == null) ) {
        		portModeSFPBox.setVisible(false);
        	}
        	else {
        		// The stored SFP mode is 1-based like the combo's value. Stored value 1 selects
        		// index 0, the first item.
        		_portSFPModeCombo.setSelectedValue(
    					portDetail3.getPortTripleSpeedSFPMode().intValue());
        	}

        	// Same range check as the management combos. The OAM mode control fallback below sets
        	// index 1 directly instead of value 1.
        	value = portSummary.getOAMState();
            if (value > 0 && value < 3)
                _oamState.setSelectedValue(value);
            else {
                log.error("OAM State bad value = " + value);
                _oamState.setSelectedValue(1);
            }

            value = portSummary.getOAMModeCtrl();
            if (value > 0 && value < 3)
                _oamModeCtrl.setSelectedValue(value);
            else {
                log.error("OAM Mode Ctrl bad value = " + value);
                _oamModeCtrl.setSelectedIndex(1);
            }

            _forceAutoUpgrade.setValue(portDetail.getForceAutoUpgrade());

            // port advertising pause
            value = portSummary.getAdvPause();
            // Pause values 1 to 5 pass. Any other value is logged and value 4 is selected.
            if (value > 0 && value < 6)
                _pauseType.setSelectedValue(value);
            else {
                log.error("Pause Advertising bad value = " + value);
                _pauseType.setSelectedValue(4);
            }

            // autonegotiation along with duplex and speed
            _autoNegot.setValue(portSummary.getAutoneg());
            // When enabled, the advertise toggles take the summary's values and the forced 10 half
            // button is preselected, so the group has a choice if the user later switches to
            // forced mode. Otherwise the stored forced pair is selected and all six toggles are
            // set to 1.
            if (_autoNegot.isEnableSelected()) { // auto negotionation values
                _10HDX.setValue(portSummary.getAdv10HDX());
                _10FDX.setValue(portSummary.getAdv10FDX());
                _100HDX.setValue(portSummary.getAdv100HDX());
                _100FDX.setValue(portSummary.getAdv100FDX());
                _1000HDX.setValue(portSummary.getAdv1000HDX());
                _1000FDX.setValue(portSummary.getAdv1000FDX());
                _force10HDX.setSelected(true);
            } else { // force duplex and speed values
                setSelectedForceBtn();
                _10HDX.setValue(1);
                _10FDX.setValue(1);
                _100HDX.setValue(1);
                _100FDX.setValue(1);
                _1000HDX.setValue(1);
                _1000FDX.setValue(1);
            }

            // Link partner pause
            int pause = portSummary.getLpPauseAbility();
            // Codes 1 to 4 reuse the pause combo's texts in the same order. Any other code shows
            // not-available.
            switch (pause) {
            case 1:
                _linkPPause
                .setText(Utils.getResourceString("GUI_SFBRM100_NO_PAUSE"));
                break;
            case 2:
                _linkPPause
                .setText(Utils.getResourceString("GUI_SFBRM100_SYM_PAUSE"));
                break;
            case 3:
                _linkPPause
                .setText(Utils.getResourceString("GUI_SFBRM100_ASYM_PAUSE_LP"));
                break;
            case 4:
                _linkPPause
                .setText(Utils.getResourceString("GUI_SFBRM100_AYSM_PAUSE_CON"));
                break;
            default:
                _linkPPause
                .setText(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
                break;
            }

            // Link Partner ability
            pause = portSummary.getLpAutonegAbility();
            // Codes 1 to 12 each pick one text. Any other code shows not-capable.
            switch (pause) {
            case 1:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_A_A"));
                break;
            case 2:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_1000_A"));
                break;
            case 3:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_100_A"));
                break;
            case 4:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_10_A"));
                break;
            case 5:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_A_F"));
                break;
            case 6:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_A_H"));
                break;
            case 7:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_1000_F"));
                break;
            case 8:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_1000_H"));
                break;
            case 9:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_100_F"));
                break;
            case 10:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_100_H"));
                break;
            case 11:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_10_F"));
                break;
            case 12:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_10_H"));
                break;
            default:
                _linkAuto
                .setText(Utils.getResourceString("GUI_SFBRM100_NOT_CAP"));
                break;
            }

            // Far End Fault
            _farEndFault.setValue(portSummary.getFEFI());
            
            // portMode is to switchAutoNego
            int portMode = portDetail.getModeType();
            // Mode 2 hides the whole link management box and shows the read-only auto-negotiation
            // field instead. formFactor 4 selects the other 1000F label resource.
            if (portMode == 2) {	 // FX port
            	if (formFactor == 4)
            		_portText.setText(Utils.getResourceString("GUI_CGFEB105_LABEL_1000F"));
            	else 
            		_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000F"));
        		_linkmManagementBox.setVisible(false);
	            _10HalfPanel.setVisible(false);
	            _10FullPanel.setVisible(false);
	            _100HalfPanel.setVisible(false);
	            _100FullPanel.setVisible(false);
	            _1000HalfPanel.setVisible(false);
	            _1000FullPanel.setEnabled(false);
	            _farEndFaultPanel.setVisible(false);
                // forced port mode: show auto-negotiation as a read-only field
                lblAutoNego.setText(Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"));
                _AutoNego.setVisible(true);
            }
            else if (portMode == 1) {	// TX port
	            // Mode 1 keeps most controls but drops the 1000 half duplex options and far end
	            // fault.
	            _portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_1000T"));
	            _farEndFaultPanel.setVisible(false);
	            _1000HalfPanel.setVisible(false);
	            _force1000HDX.setVisible(false);
	            _force1000FDX.setVisible(false);
            }
            else if (portMode == 4) {	// 100 Base-FX
            	// Mode 4 locks the auto-negotiation toggle and leaves only the two forced 100
            	// buttons. If the toggle's value is enabled, switchAutoNegoCard below shows the
            	// pause box again.
            	_portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_100F"));
            	_autoNegot.setEnabledAll(false);
            	_force10HDX.setVisible(false);
                _force100HDX.setEnabled(true);
                _force1000HDX.setVisible(false);
                _force10FDX.setVisible(false);
                _force100FDX.setEnabled(true);
                _force1000FDX.setVisible(false);
                _pauseBox.setVisible(false);
                _mdiPanel.setVisible(false);
            }
            else if (portMode == 5) {	// SGMII port
            	// Mode 5 locks the toggle and hides every advertise, forced 10 and 100, pause,
            	// link partner, far end fault and MDI control, leaving only the forced 1000
            	// buttons.
            	_portText.setText(Utils.getResourceString("GUI_CFBRM105_SFP_SGMII"));
            	_autoNegot.setVisible(true);
            	_autoNegot.setEnabledAll(false);
            	_force10HDX.setVisible(false);
                _force100HDX.setVisible(false);
                _force10FDX.setVisible(false);
                _force100FDX.setVisible(false);
                _10HalfPanel.setVisible(false);
                _10FullPanel.setVisible(false);
                _100HalfPanel.setVisible(false);
                _100FullPanel.setVisible(false);
                _1000HalfPanel.setVisible(false);
                _1000FullPanel.setVisible(false);
                _farEndFaultPanel.setVisible(false);
                _pauseBox.setVisible(false);
                _lppiPanel.setVisible(false);
                _lpaiPanel.setVisible(false);
                _mdiPanel.setVisible(false);
            }
            else  {
	            // Any other mode is labelled 10T and loses all 1000 options and far end fault.
	            _portText.setText(Utils.getResourceString("GUI_CFBRM105_LABEL_10T"));
	            _force1000HDX.setVisible(false);
	            _force1000FDX.setVisible(false);
	            _1000HalfPanel.setVisible(false);
	            _1000FullPanel.setVisible(false);
	            _farEndFaultPanel.setVisible(false);
            }
            // Runs after the mode branches, so its pause and link partner visibility wins over
            // theirs. Apart from what switchAutoNegoCard sets, nothing in this class shows again a
            // control that a mode branch has hidden.
            switchAutoNegoCard(portMode);
        }
        // Cleared after filling, so a refreshed view counts as unmodified.
        uiChanged = false;
    }

    /**
     * Adds, updates or removes the DMI tab based on the port's DMI object. Nothing changes when
     * the port or its DMI object is null.
     */
    private void updateDMI() {
    	if (thePort != null && thePort.getDmi() != null) {
            // digital diagnostics are present unless rxPwrAlarm is missing or 2
            boolean isDMI, isXcvr;
            Integer rxPwrAlarm = thePort.getDmi().getRxPowerAlarm();
            if (rxPwrAlarm == null || rxPwrAlarm.intValue() == 2){
            	isDMI = false;
            }
            else {
            	isDMI = true;
            }

            // transceiver details are present unless bitRate is missing or 0
            Integer bitRate = thePort.getDmi().getBitRate();
            if ( (bitRate == null) || (bitRate.intValue() == 0) ){
            	isXcvr = false;
            }
            else {
            	isXcvr = true;
            }
            
            // Example: rxPwrAlarm 1 with bitRate 0 gives isDMI true and isXcvr false, so the tab
            // is created or updated with (false, true). rxPwrAlarm 2 with bitRate 0 removes an
            // existing tab.
            if (isDMI || isXcvr) {
                if (dmiUI != null) {
                	dmiUI.updateStatus(isXcvr, isDMI);
                }
                else {
                    dmiUI = new PortSfbrm100DMIUI(card, portType, loc_rmt, isXcvr,
                            isDMI);
                    // Appended as the last tab, which lets the removal below take the last index.
                    tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
                }
            } else {
                if (dmiUI != null) { // remove dmi tab
                    // Removal assumes the DMI tab is last. dmiUI is set to null so that a later
                    // update recreates the tab.
                    tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
                    dmiUI = null;
                }
            }
    	}
    }

    /**
     * FDuplex 1 is full and 2 is half, and FSpeed 1 to 3 means 10, 100 and 1000. For example,
     * FDuplex 1 with FSpeed 2 selects the forced 100 full button. A pair with no match leaves the
     * current selection as it is.
     */
    private void setSelectedForceBtn() {
        if (portSummary.getFDuplex().intValue() == 2
                && portSummary.getFSpeed().intValue() == 1)
            _force10HDX.setSelected(true);
        else if (portSummary.getFDuplex().intValue() == 1
                && portSummary.getFSpeed().intValue() == 1)
            _force10FDX.setSelected(true);
        else if (portSummary.getFDuplex().intValue() == 2
                && portSummary.getFSpeed().intValue() == 2)
            _force100HDX.setSelected(true);
        else if (portSummary.getFDuplex().intValue() == 1
                && portSummary.getFSpeed().intValue() == 2)
            _force100FDX.setSelected(true);
        else if (portSummary.getFDuplex().intValue() == 2
                && portSummary.getFSpeed().intValue() == 3)
            _force1000HDX.setSelected(true);
        else if (portSummary.getFDuplex().intValue() == 1
                && portSummary.getFSpeed().intValue() == 3)
            _force1000FDX.setSelected(true);
    }

    /**
     * Only registered controls mark the view as changed. The force radio buttons are not
     * registered.
     */
    private void registerEditableComponents() {
    	/* Port Settings */
        registerEditableComponent(_manageIP);
        registerEditableComponent(_adminDown);
        registerEditableComponent(_macFilter);
        registerEditableComponent(_oamModeStatus);
        
        /* Loopback Management*/
        registerEditableComponent(_rmtOamLoopback);
        registerEditableComponent(_noLpbkReq);
        
        /* OAM Management*/
        registerEditableComponent(_oamState);
        registerEditableComponent(_oamModeCtrl);
        registerEditableComponent(_forceAutoUpgrade);
        
        /* Link Management*/
        registerEditableComponent(_pauseType);
        registerEditableComponent(_autoNegot);
        registerEditableComponent(_10HDX);
        registerEditableComponent(_10FDX);
        registerEditableComponent(_100HDX);
        registerEditableComponent(_100FDX);
        registerEditableComponent(_1000HDX);
        registerEditableComponent(_1000FDX);
        registerEditableComponent(_farEndFault);
        
        /* Txrx pair*/
        registerEditableComponent(_mdi);
        
        // SFP port mode
        registerEditableComponent(_portSFPModeCombo);
    }

    /**
     * Copies main tab widgets into the cached model objects. Everything is skipped when card,
     * portSummary, portDetail or swEntry is null, though uiChanged is cleared either way.
     */
    public void updateMOValues() {
        if (card != null && portSummary != null && portDetail != null && swEntry != null) {
            portDetail.setIPTrafficAccess(_manageIP.getSelectedValue());
            portDetail.setAdminState(_adminDown.getSelectedValue());
            portSummary.setLock(_macFilter.getSelectedValue());

            // The mode comes from the model, not a widget, so the mode-dependent writes below
            // follow the stored mode.
            int portMode = portDetail.getModeType();

            portDetail.setOAMMode(_oamModeStatus.getSelectedValue());
            portSummary.setRmtLoopback(_rmtOamLoopback.getSelectedValue());
            portSummary.setIgnoreLoopback(_noLpbkReq.getValue());

            portSummary.setOAMState(_oamState.getSelectedValue());
            portSummary.setOAMModeCtrl(_oamModeCtrl.getSelectedValue());
            portDetail.setForceAutoUpgrade(_forceAutoUpgrade.getValue());

            char[] cFRevArray = sysInfo.getFirmwareRevision().toCharArray();
        	int formFactor = 
        			card.getInfo(loc_rmt).getSystemInfo().getFormFactorPort();
        	// Mirrors the visibility test in updateUIValues and also requires the combo to differ
        	// from the stored mode. A No answer leaves the model unchanged, while the combo keeps
        	// the user's choice until the next refresh.
        	if ( ((cFRevArray[0] > 'J') || (cFRevArray[0] == '8')) && 
        		 ((formFactor == 7) || (formFactor == 8) || (formFactor == 9)) && 
        		 (portSummary.getConnType().intValue() == 40) && (portDetail3 != null) && 
        		 (portDetail3.getPortTripleSpeedSFPMode().intValue() != 
        		  _portSFPModeCombo.getSelectedValue()) ) {
        		int choice = JOptionPane.showConfirmDialog(
        				SwingUtilities.getWindowAncestor(this), 
        				Utils.getResourceString("GUI_CFBRM105_LABEL_PORT_MODE_DIALOG"), 
        				Utils.getResourceString("GUI_CFBRM105_SFP_PMODE"), 
        				JOptionPane.YES_NO_OPTION);
        		if (choice == JOptionPane.YES_OPTION) {
        			// The combo's 1-based value is the stored mode, so index 2 is written as 3.
        			portDetail3.setPortTripleSpeedSFPMode(
        					_portSFPModeCombo.getSelectedValue());
        		}
        	}

        	// port Mode 2 (FX) and 4 (100BaseFX) don't have pause
            if (portMode != 2 && portMode != 4) { 
                portSummary.setAdvPause(_pauseType.getSelectedValue());
            }

            // Mode 4 keeps its stored auto-negotiation value, since its toggle is locked.
            if (portMode != 4) {
                portSummary.setAutoneg(_autoNegot.getValue());
            }
            // set Selected force Button
            if (_autoNegot.isDisableSelected() && !isAutoDulpSpd) {
                // isAutoDulpSpd still reflects the card chosen at the last refresh or save,
                // because switchAutoNegoCard runs only after these writes. For example, toggling
                // from enabled to disabled and saving once writes the new autoneg value but not
                // the forced pair, because the flag is still true.
                setSelectedForce();
            }
            
            // only set conditionally
            if (portMode != 2 && portMode != 4 
            		&& _autoNegot.isEnableSelected()
                    && isAutoDulpSpd) {
                // The 10, 100 and 1000 advertise bits are written.
                portSummary.setAdv10HDX(_10HDX.getValue());
                portSummary.setAdv10FDX(_10FDX.getValue());
                portSummary.setAdv100HDX(_100HDX.getValue());
                portSummary.setAdv100FDX(_100FDX.getValue());
                portSummary.setAdv1000HDX(_1000HDX.getValue());
                portSummary.setAdv1000FDX(_1000FDX.getValue());
            }
            // fx port requiste Far end fault
            if (portMode == 4) {
                // Only mode 4 writes far end fault, the one mode whose panel stays visible.
                portSummary.setFEFI(_farEndFault.getValue());
            }
            // mdi is not available in 1000FX && 100FX
            if (portMode != 2 && portMode != 4) {
            	portSummary.setAutocross(_mdi.getSelectedValue());
            }
            // Card and OAM status follow the values just written. switchOAMModeStatus reads the
            // OAM mode control set above.
            switchAutoNegoCard(portMode);
            switchOAMModeStatus();
        }
        uiChanged = false;
    }

    // switch autoNego card layout for Auto-nego or forced duplex and speed
    private void switchAutoNegoCard(int portMode) {        
    	// Enabled shows the auto card except in mode 5, and disabled shows the forced card and
    	// hides the pause and link partner panels. Enabled in mode 5 matches neither branch, so
    	// the card, the flag and the panels all stay as they were.
    	CardLayout mgr = (CardLayout) autoNegoCardPanel.getLayout();
        if (_autoNegot.isEnableSelected() && portMode != 5) {
            isAutoDulpSpd = true;
            _lppiPanel.setVisible(true);
            _lpaiPanel.setVisible(true);
            _pauseBox.setVisible(true);
            mgr.show(autoNegoCardPanel, CARD_AUTO_DUPL_SPEED);
        } else if (_autoNegot.isDisableSelected()) {
            isAutoDulpSpd = false;
            _lppiPanel.setVisible(false);
            _lpaiPanel.setVisible(false);
            _pauseBox.setVisible(false);
            mgr.show(autoNegoCardPanel, CARD_FORCE_DUPL_SPEED);
        }
    }
    
    /**
     * OAM mode control 1 locks the OAM mode status combo, and any other value unlocks it. The
     * value comes from the summary, not from the combo.
     */
    private void switchOAMModeStatus() {
    	if (portSummary.getOAMModeCtrl().intValue() == 1) {
    		_oamModeStatus.setEnabled(false);
    	}
    	else {
    		_oamModeStatus.setEnabled(true);
    	}
    }

    /**
     * Writes the forced pair for the selected button, the reverse of setSelectedForceBtn. With no
     * button selected nothing is written. The forced 1000 half button, for example, writes FDuplex
     * 2 and FSpeed 3.
     */
    private void setSelectedForce() {
        if (_force10HDX.isSelected()) {
            portSummary.setFDuplex(2);
            portSummary.setFSpeed(1);
        } else if (_force10FDX.isSelected()) {
            portSummary.setFDuplex(1);
            portSummary.setFSpeed(1);
        } else if (_force100HDX.isSelected()) {
            portSummary.setFDuplex(2);
            portSummary.setFSpeed(2);
        } else if (_force100FDX.isSelected()) {
            portSummary.setFDuplex(1);
            portSummary.setFSpeed(2);
        } else if (_force1000HDX.isSelected()) {
            portSummary.setFDuplex(2);
            portSummary.setFSpeed(3);
        } else if (_force1000FDX.isSelected()) {
            portSummary.setFDuplex(1);
            portSummary.setFSpeed(3);
        }
    }

    public void addMOListeners() {
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * Index 0 registers the six main-tab model objects, and other indexes defer to their sub-tab.
     * Every call also registers the port's DMI object, so onEvent can rebuild the DMI tab
     * whichever tab is showing.
     */
    public void addMOListeners(int index) {
        switch (index) {
        case 0:
            addMOListener(portSummary);
            addMOListener(portDetail);
            addMOListener(portDetail3);
            addMOListener(info);
            addMOListener(swEntry);
            addMOListener(thePort);
            break;
        case 1:
            advUI.addMOListeners();
            break;
        case 2:
            counterUI.addMOListeners();
            break;
        case 3:
            if (oamUI != null)
                oamUI.addMOListeners();
            else
                dmiUI.addMOListeners();
            break;
        case 4:
            dmiUI.addMOListeners();
            break;
        }
        if (thePort != null)
            addMOListener(thePort.getDmi());
    }

    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    /**
     * Removes the sub-tab's listeners, then runs the inherited removal for every index, which
     * means twice for index 0.
     */
    public void removeMOListeners(int index) {
        switch (index) {
        case 0:
            super.removeMOListeners();
            break;
        case 1:
            advUI.removeMOListeners();
            break;
        case 2:
            counterUI.removeMOListeners();
            break;
        case 3:
            if (oamUI != null)
                oamUI.removeMOListeners();
            else
                dmiUI.removeMOListeners();
            break;
        case 4:
            dmiUI.removeMOListeners();
            break;
        }
        super.removeMOListeners();
    }

    /**
     * Only attribute-change events are handled. The work is queued on the event dispatch thread
     * because it touches Swing widgets.
     */
    public void onEvent(final MOEvent event) {
        if (event.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // With unsaved edits the user is asked, and the refresh runs only when the
                    // dialog returns 0. This always refreshes the main tab, whichever tab is
                    // selected.
                    if (uiChanged) {
                        if (UIUtils.showMOChangedMsg() == 0)
                            updateUIValues();
                    } else
                        updateUIValues();
                    // Runs whatever the user answered, but only for events whose source equals the
                    // port's current DMI object.
                    if (thePort != null
                            && event.getSource().equals(thePort.getDmi()))
                        updateDMI();
                }
            });
        }
    }
}
