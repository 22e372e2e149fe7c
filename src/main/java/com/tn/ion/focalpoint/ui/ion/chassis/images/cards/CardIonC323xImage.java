/*
 * Renders the front panel of a C323x card from stored port state. Callers push link, duplex and
 * speed values through the setters. updateImage then maps them to LED colors via getLactColor and
 * getDuplexColor and draws every element onto the inherited g2d in one of three layouts. The
 * layout depends only on substrings of the constructor's physical name, which is never reassigned,
 * so repeated updates of one instance keep the same layout and only recolor it. Call the setters
 * before updateImage, since colors are sampled only during that call.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * <code>CardIonC323xImage</code><br>
 * <br>
 *
 */
public class CardIonC323xImage extends CardImage {

	/**
	 * Each component image lives for the life of the card and is redrawn on every update; only LED
	 * colors, and the port 2 speed text in the SC layout, are mutated.
	 */
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedRecImage imgPwrLed = new LedRecImage();
	
	private final TextVImage imgPort1Rj45Txt = new TextVImage("10/100/1000");
	private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();	
	
	private final TextVImage imgPort2LTxt = new TextVImage("L");
	private final LedRecImage imgPort2LLed = new LedRecImage();	
	
	private final TextVImage imgPort2DTxt = new TextVImage("D");
	private final LedRecImage imgPort2DLed = new LedRecImage();	
	
	private final PortSCImage imgPort2SC = new PortSCImage();	
	private final TextVImage imgPort2Txt = new TextVImage("100/1000");
	private final PortSFPImage imgPort2SFP = new PortSFPImage();
	
	private final TextVImage imgPort3LTxt = new TextVImage("L");
	private final LedRecImage imgPort3LLed = new LedRecImage();	
	
	private final TextVImage imgPort3DTxt = new TextVImage("D");
	private final LedRecImage imgPort3DLed = new LedRecImage();	
	
	private final TextVImage imgPort3Txt = new TextVImage("100/1000");
	private final PortSFPImage imgPort3SFP = new PortSFPImage();
	
	private final TextVImage imgPortUsbTxt = new TextVImage("USB");
	private final PortUsbBFemaleImage imgPortUsb = new PortUsbBFemaleImage();	
	
	/**
	 * updateImage always overwrites this text with C3231 or C3230 before drawing, so C323x is
	 * never shown.
	 */
	private final TextHImage imgTxtCardType = new TextHImage("C323x", 10);
	
	//=============================================================================================
	// PRIVATES
	//=============================================================================================	
	private String cardPhysicalName = "C323x";	
	
