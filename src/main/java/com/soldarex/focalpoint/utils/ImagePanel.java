/*
 * Paints one Image through an AffineTransform whose scale follows a preferred size, or fills a
 * block of that size in the background colour while the image is hidden. The preferred size starts
 * at the image's pixel size; scale and scaleTo multiply new factors into the transform and update
 * the size, while setToIdentity and setImage reset both. Minimum, preferred and maximum sizes
 * return the same object, so layouts give the panel exactly the scaled size.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;

/**
 * Class for displaying images with scaling capabilities.
 */
public class ImagePanel extends JPanel
{
  private AffineTransform _at = new AffineTransform();
  private Image _image;
  private Dimension _prefDim;
  /**
   * False at construction, so nothing but the fill is painted until setShowImage(true).
   */
  private boolean _show;
  private Color _bgColor;
  
  
  //-------------------------------------------------------------------------
  public ImagePanel(Image image)
  {
    _image = image;
    _prefDim = new Dimension();
    // Image.getWidth returns -1 while the size is unknown, so an image that is not yet loaded
    // gives a negative size.
    if (_image != null)
      _prefDim.setSize(_image.getWidth(null), _image.getHeight(null));
    _show = false;
    // Captured once; later setBackground calls do not change the colour of the hidden fill.
    _bgColor = super.getBackground();
  }
  
  
  //-------------------------------------------------------------------------
  public void setImage(Image image)
  {
    _image = image;
    _at.setToIdentity();
    _prefDim = new Dimension();
    if (_image != null)
      _prefDim.setSize(_image.getWidth(null), _image.getHeight(null));
    repaint();
  }
  
  
  //-------------------------------------------------------------------------
  public void setShowImage(boolean show)
  {
    _show = show;
    repaint();
  }
  
  
  //-------------------------------------------------------------------------
  public Dimension getPreferredSize()
  {
    return _prefDim;
  }
  

  //-------------------------------------------------------------------------
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }


  //-------------------------------------------------------------------------
  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }
  
  
  //-------------------------------------------------------------------------
  public void scaleTo(double width, double height)
  {
    int iWidth = (int)Math.round(width);
    int iHeight = (int)Math.round(height);
    // Factors are relative to the current size and multiply into the transform; e.g. size 100x50
    // with scaleTo(150.4, 75) rounds to 150x75 and scales by 1.5 each way.
    double sx = iWidth / _prefDim.getWidth();
    double sy = iHeight / _prefDim.getHeight();
    
    _at.scale(sx, sy);
    _prefDim.setSize(iWidth, iHeight);
  }
  
  
  //-------------------------------------------------------------------------
  public void scale(double sx, double sy)
  {
    // Rounds to whole pixels first and recomputes the factor from that, so the transform matches
    // the stored size; e.g. width 100 with sx 0.333 gives 33 pixels and factor 0.33.
    int iWidth = (int)Math.round(_prefDim.getWidth() * sx);
    int iHeight = (int)Math.round(_prefDim.getHeight() * sy);
    sx = iWidth / _prefDim.getWidth();
    sy = iHeight / _prefDim.getHeight();
    
    _at.scale(sx, sy);
    _prefDim.setSize(iWidth, iHeight);
  }


  //-------------------------------------------------------------------------
  public void setToIdentity()
  {
    _at.setToIdentity();
    // Needs a non-null image.
    _prefDim.setSize(_image.getWidth(null), _image.getHeight(null));
  }
  
  
  //-------------------------------------------------------------------------
  public boolean isIdentity()
  {
    return(_at.isIdentity());
  }


  //-------------------------------------------------------------------------
  protected void paintComponent(Graphics g)
  {
    Graphics2D      g2D;

    g2D = (Graphics2D)g;
    // Applied before the superclass paints, so the background and everything after it are drawn
    // scaled.
    g2D.transform(_at);
    super.paintComponent(g);
    
    if (_show)
      g.drawImage(_image, 0, 0, null);
    else
    {
      g.setColor(_bgColor);
      // Dividing by the scale gives the unscaled extent, which the transform enlarges back to the
      // preferred size; e.g. width 150 at scale 1.5 fills 100 units, drawn as 150 pixels.
      g.fillRect(0, 0, (int)Math.ceil(_prefDim.width / _at.getScaleX()),
                 (int)Math.ceil(_prefDim.height / _at.getScaleY()));
    }
  }
}
