/*
 * Builds a modal About dialog: an image panel showing the cached splash.jpg sits in the center,
 * and a one-column stack of localized text labels sits below it. The constructor lays everything
 * out, sizes the window with pack(), and then centers it over the parent frame. Closing the window
 * through its frame hides and disposes it.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** 
 * About Dialog
 */
public class AboutDialog extends JDialog {

    public AboutDialog(Frame parent) {
        super(parent, true);
        _initComponents();
        // Runs after _initComponents, so the dialog already has its packed size when it is
        // centered.
        Utils.centerWindow(this, parent);
    }

    private void _initComponents() {
        JPanel ip = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ImagePanel imagePanel =
            new ImagePanel(Utils.getCachedImage("splash.jpg"));
        imagePanel.setShowImage(true);
        ip.add(imagePanel);

        setTitle(Utils.getResourceString("GUI_ABOUT_DLG_TITLE"));
        setModal(true);
        setResizable(false); // Can't resize this dialog

        // A close request from the window frame goes through _closeDialog, which hides and then
        // disposes the dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                _closeDialog(evt);
            }
        });

        getContentPane().add(ip, BorderLayout.CENTER);
    
        // Zero rows with one column lets the grid grow to as many equal-height rows as labels are
        // added.
        JPanel pan = new JPanel(new GridLayout(0, 1));
        JLabel crProductLabel1Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_PRODUCT1"), JLabel.CENTER);
        JLabel crProductLabel2Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_PRODUCT2"), JLabel.CENTER);
        JLabel crCopyRightLabel1Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_COPYRIGHT1"), JLabel.CENTER);
        JLabel crCopyRightLabel2Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_COPYRIGHT2"), JLabel.CENTER);
        JLabel crContactLabel1Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_CONTACT1"), JLabel.CENTER);
        JLabel crContactLabel2Label = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_CONTACT2"), JLabel.CENTER);
    
        pan.add(new JLabel(""));
        pan.add(crProductLabel1Label);
        pan.add(crProductLabel2Label);
        pan.add(new JLabel(""));
        pan.add(crCopyRightLabel1Label);
        pan.add(crCopyRightLabel2Label);
        pan.add(new JLabel(""));
        pan.add(crContactLabel1Label);
        pan.add(crContactLabel2Label);
        pan.add(new JLabel(""));
    
        getContentPane().add(pan, BorderLayout.SOUTH);
    
        pack();
    }

    private void _closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

}
