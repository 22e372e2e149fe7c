/*
 * Shows traffic counter records loaded from an FPDatabase in a sortable Swing table, and lets the
 * user filter them by agent, port and date range, regroup them by hour, week, half-month or month,
 * save the grouped rows as text or CSV, and draw pie and line graphs from them. The filter dialog
 * feeds collectData, which queries the database into _dataRecords; filterData then groups those
 * into _FilteredList. The table model, the TextDump exports and every graph builder read
 * _FilteredList. _sortCriteria is shared by all of these steps, so it must be set before
 * collectData and filterData run. The window is built and shown only when the database
 * initialises.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Main reporter window; it owns the database handle and the two record lists, and creates the
 * filter dialog, the grapher and the text dumper the first time each is needed.
 */
public class FPCollectorReporter extends JFrame
{

	/**
	 * Grouping codes stored in _sortCriteria; HOUR keeps the records as loaded, while the other
	 * three make filterData merge records into period buckets.
	 */
	final static int HOUR = 1;
	final static int WEEKLY = 2;
	final static int BI_WEEKLY = 3;
	final static int MONTHLY = 4;
	/**
	 * Wait cursor prepared once for the class; busy periods in this class set their own predefined
	 * wait cursor.
	 */
	private static Cursor _busyCursor = new Cursor(java.awt.Cursor.WAIT_CURSOR);

	private CountersTableModel _countersTabModel = null;
	private JTable _countersTable = null;
	JScrollPane scrollpane;

	/**
	 * Records exactly as returned by the last database query; filterData reads them and, for
	 * WEEKLY, BI_WEEKLY and MONTHLY, overwrites their rcvdTime with the period number.
	 */
	LinkedList _dataRecords = null;
	private FPDatabase _fpDatabase = null;
	private String _startDate = null;
	private String _endDate = null;
	private long _biaIndex = 0;
	private int _portNumber = 0;
	/**
	 * Starts as HOUR, so the first filterData call from initComponents shows the loaded records
	 * ungrouped.
	 */
	private int _sortCriteria = 1;
	/**
	 * Grouped records shown in the table and used by exports and graphs; under HOUR it is the very
	 * same list object as _dataRecords, not a copy.
	 */
	private LinkedList _FilteredList = null;
	/**
	 * Created on the first graph request and reused afterwards; its _bIsclosed flag tells whether
	 * the graph window is still open.
	 */
	private FPGrapher _fpGrapher = null;
	/**
	 * Stays null until the filter menu is first used; startTNGraphs treats a null dialog as no
	 * agent and port chosen.
	 */
	private FilterDlg _filterDlg = null;
	TextDump _textDump = null;
	EditAgentListDlg _editCollector = null;

