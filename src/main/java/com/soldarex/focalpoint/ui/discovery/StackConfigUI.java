/*
 * Edits one set of SNMP settings: two communities, timeout, retries, description and port. The
 * panel is wrapped by showAsDialog in a dialog that is created on first use and reused afterwards.
 * OK runs checkValues, lets readFields build a new StackConfig that replaces config, and hides the
 * dialog. Cancel calls showConfig to put the last accepted settings back into the fields before
 * hiding. useDefault loads the application config, and getConfig hands out whichever object is in
 * force.
 */
package com.soldarex.focalpoint.ui.discovery;

import com.soldarex.focalpoint.mo.MAppConfig;
import com.soldarex.focalpoint.mo.MOManager;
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

/**
 * The SNMP settings that discovery gives each stack it finds, edited as SnmpAddrConifgUI edits a
 * stack's. They start from the application config; a blank number falls back to it.
 */
public class StackConfigUI extends JPanel {

	private static final long serialVersionUID = 1L;

	/** The settings in force, taken from the fields when OK is pressed. */
	private StackConfig config = new StackConfig();

	private JButton btnOk = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
	private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

	private JTextField getCommunity = Utils.createEditableJTextField(15);
	private JTextField setCommunity = Utils.createEditableJTextField(15);
	private JTextField timeoutField = Utils.createEditableJTextField(15);
	private JTextField retriesField = Utils.createEditableJTextField(15);
	private JTextField descField = Utils.createEditableJTextField(15);
	private JTextField portField = Utils.createEditableJTextField(15);
	/**
	 * Null until showAsDialog is first called; closeDialog does nothing while it is null, so the
	 * buttons then only change the panel's state.
	 */
	private JDialog dialog;

	public StackConfigUI() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		JPanel configPanel = new JPanel();
		JPanel fieldsPanel = new JPanel(new GridLayout2(0, 2));
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_GET_COMMUNITY"), SwingConstants.RIGHT));
		fieldsPanel.add(getCommunity);
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_SET_COMMUNITY"), SwingConstants.RIGHT));
		fieldsPanel.add(setCommunity);
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_TIMEOUT"), SwingConstants.RIGHT));
		fieldsPanel.add(timeoutField);
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_RETRIES"), SwingConstants.RIGHT));
		fieldsPanel.add(retriesField);
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_DESCRIPTION"), SwingConstants.RIGHT));
		fieldsPanel.add(descField);
		fieldsPanel.add(new JLabel(Utils.getResourceString("GUI_NODE_EDIT_DLG_LABEL_PORT"), SwingConstants.RIGHT));
		fieldsPanel.add(portField);
		configPanel.add(fieldsPanel);
		add(configPanel, BorderLayout.CENTER);

		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		btnPanel.add(btnOk);
		btnPanel.add(btnCancel);
		btnPanel.add(btnHelp);
		add(btnPanel, BorderLayout.SOUTH);

		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// keep the dialog open so invalid values can be corrected
				if (!checkValues()) {
					return;
				}
				// Runs only after checkValues has passed, because Integer.valueOf would throw on
				// non-numeric text in the number fields.
				config = readFields();
				closeDialog();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Discards edits made since the last OK or useDefault by reloading the fields from
				// config.
				showConfig();
				closeDialog();
			}
		});
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startHelpViewer("stack_config.html");
			}
		});
	}

	private void closeDialog() {
		if (dialog != null) {
			dialog.setVisible(false);
		}
	}

	/**
	 * Both communities are required; port, retries and timeout may be blank or whole numbers.
	 */
	private boolean checkValues() {
		// Checks run in the order get community, set community, port, retries, timeout. The first
		// failure shows its message, moves focus to that field and stops, so one press reports at
		// most one error.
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

	private StackConfig readFields() {
		MAppConfig appConfig = MOManager.getMainManager().getConfig();
		StackConfig c = new StackConfig();
		c.getCommunity = getCommunity.getText();
		c.setCommunity = setCommunity.getText();
		c.description = descField.getText();
		// Blank numbers are filled from the application config as it stands when OK is pressed. A
		// blank timeout becomes appConfig.getTimeout(), while the text 3 becomes 3. The
		// communities and description are stored as typed, a blank description included.
		c.timeout = timeoutField.getText().length() == 0 ? appConfig.getTimeout() : Integer.valueOf(timeoutField.getText());
		c.retries = retriesField.getText().length() == 0 ? appConfig.getRetries() : Integer.valueOf(retriesField.getText());
		c.port = portField.getText().length() == 0 ? appConfig.getPort() : Integer.valueOf(portField.getText());
		return c;
	}

	private void showConfig() {
		getCommunity.setText(config.getCommunity);
		setCommunity.setText(config.setCommunity);
		descField.setText(config.description);
		// String.valueOf gives each Integer's decimal text. After blank fields were filled on OK,
		// the application defaults show here rather than blanks.
		timeoutField.setText(String.valueOf(config.timeout));
		retriesField.setText(String.valueOf(config.retries));
		portField.setText(String.valueOf(config.port));
	}

	/**
	 * Resets the settings to the application config.
	 */
	public void useDefault() {
		// Values are copied at the time of the call; later changes to the application config reach
		// this panel only through another call or through blank number fields on OK.
		MAppConfig appConfig = MOManager.getMainManager().getConfig();
		// A new object replaces config, as readFields does on OK, so a StackConfig got earlier
		// from getConfig keeps its old values. Until the first of these, config is an empty
		// StackConfig with every field null.
		config = new StackConfig();
		config.getCommunity = appConfig.getGetCommunity();
		config.setCommunity = appConfig.getSetCommunity();
		config.description = appConfig.getDescription();
		config.timeout = appConfig.getTimeout();
		config.retries = appConfig.getRetries();
		config.port = appConfig.getPort();
		showConfig();
	}

	public StackConfig getConfig() {
		return config;
	}

	/**
	 * Creates and shows this UI encapsulated into a dialog.
	 */
	public void showAsDialog(Component parent) {
		// The dialog is built once, with the first parent given; later calls reuse it and ignore
		// their parent argument.
		if (dialog == null) {
			dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
		}
		dialog.setVisible(true);
	}

	/**
	 * One set of discovery SNMP settings.
	 */
	public static class StackConfig {
		/**
		 * The class has getters but no setters, so only the enclosing panel writes these fields,
		 * and it writes them directly. The Integer fields can be null in the initial empty config.
		 */
		private String getCommunity;
		private String setCommunity;
		private String description;
		private Integer timeout;
		private Integer retries;
		private Integer port;

		public String getGetCommunity() {
			return getCommunity;
		}

		public String getSetCommunity() {
			return setCommunity;
		}

		public String getDescription() {
			return description;
		}

		public Integer getTimeout() {
			return timeout;
		}

		public Integer getRetries() {
			return retries;
		}

		public Integer getPort() {
			return port;
		}
	}
}
