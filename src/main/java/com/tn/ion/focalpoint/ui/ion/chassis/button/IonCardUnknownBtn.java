/*
 * Shows a card the UI can't draw as plain text: a read-only slot number, a resource label and an
 * empty model field. They are laid out with BorderLayout along the card's axis, west to east when
 * horizontal and north to south when vertical, inside a fixed 320x80 or 80x320 size. The update
 * and tooltip methods do nothing, because the contents are set once at construction.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

/**
 * GUI button that represents an unsupported or unknown card.
 */
public class IonCardUnknownBtn extends IonCardAbstractBtn {
	private JTextField _slot_num = null;
	private JTextField _model = null;
	private JTextArea _label = null;

	public IonCardUnknownBtn(IonSlotUIInfo slotInfo) {
		super(slotInfo);
		// The oid is passed as an empty string, so the model field starts blank, sized to 11
		// columns.
		initComponents(slotInfo.getSlotNumber(), "", getCardOrientation());
	}

	private void initComponents(int num, String oid, int orientation) {

		_slot_num = new JTextField(String.valueOf(num));
		_slot_num.setEditable(false);
		Dimension d;
		Dimension dl;
		// orientation 2 is the horizontal card layout
		if (orientation == 2) {
			_label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_HORIZONTAL"));
			d = new Dimension(320, 80);
			dl = new Dimension(250, 70);
		} else {
			_label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_VERTICAL"));
			d = new Dimension(80, 320);
			dl = new Dimension(70, 250);
		}
		_model = new JTextField(oid, 11);
		_label.setEditable(false);
		// Disabling keeps the label from taking focus or input; the black disabled text color set
		// below keeps it readable.
		_label.setEnabled(false);
		_model.setEditable(false);

		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
		setLayout(new java.awt.BorderLayout());
		if (orientation == 2) {
			add(_slot_num, BorderLayout.WEST);
			add(_label, BorderLayout.CENTER);
			add(_model, BorderLayout.EAST);
		} else {
			add(_slot_num, BorderLayout.NORTH);
			add(_label, BorderLayout.CENTER);
			add(_model, BorderLayout.SOUTH);
		}

		setMargin(new Insets(5, 5, 5, 5));

		_label.setPreferredSize(dl);
		// Copying the button's background lets the text area blend into the card.
		_label.setBackground(getBackground());
		_label.setDisabledTextColor(Color.black);

		MouseInputAdapter mma = new MouseInputAdapter() {
			public void mouseMoved(MouseEvent me) {
			}

			public void mouseEntered(MouseEvent me) {
			}

			public void mouseExited(MouseEvent me) {
			}
		};

		addMouseListener(mma);
		_slot_num.addMouseListener(mma);
		_label.addMouseListener(mma);
		_model.addMouseListener(mma);

	}

	/**
	 * Left empty because nothing shown here depends on model values after construction.
	 */
	public void addMOListeners() {
	}

	public void updateUIValues() {
	}


	public void updateToolTipText(int rx, int ry) {
	}
}
