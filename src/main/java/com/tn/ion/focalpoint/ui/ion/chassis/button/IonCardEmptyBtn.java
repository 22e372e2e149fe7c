package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * This class represents a GUI button for a card slot that has no card inserted.
 * 
 */
public class IonCardEmptyBtn extends IonCardAbstractBtn {
	private int slotIndex;
	private int orientation;

	//	 Set the base image file for this card.
	private BufferedImage _buffImage;
	private Image _baseImage;
	private ImageIcon _icon;
	
	private String _baseImagefile = "empty.gif";
	private String _powerOffImagefile = "poweroff.gif";
	
	/**
	 * Creates new IonCardEmptyBtn and initializes it.
	 */
	public IonCardEmptyBtn(int slotIndex, int orientation) {		
		this.slotIndex = slotIndex;
		this.orientation = orientation;
		
        // create the button based on model info and background GIF 
        _createBitMap();
        if( _icon != null ) {
            Dimension d = new Dimension(_icon.getIconWidth(),
                                        _icon.getIconHeight());
        setPreferredSize(d);
        setMaximumSize(d);
        setMinimumSize(d);
        }

//        set up a null (absolute) layout; you are responsible for the children
        setLayout(null);
        
        addEditPanel();
       	addAlertPanel();		
	
        // Draws the base image once at the end, after the panels are added.
        _updateBitMap();
	}
		
	
	public void updateUIValues() {
        // update the alarm panel, edit panel, etc.
        
        _updateBitMap();
	}
	
	/**
     * Creates the base bitmap image for the card, bgcolor and other graphics
     * will be drawn on top of this image later.
     */
	protected void _createBitMap() {		
        // orientation 2 is the horizontal card layout
    	if (orientation == 2) {
    		    _baseImage = Utils.getHorizCachedImage(_baseImagefile);
    	} else {
    		_baseImage =Utils.getCachedImage(_baseImagefile);
    	}
    	
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }
	
	protected void _updateBitMap() {
                
		if( _baseImage != null ) {
			// Redraws the base image over the whole buffer, so each update starts from a clean
			// background.
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}

		// Assumes _createBitMap has run; _icon is never null after it.
		_icon.setImage(_buffImage);
		
		repaint(); 
		
	}
	
	/**
	 * Coordinates are used as given, with no rotation for horizontal orientation, unlike the other
	 * buttons.
	 */
	public void updateToolTipText(int rx, int ry) {
		// map the mouse location on the bitmap back into rows, cols
		// to figure out what got clicked on
		int x = rx;
		int y = ry;

		String tooltip = null;

		// Boxes are inclusive on both ends, for example x 18 to 33 and y 142 to 157 for the power
		// LED.
		if (x >= 18 && x <= 33) {
			if (y >= 142 && y <= 157) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
			}
		} else if (x >= 52 && x <= 61) {
			if (y >= 177 && y <= 192) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED");
			} else if (y >= 205 && y <= 220) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY");
			} else if (y >= 240 && y <= 255) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS");
			} else if (y >= 268 && y <= 283) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY");
			} 
		}

		// Anything outside the LED boxes falls back to the general device details tooltip.
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		setToolTipText(tooltip);
	}

	public int getSlotIndex() {
		return slotIndex;
	}


	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}


	public int getOrientation() {
		return orientation;
	}


	/**
	 * Changing this does not rebuild the bitmap; the new value only applies the next time
	 * _createBitMap runs.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
