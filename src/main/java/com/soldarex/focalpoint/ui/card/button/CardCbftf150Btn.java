/*
 * Shows one card's front panel as a Swing button icon and keeps that picture in step with the card
 * model. The constructor registers model listeners, builds an off-screen image from a base picture
 * chosen by revision, and fixes the component size to that image. It then adds the status panels
 * and paints the LEDs and status once. updateUIValues repeats the redraw and status pass: each
 * redraw repaints the base, overlays LED and connector images for port 0 (fiber) and port 1
 * (twisted pair), and hands the buffer back to the icon. Tooltips map a mouse point onto the
 * vertical layout to name the LED under it.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf150;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCbftf150Btn extends CardAbstractBtn {
    /**
     * Model read for every LED, connector and status value; it is set only by the model
     * constructor, so after the default constructor it stays null.
     */
    private MCbftf150        card;
    /**
     * Single drawing surface reused by every update; its height also drives the horizontal
     * coordinate mapping in drawing and tooltips.
     */
    private BufferedImage    _buffImage;
    /**
     * Repainted at 0,0 at the start of each update so LED states from the previous update are
     * erased.
     */
    private Image            _baseImage;
    /**
     * Wraps _buffImage; its width and height fix the component size.
     */
    private ImageIcon        _icon;

    /**
     * Default constructor
     */
    public CardCbftf150Btn() {
    }
	
    /**
     * Constructor
     * 
     * @param card
     *            MCbftf150
     */
    public CardCbftf150Btn(MCbftf150 card) {
        super(card);
        this.card = card;
        addMOListeners();

        // Must run before the sizing block and before _updateBitMap, because both use _icon and
        // _buffImage, which are first assigned here.
        _createBitMap();

        // set official size
        if (_icon != null) {
            // Preferred, maximum and minimum are all set to the icon size so the button keeps the
            // exact size of its picture.
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        // With no layout manager, the panels added below keep the bounds they are given.
        setLayout(null);
        // add panels
        addEditPanel();
        addAlertPanel();
        
        // Add remote detect panel
        if(this.card.isRmtSupported()) {
            // Each remote detect panel is added only if the model reports that capability.
            addRmtDetectPanel();
        }
        
        // Add remote 1 detect panel
        if(this.card.isRmt1Supported()) {
            addRmt1DetectPanel();
        }
        // Add remote 2 detect panel
        if(this.card.isRmt2Supported()) {
            addRmt2DetectPanel();
        }

        // Draws the current model state once, so the button is correct before any model event
        // arrives.
        _updateBitMap();
        _updateStatus();
    }
    
   
    /**
     * Create bitmap for this device
     */
    private void _createBitMap() {
        // create an image
    	if(card.isHorizontal()) {
            // Horizontal cards take the same file name from the horizontal image cache.
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision()));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision()));
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }

    /**
     * get base file name that corresponds to specific revision
     * 
     * @param mRevision
     *            model revision of the card
     * @return base image file name
     */
    private String getBaseImageFileName(int mRevision) {
        // Every listed revision and the default return the same file, so any revision value yields
        // cbftf150150f1sv.gif.
        switch (mRevision) {
        case 150:
        case 151:
        case 152:
        case 153:
            return "cbftf150150f1sv.gif";
        default:
            return "cbftf150150f1sv.gif";
        }
    }

    /**
     * Redraws the picture first and then the panels, the same order as the constructor.
     */
    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }

    /**
     * Update bitmap showing the status represents the state of LEDs
     */
    private void _updateBitMap() {
        // define what color used for OFF LED and what for ON
        Image gray, green, img;
        // The LED images come from the same cache family as the base, so they match its
        // orientation.
        if(card.isHorizontal()){
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }else{
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // redraw base
        if (_baseImage != null) {
            drawImage(_buffImage, _baseImage, 0, 0);
        }

        // ///////////////////////////////////////
        // fiber part
        // ///////////////////////////////////////
        img = null;
        // The fiber LEDs and connector are drawn only when the model reports at least one port;
        // with zero ports that area keeps the base picture.
        if (card.getPortCount().intValue() > 0) {
            // draw fiber fdx
            if (card.getPort(0) != null && card.getPort(0).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                // The top LED row sits at y 50 with x 10, 35 and 60 (duplex, link, power); the
                // twisted-pair row uses the same x values at y 80.
                drawImage(_buffImage, img, 10, 50);
            }
            // draw fiber link
            if (card.getPort(0) != null && card.getPort(0).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            }
            if (img != null) {
                drawImage(_buffImage, img, 35, 50);
            }
            // draw power
            if (green != null) {
                // The power LED is drawn green on every redraw; no model value is consulted.
                drawImage(_buffImage, green, 60, 50);
            }
            // draw fiber connector
            Image connImage = null;
            if (card.getPort(0) != null) {
                // The connector picture depends on port 0's connector code; size argument 1 here
                // versus 2 for the twisted-pair port.
                connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(0).getConnectorTbl().intValue()),
                        1, card.getOrientation());
            }
            if (connImage != null) {
                drawImage(_buffImage, connImage, 20, 100);
            }
        }
        // ///////////////////////////////////////
        // end fiber section
        // ///////////////////////////////////////
        // ///////////////////////////////////////
        // start TP Port section
        // ///////////////////////////////////////
        // draw 100MBPS
        if (card.getPort(1) != null && card.getPort(1).getCbftf150100MbpsTbl().intValue() == 1) {
            // This section does not check the port count; if port 1 is null, all three LEDs draw
            // gray.
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            drawImage(_buffImage, img, 10, 80);
        }
        // draw full duplex
        if (card.getPort(1) != null && card.getPort(1).getFullDuplexTbl().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            drawImage(_buffImage, img, 35, 80);
        }
        // draw link
        if (card.getPort(1) != null && card.getPort(1).getLinkTbl().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            drawImage(_buffImage, img, 60, 80);
        }

        // port icon
        this._updateTPPortImage(1, _buffImage, 20, 215);
        
        // update the icon with newly generated image
        _icon.setImage(_buffImage);
        // After the icon gets the redrawn buffer, repaint makes Swing show the new pixels.
        repaint();
    }

    /**
     * Draw the TP port connector and its LED rectangles
     * 
     * @param portIx
     *            index of the port
     * @param buff
     *            image to draw on
     * @param offsetX
     *            x position of the connector
     * @param offsetY
     *            y position of the connector
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) {
        // Skips everything when the card has no port at portIx; for example, portIx 1 needs a port
        // count of at least 2.
        if (card.getPortCount().intValue() > portIx) {
            // image for connector
            Image connImage = null;
            if (card.getPort(portIx) != null) {
                connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getPort(portIx)
                        .getConnectorTbl().intValue()), 2, card.getOrientation());
            }
            if (connImage != null) {
                // draw connector
                drawImage(buff, connImage, offsetX, offsetY);
                // define what is OFF and what is ON state
                Image grayRect, greenRect, yellowRect, img;
                if(card.isHorizontal()){
                    grayRect = Utils.getHorizCachedImage("grayrect.gif");
                    greenRect = Utils.getHorizCachedImage("greenrect.gif");
                    yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
                }else{
                    grayRect = Utils.getCachedImage("grayrect.gif");
                    greenRect = Utils.getCachedImage("greenrect.gif");
                    yellowRect = Utils.getCachedImage("yellowrect.gif");
                }
                // ///////////////////////////////////////
                // draw duplex/link
                // ///////////////////////////////////////
                img = null;
                // A link value of 2 forces the gray rectangle whatever the duplex state; otherwise
                // full duplex (1) gives green, and anything else, including a null port, gives
                // yellow.
                if (card.getPort(portIx) != null && card.getPort(portIx).getLinkTbl().intValue() == 2) {
                    img = grayRect;
                } else if (card.getPort(portIx) != null && card.getPort(portIx).getFullDuplexTbl().intValue() == 1) {
                    img = greenRect;
                } else {
                    img = yellowRect;
                }
                if (img != null) {
                    // Places the rectangle 6 px in from the connector's right edge and 3 px below
                    // its top: with offsetX 20, connector width 40 and rectangle width 8, x =
                    // 20+40-8-6 = 46 and y = 215+3 = 218.
                    int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
                    int y = offsetY + 3;
                    if (card.isHorizontal()) {
                        // Horizontally, x is mirrored against the buffer height and x/y are
                        // swapped when drawing, matching the mapping in updateToolTipText; with
                        // height 100, x becomes 100-(46+8)+1 = 47.
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        buff.createGraphics().drawImage(img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }
                // ///////////////////////////////////////
                // draw 10/100Mbps
                // ///////////////////////////////////////
                if (card.getPort(portIx) != null && card.getPort(portIx).getCbftf150100MbpsTbl().intValue() == 1) {
                    // The speed rectangle depends only on the 100 Mbps flag (1 gives green, else
                    // yellow); link state is not considered.
                    img = greenRect;
                } else {
                    img = yellowRect;
                }
                if (img != null) {
                    int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
                    // Bottom-aligns the speed rectangle 5 px above the connector's lower edge.
                    int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;
                    if (card.isHorizontal()) {
                        x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                        // In horizontal mode this position is shifted by one more rectangle height
                        // before the swap.
                        y = y - img.getHeight(null);
                        buff.createGraphics().drawImage(img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage(img, x, y, null);
                    }
                }
            }
        }

    }
   
    /**
     * Update status panels
     */
    private void _updateStatus() {
		// edit panel
        if (card.getCfgMatch().intValue() == 1) {
            // The edit marker is on only when the config-match value is 1.
            setEditOn(true);
        } else {
            setEditOn(false);
        }
        // alert panel
        boolean alert = false;
        // Stops at the first present port whose link value is 2; with zero ports, or only null
        // ports, no alert is shown.
        for(int i = 0; i < card.getPortCount().intValue(); i++){
            if(card.getPort(i) != null && 
              (card.getPort(i).getLinkTbl().intValue() == 2)){
                alert = true;
                break;
            }
        }
        setAlertOn(alert);
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;
        int x, y;
        if (card.isHorizontal()) {
            // Reverses the horizontal swap: with image height 100, ry 80 and rx 55, x becomes 20
            // and y becomes 55, which falls in the fiber duplex LED box.
            x = _buffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }
        // LED part
        if (x >= 13 && x <= 26) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        } else if (x >= 37 && x <= 51) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_DUPLEX");
            }
        } else if (x >= 60 && x <= 75) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if (y >= 80 && y <= 95) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
            }
        }
        // TP port part
        if (x >= 50 && x <= 65) {
            // These bands cover the two rectangles drawn beside the twisted-pair connector at y
            // 215.
            if (y >= 217 && y <= 230) {
                tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
            } else if (y >= 247 && y <= 260) {
                tooltip = Utils.getResourceString("GUI_CGFEB100_TOOLTIP_LED_TP_FDX");
            }
        }
        // update general tooltip if specific is not found
        if (tooltip == null) {
            // Any point outside the specific boxes gets the general device-details text.
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }

        // set tooltip
        setToolTipText(tooltip);
    }

    @Override
    public void addMOListeners() {
        // Registers the card and every port slot below the port count, so changes to either one
        // reach this button.
        this.moHelper.addMOListener(card, this);

        for(int i=0; i < this.card.getPortCount().intValue(); i++) {
            this.moHelper.addMOListener(this.card.getPort(i), this);
        }
    }

    @Override
    public MCbftf150 getCard() {
        // Return type narrowed to the concrete model class.
        return card;
    }
}
