package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Utils;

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
 *                         FPCollectorReporter  Implementation
 *  <br>
 *  <br>This class is used to provide collector database reporting functionality.
 *
 *  @see     CountersTableModel (This class is used to hold dataRecords)
 *  @see     DataRecord
 *  @see     FPGrapher (This class in used to draw different graphs)
 *
 */

public class FPCollectorReporter extends JFrame {

//*********************************************************//
//               Constant Declearations
//*********************************************************//

  final static int HOUR      = 1;  // hourly
  final static int WEEKLY    = 2;  // Weekly
  final static int BI_WEEKLY = 3;
  final static int MONTHLY   = 4;  // Monthly

//*********************************************************//
//               Variables Declearations
//*********************************************************//
  private static Cursor	myBusyCursor = new Cursor(Cursor.WAIT_CURSOR);
  // Table Model
  private CountersTableModel _countersTabModel = null;

  private JTable _countersTable = null;
  JScrollPane scrollpane;


  LinkedList _dataRecords  = null;
  private FPDatabase _fpDatabase  = null;

  private String _startDate = null;
  private String _endDate = null;
  private long _biaIndex = 0;
  private int _portNumber = 0;

  private int _sortCriteria = HOUR;

  private LinkedList _FilteredList = null;

  private FPGrapher _fpGrapher = null;
  private FilterDlg _filterDlg = null;
  TextDump _textDump = null;
  EditAgentListDlg _editCollector = null;

//*********************************************************//
//               Methods Declearations
//*********************************************************//

/*************************************************************
To create a collector database viewer instance
@param   none
@return  none
*************************************************************/
  public FPCollectorReporter() {
    super(Utils.getResourceString("GUI_COLLECTOR_TITLE"));
    setIconImage(Utils.getCachedImage("tn.jpg"));

    try {
      // initComponents reads records through _fpDatabase, so the database must be opened before
      // the UI is built.
      _fpDatabase = new FPDatabase();;
      // open the database
      boolean ret = _fpDatabase.initDatabase();

      if(ret == true) {
        // init components
        setIconImage(Utils.getCachedImage("tn.jpg"));
        initComponents();
        pack();

        Utils.centerWindow(this);

        // Display the UI
        show();
      } else {
        // With a null database, isDatabaseInitialised returns false, and the frame is not shown.
        _fpDatabase = null;
      }

    } catch(SQLException e) {
       JOptionPane.showMessageDialog(this,
                                     Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"),
                                     Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"),
                                     JOptionPane.INFORMATION_MESSAGE,
                                     new ImageIcon(Utils.getImage("tn.jpg")));
      _fpDatabase = null;
    }
  }

/*************************************************************
To return whether database is initialised. Returns true if database is initialised.
@param   None
@return  boolean
*************************************************************/
  public boolean isDatabaseInitialised() {
    return _fpDatabase != null ? true : false ;
  }
/*************************************************************
To initialise the menu and table components
@param   None
@return  none
*************************************************************/
  private void initComponents() {
    // Menu Bar
    JMenuBar menu       = new JMenuBar();
    JMenu fileMenu      = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
    JMenu saveAsItem    = new JMenu(Utils.getResourceString("GUI_CR_MENU_SAVE_FILTERED_AS"));
    JMenuItem txtItem   = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_SAVE_TXT"));
    txtItem.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e)  {
        saveAsToFile(1);  // 1 for TEXT
      }
    });
    saveAsItem.add(txtItem);
    JMenuItem csvItem   = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_SAVE_CSV"));
    csvItem.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e)  {
        saveAsToFile(0);  // 0 for CSV
      }
    });
    saveAsItem.add(csvItem);
    JMenuItem exitItem   = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_EXIT"));
    exitItem.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e)  {
        dispose();
      }
    });
    fileMenu.add(saveAsItem);
    fileMenu.add(exitItem);
    menu.add(fileMenu);

    JMenu viewMenu    = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_VIEW"));
    JMenuItem collectMnu  = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_TN_COLLECT_DATA"));
    collectMnu.addActionListener(new ActionListener()    {
      public void actionPerformed(ActionEvent e)  {
        collectData();
      }
    });
    JMenuItem filterMnu   = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_TN_FILTER"));
    filterMnu.addActionListener(new ActionListener()    {
      public void actionPerformed(ActionEvent e)  {
        startFilterDlg();
      }
    });
    viewMenu.add(filterMnu);
    JMenuItem editAgentMnu   = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_TN_AGENT_LIST"));
    editAgentMnu.addActionListener(new ActionListener()    {
      public void actionPerformed(ActionEvent e)  {
        startEditAgentDlg();
      }
    });
    viewMenu.add(editAgentMnu);

    menu.add(viewMenu);

    JMenu toolsMenu  = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_TOOLS"));
    JMenuItem tnGraphsMnu = new JMenuItem(Utils.getResourceString("GUI_CR_MENU_TN_GRAPHS"));
    tnGraphsMnu.addActionListener(new ActionListener()    {
      public void actionPerformed(ActionEvent e)  {
        startTNGraphs();
      }
    });
    toolsMenu.add(tnGraphsMnu);
    menu.add(toolsMenu);

    setJMenuBar(menu);

    // CountersTableModel
    _countersTabModel = new CountersTableModel();
    // Get the all records(collects the records from DB)
    _dataRecords = _fpDatabase.getRecords();
    // Pass in the dataRecords
    _countersTabModel.setRecordsList(_dataRecords, HOUR);

    // The JTable works on the sorter, which wraps the model, so clicking a header reorders the
    // view while the model's list order is unchanged.
    TableSorter sorter = new TableSorter(_countersTabModel);
    _countersTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(_countersTable);
    setColumnWidths(_countersTable);

    // Set selection mode
    _countersTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // Display all the records through JScrollPane
    Dimension vps = _countersTable.getPreferredScrollableViewportSize();
    // The viewport height is sized for 50 rows, but the scroll pane's preferred size set below is
    // what pack uses.
    vps.height = (_countersTable.getRowHeight() + _countersTable.getRowMargin()) * 50;

    scrollpane = new JScrollPane(_countersTable,
                                 ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollpane.setPreferredSize(new Dimension(800, 300));
    getContentPane().add(scrollpane, "Center");

    // Add window listener
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

    // Auto-resize is off so the preferred widths from setColumnWidths are kept and the table
    // scrolls sideways instead of squeezing the columns.
    _countersTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // Filter the records based on the sort criteria (HOUR/WEEK/MTH)
    filterData();
  }

  private void setColumnWidths(JTable countersTable)
  {
      // Columns are looked up by header text, so each resource string must match a header that
      // CountersTableModel reports, or getColumn throws.
      TableColumn dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_DATE"));
      dtcol.setPreferredWidth(100);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TIME"));
      dtcol.setPreferredWidth(100);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_SERIAL_NO"));
      dtcol.setPreferredWidth(130);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_PORT"));
      dtcol.setPreferredWidth(100);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_OCTETS_RCVD"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED"));
      dtcol.setPreferredWidth(250);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_XMTED"));
      dtcol.setPreferredWidth(250);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP"));
      dtcol.setPreferredWidth(250);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_64_OCTETS"));
      dtcol.setPreferredWidth(100);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_128_255_OCTETS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_256_511_OCTETS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_65_127_OCTETS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_512_1023_OCTETS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_1024_1522_OCTETS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TX_BROADCAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TX_UNICAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TX_MULTICAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_RX_BROADCAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_RX_UNICAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_RX_MULTICAST"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_RX_ERRORS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TX_COLLISIONS"));
      dtcol.setPreferredWidth(150);
      dtcol = countersTable.getColumn(Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS"));
      dtcol.setPreferredWidth(150);
  }

