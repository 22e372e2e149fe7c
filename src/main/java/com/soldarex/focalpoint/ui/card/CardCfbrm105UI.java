/*
 * Builds a Swing card panel that shows and edits the settings of one switch held by an MCfbrm105
 * managed object. The switch is chosen in the constructor by the loc_rmt value. Values flow from
 * the switch's PCfbrmCardDetail into the widgets in updateUIValues, and back into it in
 * updateMOValues; checkValues validates the typed addresses, VLAN and TFTP fields. Two change
 * flags, the inherited uiChanged and the local tftpUIChanged, decide whether tab switches and
 * attribute-change events prompt before saving or overwriting edits. Buttons call reset, counter,
 * uptime and TFTP-upgrade operations on the detail object directly. When loc_rmt is 1 the panel
 * adds device info, a TFTP section and a configuration-management tab; otherwise it shows a
 * serial-number field.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrm105Switch;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmCardDetail;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Uses members not declared here and so inherited: tabbedPane, cfgMgmt, uiChanged, buttonPanel,
 * notPriMgmtModPanel, the Refresh, Save and Help buttons, and the registerEditableComponent and
 * addMOListener helpers.
 */
public class CardCfbrm105UI extends DefaultCardUI {

	private static final Log log = LogFactory.getLog(CardCfbrm105UI.class);
	/**
	 * Each of these five labels is used both as a field caption and as the third argument to
	 * UIUtils.isValidIPAddress when that field is validated.
	 */
	private static final String STATIC_IP = Utils.getResourceString("GUI_SFBRM100_STATIC_IP");
	private static final String SUBNET_MASK = Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK");
	private static final String GATEWAY = Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY");
	private static final String TRAP_MANG_IP = Utils.getResourceString("GUI_SFBRM100_TRAP_MANG_IP");
	private static final String TFTP_IP = Utils.getResourceString("GUI_SFBRM100_TFTP_IP");

