/*
 * Builds the body of a message dialog: a centered message label, an OK button that hides the
 * hosting dialog, and a button that shows or hides a titled, scrollable detail area. Text comes
 * from the constructor or the update methods, and each update calls resizeDialog. resizeDialog
 * only acts once createDialog has stored the dialog, so sizing is skipped until then. The dialog
 * keeps a fixed width while its height follows its preferred height, capped at DEFAULT_HEIGHT, so
 * showing the details grows it and hiding them shrinks it.
 */
package com.soldarex.focalpoint.ui.utils;

import com.soldarex.focalpoint.utils.Utils;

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

/**
 * @brief
 * This panel shows the information message with details available.
 *
 */
public class DetailMessagePanel extends JPanel {
	/**
	 * The width is applied on every resize, while DEFAULT_HEIGHT is only an upper bound on the
	 * height, not a fixed value.
	 */
	private static final int DEFAULT_WIDTH = 400;
	private static final int DEFAULT_HEIGHT = 300;
	
	private static final String LABEL_SHOW_DETAILS = Utils.getResourceString("GUI_COMMON_LABEL_SHOW_DETAILS");
	private static final String LABEL_HIDE_DETAILS = Utils.getResourceString("GUI_COMMON_LABEL_HIDE_DETAILS");

	private JButton btnOk = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OKOK"));
	private JButton btnDetail = new JButton(LABEL_SHOW_DETAILS);
	private JLabel lblMsg = new JLabel();
	private JTextArea ttaDetailMsg = new JTextArea();

	/**
	 * Null until createDialog runs; the OK handler and resizeDialog both check it, so the panel
	 * can be built and filled before any dialog exists.
	 */
	private JDialog dialog;
	private String message;
	private String detailMsg;

	private JPanel detailMsgPanel;
	
	public DetailMessagePanel(String message, String detailMsg) {
		this.message = message;
		this.detailMsg = detailMsg;
		
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Add the space before the message
		add(Box.createVerticalStrut(5));
		// Create a panel to center the message
		JPanel panelMsg = Utils.createFixedHeightJPanel();
		panelMsg.setLayout(new FlowLayout(FlowLayout.CENTER));
		panelMsg.add(lblMsg);
		add(panelMsg);
		// Add the space after the message
		add(Box.createVerticalStrut(5));
		
		// Create a panel to add buttons
		JPanel panelBtn = Utils.createFixedHeightJPanel();
		panelBtn.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		panelBtn.add(btnOk);
		panelBtn.add(btnDetail);
		add(panelBtn);
		
		btnOk.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        if (dialog != null) {
			    	dialog.setVisible(false);
		        }
		    }
		});

		btnDetail.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        // The detail panel starts hidden, so the first click shows it and switches the
		        // label to the hide text. The resize afterwards lets the dialog height follow the
		        // new content.
		        if (detailMsgPanel.isVisible()) {
		        	detailMsgPanel.setVisible(false);
		        	btnDetail.setText(LABEL_SHOW_DETAILS);
		        }
		        else {
		        	detailMsgPanel.setVisible(true);
		        	btnDetail.setText(LABEL_HIDE_DETAILS);
		        }
		        resizeDialog();
		    }
		});

		detailMsgPanel = Utils.createFixedHeightJPanel();
		detailMsgPanel.setLayout(new BorderLayout());
		BorderedPanel bp = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DETAILS"));
		bp.setLayout(new BorderLayout());
		bp.add(new JScrollPane(ttaDetailMsg));
		detailMsgPanel.add(bp);
		detailMsgPanel.setVisible(false);
		add(detailMsgPanel);
	}

	public void updateUIValues() {
		lblMsg.setText(message);
		ttaDetailMsg.setText(detailMsg);
		resizeDialog();
	}

	/**
	 * Changes only the label text; the message field, and so getMessage, keep their earlier value.
	 */
	public void updateMessage(String message) {
		lblMsg.setText(message);
		resizeDialog();
	}
	
	public void updateDetailMsg(String detailMsg) {
		ttaDetailMsg.setText(detailMsg);
		resizeDialog();
	}

	private void resizeDialog() {
		if (dialog != null) {
			// Set the constant width and variable height of dialog
			dialog.setSize(DEFAULT_WIDTH, getPreferredHeight());
			dialog.validate();
			dialog.repaint();
		}
	}

	private int getPreferredHeight() {
		int h = DEFAULT_HEIGHT;
		// getPreferredSize counts only the children that are visible at the time. Example: a
		// preferred height of 180 gives 180, while 450 with the details shown is cut to 300.
		if (dialog != null && dialog.getPreferredSize().height < DEFAULT_HEIGHT) {
			h = dialog.getPreferredSize().height;
	    }
		return h;
	}
	
	public JDialog createDialog(Component parent, String title) {
		// The dialog is stored before resizing because resizeDialog does nothing while the field
		// is null.
		dialog = UIUtils.createDialog(parent, this, title);
		resizeDialog();
		return dialog;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Only stores the text; the label shows it once updateUIValues is called.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public String getDetailMsg() {
		return detailMsg;
	}

	public void setDetailMsg(String detailMsg) {
		this.detailMsg = detailMsg;
	}
}
