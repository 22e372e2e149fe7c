/*
 * Drives the ION detail screens in Swing against a DeviceStandIn SNMP agent loaded from
 * ion-chassis.txt. Class setup starts the agent, discovers the device through SnmpClientService
 * and TopologyManager, and adds the DetailPanel singleton to a visible frame. Most tests call show
 * to open an MO's tab the way the tree does, locate components by type or by bordered-box title
 * with the recursive findAll helpers, and change them on the event thread. They then read back
 * either the screen or the value the agent stored under an OID. Clicks that raise a modal dialog
 * are queued with invokeLater so that answer can poll the open windows and press the dialog's
 * button. The static frame, agent and panel are shared by every test, and each show replaces the
 * screen the previous test left in the panel.
 */
package com.tn.ion.focalpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.ion.IonMCard3210;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPort3210;
import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysProvision;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfL2CPEntry;
import com.tn.ion.focalpoint.mo.tc.ACLConditionType;
import com.tn.ion.focalpoint.ui.ion.card.IonCardC3210UI;
import com.tn.ion.focalpoint.ui.ion.card.IonCardProvision;
import com.tn.ion.focalpoint.ui.ion.card.IonCardProvisionRestore;
import com.tn.ion.focalpoint.ui.ion.card.acl.IonCardAclIPv4UI;
import com.tn.ion.focalpoint.ui.ion.card.mac.IonCardC222xMacUI;
import com.tn.ion.focalpoint.ui.ion.card.provision.IonCardProvisionUI;
import com.tn.ion.focalpoint.ui.ion.card.radius.IonCardRadiusUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpRemoteUsersUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpTrapHostsUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpUsersUI;
import com.tn.ion.focalpoint.ui.ion.card.soam.IonCardC2x2xSoamMEPIdListUI;
import com.tn.ion.focalpoint.ui.ion.card.soam.IonCardC2x2xSoamMEPLoopbackUI;
import com.tn.ion.focalpoint.ui.ion.card.soam.IonCardC2x2xSoamMEPUI;
import com.tn.ion.focalpoint.ui.ion.card.upgrade.IonCardUpgradeTargetUI;
import com.tn.ion.focalpoint.ui.ion.card.vlan.IonCardC222xVlanUI;
import com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUI;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC323xBtn;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.AlarmIndicationSignalEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC2x2xUI;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC3210UI;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC6120TDMUI.AlarmSignalEnum;
import com.tn.ion.focalpoint.ui.ion.port.counter.IonPortCounterDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC222xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC4110MainUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParamV2;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.snmp.SnmpExecuterFactory;
import com.tn.refactoring.snmp.SnmpV3UserTool;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The ION detail screens opened as the tree opens them (DetailPanel.showMO) on an ION chassis of
 * the device stand-in: each shows the stand-in's values, and a Save writes into the stand-in. The
 * card screens of the ION object model are built on a card object of their own.
 * Needs a display (xvfb-run).
 */
public class IonDetailScreensTest {

	/**
	 * Address under which the agent is registered, and under which the discovered objects are
	 * looked up.
	 */
	private static final String IP = "127.0.0.1";
	/**
	 * Entity physical indexes handed to TopologyManager.getMO: the chassis, the management card,
	 * the C3230 card and its first port. show asserts the lookup is non-null, so each must name an
	 * object the discovery produced.
	 */
	private static final String CHASSIS = "134217728";
	private static final String IONMM = "139460608";
	private static final String C3230 = "164626432";
	private static final String C3230_PORT1 = "164626688";

	/**
	 * Shared by all tests: the agent and its one device are used to preload OID values and to
	 * check what a Save wrote. The frame keeps DetailPanel showing, which select depends on.
	 */
	private static DeviceStandIn standIn;
	private static DeviceStandIn.Device device;
	private static JFrame frame;

