/*
 * Builds the management window for one card as a set of tabs: a main tab assembled here, plus
 * sub-panels that each load their own data when their tab is selected. The constructor reads two
 * feature flags, lays out the widgets, then binds them to SNMP table columns and scalars through
 * one PropertiesForm, which caches every fetched value. fetchValues fills that cache.
 * updateUIValues copies it into the widgets and decodes the fields that need custom handling, such
 * as member-port bits and server addresses. setValues saves the form and then writes those custom
 * fields. A TFTP firmware upgrade writes the server address and file name to the device, then
 * polls the operation status from a background thread until it ends or times out.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.acl.IonCardACLMainUI;
import com.tn.ion.focalpoint.ui.ion.card.https.IonCardHttpsUI;
import com.tn.ion.focalpoint.ui.ion.card.ip.IonCardIPUI;
import com.tn.ion.focalpoint.ui.ion.card.provision.IonCardProvisionUI;
import com.tn.ion.focalpoint.ui.ion.card.radius.IonCardRadiusUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpUI;
import com.tn.ion.focalpoint.ui.ion.card.sntp.IonCardSntpUI;
import com.tn.ion.focalpoint.ui.ion.card.ssh.IonCardSshUI;
import com.tn.ion.focalpoint.ui.ion.card.tacacs.IonCardTacacsUI;
import com.tn.ion.focalpoint.ui.ion.card.upgrade.IonCardUpgradeMainUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * CPSMM200 - Main interface of FocalPoint
 *
 */
public class IonCardCPSMM200MainUI extends IonCardAbstractMainUI {
    private static final long serialVersionUID = -8936084539538399233L;

    /**{@code JTextField} for Serial Number data.*/
    private TnTextField tfSerialNumber;
    /**{@code JTextField} for Model data.*/
    private TnTextField tfModel;
    /**{@code JTextField} for Software Revision data.*/
    private TnTextField tfSoftwareRevision;
    /**{@code JTextField} for Hardware Revision data.*/
    private TnTextField tfHardwareRevision;
    /**{@code JTextField} for Bootloader Revision data.*/
    private TnTextField tfBootloaderRevision;
    /**{@code JTextField} for Contact data.*/
    private TnTextField tfdContact;
    /**{@code JTextField} for System Name data.*/
    private TnTextField tfdName;
    /**{@code JTextField} for Location data.*/
    private TnTextField tfdLocation;
    /**{@code JTextField} for Uptime data.*/
    private TnTextField tfdUptime;
    /**{@code JComboBox} for Configuration Mode Data.*/
	private TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	 /**{@code JTextField} for Number of Port  Data.*/
	private TnTextField tfNumberOfPorts;
	/**{@code JTextField} for MAC Address Data.*/
	private TnTextField tfMacAddr;
	/**{@code JComboBox} for Console Access Data.*/
	private TnComboBox<IonAbstractCardDetailUI.ConsoleAccessEnum> cmbConsoleAccess;
	/**{@code JComboBox} for Login Type Data.*/
	private TnComboBox<IonAbstractCardDetailUI.LoginTypeEnum> cmbLoginType;
    /**{@code JTextField} for System Management VLAN ID.*/
    private TnIntField tfVlanID;
    /**{@code TnComboBox<EnableDisableEnum>} for system Management VLAN Status.*/
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbVlanStatus;
    /**{@code JCheckBox} for System Management VLAN member ports: Port 1.*/
    private TnCheckBox chkMemberPort1;
    /**{@code JCheckBox} for System Management VLAN member ports: Port 2.*/
    private TnCheckBox chkMemberPort2;
    /**{@code JCheckBox} for System Management VLAN member ports: Port 3.*/
    private TnCheckBox chkMemberPort3;
    /**{@code JTextField} for Log Server Address. */
    private TnIPField tfLogServerAddr;
	/**{@code JTextField} for Log Server Port.*/
	private TnIntField tfLogServerPort;
	/**{@code TnComboBox<SystemLogLevelEnum>} for Log Level.*/
	private TnComboBox<IonAbstractCardDetailUI.SystemLogLevelEnum> cmbLogLevel;
	/**{@code TnComboBox<SystemLogModelEnum>} for Log Mode.*/
	private TnComboBox<IonAbstractCardDetailUI.SystemLogModelEnum> cmbLogMode;
	/**{@code TnIPField} for TFTP Server IP Address.*/
	private TnIPField tfTftpServerAddr;
	/**{@code TnTextField} for TFTP Firmware File Name.*/
	private TnTextField tfTftpFileName;
	/**{@code TnTextField} for TFTP Operation Status of upgrading firmware.*/
	private TnTextField tfTftpOperStatus;
	/**{@code TnButton} for upgrading the firmware(CPSMM) with a new version.*/
	private TnButton btnUpgradeFirmware;
	/**{@code TnButton} for saving the TFTP server address.*/
	private TnButton btnSaveTftpServerAddr;
	/**{@code TnButton} for REFRESH button.*/
	private TnButton btnRefreshTftp;
    
    /**
     * --------------------------- 
     * Sub-panels in tab panels.
     * ---------------------------
     */
    /**Application-specific Tab Menu.*/
    private final FPTabbedPane tabbedPane = new FPTabbedPane();
    /** Main panel for CPSMM200 */
    private JPanel mainPanel;
    /** SNTP tab pane. */
    private IonCardSntpUI sntpUI;
    /** SSH tab pane. */
    private IonCardSshUI sshUI;
    /** RADIUS tab pane. */
    private IonCardRadiusUI radiusUI;
    /** ACL: Provide Security Access */
    private IonCardACLMainUI aclUI;
    /** SNMP: Simple Network Management Protocol*/
    private IonCardSnmpUI snmpUI;
    /** Upgrade: Upgrade system with image files */
    private IonCardUpgradeMainUI upgradeUI;
    /** HTTPS tab pane. */
    private IonCardHttpsUI httpsUI;
    /** IP: Internet Protocol */
    private IonCardIPUI ipUI;
	/** TACACS+ tab pane. */
	private IonCardTacacsUI tacacsUI;
     /** Provision Tab Menu. */
    private IonCardProvisionUI provisionUI;
	
