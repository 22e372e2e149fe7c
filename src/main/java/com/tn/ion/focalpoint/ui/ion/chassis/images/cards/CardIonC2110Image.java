/*
 * Paints the C2110 card face: five labelled LEDs, a fiber port chosen by the physical name, an
 * RJ45 port and the card-type label. The two setters store port link states, which updateImage
 * reads through getLactColor to colour the LKC LED for port 1 and the LKF LED for port 2. State
 * must therefore be set before updateImage for it to show. The physical name, kept at C2110 when
 * null is passed, picks an SFP port for "-1040", an ST port for "-1011" and an SC port otherwise.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

import static com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum.UP;

public class CardIonC2110Image extends CardImage {
    private final TextHImage imgLKFTxt = new TextHImage("LKF");
    private final LedCircleImage imgLKFLed = new LedCircleImage();
    private final TextHImage imgRXFTxt = new TextHImage("RXF");
    private final LedCircleImage imgRXFLed = new LedCircleImage();
    private final TextHImage imgLKCTxt = new TextHImage("LKC");
    private final LedCircleImage imgLKCLed = new LedCircleImage();
    private final TextHImage imgRXCTxt = new TextHImage("RXC");
    private final LedCircleImage imgRXCLed = new LedCircleImage();
    private final TextHImage imgPwrTxt = new TextHImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();
    private final TextVImage imgPort1Rj45Txt = new TextVImage("100");
    private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image(false, 180);
    private final TextVImage imgPort2Txt = new TextVImage("100");
    private final PortSCImage imgPort2SC = new PortSCImage();
    private final PortSTImage imgPort2ST = new PortSTImage();
    private final PortSFPImage imgPort2SFP = new PortSFPImage();
    /**
     * The label text is fixed as C2110; the physical name only chooses which fiber port is drawn.
     */
    private final TextHImage imgTxtCardType = new TextHImage("C2110", 10);

    /**
     * Kept when the constructor gets null; it contains none of the suffixes, so the SC port is
     * drawn.
     */
    private String cardPhysicalName = "C2110";

    /**
     * Link states stay null until set; null never equals UP, so the matching LED shows gray.
     */
    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private IonAbstractDetailUI.UpDownEnum port2Lact;

    public CardIonC2110Image(final String cardPhysicalName) {
        if(cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
        this.port1Lact = port1Lact;
    }

    public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
        this.port2Lact = port2Lact;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // LKC follows port 1 and LKF follows port 2, while PWR is always green.
        imgLKCLed.setColor(getLactColor(1));
        imgLKFLed.setColor(getLactColor(2));
        imgPwrLed.setColor(Color.GREEN);

        // Three LED rows at y 50, 65 and 80, with columns at x 5, 25, 40 and 55.
        drawImage(g2d, imgPwrLed,40, 50);
        drawImage(g2d, imgPwrTxt,55, 50);
        drawImage(g2d, imgRXFTxt,5, 65);
        drawImage(g2d, imgRXFLed,25, 65);
        drawImage(g2d, imgLKFLed,40, 65);
        drawImage(g2d, imgLKFTxt,55, 65);
        drawImage(g2d, imgRXCTxt,5, 80);
        drawImage(g2d, imgRXCLed,25, 80);
        drawImage(g2d, imgLKCLed,40, 80);
        drawImage(g2d, imgLKCTxt,55, 80);

        // SFP is tested before ST, so a name holding both -1040 and -1011 gets the SFP port. Each
        // port is centred; a width of 40 gives x = (80 - 40) / 2 = 20.
        if(isSfp()) {
            drawImage(g2d, imgPort2Txt,65, 140);
            drawImage(g2d, imgPort2SFP,(w - imgPort2SFP.getWidth())/2, 120);

        } else {
            // The label sits lower, at y 150, for the ST and SC ports, which start at y 110 rather
            // than 120.
            drawImage(g2d, imgPort2Txt,65, 150);
            if(isSt()) {
                drawImage(g2d, imgPort2ST,(w - imgPort2ST.getWidth())/2, 110);

            } else {
                drawImage(g2d, imgPort2SC,(w - imgPort2SC.getWidth())/2, 110);
            }
        }

        drawImage(g2d, imgPort1Rj45Txt,65, 245);
        drawImage(g2d, imgPort1Rj45,(w - imgPort1Rj45.getWidth())/2, 230);

        // Updated before its width is read for centring at y 304, near the bottom of the 320-pixel
        // card.
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType,(w - imgTxtCardType.getWidth())/2, 304);
    }

    /**
     * Plain substring test, so C2110-1040 matches and C2110-1014 does not.
     */
    private boolean isSfp() {
        return cardPhysicalName.contains("-1040");
    }

    private boolean isSt() {
        return cardPhysicalName.contains("-1011");
    }

    private boolean isLc() {
        // Not used by this card
        return cardPhysicalName.contains("-1019") || cardPhysicalName.contains("-1039");
    }

    /**
     * Green only when the asked port's state is UP. A null state, any other state, or a port
     * number other than 1 or 2 gives gray. For example, after setPort2Lact(UP), getLactColor(2)
     * returns green.
     */
    @Override
    protected Color getLactColor(int portNumber) {
        if(portNumber == 1) {
            if(UP.equals(port1Lact)) {
                return Color.GREEN;
            }

        } else if(portNumber == 2) {
            if(UP.equals(port2Lact)) {
                return Color.GREEN;
            }
        }

        return Color.GRAY;
    }

    /**
     * No duplex state is kept for this card, so every port reads gray.
     */
    @Override
    protected Color getDuplexColor(int portNumber) {
        return Color.GRAY;
    }

    /**
     * Shows the ST (-1011), SC (-1014, matching no suffix) and SFP (-1040) variants.
     */
    public static void main(String[] args) {
        new TestCardImageFrame(CardIonC2110Image.class.getSimpleName(), new CardImage[]{new CardIonC2110Image("C2110-1011"), new CardIonC2110Image("C2110-1014"), new CardIonC2110Image("C2110-1040")});
    }
}
