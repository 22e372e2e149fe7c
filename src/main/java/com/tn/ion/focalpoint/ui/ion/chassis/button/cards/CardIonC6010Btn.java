/*
 * Renders a card slot button from the card's image and refreshes it with the link state of two
 * ports. The constructor calls initButton, which creates the image and icon from the physical name
 * and fixes the button size to the icon. It then adds the edit and alert panels and runs one
 * update. Updates set the port 1 and port 2 link values, re-render the same image object, and swap
 * that picture into the existing icon before repainting. Duplex and speed are not fed to this
 * card's image.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC6010Image;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonC6010Btn extends IonCardAbstractBtn {
    /**
     * Sizing in initButton depends on this icon; later refreshes only change its image, never
     * replace it.
     */
    private ImageIcon _icon;
    private CardIonC6010Image cardImage;

     /**
     * Constructor passing given slot Info.
     * 
     * @param slotInfo
     *            The ION card slot info.
     */
    public CardIonC6010Btn(IonSlotUIInfo slotInfo) {
        super(slotInfo);

        // initButton needs slotInfo, which the super call stores first.
        initButton();  
    }    
    
    private void initButton() {

       _createBitMap();

        // A null icon skips sizing and leaves the button at its default size.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(),
                    _icon.getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        // A null layout means child panels are placed by their own bounds.
        this.setLayout(null);

        addEditPanel();
        addAlertPanel();
        // Populates port state right after the panels exist, so the first paint shows current link
        // status.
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
        
        if (cardImage == null) {
            cardImage = new CardIonC6010Image(
                    slotInfo.getCardMO().getPhysicalName());
        }       
        // The image is rendered before the icon wraps it, so the icon's width and height reflect
        // the drawn card.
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
        
        //port 2
        cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));   
        
        // Re-render after both setters, so one repaint shows both port changes together.
        cardImage.updateImage();
        _icon.setImage(cardImage.getImage());       

        this.repaint();     
    }     

    @Override
    public Image getCardBaseImage() {
        // Returns null if called before _createBitMap has built the image.
        return (cardImage == null) ? null : cardImage.getImage();
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;

        int x, y;

        // Horizontal cards swap axes: x counts back from the image height (height 40, ry 10 gives
        // x 30) and y takes rx.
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
