package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MEmptyCard;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The empty card button
 */

public class CardEmptyBtn extends CardAbstractBtn
{
	/**
	 * The card data object
	 */
	private MEmptyCard card;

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
	 * The name of the file for the base image
	 */
	private String _baseImagefile;
	
	/**
	 * The name of the power off image file
	 */
	private String _powerOffImagefile;
	
	/**
	 * Constructor
	 */
	public CardEmptyBtn()
	{
		_baseImagefile = "empty.gif";
		_powerOffImagefile = "poweroff.gif";
	}

	/**
	 * Constructor
	 * @param card The data object associated with this button
	 */
	public CardEmptyBtn(MEmptyCard card)
	{
		// The image file names are set before _createBitMap, which reads them.
		super(card);
		this.card = card;

		_baseImagefile = "empty.gif";
		_powerOffImagefile = "poweroff.gif";
		
		// This registers on the parent chassis rather than the card, so a chassis power change
		// redraws this slot.
		addMOListeners();

		// create the bitmap for this button
		_createBitMap();

		// set the dimension of the button
		if (_icon != null)
		{
			Dimension d =
				new Dimension(_icon.getIconWidth(), _icon.getIconHeight());

			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		// With a null layout, the indicator panels keep their own bounds.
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
	}

	/**
	 * Update the values intended for display
	 */
	public void updateUIValues()
	{
		_updateBitMap();
	}
	
	/**
	 * Create the buffered image for this card button
	 */
	protected void _createBitMap()
	{
		// create the base image

		if (card.isHorizontal())
		{
		    // if card is in horizontal position - use horizontal cache

			_baseImage =
				Utils.getHorizCachedImage(_baseImagefile);

		} 
		else
		{
			_baseImage = Utils.getCachedImage(_baseImagefile);
		}

		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		_icon = new TransformImageIcon(_buffImage);

		setIcon(_icon);
	}

	
	/**
	 * Update the current status bitmap
	 */
	protected void _updateBitMap()
	{
		// begin with the base image
		if (_baseImage != null)
		{
			(_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
		}

		// The power state is read from the chassis for this slot index, so the card must have a
		// parent chassis.
		boolean isPwrOn =
			card.getParentChassis().isPwrStateOn(card.getSlotIndex());

		// When power is off, the overlay is drawn over the base image at the origin.
		if (!isPwrOn)
		{
			Image poweroff = card.isHorizontal() ?
				Utils.getHorizCachedImage(_powerOffImagefile) :
				Utils.getCachedImage(_powerOffImagefile);

			if (poweroff != null)
			{
				(_buffImage.createGraphics()).drawImage(poweroff, 0, 0, null);
			}
		}

		_icon.setImage(_buffImage);

		repaint();
	}

	
	/**
	 * Update the tool tip text
	 * @param rx The x position of the mouse cursor
	 * @param ry The y position of the mouse cursor
	 */
	public void updateToolTipText(int rx, int ry)
	{
		// no tool tip text needed
	}
	
	
	/**
	 * Add the parent chassis to the MO listener helper
	 */
	public void addMOListeners()
	{
		// The no-argument constructor leaves card null, so listener setup is skipped in that case.
		if (card != null)
		{
			moHelper.addMOListener(card.getParentChassis(), this);
		}
	}

	
	/**
	 * @return the card data object
	 */
	public MEmptyCard getCard()
	{
		return this.card;
	}

}
