/*
 * Builds a fixed-size button that shows a device slot number, a resource label and the given oid
 * text as three read-only parts. The orient argument picks both the sizes and the border
 * positions. Any value other than BaseDevice.HORIZONTAL_ORIENTATION gives the vertical layout.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

/**
 * Creates a device as a button
 * populated with a text array to format the text which appears on the button
 */
class UnknownDeviceButton extends JButton
{

    int _num;
    JTextField _slot_num = null;
    JTextField _model = null;
    JTextArea _label = null;

    public UnknownDeviceButton(int num, String oid, int orient)
    {
        _num = num;
        _slot_num = new JTextField(String.valueOf(num));
        _slot_num.setEditable(false);

        Dimension d;
        Dimension dl;

        if (orient == BaseDevice.HORIZONTAL_ORIENTATION)
        {
            _label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_HORIZONTAL"));
            // Horizontal is 320 wide by 80 high with a 250 by 70 label; the vertical case swaps
            // each pair.
            d = new Dimension(320, 80);
            dl = new Dimension(250, 70);
        } // if
        else
        {
            _label = new JTextArea(Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_VERTICAL"));
            d = new Dimension(80, 320);
            dl = new Dimension(70, 250);
        } // else

        _model = new JTextField(oid, 11);
        _label.setEditable(false);
        // Disabled so the label takes no input. The button's background and black disabled text,
        // both set further down, make it read as plain text on the button.
        _label.setEnabled(false);

        _model.setEditable(false);
        // Preferred, minimum and maximum are all d, so layout managers that honour these sizes
        // keep the button fixed.
        setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(d);
        setLayout(new BorderLayout());

        // Horizontal runs slot, label and oid from left to right; vertical runs them from top to
        // bottom.
        if (orient == BaseDevice.HORIZONTAL_ORIENTATION)
        {
            add(_slot_num, BorderLayout.WEST);
            add(_label, BorderLayout.CENTER);
            add(_model, BorderLayout.EAST);
        }
        else
        {
            add(_slot_num, BorderLayout.NORTH);
            add(_label, BorderLayout.CENTER);
            add(_model, BorderLayout.SOUTH);
        }
        setMargin(new Insets(5, 5, 5, 5));

        _label.setPreferredSize(dl);
        _label.setBackground(getBackground());
        _label.setDisabledTextColor(Color.black);

        // Shared mouse listener with empty handlers, attached to the
        // button and to each of its embedded fields.

        MouseInputAdapter mma = new MouseInputAdapter()
        {
            public void mouseMoved(MouseEvent me)
            {
            }

            public void mouseEntered(MouseEvent me)
            {
            }

            public void mouseExited(MouseEvent me)
            {
            }
        };
        addMouseListener(mma);
        _slot_num.addMouseListener(mma);
        _label.addMouseListener(mma);
        _model.addMouseListener(mma);

    } // ctor

} // UnknownDeviceButton()