/*************************************************************
To save the data records in the file format(CSV/TEXT)
@param   saveAs  data to be saved in the file (0 for CSV and 1 for TEXT).
@return  none
*************************************************************/
  private void saveAsToFile(int saveAs) {
    // create dump file instance
    if(_textDump == null) {
      _textDump = new TextDump();
    }
      // get the headers from JTable
 JTableHeader th = _countersTable.getTableHeader();
 TableColumnModel tcm = th.getColumnModel();
 // The header text of the first two columns is passed on, so saved files use the same
 // period-specific names as the table.
 String dt = (String)tcm.getColumn(0).getHeaderValue();
 String tm = (String)tcm.getColumn(1).getHeaderValue();

    // 0 is for CSV and 1 for text file format
    if(saveAs == 0) {
      // Both formats write _FilteredList, so the file holds the grouped rows as shown, not the raw
      // records.
      _textDump.saveAsCSV(this, _FilteredList, _sortCriteria, dt, tm);
    } else {
      // save the data in TXT format
      _textDump.saveAsText(this, _FilteredList, _sortCriteria, dt, tm);
    }
  }

/*************************************************************
To start the group of graphs - INTERFACECOUNTERS
@param   none
@return  none
*************************************************************/
  private void startTNGraphs() {
    // Display filtered data as per filter criteria
    if(_filterDlg != null  &&  _filterDlg._biaIndex != -1  &&  _filterDlg._portNumber != -1) {
      if(_fpGrapher == null)
        _fpGrapher = new FPGrapher(Utils.getResourceString("GUI_COLLECTOR_GRAPHS_TITLE"));

      Cursor prev =null;
      // The wait cursor covers the building of all six data sets, which each walk the whole
      // filtered list.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // To create various instances of PieGraphData
      PieGraphData pie1 = getPktSizeCountersData();
      PieGraphData pie2 = getTxCountersData();
      PieGraphData pie3 = getRxCountersData();
      PieGraphData pie4 = getErrorCountersData();

      // To create an instance of LineGraphData and SummaryGraphData
      LineGraphData lgd = getDetailLineGraphData();
      LineGraphData slg = getSummaryGraphData();

      // To display various counter values(6 graphs) on UI
      _fpGrapher.ShowGraph(pie1, pie2, pie3, pie4, slg, lgd);

      _fpGrapher.pack();
      _fpGrapher.setVisible(true);
      this.setCursor(Cursor.getDefaultCursor());
	  }
    else if(_fpGrapher == null ||  _fpGrapher._bIsclosed == true) {
       JOptionPane.showMessageDialog(this,
                                     Utils.getResourceString("GUI_CR_TN_SHOW_GRAPHS_MSG1"),
                                     Utils.getResourceString("GUI_CR_TN_SHOW_GRAPHS_MSG2"),
                                     JOptionPane.INFORMATION_MESSAGE,
                                     new ImageIcon(Utils.getImage("tn.jpg")));
     }
  }

  void textdump() {
         // To create the summary LineGraphData
        LineGraphData ld1 = getSummaryGraphData();

        JFileChooser chooser = new JFileChooser();
        int result = chooser.showSaveDialog(this);

        if(result == JFileChooser.APPROVE_OPTION)   {
          try  {
            // On a write failure the stream is not closed, and the only report is a console
            // message.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                                             chooser.getSelectedFile().getPath()));
            // Every line is indexed by xAxis length, which equals the yData length because both
            // come from the same filtered list size.
            for(int i=0;i < ld1.ld.length;i++) {
              for(int j=0;j < ld1.xAxis.length;j++) {
                String s = "ld["+ i + "].yData[" + j + "] = " + Long.toString(ld1.ld[i].yData[j]) + 
                              ";   ld["+i+"].title = " + ld1.ld[i].title +
                              ";   ld1.xAxis[" + j + "] = " + ld1.xAxis[j] + "\n";
                byte[] bytes = s.getBytes();
                bos.write(bytes,0,bytes.length);
              }
            }
            bos.close();
          } catch(IOException we)   {
            System.out.println("saveAsCSV: File Write Failure");
          }
        }
  }
