/*
 * Draws the left-hand face of a card: a 10/100 RJ45 port, one or two fibre ports, LK and PWR LEDs,
 * a USB port and a "C61" label. The setters store the fibre link states, which fibre is active,
 * and the RJ45 link, duplex and speed. updateImage turns these into LED colours and picks the
 * layout from substrings of the physical name. "6121-" gives two SFP ports with two LK LEDs;
 * otherwise there is one fibre port, SFP for "-1040", ST for "-1011" and SC for anything else.
 * Ports are centred across an 80-pixel width at fixed vertical positions.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbMiniFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonC612xLeftImage extends CardImage {
    private final TextHImage imgLK1Txt = new TextHImage("LK1");
    private final LedCircleImage imgLK1Led = new LedCircleImage();
    private final TextHImage imgLK2Txt = new TextHImage("LK2");
    private final LedCircleImage imgLK2Led = new LedCircleImage();
    private final TextHImage imgPwrTxt = new TextHImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();
    private final TextVImage imgPort1Txt = new TextVImage("");
    private final PortSCImage imgPort1SC = new PortSCImage();
    private final PortSTImage imgPort1ST = new PortSTImage();
    private final PortSFPImage imgPort1SFP = new PortSFPImage();
    private final TextVImage imgPort2Txt = new TextVImage("");
    private final PortSFPImage imgPort2SFP = new PortSFPImage();
    private final TextVImage imgPortRj45Txt = new TextVImage("10/100");
    private final PortRJ45Image imgPortRj45 = new PortRJ45Image(180);
    private final TextVImage imgPortUsbTxt = new TextVImage("USB");
    private final PortUsbMiniFemaleImage imgPortUsb = new PortUsbMiniFemaleImage();
    private final TextHImage imgTxtCardType = new TextHImage("C612x", 10);

    // details
    private String cardPhysicalName = "C612x";
    private IonAbstractDetailUI.UpDownEnum portFbr1Lact;
    private IonAbstractDetailUI.UpDownEnum portFbr2Lact;
    /**
     * Holds 0 when fibre 1 is active and 1 when fibre 2 is; only the two-fibre layout reads it,
     * when choosing LK colours.
     */
    private int portActiveFiber = 0;
    private IonAbstractDetailUI.UpDownEnum portRj45Lact;
    private IonAbstractPortDetailUI.TNEthernetDuplexEnum portRj45Duplex;
    private IonAbstractPortDetailUI.TNEthernetSpeedEnum portRj45Speed;

    /**
     * The superclass's no-argument constructor runs implicitly. A null name keeps "C612x", which
     * matches none of the substrings, so a single SC port is drawn.
     */
    public CardIonC612xLeftImage(String cardPhysicalName) {
        if (cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPortFbr1Lact(IonAbstractDetailUI.UpDownEnum portFbr1Lact) {
        this.portFbr1Lact = portFbr1Lact;
    }

    public void setPortFbr2Lact(IonAbstractDetailUI.UpDownEnum portFbr2Lact) {
        this.portFbr2Lact = portFbr2Lact;
    }

    /**
     * The Integer argument is unboxed into an int, so passing null throws NullPointerException.
     */
    public void setPortActiveFiber(Integer activeFiber) {
        portActiveFiber = activeFiber;
    }

    public void setPortRj45Lact(IonAbstractDetailUI.UpDownEnum portRj45Lact) {
        this.portRj45Lact = portRj45Lact;
    }

    public void setPortRj45Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum portRj45Duplex) {
        this.portRj45Duplex = portRj45Duplex;
    }

    public void setPortRj45Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum portRj45Speed) {
        this.portRj45Speed = portRj45Speed;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // Both RJ45 LEDs are reset to grey on each call, so a link that went down, or an unknown
        // speed or duplex, does not keep an earlier colour.
        imgPortRj45.setLedLactColor(Color.GRAY);
        imgPortRj45.setLedDuplexColor(Color.GRAY);
        // When the link is UP, the activity LED is green at 100 Mb/s and orange at 10 Mb/s, and
        // the duplex LED is green for full and orange for half duplex. Any other or null value
        // stays grey; for example, UP, mbps_100 and half_duplex give a green activity LED and an
        // orange duplex LED.
        if (IonAbstractDetailUI.UpDownEnum.UP.equals(portRj45Lact)) {
            if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(portRj45Speed)) {
                imgPortRj45.setLedLactColor(Color.GREEN);
            } else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals(portRj45Speed)) {
                imgPortRj45.setLedLactColor(Color.ORANGE);
            }
            if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(portRj45Duplex)) {
                imgPortRj45.setLedDuplexColor(Color.GREEN);
            } else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(portRj45Duplex)) {
                imgPortRj45.setLedDuplexColor(Color.ORANGE);
            }
        }

        // The PWR LED is green unconditionally.
        imgPwrLed.setColor(Color.GREEN);

        drawImage(g2d, imgPortRj45Txt, 65, 60);
        // Integer centring within 80 pixels: a 50-pixel-wide image gets x = (80 - 50) / 2 = 15.
        drawImage(g2d, imgPortRj45, (80 - imgPortRj45.getWidth()) / 2, 50);
        // The two-fibre layout draws both SFP cages with vertical "FPR" labels, then an LED row of
        // LK2, LK1 and PWR from left to right.
        if (is6121()) {
            imgPort1Txt.setText("FPR1");
            drawImage(g2d, imgPort1Txt, 5, 130);
            drawImage(g2d, imgPort1SFP, (80 - imgPort1SFP.getWidth()) / 2, 110);

            imgPort2Txt.setText("FPR2");
            drawImage(g2d, imgPort2Txt, 5, 190);
            drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 175);

            // An LK LED is grey unless its fibre is UP. It is then green if that fibre is the
            // active one and orange if not; with both fibres UP and portActiveFiber 1, LK1 is
            // orange and LK2 is green.
            imgLK1Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GRAY : portActiveFiber == 0 ? Color.GREEN : Color.ORANGE);
            imgLK2Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact) ? Color.GRAY : portActiveFiber == 1 ? Color.GREEN : Color.ORANGE);
            drawImage(g2d, imgLK2Txt, 5, 240);
            drawImage(g2d, imgLK2Led, 10, 250);
            drawImage(g2d, imgLK1Txt, 28, 240);
            drawImage(g2d, imgLK1Led, 32, 250);
            drawImage(g2d, imgPwrTxt, 50, 240);
            drawImage(g2d, imgPwrLed, 55, 250);
        } else {
            // SFP is tested before ST, so a name containing both "-1040" and "-1011" draws SFP.
            // SFP is drawn lower, at y 175, than the ST or SC port at 130.
            if (isSfp()) {
                imgPort1Txt.setText("FPR1");
                drawImage(g2d, imgPort1SFP, (80 - imgPort1SFP.getWidth()) / 2, 175);
            } else if (isSt()) {
                drawImage(g2d, imgPort1ST, (80 - imgPort1ST.getWidth()) / 2, 130);
            } else {
                drawImage(g2d, imgPort1SC, (80 - imgPort1SC.getWidth()) / 2, 130);
            }

            // With one fibre, LK1 is green only when fibre 1 is UP, and portActiveFiber is
            // ignored; the row drawn is LK1 then PWR.
            imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN : Color.GRAY);
            imgLK2Led.setColor(Color.GRAY);
            drawImage(g2d, imgLK1Txt, 5, 240);
            drawImage(g2d, imgLK1Led, 10, 250);
            drawImage(g2d, imgPwrTxt, 28, 240);
            drawImage(g2d, imgPwrLed, 32, 250);
        }
        drawImage(g2d, imgPortUsbTxt, 5, 275);
        drawImage(g2d, imgPortUsb, 20, 270);

        // cartType
        imgTxtCardType.setText("C61");
        // The text is always "C61" regardless of the name. It is re-rendered first so getWidth
        // reflects it, then placed at 80 minus its width so it ends at the right edge.
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType, 80 - imgTxtCardType.getWidth(), 304);
    }

    /**
     * True for names such as "C6121-1040"; this substring alone selects the two-fibre layout.
     */
    private boolean is6121() {
        return cardPhysicalName.contains("6121-");
    }

    /**
     * Selects an SFP fibre port for single-fibre names such as "C6120-1040".
     */
    private boolean isSfp() {
        return cardPhysicalName.contains("-1040");
    }

    /**
     * Selects an ST fibre port for names such as "C6120-1011".
     */
    private boolean isSt() {
        return cardPhysicalName.contains("-1011");
    }

    /**
     * Shows a C6121-1040 with the RJ45 link UP at 100 Mb/s half duplex, giving a green activity
     * LED and an orange duplex LED. The fibre states are left null, so both LK LEDs are grey.
     */
    public static void main(String[] args) {
        CardIonC612xLeftImage c6121_1040 = new CardIonC612xLeftImage("C6121-1040");
        c6121_1040.setPortRj45Lact(IonAbstractDetailUI.UpDownEnum.UP);
        c6121_1040.setPortRj45Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
        c6121_1040.setPortRj45Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
        new TestCardImageFrame(CardIonC612xLeftImage.class.getSimpleName(), new CardImage[]{c6121_1040});
    }
}
