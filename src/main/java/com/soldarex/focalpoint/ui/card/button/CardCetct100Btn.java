package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCetct100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button that draws a CETCT100 card face: a base image with LED and connector overlays painted
 * onto a buffer that backs the icon.
 */
public class CardCetct100Btn extends CardAbstractBtn {

    private MCetct100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;


    public CardCetct100Btn() {
        super();
    }

    public CardCetct100Btn(MCetct100 card) {
        super(card);
        this.card = card;
        addMOListeners();
        // The bitmap has to exist before sizing, because the preferred, minimum and maximum size
        // are all taken from the icon dimensions.
        _createBitMap();
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // With a null layout the edit, alert and remote panels are placed by absolute position
        // over the icon.
        setLayout(null);
        addEditPanel();
        addAlertPanel();
        if(this.card.isRmtSupported()) addRmtDetectPanel();
        if(this.card.isRmt1Supported()) addRmt1DetectPanel();
        if(this.card.isRmt2Supported()) addRmt2DetectPanel();
        // The first paint and status run here so the card shows its state before any model update
        // arrives.
        _updateBitMap();
        _updateStatus();
    }

    /**
     * creates a buffered image that is the basis for the overlay.  An overlayed
     * image is drawn on this image then that image is drawn on the screen
     */
    private void _createBitMap() {
        if(card.isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision()));
        else
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision()));

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }

    /**
     * Revisions 100 and 111 and every other value all map to the same image for now.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 100:
            case 111:
                return "cetct100.gif";
            default:
                return "cetct100.gif";
        }
    }

    /**
     * update needed changes on the UI.
     */
    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }

    /**
     * Paints the card.  repaints everything on the buffered image that is the base
     * overlay image.  then it draws the green or grey state of the LED
     */
    private void _updateBitMap() {

        final Image gray;
        final Image green;

        if(card.isHorizontal())	{
        	gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
        	green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else {
        	gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
        	green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        Image img = null;
        // Repainting the base image first wipes the old LED and connector overlays, since every
        // draw below lands on the same buffer.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        // draw power led in green
        if (green != null)
            drawImage(_buffImage, green, 41, 50);

        // draw tp activity
        img = (card.getTPActivity().intValue() == 1) ? green : gray;
        if (img != null)
            drawImage(_buffImage, img, 22, 69);

        // draw coax activity
        img = (card.getCoaxActivity().intValue() == 1) ? green : gray;
        if (img != null)
            drawImage(_buffImage, img, 22, 87);

        // draw tp link on left
        img = (card.getTPLink().intValue() == 1) ? green : gray;
        if (img != null)
            drawImage(_buffImage, img, 41, 69);

        // draw collision
        img = (card.getCollision().intValue() == 1) ? green : gray;
        if (img != null)
            drawImage(_buffImage, img, 41, 87);

        Image connAImage = null;
        Image connBImage = null;

        // Both connectors use the card orientation so their images match a horizontal or vertical
        // card.
        connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());

        // draw connectors..if any
        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }

        // draw second connector.
        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 200);
        }
        // The icon is handed the buffer again and repainted so the new overlays show on screen.
        _icon.setImage(_buffImage);
        repaint();
    }

    /**
     * updates the status of the card.
     */
    private void _updateStatus() {
        // set the edit state from the config match
        if (card.getCfgMatch().intValue() == 1)
            setEditOn(true);
        else
            setEditOn(false);

        // alert when the tp link or coax activity reports state 2
        if (card.getTPLink().intValue() == 2 || (card.getCoaxActivity().intValue() == 2)) {
            // A value of 2 for TP link or coax activity raises the alert; any other value, 1
            // included, clears it.
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }
    }

    /**
     * updates the tooltip with special Device detail tooltips if the mouse enters those areas.
     *
     * @param rx the x coordinate in the card that the mouse was in.
     * @param ry the y coordinate in the card that the mouse was in.
     */
    @Override
    public void updateToolTipText( int rx, int ry ) {
        String tooltip = null;

        int x, y;

        if(card.isHorizontal()) {
        	// On a horizontal card the image is turned, so the mouse point is mapped back into
        	// vertical coordinates. For example, with a buffer height of 300, ry 250 gives x 50.
        	x = _buffImage.getHeight() - ry;
        	y = rx;
        }
        else {
        	x = rx;
        	y = ry;
        }
        // These hit boxes match the LED draw offsets at x 22 and 41 and y 50, 69 and 87, each
        // about 16 pixels square.
        if (x >= 22 && x <= 37) {
            if (y >= 69 && y <= 84)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_ACTIVITY");
            else if (y >= 87 && y <= 102)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACTIVITY");
        } else if (x >= 41 && x <= 56) {
            if (y >= 50 && y <= 66)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            else if (y >= 69 && y <= 84)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
            else if (y >= 87 && y <= 102)
                tooltip = Utils.getResourceString("GUI_CETCT100_TOOLTIP_LED_COLLISION");
        }
        // A point outside every LED, including the gaps between them, falls back to the general
        // device details tooltip.
        if (tooltip == null)
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        setToolTipText(tooltip);

    }

    /**
     * returns the card object
     */
    @Override
    public MCetct100 getCard() {
        return card;
    }

}