/*************************************************************
To collect the datarecords from database as per the filter criteria
@param   none
@return  none
*************************************************************/
  private void collectData() {
    // This assumes the filter dialog has already been created; the collect-data item is not added
    // to any menu, and the only shown caller runs after startFilterDlg creates the dialog.
    if(_filterDlg._biaIndex == -1  &&  _filterDlg._portNumber == -1) {
      // If both bia Index and port number is -1 then get the records for the given
      // date range when both dates are complete, otherwise all records
      if(_filterDlg._startDate.length() == 10   && _filterDlg._endDate.length() == 10)
        _dataRecords = _fpDatabase.getRecords(0, 0, _filterDlg._startDate, _filterDlg._endDate,
                                                                        _sortCriteria);
      else
        _dataRecords = _fpDatabase.getRecords();
    }
    else if(_filterDlg._biaIndex != -1  &&  _filterDlg._portNumber == -1) {
      // If the bia Index is not equal to -1 and port number is -1 then display the data for
      // all portnumbers of the particular agent in given timeperiod.
      _dataRecords = _fpDatabase.getRecords(_filterDlg._biaIndex, 0, _filterDlg._startDate,
                                             _filterDlg._endDate, _sortCriteria);
    }
    else if(_filterDlg._biaIndex == -1  &&  _filterDlg._portNumber != -1) {
      // If the bia Index is equal to -1 and port number is not -1 then display the data for
      // the particular portnumber of all agents in given timeperiod.
      _dataRecords = _fpDatabase.getRecords(0, _filterDlg._portNumber, _filterDlg._startDate,
                                            _filterDlg._endDate, _sortCriteria);
    }
    else {
      // Display the data for the particular agent and particular portnumber in given timeperiod.
      _dataRecords = _fpDatabase.getRecords(_filterDlg._biaIndex, _filterDlg._portNumber,
                                         _filterDlg._startDate, _filterDlg._endDate, _sortCriteria);
    }

  }

