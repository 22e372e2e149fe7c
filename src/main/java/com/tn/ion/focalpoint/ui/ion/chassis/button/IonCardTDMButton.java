/*
 * Draws a TDM card button by loading a base GIF chosen from the card's physical name, in its
 * horizontal or vertical form, and copying it into a buffered image shown through a
 * TransformImageIcon. The constructor builds the bitmap first, so the icon's size can fix the
 * button's size before the edit and alert panels are added. updateUIValues then redraws the base,
 * the green power LED at L2 and two connector images decoded from the model name. Tooltips rotate
 * the mouse point back into the unrotated image and hit-test the same LED box.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * This class represents a GUI button for a card A button is the GUI
 * representation of a card
 */
public class IonCardTDMButton extends IonCardAbstractBtn {
	public static final int PORTCOUNT = 2;

	private static final Dimension L1 = new Dimension(32, 57);

	/**
	 * Top-left corner of the power LED in unrotated image coordinates; it serves both for drawing
	 * the green image and for the tooltip hit test.
	 */
	private static final Dimension L2 = new Dimension(48, 57);

	private static final int ledSize = 13;

	private BufferedImage buffImage;
	private Image baseImage;
	private ImageIcon icon;
	
	/**
	 * Creates new IonCardTDMButton and initializes it.
	 */
	public IonCardTDMButton(IonSlotUIInfo slotInfo) {
		super(slotInfo);
		initButton();
	}
	
	private void initButton() {
        // create the button based on model info and background GIF 
        createBitMap();
        // Size is pinned only when an icon exists, so a missing image leaves the layout's default
        // sizing in place.
        if( icon != null ) {
            Dimension d = new Dimension(icon.getIconWidth(),
                    icon.getIconHeight());
	        setPreferredSize(d);
	        setMaximumSize(d);
	        setMinimumSize(d);
        }
        setLayout(null);		
        addEditPanel();
       	addAlertPanel();		
        updateUIValues();
        
	}
	
	private void createBitMap() {
    	if (isCardHorizontal()) {
    		baseImage = Utils.getHorizCachedImage(getBaseImageFileName());
    	} else {
    		baseImage = Utils.getCachedImage(getBaseImageFileName());
    	}
    	    	
        buffImage = Utils.createStdDeviceBufferedImage(baseImage);
    	icon = new TransformImageIcon(buffImage);
    	
    	setIcon(icon);
	}
	
	/**
	 * Matching is on substrings of the uppercased name, and C6010 is tested first, so "C6010" wins
	 * if a name holds both models; a null or unmatched name falls back to C6010.gif.
	 */
	private String getBaseImageFileName() {
		String physicalName = slotInfo.getCardMO().getPhysicalName();
		if (physicalName == null) {
			return "C6010.gif";
		}
		String modelName = physicalName.toUpperCase();
        if (modelName.contains("C6010")) {
        	return "C6010.gif";
       	} else if (modelName.contains("C6210")) {
       		return "C6210.gif";
       	
        } else {
        	return "C6010.gif";
        }
		 
	}
	
	public void updateUIValues() {
        // update the alarm panel, edit panel, etc.
		updateBitMap();
	}
	
	private void updateBitMap() {
		Image green;
		// GUI information about power
    	if (isCardHorizontal()) {    		    		
    	    Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
    		green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    	} else {     		    		
    		Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
    		green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
    	}
    	
		// Redrawing the base first wipes earlier overlays, so repeated updates don't stack old LED
		// or connector images.
		if( baseImage != null ) {
			drawImage(buffImage, baseImage, 0, 0);
		}

        if (green != null) {
        	drawImage(buffImage, green, L2);
		}
        
//		 GUI information about the ports based on the port types
        drawPortsImage();

		icon.setImage(buffImage);
		repaint(); 
	}

	/**
	 * Draws nothing unless the name has a dash followed by exactly four digits; for example
	 * "C6210-1205" gives port 1 type 12, drawn at (20,205), and port 2 type 5, drawn at (24,115).
	 */
	private void drawPortsImage() {
		String physicalName = slotInfo.getCardMO().getPhysicalName();
		if (physicalName == null) {
			return;
		}
		String modelName = physicalName.toUpperCase();
		if (modelName.contains("-")) {
			// the last four digits after the dash encode the two port types
			String types = modelName.substring(modelName.lastIndexOf('-') + 1).trim();
			if (types.length()!= 4) return;
			for (int i = 0; i < types.length(); i ++) {
				if (!Character.isDigit(types.charAt(i))) {
					return;
				}
			}
			
			int port1Type = Integer.parseInt(types.substring(0, 2));
			
			Image connImage = CpsConnector.getConnectorImage(port1Type, 1, getCardOrientation());

			drawImage(buffImage, connImage, 20, 205);
			
			int port2Type = Integer.parseInt(types.substring(2, 4));
			
			connImage = CpsConnector.getConnectorImage(port2Type, 1, getCardOrientation());

			drawImage(buffImage, connImage, 24, 115);
			
		}
	
	}
	
	public void updateToolTipText(int rx, int ry) {
		// map the mouse location on the rotated bitmap back into rows, cols
		// to figure out what got clicked on
		int x;
		int y;
		if (isCardHorizontal()) {
			// A horizontal card shows the image rotated, so the point is turned back: with an
			// image height of 100, a mouse at (30,40) becomes x = 60, y = 30.
			x = buffImage.getHeight() - ry;
			y = rx;
			
		} else {
			x = rx;
			y = ry;
		}
		
		String tooltip = null;
		if (onLED(x, y, L2)) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
		}

		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		setToolTipText(tooltip);
	}
    
    /**
     * Both bounds are inclusive, so the box is ledSize + 1 = 14 pixels on a side; for L2 it covers
     * x 48..61 and y 57..70.
     */
    private boolean onLED(int x, int y, Dimension led) {
    	if (x >= led.width && x <= (led.width + ledSize)) {
    		if (y >= led.height && y <= (led.height + ledSize)) {
    			return true;
    		}
    	}
    	
    	return false;
	}
}
