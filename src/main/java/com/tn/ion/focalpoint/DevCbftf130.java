/*
 * Models one three-port device card in a management GUI: it polls the card's table through MibData
 * objects, draws a front-panel bitmap with LEDs, and builds a details frame whose per-port
 * controls write values back. Data flows through two pairs of objects. The summary pair
 * (_summMibData for the card row, _summMibData2 for the three port rows) starts in the constructor
 * and feeds the alert flag, the summary text and the bitmap. The details pair (_mibData, then
 * _mibData2) starts when the details frame opens and feeds its controls. All four report to
 * dataFetchCompleted, which tells them apart by identity and chains each card-level fetch into its
 * port-level one; port panels are built on the first details update and released with the frame in
 * disposeDetails.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Per-port state lives in arrays indexed by port number minus one, so port 1 sits at index 0.
 * Every row string built here has the form port.bia.slot, and the card-level row "1.bia.slot" is
 * the same row as port 1, so card and port columns are read from one table.
 */
public class DevCbftf130 extends BaseDevice 
{

        
    /**
     * Sizes every per-port array and the placeholder loop in _populateMainTab. dataFetchCompleted,
     * _doResetCounterAction and the three port tabs use a literal 3 or _summSubDevCount instead,
     * so all of these must agree on the port count.
     */
    private static final int MAX_SUBDEVICES = 3; // up to 3 ports
    /**
     * Row count of each port's counter table; _updateSubDevice fills rows 0 to 15,
     * getCountersPanel labels the same rows, and the table's viewport height is computed from it.
     */
    private static final int NUMBER_COUNTERS = 16;
    /**
     * Column 0 of each counter row holds the label set in getCountersPanel and column 1 the value
     * written by _updateSubDevice.
     */
    private static final int COUNTERS_TABLE_COLS = 2;
    /**
     * Card-level row string, "1.<bia>.<slot>", set once in the constructor and used for every
     * card-wide value read from _summMibData and _mibData.
     */
    private String _instance;

    private int _devType;

    /*
     * Front panel images
     */
    private BufferedImage _buffImage = null;
    private BufferedImage _rightBuffImage = null;

    /**
     * Base front-panel picture; _updateBitMap reloads it for the current orientation and draws it
     * over _buffImage before the LEDs, which erases the previous LED pass.
     */
    private Image _singleBaseImage = null;
    private Image _leftBaseImage = null;
    private Image _rightBaseImage = null;

    /**
     * _icon wraps _buffImage and is the device button's icon; after drawing into the buffer,
     * _updateBitMap sets the image on the icon again and repaints the button so the change becomes
     * visible.
     */
    private ImageIcon _icon;
    private ImageIcon _rightIcon;

    private String _F1SImagefile = "cbftf130f1.gif";

    /**
     * Read only in getDeviceSummary, where it prefixes the description, e.g. "3-" followed by the
     * resource text.
     */
    private int    _portsSupported;
    /**
     * Set from the card's self-test value on each changed card summary fetch: true only when that
     * value is exactly "1", false for any other value.
     */
    private boolean _selfTestFailed;
    /**
     * _conn, _fullDuplex, _link and _speed hold the latest port summary values at index port minus
     * one, filled in the _summMibData2 branch of dataFetchCompleted; _link, _speed and _fullDuplex
     * drive the bitmap, and _link also drives the alert and getDeviceSummary.
     */
    private int  [] _conn;
    private String [] _fullDuplex;
    private String [] _link;
    private String [] _speed;
    /**
     * Card path status cached from the card summary; _updateBitMap lights the first LED only when
     * it is "2" and the second only when it is "1".
     */
    private String _pathStatus;
    
    // MAIN Deviceforms panel controls
    private DeviceInfoPanel   _devInfoPanel;

    private JTextField             _fwRevText;
    private EnableDisableControl   _globalMirrorCfg;
    private EnableDisableControl   _linkPT;
    private EnableDisableControl   _spanningTree;
    private LabeledStateBox        _selfTestTBox;
    private EnableDisableControl   _redundant;
    
    /**
     * Lock picture, shown only when the card's config mode value is "2"; that same case sets
     * hwMode, which disables the editable card and port controls.
     */
    private ImagePanel             _configMode;

    /**
     * Receives the config-match value and hwMode on each details update and is disposed and
     * cleared in disposeDetails.
     */
    private ConfigMgmt             _configMgmtTab;

    /**
     * Each port tab starts with empty placeholder panels from _populateMainTab; _updateMainTab
     * swaps the first child for the real port panel on the first details update.
     */
    private JPanel          _port1Tab;
    private JPanel          _port2Tab;
    private JPanel          _port3Tab;
    
    private JButton                _resetCounter;
    /**
     * Per-port control arrays, index port minus one, allocated in _populateMainTab and filled by
     * _createSubDevicePanel; disposeDetails sets them to null, so they exist only while a details
     * frame is open.
     */
    private JTextField        [] _connText;
    private LabeledStateBox   [] _linkTBox;
    private EnableDisableControl [] _100Mbps;
    private EnableDisableControl [] _FDX;
    private EnableDisableControl [] _mirrorSel;
    private EnableDisableControl [] _mirrorIn;
    private EnableDisableControl [] _mirrorOut;
    private SimpleStateButtonControl [] _MDI;
    private SimpleStateButtonControl [] _MDIX;
    private SimpleStateButtonControl [] _autoCross;
    private SimpleStateButtonControl [] _pause;
    private EnableDisableControl [] _farEndFault;
    private EnableDisableControl [] _autoNego;
    private EnableDisableControl [] _10HDX;
    private EnableDisableControl [] _10FDX;
    private EnableDisableControl [] _100HDX;
    private EnableDisableControl [] _100FDX;
    private EnableDisableControl [] _tag;
    private EnableDisableControl [] _untag;

    private JComboBox              [] _CrossComboBox;
    private JComboBox              [] _CountersComboBox;
    private JTextField             [] _DfltFBPriVal;
    private JTextField             [] _DfltVID;

    /**
     * Counter cells per port, [port][row][0] the label and [port][row][1] the value; each port's
     * JTable is built on _counterData[port].
     */
    private Object [][][]            _counterData;
    private JButton                [] _vLanButton;
    private JButton                [] _resetPortCounters;
    
    /**
     * _summSubDevCount is set to 3 at the start of every dataFetchCompleted call and bounds the
     * port loops there and in getDeviceSummary; before the first callback it is still 0, so a
     * summary requested then lists no ports.
     */
    private int                      _summSubDevCount;
    private int                      _detSubDevCount;
    
    //for Affected Device Table
    private MibData                       _affDevMibData    = null;
    /**
     * Backing list of the affected-devices model; each element is itself a list of bia index, slot
     * index and group string, in that column order.
     */
    private AffectedDevicesTableModel     _affDevTM         = null;
    private LinkedList                    _affDevList       = null;
    
    // wait info dialog
    private SimpleMessageDialog _waitInfoDlg = null;
    
    // firstTime check
    private boolean _firstTime = true;

    // Redundant Flag
    private boolean _redundantFlag = false;

    // Summary data used for the front panel view and alerts
    private MibData _summMibData2;
    // Details data used for port details tabs
    private MibData _mibData2;
    
    // set this flag based on _summMibData
    private boolean _summMibDataChanged = false;

    /**
     * Constructor
     * 
     */
    public DevCbftf130(AgentSession session, int devType, String biaIndex,
                        int slotIndex, int orientation)
    {
        // super runs first because _createBitMap below picks the rotated or normal image through
        // isHorizontal, which depends on the orientation handed to the base class.
        super(session, devType, biaIndex, slotIndex, orientation);
        _createBitMap();
        // The port arrays hold nulls until the first port summary completes; _updateBitMap, which
        // reads them, is only called after that loop has filled all three slots.
        _conn =          new int   [MAX_SUBDEVICES];
        _fullDuplex =    new String[MAX_SUBDEVICES];
        _link =          new String[MAX_SUBDEVICES];
        _speed =         new String[MAX_SUBDEVICES];
       
        _portsSupported = 3;
        
        /*
         * Populate summary data
         */
        _summMibData = new MibData(_agentSession);
        
        // Example: biaIndex "2" and slot 5 give "1.2.5", which is also port 1's row in the port
        // tables.
        _instance = "1." +       // main Card
            biaIndex + "." + 
            slotIndex;
        
        // make wholesale table addition
        _summMibData.addTable("cbftf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.32.1",
                _instance, true);
        
        // Only the columns needed for the front panel, alert, summary and group string are polled
        // at card level: groups, model revision, config match, form factor, self-test and path
        // status.
        _summMibData.addTableObject("cbftf130Entry", "cbftf130Groups",       4, 4);
        _summMibData.addTableObject("cbftf130Entry", "cbftf130MRevision",    5, 2);
        _summMibData.addTableObject("cbftf130Entry", "cbftf130CfgMatch",     6, 2);
        _summMibData.addTableObject("cbftf130Entry", "cbftf130FormFactor",  12, 2);
        _summMibData.addTableObject("cbftf130Entry", "cbftf130SelfTestFailed", 13, 2);
        _summMibData.addTableObject("cbftf130Entry", "cbftf130PathStatus",   57, 2);
        
        // Completion of this fetch arrives in the first branch of dataFetchCompleted, which then
        // creates or re-points the port summary object.
        _summMibData.setMibDataUser(this);
        _summMibData.fetchData();
        
    }//end of Constructor
    
    /**
     * Dispose the device and its port summary and details data.
     */
    public void dispose()
    {
        // Base cleanup runs first; then the two port-level objects this class adds are disposed
        // and cleared, so a second call finds them null and skips them.
        super.dispose();
        
        if ( _summMibData2 != null )
        {
            _summMibData2.dispose();
            _summMibData2 = null;
        }
        if ( _mibData2 != null )
        {
            _mibData2.dispose();
            _mibData2 = null;
        }
    }//end of method
    
    /**
     * This method is used to initialize the per-port summary mibData object
     * used for the front panel view and alerts.
     * @param portCount
     */
    private void _initSummMibDataForPortDetails( int portCount )
    {
        // A count of zero or less leaves _summMibData2 as it is, created or not.
        if ( portCount <= 0 )
        {
            return;
        }
        
        // setup the table to show details about the port
        String [] instances = new String[portCount];
        // Builds row strings 1..portCount; with bia "2", slot 5 and a count of 3 this yields
        // "1.2.5", "2.2.5" and "3.2.5".
        for ( int i=1; i<=portCount; i++ )
        {
            instances[i-1] = Integer.toString(i) + "." +
            getCabinetBiaIndex() + "." + getSlotIndex();
        }//end of for() loop
        
        // see if table object can be updated by reusing the existing table
        // otherwise, create a new table
        if ( _summMibData2 != null )
        {
            // On later card summary changes the existing object is re-pointed at the current row
            // list instead of creating a second object, so only one port summary poll exists per
            // device.
            _summMibData2.updateTableMatchingInstances
                ("cbftf130Entry", instances);
            
        }
        else
        {
            // setup summary table - with only the per-port items
            // and start fetching data.
            _summMibData2 = new MibData(_agentSession);
            
            _summMibData2.addTable("cbftf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.32.1",
                    instances, true);

            // Only duplex, speed, connector and link are polled per port here, exactly the columns
            // dataFetchCompleted reads for the alert and the bitmap.
            _summMibData2.addTableObject("cbftf130Entry", "cbftf130DuplexTbl",    27, 2);
            _summMibData2.addTableObject("cbftf130Entry", "cbftf130SpeedTbl",     26, 2);
            _summMibData2.addTableObject("cbftf130Entry", "cbftf130ConnectorTbl", 36, 2);
            _summMibData2.addTableObject("cbftf130Entry", "cbftf130LinkTbl",      54, 2);
 
            // Registering this device routes completions to the _summMibData2 branch of
            // dataFetchCompleted.
            _summMibData2.setMibDataUser(this);
            _summMibData2.fetchData();
        }
    }//end of method
  

