/*
 * Shows one card slot as a button whose icon is a rendered picture of the card, redrawn from the
 * slot's port status. The constructor builds the card image from the card's physical name and
 * wraps it in an icon. It then locks the button size to that icon, adds the base class's edit and
 * alert panels, and pushes the current port values in. Each later updateUIValues call reuses the
 * same image object and icon instance, swapping only the icon's picture and repainting. Port 1
 * supplies link, duplex and speed; port 2 supplies link state only.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC4120Image;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonC4120Btn extends IonCardAbstractBtn {
    private static final long serialVersionUID = 1L;
    /**
     * Created once by _createBitMap; updates call setImage on this same instance, so it must exist
     * before _updateBitMap runs.
     */
    private ImageIcon _icon;
    private CardIonC4120Image cardImage;

     /**
     * Constructor passing given slot Info.
     * 
     * @param slotInfo
     *            The ION card slot info.
     */
    public CardIonC4120Btn(IonSlotUIInfo slotInfo) {
        super(slotInfo);

        // Runs only after super(slotInfo), because _createBitMap reads slotInfo to name the card
        // image.
        initButton();  
    }    
    
    private void initButton() {

       _createBitMap();

        if (_icon != null) {
            // Preferred, maximum and minimum are all set to the icon size, so a layout manager
            // cannot stretch or shrink the button away from the drawn card.
            Dimension d = new Dimension(_icon.getIconWidth(),
                    _icon.getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        // With no layout, the edit and alert panels added next keep whatever bounds they are
        // given.
        this.setLayout(null);

        addEditPanel();
        addAlertPanel();
        // The first update fills in live port state; without it the icon shows the image as first
        // rendered.
        updateUIValues();       
    }

    @Override
    public void updateUIValues() {
        _updateBitMap();   
    }
    
    /**
     * Initialize the Image used for the button.
     */
    private void _createBitMap() {
        
        // Lazy creation lets a repeat call reuse the existing image object instead of discarding
        // it.
        if (cardImage == null) {
            cardImage = new CardIonC4120Image(
                    slotInfo.getCardMO().getPhysicalName());
        }       
        cardImage.updateImage();
        
        _icon = new TransformImageIcon(cardImage.getImage());

        setIcon(_icon);
    }
    
    /**
     * Update images for the button.
     */
    private void _updateBitMap() {
        
        //port 1
        cardImage.setPort1Lact(slotInfo.getPortOperStatus(1));   
        // The 1 passed here is the slot's port index, matching the image's port 1 setters.
        cardImage.setPort1Duplex(slotInfo.getPortEthDuplex(1));
        cardImage.setPort1Speed(slotInfo.getPortEthSpeed(1));
        
        //port 2
        cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));   
        
        cardImage.updateImage();
        // Replaces the picture inside the existing icon rather than calling setIcon again, so the
        // button keeps its original size.
        _icon.setImage(cardImage.getImage());       

        this.repaint();     
    }     

    @Override
    public Image getCardBaseImage() {
        return (cardImage == null) ? null : cardImage.getImage();
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;

        int x, y;

        // For a horizontal card the point is rotated back into image space: with image height 40,
        // rx 5 and ry 10, x becomes 30 and y becomes 5.
        if (isCardHorizontal()) {
            x = cardImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        if (tooltip != null) {
            setToolTipText(tooltip);
        }
    }

}
