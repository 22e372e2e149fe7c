/*
 * Shows the status of one module that reports fans, power supplies, temperature and current
 * sensors and three master fault flags, in a detail window, and keeps a short text summary of its
 * temperature sensors. showDetails opens or raises a frame, builds the panels and registers a
 * MibData table for the module, then starts a fetch. Each completed fetch calls fillListData,
 * which rebuilds the four item lists, and then _updateDetails, which refreshes the summary and,
 * while _dlg is set, every widget. The frame and the MibData object are shared state created by
 * showDetails and released by disposeDetails.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DevCpsmp110 extends BaseDevice
{
    /**
     * Per-device instance "1.<bia>.<slot>", used to read single values such as counts, serial
     * number and fault flags; set once in the constructor.
     */
    String _instance;
    int    _devType;
    
    private DeviceInfoPanel _devInfoPanel; // Device useful info panel.
    MibData  	_affDevMibData		= null; // Affected Devices Mib data
    
    protected JTextField 	 _psCountText;          // Power Supply count
    protected JTextField 	 _firmwareRevision;     // firmware revision
    ImagePanel _configMode;                         // locked icon
    
//  Master fault state boxes
    LabeledStateBox	  _masterTempFaultTBox;       // device temperature
    LabeledStateBox     _masterCurrFaultTBox;       // device current
    LabeledStateBox     _masterFanFaultTBox;        // device fan

//  Fan, sensor and power supply list boxes
    JList _fansList;            // fan list box
    JList _tempSensorsList;     // temp. sensor list box
    JList _currSensorsList;     // current sensor list box
    JList _powerSuppliesList;   // powersupply list box
    
