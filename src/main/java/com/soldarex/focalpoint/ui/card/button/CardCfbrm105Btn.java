/*
 * Draws the button picture for an MCfbrm105 card and keeps it matched to the card's live state.
 * The constructor reads the form factor code and SFP detection, picks a base image once, registers
 * listeners on the card, the card summary and the ports, and adds the edit, alert and optional
 * remote-detect panels. Each updateUIValues call then redraws the base, LED marks and connector
 * images into one buffered image shown as the icon, and sets the indicators from port link values.
 * Horizontal cards use rotated cached images with swapped coordinates, and updateToolTipText maps
 * mouse points back onto the same LED positions.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPort;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Collection;

import javax.swing.ImageIcon;

/**
 * CFBRM105 button.  Will display either the CFBRM100 varients, or the SFBRM100 varients depending on
 * the form factor that is currently configured at the time the button is created.  Does not support
 * changing between the two families.
 */
public class CardCfbrm105Btn extends CardAbstractBtn
{
	// LED positions for bit map overlay
	private static final Dimension		ledSlotA			= new Dimension(10, 50);
	private static final Dimension		ledSlotB			= new Dimension(35, 50);
	private static final Dimension		ledSlotC			= new Dimension(60, 50);
	/**
	 * These Dimension constants serve as points, with width as x and height as y, as the unpacking
	 * of d in _updateTPPortImage shows. The side marks all sit at x 11 and differ only in y.
	 * updateToolTipText tests 15-pixel bands that start at these same y values, so moving a mark
	 * also means moving its tooltip band.
	 */
	private static final Dimension		sideMarkA			= new Dimension(11, 50);
	private static final Dimension		sideMarkB			= new Dimension(11, 80);
	private static final Dimension		sideMarkC			= new Dimension(11, 85);			// Port 2 duplex
	private static final Dimension		sideMarkD			= new Dimension(11, 125);
	private static final Dimension		sideMarkE			= new Dimension(11, 140);
	private static final Dimension		sideMarkF			= new Dimension(11, 160);
	private static final Dimension		sideMarkG			= new Dimension(11, 190);
	private static final Dimension		sideMarkH			= new Dimension(11, 210);			// Power
	// Connector positions
	private static final Dimension		connectorSlotA		= new Dimension(20, 45);
	private static final Dimension		connectorSlotB		= new Dimension(20, 70);
	/**
	 * Port 1's connector goes in slot C only on form factors 1 and 4 when _sfp is set; otherwise
	 * those form factors use slot B.
	 */
	private static final Dimension		connectorSlotC		= new Dimension(20, 90);			// SFP connector
	private static final Dimension		connectorSlotD		= new Dimension(20, 120);
	private static final Dimension		connectorSlotE		= new Dimension(20, 160);

	/**
	 * Origins handed to _updateTPPortImage for port 0 when its connector type is 10: slot B for
	 * form factors 5, 6 and 8, slot A for the rest.
	 */
	private static final Dimension		tpPortSlotA			= new Dimension(20, 180);
	private static final Dimension		tpPortSlotB			= new Dimension(20, 195);

	private MCfbrm105 					card;
	/**
	 * Target image: each _updateBitMap call redraws the base image into it and then every overlay,
	 * and hands it back to _icon.
	 */
	private BufferedImage 				_buffImage;
	/**
	 * Picked once in _createBitMap and drawn first on each update so that the previous overlays
	 * are covered.
	 */
	private Image 						_baseImage;
	private ImageIcon 					_icon;
	
	/**
	 * Code read from the local switch's card summary. It stays 0 while the summary is absent, and
	 * getBaseImageFileName maps 0 to the default "cfbrm100.gif".
	 */
	private int							formFactor;
	/**
	 * Set only in the constructor, when port 1's connector type is 40. It switches form factors 1
	 * and 7 to other base images and changes LED and connector positions for 1, 4 and 7.
	 */
	private boolean						_sfp				= false;

