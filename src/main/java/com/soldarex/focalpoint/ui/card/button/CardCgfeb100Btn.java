/*
 * Draws one half of a card's front panel as a Swing button, where part 1 is the left half and part
 * 2 is the right half. Each half owns its own base picture, buffer and icon. Port state is read
 * from the card's ports object, and the button listens to both the card and that object. The left
 * half shows LEDs, both connectors and the TP duplex and speed rectangles. The right half shows a
 * monitor connector chosen by monitor type. Edit and alert panels are added except on the left
 * half of a double-wide card, so a double-wide card shows them once, on its right half.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCgfeb100Btn extends CardAbstractBtn {
	private MCgfeb100 card;
	/**
	 * The L fields serve part 1 and the R fields serve part 2; _createBitMap fills only the set
	 * for this button's part, and the other set stays null.
	 */
	private BufferedImage _buffLImage = null;
	private Image         _baseLImage = null;
	private ImageIcon     _iconL;
	private BufferedImage _buffRImage = null;
	private Image         _baseRImage = null;
	private ImageIcon     _iconR;
	private int part = 1;
	/**
	 * _connA and _connB hold connector types looked up from the ports object on each redraw.
	 */
	private int _connA, _connB, DmiConnA;
	public CardCgfeb100Btn() {
	}
	public CardCgfeb100Btn(MCgfeb100 card) {
		// A single-argument build is always the left half.
		this(card, 1);
	}
	public CardCgfeb100Btn(MCgfeb100 card, int part) {
		super(card);
		this.card = card;
		this.part = part;
		addMOListeners();
		_createBitMap();
		Dimension d = null;
		// The button takes the size of whichever half's icon was created; when there is none, no
		// size is set.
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
		setLayout(null);
		// False only for the left half of a double-wide card, which keeps the edit and alert
		// panels off that half.
		if (!card.isDoubleWide() || part != 1) {
			addEditPanel();
			addAlertPanel();
		}
		if (this.card.isRmtSupported()) addRmtDetectPanel();
		if (this.card.isRmt1Supported()) addRmt1DetectPanel();
		if (this.card.isRmt2Supported()) addRmt2DetectPanel();
		_updateBitMap();
		_updateStatus();
	}
	private void _createBitMap() {
		if (part == 1) {
			if (card.isHorizontal()) {
				_baseLImage = Utils.getHorizCachedImage(getLBaseImageFileName(card.getMRevision()));
			} else {
				_baseLImage = Utils.getCachedImage(getLBaseImageFileName(card.getMRevision()));
			}
			_buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
			_iconL = new TransformImageIcon(_buffLImage);	
			setIcon(_iconL);
		}
		if (part == 2) {
			if (card.isHorizontal()) {
				_baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName(card.getMRevision()));
			} else {
				_baseRImage = Utils.getCachedImage(getRBaseImageFileName(card.getMRevision()));
			}
			_buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
			_iconR = new TransformImageIcon(_buffRImage);					
			setIcon(_iconR);
		}
	}
	/**
	 * Every revision, listed or not, maps to the same left-half picture.
	 */
	private String getLBaseImageFileName(int mRevision) {
		switch (mRevision) {
			case 100 :   
			case 101 :   
			case 110 : return "cgfeb.gif";   	
			default    : return "cgfeb.gif";
		}
	}
	/**
	 * Only revisions 101 and 110 have a right-half picture; every other revision yields null.
	 */
	private String getRBaseImageFileName(int mRevision) {
		switch (mRevision) {
			case 100 :   return null;         // no right half image for revision 100
			case 101 :   
			case 110 : return "cgfeb100rV.gif";
			default    : return null;
		}
	}
	/**
	 * Alert depends only on the ports object: fiber link or TP link reading 2. There is no fault
	 * check here.
	 */
	private void _updateStatus() {
		if (card.getCfgMatch() == 1) {
			setEditOn(true);
		} else {
			setEditOn(false);
		}
		if (card.getPCgfeb100Ports().getFiberLink() == 2 || 
				card.getPCgfeb100Ports().getTPLink() == 2) {
			setAlertOn(true);
		} else {
			setAlertOn(false);
		}
	}
	private void _updateBitMap() {
		_connA = CpsConnector.getConnectorType(card.getPCgfeb100Ports().getConnA());
		_connB = CpsConnector.getConnectorType(card.getPCgfeb100Ports().getConnB());
		Image gray, green, yellow, grayRect, greenRect, yellowRect;
		if (card.isHorizontal()) {
			gray       = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green      = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			yellow     = Utils.getHorizCachedImage(Utils.YELLOW_IMAGE_FILE);
			grayRect   = Utils.getHorizCachedImage("grayrect.gif");
			greenRect  = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
		} else {
			gray       = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green      = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			yellow     = Utils.getCachedImage(Utils.YELLOW_IMAGE_FILE);		
			grayRect   = Utils.getCachedImage("grayrect.gif");
			greenRect  = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
		}
		Image connAImage, connBImage, img;
		if (part == 1) { // draw the Left Half
			// The left half repaints its base picture first, so the LEDs from the previous state
			// are covered before the new ones are drawn.
			if (_baseLImage != null) drawImage(_buffLImage, _baseLImage, 0, 0);						
			if (green != null) drawImage(_buffLImage, green, 60, 49);           // draw the "Power" LED (green)
			_connA = CpsConnector.getConnectorType(card.getPCgfeb100Ports().getConnA());
			_connB = CpsConnector.getConnectorType(card.getPCgfeb100Ports().getConnB());
			int connA = _connA;
			int connB = _connB;	
			// The connector-40 position test below reads _connA, not connA, so the lower, nudged
			// position follows the port's own type even after a DMI substitution.
			if (_connA == 40 && DmiConnA != 0) {                                 // connector type 40 is replaced by the DMI connector type when known	
				connA  = DmiConnA;
			}
			connAImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation()); // get the connector A image (Top)
			if (_connA == 40) {
				if (connAImage != null) drawImage(_buffLImage, connAImage, 30, 110);             // draw connector type 40 lower and nudged right
			} else {
				if (connAImage != null) drawImage(_buffLImage, connAImage, 20, 90);	           // draw connector A
			}
			connBImage = CpsConnector.getConnectorImage(connB, 1, card.getOrientation()); // get the connector B image (Bottom)
			if (connBImage != null) drawImage(_buffLImage, connBImage, 20, 200);           // draw connector B
			// Fiber duplex LED: 1 gives green, 2 gives yellow and any other value gives gray.
			if (card.getPCgfeb100Ports().getFiberFullDuplexStat() == 1) {
				if (green != null) drawImage(_buffLImage, green, 21, 50);         // draw the fiber duplex LED (green)
			} else if (card.getPCgfeb100Ports().getFiberFullDuplexStat() == 2) {
				if (yellow != null) drawImage(_buffLImage, yellow, 21, 50);       // draw the fiber duplex LED (yellow)
			} else {
				if (gray != null) drawImage(_buffLImage, gray, 21, 50);           // draw the fiber duplex LED (gray)
			}
			if (card.getPCgfeb100Ports().getFiberLink() == 1) {
				if (green != null) drawImage(_buffLImage, green, 40, 50);         // draw the "Fiber Link" LED (green)
			} else {
				if (gray != null) drawImage(_buffLImage, gray, 40, 50);           // draw the "Fiber Link" LED (gray)
			}
			img = null;
			if (card.getPCgfeb100Ports().getTPFullDuplexStat() == 1) {
				img = greenRect;
			} else if (card.getPCgfeb100Ports().getTPFullDuplexStat() == 2) {
				img = yellowRect;
			} else {
				img = grayRect;
			}
			// A TP link of 2 overrides the duplex state and forces the duplex rectangle to gray.
			if (card.getPCgfeb100Ports().getTPLink() == 2) {
				img = grayRect;
			}
			if (img != null) drawImage( _buffLImage, img, 53, 223);             // draw the TP duplex indicator					
			img = null;
			// Speed rectangle: 3 gives green, 2 gives yellow and any other value gives gray.
			if (card.getPCgfeb100Ports().getTPSpeedStat() == 3) {
				img = greenRect;
			} else if (card.getPCgfeb100Ports().getTPSpeedStat() == 2) {
				img = yellowRect;
			} else {
				img = grayRect;
			}
			if (img != null) drawImage( _buffLImage, img, 53, 251);             // draw the TP speed indicator			
			_iconL.setImage(_buffLImage);	
			repaint();
		} else {  // draw the Right Half
			// The right base picture is reloaded on every call, but it is used only to create the
			// buffer when none exists yet.
			if (card.isHorizontal()) {
				_baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName(card.getMRevision()));
			} else {
				_baseRImage = Utils.getCachedImage(getRBaseImageFileName(card.getMRevision()));
			}
			if (_buffRImage == null) _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);				
			if (_iconR == null) _iconR = new TransformImageIcon();
			connAImage = null;
			// Monitor type 1 shows connector 28 and type 2 shows connector 10; any other type
			// draws no connector.
			if (card.getMonitorType() == 1) {
				connAImage = CpsConnector.getConnectorImage(28, 1, card.getOrientation()); // connector image for monitor type 1
			} else if (card.getMonitorType() == 2) {
				connAImage = CpsConnector.getConnectorImage(10, 1, card.getOrientation()); // connector image for monitor type 2
			}
			if (connAImage != null) drawImage(_buffRImage, connAImage, 20, 100);     // draw the monitor connector
			_iconR.setImage(_buffRImage);	
			repaint();		
		}
	}
	@Override
	public void updateUIValues() {
		_updateBitMap();
		_updateStatus();
	}
	@Override
	public void updateToolTipText(int rx, int ry) {
		String tooltip = null;
		int x, y;
		// When horizontal, x is mapped back against the height of this half's own buffer, and y
		// becomes rx.
		if (card.isHorizontal()) {
			if (part == 1) {
				x = _buffLImage.getHeight() - ry;
			} else {
				x = _buffRImage.getHeight() - ry;
			}
			y = rx;
		} else {
			x = rx;
			y = ry;
		}
		// Upper LED row boxes: for example, the vertical point (25, 55) falls in 19-34 and gets
		// the speed/duplex tip. The TP boxes below lie at y 223-265, so the two checks never both
		// match.
		if (y >= 48 && y <= 63) { // upper LED row
			if (x >= 19 && x <= 34) {
				tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
			} else if (x >= 40 && x <= 55) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			} else if (x >= 60 && x <= 75) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		if (x >= 50 && x <= 62) { // TP port indicators
			if (y >= 223 && y <= 235) {
				tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
			} else if (y >= 250 && y <= 265) {
				tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_TP_FDX");
			}
		}
		if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		setToolTipText(tooltip);
	}
	@Override
	public void addMOListeners() {
		moHelper.addMOListener(card, this);
		moHelper.addMOListener(card.getPCgfeb100Ports(), this);
	}
	@Override
	public MCgfeb100 getCard() {
		return card;
	}
}
