/*
 * Runs FPStartup end to end across two JVMs. Each test builds a fresh install folder with newHome,
 * start launches this class's main in a child JVM with one job name, and read collects the child's
 * output lines up to "R done" for the test to assert on. In the child, main starts the
 * DeviceStandIn agents (except for the start job), runs FPStartup.main, points the default SNMP
 * parameters at the agents' port, then performs the job on the real Swing windows through
 * reflection, event-thread clicks and polling helpers. The child ends by stopping its descendant
 * processes, printing "R done" and exiting; a watchdog in the parent kills it after five minutes.
 */
package com.tn.refactoring.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.PluginInf;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConnParamFactory;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.tn.trapmanager.client.service.ClientService;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * Each job of the main application run as a user runs it: FPStartup.main in its own JVM, from bin/
 * of an install folder (a copy of home/), with the device stand-in (ION on 127.0.0.2, Point System
 * on 127.0.0.3, no agent on 127.0.0.4). The child runs {@link #main} and prints "R key=value" lines.
 */
public class FPStartupTest {

	@BeforeClass
	public static void needDisplay() {
		// Every job opens Swing windows, so the tests are skipped instead of failed when no
		// display is available.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@Test
	public void startLoadsPluginsAndRefusesSecondInstance() throws Exception {
		File bin = newHome();
		Process first = start(bin, "start");
		List<String> out = read(first, "R done");
		Process second = start(bin, "start");
		// The refused instance must end on its own within 60 s; its exit value 255 is checked
		// after the first instance is destroyed.
		assertTrue(second.waitFor(60, TimeUnit.SECONDS));
		first.destroy();
		assertTrue(out.contains("R plugins=[ION Management, Point System Management]"));
		assertTrue(out.contains("R frame=true"));
		assertEquals(255, second.exitValue());
	}

	@Test
	public void discoveryFindsBothChassisAndRefusesBadAddress() throws Exception {
		// Passing out.toString() as the message prints every child line if this first check fails.
		List<String> out = run(newHome(), "discover");
		assertTrue(out.toString(), out.contains("R ion=ION"));
		assertTrue(out.contains("R psys=true"));
		assertTrue(out.contains("R known=Already existing."));
		assertTrue(out.contains("R none=Unknown device."));
		assertTrue(out.contains("R bad=IP Address Error."));
	}

	@Test
	public void treeChangesComeBackAfterRestart() throws Exception {
		File bin = newHome();
		// Both runs use the same bin folder, so the second starts from the db the first wrote. The
		// dump job only prints, and the tree lines of the two runs must be equal.
		List<String> before = run(bin, "tree");
		List<String> after = run(bin, "dump");
		assertTrue(before.toString(), before.contains("R tree=Lab/ION-Chassis-1"));
		assertTrue(before.contains("R desc=edited"));
		assertEquals(tree(before), tree(after));
		assertTrue(after.contains("R desc=edited"));
	}

	@Test
	public void detailScreensPollingAndConnection() throws Exception {
		List<String> out = run(newHome(), "detail");
		assertTrue(out.toString(), out.contains("R ionScreen=true"));
		assertTrue(out.contains("R psysScreen=true"));
		assertTrue(out.contains("R newCard=true"));
		assertTrue(out.contains("R disconnected=true"));
		assertTrue(out.contains("R reconnected=true"));
	}

	@Test
	public void toolsAndHelp() throws Exception {
		File bin = newHome();
		List<String> out = run(bin, "tools");
		assertTrue(out.toString(), out.contains("R cleared=true"));
		assertTrue(out.contains("R editor=true"));
		assertTrue(out.contains("R monitor=true"));
		assertTrue(out.contains("R about=true"));
		assertTrue(out.contains("R trapServer=true"));
		// browse.log is written by the xdg-open and netscape scripts that newHome puts in bin, one
		// line per URL opened.
		List<String> urls = Files.readAllLines(bin.toPath().resolve("browse.log"));
		for (String page : new String[] { "ion_main.htm", "cpsmc.html", "discovery.html", "stack_config.html",
				"TrapServer.htm" }) {
			assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.endsWith("/help/" + page)));
		}
		for (String url : urls) {
			// Each logged URL, with a leading file: removed, must name an existing file.
			assertTrue(url, new File(url.replaceFirst("^file:", "")).isFile());
		}
	}

	@Test
	public void unreadableTopologyIsReported() throws Exception {
		File bin = newHome();
		// bin/../db is the install's db folder, so startup reads this text as its saved topology.
		Files.write(bin.toPath().resolve("../db/topology.sav"), "not a topology".getBytes());
		List<String> out = run(bin, "broken");
		assertTrue(out.toString(), out.stream().anyMatch(s -> s.startsWith("R error=Failed to start")));
		assertTrue(out.contains("R handler=true"));
	}

	/**
	 * Keeps only the tree lines, in order, so the trees of two runs can be compared while their
	 * other lines differ.
	 */
	private static List<String> tree(List<String> out) {
		List<String> t = new ArrayList<>();
		for (String s : out) {
			if (s.startsWith("R tree=")) {
				t.add(s);
			}
		}
		return t;
	}

	// ---- parent side: install folder, child JVM ----

	/** A copy of home/ (bin scripts, help) beside a link to target/, as the install folder. */
	private static File newHome() throws Exception {
		Path root = Files.createTempDirectory("fp2");
		Path home = root.resolve("home");
		for (String dir : new String[] { "bin", "db", "log", "mibs", "config" }) {
			Files.createDirectories(home.resolve(dir));
		}
		for (String f : new String[] { "bin/TMStartup.sh", "bin/run.sh" }) {
			Files.copy(Paths.get("home", f), home.resolve(f));
		}
		// help is linked, not copied, so pages opened in the child resolve to the real files under
		// home/help.
		Files.createSymbolicLink(home.resolve("help"), Paths.get("home/help").toAbsolutePath());
		// run.sh starts the trap manager from ../../target/classes and ../../target/lib
		Path lib = Files.createDirectories(root.resolve("target/lib"));
		Files.createSymbolicLink(root.resolve("target/classes"), Paths.get("target/classes").toAbsolutePath());
		// Only .jar entries are linked into target/lib; directory entries are skipped, and
		// target/classes is linked separately above.
		for (String jar : classPath().split(File.pathSeparator)) {
			if (jar.endsWith(".jar")) {
				Files.createSymbolicLink(lib.resolve(Paths.get(jar).getFileName()), Paths.get(jar).toAbsolutePath());
			}
		}
		for (String browser : new String[] { "xdg-open", "netscape" }) { // the ION and the Point System screens'
			Path open = home.resolve("bin/" + browser);
			// Each browser script appends its first argument to browse.log and is made executable,
			// so a PATH lookup from the child finds it.
			Files.write(open, ("#!/bin/sh\necho \"$1\" >> " + home.resolve("bin/browse.log") + "\n").getBytes());
			open.toFile().setExecutable(true);
		}
		// Returns bin; its parent is the install folder that start passes as FP2HOME.
		return home.resolve("bin").toFile();
	}

	private static String classPath() {
		// Under Maven Surefire the test class path is in surefire.test.class.path; java.class.path
		// is used otherwise.
		return System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
	}

	private static Process start(File bin, String job) throws Exception {
		String cp = classPath();
		// The child uses this JVM's java binary and class path. FP2HOME points at the install
		// folder, standin.data at the agent data files, and java.library.path at bin.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-exports", "java.desktop/sun.swing=ALL-UNNAMED", "-DFP2HOME=" + bin.getParent(),
				"-Dstandin.data=" + new File("stubs/standin").getAbsolutePath(), "-Djava.library.path=" + bin, "-cp", cp,
				FPStartupTest.class.getName(), job);
		// The child works in bin with stderr merged into stdout, so read sees every line in one
		// stream. PATH starts with bin, so the logging browser scripts are found before any real
		// browser.
		pb.directory(bin).redirectErrorStream(true);
		pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
		Process p = pb.start();
		// The watchdog waits at most 300 s, then forcibly kills the child's descendants and the
		// child. If the child has already exited, it still kills any leftover descendants, and as
		// a daemon thread it never keeps the test JVM alive.
		Thread watchdog = new Thread(() -> {
			try {
				p.waitFor(300, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// ends with the test JVM
			}
			p.descendants().forEach(ProcessHandle::destroyForcibly);
			p.destroyForcibly();
		});
		watchdog.setDaemon(true);
		watchdog.start();
		return p;
	}

	/**
	 * Output up to "R done" is returned; the child then has 30 s to exit before destroy is called.
	 */
	private static List<String> run(File bin, String job) throws Exception {
		Process p = start(bin, job);
		List<String> out = read(p, "R done");
		p.waitFor(30, TimeUnit.SECONDS);
		p.destroy();
		return out;
	}

	/**
	 * Lines are collected until one equals last, which is not included, or until end of stream if
	 * the child dies first; in that case the list simply lacks the expected results.
	 */
	private static List<String> read(Process p, String last) throws Exception {
		List<String> out = new ArrayList<>();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		for (String line; (line = r.readLine()) != null && !line.equals(last);) {
			out.add(line);
		}
		return out;
	}

	// ---- child side: the program with the stand-in ----

	private static DeviceStandIn standIn;
	private static DeviceStandIn.Device ion;
	private static int port;

	public static void main(String[] args) throws Exception {
		String job = args[0];
		// The start job checks only plugins and the frame, so no agent is started and port keeps
		// its default 0.
		if (!job.equals("start")) {
			startStandIn(0);
		}
		if (job.equals("broken")) { // FPStartup.main waits for the error to be answered
			// The answering thread starts before FPStartup.main, because main does not return
			// until the error dialog is answered; the dialog's message becomes the error line.
			new Thread(() -> {
				try {
					out("error=" + answerDialog(JOptionPane.OK_OPTION));
				} catch (Exception e) {
					// no dialog
				}
			}).start();
		}
		FPStartup.main(new String[0]);
		// Set after startup so that discovery windows default to v1 with the public and private
		// communities and the agents' port.
		FPSnmpConifgUI.connParamDefault = SnmpConnParamFactory.getInstance().createSnmpConnParamV1(null, port,
				"public", "private", 1, 1000, "");
		switch (job) {
		case "start":
			List<String> names = new ArrayList<>();
			for (PluginInf each : PluginContext.getInstance().getPlugins()) {
				names.add(each.getName());
			}
			// Sorted so the printed list does not depend on the order in which plugins were
			// loaded.
			names.sort(null);
			out("plugins=" + names);
			out("frame=" + FPMainFrame.instance.isVisible());
			break;
		case "discover":
			// 300.1.2 is not a valid IPv4 address, so starting discovery brings up an error dialog
			// whose message is printed.
			FPDiscoveryUI bad = new FPDiscoveryUI("300.1.2");
			click(bad, "btnStart");
			out("bad=" + answerDialog(JOptionPane.OK_OPTION));
			SnmpConnParam v1 = FPSnmpConifgUI.connParamDefault;
			FPSnmpConifgUI.connParamDefault = SnmpConnParamFactory.getInstance().createSnmpConnParamV3(null, port,
					null, SecurityLevelEnum.AUTH_PRIV, "rwuser", AuthProtocolEnum.SHA, "authpass1",
					PrivProtocolEnum.AES, "privpass1", 1, 1000, "");
			discover("127.0.0.2", "127.0.0.2");
			out("ion=" + TopologyManager.getInstance().getMOStack("127.0.0.2").getTypeEnum());
			FPSnmpConifgUI.connParamDefault = v1; // the Point System plug-in takes v1 settings only
			// The range .2 to .4 holds an address already known, the Point System agent and an
			// address with no agent; table rows 0 and 2 are the first and third addresses.
			FPDiscoveryUI ui = discover("127.0.0.2", "127.0.0.4");
			out("psys=" + (TopologyManager.getInstance().getSnmpConnParam("127.0.0.3") != null));
			javax.swing.table.TableModel table = (javax.swing.table.TableModel) field(ui, "tableModel");
			out("known=" + table.getValueAt(0, 1));
			// The .4 row shows "Scanning ..." until its probe gives up, so it is read only after
			// that text changes.
			wait(() -> !"Scanning ...".equals(table.getValueAt(2, 1)));
			out("none=" + table.getValueAt(2, 1));
			break;
		case "tree":
			discover("127.0.0.2", "127.0.0.3");
			TopologyManager tm = TopologyManager.getInstance();
			// Moves the ION stack into a new group Lab; the group Old is added and removed at
			// once, so it must not come back after a restart.
			tm.moveGroup("127.0.0.2", tm.addGroup(tm.getRootGroup(), "Lab"));
			tm.removeGroup(tm.addGroup(tm.getRootGroup(), "Old"));
			// The description is changed on a clone and handed to updateSnmpConnParam, so the
			// change goes through the service instead of editing the stored object.
			SnmpConnParam param = tm.getSnmpConnParam("127.0.0.2").clone();
			param.setDescription("edited");
			SnmpClientService.getInstance().updateSnmpConnParam(param);
			tm.unloadEquipment("127.0.0.3");
			// buildTree runs on the event thread and is waited for, so dump sees the finished
			// tree.
			SwingUtilities.invokeAndWait(() -> FPTreeView.getInstance().buildTree());
			dump();
			break;
		case "dump":
			dump();
			break;
		case "broken":
			out("handler=" + (Thread.getDefaultUncaughtExceptionHandler() != null));
			break;
		case "detail":
			discover("127.0.0.2", "127.0.0.3");
			out("ionScreen=" + select("C3210-1013", "C3210-1013-slot3"));
			out("psysScreen=" + select("MCpsmc1800", "CPSMC1800-1"));
			String card = "173015040"; // C2110 in slot 9 of chassis 1
			String[][] rows = { { "2", "STRING C2110-1013 in slot 9" }, { "4", "INTEGER 171966464" },
					{ "5", "INTEGER 9" }, { "6", "INTEGER 1" }, { "7", "STRING C2110-1013" }, { "8", "STRING B" },
					{ "9", "STRING 1.0.2" }, { "10", "STRING 1.3.6" },
					{ "13", "STRING C2110-1013" } };
			for (String[] row : rows) {
				// Each row is "TYPE value" under a column number. split(" ", 2) cuts at the first
				// space only, so "STRING C2110-1013 in slot 9" gives type STRING and value
				// "C2110-1013 in slot 9", stored under the entity table OID, the column and then
				// the new index.
				String[] typeValue = row[1].split(" ", 2);
				ion.set("1.3.6.1.2.1.47.1.1.1.1." + row[0] + "." + card, typeValue[0], typeValue[1]);
			}
			// The new entity rows are seen only through the program's own polling, so wait allows
			// up to 60 s for the card to appear.
			out("newCard=" + wait(() -> TopologyManager.getInstance().getMO("127.0.0.2", card) != null));
			// Stopping the agents must make the connection service report the ION address as down.
			// They are then restarted on the same port, so the parameters the program stored reach
			// them again.
			standIn.stop();
			out("disconnected=" + wait(() -> !ConnectionDetectService.getInstance().isEquipmentConnected("127.0.0.2")));
			startStandIn(port);
			out("reconnected=" + wait(() -> ConnectionDetectService.getInstance().isEquipmentConnected("127.0.0.2")));
			break;
		case "tools":
			discover("127.0.0.2", "127.0.0.3");
			select("MCpsmc1800", "CPSMC1800-1");
			click(find(FPWorkView.getInstance(), com.soldarex.focalpoint.ui.AbstractUI.class), "btnHelp");
			// Initiate System asks for confirmation; answering yes must empty the topology's IP
			// list.
			menu("Initiate System");
			answerDialog(JOptionPane.YES_OPTION);
			out("cleared=" + wait(() -> TopologyManager.getInstance().getIPList().isEmpty()));
			menu("Text Editor");
			out("editor=" + wait(() -> showing("FPTextEditor")));
			menu("System Monitor");
			out("monitor=" + wait(() -> showing("SystemInfoDialog")));
			menu("About");
			out("about=" + wait(() -> showing("AboutDialog")));
			// Contents and each help button open pages through the browser scripts, whose logged
			// URLs toolsAndHelp checks.
			menu("Contents");
			click(new FPDiscoveryUI(), "btnHelp");
			click(new FPSnmpConifgUI(), "btnHelp");
			click(find(FPMainFrame.instance, com.tn.trapmanager.client.ui.panels.trapviewer.TrapOverviewTabPanel.class),
					"btnHelp");
			menu("Trap Server");
			out("trapServer=" + wait(() -> ClientService.getInstance().checkTrapServerStarted()));
			break;
		default:
			throw new IllegalArgumentException(job);
		}
		// Descendant processes are asked to stop before done is printed. System.exit is needed
		// because open Swing windows would otherwise keep the JVM running.
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
		out("done");
		System.exit(0);
	}

	/**
	 * Both agents listen on one port at different addresses. The ION agent is added with the
	 * requested port, 0 on the first start, and the Point System agent reuses the port it got. On
	 * a restart the old port is passed, so parameters saved with it stay valid.
	 */
	private static void startStandIn(int at) throws Exception {
		String data = System.getProperty("standin.data");
		standIn = new DeviceStandIn();
		ion = standIn.addDevice("127.0.0.2", at, new File(data, "ion-chassis.txt"));
		port = ion.getPort();
		standIn.addV3User("rwuser", "SHA", "authpass1", "AES", "privpass1", true);
		standIn.addDevice("127.0.0.3", port, new File(data, "psys-chassis.txt"));
		standIn.start();
	}

	private static void out(String s) {
		// The R prefix sets result lines apart from the program's own output, and the flush makes
		// each line reach the parent's reader at once.
		System.out.println("R " + s);
		System.out.flush();
	}

	/** Discovers a range as Tools > Discover does, and waits until the worker is done. */
	private static FPDiscoveryUI discover(String from, String to) throws Exception {
		FPDiscoveryUI ui = new FPDiscoveryUI(from, to);
		((javax.swing.JTabbedPane) field(ui, "tabbedPane")).setSelectedIndex(1); // the range tab
		click(ui, "btnStart");
		// Discovery is over when the start button is enabled again; wait gives up after 60 s.
		wait(() -> ((AbstractButton) field(ui, "btnStart")).isEnabled());
		return ui;
	}

	/** Prints each group and each stack with its group, in tree order. */
	private static void dump() throws Exception {
		// Preorder walk: a group node prints its label, a node directly under a group prints
		// group/label, and deeper nodes print nothing.
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) FPTreeView.getInstance().getRootPath()
				.getLastPathComponent();
		for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (node instanceof GroupTreeNode) {
				out("tree=" + label(node));
			} else if (node.getParent() instanceof GroupTreeNode) {
				out("tree=" + label(node.getParent()) + "/" + label(node));
			}
		}
		// desc is null once the ION address is no longer in the topology.
		SnmpConnParam param = TopologyManager.getInstance().getSnmpConnParam("127.0.0.2");
		out("desc=" + (param == null ? null : param.getDescription()));
	}

	/** "Group (Lab)" gives Lab, "ION-Chassis-1 (127.0.0.2)" gives 127.0.0.2. */
	private static String label(Object node) {
		// Text without parentheses is returned unchanged. Because the leading .* is greedy, the
		// text after the last "(" is kept, so "a (b) (c)" gives c.
		return String.valueOf(node).replaceAll(".*\\((.*)\\).*", "$1");
	}

	/** Selects the first tree node whose text starts with the label and waits for the value. */
	private static boolean select(String label, String value) throws Exception {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) FPTreeView.getInstance().getRootPath()
				.getLastPathComponent();
		javax.swing.JTree tree = (javax.swing.JTree) field(FPTreeView.getInstance(), "tree");
		// Up to 10 rounds 2 s apart, since discovered nodes may not be in the tree yet. Each
		// visited path is expanded on the event thread, so the children of collapsed nodes become
		// visible.
		for (int round = 0; round < 10; round++) {
			for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				TreePath path = new TreePath(node.getPath());
				SwingUtilities.invokeAndWait(() -> tree.expandPath(path));
				if (String.valueOf(node).startsWith(label)) {
					SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(path));
					// The selection succeeds only once a showing text field in the work view holds
					// value, within wait's 60 s.
					return wait(() -> hasText(FPWorkView.getInstance(), value));
				}
			}
			Thread.sleep(2000);
		}
		return false;
	}

	private static boolean hasText(Component c, String value) {
		// Only showing JTextFields match, so hidden fields of other screens do not count.
		if (c instanceof JTextField && c.isShowing() && value.equals(((JTextField) c).getText())) {
			return true;
		}
		if (c instanceof Container) {
			for (Component each : ((Container) c).getComponents()) {
				if (hasText(each, value)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void menu(String text) throws Exception {
		javax.swing.JMenuBar bar = FPMainFrame.instance.getJMenuBar();
		// Only items directly in the top-level menus are searched; getItem gives null for entries
		// such as separators, and these are skipped. An unknown text ends in
		// IllegalArgumentException.
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++) {
				if (m.getItem(j) != null && text.equals(m.getItem(j).getText())) {
					final AbstractButton item = m.getItem(j);
					// doClick goes through invokeLater because an item may open a modal dialog,
					// which would block an invokeAndWait caller until the dialog is answered; the
					// 1 s sleep lets the action start.
					SwingUtilities.invokeLater(() -> item.doClick());
					Thread.sleep(1000);
					return;
				}
			}
		}
		throw new IllegalArgumentException(text);
	}

	private static void click(Object owner, String name) throws Exception {
		final AbstractButton b = (AbstractButton) field(owner, name);
		// invokeLater for the same reason as in menu, since the button may open a modal dialog;
		// the 500 ms sleep lets the click take effect.
		SwingUtilities.invokeLater(() -> b.doClick());
		Thread.sleep(500);
	}

	/** Answers the option pane that is showing and returns its message. */
	private static String answerDialog(int option) throws Exception {
		// Looks up to 40 times, 500 ms apart (about 20 s), for a showing JDialog whose content
		// starts with a JOptionPane. Setting the pane's value on the event thread closes the
		// dialog as if that option had been chosen; null means no such dialog appeared.
		for (int i = 0; i < 40; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(option)));
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(500);
		}
		return null;
	}

	private static boolean showing(String simpleName) {
		for (Window w : Window.getWindows()) {
			// Windows are matched by simple class name, so their classes need not be reachable
			// from this test.
			if (w.isShowing() && w.getClass().getSimpleName().equals(simpleName)) {
				return true;
			}
		}
		return false;
	}

	private static Component find(Component c, Class<?> type) {
		// Only showing components match, so hidden screens of the same class are passed over; the
		// search is depth first and returns the first match.
		if (type.isInstance(c) && c.isShowing()) {
			return c;
		}
		for (Component each : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
			Component found = find(each, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Object field(Object owner, String name) throws Exception {
		Class<?> type = owner.getClass();
		// Walks up from the owner's class to the first class that declares name, so inherited
		// private fields are found. A name that no class declares ends in a NullPointerException
		// once the walk passes Object.
		while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
			type = type.getSuperclass();
		}
		java.lang.reflect.Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static boolean wait(Callable<Boolean> condition) throws Exception {
		// Polls up to 120 times, 500 ms apart (about 60 s). An exception from the condition counts
		// as not yet true, and a timeout returns false instead of failing.
		for (int i = 0; i < 120; i++) {
			try {
				if (Boolean.TRUE.equals(condition.call())) {
					return true;
				}
			} catch (Exception e) {
				// not there yet
			}
			Thread.sleep(500);
		}
		return false;
	}
}
