/*
 * Edits one SnmpAddr's get and set community strings, timeout, retries, port and description in a
 * form with Save, Cancel and Help buttons, usually shown through showAsDialog. The constructor
 * builds the fields and then copies the object's values into them with updateUIValues. Save runs
 * checkValues, then save(), which wraps updateMOValues in a MOManager modification and persists
 * everything with saveAll; the dialog closes only after that. Empty timeout, retries or port
 * fields are accepted and replaced by the application configuration's defaults when written back.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MAppConfig;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SNMP Address Configuration UI.
 */
@SuppressWarnings("serial")
public class SnmpAddrConifgUI extends JPanel {

	/**
	 * Records failures from updateMOValues before save() rethrows them.
	 */
	private final static Log log = LogFactory.getLog(SnmpAddrConifgUI.class);

	/** The current application configuration. */
	private MAppConfig appConfig = MOManager.getMainManager().getConfig();

	/** The SNMP address being edited. */
	private SnmpAddr snmpAddr;

	// buttons
	private JButton btnSave = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));

	private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));

	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
	
	
	// field
	private JTextField getCommunity;
	private JTextField setCommunity;
	private JTextField timeoutField;
	private JTextField portField;
	private JTextField retriesField;
	private JTextField descField;
	/**
	 * Stays null when the panel is used without showAsDialog; the button handlers then skip
	 * closing.
	 */
	private JDialog dialog;

	/**
	 * initComponents must run first, since updateUIValues writes into the fields it creates.
	 */
	public SnmpAddrConifgUI(SnmpAddr snmpAddr) {
		this.snmpAddr = snmpAddr;
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		// create fields
		getCommunity = Utils.createEditableJTextField(15);
		setCommunity = Utils.createEditableJTextField(15);
		timeoutField = Utils.createEditableJTextField(15);
		retriesField = Utils.createEditableJTextField(15);
		portField    = Utils.createEditableJTextField(15);
		descField    = Utils.createEditableJTextField(15);
		
		
		setLayout(new BorderLayout());

		// configuration panel
		JPanel configPanel = new JPanel();
		// Each label is added just before its field, so the order of add calls sets the row order;
		// the description row comes before the port row.
		JPanel fieldsPanel = new JPanel(new GridLayout2(0, 2));
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_GET_COMMUNITY"), SwingConstants.RIGHT));
		fieldsPanel.add(getCommunity);
		// setcommunity field
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_SET_COMMUNITY"), SwingConstants.RIGHT));
		fieldsPanel.add(setCommunity);
		// timeout field
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_TIMEOUT"), SwingConstants.RIGHT));
		fieldsPanel.add(timeoutField);
		// retries field
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_RETRIES"), SwingConstants.RIGHT));
		fieldsPanel.add(retriesField);
		// desc field
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_DESCRIPTION"), SwingConstants.RIGHT));
		fieldsPanel.add(descField);
		// port field
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_PORT"), SwingConstants.RIGHT));
		fieldsPanel.add(portField);

		

		configPanel.add(fieldsPanel);
		add(configPanel, BorderLayout.CENTER);

		// buttons area
		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		btnPanel.add(btnSave);
		btnPanel.add(btnCancel);
		btnPanel.add(btnHelp);

		add(btnPanel, BorderLayout.SOUTH);

		// listeners

		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// keep the dialog open so invalid values can be corrected
				if (!checkValues()) {
					return;
				}
				// If save() throws, the exception leaves this handler before the dialog is closed.
				save();
				if (dialog != null) {
					dialog.setVisible(false);
					dialog.dispose();
				}
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (dialog != null) {
					dialog.setVisible(false);
					dialog.dispose();
				}
			}
		});

		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});
	}

	/**
	 * Opens the stack_config.html page in the shared help viewer.
	 */
	private void startHelpViewer() {
		Utils.startHelpViewer("stack_config.html");
	}

	/**
	 * Save config values.
	 */
	public void save() {
		// Checked again because save() is public and may be called without the Save button; on
		// failure nothing is written.
		if (!checkValues()) {
			return;
		}

		// update MO
		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
		try {
			updateMOValues();
		} catch (Exception ex) {
			log.error("update MO values Error", ex);
			throw new RuntimeException(ex);
		} finally {
			// saveAll runs even when updateMOValues fails; that failure is then logged and
			// rethrown as a RuntimeException.
			MOManager.getMainManager().saveAll();
		}
	}

	/**
	 * Checks get community, set community, port, retries and timeout in that order. The first
	 * failure shows a message, moves focus to that field and returns false. Community strings must
	 * be non-empty. Numeric fields may be empty, but otherwise must pass UIUtils.checkInteger.
	 */
	private boolean checkValues() {
		if (getCommunity.getText().length() == 0) {
			Utils.errorDlg(this, Utils.getResourceString("MESG_NODE_EDIT_EMPTY_GETCOMMUNITY"));
			getCommunity.requestFocusInWindow();
			return false;
		}
		if (setCommunity.getText().length() == 0) {
			Utils.errorDlg(this, Utils.getResourceString("MESG_NODE_EDIT_EMPTY_SETCOMMUNITY"));
			setCommunity.requestFocusInWindow();
			return false;
		}

		// check the various timing fields are numeric
		if (portField.getText().length() > 0 && !UIUtils.checkInteger(portField.getText())) {
			Utils.errorDlg(this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_PORT"));
			portField.requestFocusInWindow();
			return false;
		}
		if (retriesField.getText().length() > 0 && !UIUtils.checkInteger(retriesField.getText())) {
			Utils.errorDlg(this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_RETRIES"));
			retriesField.requestFocusInWindow();
			return false;
		}
		if (timeoutField.getText().length() > 0 && !UIUtils.checkInteger(timeoutField.getText())) {
			Utils.errorDlg(this, Utils.getResourceString("MESG_NODE_EDIT_INVALID_TIMEOUT"));
			timeoutField.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * Update values on UI.
	 */
	public void updateUIValues() {
		// With a null address the fields stay empty. Otherwise port, timeout and retries are
		// converted with toString, so each is expected to be set.
		if (snmpAddr != null) {
			descField.setText(snmpAddr.getDescription());
			getCommunity.setText(snmpAddr.getGetCommunity());
			setCommunity.setText(snmpAddr.getSetCommunity());
			portField.setText(snmpAddr.getPort().toString());
			timeoutField.setText(snmpAddr.getTimeout().toString());
			retriesField.setText(snmpAddr.getRetries().toString());
		}
	}

	/**
	 * Update MO values.
	 */
	public void updateMOValues() {
		// Relies on checkValues having passed, since Integer.valueOf throws NumberFormatException
		// on text such as "5s".
		if (snmpAddr != null) {
			snmpAddr.setGetCommunity(getCommunity.getText());
			snmpAddr.setSetCommunity(setCommunity.getText());
			snmpAddr.setDescription(descField.getText());
			
			// Empty text falls back to the configuration default: "" takes appConfig.getTimeout(),
			// while "3000" stores 3000.
			if (timeoutField.getText().length() == 0) {
				snmpAddr.setTimeout(appConfig.getTimeout());
			} else {
				snmpAddr.setTimeout(Integer.valueOf(timeoutField.getText()));
			}

			if (retriesField.getText().length() == 0) {
				snmpAddr.setRetries(appConfig.getRetries());
			} else {
				snmpAddr.setRetries(Integer.valueOf(retriesField.getText()));
			}
			
			if (portField.getText().length() == 0) {
				snmpAddr.setPort(appConfig.getPort());
			} else {
				snmpAddr.setPort(Integer.valueOf(portField.getText()));
			}
		}
	}

	/**
	 * Creates and shows this UI encapsulated into a dialog.
	 * 
	 * @param parent
	 *            dialog parent
	 */
	public void showAsDialog(Component parent) {
		// The dialog is built once and kept. Save and Cancel dispose it but keep the reference, so
		// a later call shows the same dialog object again.
		if (dialog == null) {
			dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
		}

		dialog.setVisible(true);
	}
}