/*************************************************************
 * To start FilterDlg for data filteration criteria set by the user.
@param   none
@return  none
*************************************************************/
private void startFilterDlg() {
     // The dialog is created once with the date bounds from the database; on later opens only the
     // agent list is refreshed, so those date bounds are not reloaded.
     if(_filterDlg == null)
      _filterDlg = new FilterDlg(this , _fpDatabase.getMinDate(), _fpDatabase.getMaxDate(),
                                 _fpDatabase.getDistinctBiaIndices());
    else
      _filterDlg.updateBiaList(_fpDatabase.getDistinctBiaIndices());

    _filterDlg.setVisible(true);
    // If the dialog was cancelled, the current records, period setting and headers stay as they
    // were.
    if(_filterDlg._ok == false)
      return;

    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // The sort criteria is updated before the records are fetched, so the database query and
    // filterData below use the same period setting.
    // get the sort criteria, like HOUR,WEEK,MTH
    _sortCriteria = _filterDlg.getFilterCriteria();
    collectData();
    // Filter the data
    filterData();
    this.setCursor(Cursor.getDefaultCursor());

    String dateColumnName = Utils.getResourceString("GUI_CR_DATE");
    String timeColumnName = Utils.getResourceString("GUI_CR_TIME");

        // Columns 0 and 1 are renamed to suit the period, because in grouped modes those columns
        // show the year and the week, half or month number instead of the date and time.
        if(_sortCriteria == WEEKLY)
        {
            dateColumnName = Utils.getResourceString("GUI_CR_DATE_YEAR");
            timeColumnName = Utils.getResourceString("GUI_CR_TIME_WEEK");
        }
        else if(_sortCriteria == BI_WEEKLY)
        {
            dateColumnName = Utils.getResourceString("GUI_CR_DATE_HEADER_BIWEEK_");
            timeColumnName = Utils.getResourceString("GUI_CR_TIME_HEADER_BIWEEK");
        }
        else if(_sortCriteria == MONTHLY)
        {
            dateColumnName = Utils.getResourceString("GUI_CR_DATE_YEAR");
            timeColumnName = Utils.getResourceString("GUI_CR_TIME_MONTH");
        }

   JTableHeader th = _countersTable.getTableHeader();
   TableColumnModel tcm = th.getColumnModel();
   TableColumn dateColumn = tcm.getColumn(0);
   TableColumn timeColumn = tcm.getColumn(1); 
   dateColumn.setHeaderValue(dateColumnName);
   timeColumn.setHeaderValue(timeColumnName);
   th.repaint(); 

    // set the filteredList into model
    _countersTabModel.setRecordsList(_FilteredList, _sortCriteria);
    _countersTabModel.fireTableDataChanged();

    // If the graphs already displayed then re-display the graphs with
    // new datarecords
    if(_fpGrapher != null && _fpGrapher._bIsclosed != true)
      startTNGraphs();
  }

/*************************************************************
 * To start EditAgentListDlg for agent list selection.
@param   none
@return  none
*************************************************************/
  private void startEditAgentDlg() {
    EditAgentListDlg.showEditAgentListDlg(_fpDatabase);
  }

