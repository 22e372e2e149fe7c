package com.soldarex.focalpoint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

//
// Class: BaseCabinet
// 
// Description: This class is the base class for all cabinet classes.  It contains
//     properties and methods which are common to all cabinets.
//
abstract class BaseCabinet implements MibDataUser, DeviceManagerUser {
	
	// Single listener shared by device buttons, so rebuilds can remove it before adding.
	protected final ActionListener _devBtnListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) { deviceButtonAction(e); }
	};

	protected AgentSession _agentSession;
	private DeviceManager _devManager;
	protected MibData _mibData;	
	protected JTextArea _cabSummaryTextArea;
	protected JTextArea _devSummaryTextArea;
	
	private int _cabinetType;
	protected String _biaIndex;	// bia index for this cabinet	
	
	private String _cabinetDescription;
	private int _slotCount;			// number of device positions in this cabinet
	
	// These values indicate the type of Agent running in this cabinet.
	public static final int TN_AGENT = 1;
	public static final int MIL_AGENT = 2;
	public static final int IPB_AGENT = 3;
	
	private int _currSlot = 0;
	
	// 
	// Function: abstract showCabinetView()
	//
	// Description: This function returns the JPanel of the cabinet view
	//
	// Input: None
	//
	// Returns: The JPanel of the cabinet view
	//
	public abstract JPanel showCabinetView();
	
	//
	// Function: BaseCabinet
	//
	// Description: This is the constructor of the BaseCabinet class.
	//
	// Input:
	//     s - The session to which this cabinet is a part of
	//     cabType - The type of this cabinet
	//     biaIndex - The BIA index of this cabinet
	//     supportedSlotCount - The maximum number of devices for this cabinet
	//
	// Returns: None
	//
	public BaseCabinet(AgentSession s, int cabType, String biaIndex, int supportedSlotCount) {
		// Short form for cabinets with vertical devices and power buttons requested; MIL and
		// IPBridge cabinet types still drop the power buttons in the full constructor.
		this(s, cabType, biaIndex, supportedSlotCount, true, BaseDevice.VERTICAL_ORIENTATION);
	}
	
	//
	// Overloaded Function: BaseCabinet
	//
	// Description: This is the constructor of the BaseCabinet class.
	//
	// Input:
	//     s - The session to which this cabinet is a part of
	//     cabType - The type of this cabinet
	//     biaIndex - The BIA index of this cabinet
	//     supportedSlotCount - The maximum number of devices for this cabinet
	//     supportsPowerButtons - true if device buttons support power control
	//     deviceOrientation - Orientation of devices for this cabinet
	//
	// Returns: None
	//
	public BaseCabinet(AgentSession s, int cabType, String biaIndex, int supportedSlotCount,
					   boolean supportsPowerButtons, int deviceOrientation) {
		
		_agentSession = s;
		_biaIndex = biaIndex;
		
		// Get the cabinet's slot count and type
		_slotCount = supportedSlotCount;
		_cabinetType = cabType;
		
		// Mil cabinets don't support power buttons
		int agentType = TN_AGENT;
		// Cabinet types 25 and 26 run a MIL agent and 32 an IPBridge agent; every other type keeps
		// the TN agent default. For those three types a true supportsPowerButtons is overridden to
		// false before the device manager is built.
		if( _cabinetType == 25 ||
			_cabinetType == 26 ) {
			
			agentType = MIL_AGENT;
			supportsPowerButtons = false;
		}
		
		// IPBridge cabinets don't support power buttons either
		else if( _cabinetType == 32 ) {
			
			agentType = IPB_AGENT;
			supportsPowerButtons = false;
		}
		
		// Instantiate the device manager for this cabinet
		_devManager = new DeviceManager(_agentSession, _biaIndex, _slotCount, deviceOrientation, supportsPowerButtons, agentType);

		// Subclasses add their tables to _mibData right after super() returns, so it must exist by
		// the end of this constructor.
		_mibData = new MibData(_agentSession);
	}	
	
	//
	// Function: addDevices
	//
	// Description: Add devices to this cabinet.
	//     
	// Input: None
	//
	// Returns: None 
	//	
	protected final void addDevices() {
		// Every delegating method checks for a null device manager because disposeCabinet sets it
		// to null; calls after disposal become no-ops or return defaults.
		if(_devManager != null) {
			// Both callbacks are registered before addDevices so that notifications raised while
			// devices are added reach this cabinet.
			_devManager.setMibDataUser(this);
			_devManager.setDeviceManagerUser(this);
			_devManager.addDevices();
		}
	}
		
	//
	// Function: getAlertSummary
	//
	// Description: Pass the getAlertSummary request to the Device Manager
	//
	// Input: 
	//     None
	//
	// Returns: The alert summary, or an empty string if there is no Device Manager
	//	
	protected final String getAlertSummary() {
		if( _devManager != null ) {
			// The MIB data user is registered again here, so alert queries report back to this
			// cabinet even if addDevices has not run.
			_devManager.setMibDataUser(this);
			return _devManager.getAlertSummary();
		}
		else
			return "";
	}
	
	
	//
	// Function: getDeviceType
	//
	// Description: Pass the getDeviceType request to the Device Manager
	//
	// Input:
	//     slotIndex - The slot index of the device
	//
	// Returns: The device type of the specified slot
	//
	protected final int getDeviceType(int slotIndex) {
		// 1003 is the fallback device type when the device manager has been disposed.
		if(_devManager != null)
			return _devManager.getDeviceType(slotIndex);
		else
			return 1003;
	}
	
	//
	// Function: getDevice
	//
	// Description: Pass the getDevice request to the Device Manager
	//
	// Input: 
	//     slotIndex - The slot index of the device to be returned
	//
	// Returns: The device, or null if there is no Device Manager
	//
	protected final BaseDevice getDevice(int slotIndex) {
		if(_devManager != null)
			return _devManager.getDevice(slotIndex);
		else
			return null;
	}

	//
	// Function: getDeviceButton
	//
	// Description: Pass the getDeviceButton request to the Device Manager if it has
	//		been instantiated.
	//
	// Input:
	//     slotIndex - The slot index of the device
	//
	// Returns: The device button, or null if there is no Device Manager
	//
	protected final JButton getDeviceButton(int slotIndex) {
		if(_devManager != null)
			return _devManager.getDeviceButton(slotIndex);
		else
			return null;
	}
	
	//
	// Function: getDevicePowerButton
	//
	// Description: Pass the getDevicePowerButton request to the Device Manager
	//
	// Input:
	//     slotIndex - The slot index of the device
	//
	// Returns: The device power button, or null if there is no Device Manager
	//
	protected final JButton getDevicePowerButton(int slotIndex) {
		if(_devManager != null)
			return _devManager.getDevicePowerButton(slotIndex);
		else
			return null;
	}
	
	//
	// Function: refreshDevices
	//
	// Description: Pass the refreshDevices request to the Device Manager
	//
	// Input: None
	//
	// Returns: None
	//
	protected final void refreshDevices() {
		if( _devManager != null )
			_devManager.refreshDevices();
	}		
	
	//
	// Function: getBiaIndex
	//
	// Description: Get the cabinet bia index of the current cabinet.
	//
	// Input: None
	//
	// Returns: The bia index of this cabinet
	//	
	protected final String getBiaIndex() {
		return _biaIndex;
	}
	
	//
	// Function: getSlotCount
	//
	// Description: Get the supported slot count of this cabinet.
	//
	// Input: None
	//
	// Returns: The supported slot count
	//	
	public final int getSlotCount() {
		return _slotCount;
	}
	
	//
	// Function: disposeCabinet
	//
	// Description: Perform cleanup on the current cabinet
	//
	// Input: None
	//
	// Returns: None
	//	
	public synchronized void disposeCabinet() {
		
		// MIB data is released before the device manager; both fields are set to null so a second
		// call does nothing.
		if( _mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		
		if(_devManager != null) {
			_devManager.dispose();
			_devManager = null;
		}
	}
	
	//
	// Function: showDetails
	//
	// Description: Invokes the details window for the specified device 
	//      Intended for the DeviceManagerUser interface, which doesn't have device type info
	//
	// Input: 
	//	   slotIndex - The slot index of the device.
	//
	// Returns: None
	//
	public final void showDetails(int slotIndex) {
		if(_devManager != null)
			_devManager.showDetails(slotIndex);
	}
	
	//
	// Function: setCabinetSummaryTextArea
	//
	// Description: Set the text area where the cabinet summary information will be displayed at.
	//
	// Input:
	//     ta - The text area
	//
	// Returns: None
	//
	public final void setCabinetSummaryTextArea(JTextArea ta) {
		_cabSummaryTextArea = ta;
	}
	
	//
	// Function: setDeviceSummaryTextArea
	//
	// Description: Set the text area where the device summary information will be displayed at.
	//
	// Input:
	//     ta - The text area
	//
	// Returns: None
	//
	public final void setDeviceSummaryTextArea(JTextArea ta) {
		_devSummaryTextArea = ta;
	}
	
	//
	// Function: showCurrentDeviceDetails
	//
	// Description: Display the details of the last selected device
	//
	// Input: None
	//
	// Returns: None
	//
	public final void showCurrentDeviceDetails() {
		// _currSlot starts at 0 and changes only when a "summary" command runs with a device
		// summary text area set, so before that slot 0 is passed on.
		showDetails(_currSlot);
	}
	
	//
	// Function: deviceButtonAction
	//
	// Description: This function handles the actions from the device buttons 
	//
	// Input: 
	//	 e - The event object containing the information of the button clicked
	//
	// Returns: None
	//
	protected void deviceButtonAction(ActionEvent e) {
		
		String cmd = e.getActionCommand();
		// Only DeviceButton sources with a non-null command are handled; any other event is
		// ignored without effect.
		if(cmd != null && e.getSource() instanceof DeviceButton ) {
			
			DeviceButton devBtn = (DeviceButton)e.getSource();

			if( cmd.equals("summary") ) {
				// Without a summary text area the selected slot is not recorded either, so
				// showCurrentDeviceDetails keeps the earlier slot.
				if( _devSummaryTextArea != null ) {
					_currSlot = devBtn.getDeviceSlotIndex();
					_devSummaryTextArea.setText(devBtn.getDeviceSummary());
					// Moves the caret to the start so a long summary is shown from its first line.
					_devSummaryTextArea.setCaretPosition(0);
				}
			}
			else if( cmd.equals("details") )
				devBtn.showDetails();
		}
	}

	//
	// Function: DeviceAlertUpdated
	//
	// Description: This function updates the alert and status information displayed at the
	//		cabinet summary area.
	//
	// Input: None
	//
	// Returns: None
	//
	public void DeviceAlertUpdated() {}
}
