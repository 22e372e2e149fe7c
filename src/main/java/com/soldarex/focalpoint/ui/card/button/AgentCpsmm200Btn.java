package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.agent.MCpsmm200;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The card Button for a CPSMM-200.
 */

public class AgentCpsmm200Btn extends CardAbstractBtn
{
    /**
     * Single-width card. It has no part handling, no edit or alert panels, and no status update.
     */
    private MCpsmm200 card;    
    private BufferedImage _buffImage;
    private Image _baseImage;
    private ImageIcon _icon;
    private String _baseImagefile = "cpsmm200.gif";

    public AgentCpsmm200Btn()
     {   }

    public AgentCpsmm200Btn( MCpsmm200 card )
    {
        super( card );
        this.card = card;

        addMOListeners();

        _createBitMap();  //create the appropriate Image and ImageIcon Objects

        //reset the size here
        if( _icon != null ){
            Dimension d = new Dimension( _icon.getIconWidth(), _icon.getIconHeight() );
            setPreferredSize( d );
            setMaximumSize( d );
            setMinimumSize( d );
        }

        setLayout( null );

        if ( this.card.isRmtSupported() ) {
            addRmtDetectPanel();
        }

        if ( this.card.isRmt1Supported() ) {
            addRmt1DetectPanel();
        }

        if ( this.card.isRmt2Supported() ) {
            addRmt2DetectPanel();
        }

        _updateBitMap();   //actually paint the Button
    }    

    public void updateUIValues()
    {
        // Only the image is refreshed. This card has no edit or alert panel state to update.
        _updateBitMap();        
    }

    /*

    This method gets the proper Images from the Cache
    depending on whether the Button is 1/2 or full width.
    We manually paint the Button so that we can input different data.
    */
    
    private void _createBitMap()
    {
        //check if we are horizontal and grab the base image
        if( card.isHorizontal() )
            _baseImage = Utils.getHorizCachedImage( _baseImagefile );
        else
            _baseImage = Utils.getCachedImage( _baseImagefile );

        //render this image on our local Graphics Object
        _buffImage = Utils.createStdDeviceBufferedImage( _baseImage );
        //create new Icon from the Image
        _icon = new TransformImageIcon( _buffImage );
        //gotta do this to display ;-)
        setIcon( _icon );
    }   

    /*
      Here we draw the component Images onto the Button using
      local Images around the base Button Image.  We may do this
      drawing any number of times an so waisting time - but
      this may be best since the user will only see the final
      result on the screen and will not know that we drawing
      over and over and over.
     */

    private void _updateBitMap()
   {
        //check for horizontal display and get images
        Image green = null;Image grayRect = null;
        Image greenRect = null;Image yellowRect = null;        
        if( card.isHorizontal() ) {
            green =  Utils.getHorizCachedImage( Utils.GREEN_IMAGE_FILE );
            grayRect = Utils.getHorizCachedImage( "grayrect.gif" );
            greenRect = Utils.getHorizCachedImage( "greenrect.gif" );
            yellowRect = Utils.getHorizCachedImage( "yellowrect.gif" );
        }
        else {
            green = Utils.getCachedImage( Utils.GREEN_IMAGE_FILE );
            grayRect = Utils.getCachedImage( "grayrect.gif" );
            greenRect = Utils.getCachedImage( "greenrect.gif" );
            yellowRect = Utils.getCachedImage( "yellowrect.gif" );
        }
        Image img = null; //use for ref copy
           
        if( _baseImage != null ) //paint background of agent into buffered image
        {
           // The base image is drawn straight through the buffer's Graphics rather than drawImage.
           // Either way it overwrites the previous LEDs before the new ones are drawn.
           Graphics g = _buffImage.createGraphics();
           g.drawImage(_baseImage, 0, 0, null);
        }
        
            //now update the BufferedImage with current values                        
        
            if( green != null )
                drawImage( _buffImage, green, 18, 142 );

            //ICIF Status (ico)
            if( grayRect != null )//update pos 1 -> ICIF Isolated
               drawImage( _buffImage, grayRect, 53, 177 );

            if( greenRect != null )//update pos 2 -> ICIF Activity
               drawImage( _buffImage, greenRect, 53, 205 );

            img = null;
            // ICIF 1 draws gray (isolated) and any other value draws yellow.
            if( card.getICIF().intValue() == 1 ) //is Isolated
            {
                img = grayRect;
            }
            else
            {   //not isolation
                img = yellowRect;
            }
            if( img != null )//update pos 3 -> ICIF Status... gray = isolated, yellow = not isolated
                drawImage( _buffImage, img, 53, 240 );

            img = null;
            // Position 4 depends on ICIF as well: the value 600 draws gray and anything else draws
            // green.
            if( card.getICIF().intValue() == 600 )
            {
                img = grayRect;
            }
            else
            {
                img = greenRect;
            }
            if( img != null ) //update pos 4
                drawImage( _buffImage, img, 53, 268 );
                       

        //update icon with value
        _icon.setImage( _buffImage );
        repaint();
   }

    public void updateToolTipText( int rx, int ry )
    {
        String tooltip = null;
        
        //transform for horizontal view
        int x = 0;
        int y = 0;
        if( card.isHorizontal() ){
            // Same horizontal mapping as the CPSMM-100: x = image height - ry, y = rx.
            x = _buffImage.getHeight() - ry;
            y = rx;
        }
        else {
            x = rx;
            y = ry;
        }

        //col 1
        if( x >= 18 && x <= 33 ){
           if( y >= 142 && y <= 157 ) {
               tooltip = Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_LED_POWER" );
           }
        }
        //col 2
        else if( x >= 52 && x <= 61 )
        {
            if( y >= 177 && y <= 192 ) {
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED" );
            }
            else if( y >= 205 && y <= 220 ) {
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY" );
            }
            else if( y >= 240 && y <= 255 ) {
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS" );
            }
            else if( y >= 268 && y <= 283 ){
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY" );
            }
        }
     
        //set default tooltip
        if( tooltip == null ) {
            // When no LED is hit, this card falls back to the common device-details key rather
            // than the CPSMM-100 one.
            tooltip = Utils.getResourceString( "GUI_COMMON_TOOLTIP_DEVICE_DETAILS" );
        }
        //put the tooltip text on the panel
        setToolTipText( tooltip );       
     }


    public MCpsmm200 getCard()
    {
        return card;
    }

}