/*************************************************************
 * To Filter the data records as per filter criteria
@param   none
@return  none
*************************************************************/
  private void filterData() {
  // Variables declaration
    DataRecord dr = null;
    DataRecord new_dr = null;
    int prev_time = -1;
    long prev_bia = - 1;
    int prev_port = -1;
    int prev_year = -1;
    int prev_month = -1;
    // Get the size of the dataRecords
    int size = _dataRecords.size();

    Calendar calendar = new GregorianCalendar();

    DataRecord tmp_rec = null;
    // Create instance of a linked list.
    _FilteredList = new LinkedList();

    switch(_sortCriteria) {
      case HOUR:      // HOUR
        // In hourly mode the filtered list is the same object as _dataRecords, not a copy.
        _FilteredList = _dataRecords;
        break;
      case WEEKLY:    //week
      case BI_WEEKLY:    //BI_WEEKLY
      case MONTHLY:    //month
        // The grouping assumes _dataRecords arrives ordered by bia index, port and time, because
        // only adjacent records with equal keys are merged; an unordered list yields one output
        // record per key change rather than one per period.
        for(int i=0; i < size; i++) {
          // Get the DataRecord
          dr = (DataRecord)_dataRecords.get(i);
          // Setting the calendar from rcvdDate first means week, half-month, month and year below
          // all come from the same date.
          calendar.setTime(dr.rcvdDate);
          // If the filter criteria is WEEK then, store the week number(get week number
          // from calendar function)in rcvdTime field.
          //
          if(_sortCriteria == WEEKLY)
            dr.rcvdTime = calendar.get(Calendar.WEEK_OF_YEAR);
          else if(_sortCriteria == BI_WEEKLY)
          {
            // Days 1 to 15 fall into half 1 and days 16 onward into half 2, so the 31st of a month
            // is in half 2.
            if(calendar.get(Calendar.DAY_OF_MONTH) <= 15)
            {
              dr.rcvdTime = 1;
            }
            else
            {
              dr.rcvdTime = 2;
            }
          }
          // If the filter criteria is MTH then, store the month number(get month number
          // from calendar function)in rcvdTime field.
          else if(_sortCriteria == MONTHLY)
            dr.rcvdTime = calendar.get(Calendar.MONTH) + 1;
          //
          // If the portid/BiaIndex and time values are changed then create a new dataRecord
          // and store it in FilteredList
          if(prev_bia != dr.biaIndex || prev_port != dr.port || prev_year != calendar.get(Calendar.YEAR) || prev_time != dr.rcvdTime
             || (_sortCriteria == BI_WEEKLY && prev_month != calendar.get(Calendar.MONTH))) {
            new_dr = new DataRecord();
            _FilteredList.add(new_dr);
            prev_port = dr.port;
            prev_bia = dr.biaIndex;
            prev_month = calendar.get(Calendar.MONTH);
            if(_sortCriteria == WEEKLY)
              prev_time = calendar.get(Calendar.WEEK_OF_YEAR);
            else if(_sortCriteria == BI_WEEKLY)
            {
              if(calendar.get(Calendar.DAY_OF_MONTH) <= 15)
              {
                prev_time = 1;
              }
              else
              {
                prev_time = 2;
              }
            }
            else if(_sortCriteria == MONTHLY)
              prev_time = calendar.get(Calendar.MONTH) + 1 ;
              // This line is not governed by the preceding else-if despite its indentation; it
              // runs for every new bucket in all three period modes.
              prev_year = calendar.get(Calendar.YEAR);
            // Update the time,rcvdDate,sortyear,port and biaIndex fields in the new DataRecord
            new_dr.rcvdTime = dr.rcvdTime;
            new_dr.rcvdDate = dr.rcvdDate;
            new_dr.sortYear = calendar.get(Calendar.YEAR);
            new_dr.port = dr.port;
            new_dr.biaIndex = dr.biaIndex;
          }
          // The first record of each bucket is merged too, since new_dr was just created for it;
          // new_dr is never null here because the prev_* values start at -1 and force a new record
          // on the first pass.
          new_dr.updateData(dr);
        }
        break;
      } // Switch ends
  }

/*************************************************************
 * To generate the data for Packet Size Counters-Graph
@param   none
@return  Packet Size Counter-Graph instance
*************************************************************/
  private  PieGraphData getPktSizeCountersData() {
    // Declare an instance of PieGraphData
    PieGraphData pkt_size = new PieGraphData();
    PieData   pd2[] = null,pd2_1 = null,pd2_2 = null,pd2_3 = null,pd2_4 = null,
               pd2_5 = null,pd2_6 = null;
    DataRecord dr = new DataRecord();
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    // Update the fields of DataRecord instance
    for(int i = 0; i < size; i++)
      dr.updateData((DataRecord)_FilteredList.get(i));
    // Initialise PieGraphData(dataPkt_size) instance
    pkt_size.title = Utils.getResourceString("GUI_CR_PKT_SIZE_COUNTERS");
    // The pie is built only when at least one size counter is non-zero; otherwise pd stays null
    // and the graph gets no slices.
    if(dr.oct64Count + dr.oct64to127Count + dr.oct128to255Count +
       dr.oct256to511Count + dr.oct512to1023Count + dr.oct1024to1522Count != 0) {
      // Create the instances of PieData
      pd2_1 = new PieData();
      pd2_1.token = Utils.getResourceString("GUI_CR_64_OCTETS");
      pd2_1.value = dr.oct64Count;
      pd2_1.color = Color.red;
      pd2_2 = new PieData();
      pd2_2.token = Utils.getResourceString("GUI_CR_65_127_OCTETS");
      pd2_2.value = dr.oct64to127Count;
      pd2_2.color = Color.yellow;
      pd2_3 = new PieData();
      pd2_3.token = Utils.getResourceString("GUI_CR_128_255_OCTETS");
      pd2_3.value = dr.oct128to255Count;
      pd2_3.color = Color.blue;
      pd2_4 = new PieData();
      pd2_4.token = Utils.getResourceString("GUI_CR_256_511_OCTETS");
      pd2_4.value = dr.oct256to511Count;
      pd2_4.color = Color.green;
      pd2_5 = new PieData();
      pd2_5.token = Utils.getResourceString("GUI_CR_512_1023_OCTETS");
      pd2_5.value = dr.oct512to1023Count;
      pd2_5.color = Color.black;
      pd2_6 = new PieData();
      pd2_6.token = Utils.getResourceString("GUI_CR_1024_1522_OCTETS");
      pd2_6.value = dr.oct1024to1522Count;
      pd2_6.color = Color.white;

      pd2 = new PieData[6];
      pd2[0] = pd2_1;
      pd2[1] = pd2_2;
      pd2[2] = pd2_3;
      pd2[3] = pd2_4;
      pd2[4] = pd2_5;
      pd2[5] = pd2_6;
    }
    // No pie slices when all the counters are zero
    pkt_size.pd = pd2;
    // return the instance of the PieGraphData
    return pkt_size;
  }

