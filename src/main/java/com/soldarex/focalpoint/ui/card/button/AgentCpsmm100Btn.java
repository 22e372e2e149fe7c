package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.agent.MCpsmm100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The card Button for a CPSMM-100.
 */

public class AgentCpsmm100Btn extends CardAbstractBtn
{

    private MCpsmm100 card;
    private BufferedImage _buffImage = null;
    private BufferedImage _dblRightBuffImage = null;
    private Image _singleBaseImage = null;
    private Image _dblLeftBaseImage = null;    
    private Image _dblRightBaseImage = null;
    private ImageIcon _icon;
    private ImageIcon _rightIcon;
    private String _singleBaseImagefile = "cpsmm100-120v.gif";
    private String _dblLeftBaseImagefile = "cpsmm100L.gif";
    private String _dblRightBaseImagefile = "cpsmm100R.gif";
    /**
     * Selects which image this button shows. 1 is a single-wide card or the left half of a
     * double-wide card, and 2 is the right half. No other value builds an icon.
     */
    private int part = 1; // 1 = single wide or left side; 2 = right side

    public AgentCpsmm100Btn()
     {   }

    public AgentCpsmm100Btn( MCpsmm100 card )
    {
        this( card, 1 );
    }
    
    public AgentCpsmm100Btn( MCpsmm100 card, int part )
    {
        super( card );
        this.card = card;
        this.part = part;

        addMOListeners();
        
        _createBitMap();  //create the appropriate Image and ImageIcon Objects

        Dimension d = null;
        // The size comes only from the icon that _createBitMap built for this part. If that image
        // failed to load, no size is set and the layout falls back to its defaults.
        if( part == 1 && _icon != null )
            d = new Dimension( _icon.getIconWidth(), _icon.getIconHeight() ); 
        else if( part == 2 && _rightIcon != null )
            d = new Dimension( _rightIcon.getIconWidth(), _rightIcon.getIconHeight() );

        //reset the size here
        if( d != null )
        {
            setPreferredSize( d );
            setMaximumSize( d );
            setMinimumSize( d ); 
        }

        // The layout is null, so the edit, alert and remote-detect panels added below must place
        // themselves at fixed positions. Without this they would be laid out by the default
        // manager.
        setLayout( null );

        //do not add alarm or edit panels to 1st half of dbl wide agents
        if( ! card.isDoubleWide() || part != 1 )
        {
            addEditPanel();
            addAlertPanel();
        }

        if ( this.card.isRmtSupported() ) {
            addRmtDetectPanel();
        }

        if ( this.card.isRmt1Supported() ) {
            addRmt1DetectPanel();
        }

        if ( this.card.isRmt2Supported() ) {
            addRmt2DetectPanel();
        }

        // Painting runs after every panel is added, and _updateStatus runs last, so the panels
        // reflect the current values from the first display.
        _updateBitMap();   //actually paint the Button
        _updateStatus();  //set the edit and alert panels
    }

    public void updateUIValues()
    {
        _updateBitMap();
        _updateStatus();
    }

    /**
     * The edit panel is on only when getCfgMatch() is 1. The alert panel is on only when
     * getEthernetLink() is 2, the same value that turns the link LEDs gray in _updateBitMap.
     */
    private void _updateStatus()
    {
        //card mismatch panel
        if( card.getCfgMatch().intValue() == 1 ){
            setEditOn( true );
        }
        else {
            setEditOn( false );
        }

        //eth link status panel
        if( card.getEthernetLink().intValue() == 2 ) {
            setAlertOn( true );
        }
        else {
            setAlertOn( false );
        }
    }

    /*

    This method gets the proper Images from the Cache
    depending on whether the Button is 1/2 or full width.
    We manually paint the Button so that we can input different data.
    */

