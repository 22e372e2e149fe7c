/*
 * Draws C2220/C32xx-family cards as Swing button images and picks tooltips from fixed pixel bands.
 * The constructor reads oper status and duplex for ports 2 and 3, derives a form factor (1–6) from
 * the physical name and loads the matching base GIF into a buffer behind the icon. It sizes the
 * component to the icon, adds the edit and alert panels and paints the card. Each updateUIValues
 * call re-reads port state and redraws base, LEDs, status rectangles, connectors and console port.
 * updateToolTipText maps the mouse point back to unrotated coordinates and checks LED bands per
 * form factor.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonCardC2x2xBtn extends IonCardAbstractBtn
{
  @SuppressWarnings("unused")
  private static final Log log = LogFactory.getLog( IonCardC2x2xBtn.class );
   
  /**
   * Top-left positions (x in width, y in height) of the gray and green LED images.
   */
  private static final Dimension L1 = new Dimension(20, 50);
  private static final Dimension L2 = new Dimension(40, 50);
  
  public static final int ENABLE = 1;
  public static final int DISABLE = 2;
  public static final int PORTCOUNT = 2;
  
  private BufferedImage _buffImage;
  private Image _baseImage;
  private ImageIcon _icon;

  private boolean _threePort;
  private int formFactor;
  private int portNum;
  
  /**
   * Last oper status and duplex read for each port; they hold the defaults 2 and 1 until read. An
   * oper status of 1 lights a link LED, and a duplex of 2 together with link lights the duplex
   * LED.
   */
  private int port1Lid = 2;
  private int port2Lid = 2;
  private int port2Duplex = 1;
  private int port3Lid = 2;
  private int port3Duplex = 1;

  public IonCardC2x2xBtn ( final IonSlotUIInfo slotInfo ) {
    super(slotInfo);

    initButton ();
  }

  private void initButton ( )
  {
    MOCard cardMO = slotInfo.getCardMO ();
    port1Lid = slotInfo.getPortOperStatus( 1 ).getValue();
    port2Lid = slotInfo.getPortOperStatus( 2 ).getValue();
    port2Duplex = slotInfo.getPortEthDuplex ( 2 ).getValue();
    
    
    portNum = cardMO.getPortCount();
    // Port 3 values are read only when the card reports exactly three ports; otherwise they keep
    // their defaults.
    if ( portNum == 3 ) {
      port3Lid = slotInfo.getPortOperStatus( 3 ).getValue();
      port3Duplex = slotInfo.getPortEthDuplex ( 3 ).getValue();
    }

    // Must be set before _createBitMap, because getBaseImageFileName switches on formFactor.
    formFactor = getFormFactor ( cardMO );
    
    _createBitMap ();

    if ( _icon != null ) 
    {
      final Dimension d = new Dimension( _icon.getIconWidth(), _icon.getIconHeight() );
      setPreferredSize(d);
      setMaximumSize(d);
      setMinimumSize(d);
    }    


    //add the panel
    setLayout ( null );
    addEditPanel ();
    addAlertPanel ();

    //Set the stuff
    updateUIValues();
  } 
  

  @Override
  public void updateUIValues ()
  {
    //Actually update the bitmap and tell the panels to populate
    _updateBitMap();
  }
  
  /**
   * Order matters. "C3220" exactly, or a name containing "C3220-1040", gives 2; other names
   * containing "C3220-101", e.g. "C3220-1013", give 3. C3221, C3230 and C3231 give 4, 5 and 6.
   * Anything unmatched gives 1.
   */
  private int getFormFactor ( MOCard cardMO )
  {
    String modelName = cardMO.getPhysicalName();
    modelName = modelName.toUpperCase();

    if ( modelName.contains ( "C2220" ) ) 
    {
        return 1;
    } 
    else if ( modelName.equals( "C3220" ) || modelName.contains( "C3220-1040" ) ) 
    {
        return 2;
    }
    else if ( modelName.contains( "C3220-101" ) )
    {
        return 3;
    }
    else if ( modelName.contains ( "C3221" ) ) 
    {
        return 4;
    }
    else if ( modelName.contains ( "C3230" ) ) 
    {
        return 5;
    }
    else if ( modelName.contains ( "C3231" ) ) 
    {
        return 6;
    }
    else {
      return 1;
    }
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
    _buffImage = Utils.createStdDeviceBufferedImage ( _baseImage );
    
    _icon = new TransformImageIcon ( _buffImage );

    this.setIcon(_icon);
  }
  
  /**
   * Maps form factors 1–6 to the file names exactly as written; any other value, e.g. 0, falls
   * back to the C2220 image.
   */
  private String getBaseImageFileName () 
  {
    switch ( this.formFactor )
    {
    case 1:
        return "C2220.gif";
    case 2:
        return "c3220.gif";
    case 3:
        return "C3220-10.gif";
    case 4:
        return "c3221.gif";
    case 5:
        return "c3230.gif";
    case 6:
        return "C3231.gif";
    }
    
    // Default image in case you try anything crazy.
    return "C2220.gif";
  }

  /**
   * Redraws the whole card from the base image on each call, so LED and connector state always
   * reflects the status values read during this call.
   */
  private void _updateBitMap () 
  {
    Image img, gray = null, green = null, grayRect=null, greenRect=null;

    if ( isCardHorizontal() )
    {
      gray = Utils.getHorizCachedImage ( Utils.GRAY_IMAGE_FILE ); 
      green = Utils.getHorizCachedImage ( Utils.GREEN_IMAGE_FILE ); 
      grayRect = Utils.getHorizCachedImage ( "grayrect.gif" );
      greenRect = Utils.getHorizCachedImage ( "greenrect.gif" );
    }
    else
    {
      gray = Utils.getCachedImage ( Utils.GRAY_IMAGE_FILE ); 
      green = Utils.getCachedImage ( Utils.GREEN_IMAGE_FILE ); 
      grayRect = Utils.getCachedImage ( "grayrect.gif" );
      greenRect = Utils.getCachedImage ( "greenrect.gif" );
    }

    //defer to the base
    if ( _baseImage != null )
    {
      drawImage ( _buffImage, _baseImage, 0, 0);
    }

    //LED States
    img = null;
    img = gray;

    if ( img != null ) 
    {
      drawImage ( _buffImage, img, L1);
    }

    if ( green != null ) 
    {
      drawImage ( _buffImage, green, L2);
    }
    
    //Create the Drawing Image.
    if ( _baseImage != null )
    {
      // Draws the base again over the buffer, covering the L1/L2 LED images wherever the base
      // image is opaque.
      _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
    }
    
    MOCard cardMO = slotInfo.getCardMO();
    
    // Port 2 state is read again on each update so the rectangles follow the current link and
    // duplex state.
    port2Lid = slotInfo.getPortOperStatus(2).getValue();
    port2Duplex = slotInfo.getPortEthDuplex(2).getValue();
    // The status rectangles are drawn only when the green LED image has loaded.
    if ( green != null )
    {
      if(cardMO.getPortCount() == 2)
      {
        // Two-port layout: port 2 link rectangle at y 76, green when status is 1. Duplex rectangle
        // green only for link up with duplex 2, at y 120 on form factor 5 and y 145 otherwise.
        // Power rectangle at y 193 is always green.
        if ( port2Lid == 1) {
          drawImage( _buffImage, greenRect, 5, 76);
        } else {
          drawImage( _buffImage, grayRect, 5, 76);
        }
        
        if ( formFactor == 5 ) {
          if ( port2Lid == 1 && port2Duplex == 2 ) {
            drawImage( _buffImage, greenRect, 5, 120);
          } else {
            drawImage( _buffImage, grayRect, 5, 120);
          }
        } else {
          if ( port2Lid == 1 && port2Duplex == 2 ) {
            drawImage( _buffImage, greenRect, 5, 145);
          } else {
            drawImage( _buffImage, grayRect, 5, 145);
          }
        }

        drawImage( _buffImage, greenRect, 5, 193);
      }
      else if(cardMO.getPortCount() == 3)
      {
        // Three-port layout: port 3 link at y 40 and duplex at y 83, port 2 link at y 108 and
        // duplex at y 165, and an always-green power rectangle at y 205.
        port3Lid = slotInfo.getPortOperStatus(3).getValue();
        port3Duplex = slotInfo.getPortEthDuplex(3).getValue();
        if ( port3Lid == 1) {
          drawImage( _buffImage, greenRect, 5, 40);
        } else {
          drawImage( _buffImage, grayRect, 5, 40);
        }
        
        if ( port3Lid == 1 && port3Duplex == 2 ) {
          drawImage( _buffImage, greenRect, 5, 83);
        } else {
          drawImage( _buffImage, grayRect, 5, 83);
        }
        
        if ( port2Lid == 1) {
          drawImage( _buffImage, greenRect, 5, 108);
        } else {
          drawImage( _buffImage, grayRect, 5, 108);
        }
        
        if ( port2Lid == 1 && port2Duplex == 2 ) {
          drawImage( _buffImage, greenRect, 5, 165);
        } else {
          drawImage( _buffImage, grayRect, 5, 165);
        }
        
        drawImage( _buffImage, greenRect, 5, 205);
      }
    }
    
    if(cardMO.getPortCount() == 3)
    {
      _threePort = true; 
    }
    
    Image connImage;
    String str = cardMO.getPhysicalName();
    // Connector type: 400 for a "1040" name on a three-port card, 40 for other "1040" names, 11
    // for "1011" names, 13 otherwise. Three-port cards fetch type 400 again below.
    if ( str.contains("1040") && _threePort)
    {
      connImage = CpsConnector.getConnectorImage(400, 1, this.getCardOrientation());
    }
    else if(str.contains("1040"))
    {
      connImage = CpsConnector.getConnectorImage(40, 1, this.getCardOrientation());
    }
    else if ( str.contains("1011"))
    {
      connImage = CpsConnector.getConnectorImage(11, 1, this.getCardOrientation());
    }
    else
    {
      connImage = CpsConnector.getConnectorImage(13, 1, this.getCardOrientation());
    }

    // three-port cards get two connectors
    if ( _threePort )
    {
      // The same connector image is drawn twice, at y 50 and y 115.
      connImage = CpsConnector.getConnectorImage(400, 1, this.getCardOrientation());
      if ( connImage != null )
      {
        drawImage ( _buffImage, connImage, 24, 50);
        drawImage ( _buffImage, connImage, 24, 115);
      }
    }
    else 
    {
      // Single-connector cards get one connector at y 75.
      drawImage ( _buffImage, connImage, 24, 75);
    }

    // Console Port.
    connImage = CpsConnector.getConnectorImage(10, 2, this.getCardOrientation());
    if ( connImage != null )
    {
      // Both branches put the console connector at (20, 202).
      if ( _threePort )
      {
        drawImage ( _buffImage, connImage, 20, 202);
      }
      else {
        drawImage ( _buffImage, connImage, 20, 202 );
      }
    }
    
    // Set up the Icon and repaint
    _icon.setImage(_buffImage);
    repaint ();
  }

  /**
   * Accepts scale changes without changing anything.
   */
  public void scaleChange ( int dir, int delta )
  {
  }

  /**
   * Pins the component to 90 × 360 pixels, but only once an icon exists.
   */
  private void resetSize() {
    if ( _icon != null ) 
    {
      final Dimension d = new Dimension( 90, 360 );
      setPreferredSize(d);
      setMaximumSize(d);
      setMinimumSize(d);
      setSize(d);
    }
  }

  @Override
  public void updateToolTipText ( int rx, int ry )
  {
    String tooltip = null;
    
    int x, y;
    // Maps the mouse point back to unrotated coordinates: x = buffer height − ry and y = rx.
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

    // Each form factor tests fixed y bands within the x strip 2–10, and a later match replaces an
    // earlier one. Form factors 5 and 6 have no bands. E.g. form factor 1 at (5, 150) gives the
    // fiber-duplex tooltip.
    if ( formFactor == 1 ) {
      if ( x >= 2 && x <= 10 ) {
        if ( y >= 142 && y <= 158 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX" );
        } 
        if ( y >= 78 && y <= 95 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
        } 
        if ( y >= 185 && y <= 200 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_POWER" );
        } 
      }
    } else if ( formFactor == 2 ) {
      if ( x >= 2 && x <= 10 ) {
        if ( y >= 140 && y <= 155 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX" );
        } 
        if ( ( y >= 88 && y <= 103 ) || ( y >= 185 && y <= 200 ) ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
        } 
        if ( y >= 48 && y <= 63 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_POWER" );
        } 
      }
    } else if ( formFactor == 3 ) {
      if ( x >= 2 && x <= 10 ) {
        if ( y >= 140 && y <= 155 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX" );
        } 
        if ( ( y >= 88 && y <= 103 ) || ( y >= 185 && y <= 200 ) ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
        } 
        if ( y >= 140 && y <= 155 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX" );
        } 
        if ( ( y >= 88 && y <= 103 ) || ( y >= 185 && y <= 200 ) ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
        } 
        if ( y >= 48 && y <= 63 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_POWER" );
        } 
      }
    } else if ( formFactor == 4 ) {
      if ( x >= 2 && x <= 10 ) {
        if ( y >= 140 && y <= 155 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX" );
        } 
        if ( y >= 13 && y <= 26 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_FIBER_LINK" );
        } 
        if ( y >= 35 && y <= 50 ) {
          tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_LED_POWER" );
        } 
      }
    }
    
    // Points outside every LED band show the device-details text.
    if ( tooltip == null ) {
      tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_DEVICE_DETAILS" );
    }
    
    setToolTipText ( tooltip );
  }

}
