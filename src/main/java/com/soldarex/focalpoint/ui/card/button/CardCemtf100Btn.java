package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCemtf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Front-panel button for an MCemtf100 card; each button draws only one part, either left (part 1)
 * or right (part 2), and only the fields for that part are ever set.
 */
public class CardCemtf100Btn extends CardAbstractBtn {
    private MCemtf100       card;
    private BufferedImage   _buffLImage = null;
    private Image           _baseLImage = null;
    private ImageIcon       _iconL;
    private BufferedImage   _buffRImage = null;
    private Image           _baseRImage = null;
    private ImageIcon       _iconR;
    
    /**
     * Part 1 is the left/base image and part 2 is the right/extended one; any other value leaves
     * both images unset.
     */
    private int             part = 1;
           
    /**
     * Default constructor
     */
    public CardCemtf100Btn() {
    }

    public CardCemtf100Btn(MCemtf100 card) {
        // The single-argument form always builds the left part.
        this(card, 1);
    }
    
    public CardCemtf100Btn(MCemtf100 card, int part) {
        super(card);
        this.card = card;
        this.part = part;
        addMOListeners();

        _createBitMap();
        
        // set official size
        Dimension d = null;
        if(part == 1 && _iconL != null) {
            d = new Dimension(_iconL.getIconWidth(), _iconL.getIconHeight());
        } else if(part == 2 && _iconR != null) {
            d = new Dimension(_iconR.getIconWidth(), _iconR.getIconHeight());
        }
        // If the part is neither 1 nor 2, no icon exists and the size is left at its default.
        if(d != null) {
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        setLayout(null);
        // on a double wide card add panels only to the second part
        if(!card.isDoubleWide() || part != 1) {
            addEditPanel();
            addAlertPanel();
        }
        
        // Add remote detect panel
        if(this.card.isRmtSupported()) {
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

        _updateBitMap();
        _updateStatus();
    }
    
   
    /**
     * Create bitmap for this device
     */
    private void _createBitMap() {
        // create an images
        if(part == 1) {
            if(card.isHorizontal()) {
                _baseLImage = Utils.getHorizCachedImage(getLBaseImageFileName(card.getMRevision()));    
            } else {
                _baseLImage = Utils.getCachedImage(getLBaseImageFileName(card.getMRevision()));
            }
            
            _buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
            _iconL = new TransformImageIcon(_buffLImage);
            setIcon(_iconL);
        }

        if(part == 2) {
            if(card.isHorizontal()) {
                _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName(card.getMRevision()));    
            } else {
                _baseRImage = Utils.getCachedImage(getRBaseImageFileName(card.getMRevision()));
            }
            _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
            _iconR = new TransformImageIcon(_buffRImage);
            setIcon(_iconR);
        }
    }

    /**
     * get base file name that corresponds to specific revision
     * 
     * @param mRevision
     *            model revision of the card
     * @return left base image file name
     */
    private String getLBaseImageFileName(int mRevision) {
        // Every revision returns the same file; the cases only list the revisions this card has.
        switch (mRevision) {
        case 100:
        case 101:
        case 102:
        case 103:
            return "cemtf100lv.gif";
        default:
            return "cemtf100lv.gif";
        }
    }

    /**
     * get base file name that corresponds to specific revision
     * 
     * @param mRevision
     *            model revision of the card
     * @return right base image file name
     */
    private String getRBaseImageFileName(int mRevision) {
        switch (mRevision) {
        case 100:
        case 101:
        case 102:
        case 103:
            return "cemtf100rv.gif";
        default:
            return "cemtf100rv.gif";
        }
    }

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
        if(card.isHorizontal()){
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }else{
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // redraw left base
        if (part == 1 && _baseLImage != null) {
            _buffLImage.createGraphics().drawImage(_baseLImage, 0, 0, null);
        }
        // redraw right base
        if (part == 2 && _baseRImage != null) {
            _buffRImage.createGraphics().drawImage(_baseRImage, 0, 0, null);
        }

        // ///////////////////////////////////////
        // front panel
        // ///////////////////////////////////////
        if (part == 1) {
            // The front-panel LEDs exist only on the left part.
            if (green != null) {
                drawImage(_buffLImage, green, 60, 50);
            }
            // draw fiber Link
            if (card.getFiberLink().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            }
            drawImage(_buffLImage, img, 41, 50);
            // draw off-hook
            if (card.getOffHook().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            }
            drawImage(_buffLImage, img, 21, 50);
        }
        // ////////////////////////////
        // port part
        // ////////////////////////////
        // draw port A for left (base)
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1,
                card.getOrientation());
        // draw port B for right (extended)
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1,
                card.getOrientation());

        if (part == 1 && connAImage != null) {
            drawImage(_buffLImage, connAImage, 20, 80);
        }

        if (part == 2 && connBImage != null) {
            drawImage(_buffRImage, connBImage, 20, 130);
        }

        // update the icon with newly generated image
        if (part == 1) {
            // Only the icon for this part is non-null, so setImage is guarded by part.
            _iconL.setImage(_buffLImage);
        }
        if (part == 2) {
            _iconR.setImage(_buffRImage);
        }
        repaint();
    }

    /**
     * Update status panels
     */
    private void _updateStatus() {
        // edit panel
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        } else {
            setEditOn(false);
        }
        // alert panel
        if (card.getFiberLink().intValue() == 2 || card.getOffHook().intValue() == 2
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
        if(card.isHorizontal()) {
            // The height comes from the buffer of this part, because only that buffer exists.
            if(part == 1) {
                x = _buffLImage.getHeight() - ry;    
            } else {
                x = _buffRImage.getHeight() - ry;
            }
            y = rx;
        } else {
            x = rx;
            y = ry;
        }
        // The LED hit boxes match the left part's draw offsets; a right-part button in this area
        // also gets these tooltips.
        if (y >= 50 && y <= 65) {
            if(x >= 60 && x <= 75) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if(x >= 21 && x <= 36) {
                tooltip = Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LED_OFFHOOK");
            } else if(x >= 41 && x <= 56) {
                tooltip = Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LED_FIBERLINK");
            }
        }
        
        // update general tooltip if specific is not found
        if(tooltip == null) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }

        // set tooltip
        setToolTipText(tooltip);
    }
    
    /**
     * return card object associated with this button
     * 
     * @return MCemtf100
     */
    @Override
    public MCemtf100 getCard() {
        return card;
    }
}
