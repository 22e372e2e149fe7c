package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IonCardC4120Btn draws the chassis button featuring the c4120 card.
 *
 */
public class IonCardC4120Btn extends IonCardAbstractBtn {
	
	private static final Log log = LogFactory.getLog(IonCardC4120Btn.class);
	
	/**
	 * Number of ports this card exposes; drawPortsImage draws two connectors, one per port.
	 */
	public static final int PORTCOUNT = 2;
	
	/**
	 * L1 and L2 are the top-left corners of LED spots on the base image, in vertical image
	 * coordinates.
	 */
	private static final Dimension L1 = new Dimension(22, 57);
	private static final Dimension L2 = new Dimension(38, 57);
	/**
	 * Side length of the square LED hit area used by onLED, so L2 covers x 38..51 and y 57..70.
	 */
	private static final int ledSize = 13;
	
	private BufferedImage buffImage;
	private Image baseImage;
	private ImageIcon icon;
	
	/**
	 * Sizing, edit and alert panels and the first bitmap update all happen here, so the button is
	 * ready once the constructor returns.
	 */
	public IonCardC4120Btn(IonSlotUIInfo slotInfo) {
		super(slotInfo);
		
		initButton();
	}
	
	private void initButton() {
		// The bitmap must exist before sizing, because the icon dimensions come from it.
		createBitMap();
		//
		// Base Bitmap image will determine the size of this button.
		//
		if ( icon != null )
		{
			Dimension d = new Dimension( icon.getIconWidth(), icon.getIconHeight() );
			setPreferredSize(d); 
			setMaximumSize(d);
			setMinimumSize(d);
		}
		
		// Absolute layout; the edit and alert panels are placed by explicit bounds rather than a
		// layout manager.
		setLayout(null); 

		addEditPanel();
		addAlertPanel();
		updateUIValues();
	}
	
	private void createBitMap() {
		
		// Horizontal cards use pre-rotated images so the base and overlays share the same
		// orientation.
		if ( isCardHorizontal() )
		{
			baseImage = Utils.getHorizCachedImage(getBaseImageFileName());
		} else 
		{
			baseImage = Utils.getCachedImage(getBaseImageFileName());
		}
		
		//
		// Seed the buffImage object with the base image contents
		//
		buffImage = Utils.createStdDeviceBufferedImage(baseImage);
		//
		// Use the TransformImageIcon class to manage the bufferedImage.
		//
		icon = new TransformImageIcon(buffImage);
		
		setIcon(icon);
	}
	
	private String getBaseImageFileName()
	{
		return "C4120.gif";
	}
	
	/**
	 * Update the UI Device representation.
	 */
	public void updateUIValues() {
		
		updateBitMap();
	}
	
	private void updateBitMap()
	{
		Image gray;
		Image green;
		
		//
		// Ensure we are using the correct horizontal images if needed...
		//
		if ( isCardHorizontal() )
		{
			gray  = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else 
		{
			gray  = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		//
		// Overlay the Base image contents (contial updates may
		// have resulted in an overwritten buffImage  content) 
		// and then build the new bufferedImage graphic context...
		//
		if ( baseImage != null ) drawImage(buffImage, baseImage, 0, 0);
		// Only the green LED at L2 is drawn; the gray image is loaded but not drawn in this card.
		if ( green != null ) drawImage(buffImage, green, L2);

		drawPortsImage();
		
		//
		// Now inform the new icon object about the change
		// so we can do proper painting...
		//
		icon.setImage(buffImage);
		repaint();
	}
	
	private void drawPortsImage()
	{
		// Connector images are fetched for the current orientation and drawn at fixed offsets on
		// the base image.
		Image connImage = CpsConnector.getConnectorImage(10,1, getCardOrientation());
		drawImage(buffImage, connImage,20,195);
		connImage = CpsConnector.getConnectorImage(40,1, getCardOrientation());
		drawImage(buffImage, connImage,24,115);
	}
	/**
	 * Modify the tool tip test information to support a condition where
	 * the card is painted horizontally. In this case the rx,ry pair need
	 * to be re-mapped so they reflect the horizontal condition...
	 */
	public void updateToolTipText(int rx, int ry) {
		
		int x, y;
		
		if ( isCardHorizontal() )
		{
			// A horizontal card is drawn rotated, so the mouse point is mapped back into vertical
			// image coordinates; with an image height of 200, a point at rx=60, ry=150 maps to
			// x=50, y=60.
			x = buffImage.getHeight() - ry;
			y = rx;
		} else 
		{
			x = rx;
			y = ry;
		}
		
		String tooltip = null;
		
		if (onLED(x, y, L2))
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
		
        if (tooltip == null) {
        	tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        
        setToolTipText(tooltip);
	}
	
	private boolean onLED(int x, int y, Dimension led) {
		
		// Bounds are inclusive on both ends, so the hit area is ledSize+1 pixels wide.
		if (x >= led.width && x <= led.width + ledSize && 
				y >= led.height && y <= led.height + ledSize) {
			return true;			
		}
		
		return false;
	}

}
