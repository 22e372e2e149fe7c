package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCpsvt100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button for this card type. It draws the link and power LEDs and the connector images, and sets
 * the edit, alert and remote detect indicators.
 */
public class CardCpsvt100Btn extends CardAbstractBtn
{
   private MCpsvt100 card;
   private BufferedImage _buffImage; //BufferedImage object to be drawn on
   private Image _baseImage; // Base card image
   private ImageIcon _icon;

   public CardCpsvt100Btn()
   {
      super();
   }

   public CardCpsvt100Btn(MCpsvt100 card)
   {
      super(card);

      this.card = card;
      addMOListeners();
      // This must run before the sizing below, because it sets _icon and the size is taken from
      // the icon.
      _createBitMap(); // Creates a basic non-UI specific BufferedImage
      if (_icon != null)
      {
         Dimension d = new Dimension(_icon.getIconWidth(),_icon.getIconHeight());
         setPreferredSize( d );
         setMaximumSize( d );
         setMinimumSize( d );
      }
      setLayout(null);

      // Add the alert and edit panels
      addEditPanel();
      addAlertPanel();
      if (this.card.isRmtSupported())
      {
         addRmtDetectPanel();
      }
      if (this.card.isRmt1Supported())
      {
         addRmt1DetectPanel();
      }
      if (this.card.isRmt2Supported())
      {
         addRmt2DetectPanel();
      }
      _updateBitMap();
      // Runs after addEditPanel and addAlertPanel, because it switches those panels on or off.
      _updateStatus();
   }

   // UI interface methods...
   public void updateUIValues()
   {
      _updateBitMap();
      _updateStatus();
   }

   // Creates a basic non-UI specific BufferedImage
   private void _createBitMap()
   {
      if (this.card.isHorizontal())
         _baseImage = Utils.getHorizCachedImage(this.getBaseImageFileName(this.card.getMRevision()));
      else
         _baseImage = Utils.getCachedImage(this.getBaseImageFileName(this.card.getMRevision()));

      _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
      _icon = new TransformImageIcon(_buffImage);

      // Set the display icon to the image
      setIcon(_icon);
   }

   /**
    * Revisions 100 through 103 and any unknown revision all use the same image.
    */
   private String getBaseImageFileName(int mRev)
   {
      switch (mRev)
      {
         default:
         case 100:
         case 101:
         case 102:
         case 103:
            return "cpsvt100v.gif";
      }
   }

   /**
    * The base image is redrawn first so old LED and connector pixels are covered before new ones
    * are drawn.
    */
   private void _updateBitMap()
   {
      Image gray, green, img;
      if (this.card.isHorizontal())
      {
         gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
         green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
      }
      else
      {
         gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
         green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
      }
      // Redraw the base image
      if (_baseImage != null)
         _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

      if (green != null)
      {
         // The power LED is always green while this button is painted.
         this.drawImage(_buffImage, green, 60, 50);
      }

      // Only a link value of 1 gives a green LED. A value of 2 gives gray here, but it raises the
      // alert in _updateStatus.
      if (this.card.getFiberLink().intValue() == 0x01)
         img = green;
      else img = gray;
      this.drawImage(_buffImage, img, 40, 50);

      if (this.card.getCopperLink().intValue() == 0x01)
         img = green;
      else img = gray;
      this.drawImage(_buffImage, img, 20, 50);

      Image img1, img2;
      // The raw connector value is passed straight to getConnectorImage, with no getConnectorType
      // step.
      img1 = CpsConnector.getConnectorImage(this.card.getConnA().intValue(), 0x01, this.card.getOrientation());
      img2 = CpsConnector.getConnectorImage(this.card.getConnB().intValue(), 0x01, this.card.getOrientation());

      if (img1 != null)
         this.drawImage(_buffImage, img1, 20, 92);
      if (img2 != null)
         this.drawImage(_buffImage, img2, 20, 200);

      _icon.setImage(this._buffImage);
      repaint();
   }

   /**
    * Sets the edit flag from the config match value, and the alert flag from the link and fault
    * values.
    */
   private void _updateStatus()
   {
      // Check the status and configuration...

      // Set the status of the config match edit image
      if (this.card.getCfgMatch().intValue() == 0x01)
         this.setEditOn(true);
      else this.setEditOn(false);

      // On a link state of 2 or a device fault, show the alert image
      if ((this.card.getFiberLink().intValue() == 0x02) ||
          (this.card.getCopperLink().intValue() == 0x02) ||
          (this.card.getFault().intValue() == 0x01) ||
          (this.card.getRmtCopperLink().intValue() == 0x02))
         this.setAlertOn(true);
      else this.setAlertOn(false);

      // check if any of the remote chassis detected
      if (this.card.isRmtSupported() && this.card.isRmtDetected())
         this.setRemoteDetectOn(true);
      else this.setRemoteDetectOn(false);
   }

   /** This method will update the tooltip text depending on the x,y position of the mouse
    * pointer on the image.
    *
    * @param rx mouse x position
    * @param ry mouse y position
    */
   public void updateToolTipText(int rx, int ry)
   {
      String tooltip = null;
      int x, y;

      // Switch cause of rotation
      if (this.card.isHorizontal())
      {
         // Maps a point on the rotated image back into the vertical frame, so the boxes below hold
         // in both orientations.
         x =_buffImage.getHeight() - ry;
         y = rx;
      }
      else
      {
         x = rx; y = ry;
      }

      // The 16 pixel boxes start at the LED offsets: copper at x 20, fiber at x 40 and power at x
      // 60, all at y 50.
      if ((y >= 50) && (y <= 65))
      {
         if ((x >= 20) && (x <= 35))
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
         else
            if ((x >= 40) && (x <= 55))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
         else
            if ((x >= 60) && (x <= 75))
               tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
      }
      if (tooltip == null)
         tooltip =  Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

      this.setToolTipText(tooltip);
   }

   public MCpsvt100 getCard() {
      return this.card;
   }
}