	/**
	 * These fields stay null until set; null or any state other than UP leaves that port's LEDs
	 * gray.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;	
	
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;
	
	private IonAbstractDetailUI.UpDownEnum port3Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port3Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port3Speed;
	
	
	//=============================================================================================
	// CONSTRUCTOR
	//=============================================================================================	
	public CardIonC323xImage(String cardPhysicalName) {
		// Passing null keeps C323x, which contains neither 3231- nor -1040, giving the SC layout
		// and the label C3230.
		if(cardPhysicalName!=null){
			this.cardPhysicalName = cardPhysicalName;
		}
	}
	
	//=============================================================================================
	// SETTERS		
	//=============================================================================================		
	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
		this.port1Lact = port1Lact;
	}
	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex) {
		this.port1Duplex = port1Duplex;
	}
	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed) {
		this.port1Speed = port1Speed;
	}
	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
		this.port2Lact = port2Lact;
	}
	public void setPort2Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex) {
		this.port2Duplex = port2Duplex;
	}
	public void setPort2Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed) {
		this.port2Speed = port2Speed;
	}
	public void setPort3Lact(IonAbstractDetailUI.UpDownEnum port3Lact) {
		this.port3Lact = port3Lact;
	}
	public void setPort3Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port3Duplex) {
		this.port3Duplex = port3Duplex;
	}
	public void setPort3Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port3Speed) {
		this.port3Speed = port3Speed;
	}
	
	//=============================================================================================
	// METHODS
	//=============================================================================================		

	@Override
	public void updateImage() {		
		// The superclass update is done first, ahead of any drawing onto the inherited g2d.
		super.updateImage();
		//LEDs		
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));	
		//2
		imgPort2LLed.setColor(getLactColor(2));
		// Port 2 LEDs are colored in every case because each layout draws port 2; port 3 LEDs get
		// colors only in the dual SFP branch.
		imgPort2DLed.setColor(getDuplexColor(2));
		//PWR
		imgPwrLed.setColor(Color.GREEN);
		// C3231: ports 3 and 2 both SFP
		if(is3231()){
			//L,D leds
			imgPort3LLed.setColor(getLactColor(3));
			// Port 3 is drawn only here, in the upper slot at y 50, with port 2 pushed down to y
			// 120.
			imgPort3DLed.setColor(getDuplexColor(3));
			drawImage(g2d, imgPort3LLed, 6, 50);
			drawImage(g2d, imgPort3LTxt, 4, 65);
			drawImage(g2d, imgPort3DTxt, 4, 80);
			drawImage(g2d, imgPort3DLed, 6, 88);
			drawImage(g2d, imgPort3Txt, 65, 55);
			// Horizontal centering in 80 pixels: a cage width of 36 gives x = (80-36)/2 = 22.
			drawImage(g2d, imgPort3SFP, (80-imgPort3SFP.getWidth())/2, 50);
			//2
			drawImage(g2d, imgPort2LLed, 6, 120);
			drawImage(g2d, imgPort2LTxt, 4, 135);
			drawImage(g2d, imgPort2DTxt, 4, 150);
			drawImage(g2d, imgPort2DLed, 6, 158);
			drawImage(g2d, imgPort2Txt, 65, 125);
			drawImage(g2d, imgPort2SFP, (80-imgPort2SFP.getWidth())/2, 120);

		}else if(isSfp()){
			drawImage(g2d, imgPort2LLed, 6, 50);
			drawImage(g2d, imgPort2LTxt, 4, 65);
			drawImage(g2d, imgPort2DTxt, 4, 80);
			drawImage(g2d, imgPort2DLed, 6, 88);
			drawImage(g2d, imgPort2Txt, 65, 55);
			drawImage(g2d, imgPort2SFP, (80-imgPort2SFP.getWidth())/2, 50);
		}else{
			imgPort2Txt.setText("1000");
			drawImage(g2d, imgPort2LLed, 6, 80);	
			drawImage(g2d, imgPort2LTxt, 4, 95);
			drawImage(g2d, imgPort2DTxt, 4, 110);
			drawImage(g2d, imgPort2DLed, 6, 118);
			drawImage(g2d, imgPort2Txt, 65, 100);
			drawImage(g2d, imgPort2SC, (80-imgPort2SC.getWidth())/2, 65);
		}
		// rj45
		drawImage(g2d, imgPwrLed, 6, 200);
		// Power, the RJ-45 port 1 and the USB port keep fixed positions regardless of layout.
		drawImage(g2d, imgPwrTxt, 4, 215);
		drawImage(g2d, imgPort1Rj45Txt, 65, 190);	
		drawImage(g2d, imgPort1Rj45, (80-imgPort1Rj45.getWidth())/2, 190);
		drawImage(g2d, imgPortUsbTxt, 4, 260);
		drawImage(g2d, imgPortUsb, (80-imgPortUsb.getWidth())/2, 250);		
	
		// is3231 is tested ahead of any SFP check in both places, since C3231-1040 also contains
		// -1040.
		if(is3231()){
			imgTxtCardType.setText("C3231");
		}else{
			imgTxtCardType.setText("C3230");
		}
		// The label is refreshed after the text change so that getWidth reports the width used for
		// centering.
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, (80-imgTxtCardType.getWidth())/2, 304);	
	}
	
	private boolean isSfp(){
		// Matches any name containing -1040 in that exact case, e.g. C3230-1040 but not
		// C3230-1014.
		return cardPhysicalName.contains("-1040");
	}	
	private boolean is3231(){
		// Needs 3231 followed by a hyphen; C3231 alone falls through to the other checks.
		return cardPhysicalName.contains("3231-");
	}
	
	@Override
	protected Color getLactColor(int portNumber) {
		// Only port 1 reflects speed in its link LED: green for gbps_1, orange for mbps_100, gray
		// for anything else while up. Ports 2 and 3 show plain green when up.
		if(portNumber==1){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)){
				if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1.equals(port1Speed)){
					return Color.GREEN;
				}else if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port1Speed)){
					return Color.ORANGE;
				}else{
					return Color.GRAY;	
				}
			}
		}else if(portNumber==2){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)){
				return Color.GREEN;
			}
		}else if(portNumber==3){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port3Lact)){
				return Color.GREEN;
			}
		}
		// Fallback gray covers down or null link state and port numbers other than 1, 2 or 3.
		return Color.GRAY;
	}
	
	@Override
	protected Color getDuplexColor(int portNumber) {
		// For each port, duplex is shown only while the link is UP: full_duplex gives green,
		// half_duplex gives orange, and anything else gives gray.
		if(portNumber==1){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)){
				if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port1Duplex)){
					return Color.GREEN;
				}else if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port1Duplex)){
					return Color.ORANGE;
				}
			}
		}else if(portNumber==2){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)){
				if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port2Duplex)){
					return Color.GREEN;
				}else if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port2Duplex)){
					return Color.ORANGE;
				}
				
			}
		}else if(portNumber==3){
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port3Lact)){
				if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port3Duplex)){
					return Color.GREEN;
				}else if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port3Duplex)){
					return Color.ORANGE;
				}				
				
			}
		}
		// Gray is returned for a port that is down or unset, for an UP port with null or other
		// duplex, and for unknown port numbers.
		return Color.GRAY;
	}	
	
	/*
	 * MAIN
	 */
	public static void main(String[] args) {
		// Shows one instance per layout in a TestCardImageFrame: C3230-1014 for SC, C3230-1040 for
		// single SFP, C3231-1040 for dual SFP.
		new TestCardImageFrame(CardIonC323xImage.class.getSimpleName(), 
				new CardImage[] {
						new CardIonC323xImage("C3230-1014"),
						new CardIonC323xImage("C3230-1040"),
						new CardIonC323xImage("C3231-1040")				
				}
		);
	}

	
}
