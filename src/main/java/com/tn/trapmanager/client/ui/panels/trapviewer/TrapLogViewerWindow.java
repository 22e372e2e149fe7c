/*
 * Displays the records of a trap log file in a table window, where each record is a string map
 * keyed by TS, IP, GT, ST, E, Ebig and Vars as read by TrapLogUtil. doRefresh reloads trap_list
 * from logFile, then updateData runs filterTrapList against the filter panel's criteria and pushes
 * the surviving rows into the table model on the event thread. Export uses that same filtered
 * list, so a saved file holds only the rows that pass the current filter. The enterprise button's
 * label is the only record of whether the short or the full enterprise column is shown, and
 * updateData reads it on every pass. The filter panel is shown in a south operation panel whose
 * height a background thread grows step by step.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnDataTimeCombolBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.utils.IPUtil;
import com.tn.trapmanager.common.utils.PrintUtil;
import com.tn.trapmanager.common.utils.TrapLogUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Shows the traps log in a table.
 */
public class TrapLogViewerWindow extends JFrame {
	private static final int DEFAULT_WIDTH = 800;
	private static final int DEFAULT_HEIGHT = 580;

	/**
	 * The order matters: updateData fills each row vector in this order, and it picks the two
	 * enterprise columns by indices 4 and 5.
	 */
	private final String[] columnNamesArray = new String[] { "Date/Time",
			"Source IP", "Generic Trap", "Specific Trap", "Enterprise",
			"Enterprise (Full)", "Variable Bindings" };
	/**
	 * setDataVector takes column identifiers as a Vector, so the constructor copies the array into
	 * this.
	 */
	private final Vector<String> columnNamesVector = new Vector<String>(
			columnNamesArray.length);
	private DefaultTableModel tableModule;
	private TnTable table;

	private final JPanel panMain = new JPanel();
	private final JPanel panOperation = new JPanel(new BorderLayout());
	private TrapFilterPanel panFilter;

	private TnButton btnFilter;
	private TnButton btnRefresh;
	private TnButton btnOpen;
	private TnButton btnSave;
	private TnButton btnPrint;
	private TnButton btnEnterprise;
	private TnButton btnClose;

	private JFileChooser fileChooserOpen;
	private JFileChooser fileChooserSave;

	private File logFile;

	/**
	 * Unfiltered records of the file as last loaded; doRefresh clears and refills it, and
	 * filterTrapList reads it.
	 */
	private final List<Map<String, String>> trap_list = new ArrayList<Map<String, String>>();

	/**
	 * @param logFile the log file to show
	 */
	protected TrapLogViewerWindow(File logFile) {
		this.logFile = logFile;
		for (String each : columnNamesArray) {
			columnNamesVector.add(each);
		}
		// init ends with doRefresh and setVisible(true), so building the window also loads and
		// shows it.
		this.init();
	}

