/*
 * Shows the traps from the trap server's log file in a read-only table, one row per trap. Each row
 * is built by looking up the trap's properties through COLUMN_KEYS. The table is loaded once when
 * the viewer is built, and again each time Refresh is pressed. Close disposes the frame only in
 * standalone mode, and in both modes it then tells the registered TrapViewerUser that the viewer
 * has closed.
 */
package com.tn.trap.trapviewer;

import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.utils.TrapLogUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The trap viewer: the traps of the trap server's log ../log/TN_TrapServer.log in a table. Built
 * with standalone false, its pane is meant to be embedded (getTVPane) and Close hands back to the
 * TrapViewerUser; standalone, the pane is the frame's content.
 */
public class tv extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * The relative path is resolved against the process's working directory, so the log is found
	 * only when the program starts from the expected directory.
	 */
	private static final File TRAP_LOG_FILE = new File("../log/TN_TrapServer.log");
	private static final String[] COLUMN_NAMES = { "Date/Time", "IP", "Enterprise", "Generic Trap",
			"Specific Trap", "Community", "Variable Bindings" };
	/**
	 * Each entry is the log property for the column name at the same index in COLUMN_NAMES, so the
	 * two arrays must stay the same length and in the same order.
	 */
	private static final String[] COLUMN_KEYS = { TrapLogUtil.PROP_DATE_TIME, TrapLogUtil.PROP_IP,
			TrapLogUtil.PROP_ENTERPRISE, TrapLogUtil.PROP_GENERIC_TRAP, TrapLogUtil.PROP_SPEC_TRAP,
			TrapLogUtil.PROP_COM, TrapLogUtil.PROP_VB };

	private final boolean standalone;
	private final JPanel tvPane;
	private final DefaultTableModel tableModel;
	/**
	 * May stay null, and in that case Close does nothing beyond disposing a standalone frame.
	 */
	private TrapViewerUser trapViewerUser;

	public tv(boolean standalone) {
		super("Trap Viewer");
		this.standalone = standalone;
		tableModel = new DefaultTableModel(COLUMN_NAMES, 0);
		TnTable table = new TnTable(tableModel);
		table.setEditable(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				reloadTraps();
			}
		});
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panButton.add(btnRefresh);
		panButton.add(btnClose);

		tvPane = new JPanel(new BorderLayout());
		tvPane.add(new JScrollPane(table), BorderLayout.CENTER);
		tvPane.add(panButton, BorderLayout.SOUTH);
		// Only the standalone viewer makes the pane its content and sizes the frame. Otherwise the
		// frame stays empty and the pane is meant to be placed elsewhere through getTVPane.
		if (standalone) {
			setContentPane(tvPane);
			setSize(800, 500);
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		}
		// Loads the log during construction, so the table already has data before the pane is
		// shown.
		reloadTraps();
	}

	public JPanel getTVPane() {
		return tvPane;
	}

	public void setTrapViewerUser(TrapViewerUser trapViewerUser) {
		this.trapViewerUser = trapViewerUser;
	}

	/** Reads the trap log again, newest trap first. */
	public void reloadTraps() {
		// Clears the old rows first so that a refresh replaces them instead of adding a second
		// copy.
		tableModel.setRowCount(0);
		List<Map<String, String>> traps = TrapLogUtil.importFromLogFile(TRAP_LOG_FILE, false);
		// Walks the list from its last entry to its first, which reverses the order the log
		// importer returns. A property missing from a trap shows as an empty cell.
		for (int i = traps.size() - 1; i >= 0; i--) {
			Vector<Object> row = new Vector<Object>();
			for (String key : COLUMN_KEYS) {
				String value = traps.get(i).get(key);
				row.add(value == null ? "" : value);
			}
			tableModel.addRow(row);
		}
	}

	/**
	 * A standalone viewer disposes itself. The user is notified in both modes whenever one has
	 * been set.
	 */
	private void close() {
		if (standalone) {
			dispose();
		}
		if (trapViewerUser != null) {
			trapViewerUser.trapViewerClosed();
		}
	}
}
