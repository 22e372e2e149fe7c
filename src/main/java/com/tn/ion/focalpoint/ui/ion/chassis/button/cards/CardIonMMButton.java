/*
 * Draws a card slot button whose image is named by the card's label rather than its physical name,
 * showing two ports. Port 1 and port 2 each feed link state, duplex and speed into the image. The
 * constructor builds the image and icon and fixes the button size to the icon. It adds no edit or
 * alert panels and runs no update. Port state appears only after a caller invokes updateUIValues,
 * which re-renders the same image into the existing icon and repaints.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonMMImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonMMButton extends IonCardAbstractBtn {
    private ImageIcon _icon;
    private CardIonMMImage cardImage;

    public CardIonMMButton(IonSlotUIInfo slotInfo) {
        super(slotInfo);

        // Only the image and icon are built here, so the first visible port state depends on a
        // later updateUIValues call.
        _createBitMap();

        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon
                    .getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        // A null layout leaves any added children at their own bounds.
        this.setLayout(null);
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
            // The card's label, not its physical name, is what this image is built from.
            cardImage = new CardIonMMImage(slotInfo.getCardMO().getLabel());
        }       
        cardImage.updateImage();
        
        _icon = new TransformImageIcon(cardImage.getImage());

        setIcon(_icon);
    }

    /**
     * Update images for the button.
     */
    private void _updateBitMap() {
        // port 1
        cardImage.setPort1Lact(slotInfo.getPortOperStatus(1));
        cardImage.setPort1Duplex(slotInfo.getPortEthDuplex(1));
        cardImage.setPort1Speed(slotInfo.getPortEthSpeed(1));

        // port 2
        cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));
        // Both ports take the same three values, each read with that port's index.
        cardImage.setPort2Duplex(slotInfo.getPortEthDuplex(2));
        cardImage.setPort2Speed(slotInfo.getPortEthSpeed(2));

        cardImage.updateImage();
        // Swapping the picture into the existing icon keeps the size set in the constructor.
        _icon.setImage(cardImage.getImage());

        this.repaint();
    }

    @Override
    public Image getCardBaseImage() {
        // Null only before _createBitMap has run.
        return (cardImage == null) ? null : cardImage.getImage();
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;

        int x, y;

        // For a horizontal card the point is rotated into image space: image height 40, rx 5 and
        // ry 10 give x 30 and y 5.
        if (isCardHorizontal()) {
            x = cardImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }
    }

}
