/*
 * Shows one card's front panel as a button with a grid of status LEDs redrawn from the card model.
 * For each link, fiber and TpLink, the speed value read by getCsefe100100Mbps decides which column
 * lights when the link is up: 1 lights the 100 column and 2 lights the 10 column. A third column
 * shows activity, and a power LED and two connector pictures complete the face. The constructor
 * builds the picture's buffer and icon, adds the edit, alert and supported remote-detect panels,
 * and draws once. Each updateUIValues call repaints the whole face and recomputes the edit and
 * alert flags.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCsefe100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCsefe100Btn extends CardAbstractBtn {

    /**
     * Model whose link, speed and activity values drive the LED grid and status flags.
     */
    private MCsefe100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    public CardCsefe100Btn() {
    }

    public CardCsefe100Btn(MCsefe100 mo) {
        super(mo);
        card = mo;

        addMOListeners();

        _createBitMap();

        // Fixing all three sizes to the icon keeps the button exactly as large as the panel
        // picture.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        setLayout(null);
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

        // Drawing once here makes the button show current values before any update arrives.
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
     * Only revision 205 has its own picture; 100, 200 and every unlisted revision share the
     * default file.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 100:
            case 200:
                return "csefe100.gif";
            case 205:
                return "csefe100205.gif";
            default:
                return "csefe100.gif";
        }
    }
    
    private void _updateBitMap() {
        Image gray, green;
        if (card.isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // Repainting the base picture first erases the previous refresh's LEDs, so any LED not
        // re-lit shows gray.
        if (_baseImage != null) {
            (_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
        }

        Image img;
        
        // power
        if (green != null) {
            // The power LED is lit whenever the green image loads; no model value is consulted.
            drawImage(_buffImage, green, 57, 48);
        }

        // 100Mbps leds
        img = ((card.getFiberLink().intValue() == 1)
                && (card.getCsefe100100Mbps().intValue() == 1))
                ? green : gray;
        // This is the fiber-row LED of the 100 column, lit only when the fiber link is 1 and the
        // speed is 1.
        drawImage(_buffImage, img, 39, 68);

        // With a TpLink of 1 and a speed of 2, this LED stays gray and the 10-column LED at (57,
        // 87) lights instead.
        img = ((card.getTpLink().intValue() == 1)
                && (card.getCsefe100100Mbps().intValue() == 1))
                ? green : gray;
        drawImage(_buffImage, img, 39, 87);

        // 10Mbps leds
        img = ((card.getFiberLink().intValue() == 1)
                && (card.getCsefe100100Mbps().intValue() == 2))
                ? green : gray;
        // This is the 10 column at x 57. A speed value other than 1 or 2 leaves both speed columns
        // gray even with the link up.
        drawImage(_buffImage, img, 57, 68);

        img = ((card.getTpLink().intValue() == 1)
                && (card.getCsefe100100Mbps().intValue() == 2))
                ? green : gray;
        drawImage(_buffImage, img, 57, 87);

        // activity leds
        img = (card.getFiberActivity().intValue() == 1) ? green : gray;
        // Activity LEDs sit in the leftmost column at x 20 and depend only on their own activity
        // value, not on link or speed.
        drawImage(_buffImage, img, 20, 68);

        img = (card.getTpActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 20, 87);

        // Connector pictures come from the numeric connector codes and the orientation; a null
        // result leaves the base picture visible there.
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());

        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }

        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 210);
        }

        // Handing the buffer back to the icon and repainting makes the newly stamped pixels
        // visible.
        _icon.setImage(_buffImage);
        repaint();
    }
    
    private void _updateStatus() {
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        } else {
            setEditOn(false);
        }

        // The alert is raised when either link reads 2 or the fault reads 1.
        if (card.getFiberLink().intValue() == 2
                || card.getTpLink().intValue() == 2
                || card.getFault().intValue() == 1) {
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }
    }
    
    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;
        int x, y;
        
        // A horizontal picture is rotated, so mouse coordinates are mapped back to the vertical
        // layout with x as the buffer height minus ry and y as rx.
        if (card.isHorizontal()) {
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // The position is tested against the column first, then the row. In the activity column, y
        // 70 to 86 matches the first test, so the copper-activity range effectively covers only 87
        // to 106.
        if (x >= 22 && x <= 37) {
            if (y >= 70 && y <= 86) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
            } else if (y >= 70 && y <= 106) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
            }
        } else if (x >= 41 && x <= 50) {
            if (y >= 69 && y <= 84) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_100");
            } else if (y >= 87 && y <= 102) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_100");
            }
        } else if (x >= 57 && x <= 67) {
            // The power box spans y 42 to 58, around the LED drawn at y 48 in this column.
            if (y >= 42 && y <= 58) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if (y >= 66 && y <= 80) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_10");
            } else if (y >= 83 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_10");
            }
        }

        // Any position outside the boxes falls back to a device-details tooltip specific to this
        // card.
        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_CSEFE100_TOOLTIP_DEVICE_DETAILS");
        }

        setToolTipText(tooltip);
    }
    
    @Override
    public MCsefe100 getCard() {
        return card;
    }
}
