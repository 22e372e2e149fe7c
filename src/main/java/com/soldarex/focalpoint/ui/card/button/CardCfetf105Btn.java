/*
 * Shows a card as a button whose image is a base artwork, chosen by revision and orientation, with
 * a power LED, two link LEDs and two connector pictures painted on top. The constructor builds the
 * off-screen buffer and its icon once. Each updateUIValues call then repaints that same buffer and
 * recomputes the edit and alert flags from the model. updateToolTipText turns a mouse position
 * into the tooltip of the LED under it, or a generic device-details text.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf105;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCfetf105Btn extends CardAbstractBtn {

    /**
     * Model object read by every drawing, flag and tooltip method; it stays null when the no-arg
     * constructor is used.
     */
    private MCfetf105 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    /**
     * The card stays null here, so calling updateUIValues or updateToolTipText on such an instance
     * throws NullPointerException.
     */
    public CardCfetf105Btn() {
        super();
    }

    public CardCfetf105Btn(final MCfetf105 card) {
        super(card);
        // Set before the helper calls below because _createBitMap and _updateBitMap read it.
        this.card = card;
        addMOListeners();
        _createBitMap();
        // All three size limits equal the icon size, which keeps the button exactly as large as
        // its artwork.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // A null layout leaves the edit, alert and detect panels added next at whatever bounds
        // they are given.
        setLayout(null);

        addEditPanel();
        addAlertPanel();
        if (this.card.isRmtSupported()) addRmtDetectPanel();
        if (this.card.isRmt1Supported()) addRmt1DetectPanel();
        if (this.card.isRmt2Supported()) addRmt2DetectPanel();

        // The first paint happens here, so the button shows real values before any update arrives.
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
     * Revisions 105 and 110 each name their own artwork; any other value, such as 120, falls back
     * to cfetf105.gif.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 105:
                return "cfetf105.gif";
            case 110:
                return "cfetf110.gif";
            default:
                return "cfetf105.gif";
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
            // Restoring the base first means each pass reflects only the current values.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        // always turn on the power LED
        if (green != null) {
            // The power LED is painted green without consulting the model.
            drawImage(_buffImage, green, 41, 50);
        }

        // Only link LEDs are drawn here: fiber link at (41, 69) and copper (TP) link beside it at
        // (21, 69), each green for value 1 and gray otherwise.
        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 69);

        img = (card.getTPLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 21, 69);

        //  get the connector images according to the connector type and orientation
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());
        // Connector codes go through getConnectorType before the image lookup; A lands at y 110
        // and B at y 200, and a null image leaves the base artwork showing.
        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }
        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 200);
        }

        // The buffer is handed back to the icon, and repaint() schedules a redraw so the changes
        // become visible.
        _icon.setImage(_buffImage);

        repaint();
    }

    private void _updateStatus() {
        // The edit flag mirrors cfgMatch == 1.
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        } else {
            setEditOn(false);
        }
        // There is no fault check, so the alert depends on the two link values alone; fiberLink 2
        // with tpLink 1, for example, turns it on.
        if (card.getFiberLink().intValue() == 2
                || card.getTPLink().intValue() == 2) {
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
            // A horizontal point is rotated back: x becomes the buffer height minus ry and y
            // becomes rx, so with a 300-pixel-high buffer, (60, 270) maps to (30, 60).
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // The copper-link zone (x 22–36) and the right column (x 40–56) do not overlap, so at most
        // one of the two tests sets the text; (45, 60), for example, gives the power tooltip.
        if ((x >= 22) && (x <= 36) && ((y >= 69) && (y <= 84))) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
        }

        if ((x >= 40) && (x <= 56)) {
            if ((y >= 50) && (y <= 66)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if ((y >= 69) && (y <= 84)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
        }

        // Points outside every LED zone get the device-details text.
        if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        setToolTipText(tooltip);
    }

    @Override
    public MCfetf105 getCard() {
        return card;
    }
}
