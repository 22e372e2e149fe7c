package com.soldarex.focalpoint;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

//
// Class: BaseDevice (Abstract class)
// 
// Description: This class is the base class for all device classes.  It contains
//     properties and methods which are common to all devices.
//
public abstract class BaseDevice implements MibDataUser {
		
	/**
	 * These are static but not final, so any code can reassign them, and isHorizontal compares
	 * against the current value.
	 */
	public static int VERTICAL_ORIENTATION = 1;
	public static int HORIZONTAL_ORIENTATION = 2;
	
	protected MibData _summMibData;		// MIB data used for device summary
	protected MibData _mibData;			// MIB data
	
	protected AgentSession _agentSession; // Agent connection session
	/**
	 * The details window; subclasses manage it, and disposeDetails is expected to close it.
	 */
	protected JFrame _dlg = null;
	
	/**
	 * _rightButton is an optional second button; setAlertOn and the other setters update it too
	 * when it is a DeviceButton.
	 */
	protected JButton _devButton = null; // Buttons for this device
	protected JButton _rightButton = null;
	
	private int _devType;				// Type of this device
	private String _biaIndex;			// biaIndex of the cabinet this device is in
	private int _slotIndex;			// Slot number for this device in its cabinet
	private boolean _doubleWide = false; // Is this device double wide?
	private int _orientation;			// Device orientation (horizontal or vertical)
	
	private boolean _alertOn = false;	// Is alert on for the current device?
	private boolean _editOn = false;	// Is the editing on?
	private boolean _rmtDetected = false; // Is the remote device detected?
	private boolean _rmtSupported = false; // Is the remote device supported?
	private boolean _rmt1Detected = false; // Is the 1st remote device detected?
	private boolean _rmt1Supported = false; // Is the 1st remote device supported?
	private boolean _rmt2Detected = false; // Is the 2nd remote device detected?
	private boolean _rmt2Supported = false; // Is the 2nd remote device supported?
	private boolean _rmt3Detected = false; // Is the 3rd remote device detected?
	private boolean _rmt3Supported = false; // Is the 3rd remote device supported?

	//
	// Function: BaseDevice
	//
	// Description: The constructor of the BaseDevice class.
	//
	// Input: 
	//     s - The session to which the device belongs
	//     devType - The type of this device 
	//     biaIndex - The bia index of the cabinet this device is in
	//   slotIndex - The device slot index in the cabinet
	//    orientation - Orientation of the button (VERT or HORIZ)
	//
	// Returns:
	//     None
	//
	public BaseDevice(AgentSession s, int devType, String biaIndex, 
						int slotIndex, int orientation) {
		
		_agentSession = s;
						
		// Assign device type 
		_devType = devType;
		
		_mibData = null;
		_summMibData = null;
		
		_biaIndex = biaIndex;
		_slotIndex = slotIndex;
		
		_orientation = orientation;
	}
	
	//
	// Function: getCabinetBiaIndex
	//
	// Description: Returns the bia index of the cabinet this device is in
	//
	// Input: None
	//
	// Returns: The cabinet bia index
	//  
	public final String getCabinetBiaIndex() {
		return _biaIndex;
	}
	
	//
	// Function: getSlotIndex
	//
	// Description: Returns the slot index of this device in its cabinet
	//
	// Input: None
	//
	// Returns: The slot index of this device in its cabinet
	//  
	public final int getSlotIndex() {
		return _slotIndex;
	}
	
	//
	// Function: getDeviceType
	//
	// Description: Returns the device type of this device
	//
	// Input: None
	//
	// Returns: The device type 
	//  
	public final int getDeviceType() {
		return _devType;
	}
	
	//
	// Function: isDoubleWide
	//
	// Description: Indicate if this device takes up two slots.  
	//
	// Input: None
	//
	// Returns: The double wide status of this device
	//  
	public final boolean isDoubleWide() {
		return _doubleWide;
	}
	
	//
	// Function: getOrientation
	//
	// Description: Returns this device's orientation
	//
	// Input: None
	//
	// Returns: The orientation of this device
	//  
	public final int getOrientation() {
		return _orientation;
	}
	
