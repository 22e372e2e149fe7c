/*
 * Renders the provisioning status cell as a new one-row panel on every call. The panel holds the
 * status text, plus a "..." button only when the text is exactly "Failure". When the cell is
 * selected, the panel background, the label colour and a thick matte border take the table's
 * selection colours. Otherwise they take its normal colours.
 */
package com.tn.ion.focalpoint.ui.ion.card.provision;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the provisioning status; a "Failure" also shows the "..." button that the status editor
 * uses to download the error log, so the cell looks the same before and while it is edited.
 */
public class ProvisionStatusRenderer implements TableCellRenderer {

	/**
	 * Both borders are built lazily on first use and then reused, so each keeps the table colour
	 * it saw at that moment.
	 */
	private Border unselectedBorder;
	private Border selectedBorder;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JPanel panel = new JPanel();
		// One row of two equal cells with 5-pixel gaps: the label on the left and, when shown, the
		// button on the right.
		panel.setLayout(new GridLayout(1, 2, 5, 5));
		// A null value shows as empty text and never gets the button.
		JLabel label = new JLabel(value == null ? "" : value.toString());
		panel.add(label);

		if (value != null && value.toString().equals("Failure")) {
			JButton button = new JButton("...");
			button.setToolTipText("Click to download error log from device");
			panel.add(button);
		}

		if (isSelected) {
			if (selectedBorder == null) {
				// 2 pixels top and bottom and 15 left and right, in the selection colour, so the
				// padding blends into the cell background.
				selectedBorder = BorderFactory.createMatteBorder(2, 15, 2, 15, table.getSelectionBackground());
			}
			panel.setBorder(selectedBorder);
			panel.setBackground(table.getSelectionBackground());
			label.setForeground(table.getSelectionForeground());
		} else {
			if (unselectedBorder == null) {
				unselectedBorder = BorderFactory.createMatteBorder(2, 15, 2, 15, table.getBackground());
			}
			panel.setBorder(unselectedBorder);
			panel.setBackground(table.getBackground());
			label.setForeground(table.getForeground());
		}

		return panel;
	}
}
