/*
 * Draws a card's front panel as a Swing button icon and keeps it in step with the card's state.
 * The constructor picks a base picture by revision and copies it into a buffer held by the icon.
 * It sizes the button to that icon, adds the edit, alert and any remote-detect panels, then draws
 * the LEDs and connectors onto the buffer and sets the edit and alert flags. updateUIValues
 * repeats the drawing and the flag steps on the same buffer. Tooltip hit-testing uses the
 * drawing's own pixel positions, mapped back when the card is horizontal.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCgetf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCgetf100Btn extends CardAbstractBtn {
	private MCgetf100 card;
	/**
	 * Drawing target that every update paints over; its height also drives the horizontal
	 * coordinate mapping in _updateTPPortImage and updateToolTipText.
	 */
	private BufferedImage _buffImage;
	private Image         _baseImage;
	private ImageIcon     _icon;
	public CardCgetf100Btn() {
	}
	public CardCgetf100Btn(MCgetf100 card) {
		super(card);
		this.card = card;
		addMOListeners();
		// Must run before the sizing block and before _updateBitMap, because both read the icon
		// and buffer that it creates.
		_createBitMap();
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}
		setLayout(null);
		addEditPanel();
		addAlertPanel();
		// Each remote-detect panel depends on its own support flag, so a card may get none, some
		// or all three.
		if (this.card.isRmtSupported()) addRmtDetectPanel();
		if (this.card.isRmt1Supported()) addRmt1DetectPanel();
		if (this.card.isRmt2Supported()) addRmt2DetectPanel();
		_updateBitMap();
		_updateStatus();
	}
	@Override
	public void updateUIValues() {
		_updateBitMap();
		_updateStatus();
	}
	private void _createBitMap() {
		if (card.isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision()));
		} else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision()));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new TransformImageIcon(_buffImage);
		setIcon(_icon);
	}
	/**
	 * Maps a revision to its base picture: for example, 115 and 106 give "cgetf100105.gif", 112
	 * gives "cgetf100110.gif", and an unlisted revision such as 101 gives "cgetf100.gif".
	 */
	private String getBaseImageFileName(int mRev) {
		switch (mRev) {
			case 200 : return "cgetf100200.gif";
			case 100 : return "cgetf100100.gif";
			case 105 :
			case 115 :
			case 106 :
			case 107 :
			case 108 : return "cgetf100105.gif";
			case 110 : 
			case 111 : 
			case 112 : 
			case 113 : return "cgetf100110.gif";
			default   : return "cgetf100.gif";
		}
	}
	private void _updateBitMap() {                                          // update the bitmap for CGETF100
		_updateBitMap(card.getMRevision().toString());
	}
	/**
	 * Revisions 110 to 113 have a single link LED beside Power, so they use a different LED layout
	 * and different connector heights.
	 */
	private void _updateBitMap(String mRevision) {	
		Image gray;
		Image green;
		if (card.isHorizontal()) {
			gray  = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			gray  = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);				
		}
		if (green != null) drawImage(_buffImage, green, 40, 50);                 // draw the "Power" LED (green)
		int fpos1, fpos2, tpos;
		if (mRevision.equals("110") ||                                           // layout of revisions 110-113
				mRevision.equals("111") || 
				mRevision.equals("112") || 
				mRevision.equals("113") ) {
				Image img;
				if (card.getFiberLink() == 1) {
					img = green;
				} else {
					img = gray;
				}
				if (img != null) drawImage(_buffImage, img, 22, 50);	                   // draw the "Fiber Link" LED				
				// fpos1 is connector A's normal top, fpos2 is the top for connector type 40, and
				// tpos is connector B's top; the 110-113 layout uses 90/105/210 and the others use
				// 110/125/200.
				fpos1 = 90;
				fpos2 = 105;
				tpos = 210;
		} else {                                                                 // layout of the other revisions
			if (gray != null) {
				drawImage(_buffImage, gray, 22, 69);                                   // draw the "Fiber Activity" LED (gray)				
				drawImage(_buffImage, gray, 22, 87);                                   // draw the "TP Activity" LED (gray)
			}
			Image img;
			if (card.getFiberLink() == 1) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) drawImage(_buffImage, img, 41, 69);	                   // draw the "Fiber Link" LED
			if (card.getTPLink() == 1) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) drawImage(_buffImage, img, 41, 87);                     // draw the "TP Link" LED
			fpos1 = 110;
			fpos2 = 125;
			tpos = 200;
		}
		// A DMI type of 0 means no known type, and connector A then keeps its own value.
		int DmiConnA = CpsConnector.getConnectorType(card.getDmiConnectorType());
		int connA = card.getConnA();
		int connB = card.getConnB();
		// For example, connA 40 with DMI type 5 becomes 5, so the check below fails and the image
		// is drawn at (20, fpos1); only when the DMI type is 0 does it stay 40 and go to (27,
		// fpos2).
		if (connA == 40 && DmiConnA != 0) {                                      // connector type 40 is replaced by the DMI connector type when known	
			connA  = DmiConnA;
		}
		Image connAImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation()); // get the connector A image (Top)
		if (connA == 40) {
			if (connAImage != null) drawImage(_buffImage, connAImage, 27, fpos2);    // draw connector type 40 lower and nudged right by 7
		} else {
			if (connAImage != null) drawImage(_buffImage, connAImage, 20, fpos1);    // draw connector A
		}
		// Only the exact string "110" gets the TP port with indicators; 111 to 113 draw connector
		// B normally at tpos.
		if (mRevision.equals("110")) {
			_updateTPPortImage(_buffImage, 20, 220);                                 // draw TP image and portLink status
		} else {
			Image connBImage = CpsConnector.getConnectorImage(connB, 1, card.getOrientation()); // get the connector B image (Bottom)
			if (connBImage != null) drawImage(_buffImage, connBImage, 20, tpos);     // draw connector B
		}
		// Resets the icon to the buffer and repaints so the button shows the new drawing.
		_icon.setImage(_buffImage);
		repaint();
	}
	/**
	 * Draws connector B's second-style image, then two rectangles inside its right edge: the top
	 * one shows link, gray only when TPLink is 2; the bottom one shows duplex, green only when
	 * full duplex and link are both 1. Nothing is drawn if the connector image is null.
	 */
	private void _updateTPPortImage(BufferedImage buff, int offsetX, int offsetY) {
		int x, y;
		Image img = null;
		Image connImage = CpsConnector.getConnectorImage(card.getConnB(), 2, card.getOrientation());
		if (connImage != null) {
			drawImage(buff, connImage, offsetX, offsetY);
			Image grayRect, greenRect;
			if (card.isHorizontal()) {
				grayRect  = Utils.getHorizCachedImage("grayrect.gif");
				greenRect = Utils.getHorizCachedImage("greenrect.gif");
			} else {
				grayRect  = Utils.getCachedImage("grayrect.gif");
				greenRect = Utils.getCachedImage("greenrect.gif");				
			}
			img = null;
			if (card.getTPLink() == 2) {
				img = grayRect;
			} else {
				img = greenRect;
			}
			if (img != null) {
				// The rectangle sits 6 px in from the connector's right edge: for example, offset
				// 20, connector width 60 and rectangle width 8 give x = 66 and y = 223.
				x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
				y = offsetY + 3;
				if (card.isHorizontal()) {
					// These rectangles go straight to Graphics, so the horizontal mapping is
					// applied here: x is mirrored against the buffer height and swapped with y.
					// With height 300 the example gives 300 - 74 + 1 = 227, drawn at (223, 227).
					x = buff.getHeight() - (x + img.getWidth(null)) + 1;
					buff.createGraphics().drawImage(img, y, x, null);
				} else {
					buff.createGraphics().drawImage(img, x, y, null);
				}
			}
			if (card.getFullDuplex() == 1 && card.getTPLink() == 1) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
				y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;	
				if (card.isHorizontal()) {
					x = buff.getHeight() - (x + img.getWidth(null)) + 1;
					// In the horizontal case, the bottom rectangle also moves back by its own
					// height.
					y -= img.getHeight(null);
					buff.createGraphics().drawImage(img, y, x, null);
				} else {
					buff.createGraphics().drawImage(img, x, y, null);
				}			
			}		
		}
	}
	/**
	 * Edit is on only when the configuration matches (1); alert is on when either link reads 2 or
	 * the fault flag is 1.
	 */
	private void _updateStatus() {
		if (card.getCfgMatch() == 1) {
			setEditOn(true);
		} else {
			setEditOn(false);
		}	
		if (card.getFiberLink() == 2 || card.getTPLink() == 2 || card.getFault() == 1) {
			setAlertOn(true);
		} else {
			setAlertOn(false);
		}
	}
	@Override
	public void updateToolTipText(int rx, int ry) {
		String tooltip = null;
		int x, y;
		if (card.isHorizontal()) {
			x = _buffImage.getHeight() - ry;
			y = rx;
		} else {
			x = rx;
			y = ry;
		}
		String mRv = card.getMRevision().toString();
		if (!mRv.equals("110") &&
			!mRv.equals("111") && 
			!mRv.equals("112") && 
			!mRv.equals("113")) {
			if (x>=22 && x<=37) {
				if (y>=69 && y<=84) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACT_ALWAYS_OFF");
				} else if (y>=87 && y<=102) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACT_ALWAYS_OFF");
				}
			} else if (x>=41 && x<=56) {
				if (y>=50 && y<=66) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
				} else if (y>=69 && y<=84) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				} else if (y>=87 && y<=102) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
				}
			}
		} else {
			// In the 110-113 layout, only the top LED row at y 50-66 has tips.
			if (x>=22 && x<=37) {
				if (y>=50 && y<=66) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				}
			} else if (x>=41 && x<=56) {
				if (y>=50 && y<=66) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
				}
			}
		}
		// Points outside every LED box fall back to the general device-details tip.
		if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		setToolTipText(tooltip);
	}
	@Override
	public MCgetf100 getCard() {
		return card;
	}
}