	//
	// Function: isHorizontal
	//
	// Description: Returns true if this device is horizontally oriented
	//
	// Input: None
	//
	// Returns: True or false
	//  
	public final boolean isHorizontal() {
		return (_orientation == HORIZONTAL_ORIENTATION);
	}
	
	//
	// Function: setDoubleWide
	//
	// Description: Sets this device's double wide status
	//
	// Input: True indicates double wide
	//
	// Returns: None
	//  
	protected final void setDoubleWide(boolean dblWide) {
		_doubleWide = dblWide;
	}
	
	//
	// Function: setAlertOn
	//
	// Description: This function is called to set the alert status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the alert is on or off.
	//
	// Returns: None
	//  
	protected final void setAlertOn(boolean alert) {
		
		// The flag is stored even when no buttons exist yet, so isAlertOn stays accurate before
		// the buttons are created.
		_alertOn = alert;

		// Only DeviceButton instances display the alert; plain JButtons keep the value stored in
		// the field only.
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setAlertOn(alert);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setAlertOn(alert);			
	}
	
	//
	// Function: isAlertOn
	//
	// Description: This function is called to tell if the alert status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the alert of this device is on.
	//  
	protected final boolean isAlertOn() {
		return _alertOn;
	}
	
	//
	// Function: setEditOn
	//
	// Description: This function is called to set the editing status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the editing state is on or off.
	//
	// Returns: None
	//  
	protected final void setEditOn(boolean edit) {
		// Same pattern as setAlertOn: store the flag, then show it on whichever buttons are
		// DeviceButtons.
		_editOn = edit;
		
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setEditOn(edit);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setEditOn(edit);	
	}
	
	//
	// Function: isEditOn
	//
	// Description: This function is called to tell if the edit status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the edit status of this device is on.
	//  
	protected final boolean isEditOn() {
		return _editOn;
	}
	
	//
	// Function: setRemoteDetectOn
	//
	// Description: This function is called to set the remote detect status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the remote detect status is on or off.
	//
	// Returns: None
	//  
	protected final void setRemoteDetectOn(boolean rmtDetected) {
		// The general remote-detect flag is separate from the numbered remote flags 1 to 3; each
		// setter changes only its own flag.
		_rmtDetected = rmtDetected;
		
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setRemoteDetectOn(rmtDetected);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setRemoteDetectOn(rmtDetected);	
	}
	
	//
	// Function: setRemoteDetect1On
	//
	// Description: This function is called to set the remote detect 1 status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the remote detect 1 status is on or off.
	//
	// Returns: None
	//  
	protected final void setRemoteDetect1On(boolean rmtDetected1) {
		_rmt1Detected = rmtDetected1;
		
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setRemoteDetect1On(rmtDetected1);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setRemoteDetect1On(rmtDetected1);	
	}
	
	//
	// Function: setRemoteDetect2On
	//
	// Description: This function is called to set the remote detect 2 status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the remote detect 2 status is on or off.
	//
	// Returns: None
	//  
	protected final void setRemoteDetect2On(boolean rmtDetected2) {
		_rmt2Detected = rmtDetected2;
		
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setRemoteDetect2On(rmtDetected2);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setRemoteDetect2On(rmtDetected2);	
	}
	
	//
	// Function: setRemoteDetect3On
	//
	// Description: This function is called to set the remote detect 3 status of this device to be displayed
	//	    on its buttons.
	//
	// Input: The boolean value indicating if the remote detect 3 status is on or off.
	//
	// Returns: None
	//  
	protected final void setRemoteDetect3On(boolean rmtDetected3) {
		_rmt3Detected = rmtDetected3;
		
		if( _devButton != null && _devButton instanceof DeviceButton )
			((DeviceButton)_devButton).setRemoteDetect3On(rmtDetected3);
			
		if( _rightButton != null && _rightButton instanceof DeviceButton )
			((DeviceButton)_rightButton).setRemoteDetect3On(rmtDetected3);	
	}
	
	//
	// Function: isRemoteDeviceDetected
	//
	// Description: This function is called to tell if the remote detect status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the remote detect status of this device is on.
	//  
	protected final boolean isRemoteDeviceDetected() {
		return _rmtDetected;
	}

