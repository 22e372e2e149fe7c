/*
 * A Swing panel for viewing and editing one Ethernet port of a managed card over SNMP. refresh()
 * reads the device values into the jv* fields, and updateUIValues() then copies them into the
 * widgets. The surrounding framework uses checkValues() to validate the user's edits, and
 * updateMOValues() writes back only the values that differ from the jv* fields read last, so a
 * refresh should come before any save. Loopback settings take a separate path: refreshLoopback,
 * saveLoopback, startLoopback and stopLoopback talk to the device directly through their own
 * buttons.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.tc.AdminStatus;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackStatus;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.ion.utils.IonExtAbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.snmp4j.smi.OctetString;

/**
 * Every SNMP request here uses the card's physical index as the context and the port's physical
 * index as the table row index.
 */
public class IonPortC6120EthUI extends IonExtAbstractUI {

	private static final long serialVersionUID = -8029796282463648748L;

    private JTextField tfCircuit;

    private JTextField tfLinkStatus;

    private JComboBox cmbAdminStatus;

    private JTextField tfSpeed;

    private JTextField tfDuplex;

    private JTextField tfPortMode;

    private JComboBox cmbAutoCrossMode;

    private JTextField tfConnectorType;

    private JPanel autodupxPanel;

    private JPanel autospeedPanel;

    private JPanel autoOtherPanel;

    private JPanel capaAdevrtisePanelFix;

    private JPanel autoNegotiationSettings;

    private JComboBox cmbAutoNego;

    private JComboBox cmbAutoForceSpeed;

    private JComboBox cmbAutoForceDuplex;

    /**
     * Positions passed to the Utils helpers along with _bAdvertisedBits. They are refilled each
     * time the capability panel is rebuilt.
     */
    private int[] advertisedSelectedIndex;

    /**
     * Checkboxes for the advertised-capability bits. buildCapAdevrtisePanel() replaces the array
     * on each rebuild, so anything holding the old array sees stale boxes.
     */
    private JCheckBox[] _bAdvertisedBits;

    private JComboBox cmbVlanStatus;

    private JTextField tfDefaultVlanID;

    private JComboBox cmbNetworkModeTag;

    private JComboBox cmbLoopbackType;

    private JTextField tfLoopbackStatus;

    private FPTabbedPane tabbedPane = new FPTabbedPane();

    private JPanel mainPanel;
    
    /**
     * The jv* fields hold the last values read from the device, and null where a read failed. They
     * fill the widgets and are also the baseline updateMOValues compares against to decide what to
     * write.
     */
    private JavaValue jvCircuitID = null;

    private JavaValue jvLinkStatus = null;

    private JavaValue jvAdminStatus = null;

    private JavaValue jvSpeed = null;

    private JavaValue jvDuplex = null;

    private JavaValue jvPortMode = null;

    private JavaValue jvAutoCrossMode = null;

    private JavaValue jvConnType = null;

    private JavaValue jvAutoNego = null;

    private JavaValue jvAutoNegCapability = null;

    private JavaValue jvAutoNegAdvertisedCapability = null;

    private JavaValue jvVLANStatus = null;

    private JavaValue jvDefaultVLANID = null;

    private JavaValue jvNetworkModeTag = null;

    private JavaValue jvLoopbackType = null;

    private JavaValue jvLoopbackStatus = null;

    /**
     * Read by refresh() and checked in updateUIValues(). A value of "2" disables the input
     * widgets.
     */
    private JavaValue jvDevConfigMode = null;
    
    /**
     * Parent of portMO, used for the SNMP context string.
     */
    private MOCard cardMO;
    
    private MOPort portMO;
    
    /**
     * Address used to look up the SnmpExecuter for every request this panel sends.
     */
    private String IP;

