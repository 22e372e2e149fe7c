/*
 * A panel with an etched titled border. Its minimum and preferred widths are raised to fit the
 * title plus 10 pixels, and its maximum size equals its preferred size. A JPanel or JScrollPane
 * child gets a one-cell grid so it fills the panel; any other child is centred at its own size
 * with no gaps.
 */
package com.tn.trapmanager.common.ui.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class TnBorderedPanel extends JPanel {
	private static Font titleFont;
	private static Color titleColor;

	public TnBorderedPanel(String title) {
		this(title, null);
	}

	public TnBorderedPanel(String title, JComponent comp) {
		super();
		setLayout((comp instanceof JPanel || comp instanceof JScrollPane) ? new GridLayout(1,1) : new FlowLayout(FlowLayout.CENTER, 0, 0));


		TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
		border.setTitleFont(titleFont);
		border.setTitleColor(titleColor);

		setBorder(border);
		if (comp != null) {
			add(comp);
		}
	}

	public Dimension getMinimumSize() {
		Dimension minD = super.getMinimumSize();
		// The cast relies on the border set in the constructor staying a TitledBorder; replacing
		// it through setBorder makes this throw ClassCastException.
		Dimension titleD = ((TitledBorder) this.getBorder()).getMinimumSize(this);
		// If the title needs 80 pixels, the width becomes 90, and it is used only when it exceeds
		// the content's own minimum width.
		titleD.setSize(titleD.getWidth()+10, titleD.getHeight());
		if (titleD.getWidth() > minD.getWidth()) {
			minD.setSize(titleD.getWidth(), minD.getHeight());
		}
		return minD;
	}

	public Dimension getPreferredSize() {
		Dimension prefD = super.getPreferredSize();
		// The preferred width never drops below the minimum, so the title is not clipped.
		Dimension minD = getMinimumSize();
		if (minD.getWidth() > prefD.getWidth()) {
			prefD.setSize(minD.getWidth(), prefD.getHeight());
		}

		return prefD;
	}

	public Dimension getMaximumSize() {
		// Because the maximum equals the preferred size, box layouts never stretch this panel.
		return getPreferredSize();
	}
}
