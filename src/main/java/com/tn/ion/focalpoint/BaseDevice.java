package com.tn.ion.focalpoint;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This is the base class for all device types displayed in the Shelf view.
 * Classes implementing specific devices will extend this class.
 * BaseDevice knows the cabinet it belongs to, and the slot number where the
 * device is inserted into the cabinet. It also knows the device type. All
 * of this information is used to locate or build a BaseDevice object.
 *
 * There are three UI components that are kept associated with the device.
 *   The device button, the power button, and the device details dialog.
 * The device button is the large GUI button shown in the shelf view that
 * may or may not contain an image of device. A device must always have
 * a device button. The power button is the small GUI button below the
 * device button. If the power button is to be implemented, the subclass
 * must set or build it into _rightButton. The device details dialog is also
 * implemented by the subclass. The showDetails() method must display the
 * details. The showDetails(JComponent parent) method is used only when
 * the display is in multi-view mode.
 */
public abstract class BaseDevice implements MibDataUser
{
    // Type definitions
    public static int VERTICAL_ORIENTATION   = 1;
    /**
     * These are plain statics, not finals, so any assignment changes the orientation for every
     * device and cabinet.
     */
    public static int HORIZONTAL_ORIENTATION = 2;

    // Device interface information
    protected MibData       _summMibData, _mibData;
    protected AgentSession  _agentSession;

    // Device UI information
    protected JFrame       _dlg         = null;
    protected JButton      _devButton   = null; 
    protected JButton      _rightButton = null;

    // Cabinet equipment information
    private int    _devType;
    private String  _biaIndex;
    private int    _slotIndex;
    private boolean _doubleWide = false;  /* a bool so it can be updated */
    private int    _orientation;

    // Device UI displays values
    private boolean  _alertOn         = false; /* a bool so it can be updated */
    private boolean  _editOn         = false; /* a bool so it can be updated */
    private boolean _rmtDetected = false; /* a bool so it can be updated */
    private boolean _rmtSupported = false; /* a bool so it can be updated */
    private boolean _rmt1Detected = false; /* a bool so it can be updated */
    private boolean _rmt1Supported = false; /* a bool so it can be updated */
    private boolean _rmt2Detected = false; /* a bool so it can be updated */
    private boolean _rmt2Supported = false; /* a bool so it can be updated */
    private boolean _rmt3Detected = false; /* a bool so it can be updated */
    private boolean _rmt3Supported = false; /* a bool so it can be updated */

    /**
     * BaseDevice() constructor called by sub-classes to initialize
     */
    public BaseDevice(AgentSession s, int devType,
                      String  biaIndex,
                      int slotIndex, int orientation)
    {
        // Build base device object
        _agentSession = s;
        _devType = devType;
        _mibData = _summMibData = null;
        _biaIndex = biaIndex; 
        _slotIndex = slotIndex;
        _orientation = orientation;
    }

    /**
     * Function returns the cabinet index of the device.
     *
     * @return the cabinet index of the device
     */ 
    public final String getCabinetBiaIndex()
    {
        return _biaIndex;
    } 

    /**
     * Function returns the slot index of the device.
     */
    public final int getSlotIndex()
    { 
        return _slotIndex;
    }

    /**
     * Function returns the device type.
     *
     * @return the device type
     */
    public final int getDeviceType()
    {
        return _devType;
    }

    /**
     * Function defines whether or not this device is double-wide.
     *
     * @return TRUE if device is double wide, else FALSE
     */
    public final boolean isDoubleWide()
    {
        return _doubleWide;
    }

    /**
     * Function defines the orientation of the card. This orientation
     * is defined by the orientation of the cabinet the card is in.
     *
     * @return the card orientation.
     */
    public final int getOrientation()
    {
        return _orientation;
    }

    /**
     * Function returns TRUE if the device is oriented horizontally.
     *
     * @return TRUE if the device is oriented horizontally else FALSE.
     */
    public final boolean isHorizontal()
    {
        return (_orientation == HORIZONTAL_ORIENTATION);
    }

    /**
     * Function used by subclasses to set the double wide value of the device.
     *
     * @param dblWide flag to indicate double-wide or not
     */
    protected final void setDoubleWide(boolean dblWide)
    {
        _doubleWide = dblWide;
    }

