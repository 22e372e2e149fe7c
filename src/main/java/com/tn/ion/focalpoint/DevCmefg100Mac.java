/*
 * Builds a Swing panel that shows and edits a device's MAC address table (address, port, static or
 * dynamic type, VLAN id), which is read and written as MIB objects through MibData. The
 * constructor registers the objects and starts a fetch, and each dataFetchCompleted call runs
 * _updateDetails. That method lights one of five cache-state indicators, reads the entries into
 * four parallel lists in fillListData, and copies them into the shared Vdata array behind the
 * JTable in populateListBoxes. The cache-command combo box and the insert and delete buttons write
 * command values back, blank the table with a wait message and set do_load_cache, so the next
 * completed fetch skips the redraw. showDetails must build the widgets before any fetch completes,
 * because _updateDetails uses them directly.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Keeps all view state in plain fields shared by the fetch callback, the Swing listeners and the
 * timer task. The flags below decide whether a completed fetch redraws the table or keeps the wait
 * message.
 */
public class DevCmefg100Mac implements MibDataUser
{
	protected MibData _mibData;
    protected JFrame _dlg = null;
    /**
     * Fixed row count of Vdata and of every clear loop; entries are written to rows 0 to
     * LadCount-1.
     */
    public int MaxTableLen = 4096;
	private int _devType;
	/**
	 * Set to 1 when a cache command is sent; the next _updateDetails then skips the state and list
	 * refresh, resets it to 0 and skips populateListBoxes.
	 */
	private int do_load_cache;
	private String _biaIndex;
	private int _slotIndex;
	/**
	 * Combo index of the last cache command (0 load, 1 do nothing, 2 release). 99 means no command
	 * is pending and is restored after each real redraw.
	 */
	public int LastSelect;
	/**
	 * Cache-state value captured when the user picks a command. _updateDetails compares it to
	 * detect reloading a cache that was already ready.
	 */
	public String LastState;
	/**
	 * True until the first completed fetch has copied the device's edit values into the edit
	 * fields.
	 */
	private boolean first_time;
	/**
	 * False right after _updateDetails sets the combo itself, so the listener treats the next
	 * action event as programmatic and only flips it back to true.
	 */
	private boolean cacButton;
	/**
	 * Set by insert and delete so the combo listener delays the load command through MyTimerTask
	 * instead of writing it at once.
	 */
	private boolean editButton;
	/**
	 * When true, fillListData reads no entries and populateListBoxes leaves Vdata as it is, so the
	 * wait message or blank rows stay on screen.
	 */
	private boolean skip_draw;
	private String _instance;
	private DeviceInfoPanel _devInfoPanel;
	MibData _affDevMibData  = null;
	/**
	 * Backing array of the JTable. JTable(Object[][], Object[]) reads it directly, so code writes
	 * cells here and then calls repaint rather than firing model events.
	 */
	private Object[][] Vdata;
	JList _LadsList;
	/**
	 * Parallel lists: index i of _LadsData, _LadsPort, _LadsStatic and _LadsVid describe the same
	 * entry and table row i.
	 */
	LinkedList _LadsData;
	LinkedList _LadsPort;
	LinkedList _LadsStatic;
	LinkedList _LadsVid;
	JTable table;
	JScrollPane jsp;
	String _devSummarary = "";
    private JButton _AddEthMac;
    private JButton _DelEthMac;
	JComboBox cacheCmd;
	JComboBox EditPort;
	String dtName = Utils.getResourceString("GUI_CMEFG100_LABEL_MACADD");
	String portName = "Port";
	String staticName = "Static";
	String vidName = Utils.getResourceString("GUI_CMEFG100_LABEL_VID");
    private LabeledStateBox _CacheReady;
    private LabeledStateBox _CacheEmpty;
    private LabeledStateBox _CacheXfer;
    private LabeledStateBox _CacheBusy;
    private LabeledStateBox _CacheStale;
    
    private JTextField _EthMacAddr;
    private JTextField _VlanIdEdit;
    private JTextField _LadSizeVal;
    private JPanel CacCmdPanel;
    
