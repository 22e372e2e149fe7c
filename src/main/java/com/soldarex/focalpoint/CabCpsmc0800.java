package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//
// MC0800 Cabinet Class
//
public class CabCpsmc0800 extends BaseCabinet implements MibDataUser{
	
	private BufferedImage _buffImage;
	private CabinetInfoPanel _cabInfoPanel;
	private JScrollPane _cabScrollPane;
	private JPanel _devPanel;
	
	DevCpsmp110 _powerDevice = null;
	
	private JPanel _cp = null;
	
	public CabCpsmc0800(AgentSession s, int cabType, String biaIndex) {
		
		// An MC0800 has 8 slots with horizontally oriented devices and asks for power buttons.
		super(s, cabType, biaIndex, 8, true, BaseDevice.HORIZONTAL_ORIENTATION);
		
		// Set up the MC0800's MIB data
		_mibData.addTable("cpsMc0800Entry",
					 ".1.3.6.1.4.1.868.2.4.2.2.2.6.1", biaIndex, true);
		
		
		_mibData.addTableObject("cpsMc0800Entry", "cpsMc0800Description", 2, 4);
		_mibData.addTableObject("cpsMc0800Entry", "cpsMc0800MRevision", 3, 4);

		// Add the power supply device's table (slot 125)
		_mibData.addTable("cpsmp110Entry",
						".1.3.6.1.4.1.868.2.4.1.2.2.10.1", "?." + biaIndex + "." + "125");
		
		// Create the power supply object
		if(_powerDevice == null) {
		
			// One power supply object is created per cabinet; closing its window disposes it and
			// clears the field, so the power button and summary code check for null.
			_powerDevice = new DevCpsmp110(_agentSession, 10, _biaIndex,
				125);
				
			_powerDevice.addWindowListener(new WindowAdapter() {
				
				public void windowClosing(WindowEvent e) {

					_powerDevice.dispose();
					_powerDevice.disposeDetails();
					_powerDevice = null;
				}
			});
		}
	}
	
