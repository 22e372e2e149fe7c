/*
 * Drives the FPCollectorReporter window against rows that CollectorFixture writes straight into
 * smacf100counters. Menu items are clicked later through invokeLater because some of them open
 * modal dialogs that would block the caller. The test thread then polls window() for the new
 * window and finds components by class or button text with the recursive find and button helpers.
 * Results are awaited by polling the table, or by an empty invokeAndWait that returns only after
 * earlier queued events have run. One test calls FPDatabase directly without any window.
 */
package com.soldarex.focalpoint.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.Test;

import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

/** FPCollectorReporter shows the stored rows, filters them by agent (BIA) and date, exports a CSV and draws the graphs. */
public class FPCollectorReporterTest {

	@Test(timeout = 60000)
	public void showsFiltersExportsAndGraphsTheRows() throws Exception {
		// Three rows: two on one day for different agents and BIAs, and one a month later for the
		// first agent. The filter below keeps only the first row.
		CollectorFixture.sql("DELETE FROM smacf100counters", "INSERT INTO smacf100counters"
				+ " (BiaIndex, PortNumber, AgentIP, DateRcvd, TimeRcvd, TxOctets, RxOctets, Pkts64Octets) VALUES"
				+ " (1, 1, '127.0.0.12', '2026-01-05', 10, 5000, 4000, 30), (2, 1, '127.0.0.14', '2026-01-05', 10, 7000, 100, 5),"
				+ " (1, 1, '127.0.0.12', '2026-02-09', 8, 900, 800, 3)");
		// A one-element array lets the lambda hand back the reporter built on the event thread,
		// since a lambda cannot assign a local.
		FPCollectorReporter[] made = new FPCollectorReporter[1];
		SwingUtilities.invokeAndWait(() -> made[0] = new FPCollectorReporter());
		FPCollectorReporter reporter = made[0];
		JTable table = find(reporter, JTable.class);
		// All three rows are listed before any filter is applied.
		assertEquals(3, table.getRowCount());

		menuItem(reporter, "GUI_CR_MENU_TN_FILTER");	// modal: the click returns once the dialog closes
		// Polls until the modal filter dialog is showing.
		FilterDlg filter = (FilterDlg) window(FilterDlg.class);
		SwingUtilities.invokeAndWait(() -> {
			filter._startDateField.setText("2026-01-01");
			filter._endDateField.setText("2026-01-31");
			filter._biaField.setSelectedItem("1");
			filter._portField.setText("1");	// the graphs need one BIA and one port
			button(filter, Utils.getResourceString("GUI_COMMON_BTN_OK")).doClick();
		});
		// The OK click applies the filter later; this waits for the one row matching BIA 1, port 1
		// and the date range.
		while (table.getRowCount() != 1)
			Thread.sleep(100);
		assertEquals("2026-01-05", table.getValueAt(0, 0));
		// Column 6 holds the TxOctets as text, and 5000 is the kept row's value.
		assertEquals("5000", table.getValueAt(0, 6));

		File csv = File.createTempFile("counters", ".csv");
		menuItem(reporter, "GUI_CR_MENU_SAVE_CSV");
		// window() returns the dialog that holds the chooser, and find takes the chooser out of
		// it.
		JFileChooser chooser = find(window(JFileChooser.class), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(csv);
			chooser.approveSelection();
		});
		// A non-zero length only shows that writing has begun; the empty invokeAndWait below waits
		// for the rest.
		while (csv.length() == 0)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> { });	// written and closed on the event thread
		List<String> lines = Files.readAllLines(csv.toPath());
		// The file holds a header line and the one filtered row.
		assertEquals(2, lines.size());
		// The values follow the hour, BIA, port and agent; 4000 and 5000 are the inserted RxOctets
		// and TxOctets, and 30 is Pkts64Octets.
		assertTrue(lines.get(1), lines.get(1).startsWith("2026-01-05,10,1,1,127.0.0.12,4000,0,5000,0,30,"));

		menuItem(reporter, "GUI_CR_MENU_TN_GRAPHS");
		// The graph window opens because the filter above chose a single BIA and a single port.
		Window grapher = window(FPGrapher.class);
		assertNotNull(find(grapher, ChartPanel.class));
		SwingUtilities.invokeAndWait(() -> {
			grapher.dispose();
			reporter.dispose();
		});
	}

	@Test(timeout = 60000)
	public void biweeklyKeepsTheFirstHalvesOfTwoMonthsApart() throws Exception {
		// Two rows a month apart for the same BIA and port, each in the first half of its month.
		CollectorFixture.sql("DELETE FROM smacf100counters", "INSERT INTO smacf100counters"
				+ " (BiaIndex, PortNumber, AgentIP, DateRcvd, TimeRcvd, TxOctets) VALUES"
				+ " (1, 1, '127.0.0.12', '2026-01-05', 10, 5000), (1, 1, '127.0.0.12', '2026-02-09', 8, 900)");
		FPCollectorReporter[] made = new FPCollectorReporter[1];
		SwingUtilities.invokeAndWait(() -> made[0] = new FPCollectorReporter());
		FPCollectorReporter reporter = made[0];
		JTable table = find(reporter, JTable.class);

		menuItem(reporter, "GUI_CR_MENU_TN_FILTER");
		FilterDlg filter = (FilterDlg) window(FilterDlg.class);
		SwingUtilities.invokeAndWait(() -> {
			filter._startDateField.setText("2026-01-01");
			filter._endDateField.setText("2026-02-28");
			// Selects the biweekly grouping before OK.
			button(filter, Utils.getResourceString("GUI_CR_GRAPH_BIWEEK")).doClick();
			button(filter, Utils.getResourceString("GUI_COMMON_BTN_OK")).doClick();
		});
		String biweek = Utils.getResourceString("GUI_CR_DATE_HEADER_BIWEEK_");
		// The date column's header changes to the biweekly label once the grouped rows are set.
		while (!biweek.equals(table.getColumnModel().getColumn(0).getHeaderValue()))
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> { });	// the filtered rows are set in the same event
		// The two rows fall in separate biweekly buckets, one per month, and are not merged.
		assertEquals(2, table.getRowCount());	// 1-15 January and 1-15 February
		assertEquals("5000", table.getValueAt(0, 6));
		assertEquals("900", table.getValueAt(1, 6));
		SwingUtilities.invokeAndWait(reporter::dispose);
	}

	@Test(timeout = 60000)
	public void filteredRecordsKeepTheBiaOrThePortAlone() throws Exception {
		CollectorFixture.sql("DELETE FROM smacf100counters", "INSERT INTO smacf100counters"
				+ " (BiaIndex, PortNumber, AgentIP, DateRcvd, TimeRcvd) VALUES"
				+ " (1, 1, '127.0.0.12', '2026-01-05', 10), (2, 1, '127.0.0.14', '2026-01-05', 10), (1, 2, '127.0.0.12', '2026-01-05', 10)");
		// initDatabase must succeed before getFilteredRecords can query.
		FPDatabase db = new FPDatabase();
		assertTrue(db.initDatabase());
		// BIA 1 with port 0 keeps both BIA 1 rows, whatever their port, so 0 applies no port
		// filter. BIA 0 with port 2 keeps the single port 2 row.
		assertEquals(2, db.getFilteredRecords(1, 0, "2026-01-01", "2026-01-31", 0).size());
		assertEquals(1, db.getFilteredRecords(0, 2, "2026-01-01", "2026-01-31", 0).size());
		db.closeDatabase();
	}

	@Test(timeout = 60000)
	public void agentListOkReportsAPollRateThatIsNotANumber() throws Exception {
		FPCollectorReporter[] made = new FPCollectorReporter[1];
		SwingUtilities.invokeAndWait(() -> made[0] = new FPCollectorReporter());
		menuItem(made[0], "GUI_CR_MENU_TN_AGENT_LIST");
		Window agents = window(EditAgentListDlg.class);
		// Uses invokeLater, not invokeAndWait, because the click opens a modal message box that
		// would block this thread.
		SwingUtilities.invokeLater(() -> {
			find(find(agents, GroupBox.class), JTextField.class).setText("ten");	// the poll rate box
			button(agents, Utils.getResourceString("GUI_COMMON_BTN_OK")).doClick();
		});
		// Returns once the event thread reaches it, which the message box's modal loop also does,
		// so the box is up by then.
		SwingUtilities.invokeAndWait(() -> { });	// after the click
		JOptionPane box = null;
		// Keeps the last showing window in the list that holds a JOptionPane.
		for (Window w : Window.getWindows())
			box = w.isShowing() && find(w, JOptionPane.class) != null ? find(w, JOptionPane.class) : box;
		assertNotNull(box);
		// The error message reuses the poll rate tooltip text.
		assertEquals(Utils.getResourceString("GUI_CR_SETTINGS_DLG_TOOLTIP_POLL_RATE"), box.getMessage());
		JOptionPane shown = box;
		SwingUtilities.invokeAndWait(() -> {
			SwingUtilities.getWindowAncestor(shown).dispose();
			agents.dispose();
			made[0].dispose();
		});
	}

	/** Clicks the menu item with the text of this resource key, later on the event thread. */
	private static void menuItem(FPCollectorReporter reporter, String key) {
		// JMenu keeps its items in its popup menu, so each menu's popup is searched.
		for (int i = 0; i < reporter.getJMenuBar().getMenuCount(); i++) {
			AbstractButton item = button(reporter.getJMenuBar().getMenu(i).getPopupMenu(), Utils.getResourceString(key));
			if (item != null) {
				// Clicked later, so a modal dialog opened by the item holds up the event thread
				// and not the test thread.
				SwingUtilities.invokeLater(item::doClick);
				return;
			}
		}
		throw new AssertionError("no menu item " + key);
	}

	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			// Descends into a menu's popup as well as into ordinary containers, so items in
			// submenus are found too.
			Container inner = child instanceof JMenu ? ((JMenu) child).getPopupMenu() : child instanceof Container ? (Container) child : null;
			AbstractButton b = inner == null ? null : button(inner, text);
			if (b != null)
				return b;
		}
		return null;
	}

	/** The showing window that is, or holds, a component of this class. */
	private static Window window(Class<?> type) throws InterruptedException {
		// Has no limit of its own; each test's timeout ends a wait that never succeeds.
		while (true) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && (type.isInstance(w) || find(w, type) != null))
					return w;
			Thread.sleep(100);
		}
	}

	/**
	 * Depth-first search returning the first component of the type in child order, or null.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			T t = child instanceof Container ? find((Container) child, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}
}
