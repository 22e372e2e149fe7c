package com.tn.ion.focalpoint.ui.utils;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** This class is a derivative of JPanel which can be put into
 *  a dialog. It is typically used to pop up a message
 *  and an optional second level of detail on the message
 *  which can be shown or hidden on user demand.
 */
public class DetailMessagePanel extends JPanel {
    /**
     * Neither default size is used in this class; the dialog size comes from its preferred size.
     */
    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 300;
    private static final String LABEL_SHOW_DETAILS  = Utils.getResourceString(
	    "GUI_COMMON_LABEL_SHOW_DETAILS");
    private static final String LABEL_HIDE_DETAILS = Utils.getResourceString(
	    "GUI_COMMON_LABEL_HIDE_DETAILS");

    private JButton btnOk = new JButton(
	    Utils.getResourceString("GUI_COMMON_BTN_OKOK"));
    private JButton btnDetail = new JButton(
	    LABEL_SHOW_DETAILS);
    private JLabel  lblMsg = new JLabel();
    private JTextArea ttaDetailMsg = new JTextArea();
    /**
     * The dialog stays null until createDialog is called. Until then, OK does nothing and resizes
     * are skipped.
     */
    private JDialog dialog;
    private String message;
    private String detailMsg;
    private JPanel detailMsgPanel;

    /** Creates a new instance of DetailMessagePanel with the specified
     *  message and detailed  message
     */
    public DetailMessagePanel(String message, String detailMsg) {
	this.message = message;
	this.detailMsg = detailMsg;
	initComponents();
	updateUIValues();
    }

    /** This is an internal method which initializes the components.
     */
    private void initComponents() {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	// add the message panel at top
	add(Box.createVerticalStrut(5));
	// The panels are built with a fixed height, so the BoxLayout does not stretch them vertically.
	JPanel panelMsg = Utils.createFixedHeightJPanel();
	panelMsg.setLayout(new FlowLayout(FlowLayout.CENTER));
	panelMsg.add(lblMsg);
	add(panelMsg);
	add(Box.createVerticalStrut(5));

	// add the ok and detail buttons
	JPanel panelBtn = Utils.createFixedHeightJPanel();
	panelBtn.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
	panelBtn.add(btnOk);
	panelBtn.add(btnDetail);
	add(panelBtn);

	// set the action listeners
	btnOk.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		if (dialog != null) {
		    dialog.setVisible(false);
		}
	    }
	});

	// Each toggle resizes the dialog, so it grows to show the details and shrinks when they are
	// hidden.
	btnDetail.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		if (detailMsgPanel.isVisible()) {
		    detailMsgPanel.setVisible(false);
		    btnDetail.setText(LABEL_SHOW_DETAILS);
		} else {
		    detailMsgPanel.setVisible(true);
		    btnDetail.setText(LABEL_HIDE_DETAILS);
		}
		resizeDialog();
	    }
	});

	// add the detailed message panel
	detailMsgPanel = Utils.createFixedHeightJPanel();
	detailMsgPanel.setLayout(new BorderLayout());
	BorderedPanel bp = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DETAILS"));
	bp.setLayout(new BorderLayout());
	bp.add(new JScrollPane(ttaDetailMsg));
        detailMsgPanel.add(bp);
	// Details start hidden to match the initial "show details" label on the button.
	detailMsgPanel.setVisible(false);

	add(detailMsgPanel);
    }

    /** This method updates the UI values with values of the
     * underlying data representation.
     */
    public void updateUIValues() {
	lblMsg.setText(message);
	ttaDetailMsg.setText(detailMsg);
	resizeDialog();
    }

    /** Updates the message displayed */
    public void updateMessage(String message) {
	lblMsg.setText(message);
	resizeDialog();
    }

    /** Updates the detail message displayed */
    public void updateDetailMsg(String detailMsg) {
	ttaDetailMsg.setText(detailMsg);
	resizeDialog();
    }

    /** This method resizes the dialog with current size of the panel */
    private void resizeDialog() {
	if (dialog != null) {
	    // Resizing to the preferred size after a content change lets the dialog fit new message
	    // text or the details toggle.
	    dialog.setSize(dialog.getPreferredSize());
	    dialog.validate();
	    dialog.repaint();
	}
    }

    /** This is a factory method which creates a dialog with this panel
     *  in it. The display properties are based on the current layout
     *  of the panel which will be embedded in the dialog.
     */
    public JDialog createDialog(Component parent, String title) {
	// The dialog is kept so that later message updates and the buttons can resize or hide it.
	dialog = UIUtils.createDialog(parent, this, title);
	resizeDialog();
	return dialog;
    }

    /** Gets the message attached to this dialog panel
     */
    public String getMessage() {
	return message;
    }

    /** Sets the message attached to this dialog panel
     */
    public void setMessage(String message) {
	// This only stores the text. The label changes only after updateUIValues runs; updateMessage
	// changes the label but not this field.
	this.message = message;
    }

    /** Gets the detailed message attached to this dialog panel
     */
    public String getDetailMsg() {
	return detailMsg;
    }

    /** Sets the detailed message attached to this dialog panel
     *  @param detailMsg
     */
    public void setDetailMsg(String detailMsg) {
	// This only stores the text. The text area changes only after updateUIValues runs.
	this.detailMsg = detailMsg;
    }
}