	private DeviceInfoPanel deviceInfoPanel;
	private JButton _factoryReset = new JButton(Utils
			.getResourceString("GUI_CMEFG100_BTN_FACRES"));
	private JButton _resetSwitch = new JButton(Utils
			.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
	private JButton _counterReset = new JButton(Utils
			.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
	private JTextField _devSrNumText;
	private JTextField _fwRevText;
	private JTextField _bootLoaderText;
	private JTextField _uptime;
	private JButton _resetUpTimeBtn;
	/**
	 * State box fed from getSwitchFailSTbl in updateUIValues; getMainPanel paints state 1 red.
	 */
	private LabeledStateBox _SelfTestTBox;
	private EnableDisablePanel _manAcc = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_EN"),
			Utils.getResourceString("GUI_CFBRM105_TP_SWITCH_NETWORK_DIS"));
	private EnableDisablePanel _SNMPEnable = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_TP_SNMP_EN"),
			Utils.getResourceString("GUI_CFBRM105_TP_SNMP_DIS"));
	private JTextField _trapIP;
	private JComboBox _lastGaspTypeCombo;
	private JTextField _OamMacAddress;
	private EnableDisablePanel _DHCPEnable = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_TP_DHCP_EN"),
			Utils.getResourceString("GUI_CFBRM105_TP_DHCP_DIS"));
	private JTextField _ipAddress;
	private JTextField _subnetMask;
	private JTextField _gateway;
	private JTextField _MgmtVlanID;
	private JTextField _tftpServerAddr;
	private JTextField _tftpFilename;
	private JButton _tftpUpgradeBtn;
	private EnableDisablePanel _autoUpgrade = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_EN"),
			Utils.getResourceString("GUI_CFBRM105_AUTO_OAM_DIS"));
	private EnableDisablePanel _UsbEnable = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_USBIF_EN"),
			Utils.getResourceString("GUI_CFBRM105_USBIF_DIS"));
	private EnableDisablePanel _linkPassEnabled = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_ENABLE"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TLPT_DISABLE"));
	private EnableDisablePanel _selectLinkPassEnabled = new EnableDisablePanel(
			Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_ENABLE"),
			Utils.getResourceString("GUI_CFBRM105_TOOLTIP_LINK_PASS_DISABLE"));
	private FPComboBox _portBinding;
	private JPanel _bootLoadRevPanel;
	/**
	 * Dirty flag for the two TFTP fields only, kept apart from the inherited uiChanged. It is set
	 * through the change listeners added in registerEditableComponents and cleared by
	 * updateUIValues, updateMOValues and a confirmed TFTP upgrade.
	 */
	private boolean tftpUIChanged;
	private MCfbrm105 card;
	/**
	 * theSwitch and detail are chosen once in the constructor and never reassigned, so every read,
	 * write and button action on this panel goes to that one switch's detail object.
	 */
	private PCfbrm105Switch theSwitch;
	private PCfbrmCardDetail detail;
	/**
	 * Selector passed by the caller. Value 1 adds the device info panel, the TFTP section and the
	 * configuration tab; any other value shows the serial-number field instead.
	 */
	private int loc_rmt;

	public CardCfbrm105UI(MCfbrm105 card, int loc_rmt) {
		super(card);
		this.card = card;
		this.loc_rmt = loc_rmt;

		// Value 1 and any unlisted value take getLocalSwitch, and 3 takes getRmt1. Value 4 takes
		// getRmt2 but falls back to getRmt1 when getRmt2 returns null; for example, loc_rmt 4 on a
		// card with only a first remote ends up on getRmt1.
		switch (loc_rmt) {
		case 1:
			theSwitch = card.getLocalSwitch();
			break;
		case 3:
			theSwitch = card.getRmt1();
			break;
		case 4:
			if (card.getRmt2() != null) {
				theSwitch = card.getRmt2();
			} else {
				theSwitch = card.getRmt1();
			}
			break;
		default:
			theSwitch = card.getLocalSwitch();
		}

		// detail must be set before updateUIValues reads from it. updateUIValues must follow
		// initComponents because it writes into the text fields and panels that getMainPanel
		// creates; called earlier, those fields would still be null.
		detail = theSwitch.getPcCardDetail();

		initComponents();
		updateUIValues();

	}

	private void initComponents() {
		// The main tab is always at index 0, and the configuration tab is added only when loc_rmt
		// is 1, so index 1 exists only then. checkSwitchTab, addMOListeners(int) and isChanged all
		// map these index positions to their tabs.
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"),
				getMainPanel());

		if (loc_rmt == 1) {
			tabbedPane.addTab(Utils
					.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"),
					cfgMgmt);
		}

		// Registration has to come after getMainPanel, because the components it registers,
		// including the TFTP fields, are created there.
		registerEditableComponents();
		addMOListeners();
	}

	@Override
	protected void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		// Reads the tab selected at the time of the call and offers to save that tab's pending
		// edits. Index 0 checks both main-panel flags and saves through save(); index 1 checks and
		// saves cfgMgmt. Any answer other than Yes skips the save and the edits stay pending.
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
		case 0:
			if (uiChanged || tftpUIChanged) {
				int result = UIUtils.showUIChangedMsg();
				if (result == javax.swing.JOptionPane.YES_OPTION) {
					save();
				}
			}
			break;
		case 1:
			if (cfgMgmt.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == javax.swing.JOptionPane.YES_OPTION) {
					cfgMgmt.save();
				}
			}
			break;
		default:
			break;
		}
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();

		// Rows stack top to bottom: the optional device-info row, the status row pan1, the
		// management row pan2, the inherited notPriMgmtModPanel, vertical glue, then the button
		// bar. Extra height goes to the glue, which keeps the buttons at the bottom.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		if (loc_rmt == 1) {
			// creates a container for MO info
			JPanel panel0 = Utils.createFixedHeightJPanel();
			panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
			deviceInfoPanel = new DeviceInfoPanel(4);
			panel0.add(deviceInfoPanel);
			mainPanel.add(panel0);
		}

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		// The serial-number box exists only when the device info panel does not; updateUIValues
		// writes the serial number into whichever of the two was built.
		if (loc_rmt != 1) {
			JPanel devSrNumPanel = new GroupBox(Utils
					.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
			_devSrNumText = Utils.createNonEditJTextField(8);
			_devSrNumText.setToolTipText(Utils
					.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
			devSrNumPanel.add(_devSrNumText);
			pan1.add(devSrNumPanel);
		}

		JPanel fwRevPanel = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevText = Utils.createNonEditJTextField(10);
		_fwRevText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevText);
		fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		pan1.add(fwRevPanel);

		_bootLoadRevPanel = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_LABEL_BOOTLOADER"));
		_bootLoaderText = Utils.createNonEditJTextField(10);
		_bootLoaderText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV"));
		_bootLoadRevPanel.add(_bootLoaderText);
		_bootLoadRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		pan1.add(_bootLoadRevPanel);

		JPanel sysUptime = new BorderedPanel(Utils
				.getResourceString("GUI_CFBRM105_UPTIME"));
		_uptime = Utils.createNonEditJTextField(15);
		sysUptime.add(_uptime);
		_resetUpTimeBtn = new JButton(Utils
				.getResourceString("GUI_COMMON_BTN_RESET"));
		_resetUpTimeBtn.setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
		// Uptime reset is sent at once with no confirmation. In this panel the uptime text changes
		// only when updateUIValues runs again, for example after an attribute-change event.
		_resetUpTimeBtn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				detail.uptimeReset();
			}

		});
		sysUptime.add(_resetUpTimeBtn);
		pan1.add(sysUptime);

		_SelfTestTBox = new LabeledStateBox(Utils
				.getResourceString("GUI_CFBRM105_LABEL_SWERR"));
		_SelfTestTBox.setToolTipText(Utils
				.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
		_SelfTestTBox.setStateColor(1, Color.red);
		pan1.add(_SelfTestTBox);

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		JPanel management = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_MANAGEMENT"));
		JPanel man2 = new JPanel();
		// The four columns go into man2 in this order: pan21 holds management access, SNMP and
		// trap settings; pan22 holds network settings and the VLAN; pan23 holds TFTP, auto-upgrade
		// and USB; pan24 holds link monitoring.
		man2.setLayout(new GridLayout2(1, 0, 0, 0));
		management.add(man2);
		pan2.add(management);

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.Y_AXIS));
		man2.add(pan21);

		JPanel ma = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_MANAGEMENT_ACC"));
		ma.add(_manAcc);
		pan21.add(ma);

		JPanel snmp = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_SNMP"));
		snmp.add(_SNMPEnable);
		pan21.add(snmp);

		JPanel trapMan = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_TRAP_MANG"));
		JPanel pan211 = new JPanel();
		pan211.setLayout(new BoxLayout(pan211, BoxLayout.Y_AXIS));
		trapMan.add(pan211);

		JPanel pantpi = new JPanel();
		pantpi.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		_trapIP = Utils.createEditableJTextField(12);

		LabeledTextPanel trapIP = new LabeledTextPanel(
				2, TRAP_MANG_IP, _trapIP);
		pantpi.add(trapIP);
		pan211.add(pantpi);

		JPanel lastGaspTypePanel = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_TRAP_LAST_GASP_TYPE"));
		// Item order matters because the selected index is stored directly as the last-gasp value
		// and restored from it: 0 is SNMP, 1 and 2 are the two OAM ports.
		// JComboBox.setSelectedIndex throws IllegalArgumentException for a stored value outside -1
		// to 2.
		_lastGaspTypeCombo = new JComboBox();
		_lastGaspTypeCombo.addItem(Utils
				.getResourceString("GUI_SFBRM100_SNMP"));
		_lastGaspTypeCombo.addItem(Utils
				.getResourceString("GUI_SFBRM100_OAM_PORT") + "1");
		_lastGaspTypeCombo.addItem(Utils
				.getResourceString("GUI_SFBRM100_OAM_PORT") + "2");
		_lastGaspTypeCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_lastGaspTypeCombo.setBackground(Color.white);

		lastGaspTypePanel.add(_lastGaspTypeCombo);
		pan211.add(lastGaspTypePanel);

		trapMan.add(pan211);
		pan21.add(trapMan);

		JPanel pan22 = new JPanel();
		pan22.setLayout(new BoxLayout(pan22, BoxLayout.Y_AXIS));
		man2.add(pan22);

		JPanel ns = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_NETWORK_SET"));
		JPanel pan221 = new JPanel();
		pan221.setLayout(new BoxLayout(pan221, BoxLayout.Y_AXIS));
		ns.add(pan221);

		JPanel panma = new JPanel();
		panma.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// The MAC field is not editable and is not registered as an editable component;
		// updateUIValues fills it, and updateMOValues never reads it back.
		_OamMacAddress = Utils.createNonEditJTextField(12);
		LabeledTextPanel macAdr = new LabeledTextPanel(
				2, Utils
						.getResourceString("GUI_CFBRM105_MAC_ADDR"),
				_OamMacAddress);
		panma.add(macAdr);
		pan221.add(panma);

		JPanel dhcp = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_DHCP"));
		dhcp.add(_DHCPEnable);
		pan221.add(dhcp);

		JPanel pansip = new JPanel();
		pansip.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		_ipAddress = Utils.createEditableJTextField(12);
		LabeledTextPanel staticIP = new LabeledTextPanel(
				2, STATIC_IP, _ipAddress);
		pansip.add(staticIP);
		pan221.add(pansip);

		JPanel panmask = new JPanel();
		panmask.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		_subnetMask = Utils.createEditableJTextField(12);
		LabeledTextPanel subnet = new LabeledTextPanel(
				2, SUBNET_MASK, _subnetMask);
		panmask.add(subnet);
		pan221.add(panmask);

		JPanel gatewayPan = new JPanel();
		gatewayPan.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		_gateway = Utils.createEditableJTextField(12);
		LabeledTextPanel gateway = new LabeledTextPanel(
				2, GATEWAY, _gateway);
		gatewayPan.add(gateway);
		pan221.add(gatewayPan);

		JPanel manVLANPan = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_MAN_IP"));
		// The VLAN ID sits in a plain text field; checkValues only accepts text that parses as an
		// Integer.
		_MgmtVlanID = Utils.createEditableJTextField(12);
		manVLANPan.add(_MgmtVlanID);

		pan22.add(ns);
		pan22.add(manVLANPan);

		JPanel pan23 = new JPanel();
		pan23.setLayout(new BoxLayout(pan23, BoxLayout.Y_AXIS));
		man2.add(pan23);

		// For any loc_rmt other than 1, _tftpServerAddr, _tftpFilename and _tftpUpgradeBtn stay
		// null. updateUIValues, checkValues and updateMOValues therefore guard their TFTP use with
		// this same test.
		if (loc_rmt == 1) {
			JPanel TFTPupgradePan = new BorderedPanel(Utils
					.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
			JPanel pan231 = new JPanel();
			pan231.setLayout(new BoxLayout(pan231, BoxLayout.Y_AXIS));
			TFTPupgradePan.add(pan231);
			pan23.add(TFTPupgradePan);
			man2.add(pan23);

			JPanel tftpServerIPPan = new BorderedPanel(TFTP_IP);
			_tftpServerAddr = Utils.createEditableJTextField(12);
			_tftpServerAddr.setToolTipText(Utils
					.getResourceString("GUI_SFBRM100_TFTP_ADDR_TOOLTIP"));
			tftpServerIPPan.add(_tftpServerAddr);
			pan231.add(tftpServerIPPan);

			JPanel tftpFileNamePan = new BorderedPanel(Utils
					.getResourceString("GUI_SFBRM100_TFTP_FILENAME"));
			_tftpFilename = Utils.createEditableJTextField(12);
			_tftpFilename.setToolTipText(Utils
					.getResourceString("GUI_CFBRM105_TFTP_FILENAME_TOOLTIP"));
			tftpFileNamePan.add(_tftpFilename);
			pan231.add(tftpFileNamePan);

			JPanel tftpUpgradePan = new JPanel();
			tftpUpgradePan.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			_tftpUpgradeBtn = new JButton(Utils
					.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"));
			_tftpUpgradeBtn.setToolTipText(Utils
					.getResourceString("GUI_SFBRM100_TFTP_UPGRADE_BTN_TOOLTIP"));
			_tftpUpgradeBtn.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// The upgrade validates only the TFTP fields, not the rest of the panel. It
					// writes the server address and filename into detail before calling
					// tftpUpgStart, without going through save. It clears only tftpUIChanged, so
					// other pending main-panel edits still count as unsaved.
					if (!checkTFTPValues()) {
						return;
					}
					int choice = JOptionPane.showConfirmDialog(SwingUtilities
							.getWindowAncestor(CardCfbrm105UI.this), Utils
							.getResourceString("GUI_WAIT_UPGRADE_GET"), Utils
							.getResourceString("GUI_SFBRM100_TFTP_UPGRADE"),
							JOptionPane.YES_NO_OPTION);
					if (choice == javax.swing.JOptionPane.YES_OPTION) {
						detail.setTftpServerIpSTbl(_tftpServerAddr.getText());
						detail.setTftpFilenameSTbl(_tftpFilename.getText());
						detail.tftpUpgStart();
						tftpUIChanged = false;
					}
				}
			});
			tftpUpgradePan.add(_tftpUpgradeBtn);
			pan231.add(tftpUpgradePan);
		}

		JPanel autoUpPan = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_AUTO_UPGRADE"));
		autoUpPan.add(_autoUpgrade);
		pan23.add(autoUpPan);
		JPanel usbPan = new BorderedPanel(Utils
				.getResourceString("GUI_CFBRM105_LABEL_USBIF"));
		usbPan.add(_UsbEnable);
		pan23.add(usbPan);

		JPanel pan24 = new JPanel();
		pan24.setLayout(new BoxLayout(pan24, BoxLayout.Y_AXIS));
		man2.add(pan24);

		JPanel linkMon = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_LABEL_LINK_MONITORING"));
		pan24.add(linkMon);

		JPanel pan2a = new JPanel();
		pan2a.setLayout(new GridLayout(3, 1));
		linkMon.add(pan2a);
		JPanel lpt = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_TRANS_LINK_PASS_THRU"));
		lpt.add(_linkPassEnabled);
		pan2a.add(lpt);

		JPanel slpt = new BorderedPanel(Utils
				.getResourceString("CFBRM105_LINK_PASS"));
		slpt.add(_selectLinkPassEnabled);
		pan2a.add(slpt);

		JPanel portBindingPanel = new BorderedPanel(Utils
				.getResourceString("GUI_SFBRM100_PORT_BINDING"));
		_portBinding = new FPComboBox();
		// The port binding is set and read by value through setSelectedValue and getSelectedValue
		// rather than by index, so the stored value must match these item strings.
		_portBinding.addItem("Port 1");
		_portBinding.addItem("Port 2");
		_portBinding.setAlignmentX(Component.LEFT_ALIGNMENT);
		_portBinding.setBackground(Color.white);
		portBindingPanel.add(_portBinding);
		pan2a.add(portBindingPanel);

		// button panel
		buttonPanel = Utils.createFixedHeightJPanel();
		// Trailing alignment keeps the bar right-aligned: the three device actions come first,
		// then the inherited Refresh, Save and Help buttons.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(_factoryReset);
		buttonPanel.add(_resetSwitch);
		buttonPanel.add(_counterReset);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		_factoryReset.setToolTipText(Utils
				.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
		_factoryReset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The factory reset and switch reset each show a Yes/No dialog over the enclosing
				// window. detail is called only on YES_OPTION, so No or closing the dialog sends
				// nothing.
				int choice = JOptionPane
						.showConfirmDialog(
								SwingUtilities
										.getWindowAncestor(CardCfbrm105UI.this),
								Utils
										.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"),
								Utils
										.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),
								JOptionPane.YES_NO_OPTION);
				if (choice == javax.swing.JOptionPane.YES_OPTION) {
					detail.factoryReset();
				}
			}
		});
		_resetSwitch.setToolTipText(Utils
				.getResourceString("GUI_CFBRM105_TP_RSTSW"));
		_resetSwitch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				int choice = JOptionPane
						.showConfirmDialog(
								SwingUtilities
										.getWindowAncestor(CardCfbrm105UI.this),
								Utils
										.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"),
								Utils
										.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),
								JOptionPane.YES_NO_OPTION);
				if (choice == javax.swing.JOptionPane.YES_OPTION) {
					detail.fbrmReset();
				}
			}
		});
		_counterReset.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
		_counterReset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Counter reset is sent at once, with no confirmation dialog.
				detail.counterReset();
			}
		});

		mainPanel.add(pan1);
		mainPanel.add(pan2);
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	@Override
	public void updateUIValues() {
		if (card != null) {
			// The serial number and device info change only when the card summary is non-null;
			// otherwise the previous text stays. The device info row also gets the card's bia and
			// slot indexes and its two model names.
			if (theSwitch.getPcCardSummary() != null) {
				Integer serialNumber = theSwitch.getPcCardSummary()
						.getSerialNumberSTbl();

				if (loc_rmt == 1) {
					Integer biaIndex = card.getBiaIndex();
					Integer slotIndex = card.getSlotIndex();
					deviceInfoPanel.updateDetails(biaIndex.toString(),
							slotIndex.toString(), serialNumber.toString(), card
									.getFullModel(), card.getLongModel());
				} else {
					_devSrNumText.setText(serialNumber.toString());
				}
			}

			_fwRevText
					.setText(UIUtils.num2Char(detail.getFirmwareRevSTbl()));
			_bootLoaderText.setText(UIUtils.num2Char(detail
					.getBootloaderRevStbl()));
			_uptime.setText(detail.getUptimeSTbl());
			_SelfTestTBox.setState(detail.getSwitchFailSTbl().intValue());
			_manAcc.setValue(detail.getIpEnableSTbl());
			_SNMPEnable.setValue(detail.getSnmpSTbl());
			_trapIP.setText(detail.getTrapMgrSTbl());
			_lastGaspTypeCombo.setSelectedIndex(detail.getLastGaspSTbl());
			_OamMacAddress
					.setText(detail.getMacAddrSTbl().toUpperCase());
			_DHCPEnable.setValue(detail.getDhcpSTbl());
			_ipAddress.setText(detail.getIpAddrSTbl());
			_subnetMask.setText(detail.getSubnetSTbl());
			_gateway.setText(detail.getGatewaySTbl());
			_MgmtVlanID.setText(detail.getMgmtVidSTbl()
					.toString());
			if (loc_rmt == 1) {
				_tftpServerAddr.setText(detail.getTftpServerIpSTbl());
				_tftpFilename.setText(detail.getTftpFilenameSTbl());
			}
			_autoUpgrade.setValue(detail.getAutoUpgradeEnableSTbl());
			_UsbEnable.setValue(detail.getUsbSTbl());
			_linkPassEnabled.setValue(detail.getTransLinkPassthroughSTbl());
			_selectLinkPassEnabled.setValue(detail.getLinkPassthroughSTbl());
			_portBinding.setSelectedValue(detail.getLptMgmtSTbl());

			// Enabling runs in two passes. The first uses the management-access value: 2 disables
			// SNMP, trap IP, static IP, gateway, mask, VLAN and DHCP; 1 enables them unless the
			// card is read-only; any other value leaves their state unchanged. The second pass
			// disables everything, including Save, when read-only. Otherwise it enables the
			// remaining controls but leaves those seven as the first pass set them. For example,
			// value 2 on a writable card keeps the seven disabled while Save is enabled.
			if (detail.getIpEnableSTbl().intValue() == 2) {
				_SNMPEnable.setEnabledAll(false);
				_trapIP.setEnabled(false);
				_ipAddress.setEnabled(false);
				_gateway.setEnabled(false);
				_subnetMask.setEnabled(false);
				_MgmtVlanID.setEnabled(false);
				_DHCPEnable.setEnabledAll(false);
			} else if (detail.getIpEnableSTbl().intValue() == 1) {
				if (!card.isReadOnly()) {
					_SNMPEnable.setEnabledAll(true);
					_trapIP.setEnabled(true);
					_ipAddress.setEnabled(true);
					_gateway.setEnabled(true);
					_subnetMask.setEnabled(true);
					_MgmtVlanID.setEnabled(true);
					_DHCPEnable.setEnabledAll(true);
				}
			}

			if (card.isReadOnly()) {
				_SNMPEnable.setEnabledAll(false);
				_manAcc.setEnabledAll(false);
				_trapIP.setEnabled(false);
				_lastGaspTypeCombo.setEnabled(false);
				_OamMacAddress.setEnabled(false);
				_DHCPEnable.setEnabledAll(false);
				_ipAddress.setEnabled(false);
				_subnetMask.setEnabled(false);
				_gateway.setEnabled(false);
				_MgmtVlanID.setEnabled(false);
				if (loc_rmt == 1) {
					_tftpServerAddr.setEnabled(false);
					_tftpFilename.setEnabled(false);
				}
				_autoUpgrade.setEnabledAll(false);
				_UsbEnable.setEnabledAll(false);
				_linkPassEnabled.setEnabledAll(false);
				_selectLinkPassEnabled.setEnabledAll(false);
				_portBinding.setEnabled(false);
				btnSave.setEnabled(false);
			} else {
				_manAcc.setEnabledAll(true);
				_lastGaspTypeCombo.setEnabled(true);
				_OamMacAddress.setEnabled(true);
				if (loc_rmt == 1) {
					_tftpServerAddr.setEnabled(true);
					_tftpFilename.setEnabled(true);
				}
				_autoUpgrade.setEnabledAll(true);
				_UsbEnable.setEnabledAll(true);
				_linkPassEnabled.setEnabledAll(true);
				_selectLinkPassEnabled.setEnabledAll(true);
				_portBinding.setEnabled(true);
				btnSave.setEnabled(true);
			}
			// super.updateUIValues runs only for a non-null card, but both flags are cleared in
			// every case, so freshly loaded values start out unchanged.
			super.updateUIValues();
		}
		uiChanged = false;
		tftpUIChanged = false;
	}

	public MCfbrm105 getCard() {
		return card;
	}

	@Override
	protected boolean checkValues() {
		// Checks run in a fixed order and stop at the first failure, moving focus to that field:
		// static IP, mask, gateway, trap IP, VLAN, then TFTP when loc_rmt is 1. For example, with
		// both a bad mask and a bad gateway, only the mask is flagged.
		if (!UIUtils.isValidIPAddress(this, _ipAddress.getText(), STATIC_IP)) {
			_ipAddress.requestFocusInWindow();
			return false;
		}

		if (!UIUtils.isValidIPAddress(this, _subnetMask.getText(), SUBNET_MASK)) {
			_subnetMask.requestFocusInWindow();
			return false;
		}

		if (!UIUtils.isValidIPAddress(this, _gateway.getText(), GATEWAY)) {
			_gateway.requestFocusInWindow();
			return false;
		}

		if (!UIUtils
				.isValidIPAddress(this, _trapIP.getText(), TRAP_MANG_IP)) {
			_trapIP.requestFocusInWindow();
			return false;
		}

		try {
			// Only the parse is tested: "100" passes, while "" or "10a" throws
			// NumberFormatException and shows an error dialog whose message is the VLAN label.
			Integer.valueOf(_MgmtVlanID.getText());
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), Utils
					.getResourceString("GUI_SFBRM100_MAN_IP"),
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			_MgmtVlanID.requestFocusInWindow();
			return false;
		}

		if (loc_rmt == 1) {
			if (!checkTFTPValues()) {
				return false;
			}
		}

		return true;
	}

	private boolean checkTFTPValues() {
		// Shared by checkValues and the upgrade button, so both paths apply the same address and
		// filename rules.
		if (!UIUtils.isValidIPAddress(this, _tftpServerAddr.getText(), TFTP_IP)) {
			_tftpServerAddr.requestFocusInWindow();
			return false;
		}

		// Filenames of up to 15 characters pass. "firmware_v2.bin" is exactly 15 and passes, a
		// 16-character name fails, and an empty name passes this check.
		if (_tftpFilename.getText().length() > 15) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), Utils
					.getResourceString("GUI_SFBRM100_TFTP_FILENAME_LENGTH"),
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			_tftpFilename.requestFocusInWindow();
			return false;
		}
		return true;
	}

	@Override
	public void updateMOValues() {
		// Copies each registered main-panel input into detail. The MAC, uptime, revisions and
		// self-test state are display-only and are not written back. The TFTP fields are written
		// only when loc_rmt is 1, and both flags are cleared afterwards.
		if (card != null) {
			detail.setIpEnableSTbl(_manAcc.getValue());
			detail.setSnmpSTbl(_SNMPEnable.getValue());
			detail.setTrapMgrSTbl(_trapIP.getText());
			detail.setLastGaspSTbl(_lastGaspTypeCombo.getSelectedIndex());
			detail.setDhcpSTbl(_DHCPEnable.getValue());
			detail.setIpAddrSTbl(_ipAddress.getText());
			detail.setSubnetSTbl(_subnetMask.getText());
			detail.setGatewaySTbl(_gateway.getText());
			// checkValues has already confirmed that the VLAN text parses as an Integer.
			detail.setMgmtVidSTbl(Integer.valueOf(_MgmtVlanID
					.getText()));

			if (loc_rmt == 1) {
				detail.setTftpServerIpSTbl(_tftpServerAddr.getText());
				detail.setTftpFilenameSTbl(_tftpFilename.getText());
			}

			detail.setAutoUpgradeEnableSTbl(_autoUpgrade.getValue());
			detail.setUsbSTbl(_UsbEnable.getValue());
			// The link-pass controls map crosswise to their setters: _selectLinkPassEnabled goes
			// to setLinkPassthroughSTbl and _linkPassEnabled to setTransLinkPassthroughSTbl. This
			// matches the reads in updateUIValues, so swapping either side alone would exchange
			// the two settings.
			detail.setLinkPassthroughSTbl(_selectLinkPassEnabled.getValue());
			detail.setTransLinkPassthroughSTbl(_linkPassEnabled.getValue());
			detail.setLptMgmtSTbl(_portBinding.getSelectedValue());
		}
		uiChanged = false;
		tftpUIChanged = false;
	}

	private void registerEditableComponents() {
		// Main-panel inputs go through the inherited helper. The two TFTP fields instead get
		// change listeners tied to the separate tftpUIChanged flag, which isChanged,
		// checkSwitchTab and onEvent check alongside uiChanged.
		registerEditableComponent(_manAcc);
		registerEditableComponent(_SNMPEnable);
		registerEditableComponent(_trapIP);
		registerEditableComponent(_lastGaspTypeCombo);
		registerEditableComponent(_DHCPEnable);
		registerEditableComponent(_ipAddress);
		registerEditableComponent(_subnetMask);
		registerEditableComponent(_gateway);
		registerEditableComponent(_MgmtVlanID);
		registerEditableComponent(_autoUpgrade);
		registerEditableComponent(_UsbEnable);
		registerEditableComponent(_linkPassEnabled);
		registerEditableComponent(_selectLinkPassEnabled);
		registerEditableComponent(_portBinding);
		UIUtils.addChangedListener(_tftpServerAddr, this, "tftpUIChanged");
		UIUtils.addChangedListener(_tftpFilename, this, "tftpUIChanged");
	}

	@Override
	public void addMOListeners(int index) {
		// The index follows tab order. 0 subscribes this panel to the card, the chosen switch and
		// its detail; 1 hands registration to cfgMgmt.
		switch (index) {
		case 0:
			addMOListener(card);
			addMOListener(theSwitch);
			addMOListener(detail);
			break;
		case 1:
			cfgMgmt.addMOListeners();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean isChanged() {
		// Reports pending edits for the selected tab only; unsaved edits on the other tab are not
		// counted here.
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged || tftpUIChanged;
		case 1:
			return cfgMgmt.isUiChanged();
		default:
			return false;
		}
	}

	@Override
	public void onEvent(MOEvent event) {
		// Only attribute-changed events are handled; other event ids are ignored.
		if (event.getId() == MOEvent.EventAttributeChanged) {
			// The refresh is posted to the Swing event queue so the widgets are touched on the
			// event dispatch thread. With pending edits the user is asked first, and the panel
			// reloads only on Yes; declining keeps both the edits and the flags. Without pending
			// edits it reloads at once.
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (uiChanged || tftpUIChanged) {
						if (UIUtils.showMOChangedMsg() == javax.swing.JOptionPane.YES_OPTION) {
							updateUIValues();
						}
					} else {
						updateUIValues();
					}
				}
			});
		}
	}

}