    /**
     * Create bitmaps for the device front panel view.
     */
    private void _createBitMap()
    {
        // create bitmap for device front panel view
        if (isHorizontal())
        {
            // Horizontal devices use the rotated cached variant of the same file;
            // _deviceButtonMouseMoved rotates mouse coordinates back so the LED hit areas stay in
            // vertical image coordinates.
            _singleBaseImage = 
                    Utils.getHorizCachedImage(_F1SImagefile);
        }
        else
        {
            _singleBaseImage = 
                    Utils.getCachedImage(_F1SImagefile);
        }
           
        // _buffImage is the drawing surface for the LEDs; _updateBitMap redraws the base picture
        // onto it before each LED pass.
        _buffImage = 
            Utils.createStdDeviceBufferedImage(_singleBaseImage);
        
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);        

        // The button holds _icon, so later drawing into _buffImage reaches the screen once the
        // icon's image is reset and the button repainted.
        _devButton = new DeviceButton(this, _icon);
        
     // The tooltip is recomputed on every mouse move so each LED area can show its own text and
     // the rest of the button a general one.
     _devButton.addMouseMotionListener(new MouseMotionAdapter()
     {
         public void mouseMoved(MouseEvent e)
         {
             _deviceButtonMouseMoved(e, _devButton);
         }
     });
    }//end of method
    
    /**
     * Method that is called when a MibData object has completed 
     * its data fetch and has executed its post fetch processing.
     */
    public synchronized void dataFetchCompleted(MibData mibData, boolean changed)
    {
       // Fixed at three ports on every callback, whichever object reported, so the port loops
       // below and in getDeviceSummary always cover ports 1 to 3 after the first callback.
       _summSubDevCount = 3;       
        
        //
        // Deal appropriately with summary data
        //
        if ( mibData == _summMibData )
        {
            // Cleared on every card summary callback and set only when card data changed, so the
            // following port summary callback redraws the bitmap even if the port values
            // themselves did not change.
            _summMibDataChanged = false;
            if ( changed )
            {
                _summMibDataChanged = true;
                // summary data has changed
    
                // setup port detail summary table to match the summary data

                _initSummMibDataForPortDetails( _summSubDevCount );
                                
                {
                    // _pathStatus is cached here for _updateBitMap, which runs later from the port
                    // summary branch rather than from this one.
                    _pathStatus  = _summMibData.getValue("cbftf130PathStatus", _instance);
                    // Editing is turned on only when config match is exactly "1"; any other value,
                    // including an unexpected one, turns it off.
                    if(_summMibData.getValue("cbftf130CfgMatch", _instance).equals("1"))
                    {
                        setEditOn(true);
                    }
                    else
                    {
                        setEditOn(false);
                    }
                    if(_summMibData.getValue("cbftf130SelfTestFailed", _instance).equals("1"))
                    {
                        _selfTestFailed = true;
                    }
                    else
                    {
                        _selfTestFailed = false;
                    }
                }
            }                                   
        }        
        //
        // Deal appropriately with port details summary data
        //
        else if ( mibData == _summMibData2 )
        {
            // Runs when either the port values or the card values changed since the last pass,
            // since the bitmap depends on both.
            if ( changed || _summMibDataChanged )
            {
                boolean alert = false;
                
                for (int i = 0; i < _summSubDevCount; i++)
                {
                    // Same port.bia.slot form as the rows registered in
                    // _initSummMibDataForPortDetails, so index i reads port i+1.
                    String subDevInst = new String( String.valueOf(i+1) + "." +
                        getCabinetBiaIndex() + "." + getSlotIndex() ); 

                    
                    _conn[i]  =  CpsConnector.getConnectorType
                        (_summMibData2.getValue("cbftf130ConnectorTbl", subDevInst));
                    _fullDuplex[i] = _summMibData2.getValue("cbftf130DuplexTbl", subDevInst);
                    _link[i]       = _summMibData2.getValue("cbftf130LinkTbl", subDevInst);
                    _speed[i]      = _summMibData2.getValue("cbftf130SpeedTbl", subDevInst);
                    // Any port whose link value is "2" turns the alert on; e.g. links "1","2","1"
                    // give an alert, while "1","1","1" clear it. getDeviceSummary labels "2" with
                    // the down text.
                    if (_link[i].equals("2"))
                       alert = true;
                }
                if (alert)
                  setAlertOn(true);
                else
                  setAlertOn(false);
                    
                // update bitmap details
                if (changed || _summMibDataChanged)
                {
                     _updateBitMap();
                }
            }           
        }
        else if ( mibData == _mibData )
        {
            // A change in the card-level details starts or re-points the port details object; the
            // frame itself is only filled from the _mibData2 callback in the last branch.
            if ( changed )
            {
                // Set up and fetch the port details data
                _initPortDetailsMibData( _summSubDevCount );
            }           
        }
        else // _mibData2
        {
            // Any object not matched above is treated as _mibData2; its completion refreshes the
            // open frame through _updateDetails, which returns at once when no frame exists.
            _updateDetails();
        }
    }//end of method

    /**
     * Method that is called when a MibData object has encountered
     * an error during its data fetch or while executing its 
     * post data fetch processing.
     */
    public void dataFetchError(MibData mibData, int errorCode)
    {
        
    }//end of method

    /**
     * Get the AffectedDevicesTableModel for this device.
     * 
     * @return AffectedDevicesTableModel the table model to use for 
     *         this device's affected devices table.
     */
    public AffectedDevicesTableModel getAffectedDevices()
    {  
       // Each call makes a new fetch object, list and model, so every call starts from an empty
       // model.
       _affDevMibData = new MibData(_agentSession);
       // Uses the three-argument addTable with row "1" instead of the full card row; the callback
       // then reads the rows by position, 0 up to the instance count minus one.
       _affDevMibData.addTable("cbftf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.32.1",
           "1");
       _affDevMibData.addTableObject("cbftf130Entry", "cbftf130BiaIndex",  2, 2); 
       _affDevMibData.addTableObject("cbftf130Entry", "cbftf130SlotIndex",    3, 2);
       _affDevMibData.addTableObject("cbftf130Entry", "cbftf130Groups",       4, 4);  
       _affDevMibData.addTableObject("cbftf130Entry", "cbftf130CfgMatch",    6, 2);
        _affDevList = new LinkedList();
        _affDevTM   = new AffectedDevicesTableModel(_affDevList);
        
        MibDataUser affDevUser = new MibDataUser()
        {

          public void dataFetchCompleted(MibData md, boolean changed)
          {
            // Rows whose config-match value is "2" are skipped; every other row adds bia index,
            // slot index and group string, the column order the table model receives.
            for (int i = 0; i < _affDevMibData.getInstanceCount("cbftf130Entry"); i++)
            {
            LinkedList row = new LinkedList();
            String match = _affDevMibData.getValue("cbftf130CfgMatch",  i);
            if (match.equals("2"))
                continue;
            row.add(_affDevMibData.getValue("cbftf130BiaIndex",   i));
            row.add(_affDevMibData.getValue("cbftf130SlotIndex",   i));
            row.add(_affDevMibData.getValue("cbftf130Groups",   i));
            _affDevList.add(row);
            
            }
            // The fetch object is disposed after its first completion, so the list is filled once
            // and not refreshed; the model is then told that all its data changed so a table
            // showing it redraws.
            _affDevMibData.dispose();
            _affDevTM.fireTableDataChanged();
          }

          public void dataFetchError(MibData md, int errorCode)
          {   

          }          
          
        };
        
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
              
      // The model is handed back without waiting; its rows are added only inside the completion
      // callback above.
      return _affDevTM;
      
    }//end of method

    /**
     * Helper method for getting the device's group control string
     */
    public String getDeviceGroupControlString()
    {
       // Return group from the summary mibdata object
        return(_summMibData.getValue("cbftf130Groups", _instance));
    }//end of method

    /**
     * Helper method for setting the device's group control string.
     */
    public void setDeviceGroupControlString( String grpCtrlString )
    {
        // Set group in the details mibdata object
        if ( grpCtrlString != null )
        {
           // Writes into _mibData, the details object, which is created in showDetails and cleared
           // in disposeDetails; a null argument writes nothing.
           _mibData.setValue("cbftf130Groups", _instance, grpCtrlString);
        }
    }//end of method
    
    //============================================================================
    //          Device Details (Device Specific)
    //============================================================================

    /**
     * Show the details of this device by creating a dialog that is individually
     * populated by this device.
     */
    public synchronized void showDetails()
    {

       // create wait dialog
       if(_waitInfoDlg == null)
       {
          // The wait dialog is created once and reused for every open; _updateDetails hides it
          // once the port details data has arrived.
          _waitInfoDlg = new SimpleMessageDialog(null,
              Utils.getResourceString("GUI_WAIT_HEADER"),
              Utils.getResourceString("GUI_WAIT_INFO_GET"),
              false);
          
       }
       
        // Bring up wait dialog
       _waitInfoDlg.setVisible(true);
        // determine if dialog needs to be newly created
        if (_dlg == null)
        {
            // A frame exists only between this call and disposeDetails; calling again while it is
            // open just raises the existing frame.
            _dlg = new JFrame();
        
            // The title includes the group string from the card summary at the moment the frame
            // opens; it is set only here.
            String banner = Utils.getResourceString("GUI_CBFTF130_TITLE") +
                "  [" + getDeviceGroupControlString() + "]";
            
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            // The content sits in a scroll pane so a tall panel with three port tabs stays
            // reachable on small screens.
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);

            // fill the contents of the dialog
            showDetails(cp);
            // The wait dialog is made visible again after the frame appears; it stays until
            // _updateDetails hides it when port details arrive.
            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            // This pack sizes the frame while the port tabs still hold placeholders;
            // _updateMainTab packs again once the real port panels replace them.
            _dlg.pack();

            // Closing the window releases the frame, both details fetch objects and the control
            // references through disposeDetails, so the next showDetails rebuilds everything from
            // scratch.
            _dlg.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent e)
               {
                  disposeDetails();
               }
            });
        }
        else
        {
            Utils.raiseFrame(_dlg);
        }
    }//end of method

    /**
     * Fill the contents of the details frame for this device.
     */ 
    public void showDetails(JComponent cp)
    {

        // The card-level details fetch is created first because the toggle listeners built below
        // receive the _mibData reference as it is at this moment; building them earlier would bind
        // them to an older or null object.
        _initDetailsMibData();
        
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        // Device details panel
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The refresh action refetches both details objects; it needs _mibData2, which exists only
        // after the first card-level details completion.
        _devInfoPanel = new DeviceInfoPanel(
                Utils.getResourceString("GUI_CBFTF130_TOOLTIP_HELP"),
            AppUtils.createHelpBtnActionListener("cbftf130.html"),
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    _mibData.fetchData();
                    _mibData2.fetchData();
                }
            }, 
            1); 
        pan1.add(_devInfoPanel);
        
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        
        // Four two-row columns side by side; each is top aligned so the horizontal BoxLayout lines
        // them up at their tops even when their heights differ.
        JPanel pan21a = new JPanel(new GridLayout(2,1,0,0));// Firmware Revision
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan21b = new JPanel(new GridLayout(2,1,0,0));// Global Mirror Configuration
        pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan21c = new JPanel(new GridLayout(2,1,0,0));// Configuration Mode
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan21d = new JPanel(new GridLayout(2,1,0,0));// Self-Test
        pan21d.setAlignmentY(Component.TOP_ALIGNMENT);
        
        JPanel fwRevPanel = new GroupBox(Utils.getResourceString
                ("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString
                ("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText);
        fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        
        JPanel rsPanel = new JPanel();   
        
        _resetCounter = new JButton(Utils.getResourceString
                ("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetCounter.setToolTipText(Utils.getResourceString
                ("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
        // This card-level button resets the counters of all three ports through _mibData2.
        _resetCounter.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _doResetCounterAction();
            }
          });
             
        rsPanel.add(_resetCounter);
                  
//      Global Mirroring Configuration Group Box
        _globalMirrorCfg = new EnableDisableControl(null,
                        Utils.getResourceString("GUI_CBFTF100_LABEL_GLOBAL_MIRROR"),
                        2);
        // Stays visible even when the device reports the item as unsupported, like _redundant and
        // several port controls.
        _globalMirrorCfg.setShowOnNotSupported(true);
        // Toggles write the card row through _mibData; the listener holds the object passed here,
        // so replacing the _mibData field later does not redirect it.
        _globalMirrorCfg.setButtonActionListener
                (AppUtils.createStateToggleBtnActionListener
                (_mibData, "cbftf130MirrorCfg", _instance));
        _globalMirrorCfg.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR"));
        _globalMirrorCfg.setEnableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_ENABLE"));
        _globalMirrorCfg.setDisableToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_DISABLE"));
   
//      Link Passthrought Group Box
        _linkPT = new EnableDisableControl(null,
                         Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"),
                         2);
        _linkPT.setButtonActionListener
                (AppUtils.createStateToggleBtnActionListener
                (_mibData, "cbftf130LinkPassthrough", _instance));
        _linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
        _linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
        _linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
        
        pan21a.add(fwRevPanel);
        pan21a.add(rsPanel);
               
        pan21b.add(_globalMirrorCfg);
        pan21b.add(_linkPT);
        
        // The lock image starts shown; _updateDetails hides it unless the config mode value is
        // "2".
        _configMode = new ImagePanel(
                Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);
        _configMode.setAlignmentY(Component.TOP_ALIGNMENT);
        pan21c.add(_configMode);
                       
        JPanel pan21ca = new JPanel( new GridLayout( 1,2 ) );
        
//      Spanning Tree Panel
        _spanningTree = new EnableDisableControl(null,
                Utils.getResourceString("GUI_COMMON_GROUP_SPANNING_TREE"),
                2);
        _spanningTree.setButtonActionListener
                (AppUtils.createStateToggleBtnActionListener
                (_mibData, "cbftf130SpanningTree", _instance));
        _spanningTree.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE"));
        _spanningTree.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_ENABLE"));
        _spanningTree.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_DISABLE"));
  
//      Self-Test led
        _selfTestTBox = new LabeledStateBox(Utils.getResourceString
                ("GUI_CBFTF100_LABEL_SELF_TEST"));
        _selfTestTBox.setToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
        // State 1 is drawn red; _updateDetails passes the raw self-test value, so a self-test
        // value of "1" appears red.
        _selfTestTBox.setStateColor(1, Color.red);

//      Redundant Group Box
        _redundant = new EnableDisableControl(null,
                Utils.getResourceString("GUI_CBFTF130_LABEL_REDUNDANT"),
                2);
        _redundant.setShowOnNotSupported(true);
        _redundant.setButtonActionListener
                (AppUtils.createStateToggleBtnActionListener
                (_mibData, "cbftf130RedundantPath", _instance));
        _redundant.setStatusToolTipText(Utils.getResourceString("GUI_CBFTF130_TOOLTIP_REDUNDANT"));
        _redundant.setEnableToolTipText(Utils.getResourceString("GUI_CBFTF130_TOOLTIP_REDUNDANT_ENABLE"));
        _redundant.setDisableToolTipText(Utils.getResourceString("GUI_CBFTF130_TOOLTIP_REDUNDANT_DISABLE"));
         
        pan21ca.add(_spanningTree);
        pan21c.add(pan21ca);
        
        pan21d.add(_selfTestTBox);
        pan21d.add(_redundant);
        
        // Read-only sessions start with these card toggles disabled; _updateDetails applies the
        // same rule again on every refresh and adds the hardware lock case.
        if(_agentSession.isReadOnlyMode())
        {
           _globalMirrorCfg.setEnabled(false);
           _linkPT.setEnabled(false); 
           _spanningTree.setEnabled(false);
        }
        
        pan21.add(pan21a); // Firmware Revision and Reset Counters
        pan21.add(pan21b); // Global Mirror and Link PassThrough
        pan21.add(pan21c); // Config Mode and Spanning Tree
        pan21.add(pan21d); // Self Test and Redundant
       
        pan2.add(pan21);
        
//      Port Details Panel
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // JTabbedPane takes each tab title from the panel's name, so setName must run before the
        // panel is added.
        JTabbedPane tabbedPane = new JTabbedPane();
        pan3.add(tabbedPane);
        
        _port1Tab = new JPanel();
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _port1Tab.setName( Utils.getResourceString("GUI_CBFTF130_PORT1") );
        // Each of the three calls reallocates all per-port arrays with null entries; the arrays
        // left after the third call are the ones _createSubDevicePanel fills.
        _populateMainTab( _port1Tab );
        
        _port2Tab = new JPanel();
        _port2Tab.setName( Utils.getResourceString("GUI_CBFTF130_PORT2") );
        _populateMainTab( _port2Tab );
        
        _port3Tab = new JPanel();
        _port3Tab.setName( Utils.getResourceString("GUI_CBFTF130_PORT3") );
        _populateMainTab( _port3Tab );
        
        // configuration management tab
        _configMgmtTab = new ConfigMgmt(this, "cbftf130Groups", _agentSession, 
                               2);
        
        tabbedPane.add(_port1Tab);
        tabbedPane.add(_port2Tab);
        tabbedPane.add(_port3Tab);
        
        // The config tab is wrapped in a leading-aligned panel that takes the tab's name, which
        // becomes its title.
        cTab.add(_configMgmtTab);
        cTab.setName( _configMgmtTab.getName() );
        tabbedPane.add(cTab);

        
        // Three stacked rows: device information, card-level controls, and the tabbed port area.
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
       
    }//end of method

    /**
     * Update the details dialog info using the updated mib information.
     */
    private void _updateDetails()
    {
        // Details data can complete after the frame was closed; without a frame there are no
        // controls to fill.
        if (_dlg == null)
        {
            return;
        }

        //Remove Wait Dialog
        _waitInfoDlg.setVisible(false);
        
        // instance1 and instance2 are the rows of port 1 and port 2; their connector values, port
        // 2 first, are passed to both model lookups together with the card revision.
        String instance1   = "1." +
                getCabinetBiaIndex() + "." + getSlotIndex();
        String instance2   = "2." +
                getCabinetBiaIndex() + "." + getSlotIndex();
        
        // The same lookup runs twice with different prefixes, giving the info panel two model
        // strings along with bia, slot and serial number.
        _devInfoPanel.updateDetails
            (getCabinetBiaIndex(),
            String.valueOf(getSlotIndex()),
            _mibData.getValue("cbftf130SerialNumber", _instance),
            AppUtils.getDeviceModel("cbftf130",
                    _mibData2.getValue("cbftf130ConnectorTbl", instance2),                     
                    _mibData2.getValue("cbftf130ConnectorTbl", instance1),
                    _mibData.getValue("cbftf130MRevision", _instance)),
            AppUtils.getDeviceModel("CBFTF", 
                    _mibData2.getValue("cbftf130ConnectorTbl", instance2),                     
                    _mibData2.getValue("cbftf130ConnectorTbl", instance1),
                    _mibData.getValue("cbftf130MRevision", _instance))
            );
            
//      Update Firmware Revision
        int fwVal = Integer.parseInt
        (_mibData.getValue("cbftf130FirmwareRevision", _instance));
        
        // A value in a letter code range is shown as that letter, e.g. 66 shows "B" and 98 shows
        // "b"; any other number, such as 12, is shown as the raw text. A non-numeric value makes
        // parseInt throw before this test is reached.
        if((fwVal >= 65 && fwVal <= 90) || // A to Z
                    fwVal >= 97 && fwVal <= 122) // a to z
        {
                   String s = new String("" + (char)fwVal);                   
                   _fwRevText.setText(s);
        }
        else
        {
           _fwRevText.setText
               (_mibData.getValue("cbftf130FirmwareRevision", _instance));
        }
              
//      Update Global Mirror Configuration        
        _globalMirrorCfg.updateState(_mibData.getValue("cbftf130MirrorCfg", _instance));
       
//      Update Link Pass Through
        _linkPT.updateState(_mibData.getValue("cbftf130LinkPassthrough", _instance));
        
//      Update Spanning Tree and Self-Test        
        _spanningTree.updateState(_mibData.getValue("cbftf130SpanningTree", _instance));
        // The raw self-test value sets the box state; state 1 was given red in showDetails.
        _selfTestTBox.setState(_mibData.getValue("cbftf130SelfTestFailed", _instance));
        
//      Update Redundant Group Box        
        _redundant.updateState(_mibData.getValue("cbftf130RedundantPath", _instance));
        // True only for "1"; in _updateSubDevice it disables every control of ports 2 and 3 while
        // port 1 stays editable.
        if(_mibData.getValue("cbftf130RedundantPath", _instance).equals("1")){_redundantFlag = true;}
        else{_redundantFlag = false;}
        
//      update configuration mode lock icon if the state of the device
//      is hardware locked or not         
        String cfgMode = _mibData.getValue("cbftf130ConfigMode", _instance);
        // hwMode is true only for config mode "2": the lock image shows, the config tab is told,
        // and the card and port controls are disabled.
        boolean hwMode = false;
        if(cfgMode.equals("2"))
        {
            _configMode.setShowImage(true);
            hwMode = true;
        }
        else
        {
            _configMode.setShowImage(false);
        
        }
        // update the mcds data in the config management tab        
        _configMgmtTab.update( ( _mibData.getValue("cbftf130CfgMatch",
                _instance) ), hwMode);
 
        
        // Enabled state is recomputed on every refresh, so once the lock or read-only mode ends
        // these controls come back on the next fetch.
        if ( hwMode || _agentSession.isReadOnlyMode())
        {
            
            _globalMirrorCfg.setEnabled(false);            
            _linkPT.setEnabled(false);
            _spanningTree.setEnabled(false);
            _resetCounter.setEnabled(false);
        }
        else
        {
            _globalMirrorCfg.setEnabled(true);            
            _linkPT.setEnabled(true);
            _spanningTree.setEnabled(true);
            _resetCounter.setEnabled(true);
        }
        
        
        // This builds the port panels on the first update and then fills them. It must run after
        // _redundantFlag and hwMode are set above.
        _updateMainTab(hwMode);
        
    }//end of method
    
    /**
     * Populate the main tab
     */
    private void _populateMainTab( JPanel mainTab )
    {
        //    create arrays
        _connText = new JTextField[MAX_SUBDEVICES];
        // Fresh arrays hold nulls; _updateMainTab tests _connText[0] for null to decide that the
        // port panels still need building.
        _linkTBox = new LabeledStateBox[MAX_SUBDEVICES];
        _100Mbps = new EnableDisableControl[MAX_SUBDEVICES];
        _FDX = new EnableDisableControl[MAX_SUBDEVICES];
        _mirrorSel = new EnableDisableControl[MAX_SUBDEVICES];
        _mirrorIn = new EnableDisableControl[MAX_SUBDEVICES];
        _mirrorOut = new EnableDisableControl[MAX_SUBDEVICES];
        _MDI = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _MDIX = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _autoCross = new SimpleStateButtonControl[MAX_SUBDEVICES];
        _farEndFault = new EnableDisableControl[MAX_SUBDEVICES];
        _autoNego = new EnableDisableControl[MAX_SUBDEVICES];
        _10HDX = new EnableDisableControl[MAX_SUBDEVICES];
        _10FDX = new EnableDisableControl[MAX_SUBDEVICES];
        _100HDX = new EnableDisableControl[MAX_SUBDEVICES];
        _100FDX = new EnableDisableControl[MAX_SUBDEVICES];
        _tag = new EnableDisableControl[MAX_SUBDEVICES];
        _untag = new EnableDisableControl[MAX_SUBDEVICES];

        _DfltFBPriVal = new JTextField[MAX_SUBDEVICES];
        _DfltVID = new JTextField[MAX_SUBDEVICES];
        _pause =  new SimpleStateButtonControl[MAX_SUBDEVICES];
       
        // Counter cells for all ports are allocated at once; getCountersPanel later fills column 0
        // and _updateSubDevice column 1.
        _counterData = new Object[MAX_SUBDEVICES][NUMBER_COUNTERS][COUNTERS_TABLE_COLS];
        _vLanButton = new JButton[MAX_SUBDEVICES];
        _resetPortCounters = new JButton[MAX_SUBDEVICES];
        
           // Adds MAX_SUBDEVICES empty placeholders to this tab; _updateMainTab replaces only the
           // first with the real port panel and leaves the rest after it.
           for ( int i=1; i<=MAX_SUBDEVICES; i++ )
             {
               mainTab.add(new JPanel());
             }
        
    }//end of method 
    
    /**
     * Builds one port's panel for subdevice 1 to 3, storing each control at index subdevice - 1
     * and binding every listener to this port's row string and to _mibData2 as it is now; it runs
     * from _updateMainTab, after _mibData2 exists.
     */
    private JPanel _createSubDevicePanel( int subdevice )
    {
        String instance   = subdevice + "." +
                    getCabinetBiaIndex() + "." + getSlotIndex();
        // Zero-based index captured by the VLAN button listener to find this port's text fields.
        int port = subdevice - 1;
        
        JPanel subDevPanel = new JPanel();
        subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS)); 
        subDevPanel.setBorder(BorderFactory.createEtchedBorder());
           
    
    //connector panel    
          JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
          _connText[subdevice - 1] = 
          AppUtils.createConnectorDescrField();    
          connPanel.add(_connText[subdevice - 1]);
          _linkTBox[subdevice - 1] = new LabeledStateBox
          (Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
          _linkTBox[subdevice - 1].setToolTipText(Utils.getResourceString
                  ("GUI_CBFTF100_TOOLTIP_LINK"));
          connPanel.add(_connText[subdevice - 1]);
          connPanel.add(_linkTBox[subdevice - 1]); 
         
          
          
    //buttons panel
          Insets btnInsets = new Insets(0,0,0,0);
        //100MBPS, FDX, PAUSE
        JPanel grid = new JPanel(new GridLayout(1, 4, 0, 0));
        JPanel gridCol1 = new JPanel(new GridLayout(5, 1, 0, 0));
        // Speed, duplex and the other two-state controls write their column through the generic
        // toggle listener on _mibData2; pause, auto-cross, MDI and MDIX use handlers below that
        // read the cached value first.
        String label = Utils.getResourceString("GUI_CBFTF100_BTN_100MBPS");
        _100Mbps[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _100Mbps[subdevice - 1].setShowOnNotSupported(true);
        _100Mbps[subdevice - 1].setExpandableButton(true);
        _100Mbps[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130SpeedTbl", instance));
        _100Mbps[subdevice - 1].setStatusToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_100MBPS_STATUS"));
        _100Mbps[subdevice - 1].setEnableToolTipText(Utils.getResourceString
        ("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
        _100Mbps[subdevice - 1].setDisableToolTipText(Utils.getResourceString
        ("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));
        label = Utils.getResourceString("GUI_CBFTF100_BTN_FDX");
        _FDX[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3, 
                btnInsets, label, label);
        _FDX[subdevice - 1].setShowOnNotSupported(true);
        _FDX[subdevice - 1].setExpandableButton(true);
        _FDX[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130DuplexTbl", instance));
        _FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
        ("GUI_CBFTF130_TOOLTIP_FDX_STATUS"));
        _FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString
        ("GUI_COMMON_TOOLTIP_FULLDX_ENABLE"));
        _FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString
        ("GUI_COMMON_TOOLTIP_HALFDX_ENABLE"));
        // Pause has a single button; _doPauseAction flips between two values, and _updateSubDevice
        // colors the button green only for "1".
        _pause[subdevice - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE"), 
                Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE"), 2);
        _pause[subdevice - 1].setButtonMargin(btnInsets);
        _pause[subdevice - 1].layoutComponents();
        _pause[subdevice - 1].addButtonActionListener
          (new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            _doPauseAction(instance);
             }
         });
        _pause[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF130_TOOLTIP_ADV_PAUSE"));
        _pause[subdevice - 1].setButtonToolTipText(Utils.getResourceString
                ("GUI_CBFTF130_TOOLTIP_PAUSE_ENABLE"));
        _resetPortCounters[subdevice - 1] = new JButton(Utils.getResourceString
                ("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetPortCounters[subdevice - 1].setToolTipText
        (Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_PORT_COUNTERS"));
        // Resets only this port's counters, unlike the card-level button that loops over all three
        // ports.
        _resetPortCounters[subdevice - 1].addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _doResetCounterAction(instance);
            }
          });
        gridCol1.add(_100Mbps[subdevice - 1]);
        gridCol1.add(_FDX[subdevice - 1]);
        gridCol1.add(_pause[subdevice - 1]);
        // Empty panels fill unused grid cells so the reset button and, in the third column, the
        // far-end fault control land in the fifth row.
        gridCol1.add(new JPanel());
        gridCol1.add(_resetPortCounters[subdevice - 1]);
        
        //MIRROR_SEL,MIRROR_IN, MIRROR_OUT
        JPanel gridCol2 = new JPanel(new GridLayout(5, 1, 0, 0));
        label = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_SELECT");
        _mirrorSel[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _mirrorSel[subdevice - 1].setExpandableButton(true);
        _mirrorSel[subdevice - 1].setShowOnNotSupported(true);
        _mirrorSel[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130MirrorSelTbl", instance));
        _mirrorSel[subdevice - 1].setStatusToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_MIRROR_SELECT_STATUS"));
        _mirrorSel[subdevice - 1].setEnableToolTipText
        (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_SELECT_ENABLE"));
        _mirrorSel[subdevice - 1].setDisableToolTipText(
                Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_SELECT_DISABLE"));
        label = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_IN");
        _mirrorIn[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _mirrorIn[subdevice - 1].setExpandableButton(true);
        _mirrorIn[subdevice - 1].setShowOnNotSupported(true);
        _mirrorIn[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130MirrorInTbl", instance));
        _mirrorIn[subdevice - 1].setStatusToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_MIRROR_IN_STATUS"));
        _mirrorIn[subdevice - 1].setEnableToolTipText
        (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_IN_ENABLE"));
        _mirrorIn[subdevice - 1].setDisableToolTipText
        (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_IN_DISABLE"));
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_MIRROR_OUT");
        _mirrorOut[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _mirrorOut[subdevice - 1].setExpandableButton(true);
        _mirrorIn[subdevice - 1].setShowOnNotSupported(true);
        _mirrorOut[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130MirrorOutTbl", instance));
        _mirrorOut[subdevice - 1].setStatusToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_MIRROR_OUT_STATUS"));
        _mirrorOut[subdevice - 1].setEnableToolTipText
        (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_OUT_ENABLE"));
        _mirrorOut[subdevice - 1].setDisableToolTipText
        (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_MIRROR_OUT_DISABLE"));
        
        gridCol2.add(_mirrorSel[subdevice - 1]);        
        gridCol2.add(_mirrorIn[subdevice - 1]);
        gridCol2.add(_mirrorOut[subdevice - 1]);
        
        //AUTOCROSS,MDI,MDIX
        JPanel gridCol3 = new JPanel(new GridLayout(5, 1, 0, 0));
        // Auto-cross, MDI and MDIX act as a three-way choice on one column: each button writes its
        // own value, and _updateSubDevice colors green only the one that matches.
        _autoCross[subdevice - 1] = new SimpleStateButtonControl(null, 
                Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 
                Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2);
        _autoCross[subdevice - 1].setButtonMargin(btnInsets);
        _autoCross[subdevice - 1].layoutComponents();
        _autoCross[subdevice - 1].addButtonActionListener
        (new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          _doAutoCrossAction(instance);
           }
       });
       _autoCross[subdevice - 1].setStatusToolTipText(Utils.getResourceString
               ("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
       _autoCross[subdevice - 1].setButtonToolTipText(Utils.getResourceString
               ("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
        _MDI[subdevice - 1] = new SimpleStateButtonControl(null, 
                Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 
                Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 
                2);
        _MDI[subdevice - 1].setButtonMargin(btnInsets);
        _MDI[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
        _MDI[subdevice - 1].setButtonToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
        _MDI[subdevice - 1].layoutComponents();
        _MDI[subdevice - 1].addButtonActionListener
        (new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          _doMDIAction(instance);
           }
       });
        _MDIX[subdevice - 1] = new SimpleStateButtonControl(null, 
                Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"), 
                Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"), 2);
        _MDIX[subdevice - 1].setButtonMargin(btnInsets);
         _MDIX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                 ("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
        _MDIX[subdevice - 1].setButtonToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
        _MDIX[subdevice - 1].layoutComponents();
        _MDIX[subdevice - 1].addButtonActionListener
        (new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          _doMDIXAction(instance);
           }
       });
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
        _farEndFault[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _farEndFault[subdevice - 1].setExpandableButton(true);
        _farEndFault[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130FarEndFaultTbl", instance));
        _farEndFault[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_FARENDFLT"));
        _farEndFault[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"));
        _farEndFault[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                ("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));
        gridCol3.add(_autoCross[subdevice - 1]);
        gridCol3.add(_MDI[subdevice - 1]);        
        gridCol3.add(_MDIX[subdevice - 1]);
        gridCol3.add(new JPanel());
        gridCol3.add(_farEndFault[subdevice - 1]);
        
        //AutoNeg,10HDX,10FDX,100HDX,100FDX
        JPanel gridCol4 = new JPanel(new GridLayout(5, 1, 0, 0));
        label = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        _autoNego[subdevice - 1] = new EnableDisableControl(null, 
                null, 2, 3,
                btnInsets, label, label);
        _autoNego[subdevice - 1].setExpandableButton(true);
        _autoNego[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener
        (_mibData2, "cbftf130AnegTbl", instance));
        _autoNego[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
        _autoNego[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
        _autoNego[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                ("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_10HDX");
        _10HDX[subdevice - 1] = new EnableDisableControl(null, 
                null, 2, 3,
                btnInsets, label, label);
        _10HDX[subdevice - 1].setExpandableButton(true);
        _10HDX[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener(_mibData2, "cbftf130Adv10HDXTbl", instance));
        _10HDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_10HDX_STATUS"));
        _10HDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_10HDX"));
        _10HDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_10HDX"));
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_10FDX");
        _10FDX[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3, 
                btnInsets, label, label);
        _10FDX[subdevice - 1].setExpandableButton(true);
        _10FDX[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener
        (_mibData2, "cbftf130Adv10FDXTbl", instance));
        _10FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_10FDX_STATUS"));
        _10FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_10FDX"));
        _10FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString
        ("GUI_CBFTF100_TOOLTIP_RADIO_10FDX"));
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_100HDX");
        _100HDX[subdevice - 1] = new EnableDisableControl(null,
                null, 2, 3,
                btnInsets, label, label);
        _100HDX[subdevice - 1].setExpandableButton(true);
        _100HDX[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener
        (_mibData2, "cbftf130Adv100HDXTbl", instance));
        _100HDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_100HDX_STATUS"));
        _100HDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_100HDX"));
        _100HDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_100HDX"));
        
        label = Utils.getResourceString("GUI_CBFTF100_BTN_100FDX");
        _100FDX[subdevice - 1] = new EnableDisableControl(null, 
                null, 2, 3,
                btnInsets, label, label);
        _100FDX[subdevice - 1].setExpandableButton(true);
        _100FDX[subdevice - 1].setButtonActionListener
        (AppUtils.createStateToggleBtnActionListener
        (_mibData2, "cbftf130Adv100FDXTbl", instance));
        _100FDX[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_100FDX_STATUS"));
        _100FDX[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_100FDX"));
        _100FDX[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                ("GUI_CBFTF100_TOOLTIP_RADIO_100FDX"));
        
        gridCol4.add(_autoNego[subdevice - 1]);        
        gridCol4.add(_10HDX[subdevice - 1]);
        gridCol4.add(_10FDX[subdevice - 1]);
        gridCol4.add(_100HDX[subdevice - 1]);
        gridCol4.add(_100FDX[subdevice - 1]);
        
        grid.add(gridCol1);
        grid.add(gridCol2);
        grid.add(gridCol3);
        grid.add(gridCol4);
        
            //VLAN Panel
            JPanel VlanPanel = new GroupBox(Utils.getResourceString
                    ("GUI_C4TEF100_TAB_VLAN"));
            
            new JPanel(new GridLayout(1, 4, 0, 0));
            
           //Default Priority Panel     
            JPanel DefPriNumBoxF = new GroupBox(Utils.getResourceString
                    ("GUI_CMEFG100_LABEL_DFTPRI"));
            DefPriNumBoxF.setLayout(new FlowLayout
                    (FlowLayout.LEADING, 5,0));
            
            // Editable fields; _updateSubDevice refreshes them through _setVlanText so text being
            // typed is not overwritten by the next poll.
            _DfltFBPriVal[subdevice - 1] = Utils.createEditableJTextField(5);               
            _DfltFBPriVal[subdevice - 1].setToolTipText
             (Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));

            //  Default VLAN ID Panel
            JPanel DefVlanIdBox = new GroupBox(Utils.getResourceString
                    ("GUI_CMEFG100_LABEL_DFTVLN"));
            DefVlanIdBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));
            
            _DfltVID[subdevice - 1] = Utils.createEditableJTextField(5);              
            _DfltVID[subdevice - 1].setToolTipText
             (Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNT"));
            
            DefVlanIdBox.add(_DfltVID[subdevice - 1]);
            
            _vLanButton[subdevice - 1] = new JButton
                (Utils.getResourceString("GUI_C4TEF100_BTN_UPDSMT"));            
            _vLanButton[subdevice - 1].setToolTipText
                (Utils.getResourceString("GUI_CBFTF130_TOOLTIP_VLAN_BUTTON"));
            // Writes both fields as typed to this port's row, priority first; the values shown
            // afterwards come from the next fetch.
            _vLanButton[subdevice - 1].addActionListener
                (new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // write the default priority and default VLAN id
                        String rs = _DfltFBPriVal[port].getText();
                        _mibData2.setValue("cbftf130VlanDefaultPriTbl", instance, rs);
                        rs = _DfltVID[port].getText();
                        _mibData2.setValue("cbftf130VlanDefaultVidTbl", instance, rs);
                    }
                });
            label = Utils.getResourceString("GUI_C4TEF100_LABEL_TAG");
            _tag[subdevice - 1] = new EnableDisableControl(null,
                    null, 2, 3,
                    btnInsets, label, label);
            _tag[subdevice - 1].setExpandableButton(true);
            _tag[subdevice - 1].setButtonActionListener
            (AppUtils.createStateToggleBtnActionListener
            (_mibData2, "cbftf130VlanTagTbl", instance));
            _tag[subdevice - 1].setStatusToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_TAG"));
            _tag[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_TAG_ENABLED"));
            _tag[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_TAG_DISABLED"));
            DefPriNumBoxF.add(_DfltFBPriVal[subdevice - 1]);    
          
            label = Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG");
            _untag[subdevice - 1] = new EnableDisableControl(null, 
                    null, 2, 3,
                    btnInsets, label, label);
            _untag[subdevice - 1].setExpandableButton(true);
            _untag[subdevice - 1].setButtonActionListener
            (AppUtils.createStateToggleBtnActionListener
            (_mibData2, "cbftf130VlanUntagTbl", instance));
            _untag[subdevice - 1].setToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_UNTAG")); 
            _untag[subdevice - 1].setEnableToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_UNTAG_ENABLED"));
            _untag[subdevice - 1].setDisableToolTipText(Utils.getResourceString
                    ("GUI_COMMON_TOOLTIP_VLAN_UNTAG_DISABLED"));

            VlanPanel.add(_vLanButton[subdevice - 1]);
            VlanPanel.add(DefPriNumBoxF);
            VlanPanel.add(DefVlanIdBox); 
            VlanPanel.add(_tag[subdevice - 1]);
            VlanPanel.add(_untag[subdevice - 1]);                  
            
           //COUNTERS Panel   
           JPanel CountersPanel = new GroupBox(Utils.getResourceString
                    ("GUI_SMACF100P_TAB_COUNTERS"));   
           // The counters table sits in a scroll pane whose viewport is sized to show all 16 rows.
           CountersPanel.add(getCountersPanel(subdevice - 1), BorderLayout.CENTER);
                                         
        subDevPanel.add(connPanel);
        subDevPanel.add(grid);
        subDevPanel.add(VlanPanel);
        subDevPanel.add(CountersPanel);


       // Read-only disables these controls at build time; _updateSubDevice repeats this on every
       // refresh and also covers the VLAN button.
       if (_agentSession.isReadOnlyMode())
       {
        _100Mbps[subdevice - 1].setEnabled(false);
        _FDX[subdevice - 1].setEnabled(false);
        _mirrorSel[subdevice - 1].setEnabled(false);
        _mirrorIn[subdevice - 1].setEnabled(false);
        _mirrorOut[subdevice - 1].setEnabled(false);
        _MDI[subdevice - 1].setEnabled(false);
        _MDIX[subdevice - 1].setEnabled(false);
        _autoCross[subdevice - 1].setEnabled(false); 
        _farEndFault[subdevice - 1].setEnabled(false);
        _autoNego[subdevice - 1].setEnabled(false);
        _10HDX[subdevice - 1].setEnabled(false);
        _10FDX[subdevice - 1].setEnabled(false);
        _100HDX[subdevice - 1].setEnabled(false);
        _100FDX[subdevice - 1].setEnabled(false);
        _tag[subdevice - 1].setEnabled(false);
        _untag[subdevice - 1].setEnabled(false);
        _pause[subdevice - 1].setEnabled(false);
        _resetPortCounters[subdevice - 1].setEnabled(false);
        _DfltFBPriVal[subdevice - 1].setEnabled(false);
        _DfltVID[subdevice - 1].setEnabled(false);        
       }
          
        return subDevPanel;
    } 
    
    /**
     * Update the main tab 
     */
    private void _updateMainTab(boolean hwMode)
    {
        // The port panels are built once per frame, on the first details update. _mibData2 is
        // kept for the life of the frame, so the controls and listeners stay bound to it.
        if (_connText[0] == null)
        {
            // remove(0) drops the first placeholder and add(..., 0) puts the port panel in its
            // place, ahead of the remaining placeholders.
            _port1Tab.remove(0);
            _port1Tab.add(_createSubDevicePanel( 1 ), 0);
            
            _port2Tab.remove(0);
            _port2Tab.add(_createSubDevicePanel( 2 ), 0);
            
            _port3Tab.remove(0);
            _port3Tab.add(_createSubDevicePanel( 3 ), 0);
        }
        
        // The frame is packed again once, now that the real port panels give it its full size.
        if (_firstTime)
        {
            _dlg.pack();
            _firstTime = false;
        }
        
        // All three ports are refreshed each time, then the frame is repainted so the counter
        // tables show the newly written cells.
        for ( int i=1; i<=MAX_SUBDEVICES; i++ )
        {
            _updateSubDevice( i, hwMode );
        }
        _dlg.repaint();
                        
    }//end of method
    
    /**
     * Update subdevice details.
     */
    private void _updateSubDevice( int subdevice, boolean hwMode )
    {
        // Reads this port's row from _mibData2; subdevice is 1-based and indexes the arrays at
        // subdevice - 1.
        String instance   = subdevice + "." +
                        getCabinetBiaIndex() + "." + getSlotIndex();
        
        String autoNegot;
        // Read once because both the control's state and the enable rules further down depend on
        // it.
        autoNegot = _mibData2.getValue("cbftf130AnegTbl", instance);

        {
            _connText[subdevice - 1].setText(CpsConnector.getConnectorDescr
                (_mibData2.getValue("cbftf130ConnectorTbl", instance)));
    
            _linkTBox[subdevice - 1].setState
                ((_mibData2.getValue("cbftf130LinkTbl", instance)));
    
            //update 100MBPS, FDX
            String speed = _mibData2.getValue("cbftf130SpeedTbl", instance);
            // The speed column is mapped to the two-state control: "2" or "5" become "1", anything
            // else becomes "2"; e.g. "5" → "1" and "4" → "2".
            if (speed.equals("2") || speed.equals("5")) speed = "1";
            else
             speed = "2";            
            _100Mbps[subdevice - 1].updateState
                (speed);                 
            _FDX[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130DuplexTbl", instance));
            
            // update Pause
                       
            String pause = _mibData2.getValue("cbftf130PauseTbl", instance);
            // Only "1" colors the pause button green; any other value shows gray.
            if(pause.equals("1"))
            {
                _pause[subdevice - 1].setStateColor(Color.green);
            }
            else
            {
                _pause[subdevice - 1].setStateColor(Color.gray);
            }
            
            // update MIRROR_SEL,MIRROR_IN, MIRROR_OUT 
            _mirrorSel[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130MirrorSelTbl", instance));
            _mirrorIn[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130MirrorInTbl", instance));
            _mirrorOut[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130MirrorOutTbl", instance));
            
            //update AutoCross,MDI,MDIX
            
            int cross = 0;
            try
            {
                // A non-numeric cross value leaves cross at 0, so all three cross buttons turn
                // gray.
                cross = Integer.parseInt(_mibData2.getValue("cbftf130CrossTbl", instance));
            }
            catch(NumberFormatException nfe)
            {
                
            }
           
            _autoCross[subdevice - 1].setVisible(true);
            // 3 greens auto-cross, 1 greens MDI and 2 greens MDIX; e.g. "2" shows MDIX green and
            // the other two gray.
            if((cross == 3))
            {
                _autoCross[subdevice - 1].setStateColor(Color.green);
            }
            else
            {
                _autoCross[subdevice - 1].setStateColor(Color.gray);
            }           
            
            _MDI[subdevice - 1].setVisible(true);
            if((cross == 1))
            {
                _MDI[subdevice - 1].setStateColor(Color.green);
            }
            else
            {
                _MDI[subdevice - 1].setStateColor(Color.gray);
            }    
           
            
            _MDIX[subdevice - 1].setVisible(true);
             if((cross == 2))
            {
                _MDIX[subdevice - 1].setStateColor(Color.green);
            }
            else
            {
                _MDIX[subdevice - 1].setStateColor(Color.gray);
            }          
                 
            
            //update FarEndFault 
            _farEndFault[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130FarEndFaultTbl", instance));  
            
            //update AutoNeg,10HDX,10FDX,100HDX,100FDX 
            _autoNego[subdevice - 1].updateState
                (autoNegot);                  
            _10HDX[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130Adv10HDXTbl", instance));
            _10FDX[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130Adv10FDXTbl", instance));
            _100HDX[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130Adv100HDXTbl", instance));
            _100FDX[subdevice - 1].updateState
                (_mibData2.getValue("cbftf130Adv100FDXTbl", instance));                    
            
            // Everything is locked under hardware lock, in read-only mode, or on ports 2 and 3
            // while redundant is "1"; e.g. redundant with subdevice 2 disables the whole panel
            // while port 1 stays editable.
            if ( (hwMode) || (_agentSession.isReadOnlyMode()) || (_redundantFlag && subdevice > 1))
            {
                _100Mbps[subdevice - 1].setEnabled(false);
            	  _FDX[subdevice - 1].setEnabled(false);
            	  _mirrorSel[subdevice - 1].setEnabled(false);
            	  _mirrorIn[subdevice - 1].setEnabled(false);
            	  _mirrorOut[subdevice - 1].setEnabled(false);
            	  _MDI[subdevice - 1].setEnabled(false);
            	  _MDIX[subdevice - 1].setEnabled(false);
            	  _autoCross[subdevice - 1].setEnabled(false); 
            	  _farEndFault[subdevice - 1].setEnabled(false);
            	  _autoNego[subdevice - 1].setEnabled(false);
            	  _10HDX[subdevice - 1].setEnabled(false);
            	  _10FDX[subdevice - 1].setEnabled(false);
            	  _100HDX[subdevice - 1].setEnabled(false);
            	  _100FDX[subdevice - 1].setEnabled(false);
            	  _tag[subdevice - 1].setEnabled(false);
            	  _untag[subdevice - 1].setEnabled(false);
            	  _vLanButton[subdevice - 1].setEnabled(false);
            	  _pause[subdevice - 1].setEnabled(false);
            	  _resetPortCounters[subdevice - 1].setEnabled(false);
            	  _DfltFBPriVal[subdevice - 1].setEnabled(false);
            	  _DfltVID[subdevice - 1].setEnabled(false);              
            	  
            }//hwmode || read only || redundant secondary port
            else
            {
            	  _100Mbps[subdevice - 1].setEnabled(true);
            	  _FDX[subdevice - 1].setEnabled(true);
            	  _mirrorSel[subdevice - 1].setEnabled(true);
            	  _mirrorIn[subdevice - 1].setEnabled(true);
            	  _mirrorOut[subdevice - 1].setEnabled(true);  
            	  _MDI[subdevice - 1].setEnabled(true);
            	  _MDIX[subdevice - 1].setEnabled(true);
            	  _autoCross[subdevice - 1].setEnabled(true); 
            	  _farEndFault[subdevice - 1].setEnabled(true);
            	  _autoNego[subdevice - 1].setEnabled(true);
            	  _10HDX[subdevice - 1].setEnabled(true);
            	  _10FDX[subdevice - 1].setEnabled(true);
            	  _100HDX[subdevice - 1].setEnabled(true);
            	  _100FDX[subdevice - 1].setEnabled(true);
            	  _tag[subdevice - 1].setEnabled(true);
            	  _untag[subdevice - 1].setEnabled(true);
            	  _vLanButton[subdevice - 1].setEnabled(true);
            	  _pause[subdevice - 1].setEnabled(true);
            	  _resetPortCounters[subdevice - 1].setEnabled(true);
            	  _DfltFBPriVal[subdevice - 1].setEnabled(true);
            	  _DfltVID[subdevice - 1].setEnabled(true);             	      
            }

            // Applied after the block above, so it narrows its result: with auto-negotiation not
            // "1" on an editable port, speed and duplex stay on while pause and the four advertise
            // controls go off; otherwise speed and duplex go off. Example: autoNegot "2", port 1,
            // unlocked → 100Mbps and FDX enabled, 10HDX disabled.
            if ( (!autoNegot.equals("1")) && (!hwMode) && (!_agentSession.isReadOnlyMode()) && 
                    (!_redundantFlag || subdevice <= 1))//AutoNegot MIB
            {
    	        _pause[subdevice - 1].setEnabled(false);
    	       	_100Mbps[subdevice - 1].setEnabled(true);
    	        _FDX[subdevice - 1].setEnabled(true);
    	        _10HDX[subdevice - 1].setEnabled(false);
    	        _10FDX[subdevice - 1].setEnabled(false);
    	        _100HDX[subdevice - 1].setEnabled(false);
    	        _100FDX[subdevice - 1].setEnabled(false);
        	}//disable EnableDisableControls
            else
            {
            	  _100Mbps[subdevice - 1].setEnabled(false);
            	  _FDX[subdevice - 1].setEnabled(false);
            }
          //Counters
            
            _counterData[subdevice - 1][0][1] = OverFlowFix(_mibData2.getValue
                    ("cbftf130InOctetsTbl", instance));
            _counterData[subdevice - 1][1][1] = OverFlowFix(_mibData2.getValue
                    ("cbftf130InUnicastTbl", instance));
            // From here rows are stored as read; only rows 0 and 1 pass through OverFlowFix. Row
            // indexes must match the labels in getCountersPanel, e.g. row 6 is the 64-byte count.
            _counterData[subdevice - 1][2][1] =
                    _mibData2.getValue("cbftf130BroadcastsTbl", instance);
             _counterData[subdevice - 1][3][1] =
                     _mibData2.getValue("cbftf130MulticastsTbl", instance);
            _counterData[subdevice - 1][4][1] =
                    _mibData2.getValue("cbftf130InFCSErrorsTbl", instance);
            _counterData[subdevice - 1][5][1] =
                    _mibData2.getValue("cbftf130InUndersizeTbl", instance);
            _counterData[subdevice - 1][6][1] =
                    _mibData2.getValue("cbftf130Pkts64ByteTbl", instance);
            _counterData[subdevice - 1][7][1] =
                    _mibData2.getValue("cbftf130Pkts65to127BytesTbl", instance);
            _counterData[subdevice - 1][8][1] =
                    _mibData2.getValue("cbftf130Pkts128to255BytesTbl", instance);
            _counterData[subdevice - 1][9][1] =
                    _mibData2.getValue("cbftf130Pkts256to511BytesTbl", instance);
            _counterData[subdevice - 1][10][1] =
                    _mibData2.getValue("cbftf130Pkts512to1023BytesTbl", instance);
            _counterData[subdevice - 1][11][1] =
                    _mibData2.getValue("cbftf130Pkts1024toMaxBytesTbl", instance);
            _counterData[subdevice - 1][12][1] =
                    _mibData2.getValue("cbftf130InOversizeTbl", instance);
            _counterData[subdevice - 1][13][1] =
                    _mibData2.getValue("cbftf130InFragmentsTbl", instance);
            _counterData[subdevice - 1][14][1] =
                    _mibData2.getValue("cbftf130InJabbersTbl", instance);
            _counterData[subdevice - 1][15][1] =
                    _mibData2.getValue("cbftf130CollisionsTbl", instance);
            
            // These fields keep text the user has typed but not yet sent. Otherwise they show the
            // latest value.
            _setVlanText(_DfltFBPriVal[subdevice - 1], _mibData2.getValue
                    ("cbftf130VlanDefaultPriTbl", instance));
            _setVlanText(_DfltVID[subdevice - 1], _mibData2.getValue
                    ("cbftf130VlanDefaultVidTbl", instance));
            
            _tag[subdevice - 1].updateState(_mibData2.getValue
                    ("cbftf130VlanTagTbl", instance));
            _untag[subdevice - 1].updateState(_mibData2.getValue
                    ("cbftf130VlanUntagTbl", instance));             
        }  
              
    }//end of method
    
    /**
     * Reset Counter for all ports
     */
    private void _doResetCounterAction()
    {                             
        // Writes "1" to the reset column of ports 1 to 3 in turn; the counters shown change only
        // after a later fetch.
        for ( int i=1; i<=3; i++ )
          {
            String instance   = Integer.toString(i) + "." +
            getCabinetBiaIndex() + "." + getSlotIndex(); 

            _mibData2.setValue("cbftf130CounterResetTbl", instance,"1");
             
          }//end of for() loop
    }//end of Method ResetCounters

    /**
     * Single-port variant used by each port's reset button, writing "1" to that port's row only.
     */
    private void _doResetCounterAction( String instance )
    {                                      
            _mibData2.setValue("cbftf130CounterResetTbl", instance,"1");
             
    }//end of Method ResetCounters
    
    /**
     * Writes "1" only when the cached cross value differs, so clicking the already active mode
     * sends nothing.
     */
    private void _doMDIAction(String instance)
    {
    	String cross = _mibData2.getValue("cbftf130CrossTbl", instance);
    	if(!cross.equals("1"))
          _mibData2.setValue("cbftf130CrossTbl", instance, "1");
    }//end of Method _doMDIAction
    /**
     * Same pattern as _doMDIAction, writing "2" only when the cached value differs.
     */
    private void _doMDIXAction(String instance)
    {
    	String cross = _mibData2.getValue("cbftf130CrossTbl", instance);
    	if(!cross.equals("2"))
    	  _mibData2.setValue("cbftf130CrossTbl", instance, "2");
    }//end of Method _doMDIXAction
    /**
     * Same pattern again, writing "3" only when the cached value differs.
     */
    private void _doAutoCrossAction(String instance)
    {
    	String cross = _mibData2.getValue("cbftf130CrossTbl", instance);
    	if(!cross.equals("3"))
    	  _mibData2.setValue("cbftf130CrossTbl", instance, "3");
    }//end of Method _doAutoCrossAction
    /**
     * Toggles by the cached value: "1" writes "4", any other value writes "1"; the button color
     * follows after the next fetch.
     */
    private void _doPauseAction(String instance)
    {
    	String pause = _mibData2.getValue("cbftf130PauseTbl", instance);
    	  if(pause.equals("1"))
    		_mibData2.setValue("cbftf130PauseTbl", instance, "4");
    	  else
    		_mibData2.setValue("cbftf130PauseTbl", instance, "1");
    }//end of Method _doPauseAction
    //============================================================================
    //          Device Front Panel Lights
    //============================================================================

    /**
     * Draw the device front panel discrete indicators (leds)
     * based on the state of the device.
     */
    private void _updateBitMap()
    {
        // the following is used to determine what image to place
        // on the device front panel.
        Image gray;
        Image green;
        Image greenRect;
        Image yellowRect;
        Image grayRect;
        
        // Base picture and LED images are reloaded for the current orientation on every redraw, so
        // an orientation change takes effect on the next pass.
        if (isHorizontal())
        {
            _singleBaseImage = Utils.
                getHorizCachedImage(_F1SImagefile);
                        
            gray       = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green      = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
            greenRect  = Utils.getHorizCachedImage(Utils.RECT_GREEN_IMAGE_FILE);
            yellowRect = Utils.getHorizCachedImage(Utils.RECT_YELLOW_IMAGE_FILE);
            grayRect   = Utils.getHorizCachedImage(Utils.RECT_GRAY_IMAGE_FILE);
        }
        else
        {
            _singleBaseImage = Utils.
                getCachedImage(_F1SImagefile);

            gray       = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green      = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
            greenRect  = Utils.getCachedImage(Utils.RECT_GREEN_IMAGE_FILE);
            yellowRect = Utils.getCachedImage(Utils.RECT_YELLOW_IMAGE_FILE);
            grayRect   = Utils.getCachedImage(Utils.RECT_GRAY_IMAGE_FILE);
        }
       
      
        // Drawing the base first erases the previous LED images; if the base image is missing, the
        // old pixels stay under the new LEDs.
        if (_singleBaseImage != null)
        {
            drawImage(_buffImage, _singleBaseImage, 0, 0);
        }

        
        // Two path LEDs at (20,50) and (40,50): the first is green only when _pathStatus is "2",
        // the second only when it is "1", so at most one is lit; _buttonMouseMovedFF1 labels these
        // areas backup and primary.
        Image img = null;
        
        //LED
        if ( _pathStatus.equals("2"))
            img = green;
        else
            img = gray;
        
        if (img != null)
        {
            drawImage(_buffImage, img, 20, 50);
        }
        
        if ( _pathStatus.equals("1"))
            img = green;
        else
            img = gray;
        
        if (img != null)
        {
            drawImage(_buffImage, img, 40, 50);
        }
        // The third LED at (60,50), labeled power in the tooltips, is drawn green whenever the
        // green image loaded.
        if (green != null)
        {
             drawImage(_buffImage, green, 60, 50);
        }
        //Sub Device1 link
        if (_speed[0].equals("1") || _speed[0].equals("4"))
            if (_link[0].equals("1"))
              img = yellowRect;
            else
              img = grayRect;
        else
            if (_speed[0].equals("2") || _speed[0].equals("5"))
                if (_link[0].equals("1"))
                  img = greenRect;
                else
                  img = grayRect;
            else
                img = grayRect;
        
        // Port 1 link: speed "1" or "4" with link "1" draws yellow, speed "2" or "5" with link "1"
        // draws green, anything else gray; e.g. speed "5", link "1" → green, and speed "4", link
        // "2" → gray.
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 85);
        }        
         //Sub Device1 FDX
        if (_fullDuplex[0].equals("1") || _fullDuplex[0].equals("3"))
            img = greenRect;
        else
            img = grayRect;
        
        // Duplex "1" or "3" draws green, any other value gray.
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 120);
        }
        //Sub Device2 link
        if (_speed[1].equals("1") || _speed[1].equals("4"))
            if (_link[1].equals("1"))
              img = yellowRect;
            else
              img = grayRect;
        else
            if (_speed[1].equals("2") || _speed[1].equals("5"))
                if (_link[1].equals("1"))
                  img = greenRect;
                else
                  img = grayRect;
            else
                img = grayRect;
        
        // Ports 2 and 3 repeat the same link and duplex rules, at rows 165 and 198, then 239 and
        // 272.
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 165);
        }        
         //Sub Device2 FDX
        if (_fullDuplex[1].equals("1") || _fullDuplex[1].equals("3"))
            img = greenRect;
        else
            img = grayRect;
        
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 198);
        }
        //Sub Device3 link
        if (_speed[2].equals("1") || _speed[2].equals("4"))
            if (_link[2].equals("1"))
              img = yellowRect;
            else
              img = grayRect;
        else
            if (_speed[2].equals("2") || _speed[2].equals("5"))
                if (_link[2].equals("1"))
                  img = greenRect;
                else
                  img = grayRect;
            else
                img = grayRect;
        
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 239);
        }        
         //Sub Device3 FDX
        if (_fullDuplex[2].equals("1") || _fullDuplex[2].equals("3"))
            img = greenRect;
        else
            img = grayRect;
        
        if (img != null)
        {
            drawImage(_buffImage, img, 22, 272);
        }
                
        // repaint the device button
        _icon.setImage(_buffImage);
        
        //repain the icon
        _devButton.repaint();
        
        // Right side view, if present
        if (_rightButton != null)
        {
            
            // repaint the icon included by the right button
            _rightIcon.setImage(_rightBuffImage);
            
            //repain the icon
            _rightButton.repaint();
        }       
        
    }//end of method
    
    /**
     * Called when the mouse is moved over the device button.
     */
    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn)
    {
        String tooltip = null;
        int x, y;
        if (isHorizontal())
        {
            // For the rotated image, image x is the buffer height minus mouse y and image y is
            // mouse x; e.g. with height 300, a mouse at (55,270) maps to (30,55), inside the first
            // LED area.
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();     
        }
        else
        {
            x = e.getX();
            y = e.getY();
        }
        
        // A null result outside all LED areas falls back to the general details tooltip.
        tooltip = _buttonMouseMovedFF1(btn, x, y);
        
        // default tooltip
        if(tooltip == null)
        {
            tooltip  = Utils.getResourceString
            ("GUI_CBFTF130_TOOLTIP_DEVICE_DETAILS");
        }
        btn.setToolTipText(tooltip);

    }//end of method
   
    /**
     * Returns the device button mouse moved tooltip
     */
    private String _buttonMouseMovedFF1(JButton btn, int x, int y)
    {
        // Each LED area is 16 by 16 pixels, x 20–35, 40–55 or 60–75 with y 50–65, matching where
        // _updateBitMap draws them; anywhere else null is returned.
        String tooltip = null;
        //LED
        if ((x >= 20 && x <= 35))
        {
            if (y >= 50 && y <= 65)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_BACKUP");
        }
        else if ((x >= 40 && x <= 55))
        {
             if (y >= 50 && y <= 65)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PRIMARY");
        }
         else if ((x >= 60 && x <= 75))
        {
             if (y >= 50 && y <= 65)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
        }
        
        return tooltip;
        
    }//end of method
    
    /**
     * Returns the counter panel
     * 
     */
    private JScrollPane getCountersPanel(int port)
    {
        String [] colHeads = {Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"), Utils.getResourceString("GUI_CBFTF130_COUNT")}; 

          // Labels fill column 0 in the same row order that _updateSubDevice uses for the values.
          _counterData[port][0][0] = Utils.getResourceString("GUI_CR_OCTETS_RCVD");
          _counterData[port][1][0] = Utils.getResourceString("GUI_CR_RX_UNICAST");
          _counterData[port][2][0] = Utils.getResourceString("GUI_CR_RX_BROADCAST");
          _counterData[port][3][0] = Utils.getResourceString("GUI_CR_TX_MULTICAST");
          _counterData[port][4][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS");
          _counterData[port][5][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS");
          _counterData[port][6][0] = Utils.getResourceString("GUI_CR_64_OCTETS");
          _counterData[port][7][0] = Utils.getResourceString("GUI_CR_65_127_OCTETS");
          _counterData[port][8][0] = Utils.getResourceString("GUI_CR_128_255_OCTETS");
          _counterData[port][9][0] = Utils.getResourceString("GUI_CR_256_511_OCTETS");
          _counterData[port][10][0] = Utils.getResourceString("GUI_CR_512_1023_OCTETS");
          _counterData[port][11][0] = Utils.getResourceString("GUI_CR_1024_1522_OCTETS");
          _counterData[port][12][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS");
          _counterData[port][13][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS");
          _counterData[port][14][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS");
          _counterData[port][15][0] = Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS");
            
            // The table is given _counterData[port] itself, so it shows the cells _updateSubDevice
            // writes later.
            JTable table = new JTable(_counterData[port], colHeads);
        Dimension vps = table.getPreferredScrollableViewportSize();
        // Viewport height fits all 16 rows; e.g. a row height of 16 and a margin of 1 give 272
        // pixels.
        vps.height = (table.getRowHeight() + table.getRowMargin()) * NUMBER_COUNTERS;
        table.setPreferredScrollableViewportSize(vps);
        // Disabled so the table takes no user input; it only displays counts.
        table.setEnabled(false);
    
        return new JScrollPane(table);
        
    }//end of method getCountersPanel()

    /**
     * Initializes the details mibData object
     */
    private void _initDetailsMibData()
    {
        // A new object on each open; disposeDetails releases the previous one, so there is one per
        // frame.
        _mibData = new MibData(_agentSession);
        
        // make wholesale table addition
        _mibData.addTable("cbftf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.32.1",
                _instance, true);
        
        // Card-level columns the frame shows or writes: revision, config match, serial, config
        // mode, firmware, self-test, reset-all, pass-through, spanning tree, mirror config and
        // redundant path.
        _mibData.addTableObject("cbftf130Entry", "cbftf130MRevision",        5, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130CfgMatch",         6, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130SerialNumber",     7, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130ConfigMode",       8, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130FirmwareRevision", 9, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130SelfTestFailed", 13, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130CounterResetAll", 14, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130LinkPassthrough", 15, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130SpanningTree",    16, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130MirrorCfg",       17, 2);
        _mibData.addTableObject("cbftf130Entry", "cbftf130RedundantPath", 55, 2);
        
        
        // Its completion reaches the _mibData branch of dataFetchCompleted, which creates or
        // re-points the port details object.
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }//end of method 

    /**
     * Helper method for the per-port details table.
     * This method creates the details mibdata object or updates the
     * instances of the existing one.
     * @param portCount
     */
    private void _initPortDetailsMibData( int portCount )
    {
        // Nothing happens for zero or fewer ports.
        if ( portCount <= 0 )
        {
            return;
        }
        
        // setup the table to show details about the port
        String [] instances = new String[portCount];
        for ( int i=1; i<=portCount; i++ )
        {
            instances[i-1] = Integer.toString(i) + "." +
                getCabinetBiaIndex() + "." + getSlotIndex();
        }//end of for() loop
        
        // see if table object can be updated by reusing the existing table
        // otherwise, create a new table
        if ( _mibData2 != null )
        {
            // An existing object only has its row list refreshed, so the port controls whose
            // listeners captured it stay bound to the object that keeps polling.
            _mibData2.updateTableMatchingInstances
                ("cbftf130Entry", instances);
        }
        else
        {
            // setup details table
            // and start fetching data.
            _mibData2 = new MibData(_agentSession);
            
            _mibData2.addTable("cbftf130Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.32.1",
                    instances, true);

            // Every per-port column the port panels read or write, from mirror settings through
            // the counters and link state.
            _mibData2.addTableObject("cbftf130Entry", "cbftf130MirrorSelTbl",    18, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130MirrorInTbl",     19, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130MirrorOutTbl",    20, 2);
            
            _mibData2.addTableObject("cbftf130Entry", "cbftf130AnegTbl",         21, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Adv10HDXTbl",     22, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Adv10FDXTbl",     23, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Adv100HDXTbl",    24, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Adv100FDXTbl",    25, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130SpeedTbl",        26, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130DuplexTbl",       27, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130PauseTbl",        28, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130FarEndFaultTbl",  29, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130CrossTbl",        30, 2);
            
            _mibData2.addTableObject("cbftf130Entry", "cbftf130VlanDefaultPriTbl",  31, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130VlanDefaultVidTbl", 32, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130VlanTagTbl",         33, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130VlanUntagTbl",    34, 2);
            
            _mibData2.addTableObject("cbftf130Entry", "cbftf130ModeTbl",        35, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130ConnectorTbl",  36, 2);
            
            //Counters
            
            _mibData2.addTableObject("cbftf130Entry", "cbftf130CounterResetTbl",        37, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InOctetsTbl",            38, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InUnicastTbl",            39, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130BroadcastsTbl",      40, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130MulticastsTbl",          41, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InFCSErrorsTbl",         42, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InUndersizeTbl",          43, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InOversizeTbl",          44, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InFragmentsTbl",           45, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130InJabbersTbl",               46, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130CollisionsTbl",            47, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts64ByteTbl",          48, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts65to127BytesTbl",          49, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts128to255BytesTbl",         50, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts256to511BytesTbl",               51, 2);
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts512to1023BytesTbl",                                
                   52, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130Pkts1024toMaxBytesTbl",              
                   53, 2);               
            _mibData2.addTableObject("cbftf130Entry", "cbftf130LinkTbl",  54, 2);
           
            // Completion reaches the last branch of dataFetchCompleted, which fills the frame
            // through _updateDetails.
            _mibData2.setMibDataUser(this);
            _mibData2.fetchData();
        }
    }//end of method
    

    /**
     * Method called to dispose all the details frame's resources.
     */ 
    public synchronized void disposeDetails()
    {
        // clean up JFrame object
        if (_dlg != null)
        {
            // The frame goes first, then the config tab, then the fetch objects; each is set to
            // null so showDetails starts over and _updateDetails sees no frame.
            _dlg.dispose();
            _dlg = null;
        }
        
        if (_configMgmtTab != null)
        {
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }
        
        // clean up MibData objects
        if (_mibData != null)
        {
            // Clearing both details objects means the next open creates new ones, which the
            // rebuilt port panels then bind to.
            _mibData.dispose();
            _mibData = null;
        }
        if (_mibData2 != null)
        {
            _mibData2.dispose();
            _mibData2 = null;
        }

        // clean up field variables
        _detSubDevCount = 0;
        
        
        // set references to null to facilitate garbage collection.
        
       _devInfoPanel = null;
       // Control references are cleared; _populateMainTab recreates the arrays on the next
       // showDetails before any update reads them.
       _fwRevText = null;
       _globalMirrorCfg = null;
       _linkPT = null;
       _spanningTree = null; 
       _selfTestTBox = null;
       _configMode = null;        

        // lists
       _connText = null;
       _linkTBox = null;
       _100Mbps = null;
       _FDX = null;
       _mirrorSel = null;
       _mirrorIn = null;
       _mirrorOut = null;
       _MDI = null;
       _MDIX = null;
       _autoCross = null;
       _farEndFault = null;
       _autoNego = null;
       _10HDX = null;
       _10FDX = null;
       _100HDX = null;
       _100FDX = null;
       _tag = null;
       _untag = null;
       _pause = null;
       _resetCounter = null;
       _resetPortCounters = null;
       _port1Tab = null;
       _port2Tab = null;
       _port3Tab = null;
       _vLanButton = null;
       _counterData = null;
              
       
       _CrossComboBox = null;
       _CountersComboBox = null;
       
       _DfltFBPriVal = null;
       _DfltVID = null;
      
    }//end of method
    
    /**
     * Replaces the minus signs of a counter value reported as negative
     */
            
    private String OverFlowFix(String cnt)
    {
    	// Every minus sign becomes a zero digit, not only the first; e.g. "-123" becomes "0123",
    	// while "456" is returned unchanged. A null input throws at startsWith.
    	if(cnt.startsWith("-"))
    	{
    		cnt = cnt.replace('-', '0').toString();
    		return cnt;
    	}
    	else
    		return cnt;
    }//end of Overflow Fix
    
    /**
     * Shows a VLAN value unless the field holds text typed since the last value was shown.
     */
    private void _setVlanText(JTextField field, String value)
    {
        // The field remembers, in a client property, the value this method last showed. If the
        // text still equals it, or nothing was shown yet, the new value replaces the text;
        // otherwise the typed text stays. Example: shown "5", user types "7", device still "5":
        // the text stays "7".
        Object shown = field.getClientProperty("cbftf130ShownValue");
        if (shown == null || shown.equals(field.getText()))
        {
            field.setText(value);
        }
        // The remembered value is updated even when the text is kept, so typed text survives until
        // it equals the remembered value, e.g. after the device reports the sent "7".
        field.putClientProperty("cbftf130ShownValue", value);
    }
    
    public String getDeviceSummary()
    {
        String labelSep   = Utils.getResourceString
            ("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        // The model string here comes from the card revision alone, unlike the details view, which
        // also passes connector values.
        String model      = AppUtils.getDeviceModel
            ("CBFTF130", _summMibData.getValue("cbftf130MRevision", _instance));
         
        String tpLinkStatus = "";
        MessageFormat msgFormat  =
            new MessageFormat(Utils.getResourceString
                ("DEVICE_SUM_COMMON_LABEL_PORTLINK"));
            // Loops over _summSubDevCount ports, so it lists three once a callback has run and
            // none before.
            for (int i = 0; i < _summSubDevCount; i++)
            {
                Object [] formArgs = { " " + String.valueOf(i+1)};
                tpLinkStatus += 
                    msgFormat.format(formArgs);
                String status="";
                
                // "1" is labeled up, "2" down and anything else unknown, with the raw value in
                // parentheses; e.g. {"1","2",null} gives up(1), down(2), unknown(null). Calling
                // equals on the constant keeps a null link from throwing.
                if ("1".equals(_link[i]))
                    status = Utils.getResourceString
                        ("DEVICE_SUM_COMMON_UP");
                else if ("2".equals(_link[i]))
                    status = Utils.getResourceString
                        ("DEVICE_SUM_COMMON_DOWN");
                else
                    status = Utils.getResourceString
                        ("DEVICE_SUM_COMMON_UNKNOWN"); 
                status += "(" + _link[i] + ")";
                tpLinkStatus += labelSep + status + "\n";
            }//end of for
            
        // Lines in order: model, description prefixed by _portsSupported and a dash, slot, the
        // group string after the literal "cbftf130Groups" label, then one link line per port.
        String summary = 
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")  + labelSep +
            String.valueOf(_portsSupported) + "-" +
            Utils.getResourceString("DEVICE_SUM_CBFTF100_DESC") + "\n" +
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n" + 
            "cbftf130Groups" + labelSep + 
            getDeviceGroupControlString() + "\n" +
        tpLinkStatus + "\n";
        return summary;
    }//end of method
    
}//end of class
