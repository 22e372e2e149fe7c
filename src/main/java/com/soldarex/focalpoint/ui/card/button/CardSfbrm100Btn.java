/*
 * Draws an SFBRM converter card button as one bitmap. The base picture depends on the system
 * info's form factor and the SFP flag, and link, duplex and power LEDs and connector pictures are
 * painted over it at fixed offsets. The constructor reads info 1 and its system info and sets the
 * SFP flag from port 2's connector type. It then builds the image, fixes the component size from
 * it, adds indicator panels at form-factor-dependent offsets, and runs the status and bitmap
 * updates. _updateBitMap refreshes the per-port arrays and _formFactor, which _updateStatus's
 * alert test and updateToolTipText read; updateUIValues runs the bitmap update first for that
 * reason.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSystemInfo;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class CardSfbrm100Btn
 * Card button for the SFBRM100 converter, drawing its LEDs and connectors
 * according to the form factor.
 *
 */
public class CardSfbrm100Btn extends StandAloneAbstractBtn {

    private static final Log log =
        LogFactory.getLog(CardSfbrm100Btn.class);

    /**
     * Draw positions for round LEDs. As _updateTPPortImage reads its Dimension argument, width is
     * the x offset and height is the y offset, in a layout frame that is turned into buffer pixels
     * by swapping the axes and mirroring x against the buffer height.
     */
    private static final Dimension L1 = new Dimension(10, 50);
    private static final Dimension L2 = new Dimension(35, 50);
    private static final Dimension L3 = new Dimension(60, 50);

    /**
     * Offsets for rectangular LEDs, all in the x = 11 column and spread along y; updateToolTipText
     * tests x in 11..26 and y ranges starting at these values (50, 80, 85, 125, 140, 160, 190,
     * 210).
     */
    private static final Dimension SL1 = new Dimension(11, 50);
    private static final Dimension SL2 = new Dimension(11, 80);
    private static final Dimension SL2a = new Dimension(11, 85);
    private static final Dimension SL2b = new Dimension(11, 125);
    private static final Dimension SL3  = new Dimension(11, 140);
    private static final Dimension SL3a = new Dimension(11, 160);
    private static final Dimension SL4 = new Dimension(11, 190);
    private static final Dimension SL5 = new Dimension(11, 210);

    /**
     * Offsets for connector pictures in the x = 20 column; C4 and C5 are the positions handed to
     * _updateTPPortImage for port 1.
     */
    private static final Dimension C1 = new Dimension(20, 45);
    private static final Dimension C2 = new Dimension(20, 70);
    private static final Dimension C2b = new Dimension(20, 90);
    private static final Dimension C2a = new Dimension(20, 120);
    private static final Dimension C3 = new Dimension(20, 160);
    private static final Dimension C4 = new Dimension(20, 180);
    private static final Dimension C5 = new Dimension(20, 195);

    /**
     * Length of each per-port array; indexes 0, 1 and 2 hold ports 1, 2 and 3.
     */
    private static final int MAX_PORTS = 3;
    /**
     * Copy of the form factor refreshed by every _updateBitMap run; updateToolTipText reads this
     * copy rather than the system info.
     */
    private int _formFactor;

    /**
     * Set once in the constructor when port 2's connector type translates to 40; it changes the
     * base picture, LED and connector positions for form factor 7 and the port 2 connector
     * position for form factors 1 and 4.
     */
    private boolean _sfp = false;

    /**
     * Per-port values copied from each port summary by _updateBitMap; a link value of 1 or a
     * duplex value of 1 lights the green LED, and entries keep their last value when a port or its
     * summary is missing.
     */
    private int[] _conn;
    private int[] _fullDuplex;
    private int[] _link;
    private int[] _speed;

    private MSfbrm card;

    private PSfbrmInfo info;
    private PSfbrmSystemInfo sysInfo;
    /**
     * Holds the last port read by _updateBitMap's loop.
     */
    private PSfbrmPort thePort;


    // AWT/Swing stuff
    private BufferedImage _buffImage;
    /**
     * _baseImage is the untouched picture for the form factor; each bitmap update redraws it into
     * _buffImage before painting LEDs so earlier LED states are covered, and _icon wraps
     * _buffImage.
     */
    private Image _baseImage;
    private ImageIcon _icon;


    public CardSfbrm100Btn()
    {
        super();
    }


