/*
 * Draws a card as a button image with single-mode and multi-mode signal LEDs, a power LED and two
 * connector pictures. All of these are repainted over a base artwork chosen by connector type,
 * revision and orientation. Besides the card itself, its A-side and B-side DMI objects are
 * registered as listeners. When connector A's type is 40, the connector types the DMIs report
 * replace the card's own for drawing. updateUIValues repaints the shared buffer and then sets the
 * edit and alert flags, and updateToolTipText names the LED under the pointer. _createBitMap must
 * run before _updateBitMap, which draws into the buffer it creates.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cfmff.MCfmff100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCfmff100Btn extends CardAbstractBtn {

    /**
     * Model object for the card; its two DMI objects are reached through it. It stays null when
     * the no-arg constructor is used.
     */
    private MCfmff100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    /**
     * No card is set and no listeners are registered, so the update and tooltip methods throw
     * NullPointerException on such an instance.
     */
    public CardCfmff100Btn() {
        super();
    }

    public CardCfmff100Btn(final MCfmff100 card) {
        super(card);
        // Must be set before addMOListeners, which this class overrides to read card and its two
        // DMI objects.
        this.card = card;
        addMOListeners();
        _createBitMap();
        // All three size limits equal the icon size, so the button always matches its artwork.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // A null layout keeps the edit, alert and detect panels at their own bounds.
        setLayout(null);

        addEditPanel();
        addAlertPanel();
        if (this.card.isRmtSupported()) addRmtDetectPanel();
        if (this.card.isRmt1Supported()) addRmt1DetectPanel();
        if (this.card.isRmt2Supported()) addRmt2DetectPanel();

        // The first paint and flag setup happen here, so the button shows real values from the
        // start.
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

    private String getBaseImageFileName(int mRevision) {
        // A connector-A type of 40 wins over the revision and always selects cfmff4040.gif.
        if (CpsConnector.getConnectorType(card.getConnA().intValue()) == 40) {
            return "cfmff4040.gif";
        }
        // Revisions are grouped to share artwork: 200–203, 210–213, 220–223 together with 230, and
        // 280 alone. Revision 212 gives cfmff100210.gif, while 240 matches no case and falls back
        // to cfmff100.gif.
        switch (mRevision) {
            case 200:
            case 201:
            case 202:
            case 203:
                return "cfmff100200.gif";
            case 210:
            case 211:
            case 212:
            case 213:
                return "cfmff100210.gif";
            case 220:
            case 221:
            case 222:
            case 223:
            case 230:
                return "cfmff100220.gif";
            case 280:
                return "cfmff100280.gif";
            default:
                return "cfmff100.gif";
        }
    }

    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }

    private void _updateBitMap() {
        Image img = null;
        Image green;
        Image gray;
        int mRevi = card.getMRevision();
        if (card.isHorizontal()) {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // redraw the base bitmap before painting the LEDs
        if (_baseImage != null) {
            // Restoring the base first means each pass shows only the current values.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        // always turn on the power LED
        if (green != null) {
            drawImage(_buffImage, green, 41, 50);
            // Revision 280 also lights the LED at (41, 69) unconditionally; the tooltip for that
            // spot uses the fiber-activity-always-on text.
            if (mRevi == 280) {
                drawImage(_buffImage, green, 41, 69);
            }
        }

        // The signal LEDs share the left column at x 21, with single-mode at y 50 and multi-mode
        // at y 69; each is green for value 1 and gray for anything else.
        img = (card.getSMSignal().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 21, 50);

        img = (card.getMMSignal().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 21, 69);

        //  get the connector images according to the connector type and orientation
        int connA = CpsConnector.getConnectorType(card.getConnA().intValue());
        int connB = CpsConnector.getConnectorType(card.getConnB().intValue());
        // DMI types replace the card's types only when connA's converted type is 40. A null DMI,
        // or one whose type converts to 0, keeps the card's value, so a nonzero A-DMI type with a
        // null B DMI changes connA only.
        if (connA == 40) {
            // prefer the connector types reported by the DMI objects
            int DmiConnA = 0;
            int DmiConnB = 0;
            if (card.getADmi() != null) {
                DmiConnA = CpsConnector.getConnectorType(card.getADmi().getConnectorType().intValue());
            }
            if (card.getBDmi() != null) {
                DmiConnB = CpsConnector.getConnectorType(card.getBDmi().getConnectorType().intValue());
            }
            if (DmiConnA != 0) {
                connA = DmiConnA;
            }
            if (DmiConnB != 0) {
                connB = DmiConnB;
            }
        }
        Image connAImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation());
        // Placement of A tests the card's own connector-A type, not the possibly replaced connA:
        // type 40 puts it at (26, 136), and any other type puts it at (20, 90).
        if (CpsConnector.getConnectorType(card.getConnA().intValue()) == 40) {
            if (connAImage != null) {
                drawImage(_buffImage, connAImage, 26, 136);
            }
        } else {
            if (connAImage != null) {
                drawImage(_buffImage, connAImage, 20, 90);
            }
        }
        Image connBImage = CpsConnector.getConnectorImage(connB, 1, card.getOrientation());
        // Placement of B uses connB after any DMI replacement, so B moves to (26, 202) only if
        // that final type is 40; otherwise it goes to (20, 200).
        if (connB == 40) {
            if (connBImage != null) {
                drawImage(_buffImage, connBImage, 26, 202);
            }
        } else {
            if (connBImage != null) {
                drawImage(_buffImage, connBImage, 20, 200);
            }
        }

        // The icon takes the redrawn buffer, and repaint() schedules the visible update.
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
        // Either signal reading 2 raises the alert; single-mode 1 with multi-mode 0, for example,
        // leaves it off.
        if (card.getSMSignal().intValue() == 2
                || card.getMMSignal().intValue() == 2) {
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
            // A horizontal point is rotated back, so with a 300-pixel-high buffer, (60, 270)
            // becomes (30, 60), which falls in the single-mode zone.
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // The left zone (x 22–36) and the right zone (x 40–56) do not overlap, so the two
        // independent tests never both match. Each zone splits into a y 50–66 band and a y 69–84
        // band.
        if ((x >= 22) && (x <= 36)) {
            if ((y >= 50) && (y <= 66)) {
                tooltip = Utils.getResourceString("GUI_CFMFF100_LED_TOOLTIP_SINGLEMODE");
            } else if ((y >= 69) && (y <= 84)) {
                tooltip = Utils.getResourceString("GUI_CFMFF100_LED_TOOLTIP_MULTIMODE");
            }
        }
        if ((x >= 40) && (x <= 56)) {
            if ((y >= 50) && (y <= 66)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if ((y >= 69) && (y <= 84)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACT_ALWAYS_ON");
            }
        }

        // Points outside all four LED bands get the device-details text.
        if (tooltip == null) tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        setToolTipText(tooltip);
    }

    /**
     * Registers the card and both of its DMI objects with moHelper, with this button as the
     * listener, in place of the inherited registration.
     */
    @Override
    public void addMOListeners() {
        moHelper.addMOListener(card, this);
        moHelper.addMOListener(card.getADmi(), this);
        moHelper.addMOListener(card.getBDmi(), this);
    }

    @Override
    public MCfmff100 getCard() {
        return card;
    }
}
