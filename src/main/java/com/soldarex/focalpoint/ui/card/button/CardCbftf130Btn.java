/*
 * Draws a single-image card face as a Swing button icon. The constructor builds an off-screen
 * buffer from the base image, sizes the component to it, adds the panels and does a first paint.
 * _updateBitMap redraws the base and then paints three LEDs from the path status, plus a
 * speed/link rectangle and a duplex rectangle for each of ports 0–2. _updateStatus sets edit from
 * the config-match value and raises the alert when any port reports link value 2.
 * updateToolTipText maps the pointer to an LED label, and addMOListeners registers this button
 * with moHelper for the card and each port index below getPortCount.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf130;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf130Port;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCbftf130Btn extends CardAbstractBtn {
	private MCbftf130 card;

	private BufferedImage _buffImage;
	private Image _singleBaseImage;
	private ImageIcon _icon;

	/**
	 * The one base image, loaded in either orientation through the Utils cache.
	 */
	private static final String _F1SImagefile = "cbftf130f1.gif";

	public CardCbftf130Btn() {
	}

	public CardCbftf130Btn(MCbftf130 card) {
		super(card);
		// card must be set before addMOListeners, which this class overrides to read card and its
		// ports.
		this.card = card;
		addMOListeners();
		_createBitMap();

		// With no icon the component keeps its default sizes.
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon
					.getIconHeight());

			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		setLayout(null); // use custom layout

		addEditPanel();
		addAlertPanel();
		if (card.isRmtSupported()) {
			addRmtDetectPanel();
		}
		if (card.isRmt1Supported()) {
			addRmt1DetectPanel();
		}
		if (card.isRmt2Supported()) {
			addRmt2DetectPanel();
		}
		_updateBitMap();
		_updateStatus();
	}

	private void _createBitMap() {
			if (card.isHorizontal()) {
				_singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
			} else {
				_singleBaseImage = Utils.getCachedImage(_F1SImagefile);
			}
			_buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);

			_icon = new TransformImageIcon(_buffImage);
			setIcon(_icon);
	}

	@Override
	public void updateUIValues() {

		_updateBitMap();
		_updateStatus();

	}

	private void _updateBitMap() {
		Image img = null;
		Image grayImage = null;
		Image greenImage = null;
		Image greenRect = null;
		Image yellowRect = null;
		Image grayRect = null;

		if (card.isHorizontal()) {
			// The base image is looked up from the cache again on every redraw and replaces the
			// field.
			_singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
			grayImage = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			greenRect = Utils.getHorizCachedImage(Utils.RECT_GREEN_IMAGE_FILE);
			yellowRect = Utils.getHorizCachedImage(Utils.RECT_YELLOW_IMAGE_FILE);
			grayRect = Utils.getHorizCachedImage(Utils.RECT_GRAY_IMAGE_FILE);

		} else {
			_singleBaseImage = Utils.getCachedImage(_F1SImagefile);
			grayImage = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			greenImage = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			greenRect = Utils.getCachedImage(Utils.RECT_GREEN_IMAGE_FILE);
			yellowRect = Utils.getCachedImage(Utils.RECT_YELLOW_IMAGE_FILE);
			grayRect = Utils.getCachedImage(Utils.RECT_GRAY_IMAGE_FILE);
		}

		if (_singleBaseImage != null) {
			// Painting the base first wipes the previous LED and port pixels off the buffer.
			drawImage(_buffImage, _singleBaseImage, 0, 0);
		}

		// LED - Backup
		if (card.getPathStatus().intValue() == 2) {
			img = greenImage;
		} else {
			img = grayImage;
		}
		if (img != null) {
			drawImage(_buffImage, img, 20, 50);
		}

		// LED - Primary
		if (card.getPathStatus().intValue() == 1) {
			img = greenImage;
		} else {
			img = grayImage;
		}
		if (img != null) {
			drawImage(_buffImage, img, 40, 50);
		}

		// LED - Power (Always On)
		if (greenImage != null) {
			drawImage(_buffImage, greenImage, 60, 50);
		}

		// Port 1 (PCbftf130Port 0)
		if (card.getPort(0) != null) {
			PCbftf130Port p1 = card.getPort(0);

			// Speed 1 or 4 with link 1 gives yellow, speed 2 or 5 with link 1 gives green, and
			// anything else gives gray; for example, speed 5 with link 1 draws green at (22, 85).
			if ((p1.getSpeedTbl().intValue() == 1 || p1
					.getSpeedTbl().intValue() == 4)
					&& p1.getLinkTbl().intValue() == 1) {
				img = yellowRect;
			} else if ((p1.getSpeedTbl().intValue() == 2 || p1
					.getSpeedTbl().intValue() == 5)
					&& p1.getLinkTbl().intValue() == 1) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 85);

			// Duplex 1 or 3 is green, and any other value is gray.
			if (p1.getDuplexTbl().intValue() == 1
					|| p1.getDuplexTbl().intValue() == 3) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 120);
		}

		// Port 2 (PCbftf130Port 1)
		if (card.getPort(1) != null) {
			PCbftf130Port p2 = card.getPort(1);

			// Same rules as port 1, drawn lower on the image at y 165 and 198.
			if ((p2.getSpeedTbl().intValue() == 1 || p2
					.getSpeedTbl().intValue() == 4)
					&& p2.getLinkTbl().intValue() == 1) {
				img = yellowRect;
			} else if ((p2.getSpeedTbl().intValue() == 2 || p2
					.getSpeedTbl().intValue() == 5)
					&& p2.getLinkTbl().intValue() == 1) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 165);

			if (p2.getDuplexTbl().intValue() == 1
					|| p2.getDuplexTbl().intValue() == 3) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 198);
		}

		// Port 3 (PCbftf130Port 2)
		if (card.getPort(2) != null) {
			PCbftf130Port p3 = card.getPort(2);

			// Same rules again, at y 239 and 272.
			if ((p3.getSpeedTbl().intValue() == 1 || p3
					.getSpeedTbl().intValue() == 4)
					&& p3.getLinkTbl().intValue() == 1) {
				img = yellowRect;
			} else if ((p3.getSpeedTbl().intValue() == 2 || p3
					.getSpeedTbl().intValue() == 5)
					&& p3.getLinkTbl().intValue() == 1) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 239);

			if (p3.getDuplexTbl().intValue() == 1
					|| p3.getDuplexTbl().intValue() == 3) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 22, 272);
		}

		_icon.setImage(_buffImage);
		repaint();
	}

	private void _updateStatus() {
		// Edit
		if (card.getCfgMatch().intValue() == 1) {
			setEditOn(true);
		} else {
			setEditOn(false);
		}

		// Alert
		boolean alert = false;
		// Null ports are skipped, and the loop stops at the first port with link value 2.
		for (int i = 0; i < card.getPortCount().intValue(); i++) {
			if (card.getPort(i) != null) {
				if (card.getPort(i).getLinkTbl().intValue() == 2) {
					alert = true;
					break;
				}
			}
		}
		setAlertOn(alert);

	}

	@Override
	public void updateToolTipText(int rx, int ry) {
		String s = null;
		int x, y;

		x = rx;
		y = ry;

		// Everything is reversed if this device is in horizontal orientation
		if (card.isHorizontal()) {
			// Rotated image: x is measured back from the buffer height and y takes rx.
			x = _buffImage.getHeight() - ry;
			y = rx;
		}

		// The x band picks the LED and y must fall in the 50–65 row; the bands match the LED
		// positions drawn in _updateBitMap.
		if (x >= 20 && x <= 35) {
			// BACKUP
			if (y >= 50 && y <= 65) {
				s = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_BACKUP");
			}
		} else if (x >= 40 && x <= 55) {
			// PRIMARY
			if (y >= 50 && y <= 65) {
				s = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PRIMARY");
			}
		} else if (x >= 60 && x <= 75) {
			// POWER
			if (y >= 50 && y <= 65) {
				s = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}

		// Generic port info
		if (s == null)
			s = Utils
					.getResourceString("GUI_CBFTF130_TOOLTIP_DEVICE_DETAILS");

		this.setToolTipText(s);

	}

	@Override
	public void addMOListeners() {
		// The card is registered first, then each port from index 0 up to getPortCount.
		moHelper.addMOListener(card, this);

		for (int i = 0; i < card.getPortCount().intValue(); i++) {
			moHelper.addMOListener(card.getPort(i), this);
		}
	}

	@Override
	public MCbftf130 getCard() {
		return card;
	}
}
