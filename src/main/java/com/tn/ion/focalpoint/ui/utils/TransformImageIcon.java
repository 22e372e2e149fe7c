package com.tn.ion.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * <p>An image icon that can be transformed before it is painted.</p>
 */
public class TransformImageIcon extends ImageIcon {

  private AffineTransform at = new AffineTransform();

  /**
   * Read during field initialization, before any image is loaded, so these usually start at -1;
   * loadImage corrects them.
   */
  private int transformWidth = super.getIconWidth();
  private int transformHeight = super.getIconHeight();

  public TransformImageIcon() {
    
    super();
  }

  public TransformImageIcon(byte[] imageData, String description) {

    super(imageData, description);
  }

  public TransformImageIcon(byte[] imageData) {

    super(imageData);
  }

  public TransformImageIcon(Image image, String description) {

    super(image, description);
  }

  public TransformImageIcon(Image image) {

    super(image);
  }

  public TransformImageIcon(String filename, String description) {

    super(filename, description);
  }

  public TransformImageIcon(String filename) {

    super(filename);
  }

  public TransformImageIcon(URL location, String description) {

    super(location, description);
  }

  public TransformImageIcon(URL location) {

    super(location);
  }

  @Override
  protected void loadImage(Image image) {
    
    super.loadImage(image);

    // Keeps a size already set by scaling and only fills it in when unset.
    if (transformWidth <= 0 || transformHeight <= 0) {

      transformWidth = super.getIconWidth();
      transformHeight = super.getIconHeight();
    }
  }

  @Override
  public int getIconWidth() {

    return transformWidth;
  }

  @Override
  public int getIconHeight() {

    return transformHeight;
  }

  /**
   * <p>Tries to scale the icon to the provided width and height when drawn.</p>
   * @param width the new width to scale to
   * @param height the new height to scale to
   */
  public void scaleTo(double width, double height) {

    int iWidth = (int) Math.floor(width);
    int iHeight = (int) Math.floor(height);

    // Ratio of the new size to the current scaled size, because the transform already holds
    // earlier scaling; e.g. 100 to 50 gives 0.5.
    double sx = (double) iWidth / (double) transformWidth;
    double sy = (double) iHeight / (double) transformHeight;

    // Applies on top of the existing transform, so scaling accumulates rather than resets.
    at.scale(sx, sy);

    transformWidth = iWidth;
    transformHeight = iHeight;
  }

  /**
   * <p>Tries to scale the icon by the multiplicative factors against the current
   * scale when it is drawn.</p>
   * @param sx the scale factor in the x direction
   * @param sy the scale factor in the y direction
   */
  public void scale(double sx, double sy) {

    // The integer size is floored first, and the ratio is recomputed from it so the drawn image
    // matches the reported size, e.g. 100 * 0.333 gives 33 and ratio 0.33.
    int iWidth = (int) Math.floor((double) transformWidth * sx);
    int iHeight = (int) Math.floor((double) transformHeight * sy);

    double xRatio = (double) iWidth / (double) transformWidth;
    double yRatio = (double) iHeight / (double) transformHeight;

    at.scale(xRatio, yRatio);

    transformWidth = iWidth;
    transformHeight = iHeight;
  }

  /**
   * <p>Resets the transformation of the image to its original state.</p>
   */
  public void setToIdentity() {

    at.setToIdentity();

    // Goes back to the loaded image's own size.
    transformWidth = super.getIconWidth();
    transformHeight = super.getIconHeight();
  }

  /**
   * <p>Returns true if the affine transformation is an identity transformation
   * and the image will be drawn unaltered.</p>
   * @return true if the affine transformation is an identity transformation
   */
  public boolean isIdentity() {

    return this.at.isIdentity();
  }

  @Override
  public synchronized void paintIcon(Component c, Graphics g, int x, int y) {

    Graphics2D g2D = (Graphics2D) g;
    
    // The transform is applied to the Graphics passed in for the duration of this call; the
    // original transform is restored afterwards.
    AffineTransform saved = g2D.getTransform();
    g2D.translate(x, y);
    g2D.transform(at);

    // Falls back to the component as image observer when none was set on the icon.
    if (getImageObserver() == null) {
      
      g2D.drawImage(getImage(), 0, 0, c);
    } else {

      g2D.drawImage(getImage(), 0, 0, getImageObserver());
    }
    g2D.setTransform(saved);
  }
}