	/**
	 * Sets up the window only after the database initialises; on failure or SQLException
	 * _fpDatabase is left null and nothing is shown.
	 */
	public FPCollectorReporter ()
	{
		super (Utils.getResourceString ("GUI_COLLECTOR_TITLE"));

		setIconImage (Utils.getCachedImage ("tn.jpg"));

		try
		{
			_fpDatabase = new FPDatabase (); // Create the FocalPoint database.
			boolean ret = _fpDatabase.initDatabase ();
			if (ret) // Everything OK ?
			{
				setIconImage (Utils.getCachedImage ("tn.jpg"));
				initComponents ();
				pack ();
				Utils.centerWindow (this);
				show ();
			}
			else // Database was not initialised.
			{
				// Clearing the handle is how isDatabaseInitialised reports the failure to the
				// caller.
				_fpDatabase = null;
			}
		}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog (this, Utils
				.getResourceString ("GUI_CR_DB_ERROR_MSG1"), Utils
				.getResourceString ("GUI_CR_DB_ERROR_MSG2"),
				JOptionPane.INFORMATION_MESSAGE,
				new ImageIcon (Utils.getImage ("tn.jpg")));
			// Same outcome as a false return from initDatabase: the window is not built and the
			// handle is cleared.
			_fpDatabase = null;
		}
	}

	/**
	 * True only when the constructor's database setup succeeded, since every failure path sets
	 * _fpDatabase back to null.
	 */
	public boolean isDatabaseInitialised ()
	{
		return _fpDatabase != null;
	}

	/**
	 * Builds the menus and the counters table.
	 */
	private void initComponents ()
	{
		// The menu bar has File (save filtered rows, exit), View (filter, agent list) and Tools
		// (graphs).
		JMenuBar menu = new JMenuBar ();

		// file menu
		JMenu fileMenu = new JMenu (Utils
			.getResourceString ("GUI_COMMON_MENU_FILE"));
		// A submenu, not an item, so the text and CSV choices appear beneath it.
		JMenu saveAsItem = new JMenu(Utils.getResourceString("GUI_CR_MENU_SAVE_FILTERED_AS"));
		JMenuItem txtItem = new JMenuItem(Utils.getResourceString ("GUI_CR_MENU_SAVE_TXT"));
		txtItem.addActionListener(new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				// Code 1 selects tab-delimited text in saveAsToFile; 0 selects CSV.
				saveAsToFile(1);
			}
		});
		saveAsItem.add(txtItem);
		JMenuItem csvItem = new JMenuItem(Utils.getResourceString ("GUI_CR_MENU_SAVE_CSV"));
		csvItem.addActionListener(new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				saveAsToFile(0);
			}
		});
		saveAsItem.add(csvItem);

		JMenuItem exitItem = new JMenuItem (Utils
			.getResourceString ("GUI_COMMON_MENU_EXIT"));
		exitItem.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				dispose ();
			}
		});
		fileMenu.add (saveAsItem);
		fileMenu.add (exitItem);
		menu.add (fileMenu);

		// view menu
		JMenu viewMenu = new JMenu (Utils
			.getResourceString ("GUI_COMMON_MENU_VIEW"));
		// This item is built and wired to collectData but is never added to any menu.
		JMenuItem collectMnu = new JMenuItem (Utils
			.getResourceString ("GUI_CR_MENU_TN_COLLECT_DATA"));
		collectMnu.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				collectData ();
			}
		});

		JMenuItem filterMnu = new JMenuItem (Utils
			.getResourceString ("GUI_CR_MENU_TN_FILTER"));
		filterMnu.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				startFilterDlg ();
			}
		});
		viewMenu.add (filterMnu);

		JMenuItem editAgentMnu = new JMenuItem (Utils
			.getResourceString ("GUI_CR_MENU_TN_AGENT_LIST"));
		editAgentMnu.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				startEditAgentDlg ();
			}
		});
		viewMenu.add (editAgentMnu);
		menu.add (viewMenu);

		JMenu toolsMenu = new JMenu(Utils.getResourceString ("GUI_COMMON_MENU_TOOLS"));

		// graphs menu
		JMenuItem tnGraphsMnu = new JMenuItem (Utils
			.getResourceString ("GUI_CR_MENU_TN_GRAPHS"));
		tnGraphsMnu.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e)
			{
				startTNGraphs ();
			}
		});

		toolsMenu.add(tnGraphsMnu);
		menu.add(toolsMenu);

		setJMenuBar (menu);

		_countersTabModel = new CountersTableModel ();
		// Loads every record with no filter; this needs _fpDatabase, which the constructor only
		// guarantees when it calls this method.
		_dataRecords = _fpDatabase.getRecords ();
		_countersTabModel.setRecordsList (_dataRecords, 1);
		// The sorter wraps the model, so clicking a header reorders the view without changing
		// _dataRecords or _FilteredList.
		TableSorter sorter = new TableSorter (_countersTabModel);
		_countersTable = new JTable (sorter);
		sorter.addMouseListenerToHeaderInTable (_countersTable);
		// Must run while headers still carry their default resource names, because setColumnWidths
		// looks columns up by those names.
		setColumnWidths (_countersTable); // Fix table Header widths.
		_countersTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

		// The height of 50 rows is worked out here, but vps is never passed back to the table; the
		// scroll pane size below sets the layout.
		Dimension vps = _countersTable.getPreferredScrollableViewportSize ();
		vps.height = (_countersTable.getRowHeight () + _countersTable
			.getRowMargin ()) * 50;

		scrollpane = new JScrollPane (_countersTable,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollpane.setPreferredSize (new Dimension (800, 300));
		getContentPane ().add (scrollpane, BorderLayout.CENTER);

		addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				dispose ();
			}
		});

		// Turning auto-resize off keeps the preferred widths from setColumnWidths, and the
		// horizontal scroll bar deals with the extra width.
		_countersTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);

		// With _sortCriteria still HOUR, this only points _FilteredList at _dataRecords.
		filterData ();
	}

	// -----------------------------------------------------------------------
	private void setColumnWidths (JTable countersTable)
	{
		TableColumn dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_DATE"));
		dtcol.setPreferredWidth (100);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TIME"));
		dtcol.setPreferredWidth (100);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_SERIAL_NO"));
		dtcol.setPreferredWidth (130);

		dtcol = countersTable
			.getColumn (Utils.getResourceString ("GUI_CR_PORT"));
		dtcol.setPreferredWidth (100);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_OCTETS_RCVD"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TIMES_COUNTERS_WRAPPED"));
		dtcol.setPreferredWidth (250);

		dtcol = countersTable
			.getColumn (Utils.getResourceString ("GUI_CR_XMTED"));
		dtcol.setPreferredWidth (250);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TIMES_COUNTERS_WRP"));
		dtcol.setPreferredWidth (250);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_64_OCTETS"));
		dtcol.setPreferredWidth (100);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_128_255_OCTETS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_256_511_OCTETS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_65_127_OCTETS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_512_1023_OCTETS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_1024_1522_OCTETS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TX_BROADCAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TX_UNICAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TX_MULTICAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_RX_BROADCAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_RX_UNICAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_RX_MULTICAST"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_RX_ERRORS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TX_COLLISIONS"));
		dtcol.setPreferredWidth (150);

		dtcol = countersTable.getColumn (Utils
			.getResourceString ("GUI_CR_TX_NON_COLLISIONS"));
		dtcol.setPreferredWidth (150);

	}

	// -----------------------------------------------------------------------
	/**
	 * Calls the saveAsCSV or saveAsText methods to write the filtered data
	 * to a flat-file, passing the current date and time column header names.
	 * 
	 * @param saveAs
	 *            indicates if we should save as CSV (Comma Sepatated Values) or
	 *            as a flat-file with Tab-delimited values
	 */
	
	private void saveAsToFile(int saveAs)
	{
		// The dumper is created once and kept for later saves.
		if(_textDump == null)
			_textDump =  new TextDump();
		
		JTableHeader th = _countersTable.getTableHeader();
		TableColumnModel tcm = th.getColumnModel();
		
		String dt = "";
		String tm = "";
		
		// Reads the headers currently shown at view positions 0 and 1, which startFilterDlg
		// renames per grouping, so the file labels match the table (for example week labels under
		// WEEKLY).
		dt = (String)tcm.getColumn(0).getHeaderValue();
		tm = (String)tcm.getColumn(1).getHeaderValue();	
		
		// Both formats write _FilteredList, the grouped rows, never the raw _dataRecords.
		if (saveAs == 0)
			_textDump.saveAsCSV (this, _FilteredList, _sortCriteria, dt, tm);
		else
			_textDump.saveAsText (this, _FilteredList, _sortCriteria, dt, tm);		
	}
	
	// -----------------------------------------------------------------------
	private void startTNGraphs ()
	{

		// Graphs need both one agent and one port chosen in the filter dialog, where -1 means not
		// chosen.
		if (_filterDlg == null || _filterDlg._biaIndex == -1
			|| _filterDlg._portNumber == -1)
		{
			// No agent and port selected: only warn if no graph is shown.
			if (_fpGrapher == null || _fpGrapher._bIsclosed)
			{
				JOptionPane.showMessageDialog (this, Utils
					.getResourceString ("GUI_CR_TN_SHOW_GRAPHS_MSG1"),
					Utils.getResourceString ("GUI_CR_TN_SHOW_GRAPHS_MSG2"),
					JOptionPane.INFORMATION_MESSAGE, new ImageIcon(
						Utils.getImage ("tn.jpg")));
			}
			return;
		}

		// The grapher is created once; later calls redraw into the same window.
		if (_fpGrapher == null)
		{
			_fpGrapher = new FPGrapher (Utils
				.getResourceString ("GUI_COLLECTOR_GRAPHS_TITLE"));
		}
		Cursor prev = null;

		setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));

		// All six datasets are built from the current _FilteredList under the current
		// _sortCriteria, so they agree with the table.
		PieGraphData pie1 = getPktSizeCountersData ();
		PieGraphData pie2 = getTxCountersData ();
		PieGraphData pie3 = getRxCountersData ();
		PieGraphData pie4 = getErrorCountersData ();

		LineGraphData lgd = getDetailLineGraphData ();
		LineGraphData slg = getSummaryGraphData ();

		// The summary graph is passed before the detail graph, the reverse of the order they were
		// built in.
		_fpGrapher.ShowGraph (pie1, pie2, pie3, pie4, slg, lgd);
		_fpGrapher.pack ();
		_fpGrapher.setVisible (true);
		setCursor (Cursor.getDefaultCursor ());

	}

	// -----------------------------------------------------------------------
	// Dumps the summary graph data to a text file chosen by the user.
	void textdump ()
	{
		// The summary data reflects the current _FilteredList and grouping.
		LineGraphData ld1 = getSummaryGraphData ();
		JFileChooser chooser = new JFileChooser ();
		int result = chooser.showSaveDialog (this);

		if (result == JFileChooser.APPROVE_OPTION)
		{
			try
			{
				BufferedOutputStream bos = new BufferedOutputStream (
					new FileOutputStream (chooser.getSelectedFile ()
						.getPath ()));

				// Writes one line per series and x point, for example 3 series by 5 points gives
				// 15 lines; every series has exactly xAxis.length y values because
				// getSummaryGraphData sizes them together.
				for (int i = 0; i < ld1.ld.length; i++)
				{
					for (int j = 0; j < ld1.xAxis.length; j++)
					{
						String s = "ld[" + i + "].yData[" + j + "] = "
							+ Long.toString (ld1.ld[i].yData[j]) + ";   ld["
							+ i + "].title = " + ld1.ld[i].title
							+ ";   ld1.xAxis[" + j + "] = " + ld1.xAxis[j]
							+ "\n";
						// getBytes uses the platform default charset.
						byte[] bytes = s.getBytes ();
						bos.write (bytes, 0, bytes.length);
					}
				}

				bos.close ();
			}
			catch (IOException we)
			{
				// A write failure is only printed to standard output, and the message text names
				// saveAsCSV.
				System.out.println ("saveAsCSV: File Write Failure");
			}
		}
	}

	// -----------------------------------------------------------------------
	private void collectData ()
	{

		// Chooses among four queries depending on which of agent and port were chosen; an unchosen
		// one (-1) is sent to the database as 0.
		if (_filterDlg._biaIndex == -1 && _filterDlg._portNumber == -1)
		{
			// When neither agent nor port is chosen, the date range is used only if both dates are
			// exactly ten characters long; otherwise every record is loaded.
			if (_filterDlg._startDate.length () == 10
				&& _filterDlg._endDate.length () == 10)
			{
				_dataRecords = _fpDatabase.getRecords (0, 0, _filterDlg._startDate,
					_filterDlg._endDate, _sortCriteria);
			}
			else
			{
				_dataRecords = _fpDatabase.getRecords ();
			}
		}
		else if (_filterDlg._biaIndex != -1 && _filterDlg._portNumber == -1)
		{
			// These three branches always send the dialog's dates, whatever their length.
			_dataRecords = _fpDatabase.getRecords (_filterDlg._biaIndex, 0,
				_filterDlg._startDate, _filterDlg._endDate, _sortCriteria);
		}
		else if (_filterDlg._biaIndex == -1 && _filterDlg._portNumber != -1)
		{
			_dataRecords = _fpDatabase.getRecords (0, _filterDlg._portNumber,
				_filterDlg._startDate, _filterDlg._endDate, _sortCriteria);
		}
		else
		{
			_dataRecords = _fpDatabase.getRecords (_filterDlg._biaIndex,
				_filterDlg._portNumber, _filterDlg._startDate,
				_filterDlg._endDate, _sortCriteria);
		}

	}

	// -----------------------------------------------------------------------
	/**
	 * <p>
	 * Start user Dlg Filter dialog
	 * </p>
	 */

	private void startFilterDlg ()
	{
		// The dialog is built once with the database's date range and agent list; after that only
		// the agent list is refreshed, so the date bounds stay as they were on first use.
		if (_filterDlg == null)
		{
			_filterDlg = new FilterDlg (this, _fpDatabase.getMinDate (),
				_fpDatabase.getMaxDate (), _fpDatabase.getDistinctBiaIndices ());
		}
		else
		{
			_filterDlg.updateBiaList (_fpDatabase.getDistinctBiaIndices ());
		}

		_filterDlg.setVisible (true);

		// The dialog result is read as soon as setVisible returns; _ok false means the user
		// cancelled and nothing changes.
		if (!_filterDlg._ok)
		{
			return; // Dialog closed with Cancel button.
		}

		setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));

		// The new criterion is taken from the dialog before collectData, so the query and
		// filterData below use the same one.
		_sortCriteria = _filterDlg.getFilterCriteria ();
		// Reloading first matters: filterData overwrites rcvdTime on the records it groups, so
		// grouping a fresh query keeps the hour values correct when the user switches back to
		// HOUR.
		collectData ();

		filterData ();

		setCursor (Cursor.getDefaultCursor ());
		// We may need to reset the Date/Time fields .
		String dateColumnName = Utils.getResourceString("GUI_CR_DATE");
		String timeColumnName = Utils.getResourceString("GUI_CR_TIME");
		
		// Picks header names to match what rcvdTime and the date hold after grouping; HOUR and any
		// other code keep the default date and time names.
		switch (_sortCriteria)
		{
			case FPCollectorReporter.WEEKLY : 
			{
				dateColumnName = Utils.getResourceString("GUI_CR_DATE_YEAR");
				timeColumnName = Utils.getResourceString("GUI_CR_TIME_WEEK");
				
				break;
			}
			case FPCollectorReporter.BI_WEEKLY : 
			{
				dateColumnName = 
					Utils.getResourceString("GUI_CR_DATE_HEADER_BIWEEK_");
				timeColumnName = 
					Utils.getResourceString("GUI_CR_TIME_HEADER_BIWEEK");
				
				break;
			}
			case FPCollectorReporter.MONTHLY : 
			{
				dateColumnName = Utils.getResourceString("GUI_CR_DATE_YEAR");
				timeColumnName = Utils.getResourceString("GUI_CR_TIME_MONTH");
				
				break;
			}
			
			case FPCollectorReporter.HOUR: // fall through
			default:
			{
				break;
			}
		}
		
		// reset the Date/Time column headers.
		JTableHeader  th = _countersTable.getTableHeader ();
		TableColumnModel tcm = th.getColumnModel();
		// Columns are taken by view position, so a header the user has dragged to another position
		// is the one that gets renamed.
		TableColumn dateColumn = tcm.getColumn(0);
		TableColumn timeColumn = tcm.getColumn(1);
		
		dateColumn.setHeaderValue(dateColumnName);
		timeColumn.setHeaderValue(timeColumnName);
	
		// The header is repainted by hand because setHeaderValue alone does not redraw it.
		th.repaint();
		
		// The model gets the grouped list and the criterion together, then fires a full data
		// change so every row is redrawn.
		_countersTabModel.setRecordsList (_FilteredList, _sortCriteria);
		_countersTabModel.fireTableDataChanged ();

		// re-draw displayed graphs.
		if (_fpGrapher != null && !_fpGrapher._bIsclosed)
		{
			startTNGraphs ();
		}
		return;

	}

	// -----------------------------------------------------------------------
	private void startEditAgentDlg ()
	{

		// The agent list dialog works straight on the database; the table is not reloaded
		// afterwards.
		EditAgentListDlg.showEditAgentListDlg (_fpDatabase);
		return;

	}

	// -----------------------------------------------------------------------
	/**
	 * Groups the collected records by agent, port, year and the selected
	 * time period into _FilteredList.
	 */
	private void filterData ()
	{
		// Merging only compares each record with the one before it, so records with the same
		// agent, port, year and period must be next to each other in _dataRecords to end up in one
		// bucket.
		DataRecord dr = null;
		DataRecord new_dr = null;

		int prev_time = -1;
		long prev_bia = -1;
		int prev_port = -1;
		int prev_year = -1;
		int prev_month = -1;

		int size = _dataRecords.size ();
		Calendar calendar = new GregorianCalendar ();
		DataRecord tmp_rec = null;

		// A value of _sortCriteria outside 1 to 4 matches no case and leaves this empty list.
		_FilteredList = new LinkedList<DataRecord> ();

		switch (_sortCriteria)
		{
			case FPCollectorReporter.HOUR :
			{
				_FilteredList = _dataRecords;
				break;
			}
			case FPCollectorReporter.WEEKLY : // fall through
			case FPCollectorReporter.BI_WEEKLY : // fall through
			case FPCollectorReporter.MONTHLY :
			{
				for (int i = 0; i < size; i++)
				{
					dr = (DataRecord)_dataRecords.get (i);

					// rcvdDate gives the calendar fields; for these three modes rcvdTime on the
					// source record is replaced by the period number below.
					calendar.setTime (dr.rcvdDate);

					if (_sortCriteria == FPCollectorReporter.WEEKLY)
					{
						// Week of year, so week 10 of two different years is kept apart by the
						// year check below.
						dr.rcvdTime = calendar.get (java.util.Calendar.WEEK_OF_YEAR);
					}
					else if (_sortCriteria == FPCollectorReporter.BI_WEEKLY)
					{
						// biweekly: first or second half of the month.
						if (calendar.get (java.util.Calendar.DAY_OF_MONTH) <= 15)
						{
							// Days 1 to 15 are half 1 and days 16 onward are half 2; for example
							// the 15th gives 1 and the 16th gives 2.
							dr.rcvdTime = 1;
						}
						else
						{
							dr.rcvdTime = 2;
						}
					}
					else if (_sortCriteria == FPCollectorReporter.MONTHLY)
					{
						// Calendar.MONTH counts from zero, so adding one makes January 1 and
						// December 12.
						dr.rcvdTime = calendar.get (java.util.Calendar.MONTH) + 1;
					}

					// Starts a new bucket when agent, port, year or period changes; bi-weekly also
					// checks the month, because half numbers 1 and 2 repeat every month, so the
					// 3rd of two different months would otherwise merge. The first record always
					// starts a bucket because prev_time is -1 and every period number is at least
					// 1, so new_dr is never null below.
					if (prev_bia != dr.biaIndex || prev_port != dr.port
						|| prev_year != calendar.get (java.util.Calendar.YEAR)
						|| prev_time != dr.rcvdTime
						|| (_sortCriteria == FPCollectorReporter.BI_WEEKLY
							&& prev_month != calendar.get (java.util.Calendar.MONTH)))
					{
						new_dr = new DataRecord ();
						_FilteredList.add (new_dr);

						prev_port = dr.port;
						prev_bia = dr.biaIndex;
						if (_sortCriteria == FPCollectorReporter.WEEKLY)
						{
							// Recomputed the same way as rcvdTime above, so prev_time equals
							// dr.rcvdTime for the bucket's first record.
							prev_time = calendar
								.get (java.util.Calendar.WEEK_OF_YEAR);
						}
						else if (_sortCriteria == FPCollectorReporter.BI_WEEKLY)
						{

							if (calendar.get (java.util.Calendar.DAY_OF_MONTH) <= 15)
							{
								prev_time = 1;
							}
							else
							{
								prev_time = 2;
							}
						}
						else if (_sortCriteria == FPCollectorReporter.MONTHLY)
						{
							prev_time = calendar.get (java.util.Calendar.MONTH) + 1;
						}

						prev_year = calendar.get (java.util.Calendar.YEAR);
						// Saved for every mode but compared only in bi-weekly mode.
						prev_month = calendar.get (java.util.Calendar.MONTH);

						// The bucket takes its key fields and date from its first record; later
						// records in the bucket only add data through updateData.
						new_dr.rcvdTime = dr.rcvdTime;
						new_dr.rcvdDate = dr.rcvdDate;
						new_dr.sortYear = calendar
							.get (java.util.Calendar.YEAR);
						new_dr.port = dr.port;
						new_dr.biaIndex = dr.biaIndex;
					}

					// Runs for every record, including the one that opened the bucket, so each
					// source record goes into exactly one bucket.
					new_dr.updateData (dr);
				}
				break;
			}
		}
	}

	// -----------------------------------------------------------------------
	private PieGraphData getPktSizeCountersData ()
	{
		PieGraphData pkt_size = new PieGraphData ();
		PieData pd2_1 = null;
		PieData pd2_2 = null;
		PieData pd2_3 = null;
		PieData pd2_4 = null;
		PieData pd2_5 = null;
		PieData pd2_6 = null;
		DataRecord dr = new DataRecord ();
		int size = _FilteredList.size ();

		for (int i = 0; i < size; i++)
		{
			dr.updateData ((DataRecord)_FilteredList.get (i));
		}

		
		pkt_size.title = Utils
			.getResourceString ("GUI_CR_PKT_SIZE_COUNTERS");

		pd2_1 = new PieData ();
		pd2_1.token = Utils.getResourceString ("GUI_CR_64_OCTETS");
		pd2_1.value = dr.oct64Count;
		pd2_1.color = java.awt.Color.red;

		pd2_2 = new PieData ();
		pd2_2.token = Utils.getResourceString ("GUI_CR_65_127_OCTETS");
		pd2_2.value = dr.oct64to127Count;
		pd2_2.color = java.awt.Color.yellow;

		pd2_3 = new PieData ();
		pd2_3.token = Utils.getResourceString ("GUI_CR_128_255_OCTETS");
		pd2_3.value = dr.oct128to255Count;
		pd2_3.color = java.awt.Color.blue;

		pd2_4 = new PieData ();
		pd2_4.token = Utils.getResourceString ("GUI_CR_256_511_OCTETS");
		pd2_4.value = dr.oct256to511Count;
		pd2_4.color = java.awt.Color.green;

		pd2_5 = new PieData ();
		pd2_5.token = Utils.getResourceString ("GUI_CR_512_1023_OCTETS");
		pd2_5.value = dr.oct512to1023Count;
		pd2_5.color = java.awt.Color.black;

		pd2_6 = new PieData ();
		pd2_6.token = Utils.getResourceString ("GUI_CR_1024_1522_OCTETS");
		pd2_6.value = dr.oct1024to1522Count;
		pd2_6.color = java.awt.Color.white;

		PieData[] pda = null;
		// When all six counters add up to zero, including the case of an empty _FilteredList, the
		// slice array stays null and the grapher receives no slices.
		if ((dr.oct64Count + dr.oct64to127Count + dr.oct128to255Count
			+ dr.oct256to511Count + dr.oct512to1023Count + dr.oct1024to1522Count) != 0)
		{
			pda = new PieData[6];

			pda[0] = pd2_1;
			pda[1] = pd2_2;
			pda[2] = pd2_3;
			pda[3] = pd2_4;
			pda[4] = pd2_5;
			pda[5] = pd2_6;
		}
		pkt_size.pd = pda;

		return pkt_size;
	}

	// -----------------------------------------------------------------------
	private PieGraphData getTxCountersData ()
	{
		PieGraphData pkt_size = new PieGraphData ();
		PieData pd2_1 = null;
		PieData pd2_2 = null;
		PieData pd2_3 = null;
		DataRecord dr = new DataRecord ();
		int size = _FilteredList.size ();

		for (int i = 0; i < size; i++)
		{
			dr.updateData ((DataRecord)_FilteredList.get (i));
		}

		pkt_size.title = Utils
			.getResourceString ("GUI_CR_GRAPH_TX_COUNTERS");

		pd2_1 = new PieData ();
		pd2_1.token = Utils.getResourceString ("GUI_CR_TX_BROADCAST");
		pd2_1.value = dr.txBroadcastPkts;
		pd2_1.color = java.awt.Color.red;

		pd2_2 = new PieData ();
		pd2_2.token = Utils.getResourceString ("GUI_CR_TX_MULTICAST");
		pd2_2.value = dr.txMulticastPkts;
		pd2_2.color = java.awt.Color.yellow;

		pd2_3 = new PieData ();
		pd2_3.token = Utils.getResourceString ("GUI_CR_TX_UNICAST");
		pd2_3.value = dr.txUnicastPkts;
		pd2_3.color = java.awt.Color.blue;

		PieData[] pda = null;

		// A zero total, for example 0 + 0 + 0, leaves pd null rather than three empty slices.
		if ((dr.txBroadcastPkts + dr.txMulticastPkts + dr.txUnicastPkts)!= 0)
		{
			pda = new PieData[3];
			pda[0] = pd2_1;
			pda[1] = pd2_2;
			pda[2] = pd2_3;
		}
		pkt_size.pd = pda;

		return pkt_size;
	}

	// -----------------------------------------------------------------------
	private PieGraphData getRxCountersData ()
	{
		PieGraphData pkt_size = new PieGraphData ();
		PieData pd2_1 = null;
		PieData pd2_2 = null;
		PieData pd2_3 = null;
		DataRecord dr = new DataRecord ();
		int size = _FilteredList.size ();

		for (int i = 0; i < size; i++)
		{
			dr.updateData ((DataRecord)_FilteredList.get (i));
		}

		pkt_size.title = Utils
			.getResourceString ("GUI_CR_GRAPH_RX_COUNTERS");

		pd2_1 = new PieData ();
		pd2_1.token = Utils.getResourceString ("GUI_CR_RX_BROADCAST");
		pd2_1.value = dr.rxBroadcastPkts;
		pd2_1.color = java.awt.Color.red;

		pd2_2 = new PieData ();
		pd2_2.token = Utils.getResourceString ("GUI_CR_RX_MULTICAST");
		pd2_2.value = dr.rxMulticastPkts;
		pd2_2.color = java.awt.Color.yellow;

		pd2_3 = new PieData ();
		pd2_3.token = Utils.getResourceString ("GUI_CR_RX_UNICAST");
		pd2_3.value = dr.rxUnicastPkts;
		pd2_3.color = java.awt.Color.blue;

		PieData[] pda = null;

		if ((dr.rxBroadcastPkts + dr.rxMulticastPkts + dr.rxUnicastPkts) != 0)
		{
			pda = new PieData[3];
			pda[0] = pd2_1;
			pda[1] = pd2_2;
			pda[2] = pd2_3;
		}
		pkt_size.pd = pda;

		return pkt_size;
	}

	// -----------------------------------------------------------------------
	private PieGraphData getErrorCountersData ()
	{
		PieGraphData pkt_size = new PieGraphData ();
		PieData pd2_1 = null;
		PieData pd2_2 = null;
		PieData pd2_3 = null;
		DataRecord dr = new DataRecord ();
		int size = _FilteredList.size ();

		for (int i = 0; i < size; i++)
		{
			dr.updateData ((DataRecord)_FilteredList.get (i));
		}

		pkt_size.title = Utils
			.getResourceString ("GUI_CR_GRAPH_ERROS_COUNTERS");

		pd2_1 = new PieData ();
		pd2_1.token = Utils.getResourceString ("GUI_CR_RX_ERRORS");
		pd2_1.value = dr.rxJabbers;
		pd2_1.color = java.awt.Color.red;

		pd2_2 = new PieData ();
		pd2_2.token = Utils.getResourceString ("GUI_CR_TX_COLLISIONS");
		pd2_2.value = dr.txCollisions;
		pd2_2.color = java.awt.Color.yellow;

		pd2_3 = new PieData ();
		pd2_3.token = Utils.getResourceString ("GUI_CR_TX_NON_COLLISIONS");
		pd2_3.value = dr.txExcessCollisions;
		pd2_3.color = java.awt.Color.blue;

		PieData[] pda = null;

		
		// A zero total across the three counters leaves pd null.
		if ( (dr.rxJabbers + dr.txCollisions + dr.txExcessCollisions) != 0)
		{
			pda = new PieData[3];
			pda[0] = pd2_1;
			pda[1] = pd2_2;
			pda[2] = pd2_3;
		}
		pkt_size.pd = pda;
		return pkt_size;
	}

	// -----------------------------------------------------------------------
	private LineGraphData getSummaryGraphData ()
	{
		LineGraphData lgd = new LineGraphData ();
		// Each series gets arrays sized to the row count, so an empty list gives zero-length
		// series and no labels.
		LineData[] lda = new LineData[3];

		int size = _FilteredList.size ();
		lgd.xAxis = new String[size];
		DataRecord dr = null;

		for (int j = 0; j < 3; j++)
		{
			lda[j] = new LineData ();

			lda[j].yData = new long[size];
			lda[j].xData = new long[size];
		}

		Calendar calendar = new GregorianCalendar ();
		String Xtitle = "";
		String Ytitle = "";
		
		for (int i = 0; i < size; i++)
		{
			dr = (DataRecord)_FilteredList.get (i);
			lda[0].yData[i] = dr.octRxCount;
			lda[1].yData[i] = dr.octTxCount;
			lda[2].yData[i] = dr.octRxCount + dr.octTxCount;

			calendar.setTime (dr.rcvdDate);
			String xlabel = new String (); // X label from time fields.
			
			// Labels follow the grouping: HOUR shows date and hour, WEEKLY year and week,
			// BI_WEEKLY year, sortMonth and half, MONTHLY year and the zero-based Calendar month.
			switch (_sortCriteria)
			{
				case FPCollectorReporter.HOUR :
				{
					xlabel = String.valueOf(dr.rcvdDate) + "(" 
						+ String.valueOf(dr.rcvdTime) + ")";
					// The x title is overwritten on each row with the same value, so it stays
					// empty when there are no rows or the criterion matches no case.
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_HOUR");
					break;
				}
				case FPCollectorReporter.WEEKLY :
				{
					xlabel = calendar.get (java.util.Calendar.YEAR) + "("
						+ String.valueOf (dr.rcvdTime) + ")";
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_WEEK");
					break;
				}
				case FPCollectorReporter.BI_WEEKLY :
				{
					xlabel = calendar.get (java.util.Calendar.YEAR)
						+ "-"
						+ String.valueOf (dr.sortMonth) + "("
						+ String.valueOf (dr.rcvdTime) + ")";
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_BIWEEK");
					break;
				}
				case FPCollectorReporter.MONTHLY :
				{
					xlabel = calendar.get (java.util.Calendar.YEAR) + "-"
						+ calendar.get (Calendar.MONTH);
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_MONTH");
					break;
				}
			}
			
			lgd.xAxis[i] = xlabel;
		}

		lda[0].title = Utils
			.getResourceString ("GUI_CR_SUMMARY_GRAPH_RX");
		lda[0].color = Color.red;
		lda[1].title = Utils
			.getResourceString ("GUI_CR_SUMMARY_GRAPH_TX");
		lda[1].color = Color.blue;
		lda[2].title = Utils
			.getResourceString ("GUI_CR_GRAPH_SUMMARY_TOTALS");
		lda[2].color = Color.black;

		lgd.ld = lda;
		// The Y title is fixed text, not a resource string.
		lgd.Title = Utils.
			getResourceString("GUI_CR_GRAPH_COUNTERS_TOTAL");
		lgd.XTitle = Xtitle;
		lgd.YTitle = new String ("Totals");
		return lgd;
	}

	// -----------------------------------------------------------------------
	private LineGraphData getDetailLineGraphData ()
	{
		LineGraphData lgd = new LineGraphData ();
		LineData[] lda = new LineData[6];

		int size = _FilteredList.size ();
		lgd.xAxis = new String[size];
		DataRecord dr = null;

		for (int j = 0; j < 6; j++)
		{
			lda[j] = new LineData ();

			lda[j].yData = new long[size];
			lda[j].xData = new long[size];
		}

		Calendar calendar = new GregorianCalendar ();
		String Xtitle = "";
		String Ytitle = "";
		
		for (int i = 0; i < size; i++)
		{
			dr = ((DataRecord)_FilteredList.get (i));
			lda[0].yData[i] = dr.oct64Count;
			lda[1].yData[i] = dr.oct64to127Count;
			lda[2].yData[i] = dr.oct128to255Count;
			lda[3].yData[i] = dr.oct256to511Count;
			lda[4].yData[i] = dr.oct512to1023Count;
			lda[5].yData[i] = dr.oct1024to1522Count;

			calendar.setTime (dr.rcvdDate);

			String xlabel = new String (); // X label from time fields.

			switch (_sortCriteria)
			{
				case FPCollectorReporter.HOUR :
				{
					// Get time HOUR.
					xlabel = String.valueOf(dr.rcvdDate) + "(" 
									+ String.valueOf (dr.rcvdTime) + ")";
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_HOUR");
					break;
				}
				case FPCollectorReporter.WEEKLY :
				{
					// Get time WEEK.
					xlabel = calendar.get (java.util.Calendar.YEAR) + "("
						+ String.valueOf (dr.rcvdTime) + ")";
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_WEEK");
					break;
				}
				case FPCollectorReporter.BI_WEEKLY :
				{
					// Get time BI WEEKLY.
					xlabel = calendar.get (java.util.Calendar.YEAR)
						+ "-" + calendar.get (Calendar.MONTH) + "("
						+ String.valueOf (dr.rcvdTime) + ")";
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_BIWEEK");
					break;
				}
				case FPCollectorReporter.MONTHLY :
				{
					// Get time Month.
					xlabel = calendar.get (java.util.Calendar.YEAR) + "-"
						+ calendar.get (Calendar.MONTH);
					Xtitle = Utils.
						getResourceString("GUI_CR_GRAPH_MONTH");
					break;
				}
			}

			lgd.xAxis[i] = xlabel;
		}

		lda[0].title = Utils
			.getResourceString ("GUI_CR_64_OCTETS");
		lda[0].color = Color.red;
		lda[1].title = Utils
			.getResourceString ("GUI_CR_65_127_OCTETS");
		lda[1].color = Color.green;
		lda[2].title = Utils
			.getResourceString ("GUI_CR_128_255_OCTETS");
		lda[2].color = Color.yellow;
		lda[3].title = Utils
			.getResourceString ("GUI_CR_256_511_OCTETS");
		lda[3].color = Color.white;
		lda[4].title = Utils
			.getResourceString ("GUI_CR_512_1023_OCTETS");
		lda[4].color = Color.gray;
		lda[5].title = Utils
			.getResourceString ("GUI_CR_1024_1522_OCTETS");
		lda[5].color = Color.blue;

		// Colours follow the series order set in the loop above, so reordering series means
		// changing both places.
		lgd.ld = lda;
		lgd.Title = Utils
			.getResourceString ("GUI_CR_GRAPH_COUNTERS_BY_SIZE");
		lgd.XTitle = Xtitle;
		lgd.YTitle = new String ("Packets");
		
		return lgd;
	}

	// -----------------------------------------------------------------------

	public static void main (String[] args)
	{
		// Runs before the constructor, which looks up resource strings and images through Utils.
		Utils.initInstalledPath ("FP2HOME");
		FPCollectorReporter app = new FPCollectorReporter ();
		// This call shows the frame even when database setup failed, in which case the frame was
		// never built.
		app.setVisible (true);
	}

}