	/**
	 * Runs once before any test; every test that uses show or the discovered port relies on the
	 * discovery and frame set up here.
	 */
	@BeforeClass
	public static void discoverChassis() throws Exception {
		standIn = new DeviceStandIn();
		// Port 0 is passed here, and the port actually served is read back from device.getPort()
		// for every connection parameter below.
		device = standIn.addDevice(IP, 0, new File("stubs/standin/ion-chassis.txt"));
		standIn.start();
		SnmpConnParamV2 param = new SnmpConnParamV2(IP);
		param.setSnmpPort(device.getPort());
		// NE type discovery registers a connection parameter for the address; discoveryEquipment
		// then fetches that stored parameter rather than the local one.
		SnmpClientService.getInstance().discoveryNEType(param);
		TopologyManager.getInstance().discoveryEquipment(SnmpClientService.getInstance().getConnectionParameter(IP), true);
		// Polls up to 60 times at 500 ms, about 30 seconds, until the first C3230 port object
		// exists and the connection is reported up. A timeout ends the loop without error, and the
		// first show of a missing object then fails its assertNotNull.
		for (int i = 0; i < 60 && (TopologyManager.getInstance().getMO(IP, C3230_PORT1) == null
				|| !ConnectionDetectService.getInstance().isEquipmentConnected(IP)); i++) {
			Thread.sleep(500);
		}
		// The frame is built on the event thread; a visible frame makes the tabbed panes report
		// isShowing, which select needs in order to pick a tab.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame = new JFrame();
				frame.add(DetailPanel.getInstance());
				frame.setSize(1200, 900);
				frame.setVisible(true);
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		// Unloads the equipment before the frame and the agent go away, so nothing in the topology
		// keeps talking to a stopped agent.
		TopologyManager.getInstance().unloadEquipment(IP);
		frame.dispose();
		standIn.stop();
	}

	@Test
	public void snmpTabListsTheUsers() throws Exception {
		show(IONMM, "SNMP");
		// Takes the first JTable inside the first users screen; rows 0 and 1 of column 0 must hold
		// the two users in that order.
		JTable users = find(find(DetailPanel.getInstance(), IonCardSnmpUsersUI.class), JTable.class);
		assertEquals("admin", users.getValueAt(0, 0).toString());
		assertEquals("guest", users.getValueAt(1, 0).toString());
	}

	/**
	 * Passes on any exception, whether it comes from connect or from addUser.
	 */
	@Test(expected = Exception.class)
	public void addUserFailsWhenTheAgentRefusesTheSet() throws Exception {
		SnmpConnParamV2 param = new SnmpConnParamV2(IP);
		param.setSnmpPort(device.getPort());
		param.setSnmpWriteCommunity("public"); // the read community: the agent refuses every SET
		SnmpExecuter snmpexe = SnmpExecuterFactory.getInstance().createSnmpExecuter(param);
		snmpexe.connect();
		// The engine ID bytes are passed to addUser unchanged; the test only needs the SET to be
		// refused.
		byte[] engineID = { (byte) 128, 0, 3, 100, 3, 0, (byte) 192, (byte) 242, 0, 1, 1 };
		SnmpV3UserTool.getInstance().addUser(snmpexe, "rwgroup", engineID, "admin", "newuser", AuthProtocolEnum.SHA,
				PrivProtocolEnum.AES, "authpass1", "authpass2", "privpass1", "privpass2");
	}

	@Test
	public void intValueOnAnEmptyComboSelectsNothing() {
		// A combo with no items has no index to pick, so setting an int value must leave the
		// selection at -1.
		FPComboBox combo = new FPComboBox();
		combo.setSelectedIntValue(1);
		assertEquals(-1, combo.getSelectedIndex());
	}

	@Test
	public void c6210ModelValueGivesC6210() {
		assertEquals(CardTypeEnum.C6210, CardTypeEnum.getByValue(6210));
	}

	@Test(expected = IllegalArgumentException.class)
	public void tableFormRefusesOneColumnUnderTwoContexts() {
		TableForm form = new TableForm(IP);
		form.bindColumn("slot 1", MibTableDef.ifPhysAddress, "1");
		form.bindColumn("slot 3", MibTableDef.ifPhysAddress, "3");
	}

