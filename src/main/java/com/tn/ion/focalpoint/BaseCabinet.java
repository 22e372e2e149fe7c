package com.tn.ion.focalpoint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * BaseCabinet is an abstract class for a cabinet in the shelf view (CardView).
 * It keeps track of the cabinet's agent session, index, the number of slots,
 * and the type of the cabinet. Through this class, an instance of the subclass
 * can access information about its devices and information about
 * the cabinet itself (summary, alerts, etc.). The cabinet uses DeviceManager
 * to manage its device buttons, device objects, and methods for getting
 * device information. It uses MibData to get cabinet information.
 * BaseCabinet implements the DeviceManagerUser and MibDataUser interfaces,
 * but it consolidates some special implementations for those interfaces.
 */
abstract class BaseCabinet implements MibDataUser, DeviceManagerUser
{
    // Single listener shared by device buttons, so rebuilds can remove it before adding.
    protected final ActionListener _devBtnListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) { deviceButtonAction(e); }
    };

    // Cabinet and device interface information
    protected AgentSession _agentSession;
    private DeviceManager  _devManager;
    protected MibData      _mibData;

    // Cabinet view information
    protected JTextArea _cabSummaryTextArea;
    protected JTextArea _devSummaryTextArea;

    // Cabinet equipment information
    private int    _cabinetType;
    protected String _biaIndex;
    private String _cabinetDescription;
    private int    _slotCount;

    // Cabinet types (public)
    public final static int TN_AGENT   = 1;
    public final static int MIL_AGENT  = 2;
    public final static int IPB_AGENT  = 3;

    // Currently viewed slot device information
    private int _currSlot = 0;

    public abstract JPanel showCabinetView();

    /**
     * BaseCabinet() constructor called by sub-classes.
     */
    public BaseCabinet(AgentSession s, int cabType, String bia, int supportedSlotCount)
    {
        // The short constructor always asks for power buttons and vertical orientation; the type
        // check in the full constructor can still turn power buttons off.
        this(s, cabType, bia, supportedSlotCount, true, BaseDevice.VERTICAL_ORIENTATION);
    }

    public BaseCabinet(AgentSession s, int cabType, String bia,
                       int supportedSlotCount,
                       boolean supportsPwrButtons, int orient)
    {
        // Build cabinet object
        _agentSession = s;
        _biaIndex = bia;
        _slotCount = supportedSlotCount;
        _cabinetType = cabType;

        // Get the product line for the shelf manager
        int devProd;
        // Cabinet types 25 and 26 build their devices with product line 2, type 32 with product
        // line 3, and every other type with 1; for those three types the power buttons are turned
        // off whatever the caller asked for.
        if (_cabinetType == 25 ||
            _cabinetType == 26)
        {
            devProd = 2;
            supportsPwrButtons = false;
        }
        else if (_cabinetType == 32)
        {
            devProd = 3;
            supportsPwrButtons = false;
        }
        else
        {
            devProd = 1;
        }

        // Build device interface application objects
        _devManager = new DeviceManager(_agentSession, _biaIndex,
                                        _slotCount, orient,
                                        supportsPwrButtons,
                                        devProd);
        // The cabinet's own MibData starts empty; each subclass adds its tables and columns in its
        // own constructor.
        _mibData = new MibData(_agentSession);
    }

    /**
     * function used by subclasses of BaseCabinet instead of
     * DeviceManager.addDevices().
     */
    protected final void addDevices()
    {
        // After disposeCabinet() the manager is null, so every wrapper below does nothing or
        // returns a fallback instead of throwing.
        if (_devManager != null)
        {
            // Both users must be registered before the scan starts, so results from that scan are
            // reported back to this cabinet.
            _devManager.setMibDataUser(this);   // to listen for completed device data   
            _devManager.setDeviceManagerUser(this);  // to report device completed alerts
            _devManager.addDevices(); // scan for all devices on the cabinet
        }
    }

    /**
     * function used by subclasses of BaseCabinet
     */
    protected final String getAlertSummary()
    {
        // With no device manager the summary is the empty string, never null.
        String alertSummary= "";
        if (_devManager != null)
        {
            // The MibData user is registered again here, so calling this before addDevices() still
            // routes completed device data to this cabinet.
            _devManager.setMibDataUser(this);  // to listen for completed device data
            alertSummary = _devManager.getAlertSummary();
        }
        return alertSummary;
    }

    /**
     * function used by subclasses of BaseCabinet instead of
     * DeviceManager.getDeviceType()
     */
    protected final int getDeviceType(int slotIndex)
    {
        if (_devManager != null)
            return _devManager.getDeviceType(slotIndex);
        // 1003 is the type returned when there is no device manager.
        return DeviceManager.DEVICE_UNKNOWN;
    }

    /**
     * function used by subclasses of BaseCabinet instead of
     * DeviceManager.getDevice()
     */
    protected final BaseDevice getDevice(int slotIndex)
    {
        if (_devManager != null)
            return _devManager.getDevice(slotIndex);
        return null;
    }

    /**
     * function used by subclasses of BaseCabinet
     */
    protected final JButton getDeviceButton(int slotIndex)
    {
        if (_devManager != null)
            return _devManager.getDeviceButton(slotIndex);
        return null;
    }

    /**
     * function used by subclasses of BaseCabinet
     */
    protected final JButton getDevicePowerButton(int slotIndex)
    {
        if (_devManager != null)
            return _devManager.getDevicePowerButton(slotIndex);
        return null;
    }

    /**
     * function used by subclasses of BaseCabinet instead of
     * DeviceManager.refreshDevices()
     */
    protected final void refreshDevices()
    {
        if (_devManager != null)
            _devManager.refreshDevices();
    }

    /**
     * function used by subclasses of BaseCabinet to get the
     * cabinet index
     */
    protected final String getBiaIndex()
    {
        return _biaIndex;
    }

    /**
     * Returns the number of slots of the cabinet.
     */
    public final int getSlotCount()
    {
        return _slotCount;
    }

    /**
     * Disposes the cabinet's MIB data and device manager.
     */
    public synchronized void disposeCabinet()
    {
        // Each part is set to null after disposal, so a second call does nothing; synchronized
        // keeps this from overlapping the synchronized data callbacks in subclasses.
        if (_mibData != null)
        {
            _mibData.dispose()  ;
            _mibData = null;
        }

        if (_devManager != null)
        {
            _devManager.dispose();
            _devManager = null;
        }
    }

    /**
     * Shows the details dialog of the device in the given slot.
     */
    public final void showDetails(int slotIndex)
    {
        if (_devManager != null)
            _devManager.showDetails(slotIndex);
    }

    /**
     * function used by subclasses of BaseCabinet
     */
    public final void setCabinetSummaryTextArea(JTextArea ta)
    {
        _cabSummaryTextArea = ta;
    }

    /**
     * function used by subclasses of BaseCabinet
     */
    public final void setDeviceSummaryTextArea(JTextArea ta)
    {
        _devSummaryTextArea = ta;
    }

    /**
     * definition for displaying single view for currently viewed slot
     */
    public final void showCurrentDeviceDetails()
    {
        // _currSlot starts at 0 and changes only when a "summary" action is shown, so before any
        // click this asks for slot 0.
        showDetails(_currSlot);
    }


    /**
     * An implementation of how to respond to a device button action.
     * "summary" shows the device summary in the device summary text area,
     * "details" shows the device details.
     * @param e the button action
     */
    protected void deviceButtonAction(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        // Only DeviceButton sources are handled; other sources and a null command are ignored.
        if (cmd != null && e.getSource() instanceof DeviceButton)
        {
            DeviceButton devBtn = (DeviceButton)e.getSource();
            if (cmd.equals("summary"))
            {
                // Show the device summary of the selected button in the 
                // device summary text area
                if (_devSummaryTextArea != null)
                {
                    // The viewed slot is updated only when a summary text area is set, so without
                    // one "details" from showCurrentDeviceDetails() keeps the old slot.
                    _currSlot = devBtn.getDeviceSlotIndex();
                    _devSummaryTextArea.setText(devBtn.getDeviceSummary());
                    // Caret at 0 keeps a long summary scrolled to the top.
                    _devSummaryTextArea.setCaretPosition(0); // scroll to top
                }
            }
            else if (cmd.equals("details"))
                devBtn.showDetails();
        }
    }

    /**
     * Called when a device has updated its alert flags. Does nothing
     * by default; subclasses override it to refresh their summary.
     */
    public void DeviceAlertUpdated() { }
}
