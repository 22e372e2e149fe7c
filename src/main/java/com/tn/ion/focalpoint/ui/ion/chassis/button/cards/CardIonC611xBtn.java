/*
 * Draws one half of a double-wide card as its own button, chosen by part: 1 for the left half, 2
 * for the right. Each instance builds and refreshes both half-images but installs only its own
 * half as the icon and sizes itself to it. The left half shows the fiber link states and active
 * fiber line reported for index 1. The right half shows four E1t1 ports taken from slot ports 2
 * through 5. getCardBaseImage stitches both halves into one picture.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC611xLeftImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC611xRightImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardIonC611xBtn extends IonCardAbstractBtn {

    private ImageIcon _leftIcon;
    private ImageIcon _rightIcon;

    /**
     * Only 1 and 2 pick a half; any other value leaves the button without an icon or fixed size.
     */
    private int part = 1;

    private CardIonC611xLeftImage leftImage;
    private CardIonC611xRightImage rightImage;

    public CardIonC611xBtn(IonSlotUIInfo slotInfo, int part) {
        super(slotInfo);
        this.part = part;
        initButton();
    }

    private void initButton() {
        // Both images and icons are built regardless of part, because getCardBaseImage and
        // updateBitMap use both halves.
        createBitMap();

        Dimension d = null;

        // Size comes only from the icon this part displays, so each half button matches its own
        // half-image.
        if (part == 1 && _leftIcon != null) {
            d = new Dimension(_leftIcon.getIconWidth(), _leftIcon
                    .getIconHeight());
        } else if (part == 2 && _rightIcon != null) {
            d = new Dimension(_rightIcon.getIconWidth(), _rightIcon
                    .getIconHeight());
        }

        if (d != null) {
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        this.setLayout(null);

        // Because isDoubleWide is always true, only the part 2 (right) button gets the edit and
        // alert panels, so the card shows them once.
        if (!isDoubleWide() || part != 1) {
            addEditPanel();
            addAlertPanel();
        }

        updateUIValues();
    }

    private void createBitMap() {
        // left image:
        if (leftImage == null) {
            leftImage = new CardIonC611xLeftImage(slotInfo.getCardMO()
                    .getPhysicalName());
        }
        leftImage.updateImage();
        _leftIcon = new TransformImageIcon(leftImage.getImage());

        // Only the left part installs this icon; the right part still keeps _leftIcon built but
        // unused on screen.
        if (part == 1) {
            setIcon(_leftIcon);
        }

        // right image:
        if (rightImage == null) {
            rightImage = new CardIonC611xRightImage(slotInfo.getCardMO()
                    .getPhysicalName());
        }
        rightImage.updateImage();
        _rightIcon = new TransformImageIcon(rightImage.getImage());

        if (part == 2) {
            setIcon(_rightIcon);
        }
    }

    @Override
    public boolean isCardDoubleWided() {
        return true;
    }

    private boolean isDoubleWide() {
        return true;
    }

    private void updateBitMap() {
        // left image:
        leftImage.setPortFbr1Lact(slotInfo.getFiberPrimaryLinkStatus(1));
        // The fiber getters take index 1 for the card's single fiber pair; primary and second link
        // states feed the two fiber indicators.
        leftImage.setPortFbr2Lact(slotInfo.getFiberSecondLinkStatus(1));
        leftImage.setPortActiveFiber(slotInfo.getFiberActiveLine(1));

        leftImage.updateImage();
        // Both halves are always re-rendered, but only the displayed half's icon receives the new
        // picture.
        if (part == 1) {
            _leftIcon.setImage(leftImage.getImage());
        }

        // right image:
        rightImage.setE1t1Port1Lact(slotInfo.getPortOperStatus(2));
        rightImage.setE1t1Port2Lact(slotInfo.getPortOperStatus(3));
        rightImage.setE1t1Port3Lact(slotInfo.getPortOperStatus(4));
        rightImage.setE1t1Port4Lact(slotInfo.getPortOperStatus(5));

        rightImage.updateImage();
        if (part == 2) {
            _rightIcon.setImage(rightImage.getImage());
        }

        // One repaint after both halves, so the visible half redraws once per update.
        this.repaint();
    }

    @Override
    public void updateUIValues() {
        updateBitMap();
    }

    @Override
    public Image getCardBaseImage() {
        // The canvas is the two widths added and the taller height: a 30x100 left and a 40x90
        // right give 70x100.
        BufferedImage bufimg = new BufferedImage(
                leftImage.getWidth() + rightImage.getWidth(), Math.max(
                        leftImage.getHeight(), rightImage.getHeight()),
                BufferedImage.TYPE_INT_BGR);
        Graphics g = bufimg.getGraphics();

        g.drawImage(leftImage.getImage(), 0, 0, null);
        // The right half starts at the left half's width, so the halves sit edge to edge with tops
        // aligned.
        g.drawImage(rightImage.getImage(), leftImage.getWidth(), 0, null);

        return bufimg;
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
    }
}
