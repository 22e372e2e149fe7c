package com.tn.ion.focalpoint.ui.utils;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * <p>A JButton that resizes itself to fit a TransformImageIcon when it has one
 * as its icon.</p>
 */
public class TransformButton extends JButton {

  public TransformButton() {

    super();
    setFocusPainted(false);
  }
  
  public TransformButton(String text) {
    
    super(text);
    setFocusPainted(false);
  }
  
  public TransformButton(Action action) {
    
    super(action);
    setFocusPainted(false);
  }

  public TransformButton(Icon icon) {
    
    super(icon);
    setFocusPainted(false);
  }

  public TransformButton(String text, Icon icon) {
    
    super(text, icon);
    setFocusPainted(false);
  }

  /**
   * Pins preferred, minimum, maximum and current size together so layouts cannot stretch or shrink
   * the button.
   */
  private void resetSize(Dimension d) {

    setPreferredSize(d);
    setMaximumSize(d);
    setMinimumSize(d);
    setSize(d);
  }

  /**
   * Matches the button size to the icon's reported size, which for a TransformImageIcon is its
   * scaled size.
   */
  private void resetSize() {
    
    if (getIcon() != null) {

      Dimension d = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());

      setPreferredSize(d);
      setMaximumSize(d);
      setMinimumSize(d);
      setSize(d);
    }
  }

  /**
   * <p>Attempts to scale the transform image icon to the width and height.</p>
   * @param width the new width of the icon
   * @param height the new height of the icon
   */
  public void scaleTo(double width, double height) {

    if (getIcon() instanceof TransformImageIcon) {

      ((TransformImageIcon) getIcon()).scaleTo(width, height);
      resetSize();
    } else {

      // Without a TransformImageIcon the button itself is resized; fractions are dropped, e.g.
      // 40.9 x 20.2 gives 40 x 20.
      int transformWidth = (int) Math.floor(width);
      int transformHeight = (int) Math.floor(height);

      resetSize(new Dimension(transformWidth, transformHeight));
    }

    revalidate();
    repaint();
  }

  /**
   * <p>Attempts to scale the icon by values sx and sy passed in for x and y
   * respectively.</p>
   * @param sx the scale in the x direction
   * @param sy the scale in the y direction
   */
  public void scale(double sx, double sy) {

    if (getIcon() instanceof TransformImageIcon) {

      ((TransformImageIcon) getIcon()).scale(sx, sy);
      resetSize();
    } else {

      // Scales from the current preferred size, so repeated calls compound, e.g. 50 wide scaled by
      // 1.5 twice gives 75 then 112.
      int transformWidth = (int) Math.floor(getPreferredSize().getWidth() * sx);
      int transformHeight = (int) Math.floor(getPreferredSize().getHeight() * sy);

      resetSize(new Dimension(transformWidth, transformHeight));
    }

    revalidate();
    repaint();
  }
}