	//
	// Function: dataFetchCompleted
	//
	// Description: This function is called to indicate if the MIB data has finished
	//     querying the data of the table with the condition specified.
	//
	// Input:
	//	  data - A reference to the MibData object that generates the event.
	//	  dataChanged - true if the data has changed
	//
	// Returns: None
	//
	public synchronized void dataFetchCompleted(MibData data, boolean dataChanged) {
		
		if( data == _mibData ) {

			// Set the cabinet name on the cabinet info panel
			_cabInfoPanel.updateDetails(this.getBiaIndex(),
				_mibData.getValue("cpsMc0800Description", this.getBiaIndex()),
				AppUtils.getDeviceModel("CPSMC0800", 
				_mibData.getValue("cpsMc0800MRevision", this.getBiaIndex())) );
			
			// Update summary only if data has changed
			if( dataChanged )
				_updateCabinetSummary();
		}


		// Even slots form the top row and odd slots the bottom row of the 2 x 4 grid, in the order
		// grid cells are added.
		if( data == null && dataChanged ) {
		
			_devPanel.removeAll();
			
			// Create the device panel for the devices starting from top left
			_devPanel.add(_getDevicePanel(this.getDeviceButton(2), 2));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(4), 4));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(6), 6));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(8), 8));

			_devPanel.add(_getDevicePanel(this.getDeviceButton(1), 1));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(3), 3));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(5), 5));
			_devPanel.add(_getDevicePanel(this.getDeviceButton(7), 7));
			
			// Display this view at the leftmost
			_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
		
			if( _cp != null ) {
				_cp.revalidate();
				_cp.repaint();
			}
		}
		
		// Update the cabinet summary
		_updateCabinetSummary();
	}
	
	//
	// Function: _getDevicePanel
	//
	// Description: Create the panel for the specified device
	//
	// Input:
	//	  btn - The device button of an MC0800's one device position
	//	  slot - The slot index of the device
	//
	// Returns:
	//     JPanel - The panel for the specified device
	//
	private JPanel _getDevicePanel(JButton btn, int slot) {
		
		JPanel devP = null;
		
		if( btn != null ) {
				
			btn.removeActionListener(_devBtnListener);
			btn.addActionListener(_devBtnListener);
						
			// Device button with its power button above (even slots) or below (odd slots)
			devP = new JPanel( new BorderLayout(0, 0) );
					
			JPanel pwrP = new JPanel(new FlowLayout(FlowLayout.CENTER));
			// This code assumes a power button exists for every slot; the MC0800 cabinet type does
			// not match the types that turn power buttons off.
			pwrP.add(this.getDevicePowerButton(slot));
			
			// Even slots sit in the top row with the power button above, and odd slots sit in the
			// bottom row with it below, so each pair of power buttons faces the outer edge.
			if( slot%2 == 0 ) {
				devP.add(pwrP, BorderLayout.NORTH);
				devP.add(btn, BorderLayout.SOUTH);
			}
			else {
				devP.add(btn, BorderLayout.NORTH);
				devP.add(pwrP, BorderLayout.SOUTH);
			}
		}
		else {
			// Should never reach here	
			Log.bottomMessage("Null button for device " + slot + " cabinet " + this.getBiaIndex());
			Log.topMessage(1, "Internal error in CabCpsmc0800.dataFetchCompleted");
	
			devP = new JPanel();
		}
		
		return devP;
	}
	
	//
	// Function: dataFetchError
	//
	// Description: Implement the interface defined in the parent class.
	//     
	// Input:
	//	  data - A reference to the MibData object that generates the event.
	//	  error - The error code
	//
	// Returns: 
	//     None
	//
	public void dataFetchError(MibData data, int error) {
	}

	//
	// Function: disposeCabinet
	//
	// Description: Cleanup the current cabinet
	//
	// Input:
	//	   None
	//
	// Returns:
	//     None
	//
	public synchronized void disposeCabinet() {
		
		super.disposeCabinet();

		// The power supply is disposed in addition to the base cleanup; the field is not cleared,
		// so a later window-closing event can still call dispose on it.
		if(_powerDevice != null) {
			
			_powerDevice.disposeDetails();
			_powerDevice.dispose();
		}
	}
		
	//
	// Function: showCabinetView
	//
	// Description: This function creates and returns the JPanel of this cabinet view.
	//
	// Input:
	//     None
	//
	// Returns: 
	//     JPanel
	//
	public synchronized JPanel showCabinetView () {
		
		// Create the cabinet panel
		_cp = new JPanel();
		_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));
		
			// Create a panel for the cabinet information components
			JPanel pan1 = Utils.createFixedHeightJPanel();
			pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
			
				// Create the buttons for preparing the action listener objects
				ActionListener setBtnAL = new ActionListener() {
				
					public void actionPerformed(ActionEvent e) {
						_setDescription();
					}
				};
				
				ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");
				
				ActionListener refreshBtnAL = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibData.fetchData();
						refreshDevices();
					}
				};
				
				String[] pwrBtnLabel = new String[1];
				pwrBtnLabel[0] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_INFO");
				
				ActionListener[] pwrBtnAL = new ActionListener[1];
				pwrBtnAL[0] = new ActionListener() {
					
					public void actionPerformed(ActionEvent e) {
						
						if(_powerDevice != null )
							_powerDevice.showDetails();
					}
				};
				
			// Create the cabinet info panel
			_cabInfoPanel = new CabinetInfoPanel(setBtnAL,
						Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL,
						pwrBtnLabel, pwrBtnAL);
				
				pan1.add(_cabInfoPanel);
					
			// Turns on the single power-supply info button passed in the label and listener arrays
			// above.
			_cabInfoPanel.enablePowerButton(1);
			
			// Create the panel for the devices
			JPanel cabPanel = Utils.createFixedHeightJPanel();
			cabPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
			
			_cabScrollPane = new JScrollPane(cabPanel);
			
			_devPanel = Utils.createFixedHeightJPanel();
			_devPanel.setLayout(new GridLayout(2,4, 0, 0));
			
			cabPanel.add(_devPanel);


		_cp.add(pan1);
		_cp.add(_cabScrollPane);
		
		// Disable editing controls if write access is declined by the user
		if( _agentSession.isReadOnlyMode() )
			_cabInfoPanel.setEditable(false);

		// Register with our mib data object to get notification when all data
		// is fetched from the agent
		_mibData.setMibDataUser(this);
		
		// Initiate the query
		_mibData.fetchData();
		
		// Let the base cabinet add the devices
		addDevices();

		return _cp;
	}
	
	//
	// Function: _updateCabinetSummary
	//
	// Description: This function updates the alert and status information displayed at the
	//     cabinet summary area.
	//
	// Input:
	//     None
	//
	// Returns: 
	//     None
	//	
	private void _updateCabinetSummary() {
			
		// Update the summary of this cabinet
		if( _cabSummaryTextArea != null ) {
			
			String summary = getAlertSummary();
			// The power supply summary is added after the device alerts, if the power supply has
			// not been closed.
			if( _powerDevice != null )
				summary += _powerDevice.getDeviceSummary();	
			_cabSummaryTextArea.setText(summary);
		}
	}
	
	// 
	// Function: _setDescription
	//
	// Description: This function updates the cabinet description with the description
	//	given by the user.
	//
	// Input: None
	//
	// Returns: None
	//
	private void _setDescription() {
			
		// Get the description string given by the user
		String currDesc = _cabInfoPanel.getCabinetDesc();
		
		// Set the contents of the description string to the object identified by the specified
		// OID.
		_mibData.setValue("cpsMc0800Description", this.getBiaIndex(),
																currDesc);
	}
	
	//
	// Function: DeviceAlertUpdated
	//
	// Description: This function updates the alert and status information displayed at the
	//     cabinet summary area.
	//
	// Input:
	//     None
	//
	// Returns: 
	//     None
	//
	public void DeviceAlertUpdated() {
		_updateCabinetSummary();
	}
}
