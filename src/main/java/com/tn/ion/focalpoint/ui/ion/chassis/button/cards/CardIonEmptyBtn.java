/*
 * Shows a slot with no card as a fixed-size button holding a blank card image. Unlike the card
 * buttons, it takes no slot info: it stores only a slot index and orientation, which are exposed
 * through getters and setters and not used in drawing. The constructor builds the image and icon
 * and sizes the button, but adds no edit or alert panels and runs no update. updateUIValues only
 * re-renders the blank image into the same icon and repaints.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardEmptyImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public class CardIonEmptyBtn extends IonCardAbstractBtn {

    private int slotIndex;

    private int orientation;

    private ImageIcon _icon;
    private CardEmptyImage cardImage;

    public CardIonEmptyBtn(int slotIndex, int orientation) {
        this.slotIndex = slotIndex;
        this.orientation = orientation;

        // Called from the constructor, so a subclass override of this protected method runs before
        // the subclass's own fields are initialised.
        _createBitMap();

        // Sizing is skipped if no icon was produced, leaving the default button size.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon
                    .getIconHeight());

            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        this.setLayout(null);
    }

    @Override
    public void updateUIValues() {
        _updateBitMap();
    }

    /**
     * Initialize the Image used for the button.
     */
    protected void _createBitMap() {

        if (cardImage == null) {
            // Built without arguments, so every empty slot gets the same blank image regardless of
            // index or orientation.
            cardImage = new CardEmptyImage();
        }
        cardImage.updateImage();
        
       _icon = new TransformImageIcon(cardImage.getImage());

        setIcon(_icon);
    }

    /**
     * Update images for the button.
     */
    protected void _updateBitMap() {
        // With no state to apply, this re-renders and swaps the picture into the existing icon so
        // the button keeps its size.
        cardImage.updateImage();
        _icon.setImage(cardImage.getImage());

        this.repaint();
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
