/*
 * Renders the front panel of an IONMM card with two RJ45 ports whose LEDs show per-port status.
 * Six setters store the link state, speed and duplex of each port. updateImage maps that state to
 * colors through getLactColor and getDuplexColor and pushes the colors into the RJ45 images. It
 * then draws the reset LED, USB connectors, power LED, ports and model label at fixed positions on
 * the inherited g2d. Status set after updateImage appears only on the next call.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbAFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonMMImage extends CardImage {

	// {{ VARIABLE
	// Text Reset
	private final TextHImage imgTxtReset = new TextHImage( "Reset" );
	private final LedCircleImage imgResetLed = new LedCircleImage();

	// Usb Host
	private final TextHImage imgTxtUsbHost = new TextHImage( "USB-HOST" );
	private final PortUsbAFemaleImage imgUsbHost = new PortUsbAFemaleImage();

	// Device
	private final TextVImage imgTxtUsbDevice = new TextVImage( "USB-DEVICE" );
	private final PortUsbBFemaleImage imgUsbDevice = new PortUsbBFemaleImage();

	// pwr
	private final TextVImage imgTxtPWR = new TextVImage( "PWR" );
	private final LedRecImage imgPWRLed = new LedRecImage();

	// Port RJ45
	private final TextVImage imgTxtRj451 = new TextVImage( "10/100" );
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();

	private final TextVImage imgTxtRj452 = new TextVImage( "10/100" );
	private final PortRJ45Image imgPort2Rj45 = new PortRJ45Image();

	private final TextHImage imgTxtIonMM = new TextHImage( "IONMM", 10 );

	/**
	 * Used when the constructor receives null.
	 */
	private String cardPhysicalName = "IONMM";

	// Port Status
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	/**
	 * All six fields start null, and both color methods return gray for null, so both port LEDs
	 * stay gray until the setters supply values.
	 */
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;

	// }}

	// {{ CTOR
	public CardIonMMImage( String cardPhysicalName )
	{
		super();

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

	public void setPort1Duplex( IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex )
	{
		this.port1Duplex = port1Duplex;
	}

	public void setPort1Speed( IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed )
	{
		this.port1Speed = port1Speed;
	}

	public void setPort2Lact( IonAbstractDetailUI.UpDownEnum port2Lact )
	{
		this.port2Lact = port2Lact;
	}

	public void setPort2Duplex( IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex )
	{
		this.port2Duplex = port2Duplex;
	}

	public void setPort2Speed( IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed )
	{
		this.port2Speed = port2Speed;
	}

	// }}

	// {{ DRAWING METHOD
	@Override
	public void updateImage()
	{
		super.updateImage();

		// update LED color
		this.imgPort1Rj45.setLedLactColor( this.getLactColor( 1 ) );
		this.imgPort1Rj45.setLedDuplexColor( this.getDuplexColor( 1 ) );

		this.imgPort2Rj45.setLedLactColor( this.getLactColor( 2 ) );
		this.imgPort2Rj45.setLedDuplexColor( this.getDuplexColor( 2 ) );

		this.imgPWRLed.setColor( Color.GREEN );

		// Draw Reset Text
		imgTxtReset.updateImage();
		// Text labels run updateImage before getWidth is read. Each part is centered with (80 -
		// width) / 2, so a 40-pixel label starts at x = 20.
		drawImage( this.g2d, imgTxtReset, (80 - imgTxtReset.getWidth()) / 2, 48 );
		drawImage( this.g2d, imgResetLed, (80 - imgResetLed.getWidth()) / 2, 60 );

		// Draw USB Host A
		imgTxtUsbHost.updateImage();
		drawImage( this.g2d, imgTxtUsbHost, (80 - imgTxtUsbHost.getWidth()) / 2, 78 );
		drawImage( this.g2d, imgUsbHost, (80 - imgUsbHost.getWidth()) / 2, 90 );

		// Draw Power
		this.drawImage( this.g2d, imgTxtPWR, 5, 100 );
		this.drawImage( this.g2d, imgPWRLed, 6, 130 );

		// Draw USB Device B
		this.drawImage( this.g2d, imgTxtUsbDevice, 66, 115 );
		this.drawImage( this.g2d, imgUsbDevice, (80 - imgUsbDevice.getWidth()) / 2, 120 );

		// Draw RJ45 2
		this.drawImage( this.g2d, imgTxtRj452, 65, 190 );
		// Port 2 is drawn at y 180, above port 1 at y 245, so port 1 is the lower connector.
		this.drawImage( this.g2d, imgPort2Rj45, (80 - imgPort2Rj45.getWidth()) / 2, 180 );

		// Draw RJ45 1
		this.drawImage( this.g2d, imgTxtRj451, 65, 255 );
		this.drawImage( this.g2d, imgPort1Rj45, (80 - imgPort1Rj45.getWidth()) / 2, 245 );

		// Draw Text IONMM
		this.imgTxtIonMM.updateImage();
		this.drawImage( this.g2d, imgTxtIonMM, (80 - this.imgTxtIonMM.getWidth()) / 2, 304 );
	}

	@Override
	protected Color getLactColor( int portNumber )
	{
		// Link state is checked first, then speed. UP with 100 Mbps gives green and UP with 10
		// Mbps gives orange. UP with a null or other speed falls to gray, as does DOWN with any
		// speed.
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port1Lact )) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals( port1Speed )) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals( port1Speed )) {
					return Color.ORANGE;
				}
			}

			// Down or unknown speed give gray; 10 Mbps gives orange.
			return Color.GRAY;

		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port2Lact )) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals( port2Speed )) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals( port2Speed )) {
					return Color.ORANGE;
				}
			}

			return Color.GRAY;
		}

		// Port numbers other than 1 or 2 also give gray.
		return Color.GRAY;
	}

	@Override
	protected Color getDuplexColor( int portNumber )
	{
		// The duplex LED follows the same pattern as the link LED. UP with full duplex gives green
		// and UP with half duplex gives orange. DOWN with full duplex is still gray because link
		// state is tested first.
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port1Lact )) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals( port1Duplex )) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals( port1Duplex )) {
					return Color.ORANGE;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals( port2Lact )) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals( port2Duplex )) {
					return Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals( port2Duplex )) {
					return Color.ORANGE;
				}
			}
		}

		// Also reached for null or other duplex values and for port numbers other than 1 and 2.
		return Color.GRAY;
	}

	// }}

	// {{ MAIN
	public static void main( String[] args )
	{
		// Renders a single IONMM card with no status set, so all four port LEDs draw gray.
		new TestCardImageFrame( CardIonMMImage.class.getSimpleName(), new CardImage[] {
			new CardIonMMImage( "IONMM" ), } );
	}
	// }}

}
