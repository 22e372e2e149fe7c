package com.soldarex.focalpoint.ui.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * @brief
 * This class creates a panel with most common setting:
 * etched titled border and centered flow layout.
 *
 */
public class BorderedPanel extends JPanel {
	private static Font titleFont;
	private static Color titleColor;

	public BorderedPanel(String title) {
		setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
		TitledBorder b = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
		b.setTitleFont(titleFont);
		b.setTitleColor(titleColor);
		setBorder(b);
	}

	/*
	 * Applies the same centered flow layout and titled border
	 * to any given panel.
	 */
	public static void makeBorderedPanel(JPanel pan, String title) {
		// Replaces whatever layout and border pan already had.
		pan.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
		TitledBorder b = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
		b.setTitleFont(titleFont);
		b.setTitleColor(titleColor);
		pan.setBorder(b);
	}

	public Dimension getMinimumSize() {
		Dimension minD = super.getMinimumSize();
		// The border must stay a TitledBorder; setting any other border makes this cast throw
		// ClassCastException.
		Dimension titleD = ((TitledBorder)getBorder()).getMinimumSize(this);
		// If needed widen the minimum size
		// so the title is not clipped
		titleD.setSize(titleD.getWidth() + 10, titleD.getHeight());
		
		// Example: a title needing 80 pixels becomes 90 after padding, so a panel whose own
		// minimum width is 60 reports 90; the height is never changed.
		if (titleD.getWidth() > minD.getWidth()) {
			minD.setSize(titleD.getWidth(), minD.getHeight());
		}
		return minD;
	}

	public Dimension getPreferredSize() {
		Dimension prefD = super.getPreferredSize();
		// Make sure the preferred size is at least
		// as big as the minimum size
		Dimension minD = getMinimumSize();
		// The preferred width never drops below the title-based minimum width, while the height
		// always comes from the layout.
		if (minD.getWidth() > prefD.getWidth()) {
			prefD.setSize(minD.getWidth(), prefD.getHeight());
		}
		return prefD;
	}

   /**
    * Boxing layouts do strange things if maximum sizes aren't
    * set to something.  Here we just return whatever
    * the getPreferredSize returns
    */
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
