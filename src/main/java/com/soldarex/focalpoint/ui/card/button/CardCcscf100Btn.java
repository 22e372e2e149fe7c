/*
 * Shows a card with one fiber link and one copper link as a Swing button image and refreshes it
 * from the card model. The constructor registers listeners, builds an off-screen image from a base
 * picture chosen by revision and connector A code, fixes the component size, adds the panels and
 * draws once. updateUIValues repaints the base, the power, fiber and copper LEDs and both
 * connectors, then sets the edit and alert markers. LED and alert states come from card-level
 * fields rather than per-port objects.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCcscf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCcscf100Btn extends CardAbstractBtn {
    /**
     * Set only by the model constructor; every drawing and status method reads it.
     */
    private MCcscf100       card;
    private BufferedImage   _buffImage;
    private Image           _baseImage;
    private ImageIcon       _icon; 
    /**
     * Default constructor
     */
    public CardCcscf100Btn() {
    }

    public CardCcscf100Btn(MCcscf100 card) {
        super(card);
        this.card = card;
        
        addMOListeners();

        // Must precede the sizing block and _updateBitMap, which both use the icon and buffer
        // created here.
        _createBitMap();
        
        // set official size
        if(_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }

        setLayout(null);
        
        // add panels
        addEditPanel();
        addAlertPanel();
        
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
        // create an image
        if(card.isHorizontal()) {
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
     * @param mRevision model revision of the card
     * @return base image file name
     */
    private String getBaseImageFileName(int mRevision) {
        // Revision 110 with connector A code 40 uses the SFP base picture; any other revision or
        // code uses ccscf.gif, so revision 110 with code 12 gives ccscf.gif.
        switch (mRevision) {
        case 100:
        case 101:
        case 102:
        case 103:
            return "ccscf.gif";
        case 110:
            if(card.getConnA().intValue() == 40){
                return "ccscfsfp.gif";
            }else{
                return "ccscf.gif";
            }
        default: return "ccscf.gif";
        }
    }

    @Override
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }
    
    /**
     * Update bitmap showing the status
     * represents the state of LEDs
     */
    private void _updateBitMap() {
        // define what color used for OFF LED and what for ON
        Image gray, green;		
        if(card.isHorizontal()){
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }else{
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        
        // redraw base
        if(_baseImage != null){
            // Repainting the base first wipes the LED and connector images left by the previous
            // update.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }
        // //////////////////////////////////////////
        // Front panel LED part
        // //////////////////////////////////////////
        //draw power
        if(green != null){
            // The power LED is drawn green on every redraw, independent of any model value.
            drawImage(_buffImage, green, 60, 50);
        }
        Image img;
        //draw fiber link
        if (card.getFiberLink().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        // LED x positions 60, 41 and 21 (power, fiber, copper) match the tooltip columns below.
        drawImage(_buffImage, img, 41, 50);
        //draw copper link
        if (card.getCopperLink().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        drawImage(_buffImage, img, 21, 50);
        //////////////////////////////////////////
        //Ext connectors part
        ///////////////////////////////////////////
        Image connAImage = CpsConnector.getConnectorImage(
                CpsConnector.getConnectorType(card.getConnA().intValue()), 
                1, card.getOrientation());
        // Both connectors share column x 20, stacked at y 95 (A) and y 200 (B).
        Image connBImage = CpsConnector.getConnectorImage(
                CpsConnector.getConnectorType(card.getConnB().intValue()), 
                1, card.getOrientation());
        if(connAImage != null){
            drawImage(_buffImage, connAImage, 20, 95); 
        }
        if(connBImage != null){
            drawImage(_buffImage, connBImage, 20, 200); 
        }
        // update the icon with newly generated image
        _icon.setImage(_buffImage);
        // Repaint so Swing shows the updated icon pixels.
        repaint();
    }

    /**
     * Update status panels
     */
    private void _updateStatus() {		
		// edit panel
		if(card.getCfgMatch().intValue() == 1){
			setEditOn(true);
		}else{
			setEditOn(false);
		}
		// alert panel
		if(card.getFiberLink().intValue() == 2 || 
		   card.getCopperLink().intValue() == 2 ||
		   card.getAISFiber().intValue() == 1 ||
		   card.getAISCopper().intValue() == 1){
			// Alert is on if either link value is 2 or either AIS flag is 1.
			setAlertOn(true);
		}else{
			setAlertOn(false);
		}
    }
    
    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;
        int x, y;
        if(card.isHorizontal()) {
            // Reverses the horizontal swap using the buffer height, as in drawing.
            x = _buffImage.getHeight() - ry;
            y = rx;    
        } else {
            x = rx;
            y = ry;
        }
        // Only the LED row at y 50–65 has specific tooltips; connector areas fall back to the
        // general text.
        if (y >= 50 && y <= 65) {
            if(x >= 60 && x <= 75) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if(x >= 41 && x <= 56) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if(x >= 21 && x <= 36) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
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
     */
    @Override
    public MCcscf100 getCard() {
        // Return type narrowed to the concrete model class.
        return card;
    }
}
