/*
 * Draws the front panel of a C4110 card: an SFP+ port, a 10G RJ45 port, an L/A LED and a power
 * LED. Callers store link state, duplex and speed through the setters, then call updateImage.
 * updateImage asks getLactColor and getDuplexColor for each LED's colour and then paints labels,
 * LEDs and ports at fixed coordinates onto the inherited g2d. Port 1's RJ45 link LED needs both
 * link and speed; the board L/A LED follows port 2, and the power LED is always green.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * C4110 card image: one SFP+ port and one 10G RJ45 port.
 */
public class CardIonC4110Image extends CardImage
{
	private final TextHImage imgSFPTxt = new TextHImage("SFP+");
	private final TextHImage imgLATxt = new TextHImage("L/A");
	private final LedCircleImage imgLALed = new LedCircleImage();
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	// 10GE
	private final TextVImage imgPort1Rj45Txt = new TextVImage("10G");
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();

	// SFP+
	private final TextVImage imgPort2Txt = new TextVImage("10GE SFP+");
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	private final TextHImage imgTxtCardType = new TextHImage("C4110", 10);

	private String cardPhysicalName = "C4110";
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	/**
	 * A null argument keeps the default name "C4110".
	 */
	public CardIonC4110Image(String cardPhysicalName)
	{
		super();
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact)
	{
		this.port1Lact = port1Lact;
	}

	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex)
	{
		this.port1Duplex = port1Duplex;
	}

	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed)
	{
		this.port1Speed = port1Speed;
	}

	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact)
	{
		this.port2Lact = port2Lact;
	}

	@Override
	public void updateImage()
	{
		// The base implementation runs first; every draw below paints onto the inherited g2d.
		super.updateImage();

		// Set port colors
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));

		// Set board colors
		imgPwrLed.setColor(Color.GREEN);
		imgLALed.setColor(getLactColor(2));

		// LED Board Signals
		drawImage(g2d, imgSFPTxt, 15, 50);
		drawImage(g2d, imgLATxt, 5, 65);
		drawImage(g2d, imgLALed, 25, 65);
		drawImage(g2d, imgPwrLed, 42, 65);
		drawImage(g2d, imgPwrTxt, 55, 65);

		// Port 2 - SFP
		drawImage(g2d, imgPort2Txt, 65, 105);
		// (80 - width) / 2 centres the port in an 80-pixel span; a 40-pixel-wide image would land
		// at x = 20.
		drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 100);

		// Port 1 - 10G
		drawImage(g2d, imgPort1Rj45Txt, 65, 245);
		drawImage(g2d, imgPort1Rj45, (80 - imgPort1Rj45.getWidth()) / 2, 230);

		// Card Type
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);
	}

	/**
	 * Port 1 turns green only when its link is UP and its speed is gbps_10. UP at 1 Gbps, a null
	 * state, or a port number other than 1 or 2 all fall through to gray. Port 2 is green whenever
	 * its link is UP.
	 */
	@Override
	protected Color getLactColor(int portNumber)
	{
		// Port 1
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10.equals(port1Speed)) {
					return Color.GREEN;
				}
			}
		}
		// Port 2
		else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
				return Color.GREEN;
		}

		return Color.GRAY;
	}

	/**
	 * The duplex LED is gray for every port and every state.
	 */
	@Override
	protected Color getDuplexColor(int portNumber)
	{
		return Color.GRAY;
	}

	/**
	 * Opens a TestCardImageFrame, titled with the class's simple name, that shows a single C4110
	 * card.
	 */
	public static void main(String[] args)
	{
		new TestCardImageFrame(CardIonC4110Image.class.getSimpleName(), new CardImage[]{
				new CardIonC4110Image("C4110"),
		});
	}
}