    /**
     * Function used by the subclass of BaseDevice to set the alert flag
     * of the device.
     */
    protected final void setAlertOn(boolean alert)
    { 
        _alertOn = alert;
        // The flag is kept here and also pushed to whichever buttons exist and are DeviceButtons;
        // plain JButtons only keep the stored flag.
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setAlertOn(alert);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setAlertOn(alert);
    }

    /**
     * Function used by this implementation of BaseDevice to determine
     * if an alert should be displayed on the device button.
     */
    protected final boolean isAlertOn()
    {
        return _alertOn;
    }

    /**
     * Function used by the subclass of BaseDevice to set the edit flag
     * of the device.
     */
    protected final void setEditOn(boolean edit)
    {
        _editOn = edit;
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setEditOn(edit);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setEditOn(edit);
    }

    /**
     * Function used by this implementation of BaseDevice to determine
     * if an edit should be displayed on the device button.
     */
    protected final boolean isEditOn()
    {
        return _editOn;
    }

    /**
     * Function used by the subclass of BaseDevice to indicate a
     * remote device has been detected.
     */
    protected final void setRemoteDetectOn(boolean rmtDetect)
    {
        // Detect flags are shown on the buttons; the supported flags below are stored only and
        // never sent to a button.
        _rmtDetected = rmtDetect;
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setRemoteDetectOn(rmtDetect);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setRemoteDetectOn(rmtDetect);
    }

    /**
     * Function used by the subclass of BaseDevice to indicate a
     * remote device 1 has been detected.
     */
    protected final void setRemoteDetect1On(boolean rmt1Detect)
    {
        _rmt1Detected = rmt1Detect;
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setRemoteDetect1On(rmt1Detect);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setRemoteDetect1On(rmt1Detect);
    }

    /**
     * Function used by the subclass of BaseDevice to indicate a
     * remote device 2 has been detected.
     */
    protected final void setRemoteDetect2On(boolean rmt2Detect)
    {
        _rmt2Detected = rmt2Detect;
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setRemoteDetect2On(rmt2Detect);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setRemoteDetect2On(rmt2Detect);
    }

    /**
     * Function used by the subclass of BaseDevice to indicate a
     * remote device 3 has been detected.
     */
    protected final void setRemoteDetect3On(boolean rmt3Detect)
    {
        _rmt3Detected = rmt3Detect;
        if (_devButton != null && _devButton instanceof DeviceButton)
            ((DeviceButton)_devButton).setRemoteDetect3On(rmt3Detect);
        if (_rightButton != null && _rightButton instanceof DeviceButton)
            ((DeviceButton)_rightButton).setRemoteDetect3On(rmt3Detect);
    }

    /**
     * Function used by the subclass of BaseDevice to ask if a secondary 
     * device was detected.
     */
    protected final boolean isRemoteDeviceDetected()
    {
        return _rmtDetected;
    }

    /**
     * Function used by the subclass of BaseDevice to ask if secondary 
     * device 1 was detected.
     */
    protected final boolean isRemoteDevice1Detected()
    {
        return _rmt1Detected;
    }

    /**
     * Function used by the subclass of BaseDevice to ask if secondary 
     * device 2 was detected.
     */
    protected final boolean isRemoteDevice2Detected()
    {
        return _rmt2Detected;
    }

    /**
     * Function used by the subclass of BaseDevice to ask if secondary 
     * device 3 was detected.
     */
    protected final boolean isRemoteDevice3Detected()
    {
        return _rmt3Detected;
    }

    /**
     * Function to ask if a secondary device is supported on this
     * primary device.
     */
    public final boolean isRemoteDeviceSupported()
    {
        return _rmtSupported;
    }

    /**
     * Function to ask if secondary device 1 is supported on this
     * primary device.
     */
    public final boolean isRemoteDevice1Supported()
    {
        return _rmt1Supported;
    }

    /**
     * Function to ask if secondary device 2 is supported on this
     * primary device.
     */
    public final boolean isRemoteDevice2Supported()
    {
        return _rmt2Supported;
    }

    /**
     * Function to ask if secondary device 3 is supported on this
     * primary device.
     */
    public final boolean isRemoteDevice3Supported()
    {
        return _rmt3Supported;
    }

    /**
     * Function used by the subclass of BaseDevice to set whether or not
     * a secondary device is supported on the primary device.
     */
    protected final void setRemoteDeviceSupported(boolean rmtSupported)
    {
        _rmtSupported = rmtSupported;
    }

    /**
     * Function used by the subclass of BaseDevice to set whether or not
     * a secondary device 1 is supported on the primary device.
     */
    protected final void setRemoteDevice1Supported(boolean rmt1Supported)
    {
        _rmt1Supported = rmt1Supported;
    }

