package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Non-modal notice with an hourglass icon and an optional Close button. Without that button the
 * caller must hide the dialog itself.
 */
public class SimpleMessageDialog extends JDialog {

    /**
     * Construct a default MessageDialog
     */
    public SimpleMessageDialog() {
        // The field initializer has already run, so this dialog shows a Close button.
        initComponents(null);
    }

    /**
     * Constructs a MessageDialog with the specified title and message.
     *
     * @param title   Title of the dialog.
     * @param message The message to display.
     */
    public SimpleMessageDialog(String title, String message) {
        setTitle(title);
        // The flag must be set before initComponents, which reads it once to decide whether to
        // build the button. Changing it later has no effect.
        _bShowCloseBtn = true;
        initComponents(message);
    }

    /**
     * Constructs a MessageDialog with the specified title and message.
     *
     * @param title           Title of the dialog.
     * @param message         The message to display.
     * @param showCloseButton Whether to show the Close button.
     */
    public SimpleMessageDialog(String title, String message, boolean showCloseButton) {
        setTitle(title);
        _bShowCloseBtn = showCloseButton;
        initComponents(message);
    }

    public SimpleMessageDialog(JFrame parent, String title, String message) {
        super(parent, title);
        _bShowCloseBtn = true;
        initComponents(message);
    }

    /**
     * Constructs a MessageDialog with the specified title and message.
     *
     * @param parent  Parent JFrame.
     * @param title   Title of the dialog.
     * @param message The message to display.
     * @param button  Whether to show the Close button.
     */
    public SimpleMessageDialog(JFrame parent, String title, String message, boolean button) {
        super(parent, title);
        _bShowCloseBtn = button;
        initComponents(message);
    }

    protected JTextArea _mesgTextArea;
    /**
     * Nothing shown ever creates this checkbox, so it stays null unless a subclass assigns it.
     * While null, the suppress accessors fall back to their defaults.
     */
    protected JCheckBox _dontShowAgain = null;
    private boolean _bShowCloseBtn = true;

    private void initComponents(String message) {
        setModal(false);
        // The image is loaded through Utils each time a dialog is built. It is shown to the left
        // of the text in the centre panel.
        ImageIcon _hourGlass = new ImageIcon(Utils.getCachedImage("clock.gif"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().setBackground(Color.white);

        _mesgTextArea = new JTextArea(5, 25);
        _mesgTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
        _mesgTextArea.setLineWrap(true);
        _mesgTextArea.setWrapStyleWord(true);
        if (message != null)
            _mesgTextArea.setText(message);
        _mesgTextArea.setEditable(false);
        _mesgTextArea.setBackground(Color.white);

        // The FlowLayout panel keeps the text area at its 5x25 preferred size instead of
        // stretching it, so long messages wrap but do not scroll.
        JPanel sp = new JPanel();
        sp.setBackground(Color.white);
        JLabel pic0a = new JLabel(_hourGlass);
        sp.add(pic0a);
        sp.add(_mesgTextArea);
        getContentPane().add(sp, BorderLayout.CENTER);

        JPanel pan = new JPanel(new BorderLayout());
        getContentPane().add(pan, BorderLayout.SOUTH);
        if (_bShowCloseBtn) {
            JButton btn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
            btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                }
            });
            pan.add(btn, BorderLayout.EAST);
        }

        // Packing and centring happen once here, so a longer text given later through setMessage
        // does not resize or re-centre the dialog.
        pack();
        Utils.centerWindow(this);
    }

    /**
     * Called to set the "Don't Show This Message Again" property. This method
     * only has effect if the "Don't Show This Message Again" checkbox exists.
     *
     * @param sel If true, the checkbox will be selected.
     */
    public void setSuppressed(boolean sel) {
        if (_dontShowAgain != null)
            _dontShowAgain.setSelected(sel);
    }

    /**
     * Queries if the dialog should be supressed when similar messages are
     * encountered.
     *
     * @return The state of the checkbox (true is checked). If the checkbox
     * does not exist then this method will always return true.
     */
    public boolean isSuppressed() {
        // When the checkbox is absent the dialog reports itself as suppressed.
        if (_dontShowAgain != null)
            return _dontShowAgain.isSelected();
        else
            return true;
    }

    public void setMessage(String mesg) {
        _mesgTextArea.setText(mesg);
    }
}
