/*
 * Draws the front panel of a C322x card. The setters store link, duplex and speed state for each
 * port. updateImage turns that state into LED colors through getLactColor and getDuplexColor, then
 * places LEDs, labels, port images and the power indicator onto the inherited g2d. The layout is
 * picked from substrings of the physical name given to the constructor, and that name never
 * changes afterwards, so an instance always draws the same layout. Port state has to be set before
 * updateImage runs, because colors are read only at that point.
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
 * <code>CardIonC322xImage</code><br>
 * <br>
 *
 */
public class CardIonC322xImage extends CardImage {

	/**
	 * These child images are built once and reused on every updateImage call; between calls only
	 * their colors change, plus one speed label in the SC layout.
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
	 * Its text is always replaced in updateImage with C3221 or C3220 before it is drawn, so the
	 * initial C322x text never appears.
	 */
	private final TextHImage imgTxtCardType = new TextHImage("C322x", 10);
	
	//=============================================================================================
	// PRIVATES
	//=============================================================================================	
	private String cardPhysicalName = "C322x";	
	
	/**
	 * Link state per port starts as null; a null or non-UP value makes every LED of that port
	 * gray, because UP.equals(null) is false.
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
	public CardIonC322xImage(String cardPhysicalName) {
		// A null name keeps the default C322x, which matches neither is3221 nor isSfp, so
		// updateImage draws the SC layout and labels the card C3220.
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
		// The base class update runs before anything is drawn onto the inherited g2d.
		super.updateImage();
		//LEDs		
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));	
		// Port 2 is drawn in all three layouts, so its LEDs are colored unconditionally; port 3 is
		// colored only inside the dual SFP branch that draws it.
		imgPort2LLed.setColor(getLactColor(2));
		imgPort2DLed.setColor(getDuplexColor(2));
		imgPwrLed.setColor(Color.GREEN);
		// C3221: ports 3 and 2 both SFP
		if(is3221()){
			//L,D leds
			imgPort3LLed.setColor(getLactColor(3));
			imgPort3DLed.setColor(getDuplexColor(3));
			// Dual SFP layout puts port 3 in the upper slot at y 50 and moves port 2 down to y
			// 120; it is tested before isSfp because a name such as C3221-1040 satisfies both
			// checks.
			drawImage(g2d, imgPort3LLed, 6, 50);
			drawImage(g2d, imgPort3LTxt, 4, 65);
			drawImage(g2d, imgPort3DTxt, 4, 80);
			drawImage(g2d, imgPort3DLed, 6, 88);
			drawImage(g2d, imgPort3Txt, 65, 55);
			// Centers the cage in an 80 pixel span, e.g. a width of 40 gives x = (80-40)/2 = 20;
			// integer division drops the half pixel for odd widths.
			drawImage(g2d, imgPort3SFP, (80-imgPort3SFP.getWidth())/2, 50);	
			drawImage(g2d, imgPort2LLed, 6, 120);
			drawImage(g2d, imgPort2LTxt, 4, 135);
			drawImage(g2d, imgPort2DTxt, 4, 150);
			drawImage(g2d, imgPort2DLed, 6, 158);
			drawImage(g2d, imgPort2Txt, 65, 125);
			drawImage(g2d, imgPort2SFP, (80-imgPort2SFP.getWidth())/2, 120);
			
		}else if(isSfp()){
			// Single SFP cage for port 2 in the upper slot, reached when the name contains -1040
			// but not 3221-.
			drawImage(g2d, imgPort2LLed, 6, 50);
			drawImage(g2d, imgPort2LTxt, 4, 65);
			drawImage(g2d, imgPort2DTxt, 4, 80);
			drawImage(g2d, imgPort2DLed, 6, 88);
			drawImage(g2d, imgPort2Txt, 65, 55);
			drawImage(g2d, imgPort2SFP, (80-imgPort2SFP.getWidth())/2, 50);			
		}else{
			// The SC variant rewrites the speed label to 1000; since the name is fixed, this
			// instance never reaches the branches that show the original 100/1000 text.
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
		// The power indicator, the RJ-45 port 1 and the USB port sit at the same positions in
		// every layout.
		drawImage(g2d, imgPwrTxt, 4, 215);
		drawImage(g2d, imgPort1Rj45Txt, 65, 190);
		drawImage(g2d, imgPort1Rj45, (80-imgPort1Rj45.getWidth())/2, 190);
		drawImage(g2d, imgPortUsbTxt, 4, 260);
		drawImage(g2d, imgPortUsb, (80-imgPortUsb.getWidth())/2, 250);
		
		// The label depends only on is3221, so both C3220-1014 and C3220-1040 are labelled C3220.
		if(is3221()){
			imgTxtCardType.setText("C3221");
		}else{
			imgTxtCardType.setText("C3220");
		}
		// The label is rebuilt after setText and before getWidth so that centering uses the width
		// of the new text.
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, (80-imgTxtCardType.getWidth())/2, 304);
		
	}
	
	private boolean isSfp(){
		// Case-sensitive substring test: C3220-1040 matches, C3220-1014 does not.
		return cardPhysicalName.contains("-1040");
	}
	private boolean is3221(){
		// The trailing hyphen is required, so a bare C3221 does not match and falls into the isSfp
		// or SC layout.
		return cardPhysicalName.contains("3221-");
	}
	
	@Override
	protected Color getLactColor(int portNumber) {
		// Port 1 encodes speed: up at gbps_1 gives green, up at mbps_100 orange, and up at any
		// other or null speed gray; ports 2 and 3 show green whenever they are up, and their speed
		// fields are not read.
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
		// Reached when the port is not UP, its state is null, or the number is outside 1 to 3.
		return Color.GRAY;
	}
	
	@Override
	protected Color getDuplexColor(int portNumber) {
		// All three ports follow one rule: only an UP port shows duplex, green for full_duplex and
		// orange for half_duplex; an UP port with null or other duplex falls through to gray.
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
		return Color.GRAY;
	}	
	
	/*
	 * MAIN
	 */
	public static void main(String[] args) {
		// Passes TestCardImageFrame one card per layout: C3220-1014 takes the SC branch,
		// C3220-1040 the single SFP branch and C3221-1040 the dual SFP branch.
		new TestCardImageFrame(CardIonC322xImage.class.getSimpleName(), 
				new CardImage[] {
						new CardIonC322xImage("C3220-1014"),
						new CardIonC322xImage("C3220-1040"),
						new CardIonC322xImage("C3221-1040"),
				}
		);
	}

}