	public IonPortC6120EthUI(IonMPortTDM port) {
		// The topology manager maps the IonMPortTDM to its managed object. That object's parent
		// must be an MOCard, otherwise the cast throws here.
		this.portMO=(MOPort) TopologyManager.getInstance().getMO(port);
		this.cardMO=(MOCard) portMO.getParent();
		this.IP=portMO.getIP();
        // Only builds widgets; no device read happens until refresh() is called.
        initComponents();
	}

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("C6110.html#PORT-MAIN");
    }
    
    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        mainPanel = this.getMainPanel();
        tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // The listener body is empty, so it never throws TabChangeVetoException and tab switches
        // are never blocked.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {

            }
        });
    }
    
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        tfCircuit = Utils.createEditableJTextField(20);
        JPanel borderedPanel = new BorderedPanel("Circuit ID");
        borderedPanel.add(tfCircuit);
        JPanel circuitPanel = new BorderedPanel("");
        circuitPanel.add(borderedPanel);

        JPanel wrapper = Utils.createFixedHeightJPanel();
        wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper.add(circuitPanel);
        mainPanel.add(wrapper);

        JPanel portConfigPanel = new GroupBox("Port Configuration");
        // Two rows of four cells hold the seven port-configuration widgets added below, leaving
        // one cell empty.
        portConfigPanel.setLayout(new java.awt.GridLayout(2, 4));
        tfLinkStatus = Utils.createNonEditJTextField(12);
        portConfigPanel.add(UIHelper.renderWidgitTitle(tfLinkStatus, "Link Status"));
        cmbAdminStatus = new JComboBox();
        cmbAdminStatus.addItem(AdminStatus.Up);
        cmbAdminStatus.addItem(AdminStatus.Down);
        cmbAdminStatus.addItem(AdminStatus.Testing);
        portConfigPanel.add(UIHelper.renderWidgitTitle(cmbAdminStatus, "Admin Status"));
        tfSpeed = Utils.createNonEditJTextField(12);
        portConfigPanel.add(UIHelper.renderWidgitTitle(tfSpeed, "Speed"));
        tfDuplex = Utils.createNonEditJTextField(12);
        portConfigPanel.add(UIHelper.renderWidgitTitle(tfDuplex, "Duplex"));
        tfPortMode = Utils.createNonEditJTextField(12);
        portConfigPanel.add(UIHelper.renderWidgitTitle(tfPortMode, "Port Mode"));
        cmbAutoCrossMode = new JComboBox();
        cmbAutoCrossMode.addItem(EthernetAutoCrossEnum.MDI);
        cmbAutoCrossMode.addItem(EthernetAutoCrossEnum.MDIX);
        cmbAutoCrossMode.addItem(EthernetAutoCrossEnum.AUTO);
        cmbAutoCrossMode.setEditable(true);
        portConfigPanel.add(UIHelper.renderWidgitTitle(cmbAutoCrossMode, "AutoCross Mode"));
        tfConnectorType = Utils.createNonEditJTextField(12);
        portConfigPanel.add(UIHelper.renderWidgitTitle(tfConnectorType, "Connector Type"));

        JPanel wrapper1 = Utils.createFixedHeightJPanel();
        wrapper1.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper1.add(portConfigPanel);
        mainPanel.add(wrapper1);

        {
            autoNegotiationSettings = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
            autoNegotiationSettings.setLayout(new BoxLayout(autoNegotiationSettings, BoxLayout.Y_AXIS));

            autoOtherPanel = Utils.createFixedHeightJPanel();
            autoOtherPanel.setLayout(new java.awt.GridLayout(0, 4));
            cmbAutoNego = new JComboBox();
            cmbAutoNego.addItem(EnabledStatus.Enable);
            cmbAutoNego.addItem(EnabledStatus.Disable);
            // Only the SELECTED half of a selection change is handled, so the panels are re-laid
            // once per change instead of also on the DESELECTED event.
            cmbAutoNego.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() != ItemEvent.SELECTED) {
                        return;
                    }
                    reEditAutoPage();
                }
            });
            autoOtherPanel.add(UIHelper.renderWidgitTitle(cmbAutoNego, Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")));

            // The force speed and duplex combos only matter when auto-negotiation is disabled;
            // reEditAutoPage() switches them and the capability panel visible or hidden.
            autospeedPanel = new BorderedPanel("Force Speed");
            autospeedPanel.setLayout(new BorderLayout());
            cmbAutoForceSpeed = new JComboBox();
            cmbAutoForceSpeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
            cmbAutoForceSpeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
            autospeedPanel.add(cmbAutoForceSpeed);

            autodupxPanel = new BorderedPanel("Force Duplex");
            autodupxPanel.setLayout(new BorderLayout());
            cmbAutoForceDuplex = new JComboBox();
            cmbAutoForceDuplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
            cmbAutoForceDuplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
            autodupxPanel.add(cmbAutoForceDuplex);

            autoOtherPanel.add(autodupxPanel);
            autoOtherPanel.add(autospeedPanel);

            // This fixed-width strut fills the fourth grid cell, so the row keeps its width while
            // the speed and duplex panels are hidden.
            autoOtherPanel.add(Box.createHorizontalStrut(148));
            autoNegotiationSettings.add(autoOtherPanel);

            // Stays empty until buildCapAdevrtisePanel() fills it once both capability values have
            // been read.
            capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
            capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));
            autoNegotiationSettings.add(capaAdevrtisePanelFix);

            JPanel btnEditPanel = Utils.createFixedHeightJPanel();
            btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
            autoNegotiationSettings.add(btnEditPanel);

            JPanel wrapper2 = Utils.createFixedHeightJPanel();
            wrapper2.setLayout(new FlowLayout(FlowLayout.LEFT));
            wrapper2.add(autoNegotiationSettings);
            mainPanel.add(wrapper2);
        }

        JPanel panVlan = new GroupBox("VLAN");
        panVlan.setLayout(new java.awt.GridLayout(1, 4));
        cmbVlanStatus = new JComboBox();
        cmbVlanStatus.addItem(EnabledStatus.Enable);
        cmbVlanStatus.addItem(EnabledStatus.Disable);
        cmbVlanStatus.setEditable(true);
        panVlan.add(UIHelper.renderWidgitTitle(cmbVlanStatus, "VLAN Status"));

        tfDefaultVlanID = Utils.createNonEditJTextField(12);
        tfDefaultVlanID.setEditable(true);
        panVlan.add(UIHelper.renderWidgitTitle(tfDefaultVlanID, "Default VLAN ID"));

        cmbNetworkModeTag = new JComboBox();
        cmbNetworkModeTag.addItem(TaggingEnum.unmodified);
        cmbNetworkModeTag.addItem(TaggingEnum.removeTag);
        cmbNetworkModeTag.addItem(TaggingEnum.addTag);
        cmbNetworkModeTag.setEditable(true);
        panVlan.add(UIHelper.renderWidgitTitle(cmbNetworkModeTag, "Network Mode Tagging"));

        JPanel wrapper3 = Utils.createFixedHeightJPanel();
        wrapper3.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper3.add(panVlan);
        mainPanel.add(wrapper3);
        
        JPanel loopbackPanel = new BorderedPanel("Loopback Management");
        loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));

        JPanel loopbackPanelMain = Utils.createFixedHeightJPanel();
        loopbackPanelMain.setLayout(new java.awt.GridLayout(0, 4));
        cmbLoopbackType = new JComboBox();
        cmbLoopbackType.addItem(TNLoopbackModes.NoLoopback);
        cmbLoopbackType.addItem(TNLoopbackModes.PhyLayerLB);
        cmbLoopbackType.setEditable(true);
        loopbackPanelMain.add(UIHelper.renderWidgitTitle(cmbLoopbackType, "Loopback Type"));
        tfLoopbackStatus = Utils.createNonEditJTextField(12);
        loopbackPanelMain.add(UIHelper.renderWidgitTitle(tfLoopbackStatus, "Loopback Status"));
        loopbackPanel.add(loopbackPanelMain);
        
        JPanel loopbackButton = Utils.createFixedHeightJPanel();
        loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
        JButton refreshButton = new JButton("Refresh");
        JButton saveButton = new JButton("Save");
        JButton startButton = new JButton("Start");
        JButton stopButton = new JButton("Stop");
        loopbackButton.add(refreshButton);
        loopbackButton.add(saveButton);
        loopbackButton.add(startButton);
        loopbackButton.add(stopButton);
        refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshLoopback();
            }
        });
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveLoopback();
            }
        });
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startLoopback();
            }
        });
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopLoopback();
            }
        });
        loopbackPanel.add(loopbackButton);

        JPanel wrapper4 = Utils.createFixedHeightJPanel();
        wrapper4.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper4.add(loopbackPanel);
        mainPanel.add(wrapper4);

        // buttonPanel and the Refresh, Save and Help buttons come from the superclass; this panel
        // only places them at the bottom.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    private void buildCapAdevrtisePanel() {
        // Without both the supported and the advertised capability values, the previous contents
        // are left in place and the checkbox array is not replaced.
        if (jvAutoNegCapability == null || jvAutoNegAdvertisedCapability == null) {
            return;
        }
        // Emptying the holder first keeps repeated refreshes from stacking several capability
        // panels.
        capaAdevrtisePanelFix.removeAll();

        JPanel capAdevrtisePanel = new BorderedPanel("Cap Advertised");
        capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The device's supported and advertised capability values, as strings, are turned into the
        // checkbox array that updateMOValues later reads.
        _bAdvertisedBits = Utils.createAutoPanelCheckBox(jvAutoNegCapability.toString(),
                jvAutoNegAdvertisedCapability.toString());

        advertisedSelectedIndex = Utils.getAbilityIndex();
        capAdevrtisePanel.add(Utils.createAutoPanelByAbility(_bAdvertisedBits, advertisedSelectedIndex));
        // If the Utils panel builder added nothing, the port reports none of these abilities, so a
        // label is shown in place of an empty bordered panel.
        if (capAdevrtisePanel.getComponentCount() == 0) {
            JLabel nullLabel = new JLabel("This port doesn't has this ability!");
            capaAdevrtisePanelFix.add(nullLabel);
        } else {
            capaAdevrtisePanelFix.add(capAdevrtisePanel);
        }
        capaAdevrtisePanelFix.repaint();
    }

    /**
     * Resets every display field and combo to a blank or first-entry state so values from an
     * earlier refresh never linger where a new read failed. cmbAutoNego is not reset here.
     */
    protected void clearComponents() {
	    tfCircuit.setText("");
	    tfLinkStatus.setText("");
	    tfSpeed.setText("");
	    tfDuplex.setText("");
	    tfPortMode.setText("");
		tfConnectorType.setText("");
		tfDefaultVlanID.setText("");
        tfLoopbackStatus.setText("");

        // The item-count guards protect setSelectedIndex(0), which would throw on an empty combo.
        if (cmbAdminStatus.getItemCount() > 0) {
			cmbAdminStatus.setSelectedIndex(0);
		}
		
        if (cmbAutoCrossMode.getItemCount() > 0) {
			cmbAutoCrossMode.setSelectedIndex(0);
	    }
	   	
		if (cmbAutoForceSpeed.getItemCount() > 0) {
			cmbAutoForceSpeed.setSelectedIndex(0);
		}
		
		if (cmbAutoForceDuplex.getItemCount() > 0) {
			cmbAutoForceDuplex.setSelectedIndex(0);
		}

        if (cmbVlanStatus.getItemCount() > 0) {
            cmbVlanStatus.setSelectedIndex(0);
        }

        if (cmbNetworkModeTag.getItemCount() > 0) {
            cmbNetworkModeTag.setSelectedIndex(0);
        }

        if (cmbLoopbackType.getItemCount() > 0) {
            cmbLoopbackType.setSelectedIndex(0);
        }
	}

    public void refresh() {
        // Clearing first means any read that fails or returns no row leaves its field null, and
        // updateUIValues then shows that field blank.
        jvVLANStatus = null;
        jvDefaultVLANID = null;
        jvNetworkModeTag = null;
        jvCircuitID = null;
        jvLinkStatus = null;
        jvAdminStatus = null;
        jvSpeed = null;
        jvDuplex = null;
        jvPortMode = null;
        jvAutoCrossMode = null;
        jvConnType = null;
        jvAutoNego = null;
        jvAutoNegCapability = null;
        jvAutoNegAdvertisedCapability = null;

        // Each read below sits in its own try block, so one failing request does not stop the
        // others.
        String context=cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();
        
        // One executer is fetched per call, keyed by the port's IP.
        SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
        	jvCircuitID = snmpexe.getTableCell(MibTableDef.ifAlias, rowIndex, context);
		} catch (Exception e) {
			jvCircuitID = null;
			e.printStackTrace();
		}
		
        try {
	        // Seven columns are requested in this order, and the list indexes below depend on it:
	        // 0 speed, 1 duplex, 3 auto-cross mode, 6 operating mode. Entries 2, 4 and 5 are
	        // fetched but not kept.
	        List<MibDef> tableColumns =new ArrayList<MibDef>();
	        tableColumns.add(MibTableDef.ionEthInterfaceSpeed);
	        tableColumns.add(MibTableDef.ionEthInterfaceDuplex);
	        tableColumns.add(MibTableDef.ionEthAutoCrossCap);
	        tableColumns.add(MibTableDef.ionEthAutoCrossMode);
	        tableColumns.add(MibTableDef.ionEthPhyModeChangeCap);
	        tableColumns.add(MibTableDef.ionEthPhyMode);
	        tableColumns.add(MibTableDef.ionEthPhyOperMode);
	        
	        List<JavaValue> rowList=snmpexe.getTableRow(tableColumns,rowIndex,context);
	        // Only size > 0 is checked before reading index 6, so a shorter non-empty row throws
	        // here. The catch then leaves the remaining fields of this group null.
	        if(rowList!=null&&rowList.size()>0){
	        	jvSpeed = rowList.get(0);
	        	jvDuplex = rowList.get(1);
	        	jvAutoCrossMode = rowList.get(3);
	        	jvPortMode = rowList.get(6);
	        }
     	} catch (Exception e) {
			e.printStackTrace();
		}
     	
     	try {
     		List<MibDef> tableColumns =new ArrayList<MibDef>();
     		// Order gives 0 operational status (shown as Link Status), 1 admin status, and 2 the
     		// interface description, which is shown as the connector type.
     		tableColumns.add(MibTableDef.ifOperStatus);
     		tableColumns.add(MibTableDef.ifAdminStatus);
     		tableColumns.add(MibTableDef.ifDescr);
     		
     		List<JavaValue> rowList = snmpexe.getTableRow(tableColumns, rowIndex, context);
     		if(rowList!=null&&rowList.size()>0){
     			jvLinkStatus = rowList.get(0);
     			jvAdminStatus = rowList.get(1);
     			jvConnType = rowList.get(2);
     		}
     		
		} catch (Exception e) {
			e.printStackTrace();
		}
     	
     	try {
     		List<MibDef> tableColumns =new ArrayList<MibDef>();
     		tableColumns.add(MibTableDef.ifMauAutoNegAdminStatus);
     		tableColumns.add(MibTableDef.ifMauAutoNegCapabilityBits);
     		tableColumns.add(MibTableDef.ifMauAutoNegCapAdvertisedBits);
     		tableColumns.add(MibTableDef.ifMauAutoNegCapReceivedBits);
     		// This table is indexed by the port index with ".1" appended; updateMOValues uses the
     		// same suffix when writing these columns.
     		List<JavaValue> rowList = snmpexe.getTableRow(tableColumns, rowIndex+".1", context);
     		if(rowList!=null&&rowList.size()>0){
     			// Entries 0 to 2 are auto-negotiation admin status, the supported bits and the
     			// advertised bits; entry 3, the received bits, is not kept.
     			jvAutoNego = rowList.get(0);
     			jvAutoNegCapability = rowList.get(1);
     			jvAutoNegAdvertisedCapability = rowList.get(2);
     		}
     		
		} catch (Exception e) {
			e.printStackTrace();
		}
     	
     	try {
			jvVLANStatus = snmpexe.getTableCell(MibTableDef.ionIfDot1qState, rowIndex, context);
		} catch (Exception e1) {
			jvVLANStatus = null;
			e1.printStackTrace();
		}
		try {
			jvDefaultVLANID = snmpexe.getTableCell(MibTableDef.ionIfDefaultVlanId, rowIndex, context);
		} catch (Exception e1) {
			jvDefaultVLANID = null;
			e1.printStackTrace();
		}
		try {
			jvNetworkModeTag = snmpexe.getTableCell(MibTableDef.ionIfNetworkModeTagging, rowIndex, context);
		} catch (Exception e1) {
			jvNetworkModeTag = null;
			e1.printStackTrace();
		}
		
		try {
			// The configuration mode is read with the card's own index as the row, not the port's.
			jvDevConfigMode = snmpexe.getTableCell(MibTableDef.ionDevConfigurationMode, cardMO.getPhysicalIndex(), context);
		} catch (Exception e) {
			jvDevConfigMode = null;
			e.printStackTrace();
		}
		
		// Widgets are filled only after every read has finished, and the loopback fields are read
		// and shown after that.
		updateUIValues();
        refreshLoopback();
    }

    private void refreshLoopback() {
        // Cleared first so a failed read shows as a blank type and status and not the previous
        // values.
        jvLoopbackType = null;
        jvLoopbackStatus = null;

        String context=cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();

        SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
            jvLoopbackType = snmpexe.getTableCell(MibTableDef.ionIfLoopbackInit, rowIndex, context);
        } catch (Exception e1) {
            jvLoopbackType = null;
            e1.printStackTrace();
        }
        try {
            jvLoopbackStatus = snmpexe.getTableCell(MibTableDef.ionIfLoopbackStatus, rowIndex, context);
        } catch (Exception e1) {
            jvLoopbackStatus = null;
            e1.printStackTrace();
        }

        updateLoopbackUIValues();
    }
	
    /**
     * Fills the widgets from the jv* fields after clearComponents() has blanked them. At the end
     * it marks the panel unchanged and disables input if the device reports configuration mode
     * "2".
     */
    public void updateUIValues() {
        clearComponents();
		
        if(jvCircuitID!=null){
        	tfCircuit.setText(jvCircuitID.toString());
        }
        	
        if (jvLinkStatus != null) {
            String value = jvLinkStatus.toString();
            // Maps the numeric operational status: "1" to Up, "2" to Down, "3" to Testing,
            // anything else to an empty field.
            tfLinkStatus.setText("1".equals(value) ? "Up" :
                ("2".equals(value) ? "Down" : ("3".equals(value) ? "Testing" : "")));
        }

        if (jvAdminStatus != null) {
			AdminStatus item = AdminStatus.fromInteger(Integer.parseInt(jvAdminStatus.toString()));
            cmbAdminStatus.setSelectedItem(item);
        }

        // When the link is down ("2") and auto-negotiation is on ("1"), speed and duplex read
        // "Negotiating". The force combos then keep the first entries set by clearComponents().
        if ((jvLinkStatus != null && "2".equals(jvLinkStatus.toString())) && (jvAutoNego != null && "1".equals(jvAutoNego.toString()))) {
            tfSpeed.setText("Negotiating");
            tfDuplex.setText("Negotiating");
        } else {
            if(jvSpeed!=null){
            	int speedValue = jvSpeed.toInt();
                tfSpeed.setText(MEthInterface.getInterfaceSpeedAsString(jvSpeed.toInt()));
                // Any speed value other than 1 selects the 100 Mbps label. For example, 1 gives 10
                // Mbps, while 2 or any higher value gives 100 Mbps.
                cmbAutoForceSpeed.setSelectedItem(speedValue == 1 ? Utils.getResourceString("GUI_COMMON_LABEL_10MBPS") :
                		Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
            }
            
            if(jvDuplex!=null){
            	int duplexValue = jvDuplex.toInt();
                tfDuplex.setText(MEthInterface.getInterfaceDuplexAsString(jvDuplex.toInt()));
                // Duplex 1 selects half duplex; any other value selects full duplex.
                cmbAutoForceDuplex.setSelectedItem(duplexValue == 1 ? Utils.getResourceString("GUI_COMMON_LABEL_HDX") :
                	Utils.getResourceString("GUI_COMMON_LABEL_FDX"));	
            }
        }
            
        if(jvPortMode!=null){
        	tfPortMode.setText(MEthInterface.getPhyOperModeAsString(jvPortMode.toInt()));
        }
        
        if (jvAutoCrossMode != null) {
			// Uses the String overload, so "2" maps to MDIX. An unmatched string gives null, which
			// clears the selection.
			EthernetAutoCrossEnum item = EthernetAutoCrossEnum.fromInteger(jvAutoCrossMode.toString());
			cmbAutoCrossMode.setSelectedItem(item);
		}
        
        if(jvConnType!=null){
        	tfConnectorType.setText(jvConnType.toString());
        }
    
        try {
			// The checkbox array must be rebuilt before updateCapaAdvertised below, because that
			// call works on the array this one creates.
			buildCapAdevrtisePanel();
			
			if(jvAutoNego!=null){
				EnabledStatus item = EnabledStatus.fromInteger(jvAutoNego.toInt());
				cmbAutoNego.setSelectedItem(item);
			}
			
			// Called directly because setSelectedItem fires no item event when the selection does
			// not change, and the panel layout must still match the current setting.
			reEditAutoPage();
			
			if(jvAutoNegCapability != null && jvAutoNegAdvertisedCapability != null) {
	            Utils.updateCapaAdvertised(jvAutoNegCapability.toString(), jvAutoNegAdvertisedCapability.toString(),
	                    _bAdvertisedBits);
	        }
		} catch (Exception e1) {
			e1.printStackTrace();
		}
        
        if(jvVLANStatus!=null){
        	EnabledStatus value = EnabledStatus.fromInteger(Integer.parseInt(jvVLANStatus.toString()));
            cmbVlanStatus.setSelectedItem(value);
        }
        
        if(jvDefaultVLANID!=null){
        	tfDefaultVlanID.setText(jvDefaultVLANID.toString());
        }
      
        if(jvNetworkModeTag!=null){
        	// Values 1 to 3 map to the tagging entries; any other integer gives null and clears
        	// the combo.
        	TaggingEnum value = TaggingEnum.fromInteger(Integer.parseInt(jvNetworkModeTag.toString()));
            cmbNetworkModeTag.setSelectedItem(value);
        }

        try {
			// uiChanged belongs to the superclass. Setting it false marks the freshly loaded
			// values as unedited.
			uiChanged = false;
			if(jvDevConfigMode!=null && "2".equals(jvDevConfigMode.toString())){
				disableInputComponents();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void updateLoopbackUIValues() {
        // Resets the loopback widgets first so a failed read shows the first type and a blank
        // status.
        if (cmbLoopbackType.getItemCount() > 0) {
            cmbLoopbackType.setSelectedIndex(0);
        }
        tfLoopbackStatus.setText("");

        if (jvLoopbackType != null) {
            TNLoopbackModes item = TNLoopbackModes.fromInteger(jvLoopbackType.toInt());
            cmbLoopbackType.setSelectedItem(item);
        }
        if (jvLoopbackStatus != null) {
            TNLoopbackStatus item = TNLoopbackStatus.fromInteger(jvLoopbackStatus.toInt());
            // A status code with no matching TNLoopbackStatus entry shows as an empty field.
            tfLoopbackStatus.setText(item == null ? "" : item.getName());
        }
    }
	
    /**
     * Shows the capability checkboxes when auto-negotiation is enabled, and the force speed and
     * duplex panels when it is disabled. Both the cleared selection and an unknown item return
     * early without changing the layout.
     */
    private void reEditAutoPage(){
        EnabledStatus item = (EnabledStatus) cmbAutoNego.getSelectedItem();

        if (item == null) {
            return;
        }

        if (EnabledStatus.Enable.equals(item)) {
            autospeedPanel.setVisible(false);
            autodupxPanel.setVisible(false);
            autoOtherPanel.validate();
            capaAdevrtisePanelFix.setVisible(true);
        } else if (EnabledStatus.Disable.equals(item)) {
            autospeedPanel.setVisible(true);
            autodupxPanel.setVisible(true);
            autoOtherPanel.validate();
            capaAdevrtisePanelFix.setVisible(false);
        }
        // Both containers are revalidated because showing or hiding the panels changes their
        // fixed-height sizes.
        autoNegotiationSettings.revalidate();
        mainPanel.revalidate();
    }

    protected boolean checkValues() {
        // Length is counted after trimming; 64 characters pass and 65 are rejected.
        if (tfCircuit.getText().trim().length() > 64) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Circuit ID must be a character string less than 64 bytes",
                Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Text that is empty or not a number leaves -1, so "", "abc", "0" and "-3" are all
        // rejected and "5" passes. No upper bound is checked.
        int defaultVlanID = -1;
        try {
            defaultVlanID = Integer.parseInt(tfDefaultVlanID.getText().trim());
        } catch (Exception e) {
        }
        if (defaultVlanID < 1) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Default Vlan ID must be an integer and greater than 0.",
                Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    /**
     * Writes back each setting whose on-screen value differs from the last value read. Each
     * setting has its own try block, so one failed write does not stop the rest; only a failed
     * Circuit ID write shows a dialog.
     */
    public void updateMOValues() {
    	
    	String context =cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();
        
    	SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);
    	
        try {
        	String text = tfCircuit.getText().trim();
        	// String.valueOf turns a null jvCircuitID into "null", so after a failed read any text
        	// except "null" counts as changed and is written.
        	if(!text.equals(String.valueOf(jvCircuitID))){
        		JavaValue value = new JavaValue(text);
            	snmpexe.setTableCell(MibTableDef.ifAlias, value, rowIndex, context);
        	}
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Circuit ID could not be set on the device",
                Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        }
        
        Object obj;
        try {
        	obj = cmbAdminStatus.getSelectedItem();
	        
        	AdminStatus item = (AdminStatus)obj;
	        // Compared as decimal strings, so the write only happens when the JavaValue prints the
	        // same number it was read as. A null baseline always triggers a write.
	        if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvAdminStatus))) {
	        	JavaValue value = new JavaValue(item.getValue());	
	        	snmpexe.setTableCell(MibTableDef.ifAdminStatus, value, rowIndex, context);
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
        	obj = cmbAutoCrossMode.getSelectedItem();
        	// The combo is editable, so typed text yields a String rather than an enum entry. The
        	// cast then throws, and the catch skips this write.
        	EthernetAutoCrossEnum item = (EthernetAutoCrossEnum)obj;
	        if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvAutoCrossMode))) {
	        	JavaValue value = new JavaValue(item.getValue());	 
	        	snmpexe.setTableCell(MibTableDef.ionEthAutoCrossMode, value, rowIndex, context);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	        
        try {
        	obj = cmbAutoNego.getSelectedItem();
        	EnabledStatus item = (EnabledStatus)obj;
	        // The auto-negotiation row again uses the port index plus ".1".
	        if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvAutoNego))) {
	        	JavaValue value = new JavaValue(item.getValue());
	        	snmpexe.setTableCell(MibTableDef.ifMauAutoNegAdminStatus, value, rowIndex+".1", context);
	        }
	        
	        JavaValue value;
	        // Unlike the fields above, the advertised bits, or the forced speed and duplex, are
	        // written on every save without comparing to the read values.
	        if (EnabledStatus.Enable.equals(item)) {
	            String advertisedBits = Utils.getAdvertisedBits(_bAdvertisedBits, advertisedSelectedIndex);
	            // The hex text built from the checkboxes is parsed by snmp4j into raw bytes for
	            // the bits column.
	            byte[] bytes = OctetString.fromHexString(advertisedBits).toByteArray();
	            value = new JavaValue(bytes);
	            snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, value, rowIndex+".1", context);
	        }
	        else if(EnabledStatus.Disable.equals(item)){
	        	Object selectedSpeed = cmbAutoForceSpeed.getSelectedItem(); 
	        	// Maps the combo label back to the device code: the 10 Mbps label gives 1,
	        	// anything else gives 2. Duplex below follows the same rule, half duplex giving 1.
	        	int speed = Utils.getResourceString("GUI_COMMON_LABEL_10MBPS").equals(selectedSpeed) ? 1: 2;
	        	snmpexe.setTableCell(MibTableDef.ionEthInterfaceSpeed, new JavaValue(speed), rowIndex, context);
	        	
	        	Object selectedDuplex = cmbAutoForceDuplex.getSelectedItem();
	        	int duplex = Utils.getResourceString("GUI_COMMON_LABEL_HDX").equals(selectedDuplex) ? 1: 2;
	            snmpexe.setTableCell(MibTableDef.ionEthInterfaceDuplex, new JavaValue(duplex), rowIndex, context);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	        
        try {
        	obj = cmbVlanStatus.getSelectedItem();
        	EnabledStatus item = (EnabledStatus)obj;
	        if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvVLANStatus))) {
	        	JavaValue value = new JavaValue(item.getValue());
	        	snmpexe.setTableCell(MibTableDef.ionIfDot1qState, value, rowIndex, context);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
        	obj = cmbNetworkModeTag.getSelectedItem();
        	TaggingEnum item = (TaggingEnum)obj;
	        if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvNetworkModeTag))) {
	        	JavaValue value = new JavaValue(item.getValue());	
	        	snmpexe.setTableCell(MibTableDef.ionIfNetworkModeTagging, value, rowIndex, context);	
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

        try {
        	// The VLAN ID is sent as its trimmed text, not converted to a number; checkValues() is
        	// what makes sure it is a positive integer.
        	String text = tfDefaultVlanID.getText().trim();
        	if(!text.equals(String.valueOf(jvDefaultVLANID))){
        		JavaValue value = new JavaValue(text);	
	        	snmpexe.setTableCell(MibTableDef.ionIfDefaultVlanId, value, rowIndex, context);
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
	}


    /**
     * Starts the loopback immediately, apart from the main Save, by writing the initiate code to
     * the loopback status column.
     */
    private void startLoopback() {
        String context =cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();
        SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);

        try {
            JavaValue value = new JavaValue(TNLoopbackStatus.intiateLoopback.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, value, rowIndex, context);
            // The calling thread, the Swing event thread when this runs from the button, pauses
            // 2000 ms so the device can act before the status is read back.
            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the write failed, so the display always shows what the device reports.
        refreshLoopback();
    }

    private void stopLoopback() {
        String context =cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();
        SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);

        try {
            JavaValue value = new JavaValue(TNLoopbackStatus.terminateLoopback.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, value, rowIndex, context);
            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLoopback();
    }

    /**
     * Writes the selected loopback type straight to the device, separately from the main Save,
     * then reads the type and status back after a 1000 ms pause.
     */
    private void saveLoopback() {
        String context =cardMO.getPhysicalIndex();
        String rowIndex=portMO.getPhysicalIndex();
        SnmpExecuter snmpexe=SnmpClientService.getInstance().getSnmpExecuter(IP);

        try {
            // Typed text or an empty selection makes the cast or getValue() throw. The catch then
            // skips the write, but the read-back below still runs.
            TNLoopbackModes item = (TNLoopbackModes) cmbLoopbackType.getSelectedItem();
            JavaValue value = new JavaValue(item.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackInit, value, rowIndex, context);
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLoopback();
    }

    /**
     * Network-mode tagging choices. Their integer values are what get written to and read from the
     * tagging column.
     */
    public static enum TaggingEnum {
        unmodified(1, "Unmodified"),
        removeTag(2, "Remove Tag"),
        addTag(3, "Add Tag");

        private int value;
        private String name;

        /**
         * A linear search over the three entries; an unmatched integer returns null.
         */
        public static TaggingEnum fromInteger(int value) {
            TaggingEnum[] values = values();
            for (TaggingEnum each : values) {
                if (each.getValue() == value) {
                    return each;
                }
            }
            return null;
        }

        /**
         * Matches by decimal text, so "2" gives removeTag and " 2" or "02" give null.
         */
        public static TaggingEnum fromInteger(String value) {
            TaggingEnum[] values = values();
            for (TaggingEnum each : values) {
                if(String.valueOf(each.getValue()).equals(value)){
                    return each;
                }
            }
            return null;
        }

        /**
         * Returns the display name, so the combo box shows "Remove Tag" and not the constant name.
         */
        @Override
        public String toString() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        TaggingEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * Auto-cross modes with the device codes 1 to 3. toString gives the label the combo box shows.
     */
    public static enum EthernetAutoCrossEnum {
        MDI(1, "MDI"),
        MDIX(2, "MDIX"),
        AUTO(3, "Auto");

        private int value;
        private String name;

        public static EthernetAutoCrossEnum fromInteger(int value) {
            EthernetAutoCrossEnum[] values = values();
            for (EthernetAutoCrossEnum each : values) {
                if (each.getValue() == value) {
                    return each;
                }
            }
            return null;
        }

        /**
         * Matches by decimal text, the same way as the tagging lookup; updateUIValues calls this
         * overload with the raw value string.
         */
        public static EthernetAutoCrossEnum fromInteger(String value) {
            EthernetAutoCrossEnum[] values = values();
            for (EthernetAutoCrossEnum each : values) {
                if(String.valueOf(each.getValue()).equals(value)){
                    return each;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        EthernetAutoCrossEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }
}