	/**
	 * Leaves card null and builds no bitmap.
	 */
	public CardCfbrm105Btn()
	{
		super();
	}

	public CardCfbrm105Btn(MCfbrm105 card)
	{
		super(card);
		// Stored before addMOListeners and the image building, because both read card.
		this.card			= card;

		// Set the listeners
		addMOListeners();

		// Form factor and _sfp must be known before _createBitMap, because getBaseImageFileName
		// reads both. Without a switch or summary, formFactor keeps its default 0.
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPcCardSummary() != null))
		{
			formFactor	= card.getLocalSwitch().getPcCardSummary().getFormFactorSTbl();
		}
		// Look for SFP
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPort(1) != null) &&
			(card.getLocalSwitch().getPort(1).getSummary() != null) &&
			(CpsConnector.getConnectorType(card.getLocalSwitch().getPort(1).getSummary().getConnectorPTbl()) == 40))
		{
			_sfp = true;
		}

		_createBitMap();

		// Preferred, minimum and maximum sizes are all set to the icon's size so that layouts keep
		// the picture at its native size.
		if (_icon != null)
		{
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());

			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}
		// When a layout manager is in place, it must be set to null for the absolute positioning to work
		setLayout(null);

		// Add the EditPanel
		addEditPanel();

		// Add the AlertPanel
		addAlertPanel();

		// The three remote-detect panels are optional and are added only as the card's support
		// flags allow.
		if (this.card.isRmtSupported())
		{
		    // Add RmtDetectPanel
		    addRmtDetectPanel();
		}

		if (this.card.isRmt1Supported())
		{
		    // Add Rmt1DetectPanel
		    addRmt1DetectPanel();
		}

		if (this.card.isRmt2Supported())
		{
		    // Add Rmt2DetectPanel
		    addRmt2DetectPanel();
		}

		// The first full draw comes after the panels are added, so _updateStatus has its panels in
		// place.
		updateUIValues();
	}

	/**
	 * Update the UI to reflect the MO state
	 */
	@Override
	public void updateUIValues()
	{
		// Re-reading the form factor lets overlay positions and tooltips follow a new value. The
		// base image chosen at construction is not reloaded.
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPcCardSummary() != null))
		{
			formFactor	= card.getLocalSwitch().getPcCardSummary().getFormFactorSTbl();
		}

		_updateBitMap();

		_updateStatus();
	}

	/**
	 * Create the bit map...
	 */
	private void _createBitMap()
	{
		// Horizontal cards load from the rotated cache under the same file names.
		if (card.isHorizontal())
		{
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName());
		}
		else
		{
			_baseImage = Utils.getCachedImage(getBaseImageFileName());
		}
		// _updateBitMap later draws into this buffer and sets it on _icon again.
		_buffImage  = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon       = new TransformImageIcon(_buffImage);
		setIcon(_icon);
	}
	
	private String getBaseImageFileName()
	{
		// Form factors 1 and 7 also depend on _sfp, while 6, 8 and 9 share "sfbrm100Da.gif". Any
		// unlisted code, including 0, falls to "cfbrm100.gif". For example, form factor 7 without
		// SFP gives "cfbrm100C.gif", the same file as 4.
		switch (formFactor)
		{
			case 1:
				if (_sfp)
				{
					return "cfbrm100sfp.gif";
				}
				else
				{
					return "cfbrm100.gif";
				}
				
			case 2:
				return "cfbrm100B.gif";
				
			case 3:
				return "cfbrm100A.gif";
				
			case 4:
				return "cfbrm100C.gif";
				
			case 5:
				return "sfbrm100D.gif";
				
			case 6:
			case 8:
				return "sfbrm100Da.gif";
				
			case 7:
				if (_sfp)
				{
					return "cfbrm100D.gif";
				}
				else
				{
					return "cfbrm100C.gif";
				}
				
			case 9:
				return "sfbrm100Da.gif";
				
			default:
				return "cfbrm100.gif";
		}
	}
	
	private void _updateBitMap()
	{
		// Any of these cached images may come back null, so each draw below is guarded by a null
		// check.
		Image gray	= null;
		Image green = null;
		Image grayRect	= null;
		Image greenRect = null;

		if (card.isHorizontal())
		{
			gray		= Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green		= Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);

			grayRect	= Utils.getHorizCachedImage("grayrect.gif");
			greenRect	= Utils.getHorizCachedImage("greenrect.gif");
		}
		else
		{
			gray		= Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green		= Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

			grayRect	= Utils.getCachedImage("grayrect.gif");
			greenRect	= Utils.getCachedImage("greenrect.gif");
		}

		// Starting with the BASE image
		if (_baseImage != null)
		{
			// Drawing the base first wipes the last update's overlays, so each call shows only the
			// current state.
			drawImage(_buffImage, _baseImage, 0, 0);
		}

		Image img 		= null;
		int duplex2		= 0;

		// Port 2 values stay 0 when no local switch is present.
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPort(2) != null) &&
			(card.getLocalSwitch().getPort(2).getSummary() != null))
		{
			duplex2		= card.getLocalSwitch().getPort(2).getSummary().getDuplexPTbl();
		}

		// Port 2's duplex mark exists only on form factor 5, at sideMarkC (y 85). It is green for
		// duplex 1 and gray otherwise, including when no data gives the default 0.
		if (formFactor == 5)
		{
			if (duplex2 == 1)
			{
				img = greenRect;
			}
			else
			{
				img = grayRect;
			}

			if (img != null)
			{
				drawImage(_buffImage, img, sideMarkC);
			}
		}
		
		int link2	= 0;
		
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPort(2) != null) &&
			(card.getLocalSwitch().getPort(2).getSummary() != null))
		{
			link2	= card.getLocalSwitch().getPort(2).getSummary().getLinkPTbl();
		}

		// Port 2's link mark is shown for form factors 5, 6 and 8 at sideMarkA (y 50).
		if (formFactor == 5 ||
			formFactor == 6 ||
			formFactor == 8)
		{
			if (link2 == 1)
			{
				img = greenRect;
			}
			else
			{
				img = grayRect;
			}

			if (img != null)
			{
				drawImage(_buffImage, img, sideMarkA);
			}
		}

		// Port 1, port 0 and power LEDs all need both the local switch and its card summary.
		// Without them, only connectors are drawn over the base.
		if (card.getLocalSwitch() != null)
		{
			if (card.getLocalSwitch().getPcCardSummary() != null)
			{
				if ((card.getLocalSwitch().getPort(1) != null) &&
					(card.getLocalSwitch().getPort(1).getSummary() != null))
				{
					int duplex1		= card.getLocalSwitch().getPort(1).getSummary().getDuplexPTbl();

					// Form factor 1 uses round LEDs in one row at y 50: duplex at x 10, link at x
					// 35 and power at x 60. Form factors 2 and 5 use rectangles at sideMarkE and
					// sideMarkF.
					if (formFactor == 1)
					{
						if (duplex1 == 1)
						{
							img = green;
						}
						else
						{
							img = gray;
						}

						if ((img != null) && (formFactor < 3))
						{
							drawImage(_buffImage, img, 10, 50);
						}
					}
					else if  ((formFactor == 2)||
							  (formFactor == 5))
					{
						if (duplex1 == 1)
						{
							img = greenRect;
						}
						else
						{
							img = grayRect;
						}

						if (img != null)
						{
							if (formFactor == 5)
							{
								drawImage(_buffImage, img, sideMarkF);
							}
							else
							{
								drawImage(_buffImage, img, sideMarkE);
							}
						}
					}

					// Port 1 link placement, traced: form factor 1 draws round at x 35; 4 and
					// non-SFP 7 draw round at x 10. Otherwise a rectangle goes to sideMarkD for 5,
					// 6 and 8, to sideMarkA for 7 and 9, and to sideMarkG (y 190) for the rest. So
					// form factor 5 with link 1 gets greenRect at (11,125).
					int link1		= card.getLocalSwitch().getPort(1).getSummary().getLinkPTbl();

					if (formFactor == 1)
					{
						if (link1 == 1)
						{
							img = green;
						}
						else
						{
							img = gray;
						}

						if (img != null)
						{
							drawImage(_buffImage, img, 35, 50);
						}
					}
					else if  ((formFactor == 4)||
							  (formFactor == 7 && !_sfp))
					{
						if (link1 == 1)
						{
							img = green;
						}
						else
						{
							img = gray;
						}

						if (img != null)
						{
							drawImage(_buffImage, img, 10, 50);
						}
					}
					else
					{
						if (link1 == 1)
						{
							img = greenRect;
						}
						else
						{
							img = grayRect;
						}

						if (img != null)
						{
							if (formFactor == 5 ||
								formFactor == 6 ||
								formFactor == 8)
							{
								drawImage(_buffImage, img, sideMarkD);
							}
							else if (formFactor == 7 || formFactor == 9)
							{
								drawImage(_buffImage, img, sideMarkA);
							}
							else
							{
								drawImage(_buffImage, img, sideMarkG);
							}
						}
					}
				}

				// Port 0's link LED is drawn only for form factors 2 and 3, at (11,88), and for 9,
				// at sideMarkD. On 9, port 1 uses sideMarkA instead.
				if ((card.getLocalSwitch().getPort(0) != null) &&
					(card.getLocalSwitch().getPort(0).getSummary() != null))
				{
					int link0	= card.getLocalSwitch().getPort(0).getSummary().getLinkPTbl();

					if (formFactor == 2 || formFactor == 3)
					{
						if (link0 == 1)
						{
							img = greenRect;
						}
						else
						{
							img = grayRect;
						}

						if (img != null)
						{
							drawImage(_buffImage, img, 11, 88);
						}
					}
					else if (formFactor == 9)
					{
						if (link0 == 1)
						{
							img = greenRect;
						}
						else
						{
							img = grayRect;
						}

						if (img != null)
						{
							drawImage(_buffImage, img, sideMarkD);
						}
					}
				}

				// Power LED(s)
				if (green != null)
				{
					// The power LED reads no port state and is never drawn gray. It is round at
					// (60,50) for 1 and at (35,50) for 4 and non-SFP 7. Otherwise it is a
					// rectangle at sideMarkG for SFP 7, at sideMarkH for 5, 6, 8 and 9, and at
					// (11,45) for any other code.
					if (formFactor == 1)
					{
						drawImage(_buffImage, green, 60, 50);
					}
					else if  ((formFactor == 4)||
							  (formFactor == 7 && !_sfp))
					{
						drawImage(_buffImage, green, 35, 50);
					}
					else
					{
						if (formFactor == 7)
						{
							drawImage(_buffImage, greenRect, sideMarkG);
						}
						else if (formFactor == 9 || 
								formFactor == 5 ||
								formFactor == 6 ||
								formFactor == 8)
						{
							drawImage(_buffImage, greenRect, sideMarkH);
						}
						else
						{
							drawImage(_buffImage, greenRect, 11, 45);
						}
					}
				}
			}
		}
		
		// Connector for PORT 2
		if (formFactor == 5 ||
			formFactor == 6 ||
			formFactor == 8)
		{
			// Port 2's connector is drawn only on form factors 5, 6 and 8. It goes at
			// connectorSlotA, the spot other form factors give to port 1.
			if (	card.getLocalSwitch() != null)
			{
				if ((card.getLocalSwitch().getPort(2) != null) &&
					(card.getLocalSwitch().getPort(2).getSummary() != null))
				{
					// The port 2 connector code is passed through getConnectorType, as for ports 0
					// and 1.
					Image connImage1 = CpsConnector.getConnectorImage(
							CpsConnector.getConnectorType(card.getLocalSwitch().getPort(2).getSummary().getConnectorPTbl()),
							1,
							card.getOrientation());

					if (connImage1 != null)
					{
						drawImage(_buffImage, connImage1, connectorSlotA);
					}
				}
			}
		}
		
		// Connector for PORT 1
		if (card.getLocalSwitch() != null)
		{
			if ((card.getLocalSwitch().getPort(1) != null) &&
				(card.getLocalSwitch().getPort(1).getSummary() != null))
			{
				// Connector images here use style argument 1, while _updateTPPortImage asks for
				// style 2.
				Image connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getLocalSwitch().getPort(1).getSummary().getConnectorPTbl()), 1, card.getOrientation());

				if (connImage != null)
				{
					// Placement: SFP on 1 or 4 goes to slot C, non-SFP 1 or 4 to slot B, and
					// non-SFP 7 to slot B. Form factors 5, 6 and 8 use slot D. Every other case,
					// including SFP 7 and form factor 9, uses slot A.
					if ((formFactor == 1) || (formFactor == 4))
					{
						if (_sfp)
						{
							drawImage(_buffImage, connImage, connectorSlotC);
						}
						else
						{
							drawImage(_buffImage, connImage, connectorSlotB);
						}
					}
					else if ((formFactor == 7) &&  (!_sfp))
					{
						drawImage(_buffImage, connImage, connectorSlotB);
					}
					else if (formFactor == 5 ||
							formFactor == 6 ||
							formFactor == 8)
					{
						drawImage(_buffImage, connImage, connectorSlotD);
					}
					else
					{
						drawImage(_buffImage, connImage, connectorSlotA);
					}
				}
			}
		}

		// Connector for PORT 0
		if (card.getLocalSwitch() != null)
		{
			if ((card.getLocalSwitch().getPort(0) != null) &&
				(card.getLocalSwitch().getPort(0).getSummary() != null))
			{
				// Connector type 10 sends port 0 through _updateTPPortImage, which draws the
				// connector plus two status LEDs on it. Other types get only the connector, at
				// slot D for form factor 9 and slot E otherwise.
				if (CpsConnector.getConnectorType(card.getLocalSwitch().getPort(0).getSummary().getConnectorPTbl()) == 10)
				{
					if ((formFactor == 5) ||
						formFactor == 6 ||
						formFactor == 8)
					{
						_updateTPPortImage(0, _buffImage, tpPortSlotB);
					}
					else
					{
						_updateTPPortImage(0, _buffImage, tpPortSlotA);
					}
				}
				else
				{
					Image connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getLocalSwitch().getPort(0).getSummary().getConnectorPTbl()), 1, card.getOrientation());

					if (connImage != null)
					{
						if (formFactor == 9)
						{
							drawImage(_buffImage, connImage, connectorSlotD);
						}
						else
						{
							drawImage(_buffImage, connImage, connectorSlotE);
						}
					}
				}
			}
		}
		// Setting the buffer on the icon again and repainting put the redrawn picture on screen.
		_icon.setImage(_buffImage);

		repaint();
	}

	/**
	 * Update the LED or the actual RJ45 connector if exists.
	 *
	 * @param portIx - index of 2 possible ports
	 * @param buff
	 * @param d - slot to place
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, Dimension d)
	{
		// Offset coords to where to place the connector
		int offsetX = d.width;
		int offsetY = d.height;

		// Nothing is drawn unless portIx is below the card's port count and the switch, port and
		// summary all exist.
		if ((card.getPortCount() > portIx) &&
			(card.getLocalSwitch() != null))
		{
			if ((card.getLocalSwitch().getPort(portIx) != null) &&
				(card.getLocalSwitch().getPort(portIx).getSummary() != null))
			{
		    	Image connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getLocalSwitch().getPort(portIx).getSummary().getConnectorPTbl()), 2, card.getOrientation());

		    	if (connImage != null)
		    	{
					// draw the connector over the module image
					drawImage(buff, connImage, offsetX, offsetY);

					Image grayRect		= null;
					Image greenRect 	= null;
					Image yellowRect 	= null;

			    	if (card.isHorizontal())
			    	{
			    		grayRect		= Utils.getHorizCachedImage("grayrect.gif");
			    		greenRect		= Utils.getHorizCachedImage("greenrect.gif");
			    		yellowRect		= Utils.getHorizCachedImage("yellowrect.gif");
			    	}
			    	else
			    	{
			    		grayRect		= Utils.getCachedImage("grayrect.gif");
			    		greenRect 		= Utils.getCachedImage("greenrect.gif");
			    		yellowRect 		= Utils.getCachedImage("yellowrect.gif");
			    	}

			    	// Upper LED: link 2 gives gray; otherwise duplex 1 or 3 gives green and any
			    	// other duplex gives yellow.
			    	int link = card.getLocalSwitch().getPort(portIx).getSummary().getLinkPTbl();
			    	int duplex = card.getLocalSwitch().getPort(portIx).getSummary().getDuplexPTbl();
			    	Image img = null;

			    	// put in Upper Right corner of empty port
			    	if (link == 2)
			    	{
			    		img = grayRect;
			    	}
			    	else
			    	{
			    		if (duplex == 1 || duplex == 3)
			    		{
			    			img = greenRect;
			    		}
			    		else
			    		{
			    			img = yellowRect;
			    		}
			    	}

			    	if (img != null)
			    	{
			    		// Offset the connector even further so the Led graphic fits the edge on the module
			    		int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
			    		int y = offsetY + 3;

			    		// Worked example with tpPortSlotA (20,180), a connector 40 wide and an LED
			    		// 8 wide: x = 20+40-8-6 = 46 and y = 183, so a vertical card draws at
			    		// (46,183). On a horizontal card with a buffer 100 high, x becomes
			    		// 100-(46+8)+1 = 47 and the LED is drawn at (183,47), matching the rotated
			    		// image.
			    		if (card.isHorizontal())
			    		{
			    			// invert x value
			    			x = buff.getHeight() - (x + img.getWidth(null)) + 1;

			    		    // transpose the x/y values
			    			buff.createGraphics().drawImage(img, y, x, null);
			    		}
			    		else
			    		{
			    			buff.createGraphics().drawImage(img, x, y, null);
			    		}
			    	}

			    	// Put in lower right corner of empty port
			    	int speed = card.getLocalSwitch().getPort(portIx).getSummary().getSpeedPTbl();
			    	// The speed codes map differently by form factor. For 4, 7 and 8: 2 or 5 gives
			    	// yellow, 3 or 6 gives green, and anything else gives gray. For other form
			    	// factors: 1 or 4 gives yellow, 7 gives gray, and anything else gives green.
			    	if (formFactor == 4 || 
			    		formFactor == 7 ||
			    		formFactor == 8)
			    	{
			    		if (speed == 2 || speed == 5)
			    		{
			    			img = yellowRect;
			    		}
			    		else if (speed == 3 || speed == 6)
			    		{
			    			img = greenRect;
			    		}
			    		else
			    		{
			    			img = grayRect;
			    		}
			    	}
			    	else
			    	{
				    	if ((speed == 1) || (speed == 4))
				    	{
				    		img = yellowRect;
				    	}
				    	else if (speed == 7)
				    	{
				    		img = grayRect;
				    	}
				    	else
				    	{
				    		img = greenRect;
				    	}
			    	}

			    	if (img != null)
			    	{
			    		// Position relative to bottom of the connector
			    		int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
			    		// Puts the LED's bottom edge 5 pixels above the connector's bottom and its
			    		// right edge 6 pixels inside the connector.
			    		int y = offsetY + connImage.getHeight(null)  - img.getHeight(null) - 5;

			    		if (card.isHorizontal())
			    		{
			    			// invert x value
			    			x = buff.getHeight() - (x + img.getWidth(null)) + 1;
			    			// On horizontal cards the lower LED is shifted one further LED height
			    			// along the swapped axis.
			    			y -= img.getHeight(null);

			    		    // transpose the x/y values
			    			buff.createGraphics().drawImage(img, y, x, null);
			    		}
			    		else
			    		{
			    			buff.createGraphics().drawImage(img, x, y, null);
			    		}
			    	}
		    	}
			}
		}
	}

	/**
	 * Update the models status'
	 */
	private void _updateStatus()
	{
		// The alert is switched on while a link is down and off again once all links are up.
		boolean alert	= false;

		// The edit indicator is on only when cfgMatch is exactly 1.
		if (card.getCfgMatch() == 1)
		{
			setEditOn(true);
		}
		else
		{
			setEditOn(false);
		}

		// Port 0 counts as up only when its link value is 1. A missing switch, port or summary
		// counts as down, which raises the alert and clears remote detect 1.
		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPort(0) != null) &&
			(card.getLocalSwitch().getPort(0).getSummary() != null) &&
			(card.getLocalSwitch().getPort(0).getSummary().getLinkPTbl() == 1))
		{
			// There has to be more than one switch and rmt1 has to report switch port 1
			if (card.getNumSwitches() > 1)
			{
				if (((card.getRmt1() != null) && (card.getRmt1().getPcCardSummary() != null) && (card.getRmt1().getPcCardSummary().getSwitchPortSTbl() == 1))
				  )
				{
					setRemoteDetect1On(true);
				}
				else
				{
					setRemoteDetect1On(false);
				}
			}
			else
			{
				setRemoteDetect1On(false);
			}
		}
		else
		{
			alert	= true;
			setRemoteDetect1On(false);
		}

		if ((card.getLocalSwitch() != null) &&
			(card.getLocalSwitch().getPort(1) != null) &&
			(card.getLocalSwitch().getPort(1).getSummary() != null) &&
			(card.getLocalSwitch().getPort(1).getSummary().getLinkPTbl() == 1))
		{
			// There has to be more than one switch and either rmt1 or rmt2 has to report switch port 2
			if (card.getNumSwitches() > 1)
			{
				// Remote detect 2 lights when either rmt1 or rmt2 reports switch port 2, while
				// remote detect 1 accepts only rmt1 reporting switch port 1. Local port index 1
				// pairs with switch port 2.
				if (((card.getRmt1() != null) && (card.getRmt1().getPcCardSummary() != null) && (card.getRmt1().getPcCardSummary().getSwitchPortSTbl() == 2)) ||
					((card.getRmt2() != null) && (card.getRmt2().getPcCardSummary() != null) && (card.getRmt2().getPcCardSummary().getSwitchPortSTbl() == 2)))
				{
					setRemoteDetect2On(true);
				}
				else
				{
					setRemoteDetect2On(false);
				}
			}
			else
			{
				setRemoteDetect2On(false);
			}
		}
		else
		{
			alert	= true;
			setRemoteDetect2On(false);
		}

		// The alert is on when port 0 or port 1 is not up, and off only when both links read 1.
		if (alert)
		{
			setAlertOn(true);
		}
		else
		{
			setAlertOn(false);
		}
	}

	/**
	 * Update Tool Tip text using the x,y coords sent
	 * NOTE:  Must handle VERTICAL and HORIZONTAL for X and Y!!!
	 *
	 * @param rx - real world x
	 * @param ry - real world y
	 */
	@Override
	public void updateToolTipText(int rx, int ry)
	{
		String tooltip = null;
		int x = 0;
		int y = 0;

		// Reverses the axis swap used when drawing horizontal cards: x = image height - ry and y =
		// rx. The bands below are then tested in the unrotated picture's coordinates.
		if (card.isHorizontal())
		{
			x = _buffImage.getHeight() - ry;
			y = rx;
		}
		else
		{
			x = rx;
			y = ry;
		}

		// The tests run in order and a later match overwrites an earlier one. For example, with
		// form factor 5, the point (15,130) falls in the 125-140 band at sideMarkD and gets the
		// fiber link tooltip, matching port 1's link LED.
		if (formFactor == 1)
		{
			if (y >= 50 && y <= 65)
			{
				if (x >= 13 && x <= 26)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");	// Always the first

				if (x >= 35 && x <= 50)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");		// Always the second

				if (x >= 60 && x <= 75)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");			// Always last
			}
		}
		else if (formFactor == 2)
		{
			if (x >= 11 && x <= 26)
			{
				if (y >= 140 && y <= 155)
				{
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
				}
				
				if (( y >= 88   && y <= 103) || 
					( y >= 185  && y <= 200	)
				  )
				{
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				}

				if (y >= 48 && y <= 63)
				{
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
				}
			}
		}
		else if ((formFactor == 4) || (formFactor == 7 && !_sfp))
		{
			if (y >= 50 && y <= 65)
			{
				if (x >= 13 && x <= 26)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");		// first

				if (x >= 35 && x <= 50)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");			// 2nd and last one
			}
		}
		else if (formFactor == 3)
		{
			if (x >= 11 && x <= 26)
			{
				if (( y >= 88   && y <= 103) ||
					( y >= 185  && y <= 200 )
				  )
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 48 && y <= 63)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (formFactor == 7)
		{
			// This branch only sees SFP cards, since non-SFP 7 is handled above. Its bands match
			// the link mark at sideMarkA (y 50) and the power mark at sideMarkG (y 190).
			if (x >= 11 && x <= 26)
			{
				if (y >= 50 && y <= 65)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 190 && y <= 205)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (formFactor == 5)
		{
			if (x >= 11 && x <= 26)
			{
				if (( y >= 85 && y <= 100) ||
					( y >= 160 && y <= 175)
				  )
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
				if ((y >= 50 && y <= 65) ||
					(y >= 125 && y <= 140)
				  )
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 210 && y <= 225)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (formFactor == 6 || formFactor == 8 || formFactor == 9)
		{
			if (x >= 11 && x <= 26)
			{
				if (y >= 50 && y <= 65)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				if (y >= 125 && y <= 140)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				// Power
				if (y >= 210 && y <= 225)
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		
		// Points outside every band, and form factors with no branch, get the device details
		// tooltip.
		if (tooltip == null)
		{
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		setToolTipText(tooltip);
	}

	/**
	 * Add MO's listener to self, convenance method
	 */
	@Override
	public void addMOListeners()
	{
		// Registering on the card, its summary and every port and port summary means changes to
		// any of them reach this button.
		if (card != null)
		{
			moHelper.addMOListener(card, this);

			if (card.getLocalSwitch() != null)
			{
				if (card.getLocalSwitch().getPcCardSummary() != null)
					moHelper.addMOListener(card.getLocalSwitch().getPcCardSummary(), this);

				 // Each port is paired with a summary by position: the i-th iterated port's
				 // summary is fetched by getPort(i), counting from 0. This pairing depends on
				 // getPorts iterating in index order.
				 Collection<PCfbrmPort> ports =  card.getLocalSwitch().getPorts();
				 int i = 0;
				 if(ports != null)
				 {
					 for (PCfbrmPort cfbrmPort : ports)
					 {
						 moHelper.addMOListener(cfbrmPort, this);
						 moHelper.addMOListener(card.getLocalSwitch().getPort(i++).getSummary(), this);
					 }
				 }
			}
		}
	}

	@Override
	public MCfbrm105 getCard() { return card; }
}
