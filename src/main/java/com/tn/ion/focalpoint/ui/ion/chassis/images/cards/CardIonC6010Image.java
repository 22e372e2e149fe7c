/*
 * Draws a C6010 card face with SDC, SDF and PWR LEDs, a CL/FL switch, a fiber port and an RJ45
 * port. The card's physical name, fixed at construction, decides whether the fiber port appears as
 * an SFP, ST or SC image. Link states are stored through the setters, then read by getLactColor
 * when updateImage paints the LEDs. Every element is drawn at fixed coordinates on the inherited
 * g2d, and the power LED is always green.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.SwitchHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

/**
 * C6010 card image: RJ45 port and a fiber port (SC, ST or SFP).
 */
public class CardIonC6010Image extends CardImage
{
	private final TextHImage imgSDCTxt = new TextHImage("SDC");
	private final LedCircleImage imgSDCLed = new LedCircleImage();
	private final TextHImage imgSDFTxt = new TextHImage("SDF");
	private final LedCircleImage imgSDFLed = new LedCircleImage();
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	private final TextHImage imgCLTxt = new TextHImage("CL");
	private final TextHImage imgFLTxt = new TextHImage("FL");
	private final SwitchHImage imgSwitchH = new SwitchHImage();

	private final TextVImage imgPort1Rj45Txt = new TextVImage("UTP/STP");
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image(false);

	private final TextVImage imgPort2Txt = new TextVImage("Fiber");
	private final PortSCImage imgPort2SC = new PortSCImage();
	private final PortSTImage imgPort2ST = new PortSTImage();
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	private final TextHImage imgTxtCardType = new TextHImage("C6010", 10);

	private String cardPhysicalName = "C6010";
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	/**
	 * A null name keeps "C6010", which matches none of the substring checks and so draws an SC
	 * fiber port.
	 */
	public CardIonC6010Image(String cardPhysicalName)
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

	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact)
	{
		this.port2Lact = port2Lact;
	}

	@Override
	public void updateImage()
	{
		// The base update comes first; the drawing below uses the inherited g2d.
		super.updateImage();

		// Set port colors
		imgSDCLed.setColor(getLactColor(1));
		imgSDFLed.setColor(getLactColor(2));

		// Set board colors
		imgPwrLed.setColor(Color.GREEN);

		// LED Board Signals
		drawImage(g2d, imgSDCTxt, 6, 50);
		drawImage(g2d, imgSDCLed, 8, 65);
		drawImage(g2d, imgSDFTxt, 28, 50);
		drawImage(g2d, imgSDFLed, 34, 65);
		drawImage(g2d, imgPwrTxt, 55, 50);
		drawImage(g2d, imgPwrLed, 60, 65);

		// Switch
		drawImage(g2d, imgCLTxt, 6, 92);
		drawImage(g2d, imgSwitchH, 20, 90);
		drawImage(g2d, imgFLTxt, 60, 92);

		// Port 2 - SC/ST/SFP
		if (isSfp()) {
			drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 120);
		}
		else if (isSt()) {
			drawImage(g2d, imgPort2ST, (80 - imgPort2ST.getWidth()) / 2, 110);
		}
		else {
			// (80 - width) / 2 centres the port: a 30-pixel image lands at x = 25.
			drawImage(g2d, imgPort2SC, (80 - imgPort2SC.getWidth()) / 2, 110);
		}

		// Port 1 - Rj45
		drawImage(g2d, imgPort1Rj45Txt, 5, 248);
		drawImage(g2d, imgPort1Rj45, (80 - imgPort1Rj45.getWidth()) / 2, 240);

		// Card Type
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);
	}

	/**
	 * A plain substring test on the physical name, so the suffix may appear anywhere in it.
	 */
	private boolean isSfp()
	{
		return cardPhysicalName.contains("-1040") || cardPhysicalName.contains("-3040");
	}

	private boolean isSt()
	{
		return cardPhysicalName.contains("-1011");
	}

	private boolean isBnc()
	{
		return cardPhysicalName.contains("-3040");
	}

	/**
	 * A port is green when its link is UP. Null, any other state, or a port number other than 1 or
	 * 2 returns gray.
	 */
	@Override
	protected Color getLactColor(int portNumber)
	{
		// Port 1
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
				return Color.GREEN;
		}
		// Port 2
		else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
				return Color.GREEN;
		}

		return Color.GRAY;
	}

	/**
	 * The duplex colour is always gray.
	 */
	@Override
	protected Color getDuplexColor(int portNumber)
	{
		return Color.GRAY;
	}

	/**
	 * Opens a test frame with three variants, one for each connector branch: ST (-1011), SC
	 * (-1014) and SFP (-1040).
	 */
	public static void main(String[] args)
	{
		new TestCardImageFrame(CardIonC6010Image.class.getSimpleName(), new CardImage[]{
				new CardIonC6010Image("C6010-1011"),
				new CardIonC6010Image("C6010-1014"),
				new CardIonC6010Image("C6010-1040"),
		});
	}
}
