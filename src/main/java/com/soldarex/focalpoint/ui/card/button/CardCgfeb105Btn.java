/*
 * Draws and keeps current a button picture for an MCgfeb105 card. The constructor picks a base
 * image from the form-factor value, copies it into a buffered image wrapped in the icon, sizes the
 * component to that icon and adds the edit, alert and optional remote panels. Each updateUIValues
 * call redraws the whole buffer: base image, then LED squares at the L1–L5 spots, then connector
 * images, all placed by form factor, and then sets the edit and alert states. updateToolTipText
 * maps mouse positions back onto the same L1–L5 spots, so the drawing and tooltip tables must be
 * changed together.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCgfeb105Btn extends CardAbstractBtn {

	private MCgfeb105 card;
	
	/**
	 * LED top-left corners in unrotated image coordinates, stored as Dimension with width as x and
	 * height as y; onLED reads them the same way. L1–L3 form the row at y = 50.
	 */
	private static final Dimension L1 = new Dimension(10,50);
	private static final Dimension L2 = new Dimension(35,50);
	private static final Dimension L3 = new Dimension(60,50);

	/**
	 * Second LED row at y = 75, sharing the x columns of L1 and L2.
	 */
	private static final Dimension L4 = new Dimension(10,75);
	private static final Dimension L5 = new Dimension(35,75);

	
	// LED width and height
	private static final int ledSize = 13;
	
	// Standard Buffered Image
	private BufferedImage _buffImage;
	private Image _baseImage;
	private ImageIcon _icon;

	/**
	 * Set in updateUIValues for form factors 3 and 5 and not cleared there; it decides whether
	 * port 3's connector is drawn and where port 2's connector goes.
	 */
	private boolean _threePort;

	/**
	 * Constructor
	 */
	public CardCgfeb105Btn() {
	}
	
	/**
	 * Constructor
	 */
	public CardCgfeb105Btn(MCgfeb105 card) {
		// The base class gets the card first; addMOListeners then registers the card and every
		// port so model changes reach this button.
		super(card);

		this.card = card;
		addMOListeners();
		
		// Create and Initialize the BitMap
		_createBitMap();

		// Fixing preferred, minimum and maximum size to the icon keeps the layout from stretching
		// the picture.
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			this.setPreferredSize(d);
			this.setMaximumSize(d);
			this.setMinimumSize(d);
		}

		// set layout to null so add panels will put them where the want to
		this.setLayout(null);
		
		// The panels are added after the null layout is set, so each one sets its own bounds.
		addEditPanel();
		addAlertPanel();		
		// The remote-detect panels are added only for the remote kinds the card reports as
		// supported.
		if (this.card.isRmtSupported()) {
		    addRmtDetectPanel();
		}
		if (this.card.isRmt1Supported()) {
		    addRmt1DetectPanel();
		}
		if (this.card.isRmt2Supported()) {
		    addRmt2DetectPanel();
		}
		// The first full draw, so the button shows live state as soon as it is built.
		updateUIValues();
	}
	
	// Create and Initialize the BitMap
	private void _createBitMap() {
		
        // Horizontal cards use the rotated cached images; every later draw makes the same choice
        // so the overlays line up with the base.
        if (card.isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getFormFactorPorts()));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getFormFactorPorts()));
        }

		// This buffer is the only drawing surface; each update paints over it and hands it back to
		// the icon.
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new TransformImageIcon(_buffImage);
		setIcon(_icon);
	}
	
	/**
	 * Form factors 1–5 map to their own base pictures; any other value, such as 0, falls back to
	 * the form-factor-1 picture.
	 */
	private String getBaseImageFileName(int formFactor) {
	    switch (formFactor) {
	    case 1 : return "cgfeb120.gif";
	    case 2 : return "cgfeb150.gif";
	    case 3 : return "cgfeb140.gif";
	    case 4 : return "cgfeb170.gif";
	    case 5 : return "cgfeb180.gif";
	    default : return "cgfeb120.gif";
	    }
	}

	@Override
	public void updateUIValues() 
	{
		// Form factors 3 and 5 are the layouts with a third port.
		if ((card.getFormFactorPorts().intValue() == 3) ||
		    (card.getFormFactorPorts().intValue() == 5))
		{
			_threePort = true;
		}
		_updateBitMap();
		_updateStatus();
	}


	private void _updateBitMap() 
	{
		Image gray;
		Image green;

		if (card.isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			Utils.getHorizCachedImage("grayrect.gif");
			Utils.getHorizCachedImage("greenrect.gif");
		}
		else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			Utils.getCachedImage("grayrect.gif");
			Utils.getCachedImage("greenrect.gif");
		}
		
		if (_baseImage != null) {
			// The base image is redrawn first so that LEDs from the previous update are wiped
			// before new ones are painted.
			drawImage(_buffImage, _baseImage, 0, 0);
		}
		
		Image img = null;
		// Port index 2 is P3. A link value of 1 gives green; any other value, or a missing port,
		// gives gray.
		if (card.getPort(2) != null && card.getPort(2).getLinkPTbl().intValue() == 1) {
			img = green;
		}
		else {
			img = gray;
		}
		// The P3 LED exists only in the three-port layouts and sits at L1 in both.
		if (img != null) {					// P3 LED
		    if (card.getFormFactorPorts().intValue() == 3) {
		        drawImage(_buffImage, img, L1);
		    }
		    else if (card.getFormFactorPorts().intValue() == 5) {
                drawImage(_buffImage, img, L1);
		    }
		}
		if (card.getPort(1) != null && card.getPort(1).getLinkPTbl().intValue() == 1) {
			img = green;
		}
		else {
			img = gray;
		}
		// P2's LED goes to L2 for form 3, L4 for form 4, L5 for form 5, and L1 for forms 1, 2 and
		// any unknown value.
		if (img != null) {					// P2 LED
            if (card.getFormFactorPorts().intValue() == 3) {
                drawImage(_buffImage, img, L2);
            } 
            else if (card.getFormFactorPorts().intValue() == 4) {
                drawImage(_buffImage, img, L4);
            } 
            else if (card.getFormFactorPorts().intValue() == 5) {
                drawImage(_buffImage, img, L5);
            } 
            else {
                drawImage(_buffImage, img, L1);
            }
		}
		if (card.getPort(0) != null && card.getPort(0).getLinkPTbl().intValue() == 1) {
			img = green;
		}
		else {
			img = gray;
		}
		// Forms 1 and 3 draw no P1 link LED; forms 2, 4 and 5 put it at L5, L2 and L4.
		if (img != null) {					// P1 LED
            if (card.getFormFactorPorts().intValue() == 2) {
                drawImage(_buffImage, img, L5);
            } 
            else if (card.getFormFactorPorts().intValue() == 4) {
                drawImage(_buffImage, img, L2);
            } 
            else if (card.getFormFactorPorts().intValue() == 5) {
                drawImage(_buffImage, img, L4);
            }
		}
		// Power is always drawn green once the image loads: L2 for forms 1, 2 and 5, L5 for form
		// 4, and L3 for form 3 and any other value.
		if (green != null) {				    // Power LED
            if ((card.getFormFactorPorts().intValue() == 1) ||
                (card.getFormFactorPorts().intValue() == 2) ||
                (card.getFormFactorPorts().intValue() == 5)) {
                drawImage(_buffImage, green, L2);
            } 
            else if (card.getFormFactorPorts().intValue() == 4) {
                drawImage(_buffImage, green, L5);
            } 
            else {
                drawImage(_buffImage, green, L3);
            }
		}
		
		// Duplex/Hdx
		if (card.getPort(1) != null && (card.getPort(1).getDuplexPTbl().intValue() == 1 || card.getPort(1).getDuplexPTbl().intValue() == 3)) {
			img = green;
		}
		else {
			img = gray;
		}
		// A duplex value of 1 or 3 shows green. The P2 duplex LED is drawn only in form 4.
		if (img != null) {					// P2 Duplex Led
            if (card.getFormFactorPorts().intValue() == 4) {
                drawImage(_buffImage, img, L1);
			}
		}
		if (card.getPort(0) != null && (card.getPort(0).getDuplexPTbl().intValue() == 1 || card.getPort(0).getDuplexPTbl().intValue() == 3)) {
			img = green;
		}
		else {
			img = gray;
		}
		// The P1 duplex LED is drawn at L4 in form 2 and at L1 in form 4; other forms show none.
		if (img != null) {					// P1 Duplex Led
            if (card.getFormFactorPorts().intValue() == 2) {
                drawImage(_buffImage, img, L4);
            } 
            else if (card.getFormFactorPorts().intValue() == 4) {
                drawImage(_buffImage, img, L1);
            } 
		}

		Image connImage1 = null;

		// In three-port layouts port 3's connector takes the top slot at (20, 90), which pushes
		// port 2 down to (20, 150).
		if (_threePort) {
			// Port 3 connector
			Image connImage2 = null;
			if (card.getPort(2) != null) {
				connImage2 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(2).getConnectorPTbl().intValue()), 1, card.getOrientation());
			}
			if (connImage2 != null) {
				drawImage(_buffImage, connImage2, 20, 90);
			}
		}

		
		// Port 2 connector
		if (card.getPort(1) != null) {
			connImage1 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(1).getConnectorPTbl().intValue()), 1, card.getOrientation());
		}
		// Without a third port, P2's connector goes to (20, 220) in form 4 and to (20, 90)
		// otherwise, so form 4 swaps the P1 and P2 slots.
		if (connImage1 != null) {
			if (_threePort) {
				drawImage(_buffImage, connImage1, 20, 150);
			}
			else {
	            if (card.getFormFactorPorts().intValue() == 4) {
	                drawImage(_buffImage, connImage1, 20, 220);
	            }
	            else {
	                drawImage(_buffImage, connImage1, 20, 90);
	            }
			}
		}

		// connector type 10 gets the TP-style image with link/speed indicators
		if (card.getPort(0) != null && CpsConnector.getConnectorType(card.getPort(0).getConnectorPTbl().intValue()) == 10) {
            // The TP drawing always uses (20, 220), whatever the form factor.
            _updateTPPortImage(0, _buffImage, 20, 220);
		}
		else {
			Image connImage0 = null;
			if (card.getPort(0) != null) {
				connImage0 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(0).getConnectorPTbl().intValue()), 1, card.getOrientation());
			}
			// Other P1 connectors go to (20, 210) for form 2, (20, 90) for form 4, and (20, 220)
			// for the rest.
			if (connImage0 != null) {
	            if (card.getFormFactorPorts().intValue() == 2) {
	                drawImage(_buffImage, connImage0, 20, 210);
	            }
	            else if (card.getFormFactorPorts().intValue() == 4) {
	                drawImage(_buffImage, connImage0, 20, 90);
	            }
	            else {
	                drawImage(_buffImage, connImage0, 20, 220);
	            }
			}
		}
		
		// The redrawn buffer is given back to the icon before repaint so the new picture is shown.
		_icon.setImage(_buffImage);
		
		repaint();
	}

	/**
	 * Draws port portIx's connector with image variant 2 and adds two small rectangles: a
	 * duplex/link one at the top right and a speed one at the bottom right.
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) 
	{
		// Port indexes at or past the card's port count are skipped, so nothing is drawn for them.
		if (card.getPortCount().intValue() > portIx) {
			Image connImage = null;
			if (card.getPort(portIx) != null) {
				connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(portIx).getConnectorPTbl().intValue()), 2, card.getOrientation());
			}
			
			if (connImage != null) {
				drawImage(buff, connImage, offsetX, offsetY);
				
				Image grayRect;
				Image greenRect;
				Image yellowRect;
				if (card.isHorizontal()) {
					grayRect = Utils.getHorizCachedImage("grayrect.gif");
					greenRect = Utils.getHorizCachedImage("greenrect.gif");
					yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
				}
				else {
					grayRect = Utils.getCachedImage("grayrect.gif");
					greenRect = Utils.getCachedImage("greenrect.gif");
					yellowRect = Utils.getCachedImage("yellowrect.gif");
				}

				Image img = null;
				// A link value of 2 gives gray; otherwise a duplex value of 1 or 3 gives green,
				// and anything else gives yellow.
				if (card.getPort(portIx) != null && card.getPort(portIx).getLinkPTbl().intValue() == 2) {		// down
					img = grayRect;
				}
				else if (card.getPort(portIx) != null && (card.getPort(portIx).getDuplexPTbl().intValue() == 1 || card.getPort(portIx).getDuplexPTbl().intValue() == 3)) {
					img = greenRect;
				}
				else {
					img = yellowRect;
				}
				if (img != null) {
					// Places the rectangle's right edge 6 pixels inside the connector's right edge
					// and 3 pixels below its top; with offset 20, connector width 40 and rectangle
					// width 8, x = 46.
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					int y = offsetY + 3;
					// On a rotated card the vertical-layout x becomes a row counted up from the
					// bottom, x' = height − (x + w) + 1, and the point is drawn as (y, x'); with
					// height 300, x 46 and w 8, x' = 247.
					if (card.isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
				
				// Speed values 3 or 6 show green, 2 or 5 show yellow, and any other value, or a
				// missing port, shows gray.
				if (card.getPort(portIx) != null && (card.getPort(portIx).getSpeedPTbl().intValue() == 3 || card.getPort(portIx).getSpeedPTbl().intValue() == 6) ) {
					img = greenRect;
				}
				else if (card.getPort(portIx) != null && (card.getPort(portIx).getSpeedPTbl().intValue() == 2 || card.getPort(portIx).getSpeedPTbl().intValue() == 5) ) {
					img = yellowRect;
				}
				else {
					img = grayRect;
				}
				if (img != null) {
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					// The speed rectangle sits 6 pixels in from the connector's right edge and 5
					// pixels above its bottom. When rotated, the row is also moved by the
					// rectangle's height.
					int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;
					if (card.isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						y = y - img.getHeight(null);
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
			}
		}
	}
	

	/**
	 * Turns the edit indicator on only when cfgMatch equals 1. The alert is on when any present
	 * port has a link value of 2; with zero ports or no port down it is off.
	 */
	private void _updateStatus() 
	{
		if (card.getCfgMatch().intValue() == 1) {
			setEditOn(true);
		}
		else {
			setEditOn(false);
		}
		
		// We are going to turn on the alert button if any port is down.
		boolean alert = false;
		for (int i = 0; i < card.getPortCount().intValue(); i++) {
			if (card.getPort(i) != null && card.getPort(i).getLinkPTbl().intValue() == 2) {
				alert = true;
				break;
			}
		}
		setAlertOn(alert);
	}
	
	@Override
	public void updateToolTipText(int rx, int ry) {
		String tooltip = null;
		int x, y;
		
		// Undoes the rotation used when drawing, so the hit tests below can use the unrotated
		// L1–L5 coordinates.
		if (card.isHorizontal()) {
			x = _buffImage.getHeight() - ry;
			y = rx;
		}
		else {
			x = rx;
			y = ry;
		}

        // Each form factor tests only the LED spots it draws. When nothing matches, or the form
        // factor is unknown, the general device-details tooltip is used.
        if (card.getFormFactorPorts().intValue() == 1) 
		{
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
			}
        } 
        else if (card.getFormFactorPorts().intValue() == 2) 
        {
            if (onLED(x, y, L1)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L2)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
            }
            else if (onLED(x, y, L4)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FDX");
            }
            else if (onLED(x, y, L5)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_HDX");
            }
        } 
        else if (card.getFormFactorPorts().intValue() == 3) 
        {
            if (onLED(x, y, L1)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L2)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L3)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
            }
        } 
        else if (card.getFormFactorPorts().intValue() == 4) 
        {
            if (onLED(x, y, L1)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DUPLEX");
            }
            else if (onLED(x, y, L2)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L4)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L5)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
            }
        } 
        else if (card.getFormFactorPorts().intValue() == 5) 
        {
            if (onLED(x, y, L1)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L2)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
            }
            else if (onLED(x, y, L4)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if (onLED(x, y, L5)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
        }

		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		setToolTipText(tooltip);
	}

	/**
	 * True when (x, y) lies inside the ledSize square that starts at the LED corner, edges
	 * included.
	 */
	private boolean onLED(int x, int y, Dimension led)
	{
		if (x >= led.width && x <= (led.width+ledSize) && y >= led.height && y <= (led.height+ledSize)) {
			return true;
		}
		return false;
	}
	
	@Override
	public void addMOListeners() 
	{
		// Registers the card and every port index below the port count, matching the ports that
		// _updateStatus scans.
		moHelper.addMOListener(card, this);
		for (int i = 0; i < card.getPortCount().intValue(); i++) {
			moHelper.addMOListener(card.getPort(i), this);
		}    
	}

	@Override
	public MCgfeb105 getCard() {
		return card;
	}
}
