package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.crmfe.MCrmfe100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Button for this card type. It listens to the card and to its remote unit, and the remote unit's
 * TP activity can raise the alert.
 */
public class CardCrmfe100Btn extends CardAbstractBtn
{
   private MCrmfe100 card;
   private BufferedImage _buffImage; //BufferedImage object to be drawn on
   private Image _baseImage; // Base card image
   private ImageIcon _icon;

   public CardCrmfe100Btn()
   {
      super();
   }

   public CardCrmfe100Btn(MCrmfe100 card)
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
    * Revisions 200 through 203 and any unknown revision use the same image.
    */
   private String getBaseImageFileName(int mRevision)
   {
      switch (mRevision)
      {
         default:
         case 200:
         case 201:
         case 202:
         case 203:
            return "crmfe100.gif";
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
      Image gray, green;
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

      // TP and fiber each choose green only on a value of 1. Note that the TP LED sits below
      // fiber, at y 87 against y 67.
      Image img = null;

      // POWER LED
      if (green != null)
         this.drawImage(_buffImage, green, 40, 48);

      // TP LED GREEN
      if (this.card.getTPLink().intValue() == 0x01)
         img = green;
      else
         img = gray;
      // call the draw image here...
      this.drawImage(_buffImage, img, 40, 87);

      // FIBER LINK
      if (this.card.getFiberLink().intValue() == 0x01)
         img = green;
      else
         img = gray;
      // call the draw image here...
      this.drawImage(_buffImage, img, 40, 67);

      Image img1, img2;
      // Here the raw connector value is turned into a type by getConnectorType before the image is
      // looked up.
      img1 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(this.card.getConnA().intValue()), 0x01, this.card.getOrientation());
      img2 = CpsConnector.getConnectorImage(CpsConnector.getConnectorType(this.card.getConnB().intValue()), 0x01, this.card.getOrientation());

      if (img1 != null)
         this.drawImage(_buffImage, img1, 20, 110);
      if (img2 != null)
         this.drawImage(_buffImage, img2, 20, 200);

      _icon.setImage(this._buffImage);
      repaint();
   }

   /**
    * The remote unit can be null. In that case its TP activity is treated as not alarming instead
    * of being read.
    */
   private void _updateStatus()
   {
      // Check the status and configuration...

      // Set the status of the config match edit image
      if (this.card.getCfgMatch().intValue() == 0x01)
         this.setEditOn(true);
      else this.setEditOn(false);

      // On a link or remote activity state of 2 or a device fault, show the alert image
      if ((this.card.getFiberLink().intValue() == 0x02) ||
          (this.card.getTPLink().intValue() == 0x02) ||
          (this.card.getFault().intValue() == 0x01) ||
          ((this.card.getCrmfe100rmt() != null) ? (this.card.getCrmfe100rmt().getTPActivity().intValue() == 0x02) : (false)))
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

      // The checks are independent ifs, so where boxes overlap the later one wins. At x 40 and y
      // 77, TP wins over fiber.
      if ((y >= 60) && (y <= 77) &&
          (x >= 37) && (x <= 54))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");

      if ((y >= 45) && (y <= 55) &&
          (x >= 32) && (x <= 50))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");

      if ((y >= 80) && (y <= 95) &&
          (x >= 33) && (x <= 50))
         tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");

      if (tooltip == null)
         tooltip =  Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

      this.setToolTipText(tooltip);
   }

   // Listen to both the card and its remote unit
   public void addMOListeners()
   {
      moHelper.addMOListener(this.card, this);
      moHelper.addMOListener(this.card.getCrmfe100rmt(), this);
   }

   public MCrmfe100 getCard() {
      return this.card;
   }
}
