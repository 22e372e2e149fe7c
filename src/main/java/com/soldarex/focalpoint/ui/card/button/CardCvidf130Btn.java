package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCvidf130;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The button for cvidf130 card
 */

public class CardCvidf130Btn extends CardAbstractBtn
{
	/**
	 * The card data object
	 */
	private MCvidf130 card;

	/**
	 * The buffered image used for displaying the card button
	 */
	private BufferedImage _buffImage;

	/**
	 * The image
	 */
	private Image _baseImage;

	/**
	 * The icon for the card button
	 */
	private ImageIcon _icon;

	/**
	 * Constructor
	 */
	public CardCvidf130Btn()
	{
	}

	/**
	 * Constructor
	 * @param card The data object associated with this button
	 */
	public CardCvidf130Btn(MCvidf130 card)
	{
		// The card field must be set before anything below runs, since every helper reads it.
		super(card);
		this.card = card;

		// Listeners are added here, after the card field is set, because this class does not rely
		// on the base constructor to register them.
		addMOListeners();

		// create the bitmap for this button
		_createBitMap();

		// set the dimension of the button
		if (_icon != null)
		{
			// Sizing comes from the icon, so it must follow _createBitMap; if the base image fails
			// to load, no size is set.
			Dimension d =
				new Dimension(_icon.getIconWidth(), _icon.getIconHeight());

			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		// With a null layout, the indicator panels added below are positioned by their own bounds.
		setLayout(null);

		// add a configuration mismatch indication panel
		addEditPanel();

		// add a fault/error indication panel
		addAlertPanel();

		// add a remote detected indicaton panel (supported cards only)
		if (card.isRmtSupported())
			// card supports 1 remote, or more
			addRmtDetectPanel();

		// add remote 1 detected indicaton panel (supported cards only)
		if (card.isRmt1Supported())
			// card supports remote 1
			addRmt1DetectPanel();

		// add remote 2 detected indicaton panel (supported cards only)
		if (card.isRmt2Supported())
			// card supports remote 2
			addRmt2DetectPanel();

		// update the display
		_updateBitMap();

		// update card status after the display is updated
		_updateStatus();
	}

	/**
	 * Create the buffered image for this card button
	 */
	private void _createBitMap()
	{
		// create the base image

		if (card.isHorizontal())
			// if card is in horizontal position - use horizontal cache
		{
			// Horizontal cards use the horizontal image cache, so the LED and connector
			// coordinates used later stay in unrotated card space.
			_baseImage =
				Utils.getHorizCachedImage(
					getBaseImageFileName(card.getMRevision()));
		
		} else
		{
			_baseImage =
				Utils.getCachedImage(getBaseImageFileName(card.getMRevision()));
		}

		// The base image is copied into a buffer so the LEDs and connectors can be drawn over it
		// without changing the cached image.
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		_icon = new TransformImageIcon(_buffImage);

		setIcon(_icon);

	}

	/**
	 * Get the name of the base image file for this card
	 * @param mRevision The card revision (not used)
	 */
	private String getBaseImageFileName(int mRevision)
	{
		return "cvidf130.gif";
	}

	/**
	 * Update the values intended for display
	 */
	public void updateUIValues()
	{
		_updateBitMap();
		_updateStatus();
	}

	/**
	 * Update the current status bitmap
	 */
	private void _updateBitMap()
	{
		Image gray;
		Image green;

		if (card.isHorizontal())
		// if card is in horizontal position - use horizontal cache
		{
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else
		{
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		// begin with the base image
		if (_baseImage != null)
		{
			(_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
		}

		// pwr led
		if (green != null)
		{
			drawImage(_buffImage, green, 60, 50);
		}

		Image img;
		// A fiber link value of 1 lights the video LED green; any other value shows it gray.
		if (card.getFiberLink().intValue() == 1)
		{
			img = green;
		} else
		{
			img = gray;
		}

		// video_led
		if (green != null && gray != null)
		{
			drawImage(_buffImage, img, 41, 50);
		}
		// data_led
		if (gray != null)
		{
			// The data LED is always drawn gray.
			drawImage(_buffImage, gray, 21, 50);
		}

		// Both connector images use the card orientation so they line up with the rotated base
		// image.
		Image connAImage =
			CpsConnector.getConnectorImage(
				CpsConnector.getConnectorType(card.getConnA().intValue()),
				1,
				card.getOrientation());

		Image connBImage =
			CpsConnector.getConnectorImage(
				CpsConnector.getConnectorType(card.getConnB().intValue()),
				1,
				card.getOrientation());

		if (connAImage != null)
		{
			drawImage(_buffImage, connAImage, 20, 64);
		}

		if (connBImage != null)
		{
			drawImage(_buffImage, connBImage, 20, 155);
		}

		_icon.setImage(_buffImage);

		repaint();
	}

	/**
	 * Update the card status (config detail panel show or hide)
	 */
	private void _updateStatus()
	{
		// A config match value of 1 turns the edit indicator on.
		if (card.getCfgMatch().intValue() == 1)
		{
			setEditOn(true);
		} else
		{
			setEditOn(false);
		}

		// The alert shows when the fiber link is 2 or the fault value is 1.
		if ((card.getFiberLink().intValue() == 2)
			||
			(card.getFault().intValue() == 1))
		{
			setAlertOn(true);
		} else
		{
			setAlertOn(false);
		}
	}

	/**
	 * Update the tool tip text
	 * @param rx The x position of the mouse cursor
	 * @param ry The y position of the mouse cursor
	 */
	public void updateToolTipText(int rx, int ry)
	{
		String tooltip = null;
		int x;
		int y;

		if (card.isHorizontal())
		// if card is in horizontal position - rotate the coordinates
		{
			// Horizontal cards are rotated, so the mouse point is mapped back to unrotated card
			// coordinates. For example, with a buffer height of 300, ry 250 gives x 50.
			x = _buffImage.getHeight() - ry;
			y = rx;
		} else
		{
			x = rx;
			y = ry;
		}

		// The hit boxes are the 15x16 LED areas drawn at y 50, with x at 60, 41 and 21.
		if (y >= 50 && y <= (50 + 16))
		{
			if (x >= 60 && x <= (60 + 15))
			{
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			} else if (x >= 41 && x <= (41 + 15))
			{
				tooltip =
					Utils.getResourceString("GUI_CVIDF130_TOOLTIP_LED_VIDEO");
			} else if (x >= 21 && x <= (21 + 15))
			{
				tooltip =
					Utils.getResourceString("GUI_CVIDF130_TOOLTIP_LED_DATA");
			}
		}

		// A point outside every LED falls back to the device details tooltip.
		if (tooltip == null)
		{
			tooltip =
				Utils.getResourceString("GUI_CVIDF130_TOOLTIP_DEVICE_DETAILS");
		}

		setToolTipText(tooltip);

	}

	/**
	 * @return the card data object
	 */
	public MCvidf130 getCard()
	{
		return this.card;
	}

}
