/*
 * Shows one image in a Swing panel that can be scaled. An AffineTransform accumulates scale
 * factors while _prefDim tracks the resulting pixel size, which the panel reports as its
 * preferred, minimum and maximum size. paintComponent applies the transform, then draws either the
 * image or a fill in the saved background color, as chosen by setShowImage.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;

public class ImagePanel extends JPanel
{
    /**
     * Each scale call composes onto this transform, so factors multiply; only setImage and
     * setToIdentity reset it.
     */
    private AffineTransform at;
    private Dimension _prefDim;
    private Image _image;
    private boolean _show;
    private Color _bgColor;

    public ImagePanel(Image image)
    {
        super();
        at = new AffineTransform();

        _image = image;

        _prefDim = new Dimension();
        if (_image != null)
            _prefDim.setSize(_image.getWidth(null),
                             _image.getHeight(null));

        _show = false;
        // Captured once here, so a later setBackground does not change the color used while the
        // image is hidden.
        _bgColor = super.getBackground();
    }

    public void setImage(Image image)
    {
        _image = image;

        // A new image replaces the size and resets the transform to match it.
        at.setToIdentity();
        _prefDim = new Dimension();
        if (_image != null)
            _prefDim.setSize(_image.getWidth(null),
                             _image.getHeight(null));

        repaint();
    }

    public void setShowImage(boolean show)
    {
        _show = show;
        repaint();
    }

    public Dimension getPreferredSize()
    {
        return _prefDim;
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public Dimension getMaximumSize()
    {
        return getPreferredSize();
    }



    /**
     * Rounds the target to whole pixels and derives the factor from the current size: an image at
     * 100 by 50 given scaleTo(150.4, 75) becomes 150 by 75, with sx and sy both 1.5.
     */
    public void scaleTo(double width, double height)
    {
        int iWidth = (int)Math.round(width);
        int iHeight = (int)Math.round(height);

        double sx = (double)iWidth / _prefDim.getWidth();
        double sy = (double)iHeight / _prefDim.getHeight();

        at.scale(sx, sy);
        _prefDim.setSize(iWidth, iHeight);
    }

    public void scale(double sx, double sy)
    {
        int iWidth = (int)Math.round(_prefDim.getWidth() * sx);
        int iHeight = (int)Math.round(_prefDim.getHeight() * sy);

        // Factors are recomputed from the rounded size so the transform matches whole pixels: at
        // width 100, sx 0.333 gives 33 pixels and an applied factor of 0.33.
        sx = (double)iWidth / _prefDim.getWidth();
        sy = (double)iHeight / _prefDim.getHeight();

        at.scale(sx, sy);
        _prefDim.setSize(iWidth, iHeight);
    }

    public void setToIdentity()
    {
        at.setToIdentity();
        _prefDim.setSize(_image.getWidth(null),
                         _image.getHeight(null));
    }

    public boolean isIdentity()
    {
        return at.isIdentity();
    }

    protected void paintComponent(Graphics g)
    {
        Graphics2D g2D = (Graphics2D)g;
        g2D.transform(at);
        // Runs after the transform, so the background painted by the superclass is scaled as well.
        super.paintComponent(g);
        if (_show)
            g.drawImage(_image, 0, 0, null);
        else
        {
            g.setColor(_bgColor);
            // The fill is drawn in coordinates that are already scaled, so the scaled size is
            // divided by the scale to cover the panel.
            g.fillRect(0, 0, (int)Math.ceil(_prefDim.width / at.getScaleX()),
                       (int)Math.ceil(_prefDim.height / at.getScaleY()));
        }
    }
}
