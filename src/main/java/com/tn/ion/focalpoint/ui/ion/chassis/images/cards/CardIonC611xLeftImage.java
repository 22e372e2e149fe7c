/*
 * Draws the left half of a C611x card: fiber ports, LK1/LK2/PWR LEDs, a mini USB port and a
 * right-aligned card label. The physical name picks the layout. Names containing 6111- get two SFP
 * ports and both link LEDs. Other names get a single SFP, ST or SC port and LK1 only. Fiber link
 * states and the active-fiber index come in through setters and are read when updateImage runs; on
 * the two-port layout they also decide between green and orange.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbMiniFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

/**
 * C611x card image, left side: fiber ports, link LEDs and USB port.
 */
public class CardIonC611xLeftImage extends CardImage
{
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

	private final TextVImage imgPortUsbTxt = new TextVImage("USB");
	private final PortUsbMiniFemaleImage imgPortUsb = new PortUsbMiniFemaleImage();

	private final TextHImage imgTxtCardType = new TextHImage("C611x", 10);

	private String cardPhysicalName = "C611x";
	/**
	 * Link state shown by the LK1 LED; LK2 uses portFbr2Lact.
	 */
	private IonAbstractDetailUI.UpDownEnum portFbr1Lact;
	private IonAbstractDetailUI.UpDownEnum portFbr2Lact;
	/**
	 * Active fiber index for the two-port layout: 0 selects LK1 and 1 selects LK2. Any other value
	 * shows both linked LEDs in orange.
	 */
	private int portActiveFiber = 0;

	public CardIonC611xLeftImage(String cardPhysicalName)
	{
		super();
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	public void setPortFbr1Lact(IonAbstractDetailUI.UpDownEnum portFbr1Lact)
	{
		this.portFbr1Lact = portFbr1Lact;
	}

	public void setPortFbr2Lact(IonAbstractDetailUI.UpDownEnum portFbr2Lact)
	{
		this.portFbr2Lact = portFbr2Lact;
	}

	/**
	 * The Integer is unboxed, so the argument must be non-null.
	 */
	public void setPortActiveFiber(Integer activeFiber)
	{
		this.portActiveFiber = activeFiber.intValue();
	}

	@Override
	public void updateImage()
	{
		// The base update runs first; all drawing below targets the inherited g2d.
		super.updateImage();

		// Set board colors
		imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN : Color.GRAY);
		imgLK2Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact) ? Color.GREEN : Color.GRAY);
		imgPwrLed.setColor(Color.GREEN);

		// Port 1 - SC/ST/SFP (1 or 2)
		if (is6111()) {
			// SFP FPR1
			imgPort1Txt.setText("FPR1");
			drawImage(g2d, imgPort1Txt, 5, 130);
			drawImage(g2d, imgPort1SFP, (80 - imgPort1SFP.getWidth()) / 2, 110);

			// SFP FPR2
			imgPort2Txt.setText("FPR2");
			drawImage(g2d, imgPort2Txt, 5, 190);
			drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 175);

			// Set board colors - active fiber green, other linked fiber orange
			imgLK1Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GRAY : (portActiveFiber == 0) ? Color.GREEN : Color.ORANGE);
			imgLK2Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact) ? Color.GRAY : (portActiveFiber == 1) ? Color.GREEN : Color.ORANGE);

			// LED LK1 / LK2
			drawImage(g2d, imgLK2Txt, 5, 240);
			drawImage(g2d, imgLK2Led, 10, 250);
			drawImage(g2d, imgLK1Txt, 28, 240);
			drawImage(g2d, imgLK1Led, 32, 250);
			drawImage(g2d, imgPwrTxt, 50, 240);
			drawImage(g2d, imgPwrLed, 55, 250);
		}
		else {
			// Single-port layout: a -1040 name draws the SFP lower, at y 175. A -1011 name draws
			// ST, and any other name draws SC, both at y 130.
			if (isSfp()) {
				// SFP
				imgPort1Txt.setText("FPR1");
				drawImage(g2d, imgPort1SFP, (80 - imgPort1SFP.getWidth()) / 2, 175);
			}
			else if (isSt()) {
				drawImage(g2d, imgPort1ST, (80 - imgPort1ST.getWidth()) / 2, 130);
			}
			else {
				drawImage(g2d, imgPort1SC, (80 - imgPort1SC.getWidth()) / 2, 130);
			}

			// Set board colors
			imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN : Color.GRAY);
			// Only LK1 is drawn on this layout, so LK2 is held gray.
			imgLK2Led.setColor(Color.GRAY);

			// LED LK1
			drawImage(g2d, imgLK1Txt, 5, 240);
			drawImage(g2d, imgLK1Led, 10, 250);
			drawImage(g2d, imgPwrTxt, 28, 240);
			drawImage(g2d, imgPwrLed, 32, 250);
		}

		// USB
		drawImage(g2d, imgPortUsbTxt, 5, 275);
		drawImage(g2d, imgPortUsb, 20, 270);

		// Card Type
		imgTxtCardType.setText("C61");
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 80 - imgTxtCardType.getWidth(), 304);
	}

	/**
	 * Matches 6111- anywhere in the name; the default "C611x" does not match.
	 */
	private boolean is6111()
	{
		return cardPhysicalName.contains("6111-");
	}

	private boolean isSfp()
	{
		return cardPhysicalName.contains("-1040");
	}

	private boolean isSt()
	{
		return cardPhysicalName.contains("-1011");
	}

	/**
	 * Opens a test frame with four variants covering ST, SC, single SFP and dual SFP.
	 */
	public static void main(String[] args)
	{
		new TestCardImageFrame(CardIonC611xLeftImage.class.getSimpleName(), new CardImage[]{
				new CardIonC611xLeftImage("C6110-1011"),
				new CardIonC611xLeftImage("C6110-1014"),
				new CardIonC611xLeftImage("C6110-1040"),
				new CardIonC611xLeftImage("C6111-1040"),
		});
	}

}
