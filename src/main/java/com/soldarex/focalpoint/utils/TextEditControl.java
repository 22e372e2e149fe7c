/*
 * Lays out an action button beside a text field, with an optional label stacked above the field.
 * Listeners given to setActionListener run on button presses, and getText reads the field.
 * updateText lets callers refresh the field without replacing its text while it has keyboard
 * focus. setEnabled switches the button and field together.
 */
package com.soldarex.focalpoint.utils;

import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Label and Text Edit Panel
 *
 */
@SuppressWarnings("serial")
public class TextEditControl extends JPanel
  {
    protected JLabel      _label;
    protected JTextField  _textFld;
    protected JButton     _applyBtn;

    public TextEditControl(int textLength)
    {
      this(textLength, null, null);
    }

    public TextEditControl(int textLength, String label)
    {
      this(textLength, label, null);
    }

    public TextEditControl(int textLength, String label, String btnLabel)
    {
      super();

      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

      // A null button label falls back to the GUI_COMMON_BTN_APPLY resource string.
      if  (btnLabel == null)
        btnLabel = Utils.getResourceString("GUI_COMMON_BTN_APPLY");

      _applyBtn = new JButton(btnLabel);
      // Every child of the horizontal box uses bottom alignment, so the button lines up with the
      // field's bottom edge even when a label makes the right side taller.
      _applyBtn.setAlignmentY(BOTTOM_ALIGNMENT);
      add(_applyBtn);

      _textFld = new JTextField(textLength);
      if  (label == null) {
        _textFld.setAlignmentY(BOTTOM_ALIGNMENT);
        add(_textFld);
      }
      else {
        JPanel rp = new JPanel();
        rp.setAlignmentY(BOTTOM_ALIGNMENT);
        rp.setLayout(new BoxLayout(rp, BoxLayout.Y_AXIS));

        _label = new JLabel(label);
        // Left alignment on both label and field keeps them flush in the vertical box.
        _label.setAlignmentX(LEFT_ALIGNMENT);
        _textFld.setAlignmentX(LEFT_ALIGNMENT);

        rp.add(_label);
        rp.add(_textFld);

        add(rp);
      }
    }

    public void setTextToolTipText(String tooltip)
    {
      _textFld.setToolTipText(tooltip);
    }

    public void setActionListener(ActionListener l)
    {
      // Adds rather than replaces, so each call registers one more listener and all of them fire
      // on a press.
      _applyBtn.addActionListener(l);
    }

    /**
     * Changes only the button and field; the panel's own enabled state is left as it was.
     */
    public void setEnabled(boolean enabled)
    {
      _applyBtn.setEnabled(enabled);
      _textFld.setEnabled(enabled);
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