/*************************************************************
 * To generate the data for Broadcast, unicast, multicast packets(Transmit)
@param   none
@return  Transmit Counter-Graph instance
*************************************************************/
  private PieGraphData getTxCountersData() {
    // Declare an instance of PieGraphData
    PieGraphData pkt_size = new PieGraphData();
    PieData []pd = null;
    PieData pd2_1 = null,pd2_2 = null,pd2_3 = null;
    DataRecord dr = new DataRecord();
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    // Update the fields of DataRecord instance
    for(int i = 0; i < size; i++)
      dr.updateData((DataRecord)_FilteredList.get(i));
     // Initialise PieGraphData(dataPkt_size) instance
    pkt_size.title = Utils.getResourceString("GUI_CR_GRAPH_TX_COUNTERS");
    // Create the instances of PieData
    if(dr.txBroadcastPkts + dr.txMulticastPkts + dr.txUnicastPkts != 0) {
      pd2_1 = new PieData();
      pd2_1.token = Utils.getResourceString("GUI_CR_TX_BROADCAST");
      pd2_1.value = dr.txBroadcastPkts;
      pd2_1.color = Color.red;
      pd2_2 = new PieData();
      pd2_2.token = Utils.getResourceString("GUI_CR_TX_MULTICAST");
      pd2_2.value = dr.txMulticastPkts;
      pd2_2.color = Color.yellow;
      pd2_3 = new PieData();
      pd2_3.token = Utils.getResourceString("GUI_CR_TX_UNICAST");
      pd2_3.value = dr.txUnicastPkts;
      pd2_3.color = Color.blue;
      pd = new PieData[3];
      pd[0] = pd2_1;
      pd[1] = pd2_2;
      pd[2] = pd2_3;
    }
    pkt_size.pd = pd;
    // return the instance of the PieGraphData
    return pkt_size;
  }

/*************************************************************
 * To generate the data for Broadcast, unicast, multicast packets(Receive)
@param   none
@return  Recieve Counter-Graph instance
*************************************************************/
  private PieGraphData getRxCountersData() {
    // Declare an instance of PieGraphData
    PieGraphData pkt_size = new PieGraphData();
    PieData []pd = null;
    PieData pd2_1 = null,pd2_2 = null,pd2_3 = null;
    DataRecord dr = new DataRecord();
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    // Update the fields of DataRecord instance
    for(int i = 0; i < size; i++)
      dr.updateData((DataRecord)_FilteredList.get(i));
    // Initialise PieGraphData(dataPkt_size) instance
    pkt_size.title = Utils.getResourceString("GUI_CR_GRAPH_RX_COUNTERS");
    // Create the instances of PieData
    if(dr.rxBroadcastPkts + dr.rxMulticastPkts + dr.rxUnicastPkts != 0) {
      pd2_1 = new PieData();
      pd2_1.token = Utils.getResourceString("GUI_CR_RX_BROADCAST");
      pd2_1.value = dr.rxBroadcastPkts;
      pd2_1.color = Color.red;
      pd2_2 = new PieData();
      pd2_2.token = Utils.getResourceString("GUI_CR_RX_MULTICAST");
      pd2_2.value = dr.rxMulticastPkts;
      pd2_2.color = Color.yellow;
      pd2_3 = new PieData();
      pd2_3.token = Utils.getResourceString("GUI_CR_RX_UNICAST");
      pd2_3.value = dr.rxUnicastPkts;
      pd2_3.color = Color.blue;
      pd = new PieData[3];
      pd[0] = pd2_1;
      pd[1] = pd2_2;
      pd[2] = pd2_3;
    }
    // Associate PieData instances
    pkt_size.pd = pd;
    // return the instance of the PieGraphData
    return pkt_size;
  }