    private void _createBitMap()
    {
       // Part 1 always starts from the single-wide base image, even on a double-wide card.
       // _updateBitMap then paints the left base image over it at 0,0.
       if( part == 1 )
       {
          //check if we are horizontal and grab the base image
          if( card.isHorizontal() )
               _singleBaseImage = Utils.getHorizCachedImage( _singleBaseImagefile );
          else
                _singleBaseImage = Utils.getCachedImage( _singleBaseImagefile );

           //render this image on our local Graphics Object
           _buffImage = Utils.createStdDeviceBufferedImage( _singleBaseImage );
           //create new Icon from the Image
           _icon = new TransformImageIcon( _buffImage );
           //gotta do this to display ;-)
           setIcon( _icon );
        }
        // This buffer and icon are later reused by _updateBitMap. Its null checks only fill in
        // what this step did not create.
        if( part == 2 )
        {
            //check if we are horizontal and grab the base image
           if( card.isHorizontal() )
               _dblRightBaseImage = Utils.getHorizCachedImage( _dblRightBaseImagefile );
           else
               _dblRightBaseImage = Utils.getCachedImage( _dblRightBaseImagefile );

           //render this image on our local Graphics Object
           _dblRightBuffImage = Utils.createStdDeviceBufferedImage( _dblRightBaseImage );
           //create new Icon from the Image
           _rightIcon = new TransformImageIcon( _dblRightBuffImage );
           //gotta do this to display ;-)
           setIcon( _rightIcon );
        }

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
       Image gray = null;
       Image green = null;
       if( card.isHorizontal() ) {
           gray = Utils.getHorizCachedImage( Utils.GRAY_IMAGE_FILE );
           green =  Utils.getHorizCachedImage( Utils.GREEN_IMAGE_FILE );
       }
       else {
           gray = Utils.getCachedImage( Utils.GRAY_IMAGE_FILE );
           green = Utils.getCachedImage( Utils.GREEN_IMAGE_FILE );
       }
       Image img = null; //use for ref copy
       
       if( card.isDoubleWide() )
       {
            // The double-wide base images are looked up once and kept in the fields, so later
            // repaints skip the cache lookup.
            if( _dblLeftBaseImage == null )
            {
                if( card.isHorizontal() )
                    _dblLeftBaseImage = Utils.getHorizCachedImage( _dblLeftBaseImagefile );
                else
                    _dblLeftBaseImage = Utils.getCachedImage( _dblLeftBaseImagefile );
            }
            if( _dblRightBaseImage == null )
            {
                if( card.isHorizontal() )
                    _dblRightBaseImage = Utils.getHorizCachedImage( _dblRightBaseImagefile );
                else
                    _dblRightBaseImage = Utils.getCachedImage( _dblRightBaseImagefile );
            }

            //1st half of the agent
            if( part == 1 )
            {
                if( _dblLeftBaseImage != null )
                {
                    //paints background of agent into buffered image
                    drawImage( _buffImage, _dblLeftBaseImage, 0, 0 );
                }

                //now update the left portion of the BufferedImage with current values
                _updateDblWideLeftSection( _buffImage );

                //update icon with value
                _icon.setImage( _buffImage ); //set buffer to icon

                repaint();
            }
            if( part == 2 )
            {
                //create a buffer for the right side Image if missing
                if( _dblRightBuffImage == null )
                    _dblRightBuffImage = Utils.createStdDeviceBufferedImage( _dblRightBaseImage );
                //create new Icon if null
                if( _rightIcon == null ){
                    _rightIcon = new TransformImageIcon();
                }
                //now update the right portion of the BufferedImage with current values
                _updateDblWideRightSection( _dblRightBuffImage, 0 );
                //update icon with value
                _rightIcon.setImage( _dblRightBuffImage );
                //tell the panel to repaint itself
                repaint();
            }
        }
        else
        {
            // Single-wide path. It draws the background first so that the LED images land on top
            // of it.
            if( _singleBaseImage != null ) //paint background of agent into buffered image
               drawImage( _buffImage, _singleBaseImage, 0, 0 );

            //now update the BufferedImage with current values

            if( green != null ) {//always ON  -> Mgnt Intf
              // The management interface LED is drawn green regardless of card state.
              drawImage( _buffImage, green, 40, 48 );
            }

            //ethernet status -> RX/TX - gray= off, green = on
            img = null;
            // A link value of 2 draws the RX, TX and power positions gray; any other value draws
            // them green. All three positions share one image.
            if( card.getEthernetLink().intValue() != 2 )
                img = green;
            else
                img = gray;

            if( img != null )
            { //update pos 1 -> only RX in this case
                // The offsets match the hit boxes in updateToolTipText. For example, an LED drawn
                // at 23,48 is matched by x 23..38 and y 48..63. Moving one means moving the other.
                drawImage( _buffImage, img, 23, 48 );
                //status -> gray OFF green ON
                drawImage( _buffImage, img, 23, 68 );
                drawImage( _buffImage, img, 40, 68 );
            }

            //update icon with value
            _icon.setImage( _buffImage );
            repaint();
        }
   }

