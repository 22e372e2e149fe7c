/*
 * Shows one card's front panel as a button whose icon is redrawn from the card model's current
 * values. The constructor picks a base picture by revision and orientation, builds an off-screen
 * buffer from it that backs the icon, adds the edit, alert and any supported remote-detect panels,
 * then draws the first state. Each updateUIValues call repaints the base picture into the buffer,
 * stamps LED and connector images on top, and recomputes the edit and alert flags. _createBitMap
 * has to run before _updateBitMap, because the latter draws into _buffImage and resets _icon.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCrs4f100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCrs4f100Btn extends CardAbstractBtn {

    /**
     * Model whose values drive every redraw, status flag and tooltip; it is the same object handed
     * to the superclass.
     */
    private MCrs4f100 card;
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;

    public CardCrs4f100Btn() {
    }

    public CardCrs4f100Btn(MCrs4f100 mo) {
        super(mo);
        card = mo;

        addMOListeners();

        _createBitMap();

        // Fixing preferred, minimum and maximum size to the icon keeps the button exactly as large
        // as the panel picture.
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
     * Every revision, including 100, maps to the same file; the caller's choice of cache decides
     * whether the horizontal variant is used.
     */
    private String getBaseImageFileName(int mRevision) {
        switch (mRevision) {
            case 100:
            default:
                return "crs4f100v.gif";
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

        // Repainting the base picture first erases the LEDs stamped by the previous refresh, so an
        // LED that went off shows gray instead of keeping its old green.
        if (_baseImage != null) {
            (_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
        }

        Image img;
        
        if (green != null) {
            // The power LED is lit whenever the green image loads; no model value is consulted.
            drawImage(_buffImage, green, 60, 50);
        }
        
        // Only the value 1 lights the LED; any other value, including the 2 that raises the alert,
        // draws gray.
        img = (card.getFiberLink().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 41, 50);
        
        img = (card.getCopperActivity().intValue() == 1) ? green : gray;
        drawImage(_buffImage, img, 21, 50);

        // Connector pictures come from the numeric connector codes and the card orientation; a
        // null result leaves the base picture showing at that spot.
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());

        if (connAImage != null) {
            drawImage(_buffImage, connAImage, 20, 95);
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

        // The alert is raised when the fiber link reads 2 or the fault reads 1, so a fiber link of
        // 0 lights neither the LED nor the alert.
        if (card.getFiberLink().intValue() == 2 || card.getFault().intValue() == 1) {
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
        // layout: with a buffer height of 300, ry 250 and rx 55 give x 50 and y 55, which falls in
        // the fiber-link box.
        if (card.isHorizontal()) {
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }
        
        // Each hit box starts at the offset its LED is drawn at and spans 16 pixels, from 21, 41
        // or 60 across and from 50 down.
        if (y >= 50 && y <= 65) {
            if (x >= 60 && x <= 75) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if (x >= 41 && x <= 56) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (x >= 21 && x <= 36) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
            }
        }

        // Anywhere outside the LED boxes falls back to the general device-details tooltip.
        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }

        setToolTipText(tooltip);
    }
    
    @Override
    public MCrs4f100 getCard() {
        return card;
    }
}
