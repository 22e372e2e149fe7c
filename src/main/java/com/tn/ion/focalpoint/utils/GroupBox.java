package com.tn.ion.focalpoint.utils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A group box is a panel with a titled <code>EtchedBorder</code>.
 * The title of the border is set according to <code>title</code>  
 */
public class GroupBox extends JPanel {
    /**
     * Never assigned in this class, so both builders pass null and TitledBorder falls back to the
     * look-and-feel title font.
     */
    private static Font _groupBoxTitleFont = null;
    

    /**
     * Construct a GroupBox panel with the supplied title.
     * @param title title for the group box.
     */
    public GroupBox(String title) {
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        TitledBorder border = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(), title);
        border.setTitleFont(GroupBox._groupBoxTitleFont);
        setBorder(border);
    }
    
    /**
     * Make a group box panel with the given title.
     * @param pan JPanel to convert to a group box 
     * @param title title for the group box.
     */
    public static void makeGroupBox(JPanel pan, String title) {
        // Replaces the panel's layout as well as its border.
        pan.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        TitledBorder border = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(), title);
        border.setTitleFont(GroupBox._groupBoxTitleFont);
        pan.setBorder(border);
    }
    
    /**
     * Return the minimum size of this group box.
     * @see java.awt.Component#getMinimumSize
     * @return minimum dimension required for this component.
     */
    public Dimension getMinimumSize() {
        Dimension minD = super.getMinimumSize();
        
        // The cast relies on the TitledBorder set in the constructor; any other border type throws
        // ClassCastException here.
        Dimension titleD = ((TitledBorder)this.getBorder()).getMinimumSize(this);
        // Adds 10 px so the title is not clipped: a title needing 80 px gives a minimum width of
        // 90.
        titleD.setSize(titleD.getWidth()+10.0, titleD.getHeight());
        if(titleD.getWidth() > minD.getWidth()) minD.setSize(titleD.getWidth(), minD.getHeight());
        
        return minD;
    }
    
    /**
     * Return the preffered size of this group box.
     * @see java.awt.Component#getPreferredSize
     * @return preferred dimension required for this component.
     */
    public Dimension getPreferredSize() {
        Dimension prefD = super.getPreferredSize();
        
        Dimension minD = getMinimumSize();
        if(minD.getWidth() > prefD.getWidth()) prefD.setSize(minD.getWidth(), prefD.getHeight());
        
        return prefD;
    }
    
    /**
     * Return the max size of this group box.
     * @see java.awt.Component#getMaximumSize
     * @return maximum dimension for this component.
     */
    public Dimension getMaximumSize() {
        // Maximum equals preferred so BoxLayout does not stretch the box.
        return getPreferredSize();
    }
    
}
