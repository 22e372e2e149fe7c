/*
 * Draws a chassis card as a Swing button image and picks tooltips from where the mouse is over it.
 * The constructor derives a form factor (1–4) from the card's physical name and loads a base GIF.
 * It copies that GIF into a buffered image that backs the button's icon and sizes the component to
 * that icon. It adds the edit and alert panels, then paints the card. Each updateUIValues call
 * repaints the buffer from the untouched base image, then draws gray and green LED images, one or
 * two Ethernet connectors and a console connector. updateToolTipText undoes the rotation of
 * horizontal cards and hit-tests the L1 and L2 LED boxes.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class IonCardButton extends IonCardAbstractBtn 
{

  public static final int ENABLE = 1;
  public static final int DISABLE = 2;
  /**
   * Sets the number of passes in the alert scan of _updateStatus.
   */
  public static final int PORTCOUNT = 2;
  
  /**
   * LED positions on the unrotated card image: width holds the x offset and height holds the y
   * offset of the LED's top-left corner, e.g. L2 is drawn at x 40, y 50.
   */
  private static final Dimension L1 = new Dimension(20, 50);
  private static final Dimension L2 = new Dimension(40, 50);
  private static final Dimension L3 = new Dimension(60, 50);
  private static final Dimension L4 = new Dimension(20, 65);
  private static final Dimension L5 = new Dimension(40, 65);
  private static final Dimension L6 = new Dimension(20, 80);
  private static final Dimension L7 = new Dimension(40, 80);
  
  /**
   * Side of the square hit box onLED puts at an LED position; both bounds are inclusive, so L2
   * covers x 40–53 and y 50–63.
   */
  private static final int ledSize = 13;
  
  /**
   * Set to true by _updateBitMap when the card reports three ports; nothing in this class sets it
   * back to false.
   */
  private boolean _threePort;

  private BufferedImage _buffImage;
  private Image _baseImage;
  private ImageIcon _icon;
  /**
   * Result of getFormFactor, 1 to 4; it selects the LED layout in _updateBitMap.
   */
  private int formFactor;

  //InterfaceIds
  private MInterface mInterface;

  

  /**
   * Builds nothing: no icon or panels are created and formFactor stays 0.
   */
  public IonCardButton ( )
  {
  }

  public IonCardButton( final IonSlotUIInfo slotInfo )
  {
    super(slotInfo);
    initButton ();
  }

  private void initButton( )
  {
    // Must run before updateUIValues below, because _updateBitMap chooses the LED layout from
    // formFactor.
    formFactor = getFormFactor ( slotInfo.getCardMO() );
    
    _createBitMap ();

    // Fixes preferred, minimum and maximum size to the image size so layouts cannot stretch or
    // shrink the card.
    if ( _icon != null ) 
    {
      final Dimension d = new Dimension( _icon.getIconWidth(), _icon.getIconHeight() );
      setPreferredSize(d);
      setMaximumSize(d);
      setMinimumSize(d);
    }    

    //add the panel
    setLayout ( null );
    // With the null layout set above, these panels keep whatever bounds they are given and are
    // never rearranged.
    addEditPanel ();
    addAlertPanel ();

    //Set the stuff
    updateUIValues();
  } 
  
  private void _createBitMap ( ) 
  {
    if ( isCardHorizontal() )
    {
      _baseImage = Utils.getHorizCachedImage ( getBaseImageFileName () );
    }
    else
    {
      _baseImage = Utils.getCachedImage ( getBaseImageFileName () );
    }
    // Drawing goes into this copy while _baseImage stays untouched, so each update can start again
    // from the clean base.
    _buffImage = Utils.createStdDeviceBufferedImage ( _baseImage );
    
    _icon = new TransformImageIcon ( _buffImage );

    this.setIcon(_icon);
  }

  

  /**
   * Tests substrings in a fixed order and the first hit wins, e.g. "C2210-x" gives 2; a name
   * matching none of the four models gives 1. Calls toUpperCase on the physical name, so that name
   * must not be null.
   */
  private int getFormFactor ( MOCard cardMO )
  {
    String modelName = cardMO.getPhysicalName().toUpperCase();
    modelName = modelName.toUpperCase();
    if ( modelName.contains ( "C2110" ) ) 
    {
        return 1;
    } 
    else if ( modelName.contains ( "C2210" ) ) 
    {
        return 2;
    }
    else if ( modelName.contains ( "C3110" ) )
    {
        return 3;
    }
    else if ( modelName.contains ( "C3210" ) ) 
    {
        return 4;
    }
    else {
      return 1;
    }
  }
  
  /**
   * Uses the same substring order as getFormFactor, so the image always agrees with the LED
   * layout; unknown models fall back to the C2110 image, like form factor 1.
   */
  private String getBaseImageFileName () 
  {
    String modelName = slotInfo.getCardMO().getPhysicalName().toUpperCase();
    
    if ( modelName == null ) {
      return "C2110.gif";
    }
    
    if ( modelName.contains ( "C2110" ) ) 
    {
        return "C2110.gif";
    } 
    else if ( modelName.contains ( "C2210" ) ) 
    {
        return "C2210.gif";
    }
    else if ( modelName.contains ( "C3110" ) )
    {
        return "C3110.gif";
    }
    else if ( modelName.contains ( "C3210" ) ) 
    {
        return "C3210.gif";
    }
    else 
    { 
        return "C2110.gif";
    }   
  }   

  @Override
  public void updateUIValues ()
  {
    //Actually update the bitmap and tell the panels to populate
    _updateBitMap();
  }

  /**
   * Rebuilds the whole picture on each call: base image, LEDs, connectors, console port, then
   * hands the buffer to the icon.
   */
  private void _updateBitMap () 
  {
    Image img, gray = null, green = null;

    if ( isCardHorizontal() )
    {
      gray = Utils.getHorizCachedImage ( Utils.GRAY_IMAGE_FILE ); 
      green = Utils.getHorizCachedImage ( Utils.GREEN_IMAGE_FILE ); 
      Utils.getHorizCachedImage ( "grayrect.gif" );
      Utils.getHorizCachedImage ( "greenrect.gif" );
    }
    else
    {
      gray = Utils.getCachedImage ( Utils.GRAY_IMAGE_FILE ); 
      green = Utils.getCachedImage ( Utils.GREEN_IMAGE_FILE ); 
      Utils.getCachedImage ( "grayrect.gif" );
      Utils.getCachedImage ( "greenrect.gif" );
    }

    //defer to the base
    if ( _baseImage != null )
    {
      // Drawing the base first wipes out LEDs and connectors left by an earlier update.
      drawImage ( _buffImage, _baseImage, 0, 0);
    }

    //LED States
    img = null;
    
    img = gray;

    if ( img != null ) {
      // Form factor 1 gets four gray LEDs (L5, L4, L6, L7), form factor 2 gets two (L1, L2), and
      // form factors 3 and 4 get one at L1.
      if ( formFactor == 1 ) {
        drawImage ( _buffImage, img, L5);
        drawImage ( _buffImage, img, L4);
        drawImage ( _buffImage, img, L6);
        drawImage ( _buffImage, img, L7);
      }
      else if ( formFactor == 2 ) {
        drawImage ( _buffImage, img, L1);
        drawImage ( _buffImage, img, L2);
      }
      else if ( formFactor == 3 ) {
        drawImage ( _buffImage, img, L1);
      } 
      else {
        drawImage ( _buffImage, img, L1);
      }
    }

    if ( green != null ) {
      // The green LED goes to L3 on form factor 2, whose L2 already holds a gray LED, and to L2 on
      // every other form factor.
      if ( formFactor == 2 )
      {
        drawImage ( _buffImage, green, L3);
      }
      else
      {
        drawImage ( _buffImage, green, L2);
      }
    }

    Image ethImage = null;
    
    MOCard cardMO = slotInfo.getCardMO();
    
    if(cardMO.getPortCount() == 3)
    {
      _threePort = true; 
    }
    
    // Connector type: 400 for a "1040" name on a three-port card, 40 for other "1040" names, 13
    // otherwise. Only the non-three-port path below draws this image, because the three-port path
    // fetches type 400 again.
    if(cardMO.getPhysicalName().contains("1040") && _threePort)
    {
      ethImage = CpsConnector.getConnectorImage(400, 1, this.getCardOrientation());
    }
    else if(cardMO.getPhysicalName().contains("1040"))
    {
      ethImage = CpsConnector.getConnectorImage(40, 1, this.getCardOrientation());
    }
    else
    {
      ethImage = CpsConnector.getConnectorImage(13, 1, this.getCardOrientation());
    }

    // three-port cards get two connectors
    if ( _threePort )
    {
      // Three-port cards get two connectors stacked at y 85 and y 125; all other cards get one at
      // y 100.
      ethImage = CpsConnector.getConnectorImage(400, 1, this.getCardOrientation());
      if ( ethImage != null )
      {
        drawImage ( _buffImage, ethImage, 24, 85);
        ethImage = CpsConnector.getConnectorImage(400, 1, this.getCardOrientation());
        drawImage ( _buffImage, ethImage, 24, 125);
      }
    }
    else {
      drawImage ( _buffImage, ethImage, 24, 100);
    }

    // Console Port.
    ethImage = CpsConnector.getConnectorImage(10, 1, this.getCardOrientation());
    if ( ethImage != null )
    {
      // The console port sits higher (y 162) on three-port cards than on the others (y 200).
      if ( _threePort )
      {
        drawImage ( _buffImage, ethImage, 20, 162);
      }
      else {
        drawImage ( _buffImage, ethImage, 20, 200);
      }
    }
    
    // Set up the Icon and repaint
    _icon.setImage(_buffImage);
    // The icon now wraps the redrawn buffer, and repaint makes Swing show it.
    repaint ();
  }
  
  /**
   * Acts only when portIx is below 2. It draws the connector for that port and then two small
   * status rectangles in its right-hand corner. The top rectangle is gray when the port object
   * exists; otherwise it is green for duplex 1 or 3 and yellow for other values. The bottom
   * rectangle is always gray.
   */
  private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY)
  {
    if (2 > portIx)
    {
      Image connImage = null;
      
      MOPort port = slotInfo.getCardMO ().getPortMOByNumber ( portIx );
      
      if (port != null)
      {
        connImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(10), 2, 
                            this.isCardHorizontal() ? 2:1); 
      }

      if(connImage != null)
      {
        drawImage ( buff, connImage, offsetX, offsetY );

	Image grayImg = null, greenImg = null, yellowImg = null;
        
        if ( isCardHorizontal() )
	{
	  grayImg = Utils.getHorizCachedImage ( "grayrect.gif" );
	  greenImg = Utils.getHorizCachedImage ( "greenrect.gif" );
	  yellowImg = Utils.getHorizCachedImage ( "yellowrect.gif" );
	}
	else
	{
	  grayImg = Utils.getCachedImage ( "grayrect.gif" );
	  greenImg = Utils.getCachedImage ( "greenrect.gif" );
	  yellowImg = Utils.getCachedImage ( "yellowrect.gif" );
	}

        Image img = null;
        port = slotInfo.getCardMO().getPortMOByNumber ( portIx ); 
        int duplexValue = slotInfo.getPortEthDuplex(portIx).getValue();
        if (port != null)
        {
          img = grayImg;
        }
        else 
        {
          if ((duplexValue == 1) || (duplexValue == 3))
          {
            img = greenImg;
          }
          else
          {
            img = yellowImg; 
          }
        }
        
        if ( img != null )
        {
          // Aligns the rectangle 6 px in from the connector's right edge and 3 px below its top.
          int x = offsetX + connImage.getWidth ( null ) - img.getWidth ( null ) - 6;
          int y = offsetY + 3;

          if ( isCardHorizontal() )
          {
            // Rotates for horizontal cards: x is mirrored against the buffer height and x and y
            // are swapped. With height 200, x 30 and a rectangle 8 px wide, the new x is 200 − 38
            // + 1 = 163, and the image is drawn at (y, 163).
            x = buff.getHeight() - ( x + img.getWidth ( null ) ) + 1;
            buff.createGraphics ()
                .drawImage (img, y, x, null);
          }
          else
          {
            buff.createGraphics ()
                .drawImage (img, x, y, null);
          }
        }

        img = grayImg;
        if ( img != null )
        {
          int x = offsetX + connImage.getWidth ( null ) - img.getWidth ( null ) - 6;
          // Bottom rectangle sits 5 px above the connector's bottom edge.
          int y = offsetY + connImage.getHeight( null ) - img.getHeight( null ) - 5;

          if ( isCardHorizontal() )
          {
            x = buff.getHeight() - ( x + img.getWidth ( null ) ) + 1;
            // Horizontal cards also move this rectangle up by one rectangle height.
            y -= img.getHeight( null );
            buff.createGraphics ()
                .drawImage (img, y, x, null);
          }
          else
          {
            buff.createGraphics ()
                .drawImage (img, x, y, null);
          }
        }
      }
    }
  }     
  
  /**
   * Edit mode is always switched off; alert turns on only when mInterface is set and its oper
   * status is 2.
   */
  private void _updateStatus () {
    setEditOn ( false );
    
    boolean alert = false;
    
    for ( int i=0; i < PORTCOUNT; i++ ) {
      if ( mInterface != null && 
           mInterface.getOperStatus().intValue() == 2 ) {
        alert = true;
        break;
      }
    }
    setAlertOn ( alert );
  } 

  @Override
  public void updateToolTipText ( int rx, int ry )
  {
    String tooltip = null;
    
    int x, y;
    // Maps the mouse point back to unrotated image coordinates: x = buffer height − ry and y = rx.
    // With height 90 and mouse (60, 45), this gives x 45 and y 60, inside L2's box, so the power
    // tooltip shows.
    if ( isCardHorizontal() )
    {
      x = _buffImage.getHeight() - ry;
      y = rx;
    }
    else
    {
      x = rx;
      y = ry;
    }

    // Only L1 and L2 have their own tooltips, and L1 is tested first; anywhere else falls through
    // to the device-details text.
    if ( onLED (x,y, L1) ) {
      tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
    } else if ( onLED (x,y, L2) ) {
      tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_POWER" );
    } 

    if ( tooltip == null ) {
      tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_DEVICE_DETAILS" );
    }
    
    setToolTipText ( tooltip );
  }
  
  /**
   * Inclusive hit test against the ledSize square whose top-left corner is at led.
   */
  private boolean onLED ( int x, int y, final Dimension led ) {

    if ( ( x >= led.width && x <= led.width + ledSize )&&
         ( y >= led.height && y <= led.height + ledSize ) ) {
      return true;
    }
    
    return false;
  }

}
