package com.tn.ion.focalpoint.ui.ion.card.provision;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a button with a fixed text in a table cell; the clicks are handled by the column's cell
 * editor.
 */
public class JButtonRenderer extends JButton implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public JButtonRenderer(String text) {
		super(text);
		// One button instance paints every cell of the column, so it holds no per-row state.
		setBorderPainted(false);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Colours are set on every call because the shared instance still has the ones from the
		// previous cell.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		return this;
	}
}
