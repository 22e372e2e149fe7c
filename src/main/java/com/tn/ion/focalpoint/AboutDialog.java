package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Utils;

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
 * Modal dialog showing the about information for the application.
 */
public class AboutDialog extends JDialog {

    /**
     * Creates the about dialog, centered on the parent frame.
     */
    public AboutDialog(Frame parent) {
	super(parent, true);
	_initComponents();
	// This runs after _initComponents, so the dialog already has its packed size when it is
	// centred on the parent.
	Utils.centerWindow(this,parent);
    }
    
    private void _initComponents() {
	// The image sits centred in its own panel, so it keeps its natural size instead of stretching
	// across the BorderLayout centre.
	JPanel ip = new JPanel(new FlowLayout(FlowLayout.CENTER));            

	ImagePanel imagePanel;
	imagePanel = new ImagePanel(Utils.getCachedImage("splash.jpg"));
	imagePanel.setShowImage(true);
	
	ip.add(imagePanel);	

	setTitle(Utils.getResourceString("GUI_ABOUT_DLG_TITLE"));
	setModal(true);
	setResizable(false);
	// Closing from the title bar goes through _closeDialog, which also calls dispose. A new
	// AboutDialog must then be created to show the dialog again.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent evt) {
		    _closeDialog(evt);
		}
	    });
	
	getContentPane().add(ip, BorderLayout.CENTER);	

	JPanel pan = new JPanel(new GridLayout(0,1));
	JLabel crProductLabel1 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_PRODUCT1"),
						    JLabel.CENTER);
	JLabel crProductLabel2 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_PRODUCT2"),
						    JLabel.CENTER);
	JLabel crCopyRightLabel1 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_COPYRIGHT1"),
						      JLabel.CENTER);
	JLabel crCopyRightLabel2 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_COPYRIGHT2"),
						      JLabel.CENTER);
	JLabel crContactLabel1 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_CONTACT1"),
						    JLabel.CENTER);
	JLabel crContactLabel2 = new JLabel(Utils.getResourceString("GUI_ABOUT_DLG_LABEL_CONTACT2"),
						    JLabel.CENTER);
	pan.add(new JLabel(""));
	pan.add(crProductLabel1);
	pan.add(crProductLabel2);
	pan.add(new JLabel(""));
	pan.add(crCopyRightLabel1);
	pan.add(crCopyRightLabel2);
	pan.add(new JLabel(""));
    pan.add(crContactLabel1);
    pan.add(crContactLabel2);
    pan.add(new JLabel(""));
    getContentPane().add(pan, BorderLayout.SOUTH);	

    pack();
}
    
    private void _closeDialog(WindowEvent evt) {
	setVisible(false);
	dispose();
    }
    
}