	/**
	 * All four lists and EditPort are created here, before showDetails, because the selection
	 * listener and _updateDetails use them.
	 */
	public DevCmefg100Mac(AgentSession s, String biaIndex, int slotIndex)
	{
		this._biaIndex = biaIndex;
		this._slotIndex = slotIndex;
		
		_LadsData = new LinkedList();
		_LadsPort = new LinkedList();
		_LadsStatic = new LinkedList();
		_LadsVid = new LinkedList();
		EditPort = new JComboBox();
		Vdata = new Object[MaxTableLen][4];
		do_load_cache = 0;
		this.editButton = false;
		LastSelect = 99;
		LastState = "";
		skip_draw = false;

		 _mibData = new MibData(s);
		 first_time = true;
		 // Instance suffix for the single-valued command and state objects; for biaIndex "3" and
		 // slotIndex 2 it is "1.3.2".
		 _instance = "1" + "." + biaIndex + "." + slotIndex;

	     String _instance2 = "?" + "." + biaIndex + "." + slotIndex;
	     // Registers the table with the "?" pattern; per-entry reads later use "i.bia.slot"
	     // suffixes built in fillListData.
	     _mibData.addTable("cmefg100Entry5", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1",_instance2);
	     // Eleven objects are registered, and every getValue and setValue call in this class names
	     // one of them.
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadCacheCmd", 55, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadCacheState", 56, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadEditCmd", 57, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadEditMac", 58, 4);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadEditPort", 59, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadEditVid", 60, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadEntries", 61, 2);
	     _mibData.addTableObject("cmefg100Entry5", "cmbei493JedStlVqo", 62, 4);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadPortTbl", 63, 4);
	     _mibData.addTableObject("cmefg100Entry5", "cmefg100LadStaticTbl", 64, 4);
	     _mibData.addTableObject("cmefg100Entry5", "cmssu083GnvXcoIcg", 65, 4);
	     // The user is set before fetchData so that the completion callback reaches this object.
	     _mibData.setMibDataUser(this);
	     _mibData.fetchData();
	}

	public synchronized void dataFetchCompleted(MibData md, boolean b)
	{
		 _updateDetails();
	}

	   public void dataFetchError(MibData md, int errorCode)
	   {
	   }

