/*
 * Paints the C2210 card face: an FD, LACT and PWR LED row, a fiber port chosen by the physical
 * name, an RJ45 port and the card-type label. Each of the two ports keeps a link state, a duplex
 * mode and a speed, set through setters and read only when updateImage runs. The colour hooks turn
 * that state into LED colours. Port 1's colours go onto the RJ45 image's own LEDs, and port 2's
 * colours go onto the panel's LACT and FD LEDs. The physical name, kept at C2210 when null is
 * passed, selects SFP for "-1040", ST for "-1011" and SC otherwise.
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
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;

import java.awt.Color;

import static com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum.UP;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100;

public class CardIonC2210Image extends CardImage {

    /**
     * Sub-images are made once and drawn again at fixed pixel spots on each updateImage.
     */
    private final TextHImage imgFdTxt = new TextHImage("FD");
    private final LedCircleImage imgFdLed = new LedCircleImage();
    private final TextHImage imgLactTxt = new TextHImage("LACT");
    private final LedCircleImage imgLactLed = new LedCircleImage();
    private final TextHImage imgPwrTxt = new TextHImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();
    private final TextVImage imgPort1Rj45Txt = new TextVImage("10/100");
    private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
    private final TextVImage imgPort2Txt = new TextVImage("100");
    private final PortSCImage imgPort2SC = new PortSCImage();
    private final PortSTImage imgPort2ST = new PortSTImage();
    private final PortSFPImage imgPort2SFP = new PortSFPImage();
    private final TextHImage imgTxtCardType = new TextHImage("C2210", 10);

    /**
     * Kept when the constructor gets null; it matches no suffix, so the SC port is drawn.
     */
    private String cardPhysicalName = "C2210";

    /**
     * Per-port state stays null until a setter runs, and any null state makes the matching colour
     * gray.
     */
    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private TNEthernetDuplexEnum port1Duplex;
    private TNEthernetSpeedEnum port1Speed;

    private IonAbstractDetailUI.UpDownEnum port2Lact;
    private TNEthernetDuplexEnum port2Duplex;
    private TNEthernetSpeedEnum port2Speed;

    public CardIonC2210Image(final String cardPhysicalName) {
        if(cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
        this.port1Lact = port1Lact;
    }

    public void setPort1Duplex(final TNEthernetDuplexEnum port1Duplex) {
        this.port1Duplex = port1Duplex;
    }

    public void setPort1Speed(final TNEthernetSpeedEnum port1Speed) {
        this.port1Speed = port1Speed;
    }

    public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
        this.port2Lact = port2Lact;
    }

    public void setPort2Duplex(final TNEthernetDuplexEnum port2Duplex) {
        this.port2Duplex = port2Duplex;
    }

    public void setPort2Speed(final TNEthernetSpeedEnum port2Speed) {
        this.port2Speed = port2Speed;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // Colours are pushed into the LED images before the drawing below, so each redraw reflects
        // the state set since the last one.
        imgPort1Rj45.setLedLactColor(getLactColor(1));
        imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
        imgPwrLed.setColor(Color.GREEN);
        imgLactLed.setColor(getLactColor(2));
        imgFdLed.setColor(getDuplexColor(2));

        // Top row: labels at y 50 with LEDs beneath at y 65, ordered FD, LACT, PWR from left to
        // right.
        drawImage(g2d, imgFdTxt,6, 50);
        drawImage(g2d, imgFdLed,8, 65);
        drawImage(g2d, imgLactTxt,28, 50);
        drawImage(g2d, imgLactLed,34, 65);
        drawImage(g2d, imgPwrTxt,55, 50);
        drawImage(g2d, imgPwrLed,60, 65);

        // SFP is tested first, so its label goes at y 120, while ST and SC put it at y 135. All
        // three ports start at y 100 and are centred; a width of 50 gives x = (80 - 50) / 2 = 15.
        if(isSfp()) {
            drawImage(g2d, imgPort2Txt,65, 120);
            drawImage(g2d, imgPort2SFP,(w - imgPort2SFP.getWidth())/2, 100);

        } else {
            drawImage(g2d, imgPort2Txt,65, 135);
            if(isSt()) {
                drawImage(g2d, imgPort2ST,(w - imgPort2ST.getWidth())/2, 100);

            } else {
                drawImage(g2d, imgPort2SC,(w - imgPort2SC.getWidth())/2, 100);
            }
        }

        // The RJ45 label and port sit near the bottom, above the card-type label at y 304.
        drawImage(g2d, imgPort1Rj45Txt,65, 240);
        drawImage(g2d, imgPort1Rj45,(w - imgPort1Rj45.getWidth())/2, 230);

        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType,(w - imgTxtCardType.getWidth())/2, 304);
    }

    /**
     * Substring match: C2210-1040 is SFP, while C2210-1014 matches neither test and so gets SC.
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
     * The link colour encodes speed once the port is UP: 100 Mbps gives green, 10 Mbps orange, and
     * any other or null speed gray. A port that is not UP, or a number other than 1 or 2, is gray.
     * For example, port 1 UP at mbps_10 returns orange.
     */
    @Override
    protected Color getLactColor(final int portNumber) {
        if(portNumber == 1) {
            if(UP.equals(port1Lact)) {
                if(mbps_100.equals(port1Speed)) {
                    return Color.GREEN;

                } else if(mbps_10.equals(port1Speed)) {
                    return Color.ORANGE;

                } else {
                    return Color.GRAY;
                }
            }

        } else if(portNumber == 2) {
            if(UP.equals(port2Lact)) {
                if(mbps_100.equals(port2Speed)) {
                    return Color.GREEN;

                } else if(mbps_10.equals(port2Speed)) {
                    return Color.ORANGE;

                } else {
                    return Color.GRAY;
                }
            }
        }

        return Color.GRAY;
    }

    /**
     * Only an UP port gets a colour: full duplex green, half duplex orange. Everything else falls
     * to the final gray, so a down port set to full duplex still shows gray.
     */
    @Override
    protected Color getDuplexColor(final int portNumber) {
        if(portNumber == 1) {
            if(UP.equals(port1Lact)) {
                if(full_duplex.equals(port1Duplex)) {
                    return Color.GREEN;

                } else if(half_duplex.equals(port1Duplex)) {
                    return Color.ORANGE;
                }
            }

        } else if(portNumber == 2) {
            if(UP.equals(port2Lact)) {
                if(full_duplex.equals(port2Duplex)) {
                    return Color.GREEN;

                } else if(half_duplex.equals(port2Duplex)) {
                    return Color.ORANGE;
                }
            }
        }

        return Color.GRAY;
    }

    /**
     * Shows the ST, SC and SFP variants chosen by the -1011, -1014 and -1040 names.
     */
    public static void main(String[] args) {
        new TestCardImageFrame(CardIonC2210Image.class.getSimpleName(), new CardImage[]{new CardIonC2210Image("C2210-1011"), new CardIonC2210Image("C2210-1014"), new CardIonC2210Image("C2210-1040")});
    }
}
