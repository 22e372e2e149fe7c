/*
 * Abstract base for the screens here: each panel keeps a key name, gets an etched border, and must
 * implement onShow, which the surrounding pane calls when the panel becomes visible. The protected
 * helpers place one component per GridBagLayout cell. Each first switches the parent to a
 * GridBagLayout when it has another layout or none. It then builds the insets so that row 0 and
 * column 0 sit 12 pixels from the top or left edge, and other cells sit only 3 to 5 pixels apart.
 */
package com.tn.trapmanager.client.ui.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class WorkingPanel extends JPanel
{
   /**
    * Returned by getKeyName; EmailProfileWorkingPane uses it as the tab title, so it is the string
    * given to the subclass constructor.
    */
   private String keyName = null;
   
   protected WorkingPanel(String keyName)
   {
      this.keyName = keyName;
      this.setBorder(BorderFactory.createEtchedBorder());
   }
   
   public String getKeyName()
   {
      return keyName;
   }
   
   /**
    * Subclasses reload their data here; EmailProfileWorkingPane calls it on the selected tab
    * whenever that tab or the pane is shown.
    */
   public abstract void onShow();
   
   /**
    * Zero weights and no fill keep the child at its preferred size, anchored west. It differs from
    * addInputToGridBagLayout only in the left inset off column 0 (5 instead of 3); at x=0, y=1
    * both give Insets(3, 12, 3, 3).
    */
   protected void addLabelToGridBagLayout(JPanel parent, JComponent child, int x, int y)
   {
      // An existing GridBagLayout is kept, so cells added by earlier calls stay in place; any
      // other layout is replaced.
      if (parent.getLayout() == null || !(parent.getLayout() instanceof GridBagLayout))
         parent.setLayout(new GridBagLayout());
      
      int top = y == 0 ? 12 : 3;
      int left = x == 0 ? 12 : 5;
      int bottom = 3;
      int right = 3;
      
      GridBagConstraints gbc = new GridBagConstraints(x, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(top, left, bottom, right), 0, 0);
      parent.add(child , gbc);
   }
   
   protected void addInputToGridBagLayout(JPanel parent, JComponent child, int x, int y)
   {
      if (parent.getLayout() == null || !(parent.getLayout() instanceof GridBagLayout))
         parent.setLayout(new GridBagLayout());
      
      int top = y == 0 ? 12 : 3;
      int left = x == 0 ? 12 : 3;
      int bottom = 3;
      int right = 3;
      
      GridBagConstraints gbc = new GridBagConstraints(x, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(top, left, bottom, right), 0, 0);
      parent.add(child , gbc);
   }
   
   /**
    * A weightx of 1 with HORIZONTAL fill lets the child stretch across any extra width of its row.
    */
   protected void addBorderedPanelToGridBagLayout(JPanel parent, JComponent child, int x, int y)
   {
      if (parent.getLayout() == null || !(parent.getLayout() instanceof GridBagLayout))
         parent.setLayout(new GridBagLayout());
      
      int top = y == 0 ? 12 : 3;
      int left = x == 0 ? 12 : 5;
      int bottom = 3;
      int right = 3;
      
      GridBagConstraints gbc = new GridBagConstraints(x, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(top, left, bottom, right), 0, 0);
      parent.add(child , gbc);
   }
   
   /**
    * Here x and y give the cell position, while the gridx and gridy parameters are passed as the
    * cell span (gridwidth and gridheight).
    */
   protected void addBorderedPanelToGridBagLayout(JPanel parent, JComponent child, int x, int y, int gridx, int gridy, double weightx, double weighty)
   {
      if (parent.getLayout() == null || !(parent.getLayout() instanceof GridBagLayout))
         parent.setLayout(new GridBagLayout());
      
      int top = y == 0 ? 12 : 3;
      int left = x == 0 ? 12 : 5;
      int bottom = 3;
      int right = 3;
      
      // With a positive weightx the fill is HORIZONTAL when weighty is 0 and BOTH otherwise, e.g.
      // weights 1 and 0 give HORIZONTAL.
      int fill = GridBagConstraints.NONE;
      if (weightx > 0)
         fill = weighty == 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.BOTH;
      else
         fill = weighty == 0 ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE;
      
      // The weights given are passed on as they are, and the chosen fill also depends on them.
      GridBagConstraints gbc = new GridBagConstraints(x, y, gridx, gridy, weightx, weighty, GridBagConstraints.WEST, fill, new Insets(top, left, bottom, right), 0, 0);
      parent.add(child , gbc);
   }
   
   /**
    * Places an empty panel with weightx 1 and HORIZONTAL fill at the given cell; it takes up the
    * row's extra width so the cells to its left keep their preferred sizes and stay against the
    * left edge.
    */
   protected void addRemainderToGridBagLayout(JPanel parent, int x, int y)
   {
      if (parent.getLayout() == null || !(parent.getLayout() instanceof GridBagLayout))
         parent.setLayout(new GridBagLayout());
      
      GridBagConstraints gbc = new GridBagConstraints(x, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
      parent.add(new JPanel() , gbc);
   }
}
