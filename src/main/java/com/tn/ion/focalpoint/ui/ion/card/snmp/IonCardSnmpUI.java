package com.tn.ion.focalpoint.ui.ion.card.snmp;

import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tab container for the SNMP configuration: users, views, trap hosts and remote engines. Each tab
 * reloads itself when it is shown (setVisible), so only the visible tab is refreshed from here.
 * The USM/VACM tabs are offered only on cards whose software supports SNMPv3.
 */
public class IonCardSnmpUI extends IonCardSnmpAbstractUI {

	private static final long serialVersionUID = 1L;

	private JTabbedPane tabbedPane;
	private IonCardSnmpUsersUI usersUI;
	private IonCardSnmpViewsUI viewsUI;
	private IonCardSnmpTrapHostsUI trapHostsUI;
	private IonCardSnmpRemoteUsersUI remoteUsersUI;
	private final boolean SUPPORT_SNMPV3;

	public IonCardSnmpUI(MOCard cardMO) {
		super(cardMO);
		// Must be set before initComponents, which reads it to decide which tabs exist.
		SUPPORT_SNMPV3 = MOFeatureController.isSupported_SnmpV3(cardMO);
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());

		tabbedPane = new JTabbedPane();
		// Without SNMPv3 support usersUI, viewsUI and remoteUsersUI stay null. The two separate
		// checks keep Trap Hosts between Views and Remote Engines/Users.
		if (SUPPORT_SNMPV3) {
			usersUI = new IonCardSnmpUsersUI(cardMO);
			tabbedPane.addTab("Users", usersUI);
			viewsUI = new IonCardSnmpViewsUI(cardMO);
			tabbedPane.addTab("Views", viewsUI);
		}
		trapHostsUI = new IonCardSnmpTrapHostsUI(cardMO);
		tabbedPane.addTab("Trap Hosts", trapHostsUI);
		if (SUPPORT_SNMPV3) {
			remoteUsersUI = new IonCardSnmpRemoteUsersUI(cardMO);
			tabbedPane.addTab("Remote Engines/Users", remoteUsersUI);
		}

		mainPanel.add(tabbedPane, BorderLayout.CENTER);
		return mainPanel;
	}

	@Override
	public void refresh() {
		// Tabs that were never created are null and never selected, so they are never refreshed.
		Component selected = tabbedPane.getSelectedComponent();
		if (selected == usersUI) {
			usersUI.refresh();
		} else if (selected == viewsUI) {
			viewsUI.refresh();
		} else if (selected == trapHostsUI) {
			trapHostsUI.refresh();
		} else if (selected == remoteUsersUI) {
			remoteUsersUI.refresh();
		}
	}

}
