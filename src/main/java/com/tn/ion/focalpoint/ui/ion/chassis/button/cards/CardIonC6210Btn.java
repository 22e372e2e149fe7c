/*
 * Renders a card slot button from a card image built from the card's physical name, refreshed with
 * two ports' link state. initButton creates the image and icon, fixes the button size to the icon,
 * and adds the edit and alert panels. It then runs the first update. Each update sets port 1 and
 * port 2 link values, re-renders the same image, replaces the picture in the existing icon and
 * repaints.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC6210Image;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonC6210Btn extends IonCardAbstractBtn {
    /**
     * Set once in _createBitMap; every refresh writes into this instance through setImage.
     */
    private ImageIcon _icon;
    private CardIonC6210Image cardImage;

    public CardIonC6210Btn(IonSlotUIInfo slotInfo) {
        super(slotInfo);

        // Must follow super(slotInfo), since image creation reads the slot's card.
        initButton();
    }

    private void initButton() {
        _createBitMap();

        // Equal preferred, maximum and minimum sizes keep the button exactly as large as the drawn
        // card.
        if (_icon != null) {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon
                    .getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        this.setLayout(null);

        // Panels are added before the first update, so they exist when the card is first painted
        // with port state.
        addEditPanel();
        addAlertPanel();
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

        // The null check means repeat calls reuse the image object and only re-render it.
        if (cardImage == null) {
            cardImage = new CardIonC6210Image(slotInfo.getCardMO()
                    .getPhysicalName());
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
        // port 2
        cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));

        // Re-render once after both port setters, then swap the picture into the icon the button
        // already holds.
        cardImage.updateImage();
        _icon.setImage(cardImage.getImage());

        this.repaint();
    }

    @Override
    public Image getCardBaseImage() {
        // Yields null until _createBitMap has created the image.
        return (cardImage == null) ? null : cardImage.getImage();
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;

        int x, y;

        // Horizontal cards rotate the point into image space: image height 40, rx 5, ry 10 gives x
        // 30 and y 5.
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