    //draw rectangle details directly into the passed BufferedImage
    private void _updateDblWideLeftSection( BufferedImage buffImage )
    {                
         Image img = null; //use for ref copy

        //ICIF Status (ico)
        Image grayRect = null;
        Image greenRect = null;
        Image yellowRect = null;
        if( card.isHorizontal() ) {
           grayRect = Utils.getHorizCachedImage( "grayrect.gif" );
           greenRect = Utils.getHorizCachedImage( "greenrect.gif" );
           yellowRect = Utils.getHorizCachedImage( "yellowrect.gif" );
        }
        else {
           grayRect = Utils.getCachedImage( "grayrect.gif" );
           greenRect = Utils.getCachedImage( "greenrect.gif" );
           yellowRect = Utils.getCachedImage( "yellowrect.gif" );
        }

        // The left-half LED column sits at x 58. The Isolated position is always gray and the
        // Activity position is always green; only positions 3 and 4 depend on values.
        if( grayRect != null )
        { //update pos 1 -> ICIF Isolated
           drawImage( buffImage, grayRect, 58, 175 );
        }

        if( greenRect != null )
        {   //update pos 2 -> ICIF Activity
            drawImage( buffImage, greenRect, 58, 207 );
        }

        img = null;
        // ICIF 1 draws gray (isolated) and any other value draws yellow.
        if( card.getICIF().intValue() == 1 ) //is Isolated
        {
            img = grayRect;
        }
        else
        {
            //not isolation
            img = yellowRect;
        }

        if( img != null )
        {   //update pos 3 -> ICIF Status... gray = isolated, yellow = not isolated
            drawImage( buffImage, img, 58, 236 );
        }

        img = null;
        // IsPrimary 1 draws green and any other value draws gray.
        if( card.getIsPrimary().intValue() == 1 ) //is Primary
        {
            img = greenRect;
        }
        else
        {
            //not primary
            img = grayRect;
        }
        if( img != null )
        {  //update pos 4 -> Is Primary... green = primary, gray = seconday
            drawImage( buffImage, img, 58, 268 );
        }
    }

    //draw rectangles directly into the passed BufferedImage
    private void _updateDblWideRightSection( BufferedImage buffImage, int offset )
    {
        //check for horizontal display and get images
        Image gray = null;
        Image green = null;
        if( card.isHorizontal() ) {
            gray = Utils.getHorizCachedImage( Utils.GRAY_IMAGE_FILE );
            green =  Utils.getHorizCachedImage( Utils.GREEN_IMAGE_FILE );
        }
        else {
            gray = Utils.getCachedImage( Utils.GRAY_IMAGE_FILE );
            green = Utils.getCachedImage( Utils.GREEN_IMAGE_FILE );
        }

        Image img = null; //use for ref copy

        // These are the same LEDs as the single-wide card, shifted to the right-half image: 30,67
        // here versus 40,48 there.
        if( green != null ) {//always ON  -> Mgnt Intf
          drawImage( buffImage, green, 30, 67 );
        }

        //ethernet status -> RX/TX - gray= off, green = on
        img = null;
        if( card.getEthernetLink().intValue() != 2 )
            img = green;
        else
            img = gray;

        if( img != null )
        { //update pos 1 -> only RX in this case
            drawImage( buffImage, img, 11, 67 );
            //status -> gray OFF green ON
           drawImage( buffImage, img, 11, 87 );
           drawImage( buffImage, img, 30, 87 );
        }        
    }