	private void init() {
		// Filter panel
		this.panFilter = new TrapFilterPanel();
		// Applying the filter rereads the log file from disk rather than only filtering trap_list
		// again.
		this.panFilter.addFilterActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doRefresh();
			}
		});
		this.panOperation.addContainerListener(new ContainerListener() {
			@Override
			public void componentAdded(ContainerEvent event) {
				final Component child = event.getChild();
				Dimension dimPreferred = event.getChild().getPreferredSize();
				final Dimension dimSize = new Dimension(0, 0);
				// The target height is the child's preferred height plus 5 pixels.
				final int maxH = dimPreferred.height + 5;
				// Grow the operation panel step by step until the child fits
				new Thread() {
					@Override
					public void run() {
						// Example: a preferred height of 95 gives maxH 100 and span 10 ms; i steps
						// by 2, so 50 sleeps take about half a second and the height climbs to 98.
						long span = 1000 / maxH;
						for (int i = 0; i < maxH; i += 2) {
							try {
								// Stops the loop once the child has left the panel, for example
								// when it was removed, so a stale loop does not keep resizing.
								if (!panOperation.equals(child.getParent())) {
									panMain.revalidate();
									break;
								}
								Thread.sleep(span);
								// Resizing runs on the event thread, and the runnable reads
								// dimSize when it runs, so it sees whatever height the loop has
								// reached by then.
								SwingUtilities.invokeLater(new Runnable() {
									@Override
									public void run() {
										panOperation.setSize(dimSize);
										panOperation.setPreferredSize(dimSize);
										panMain.revalidate();
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								panMain.revalidate();
								break;
							}
							dimSize.height = i;
						}
					}
				}.start();
			}

			@Override
			public void componentRemoved(ContainerEvent event) {
				// Removing a child collapses the panel to zero height at once, with no animation.
				final Dimension dimZero = new Dimension(0, 0);
				// Remove a component
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						panOperation.setSize(dimZero);
						panOperation.setPreferredSize(dimZero);
						panMain.revalidate();
					}
				});
			}
		});

		panMain.setLayout(new BorderLayout());
		panMain.add(createTablePanel(), BorderLayout.CENTER);
		panMain.add(panOperation, BorderLayout.SOUTH);
		getContentPane().add(panMain, BorderLayout.CENTER);
		// Add the button panel to the main window.
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

		// Set the size of this frame
		setSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
		// doRefresh uses table and btnEnterprise, so it must run after createTablePanel and
		// createButtonPanel have built them.
		doRefresh();

		setVisible(true);
	}

	/**
	 * Create the table panel.
	 */
	private JPanel createTablePanel() {
		// The model starts with no rows; updateData replaces all rows at once with setDataVector.
		tableModule = new DefaultTableModel(columnNamesArray, 0);
		table = new TnTable(tableModule);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, columns keep the preferred widths set by JTableUtil and the scroll
		// pane scrolls horizontally when they are wider.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.clearSelection();

		// Sets the preferred viewport to five rows high and 500 pixels wide.
		Dimension vps = table.getPreferredScrollableViewportSize();
		vps.height = table.getRowHeight() * 5;
		vps.width = 500;
		table.setPreferredScrollableViewportSize(vps);

		table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {

					@Override
					public void valueChanged(ListSelectionEvent e) {
					}
				});

		JScrollPane scrollPanel = new JScrollPane(table);
		scrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(scrollPanel, BorderLayout.CENTER);
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		return panel;
	}

	/**
	 * Create the button panel.
	 */
	private JPanel createButtonPanel() {
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Refresh button
		this.btnRefresh = new TnButton("Refresh");
		this.btnRefresh.setMnemonic('R');
		this.btnRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doRefresh();
			}
		});
		panButton.add(this.btnRefresh);

		// Filter button
		this.btnFilter = new TnButton("Filter");
		this.btnFilter.setMnemonic('F');
		this.btnFilter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doFilter();
			}
		});
		panButton.add(this.btnFilter);

		// Open button
		this.btnOpen = new TnButton("Open");
		this.btnOpen.setMnemonic('O');
		this.btnOpen.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doImport();
			}
		});
		panButton.add(this.btnOpen);

		// Save button
		this.btnSave = new TnButton("Save");
		this.btnSave.setMnemonic('S');
		this.btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doExport();
			}
		});
		panButton.add(this.btnSave);

		// Print button
		this.btnPrint = new TnButton("Print");
		this.btnPrint.setMnemonic('P');
		this.btnPrint.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doPrint();
			}
		});
		panButton.add(this.btnPrint);

		// Enterprise button
		this.btnEnterprise = new TnButton("Expand Enterprise");
		this.btnEnterprise.setMnemonic('E');
		this.btnEnterprise.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doEnterprise();
			}
		});
		panButton.add(this.btnEnterprise);

		// Close button
		this.btnClose = new TnButton("Close");
		this.btnClose.setMnemonic('C');
		this.btnClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doClose();
			}
		});
		panButton.add(this.btnClose);

		return panButton;
	}

	/**
	 * The filter panel's own doRefresh runs on every click; addOperationPanel returns early if the
	 * panel is already shown.
	 */
	private void doFilter() {
		this.panFilter.doRefresh();
		this.addOperationPanel(this.panFilter);
	}

	/**
	 * Save the log to a file.
	 */
	private void doExport() {
		// Get the file to save.
		if (this.fileChooserSave == null)
			this.fileChooserSave = new JFileChooser(".");
		// Starts in the server's trap log directory, falling back to the working directory when
		// the lookup throws or the directory does not exist.
		String logDir = ".";
		try {
			TrapServerManager manager = ClientService.getInstance()
					.getTrapServerManager();
			logDir = manager.getTrapLogDir();
		} catch (Exception e) {
			e.printStackTrace();
		}
		File currentDir = new File(logDir);
		if (!currentDir.exists())
			currentDir = new File(".");
		this.fileChooserSave.setCurrentDirectory(currentDir);
		this.fileChooserSave.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = this.fileChooserSave.showSaveDialog(SwingUtilities.getWindowAncestor(this));
		if (result != JFileChooser.APPROVE_OPTION)
			return;
		File logFile = this.fileChooserSave.getSelectedFile();
		if (logFile == null)
			return;

		// Check if the file exists.
		if (logFile.exists() && logFile.isFile()
				&& !TnOptionPane.showYesNoDialog(this,
						"Are you sure to overwrite the selected file?")) {
			return;
		}

		// get the filtered list
		List<Map<String, String>> filtered_list = filterTrapList();

		// Writes only the records that pass the current filter, not the whole of trap_list.
		TrapLogUtil.exportToLogFile(logFile, filtered_list, false);
	}

	/**
	 * Import a log file.
	 */
	private void doImport() {
		if (this.fileChooserOpen == null)
			this.fileChooserOpen = new JFileChooser(".");
		String logDir = ".";
		try {
			TrapServerManager manager = ClientService.getInstance()
					.getTrapServerManager();
			logDir = manager.getTrapLogDir();
		} catch (Exception e) {
			e.printStackTrace();
		}
		File currentDir = new File(logDir);
		if (!currentDir.exists())
			currentDir = new File(".");
		this.fileChooserOpen.setCurrentDirectory(currentDir);
		this.fileChooserOpen.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = this.fileChooserOpen
				.showOpenDialog(SwingUtilities.getWindowAncestor(this));
		if (result != JFileChooser.APPROVE_OPTION)
			return;
		File logFile = this.fileChooserOpen.getSelectedFile();
		if (logFile == null)
			return;
		// Replaces the file being shown; doRefresh then updates the title and reloads from it.
		this.logFile = logFile;

		// Import it
		this.doRefresh();
	}

	private void updateTitle() {
		// The title reads "Traps Log View - [canonical path]", or just "Traps Log View" when
		// logFile is null.
		StringBuffer sbTitle = new StringBuffer(128);
		sbTitle.append("Traps Log View");
		if (this.logFile != null) {
			try {
				sbTitle.append(" - [")
						.append(this.logFile.getCanonicalPath()).append("]");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		setTitle(sbTitle.toString());
	}

	/**
	 * Toggle between the short and the full enterprise column.
	 */
	private void doEnterprise() {
		// The label doubles as state: "Expand ..." means the short column is shown, and updateData
		// checks for "shrink" to know the full one is shown.
		String oldText = this.btnEnterprise.getText().toLowerCase();
		String newText = oldText.startsWith("expand") ? "Shrink Enterprise"
				: "Expand Enterprise";
		this.btnEnterprise.setText(newText);
		this.doRefresh();
	}

	private void addOperationPanel(JPanel panChild) {
		// Returning early avoids removeAll and add, which would fire componentRemoved and
		// componentAdded and restart the grow animation.
		if (this.panOperation.equals(panChild.getParent())) {
			// This component is in the operation panel
			return;
		}
		// removeAll fires componentRemoved, which collapses the panel, and add then fires
		// componentAdded, which starts the grow thread.
		this.panOperation.removeAll();
		this.panOperation.add(panChild, BorderLayout.CENTER);
	}

	/**
	 * Refresh the log and update the log content.
	 */
	public void doRefresh() {
		updateTitle();

		try {
			// If importFromLogFile returns null, the method returns with trap_list empty and
			// updateData is not called, so the table keeps its previous rows.
			this.trap_list.clear();
			List<Map<String, String>> dataList = TrapLogUtil
					.importFromLogFile(logFile, false);
			if (dataList == null)
				return;
			this.trap_list.addAll(dataList);

			// Now update the data
			if (dataList != null)
				updateData();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit, including the early return and a caught exception.
			JTableUtil.resetTableColumnsToPreferredWidth(this.table);
		}
	}

	private void updateData() {
		// The selection is kept by row position, so after a reload the same index may point to a
		// different record.
		int selectedRow = this.table.getSelectedRow();
		int rowIndex = -1;
		Vector<Vector<String>> tableData = new Vector<Vector<String>>();

		List<Map<String, String>> filtered_list = filterTrapList();

		for (Map<String, String> rowmap : filtered_list) {
			Vector<String> rowvec = new Vector<String>();
			rowvec.add(rowmap.get("TS")); // Date/Time
			rowvec.add(rowmap.get("IP")); // Source IP
			rowvec.add(rowmap.get("GT")); // Trap: generic
			rowvec.add(rowmap.get("ST")); // Trap: specific
			// Only the two enterprise columns turn a missing value into an empty string; the other
			// cells can be null.
			rowvec.add((rowmap.get("E") == null) ? "" : rowmap.get("E")); // Enterprise
			rowvec.add((rowmap.get("Ebig") == null) ? "" : rowmap.get("Ebig")); // Enterprise
																				// (full)
			rowvec.add(rowmap.get("Vars")); // Variables
			tableData.add(rowvec);
			rowIndex++;
		}

		final int finalSelectedRow = selectedRow;
		// The model update and the column removal are deferred to the event thread, after the rows
		// have been built here.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// setDataVector rebuilds every column, which restores the column removed on the
				// previous pass, so the removal below must be repeated each time.
				tableModule.setDataVector(tableData, columnNamesVector);
				JTableUtil.resetTableColumnsToPreferredWidth(table);

				// Remove columns based on what button is displayed.
				boolean displayingFullEnterprise = btnEnterprise.getText()
						.toLowerCase().startsWith("shrink");
				// When "Shrink Enterprise" is shown the full column is displayed, so column 4
				// (short) is removed; otherwise column 5 (full) is removed.
				TableColumn col = displayingFullEnterprise ? table
						.getColumn(columnNamesArray[4]) : // 4:
															// Enterprise
						table.getColumn(columnNamesArray[5]);// 5: Enterprise
																// (Full)
				if (col != null)
					table.removeColumn(col);

				// set selected row
				if (finalSelectedRow > -1
						&& finalSelectedRow < table.getRowCount())
					table.setRowSelectionInterval(finalSelectedRow,
							finalSelectedRow);
			}
		});

	}

	/**
	 * Keeps a record only if it passes every criterion that is set; a null criterion from the
	 * filter panel matches everything.
	 */
	private List<Map<String, String>> filterTrapList() {
		// get the filters
		String filterIP = this.panFilter.getFilterIP();
		TrapItem filterTrap = this.panFilter.getFilterTrapItem();
		String filterTrapName = filterTrap == null ? null : filterTrap
				.getName();
		Date filterStrTime = this.panFilter.getFilterStartTime();
		Date filterEndTime = this.panFilter.getFilterEndTime();

		// get the filtered list
		List<Map<String, String>> filtered_list = new ArrayList<Map<String, String>>();
		for (Map<String, String> eachRowMap : this.trap_list) {
			String timeStr = eachRowMap.get("TS");
			Date trapTime = null;
			try {
				// An unparsable time leaves trapTime null; such a record is dropped whenever a
				// start or end time is set and is kept otherwise.
				trapTime = TnDataTimeCombolBox.DF.parse(timeStr);
			} catch (Exception e) {
				System.err.println("Failed to parse the time string \""
						+ timeStr + ". Exception=" + e);
			}
			String ip = eachRowMap.get("IP");
			String trapGenericStr = eachRowMap.get("GT");
			String trapSpecStr = eachRowMap.get("ST");
			// The trap name matches if it equals either GT or ST, ignoring case; both time bounds
			// are exclusive, so a trap stamped exactly at the start or end time is dropped.
			if ((filterIP != null && !isIPEqual(ip, filterIP))
					|| (filterTrapName != null
							&& !filterTrapName
									.equalsIgnoreCase(trapGenericStr) && !filterTrapName
								.equalsIgnoreCase(trapSpecStr))
					|| (filterStrTime != null && (trapTime == null || trapTime
							.compareTo(filterStrTime) <= 0))
					|| (filterEndTime != null && (trapTime == null || trapTime
							.compareTo(filterEndTime) >= 0))) {
				// Just ignore it
				continue;
			}
			filtered_list.add(eachRowMap);
		}
		return filtered_list;
	}

	/**
	 * IPv4 text is compared as exact strings; IPv6 is compared after formatIPv6TextToBrief, so two
	 * spellings of one address can match; mixed versions or invalid text never match.
	 */
	private boolean isIPEqual(String ip1, String ip2) {
		if (ip1 == null || ip2 == null) {
			// Both IPs must have values.
			return false;
		}

		if (IPUtil.isValidIPv4Text(ip1) && IPUtil.isValidIPv4Text(ip2)) {
			return ip1.equals(ip2);
		}

		if (IPUtil.isValidIPv6Text(ip1) && IPUtil.isValidIPv6Text(ip2)) {
			String ip11 = IPUtil.formatIPv6TextToBrief(ip1);
			String ip22 = IPUtil.formatIPv6TextToBrief(ip2);
			return ip11.equals(ip22);
		}

		// Different IP versions or invalid IP text
		return false;
	}

	private void doPrint() {
		// Prints the table as displayed, meaning the filtered rows with the enterprise column that
		// is currently chosen.
		PrintUtil.printTable(this.table);
	}

	/**
	 * Hide this window.
	 */
	private void doClose() {
		// The window is only hidden, so its file, filter and rows remain when it is shown again.
		this.setVisible(false);
	}

}
