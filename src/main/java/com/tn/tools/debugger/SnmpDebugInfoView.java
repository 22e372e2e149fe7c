/*
 * Shows the debug records received from the main application in a table. Every received record is
 * kept in a list, and only the records that pass the filter panel's IP and time bounds become
 * rows. A filter change rebuilds every row from that list, while a search change only repaints the
 * table so that the renderer can highlight the matching rows. The Filter and Search buttons swap
 * their panel into the area below the table.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.utils.DateTimeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The records received from the main application, in a table that the filter narrows and the
 * search highlights.
 */
public class SnmpDebugInfoView extends JPanel implements DebugInfoActionListener {
	private static final long serialVersionUID = 1L;
	private static final String[] COLUMN_NAMES = { "Time", "Request/Response", "Get/Set", "IP",
			"Version", "Community/User", "Security Level", "Request ID", "Error Status", "Context",
			"Target MO", "Variable Bindings" };

	/**
	 * Holds every record received since the last Clear, including the ones the filter hides, so
	 * that loosening the filter can bring them back. Each access locks the list, which lets
	 * records be added while the table is being rebuilt.
	 */
	private final List<SnmpDebugInfo> infoList = new ArrayList<SnmpDebugInfo>();
	private DefaultTableModel tableModel;
	private TnTable table;
	private JPanel panTools;
	private SnmpDebugInfoFilterPanel panFilter;
	private SnmpDebugInfoSearchPanel panSearch;

