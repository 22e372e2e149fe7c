/*
 * Draws the right-hand face of a card with four RJ45 ports, each with LNK, port-number and AIS
 * labels, plus a two-digit card-type label at the bottom. Callers store each port's link state
 * through the four setters. updateImage turns those states into LED colours through getLactColor
 * and getDuplexColor, then paints labels and jacks at fixed coordinates on the inherited g2d. The
 * physical name passed to the constructor only decides whether the type label reads "11" or "10".
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;

import java.awt.Color;

public class CardIonC611xRightImage extends CardImage {
    private final TextHImage imgLNKTxt = new TextHImage("LNK");
    private final TextHImage imgAISTxt = new TextHImage("AIS");
    private final TextHImage imgPort1Txt = new TextHImage("(1)");
    private final TextHImage imgPort2Txt = new TextHImage("(2)");
    private final TextHImage imgPort3Txt = new TextHImage("(3)");
    private final TextHImage imgPort4Txt = new TextHImage("(4)");
    private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
    private final PortRJ45Image imgPort2Rj45 = new PortRJ45Image();
    private final PortRJ45Image imgPort3Rj45 = new PortRJ45Image();
    private final PortRJ45Image imgPort4Rj45 = new PortRJ45Image();
    private final TextHImage imgTxtCardType = new TextHImage("C611x", 10);

    // details
    private String cardPhysicalName = "C611x";
    /**
     * Link states for ports 1 to 4 stay null until their setter runs, and getDuplexColor treats
     * null like any state other than UP.
     */
    private IonAbstractDetailUI.UpDownEnum e1t1Port1Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port2Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port3Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port4Lact;

    /**
     * A null name keeps the default "C611x", which lacks "6111-", so the type label then shows
     * "10".
     */
    public CardIonC611xRightImage(String cardPhysicalName) {
        super(false);
        if (cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setE1t1Port1Lact(IonAbstractDetailUI.UpDownEnum e1t1Port1Lact) {
        this.e1t1Port1Lact = e1t1Port1Lact;
    }

    public void setE1t1Port2Lact(IonAbstractDetailUI.UpDownEnum e1t1Port2Lact) {
        this.e1t1Port2Lact = e1t1Port2Lact;
    }

    public void setE1t1Port3Lact(IonAbstractDetailUI.UpDownEnum e1t1Port3Lact) {
        this.e1t1Port3Lact = e1t1Port3Lact;
    }

    public void setE1t1Port4Lact(IonAbstractDetailUI.UpDownEnum e1t1Port4Lact) {
        this.e1t1Port4Lact = e1t1Port4Lact;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // details
        imgPort1Rj45.setLedLactColor(getLactColor(1));
        // Both LED colours of every jack are set before any jack is drawn, so the painted LEDs
        // reflect the port states stored at this call.
        imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
        imgPort2Rj45.setLedLactColor(getLactColor(2));
        imgPort2Rj45.setLedDuplexColor(getDuplexColor(2));
        imgPort3Rj45.setLedLactColor(getLactColor(3));
        imgPort3Rj45.setLedDuplexColor(getDuplexColor(3));
        imgPort4Rj45.setLedLactColor(getLactColor(4));
        imgPort4Rj45.setLedDuplexColor(getDuplexColor(4));

        // ports
        drawImage(g2d, imgLNKTxt, 3, 50);
        // Each port block repeats on a 60-pixel vertical step: LNK at y, the number at y+20, AIS
        // at y+40, and the jack at x 20, y. Port 1 starts at 50, so port 4's rows fall at 230, 250
        // and 270, and the shared LNK and AIS images are drawn four times.
        drawImage(g2d, imgPort1Txt, 5, 70);
        drawImage(g2d, imgAISTxt, 3, 90);
        drawImage(g2d, imgPort1Rj45, 20, 50);

        drawImage(g2d, imgLNKTxt, 3, 110);
        drawImage(g2d, imgPort2Txt, 5, 130);
        drawImage(g2d, imgAISTxt, 3, 150);
        drawImage(g2d, imgPort2Rj45, 20, 110);

        drawImage(g2d, imgLNKTxt, 3, 170);
        drawImage(g2d, imgPort3Txt, 5, 190);
        drawImage(g2d, imgAISTxt, 3, 210);
        drawImage(g2d, imgPort3Rj45, 20, 170);

        drawImage(g2d, imgLNKTxt, 3, 230);
        drawImage(g2d, imgPort4Txt, 5, 250);
        drawImage(g2d, imgAISTxt, 3, 270);
        drawImage(g2d, imgPort4Rj45, 20, 230);

        // cartType
        if (is6111()) {
            // The text is replaced, re-rendered and drawn on each update: "C6111-1040" gives "11"
            // and "C6110-1040" gives "10".
            imgTxtCardType.setText("11");
        } else {
            imgTxtCardType.setText("10");
        }
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType, 1, 304);
    }

    /**
     * Matches "6111-" anywhere in the name, so "C6111-1040" passes, while "C6111" with no hyphen
     * and "C6110-1040" fail.
     */
    private boolean is6111() {
        return cardPhysicalName.contains("6111-");
    }

    /**
     * The activity LED is grey for every port number on this face, so link state shows only on the
     * duplex LED.
     */
    @Override
    protected Color getLactColor(int portNumber) {
        return Color.GRAY;
    }

    /**
     * Green only when the requested port's stored state equals UP. A null or other state, or a
     * port number outside 1 to 4, falls through to grey. Calling UP.equals on the constant avoids
     * a null dereference when a setter was never called.
     */
    @Override
    protected Color getDuplexColor(int portNumber) {
        if (portNumber == 1) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port1Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 2) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port2Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 3) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port3Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 4) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port4Lact)) {
                return Color.GREEN;
            }
        }
        return Color.GRAY;
    }

    /**
     * Opens a test frame with four instances for a visual check; only "C6111-1040" contains
     * "6111-", so it alone shows "11".
     */
    public static void main(String[] args) {
        new TestCardImageFrame(CardIonC611xRightImage.class.getSimpleName(), new CardImage[]{new CardIonC611xRightImage("C6110-1011"), new CardIonC611xRightImage("C6110-1014"), new CardIonC611xRightImage("C6110-1040"), new CardIonC611xRightImage("C6111-1040"),});
    }
}