	   /**
	    * Only the do_load_cache == 0 branch refreshes indicators and lists. The combo selection is
	    * always refreshed, and the edit fields only on the first call.
	    */
	   private void _updateDetails()
	   {
		   int i;
		   
		   if (do_load_cache == 0)
		   {  // normal fetch
			   // All indicators go to state 2 (gray) first, so exactly one is lit when cacstat is
			   // 1 to 5 and none for any other value.
			   _CacheReady.setState("2");
		       _CacheEmpty.setState("2");
		       _CacheXfer.setState("2");
		       _CacheBusy.setState("2");
		       _CacheStale.setState("2");
		       // Codes: 1 ready, 2 empty, 3 transfer, 4 busy, 5 stale. The combo is disabled only
		       // while the state is 3.
		       String cacstat = _mibData.getValue("cmefg100LadCacheState", _instance);
		       if (cacstat.equals("1"))
		       {
			       _CacheReady.setState("1");
			       cacheCmd.setEnabled(true);
		       }
		       else if (cacstat.equals("2"))
		       {
			       _CacheEmpty.setState("1");
			       cacheCmd.setEnabled(true);
			       table.clearSelection();
		       }
		       else if (cacstat.equals("3"))
		       {
			       _CacheXfer.setState("1");
			       cacheCmd.setEnabled(false);
		       }
		       else if (cacstat.equals("4"))
		       {
			       _CacheBusy.setState("1");
			       cacheCmd.setEnabled(true);
		       }
		       else if (cacstat.equals("5"))
		       {
			       _CacheStale.setState("1");
			       cacheCmd.setEnabled(true);
		       }
		       skip_draw = false;
		       // Busy blanks every row at once, so no stale entries remain visible while the
		       // device works.
		       if (cacstat.equals("4"))  // if busy, clear the cache and skip draw
		       {
		    	   skip_draw = true;
		    	   LastState = "";
		           for( i = 0; i < MaxTableLen; i++ )
		           {
		              Vdata[i][0] = "";
		              Vdata[i][1] = "";
		              Vdata[i][2] = "";
		              Vdata[i][3] = "";
		           }
		       }
		       if (cacstat.equals("3"))  // if xfer, then skip draw
		       {
		    	   skip_draw = true;
		    	   LastState = "";
		       }
		       // special case for loading cache  
		       if (cacstat.equals("5") && LastSelect == 0)
		       {
		    	   skip_draw = true;
		    	   LastState = "";
		       }
		       // special case for clearing cache 
		       if (cacstat.equals("1") && LastSelect == 2)
		       {
		    	   skip_draw = true;
		    	   LastState = "";
		       }
		       // special case for reloading a cache that was already ready
		       if (cacstat.equals("1") && LastSelect == 0 && LastState.equals("1"))
		       {
		    	   skip_draw = true;
		    	   LastState = "";
		       }
		       // get ladtable info
		       fillListData();
		   }
		   // show cache sel value
		   String cacsel = _mibData.getValue("cmefg100LadCacheCmd", _instance);
		   // The setSelectedItem calls below fire the combo's action listener; clearing the flag
		   // makes that listener ignore them as user input.
		   cacButton = false;
		   if (cacsel.equals("1"))
			   cacheCmd.setSelectedItem("Load Cache");
		   else if (cacsel.equals("2"))
			   cacheCmd.setSelectedItem("Do Nothing");
		   else if (cacsel.equals("3"))
			   cacheCmd.setSelectedItem("Release Cache");
		   //
		   // refresh the edit fields - if it is the 1st time retrieving info
		   //
		   if (first_time == true)
		   {
		    String rs;
 		    rs = _mibData.getValue("cmefg100LadEditMac", _instance);
 		    _EthMacAddr.setText(rs);
 		    rs = _mibData.getValue("cmefg100LadEditVid", _instance);
 		    _VlanIdEdit.setText(rs);
 		    rs = _mibData.getValue("cmefg100LadEditPort", _instance);
 		    if (rs.equals("1"))
 		    	EditPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"));
 		    else if (rs.equals("2"))
 		    	EditPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"));
 		    else if (rs.equals("3"))
 		    	EditPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
		    first_time = false;
		   }
		   // A fetch that completes while a command is pending leaves the table untouched, keeping
		   // the wait message shown by the listener.
		   if( do_load_cache == 1 )
		   {
			   do_load_cache = 0;
		   }
		   else
			   populateListBoxes();
	
	   }
	   /**
	    * Rebuilds the four lists from per-entry objects, indexed 1 to LadCount.
	    */
	   private void fillListData()
	   {
		   _LadsData.clear();
		   _LadsPort.clear();
		   _LadsStatic.clear();
		   _LadsVid.clear();
		   String LadValue;
		   String LadMsg;
		   int LadCount = 0;
		   String lcnt = _mibData.getValue("cmefg100LadEntries",_instance);
		   try{
		   // If the count is not a number, LadCount stays 0 and no entries are read, while the raw
		   // text is still shown in the size field.
		   LadCount = Integer.parseInt(lcnt);
		   }
		   catch(NumberFormatException t)
		   {
		   }
		   _LadSizeVal.setText(lcnt);
		   String instance2 ="";
		   if (skip_draw == false)
		   for( int i = 1; i <= LadCount; i++ )
		   {
			  // Example: entry 3 with biaIndex "2" and slotIndex 4 reads suffix "3.2.4" and
			  // becomes list index 2, the third table row.
			  instance2 = i + "." + this._biaIndex + "." + this._slotIndex;
		      LadValue = _mibData.getValue("cmbei493JedStlVqo", instance2);
		      LadValue = Utils.macString(LadValue,":");
		      _LadsData.add(LadValue);
		      LadValue = _mibData.getValue("cmefg100LadPortTbl", instance2);
		      // Port codes 1 to 3 become localized labels, the same strings EditPort holds, so the
		      // selection listener can select them; any other code shows "N/A".
		      if (LadValue.equals("1"))
		    	  LadMsg = Utils.getResourceString("GUI_CMEFG100_LABEL_TP");
		      else if (LadValue.equals("2"))
		    	  LadMsg = Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER");
		      else if (LadValue.equals("3"))
		    	  LadMsg = Utils.getResourceString("GUI_CMEFG100_LABEL_DROP");
		      else LadMsg = "N/A";
		      _LadsPort.add(LadMsg);
		      LadValue = _mibData.getValue("cmefg100LadStaticTbl", instance2);
		      if (LadValue.equals("1"))
		    	  LadMsg = staticName;
		      else if (LadValue.equals("2"))
		    	  LadMsg = "Dynamic";
		      else LadMsg = "N/A";
		      _LadsStatic.add(LadMsg);
		      LadValue = _mibData.getValue("cmssu083GnvXcoIcg", instance2);
		      _LadsVid.add(LadValue);
		   }
	   }

