/*
 * Gives panels an etched, titled border with a leading flow layout and no gaps, either as a
 * GroupBox instance or by applying the same setup to an existing panel through makeGroupBox. Only
 * GroupBox instances get the size overrides that widen the panel to fit its title.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Class for creating group boxes with titles around them.
 */
public class GroupBox extends JPanel
{
  /**
   * Shared by every border built here; while it is null, TitledBorder uses its look-and-feel
   * default font.
   */
  private static Font _groupBoxTitleFont = null;
  
  
  //-------------------------------------------------------------------------
  public GroupBox(String title)
  {
    setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    TitledBorder border = BorderFactory.createTitledBorder(
      BorderFactory.createEtchedBorder(), title);
    border.setTitleFont(_groupBoxTitleFont);
    setBorder(border);
  }
  
  
  //-------------------------------------------------------------------------
  public static void makeGroupBox(JPanel pan, String title)
  {
    // Replaces the panel's layout and border, so a caller that needs another layout must set it
    // afterwards.
    pan.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    TitledBorder border = BorderFactory.createTitledBorder(
      BorderFactory.createEtchedBorder(), title);
    border.setTitleFont(_groupBoxTitleFont);
    pan.setBorder(border);
  }
  
  
  //-------------------------------------------------------------------------
  public Dimension getMinimumSize()
  {
    Dimension minD = super.getMinimumSize();
    Dimension titleD = ((TitledBorder)getBorder()).getMinimumSize(this);
    
    // make sure title fits into box
    titleD.setSize(titleD.getWidth() + 10, titleD.getHeight());

    // Title width plus 10 pixels is the floor for the minimum width; e.g. title 80 over content 60
    // gives 90.
    if (titleD.getWidth() > minD.getWidth())
      minD.setSize(titleD.getWidth(), minD.getHeight());
    
    return minD;
  }
  
  
  //-------------------------------------------------------------------------
  public Dimension getPreferredSize()
  {
    Dimension prefD = super.getPreferredSize();
    Dimension minD = getMinimumSize();
    
    if (minD.getWidth() > prefD.getWidth())
      prefD.setSize(minD.getWidth(), prefD.getHeight());
      
    return prefD;
  }
  
  
  //-------------------------------------------------------------------------
  public Dimension getMaximumSize()
  {
    // Fixed at the preferred size, so stretching layouts leave the box at its natural width.
    return getPreferredSize();
  }
}