/*************************************************************
 * To generate the data for Error Counters
@param   none
@return  Error Counter-Graph instance
*************************************************************/
  private PieGraphData getErrorCountersData() {
    // To declare an instance of PieGraphData
    PieGraphData pkt_size = new PieGraphData();
    PieData []pd = null;
    PieData pd2_1 = null,pd2_2 = null,pd2_3 = null;
    DataRecord dr = new DataRecord();
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    // Update the fields of DataRecord instance
    for(int i = 0; i < size; i++)
      dr.updateData((DataRecord)_FilteredList.get(i));
    // Initialise PieGraphData(dataPkt_size) instance
    pkt_size.title = Utils.getResourceString("GUI_CR_GRAPH_ERROS_COUNTERS");
    // Create the instances of PieData
    if(dr.rxJabbers + dr.txCollisions + dr.txExcessCollisions != 0) {
      pd2_1 = new PieData();
      pd2_1.token = Utils.getResourceString("GUI_CR_RX_ERRORS");
      pd2_1.value = dr.rxJabbers;
      pd2_1.color = Color.red;
      pd2_2 = new PieData();
      pd2_2.token = Utils.getResourceString("GUI_CR_TX_COLLISIONS");
      pd2_2.value = dr.txCollisions;
      pd2_2.color = Color.yellow;
      pd2_3 = new PieData();
      pd2_3.token = Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS");
      pd2_3.value = dr.txExcessCollisions;
      pd2_3.color = Color.blue;
      pd = new PieData[3];
      pd[0] = pd2_1;
      pd[1] = pd2_2;
      pd[2] = pd2_3;
    }
    pkt_size.pd = pd;
    // return the instance of the PieGraphData
    return pkt_size;
  }

/*************************************************************
 * To generate the data for Summary Graphs(octets-based)
@param   none
@return  Summary Counter-Graph instance
*************************************************************/
  private LineGraphData getSummaryGraphData() {
    // Declare an instance of LineGraphData
    LineGraphData lgd = new LineGraphData();
    LineData ld[] = new LineData[3];
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    lgd.xAxis = new String[size];
    DataRecord dr = null;
    for(int j = 0; j < 3; j++) {
      ld[j] = new LineData();
      ld[j].yData = new long[size];
      ld[j].xData = new long[size];
    }
    Calendar calendar = new GregorianCalendar();
    String xTitle = "";
    String yTitle = "";
    // Each x label is built again for every point, so xTitle ends up set by the last record; with
    // an empty list it stays empty.
    for(int i = 0; i < size; i++) {
      dr = (DataRecord)_FilteredList.get(i);
      //Update the field values of the LineData instance
      ld[0].yData[i] = dr.octRxCount ;
      ld[1].yData[i] = dr.octTxCount ;
      // The third line is the sum of received and sent octets for the same point; for example 1200
      // received and 800 sent gives 2000.
      ld[2].yData[i] = dr.octRxCount + dr.octTxCount;
      calendar.setTime(dr.rcvdDate);
      String xlabel = new String();
      switch(_sortCriteria) {
        case HOUR:      // HOUR
          xlabel = String.valueOf(dr.rcvdDate) + "(" + String.valueOf(dr.rcvdTime) + ")";
          xTitle = Utils.getResourceString("GUI_CR_GRAPH_HOUR");
          break;
        case WEEKLY:    //week
                xlabel = calendar.get(Calendar.YEAR) + "(" + String.valueOf(dr.rcvdTime) + ")";
                xTitle = Utils.getResourceString("GUI_CR_GRAPH_WEEK");
                break;
        case BI_WEEKLY:    //BI_WEEKLY
          // The bi-weekly label reads sortMonth from the aggregated record, and filterData never
          // sets that field.
          xlabel = calendar.get(Calendar.YEAR) + "-" + String.valueOf(dr.sortMonth) + "(" + String.valueOf(dr.rcvdTime) + ")";
          xTitle = Utils.getResourceString("GUI_CR_GRAPH_BIWEEK");
          break;
        case MONTHLY:    //month
                // Calendar.MONTH is zero-based here, so a January bucket is labelled like
                // "2024-0", one less than the month number stored in rcvdTime.
                xlabel = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH));
                xTitle = Utils.getResourceString("GUI_CR_GRAPH_MONTH");
                break;
            }
      lgd.xAxis[i] = xlabel;
          }
    ld[0].title = Utils.getResourceString("GUI_CR_SUMMARY_GRAPH_RX");
    ld[0].color = Color.red;
    ld[1].title = Utils.getResourceString("GUI_CR_SUMMARY_GRAPH_TX");
    ld[1].color = Color.blue;
    ld[2].title = Utils.getResourceString("GUI_CR_GRAPH_SUMMARY_TOTALS");
    ld[2].color = Color.black;
    lgd.ld = ld;
    lgd.Title = Utils.getResourceString("GUI_CR_GRAPH_COUNTERS_TOTAL");
    lgd.XTitle = xTitle;
    lgd.YTitle = new String("Totals");
    // return the instance of the LineGraphData
    return lgd;
 }