    /**
     * The order matters here: _sfp must be set before _createBitMap because it picks the form
     * factor 7 picture, and the icon must exist before the size is fixed from it.
     */
    public CardSfbrm100Btn(MSfbrm card)
    {
        super(card);
        this.card = card;


        addMOListeners();
        info = card.getInfo(1);
        sysInfo = info.getSystemInfo();
        int ff = sysInfo.getFormFactorPort();
        // New arrays start at zero, so a port with no summary reads as 0 in every field until one
        // arrives.
        _conn = new int[MAX_PORTS];
        _link = new int[MAX_PORTS];
        _speed = new int[MAX_PORTS];
        _fullDuplex = new int[MAX_PORTS];

        // The connector type of port 2 selects the SFP layout
        if ( (info != null) && (info.getPort(2) != null) &&
             (info.getPort(2).getSummary() != null) &&
             (CpsConnector.getConnectorType(
                    info.getPort(2).getSummary().getConnType().intValue())
                    == 40 ) )
        {
            _sfp = true;
        }

        //setting the size
        _createBitMap();
        // The fixed preferred, minimum and maximum sizes all follow the picture just loaded; with
        // no icon the sizes are left as they were.
        if ( _icon != null )
        {
            Dimension d = new Dimension(_icon.getIconWidth(),
                                        _icon.getIconHeight());
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }
        // Null layout, so the panels added below are not arranged by a layout manager and keep
        // whatever bounds they are given.
        setLayout(null);

        addEditPanel();
        addAlertPanel();

        // Determine how many LEDs and decide where to place them.

        if ( card.isRmtSupported() )
        {
            addRmtDetectPanel();
        }

        // Remote 1 panel argument is 160 for form factor 7 and 185 for every other value.
        if ( card.isRmt1Supported() )
        {
            if ( ff == 7 )
            {
                addRmt1DetectPanel(160);
            }
            else
            {
                addRmt1DetectPanel(185);
            }
        }
        if ( card.isRmt2Supported() )
        {
            // Form factors 1 to 4 and any unlisted value take 60, 5, 6 and 8 take 110, and 7 and 9
            // take 40.
            switch (ff)
            {
            case 1:
            case 2:
            case 3:
            case 4:
                addRmt2DetectPanel(60);
                break;
            case 5:
            case 6:
            case 8:
                addRmt2DetectPanel(110);
                break;
            case 7:
            case 9:
                addRmt2DetectPanel(40);
                break;
            default:
                addRmt2DetectPanel(60);
                break;
            }
        }
        if ( card.isRmt3Supported() )
        {
            addRmt3DetectPanel(40);
        }
        // Initial indicator and bitmap paint; later refreshes come through updateUIValues.
        _updateStatus();
        _updateBitMap();
    }


    /**
     * Loads the base picture through the horizontal image cache, copies it into a device buffer
     * that the LED drawing paints on, and wraps that buffer in the icon shown by the button.
     */
    private void _createBitMap()
    {
        _baseImage = Utils.getHorizCachedImage(
            getBaseImageFileName(sysInfo.getMRevision()));

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }



    /**
     * Form factor 7 uses sfbrm100Db.gif with SFP and sfbrm100C.gif without; 6, 8 and 9 share
     * sfbrm100Da.gif, and any unlisted value falls back to the form factor 1 picture.
     */
    private String  getBaseImageFileName( int mRevision )
    {
       String baseImage = null;

       switch ( sysInfo.getFormFactorPort() )
        {
        case 1:
            baseImage =  "sfbrm100.gif";
            break;
        case 2:
            baseImage =  "sfbrm100B.gif";
            break;
        case 3:
            baseImage =  "sfbrm100A.gif";
            break;
        case 4:
            baseImage =  "sfbrm100C.gif";
            break;
        case 5:
            baseImage =  "sfbrm100D.gif";
            break;
        case 6:
        case 8:
            baseImage =  "sfbrm100Da.gif";
            break;
        case 7:
            if ( _sfp )
            {
                baseImage =  "sfbrm100Db.gif";
            }
            else
            {
                baseImage =  "sfbrm100C.gif";
            }
            break;
        case 9:
            baseImage =  "sfbrm100Da.gif";
            break;
        default:
            baseImage =  "sfbrm100.gif";
            break;
         }
        return baseImage;
    }