//  Fan, sensor and power supply list data
    LinkedList _fansData =                  new LinkedList(); // fan data
    /**
     * These four lists are refilled by fillListData on each fetch and copied into the JLists by
     * populateListBoxes; setDeviceSummary also reads _tempSensorsData.
     */
    LinkedList _tempSensorsData =           new LinkedList(); // temp. sensor data
    LinkedList _currSensorsData =           new LinkedList(); // current sensor data
    LinkedList _powerSuppliesData =         new LinkedList(); // powersupply data
    
    boolean _masterTempVal;
    
	/**
	 * Last summary built by setDeviceSummary; empty until the first fetch completes.
	 */
	String _devSummarary = "";
	/**
	 * Instance passed to addTable for the module's table; it differs from _instance only in its
	 * first part.
	 */
	String _instance2;

	public DevCpsmp110( AgentSession agentSession, int devGroup, String biaIndex, int slotIndex )
	{
		// Defaults the orientation to vertical.
		this( agentSession, devGroup, biaIndex, slotIndex, BaseDevice.VERTICAL_ORIENTATION );
	}
	
	public DevCpsmp110( AgentSession agentSession, int devGroup, String biaIndex, int slotIndex, int orientation )
	{
		super( agentSession, devGroup, biaIndex, slotIndex, orientation );
		// Example: biaIndex "2" and slot 5 give "1.2.5"; per-item rows later use the same suffix
		// with the item number in front.
		_instance = "1" + "." + biaIndex + "." + slotIndex;
    	_instance2 = "?" + "." + biaIndex + "." + slotIndex;
	}
	
	/**
	 * Replaces _mibData with a new table holding the module's columns, each registered by name
	 * with its column number, then starts the fetch; results arrive through dataFetchCompleted.
	 */
	private void _initDetailsMibData()
	{
		_mibData = new MibData( _agentSession );
		_mibData.addTable( "cpsmp110Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.10.1", _instance2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110MRevision", 5, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110SerialNumber", 7, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110ConfigMode", 8, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110MasterTempFault", 9, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110MasterCurrentFault", 10, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110MasterFanFault", 11, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110FirmwareRevision", 12, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110PSSupplyTbl", 13, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110PSRoleTbl", 14, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110PSReadyTbl", 15, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110PSInUseTbl", 16, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110TemperatureTbl", 17, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110CurrentTbl", 18, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110FanStatusTbl", 19, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110TempFaultTbl", 20, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110CurrFaultTbl", 21, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110PSCount", 22, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110TempSensorCount", 23, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110CurrSensorCount", 24, 2 );
		_mibData.addTableObject( "cpsmp110Entry", "cpsmp110FanCount", 25, 2 );
	    // The listener is set before fetchData so the completion callback reaches this object.
	    _mibData.setMibDataUser( this );
	    _mibData.fetchData();
	}
	/*************************** MibDataUser methods *************************/
	public synchronized void dataFetchCompleted( MibData mibData, boolean dataChanged )
	{
		// Runs on every completed fetch whatever dataChanged says; list data is rebuilt first
		// because _updateDetails and the summary read it.
		fillListData();
		_updateDetails();
	}
	
    /**
     * Fetch errors are ignored, so widgets keep their last values.
     */
    public void dataFetchError( MibData mibData, int errorStatus )
    {
    }

    /*************************** end MibDataUser methods *********************/

	public synchronized void showDetails()
	{
		JComponent cp;

		// The frame is built once; later calls only bring it to the front until disposeDetails
		// clears _dlg.
		if( _dlg == null )
		{
			// _dlg is assigned before showDetails(cp) starts the fetch, so _updateDetails sees a
			// frame and fills the widgets.
			_dlg = new JFrame();
			// Title is the resource text followed by the group control string in brackets; here
			// that string is always empty.
			String tmpStr = Utils.getResourceString("GUI_CPSMP110_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle (  tmpStr );
			_dlg.setIconImage( Utils.getCachedImage("tn.jpg") );
			cp = new JPanel();
			// Content sits in a scroll pane so all panels stay reachable when the frame is smaller
			// than they are.
			JScrollPane sp = new JScrollPane( cp );
			_dlg.setContentPane( sp );
			_dlg.setSize( 100, 100 );
			showDetails( cp );
			_dlg.setVisible( true );
			// Packing resizes the frame to the content's preferred size, replacing the 100 by 100
			// starting size.
			_dlg.pack();
			
			_dlg.addWindowListener( new WindowAdapter()
			{
				
				public void windowClosing( WindowEvent e )
				{
				}
			});
		}
		else
		{
			Utils.raiseFrame( _dlg );
		}
	}
	
	/**
	 * Rebuilds the four display lists from fetched values. Each count is parsed from the
	 * per-device instance; a missing or non-numeric count (parseInt also throws
	 * NumberFormatException on null) leaves 0, so that list stays empty. Items are numbered from
	 * 1, e.g. a fan count of "3" with bia index "2" and slot 5 reads rows "1.2.5", "2.2.5" and
	 * "3.2.5".
	 */
	private void fillListData()
	{
		// Cleared first so repeated fetches replace the lists rather than append to them.
		_fansData.clear();
		_tempSensorsData.clear();
		_currSensorsData.clear();
		_powerSuppliesData.clear();

		String instance;
		int i = 0;
		int numFans = 0;
		int numPS = 0;
		int numCurrSens = 0;
		int numTempSens = 0;
		
		try
		{ numFans = Integer.parseInt( _mibData.getValue( "cpsmp110FanCount", _instance ) ); }
		catch (NumberFormatException nfe) {}
		for( i = 1; i <= numFans; i += 1 )
		{
			String fanValue;
			instance = i + "." + getCabinetBiaIndex() + "." + getSlotIndex();
			fanValue = _mibData.getValue( "cpsmp110FanStatusTbl", instance );
			// AppUtils turns the raw status into display text; instance is reused to hold that
			// text.
			instance = AppUtils.getPSFanStatusDescr( fanValue );
			_fansData.add( new String( instance ) );
		}

		try
		{ numPS = Integer.parseInt( _mibData.getValue( "cpsmp110PSCount", _instance ) ); }
		catch (NumberFormatException nfe) {}

		// Each supply's text combines four columns of the same row.
		for( i = 1; i <= numPS; i += 1 )
		{
			String psSupplyValue;
			String psRoleValue;
			String psReadyValue;
			String psInUseValue;
			
			instance = i + "." + getCabinetBiaIndex() + "." + getSlotIndex();
			
			psSupplyValue = _mibData.getValue( "cpsmp110PSSupplyTbl", instance );
			psRoleValue = _mibData.getValue( "cpsmp110PSRoleTbl", instance );
			psReadyValue = _mibData.getValue( "cpsmp110PSReadyTbl", instance );
			psInUseValue = _mibData.getValue( "cpsmp110PSInUseTbl", instance );
			// Argument order puts the in-use value before the ready value.
			instance = AppUtils.getPSSupplyStatusDescr( psSupplyValue, psRoleValue, psInUseValue, psReadyValue );
			_powerSuppliesData.add( new String( instance ) );

		}

		try
		{ numTempSens = Integer.parseInt( _mibData.getValue( "cpsmp110TempSensorCount", _instance ) ); }
		catch (NumberFormatException nfe) {}

		// Each temperature sensor combines its reading and its fault column.
		for( i = 1; i <= numTempSens; i += 1 )
		{
			String psTempValue;
			String psTempFaultValue;
			
			instance = i + "." + getCabinetBiaIndex() + "." + getSlotIndex();
			
			psTempValue = _mibData.getValue( "cpsmp110TemperatureTbl", instance );
			psTempFaultValue = _mibData.getValue( "cpsmp110TempFaultTbl", instance );
			instance = AppUtils.getPSTempSensorStatusDescr( psTempValue, psTempFaultValue );
			_tempSensorsData.add( new String( instance ) );
		}

		try
		{ numCurrSens = Integer.parseInt( _mibData.getValue( "cpsmp110CurrSensorCount", _instance ) ); }
		catch (NumberFormatException nfe) {}

		// Each current sensor combines its reading and its fault column.
		for( i = 1; i <= numCurrSens; i += 1 )
		{
			String psCurrValue;
			String psCurrFaultValue;
			
			instance = i + "." + getCabinetBiaIndex() + "." + getSlotIndex();
			
			psCurrValue = _mibData.getValue( "cpsmp110CurrentTbl", instance );
			psCurrFaultValue = _mibData.getValue( "cpsmp110CurrFaultTbl", instance );
			instance = AppUtils.getPSCurrSensorStatusDescr( psCurrValue, psCurrFaultValue );
			_currSensorsData.add( new String( instance ) );
		}

	}
	

	/**
	 * Must run after fillListData and only once showDetails(cp) has created the JLists.
	 */
	protected void populateListBoxes()
	{
		populateList( _fansList, _fansData, 130 );
		populateList( _tempSensorsList, _tempSensorsData, 80 );
		populateList( _currSensorsList, _currSensorsData, 120 );
		populateList( _powerSuppliesList, _powerSuppliesData, 250 );
	}
	
	/**
	 * setListData takes an array, so the linked list is copied into one of equal size; an empty
	 * list clears the JList.
	 */
	private void populateList( JList list, LinkedList dataList, int width )
	{
		String data[] = new String[ dataList.size() ];

		for( int i = 0; i < dataList.size(); i += 1 )
		{
			data[i] = (String) dataList.get( i );
		}
		
		list.setListData( data );
	}

	/**
	 * Builds the content into cp as three stacked rows: the device info panel, the summary group
	 * boxes and the four item lists. Each call first creates a new MibData and starts its fetch.
	 */
	public void showDetails( JComponent cp )
	{
		_initDetailsMibData();
		_fansList = new JList();
		_tempSensorsList = new JList();
		_currSensorsList = new JList();
		_powerSuppliesList = new JList();

        cp.setLayout( new BoxLayout( cp, BoxLayout.Y_AXIS ) );
		
		// Panel #1 - Device Info
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout( new FlowLayout( FlowLayout.LEADING ) );
		_devInfoPanel = new DeviceInfoPanel( Utils.getResourceString( "GUI_CPSMP110_TOOLTIP_HELP" ),
            AppUtils.createHelpBtnActionListener( "cpsmp110.html" ),
            new ActionListener()
            {
                public void actionPerformed( ActionEvent evt )
                {
                    // Refresh button starts another fetch on the current MibData; results come
                    // back through dataFetchCompleted.
                    _mibData.fetchData();
                }
            }, 
        1 );
		
		pan1.add( _devInfoPanel );

		// Panel #2 - Groupbox
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout( new FlowLayout( FlowLayout.LEADING ) );

		JPanel pan21 = new JPanel();
		pan21.setLayout( new BoxLayout( pan21, BoxLayout.X_AXIS ) );

		JPanel pan21a = Utils.createFixedHeightJPanel();
		// Left column: power supply count above firmware revision.
		pan21a.setLayout( new GridLayout( 2, 1, 0, 0 ) );
		pan21a.setAlignmentY( Component.TOP_ALIGNMENT );
		
		JPanel pan21b = Utils.createFixedHeightJPanel();
		// Middle column: the three master fault indicators.
		pan21b.setLayout( new GridLayout( 3, 1, 0, 0 ) );
		pan21b.setAlignmentY( Component.TOP_ALIGNMENT );

		JPanel pan21c = new JPanel();
		pan21c.setAlignmentY( Component.TOP_ALIGNMENT );
		
		// Power supplies group box
		JPanel psCountPanel = new GroupBox( Utils.getResourceString( "GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES" ) );
		// Count and firmware fields are read-only; _updateDetails fills them.
		_psCountText = Utils.createNonEditJTextField( 15 );
        _psCountText.setToolTipText( Utils.getResourceString( "GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES" ) );
		psCountPanel.add( _psCountText );

		// fw revision group box
		JPanel fwRevPanel = new GroupBox( Utils.getResourceString( "GUI_COMMON_GROUP_FIRMWARE_REV" ));
		_firmwareRevision = Utils.createNonEditJTextField( 15 );
		_firmwareRevision.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_FIRMWARE_REV" ) );
		fwRevPanel.add( _firmwareRevision );

		pan21a.add( psCountPanel );
		pan21a.add( fwRevPanel );
		
		_masterTempFaultTBox = new LabeledStateBox( Utils.getResourceString( "GUI_COMMON_GROUP_TEMP_FAULT" ) );
        _masterTempFaultTBox.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_TEMP_FAULT" ) );
		_masterCurrFaultTBox = new LabeledStateBox( Utils.getResourceString( "GUI_COMMON_GROUP_CURRENT_FAULT" ) );
        _masterCurrFaultTBox.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_CURRENT_FAULT" ) );
		_masterFanFaultTBox = new LabeledStateBox( Utils.getResourceString( "GUI_COMMON_GROUP_FAN_FAULT" ) );
        _masterFanFaultTBox.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_FAN_FAULT" ) );
        
        // State 1 is drawn in red on each fault box.
        _masterTempFaultTBox.setStateColor( 1, Color.red );
        _masterCurrFaultTBox.setStateColor( 1, Color.red );
        _masterFanFaultTBox.setStateColor( 1, Color.red );
        pan21b.add( _masterTempFaultTBox );
		pan21b.add( _masterCurrFaultTBox );
		pan21b.add( _masterFanFaultTBox );

		// An image of a lock
		_configMode = new ImagePanel( Utils.getCachedImage( Utils.getResourceString( "IMAGE_COMMON_HWLOCK" ) ) );
		// Lock image starts visible; _updateDetails then shows it only when config mode is "2".
		_configMode.setShowImage( true );
		pan21c.add( _configMode );
 		
		pan21.add( pan21a );
		pan21.add( pan21b );
		pan21.add( pan21c );
		pan2.add( pan21 );        

        // Panel #3 - Device sub-component items
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout( new FlowLayout( FlowLayout.LEADING ) );

        // Add panels to content pane.
		JPanel fansPane = getListBoxPanel( Utils.getResourceString( "GUI_CPSMP110_GROUPBOX_FAN" ),
			Utils.getResourceString( "GUI_COMMON_TOOLTIP_FAN_FAULT" ),
			_fansList, 160 );
			
		JPanel csPane = getListBoxPanel( Utils.getResourceString( "GUI_CPSMP110_GROUPBOX_CURRUNT_SENSORS" ),
			Utils.getResourceString( "GUI_CPSMP110_TOOLTIP_CURRUNT_SENSORS" ),
			_currSensorsList, 140 );
			
		JPanel psPane = getListBoxPanel( Utils.getResourceString( "GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES" ),
			Utils.getResourceString( "GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES" ),
			_powerSuppliesList, 200 );			
 			
		JPanel tempPane = getListBoxPanel( Utils.getResourceString( "GUI_CPSMP110_GROUPBOX_TEMP_SENSORS" ),
			Utils.getResourceString( "GUI_CPSMP110_TOOLTIP_TEMP_SENSORS" ),
			_tempSensorsList, 150 );
		
		pan3.add( fansPane );
		pan3.add( csPane );
		pan3.add( psPane );
		pan3.add( tempPane );
			
		cp.add( pan1 );
		cp.add( pan2 );
		cp.add( pan3 );
	}
	
    /**
     * Wraps the list in a scroll pane inside a BorderLayout panel with an etched titled border,
     * with a preferred size of width by 100 pixels.
     */
    private JPanel getListBoxPanel( String deviceType, String toolTip, JList list, int width )
    {
        JPanel devicePanel = new JPanel( new BorderLayout() );
        JScrollPane sp = new JScrollPane( list );

        javax.swing.border.TitledBorder border =
			BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), deviceType);
		border.setTitleFont( null );

        devicePanel.setBorder( border );
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
		gbc.gridy = 0;
        devicePanel.setPreferredSize( new Dimension( width, 100 ) );
        gridbag.setConstraints( sp, gbc );
        devicePanel.add( sp );
        
        return (devicePanel);
    }

	
	/**
	 * The summary is refreshed on every fetch, but widgets are left alone when no frame is open,
	 * so getDeviceSummary stays current even without details shown.
	 */
	private void _updateDetails()
	{
		setDeviceSummary();
		if( _dlg == null )
			return;

		populateListBoxes();

		// Firmware revision; a value that is an ASCII letter code is shown as that letter
		int fwVal = 0;
		try
		{ fwVal = Integer.parseInt( _mibData.getValue( "cpsmp110FirmwareRevision", _instance ) ); }
		catch (NumberFormatException nfe) {}
		// 65 to 90 and 97 to 122 are the ASCII codes of A to Z and a to z, e.g. "66" shows as "B".
		// Any other number, or text that fails to parse (fwVal stays 0), shows the raw value.
		if( (fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122) )
		{
			String fwText = "" + (char)fwVal;
			_firmwareRevision.setText( fwText );
		}
		else
			_firmwareRevision.setText( _mibData.getValue( "cpsmp110FirmwareRevision", _instance ) );

		// The same model string is passed as both of the last two arguments.
		_devInfoPanel.updateDetails( getCabinetBiaIndex(), 
		  String.valueOf( getSlotIndex() ),
		  _mibData.getValue( "cpsmp110SerialNumber", _instance ), 
		  AppUtils.getDeviceModel( "CPSMP110", "", "", _mibData.getValue( "cpsmp110MRevision", _instance ) ),
		  AppUtils.getDeviceModel( "CPSMP110", "", "", _mibData.getValue( "cpsmp110MRevision", _instance ) ) );

		_psCountText.setText( _mibData.getValue( "cpsmp110PSCount", _instance ) );

		_masterTempFaultTBox.setState( _mibData.getValue( "cpsmp110MasterTempFault", _instance ) );
		_masterFanFaultTBox.setState( _mibData.getValue( "cpsmp110MasterFanFault", _instance ) );
		_masterCurrFaultTBox.setState( _mibData.getValue( "cpsmp110MasterCurrentFault", _instance ) );

		// Config mode "2" shows the lock image; any other value hides it.
		if( _mibData.getValue( "cpsmp110ConfigMode", _instance ).equals( "2" ) )
		{
			_configMode.setShowImage( true );
		}
		else
		{
			_configMode.setShowImage( false );
		}
	}
	
	/**
	 * No affected-devices table is offered.
	 */
	public AffectedDevicesTableModel getAffectedDevices()
	{
		return( null );
	}
	
	public String getDeviceGroupControlString()
	{
		return( "" );
	}
	
	public void setDeviceGroupControlString( String grpControlString )
	{
		return;
	}
	
	
	/**
	 * Attaches only when the frame exists; listeners added before showDetails or after
	 * disposeDetails are dropped.
	 */
	public void addWindowListener( WindowListener wl )
	{
		if( _dlg != null )
		{
			_dlg.addWindowListener( wl );
		}
	}
	
	/**
	 * Both are nulled, so the next showDetails builds a new frame and starts a fresh fetch.
	 */
	public synchronized void disposeDetails()
	{
		if( _dlg != null )
		{
			_dlg.dispose();
			_dlg = null;
		}
		if( _mibData != null )
		{
			_mibData.dispose();
			_mibData = null;
		}
	}
	
	// Generate the Device Summary string.
	private void setDeviceSummary()
	{
		int count = _tempSensorsData.size();
		_devSummarary = "";
		for (int i=1; i <= count; i++) {
			_devSummarary += ( Utils.getResourceString( "DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + Integer.toString( i ) + ": " + (String)_tempSensorsData.get(i-1) + "\n" );
		}
		for (int i=count; i < 4; i++) {
			_devSummarary += ( Utils.getResourceString( "DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + Integer.toString( i+1 ) + " : " + Utils.getResourceString( "GUI_COMMON_STATUS_NOT_INSTALLED") + "\n" );
		}
	}
	
	/**
	 * Text from the last completed fetch, or "" before any.
	 */
	public String getDeviceSummary()
	{
		return _devSummarary;
	}
	
}
