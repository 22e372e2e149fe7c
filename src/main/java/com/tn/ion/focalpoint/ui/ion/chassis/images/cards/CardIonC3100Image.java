/*
 * Draws the front panel of a C3100 card: a power LED, two SFP ports each with a rectangular link
 * LED and vertical labels, and a centred card-type label. The port setters only store link state.
 * updateImage reads that state back through getLactColor to colour the LEDs, then paints each part
 * at fixed pixel positions on the inherited g2d, so a state change shows only after the next
 * updateImage call. The drawn label is always "C3100", whatever name the constructor receives.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

public class CardIonC3100Image extends CardImage {
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	private final TextVImage imgPort1SfpTxt = new TextVImage("SFP");
	private final PortSFPImage imgPort1SFP = new PortSFPImage();
	private final TextVImage imgPort1NumTxt = new TextVImage("PORT 1");
	private final LedRecImage imgPort1LinkLed = new LedRecImage();
	private final TextVImage imgPort1LinkTxt = new TextVImage("LINK");

	private final TextVImage imgPort2SfpTxt = new TextVImage("SFP");
	private final PortSFPImage imgPort2SFP = new PortSFPImage();
	private final TextVImage imgPort2NumTxt = new TextVImage("PORT 2");
	private final LedRecImage imgPort2LinkLed = new LedRecImage();
	private final TextVImage imgPort2LinkTxt = new TextVImage("LINK");

	private final TextHImage imgTxtCardType = new TextHImage("C3100", 10);

	private String cardPhysicalName = "C3100";

	/**
	 * A null name keeps the default "C3100".
	 */
	public CardIonC3100Image(String cardPhysicalName) {
		super();
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
		this.port1Lact = port1Lact;
	}

	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
		this.port2Lact = port2Lact;
	}

	@Override
	public void updateImage() {
		// Runs the base card pass first, so every part below is painted after it on the same g2d.
		super.updateImage();

		// Power is set to green on every redraw; no stored state drives it.
		imgPwrLed.setColor(Color.GREEN);
		imgPort1LinkLed.setColor(getLactColor(1));
		imgPort2LinkLed.setColor(getLactColor(2));

		drawImage(g2d, imgPwrLed, 45, 50);
		drawImage(g2d, imgPwrTxt, 20, 50);

		// PORT-1
		drawImage(g2d, imgPort1SfpTxt, 65, 92);
		// x = (80 - width) / 2 centres the port between x = 0 and x = 80; a 40-pixel-wide port
		// would start at x = 20.
		drawImage(g2d, imgPort1SFP, (80 - imgPort2SFP.getWidth()) / 2, 75);
		drawImage(g2d, imgPort1NumTxt, 4, 62);
		drawImage(g2d, imgPort1LinkLed, 6, 100);
		drawImage(g2d, imgPort1LinkTxt, 4, 120);

		// PORT-2
		drawImage(g2d, imgPort2SfpTxt, 65, 202);
		drawImage(g2d, imgPort2SFP, (80 - imgPort1SFP.getWidth()) / 2, 185);
		drawImage(g2d, imgPort2NumTxt, 4, 172);
		drawImage(g2d, imgPort2LinkLed, 6, 210);
		drawImage(g2d, imgPort2LinkTxt, 4, 230);

		// CARD-TYPE
		imgTxtCardType.updateImage();
		// The label is refreshed just above so the width used for centring matches what is drawn;
		// a width of 35 gives x = 22 by integer division.
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);

	}

	/**
	 * Green only when the requested port's stored state equals UP. A null state, any other state,
	 * or a port number other than 1 or 2 gives gray.
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				return Color.GREEN;
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				return Color.GREEN;
			}
		}
		return Color.GRAY;
	}

	/**
	 * This card keeps no duplex state, so every port reports gray.
	 */
	@Override
	protected Color getDuplexColor(int portNumber) {
		return Color.GRAY;
	}

	/**
	 * Opens a test frame showing a single C3100 card so the layout can be checked by eye.
	 */
	public static void main(String[] args) {
		new TestCardImageFrame(CardIonC3100Image.class.getSimpleName(), new CardImage[] { new CardIonC3100Image("C3100") });
	}
}
