/*
 * Draws one half of a card face as a Swing button icon, choosing the left or right half by part (1
 * = left, 2 = right). The constructor loads a base image picked by revision and orientation and
 * copies it into an off-screen buffer wrapped in a TransformImageIcon. It then sizes the component
 * to that icon, adds the edit, alert and remote-detect panels, and paints LEDs and connectors onto
 * the buffer. Only the chosen half's image, buffer and icon fields are filled; the other half's
 * stay null. updateUIValues redraws the buffer and recomputes the edit and alert flags from card
 * state, and updateToolTipText maps a pointer position to an LED label.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCaptf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCaptf100Btn extends CardAbstractBtn {
	/**
	 * Model read by every drawing, sizing and status step; the same object is also handed to the
	 * superclass.
	 */
	private MCaptf100 card;

	BufferedImage _buffLImage = null;
	Image _baseLImage = null;
	ImageIcon _iconL;

	BufferedImage _buffRImage = null;
	Image _baseRImage = null;
	ImageIcon _iconR;

	/**
	 * Fixed in the constructor; decides which of the L or R fields _createBitMap fills and which
	 * branch _updateBitMap takes.
	 */
	private int part = 1; // 1=left; 2=right

	/**
	 * Sets no card, image or icon, while updateUIValues and updateToolTipText both dereference
	 * card.
	 */
	public CardCaptf100Btn() {
	}

	public CardCaptf100Btn(MCaptf100 card) {
		this(card, 1);
	}

	public CardCaptf100Btn(MCaptf100 card, int part) {
		super(card);
		this.card = card;
		this.part = part;
		addMOListeners();
		_createBitMap();

		// The size comes from the icon built by _createBitMap, so that call must run first; if the
		// matching icon is null the component keeps its default sizes.
		Dimension d = null;
		if (part == 1 && _iconL != null) {
			d = new Dimension(_iconL.getIconWidth(), _iconL.getIconHeight());
		} else if (part == 2 && _iconR != null) {
			d = new Dimension(_iconR.getIconWidth(), _iconR.getIconHeight());
		}

		if (d != null) {
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}
		setLayout(null); // use custom layout

		// double wide cards get the edit and alert panels on the right part only
		if (!card.isDoubleWide() || part != 1) {
			addEditPanel();
			addAlertPanel();
		}
		if (card.isRmtSupported()) {
			addRmtDetectPanel();
		}
		if (card.isRmt1Supported()) {
			addRmt1DetectPanel();
		}
		if (card.isRmt2Supported()) {
			addRmt2DetectPanel();
		}
		// Does the first paint and status pass, the same two steps updateUIValues runs.
		_updateBitMap();
		_updateStatus();
	}

	/* ******************************************************************** */
	/* === INIT === */
	/* ******************************************************************** */
	private void _createBitMap() {
		if (part == 1) {
			if (card.isHorizontal()) {
				_baseLImage = Utils
						.getHorizCachedImage(getLBaseImageFileName(card
								.getMRevision()));
			} else {
				_baseLImage = Utils.getCachedImage(getLBaseImageFileName(card
						.getMRevision()));
			}
			// The buffer is the drawing surface, and the base image is kept apart so each redraw
			// can start again from an unmarked copy.
			_buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
			_iconL = new TransformImageIcon(_buffLImage);
			setIcon(_iconL);
		}
		if (part == 2) {
			if (card.isHorizontal()) {
				_baseRImage = Utils
						.getHorizCachedImage(getRBaseImageFileName(card
								.getMRevision()));
			} else {
				_baseRImage = Utils.getCachedImage(getRBaseImageFileName(card
						.getMRevision()));
			}
			_buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
			_iconR = new TransformImageIcon(_buffRImage);
			setIcon(_iconR);
		}
	}

	/**
	 * Revisions 100–103 and 105 get the 100 image, 110–113 the 110 image, and any other value the
	 * generic image; for example, revision 104 falls to the default.
	 */
	private String getLBaseImageFileName(int mRevision) {
		String imageName = null;
		switch (mRevision) {
		case 100:
		case 101:
		case 102:
		case 103:
			imageName = "captf100100lv.gif";
			break;
		case 105:
			imageName = "captf100100lv.gif";
			break;
		case 110:
		case 111:
		case 112:
		case 113:
			imageName = "captf100110lv.gif";
			break;
		default:
			imageName = "captf100lv.gif";
			break;
		}

		return imageName;
	}

	/**
	 * Every revision, listed or not, gets the same right-side image.
	 */
	private String getRBaseImageFileName(int mRevision) {
		String imageName = null;
		switch (mRevision) {
		case 100:
		case 101:
		case 102:
		case 103:
		case 110:
		case 111:
		case 112:
		case 113:
		default:
			imageName = "captf100rv.gif";
			break;
		}

		return imageName;
	}

	/* -- Overrides ------------------------------------------------------ */
	@Override
	public void updateUIValues() {
		_updateBitMap();
		_updateStatus();
	}

	/* -- Util Functions-------------------------------------------------- */
	private void _updateStatus() {
		// Edit is on only when the config-match value is exactly 1; any other value, including 0,
		// turns it off.
		if (card.getCfgMatch().intValue() == 1) {
			setEditOn(true);
		} else {
			setEditOn(false);
		}

		// Any one of the three conditions is enough to raise the alert.
		if (card.getFiberLink().intValue() == 2
				|| card.getInUse().intValue() == 2
				|| card.getFault().intValue() == 1) {
			setAlertOn(true);
		} else { // LINK & INUSE NO CONFLICT
			setAlertOn(false);
		}
	}

	private void _updateBitMap() {
		Image img;
		Image grayImage;
		Image greenImage;

		// LED sprites are taken in the same orientation as the base image so they line up on the
		// buffer.
		if (card.isHorizontal()) {
			grayImage = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			grayImage = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		if (part == 1) {
			if (_baseLImage != null) {
				// Painting the base over the buffer erases the previous LED and connector pixels
				// before the new ones are drawn.
				_buffLImage.createGraphics().drawImage(_baseLImage, 0, 0, null);
			}
			// LED - Power - Always On
			if (greenImage != null) {
				// Buffer pixel coordinates; updateToolTipText's x ranges 60–75, 41–56 and 21–36 at
				// y 50–65 cover these three LEDs.
				drawImage(_buffLImage, greenImage, 60, 50);
			}

			// LED - Fiber Link
			if (card.getFiberLink().intValue() == 1) {
				// A fiber-link value of 1 shows green; any other value shows gray.
				img = greenImage;
			} else {
				img = grayImage;
			}
			drawImage(_buffLImage, img, 41, 50);

			// LED - InUse
			if (card.getInUse().intValue() == 1) {
				img = greenImage;
			} else {
				img = grayImage;
			}
			drawImage(_buffLImage, img, 21, 50);

			// draw connector images
			Image connImage = null;
			connImage = CpsConnector.getConnectorImage(CpsConnector
					.getConnectorType(card.getConnA().intValue()),
					1, card.getOrientation()); // ConnA
			if (connImage != null) {
				drawImage(_buffLImage, connImage, 20, 80);

				// On a double-wide card connector B is drawn on the right half (at y 140) instead,
				// so the left half shows only A; B is tried here only when A's image exists.
				if (!card.isDoubleWide()) {
					connImage = CpsConnector
							.getConnectorImage(CpsConnector
									.getConnectorType(card.getConnB()
											.intValue()),
									1, card
											.getOrientation()); // ConnB
					if (connImage != null) {
						drawImage(_buffLImage, connImage, 20, 200);
					}
				}
			}

			// Hands the updated buffer to the icon; the repaint below makes Swing show it.
			_iconL.setImage(_buffLImage);
		} else { // right side
			if (_baseRImage != null) {
				_buffRImage.createGraphics().drawImage(_baseRImage, 0, 0, null);
			}

			Image connImage = null;
			connImage = CpsConnector.getConnectorImage(CpsConnector
					.getConnectorType(card.getConnB().intValue()),
					1, card.getOrientation()); // ConnB
			if (connImage != null) {
				drawImage(_buffRImage, connImage, 20, 140);
			}

			_iconR.setImage(_buffRImage);
		}
		repaint();
	}

	/**
	 * Updates the tool tip text.
	 * 
	 * @param rx
	 *            The x location of the tool tip.
	 * @param ry
	 *            The y location of the tool tip.
	 */
	@Override
	public void updateToolTipText(int rx, int ry) {
		String s = null;
		int x, y;

		x = rx;
		y = ry;

		// Everything is reversed if this device is in horizontal orientation
		if (card.isHorizontal()) {
			if (part == 1) {
				// Horizontal images are rotated, so x is measured back from the buffer height; for
				// example, with height 300 and ry 240, x becomes 60 and y takes rx.
				x = _buffLImage.getHeight() - ry;
			} else {
				x = _buffRImage.getHeight() - ry;
			}

			y = rx;
		}

		// Only the LED row gives a specific label; every other position falls through to the
		// generic device text.
		if (y >= 50 && y <= 65) {
			// POWER
			if (x >= 60 && x <= 75) {
				s = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			} else if (x >= 41 && x <= 56) {
				s = Utils
						.getResourceString("GUI_CAPTF100_LED_TOOLTIP_FIBERLINK");
			} else if (x >= 21 && x <= 36) {
				s = Utils
						.getResourceString("GUI_CAPTF100_TOOLTIP_LABEL_INUSE");
			}
		}

		// Generic port info
		if (s == null)
			s = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

		this.setToolTipText(s);

	}

	@Override
	public MCaptf100 getCard() {
		return card;
	}
}
