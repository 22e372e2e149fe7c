package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.ctgff.MCtgff100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button view of an MCtgff100 card. A double-wide card is shown as two buttons: part 1 is the left
 * half with LEDs and connectors, part 2 is the right half with only its base image.
 */
public class CardCtgff100Btn extends CardAbstractBtn
{
    // The card instance
    private MCtgff100 card;

    // Buffered images to which the connectors and LEDs can be drawn
    private BufferedImage _buffImage = null;
    private BufferedImage _rightBuffImage = null;

    // The base images
    private Image _baseImage = null;
    private Image _rightBaseImage = null;

    // Icons to hold the buffered images
    private ImageIcon _icon;
    private ImageIcon _rightIcon;

    // card type based on the connectors
    private int type = 0;

    // card part drawn
    private int part = 1;

    /**
     * Defaults to part 1, the left half.
     */
    public CardCtgff100Btn(MCtgff100 card)
    {
        this(card, 1);
    }

    public CardCtgff100Btn(MCtgff100 card, int part)
    {
        super(card);
        this.card = card;
        this.part = part;

        // The type is derived from the raw connector codes before the connector-type mapping:
        // 47/47 gives 1, 48/48 gives 2, 47/48 gives 3. Any other pair, including 48/47, keeps 0.
        if( card.getConnA().intValue() == 47 &&
            card.getConnB().intValue() == 47 )
        {
            type = 1;
        }
        else if( card.getConnA().intValue() == 48 &&
                 card.getConnB().intValue() == 48 )
        {
            type = 2;
        }
        else if( card.getConnA().intValue() == 47 &&
                 card.getConnB().intValue() == 48 )
        {
            type = 3;
        }

        addMOListeners();

        // Create images and icon
        _createBitMap();

        // Override the min, preferred and maximum sizes of the superclass
        Dimension d = null;
        // Only the icon for the part being built exists, so the size comes from that one. Any part
        // other than 1 or 2 gets no icon and keeps the superclass sizes.
        if(part == 1 && _icon != null)
        {
            d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
        }
        else if(part == 2 && _rightIcon != null)
        {
            d = new Dimension(_rightIcon.getIconWidth(), _rightIcon.getIconHeight());
        }
        if(d != null)
        {
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        setLayout(null);

        // Add panels
        if(!card.isDoubleWide() || part != 1)
        {
            addEditPanel();
            addAlertPanel();
        }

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
        // Each instance creates just the images for its own part. The other part's fields stay
        // null and must not be touched.
        if(part == 1)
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

        if(part == 2)
        {
            if(card.isHorizontal())
            {
                _rightBaseImage = Utils.getHorizCachedImage(getRBaseImageFileName(card.getMRevision().intValue()));
            }
            else
            {
                _rightBaseImage = Utils.getCachedImage(getRBaseImageFileName(card.getMRevision().intValue()));
            }
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);

            _rightIcon = new TransformImageIcon(_rightBuffImage);
            setIcon(_rightIcon);
        }
    }

    /**
     * The mRevision argument and type do not change the result. Every branch returns the same
     * left-half file.
     */
    private String getBaseImageFileName(int mRevision)
    {
        String name = null;
        // the same image is used for every revision and type
        if(type == 1)
        {
            name = "ctgff100.gif";
        }
        else if(type == 2)
        {
            name = "ctgff100.gif";
        }
        else
        {
            name = "ctgff100.gif";
        }
        return name;
    }

