package com.tn.ion.focalpoint.ui.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/** This class is a subclass of JPanel and provides functionality for
 *  building panels with border titles conforming to the style
 *  required by this project.
 */
public class BorderedPanel extends JPanel {
    /**
     * The font and colour are never assigned and stay null here, so titles use the look-and-feel
     * defaults.
     */
    private static Font titleFont = null;
    private static Color titleColor = null;
    private String title;

    /** Creates a new instance of BorderedPanel with the specified title
     *  @param title The title for this border panel
     */
    public BorderedPanel(String title) {
	this.title = title;
	setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
	TitledBorder border = BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(), title);
	border.setTitleFont(titleFont);
	border.setTitleColor(titleColor);
	setBorder(border);
    }

    /** Gets the title of this border panel
     *  @return The title
     */
    public String getTitle() {
	return title;
    }

    /**
     * Unlike the constructor, this centres the content. It only restyles pan and does not add the
     * title-width sizing rules.
     */
    protected static void makeBorderedPanel(JPanel pan, String title) {
	pan.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
	TitledBorder border = BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(), title);
	border.setTitleFont(titleFont);
	border.setTitleColor(titleColor);
	pan.setBorder(border);
    }

    /** This method is overridden from it's superclass to provide
     *  minimum sizeing based on the required title. It resizes the
     *  panel to accommodate the title even if this goes beyond the minimum
     *  width set for the panel
     *  @return The minimum size for the panel
     */
    public Dimension getMinimumSize() {
	Dimension minD = super.getMinimumSize();
	Dimension titleD =
		(((TitledBorder)getBorder()).getMinimumSize(this));
	// Adds a 10-pixel margin to the title width. For example, a 120-pixel title gives a minimum
	// width of at least 130.
	titleD.setSize(titleD.getWidth() + 10, titleD.getHeight());
	if (titleD.getWidth() > minD.getWidth()) {
	    minD.setSize(titleD.getWidth(), minD.getHeight());
	}

	return minD;
    }

    /** This method overrides methods from its superclass to enforce
     *  always having the required size to accommodate the panel
     *  title.
     *  @return The preferred size of the panel
     */
    public Dimension getPreferredSize() {
	Dimension prefD = super.getPreferredSize();
	// Preferred width is raised to the minimum width, so a short content row cannot crop the
	// title.
	Dimension minD = this.getMinimumSize();

	if (minD.getWidth() > prefD.getWidth()) {
	    prefD.setSize(minD.getWidth(), prefD.getHeight());
	}

	return prefD;
    }

    /** This method overrides a method from its superclass to enforce
     *  the maximum size of the panel to its preferred size
     *  @return The maximum size of the panel is the same as its
     *  preferred size
     */
    public Dimension getMaximumSize() {
	// Maximum equals preferred, so box layouts will not stretch this panel.
	return getPreferredSize();
    }
}
