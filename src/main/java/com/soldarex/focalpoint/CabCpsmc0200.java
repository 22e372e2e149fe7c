package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//
// MC0200 Cabinet Class
//
public class CabCpsmc0200 extends BaseCabinet implements MibDataUser{
	private CabinetInfoPanel _cabInfoPanel;
	private JPanel _devPanel;

	private JPanel _cp = null;
	
	public CabCpsmc0200(AgentSession s, int cabType, String biaIndex) {
		
		// An MC0200 has 2 device slots and uses the default vertical orientation with power
		// buttons.
		super(s, cabType, biaIndex, 2);
		
		_mibData.addTable("cpsMc0200Entry",
					 ".1.3.6.1.4.1.868.2.4.2.2.2.3.1", biaIndex, true);
		
		// Description and revision are read from this table to fill in the cabinet info panel.
		_mibData.addTableObject("cpsMc0200Entry", "cpsMc0200Description", 2, 4);
		_mibData.addTableObject("cpsMc0200Entry", "cpsMc0200MRevision", 3, 2);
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
		
		// Called both for this cabinet's own MIB data and with a null data argument; the null case
		// means the device set changed and the device panels must be rebuilt.
		if( data == _mibData ) {
			_cabInfoPanel.updateDetails(this.getBiaIndex(),
				_mibData.getValue("cpsMc0200Description", this.getBiaIndex()),
				AppUtils.getDeviceModel("CPSMC0200", 
				_mibData.getValue("cpsMc0200MRevision", this.getBiaIndex())) );
		}
		
		// Old panels are cleared before rebuilding, so repeated notifications do not add duplicate
		// device panels.
		if( data == null && dataChanged ) {
		
			_devPanel.removeAll();
		
			// Create the device panels with the device buttons
			JPanel devP;
			JButton btn;
			// Slots are numbered from 1 to getSlotCount inclusive, not from 0.
			for(int i = 1; i <= this.getSlotCount(); i++) {
			
				btn = this.getDeviceButton(i);
				devP = _getDevicePanel(btn, i);
				
				_devPanel.add(devP);
			}
		
			// _cp is null until showCabinetView has run, so a rebuild before that skips the
			// relayout.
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
	//	  btn - The device button of an MC0200's one device position
	//	  slot - The slot index of the device
	//
	// Returns:
	//     JPanel - The panel for the specified device
	//
	private JPanel _getDevicePanel(JButton btn, int slot) {
		
		JPanel devP = null;
		
		if( btn != null ) {
			
			// Removing first keeps one listener on a button that getDeviceButton returns again.
			btn.removeActionListener(_devBtnListener);
			btn.addActionListener(_devBtnListener);
		
			// MC0200 devices buttons 2 rows x 1 column
			devP = new JPanel( new GridLayout2(2, 1, 0, 0) );

			JButton pwrB = this.getDevicePowerButton(slot);
		
			devP.add(btn);	
			// The power button may be null, for example when the cabinet type turns power buttons
			// off; the device button is still shown alone.
			if(pwrB != null)
				devP.add(pwrB);
		}
		else {
			// Should never reach here	
			Log.bottomMessage("Null button for device " + slot + " cabinet " + this.getBiaIndex());
			Log.topMessage(1, "Internal error in CabCpsmc1900.dataFetchCompleted");
	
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
		// Info panel on top, scrollable device area below.
		_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));
		
			// Create a panel for the cabinet information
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
				
			// Create the cabinet info panel
			_cabInfoPanel = new CabinetInfoPanel(setBtnAL,
						Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL, null, null);
				
				pan1.add(_cabInfoPanel);
					
			// Create the panel for the devices
			_devPanel = Utils.createFixedHeightJPanel();
			
			JScrollPane devScrollPane = new JScrollPane(_devPanel);
			
			_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

		_cp.add(pan1);
		_cp.add(devScrollPane);
		
		// Disable editing controls if write access is declined by the user
		if( _agentSession.isReadOnlyMode() )
			_cabInfoPanel.setEditable(false);
		
		// Register with our mib data object to get notification when all data
		// is fetched from the agent
		_mibData.setMibDataUser(this);
		// The fetch starts before addDevices, so a completion callback can arrive while devices
		// are still being added; dataFetchCompleted is synchronized like this method.
		_mibData.fetchData();
		
		// Let the base cabinet add the devices, since it knows
		// what devices are in this cabinet and how to set them up 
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
			
		// Set the cabinet status text area with the alert information of this cabinet
		if( _cabSummaryTextArea != null ) {
				
			String summary = getAlertSummary();	
			_cabSummaryTextArea.setText(summary);
		}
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
		_mibData.setValue("cpsMc0200Description", this.getBiaIndex(),
																currDesc);
	}
}