    /**
     * Right-half counterpart of getBaseImageFileName; it also returns one file for every case.
     */
    private String getRBaseImageFileName(int mRevision)
    {
        String name = null;
        // the same image is used for every revision and type
        if(type == 1)
        {
            name = "ctgff100R.gif";
        }
        else if(type == 2)
        {
            name = "ctgff100R.gif";
        }
        else
        {
            name = "ctgff100R.gif";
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
        card.getMRevision().intValue();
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

        // Only the left half has LEDs and connectors. The right half just re-sets its unchanged
        // base image, and its buffer is never cleared or redrawn.
        if(part == 1)
        {
            // Draw the base image on the buffered image
            if(_baseImage != null)
            {
                // Repainting the base image clears the LEDs and connectors from the previous
                // update.
                _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
            }

            // draw the LEDs
            Image img = null;
            // the Power LED is always on
            if(green != null)
                drawImage( _buffImage, green, 52, 54 );

            // Link1 LED
            img = (card.getLink1().intValue() == 1) ? green : gray;
            drawImage( _buffImage, img, 35, 54 );

            // Link2 LED
            img = (card.getLink2().intValue() == 1) ? green : gray;
            drawImage( _buffImage, img, 18, 54 );

            // Connector types come from the card first and are then replaced by the DMI module's
            // type when a DMI reports a nonzero type. A zero DMI type keeps the card's value.
            int connA = CpsConnector.getConnectorType(card.getConnA().intValue());
            int connB = CpsConnector.getConnectorType(card.getConnB().intValue());
            int DmiConnA = 0;
            if(card.getDmiA() != null)
            {
                DmiConnA = CpsConnector.getConnectorType(card.getDmiA().getConnectorType().intValue());
            }
            int DmiConnB = 0;
            if(card.getDmiB() != null)
            {
                DmiConnB = CpsConnector.getConnectorType(card.getDmiB().getConnectorType().intValue());
            }
            // This test uses the mapped type before any DMI override. Type 47 is drawn with image
            // variant 3 at y 80; others use variant 1 at y 105.
            if(connA == 47)
            {
                if(DmiConnA != 0)
                    connA = DmiConnA;
                Image connAImage = CpsConnector.getConnectorImage(connA, 3, card.getOrientation());
                if(connAImage != null)
                {
                    drawImage(_buffImage, connAImage, 20, 80);
                }
            }
            else
            {
                if(DmiConnA != 0)
                    connA = DmiConnA;
                Image connAImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation());
                if(connAImage != null)
                {
                    drawImage(_buffImage, connAImage, 20, 105);
                }
            }

            // Connector B is drawn at y 220 in both branches; only the image variant differs.
            if(connB == 47)
            {
                if(DmiConnB != 0)
                    connB = DmiConnB;
                Image img2 = CpsConnector.getConnectorImage(connB, 3, card.getOrientation());
                if(img2 != null)
                {
                    drawImage(_buffImage, img2, 20, 220);
                }
            }
            else
            {
                if(DmiConnB != 0)
                    connB = DmiConnB;
                Image img2 = CpsConnector.getConnectorImage(connB, 1, card.getOrientation());
                if(img2 != null)
                {
                    drawImage(_buffImage, img2, 20, 220);
                }
            }
            _icon.setImage(_buffImage);
        }
        else
        {
            // Uses the right-half icon, which is non-null only when part is 2.
            _rightIcon.setImage(_rightBuffImage);
        }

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

        // If either link is in alarm state then set the alert panel on
        if(card.getLink1().intValue() == 2 || card.getLink2().intValue() == 2)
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
            // Rotates horizontal coordinates back into vertical-image terms, as in the other card
            // buttons. It reads the buffered image of the part this button draws.
            x = (part == 1 ? _buffImage : _rightBuffImage).getHeight() - ry;
            y = rx;
        }
        else
        {
            x = rx;
            y = ry;
        }
        // LED columns run right to left: Link2 at x 18, Link1 at 35, power at 52, each 16 pixels
        // wide, matching the draw positions.
        if(y >= 50 && y <= 66)      // Activity/link LED row
        {
            if(x >= 18 && x <= 33)      // Link2 LED column
            {
                toolTip = Utils.getResourceString("GUI_CTGFF100_LED_TOOLTIP_P2");
            }
            else if(x >= 35 && x <= 50) // Link1 LED column
            {
                toolTip = Utils.getResourceString("GUI_CTGFF100_LED_TOOLTIP_P1");
            }
            else if(x >= 52 && x <= 67) // Power LED column
            {
                toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            }
        }
        if(toolTip == null)
        {
            toolTip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        // Set the new tooltip text
        setToolTipText(toolTip);
    }

    /**
     * Adds listeners to the card MO and its DMI MOs so that updateUIValues is called
     * and the state is updated accordingly.
     */
    @Override
    public void addMOListeners()
    {
        // Listens to the card and to both DMI objects, so a DMI connector change redraws the card.
        // Either DMI may be null, as _updateBitMap allows.
        moHelper.addMOListener(card, this);
        moHelper.addMOListener(card.getDmiA(), this);
        moHelper.addMOListener(card.getDmiB(), this);
    }

    @Override
    public MCtgff100 getCard()
    {
        return card;
    }

}
