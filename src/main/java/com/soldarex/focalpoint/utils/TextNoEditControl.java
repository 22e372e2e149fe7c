/*
 * Shows a read-only white text field, optionally with a label to its left or right, for displaying
 * values. updateText writes the field only while it lacks focus, so a selection the user is making
 * in it is not replaced.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Label and Text No Edit Panel
 *
 */
@SuppressWarnings("serial")
public class TextNoEditControl extends JPanel
  {
    protected JLabel      _label;
    protected JTextField  _textFld;

    public TextNoEditControl(int textLength)
    {
      // With no label given, the leftLabel flag has no effect.
      this(textLength, null, true);
    }

    public TextNoEditControl(int textLength, String label)
    {
      this(textLength, label, true);
    }

    public TextNoEditControl(int textLength, String label, boolean leftLabel)
    {
      super();

      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

      _textFld = new JTextField(textLength);
      _textFld.setEditable(false);
      // Set after setEditable(false) so the field keeps a white background.
      _textFld.setBackground(Color.white);

      if  (label == null) {
        add(_textFld);
      }
      else {
        JPanel rp = new JPanel();

        rp.setLayout(new BoxLayout(rp, BoxLayout.X_AXIS));
        // A trailing space separates label and field; it stays after the label text even when the
        // label is placed on the right.
        _label = new JLabel(label + " ");
        if (leftLabel) {
            rp.add(_label);
            rp.add(_textFld);
        } else {
            rp.add(_textFld);
            rp.add(_label);
        }
        add(rp);
      }
    }

    public void setTextToolTipText(String tooltip)
    {
      _textFld.setToolTipText(tooltip);
    }

    public String getText()
    {
      return _textFld.getText();
    }

    // Update text unless field has focus
    public void updateText(String text)
    {
      if  (!_textFld.isFocusOwner()) {
         _textFld.setText(text);
      }
    }
  }
