/*
 * Shows one card's front panel as a button, redrawing LEDs and connectors from the card model and
 * also tracking a companion remote model. Listeners are registered on both the card and the object
 * returned by getCsdtf100Rmt, so a change in either can reach updateUIValues. A refresh repaints
 * the base picture, stamps the power, copper-link and fiber-link LEDs and both connectors, and
 * then sets the edit, alert and remote-detect flags. The alert takes the remote's copper link into
 * account as well as the card's own values. The revision picks one of four base pictures, and the
 * constructor's order of steps matters because drawing needs the buffer built by _createBitMap.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCsdtf100Btn extends CardAbstractBtn {

    /**
     * Model whose values, together with its remote companion's, decide every redraw and status
     * flag.
     */
    private MCsdtf100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    public CardCsdtf100Btn() {
    }

    public CardCsdtf100Btn(MCsdtf100 mo) {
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
        
        // Drawing once here makes the button show the card's current state before any update
        // arrives.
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
     * Revisions are grouped by shared artwork, for example 107 gives csdtf100105.gif and 117 gives
     * csdtf100115.gif, while 110 has its own picture and any unlisted revision, including 100,
     * uses the default file; being protected, a subclass can remap them.
     */
    protected String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 105:
            case 106:
            case 107:
            case 108:
                return "csdtf100105.gif";
            case 110:
                return "csdtf100110.gif";
            case 115:
            case 116:
            case 117:
            case 118:
                return "csdtf100115.gif";
            case 100:
            default:
                return "csdtf100.gif";
        }
    }
    
    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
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

        // Repainting the base picture first erases the LEDs from the previous refresh, so an LED
        // that went off shows gray.
        if (_baseImage != null) {
            (_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
        }

        Image img = null;
        
        if (green != null) {
            // The power LED is lit whenever the green image loads; no model value is consulted.
            drawImage(_buffImage, green, 60, 48);
        }
        
        // Only a copper link of 1 lights this LED; drawing is skipped when the chosen cached image
        // is null.
        img = (card.getCopperLink().intValue() == 1) ? green : gray;
        if (img != null) {
            drawImage(_buffImage, img, 19, 48);
        }

        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 40, 48);

        // Connector pictures come from the numeric connector codes and the orientation; a null
        // result leaves the base picture visible there.
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());

        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 110);
        }

        if (connBImage != null) {
            drawImage(_buffImage, connBImage, 20, 200);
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

        // The alert is raised if any one of these holds: fiber link 2, copper link 2, fault 1, or
        // a remote copper link of 2; the null check lets a card without a remote model still be
        // evaluated.
        if (card.getFiberLink().intValue() == 2
                || card.getCopperLink().intValue() == 2
                || card.getFault().intValue() == 1
                || ((card.getCsdtf100Rmt() != null) && (card.getCsdtf100Rmt().getCopperLink().intValue() == 2))) {
            setAlertOn(true);
        } else {
            setAlertOn(false);
        }

        // The remote-detect indicator needs both support and an actual detection, so a card that
        // reports detection without support stays off.
        if (card.isRmtSupported() && card.isRmtDetected()) {
            setRemoteDetectOn(true);
        } else {
            setRemoteDetectOn(false);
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
        
        // The LED row spans y 48 to 63, and the columns start at the offsets the LEDs are drawn
        // at: 19 for copper link, 40 for fiber link and 60 for power.
        if (y >= 48 && y <= 63) {
            if (x >= 19 && x <= 34) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
            } else if (x >= 40 && x <= 55) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (x >= 60 && x <= 75) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            }
        }

        // Anywhere outside the LED boxes falls back to the general device-details tooltip.
        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }

        setToolTipText(tooltip);
    }
    
    /**
     * The constructor calls this before building the picture; it registers the button on both the
     * card and its remote model, so remote changes can refresh the alert.
     */
    @Override
    public void addMOListeners() {
        moHelper.addMOListener(card, this);
        moHelper.addMOListener(card.getCsdtf100Rmt(), this);
    }
    
    @Override
    public MCsdtf100 getCard() {
        return card;
    }
}
