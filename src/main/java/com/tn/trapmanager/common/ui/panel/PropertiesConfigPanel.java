/*
 * Builds a bordered section whose inner panel lays components out in a grid of the given rows and
 * columns. Each added component is wrapped in its own BorderedPanel, built with the label. Removal
 * takes out that wrapper when present, and the maximum height is capped at the preferred height so
 * vertical box layouts do not stretch the section.
 */
package com.tn.trapmanager.common.ui.panel;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class PropertiesConfigPanel extends JPanel {

	private JPanel configPanel;
	private JPanel _borderPanel;


	public PropertiesConfigPanel(String title, int row, int col) {
		_borderPanel = new BorderedPanel(title);
		_borderPanel.setLayout(new BoxLayout(_borderPanel, BoxLayout.Y_AXIS));
		configPanel = Utils.createFixedHeightJPanel();

		configPanel.setLayout(new GridLayout2(row, col));
		_borderPanel.add(configPanel);
		// FlowLayout keeps the bordered section at its preferred size, aligned to the leading
		// edge.
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		this.add(_borderPanel);
	}

	public JPanel getConfigPanel() {
		return configPanel;
	}

	public JPanel getBorderPanel() {
		return _borderPanel;
	}

	public void addPropertyComponent(JComponent comp, String label) {
		BorderedPanel bp = new BorderedPanel(label);
		bp.add(comp);
		configPanel.add(bp);
	}

	public void removePropertyComponent(JComponent comp) {
		// Components that are not inside this panel's grid are ignored.
		if (!configPanel.isAncestorOf(comp)) {
			return;
		}
		Container c = comp.getParent();
		if (c == null) {
			return;
		}
		// A component added through addPropertyComponent sits in a BorderedPanel, so that wrapper
		// is removed with it; otherwise only the component is detached from its parent.
		if (c instanceof BorderedPanel && c.getParent() != null) {
			c.getParent().remove(c);
		} else {
			c.remove(comp);
		}
	}

	public Dimension getMaximumSize() {
		Dimension prefD = getPreferredSize();
		Dimension superD = super.getMaximumSize();
		// Only height is clamped and width keeps the inherited maximum: preferred height 120 with
		// maximum 500 gives 120.
		if (prefD.height < superD.height) {
			superD.height = prefD.height;
		}
		return superD;
	}
}
