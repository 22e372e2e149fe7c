/*
 * Keeps a card button's image in step with its model. The constructor loads base artwork for the
 * card's orientation into an off-screen buffer wrapped by a TransformImageIcon. Every
 * updateUIValues call redraws that buffer with power, fiber and copper LEDs and two connector
 * pictures, then refreshes the edit and alert flags. updateToolTipText maps the pointer back to
 * the unrotated layout and picks the text for the LED beneath it. Buffer, icon and card are shared
 * state, so _createBitMap has to run before _updateBitMap.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf205;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Card button with a row of fiber LEDs and a row of copper LEDs.
 */
public class CardCfetf205Btn extends CardAbstractBtn {

    /**
     * Model object read by every drawing, flag and tooltip method; it stays null when the no-arg
     * constructor is used.
     */
    private MCfetf205 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    /**
     * The card stays null here, so updateUIValues or updateToolTipText on such an instance throws
     * NullPointerException.
     */
    public CardCfetf205Btn() {
        super();
    }

    public CardCfetf205Btn(final MCfetf205 card) {
        super(card);
        // Assigned first because every helper called below reads it.
        this.card = card;
        addMOListeners();
        _createBitMap();
        // Pinning preferred, minimum and maximum size to the icon keeps layouts from resizing the
        // button.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // A null layout means the overlay panels added next are placed by their own bounds, not by
        // a layout manager.
        setLayout(null);

        addEditPanel();
        addAlertPanel();
        if (this.card.isRmtSupported()) addRmtDetectPanel();
        if (this.card.isRmt1Supported()) addRmt1DetectPanel();
        if (this.card.isRmt2Supported()) addRmt2DetectPanel();

        // The initial paint and flag setup happen here, so the button is correct before any update
        // arrives.
        _updateBitMap();
        _updateStatus();
    }

    /**
     * The bitmap is redrawn first and the flags second; both read the current model values, so one
     * call brings the whole button up to date.
     */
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
     * Every revision, listed or not, yields cfetf205.gif, so the base artwork never depends on
     * mRev.
     */
    private String getBaseImageFileName(int mRev) {
        switch (mRev) {
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
                return "cfetf205.gif";
            default:
                return "cfetf205.gif";
        }
    }

    private void _updateBitMap() {
        Image img;
        Image green;
        Image gray;
        if (card.isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // redraw the base bitmap before painting the LEDs
        if (_baseImage != null) {
            // Restoring the base first makes each pass depend only on the current model values.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        // always turn on the power LED
        if (green != null) {
            // The power LED is painted green without consulting the model, here at y 47.
            drawImage(_buffImage, green, 41, 47);
        }

        img = null;
        // The fiber row sits at y 69, with the link LED at x 41 and the activity LED at x 22; each
        // is green for value 1 and gray for anything else.
        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 69);

        img = (card.getFiberActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 69);

        // The second row shows the copper link and activity values.
        img = (card.getTPLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 87);

        img = (card.getTPActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 87);

        //  get the connector images according to the connector type and orientation
        Image connAImage = CpsConnector.getConnectorImage(card.getConnA().intValue(), 1, card.getOrientation());
        // The raw connA and connB integers are passed to getConnectorImage without a
        // getConnectorType conversion. A lands at y 110 and B at y 200 when an image is returned.
        Image connBImage = CpsConnector.getConnectorImage(card.getConnB().intValue(), 1, card.getOrientation());
        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }
        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 200);
        }

        // The icon is reset to the redrawn buffer, and repaint() schedules the visible update.
        _icon.setImage(_buffImage);

        repaint();
    }

    private void _updateStatus() {
        // The edit flag is on only when cfgMatch is 1.
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        } else {
            setEditOn(false);
        }
        // Any one of these conditions is enough: fault 1 with both links at 1, for example, still
        // turns the alert on.
        if (card.getFiberLink().intValue() == 2
                || card.getTPLink().intValue() == 2
                || card.getFault().intValue() == 1) {
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }
    }

    @Override
    public void updateToolTipText(final int rx, final int ry) {
        String tooltip = null;
        int x, y;

        // map the mouse position back to the vertical image layout
        if (card.isHorizontal()) {
            // A horizontal point is rotated back, so with a 300-pixel-high buffer, (75, 270)
            // becomes (30, 75) and hits the fiber-activity zone.
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // The fiber-activity test claims y 70–86 first, so the copper-activity text shows in
        // effect only for y 87–106 in the left column. The right column (x 41–56) holds the power,
        // fiber-link and copper-link bands.
        if ((x >= 22) && (x <= 37)) {
            if ((y >= 70) && (y <= 86)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
            } else if ((y >= 70) && (y <= 106)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
            }
        } else if ((x >= 41) && (x <= 56)) {
            if ((y >= 50) && (y <= 66)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if ((y >= 69) && (y <= 84)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if ((y >= 87) && (y <= 102)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
            }
        }

        // Anything outside the LED zones, including the gaps between bands, gets the
        // device-details text.
        if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        setToolTipText(tooltip);
    }

    @Override
    public MCfetf205 getCard() {
        return card;
    }
}
