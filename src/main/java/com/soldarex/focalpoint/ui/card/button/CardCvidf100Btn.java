package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCvidf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button view of an MCvidf100 card. It has up to four connectors and one or two fiber link LEDs
 * depending on the revision.
 */
public class CardCvidf100Btn extends CardAbstractBtn
{
    // The card instance
    private MCvidf100 card;

    // A buffered image to which the connectors and LEDs can be drawn
    private BufferedImage _buffImage;

    // The base image
    private Image _baseImage;

    // An icon to hold the buffered image
    private ImageIcon _icon;

    /**
     * No-argument form leaves card and images null; drawing and tooltip methods need the other
     * constructor.
     */
    public CardCvidf100Btn()
    {
    }

    public CardCvidf100Btn(MCvidf100 card)
    {
        super(card);
        this.card = card;
        // Listeners are registered before the images exist, as in the other card buttons.
        addMOListeners();

        // Create images and icon
        _createBitMap();

        // Override the min, preferred and maximum sizes of the superclass
        if(_icon != null)
        {
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        setLayout(null);

        // Add panels
        addEditPanel();
        addAlertPanel();

        if(this.card.isRmtSupported())
            addRmtDetectPanel();

        if(this.card.isRmt1Supported())
            addRmt1DetectPanel();

        if(this.card.isRmt2Supported())
            addRmt2DetectPanel();

        // Update image and status
        _updateBitMap();
        _updateStatus();
    }

    /**
     * Creates buffered image and ImageIcon, then sets it on the JLabel.
     */
    private void _createBitMap()
    {
        if(card.isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision().intValue()));
        }
        else
        {
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision().intValue()));
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }

    /**
     * Revision 155 has its own picture; 150 and any unknown revision use cvidf150.gif.
     */
    private String getBaseImageFileName(int mRevision)
    {
        String name = null;
        switch(mRevision)
        {
            case 150:
                name = "cvidf150.gif";
                break;
            case 155:
                name = "cvidf155.gif";
                break;
            default:
                name = "cvidf150.gif";
                break;
        }
        return name;
    }

    /**
     * Updates UI value in device. Called by super by MOListener.moChanged.
     */
    @Override
    public void updateUIValues()
    {
        // Update the bitmap (sets image on icon too)
        _updateBitMap();

        // Update the status
        _updateStatus();
    }

    /**
     * Updates the LED colors on the buffered image.
     */
    private void _updateBitMap()
    {
        Image gray;
        Image green;
        if(card.isHorizontal())
        {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        Image img = null;

        // Draw the base image on the buffered image
        if(_baseImage != null)
        {
            // The base image is repainted to clear the previous LED and connector drawings before
            // redrawing.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }

        // the Power LED is always on
        if(green != null)
            drawImage( _buffImage, green, 60, 50 );

        // always draw the first fiber link LED
        img = (card.getFiberLink1().intValue() == 1) ? green : gray;
        // Link LEDs are skipped entirely when either color image is missing, leaving the base
        // picture's LED in place.
        if(green != null && gray != null)
            drawImage( _buffImage, img, 41, 50 );
        
        // Only revision 155 has a second fiber link LED. On other revisions its state is ignored
        // for drawing but still checked for alerts.
        if(card.getMRevision().intValue() == 155)
        {   // draw the second fiber link LED only for the 155 version card
            img = (card.getFiberLink2().intValue() == 1) ? green : gray;
            if(green != null && gray != null)
                drawImage( _buffImage, img, 21, 50 );
        }

        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());
        Image connCImage = null;
        // C and D are optional. A mapped type of 0 or below means no connector, and nothing is
        // drawn in that slot.
        if(CpsConnector.getConnectorType(card.getConnC().intValue()) > 0)
            connCImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnC().intValue()), 1, card.getOrientation());
        Image connDImage = null;
        if(CpsConnector.getConnectorType(card.getConnD().intValue()) > 0)
            connDImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnD().intValue()), 1, card.getOrientation());

        // Draw connectors
        if(connAImage != null)
        {
            // Slot y offsets are 64, 105, 175 and 216, on the same base picture for both
            // revisions.
            drawImage(_buffImage, connAImage, 20, 64);
        }
        if(connBImage != null)
        {
            drawImage(_buffImage, connBImage, 20, 105);
        }
        if(connCImage != null)
        {
            drawImage(_buffImage, connCImage, 20, 175);
        }
        if(connDImage != null)
        {
            drawImage(_buffImage, connDImage, 20, 216);
        }

        // Set the image on the icon
        _icon.setImage(_buffImage);

        // Repaint to draw MO detect IDs on panels
        this.repaint();
    }

    /**
     * Updates the edit and alert panels from the MO's status values.
     */
    private void _updateStatus()
    {
        if(card.getCfgMatch().intValue() == 1)
        {
            // Show the edit panel
            setEditOn(true);
        }
        else
        {
            // Hide the edit panel
            setEditOn(false);
        }

        // If either link is in alarm state or the card reports a fault then set the alert panel on
        if(card.getFiberLink1().intValue() == 2 || card.getFiberLink2().intValue() == 2 || card.getFault().intValue() == 1)
        {
            setAlertOn(true);
        }
        else
        {
            setAlertOn(false);
        }
    }

    /**
     * Updates based on tooltip context-sensitive device part.
     */
    @Override
    public void updateToolTipText(int rx, int ry)
    {
        String toolTip = null;
        int x;
        int y;
        if(card.isHorizontal())
        {
            // Rotates horizontal coordinates into vertical-image terms; example with height 300:
            // (rx=55, ry=250) gives x=50, y=55.
            x = _buffImage.getHeight() - ry;
            y = rx;
        }
        else
        {
            x = rx;
            y = ry;
        }
        if(y >= 50 && y <= 66)      // Power/link LED row
        {
            if(x >= 60 && x <= 75)      // Power LED column
            {
                toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            }
            else if(x >= 41 && x <= 56) // First fiber link LED column
            {
                toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
            else if(x >= 21 && x <= 36) // Second fiber link LED column
            {
                toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            }
        }
        if(toolTip == null)
        {
            toolTip = Utils.getResourceString("GUI_CVIDF100_TOOLTIP_DEVICE_DETAILS");
        }
        // Set the new tooltip text
        setToolTipText(toolTip);
    }

    @Override
    public MCvidf100 getCard()
    {
        return card;
    }

}
