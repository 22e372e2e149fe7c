/*
 * Shows traps read from the server log in a table, narrowed by the IP, trap name and time window
 * chosen in a filter panel, with buttons to filter, set polling, open or save log files, clear,
 * print, switch the enterprise column and start the trap server. doRefresh reloads trap_list from
 * the TrapDataManager, and updateData runs filterTrapList on it and hands the rows to the table
 * model on the Swing event thread. A PollingTrapsThread started at the end of init calls doRefresh
 * when the configured interval elapses. On each pass of roughly a second it also pings the server
 * to enable or disable controls. The filter and polling panels share the single panOperation slot
 * below the table, which animates open when one is added.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.ui.main.FPMainFrame;
import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.enums.TimeUnitEnum;
import com.tn.trapmanager.common.manager.TrapDataManager;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnDataTimeCombolBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.utils.IPUtil;
import com.tn.trapmanager.common.utils.OSUtil;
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
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class TrapOverviewTabPanel extends WorkingPanel {

	
	/**
	 * Order must match the order of values in each row built by updateData, and the two
	 * "Enterprise" names are looked up by getColumn there.
	 */
	final private String [] columnNamesArray = {
		"Date/Time",
		"Source IP",
		"Generic Trap",
		"Specific Trap",
		"Enterprise",
		"Enterprise (Full)",
		"Variable Bindings"
	};
	
	/**
	 * Vector form of the names that setDataVector needs; it is filled in the constructor.
	 */
	final private Vector<String> columnNamesVector = new Vector<String>(columnNamesArray.length);
	
	/**
	 * When true, the Trap Server button is shown and most buttons start disabled until the polling
	 * thread finds the server reachable.
	 */
	private boolean calledByFocalPoint;
	
	/**
	 * Its whole content is replaced by setDataVector on each update.
	 */
	private DefaultTableModel tableModule;
	private TnTable table;
	
	/**
	 * Holds at most one operation panel at a time, because addOperationPanel empties it before
	 * adding.
	 */
	final private JPanel panOperation = new JPanel(new BorderLayout());
	
	private TrapFilterPanel panFilter;
	private TrapLogPollingPanel panPolling;
	
	private TnButton  btnFilter;
	private TnButton btnPolling;
	private TnButton btnRefresh;
	private TnButton btnOpen;
	private TnButton btnSave;
	private TnButton btnClear;
	private TnButton btnPrint;
	private TnButton btnEnterprise;
	private TnButton btnHelp;
		
	private TnButton  btnTrapServer;
	
	private PollingTrapsThread pollingThread;
	
	private JFileChooser fileChooserOpen;
	private JFileChooser fileChooserSave;
	
	/**
	 * Unfiltered traps from the last doRefresh; written by doRefresh and read by filterTrapList,
	 * both synchronized on this panel.
	 */
	final private List<Map<String,String>> trap_list = new ArrayList<Map<String,String>>();
	
	
	
	/**
	 * The column vector is filled before init because init starts the polling thread, whose first
	 * refresh uses it in updateData.
	 */
	public TrapOverviewTabPanel(boolean calledByFocalPoint) {
		super("Traps");
		this.calledByFocalPoint = calledByFocalPoint;
		for(String each : columnNamesArray) {
			columnNamesVector.add(each);
		}
		
		init();
	}
	
	private void init() {
		
		panFilter = new TrapFilterPanel();
		// Applying a filter in the filter panel reloads the log and rebuilds the table.
		panFilter.addFilterActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doRefresh();				
			}
		});
		
		panPolling = new TrapLogPollingPanel();
		
		/**
		 * As soon as an operation panel is inserted into the panel panOperation,
		 * it is shown up in an animation.
		 */
		panOperation.addContainerListener(new ContainerListener() {
			// Removing the shown panel collapses the slot to zero height on the event thread.
			public void componentRemoved(ContainerEvent event) {
				Dimension dimZero = new Dimension(0,0);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						panOperation.setSize(dimZero);
						panOperation.setPreferredSize(dimZero);
						revalidate();
					}});
			}
			
			// Grows the slot from 0 toward the child's preferred height plus 5 in steps of 2 on a
			// separate thread, with each size change posted to the event thread. For a preferred
			// height of 95, maxH is 100, each step sleeps 10 ms and the 50 steps take about half a
			// second.
			public void componentAdded(ContainerEvent event) {
				final Component child = event.getChild();
				Dimension dimPreferred = event.getChild().getPreferredSize();
				final Dimension dimSize = new Dimension(0, 0);
				final int maxH = dimPreferred.height+5;		
				Thread t = new Thread(){
					public void run() {
						// Integer milliseconds per step, so taller panels take smaller steps and
						// the total stays near half a second.
						final long span = 1000 / maxH;
						for(int i=0; i < maxH; i+=2) {
							try {
								// Stops growing once the child is no longer in the slot, for
								// example when another operation panel has replaced it.
								if(!panOperation.equals(child.getParent())) {
									revalidate();
									return;
								}
								Thread.sleep(span);
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										panOperation.setSize(dimSize);
										panOperation.setPreferredSize(dimSize);
										revalidate();
									}});
							}catch(Exception e) {
								e.printStackTrace();
								revalidate();
								return;
							}
							dimSize.height = i;
						}							
					}
				};
				
				t.start();
			}			
		});
		
		JPanel panContent = new JPanel();
		panContent.setLayout(new BorderLayout());
		
		panContent.add(createTablePanel(), BorderLayout.CENTER);
		panContent.add(panOperation, BorderLayout.SOUTH);
		
		
		setLayout(new BorderLayout());
		add(panContent, BorderLayout.CENTER);
		
		add(createButtonPanel(), BorderLayout.SOUTH);
		
		// Started last, so the table, buttons and filter panel exist before its first refresh.
		pollingThread = new PollingTrapsThread();
		pollingThread.start();
	}
	
	
	private JPanel createTablePanel() {	
		
		tableModule = new DefaultTableModel(columnNamesArray, 0);
	    table = new TnTable(tableModule);	    
	    table.getTableHeader().setReorderingAllowed(false);
	    table.setDragEnabled(false);
	    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    // Columns keep their own widths, which updateData resets to their preferred widths, and
	    // the table scrolls sideways instead of squeezing them.
	    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    table.clearSelection();
	   
	    // Asks for a viewport five rows tall and 500 pixels wide.
	    Dimension vps = table.getPreferredScrollableViewportSize();
	    vps.height = table.getRowHeight() * 5;
	    vps.width = 500;	    
	    table.setPreferredScrollableViewportSize(vps);
	 
	    
	    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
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
	
	private JPanel createButtonPanel() {
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		btnTrapServer = new TnButton("Trap Server");
		// Shown only in FocalPoint mode; its visibility also decides whether the polling thread
		// toggles the other buttons.
		btnTrapServer.setVisible(calledByFocalPoint);
		
		btnTrapServer.setMnemonic('T');
		ActionListener actionTrapServer = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCallTrapServer();					
			}};
		btnTrapServer.addActionListener(actionTrapServer);
		
		// The main frame's Trap Server menu item, when present, runs the same action.
		if(FPMainFrame.instance != null && FPMainFrame.instance.menuItemTrapServer != null) {
			FPMainFrame.instance.menuItemTrapServer.addActionListener(actionTrapServer);
		}
		panButton.add(btnTrapServer);
		
		btnRefresh = new TnButton("Refresh");
		// In FocalPoint mode this and the other operation buttons start disabled; the polling
		// thread enables them once the server answers.
		btnRefresh.setEnabled(!calledByFocalPoint);
		btnRefresh.setMnemonic('R');
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doRefresh();				
			}});
		panButton.add(btnRefresh);
		
		btnFilter = new TnButton("Filter");
		btnFilter.setEnabled(!calledByFocalPoint);
		btnFilter.setMnemonic('F');
		btnFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doFilter();				
			}});
		panButton.add(btnFilter);
		
		btnPolling = new TnButton("Polling");
		btnPolling.setEnabled(!calledByFocalPoint);
		btnPolling.setMnemonic('l');
		btnPolling.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doPolling();
			}});
		panButton.add(btnPolling);
		
		btnOpen = new TnButton("Open");
		btnOpen.setEnabled(!calledByFocalPoint);
		btnOpen.setMnemonic('O');
		btnOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doImport();				
			}});
		panButton.add(btnOpen);
		
		btnSave = new TnButton("Save");
		btnSave.setEnabled(!calledByFocalPoint);
		btnSave.setMnemonic('S');
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doExport();				
			}});
		panButton.add(btnSave);
		
		btnClear = new TnButton("Clear");
		btnClear.setEnabled(!calledByFocalPoint);
		btnClear.setMnemonic('C');
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doClear();				
			}});
		panButton.add(btnClear);		

		// Print and Help start enabled in both modes, and the polling thread never changes them.
		btnPrint = new TnButton("Print");
		
		btnPrint.setMnemonic('P');
		btnPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doPrint();				
			}});
		
		panButton.add(btnPrint);
		
		btnEnterprise = new TnButton("Expand Enterprise");
		btnEnterprise.setEnabled(!calledByFocalPoint);		
		btnEnterprise.setMnemonic('E');
		btnEnterprise.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doEnterprise();				
			}});
		panButton.add(btnEnterprise);
		
		btnHelp = new TnButton("Help");
		btnHelp.setMnemonic('H');
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openTrapViewHelpPage();				
			}});
		panButton.add(btnHelp);
		
		return panButton;
	}
	
	/**
	 * Runs TMStartup.bat through cmd /c on Windows or ./TMStartup.sh on Linux or Unix, both taken
	 * from the process working directory. Other systems do nothing. A missing script throws
	 * FileNotFoundException, which is only printed to the console.
	 */
	private void doCallTrapServer() {
		try {
			if(OSUtil.isOS_Windows()) {
				File batFile = new File(".", "TMStartup.bat").getAbsoluteFile();
				if(!batFile.exists()) {
					throw new FileNotFoundException("Failed to start the Trap Server. "
							+ "\"" + batFile.getAbsolutePath() + "\" is not found.");
				}
				String cmd = "cmd /c \"" + batFile.getCanonicalPath() + "\"";
				Runtime.getRuntime().exec(cmd);
			}else if(OSUtil.isOS_Linux() || OSUtil.isOS_Unix()) {
				File shFile = new File(".", "TMStartup.sh").getAbsoluteFile();
				if(!shFile.exists()) {
					throw new FileNotFoundException("Failed to start the Trap Server. "
							+ "\"" + shFile.getAbsolutePath() + "\" is not found.");
				}
				String cmd = "./TMStartup.sh";
				Runtime.getRuntime().exec("./TMStartup.sh");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	
	/**
	 * The filter panel is refreshed each time, while addOperationPanel ignores it if it is already
	 * showing.
	 */
	private void doFilter() {
		panFilter.doRefresh();
		addOperationPanel(panFilter);
	}
	
	private void doPolling() {
		panPolling.doRefresh();
		addOperationPanel(panPolling);
	}
	
	/**
	 * Saves the traps that pass the current filter, the same set the table shows, not every loaded
	 * trap. The chooser is created once and reused, and it opens in the server's trap log
	 * directory, falling back to "." when that cannot be read or does not exist.
	 */
	private void doExport() {
		if(fileChooserSave == null) {
			fileChooserSave = new JFileChooser(".");
		}		
		
		String logDir = ".";
		
		try {
			TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
			logDir = manager.getTrapLogDir();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		File currentDir = new File(logDir);
		if(!currentDir.exists()) {
			currentDir = new File(".");
		}
		fileChooserSave.setCurrentDirectory(currentDir);
		fileChooserSave.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = fileChooserSave.showSaveDialog(SwingUtilities.getWindowAncestor(this));
		if(result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		
		File logFile = fileChooserSave.getSelectedFile();
		if(logFile == null) {
			return;
		}
		
		// Confirmation is asked only when the chosen path is an existing regular file.
		if(logFile.exists() && logFile.isFile()) {
			if(!TnOptionPane.showYesNoDialog("Are you sure to overwrite the selected file?"))
				return;
		}
		
		List<Map<String,String>> filtered_list = filterTrapList();
		TrapLogUtil.exportToLogFile(logFile, filtered_list, false);
	}
	
	/**
	 * Shows the chosen log file in its own TrapLogViewerWindow, leaving this table and trap_list
	 * unchanged.
	 */
	private void doImport() {
		if(fileChooserOpen == null) {
			fileChooserOpen = new JFileChooser(".");
		}		
		
		String logDir = ".";
		
		try {
			TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
			logDir = manager.getTrapLogDir();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		File currentDir = new File(logDir);
		if(!currentDir.exists()) {
			currentDir = new File(".");
		}
		
		fileChooserOpen.setCurrentDirectory(currentDir);
		fileChooserOpen.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = fileChooserOpen.showOpenDialog(SwingUtilities.getWindowAncestor(this));
		if(result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		
		File logFile = fileChooserOpen.getSelectedFile();
		if(logFile == null) {
			return;
		}
		
		new TrapLogViewerWindow(logFile);
	}
	
	/**
	 * The button label is the only record of the mode. "Expand Enterprise" means the short column
	 * is shown and "Shrink Enterprise" means the full one is, and updateData reads the label to
	 * decide which column to hide.
	 */
	private void doEnterprise() {
		String oldText = btnEnterprise.getText().toLowerCase();
		String newText = oldText.startsWith("expand") ?
				"Shrink Enterprise" :
				"Expand Enterprise";
		btnEnterprise.setText(newText);
		
		doRefresh();
	}
	
	private void openTrapViewHelpPage() {
		Utils.startHelpViewer("TrapServer.htm");
	}
	
	/**
	 * Clears traps through the data manager, then empties the table. trap_list keeps its rows
	 * until the next doRefresh reloads from the log.
	 */
	private void doClear() {
		if(!TnOptionPane.showYesNoDialog("Are you sure to clear all traps?"))
			return;
		
		try {
			TrapDataManager manager = ClientService.getInstance().getTrapDataManager();
			manager.clearTraps();
			table.removeAllRows();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns early when the panel is already shown, so the open animation is not restarted.
	 * Otherwise removeAll fires componentRemoved and add fires componentAdded.
	 */
	private void addOperationPanel(JPanel panChild) {
		if(panOperation.equals(panChild.getParent()))
			return;
		
		panOperation.removeAll();
		panOperation.add(panChild, BorderLayout.CENTER);
	}
		
	
	/**
	 * Reload the traps from the server log and update the table.
	 */
	public synchronized void doRefresh() {
		// Synchronized because it runs both on the event thread (buttons, filter, onShow) and on
		// the polling thread. Any exception is dropped silently, leaving trap_list emptied while
		// the table keeps its old rows.
		try {
			trap_list.clear();
			TrapDataManager manager = ClientService.getInstance().getTrapDataManager();
			
			List<Map<String,String>> dataList = 
					manager.listTrapsFromLog();
			
			trap_list.addAll(dataList);
			if(dataList != null) {
				updateData();
			}
			
		}catch(Exception e) {
		}
	}
	
	@Override
	public void onShow() {
		// TrapViewerWorkingPane calls this when the tab is selected, so switching to it reloads
		// the traps.
		doRefresh();				

	}
	
	
	/**
	 * Update table data with the filtered traps.
	 */
	private void updateData() {
		
		// The selection is restored by row index after the rebuild, so it keeps the same position
		// and may point at a different trap.
		int selectedRow = table.getSelectedRow();
		int rowIndex = -1;
		
		Vector<Vector<String>> tableData = new Vector<Vector<String>>();
		
		List<Map<String,String>>  filtered_list = filterTrapList();
		
		for(Map<String,String> rowmap : filtered_list) {
			Vector<String> rowvec = new Vector<String>();
			// Map keys TS, IP, GT, ST, E, Ebig and Vars feed the seven columns in order. A missing
			// E or Ebig shows as an empty cell.
			rowvec.add(rowmap.get("TS"));
			rowvec.add(rowmap.get("IP"));
			rowvec.add(rowmap.get("GT"));
			rowvec.add(rowmap.get("ST"));
			rowvec.add(rowmap.get("E") == null ? "" : rowmap.get("E"));
			rowvec.add(rowmap.get("Ebig") == null ? "" : rowmap.get("Ebig"));
			rowvec.add(rowmap.get("Vars"));
			
			tableData.add(rowvec);
			
			rowIndex++;
		}
		
		final int finalSelectedRow = selectedRow;
		
		// Model and column changes are posted to the event thread because this can run on the
		// polling thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tableModule.setDataVector(tableData, columnNamesVector);
				
				// setDataVector rebuilds the view's columns, so widths are reset and the hidden
				// enterprise column has to be removed again on every update.
				JTableUtil.resetTableColumnsToPreferredWidth(table);
				
				boolean displayingFullEnterprise = btnEnterprise.getText().toLowerCase().startsWith("shrink");
				TableColumn col = displayingFullEnterprise ?
						table.getColumn("Enterprise"):
						table.getColumn("Enterprise (Full)");
						
				if(col != null) {
					table.removeColumn(col);
				}
				
				// Skipped when nothing was selected (-1) or the new data has fewer rows.
				if(finalSelectedRow > -1 && finalSelectedRow < table.getRowCount()) {
					table.setRowSelectionInterval(finalSelectedRow, finalSelectedRow);
				}
			}});
	}
			
	
	/**
	 * All set filters must pass and an unset (null) filter passes everything. The trap name
	 * matches GT or ST ignoring case. Both time bounds are exclusive: with a start of 10:00, a
	 * trap at exactly 10:00 is dropped. A row whose TS cannot be parsed is dropped whenever either
	 * time bound is set.
	 */
	private synchronized List<Map<String,String>> filterTrapList() {
		
		String filterIP = panFilter.getFilterIP();
		
		TrapItem filterTrap = panFilter.getFilterTrapItem();		
		String filterTrapName = filterTrap == null ? null : filterTrap.getName();
		
		Date filterStrTime = panFilter.getFilterStartTime();
		Date filterEndTime = panFilter.getFilterEndTime();
		
		List<Map<String,String>> filtered_list = new ArrayList<Map<String,String>>();		
		for(Map<String,String> eachRowMap : trap_list) {
			
			String timeStr = eachRowMap.get("TS");
			Date trapTime = null;
			try {
				// On a parse failure the message goes to stderr and trapTime stays null.
				trapTime = TnDataTimeCombolBox.DF.parse(timeStr);
			}catch(Exception e) {
				System.err.println("Failed to parse the time string \"" + timeStr + ". Exception=" + e );
			}
			
			String ip = eachRowMap.get("IP");
			String trapGenericStr = eachRowMap.get("GT");
			String trapSpecStr = eachRowMap.get("ST");
			
			if(filterIP != null) {
				if(!isIPEqual(ip, filterIP))
					continue;				
			}
			
			if(filterTrapName != null) {
				if(!filterTrapName.equalsIgnoreCase(trapGenericStr)
						&& !filterTrapName.equalsIgnoreCase(trapSpecStr)) {
					continue;
				}
			}
			
			if(filterStrTime != null) {
				if(trapTime == null || trapTime.compareTo(filterStrTime) <= 0) {
					continue;
				}				
			}
			
			if(filterEndTime != null) {
				if(trapTime == null || trapTime.compareTo(filterEndTime) >= 0) {
					continue;
				}				
			}
			
			filtered_list.add(eachRowMap);
		}
		
		return filtered_list;		
	}
	
	/**
	 * Two IPv4 texts must be identical strings. Two IPv6 texts are compared after conversion to
	 * brief form, so different notations of one address match. A null, a mix of families or
	 * invalid text gives false.
	 */
	private boolean isIPEqual(String ip1, String ip2) {
		if(ip1 == null || ip2 == null)
			return false;
		
		if(IPUtil.isValidIPv4Text(ip1) 
				&& IPUtil.isValidIPv4Text(ip2)) {
			return ip1.equals(ip2);
		}else if(IPUtil.isValidIPv6Text(ip1) 
				&& IPUtil.isValidIPv6Text(ip2)) {
			String ip11 = IPUtil.formatIPv6TextToBrief(ip1);
			String ip22 = IPUtil.formatIPv6TextToBrief(ip2);
			
			return ip11.equals(ip22);
		}else {
			return false;
		}		
	}
	
	private void doPrint() {
		PrintUtil.printTable(table);
	}
	
	
	/**
	 * Each pass reads the polling settings, refreshes when the interval changed or its seconds
	 * have elapsed, sleeps one second, pings the server and sets the buttons and menu item from
	 * the result.
	 */
	private class PollingTrapsThread extends Thread {
		private boolean stopped;
		
		private PollingTrapsThread() {
			setName("Polling Traps Thread in Trap View "
					+ (calledByFocalPoint ? "of FP" : "")
					+ " HashCode=" + hashCode());
		}
		
		/**
		 * Chosen so the first successful read of the settings counts as a change and triggers an
		 * immediate refresh.
		 */
		private int pollingSeconds = -8473718;
		/**
		 * Seconds slept since the last refresh. It only advances while the interval is positive,
		 * so a -1 interval never triggers a timed refresh.
		 */
		private int secondCounter = 0;
				
		public void run() {
			boolean intervalChanged = false;
			
			while(!stopped) {
				
				/** Detect whether the polling seconds have changed */
				try {
					TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
					int pollingInterval = manager.getClientLogPollingInterval();
					TimeUnitEnum timeunit = manager.getClientLogPollingUnit();
					
					int newPollingSeconds = transformPollingSeconds(pollingInterval, timeunit);					
					if(newPollingSeconds != pollingSeconds) {
						pollingSeconds = newPollingSeconds;
						intervalChanged = true;
					}
					
				}catch(Exception e) {
					/**
					 * Automatically polling traps from the current log in every 3 seconds,
					 * if polling can not obtain the setting.
					 */
					pollingSeconds = 3;
				}
				
				
				
				// For a 5 second interval, the counter reaches 5 after five passes and the refresh
				// resets it to 0.
				if(intervalChanged || (secondCounter >= pollingSeconds && pollingSeconds > 0)) {
					doRefresh();
					intervalChanged = false;
					secondCounter = 0;
				}
				
				try {
					Thread.sleep(1000);
					
					if(pollingSeconds > 0) {
						secondCounter ++;
					}
				}catch(Exception e) {
					return;
				}
				
				boolean trapServerOK = false;
				try {
					TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
					// A null manager or any exception while pinging counts as the server being
					// down.
					trapServerOK = manager != null && manager.sayHelloToServer();
				}catch(Exception e) {
					
				}			
				
				// In FocalPoint mode the operation buttons are usable only while the server
				// answers, and Trap Server only while it does not.
				if(btnTrapServer != null && btnTrapServer.isVisible()) {
					btnTrapServer.setEnabled(!trapServerOK);
					
					btnFilter.setEnabled(trapServerOK);
					btnPolling.setEnabled(trapServerOK);
					
					btnRefresh.setEnabled(trapServerOK);
					btnOpen.setEnabled(trapServerOK);
					btnSave.setEnabled(trapServerOK);
					
					btnClear.setEnabled(trapServerOK);
					
					btnEnterprise.setEnabled(trapServerOK);
				}					
				
				if(FPMainFrame.instance != null && FPMainFrame.instance.menuItemTrapServer != null) {
					FPMainFrame.instance.menuItemTrapServer.setEnabled(!trapServerOK);
				}
			}
		}
		
		/**
		 * Converts the interval to seconds, for example 2 minutes to 120 or 1 hour to 3600. A
		 * non-positive interval, a null unit or any other unit gives -1, which turns timed
		 * refreshes off.
		 */
		private int transformPollingSeconds(int pollingInterval, TimeUnitEnum timeunit) {
			if(pollingInterval <= 0 || timeunit == null)
				return -1;
			
			switch(timeunit) {
			case hour:
				return 60 * 60 * pollingInterval;
				
			case minute:
				return 60 * pollingInterval;
				
			case second:
				return pollingInterval;
			}
			
			return -1;
		}
	}
}
