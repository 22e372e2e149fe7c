package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCettf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button that draws a CETTF100 card face: a base image with fiber and TP LED and connector
 * overlays painted onto a buffer that backs the icon.
 */
public class CardCettf100Btn extends CardAbstractBtn {

    private MCettf100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;


    public CardCettf100Btn() {
        super();
    }

    public CardCettf100Btn(MCettf100 card) {
        super(card);
        this.card = card;
        addMOListeners();
        // The bitmap has to exist before sizing, because the preferred, minimum and maximum size
        // come from the icon dimensions.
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
     * update needed changes on the UI.
     */
    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }

    /**
     * creates a buffered image that is the basis for the overlay. An overlayed
     * image is drawn on this image then that image is drawn on the screen
     */
    private void _createBitMap() {

        if (card.isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision()));
        else
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision()));

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }

    /**
     * Revisions 100, 105, 106 and 200 each have their own face image; any other revision falls
     * back to the plain cettf100 image.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 100:
                return "cettf100.gif";
            case 105:
                return "cettf100105.gif";
            case 106:
                return "cettf100106.gif";
            case 200:
                return "cettf100200.gif";
            default:
                return "cettf100.gif";
        }
    }

    /**
     * Paints the card. repaints everything on the buffered image that is the base
     * overlay image.  then it draws the green or grey state of the LED
     */
    private void _updateBitMap() {
        // get both images..
        final Image gray;
        final Image green;

        if (card.isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        Image img = null;

        // Repainting the base image first wipes the old overlays, since every draw below lands on
        // the same buffer.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        // draw both activity leds in gray first
        if (gray != null) {
            // Both activity LEDs start gray; the activity draws further down paint over these same
            // spots.
            drawImage(_buffImage, gray, 22, 69);
            drawImage(_buffImage, gray, 22, 87);
        }

        // draw power led in green
        if (green != null)
            drawImage(_buffImage, green, 41, 50);

        // draw fiber link and tp link
        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        // Unlike the gray pre-draw, these calls do not check for null, so they go ahead even when
        // the chosen LED image is null.
        drawImage(_buffImage, img, 41, 69);

        img = (card.getTPLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 87);

        // draw fiber activity and tp activity
        img = (card.getFiberActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 69);

        img = (card.getTPActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 87);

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

        // alert on a link in state 2 or a fault
        if ((card.getFiberLink().intValue() == 2) || (card.getTPLink().intValue() == 2)
                || (card.getFault().intValue() == 1)) {
            // The alert is on when either link reports 2 or the fault value is 1; any other
            // combination clears it.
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
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;

        int x, y;

        if (card.isHorizontal()) {
            // On a horizontal card the image is turned, so the mouse point is mapped back into
            // vertical coordinates. For example, with a buffer height of 300, ry 250 gives x 50.
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }
        if (x >= 22 && x <= 37) {
            // Because the first test is checked first, the 70 to 106 branch only matches y from 87
            // to 106 for copper activity.
            if (y >= 70 && y <= 86)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
            else if (y >= 70 && y <= 106)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
        } else if (x >= 41 && x <= 56) {
            // These boxes match the link LED draws at x 41, with fiber at y 69 and TP at y 87.
            if (y >= 50 && y <= 66)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            else if (y >= 69 && y <= 84)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            else if (y >= 87 && y <= 102)
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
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
    public MCettf100 getCard() {
        return card;
    }


}
