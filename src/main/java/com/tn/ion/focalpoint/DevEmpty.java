package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
Class for Empty Slot
 */
        
public class DevEmpty extends BaseDevice {
   private BufferedImage       _buffImage = null;
   private Image _baseImage = null;
   private ImageIcon           _icon;
   private String				_baseImagefile = "empty.gif";
   private String				_powerOffImagefile = "poweroff.gif";
   private String				_instance;
   
   /**
    * Ctr
    */
   public DevEmpty(AgentSession s,  int devType, String biaIndex,
                   int slotIndex, int orient)
   {
      super(s,  devType, biaIndex, slotIndex, orient);

      // The bitmap and button are built before MIB access is set up, because _updateBitMap draws
      // into _buffImage and _icon once the first fetch reports a change.
      _createBitMap();

      // Set up the mib access
      //
      _mibData = new MibData(_agentSession);
      // The row instance is "<biaIndex>.<slotIndex>", e.g. biaIndex "1" and slot 3 give "1.3". The
      // same key is used to read cpsSlotPwrState back.
      _instance = biaIndex+"."+slotIndex;
      
      _mibData.addTable("cpsSlotPwrEntry",".1.3.6.1.4.1.868.2.4.2.2.3.2.1",_instance,true);
	  _mibData.addTableObject("cpsSlotPwrEntry", "cpsSlotPwrState",3,2);

      // Set this object as the MibUser
      //
      _mibData.setMibDataUser(this);
      // The first fetch runs from the constructor, so dataFetchCompleted can call back into this
      // object before any caller code runs after construction.
      _mibData.fetchData();


   }

   /**
    * Create the bitmap and the device button to display it.
    *
    */
   private void _createBitMap()
   {
      if (isHorizontal())
         _baseImage = Utils.getHorizCachedImage(_baseImagefile);
      else
         _baseImage = Utils.getCachedImage(_baseImagefile);

	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

	_icon = new ImageIcon(_buffImage);
	_devButton = new DeviceButton(this, _icon);
	_devButton.setToolTipText(Utils.getResourceString("GUI_EMPTY_TOOLTIP_EMPTY_SLOT"));
   }
   
      /******************************************************
    * Updates the bitmap image and has the button display it
    *
    ******************************************************/
   private void _updateBitMap()
   {
		if (_baseImage != null) // just in case
		{		// Draw the base image
			// Redrawing the base image first clears any earlier power-off overlay, so a slot that
			// regains power goes back to the plain image.
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
        	
        // Overlay the power-off image when the slot is not powered
        if(!(_mibData.getValue("cpsSlotPwrState",_instance).equals("1")))
        {
        	// The overlay comes from the cache matching the slot orientation.
        	Image poweroff = isHorizontal() ? Utils.getHorizCachedImage(_powerOffImagefile)
        	                                : Utils.getCachedImage(_powerOffImagefile);
	        
			if (poweroff != null)
			{
				_buffImage.createGraphics().drawImage(poweroff, 0, 0, null);
			}
		}	        
	_icon.setImage(_buffImage);
	_devButton.repaint();
   	
   }
   /**
    * Callback which MibData calls when data fetch is finished.
    *
    */
    public void dataFetchCompleted(MibData md, boolean changed)
    {

         // The bitmap is redrawn only when the fetched values differ, so an unchanged power state
         // causes no repaint.
         if (changed)         // Data was changed
         {
            _updateBitMap();
         }

     }
	/**
	 * Not reacting to data fetch errors
	 */
	public void dataFetchError(MibData md, int errorCode)
	{
	}


	/**
	* No details for an EMPTY
	*/
	public void showDetails()
	{
	}
	/**
	 * Get the device group control string.
	 */
	public String getDeviceGroupControlString()
	{
		return("");
	}
	/**
	 * The affected devices; none.
	 */
	public AffectedDevicesTableModel getAffectedDevices()
	{
		return(null);
	}
	/**
	 * No details for empty slot
	 */
	public void showDetails(JComponent cp)
	{
	}

	/**
	 * No details for empty slot
	 */
	public void disposeDetails()
	{
	}
  /**
    * Return placeholder summary of device info. This is for empty slots
    */
   public String getDeviceSummary() 
   {
       String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

      StringBuffer info = new StringBuffer();

      info.append(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep );
      info.append(Integer.toString(getSlotIndex()) + '\n');

      return info.toString();
   }
	/**
	 * Sets the device group control string. Ignored for empty slots.
	 */
	public void setDeviceGroupControlString(String grpCtrlString)
	{
	}

}

// ------------------------------------------------------------------ EOF
