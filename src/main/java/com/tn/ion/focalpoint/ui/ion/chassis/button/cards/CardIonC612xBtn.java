/*
 * Draws one half of a double-wide card as a separate button, selected by part (1 left, 2 right).
 * Both half-images and icons are built and refreshed in every instance, but only the chosen half
 * becomes this button's icon and sets its fixed size. The left half combines the fiber status for
 * index 1 with an Rj45 port read from slot port 6. The right half maps its four E1t1 ports to slot
 * ports 2 to 5. getCardBaseImage joins the two halves into a single image.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC612xLeftImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC612xRightImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardIonC612xBtn extends IonCardAbstractBtn {

    private ImageIcon _leftIcon;
    private ImageIcon _rightIcon;

    /**
     * Values other than 1 or 2 set no icon and no size, and still add the panels because part is
     * not 1.
     */
    private int part = 1;

    private CardIonC612xLeftImage leftImage;
    private CardIonC612xRightImage rightImage;

    public CardIonC612xBtn(IonSlotUIInfo slotInfo, int part) {
        super(slotInfo);
        this.part = part;
        initButton();
    }

    private void initButton() {
        // Creates both halves first; the size and icon chosen next depend on which half this part
        // shows.
        createBitMap();

        Dimension d = null;

        // The displayed half's icon decides the button size, so the two half buttons can differ in
        // width.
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

        // isDoubleWide always returns true, so only the right-half button carries the edit and
        // alert panels.
        if (!isDoubleWide() || part != 1) {
            addEditPanel();
            addAlertPanel();
        }

        updateUIValues();
    }

    private void createBitMap() {
        // left image:
        if (leftImage == null) {
            leftImage = new CardIonC612xLeftImage(slotInfo.getCardMO()
                    .getPhysicalName());
        }
        // The image must be rendered before the icon is wrapped, so the icon gets the drawn
        // dimensions.
        leftImage.updateImage();
        _leftIcon = new TransformImageIcon(leftImage.getImage());

        if (part == 1) {
            setIcon(_leftIcon);
        }

        // right image:
        if (rightImage == null) {
            rightImage = new CardIonC612xRightImage(slotInfo.getCardMO()
                    .getPhysicalName());
        }
        rightImage.updateImage();
        _rightIcon = new TransformImageIcon(rightImage.getImage());

        // The right icon is built even for part 1, so both halves stay current for the composite
        // image.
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
        leftImage.setPortFbr2Lact(slotInfo.getFiberSecondLinkStatus(1));
        leftImage.setPortActiveFiber(slotInfo.getFiberActiveLine(1));
        // The Rj45 port on the left half is slot port 6, after the four E1t1 ports 2 to 5 on the
        // right half.
        leftImage.setPortRj45Lact(slotInfo.getPortOperStatus(6));
        leftImage.setPortRj45Speed(slotInfo.getPortEthSpeed(6));
        leftImage.setPortRj45Duplex(slotInfo.getPortEthDuplex(6));

        leftImage.updateImage();
        // Only the shown half pushes its new picture into its icon; the other half is still
        // re-rendered for getCardBaseImage.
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

        // A single repaint covers whichever half this button displays.
        this.repaint();
    }

    @Override
    public void updateUIValues() {
        updateBitMap();
    }

    @Override
    public Image getCardBaseImage() {
        // The width is both halves' widths summed and the height is the larger of the two: 30x100
        // and 40x90 give 70x100.
        BufferedImage bufimg = new BufferedImage(leftImage.getWidth()
                + rightImage.getWidth(), Math.max(leftImage.getHeight(),
                rightImage.getHeight()), BufferedImage.TYPE_INT_BGR);
        Graphics g = bufimg.getGraphics();

        g.drawImage(leftImage.getImage(), 0, 0, null);
        // The right half is drawn at x equal to the left width, so the halves meet without a gap
        // or overlap.
        g.drawImage(rightImage.getImage(), leftImage.getWidth(), 0, null);

        return bufimg;
    }

    @Override
    public void updateToolTipText(int rx, int ry) {
    }
}
