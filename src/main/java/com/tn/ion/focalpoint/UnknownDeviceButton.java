/*
 * Builds a fixed-size button for a slot whose device is not recognised, showing the slot number, a
 * localized notice and the given oid text. BaseDevice.HORIZONTAL_ORIENTATION lays the three parts
 * out west to east; any other orient value stacks them north to south.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

class UnknownDeviceButton extends JButton {
    int _num;
    
    JTextField _slot_num = null;
	JTextField _model = null;
    JTextArea _label = null;


    public 
    UnknownDeviceButton(int num, String oid, int orient) {

        _num = num;

		_slot_num = new JTextField(String.valueOf(num));
		_slot_num.setEditable(false);

        Dimension d;
        Dimension dl;
        // Horizontal gives a 320x80 button with a 250x70 label; the vertical case swaps the width
        // and height of both.
        if (orient == BaseDevice.HORIZONTAL_ORIENTATION) {
			_label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_HORIZONTAL"));
            d = new Dimension(320, 80);
            dl = new Dimension(250, 70);
        } else {
			_label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_VERTICAL"));
            d = new Dimension(80, 320);
            dl = new Dimension(70, 250);
        }
		// The oid is shown in a read-only field eleven columns wide.
		_model = new JTextField(oid,11);

		// The label is disabled as well as read-only. Below, it gets the button's background and
		// black disabled text, so it still reads like plain text rather than greyed out.
		_label.setEditable(false);
        _label.setEnabled(false);

		_model.setEditable(false);

		// Preferred, minimum and maximum sizes are all the same, so layouts cannot stretch or
		// shrink the button.
		setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(d);
        setLayout(new BorderLayout());

        if (orient == BaseDevice.HORIZONTAL_ORIENTATION) {
			add(_slot_num, BorderLayout.WEST);
            add(_label, BorderLayout.CENTER);
			add(_model,BorderLayout.EAST);
        } else {
			add(_slot_num, BorderLayout.NORTH);
            add(_label, BorderLayout.CENTER);
			add(_model, BorderLayout.SOUTH);
        }

        setMargin(new Insets(5, 5, 5, 5));
        _label.setPreferredSize(dl);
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
}