	public SnmpDebugInfoView() {
		init();
		// The view registers itself only after init, because an incoming record needs the table
		// model and the filter panel to exist.
		SnmpDebugInfoReceivingService.getInstance().addDebugInfoActionListener(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		tableModel = new DefaultTableModel(COLUMN_NAMES, 0);
		table = new TnTable(tableModel);
		table.setEditable(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, the columns keep their preferred widths and the table scrolls
		// sideways instead of squeezing the 600-pixel bindings column.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// DefaultTableModel reports Object for every column, so this renderer draws every cell of
		// the table.
		table.setDefaultRenderer(Object.class, new HighlightRenderer());
		table.getColumnModel().getColumn(0).setPreferredWidth(140);
		table.getColumnModel().getColumn(COLUMN_NAMES.length - 1).setPreferredWidth(600);
		add(new JScrollPane(table), BorderLayout.CENTER);

		panFilter = new SnmpDebugInfoFilterPanel();
		panFilter.addFilterActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshTable();
			}
		});
		panSearch = new SnmpDebugInfoSearchPanel();
		// A search never removes rows. It only repaints the table, and the renderer then recolours
		// the rows that match.
		panSearch.addHighlineActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.repaint();
			}
		});

		panTools = new JPanel(new BorderLayout());
		// the filter and search panels take themselves away on Close
		panTools.addContainerListener(new ContainerAdapter() {
			@Override
			public void componentRemoved(ContainerEvent e) {
				revalidate();
				repaint();
			}
		});
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panButton.add(createButton("Filter", 'F', panFilter));
		panButton.add(createButton("Search", 'S', panSearch));
		TnButton btnClear = new TnButton("Clear");
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The list is cleared under its lock and then the table is rebuilt from the now
				// empty list.
				synchronized (infoList) {
					infoList.clear();
				}
				refreshTable();
			}
		});
		panButton.add(btnClear);
		add(panButton, BorderLayout.NORTH);
		add(panTools, BorderLayout.SOUTH);
	}

	/** The button puts its panel under the table; the panel's Close takes it away. */
	private TnButton createButton(String text, char mnemonic, final JPanel panel) {
		TnButton btn = new TnButton(text);
		btn.setMnemonic(mnemonic);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only one tool panel is shown at a time, so opening Filter replaces an open
				// Search panel and the other way round.
				panTools.removeAll();
				panTools.add(panel, BorderLayout.CENTER);
				revalidate();
				repaint();
			}
		});
		return btn;
	}

	/**
	 * The record is always stored. Whether it becomes a row is decided later on the event thread,
	 * using the filter settings in force at that moment.
	 */
	public void debugInfoReceived(final SnmpDebugInfo info) {
		synchronized (infoList) {
			infoList.add(info);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (isShown(info)) {
					tableModel.addRow(toRow(info));
				}
			}
		});
	}

	/**
	 * Works from a copy of the list so that the filter checks and row building run without holding
	 * the lock, which lets new records keep arriving meanwhile.
	 */
	private void refreshTable() {
		table.removeAllRows();
		List<SnmpDebugInfo> copy;
		synchronized (infoList) {
			copy = new ArrayList<SnmpDebugInfo>(infoList);
		}
		for (SnmpDebugInfo each : copy) {
			if (isShown(each)) {
				tableModel.addRow(toRow(each));
			}
		}
	}

	/**
	 * A null filter value means no limit on that field. The IP has to match exactly, and both time
	 * bounds include their end points. For example, with a start of 10:00, a record stamped
	 * exactly 10:00 is shown, because before() returns false for equal times. Once any time bound
	 * is set, records without a time are hidden.
	 */
	private boolean isShown(SnmpDebugInfo info) {
		String ip = panFilter.getFilterIP();
		Date start = panFilter.getFilterStartTime();
		Date end = panFilter.getFilterEndTime();
		Date time = info.getTime();
		if (ip != null && !ip.equals(info.getSourceIP())) {
			return false;
		}
		if (start != null && (time == null || time.before(start))) {
			return false;
		}
		if (end != null && (time == null || time.after(end))) {
			return false;
		}
		return true;
	}

	/**
	 * The values are added in the same order as COLUMN_NAMES, so adding, removing or reordering a
	 * column means changing both places together.
	 */
	private Vector<Object> toRow(SnmpDebugInfo info) {
		Vector<Object> row = new Vector<Object>();
		row.add(info.getTime() == null ? "" : DateTimeUtil.getDateTimeStringWithoutMillisecond(info.getTime().getTime()));
		row.add(info.isSnmpRequest() ? "Request" : "Response");
		row.add(info.isSnmpGet() ? "Get" : "Set");
		row.add(text(info.getSourceIP()));
		row.add(info.getSnmpVer() == null ? "" : info.getSnmpVer().toString());
		// A non-null security name is shown even when it is empty. Only a null name falls back to
		// the get or set community, chosen by the record's get flag.
		String auth = info.getSecurityName();
		if (auth == null) {
			auth = info.isSnmpGet() ? info.getGetCommunity() : info.getSetCommunity();
		}
		row.add(text(auth));
		row.add(info.getSecurityLevel() == null ? "" : info.getSecurityLevel().toString());
		row.add(info.getRequestID());
		// A request gets an empty cell. A response gets its status number, followed by a space and
		// the status text when that text exists, for example 5 and genErr become "5 genErr".
		row.add(info.isSnmpRequest() ? "" : info.getResponseErrorStatus()
				+ (info.getResponseErrorStatusText() == null ? "" : " " + info.getResponseErrorStatusText()));
		row.add(text(info.getContext()));
		row.add(text(info.getTargetMOClassName()));
		row.add(text(info.getVbDisplay()));
		return row;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	/** Rows holding the searched text get a yellow background. */
	private class HighlightRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable tbl, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			Component c = super.getTableCellRendererComponent(tbl, value, isSelected, hasFocus, row, column);
			// Selected rows keep the selection colour. Every other cell has its background reset
			// here because the renderer component is reused from one cell to the next.
			if (!isSelected) {
				c.setBackground(rowMatches(row) ? Color.YELLOW : tbl.getBackground());
			}
			return c;
		}

		/**
		 * Checks the text of every cell in the row and returns true on the first cell that
		 * contains the search text. When case is ignored, both sides are lowercased, so a search
		 * for "get" matches "Get". An empty or null search highlights nothing.
		 */
		private boolean rowMatches(int row) {
			String search = panSearch.getSearchingText();
			if (search == null || search.length() == 0) {
				return false;
			}
			boolean matchCase = panSearch.matchCase();
			String needle = matchCase ? search : search.toLowerCase();
			for (int col = 0; col < tableModel.getColumnCount(); col++) {
				Object v = tableModel.getValueAt(row, col);
				String s = v == null ? "" : v.toString();
				if ((matchCase ? s : s.toLowerCase()).contains(needle)) {
					return true;
				}
			}
			return false;
		}
	}
}