    /**Support IPv6.*/
    private final boolean SUPPORT_IPV6;
    
    /** Support Login Type. */
    private final boolean SUPPORT_LOGIN_TYPE;

	/**{@code PropertiesForm} for card-related properties.*/
	private PropertiesForm propForm;

    /**
     * Construct the main panel of a CPSMM200 card.
     * @param cardMO card model object.
     */
    public IonCardCPSMM200MainUI(final MOCard cardMO) {
        super(cardMO);
        
        // The feature flags are final and must be assigned before initComponents, because the
        // main-tab builders read them to set IPv6 support on the address fields and to decide
        // whether the login-type panel is shown.
        SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);  
        SUPPORT_LOGIN_TYPE = MOFeatureController.isSupported_LoginType(cardMO);

        // initComponents must run before initForms, because bindProperty is given the widget
        // fields, which stay null until the panel builders create them.
        initComponents();
        
        initForms();
    }

    /**
     * Initialize the layout of all the components which are part of this panel.
     */
    private void initComponents() {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);
        // Each tab is built inside its own try block. A sub-panel whose constructor throws is
        // replaced by an empty placeholder tab, and the remaining tabs are still added. Its field
        // then stays null, so refresh(int) never matches it.
        try {
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
        
        try {
        	ipUI = new IonCardIPUI(cardMO);
        	tabbedPane.addTabWithScrollPane("IP", ipUI);
        } catch (Exception e1) {
        	e1.printStackTrace();
        	tabbedPane.addTabWithScrollPane("IP", new JPanel());
        }

        try {
            sntpUI = new IonCardSntpUI(cardMO);
            tabbedPane.addTabWithScrollPane("SNTP", sntpUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("SNTP", new JPanel());
		}
        
        try {
        	httpsUI = new IonCardHttpsUI(cardMO);
        	tabbedPane.addTabWithScrollPane("HTTPS", httpsUI);
        } catch (Exception e1) {
        	e1.printStackTrace();
        	tabbedPane.addTabWithScrollPane("HTTPS", new JPanel());
        }
		
        try {
            sshUI = new IonCardSshUI(cardMO);
            tabbedPane.addTabWithScrollPane("SSH", sshUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("SSH", new JPanel());
		}
        
        try {
			radiusUI = new IonCardRadiusUI(cardMO);
			tabbedPane.addTabWithScrollPane("RADIUS", radiusUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("RADIUS", new JPanel());
		}
        
		// The TACACS+ tab is added only when the card supports it. Otherwise tacacsUI stays null
		// and every tab after RADIUS moves down one index.
		if (MOFeatureController.isSupported_TACACS(cardMO)) {
			try {
				tacacsUI = new IonCardTacacsUI(cardMO);
				tabbedPane.addTabWithScrollPane("TACACS+", tacacsUI);
			} catch (Exception e1) {
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("TACACS+", new JPanel());
			}
		}
        
         try {
             aclUI = new IonCardACLMainUI(cardMO);
             tabbedPane.addTabWithScrollPane("ACL", aclUI);
         } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("ACL", new JPanel());
		}
        
        try {
            snmpUI = new IonCardSnmpUI(cardMO);
            tabbedPane.addTabWithScrollPane("SNMP", snmpUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("SNMP", new JPanel());
		}
        
        try {
			provisionUI = new IonCardProvisionUI(cardMO);
			tabbedPane.addTabWithScrollPane("BACKUP-RESTORE", provisionUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("BACKUP-RESTORE", new JPanel());
		}
        
        try {
            upgradeUI = new IonCardUpgradeMainUI(cardMO);
            tabbedPane.addTabWithScrollPane("UPGRADE", upgradeUI);
        } catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("UPGRADE", new JPanel());
		}
		
        // Before a tab is shown, the listener refreshes the target tab, so each sub-panel reads
        // from the device only when it is selected. The listener never throws the veto exception,
        // so every tab change goes through.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                refresh(e.getTargetIndex());
            }
        });
    }
    
	/**
	 * Refresh the information on the specified tab panel.
	 * @param tabIndex the index of the tab panel.
	 */
    protected void refresh(int tabIndex) {
    	// The tab component is tested with isAncestorOf rather than compared directly, so a panel
    	// still matches when the tab holds it inside a wrapper. A placeholder JPanel matches no
    	// branch, so selecting a failed tab refreshes nothing. Selecting MAIN calls the
    	// no-argument refresh() of this panel.
    	Container container = (Container) tabbedPane.getComponentAt(tabIndex);
    	
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		} else if (ipUI != null && container.isAncestorOf(ipUI)) {
			ipUI.refresh();
		} else if (sntpUI != null && container.isAncestorOf(sntpUI)) {
			sntpUI.refresh();
		} else if (httpsUI != null && container.isAncestorOf(httpsUI)) {
			httpsUI.refresh();
		} else if (sshUI != null && container.isAncestorOf(sshUI)) {
			sshUI.refresh();
		} else if (tacacsUI != null && container.isAncestorOf(tacacsUI)) {
			tacacsUI.refresh();
		} else if (radiusUI != null && container.isAncestorOf(radiusUI)) {
			radiusUI.refresh();
		} else if (aclUI != null && container.isAncestorOf(aclUI)) {
			aclUI.refresh();
		} else if (snmpUI != null && container.isAncestorOf(snmpUI)) {
			snmpUI.refresh();
		} else if (provisionUI != null && container.isAncestorOf(provisionUI)) {
			provisionUI.refresh();
		} else if (upgradeUI != null && container.isAncestorOf(upgradeUI)) {
			upgradeUI.refresh();
		}
    }
    
	/**
	 * Gets the main tab panel.
	 * 
	 * @return The main tab panel.
	 */
    private JPanel getMainPanel() {
        // Builders run in the order their boxes appear. getPrimarySettingsPanel must run before
        // getLoginTypePanel, which sizes its combo box from the tfdLocation field created there.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(getCardInfoPanel());
        mainPanel.add(getPrimarySettingsPanel());
        
        // The login-type panel is always built, so cmbLoginType is never null. It is added to the
        // layout only when the card supports a login type, and initForms binds it under the same
        // flag.
        JPanel panelLoginType = getLoginTypePanel();
        if (SUPPORT_LOGIN_TYPE)
        	mainPanel.add(panelLoginType);
        
        mainPanel.add(getConfigPanel());
        mainPanel.add(getSysLogPanel());
        mainPanel.add(getTFTPPanel());
        mainPanel.add(getButtonPanel());
        return mainPanel;
    }
    
    /**
     * Gets the panel for Model Information.
     * 
     * @return The panel for Model Information.
     */
    protected JPanel getCardInfoPanel() {
    	JPanel borderedPanel = null;
    	
    	// Every field in this box is read-only and is filled from the entPhysical columns bound in
    	// initForms. Bootloader Revision shows the entPhysicalFirmwareRev column.
    	JPanel itemsPanel = new BorderedPanel("Model Information");
    	itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
        
    	JPanel line1 = Utils.createFixedHeightJPanel();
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
        
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(itemsPanel);
        
        return panel;
    }
    
    /**
     * Gets the panel indicator for no primary management module.
     * 
     * @return The panel indicator for no primary management module
     */
    private JPanel getNotPriMgmtModPanel() {
    	JLabel lblNotPriMgmtMod = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NOT_PMM"));
     	JPanel notPriMgmtModPanel = Utils.createFixedHeightJPanel();
     	notPriMgmtModPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
     	notPriMgmtModPanel.add(lblNotPriMgmtMod);
     	return notPriMgmtModPanel;
    }
    
    /**
     * Gets the panel for Log Configuration.
     * @return The panel for Log Configuration.
     */
    private JPanel getSysLogPanel() {
        JPanel syslogPanel = Utils.createFixedHeightJPanel();
        syslogPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel syslogBorder = new BorderedPanel("System Log Configuration");
        syslogBorder.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel inputPanel = Utils.createFixedHeightJPanel();
        inputPanel.setLayout(new GridLayout2(1, 4));
        syslogBorder.add(inputPanel);

        JPanel logServerAddrPanel = Utils.createFixedHeightJPanel();
        logServerAddrPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel logServerAddr = new BorderedPanel("Server Address");
        // tfLogServerAddr is not bound to a property. updateUIValues fills it from the
        // address-type and raw-address columns, and setValues writes both columns back from its
        // text.
        tfLogServerAddr = new TnIPField();
        tfLogServerAddr.setSupportIPv6(SUPPORT_IPV6);
        logServerAddr.add(tfLogServerAddr);
        logServerAddrPanel.add(logServerAddr);
        inputPanel.add(logServerAddrPanel);
        
        JPanel logServerPortPanel = Utils.createFixedHeightJPanel();
        logServerPortPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel logServerPort = new BorderedPanel("Server Port");
        tfLogServerPort = new TnIntField();
        tfLogServerPort.setMin(0);
        // The upper limit is 32767 * 2 + 1 = 65535, the largest unsigned 16-bit value, so the
        // field accepts any port from 0 to 65535.
        tfLogServerPort.setMax(Short.MAX_VALUE * 2 + 1);
        logServerPort.add(tfLogServerPort);
        logServerPortPanel.add(logServerPort);
        inputPanel.add(logServerPortPanel);
        
        JPanel logLevelPanel = Utils.createFixedHeightJPanel();
        logLevelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel logLevel = new BorderedPanel("Level");
        cmbLogLevel = new TnComboBox<>();
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.emergency);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.alert);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.critical);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.error);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.warning);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.notice);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.info);
        cmbLogLevel.addItem(IonAbstractCardDetailUI.SystemLogLevelEnum.debug);
        logLevel.add(cmbLogLevel);
        logLevelPanel.add(logLevel);
        inputPanel.add(logLevelPanel);
        
        JPanel logModePanel = Utils.createFixedHeightJPanel();
        logModePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel logMode = new BorderedPanel("Mode");
        cmbLogMode = new TnComboBox<>();
        cmbLogMode.addItem(IonAbstractCardDetailUI.SystemLogModelEnum.logLocal);
        cmbLogMode.addItem(IonAbstractCardDetailUI.SystemLogModelEnum.logRemote);
        cmbLogMode.addItem(IonAbstractCardDetailUI.SystemLogModelEnum.logLocalAndRemote);
        cmbLogMode.addItem(IonAbstractCardDetailUI.SystemLogModelEnum.off);
        logMode.add(cmbLogMode);
        logModePanel.add(logMode);
        inputPanel.add(logModePanel);
        
        syslogPanel.add(syslogBorder);
        
        return syslogPanel;
    }
    
    /**
	 * Gets the panel for TFTP.
	 * 
	 * @return The panel for TFTP.
	 */
	private JPanel getTFTPPanel() {
		JPanel tftpPanel = Utils.createFixedHeightJPanel();
		tftpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel tftpBorder = new BorderedPanel("TFTP Settings");
		tftpBorder.setLayout(new BoxLayout(tftpBorder, BoxLayout.Y_AXIS));

		JPanel textPanel = Utils.createFixedHeightJPanel();
		textPanel.setLayout(new GridLayout2(1, 3));
		JPanel ipAddr = new BorderedPanel("TFTP Server IP Address");
		// Like the log server field, this address is filled by updateUIValues and refreshTftp
		// rather than by the form. Its current text is what setTftpServerAddress sends.
		tfTftpServerAddr = new TnIPField();
		tfTftpServerAddr.setSupportIPv6(SUPPORT_IPV6);
		ipAddr.add(tfTftpServerAddr);
		textPanel.add(ipAddr);

		JPanel nameField = new BorderedPanel("Firmware File Name");
		tfTftpFileName = new TnTextField(256);
		nameField.add(tfTftpFileName);
		textPanel.add(nameField);

		JPanel statusField = new BorderedPanel("Status");
		tfTftpOperStatus = new TnTextField();
		// The status field is read-only. It is bound to tftpOperationStatus, and
		// updateUpgradeFirmwareStatus overwrites it with the status name.
		tfTftpOperStatus.setEditable(false);
		statusField.add(tfTftpOperStatus);
		textPanel.add(statusField);

		tftpBorder.add(textPanel);
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		tftpBorder.add(buttonPanel);
		
		btnRefreshTftp = new TnButton("Refresh");
		btnSaveTftpServerAddr = new TnButton("Save Server Address");
		btnUpgradeFirmware = new TnButton("Upgrade Firmware");
        buttonPanel.add(btnSaveTftpServerAddr);
        buttonPanel.add(btnUpgradeFirmware);
        buttonPanel.add(btnRefreshTftp);
		
		tftpPanel.add(tftpBorder);
		
		// These three buttons act on the device at once, outside the main Save flow. Refresh
		// re-reads the address and status, Save Server Address writes only the address, and
		// Upgrade Firmware runs the whole upgrade.
		btnRefreshTftp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				refreshTftp();
			}
		});
		btnSaveTftpServerAddr.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				saveTftpServerAddress();
			}
		});
		btnUpgradeFirmware.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				upgradeFirmware();
			}
		});
		
		return tftpPanel;
	}
	
    /**
     * Gets the panel for configuration.
     * 
     * @return The panel for configuration.
     */
	private JPanel getConfigPanel() {
        JPanel manageVlanPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MANAGEMENT_VLAN"));
        manageVlanPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel idPanel = new BorderedPanel("VLAN ID");
        tfVlanID = new TnIntField();
        // The field enforces VLAN IDs from 2 to 4094.
        tfVlanID.setMin(2);
        tfVlanID.setMax(4094);
        idPanel.add(tfVlanID);
        manageVlanPanel.add(idPanel);
        JPanel statusPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_STATUS"));
        cmbVlanStatus = new TnComboBox<>();
        cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
        statusPanel.add(cmbVlanStatus);
        manageVlanPanel.add(statusPanel);
        
        JPanel memberPortsPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MEMBER_PORTS"));
        memberPortsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // All three checkboxes exist whatever the port count, so updateUIValues and setValues can
        // always read and set them. The third is displayed only when the card has more than two
        // children. When hidden, it still receives bit 0x20 from the device, and setValues sends
        // that bit back unchanged.
        chkMemberPort1 = new TnCheckBox("Port1");
        chkMemberPort2 = new TnCheckBox("Port2");
        chkMemberPort3 = new TnCheckBox("Port3");
        memberPortsPanel.add(chkMemberPort1);
        memberPortsPanel.add(chkMemberPort2);
        if (cardMO.getChildrenSize() > 2)
        	memberPortsPanel.add(chkMemberPort3);
        manageVlanPanel.add(memberPortsPanel);
        
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(manageVlanPanel);

        return configPanel;
    }
	
    /**
     * Gets the panel for Login Type.
     * 
     * @return The panel for Login Type.
     */
	private JPanel getLoginTypePanel() {
        JPanel loginTypePanel = new BorderedPanel("");
        loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel = new BorderedPanel("Login Type");
        cmbLoginType = new TnComboBox<>();
        cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.LOCAL_LOGIN);
        cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.RADIUS_LOCAL);
        cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.TACACS_PLUS_LOCAL);
        cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.RADIUS_TACACS_PLUS_LOCAL);
        cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.TACACS_PLUS_RADIUS_LOCAL);
        // The combo box takes the preferred width of the Location field. That field must already
        // exist, or tfdLocation is null here.
        cmbLoginType.setPreferredSize(new Dimension(tfdLocation.getPreferredSize().width, cmbLoginType.getPreferredSize().height));
        panel.add(cmbLoginType);
		loginTypePanel.add(panel);
        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        configPanel.add(loginTypePanel);

        return configPanel;
    }

    /**
     * Gets the panel for system primary settings.
     * 
     * @return The Panel for system primary settings(the Uptime, System Name, Contact, Location, etc.).
     */
    private JPanel getPrimarySettingsPanel() {
    	JPanel borderedPanel = null;
    	
    	JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
    	primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
    	
    	JPanel line1 = Utils.createFixedHeightJPanel();
    	line1.setLayout(new GridLayout2(0, 4));
    	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
    	tfdName = new TnTextField();
    	borderedPanel.add(tfdName);
    	line1.add(borderedPanel);
        
    	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
    	tfdUptime = new TnTextField();
    	tfdUptime.setEditable(false);
    	borderedPanel.add(tfdUptime);
    	line1.add(borderedPanel);
    	
    	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
        tfdContact = new TnTextField();
        borderedPanel.add(tfdContact);
        line1.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
        tfdLocation = new TnTextField();
        borderedPanel.add(tfdLocation);
        line1.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Configuration Mode");
        cmbConfigMode = new TnComboBox<>();
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
        cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
        // Configuration Mode is display-only. The combo box is disabled, so it only shows the
        // ionDevConfigurationMode value set by the form.
        cmbConfigMode.setEnabled(false);
        borderedPanel.add(cmbConfigMode);
        
        borderedPanel = new BorderedPanel("Console Access");
        cmbConsoleAccess = new TnComboBox<>();
        cmbConsoleAccess.addItem(IonAbstractCardDetailUI.ConsoleAccessEnum.enabled);
        cmbConsoleAccess.addItem(IonAbstractCardDetailUI.ConsoleAccessEnum.disabled);
        borderedPanel.add(cmbConsoleAccess);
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
    	
    	primarySettingsPanel.add(line1);
    	
    	JPanel configButttonPanel = Utils.createFixedHeightJPanel();
    	configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    	// These three buttons call inherited device actions directly and are not part of the Save
    	// flow.
    	TnButton btnResetUptime = new TnButton("Uptime Reset");
    	TnButton btnRebootSystem = new TnButton("System Reboot");
    	TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
    	configButttonPanel.add(btnResetUptime);
    	configButttonPanel.add(btnRebootSystem);
    	configButttonPanel.add(btnResetToFactory);
        btnRebootSystem.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
        });
        btnResetUptime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					resetUptime();
					String context = getSnmpContext();
	                // After the uptime reset, only the uptime property is fetched again and pushed
	                // to its field, so the other widgets keep any edits that have not been saved.
	                propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
        btnResetToFactory.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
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
     * Gets {@code JPanel} for {@code TnButton}s, such as {@code REFRESH}, {@code SAVE} and {@code HELP}.
     * 
     * @return The {@code TnButton}s panel.
     */
    private JPanel getButtonPanel() {
    	// btnRefresh, btnSave and btnHelp are inherited fields, so their actions are handled
    	// elsewhere. This method only places them at the bottom of the main tab.
    	TnButtonPanel buttonPanel = new TnButtonPanel();
    	buttonPanel.add(btnRefresh);
    	buttonPanel.add(btnSave);
    	buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    /**
     * Registers with propForm every device value the main tab reads or writes, each with its MIB
     * definition, row index, context argument and widget. Entries with a null widget are only
     * fetched into the cache. updateUIValues and setValues handle those by hand, because their
     * on-screen form differs from the SNMP value.
     */
    protected void initForms() {
    	String context = getSnmpContext();
    	propForm = new PropertiesForm(IP);
        // The entPhysical columns are bound with a null context. The ion*, syslog and TFTP columns
        // use the card's SNMP context from getSnmpContext.
        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
        // The contact and location scalars use row index "0" and pass the card's physical index as
        // the context argument.
        propForm.bindProperty(MibScalarDef.sysContact, "0", cardMO.getPhysicalIndex(), tfdContact);
        propForm.bindProperty(MibScalarDef.sysLocation, "0", cardMO.getPhysicalIndex(), tfdLocation);
        if (SUPPORT_LOGIN_TYPE)
        	propForm.bindProperty(MibScalarDef.ionDevSysUserLoginMethod, "0", context, cmbLoginType);

        // The MAC address comes from the card's first child, which must be an MOPort. An empty
        // child list throws NoSuchElementException, and a child of another type throws
        // ClassCastException; either one escapes from the constructor.
        MOPort port1MO = (MOPort) cardMO.getChildren().iterator().next();
        String port1Index = port1MO.getPhysicalIndex();
        
        propForm.bindProperty(MibTableDef.ifPhysAddress, port1Index, context, tfMacAddr);
        propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
        propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
        propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
        propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
        propForm.bindProperty(MibTableDef.ionDevConsoleAccess, cardIndex, context, cmbConsoleAccess);
        
        propForm.bindProperty(MibTableDef.ionSysMgmtVLANId, cardIndex, context, tfVlanID);
        propForm.bindProperty(MibTableDef.ionSysMgmtVLANStatus, cardIndex, context, cmbVlanStatus);
        // Member ports have no widget because the value is a bit set spread over three checkboxes.
        propForm.bindProperty(MibTableDef.ionSysMgmtMemberPorts, cardIndex, context, null);
        
        // The address type and the address are bound as a pair without widgets. formatIPAddrText
        // later joins them into one text value for display.
        propForm.bindProperty(MibTableDef.syslogServerAddrType, cardIndex, context, null);
        propForm.bindProperty(MibTableDef.syslogServerAddr, cardIndex, context, null);
        propForm.bindProperty(MibTableDef.syslogServerPort, cardIndex, context, tfLogServerPort);
        propForm.bindProperty(MibTableDef.syslogLevel, cardIndex, context, cmbLogLevel);
        propForm.bindProperty(MibTableDef.syslogMode, cardIndex, context, cmbLogMode);

        // tftpRemoteFilename is only cached. The file-name field is typed by the user and read
        // directly by upgradeFirmware.
        propForm.bindProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context, null);
        propForm.bindProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context, null);
        propForm.bindProperty(MibTableDef.tftpRemoteFilename, cardIndex, context, null);
        propForm.bindProperty(MibTableDef.tftpOperationStatus, cardIndex, context, tfTftpOperStatus);
    }
    
    @Override
    protected void fetchValues() {
    	// Loads every bound property from the device into propForm's cache. Nothing on screen
    	// changes until updateUIValues runs.
    	propForm.fetch();
    }
    
    @Override
    public void updateUIValues() {
        String context = getSnmpContext();

        // Pushes all widget-bound values first. The steps below then overwrite or fill the fields
        // that need decoding, so they must stay after this call.
        propForm.updateUI();
        
        /* Show the text of MAC address with the format - xx:xx:xx:xx:xx:xx. */
        tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
        
        /* Update checkbox of member ports. */
        try {
        	// The boxes are cleared first, so a missing or unreadable value leaves all three
        	// unchecked. If getCachedValue returns null, toString throws, and the catch leaves the
        	// boxes cleared.
        	chkMemberPort1.setSelected(false);
        	chkMemberPort2.setSelected(false);
        	chkMemberPort3.setSelected(false);
        	
        	JavaValue jvMemberPort = propForm.getCachedValue(MibTableDef.ionSysMgmtMemberPorts, cardIndex, context);
        	String memPortRaw = jvMemberPort.toString();
        	String memPortStr = memPortRaw.toUpperCase();
        	// The member-ports value is shown either as hex bytes or as printable characters. It
        	// is decoded bit by bit, matching the setter below, which builds the value from bits
        	// 0x80, 0x40 and 0x20 for ports 1 to 3.
        	byte[] memPortBytes = memPortStr.matches("[0-9A-F]{2}(:[0-9A-F]{2})*")
        			? JavaValue.hexStringToBytes(memPortStr, ":") : memPortRaw.getBytes();
        	// Only the first byte matters. For example, a cached value shown as "A0:00" matches
        	// the hex pattern and becomes the bytes 0xA0 and 0x00. Since 0xA0 has bits 0x80 and
        	// 0x20 set, ports 1 and 3 are checked. An empty value gives 0, and no box is checked.
        	int memPortValue = memPortBytes.length > 0 ? memPortBytes[0] & 0xFF : 0;
        	chkMemberPort1.setSelected((memPortValue & 0x80) != 0);
        	chkMemberPort2.setSelected((memPortValue & 0x40) != 0);
        	chkMemberPort3.setSelected((memPortValue & 0x20) != 0);
        } catch (Exception e) {
			e.printStackTrace();
		}
        
        /* Update UI of System Log Server Address. */
        String addrText = "";
        // The syslog address stays blank unless both the type and the address are cached. Any
        // exception also leaves the empty string in place.
        try {
        	JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.syslogServerAddrType, cardIndex, context);
        	JavaValue jvAddr = propForm.getCachedValue(MibTableDef.syslogServerAddr, cardIndex, context);
        	if (jvAddrType != null && jvAddr != null) {
            	String addrTypeStr = jvAddrType.toString();
            	String addrStr = jvAddr.toString();
            	addrText = formatIPAddrText(addrTypeStr, addrStr);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        tfLogServerAddr.setText(addrText);
        
        /* Update UI of TFTP Server Address. */
        String addrText1 = "";
        try {
        	JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddrType, cardIndex, context);
        	JavaValue jvAddr = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddr, cardIndex, context);
        	if (jvAddrType != null && jvAddr != null) {
            	String addrTypeStr = jvAddrType.toString();
            	String addrStr = jvAddr.toString();
            	addrText1 = formatIPAddrText(addrTypeStr, addrStr);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        tfTftpServerAddr.setText(addrText1);
		// Runs after the TFTP address is drawn, so the status text and the enabled state of the
		// upgrade and save buttons match the cached tftpOperationStatus.
		updateUpgradeFirmwareStatus();
		
		/* Show "IONMM" as the model when the device reports an agent model name. */
		if (tfModel.getText().trim().toLowerCase().indexOf("agent") >= 0) {
			 tfModel.setText("IONMM");
		}
    }
    
    /**
     * Format the text of IP address according to the address type and text.
     * 
     * @param addrTypeStr
     * 		IP address type. {@code InetAddressType.IPv4} or {@code InetAddressType.IPv6}.
     * @param addrStr
     * 		IP address value in a {@code String}. 
     * @return
     * 		Formatted IP address.
     */
    private String formatIPAddrText(String addrTypeStr, String addrStr) {
			// The type arrives as the decimal text of an InetAddressType value and is compared as
			// a string. IPv4 and IPv6 addresses arrive as colon-separated hex bytes, which are
			// turned into bytes before IPUtil renders them as address text. Any other type, such
			// as a host name, is shown as the raw string. A parse failure prints the trace and
			// returns "".
			try {
				String addrText;
				if (String.valueOf(InetAddressType.IPv4.getValue()).equals(addrTypeStr)) {
					byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
		        	addrText = IPUtil.bytesIPv4ToText(addrBytes);
				} else if (String.valueOf(InetAddressType.IPv6.getValue()).equals(addrTypeStr)) {
					byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
					addrText = IPUtil.bytesIPv6ToText(addrBytes);
				} else {
					addrText = addrStr;
				}
				return addrText;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
    }
    
	@Override
	/**
	 * Check fields before saving the System Name, System Contact, System Location.
	 * @return
	 * 		{@code true} if all the fields auto validated successfully, otherwise {@code false}.
	 */
	protected boolean checkValuesToSave() {
		// Only the inherited checks apply. This panel adds none of its own, so the member-port,
		// log-server and TFTP address fields are not checked at this point.
		if (!super.checkValuesToSave())
			return false;
		
		return true;
	}

    @Override
    public void setValues() {
		String context = getSnmpContext();
		
    	// Without an SNMP executer for this card's IP, nothing is written, not even the bound
    	// form, and no message is shown.
    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    	if (snmpexe == null)
			return;
    	
    	try {
			// The bound properties are saved first, and a failure here stops the method before any
			// hand-written column is sent. Each later step likewise returns on failure, which
			// skips the remaining steps and the final fetch.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

    	// The two lists are reused for each row write and cleared before it. Columns and values
    	// pair up by position.
    	List<MibDef> tableColumns = new ArrayList<>();
    	List<Object> valueList = new ArrayList<>();
    	
    	// Set checkbox of member ports.
    	try {
    		// This is the inverse of the decoding in updateUIValues: ports 1, 2 and 3 map to bits
    		// 0x80, 0x40 and 0x20 of a single byte. For example, ports 1 and 3 checked give 0x80 |
    		// 0x20 = 0xA0, sent as a one-byte array.
    		int memberPortValue = 0;
    		if (chkMemberPort1.isSelected()) {
    			memberPortValue |= 0x80;
    		}
    		if (chkMemberPort2.isSelected()) {
    			memberPortValue |= 0x40;
    		}
    		if (chkMemberPort3.isSelected()) {
    			memberPortValue |= 0x20;
    		}
        	tableColumns.clear();
        	tableColumns.add(MibTableDef.ionSysMgmtMemberPorts);
        	valueList.clear();
        	valueList.add(new JavaValue(new byte[] {(byte) memberPortValue}));
            snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
        } catch (Exception e) {
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set \"Member Ports\" failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
        }
    	
        // Set log server address.
        try {
            // The text decides the address type. Valid IPv4 or IPv6 text sends the field's parsed
            // address bytes, and anything else is sent as DNS with the text's own bytes. Empty
            // text therefore goes out as DNS with a zero-length value.
            String ipAddrText = tfLogServerAddr.getText().trim();
            IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
            byte[] ipAddrTypeBytes;
            if (IPUtil.isValidIPv4Text(ipAddrText)) {
            	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
            	ipAddrTypeBytes = tfLogServerAddr.getIPBytes();
            } else if (IPUtil.isValidIPv6Text(ipAddrText)) {
            	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
            	ipAddrTypeBytes = tfLogServerAddr.getIPBytes();
            } else {
            	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.DNS;
            	ipAddrTypeBytes = ipAddrText.getBytes();
            }

        	tableColumns.clear();
        	tableColumns.add(MibTableDef.syslogServerAddrType);
        	tableColumns.add(MibTableDef.syslogServerAddr);
        	valueList.clear();
        	valueList.add(new JavaValue(ipAddrType.getValue()));
        	valueList.add(new JavaValue(ipAddrTypeBytes));
            snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
        } catch (Exception e) {
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set \"System Log Server Address\" failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
        }
        
        // Set TFTP server address.
        try {
        	// The TFTP address is written only while the Save Server Address button is enabled.
        	// updateUpgradeFirmwareStatus disables that button while an operation is in progress,
        	// so Save then leaves the device's TFTP address alone.
        	if (btnSaveTftpServerAddr.isEnabled()) {
        		setTftpServerAddress(snmpexe);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set \"TFTP Server Address\" failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
        }
        
        // Refetches all bound properties after the writes. This fills the cache only and does not
        // redraw the widgets.
        fetchValues();
    }
    
	/**
	 * Refresh the upgrading firmware status on the UI.
	 */
	private void refreshTftp() {
		// Refetches only the TFTP address pair and the status, then redraws those fields with the
		// same formatting as updateUIValues. Other unsaved edits on the main tab are left alone.
		String context = getSnmpContext();

		propForm.fetchProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context);
		propForm.fetchProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context);
		propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
		
		String addrText = ""; // Update UI of TFTP Server Address.
        try {
        	JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddrType, cardIndex, context);
        	JavaValue jvAddr = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddr, cardIndex, context);
        	if (jvAddrType != null && jvAddr != null) {
            	String addrTypeStr = jvAddrType.toString();
            	String addrStr = jvAddr.toString();
            	addrText = formatIPAddrText(addrTypeStr, addrStr);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        tfTftpServerAddr.setText(addrText);
		
		// Also resets the upgrade and save buttons from the fresh status, which re-enables them
		// once no operation is in progress.
		updateUpgradeFirmwareStatus();
	}
	
	/**
	 * Save the TFTP server address.
	 */
	private void saveTftpServerAddress() {
		// Unlike setValues, this path rejects text that IPUtil.isValidAddress does not accept,
		// shows the invalid-value dialog and focuses the field. The address is written at once
		// with no later fetch, so the status field keeps its old text until the next refresh.
		if (!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim())) {
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerAddr.requestFocusInWindow();
			return;
		}
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
	    	if(snmpexe == null)
				return;
		try {
			setTftpServerAddress(snmpexe);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set \"TFTP Server Address\" failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}
	
    /**
     * Set the TFTP server address on the device.
     * 
     * @param snmpexe
     * 		The SnmpExecuter.
     * @throws Exception
     * 		If setting SNMP data failed.
     */
	private void setTftpServerAddress(SnmpExecuter snmpexe) throws Exception {
		// Shared by setValues, saveTftpServerAddress and upgradeFirmware. It reads the current
		// text of tfTftpServerAddr and writes the type and the address in one row set. Valid IPv4
		// or IPv6 text sends the parsed bytes, and any other text is sent as DNS with its
		// characters as bytes. Exceptions go to the caller, which shows its own error.
		List<MibDef> tableColumns = new ArrayList<>();
    	List<Object> valueList = new ArrayList<>();
		String ipAddrText = tfTftpServerAddr.getText().trim();
        IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
        byte[] ipAddrTypeBytes;
        if (IPUtil.isValidIPv4Text(ipAddrText)) {
        	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
        	ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
        } else if (IPUtil.isValidIPv6Text(ipAddrText)) {
        	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
        	ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
        } else {
        	ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.DNS;
        	ipAddrTypeBytes = ipAddrText.getBytes();
        }

    	tableColumns.clear();
    	tableColumns.add(MibTableDef.tftpRemoteIPAddrType);
    	tableColumns.add(MibTableDef.tftpRemoteIPAddr);
    	valueList.clear();
    	valueList.add(new JavaValue(ipAddrType.getValue()));
    	valueList.add(new JavaValue(ipAddrTypeBytes));
		String context = getSnmpContext();
        snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
	}

	/**
	 * Check fields before upgrading the firmware.
	 * @return
	 * 		{@code true} if all the fields auto validated successfully, otherwise {@code false}.
	 */
	private boolean checkValuesToUpgradeFirmware() {
		// The checks run in order and stop at the first failure: server address, non-blank file
		// name, current device status, then user confirmation. The status is fetched fresh rather
		// than read from the cache, so a change on the device since the last refresh is still
		// seen.
		String context = getSnmpContext();
		if (!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim())) {
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerAddr.requestFocusInWindow();
			return false;
		} else if (tfTftpFileName.getText().trim().length() <= 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please Input Firmware File Name!","Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
		JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, context);
		TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
		if (TftpOperationStatus.InProgress.equals(status)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Cannot proceed because some other TFTP operation is currently in progress!","Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Only a Yes answer proceeds. No, or closing the dialog, returns false.
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), "The specified firmware on the TFTP server will be upgraded to the current module,\n"
																+ "and the system will be rebooted, are you sure to proceed?", "Upgrade Firmware", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (ret != JOptionPane.YES_OPTION) {
			return false;
		}
		return true;
	}
	
    /**
     * Upgrade the CPSMM with a new version firmware.
     */
	private void upgradeFirmware() {
    	if (!checkValuesToUpgradeFirmware())
			return;
		String context = getSnmpContext();
    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    	if (snmpexe == null)
			return;
    	// The start time is taken before any SNMP write, so the polling deadline below counts from
    	// the click.
    	final long startTime = System.currentTimeMillis();
		try {
			// The buttons are disabled, and the status shows the in-progress name, before the
			// writes. This stops the user from starting a second upgrade or changing the address
			// while this one is being sent.
			btnUpgradeFirmware.setEnabled(false);
			btnSaveTftpServerAddr.setEnabled(false);
			tfTftpOperStatus.setText(TftpOperationStatus.InProgress.getName());

			// Step 1: Set TFTP server address.
			setTftpServerAddress(snmpexe);

			// Step 2: prepare TFTP data.
            List<MibDef> tableColumns = new ArrayList<>();
            // The file name, operation type and command are written in one row set, after the
            // address write above. The command column comes last in the list.
            List<Object> valueList = new ArrayList<>();
            tableColumns.add(MibTableDef.tftpRemoteFilename);
            tableColumns.add(MibTableDef.tftpOperationType);
            tableColumns.add(MibTableDef.tftpCommand);
            valueList.add(new JavaValue(tfTftpFileName.getText()));
            valueList.add(new JavaValue(1)); // TFTP operation type
            valueList.add(new JavaValue(2)); // TFTP command
            
            snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Upgrade firmware failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			// On failure, the device status is fetched and redrawn, which re-enables the buttons
			// unless the device reports an operation in progress.
			propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
			updateUpgradeFirmwareStatus();
			return;
		}
		
		// Polls the device on a separate thread so the click handler returns at once. Every 3000
		// ms it fetches tftpOperationStatus. It stops on Success or Failure, on any exception, or
		// once 850000 ms (850 s, about 14 min 10 s) have passed since startTime, which allows
		// about 283 polls.
		Thread updateThread = new Thread() {
			@Override
			public void run() {
				while (true) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - startTime <= 850000L) {
						try {
							Thread.sleep(3000L);
							propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
							JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, context);
							TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
							if (TftpOperationStatus.Failure.equals(status)
									|| TftpOperationStatus.Success.equals(status)) {
								break;
							}
							// Intermediate statuses are drawn through invokeLater, so those widget
							// updates run on the Swing event thread.
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									updateUpgradeFirmwareStatus();
								}
							});
						} catch (Exception e) {
							System.err.println("Failed to refresh the status when upgrading the firmware. Exception="
									+ e);
							break;
						}
					} else {
						break;
					}
				}
				// After the loop ends, the last cached status is shown once more. This displays
				// Success or Failure and enables the buttons again.
				updateUpgradeFirmwareStatus();
			}
		};
		updateThread.start();
	}
	
	/**
	 * Update the upgrading firmware status on the UI.
	 */
	private void updateUpgradeFirmwareStatus() {
		// Reads the cached status only, so callers must fetch tftpOperationStatus first for it to
		// be current. A missing value clears the text.
		JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardMO.getPhysicalIndex(), getSnmpContext());
		TftpOperationStatus status = jvStatus == null ? null : TftpOperationStatus.fromInteger(jvStatus.toInt());
		tfTftpOperStatus.setText(status == null ? "" : status.getName());
		// The buttons stay disabled only for InProgress; any other status, or none, enables both.
		// setValues relies on this enabled state to decide whether to write the TFTP address.
		if (TftpOperationStatus.InProgress.equals(status)) {
			btnUpgradeFirmware.setEnabled(false);
			btnSaveTftpServerAddr.setEnabled(false);
		} else {
			btnUpgradeFirmware.setEnabled(true);
			btnSaveTftpServerAddr.setEnabled(true);
		}
	}
	
} // end of class IonCardCPSMM200MainUI
