package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * This class represents a GUI button for an IonMM module A button is the GUI
 * representation of a card
 */
public class IonMMButton extends IonCardAbstractBtn {
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon; 
	
	// set the base image file for this card
    private String _baseImagefile = "ionmm.gif";
	                                         	
	/**
	 * Creates new IonMMButton and initializes it.
	 */
	public IonMMButton(IonSlotUIInfo slotInfo) {
		super(slotInfo);
        // create the button based on model info and background GIF 
        _createBitMap();
        if( _icon != null ) {
            Dimension d = new Dimension(_icon.getIconWidth(),
            							_icon.getIconHeight());
	        setPreferredSize(d);
	        setMaximumSize(d);
	        setMinimumSize(d);
        }

//      set up a null (absolute) layout; you are responsible for the children
        setLayout(null);
		
        // Unlike the other cards, no edit or alert panel is added here.
        _updateBitMap();
	}
	
	public void updateUIValues() {
        // update the alarm panel, edit panel, etc.
        
        _updateBitMap();
	}
	
	private void _createBitMap() {
    	if (isCardHorizontal()) {    		   		
    		_baseImage = Utils.getHorizCachedImage(_baseImagefile);
    	}
    	else {    		   		
    		_baseImage = Utils.getCachedImage(_baseImagefile);
    	}
    	    	
    	_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    	_icon = new TransformImageIcon(_buffImage);
    	
    	setIcon(_icon);
    }
	
	private void _updateBitMap() {
		// GUI information about power
		Image green;
		Image greenRect;
		
		if (isCardHorizontal()) {    		    		
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    		
			// The gray and yellow rectangles are loaded but their results are discarded.
			Utils.getHorizCachedImage("grayrect.gif");
			greenRect  = Utils.getHorizCachedImage("greenrect.gif");
			Utils.getHorizCachedImage("yellowrect.gif");
     		
		}	
    	else {
    		green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
	            		
			Utils.getCachedImage("grayrect.gif");
			greenRect  = Utils.getCachedImage("greenrect.gif");
			Utils.getCachedImage("yellowrect.gif");
    	}
    		
		Image img = null;
		if( _baseImage != null ) {
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
        // This checks the green LED image, but greenRect is what gets drawn at (5, 125).
        if (green != null) {
			drawImage(_buffImage, greenRect, 5, 125);	
		}
		
		_icon.setImage(_buffImage);
		repaint(); 
		
	}

	public void updateToolTipText(int rx, int ry) {
		
		// map the mouse location on the rotated bitmap back into rows, cols
		// to figure out what got clicked on
		
		 
		int x;
		int y;
		if (this.isCardHorizontal())
		{
			// Rotates horizontal mouse coordinates back into the unrotated image frame, measuring
			// x up from the bottom edge.
			x = _buffImage.getHeight() - ry;
			y = rx;
		}
		else
		{
			x = rx;
			y = ry;
		}
		
		String tooltip = null;
		
		// The power LED hit box is inclusive: x 8 to 20 and y 135 to 150 in the unrotated image
		// frame.
		if (x >= 8 && x <= 20)	{

			// check whether the power led was hit
			if (y >= 135 && y <= 150) {
				tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
			} 
		}
		
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		setToolTipText(tooltip);
	}
	
}