	//
	// Function: isRemoteDevice1Detected
	//
	// Description: This function is called to tell if the remote detect 1 status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the remote detect 1 status of this device is on.
	//  
	protected final boolean isRemoteDevice1Detected() {
		return _rmt1Detected;
	}
	
	//
	// Function: isRemoteDevice2Detected
	//
	// Description: This function is called to tell if the remote detect 2 status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the remote detect 2 status of this device is on.
	//  
	protected final boolean isRemoteDevice2Detected() {
		return _rmt2Detected;
	}
	
	//
	// Function: isRemoteDevice3Detected
	//
	// Description: This function is called to tell if the remote detect 3 status of this device is on.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the remote detect 3 status of this device is on.
	//  
	protected final boolean isRemoteDevice3Detected() {
		return _rmt3Detected;
	}
	
	//
	// Function: isRemoteDeviceSupported
	//
	// Description: This function is called to tell if the remote device is supported by this device.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the remote device is supported.
	//  
	public final boolean isRemoteDeviceSupported() {
		return _rmtSupported;
	}
	
	//
	// Function: isRemoteDevice1Supported
	//
	// Description: This function is called to tell if the 1st remote device is supported by this device.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the 1st remote device is supported.
	//  
	public final boolean isRemoteDevice1Supported() {
		return _rmt1Supported;
	}
	
	//
	// Function: isRemoteDevice2Supported
	//
	// Description: This function is called to tell if the 2nd remote device is supported by this device.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the 2nd remote device is supported.
	//  
	public final boolean isRemoteDevice2Supported() {
		return _rmt2Supported;
	}
	
	//
	// Function: isRemoteDevice3Supported
	//
	// Description: This function is called to tell if the 3rd remote device is supported by this device.
	//
	// Input: None
	//
	// Returns: The boolean value indicating if the 3rd remote device is supported.
	//  
	public final boolean isRemoteDevice3Supported() {
		return _rmt3Supported;
	}
	
	//
	// Function: setRemoteDeviceSupported
	//
	// Description: This function is called to set whether the remote device is supported.
	//
	// Input: The boolean value indicating if the remote device is supported.
	//
	// Returns: None
	//  
	protected final void setRemoteDeviceSupported(boolean rmtSupport) {
		// Support flags are stored only; unlike the detect flags they are not sent to the buttons.
		_rmtSupported = rmtSupport;
	}
	
	//
	// Function: setRemoteDevice1Supported
	//
	// Description: This function is called to set whether the 1st remote device is supported.
	//
	// Input: The boolean value indicating if the 1st remote device is supported.
	//
	// Returns: None
	//  
	protected final void setRemoteDevice1Supported(boolean rmt1Support) {
		_rmt1Supported = rmt1Support;
	}
	
	//
	// Function: setRemoteDevice2Supported
	//
	// Description: This function is called to set whether the 2nd remote device is supported.
	//
	// Input: The boolean value indicating if the 2nd remote device is supported.
	//
	// Returns: None
	//  
	protected final void setRemoteDevice2Supported(boolean rmt2Support) {
		_rmt2Supported = rmt2Support;
	}
	
	//
	// Function: setRemoteDevice3Supported
	//
	// Description: This function is called to set whether the 3rd remote device is supported.
	//
	// Input: The boolean value indicating if the 3rd remote device is supported.
	//
	// Returns: None
	//  
	protected final void setRemoteDevice3Supported(boolean rmt3Support) {
		_rmt3Supported = rmt3Support;
	}
	
	//
	// Function: dispose
	//
	// Description: Perform cleanup on itself, including closing the details window
	//  and disposing its MIB data. This function is intended to be used
	// by the parent for cleanup.
	//
	// Input: None
	//
	// Returns: None
	//
	public void dispose() {
		
		// The details window and both MIB data objects are released under the device's lock, and
		// each reference is set to null so repeated calls are harmless.
		synchronized( this ) {
			// disposeDetails runs first, so the details window is closed before the MIB data it
			// may read is disposed.
			disposeDetails();
			
			if( _summMibData != null ) {
				_summMibData.dispose();
				_summMibData = null;
			}
			
			if( _mibData != null ) {
				_mibData.dispose();
				_mibData = null;
			}
		}
		
		// The session reference is cleared outside the lock, once the guarded cleanup above has
		// finished.
		_agentSession = null;
	}
	