    /**
     * Updates the card and port status based on current values.
     */
    private void _updateStatus()
    {
        // Info objects 3, 4 and 5 each drive one remote-detect indicator, switched on when that
        // info and its system info exist and report at least one port.
        if ((card.getInfo(3) != null) &&
            (card.getInfo(3).getSystemInfo() != null) &&
            (card.getInfo(3).getSystemInfo().getNumPorts().intValue() > 0))
        {
            setRemoteDetect1On(true);
        }
        if ((card.getInfo(4) != null) &&
            (card.getInfo(4).getSystemInfo() != null) &&
            (card.getInfo(4).getSystemInfo().getNumPorts().intValue() > 0))
        {
            setRemoteDetect2On(true);
        }
        if ((card.getInfo(5) != null) &&
            (card.getInfo(5).getSystemInfo() != null) &&
            (card.getInfo(5).getSystemInfo().getNumPorts().intValue() > 0))
        {
            setRemoteDetect3On(true);
        }

        // Edit indicator is on only for a config-match value of 1 and off for anything else.
        if (sysInfo.getCfgMatch().intValue() == 1)
        {
            setEditOn(true);
        }
        else
        {
            setEditOn(false);
        }

        // Alert comes on when any port up to the card's port count has a link value other than 1:
        // links {1, 2} on a two-port card light it, {1, 1} clears it, and a port count of 0 clears
        // it.
        boolean alert = false;
        for (int i= 0; i<card.getPortCount().intValue(); i++)
        {
            if ( _link[i] != 1 )
            {
                alert = true;
                break;
            }
        }
        if (alert)
        {
            setAlertOn(true);
        }
        else
        {
            setAlertOn(false);
        }
    }


    /**
     * Updates the card and port bitmap based on current values.
     */
    private void _updateBitMap()
    {
        // Round gray and green pictures and rectangular gray and green pictures, fetched through
        // the image cache on every update.
        Image gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
        Image green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        Image grayRect = Utils.getHorizCachedImage("grayrect.gif");
        Image greenRect = Utils.getHorizCachedImage("greenrect.gif");

        // Refresh the cached form factor so the drawing below and later tooltips use the current
        // value.
        _formFactor = sysInfo.getFormFactorPort();
        int i;

        for(i=0; i<card.getPortCount().intValue(); i++)
        {
            // Array index to port number: 0 gives port 1, 1 gives port 2, anything higher gives
            // port 3.
            int port = 0;
            if ( i == 0 )
            {
                port = 1;
            }
            else
            if ( i == 1 )
            {
                port = 2;
            }
            else
            {
                port = 3;
            }


            // With info null, thePort keeps whatever it held before.
            if ( info != null )
            {
                thePort = info.getPort(port);
            } else {
                log.error ("info = null: port=" + i);
            }
            // A missing port or summary is only logged, and that index's array entries stay as
            // they were.
            if ((thePort != null) && (thePort.getSummary() != null))
            {
                // The raw connector code is translated by CpsConnector; the translated type
                // selects the connector picture and the port 1 TP drawing below.
                _conn[i] =
                    CpsConnector.getConnectorType(
                    thePort.getSummary().getConnType().intValue());
                _fullDuplex[i] =
                    thePort.getSummary().getDuplex();
                _speed[i] =
                    thePort.getSummary().getSpeed();
                _link[i] =
                    thePort.getSummary().getLinkState();
            } else {
                log.error("thePort or thePort.getSummary() = null: port=" + i );
            }
        }

        // Repaint the base picture first so LEDs from the previous update are covered before the
        // new ones go on.
        if (_baseImage != null)
        {
            drawImage( _buffImage, _baseImage, 0, 0);
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }
        // img is shared by every LED block below, and each block assigns it before drawing.
        Image img = null;

        // Draw the port 3 duplex LED.
        if ( _formFactor == 5 )
        {
            // Only form factor 5 shows a port 3 duplex LED, at SL2a.
            if (_fullDuplex[2] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, SL2a);
            }
        }
        // Port 2 duplex LED: round at SL1 for form factor 1, rectangular at SL3a for 5 and at SL3
        // for 2; other form factors show none.
        if ( _formFactor == 1 )
        {
            if (_fullDuplex[1] == 1)
            {
                img = green;
            }
            else
            {
                img = gray;
            }
            if ((img != null) && ( _formFactor < 3 ))
            {
               drawImage( _buffImage, img, SL1);
            }
        }
        else if ( _formFactor == 2 || _formFactor == 5 )
        {
            if (_fullDuplex[1] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                if ( _formFactor == 5 )
                {
                    drawImage( _buffImage, img, SL3a);
                }
                else
                {
                    drawImage( _buffImage, img, SL3);
                }

            }
        }