    /**
     * The mouse point is mapped back to vertical-image coordinates before hit testing. In
     * horizontal view x = image height - ry and y = rx. For example, with a height of 300, ry 40
     * and rx 100, the point tests as x 260, y 100.
     */
    public void updateToolTipText( int rx, int ry )
    {
        String tooltip = null;
        
        //transform for horizontal view
        int x = 0;
        int y = 0;
        if( card.isHorizontal() ){
            // The height is taken from the buffer that belongs to this half, since the two halves
            // have different images.
            if( part == 1 )
                x = _buffImage.getHeight() - ry;
            else
                x = _dblRightBuffImage.getHeight() - ry;
            y = rx;
        }
        else {
            x = rx;
            y = ry;
        }
                
        //pointer on 1st half or single wide card
        if( part == 1 )
        {
            if( card.isDoubleWide() )
            {
                // The ICIF column is tested as x 58..65, narrower than the 16-pixel LED columns.
                // The y ranges cover 16 pixels from each drawn position.
                if( x >= 58 && x <= 65 )//ICIF column
                {
                    if( y >= 175 && y <= 190 )
                        //ICIF isolated status
                        tooltip = Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED" );
                    else if( y >= 207 && y <= 222 )
                        //ICIF Activity
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY" );
                    else if( y >= 236 && y <= 251 )
                        //ICIF Status
                        tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS" );
                    else if( y >= 268 && y <= 283 )
                       //primary status
                       tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY" );
                 }
                 //set default tooltip
                 if( tooltip == null )
                     tooltip = Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS" );
                 
                //put the tooltip text on the panel
                 setToolTipText( tooltip );
              }
              else //single wide
              {
                //1st column
                if( x >= 23 && x <= 38 )
                {
                   if( y >= 48 && y <= 63 )
                     //eth rx panel
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_RX" );
                   else if( y >= 68 && y <= 83 )
                       //eth tx panel
                       tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_TX" );
                }//2nd column
                else if( x >= 40 && x <= 55 )
                {
                   if( y >= 48 && y <= 63 )
                     //eth link panel
                    tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_LINK" );
                   else if( y >= 68 && y <= 83 )
                       //power panel
                       tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER" );

                 }

                 //set default tooltip
                 if( tooltip == null )
                     tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS" );

                //put the tooltip text on the panel
                 setToolTipText( tooltip );
              }
        }
        else if( part == 2 )//pointer on right side of dbl wide card
        {              
            //1st column
            if( x >= 11 && x <= 26 )
            {
               if( y >= 67 && y <= 82 )
                 //eth rx panel
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_RX" );
               else if( y >= 87 && y <= 102 )
                   //eth tx panel
                   tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_TX" );
            }//2nd column
            else if( x >= 30 && x <= 45 )
            {
               if( y >= 67 && y <= 82 )
                 //eth link panel
                tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ETH_LINK" );
               else if( y >= 87 && y <= 102 )
                   //power panel
                   tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER" );

            }

             //set default tooltip
             if( tooltip == null )
                 tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_DEVICE_DETAILS" );

            //put the tooltip text on the panel
             setToolTipText( tooltip );
        }
    }

       

    public MCpsmm100 getCard()
    {
        return this.card;
    }

}
