/*
 * Draws an empty device slot and overlays a power-off image whenever the slot's power state reads
 * other than "1". The constructor builds the slot button's image, then registers the slot power
 * table and starts a fetch. When a fetch reports changed data, _updateBitMap redraws the buffered
 * image from the base image plus any overlay. There are no detail views, and the summary only
 * names the slot.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class DevEmpty extends BaseDevice
{
	/** 
	Empty slot.
	Represent a slot with no device; a power-off image is overlaid when the slot is not powered.
	*/
	private BufferedImage _buffImage = null;
	private Image _baseImage = null;
	private ImageIcon _icon;
	private String _baseImagefile; // Base image
	private String _powerOffImagefile; // Image for turned off instance
	
	private String _instance;

	public DevEmpty( AgentSession agentSession, int devGroup, String biaIndex, int slotIndex, int orientation )
	{
		super( agentSession, devGroup, biaIndex, slotIndex, orientation );
		_baseImagefile = "empty.gif";
		_powerOffImagefile = "poweroff.gif";
		// Must run before the fetch, because _updateBitMap uses the _icon and _devButton made
		// here.
		_createBitMap();
		_mibData = new MibData( _agentSession );
		// Example: biaIndex "2" and slot 5 give "2.5".
		_instance = biaIndex + "." + slotIndex;
		_mibData.addTable( "cpsSlotPwrEntry", ".1.3.6.1.4.1.868.2.4.2.2.3.2.1", _instance, true );
		_mibData.addTableObject( "cpsSlotPwrEntry", "cpsSlotPwrState", 3, 2 );
		_mibData.setMibDataUser( this );
		_mibData.fetchData();
	}

    // Create bitmap image from the empty slot base image.
	private void _createBitMap()
	{
		// Horizontal slots use the horizontal image variants; _updateBitMap picks the overlay the
		// same way.
		if( isHorizontal() )
		{
			_baseImage = Utils.getHorizCachedImage( _baseImagefile );
		}
		else
		{
			_baseImage = Utils.getCachedImage( _baseImagefile );
		}
		_buffImage = Utils.createStdDeviceBufferedImage( _baseImage );
   	    _icon = new ImageIcon( _buffImage );
		_devButton = new DeviceButton( this, _icon );
		_devButton.setToolTipText( Utils.getResourceString( "GUI_EMPTY_TOOLTIP_EMPTY_SLOT" ) );
	}
	
	private void _updateBitMap()
	{
		if( _baseImage != null )
		{
	        // The base is redrawn first so an earlier power-off overlay disappears once power
	        // returns.
	        _buffImage.createGraphics().drawImage( _baseImage, 0, 0, null );
		}
		if( !_mibData.getValue( "cpsSlotPwrState", _instance ).equals( "1" ) )
		{
			Image poweroff = isHorizontal() ? Utils.getHorizCachedImage( _powerOffImagefile )
			                                : Utils.getCachedImage( _powerOffImagefile );
			if( poweroff != null )
			{
				_buffImage.createGraphics().drawImage( poweroff, 0, 0, null );
			}
		}
		// The icon is reset and the button repainted so the new pixels show.
		_icon.setImage( _buffImage );
		_devButton.repaint();
	}
	
	public void dataFetchCompleted( MibData mibData, boolean bChange )
	{
		// Unchanged data skips the redraw.
		if( bChange )
		{
			_updateBitMap();
		}
	}
	
    public void dataFetchError( MibData mibData, int errorStatus )
    {
    }

	
	public AffectedDevicesTableModel getAffectedDevices()
	{
		return( null );
	}
	
	public String getDeviceGroupControlString()
	{
		return( "" );
	}
	
	public void setDeviceGroupControlString( String grpCtrlString )
	{
		return;
	}
	
	public void showDetails()
	{
		;
	}
	
	public void showDetails( JComponent cp )
	{
		;
	}
	
	public void disposeDetails()
	{
		;
	}
	
	/**
	 * e.g. slot 5 yields the slot label, the separator, "5" and a newline.
	 */
	public String getDeviceSummary()
	{
		String labelSep = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_SEPARATOR" );

		String summary = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";
				
		return summary;
	}

}