/*************************************************************
 * To generate the data for DetailGraphDetails(packetbased)
@param   none
@return  LineGraphData instance
*************************************************************/
  private LineGraphData getDetailLineGraphData() {
    // Declare an instance of LineGraphData
    LineGraphData lgd = new LineGraphData();
    LineData ld[] = new LineData[6];
    // Get the size of the FilteredList
    int size = _FilteredList.size();
    lgd.xAxis = new String[size];
    DataRecord dr = null;
    for(int j = 0; j < 6; j++) {
      ld[j] = new LineData();
      ld[j].yData =  new long[size];
      ld[j].xData = new long[size];
    }
    Calendar calendar = new GregorianCalendar();
    String xTitle = "";
    String yTitle = "";
    for(int i = 0; i < size; i++) {
       dr = (DataRecord)_FilteredList.get(i);
       //Update the field values of the LineData instance
       ld[0].yData[i] = dr.oct64Count ;                     // 64 octets
       ld[1].yData[i] = dr.oct64to127Count ;                //65-127 octets;
       ld[2].yData[i] = dr.oct128to255Count;                //128-255 octets;
       ld[3].yData[i] = dr.oct256to511Count;                //256-511 octets;
       ld[4].yData[i] = dr.oct512to1023Count;               //512-1023 octets;
       ld[5].yData[i] = dr.oct1024to1522Count;              //1024-1522 octets;

       calendar.setTime(dr.rcvdDate);
       String xlabel = new String();
       switch(_sortCriteria) {
         case HOUR:      // HOUR
            xlabel = String.valueOf(dr.rcvdDate) + "(" + String.valueOf(dr.rcvdTime) + ")";
            xTitle = Utils.getResourceString("GUI_CR_GRAPH_HOUR");
            break;
         case WEEKLY:    //week
           xlabel = calendar.get(Calendar.YEAR) + "(" + String.valueOf(dr.rcvdTime) + ")";
           xTitle = Utils.getResourceString("GUI_CR_GRAPH_WEEK");
           break;
         case BI_WEEKLY:    //BI_WEEKLY
           // This detail graph takes the month from the calendar (zero-based), while the summary
           // graph takes it from sortMonth, so the two labels can differ for the same bucket.
           xlabel = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "(" + String.valueOf(dr.rcvdTime) + ")";
           xTitle = Utils.getResourceString("GUI_CR_GRAPH_BIWEEK");
           break;
         case MONTHLY:    //month

           xlabel = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
           xTitle = Utils.getResourceString("GUI_CR_GRAPH_MONTH");
           break;
        }
        lgd.xAxis[i] = xlabel;
    }
    ld[0].title = Utils.getResourceString("GUI_CR_64_OCTETS");
    ld[0].color = Color.red;
    ld[1].title = Utils.getResourceString("GUI_CR_65_127_OCTETS");
    ld[1].color = Color.green;
    ld[2].title = Utils.getResourceString("GUI_CR_128_255_OCTETS");
    ld[2].color = Color.yellow;
    ld[3].title = Utils.getResourceString("GUI_CR_256_511_OCTETS");
    ld[3].color = Color.white;
    ld[4].title = Utils.getResourceString("GUI_CR_512_1023_OCTETS");
    ld[4].color = Color.gray;
    ld[5].title = Utils.getResourceString("GUI_CR_1024_1522_OCTETS");
    ld[5].color = Color.blue;

    lgd.ld = ld;
    lgd.Title = Utils.getResourceString("GUI_CR_GRAPH_COUNTERS_BY_SIZE");
    lgd.XTitle = xTitle;
    lgd.YTitle = new String("Packets");
    // return the instance of the LineGraphData
    return lgd;
  }
/*************************************************************
 * To start the FP Collector reporter
@param   Instance of command line arguments
@return  None
*************************************************************/
  public static void main(String args[]) {
    // Initialize the installed path
    Utils.initInstalledPath("FP2HOME");
    FPCollectorReporter app = new FPCollectorReporter();
    // The constructor already shows the frame when the database opens, so this call only matters
    // if show was skipped, in which case it displays an empty frame.
    app.setVisible(true);
  }
}
