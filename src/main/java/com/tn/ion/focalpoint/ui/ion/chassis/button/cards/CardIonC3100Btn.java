package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC3100Image;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * JButton derivative for the C3100Card
 *
 * This class is responsible for bitmap and button management.
 */
public class CardIonC3100Btn  extends IonCardAbstractBtn
{
    private CardIonC3100Image cardImage;

    private ImageIcon _icon;

    /**
     * Class Constructor
     * 
     * @param slotInfo
     *            slot info that the button is attached to.
     */
    public CardIonC3100Btn(IonSlotUIInfo slotInfo)
    {
        // super must run first because it supplies slotInfo, which _createBitMap and _updateBitMap
        // both read.
        super(slotInfo);
        initButton();
    }

    /**
     * Initializes button.
     */
    private void initButton()
    {
        // Create bitmaps for button first using slot info.
        _createBitMap();

        // Determine size of button by using bitmap size.
        if (_icon != null)
        {
            // The preferred, maximum and minimum sizes are all set to the bitmap size, so a layout
            // cannot stretch or shrink the button away from its image.
            Dimension d = new Dimension(_icon.getIconWidth(), _icon
                            .getIconHeight());
            setPreferredSize(d);

            setMaximumSize(d);
            setMinimumSize(d);
        }

        // Turn off layout manager, so we can position in a "fixed" location.
        setLayout(null);

        // With no layout manager, the edit and alert panels keep whatever bounds they are given.
        addEditPanel();
        addAlertPanel();

        // This must follow _createBitMap, because _updateBitMap uses cardImage and _icon without
        // null checks.
        updateUIValues();
    }

    @Override
    public void updateUIValues()
    {
        _updateBitMap();
    }

    /**
     * Creates base bitmap for button.
     * 
     * @see JButton
     */
    private void _createBitMap()
    {
        if (cardImage == null)
        {
            // The image object is created only once; later calls reuse it and only re-render it.
            cardImage = new CardIonC3100Image(slotInfo.getCardMO()
                            .getPhysicalName());
        }
        
        // Render before getImage so the icon starts out holding a drawn image.
        cardImage.updateImage();
        
        _icon = new TransformImageIcon(cardImage.getImage());
        
        setIcon(_icon);
    }

    /**
     * Updates the button bitmap to reflect the slot info data.
     * 
     * @see JButton
     */
    private void _updateBitMap()
    {
        // Update states of the ports first, followed by updating image. This
        // will set the original port image to image parameter.
       
        cardImage.setPort1Lact(slotInfo.getPortOperStatus(1));
        
        cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));

        // The port setters run first, so this render uses the states just read from slotInfo.
        cardImage.updateImage();
        
        // The existing icon is refreshed in place rather than replaced, so the button keeps the
        // same icon instance and size.
        _icon.setImage(cardImage.getImage());
        
        // Changing the icon's image does not repaint the button by itself.
        repaint();
    }

    /**
     * Returns the base image of the card.
     * @return the card image, or null if it has not been created
     */
    @Override
    public Image getCardBaseImage()
    {
        // This is null until _createBitMap has run.
        return cardImage == null ? null : cardImage.getImage();
    }

    /**
     * Updates the tool tip text displayed when mouse hovers on the graphic.
     * 
     * @param rx
     *            Current x-coordinate of the cursor, relative to the button.
     * @param ry
     *            Current y-coordinate of the cursor, relative to the button.
     */
    @Override
    public void updateToolTipText(int rx, int ry)
    {
        String tooltip = null;
        int x, y;

        // Determine if using a horizontal bitmap.  If they are, then
        // transpose the coordinates so we don't need to create another image.
        if (isCardHorizontal())
        {
            // Rotates the cursor point into the frame of the vertical image. For example, with
            // image height 100, rx 5 and ry 30, the result is x = 70 and y = 5.
            x = cardImage.getHeight() - ry;
            y = rx;
        }
        else
        {
            x = rx;
            y = ry;
        }

        // No tooltip regions are defined for this card yet.

        if (tooltip != null)
        {
            setToolTipText(tooltip);
        }

    }

}
