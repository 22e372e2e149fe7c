package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCsetf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button view of an MCsetf100 card. It draws status LEDs and connector images over a base picture
 * picked by hardware revision, and shows edit and alert panels from the card's status values.
 */
public class CardCsetf100Btn extends CardAbstractBtn
{
    // The card instance
    private MCsetf100 card;

    // A buffered image to which the connectors and LEDs can be drawn
    private BufferedImage _buffImage;

    // The base image
    private Image _baseImage;

    // An icon to hold the buffered image
    private ImageIcon _icon;

    /**
     * No-argument form leaves card, images and icon null, so the drawing and tooltip methods can't
     * run on such an instance.
     */
    public CardCsetf100Btn()
    {
    }

    public CardCsetf100Btn(MCsetf100 card)
    {
        super(card);
        this.card = card;
        // Listeners are registered before the images exist. A change event that arrives before
        // _createBitMap returns would reach _updateBitMap with a null icon.
        addMOListeners();

        // Create images and icon
        _createBitMap();

        // Override the min, preferred and maximum sizes of the superclass
        if(_icon != null)
        {
            // Min, preferred and max are all pinned to the icon size, so layouts can't stretch or
            // shrink the button away from the bitmap.
            Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        // Null layout means the edit, alert and remote-detect panels added next are placed by the
        // superclass, not by a layout manager.
        setLayout(null);

        // Add panels
        addEditPanel();
        addAlertPanel();

        // Each remote-detect panel is added only when the card reports support for it, so the set
        // of panels is fixed at construction.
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
        // Horizontal cards load the rotated variant of the same file name. Later LED and connector
        // coordinates are given in vertical-image terms either way.
        if(card.isHorizontal())
        {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName(card.getMRevision().intValue()));
        }
        else
        {
            _baseImage = Utils.getCachedImage(getBaseImageFileName(card.getMRevision().intValue()));
        }
        // A fresh buffered image is made once here. Every later update redraws onto this same
        // image rather than allocating a new one.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

        _icon = new TransformImageIcon(_buffImage);
        setIcon(_icon);
    }