	@Test
	public void radiusTabShowsAndSavesTheServers() throws Exception {
		show(IONMM, "RADIUS");
		final IonCardRadiusUI radiusUI = find(DetailPanel.getInstance(), IonCardRadiusUI.class);
		// find returns the first match in depth-first order, so these are the first address field
		// and the first integer field of the RADIUS screen.
		assertEquals("192.0.2.20", find(radiusUI, TnIPField.class).getText());
		final TnIntField retries = findAll(radiusUI, TnIntField.class).get(0);
		assertEquals("3", retries.getText());

		// The assertion right after this block reads the agent directly, so it relies on the Save
		// click writing before doClick returns on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				retries.setText("4");
				radiusUI.btnSave.doClick();
			}
		});
		assertEquals("4", device.get("1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.5.1"));
	}

	@Test
	public void aclConditionEditSendsTheAddressBytes() throws Exception {
		show(IONMM, "ACL");
		final IonCardAclIPv4UI aclUI = find(DetailPanel.getInstance(), IonCardAclIPv4UI.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Row 0 is selected in both of the first two tables so that the edit applies to an
				// existing entry.
				List<JTable> tables = findAll(aclUI, JTable.class);
				tables.get(0).setRowSelectionInterval(0, 0);
				tables.get(1).setRowSelectionInterval(0, 0);
				titled(aclUI, "Type", JComboBox.class).setSelectedItem(ACLConditionType.IPv4_Address);
				// every octet is a printable character: "ABCD"
				titled(aclUI, "Value", JTextField.class).setText("65.66.67.68");
				// Collects every button labelled Edit and clicks the last one in findAll's
				// depth-first order.
				List<JButton> edits = new ArrayList<JButton>();
				for (JButton each : findAll(aclUI, JButton.class)) {
					if ("Edit".equals(each.getText())) {
						edits.add(each);
					}
				}
				edits.get(edits.size() - 1).doClick();
			}
		});
		// The expected text is the agent's stored value for that OID, indexed by the management
		// card's index and condition 1.
		assertEquals("ABCD", device.get("1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.6." + IONMM + ".1"));
	}

	@Test
	public void trapHostAddListsTheNewHost() throws Exception {
		show(IONMM, "SNMP");
		select(DetailPanel.getInstance(), "Trap Hosts");
		final IonCardSnmpTrapHostsUI trapHostsUI = find(DetailPanel.getInstance(), IonCardSnmpTrapHostsUI.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Index 1 of Trap Version is chosen; the address, port and community fields are
				// filled before Add is pressed.
				titled(trapHostsUI, "Trap Version", JComboBox.class).setSelectedIndex(1);
				titled(trapHostsUI, "IP", JTextField.class).setText("192.0.2.99");
				titled(trapHostsUI, "Port", JTextField.class).setText("162");
				titled(trapHostsUI, "Community/Security Name", JTextField.class).setText("public");
				// Clicks every button labelled Add, not just the first, inside the trap hosts
				// screen.
				for (JButton each : findAll(trapHostsUI, JButton.class)) {
					if ("Add".equals(each.getText())) {
						each.doClick();
					}
				}
			}
		});
		// Column 1 holds the host addresses. The list must contain both the new host and one
		// already present, so the table was reloaded without losing the existing rows.
		List<Object> ips = column(find(trapHostsUI, JTable.class), 1);
		assertTrue(ips.toString(), ips.contains("192.0.2.99") && ips.contains("192.0.2.1"));
	}

	@Test
	public void portMainSavesTheTndpTxState() throws Exception {
		show(C3230_PORT1, "MAIN");
		final IonPortC222xMainUI portUI = find(DetailPanel.getInstance(), IonPortC222xMainUI.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Index 1 of the combo is chosen before Save, and the agent is then expected to
				// hold 2 for that port's column.
				titled(portUI, "TN Topology Discovery Protocol TX", JComboBox.class).setSelectedIndex(1);
				portUI.btnSave.doClick();
			}
		});
		// ionIfTNDPTxState, a Gauge32 column: 2 disabled
		assertEquals("2", device.get("1.3.6.1.4.1.868.2.5.3.1.2.8.1.1." + C3230_PORT1));
	}

	@Test
	public void backupTabShowsTftpServerAndModules() throws Exception {
		show(IONMM, "BACKUP-RESTORE");
		IonCardProvisionUI provisionUI = find(DetailPanel.getInstance(), IonCardProvisionUI.class);
		// The TFTP address comes from the screen's own getter rather than a search by type.
		assertEquals("192.0.2.1", provisionUI.getTfTftpRemoteIPAddr().getText());
		// Column 3 of the first table holds the configuration file names; both expected files must
		// be listed.
		List<Object> configFiles = column(find(provisionUI, JTable.class), 3);
		assertTrue(configFiles.toString(), configFiles.contains("slot1.cfg") && configFiles.contains("slot7.cfg"));
	}

	@Test
	public void soamTabsShowTheMep() throws Exception {
		show(C3230, "SOAM");
		// MEP is a tab nested inside the SOAM screen; select looks through every tabbed pane under
		// the panel.
		select(DetailPanel.getInstance(), "MEP");
		JTable meps = find(find(DetailPanel.getInstance(), IonCardC2x2xSoamMEPUI.class), JTable.class);
		// Only the start of the row text is checked, and the trailing space keeps MEP ID 10 or 11
		// from matching.
		assertTrue(meps.getValueAt(0, 0).toString().startsWith("MEP ID: 1 "));

		// MEP ID List lives under the MA/MEG tab, so that tab is selected first; select skips
		// panes that are not showing.
		select(DetailPanel.getInstance(), "MA/MEG");
		select(DetailPanel.getInstance(), "MEP ID List");
		JTable mepIds = find(find(DetailPanel.getInstance(), IonCardC2x2xSoamMEPIdListUI.class), JTable.class);
		assertEquals(2, mepIds.getRowCount());
		// assertEquals with an int and an Object compares boxed values, so the cell must hold the
		// Integer 2, not the text "2".
		assertEquals(2, mepIds.getValueAt(1, 0));
	}

	@Test
	public void loopbackTabShowsTheMacDestination() throws Exception {
		show(C3230, "SOAM");
		select(DetailPanel.getInstance(), "MEP");
		final JTable meps = find(find(DetailPanel.getInstance(), IonCardC2x2xSoamMEPUI.class), JTable.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Selecting MEP row 0 decides which MEP the Loopback tab shows.
				meps.setRowSelectionInterval(0, 0);
			}
		});
		select(DetailPanel.getInstance(), "Loopback");
		// dot1agCfmMepTransmitLbmDestIsMepId of MEP 1 is 2: a MAC address destination
		IonCardC2x2xSoamMEPLoopbackUI loopbackUI = find(DetailPanel.getInstance(), IonCardC2x2xSoamMEPLoopbackUI.class);
		assertEquals("MAC address", titled(loopbackUI, "Destination", JComboBox.class).getSelectedItem());
	}

	@Test
	public void countersTabShowsThePortCounters() throws Exception {
		show(C3230_PORT1, "COUNTERS");
		IonPortCounterDetailUI counterUI = find(DetailPanel.getInstance(), IonPortCounterDetailUI.class);
		List<String> texts = new ArrayList<String>();
		// The counter value is searched among the texts of every text field on the screen, so its
		// position on the screen does not matter.
		for (JTextField each : findAll(counterUI, JTextField.class)) {
			texts.add(each.getText());
		}
		assertTrue(texts.toString(), texts.contains("7010"));
		List<String> combos = new ArrayList<String>();
		// String.valueOf turns a null selection into "null" instead of throwing, and the duplex
		// text must appear in one of the combos.
		for (JComboBox each : findAll(counterUI, JComboBox.class)) {
			combos.add(String.valueOf(each.getSelectedItem()));
		}
		assertTrue(combos.toString(), combos.contains("Full Duplex"));
	}

	@Test
	public void chassisViewShowsTheCards() throws Exception {
		// The chassis is shown with showMO directly because no tab has to be selected on it.
		final MO chassis = TopologyManager.getInstance().getMO(IP, CHASSIS);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DetailPanel.getInstance().showMO(chassis);
			}
		});
		// the card panels are laid out by an event that the chassis view posts
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// find asserts there is at least one C323x card button inside the chassis view; nothing
		// else is checked.
		find(find(DetailPanel.getInstance(), IonChassisUI.class), CardIonC323xBtn.class);
	}

	@Test
	public void flushStatusShowsAFlushInProgress() throws Exception {
		// ionFIDDbFlushOperationStatus and ionVLANDbFlushOperationStatus: 4 inProgress
		device.set("1.3.6.1.4.1.868.2.5.4.1.7.2.3.0", "INTEGER", "4");
		// Both values are set before the screens open, so they are read when show builds them.
		device.set("1.3.6.1.4.1.868.2.5.4.1.6.2.2.0", "INTEGER", "4");
		show(C3230, "FDB");
		// The FDB and VLAN screens each have their own Flush Status box, found by its border title
		// inside each screen.
		assertEquals("In Progress", titled(find(DetailPanel.getInstance(), IonCardC222xMacUI.class), "Flush Status", JTextField.class).getText());
		show(C3230, "VLAN");
		assertEquals("In Progress", titled(find(DetailPanel.getInstance(), IonCardC222xVlanUI.class), "Flush Status", JTextField.class).getText());
	}

	@Test
	public void upgradeShowsAFailedTargetSet() throws Exception {
		show(IONMM, "UPGRADE");
		select(DetailPanel.getInstance(), "Firmware Upgrade");
		final IonCardUpgradeTargetUI targetUI = find(DetailPanel.getInstance(), IonCardUpgradeTargetUI.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Checks the first target row in column 0 before Upgrade is pressed.
				find(targetUI, JTable.class).setValueAt(true, 0, 0);
				for (final JButton each : findAll(targetUI, JButton.class)) {
					if ("Upgrade".equals(each.getText())) {
						// The click is queued, not run here, because it opens a modal dialog. Run
						// inline, it would block this invokeAndWait until the dialog closed, and
						// the test thread could never reach answerYes.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								each.doClick();
							}
						});
					}
				}
			}
		});
		// Confirms first, then answers the error dialog that the following target set raises.
		answerYes("Are you sure to proceed?");
		// the stand-in has no upgrade target rows, so the set of the first one fails
		answer("Error", "OK");
	}

	@Test
	public void c3210UptimeResetSetsTheUptimeReset() throws Exception {
		// An anonymous subclass with an instance initializer gives the card its entity and system
		// config objects before the screen reads them.
		final IonMCard3210 card = new IonMCard3210() {
			{
				setEntityPhysical(new MEntityPhysical());
				setDevSysCfg(new MDevSysCfg());
			}
		};
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				IonCardC3210UI ui = new IonCardC3210UI(card);
				for (JButton each : findAll(ui, JButton.class)) {
					if ("Uptime Reset".equals(each.getText())) {
						final JButton button = each;
						// Queued for the same reason as the Upgrade click: the button opens a
						// confirmation dialog.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								button.doClick();
							}
						});
					}
				}
			}
		});
		// answer flushes the event queue after Yes, so the uptime reset value is already set when
		// it is read here.
		answerYes("Uptime Reset");
		assertEquals(Integer.valueOf(1), card.getDevSysCfg().getSysUptimeReset());
		// Only the uptime reset may be touched; clear counters must stay unset.
		assertNull(card.getDevSysCfg().getClearCounters());
	}

	@Test
	public void provisionRestoreShowsTheResultTheDeviceReports() throws Exception {
		// The main manager's database is reset, and a chassis with a single management card is
		// built by hand instead of coming from discovery.
		MOManager.getMainManager().resetDB();
		IonMChassis chassis = new IonMChassis(new IonMStack((String) null));
		// The chassis is added to its own stack's list so it can be reached from the stack.
		chassis.getParent().getIonChassis().add(chassis);
		final IonMMCard card = new IonMMCard(chassis);
		card.setSnmpIndex(IONMM);
		card.setName("IONMM");
		chassis.getIonCards().add(card);
		MDevSysProvision entry = new MDevSysProvision(card);
		// A provisioning result of 2 on the card's single entry; the screen is expected to show it
		// as "fail" in column 4.
		entry.setProvResult(2); // fail
		card.getSysProvision().add(entry);
		// A list holds the screen because the anonymous runnables can only capture final
		// variables, and the screen is created inside one of them.
		final List<IonCardProvisionRestore> restore = new ArrayList<IonCardProvisionRestore>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				restore.add(new IonCardProvisionRestore(card, new TnIPField()));
				// Checks row 0 in column 0 so that Restore has an entry to act on.
				find(restore.get(0), JTable.class).setValueAt(true, 0, 0);
				for (final JButton each : findAll(restore.get(0), JButton.class)) {
					if ("Restore".equals(each.getText())) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								each.doClick();
							}
						});
					}
				}
			}
		});
		answerYes("Restore");
		// the screen looks at the restore again 20 seconds after it was confirmed
		Thread.sleep(22000);
		assertEquals("fail", find(restore.get(0), JTable.class).getValueAt(0, 4));
	}

	@Test
	public void alarmIndicationSignalRedIsReadAsRed() {
		// Round trip: the red constant's integer value must map back to the same constant.
		assertEquals(AlarmIndicationSignalEnum.red, AlarmIndicationSignalEnum.fromInteger(AlarmIndicationSignalEnum.red.getValue()));
	}

	@Test
	public void c6120AlarmSignalRedIsReadAsRed() {
		assertEquals(AlarmSignalEnum.red, AlarmSignalEnum.fromInteger(AlarmSignalEnum.red.getValue()));
	}

	@Test
	public void c2x2xPortMainShowsTheLoopbackManagement() throws Exception {
		// Named "C2220" and given an entity before the port and its screen are built from it.
		final IonMCardFBRM card = new IonMCardFBRM() {
			{
				setEntityPhysical(new MEntityPhysical());
				setName("C2220");
			}
		};
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				IonMPortFBRM port = new IonMPortFBRM(card);
				port.setEthIfc(new MEthInterface());
				// The port screen is built from the Ethernet, interface, auto-negotiation and L2CP
				// objects filled here; the interface index is 257.
				port.getEthIfc().setInterfaceSpeed(2);
				port.setIfc(new MInterface());
				port.getIfc().setSnmpIndex("257"); // port 1
				port.setMauAutoNegotiation(new MifMauAutoNegEntry());
				// Every L2CP forwarding value is set to 1 before the entry is attached to the
				// port.
				MIonIfL2CPEntry l2cp = new MIonIfL2CPEntry();
				l2cp.setSTPProtocolsFwd(1);
				l2cp.setSlowProtocolsFwd(1);
				l2cp.setPortAuthProtocolFwd(1);
				l2cp.setELMIProtocolFwd(1);
				l2cp.setLLDPProtocolFwd(1);
				l2cp.setBridgeMgmtProtocolsFwd(1);
				l2cp.setGARPBlockProtocolsFwd(1);
				l2cp.setBridgeBlkOtherMulticastsFwd(1);
				port.setIonIfL2CPEntry(l2cp);
				// titled throws an AssertionError if no bordered box of that title holds an
				// EnableDisablePanel, so simply finding one is the test.
				titled(new IonPortC2x2xUI(port), "Ignore Loopback Request", EnableDisablePanel.class);
			}
		});
	}

	@Test
	public void c4110PortMainShowsTheAutoNegotiationSettings() throws Exception {
		// The discovered C3230 port is passed straight to the C4110 main screen; the test only
		// needs its Auto Negotiation combo to exist.
		final MO port = TopologyManager.getInstance().getMO(IP, C3230_PORT1);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				titled(new IonPortC4110MainUI((MOPort) port), "Auto Negotiation", JComboBox.class);
			}
		});
	}

	@Test
	public void remoteUserAddAsksForTheClonedAuthPassword() throws Exception {
		// usmUserTable row of user "ruser" (MD5, no privacy) on the stand-in's remote engine
		String row = ".11.128.0.3.100.3.0.192.242.0.9.9.5.114.117.115.101.114";
		String[] cells = { "3 STRING ruser", "4 OID 0.0", "5 OID 1.3.6.1.6.3.10.1.1.2", "8 OID 1.3.6.1.6.3.10.1.2.1",
				"12 INTEGER 3", "13 INTEGER 1" };
		// Each cell string splits on spaces into column number, SNMP type and value, and is stored
		// under the usmUserTable column followed by the row index. No value may contain a space.
		for (String each : cells) {
			String[] cell = each.split(" ");
			device.set("1.3.6.1.6.3.15.1.2.2.1." + cell[0] + row, cell[1], cell[2]);
		}
		show(IONMM, "SNMP");
		select(DetailPanel.getInstance(), "Remote Engines/Users");
		final IonCardSnmpRemoteUsersUI ui = find(DetailPanel.getInstance(), IonCardSnmpRemoteUsersUI.class);
		final JTable users = findAll(ui, JTable.class).get(1);
		// The remote users table fills asynchronously; waits up to 50 × 100 ms, 5 seconds, for its
		// first row.
		for (int i = 0; i < 50 && users.getRowCount() == 0; i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Selecting row 0 makes the new user a clone of that user, and only the first
				// password field is filled.
				users.setRowSelectionInterval(0, 0);
				titled(ui, "User Name", JTextField.class).setText("ruser2");
				findAll(ui, JPasswordField.class).get(0).setText("authpass1");
				List<JButton> buttons = findAll(ui, JButton.class);
				final JButton add = buttons.get(buttons.size() - 3); // Add, Delete, Help of the user box
				// Add is queued because it raises a modal error dialog.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						add.doClick();
					}
				});
			}
		});
		// Polls for the Error dialog itself instead of calling answer, because its message must be
		// read before OK is pressed; gives up after about 5 seconds.
		for (int i = 0; i < 50; i++) {
			for (Window each : Window.getWindows()) {
				if (each instanceof JDialog && each.isShowing() && "Error".equals(((JDialog) each).getTitle())) {
					JOptionPane pane = find((JDialog) each, JOptionPane.class);
					assertTrue(String.valueOf(pane.getMessage()).contains("Selected User Authentication Password"));
					// answer then clicks OK and waits for the Add action that opened the dialog to
					// finish.
					answer("Error", "OK");
					return;
				}
			}
			Thread.sleep(100);
		}
		// Reached only when no Error dialog showed within the polling time.
		throw new AssertionError("no dialog");
	}

	/** Clicks Yes in the confirmation of the title once it shows, and waits for the action that asked. */
	private static void answerYes(final String title) throws Exception {
		answer(title, "Yes");
	}

	/** Clicks the button in the dialog of the title once it shows, and waits for the action that asked. */
	private static void answer(final String title, final String buttonText) throws Exception {
		// Polls all open windows up to 50 times at 100 ms, about 5 seconds, for a showing JDialog
		// of that exact title with a button of that text.
		for (int i = 0; i < 50; i++) {
			for (Window each : Window.getWindows()) {
				if (each instanceof JDialog && each.isShowing() && title.equals(((JDialog) each).getTitle())) {
					for (final JButton button : findAll((JDialog) each, JButton.class)) {
						if (buttonText.equals(button.getText())) {
							// The button is clicked on the event thread, and that call returns
							// once the click has run.
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									button.doClick();
								}
							});
							// the click that opened the dialog ends after this
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
								}
							});
							return;
						}
					}
				}
			}
			Thread.sleep(100);
		}
		// Neither the dialog nor its button appeared in time.
		throw new AssertionError("no dialog " + title);
	}

	/** Shows the MO as a click on its tree node does, then opens the tab of its screen. */
	private static void show(String physicalIndex, final String tab) throws Exception {
		// The assertion message is the index, so a failed lookup names the missing object.
		final MO mo = TopologyManager.getInstance().getMO(IP, physicalIndex);
		assertNotNull(physicalIndex, mo);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DetailPanel.getInstance().showMO(mo);
			}
		});
		// showMO has finished building the screen before the tab is looked up, because both run
		// through invokeAndWait in that order.
		select(DetailPanel.getInstance(), tab);
	}

	private static void select(final Container root, final String title) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Picks the first showing tabbed pane that has a tab of that title. Panes that are
				// not showing are skipped, so a same-named tab on a screen left behind by an
				// earlier test is not chosen.
				for (JTabbedPane each : findAll(root, JTabbedPane.class)) {
					int index = each.indexOfTab(title);
					if (index >= 0 && each.isShowing()) {
						each.setSelectedIndex(index);
						return;
					}
				}
				// Thrown on the event thread, it reaches the test thread wrapped by invokeAndWait.
				throw new AssertionError("no tab " + title);
			}
		});
	}

	/**
	 * Reads one column over every current row, in row order; an empty table gives an empty list.
	 */
	private static List<Object> column(JTable table, int column) {
		List<Object> values = new ArrayList<Object>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.add(table.getValueAt(row, column));
		}
		return values;
	}

	/** The component of the type in the box of the title. */
	private static <T extends Component> T titled(Container root, String title, Class<T> type) {
		// The first BorderedPanel of the title in depth-first order wins, and find then takes the
		// first component of the type anywhere inside it.
		for (BorderedPanel each : findAll(root, BorderedPanel.class)) {
			if (title.equals(each.getTitle())) {
				return find(each, type);
			}
		}
		throw new AssertionError("no " + title);
	}

	private static <T extends Component> T find(Container root, Class<T> type) {
		// find fails with the simple type name when nothing matches, so callers never receive
		// null.
		List<T> found = findAll(root, type);
		assertTrue("no " + type.getSimpleName(), found.size() > 0);
		return found.get(0);
	}

	/**
	 * Depth-first pre-order: a matching container is listed before its own children, and those
	 * children are searched as well.
	 */
	private static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component each : root.getComponents()) {
			if (type.isInstance(each)) {
				found.add(type.cast(each));
			}
			if (each instanceof Container) {
				found.addAll(findAll((Container) each, type));
			}
		}
		return found;
	}

	@Test
	public void twoProvisionPanelsKeepTheirOwnTftpServerAddress() throws Exception {
		// A fresh stack and chassis hold two management cards with the same index and name,
		// differing only in their TFTP object.
		IonMChassis chassis = new IonMChassis(new IonMStack((String) null));
		chassis.getParent().getIonChassis().add(chassis);
		final IonMMCard first = new IonMMCard(chassis), second = new IonMMCard(chassis);
		for (IonMMCard each : new IonMMCard[] {first, second}) {
			each.setSnmpIndex(IONMM);
			each.setName("IONMM");
			chassis.getIonCards().add(each);
		}
		// Only the first card gets a TFTP object with an IPv4 address type; the second has none.
		first.setDevSysTftp(new MDevSysTftp(first));
		first.getDevSysTftp().setRemoteIPAddrType(1); // IPv4
		first.getDevSysTftp().setRemoteIPAddr("0a:00:00:07");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				IonCardProvision firstUI = new IonCardProvision(first);
				IonCardProvision secondUI = new IonCardProvision(second);
				// Only the first panel is updated; the second panel's address field must stay
				// empty, so the panels cannot share the field.
				firstUI.updateUIValues();
				assertEquals("", titled(secondUI, "TFTP Server Address", TnIPField.class).getText());
			}
		});
	}

	@Test
	public void c3210PortSavesTheManagementWithoutForwarding() throws Exception {
		// The card gets only an entity object before its port is created.
		final IonMCard3210 card = new IonMCard3210() {
			{
				setEntityPhysical(new MEntityPhysical());
			}
		};
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				IonMPort3210 port = new IonMPort3210(card);
				port.setEthIfc(new MEthInterface());
				port.getEthIfc().setInterfaceSpeed(2);
				port.setIfc(new MInterface());
				port.getIfc().setSnmpIndex("257"); // port 1
				// The forwarding list starts at "00:00" for port number 1, so any change after
				// updateMOValues comes from the boxes checked below.
				port.setIfFwdPortList(new MIfFwdPortList());
				port.getIfFwdPortList().setPortifIndextoPortNum(1);
				port.getIfFwdPortList().setFwdPortList("00:00");
				IonPortC3210UI ui = new IonPortC3210UI(port);
				// Checks only the box labelled "Management via Port 1" and clears every other
				// check box before the screen writes back to the port object.
				for (JCheckBox each : findAll(ui, JCheckBox.class)) {
					each.setSelected("Management via Port 1".equals(each.getText()));
				}
				// Writes the screen's values into the port object; the forwarding list must then
				// read "00:02".
				ui.updateMOValues();
				assertEquals("00:02", port.getIfFwdPortList().getFwdPortList());
			}
		});
	}
}