    /**
     * Function used by the subclass of BaseDevice to set whether or not
     * a secondary device 2 is supported on the primary device.
     */
    protected final void setRemoteDevice2Supported(boolean rmt2Supported)
    {
        _rmt2Supported = rmt2Supported;
    }

    /**
     * Function used by the subclass of BaseDevice to set whether or not
     * a secondary device 3 is supported on the primary device.
     */
    protected final void setRemoteDevice3Supported(boolean rmt3Supported)
    {
        _rmt3Supported = rmt3Supported;
    }

    /**
     * Disposes the device details and the device data.
     */
    public void dispose()
    {
        // The details and data are released under the lock; the session is cleared outside it.
        synchronized(this)
        {
            // Details go first so that a dialog's timer is stopped before the data it reads is
            // disposed.
            disposeDetails();

            if (_summMibData != null)
            {
                _summMibData.dispose();
                _summMibData = null;
            }
            if (_mibData != null)
            {
                _mibData.dispose();
                _mibData = null;
            } 
        }

        _agentSession = null;
    }

    /**
     * Function defines a method for new panel to show the details
     * of the device. Note - this method must be implemented, but it may
     * just draw a message saying the details are not support.
     */
    public abstract void showDetails();

    /**
     * Function defines a method for new panel to show the details
     * of the device parented by the given component. Note - this method
     * must be implemented, but it may just draw a message saying the
     * details are not support.
     */
    public abstract void showDetails(JComponent parent);

    /**
     * Function defines a method to dispose the details of the device.
     * A dialog that uses a timer must be disposed here so that the timer
     * is removed from the timer queue.
     */
    public abstract void disposeDetails();

    /**
     * Function returns the device button.
     *
     * @return the device button or NULL
     */
    public JButton getDeviceButton()
    {
        return _devButton;
    }

    /**
     * Function returns the power button.
     *
     * @return the power button or NULL
     */        
    public JButton getRightButton()
    {
        return _rightButton;
    }

    /**
     * Function overloads drawImage(Image, int, int) to accept
     * a generic dimension. Dimension is passed on as the x and y
     * location of the image.
     *
     * @param buffImage the panel onto which the image is being painted
     * @param image the image to paint on the buffered image
     * @param d the location at which to paint the image
     */
    protected void drawImage(BufferedImage buffImage, Image image, Dimension d)
    {
        // The dimension's width is used as x and its height as y.
        drawImage(buffImage, image, d.width, d.height);
    }

    /**
     * Function paints the given image onto the given panel at the given
     * x and y location. This location is given with respect to the top/left
     * of the panel being painted onto.
     *
     * @param buffImage the panel onto which the image is being painted
     * @param image the image to paint on the buffered image
     * @param x the x location to paint the image.
     * @param y the y location to paint the image.
     */
    protected void drawImage(BufferedImage buffImage, Image image,
                             int x, int y)
    {
        // A null buffer or image is skipped without drawing.
        if (buffImage == null || image == null)
            return;
        else if (isHorizontal())
        {
            // In horizontal mode the layout is turned a quarter: x and y trade places and the
            // image is placed from the bottom edge. Example: buffer height 100, x 10, image height
            // 20 gives a drawn y of 100 - 30 + 1 = 71.
            buffImage.createGraphics().drawImage(
                image,
                y, buffImage.getHeight() -
                    (x+image.getHeight(null)) + 1, null);
        }
        else
        {
            buffImage.createGraphics().drawImage(image, x, y, null);
        }
    }

    /**
     * Function defines a method to return a reference to the table
     * model of affected devices on this device.
     *
     * @return the table model of affected devices
     */
    public abstract AffectedDevicesTableModel getAffectedDevices();

    /**
     * Function defines a method that creates a string from the
     * current device settings serializing control settings in a card group.
     *
     * @return the serialized string representing the current card, i.e. the card
     *         type followed by the values of the power up settings of the card.
     */
    public abstract String getDeviceGroupControlString();

    /**
     * Function defines a method that parses the given card group
     * settings string and sets the power up controls on the card.
     *
     * @param value  the serialized string to be parsed and applied to the card.
     */
    public abstract void setDeviceGroupControlString(String value);

    /**
     * Function defines a method to return a summary of the device.
     *
     * @return a summary of the device.
     */
    public abstract String getDeviceSummary();
}
