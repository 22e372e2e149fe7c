/*
 * Draws and keeps current a button picture for an MCmefg100 card. It has fixed spots for the
 * power, fiber link and fiber duplex LEDs, a fiber connector and a TP connector with two indicator
 * rectangles. Port state comes from the card's PmLocDetail, and the DMI connector type comes from
 * PmSummary; both are registered as listeners along with the card. The constructor draws once, and
 * each updateUIValues call redraws the whole buffer and then resets the edit, alert and
 * remote-detect states. Tooltips use fixed rectangles that surround the LED draw positions.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCmefg100Btn extends CardAbstractBtn {

	private MCmefg100 card;
	
	// Standard Buffered Image
	private BufferedImage _buffImage;
	private Image _baseImage;

	private ImageIcon _icon;

	/**
	 * Constructor
	 */
	public CardCmefg100Btn() {
	}
	
	/**
	 * Constructor
	 */
	public CardCmefg100Btn(MCmefg100 card) {
		super(card);

		this.card = card;
		addMOListeners();
		
		// Create and Initialize the BitMap
		_createBitMap();

		// Fixing all three sizes to the icon keeps the component exactly the size of its picture.
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			this.setPreferredSize(d);
			this.setMaximumSize(d);
			this.setMinimumSize(d);
		}

		// set layout to null so add panels will put them where the want to
		this.setLayout(null);
		
		addEditPanel();
		addAlertPanel();		
		if (this.card.isRmtSupported()) {
		    addRmtDetectPanel();
		}
		if (this.card.isRmt1Supported()) {
		    addRmt1DetectPanel();
		}
		if (this.card.isRmt2Supported()) {
		    addRmt2DetectPanel();
		}
		// Draws the picture and sets the indicators right away instead of waiting for the first
		// model update.
		_updateBitMap();
		_updateStatus();
	}
	
	@Override
	public void updateUIValues() 
	{
		_updateBitMap();
		_updateStatus();
	}
	

	// Create and Initialize the BitMap
	private void _createBitMap() {
	    
	    // The revision is passed in, but every revision currently gives the same file.
	    String baseImageFile = getBaseImageFileName(card.getMRevision());

        if (card.isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        }
        else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
	}
	
	/**
	 * The switch has only a default branch, so every revision maps to cmefg.gif.
	 */
	private String getBaseImageFileName(int mRevision) {
	    switch (mRevision) {
	    default : return "cmefg.gif";
        }
	}
	
	/**
	 * Turns edit on when cfgMatch equals 1, and alert on when either the fiber link or the TP link
	 * value is 2. Remote detect is on only when it is both supported and detected.
	 */
	private void _updateStatus() 
	{
		if (card.getCfgMatch().intValue() == 1) {
			setEditOn(true);
		}
		else {
			setEditOn(false);
		}
		
		// We are going to turn on the alert button if
		// either port is down.
	    if (card.getPmLocDetail().getFiberLink().intValue() == 2 || card.getPmLocDetail().getTpLink().intValue() == 2) {
			setAlertOn(true);
		}
	    else {
			setAlertOn(false);
	    }
		
		if (card.isRmtSupported() && card.isRmtDetected()) {
			setRemoteDetectOn(true);
		}
		else {
			setRemoteDetectOn(false);
		}
	}

	
	private void _updateBitMap() 
	{
		Image gray;
		Image green;

		if (card.isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		}
		else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}
		
		// Painting the base first clears the LED and connector drawings left by the previous
		// update.
		if (_baseImage != null) {
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
		
		Image img = null;
		// Power is always shown green at (58, 58) once the image loads.
		if (green != null) {					// Power LED
			drawImage(_buffImage, green, 58,58);
		}
		// A fiber link value of 1 gives a green link LED at (38, 58); any other value, or no
		// PmLocDetail, gives gray.
		if (card.getPmLocDetail() != null && card.getPmLocDetail().getFiberLink().intValue() == 1) {
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 38,58);	// Link LED

		// A fiber duplex value of 1 or 3 lights the duplex LED at (18, 58) green.
		if (card.getPmLocDetail() != null && (card.getPmLocDetail().getFiberDuplex().intValue() == 1 || card.getPmLocDetail().getFiberDuplex().intValue() == 3)) {
			img = green;
		}
		else {
			img = gray;
		}
		drawImage(_buffImage, img, 18,58);	// Duplex LED

		int connA = CpsConnector.getConnectorType(card.getPmLocDetail().getFiberConnA().intValue());

		// a generic connector type 40 is replaced by the DMI-reported type when known
		if (connA == 40 &&
			CpsConnector.getConnectorType(card.getPmSummary().getDmiConnectorType().intValue()) != 0) {
			connA = CpsConnector.getConnectorType(card.getPmSummary().getDmiConnectorType().intValue());
		}
		
		// First Port
		Image connAImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation());
		
		// A connector that stays type 40 is drawn at (28, 109); every other type is drawn at (20,
		// 90).
		if (connA == 40) {
			if (connAImage != null) {
				drawImage(_buffImage, connAImage, 28, 109);
			}
		}
		else {
			if (connAImage != null) {
				drawImage(_buffImage, connAImage, 20, 90);
			}
		}

		// Second Port
        _updateTPPortImage(1, _buffImage, 20, 230);

		_icon.setImage(_buffImage);
		
		repaint();
	}

    /**
     * Always draws the TP connector B from PmLocDetail; portIx is not read.
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) 
    {
    	Image connImage;
    	connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPmLocDetail().getTpConnB().intValue()), 2, card.getOrientation());
		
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
			// The top rectangle is green when the link is up (value 1) and duplex is 1 or 3,
			// yellow for duplex 2 or 4, and gray otherwise or when the link is not up.
			if (card.getPmLocDetail() != null && card.getPmLocDetail().getTpLink().intValue() == 1) {		// up
				
				if (card.getPmLocDetail() != null && (card.getPmLocDetail().getTpDuplex().intValue() == 1 || card.getPmLocDetail().getTpDuplex().intValue() == 3)) {
					img = greenRect;
				}
				else if (card.getPmLocDetail() != null && (card.getPmLocDetail().getTpDuplex().intValue() == 2 || card.getPmLocDetail().getTpDuplex().intValue() == 4) ) {
					img = yellowRect;
				}
				else {
					img = grayRect;
				}
			}
			else {
				img = grayRect;
			}
			if (img != null) {
				// The top rectangle sits flush with the connector's right edge, 1 pixel below its
				// top. Rotated cards use the same bottom-up row mapping as the other card buttons.
				int x = offsetX + connImage.getWidth(null) - img.getWidth(null);
				int y = offsetY + 1;
				if (card.isHorizontal()) {
					x = buff.getHeight() - (x + img.getWidth(null)) + 1;
					buff.createGraphics().drawImage(img, y, x, null);
				}
				else {
					buff.createGraphics().drawImage(img, x, y, null);
				}
			}
			
			// A TP speed of 5 gives green, 4 or 2 gives yellow, and any other value gives gray.
			if (card.getPmLocDetail() != null && card.getPmLocDetail().getTpSpeed().intValue() == 5) {
				img = greenRect;
			}
			else if (card.getPmLocDetail() != null && (card.getPmLocDetail().getTpSpeed().intValue() == 4 || card.getPmLocDetail().getTpSpeed().intValue() == 2) ) {
				img = yellowRect;
			}
			else {
				img = grayRect;
			}
			if (img != null) {
				int x = offsetX + connImage.getWidth(null) - img.getWidth(null);
				// The speed rectangle sits flush in the connector's bottom-right corner. When
				// rotated, the row is also moved by the rectangle's height.
				int y = offsetY + connImage.getHeight(null) - img.getHeight(null);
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
	

	@Override
	public void updateToolTipText(int rx, int ry) {
		String tooltip = null;
		int x, y;
	
		if (card.isHorizontal()) {
			x = _buffImage.getHeight() - ry;
			y = rx;
		}
		else {
			x = rx;
			y = ry;
		}

		// The 16-pixel boxes surround the LED draw points; for example, the link LED at (38, 58)
		// falls inside x 30–46, y 50–66. The three boxes do not overlap, so at most one tooltip
		// matches.
		if (y >= 50 && y <= 66 && x >= 30 && x <= 46) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");		// Link LED
		}
		if (y >= 50 && y <= 66 && x >= 50 && x <= 66) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");    // Power LED
		}
		if (y >= 50 && y <= 66 && x >= 10 && x <= 26) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");	// Duplex LED
		}
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DEVICE_DETAILS");
		}
		setToolTipText(tooltip);
	}

	@Override
	public void addMOListeners() 
	{
		// Registration is skipped when no card is set, leaving the button without model listeners.
		if (card != null) {
			moHelper.addMOListener(card, this);
			moHelper.addMOListener(card.getPmLocDetail(), this);
			moHelper.addMOListener(card.getPmSummary(), this);
		}
	}

	@Override
	public MCmefg100 getCard() {
		return card;
	}
}
