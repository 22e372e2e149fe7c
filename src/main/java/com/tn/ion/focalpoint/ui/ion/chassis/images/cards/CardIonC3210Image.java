/*
 * Draws the front panel of a C3210 card: LACT and PWR LEDs, a port 2 fibre connector, a port 1
 * RJ45 jack labelled "10/100/1000" with its own LEDs, and a card-type label. isSfp picks the port
 * 2 connector from the constructor's name, SFP when the name contains "-1040" and SC otherwise.
 * The setters store per-port link, duplex and speed values only. updateImage converts them to LED
 * colours through getLactColor and getDuplexColor and paints each part at fixed coordinates on the
 * inherited g2d, so changed state shows only after updateImage runs again.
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

public class CardIonC3210Image extends CardImage {

	private final TextHImage imgLactTxt = new TextHImage("LACT");
	private final LedCircleImage imgLactLed = new LedCircleImage();
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	private final TextVImage imgPort1Rj45Txt = new TextVImage("10/100/1000");
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
	private final TextVImage imgPort2Txt = new TextVImage("1000");
	private final PortSCImage imgPort2SC = new PortSCImage();
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	private final TextHImage imgTxtCardType = new TextHImage("C3210", 10);

	private String cardPhysicalName = "C3210";

	/**
	 * Passing null leaves the default "C3210", which lacks "-1040" and therefore draws the SC
	 * connector.
	 */
	public CardIonC3210Image(String cardPhysicalName) {
		super();
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	// PORT-1 (RJ45) 10/100/1000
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
	 * updateImage reads only port2Lact for port 2, through the front LACT LED; port2Duplex matters
	 * only to getDuplexColor(2).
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
		// Port 1's speed and duplex colours go into the RJ45 image's own LEDs, so they must be set
		// before that image is drawn below.
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		// The front LACT LED tracks port 2, the fibre port.
		imgLactLed.setColor(getLactColor(2));
		imgPwrLed.setColor(Color.GREEN);

		// LACT & PWR
		drawImage(g2d, imgLactTxt, 15, 50);
		// 40 - width - 5 ends the LED 5 pixels left of x = 40; for a 10-pixel LED, x = 25.
		drawImage(g2d, imgLactLed, 40 - imgLactLed.getWidth() - 5, 65);
		drawImage(g2d, imgPwrTxt, 45, 50);
		drawImage(g2d, imgPwrLed, 45, 65);

		// PORT-2
		if (this.isSfp()) {
			// The "1000" label sits at y = 120 beside an SFP and at y = 135 beside an SC; both
			// ports are drawn at y = 100 and centred with (80 - width) / 2.
			drawImage(g2d, imgPort2Txt, 65, 120);
			drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 100);
		} else {
			drawImage(g2d, imgPort2Txt, 65, 135);
			drawImage(g2d, imgPort2SC, (80 - imgPort2SC.getWidth()) / 2, 100);
		}
		// PORT-1
		drawImage(g2d, imgPort1Rj45Txt, 65, 210);
		// The jack and its vertical speed label start at the same height, y = 210, with the jack
		// centred across x = 0 to 80.
		drawImage(g2d, imgPort1Rj45, (80 - imgPort1Rj45.getWidth()) / 2, 210);

		// CARD-NAME
		imgTxtCardType.updateImage();
		// The label is refreshed just above, so the width read here is the one that gets drawn.
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);
	}

	/**
	 * For example, "C3210-1040" returns true (SFP), while "C3210-1014" returns false (SC).
	 */
	private boolean isSfp() {
		return cardPhysicalName.contains("-1040");
	}

	/**
	 * With port 1 UP, green means gbps_1, orange means mbps_100, and any other or null speed is
	 * gray. Port 2 is green whenever it is UP. A port that isn't UP, or a port number other than 1
	 * or 2, returns gray.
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
	 * With the port UP, full duplex is green and half duplex orange. Other duplex values, a down
	 * or null link state, or an unknown port number give gray.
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
	 * Opens a test frame with the SC ("-1014") and SFP ("-1040") variants side by side.
	 */
	public static void main(String[] args) {
		new TestCardImageFrame(CardIonC3210Image.class.getSimpleName(), new CardImage[] { new CardIonC3210Image("C3210-1014"), new CardIonC3210Image("C3210-1040") });
	}
}
