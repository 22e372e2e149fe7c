/*
 * Paints the C2220 card face, using rectangular LEDs and vertical labels. It draws port 2's L and
 * D LEDs down the left edge, a fiber port chosen by the physical name, a PWR LED, an RJ45 port, a
 * USB port and the card-type label. The setters store each port's link state, duplex mode and
 * speed, which the colour hooks read during updateImage. Port 1's colours go onto the RJ45 image's
 * LEDs and port 2's onto the L and D LEDs. A null name keeps C2220, and the suffixes pick SFP for
 * "-1040", ST for "-1011" and SC otherwise.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;

import java.awt.Color;

import static com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum.UP;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1;
import static com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100;

public class CardIonC2220Image extends CardImage {

    /**
     * Sub-images are built once and drawn again at fixed coordinates on each update.
     */
    private final TextVImage imgPwrTxt = new TextVImage("PWR");
    private final LedRecImage imgPwrLed = new LedRecImage();
    private final TextVImage imgPort1Rj45Txt = new TextVImage("10/100");
    private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
    private final TextVImage imgPort2Txt = new TextVImage("100");
    private final TextVImage imgPort2LTxt = new TextVImage("L");
    private final LedRecImage imgPort2LLed = new LedRecImage();
    private final TextVImage imgPort2DTxt = new TextVImage("D");
    private final LedRecImage imgPort2DLed = new LedRecImage();
    private final PortSCImage imgPort2SC = new PortSCImage();
    private final PortSTImage imgPort2ST = new PortSTImage();
    private final PortSFPImage imgPort2SFP = new PortSFPImage();
    private final TextVImage imgPortUsbTxt = new TextVImage("USB");
    private final PortUsbBFemaleImage imgPortUsb = new PortUsbBFemaleImage();
    private final TextHImage imgTxtCardType = new TextHImage("C2220", 10);

    /**
     * Kept when the constructor gets null; it matches no suffix, so the SC port is drawn.
     */
    private String cardPhysicalName = "C2220";

    /**
     * Per-port state stays null until set, and null always leads to a gray colour.
     */
    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private TNEthernetDuplexEnum port1Duplex;
    private TNEthernetSpeedEnum port1Speed;

    private IonAbstractDetailUI.UpDownEnum port2Lact;
    private TNEthernetDuplexEnum port2Duplex;
    private TNEthernetSpeedEnum port2Speed;

    public CardIonC2220Image(final String cardPhysicalName) {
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

        // Colours are set on the LED images before they are drawn, so each redraw uses the state
        // stored since the last update.
        imgPort1Rj45.setLedLactColor(getLactColor(1));
        imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
        imgPort2LLed.setColor(getLactColor(2));
        imgPort2DLed.setColor(getDuplexColor(2));

        imgPwrLed.setColor(Color.GREEN);

        // Left column: L LED at y 80 with its label at y 95, then the D label at y 110 and the D
        // LED at y 118.
        drawImage(g2d, imgPort2LLed,6, 80);
        drawImage(g2d, imgPort2LTxt,4, 95);
        drawImage(g2d, imgPort2DTxt,4, 110);
        drawImage(g2d, imgPort2DLed,6, 118);

        // Tested in the order SFP, ST, SC. The label stays at y 100 in every case, while SFP
        // starts at y 80 and ST or SC at y 65, each centred as (80 - width) / 2.
        if(isSfp()) {
            drawImage(g2d, imgPort2Txt,65, 100);
            drawImage(g2d, imgPort2SFP,(w - imgPort2SFP.getWidth())/2, 80);

        } else if(isST()) {
            drawImage(g2d, imgPort2Txt,65, 100);
            drawImage(g2d, imgPort2ST,(w - imgPort2ST.getWidth())/2, 65);

        } else {
            drawImage(g2d, imgPort2Txt,65, 100);
            drawImage(g2d, imgPort2SC,(w - imgPort2SC.getWidth())/2, 65);
        }

        // Lower section: PWR LED and label at the left (y 200 and 215), the RJ45 port at y 190,
        // and the USB port at y 250 with its label at y 263.
        drawImage(g2d, imgPwrLed,6, 200);
        drawImage(g2d, imgPwrTxt,4, 215);
        drawImage(g2d, imgPort1Rj45Txt,65, 200);
        drawImage(g2d, imgPort1Rj45,(w - imgPort1Rj45.getWidth())/2, 190);
        drawImage(g2d, imgPortUsbTxt,4, 263);
        drawImage(g2d, imgPortUsb,(w - imgPortUsb.getWidth())/2, 250);

        // Updated before its width is read so it can be centred at y 304.
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType,(w - imgTxtCardType.getWidth())/2, 304);
    }

    /**
     * Substring match: C2220-1040 selects SFP, while C2220-1014 fails both tests and gets SC.
     */
    private boolean isSfp() {
        return cardPhysicalName.contains("-1040");
    }

    private boolean isST() {
        return cardPhysicalName.contains("-1011");
    }

    /**
     * For port 1, an UP link colours by speed: 1 Gbps green, 100 Mbps orange, anything else gray.
     * For port 2, only the UP state counts, and speed is not consulted. For example, port 1 UP at
     * mbps_100 gives orange, while port 2 UP at any speed gives green.
     */
    @Override
    protected Color getLactColor(final int portNumber) {
        if(portNumber == 1) {
            if(UP.equals(port1Lact)) {
                if(gbps_1.equals(port1Speed)) {
                    return Color.GREEN;

                } else if(mbps_100.equals(port1Speed)) {
                    return Color.ORANGE;

                } else {
                    return Color.GRAY;
                }
            }

        } else if (portNumber == 2) {
            if(UP.equals(port2Lact)) {
                return Color.GREEN;
            }
        }

        return Color.GRAY;
    }

    /**
     * For an UP port, full duplex gives green and half duplex orange. A down port, a null duplex
     * or a port number other than 1 or 2 reaches the final gray.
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
     * Shows the ST (-1011), SC (-1014) and SFP (-1040) variants.
     */
    public static void main(String[] args) {
        new TestCardImageFrame(CardIonC2220Image.class.getSimpleName(), new CardImage[]{new CardIonC2220Image("C2220-1011"), new CardIonC2220Image("C2220-1014"), new CardIonC2220Image("C2220-1040")});
    }
}
