/*
 * Two static Swing helpers. One wraps a component in a titled BorderedPanel, centered with
 * BorderLayout. The other focuses a text field and selects all of its text, so typing replaces it.
 */
package com.tn.ion.focalpoint.ui.commons;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UIHelper {
    public static JPanel renderWidgitTitle(JComponent widgit, String title){
        JPanel wrapper = new BorderedPanel(title);
        wrapper.setLayout(new BorderLayout());
        wrapper.add(widgit, BorderLayout.CENTER);
        return wrapper;
    }

    public static void textFieldRequestFocus(JTextField textField){
        textField.requestFocusInWindow();
        textField.setSelectionStart(0);
        textField.setSelectionEnd(textField.getText().length());
    }
}
