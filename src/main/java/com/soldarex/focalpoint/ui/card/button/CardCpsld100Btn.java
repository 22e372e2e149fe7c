/*
 * Shows a power-supply card as a button image, drawing four status LEDs over a cached base picture
 * and choosing a tooltip from where the mouse points. The card constructor registers model
 * listeners, builds the image buffer and icon, fixes the button size to the icon, adds one
 * remote-detect panel per supported remote flag, then draws the LEDs. updateUIValues repeats only
 * the LED drawing, reusing the same buffer and icon. Horizontal cards use rotated images, and the
 * tooltip code maps mouse points back to the upright layout.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.converter.MCpsld100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardCpsld100Btn extends CardAbstractBtn
{
   /**
    * Set only by the model constructor; the no-arg constructor leaves it null.
    */
   private MCpsld100 card;
   private BufferedImage _buffImage; //BufferedImage object to be drawn on
   private Image _baseImage; // Base card image
   /**
    * Wraps _buffImage and is pointed at it again after every redraw.
    */
   private ImageIcon _icon;

   public CardCpsld100Btn()
   {
      super();
   }

   public CardCpsld100Btn(MCpsld100 card)
   {
      super(card);

      this.card = card;
      addMOListeners();
      // Must run before the sizing block, since it is what sets _icon.
      _createBitMap(); // Creates a basic non-UI specific BufferedImage
      if (_icon != null)
      {
         Dimension d = new Dimension(_icon.getIconWidth(),_icon.getIconHeight());
         setPreferredSize( d );
         setMaximumSize( d );
         setMinimumSize( d );
      }
      // With a null layout, child panels are placed by their own bounds rather than by a layout
      // manager.
      setLayout(null);

      // Add the remote detect panels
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
      // Runs last so the LEDs are drawn once the icon and panels exist.
      _updateBitMap();
   }

   // Creates a basic non-UI specific BufferedImage
   private void _createBitMap()
   {
      // Horizontal cards load the rotated cached variant so the LED overlays line up with it.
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
    * Any revision, listed or not, falls through to the same image file.
    */
   private String getBaseImageFileName(int mRevision)
   {
      switch (mRevision)
      {
         default:
         case 100:
            return "cpsld100.gif";
      }

   }

   // UI interface methods...
   public void updateUIValues()
   {
      _updateBitMap();
   }


   private void _updateBitMap()
   {
      // LED images are picked in the same orientation as the base image.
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

      // Each state is compared as text with "1"; any other value, such as "0" or "2", is drawn as
      // off.
      String ps1 = this.card.getPs1Power().toString();
      String ps1Use = this.card.getPs1InUse().toString();
      String ps2 = this.card.getPs2Power().toString();
      String ps2Use = this.card.getPs2InUse().toString();

      // The green pass draws the LEDs that are on and the gray pass draws the ones that are off,
      // at the same spots; if either image is null, those LEDs are left as the base image shows
      // them.
      if (green != null)
      {
         // PS1 installed
         if (ps1.equals("1"))
            this.drawImage(_buffImage, green, 24, 73);

         // PS1 in use
         if (ps1Use.equals("1"))
            this.drawImage(_buffImage, green, 24, 97);

         // PS2 installed
         if (ps2.equals("1"))
            this.drawImage(_buffImage, green, 24, 119);

         // PS2 in use
         if (ps2Use.equals("1"))
            this.drawImage(_buffImage, green, 24, 143);
      }

      if (gray != null)
      {
         // PS1 installed
         if (!ps1.equals("1"))
            this.drawImage(_buffImage, gray, 24, 73);

         // PS1 in use
         if (!ps1Use.equals("1"))
            this.drawImage(_buffImage, gray, 24, 97);

         // PS2 installed
         if (!ps2.equals("1"))
            this.drawImage(_buffImage, gray, 24, 119);

         // PS2 in use
         if (!ps2Use.equals("1"))
            this.drawImage(_buffImage, gray, 24, 143);
      }
      // Points the icon at the redrawn buffer, and repaint schedules the new picture.
      _icon.setImage(this._buffImage);
      repaint();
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
         // Undoes the rotation: with a buffer height of 200, a point at rx 30, ry 150 becomes x
         // 50, y 30.
         x =_buffImage.getHeight() - ry;
         y = rx;
      }
      else
      {
         x = rx; y = ry;
      }

      // Hit area spans the LED column drawn at x 24, with four contiguous bands from y 65 to 155
      // around the LEDs drawn at y 73, 97, 119 and 143.
      if ((x >= 20) && (x <= 40))
      {
         if ((y >= 65) && (y <= 85))
            tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INSTALLED");
         else
         if ((y >= 86) && (y <= 106))
            tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INUSE");
         else
         if ((y >= 107) && (y <= 127))
            tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INSTALLED");
         else
         if ((y >= 128) && (y <= 155))
            tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INUSE");
      }
      // A point outside every band gets the general device-details text.
      if (tooltip == null)
         tooltip =  Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

      this.setToolTipText(tooltip);
   }

   public MCpsld100 getCard() {
      return this.card;
   }
}