	   /**
	    * Copies the lists into Vdata only when skip_draw is false. It repaints in both cases,
	    * since Vdata may have been changed elsewhere.
	    */
	   protected void populateListBoxes()
	   {
		   if (skip_draw==false)
		   {
	           // Every row is blanked first, so that entries removed since the last fetch do not
	           // linger below the new ones.
	           for( int i = 0; i < MaxTableLen; i++ )
	           {
	              Vdata[i][0] = "";
	              Vdata[i][1] = "";
	              Vdata[i][2] = "";
	              Vdata[i][3] = "";
	           }
	           for( int i = 0; i < _LadsData.size(); i++ )
		       {
		          Vdata[i][0] = (String)_LadsData.get(i);
		          Vdata[i][1] = (String)_LadsPort.get(i);
		          Vdata[i][2] = (String)_LadsStatic.get(i);
		          Vdata[i][3] = (String)_LadsVid.get(i);
		       }
	           // A completed redraw ends any pending cache command, so the special cases in
	           // _updateDetails stop matching.
	           LastSelect = 99;
			   skip_draw = false;
	
	        }
		   table.repaint();
		   jsp.repaint();
	   }

	   /**
	    * Creates every widget that _updateDetails and the listeners use, returning the table on
	    * the left and the controls on the right.
	    */
	   public synchronized JPanel showDetails()
	   {
		   JPanel MacBox = new JPanel(new GridLayout2(1, 2, 0, 0));  //  1 row
		   JPanel MB1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_LMADC"));
	
		   final String[] colHeads = {dtName, portName, "Type", vidName};
		   // The table is built over Vdata itself, not a copy, which is why later writes to Vdata
		   // show after repaint.
		   final Object[][] data = Vdata;
		   // placeholder text shown until the first fetch completes
		   Vdata[5][0] = "Wait...";
		   Vdata[7][0] = "Retrieving Info...";
		   Vdata[9][0] = "This may take up";
		   Vdata[10][0] = "     to 120 seconds...";
		   
		   // Cells are read-only; entries change only through the edit fields and buttons.
		   table = new JTable( data, colHeads ){ public boolean isCellEditable(int row, int column) { return false; } };
		   JTableHeader tableHeader = table.getTableHeader();
		   tableHeader.setReorderingAllowed(false);
		   table.setFont(new java.awt.Font("Courier New", 0, 12));
		   table.setDragEnabled(false);
		   table.setForeground(Color.blue);
		   table.setRowSelectionAllowed(true);
		   // 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow identifies the one chosen
		   // entry.
		   table.setSelectionMode(0);
		   table.setColumnSelectionAllowed(false);
		   table.clearSelection();
		   ListSelectionModel selectionModel = table.getSelectionModel();
		   selectionModel.addListSelectionListener( new ListSelectionListener()
	        {
	            // Copies the selected entry into the edit fields so the user can change or delete
	            // it. The lists are empty while skip_draw holds, so selections are then ignored.
	            public void valueChanged(ListSelectionEvent e)
	            {
	                if( _LadsData.size() > 0 )
	                {
	                	int x = table.getSelectedRow();
	                	// only rows that hold a table entry fill the edit fields
	                	if(x >= 0 && x < _LadsData.size())
	                	{
	                		String rs;
	                		rs = (String)_LadsData.get(x);
	                		_EthMacAddr.setText(rs);
	                		rs = (String)_LadsVid.get(x);
	                		_VlanIdEdit.setText(rs);
	                		rs = (String)_LadsPort.get(x);
	                		EditPort.setSelectedItem(rs);
	                	}
	                }
	            }
	        });
		   TableColumnModel colModel = table.getColumnModel();
		   colModel.getColumn(0).setPreferredWidth(150);
		   colModel.getColumn(3).setPreferredWidth(50);
	       
	       int v = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
	       int h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	       jsp = new JScrollPane(table, v, h);
		   MB1.add(jsp, BorderLayout.CENTER);
		   JPanel ladCountPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		   ladCountPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACSIZ")));
		   // Shows the raw entry count written by fillListData.
		   _LadSizeVal = Utils.createNonEditJTextField(5);
		   _LadSizeVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACSIZ"));
		   ladCountPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   _LadSizeVal.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   ladCountPanel.add(_LadSizeVal);
		   //
		   // Panel for Cache Command Dropdown
		   //
	       CacCmdPanel = new JPanel();
	       CacCmdPanel.setLayout(new BoxLayout(CacCmdPanel, BoxLayout.X_AXIS));
	       CacCmdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACCMD")));
	       cacheCmd = new JComboBox();
	       cacheCmd.setBackground(Color.white);
	       cacheCmd.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACCMD"));
	       // Item order matters: index 0, 1, 2 is sent as command value 1, 2, 3, and LastSelect 0
	       // and 2 are tested as load and release.
	       cacheCmd.addItem("Load Cache");
	       cacheCmd.addItem("Do Nothing");
	       cacheCmd.addItem("Release Cache");
	       cacheCmd.setSelectedItem("Do Nothing");
	       CacCmdPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
	       cacheCmd.setAlignmentX(JComponent.LEFT_ALIGNMENT);
	       CacCmdPanel.add(cacheCmd);
	       cacheCmd.addActionListener( new ActionListener() 
	        {
	           public void actionPerformed( ActionEvent e )
	           {
	               int i;
	               // The first event after _updateDetails set the selection is programmatic and
	               // only re-arms the flag; later events are handled as user commands.
	               if (cacButton == false)
	            	   cacButton = true;
	               else
	               {  // user clicked on combo box
	            	   table.clearSelection();
		               // Records the command and the current cache state for the skip-draw special
		               // cases in _updateDetails.
		               LastSelect = cacheCmd.getSelectedIndex();
		               LastState = _mibData.getValue("cmefg100LadCacheState", _instance);
		               _CacheReady.setState("2");
		               _CacheEmpty.setState("2");
		               // The transfer indicator is lit at once, before the device reports any
		               // state, to show that a command is in progress.
		               _CacheXfer.setState("1");
		               _CacheBusy.setState("2");
		               _CacheStale.setState("2");
			           for( i = 0; i < MaxTableLen; i++ )
			           {
			              Vdata[i][0] = "";
			              Vdata[i][1] = "";
			              Vdata[i][2] = "";
			              Vdata[i][3] = "";
			           }
			           Vdata[5][0] = "Wait...";
			           if (LastSelect == 0)
			        	   Vdata[7][0] = "Cache is Loading..";
			           if (LastSelect == 2)
			        	   Vdata[7][0] = "Cache is clearing..";
			           table.repaint();
			           jsp.repaint();
		               // Makes the next completed fetch keep this wait display; the combo stays
		               // disabled until _updateDetails re-enables it.
		               do_load_cache = 1;
		               cacheCmd.setEnabled(false);
		               // Insert or delete set editButton and then select "Load Cache", so
		               // LastSelect is 0. The load value "1" is written 8000 ms later by
		               // MyTimerTask rather than immediately.
		               if (editButton == true)
		               {
			               MyTimerTask myTask = new MyTimerTask();
			               Timer myTimer = new Timer();
			               myTimer.schedule(myTask,8000);
		            	   editButton = false;
		               }
		               else
		               _mibData.setValue("cmefg100LadCacheCmd", _instance,Integer.toString(LastSelect+1));
	               }
	           }
	        });
		   JPanel CacheSBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_CACHE_ST"));
		   CacheSBox.setLayout(new GridLayout2(1, 5, 0, 0));  // grid layout having 1 row and 5 columns
		   CacheSBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   CacheSBox.setAlignmentY(JComponent.LEFT_ALIGNMENT);
		   // Each indicator uses state 1 for lit (green, yellow or orange) and state 2 for gray;
		   // _updateDetails switches them by these numbers.
		   _CacheReady = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_READY"));
		   _CacheReady.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_READY_STATUS"));
		   _CacheReady.setStateColor(1,java.awt.Color.green);
		   _CacheReady.setStateColor(2,java.awt.Color.gray);
		   _CacheEmpty = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY"));
		   _CacheEmpty.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY_STATUS"));
		   _CacheEmpty.setStateColor(1,java.awt.Color.green);
		   _CacheEmpty.setStateColor(2,java.awt.Color.gray);
		   _CacheXfer = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_XFER"));
		   _CacheXfer.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_XFER_STATUS"));
		   _CacheXfer.setStateColor(1,java.awt.Color.yellow);
		   _CacheXfer.setStateColor(2,java.awt.Color.gray);
		   _CacheBusy = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY"));
		   _CacheBusy.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY_STATUS"));
		   _CacheBusy.setStateColor(1,java.awt.Color.yellow);
		   _CacheBusy.setStateColor(2,java.awt.Color.gray);
		   _CacheStale = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_STALE"));
		   _CacheStale.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_STALE_STATUS"));
		   _CacheStale.setStateColor(1,java.awt.Color.orange);
		   _CacheStale.setStateColor(2,java.awt.Color.gray);
		   CacheSBox.add( _CacheReady );
		   CacheSBox.add( _CacheEmpty );
		   CacheSBox.add( _CacheXfer );
		   CacheSBox.add( _CacheBusy );
		   CacheSBox.add( _CacheStale );
		   //
		   // Panel containing the entries to
		   // be modified in the MAC/VLAN table
		   //
		   JPanel TableInsBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_MACTBL"));
		   GridBagLayout gridbag = new GridBagLayout();
		   TableInsBox.setLayout(gridbag);
		   GridBagConstraints constraint = new GridBagConstraints();
		   constraint.fill = GridBagConstraints.NONE;
		   constraint.anchor = GridBagConstraints.NORTHWEST;
		   //
		   // Panel containing the Ethernet MAC Address edit box
		   //
		   JPanel ethMacAPanel = new JPanel();
		   ethMacAPanel.setLayout(new BoxLayout(ethMacAPanel, BoxLayout.Y_AXIS));
		   ethMacAPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_MACADD")));
		   _EthMacAddr = Utils.createEditableJTextField(15);
		   _EthMacAddr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MACADD"));
		   ethMacAPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   _EthMacAddr.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   ethMacAPanel.add(_EthMacAddr);
		   //
		   // Panel containing the VLAN Edit Box
		   //
		   JPanel vlanEdPanel = new JPanel();
		   vlanEdPanel.setLayout(new BoxLayout(vlanEdPanel, BoxLayout.Y_AXIS));
		   vlanEdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_VID")));
		   _VlanIdEdit = Utils.createEditableJTextField(7);
		   _VlanIdEdit.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VID"));
		   vlanEdPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   _VlanIdEdit.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   vlanEdPanel.add(_VlanIdEdit);
		   //
		   // Panel containing the Port edit combo-box
		   //
		   JPanel EPortPanel = new JPanel();
		   EPortPanel.setLayout(new BoxLayout(EPortPanel, BoxLayout.Y_AXIS));
		   EPortPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_PORT")));
		   EditPort.setBackground(Color.white);
		   EditPort.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PORT"));
		   EditPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"));
		   EditPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"));
		   EditPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
		   EditPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
		   EPortPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   EditPort.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		   EPortPanel.add(EditPort);
		   //
		   // Buttons to add and delete a table entry
		   //
		   _AddEthMac = new JButton("Insert/Overwrite");
		   _AddEthMac.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADDLED"));
		   _AddEthMac.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e)
	        {
	            String rs;
	     		rs = _EthMacAddr.getText();
	     		_mibData.setValue("cmefg100LadEditMac", _instance, rs);
	     		rs = _VlanIdEdit.getText();
	     		_mibData.setValue("cmefg100LadEditVid", _instance, rs);
	     		// Port labels map back to the codes fillListData decodes: the TP label writes 1,
	     		// the fiber label 2, and any selection matching neither writes 3.
	     		rs = (String)EditPort.getSelectedItem();
	     		if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_TP"))
					_mibData.setValue("cmefg100LadEditPort", _instance,"1");
	     		else if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"))
					_mibData.setValue("cmefg100LadEditPort", _instance,"2");
	     		else
					_mibData.setValue("cmefg100LadEditPort", _instance,"3");
				// The edit command is written after the MAC, VLAN and port values it applies to.
				_mibData.setValue("cmefg100LadEditCmd", _instance,"1");
		        _CacheReady.setState("2");
			    _CacheEmpty.setState("2");
		        _CacheXfer.setState("1");
		        _CacheBusy.setState("2");
		        _CacheStale.setState("2");
		        for( int i = 0; i < MaxTableLen; i++ )
		        {
		           Vdata[i][0] = "";
		           Vdata[i][1] = "";
		           Vdata[i][2] = "";
		           Vdata[i][3] = "";
		        }
		        Vdata[5][0] = "Wait...";
		        if (LastSelect == 0)
		        	Vdata[7][0] = "Cache is Loading..";
		        if (LastSelect == 2)
		        	Vdata[7][0] = "Cache is clearing..";
		        table.repaint();
		        jsp.repaint();
		        // With cacButton true, the setSelectedItem below is handled as a user load
		        // command; editButton routes it through the delayed timer write.
		        cacButton = true;
		        editButton = true;
		        cacheCmd.setSelectedItem("Load Cache");
	        }
		   });
		   // Same sequence as insert but with edit command 2. It also clears the table selection,
		   // so the listener does not refill the fields from a row being deleted.
		   _DelEthMac = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
		   _DelEthMac.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DELLED"));
		   _DelEthMac.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e)
	        {
	            String rs;
	     		rs = _EthMacAddr.getText();
	     		_mibData.setValue("cmefg100LadEditMac", _instance, rs);
	     		rs = _VlanIdEdit.getText();
	     		_mibData.setValue("cmefg100LadEditVid", _instance, rs);
	     		rs = (String)EditPort.getSelectedItem();
	     		if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_TP"))
					_mibData.setValue("cmefg100LadEditPort", _instance,"1");
	     		else if (rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"))
					_mibData.setValue("cmefg100LadEditPort", _instance,"2");
	     		else
					_mibData.setValue("cmefg100LadEditPort", _instance,"3");
				_mibData.setValue("cmefg100LadEditCmd", _instance,"2");
				table.clearSelection();
		        _CacheReady.setState("2");
			    _CacheEmpty.setState("2");
		        _CacheXfer.setState("1");
		        _CacheBusy.setState("2");
		        _CacheStale.setState("2");
		        for( int i = 0; i < MaxTableLen; i++ )
		        {
		           Vdata[i][0] = "";
		           Vdata[i][1] = "";
		           Vdata[i][2] = "";
		           Vdata[i][3] = "";
		        }
		        Vdata[5][0] = "Wait...";
		        if (LastSelect == 0)
		        	Vdata[7][0] = "Cache is Loading..";
		        if (LastSelect == 2)
		        	Vdata[7][0] = "Cache is clearing..";
		        table.repaint();
		        jsp.repaint();
		        cacButton = true;
		        editButton = true;
			    cacheCmd.setSelectedItem("Load Cache");
	        }
		   });
		   // The next five area settings positions the Panel
		   // items in the contraint grid defined above
		   constraint.gridx = 0;
		   constraint.gridy=0;
		   constraint.weightx = 0;
		   constraint.weighty = 0;
		   constraint.gridwidth = 1;
		   gridbag.setConstraints(ethMacAPanel, constraint);
		   constraint.gridx = 1;
		   constraint.gridy=0;
		   gridbag.setConstraints(vlanEdPanel, constraint);
		   constraint.gridx = 2;
		   constraint.gridy=0;
		   constraint.weightx = 1.0;
		   constraint.weighty = 1.0;
		   gridbag.setConstraints(EPortPanel, constraint);
		   constraint.gridx = 1;
		   constraint.gridy=1;
		   constraint.weightx = 0.0;
		   // The large vertical weight gives the button row most of the spare height, keeping the
		   // edit fields at the top.
		   constraint.weighty = 40.0;
		   constraint.gridheight = 1;
		   gridbag.setConstraints(_AddEthMac, constraint);
		   constraint.gridx = 2;
		   constraint.gridy=1;
		   constraint.gridheight = 1;
		   gridbag.setConstraints(_DelEthMac, constraint);
		   TableInsBox.add(ethMacAPanel);
		   TableInsBox.add(vlanEdPanel);
		   TableInsBox.add(EPortPanel);
		   TableInsBox.add(_AddEthMac);
		   TableInsBox.add(_DelEthMac);
		   JPanel MB2 = new JPanel();
		   MB2.setLayout(new BoxLayout(MB2, BoxLayout.Y_AXIS));
		   GridBagLayout gridbag1 = new GridBagLayout();
		   MB2.setLayout(gridbag1);
		   GridBagConstraints constraint1 = new GridBagConstraints();
		   constraint1.fill = GridBagConstraints.NONE;
		   constraint1.anchor = GridBagConstraints.NORTHWEST;
		   constraint.weightx = 0;
		   constraint.weighty = 0;
		   constraint1.gridheight = 1;
		   constraint1.gridwidth = 1;
		   // The right side stacks the count panel, command panel, indicators and edit box in
		   // column 0, rows 0 to 3.
		   constraint1.gridx = 0;
		   constraint1.gridy=0;
		   gridbag1.setConstraints(ladCountPanel, constraint1);
		   constraint1.gridx = 0;
		   constraint1.gridy=1;
		   gridbag1.setConstraints(CacCmdPanel, constraint1);
		   constraint1.gridx = 0;
		   constraint1.gridy=2;
		   gridbag1.setConstraints(CacheSBox, constraint1);	
		   constraint1.gridx = 0;
		   constraint1.gridy=3;
		   constraint.weightx = 0;
		   constraint.weighty = 1;
		   gridbag1.setConstraints(TableInsBox, constraint1);
		   MB2.add(ladCountPanel);
		   MB2.add(CacCmdPanel);
		   MB2.add(CacheSBox);
		   MB2.add(TableInsBox);
		   //
		   // Assemble all the items
		   //
		   MacBox.add(MB1);
		   MacBox.add(MB2);
		   return MacBox;
	   }
	   /**
	    * Fixed empty results: this view has no affected-devices table or group control string.
	    */
	   public AffectedDevicesTableModel getAffectedDevices() { return null; }
	   public String getDeviceGroupControlString() { return ""; }
	   public void setDeviceGroupControlString(String s) {}

	   /**
	    * Only attaches the listener when a dialog exists; otherwise the call does nothing.
	    */
	   public void addWindowListener(WindowListener wl)
	   {
		   if (_dlg != null)
		   {
		       _dlg.addWindowListener(wl);
		   }
	   }

	   /**
	    * Releases the dialog and MibData and nulls both, so a second call does nothing.
	    */
	   public synchronized void disposeDetails()
	   {
		   if (_dlg != null)
		   {
			   _dlg.dispose();
			   _dlg = null;
		   }

		   if (_mibData != null)
		   {
			   _mibData.dispose();
			   _mibData = null;
		   }
	   }

	/**
	 * Runs on a java.util.Timer thread 8000 ms after an insert or delete and sends the load-cache
	 * command value "1" for this instance.
	 */
	class MyTimerTask extends TimerTask
    {
          public void run()
          {
        	  _mibData.setValue("cmefg100LadCacheCmd", _instance,"1");	
          }
     };
}
