/*
 * Renders a card as a button image whose bitmap is rebuilt from the card model's state. The
 * constructor loads a base image chosen by revision and orientation and copies it into an
 * off-screen buffer shown through a TransformImageIcon. It then paints power, link and activity
 * LEDs and the two connector pictures over that buffer. updateUIValues repeats that painting and
 * recomputes the edit and alert flags, while updateToolTipText maps a mouse position to the LED
 * under it. The card, the buffer and the icon are shared by these methods, so _createBitMap must
 * run before any _updateBitMap call.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCfetf100Btn extends CardAbstractBtn {

    /**
     * Model object read for every LED, connector and flag; it stays null when the no-arg
     * constructor is used.
     */
    private MCfetf100 card;
    /**
     * Off-screen image that each update redraws in place; the icon is built from it and reset to
     * it after every redraw.
     */
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    /**
     * The card stays null here, so updateUIValues and updateToolTipText, which both read card
     * first, throw NullPointerException on an instance built this way.
     */
    public CardCfetf100Btn() {
        super();
    }

    public CardCfetf100Btn(final MCfetf100 card) {
        super(card);
        // Assigned before the helper calls below because _createBitMap, _updateBitMap and
        // _updateStatus all read this field.
        this.card = card;
        addMOListeners();
        _createBitMap();
        // Preferred, maximum and minimum size are all pinned to the icon size, so layouts neither
        // stretch nor shrink the button.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // With a null layout, child components keep the bounds they are given instead of being
        // arranged by a layout manager.
        setLayout(null);

        addEditPanel();
        addAlertPanel();
        if (this.card.isRmtSupported()) addRmtDetectPanel();
        if (this.card.isRmt1Supported()) addRmt1DetectPanel();
        if (this.card.isRmt2Supported()) addRmt2DetectPanel();

        // Paints the initial LED states and flags once, so the button is correct before the first
        // updateUIValues call.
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
     * Revision 200 selects its own artwork; 100 and every other value fall back to cfetf100.gif,
     * so revision 150, for example, gives cfetf100.gif.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 100:
                return "cfetf100.gif";
            case 200:
                return "cfetf100200.gif";
            default:
                return "cfetf100.gif";
        }
    }

    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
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
            // Starting each pass from the clean base makes the result depend only on the current
            // model values, not on what an earlier pass drew.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        if (gray != null) {
            drawImage(_buffImage, gray, 22, 69);
            drawImage(_buffImage, gray, 22, 87);
        }

        // always turn on the power LED
        if (green != null) {
            drawImage(_buffImage, green, 41, 50);
        }

        // Link LEDs sit in the right column at x 41 and activity LEDs in the left column at x 22,
        // with fiber in the y 69 row and copper (TP) in the y 87 row. A value of 1 lights green,
        // and any other value, such as 0 or the 2 that _updateStatus treats as an alert, draws
        // gray.
        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 69);

        img = (card.getTPLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 87);

        img = (card.getFiberActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 69);

        img = (card.getTPActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 22, 87);

        //  get the connector images according to the connector type and orientation
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());
        // Connector A goes at y 110 and B at y 200; when getConnectorImage returns null, that slot
        // keeps the base artwork.
        if (connAImage != null) drawImage(_buffImage, connAImage, 20, 110);
        if (connBImage != null) drawImage(_buffImage, connBImage, 20, 200);

        // The icon is given the redrawn buffer again, and repaint() schedules the button to be
        // redrawn so the new states show.
        _icon.setImage(_buffImage);

        repaint();
    }

    private void _updateStatus() {
        // The edit flag is on exactly when cfgMatch is 1.
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        } else {
            setEditOn(false);
        }
        // The alert turns on when either link reads 2 or fault reads 1; fiberLink 0, tpLink 1 and
        // fault 0, for example, leave it off.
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
            // If the buffer were 300 pixels high, a horizontal pointer at (75, 270) would map to x
            // 30, y 75, which falls in the fiber-activity zone below.
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // In the left column (x 22–37), the first test already takes y 70–86, so the
        // copper-activity text applies in effect only for y 87–106. The right column (x 41–56)
        // splits into power, fiber-link and copper-link bands, and gaps such as y 67–68 get no LED
        // text.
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

        // Any point outside the LED zones falls back to the device-details text.
        if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        setToolTipText(tooltip);
    }

    @Override
    public MCfetf100 getCard() {
        return card;
    }
}
