package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Non-modal yes/no prompt. Callers must poll isAnswered and isYes after it hides itself, since
 * nothing blocks or calls back. The slot is an int carried back to the caller unchanged.
 */
public class QueryMessageDialog extends JDialog {

    /**
     * Contructs a default MessageDialog.
     */
    public QueryMessageDialog() {
        initComponents(null);
    }

    /**
     * Constructs a QueryMessageDialog with the specified title and message.
     *
     * @param title   Title of the dialog.
     * @param message The message to display.
     * @param qdata   Data to be attached to this dialog.
     */
    public QueryMessageDialog(String title, String message, int qdata) {
        // The slot is set before initComponents, though only getSlot reads it. Constructors
        // without qdata leave it at 0.
        curr_slot = qdata;
        setTitle(title);
        initComponents(message);
    }

    public QueryMessageDialog(JFrame parent, String title, String message) {
        super(parent, title);
        initComponents(message);
    }

    /**
     * Constructs a QueryMessageDialog with the specified title and message.
     *
     * @param parent  Parent JFrame.
     * @param title   Title of the dialog.
     * @param message The message to display.
     * @param qdata   Data to be attached to this dialog.
     */
    public QueryMessageDialog(JFrame parent, String title, String message, int qdata) {
        super(parent, title);
        curr_slot = qdata;
        initComponents(message);
    }

    protected JTextArea _mesgTextArea;
    private boolean AnswerYes = false;
    private boolean DidAnswer = false;
    private int curr_slot;

    private void initComponents(String message) {
        // Non-modal, so setVisible returns at once. The answer fields are read later through
        // isAnswered and isYes.
        setModal(false);
        getContentPane().setLayout(new BorderLayout());

        _mesgTextArea = new JTextArea(5, 30);
        _mesgTextArea.setLineWrap(true);
        _mesgTextArea.setWrapStyleWord(true);
        if (message != null)
            _mesgTextArea.setText(message);
        _mesgTextArea.setEditable(false);
        // Matches the text area to the dialog background so the read-only message looks like a
        // label.
        _mesgTextArea.setBackground(getContentPane().getBackground());

        JScrollPane sp = new JScrollPane(_mesgTextArea);
        getContentPane().add(sp, BorderLayout.CENTER);

        JPanel pan = new JPanel(new BorderLayout());
        getContentPane().add(pan, BorderLayout.SOUTH);
        JButton btnY = new JButton(Utils.getResourceString("GUI_COMMON_BTN_YES"));
        btnY.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both buttons set DidAnswer so that a "no" can be told apart from a window closed
                // without an answer, which leaves both flags false.
                AnswerYes = true;
                DidAnswer = true;
                setVisible(false);
            }
        });
        pan.add(btnY, BorderLayout.EAST);
        JButton btnN = new JButton(Utils.getResourceString("GUI_COMMON_BTN_NO"));
        btnN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AnswerYes = false;
                DidAnswer = true;
                setVisible(false);
            }
        });
        // With no constraint BorderLayout puts the No button in CENTER, so it stretches across the
        // panel while Yes sits at the right.
        pan.add(btnN);
        pack();
        Utils.centerWindow(this);
    }

    public boolean isAnswered() {
        return DidAnswer;
    }

    public boolean isYes() {
        return AnswerYes;
    }

    public int getSlot() {
        return curr_slot;
    }

    public void setMessage(String mesg) {
        _mesgTextArea.setText(mesg);
    }
}