    /**
     * Maps a hardware revision to a base picture. Only 205 has its own file; 100, 200 and any
     * unknown revision all share csetf100.gif, so a new revision falls back silently.
     */
    protected String getBaseImageFileName(int mRevision)
    {
        String name = null;
        switch(mRevision)
        {
            case 100:
            case 200:
                name = "csetf100.gif";
                break;
            case 205:
                name = "csetf100205.gif";
                break;
            default:
                name = "csetf100.gif";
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
        Image img;

        // Draw the base image on the buffered image
        if(_baseImage != null)
        {
            // The base image is repainted first on every update to wipe the previous LED and
            // connector drawings. Without it, old LED colors would stay under the new ones.
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
        }
        // Revision 205 has a different LED layout with separate 100Mbps and 10Mbps link LEDs. All
        // other revisions use the single-link-LED layout below. The tooltip regions must follow
        // the same split.
        if(card.getMRevision().intValue() == 205)
        {   // 205 version map with separate 100Mbps and 10Mbps link LEDs
            // The power LED is always on
            if(green != null)
                drawImage(_buffImage, green, 61, 50);

            // If speed is 100 Mbps, then both 100Mbps link LEDs are on
            img = (card.getSpeed100Mbps().intValue()==1) ? green : gray;

            // Draw fibre link 100Mbps LED
            drawImage(_buffImage, img, 41, 69);
            // Draw TP link 100Mbps LED
            drawImage(_buffImage, img, 41, 87);

            // Fibre link 10Mbps LED is on only at 10 Mbps with the fibre linked
            img = (card.getSpeed100Mbps().intValue()==2 && card.getFiberLink().intValue() == 1) ? green : gray;

            // Draw fibre link 10Mbps LED
            drawImage(_buffImage, img, 61, 69);

            // TP link 10Mbps LED is on only at 10 Mbps with the TP linked
            img = (card.getSpeed100Mbps().intValue()==2 && card.getTPLink().intValue() == 1) ? green : gray;

            // Draw TP link 10Mbps LED
            drawImage(_buffImage, img, 61, 87);

            // Set the Fibre activity LED color
            img = (card.getFiberActivity().intValue() == 1) ? green : gray;

            // Draw Fibre activity LED
            drawImage(_buffImage, img, 22, 69);

            // Set the other activity LED color
            img = (card.getTPActivity().intValue() == 1) ? green : gray;

            // Draw TP activity LED
            drawImage(_buffImage, img, 22, 87);
        }
        else
        {
            // Draw the activity LEDs gray first
            if(gray != null)
            {
                // Draw optical Activity LED
                drawImage(_buffImage, gray, 22, 69);
                // Draw TP Activity LED
                drawImage(_buffImage, gray, 22, 87);
            }

            // Only the power LED is guarded against a missing green image. The other drawImage
            // calls pass gray or green as they are.
            if(green != null)
            {
                // The power LED is always on
                drawImage(_buffImage, green, 41, 50);
            }

            // If speed is 10 Mbps, then 100Mbps mode LED must be off
            img = (card.getSpeed100Mbps().intValue()==1) ? green : gray;

            // Draw 100Mbps LED
            drawImage(_buffImage, img, 20, 50);

            // Set the Fibre activity LED color
            img = (card.getFiberActivity().intValue() == 1) ? green : gray;

            // Draw Fibre activity LED
            drawImage(_buffImage, img, 22, 69);

            // If the fiber is not linked, then link LED must be off
            img = (card.getFiberLink().intValue() == 1) ? green : gray;

            // Draw fibre link LED
            drawImage(_buffImage, img, 41, 69);

            // If the TP is not linked, then link LED must be off
            img = (card.getTPLink().intValue() == 1) ? green : gray;

            // Draw other link LED
            drawImage(_buffImage, img, 41, 87);

            // Set the other activity LED color
            img = (card.getTPActivity().intValue() == 1) ? green : gray;

            // Draw other activity LED
            drawImage(_buffImage, img, 22, 87);
        }

        // Connector images are chosen from the connector type and the card orientation. The 1
        // selects the same image variant used by the other cards for standard connectors.
        Image connAImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnA().intValue()), 1, card.getOrientation());
        Image connBImage = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(card.getConnB().intValue()), 1, card.getOrientation());

        // Draw connectors
        if(connAImage != null)
            drawImage(_buffImage, connAImage, 20, 110);

        // Connector B sits 100 pixels below A (y 110 versus 210) on this base picture.
        if(connBImage != null)
            drawImage(_buffImage, connBImage, 20, 210);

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
        // Only the value 1 turns the edit panel on. Any other configuration-match value hides it.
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

        // If either of the links is in alarm state then set the alert panel on
        if(card.getFiberLink().intValue() == 2 || card.getTPLink().intValue() == 2)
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
        // Maps the mouse position to an LED region. The regions are 16-pixel squares (e.g. 22..37)
        // matching the LED draw positions in _updateBitMap.
        String toolTip = null;
        int x;
        int y;
        if(card.isHorizontal())
        {
            // For horizontal cards the mouse point is rotated back into vertical-image
            // coordinates. Example: with an image height of 300, a point (rx=60, ry=250) becomes
            // x=50, y=60.
            x = _buffImage.getHeight() - ry;
            y = rx;
        }
        else
        {
            x = rx;
            y = ry;
        }
        // The same revision split as in _updateBitMap. If the LED positions change there, these
        // ranges must change with them.
        if(card.getMRevision().intValue() == 205)
        {   // 205 version map
            if(x >= 22 && x <= 37)      // Activity LEDs column
            {
                if(y >= 70 && y <= 86)      // Upper activity LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                }
                else if(y >= 70 && y <= 106)    // Lower activity LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
                }
            }
            else if(x >= 41 && x <= 56) // 100Mbps link LED column
            {
                if(y >= 69 && y <= 84)      // Upper link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_100");
                }
                else if(y >= 87 && y <= 102)    // Lower link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_100");
                }
            }
            else if(x >= 61 && x <= 76) // Power and 10Mbps link LED column
            {
                if(y >= 50 && y <= 66)      // Power LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
                else if(y >= 69 && y <= 84)   // Upper link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK_10");
                }
                else if(y >= 87 && y <= 102)    // Lower link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK_10");
                }
            }
            // Any point outside an LED, including gaps between rows, falls back to the general
            // device tooltip, so the tooltip is never null.
            if(toolTip == null)
            {
                toolTip = Utils.getResourceString("GUI_CSETF100_TOOLTIP_DEVICE_DETAILS");
            }
        }
        else
        {
            if(x >= 22 && x <= 37)      // Activity LEDs column
            {
                if(y >= 50 && y <= 66)
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_100MBPS_INDICATOR");
                }
                else if(y >= 70 && y <= 86)      // Upper activity LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                }
                else if(y >= 70 && y <= 106)    // Lower activity LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
                }
            }
            else if(x >= 41 && x <= 56) // Link LED column
            {
                if(y >= 50 && y <= 66)      // Power LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
                else if(y >= 69 && y <= 84)      // Upper link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                else if(y >= 87 && y <= 102)    // Lower link LED row
                {
                    toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
                }
            }
            if(toolTip == null)
            {
                toolTip = Utils.getResourceString("GUI_CSETF100_TOOLTIP_DEVICE_DETAILS");
            }
        }

        // Set the new tooltip text
        setToolTipText(toolTip);
    }

    @Override
    public MCsetf100 getCard()
    {
        return card;
    }

}