	//
	// Abstract Function: showDetails
	//
	// Description: Invokes the details window
	//
	// Input: None
	//
	// Returns: None
	//
	public abstract void showDetails();
	
	//
	// Abstract Function: showDetails
	//
	// Description: Invokes the details window and places it inside the supplied panel
	//
	// Input: JComponent panel - panel into which device details are displayed
	//
	// Returns: None
	//
	public abstract void showDetails(JComponent panel);

	//
	// Function: disposeDetails
	//
	// Description: Close the detail dialog
	//
	// Input: None
	//
	// Returns: None 
	//		 
	public abstract void disposeDetails();
	
	//
	// Function: getDeviceButton
	//
	// Description: Returns the button of this device.
	//
	// Input: None
	//
	// Returns: a button object for the device
	//
	public JButton getDeviceButton() {
		return _devButton;
	}
	
	//
	// Function: getRightButton
	//
	// Description: Returns the right button of this device.
	//
	// Input: None
	//
	// Returns: the right button of the device.
	//
	public JButton getRightButton() {
		return _rightButton;
	}
	
	//
	// Function: drawImage
	//
	// Description: Draw the image at the specified location in the buffered image
	//
	// Input:
	//     buffImage - The buffered image where the image will be drawn onto
	//		       img - The image to be drawn
	//     d   - The location (x, y) at where the image will be drawn.
	//
	// Returns:
	//     None
	//
	protected void drawImage(BufferedImage buffImage, Image img, Dimension d) {
		
		// The Dimension is read as a position: width is passed as x and height as y.
		drawImage(buffImage, img, d.width, d.height);
	}
	
	//
	// Overloaded Function: drawImage
	//
	// Description: Draw the image at the specified location in the buffered image
	//
	// Input:
	//     buffImage - The buffered image where the image will be drawn onto
	//		       img - The image to be drawn
	//     x - The x coordinate of the image location.
	//     y - The y coordinate of the image location.
	//
	// Returns:
	//     None
	//
	protected void drawImage(BufferedImage buffImage, Image img,
								  int x, int y) {
		
		// A null target or source image draws nothing.
		if(buffImage == null || img == null)
			return;
		
		Graphics2D g;
		
		// Horizontal devices draw into an image rotated a quarter turn, so x and y swap roles.
		// Example: target height 100, x 10, image height 20 gives a vertical position of 100 - 30
		// + 1 = 71.
		if( isHorizontal() ) {
			
			// A new Graphics2D is created on every call and is not disposed here.
			g = buffImage.createGraphics();
			
			// Rotated placement: swap the coordinates and mirror the vertical position
			int imgX = buffImage.getHeight() - (x + img.getHeight(null)) + 1;
			g.drawImage(img, y, imgX, null);
		}
		else {
			
			g = buffImage.createGraphics();
			g.drawImage(img, x, y, null);
		}
	}
	
	//
	// Abstract Function: getAffectedDevices
	//
	// Description: Get the table model object for the affected devices
	//
	// Input:
	//     None
	//
	// Returns: AffectedDevicesTableModel object
	//
	public abstract AffectedDevicesTableModel getAffectedDevices();
	
	//
	// Abstract Function: getDeviceGroupControlString
	//
	// Description: Get the device group control string for the current device
	//
	// Input:
	//     None
	//
	// Returns: The device group control string
	//
	public abstract String getDeviceGroupControlString();
	
	//
	// Abstract Function: setDeviceGroupControlString
	//
	// Description: Set the device group control string
	//
	// Input:
	//     controlString - The control string to be set
	//
	// Returns: None
	//
	public abstract void setDeviceGroupControlString(String controlString);
	
	//
	// Abstract Function: getDeviceSummary
	//
	// Description: Get the summary of the current device
	//
	// Input: None
	//
	// Returns: String object
	//
	public abstract String getDeviceSummary();
}
