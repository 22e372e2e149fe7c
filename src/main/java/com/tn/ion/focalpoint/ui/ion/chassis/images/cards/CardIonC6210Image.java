/*
 * Renders the front panel of a C6210 card. The constructor fixes the physical name, and that name
 * chooses which optical port drawing is used. The two setters store the link state of each port.
 * updateImage turns that state into LED colors and then draws every panel element at fixed
 * coordinates onto the inherited g2d. Colors are computed only inside updateImage, so setters must
 * run before it for the LEDs to show their values. Port 1 drives the SDC LED, port 2 drives the
 * SDF LED, and the power LED is always green.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.SwitchHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

public class CardIonC6210Image extends CardImage {

	// {{ VARIABLE
	// SDC
	private final TextHImage imgSDCTxt = new TextHImage( "SDC" );
	private final LedCircleImage imgSDCLed = new LedCircleImage();

	// SDF
	private final TextHImage imgSDFTxt = new TextHImage( "SDF" );
	private final LedCircleImage imgSDFLed = new LedCircleImage();

	// Power
	private final TextHImage imgPwrTxt = new TextHImage( "PWR" );
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	// CL & FL & switchH
	private final TextHImage imgCLTxt = new TextHImage( "CL" );
	private final TextHImage imgFLTxt = new TextHImage( "FL" );
	private final SwitchHImage imgSwitchH = new SwitchHImage();

	// Port1 Bnc v
	private final TextVImage imgPort1BncCoaxTxt = new TextVImage( "COAX" );
	private final TextVImage imgPort1BncTxTxt = new TextVImage( "TX" );
	private final TextVImage imgPort1BncRxTxt = new TextVImage( "RX" );
	private final PortSTImage imgPort1Bnc = new PortSTImage();

	// Port2 Optical
	private final TextVImage imgPort2Txt = new TextVImage( "Fiber" );
	private final PortSCImage imgPort2SC = new PortSCImage();
	private final PortSTImage imgPort2ST = new PortSTImage();
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	// Text IONC6210
	private final TextHImage imgTxtCardType = new TextHImage( "C6210", 10 );

	/**
	 * Used when the constructor receives null. It contains neither -3040 nor -3011, so it draws
	 * the SC port.
	 */
	private String cardPhysicalName = "C6210";

	// Port Status
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	/**
	 * Both fields start null, which getLactColor treats like a down link, so both LEDs stay gray
	 * until a setter supplies UP.
	 */
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	// }}

	// {{ CTOR
	public CardIonC6210Image( String cardPhysicalName )
	{
		super();

		// A null argument keeps the default name instead of leaving the field null, so the
		// contains calls in isSfp and isSt cannot fail.
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	// }}

	// {{ EXPOSING METHOD
	public void setPort1Lact( IonAbstractDetailUI.UpDownEnum port1Lact )
	{
		this.port1Lact = port1Lact;
	}

	public void setPort2Lact( IonAbstractDetailUI.UpDownEnum port2Lact )
	{
		this.port2Lact = port2Lact;
	}

	// }}

	// {{ DRAWING METHOD
	@Override
	public void updateImage()
	{
		super.updateImage();

		// update LED color
		imgSDCLed.setColor( getLactColor( 1 ) );
		imgSDFLed.setColor( getLactColor( 2 ) );
		imgPwrLed.setColor( Color.GREEN );

		// Draw switch panel
		drawImage( this.g2d, imgSDCTxt, 6, 50 );
		drawImage( this.g2d, imgSDCLed, 8, 65 );
		drawImage( this.g2d, imgSDFTxt, 28, 50 );
		drawImage( this.g2d, imgSDFLed, 34, 65 );
		drawImage( this.g2d, imgPwrTxt, 55, 50 );
		drawImage( this.g2d, imgPwrLed, 60, 65 );

		drawImage( this.g2d, imgCLTxt, 6, 92 );
		drawImage( this.g2d, imgSwitchH, 20, 90 );
		drawImage( this.g2d, imgFLTxt, 60, 92 );

		// port2 optical (SFP, ST or SC)
		if (isSfp()) {
			// SFP is tested first, so a name containing both -3040 and -3011 gets SFP. Any other
			// name, such as C6210-3014, falls through to SC. (80 - width) / 2 centers the part
			// across a width of 80; a 30-pixel-wide image lands at x = 25. The SFP sits at y 120,
			// 10 pixels lower than ST or SC.
			drawImage( this.g2d, imgPort2SFP, (80 - this.imgPort2SFP.getWidth()) / 2, 120 );
		} else if (isSt()) {
			drawImage( this.g2d, imgPort2ST, (80 - this.imgPort2ST.getWidth()) / 2, 110 );
		} else {
			drawImage( this.g2d, imgPort2SC, (80 - this.imgPort2SC.getWidth()) / 2, 110 );
		}

		// port1 ST
		drawImage( this.g2d, imgPort1BncCoaxTxt, 65, 240 );
		drawImage( this.g2d, imgPort1Bnc, (80 - this.imgPort1Bnc.getWidth()) / 2, 205 );

		// Draw Text IONC6210
		this.imgTxtCardType.updateImage();
		drawImage( this.g2d, this.imgTxtCardType, (80 - this.imgTxtCardType.getWidth()) / 2, 304 );
	}

	private boolean isSfp()
	{
		// This is a substring match, so the suffix may appear anywhere in the name.
		return this.cardPhysicalName.contains( "-3040" );
	}

	private boolean isSt()
	{
		return this.cardPhysicalName.contains( "-3011" );
	}

	@Override
	protected Color getLactColor( int portNumber )
	{
		// A port is green only when its state equals UP. DOWN, null and any port number other than
		// 1 or 2 all end at the gray return.
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port1Lact )) {
				return Color.GREEN;
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port2Lact )) {
				return Color.GREEN;
			}
		}

		return Color.GRAY;
	}

	@Override
	protected Color getDuplexColor( int portNumber )
	{
		// updateImage in this class never calls this method.
		return Color.GRAY; // no duplex led
	}

	// }}

	// {{ MAIN
	public static void main( String[] args )
	{
		// Shows three variants side by side: -3011 draws ST, -3040 draws SFP, and -3014 falls back
		// to SC.
		new TestCardImageFrame( CardIonC6210Image.class.getSimpleName(), new CardImage[] {
			new CardIonC6210Image( "C6210-3011" ), new CardIonC6210Image( "C6210-3040" ), new CardIonC6210Image( "C6210-3014" ), } );
	}
	// }}

}
