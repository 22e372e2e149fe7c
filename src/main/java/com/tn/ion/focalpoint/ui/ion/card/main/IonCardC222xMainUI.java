/*
 * Builds the tabbed settings view for one managed card and reads and writes its values over SNMP.
 * The constructor records two feature flags, builds every tab in initComponents, and then binds
 * the main tab's widgets to MIB objects in initForms. fetchValues fills the PropertiesForm cache,
 * and updateUIValues copies that cache into the widgets, decoding by hand the member ports and
 * server addresses that have no bound widget. setValues saves the bound fields and then writes
 * member ports, the syslog server and the TFTP server as separate row sets. The TFTP buttons save
 * the server address, start a firmware upgrade and poll its status on a background thread, while
 * updateUpgradeFirmwareStatus keeps the upgrade and save-address buttons disabled whenever the
 * cached status reads in progress.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.acl.IonCardACLMainUI;
import com.tn.ion.focalpoint.ui.ion.card.advanced.IonCardC222xAdvancedUI;
import com.tn.ion.focalpoint.ui.ion.card.https.IonCardHttpsUI;
import com.tn.ion.focalpoint.ui.ion.card.ip.IonCardIPUI;
import com.tn.ion.focalpoint.ui.ion.card.mac.IonCardC222xMacUI;
import com.tn.ion.focalpoint.ui.ion.card.provision.IonCardProvisionUI;
import com.tn.ion.focalpoint.ui.ion.card.radius.IonCardRadiusUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpUI;
import com.tn.ion.focalpoint.ui.ion.card.sntp.IonCardSntpUI;
import com.tn.ion.focalpoint.ui.ion.card.ssh.IonCardSshUI;
import com.tn.ion.focalpoint.ui.ion.card.tacacs.IonCardTacacsUI;
import com.tn.ion.focalpoint.ui.ion.card.vlan.IonCardC222xVlanUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOSlot;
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

public class IonCardC222xMainUI extends IonCardAbstractMainUI
{
	private static final long serialVersionUID = -8936084539538399233L;

	/**
	 * Read-only model information fields. They are filled only through the entPhysical bindings
	 * made in initForms.
	 */
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;
	
	/**
	 * Main-tab widgets created by the getPrimarySettingsPanel and getLoginTypePanel builders, so
	 * they stay null until getMainPanel has run. cmbLoginType is created only when the login-type
	 * feature is supported.
	 */
	protected TnTextField tfdContact;
	protected TnTextField tfdName;
	protected TnTextField tfdLocation;
	protected TnTextField tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts;
	protected TnTextField tfMacAddr;
	protected TnComboBox<IonAbstractCardDetailUI.ConsoleAccessEnum> cmbConsoleAccess;
	protected TnComboBox<IonAbstractCardDetailUI.LoginTypeEnum> cmbLoginType;
	protected TnTextField tfDeviceDescription;

	/**
	 * Management VLAN widgets. The three checkboxes map to bits 0x80, 0x40 and 0x20 of the single
	 * member-ports byte read and written by updateUIValues and setValues.
	 */
	protected TnIntField tfVlanID;
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbVlanStatus;
	protected TnCheckBox chkMemberPort1;
	protected TnCheckBox chkMemberPort2;
	protected TnCheckBox chkMemberPort3;

	/**
	 * tfLogServerAddr has no binding of its own. updateUIValues and setValues convert it to and
	 * from the separate address-type and address columns.
	 */
	protected TnIPField tfLogServerAddr;
	protected TnIntField tfLogServerPort;
	protected TnComboBox<IonAbstractCardDetailUI.SystemLogLevelEnum> cmbLogLevel;
	protected TnComboBox<IonAbstractCardDetailUI.SystemLogModelEnum> cmbLogMode;
	
	/**
	 * The TFTP address field is filled by hand from the cached type and address columns. The file
	 * name is only read when an upgrade starts, and the status field shows the decoded
	 * tftpOperationStatus.
	 */
	protected TnIPField tfTftpServerAddr;
	protected TnTextField tfTftpFileName;
	protected TnTextField tfTftpOperStatus;
	
	/**
	 * updateUpgradeFirmwareStatus drives the enabled state of the upgrade and save-address
	 * buttons. setValues reads the save button's state to decide whether to write the TFTP
	 * address.
	 */
	protected TnButton btnUpgradeFirmware;
	protected TnButton btnSaveTftpServerAddr;
	protected TnButton btnRefreshTftp;
	
	/**
	 * Holds every tab. Its will-change listener refreshes the target tab before that tab is shown.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	
	/**
	 * Panels behind each tab. A field stays null when its constructor threw or its tab was not
	 * added, and refresh(int) relies on that null to skip it.
	 */
	protected JPanel mainPanel;
	protected IonCardSntpUI sntpUI;
	protected IonCardSshUI sshUI;
	protected IonCardRadiusUI radiusUI;
	protected IonCardACLMainUI aclUI;
	protected IonCardHttpsUI httpsUI;
	protected IonCardIPUI ipUI;
	protected IonCardTacacsUI tacacsUI;
	protected IonCardC222xVlanUI vlanUI;
	protected IonCardC222xAdvancedUI advancedUI;
	protected IonCardC222xMacUI fdbUI;
	protected IonCardSnmpUI snmpUI;
	protected IonCardProvisionUI provisionUI;
	
	/**
	 * Feature flags read once from the card in the constructor. They decide IPv6 entry in the
	 * address fields and whether the login-type combo exists and is bound.
	 */
	private final boolean SUPPORT_IPV6;
	private final boolean SUPPORT_LOGIN_TYPE;
	
	/**
	 * The single form that holds every binding, fetch and cached value for the main tab.
	 */
	protected PropertiesForm propForm;

	/**
	 * Create the UI to handle card settings.
	 */
	public IonCardC222xMainUI(MOCard cardMO)
	{
		super(cardMO);
		// Both flags must be set before initComponents, because the address fields and the
		// login-type panel read them while they are being built.
		this.SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
		this.SUPPORT_LOGIN_TYPE = MOFeatureController.isSupported_LoginType(cardMO);
		
		initComponents();
		// initForms runs last because each binding needs the widget that initComponents created.
		// The login-type binding uses the same flag that decided whether the combo exists.
		initForms();
	}

	protected void initComponents()
	{
		setLayout(new BorderLayout());
		
		add(tabbedPane, BorderLayout.CENTER);
		
		// Each tab is built in its own try block. If a panel's constructor throws, the stack trace
		// is printed and an empty panel takes the tab, so the later tabs are still added in the
		// same order.
		try
		{
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		try
		{
			ipUI = new IonCardIPUI(cardMO);
			tabbedPane.addTabWithScrollPane("IP", ipUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("IP", new JPanel());
		}
		
		try
		{
			advancedUI = new IonCardC222xAdvancedUI(cardMO);
			tabbedPane.addTabWithScrollPane("ADVANCED", advancedUI);
		}
		catch(Exception e2)
		{
			e2.printStackTrace();
			tabbedPane.addTabWithScrollPane("ADVANCED", new JPanel());
		}
		
		try
		{
			sntpUI = new IonCardSntpUI(cardMO);
			tabbedPane.addTabWithScrollPane("SNTP", sntpUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("SNTP", new JPanel());
		}
		
		try
		{
			httpsUI = new IonCardHttpsUI(cardMO);
			tabbedPane.addTabWithScrollPane("HTTPS", httpsUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("HTTPS", new JPanel());
		}
		
		try
		{
			sshUI = new IonCardSshUI(cardMO);
			tabbedPane.addTabWithScrollPane("SSH", sshUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("SSH", new JPanel());
		}
		
		try
		{
			radiusUI = new IonCardRadiusUI(cardMO);
			tabbedPane.addTabWithScrollPane("RADIUS", radiusUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("RADIUS", new JPanel());
		}
		
		// TACACS panel
		if(MOFeatureController.isSupported_TACACS(cardMO))
		{
			// Only cards that report TACACS support get this tab. Otherwise tacacsUI stays null
			// and refresh(int) never matches it.
			try
			{
				tacacsUI = new IonCardTacacsUI(cardMO);
				tabbedPane.addTabWithScrollPane("TACACS+", tacacsUI);
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("TACACS+", new JPanel());
			}
		}
		
		try
		{
			aclUI = new IonCardACLMainUI(cardMO);
			tabbedPane.addTabWithScrollPane("ACL", aclUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("ACL", new JPanel());
		}
		
		// FDB
		try
		{
			fdbUI = new IonCardC222xMacUI(cardMO);
			tabbedPane.addTabWithScrollPane("FDB", fdbUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("FDB", new JPanel());
		}
		
		try
		{
			vlanUI = new IonCardC222xVlanUI(cardMO);
			tabbedPane.addTabWithScrollPane("VLAN", vlanUI);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("VLAN", new JPanel());
		}

		// A card whose parent is not a slot is treated as standalone. Only such cards get the SNMP
		// and backup-restore tabs, so snmpUI and provisionUI are null for cards in a slot.
		boolean isStandAlone = !(cardMO.getParent() instanceof MOSlot);
		
		if(isStandAlone)
		{
			try
			{
				snmpUI = new IonCardSnmpUI(cardMO);
				tabbedPane.addTabWithScrollPane("SNMP", snmpUI);
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("SNMP", new JPanel());
			}
			
			try
			{
				provisionUI = new IonCardProvisionUI(cardMO);
				tabbedPane.addTabWithScrollPane("BACKUP-RESTORE", provisionUI);
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("BACKUP-RESTORE", new JPanel());
			}
		}
		
		// Refreshes the destination tab just before it becomes visible. The listener never throws
		// the veto exception, so every tab change goes ahead.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{			
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
			{
				refresh(e.getTargetIndex());
			}
		});
	}
	
	protected void refresh(int tabIndex)
	{
		// The tab component at the index is treated as a container and matched by whether it
		// contains a panel, not by identity. The checks run in a fixed order and stop at the first
		// match. A placeholder JPanel contains none of the fields and so refreshes nothing. The
		// main tab uses the no-argument refresh inherited from the superclass.
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if(mainPanel != null && container.isAncestorOf(mainPanel))
		{
			refresh();
		}
		else if(ipUI != null && container.isAncestorOf(ipUI))
		{
			ipUI.refresh();
		}
		else if(advancedUI != null && container.isAncestorOf(advancedUI))
		{
			advancedUI.refresh();
		}
		else if(sntpUI != null && container.isAncestorOf(sntpUI))
		{
			sntpUI.refresh();
		}
		else if(httpsUI != null && container.isAncestorOf(httpsUI))
		{
			httpsUI.refresh();
		}
		else if(sshUI != null && container.isAncestorOf(sshUI))
		{
			sshUI.refresh();
		}
		else if(tacacsUI != null && container.isAncestorOf(tacacsUI))
		{
			tacacsUI.refresh();
		}
		else if(radiusUI != null && container.isAncestorOf(radiusUI))
		{
			radiusUI.refresh();
		}
		else if(aclUI != null && container.isAncestorOf(aclUI))
		{
			aclUI.refresh();
		}
		else if(fdbUI != null && container.isAncestorOf(fdbUI))
		{
			fdbUI.refresh();
		}
		else if(vlanUI != null && container.isAncestorOf(vlanUI))
		{
			vlanUI.refresh();
		}
		else if(snmpUI != null && container.isAncestorOf(snmpUI))
		{
			snmpUI.refresh();
		}
		else if(provisionUI != null && container.isAncestorOf(provisionUI))
		{
			provisionUI.refresh();
		}
	}
	
	protected JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		// Sections are stacked top to bottom. getPrimarySettingsPanel must come before
		// getLoginTypePanel, because the login combo takes its width from tfdLocation, which is
		// created there.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		JPanel panelLoginType = getLoginTypePanel();
		mainPanel.add(panelLoginType);
		mainPanel.add(getConfigPanel());
		mainPanel.add(getSysLogPanel());
		mainPanel.add(getTFTPPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}
	
	protected JPanel getCardInfoPanel()
	{	
		JPanel borderedPanel = null;
		
		// Five read-only fields share one GridLayout2 line. Their values arrive only through the
		// entPhysical bindings in initForms.
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));
		
		// serial number
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);
		
		// model
		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);
		
		// software version
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);
		
		// hardware version
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);
		
		// bootloader version
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);
		
		itemsPanel.add(line1);
		
		// The bordered block is wrapped in a leading FlowLayout panel, so it keeps its preferred
		// size instead of stretching across the vertical BoxLayout column.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		
		return panel;
	}
	
	protected JPanel getNotPriMgmtModPanel()
	{
		// Builds a fixed-height panel holding one label whose text comes from the resource bundle.
		JLabel lblNotPriMgmtMod = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NOT_PMM"));
		JPanel notPriMgmtModPanel = Utils.createFixedHeightJPanel();
		notPriMgmtModPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		notPriMgmtModPanel.add(lblNotPriMgmtMod);
		
		return notPriMgmtModPanel;
	}
	
	protected JPanel getSysLogPanel()
	{
		JPanel syslogPanel = Utils.createFixedHeightJPanel();
		syslogPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel syslogBorder = new BorderedPanel("System Log Configuration");
		syslogBorder.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel inputPanel = Utils.createFixedHeightJPanel();
		inputPanel.setLayout(new GridLayout2(1, 4));
		syslogBorder.add(inputPanel);
		
		// log server address
		JPanel logServerAddrPanel = Utils.createFixedHeightJPanel();
		logServerAddrPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel logServerAddr = new BorderedPanel("Server Address");
		tfLogServerAddr = new TnIPField();
		// IPv6 entry is allowed only when the card supports it. The text is set in updateUIValues
		// and parsed in setValues.
		tfLogServerAddr.setSupportIPv6(SUPPORT_IPV6);
		logServerAddr.add(tfLogServerAddr);
		logServerAddrPanel.add(logServerAddr);
		inputPanel.add(logServerAddrPanel);
		
		// log server port
		JPanel logServerPortPanel = Utils.createFixedHeightJPanel();
		logServerPortPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel logServerPort = new BorderedPanel("Server Port");
		tfLogServerPort = new TnIntField();
		// The port field accepts 0 through 65535, the full 16-bit port range. The field is bound
		// to syslogServerPort in initForms.
		tfLogServerPort.setMin(0);
		tfLogServerPort.setMax(65535);
		logServerPort.add(tfLogServerPort);
		logServerPortPanel.add(logServerPort);
		inputPanel.add(logServerPortPanel);
		
		// log level
		JPanel logLevelPanel = Utils.createFixedHeightJPanel();
		logLevelPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel logLevel = new BorderedPanel("Level");
		cmbLogLevel = new TnComboBox<>();
		// Levels are added from most to least severe. The combo is bound to syslogLevel in
		// initForms.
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
		
		// log mode
		JPanel logModePanel = Utils.createFixedHeightJPanel();
		logModePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel logMode = new BorderedPanel("Mode");
		cmbLogMode = new TnComboBox<>();
		// The combo is bound to syslogMode in initForms.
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
	
	protected JPanel getTFTPPanel()
	{
		JPanel tftpPanel = Utils.createFixedHeightJPanel();
		tftpPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel tftpBorder = new BorderedPanel("TFTP Settings");
		tftpBorder.setLayout(new BoxLayout(tftpBorder, BoxLayout.Y_AXIS));
		
		JPanel textPanel = Utils.createFixedHeightJPanel();
		textPanel.setLayout(new GridLayout2(1, 3));
		tftpBorder.add(textPanel);
		
		// TFTP server IP address
		{
			JPanel ipAddr = new BorderedPanel("TFTP Server IP Address");
			tfTftpServerAddr = new TnIPField();
			tfTftpServerAddr.setSupportIPv6(SUPPORT_IPV6);
			ipAddr.add(tfTftpServerAddr);
			textPanel.add(ipAddr);
		}
		
		// TFTP file name
		{
			JPanel nameField = new BorderedPanel("Firmware File Name");
			// tftpRemoteFilename is bound without a widget, and nothing in this class fills this
			// field from the device. upgradeFirmware reads it when it starts an upgrade.
			tfTftpFileName = new TnTextField(256);
			nameField.add(tfTftpFileName);
			textPanel.add(nameField);
		}
		
		// status
		{
			JPanel statusField = new BorderedPanel("Status");
			// The status field is read-only. updateUpgradeFirmwareStatus writes it, and
			// upgradeFirmware also writes it just before its SNMP writes.
			tfTftpOperStatus = new TnTextField();
			tfTftpOperStatus.setEditable(false);
			statusField.add(tfTftpOperStatus);
			textPanel.add(statusField);
		}
		
		// button
		{
			JPanel buttonPanel = Utils.createFixedHeightJPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
			tftpBorder.add(buttonPanel);
			
			btnRefreshTftp = new TnButton("Refresh");
			btnSaveTftpServerAddr = new TnButton("Save Server Address");
			btnUpgradeFirmware = new TnButton("Upgrade Firmware");
			
			buttonPanel.add(btnSaveTftpServerAddr);
			buttonPanel.add(btnUpgradeFirmware);
			buttonPanel.add(btnRefreshTftp);
		}
		
		tftpPanel.add(tftpBorder);
		
		// Each button delegates to one method. Refresh re-reads only the TFTP columns, save writes
		// only the address, and upgrade validates first and then writes and polls.
		btnRefreshTftp.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				refreshTftp();
			}
		});
		
		btnSaveTftpServerAddr.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				saveTftpServerAddress();
			}
		});
		
		btnUpgradeFirmware.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				upgradeFirmware();
			}
		});
		
		return tftpPanel;
	}
	
	protected JPanel getConfigPanel()
	{
		// manage vlan
		JPanel manageVlanPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MANAGEMENT_VLAN"));
		manageVlanPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		// vlan id
		{
			JPanel idPanel = new BorderedPanel("VLAN ID");
			tfVlanID = new TnIntField();
			// Management VLAN IDs 2 through 4094 are accepted.
			tfVlanID.setMin(2);
			tfVlanID.setMax(4094);
			idPanel.add(tfVlanID);
			manageVlanPanel.add(idPanel);
		}
		// status
		{
			JPanel statusPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_STATUS"));
			cmbVlanStatus = new TnComboBox<>();
			cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
			cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
			statusPanel.add(cmbVlanStatus);
			manageVlanPanel.add(statusPanel);
		}
		// member ports
		{
			JPanel memberPortsPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MEMBER_PORTS"));
			memberPortsPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
			chkMemberPort1 = new TnCheckBox("Port1");
			chkMemberPort2 = new TnCheckBox("Port2");
			chkMemberPort3 = new TnCheckBox("Port3");
			memberPortsPanel.add(chkMemberPort1);
			memberPortsPanel.add(chkMemberPort2);
			// The third checkbox is shown only for cards with more than two children. It is always
			// created, though, and updateUIValues still sets it while setValues still reads it, so
			// bit 0x20 is written back as last read from the device even when the box is hidden.
			if(cardMO.getChildrenSize() > 2)
				memberPortsPanel.add(chkMemberPort3);
			manageVlanPanel.add(memberPortsPanel);
		}
		
		// config panel
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(manageVlanPanel);
		
		return configPanel;
	}
	
	protected JPanel getLoginTypePanel()
	{
		// The outer bordered panel has an empty title. It holds the optional login-type combo and
		// the device description field.
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		if(SUPPORT_LOGIN_TYPE)
		{
			JPanel panel = new BorderedPanel("Login Type");
			cmbLoginType = new TnComboBox<>();
			cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.LOCAL_LOGIN);
			cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.RADIUS_LOCAL);
			cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.TACACS_PLUS_LOCAL);
			cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.RADIUS_TACACS_PLUS_LOCAL);
			cmbLoginType.addItem(IonAbstractCardDetailUI.LoginTypeEnum.TACACS_PLUS_RADIUS_LOCAL);
			// Matches the combo width to tfdLocation. getPrimarySettingsPanel must therefore have
			// run first, or tfdLocation is null and this call throws.
			cmbLoginType.setPreferredSize(new Dimension(tfdLocation.getPreferredSize().width, cmbLoginType.getPreferredSize().height));
			panel.add(cmbLoginType);
			loginTypePanel.add(panel);
		}
		
		JPanel panel = new BorderedPanel("Device Description");
		tfDeviceDescription = new TnTextField();
		// The description is limited to 64 characters. initForms binds this field to sysName.
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);
		loginTypePanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);

		return configPanel;
	}
	
	protected JPanel getPrimarySettingsPanel()
	{
		JPanel borderedPanel = null;
		
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
		
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));
		
		//device name
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		// The system name field is bound to ionDevSysName in initForms.
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);
		
		// uptime
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);
		
		//tfContact
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
		tfdContact = new TnTextField();
		borderedPanel.add(tfdContact);
		line1.add(borderedPanel);
		
		//tfLocation
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
		tfdLocation = new TnTextField();
		borderedPanel.add(tfdLocation);
		line1.add(borderedPanel);
		
		// Configuration Mode
		borderedPanel = new BorderedPanel("Configuration Mode");
		cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		// Configuration mode is bound and shown but disabled, so the user cannot change it here.
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);
		line1.add(borderedPanel);
		
		// console access
		borderedPanel = new BorderedPanel("Console Access");
		cmbConsoleAccess = new TnComboBox<>();
		cmbConsoleAccess.addItem(IonAbstractCardDetailUI.ConsoleAccessEnum.enabled);
		cmbConsoleAccess.addItem(IonAbstractCardDetailUI.ConsoleAccessEnum.disabled);
		borderedPanel.add(cmbConsoleAccess);
		line1.add(borderedPanel);
		
		// number of ports
		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);
		
		// mac address
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);
		
		primarySettingsPanel.add(line1);
		
		JPanel	configButttonPanel		= Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// These action buttons are local variables. Each listener calls an operation the class
		// inherits, because none of them is defined in this file.
		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetCounters = new TnButton("All Counters Reset");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetCounters);
		configButttonPanel.add(btnResetToFactory);

		btnRebootSystem.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				rebootSystem();
			}
		});
		
		btnResetUptime.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// After the reset, only the uptime column is fetched and pushed to its field,
					// rather than reloading the whole form. Any failure is only printed, with no
					// dialog.
					resetUptime();
					
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				}
				catch(Exception e1)
				{
					e1.printStackTrace();
				}
			}
		});
		
		btnResetCounters.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				resetAllCounters();
			}
		});
		
		btnResetToFactory.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				resetToFactory();
			}
		});
		primarySettingsPanel.add(configButttonPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);

		return panel;
	}
	
	protected JPanel getButtonPanel()
	{
		// The refresh, save and help buttons are fields inherited from the superclass.
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);		
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}
	
	protected void initForms()
	{
		// Physical-entity columns are bound with a null context. The contact, location,
		// login-method and bridge-address scalars use instance "0" and pass cardIndex as the third
		// argument. sysName uses instance "0" with the SNMP context. The card's own table columns
		// use cardIndex with the SNMP context.
		String context = getSnmpContext();
		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		propForm.bindProperty(MibScalarDef.sysContact, "0", cardIndex, tfdContact);
		propForm.bindProperty(MibScalarDef.sysLocation, "0", cardIndex, tfdLocation);
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
		
		if(SUPPORT_LOGIN_TYPE)
			propForm.bindProperty(MibScalarDef.ionDevSysUserLoginMethod, "0", cardIndex, cmbLoginType);
		
		propForm.bindProperty(MibScalarDef.dot1dBaseBridgeAddress, "0", cardIndex, tfMacAddr);
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionDevConsoleAccess, cardIndex, context, cmbConsoleAccess);
		propForm.bindProperty(MibTableDef.ionSysMgmtVLANId, cardIndex, context, tfVlanID);
		propForm.bindProperty(MibTableDef.ionSysMgmtVLANStatus, cardIndex, context, cmbVlanStatus);
		// Columns bound with a null widget are still part of the form. updateUIValues, refreshTftp
		// and the upgrade code read their cached values by hand.
		propForm.bindProperty(MibTableDef.ionSysMgmtMemberPorts, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.syslogServerAddrType, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.syslogServerAddr, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.syslogServerPort, cardIndex, context, tfLogServerPort);
		propForm.bindProperty(MibTableDef.syslogLevel, cardIndex, context, cmbLogLevel);
		propForm.bindProperty(MibTableDef.syslogMode, cardIndex, context, cmbLogMode);
		propForm.bindProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.tftpRemoteFilename, cardIndex, context, null);
		propForm.bindProperty(MibTableDef.tftpOperationStatus, cardIndex, context, tfTftpOperStatus);
	}
	
	@Override
	protected void fetchValues()
	{
		// Fills the form cache from the device. updateUIValues must follow for the widgets to show
		// the new values.
		propForm.fetch();
	}
	
	@Override
	public void updateUIValues()
	{
		propForm.updateUI();
		// The bound bridge address is first written as text and then reformatted in place through
		// the inherited formatMacText.
		tfMacAddr.setText(formatMacText(tfMacAddr.getText()));

		try
		{
			String context = getSnmpContext();
			
			// set member ports
			chkMemberPort1.setSelected(false);
			chkMemberPort2.setSelected(false);
			chkMemberPort3.setSelected(false);
			
			JavaValue jvMemberPort = propForm.getCachedValue(MibTableDef.ionSysMgmtMemberPorts, cardIndex, context);
			// The byte value is turned into hex text and parsed as base 16. For example, with
			// ports 1 and 3 set the byte is 0xA0, which parses to 160. Then 160 & 0x80 and 160 &
			// 0x20 are non-zero while 160 & 0x40 is zero, so boxes 1 and 3 end up checked.
			String memPortStr = jvMemberPort.toHexString(jvMemberPort.toBytes(), 16);
			int parsedPort = Integer.parseInt(memPortStr, 16);
			chkMemberPort1.setSelected((parsedPort & 0x80) == 0x80);
			chkMemberPort2.setSelected((parsedPort & 0x40) == 0x40);
			chkMemberPort3.setSelected((parsedPort & 0x20) == 0x20);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		String context = getSnmpContext();
		
		// set log server address
		String addrText = "";
		try
		{
			JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.syslogServerAddrType, cardIndex, context);
			JavaValue jvAddr = propForm.getCachedValue(MibTableDef.syslogServerAddr, cardIndex, context);
			
			if(jvAddrType != null && jvAddr != null)
			{
				String addrTypeStr = jvAddrType.toString();
				String addrStr = jvAddr.toString();
				addrText = formatIPAddrText(addrTypeStr, addrStr);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		tfLogServerAddr.setText(addrText);
		
		// set tftp server address
		String addrText1 = "";
		try
		{
			String context1 = getSnmpContext();
			JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddrType, cardIndex, context1);
			JavaValue jvAddr = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddr, cardIndex, context1);
			
			if(jvAddrType != null && jvAddr != null)
			{
				String addrTypeStr = jvAddrType.toString();
				String addrStr = jvAddr.toString();
				addrText1 = formatIPAddrText(addrTypeStr, addrStr);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		tfTftpServerAddr.setText(addrText1);
		
		// Also refreshes the status text and button states from the cached TFTP status.
		updateUpgradeFirmwareStatus();
	}
	
	private String formatIPAddrText(String addrTypeStr, String addrStr)
	{
		try
		{
			String addrText;
			if(String.valueOf(InetAddressType.IPv4.getValue()).equals(addrTypeStr))
			{
				byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
				addrText = IPUtil.bytesIPv4ToText(addrBytes);
			}
			else if(String.valueOf(InetAddressType.IPv6.getValue()).equals(addrTypeStr))
			{
				byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
				addrText = IPUtil.bytesIPv6ToText(addrBytes);
			}
			else
			{
				addrText = addrStr;
			}
			
			return addrText;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			return "";
		}
	}
	
	@Override
	protected boolean checkValuesToSave()
	{
		// Adds no checks beyond those in the superclass.
		if(!super.checkValuesToSave())
			return false;
		
		return true;
	}
	
	@Override
	public void setValues()
	{
		// Without an SNMP executer for the device, nothing is written, not even the bound fields.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null)
			return;
		
		try
		{
			// Bound fields are saved first. If that save fails, an error dialog is shown and none
			// of the hand-written columns below are sent.
			propForm.save(true);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMainUI.this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		List<MibDef> tableColumns = new ArrayList<>();
		List<Object> valueList = new ArrayList<>();
		
		// set member ports
		try
		{
			String context = getSnmpContext();
			// The port bits are combined from the checkboxes. For example, ports 1 and 2 give 0x80
			// | 0x40 = 0xC0, which is sent as the one-byte array {(byte)0xC0}.
			int memberPortValue = 0;
			
			if(chkMemberPort1.isSelected())
				memberPortValue |= 0x80;
			if(chkMemberPort2.isSelected())
				memberPortValue |= 0x40;
			if(chkMemberPort3.isSelected())
				memberPortValue |= 0x20;
			
			tableColumns.clear();
			tableColumns.add(MibTableDef.ionSysMgmtMemberPorts);
			
			valueList.clear();
			valueList.add(new JavaValue(new byte[]{(byte) memberPortValue}));
			
			snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The error dialog appears only while the device is still reported connected. The
			// method returns either way, which skips the syslog and TFTP writes and the final
			// re-fetch.
			if(ConnectionDetectService.getInstance().isEquipmentConnected(IP))
			{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMainUI.this),
											  "Set \"Member Ports\" failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		
		// set log server address
		try
		{
			String context = getSnmpContext();
			
			String ipAddrText = tfLogServerAddr.getText().trim();
			IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
			byte[] ipAddrTypeBytes;
			
			// Text that passes neither the IPv4 nor the IPv6 check, including a host name, is sent
			// as type DNS with the text's bytes in the platform default charset. The type and
			// address go in one setTableRow call, so the device receives them together.
			if(IPUtil.isValidIPv4Text(ipAddrText))
			{
				ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
				ipAddrTypeBytes = tfLogServerAddr.getIPBytes();
			}
			else if(IPUtil.isValidIPv6Text(ipAddrText))
			{
				ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
				ipAddrTypeBytes = tfLogServerAddr.getIPBytes();
			}
			else
			{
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
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMainUI.this),
										  "Set \"System Log Server Address\" failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// set tftp server address
		try
		{
			// The TFTP address is written only when its save button is enabled.
			// updateUpgradeFirmwareStatus turns that button off while the cached status reads in
			// progress.
			if(btnSaveTftpServerAddr.isEnabled())
				setTftpServerAddress(snmpexe);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMainUI.this),
						  "Set \"TFTP Server Address\" failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// The device is re-read only after every write has succeeded, so the cache then reflects
		// what was written.
		fetchValues();
	}
	
	private void refreshTftp()
	{
		// Fetches only the TFTP address type, address and status columns before redrawing. The
		// file name and the other fields are left as they are.
		String context = getSnmpContext();
		
		propForm.fetchProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context);
		propForm.fetchProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context);
		propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
		
		String addrText = "";
		try
		{
			JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddrType, cardIndex, context);
			JavaValue jvAddr = propForm.getCachedValue(MibTableDef.tftpRemoteIPAddr, cardIndex, context);
			
			if(jvAddrType != null && jvAddr != null)
			{
				String addrTypeStr = jvAddrType.toString();
				String addrStr = jvAddr.toString();
				addrText = formatIPAddrText(addrTypeStr, addrStr);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		tfTftpServerAddr.setText(addrText);
		
		updateUpgradeFirmwareStatus();
	}
	
	protected void saveTftpServerAddress()
	{
		// The address text is validated before anything is written, and the field is refocused if
		// the check fails. A missing executer makes the method return without a message.
		if(!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim()))
		{
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerAddr.requestFocusInWindow();
			return;
		}
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null)
			return;
		
		try
		{
			setTftpServerAddress(snmpexe);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMainUI.this),
						  "Set \"TFTP Server Address\" failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	protected void setTftpServerAddress(SnmpExecuter snmpexe) throws Exception
	{
		// Uses the same IPv4, then IPv6, else DNS choice as the syslog address in setValues.
		// Exceptions propagate, so each caller shows its own error dialog.
		List<MibDef> tableColumns = new ArrayList<>();
		List<Object> valueList = new ArrayList<>();
		
		String ipAddrText = tfTftpServerAddr.getText().trim();
		IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
		byte[] ipAddrTypeBytes;
		
		if(IPUtil.isValidIPv4Text(ipAddrText))
		{
			ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
			ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
		}
		else if(IPUtil.isValidIPv6Text(ipAddrText))
		{
			ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
			ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
		}
		else
		{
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
	
	protected boolean checkValuesToUpgradeFirmware()
	{
		// Checks run in this order: a valid server address, a non-empty file name, no operation in
		// progress, then user confirmation. The first failure stops the upgrade.
		if(!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim()))
		{
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerAddr.requestFocusInWindow();
			return false;
		}
		
		if(tfTftpFileName.getText().trim().length() <= 0)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
										  "Please Input Firmware File Name!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		String context = getSnmpContext();
		// The status is fetched fresh rather than taken from the cache, so a status that changed
		// since the last refresh is still seen.
		propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
		
		JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, context);
		TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
		if(TftpOperationStatus.InProgress.equals(status))
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					  					  "Cannot proceed because some other TFTP operation is currently in progress!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"The specified firmware on the TFTP server will be upgraded to the current module,\n" +
				"and the system will be rebooted, are you sure to proceed?",
				"Upgrade Firmware", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if(ret != JOptionPane.YES_OPTION)
			return false;
		
		return true;
	}
	
	protected void upgradeFirmware()
	{
		if(!checkValuesToUpgradeFirmware())
			return;
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null)
			return;
		
		final String context = getSnmpContext();
		// The start time is captured before any writes and bounds how long the polling thread
		// below keeps running.
		final long startTime = System.currentTimeMillis();
		
		try
		{
			// disable buttons
			btnUpgradeFirmware.setEnabled(false);
			btnSaveTftpServerAddr.setEnabled(false);
			tfTftpOperStatus.setText(TftpOperationStatus.InProgress.getName());
			
			// set tftp server address
			setTftpServerAddress(snmpexe);
			
			// set file name and start the tftp operation
			List<MibDef> tableColumns = new ArrayList<>();
			List<Object> valueList = new ArrayList<>();
			
			// The file name, operation type and command go in one row set, so the file name is in
			// place when the command arrives. The numeric values 1 and 2 are sent exactly as
			// written.
			tableColumns.add(MibTableDef.tftpRemoteFilename);
			tableColumns.add(MibTableDef.tftpOperationType);
			tableColumns.add(MibTableDef.tftpCommand);
			
			valueList.add(new JavaValue(tfTftpFileName.getText()));
			valueList.add(new JavaValue(1));
			valueList.add(new JavaValue(2));
			
			snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Upgrade firmware failed!", "Error", JOptionPane.ERROR_MESSAGE);
			
			propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
			updateUpgradeFirmwareStatus();
			return;
		}

		// create thread to refresh status
		final Thread updateThread = new Thread ()
		{			
			@Override
			public void run ()
			{
				long currentTime;
				
				while(true)
				{
					// exit the loop when timeout
					currentTime = System.currentTimeMillis();
					if(currentTime - startTime > 850000)
						break;
					
					try
					{
						Thread.sleep(3000);
						
						propForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
						JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, context);
						TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
						
						// exit the loop when success or failure
						if(TftpOperationStatus.Failure.equals(status) || TftpOperationStatus.Success.equals(status))
							break;
						
						// Intermediate statuses are pushed to the widgets on the event thread. On
						// Success or Failure the loop breaks before reaching this, and the call
						// after the loop shows the final status.
						SwingUtilities.invokeLater(new Runnable()
						{
							@Override
							public void run()
							{
								updateUpgradeFirmwareStatus();
							}
						});
					}
					catch(Exception e1)
					{
						System.err.println("Failed to refresh the status when upgrading the firmware. Exception=" + e1);
						break;
					}
				}
				
				// Runs once the loop ends for any reason. It shows the last cached status and
				// re-enables the buttons unless that status is still in progress.
				updateUpgradeFirmwareStatus();
			}
		};
		updateThread.start();
	}
	
	protected void updateUpgradeFirmwareStatus()
	{
		// Reads only the cached status and never fetches. A missing value shows blank text and
		// enables both buttons, and only InProgress disables them.
		JavaValue jvStatus = propForm.getCachedValue(MibTableDef.tftpOperationStatus, cardMO.getPhysicalIndex(), getSnmpContext());
		TftpOperationStatus status = jvStatus == null ? null : TftpOperationStatus.fromInteger(jvStatus.toInt());
		tfTftpOperStatus.setText(status == null ? "" : status.getName());
		
		// disable buttons while an operation is in progress
		if(TftpOperationStatus.InProgress.equals(status))
		{
			btnUpgradeFirmware.setEnabled(false);
			btnSaveTftpServerAddr.setEnabled(false);
		}
		else
		{
			btnUpgradeFirmware.setEnabled(true);
			btnSaveTftpServerAddr.setEnabled(true);
		}
	}
}
