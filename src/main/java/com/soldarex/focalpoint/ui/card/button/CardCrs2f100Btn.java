package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCrs2f100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button for this card type. It draws the power, fiber and copper activity LEDs and the connector
 * images.
 */
public class CardCrs2f100Btn extends CardAbstractBtn
{
   private MCrs2f100 card;
   private BufferedImage _buffImage; //BufferedImage object to be drawn on
   private Image _baseImage; // Base card image
   private ImageIcon _icon;

   public CardCrs2f100Btn()
   {
      super();
   }

   public CardCrs2f100Btn(MCrs2f100 card)
   {
      super(card);

      this.card = card;
      addMOListeners();
      // This must run before the sizing below, because it sets _icon.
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
      // Runs after the edit and alert panels are added, because it switches them on or off.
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
    * Every revision, known or not, uses the same image.
    */
   private String getBaseImageFileName(int mRevision)
   {
      switch (mRevision)
      {
         default:
         case 100:
            return "crs2f100.gif";
      }

   }

   // UI interface methods...
   public void updateUIValues()
   {
      _updateBitMap();
      _updateStatus();
   }

   /**
    * The base image is redrawn first so LED pixels from the last update are covered.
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

      // The LEDs sit in one row at y 48: power at x 60, fiber at x 40 and copper activity at x 20.
      img = null;

      // POWER LED
      if (green != null)
         this.drawImage(_buffImage, green, 60, 48);

      // FIBER LINK
      if (this.card.getFiberLink().intValue() == 0x01)
         img = green;
      else
         img = gray;
      // call the draw image here...
      this.drawImage(_buffImage, img, 40, 48);

      // COPPER ACTIVITY
      if (this.card.getCopperActivity().intValue() == 0x01)
         img = green;
      else
         img = gray;
      // call the draw image here...
      this.drawImage(_buffImage, img, 20, 48);

      Image img1, img2;
      img1 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(this.card.getConnA().intValue()), 0x01, this.card.getOrientation());
      img2 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(this.card.getConnB().intValue()), 0x01, this.card.getOrientation());

      if (img1 != null)
         this.drawImage(_buffImage, img1, 20, 95);
      if (img2 != null)
         this.drawImage(_buffImage, img2, 20, 200);

      _icon.setImage(this._buffImage);
      repaint();
   }

   /**
    * Only a fiber value of 2 or a fault of 1 raises the alert. Copper activity never does.
    */
   private void _updateStatus()
   {
      // Check the status and configuration...

      // Set the status of the config match edit image
      if (this.card.getCfgMatch().intValue() == 0x01)
         this.setEditOn(true);
      else this.setEditOn(false);

      // On a fiber link state of 2 or a device fault, show the alert image
      if ((this.card.getFiberLink().intValue() == 0x02) ||
          (this.card.getFault().intValue() == 0x01))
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
         // Maps a point on the rotated image back into the vertical frame before the box tests.
         x =_buffImage.getHeight() - ry;
         y = rx;
      }
      else
      {
         x = rx; y = ry;
      }

      // The 15 pixel boxes match the LED row at y 48, with x starting at 20, 40 and 60.
      if ((y >= 48) && (y <= 62))
      {
         if ((x >= 20) && (x <= 34))
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY");
         else
            if ((x >= 40) && (x <= 54))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
      }

      if ((y >= 48) && (y <= 62) &&
          (x >= 60) && (x <= 74))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");

      if (tooltip == null)
         tooltip =  Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

      this.setToolTipText(tooltip);
   }

   public MCrs2f100 getCard() {
      return this.card;
   }
}
