/*
 * Draws the front panel of a C3110 card: LACT and PWR LEDs, a port 2 fibre connector, a port 1
 * RJ45 jack with its own LEDs, and a card-type label. The name given to the constructor picks the
 * port 2 connector through isSfp: SFP when the name contains "-1040", SC otherwise. Setters only
 * store per-port link, duplex and speed values. updateImage turns these into LED colours through
 * getLactColor and getDuplexColor, then paints each part at fixed coordinates on the inherited
 * g2d, so new state appears only on the next updateImage call.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonC3110Image extends CardImage {

	private final TextHImage imgLactTxt = new TextHImage("LACT");
	private final LedCircleImage imgLactLed = new LedCircleImage();
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	private final TextVImage imgPort1Rj45Txt = new TextVImage("1000");
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
	private final TextVImage imgPort2Txt = new TextVImage("1000");
	private final PortSCImage imgPort2SC = new PortSCImage();
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	private final TextHImage imgTxtCardType = new TextHImage("C3110", 10);

	private String cardPhysicalName = "C3110";

	/**
	 * A null name keeps the default "C3110", which has no "-1040" and so draws the SC port.
	 */
	public CardIonC3110Image(String cardPhysicalName) {
		super();
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	// PORT-1 (RJ45) 1000
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;

	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
		this.port1Lact = port1Lact;
	}

	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex) {
		this.port1Duplex = port1Duplex;
	}

	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed) {
		this.port1Speed = port1Speed;
	}

	// PORT-2 (SC|SFP) 1000
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	/**
	 * Of port 2's state, updateImage uses only port2Lact, through the front LACT LED; port2Duplex
	 * is read only by getDuplexColor(2).
	 */
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;

	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
		this.port2Lact = port2Lact;
	}

	public void setPort2Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex) {
		this.port2Duplex = port2Duplex;
	}

	public void setPort2Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed) {
		this.port2Speed = port2Speed;
	}

	@Override
	public void updateImage() {
		super.updateImage();
		// The RJ45 image carries its own two LEDs, so port 1's speed and duplex colours are handed
		// to it before it is drawn.
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		// The front LACT LED shows port 2, the fibre port, not port 1.
		imgLactLed.setColor(getLactColor(2));
		imgPwrLed.setColor(Color.GREEN);

		// LACT & PWR
		drawImage(g2d, imgLactTxt, 15, 50);
		// x = 40 - width - 5 puts the LED's right edge 5 pixels left of x = 40; a 10-pixel LED
		// lands at x = 25.
		drawImage(g2d, imgLactLed, 40 - imgLactLed.getWidth() - 5, 65);
		drawImage(g2d, imgPwrTxt, 45, 50);
		drawImage(g2d, imgPwrLed, 45, 65);

		// PORT-2
		if (this.isSfp()) {
			// The SFP and SC variants place the "1000" label at different heights (120 and 135)
			// beside a port drawn at y = 100 and centred as (80 - width) / 2.
			drawImage(g2d, imgPort2Txt, 65, 120);
			drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 100);
		} else {
			drawImage(g2d, imgPort2Txt, 65, 135);
			drawImage(g2d, imgPort2SC, (80 - imgPort2SC.getWidth()) / 2, 100);
		}
		// PORT-1
		drawImage(g2d, imgPort1Rj45Txt, 65, 240);
		drawImage(g2d, imgPort1Rj45, (80 - imgPort1Rj45.getWidth()) / 2, 230);

		// CARD-NAME
		imgTxtCardType.updateImage();
		// The label is refreshed just above so its current width is the one used for centring.
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);
	}

	/**
	 * For example, "C3110-1040" gives true and draws the SFP, while "C3110-1014" gives false and
	 * draws the SC.
	 */
	private boolean isSfp() {
		return cardPhysicalName.contains("-1040");
	}

	/**
	 * When port 1 is UP, its colour shows speed: green at gbps_1, orange at mbps_100, and gray for
	 * any other or null speed. Port 2 is green whenever it is UP. A port that isn't UP, or a
	 * number other than 1 or 2, falls through to gray.
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1.equals(port1Speed)) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port1Speed)) {
					return Color.ORANGE;
				} else {
					return Color.GRAY;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				return Color.GREEN;
			}
		}
		return Color.GRAY;
	}

	/**
	 * When the port is UP, full duplex gives green and half duplex gives orange. Any other duplex
	 * value, a link that is down or null, or an unknown port number gives gray.
	 */
	@Override
	protected Color getDuplexColor(int portNumber) {
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port1Duplex)) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port1Duplex)) {
					return Color.ORANGE;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port2Duplex)) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port2Duplex)) {
					return Color.ORANGE;
				}
			}
		}

		return Color.GRAY;
	}

	/**
	 * Opens a test frame with both variants side by side: "-1014" draws SC and "-1040" draws SFP.
	 */
	public static void main(String[] args) {
		new TestCardImageFrame(CardIonC3110Image.class.getSimpleName(), new CardImage[] { new CardIonC3110Image("C3110-1014"), new CardIonC3110Image("C3110-1040") });
	}
}
