/*
 * Draws one half of a converter card as a Swing button and overlays status LEDs and connector
 * pictures read from the card's managed objects. Part 1 paints fiber, Ethernet and serial items
 * onto the left bitmap, and part 2 paints T1/E1 LEDs onto the right bitmap. The constructor
 * registers listeners, builds the base bitmap, sizes the button, adds overlay panels, then paints
 * once; updateUIValues repeats the paint and status steps. Tooltips map the mouse point back to
 * unrotated image coordinates before testing it against fixed LED rectangles.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardC4tef100Btn extends CardAbstractBtn
{
	private MC4tef100 card;
	/**
	 * Working bitmap for part 1; it is drawn over in place on each refresh.
	 */
	private BufferedImage _buffImage = null;
	/**
	 * Working bitmap for part 2; it is rebuilt from the right base image on each refresh.
	 */
	private BufferedImage _rightBuffImage = null;
	private Image _singleBaseImage = null;
	private Image _leftBaseImage = null;
	private Image _rightBaseImage = null;
	private ImageIcon _icon;
	private ImageIcon _rightIcon;

	private static final String _F4LImagefile = "c4tef100l.gif";
	private static final String _F4LEImagefile = "c4tef100le.gif";
	private static final String _F4RImagefile = "c4tef100r.gif";
	private static final String _F4REImagefile = "c4tef100re.gif";
	/**
	 * 1 selects the left half and 2 the right half.
	 */
	private int part = 1;

	/**
	 * Leaves card null and sets up no listeners or images.
	 */
	public CardC4tef100Btn()
	{
	}

	public CardC4tef100Btn(MC4tef100 card)
	{
		// Defaults to part 1, the left half.
		this(card, 1);
	}

	public CardC4tef100Btn(MC4tef100 card, int part)
	{
		super(card);
		this.card = card;
		this.part = part;
		addMOListeners();

		// Must run before sizing, because it sets _icon or _rightIcon, whose dimensions become the
		// fixed button size.
		_createBitMap();

		Dimension d = null;
		if (part == 1 && _icon != null)
		{
			d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
		}
		else if (part == 2 && _rightIcon != null)
		{
			d = new Dimension(_rightIcon.getIconWidth(), _rightIcon
					.getIconHeight());
		}

		// d stays null when part is neither 1 nor 2 or the icon was not built, and the size is
		// then left unchanged.
		if (d != null)
		{
			this.setPreferredSize(d);
			this.setMaximumSize(d);
			this.setMinimumSize(d);
		}

		// A null layout lets the overlay panels sit at absolute positions over the bitmap.
		this.setLayout(null);

		// On a double-wide card, part 1 skips the edit and alert panels, so they appear once, on
		// the right half.
		if (!card.isDoubleWide() || part != 1)
		{
			addEditPanel();
			addAlertPanel();
		}
		// Remote detection appears only on part 1, while the rmt1 and rmt2 panels can appear on
		// either half.
		if (this.card.isRmtSupported() && part == 1)
			addRmtDetectPanel();
		if (this.card.isRmt1Supported())
			addRmt1DetectPanel();
		if (this.card.isRmt2Supported())
			addRmt2DetectPanel();

		_updateBitMap();
		_updateStatus();
	}

	/**
	 * For a horizontal card the rotated image variant is loaded. Only the half chosen by part gets
	 * a buffer and icon.
	 */
	private void _createBitMap()
	{
		if (part == 1)
		{
			if (card.isHorizontal())
				_singleBaseImage = Utils
						.getHorizCachedImage(_F4LImagefile);
			else
				_singleBaseImage = Utils.getCachedImage(_F4LImagefile);

			_buffImage = Utils
					.createStdDeviceBufferedImage(_singleBaseImage);
			_icon = new TransformImageIcon(_buffImage);
			this.setIcon(_icon);
		}
		if (part == 2)
		{
			if (card.isHorizontal())
				_rightBaseImage = Utils
						.getHorizCachedImage(_F4RImagefile);
			else
				_rightBaseImage = Utils.getCachedImage(_F4RImagefile);

			_rightBuffImage = Utils
					.createStdDeviceBufferedImage(_rightBaseImage);
			_rightIcon = new TransformImageIcon(_rightBuffImage);
			this.setIcon(_rightIcon);
		}
	}

	////////////////////////////////////////////
	// <CardAbstractBtn>
	////////////////////////////////////////////
	@Override
	public void updateUIValues()
	{
		_updateBitMap();
		_updateStatus();
	}

	private void _updateStatus()
	{
		if (card.getCfgMatch().intValue() == 1)
		{ // 1 == matched:configuration
			setEditOn(true);
		}
		else
		{
			setEditOn(false);
		}

		// The alert clears only when port 0's fiber link value is 1; a missing port or fiber
		// object keeps the alert on.
		if (card.getPort(0) != null && card.getPort(0).getTdmFbr() != null
				&& card.getPort(0).getTdmFbr().getLinkTbl().intValue() == 1)
		{ // 1 = linkStsUp
			setAlertOn(false);
		}
		else
		{
			setAlertOn(true);
		}

		if (card.isRmtSupported() && card.isRmtDetected())
			setRemoteDetectOn(true);
		else
			setRemoteDetectOn(false);
	}

	private void _updateBitMap()
	{
		// Part 1 - icon is set in UpdateFF4Bitmap and is used by graphics
		// for screen refresh when any part of the display changes.
		// Part 2 - rightIcon is set in UpdateFF4Bitmap() and cardbtn
		// does a repaint to update the entire display.
		_updateFF4Bitmap();

		// Part 2 gets a new buffer on each refresh, so the icon is pointed at the new one here.
		if (part == 1)
			_icon.setImage(_buffImage);
		else
			_rightIcon.setImage(_rightBuffImage);

		repaint();
	}

	private void _updateFF4Bitmap()
	{
		boolean EtherPortIn;
		int serprt_no; // port index of the serial connector

		// Port counts 7 and 14 mark the Ethernet variant. For example, a count of 7 gives serial
		// index 6 and T1/E1 ports 2 to 5, and any other count gives serial index 5 and T1/E1 ports
		// 1 to 4.
		if (card.getPortCount().intValue() == 7 || card.getPortCount().intValue() == 14)
		{
			EtherPortIn = true;
			serprt_no = 6;
		}
		else
		{
			EtherPortIn = false;
			serprt_no = 5;
		}

		Image gray;
		Image green;
		if (card.isHorizontal())
		{
			if (EtherPortIn)
			{
				_leftBaseImage = Utils
						.getHorizCachedImage(_F4LEImagefile);
				_rightBaseImage = Utils
						.getHorizCachedImage(_F4REImagefile);
			}
			else
			{
				_leftBaseImage = Utils
						.getHorizCachedImage(_F4LImagefile);
				_rightBaseImage = Utils
						.getHorizCachedImage(_F4RImagefile);
			}

			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		}
		else
		{
			if (EtherPortIn)
			{
				_leftBaseImage = Utils.getCachedImage(_F4LEImagefile);
				_rightBaseImage = Utils.getCachedImage(_F4REImagefile);
			}
			else
			{
				_leftBaseImage = Utils.getCachedImage(_F4LImagefile);
				_rightBaseImage = Utils.getCachedImage(_F4RImagefile);
			}
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		if (part == 1)
		{
			if (_leftBaseImage != null)
			{
				// Redrawing the base image first wipes the LEDs left from the previous refresh,
				// since _buffImage is reused.
				drawImage(_buffImage, _leftBaseImage, 0, 0);
			}

			Image img = null;

			// Port 0 = fiber port
			if (card.getPortCount().intValue() > 0)
			{
				if (card.getPort(0) != null
						&& card.getPort(0).getTdmFbr() != null
						&& card.getPort(0).getTdmFbr().getLinkTbl()
								.intValue() == 1)
				{ // link Status: 1 = linkStsUp
					img = green;
				}
				else
				{
					img = gray;
				}

				if (img != null)
				{
					// Port 0
					drawImage(_buffImage, img, 23, 50);
				}

				// This second fiber LED is drawn green whatever the link state, provided the green
				// image loaded.
				if (green != null)
				{
					// Port 0, always lit
					drawImage(_buffImage, green, 40, 50);
				}

				Image connImage = null;
				if (card.getPort(0) != null)
				{
					// The connector type comes from port 0's connector table value, and the card's
					// orientation selects the rotated form.
					connImage = CpsConnector
							.getConnectorImage(
									CpsConnector
											.getConnectorType(card
													.getPort(0)
													.getConnectorTbl()
													.intValue()), 1, card
											.getOrientation());
				}
				if (connImage != null)
				{
					drawImage(_buffImage, connImage, 20, 71);
				}
			}

			if (EtherPortIn == true)
			{
				// The Ethernet port LEDs sit at x 24, or at 49 on a horizontal card, with a base y
				// of 185.
				int xpos = 24;
				if (card.isHorizontal())
				{
					xpos = 49;
				}
				// Port 1 Ethernet TP
				_updateTPPortImage(1, _buffImage, xpos, 185);
			}

			Image connImage = null;
			if (card.getPort(serprt_no) != null)
			{
				connImage = CpsConnector
						.getConnectorImage(
								CpsConnector
										.getConnectorType(card
												.getPort(serprt_no)
												.getConnectorTbl()
												.intValue()), 1, card
										.getOrientation());
			}

			if (connImage != null)
			{
				drawImage(_buffImage, connImage, 22, 252);
			}

			_icon.setImage(_buffImage);
		}
		else
		{
			// T1/E1 ports, the four ports before the serial connector
			int xpos = 54;
			if (card.isHorizontal())
			{
				xpos = 17;
			}

			// Rebuilding from the base image discards the old LEDs; the left half achieves the
			// same by redrawing its base image.
			_rightBuffImage = Utils
					.createStdDeviceBufferedImage(_rightBaseImage);
			if (_rightIcon == null)
			{
				_rightIcon = new ImageIcon();
			}
			// The four T1/E1 ports just below the serial index are drawn top to bottom at y 62,
			// 122, 180 and 238.
			_updateT1PPortImage(serprt_no - 4, _rightBuffImage, xpos, 62);
			_updateT1PPortImage(serprt_no - 3, _rightBuffImage, xpos, 122);
			_updateT1PPortImage(serprt_no - 2, _rightBuffImage, xpos, 180);
			_updateT1PPortImage(serprt_no - 1, _rightBuffImage, xpos, 238);

			_rightIcon.setImage(_rightBuffImage);
		}
	}

	/**
	 * Draws a duplex LED at offsetY + 1 and a speed LED at offsetY + 35, swapping the two
	 * coordinates on a horizontal card. Port 1 at xpos 24 lands at (24,186) and (24,220); at xpos
	 * 49 horizontal it lands at (186,49) and (220,49).
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX,
			int offsetY)
	{
		// Port indexes at or beyond the port count draw nothing.
		if (card.getPortCount().intValue() > portIx)
		{

			Image grayRect;
			Image greenRect;
			Image yellowRect;
			
			if (card.isHorizontal())
			{
				grayRect = Utils
						.getHorizCachedImage("grayrect.gif");
				greenRect = Utils
						.getHorizCachedImage("greenrect.gif");
				yellowRect = Utils
						.getHorizCachedImage("amberrect.gif");
			}
			else
			{
				grayRect = Utils.getCachedImage("grayrect.gif");
				greenRect = Utils.getCachedImage("greenrect.gif");
				yellowRect = Utils
						.getCachedImage("amberrect.gif");
			}

			Image img = null;
			if (card.getPort(portIx) != null
					&& card.getPort(portIx).getEthTp() != null)
			{
				// link 2 = down; duplex 1 = full, 2 = half
				if (card.getPort(portIx).getEthTp().getLinkTbl().intValue() == 2)
				{
					img = grayRect;
				}
				else if (card.getPort(portIx).getEthTp().getDuplexTbl()
						.intValue() == 1)
				{
					img = greenRect;
				}
				else if (card.getPort(portIx).getEthTp().getDuplexTbl()
						.intValue() == 2)
				{
					img = yellowRect;
				}
				else
				{
					img = grayRect;
				}
				if (img != null)
				{
					int x = offsetX;
					int y = offsetY + 1;
					if (card.isHorizontal())
					{
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else
					{
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}

				// speed LED: green only when the speed value is 1
				if (card.getPort(portIx).getEthTp().getLinkTbl().intValue() == 2)
				{
					img = yellowRect;
				}
				else if (card.getPort(portIx).getEthTp().getSpeedTbl()
						.intValue() == 1)
				{
					img = greenRect;
				}
				else
				{
					img = yellowRect;
				}
				if (img != null)
				{
					int x = offsetX;
					int y = offsetY + 35;
					if (card.isHorizontal())
					{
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

	/**
	 * Draws a signal LED at offsetY + 1 and an AIS LED at offsetY + 35. The local x and y names
	 * are swapped, yet the result matches _updateTPPortImage: vertical xpos 54 at offsetY 62 draws
	 * (54,63) and (54,97), and horizontal draws (63,17) and (97,17).
	 */
	private void _updateT1PPortImage(int portIx, BufferedImage buff, int offsetX,
			int offsetY)
	{
		Image grayRect;
		Image greenRect;
		Image yellowRect;
		
		if (card.isHorizontal())
		{
			grayRect = Utils.getHorizCachedImage("grayrect.gif");
			greenRect = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils
					.getHorizCachedImage("yellowrect.gif");
		}
		else
		{
			grayRect = Utils.getCachedImage("grayrect.gif");
			greenRect = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
		}

		Image img = null;
		if (card.getPort(portIx) != null
				&& card.getPort(portIx).getT1e1() != null)
		{
			// signal detect 2 = no signal
			if (card.getPort(portIx).getT1e1().getSignalDetectTbl()
					.intValue() == 2)
			{
				img = grayRect;
			}
			else
			{
				img = greenRect;
			}

			if (img != null)
			{
				int y = offsetX;
				int x = offsetY + 1;
				if (card.isHorizontal())
				{
					buff.createGraphics().drawImage(img, x, y, null);
				}
				else
				{
					buff.createGraphics().drawImage(img, y, x, null);
				}
			}

			// AIS status 1 = on
			if (card.getPort(portIx).getT1e1().getAisStatTbl().intValue() == 1)
			{
				img = yellowRect;
			}
			else
			{
				img = grayRect;
			}

			if (img != null)
			{
				int y = offsetX;
				int x = offsetY + 35;
				if (card.isHorizontal())
				{
					buff.createGraphics().drawImage(img, x, y, null);
				}
				else
				{
					buff.createGraphics().drawImage(img, y, x, null);
				}
			}
		}
	}

	@Override
	public void updateToolTipText(int rx, int ry)
	{
		String tooltip = null;
		int x, y;
		// The horizontal bitmap is rotated, so the point is turned back: with a buffer 90 pixels
		// high, rx 60 and ry 30 become x 60 and y 60.
		if (card.isHorizontal())
		{
			if (part == 1)
				x = _buffImage.getHeight() - ry;
			else
				x = _rightBuffImage.getHeight() - ry;
			y = rx;
		}
		else
		{
			x = rx;
			y = ry;
		}

		tooltip = getToolTipTextFF2n3n4(x, y);

		// Points outside every LED rectangle fall back to the general device tooltip.
		if (tooltip == null)
		{
			tooltip = Utils
					.getResourceString("GUI_C4TEF100_TOOLTIP_DEVICE_DETAILS");
		}

		this.setToolTipText(tooltip);
	}

	/**
	 * Hit-tests fixed rectangles in unrotated coordinates. The fiber row at y 50 to 65 is tested
	 * first, so a point there never reaches the port LED column at x 60 to 67. The power LED is
	 * reported only on part 1.
	 */
	private String getToolTipTextFF2n3n4(int x, int y)
	{
		String tooltip = null;
		// Fiber LED
		if (y >= 50 && y <= 65)
		{
			if (x >= 20 && x <= 35)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
			}
			else if (x >= 40 && x <= 55)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (x >= 60 && x <= 75 && part == 1)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}

		else if (x >= 60 && x <= 67)
		{
			// Port 1 LED
			if (y >= 180 && y <= 193)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
			}
			else if (y >= 215 && y <= 230)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
			}

			// PORT 2 LED
			else if (y >= 240 && y <= 253)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
			}
			else if (y >= 275 && y <= 290)
			{
				tooltip = Utils
						.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
			}
		}

		return tooltip;
	}

	////////////////////////////////////////////
	// </CardAbstractBtn>
	////////////////////////////////////////////

	////////////////////////////////////////////
	// <IManagedObjectListener>
	////////////////////////////////////////////
	@Override
	public void addMOListeners()
	{
		// Registers the card, every port, and each port's fiber, Ethernet and T1/E1 objects, so a
		// change to any of them reaches this button.
		moHelper.addMOListener(card, this);
		for (int i = 0; i < card.getPortCount().intValue(); i++)
		{
			moHelper.addMOListener(card.getPort(i), this);
			addPortMOListeners(card.getPort(i));
		}
	}

	/**
	 * A null port is skipped, but its sub-objects are passed on without a null check.
	 */
	private void addPortMOListeners(PC4tef100Port port)
	{
		if (port != null)
		{
			moHelper.addMOListener(port.getTdmFbr(), this);
			moHelper.addMOListener(port.getEthTp(), this);
			moHelper.addMOListener(port.getT1e1(), this);
		}
	}

	@Override
	public MC4tef100 getCard()
	{
		return card;
	}
}