        // Draw the port 3 link LED.
        if ( _formFactor == 5 || _formFactor == 6 ||
                _formFactor == 8 )
        {
            // Port 3 link LED appears only on form factors 5, 6 and 8, the same ones that draw a
            // port 3 connector at C1.
            if (_link[2] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, SL1);
            }

        }

        // Draw the port 2 link LED.
        if ( _formFactor == 1 )
        {
            // Port 2 link LED: round at L2 for form factor 1, round at L1 for 4 and for 7 without
            // SFP, otherwise rectangular at SL2b (5, 6, 8), SL1 (7 with SFP, 9) or SL4 (2, 3 and
            // unlisted values).
            if (_link[1] == 1)
            {
                img = green;
            }
            else
            {
                img = gray;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, L2);
            }
        }
        else if ( _formFactor == 4 ||
                (( _formFactor == 7 ) && !_sfp))
        {
            if (_link[1] == 1)  // note it is port 2 here.
            {
                img = green;
            }
            else
            {
                img = gray;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, L1);
            }
        }
        else // Other devices have rectangular LEDS
        {
            if (_link[1] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                if ( _formFactor == 5 || _formFactor == 6 || _formFactor == 8 )
                {
                    drawImage( _buffImage, img, SL2b);
                }
                else
                if ( _formFactor == 7 || _formFactor == 9 )
                {
                    drawImage( _buffImage, img, SL1);
                }
                else
                    drawImage( _buffImage, img, SL4);
            }
        }
        // Draw the port 1 link LED.
        if ( _formFactor == 2 || _formFactor == 3)
        {
            // Port 1 link LED is drawn only for form factors 2 and 3 (at SL2) and 9 (at SL2b).
            if (_link[0] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, SL2);
            }
        }
        else
        if ( _formFactor == 9 )
        {
            if (_link[0] == 1)
            {
                img = greenRect;
            }
            else
            {
                img = grayRect;
            }
            if (img != null)
            {
                drawImage( _buffImage, img, SL2b);
            }
        }

        // Draw the power LED.
        if (green != null)
        {
            // Power LED is always green once the round green picture has loaded: round at L3 for
            // 1, round at L2 for 4 and 7 without SFP, otherwise rectangular at SL4 for 7 with SFP,
            // SL5 for 5, 6, 8 and 9, or L1 for the rest.
            if ( _formFactor == 1 )
            {
                drawImage( _buffImage, green, L3);
            }
            else
            if ( _formFactor == 4 || ((_formFactor == 7 ) && !_sfp) )
            {
                drawImage( _buffImage, green, L2);
            }
            else
            {
                if ( _formFactor == 7  )
                {
                    drawImage( _buffImage, greenRect, SL4);
                }
                else
                if ( _formFactor == 5 || _formFactor == 6 || _formFactor == 8 || _formFactor == 9 )
                {
                    drawImage( _buffImage, greenRect, SL5);
                }
                else
                    drawImage( _buffImage, greenRect, L1);
            }
        }

        if ( _formFactor == 5 || _formFactor == 6 || _formFactor == 8)
        {
            // Port 3 connector, drawn only on form factors 5, 6 and 8.
            Image connImage1 = CpsConnector.getConnectorImage(_conn[2],
                                    1, 2);
            if (connImage1 != null)
            {
                drawImage( _buffImage, connImage1, C1);
            }
        }
        Image connImage = null;
        // A connector type of 0 fetches no picture, so nothing is drawn for port 2.
        if (_conn[1] != 0)
        {
            connImage = CpsConnector.getConnectorImage(_conn[1],
                                    1, 2);
        }


        //
        // Now, draw the port 2 connector
        //
        if ( connImage != null)
        {
            // Port 2 connector position: C2b with SFP or C2 without for 1 and 4, C2a for 5, 6 and
            // 8, C1 with SFP or C2 without for 7, and C1 for the rest.
            if ( (_formFactor == 1) || (_formFactor == 4) )
            {
                if ( _sfp )
                {
                    drawImage(_buffImage, connImage, C2b);
                }
                else
                {
                    drawImage(_buffImage, connImage, C2);
                }
            }
            else
            if ( _formFactor == 5 || _formFactor == 6 || _formFactor == 8)
            {
               drawImage(_buffImage, connImage, C2a);
            }
            else
            if ( _formFactor == 7 )
            {
               if ( _sfp )
               {
                   drawImage(_buffImage, connImage, C1);
               }
               else
               {
                   drawImage(_buffImage, connImage, C2);
               }
            }
            else
            {
               drawImage(_buffImage, connImage, C1);
            }
        }


        // Update the Port 1 if any
        if ( _conn[0] == 10 )
        {
           // Port 1 with connector type 10 goes through _updateTPPortImage, which adds duplex and
           // speed LEDs, at C5 for 5, 6 and 8 and at C4 otherwise; any other nonzero type gets a
           // plain picture at C2a for 9 or C3 otherwise.
           if ( ( _formFactor == 5 ) || ( _formFactor == 6 ) || ( _formFactor == 8 ) )
           {
               _updateTPPortImage(0, _buffImage, C5);
           }
           else
               _updateTPPortImage(0, _buffImage, C4);
        }
        else if ( _conn[0] != 0 )
        {
            Image connImage0 = CpsConnector.getConnectorImage(_conn[0],
                                    1, 2);

            if ( connImage0 != null )
            {
                if ( _formFactor == 9 )
                {
                    drawImage(_buffImage, connImage0, C2a);
                }
                else
                    drawImage(_buffImage, connImage0, C3);
            }
        }

        // Hand the finished buffer back to the icon and repaint so the new LEDs show.
        _icon.setImage(_buffImage);
        setIcon(_icon);
        repaint();
    }


    /**
     * Updates the values in this MO.
     */
    public void updateUIValues()
    {
        // Bitmap first: it refreshes _link and _formFactor, which _updateStatus's alert test then
        // reads.
        _updateBitMap();
        _updateStatus();
    }



    /**
     * Updates an individual port on a TP card.  The duplexity and speed
     * are indicated by LEDs drawn on the port.
     */
    private void _updateTPPortImage(
        int portIx, BufferedImage buff, Dimension d)
    {
        // The Dimension is a layout offset, with width as x and height as y.
        int offsetX = d.width;
        int offsetY = d.height;
        // Nothing is drawn for a port index beyond the card's port count, or when the connector
        // type is 0 or yields no picture.
        if (card.getPortCount().intValue() > portIx)
        {
            Image connImage = null;
            if (_conn[portIx] != 0)
            {
                connImage = CpsConnector.getConnectorImage(_conn[portIx],
                    2, 2);
            }
            if (connImage != null)
            {
                drawImage( buff, connImage, offsetX, offsetY);

                // Add the LED
                Image grayRect = Utils.getHorizCachedImage("grayrect.gif");
                Image greenRect = Utils.getHorizCachedImage("greenrect.gif");
                Image yellowRect = Utils.getHorizCachedImage("yellowrect.gif");

                // Put the LED at the top right hand corner of the port
                Image img = null;
                // Upper LED: gray for link value 2, otherwise green for full duplex (1) and yellow
                // for anything else.
                if (_link[portIx] == 2)
                {
                    img = grayRect;
                }
                else if (_fullDuplex[portIx] == 1)
                {
                    img = greenRect;
                }
                else
                {
                    img = yellowRect;
                }
                if (img != null)
                {
                    // Layout x puts the LED 6 pixels in from the connector's right edge, then x is
                    // mirrored against the buffer height and the axes are swapped when drawing.
                    // Example: offset (20, 180), connector 40 wide, LED 15 wide, buffer 100 tall:
                    // x = 20 + 40 - 15 - 6 = 39, mirrored to 100 - (39 + 15) + 1 = 47, drawn at
                    // buffer (183, 47).
                    int x = offsetX + connImage.getWidth(null) -
                        img.getWidth(null) - 6;
                    int y = offsetY + 3;
                    x = buff.getHeight() - ((x + img.getWidth(null))) + 1;
                    buff.createGraphics().drawImage(img, y, x, null);
                }

                // Put the LED at the lower right hand corner of the port
                if ((_formFactor == 4) ||
                     (_formFactor == 7) ||
                     ( _formFactor == 8 ))
                {
                    // Speed LED: for form factors 4, 7 and 8, speed 3 is green, 2 is yellow and
                    // anything else is gray; for all others, speed 2 is green and anything else is
                    // yellow.
                    if (_speed[portIx] == 3)
                    {
                        img = greenRect;
                    }
                    else if (_speed[portIx] == 2)
                    {
                        img = yellowRect;
                    }
                    else
                    {
                        img = grayRect;
                    }
                }
                else
                {
                    if (_speed[portIx] == 2)
                    {
                        img = greenRect;
                    }
                    else
                    {
                        img = yellowRect;
                    }
                }
                if (img != null)
                {
                    // Same x mirroring as above; y sits 5 pixels above the connector's bottom edge
                    // and then moves up one more LED height. Example: offset y 180, connector 50
                    // tall, LED 10 tall: 180 + 50 - 10 - 5 = 215, then 205.
                    int x = offsetX + connImage.getWidth(null) -
                        img.getWidth(null) - 6;
                    int y = offsetY + connImage.getHeight(null) -
                        img.getHeight(null) - 5;
                    x = buff.getHeight() - ((x + img.getWidth(null))) + 1;
                    y = y - img.getHeight(null);
                    buff.createGraphics().drawImage(img, y, x, null);
                }
            }
        }
    }


    /**
     * Gets the tooltip text based on the location that the associated
     * event takes place.
     */
    public void updateToolTipText(int rx, int ry)
    {
        String tooltip = null;
        // Mouse coordinates go back into the layout frame: x is the buffer height minus the mouse
        // y, and y is the mouse x. With a 100-pixel-tall buffer, a hover at (55, 60) gives x = 40
        // and y = 55, which for form factor 1 falls in the 35..50 fiber link box.
        int x = _buffImage.getHeight() - ry;
        int y = rx;

        // Boxes are about 15 pixels square and start at or near that form factor's LED offsets;
        // when two tests match, the later assignment wins.
        if (_formFactor == 1)
        {
            if ((y >= 50) && (y <= 65))
            {
                if ((x >= 13) && (x <= 26))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                if ((x >= 35) && (x <= 50))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((x >= 60) && (x <= 75))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else
            if ( _formFactor == 2 )
            {
            if ((x >= 11) && (x <= 26))
            {
                if (((y >= 140) && (y <= 155)))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                if (((y >= 80) && (y <= 95)) ||
                    ((y >= 190) && (y <= 205)))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((y >= 50) && (y <= 65))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else if (_formFactor == 3)
        {
            if ((x >= 11) && (x <= 26))
            {
                if (((y >= 80) && (y <= 95)) ||
                    ((y >= 190) && (y <= 205)))
                {
                    tooltip = Utils.getResourceString(
                       "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((y >= 50) && (y <= 65))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else if ( ( _formFactor == 4 ) ||
                ((_formFactor == 7 ) && !_sfp))
        {
            // Tested before the plain form factor 7 branch, so 7 without SFP uses these round-LED
            // boxes and 7 with SFP uses the rectangular ones below.
            if ((y >= 50) && (y <= 65))
            {
                if ((x >= 13) && (x <= 26))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((x >= 35) && (x <= 50))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else if ( _formFactor == 5 )
        {
            if ((x >= 11) && (x <= 26))
            {
                if ( ((y >= 85) && (y <= 100)) ||
                      ((y >= 160) && (y <= 175)) )
                {
                        tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }

                if ((y >= 50) && (y <= 65) ||
                    ((y >= 125) && (y <= 140)))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((y >= 210) && (y <= 225))
                {
                    tooltip = Utils.getResourceString(
                       "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else if ( _formFactor == 7 )
        {
            if ((x >= 11) && (x <= 26))
            {
                // Links for fiber ports
                if ((y >= 50) && (y <= 65))
                {
                    tooltip = Utils.getResourceString(
                       "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if ((y >= 190) && (y <= 205))
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }
        else if ( ( _formFactor == 6 ) || ( _formFactor == 8 )
                    || ( _formFactor == 9 ) )
        {
            if ((x >= 11) && (x <= 26))
            {
                if ( (y >= 50) && (y <= 65) ||
                      (y >= 125) && (y <= 140) )
                {
                    tooltip = Utils.getResourceString(
                        "GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }

                if ((y >= 210) && (y <= 225))
                {
                    tooltip = Utils.getResourceString(
                       "GUI_COMMON_TOOLTIP_LED_POWER");
                }
            }
        }

        // When no box matched, an empty string is set in place of the previous tooltip.
        if (tooltip == null)
        {
            tooltip = "";
        }
        setToolTipText(tooltip);
    }


    /**
     * Adds the LISTENER to this MO.
     */
    public void addMOListeners()
    {
         // Registers this button through the inherited moHelper on the card and on the three
         // cached objects, using their values at the time of the call.
         moHelper.addMOListener(card, this);
         moHelper.addMOListener(info, this);
         moHelper.addMOListener(sysInfo, this);
         moHelper.addMOListener(thePort, this);
    }


    /**
     * Gets the associated mediation object.
     */
    public MSfbrm getCard()
    {
        return card;
    }


}
